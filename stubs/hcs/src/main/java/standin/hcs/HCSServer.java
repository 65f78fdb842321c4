/*
 * Stand-in for the HCS server: not the product's server, a small HTTPS server on this machine
 * that the web side's HCS connection test (PUT of the HCSInfo web API) can reach. It answers
 * POST /service/ServerAdmin: 200 when the request's user and password are in its user list,
 * 401 otherwise. Settings are system properties: hcs.host (default 127.0.0.1), hcs.port (default
 * 23451), hcs.keystore and hcs.storepass (PKCS12 key store holding the server's key), hcs.users
 * (user:password pairs, comma-separated).
 */
package standin.hcs;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class HCSServer {

	private final Map<String, String> users = new HashMap<String, String>();

	private HttpsServer server;

	public HCSServer(String users) {
		for (String pair : users.split(",")) {
			int i = pair.indexOf(':');
			if (i > 0) {
				this.users.put(pair.substring(0, i), pair.substring(i + 1));
			}
		}
	}

	/**
	 * @return the port the server listens on
	 */
	public int start(String host, int port, String keystore, String storepass) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		FileInputStream in = new FileInputStream(keystore);
		try {
			ks.load(in, storepass.toCharArray());
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, storepass.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(host, port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		server.createContext("/service/ServerAdmin", this::serverAdmin);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void serverAdmin(HttpExchange exchange) throws IOException {
		exchange.getRequestBody().readAllBytes();
		int code = "POST".equals(exchange.getRequestMethod()) ? (authorized(exchange.getRequestHeaders().getFirst("Authorization")) ? 200 : 401) : 405;
		exchange.sendResponseHeaders(code, -1);
		exchange.close();
	}

	/**
	 * The header is "PNMSN " and the Base64 of the URL-encoded user and password joined by ":".
	 */
	private boolean authorized(String header) {
		if (header == null || !header.startsWith("PNMSN ")) {
			return false;
		}
		String[] userPass;
		try {
			userPass = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
			if (userPass.length != 2) {
				return false;
			}
			String password = users.get(URLDecoder.decode(userPass[0], "UTF-8"));
			return password != null && password.equals(URLDecoder.decode(userPass[1], "UTF-8"));
		} catch (Exception e) {
			return false;
		}
	}

	public static void main(String[] args) throws Exception {
		HCSServer hcs = new HCSServer(System.getProperty("hcs.users", ""));
		int port = hcs.start(System.getProperty("hcs.host", "127.0.0.1"), Integer.getInteger("hcs.port", 23451),
				System.getProperty("hcs.keystore"), System.getProperty("hcs.storepass", ""));
		System.out.println("HCS stand-in listening on port " + port);
	}
}
