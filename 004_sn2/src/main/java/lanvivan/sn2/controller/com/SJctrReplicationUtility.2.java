package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicaLdevInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Replication utilities.
 */
public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

    /**
     * Retrieves a list of ReplicaLdevInfo for the LDEVs of the resource group that have pairs.
     * 
     * @param localPairInfoMgr
     *            local pair info manager object
     * @param tcPairInfoMgr
     *            TRUE COPY pair info manager object
     * @param urPairInfoMgr
     *            UNIVERSAL REPLICATOR pair info manager object
     * @param haPairInfoMgr
     *            GAD pair info manager object
     * @param tiPvolInfos
     *            TI P-Vol data
     * @param ssPairList
     *            list of Snapshot pair
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail objects
     * @param systemParam
     *            system parameter container
     * @return list of ReplicaLdevInfo
     */
    public static List<SJctrReplicaLdevInfo> getReplicaLdevViewList(SJmoLocalReplicationPairVolInfoMgr localPairInfoMgr, SJmoTrueCopyPairVolInfoMgr tcPairInfoMgr,
            SJmoUniversalReplicatorPairVolInfoMgr urPairInfoMgr, SJmoHAPairVolInfoMgr haPairInfoMgr, SJmoTiPvolInfo[] tiPvolInfos,
            SJmoTiSnapshotPairList ssPairList, SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {

        // Callers always get a list back, never null; a missing manager, resource group utility or
        // ldev list gives an empty list.
        List<SJctrReplicaLdevInfo> retList = new ArrayList<SJctrReplicaLdevInfo>();
        if ((null == localPairInfoMgr) || (null == tcPairInfoMgr) || (null == urPairInfoMgr) || (null == haPairInfoMgr) || (null == rsgUty)
                || null == ldevDetailList) {
            return retList;
        }

        // build pair info without S-VOL for the TI P-VOLs
        List<SJmoLocalReplicationPairVolInfo> tiPairInfo = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        for (SJmoTiPvolInfo pvolInfo : tiPvolInfos) {
            // Each TI P-VOL gets a placeholder pair with no S-VOL, so a P-VOL whose only pairs are
            // TI pairs can still be found as a replica ldev.
            SJmoLocalReplicationPairVolInfo noSVolInfo = new SJmoLocalReplicationPairVolInfo((byte) 2);
            noSVolInfo.setIPairVolPos(4194304);
            ArrayList<SJmoLdevIndex> pvols = new ArrayList<SJmoLdevIndex>();
            pvols.add(pvolInfo);
            noSVolInfo.setAlPVolIndex(pvols);
            // The placeholder is keyed by the P-VOL's own ldev, so searching by an ldev finds the
            // placeholder for that P-VOL.
            noSVolInfo.setLdevIndex(pvolInfo.getSLdkc(), pvolInfo.getSCu(), pvolInfo.getSLdev());
            noSVolInfo.setPVolIndex(pvolInfo);
            tiPairInfo.add(noSVolInfo);
        }
        // tiPairInfo must be sorted because the fallback lookup below finds entries with
        // Collections.binarySearch, which only works on a list sorted in natural order.
        Collections.sort(tiPairInfo);

        List<SJmoLdevIndex> resourceLdevList = getEnableResourceLdevList(rsgUty);

        for (SJmoLdevDetail ldevDetail : ldevDetailList) {
            // A negative binarySearch result means the ldev is not in the resource list. This is
            // only reliable if that list is sorted in the same order as SJmoLdevIndex compares.
            if (0 > Collections.binarySearch(resourceLdevList, ldevDetail)) {
                // skip if the ldev is out of the resource group
                continue;
            }
            SJmoLocalReplicationPairVolInfo localPairInfo = getLocalPairVolInfoForReplicaLdevs(ldevDetail, localPairInfoMgr, ldevDetailList, systemParam);
            SJmoReplicationPairVolInfo tcPairInfo = tcPairInfoMgr.getTrueCopyPairVolInfo(ldevDetail);
            SJmoReplicationPairVolInfo urPairInfo = urPairInfoMgr.getPairVolInfo(ldevDetail);
            SJmoReplicationPairVolInfo haPairInfo = haPairInfoMgr.getHAPairVolInfo(ldevDetail);
            // The TI placeholder is a fallback. A local pair found through the manager takes
            // precedence over it.
            if (null == localPairInfo) {
                localPairInfo = getLocalPairVolInfoForReplicaLdevs(ldevDetail, tiPairInfo, ldevDetailList, systemParam);
            }
            // An ldev with no local, TrueCopy, UR or GAD pair is left out of the result.
            if (null == localPairInfo && null == tcPairInfo && null == urPairInfo && null == haPairInfo) {
                continue;
            }
            // Ldevs keep the order of ldevDetailList, filtered by resource group and by having at
            // least one pair.
            SJctrReplicaLdevInfo replicaLdevInfo = new SJctrReplicaLdevInfo(ldevDetail, localPairInfo, tcPairInfo, urPairInfo, haPairInfo);
            retList.add(replicaLdevInfo);
        }

        return retList;
    }

    /**
     * Determines whether the ldev is a replica ldev and the pair list shown
     * 
     * @param ldevIndex
     *            ldev data
     * @param localPairInfoMgr
     *            local manager object
     * @param ldevDetailList
     *            list of ldev detail
     * @param systemParam
     *            system parameter
     * @return local pair vol info
     */
    private static SJmoLocalReplicationPairVolInfo getLocalPairVolInfoForReplicaLdevs(SJmoLdevIndex ldevIndex, SJmoLocalReplicationPairVolInfoMgr localPairInfoMgr,
            List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {
        SJmoLocalReplicationPairVolInfo ret = null;
        // The pair counts only if it is at a replica-ldev position and passes the pair and FICON
        // view check. Otherwise this returns null and the caller tries the TI placeholders.
        SJmoLocalReplicationPairVolInfo pairVolInfo = localPairInfoMgr.getLocalReplicationPairVolInfo(ldevIndex);
        if ((null != pairVolInfo) && (true == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_REPLICA_LDEV))
                && (checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam))) {
            ret = pairVolInfo;
        }
        return ret;
    }

    /**
     * Determines whether it is replicaLdev, looking it up in the sorted list of pairs without S-VOL.
     * 
     * @param ldevIndex
     *            ldev data
     * @param pairInfoNoSvolList
     *            NoSVol pair list
     * @param ldevDetailList
     *            list of ldev detail
     * @param systemParam
     *            system parameter
     * @return no Svol pair vol info
     */
    private static SJmoLocalReplicationPairVolInfo getLocalPairVolInfoForReplicaLdevs(SJmoLdevIndex ldevIndex,
            List<SJmoLocalReplicationPairVolInfo> pairInfoNoSvolList, List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {

        // check if in PairList(No SVol)
        SJmoLocalReplicationPairVolInfo noSvolPvolPairInfo = null;
        // pairInfoNoSvolList must already be sorted; a negative index means no placeholder exists
        // for this ldev.
        int index = Collections.binarySearch(pairInfoNoSvolList, ldevIndex);
        if (index > -1) {
            noSvolPvolPairInfo = pairInfoNoSvolList.get(index);
        }
        SJmoLocalReplicationPairVolInfo ret = null;
        if (null != noSvolPvolPairInfo
                && (true == checkLocalPairVolPos(noSvolPvolPairInfo, SJctrReplicationDataMacro.BITMAPDATA_REPLICA_LDEV))) {
            SJmoLdevIndex pvolInfo = noSvolPvolPairInfo.getPVolIndex();
            // For a placeholder, visibility is judged by its P-VOL alone, because there is no
            // S-VOL to check.
            if (null != pvolInfo && (true == checkViewPair(pvolInfo, ldevDetailList, systemParam.isLocalHost()))) {
                ret = noSvolPvolPairInfo;
            }
        }
        return ret;
    }

    /**
     * Acquires a list of the local replication pair volume information to be
     * displayed.
     * 
     * @param pairInfoMgr
     *            local pair info manager
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail
     * @return pair vol info list
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr, SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {

        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((null == pairInfoMgr) || (null == rsgUty) || (null == ldevDetailList)) {
            return retList;
        }

        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
            // Only pairs at an S-VOL position are listed, so each pair shows up once, through its
            // S-VOL entry.
            if ((null != pairVolInfo) && (true == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL))) {
                // A floating device is judged by its P-VOL alone, for both resource membership and
                // visibility.
                if (SJctrTiReplicationUtility.isFloatingDevice(pairVolInfo)) {
                    SJmoLdevIndex pvolIndex = pairVolInfo.getPVolIndex();
                    if (checkLocalPairResource(pvolIndex, resourceLdevs) && checkViewPair(pvolIndex, ldevDetailList)) {
                        retList.add(pairVolInfo);
                    }
                } else if (checkLocalPairResourceEither(pairVolInfo, resourceLdevs) && checkViewLocalPairBoth(pairVolInfo, ldevDetailList)) {
                    retList.add(pairVolInfo);
                }
            }
        }

        return retList;
    }

    /**
     * Acquires a list of SI/SIMF pair volume information to be displayed.
     * 
     * @param pairInfoMgr
     *            local pair info manager
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail
     * @param systemParam
     *            system parameter
     * @return pair vol info list
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSIPairsList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr, SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList, SJctrSystemParamContainer systemParam) {
        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((null == pairInfoMgr) || (null == rsgUty) || (null == ldevDetailList)) {
            return retList;
        }

        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
            // SI/SIMF pairs use the "either" resource rule together with the pair and FICON view
            // check that depends on systemParam.
            if ((null != pairVolInfo)
                    && (true == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL))
                    && checkLocalPairResourceEither(pairVolInfo, resourceLdevs) && checkViewReplicationBothPairAndFiconVol(pairVolInfo, ldevDetailList, systemParam)) {
                retList.add(pairVolInfo);
            }
        }

        return retList;
    }

    /**
     * Acquires a list of Local Snapshot pair volume information to be displayed.
     * 
     * @param pairInfoMgr
     *            local pair info manager
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail
     * @return pair vol info list
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalPairVolViewSsPairsList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr,
            SJctrResourceGroupUtility rsgUty, List<SJmoLdevDetail> ldevDetailList) {
        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((null == pairInfoMgr) || (null == rsgUty) || (null == ldevDetailList)) {
            return retList;
        }

        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
            // This keeps snapshot-position entries that also carry the extended snapshot flag 1,
            // the same test checkCopyTypeForLocalPairVol uses for copy type 3.
            if ((null != pairVolInfo) && (pairVolInfo.isVolPos(8388608))
                    && (pairVolInfo.isExSnapshotInfo(1))
                    && checkLocalPairResourceEither(pairVolInfo, resourceLdevs) && checkViewLocalPairBoth(pairVolInfo, ldevDetailList)) {
                retList.add(pairVolInfo);
            }
        }

        return retList;
    }

    /**
     * Acquires a list of Local Reserve pair volume information to be displayed.
     *
     * @param pairInfoMgr
     *            local pair info manager
     * @param rsgUty
     *            resource group utility
     * @param ldevDetailList
     *            list of ldev detail
     * @return pair vol info list
     */
    public static List<SJmoLocalReplicationPairVolInfo> getLocalRsvVolViewList(SJmoLocalReplicationPairVolInfoMgr pairInfoMgr, SJctrResourceGroupUtility rsgUty,
            List<SJmoLdevDetail> ldevDetailList) {
        List<SJmoLocalReplicationPairVolInfo> retList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
        if ((null == pairInfoMgr) || (null == rsgUty) || (null == ldevDetailList)) {
            return retList;
        }

        SJmoLocalReplicationPairVolInfo[] pairVolInfoArray = pairInfoMgr.getLocalReplicationPairVolInfoList();
        List<SJmoLdevIndex> resourceLdevs = getEnableResourceLdevList(rsgUty);

        for (SJmoLocalReplicationPairVolInfo pairVolInfo : pairVolInfoArray) {
            // A reserve volume that also sits at an SI/SIMF S-VOL position is left out, so it is
            // not listed both here and as an SI pair.
            if ((null != pairVolInfo) && (true == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_RSV_VOL))
                    && (false == checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SI_SIMF_SVOL))
                    && checkLocalPairResource(pairVolInfo, resourceLdevs) && checkViewPair(pairVolInfo, ldevDetailList)) {
                retList.add(pairVolInfo);
            }
        }

        return retList;
    }

    /**
     * Check the local pair volume location.
     * 
     * @param pairVolInfo
     *            pair vol info
     * @param checkPosArray
     *            positions to be checked
     * @return true:position matched, false: position not matched
     */
    public static boolean checkLocalPairVolPos(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkPosArray) {
        boolean ret = false;
        if (null != pairVolInfo) {
            // The match succeeds if any one listed position is set. An empty position array gives
            // false.
            for (int checkPos : checkPosArray) {
                if (pairVolInfo.isVolPos(checkPos)) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Check all paired status.
     * 
     * @param pairInfoList
     *            pair info list
     * @param checkStatus
     *            status to be checked
     * @return true: the status is all matched, false: a status not matched or the list is empty
     */
    public static boolean checkLocalPairVolListStatus(List<SJmoLocalReplicationPairVolInfo> pairInfoList, int[] checkStatus) {

        boolean ret = false;
        if (null == pairInfoList) {
            return ret;
        }

        // Every entry must match. An empty list gives false, because ret is only set to true
        // inside the loop.
        for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {
            if (false == checkLocalPairVolStatus(pairInfo, checkStatus)) {
                ret = false;
                break;
            }
            ret = true;
        }

        return ret;
    }

    /**
     * Check pair status.
     * 
     * @param pairVolInfo
     *            pair vol info
     * @param checkStatus
     *            status to be checked
     * @return true :pair status matched, false :matched status not found
     */
    public static boolean checkLocalPairVolStatus(SJmoLocalReplicationPairVolInfo pairVolInfo, int[] checkStatus) {

        boolean ret = false;
        // An empty or null status array never matches.
        if ((null == checkStatus) || (0 >= checkStatus.length) || (null == pairVolInfo)) {
            return ret;
        }
        for (int status : checkStatus) {
            if (pairVolInfo.getSPairStatus() == status) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Search the copy type of all object pair list.
     * 
     * @param pairList
     *            pair vol info list
     * @return copy type, or -1 if the copy types are mixed
     */
    public static int checkCopyTypeForLocalPairVolList(List<SJmoLocalReplicationPairVolInfo> pairList) {
        int copyType = -1;
        Set<Integer> selCopyType = new HashSet<Integer>();

        if (pairList != null) {
            // Each element goes through checkCopyTypeForLocalPairVol, which throws for a null
            // element or an unknown position. Such input therefore throws here rather than
            // counting as mixed.
            for (SJmoLocalReplicationPairVolInfo pairInfo : pairList) {
                selCopyType.add(checkCopyTypeForLocalPairVol(pairInfo));
            }
        }
        // With exactly one distinct copy type, that type is returned. A null or empty list throws.
        // More than one type is only logged, and -1 is returned.
        if (selCopyType.size() == 1) {
            copyType = (Integer) selCopyType.toArray()[0];
        } else if (selCopyType.size() == 0) {
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkCopyTypeForLocalPairVolList", "Pair list data is invalid.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        } else {
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkCopyTypeForLocalPairVolList", "Copy type is mix.size = " + selCopyType.size());
        }
        return copyType;
    }

    /**
     * Get the copy type of pair.
     * 
     * @param pairInfo
     *            pair vol info
     * @return copy type
     */
    public static int checkCopyTypeForLocalPairVol(SJmoLocalReplicationPairVolInfo pairInfo) {

        // copy types: 1 ShadowImage, 0 ShadowImage for Mainframe, 2 COW Snapshot, 3 Thin Image
        int copyType = -1;
        if (null != pairInfo) {
            // The positions are tested in this order and the first match wins. A pair at both
            // positions 8 and 256 is therefore reported as ShadowImage (1).
            if (pairInfo.isVolPos(8)) {
                copyType = 1;
            } else if (pairInfo.isVolPos(256)) {
                copyType = 0;
            } else if (pairInfo.isVolPos(8388608)) {
                // The same snapshot position splits into Thin Image (3) or COW Snapshot (2),
                // decided by extended snapshot flag 1.
                if (pairInfo.isExSnapshotInfo(1)) {
                    copyType = 3;
                } else {
                    copyType = 2;
                }
            } else {
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkCopyTypeForLocalPairVol", "Copytype is invalid.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
        } else {
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkCopyTypeForLocalPairVol", "Pair infomation is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return copyType;
    }

    /**
     * Check if all P-VOLs and S-VOLs belong to the current resource group.
     * 
     * @param pairInfoList
     *            local pair info list
     * @param rsgUty
     *            resource group utility
     * @return true:pair resource group matched, false: resource group not matched
     */
    public static boolean checkLocalVolListResource(List<SJmoLocalReplicationPairVolInfo> pairInfoList, SJctrResourceGroupUtility rsgUty) {

        boolean ret = true;
        List<SJmoLdevIndex> enableResourceLdevList = getEnableResourceLdevList(rsgUty);
        if ((null == pairInfoList) || (null == rsgUty)) {
            ret = false;
            return ret;
        }

        for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {
            // A pair fails if its volume or its P-VOL is outside the group. A pair without a P-VOL
            // index also fails.
            if (false == checkLocalPairResourceBoth(pairInfo, enableResourceLdevList)) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * Check if all P-VOLs belong to the current resource group. The process is true if the S-VOL is out of the resource.
     *
     * @param pairInfoList
     *            local pair info list
     * @param rsgUty
     *            resource group utility
     * @return true:pair resource group matched, false: resource group not matched
     */
    public static boolean checkLocalVolListResourcePrimaryVol(List<SJmoLocalReplicationPairVolInfo> pairInfoList, SJctrResourceGroupUtility rsgUty) {

        boolean ret = true;
        List<SJmoLdevIndex> enableResourceLdevList = getEnableResourceLdevList(rsgUty);
        if ((null == pairInfoList) || (null == rsgUty)) {
            ret = false;
            return ret;
        }

        for (SJmoLocalReplicationPairVolInfo pairInfo : pairInfoList) {
            // Only the P-VOL is checked, so a pair whose S-VOL lies outside the group still
            // passes. A pair without a P-VOL fails.
            if (false == checkLocalPairResourcePrimaryVol(pairInfo, enableResourceLdevList)) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    /**
     * Check if the volume or its P-VOL is in the resource group ldev list.
     * 
     * @param pairVolInfo
     *            pair vol info
     * @param resourceLdevs
     *            list of ldevs in resource group
     * @return true:pair resource group matched, false: resource group not matched
     */
    private static boolean checkLocalPairResourceEither(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;
        if ((null == pairVolInfo) || (null == resourceLdevs)) {
            return ret;
        }

        // The volume's own membership is tried first. The P-VOL is consulted only when the volume
        // is outside the group.
        if (checkLocalPairResource(pairVolInfo, resourceLdevs)) {
            ret = true;
        } else {
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if (null != pvolInfo) {
                ret = checkLocalPairResource(pvolInfo, resourceLdevs);
            }
        }
        return ret;
    }

    /**
     * Check if both the volume and its P-VOL are in the resource group ldev list.
     * 
     * @param pairVolInfo
     *            pair vol info
     * @param resourceLdevs
     *            list of ldevs in resource group
     * @return true:pair resource group matched, false: resource group not matched
     */
    private static boolean checkLocalPairResourceBoth(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;
        if ((null == pairVolInfo) || (null == resourceLdevs)) {
            return ret;
        }

        if (checkLocalPairResource(pairVolInfo, resourceLdevs)) {
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            // A missing P-VOL index makes this false even when the volume itself is in the group.
            if (null != pvolInfo) {
                ret = checkLocalPairResource(pvolInfo, resourceLdevs);
            }
        }
        return ret;
    }

    /**
     * Check if the P-VOL of the pair is in the resource group ldev list.
     *
     * @param pairVolInfo
     *            pair vol info
     * @param resourceLdevs
     *            list of ldevs in resource group
     * @return true:pair resource group matched, false: resource group not matched
     */
    private static boolean checkLocalPairResourcePrimaryVol(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;
        if ((null == pairVolInfo) || (null == resourceLdevs)) {
            return ret;
        }
        SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
        if (null != pvolInfo) {
            ret = checkLocalPairResource(pvolInfo, resourceLdevs);
        }
        return ret;
    }

    /**
     * Compare the ldev resource group with the ldev list.
     * 
     * @param ldevIndex
     *            ldev data
     * @param resourceLdevs
     *            sorted list of ldevs in resource group
     * @return true:matched, false:not matched
     */
    public static boolean checkLocalPairResource(SJmoLdevIndex ldevIndex, List<SJmoLdevIndex> resourceLdevs) {

        boolean ret = false;
        if ((null == ldevIndex) || (null == resourceLdevs)) {
            return ret;
        }

        // resourceLdevs must be sorted in SJmoLdevIndex order for binarySearch. A non-negative
        // result means the ldev was found.
        if (0 <= Collections.binarySearch(resourceLdevs, ldevIndex)) {
            ret = true;
        }
        return ret;
    }

    /**
     * Check license of all pair list.
     * 
     * @param uc
     *            user controller object
     * @param copyType
     *            copy type of the pairs
     * @return true : license Enable; throws if the license is disabled
     */
    public static boolean checkPpLicenseForLocalPairVolList(SJctrUserController uc, int copyType) {

        // This either returns true or throws; it never returns false. Copy types other than 0 to
        // 3, including -1 for mixed types, pass without any license check.
        boolean ret = true;
        SJctrLicenseContainer licenseCnt = uc.getAuthorizeContainer().getLisenceContainer();
        // All five licenses are queried up front, whichever copy type is being checked.
        boolean siPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_HOMRCF);
        boolean simfPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_HMRCF);
        boolean qsPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_QS);
        boolean dssPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_DSS);
        boolean hdpPPcheckResult = licenseCnt.checkPP(SJctrLicenseContainer.PPID_DP);

        if (copyType == 1) {
            if (false == siPPcheckResult) {
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkPpLicenseForLocalPairVolList", "ShadowImage license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105442);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 0) {
            if (false == simfPPcheckResult) {
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkPpLicenseForLocalPairVolList", "ShadowImage for Mainframe license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105443);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 2) {
            // COW Snapshot (2) needs both the ShadowImage and the COW Snapshot licenses.
            if ((false == siPPcheckResult) || (false == qsPPcheckResult)) {
                SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkPpLicenseForLocalPairVolList", "ShadowImage or COW Snapshot license not Install or Disable.");
                SJctrError err = new SJctrError(209, 22, 105444);
                SJcException exp = err.createException();
                throw exp;
            }
        } else if (copyType == 3 && ((false == hdpPPcheckResult) || (false == dssPPcheckResult))) {
            SJctrLogUty.error(SJctrReplicationUtility.class.getSimpleName(), "checkPpLicenseForLocalPairVolList", "Dynamic Provisioning or Thin Image license not Install or Disable.");
            SJctrError err = new SJctrError(209, 22, 105474);
            SJcException exp = err.createException();
            throw exp;
        }

        return ret;
    }

    /**
     * Check that both the volume and its P-VOL can be viewed.
     *
     * @param pairVolInfo
     *            pair vol info
     * @param ldevDetailList
     *            list of ldev detail
     * @return true: data matched, false: data not matched
     */
    private static boolean checkViewLocalPairBoth(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoLdevDetail> ldevDetailList) {
        boolean ret = false;
        if ((null == pairVolInfo) || null == ldevDetailList) {
            return ret;
        }

        if (checkViewPair(pairVolInfo, ldevDetailList)) {
            ret = true;
            // Unlike checkLocalPairResourceBoth, a pair with no P-VOL index still passes here on
            // the volume's own visibility, because ret is already true.
            SJmoLdevIndex pvolInfo = pairVolInfo.getPVolIndex();
            if (null != pvolInfo) {
                ret = checkViewPair(pvolInfo, ldevDetailList);
            }
        }
        return ret;
    }
}
