// Stand-in for the app's backend, which can't be had (see PROJECT.md, "Backend stand-in"): a small
// HTTP server on 127.0.0.1 keeping its state in memory, seeded from the classpath resource
// /backend/seed.json. Tests start it, then point http.proxyHost/http.proxyPort at it, so the app's
// fixed .example hosts reach it unchanged. This class is the HTTP side; Api holds state and endpoints.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
	/** The seeded demo user (seed.json has it; start() checks that they agree). */
	public static final String DEMO_PHONE = "13800138000";
	public static final String DEMO_PASSWORD = "123456";

	static final String API_PREFIX = "/index.php/api/api/";
	private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
			"jpeg", "image/jpeg", "gif", "image/gif", "html", "text/html; charset=utf-8",
			"css", "text/css; charset=utf-8", "js", "application/javascript; charset=utf-8",
			"txt", "text/plain; charset=utf-8");

	private final Api api;
	private final HttpServer server;
	private final ExecutorService pool;
	private final Map<String, String> plain = new ConcurrentHashMap<>();

	private Backend(Api api) throws IOException {
		this.api = api;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(pool);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Loads the seed, binds 127.0.0.1 on a free port and starts serving. */
	public static Backend start() {
		try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
			if (in == null) {
				throw new IllegalStateException("no /backend/seed.json on the classpath");
			}
			Api api = new Api(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
			JSONObject demo = api.user(DEMO_PHONE);
			if (demo == null || !DEMO_PASSWORD.equals(demo.optString("use_password"))) {
				throw new IllegalStateException("seed.json lacks the demo user " + DEMO_PHONE);
			}
			return new Backend(api);
		} catch (Exception e) {
			throw new IllegalStateException("backend stand-in failed to start", e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		pool.shutdownNow();
	}

	/** Sets a getMiscellaneous setting (the back office's edit), e.g. a blank customer_service_tel. */
	public void setting(String key, String value) {
		synchronized (api) {
			api.setting(key, value);
		}
	}

	/** The last SMS code sent to this phone (any type), or null. */
	public String lastCode(String phone) {
		synchronized (api) {
			return api.lastCode(phone);
		}
	}

	/** A copy of the user row with this phone (use_* fields, address, card), or null. */
	public JSONObject user(String phone) {
		synchronized (api) {
			return api.user(phone);
		}
	}

	/** Sets one use_* field of the user with this phone (for states no endpoint makes). */
	public void setUser(String phone, String key, String value) {
		synchronized (api) {
			api.setUser(phone, key, value);
		}
	}

	/** The back office's review of a withdrawal: sets its for_state (0 pending, 1 paid and arrived now, 2 refused). */
	public void review(String forId, String state) {
		synchronized (api) {
			api.review(forId, state);
		}
	}

	/** Answers the next call of this endpoint with this text and no JSON, as a failing server's error page. */
	public void plain(String name, String text) {
		plain.put(name, text);
	}

	/** A copy of the goods row with this goo_id, or null. */
	public JSONObject goods(String id) {
		synchronized (api) {
			return api.goods(id);
		}
	}

	/** Sets one goo_* field of the goods with this goo_id (for states no endpoint makes). */
	public void setGoods(String id, String key, String value) {
		synchronized (api) {
			api.setGoods(id, key, value);
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path == null) {
				path = "/";
			}
			String text = path.startsWith(API_PREFIX) ? plain.remove(path.substring(API_PREFIX.length())) : null;
			if (text != null) {
				ex.getRequestBody().readAllBytes();
				send(ex, 200, TYPES.get("txt"), text.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith(API_PREFIX)) {
				Map<String, String> params = new LinkedHashMap<>();
				Map<String, Api.Part> files = new LinkedHashMap<>();
				String type = ex.getRequestHeaders().getFirst("Content-Type");
				Charset charset = charset(type);
				parseForm(ex.getRequestURI().getRawQuery(), charset, params);
				byte[] body = ex.getRequestBody().readAllBytes();
				if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
					parseMultipart(body, param(type, "boundary"), charset, params, files);
				} else if (body.length > 0) {
					parseForm(new String(body, charset), charset, params);
				}
				Api.Call call = new Api.Call(path.substring(API_PREFIX.length()), params, files,
						session(ex.getRequestHeaders().getFirst("Cookie")));
				JSONObject answer;
				synchronized (api) {
					answer = api.call(call);
				}
				if (call.newSession != null) {
					ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + call.newSession + "; Path=/");
				}
				send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			} else {
				ex.getRequestBody().readAllBytes();
				String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
				byte[] data = null;
				if (TYPES.containsKey(ext)) {
					synchronized (api) {
						data = api.file(path);
					}
				}
				if (data == null) {
					send(ex, 404, TYPES.get("txt"), ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
				} else {
					send(ex, 200, TYPES.get(ext), data);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, TYPES.get("txt"), String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
		ex.sendResponseHeaders(status, head ? -1 : data.length == 0 ? -1 : data.length);
		if (!head && data.length > 0) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(data);
			}
		}
	}

	private static String session(String cookies) {
		if (cookies == null) {
			return null;
		}
		for (String c : cookies.split(";")) {
			String[] kv = c.trim().split("=", 2);
			if (kv.length == 2 && kv[0].equals("PHPSESSID")) {
				return kv[1].trim();
			}
		}
		return null;
	}

	/** A parameter of a header value such as {@code multipart/form-data; boundary="x"}, or null. */
	private static String param(String header, String name) {
		if (header == null) {
			return null;
		}
		for (String part : header.split(";")) {
			String[] kv = part.trim().split("=", 2);
			if (kv.length == 2 && kv[0].trim().equalsIgnoreCase(name)) {
				String v = kv[1].trim();
				return v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
			}
		}
		return null;
	}

	private static Charset charset(String contentType) {
		try {
			String cs = param(contentType, "charset");
			return cs == null ? StandardCharsets.UTF_8 : Charset.forName(cs);
		} catch (IllegalArgumentException e) {
			return StandardCharsets.UTF_8;
		}
	}

	private static void parseForm(String form, Charset charset, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			String[] kv = pair.split("=", 2);
			into.put(decode(kv[0], charset), kv.length == 2 ? decode(kv[1], charset) : "");
		}
	}

	private static String decode(String s, Charset charset) {
		try {
			return URLDecoder.decode(s, charset);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	/** Splits a multipart/form-data body into text fields and file parts (those with a filename). */
	static void parseMultipart(byte[] body, String boundary, Charset charset, Map<String, String> fields,
			Map<String, Api.Part> files) {
		if (boundary == null || boundary.isEmpty()) {
			return;
		}
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delim, 0);
		while (at >= 0) {
			int start = at + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start = skipLineEnd(body, start);
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			int end = next;
			if (end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n') {
				end -= 2;
			} else if (end - 1 >= start && body[end - 1] == '\n') {
				end -= 1;
			}
			int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int skip = 4;
			if (split < 0 || split > end) {
				split = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
				skip = 2;
			}
			if (split >= 0 && split <= end) {
				String name = null;
				String filename = null;
				String type = "application/octet-stream";
				for (String line : new String(body, start, split - start, charset).split("\r?\n")) {
					int colon = line.indexOf(':');
					if (colon < 0) {
						continue;
					}
					String key = line.substring(0, colon).trim();
					String value = line.substring(colon + 1).trim();
					if (key.equalsIgnoreCase("Content-Disposition")) {
						name = param(value, "name");
						filename = param(value, "filename");
					} else if (key.equalsIgnoreCase("Content-Type")) {
						type = value;
					}
				}
				byte[] content = Arrays.copyOfRange(body, Math.min(split + skip, end), end);
				if (name != null && filename != null) {
					files.put(name, new Api.Part(filename, type, content));
				} else if (name != null) {
					fields.put(name, new String(content, charset));
				}
			}
			at = next;
		}
	}

	private static int skipLineEnd(byte[] b, int i) {
		if (i < b.length && b[i] == '\r') {
			i++;
		}
		if (i < b.length && b[i] == '\n') {
			i++;
		}
		return i;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
