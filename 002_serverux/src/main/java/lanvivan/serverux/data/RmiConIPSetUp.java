package lanvivan.serverux.data;

import java.net.URL;

import lanvivan.serverux.ssl.RMISSLClientSocketFactory_2010Security;

/** Sets up the address that the client's RMI connections go to. */
public class RmiConIPSetUp {

	/** The SSL connections go to the host of the code base url. */
	public static void setClientHostPath(String strHostPath, URL url) {
		RMISSLClientSocketFactory_2010Security.ip = url.getHost();
	}
}
