/*
 * Receives login and logout calls for one connection on the session server, and records sessions
 * in the server's shared sessions map. Every receiver shares that map and locks on it, so a global
 * session ID can only be held once across all receivers.
 */
package lanvivan.session.server.remote;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;

import lanvivan.session.common.exception.SJsessionException;
import lanvivan.session.common.receive.inf.SJsessionReceiveInterface;

/**
 * Receiver of one application's logins on the session server.
 */
public class SJsessionReceiver extends UnicastRemoteObject implements SJsessionReceiveInterface {

	private static final long serialVersionUID = 1L;

	private final SJsessionRemote server;
	private final String connectionID;
	private final String applicationID;

	/**
	 * Package-private, so only server-side code of this package builds receivers.
	 */
	SJsessionReceiver(SJsessionRemote server, String connectionID, String applicationID) throws RemoteException {
		super();
		this.server = server;
		this.connectionID = connectionID;
		this.applicationID = applicationID;
	}

	@Override
	public String getConnectionID() throws RemoteException {
		return connectionID;
	}

	@Override
	public void login(HashMap info) throws RemoteException, SJsessionException {
		Object globalID = (info == null) ? null : info.get("GLOBALSESSIONID");
		if (globalID == null || info.get("AUTHENTICATION_USERID") == null) {
			throw new SJsessionException("No GLOBALSESSIONID or AUTHENTICATION_USERID.");
		}
		// The stored entry is a copy of info. APPLICATIONID and CONNECTIONID are then overwritten
		// with this receiver's values.
		HashMap<Object, Object> entry = new HashMap<Object, Object>(info);
		entry.put("APPLICATIONID", applicationID);
		entry.put("CONNECTIONID", connectionID);
		// Checking and inserting under one lock keeps two concurrent logins from both taking the
		// same ID.
		synchronized (server.sessions) {
			if (server.sessions.containsKey(globalID)) {
				throw new SJsessionException("Global session already exists.");
			}
			server.sessions.put((String) globalID, entry);
		}
	}

	@Override
	public void logout(HashMap info) throws RemoteException, SJsessionException {
		// Removal is by ID alone, across the sessions of all receivers. login never stores a null
		// key, so null info or a null ID always ends in the exception.
		Object globalID = (info == null) ? null : info.get("GLOBALSESSIONID");
		HashMap removed;
		synchronized (server.sessions) {
			removed = server.sessions.remove(globalID);
		}
		if (removed == null) {
			throw new SJsessionException("Unknown global session.");
		}
	}
}
