/*
 * Gets the detail of every LDEV in two round trips. The base class fetches the LDEV index list,
 * then makeModelData sends that whole list back in a detail request with all parts asked for. The
 * reply is converted through SJmoLdevUtility. The converted array is stored in the data manager as
 * it is, null slots included, while the returned list drops them.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the LDEV details (SJmoLdevDetail), in LDEV ID order: reads the LDEVs of the storage system
 * (getLDEVIndex), then every part of their detail (DKCgetLDEVInfoDetail). The details by LDEV ID are kept
 * in the model data manager under this class's name.
 */
public class SJmoGetLdevDetail extends SJmoGetThroughRmiData {

	/**
	 * Set by getDataInf for the current request and used by makeModelData for the supplier agent
	 * and for storing the details; it is null before the first getDataInf call.
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetLdevDetail() {
		// Only a method name is given here; makeModelData expects the result as an array of LDEV
		// index objects.
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof Robj_interface_RJiLDEVIndex[])) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetLdevDetail", "makeModelData");
		}
		DKCgetLDEVInfoDetail_IN input = new DKCgetLDEVInfoDetail_IN();
		RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();
		// Every part of the detail is requested at once rather than selected one by one.
		param.setBAll(true);
		input.setGettingParamLDEV(param);
		input.setRJiLDEVIndex((Robj_interface_RJiLDEVIndex[]) objRmi);
		// One request covers every LDEV in the index list.
		DKCgetLDEVInfoDetail_OUT output = (DKCgetLDEVInfoDetail_OUT) m_DataMgr.getSupAgent().getDataInf(input, false);
		SJmoDataIndex_IF[] ldevDetail = SJmoLdevUtility.makeAlLdevDetail(output.getLDEVInfoDetail());
		// The array is stored before filtering, so the stored copy can hold null slots that the
		// returned list lacks.
		m_DataMgr.setDataObj(SJmoGetLdevDetail.class.getName(), ldevDetail);
		ArrayList<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		// Null slots from the utility are skipped, and each non-null entry is cast to
		// SJmoLdevDetail.
		for (SJmoDataIndex_IF ldev : ldevDetail) {
			if (null != ldev) {
				ret.add((SJmoLdevDetail) ldev);
			}
		}
		return ret;
	}
}
