package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that reads the progress of the LDEV format from the SVP: one SJmoThroughRmiData holding
 * the Robj_interface_CVSgetLDEVFormatProgInfo.
 */
public class SJctrRMIgetLDEVFormatProgInfo extends SJmoGetThroughRmiData {
	public SJctrRMIgetLDEVFormatProgInfo() {
		super("getLDEVFormatProgInfo", null, null);
	}
}
