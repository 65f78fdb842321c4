/*
 * Gets the status of every LDEV in two round trips. The base class fetches the LDEV index list,
 * and makeModelData sends that array in one status request through the supplier agent. It then
 * converts the reply with SJmoLdevUtility and keeps the non-null entries.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_IN;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the LDEV status (SJmoLdevStatusInfo), in LDEV ID order: reads the LDEVs of the storage
 * system (getLDEVIndex), then their status (LUNMgetLDEVStatus).
 */
public class SJmoGetLdevStatusInfo extends SJmoGetThroughRmiData {

	/**
	 * Set by getDataInf and used by makeModelData to reach the supplier agent; it is null before
	 * getDataInf runs.
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetLdevStatusInfo() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof Robj_interface_RJiLDEVIndex[])) {
			// instanceof also rejects null, so a missing result becomes a parameter error.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetLdevStatusInfo", "makeModelData");
		}
		// The received index array goes into the request unchanged.
		LUNMgetLDEVStatus_IN input = new LUNMgetLDEVStatus_IN((Robj_interface_RJiLDEVIndex[]) objRmi);
		LUNMgetLDEVStatus_OUT output = (LUNMgetLDEVStatus_OUT) m_DataMgr.getSupAgent().getDataInf(input, false);
		ArrayList<SJmoLdevStatusInfo> ret = new ArrayList<SJmoLdevStatusInfo>();
		for (SJmoDataIndex_IF ldev : SJmoLdevUtility.makeAlLdevStatusInfo(output.getDataObject())) {
			// Null slots from the utility are dropped from the returned list.
			if (null != ldev) {
				ret.add((SJmoLdevStatusInfo) ldev);
			}
		}
		return ret;
	}
}
