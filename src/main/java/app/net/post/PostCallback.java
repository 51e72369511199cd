/*
 * Called with the response body, or with null on an I/O failure or empty reply, plus the context
 * given to post.
 */
package app.net.post;

/**
 * 异步POST请求执行结果回调
 */
public interface PostCallback {

	void onResponse(byte[] response, Object context);
}
