package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairAC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Apply controller assigning secondary volumes to TI pairs: the S-VOLs to unmap first (those that
 * move to another pair, the replaced S-VOLs, are not unmapped: assigning moves them), then the
 * S-VOL of each pair (by P-VOL and mirror unit) is mapped.
 */
public class SJctrAssignSVolAC extends SJctrCreateTIPairAC {

	private static final long serialVersionUID = 7316047528845521937L;

	/** Command kind: map */
	protected final short PAIR_MAP = 6;

	/** Command option: P-VOL, mirror unit and S-VOL */
	protected final short CMDOPT_PVOL_MU_SVOL = 0x0000;

	/**
	 * Sets the data to apply.
	 */
	public void setApplyList(List<SJctrCreateTIPairInfo> assignPairList, List<SJmoPortLunDetail> unMapSVolList,
			Set<Integer> replaceSVolSet) {
		setApplyList(assignPairList, unMapSVolList);
		this.replaceSVolSet = replaceSVolSet;
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<MRCFsetQSPairDetail> setPairDtlList = new ArrayList<MRCFsetQSPairDetail>(
				createTIPairList.size() + unMapSVolList.size());
		for (SJmoPortLunDetail unMapSVolInfo : unMapSVolList) {
			if (!replaceSVolSet.contains(SJctrReplicationUtility.getLdevIndexKey(unMapSVolInfo))) {
				setPairDtlList.add(getUnMapPairDetail(unMapSVolInfo));
			}
		}
		for (SJctrCreateTIPairInfo assignPairInfo : createTIPairList) {
			setPairDtlList.add(getCreatePairDetail(assignPairInfo));
		}

		MRCFsetQSPairMain setPairMain = new MRCFsetQSPairMain();
		setPairMain.setIPairNum(setPairDtlList.size());
		setPairMain.setPairInf(setPairDtlList.toArray(new MRCFsetQSPairDetail[setPairDtlList.size()]));

		ArrayList<MRCFsetQSPairInfo_IN> applyList = new ArrayList<MRCFsetQSPairInfo_IN>();
		applyList.add(new MRCFsetQSPairInfo_IN(setPairMain));
		return applyList;
	}

	/**
	 * Builds the detail mapping the S-VOL of a pair.
	 */
	@Override
	protected MRCFsetQSPairDetail getCreatePairDetail(SJctrCreateTIPairInfo assignPairInfo) {
		MRCFsetQSPairDetail pairDtl = new MRCFsetQSPairDetail();
		pairDtl.setSCmdKind(PAIR_MAP);
		pairDtl.setSSnapshotKind(SSKIND_TI);
		pairDtl.setSCmdOpt(CMDOPT_PVOL_MU_SVOL);
		pairDtl.setSPairKind(PAIR_KIND_SVOL);

		SJmoPortLunDetail pVolPathInfo = assignPairInfo.getPVolLuPathInfo();
		RJiLDEVIndex pVolindex = new RJiLDEVIndex();
		pVolindex.setLDEVIndex(pVolPathInfo.getSLDKC(), pVolPathInfo.getSCU(), pVolPathInfo.getSLDEV());
		pairDtl.setPVolIndex(pVolindex);
		pairDtl.setSMuNum(assignPairInfo.getMuNum());

		SJmoPortLunDetail sVolPathInfo = assignPairInfo.getSVolLuPathInfo();
		RJiLDEVIndex sVolindex = new RJiLDEVIndex();
		sVolindex.setLDEVIndex(sVolPathInfo.getSLDKC(), sVolPathInfo.getSCU(), sVolPathInfo.getSLDEV());
		pairDtl.setSVolIndex(sVolindex);
		return pairDtl;
	}

	/**
	 * The results of the map commands are those of the pairs.
	 */
	@Override
	protected SJctrError createError(MRCFsetQSPairDetail resultDtl) {
		if (resultDtl.getSCmdKind() == PAIR_MAP) {
			SJctrError error = new SJctrError(70, 5, resultDtl.getIErrorCode());
			resultData_SetPair.add(error);
			return error;
		}
		return super.createError(resultDtl);
	}
}
