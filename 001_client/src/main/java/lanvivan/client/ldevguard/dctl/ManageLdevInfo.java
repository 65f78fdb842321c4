/*
 * Reads detailed information for the LDEVs the data control lists as present and serves it to
 * callers by LDKC, CU and LDEV. getData fetches the details in one remote call, sorts them, and
 * groups them into one record per CU with 256 slots, one per LDEV number. The parent stores these
 * records as original data and finds them through makeOriginalCompareData. Slots for LDEVs that
 * checkVrmVolume rejects, or that were not reported, hold the shared NULL_DATA_LDEVINFO sentinel,
 * so accessors return sentinel data rather than null for them.
 */
package lanvivan.client.ldevguard.dctl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Level;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.ldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.dctl.com.ManageReadData;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

/**
 *
 * 機能：LDEV情報取得管理を行うクラス
 * 内容：外部記憶装置上の、LDEV情報取得処理を実行する為、データコントローラから利用。
 */
public class ManageLdevInfo extends ManageReadData {
    /**
     * 機能：コンストラクタ。<p>
     * 説明：LDEV情報を取得し、 CU、それ以下のLDEV毎の管理テーブルを生成し保持する。
     */
    public ManageLdevInfo(RJDGDDataControl rCtl) {
        // Hands NULL_DATA_CUINFO to the parent as the empty CU record.
        super(
            6,
            "LdevInfo",
            rCtl,
            COMP_LDKC_CU,
            NULL_DATA_CUINFO);
        vrmDataControl = rCtl;
        // The compare record has no LDEV array; only its LDKC and CU serve as a lookup key.
        originalCompareData = new GetDataCuInfo(-1, -1, null);
    }

    /**
     * 機能：設定されたパラメータで、外部記憶装置からLDEV情報を取得する。<p>
     * 説明：LDEVリストの取得後、getLDEVInfoDetailを実行し、LDEV詳細情報の取得を行う。
     * @return Robj_interface_RJiLDEVInfoDetail の配列
     */
    private Robj_interface_RJiLDEVInfoDetail[] getLdevInfoDetail()
        throws Exception {
        // The index list comes from the data control, so only LDEVs it reports as present are
        // queried.
        Robj_interface_RJiLDEVIndex[] vrmIndex = makeLDEVIndexArray();
        RJSetGettingParamLDEV stParamData = makeParamData();

        RJDataLDEVPart vrmPartLdev = controller.getLDEVPart();
        long lTimeStart;
        long lTimeEnd;

        Robj_interface_RJiLDEVInfoDetail[] vrmData = null;
        // Logs the start with the number of LDEVs requested; the end is logged later with the
        // elapsed milliseconds and the number returned.
        StringBuffer sbWork = new StringBuffer("        The initialization of LDEV detail information begins. ");
        sbWork.append("<Num = ").append(vrmIndex.length).append(">");
        Logger.put(Level.FINE, logName, sbWork.toString());
        try {
            lTimeStart = System.currentTimeMillis();
            // With no LDEVs the remote call is skipped and an empty array is used, so the sort and
            // the loop in getData never see null.
            if (vrmIndex.length > 0){
                vrmData =
                    vrmPartLdev.getLDEVInfoDetail(vrmIndex, stParamData);
            }else{
                //vrmIndex が０の場合でも、vrmDataにNullを設定しない
                vrmData = new Robj_interface_RJiLDEVInfoDetail[0];
            }
            
            lTimeEnd = System.currentTimeMillis();
        } catch (RJDataException rje) {
            Logger.put(
                Level.WARNING,
                logName,
                "RJDataException : getLDEVInfoDetail()");
            // The data-layer error keeps its part and code but is rethrown through makeException
            // as an RJDGDException.
            throw makeException(rje.getErrPart(), rje.getErrCode());
        }
        // Sorting uses the natural order of the detail objects. getData starts a new CU record
        // whenever LDKC or CU differs from the previous entry, so the entries of one CU must be
        // adjacent to end up in one record.
        Arrays.sort(vrmData);
        sbWork =
            new StringBuffer(
                "        The initialization of LDEV detail information ends. ");
        sbWork.append("<Time = ").append(lTimeEnd - lTimeStart).append(" ms> ");
        sbWork.append("<Num = ").append(vrmData.length).append(">");
        Logger.put(Level.FINE, logName, sbWork.toString());
        return vrmData;
    }

    /**
     * 機能：引数のオブジェクトから、VRMデータを生成<p>
     * 内容：Sanmodule VRMが適用可能であるかを判定し、不可能であれば、無視する。<P>
     *                   ここで判定される内容は以下の通りである。<br>
     *                   ①OPEN系         → 非対象<br>
     *                   ②BJNLボリューム   → 非対象<br>
     *                   ③System Disk  →　ユーザが定義できるデバイスではない → 非対象<br>
     *                   ④3390-V Emulation  → 　Sanmodule未対応ボリューム     → 非対象<br>
     *                   ⑤Poolボリューム   → 非対象<br>
     *                   ⑥上記以外       → 対象<br>
     * @return 構造体 media attribute for get
     */
    private GetDataLdevInfo makeGetDataLdevInfo(Robj_interface_RJiLDEVInfoDetail rrmDetail) {
        GetDataLdevInfo gli;
        // Rejected volumes all share NULL_DATA_LDEVINFO, whose detail carries indexes -1 and whose
        // vrmVolume is false.
        if (checkVrmVolume(rrmDetail)) {
            gli = new GetDataLdevInfo();
            gli.ldevInfoDetail = rrmDetail;
            gli.vrmVolume = true;
        } else {
            gli = NULL_DATA_LDEVINFO;
        }
        return gli;
    }

    /**
     * 機能：戻りのオブジェクトがVRM管理対象かのチェック
     * @return  VRMで定義可能なボリュームの場合、true(OPEN系Vol、BJNLVol、
     *                  System Disk、3390-V Emulation、PoolVol以外の場合)、それ以外 false
     */
    private boolean checkVrmVolume(Robj_interface_RJiLDEVInfoDetail rrmDetail) {
        boolean bRval = false;
        // A null detail, or an open, BJNL or system-disk volume, fails at once.
        if ((rrmDetail != null)
            && (!rrmDetail.isOpenVolume())
            && (!rrmDetail.isBJNLVolume())
            && (!rrmDetail.isBSystemDisk())) {
            int iWork = rrmDetail.getIEmulationType();
            // The emulation type name comes from the change table; a name equal to "3390-V", or a
            // pool volume, is excluded, and any other volume is accepted.
            if ((getChangeTbl().getEmulationTypeName(iWork).equals("3390-V"))
                || (rrmDetail.isBPoolVol())) {
                bRval = false;
            } else {
                bRval = true;
            }
        }
        return bRval;
    }

    /**
     * 機能：LDEV情報取得用のインデックス群を生成
     * @return 取得されたINDEX配列
     */
    private Robj_interface_RJiLDEVIndex[] makeLDEVIndexArray() {
        ArrayList alIndex = vrmDataControl.getEquipLDEVIndex();
        return (Robj_interface_RJiLDEVIndex[]) alIndex.toArray(new Robj_interface_RJiLDEVIndex[0]);
    }

    /**
     * 機能：LDEV情報取得用のパラメータ群を生成
     * 処理内容：RJSetGettingParamLDEV オブジェクトを適切に設定し返す。
     * @return 設定された RJSetGettingParamLDEV オブジェクト
     */
    private RJSetGettingParamLDEV makeParamData() {
        RJSetGettingParamLDEV stRval = new RJSetGettingParamLDEV();
        // Asks only for basic and size information.
        stRval.setBBasic(true);
        stRval.setBSize(true);
        return stRval;
    }

    /**
     * 内部使用データ読み込み処理を行う。
     * 説明：親クラスで使用されるメソッド
     * @return 生成されたGetDataCuInfo配列
     */
    protected Object[] getData() throws Exception {
        ArrayList alData = new ArrayList();
        // Starting from the sentinel, whose LDKC and CU are -1, makes the first real entry open a
        // new CU record.
        GetDataCuInfo gdciWork = NULL_DATA_CUINFO;
        Robj_interface_RJiLDEVInfoDetail[] vrmDetail = getLdevInfoDetail();

        for (int n = 0; n < vrmDetail.length; n++) {
            short sLDKCIndex = vrmDetail[n].getSLDKC();
            short sCUIndex = vrmDetail[n].getSCU();
            short sLDEVIndex = vrmDetail[n].getSLDEV();
            if ((gdciWork.getSLDKC() != sLDKCIndex)
                || (gdciWork.getSCU() != sCUIndex)) {
                // Each new CU gets 256 slots indexed directly by LDEV number, all preset to the
                // sentinel so unreported LDEVs need no null check; an LDEV number outside 0 to 255
                // would throw.
                GetDataLdevInfo[] gliWork = new GetDataLdevInfo[256];
                Arrays.fill(gliWork, NULL_DATA_LDEVINFO);
                gdciWork = new GetDataCuInfo(sLDKCIndex, sCUIndex, gliWork);
                alData.add(gdciWork);
            }
            GetDataLdevInfo gdliWork = makeGetDataLdevInfo(vrmDetail[n]);
            // Example: details for (0,1,5) and (0,1,7) followed by (0,2,0) give two CU records,
            // the first with slots 5 and 7 filled.
            gdciWork.ldevInfo[sLDEVIndex] = gdliWork;
        }
        // The result is an array of GetDataCuInfo records, which makeOriginalData passes on
        // unchanged.
        return alData.toArray();
    }

    /**
     * 機能：デバイスの機能サポート状況を調べる。<p>
     * 説明：対象となる機能のサポートの有無を調べる。
     * @return  true(サポートする場合)、それ以外(サポートしない場合)
     */
    protected boolean isSupport() {
        return true;
    }

    /**
     * 機能：エラー処理。
     * @param iErrPart エラー発生箇所
     * @param iErrCode エラーコード
     * @return RJDGDException
     */
    protected Exception makeException(int iErrPart, int iErrCode) {
        return new RJDGDException(iErrPart, iErrCode);
    }

    /**
     * 機能：オリジナルデータで使用するコンペア用のデータ
     * 説明：originalCompareData に指定された LDKCINDEX、CUINDEXの情報を設定し、返す。
     */
    protected Object makeOriginalCompareData(
        int iLDKCIndex,
        int iCUIndex,
        int iLDEVIndex) {
        // Rewrites the one shared compare record and returns it, so each returned key holds only
        // until the next call; the LDEV index plays no part because records are per CU.
        originalCompareData.setCUIndex((short) iLDKCIndex, (short) iCUIndex);
        return originalCompareData;
    }

    /**
     * 機能：オリジナルデータ生成。
     * 内容：引数がそのままオリジナルデータとして使用されるため、加工はなし。
     */
    protected Object makeOriginalData(Object oData) {
        // getData already built the final records, so nothing needs converting.
        return oData;
    }

    /**
     * 機能：LDEVInfoDetail取得
     */
    public Robj_interface_RJiLDEVInfoDetail getLdevInfoDetail(
        int iLDKCIndex,
        int iCUIndex,
        int iLDEVIndex) {
        // Finds the CU record, then picks the LDEV slot; for a rejected or unreported LDEV this is
        // the sentinel's detail with indexes -1.
        return ((GetDataCuInfo) getOriginalDataObject(
            iLDKCIndex,
            iCUIndex,
            iLDEVIndex)).ldevInfo[iLDEVIndex]
            .ldevInfoDetail;
    }

    /**
     * 機能：LDEV文字列取得
     */
    public String getLdevString(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        return RJComUty.getLDEVDisplayName(
            getLdevInfoDetail(iLDKCIndex, iCUIndex, iLDEVIndex));
    }

    /**
     * 機能：LDEV容量取得
     */
    public long getCapacity(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        return getLdevInfoDetail(iLDKCIndex, iCUIndex, iLDEVIndex).getLLDEVSize();
    }

    /**
     * 機能：EMULATION TYPE取得
     */
    public String getEmulationType(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        int iEmulationType =
            getLdevInfoDetail(iLDKCIndex, iCUIndex, iLDEVIndex).getIEmulationType();
        // Uses the same type-to-name table as checkVrmVolume.
        return getChangeTbl().getEmulationTypeName(iEmulationType);
    }

    /**
     * 機能：EXTERNAL判定
     */
    public boolean isExternal(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        return getLdevInfoDetail(iLDKCIndex, iCUIndex, iLDEVIndex).isExternalVolume();
    }

    /**
     * 機能：VRMボリューム判定
     */
    public boolean isVrmVolume(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        // Reads the flag set in makeGetDataLdevInfo: true for records built there, false for the
        // sentinel.
        return ((GetDataCuInfo) getOriginalDataObject(
            iLDKCIndex,
            iCUIndex,
            iLDEVIndex)).ldevInfo[iLDEVIndex]
            .vrmVolume;
    }

    /** CU毎のLDEV情報管理クラス */
    private static class GetDataCuInfo extends RJiCUIndex {
        /**
         * 機能：コンストラクタ。
         * 内容：オブジェクトを生成し、クラス変数に代入する。
         * @param iLDKCIndex LDKCインデックス番号
         * @param iCUIndex CUインデックス番号
         * @param gliInput GetDataLdevInfoオブジェクト
         */
        public GetDataCuInfo(
            int iLDKCIndex,
            int iCUIndex,
            GetDataLdevInfo[] gliInput) {
            setCUIndex((short) iLDKCIndex, (short) iCUIndex);
            ldevInfo = gliInput;
        }
        /**
         * Holds 256 slots, or null in the compare record.
         */
        private GetDataLdevInfo[] ldevInfo;
    }

    /** LDEV毎の情報管理クラス */
    private static class GetDataLdevInfo {
        /**
         * True only for volumes that checkVrmVolume accepted.
         */
        private boolean vrmVolume;
        /**ldev詳細管理クラス */
        private Robj_interface_RJiLDEVInfoDetail ldevInfoDetail;
    }

    private static final GetDataLdevInfo NULL_DATA_LDEVINFO =
        new GetDataLdevInfo();

    static {
        // The sentinel gets a real detail object with indexes -1, so accessors on rejected or
        // missing LDEVs return values instead of failing on null.
        NULL_DATA_LDEVINFO.ldevInfoDetail = new RJiLDEVInfoDetail();
        NULL_DATA_LDEVINFO.ldevInfoDetail.setLDEVIndex(
            (short) -1,
            (short) -1,
            (short) -1);
        NULL_DATA_LDEVINFO.vrmVolume = false;
    }

    private static final GetDataCuInfo NULL_DATA_CUINFO;
    static {
        // Static blocks run in source order, so this one fills the slots with a sentinel already
        // initialised by the block above.
        GetDataLdevInfo[] vWork = new GetDataLdevInfo[256];
        Arrays.fill(vWork, NULL_DATA_LDEVINFO);
        NULL_DATA_CUINFO = new GetDataCuInfo(-1, -1, vWork);
    }

    /** オリジナルデータ用コンペアデータ */
    private final GetDataCuInfo originalCompareData;

    /** データ管理クラス */
    private final RJDGDDataControl vrmDataControl;
}
