/*
 * Holds only static constants shared by the resource group screens and wizards. They cover numeric
 * limits and sentinel IDs, apply-operation codes and lead times, and string keys that name summary
 * items, tables, columns, buttons and GUIDs. They also cover display IDs, message and error codes,
 * and the data controller classes behind the list views. The class has no instance state and no
 * methods, so all behaviour lies with the code that reads these values. Any change to a value
 * reaches every screen and comparison that uses it.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgsRsgsDC;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.hostgroups.SJctrRsgHostGroupsDC;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.ldevs.SJctrRsgLdevsDC;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.paritygroups.SJctrRsgParityGroupsDC;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.ports.SJctrRsgPortsDC;

/**
 * リソースグループ画面 各種定義。
 * 
 */
public class SJctrAccountRsgDataMacro {
	/**
	 * 最大リソースグループ数定義
	 * 
	 * 1024個
	 */
	public static final int MAX_RSG_NUM = 1024;

	/**
	 * ビルドインリソースグループ名定義.
	 */
	public static final String[] BUILTIN_RSG_NAMES = {"meta_resource"};

	/**
	 * システムリソースグループ名定義
	 */
	public static final String SYSTEM_RSG_NAME = "NAS_Platform_System_RSG";

	/**
	 * リソースグループID(RSG0).
	 */
	public static final int RSG_ID_RSG0 = 0;

	/**
	 * リソースグループID (未定義).
	 */
	public static final int RSG_ID_UNDEF = -1;

	/**
	 * リソースグループID(システムRSG).
	 */
	public static final int SYSTEM_RSG_ID = 1023;

	/**
	 * 作成RSG名初期値定義.
	 */
	public static final String RSG_NAME_INIT = "";

	
	
	/**
	 * 作成HG名初期値定義.
	 */
	public static final String HG_NAME_INIT = "";

	/**
	 * 主操作リードタイム定義.
	 */
	/** リソースグループ主操作基本リードタイムミリ秒 */
	public static final int APPLY_LEADTIME_BASE_RSG_OPERATE = 2000;
	/** リソースグループ移動主操作基本リードタイムミリ秒 */
	public static final int APPLY_LEADTIME_BASE_RSG_MIGRATE = 2300; 
	/** GADペア状態変更基本リードタイムミリ秒 */
	public static final int APPLY_LEADTIME_HA_SVOL_OPERATION = 1800;

	/** 単位数アイテム対応系(論理デバイス)の単位数 */
	public static final int UNIT_OF_WORK_HUVM_LDEV = 1024;

	/**
	 * ハイフン設定数.
	 */
	public static final int HYPHEN_NUM = -1;
	
	/**
	 * 無効数.
	 */
	public static final int INVALID_NUM = -2;
	
	/**
	 * 空白数.
	 */
	public static final int BLANK_NUM = -3;
	
	/**
	 * デフォルトvdkcId定義
	 */
	public static final int DEFAULT_VDKC_ID = 0;
	
	/**
	 * 閾値チェックの物理パス数 (リソースグループ移動対応)
	 */
	
	public static final int NUM_OF_PATHS_RESOURCE_MOVING_GUARD = 0;


	/**
	 * 適用アイテム操作定義
	 * 
	 * 適用処理対象のアイテムおよび適用処理での操作から定義.
	 */
	public static final int APPLY_OPERATION_CREATE_RSG = 2;
	/**
	 * Apply operation codes run 2, 3 and 4, with create first. Code that dispatches on these ints
	 * depends on each value being distinct, so a new operation needs an unused number rather than
	 * a reused one.
	 */
	public static final int APPLY_OPERATION_DELETE_RSG = 3;
	/**
	 * These are compile-time constants, so Java copies their values into every class that
	 * references them; changing a value here means recompiling those classes too.
	 */
	public static final int APPLY_OPERATION_EDIT_RSG = 4;

	

	/** 予備領域詳細ｵﾌﾞｼﾞｪｸﾄデータ無し時の値 */
	public static final short VLDEV_NOT_RESERVED = 0xFF;

	/** iSCSI ターゲットエイリアス初期値. */
	public static final String ISCSI_TARGET_ALIAS_INIT = "";

	/** HG名/iSCSIターゲットエイリアス初期値. */
	public static final String HGNAME_ISCSI_TARGET_ALIAS_INIT = "";

	
	/** 予備領域詳細情報ｵﾌﾞｼﾞｪｸﾄ情報無し */
	public static final short VLDEV_INFO_DISABLE = 0x0; 

	/** 予備領域詳細情報ｵﾌﾞｼﾞｪｸﾄ情報有り */
	public static final short VLDEV_INFO_ENABLE = 0x1;
	
	
	/**
	 * リソースグループ詳細画面より利用されるGUID
	 */
	/** サマリー */
	public static final String KEY_SUMMARY = "COM_SUMMARY";
	/** テーブル */
	public static final String KEY_TABLE = "COM_TABLE";
	/** リスト毎のアクションメニュー */
	public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
	/** リソースグループプロパティ */
	public static final String KEY_PROPERTY = "COM_RSG_PROPERTY";

	/** PG選択情報 */
	public static final String KEY_PG_SELECTION_INF = "COM_PG_SELECTION_INF";
	/** ロジカルデバイス選択情報 */
	public static final String KEY_LDEV_SELECTION_INF = "COM_LDEV_SELECTION_INF";
	/** ポート選択情報 */
	public static final String KEY_PT_SELECTION_INF = "COM_PT_SELECTION_INF";
	/** ホストグループ選択情報 */
	public static final String KEY_HG_SELECTION_INF = "COM_HG_SELECTION_INF";
	/** リソースグループ移動遷移先 DisplayID */
	public static final String KEY_SEL_RESOURCE_EXIT_DISP_ID = "COM_SEL_RESOURCE_EXIT_DISP_ID";
	/**
	 * Follows the COM_<resource>_SELECTION_INF pattern of the four selection keys above, and its
	 * value differs from all of them, so iSCSI selections never share a key with host group ones.
	 */
	public static final String KEY_ISCSI_SELECTION_INF = "COM_ISCSI_SELECTION_INF";

	/** リソースグループ 入力リソースグループ名 */
	public static final String KEY_INPUT_RSG_NAME = "COM_INPUT_RSG_NAME";
	/** PG選択 対象ｱﾚｲｸﾞﾙｰﾌﾟ テーブル */
	public static final String KEY_TABLE_AVAIL_PGS = "COM_TABLE_AVAIL_PGS";
	/** PG選択 選択結果ｱﾚｲｸﾞﾙｰﾌﾟ テーブル */
	public static final String KEY_TABLE_SEL_PGS = "COM_TABLE_SEL_PGS";
	/** ロジカルデバイス対象テーブル */
	public static final String KEY_TABLE_AVAIL_LDEVS = "COM_TABLE_AVAIL_LDEVS";
	/** ロジカルデバイス選択結果テーブル */
	public static final String KEY_TABLE_SEL_LDEVS = "COM_TABLE_SEL_LDEVS";
	/** ポート対象テーブル */
	public static final String KEY_TABLE_AVAIL_PTS = "COM_TABLE_AVAIL_PTS";
	/** ポート選択結果テーブル */
	public static final String KEY_TABLE_SEL_PTS = "COM_TABLE_SEL_PTS";
	/** HG対象テーブル */
	public static final String KEY_TABLE_AVAIL_HGS = "COM_TABLE_AVAIL_HGS";
	/** HG選択結果テーブル */
	public static final String KEY_TABLE_SEL_HGS = "COM_TABLE_SEL_HGS";
	/** リソースグループ選択 テーブル */
	public static final String KEY_TABLE_SEL_RSG = "COM_TABLE_SEL_RSG";
	/** PG テーブル */
	public static final String KEY_TABLE_PGS = "COM_TABLE_PGS";
	/** ロジカルデバイス テーブル */
	public static final String KEY_TABLE_LDEVS = "COM_TABLE_LDEVS";
	/** ポート テーブル */
	public static final String KEY_TABLE_PTS = "COM_TABLE_PTS";
	/** HG テーブル */
	public static final String KEY_TABLE_HGS = "COM_TABLE_HGS";
	/** パリティグループ参照ボタン */
	public static final String KEY_SEL_PGS = "COM_SEL_PGS";
	/** ロジカルデバイス参照ボタン */
	public static final String KEY_SEL_LDEVS = "COM_SEL_LDEVS";
	/** ポート参照ボタン */
	public static final String KEY_SEL_PTS = "COM_SEL_PTS";
	/** ホストグループ参照ボタン */
	public static final String KEY_SEL_HGS = "COM_SEL_HGS";
	/** 追加ボタン */
	public static final String KEY_ADD = "COM_ADD";
	/** 詳細ボタン */
	public static final String KEY_DETAIL = "COM_DETAIL";
	/** 削除ボタン */
	public static final String KEY_REMOVE = "COM_REMOVE";
	/** 選択結果iSCSIターゲットテーブル */
	public static final String KEY_TABLE_SEL_ISCSIS = "COM_TABLE_SEL_ISCSIS";
	/** iSCSIターゲットテーブル */
	public static final String KEY_TABLE_AVAIL_ISCSIS = "COM_TABLE_AVAIL_ISCSIS";
	/** iSCSIターゲット参照ボタン */
	public static final String KEY_SEL_ISCSIS = "COM_SEL_ISCSIS";
	
	
	

	/**
	 * メニュー定義
	 */
	public static final String KEY_TAB_RSG_RSGS = "TAB_RSG_RSGS";
	/**
	 * Tab keys use the TAB_ prefix, while component keys use COM_, so a tab key and a component
	 * key cannot collide even for the same resource.
	 */
	public static final String KEY_TAB_PG_RSG = "TAB_PG_RSG";
	/**
	 * The PG, LDEV, PT and HG tabs put RSG last, whereas the groups tab puts it first as
	 * TAB_RSG_RSGS; any matching on these strings has to allow for both orders.
	 */
	public static final String KEY_TAB_LDEV_RSG = "TAB_LDEV_RSG";
	public static final String KEY_TAB_PT_RSG = "TAB_PT_RSG";
	public static final String KEY_TAB_HG_RSG = "TAB_HG_RSG";

	/**
	 * コンポーネント定義
	 */
	/* サマリー・テーブルカラム共通項目 */
	public static final String KEY_COM_SUMMARY_RSG_NAME = "COM_RSG_NAME";
	/**
	 * Summary values drop the SUMMARY part that appears in the constant names, so COM_RSG_NAME and
	 * COM_RSG_NUM cannot be rebuilt from the names and must be referenced through these constants.
	 */
	public static final String KEY_COM_SUMMARY_RSG_NUM = "COM_RSG_NUM";
	public static final String KEY_COM_SUMMARY_PG_NUM = "COM_PG_NUM";
	public static final String KEY_COM_SUMMARY_LDEV_NUM = "COM_LDEV_NUM";
	public static final String KEY_COM_SUMMARY_PT_NUM = "COM_PT_NUM";
	public static final String KEY_COM_SUMMARY_HG_NUM = "COM_HG_NUM";
	/**
	 * Unlike its siblings, this value spells ISCSI_TARGETS rather than ISCSI. It therefore does
	 * not fit the COM_<item>_NUM shape of the other counts and must be taken from this constant.
	 */
	public static final String KEY_COM_SUMMARY_ISCSI_NUM = "COM_ISCSI_TARGETS_NUM";

	/**
	 * Summary key for the virtual storage system item. The matching column key further down is
	 * COM_COL_V_STORAGE_SYSTEM, a different string, so summary and table lookups for the same data
	 * use different keys.
	 */
	public static final String KEY_COM_SUMMARY_V_STORAGE_SYSTEM = "COM_V_STORAGE_SYSTEM";
	
	/* テーブルカラム共通項目タイトル */
	public static final String KEY_COM_COL_RSGNAME = "COM_COL_RSGNAME";
	/**
	 * Column keys carry the COM_COL_ prefix, which keeps them apart from the summary keys even for
	 * the same count, for example COM_COL_PG_NUM versus COM_PG_NUM.
	 */
	public static final String KEY_COM_COL_RSGNAME_NAME = "COM_COL_RSGNAME_NAME";
	public static final String KEY_COM_COL_RSGNAME_ID = "COM_COL_RSGNAME_ID";
	/**
	 * Only the column set defines a user group count key; this class has no summary counterpart
	 * for it.
	 */
	public static final String KEY_COM_COL_UG_NUM = "COM_COL_UG_NUM";
	public static final String KEY_COM_COL_PG_NUM = "COM_COL_PG_NUM";
	public static final String KEY_COM_COL_LDEV_NUM = "COM_COL_LDEV_NUM";
	public static final String KEY_COM_COL_PT_NUM = "COM_COL_PT_NUM";
	public static final String KEY_COM_COL_HG_NUM = "COM_COL_HG_NUM";

	/* サマリー以外のテーブルカラム項目 */
	/* PG */
	public static final String KEY_COM_COL_ARYGRP = "COM_COL_ARYGRP";
	public static final String KEY_COM_COL_ARYCAP = "COM_COL_ARYCAP";
	public static final String KEY_COM_COL_PGATTR = "COM_COL_PGATTR";
	
	/* LDEV */
	public static final String KEY_COM_COL_LDEVID = "COM_COL_LDEVID";
	/**
	 * The LDEV ID key just above is the key that SJctrAssignGADReservesConfirmTableModel passes
	 * both to its LDEV ID column and to setPrimaryColumn. Changing its value moves both at once.
	 */
	public static final String KEY_COM_COL_LDEVNAME = "COM_COL_LDEVNAME";
	/**
	 * The confirmation table model shows only LDEV ID and virtual storage system columns, so the
	 * name, pool, capacity, type and attribute keys here are not among the columns it registers.
	 */
	public static final String KEY_COM_COL_POOLNAME = "COM_COL_POOLNAME";
	public static final String KEY_COM_COL_LDEVCAP = "COM_COL_LDEVCAP";
	public static final String KEY_COM_COL_VOLTYPE = "COM_COL_VOLTYPE";
	public static final String KEY_COM_COL_LDEVATTR = "COM_COL_LDEVATTR";

	/* JNLG */
	public static final String KEY_COM_COL_JNLG_ID = "COM_COL_JNLG_ID";

	/* JNL */
	public static final String COM_COL_JNL_ID = "COM_COL_JNL_ID";
	
	/* PT */
	public static final String KEY_COM_COL_PTNAME = "COM_COL_PTNAME";
	
	/* PT */
	public static final String KEY_COM_COL_PTATTR = "COM_COL_PTATTR";

	/* HG */
	public static final String KEY_COM_COL_HGNAME = "COM_COL_HGNAME";
	/**
	 * HG name and ID have separate column keys here. The combined HG/iSCSI column keys below are
	 * different strings, so swapping one kind for the other changes which column is addressed.
	 */
	public static final String KEY_COM_COL_HGID = "COM_COL_HGID";

	/* RSG属性のVSM有効/無効。 */
	public static final String KEY_COM_COL_VSM_MODE = "COM_COL_VSM_MODE";
	
	/* ISCSI */
	public static final String KEY_COM_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";
	public static final String KEY_COM_COL_ISCSI_TARGET_ALIAS_ID = "COM_COL_ISCSI_TARGET_ALIAS_ID";
	public static final String KEY_COM_COL_HG_NAME_ISCSI_TARGET_ALIAS = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
	public static final String KEY_COM_COL_HG_ID_ISCSI_TARGET_ID = "COM_COL_HG_ID_ISCSI_TARGET_ID";
	/**
	 * COM_COL_TYPE has no resource part in its value, unlike the iSCSI keys around it, so its
	 * uniqueness among column keys rests on that single word.
	 */
	public static final String KEY_COM_COL_TYPE = "COM_COL_TYPE";
	public static final String KEY_COM_COL_ISCSI_NUM = "COM_COL_ISCSI_NUM";
	
	/**
	 * Key that SJctrAssignGADReservesConfirmTableModel gives its virtual storage machine column.
	 * The summary item for the same data uses the separate value COM_V_STORAGE_SYSTEM.
	 */
	public static final String KEY_COM_COL_V_STORAGE_SYSTEM = "COM_COL_V_STORAGE_SYSTEM";

	/** 付加属性(VSS) */
	public static final String KEY_COM_COL_HUVM_MODE = "COM_COL_HUVM_MODE";
	
	/** VSS(無効) 仮ボリューム詳細(メイン).LDEV */
	public static final String KEY_COM_COL_VSS_LDEVID = "COM_COL_VSS_LDEVID";
	/** VSS(無効) 仮ボリューム詳細(メイン).DevName */
	public static final String KEY_COM_COL_VSS_DEV_NAME = "COM_COL_VSS_DEVNAME";
	/** VSS(無効) 仮ボリューム詳細(メイン).SSID */
	public static final String KEY_COM_COL_VSS_SSID = "COM_COL_VSS_SSID";
	/** VSS(無効) 仮ボリューム詳細(メイン).LDEV属性 */
	public static final String KEY_COM_COL_VSS_ATTRIBUTE = "COM_COL_VSS_LDEVATTR";

	/** VSS(無効) 仮ボリューム詳細(サブ).Mdl/Sn/LDEV */
	public static final String KEY_COL_VSS_MDL_SN = "COM_COL_VSS_MDL_SN";
	/** VSS(無効) 仮ボリューム詳細(サブ).仮デバイス名 */
	public static final String KEY_COM_COL_V_DEVICE_NAME = "COM_COL_V_DEVICE_NAME";


	/* GUID */
	/** リソース追加 */
	public static final String GUID_ADD_RS = "ADD_RESOURCES";
	/** リソースグループ作成 */
	public static final String GUID_CREATE_RSG = "CREATE_RES_GRPS";

	/** リソースグループ削除 */
	public static final String GUID_DELETE_RSG = "DELETE_RES_GRPS";
	/** リソースグループ名編集 */
	public static final String GUID_EDIT_RSG_NAME = "EDIT_RES_GRP";
	/** HG管理画面 */
	public static final String GUID_HGS = "HGS";
	/** LDEV管理画面 */
	public static final String GUID_LOGICAL_DEVICES = "LOGICAL_DEVICES";
	/** ユーザグループ数 */
	public static final String GUID_NUM_OF_UG = "NUM_OF_USER_GRPS";
	/** PG数 */
	public static final String GUID_NUM_OF_PG = "NUM_OF_PG";
	/** LDEV数 */
	public static final String GUID_NUM_OF_LDEV = "NUM_OF_LDEV";
	/** PORT数 */
	public static final String GUID_NUM_OF_PORT = "NUM_OF_PORT";
	/** HG数 */
	public static final String GUID_NUM_OF_HG = "NUM_OF_HG";
	/** PG選択画面 */
	public static final String GUID_ARRAY_GROUPS = "ARRAY_GROUPS";
	/** ポート選択画面 */
	public static final String GUID_PORTS = "PORTS";

	/** リソース削除 */
	public static final String GUID_REMOVE_RS = "REMOVE_RESOURCES";

	/** 仮想管理設定編集 */
	public static final String GUID_EDIT_VIRTUAL_MANAGE_SET = "EDIT_VIRTUAL_MANAGE_SET";

	/**
	 * RES_GRP_NAME_ID, RES_GRP_NAME and RES_GRP_ID differ only by suffix. A startsWith test on
	 * RES_GRP_NAME would match both the name-only and the combined GUID, so only exact equality
	 * tells them apart.
	 */
	public static final String GUID_NAME_ID_RSG = "RES_GRP_NAME_ID";
	public static final String GUID_NAME_RSG = "RES_GRP_NAME";
	public static final String GUID_ID_RSG = "RES_GRP_ID";
	public static final String GUID_RSG_PROPERTY = "RSG_PROPERTY";
	/**
	 * RES_GRPS differs from the RES_GRP_ GUIDs by a trailing S and no underscore; a prefix test on
	 * RES_GRP would accept it as well.
	 */
	public static final String GUID_RSGS = "RES_GRPS";
	/**
	 * The HG selection GUID carries a DISP_ prefix, as does DISP_SELECT_ISCSI below, while the
	 * LDEV, PG and port selection GUIDs do not. These values cannot be built from one pattern.
	 */
	public static final String GUID_SELECT_HG = "DISP_SELECT_HG";
	/** ロジカルデバイス選択 */
	public static final String GUID_SELECT_LDEV = "LDEV_SEL";
	/** PG 選択 */
	public static final String GUID_SELECT_PG = "SEL_PG";
	/**
	 * SEL_PORT is separate from the PORTS GUID above, even though both relate to ports; each must
	 * be used where its own screen or item expects it.
	 */
	public static final String GUID_SELECT_PORT = "SEL_PORT";
	public static final String GUID_CAPACITY = "CAPACITY";
	public static final String GUID_BAR = "BAR";
	/** 最大許容値 */
	public static final String GUID_MAX_ALLOWED = "MAX_ALLOWED";
	/** リソースグループ名入力最大文字数表示 */
	public static final String GUID_DISP_RSG_NAME_MAX_CHAR = "DISP_RES_GRP_NAME_MAX_CHAR";
	/**
	 * JNLG pairs with JNL_ID just below. The column keys for the same data are COM_COL_JNLG_ID and
	 * COM_COL_JNL_ID, and the latter constant lacks the KEY_ prefix the other column constants
	 * use.
	 */
	public static final String GUID_JNLG = "JNLG";
	/** ジャーナルボリュームメンバ */
	public static final String GUID_JNL_ID = "JNL_ID";

	/** リソースグループのVSM有効、無効を選択可能にするPlugin-Option用GUID */
	public static final String GUID_VSM_FOR_RSG = "VSM_FOR_RSG";
	/**
	 * The enabled and disabled values extend VSM_FOR_RSG with a suffix, so a startsWith test
	 * against GUID_VSM_FOR_RSG would accept all three; equality is needed to distinguish them.
	 */
	public static final String GUID_VSM_FOR_RSG_ENABLED = "VSM_FOR_RSG_ENABLED";
	public static final String GUID_VSM_FOR_RSG_DISABLED = "VSM_FOR_RSG_DISABLED";

	/**
	 * HG_ID and HG_ID_ISCSI_TGT_ID share a prefix. The second writes TGT where the iSCSI column
	 * keys write TARGET, so a GUID and the column key for the same item cannot be derived from
	 * each other.
	 */
	public static final String GUID_HG_ID = "HG_ID";
	public static final String GUID_HGS_ISCSIS = "HGS_ISCSIS";
	public static final String GUID_HG_NAME_ISCSI_TARGET_ALIAS = "HG_NAME_ISCSI_TARGET_ALIAS";		// 画面項目において表示用に使用するHGにひも付いたiSCSIターゲットエイリアス
	public static final String GUID_HG_ID_ISCSI_ID = "HG_ID_ISCSI_TGT_ID";
	public static final String GUID_NUM_OF_ISCSI = "NUM_OF_ISCSI";	
	/**
	 * TYPE is the shortest GUID here. Exact equality is the only thing separating GUIDs, so it
	 * must not be reused for another item.
	 */
	public static final String GUID_TYPE = "TYPE";	
	public static final String GUID_SELECT_ISCSI = "DISP_SELECT_ISCSI";
	
	/**
	 * Named KEY_GUID_ rather than GUID_. Its value V_STORAGE_SYSTEM is also the tail of both the
	 * summary and column keys, which add COM_ and COM_COL_ respectively.
	 */
	public static final String KEY_GUID_V_STORAGE_SYSTEM = "V_STORAGE_SYSTEM";
	
	
	/**
	 * The spaces are part of the delimiter, so joining "RG1" and "3" with it yields "RG1 / 3".
	 * Splitting or comparing against a bare "/" would leave the spaces on the pieces.
	 */
	public static final String STR_DELIMITER_SLASH = " / ";
	
	/**GUID  LDEV管理マイグレーション適用 */
	public static final String GUID_MIGRATION = "VIRTUAL_ATTR_MIGRATION";
	public static final String GUID_HARESERVED = "HA_RESERVED";
	/** LDEV管理GADリザーブ割当 */
	public static final String GUID_ASSIGN_GAD_RESERVES = "ASSIGN_GAD_RESERVES";
	/** LDEV管理GADリザーブ解除 */
	public static final String GUID_RELEASE_GAD_RESERVES = "RELEASE_GAD_RESERVES";
	
	/** トランジェント。 */
	public static final String GUID_TRANSIENT = "TRANSIENT";
	
	/*VSSパターン関連*/
	/** VSS(無効)空白化対象の文字列 */
	public static final String GUID_VSS_DIS_DISP = "";

	/** VSSの有効 */
	public static final short VSS_ENABLE = 1;

	/** VSSオープンボリューム属性 */
	public static final String VSS_EMUTYPE_OPENV = "OPEN-V";

	/** VSS CVS属性 */
	public static final String VSS_LDEVATTR_CVS = "-CVS";


	/** VSSのHUVM属性 */
	public static final short ATTRHUVM_HUVM = ( short )0x8000;

	/** VSSのマイグレーション属性 */
	public static final short ATTRHUVM_MIGRATION = ( short )0x4000;
	
	/** VSSのHA予備属性 */
	public static final short ATTRHUVM_HARESERV = ( short )0x2000;
	
	/** VSSのMDL/SN */
	public static final String FORMAT_SERIAL = "%1$05d";
	
	/* VSDD_45 */
	public static final int DISP_ID_V27_1_TAB		= 1058561;
	/**
	 * Only V27_1 and V27_2 have both a tab ID and a plain ID; V27_3 to V27_5 define a plain ID
	 * alone. Every DISP_ID_ value in this class is distinct, so keep new ones distinct too.
	 */
	public static final int DISP_ID_V27_1			= 9985;

	/* VSDD_46 */
	public static final int DISP_ID_V27_2_TAB		= 1058562;
	/**
	 * Each V27_2 value is one above its V27_1 partner, 1058562 versus 1058561 for the tab and 9986
	 * versus 9985 for the plain ID. V27_3 to V27_5 continue the plain run up to 9989.
	 */
	public static final int DISP_ID_V27_2			= 9986;

	/* VSDD_47 */
	public static final int DISP_ID_V27_3			= 9987;

	/* VSDD_48 */
	public static final int DISP_ID_V27_4			= 9988;

	/* VSDD_49 */
	public static final int DISP_ID_V27_5			= 9989;
	/* リソースグループ削除選択立下画面(Delete Selected Resource Group) */
	public static final int DISP_ID_P18				= 33615896;
	/* リソースグループ編集選択立下画面(Edit Selected Resource Group) */
	public static final int DISP_ID_DI_117S			= 16781681;
	/* リソースグループ編集立下画面(Edit Resource Group) */
	public static final int DISP_ID_DI_117C			= 16781695;
	/* リソースグループ新規作成 PG選択立下画面(Select Parity Group) */
	public static final int DISP_ID_DI_112S			= 16781601;
	/* リソースグループ新規作成 PG選択立下画面(Create Resource Groups) */
	public static final int DISP_ID_DI_112C			= 16781615;
	/* リソースグループ新規作成 LDEV選択立下画面(Select Logical Device) */
	public static final int DISP_ID_DI_113S			= 16781617;
	/* リソースグループ新規作成 LDEV選択立下画面(Create Resource Groups) */
	public static final int DISP_ID_DI_113C			= 16781631;
	/* リソースグループ新規作成 HG選択立下画面(Select Host Group) */
	public static final int DISP_ID_DI_200S			= 17833985;
	/* リソースグループ新規作成 HG選択立下画面(Create Resource Groups) */
	public static final int DISP_ID_DI_200C			= 17833999;
	/* リソースグループ新規作成PORT選択立下画面(Select Port) */
	public static final int DISP_ID_DD_45			= 33595461;
	/* リソースグループ新規作成 PORT選択立下画面 */
	public static final int DISP_ID_DD_46			= 33595462;
	/* リソースグループ作成 */
	public static final int DISP_ID_DD_47			= 33595463;
	/* PG選択立下画面(Select Parity Group) */
	public static final int DISP_ID_DD_48			= 33595464;
	/* {0}({1}) contains({2}) of {3}({4}). Do you want to exclude them? */
	public static final int DISP_ID_MSG_76			= 16822390;
	/* {0}({1}) contains({2}) of {3}({4}). Do you want to exclude them? */
	public static final int DISP_ID_MSG_77			= 16822391;
	/* リソースグループ選択立下画面(Select Resource Group) */
	public static final int DISP_ID_DD_88			= 33595528;
	/**
	 * MSG_136 and MSG_137 are the consecutive IDs 16822582 and 16822583, like the MSG_76/MSG_77
	 * pair above at 16822390 and 16822391.
	 */
	public static final int DISP_ID_MSG_136			= 16822582;
	public static final int DISP_ID_MSG_137			= 16822583;
	
	
	

	/** リソースグループ画面 画面基本処理データコントローラクラス */
	@SuppressWarnings("unchecked")
	public static final Class<? extends SJctrDataController> LISTVIEW_RSGS_RSGS_DC = SJctrRsgsRsgsDC.class;

	/** リソースグループ画面PGテーブル基本処理データコントローラクラス */
	@SuppressWarnings("unchecked")
	public static final Class<? extends SJctrDataController> LISTVIEW_RSG_PGS_DC = SJctrRsgParityGroupsDC.class;

	/** リソースグループ画面 LDEVテーブル基本処理データコントローラクラス */
	@SuppressWarnings("unchecked")
	public static final Class<? extends SJctrDataController> LISTVIEW_RSG_LDEVS_DC = SJctrRsgLdevsDC.class;

	/** リソースグループ画面PORTテーブル 基本処理データコントローラクラス */
	@SuppressWarnings("unchecked")
	public static final Class<? extends SJctrDataController> LISTVIEW_RSG_PTS_DC = SJctrRsgPortsDC.class;

	/** リソースグループ画面HGテーブル 基本処理データコントローラクラス */
	@SuppressWarnings("unchecked")
	public static final Class<? extends SJctrDataController> LISTVIEW_RSG_HGS_DC = SJctrRsgHostGroupsDC.class;

	
	

	/** 機能コード */
	public static final int MSG_FUNC_CODE_RSG = 0xCF;

	/**
	 * The module codes sit beside the function code MSG_FUNC_CODE_RSG and are written in hex, so
	 * 0x16 equals 22 and 0x05 equals 5 when compared with decimal values.
	 */
	public static final int MSG_MODULE_CODE_CTL = 0x16;
	public static final int MSG_MODULE_CODE_HIC = 0x05;

	/*
	 * エラーコード
	 */
	public static final int ERR_NORMAL						= 0;
	/**
	 * ERR_NORMAL is zero and every other error code in this class is positive, so success can be
	 * tested by equality with zero. ERR_NOT_EXECUTED is a distinct nonzero outcome, not success.
	 */
	public static final int ERR_NOT_EXECUTED				= 6537;	// 未実行
	/**
	 * The five logic error codes run without gaps from 107001 to 107005, in a block apart from the
	 * 105xxx, 106xxx and 205xxx codes below.
	 */
	public static final int ERR_LOGIC_ERROR					= 107001;
	public static final int ERR_LOGIC_ERROR_CHECK2			= 107002;
	public static final int ERR_LOGIC_ERROR_ENDCHECK		= 107003;
	public static final int ERR_LOGIC_ERROR_OPERATE			= 107004;
	public static final int ERR_LOGIC_ERROR_CONFIRM			= 107005;

	
	/**
	 * 106039 shares the 106xxx range only with ERR_NOT_DELETE_EXE_OTHER_ERR at 106109. The group
	 * name codes that follow start the 105xxx block at 105283.
	 */
	public static final int ERR_EPRESENTATIVE_ERR			= 106039;	// 代表エラー
	public static final int ERR_INVALID_RSG_NAME			= 105283;	// RSG名が無効です。
	public static final int ERR_DUPLICATION_RSG_NAME		= 105284;	// RSG名が重複します。
	/**
	 * Each LV5 code is one less than its LV7 partner, 105285 and 105286 here and 105288 and 105289
	 * below, so choosing by level means choosing between neighbouring values.
	 */
	public static final int ERR_RSG_ALREADY_MAX_LV5			= 105285;	// RSG数が最大数に達したため、RSGの作成ができません。
	public static final int ERR_RSG_ALREADY_MAX_LV7			= 105286;	// RSG数が最大数に達したため、UGの作成ができません。
	public static final int ERR_NOT_EDIT_RSG_NAME			= 105287;	// 編集前のRSG名に書き換えたため、編集ができません。
	public static final int ERR_SELECT_RSC_NOT_EXIST_LV5	= 105288;	// 未定義のリソースが指定されたため、RSGの作成ができません。
	public static final int ERR_SELECT_RSC_NOT_EXIST_LV7	= 105289;	// 未定義のリソースが指定されたため、UGの作成ができません。

	/**
	 * Codes 105290 to 105295 continue the run from 105283 without gaps. After that come 105303,
	 * 105311 and 105315, with 106109 listed between the last two.
	 */
	public static final int ERR_DELETE_RSG_EXIST_RSC		= 105290;	// リソースが存在するRSGが指定されたため、RSGの削除ができません。
	public static final int ERR_CANNOT_DELETE_RSG0			= 105291;	// RSG0が指定されたため、RSGの削除ができません。
	public static final int ERR_CANNOT_EDIT_RSG0			= 105292;	// RSG0が指定されたため、RSGの編集ができません。
	public static final int ERR_CANNOT_ADD_RSC_RSG0			= 105293;	// RSG0にリソースを追加できません。
	public static final int ERR_CANNOT_REMOVE_RSC_RSG0		= 105294;	// RSG0のリソースを削除できません。
	public static final int ERR_NOT_EXECUTED_ADD_RESOURCES	= 105295;	// 追加するリソースがないため、または入力または選択されたリソースが無効なためRSGのリソース追加ができません。
	public static final int ERR_RSG_INFO_CONTRADICTION		= 105303;	// 複数ユーザによる競合だが対処は通常エラーと同一。
	public static final int ERR_NOT_DELETE_UG_ASSINGED_RSG	= 105311;	// 資源が存在するユーザグループが指定された場合、ユーザグループを削除できません。
	public static final int ERR_NOT_DELETE_EXE_OTHER_ERR	= 106109;	// ユーザグループの削除が未実行、または、資源グループの削除条件に違反していない場合はエラー。追加コメント無し。
	public static final int ERR_NOT_CREATE_RSG				= 105315;	// RSGを作成できません。
	/**
	 * From here the codes move into the 205xxx range. Level variants here are not always adjacent:
	 * this LV7 code is 205059, while its LV4 counterpart further down is 205063.
	 */
	public static final int ERR_NOT_REMOVE_RESERVED_VLDEV_LV7		= 205059;	// 予備領域として使用されている仮ボリュームが選択されたため、リソースの削除ができません
	public static final int ERR_NOT_REMOVE_USED_MAPPING_PATH_LV5	= 205061;	//（リソースグループ）指定されたパスがMappingに使用されているため、リソースの削除ができません。
	public static final int ERR_SELECT_RSC_NOT_EXIST_LV7_FOR_LDEV_HG= 205062;	//（ユーザグループ）（ロジカルデバイス／ホストグループ）存在しないまたは削除済みのリソースが選択された場合、ユーザグループでのリソース追加ができません。
	public static final int ERR_NOT_REMOVE_RESERVED_VLDEV_LV4		= 205063;	//（リソースグループ）選択された仮ボリュームが選択された場合、リソースはない。仮ボリュームは予備領域として使用されているため、リソースグループ削除できません。 
	public static final int ERR_NOT_REMOVE_MAPPING_LUN_LV5	= 205064;	//（リソースグループ）選択されたLUパスがマッピングに使用されているため、リソースグループの削除ができません。
	/**
	 * Here LV7 at 205066 precedes LV4 at 205067. This is the reverse of the LV4-before-LV7 order
	 * of the 205097/205098 and 205102/205103 pairs below.
	 */
	public static final int ERR_NOT_DELETE_RSG_JOIN_MULTI_VDKC_LV7 = 205066;	//（ユーザグループ）ユーザグループのリソースに含まれいかなる仮想パケージに対しても、ペアを含むリソースは含まれていないリソースグループした場合、ユーザグループを削除できません。
	public static final int ERR_NOT_DELETE_RSG_JOIN_MULTI_VDKC_LV4 = 205067;	//（リソースグループ）リソースグループのリソースに含まれいかなる仮想パケージに対しても、ペアを含むリソースは含まれていないリソースグループした場合、リソースグループを削除できません。
	public static final int ERR_NOT_OPERATION_VIRTUAL_LDEV_ID_SET_LV4	= 205097;	//（リソースグループ）（＜book名={system}＞）仮想ＬＤＥＶを持つリソースが含まれている場合、リソースグループの追加削除できません。
	public static final int ERR_NOT_OPERATION_VIRTUAL_LDEV_ID_SET_LV7	= 205098;	//（ユーザグループ）（＜book名={system}＞）仮想ＬＤＥＶを持つリソースが含まれている場合、ユーザグループの追加削除できません。
	/**
	 * LV4, LV5 and LV7 variants of one condition take three consecutive codes, 205099, 205100 and
	 * 205101. The migration triple, 205104 to 205106, follows the same order.
	 */
	public static final int ERR_NOT_OPERATION_ATTRIBUTE_NOT_NORMAL_LV4 = 205099;	//（リソースグループ）属性変更中/GROの関係解除/各種ペア操作/UR/JNLGの閉塞中/セカンダリ操作に設定されているシステムオプションの提供が不要ため取られるLDEVが含まれている場合、リソースグループの削除を行う事ができません。
	public static final int ERR_NOT_OPERATION_ATTRIBUTE_NOT_NORMAL_LV5 = 205100;	//（リソースグループ）属性変更中/GROの関係解除/各種ペア操作/UR/JNLGの閉塞中/セカンダリ操作に設定されているシステムオプションの提供が不要ため取られるLDEVが含まれている場合、リソースグループの編集・追加・削除を行う事ができません。
	public static final int ERR_NOT_OPERATION_ATTRIBUTE_NOT_NORMAL_LV7 = 205101;	//（ユーザグループ）属性変更中/GROの関係解除/各種ペア操作/UR/JNLGの閉塞中/セカンダリ操作に設定されているシステムオプションの提供が不要ため取られるLDEVが含まれている場合、ユーザグループの削除を行う事ができません。
	public static final int ERR_NOT_OPERATION_ATTRIBUTE_NOT_RESERVE_LV4 = 205102;	//（リソースグループ）予備領域として使用されている仮ボリュームが存在するリソースが含まれている場合、リソースグループの追加削除ができません。
	public static final int ERR_NOT_OPERATION_ATTRIBUTE_NOT_RESERVE_LV7 = 205103;	//（ユーザグループ）予備領域として使用されている仮ボリュームが存在するリソースが含まれている場合、ユーザグループの追加削除ができません。
	public static final int ERR_NOT_OPERATION_MIGRATION_LV4			= 205104;	//（リソースグループ）（＜book名={system}＞）マイグレーション中のリソースが含まれている場合、リソースグループの編集・削除を行う事ができません。
	public static final int ERR_NOT_OPERATION_MIGRATION_LV5			= 205105;	//（リソースグループ）（＜book名={system}＞）マイグレーション中のリソースが含まれている場合、リソースグループの編集・追加・削除を行う事ができません。
	public static final int ERR_NOT_OPERATION_MIGRATION_LV7			= 205106;	//（ユーザグループ）（＜book名={system}＞）マイグレーション中のリソースが含まれている場合、ユーザグループの作成・編集・削除を行う事ができません。
	/**
	 * Codes 205107 to 205113 exist only in an LV5 form; no LV4 or LV7 partner is defined for them
	 * here.
	 */
	public static final int ERR_NOT_OPERATION_NOT_INSTALL_LV5		= 205107;	//（リソースグループ）未実装のリソースに対するリソースグループ追加のLDEVの場合、エラーとなります。
	public static final int ERR_NOT_OPERATION_MF_VOLUME_LV5			= 205108;	//（リソースグループ）Mainframe Volumeのリソースグループ追加というエラーは、リソースグループの追加もRemoveできません。
	public static final int ERR_NOT_OPERATION_MIDDLE_VOLUME_LV5		= 205109;	//（リソースグループ）中間ボリュームのリソースグループ追加というエラーは、リソースグループの追加もRemoveできません。
	public static final int ERR_NOT_OPERATION_LUN_PATH_LV5			= 205110;	//（リソースグループ）LUパスが含まれているリソースグループの追加というエラーは、リソースグループの追加もRemoveできません。
	public static final int ERR_NOT_OPERATION_JOURNAL_VOLUME_LV5	= 205111;	//（リソースグループ）ジャーナルボリュームのリソースグループ追加というエラーは、リソースグループの追加もRemoveできません。
	public static final int ERR_NOT_OPERATION_QUORUM_DISK_LV5		= 205112;	//（リソースグループ）クオーラムディスクのリソースグループ追加というエラーは、リソースグループの追加もRemoveできません。
	public static final int ERR_NOT_OPERATION_LDEV_COMBINATION_LV5	= 205113;	//（リソースグループ）論理デバイスへの組合わせの場合、リソースグループの追加削除できません。
	/**
	 * Per its note, the check takes the LDEV ID minus the start ID modulo 4. With start 0, ID 6
	 * leaves 2 and the error applies, while ID 8 leaves 0 and passes.
	 */
	public static final int ERR_SELECT_START_ID_INTERVAL_INVALID	= 205120;	//（リソースグループ）（＜book名={system}＞）（（operationターゲット ＝論理デバイスの.論理デバイスへのids）－（開始ID））モジュロ4≠ 0of場合、操作が出来ません。
	/**
	 * This block lists the LV7 forms, 205168 to 205170, before the LV4 forms, 205171 to 205173.
	 * Each LV4 code is its LV7 partner plus three, for example 205168 and 205171.
	 */
	public static final int ERR_EDITRSG_SELECT_SYS_RSG_LV7			= 205168;	//（ユーザグループ）バンドルRSGユーザグループという名前のユーザグループを作成・編集できません。
	public static final int ERR_ADDRS_SELECT_SYS_RSG_LV7			= 205169;	//（ユーザグループ）バンドルRSGリソースの管理をユーザグループで追加できません。
	public static final int ERR_EDITVLDEV_RESOURCE_SYS_RSG_LV7		= 205170;	//（ユーザグループ）バンドルRSGユーザグループのリソースは、仮ボリュームを作成・編集・削除できません。
	public static final int ERR_EDITRSG_SELECT_SYS_RSG_LV4			= 205171;	//（リソースグループ）リソースグループシステム*のリソースグループの編集を行う事ができません。
	public static final int ERR_ADDRS_SELECT_SYS_RSG_LV4			= 205172;	//（リソースグループ）リソースグループシステム*の管理リソースを追加できません。
	public static final int ERR_EDITVLDEV_RESOURCE_SYS_RSG_LV4		= 205173;	//（リソースグループ）リソースグループシステム*のリソースグループのリソースは、仮ボリュームの作成・編集・削除ができません。
	/**
	 * 205174 closes the block with no level suffix and no partner, and it is the highest error
	 * code in this class.
	 */
	public static final int ERR_REMOVE_RESOURCE_SYS_RSG				= 205174;	//（リソースグループ）リソースグループシステム*のリソースを削除できません。
}
