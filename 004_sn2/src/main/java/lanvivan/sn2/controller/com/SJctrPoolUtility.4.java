package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.SJctrControllerManager;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.kind.SJmoGetMacroMgr;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

public class SJctrPoolUtility extends SJctrStringUtility implements
        SJctrGuidIdDefinition {

    /** poolID, TieringPolicyIDの最大数 */
    public static int POOL_MAX_DKC = 128;

    /** poolID, TieringPolicyID のIDの最大値 */
    public static int POOL_SET_MAX_POOLID = 127;

    /** LDEVアクション時ブロックエラーとなるLDEV数 */
    public static int POOL_MAX_REL_DPVOL = 63232;

    /** Pool取得時のLDEV-RAIDLEVELフィルターマスク */
    public static int POOL_RAID_LEVEL_ALLMASK = 0x8CC8;

    /** Pool取得時のLDEV-RAIDLEVELフィルターマスク */
    public static int POOL_RAID_LEVEL_TIERMASK = 0x8CC8;

    /** LDEVIDの最大値 */
    public static int LDEV_MAX_DKC = 65280;

    /** "YES"ガイダンス */
    String STR_YES = null;

    /** "NO"ガイダンス */
    String STR_NO = null;

    /** プール情報取得係数4 */
    public static final int POOL_COEFFICIENT4 = 5;

    /** プール情報取得係数5 */
    public final static int POOL_COEFFICIENT5 = 1;

    /** プール情報取得係数6 */
    public final static int POOL_COEFFICIENT6 = 3;

    /** プール情報取得係数7 */
    public final static double POOL_COEFFICIENT7 = 0.25;

    /** プール情報取得係数8 */
    public final static int POOL_COEFFICIENT8 = 100;

    /** プール情報取得係数9 */
    public final static double POOL_COEFFICIENT9 = 0.87;

    /** ランク情報編集係数 :1/40 */
    public static final double EDIT_TIER_RANK_COEFFICIENT = 0.025;

    /** シンプレックス完了待ち時間係数：5 */
    public static final int COMPLETESIM_POOL_COEFFICIENT1 = 5;

    /** プールの作成 係数1 : 15 */
    public static final int CREATE_POOL_COEFFICIENT1 = 15;

    /** プールの作成 係数2 : 2 */
    public static final int CREATE_POOL_COEFFICIENT2 = 2;

    /** プールの作成 係数3 : 0.2 */
    public static final double CREATE_POOL_COEFFICIENT3 = 0.2;

    /** プールの削除 係数1 : 5 */
    public static final int DELETE_POOL_COEFFICIENT1 = 5;

    /** プールの編集 係数1 : 15 */
    public static final int EDIT_POOL_COEFFICIENT1 = 15;

    /** プールの編集 係数2 : 2 */
    public static final int EDIT_POOL_COEFFICIENT2 = 2;

    /** プールの編集 係数3 : 1 */
    public final static int EDIT_POOL_COEFFICIENT3 = 1;

    /** プールの編集 係数4 : 3 */
    public static final int EDIT_POOL_COEFFICIENT4 = 3;

    /** プールの拡張 係数1 : 15 */
    public static final int EXPAND_POOL_COEFFICIENT1 = 15;

    /** プールの拡張 係数2 : 0.2 */
    public static final double EXPAND_POOL_COEFFICIENT2 = 0.2;

    /** プールの初期化 係数1 : 15 */
    public static final int INITIALIZE_POOL_COEFFICIENT1 = 15;

    /** プールの復元 係数1 : 15 */
    public static final int RESTORE_POOL_COEFFICIENT1 = 15;

    /** プールの復元 係数2 : 2 */
    public static final int RESTORE_POOL_COEFFICIENT2 = 2;

    /** プールの復元 係数3 : 0.2 */
    public static final double RESTORE_POOL_COEFFICIENT3 = 0.2;

    /** プールの縮小 係数1 : 15 */
    public static final int SHRINK_POOL_COEFFICIENT1 = 15;

    /** プールの縮小 係数2 : 0.2 */
    public static final double SHRINK_POOL_COEFFICIENT2 = 0.2;

    /** プールの縮小 係数3 : 0.25 */
    public static final double SHRINK_POOL_COEFFICIENT3 = 0.25;

    /** プールの縮小 係数4 : 100 */
    public final static int SHRINK_POOL_COEFFICIENT4 = 100;

    /** プールの縮小 係数5 : 0.87 */
    public final static double SHRINK_POOL_COEFFICIENT5 = 0.87;

    /** プールの縮小停止 係数1 : 15 */
    public static final int STOPSHRINK_POOL_COEFFICIENT1 = 15;

    /** プールの縮小停止 係数2 : 0.2 */
    public static final double STOPSHRINK_POOL_COEFFICIENT2 = 0.2;

    /** モニタリング情報取得 係数2 : 0.2 */
    public static final double MONITOR_POOL_COEFFICIENT2 = 0.2;

    /** リロケーションの反応時間 : 86400秒(24時間) */
    public static final int RELOCATE_POOL_REACTIONTIME = 86400;

    /** 縮小プール部分解放係数 : 15秒 */
    public static final int SHRINK_PAGE_TIME = 15;

    /** ティア情報取得: Newページ配置結果 */
    public static final short TIER_INF_KIND_NEWPAGE = 0x0020;

    /** ティア情報取得: Relocation結果 */
    public static final short TIER_INF_KIND_RELOCATION = 0x0010;

    /** ティア情報取得：プールの格納要求をわけるサイズの係数 */
    public static final int POOL_DIVIDED_CAPA1 = 20;

    /** プールの作成：プールの格納要求をわけるサイズの係数 */
    public static final int CREATE_POOL_DIVIDED_CAPA1 = 20;

    /** プールの拡張：プールの格納要求をわけるサイズの係数 */
    public static final int EXPAND_POOL_DIVIDED_CAPA1 = 20;

    /** プールの復元：プールの格納要求をわけるサイズの係数 */
    public static final int RESTORE_POOL_DIVIDED_CAPA1 = 20;

    /** プール情報取得、リロケーション情報取得で送れるプールの数 */
    public static final int POOL_SEND = 24;

    /** プールの作成で一度に作成できるプールの数 */
    public static final int CREATE_POOL_SEND = 24;

    /** プールのステータスのBIT */
    private static final long[] spPoolStatusList = {
            4101L,
            2147487750L,
            1073745926L,
            3221229574L,
            2684358662L };


    /**
     * LDEVactionの対象とするLDEVのRAIDレベルSet.
     * LdevファミリのLDEVのみを集計対象とする。
     */
    public static Set<Integer> LDEV_RAID_LEVEL_SET = Collections.emptySet();
    static {
        // The static block replaces the empty set from the declaration with a mutable HashSet of
        // the allowed RAID level codes.
        LDEV_RAID_LEVEL_SET = new HashSet<Integer>();
        LDEV_RAID_LEVEL_SET.add(0);
        LDEV_RAID_LEVEL_SET.add(8194);
        LDEV_RAID_LEVEL_SET.add(8197);
        LDEV_RAID_LEVEL_SET.add(8198);
        LDEV_RAID_LEVEL_SET.add(8199);
        LDEV_RAID_LEVEL_SET.add(8200);
    }
    
    /** HMの場合に使用可能なRAIDレベルSet */
    public static Set<Integer> HM_LDEV_RAID_LEVEL_SET = Collections.emptySet();
    static {
        // This set is the superset of codes used when the HM check passes. The constructor
        // installs it in place of LDEV_RAID_LEVEL_SET.
        HM_LDEV_RAID_LEVEL_SET = new HashSet<Integer>();
        HM_LDEV_RAID_LEVEL_SET.add(0);
        HM_LDEV_RAID_LEVEL_SET.add(8194);
        HM_LDEV_RAID_LEVEL_SET.add(8197);
        HM_LDEV_RAID_LEVEL_SET.add(8202);
        HM_LDEV_RAID_LEVEL_SET.add(8196);
        HM_LDEV_RAID_LEVEL_SET.add(8198);
        HM_LDEV_RAID_LEVEL_SET.add(8199);
        HM_LDEV_RAID_LEVEL_SET.add(8208);
        HM_LDEV_RAID_LEVEL_SET.add(8200);
    }

    /** ティアの選択肢は「最高」 */
    public static final int HIGHEST = 0;
    /** ティアの選択肢は「高」 */
    public static final int HIGH = 1;
    /** ティアの選択肢は「均衡」 */
    public static final int BALANCED = 2;
    /** ティアの選択肢は「中」 */
    public static final int MIDDLE = 3;
    /** ティアの選択肢は「低」 */
    public static final int LOW = 4;
    /** ティアの選択肢は「最低」 */
    public static final int LOWEST = 5;

    /** ティア制御モードの最大数 */
    public static final int MAX_POOLCONF_NUM = 5;

    /** 実データ移動の速度：自動 */
    public static final byte RELOCATION_SPEED_AUTO = 0;
    /** 実データ移動の速度：最低 */
    public static final byte RELOCATION_SPEED_SLOWEST = 1;
    /** 実データ移動の速度：低 */
    public static final byte RELOCATION_SPEED_SLOWER = 2;
    /** 実データ移動の速度：中 */
    public static final byte RELOCATION_SPEED_STANDARD = 3;
    /** 実データ移動の速度：高 */
    public static final byte RELOCATION_SPEED_FASTER = 4;
    /** 実データ移動の速度：最高 */
    public static final byte RELOCATION_SPEED_FASTEST = 5;

    /** 無効な実データ移動速度値 */
    public static final String INVALID_RELOCATION_SPEED = "?(?)";

    /** 実データ移動速度の表示形式 - 画面表示の設定値と実測値 */
    public static final String RELOCATION_SPEED_FORMAT = "%d(%s)";

    /** 実データ移動速度の表示形式 - 実測値(単位付き)のみ */
    public static final String RELOCATION_SPEED_ACTUAL_FORMAT = "%s / %s MB/s";

    /** RELOCATE処理一覧の日付フォーマット */
    public static final String TIER_RELOCATION_LOG_DATE_FORMAT = "yyyy/MM/dd";

    /** RELOCATE処理一覧の日付フォーマッタ */
    public static final SimpleDateFormat TIER_RELOCATION_LOG_DATE_FORMATER = new SimpleDateFormat(
            TIER_RELOCATION_LOG_DATE_FORMAT);

    public static final String STR_GMT = "GMT";

    
    //PGインデックス順ソート用のComparator
    SJctrPgIndexComparator PGINDEX_COMPARATOR = new SJctrPgIndexComparator();

    /** 整数文字列キャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> SIMPLE_NUMBER = new WeakHashMap<String, WeakReference<String>>();

    /** プール属性のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_ATTR = new WeakHashMap<String, WeakReference<String>>();

    /** RAIDレベルのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_RAIDLVE = new WeakHashMap<String, WeakReference<String>>();

    /** ドライブタイプのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_DRIVETYPE = new WeakHashMap<String, WeakReference<String>>();

    /** プールステータスのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_STATUS = new WeakHashMap<String, WeakReference<String>>();

    /** プール名のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_NAME = new WeakHashMap<String, WeakReference<String>>(128);

    /** 縮小可能のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_SHRINKABLE = new WeakHashMap<String, WeakReference<String>>();

    /** プールVOLステータスのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOLVOL_STATUS = new WeakHashMap<String, WeakReference<String>>();

    /** 部分解放ページのステータス(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> PAGE_STATUS = new WeakHashMap<String, WeakReference<String>>();

    /** キャッシュマネージモードのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> CACHE_MODE = new WeakHashMap<String, WeakReference<String>>();

    /** プール使用率のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_SUBSCRIPTION = new WeakHashMap<String, WeakReference<String>>();

    /** プール使用容量のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_USED_CAPACITY = new WeakHashMap<String, WeakReference<String>>(
            101);

    /** プール容量のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> POOL_CAPACITY = new WeakHashMap<String, WeakReference<String>>(
            101);

    /** ＬＤＥＶＩＤのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> LDEV_ID = new WeakHashMap<String, WeakReference<String>>(
            65280);

    /** ＬＤＥＶ名のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> LDEV_NAME = new WeakHashMap<String, WeakReference<String>>(
            65280);

    /** ティアタイプのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> TIER_TYPE = new WeakHashMap<String, WeakReference<String>>();

    /** 実行間隔のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> EXE_INT = new WeakHashMap<String, WeakReference<String>>();

    /** モニタ最大期間のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> MONITOR_PERIOD = new WeakHashMap<String, WeakReference<String>>();

    /** ティアIDのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> TIER_ID = new WeakHashMap<String, WeakReference<String>>();

    /** モニタリングモードのキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> MONMODE = new WeakHashMap<String, WeakReference<String>>();

    /** 実データ移動の速度のキャッシュ(メモリ削減の為)．画面表示数値/実測値 */
    private static WeakHashMap<String, WeakReference<String>> RELOCATION_SPEED = new WeakHashMap<String, WeakReference<String>>();

    /** 移行の基準の項目のIDのキャッシュ(移行前)(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> BASIC_BEFORE_CAP = new WeakHashMap<String, WeakReference<String>>();

    /** 移行の基準の項目のIDのキャッシュ(移行後)(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> BASIC_AFTER_CAP = new WeakHashMap<String, WeakReference<String>>();

    /** vvol仮想容量のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> VIRTUAL_MODE = new WeakHashMap<String, WeakReference<String>>(
            256);

    /** vvol使用容量のキャッシュ(メモリ削減の為) */
    private static WeakHashMap<String, WeakReference<String>> VIRTUAL_SPACE_USED = new WeakHashMap<String, WeakReference<String>>(
            256);

    /**
     * Answer APP_SET_CP - Control Parameter 　レスポンス - コントロールパラメータ
     */
    public final static long APP_SET_CP_COMMAND = 1;

    /**
     * Answer APP_SET_EDP - Control Parameter 　レスポンス - コントロールパラメータ
     */
    public final static long APP_SET_EDP_COMMAND = 3;

    /**
     * Answer APP_SET_FIX_THRESHOLD - Fix_Threshold 　レスポンス - Fix_Threshold
     */
    public final static short APP_SET_FIX_THRESHOLD = 0;

    /**
     * Answer APP_SET_ERRCODE – エラーコード
     */
    public final static short APP_SET_ERRCODE = 0;

    /** プール名 名前に利用できない文字 */
    public static final char[] cannotUseChar = { '\\', '/', ':', ',', ';', '*',
            '?', '"', '<', '>', '|' };

    /** LDEV詳細のRAIDレベル表現からプールのRAIDレベル表現への変換表 */
    static Map<Integer, Integer> RAIDLV_LDEVDETAIL2POOL = new HashMap<Integer, Integer>() {
        {
            // Every key here is also a value in RAIDLV_POOL2LDEVDETAIL with the reverse mapping.
            // Code 0 has no entry here, but it maps back from pool code 8 in the other table. Keep
            // both tables in step when adding a level.
            put(8194, 32768);
            put(8197, 2048);
            put(8202, 512);
            put(8196, 256);
            put(8198, 1024);
            put(8199, 128);
            put(8208, 16);
            put(8200, 64);
        }
    };

    /** プールのRAIDレベル表現からLDEV詳細のRAIDレベル表現への変換表 */
    static Map<Integer, Integer> RAIDLV_POOL2LDEVDETAIL = new HashMap<Integer, Integer>() {
        {
            // Pool code 8 maps to LDEV detail code 0, which is the one entry with no counterpart
            // in RAIDLV_LDEVDETAIL2POOL.
            put(8, 0);
            put(32768, 8194);
            put(2048, 8197);
            put(512, 8202);
            put(256, 8196);
            put(1024, 8198);
            put(128, 8199);
            put(16, 8208);
            put(64, 8200);
        }
    };
    
    /**
     * 設定可能な実データ移動の速度のガイダンスKEY<br>
     * </br>
     * 設定値の番号と一致させる。<br>
     * </br>
     * 有効なガイダンスキーはRELOCATION_SPEED_SLOWEST(1)～RELOCATION_SPEED_FASTEST(5)。<br>
     * </br>
     */
    static final String[] RELOCATION_SPEED_GUIDANCE_KEY = { null, "SPEED_SLOWEST", "SPEED_SLOWER", "SPEED_STANDARD", "SPEED_FASTER", "SPEED_FASTEST" };
    /** 有効な実データ移動速度の最小値 */
    static final int RELOCATION_SPEED_NIM = 1;

    /** 有効な実データ移動速度の最大値 */
    static final int RELOCATION_SPEED_MAX = SJctrPoolUtility.RELOCATION_SPEED_GUIDANCE_KEY.length - 1;
    

    public SJctrPoolUtility(SJmoDataChange dc,SJcGuidanceHandleInterface ghi,SJcMessageHandleInterface mhi) {
        super(dc,ghi,mhi);
        // macroMgr must be assigned before macroAllChange runs, because macroChange reads macroMgr
        // for every key.
        macroMgr = getMacroInf();
        macroAllChange();
        initGuidance();

        // Under HM, this constructor overwrites the static masks, the RAID level set and the top
        // pool ID, so every instance and every static reader sees the HM values from then on.
        // These assignments run after macroAllChange, so POOL_SET_MAX_POOLID is derived from the
        // POOL_MAX_DKC that the macro may already have replaced. For example, a macro value of 128
        // gives a top pool ID of 127.
        if (SJctrControllerManager.isHM()) {
            //HMのプール取得マスク
            POOL_RAID_LEVEL_ALLMASK =  0x8FD8;
            POOL_RAID_LEVEL_TIERMASK = 0x8FD8;
            //HMのLDEVRAIDレベルSET
            LDEV_RAID_LEVEL_SET = HM_LDEV_RAID_LEVEL_SET;
            //HMのpoolIDは0始まり
            POOL_SET_MAX_POOLID = POOL_MAX_DKC - 1;
        }
    }

    /**
     * initGuidance : 使用するガイダンスのバッファ<br>
     */
    public void initGuidance() {
        STR_YES = guidanceHandle.getGuidance("PROTECT_YES");
        STR_NO = guidanceHandle.getGuidance("PROTECT_NO");
    }

    /** マクロ情報を扱う MoModelインスタンス */
    private SJmoMacroMgr macroMgr = null;

    private SJmoMacroMgr getMacroInf() {
        ArrayList<SJmoGetDirect> alGetInf = new ArrayList<SJmoGetDirect>();
        SJmoGetDirect getDir = new SJmoGetDirect(new SJmoGetMacroMgr(), null, null);
        alGetInf.add(getDir);

        // Only one request is sent, so the first inner list of the first result holds the manager.
        // An empty result would throw IndexOutOfBoundsException out of the constructor.
        List<ArrayList> retList = SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(alGetInf);

        ArrayList<SJmoMacroMgr> alNestList = retList.get(0);
        return alNestList.get(0);
    }

    /**
     * 変更のあるマクロ情報
     */
    private String[] macroKeyList = { MACROKEY_LDEV_MAX_DKC,
            MACROKEY_EXTGRP_MAX_DKC, MACROKEY_MAX_POOL_PER_SYSTEM };
    /**
     * LDEV_MAX_DKCキー
     */
    public static final String MACROKEY_LDEV_MAX_DKC = "LDEV_MAX_DKC";

    /**
     * EXTGRP_MAX_DKCキー
     */
    public static final String MACROKEY_EXTGRP_MAX_DKC = "EXTGRP_MAX_DKC";

    /**
     * MAX_POOL_PER_SYSTEMキー
     */
    public static final String MACROKEY_MAX_POOL_PER_SYSTEM = "MAX_POOL_PER_SYSTEM";

    /**
     * Each key is applied on its own. A failure for one key, such as a missing macro object or a
     * value that is not a Long, is logged at info level and skipped. The related static constant
     * then keeps its declared default or whatever an earlier instance set it to.
     */
    private void macroAllChange() {
        for (int iCnt = 0; iCnt < macroKeyList.length; iCnt++) {
            try {
                macroChange(macroKeyList[iCnt]);
            }
            catch (Exception e) {
                SJctrLogUty.info(this.getClass().getSimpleName(), "macroAllChange", "Key = " + macroKeyList[iCnt], e);
            }

        }
    }

    private void macroChange(String macroKey) {
        if (macroKey.equals(MACROKEY_LDEV_MAX_DKC)) {
            // This line replaces a static field from an instance, so the macro value applies
            // class-wide. The value is narrowed from Long to int.
            LDEV_MAX_DKC = ((Long) macroMgr.getMacroObj(MACROKEY_LDEV_MAX_DKC)).intValue();
        }
        else if (macroKey.equals(MACROKEY_EXTGRP_MAX_DKC)) {
            POOL_MAX_REL_DPVOL = ((Long) macroMgr.getMacroObj(MACROKEY_EXTGRP_MAX_DKC)).intValue();
        }
        else if (macroKey.equals(MACROKEY_MAX_POOL_PER_SYSTEM)) {
            POOL_MAX_DKC = ((Long) macroMgr.getMacroObj(MACROKEY_MAX_POOL_PER_SYSTEM)).intValue();
        }
    }

    /**
     * SJctrErrorDialog.
     * <b>説明</b><br>
     * 指定のメッセージIDでエラー例外を生成してthrowする<br>
     *
     * @param iError
     *            例外メッセージID<br>
     */
    public static void SJctrErrorDialog(int iError) {
        // These are the same function and module IDs as in SJctrErrorDialog. This method always
        // throws and never returns normally, so callers that check a flag stop at this call.
        SJctrError error = new SJctrError(31, 22, iError);
        SJcException exception = error.createException();
        throw exception;
    }

    /**
     * SJctrHDTErrorDialog.
     * <b>説明</b><br>
     * HDT初期化用のファンクションIDでエラー例外を生成してthrowする<br>
     *
     * @param iError
     *            例外メッセージID<br>
     */
    public static void SJctrHDTErrorDialog(int iError) {
        // This method differs from SJctrErrorDialog only in the function ID. It also always
        // throws.
        SJctrError error = new SJctrError(204, 22, iError);
        SJcException exception = error.createException();
        throw exception;
    }

    /**
     * makeErrList. <b>説明</b><br>
     * エラーリスト作成用ツール
     *
     * </br>
     * 
     * @param errList
     *            エラーを追加するリスト
     * @param keyObj
     *            エラーと紐づくキー
     * @param iFuncID
     *            エラーファンクションID
     * @param iModuleID
     *            エラーモジュールID
     * @param iMsgID
     *            エラーメッセージID
     */
    public static void makeErrList(List<SJctrErrorColumnData> errList, Comparable keyObj, int iFuncID, int iModuleID,
            int iMsgID) {
        SJctrError errInf = new SJctrError(iFuncID, iModuleID, iMsgID);
        SJctrErrorColumnData errClm = new SJctrErrorColumnData(keyObj, errInf);

        errList.add(errClm);
    }

    /**
     * makeErrInfTable. <b>説明</b><br>
     * エラー一覧表示用の例外を作成する<br>
     * 一括制御の後に使う
     * 引数が不正な場合は空のExceptionを返す
     *
     * </br>
     * 
     * @param relDisp
     *            表示させるSJctrRelatedDispDataObjectインスタンス
     * @param userCtr
     *            エラーダイアログを表示させるSJctrUserControllerインスタンス
     * @param beginDC
     *            コントロールの起点となったSJctrDataControllerインスタンス
     * @param errList
     *            表示させるエラーのリスト
     * @return エラーdialog表示用のExceptionインスタンス
     */
    public static SJcException makeErrInfTable(SJctrRelatedDispDataObject relDisp, SJctrUserController userCtr,
            SJctrDataController beginDC, List<SJctrErrorColumnData> errList) {
        // エラー返却Exception
        SJcException clrExp = new SJcException();

        // If any argument is null, the caller still gets a plain SJcException with no error
        // display attached, not null. The problem is logged only as a warning.
        if ((null != relDisp) && (null != userCtr) && (null != beginDC) && (null != errList)) {
            SJctrErrorDataController errDC = (SJctrErrorDataController) userCtr.getDataController(relDisp);
            SJctrTableDataModel begintable = (SJctrTableDataModel) beginDC.getDataObjectModel("COM_TABLE");
            errDC.setParameter(begintable, errList);

            // 代表エラーを取得
            SJctrError topErr = errDC.getRepresentativeError(errList, 5);

            // 例外を生成
            clrExp = topErr.createException();

            // エラーダイアログにポインタを設定
            clrExp.setErrDisp(relDisp);
        }
        else {
            SJctrLogUty.warn("SJctrPoolUtility", "makeErrInfTable", "Parameter Error");
        }
        return clrExp;
    }

    /**
     * 警告メッセージの取得<br>
     *
     * @param iFunc
     *            ファンクションID
     * @param iModule
     *            モジュールID
     * @param iError
     *            メッセージID
     * @return 警告メッセージ
     */
    public static SJcMessage getWarningMsg(int iFunc, int iModule, int iError) {
        String strFuncID = Integer.toString(iFunc);
        String strModuleID = Integer.toString(iModule);
        String strMsgID = Integer.toString(iError);
        SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
        return msg;
    }

    /**
     *
     * checkProhibitString.
     * <b>説明</b><br>
     * 文字列に使用できない文字があるかどうか？<br>
     *
     * </br>
     *
     * @param strValue
     *           文字列<br>
     * @return
     *			 true:使用できる文字  false:使用できない文字があった<br>
     */
    public boolean checkProhibitString(String strValue) {
        boolean bRtn = true;
        // The loop stops at the first prohibited character found, so only one warning is logged
        // per string. A null strValue throws NullPointerException.
        for (char cProhibit : cannotUseChar) {
            int iIndex = strValue.indexOf(cProhibit);
            if (iIndex != -1) {
                //エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkProhibitString", "String ProhibError");
                bRtn = false;
                break;
            }
        }

        return bRtn;
    }

    /**
     *
     * checkStringLength.
     * <b>説明</b><br>
     * 文字列の範囲をチェックする<br>
     * minLength <= length <= maxLength
     * <br>
     *
     * @param strValue
     *           文字列<br>
     * @param iMin
     *           最小値<br>
     * @param iMax
     *           最大値<br>
     * @return
     *         true:正常   false:エラー<br>
     */
    public boolean checkStringLength(String strValue, int iMin, int iMax) {
        boolean bRtn = true;

        // Both bounds are inclusive. For example, with min 1 and max 32, a length of 32 passes and
        // a length of 33 fails.
        if ((strValue.length() < iMin) || (strValue.length() > iMax)) {
            //エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkMaxString", "strValue Length Error");
            bRtn = false;
        }
        return bRtn;
    }

    /**
     *
     * checkStrNumType.
     * <b>説明</b><br>
     * 数字のみかどうかをチェック<br>
     * 数字以外が1つでも含まれると失敗<br>
     *
     * </br>
     *
     * @param strValue
     *          文字列<br>
     * @return
     *        true:正常   false:エラー
     */
    public boolean checkStrNumType(String strValue) {
        boolean bRtn = true;
        int iCnt = 0;
        String sStr;

        // The loop does not break on failure, so a string with several non-digits logs one warning
        // for each of them. An empty string returns true.
        for (iCnt = 0; iCnt < strValue.length(); iCnt++) {
            sStr = strValue.substring(iCnt, iCnt + 1);
            if (sStr.matches("\\D") == true) {
                //エラー
                SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStrNumType", "strValue NumType Error");
                bRtn = false;
            }
        }

        return bRtn;
    }

    /**
     *
     * checkStrProp.
     * <b>説明</b><br>
     * 文字列が設定値範囲か<br>
     *
     * </br>
     *
     * @param strValue
     *           文字列<br>
     * @param iMin
     *           設定値の最小値<br>
     * @param iMax
     *           設定値の最大値<br>
     * @return
     *          true:正常   false:エラー
     */
    public boolean checkStrProp(String strValue, int iMin, int iMax) {
        boolean bRtn = true;
        int iValue = 0;

        // An empty string is treated as valid without any range check. A string of digits too
        // large for int makes Integer.valueOf throw NumberFormatException.
        if (strValue.length() != 0) {
            bRtn = checkStrNumType(strValue);
            if (bRtn == true) {
                //設定値範囲
                iValue = Integer.valueOf(strValue).intValue();
                if ((iValue < iMin) || (iValue > iMax)) {
                    //エラー
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStrProp", "strValue OutProper");
                    bRtn = false;
                }
            }
        }

        return bRtn;
    }

    /**
     * checkFixedChar. <b>説明</b><br>
     * 固定文字列の確認<br>
     *
     * </br>
     * 
     * @param strFix
     *            固定文字列
     * @return 正常か
     * @exception ダイアログ操作例外発生
     */
    public boolean checkFixedChar(String strFix) {
        boolean bRtn = true;

        /* 使用できない文字のチェック */
        bRtn = checkProhibitString(strFix);
        // SJctrErrorDialog throws, so the length check below runs only when the string contains no
        // prohibited character.
        if (bRtn == false) {
            // エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFixedChar", "strFix ProhibError");
            SJctrErrorDialog(106012);
        }

        /* 最大文字数のチェック */
        bRtn = checkStringLength(strFix, 0, 32);
        if (bRtn == false) {
            // エラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkFixedChar", "strFix Length Error");
            SJctrErrorDialog(106011);
        }

        return bRtn;
    }

    /**
     * 
     * checkStartatNumber.
     * <b>説明</b><br>
     * 開始番号のチェック<br>
     * <br>
     * 
     * @param strStart
     *            開始番号<br>
     * @param iAssignNum
     *            作成本数<br>
     * @return true:正常
     * @exception ダイアログ操作例外発生
     */
    public boolean checkStartatNumber(String strStart, int iAssignNum) {
        boolean bRtn = true;
        int iCnt = 0;
        int iStartNum = 0;

        /* 9桁の最大値計算用 */
        int iMaxDigitNum = 1;

        /* 最大桁数のチェック */
        bRtn = checkStringLength(strStart, 0, 9);
        if (bRtn == false) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat Length Error");
            SJctrErrorDialog(106015);
        }
        //作成本数が1の場合は開始番号なしを許可する
        if (0 == strStart.length()) {
            if (1 == iAssignNum) {
                return true;
            }
            //Start番号なしエラー
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat noString");
            SJctrErrorDialog(106013);
        }
        /* 数字check */
        bRtn = checkStrNumType(strStart);
        if (bRtn == false) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat NumType Error");
            SJctrErrorDialog(106014);
        }

        /* 開始番号を数字として文字列から抜き出します。 */
        iStartNum = Integer.valueOf(strStart).intValue();

        /* 9桁の数字の最大値を設定します。 */
        for (iCnt = 0; iCnt < 9; iCnt++) {
            iMaxDigitNum *= 10;
        }

        /* 9桁の数値に限っているので、作成本数を足して大きくなった場合制限オーバーとします。 */
        if (iMaxDigitNum < (iStartNum + iAssignNum)) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkStartatNumber", "Startat SetValue MaxOver");
            SJctrErrorDialog(106015);
        }
        return bRtn;
    }

    /**
     * checkPoolName. <b>説明</b><br>
     * プールの固定文字列、開始番号による重複チェック<br>
     *
     * </br>
     * 
     * @param strFix
     *            プールの固定文字列
     * @param strStart
     *            開始番号
     * @param iPoolNum
     *            プールの作成本数
     * @param poolNameInfList
     *            プール名リスト
     * @return 正常、エラーか
     * @exception ダイアログ操作例外発生
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean checkPoolName(String strFix, String strStart, int iPoolNum, List poolNameInfList) {
        boolean bRtn = true;
        String strPoolName = "";
        String strName = "";
        int iAddNum = 0;
        int iCnt = 0;
        SJmoPoolNameInfo poolNameInf = null;
        List startatNumberList = new ArrayList();

        /* 固定文字のチェック */
        bRtn = checkFixedChar(strFix);

        /* 開始番号のチェック */
        bRtn = checkStartatNumber(strStart, iPoolNum);

        /* 文字数のチェック */
        strPoolName = strFix + strStart;
        // The first name is checked using the raw start string. Each generated name is checked
        // again in the loop below, because adding to the number can add digits.
        bRtn = checkStringLength(strPoolName, 1, 32);
        if (bRtn == false) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName", "PoolName Length Error");
            SJctrErrorDialog(106016);
        }

        /* 名前リストがない場合はエラー */
        if (poolNameInfList == null) {
            SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName", "poolNameInfList null");
            SJctrErrorDialog(107007);
        }

        /* 作成本数分の開始番号リストを取得 */
        startatNumberList = getStartatNumberList(strStart, iPoolNum);

        /* 本数分のプール名をチェックする */
        for (iAddNum = 0; iAddNum < iPoolNum; iAddNum++) {
            strPoolName = strFix + startatNumberList.get(iAddNum);

            // プール名が32文字を超えないかcheck
            if (32 < strPoolName.length()) {
                // This check catches names that grew past 32 characters once the start number was
                // incremented.
                SJctrErrorDialog(205185);
            }

            /* リストの内容と比較して一緒かどうか？ */
            for (iCnt = 0; iCnt < poolNameInfList.size(); iCnt++) {
                poolNameInf = (SJmoPoolNameInfo) poolNameInfList.get(iCnt);
                strName = poolNameInf.getStrName();

                if (strPoolName.compareTo(strName) == 0) {
                    // プール名重複エラー
                    SJctrLogUty.warn(this.getClass().getSimpleName(), "checkPoolName", "PoolName Length Error");
                    SJctrErrorDialog(106017);
                }
            }
        }

        return bRtn;
    }
}
