package lanvivan.sn2.controller.wizard.ownership.com;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;
import lanvivan.sn2.model.data.ownership.SJmoPowerInfo;

/**
 * オーナーシップウィザード・オーナーシップ画面コンポーネントの共通処理関数をまとめたUtilityクラス.
 */
public class SJctrOwnerShipUtility {
	
	/** オーナーシップ用 FixedMpStat */
	public static final int OWNERSHIP_FIXEDMPSTAT_LEADTIME = 2;
    /** 機能ID：{@value} */
    public static final int FUNC_OWNER_SHIP = 0xCB;

    /* モジュール番号 */
    public static final int MODULE_CTR = 0x16;
    /* モジュール番号 */
    public static final int MODULE_HIC = 0x05;

    /* Messages */
    /** common.Value.Ok: {@value} */
    public static final int EC_NORMAL = 0x0;
    /** 操作可能なMP blade数が0になるため、ウィザード起動不可を示す、ErrorCode：{@value} */
    public static final int EC_START_EDIT_MP_BLADES_ERR = 107001;
    /** 操作可能なMP blade数が0になるため、ウィザード起動不可を示す、ErrorCode：{@value} */
    public static final int EC_START_EDIT_MP_BLADES_CONFIRM_ERR = 107001;
    /** オーナーシップ設定処理が正常終了しなかった場合に発行される ErrorCode：{@value} */
    public static final int EC_OWNERSHIP_ERR = 107001;
    /** オーナーシップ設定処理が正常終了しなかった場合に発行される ErrorCode：{@value} */
    public static final int EC_OWNERSHIP_ERR_CHECK2 = 107002;
    /** オーナーシップ設定処理が正常終了しなかった場合に発行される ErrorCode：{@value} */
    public static final int EC_OWNERSHIP_ERR_CHECKEND = 107003;
    /** オーナーシップ設定処理に失敗した場合に発行される ErrorCode：{@value} */
    public static final int EC_OWNERSHIP_ERR_OPERATE = 107004;
    /** オーナーシップ設定の結果確認処理に失敗した場合に発行される ErrorCode：{@value} */
    public static final int EC_OWNERSHIP_ERR_CONFIRM = 107005;
    /** 高温モードの設定が現在と同じであることを示す ErrorCode：{@value} */
    public static final int EC_SAME_SETTING_HIGH_TMP_MODE = 206171;
    /** 高温モードが未インストールであることを示す ErrorCode：{@value} */
    public static final int EC_NOT_INSTALL_HIDH_TMP_MODE = 206172;

    /** MPU Unit Noの値（MPU Unit No= 0） */
    private static final int MP_UNIT_NO_0        = 0x0;
    /** MPU Unit Noの値（MPU Unit No= 1） */
    private static final int MP_UNIT_NO_1        = 0x1;
    /** MPU Unit Noの値（MPU Unit No= 2） */
    private static final int MP_UNIT_NO_2        = 0x2;
    /** MPU Unit Noの値（MPU Unit No= 3） */
    private static final int MP_UNIT_NO_3        = 0x3;

    /** MPU Unit IDの値（MPU Unit No=0のMPU Unit ID） */
    private static final int MP_UNIT_ID_10       = 0xA;
    /** MPU Unit IDの値（MPU Unit No=1のMPU Unit ID） */
    private static final int MP_UNIT_ID_11       = 0xB;
    /** MPU Unit IDの値（MPU Unit No=2のMPU Unit ID） */
    private static final int MP_UNIT_ID_20       = 0x14;
    /** MPU Unit IDの値（MPU Unit No=3のMPU Unit ID） */
    private static final int MP_UNIT_ID_21       = 0x15;
    /** 無効値 */
    private static final int INVALID_VALUE       = -1;

    /**  MPブレードID桁数：{@value} */
    public static final int MPBID_DIGIT          = 0x1;

    /**  電力情報の無効値 */
    public static final int INVALID_POWER_DATA   = -1;

    /**  現在のモード；（0：Norimal） */
    public static final int TEMP_MODE_NORMAL     = 0;
    
    /**  現在のモード；（1：High） */
    public static final int TEMP_MODE_HIGH       = 1;
    

    /**
     * ChassisIDを表現するための文字列の変換(number→"CHH").
     * @param util コンポーネント共通処理クラス
     * @param iChaId Chassis ID
     * @return Chassis ID
     */
    public static String toChassisIdDisplay(final SJctrComUtility util, final int iChaId) {
        /*「CHH」or(?CHH）*/
        String strDispString = "?";
        // The "?" above is always overwritten by this guidance text, so it never reaches the
        // caller.
        String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.DKC_BAR);
        strDispString = strDkcbar;
        // On HM only the prefix is shown; elsewhere the chassis number is appended in decimal,
        // e.g. prefix + 3.
        if (!SJctrDataController.isHM()) {
            /*「CHH」部分の処理*/
            strDispString += String.valueOf(iChaId);
        }
        return strDispString;
    }

    /**
     * MPブレードIDを表現するための文字列の変換(number→"L")
     * @param util コンポーネント共通処理クラス
     * @param mpBladeId MPブレードID
     * @return MPブレードID
     */
    public static String toMpBladeIdDisplay(final SJctrComUtility util, final int mpBladeId) {
        /*（L）or（?）or（?L） */
        /*「L」部分の処理用文字列 */
        String strDispString = "?";

        // This prefix is always used, even when the ID part ends up as "?".
        String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.MPB);

        /*種別がHMの場合はMPU Unit ID に変換 */
        int mpbId = mpBladeId;
        // On HM the blade number is a unit number 0–3 and is mapped to a unit ID; any other value
        // maps to -1.
        if (SJctrDataController.isHM()) {
            mpbId = convertMpUnitNoToMpUnitId(mpBladeId);
        }
        // Stays "?" when the HM mapping gives INVALID_VALUE, so out-of-range units show as prefix
        // + "?".
        String idStr;
        idStr = "?";

        /*範囲外判定 */
        if (mpbId != INVALID_VALUE) {
            /*種別がHMの場合は10進表記、以外は16進表記 */
            if (SJctrDataController.isHM()) {
                // HM shows the unit ID in decimal, e.g. unit 2 becomes ID 0x14 and displays "20".
                idStr = String.valueOf(mpbId);
            } else {
                // Non-HM shows the raw blade ID in hex with MPBID_DIGIT digits, e.g. 10 displays
                // "A".
                idStr = SJctrComUtility.toHexString(mpbId, MPBID_DIGIT, false);
            }
        }

        /*文字列を合成*/
        strDispString = strDkcbar + idStr;
        // The result is always the prefix plus one ID part, never null.
        return strDispString;
    }

    /**
     * 表示文字列「ENABLED」「DISABLED」を取得.
     * @param util コンポーネント共通処理クラス
     * @param iMPStat MPステータス
     * @return ENABLED / DISABLED
     */
    public static String toAutoAssignmentDisplay(final SJctrComUtility util, final int iMPStat) {
        /*状態が正しくなくても、?で継続する*/
        String strDispString = "?";

        String strEnable = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.ENABLED);
        String strDisable = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.DISABLED);

        // Only 0 and 1 are known; any other status falls back to "?" instead of failing.
        switch (iMPStat) {
            case 0:    //DISABLED(0)
                strDispString = strDisable;
                break;
            case 1:    //ENABLED(1)
                strDispString = strEnable;
                break;
            default:
                break;
        }
        return strDispString;
    }

    /**
     * Statusを変換（MPUステータスをステータス文字位列に変換）.
     * @param util コンポーネント共通処理クラス
     * @param iStat MPUステータス
     * @return ステータス文字列「NORMAL」「FAILED」「WARNING」「BLOCKED」
     */
    public static String toStatusDisplay(final SJctrComUtility util, final int iStat) {
        // This initial value is always replaced, because the default branch maps every unknown
        // status to FAILED.
        String strDispString = "?";

        String strBlocked = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.BLOCKED);
        String strNormal = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.NORMAL);
        String strFailed = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.FAILED2);
        String strWarning = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.WARNING);

        // Status values 4096–4099 are the only recognised codes; everything else shows FAILED.
        switch (iStat) {
            case 4096:    //NORMAL
                strDispString = strNormal;
                break;
            // The user-blocked and the other blocked status display the same text.
            case 4097:    //BLOCKED (blocked by user)
            case 4098:    //BLOCKED
                strDispString = strBlocked;
                break;
            case 4099:    //WARNING
                strDispString = strWarning;
                break;
            default:
                strDispString = strFailed;
                break;
        } 

        return strDispString;

    }

    /**
     * MPブレードステータスフラグ取得.
     * @param mpStat MPブレードステータス
     * @return 取得結果
     */
    public static boolean isEnableMpStat(final int mpStat) {
        boolean rtn = false;

        // Only status 1 counts as enabled; 0 and any unknown value return false.
        switch (mpStat) {
            case 0:    //DISABLED(0)
                rtn = false;
                break;
            case 1:    //ENABLED(1)
                rtn = true;
                break;
            default:
                break;
        }

        return rtn;
    }

    /**
     * MPUのMPブレードIDの表示
     * @param util コンポーネント共通処理クラス
     * @param iID MPブレードID
     * @return MPブレード
     */
    public static String toMpBladeIdOfMpuDisplay(final SJctrComUtility util, final int iID) {
        String strDispString = "";
        // Unlike toMpBladeIdDisplay, the ID is always shown in decimal here and is never mapped or
        // range-checked.
        String strDkcbar = SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.MPB_OF_MPU);

        /*10進表記 */
        strDispString = (strDkcbar + String.valueOf(iID));
        return strDispString;
    }

    /**
     * MPU Unit No(00-03)→MPU Unit ID(10,11,20,21)に変換する.
     * @param mpUnitNo MPU UnitNo
     * @return MPUU NitID (10,11,20,21)
     */
    public static int convertMpUnitNoToMpUnitId(final int mpUnitNo) {
        /*Unit Noの値に応じてUnit IDの値を変更する*/
        int mpUnitId = INVALID_VALUE;
        // Fixed map: 0→10, 1→11, 2→20, 3→21 (hex 0xA, 0xB, 0x14, 0x15); anything else returns
        // INVALID_VALUE (-1).
        switch (mpUnitNo) {
            case MP_UNIT_NO_0:
                mpUnitId = MP_UNIT_ID_10;
                break;
            case MP_UNIT_NO_1:
                mpUnitId = MP_UNIT_ID_11;
                break;
            case MP_UNIT_NO_2:
                mpUnitId = MP_UNIT_ID_20;
                break;
            case MP_UNIT_NO_3:
                mpUnitId = MP_UNIT_ID_21;
                break;
            default:
                //範囲外
                break;
        }
        return mpUnitId;
    }

    /**
     * 温度センサーの温度のString取得.
     * <br>温度センサーの温度のint値をもとに、表示用のStringを生成する。　
     * <br><br><b>メソッド詳細説明：</b><br>
     * <ul>
     * <li> 温度センサーの温度のString値(「55」「?」)を返す。
     * <li> 取得できない場合は"?"設定
     * </ul>
     * @param info 温度・電力情報のモデルオブジェクト
     * @return 取得成功時：String値
     *         　　取得失敗時：「?」
     */
    public static String getTemperatureCluster1String(final SJctrOwnerShipComponentsInfo info) {
        String rtn = "?";

        if (info != null) {
            int iTmp = info.getTempCl1();
            // -128 marks an invalid reading; it and a null info both give "?".
            if (iTmp != -128) {    //温度の無効値
                rtn = Integer.toString(iTmp);
            }
        }

        return rtn;
    }

    /**
     * 温度センサーの温度のString取得.
     * <br>温度センサーの温度のint値をもとに、表示用のStringを生成する。　
     * <br><br><b>メソッド詳細説明：</b><br>
     * <ul>
     * <li> 温度センサーの温度のString値(「55」「?」)を返す。
     * <li> 取得できない場合は"?"設定
     * </ul>
     * @param info 温度・電力情報のモデルオブジェクト
     * @return 取得成功時：String値
     *         　　取得失敗時：「?」
     */
    public static String getTemperatureCluster2String(final SJctrOwnerShipComponentsInfo info) {
        String rtn = "?";

        if (info != null) {
            int iTmp = info.getTempCl2();

            // Same -128 invalid-reading rule as cluster 1.
            if (iTmp != -128) {    //温度の無効値
                rtn = Integer.toString(iTmp);
            }
        }

        return rtn;
    }

    /**
     * 電力情報のString取得.
     * <br>電力情報のint値をもとに、表示用のStringを生成する。　
     * <br><br><b>メソッド詳細説明：</b><br>
     * <ul>
     * <li> 電力情報のString値(「#」や「?」)を返す。
     * <li> 取得できない場合は"?"設定
     * </ul>
     * @param util コンポーネント共通処理クラス
     * @param info SJmoPowerInfoのモデルオブジェクト
     * @return 取得成功時：String値
     *         　　取得失敗時：「?」
     */
    public static String getPowerConsumptionString(final SJctrComUtility util, final SJmoPowerInfo info) {
        String rtn = "?";

        // Both util and info are required; util supplies the unit suffix text.
        if ((util != null) && (info != null)) {
            int iPower = info.getPower();
            // -1 means no power data; otherwise the output is the value, a space and the watt
            // suffix, e.g. "350 " plus the suffix.
            if (iPower != INVALID_POWER_DATA) {
                rtn = Integer.toString(iPower) + " " + SJctrOwnerShipGuidance.getOwnerShipGuidanceStr(util, SJctrOwnerShipGuidance.WATT);
            }
        }
        return rtn;
    }
}
