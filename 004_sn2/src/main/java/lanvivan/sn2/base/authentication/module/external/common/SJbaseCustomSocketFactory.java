/*
 * Builds a TLS socket factory that trusts the JKS store named by the javax.net.ssl.trustStore
 * system property, and wraps it so that each createSocket override shown here hands its socket to
 * SSLUty to set protocols and cipher suites. JNDI's LDAP provider reaches it through the static
 * getDefault when this class is named as the LDAPS socket factory. StartTLS code calls
 * createSocketFactory directly. The wrapped factory lives in the static field src, which every
 * constructor call overwrites, so all instances forward to the factory built most recently. The
 * trust store property must be set before createSocketFactory runs.
 */
package lanvivan.sn2.base.authentication.module.external.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import lanvivan.serverux.ssl.uty.SSLUty;
import lanvivan.sn2.base.authentication.module.external.exception.SJbaseExCommunicationException;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;

public class SJbaseCustomSocketFactory extends SSLSocketFactory {

	private static SJcLoggerInterface logger = SJcLogUty.getLogger();
	private static final String module = "CustomSocketFactory";

	/**
	 * Shared by all instances and replaced on each construction; it stays null until the first
	 * factory is built.
	 */
	public static SSLSocketFactory src = null;

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {

		// Layers TLS over the given connected socket through the wrapped factory.
		return configure(src.createSocket(socket, host, port, autoClose));
	}

	/**
	 * The cast requires the wrapped factory to return SSL sockets. SSLUty then restricts the
	 * protocols and cipher suites before the socket is returned to the caller.
	 */
	private static Socket configure(Socket socket) throws IOException {
		final SSLSocket sock = (SSLSocket) socket;
		SSLUty.setEnabledProtocols(sock);
		SSLUty.setEnabledCipherSuites(sock);
		return sock;
	}

	@Override
	public Socket createSocket() throws IOException {
		// JNDI asks for an unconnected socket when a connect timeout is set.
		return configure(src.createSocket());
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return configure(src.createSocket(host, port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress clientHost, int clientPort) throws IOException {
		return configure(src.createSocket(host, port));
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return configure(src.createSocket(host.getHostName(), port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress clientAddress, int clientPort) throws IOException {
		return configure(src.createSocket(address.getHostName(), port));
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return src.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return src.getSupportedCipherSuites();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param ssf ラップするソケットファクトリ
	 */
	public SJbaseCustomSocketFactory(SSLSocketFactory ssf) {
		SJbaseCustomSocketFactory.src = ssf;
	}

	/**
	 * JNDI takes the factory of the class named for LDAPS from this static method.
	 * 
	 * @return ソケットファクトリ
	 */
	public static SSLSocketFactory getDefault() {
		// Each call builds a new factory, rereads the trust store file and replaces src; nothing
		// is cached between calls.
		return createSocketFactory();
	}

	/**
	 * ソケットファクトリの作成
	 * 
	 * @return ソケットファクトリ
	 */
	public static synchronized SSLSocketFactory createSocketFactory() {
		// Synchronized on the class, so only one caller at a time loads the store and assigns src.
		final String method = "createSocketFactory";
		logger.info(module, method, "", "start");

		SSLSocketFactory csf;

		try {
			final KeyStore trustStore = KeyStore.getInstance("JKS");
			// The trust store path is read from the system property, which SJbaseLdapBind sets
			// just before connecting; if it is unset the stream cannot be opened. A null password
			// loads the store without an integrity check. The stream is closed after loading.
			try (FileInputStream trustStoreStream = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
				trustStore.load(trustStoreStream, null);
			}

			logger.info(module, method, "keystoreFileName=", System.getProperty("javax.net.ssl.trustStore"));

			// The SunX509 trust manager checks the server's certificate chain against the
			// certificates in the loaded store.
			final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("SunX509");
			trustManagerFactory.init(trustStore);

			final SSLContext context = SSLContext.getInstance("TLS");
			// No key managers are passed, so no client certificate is offered. A null SecureRandom
			// leaves the choice of random source to the platform.
			context.init(null, trustManagerFactory.getTrustManagers(), null);

			// Constructing the wrapper also stores the new context factory in the shared src
			// field.
			csf = new SJbaseCustomSocketFactory(context.getSocketFactory());
		} catch (KeyStoreException kse) {
			// Every setup failure is logged with its kind and rethrown as
			// SJbaseExCommunicationException without the original exception. Because the method
			// declares no throws, that exception type must be unchecked.
			logger.info(module, method, "try to create SocketFactory for TLS", "failed by KeyStoreException");
			throw new SJbaseExCommunicationException();
		} catch (NoSuchAlgorithmException nse) {
			logger.info(module, method, "try to create SocketFactory for TLS", "failed by NoSuchAlgorithmException");
			throw new SJbaseExCommunicationException();
		} catch (CertificateException ce) {
			logger.info(module, method, "try to create SocketFactory for TLS", "failed by CertificateException");
			throw new SJbaseExCommunicationException();
		} catch (KeyManagementException kme) {
			logger.info(module, method, "try to create SocketFactory for TLS", "failed by KeyManagementException");
			throw new SJbaseExCommunicationException();
		} catch (IOException ioe) {
			logger.info(module, method, "try to create SocketFactory for TLS", "failed by IOException");
			throw new SJbaseExCommunicationException();
		}

		logger.info(module, method, "", "end");
		return csf;
	}



}
