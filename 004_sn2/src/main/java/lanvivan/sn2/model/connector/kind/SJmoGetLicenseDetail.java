/*
 * Wraps the result of the getKeyDetail call in a one-element list of SJmoLicenseDetail after
 * checking its type.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.system.SJmoLicenseDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the key state of the program products: one SJmoLicenseDetail from getKeyDetail.
 */
public class SJmoGetLicenseDetail extends SJmoGetThroughRmiData {

	public SJmoGetLicenseDetail() {
		// Only the method name is given; makeModelData expects a PPKgetKeyDetail back.
		super("getKeyDetail", null, null);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// A null or other result type becomes a parameter error.
		if (!(objRmi instanceof PPKgetKeyDetail)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetLicenseDetail", "makeModelData");
		}
		ArrayList<SJmoLicenseDetail> ret = new ArrayList<SJmoLicenseDetail>();
		// The list always holds exactly one element built from the whole result.
		ret.add(new SJmoLicenseDetail((PPKgetKeyDetail) objRmi));
		return ret;
	}
}
