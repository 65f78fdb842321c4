/*
 * Turns the reply of a single all-LUSE request into a list of SJmoLdevLuseInfo. The base class
 * sends the request built in the constructor, and makeModelData checks the output type and
 * converts it through SJmoLdevUtility. Unlike the kinds that read the LDEV index list first, it
 * keeps no data manager of its own.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RJiALLLUSEInfoDetail_IN;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the LUSE volumes (SJmoLdevLuseInfo), in order of their top LDEV: reads every LUSE volume
 * (RJiALLLUSEInfoDetail).
 */
public class SJmoGetLdevLuseInfo extends SJmoGetThroughRmiData {

	public SJmoGetLdevLuseInfo() {
		super(new RJiALLLUSEInfoDetail_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// A null or wrongly typed result becomes a parameter error before any cast.
		if (!(objRmi instanceof RJiLUSEInfoDetail_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetLdevLuseInfo", "makeModelData");
		}
		ArrayList<SJmoLdevLuseInfo> ret = new ArrayList<SJmoLdevLuseInfo>();
		for (SJmoDataIndex_IF luse : SJmoLdevUtility.makeAlLdevLuseInfo(((RJiLUSEInfoDetail_OUT) objRmi).getDataObject())) {
			// Null slots from the utility are dropped, so the list can be shorter than the
			// converted array.
			if (null != luse) {
				ret.add((SJmoLdevLuseInfo) luse);
			}
		}
		return ret;
	}
}
