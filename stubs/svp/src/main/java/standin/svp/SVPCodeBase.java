/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The client's code base over HTTP: it serves the protocol jar (JSanRmiServerUx.jar) and the RMI
 * library jar (JSanRmiClient.jar), and computes the manifest string that the client compares with
 * the same two jars fetched from here (RJDataRMI.getCltJarFileManifest).
 */
public class SVPCodeBase implements HttpHandler {

	public static final String SERVER_JAR_NAME = "JSanRmiServerUx.jar";

	public static final String CLIENT_JAR_NAME = "JSanRmiClient.jar";

	private final File m_ServerJar;

	private final File m_ClientJar;

	private final String m_strPath;

	private HttpServer m_Server;

	public SVPCodeBase(SVPSettings settings) throws IOException {
		m_ServerJar = new File(settings.get(SVPSettings.SERVER_JAR));
		m_ClientJar = new File(settings.get(SVPSettings.CLIENT_JAR));
		String strPath = settings.get(SVPSettings.HTTP_PATH);
		m_strPath = strPath.endsWith("/") ? strPath : strPath + "/";
		for (File jar : new File[] { m_ServerJar, m_ClientJar }) {
			if (!jar.isFile()) {
				throw new IOException("no jar " + jar.getAbsolutePath() + " (build the project first)");
			}
		}
	}

	public void start(String strHost, int iPort) throws IOException {
		m_Server = HttpServer.create(new InetSocketAddress(strHost, iPort), 0);
		m_Server.createContext(m_strPath, this);
		m_Server.start();
	}

	public void stop() {
		if (m_Server != null) {
			m_Server.stop(0);
		}
	}

	/** The manifest part of the server jar's, then the client jar's, as the client computes it. */
	public String getJarFileManifest() throws IOException {
		return manifest(m_ServerJar) + manifest(m_ClientJar);
	}

	/** The text after the last '@' of the jar manifest's toString(). */
	private static String manifest(File jar) throws IOException {
		JarInputStream jarStream = new JarInputStream(new FileInputStream(jar));
		try {
			Manifest manifest = jarStream.getManifest();
			if (manifest == null) {
				throw new IOException("no manifest in " + jar);
			}
			String strManifest = manifest.toString();
			return strManifest.substring(strManifest.lastIndexOf("@") + 1, strManifest.length());
		} finally {
			jarStream.close();
		}
	}

	public void handle(HttpExchange exchange) throws IOException {
		try {
			String strName = exchange.getRequestURI().getPath().substring(m_strPath.length());
			File file = SERVER_JAR_NAME.equals(strName) ? m_ServerJar : CLIENT_JAR_NAME.equals(strName) ? m_ClientJar : null;
			String strMethod = exchange.getRequestMethod();
			if (file == null || !(strMethod.equals("GET") || strMethod.equals("HEAD"))) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", "application/java-archive");
			if (strMethod.equals("HEAD")) {
				exchange.sendResponseHeaders(200, -1);
				return;
			}
			exchange.sendResponseHeaders(200, file.length());
			OutputStream out = exchange.getResponseBody();
			InputStream in = new FileInputStream(file);
			try {
				in.transferTo(out);
			} finally {
				in.close();
			}
		} finally {
			exchange.close();
		}
	}
}
