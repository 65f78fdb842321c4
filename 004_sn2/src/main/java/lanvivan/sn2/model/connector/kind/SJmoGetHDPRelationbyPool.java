/*
 * Builds one entry per pool holding that pool's volume relations. The base class sends the
 * all-pool request given to its constructor. makeModelData receives the output, turns the pool IDs
 * into index objects and asks the supplier agent for the volumes of all those pools in one call.
 * It then wraps each relation that SJmoGetHDPRelation.getRelation returns. makeModelData reads
 * m_DataMgr, which only getDataInf sets, so it depends on being reached through getDataInf.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_POOLIndex;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLInfoDetail2;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation3;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationByPool;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationByPool_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationByPool_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the pool-backed volumes of each pool (SJmoHDPRelationByPool), in the order the SVP gives the
 * pools: reads the pools (POOLgetAllPoolInfo2), the volumes related to them (POOLgetAOUVolRelationByPool)
 * and the relations of those volumes (POOLgetAOUVolRelationEx), with their LDEVs' details
 * (DKCgetLDEVInfoDetail) and their pools' page sizes.
 */
public class SJmoGetHDPRelationbyPool extends SJmoGetThroughRmiData {

	/**
	 * Manager of the current request, set by getDataInf and read by makeModelData to reach the
	 * supplier agent; it is null until getDataInf runs and is overwritten by each later call on
	 * this instance.
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetHDPRelationbyPool() {
		super(new POOLgetAllPoolInfo2_IN());
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// instanceof is false for null too, so a null or wrongly typed result becomes a parameter
		// error rather than a NullPointerException or ClassCastException.
		if (!(objRmi instanceof POOLgetAllPoolInfo2_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetHDPRelationbyPool", "makeModelData");
		}
		POOLInfoDetail2[] rmiPool = ((POOLgetAllPoolInfo2_OUT) objRmi).getDataObject().getObjPoolInfo();
		// Only the pool ID is copied into each index, and the array keeps the reply's order, so
		// pools[i] matches rmiPool[i].
		Robj_interface_POOLIndex[] pools = new Robj_interface_POOLIndex[rmiPool.length];
		for (int i = 0; i < rmiPool.length; i++) {
			POOLIndex pool = new POOLIndex();
			pool.setSPoolId(rmiPool[i].getSPoolId());
			pools[i] = pool;
		}
		// One request covers every pool; the cast assumes the agent answers with the matching
		// output type.
		POOLgetAOUVolRelationByPool_OUT output = (POOLgetAOUVolRelationByPool_OUT) m_DataMgr.getSupAgent().getDataInf(new POOLgetAOUVolRelationByPool_IN(pools), false);
		ArrayList<SJmoHDPRelationByPool> ret = new ArrayList<SJmoHDPRelationByPool>();
		// Each returned entry yields one SJmoHDPRelationByPool in the output's order, and it is
		// added even when getRelation returns no relations for that pool.
		for (POOLgetAOUVolRelationByPool rmiRel : output.getDataObject()) {
			SJmoHDPRelationByPool relByPool = new SJmoHDPRelationByPool(rmiRel.getSPoolId());
			// Along with this pool's volumes, getRelation receives the details of every pool read
			// above, not only the current one.
			for (POOLgetAOUVolRelation3 rel : SJmoGetHDPRelation.getRelation(m_DataMgr, rmiRel.objAouVol, rmiPool)) {
				relByPool.getAlDPVOLInfo().add(new SJmoHDPRelation(rel));
			}
			ret.add(relByPool);
		}
		return ret;
	}
}
