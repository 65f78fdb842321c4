package lanvivan.client.applet;

import java.util.Properties;

/**
 * Settings of the running client that its screens keep for the session (e.g. the folder last
 * used for a policy file). A JVM system property of the same name is read before these by the
 * callers.
 */
public class RJStartupController {

	private static final Properties m_Props = new Properties();

	public static String getProperty(String strKey) {
		synchronized (m_Props) {
			return m_Props.getProperty(strKey);
		}
	}

	public static void setProperty(String strKey, String strValue) {
		synchronized (m_Props) {
			if (strValue == null) {
				m_Props.remove(strKey);
			} else {
				m_Props.setProperty(strKey, strValue);
			}
		}
	}
}
