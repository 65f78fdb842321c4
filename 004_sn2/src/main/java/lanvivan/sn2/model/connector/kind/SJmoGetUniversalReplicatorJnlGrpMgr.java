/*
 * Reads the journal groups through the key/value request HURreadJournalGroups and builds one
 * manager that holds every group in reply order. The response is checked for an error first. Each
 * group is then copied field by field, its journal volumes are unpacked from packed LDEV IDs, and
 * its mirrors are copied with the group's ID and LDKC. A SanDataException while reading any key
 * turns the whole call into one parameter-error SJmoException, so no partial manager is returned.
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
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the journal groups (key/value HURreadJournalGroups: JournalGroups, each Id, Ldkc, Attribute,
 * Validity, Site, Encryption, its JournalVolumes (LdevId) and its Mirrors by mirror ID (Id, Attribute, Status,
 * Delta, ModelId, PairSerialNumber, PairJournalGroupId, NumOfDataVolumes)): one manager.
 */
public class SJmoGetUniversalReplicatorJnlGrpMgr implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("HURreadJournalGroups"), false);
		// Checked before any parsing, so an error reply never reaches the key reads below.
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetUniversalReplicatorJnlGrpMgr", "getDataInf");
		ArrayList<SJmoUniversalReplicatorJnlGrp> jnlList = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
		try {
			for (SanObject rmiJnl : response.getList("JournalGroups")) {
				SJmoUniversalReplicatorJnlGrp jnl = new SJmoUniversalReplicatorJnlGrp();
				jnl.setIJnlGroupId(rmiJnl.getInt("Id"));
				jnl.setSLdkc((short) rmiJnl.getInt("Ldkc"));
				jnl.setAttribute(rmiJnl.getInt("Attribute"));
				jnl.setValidty(rmiJnl.getInt("Validity"));
				jnl.setIsite(rmiJnl.getInt("Site"));
				jnl.setIEncrypt(rmiJnl.getInt("Encryption"));
				for (SanObject rmiVol : rmiJnl.getList("JournalVolumes")) {
					int iLdevId = rmiVol.getInt("LdevId");
					SJmoLdevIndex vol = new SJmoLdevIndex();
					// LdevId packs LDKC, CU and LDEV into bits 16-23, 8-15 and 0-7, and higher
					// bits are dropped. Example: 0x012A05 gives LDKC 1, CU 42, LDEV 5.
					vol.setLdevIndex((short) (iLdevId >> 16 & 0xff), (short) (iLdevId >> 8 & 0xff), (short) (iLdevId & 0xff));
					jnl.getJnlVols().add(vol);
				}
				for (SanObject rmiMirror : rmiJnl.getList("Mirrors")) {
					SJmoUniversalReplicatorJnlGrpMirror mirror = new SJmoUniversalReplicatorJnlGrpMirror();
					// Group ID and LDKC come from the group object already filled in above, so
					// these setters must stay after the group's own setters.
					mirror.setIJnlGroupId(jnl.getIJnlGroupId());
					// The same Id key feeds both mirror-ID setters.
					mirror.setIMirrorId(rmiMirror.getInt("Id"));
					mirror.setMirrorId(rmiMirror.getInt("Id"));
					mirror.setLdkc(jnl.getSLdkc());
					mirror.setAttribute(rmiMirror.getInt("Attribute"));
					mirror.setStatus(rmiMirror.getInt("Status"));
					mirror.setDelta(rmiMirror.getInt("Delta"));
					mirror.setModelId(rmiMirror.getInt("ModelId"));
					mirror.setPairSN(rmiMirror.getString("PairSerialNumber"));
					mirror.setPairJnlGrpId(rmiMirror.getInt("PairJournalGroupId"));
					mirror.setNumOfDataVols(rmiMirror.getInt("NumOfDataVolumes"));
					jnl.getMirrors().add(mirror);
				}
				jnlList.add(jnl);
			}
		} catch (SanDataException sdEx) {
			// The cause is not passed on; the error carries only this class and method name.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetUniversalReplicatorJnlGrpMgr", "getDataInf");
		}
		ArrayList<SJmoUniversalReplicatorJnlGrpMgr> ret = new ArrayList<SJmoUniversalReplicatorJnlGrpMgr>();
		ret.add(new SJmoUniversalReplicatorJnlGrpMgr(jnlList.toArray(new SJmoUniversalReplicatorJnlGrp[0])));
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		// All instances are equal and share one hash, because the kind holds no parameters, so any
		// two instances count as the same key.
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
