package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_AouVolTierInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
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
 * related to no pool (-1) have no entry. The relations by LDEV ID are kept in the model data manager
 * under this class's name.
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
		return ret;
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
