package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Apply controller of the local replication pair operations (split, resync, suspend, delete,
 * remove S-VOLs): the pairs (applyInfo) of a copy type, sent as the requests of the subclass
 * (getSetList). The reply gives an error per failed pair (SJctrLReplicaOperationError).
 */
public abstract class SJctrOperationLReplicaPairsBaseAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** 操作するペア */
	protected List<SJmoLocalReplicationPairVolInfo> applyInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();

	/** コピー種別 (0:SIMF 1:SI 2:Snapshot 3:TI) */
	protected short copytype = -1;

	/** コピーペース */
	protected short copypace = -1;

	/** ペア毎のエラー */
	private List<SJctrError> resultData = new ArrayList<SJctrError>();

	/**
	 * @return the time the operation takes (minutes): one for each pair
	 */
	@Override
	public int getLeadTime() {
		return applyInfo.size();
	}

	/**
	 * The errors of the pairs and the error of the operation, read from the reply.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void setApplyResult(Object resultObject) {
		List<Object> result = SJctrReplicationUtility.getOperateCopyApplyResult(resultObject, copytype);
		if (result == null) {
			setError(209, 22, 107001);
			return;
		}
		if (result.get(0) != null) {
			resultData = (List<SJctrError>) result.get(0);
		}
		SJctrError error = (SJctrError) result.get(1);
		if (error.getError() != 0) {
			setError(error);
			return;
		}
		super.setApplyResult(resultObject);
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public boolean hasApplyResult() {
		return !resultData.isEmpty();
	}
}
