package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that reads the shredding status from the SVP (getShreddingStatus with the given kind): one
 * SJmoThroughRmiData holding the array of statuses.
 */
public class SJctrRMIgetShredProgInfo extends SJmoGetThroughRmiData {
	public SJctrRMIgetShredProgInfo(Class[] types, Object[] args) {
		super("getShreddingStatus", types, args);
	}
}
