/*
 * Worker step of PostQueue. It removes one pending request, posts it, and then either reschedules
 * itself while requests remain or clears the running flag. This keeps at most one drain queued or
 * running at a time.
 */
package app.net.post;

/**
 * POST转发线程任务
 */
class DrainTask implements Runnable {

	final PostQueue owner;

	DrainTask(PostQueue queue) {
		owner = queue;
	}

	@Override
	public void run() {
		PostRequest request;
		synchronized (owner.pending) {
			request = (PostRequest) owner.pending.remove();
		}
		try {
			owner.doPost(request);
		} catch (RuntimeException e) {// 回调出错时继续转发后面的请求
			e.printStackTrace();
		}
		synchronized (owner.pending) {
			if (owner.pending.size() > 0) {// 1.继续触发转发任务
				owner.execute(owner.drainTask);
				owner.running = true;
			} else {// 2.等待新的请求。
				owner.running = false;
			}
		}
	}
}
