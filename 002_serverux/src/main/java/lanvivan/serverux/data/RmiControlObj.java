package lanvivan.serverux.data;

import java.rmi.Remote;
import java.rmi.RemoteException;

import lanvivan.common.RCobj_interface_CheckRet;

/**
 * The control object of the service processor, bound in its registry: it logs a user in and
 * makes the session object (lanvivan.serverux.sn.RmiObj_Webcon) of that login. The same object
 * is an RmiControlObj_Webcon.
 */
public interface RmiControlObj extends Remote {

	/**
	 * Checks the user and password and answers a CheckRetEx whose getStrLocalRegBindName() is the
	 * registry name of the session object.
	 */
	RCobj_interface_CheckRet checkLicenseSx(String strUserName, String strPassword, int iVenderFlag,
			String strIpAdr, String strOption) throws RemoteException, GetRmiException, SANRmiException;

	String getServerVersion() throws RemoteException, SANRmiException;

	String getTime() throws RemoteException, SANRmiException;
}
