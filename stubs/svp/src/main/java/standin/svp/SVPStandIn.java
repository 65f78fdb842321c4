/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.rmi.NoSuchObjectException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.elbelio.lanvivan.rmi.ssl.SanSSLClientSocketFactory;

import lanvivan.serverux.sn.RmiObj_Webcon;

/**
 * The SVP stand-in program. It reads its settings and data files, serves the code base over HTTP,
 * and binds in an RMI registry on its host: the control object under the client's bind name and
 * under "RMIControl" for the web side, and the key/value server, which is also bound in the
 * registry on the GUM port that the web side's login uses.
 */
public class SVPStandIn {

	public static final String WEB_BIND_NAME = "RMIControl";

	private final SVPSettings m_Settings;

	private final SVPConfig m_Config;

	private final SVPUsers m_Users;

	private final SVPChangeTables m_ChangeTables;

	private final SVPFunctions m_Functions;

	private final SVPCodeBase m_CodeBase;

	private final SVPKeyValue m_KeyValue;

	private final SVPControl m_Control;

	private RMIClientSocketFactory m_Csf;

	private RMIServerSocketFactory m_Ssf;

	private Registry m_Registry;

	private Registry m_PrivateRegistry;

	private final Map<SVPSession, Remote> m_Sessions = new HashMap<SVPSession, Remote>();

	private final SVPAreas m_Areas;

	public SVPStandIn(SVPSettings settings) throws IOException {
		m_Settings = settings;
		InputStream in = settings.openData(SVPSettings.CONFIG, null);
		m_Config = new SVPConfig(in);
		SVPAreas.loadData(m_Config);
		in = settings.openData(SVPSettings.USERS, null);
		m_Users = new SVPUsers(in);
		m_ChangeTables = new SVPChangeTables(settings);
		m_Functions = new SVPFunctions(m_Config);
		m_CodeBase = new SVPCodeBase(settings);
		m_KeyValue = new SVPKeyValue(m_Users);
		m_Control = new SVPControl(this);
		m_Areas = new SVPAreas(this);
		m_Functions.setAreas(m_Areas);
		m_CodeBase.setAreas(m_Areas);
		m_KeyValue.setAreas(m_Areas);
	}

	public synchronized void start() throws IOException {
		String strHost = m_Settings.get(SVPSettings.HOST);
		if (System.getProperty("java.rmi.server.hostname") == null) {
			System.setProperty("java.rmi.server.hostname", strHost);
		}
		m_Csf = new SanSSLClientSocketFactory();
		m_Ssf = new SVPServerSocketFactory(InetAddress.getByName(strHost));
		m_CodeBase.start(strHost, m_Settings.getInt(SVPSettings.HTTP_PORT));

		int iPort = m_Settings.getInt(SVPSettings.REGISTRY_PORT);
		int iPrivatePort = m_Settings.getInt(SVPSettings.PRIVATE_PORT);
		m_Registry = LocateRegistry.createRegistry(iPort, m_Csf, m_Ssf);
		m_PrivateRegistry = iPrivatePort == iPort ? m_Registry : LocateRegistry.createRegistry(iPrivatePort, null, m_Ssf);

		// the calls to an exported object read their arguments with the class loader of its export
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		File clientClasses = new File(m_Settings.get(SVPSettings.CLIENT_CLASSES));
		if (clientClasses.isFile()) {
			Thread.currentThread().setContextClassLoader(
					new URLClassLoader(new URL[] { clientClasses.toURI().toURL() }, SVPStandIn.class.getClassLoader()));
		}
		Remote control;
		try {
			control = UnicastRemoteObject.exportObject(m_Control, 0, m_Csf, m_Ssf);
		} finally {
			Thread.currentThread().setContextClassLoader(loader);
		}
		m_Registry.rebind(m_Settings.get(SVPSettings.BIND_NAME), control);
		m_Registry.rebind(WEB_BIND_NAME, control);
		Remote keyValue = UnicastRemoteObject.exportObject(m_KeyValue, 0, m_Csf, m_Ssf);
		m_Registry.rebind(SVPKeyValue.BIND_NAME, keyValue);
		m_PrivateRegistry.rebind(SVPKeyValue.BIND_NAME, keyValue);
	}

	public synchronized void stop() {
		m_CodeBase.stop();
		for (SVPSession session : new ArrayList<SVPSession>(m_Sessions.keySet())) {
			unbindSession(session);
		}
		for (Remote obj : new Remote[] { m_Control, m_KeyValue, m_Registry, m_PrivateRegistry }) {
			try {
				if (obj != null) {
					UnicastRemoteObject.unexportObject(obj, true);
				}
			} catch (NoSuchObjectException e) {
				// not exported, or unexported already
			}
		}
	}

	/** Exports a session as an RmiObj_Webcon whose calls an area answers where it has the method. */
	synchronized void bindSession(SVPSession session) throws RemoteException {
		Remote obj = (Remote) Proxy.newProxyInstance(RmiObj_Webcon.class.getClassLoader(),
				new Class<?>[] { RmiObj_Webcon.class }, session.new Calls(m_Areas));
		m_Registry.rebind(session.getBindName(), UnicastRemoteObject.exportObject(obj, 0, m_Csf, m_Ssf));
		m_Sessions.put(session, obj);
	}

	synchronized void unbindSession(SVPSession session) {
		Remote obj = m_Sessions.remove(session);
		if (obj == null) {
			return;
		}
		try {
			m_Registry.unbind(session.getBindName());
			UnicastRemoteObject.unexportObject(obj, true);
		} catch (NotBoundException e) {
			System.out.println("[SVP stand-in] " + session.getBindName() + " was not bound");
		} catch (RemoteException e) {
			System.out.println("[SVP stand-in] cannot unbind " + session.getBindName() + ": " + e);
		}
	}

	public SVPSettings getSettings() {
		return m_Settings;
	}

	public SVPConfig getConfig() {
		return m_Config;
	}

	public SVPUsers getUsers() {
		return m_Users;
	}

	public SVPChangeTables getChangeTables() {
		return m_ChangeTables;
	}

	public SVPFunctions getFunctions() {
		return m_Functions;
	}

	public SVPCodeBase getCodeBase() {
		return m_CodeBase;
	}

	public SVPKeyValue getKeyValue() {
		return m_KeyValue;
	}

	public SVPAreas getAreas() {
		return m_Areas;
	}

	public SVPControl getControl() {
		return m_Control;
	}

	/** The running stand-in of main: held, so that its exported objects stay. */
	private static SVPStandIn s_Running;

	public static void main(String[] args) throws Exception {
		SVPSettings settings = new SVPSettings();
		s_Running = new SVPStandIn(settings);
		s_Running.start();
		String strHost = settings.get(SVPSettings.HOST);
		System.out.println("[SVP stand-in] registry " + strHost + ":" + settings.get(SVPSettings.REGISTRY_PORT)
				+ " (" + settings.get(SVPSettings.BIND_NAME) + ", " + WEB_BIND_NAME + ", " + SVPKeyValue.BIND_NAME
				+ "), GUM registry port " + settings.get(SVPSettings.PRIVATE_PORT) + ", code base http://" + strHost
				+ ":" + settings.get(SVPSettings.HTTP_PORT) + settings.get(SVPSettings.HTTP_PATH));
	}
}
