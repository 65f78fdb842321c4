package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo_IN;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the journal copy (UR) pairs of local volumes with their sync rates (RJiHURgetPairsInfo).
 */
public class SJctrGetRJiHURgetPairsInfo extends SJmoGetThroughRmiData {

	public SJctrGetRJiHURgetPairsInfo(RJiHURgetPairsInfo_IN input) {
		super(input);
	}
}
