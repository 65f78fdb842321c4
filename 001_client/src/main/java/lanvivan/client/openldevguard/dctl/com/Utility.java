package lanvivan.client.openldevguard.dctl.com;

import lanvivan.client.data.RJDataControl;

/**
 * 各種コンストタントやコンバートなど
 * マスタ環境変数取得のためのユーティリティクラス
 *
 */
public class Utility {

    /** 最大ＣＵ数(DKCシリーズ) */
    public static final int CU_MAX = 255;
    /** 最大ＣＵ数(H-Manager合) */
    public static final int CU_MAX_HM = 64;
    /** 最大ＣＵグループ数(DKCシリーズ) */
    public static final int CUGROUP_MAX = 4;
    /** 最大ＣＵグループ数(H-Manager合) */
    public static final int CUGROUP_MAX_HM = 1;
    /** ＣＵグループ内ＣＵ最大数 */
    private static final int CU_MAX_CUGROUP =  CU_MAX_HM ;
    /** ＣＵグループ内ＣＵ最大数 */
    private static final int CU_MAX_CUGROUP_HM = CU_MAX_HM;

    /**
     * ＣＵ、ＬＤＥＶ番号からＬＤＥＶ一貫番号を算出します。
     *
     * @param indexCU ＣＵ#
     *
     * @param indexLDEV ＬＤＥＶ＃
     *
     * @return ＬＤＥＶ一貫番号
     */
    public static int convertCuAndLdevToLdevNumber(int indexCU, int indexLDEV) {
        // For example, CU# 2 and LDEV# 5 give 256 * 2 + 5 = 517; this round-trips only for LDEV# 0
        // to 255.
        return (Utility.CU_MAX + 1) * indexCU + indexLDEV;
    }

    /**
     * ＬＤＥＶ一貫番号からＣＵ＃を算出します。
     *
     * @param ldevNumber ＬＤＥＶ一貫番号
     *
     * @return ＣＵ#
     */
    public static int convertLdevNumberToCu(int ldevNumber) {
        return ldevNumber / (Utility.CU_MAX + 1);
    }

    /**
     * ＬＤＥＶ一貫番号からＬＤＥＶ＃を算出します。
     *
     * @param ldevNumber ＬＤＥＶ一貫番号
     *
     * @return ＬＤＥＶ＃
     */
    public static int convertLdevNumberToLdev(int ldevNumber) {
        return ldevNumber % (Utility.CU_MAX + 1);
    }

    /**
     * ＣＵグループ番号からＣＵ#と比較する際の初期値を算出します。
     *
     * @param indexCuGroup ＣＵグループ番号
     *
     * @return 初期値
     */
    public static int convertCuGroupToIndexStart(int indexCuGroup) {
        int ret = CU_MAX_CUGROUP * indexCuGroup;

        if (RJDataControl.getDataControl().isHM()) {
            // H - Managerの場合
            ret = CU_MAX_CUGROUP_HM * indexCuGroup;
        }

        return ret;
    }

    /**
     * ＣＵグループ番号からＣＵ#と比較する際の終了値を算出します。
     *
     * @param indexCuGroup ＣＵグループ番号
     *
     * @return 終了値
     */
    public static int convertCuGroupToIndexEnd(int indexCuGroup) {
        // For group 3 this gives 256, one past the last CU# 255; the end is exclusive.
        int ret = CU_MAX_CUGROUP * (indexCuGroup + 1);

        if (!RJDataControl.getDataControl().isHM()) {
            // DKCシリーズの場合

            // 算出値が256以下に収まるように調整
            ret = CU_MAX_CUGROUP * (indexCuGroup + 1);
            if (ret > CU_MAX + 1) {
                ret = CU_MAX + 1;
            }

        } else {
            // H-Managerの場合

            // 算出値が64以下に収まるように調整
            ret = CU_MAX_CUGROUP_HM * (indexCuGroup + 1);
            if (ret > CU_MAX_HM) {
                ret = CU_MAX_HM;
            }

        }

        return ret;
    }

    /**
     * ＣＵ＃からＣＵグループ番号を算出します。
     *
     * @param indexCU ＣＵ＃
     *
     * @return ＣＵグループ番号
     */
    public static int convertCuToCuGroup(int indexCU) {
        // For example, CU# 130 belongs to group 2. The result is not capped at the group count.
        int ret = indexCU / CU_MAX_CUGROUP;

        if (RJDataControl.getDataControl().isHM()) {
            ret = indexCU / CU_MAX_CUGROUP_HM;
        }

        return ret;
    }

    /**
     * 非公開コンストラクタ。
     */
    private Utility() {
        // 何もしない
    }
}
