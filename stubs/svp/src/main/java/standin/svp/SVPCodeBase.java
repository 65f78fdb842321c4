/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The client's code base over HTTP: it serves the protocol jar (JSanRmiServerUx.jar) and the RMI
 * library jar (JSanRmiClient.jar), and computes the manifest string that the client compares with
 * the same two jars fetched from here (RJDataRMI.getCltJarFileManifest). It also serves the login
 * caution last applied, as text, at logincaution.txt (the page of launch parameter RSDJAVAWM, which
 * the login window shows).
 */
public class SVPCodeBase implements HttpHandler {

	public static final String SERVER_JAR_NAME = "JSanRmiServerUx.jar";

	public static final String CLIENT_JAR_NAME = "JSanRmiClient.jar";

	public static final String CAUTION_NAME = "logincaution.txt";

	private final File m_ServerJar;

	private final File m_ClientJar;

	private final String m_strPath;

	private HttpServer m_Server;

	private SVPAreas m_Areas;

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

	/** The areas, one of which holds the login caution (getLoginCaution). */
	public void setAreas(SVPAreas areas) {
		m_Areas = areas;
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
			byte[] caution = CAUTION_NAME.equals(strName) ? caution() : null;
			String strMethod = exchange.getRequestMethod();
			if ((file == null && caution == null) || !(strMethod.equals("GET") || strMethod.equals("HEAD"))) {
				exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", file == null ? "text/plain; charset=UTF-8" : "application/java-archive");
			if (strMethod.equals("HEAD")) {
				exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, -1);
				return;
			}
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, file == null ? caution.length : file.length());
			OutputStream out = exchange.getResponseBody();
			InputStream in = file == null ? new ByteArrayInputStream(caution) : new FileInputStream(file);
			try {
				in.transferTo(out);
			} finally {
				in.close();
			}
		} finally {
			exchange.close();
		}
	}

	/** The login caution of the area that holds it, in UTF-8. */
	private byte[] caution() throws IOException {
		try {
			Object area = m_Areas.find("getLoginCaution");
			String strCaution = (String) SVPAreas.call(area, "getLoginCaution", new Class<?>[0], new Object[0]);
			return strCaution.getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IOException("no login caution", e);
		}
	}
}
