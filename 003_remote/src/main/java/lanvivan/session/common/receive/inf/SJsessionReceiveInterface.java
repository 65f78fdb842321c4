package lanvivan.session.common.receive.inf;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

import lanvivan.session.common.exception.SJsessionException;

/**
 * Receiver of one application's logins: it keeps the global sessions of the users that the
 * application has authenticated.
 */
public interface SJsessionReceiveInterface extends Remote {

	/**
	 * @return the ID of the connection this receiver belongs to
	 */
	public String getConnectionID() throws RemoteException;

	/**
	 * Opens a global session.
	 *
	 * @param info "GLOBALSESSIONID" and "AUTHENTICATION_USERID" at least, "LOGINTYPE" and "ADDRESS"
	 */
	public void login(HashMap info) throws RemoteException, SJsessionException;

	/**
	 * Closes a global session.
	 *
	 * @param info "GLOBALSESSIONID"
	 */
	public void logout(HashMap info) throws RemoteException, SJsessionException;
}
