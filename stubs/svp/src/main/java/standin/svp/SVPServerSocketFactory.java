/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;

/**
 * Plain server sockets on the stand-in's host address only (the loopback address by default), as
 * the client's SanSSLClientSocketFactory makes plain sockets. Equal factories share a port.
 */
public class SVPServerSocketFactory implements RMIServerSocketFactory {

	private final InetAddress m_Address;

	public SVPServerSocketFactory(InetAddress address) {
		m_Address = address;
	}

	public ServerSocket createServerSocket(int iPort) throws IOException {
		return new ServerSocket(iPort, 0, m_Address);
	}

	public boolean equals(Object obj) {
		return obj instanceof SVPServerSocketFactory && m_Address.equals(((SVPServerSocketFactory) obj).m_Address);
	}

	public int hashCode() {
		return m_Address.hashCode();
	}
}
