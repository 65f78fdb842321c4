package lanvivan.sn2.kms.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.kms.exception.SJkmsKeystoreUtyException;

/**
 * Key stores of the key servers, by server name. A client certificate is uploaded as a PKCS#12
 * file (kms\tmp\&lt;server&gt;.Kms.keystore, with its password) and a server (root) certificate as
 * an X.509 file (kms\tmp\&lt;server&gt;.Kms.truststore); they are kept in the key store
 * kms/&lt;server&gt;.keystore and the trust store kms/&lt;server&gt;.truststore, which the KMIP client
 * uses for its TLS connection. The uploaded files are used as they are while the settings are
 * tested.
 */
public class SJkmsKeystoreUty {

	private static final String LOG_FUNCTION = "Kms";
	private static final String LOG_TITLE = "SJkmsKeystoreUty";

	private static final String UPLOAD_DIRECTORY = "kms\\tmp\\";
	private static final String UPLOAD_KEYSTORE = ".Kms.keystore";
	private static final String UPLOAD_TRUSTSTORE = ".Kms.truststore";
	private static final String KEYSTORE = ".keystore";
	private static final String TRUSTSTORE = ".truststore";
	private static final String ALIAS = "kms";
	/** Protects the kept stores on this machine; the data folder is the web side's own. */
	private static final char[] STORE_PASSWORD = "kms".toCharArray();

	private SJkmsKeystoreUty() {
	}

	/** @param update true: the uploaded client files (with password), false: the kept key stores */
	public static HashMap<String, KeyManager[]> getKeyManager(List<String> servernames, boolean update, String password)
			throws SJkmsKeystoreUtyException, SJcException {
		if (servernames == null) {
			throw new SJcException("101", "22", "107001");
		}
		HashMap<String, KeyManager[]> ret = new HashMap<String, KeyManager[]>();
		for (String server : servernames) {
			char[] pass = update ? toChars(password) : STORE_PASSWORD;
			KeyStore ks = update ? loadStore(UPLOAD_DIRECTORY, server + UPLOAD_KEYSTORE, pass, "105002")
					: loadStore(SJkmsConfigUtyCom.KMS_DIRECTORY, server + KEYSTORE, pass, "105002");
			try {
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(ks, pass);
				ret.put(server, kmf.getKeyManagers());
			} catch (Exception ex) {
				throw new SJkmsKeystoreUtyException(ex, "105002");
			}
		}
		return ret;
	}

	/** @param update true: the uploaded server certificates, false: the kept trust stores */
	public static HashMap<String, TrustManager[]> getTrustManager(List<String> servernames, boolean update)
			throws SJkmsKeystoreUtyException, SJcException {
		if (servernames == null) {
			throw new SJcException("101", "22", "107001");
		}
		HashMap<String, TrustManager[]> ret = new HashMap<String, TrustManager[]>();
		for (String server : servernames) {
			KeyStore ts;
			if (update) {
				ts = newStore();
				try {
					ts.setCertificateEntry(ALIAS, readServerCert(server));
				} catch (Exception ex) {
					throw new SJkmsKeystoreUtyException(ex, "105003");
				}
			} else {
				ts = loadStore(SJkmsConfigUtyCom.KMS_DIRECTORY, server + TRUSTSTORE, STORE_PASSWORD, "105003");
			}
			try {
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(ts);
				ret.put(server, tmf.getTrustManagers());
			} catch (Exception ex) {
				throw new SJkmsKeystoreUtyException(ex, "105003");
			}
		}
		return ret;
	}

	/** The private key of the uploaded client file. */
	public static Key readClientKey(String servername, String password) throws SJkmsKeystoreUtyException, SJcException {
		KeyStore ks = loadStore(UPLOAD_DIRECTORY, servername + UPLOAD_KEYSTORE, toChars(password), "105002");
		try {
			String alias = keyAlias(ks);
			return ks.getKey(alias, toChars(password));
		} catch (SJkmsKeystoreUtyException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new SJkmsKeystoreUtyException(ex, "105002");
		}
	}

	/** The certificate chain of the uploaded client file. */
	public static Certificate[] readClientCert(String servername, String password)
			throws SJkmsKeystoreUtyException, SJcException {
		KeyStore ks = loadStore(UPLOAD_DIRECTORY, servername + UPLOAD_KEYSTORE, toChars(password), "105002");
		try {
			return ks.getCertificateChain(keyAlias(ks));
		} catch (SJkmsKeystoreUtyException ex) {
			throw ex;
		} catch (Exception ex) {
			throw new SJkmsKeystoreUtyException(ex, "105002");
		}
	}

	/** Keeps the client key and certificate chain in the key store of the server. */
	public static void updateClientKeyStore(String servername, Certificate[] clientcert, Key clientkey)
			throws SJkmsKeystoreUtyException, SJcException {
		KeyStore ks = newStore();
		try {
			ks.setKeyEntry(ALIAS, clientkey, STORE_PASSWORD, clientcert);
		} catch (Exception ex) {
			throw new SJkmsKeystoreUtyException(ex, "105002");
		}
		saveStore(ks, servername + KEYSTORE, "105002");
	}

	/** The uploaded server certificate (X.509, PEM or DER). */
	public static Certificate readServerCert(String servername) throws SJkmsKeystoreUtyException, SJcException {
		byte[] data = loadFile(UPLOAD_DIRECTORY, servername + UPLOAD_TRUSTSTORE, "105003");
		try {
			return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data));
		} catch (Exception ex) {
			throw new SJkmsKeystoreUtyException(ex, "105003");
		}
	}

	/** Keeps the server certificate in the trust store of the server. */
	public static void updateServerKeyStore(String servername, Certificate servercert)
			throws SJkmsKeystoreUtyException, SJcException {
		KeyStore ts = newStore();
		try {
			ts.setCertificateEntry(ALIAS, servercert);
		} catch (Exception ex) {
			throw new SJkmsKeystoreUtyException(ex, "105003");
		}
		saveStore(ts, servername + TRUSTSTORE, "105003");
	}

	private static String keyAlias(KeyStore ks) throws Exception {
		Enumeration<String> aliases = ks.aliases();
		while (aliases.hasMoreElements()) {
			String alias = aliases.nextElement();
			if (ks.isKeyEntry(alias)) {
				return alias;
			}
		}
		throw new SJkmsKeystoreUtyException("105002");
	}

	private static char[] toChars(String password) {
		return (password == null) ? new char[0] : password.toCharArray();
	}

	private static KeyStore newStore() throws SJkmsKeystoreUtyException {
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(null, null);
			return ks;
		} catch (Exception ex) {
			throw new SJkmsKeystoreUtyException(ex, "107001");
		}
	}

	private static byte[] loadFile(String directory, String file, String msgID) throws SJkmsKeystoreUtyException {
		SJcLoggerInterface STD_LOGGER = SJkmsLogUtil.getLogger();
		byte[] data = null;
		try {
			data = SJcFileUty.loadBinary(directory, file, 0, SJcFileUty.BYTESIZEALL);
		} catch (SJcException ex) {
			STD_LOGGER.error(LOG_FUNCTION, LOG_TITLE, "loadFile", directory + file, ex);
			throw new SJkmsKeystoreUtyException(ex, msgID);
		}
		if (data == null || data.length == 0) {
			throw new SJkmsKeystoreUtyException(msgID);
		}
		return data;
	}

	private static KeyStore loadStore(String directory, String file, char[] password, String msgID)
			throws SJkmsKeystoreUtyException {
		byte[] data = loadFile(directory, file, msgID);
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			ks.load(new ByteArrayInputStream(data), password);
			return ks;
		} catch (Exception ex) {
			throw new SJkmsKeystoreUtyException(ex, msgID);
		}
	}

	private static void saveStore(KeyStore ks, String file, String msgID) throws SJkmsKeystoreUtyException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ks.store(out, STORE_PASSWORD);
			if (!SJcFileUty.exists(SJkmsConfigUtyCom.KMS_DIRECTORY)) {
				SJcFileUty.makeDirectory(SJkmsConfigUtyCom.KMS_DIRECTORY);
			}
			SJcFileUty.saveNewBinary(SJkmsConfigUtyCom.KMS_DIRECTORY, file, out.toByteArray());
		} catch (Exception ex) {
			throw new SJkmsKeystoreUtyException(ex, msgID);
		}
	}
}
