package app.h5;

import static app.h5.example.H5Example.send;
import static org.junit.Assert.*;

import app.h5.packet.*;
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
		DataPacket req = new DataPacket();
		req.userId = 7;
		req.data = new byte[] { 1, 2, 3 };
		assertArrayEquals(req.data, ((DataPacket) send(req)).data);
		PostQueue.shutdown();
	}
}
