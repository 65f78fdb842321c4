package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetQSPairInfo_OUT;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairParam;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Input;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;
import lanvivan.serverux.dataimpl.SIgetPairFilter;
import lanvivan.serverux.dataimpl.SIgetPairParam;
import lanvivan.sn2.datasupplier.SJdsMethodInf;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolPosInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the local replication pair volumes: the pairs of the LDEVs of the storage system (getLDEVIndex),
 * in-system copy pairs (MrcGetPairInf) and snapshot pairs (MRCFgetQSPairInfo), joined by
 * SJmoReplicationUtility into one list indexed by LDEV ID, with each volume's position in the pairs. The
 * positions are kept in the model data manager as the volume position information. One manager.
 */
public class SJmoGetLocalReplicationPairVolInfoMgr extends SJmoGetThroughRmiData {

	/** Target of the pair read: every in-system copy kind. */
	static final short TGT_PP_ALL = (short) -32754;

	public SJmoGetLocalReplicationPairVolInfoMgr() {
		super("getLDEVIndex", null, null);
	}

	@SuppressWarnings("unchecked")
	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		Object[] pairs = readPairs(dataMgr);
		ArrayList<SJmoLocalReplicationPairVolInfoMgr> ret = new ArrayList<SJmoLocalReplicationPairVolInfoMgr>();
		ret.add(makePairVolInfoMgr(dataMgr, (MRCFgetPairLdev[]) pairs[0], (MRCFgetQSPairLdev[]) pairs[1]));
		return ret;
	}

	/**
	 * @return the pair volumes of the in-system copy and snapshot pairs read; the positions are kept in
	 *         the model data manager as the volume position information
	 */
	@SuppressWarnings("unchecked")
	public static SJmoLocalReplicationPairVolInfoMgr makePairVolInfoMgr(SJmoModelDataMgr dataMgr, MRCFgetPairLdev[] siPairs,
			MRCFgetQSPairLdev[] qsPairs) {
		int[] iVolPos = new int[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];
		for (MRCFgetPairLdev siPair : siPairs) {
			setVolPos(iVolPos, siPair.getSLDKC(), siPair.getSCU(), siPair.getSLDEV(), SJmoDataMacro_IF.PAIRVOL_POS_SI_PVOL);
			for (Object pairInf : siPair.getAlPairInf()) {
				MRCFgetPairInfEx svol = (MRCFgetPairInfEx) pairInf;
				if (null != svol && 2 != svol.getKind()) {
					setVolPos(iVolPos, svol.getSLDKC(), svol.getSCU(), svol.getSLDEV(), SJmoDataMacro_IF.PAIRVOL_POS_SI_SVOL);
				}
			}
		}
		for (MRCFgetQSPairLdev qsPair : qsPairs) {
			if (null != qsPair.getPairLdevIndex()) {
				RJiLDEVIndex pvol = qsPair.getPairLdevIndex();
				setVolPos(iVolPos, pvol.getSLDKC(), pvol.getSCU(), pvol.getSLDEV(), SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_PVOL);
				RJiLDEVIndex svol = qsPair.getLdevIndex();
				if (null != svol) {
					setVolPos(iVolPos, svol.getSLDKC(), svol.getSCU(), svol.getSLDEV(), SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL);
				}
			}
		}
		SJmoReplicationPairVolPosInfo volPosInfo = new SJmoReplicationPairVolPosInfo(iVolPos);
		dataMgr.setDataObj(SJmoDataMacro_IF.STR_GET_VOL_POS, volPosInfo);

		// a snapshot pair without S-VOL has no row of its own in the pair lists, which are by S-VOL
		ArrayList<MRCFgetQSPairLdev> qsSVolPairs = new ArrayList<MRCFgetQSPairLdev>();
		for (MRCFgetQSPairLdev qsPair : qsPairs) {
			RJiLDEVIndex svol = qsPair.getLdevIndex();
			int iIndex = (null == svol) ? -1 : SJmoLdevUtility.getLdevIndex(svol.getSLDKC(), svol.getSCU(), svol.getSLDEV());
			if (0 <= iIndex && iIndex < SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC) {
				qsSVolPairs.add(qsPair);
			}
		}
		HashMap<String, ?> pairMap = SJmoReplicationUtility.makeLocalReplicationPairVolInfo(siPairs,
				qsSVolPairs.toArray(new MRCFgetQSPairLdev[qsSVolPairs.size()]));
		SJmoLocalReplicationPairVolInfo[] pairList = (SJmoLocalReplicationPairVolInfo[]) pairMap.get("STR_PVOL_LIST");
		ArrayList[] sVolLists = (ArrayList[]) pairMap.get("STR_SVOL_LIST");
		for (ArrayList sVolList : sVolLists) {
			if (null != sVolList) {
				SJmoReplicationUtility.setLocalReplicationSVolInfo((ArrayList<SJmoLocalReplicationPairVolInfo>) sVolList, pairList);
			}
		}
		for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairList) {
			if (null != pairVolInfo) {
				pairVolInfo.setIPairVolPos(volPosInfo.getIVolPosBitMap(pairVolInfo.getIndex()));
			}
		}
		return new SJmoLocalReplicationPairVolInfoMgr(pairList);
	}

	private static void setVolPos(int[] iVolPos, short sLdkc, short sCu, short sLdev, int iPos) {
		int iIndex = SJmoLdevUtility.getLdevIndex(sLdkc, sCu, sLdev);
		if (0 <= iIndex && iIndex < iVolPos.length) {
			iVolPos[iIndex] |= iPos;
		}
	}

	/**
	 * @return the local pairs of every LDEV: { in-system copy pairs by P-VOL (MRCFgetPairLdev[]), snapshot
	 *         pairs (MRCFgetQSPairLdev[]) }
	 */
	/** Volume position of an S-VOL's entry (MRCFgetPairLdev.sVolPos). */
	private static final int VOL_POS_SVOL = 0x01;

	/** Pair kind of a snapshot pair (MRCFgetPairInfEx.kind). */
	private static final int KIND_SNAPSHOT = 2;

	static Object[] readPairs(SJmoModelDataMgr dataMgr) throws SJmoException {
		SJdsSupplierAgent supAgnt = dataMgr.getSupAgent();
		Robj_interface_RJiLDEVIndex[] rmiLdevs = (Robj_interface_RJiLDEVIndex[]) supAgnt
				.getServerInf(new SJdsMethodInf("getLDEVIndex"), false);
		if (null == rmiLdevs) {
			rmiLdevs = new Robj_interface_RJiLDEVIndex[0];
		}
		int[] iLdevIndex = new int[rmiLdevs.length];
		RJiLDEVIndex[] ldevs = new RJiLDEVIndex[rmiLdevs.length];
		for (int iCnt = 0; iCnt < rmiLdevs.length; iCnt++) {
			iLdevIndex[iCnt] = SJmoLdevUtility.getLdevIndex(rmiLdevs[iCnt].getSLDKC(), rmiLdevs[iCnt].getSCU(),
					rmiLdevs[iCnt].getSLDEV());
			ldevs[iCnt] = new RJiLDEVIndex();
			ldevs[iCnt].setLDEVIndex(rmiLdevs[iCnt].getSLDKC(), rmiLdevs[iCnt].getSCU(), rmiLdevs[iCnt].getSLDEV());
		}

		SIgetPairFilter siFilter = new SIgetPairFilter();
		siFilter.setLDEVIndex(iLdevIndex);
		SIgetPairParam siParam = new SIgetPairParam();
		siParam.setSTgtPp(TGT_PP_ALL);
		siParam.setSiFlt(siFilter);
		MrcGetPairInf_Output siOutput = (MrcGetPairInf_Output) supAgnt.getDataInf(new MrcGetPairInf_Input(siParam), false);
		MRCFgetPairLdev[] siPairs = siOutput.getInf().getPairLdev();
		if (null != siPairs) {
			// the P-VOLs with in-system copy pairs; the entries of S-VOLs and of volumes without a pair
			// are left out, and the snapshot pairs, read below (MRCFgetQSPairInfo)
			ArrayList<MRCFgetPairLdev> pvols = new ArrayList<MRCFgetPairLdev>();
			for (MRCFgetPairLdev entry : siPairs) {
				for (Iterator<?> it = entry.getAlPairInf().iterator(); it.hasNext();) {
					Object pair = it.next();
					if (null != pair && KIND_SNAPSHOT == ((MRCFgetPairInfEx) pair).getKind()) {
						it.remove();
					}
				}
				if ((entry.getSVolPos() & VOL_POS_SVOL) == 0 && !entry.getAlPairInf().isEmpty()) {
					pvols.add(entry);
				}
			}
			siPairs = pvols.toArray(new MRCFgetPairLdev[pvols.size()]);
		}

		MRCFgetQSPairParam qsParam = new MRCFgetQSPairParam();
		qsParam.setSVolEnable();
		qsParam.setLdevIndex(ldevs);
		MRCFgetQSPairInfo_OUT qsOutput = (MRCFgetQSPairInfo_OUT) supAgnt.getDataInf(new MRCFgetQSPairInfo_IN(qsParam), false);
		MRCFgetQSPairLdev[] qsPairs = qsOutput.DataObject.getPairInf();

		return new Object[] { null == siPairs ? new MRCFgetPairLdev[0] : siPairs,
				null == qsPairs ? new MRCFgetQSPairLdev[0] : qsPairs };
	}
}
