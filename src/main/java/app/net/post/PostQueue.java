/*
 * Sends HTTP POSTs one at a time on a single worker thread. enqueue appends to the pending list
 * and starts DrainTask only when none is running, and both the list and the running flag change
 * only under the pending lock, so requests go out in arrival order. doPost performs one request
 * and calls its callback, passing null when the I/O fails.
 */
package app.net.post;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * POST 请求队列。单件模式。
 */
public class PostQueue {

	private static PostQueue instance = null;

	/**
	 * Requests waiting to be sent, guarded by the list's own monitor.
	 */
	LinkedList pending = new LinkedList();

	/**
	 * True while a DrainTask is queued or running.
	 */
	boolean running = false;

	Runnable drainTask = new DrainTask(this);

	protected ExecutorService executor = Executors.newFixedThreadPool(1);

	private PostQueue() {
	}

	public static PostQueue getInstance() {
		if (instance == null)
			instance = new PostQueue();
		return instance;
	}

	/**
	 * POST 请求数据
	 */
	void doPost(PostRequest request) {
		byte[] buffer = null;

		try {
			// Starting read buffer of 100 KB, doubled whenever a read fills the remaining space.
			final int capacity = 1024 * 100;
			URL url = new URL(request.url);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			if (con != null) {
				con.setRequestMethod("POST");
				con.setConnectTimeout(2000);
				con.setDoOutput(true);
				con.setDoInput(true);
				con.setUseCaches(false);
				con.getOutputStream().write(request.body);
				con.getOutputStream().flush();
				con.getOutputStream().close();
				InputStream is = con.getInputStream();
				byte[] readBuffer = new byte[capacity];
				int position = 0;
				int available = 0;
				int bytesread = capacity;
				bytesread = is.read(readBuffer, position, available = bytesread);
				while (bytesread != -1) {
					position += bytesread;
					// available tracks free space. If a 100 KB read fills it, the buffer becomes
					// 200 KB and available grows by 100 KB; this read's bytes are then subtracted,
					// leaving 100 KB free.
					if (available == bytesread) {// 缓冲区已满，加倍
						readBuffer = Arrays.copyOf(readBuffer, readBuffer.length * 2);
						available += readBuffer.length / 2;
					}
					bytesread = is.read(readBuffer, position, available -= bytesread);
				}
				if (position > 0) {
					byte[] data = new byte[position];
					System.arraycopy(readBuffer, 0, data, 0, position);
					buffer = data;
				}
				is.close();
				con.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Runs on the worker thread, and DrainTask catches any RuntimeException thrown here.
		if (request.callback != null) {
			request.callback.onResponse(buffer, request.context);
		}
	}

	void execute(Runnable runnable) {
		if (!executor.isShutdown()) {
			synchronized (executor) {
				executor.execute(runnable);
			}
		}
	}

	public static void post(String url, byte[] body, PostCallback callback,
			Object context) {
		// Posts are dropped until getInstance creates the queue, and again after shutdown clears
		// it.
		if (instance != null) {
			instance.enqueue(url, body, callback, context);
		}
	}

	public static void shutdown() {
		if (instance != null) {
			instance.stopAll();
			instance = null;
		}
	}

	private void enqueue(String url, byte[] body, PostCallback callback,
			Object context) {
		PostRequest request = new PostRequest();

		if (url == null || body == null) {
			throw new RuntimeException("post请求错误， url和请求数据不能为空");
		}

		request.url = url;
		request.body = body;
		request.callback = callback;
		request.context = context;

		synchronized (pending) {
			pending.add(request);
			if (!running) {
				execute(drainTask);
				running = true;
			}
		}
	}

	private void stopAll() {
		// Interrupts the worker. Requests still pending are discarded and their callbacks are
		// never called.
		executor.shutdownNow();

		LinkedList list = new LinkedList();

		synchronized (pending) {
			while (pending.size() > 0) {
				list.add(pending.remove());
			}
		}

		while (list.size() > 0) {
			list.remove();
		}
	}
}
