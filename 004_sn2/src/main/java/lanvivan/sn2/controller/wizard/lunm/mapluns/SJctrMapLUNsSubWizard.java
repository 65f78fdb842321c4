package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLun;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * LUN管理（LUマッピング）ウィザード定義クラス.
 */
public class SJctrMapLUNsSubWizard extends SJctrSubWizard {

    /* ウィザードガイダンス用定数 */
    static final String SCREEN_COM                 = "COMMON";           //ガイダンスID（共通）
    /**
     * Shares the guidance namespace with SCREEN_COM; the task title below is looked up under
     * SCREEN_COM, not this one.
     */
    static final String SCREEN_LUNM                = "LUNM";             //ガイダンスID（LUN管理）

    /** ウィザードタイトル Map LUNs */
    public static final String TITLE_MAPLUNS       = "MAP_LUN"; //$NON-NLS-1$

    /** ウィザード完了時画面 */
    private static final Class<?> CONFIRM_DC       = SJctrMapLunsConfirmDC.class;

    /* Messages */
    static final int MSG_REPRESENTATIVE_ERR        = 108028;
    /**
     * The two representative-error codes are separate messages; keep both values when changing
     * either.
     */
    static final int MSG_REPRESENTATIVE_ERR2       = 108027;
    /**
     * MSG_ERR_CACHE_MODEL and MSG_ERR_DATA share the value 107002, so a caller cannot tell them
     * apart by code alone.
     */
    static final int MSG_ERR_CACHE_DATA        = 107001;
    static final int MSG_ERR_CACHE_MODEL        = 107002;
    static final int MSG_ERR_CONFIG                = 106520;

    /**
     * Same number as MSG_ERR_CACHE_MODEL; changing one without the other makes them report
     * different messages.
     */
    static final int MSG_ERR_DATA              = 107002;
    static final int MSG_NO_SELECTION              = 105088;

    /**
     * Codes in this block reject an LDEV before a LU path can be set; each maps to one LDEV
     * condition.
     */
    static final int MSG_NOT_EQUIP_LDEV            = 106519; // 指定されたボリュームは未装着状態です

    static final int MSG_NOT_VOL_FLG            = 108017;   /* 選択されたLDEVはボリューム以外のLDEVです Selected LDEV is not a volume LDEV*/
    static final int MSG_NOT_LUSE_TOP           = 108018;   /* 選択されたボリュームはLU経路設定不可です。他視点LDEVを含むLUはLU経路設定不可となります。The selected volume is LU route configuration Not possible. LUs including other viewpoints LDEV can not set LU route.*/

    static final int MSG_VM_RESERVE                = 108009; /* 選択されたLDEVは外部仮想ストレージのリザーブLDEVのためLUパスの設定が出来ません Since the selected LDEV is a reserve LDEV of external virtual storage, LU path setting can not be performed*/

    static final int MSG_POOL_VOL                = 108012; /* 選択されたLDEVはプールボリュームのためLUパスの設定が出来ません  Can not set LU path because selected LDEV is a pool volume*/
    static final int MSG_SYSTEM_DISK            = 108010; /* 選択されたLDEVはシステムディスクのためLUパスの設定が出来ません Can not set LU path because the selected LDEV is a system disk*/
    static final int MSG_URJNL_VOL                = 108011; /* 選択されたLDEVはUR用ジャーナルボリュームであるためLUパスの設定が出来ません Can not set LU path because the selected LDEV is a journal volume for UR*/
    static final int MSG_DRU_RESERVE            = 108006; /* 選択されたLDEVはデータレプリケーションリザーブLDEVであるためLUパスの設定が出来ません*/
    static final int MSG_HAM_VOL                = 108015; /* 選択されたLDEVは外部コピー用LDEVのためLUパスの設定が出来ません Can not set LU path because the selected LDEV is an LDEV for external copy*/


    /**
     * Port and host group codes below are checked on the selected target rather than on the LDEV.
     */
    static final int MSG_NOT_EQUIP_PORT            = 106501;           //指定されたポートは未装着状態です
    static final int MSG_NOT_EQUIP_HG              = 106523;    /* 指定されたホストグループは未装着状態です */
    static final int MSG_NOT_TARGET_PORT           = 108025;    /* 指定されたポートはサービス状態設定が「blocked」または「warning」なので操作できません The specified port can not be operated because the service status setting is "blocked" or "warning"  */
    /**
     * Two separate codes exist for hitting the per-port LUN limit; keep both when renumbering.
     */
    static final int MSG_PORT_LUN_MAX              = 105089;
    static final int MSG_PORT_LUN_MAX2             = 105207;

    static final int MSG_LUN_PATH                  = 105090; /*All the selected volumes have no LUN paths*/

    static final int MSG_HOSTMODE_4C               = 108026; /* hostmode 4じゃないと設定できない But it can not be set without hostmode 4 */

    static final int MSG_SEL_HG_OVER               = 105091;

    /**
     * Only code in this class in the 205xxx range besides MSG_SEL_IT_OVER.
     */
    static final int MSG_SEL_LDEV_VIRT_MODE        = 205207;

    /** LDEV情報取得KEY，{@link lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail} . */
    public static final Class<?> KEY_LDEV_INFO      = SJmoGetLdevDetail.class;
    /** LDEVガード設定情報取得KEY，{@link SJmoGetLdevGuardInfo} . */
    static final Class<?> KEY_LDEV_GUARD        = SJmoGetLdevGuardInfo.class;
    /** LUSE情報取得KEY，{@link lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo} . */
    public static final  Class<?>KEY_LDEV_LUSE           = SJmoGetLdevLuseInfo.class;
    /** ポート（ホストグループ）情報取得KEY，{@link SJmoGetPortHostGroupInfo} . */
    public static final Class<?> KEY_PORT_HG_INFO         = SJmoGetPortHostGroupInfo.class;
	/** ポート（IScsi_Target）情報取得KEY，{@link SJmoGetPortIscsiTargetInfo} . */
	public static final Class<?> KEY_PORT_IT_INFO		 = SJmoGetPortIscsiTargetInfo.class;
	/** iSCSI_Targetの指定時に発生するエラーのエラーコード */
	public static int MSG_SEL_IT_OVER                 = 205144;

    /** ポート属性情報取得KEY，{@link SJmoGetPortAttributeInfo} . */
    static final Class<?> KEY_PORT_ATTRIBUTE      = SJmoGetPortAttributeInfo.class;
    /** LUN情報取得KEY，{@link SJmoGetPortLunInfo} . */
    static final Class<?> KEY_PORT_LUN             = SJmoGetPortLunInfo.class;
    /** ポート詳細情報取得KEY，{@link SJmoGetPortDetail} . */
    static final Class<?> KEY_PORT_DETAIL        = SJmoGetPortDetail.class;


    /** UniversalDataController用セッション情報KEY，{@link SJctrMapLunsData} . */
    static final Class<?> KEY_MAP_LUNS_DATA        = SJctrMapLunsData.class;

    /** LUN使用優先順位付け情報セッションKEY， {@link SJmoGetRscUtilLun} */
    public static final Class<?> KEY_LUN_UTIL_DATA = SJmoGetRscUtilLun.class;

    /** ボリューム名情報セッションKEY，{@link SJmoGetLdevNicknameInfo} . */
    static final Class<?> KEY_LDEV_NICKNAME        = SJmoGetLdevNicknameInfo.class;
    /** プール情報セッションKEY，{@link SJmoGetPoolNameInfo} */
    static final Class<?> KEY_POOL_NAME            = SJmoGetPoolNameInfo.class;
    /** HDPペア構成情報セッションKEY，{@link SJmoGetHDPRelation} . */
    static final Class<?> KEY_HDPR                 = SJmoGetHDPRelation.class;

    //----------------------------------------
    // 各ダイアログごとのKEY
    //----------------------------------------
    /** 操作対象LDEV情報のKEY */
    static final String KEY_TARGET_LDEV_INFO       = "KEY_TARGET_LDEV_INFO";//$NON-NLS-1$
    /** 選択されたLDEV情報のKEY */
    public static final String KEY_SELECT_LDEV_INDEX   = "KEY_SELECT_LDEV_INDEX";//$NON-NLS-1$

    /** 選択されたHostGroup情報のKEY */
    public static final String KEY_SELECT_HG_INDEX     = "KEY_SELECT_HG_INDEX";//$NON-NLS-1$
    /** 操作対象HostGroup情報のKEY */
    static final String KEY_TARGET_HG_INFO         = "KEY_TARGET_HG_INFO";//$NON-NLS-1$

    /** 選択されたiSCSI Target */
    public static final String KEY_SELECT_IT_INDEX		= "KEY_SELECT_IT_INDEX";//$NON-NLS-1$
    /** 操作対象iSCSI Target */
	static final String KEY_TARGET_IT_INFO = "KEY_TARGET_IT_INFO";//$NON-NLS-1$

    /** ユーザが入力した論理ユニット番号　{@link java.lang.String} */
    static final String KEY_CREATE_LU_PATH         = "KEY_CREATE_LU_PATH";//$NON-NLS-1$

    /** ポートHGマップ */
    static final String KEY_PORT_HG_MAP            = "KEY_PORT_HG_MAP";//$NON-NLS-1$
    /** 選択HGマップ */
    static final String KEY_SELECT_HG_SET          = "KEY_SELECT_HG_SET";//$NON-NLS-1$

    /** ポートITマップ */
    static final String KEY_PORT_IT_MAP = "KEY_PORT_IT_MAP";//$NON-NLS-1$
    /** 選択ITマップ */
    static final String KEY_SELECT_IT_SET = "KEY_SELECT_IT_SET";//$NON-NLS-1$

    /** 選択されたLDEVのニックネームを保持するKEY {@link java.lang.String} */
    public static final String KEY_TARGET_LDEV_NICKNAME = "KEY_TARGET_LDEV_NICKNAME";//$NON-NLS-1$
    /** 変更後のニックネームを保持するKEY {@link java.lang.String} */
    public static final String KEY_UPDATE_LDEV_NICKNAME= "KEY_UPDATE_LDEV_NICKNAME";//$NON-NLS-1$
    /** 変更後のニックネームを保持するKEY {@link java.lang.String} */
    public static final String KEY_DD12_LDEV_NICKNAME= "KEY_DD12_DIALOG_OUT_LDEVNAME";//$NON-NLS-1$

    /** RSG情報取得KEY，{@link SJmoGetRSGgetAllRsgs} . */
    static final Class<?> KEY_ALL_RSG = SJmoGetRSGgetAllRsgs.class;

    /** {@inheritDoc} */
    @Override
    public SJctrError checkInitParam(Object param) { return null; }
    /**
     * ウィザード完了時情報取得メソッド.
     * <br>ウィザードダイアログ内のDataControllerから処理完了時に
     * <br>使用するデータを取得し、完了時表示ダイアログに引き渡す。　
     * <br><br><b>メソッド詳細説明：</b><br>
     * <ul>
     * <li>SJctrMapLunsACオブジェクトを生成。
     * <li>ユーザコントローラからSJctrMapLunsDC内セッション情報を取得し、SJctrMapLunsDCを取得。
     * <li>SJctrMapLunsDC.createConfirmData()メソッドを呼び出すことで完了時情報格納オブジェクト取得。
     * <li>SJctrMapLunsACに完了時格納情報をセット。
     * <li>完了時情報格納オブジェクトをウィザード画面用Componentsへセット。
     * </ul>
     * @param wizard 本ウィザードを制御するSJctrWizardWindowDCオブジェクト
     */
    @Override
    public void constructConfirmData(final SJctrWizardWindowDC wizard) {
        //ユーザコントローラ取得
        SJctrUserController uc = wizard.getOwner();

        //SJctrMapLunsAC生成
        SJctrMapLunsAC ac = new SJctrMapLunsAC();
        //セッション情報取得
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrMapLunsDC.class);
        // The cast assumes the controller registered for SJctrMapLunsDC is that type; any other
        // type throws ClassCastException here.
        SJctrMapLunsDC dc = (SJctrMapLunsDC) uc.getDataController(related);
        //完了時表示情報取得
        SJctrMapLunsData data = dc.createConfirmData();
        //SJmoPortLunInfo格納情報を取得
        List<SJmoPortLunInfo> lunInfoList = data.getPortLunInfo();
        //SJctrMapLunsACにSJmoPortLunInfoをセット
        ac.setApplyData(lunInfoList);

        /* ニックネーム情報を保持する SJctrMapLunsLdevNicknameAC モデルオブジェクトを取得 */
        //セッション情報取得
        SJctrRelatedDispDataObject relatedNickname = uc.getRelatedDispData(SJctrMapLunsDC.class);
        // Looks up the same controller a second time and builds a second confirm-data object, so
        // createConfirmData runs twice per call.
        SJctrMapLunsDC nicknameDc = (SJctrMapLunsDC) uc.getDataController(relatedNickname);
        SJctrMapLunsData nicknameData = nicknameDc.createConfirmData();
        //完了時表示情報取得
        List<SJmoLdevNicknameInfo> nicknameList = nicknameData.getUpdLdevNicknameInfo();
        // Stays null when no nickname list exists, which keeps the nickname action out of the
        // confirm data.
        SJctrMapLunsLdevNicknameAC nicknameAc = null;
        if (nicknameList != null) {
            nicknameAc = new SJctrMapLunsLdevNicknameAC();
            //SJctrMapLunsLdevNicknameAC にニックネーム情報をセット
            nicknameAc.setApplyData(nicknameList);
        }

        //wizardのComponentsへセットするデータのセッション情報を取得
        SJctrRelatedDispDataObject related2 = uc.getRelatedDispData(CONFIRM_DC);

        //ウィザードの画面に表示させるデータを登録
        wizard.addConfirmData(ac, related2);
        // The LUN path action is always added first and the nickname action second, both under the
        // same confirm session key.
        if (nicknameAc != null) {
            wizard.addConfirmData(nicknameAc, related2);
        }
        // The confirm data is passed on only through wizard.addConfirmData; nothing is returned.
        return;
    }

    /** {@inheritDoc} */
    @Override
    public Class<?>[] getClassList() {

        // Array order is the dialog order: select LDEV, then host group, then map LUNs.
        Class<?> clsList[] = {
                SJctrSelectLdevDC.class,
                SJctrSelectHostGroupDC.class,
                SJctrMapLunsDC.class
        };

        // A new array is built on each call, so callers may change it without affecting later
        // calls.
        return clsList;
    }
    /** {@inheritDoc} */
    @Override
    public short[] getRequireRoll() { return null; }
    /** {@inheritDoc} */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The title is resolved under the common guidance ID, not SCREEN_LUNM.
        return new SJctrGuidance(SCREEN_COM, TITLE_MAPLUNS);
    }
    /** {@inheritDoc} */
    @Override
    public Class<?> getConfirmClass() { return CONFIRM_DC; }

}
