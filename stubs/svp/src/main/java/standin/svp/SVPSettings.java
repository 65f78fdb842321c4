/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The stand-in's settings: svp.properties from the class path, each value overridden by a system
 * property of the same name. A data file setting names a file, or a class-path resource when no
 * such file exists.
 */
public class SVPSettings {

	public static final String HOST = "svp.host";
	public static final String REGISTRY_PORT = "svp.registry.port";
	/** The port of the registry the web side's GUM login looks SanRemote up in. */
	public static final String PRIVATE_PORT = "com.elbelio.lanvivan.registry.privateport";
	public static final String BIND_NAME = "svp.bindname";
	public static final String HTTP_PORT = "svp.http.port";
	public static final String HTTP_PATH = "svp.http.path";
	public static final String SERVER_JAR = "svp.http.serverjar";
	public static final String CLIENT_JAR = "svp.http.clientjar";
	public static final String CLIENT_CLASSES = "svp.client.classes";
	public static final String CONFIG = "svp.data.config";
	public static final String USERS = "svp.data.users";
	public static final String TABLES = "svp.data.tables";

	private static final String RESOURCE = "svp.properties";

	private final Properties m_Props = new Properties();

	private final Properties m_Over = new Properties();

	public SVPSettings() throws IOException {
		InputStream in = SVPSettings.class.getClassLoader().getResourceAsStream(RESOURCE);
		if (in == null) {
			throw new IOException("no " + RESOURCE + " on the class path");
		}
		try {
			m_Props.load(in);
		} finally {
			in.close();
		}
	}

	public String get(String strKey) {
		String strValue = m_Over.getProperty(strKey, System.getProperty(strKey, m_Props.getProperty(strKey)));
		if (strValue == null) {
			throw new IllegalStateException("no setting " + strKey);
		}
		return strValue.trim();
	}

	public int getInt(String strKey) {
		return Integer.parseInt(get(strKey));
	}

	/** Sets a value for this run, over svp.properties and the system properties. */
	public void set(String strKey, String strValue) {
		m_Over.setProperty(strKey, strValue);
	}

	/** Opens the data file that setting strKey names, followed by strChild when not null. */
	public InputStream openData(String strKey, String strChild) throws IOException {
		String strPath = get(strKey) + (strChild == null ? "" : "/" + strChild);
		File file = new File(strPath);
		if (file.isFile()) {
			return new FileInputStream(file);
		}
		InputStream in = SVPSettings.class.getClassLoader().getResourceAsStream(strPath);
		if (in == null) {
			throw new IOException("no data file " + strPath);
		}
		return in;
	}
}
