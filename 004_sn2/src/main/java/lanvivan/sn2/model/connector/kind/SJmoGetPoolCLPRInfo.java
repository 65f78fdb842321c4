/*
 * Sends POOLgetPoolCLPRInfo with a default request and wraps each reply entry in an
 * SJmoPoolCLPRInfo, one per pool, in reply order.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo_IN;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo_OUT;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.group.SJmoPoolCLPRInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the CLPRs of the pools (SJmoPoolCLPRInfo), in the order the SVP gives the pools: reads
 * POOLgetPoolCLPRInfo.
 */
public class SJmoGetPoolCLPRInfo extends SJmoGetThroughRmiData {

	public SJmoGetPoolCLPRInfo() {
		super(new POOLgetPoolCLPRInfo_IN());
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// Guards the cast below: any other reply type, or null, becomes the parameter-error
		// SJmoException.
		if (!(objRmi instanceof POOLgetPoolCLPRInfo_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPoolCLPRInfo", "makeModelData");
		}
		ArrayList<SJmoPoolCLPRInfo> ret = new ArrayList<SJmoPoolCLPRInfo>();
		for (POOLgetPoolCLPRInfo rmiPool : ((POOLgetPoolCLPRInfo_OUT) objRmi).getDataObject()) {
			// Each raw entry is passed whole to the model constructor.
			ret.add(new SJmoPoolCLPRInfo(rmiPool));
		}
		return ret;
	}
}
