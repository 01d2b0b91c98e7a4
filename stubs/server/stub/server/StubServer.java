// Stand-in for the app's backend: a small HTTP server on loopback answering the app's requests from in-memory data.
package stub.server;

import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

/**
 * The server: answers POST /api/{name} per the shared protocol, GET /img/*.png with a plain picture, news and single
 * pages, and WeChat's token service (GET /sns/oauth2/access_token, the manifest's "weixin" setting).
 */
public class StubServer {

	public static final int PORT = 18089;
	public static final String BASE = "http://127.0.0.1:" + PORT + "/";

	/** One request handler: answers a message, or null for an answer without body. */
	interface Handler {
		Message run(Req q) throws Exception;
	}

	/** An error answer: X-Error = code, X-Error-Msg = text. */
	static class Fail extends RuntimeException {
		final int code;

		Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static final Map<String, Handler> HANDLERS = new HashMap<String, Handler>();
	private static StubServer running;
	private final HttpServer http;

	private StubServer() throws IOException {
		Db.load();
		Shop.register(HANDLERS);
		Mine.register(HANDLERS);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		http.createContext("/", this::serve);
		http.start();
	}

	public static synchronized StubServer start() {
		if (running == null) {
			try {
				running = new StubServer();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		return running;
	}

	/** Puts the state back to the seed data (users, carts, orders... made since are dropped). */
	public static void reset() {
		synchronized (StubServer.class) {
			Db.load();
		}
	}

	/** The SMS code last sent to a phone (the server logs it, as there is no SMS gateway). */
	public static String smsCode(String phone) {
		synchronized (StubServer.class) {
			return Db.SMS.get(phone);
		}
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("stub server on " + BASE);
		Thread.currentThread().join();
	}

	private void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = readAll(ex.getRequestBody());
			if (path.startsWith("/img/")) {
				send(ex, 200, "image/png", png(path));
			} else if (path.startsWith("/api/")) {
				api(ex, path.substring(5), body);
			} else if (path.startsWith("/news/")) {
				Db.Rec n;
				synchronized (StubServer.class) {
					n = Db.get("news", path.substring(6));
				}
				String html = "<html><body><h3>" + (n == null ? "" : n.s("title")) + "</h3><p>" + (n == null ? "" : n.s("content")) + "</p></body></html>";
				send(ex, n == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith("/singlePage")) {
				Db.Rec p;
				synchronized (StubServer.class) {
					p = Db.first("page", "code", query(ex.getRequestURI().getRawQuery()).get("code"));
				}
				String html = "<html><body><h3>" + (p == null ? "" : p.s("title")) + "</h3><p>" + (p == null ? "" : p.s("content")) + "</p></body></html>";
				send(ex, p == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/sns/oauth2/access_token")) {
				String json = weixinToken(query(ex.getRequestURI().getRawQuery()).get("code"));
				send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 404, "text/plain", new byte[0]);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	/**
	 * WeChat's token service, for the codes that the WeChat stand-in issues ("device.nonce.check"): the openid is
	 * computed from the device, the token from the whole code. Any other code is refused.
	 */
	static String weixinToken(String code) {
		String[] p = code == null ? new String[0] : code.split("\\.");
		if (p.length != 3 || !p[2].equals(Integer.toHexString((p[0] + "." + p[1]).hashCode()))) {
			return "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
		}
		return "{\"access_token\":\"" + UUID.nameUUIDFromBytes(code.getBytes(StandardCharsets.UTF_8)) + "\",\"expires_in\":7200,\"openid\":\"o"
				+ UUID.nameUUIDFromBytes(p[0].getBytes(StandardCharsets.UTF_8)).toString().replace("-", "") + "\"}";
	}

	private void api(HttpExchange ex, String name, byte[] body) throws Exception {
		Handler h = HANDLERS.get(name);
		if (h == null) {
			System.out.println("[stub] no handler for " + name);
			send(ex, 404, "text/plain", new byte[0]);
			return;
		}
		Req q = new Req(name, query(ex.getRequestURI().getRawQuery()));
		String bodyClass = ex.getRequestHeaders().getFirst("X-Body-Class");
		if (bodyClass != null && body.length > 0) {
			q.body = new Wire().parseFrom(body, Class.forName(bodyClass).asSubclass(Message.class));
		}
		Message ans = null;
		int err = 0;
		String msg = null;
		synchronized (StubServer.class) {
			try {
				ans = h.run(q);
			} catch (Fail f) {
				err = f.code;
				msg = f.getMessage();
			}
		}
		if (err != 0) {
			System.out.println("[stub] " + name + " " + q.params + " -> error " + err + " " + msg);
		}
		ex.getResponseHeaders().set("X-Error", String.valueOf(err));
		if (msg != null) {
			ex.getResponseHeaders().set("X-Error-Msg", URLEncoder.encode(msg, "UTF-8"));
		}
		if (ans != null) {
			ex.getResponseHeaders().set("X-Message-Class", ans.getClass().getName());
		}
		send(ex, 200, "application/octet-stream", ans == null ? new byte[0] : ans.toByteArray());
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> m = new HashMap<String, String>();
		if (raw == null) {
			return m;
		}
		for (String kv : raw.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
		return m;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		if (b.length > 0) {
			OutputStream o = ex.getResponseBody();
			o.write(b);
			o.close();
		}
	}

	/** A plain 64x64 picture whose colour follows its name; an uploaded picture answers its own bytes. */
	static byte[] png(String path) throws IOException {
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
		byte[] up = Db.UPLOADS.get(name);
		if (up != null) {
			return up;
		}
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		int c = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? c : 0xffffff & c | 0x202020);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** One request: its params, body, the user of its token and its page. */
	static class Req {
		final String name;
		final Map<String, String> params;
		Message body;

		Req(String name, Map<String, String> params) {
			this.name = name;
			this.params = params;
		}

		/** The first non-empty value among the given keys, or null. */
		String p(String... keys) {
			for (String k : keys) {
				String v = params.get(k);
				if (v != null && !v.isEmpty()) {
					return v;
				}
			}
			return null;
		}

		/** Like p, but a missing value is an error. */
		String need(String... keys) {
			String v = p(keys);
			if (v == null) {
				throw new Fail(1, "缺少参数 " + keys[0]);
			}
			return v;
		}

		int i(int def, String... keys) {
			String v = p(keys);
			return v == null ? def : (int) Double.parseDouble(v);
		}

		/** The user of the request's verify token, or null. */
		Db.Rec userOrNull() {
			String v = p("verify");
			return v == null ? null : Db.first("user", "verify", v);
		}

		/** The user of the request's verify token; none is an error. */
		Db.Rec user() {
			Db.Rec u = userOrNull();
			if (u == null) {
				throw new Fail(2, "请先登录");
			}
			return u;
		}

		/** The page (from 1) of page/pageSize in the list; all of it when the request has no page. */
		<T> List<T> page(List<T> all) {
			if (p("page") == null) {
				return all;
			}
			int size = Math.max(1, i(10, "pageSize"));
			int from = Math.max(0, (Math.max(1, i(1, "page")) - 1) * size);
			return new ArrayList<T>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
		}
	}
}
