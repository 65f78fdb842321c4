package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_IN;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_OUT;
import lanvivan.serverux.dataimpl.RJiInputHurPairParam;
import lanvivan.serverux.dataimpl.RJiLUPathIndex;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.SJmoReplicationLuPathInfo;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the journal copy (UR) pair volumes: the pairs of the LDEVs of the storage system
 * (RJiHURgetPairsInfo of getLDEVIndex; the SMPL entries of LDEVs in no pair are left out). Each pair is its
 * remote volume (the secondary volume when the pair's kind is 0, else the primary) with both volumes' LU
 * paths, linked to the local volume: as its primary volume when the local volume is the primary, else as
 * its secondary volume; the local volume links its pairs back. One manager.
 */
public class SJmoGetUniversalReplicatorPairVolInfoMgr extends SJmoGetThroughRmiData {

	/** Kind of a pair whose primary volume is the local volume. */
	static final int PAIRKIND_LOCAL_PVOL = 0;

	/** Status of an LDEV in no pair. */
	static final int STATUS_SMPL = 0;

	public SJmoGetUniversalReplicatorPairVolInfoMgr() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		Robj_interface_RJiLDEVIndex[] ldevs = (Robj_interface_RJiLDEVIndex[]) dataMgr.getSupAgent()
				.getServerInf(new SJdsMethodInf("getLDEVIndex"), false);
		RJiInputHurPairParam param = new RJiInputHurPairParam();
		param.setLDEVs(null == ldevs ? new Robj_interface_RJiLDEVIndex[0] : ldevs);
		RJiHURgetPairsInfo_OUT output = (RJiHURgetPairsInfo_OUT) dataMgr.getSupAgent()
				.getDataInf(new RJiHURgetPairsInfo_IN(param), false);
		ArrayList<SJmoUniversalReplicatorPairVolInfo> pairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
		TreeMap<Integer, SJmoReplicationPairVolInfo> localVols = new TreeMap<Integer, SJmoReplicationPairVolInfo>();
		for (Object rmiPair : output.getDataObject().pairInfo) {
			if (STATUS_SMPL != ((RJiHURget1PairInfo) rmiPair).pairStatus) {
				pairList.add(makePairVolInfo((RJiHURget1PairInfo) rmiPair, localVols));
			}
		}
		ArrayList<SJmoUniversalReplicatorPairVolInfoMgr> ret = new ArrayList<SJmoUniversalReplicatorPairVolInfoMgr>();
		ret.add(new SJmoUniversalReplicatorPairVolInfoMgr(pairList.toArray(new SJmoUniversalReplicatorPairVolInfo[0])));
		return ret;
	}

	private static SJmoUniversalReplicatorPairVolInfo makePairVolInfo(RJiHURget1PairInfo rmiPair,
			TreeMap<Integer, SJmoReplicationPairVolInfo> localVols) {
		SJmoUniversalReplicatorPairVolInfo pairVolInfo = new SJmoUniversalReplicatorPairVolInfo();
		boolean bLocalPVol = (PAIRKIND_LOCAL_PVOL == rmiPair.pairKind);
		RJiLUPathIndex local = bLocalPVol ? rmiPair.pVolInfo : rmiPair.sVolInfo;
		RJiLUPathIndex remote = bLocalPVol ? rmiPair.sVolInfo : rmiPair.pVolInfo;
		pairVolInfo.setLdevIndex(remote.getSLDKC(), remote.getSCU(), remote.getSLDEV());
		SJmoReplicationPairVolInfo localVol = SJmoGetTrueCopyPairVolInfoMgr.localVolume(localVols, local.getSLDKC(),
				local.getSCU(), local.getSLDEV());
		if (bLocalPVol) {
			pairVolInfo.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL);
			pairVolInfo.setPVolIndex(localVol);
			localVol.setIPairVolPos(localVol.getIPairVolPos() | SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL);
			localVol.getAlSVolIndex().add(pairVolInfo);
		} else {
			pairVolInfo.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_UR_PVOL);
			pairVolInfo.getAlSVolIndex().add(localVol);
			localVol.setIPairVolPos(localVol.getIPairVolPos() | SJmoDataMacro_IF.PAIRVOL_POS_UR_SVOL);
			localVol.setPVolIndex(pairVolInfo);
		}
		setLuPath(pairVolInfo.getPVolLuPath(), rmiPair.pVolInfo);
		setLuPath(pairVolInfo.getSVolLuPath(), rmiPair.sVolInfo);
		pairVolInfo.setMJnlGrpId(rmiPair.mjnlGrp);
		pairVolInfo.setRJnlGrpId(rmiPair.rjnlGrp);
		pairVolInfo.setMirrorId(rmiPair.mirrorID);
		pairVolInfo.setModelId(rmiPair.modelID);
		if (null != rmiPair.pairSN) {
			pairVolInfo.setPairSN(rmiPair.pairSN.trim());
		}
		pairVolInfo.setPathID(rmiPair.pathID);
		pairVolInfo.setCtgId(rmiPair.ctGrp);
		pairVolInfo.setCtgEnable(rmiPair.ctgEnable);
		pairVolInfo.setErrLv(rmiPair.errLv);
		pairVolInfo.setPairStatus(rmiPair.pairStatus);
		return pairVolInfo;
	}

	private static void setLuPath(SJmoReplicationLuPathInfo luPath, RJiLUPathIndex rmiPath) {
		luPath.setLdevIndex(rmiPath.getSLDKC(), rmiPath.getSCU(), rmiPath.getSLDEV());
		luPath.getLuPath().setHostGroupIndex(rmiPath.getSPort(), rmiPath.getSHostGroup());
		luPath.getLuPath().setILUN(rmiPath.getSLUN());
	}
}
