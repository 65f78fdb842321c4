/*
 * Sends DKCgetPDEVInfo2 with a default request and turns each entry of the reply's objEntry array
 * into an SJmoPdevDetail, in order. SJmoGetPgDetail also uses this kind to get the drive speeds of
 * its parity groups.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.DKCgetPDEVInfo2_IN;
import lanvivan.serverux.dataimpl.DKCgetPDEVInfo2_OUT;
import lanvivan.serverux.dataimpl.DKCgetPDEVInfoEntry2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the drives (SJmoPdevDetail), in the order the SVP gives them: reads DKCgetPDEVInfo2.
 */
public class SJmoGetPdevDetail extends SJmoGetThroughRmiData {

	public SJmoGetPdevDetail() {
		super(new DKCgetPDEVInfo2_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// A reply of any other type, or a null reply, raises the parameter-error SJmoException
		// before any entry is read.
		if (!(objRmi instanceof DKCgetPDEVInfo2_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPdevDetail", "makeModelData");
		}
		ArrayList<SJmoPdevDetail> ret = new ArrayList<SJmoPdevDetail>();
		for (DKCgetPDEVInfoEntry2 rmiPdev : ((DKCgetPDEVInfo2_OUT) objRmi).getDataObject().objEntry) {
			ret.add(new SJmoPdevDetail(rmiPdev));
		}
		return ret;
	}
}
