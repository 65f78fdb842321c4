/*
 * Sends DKCgetScatteredPGInfo with a default request and passes each reply entry, unchanged, to
 * the generic model factory to get an SJmoPgScatteredInfo, keeping reply order.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the scattered parity groups (SJmoPgScatteredInfo), in the order the SVP gives them: reads
 * DKCgetScatteredPGInfo.
 */
public class SJmoGetPgScatteredInfo extends SJmoGetThroughRmiData {

	public SJmoGetPgScatteredInfo() {
		super(new DKCgetScatteredPGInfo_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// A reply that is not DKCgetScatteredPGInfo_OUT, null included, raises the parameter-error
		// SJmoException.
		if (!(objRmi instanceof DKCgetScatteredPGInfo_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPgScatteredInfo", "makeModelData");
		}
		ArrayList<SJmoPgScatteredInfo> ret = new ArrayList<SJmoPgScatteredInfo>();
		for (DKCgetScatteredPGInfo rmiPg : ((DKCgetScatteredPGInfo_OUT) objRmi).getDataObject()) {
			// The cast holds only if makeModelObject maps DKCgetScatteredPGInfo to
			// SJmoPgScatteredInfo; any other result throws ClassCastException.
			ret.add((SJmoPgScatteredInfo) SJmoDataUtility.makeModelObject(rmiPg));
		}
		return ret;
	}
}
