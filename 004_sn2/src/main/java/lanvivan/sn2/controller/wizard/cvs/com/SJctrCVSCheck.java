/*
 * Runs static pre-checks on the LDEVs picked for a CVS change, plus checks on the text used to
 * build new LDEV names. Most list checks follow one pattern. They walk every LDEV and test one
 * attribute, and each LDEV that fails adds an SJctrErrorColumnData with error (30, 22, code) to
 * the caller's list. Then, if anything failed, they write one log line and return false.
 * checkLdevSec and checkAttribute look each LDEV up by binary search in a second list. The name
 * checks take no list, so they report through SJctrCVSUtility.output_Error instead.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevSecurityInfo;

/**
 * CVS check
 */
public class SJctrCVSCheck implements SJctrCVSMacro {

    /**
     * LUSEチェック
     *
     * @param ldevDetail チェック対象リスト
     * @param errColumnList エラーリスト
     */
    public static boolean checkLUSE(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        // Starts true, so an empty list passes; the loop never breaks, so every offending LDEV
        // gets its own error entry rather than only the first.
        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // Any count other than exactly 1 is rejected, so 0 fails here just as 2 or more does.
            if (ldev.getSLUSEEmlCount() != 1) {

                bRet = false;

                //Has been specified as the source LUN of LUSE. LDEV cannot be changed.
                //105139
                SJctrError error = new SJctrError(30, 22, 105139);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        // Logged once after the loop, however many LDEVs failed; the per-LDEV detail is in
        // errColumnList.
        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLUSE", "LUSE found");
        }

        return bRet;
    }

    /**
     * Pathチェック
     *
     * @param ldevDetail
     * @param errColumnList
     */
    public static boolean checkPath(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // Any nonzero path number fails, whether it is 1 or many.
            if (ldev.getILUPathNumber() != 0) {

                bRet = false;

                //Have invalid path defined. LDEV cannot be changed.
                //105135
                SJctrError error = new SJctrError(30, 22, 105135);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkPath", "Path found");
        }

        return bRet;
    }

    /**
     * VMチェック
     *
     * @param ldevDetail
     * @param errColumnList
     */
    public static boolean checkVM(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // A set HIHSM reserve flag marks the LDEV as a Volume Migration secondary, which
            // blocks the change.
            if (ldev.getbHIHSMReserve()) {

                bRet = false;

                //LDEV that has been specified as Volume Migration secondary volume. LDEV cannot be changed.
                //105138
                SJctrError error = new SJctrError(30, 22, 105138);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkVM", "Volume Migration found");
        }

        return bRet;
    }

    /**
     * LdevSecチェック
     *
     * @param ldevDetail
     * @param ldevSec
     * @param errColumnList
     */
    public static boolean checkLdevSec(List<SJmoLdevDetail> ldevDetail, List ldevSec, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // The key is built from LDKC, CU and LDEV strings so it can be compared against the
            // entries of ldevSec.
            SJmoLdevIndex ldevIndex = SJctrCVSUtility.createLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());

            // Collections.binarySearch only gives correct results if ldevSec is sorted in the
            // order its elements compare to an SJmoLdevIndex; a negative result means no entry.
            int iLdevIndex = Collections.binarySearch(ldevSec, ldevIndex);

            if (iLdevIndex >= 0) {

                SJmoLdevSecurityInfo ldevSecInfo = (SJmoLdevSecurityInfo) ldevSec.get(iLdevIndex);

                // Only the value 1 blocks the change; any other security value lets this LDEV
                // pass.
                if (ldevSecInfo.getByLdevSecurity() == 1) {

                    bRet = false;

                    //LDEV which is specifying LDEV Security. LDEV cannot be changed.
                    //105137
                    SJctrError error = new SJctrError(30, 22, 105137);
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                    errColumnList.add(errColumn);
                }
            } else {

                // A missing security entry also fails the check, but it adds no error column;
                // output_Error is called instead, once for each missing LDEV, and the loop goes
                // on.
                bRet = false;
                SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLdevSec", "LDEV Security Not found");

                // Failed in getting the LDEV Security information.
                SJctrCVSUtility.output_Error(30, 22, 105248);

            }
        }

        // The same message is logged whether the failure came from a security setting or from a
        // missing entry.
        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLdevSec", "LDEV Security found");
        }

        return bRet;
    }

    /**
     * 属性チェック、及びエラーリスト設定
     *
     * @param ldevDetail
     * @param ldevGuard
     */
    public static boolean checkAttribute(List<SJmoLdevDetail> ldevDetail,List ldevGuard,ArrayList<SJctrErrorColumnData> errColumnList, SJctrComCVSUtility cvsUty) {

        boolean bRet = true;
        byte byLdevStatus;
        String checkOPENorMain ="";

        for (SJmoLdevDetail ldev : ldevDetail) {

            SJmoLdevIndex ldevIndex = SJctrCVSUtility.createLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
            checkOPENorMain = cvsUty.getEmulationTypeName(ldev.getIEmulationType());

            // Same lookup rule as checkLdevSec: ldevGuard must be sorted to match the comparison
            // with the LDEV index.
            int iLdevIndex = Collections.binarySearch(ldevGuard, ldevIndex);
            if (iLdevIndex >= 0) {

                SJmoLdevGuardInfo ldevGuardInf = (SJmoLdevGuardInfo) ldevGuard.get(iLdevIndex);

                // The mask 0xc3 keeps bits 7, 6, 1 and 0, and -128 is 0x80 as a signed byte, so
                // only bit 7 set with the other three clear passes; for example status 0x84 masks
                // to 0x80 and passes, while 0xC0 stays 0xC0 (-64) and fails.
                byLdevStatus = (byte) (ldevGuardInf.getByLdevGuardStatus() & 0xc3);

                if (byLdevStatus != -128) {

                    bRet = false;

                    SJctrError error = new SJctrError(30, 22, 105143);
                    SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                    errColumnList.add(errColumn);
                }
            } else {

                // As with the security list, a missing guard entry fails the check without adding
                // an error column.
                bRet = false;
                SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkAttribute", "ldevGuard Not found");


                SJctrCVSUtility.output_Error(30, 22, 105248);

            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkAttribute", "Not Read/Write found");
        }

        return bRet;
    }

    /**
     * プールボリュームチェック
     *
     * @param ldevDetail
     * @param errColumnList
     */
    public static boolean checkPool(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // A pool volume flag blocks the change, and each such LDEV is listed with error
            // 105136.
            if (ldev.getbPoolVol()) {

                bRet = false;

                //LDEV that is defined as Pool Volumes. LDEV cannot be changed.
                //105136
                SJctrError error = new SJctrError(30, 22, 105136);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkPool", "Pool Volume found");
        }

        return bRet;
    }

    /**
     * ジャーナルボリュームチェック
     *
     * @param ldevDetail
     * @param errColumnList
     */
    public static boolean checkJNL(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // A journal volume flag blocks the change, and each such LDEV is listed with error
            // 105141.
            if (ldev.getbJNLVolume()) {

                bRet = false;

                //LDEV that is defined as Journal Volumes. LDEV cannot be changed.
                //105141
                SJctrError error = new SJctrError(30, 22, 105141);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkJNL", "JNL Volume found");
        }

        return bRet;
    }

    /**
     * リモートコマンドデバイスチェック
     *
     * @param ldevDetail
     * @param errColumnList
     */
    public static boolean checkRemotecmd(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // Remote command devices are rejected the same way, with error 105140.
            if (ldev.getbRmtComDev()) {

                bRet = false;

                //LDEV that is defined as Remote command devices. LDEV cannot be changed.
                //105140
                SJctrError error = new SJctrError(30, 22, 105140);

                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkRemotecmd", "Remote command Devices found");
        }

        return bRet;
    }

    /**
     * ロックボリュームチェック
     *
     * @param ldevDetail
     * @param errColumnList
     */
    public static boolean checkLockVol(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // Lock volumes are rejected the same way, with error 105142.
            if (ldev.getBLockVolume()) {

                bRet = false;

                //LDEV that is defined as Lock Volumes. LDEV cannot be changed.
                //105142
                SJctrError error = new SJctrError(30, 22, 105142);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLockVol", "Lock Volume found");
        }

        return bRet;
    }

    /**
     * FICON DMチェック
     *
     * @param ldevDetail
     * @param errColumnList
     */
    public static boolean checkFDM(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // Volume type 4 is treated as a FICON Data Migration volume and rejected; other type
            // values are not tested here.
            if (ldev.getByVolumeType() == 4) {

                bRet = false;

                //FICON Data Migration Volumes. LDEV cannot be changed.
                SJctrError error = new SJctrError(30, 22, 105145);

                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkFDM", "FICON DM Found");
        }

        return bRet;
    }

    /**
     * OPEN-L,OPEN-Mチェック
     *
     * @param ldevDetail
     * @param errColumnList
     * @param cvsUty Utyインスタンス
     */
    public static boolean checkOpenLM(List<SJmoLdevDetail> ldevDetail,ArrayList<SJctrErrorColumnData> errColumnList, SJctrComCVSUtility cvsUty) {

        boolean bRet = true;
        String CheckOPENLM ="";

        for (SJmoLdevDetail ldev : ldevDetail) {

            // The emulation code is turned into its display name, and the name is matched as exact
            // text against the two rejected types.
            CheckOPENLM = cvsUty.getEmulationTypeName(ldev.getIEmulationType());

            if (CheckOPENLM.equals("OPEN-L") || CheckOPENLM.equals("OPEN-M")) {

                bRet = false;

                //LDEV whose emulation type is OPEN-L or OPEN-M. LDEV cannot be changed.
                //105144
                SJctrError error = new SJctrError(30, 22, 105144);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        if (!bRet) {
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkOpenLM", "OPEN-L or OPEN-M found");
        }

        return bRet;
    }

    /**
     * LDEV名称の合計チェック
     *
     * @param sFixedstring
     * @param sStartatstring
     * @param iSize
     */
    public static boolean checkLdevNameTotal(String sFixedstring, String sStartatstring, int iSize) {
        boolean bRet = true;
        int iLength = 0;
        int istart = 0;
        // An empty start string leaves the width and start at 0, so no number is added to the
        // name; a non-empty one must hold only digits, or parseInt throws NumberFormatException.
        if (sStartatstring.length() > 0) {
            iLength = sStartatstring.length();
            istart = Integer.parseInt(sStartatstring);

        }
        String finalLDEVNumber ="";
        // Builds the highest number in the series, istart + iSize - 1, formatted with the start
        // string's width; for example start "007" with 5 LDEVs gives 11 formatted to width 3.
        finalLDEVNumber = SJctrComUtility.toPaddingZeroString(istart + (iSize-1),iLength);

        String sChangeLDEVName = "";
        // A null prefix adds nothing, so the name can be the number alone.
        if (sFixedstring != null && sFixedstring != "") {
            sChangeLDEVName = sChangeLDEVName + sFixedstring;
        }
        if (iLength > 0) {
            sChangeLDEVName = sChangeLDEVName + finalLDEVNumber;
        }
        // The limit is 32 characters for prefix plus the last series number.
        if(sChangeLDEVName.length() > 32){
            bRet = false;
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLdevNameTotal", "LDEVName Total Over");
            SJctrCVSUtility.output_Error(30, 22, 205163);
        }

        return bRet;
    }

    /**
     * LDEV名称の使用不可チェック
     *
     * @param sFixedstring
     * @param sStartatstring
     */
    public static boolean checkLdevNameString(String sFixedstring, String sStartatstring) {
        boolean bRet = true;
        // cannotUseChar comes from SJctrCVSMacro; the loop stops at the first forbidden character
        // found in either string, and both strings must be non-null.
        for(char c : cannotUseChar) {
            int iFixednum = sFixedstring.indexOf(c);
            int iStartatnum = sStartatstring.indexOf(c);
            if(iFixednum != -1 || iStartatnum != -1){
                bRet = false;
                break;
            }
        }
        if(!bRet){
            SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLdevNameString", "LDEVName cannotUseChar");
            SJctrCVSUtility.output_Error(30, 22, 105175);
        }
        return bRet;
    }

    /**
     * LDEV Startatの文字列チェック
     *
     * @param sStartatstring
     */
    public static boolean checkLdevNameStartat(String sStartatstring) {
        boolean bRet = true;
        // Each character is tested against \D (any non-digit); the loop does not break, so "1a2b"
        // calls output_Error twice, and an empty string passes.
        for(int i=0; i< sStartatstring.length(); i++) {
            String sStr = sStartatstring.substring(i,i+1);
            if(sStr.matches("\\D")){
                bRet = false;
                SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLdevNameStartat", "char found");
                SJctrCVSUtility.output_Error(30, 22, 105176);
            }
        }
        return bRet;
    }

    /**
     * LDEV名の数値チェック
     *
     * @param sStartatstring
     * @param iSize
     */
    public static boolean checkLdevNameNumber(String sStartatstring, int iSize) {
        boolean bRet = true;
        // An empty start string means no numbering, so the check passes at once.
        if (!"".equals(sStartatstring)) {
             int istart=0;
             try {
                 // If parsing fails, the error is reported and istart stays 0, so the length test
                 // below runs as if the series began at 0.
                 istart = Integer.parseInt(sStartatstring);

             } catch(Exception e) {
                 SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLdevNameNumber", "Conversion error of istart form sStartatstring ");
                 SJctrCVSUtility.output_Error(30, 22, 205163);
             }

            int istartMax=0;

            // Last number of the series; for example start "999999999" with 2 LDEVs gives
            // 1000000000.
            istartMax = istart + (iSize-1);
            String finalLDEVNumber="";
            if (sStartatstring.length() > 0) {
                finalLDEVNumber = SJctrComUtility.toPaddingZeroString(istartMax,sStartatstring.length());
            }
            // More than 9 characters fails, so the 10-digit result in the example above is
            // rejected.
            if(finalLDEVNumber.length()>9){
                bRet = false;
                SJctrLogUty.error(SJctrCVSCheck.class.getSimpleName(), "checkLdevNameNumber", "Conversion error of istart form sStartatstring ");
                SJctrCVSUtility.output_Error(30, 22, 205163);
            }
        }
        return bRet;
    }

    /**
     * ODMチェック
     *
     * @param ldevDetail
     * @param errColumnList
     */
    public static boolean checkODM(List<SJmoLdevDetail> ldevDetail, ArrayList<SJctrErrorColumnData> errColumnList) {

        boolean bRet = true;

        for (SJmoLdevDetail ldev : ldevDetail) {

            // ODM volumes are rejected with error 105445 in the same way as the other flag checks.
            if (ldev.getbOdmVol()) {

                bRet = false;

                //LDEV that is defined as ODM Volumes. LDEV can not be changed.
                //105445
                SJctrError error = new SJctrError(30, 22, 105445);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(ldev, error);
                errColumnList.add(errColumn);
            }
        }

        // Unlike the other list checks, this one writes no summary log line on failure.
        return bRet;
    }


}
