/*
 * Creates client SSL sockets to a given host and port. With no proxy host, the SSL factory
 * connects directly. Otherwise a plain socket to the proxy asks it to CONNECT to the target, the
 * status line is checked, and the SSL socket is laid over that tunnel. The proxy settings are
 * fixed at construction, and a socket passed in skips both paths.
 */
package lanvivan.serverux.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocketFactory;

/**
 * Makes SSL sockets, through an HTTP proxy (CONNECT tunnel) when a proxy host is set, directly
 * otherwise.
 */
public class RMISSLTunnelSocketFactory implements Serializable {

	private static final int DEFAULT_PROXY_PORT = 80;

	private String m_strProxyHost;

	private int m_iProxyPort;

	public RMISSLTunnelSocketFactory(String strProxyHost, String strProxyPort) {
		m_strProxyHost = strProxyHost;
		// A null port string falls back to 80. A non-numeric one throws NumberFormatException
		// here, at construction.
		m_iProxyPort = strProxyPort == null ? DEFAULT_PROXY_PORT : Integer.parseInt(strProxyPort);
	}

	/** An SSL socket to host:port, laid over socket when one is given. */
	public Socket createSocket(Socket socket, String strHost, int iPort, boolean bAutoClose,
			SSLSocketFactory sslFactory) throws IOException {
		if (socket == null) {
			// An empty host string counts as no proxy, the same as null.
			if (m_strProxyHost == null || m_strProxyHost.length() == 0) {
				return sslFactory.createSocket(strHost, iPort);
			}
			socket = openTunnel(strHost, iPort);
		}
		return sslFactory.createSocket(socket, strHost, iPort, bAutoClose);
	}

	private Socket openTunnel(String strHost, int iPort) throws IOException {
		Socket tunnel = new Socket(m_strProxyHost, m_iProxyPort);
		try {
			OutputStream out = tunnel.getOutputStream();
			out.write(("CONNECT " + strHost + ":" + iPort + " HTTP/1.0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			out.flush();

			// the proxy's answer ends with an empty line
			InputStream in = tunnel.getInputStream();
			StringBuilder sb = new StringBuilder();
			// Reads one byte at a time so nothing past the blank line is consumed. The bytes after
			// it belong to the SSL handshake on this same socket.
			while (!sb.toString().endsWith("\r\n\r\n")) {
				int iByte = in.read();
				if (iByte < 0) {
					// End of stream before the blank line stops the loop, and the partial text
					// then goes through the status check.
					break;
				}
				sb.append((char) iByte);
			}
			String strStatus = sb.toString();
			int iEnd = strStatus.indexOf("\r\n");
			strStatus = iEnd < 0 ? strStatus : strStatus.substring(0, iEnd);
			String[] strParts = strStatus.split(" ");
			// Only the second word of the first line counts. For example, "HTTP/1.0 200 Connection
			// established" passes, while "HTTP/1.1 407 Proxy Authentication Required" throws.
			if (strParts.length < 2 || !strParts[1].equals("200")) {
				throw new IOException("proxy " + m_strProxyHost + ":" + m_iProxyPort + " refused the tunnel: " + strStatus);
			}
		} catch (IOException e) {
			// Closes the proxy socket on any failure before rethrowing, so a refused tunnel leaves
			// no open connection.
			tunnel.close();
			throw e;
		}
		return tunnel;
	}
}
