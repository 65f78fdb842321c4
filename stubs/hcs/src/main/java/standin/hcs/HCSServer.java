/*
 * Stand-in for the HCS server: not the product's server, a small HTTPS server on this machine
 * that the web side's HCS sign-on (SJbaseHCSAuthentication) and the connection test of the HCSInfo
 * web API reach. It answers POST /service/ServerAdmin: a user of its user list signed on by the
 * request's Authorization gets 200 and the AclUser asked for (its login ID), any other 401. Its key
 * and self-signed certificate (hcs.p12) and the web side's trust store holding that certificate
 * (ExternalAuth.keystore, for the web side's data/base/setting/extAuth) are made on this machine by
 * the JDK's keytool the first time it starts (hcs.dir). Settings: hcs.properties, each overridable
 * with -D (hcs.host, hcs.port, hcs.dir, hcs.storepass, hcs.users: user:password pairs,
 * comma-separated).
 */
package standin.hcs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class HCSServer {

	private final Properties settings;

	private final Map<String, String> users = new HashMap<String, String>();

	private HttpsServer server;

	public HCSServer(Properties settings) {
		this.settings = settings;
		for (String pair : settings.getProperty("hcs.users", "").split(",")) {
			int i = pair.indexOf(':');
			if (i > 0) {
				this.users.put(pair.substring(0, i), pair.substring(i + 1));
			}
		}
	}

	/** hcs.properties, then the system properties of the same names. */
	public static Properties settings() throws IOException {
		Properties settings = new Properties();
		try (InputStream in = HCSServer.class.getResourceAsStream("/hcs.properties")) {
			settings.load(in);
		}
		for (String name : settings.stringPropertyNames()) {
			settings.setProperty(name, System.getProperty(name, settings.getProperty(name)));
		}
		return settings;
	}

	/**
	 * Makes the keys when they are missing and serves HTTPS on its own threads.
	 * @return the port the server listens on
	 */
	public int start() throws Exception {
		char[] storepass = settings.getProperty("hcs.storepass").toCharArray();
		makeKeys();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		FileInputStream in = new FileInputStream(file("hcs.p12"));
		try {
			ks.load(in, storepass);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, storepass);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(settings.getProperty("hcs.host"),
				Integer.parseInt(settings.getProperty("hcs.port"))), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		server.createContext("/service/ServerAdmin", this::serverAdmin);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public File file(String name) {
		return new File(settings.getProperty("hcs.dir"), name);
	}

	private void serverAdmin(HttpExchange exchange) throws IOException {
		exchange.getRequestBody().readAllBytes();
		String user = "POST".equals(exchange.getRequestMethod()) ? signedOn(exchange.getRequestHeaders().getFirst("Authorization")) : null;
		if (user == null) {
			exchange.sendResponseHeaders("POST".equals(exchange.getRequestMethod()) ? HttpURLConnection.HTTP_UNAUTHORIZED : HttpURLConnection.HTTP_BAD_METHOD, -1);
		} else {
			byte[] body = ("<HiCommandServerMessage><APIInfo><version>8.0</version></APIInfo><Response><AclUser><loginID>"
					+ user.replace("&", "&amp;").replace("<", "&lt;") + "</loginID></AclUser></Response></HiCommandServerMessage>")
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	/**
	 * The header is "PNMSN " and the Base64 of the URL-encoded user and password joined by ":".
	 * @return the user, null when the header does not sign a user of the list on
	 */
	private String signedOn(String header) {
		if (header == null || !header.startsWith("PNMSN ")) {
			return null;
		}
		try {
			String[] userPass = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
			if (userPass.length != 2) {
				return null;
			}
			String user = URLDecoder.decode(userPass[0], "UTF-8");
			String password = users.get(user);
			return (password != null && password.equals(URLDecoder.decode(userPass[1], "UTF-8"))) ? user : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** The server's key pair with a self-signed certificate, and a trust store of that certificate. */
	private void makeKeys() throws IOException, InterruptedException {
		File dir = new File(settings.getProperty("hcs.dir"));
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot make " + dir);
		}
		String host = settings.getProperty("hcs.host");
		String storepass = settings.getProperty("hcs.storepass");
		if (!file("hcs.p12").exists()) {
			keytool("-genkeypair", "-alias", "hcs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=" + host + ", OU=HCS stand-in", "-ext", "SAN=ip:" + host,
					"-storetype", "PKCS12", "-keystore", file("hcs.p12").getPath(), "-storepass", storepass);
			keytool("-exportcert", "-alias", "hcs", "-keystore", file("hcs.p12").getPath(), "-storepass", storepass,
					"-file", file("hcs.cer").getPath());
			file("ExternalAuth.keystore").delete();
		}
		if (!file("ExternalAuth.keystore").exists()) {
			keytool("-importcert", "-noprompt", "-alias", "hcs", "-file", file("hcs.cer").getPath(), "-storetype", "JKS",
					"-keystore", file("ExternalAuth.keystore").getPath(), "-storepass", storepass);
		}
	}

	private static void keytool(String... args) throws IOException, InterruptedException {
		List<String> command = new ArrayList<String>();
		command.add(new File(System.getProperty("java.home"), "bin" + File.separator + "keytool").getPath());
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).inheritIO().start();
		if (process.waitFor() != 0) {
			throw new IOException("keytool " + args[0] + " failed");
		}
	}

	public static void main(String[] args) throws Exception {
		HCSServer hcs = new HCSServer(settings());
		int port = hcs.start();
		System.out.println("[HCS stand-in] listening on " + hcs.settings.getProperty("hcs.host") + ":" + port
				+ "; the web side's trust store " + hcs.file("ExternalAuth.keystore"));
	}
}
