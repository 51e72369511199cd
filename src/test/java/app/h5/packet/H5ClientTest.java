package app.h5.packet;

import static app.h5.example.H5Example.send;
import static org.junit.Assert.*;

import app.net.post.PostQueue;
import org.junit.Test;

public class H5ClientTest {

	@Test
	public void registerLoginAndEncryptedData() throws Exception {
		servers.H5Server.start();
		PostQueue.getInstance();
		RegisterPacket reg = new RegisterPacket();
		reg.userId = 7;
		reg.password = "pw";
		assertTrue(((AckPacket) send(reg)).result);
		NamedPacket login = new NamedPacket();
		login.name = "7";
		login.password = "bad";
		assertEquals("wrong name or password", ((ErrorPacket) send(login)).message);
		login.password = "pw";
		DataPacket in = (DataPacket) send(login);
		assertEquals(32, in.session.sessionKey.length());
		H5Client.getInstance().setSession(in.session);
		// A field without '=' is passed over; an answer without a tag gives no packet.
		AckPacket done = new AckPacket();
		done.result = true;
		String ack = "&data=" + new String(app.codec.Base64.encode(done.serialize()));
		assertTrue(((AckPacket) H5Client.getInstance().decodeResponse(("x&tag=F5FE000101" + ack).getBytes("UTF-8"))).result);
		assertNull(H5Client.getInstance().decodeResponse(ack.getBytes("UTF-8")));
		DataPacket req = new DataPacket();
		req.userId = 7;
		req.data = new byte[] { 1, 2, 3 };
		assertArrayEquals(req.data, ((DataPacket) send(req)).data);
		PostQueue.shutdown();
	}
}
