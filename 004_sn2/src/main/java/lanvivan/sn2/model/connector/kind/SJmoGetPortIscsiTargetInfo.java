package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the iSCSI targets of each iSCSI port. The iSCSI kinds read the targets with the iSCSI names
 * assigned to them and logged in (key/value iSCSIreadiScsiTargets) and their authentication with the CHAP
 * users (iSCSIreadiScsiTargetUsers); SJmoIscsiUtility.makeIscsiTargetInfo turns both into the lists of each
 * kind.
 */
public class SJmoGetPortIscsiTargetInfo implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		return readIscsiTargetInfo(dataMgr, getClass());
	}

	/**
	 * @return the list of the iSCSI kind kindClass
	 */
	static ArrayList<?> readIscsiTargetInfo(SJmoModelDataMgr dataMgr, Class<?> kindClass) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse hostInfo = supAgnt.getDataInf(supAgnt.newRequest("iSCSIreadiScsiTargets"), false);
		SJmoIscsiUtility.checkErrorInfo(hostInfo, kindClass.getSimpleName(), "getDataInf");
		SanResponse chapInfo = supAgnt.getDataInf(supAgnt.newRequest("iSCSIreadiScsiTargetUsers"), false);
		SJmoIscsiUtility.checkErrorInfo(chapInfo, kindClass.getSimpleName(), "getDataInf");
		Map<String, List<? extends SJmoPortIndex>> infoMap = SJmoIscsiUtility.makeIscsiTargetInfo(hostInfo, chapInfo);
		return new ArrayList<SJmoPortIndex>(infoMap.get(kindClass.getName()));
	}

	@Override
	public boolean equals(Object obj) {
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
