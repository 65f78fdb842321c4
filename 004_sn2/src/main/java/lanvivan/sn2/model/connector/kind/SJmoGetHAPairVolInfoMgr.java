package lanvivan.sn2.model.connector.kind;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.TreeMap;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.util.SJmoIscsiUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Kind of the HA (GAD) pair volumes (key/value HAreadPairs: Pairs, the summary of each local volume in a
 * pair: Ldev, PairLdev, Attribute (1 primary, 2 secondary), PairLdevAttribute, PairSerialNumber, PairSsid,
 * PairModel, PairLu (Port, HostGroup, Lun), PairStatus, PathGroup, Group (-1 for none), GroupStatus,
 * CopyPace, QuorumId, IoMode and Mirror), each made into SJmoHAPairVolInfo from its summary: the remote
 * volume (PairLdev), linked to the local volume (Ldev) as its primary volume when the local volume is the
 * primary, else as its secondary volume; the local volume links its pairs back. One manager.
 */
public class SJmoGetHAPairVolInfoMgr implements SJmoGetKind_IF, SJmoKeyValueDefine_IF {

	/** Attribute of a local volume that is the primary volume, and of one that is the secondary. */
	static final int ATTR_PVOL = 1;

	static final int ATTR_SVOL = 2;

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		SanResponse response = supAgnt.getDataInf(supAgnt.newRequest("HAreadPairs"), false);
		SJmoIscsiUtility.checkErrorInfo(response, "SJmoGetHAPairVolInfoMgr", "getDataInf");
		ArrayList<SJmoHAPairVolInfo> pairList = new ArrayList<SJmoHAPairVolInfo>();
		TreeMap<Integer, SJmoReplicationPairVolInfo> localVols = new TreeMap<Integer, SJmoReplicationPairVolInfo>();
		try {
			for (SanObject rmiPair : response.getList("Pairs")) {
				RJiHAget1PairSummary summary = new RJiHAget1PairSummary();
				int iLocalLdev = rmiPair.getInt("Ldev");
				summary.iPairLDEV = rmiPair.getInt("PairLdev");
				summary.iAttr = rmiPair.getInt("Attribute");
				summary.iPairLDEVAttr = rmiPair.getInt("PairLdevAttribute");
				summary.strPairSN = rmiPair.getString("PairSerialNumber");
				summary.iPairSSID = rmiPair.getInt("PairSsid");
				summary.iPairModel = rmiPair.getInt("PairModel");
				SanObject rmiLu = rmiPair.getObj("PairLu");
				summary.objPairLU = new RMCPHorcLU();
				summary.objPairLU.PortNo = rmiLu.getInt("Port");
				summary.objPairLU.GroupNo = rmiLu.getInt("HostGroup");
				summary.objPairLU.LUN = rmiLu.getInt("Lun");
				summary.iPairStatus = rmiPair.getInt("PairStatus");
				summary.iPathGrp = rmiPair.getInt("PathGroup");
				summary.iGroup = rmiPair.getInt("Group");
				summary.bHasGroup = (0 <= summary.iGroup);
				summary.iGroupStatus = rmiPair.getInt("GroupStatus");
				summary.iCopyPace = rmiPair.getInt("CopyPace");
				summary.iQuorumID = rmiPair.getInt("QuorumId");
				summary.iIOMode = rmiPair.getInt("IoMode");
				summary.iMirror = rmiPair.getInt("Mirror");
				SJmoHAPairVolInfo pairVolInfo = new SJmoHAPairVolInfo(summary);
				SJmoReplicationPairVolInfo localVol = SJmoGetTrueCopyPairVolInfoMgr.localVolume(localVols,
						(short) (iLocalLdev >> 16 & 0xff), (short) (iLocalLdev >> 8 & 0xff), (short) (iLocalLdev & 0xff));
				if (ATTR_PVOL == summary.iAttr) {
					pairVolInfo.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_HA_SVOL);
					pairVolInfo.setPVolIndex(localVol);
					localVol.setIPairVolPos(localVol.getIPairVolPos() | SJmoDataMacro_IF.PAIRVOL_POS_HA_PVOL);
					localVol.getAlSVolIndex().add(pairVolInfo);
				} else if (ATTR_SVOL == summary.iAttr) {
					pairVolInfo.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_HA_PVOL);
					pairVolInfo.getAlSVolIndex().add(localVol);
					localVol.setIPairVolPos(localVol.getIPairVolPos() | SJmoDataMacro_IF.PAIRVOL_POS_HA_SVOL);
					localVol.setPVolIndex(pairVolInfo);
				}
				pairList.add(pairVolInfo);
			}
		} catch (SanDataException sdEx) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetHAPairVolInfoMgr", "getDataInf");
		}
		ArrayList<SJmoHAPairVolInfoMgr> ret = new ArrayList<SJmoHAPairVolInfoMgr>();
		ret.add(new SJmoHAPairVolInfoMgr(pairList.toArray(new SJmoHAPairVolInfo[0])));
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
