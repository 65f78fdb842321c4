package lanvivan.session.common.remote.inf;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;

import lanvivan.session.common.exception.SJsessionException;
import lanvivan.session.common.receive.inf.SJsessionReceiveInterface;

/**
 * Session server: hands each application that connects a receiver of its logins.
 */
public interface SJsessionRemoteInterface extends Remote {

	/**
	 * Returns when the server can be reached.
	 */
	public void checkConnect() throws RemoteException;

	/**
	 * @param con connection information, "APPLICATIONID" at least
	 * @return a new receiver, whose connection ID names it again later
	 */
	public SJsessionReceiveInterface getSessionReceiver(HashMap con) throws RemoteException, SJsessionException;

	/**
	 * @param con connection information holding the "CONNECTIONID" of a receiver
	 * @return that receiver
	 */
	public SJsessionReceiveInterface getSessionReceiverByConID(HashMap con) throws RemoteException, SJsessionException;
}
