/*
 * Maps the SVP's getSSIDInfoDetail reply to model objects: the inherited getDataInf calls that
 * method with no parameters and hands the reply to makeModelData, which converts the reply's SSID
 * array through SJmoLdevUtility.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the SSIDs (SJmoSsidDetail), in the order the SVP gives them: reads getSSIDInfoDetail.
 */
public class SJmoGetSsidDetail extends SJmoGetThroughRmiData {

	public SJmoGetSsidDetail() {
		super("getSSIDInfoDetail", null, null);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// A null or differently typed reply fails this test and becomes a parameter-error
		// SJmoException.
		if (!(objRmi instanceof Robj_interface_RJiSSIDInfoDetail)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetSsidDetail", "makeModelData");
		}
		return SJmoLdevUtility.makeAlSsidDetail(((Robj_interface_RJiSSIDInfoDetail) objRmi).getObjSSID());
	}
}
