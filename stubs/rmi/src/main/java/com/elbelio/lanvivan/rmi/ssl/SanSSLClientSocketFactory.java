/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 * This stand-in makes plain TCP sockets, not TLS ones: the service processor stand-in listens
 * with plain server sockets, and no key material is shipped.
 */
package com.elbelio.lanvivan.rmi.ssl;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;

/**
 * The client socket factory of the registry connections. Instances are equal, so RMI reuses its
 * connections although a new factory is made for each lookup.
 */
public class SanSSLClientSocketFactory implements RMIClientSocketFactory, Serializable {

	public SanSSLClientSocketFactory() {
	}

	public Socket createSocket(String strHost, int iPort) throws IOException {
		return new Socket(strHost, iPort);
	}

	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass();
	}

	public int hashCode() {
		return getClass().getName().hashCode();
	}
}
