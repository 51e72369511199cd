package app.net.post;

import static org.junit.Assert.*;

import app.h5.packet.*;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;

public class PostQueueTest {

	@Test
	public void answersInOrderOffCallerThreadAndShutdownDropsPending() throws Exception {
		servers.H5Server.start();
		H5Client c = H5Client.getInstance();
		RegisterPacket reg = new RegisterPacket();
		reg.userId = 9;
		reg.password = "p";
		NamedPacket bad = new NamedPacket();
		bad.name = "9";
		List<String> got = Collections.synchronizedList(new ArrayList<>());
		CountDownLatch done = new CountDownLatch(3), busy = new CountDownLatch(1);
		Thread caller = Thread.currentThread();
		ResultListener l = (p, u) -> {
			got.add(u + p.getClass().getSimpleName() + (Thread.currentThread() != caller));
			done.countDown();
		};
		PostQueue.shutdown();
		c.send(reg, l, 0); // no queue yet: dropped
		PostQueue q = PostQueue.getInstance();
		c.send(reg, l, 1);
		c.send(reg, (p, u) -> { throw new IllegalStateException("failing callback"); }, null); // the queue goes on
		c.send(bad, l, 2);
		c.send(reg, l, 3);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals(Arrays.asList("1AckPackettrue", "2ErrorPackettrue", "3AckPackettrue"), got);
		// An answer larger than the 100 KB read buffer comes whole.
		HttpServer big = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		big.createContext("/", ex -> {
			ex.sendResponseHeaders(200, 0);
			ex.getResponseBody().write(new byte[250000]);
			ex.close();
		});
		big.start();
		byte[][] answer = new byte[1][];
		CountDownLatch read = new CountDownLatch(1);
		PostQueue.post("http://localhost:" + big.getAddress().getPort() + "/", new byte[1], (r, u) -> {
			answer[0] = r;
			read.countDown();
		}, null);
		assertTrue(read.await(5, TimeUnit.SECONDS));
		assertEquals(250000, answer[0].length);
		big.stop(0);
		assertThrows(RuntimeException.class, () -> PostQueue.post(null, new byte[1], null, null));
		assertThrows(RuntimeException.class, () -> PostQueue.post("http://www.service.example:8090/H5Server", null, null, null));

		c.send(reg, (p, u) -> {
			busy.countDown();
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}
		}, null);
		c.send(reg, l, 4);
		assertTrue(busy.await(5, TimeUnit.SECONDS));
		PostQueue.shutdown();
		assertTrue(q.executor.awaitTermination(5, TimeUnit.SECONDS));
		assertEquals(3, got.size());
	}
}
