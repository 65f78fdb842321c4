/*
 * Opens the SVP connection and keeps what it yields for the supplier. loginRmi clears the last
 * error, then logs in, looks up both remote objects and builds the general parameter, each step
 * needing the one before. The four fields are assigned together only after every step succeeded,
 * so a failed login leaves the previous values in place and returns false with one message ID in
 * m_RmiErrInf. The stop flag is volatile so that a stopLoginRmi from another thread is seen by the
 * next lookup.
 */
package lanvivan.sn2.datasupplier;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRmiException;

import java.net.InetAddress;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.serverux.data.CheckRetEx;
import lanvivan.serverux.data.RmiControlObj;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.sn.RmiObj_Webcon;
import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.sn2com.utility.SJsncProductModelUty;
import lanvivan.sn2.sn2com.utility.SJsncVersionCheckUty;

/**
 * Logs into the SVP: looks up the control object (RMIControl), checks the user with checkLicenseSx, then
 * looks up the session object (RmiObj_Webcon) under the name that the login returns and the key/value
 * object (SanRemote) in the same registry, and makes the general parameter of key/value requests.
 */
public class SJdsRmiConnector implements SJdsSupplierConst {

	private RmiObj_Webcon m_RmiObj = null;

	private SanRemote m_RmiObjKV = null;

	private SanData m_SanData = null;

	private RCobj_interface_CheckRet m_CheckRet = null;

	private SJdsRmiErrorInf m_RmiErrInf = new SJdsRmiErrorInf();

	private volatile boolean m_bStop = false;

	public boolean loginRmi(String strRmiUrl, String strUser, String strPass, int iVender, String strOwnUrl, URL urlHostPath) {
		boolean bRet = false;
		m_RmiErrInf.delInformation();
		SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "Start url=" + strRmiUrl + " codebase=" + urlHostPath);
		try {
			RmiControlObj rmiControl = (RmiControlObj) lookup(strRmiUrl);
			// Only the CheckRetEx form of the result carries the bind name of the session object.
			RCobj_interface_CheckRet checkRet = rmiControl.checkLicenseSx(strUser, strPass, iVender, strOwnUrl, "");
			String strBindName = null;
			if (checkRet instanceof CheckRetEx) {
				strBindName = ((CheckRetEx) checkRet).getStrLocalRegBindName();
			}
			// A plain check result or a null name is reported as a communication error (107003),
			// and no further lookup is done.
			if (null == strBindName) {
				SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "No session object in the login result");
				m_RmiErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_COMMU);
				return false;
			}
			// the session object and the key/value object are in the registry of the control object
			String strRegistry = strRmiUrl.substring(0, strRmiUrl.lastIndexOf('/') + 1);
			RmiObj_Webcon rmiObj = (RmiObj_Webcon) lookup(strRegistry + strBindName);
			SanRemote rmiObjKV = (SanRemote) lookup(strRegistry + KV_BIND_NAME);
			SanData generalParam = rmiObjKV.newData(KV_GENERAL_PARAMETER);
			generalParam.newObj("ClientInfo").putString("HostName", InetAddress.getLocalHost().getHostName());
			// The model is the version string followed by the product model string, parsed as one
			// int; e.g. "7" and "00" give 700. A non-numeric result throws NumberFormatException,
			// caught below as 107003.
			int iModel = Integer.parseInt(SJsncVersionCheckUty.getVersion() + SJsncProductModelUty.getProductModel());
			generalParam.newObj("StorageInfo").putInt("Model", iModel);
			generalParam.getObj("StorageInfo").putInt("SerialNumber", Integer.parseInt(SJcProductUty.getSerialNumber()));

			m_RmiObj = rmiObj;
			m_RmiObjKV = rmiObjKV;
			m_SanData = generalParam;
			m_CheckRet = checkRet;
			bRet = true;
			SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "Login Success session=" + strBindName);
		} catch (RmiException rmiExp) {
			SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "RmiException code=" + rmiExp.nErrCode + " data=" + rmiExp.nErrData, rmiExp);
			m_RmiErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_SVP);
		} catch (SanRmiException sanExp) {
			SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "SanRmiException", sanExp);
			m_RmiErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_SVP);
		} catch (SanDataException sdExp) {
			SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "SanDataException", sdExp);
			m_RmiErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_SVP);
		} catch (NotBoundException nbExp) {
			SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "NotBoundException", nbExp);
			m_RmiErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_REMOTE);
		} catch (RemoteException remExp) {
			SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "RemoteException", remExp);
			m_RmiErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_REMOTE);
		} catch (Exception jvExp) {
			SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsRmiConnector", "loginRmi", "Exception", jvExp);
			m_RmiErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_COMMU);
		}
		return bRet;
	}

	/**
	 * The flag is checked only before each lookup, so a stop does not cut a blocking call short;
	 * nothing in this class clears it, so after a stop every later login fails at its first
	 * lookup.
	 */
	private Object lookup(String strUrl) throws Exception {
		if (m_bStop) {
			throw new InterruptedException("RMI login stopped");
		}
		return Naming.lookup(strUrl);
	}

	/**
	 * A login in progress fails at its next lookup.
	 */
	public void stopLoginRmi() {
		m_bStop = true;
	}

	public RmiObj_Webcon getRmiObject() {
		return m_RmiObj;
	}

	public SanRemote getRmiObjectKV() {
		return m_RmiObjKV;
	}

	public SanData getSanData() {
		return m_SanData;
	}

	public RCobj_interface_CheckRet getCheckRet() {
		return m_CheckRet;
	}

	public SJdsRmiErrorInf getRmiErrInf() {
		return m_RmiErrInf;
	}
}
