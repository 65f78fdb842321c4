package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_AouVolTierInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolProgress_OUT;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;

/**
 * Kind of the pool-backed volumes and their pools (SJmoHDPRelation), in LDEV ID order: reads the LDEVs
 * of the storage system (getLDEVIndex), then their pool relations (POOLgetAOUVolRelationEx); LDEVs
 * related to no pool (-1) have no entry, and the operations running on them (POOLgetAOUVolProgress). The
 * relations by LDEV ID are kept in the model data manager under this class's name.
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
			throw SJmoUtility.getException(201, 23, 107000, "SJmoGetHDPRelation", "makeModelData");
		}
		SJmoDataIndex_IF[] hdpVol = SJmoLdevUtility.makeDPVolInfo(getRelation(m_DataMgr, (Robj_interface_RJiLDEVIndex[]) objRmi));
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
	 * The pool relations of ldevs that are related to a pool (POOLgetAOUVolRelationEx).
	 */
	static POOLgetAOUVolRelation3[] getRelation(SJmoModelDataMgr dataMgr, Robj_interface_RJiLDEVIndex[] ldevs) throws SJmoException {
		POOLgetAOUVolRelationEx_OUT output = (POOLgetAOUVolRelationEx_OUT) dataMgr.getSupAgent().getDataInf(new POOLgetAOUVolRelationEx_IN(ldevs), false);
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
				rel.objAouVolTierInfo = new Robj_interface_AouVolTierInfo[0];
				relation.add(rel);
			}
		}
		return relation.toArray(new POOLgetAOUVolRelation3[0]);
	}
}
