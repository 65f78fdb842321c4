package lanvivan.sn2.com.utility;

import java.net.InetAddress;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;

/**
 * Values taken from a user session.
 */
public class SJcSessionUty {

	private SJcSessionUty() {
	}

	/**
	 * @return the address the session's user logged in from, as text; null when it is unknown
	 */
	public static String getIPAddress(SJbaseUserSessionInterface session) {
		if (session == null) {
			return null;
		}
		InetAddress address = session.getAddress();
		if (address == null) {
			return null;
		}
		return address.getHostAddress();
	}
}
