/*
 * Stand-in for the KMIP key server: not a product's server, a small TLS server on this machine
 * that the web side's KMIP client (lanvivan.sn2.kms) can reach, holding its objects in memory.
 * Its key and self-signed certificate, and a client key and certificate for the web side, are made
 * on this machine by the JDK's keytool the first time it starts (kmip.dir); the web side's KMIP
 * settings take client.p12 (password kmip.client.password) as the client certificate and
 * server-cert.pem as the root certificate. The server asks for the client certificate and trusts
 * only that one. Settings: kmip.properties, each overridable with -D (kmip.host, kmip.port,
 * kmip.dir, kmip.server.password, kmip.client.password).
 */
package standin.kmip;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

public class KMIPServer {

	private final Properties m_Settings;

	private final ManagedObjects m_Objects = new ManagedObjects();

	private SSLServerSocket m_Server;

	public KMIPServer(Properties settings) {
		m_Settings = settings;
	}

	/** kmip.properties, then the system properties of the same names. */
	public static Properties settings() throws IOException {
		Properties settings = new Properties();
		InputStream in = KMIPServer.class.getResourceAsStream("/kmip.properties");
		if (in != null) {
			try {
				settings.load(in);
			} finally {
				in.close();
			}
		}
		for (String name : settings.stringPropertyNames()) {
			settings.setProperty(name, System.getProperty(name, settings.getProperty(name)));
		}
		return settings;
	}

	public static void main(String[] args) throws Exception {
		KMIPServer server = new KMIPServer(settings());
		server.start();
		System.out.println("[KMIP stand-in] listening on " + server.m_Server.getInetAddress().getHostAddress() + ":"
				+ server.getPort() + "; client certificate " + server.file("client.p12") + ", root certificate "
				+ server.file("server-cert.pem"));
	}

	/** Makes the keys when they are missing, opens the TLS socket and serves it on its own thread. */
	public void start() throws Exception {
		makeKeys();
		char[] serverPass = m_Settings.getProperty("kmip.server.password").toCharArray();
		char[] clientPass = m_Settings.getProperty("kmip.client.password").toCharArray();
		KeyStore serverStore = load(file("server.p12"), serverPass);
		KeyStore trust = KeyStore.getInstance("PKCS12");
		trust.load(null, null);
		KeyStore clientStore = load(file("client.p12"), clientPass);
		trust.setCertificateEntry("client", clientStore.getCertificate("client"));

		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(serverStore, serverPass);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trust);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		m_Server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(
				Integer.parseInt(m_Settings.getProperty("kmip.port")), 50,
				InetAddress.getByName(m_Settings.getProperty("kmip.host")));
		m_Server.setNeedClientAuth(true);
		new Thread(this::serve, "kmip-standin").start();
	}

	public int getPort() {
		return m_Server.getLocalPort();
	}

	public void stop() throws IOException {
		m_Server.close();
	}

	public File file(String name) {
		return new File(m_Settings.getProperty("kmip.dir"), name);
	}

	private void serve() {
		while (!m_Server.isClosed()) {
			try {
				Socket socket = m_Server.accept();
				new Thread(() -> answer(socket), "kmip-standin-connection").start();
			} catch (IOException e) {
				if (!m_Server.isClosed()) {
					System.out.println("[KMIP stand-in] accept failed: " + e);
				}
			}
		}
	}

	/** Answers the request messages of one connection until the client closes it. */
	private void answer(Socket socket) {
		try {
			InputStream in = socket.getInputStream();
			OutputStream out = socket.getOutputStream();
			Item request;
			while ((request = Item.read(in)) != null) {
				if (request.tag != ManagedObjects.REQUEST_MESSAGE) {
					System.out.println("[KMIP stand-in] not a request message, connection closed");
					break;
				}
				out.write(m_Objects.handle(request).encode());
				out.flush();
			}
		} catch (IOException e) {
			System.out.println("[KMIP stand-in] connection ended: " + e);
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
				// closed
			}
		}
	}

	/** Server and client key pairs with self-signed certificates, made once by keytool. */
	private void makeKeys() throws IOException, InterruptedException {
		File dir = new File(m_Settings.getProperty("kmip.dir"));
		if (!dir.isDirectory() && !dir.mkdirs()) {
			throw new IOException("cannot make " + dir);
		}
		String host = m_Settings.getProperty("kmip.host");
		if (!file("server.p12").exists()) {
			keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=" + host + ", OU=KMIP stand-in",
					"-storetype", "PKCS12", "-keystore", file("server.p12").getPath(),
					"-storepass", m_Settings.getProperty("kmip.server.password"));
			keytool("-exportcert", "-rfc", "-alias", "server", "-keystore", file("server.p12").getPath(),
					"-storepass", m_Settings.getProperty("kmip.server.password"), "-file",
					file("server-cert.pem").getPath());
		}
		if (!file("client.p12").exists()) {
			keytool("-genkeypair", "-alias", "client", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=KMIP stand-in client", "-storetype", "PKCS12",
					"-keystore", file("client.p12").getPath(),
					"-storepass", m_Settings.getProperty("kmip.client.password"));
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

	private static KeyStore load(File file, char[] password) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(file);
		try {
			store.load(in, password);
		} finally {
			in.close();
		}
		return store;
	}
}
