/*
 * Counts the local-replication consistency groups whose attribute is non-zero and returns the
 * count in one summary object, inside a one-element list. The request built in the constructor
 * uses the local kind constant of SJmoGetLocalReplicationConsistencyGroupInfoMgr, so both kinds
 * read the same consistency groups.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Input;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Output;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupSummary;

/**
 * Kind of the number of consistency groups of local replication in use (MrcGetCtgInf, status not 0): one
 * object.
 */
public class SJmoGetLocalReplicationConsistencyGroupSummary extends SJmoGetThroughRmiData {

	public SJmoGetLocalReplicationConsistencyGroupSummary() {
		super(new MrcGetCtgInf_Input(SJmoGetLocalReplicationConsistencyGroupInfoMgr.CTG_KIND_LOCAL));
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		int iCtgNum = 0;
		for (MRCFctgDetail ctg : ((MrcGetCtgInf_Output) objRmi).getInf().ctgDetail) {
			// Null entries and entries with attribute 0 are skipped; for example, attributes {0,
			// 3, null, 1} give a count of 2.
			if (null != ctg && 0 != ctg.sCtgAtrb) {
				iCtgNum++;
			}
		}
		SJmoLocalReplicationConsistencyGroupSummary summary = new SJmoLocalReplicationConsistencyGroupSummary();
		summary.setICtgNum(iCtgNum);
		ArrayList<SJmoLocalReplicationConsistencyGroupSummary> ret = new ArrayList<SJmoLocalReplicationConsistencyGroupSummary>();
		ret.add(summary);
		return ret;
	}
}
