/*
 * Connects PostQueue callbacks to ResultListener. It decodes the raw reply, unwraps the
 * CallbackHolder context and passes the packet to the listener on the queue's worker thread; the
 * packet is null when the POST returned nothing.
 */
package app.h5.packet;

import app.net.post.PostCallback;
import java.io.UnsupportedEncodingException;

/**
 * 响应数据句柄
 */
class H5ResponseHandler implements PostCallback {

	final H5Client client;

	H5ResponseHandler(H5Client owner) {
		client = owner;
	}

	@Override
	public void onResponse(byte[] response, Object context) {
		try {
			Packet result = response == null ? null : client
					.decodeResponse(response);
			CallbackHolder cb = (CallbackHolder) context;
			if (cb != null && cb.listener != null)
				cb.listener.onResult(result, cb.context);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
