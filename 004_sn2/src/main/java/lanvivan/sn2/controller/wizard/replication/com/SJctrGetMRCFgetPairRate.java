package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MRCFgetPairRate_IN;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the sync rates of local replication pairs (MRCFgetPairRate_IN): one SJmoThroughRmiData
 * holding the MRCFgetPairRate_OUT.
 */
public class SJctrGetMRCFgetPairRate extends SJmoGetThroughRmiData {

	public SJctrGetMRCFgetPairRate(MRCFgetPairRate_IN input) {
		super(input);
	}
}
