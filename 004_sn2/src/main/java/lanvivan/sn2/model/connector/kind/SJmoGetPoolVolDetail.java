/*
 * Lists the pool volumes of every pool in two steps. The base class fetches all pools with
 * POOLgetAllPoolInfo2_IN. makeModelData then turns their IDs into pool indexes and requests
 * POOLgetPoolVolInfo for all of them at once. Each entry of that second reply becomes one
 * SJmoPoolVolDetail, in reply order. getDataInf stores the data manager first because the second
 * request needs its supplier agent.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLInfoDetail2;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the pool volumes of each pool (SJmoPoolVolDetail), in the order the SVP gives the pools:
 * reads the pools (POOLgetAllPoolInfo2), then their pool volumes (POOLgetPoolVolInfo).
 */
public class SJmoGetPoolVolDetail extends SJmoGetThroughRmiData {

	/**
	 * Written on each getDataInf call before the base class runs; makeModelData depends on it for
	 * the second request.
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetPoolVolDetail() {
		super(new POOLgetAllPoolInfo2_IN());
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof POOLgetAllPoolInfo2_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPoolVolDetail", "makeModelData");
		}
		// Only the pool ID is copied into each index; for example, pools with IDs 0, 4 and 7 give
		// a three-element index array asking for exactly those pools.
		POOLInfoDetail2[] rmiPool = ((POOLgetAllPoolInfo2_OUT) objRmi).getDataObject().getObjPoolInfo();
		POOLIndex[] pools = new POOLIndex[rmiPool.length];
		for (int i = 0; i < rmiPool.length; i++) {
			pools[i] = new POOLIndex();
			pools[i].setSPoolId(rmiPool[i].getSPoolId());
		}
		// With no pools, the request still goes out, carrying a zero-length index array.
		POOLgetPoolVolInfo_OUT output = (POOLgetPoolVolInfo_OUT) m_DataMgr.getSupAgent().getDataInf(new POOLgetPoolVolInfo_IN(pools), false);
		ArrayList<SJmoPoolVolDetail> ret = new ArrayList<SJmoPoolVolDetail>();
		for (POOLgetPoolVolInfo rmiPoolVol : output.getDataObject()) {
			ret.add(new SJmoPoolVolDetail(rmiPoolVol));
		}
		return ret;
	}
}
