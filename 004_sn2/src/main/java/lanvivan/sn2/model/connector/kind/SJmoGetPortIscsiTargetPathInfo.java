/*
 * Reads the paths to remote iSCSI targets with the key/value request iSCSIreadRemoteiScsiTargets
 * and checks the reply for error info. SJmoIscsiUtility.makeIscsiTargetPathinfo then turns the
 * reply into SJmoPortIscsiTargetPathInfo entries.
 */
package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the paths from each port to remote iSCSI targets (key/value iSCSIreadRemoteiScsiTargets), ordered
 * by port.
 */
public class SJmoGetPortIscsiTargetPathInfo implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("iSCSIreadRemoteiScsiTargets"), false);
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetPortIscsiTargetPathInfo", "getDataInf");
		// The utility's result is copied into a new ArrayList, so the caller gets an ArrayList
		// whatever collection the utility returns.
		return new ArrayList<SJmoPortIscsiTargetPathInfo>(SJmoIscsiUtility.makeIscsiTargetPathinfo(response));
	}

	/**
	 * Equality depends on the class alone, so any two instances of this kind are interchangeable.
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
