package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.TreeMap;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the remote copy (TC) pair volumes: the pairs of the open-system LDEVs of the storage system
 * (getRmcpPair of getLDEVIndex). Each pair is its remote volume (the pair LDEV of the summary) with the remote
 * storage system, LU, path group and behavior, linked to the local volume: as its primary volume when the
 * local volume is the primary (Type bit 1 clear), else as its secondary volume; the local volume links its
 * pairs back. The SMPL summary of a volume in no pair is skipped. One manager.
 */
public class SJmoGetTrueCopyPairVolInfoMgr extends SJmoGetThroughRmiData {

	/** Pairs of open systems, not of mainframes. */
	static final int TYPE_OPEN = 0;

	/** Bit of RMCPget1PairSummary.Type that marks a local volume that is the secondary volume. */
	static final int TYPE_SVOL = 0x02;

	/** Pair status of a volume in no pair. */
	static final int STATUS_SMPL = 0;

	public SJmoGetTrueCopyPairVolInfoMgr() {
		super("getRmcpPair", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		Robj_interface_RJiLDEVIndex[] ldevs = (Robj_interface_RJiLDEVIndex[]) dataMgr.getSupAgent()
				.getServerInf(new SJdsMethodInf("getLDEVIndex"), false);
		SJdsMethodInf methodInf = new SJdsMethodInf("getRmcpPair");
		methodInf.setInfo(new Class[] { int.class, Robj_interface_RJiLDEVIndex[].class },
				new Object[] { Integer.valueOf(TYPE_OPEN), null == ldevs ? new Robj_interface_RJiLDEVIndex[0] : ldevs }, 0);
		RMCPgetPair rmiData = (RMCPgetPair) dataMgr.getSupAgent().getServerInf(methodInf, false);
		ArrayList<SJmoTrueCopyPairVolInfo> pairList = new ArrayList<SJmoTrueCopyPairVolInfo>();
		TreeMap<Integer, SJmoReplicationPairVolInfo> localVols = new TreeMap<Integer, SJmoReplicationPairVolInfo>();
		if (null != rmiData && null != rmiData.PairSummary) {
			for (RMCPget1PairSummary summary : rmiData.PairSummary) {
				if (STATUS_SMPL == summary.PairStatus) {
					continue;
				}
				SJmoTrueCopyPairVolInfo pairVolInfo = new SJmoTrueCopyPairVolInfo();
				pairVolInfo.setLdevIndex(summary.PairLDKC, (short) summary.PairCU, (short) summary.PairLDEV);
				pairVolInfo.setIPairControllerID(summary.PairControllerID);
				if (null != summary.PairSN) {
					pairVolInfo.setStrPairSN(summary.PairSN.trim());
				}
				pairVolInfo.setIPairSSID(summary.PairSSID);
				if (null != summary.PairLU) {
					SJmoLuIndex pairLU = new SJmoLuIndex();
					pairLU.setHostGroupIndex((short) summary.PairLU.PortNo, (short) summary.PairLU.GroupNo);
					pairLU.setILUN(summary.PairLU.LUN);
					pairVolInfo.setPairLU(pairLU);
				}
				pairVolInfo.setICUFree(summary.CUFree);
				pairVolInfo.setIPairRCUID(summary.PairRCUID);
				pairVolInfo.setIPairStatus(summary.PairStatus);
				if (null != summary.PairOption) {
					pairVolInfo.setBehaviorBitSet(BitSet.valueOf(new long[] { summary.PairOption.Behavior & 0xffffffffL }));
				}
				SJmoReplicationPairVolInfo localVol = localVolume(localVols, summary.LDKC, summary.getSCU(), summary.getSLDEV());
				if (0 == (summary.Type & TYPE_SVOL)) {
					pairVolInfo.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_SVOL);
					pairVolInfo.setPVolIndex(localVol);
					localVol.setIPairVolPos(localVol.getIPairVolPos() | SJmoDataMacro_IF.PAIRVOL_POS_TC_PVOL);
					localVol.getAlSVolIndex().add(pairVolInfo);
				} else {
					pairVolInfo.setIPairVolPos(SJmoDataMacro_IF.PAIRVOL_POS_TC_PVOL);
					pairVolInfo.getAlSVolIndex().add(localVol);
					localVol.setIPairVolPos(localVol.getIPairVolPos() | SJmoDataMacro_IF.PAIRVOL_POS_TC_SVOL);
					localVol.setPVolIndex(pairVolInfo);
				}
				pairList.add(pairVolInfo);
			}
		}
		ArrayList<SJmoTrueCopyPairVolInfoMgr> ret = new ArrayList<SJmoTrueCopyPairVolInfoMgr>();
		ret.add(new SJmoTrueCopyPairVolInfoMgr(pairList.toArray(new SJmoTrueCopyPairVolInfo[0])));
		return ret;
	}

	/** The local volume of an LDEV, one for all the pairs of the LDEV. */
	static SJmoReplicationPairVolInfo localVolume(TreeMap<Integer, SJmoReplicationPairVolInfo> localVols, short sLdkc,
			short sCu, short sLdev) {
		SJmoReplicationPairVolInfo localVol = new SJmoReplicationPairVolInfo();
		localVol.setLdevIndex(sLdkc, sCu, sLdev);
		if (!localVols.containsKey(Integer.valueOf(localVol.getIndex()))) {
			localVols.put(Integer.valueOf(localVol.getIndex()), localVol);
		}
		return localVols.get(Integer.valueOf(localVol.getIndex()));
	}
}
