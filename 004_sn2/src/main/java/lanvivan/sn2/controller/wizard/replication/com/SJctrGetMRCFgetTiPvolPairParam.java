package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_IN;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the TI pairs of TI P-VOLs (MRCFgetTiPvolPairInfo_IN): one SJmoThroughRmiData holding the
 * MRCFgetTiPvolPairInfo_OUT.
 */
public class SJctrGetMRCFgetTiPvolPairParam extends SJmoGetThroughRmiData {

	public SJctrGetMRCFgetTiPvolPairParam(MRCFgetTiPvolPairInfo_IN input) {
		super(input);
	}
}
