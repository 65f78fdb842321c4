/*
 * Wraps the SVP's getSubsystemInfo reply: the inherited getDataInf calls that method with no
 * parameters, and makeModelData checks the reply type and returns a one-element list.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the identity of the storage system: one SJmoSubsystemInfo from getSubsystemInfo.
 */
public class SJmoGetSubsystemInfo extends SJmoGetThroughRmiData {

	public SJmoGetSubsystemInfo() {
		super("getSubsystemInfo", null, null);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// A null or differently typed reply fails this test and becomes a parameter-error
		// SJmoException instead of a ClassCastException at the cast below.
		if (!(objRmi instanceof DISKgetSubsystemInfo)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetSubsystemInfo", "makeModelData");
		}
		ArrayList<SJmoSubsystemInfo> ret = new ArrayList<SJmoSubsystemInfo>();
		ret.add(new SJmoSubsystemInfo((DISKgetSubsystemInfo) objRmi));
		return ret;
	}
}
