/*
 * Tracks guard attributes for the LDEVs of each LDKC and CU in two sets of per-CU records.
 * Original records are read from the storage device through getData and makeOriginalData. Change
 * records hold the edits made through setGuardStatus. In change records GUARD_INHIBIT means no
 * pending change for that LDEV, while in original records it marks an LDEV that is absent or
 * cannot be edited. A typical cycle is setGuardStatus for each edit, then makeApplyData to build
 * the single set request, makeErrInfo on the reply, and updateData to fold the changes into the
 * original records and clear the edits.
 */
package lanvivan.client.ldevguard.dctl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.openldevguard.dctl.com.ManageReadWriteData;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard;
import lanvivan.serverux.dataimpl.DGDgetLdevGuard_IN;
import lanvivan.serverux.dataimpl.DGDgetLdevGuard_OUT;
import lanvivan.serverux.dataimpl.DGDsetLdevGuard;
import lanvivan.serverux.dataimpl.DGDsetLdevGuard_IN;
import lanvivan.serverux.dataimpl.DGDsetLdevGuard_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

/**
 *
 * 機能：ガード属性管理を行うクラス。
 * 内容：外部記憶装置に対し、ガードステータスの取得・設定処理を実行する為、データコントローラ、コンポーネントから利用される。
 */
public class ManageGuardStatus extends ManageReadWriteData {

    /**
     * 機能：各種、ガード属性における定数群。
     */
    public static final byte GUARD_RW = (byte) 0x80;
    /**
     * In original data GUARD_INHIBIT also stands for any value chkGetGuardStatus rejects; only RW,
     * RO and PROTECT can be requested through setGuardStatus.
     */
    public static final byte GUARD_RO = (byte) 0x82;
    public static final byte GUARD_PROTECT = (byte) 0x81;
    public static final byte GUARD_INHIBIT = (byte) 0x00;

    /**
     * 機能：コンストラクタ。
     * 内容：Data Guard ワーキングストレージを生成し、クラス変数に代入する。
     * @param rCtl データ管理クラス
     */
    public ManageGuardStatus(RJDGDDataControl rCtl) {
        // Hands the sentinels NULL_DATA_GET_GUARD and NULL_DATA_SET_GUARD to the parent; lookups
        // in this class compare against NULL_DATA_SET_GUARD to tell that no change record exists
        // yet.
        super(4, "GuardStatus", rCtl, COMP_LDKC_CU, NULL_DATA_GET_GUARD, COMP_LDKC_CU, NULL_DATA_SET_GUARD, OperationVolume.getInstance(), OperationNothing.getInstance());
        vrmDataControl = rCtl;
        // One compare object of each kind is reused: makeOriginalCompareData and
        // makeChangeCompareData rewrite its LDKC and CU on every call and return the same
        // instance, so a returned key holds only until the next call.
        originalCompareData = new GetDataGuardStatus(-1, -1);
        changeCompareData = new SetDataGuardStatus(-1, -1);
    }

    /**
     * 機能： 変更の無い変更データオブジェクトを削除する。
     * 内容： 全てのガード属性が INHIBIT 又はオリジナルデータと同値の変更データオブジェクトを、変更データから取り除く。
     */
    private void garbageChangeData() {
        // Walks every change record and drops those that would send nothing new, so makeApplyData
        // transmits only CUs with at least one real edit.
        Iterator itData = getChangeDataAll().iterator();
        SetDataGuardStatus ssgGuardStatus;
        while (itData.hasNext()) {
            ssgGuardStatus = (SetDataGuardStatus) itData.next();
            short sLDKCIndex = ssgGuardStatus.getSLDKC();
            short sCUIndex = ssgGuardStatus.getSCU();
            boolean bRemove = true;
            byte[] baDGGuard = ssgGuardStatus.byGuard;
            for (int n = 0; n < baDGGuard.length; n++) {
                // A slot keeps the record when its pending value is a real request that differs
                // from the original; with original RW, a pending RO keeps the record, while a
                // pending INHIBIT or RW does not.
                if ((baDGGuard[n] != GUARD_INHIBIT) && (baDGGuard[n] != getOriginalGuardStatus(sLDKCIndex, sCUIndex, n))) {
                    bRemove = false;
                    break;
                }
            }
            if (bRemove) {
                // Removal goes through the iterator, so the loop can go on over the same change
                // collection.
                itData.remove();
            }
        }
    }

    /**
     * 機能： 外部記憶装置のLDEVIndexリストを取得する。
     * 内容： オリジナルデータを参照し、INHIBIT 以外の ldev のLDEVIndexをリストに設定し返す。
     * @return LDEVIndexリスト
     */
    private ArrayList getEquipLdevList(GetDataGuardStatus gGuard) {
        ArrayList alWork = new ArrayList();
        // ガード属性が INHIBIT 以外の LDEV をリストに含める
        short sLDKCIndex = gGuard.getSLDKC();
        short sCUIndex = gGuard.getSCU();

        byte[] baDGGuard = gGuard.byGuard;
        // Position n is the LDEV number within the CU, so each non-INHIBIT slot yields an
        // RJiLDEVIndex of (LDKC, CU, n); for example, set slots 0 and 5 give two indexes.
        for (int n = 0; n < baDGGuard.length; n++) {
            if (baDGGuard[n] != GUARD_INHIBIT) {
                RJiLDEVIndex riLDEVIndex = new RJiLDEVIndex();
                riLDEVIndex.setLDEVIndex(sLDKCIndex, sCUIndex, (short) n);
                alWork.add(riLDEVIndex);
            }
        }
        return alWork;
    }

    /**
     * データビーン生成に先立ち、設定するガード属性を取得し返す。
     * @param  iLDKCIndex 変更データに設定される対象LDKCINDEX
     * @param  iCUIndex 変更データに設定される対象cu
     * @param  iLDEVIndex 変更データに設定される対象ldev
     * @param  byGuard 変更データに設定されるガード属性
     * @return オリジナルデータと設定対象のガード属性を比較し異なれば設定対象のガード属性を、
     *         同一なら INHIBIT を返す。
     */
    private byte getSetDataAttribute(int iLDKCIndex, int iCUIndex, int iLDEVIndex, byte byGuard) {
        // Example: original RO and request RO gives GUARD_INHIBIT, recording no change; request RW
        // gives RW.
        byte byRval = byGuard;
        byte byOriginalGuard = getOriginalGuardStatus(iLDKCIndex, iCUIndex, iLDEVIndex);
        if (byOriginalGuard == byGuard) {
            byRval = GUARD_INHIBIT;
        }
        return byRval;
    }

    /**
     * 機能： ガード属性を設定する為の変更データオブジェクトを取得する。
     * 内容： 変更データクラスからガード属性設定に利用されるオブジェクトを取得する。変更データクラスに無い場合、
     *       新規で生成し、変更データクラスに登録した上で返す。
     * @param  iLDKCIndex 変更データ対象LDKCINDEX
     * @param  iCUIndex 変更データ対象cu
     * @param  iLDEVIndex 変更データ対象ldev
     * @return 構造体 media attribute for set
     */
    private SetDataGuardStatus getSetDataObject(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        SetDataGuardStatus sdgsChange = (SetDataGuardStatus) getChangeDataObject(iLDKCIndex, iCUIndex, iLDEVIndex);
        // A missing record comes back as the NULL_DATA_SET_GUARD sentinel; a record for the whole
        // CU is then created and registered, so later edits to other LDEVs of that CU share it. A
        // record created here may end up holding only INHIBIT, which garbageChangeData removes
        // later.
        if (NULL_DATA_SET_GUARD.equals(sdgsChange)) {
            sdgsChange = new SetDataGuardStatus(iLDKCIndex, iCUIndex);
            addChangeData(sdgsChange);
        }
        return sdgsChange;
    }

    /**
     * 外部記憶主装置側よりデータを取得する。
     * @return 取得したガード属性データの配列
     * @exception  取得したデータにエラーが発生しているとき
     */
    protected Object[] getData() throws Exception {
        // Sends the get request built by makeSanRmiInputInterface and returns the raw per-CU guard
        // records, each of which makeOriginalData then wraps.
        DGDgetLdevGuard_OUT dgdgOut = (DGDgetLdevGuard_OUT) getRmiData(makeSanRmiInputInterface());
        return dgdgOut.getLdevGuard();
    }

    /**
     * 機能：デバイスの機能サポート状況を調べる。
     * 説明：サポートの対象となる有無を確認
     * @return  true(サポートする場合)、それ以外(サポートしない場合)
     */
    protected boolean isSupport() {
        return true;
    }

    /** コンペアデータの生成 */
    protected Object makeChangeCompareData(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        // Change records are keyed by LDKC and CU only, so the LDEV index plays no part.
        changeCompareData.setCUIndex((short) iLDKCIndex, (short) iCUIndex);
        return changeCompareData;
    }

    /** エラー処理 */
    protected Exception makeException(int iErrPart, int iErrCode) {
        return new RJDGDException(iErrPart, iErrCode);
    }

    /** オリジナルデータで使用するコンペアデータの生成 */
    protected Object makeOriginalCompareData(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        originalCompareData.setCUIndex((short) iLDKCIndex, (short) iCUIndex);
        return originalCompareData;
    }

    /** オリジナルデータオブジェクトの生成(DGD_ODGDgetLdevGuard→取得Guard値有効チェック) */
    protected Object makeOriginalData(Object oData) {
        // Wrapping copies the device record and replaces each value chkGetGuardStatus rejects with
        // GUARD_INHIBIT.
        return new GetDataGuardStatus((DGD_ODGDgetLdevGuard) oData);
    }

    /** SanRmiInputInterface の生成 */
    protected SanRmiInputInterface makeSanRmiInputInterface() {
        DGDgetLdevGuard_IN in = new DGDgetLdevGuard_IN();
        // The request covers the data control's LDKC, narrowed to a byte, and its CU bitmap.
        in.setParameter((byte) vrmDataControl.getLdkc(), vrmDataControl.getEquipCuBitmap());
        return in;
    }

    /**
     * 主装置情報に対し、変更内容があるか否かを調べる。
     * @return true(変更内容あり)、それ以外(変更内容なし)
     */
    public boolean isModify() {
        // Relies on the modify count that setGuardStatus keeps current through updateModifyCount.
        return (getModifyCount() != 0);
    }

    /**
     * 機能：特定のＣＵの特定のＬＤＥＶの属性値に対して、変更があるかを調べる。
     * 内容：変更データクラスを取得し、そのままでのguard値を調べる。
     * @param iLDKCIndex LDKCINDEX
     * @param iCUIndex CUINDEX
     * @param iLDEVIndex LDEVINDEX
     * @return true(変更内容あり)、それ以外(変更内容なし)
     */
    public boolean isModify(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        boolean bRval = false;
        Object objChannge = getChangeDataObject(iLDKCIndex, iCUIndex, iLDEVIndex);
        // With no change record the LDEV counts as unmodified; otherwise it is modified only when
        // the pending value is neither INHIBIT nor equal to the original.
        if (!NULL_DATA_SET_GUARD.equals(objChannge)) {
            // 変更データクラスには、既に存在している
            SetDataGuardStatus sgsData = (SetDataGuardStatus) objChannge;
            byte byCurrentGuard = sgsData.byGuard[iLDEVIndex];
            if ((byCurrentGuard != GUARD_INHIBIT) && (byCurrentGuard != getOriginalGuardStatus(iLDKCIndex, iCUIndex, iLDEVIndex))) {
                bRval = true;
            }
        }
        return bRval;
    }

    /**
     * SanRmiInputInterface の生成(DGDsetLdevGuard)
     * 内容：変更データクラスから変更されたガード属性を含むDGDsetLdevGuard情報を元に、
     *       それらを要素にもつDGDsetLdevGuard_INリストを作成する。
     * @return 変更対象の DGDsetLdevGuard_IN リスト
     */
    public List makeApplyData() {
        // Pruning first means records whose edits were all reverted are not sent.
        garbageChangeData();

        // Change records are SetDataGuardStatus objects, which extend DGDsetLdevGuard, so they go
        // straight into the request array.
        DGDsetLdevGuard[] vData = (DGDsetLdevGuard[]) getChangeDataAll().toArray(new DGDsetLdevGuard[0]);
        DGDsetLdevGuard_IN dsgsiIn = new DGDsetLdevGuard_IN();
        dsgsiIn.setParameter(vData.length, vData);
        // All changed CUs travel in one request, so the list holds exactly one element, even when
        // no records remain and the count is zero.
        ArrayList alRval = new ArrayList();
        alRval.add(dsgsiIn);
        return alRval;
    }

    /**
     * 受信したデータよりエラー情報を作成し、リスト化する。
     * @param sro 解析対象データ
     * @return エラー情報のリスト
     */
    public List makeErrInfo(SanRmiOutputInterface sro) {
        ArrayList alErrInfo = new ArrayList();

        // A reply of any other type yields an empty list.
        if (sro instanceof DGDsetLdevGuard_OUT) {
            DGDsetLdevGuard_OUT dsgo = (DGDsetLdevGuard_OUT) sro;
            DGDsetLdevGuard[] vData = dsgo.resultLdevGuard();
            for (int n = 0; n < vData.length; n++) {
                short sLDKCIndex = vData[n].getSLDKC();
                short sCUIndex = vData[n].getSCU();
                int[] baErrCode = vData[n].iError;
                // The inner index z is the LDEV number; each nonzero error code becomes one error
                // entry for that LDKC, CU and LDEV.
                for (int z = 0; z < baErrCode.length; z++) {
                    if (baErrCode[z] != 0) {
                        alErrInfo.add(new RJDGDErrInfo(vrmDataControl, sLDKCIndex, sCUIndex, z, 9205, baErrCode[z]));
                    }
                }
            }
        }
        return alErrInfo;
    }

    /**
     * 主装置へ対する設定を行った場合、ガード属性を更新する。
     * 内容：変更データのガード属性を内部データ [原本データ] に反映し、変更データをクリアする。
     */
    public void updateData() {
        // Every non-INHIBIT pending value overwrites the original in place. Example: original RW
        // and pending RO for LDEV 3 leave the original at RO, and initChangeData then discards the
        // pending value.
        Iterator iData = getChangeDataAll().iterator();
        SetDataGuardStatus ssgS;
        while (iData.hasNext()) {
            ssgS = (SetDataGuardStatus) iData.next();
            short sLDKCIndex = ssgS.getSLDKC();
            short sCUIndex = ssgS.getSCU();

            // 変更データの設定
            byte[] baChangeData = ssgS.byGuard;
            // 書き換え対象元のデータを取得
            GetDataGuardStatus gS = (GetDataGuardStatus) getOriginalDataObject(sLDKCIndex, sCUIndex);
            byte[] baOriginaleData = gS.byGuard;
            for (int n = 0; n < baChangeData.length; n++) {

                if (baChangeData[n] != ManageGuardStatus.GUARD_INHIBIT) {
                    baOriginaleData[n] = baChangeData[n];
                }

            }
        }
        // ここで変更データのオリジナルデータへのマージが行えたので、変更データをクリアする
        initChangeData();
    }

    /**
     * 逢要求のガード属性設定可否を判定する。
     * @param iLDKCIndex　ガード属性編集対象 LDKCINDEX
     * @param iCUIndex　ガード属性編集対象 cu
     * @param iLDEVIndex　ガード属性編集対象 ldev
     * @return 要求のガード属性編集が可能な場合は、true、それ以外は false。
     */
    public boolean canChgGuardStatus(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        boolean bRval = false;
        // isSupport returns true here, so the result depends only on the original value being
        // something other than GUARD_INHIBIT.
        if (isSupport() && (getOriginalGuardStatus(iLDKCIndex, iCUIndex, iLDEVIndex) != GUARD_INHIBIT)) {
            bRval = true;
        }
        return bRval;

    }

    /**
     *
     * 逢要求のガード属性を返す。
     * 内容：変更データクラスからガード属性を取得するが、変更データクラスにデータが無い場合、オリジナルデータからガード属性を取得し返す。
     * @param iLDKCIndex
     * @param iCUIndex
     * @param iLDEVIndex
     * @return 要求ガード属性
     */
    public byte getGuardStatus(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        byte byRval = GUARD_INHIBIT;
        SetDataGuardStatus sdgsData = (SetDataGuardStatus) getChangeDataObject(iLDKCIndex, iCUIndex, iLDEVIndex);
        byRval = sdgsData.byGuard[iLDEVIndex];
        // A pending INHIBIT means no edit, so the original value is returned instead; for example,
        // original PROTECT with no edit returns PROTECT.
        if (byRval == GUARD_INHIBIT) {
            byRval = getOriginalGuardStatus(iLDKCIndex, iCUIndex, iLDEVIndex);
        }
        return byRval;
    }

    /**
     * 機能：要求のガード属性のオリジナルデータを取得する。
     * 内容：引数の条件をもとにオリジナルデータからデータを取得する。
     * @param iLDKCIndex　ガード属性取得対象 LDKCINDEX
     * @param iCUIndex ガード属性取得対象cu
     * @param iLDEVIndex ガード属性取得対象ldev
     * @return ガード属性 オリジナルデータ
     */
    public byte getOriginalGuardStatus(int iLDKCIndex, int iCUIndex, int iLDEVIndex) {
        // The original record is found per LDKC and CU, and the LDEV index selects the slot in its
        // guard array.
        GetDataGuardStatus gguard = (GetDataGuardStatus) getOriginalDataObject(iLDKCIndex, iCUIndex, iLDEVIndex);
        return gguard.byGuard[iLDEVIndex];
    }

    /**
     * 機能：ガード属性を設定する
     * 内容：変更データクラスにガード属性を設定する。
     * @param iLDKCIndex ガード属性編集対象 LDKCINDEX
     * @param iCUIndex ガード属性編集対象cu
     * @param iLDEVIndex ガード属性編集対象ldev
     * @param byGuard　ガード属性値
     *
     */
    public void setGuardStatus(int iLDKCIndex, int iCUIndex, int iLDEVIndex, byte byGuard) {

        // Values other than RW, PROTECT and RO, INHIBIT included, are ignored and change nothing.
        if (chkSetAttribute(byGuard)) {
            // The modify state before and after the write goes to updateModifyCount, which keeps
            // the count in step. Example: with original RO, setting RW turns the state from false
            // to true; setting RO again stores INHIBIT and turns it back to false.
            boolean bOldModify = isModify(iLDKCIndex, iCUIndex, iLDEVIndex);
            getSetDataObject(iLDKCIndex, iCUIndex, iLDEVIndex).setGuard(iLDEVIndex,
                getSetDataAttribute(iLDKCIndex, iCUIndex, iLDEVIndex, byGuard));
            updateModifyCount(bOldModify, isModify(iLDKCIndex, iCUIndex, iLDEVIndex));
        }

    }

    /**
     * オリジナルデータにおいて、存在するLDEV一覧を返す。
     * @return LDEV一覧
     */
    public ArrayList getEquipLDEVIndex() {
        ArrayList alRval = new ArrayList();
        Iterator itData = getOriginalDataAll().iterator();
        while (itData.hasNext()) {
            GetDataGuardStatus gguard = (GetDataGuardStatus) itData.next();
            // Collects the existing LDEVs of every original CU record, in the order those records
            // are iterated.
            alRval.addAll(getEquipLdevList(gguard));
        }
        return alRval;
    }

    /**
     * 逢要求のガード属性が設定可能かをチェックする。
     * RW,PROTECT,RO のみ設定可能
     * @param  byGuard チェック対象 guard 値。
     * @return true(設定可能な値)、それ以外(設定不可能な値)
     */
    public static boolean chkSetAttribute(byte byGuard) {
        boolean bRval = false;
        // Only the three editable values pass; GUARD_INHIBIT is rejected because in change data it
        // means no change.
        switch (byGuard) {
            case GUARD_PROTECT :
            case GUARD_RW :
            case GUARD_RO :
                bRval = true;
                break;
            default :
                break;
        }
        return bRval;
    }

    /**
     * 機能：主装置からのガード属性値が有効かを判定する。
     * RW,PROTECT,RO,INHIBIT のみ有効
     * @param byGuard 判定対象 guard 値
     * @return true(有効値)、それ以外(無効値)
     */
    public static boolean chkGetGuardStatus(byte byGuard) {
        boolean bRval = false;
        // Unlike chkSetAttribute, this also accepts GUARD_INHIBIT, since the device may report it;
        // any other value counts as undefined.
        switch (byGuard) {
            case GUARD_PROTECT :
            case GUARD_RW :
            case GUARD_RO :

            case GUARD_INHIBIT :
                bRval = true;
                break;
            default :
                break;
        }
        return bRval;
    }

    /**
     *
     * 機能：主装置取得用のガード属性ワーキングクラス(オリジナルデータ用)
     * 内容：取得したデータの必要な情報のみ格納し、それ以外(無効データなど)は、INHIBIT値を設定する。
     */
    private static class GetDataGuardStatus extends DGD_ODGDgetLdevGuard {
        /**
         * 機能：コンストラクタ。
         * 内容：取得したデータオブジェクトをクラス変数に格納するが、その際に、
         *       無効データなどはINHIBIT値を設定し格納する。
         * @param dgdgldg 主装置から取得したデータ
         *     GuardStatus 項目
         */
        public GetDataGuardStatus(DGD_ODGDgetLdevGuard dgdgldg) {
            // LDKC and CU are narrowed to bytes. Each guard value is copied only if
            // chkGetGuardStatus accepts it; otherwise GUARD_INHIBIT is stored, so the LDEV is
            // treated as absent and not editable.
            byLDKC = (byte) dgdgldg.getSLDKC();
            byCU = (byte) dgdgldg.getSCU();
            byte[] baOriginal = dgdgldg.byGuard;
            for (int n = 0; n < baOriginal.length; n++) {
                if (chkGetGuardStatus(baOriginal[n])) {
                    byGuard[n] = baOriginal[n];
                } else {
                    // 主装置の定義外の設定値
                    byGuard[n] = GUARD_INHIBIT;
                }
            }
        }

        /**
         * 機能：コンストラクタ。
         * 内容：指定したインデックス情報をもとにオブジェクトを生成。
         *       (比較データ)
         * @param iLDKCIndex 設定する LDKC
         * @param iCUIndex 設定する CU
         */
        public GetDataGuardStatus(int iLDKCIndex, int iCUIndex) {
            // Used for sentinel and compare objects, which carry only the LDKC and CU.
            byLDKC = (byte) iLDKCIndex;
            byCU = (byte) iCUIndex;
        }
    }

    /**
     * 機能：主装置設定用のガード属性ワーキングクラス(変更データ用)
     * 内容：指定したインデックス情報をもとにオブジェクトを生成。
     */
    private static class SetDataGuardStatus extends DGDsetLdevGuard {
        /**
         * 機能：コンストラクタ。
         * @param iLDKCIndex 設定する LDKC
         * @param iCUIndex 設定する CU
         */
        public SetDataGuardStatus(int iLDKCIndex, int iCUIndex) {
            byLDKC = (byte) iLDKCIndex;
            byCU = (byte) iCUIndex;
            // Every error slot of a new change record starts at -1.
            Arrays.fill(iError, -1);
        }

        /**
         * 機能：指定した LDEV にガード属性を設定する
         * 内容： オブジェクトの持つガード属性変数に、引き数の属性値を設定する。
         * @param iTargetLDEVIndex 属性変更対象
         * @param byGuard 設定ガード属性値
         */
        public void setGuard(int iTargetLDEVIndex, byte byGuard) {
            // Writes straight into the record; setGuardStatus passes the value already reduced by
            // getSetDataAttribute.
            this.byGuard[iTargetLDEVIndex] = byGuard;
        }
    }

    /**
     * Sentinels with LDKC and CU of -1, given to the parent as the empty result of lookups.
     */
    private static final GetDataGuardStatus NULL_DATA_GET_GUARD = new GetDataGuardStatus(-1, -1);

    private static final SetDataGuardStatus NULL_DATA_SET_GUARD = new SetDataGuardStatus(-1, -1);

    /** オリジナルデータ用コンペアデータ */
    private final GetDataGuardStatus originalCompareData;

    /** 変更データ用コンペアデータ */
    private final SetDataGuardStatus changeCompareData;

    /** データ管理クラス */
    private final RJDGDDataControl vrmDataControl;
}
