package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind of the TI pairs of TI P-VOL mirror units (MRCFgetTiPvolMuPairInfo_IN): one
 * SJmoThroughRmiData holding the reply.
 */
public class SJctrGetMRCFgetTiPvolMuParam extends SJmoGetThroughRmiData {

	public SJctrGetMRCFgetTiPvolMuParam(MRCFgetTiPvolMuPairInfo_IN input) {
		super(input);
	}
}
