/*
 * Loads and caches per-LDEV detail for the LDKC/CU group of a data-control object, then answers
 * lookups about each LDEV. getData fetches basic LDEV detail, LUSE membership, a third detail form
 * and CHA package data. It sorts the LDEVs into per-CU entries, each holding 256 LDEV slots
 * pre-filled with a shared placeholder. LUSE members outside the control's own LDKC and CU group
 * are fetched in a second pass and added as further CU entries. The public getters find a CU entry
 * through getOriginalDataObject and index its slot by LDEV number, while getLdevInfoDetail3
 * searches an array that only getData fills.
 */
package lanvivan.client.openldevguard.dctl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.client.openldevguard.dctl.com.ManageReadData;
import lanvivan.client.openldevguard.dctl.com.Utility;
import lanvivan.client.openldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.utility.VolumeSizeConverter;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail3;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * Subclass of ManageReadData that supplies the fetched CU entries through getData and overrides
 * the key and data hooks makeOriginalCompareData and makeOriginalData.
 */
public class ManageLdevInfo extends ManageReadData {

    /**
     * Shared empty CU entry handed to the superclass; each of its 256 slots holds
     * NULL_DATA_LDEVINFO.
     */
    private final static GetDataCuInfo NULL_DATA_CUINFO;
    /**
     * Shared placeholder for any LDEV slot without usable data: index -1/-1/-1, not a DRU volume,
     * and a one-element LUSE list holding that same -1 index, so getLuseCount reports 1 for it.
     */
    private final static GetDataLdevInfo NULL_DATA_LDEVINFO;
    /**
     * Assigned from the data control in each getData call and used by makeGetDataLdevInfo to spot
     * system LU LDEVs; it is null until getData runs.
     */
    private ManageRsgInfo rsgManager;
    /**
     * VMA size in megabytes that setVma writes after converting it to kilobytes, matching the K to
     * M conversion getVmaSize applies on read.
     */
    private final static int VMA_SIZE = 5;

    /**
     * One LDKC/CU with a 256-element LDEV array indexed directly by LDEV number, so an LDEV number
     * outside 0..255 throws ArrayIndexOutOfBoundsException when stored or read.
     */
    private static class GetDataCuInfo extends RJiCUIndex {

        private GetDataLdevInfo[] ldevInfo;

        public GetDataCuInfo(int ldkc,
                int cu,
                GetDataLdevInfo[] ldevInfo) {
            setCUIndex((short) ldkc, (short) cu);
            this.ldevInfo = ldevInfo;
        }
    }

    /**
     * Cached state for one LDEV: its detail record, whether it counted as a DRU volume when
     * loaded, and the LUSE member indexes that getLuseLdevs returns.
     */
    private static class GetDataLdevInfo {

        private boolean druVolume;
        private Robj_interface_RJiLDEVInfoDetail ldevInfoDetail;
        private Robj_interface_RJiLDEVIndex[] luseLdevs;

        /**
         * Marks the cached detail as having a VMA of VMA_SIZE; the cast requires the detail to be
         * the concrete RJiLDEVInfoDetail class, otherwise a ClassCastException is thrown.
         */
        private void setVma() {
            RJiLDEVInfoDetail info = ((RJiLDEVInfoDetail)
                    ldevInfoDetail);

            info.byVolumeInfo = 1;
            info.lVMASize = (long) VolumeSizeConverter.convertVolumeSize(
                    VMA_SIZE, "M to K");
        }

        /**
         * Resets the two fields that setVma sets, byVolumeInfo and lVMASize, to zero.
         */
        private void clearVma() {
            RJiLDEVInfoDetail info = ((RJiLDEVInfoDetail)
                    ldevInfoDetail);

            info.byVolumeInfo = 0;
            info.lVMASize = 0;
        }

        /**
         * Sets byVolumeInfo to 1, the same value setVma stores, and leaves lVMASize untouched.
         */
        private void clearExtent() {
            RJiLDEVInfoDetail info = ((RJiLDEVInfoDetail)
                    ldevInfoDetail);

            info.byVolumeInfo = 1;
        }
    }

    /**
     * Hands the superclass the CU-level comparator COMP_LDKC_CU and the all-placeholder CU entry,
     * then creates the single key object that makeOriginalCompareData reuses.
     */
    public ManageLdevInfo(RJODGDDataControl fdc) {

        super(6,
                "LdevInfo",
                fdc,
                COMP_LDKC_CU,
                NULL_DATA_CUINFO);

        // Kept for the LDKC, CU group, equip index list, VMA support flag and the RSG and
        // guard-retention managers this class reads from it.
        druDataControl = fdc;
        originalCompareData = new GetDataCuInfo(-1, -1, null);
    }

    private final RJODGDDataControl druDataControl;

    /**
     * True for a non-null detail that is none of the excluded kinds (MF, middle, BJNL, system
     * disk, pool volume) and has a nonzero LUSE element count; for example, a pool volume with
     * count 2 gives false and an open volume with count 1 gives true.
     */
    private boolean checkDruVolume(Robj_interface_RJiLDEVInfoDetail info) {

        return (info != null
                && !(info.isMFVolume()
                || info.isMiddleVolume()
                || info.isBJNLVolume()
                || info.isBSystemDisk()
                || info.isBPoolVol())
                && info.getSLUSEElmCount() != 0);
    }

    /**
     * Detail3 records from the last getData, sorted by their natural ordering; null until getData
     * has run.
     */
    private Robj_interface_RJiLDEVInfoDetail3[] ldevInfoDetail3 = null;

    /**
     * Binary-searches ldevInfoDetail3 with COMP_LDKC_CU_LDEV, so that comparator must order
     * records the same way as the natural sort in the private fetch; it returns null when nothing
     * matches, and the search throws NullPointerException if getData has not yet filled the array.
     */
    public Robj_interface_RJiLDEVInfoDetail3
            getLdevInfoDetail3(int ldkc, int cu, int ldev) {

        RJiLDEVIndex info = new RJiLDEVIndex();
        info.setLDEVIndex((short) ldkc, (short) cu, (short) ldev);

        Robj_interface_RJiLDEVInfoDetail3 retInfo = null;
        int pos = Arrays.binarySearch(ldevInfoDetail3,
                info,
                ManageReadData.COMP_LDKC_CU_LDEV);

        if (pos >= 0) {
            retInfo = ldevInfoDetail3[pos];
        }
        return retInfo;
    }

    /**
     * Fetches detail3 records over RMI for the given indexes, using the same request flags as
     * makeParamData. An empty index list skips the remote call and yields an empty array, and an
     * RJDataException is logged and rethrown as the exception that makeException builds.
     */
    private Robj_interface_RJiLDEVInfoDetail3[] getLdevInfoDetail3(
            Robj_interface_RJiLDEVIndex[] index)
            throws Exception {

        RJSetGettingParamLDEV param = makeParamData();

        DKCgetLDEVInfoDetail_IN input = new DKCgetLDEVInfoDetail_IN();
        input.setRJiLDEVIndex(index);
        input.setGettingParamLDEV(param);

        StringBuffer buf = new StringBuffer();
        buf.append("        ")
                .append("The initialization of LDEV detail information3 begins. ");

        // Ldev Count
        buf.append("<Num = ")
                .append(index.length)
                .append(">");

        Logger.put(Level.FINE,
                logName,
                buf.toString());

        Robj_interface_RJiLDEVInfoDetail3[] retInfo = null;
        long start = 0;
        long end = 0;

        try {
            Object dkcLDEV = null;

            start = System.currentTimeMillis();

            // Guard so an empty request never reaches the server.
            if (index.length > 0) {

                // getRmiData receives the input object, and its result is cast to the matching
                // output type.
                DKCgetLDEVInfoDetail_OUT dkcLDEVInfo =
                        (DKCgetLDEVInfoDetail_OUT) getRmiData(input);
                retInfo = dkcLDEVInfo.getLDEVInfoDetail();


            } else {
                retInfo = new Robj_interface_RJiLDEVInfoDetail3[0];
            }

            end = System.currentTimeMillis();

        } catch (RJDataException exp) {

            Logger.put(Level.WARNING,
                    logName,
                    "RJDataException : getLDEVInfoDetail()");

            // The method exits here, so the timing log below is never written for a failed fetch.
            throw makeException(exp.getErrPart(), exp.getErrCode());
        }

        // Sorted by the records' natural ordering so that getLdevInfoDetail3(int,int,int) can
        // binary-search them.
        Arrays.sort(retInfo);

        buf = new StringBuffer();

        buf.append("        ")
                .append("The initialization of LDEV detail information3 ends. ");

        buf.append("<Time = ")
                .append(end - start)
                .append(" ms> ");

        // Ldev Count
        buf.append("<Num = ")
                .append(retInfo.length)
                .append(">");

        Logger.put(Level.FINE,
                logName,
                buf.toString());

        return retInfo;
    }

    /**
     * Same flow as the detail3 fetch, but it goes through the controller's LDEV part instead of a
     * direct RMI call.
     */
    private Robj_interface_RJiLDEVInfoDetail[] getLdevInfoDetail(
            Robj_interface_RJiLDEVIndex[] index)
            throws Exception {

        RJSetGettingParamLDEV param = makeParamData();
        RJDataLDEVPart subDCTL = controller.getLDEVPart();

        StringBuffer buf = new StringBuffer();
        buf.append("        ")
                .append("The initialization of LDEV detail information begins. ");

        // Ldev Count
        buf.append("<Num = ")
                .append(index.length)
                .append(">");

        Logger.put(Level.FINE,
                logName,
                buf.toString());

        Robj_interface_RJiLDEVInfoDetail[] retInfo = null;
        long start = 0;
        long end = 0;

        try {
            Object dkcLDEV = null;

            start = System.currentTimeMillis();

            if (index.length > 0) {
                retInfo = subDCTL.getLDEVInfoDetail(index, param);
            } else {
                retInfo = new Robj_interface_RJiLDEVInfoDetail[0];
            }

            end = System.currentTimeMillis();

        } catch (RJDataException exp) {

            Logger.put(Level.WARNING,
                    logName,
                    "RJDataException : getLDEVInfoDetail()");

            throw makeException(exp.getErrPart(), exp.getErrCode());
        }

        // getData and makeAdditionalCuInfo rely on this order, because they open a new CU entry
        // only when LDKC or CU differs from the previous record; records of one CU that were not
        // adjacent would be split across several entries.
        Arrays.sort(retInfo);

        buf = new StringBuffer();

        buf.append("        ")
                .append("The initialization of LDEV detail information ends. ");

        buf.append("<Time = ")
                .append(end - start)
                .append(" ms> ");

        // Ldev Count
        buf.append("<Num = ")
                .append(retInfo.length)
                .append(">");

        Logger.put(Level.FINE,
                logName,
                buf.toString());

        return retInfo;
    }

    /**
     * Requests LUSE detail only for LDEVs whose LUSE element count is above 1, then sorts the
     * result with COMP_LUSE, the comparator that makeGetDataLuseLdev searches with.
     */
    private Robj_interface_RJiLUSEInfoDetail[] getLuseInfoDetail(
            Robj_interface_RJiLDEVInfoDetail[] info)
            throws Exception {

        Robj_interface_RJiLDEVIndex[] index = makeLuseLDEVIndexArray(info);
        RJDataLDEVPart subDCTL = controller.getLDEVPart();

        StringBuffer buf = new StringBuffer();
        buf.append("        ")
                .append("The initialization of LUSE information begins. ");

        // Ldev Count
        buf.append("<Num = ")
                .append(index.length)
                .append(">");

        Logger.put(Level.FINE,
                logName,
                buf.toString());

        Robj_interface_RJiLUSEInfoDetail[] luseInfo = null;
        long start = 0;
        long end = 0;

        try {
            Object dkcLUSE = null;

            start = System.currentTimeMillis();

            if (index.length > 0) {
                luseInfo = subDCTL.getLUSEInfoDetail(index);
            } else {
                luseInfo = new Robj_interface_RJiLUSEInfoDetail[0];
            }

            end = System.currentTimeMillis();

        } catch (RJDataException exp) {

            // Logged at INFO rather than WARNING, unlike the other fetches, before the same
            // conversion.
            Logger.put(Level.INFO,
                    logName,
                    "RJDataException : getLDEVInfoDetail()");

            throw makeException(exp.getErrPart(), exp.getErrCode());
        }

        Arrays.sort(luseInfo, COMP_LUSE);

        buf = new StringBuffer();

        buf.append("        ")
                .append("The initialization of LUSE information ends. ");

        buf.append("<Time = ")
                .append(end - start)
                .append(" ms> ");

        buf.append("<Num = ")
                .append(luseInfo.length)
                .append(">");

        Logger.put(Level.FINE,
                logName,
                buf.toString());

        return luseInfo;
    }
    private Robj_interface_RJiCHAInfoDetail[] chaInfoDetail = null;

    // Placeholder entries used for LDEVs without data
    static {
        // Runs at class load, before any constructor, so NULL_DATA_CUINFO is already set when the
        // constructor passes it to super.
        RJiLDEVIndex nullIndex = new RJiLDEVIndex();
        nullIndex.setLDEVIndex((short) -1, (short) -1, (short) -1);

        NULL_DATA_LDEVINFO = new GetDataLdevInfo();
        NULL_DATA_LDEVINFO.ldevInfoDetail = new RJiLDEVInfoDetail();
        NULL_DATA_LDEVINFO.ldevInfoDetail.setLDEVIndex((short) -1, (short) -1, (short) -1);
        NULL_DATA_LDEVINFO.druVolume = false;
        NULL_DATA_LDEVINFO.luseLdevs = new RJiLDEVIndex[]{nullIndex};

        // A fresh 256-slot array whose slots all point at the one placeholder instance.
        GetDataLdevInfo[] ldev2data = new GetDataLdevInfo[256];
        Arrays.fill(ldev2data, NULL_DATA_LDEVINFO);
        NULL_DATA_CUINFO = new GetDataCuInfo(-1, -1, ldev2data);
    }

    /**
     * Fetches all CHA detail records through the controller's port part; unlike the LDEV fetches
     * it has no empty-input guard and no sorting, since isEquipHFB only scans the array in order.
     */
    private Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail()
            throws Exception {

        RJDataPortPart subDCTL = controller.getPortPart();

        StringBuffer buf = new StringBuffer();
        buf.append("        ")
                .append("The initialization of CHA detail information begins. ");

        Logger.put(Level.FINE,
                logName,
                buf.toString());

        Robj_interface_RJiCHAInfoDetail[] chaInfo = null;
        long start = 0;
        long end = 0;

        try {
            Object dkcCHA = null;

            start = System.currentTimeMillis();

            chaInfo = subDCTL.getCHAInfoDetail();

            end = System.currentTimeMillis();

        } catch (RJDataException exp) {

            Logger.put(Level.WARNING,
                    logName,
                    "RJDataException : getCHAInfoDetail()");

            throw makeException(exp.getErrPart(), exp.getErrCode());
        }

        buf = new StringBuffer();

        buf.append("        ")
                .append("The initialization of CHA detail information ends. ");

        buf.append("<Time = ")
                .append(end - start)
                .append(" ms> ");

        buf.append("<Num = ")
                .append(chaInfo.length)
                .append(">");

        Logger.put(Level.FINE,
                logName,
                buf.toString());

        return chaInfo;

    }
    /**
     * CHA package type byte that isEquipHFB looks for.
     */
    private final static byte PKG_TYPE_HNAS = 0x7a;

    /**
     * True as soon as one CHA record has package type PKG_TYPE_HNAS; false when chaInfoDetail is
     * null or empty.
     */
    private boolean isEquipHFB() {

        boolean rtnValue = false;

        if (chaInfoDetail != null) {
            for (int i = 0; i < chaInfoDetail.length; i++) {
                if (chaInfoDetail[i].getByCHAPackageType() == PKG_TYPE_HNAS) {
                    rtnValue = true;
                    break;
                }
            }
        }
        return rtnValue;
    }

    /**
     * Groups the second-pass LDEV entries into new CU entries the same way getData does, relying
     * on their sorted order. The -1/-1 starting entry is never added and only forces a new entry
     * for the first LDEV, and an LDEV listed twice simply overwrites its own slot.
     */
    private ArrayList makeAdditionalCuInfo(
            ArrayList info) {

        ArrayList additionCuGetData = new ArrayList();
        GetDataCuInfo data = new GetDataCuInfo(-1, -1, null);

        for (Iterator iterator = info.iterator(); iterator.hasNext();) {

            GetDataLdevInfo ldevInfo = (GetDataLdevInfo) iterator.next();

            short ldkc = ldevInfo.ldevInfoDetail.getSLDKC();
            short cu = ldevInfo.ldevInfoDetail.getSCU();
            short ldev = ldevInfo.ldevInfoDetail.getSLDEV();

            if (data.getSLDKC() != ldkc
                    || data.getSCU() != cu) {
                GetDataLdevInfo[] ldev2data = new GetDataLdevInfo[256];
                Arrays.fill(ldev2data, NULL_DATA_LDEVINFO);
                data = new GetDataCuInfo(ldkc, cu, ldev2data);
                additionCuGetData.add(data);
            }
            data.ldevInfo[ldev] = ldevInfo;
        }
        return additionCuGetData;
    }

    /**
     * Sorts the collected out-of-group LUSE member indexes, fetches their basic detail, and wraps
     * each as a non-DRU entry with an empty LUSE list; an empty list makes no remote call because
     * getLdevInfoDetail short-circuits.
     */
    private ArrayList makeAdditionalLdevInfo(
            ArrayList info)
            throws Exception {

        ArrayList additionLdevGetData = new ArrayList();
        // An index collected more than once stays in the list, so the request may hold duplicates.
        Robj_interface_RJiLDEVIndex[] index = (Robj_interface_RJiLDEVIndex[]) info.toArray(new Robj_interface_RJiLDEVIndex[info.size()]);
        Arrays.sort(index);
        Robj_interface_RJiLDEVInfoDetail[] ldevData = getLdevInfoDetail(index);

        for (int i = 0; i < ldevData.length; i++) {
            GetDataLdevInfo tmp = new GetDataLdevInfo();
            tmp.ldevInfoDetail = ldevData[i];
            tmp.druVolume = false;
            tmp.luseLdevs = new Robj_interface_RJiLDEVIndex[0];
            additionLdevGetData.add(tmp);
        }
        return additionLdevGetData;
    }

    /**
     * Collects the LUSE members after the first element whose LDKC differs from the control's LDKC
     * or whose CU maps to a different CU group; for example, with the control on LDKC 0, a member
     * on LDKC 1 is copied. Lists of length 0 or 1, including the one-element fallback from
     * makeGetDataLuseLdev, give an empty result.
     */
    private ArrayList makeAdditionalLdevIndex(Robj_interface_RJiLDEVIndex[] luse) {

        ArrayList additionLdevs = new ArrayList();

        if (luse.length > 1) {

            int ldkc = druDataControl.getLdkc();
            int cuGroup = druDataControl.getCuGroup();

            for (int i = 1; i < luse.length; i++) {
                short ldkcCheck = luse[i].getSLDKC();
                int cuCheck = Utility.convertCuToCuGroup((int) luse[i].getSCU());

                if (ldkcCheck != ldkc || cuCheck != cuGroup) {
                    // Copied into a new index object instead of reusing the element.
                    RJiLDEVIndex tmp = new RJiLDEVIndex();
                    tmp.setSLDKC(luse[i].getSLDKC());
                    tmp.setSCU(luse[i].getSCU());
                    tmp.setSLDEV(luse[i].getSLDEV());
                    additionLdevs.add(tmp);
                }
            }
        }
        return additionLdevs;
    }

    /**
     * For a system LU LDEV the normal entry is built only when no HNAS CHA package is present;
     * otherwise the slot keeps the shared placeholder. Needs rsgManager and chaInfoDetail, both of
     * which getData sets before its loop.
     */
    private GetDataLdevInfo makeGetDataLdevInfo(
            Robj_interface_RJiLDEVInfoDetail info,
            Robj_interface_RJiLDEVIndex[] luseLdev) {

        GetDataLdevInfo ldev = NULL_DATA_LDEVINFO;

        if (rsgManager.isSystemLuLdev(info)) {
            if (!isEquipHFB()) {
                ldev = makeGetDataNormalLdev(info, luseLdev);
            }
        } else {
            ldev = makeGetDataNormalLdev(info, luseLdev);
        }
        return ldev;
    }

    /**
     * Three outcomes: a DRU volume keeps the supplied LUSE list; an LDEV of any kind with LUSE
     * count 0 gets a plain entry with an empty list; anything else, such as a pool volume with
     * count 2, becomes the placeholder.
     */
    private GetDataLdevInfo makeGetDataNormalLdev(
            Robj_interface_RJiLDEVInfoDetail info,
            Robj_interface_RJiLDEVIndex[] luseLdev) {
        GetDataLdevInfo ldev = null;
        if (checkDruVolume(info)) {
            ldev = new GetDataLdevInfo();
            ldev.ldevInfoDetail = info;
            ldev.druVolume = true;
            ldev.luseLdevs = luseLdev;
        } else if (info.getSLUSEElmCount() == 0) {
            ldev = new GetDataLdevInfo();
            ldev.ldevInfoDetail = info;
            ldev.druVolume = false;
            ldev.luseLdevs = new Robj_interface_RJiLDEVIndex[0];
        } else {
            ldev = NULL_DATA_LDEVINFO;
        }
        return ldev;
    }

    /**
     * Looks up the LUSE group that matches this LDEV, using a probe whose only member is the LDEV;
     * when none is found it returns the probe's one-element array, so the result is never empty.
     */
    private Robj_interface_RJiLDEVIndex[] makeGetDataLuseLdev(
            int ldkc,
            int cu,
            int ldev,
            Robj_interface_RJiLUSEInfoDetail[] luseInfo) {

        final RJiLDEVIndex topLdev = new RJiLDEVIndex();
        topLdev.setLDEVIndex((short) ldkc, (short) cu, (short) ldev);

        // The anonymous probe implements just these two methods, presenting this LDEV as a
        // one-member LUSE group to the comparator.
        Robj_interface_RJiLUSEInfoDetail tmpIndex =
                new Robj_interface_RJiLUSEInfoDetail() {

                    public Robj_interface_RJiLDEVIndex[] getObjLUSEIndex() {
                        RJiLDEVIndex[] index = new RJiLDEVIndex[1];
                        index[0] = topLdev;
                        return index;
                    }

                    public short getSLUSECount() {
                        return 1;
                    }
                };

        // luseInfo must already be sorted with COMP_LUSE, as getLuseInfoDetail leaves it.
        int pos = Arrays.binarySearch(luseInfo, tmpIndex, COMP_LUSE);
        Robj_interface_RJiLDEVIndex[] luse;
        if (pos >= 0) {
            luse = luseInfo[pos].getObjLUSEIndex();
        } else {
            luse = tmpIndex.getObjLUSEIndex();
        }
        return luse;
    }

    /**
     * Equip LDEV indexes from the data control, turned into an array for the first fetch in
     * getData.
     */
    private Robj_interface_RJiLDEVIndex[] makeLDEVIndexArray() {

        return (Robj_interface_RJiLDEVIndex[]) druDataControl.
                getEquipLDEVIndex().toArray(new Robj_interface_RJiLDEVIndex[0]);
    }

    /**
     * Picks LDEVs with more than one LUSE element; for example, counts 0, 1 and 3 yield one index,
     * for the count-3 LDEV. An LDEV with count exactly 1 is not requested, so it falls back to a
     * one-element list of itself in makeGetDataLuseLdev.
     */
    private Robj_interface_RJiLDEVIndex[] makeLuseLDEVIndexArray(
            Robj_interface_RJiLDEVInfoDetail[] info) {

        ArrayList tmp = new ArrayList();

        for (int i = 0; i < info.length; i++) {

            int luseCount = info[i].getSLUSEElmCount();

            if (luseCount > 1) {
                short ldkc = info[i].getSLDKC();
                short cu = info[i].getSCU();
                short ldev = info[i].getSLDEV();

                RJiLDEVIndex index = new RJiLDEVIndex();
                index.setLDEVIndex(ldkc, cu, ldev);
                tmp.add(index);
            }
        }

        return (Robj_interface_RJiLDEVIndex[]) tmp.toArray(
                new Robj_interface_RJiLDEVIndex[0]);
    }

    /**
     * Request flags shared by both LDEV detail fetches: basic, size, LU path and pool always, and
     * VMA only when the data control reports VMA support.
     */
    private RJSetGettingParamLDEV makeParamData() {
        RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();
        param.setBBasic(true);
        param.setBSize(true);
        param.setBLUPath(true);
        param.setBPool(true);
        if (druDataControl.isSupportFunctionVma()) {
            param.setBVma(true);
        }
        return param;
    }

    /**
     * Builds the cache in a fixed order. Basic detail comes first because the LUSE and detail3
     * requests are derived from it, followed by detail3, CHA data and the RSG manager, which
     * makeGetDataLdevInfo needs inside the loop. Each LDEV is placed in its CU entry and its
     * out-of-group LUSE members are collected, then fetched and appended as extra CU entries.
     */
    protected Object[] getData()
            throws Exception {

        ArrayList guardData = new ArrayList();
        ArrayList additionalLdev = new ArrayList();
        // Starts with a -1/-1 key so the first LDEV always opens a new CU entry; this starting
        // object is never added.
        GetDataCuInfo data = new GetDataCuInfo(-1, -1, null);
        Robj_interface_RJiLDEVInfoDetail[] ldevData = getLdevInfoDetail(makeLDEVIndexArray());
        Robj_interface_RJiLUSEInfoDetail[] luseData = getLuseInfoDetail(ldevData);

        // The basic detail array is passed as the index list, which compiles because the detail
        // type is a subtype of the LDEV index type.
        ldevInfoDetail3 = getLdevInfoDetail3(ldevData);
        chaInfoDetail = getCHAInfoDetail();
        rsgManager = druDataControl.getRsgInfoManager();

        for (int i = 0; i < ldevData.length; i++) {

            short ldkc = ldevData[i].getSLDKC();
            short cu = ldevData[i].getSCU();
            short ldev = ldevData[i].getSLDEV();

            if (data.getSLDKC() != ldkc
                    || data.getSCU() != cu) {
                GetDataLdevInfo[] ldev2data = new GetDataLdevInfo[256];
                Arrays.fill(ldev2data, NULL_DATA_LDEVINFO);
                data = new GetDataCuInfo(ldkc, cu, ldev2data);
                guardData.add(data);
            }

            // LUSE members for this LDEV, or a one-element list of the LDEV itself when it heads
            // no LUSE group.
            Robj_interface_RJiLDEVIndex[] luseLdev = makeGetDataLuseLdev(ldkc, cu, ldev, luseData);
            ArrayList tmpAdditionalLdev = makeAdditionalLdevIndex(luseLdev);
            additionalLdev.addAll(tmpAdditionalLdev);

            // The guard retention manager is told about this LDEV's out-of-group members before
            // the LDEV's entry is built.
            druDataControl.getGuardRetentionManager().makeAdditionalGuardRetention(ldevData[i], tmpAdditionalLdev);

            GetDataLdevInfo ldevInfo2data = makeGetDataLdevInfo(ldevData[i], luseLdev);
            {
                // Replaces the placeholder in this LDEV's slot, possibly with the placeholder
                // again when makeGetDataLdevInfo rejects the LDEV.
                data.ldevInfo[ldev] = ldevInfo2data;
            }
        }

        // LUSE members outside this LDKC/CU group are fetched separately
        ArrayList additionalLdevGetData = makeAdditionalLdevInfo(additionalLdev);
        // Every element of the returned array is a GetDataCuInfo, which the getters rely on when
        // they cast.
        guardData.addAll(makeAdditionalCuInfo(additionalLdevGetData));

        return guardData.toArray();
    }

    protected boolean isSupport() {
        return true;
    }

    /**
     * Wraps the data layer's error part and code into an RJODGDException for every fetch in this
     * class.
     */
    protected Exception makeException(int errPart,
            int errCode) {
        return new RJODGDException(errPart, errCode);
    }

    /**
     * Single reusable key object, created once in the constructor.
     */
    private final GetDataCuInfo originalCompareData;

    /**
     * Sets only LDKC and CU on the shared key and ignores ldev, so the key matches a whole CU
     * entry under COMP_LDKC_CU; the same object is returned on each call, so a key holds only
     * until the next call.
     */
    protected Object makeOriginalCompareData(int ldkc,
            int cu,
            int ldev) {
        originalCompareData.setCUIndex((short) ldkc, (short) cu);
        return originalCompareData;
    }

    /**
     * Batch elements are already GetDataCuInfo entries, so they are returned unchanged.
     */
    protected Object makeOriginalData(Object batchData) {
        return batchData;
    }

    //*******************LDEV info************************
    public Robj_interface_RJiLDEVInfoDetail getLdevInfoDetail(
            int ldkc,
            int cu,
            int ldev) {
        // Reads the slot at index ldev of the CU entry; a slot that was never filled returns the
        // placeholder's detail with index -1/-1/-1 rather than null.
        return ((GetDataCuInfo) getOriginalDataObject(ldkc,
                cu,
                ldev)).ldevInfo[ldev].ldevInfoDetail;
    }

    /**
     * Prefers the name built from the detail3 record; a missing record fails the instanceof test,
     * and when that name is null the basic detail is used instead.
     */
    public String getLdevString(int ldkc,
            int cu,
            int ldev) {
        String display = null;
        Robj_interface_RJiLDEVInfoDetail3 detail3 =
                getLdevInfoDetail3(ldkc, cu, ldev);
        if (detail3 instanceof RJiLDEVInfoDetail3) {
            display = RJComUty.getLDEVDisplayName((RJiLDEVInfoDetail3) detail3);
        }
        if (display == null) {
            Robj_interface_RJiLDEVInfoDetail detail = getLdevInfoDetail(
                    ldkc, cu, ldev);
            display = RJComUty.getLDEVDisplayName(detail);
        }
        return display;
    }

    /**
     * Size exactly as the cached detail record reports it; no unit conversion is done here.
     */
    public long getCapacity(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        return info.getLLDEVSize();
    }

    public long getLbaSize(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        return info.getLLDEVLBASize();
    }

    /**
     * The numeric emulation type is turned into a name through the change table.
     */
    public String getEmulationType(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        int typeNo = info.getIEmulationType();

        return getChangeTbl().getEmulationTypeName(typeNo);
    }

    public boolean isExternal(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        return info.isExternalVolume();
    }

    /**
     * Returns the flag fixed when the entry was built; it is false for placeholders and for
     * second-pass LUSE members, which are never passed to checkDruVolume.
     */
    public boolean isDruVolume(int ldkc,
            int cu,
            int ldev) {
        return ((GetDataCuInfo) getOriginalDataObject(ldkc,
                cu,
                ldev)).ldevInfo[ldev].druVolume;
    }

    /**
     * Length of the stored LUSE list: the member count for a DRU volume, 0 for a plain LDEV with
     * no LUSE, and 1 for a placeholder slot.
     */
    public int getLuseCount(int ldkc,
            int cu,
            int ldev) {
        return getLuseLdevs(ldkc,
                cu,
                ldev).length;
    }

    /**
     * Returns the stored array itself, not a copy, so callers share it with the cache.
     */
    public Robj_interface_RJiLDEVIndex[] getLuseLdevs(int ldkc,
            int cu,
            int ldev) {
        return ((GetDataCuInfo) getOriginalDataObject(ldkc,
                cu,
                ldev)).ldevInfo[ldev].luseLdevs;
    }

    public int getPathCount(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        return info.getSLUPathNumber();
    }

    /**
     * Converts the stored kilobyte value back to megabytes and truncates the result to int.
     */
    public int getVmaSize(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        return (int) VolumeSizeConverter.convertVolumeSize((double) info.getLVMASize(),
                "K to M");
    }

    public boolean isExtent(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        return info.isBExtent();
    }

    public boolean isVma(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        return info.isBVMA();
    }

    public boolean isVVol(int ldkc,
            int cu,
            int ldev) {
        Robj_interface_RJiLDEVInfoDetail info = getLdevInfoDetail(ldkc,
                cu,
                ldev);
        return info.isVvol();
    }

    /**
     * Edits the cached detail in place through setVma, so later getVmaSize calls read the new
     * size; nothing is sent to the server here.
     */
    public void setDataVma(int ldkc,
            int cu,
            int ldev) {
        ((GetDataCuInfo) getOriginalDataObject(ldkc,
                cu,
                ldev)).ldevInfo[ldev].setVma();
    }

    /**
     * Undoes setDataVma on the cached detail only.
     */
    public void clearDataVma(int ldkc,
            int cu,
            int ldev) {
        ((GetDataCuInfo) getOriginalDataObject(ldkc,
                cu,
                ldev)).ldevInfo[ldev].clearVma();
    }

    /**
     * Applies clearExtent to the cached detail in place, without any server call.
     */
    public void clearDataExtent(int ldkc,
            int cu,
            int ldev) {
        ((GetDataCuInfo) getOriginalDataObject(ldkc,
                cu,
                ldev)).ldevInfo[ldev].clearExtent();
    }

}
