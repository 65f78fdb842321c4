/*
 * Gets the UUID of every LDEV in two round trips. The base class fetches the LDEV index list, and
 * makeModelData copies each index into the concrete index type that the UUID request takes. It
 * then sends one request through the supplier agent and converts the reply with SJmoLdevUtility,
 * skipping null slots.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.LUNMgetUUID_IN;
import lanvivan.serverux.dataimpl.LUNMgetUUID_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the UUIDs of the LDEVs (SJmoLdevUuidInfo), in LDEV ID order: reads the LDEVs of the storage
 * system (getLDEVIndex), then their UUIDs (LUNMgetUUID).
 */
public class SJmoGetLdevUuidInfo extends SJmoGetThroughRmiData {

	/**
	 * Set by getDataInf and read by makeModelData for the supplier agent; it is null until
	 * getDataInf runs.
	 */
	private SJmoModelDataMgr m_DataMgr = null;

	public SJmoGetLdevUuidInfo() {
		super("getLDEVIndex", null, null);
	}

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) throws SJmoException {
		m_DataMgr = dataMgr;
		return super.getDataInf(direct, dataMgr);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof Robj_interface_RJiLDEVIndex[])) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetLdevUuidInfo", "makeModelData");
		}
		// The received array is cast once here and read by position below.
		Robj_interface_RJiLDEVIndex[] rmiLdev = (Robj_interface_RJiLDEVIndex[]) objRmi;
		RJiLDEVIndex[] ldevs = new RJiLDEVIndex[rmiLdev.length];
		for (int i = 0; i < rmiLdev.length; i++) {
			ldevs[i] = new RJiLDEVIndex();
			// Each part is copied as it is, in the same order, because LUNMgetUUID_IN takes
			// RJiLDEVIndex objects rather than the interface type.
			ldevs[i].setLDEVIndex(rmiLdev[i].getSLDKC(), rmiLdev[i].getSCU(), rmiLdev[i].getSLDEV());
		}
		// One request covers every LDEV, and the cast assumes the matching output type.
		LUNMgetUUID_OUT output = (LUNMgetUUID_OUT) m_DataMgr.getSupAgent().getDataInf(new LUNMgetUUID_IN(ldevs), false);
		ArrayList<SJmoLdevUuidInfo> ret = new ArrayList<SJmoLdevUuidInfo>();
		for (SJmoDataIndex_IF ldev : SJmoLdevUtility.makeAlLdevUuidInfo(output.getDataObject())) {
			// Null entries from the conversion are not added.
			if (null != ldev) {
				ret.add((SJmoLdevUuidInfo) ldev);
			}
		}
		return ret;
	}
}
