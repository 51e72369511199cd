// Stands in for the banner SDK's ad server: serves ads made from the app key and takes reports, clicks, first-user and install-list posts.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdServer {

	/** Well-formed posts taken, each as "path body". */
	public static final List<String> taken = new CopyOnWriteArrayList<>();

	/** The keys each kind of post must carry. */
	private static final Map<String, String[]> NEEDS = Map.of("/report", new String[] {"appkey", "id", "what"},
			"/click", new String[] {"appkey", "id", "what"}, "/firstuser", new String[] {"type"}, "/install", new String[0]);

	private static HttpServer server;

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8091), 0);
		} catch (java.net.BindException e) {
			return; // already served in this JVM, from another class loader (Robolectric's sandbox)
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", AdServer::handle);
		server.start();
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getQuery();
		String key = query != null && query.startsWith("appkey=") ? query.substring(7) : "";
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), reply = null;
		try {
			if (path.equals("/ads") && !key.isEmpty()) {
				JSONArray ads = new JSONArray();
				for (int i = 1; i <= 3; i++) {
					ads.put(new JSONObject().put("id", i).put("text", key + " ad " + i).put("time", 10 * i)
							.put("url", "http://ad.banner.example:8091/page?appkey=" + key + "&ad=" + i));
				}
				reply = ads.toString();
			} else if (path.equals("/page") && !key.isEmpty()) {
				reply = "<html><body>" + query + "</body></html>";
			} else if (NEEDS.containsKey(path)) {
				JSONObject post = new JSONObject(body);
				reply = "{\"ok\":true}";
				for (String k : NEEDS.get(path)) {
					if (post.optString(k).isEmpty()) {
						reply = null;
					}
				}
			}
		} catch (JSONException e) {
			// Not well formed: answered with 400 below.
		}
		if (reply != null && NEEDS.containsKey(path)) {
			taken.add(path + " " + body);
		}
		byte[] out = (reply != null ? reply : "{\"ok\":false}").getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(reply != null ? 200 : 400, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
