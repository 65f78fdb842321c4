/*
 * Stand-in for the applet's host (a browser plug-in or a web-start launcher): it does the host's
 * part only, and the client applet does the rest.
 */
package standin.launcher;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Properties;

import javax.swing.JFrame;

import lanvivan.client.applet.RJAppletConst;
import lanvivan.client.applet.RJTitleApplet;
import lanvivan.serverux.data.SHA256;

/**
 * Runs RJTitleApplet in a frame: it passes the launch parameters of launcher.properties (or of the
 * settings file given as the first argument) as system properties, unless a system property of the
 * same name is set already, takes RSDJAVAWM on the code base and adds RSDJAVAC as the page that
 * serves the applet does, puts the applet in standalone mode and calls init() and start().
 */
public class AppletLauncher {

	private static final String SETTINGS = "launcher.properties";

	/** The key of the launch parameters' digest (RJTitleApplet.checkDigestParamater). */
	private static final String DIGEST_KEY = "DIGEST_KEY_PLACEHOLDER";

	public static void main(String[] args) throws Exception {
		Properties params = new Properties();
		InputStream in = args.length > 0 ? new FileInputStream(args[0])
				: AppletLauncher.class.getClassLoader().getResourceAsStream(SETTINGS);
		if (in == null) {
			throw new IOException("no " + SETTINGS + " on the class path");
		}
		try {
			params.load(in);
		} finally {
			in.close();
		}
		for (String strName : params.stringPropertyNames()) {
			if (System.getProperty(strName) == null) {
				System.setProperty(strName, params.getProperty(strName).trim());
			}
		}
		// the page that serves the applet names the caution by its URL on the code base
		String strCaution = System.getProperty("RSDJAVAWM");
		if (strCaution != null) {
			System.setProperty("RSDJAVAWM", new URL(new URL(System.getProperty("CODEBASE")), strCaution).toString());
		}
		System.setProperty("RSDJAVAC", digest());

		final JFrame frame = new JFrame();
		final RJTitleApplet applet = new RJTitleApplet();
		Field standalone = RJTitleApplet.class.getDeclaredField("isStandalone");
		standalone.setAccessible(true);
		standalone.setBoolean(applet, true);
		applet.setParent(frame);
		frame.getContentPane().add(applet);
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
			}

			public void windowClosed(WindowEvent e) {
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
	}

	/** The digest of the ':'-joined values of RJAppletConst.target, read as the applet reads them. */
	static String digest() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < RJAppletConst.target.length; i++) {
			String strValue = System.getProperty(RJAppletConst.target[i]);
			if (strValue == null) {
				strValue = System.getProperty("jnlp." + RJAppletConst.target[i], "");
			}
			sb.append(i > 0 ? ":" : "").append(strValue);
		}
		return new SHA256().encode(DIGEST_KEY, sb.toString());
	}
}
