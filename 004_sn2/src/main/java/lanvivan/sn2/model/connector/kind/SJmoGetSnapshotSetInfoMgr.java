/*
 * Reads the snapshot groups with the key/value request MRCFreadSnapshotGroups. Each group is
 * placed in a fixed array of 2048 slots, at the index of its own ID, so the slot for an ID with no
 * group stays null. The array is handed to a single SJmoSnapshotSetInfoMgr, returned in a
 * one-element list. A malformed entry aborts the whole read with an SJmoException.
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
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the snapshot groups (key/value MRCFreadSnapshotGroups: SnapshotGroups, each Id and Name): one
 * manager whose list is indexed by snapshot group ID.
 */
public class SJmoGetSnapshotSetInfoMgr implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	/** Number of snapshot group IDs. */
	static final int MAX_SNAPSHOT_GROUP = 2048;

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("MRCFreadSnapshotGroups"), false);
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetSnapshotSetInfoMgr", "getDataInf");
		// The array length is MAX_SNAPSHOT_GROUP, whatever number of groups the reply holds.
		SJmoSnapshotSetInfo[] infoList = new SJmoSnapshotSetInfo[MAX_SNAPSHOT_GROUP];
		try {
			for (SanObject rmiGroup : response.getList("SnapshotGroups")) {
				int iId = rmiGroup.getInt("Id");
				// IDs outside 0..2047 are skipped without error. For example, ID 5 fills slot 5,
				// while ID 2048 or -1 is ignored; a repeated ID overwrites the earlier entry.
				if (0 <= iId && iId < infoList.length) {
					infoList[iId] = new SJmoSnapshotSetInfo(iId, rmiGroup.getString("Name"));
				}
			}
		} catch (SanDataException sdEx) {
			// A missing Id or Name in any entry discards every slot filled so far, and no manager
			// is returned.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetSnapshotSetInfoMgr", "getDataInf");
		}
		ArrayList<SJmoSnapshotSetInfoMgr> ret = new ArrayList<SJmoSnapshotSetInfoMgr>();
		ret.add(new SJmoSnapshotSetInfoMgr(infoList));
		return ret;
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
