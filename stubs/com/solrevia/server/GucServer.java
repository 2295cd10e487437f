// Stands in for the game platform's user-centre server (the /mgame/*.php calls of com.solrevia.guc), on loopback.
package com.solrevia.server;

import com.solrevia.guc.utils.CyptoUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves the users (by phone, or by uid when there is no phone), their pay, show and award logs, the pay
 * codes and the service phone number of gucserver.json. Requests carry the encrypted JSON in the form field
 * "data"; answers are encrypted JSON. Changes live in memory until the server stops.
 */
public class GucServer {

	private final HttpServer http;
	private final JSONObject data;
	private final int port;

	private GucServer(HttpServer http, JSONObject data) {
		this.http = http;
		this.data = data;
		this.port = http.getAddress().getPort();
	}

	/** Starts on 127.0.0.1:port (0 = any free port) with the data file's contents. */
	public static GucServer start(int port) {
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			final GucServer server = new GucServer(http, new JSONObject(read(GucServer.class.getResourceAsStream("gucserver.json"))));
			http.createContext("/mgame/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					server.handle(exchange);
				}
			});
			http.start();
			return server;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public int port() {
		return port;
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String answer;
		try {
			JSONObject request = new JSONObject(CyptoUtils.decrypt(formField(read(exchange.getRequestBody()), "data")));
			String path = exchange.getRequestURI().getPath();
			answer = CyptoUtils.encrypt(answer(path.substring(path.lastIndexOf('/') + 1), request));
		} catch (Exception e) {
			status = 400;
			answer = String.valueOf(e);
		}
		byte[] body = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String answer(String page, JSONObject request) throws Exception {
		if (page.equals("getpaycon.php")) {
			return new JSONObject().put("payCodes", data.getJSONArray("payCodes"))
					.put("serviceTel", data.getString("serviceTel")).toString();
		}
		JSONObject user = user(request, page.equals("login.php") || page.equals("reppay.php"));
		if (page.equals("login.php")) {
			return new JSONObject().put("uid", user.getString("uid")).put("coin", user.getInt("coin"))
					.put("ticket", user.getInt("ticket")).toString();
		}
		if (page.equals("reppay.php")) {
			JSONObject pay = request.getJSONObject("payData");
			if (!pay.has("logtime")) {
				pay.put("logtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			}
			log(user, "payLog").put(pay);
			return new JSONObject().put("code", 1).toString();
		}
		String[] logs = {"getpaylog.php", "payLog", "getshowlog.php", "showLog", "getawardlog.php", "awardLog"};
		for (int i = 0; i < logs.length; i += 2) {
			if (page.equals(logs[i])) {
				return user == null ? "[]" : log(user, logs[i + 1]).toString();
			}
		}
		throw new IllegalArgumentException("unknown page " + page);
	}

	/** The user with the request's phone, or its uid when it has no phone; with create, a new one if none. */
	private JSONObject user(JSONObject request, boolean create) throws Exception {
		String phone = request.optString("phone");
		String key = phone.isEmpty() ? "uid" : "phone";
		String value = phone.isEmpty() ? request.optString("uid") : phone;
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			if (value.equals(users.getJSONObject(i).optString(key))) {
				return users.getJSONObject(i);
			}
		}
		if (!create) {
			return null;
		}
		String uid = phone.isEmpty() ? value : UUID.randomUUID().toString().replace("-", "");
		JSONObject user = new JSONObject().put("phone", phone).put("uid", uid).put("coin", 0).put("ticket", 0);
		users.put(user);
		return user;
	}

	private static JSONArray log(JSONObject user, String name) throws Exception {
		if (!user.has(name)) {
			user.put(name, new JSONArray());
		}
		return user.getJSONArray(name);
	}

	private static String formField(String form, String name) throws Exception {
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(name)) {
				return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		throw new IllegalArgumentException("no form field " + name);
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; ) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}

	/** Starts the stand-in by hand: argument the port (default 9448). */
	public static void main(String[] args) {
		GucServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9448);
		System.out.println("GucServer on http://127.0.0.1:" + server.port());
	}
}
