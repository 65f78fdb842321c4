/*
 * Resync wizard variant that changes two steps of the base flow. It skips the existence filter by
 * returning the cached selection unchanged, and it passes the pair list as an extra fifth argument
 * to the status check. All other steps are inherited.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrResyncPairsDCForTI extends SJctrResyncPairsDC
{
    /**
     * Every cached pair is kept even if the manager does not list it, so later checks see the full
     * selection.
     */
    @Override
    public List<SJmoLocalReplicationPairVolInfo>
    checkExistPairVol(
            List<SJmoLocalReplicationPairVolInfo> viewData,
            SJmoLocalReplicationPairVolInfoMgr manager,
            SJctrWizardDataController dc)
    {
        return viewData;
    }

    /**
     * Check pair status
     * @param pairExist pair existed
     * @param allPairVolInfo
     * @param copytype copy type
     * @return int pair status value
     * @throws SJcException
     */
    @Override
    protected int checkPairStatus(List<SJmoLocalReplicationPairVolInfo> pairExist,
                                  SJmoLocalReplicationPairVolInfoMgr allPairVolInfo,
                                  int copytype)
    {
        if(null == pairExist || null == allPairVolInfo) {
            // "Pair info is null."
            logUty.putlog("checkPairStatus", "Pair info is null.");
            SJctrError err = new SJctrError(209, 22, 107002);
            SJcException exp = err.createException();
            throw exp;
        }

        List<SJmoLdevDetail> ldevinfolist =
                SJctrReplicationUtility.getSJmoLdevDetail(this);

        // Same call as the base class, plus pairExist as a fifth argument; the result uses the
        // same bit layout that checkConstructData reads.
        int ret = SJctrReplicationUtility.checkLocalPairVolStatusResync(pairExist, allPairVolInfo,
                ldevinfolist, copytype, pairExist);
        return ret;
    }
}
