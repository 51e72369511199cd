package app.h5.example;

import app.h5.packet.*;
import app.net.post.PostQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** H5 client example against the stand-in server: register, log in, send data in the session. */
public class H5Example {

	public static void main(String[] args) throws Exception {
		servers.H5Server.start();
		PostQueue.getInstance();
		RegisterPacket reg = new RegisterPacket();
		reg.userId = 1;
		reg.password = "secret";
		System.out.println("register: ack " + ((AckPacket) send(reg)).result);
		NamedPacket login = new NamedPacket();
		login.name = "1";
		login.password = "secret";
		DataPacket in = (DataPacket) send(login);
		System.out.println("login: sid " + in.session.startTime + ", key " + in.session.sessionKey);
		H5Client.getInstance().setSession(in.session);
		DataPacket req = new DataPacket();
		req.userId = 1;
		req.data = "hello".getBytes("UTF-8");
		System.out.println("data: " + new String(((DataPacket) send(req)).data, "UTF-8"));
		PostQueue.shutdown();
		System.exit(0);
	}

	/** Sends a packet and waits for its answer. */
	public static Packet send(Packet p) throws Exception {
		CompletableFuture<Packet> answer = new CompletableFuture<>();
		H5Client.getInstance().send(p, (r, u) -> answer.complete(r), null);
		return answer.get(5, TimeUnit.SECONDS);
	}
}
