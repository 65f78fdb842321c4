/*
 * Prepares the JVM for HTTPS calls to HCS. init looks for a JKS keystore under <SN_DataPath>/data
 * and the external authentication directory. If the keystore is there, init builds a TLS context
 * whose trust managers come from it and installs it as the default HttpsURLConnection socket
 * factory. Call init before opening the connection, because only connections created afterwards
 * use the new factory.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import lanvivan.sn2.base.authentication.def.SJbaseHcsConst;
import lanvivan.sn2.base.authentication.module.external.common.SJbaseExternalConst;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * HCSとのHTTPS通信の準備<br>
 * 外部認証用の証明書ファイル(ExternalAuth.keystore)があれば、HTTPS接続はその証明書を信頼する。
 * 無ければJVMの既定のまま。
 *
 */
public class SJbaseHCSHttpsManager {

	private static final String LOG_FUNCTION = "HCS";
	private static final String LOG_TITLE = SJbaseHCSHttpsManager.class.getSimpleName();
	private final static SJcLoggerInterface LOGGER = SJcLogUty.getLogger("SN_HCS.log");

	/**
	 * HTTPS通信前の準備
	 *
	 * @throws Exception
	 */
	public void init() throws Exception {

		final String LOG_SUBTITLE = "init";
		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		// The keystore path is <SN_DataPath>/data, then the external authentication directory,
		// then the keystore file name.
		String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getSnDataPath(), "data");
		File keystoreFile = new File(SJcFileUty.concatFolderPath(dataPath, SJbaseHcsConst.SN_DIRECTORY_BASE_EXTAUTH),
				SJbaseExternalConst.KeystoreFile);

		if (keystoreFile.exists()) {
			LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "keystoreFileName=" + keystoreFile.getPath());
			// The file must be in JKS format, or load throws and the exception reaches the caller
			// of init.
			KeyStore trustStore = KeyStore.getInstance("JKS");
			FileInputStream in = new FileInputStream(keystoreFile);
			try {
				// No password is passed, so the file is read for its trusted certificates only.
				trustStore.load(in, null);
			} finally {
				in.close();
			}
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(trustStore);
			SSLContext context = SSLContext.getInstance("TLS");
			// Null key managers mean no client certificate is offered, and the null random source
			// lets the platform choose its own.
			context.init(null, trustManagerFactory.getTrustManagers(), null);
			// This replaces the default socket factory for every later HttpsURLConnection in the
			// JVM, not just the HCS ones. When the keystore is absent, a factory that an earlier
			// call installed stays in place.
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		}

		LOGGER.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}
}
