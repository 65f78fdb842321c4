package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.common.Robj_interface_AouVolTierInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.POOLInfoDetail2;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the pool-backed volumes and their pools (SJmoHDPRelation), in LDEV ID order: reads the LDEVs
 * of the storage system (getLDEVIndex), the pools (POOLgetAllPoolInfo2), then the LDEVs' pool relations
 * (POOLgetAOUVolRelationEx) and details (DKCgetLDEVInfoDetail); LDEVs related to no pool (-1) have no
 * entry, and the operations running on them (POOLgetAOUVolProgress). The relations by LDEV ID are kept
 * in the model data manager under this class's name.
 */
public class SJmoGetHDPRelation extends SJmoGetThroughRmiData {

	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetHDPRelation() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof Robj_interface_RJiLDEVIndex[])) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetHDPRelation", "makeModelData");
		}
		POOLgetAllPoolInfo2_OUT pools = (POOLgetAllPoolInfo2_OUT) m_DataMgr.getSupAgent().getDataInf(new POOLgetAllPoolInfo2_IN(), false);
		SJmoDataIndex_IF[] hdpVol = SJmoLdevUtility.makeDPVolInfo(getRelation(m_DataMgr, (Robj_interface_RJiLDEVIndex[]) objRmi, pools.getDataObject().getObjPoolInfo()));
		m_DataMgr.setDataObj(SJmoGetHDPRelation.class.getName(), hdpVol);
		ArrayList<SJmoHDPRelation> ret = new ArrayList<SJmoHDPRelation>();
		for (SJmoDataIndex_IF vol : hdpVol) {
			if (null != vol) {
				ret.add((SJmoHDPRelation) vol);
			}
		}
		setProgress(ret, hdpVol);
		return ret;
	}

	/**
	 * Sets the status and progress of the tier rebalance, relocation, shrink and zero-page reclaim of
	 * each relation (POOLgetAOUVolProgress); hdpVol holds the relations by LDEV index.
	 */
	private void setProgress(List<SJmoHDPRelation> relations, SJmoDataIndex_IF[] hdpVol) throws SJmoException {
		RJiLDEVIndex[] ldevs = new RJiLDEVIndex[relations.size()];
		for (int i = 0; i < ldevs.length; i++) {
			ldevs[i] = new RJiLDEVIndex();
			ldevs[i].setLDEVIndex(relations.get(i).getSLdkc(), relations.get(i).getSCu(), relations.get(i).getSLdev());
		}
		POOLgetAOUVolProgress_IN input = new POOLgetAOUVolProgress_IN();
		input.setLdevInfo(ldevs);
		POOLgetAOUVolProgress_OUT output = (POOLgetAOUVolProgress_OUT) m_DataMgr.getSupAgent().getDataInf(input, false);
		for (POOLgetAOUVolProgress progress : output.getDataObject()) {
			SJmoHDPRelation rel = (SJmoHDPRelation) hdpVol[SJmoLdevUtility.getLdevIndex(progress.getSLDKC(), progress.getSCU(), progress.getSLDEV())];
			if (rel != null) {
				rel.setsTierRebalanceAOUVolStatus(progress.getSTierRebalanceAOUVolStatus());
				rel.setsTierRebalanceAOUVolProgress(progress.getSTierRebalanceAOUVolProgress());
				rel.setsTierRelocateAOUVolStatus(progress.getSTierRelocateAOUVolStatus());
				rel.setsTierRelocateAOUVolProgress(progress.getSTierRelocateAOUVolProgress());
				rel.setsTierShrinkAOUVolStatus(progress.getSTierShrinkAOUVolStatus());
				rel.setsTierShrinkAOUVolProgress(progress.getSTierShrinkAOUVolProgress());
				rel.setsTierZPRAOUVolStatus(progress.getSTierZPRAOUVolStatus());
				rel.setsTierZPRAOUVolProgress(progress.getSTierZPRAOUVolProgress());
			}
		}
	}

	/**
	 * The pool relations of ldevs that are related to a pool (POOLgetAOUVolRelationEx: capacity and use in
	 * KB), with the size (blocks) and emulation of their LDEVs (DKCgetLDEVInfoDetail), the emulation as a
	 * pool's (0: 625, 1: 155, 2: 154, 32922, else -1; SJctrPoolUtility.changeEmulationType turns it back),
	 * and the page size (KB) of their pools and their used pages (a page partly used counts).
	 */
	static POOLgetAOUVolRelation3[] getRelation(SJmoModelDataMgr dataMgr, Robj_interface_RJiLDEVIndex[] ldevs, POOLInfoDetail2[] pools) throws SJmoException {
		POOLgetAOUVolRelationEx_OUT output = (POOLgetAOUVolRelationEx_OUT) dataMgr.getSupAgent().getDataInf(new POOLgetAOUVolRelationEx_IN(ldevs), false);
		DKCgetLDEVInfoDetail_IN input = new DKCgetLDEVInfoDetail_IN();
		RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();
		param.setBBasic(true);
		param.setBSize(true);
		input.setGettingParamLDEV(param);
		input.setRJiLDEVIndex(ldevs);
		SJmoDataIndex_IF[] ldevDetail = SJmoLdevUtility.makeAlLdevDetail(((DKCgetLDEVInfoDetail_OUT) dataMgr.getSupAgent().getDataInf(input, false)).getLDEVInfoDetail());
		ArrayList<POOLgetAOUVolRelation3> relation = new ArrayList<POOLgetAOUVolRelation3>();
		for (POOLgetAOUVolRelationEx rmiRel : output.getDataObject()) {
			if (-1 != rmiRel.sPoolId) {
				POOLgetAOUVolRelation3 rel = new POOLgetAOUVolRelation3();
				rel.setLDEVIndex(rmiRel.getSLDKC(), rmiRel.getSCU(), rmiRel.getSLDEV());
				rel.sPoolId = rmiRel.sPoolId;
				rel.sThreshold = rmiRel.sThreshold;
				rel.lAouVolCapa = rmiRel.lAouVolCapa;
				rel.lAouVolUsed = rmiRel.lAouVolUsed;
				rel.lSwapControlFlg = rmiRel.lSwapControlFlg;
				SJmoLdevDetail ldev = (SJmoLdevDetail) ldevDetail[SJmoLdevUtility.getLdevIndex(rmiRel.getSLDKC(), rmiRel.getSCU(), rmiRel.getSLDEV())];
				rel.lAouVolLBA = ldev.getLLDEVLBASize();
				rel.iEmulationType = 32922 == ldev.getIEmulationType() ? 32922 : Arrays.asList(625, 155, 154).indexOf(ldev.getIEmulationType());
				for (POOLInfoDetail2 pool : pools) {
					if (pool.getSPoolId() == rel.sPoolId) {
						rel.lPageCapa = pool.getLPageSize();
						rel.lUsedPage = (rel.lAouVolUsed + rel.lPageCapa - 1) / rel.lPageCapa;
					}
				}
				rel.objAouVolTierInfo = new Robj_interface_AouVolTierInfo[0];
				relation.add(rel);
			}
		}
		return relation.toArray(new POOLgetAOUVolRelation3[0]);
	}
}
