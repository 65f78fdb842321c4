/*
 * Builds a single pool summary from two replies. The first is the pool totals, requested by the
 * base class with POOLgetAllPoolInfo_IN. The second is the snapshot capacities, fetched with a
 * POOLgetAllPoolInfo2 request inside makeModelData. getDataInf stores the data manager in a field
 * first, because makeModelData has no other way to reach the supplier agent for that second
 * request.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2_OUT;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the totals of the pools: one SJmoPoolSummary from every pool with the totals
 * (POOLgetAllPoolInfo) and with the snapshot capacities (POOLgetAllPoolInfo2).
 */
public class SJmoGetPoolSummary extends SJmoGetThroughRmiData {

	/**
	 * Set by getDataInf on each call and null until then, so makeModelData can only issue its
	 * second request after getDataInf has stored the manager.
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetPoolSummary() {
		super(new POOLgetAllPoolInfo_IN());
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof POOLgetAllPoolInfo_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPoolSummary", "makeModelData");
		}
		// Sent only after the first reply has passed its type check, so a wrong first reply fails
		// before any second request goes out.
		POOLgetAllPoolInfo2_OUT output2 = (POOLgetAllPoolInfo2_OUT) m_DataMgr.getSupAgent().getDataInf(new POOLgetAllPoolInfo2_IN(), false);
		ArrayList<SJmoPoolSummary> ret = new ArrayList<SJmoPoolSummary>();
		// The list always holds exactly one element, built from the data objects of both replies.
		ret.add(new SJmoPoolSummary(((POOLgetAllPoolInfo_OUT) objRmi).getDataObject(), output2.getDataObject()));
		return ret;
	}
}
