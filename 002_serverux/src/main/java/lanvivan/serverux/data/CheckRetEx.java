package lanvivan.serverux.data;

import java.io.Serializable;

import lanvivan.common.RCobj_interface_CheckRet;

/**
 * The answer of checkLicenseSx: the registry name of the session object (RmiObj_Webcon) made for
 * this login, and what the client needs to know of the user and the storage system.
 */
public class CheckRetEx implements RCobj_interface_CheckRet, Serializable {

	public String strLocalRegBindName;

	public int nSLPR;

	/** 1: the user is an administrator. */
	public int nManager;

	public int nOEMTYPE;

	public boolean bHPVender;

	public boolean bFCModel;

	public Object objLogonParamObject;

	public Object objSessionObject;

	public String getStrLocalRegBindName() {
		return strLocalRegBindName;
	}

	public int getNSLPR() {
		return nSLPR;
	}

	public int getNManager() {
		return nManager;
	}

	public int getNOEMTYPE() {
		return nOEMTYPE;
	}

	public boolean isHPVender() {
		return bHPVender;
	}

	public boolean isFCModel() {
		return bFCModel;
	}

	public Object getObjLogonParamObject() {
		return objLogonParamObject;
	}

	public Object getObjSessionObject() {
		return objSessionObject;
	}
}
