/*
 * Reads every cache residency area through getAllDCRInfo, has SJmoLdevUtility.makeDcrInfo build an
 * array from them, and returns the non-null entries of that array as SJmoDCRInfo, keeping the
 * array's order.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoDCRInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the LDEVs that have a cache residency area (SJmoDCRInfo), in LDEV ID order: reads every
 * cache residency area (getAllDCRInfo).
 */
public class SJmoGetDCRInfo extends SJmoGetThroughRmiData {

	public SJmoGetDCRInfo() {
		super("getAllDCRInfo", null, null);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// Null or any other reply type fails with a parameter error before the array is passed on.
		if (!(objRmi instanceof Robj_interface_DCRgetAllDCRInfo[])) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetDCRInfo", "makeModelData");
		}
		ArrayList<SJmoDCRInfo> ret = new ArrayList<SJmoDCRInfo>();
		for (SJmoDataIndex_IF dcr : SJmoLdevUtility.makeDcrInfo((Robj_interface_DCRgetAllDCRInfo[]) objRmi)) {
			// Slots of the array can be null; skipping them leaves only the LDEVs that have an
			// entry.
			if (null != dcr) {
				ret.add((SJmoDCRInfo) dcr);
			}
		}
		return ret;
	}
}
