/*
 * Connects the model to the data supplier through the supplier agent of the shared
 * SJmoModelDataMgr. getDataInf hands each SJmoGetDirect to its own kind and returns the results in
 * request order. The lock methods build a SANlockSystem or SANunlockSystem request, send it, and
 * check the response's ErrorInfo. A response error becomes an exception built from the response's
 * message ID. Any other failure is logged and reported as the generic resource error.
 */
package lanvivan.sn2.model;

import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Data agent of the model: answers each SJmoGetDirect by its kind, makes key/value requests and takes
 * and releases the DKC lock. Errors of the data supplier come back as SJmoException with the same code.
 */
public class SJmoGetAgent {

	/**
	 * ErrorCode of an unlock response for a lock that is already gone; releaseDkcLock treats it as
	 * success.
	 */
	private static final int LOCK_ERR_UNLOCKED = 3000;

	private SJmoModelDataMgr m_DataMgr;

	public SJmoGetAgent(SJmoModelDataMgr dataMgr) {
		m_DataMgr = dataMgr;
	}

	/**
	 * The unchecked cast relies on the caller naming the type every kind returns; a wrong T fails
	 * only when an element is read. The first supplier error ends the loop, and results gathered
	 * before it are dropped.
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getDataInf(List<SJmoGetDirect> directList) throws SJmoException {
		ArrayList<Object> retList = new ArrayList<Object>();
		for (SJmoGetDirect direct : directList) {
			try {
				retList.add(direct.getGetKind().getDataInf(direct, m_DataMgr));
			} catch (SJdsSupplierException supExp) {
				throw toModelException(supExp, "getDataInf");
			}
		}
		return (List<T>) retList;
	}

	/**
	 * newRequest declares no checked exception, so the wrapped supplier error reaches the caller
	 * unchecked.
	 */
	public SanRequest newRequest(String strFuncID) {
		try {
			return m_DataMgr.getSupAgent().newRequest(strFuncID);
		} catch (SJdsSupplierException supExp) {
			throw toModelException(supExp, "newRequest");
		}
	}

	/**
	 * Takes a new lock with a user name and password and returns the ResourcelockId the response
	 * carries. The other setDkcLock and releaseDkcLock need that ID.
	 */
	public long setDkcLock(String strUser, String strPass, BitSet rsgBit, int iLockType, String strIPAddress, int iSsoOpt) throws SJcException {
		try {
			SJdsSupplierAgent supAgnt = m_DataMgr.getSupAgent();
			SanRequest request = supAgnt.newRequest("SANlockSystem");
			request.putString("UserName", strUser);
			request.putString("Password", strPass);
			request.putInt("SsoOption", iSsoOpt);
			request.putString("IpAddress", strIPAddress);
			putLockTarget(request, rsgBit, iLockType);
			SanResponse response = supAgnt.getDataInf(request, false);
			// The response is checked before ResourcelockId is read, so a refused lock never
			// returns an ID.
			checkLockResponse(response, "setDkcLock");
			return response.getLong("ResourcelockId");
		} catch (SJmoException moExp) {
			throw moExp;
		} catch (SJdsSupplierException supExp) {
			throw toModelException(supExp, "setDkcLock");
		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoGetAgent", "setDkcLock", "Exception", e);
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, "SJmoGetAgent", "setDkcLock");
		}
	}

	/**
	 * Sends an existing lock ID again with another lock type or resource group set, without user
	 * or password. On success it returns the same ID it was given.
	 */
	public long setDkcLock(long lLockId, BitSet rsgBit, int iLockType, int iSsoOpt) throws SJcException {
		try {
			SJdsSupplierAgent supAgnt = m_DataMgr.getSupAgent();
			SanRequest request = supAgnt.newRequest("SANlockSystem");
			request.putLong("ResourcelockId", lLockId);
			request.putInt("SsoOption", iSsoOpt);
			putLockTarget(request, rsgBit, iLockType);
			checkLockResponse(supAgnt.getDataInf(request, false), "setDkcLock");
			return lLockId;
		} catch (SJmoException moExp) {
			throw moExp;
		} catch (SJdsSupplierException supExp) {
			throw toModelException(supExp, "setDkcLock");
		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoGetAgent", "setDkcLock", "Exception", e);
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, "SJmoGetAgent", "setDkcLock");
		}
	}

	/**
	 * A lock already released (error 3000) counts as released.
	 */
	public void releaseDkcLock(long lLockId, BitSet rsgBit, int iLockType) throws SJmoException {
		try {
			SJdsSupplierAgent supAgnt = m_DataMgr.getSupAgent();
			SanRequest request = supAgnt.newRequest("SANunlockSystem");
			request.putLong("ResourcelockId", lLockId);
			putLockTarget(request, rsgBit, iLockType);
			SanResponse response = supAgnt.getDataInf(request, false);
			// Any error code other than 3000, including 0, goes through the normal check.
			if (LOCK_ERR_UNLOCKED != response.getObj("ErrorInfo").getInt("ErrorCode")) {
				checkLockResponse(response, "releaseDkcLock");
			}
		} catch (SJmoException moExp) {
			throw moExp;
		} catch (SJdsSupplierException supExp) {
			throw toModelException(supExp, "releaseDkcLock");
		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoGetAgent", "releaseDkcLock", "Exception", e);
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, "SJmoGetAgent", "releaseDkcLock");
		}
	}

	/**
	 * LockType is always sent. ResourceGroupBitmap is sent only when a bitmap is given, so null
	 * leaves the resource groups out of the request.
	 */
	private static void putLockTarget(SanRequest request, BitSet rsgBit, int iLockType) throws Exception {
		request.putInt("LockType", iLockType);
		if (null != rsgBit) {
			request.putBitSet("ResourceGroupBitmap", rsgBit);
		}
	}

	/**
	 * An error becomes an exception with the message ID of the response (function*100+module, message).
	 */
	private static void checkLockResponse(SanResponse response, String strMethod) throws Exception {
		// Example: MessageId {2205, 1234} gives function 22, module 5 and message 1234. With fewer
		// than two IDs, the generic resource error is used instead.
		int iErrCode = response.getObj("ErrorInfo").getInt("ErrorCode");
		if (0 != iErrCode) {
			int[] msgID = response.getObj("ErrorInfo").getIntArray("MessageId");
			SJmoUtility.putLogDetail("SJmoGetAgent", strMethod, "ErrorCode=" + iErrCode);
			if (null != msgID && msgID.length >= 2) {
				throw SJmoUtility.getException(msgID[0] / 100, msgID[0] % 100, msgID[1], "SJmoGetAgent", strMethod);
			}
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, "SJmoGetAgent", strMethod);
		}
	}

	/**
	 * Keeps the supplier exception as the cause and copies its message. The exception is returned
	 * rather than thrown, so each caller writes throw in front of the call.
	 */
	private static SJmoException toModelException(SJdsSupplierException supExp, String strMethod) {
		SJmoException moExp = new SJmoException();
		moExp.initCause(supExp);
		moExp.setMsg(supExp.getMsg());
		SJmoUtility.putLogDetail("SJmoGetAgent", strMethod, "Supplier error " + supExp.getMsg());
		return moExp;
	}
}
