/*
 * Fetches RJDataWndInf entries for the labels, buttons, menus, table columns, messages and colors
 * of the LdSec windows, and keeps each in a public static field that any class can read. The
 * constructor makes one RJCom.getWinInf call per assigned field, passing the caller's
 * RJDataControl, a section name, a key, a literal text and a Color. Within this class only the
 * constructor assigns these static fields, so they hold null until the first instance is built and
 * are reassigned by each later construction. The Color constants and caption arrays exist from
 * class load; the constructor fills the arrays after fetching the OK, Cancel, Yes and No entries.
 */
package lanvivan.client.ldsec;

import java.awt.Color;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * 文字列情報インスタンス
 * 文字列情報格納変数・定数の定義のみ
 * (LdSec)
 */
public class RJLdSecString{
// 文字列関連
	/* 共通 */
	//色定数格納
	public static RJDataWndInf DSEC_CLR_STDFG		= null;//標準前景色
	/**
	 * Built from STDFGCLR2 (Color.white), while DSEC_CLR_STDFG uses the black STDFGCLR. These two
	 * are the only color entries made from foreground constants; the other seven are made from
	 * background constants.
	 */
	public static RJDataWndInf DSEC_CLR_FG_WHT		= null;//標準前景色（白）
	/**
	 * The standard, button and panel background entries all start from STDBGCLR, but each is
	 * fetched under its own key, so they are three separate lookups rather than one shared entry.
	 */
	public static RJDataWndInf DSEC_CLR_STDBG		= null;//標準背景色
	public static RJDataWndInf DSEC_CLR_BG_BTN		= null;//ボタン背景色
	public static RJDataWndInf DSEC_CLR_PNL_BG		= null;//パネル背景色
	/**
	 * The only entry built from ESPBGCLR1, the darkest of the three custom colors.
	 */
	public static RJDataWndInf DSEC_CLR_TTLBG		= null;//タイトル背景色
	/**
	 * Label and table background entries both start from ESPBGCLR2 but use different keys, so they
	 * are two lookups that share a constant and nothing else.
	 */
	public static RJDataWndInf DSEC_CLR_BG_LBL		= null;//ラベル背景色
	public static RJDataWndInf DSEC_CLR_TBL_BG		= null;//テーブル背景色
	/**
	 * Built from ESPBGCLR3, the one custom color with a nonzero green component but no red.
	 */
	public static RJDataWndInf DSEC_CLR_BG_EML		= null;//エミュレーション色

	/* 設定メインウィンドウ */
	public static RJDataWndInf DSEC_MN_LBL_TITLE	= null;//SANtinelエミュレーション
	/**
	 * Has the same literal text as the tree node entry DSEC_MN_TR_SG but its own key, so the label
	 * above the tree and the node inside it are distinct entries.
	 */
	public static RJDataWndInf DSEC_MN_LBL_TREE		= null;//セキュリティグループ
	public static RJDataWndInf DSEC_MN_TR_ROOT		= null;//サブシステム
	/**
	 * Fetched from section LdSec. DSEC_DTCL_LBL_LDKC and DSEC_CUHT_LBL_LDKC carry the same text,
	 * but the first comes from section COMMON under key LDKC and the second from LdSec under its
	 * own key.
	 */
	public static RJDataWndInf DSEC_MN_TR_LDKC		= null;//LDKC
	public static RJDataWndInf DSEC_MN_TR_SG		= null;//セキュリティグループ
	public static RJDataWndInf DSEC_MN_TR_HG		= null;//ホストグループ
	public static RJDataWndInf DSEC_MN_TR_LG		= null;//LDEVグループ
	//ホスト
	public static RJDataWndInf DSEC_MN_TBL_HST_NO	= null;//No.
	/**
	 * The same six host column texts are fetched again for the host add/change window
	 * (DSEC_DFHT_TBL_*) and the LDEV-to-host window (DSEC_LTOH_TBL_*), each set under its own
	 * keys. The connected-host set (DSEC_CUHT_TBL_*) has five of them, with no TAG entry.
	 */
	public static RJDataWndInf DSEC_MN_TBL_HST_TYP	= null;//TYPE/MODEL
	public static RJDataWndInf DSEC_MN_TBL_HST_SEQ	= null;//SEQNUMBER
	public static RJDataWndInf DSEC_MN_TBL_HST_TAG	= null;//TAG
	public static RJDataWndInf DSEC_MN_TBL_HST_LPAR	= null;//LPAR
	public static RJDataWndInf DSEC_MN_TBL_HST_VND	= null;//Vendor
	//LDEV
	public static RJDataWndInf DSEC_MN_LBL_CU		= null;//CU
	/**
	 * LDEV headers are declared as No., LDEV, Emulation and DSEC_MN_TBL_LDV_RV. The constructor
	 * fetches the last one with the literal text Attribute.
	 */
	public static RJDataWndInf DSEC_MN_TBL_LDV_NO	= null;//No.
	public static RJDataWndInf DSEC_MN_TBL_LDV_LDV	= null;//LDEV
	public static RJDataWndInf DSEC_MN_TBL_LDV_EML	= null;//Emulation
	public static RJDataWndInf DSEC_MN_TBL_LDV_RV	= null;//Attribute
	//メッセージ
	public static RJDataWndInf DSEC_MN_TBL_MSG_COL	= null;//Message
	/**
	 * Like the Message column entry above it, this entry is fetched from section HOMRCF under an
	 * OMR_COM_* key rather than from LdSec. Its resource text has to be looked for there.
	 */
	public static RJDataWndInf DSEC_MN_TBL_MSG		= null;//対象なし
	//ボタン
	public static RJDataWndInf DSEC_MN_BTN_APPLY	= null;//Apply
	/**
	 * Apply and Cancel for the main window are separate keys from the dialog buttons
	 * (DSEC_DFSG_BTN_* and similar) and from the message-box captions (DSEC_DTCL_COM_MSG_*).
	 */
	public static RJDataWndInf DSEC_MN_BTN_CANCEL	= null;//Cancel
	//メニューバー
	public static RJDataWndInf DSEC_MN_MENU_LIST	= null;//List
	public static RJDataWndInf DSEC_MN_MENU_STOL	= null;//Security->LDEV
	public static RJDataWndInf DSEC_MN_MENU_HTOS	= null;//Host->SG
	public static RJDataWndInf DSEC_MN_MENU_HTOL	= null;//Host->LDEV
	public static RJDataWndInf DSEC_MN_MENU_LTOS	= null;//LDEV->SG
	public static RJDataWndInf DSEC_MN_MENU_LTOH	= null;//LDEV->Host
	/**
	 * The HgTo* and LgTo* fields use mixed case, and their key strings repeat that exact spelling,
	 * unlike the all-capital keys around them.
	 */
	public static RJDataWndInf DSEC_MN_MENU_HgToS	= null;//HG->SG
	public static RJDataWndInf DSEC_MN_MENU_LgToS	= null;//LG->SG
	public static RJDataWndInf DSEC_MN_MENU_HgToP	= null;//HG->Port
	/**
	 * Action entries come first (Add/Change, Delete, Set), then object entries (Host, LDEV,
	 * Security Group, Port). The object texts repeat labels found in other windows but are fetched
	 * under their own keys.
	 */
	public static RJDataWndInf DSEC_MN_MENU_ADDCHG	= null;//Add/Change
	public static RJDataWndInf DSEC_MN_MENU_DEL		= null;//Delete
	public static RJDataWndInf DSEC_MN_MENU_SET		= null;//Set
	public static RJDataWndInf DSEC_MN_MENU_HOST	= null;//Host
	public static RJDataWndInf DSEC_MN_MENU_LDEV	= null;//LDEV
	public static RJDataWndInf DSEC_MN_MENU_SEC		= null;//Security Group
	public static RJDataWndInf DSEC_MN_MENU_PORT	= null;//Port

	/* ## SG追加・変更アスペクト ## */
	//ボタン
	public static RJDataWndInf DSEC_DFSG_BTN_ADD	= null;//Add
	/**
	 * The host-group, LDEV-group and host add/change windows declare the same Add, Change, OK and
	 * Cancel set under their own prefixes. Each window's buttons can therefore get text
	 * independently.
	 */
	public static RJDataWndInf DSEC_DFSG_BTN_CHG	= null;//Change
	public static RJDataWndInf DSEC_DFSG_BTN_OK		= null;//OK
	public static RJDataWndInf DSEC_DFSG_BTN_CANCEL	= null;//Cancel
	//メニューバー
	public static RJDataWndInf DSEC_DFSG_MENU_DEL	= null;//Delete
	//ラベル
	public static RJDataWndInf DSEC_DFSG_LBL_TITLE	= null;//Add/Change Security Group
	public static RJDataWndInf DSEC_DFSG_LBL_LIST	= null;//Security Group List
	public static RJDataWndInf DSEC_DFSG_LBL_EDIT	= null;//Input Security Group
	//テーブル
	public static RJDataWndInf DSEC_DFSG_TBL_NAME	= null;//Name
	/**
	 * The status column is fetched with the text Status, while the matching panel title
	 * DSEC_DFSG_PNL_GRPST is fetched with Group Status.
	 */
	public static RJDataWndInf DSEC_DFSG_TBL_SET	= null;//Security
	public static RJDataWndInf DSEC_DFSG_TBL_STAT	= null;//Status
	public static RJDataWndInf DSEC_DFSG_TBL_RC		= null;//T-VOL/R-VOL
	//パネルタイトル
	public static RJDataWndInf DSEC_DFSG_PNL_SEC	= null;//Security
	public static RJDataWndInf DSEC_DFSG_PNL_GRPST	= null;//Group Status
	public static RJDataWndInf DSEC_DFSG_PNL_RC		= null;//T-VOL/R-VOL
	//ラジオボタン
	public static RJDataWndInf DSEC_DFSG_RDB_SEC_NCHG	= null;//No Change
	/**
	 * Radio entries form three sets named after the panels above (SEC, GST, RC), and each set
	 * begins with a No Change entry. GST alone adds four further choices: Access(R/W),
	 * Access(R/O), Access and Pool.
	 */
	public static RJDataWndInf DSEC_DFSG_RDB_SEC_ENBL	= null;//Enable
	public static RJDataWndInf DSEC_DFSG_RDB_SEC_DSBL	= null;//Disable
	public static RJDataWndInf DSEC_DFSG_RDB_GST_NCHG	= null;//No Change
	public static RJDataWndInf DSEC_DFSG_RDB_GST_RW		= null;//Access(R/W)
	public static RJDataWndInf DSEC_DFSG_RDB_GST_RO		= null;//Access(R/O)
	public static RJDataWndInf DSEC_DFSG_RDB_GST_ACC	= null;//Access
	public static RJDataWndInf DSEC_DFSG_RDB_GST_POOL	= null;//Pool
	public static RJDataWndInf DSEC_DFSG_RDB_RC_NCHG	= null;//No Change
	public static RJDataWndInf DSEC_DFSG_RDB_RC_ENBL	= null;//Enable
	public static RJDataWndInf DSEC_DFSG_RDB_RC_DSBL	= null;//Disable

	/* ## HG追加・変更アスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_DFHG_LBL_TITLE	= null;//Add/Change Host Group
	/**
	 * The list and edit labels follow the same LBL_TITLE, LBL_LIST, LBL_EDIT pattern as the
	 * security-group and LDEV-group windows, each under its own prefix.
	 */
	public static RJDataWndInf DSEC_DFHG_LBL_LIST	= null;//Host Group List
	public static RJDataWndInf DSEC_DFHG_LBL_EDIT	= null;//Enter Host Group
	//ボタン
	public static RJDataWndInf DSEC_DFHG_BTN_ADD	= null;//Add
	//メニューバー
	public static RJDataWndInf DSEC_DFHG_MENU_DEL	= null;//Delete
	//ボタン
	public static RJDataWndInf DSEC_DFHG_BTN_CHG	= null;//Change
	public static RJDataWndInf DSEC_DFHG_BTN_OK		= null;//OK
	public static RJDataWndInf DSEC_DFHG_BTN_CANCEL	= null;//Cancel

	/* ## LG追加・変更アスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_DFLG_LBL_TITLE	= null;//Add/Change LDEV Group
	public static RJDataWndInf DSEC_DFLG_LBL_LIST	= null;//LDEV Group List
	public static RJDataWndInf DSEC_DFLG_LBL_EDIT	= null;//Enter LDEV Group
	//ボタン
	public static RJDataWndInf DSEC_DFLG_BTN_ADD	= null;//Add
	//メニューバー
	public static RJDataWndInf DSEC_DFLG_MENU_DEL	= null;//Delete
	//ボタン
	public static RJDataWndInf DSEC_DFLG_BTN_CHG	= null;//Change
	public static RJDataWndInf DSEC_DFLG_BTN_OK		= null;//OK
	public static RJDataWndInf DSEC_DFLG_BTN_CANCEL	= null;//Cancel

	/* ## ホスト追加・変更アスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_DFHT_LBL_TITLE	= null;//Add/Change Host
	//最上段
	public static RJDataWndInf DSEC_DFHT_LBL_HTGRP	= null;//Host Group
	/**
	 * Table column entries for the host window. The DSEC_DFHT_LBL_* entries further down hold the
	 * same texts for the input fields under separate keys, so a header and its matching input
	 * label are distinct lookups.
	 */
	public static RJDataWndInf DSEC_DFHT_TBL_NO		= null;//No.
	public static RJDataWndInf DSEC_DFHT_TBL_TYPE	= null;//TYPE/MODEL
	public static RJDataWndInf DSEC_DFHT_TBL_SEQ	= null;//SEQNUMBER
	public static RJDataWndInf DSEC_DFHT_TBL_TAG	= null;//TAG
	public static RJDataWndInf DSEC_DFHT_TBL_LPAR	= null;//LPAR
	public static RJDataWndInf DSEC_DFHT_TBL_VND	= null;//Vendor
	//メニューバー
	public static RJDataWndInf DSEC_DFHT_MENU_REG	= null;//Registration
	public static RJDataWndInf DSEC_DFHT_MENU_DEL	= null;//Delete
	/**
	 * This menu pair is fetched with the texts Regist in Host Group and Not regist in Host Group,
	 * next to the plain Registration and Delete entries.
	 */
	public static RJDataWndInf DSEC_DFHT_MENU_REGHG	= null;//Regist in Host Group
	public static RJDataWndInf DSEC_DFHT_MENU_NREGHG= null;//Not regist in Host Group
	//その他
	public static RJDataWndInf DSEC_DFHT_LBL_TYPE	= null;//TYPE/MODEL
	/**
	 * The CMB entries get the texts Extender and None.
	 */
	public static RJDataWndInf DSEC_DFHT_CMB_EXT	= null;//Extender
	public static RJDataWndInf DSEC_DFHT_CMB_NONE	= null;//None
	public static RJDataWndInf DSEC_DFHT_LBL_SEQ	= null;//SEQNUMBER
	public static RJDataWndInf DSEC_DFHT_LBL_TAG	= null;//TAG
	public static RJDataWndInf DSEC_DFHT_LBL_LPAR	= null;//LPAR
	public static RJDataWndInf DSEC_DFHT_LBL_EX		= null;//Ex
	/**
	 * Fetched with a literal text of a single slash character.
	 */
	public static RJDataWndInf DSEC_DFHT_LBL_SL		= null;///
	public static RJDataWndInf DSEC_DFHT_BTN_ADD	= null;//Add
	public static RJDataWndInf DSEC_DFHT_BTN_CHG	= null;//Change
	public static RJDataWndInf DSEC_DFHT_BTN_OK		= null;//OK
	public static RJDataWndInf DSEC_DFHT_BTN_CANCEL	= null;//Cancel
	//パネル
	public static RJDataWndInf DSEC_DFHT_PNL_INPUT	= null;//Add/Change Hosts

	/* ## LDEV選択アスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_DFLD_LBL_TITLE	= null;//Select LDEV
	//共通文字列
	public static RJDataWndInf DSEC_DFLD_LBL_LDGRP	= null;//LDEV Group
	/**
	 * The DSEC_DFLD_TBL_NS_* and DSEC_DFLD_TBL_S_* column pairs both hold LDEV and Emulation
	 * texts, one pair for each of the two panels declared above them.
	 */
	public static RJDataWndInf DSEC_DFLD_LBL_CU		= null;//CU
	//パネル
	public static RJDataWndInf DSEC_DFLD_PNL_NSECLD	= null;//Not registration in LDEV Group
	public static RJDataWndInf DSEC_DFLD_PNL_SECLD		= null;//Registration in LDEV Group
	//テーブル
	public static RJDataWndInf DSEC_DFLD_TBL_NS_LD	= null;//LDEV
	public static RJDataWndInf DSEC_DFLD_TBL_NS_EML	= null;//Emulation
	public static RJDataWndInf DSEC_DFLD_TBL_S_LD	= null;//LDEV
	public static RJDataWndInf DSEC_DFLD_TBL_S_EML	= null;//Emulation
	//ボタン
	public static RJDataWndInf DSEC_DFLD_BTN_TOL	= null;//Regist
	public static RJDataWndInf DSEC_DFLD_BTN_TOR	= null;//Not regist
	public static RJDataWndInf DSEC_DFLD_BTN_OK		= null;//OK
	public static RJDataWndInf DSEC_DFLD_BTN_CANCEL	= null;//Cancel
	/**
	 * Two Select All entries with identical text under keys ending in 1 and 2.
	 */
	public static RJDataWndInf DSEC_DFLD_BTN_SELALL1= null;//Select All
	public static RJDataWndInf DSEC_DFLD_BTN_SELALL2= null;//Select All
	//ツールチップテキスト
	public static RJDataWndInf DSEC_DFLD_TIP_TOL	= null;//Regist
	public static RJDataWndInf DSEC_DFLD_TIP_TOR	= null;//Not regist

	/* ## ホスト→セキュリティグループアスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_HTOS_LBL_TITLE	= null;//Host->Security Group
	public static RJDataWndInf DSEC_HTOS_LBL_COMBO	= null;//Host
	//テーブル
	public static RJDataWndInf DSEC_HTOS_TBL_SG		= null;//Security Group
	/**
	 * Column entries for the host-to-security-group table. The LDEV-to-security-group window
	 * declares the same Name, Security, Group Status and T-VOL/R-VOL set under DSEC_LTOS_TBL_*.
	 */
	public static RJDataWndInf DSEC_HTOS_TBL_NAME	= null;//Name
	public static RJDataWndInf DSEC_HTOS_TBL_SEC	= null;//Security
	public static RJDataWndInf DSEC_HTOS_TBL_GRPST	= null;//Group Status
	public static RJDataWndInf DSEC_HTOS_TBL_RC		= null;//T-VOL/R-VOL
	//ボタン
	public static RJDataWndInf DSEC_HTOS_BTN_OK		= null;//OK

	/* ## ホスト→LDEVアスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_HTOL_LBL_TITLE	= null;//Host->LDEV
	public static RJDataWndInf DSEC_HTOL_LBL_COMBO	= null;//Host
	/**
	 * The host-to-LDEV window has a CU label next to its Host combo label, so it declares three
	 * label entries where the host-to-security-group window declares two.
	 */
	public static RJDataWndInf DSEC_HTOL_LBL_CU		= null;//CU
	//テーブル
	public static RJDataWndInf DSEC_HTOL_TBL_LDEV	= null;//LDEV
	public static RJDataWndInf DSEC_HTOL_TBL_EML	= null;//Emulation
	//ボタン
	public static RJDataWndInf DSEC_HTOL_BTN_OK		= null;//OK

	/* ## LDEV→セキュリティグループアスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_LTOS_LBL_TITLE	= null;//LDEV->Security Group
	public static RJDataWndInf DSEC_LTOS_LBL_CU		= null;//CU
	/**
	 * The LDEV-to-security-group window labels are fetched as CU, LDEV and Security Group, in that
	 * order.
	 */
	public static RJDataWndInf DSEC_LTOS_LBL_LDEV	= null;//LDEV
	public static RJDataWndInf DSEC_LTOS_LBL_SG		= null;//Security Group
	//テーブル
	public static RJDataWndInf DSEC_LTOS_TBL_NAME	= null;//Name
	public static RJDataWndInf DSEC_LTOS_TBL_SEC	= null;//Security
	public static RJDataWndInf DSEC_LTOS_TBL_GRPST	= null;//Group Status
	public static RJDataWndInf DSEC_LTOS_TBL_RC		= null;//T-VOL/R-VOL
	//ボタン
	public static RJDataWndInf DSEC_LTOS_BTN_OK		= null;//OK
	/**
	 * These LDEV and Emulation column entries are declared after the OK button, but belong to the
	 * same LDEV-to-security-group prefix as the labels above.
	 */
	public static RJDataWndInf DSEC_LTOS_TBL_LDEV	= null;//LDEV
	public static RJDataWndInf DSEC_LTOS_TBL_EML	= null;//Emulation

	/* ## LDEV→ホストアスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_LTOH_LBL_TITLE	= null;//LDEV->Host
	public static RJDataWndInf DSEC_LTOH_LBL_CU		= null;//CU
	public static RJDataWndInf DSEC_LTOH_LBL_LDEV	= null;//LDEV
	//テーブル
	public static RJDataWndInf DSEC_LTOH_TBL_NO		= null;//No.
	public static RJDataWndInf DSEC_LTOH_TBL_TYPE	= null;//TYPE/MODEL
	public static RJDataWndInf DSEC_LTOH_TBL_SEQ	= null;//SEQNUMBER
	public static RJDataWndInf DSEC_LTOH_TBL_TAG	= null;//TAG
	public static RJDataWndInf DSEC_LTOH_TBL_LPAR	= null;//LPAR
	public static RJDataWndInf DSEC_LTOH_TBL_VND	= null;//Vendor
	//ボタン
	public static RJDataWndInf DSEC_LTOH_BTN_OK		= null;//OK
	public static RJDataWndInf DSEC_LTOH_TBL_LDEV	= null;//LDEV
	public static RJDataWndInf DSEC_LTOH_TBL_EML	= null;//Emulation

	/* ## ホストグループ→セキュリティグループアスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_HgToS_LBL_TITLE	= null;//Host Group->Security Group
	/**
	 * Two entries with the literal Host Group, one for LBL_HG and one for LBL_COMBO, each fetched
	 * under its own key.
	 */
	public static RJDataWndInf DSEC_HgToS_LBL_HG	= null;//Host Group
	public static RJDataWndInf DSEC_HgToS_LBL_COMBO	= null;//Host Group
	//テーブル
	public static RJDataWndInf DSEC_HgToS_TBL_SG	= null;//Security Group
	public static RJDataWndInf DSEC_HgToS_TBL_NAME	= null;//Name
	public static RJDataWndInf DSEC_HgToS_TBL_SEC	= null;//Security
	/**
	 * Unlike the security-group add/change window, this set has no No Change entries. Its group
	 * status choices are only Access and Pool.
	 */
	public static RJDataWndInf DSEC_HgToS_RDB_SEC_ENBL	= null;//Enable
	public static RJDataWndInf DSEC_HgToS_RDB_SEC_DSBL	= null;//Disable
	public static RJDataWndInf DSEC_HgToS_TBL_GRPST	= null;//Group Status
	public static RJDataWndInf DSEC_HgToS_RDB_GST_ACC	= null;//Access
	public static RJDataWndInf DSEC_HgToS_RDB_GST_POOL	= null;//Pool
	public static RJDataWndInf DSEC_HgToS_TBL_RC	= null;//T-VOL/R-VOL
	public static RJDataWndInf DSEC_HgToS_RDB_RC_ENBL	= null;//Enable
	public static RJDataWndInf DSEC_HgToS_RDB_RC_DSBL	= null;//Disable
	//ボタン
	public static RJDataWndInf DSEC_HgToS_BTN_OK	= null;//OK

	/* ## LDEVグループ→セキュリティグループアスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_LgToS_LBL_TITLE	= null;//LDEV Group->Security Group
	/**
	 * Mirrors the host-group set above: LBL_LG and LBL_COMBO both get LDEV Group under different
	 * keys.
	 */
	public static RJDataWndInf DSEC_LgToS_LBL_LG	= null;//LDEV Group
	public static RJDataWndInf DSEC_LgToS_LBL_COMBO	= null;//LDEV Group
	//テーブル
	public static RJDataWndInf DSEC_LgToS_TBL_SG	= null;//Security Group
	public static RJDataWndInf DSEC_LgToS_TBL_NAME	= null;//Name
	public static RJDataWndInf DSEC_LgToS_TBL_SEC	= null;//Security
	/**
	 * Radio choices here match the host-group-to-security-group set: Enable and Disable twice,
	 * plus Access and Pool.
	 */
	public static RJDataWndInf DSEC_LgToS_RDB_SEC_ENBL	= null;//Enable
	public static RJDataWndInf DSEC_LgToS_RDB_SEC_DSBL	= null;//Disable
	public static RJDataWndInf DSEC_LgToS_TBL_GRPST	= null;//Group Status
	public static RJDataWndInf DSEC_LgToS_RDB_GST_ACC	= null;//Access
	public static RJDataWndInf DSEC_LgToS_RDB_GST_POOL	= null;//Pool
	public static RJDataWndInf DSEC_LgToS_TBL_RC	= null;//T-VOL/R-VOL
	public static RJDataWndInf DSEC_LgToS_RDB_RC_ENBL	= null;//Enable
	public static RJDataWndInf DSEC_LgToS_RDB_RC_DSBL	= null;//Disable
	//ボタン
	public static RJDataWndInf DSEC_LgToS_BTN_OK	= null;//OK

	/* 共通部分 */
	public static RJDataWndInf DSEC_DTCL_COM_RC		= null;//共通文字列”*”
	/**
	 * The text Ex is fetched here and again as DSEC_DFHT_LBL_EX in the host window, under
	 * different keys.
	 */
	public static RJDataWndInf DSEC_DTCL_COM_EXT		= null;//Ex

	//メッセージ関連
	public static RJDataWndInf DSEC_DTCL_COM_MSG_OK		= null;//OK
	/**
	 * The constructor copies the guidance text of these four entries into the oOkCancel, oOk and
	 * oYesNo arrays.
	 */
	public static RJDataWndInf DSEC_DTCL_COM_MSG_CANCEL	= null;//CANCEL
	public static RJDataWndInf DSEC_DTCL_COM_MSG_YES	= null;//Yes
	public static RJDataWndInf DSEC_DTCL_COM_MSG_NO		= null;//No

	//SANtinel外部接続ベンダータイプ
	public static RJDataWndInf DSEC_DTCL_COM_EXT_CNT	= null;///<1:CNT(Ex)
	public static RJDataWndInf DSEC_DTCL_COM_EXT_HTC	= null;///<2:HTC
	public static RJDataWndInf DSEC_DTCL_COM_EXT_IBM	= null;///<3:IBM
	public static RJDataWndInf DSEC_DTCL_COM_EXT_FJL	= null;///<4:ＦＪＬ

	/**
	 * Fetched under the key DSEC_DTCL, which is shorter than the field name. Search resources for
	 * that exact key.
	 */
	public static RJDataWndInf DSEC_DTCL_NULL_STR	= null;//nullの時に変換する文字列.
	/**
	 * Fetched with a literal text of a single plus sign under key DSEC_DTCL_COM_PATH.
	 */
	public static RJDataWndInf DSEC_DTCL_COM_PATH	= null;//共通文字列”+”
	/**
	 * Fetched under key DSEC_DTCL_COM_OTHVOL with the literal text of a single # character.
	 * Neither the key nor the text matches the field name.
	 */
	public static RJDataWndInf DSEC_DTCL_COM_EXTVOL	= null;//外部接続
	/**
	 * Fetched under key DSEC_DTCL_COM_NONE with a literal text of one space character.
	 */
	public static RJDataWndInf DSEC_DTCL_COM_SPACE	= null;//共通文字列” ”

	/* エラー表示 */
	public static RJDataWndInf DSEC_ERR_BTN_OK		= null;//OK
	/**
	 * The error window's title entry is fetched with the text Error Detail.
	 */
	public static RJDataWndInf DSEC_ERR_LBL_TITLE	= null;//エラー詳細

	//パターン1
	public static RJDataWndInf DSEC_ERR_NO_HOSTERR	= null;//ホストが接続されている,パスがあるエラー文字

	//パターン2
	public static RJDataWndInf DSEC_ERR_LBL_HSTCMB_LBL	= null;//ホスト
	/**
	 * The pattern-two entries are fetched as Host, LDEV, Emulation and CU, each under its own
	 * DSEC_ERR_* key.
	 */
	public static RJDataWndInf DSEC_ERR_TBL_LDEV		= null;//LDEV
	public static RJDataWndInf DSEC_ERR_TBL_EML			= null;//Emulation

	public static RJDataWndInf DSEC_ERR_CMB_CU		= null;//CU

	//パターン3
	public static RJDataWndInf DSEC_ERR_VARY_MSG1	= null;//エラー対処文1行目
	/**
	 * The four VARY texts make one message split mid-sentence. MSG1 ends with or and MSG2
	 * completes it, and MSG3 ends with or and MSG4 completes it. Replacement texts must break at
	 * the same points for the sentences to stay whole when shown in order.
	 */
	public static RJDataWndInf DSEC_ERR_VARY_MSG2	= null;//エラー対処文2行目
	public static RJDataWndInf DSEC_ERR_VARY_MSG3	= null;//エラー対処文3行目
	public static RJDataWndInf DSEC_ERR_VARY_MSG4	= null;//エラー対処文4行目

	//色定義
	public static Color STDFGCLR	= Color.black;//標準前景色
	/**
	 * These colors are public, static and not final, so other code can point them at different
	 * Color objects. The constructor reads whichever object each field refers to when it runs, and
	 * replacing a field afterwards does not change entries already fetched.
	 */
	public static Color STDFGCLR2	= Color.white;//標準前景色（白）
	/**
	 * Color.lightGray is RGB 192,192,192. It is the start value for the standard, button and panel
	 * background entries.
	 */
	public static Color STDBGCLR	= Color.lightGray;//標準背景色
	public static Color STDBGCLR2	= Color.white;//標準背景色（白）
	/**
	 * The int Color constructor takes red, green and blue from 0 to 255. Here red and green are 0
	 * and blue is 153, which is 60 percent of 255, so the color is dark blue.
	 */
	public static Color ESPBGCLR1	= new Color( 0  , 0  ,153);//タイトル背景色
	/**
	 * Red and green are both 153 and blue is at the full 255, giving a light blue. It is used for
	 * the label and table background entries.
	 */
	public static Color ESPBGCLR2	= new Color(153 ,153 ,255);//ラベル背景色
	/**
	 * Red is 0 and green is 102, and blue is 153, which exceeds green by 51. The result is a
	 * blue-green darker than the label color.
	 */
	public static Color ESPBGCLR3	= new Color( 0  ,102 ,153);//エミュレーション色

	//定型
	public static Object oOkCancel[]	= new String[2];//OK,Cancel
	/**
	 * The arrays are created at class load with two, one and two null slots. They are String[] at
	 * runtime although typed Object[], so storing anything but a String or null throws
	 * ArrayStoreException. The constructor writes into these same array objects, so a holder of a
	 * reference sees the values from the latest construction.
	 */
	public static Object oOk[]			= new String[1];//OK
	/**
	 * Holds Yes at index 0 and No at index 1 once the constructor has run; until then both slots
	 * are null.
	 */
	public static Object oYesNo[]		= new String[2];//Yes,No

	/* ## ポート選択アスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_DFPO_LBL_TITLE	= null;//Select Port
	//共通文字列
	public static RJDataWndInf DSEC_DFPO_LBL_HSTGRP	= null;//Host Group
	public static RJDataWndInf DSEC_DFPO_LBL_HST	= null;//Host
	//パネルタイトル
	public static RJDataWndInf DSEC_DFPO_PNL_NSELPO	= null;//未選択ポートパネル
	/**
	 * Panel title entries for the two port lists, fetched with the texts Unregistered port and
	 * Registered port.
	 */
	public static RJDataWndInf DSEC_DFPO_PNL_SELPO	= null;//選択ポートパネル
	//テーブル
	public static RJDataWndInf DSEC_DFPO_TBL_NS_PO	= null;//未選択ポートテーブル
	public static RJDataWndInf DSEC_DFPO_TBL_S_PO	= null;//選択ポートテーブル
	//ボタン
	public static RJDataWndInf DSEC_DFPO_BTN_TOL	= null;//Regist
	/**
	 * Each port-selection button has a TIP entry fetched with the same literal text under its own
	 * key. There are six button and tooltip pairs: TOL, TOR, OK, CANCEL, SELALL1 and SELALL2.
	 */
	public static RJDataWndInf DSEC_DFPO_TIP_TOL	= null;
	public static RJDataWndInf DSEC_DFPO_BTN_TOR	= null;//Unregist
	public static RJDataWndInf DSEC_DFPO_TIP_TOR	= null;
	public static RJDataWndInf DSEC_DFPO_BTN_OK		= null;//OK
	public static RJDataWndInf DSEC_DFPO_TIP_OK		= null;
	public static RJDataWndInf DSEC_DFPO_BTN_CANCEL	= null;//Cancel
	public static RJDataWndInf DSEC_DFPO_TIP_CANCEL	= null;
	public static RJDataWndInf DSEC_DFPO_BTN_SELALL1= null;
	public static RJDataWndInf DSEC_DFPO_TIP_SELALL1= null;
	public static RJDataWndInf DSEC_DFPO_BTN_SELALL2= null;
	public static RJDataWndInf DSEC_DFPO_TIP_SELALL2= null;

	/* ## ホストグループ→ポートアスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_HgToP_LBL_TITLE	= null;//Host Group->Port
	public static RJDataWndInf DSEC_HgToP_LBL_HG	= null;//Host Group
	public static RJDataWndInf DSEC_HgToP_LBL_HOST	= null;//Host
	//テーブル
	public static RJDataWndInf DSEC_HgToP_TBL_PORT	= null;//Port
	//ボタン
	public static RJDataWndInf DSEC_HgToP_BTN_OK	= null;
	/**
	 * Fetched with the text OK, like its button, but under the TIP key.
	 */
	public static RJDataWndInf DSEC_HgToP_TIP_OK	= null;

	/* ## セキュリティグループ指定アスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_SPSG_LBL_TITLE	= null;//Specify Security Group
	/**
	 * The label entries for this window are fetched with the texts Select Security Group, Host
	 * Group and LDEV Group.
	 */
	public static RJDataWndInf DSEC_SPSG_LBL_SG		= null;//Select Security Group
	public static RJDataWndInf DSEC_SPSG_LBL_HG		= null;//Host Group
	public static RJDataWndInf DSEC_SPSG_LBL_LG		= null;//LDEV Group
	//ボタン
	public static RJDataWndInf DSEC_SPSG_BTN_OK		= null;
	/**
	 * Each SPSG button has a matching TIP entry with identical text under a separate key.
	 */
	public static RJDataWndInf DSEC_SPSG_TIP_OK		= null;
	public static RJDataWndInf DSEC_SPSG_BTN_CANCEL	= null;//Cancel
	public static RJDataWndInf DSEC_SPSG_TIP_CANCEL	= null;
	//ウエイトメッセージ
	public static RJDataWndInf DSEC_WAIT_MESSAGE	= null;//Please wait for a while.

	/* 共通部分 */
	//共通文字列
	public static RJDataWndInf DSEC_DTCL_LBL_LDKC	= null;//LDKC

	/* ## 接続ホスト表示アスペクト ## */
	//ラベル
	public static RJDataWndInf DSEC_CUHT_LBL_TITLE	= null;//Connected Host
	//共通文字列
	public static RJDataWndInf DSEC_CUHT_LBL_LDKC	= null;//LDKC
	/**
	 * The connected-host window fetches its LDKC and CU labels from section LdSec under
	 * DSEC_CUHT_* keys.
	 */
	public static RJDataWndInf DSEC_CUHT_LBL_CU		= null;//CU
	//テーブル
	public static RJDataWndInf DSEC_CUHT_TBL_NO		= null;//No.
	/**
	 * These four column entries follow No. and omit the TAG column that the other host tables
	 * declare.
	 */
	public static RJDataWndInf DSEC_CUHT_TBL_TYPE	= null;//TYPE/MODEL
	public static RJDataWndInf DSEC_CUHT_TBL_SEQ	= null;//SEQNUMBER
	public static RJDataWndInf DSEC_CUHT_TBL_LPAR	= null;//LPAR
	public static RJDataWndInf DSEC_CUHT_TBL_VND	= null;//Vendor

	/**
	 * コンストラクタ
	 * @param dw 文字列情報の取得元
	 */
	public RJLdSecString(RJDataControl dw){
		/* 共通 */
		DSEC_CLR_STDFG		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_STDFG","",STDFGCLR);		//標準前景色
		// Each color call passes the data control, section LdSec and a key equal to the field
		// name. The fourth argument is empty for color entries, and the fifth is the Color
		// constant the entry starts from.
		DSEC_CLR_FG_WHT		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_FG_WHT","",STDFGCLR2);		//標準前景色（白）
		DSEC_CLR_STDBG		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_STDBG","",STDBGCLR);		//標準背景色
		// The button and panel background lookups reuse STDBGCLR rather than a constant of their
		// own.
		DSEC_CLR_BG_BTN		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_BG_BTN","",STDBGCLR);		//ボタン背景色
		DSEC_CLR_PNL_BG		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_PNL_BG","",STDBGCLR);		//パネル背景色
		// The title background lookup is the only one given ESPBGCLR1.
		DSEC_CLR_TTLBG		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_TTLBG","",ESPBGCLR1);	//タイトル背景色
		DSEC_CLR_BG_LBL		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_BG_LBL","",ESPBGCLR2);	//ラベル背景色
		// The table background lookup gets the same ESPBGCLR2 as the label background.
		DSEC_CLR_TBL_BG		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_TBL_BG","",ESPBGCLR2);	//テーブル背景色
		DSEC_CLR_BG_EML		= RJCom.getWinInf(dw,"LdSec","DSEC_CLR_BG_EML","",ESPBGCLR3);	//エミュレーション色
		/* 設定メインウィンドウ */
		//タイトル　"SANtinelエミュレーション"
		DSEC_MN_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_LBL_TITLE","Acme SANtinel - S/390(R)",STDFGCLR);
		//"セキュリティグループ"
		DSEC_MN_LBL_TREE	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_LBL_TREE","Security Group",STDFGCLR);
		//サブシステム
		DSEC_MN_TR_ROOT		= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TR_ROOT","Subsystem",STDFGCLR);
		//LDKC
		DSEC_MN_TR_LDKC		= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TR_LDKC","LDKC",STDFGCLR);
		//セキュリティグループ
		DSEC_MN_TR_SG		= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TR_SG","Security Group",STDFGCLR);
		//ホストグループ
		DSEC_MN_TR_HG		= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TR_HG","Host Group",STDFGCLR);
		//LDEVグループ
		DSEC_MN_TR_LG		= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TR_LG","LDEV Group",STDFGCLR);
		//ホスト
		DSEC_MN_TBL_HST_NO	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_HST_NO","No.",STDFGCLR);
		// From here on every text lookup passes STDFGCLR (black) as its Color. Only the nine
		// DSEC_CLR_* lookups above pass other colors.
		DSEC_MN_TBL_HST_TYP	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_HST_TYP","TYPE/MODEL",STDFGCLR);
		DSEC_MN_TBL_HST_SEQ	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_HST_SEQ","SEQNUMBER",STDFGCLR);
		DSEC_MN_TBL_HST_TAG	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_HST_TAG","TAG",STDFGCLR);
		DSEC_MN_TBL_HST_LPAR= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_HST_LPAR","LPAR",STDFGCLR);
		DSEC_MN_TBL_HST_VND	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_HST_VND","Vendor",STDFGCLR);
		//LDEV
		DSEC_MN_LBL_CU		= RJCom.getWinInf(dw,"LdSec","DSEC_MN_LBL_CU","CU",STDFGCLR);
		// The fourth LDEV column is fetched with the text Attribute under key DSEC_MN_TBL_LDV_RV.
		DSEC_MN_TBL_LDV_NO	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_LDV_NO","No.",STDFGCLR);
		DSEC_MN_TBL_LDV_LDV	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_LDV_LDV","LDEV",STDFGCLR);
		DSEC_MN_TBL_LDV_EML	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_LDV_EML","Emulation",STDFGCLR);
		DSEC_MN_TBL_LDV_RV	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_TBL_LDV_RV","Attribute",STDFGCLR);
		//メッセージ"Message"
		DSEC_MN_TBL_MSG_COL	= RJCom.getWinInf(dw,"HOMRCF","OMR_COM_MESSAGE","Message",STDFGCLR);
		//メッセージ"There is no displayed item. Select other nodes."
		DSEC_MN_TBL_MSG		= RJCom.getWinInf(dw,"HOMRCF","OMR_COM_MSG_NOOBJ","There is no displayed item. Select other nodes.",STDFGCLR);
		//Apply
		DSEC_MN_BTN_APPLY	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_BTN_APPLY","Apply",STDFGCLR);
		//Cancel
		DSEC_MN_BTN_CANCEL	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_BTN_CANCEL","Cancel",STDFGCLR);
		//メニューバー
		DSEC_MN_MENU_LIST	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_LIST","List",STDFGCLR);
		// The menu literals spell each direction with the word to, for example Host to LDEV.
		DSEC_MN_MENU_STOL	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_STOL","Security Group to LDEV",STDFGCLR);
		DSEC_MN_MENU_HTOS	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_HTOS","Host to Security Group",STDFGCLR);
		DSEC_MN_MENU_HTOL	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_HTOL","Host to LDEV",STDFGCLR);
		DSEC_MN_MENU_LTOS	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_LTOS","LDEV to Security Group",STDFGCLR);
		DSEC_MN_MENU_LTOH	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_LTOH","LDEV to Host",STDFGCLR);
		DSEC_MN_MENU_HgToS	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_HgToS","Host Group to Security Group",STDFGCLR);
		DSEC_MN_MENU_LgToS	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_LgToS","LDEV Group to Security Group",STDFGCLR);
		DSEC_MN_MENU_HgToP	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_HgToP","Host Group to Port",STDFGCLR);
		DSEC_MN_MENU_ADDCHG	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_ADDCHG","Add/Change",STDFGCLR);
		DSEC_MN_MENU_DEL	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_DEL","Delete",STDFGCLR);
		DSEC_MN_MENU_SET	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_SET","Set",STDFGCLR);
		DSEC_MN_MENU_HOST	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_HOST","Host",STDFGCLR);
		DSEC_MN_MENU_LDEV	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_LDEV","LDEV",STDFGCLR);
		DSEC_MN_MENU_SEC	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_SEC","Security Group",STDFGCLR);
		DSEC_MN_MENU_PORT	= RJCom.getWinInf(dw,"LdSec","DSEC_MN_MENU_PORT","Port",STDFGCLR);
		/* ## SG追加・変更アスペクト ## */
		//ボタン
		DSEC_DFSG_BTN_ADD	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_BTN_ADD","Add",STDFGCLR);
		DSEC_DFSG_BTN_CHG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_BTN_CHG","Change",STDFGCLR);
		DSEC_DFSG_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_BTN_OK","OK",STDFGCLR);
		DSEC_DFSG_BTN_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_BTN_CANCEL","Cancel",STDFGCLR);
		//メニューバー
		DSEC_DFSG_MENU_DEL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_MENU_DEL","Delete",STDFGCLR);
		//ラベル
		DSEC_DFSG_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_LBL_TITLE","Add/Change Security Group",STDFGCLR);
		// The edit label text begins with Input, while the host-group and LDEV-group windows use
		// Enter for the same label.
		DSEC_DFSG_LBL_LIST	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_LBL_LIST","Security Group List",STDFGCLR);
		DSEC_DFSG_LBL_EDIT	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_LBL_EDIT","Input Security Group",STDFGCLR);
		//テーブル
		DSEC_DFSG_TBL_NAME	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_TBL_NAME","Name",STDFGCLR);
		// The status column gets Status, while the panel title fetched a few calls later gets
		// Group Status.
		DSEC_DFSG_TBL_SET	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_TBL_SET","Security",STDFGCLR);
		DSEC_DFSG_TBL_STAT	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_TBL_STAT","Status",STDFGCLR);
		DSEC_DFSG_TBL_RC	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_TBL_RC","T-VOL/R-VOL",STDFGCLR);
		//パネルタイトル
		DSEC_DFSG_PNL_SEC	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_PNL_SEC","Security",STDFGCLR);
		DSEC_DFSG_PNL_GRPST	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_PNL_GRPST","Group Status",STDFGCLR);
		DSEC_DFSG_PNL_RC	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_PNL_RC","T-VOL/R-VOL",STDFGCLR);
		//ラジオボタン
		DSEC_DFSG_RDB_SEC_NCHG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_SEC_NCHG","No Change",STDFGCLR);
		DSEC_DFSG_RDB_SEC_ENBL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_SEC_ENBL","Enable",STDFGCLR);
		DSEC_DFSG_RDB_SEC_DSBL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_SEC_DSBL","Disable",STDFGCLR);
		DSEC_DFSG_RDB_GST_NCHG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_GST_NCHG","No Change",STDFGCLR);
		// The R/W and R/O access choices are fetched only for this window. The host-group and
		// LDEV-group to security group windows fetch just Access and Pool.
		DSEC_DFSG_RDB_GST_RW	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_GST_RW","Access(R/W)",STDFGCLR);
		DSEC_DFSG_RDB_GST_RO	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_GST_RO","Access(R/O)",STDFGCLR);
		DSEC_DFSG_RDB_GST_ACC	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_GST_ACC","Access",STDFGCLR);
		DSEC_DFSG_RDB_GST_POOL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_GST_POOL","Pool",STDFGCLR);
		DSEC_DFSG_RDB_RC_NCHG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_RC_NCHG","No Change",STDFGCLR);
		DSEC_DFSG_RDB_RC_ENBL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_RC_ENBL","Enable",STDFGCLR);
		DSEC_DFSG_RDB_RC_DSBL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFSG_RDB_RC_DSBL","Disable",STDFGCLR);
		/* ## HG追加・変更アスペクト ## */
		//ラベル
		DSEC_DFHG_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHG_LBL_TITLE","Add/Change Host Group",STDFGCLR);
		DSEC_DFHG_LBL_LIST	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHG_LBL_LIST","Host Group List",STDFGCLR);
		DSEC_DFHG_LBL_EDIT	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHG_LBL_EDIT","Enter Host Group",STDFGCLR);
		//ボタン
		DSEC_DFHG_BTN_ADD	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHG_BTN_ADD","Add",STDFGCLR);
		//メニューバー
		DSEC_DFHG_MENU_DEL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHG_MENU_DEL","Delete",STDFGCLR);
		//ボタン
		DSEC_DFHG_BTN_CHG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHG_BTN_CHG","Change",STDFGCLR);
		DSEC_DFHG_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHG_BTN_OK","OK",STDFGCLR);
		DSEC_DFHG_BTN_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_DFHG_BTN_CANCEL","Cancel",STDFGCLR);
		/* ## LG追加・変更アスペクト ## */
		//ラベル
		DSEC_DFLG_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLG_LBL_TITLE","Add/Change LDEV Group",STDFGCLR);
		DSEC_DFLG_LBL_LIST	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLG_LBL_LIST","LDEV Group List",STDFGCLR);
		DSEC_DFLG_LBL_EDIT	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLG_LBL_EDIT","Enter LDEV Group",STDFGCLR);
		//ボタン
		DSEC_DFLG_BTN_ADD	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLG_BTN_ADD","Add",STDFGCLR);
		//メニューバー
		DSEC_DFLG_MENU_DEL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLG_MENU_DEL","Delete",STDFGCLR);
		//ボタン
		DSEC_DFLG_BTN_CHG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLG_BTN_CHG","Change",STDFGCLR);
		DSEC_DFLG_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLG_BTN_OK","OK",STDFGCLR);
		DSEC_DFLG_BTN_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_DFLG_BTN_CANCEL","Cancel",STDFGCLR);
		/* ## ホスト追加・変更アスペクト ## */
		//ラベル
		DSEC_DFHT_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_LBL_TITLE","Add/Change Host",STDFGCLR);
		//最上段
		DSEC_DFHT_LBL_HTGRP	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_LBL_HTGRP","Host Group",STDFGCLR);
		// The host table headers are fetched under DSEC_DFHT_TBL_* keys, separate from the
		// DSEC_MN_TBL_HST_* keys used for the main window's identical headers.
		DSEC_DFHT_TBL_NO	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_TBL_NO","No.",STDFGCLR);
		DSEC_DFHT_TBL_TYPE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_TBL_TYPE","TYPE/MODEL",STDFGCLR);
		DSEC_DFHT_TBL_SEQ	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_TBL_SEQ","SEQNUMBER",STDFGCLR);
		DSEC_DFHT_TBL_TAG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_TBL_TAG","TAG",STDFGCLR);
		DSEC_DFHT_TBL_LPAR	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_TBL_LPAR","LPAR",STDFGCLR);
		DSEC_DFHT_TBL_VND	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_TBL_VND","Vendor",STDFGCLR);
		//メニューバー
		DSEC_DFHT_MENU_REG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_MENU_REG","Registration",STDFGCLR);
		DSEC_DFHT_MENU_DEL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_MENU_DEL","Delete",STDFGCLR);
		DSEC_DFHT_MENU_REGHG= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_MENU_REGHG","Regist in Host Group",STDFGCLR);
		DSEC_DFHT_MENU_NREGHG= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_MENU_NREGHG","Not regist in Host Group",STDFGCLR);
		//その他
		DSEC_DFHT_LBL_TYPE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_LBL_TYPE","TYPE/MODEL",STDFGCLR);
		// The two CMB lookups get the texts Extender and None.
		DSEC_DFHT_CMB_EXT	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_CMB_EXT","Extender",STDFGCLR);
		DSEC_DFHT_CMB_NONE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_CMB_NONE","None",STDFGCLR);
		DSEC_DFHT_LBL_SEQ	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_LBL_SEQ","SEQNUMBER",STDFGCLR);
		DSEC_DFHT_LBL_TAG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_LBL_TAG","TAG",STDFGCLR);
		DSEC_DFHT_LBL_LPAR	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_LBL_LPAR","LPAR",STDFGCLR);
		DSEC_DFHT_LBL_EX	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_LBL_EX","Ex",STDFGCLR);
		// The literal passed here is a single slash.
		DSEC_DFHT_LBL_SL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_LBL_SL","/",STDFGCLR);
		DSEC_DFHT_BTN_ADD	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_BTN_ADD","Add",STDFGCLR);
		DSEC_DFHT_BTN_CHG	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_BTN_CHG","Change",STDFGCLR);
		DSEC_DFHT_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_BTN_OK","OK",STDFGCLR);
		DSEC_DFHT_BTN_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_BTN_CANCEL","Cancel",STDFGCLR);
		//パネル
		DSEC_DFHT_PNL_INPUT	= RJCom.getWinInf(dw,"LdSec","DSEC_DFHT_PNL_INPUT","Add/Change Hosts",STDFGCLR);
		/* ## LDEV選択アスペクト ## */
		//ラベル
		DSEC_DFLD_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_LBL_TITLE","Select LDEV",STDFGCLR);
		//共通文字列
		DSEC_DFLD_LBL_LDGRP	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_LBL_LDGRP","LDEV Group",STDFGCLR);
		DSEC_DFLD_LBL_CU	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_LBL_CU","CU",STDFGCLR);
		//パネルタイトル
		DSEC_DFLD_PNL_NSECLD	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_PNL_NSECLD","Not registration in LDEV Group",STDFGCLR);
		// The panel titles are fetched as Not registration in LDEV Group and Registration in LDEV
		// Group.
		DSEC_DFLD_PNL_SECLD	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_PNL_SECLD","Registration in LDEV Group",STDFGCLR);
		//テーブル
		DSEC_DFLD_TBL_NS_LD	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_TBL_NS_LD","LDEV",STDFGCLR);
		DSEC_DFLD_TBL_NS_EML= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_TBL_NS_EML","Emulation",STDFGCLR);
		DSEC_DFLD_TBL_S_LD	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_TBL_S_LD","LDEV",STDFGCLR);
		DSEC_DFLD_TBL_S_EML	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_TBL_S_EML","Emulation",STDFGCLR);
		//ボタン
		DSEC_DFLD_BTN_TOL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_BTN_TOL","Regist",STDFGCLR);
		DSEC_DFLD_BTN_TOR	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_BTN_TOR","Not regist",STDFGCLR);
		DSEC_DFLD_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_BTN_OK","OK",STDFGCLR);
		DSEC_DFLD_BTN_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_BTN_CANCEL","Cancel",STDFGCLR);
		// Both Select All lookups use the same text under keys ending in 1 and 2.
		DSEC_DFLD_BTN_SELALL1 = RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_BTN_SELALL1","Select All",STDFGCLR);
		DSEC_DFLD_BTN_SELALL2 = RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_BTN_SELALL2","Select All",STDFGCLR);
		//ボタン（ツールチップテキスト）
		DSEC_DFLD_TIP_TOL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_TIP_TOL","Regist",STDFGCLR);
		// The tooltip lookups repeat the TOL and TOR button texts under TIP keys.
		DSEC_DFLD_TIP_TOR	= RJCom.getWinInf(dw,"LdSec","DSEC_DFLD_TIP_TOR","Not regist",STDFGCLR);
		/* ## ホスト→セキュリティグループアスペクト ## */
		//ラベル
		DSEC_HTOS_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOS_LBL_TITLE","Host to Security Group",STDFGCLR);
		DSEC_HTOS_LBL_COMBO	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOS_LBL_COMBO","Host",STDFGCLR);
		//テーブル
		DSEC_HTOS_TBL_SG	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOS_TBL_SG","Security Group",STDFGCLR);
		// The table lookups for the host-to-security-group window are fetched as Security Group,
		// Name, Security, Group Status and T-VOL/R-VOL.
		DSEC_HTOS_TBL_NAME	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOS_TBL_NAME","Name",STDFGCLR);
		DSEC_HTOS_TBL_SEC	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOS_TBL_SEC","Security",STDFGCLR);
		DSEC_HTOS_TBL_GRPST	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOS_TBL_GRPST","Group Status",STDFGCLR);
		DSEC_HTOS_TBL_RC	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOS_TBL_RC","T-VOL/R-VOL",STDFGCLR);
		//ボタン
		DSEC_HTOS_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOS_BTN_OK","OK",STDFGCLR);
		/* ## ホスト→LDEVアスペクト ## */
		//ラベル
		DSEC_HTOL_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOL_LBL_TITLE","Host to LDEV",STDFGCLR);
		// The Host combo label and the CU label are fetched as separate entries.
		DSEC_HTOL_LBL_COMBO	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOL_LBL_COMBO","Host",STDFGCLR);
		DSEC_HTOL_LBL_CU	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOL_LBL_CU","CU",STDFGCLR);
		//テーブル
		DSEC_HTOL_TBL_LDEV	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOL_TBL_LDEV","LDEV",STDFGCLR);
		DSEC_HTOL_TBL_EML	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOL_TBL_EML","Emulation",STDFGCLR);
		//ボタン
		DSEC_HTOL_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_HTOL_BTN_OK","OK",STDFGCLR);
		/* ## LDEV→セキュリティグループアスペクト ## */
		//ラベル
		DSEC_LTOS_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_LBL_TITLE","LDEV to Security Group",STDFGCLR);
		DSEC_LTOS_LBL_CU	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_LBL_CU","CU",STDFGCLR);
		DSEC_LTOS_LBL_LDEV	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_LBL_LDEV","LDEV",STDFGCLR);
		DSEC_LTOS_LBL_SG	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_LBL_SG","Security Group",STDFGCLR);
		//テーブル
		DSEC_LTOS_TBL_NAME	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_TBL_NAME","Name",STDFGCLR);
		DSEC_LTOS_TBL_SEC	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_TBL_SEC","Security",STDFGCLR);
		DSEC_LTOS_TBL_GRPST	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_TBL_GRPST","Group Status",STDFGCLR);
		DSEC_LTOS_TBL_RC	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_TBL_RC","T-VOL/R-VOL",STDFGCLR);
		//ボタン
		DSEC_LTOS_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_BTN_OK","OK",STDFGCLR);
		// The LDEV and Emulation lookups come after this window's OK button. The LDEV-to-host
		// block below fetches its matching pair before its OK button.
		DSEC_LTOS_TBL_LDEV	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_TBL_LDEV","LDEV",STDFGCLR);
		DSEC_LTOS_TBL_EML	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOS_TBL_EML","Emulation",STDFGCLR);
		/* ## LDEV→ホストアスペクト ## */
		//ラベル
		DSEC_LTOH_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_LBL_TITLE","LDEV to Host",STDFGCLR);
		DSEC_LTOH_LBL_CU	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_LBL_CU","CU",STDFGCLR);
		DSEC_LTOH_LBL_LDEV	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_LBL_LDEV","LDEV",STDFGCLR);
		//テーブル
		DSEC_LTOH_TBL_NO	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_TBL_NO","No.",STDFGCLR);
		// The LDEV-to-host table headers use DSEC_LTOH_TBL_* keys, a third copy of the host column
		// texts.
		DSEC_LTOH_TBL_TYPE	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_TBL_TYPE","TYPE/MODEL",STDFGCLR);
		DSEC_LTOH_TBL_SEQ	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_TBL_SEQ","SEQNUMBER",STDFGCLR);
		DSEC_LTOH_TBL_TAG	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_TBL_TAG","TAG",STDFGCLR);
		DSEC_LTOH_TBL_LPAR	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_TBL_LPAR","LPAR",STDFGCLR);
		DSEC_LTOH_TBL_VND	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_TBL_VND","Vendor",STDFGCLR);
		DSEC_LTOH_TBL_LDEV	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_TBL_LDEV","LDEV",STDFGCLR);
		DSEC_LTOH_TBL_EML	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_TBL_EML","Emulation",STDFGCLR);
		//ボタン
		DSEC_LTOH_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_LTOH_BTN_OK","OK",STDFGCLR);
		/* ## ホストグループ→セキュリティグループアスペクト ## */
		//ラベル
		DSEC_HgToS_LBL_TITLE= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_LBL_TITLE","Host Group to Security Group",STDFGCLR);
		DSEC_HgToS_LBL_HG	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_LBL_HG","Host Group",STDFGCLR);
		DSEC_HgToS_LBL_COMBO= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_LBL_COMBO","Host Group",STDFGCLR);
		//テーブル
		DSEC_HgToS_TBL_SG	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_TBL_SG","Security Group",STDFGCLR);
		DSEC_HgToS_TBL_NAME	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_TBL_NAME","Name",STDFGCLR);
		DSEC_HgToS_TBL_SEC	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_TBL_SEC","Security",STDFGCLR);
		// The radio-button lookups for this window give Enable, Disable, Access and Pool, with no
		// No Change entries.
		DSEC_HgToS_RDB_SEC_ENBL= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_RDB_SEC_ENBL","Enable",STDFGCLR);
		DSEC_HgToS_RDB_SEC_DSBL= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_RDB_SEC_DSBL","Disable",STDFGCLR);
		DSEC_HgToS_TBL_GRPST= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_TBL_GRPST","Group Status",STDFGCLR);
		DSEC_HgToS_RDB_GST_ACC=RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_RDB_GST_ACC","Access",STDFGCLR);
		DSEC_HgToS_RDB_GST_POOL=RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_RDB_GST_POOL","Pool",STDFGCLR);
		DSEC_HgToS_TBL_RC	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_TBL_RC","T-VOL/R-VOL",STDFGCLR);
		DSEC_HgToS_RDB_RC_ENBL= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_RDB_RC_ENBL","Enable",STDFGCLR);
		DSEC_HgToS_RDB_RC_DSBL= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_RDB_RC_DSBL","Disable",STDFGCLR);
		//ボタン
		DSEC_HgToS_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToS_BTN_OK","OK",STDFGCLR);
		/* ## LDEVグループ→セキュリティグループアスペクト ## */
		//ラベル
		DSEC_LgToS_LBL_TITLE= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_LBL_TITLE","LDEV Group to Security Group",STDFGCLR);
		DSEC_LgToS_LBL_LG	= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_LBL_LG","LDEV Group",STDFGCLR);
		DSEC_LgToS_LBL_COMBO= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_LBL_COMBO","LDEV Group",STDFGCLR);
		//テーブル
		DSEC_LgToS_TBL_SG	= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_TBL_SG","Security Group",STDFGCLR);
		DSEC_LgToS_TBL_NAME	= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_TBL_NAME","Name",STDFGCLR);
		DSEC_LgToS_TBL_SEC	= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_TBL_SEC","Security",STDFGCLR);
		// The same Enable, Disable, Access and Pool set is fetched again under LgToS keys.
		DSEC_LgToS_RDB_SEC_ENBL= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_RDB_SEC_ENBL","Enable",STDFGCLR);
		DSEC_LgToS_RDB_SEC_DSBL= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_RDB_SEC_DSBL","Disable",STDFGCLR);
		DSEC_LgToS_TBL_GRPST= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_TBL_GRPST","Group Status",STDFGCLR);
		DSEC_LgToS_RDB_GST_ACC=RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_RDB_GST_ACC","Access",STDFGCLR);
		DSEC_LgToS_RDB_GST_POOL=RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_RDB_GST_POOL","Pool",STDFGCLR);
		DSEC_LgToS_TBL_RC	= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_TBL_RC","T-VOL/R-VOL",STDFGCLR);
		DSEC_LgToS_RDB_RC_ENBL= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_RDB_RC_ENBL","Enable",STDFGCLR);
		DSEC_LgToS_RDB_RC_DSBL= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_RDB_RC_DSBL","Disable",STDFGCLR);
		//ボタン
		DSEC_LgToS_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_LgToS_BTN_OK","OK",STDFGCLR);
		/* 共通部分 */
		//"*"
		DSEC_DTCL_COM_RC= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_RC","*",STDFGCLR);
		//"Ex"
		DSEC_DTCL_COM_EXT		= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_EXT","Ex",STDFGCLR);
		//OK/Cancel
		DSEC_DTCL_COM_MSG_OK= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_MSG_OK","OK",STDFGCLR);
		// These message-caption lookups must run before the array writes further down. On first
		// construction the static fields are still null, so filling the arrays earlier would call
		// getGuidance on null and throw NullPointerException.
		DSEC_DTCL_COM_MSG_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_MSG_CANCEL","Cancel",STDFGCLR);
		//Yes/No
		DSEC_DTCL_COM_MSG_YES= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_MSG_YES","Yes",STDFGCLR);
		// The Yes and No entries feed oYesNo below.
		DSEC_DTCL_COM_MSG_NO= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_MSG_NO","No",STDFGCLR);
		//SANtinel外部接続ベンダータイプ
		DSEC_DTCL_COM_EXT_CNT	= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_EXT_CNT","CNT(Ex)",STDFGCLR);
		DSEC_DTCL_COM_EXT_HTC	= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_EXT_HTC","HTC",STDFGCLR);
		DSEC_DTCL_COM_EXT_IBM	= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_EXT_IBM","IBM",STDFGCLR);
		DSEC_DTCL_COM_EXT_FJL	= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_EXT_FJL","FJL",STDFGCLR);
		//nullの時に変換する文字列
		DSEC_DTCL_NULL_STR = RJCom.getWinInf(dw,"LdSec","DSEC_DTCL","",STDFGCLR);
		//"+"
		DSEC_DTCL_COM_PATH	= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_PATH","+",STDFGCLR);
		//"#"
		DSEC_DTCL_COM_EXTVOL	= RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_OTHVOL","#",STDFGCLR);
		//共通文字列（" "）
		DSEC_DTCL_COM_SPACE = RJCom.getWinInf(dw,"LdSec","DSEC_DTCL_COM_NONE"," ",STDFGCLR);

		/* エラー表示 */
		//OK
		DSEC_ERR_BTN_OK = RJCom.getWinInf(dw,"LdSec","DSEC_ERR_BTN_OK","OK",STDFGCLR);
		//エラー詳細
		DSEC_ERR_LBL_TITLE = RJCom.getWinInf(dw,"LdSec","DSEC_ERR_LBL_TITLE","Error Detail",STDFGCLR);

		//パターン１
		DSEC_ERR_NO_HOSTERR = RJCom.getWinInf(dw,"LdSec","DSEC_ERR_NO_HOSTERR","One or more hosts are connected to the LDEVs.",STDFGCLR);

		//パターン２
		DSEC_ERR_LBL_HSTCMB_LBL		= RJCom.getWinInf(dw,"LdSec","DSEC_ERR_LBL_HSTCMB_LBL","Host",STDFGCLR);
		// The pattern-two error lookups are fetched as Host, LDEV and Emulation.
		DSEC_ERR_TBL_LDEV			= RJCom.getWinInf(dw,"LdSec","DSEC_ERR_TBL_LDEV","LDEV",STDFGCLR);
		DSEC_ERR_TBL_EML			= RJCom.getWinInf(dw,"LdSec","DSEC_ERR_TBL_EML","Emulation",STDFGCLR);

		DSEC_ERR_CMB_CU = RJCom.getWinInf(dw,"LdSec","DSEC_ERR_CMB_CU","CU",STDFGCLR);

		//パターン３
		DSEC_ERR_VARY_MSG1	= RJCom.getWinInf(dw,"LdSec","DSEC_ERR_VARY_MSG1","One or more hosts are performing I/O operations on the LDEV(s), or",STDFGCLR);
		// MSG2 completes the sentence begun in MSG1, and MSG4 completes the one begun in MSG3.
		DSEC_ERR_VARY_MSG2	= RJCom.getWinInf(dw,"LdSec","DSEC_ERR_VARY_MSG2","port security settings are changed.",STDFGCLR);
		DSEC_ERR_VARY_MSG3	= RJCom.getWinInf(dw,"LdSec","DSEC_ERR_VARY_MSG3","Vary the LDEVs offline from the hosts, or",STDFGCLR);
		DSEC_ERR_VARY_MSG4	= RJCom.getWinInf(dw,"LdSec","DSEC_ERR_VARY_MSG4","check the port security settings of Volume Security Port Option.",STDFGCLR);

		//OK,Cancel
		oOkCancel[0] = DSEC_DTCL_COM_MSG_OK.getGuidance();
		// Index 0 takes OK and index 1 takes Cancel. Each slot receives getGuidance of the freshly
		// fetched entry and must be a String, because the array was created as String[].
		oOkCancel[1] = DSEC_DTCL_COM_MSG_CANCEL.getGuidance();

		//OK
		oOk[0] = DSEC_DTCL_COM_MSG_OK.getGuidance();

		//Yes/No
		oYesNo[0] = DSEC_DTCL_COM_MSG_YES.getGuidance();
		// oYesNo ends with Yes at index 0 and No at index 1, while oOk reuses the same OK entry as
		// oOkCancel[0].
		oYesNo[1] = DSEC_DTCL_COM_MSG_NO.getGuidance();

		/* ## ポート選択アスペクト ## */
		//ラベル
		DSEC_DFPO_LBL_TITLE	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_LBL_TITLE","Select Port",STDFGCLR);
		//共通文字列
		DSEC_DFPO_LBL_HSTGRP= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_LBL_HSTGRP","Host Group",STDFGCLR);
		//パネルタイトル
		DSEC_DFPO_PNL_NSELPO= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_PNL_NSELPO","Unregistered port",STDFGCLR);
		// The two port panel title lookups get the texts Unregistered port and Registered port.
		DSEC_DFPO_PNL_SELPO	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_PNL_SELPO","Registered port",STDFGCLR);
		//テーブル
		DSEC_DFPO_TBL_NS_PO	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_TBL_NS_PO","Port",STDFGCLR);
		DSEC_DFPO_TBL_S_PO	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_TBL_S_PO","Port",STDFGCLR);
		//ボタン
		DSEC_DFPO_BTN_TOL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_BTN_TOL","Regist",STDFGCLR);
		// Each port button lookup is followed by its tooltip lookup with the identical text under
		// a TIP key.
		DSEC_DFPO_TIP_TOL	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_TIP_TOL","Regist",STDFGCLR);
		DSEC_DFPO_BTN_TOR	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_BTN_TOR","Unregist",STDFGCLR);
		DSEC_DFPO_TIP_TOR	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_TIP_TOR","Unregist",STDFGCLR);

		// The OK, Cancel and two Select All buttons follow the same button-then-tooltip pairing as
		// the Regist and Unregist buttons above.
		DSEC_DFPO_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_BTN_OK","OK",STDFGCLR);
		DSEC_DFPO_TIP_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_TIP_OK","OK",STDFGCLR);
		DSEC_DFPO_BTN_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_BTN_CANCEL","Cancel",STDFGCLR);
		DSEC_DFPO_TIP_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_TIP_CANCEL","Cancel",STDFGCLR);
		DSEC_DFPO_BTN_SELALL1= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_BTN_SELALL1","Select All",STDFGCLR);
		DSEC_DFPO_TIP_SELALL1= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_TIP_SELALL1","Select All",STDFGCLR);
		DSEC_DFPO_BTN_SELALL2= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_BTN_SELALL2","Select All",STDFGCLR);
		DSEC_DFPO_TIP_SELALL2= RJCom.getWinInf(dw,"LdSec","DSEC_DFPO_TIP_SELALL2","Select All",STDFGCLR);

		/* ## ホストグループ→ポートアスペクト ## */
		//ラベル
		DSEC_HgToP_LBL_TITLE= RJCom.getWinInf(dw,"LdSec","DSEC_HgToP_LBL_TITLE","Host Group to Port",STDFGCLR);
		// The host-group-to-port labels are fetched as Host Group and Host.
		DSEC_HgToP_LBL_HG	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToP_LBL_HG","Host Group",STDFGCLR);
		DSEC_HgToP_LBL_HOST	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToP_LBL_HOST","Host",STDFGCLR);
		//テーブル
		DSEC_HgToP_TBL_PORT	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToP_TBL_PORT","Port",STDFGCLR);
		//ボタン
		DSEC_HgToP_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToP_BTN_OK","OK",STDFGCLR);
		// The OK tooltip repeats the button text under key DSEC_HgToP_TIP_OK.
		DSEC_HgToP_TIP_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_HgToP_TIP_OK","OK",STDFGCLR);
		/* ## セキュリティグループ指定アスペクト ## */
		//ラベル
		DSEC_SPSG_LBL_TITLE= RJCom.getWinInf(dw,"LdSec","DSEC_SPSG_LBL_TITLE","Specify Security Group",STDFGCLR);
		// The Specify Security Group window's labels are fetched as Select Security Group, Host
		// Group and LDEV Group.
		DSEC_SPSG_LBL_SG	= RJCom.getWinInf(dw,"LdSec","DSEC_SPSG_LBL_SG","Select Security Group",STDFGCLR);
		DSEC_SPSG_LBL_HG= RJCom.getWinInf(dw,"LdSec","DSEC_SPSG_LBL_HG","Host Group",STDFGCLR);
		DSEC_SPSG_LBL_LG	= RJCom.getWinInf(dw,"LdSec","DSEC_SPSG_LBL_LG","LDEV Group",STDFGCLR);
		//ボタン
		DSEC_SPSG_BTN_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_SPSG_BTN_OK","OK",STDFGCLR);
		// The OK and Cancel buttons each get a TIP entry with the same text.
		DSEC_SPSG_TIP_OK	= RJCom.getWinInf(dw,"LdSec","DSEC_SPSG_TIP_OK","OK",STDFGCLR);
		DSEC_SPSG_BTN_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_SPSG_BTN_CANCEL","Cancel",STDFGCLR);
		DSEC_SPSG_TIP_CANCEL= RJCom.getWinInf(dw,"LdSec","DSEC_SPSG_TIP_CANCEL","Cancel",STDFGCLR);
		//ウエイトメッセージ
		DSEC_WAIT_MESSAGE = RJCom.getWinInf(dw,"LdSec","DSEC_WAIT_MESSAGE","  Please wait for a while.",STDFGCLR);
		/* 共通部分 */
		//"LDKC"
		DSEC_DTCL_LBL_LDKC	= RJCom.getWinInf(dw,"COMMON","LDKC","LDKC",STDFGCLR);
		/* ## 接続ホスト表示アスペクト ## */
		//ラベル
		DSEC_CUHT_LBL_TITLE= RJCom.getWinInf(dw,"LdSec","DSEC_CUHT_LBL_TITLE","Connected Host",STDFGCLR);
		//共通文字列
		DSEC_CUHT_LBL_LDKC	= RJCom.getWinInf(dw,"LdSec","DSEC_CUHT_LBL_LDKC","LDKC",STDFGCLR);
		// The CU label here, like the LDKC label above it, comes from section LdSec under a
		// DSEC_CUHT_* key.
		DSEC_CUHT_LBL_CU= RJCom.getWinInf(dw,"LdSec","DSEC_CUHT_LBL_CU","CU",STDFGCLR);
		//テーブル
		DSEC_CUHT_TBL_NO	= RJCom.getWinInf(dw,"LdSec","DSEC_CUHT_TBL_NO","No.",STDFGCLR);
		// The connected-host column lookups are fetched as TYPE/MODEL, SEQNUMBER, LPAR and Vendor,
		// without the TAG column the other host tables fetch.
		DSEC_CUHT_TBL_TYPE	= RJCom.getWinInf(dw,"LdSec","DSEC_CUHT_TBL_TYPE","TYPE/MODEL",STDFGCLR);
		DSEC_CUHT_TBL_SEQ	= RJCom.getWinInf(dw,"LdSec","DSEC_CUHT_TBL_SEQ","SEQNUMBER",STDFGCLR);
		DSEC_CUHT_TBL_LPAR	= RJCom.getWinInf(dw,"LdSec","DSEC_CUHT_TBL_LPAR","LPAR",STDFGCLR);
		DSEC_CUHT_TBL_VND	= RJCom.getWinInf(dw,"LdSec","DSEC_CUHT_TBL_VND","Vendor",STDFGCLR);
	}
}
