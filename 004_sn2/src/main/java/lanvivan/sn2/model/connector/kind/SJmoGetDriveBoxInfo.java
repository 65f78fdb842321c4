package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * Kind of the drive boxes (SJmoDriveBoxInfo). The drive reply of the SVP (DKCgetPDEVInfo2_OUT) has no request in
 * the protocol's function list, so the answer is empty.
 */
public class SJmoGetDriveBoxInfo implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		return new ArrayList<SJmoDriveBoxInfo>();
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
