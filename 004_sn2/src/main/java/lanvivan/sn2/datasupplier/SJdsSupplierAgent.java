/*
 * Wraps every SVP call of the data supplier: each call fetches the current RMI objects from
 * SJdsSupplierMgr and turns any failure into one SJdsSupplierException. Exclusive reads and every
 * apply first poll the manager's get or set gate in 100 ms steps until it is granted, then release
 * it in a finally block, even when the call fails. Each key/value request is sent with its own
 * copy of the manager's general parameter.
 */
package lanvivan.sn2.datasupplier;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;

import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.data.SanRmiInterfaceList_ALL;
import lanvivan.serverux.data.SanRmiInterfaceManager;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.sn.RmiObj_Webcon;
import lanvivan.sn2.model.SJmoUtility;

/**
 * Agent that reaches the SVP through the connection of SJdsSupplierMgr, taking the RMI objects from the
 * manager on every call so that it survives a reconnect. Reads: getServerInf (a RmiObj_Webcon method by
 * name), getDataInf (an _IN request, a key/value request). Writes: applyStart / applyStartEx. Every RMI
 * failure becomes an SJdsSupplierException 201-23-107015 (SVP not reachable), 107017 (refused by the
 * SVP) or 107003 (other).
 */
public class SJdsSupplierAgent implements SJdsSupplierConst {

	/** Number of 100 ms waits for an exclusive call before it times out (107027). */
	private static final int WAIT_EXC_TIMEOUT = 3600;

	/**
	 * Pause between polls of getStatusInfoEx while a committed transaction has no result yet; the
	 * number of polls has no limit.
	 */
	private static final int APPLY_POLLING_TIME = 1000;

	/**
	 * Shared by all agents: turns _IN inputs into GetDataInput and GetDataOutput back into output
	 * interfaces.
	 */
	private static final SanRmiInterfaceManager m_InterfaceManager = new SanRmiInterfaceManager(new SanRmiInterfaceList_ALL());

	private SJdsSupplierMgr m_SupplierMgr;

	SJdsSupplierAgent() {
		m_SupplierMgr = SJdsSupplierMgr.getSupplierMgr();
	}

	public SanRequest newRequest(String strFuncID) {
		try {
			// A missing key/value object or a failing newRequest both come out as
			// SJdsSupplierException.
			return getRmiObjKV().newRequest(m_SupplierMgr.getSanData(), strFuncID);
		} catch (Exception e) {
			throw makeException("newRequest " + strFuncID, e);
		}
	}

	/**
	 * bExclusive: wait until no other exclusive get or apply runs (SJdsSupplierMgr.checkGetExec).
	 */
	public SanResponse getDataInf(SanRequest request, boolean bExclusive) {
		// The wait is outside the try, so a timeout skips execGetOff and a gate never taken is not
		// released.
		waitGetExec(bExclusive);
		try {
			return invoke(request);
		} catch (Exception e) {
			throw makeException("getDataInf " + request.id(), e);
		} finally {
			execGetOff(bExclusive);
		}
	}

	public Object getDataInf(SanRmiInputInterface input, boolean bExclusive) {
		waitGetExec(bExclusive);
		try {
			GetDataOutput output = getRmiObj().getDataInf(m_InterfaceManager.toGetDataInput(input));
			return m_InterfaceManager.toSanRmiOutputInterface(output);
		} catch (Exception e) {
			throw makeException("getDataInf " + input.getClass().getSimpleName(), e);
		} finally {
			execGetOff(bExclusive);
		}
	}

	public Object getServerInf(SJdsMethodInf methodInf, boolean bExclusive) {
		waitGetExec(bExclusive);
		try {
			// getMethod finds only public methods with exactly these parameter types; a missing
			// one raises NoSuchMethodException, reported as 107003.
			Method method = RmiObj_Webcon.class.getMethod(methodInf.getName(), methodInf.getTypes());
			return method.invoke(getRmiObj(), methodInf.getArgs());
		} catch (InvocationTargetException e) {
			// The server's own exception is unwrapped so that makeException maps it to 107015 or
			// 107017 instead of 107003.
			throw makeException("getServerInf " + methodInf.getName(), e.getCause());
		} catch (Exception e) {
			throw makeException("getServerInf " + methodInf.getName(), e);
		} finally {
			execGetOff(bExclusive);
		}
	}

	/**
	 * Runs without the get gate.
	 */
	public ArrayList getDataChangeTable(ArrayList fileNameList) {
		try {
			return getRmiObj().getDataChangeTable(fileNameList);
		} catch (Exception e) {
			throw makeException("getDataChangeTable", e);
		}
	}

	public Object applyStart(long lLockId, ArrayList<?> setList) {
		return applyStartEx(lLockId, setList, null);
	}

	/**
	 * Key/value requests are sent one by one with the lock ID; the other change objects are applied in one
	 * transaction (setTransactionStartEx, setAllMethods, setCommit) whose result is polled. The options are
	 * null for every change and are not sent. Returns the result, or the list of results when there are
	 * several.
	 */
	public Object applyStartEx(long lLockId, ArrayList<?> setList, ArrayList<?> runOptList) {
		waitSetExec();
		try {
			ArrayList<Object> resultList = new ArrayList<Object>();
			ArrayList<Object> methodList = new ArrayList<Object>();
			// Requests go out in list order before the transaction, each stamped with the lock ID;
			// other entries keep their order in methodList.
			for (Object setObj : setList) {
				if (setObj instanceof SanRequest) {
					SanRequest request = (SanRequest) setObj;
					request.putLong("ResourcelockId", lLockId);
					resultList.add(invoke(request));
				} else {
					methodList.add(setObj);
				}
			}
			if (!methodList.isEmpty()) {
				RmiObj_Webcon rmiObj = getRmiObj();
				rmiObj.setTransactionStartEx(lLockId);
				rmiObj.setAllMethods(methodList);
				rmiObj.setCommit();
				Object result = rmiObj.getStatusInfoEx();
				// A null status means the commit has no result yet; the first non-null result ends
				// the polling.
				while (null == result) {
					Thread.sleep(APPLY_POLLING_TIME);
					result = rmiObj.getStatusInfoEx();
				}
				resultList.add(result);
			}
			// Example: two requests and one method give a list of three results; one request alone
			// gives its response itself; an empty setList gives an empty list.
			if (1 == resultList.size()) {
				return resultList.get(0);
			}
			return resultList;
		} catch (Exception e) {
			throw makeException("applyStartEx", e);
		} finally {
			// The gate was taken by waitSetExec before the try, so it is released on every path
			// that got past the wait.
			m_SupplierMgr.execSetOff();
		}
	}

	private SanResponse invoke(SanRequest request) throws RemoteException, SanRmiException, SanDataException {
		// The clone gives each invoke its own copy of the manager's general parameter.
		SanData generalParam = m_SupplierMgr.getSanData().clone();
		return getRmiObjKV().invoke(generalParam, request);
	}

	private RmiObj_Webcon getRmiObj() {
		RmiObj_Webcon rmiObj = m_SupplierMgr.getRmiObj();
		if (null == rmiObj) {
			// A null object, e.g. before a login, is reported as 107003 since there is no cause.
			throw makeException("no RMI object", null);
		}
		return rmiObj;
	}

	private SanRemote getRmiObjKV() {
		SanRemote rmiObjKV = m_SupplierMgr.getRmiObjKV();
		if (null == rmiObjKV) {
			throw makeException("no key-value RMI object", null);
		}
		return rmiObjKV;
	}

	private void waitGetExec(boolean bExclusive) {
		if (bExclusive) {
			int iCnt = 0;
			while (!m_SupplierMgr.checkGetExec()) {
				// iCnt is compared before it grows: after 3600 failed checks, each followed by a
				// sleep (about 360 s), the next failed check throws 107027.
				if (WAIT_EXC_TIMEOUT <= iCnt++) {
					throw makeTimeoutException("getExec");
				}
				sleepWait();
			}
		}
	}

	private void execGetOff(boolean bExclusive) {
		if (bExclusive) {
			m_SupplierMgr.execGetOff();
		}
	}

	private void waitSetExec() {
		int iCnt = 0;
		while (!m_SupplierMgr.checkSetExec()) {
			if (WAIT_EXC_TIMEOUT <= iCnt++) {
				throw makeTimeoutException("setExec");
			}
			sleepWait();
		}
	}

	private void sleepWait() {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			// The interrupt flag is set again before the wait becomes an SJdsSupplierException
			// (107003).
			Thread.currentThread().interrupt();
			throw makeException("wait interrupted", e);
		}
	}

	private SJdsSupplierException makeTimeoutException(String strWait) {
		SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsSupplierAgent", strWait, "Time out");
		SJdsSupplierException supExp = new SJdsSupplierException();
		SJmoUtility.setException(supExp, SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_WAIT_TIMEOUT);
		return supExp;
	}

	private SJdsSupplierException makeException(String strCall, Throwable cause) {
		// An exception this class already made, e.g. from getRmiObj inside a try, passes through
		// unchanged instead of being wrapped again.
		if (cause instanceof SJdsSupplierException) {
			return (SJdsSupplierException) cause;
		}
		int iMsgID = SUPPLIER_MSG_COMMU;
		if (cause instanceof RemoteException) {
			iMsgID = SUPPLIER_MSG_REMOTE;
		} else if (cause instanceof RmiException || cause instanceof SanRmiException || cause instanceof SanDataException) {
			iMsgID = SUPPLIER_MSG_SVP;
		}
		SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsSupplierAgent", strCall,
				"FuncID=" + SUPPLIER_FUNC_ID + " ModuleID=" + SUPPLIER_MODULE_ID + " MsgID=" + iMsgID, cause);
		SJdsSupplierException supExp = new SJdsSupplierException();
		// initCause may be called only once per throwable, so it is skipped for a missing cause.
		if (null != cause) {
			supExp.initCause(cause);
		}
		SJmoUtility.setException(supExp, SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, iMsgID);
		return supExp;
	}
}
