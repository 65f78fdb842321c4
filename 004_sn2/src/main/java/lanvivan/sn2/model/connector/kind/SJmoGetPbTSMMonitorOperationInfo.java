/*
 * Sends the key/value request POOLreadMonitorOperations and checks the reply for errors. It then
 * builds one SJmoPbTSMMonitorOperationInfo for each object in the reply's Pools list, keeping that
 * list's order. A data error while reading the list becomes an SJmoException of the model's
 * parameter-error kind. Equality and hash code depend only on the class.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the performance monitoring and tier relocation of the pools (SJmoPbTSMMonitorOperationInfo),
 * in the order the SVP gives the pools (key/value POOLreadMonitorOperations: Pools).
 */
public class SJmoGetPbTSMMonitorOperationInfo implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("POOLreadMonitorOperations"), false);
		// The reply is checked before its Pools list is read.
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetPbTSMMonitorOperationInfo", "getDataInf");
		ArrayList<SJmoPbTSMMonitorOperationInfo> ret = new ArrayList<SJmoPbTSMMonitorOperationInfo>();
		try {
			// Each SanObject is passed whole to the SJmoPbTSMMonitorOperationInfo constructor; no
			// fields are picked out here.
			for (SanObject rmiPool : response.getList("Pools")) {
				ret.add(new SJmoPbTSMMonitorOperationInfo(rmiPool));
			}
		} catch (SanDataException sdEx) {
			// The caught exception is not passed on. Only the class and method names go into the
			// new exception to mark where the failure occurred.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPbTSMMonitorOperationInfo", "getDataInf");
		}
		return ret;
	}

	/**
	 * Equality by class only: every instance equals every other, and the hash code below agrees
	 * with that.
	 */
	@Override
	public boolean equals(Object obj) {
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
