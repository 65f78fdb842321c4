package lanvivan.sn2.controller.wizard.cvs.com;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that reads the progress of the quick format preparation from the SVP: one
 * SJmoThroughRmiData holding the Robj_interface_CVSgetPreQuickFormatProgInfo.
 */
public class SJctrRMIgetPreQuickFormatProgInfo extends SJmoGetThroughRmiData {
	public SJctrRMIgetPreQuickFormatProgInfo() {
		super("getPreQuickFormatProgInfo", null, null);
	}
}
