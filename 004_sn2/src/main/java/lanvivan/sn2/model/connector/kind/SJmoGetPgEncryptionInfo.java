/*
 * Asks CVSgetPGEncryptionInfo for the encryption state of internal devices only and converts each
 * reply entry into an SJmoPgEncryptionInfo. Each entry is first copied into an extended record
 * that holds just the parity group index and the encryption value. The generic model factory then
 * turns that record into the model object.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfo;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfo_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamDeviceEx;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the encryption of the internal parity groups (SJmoPgEncryptionInfo), in the order the SVP
 * gives them: reads CVSgetPGEncryptionInfo.
 */
public class SJmoGetPgEncryptionInfo extends SJmoGetThroughRmiData {

	public SJmoGetPgEncryptionInfo() {
		// internalDevice must be static because it is called inside the super() arguments, before
		// the instance exists.
		super(new CVSgetPGEncryptionInfo_IN(internalDevice()));
	}

	private static RJSetGettingParamDeviceEx internalDevice() {
		RJSetGettingParamDeviceEx param = new RJSetGettingParamDeviceEx();
		// Only this flag is set; every other filter field keeps its RJSetGettingParamDeviceEx
		// default.
		param.setBInternalDevice(true);
		return param;
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		if (!(objRmi instanceof CVSgetPGEncryptionInfo_OUT)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetPgEncryptionInfo", "makeModelData");
		}
		ArrayList<SJmoPgEncryptionInfo> ret = new ArrayList<SJmoPgEncryptionInfo>();
		for (CVSgetPGEncryptionInfo rmiPg : ((CVSgetPGEncryptionInfo_OUT) objRmi).getDataObject()) {
			// Only the index and iEncrypt are copied, so other fields of the reply entry never
			// reach the model. The cast below holds only if makeModelObject maps this input type
			// to SJmoPgEncryptionInfo.
			CVSgetPGEncryptionInfoEx pgEncrypt = new CVSgetPGEncryptionInfoEx();
			pgEncrypt.setPGIndex(rmiPg.getIFB4(), rmiPg.getIPG());
			pgEncrypt.iEncrypt = rmiPg.iEncrypt;
			ret.add((SJmoPgEncryptionInfo) SJmoDataUtility.makeModelObject(pgEncrypt));
		}
		return ret;
	}
}
