package lanvivan.serverux.data;

import java.rmi.Remote;
import java.rmi.RemoteException;

/** The part of the control object that the web-started client checks its jars with. */
public interface RmiControlObj_Webcon extends Remote {

	/**
	 * The manifests of the server and client jars that the code base serves, as the client
	 * computes them (RJDataRMI.getCltJarFileManifest).
	 */
	String getJarFileManifest() throws RemoteException;
}
