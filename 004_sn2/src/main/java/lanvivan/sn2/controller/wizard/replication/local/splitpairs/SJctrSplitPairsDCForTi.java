/*
 * Variant of the split-pairs page that skips resolving the selection against the fetched pair
 * manager and runs the status check through the Ti replication utility, which also receives the
 * selected list as its last argument.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

public class SJctrSplitPairsDCForTi extends SJctrSplitPairsDC {

	@Override
	protected List<SJmoLocalReplicationPairVolInfo> checkPairExisting(
			List<SJmoLocalReplicationPairVolInfo> viewData,
			SJmoLocalReplicationPairVolInfoMgr manager) {
		// The cached selection goes on unchanged to the copy type, status and table steps.
		return viewData;
	}

	
	@Override
	protected void checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist, SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, int copytype){
		if (null == pairExist || null == allPairVolInfo){
			logUty.putlog("checkPairStatus", "Pair info is null.");
			SJctrError err = new SJctrError(209, 22, 107002);
			SJcException exp = err.createException();
			throw exp;
		}
		// Same null guard as the base class; only the utility and its extra argument differ.
		SJctrTiReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS,copytype,pairExist);
	}

}
