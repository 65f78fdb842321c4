package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Input;
import lanvivan.serverux.dataimpl.MrcGetCtgInf_Output;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;

/**
 * Kind of the consistency groups of local replication (MrcGetCtgInf, every group with its status): one
 * manager.
 */
public class SJmoGetLocalReplicationConsistencyGroupInfoMgr extends SJmoGetThroughRmiData {

	/** Kind of the consistency groups read: those of local replication. */
	static final short CTG_KIND_LOCAL = 0;

	public SJmoGetLocalReplicationConsistencyGroupInfoMgr() {
		super(new MrcGetCtgInf_Input(CTG_KIND_LOCAL));
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		MRCFctgDetail[] ctgDetail = ((MrcGetCtgInf_Output) objRmi).getInf().ctgDetail;
		ArrayList<SJmoLocalReplicationConsistencyGroupInfoMgr> ret = new ArrayList<SJmoLocalReplicationConsistencyGroupInfoMgr>();
		ret.add(new SJmoLocalReplicationConsistencyGroupInfoMgr(SJmoReplicationUtility.makeCtgDetailList(ctgDetail)));
		return ret;
	}
}
