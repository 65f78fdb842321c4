/*
 * Requests all resource groups with RSGgetRsgs_IN and returns them wrapped in a single
 * SJmoRSGgetAllRsgs, inside a one-element list.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RSGgetRsgs_IN;
import lanvivan.serverux.dataimpl.RSGgetRsgs_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the resource groups: one SJmoRSGgetAllRsgs with every resource group (RSGgetRsgs).
 */
public class SJmoGetRSGgetAllRsgs extends SJmoGetThroughRmiData {

	public SJmoGetRSGgetAllRsgs() {
		super(new RSGgetRsgs_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// Any reply that is not an RSGgetRsgs_OUT, null included, becomes a parameter error naming
		// this class and makeModelData.
		if (!(objRmi instanceof RSGgetRsgs_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetRSGgetAllRsgs", "makeModelData");
		}
		ArrayList<SJmoRSGgetAllRsgs> ret = new ArrayList<SJmoRSGgetAllRsgs>();
		ret.add(new SJmoRSGgetAllRsgs(((RSGgetRsgs_OUT) objRmi).getRsgs()));
		return ret;
	}
}
