/*
 * Reads the virtual storage machines through the supplier agent's key/value interface and turns
 * each list entry into an SJmoHUVMVirtualDkc. The response's error info is checked before any
 * entry is read, and a bad field in any entry fails the whole read. The result is sorted by the
 * model class's natural order.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the virtual storage machines (key/value HUVMreadVirtualStorageMachines: VirtualStorageMachines,
 * each Id, Model and SerialNumber), ordered by ID.
 */
public class SJmoGetHUVMVirtualDkc implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("HUVMreadVirtualStorageMachines"), false);
		// Error info is checked on the whole response before the list is walked.
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetHUVMVirtualDkc", "getDataInf");
		ArrayList<SJmoHUVMVirtualDkc> dkcList = new ArrayList<SJmoHUVMVirtualDkc>();
		try {
			for (SanObject rmiDkc : response.getList("VirtualStorageMachines")) {
				SJmoHUVMVirtualDkc dkc = new SJmoHUVMVirtualDkc();
				dkc.setIVboxId(rmiDkc.getInt("Id"));
				dkc.setIVModel(rmiDkc.getInt("Model"));
				dkc.setStrVSerial(rmiDkc.getString("SerialNumber"));
				dkcList.add(dkc);
			}
		} catch (SanDataException sdEx) {
			// Any SanDataException aborts the whole read, so no partial list is returned; the
			// cause is not passed on to the new exception.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetHUVMVirtualDkc", "getDataInf");
		}
		// The order comes from SJmoHUVMVirtualDkc's own comparison, so the order of the reply does
		// not matter.
		Collections.sort(dkcList);
		return dkcList;
	}

	/**
	 * Every instance of this kind equals every other and none equals a subclass instance, so a map
	 * or set keyed by kind holds one entry for this class.
	 */
	@Override
	public boolean equals(Object obj) {
		return null != obj && getClass() == obj.getClass();
	}

	/**
	 * Consistent with equals, because all instances share the class's hash.
	 */
	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
