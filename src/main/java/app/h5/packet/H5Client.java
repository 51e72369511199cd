/*
 * Sends packets to the server and decodes its replies. A request is serialized to TLV and, when
 * the version is "02", encrypted with the hex session key. It is then Base64-encoded, wrapped in
 * tag=...&sid=...&data=... text and posted through PostQueue with one shared H5ResponseHandler.
 * Replies arrive on the queue's worker thread, where decodeResponse reverses these steps and
 * PacketParser picks the packet class.
 */
package app.h5.packet;

import app.codec.Base64;
import app.h5.codec.Crypto;
import app.codec.HexUtils;
import app.ads.data.SessionRecord;
import app.net.post.PostCallback;
import app.net.post.PostQueue;
import java.io.UnsupportedEncodingException;

/**
 * 协议请求处理器，辅助与服务器通信。
 */
public class H5Client {

	private static H5Client instance = null;

	private String version = "01";

	private SessionRecord session = null;

	private PostCallback responseHandler = new H5ResponseHandler(this);

	/**
	 * 单件模式，返回服务实例
	 */
	public static H5Client getInstance() {
		if (instance == null) {
			instance = new H5Client();
		}
		return instance;
	}

	Packet decodeResponse(byte[] response) throws UnsupportedEncodingException {
		String tag = null;
		String data = null;

		Packet result = null;

		if (response != null) {
			String text = new String(response, "UTF-8");
			// Pieces without '=' are skipped, and a later duplicate key overwrites an earlier one.
			String[] toks = text.split("&");
			for (String s : toks) {
				int eq = s.indexOf("=");
				if (eq < 0)
					continue;
				String key = s.substring(0, eq);
				String value = s.substring(eq + 1, s.length());
				if (key.equals("tag")) {
					tag = value;
				} else if (key.equals("sid")) {
					Integer.valueOf(value);
				} else if (key.equals("data")) {
					data = value;
				}
			}

			if (tag == null || data == null)
				return null;
			// Keeps the two version characters after the 8-character prefix, so "F5FE000102"
			// yields "02". The tag must be at least 10 characters long.
			tag = tag.substring(8, 10);

			// A version "02" reply is decrypted only when a session is set; otherwise the data is
			// parsed as plain Base64-encoded TLV.
			if (tag.equals("02") && session != null) {

				byte[] source = Base64.decode(data.toCharArray());
				byte[] sessionKey = HexUtils.hexToBytes(session.sessionKey);
				byte[] payload = Crypto.decrypt(source, sessionKey);

				result = PacketParser.parse(payload);

			} else {
				result = PacketParser.parse(Base64.decode(data
						.toCharArray()));
			}
		}

		return result;
	}

	private byte[] encodeRequest(Packet request) {
		StringBuffer req = new StringBuffer();

		String tag = String.format("%s%s%s", "F5FE", "0001", version);

		req.append("tag=");

		req.append(tag);

		// sid is added only after setSession has supplied a session.
		if (session != null) {
			req.append("&sid=");
			req.append(session.startTime);
		}

		char[] buffer = null;

		if (version.equals("01")) {
			buffer = Base64.encode(request.serialize());

		} else if (version.equals("02") && session != null) {
			byte[] sessionKey = HexUtils.hexToBytes(session.sessionKey);
			byte[] data = request.serialize();
			byte[] cipher = Crypto.encrypt(data, sessionKey);

			buffer = Base64.encode(cipher);
		}

		req.append("&data=");
		req.append(buffer);

		byte[] result = null;

		try {
			result = req.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return result;
	}

	public void setSession(SessionRecord session) {
		this.session = session;
	}

	public void send(Packet request, ResultListener listener, Object context) {
		if (request != null) {
			CallbackHolder callback = null;
			if (listener != null) {
				callback = new CallbackHolder(this);
				callback.listener = listener;
				callback.context = context;
			}
			// Nothing is sent unless PostQueue.getInstance has already created the queue. Without
			// a listener the holder stays null, and the handler then drops the result.
			PostQueue.post("http://www.service.example:8090/H5Server",
					encodeRequest(request), responseHandler, callback);
		}
	}
}
