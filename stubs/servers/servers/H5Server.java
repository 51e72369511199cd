// Stands in for the H5 server that app.h5.packet.H5Client posts to.
package servers;

import app.ads.data.SessionRecord;
import app.ads.data.UserRecord;
import app.codec.Base64;
import app.codec.HexUtils;
import app.codec.TlvMap;
import app.h5.codec.Crypto;
import app.h5.packet.AckPacket;
import app.h5.packet.DataPacket;
import app.h5.packet.ErrorPacket;
import app.h5.packet.Packet;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class H5Server {

	private static HttpServer server;
	/** user name (its registered id) -> password */
	private static final Map<String, String> users = new HashMap<>();
	/** sid -> session key */
	private static final Map<String, byte[]> keys = new HashMap<>();
	private static int nextSid = (int) (System.currentTimeMillis() / 1000);

	public static synchronized void start() {
		if (server != null) return;
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8090), 0);
		} catch (java.net.BindException e) {
			return; // already served in this JVM, from another class loader (Robolectric's sandbox)
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/H5Server", ex -> {
			Map<String, String> q = new HashMap<>();
			for (String s : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&"))
				q.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
			byte[] out = answer(q).getBytes("UTF-8");
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
	}

	private static String answer(Map<String, String> q) {
		TlvMap in = new TlvMap(Base64.decode(q.get("data").toCharArray()));
		byte[] key = keys.get(q.get("sid"));
		int od = in.getInt("od", -1);
		Packet out;
		if (od == 0x01 && in.getString("pd") != null) { // RegisterPacket
			users.put(String.valueOf(in.getInt("ud")), in.getString("pd"));
			AckPacket ack = new AckPacket();
			ack.result = true;
			out = ack;
		} else if (od == 0x02 && in.getString("pd", "").equals(users.get(in.getString("nm")))) { // NamedPacket
			byte[] k = new byte[16];
			new SecureRandom().nextBytes(k);
			keys.put(String.valueOf(nextSid), k);
			TlvMap s = new TlvMap(), u = new TlvMap();
			s.putString("sk", HexUtils.toHexString(k));
			s.putInt("st", nextSid++);
			u.putString("nm", in.getString("nm"));
			DataPacket d = new DataPacket();
			d.userId = Integer.parseInt(in.getString("nm"));
			d.session = new SessionRecord(s.toBytes());
			d.token = new UserRecord(u.toBytes());
			out = d;
		} else if (od == 0x01 && key != null) { // DataPacket in a session: echoed, encrypted
			DataPacket d = new DataPacket();
			d.userId = in.getInt("ud");
			d.data = in.getBytes("dt");
			return "tag=F5FE000102&data=" + new String(Base64.encode(Crypto.encrypt(d.serialize(), key)));
		} else {
			ErrorPacket e = new ErrorPacket();
			e.code = 1;
			e.message = od == 0x02 ? "wrong name or password" : "no session";
			out = e;
		}
		return "tag=F5FE000101&data=" + new String(Base64.encode(out.serialize()));
	}
}
