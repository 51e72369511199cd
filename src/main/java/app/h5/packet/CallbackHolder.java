/*
 * Carries one send call's listener and context through the POST queue to the response handler.
 */
package app.h5.packet;

/**
 * 一个临时的回调句柄保存对象
 */
public class CallbackHolder {

	ResultListener listener;

	Object context;

	final H5Client client;

	public CallbackHolder(H5Client owner) {
		client = owner;
	}

}
