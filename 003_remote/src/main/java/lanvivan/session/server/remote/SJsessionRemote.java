package lanvivan.session.server.remote;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.UUID;

import lanvivan.session.common.exception.SJsessionException;
import lanvivan.session.common.receive.inf.SJsessionReceiveInterface;
import lanvivan.session.common.remote.inf.SJsessionRemoteInterface;

/**
 * Session server. Each application that connects gets a receiver (SJsessionReceiver) of its
 * logins; the global sessions of all the receivers are kept here. Clients reach it through
 * SJsessionRemote_Stub from an RMI registry, under BIND_NAME.
 */
public class SJsessionRemote extends UnicastRemoteObject implements SJsessionRemoteInterface {

	private static final long serialVersionUID = 1L;

	public static final String BIND_NAME = "SJsessionRemote";

	private static Registry registry = null;
	private static SJsessionRemote server = null;

	/** Receivers by connection ID */
	private final HashMap<String, SJsessionReceiver> receivers = new HashMap<String, SJsessionReceiver>();

	/** Global sessions by global session ID */
	final HashMap<String, HashMap> sessions = new HashMap<String, HashMap>();

	public SJsessionRemote() throws RemoteException {
		super();
	}

	/**
	 * Starts the server in this program: a registry on the port and the server bound in it.
	 */
	public static synchronized void start(int port) throws RemoteException {
		if (server != null) {
			return;
		}
		registry = LocateRegistry.createRegistry(port);
		server = new SJsessionRemote();
		registry.rebind(BIND_NAME, server);
	}

	/**
	 * Stops the server that start started, with its receivers and its registry.
	 */
	public static synchronized void stop() {
		if (server == null) {
			return;
		}
		try {
			registry.unbind(BIND_NAME);
		} catch (Exception e) {
		}
		synchronized (server.receivers) {
			for (SJsessionReceiver receiver : server.receivers.values()) {
				unexport(receiver);
			}
			server.receivers.clear();
		}
		unexport(server);
		unexport(registry);
		server = null;
		registry = null;
	}

	private static void unexport(java.rmi.Remote obj) {
		try {
			UnicastRemoteObject.unexportObject(obj, true);
		} catch (NoSuchObjectException e) {
		}
	}

	@Override
	public void checkConnect() throws RemoteException {
	}

	@Override
	public SJsessionReceiveInterface getSessionReceiver(HashMap con) throws RemoteException, SJsessionException {
		if (con == null || con.get("APPLICATIONID") == null) {
			throw new SJsessionException("No APPLICATIONID.");
		}
		String conID = UUID.randomUUID().toString().replace("-", "");
		SJsessionReceiver receiver = new SJsessionReceiver(this, conID, (String) con.get("APPLICATIONID"));
		synchronized (receivers) {
			receivers.put(conID, receiver);
		}
		return receiver;
	}

	@Override
	public SJsessionReceiveInterface getSessionReceiverByConID(HashMap con) throws RemoteException, SJsessionException {
		SJsessionReceiver receiver = null;
		if (con != null) {
			synchronized (receivers) {
				receiver = receivers.get(con.get("CONNECTIONID"));
			}
		}
		if (receiver == null) {
			throw new SJsessionException("Unknown connection.");
		}
		return receiver;
	}
}
