package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.RJiHAgetHistory_IN;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the history of HA pair operations (RJiHAgetHistory_IN): one SJmoThroughRmiData holding
 * the RJiHAgetHistory_OUT.
 */
public class SJctrGetHAgetHistory extends SJmoGetThroughRmiData {

	public SJctrGetHAgetHistory(RJiHAgetHistory_IN input) {
		super(input);
	}
}
