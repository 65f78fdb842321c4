package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the iSCSI names that have logged in to each iSCSI port (read as SJmoGetPortIscsiTargetInfo reads).
 */
public class SJmoGetPortLoginIscsiNameInfo implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		return SJmoGetPortIscsiTargetInfo.readIscsiTargetInfo(dataMgr, getClass());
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
