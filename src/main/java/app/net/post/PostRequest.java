/*
 * Holds one queued POST's target, body, callback and context, filled in by PostQueue.enqueue.
 */
package app.net.post;

/**
 * POST请求描述
 */
public class PostRequest {
	String url;

	PostCallback callback;

	Object context;

	byte[] body;
}
