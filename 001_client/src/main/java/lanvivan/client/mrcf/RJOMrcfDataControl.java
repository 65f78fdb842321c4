/*
 * Keeps the shared state for the pair-operation screens: display strings and colors loaded once by
 * jbInit, a list of pending operations (the preset list) tagged with a single kind, and the result
 * of the last apply. Callers fill the list with setPresetData or setCtgPresetData. setApplyData
 * and applyQsData send it in batches of at most 8192 entries, and applyCtgData sends it as one
 * request. For each batch, convApplyData builds the request object that matches presetKind and
 * omrcfApplyStart waits for the data layer to finish. Results land in statList, errInf,
 * alErrDetail and iTopErr, which remakePresetData and remakeCtgPresetData then use to drop entries
 * that succeeded and stamp the failing ones with error codes. Error and wait dialogs, tab hiding
 * during refresh and the LDEV/CU bitmap helpers share the same panel, dialog and flag fields.
 */
package lanvivan.client.mrcf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFgetOptInf;
import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.serverux.dataimpl.MRCFsetAttribute;
import lanvivan.serverux.dataimpl.MRCFsetCreatePair;
import lanvivan.serverux.dataimpl.MRCFsetCrtPairMain;
import lanvivan.serverux.dataimpl.MRCFsetDelPair;
import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetInitialize;
import lanvivan.serverux.dataimpl.MRCFsetOption;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.serverux.dataimpl.MRCFsetResyncPair;
import lanvivan.serverux.dataimpl.MRCFsetSplitPair;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSuspendPair;
import lanvivan.serverux.dataimpl.QSsetDelPair;
import lanvivan.serverux.dataimpl.QSsetDelPairMain;
import lanvivan.serverux.dataimpl.SIErrorDetail;
import lanvivan.serverux.dataimpl.SIErrorInf;

/**
 * Most fields are public or package-private and carry state from one method call to the next
 * (nowPanel, statList, errInf, alErrDetail, iTopErr, presetKind), so the order in which callers
 * invoke the methods below changes their results.
 */
public class RJOMrcfDataControl implements RJMrcfMacro
{
//========================================================================================
//				 HOMRCF共用データ
//========================================================================================
	//DATA
    RJDataControl data;
    /**
     * Busy indicator taken from the data controller in the first constructor; waitCtl polls its
     * getDoing() every 5 ms until it turns false. The no-argument constructor leaves both this
     * field and data unset.
     */
    RJDataControlDoing dataDoing;
    //ActiveDialog
    public RJComModalDialog nowDlg ;
    //待ちダイアログ
    public RJComWaitingDialog waitDlg = null;

	//文字色 ==============================
	public Color stdFgClr = new Color(0, 0, 0);
	/**
	 * These Color objects are passed to RJCom.getWinInf in jbInit as default colors, so they must
	 * exist before jbInit runs. Field initializers run before any constructor body, which
	 * guarantees that order.
	 */
	public Color midTtlFgClr = new Color(255,255,255);
	//背景色
	public Color stdBgClr = new Color(192,192,192);
	public Color espBgClr1 = new Color(0,0,153);
	public Color espBgClr2 = new Color(153,153,255);
	Color espBgClr3 = new Color(0,102,153);

    //文字列
	//メインダイアログ用
	public RJDataWndInf OMR_COM_NO_DATA = null;
	/**
	 * Each RJDataWndInf field stays null until jbInit assigns it. Calling getGuidance() or
	 * getColor() on one before construction finishes throws NullPointerException.
	 */
	public RJDataWndInf OMR_COM_STNAME_SMPL = null;
	public RJDataWndInf OMR_COM_STNAME_COPY_PD = null;
	public RJDataWndInf OMR_COM_STNAME_PAIR = null;
	public RJDataWndInf OMR_COM_STNAME_PSUS = null;
	public RJDataWndInf OMR_COM_STNAME_COPY_RS = null;
	public RJDataWndInf OMR_COM_STNAME_COPY_SP = null;
	public RJDataWndInf OMR_COM_STNAME_COPY_RSR = null;
	public RJDataWndInf OMR_COM_STNAME_PSUS_SP = null;
	public RJDataWndInf OMR_COM_STNAME_PSUE = null;
	public RJDataWndInf OMR_COM_STNAME_FLSH = null;
	public RJDataWndInf OMR_COM_STNAME_WAIT = null;
	public RJDataWndInf OMR_COM_STNAME_DLPD = null;
	public RJDataWndInf OMR_COM_QSST_RSRP = null;
	public RJDataWndInf OMR_COM_QSST_COPY = null;
	public RJDataWndInf OMR_COM_QSST_PFUS = null;
	public RJDataWndInf OMR_COM_ERR_STRING = null;
	public RJDataWndInf OMR_COM_COPYPACE_MEDIUM = null;
	public RJDataWndInf OMR_COM_COPYPACE_SLOWER = null;
	public RJDataWndInf OMR_COM_COPYPACE_FASTER = null;
	public RJDataWndInf OMR_COM_SPLTTYPE_S_SPLIT = null;
	public RJDataWndInf OMR_COM_SPLTTYPE_Q_SPLIT = null;
	public RJDataWndInf OMR_COM_SPLTTYPE_M_SPLIT = null;
	public RJDataWndInf OMR_COM_RSYCTYPE_NRM_COPY = null;
	public RJDataWndInf OMR_COM_RSYCTYPE_Q_RESYNC = null;
	public RJDataWndInf OMR_COM_RSYCTYPE_R_COPY = null;
	public RJDataWndInf OMR_COM_RSYCTYPE_Q_RESTORE = null;
	public RJDataWndInf OMR_COM_RSYCTYPE_MIGRATION = null;
	public RJDataWndInf OMR_COM_NORMAL = null;
	public RJDataWndInf OMR_COM_FAILED = null;
	public RJDataWndInf OMR_COM_BLOCKED = null;
	public RJDataWndInf OMR_COM_WARNING = null;
	public RJDataWndInf OMR_COM_FORMAT = null;
	public RJDataWndInf OMR_COM_READ_ONLY = null;
	public RJDataWndInf OMR_COM_CORRECT = null;
	public RJDataWndInf OMR_COM_COPYING = null;
	public RJDataWndInf OMR_COM_UNKNOWN = null;
	public RJDataWndInf OMR_COM_VOL_SECOND = null;
	public RJDataWndInf OMR_COM_VOL_LEAF = null;

	public RJDataWndInf OMR_COM_PASS_MRCF = null;
	public RJDataWndInf OMR_COM_PASS_OMRCF = null;

	public RJDataWndInf OMR_COM_OK = null;
	public RJDataWndInf OMR_COM_CANCEL = null;

	public RJDataWndInf OMR_COM_SVOL_WR_HIST = null;
	public RJDataWndInf OMR_COM_SVOL_HIDE = null;
	public RJDataWndInf OMR_COM_SEL_ALL = null;
	public RJDataWndInf OMR_COM_WAITDLG = null;

	public RJDataWndInf OMR_COM_PCLPR = null;
	public RJDataWndInf OMR_COM_SCLPR = null;
	public RJDataWndInf OMR_COM_CLPR = null;

	//H/Oセカンダリ
	public RJDataWndInf MR_COM_SCLPR = null;

	//H/Oターシャリ
	public RJDataWndInf MR_COM_TCLPR = null;
	public RJDataWndInf MR_COM_CLPR = null;


    //履歴詳細ダイアログ用
	public RJDataWndInf OMR_HT_PAIR_START = null;
	/**
	 * History labels for the HOMRCF history detail dialog. jbInit loads them from the HOMRCF
	 * group, except the three SM_INIT entries, which come from the QS group.
	 */
	public RJDataWndInf OMR_HT_PAIR_END = null;
	public RJDataWndInf OMR_HT_PSUS_START = null;
	public RJDataWndInf OMR_HT_PSUS_END = null;
	public RJDataWndInf OMR_HT_CP_RSR_START = null;
	public RJDataWndInf OMR_HT_CP_RSR_END = null;
	public RJDataWndInf OMR_HT_CP_RS_START = null;
	public RJDataWndInf OMR_HT_CP_RS_END = null;
	public RJDataWndInf OMR_HT_SMPL = null;
	public RJDataWndInf OMR_HT_PSUE = null;
	public RJDataWndInf OMR_HT_CP_WARNING_END = null;
	public RJDataWndInf OMR_HT_CP_ABEND_PVOLB = null;
	public RJDataWndInf OMR_HT_CP_ABEND_SVOLB = null;
	public RJDataWndInf OMR_HT_CP_ABEND = null;
	public RJDataWndInf OMR_HT_SM_INIT_START = null;
	public RJDataWndInf OMR_HT_SM_INIT_END = null;
	public RJDataWndInf OMR_HT_SM_INIT_FAILED = null;
	public RJDataWndInf OMR_HT_COMP_PAIR_SUSP = null;

	//カラーコード
	public RJDataWndInf OMR_COM_ESP_CLR = null;
	/**
	 * Color-only entries: jbInit loads them with an empty default text and a default Color, so
	 * only getColor() carries a meaningful value.
	 */
	public RJDataWndInf OMR_COM_TITLE_MARKCLR = null;
	public RJDataWndInf OMR_COM_TITLE_FGCLR = null;
	public RJDataWndInf OMR_COM_TITLE_BGCLR = null;
	public RJDataWndInf OMR_COM_PNL_FGCLR = null;
	public RJDataWndInf OMR_COM_PNL_BGCLR = null;

	public RJDataWndInf OMR_COM_SELTAB_FGCLR = null;
	public RJDataWndInf OMR_COM_SELTAB_BGCLR = null;
	public RJDataWndInf OMR_COM_TAB_FGCLR = null;
	public RJDataWndInf OMR_COM_TAB_BGCLR = null;
	public RJDataWndInf OMR_COM_BDCLR = null;

	public RJDataWndInf OMR_COM_MIDTTL_FG = null;
	public RJDataWndInf OMR_COM_MIDTTL_BG = null;
	public RJDataWndInf OMR_COM_LBL_FG = null;
	public RJDataWndInf OMR_COM_LBL_BG = null;

	public RJDataWndInf OMR_COM_SUBSYS_BG = null;

    //初期化ダイアログカラーコード
	public Color R700_DLG_LBL_BGCLR = null;
    /**
     * Built directly in jbInit from fixed RGB values instead of being loaded through
     * RJCom.getWinInf, so no external setting changes them.
     */
    public Color OMR_DLG_BTN_BGCLR = null;
	//エミュレーション名
	public RJDataWndInf OMR_COM_EMU01 = null;
	/**
	 * Emulation labels, each loaded in jbInit under its own key with its own default text.
	 */
	public RJDataWndInf OMR_COM_EMU02 = null;
	public RJDataWndInf OMR_COM_EMU03 = null;
	public RJDataWndInf OMR_COM_EMU04 = null;
	public RJDataWndInf OMR_COM_EMU05 = null;
	public RJDataWndInf OMR_COM_EMU06 = null;
	public RJDataWndInf OMR_COM_EMU07 = null;
	public RJDataWndInf OMR_COM_EMU08 = null;
	public RJDataWndInf OMR_COM_EMU09 = null;
	public RJDataWndInf OMR_COM_EMU10 = null;
	public RJDataWndInf OMR_COM_EMU11 = null;
	public RJDataWndInf OMR_COM_EMU12 = null;
	public RJDataWndInf OMR_COM_EMU13 = null;
	public RJDataWndInf OMR_COM_EMU14 = null;
	public RJDataWndInf OMR_COM_EMU15 = null;
	public RJDataWndInf OMR_COM_EMU16 = null;
	public RJDataWndInf OMR_COM_EMU17 = null;
	public RJDataWndInf OMR_COM_EMU18 = null;
	public RJDataWndInf OMR_COM_EMU19 = null;
	public RJDataWndInf OMR_COM_EMU20 = null;
	public RJDataWndInf OMR_COM_EMU21 = null;
	public RJDataWndInf OMR_COM_EMU22 = null;
	public RJDataWndInf OMR_COM_EMU23 = null;
	public RJDataWndInf OMR_COM_EMU24 = null;
	public RJDataWndInf OMR_COM_EMU25 = null;
	public RJDataWndInf OMR_COM_EMU26 = null;
	public RJDataWndInf OMR_COM_EMU27 = null;
	public RJDataWndInf OMR_COM_EMU28 = null;
	public RJDataWndInf OMR_COM_EMU29 = null;
	public RJDataWndInf OMR_COM_EMU30 = null;
	public RJDataWndInf OMR_COM_EMU31 = null;
	public RJDataWndInf OMR_COM_EMU32 = null;
	public RJDataWndInf OMR_COM_EMU33 = null;
	public RJDataWndInf OMR_COM_EMU34 = null;
	public RJDataWndInf OMR_COM_EMU35 = null;
	public RJDataWndInf OMR_COM_EMU36 = null;
	public RJDataWndInf OMR_COM_EMU37 = null;
	public RJDataWndInf OMR_COM_EMU38 = null;
	public RJDataWndInf OMR_COM_EMU39 = null;
	public RJDataWndInf OMR_COM_EMU40 = null;
	public RJDataWndInf OMR_COM_EMU41 = null;
	public RJDataWndInf OMR_COM_EMU42 = null;
	public RJDataWndInf OMR_COM_EMU43 = null;
	public RJDataWndInf OMR_COM_EMU44 = null;
	public RJDataWndInf OMR_COM_EMU45 = null;
	public RJDataWndInf OMR_COM_EMU46 = null;
	public RJDataWndInf OMR_COM_EMU47 = null;
	public RJDataWndInf OMR_COM_EMU48 = null;
	public RJDataWndInf OMR_COM_EMU49 = null;
	public RJDataWndInf OMR_COM_EMU50 = null;
	public RJDataWndInf OMR_COM_EMU51 = null;
	public RJDataWndInf OMR_COM_EMU52 = null;
	public RJDataWndInf OMR_COM_EMU53 = null;

    //変更可否色
	public RJDataWndInf OMR_CLR_LISTBK_DEF = null;
	/**
	 * changeColor picks between this entry and OMR_CLR_LISTBK_DEF by the flag value. Both default
	 * to white in jbInit, so the two flags look the same unless the loaded entries differ.
	 */
	public RJDataWndInf OMR_CLR_LISTBK_CHG = null;


//========================================================================================
//				 HMRCFデータ
//========================================================================================
    //状態名
	public RJDataWndInf MR_COM_STNAME_SMPL   = null;
	/**
	 * State labels for the HMRCF start kind, loaded from the HMRCF group in jbInit and kept apart
	 * from the HOMRCF labels above.
	 */
	public RJDataWndInf MR_COM_STNAME_PEND   = null;
	public RJDataWndInf MR_COM_STNAME_DPLX   = null;
	public RJDataWndInf MR_COM_STNAME_SPLT   = null;
	public RJDataWndInf MR_COM_STNAME_RSYC   = null;
	public RJDataWndInf MR_COM_STNAME_SPPD   = null;
	public RJDataWndInf MR_COM_STNAME_RV_RSYC= null;
	public RJDataWndInf MR_COM_STNAME_VSPLT   = null;
	public RJDataWndInf MR_COM_STNAME_SSPD   = null;
	public RJDataWndInf MR_COM_STNAME_SPDMIG = null;
	public RJDataWndInf MR_COM_STNAME_FLSH   = null;
	public RJDataWndInf MR_COM_STNAME_DLPD   = null;

    //履歴
	public RJDataWndInf MR_HT_PAIR_START = null;
	public RJDataWndInf MR_HT_PAIR_END = null;
	public RJDataWndInf MR_HT_PSUS_START = null;
	public RJDataWndInf MR_HT_PSUS_END = null;
	public RJDataWndInf MR_HT_CP_RSR_START = null;
	public RJDataWndInf MR_HT_CP_RSR_END = null;
	public RJDataWndInf MR_HT_CP_RS_START = null;
	public RJDataWndInf MR_HT_CP_RS_END = null;
	public RJDataWndInf MR_HT_SMPL = null;
	public RJDataWndInf MR_HT_PSUE = null;
	public RJDataWndInf MR_HT_CP_WARNING_END = null;
	public RJDataWndInf MR_HT_CP_ABEND_PVOLB = null;
	public RJDataWndInf MR_HT_CP_ABEND_SVOLB = null;
	public RJDataWndInf MR_HT_CP_ABEND = null;
	public RJDataWndInf MR_HT_SM_INIT_START = null;
	public RJDataWndInf MR_HT_SM_INIT_END = null;
	public RJDataWndInf MR_HT_SM_INIT_FAILED = null;
	public RJDataWndInf MR_HT_COMP_PAIR_SUSP = null;
	public RJDataWndInf MR_HT_CAFE_START = null;
	public RJDataWndInf MR_HT_CAFE_END = null;
	public RJDataWndInf MR_HT_CAFE_DEL = null;
	public RJDataWndInf MR_HT_CAFE_ABEND = null;

	//共通
	public RJDataWndInf MR_COM_TARGET = null;

	//履歴
	public RJDataWndInf MR_HT_FC_COPY_START = null;
	public RJDataWndInf MR_HT_FC_COPY_END = null;
	public RJDataWndInf MR_HT_FC_CHG_MODE = null;
	public RJDataWndInf MR_HT_FC_INCR_START = null;
	public RJDataWndInf MR_HT_FC_INCR_END = null;
	public RJDataWndInf MR_HT_FC_SM_VOLT = null;
	public RJDataWndInf MR_HT_FC_SUSPEND = null;
	public RJDataWndInf MR_HT_FC_COPY_ABNORMAL = null;
	public RJDataWndInf MR_HT_FC_INITIAL_START = null;
	public RJDataWndInf MR_HT_FC_INITIAL_NORMAL = null;
	public RJDataWndInf MR_HT_FC_INITIAL_ABNORMAL = null;

	public RJDataWndInf MR_HT_FC_WD_NOCOPYEND = null;
	public RJDataWndInf MR_HT_FC_ESTB_NOCOPYEND = null;

	public RJDataWndInf MR_HT_FC_EXT_ST = null;
	public RJDataWndInf MR_HT_FC_EXT_END = null;
	public RJDataWndInf MR_HT_FC_EXT_ABEND = null;
	public RJDataWndInf MR_HT_FC_EXTRTN_ST = null;
	public RJDataWndInf MR_HT_FC_EXTRTN_END = null;
	public RJDataWndInf MR_HT_FC_EXTRTN_ABEND = null;

	//詳細ダイアログ用
	public static RJDataWndInf MR_HT_FC_INCR_COPY_1ST = null;
	/**
	 * These detail-dialog entries are static, so every instance's jbInit reassigns the same shared
	 * values, and the last instance built decides what all instances read.
	 */
	public static RJDataWndInf MR_HT_FC_INCR_COPY_2ND = null;
	public static RJDataWndInf MR_HT_FC_INCR_NOCOPY_1ST = null;
	public static RJDataWndInf MR_HT_FC_INCR_NOCOPY_2ND = null;
	public static RJDataWndInf MR_HT_FC_COPY_END_RELT = null;
	public static RJDataWndInf MR_HT_FC_RVRS_COPY = null;
	public static RJDataWndInf MR_HT_FC_RVRS_NOCOPY = null;

	public static RJDataWndInf MR_HT_FC_FRVRS_COPY_2ND = null;
	public static RJDataWndInf MR_HT_FC_FRVRS_COPY_1ST = null;
	public static RJDataWndInf MR_HT_FC_FRVRS_NOCOPY_2ND = null;
	public static RJDataWndInf MR_HT_FC_FRVRS_NOCOPY_1ST = null;

	//詳細ダイアログSNAP(FCSE)
	public static RJDataWndInf MR_HT_FCSE_ESTB_NOCOPYEND = null;
	public static RJDataWndInf MR_HT_FCSE_WD_NOCOPYEND = null;
	public static RJDataWndInf MR_HT_FCSE_WD_NOCOPYEND_REL_ALC_SPACE = null;
	public static RJDataWndInf MR_HT_FCSE_RVRS_NOCOPY = null;
	public static RJDataWndInf MR_HT_FCSE_FAILED_STATE = null;
	public static RJDataWndInf MR_HT_FCSE_SUSPEND = null;
	public static RJDataWndInf MR_HT_FCSE_TSEVOL_INIT = null;
	public static RJDataWndInf MR_HT_FCSE_RVRS_COPY = null;
	public static RJDataWndInf MR_HT_FCSE_COPY_END = null;
	public static RJDataWndInf MR_HT_FCSE_COPY_ABEND = null;
	public static RJDataWndInf MR_HT_FCSE_COPY_MODE = null;

//------------------------------- 固定文字列 -------------------------------------------
	public String NO_DATA = null;
	boolean  			bDlgOpFlg = false;		//ダイアログオープンフラグ

	/**
	 * Two-dimensional cell cache; nothing in this class assigns or reads it.
	 */
	RJRCCellDatExt[][] preCell;
	//Sub画面サイズ
	public Dimension dimCmb = new Dimension(110,21);
//========================================================================================
//			絞り込み条件
//========================================================================================
	RJMrcfFilterInf fltInf;
	/**
	 * Read and written only through getPasswordFlg and setPasswordFlg in this class.
	 */
	boolean	bPassFlg = false;
	boolean	bFltFlg  = true;
//========================================================================================
//				履歴用共通データ
//========================================================================================
    //ヘッダ関係
	String[] tabOpTitle = new String[4];											// Tab名 Operation
	String[] tabMfTitle = new String[4];											// Tab名 Maintenance

//  WNDクラス関係
	Component nowPanel;						//現在表示しているパネル
	/**
	 * Fallback parent for dialogs and end requests when nowPanel is null, as in showConnectErrMsg,
	 * chkSetOption and makeWaitDlg. The tab methods cast it to RJOMrcfFuncPanel or RJMrcfFuncPanel
	 * depending on the start kind.
	 */
	Component funcPanel;
	/**
	 * Cached by getTopFrame on the first call; later calls return the cached frame whatever
	 * component they pass.
	 */
	Frame nowFrame = null;

//========================================================================================
//				履歴以外共通データ
//========================================================================================

	RJOMrcfEnableSetKind setKind;

	boolean			bRefresh = false;	//ペア他要因一斉Refresh発生フラグ
	/**
	 * Replaced by showConnectErrMsg with the caller's list. Index 0 and index 1 must hold Integer
	 * values, which are used as the two arguments to RJCom.getMsg.
	 */
	ArrayList		alRefErr = new ArrayList();		//一斉Refresh時のエラーデータ

	/**
	 * Holds COLOR_DEFAULT or COLOR_CHANGE, the two values that changeColor distinguishes. Any
	 * other value falls back to the default color there.
	 */
	int iClrFlg = COLOR_DEFAULT;						//色変更フラグ
	final static int COLOR_DEFAULT = 0;
	final static int COLOR_CHANGE = 1;

	final static int NO_CHANGE = 0;
	final static int CHANGE = 1;
	final static int PORT_ALL = -1;				//ポート全表示
	/**
	 * When true, showConnectErrMsg sends the error to showConnectErrMsg_Get, which resets this
	 * flag to false, so one setting affects a single error.
	 */
	boolean		bGetFlg = false;					//Get→Set切り替えフラグ
	/**
	 * Set when showConnectErrMsg_Get hides the tab pane, and cleared by repaintTab when it shows
	 * the pane again. This keeps the pane from being hidden or restored twice.
	 */
	boolean		bRmvFlg = false;					//Refresh削除フラグ
	/**
	 * showConnectErrMsg_Get resets this to true on every call and sets it to false only when the
	 * error level asks for the screen to close.
	 */
	boolean		bEndReq = true;					//エラーダイアログ表示中のFuncPane閉じ要求

	//ステータスバーリスト
	ArrayList statList = new ArrayList();

	// 一般用フラグ ----------------------------------------------------------------
	private boolean			bDataInit = false;

	private ArrayList		alDispPair = new ArrayList();

	//プリセットデータ
	protected ArrayList		presetData = new ArrayList();		//data=対象データ
	/**
	 * Kinds used by convApplyData: 0 create, 1 split, 2 resync, 3 suspend, 4 delete, 5 attribute,
	 * 6 option, 7 initialize, 10 CTG, 11 P-VOL-only delete, 16 QS delete. -1 means the list holds
	 * no kind. setPresetData(Object,int) refuses to mix kinds.
	 */
	protected int			presetKind = -1;					//kind=使用しているデータ種別フラグ

	//エラー情報 ------------------------------
	protected int				iPresetFlg;
	protected boolean			bChgFlg = false;

	//カスケードフラグ
	protected boolean		bCscdFlg;
	//カスケードデータ
	protected ArrayList alCscd = new ArrayList();

	//Mrcf処理結果 -----------------------------
	protected SIErrorInf errInf;
	/**
	 * Collects per-entry result details across all batches of one apply; resetErrorDetail clears
	 * it. remakePresetData matches these details back to preset entries.
	 */
	protected ArrayList alErrDetail = new ArrayList();
	/**
	 * First result code of an apply. omrcfApplyStart sets it from errInf.Rslt only while it is
	 * still 0, and overwrites it with 32768 when the end status reports a failure.
	 * resetErrorDetail puts it back to 0.
	 */
	public int iTopErr = 0;	//エラーTop格納用

	//連続設定用デフォルトoption保存
	protected MRCFsetOption defOpt = new MRCFsetOption();

	/**
	 * Set by convApplyData to the size of the batch it last converted, not to the total size of
	 * the preset list.
	 */
	protected int iPresetNum = 0;

	static int RAID_HITACHI = 0;
	static int RAID_HDS = 1;
	static int RAID_XP = 2;
	/**
	 * CLIENT_SVP and CLIENT_OTHER are the values meant for iCltKind, which starts at -1 and so
	 * matches neither until it is assigned.
	 */
	public static final int CLIENT_SVP = 99;
	public static final int CLIENT_OTHER = 0;
	public int iCltKind = -1;
	public static final int ATRB_PRNT = 0;
	public static final int ATRB_CHLD = 1;
	public static final int VOL_OPEN = 0;
	public static final int VOL_MAIN = 1;
	public static final int PVOL_L1 = 0;
	public static final int SVOL_L1 = 1;
	public static final int PVOL_L2 = 1;
	public static final int SVOL_L2 = 2;
	/**
	 * Equal to Integer.MIN_VALUE, so only the sign bit (bit 31) is set.
	 */
	public static final int KIND_FC = -2147483648;
	public static final int SET_PAIR = 0;
	public static final int SET_SPLT = 1;
	public static final int STATUS_NORMAL = 1;
	public static final int STATUS_BLOCKED = 2;
	public static final int STATUS_MAINTE = 4098;
	public static final int STATUS_WARNING = 4105;
	public static final int STATUS_FORMAT = 3;
	public static final int STATUS_CORRECT = 4;
	public static final int STATUS_COPY = 5;
	public static final int STATUS_UNKNOWN = 6;
	public static final int STATUS_READ = 7;
	public static final int STATUS_NOTCAFE = 0;
	public static final int STATUS_CAFE = 1;
	public static final int STATUS_CAFE_L1 = 2;
	public static final int STATUS_CAFE_L2 = 4;
	public final int HIST_TIME = 0;
	public final int HIST_PVOL = 1;
	public final int HIST_SVOL = 2;
	public final int HIST_CODE = 3;
	public final int HIST_MSG = 4;
	public static final int WIND_DISPMAIN = 0;
	public static final int WIND_DISPHIST = 1;
	public static final int WIND_DISPOPT = 2;
	public static final int WIND_DETAIL = 3;
	public static final int WIND_PAIRCRT = 4;
	public static final int WIND_SPLT = 5;
	public static final int WIND_RYSC = 6;
	public static final int WIND_PSUS = 7;
	public static final int WIND_DELT = 8;
	public static final int WIND_ATRB = 9;
	public static final int WIND_CRTSPLT = 10;
	public static final int MENU_DTL = 0;
	public static final int MENU_CREATE = 1;
	public static final int MENU_SPLT = 2;
	public static final int MENU_RYSC = 3;
	public static final int MENU_DELT = 4;
	public static final int MENU_PSUS = 5;
	public static final int MENU_ATRB = 6;
	public static final int MENU_WDRW = 7;
	public static final int FLT_RSV = 4096;
	public static final int FLT_PAIR = 4097;
	public static final int FLT_NOPAIR = 4098;
	public static final int FLT_SMPL = 0;
	public static final int FLT_PND = 16;
	public static final int FLT_DPL = 32;
	public static final int FLT_SPLT = 48;
	public static final int FLT_RS = 64;
	public static final int FLT_RSR = 72;
	public static final int FLT_SPD = 80;
	public static final int FLT_VSPT = 104;
	public static final int FLT_SPPD = 96;
	public static final int FLT_FLSH = 112;
	public static final int FLT_WAIT = -1;
	public static final int FLT_DLPD = 1;
	/**
	 * Each OPT_ constant is a single bit: OPT_SWAP_FRZ is bit 31 (Integer.MIN_VALUE), and
	 * OPT_RSV_01 through OPT_RSV_1F are bits 30 down to 0. They can therefore be combined with |
	 * and tested with &.
	 */
	public static final int OPT_SWAP_FRZ = -2147483648;
	public static final int OPT_RSV_01 = 1073741824;
	public static final int OPT_RSV_02 = 536870912;
	public static final int OPT_RSV_03 = 268435456;
	public static final int OPT_RSV_04 = 134217728;
	public static final int OPT_RSV_05 = 67108864;
	public static final int OPT_RSV_06 = 33554432;
	public static final int OPT_RSV_07 = 16777216;
	public static final int OPT_RSV_08 = 8388608;
	public static final int OPT_RSV_09 = 4194304;
	public static final int OPT_RSV_0A = 2097152;
	public static final int OPT_RSV_0B = 1048576;
	public static final int OPT_RSV_0C = 524288;
	public static final int OPT_RSV_0D = 262144;
	public static final int OPT_RSV_0E = 131072;
	public static final int OPT_RSV_0F = 65536;
	public static final int OPT_RSV_10 = 32768;
	public static final int OPT_RSV_11 = 16384;
	public static final int OPT_RSV_12 = 8192;
	public static final int OPT_RSV_13 = 4096;
	public static final int OPT_RSV_14 = 2048;
	public static final int OPT_RSV_15 = 1024;
	public static final int OPT_RSV_16 = 512;
	public static final int OPT_RSV_17 = 256;
	public static final int OPT_RSV_18 = 128;
	public static final int OPT_RSV_19 = 64;
	public static final int OPT_RSV_1A = 32;
	public static final int OPT_RSV_1B = 16;
	public static final int OPT_RSV_1C = 8;
	public static final int OPT_RSV_1D = 4;
	public static final int OPT_RSV_1E = 2;
	public static final int OPT_RSV_1F = 1;
	/**
	 * Static message-function codes chosen by setStartKind and used with RJCom.getMsg and getMsg
	 * in this class. Because they are static, the last setStartKind call on any instance decides
	 * them for all instances.
	 */
	public static int MSG_FUNC;
	public static int MSG_FUNC_SRV;
	/**
	 * In hex MASK_OEM is 0x00FF0000 and MASK_CNT is 0x0000FF00. CNF_HTC (0x14000) is CNF_HTC_J |
	 * CNF_HP (0x10000 | 0x4000).
	 */
	public static final int MASK_OEM = 16711680;
	public static final int MASK_CNT = 65280;
	public static final int MASK_CNF_ENG = 16384;
	public static final int CNF_HTC = 81920;
	public static final int CNF_HTC_J = 65536;
	public static final int CNF_HP = 16384;
	public static final int CNF_HP_J = 0;
	public static final int MASK_FUNC_MS_O = 8;
	public static final int MASK_FUNC_MS = 4;
	public static final int THREAD_GET = 0;
	public static final int THREAD_SET = 1;
	public static final int THREAD_CTG_INIT = 2;
	public static final int SET_CTG_RSV = 1;
	public static final int SET_CTG_NOTRSV = 2;
	/**
	 * CTG_RSV, CTG_USED and CTG_CHK_HOMRCF are single bits (0x80, 0x40, 0x20); CTG_HOMRCF is
	 * 0xFFFF.
	 */
	public static final int CTG_RSV = 128;
	public static final int CTG_USED = 64;
	public static final int CTG_CHK_HOMRCF = 32;
	public static final int CTG_HOMRCF = 65535;
	public static final int CTG_NOTRSV = 0;
	public static final int GET_CTG_RSV = 1;
	public static final int GET_CTG_NOTRSV = 2;
	public static final int GET_CTG_USED = 3;
	public static final int GET_CTG_OPEN = 4;
	public static final int GET_CTG_MF = 5;
	/**
	 * convApplyData sets this to 4 for a normal delete and 11 for a P-VOL-only delete; no other
	 * case changes it.
	 */
	public int iApplyFlg = 0;
	public static final int CTG_RM_USED = 8;
	String ERR_STRING = null;
	String[] DetailLbl = new String[11];
	/**
	 * jbInit fills these arrays from the loaded labels. szRsycType's order differs from the
	 * numeric resync codes, and getResyncTypeName maps between the two.
	 */
	String[] szCopyPace = new String[3];
	String[] szSpltType = new String[3];
	String[] szRsycType = new String[5];
	public String NORMAL = null;
	public String BLOCKED = null;
	public String MAINTE = null;
	public String WARNING = null;
	public String FORMAT = null;
	public String READ_ONLY = null;
	public String CORRECT = null;
	public String COPYING = null;
	public String UNKNOWN = null;
	public String VOL_SECOND = null;
	public String VOL_LEAF = null;
	/**
	 * Private copies of the pass labels, read through getOMrcfPass and getMrcfPass.
	 */
	private String PASS_HMRCF = null;
	private String PASS_HOMRCF = null;
	/**
	 * The runtime arrays are String[], so storing a non-String element would throw
	 * ArrayStoreException. Index 0 is OK and index 1 is Cancel, and callers treat a dialog result
	 * of 1 as Cancel.
	 */
	public Object[] oOkCancel = new String[2];
	public Object[] oOk = new String[1];
	public int iSetStatus = -1;
	public static final int MF_COL_ID_PAIR = 0;
	public static final int MF_COL_ID_PRE = 1;
	public static final int MF_COL_ID_HIST = 2;
	public static final int MF_COL_ID_DTL = 4;
	public static final int MF_COL_ID_VOL = 6;
	public static final int MF_COL_ID_SET = 5;
	public static final int MF_COL_ID_FCHIST = 11;
	public static int MF_HIST_TIME = 0;
	public static int MF_HIST_SVOL = 1;
	public static int MF_HIST_TVOL = 2;
	public static int MF_HIST_CODE = 3;
	public static int MF_HIST_MSG = 4;
	public static int MF_VOL_CULDEV = 0;
	public static int MF_VOL_EML = 1;
	public static int MF_VOL_CAPA = 2;
	public static int MF_VOL_CLPR = 3;
	public ArrayList alEqpVol = new ArrayList();
	/**
	 * Start kind, defaulting to 1. setStartKind sets it to 0 or 1, and it selects labels, the pass
	 * string, the func-panel class and the request sKind.
	 */
	private int iStKind = 1;
	boolean bFltClose = false;
	public Icon iconFltOn = null;
	public Icon iconFltOff = null;



	/**
	 * Takes the data controller and its busy indicator before jbInit runs, because jbInit passes
	 * data to every RJCom.getWinInf call. An exception in jbInit is printed and swallowed, so
	 * every field after the failing line keeps its initial value.
	 */
	public RJOMrcfDataControl(RJDataControl dataCtrl){
		data = dataCtrl;
		this.dataDoing = data.getControlDoing();

		try{
			jbInit();
		}
		catch(Exception e){e.printStackTrace();}
	}

	/**
	 * Runs jbInit with data still null, and nothing in this class assigns data or dataDoing
	 * afterwards. Methods that call data or waitCtl therefore need those fields set by other code
	 * first.
	 */
	public RJOMrcfDataControl(){
		try{
			jbInit();
		}
		catch(Exception e){e.printStackTrace();}
	}


	/**
	 * Loads every display string and color once; the plain String copies and the label arrays near
	 * the end depend on the RJDataWndInf fields assigned before them.
	 */
	void jbInit() throws Exception
	{
		// 文字列取得
		//共通
		OMR_COM_NO_DATA	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_NO_DATA",	"---",		stdFgClr);
		// Each call passes the data controller, a program group, a key, a default text and a
		// default Color, and keeps the returned RJDataWndInf for later getGuidance() or getColor()
		// calls.
		OMR_COM_STNAME_SMPL		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_SMPL",		"SMPL",		stdFgClr);
		OMR_COM_STNAME_COPY_PD	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_COPY_PD",	"COPY(PD)",		stdFgClr);
		OMR_COM_STNAME_PAIR		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_PAIR",		"PAIR",		stdFgClr);
		OMR_COM_STNAME_PSUS		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_PSUS",		"PSUS",		stdFgClr);
		OMR_COM_STNAME_COPY_RS	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_COPY_RS",	"COPY(RS)",		stdFgClr);
		OMR_COM_STNAME_COPY_SP	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_COPY_SP",	"COPY(SP)",		stdFgClr);
		OMR_COM_STNAME_COPY_RSR	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_COPY_RSR",	"COPY(RS-R)",		stdFgClr);
		OMR_COM_STNAME_PSUS_SP	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_PSUS_SP",	"PSUS(SP)",		stdFgClr);
		OMR_COM_STNAME_PSUE		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_PSUE",		"PSUE",		stdFgClr);
		OMR_COM_STNAME_FLSH		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_FLSH",		"CAFE",		stdFgClr);
		OMR_COM_STNAME_WAIT		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_WAIT",		"wait",		stdFgClr);
		OMR_COM_STNAME_DLPD		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_STNAME_DLPD",		"SMPL(PD)",		stdFgClr);
		// These three status labels come from the QS group, not HOMRCF, although they are stored
		// in OMR_ fields.
		OMR_COM_QSST_RSRP		= RJCom.getWinInf(data, "QS", "OMR_COM_QSST_RSRP",		"COPY(RS-RP)",		stdFgClr);
		OMR_COM_QSST_COPY		= RJCom.getWinInf(data, "QS", "OMR_COM_QSST_COPY",		"COPY",		stdFgClr);
		OMR_COM_QSST_PFUS		= RJCom.getWinInf(data, "QS", "OMR_COM_QSST_PFUS",		"PFUS",		stdFgClr);
		OMR_COM_ERR_STRING		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_ERR_STRING",	"???",		stdFgClr);
		OMR_COM_COPYPACE_MEDIUM	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_COPYPACE_MEDIUM", "Medium",		stdFgClr);
		OMR_COM_COPYPACE_SLOWER	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_COPYPACE_SLOWER", "Slower",		stdFgClr);
		OMR_COM_COPYPACE_FASTER	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_COPYPACE_FASTER", "Faster",		stdFgClr);
		OMR_COM_SPLTTYPE_S_SPLIT = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SPLTTYPE_S_SPLIT", "Steady Split",		stdFgClr);
		OMR_COM_SPLTTYPE_Q_SPLIT = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SPLTTYPE_Q_SPLIT", "Quick Split",		stdFgClr);
		OMR_COM_SPLTTYPE_M_SPLIT = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SPLTTYPE_M_SPLIT", "Migration",		stdFgClr);
		OMR_COM_RSYCTYPE_NRM_COPY = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_RSYCTYPE_NRM_COPY", "Normal Copy",		stdFgClr);
		OMR_COM_RSYCTYPE_Q_RESYNC = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_RSYCTYPE_Q_RESYNC", "Quick Resync",	stdFgClr);
		OMR_COM_RSYCTYPE_R_COPY =   RJCom.getWinInf(data, "HOMRCF", "OMR_COM_RSYCTYPE_R_COPY",   "Reverse Copy",	stdFgClr);
		OMR_COM_RSYCTYPE_Q_RESTORE = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_RSYCTYPE_Q_RESTORE", "Quick Restore",	stdFgClr);
		OMR_COM_RSYCTYPE_MIGRATION = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_RSYCTYPE_MIGRATION", "Migration",	stdFgClr);
		OMR_COM_NORMAL          = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_NORMAL",          "Normal",		stdFgClr);
		OMR_COM_FAILED			= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_FAILED",	   	   "Failed",		stdFgClr);
		OMR_COM_BLOCKED	        = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_BLOCKED",	   	   "Blocked",		stdFgClr);
		OMR_COM_WARNING         = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_WARNING",         "Warning",		stdFgClr);
		OMR_COM_FORMAT          = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_FORMAT",          "Format",		stdFgClr);
		OMR_COM_READ_ONLY       = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_READ_ONLY",       "Read Only",		stdFgClr);
		OMR_COM_CORRECT         = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_CORRECT",         "Correction Access",		stdFgClr);
		OMR_COM_COPYING         = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_COPYING",         "Copying",		stdFgClr);
		OMR_COM_UNKNOWN         = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_UNKNOWN",         "Unknown",		stdFgClr);
		OMR_COM_VOL_SECOND      = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_VOL_SECOND",      "Secondary",	stdFgClr);
		OMR_COM_VOL_LEAF        = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_VOL_LEAF",        "Leaf",		stdFgClr);
		OMR_COM_PASS_MRCF       = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PASS_MRCF",       "RAID-HMRCF",		stdFgClr);
		OMR_COM_PASS_OMRCF      = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PASS_OMRCF",      "RAID-HOMRCF",		stdFgClr);

		OMR_COM_OK				= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_OK",      "OK",		stdFgClr);
		OMR_COM_CANCEL			= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_CANCEL",  "Cancel",		stdFgClr);
		OMR_COM_SVOL_WR_HIST 	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SVOL_WR_HIST", "W",		stdFgClr);
		OMR_COM_SVOL_HIDE 		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SVOL_HIDE",    "N",		stdFgClr);
		OMR_COM_PCLPR 		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PCLPR",    "CLPR(P)",		stdFgClr);
		OMR_COM_SCLPR 		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SCLPR",    "CLPR(S)",		stdFgClr);
		OMR_COM_CLPR 		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_CLPR",    "CLPR",		stdFgClr);

		OMR_COM_SEL_ALL 		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SEL_ALL",    "All",		stdFgClr);

		OMR_COM_WAITDLG 		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_WAITDLG",    "  Please wait for a while.",		stdFgClr);

		//履歴
		OMR_HT_PAIR_START		= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_PAIR_START", "PAIR START", stdFgClr);
		OMR_HT_PAIR_END			= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_PAIR_END", 	"PAIR END", stdFgClr);
		OMR_HT_PSUS_START		= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_PSUS_START", 	"PSUS START", stdFgClr);
		OMR_HT_PSUS_END			= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_PSUS_END", 	"PSUS END", stdFgClr);
		OMR_HT_CP_RSR_START		= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_CP_RSR_START", 	"COPY(RS-R) START", stdFgClr);
		OMR_HT_CP_RSR_END		= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_CP_RSR_END", 	"COPY(RS-R) END", stdFgClr);
		OMR_HT_CP_RS_START		= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_CP_RS_START", 	"COPY(RS) START", stdFgClr);
		OMR_HT_CP_RS_END		= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_CP_RS_END", 	"COPY(RS) END", stdFgClr);
		OMR_HT_SMPL				= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_SMPL", 		"SMPL", stdFgClr);
		OMR_HT_PSUE				= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_PSUE", 		"PSUE", stdFgClr);
		OMR_HT_CP_WARNING_END	= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_CP_WARNING_END", 	"COPY WARNING END", stdFgClr);
		OMR_HT_CP_ABEND_PVOLB	= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_CP_ABEND_PVOLB", 	"COPY ABNORMAL END(PVOL BLOCKADE)", stdFgClr);
		OMR_HT_CP_ABEND_SVOLB	= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_CP_ABEND_SVOLB", 	"COPY ABNORMAL END(SVOL BLOCKADE)", stdFgClr);
		OMR_HT_CP_ABEND			= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_CP_ABEND", "COPY ABNORMAL END", stdFgClr);
		// The initialize history labels are loaded from the QS group under QS_HT_ keys; the
		// MR_HT_SM_INIT_* fields later reuse these same objects instead of loading their own.
		OMR_HT_SM_INIT_START	= RJCom.getWinInf(data, "QS", "QS_HT_INIT_START", "INITIALIZE STARTED", stdFgClr);
		OMR_HT_SM_INIT_END		= RJCom.getWinInf(data, "QS", "QS_HT_INIT_END", "INITIALIZE ENDED NORMAL", stdFgClr);
		OMR_HT_SM_INIT_FAILED	= RJCom.getWinInf(data, "QS", "QS_HT_INIT_ABEND", "INITIALIZE ENDED ABNORMAL", stdFgClr);
		OMR_HT_COMP_PAIR_SUSP	= RJCom.getWinInf(data, "HOMRCF", "OMR_HT_COMP_PAIR_SUSP", "COMPULSION PAIR SUSPEND", stdFgClr);

		// Color-code entries load an empty default text; the last argument supplies the default
		// color that getColor() can fall back to.
		OMR_COM_PNL_FGCLR     = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PNL_FGCLR",		"",			stdFgClr);
		OMR_COM_PNL_BGCLR     = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PNL_BGCLR",		"",			stdBgClr);
		OMR_COM_ESP_CLR       = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_ESP_CLR",		"",			stdBgClr);
		OMR_COM_TITLE_MARKCLR	 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_TITLE_MARKCLR",		"",			espBgClr1);
		OMR_COM_TITLE_FGCLR     = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_TITLE_FGCLR",	"",			stdFgClr);
		OMR_COM_TITLE_BGCLR		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_TITLE_BGCLR",	"",			stdBgClr);
		OMR_COM_SELTAB_FGCLR	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SELTAB_FGCLR",	"",			stdFgClr);
		OMR_COM_SELTAB_BGCLR	= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SELTAB_BGCLR",	"",			stdBgClr);
		OMR_COM_TAB_FGCLR		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_TAB_FGCLR",		"",			stdFgClr);
		OMR_COM_TAB_BGCLR		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_TAB_BGCLR",		"",			stdBgClr);
		OMR_COM_BDCLR			= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_BDCLR",			"",			espBgClr2);
		OMR_COM_MIDTTL_FG		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_MIDTTL_FG",		"",			midTtlFgClr);
		OMR_COM_MIDTTL_BG		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_MIDTTL_BG",		"",			espBgClr1);
		OMR_COM_LBL_FG			= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_LBL_FG",		"",			stdFgClr);
		OMR_COM_LBL_BG			= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_LBL_BG",		"",			espBgClr2);

		// Subsystem background defaults to white, unlike the other panel colors, which default to
		// stdBgClr or the esp colors.
		OMR_COM_SUBSYS_BG		= RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SUBSYS_BG",		"",	new Color(255,255,255));//0xffffff


		//エミュレーションタイプ
		OMR_COM_EMU01 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU01",  "3390-1", stdFgClr);
		// Emulation labels load in key order EMU01 to EMU53, each with its own default text.
		OMR_COM_EMU02 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU02",  "3390-2", stdFgClr);
		OMR_COM_EMU03 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU03",  "3390-3", stdFgClr);
		OMR_COM_EMU04 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU04",  "3390-6", stdFgClr);
		OMR_COM_EMU05 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU05",  "3390-9", stdFgClr);
		OMR_COM_EMU06 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU06",  "BL90-E", stdFgClr);
		OMR_COM_EMU07 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU07",  "3380-J", stdFgClr);
		OMR_COM_EMU08 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU08",  "3380-E", stdFgClr);
		OMR_COM_EMU09 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU09",  "3380-K", stdFgClr);
		OMR_COM_EMU10 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU10",  "3380-F", stdFgClr);
		OMR_COM_EMU11 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU11",  "RAMAC", stdFgClr);
		OMR_COM_EMU12 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU12",  "OPEN-3", stdFgClr);
		OMR_COM_EMU13 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU13",  "OPEN-8", stdFgClr);
		OMR_COM_EMU14 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU14",  "OPEN-9", stdFgClr);
		OMR_COM_EMU15 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU15",  "OPEN-M", stdFgClr);
		OMR_COM_EMU16 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU16",  "OPEN-E", stdFgClr);
		OMR_COM_EMU17 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU17",  "OPEN-L", stdFgClr);
		OMR_COM_EMU18 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU18",  "OPEN-K", stdFgClr);
		OMR_COM_EMU19 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU19",  "OPEN-F", stdFgClr);
		OMR_COM_EMU20 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU20",  "3390-3A", stdFgClr);
		OMR_COM_EMU21 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU21",  "3390-3B", stdFgClr);
		OMR_COM_EMU22 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU22",  "3390-3C", stdFgClr);
		OMR_COM_EMU23 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU23",  "3380-KA", stdFgClr);
		OMR_COM_EMU24 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU24",  "3380-KB", stdFgClr);
		OMR_COM_EMU25 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU25",  "3380-KC", stdFgClr);
		OMR_COM_EMU26 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU26",  "3380-FA", stdFgClr);
		OMR_COM_EMU27 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU27",  "3380-FB", stdFgClr);
		OMR_COM_EMU28 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU28",  "3380-FC", stdFgClr);
		OMR_COM_EMU29 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU29",  "NF80-J", stdFgClr);
		OMR_COM_EMU30 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU30",  "NF80-E", stdFgClr);
		OMR_COM_EMU31 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU31",  "NF80-K", stdFgClr);
		OMR_COM_EMU32 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU32",  "NF80-F", stdFgClr);
		OMR_COM_EMU33 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU33",  "NF80-KA", stdFgClr);
		OMR_COM_EMU34 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU34",  "NF80-KB", stdFgClr);
		OMR_COM_EMU35 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU35",  "NF80-KC", stdFgClr);
		OMR_COM_EMU36 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU36",  "NF80-FA", stdFgClr);
		OMR_COM_EMU37 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU37",  "NF80-FB", stdFgClr);
		OMR_COM_EMU38 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU38",  "NF80-FC", stdFgClr);
		OMR_COM_EMU39 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU39",  "NFOP-K", stdFgClr);
		OMR_COM_EMU40 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU40",  "NFOP-F", stdFgClr);
		OMR_COM_EMU41 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU41",  "6588-91", stdFgClr);
		OMR_COM_EMU42 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU42",  "6588-M3", stdFgClr);
		OMR_COM_EMU43 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU43",  "6588-99", stdFgClr);
		OMR_COM_EMU44 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU44",  "6588-8J", stdFgClr);
		OMR_COM_EMU45 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU45",  "6586-8E", stdFgClr);
		OMR_COM_EMU46 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU46",  "6586-8K", stdFgClr);
		OMR_COM_EMU47 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU47",  "6588-8K", stdFgClr);
		OMR_COM_EMU48 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU48",  "6588-M3A", stdFgClr);
		OMR_COM_EMU49 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU49",  "6588-M3B", stdFgClr);
		OMR_COM_EMU50 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU50",  "6588-M3C", stdFgClr);
		OMR_COM_EMU51 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU51",  "6586-8KA", stdFgClr);
		OMR_COM_EMU52 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU52",  "6586-8KB", stdFgClr);
		OMR_COM_EMU53 = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_EMU53",  "6586-8KC", stdFgClr);

		// Both list-background entries default to the same white, so COLOR_DEFAULT and
		// COLOR_CHANGE look alike until loaded settings differ.
		OMR_CLR_LISTBK_DEF = RJCom.getWinInf(data, "HOMRCF", "OMR_CLR_LISTBK_DEF",      "", new Color(255, 255, 255));//0xffffff
		OMR_CLR_LISTBK_CHG = RJCom.getWinInf(data, "HOMRCF", "OMR_CLR_LISTBK_CHG",      "", new Color(255, 255, 255));//0xffffff

        //初期化
        R700_DLG_LBL_BGCLR = new Color(193,198,209);
        // Button background gray is the same RGB value as stdBgClr, but it is a separate Color
        // object.
        OMR_DLG_BTN_BGCLR = new Color(192, 192, 192);

	 	// These String copies read getGuidance() once at this point, so they must come after the
	 	// loads above; reloading an RJDataWndInf field later does not update them.
	 	NO_DATA = OMR_COM_NO_DATA.getGuidance();

		ERR_STRING	= OMR_COM_ERR_STRING.getGuidance();

		// Copy-pace labels by index: 0 medium, 1 slower, 2 faster.
		szCopyPace[0] = OMR_COM_COPYPACE_MEDIUM.getGuidance();
		szCopyPace[1] = OMR_COM_COPYPACE_SLOWER.getGuidance();
		szCopyPace[2] = OMR_COM_COPYPACE_FASTER.getGuidance();
		szSpltType[0] = OMR_COM_SPLTTYPE_S_SPLIT.getGuidance();
		szSpltType[1] = OMR_COM_SPLTTYPE_Q_SPLIT.getGuidance();
		szSpltType[2] = OMR_COM_SPLTTYPE_M_SPLIT.getGuidance();
		// szRsycType order is 0 normal copy, 1 quick resync, 2 reverse copy, 3 quick restore, 4
		// migration. getResyncTypeName maps numeric codes 0, 64, 1, 129 and 65535 onto indexes 0,
		// 1, 2, 3 and 4.
		szRsycType[0] = OMR_COM_RSYCTYPE_NRM_COPY.getGuidance();
		szRsycType[1] = OMR_COM_RSYCTYPE_Q_RESYNC.getGuidance();
		szRsycType[2] = OMR_COM_RSYCTYPE_R_COPY.getGuidance();
		szRsycType[3] = OMR_COM_RSYCTYPE_Q_RESTORE.getGuidance();
		szRsycType[4] = OMR_COM_RSYCTYPE_MIGRATION.getGuidance();
		NORMAL = OMR_COM_NORMAL.getGuidance();
		BLOCKED	= OMR_COM_FAILED.getGuidance();
		MAINTE	= OMR_COM_BLOCKED.getGuidance();
		WARNING = OMR_COM_WARNING.getGuidance();
		FORMAT	= OMR_COM_FORMAT.getGuidance();
		READ_ONLY = OMR_COM_READ_ONLY.getGuidance();
		CORRECT = OMR_COM_CORRECT.getGuidance();
		COPYING = OMR_COM_COPYING.getGuidance();
		UNKNOWN = OMR_COM_UNKNOWN.getGuidance();
		VOL_SECOND = OMR_COM_VOL_SECOND.getGuidance();
		VOL_LEAF = OMR_COM_VOL_LEAF.getGuidance();

 		// getMrcfPass returns one of these two strings depending on iStKind.
 		PASS_HMRCF = OMR_COM_PASS_MRCF.getGuidance();
		PASS_HOMRCF = OMR_COM_PASS_OMRCF.getGuidance();

		// oOkCancel and oOk share the same OK label, so a dialog built from either has OK at index
		// 0.
		oOkCancel[0] = OMR_COM_OK.getGuidance();
		oOkCancel[1] = OMR_COM_CANCEL.getGuidance();
		oOk[0] = OMR_COM_OK.getGuidance();

		//HMRCF
		MR_COM_STNAME_SMPL = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_SMPL",  "Simplex", stdFgClr);
		// HMRCF labels, used in place of the OMR_ labels when the start kind is 0.
		MR_COM_STNAME_PEND   = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_PEND", "Pending", stdFgClr);
		MR_COM_STNAME_DPLX = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_DPLX",  "Duplex", stdFgClr);
		MR_COM_STNAME_SPLT = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_SPLT",  "Split", stdFgClr);
		MR_COM_STNAME_RSYC = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_RSYC",  "Resync", stdFgClr);
		MR_COM_STNAME_SPPD = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_SPPD",  "SP-Pend", stdFgClr);
		MR_COM_STNAME_RV_RSYC= RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_RV_RSYC",  "Resync-R", stdFgClr);
		MR_COM_STNAME_VSPLT   = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_VSPLT",  "V-Split", stdFgClr);
		MR_COM_STNAME_SSPD = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_SSPD",  "Suspend", stdFgClr);
		MR_COM_STNAME_FLSH   = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_FLSH", "CAFE", stdFgClr);
		MR_COM_STNAME_DLPD   = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_DLPD",  "Deleting", stdFgClr);
		MR_COM_STNAME_SPDMIG = RJCom.getWinInf(data, "HMRCF", "MR_COM_STNAME_SPDMIG",  "Suspend(Mig.)", stdFgClr);
		MR_COM_TARGET = RJCom.getWinInf(data, "HMRCF", "MR_COM_TARGET",  "Target", stdFgClr);
		MR_COM_SCLPR = RJCom.getWinInf(data, "HMRCF", "MR_COM_SCLPR",  "CLPR(S)", stdFgClr);
		MR_COM_TCLPR = RJCom.getWinInf(data, "HMRCF", "MR_COM_TCLPR",  "CLPR(T)", stdFgClr);
		MR_COM_CLPR = RJCom.getWinInf(data, "HMRCF", "MR_COM_CLPR",  "CLPR", stdFgClr);

		MR_HT_PAIR_START		= RJCom.getWinInf(data, "HMRCF", "MR_HT_PAIR_START", "DUPLEX START", stdFgClr);
		MR_HT_PAIR_END			= RJCom.getWinInf(data, "HMRCF", "MR_HT_PAIR_END", 	"DUPLEX END", stdFgClr);
		MR_HT_PSUS_START		= RJCom.getWinInf(data, "HMRCF", "MR_HT_PSUS_START", 	"SPLIT START", stdFgClr);
		MR_HT_PSUS_END			= RJCom.getWinInf(data, "HMRCF", "MR_HT_PSUS_END", 	"SPLIT END", stdFgClr);
		MR_HT_CP_RSR_START		= RJCom.getWinInf(data, "HMRCF", "MR_HT_CP_RSR_START", 	"RESYNC-R START", stdFgClr);
		MR_HT_CP_RSR_END		= RJCom.getWinInf(data, "HMRCF", "MR_HT_CP_RSR_END", 	"RESYNC-R END", stdFgClr);
		MR_HT_CP_RS_START		= RJCom.getWinInf(data, "HMRCF", "MR_HT_CP_RS_START", 	"RESYNC START", stdFgClr);
		MR_HT_CP_RS_END			= RJCom.getWinInf(data, "HMRCF", "MR_HT_CP_RS_END", 	"RESYNC END", stdFgClr);
		MR_HT_SMPL				= RJCom.getWinInf(data, "HMRCF", "MR_HT_SMPL", 		"PAIR DELETE", stdFgClr);
		MR_HT_PSUE				= RJCom.getWinInf(data, "HMRCF", "MR_HT_PSUE", 		"PAIR SUSPEND", stdFgClr);
		MR_HT_CP_WARNING_END	= RJCom.getWinInf(data, "HMRCF", "MR_HT_CP_WARNING_END", 	"COPY WARNING END", stdFgClr);
		MR_HT_CP_ABEND_PVOLB	= RJCom.getWinInf(data, "HMRCF", "MR_HT_CP_ABEND_PVOLB", 	"COPY ABNORMAL END(SVOL BLOCKADE)", stdFgClr);
		MR_HT_CP_ABEND_SVOLB	= RJCom.getWinInf(data, "HMRCF", "MR_HT_CP_ABEND_SVOLB", 	"COPY ABNORMAL END(TVOL BLOCKADE)", stdFgClr);
		MR_HT_CP_ABEND			= RJCom.getWinInf(data, "HMRCF", "MR_HT_CP_ABEND", "COPY ABNORMAL END", stdFgClr);
		// Alias the QS-loaded initialize labels, so both field sets point at the same objects.
		MR_HT_SM_INIT_START		= OMR_HT_SM_INIT_START;
		MR_HT_SM_INIT_END		= OMR_HT_SM_INIT_END;
		MR_HT_SM_INIT_FAILED	= OMR_HT_SM_INIT_FAILED;
		MR_HT_COMP_PAIR_SUSP	= RJCom.getWinInf(data, "HMRCF", "MR_HT_COMP_PAIR_SUSP", "COMPULSION PAIR SUSPEND", stdFgClr);
		MR_HT_CAFE_START		= RJCom.getWinInf(data, "HMRCF", "MR_HT_CAFE_START",		"CAFE START", stdFgClr);
		MR_HT_CAFE_END			= RJCom.getWinInf(data, "HMRCF", "MR_HT_CAFE_END",		"CAFE END", stdFgClr);
		MR_HT_CAFE_DEL			= RJCom.getWinInf(data, "HMRCF", "MR_HT_CAFE_DEL",		"CAFE DELETE", stdFgClr);
		MR_HT_CAFE_ABEND			= RJCom.getWinInf(data, "HMRCF", "MR_HT_CAFE_ABEND",		"CAFE ABNORMAL END", stdFgClr);

		//FC履歴文字列
		MR_HT_FC_COPY_START 	= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_COPY_START", "COPY STARTED(FC)", stdFgClr);
		// FC history labels, all loaded from the HMRCF group.
		MR_HT_FC_COPY_END 		= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_COPY_END", "COPY ENDED(FC)", stdFgClr);
		MR_HT_FC_CHG_MODE 		= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_CHG_MODE", "COPY STARTED AFTER MODE CHANGED(FC)", stdFgClr);
		MR_HT_FC_INCR_START 	= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INCR_START", "INCREMENTAL COPY STARTED(FC)", stdFgClr);
		MR_HT_FC_INCR_END 		= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INCR_END", "INCREMENTAL COPY ENDED(FC)", stdFgClr);
		MR_HT_FC_SM_VOLT 		= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_SM_VOLT", "DELETED BY SM VOLATILIZING(FC)", stdFgClr);
		MR_HT_FC_SUSPEND		= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_SUSPEND", "SUSPENDED(FC)", stdFgClr);
		MR_HT_FC_COPY_ABNORMAL	= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_COPY_ABNORMAL", "COPY ENDED ABNORMAL(FC)", stdFgClr);
		MR_HT_FC_INITIAL_START	= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INITIAL_START", "INITIALIZE STARTED(FC)", stdFgClr);
		MR_HT_FC_INITIAL_NORMAL	= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INITIAL_NORMAL", "INITIALIZE ENDED NORMAL(FC)", stdFgClr);
		MR_HT_FC_INITIAL_ABNORMAL	= RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INITIAL_ABNORMAL", "INITIALIZE ENDED ABNORMAL(FC)", stdFgClr);
		MR_HT_FC_WD_NOCOPYEND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_WD_NOCOPYEND", "NOCOPY RELATION DELETED(FC)", stdFgClr);
		MR_HT_FC_ESTB_NOCOPYEND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_ESTB_NOCOPYEND", "NOCOPY RELATION ESTABLISHED(FC)", stdFgClr);

		MR_HT_FC_EXT_ST = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_EXT_ST", "EXPANSION SETTING STARTED", stdFgClr);
		MR_HT_FC_EXT_END = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_EXT_END", "EXPANSION SETTING ENDED NORMAL", stdFgClr);
		MR_HT_FC_EXT_ABEND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_EXT_ABEND", "EXPANSION SETTING ENDED ABNORMAL ", stdFgClr);
		MR_HT_FC_EXTRTN_ST = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_EXTRTN_ST", "RELEASING OF THE EXPANSION SETTING STARTED", stdFgClr);
		MR_HT_FC_EXTRTN_END = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_EXTRTN_END", "RELEASING OF THE EXPANSION SETTING ENDED NORMAL", stdFgClr);
		MR_HT_FC_EXTRTN_ABEND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_EXTRTN_ABEND", "RELEASING OF THE EXPANSION SETTING ENDED ABNORMAL", stdFgClr);


		//詳細ダイアログ用
		MR_HT_FC_INCR_COPY_1ST = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INCR_COPY_1ST", "1st INCREMENTAL COPY STARTED", stdFgClr);
		// Static detail-dialog labels; see the note on their declarations about instances sharing
		// them.
		MR_HT_FC_INCR_COPY_2ND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INCR_COPY_2ND", "2nd or LATER INCREMENTAL COPY STARTED", stdFgClr);
		MR_HT_FC_INCR_NOCOPY_1ST = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INCR_NOCOPY_1ST", "1st NOCOPY RELATIONSHIP ESTABLISHED (INCREMENTAL)", stdFgClr);
		MR_HT_FC_INCR_NOCOPY_2ND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_INCR_NOCOPY_2ND", "2nd or LATER NOCOPY RELATIONSHIP ESTABLISHED (INCREMENTAL)", stdFgClr);
		MR_HT_FC_COPY_END_RELT = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_COPY_END_RELT", "COPY ENDED(Relationship maintained)", stdFgClr);
		MR_HT_FC_RVRS_COPY = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_RVRS_COPY", "2nd or LATER INCREMENTAL COPY STARTED (REVERSE RESTORE)", stdFgClr);
		MR_HT_FC_RVRS_NOCOPY = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_RVRS_NOCOPY", "2nd or LATER NOCOPY RELATIONSHIP ESTABLISHED (REVERSE RESTORE)", stdFgClr);

		MR_HT_FC_FRVRS_COPY_2ND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_FRVRS_COPY_2ND", "2nd or LATER INCREMENTAL COPY STARTED(FAST REVERSE RESTORE)", stdFgClr);
		MR_HT_FC_FRVRS_COPY_1ST = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_FRVRS_COPY_1ST", "COPY STARTED(FAST REVERSE RESTORE)", stdFgClr);
		MR_HT_FC_FRVRS_NOCOPY_2ND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_FRVRS_NOCOPY_2ND", "2nd or LATER INCREMENTAL NOCOPY RERATIONSHIP ESTABLISHED(FAST REVERSE RESTORE)", stdFgClr);
		MR_HT_FC_FRVRS_NOCOPY_1ST = RJCom.getWinInf(data, "HMRCF", "MR_HT_FC_FRVRS_NOCOPY_1ST", "NOCOPY RERATIONSHIP ESTABLISHED(FAST REVERSE RESTORE)", stdFgClr);


		//SNAP詳細ダイアログ用
		MR_HT_FCSE_ESTB_NOCOPYEND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_ESTB_NOCOPYEND", "NOCOPY RELATIONSHIP ESTABLISHED(FCSE)", stdFgClr);
		// FCSE labels for the SNAP detail dialog, also static and shared between instances.
		MR_HT_FCSE_WD_NOCOPYEND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_WD_NOCOPYEND", "RELATIONSHIP DELETED(FCSE)", stdFgClr);
		MR_HT_FCSE_WD_NOCOPYEND_REL_ALC_SPACE = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_WD_NOCOPYEND_REL_ALC_SPACE", "RELATIONSHIP DELETED with RELEASING ALLOCATED SPACE(FCSE)", stdFgClr);
		MR_HT_FCSE_RVRS_NOCOPY = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_RVRS_NOCOPY", "NOCOPY RERATIONSHIP ESTABLISHED(FCSE FAST REVERSE RESTORE)", stdFgClr);
		MR_HT_FCSE_FAILED_STATE = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_FAILED_STATE", "FAILED STATE(FCSE)", stdFgClr);
		MR_HT_FCSE_SUSPEND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_SUSPEND", "SUSPENDED(FCSE)", stdFgClr);
		MR_HT_FCSE_TSEVOL_INIT = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_TSEVOL_INIT", "TSEVOL INITIALIZATION WAS PROCESSED", stdFgClr);
		MR_HT_FCSE_RVRS_COPY = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_RVRS_COPY", "COPY STARTED(FCSE FAST REVERSE RESTORE)", stdFgClr);
		MR_HT_FCSE_COPY_END = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_COPY_END", "COPY ENDED(FCSE)", stdFgClr);
		MR_HT_FCSE_COPY_ABEND = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_COPY_ABEND", "COPY ENDED ABNORMAL(FCSE)", stdFgClr);
		MR_HT_FCSE_COPY_MODE = RJCom.getWinInf(data, "HMRCF", "MR_HT_FCSE_COPY_MODE", "COPY STARTED AFTER MODE CHANGED(FCSE)", stdFgClr);
	}

	/********************************************************************************
	* ダイアログオープンフラグ送信
	* 引数:なし
	* 戻り値:boolean ダイアログオープンフラグ
	********************************************************************************/
	public boolean getDlgOpenFlg(){
		return(bDlgOpFlg);
	}

	/********************************************************************************
	* ダイアログオープンフラグ設定
	* 引数:boolean
	* 戻り値:なし
	********************************************************************************/
	public void setDlgOpenFlg(boolean bFlg ){
		bDlgOpFlg = bFlg;
	}

	/********************************************************************************
	* リシンクタイプ名取得
	* 引数：int リシンクタイプ
	* 戻り値：String リシンクタイプ名
	********************************************************************************/
	public String getResyncTypeName(int iRsycType){
		// Builds the label from the resync code. For example, 64 appends szRsycType[1] (default
		// "Quick Resync") and 1 appends szRsycType[2] ("Reverse Copy"). Any code outside 0, 1, 64,
		// 129 and 65535 appends nothing, so the result is an empty string.
		StringBuffer sbType = new StringBuffer();
		switch( iRsycType ){
			case 0:
				sbType.append(szRsycType[0]);
				break;

			case 1:
				sbType.append(szRsycType[2]);
				break;

			case 64:
				sbType.append(szRsycType[1]);
				break;

			case 129:
				sbType.append(szRsycType[3]);
				break;

			case 65535:
				sbType.append(szRsycType[4]);
				break;

			default:
				break;
		}
		// getResyncTypeDirection returns "" for every input, so this append never changes the
		// result.
		sbType.append(getResyncTypeDirection(iRsycType));
		return sbType.toString();
	}
	/********************************************************************************
	* リシンクタイプ方向取得
	* 引数：int リシンクタイプ
	* 戻り値：String リシンクタイプ方向（常に""）
	********************************************************************************/
	public String getResyncTypeDirection(int iRsycType){
		// Returns "" for every code; getResyncTypeName appends the result.
		return "";
	}
	/********************************************************************************
	* CTGデータ設定処理
	* 引数:RJComPanel, boolean(Apply実行有無)
	* 戻り値:boolean true CTGセット成功
	*				 false CTGセット失敗
	********************************************************************************/
	public boolean applyCtgData(RJComPanel panel,boolean bApply){
		// Applies queued CTG entries: the list must hold kind 10. With bApply false it only builds
		// the request via convApplyData and returns true without contacting the data layer.
		ArrayList alData = new ArrayList();
		ArrayList alErrData = new ArrayList();

		//エラーデータ初期化
		resetErrorDetail();
		// Clearing errInf and the detail list first keeps remakeCtgPresetData from reading the
		// result of an earlier apply.
		errInf = null;
		setNowPanel(panel);

		alData = getPresetData();
		//データが無ければリターン
		if (alData == null){
			// A null list is replaced with an empty one, so later calls to getPresetData don't
			// have to check for null.
			presetData = new ArrayList();
			return false;
		}
		if (alData.isEmpty()){
			return false;
		}

		// Any other kind in the list is discarded, because convApplyData would otherwise build a
		// non-CTG request from CTG data.
		if( presetKind != 10 )
		{
			//CTG以外が入っていれば中止
			deleteAllPresetData();
			return false;
		}

		//引数切り替え
		convApplyData(alData);

		// When bApply is false the method stops after the conversion and returns true; presetData
		// is left unchanged.
		if (bApply){
			//Apply開始
			boolean				bStatus = false;				//内部処理返り値を格納
			// On failure the method returns at once and skips remakeCtgPresetData, so the preset
			// list keeps every entry.
			bStatus = omrcfApplyStart(panel);
			//エラー処理
			if(!bStatus) return bStatus;

			//データ詰め直し
			remakeCtgPresetData();
			// remakeCtgPresetData removes the CTG entries that came back with error code 0 and
			// stamps the others.
			return bStatus;
		}
		return true;
	}

	/********************************************************************************
	* Qsデータセット処理
	* 引数:RJComPanel
	* 戻り値:RJMrcfApplyRslt 処理結果（パラメータ不正・データ無しの場合null）
	********************************************************************************/
	public RJMrcfApplyRslt  applyQsData(RJComPanel panel){
		// Maximum number of entries sent in one request; larger lists are split into several
		// applies.
		final int iMax = 8192;
		RJMrcfApplyRslt   rsltQsApply = null;
		ArrayList alData = new ArrayList();

		if(panel == null){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "applyQsData:Invalid parameter.",0 );
			return(rsltQsApply);
		}

		//エラーデータ初期化
		resetErrorDetail();
		//Qsデータが戻る可能性があるので、先にステータスバーのデータをnull化
		statList = null;
		// Starting from null errInf means the returned errDtl reflects only this call's applies.
		errInf = null;

		setNowPanel(panel);

		alData = getPresetData();
		//データが無ければリターン
		if (alData == null){
			presetData = new ArrayList();
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "applyQsData:Invalid preset data.",0 );
			return(rsltQsApply);
		}
		if (alData.isEmpty()){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "applyQsData:No preset data.",0 );
			return(rsltQsApply);
		}

		//ループ回数算出
		int iLoopCnt = alData.size() / iMax;
		if( 0 != alData.size() % iMax )
			iLoopCnt++;

		// One list reused for every batch; clear() at the top of each pass keeps earlier entries
		// out of the next request.
		ArrayList alApply = new ArrayList();

		//Loop
		for( int iCnvCnt=0; iCnvCnt < iLoopCnt; iCnvCnt++ ) {
			//初期化(コレクション全削除)
			alApply.clear();

			//格納(8192件単位)
			for(int iRsvCnt = iCnvCnt * iMax; iRsvCnt < alData.size(); iRsvCnt++){
				// Stops filling at 8192, so each batch covers entries iCnvCnt*8192 up to the next
				// 8191 indexes.
				if(alApply.size() == iMax)
					break;
				alApply.add(alData.get(iRsvCnt));
			}

			//データ切れたら終了
			if(alApply.size() == 0)
				break;

			//引数切り替え
			convApplyData(alApply);

			//Apply開始
			if(!omrcfApplyStart(panel)){
				// The loop stops at the first failed batch; batches already applied stay applied,
				// and the result still carries the statList and errInf of that last attempt.
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "applyQsData:Apply Failed.Cnt="+iCnvCnt,0 );
				break;
			}

		}	// Loop End

		//返値を返す
		rsltQsApply = new RJMrcfApplyRslt();
		// alMsg gets the end-status list of the last batch run, or stays null if no batch reached
		// getEndStatus.
		rsltQsApply.alMsg = statList;
		rsltQsApply.errDtl = errInf;

		//Apply回数が2回以上の場合のみエラーデータを詰めなおす
		if( 1 < iLoopCnt )
			if(null != alErrDetail && 0 != alErrDetail.size()){
				// With more than one batch, errInf holds only the last batch's details, so the
				// accumulated alErrDetail replaces its tDetail array to report every batch.
				rsltQsApply.errDtl.tDetail = new MRCFErrorDetail[alErrDetail.size()];
				for(int i = 0;i < alErrDetail.size();i++)
					rsltQsApply.errDtl.tDetail[i] = (MRCFErrorDetail)alErrDetail.get(i);
			}

		return(rsltQsApply);
	}

	/********************************************************************************
	* ペア設定処理
	* 引数:RJComPanel, boolean(Apply実行有無)
	* 戻り値:boolean true ペア設定設定成功
	*				 false ペア設定設定失敗
	********************************************************************************/
	public boolean setApplyData(RJComPanel panel,boolean bApply){

		// Counts entries in the current batch; reset to 0 when a batch reaches 8192, so the next
		// pass starts counting again.
		int 				iPCnt = 0;		//8192件単位の格納数
		boolean 			bStatus = false;				//内部処理返り値を格納

		//コレクション初期化
		ArrayList alApply = new ArrayList();
		ArrayList alData = new ArrayList();

		// nowPanel is set first so that ExceptionProcess in the catch block targets this panel.
		setNowPanel(panel);

		alData = getPresetData();
		//データが無ければリターン
		if (alData == null){
			presetData = new ArrayList();
			return(false);
		}
		if (alData.isEmpty()){
			return(false);
		}

		//プリセットカインドが不正だったらリターン
		if( presetKind == -1 )
		{
			// A list with entries but kind -1 cannot be converted, so nothing is sent.
			return(false);
		}

		// Any exception from deduplication, conversion or apply is handled at the end: the panel
		// shows an error, statList becomes [0, 0] and the method returns false.
		try{
		//重複データを削除
		if( presetKind != 6 && presetKind != 7 && presetKind != 17 && presetKind != 18 )
		{
			// Removes later duplicates of each entry, except for the option, initialize, 17 and 18
			// kinds, whose lists are not pair entries.
			for (int i=0; i < presetData.size(); i++) {
				RJOMrcfPairInf pair = (RJOMrcfPairInf)presetData.get(i);
				// The inner index runs from the end down to i+1, so removing at i2 shifts only
				// entries already checked, and index i stays valid.
				for (int i2 = presetData.size()-1; i2 > i ; i2--){
					RJOMrcfPairInf pair2 = (RJOMrcfPairInf)presetData.get(i2);
					boolean bFlg = false;
					if(presetKind == 5 || presetKind == 11){
						// Attribute and P-VOL-only delete entries count as duplicates when their
						// P-VOL LDKC/CU/LDEV match; other kinds use comparePair.
						if(pair.comparePvol(pair2.spLdkc, pair2.ipCu, pair2.ipLdev))
							bFlg = true;
					}else{
						if(pair.comparePair(pair2))
							bFlg = true;
					}
					if(bFlg){
						//Removeは i2が大きい順に行うので特に問題ないはず
						presetData.remove(i2);
					}
				}
			}
		}

		// Above 8192 entries the list is sent in batches; results accumulate in alErrDetail
		// because resetErrorDetail is not called between batches.
		if(presetData.size() > 8192){
			// Batch count, for example 20000 / 8192 + 1 = 3. For an exact multiple such as 16384
			// this gives 3, and the third pass finds no data and leaves through the empty check.
			int iReps = presetData.size() / 8192 + 1;

			//Loop
			for( int iCnvCnt=0; iCnvCnt < iReps; iCnvCnt++ )
			{
				//初期化(コレクション全削除)
				alApply.clear();

				//格納(8192件単位)
				for(int iRsvCnt = iCnvCnt * 8192; iRsvCnt < presetData.size(); iRsvCnt++){
					// When the previous batch filled exactly 8192 entries, this check fires on the
					// first entry of the next range, resets the counter and ends the inner loop.
					if(iPCnt == 8192){
						iPCnt = 0;
						break;
					}
					//格納
					alApply.add(presetData.get(iRsvCnt));
					iPCnt++;
				}
				//データ切れたら終了
				if(alApply.size() == 0)
					break;

				//引数切り替え
				convApplyData(alApply);

				// With bApply false each batch is only converted. A failed batch returns false at
				// once, skipping remakePresetData, so the list still holds every entry, including
				// those already applied.
				if (bApply && !omrcfApplyStart(panel)){
					return(false);
				}

			}	// Loop End

		}	//end_if
		else{
			// A single request for up to 8192 entries. On success remakePresetData prunes the
			// list; on failure the list is left as it was.
			convApplyData(alData);
			if (bApply){
				//Apply開始
				bStatus = omrcfApplyStart(panel);
				//エラー処理
				if(!bStatus) return(bStatus);
				//データ詰め直し
				remakePresetData();
				return(bStatus);
			}
		}
		//データ詰め直し
		if (bApply) remakePresetData();
	 }catch(Exception e){
			// Replaces statList with [0, 0] so callers that read its first two elements see zeros
			// instead of a stale or null list.
			ExceptionProcess((RJComPanel)getNowPanel());
			statList = new ArrayList();
			statList.add(new Integer(0));
			statList.add(new Integer(0));
			return(false);
		}

		return(true);
	}

	/********************************************************************************
	* データセット用引数切り替え処理
	* 引数:ArrayList 設定データ
	* 戻り値:boolean true 切り替え成功
	*				 false 未対応の種別
	********************************************************************************/
	public boolean convApplyData(ArrayList alData){

		// Records the size of this batch only; the first assignment is immediately overwritten.
		iPresetNum = 0;
		iPresetNum = alData.size();

		//Debug
		RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "setApplyData:StartKind="+getStartKind(),0 );
		RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "setApplyData:DataNum="+alData.size(),0 );
		RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "setApplyData:DataKind="+presetKind,0 );

		// The request type comes from presetKind, not from the element types. The elements must be
		// RJOMrcfPairInf for kinds 0 to 5, 11 and 16, an MRCFsetOption for kind 6 and
		// RJMrcfCtgDetail for kind 10, or the casts throw ClassCastException.
		switch( presetKind )
		{
			//作成
			case 0:
				// Create: one MRCFsetCreatePair per entry copies the P-VOL and S-VOL LDKC/CU/LDEV
				// and the MU number into the request.
				MRCFsetCrtPairMain			sCrtMain;				//Data部分
				sCrtMain = new MRCFsetCrtPairMain();
				sCrtMain.sKind = (short)getStartKind();
				sCrtMain.createPair = new MRCFsetCreatePair[alData.size()];

				for (int i=0; i < alData.size(); i++) {
					RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(i);

					sCrtMain.createPair[i] = new MRCFsetCreatePair();
					sCrtMain.createPair[i].pVolLdkc = pair.spLdkc;
					sCrtMain.createPair[i].pVolCu = pair.ipCu;
					sCrtMain.createPair[i].pVolLdev = pair.ipLdev;
					sCrtMain.createPair[i].muNum = (short)pair.iMu;
					sCrtMain.createPair[i].sVolLdkc = pair.ssLdkc;
					sCrtMain.createPair[i].sVolCu = pair.isCu;
					sCrtMain.createPair[i].sVolLdev = pair.isLdev;
					// cpPace is a single request-wide value set inside the loop, so the last
					// entry's copy pace wins. chgCopyOption keeps every entry's value the same.
					sCrtMain.cpPace = (short)pair.iCpPace;

					pair = null;
				} //end_for
				data.setCreatePair(sCrtMain);
				break;

			//分割
			case 1:
				MRCFsetSptPairMain				sptMain;				//Data部分
				sptMain = new MRCFsetSptPairMain();
				sptMain.sKind = (short)getStartKind();
				sptMain.spltPair = new MRCFsetSplitPair[alData.size()];

				for (int i=0; i < alData.size(); i++) {
					RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(i);

					sptMain.spltPair[i] = new MRCFsetSplitPair();
					sptMain.spltPair[i].pVolLdkc = pair.spLdkc;
					sptMain.spltPair[i].pVolCu = pair.ipCu;
					sptMain.spltPair[i].pVolLdev = pair.ipLdev;
					sptMain.spltPair[i].muNum = (short)pair.iMu;
					sptMain.spltPair[i].sVolLdkc = pair.ssLdkc;
					sptMain.spltPair[i].sVolCu = pair.isCu;
					sptMain.spltPair[i].sVolLdev = pair.isLdev;
					sptMain.cpPace = (short)pair.iCpPace;
					// SplitType comes from iOpt and, like cpPace, is taken from the last entry in
					// the batch.
					sptMain.SplitType = (short)pair.iOpt;

					pair = null;
				} //end_for
				data.setSplitPair(sptMain);
				break;

			//再同期
			case 2:
				MRCFsetResPairMain			resMain;			//Data部分
				resMain = new MRCFsetResPairMain();
				resMain.sKind = (short)getStartKind();
				resMain.resPair = new MRCFsetResyncPair[alData.size()];

				for (int i=0; i < alData.size(); i++) {
					RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(i);

					resMain.resPair[i] = new MRCFsetResyncPair();
					resMain.resPair[i].pVolLdkc = pair.spLdkc;
					resMain.resPair[i].pVolCu = pair.ipCu;
					resMain.resPair[i].pVolLdev = pair.ipLdev;
					resMain.resPair[i].sVolLdkc = pair.ssLdkc;
					resMain.resPair[i].sVolCu = pair.isCu;
					resMain.resPair[i].sVolLdev = pair.isLdev;
					resMain.cpPace = (short)pair.iCpPace;
					// ResType comes from iOpt of the last entry; the resync request carries no MU
					// number.
					resMain.ResType = (short)pair.iOpt;
					pair = null;
				} //end_for
				data.setResyncPair(resMain);
				break;

			//中断
			case 3:
				// Suspend copies only the volume addresses; no pace or option is sent.
				MRCFsetSusPairMain			susMain;			//Data部分
				susMain = new MRCFsetSusPairMain();
				susMain.sKind = (short)getStartKind();
				susMain.psus = new MRCFsetSuspendPair[alData.size()];

				for (int i=0; i < alData.size(); i++) {
					RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(i);

					susMain.psus[i] = new MRCFsetSuspendPair();
					susMain.psus[i].pVolLdkc = pair.spLdkc;
					susMain.psus[i].pVolCu = pair.ipCu;
					susMain.psus[i].pVolLdev = pair.ipLdev;
					susMain.psus[i].sVolLdkc = pair.ssLdkc;
					susMain.psus[i].sVolCu = pair.isCu;
					susMain.psus[i].sVolLdev = pair.isLdev;
					pair = null;
				} //end_for
				data.setSuspendPair(susMain);
				break;

			//削除
			case 4:
				// Delete sets iApplyFlg to 4 before the request is handed to the data controller.
				MRCFsetDelPairMain			delMain;			//Data部分
				delMain= new MRCFsetDelPairMain();
				delMain.sKind = (short)getStartKind();
				delMain.dePair= new MRCFsetDelPair[alData.size()];

				for (int i=0; i < alData.size(); i++) {
					RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(i);

					delMain.dePair[i] = new MRCFsetDelPair();
					delMain.dePair[i].pVolLdkc = pair.spLdkc;
					delMain.dePair[i].pVolCu = pair.ipCu;
					delMain.dePair[i].pVolLdev = pair.ipLdev;
					delMain.dePair[i].sVolLdkc = pair.ssLdkc;
					delMain.dePair[i].sVolCu = pair.isCu;
					delMain.dePair[i].sVolLdev = pair.isLdev;

					pair = null;
				} //end_for
				iApplyFlg = 4;
				data.setDelPair(delMain);
				break;

			//属性変更
			case 5:

				MRCFsetAtrbMain				srrMain;			//Data部分
				srrMain = new MRCFsetAtrbMain();

				srrMain.sKind = (short)getStartKind();

				srrMain.clAttribute = new MRCFsetAttribute[alData.size()];

				for (int i=0; i < alData.size(); i++) {
					RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(i);

					srrMain.clAttribute[i] = new MRCFsetAttribute();
					srrMain.clAttribute[i].VolLdkc = pair.spLdkc;
					srrMain.clAttribute[i].VolCu   = pair.ipCu;
					srrMain.clAttribute[i].VolLdev = pair.ipLdev;
					// VolAtrb is request-wide and comes from the last entry, while each attribute
					// element carries only the P-side LDKC/CU/LDEV.
					srrMain.VolAtrb = (short)pair.iAtrb;

					pair = null;
				} //end_for
				data.setMRCFAttribute(srrMain);
				break;
			//オプション
			case 6:
				MRCFsetOption setOpt;
				setOpt = new MRCFsetOption();
				// The first element is used as the request itself; any later elements are ignored.
				// sKind is written onto that object, so when setPresetDataOption queued defOpt,
				// defOpt is changed too.
				setOpt = (MRCFsetOption)alData.get(0);
				setOpt.sKind = (short)getStartKind();

				//Debug
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "Apply:Flg:"+setOpt.optFlg,0 );
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "Apply:Flg2:"+setOpt.optFlg2,0 );
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "Apply:Map:"+setOpt.optMap,0 );
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "Apply:Map2:"+setOpt.optMap2,0 );

				data.setMRCFOption(setOpt);
				break;
			//初期化
			case 7:
				MRCFsetInitialize setInit = new MRCFsetInitialize();
				setInit.sKind = (short)getStartKind();
				// Initialize sends a fixed iData of 1 and reads nothing from alData beyond its
				// size for logging.
				setInit.iData = 1;

				data.setInitialize(setInit);
				break;
			//CTG
			case 10:
				// CTG requests carry the count and, per entry, the CTG id and attribute narrowed
				// to short, keeping the low 16 bits.
				MRCFctgInf srcInf = new MRCFctgInf();
				srcInf.ctgDetail = new MRCFctgDetail[alData.size()];
				srcInf.sCtgNum = (short)alData.size();

				//データ格納
				for( int i=0; i < alData.size(); i++ )
				{
					RJMrcfCtgDetail ctgDetail = (RJMrcfCtgDetail)alData.get(i);
					srcInf.ctgDetail[i] = new MRCFctgDetail();
					srcInf.ctgDetail[i].sCtgId = (short)ctgDetail.iCtgId;
					srcInf.ctgDetail[i].sCtgAtrb = (short)ctgDetail.iCtgAtrb;

					//Debug
					System.out.println("CTG:"+RJComUty.itoh(ctgDetail.iCtgId,2) + "  Order:" + RJComUty.itoh(ctgDetail.iCtgAtrb,4));
				}
				//CTG設定
				data.setMrcfCtgInf(srcInf);
				break;

			//PVOL指定削除（SVOLは-1）
			case 11:
				// P-VOL-only delete: only the P-VOL CU and LDEV are copied; the S-VOL CU and LDEV
				// are set to -1 and the LDKC fields are not assigned.
				MRCFsetDelPairMain			pDelMain;			//Data部分
				pDelMain= new MRCFsetDelPairMain();
				pDelMain.sKind = (short)(0x80000000 | getStartKind());
				pDelMain.dePair= new MRCFsetDelPair[alData.size()];

				for (int i=0; i < alData.size(); i++) {
					RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(i);

					pDelMain.dePair[i] = new MRCFsetDelPair();
					pDelMain.dePair[i].pVolCu = pair.ipCu;
					pDelMain.dePair[i].pVolLdev = pair.ipLdev;
					pDelMain.dePair[i].sVolCu = -1;
					pDelMain.dePair[i].sVolLdev = -1;

					pair = null;
				} //end_for
				iApplyFlg = 11;
				data.setDelPair(pDelMain);
				break;

			case 16:
				// QS delete carries both volumes plus the MU number, sent as snapshot id, and the
				// pool id for each entry.
				QSsetDelPairMain	qsDelMain = new QSsetDelPairMain();
				qsDelMain.sKind = (short)getStartKind();	// QS
				qsDelMain.pair	= new QSsetDelPair[alData.size()];

				for( int ii = 0; ii < alData.size(); ii++ )
				{
					RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(ii);
					qsDelMain.pair[ii] = new QSsetDelPair();
					qsDelMain.pair[ii].pVolLdkc = pair.spLdkc;
					qsDelMain.pair[ii].pVolCu = pair.ipCu;
					qsDelMain.pair[ii].pVolLdev = pair.ipLdev;
					qsDelMain.pair[ii].sVolLdkc = pair.ssLdkc;
					qsDelMain.pair[ii].sVolCu = pair.isCu;
					qsDelMain.pair[ii].sVolLdev = pair.isLdev;
					qsDelMain.pair[ii].sSnapshotId= (short)pair.iMu;		// mu#
					qsDelMain.pair[ii].iPoolId	= pair.iPoolId;				// poolId
				}
				data.setQsDelPair( qsDelMain );
				break;

			// Unlisted kinds (such as 17 and 18) build nothing and return false, and no request is
			// handed to the data controller.
			default:
				return(false);
		} //end_switch

		return(true);
	}

	/**
	 * Runs one apply for the request already set by convApplyData: it starts Apply2, blocks the
	 * calling thread until data.EndData turns true, and then reads the end status and the result
	 * object. It returns false only when the start fails, the wait is interrupted, the end status
	 * is nonzero or the result is null.
	 */
	public boolean omrcfApplyStart(RJComPanel panel){

		boolean bStatus = false;				//内部処理返り値を格納

		//点滅解除
		panel.waitCtl();

		// If the start fails, nothing is waited for, and statList and errInf keep their earlier
		// values.
		if(!data.Apply2Start()){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart-Apply2Start: Apply Failed",0 );

			return(bStatus);
		}

		RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart-Apply2Start: Apply2 return",0 );
		// Polls every 100 ms without a timeout; an interrupt during sleep ends the wait and
		// returns false.
		while(!data.EndData){
			try{
				Thread.sleep(100);
			}
			catch(Exception e){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart-EndData: Apply Failed",0 );

				return(bStatus);
			}
		}

		RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart-getEndStatus start",0 );

		// statList index 0 holds the function code and index 1 the error code; a nonzero function
		// code means the apply itself failed.
		statList = data.getEndStatus();

		//正常終了時のみ結果を処理に行く
		if (( ((Integer)statList.get(0)).intValue() ) != 0 )
		{
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart:FuncCode="+((Integer)statList.get(0)).intValue() ,0 );
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart:ErrCode="+((Integer)statList.get(1)).intValue() ,0 );

			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart-intValue=0",0 );

			// 32768 overwrites any earlier iTopErr, so a failed end status always wins over a code
			// from a previous batch.
			iTopErr = 32768;

			return(false);
		}
		//ペア設定結果取得
		RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart-getApply2Data start",0 );

		// A result that is not an SIErrorInf counts as success, and errInf keeps whatever an
		// earlier batch left in it.
		Object obj = data.getApply2Data();

		if(obj == null || !(obj instanceof SIErrorInf)){
			return(true);
		}
		else{
			//詰め替え
			errInf = (SIErrorInf)obj;
		}

		//エラー処理
		if(errInf == null){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart-getApply2Data: Error",0 );
			return(false);
		}

		//iTopErr セット
		if( iTopErr == 0 )
		{
			// Only the first batch sets iTopErr, even when its result is 0. For example, batch 1
			// with Rslt 0 sets 0, and batch 2 with Rslt 5 then sets 5, because iTopErr is still 0.
			iTopErr = errInf.Rslt;
		}

		//正常終了
		if( errInf.Rslt == 0 )
		{
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "omrcfApplyStart-normal end",0 );
			// Kinds 6, 7, 10, 17 and 18 stop here on success; pair kinds go on to collect per-pair
			// details even when Rslt is 0, because remakePresetData needs them to remove finished
			// entries.
			if( !(isPairApply()) ) return(true);
		}

		//エラーデータ(ペア系は正常終了時も処理)
		if(null != errInf.tDetail)
		for (int i=0; i < errInf.tDetail.length; i++) {
			// Details are appended, not replaced, so across batches alErrDetail holds one entry
			// per reported pair in batch order.
			alErrDetail.add(errInf.tDetail[i]);
		}

		return(true);
	}

	/**
	 * Removes the first preset entry matching pairInf: attribute kind 5 matches by P-VOL only, the
	 * others by comparePair. It returns true only when an entry was removed.
	 */
	public boolean deletePresetData(RJOMrcfPairInf pairInf){
		//Declare
		Object			objDel = null;			//返値格納
		boolean 		bRtn = false;
		//Kindによって検索キーが異なる
		if(getPresetKind() == 5){
			//リストを全て検索して該当ペア取得
			if( presetData == null ){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "deletePresetData:No PresetData",0 );
				return(bRtn);
			}
			// Only the first match is removed; duplicates further along the list stay.
			for(int i = 0;i < presetData.size();i++){
				//LDKC:CU:LDEVを比較
				RJOMrcfPairInf pair = (RJOMrcfPairInf)presetData.get(i);
				//引数PAIRと比較して該当データを消す
				if(pair.comparePvol(pairInf.spLdkc, pairInf.ipCu, pairInf.ipLdev))
				{
					objDel = presetData.remove(i);
					bRtn = true;
					break;
				}
			}
		}
		else
		{
			//リストを全て検索して該当ペア取得
			if( presetData == null ){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "deletePresetData:No PresetData",0 );
				return(bRtn);
			}
			for(int i = 0;i < presetData.size();i++){
				RJOMrcfPairInf pair = (RJOMrcfPairInf)presetData.get(i);
				//引数PAIRと比較して該当データを消す
				if(pair.comparePair(pairInf))
				{
					objDel = presetData.remove(i);
					bRtn = true;
					break;
				}
			}
		}

		//プリセットデータが無くなったら種別をクリア
		if( presetData.size() == 0 )
		{
			// An empty list resets the kind, so the next setPresetData call may start a different
			// kind.
			presetKind = -1;
		}

		//削除したデータがnullの場合は失敗扱い
		if( objDel == null )
		{
			// The removed element itself being null also counts as a failure.
			bRtn = false;
		}

		return(bRtn);
	}

//==============================================================================
//  アプライ／キャンセル用共通関数群
//==============================================================================
	/********************************************************************************
	* CTG設定インフォ格納
	* 引数:RJMrcfCtgDetail
	* 戻り値:なし
	********************************************************************************/
	public void setCtgPresetData(RJMrcfCtgDetail detail){
		//既存プリセットデータの取り扱い
		if( getPresetKind() != 10)
		{
			// Adding a CTG entry while another kind is queued discards the whole existing list
			// first, so kinds never mix.
			deleteAllPresetData();
		}
		// The kind is set even when the list was already kind 10, and the new entry is appended
		// without a duplicate check.
		presetKind = 10;

		//格納
		presetData.add(detail);
	}

	/********************************************************************************
	* CTG設定インフォ削除
	* 引数:ctgId
	* 戻り値:なし
	********************************************************************************/
	public void deleteCtgPresetData(int ctgId){
		//既存プリセットデータの取り扱い
		if( getPresetKind() != 10)
		{
			// If the list is not CTG data, the whole list is cleared instead of searched.
			deleteAllPresetData();
			return;
		}

		//該当グループのプリセットデータを削除
		for(int i = 0;i < presetData.size();i++){
			RJMrcfCtgDetail detail = (RJMrcfCtgDetail)presetData.get(i);

			// Removes only the first entry with this CTG id.
			if(ctgId == detail.iCtgId){
				presetData.remove(i);
				break;
			}
		}

	}

	/********************************************************************************
	* Preset全削除処理
	* 引数:なし
	* 戻り値:なし
	********************************************************************************/
	public void deleteAllPresetData(){
		//プリセットデータ削除
		presetData.clear();
		// The list object is cleared in place, so any caller holding a reference from
		// getPresetData sees it empty.
		presetKind = -1;
		return;
	}

	/********************************************************************************
	* プリセットデータ送信処理
	* 引数:なし
	* 戻り値:ArrayList プリセットデータ返値
	********************************************************************************/
	public ArrayList getPresetData(){
		// Returns the live list, not a copy; changes by the caller affect the queued data
		// directly.
		return(presetData);
	}

	/********************************************************************************
	* プリセットデータ設定処理
	* 引数:ArrayList
	* 戻り値:なし
	********************************************************************************/
	public void setPresetData(ArrayList alPreData){
		// An empty or null argument resets both the list and the kind. Otherwise the caller's list
		// object itself is kept and presetKind is left unchanged, so it must already match the
		// data.
		presetData = null;
		if (alPreData == null || alPreData.size() == 0){
			presetData = new ArrayList();
			presetKind = -1;
		} else {
			presetData = alPreData;
		}
		return;
	}

	/********************************************************************************
	* プリセットデータから該当ペア取得
	* 引数:RJOMrcfPairInf
	* 戻り値:RJOMrcfPairInf 該当ペア（無ければnull）
	********************************************************************************/
	public RJOMrcfPairInf getPresetData(RJOMrcfPairInf pair){
		//Declare
		RJOMrcfPairInf selPair = null;
		// Holds each element before its class-name check; cleared before returning.
		Object				objTemp = null;

		//null判定
		if((presetData == null) || (null == pair))
			return(selPair);

		for( int i=0;i < presetData.size(); i++ )
		{
			objTemp = presetData.get(i);

			//インスタンスチェック
			if(!(objTemp.getClass().getName().equals("lanvivan.client.mrcf.RJOMrcfPairInf"))){
				// The check compares the exact class name, so any element of another class,
				// including a subclass, ends the search with null.
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "getPresetData:Invalid command.",0 );
				return(selPair);
			}

			RJOMrcfPairInf pairTemp = (RJOMrcfPairInf)objTemp;
			// Returns the first entry equal by comparePair, or null if none.
			if(pairTemp.comparePair(pair))
			 {
			 	selPair = pairTemp;
				break;
			}
			pairTemp = null;
		}
		//テンポラリをクリア
		objTemp = null;
		return(selPair);
	}

	/********************************************************************************
	* データ種別送信
	* 引数:なし
	* 戻り値:int データ種別
	********************************************************************************/
	public int getPresetKind(){
		return(presetKind);
	}
	/********************************************************************************
	* データ数送信
	* 引数:なし
	* 戻り値:int レコード数
	********************************************************************************/
	public int getPresetNum(){
		// A null list is replaced by an empty one and the kind is reset before returning 0.
		if(presetData == null){
			presetData = new ArrayList();
			presetKind = -1;
			return(0);
		}
		return(presetData.size());
	}

	/********************************************************************************
	* コピーペースデータ送信
	* 引数:なし
	* 戻り値:int コピーペース値
	********************************************************************************/
	public int getPresetCopyPace(){
		// Returns -1 for an empty list. Otherwise it returns the first entry's pace, which
		// chgCopyOption keeps equal across all entries.
		int iRtnWork=-1;

		if(presetData == null || presetData.size() == 0){
			presetData = new ArrayList();
			presetKind = -1;
			return(iRtnWork);
		}
		iRtnWork = ((RJOMrcfPairInf)presetData.get(0)).iCpPace;
		return(iRtnWork);
	}

	/********************************************************************************
	* コピー(分割/再同期)オプションデータ送信
	* 引数:なし
	* 戻り値:int コピーオプションデータ
	********************************************************************************/
	public int getPresetCopyOption(){
		// Same rule as getPresetCopyPace but for iOpt: -1 when empty, else the first entry's
		// option.
		int iRtnWork=-1;

		if(presetData == null || presetData.size() == 0){
			presetData = new ArrayList();
			presetKind = -1;
			return(iRtnWork);
		}
		iRtnWork = ((RJOMrcfPairInf)presetData.get(0)).iOpt;
		return(iRtnWork);
	}

	/********************************************************************************
	* コピーペース/オプション　全ペア変更処理
	* 引数:コピーペースデータ、コピーオプションデータ
	* 戻り値:boolean  false：プリセットデータが無く失敗
	*				  true :成功
	********************************************************************************/
	public boolean chgCopyOption(int iCopyPace,int iOption){

		// Writes the same pace and option into every entry, so the request-wide values in
		// convApplyData match whichever entry is last.
		if(presetData == null) return(false);
		for(int i=0; i< presetData.size(); i++){
			((RJOMrcfPairInf)presetData.get(i)).iCpPace = iCopyPace;
			((RJOMrcfPairInf)presetData.get(i)).iOpt = iOption;
		}
		return(true);
	}

	/********************************************************************************
	* 設定データ格納
	* 引数:Object,int
	* 戻り値:boolean
	********************************************************************************/
	public boolean setPresetData(Object cfgObj,int iKind){
		// A null object is rejected with false and the list is left unchanged.
		if(cfgObj == null){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "setPresetData:Param-No Data",0 );
				return(false);
		}

		//すでに格納されているKindと違う場合は格納しない
		if((presetKind != -1)&&( iKind != presetKind ))
		{
			// For example, with kind 1 queued, adding a kind-2 entry returns false; any kind is
			// accepted when the list is empty (kind -1).
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "setPresetData:diff Kind",0 );
			return(false);
		}

		//種別更新
		presetKind = iKind;

		//データ格納
		presetData.add(cfgObj);
		return(true);
	}

	/********************************************************************************
	* エラーデータクリア
	* 引数:なし
	* 戻り値:なし
	********************************************************************************/
	public void resetErrorDetail(){

		// A null list is recreated without touching iTopErr; an existing list is cleared and
		// iTopErr reset to 0.
		if(alErrDetail == null){
			alErrDetail = new ArrayList();

		} else {
			alErrDetail.clear();
			iTopErr = 0;
		}

	}

	/********************************************************************************
	* デフォルトオプションインフォ設定
	* 引数:MRCFgetOptInf
	* 戻り値:なし
	********************************************************************************/
	public void presetAllOptionInf(MRCFgetOptInf info){
		// Copies the four option fields from the read-back info into defOpt; sKind is set later,
		// when convApplyData applies it.
		defOpt.optMap = info.optMap;
		defOpt.optMap2 = info.optMap2;
		defOpt.optFlg = info.optFlg;
		defOpt.optFlg2 = info.optFlg2;
	}

	/********************************************************************************
	* デフォルトオプションマップ設定
	* 引数:int
	* 戻り値:なし
	********************************************************************************/
	public void presetOptionMap(int optMap){
		defOpt.optMap = optMap;
	}

	/********************************************************************************
	* デフォルトオプションマップ２設定
	* 引数:int
	* 戻り値:なし
	********************************************************************************/
	public void presetOptionMap2(int optMap2){
		defOpt.optMap2 = optMap2;
	}


	/********************************************************************************
	* Data Doing制御処理（処理中の間待つ）
	* 引数なし
	********************************************************************************/
	public void waitCtl(){
		// Busy-waits in 5 ms steps until the data controller is idle; an interrupt ends the wait
		// early without an error.
		while(dataDoing.getDoing()){
			try{
				Thread.sleep(5);
			}catch(Exception e){
				break;
			}
		}
	}	//waitCtl end


	/********************************************************************************
	* 全オプションコード設定
	*	全てのオプション変更はFlg,Map,Map2を参照する。
	*	そのコードを全部デフォルト値にする関数。
	********************************************************************************/
	public void setPresetDataOption()
	{
		//エラー格納ArrayListクリア
		resetErrorDetail();

		//Preset初期化
		deleteAllPresetData();
		//デフォルト値保存
		setPresetData((Object)defOpt, 6);
	}

	/********************************************************************************
	* 認証パス取得
	* 引数：なし
	* 戻り値：String パススペル
	********************************************************************************/
	public String getOMrcfPass(){
		// Returns the HOMRCF pass label loaded in jbInit.
		return PASS_HOMRCF;
	}

	/**
	 * Start kind 1 returns the HOMRCF pass string, and any other value returns the HMRCF one.
	 */
	public String getMrcfPass(){
	if(iStKind == 1)
		return getOMrcfPass();
	else
		return PASS_HMRCF;
	}

	/********************************************************************************
	* 一般ユーザーパスワード有無返却
	* 引数：なし
	* 戻り値：boolean パスワード無効フラグ
	********************************************************************************/
	public boolean getPasswordFlg(){
		return(bPassFlg);
	}

	/********************************************************************************
	* 一般ユーザーパスワード有無設定
	* 引数：boolean パスワード無効フラグ
	* 戻り値：なし
	********************************************************************************/
	public void setPasswordFlg(boolean bFlg ){
		bPassFlg = bFlg;
	}

	/**
	 * nowPanel is preferred over funcPanel as the dialog parent in the error and confirmation
	 * methods.
	 */
	public void setNowPanel(Component panel){
		nowPanel = panel;
	}

	public Component getNowPanel(){
		return(nowPanel);
	}

	public void setFuncPanel(Component panel){
		funcPanel = panel;
	}
	/********************************************************************************
	* スタートKindセット
	* 引数：int(スタート種別 0 or 1)
	* 戻り値：なし
	********************************************************************************/
	public void setStartKind(int iKind){
		// Sets the start kind and, with it, the static message-function codes. An invalid value
		// falls back to kind 1 but leaves MSG_FUNC and MSG_FUNC_SRV as they were.
		switch( iKind ){
			case 0:
					iStKind = 0;
					MSG_FUNC = 7110;
					MSG_FUNC_SRV = 7105;
					break;

			case 1:
					iStKind = 1;
					MSG_FUNC = 7010;
					MSG_FUNC_SRV = 7005;
					break;

			default:
					RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "setStartKind\u3000Invalid Param:" + iKind , 0 );
					iStKind = 1;
					break;
		}

	}

	/********************************************************************************
	* スタートKind取得
	* 引数：なし
	* 戻り値：int スタート種別
	********************************************************************************/
	public int getStartKind(){
		// Used as sKind in every request built by convApplyData.
		return(iStKind);
	}

	/********************************************************************************
	* 接続エラーメッセージ表示処理
	* 引数：ArrayList(エラーコードデータ)
	* 戻り値：boolean(false:画面クローズ要求またはデータ無し)
	********************************************************************************/
	boolean showConnectErrMsg(ArrayList alGetErr){
		// Shows the connection error held in alGetErr and returns false when the error closes the
		// screen. It also returns false when there is no data, without showing anything.
		RJDataMsg errMsg = null;
		Component comp;
		int iLevel;
		boolean bRtn = true;

		// The caller's list is stored in alRefErr before the null check, so a null argument also
		// clears the stored errors.
		alRefErr = alGetErr;
		if(alRefErr == null){
			RJCom.putLog(data, "[HOMRCF]" , "[DataCtrl]" , "showConnectErrMsg:No err data",0  );
			return(false);
		}

		// Index 0 and index 1 must hold Integer objects; any other type throws ClassCastException
		// here.
		errMsg = RJCom.getMsg(data, ((Integer)alRefErr.get(0)).intValue(),
				((Integer)alRefErr.get(1)).intValue());

		if(bGetFlg)
			bRtn = showConnectErrMsg_Get(errMsg);
		else{
			// Dialogs and end requests go to nowPanel when set, otherwise to funcPanel.
			if(nowPanel == null) comp = funcPanel;
			else comp = nowPanel;

			// During a refresh (bRefresh) no dialog is shown and no end request is sent, but the
			// return value still reports whether the level closes the screen.
			if( !bRefresh )RJComDialog.show( comp, errMsg,0,oOk,oOk[0]);

			iLevel = errMsg.getErrorLevel();
			RJCom.putLog(data, "[HOMRCF]" , "[DataCtrl]" , "showConnectErrMsg:ErrLevel="+iLevel ,0  );

			// Levels 0, 4 and 5 keep the screen open; any other level requests closing, using the
			// component type to choose the endRequest call.
			if( iLevel != 0 &&  iLevel != 4 && iLevel != 5 ){
				RJCom.putLog(data, "[HOMRCF]" , "[DataCtrl]" , "showConnectErrMsg:Display Close Event",0  );
				if(!bRefresh){
					if( comp == funcPanel )
						((RJComFuncPanel)comp).endRequest(iLevel);
					else
						((RJComPanel)comp).endRequest(iLevel);
				}

				bRtn = false;
			}
		}
		return(bRtn);
	}

	/********************************************************************************
	* 接続エラーメッセージ表示処理(Refresh時)
	* 引数：RJDataMsg(エラーデータ)
	* 戻り値：boolean(常にfalse)
	********************************************************************************/
	boolean showConnectErrMsg_Get(RJDataMsg errMsg){
		// Error handling while data is being fetched. It hides the tab pane once, closes any
		// visible modal dialog, shows the message and requests closing for close levels. It always
		// returns false.
		Component comp;
		int iLevel;
		boolean bRtn = true;
		bEndReq = true;		//初期化

		// Cleared here, so the next error goes through the normal path unless bGetFlg is set
		// again.
		bGetFlg = false;

		if(nowPanel == null) comp = funcPanel;
		else comp = nowPanel;

		// Hides the tab pane only once per error cycle. funcPanel must be an RJOMrcfFuncPanel for
		// start kind 1 and an RJMrcfFuncPanel otherwise, or the cast throws. A visible modal
		// dialog is hidden first because it would stay up after its parent's tabs go.
		if( !bRmvFlg ){
			//タブ表示消し
			if(getStartKind() == 1){

				//modalDialogは、親画面が消えても残る
				if( null != nowDlg && nowDlg.isVisible() )
					nowDlg.setVisible( false );
				((RJOMrcfFuncPanel)funcPanel).m_TabPane.setVisible(false);
				((RJOMrcfFuncPanel)funcPanel).repaint();
				bRmvFlg = true;
			}
			else{
				//modalDialogは、親画面が消えても残る
				if( null != nowDlg  && nowDlg.isVisible() )
					nowDlg.setVisible( false );

				((RJMrcfFuncPanel)funcPanel).m_TabPane.setVisible(false);
				((RJMrcfFuncPanel)funcPanel).repaint();
				bRmvFlg = true;
			}
		}
		// The message dialog is skipped during a refresh, as in showConnectErrMsg.
		if( !bRefresh )RJComDialog.show( comp, errMsg,0,oOk,oOk[0]);

		iLevel = errMsg.getErrorLevel();
		RJCom.putLog(data, "[HOMRCF]" , "[DataCtrl]" , "showConnectErrMsg:ErrLevel="+iLevel ,0  );

		// For close levels bEndReq becomes false, so callers can tell that an end request was
		// raised.
		if( iLevel != 0 &&  iLevel != 4 && iLevel != 5 ){
			RJCom.putLog(data, "[HOMRCF]" , "[DataCtrl]" , "showConnectErrMsg:Display Close Event",0  );
			if(!bRefresh){
				if( comp == funcPanel )
					((RJComFuncPanel)comp).endRequest(iLevel);
				else
					((RJComPanel)comp).endRequest(iLevel);
			}

			bRtn = false;
			bEndReq = false;
		}
		// With the tabs hidden and no modal dialog, the top frame is re-enabled so the user can
		// reach the message and the closed screen.
		if( bRmvFlg && nowDlg == null){
			Frame frame;
			if((frame = RJComUty.getTopFrame(funcPanel)) != null){
				frame.setEnabled(true);
			}
		}

		// Returns false whatever the level; the error level is reported through bEndReq.
		return(false);
	}

//==============================================================================
//  リフレッシュ用共通処理ルーチン
//==============================================================================
	/********************************************************************************
	* タブの再表示処理
	* 引数:なし
	* 戻り値:なし
	********************************************************************************/
	void repaintTab(){

		// Does nothing unless showConnectErrMsg_Get hid the tabs, so calling it twice is harmless.
		if( !bRmvFlg ){
			RJCom.putLog(data, "[HOMRCF]" , "[DataCtrl]" , "repaintTab:No Flg.return",0  );
			return;
		}
		// Uses the same start-kind-to-panel-class rule as showConnectErrMsg_Get and clears
		// bRmvFlg.
		if(getStartKind() == 1){
			((RJOMrcfFuncPanel)funcPanel).m_TabPane.setVisible(true);

			bRmvFlg = false;
		}
		else{
			((RJMrcfFuncPanel)funcPanel).m_TabPane.setVisible(true);
			bRmvFlg = false;
		}
	}

	/********************************************************************************
	* コピーペース/オプション変更確認
	* 引数:コピーペース・オプション・ウィンド種別
	* 戻り値:boolean true:変更なしorOK false:Cancel
	********************************************************************************/
	public boolean chkSetOption(int iCopyPace, int iOption, int iKind){

		//Declare
		RJDataMsg msg;
		// Asks for confirmation before changing pace or option for queued pairs; it returns true
		// when nothing changes or the user picks OK.
		Component comp;
		ArrayList alData = new ArrayList();

		alData = getPresetData();
		if( alData == null ) return(true);
		if( alData.size() == 0 ) return(true);

		// Compares against the first entry only, since chgCopyOption keeps all entries equal.
		RJOMrcfPairInf pair = (RJOMrcfPairInf)alData.get(0);

		switch( iKind ){

		// Kind 0 compares pace only.
		case 0:
			if( pair.iCpPace == iCopyPace )
					return(true);
			break;

		// Kinds 1 and 2 compare both option and pace; both must match to skip the dialog.
		case 1:
		case 2:
			if( pair.iOpt == iOption &&
				pair.iCpPace == iCopyPace )
					return(true);
			break;

		// Other kinds never prompt.
		default:
				return(true);
		}

		//変更がある場合は警告メッセージ表示
		msg = RJCom.getMsg(data, MSG_FUNC, 9108);
		if(nowPanel == null) comp = funcPanel;
		else comp = nowPanel;

		// Button index 1 is Cancel in oOkCancel; every other result, including closing the dialog,
		// is treated as OK.
		if( RJComDialog.show( comp, msg,0, oOkCancel, oOkCancel[0]) == 1 )
			return(false);

		return(true);
	}

	/********************************************************************************
	* CTGプリセットデータ詰め直し
	* 引数:なし
	* 戻り値:なし
	********************************************************************************/
	public void remakeCtgPresetData(){
		// Prunes the CTG list after an apply: successful CTGs are removed and failing ones keep
		// their code. A non-CTG list is cleared.
		if( presetKind != 10 ){
			deleteAllPresetData();
			return;
		}
		if( presetData == null ){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakeCtgPresetData No PresetData",0 );
			presetData = new ArrayList();
			return;
		}
		// With no entries, only the error state is reset.
		if( presetData.size() == 0 ){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakeCtgPresetData No PresetData",0 );
			resetErrorDetail();
			return;
		}
		if( alErrDetail == null ){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakeCtgPresetData Null ErrData",0 );
			for(int i = 0;i < presetData.size();i++){
				((RJOMrcfPairInf)presetData.get(i)).iCode = 32768;
			}
			resetErrorDetail();
			return;
		}
		// With no detail array, every CTG gets iTopErr when it is nonzero; with iTopErr 0 the
		// whole list counts as done and is cleared.
		if( errInf == null || errInf.tDetail == null || errInf.tDetail.length == 0 ){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakeCtgPresetData No ErrData",0 );
			if( iTopErr != 0 ){
				for(int i = 0;i < presetData.size();i++){
					((RJMrcfCtgDetail)presetData.get(i)).iErrCode = iTopErr;
				}
			} else {
				presetData.clear();
			}
			alErrDetail.clear();
			return;
		}

		//エラー有無チェック
		boolean bErr = false;
		// Scans only the first NumofOrder details and records the first nonzero code in iTopErr;
		// NumofOrder must not exceed tDetail.length.
		for(int i = 0;i < errInf.NumofOrder;i++){
			if( errInf.tDetail[i].ErrCode != 0 ){
				iTopErr = errInf.tDetail[i].ErrCode;
				bErr = true;
				break;
			}
		}

		// With an error present, each detail's code is copied to the CTG whose id equals the
		// detail's Grp. For example, details (Grp 1, code 0) and (Grp 2, code 5) set CTG 1 to 0,
		// so it is removed below, and CTG 2 to 5, so it stays.
		if( bErr ){
			//該当CTGにエラーコード設定
			for(int i = 0;i < errInf.NumofOrder;i++){
				for(int i2 = 0;i2 < presetData.size();i2++){
					RJMrcfCtgDetail detail = (RJMrcfCtgDetail)presetData.get(i2);
					if( detail.iCtgId == errInf.tDetail[i].Grp ){
						detail.iErrCode = errInf.tDetail[i].ErrCode;
					}
				}
			}
		} else if( iTopErr != 0 ){
			// No per-CTG error but a nonzero top code: every CTG gets that code and stays in the
			// list.
			for(int i = 0;i < presetData.size();i++){
				((RJMrcfCtgDetail)presetData.get(i)).iErrCode = iTopErr;
			}
		} else {
			// No error at all: the error state and the preset list are cleared.
			resetErrorDetail();
			deleteAllPresetData();
		}

		//正常終了したデータを削除
		for(int i = presetData.size()-1;i > -1;i--){
			// Walks backwards so that removals do not shift entries still to be checked; entries
			// left at 0 are treated as successful.
			if( ((RJMrcfCtgDetail)presetData.get(i)).iErrCode == 0 ){
				presetData.remove(i);
			}
		}
		// An emptied list also clears the error state; otherwise only the detail list is cleared,
		// and the codes stay on the entries.
		if( presetData.size() == 0 ){
			resetErrorDetail();
			deleteAllPresetData();
		} else {
			alErrDetail.clear();
		}
		RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "Top"+iTopErr,0 );
	}

	/********************************************************************************
	* プリセットデータ詰め直し（正常終了データ削除・エラーコード設定）
	* 引数:なし
	* 戻り値:なし
	********************************************************************************/
	public void remakePresetData(){
		// Pair kinds only. Entries whose detail reports ErrCode 0 are removed, and the others get
		// their detail's code in iCode. Kinds 6, 7, 17 and 18 clear the list instead.
		if( presetKind != 6 && presetKind != 7 && presetKind != 17 && presetKind != 18 )
		{
			if( presetData == null ){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData Null PresetData",0 );
				presetData = new ArrayList();
				return;
			}
			if( presetData.size() == 0 ){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData No PresetData",0 );
				resetErrorDetail();
				return;
			}
			if( alErrDetail == null ){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData Null ErrData",0 );
				for(int i = 0;i < presetData.size();i++){
					((RJOMrcfPairInf)presetData.get(i)).iCode = 32768;
				}
				resetErrorDetail();
				return;
			}
			// No details at all: a nonzero iTopErr is stamped on every entry, otherwise the list
			// is cleared as fully successful.
			if( alErrDetail.size() == 0 ){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData No ErrData",0 );
				if( iTopErr != 0 ){
					for(int i = 0;i < presetData.size();i++){
						((RJOMrcfPairInf)presetData.get(i)).iCode = iTopErr;
					}
				} else {
					presetData.clear();
				}
				alErrDetail.clear();
				return;
			}

			//エラー有無チェック
			boolean bErr = false;
			// Detects whether any detail carries a nonzero code.
			for(int i = 0;i < alErrDetail.size();i++){
				if( ((SIErrorDetail)alErrDetail.get(i)).ErrCode != 0 ){
					bErr = true;
					break;
				}
			}
			// All details succeeded but the top result did not, so every entry keeps iTopErr and
			// none is removed.
			if( !bErr && iTopErr != 0 ){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData:Initialize preset error code."+iTopErr,0 );
				for(int i = 0;i < presetData.size();i++){
					((RJOMrcfPairInf)presetData.get(i)).iCode = iTopErr;
				}
				alErrDetail.clear();
				return;
			}

			//エラーデータ数がプリセット数より少ない場合
			if( alErrDetail.size() < presetData.size() ){
				// Fewer details than entries: every entry is first marked -2. Then each successful
				// detail removes its entry and each failing detail writes its code, so entries
				// with no detail keep -2.
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData diff size",0 );
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData Detail="+alErrDetail.size(),0 );
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData Preset="+presetData.size(),0 );
				for(int i = 0;i < presetData.size();i++){
					((RJOMrcfPairInf)presetData.get(i)).iCode = -2;
				}
				// Iterates details backwards; compErrCodePresetData searches the list as it is at
				// that moment, so removals do not break later matches.
				for(int i = alErrDetail.size()-1;i > -1;i--){
					SIErrorDetail detail = (SIErrorDetail)alErrDetail.get(i);
					if( detail.ErrCode == 0 ){
						int idx = compErrCodePresetData(detail);
						if( idx != -1 ){
							presetData.remove(idx);
						}
					} else {
						RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "Err S-CU:LDEV"+detail.sCu+":"+detail.sLdev,0 );
						RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData: ErrCode="+detail.ErrCode,0 );
						int idx = compErrCodePresetData(detail);
						if( idx != -1 ){
							((RJOMrcfPairInf)presetData.get(idx)).iCode = detail.ErrCode;
						}
					}
				}
				return;
			}

			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "Top"+iTopErr,0 );
			// Equal-or-more details: detail i is paired with index i and its match is looked up
			// again, so only the first presetData.size() details are used. For example, with 3
			// entries and codes [0, 7, 0], the matching entries are removed for the zeros and the
			// code 7 is stamped on the matching entry.
			for(int i = presetData.size()-1;i > -1;i--){
				SIErrorDetail detail = (SIErrorDetail)alErrDetail.get(i);
				int idx = compErrCodePresetData(detail);
				if( idx != -1 ){
					if( detail.ErrCode == 0 ){
						presetData.remove(idx);
					} else {
						RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "Err S-CU:LDEV"+detail.sCu+":"+detail.sLdev,0 );
						RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "remakePresetData: ErrCode="+detail.ErrCode,0 );
						((RJOMrcfPairInf)presetData.get(idx)).iCode = detail.ErrCode;
					}
				}
			}
			return;
		}
		// Non-pair kinds (option, initialize, 17, 18) leave nothing to stamp, so the whole list is
		// cleared.
		deleteAllPresetData();
	}

	/********************************************************************************
	* エラーデータに対応するプリセットデータのindex取得
	* 引数:SIErrorDetail
	* 戻り値:int index（無ければ-1）
	********************************************************************************/
	public int compErrCodePresetData(SIErrorDetail detail){
		// Returns the index of the first entry matching the detail, or -1. Null entries are
		// skipped.
		for(int i = 0;i < presetData.size();i++){
			RJOMrcfPairInf pair = (RJOMrcfPairInf)presetData.get(i);
			if( pair != null ){
				// For attribute kind 5, the entry's P-VOL is compared with the detail's S-side
				// LDKC/CU/LDEV fields; other kinds require both the P-VOL and the S-VOL to match.
				if( presetKind == 5 ){
					if( pair.comparePvol(detail.sLdkc, detail.sCu, detail.sLdev) )
						return(i);
				} else if( pair.comparePvol(detail.pLdkc, detail.pCu, detail.pLdev)
						&& pair.compareSvol(detail.sLdkc, detail.sCu, detail.sLdev) ){
					return(i);
				}
			}
		}
		return(-1);
	}

	/********************************************************************************
	* プリセットデータ並び替え（SVOLがPVOLとなるペアと入れ替え）
	* 引数:なし
	* 戻り値:boolean false:プリセットデータ無し
	********************************************************************************/
	public boolean chgPresetIndex(){
		// Only create and split lists are reordered; any other kind returns true untouched.
		if( presetKind != 0 && presetKind != 1 )
			return(true);
		if( presetData == null )
			return(false);
		for(int i = presetData.size()-1;i >= 0;i--){
			RJOMrcfPairInf pair = (RJOMrcfPairInf)presetData.get(i);
			for(int i2 = presetData.size()-1;i2 >= 0;i2--){
				RJOMrcfPairInf pair2 = (RJOMrcfPairInf)presetData.get(i2);
				// When one entry's P-VOL equals another entry's S-VOL, their positions are
				// exchanged at once, so later iterations of the outer loop read the reordered
				// list.
				if( pair.comparePvol(pair2.ssLdkc, pair2.isCu, pair2.isLdev) ){
					presetData.set(i, pair2);
					presetData.set(i2, pair);
					break;
				}
			}
		}
		return(true);
	}

	/********************************************************************************
	* エラーレベル判定
	* 引数:int(エラーレベル)
	* 戻り値:boolean false:画面クローズ対象
	********************************************************************************/
	public boolean compErrLevel(int iLevel){
		// Same level rule as the error dialogs: 0, 4 and 5 keep the screen, everything else
		// returns false.
		if( iLevel != 0 && iLevel != 4 && iLevel != 5 ){
			RJCom.putLog(data, "[HOMRCF]" , "[DataCtrl]" , "showConnectErrMsg:Display Close Event",0  );
			return(false);
		}
		return(true);
	}

	/********************************************************************************
	* テーブルの属性変更後処理
	* 引数:JTable
	* 戻り値:なし
	********************************************************************************/
	public void tblHead_ValueChanged(JTable table){

		//初期化
		JTableHeader header = null;
		Dimension tableSize = null;
		Dimension dim = null;

		//パネル設定
		header = table.getTableHeader();
		// A table not laid out yet has width 0, so the header keeps its preferred width until the
		// table has a real size.
		tableSize = table.getSize();
		dim = header.getPreferredSize();

		//テーブル幅設定
		if(tableSize.width > 0){
			// Stretches the header's preferred width to the table width so the header spans the
			// whole table.
			dim.width = tableSize.width;
			header.setPreferredSize(dim);
		}

		//ペイント
		header.repaint(1);
		table.repaint();

	}

	/********************************************************************************
	* 変更可否色取得
	* 引数:int(変更種別）
	* 戻り値:Color(変更色）
	********************************************************************************/
	public java.awt.Color changeColor(int iChgFlg){

		// Any flag other than COLOR_CHANGE, including unknown values, returns the default list
		// background.
		switch( iChgFlg ){

			case COLOR_DEFAULT:
			default:
				return(OMR_CLR_LISTBK_DEF.getColor());
			case COLOR_CHANGE:
				return(OMR_CLR_LISTBK_CHG.getColor());

		}
	}

	/********************************************************************************
	* SVOLモード名取得
	* 引数:int(書き込み履歴モード、見えないモード）
	* 戻り値:String(SVOLモード名）
	********************************************************************************/
	public String getSVolModeName(int iModeWR, int iModeL1){

		String sVolModeName = "";
		// Joins the labels: both modes nonzero give the write-history label followed by the hide
		// label ("WN" with the default texts), a single one gives its own label, and neither gives
		// the no-data label.
		if( iModeWR != 0 )
			if( iModeL1 != 0 )	sVolModeName = OMR_COM_SVOL_WR_HIST.getGuidance() + OMR_COM_SVOL_HIDE.getGuidance();
			else				sVolModeName = OMR_COM_SVOL_WR_HIST.getGuidance();
		else
			if( iModeL1 != 0 )	sVolModeName = OMR_COM_SVOL_HIDE.getGuidance();
			else				sVolModeName = OMR_COM_NO_DATA.getGuidance();

		return( sVolModeName );
	}

	/********************************************************************************
	* リストの右クリック処理
	* 引数:JTable,Point(クリック位置）
	* 戻り値:None
	********************************************************************************/
	public void listRClickCtrl(JTable table, Point ptSuccess){

		//選択されている行・列を取得
		int iRow = table.rowAtPoint(ptSuccess);
		int iCol = table.columnAtPoint(ptSuccess);

		// A click outside any row or column does nothing.
		if(iRow == -1 || iCol == -1){
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "listRClickCtrl:Can't get index." + "Row=" + iRow + "Col=" + iCol ,0 );
			return;
		}
		//選択点が違った場合の処理
		if(!table.isRowSelected(iRow)){

			// Right-clicking an unselected row replaces the selection with that cell; a click on a
			// selected row keeps a multi-row selection intact.
			table.changeSelection(iRow,iCol,false,false);
			return;
		}

		return;
	}

	/********************************************************************************
	* ツリーの右クリック処理
	* 引数:JTree,int x,int y(クリック位置）
	* 戻り値:None
	********************************************************************************/
	public void listRClickCtrlForTree(JTree table, int intRow, int intColumn){

		// 選択された要素のTreePathを取得する
		TreePath selectPath = table.getPathForLocation( intRow, intColumn);

		// The two int parameters are passed to getPathForLocation as x and y coordinates, despite
		// their names; a point with no node does nothing.
		if ( selectPath == null ) {
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "listRClickCtrlForTree:No selected path", 0 );
			return;
		}

		// 選択された要素を選択状態にする（強制的に選択している）
		if ( !table.isPathSelected( selectPath ) ) {
			// An unselected node replaces the current selection, while a click on an already
			// selected node keeps the selection.
			table.setSelectionPath( selectPath );
			return;
		}

		return;
	}



	/********************************************************************************
	* 例外発生時の処理
	* 引数:RJComPanel
	* 戻り値:なし
	********************************************************************************/
	public void ExceptionProcess(RJComPanel nowPan)
	{
		//画面制御の有効化を行う
		nowPan.setEnabledTopFrame(true);

		// Re-enables the frame and closes a visible wait dialog first, so the error dialog is not
		// blocked behind them.
		if( waitDlg != null && waitDlg.isVisible() )
			waitDlg.dispose();

		System.out.println("RJOMrcfDataControl ExceptionProcess" );

		//アラートを上げてエンド
		RJDataMsg msg = nowPan.getMsg(MSG_FUNC, 7440);
		// Shows message 7440 of the current function code with a single OK button.
		RJComDialog.show( nowPan,msg,0, oOk, oOk[0] );

		// Requests closing with the message's own error level.
		nowPan.endRequest( msg.getErrorLevel() );
	}

	/********************************************************************************
	* ダイアログタイトル取得
	********************************************************************************/
	public String getDlgTitle(){
		return(RJComDef.DlgTitle);
	}

	/********************************************************************************
	* 待ちダイアログを閉じる。
	********************************************************************************/
	public void endWaitDlg(){
		// Disposes and forgets the wait dialog, so makeWaitDlg can create a new one; calling it
		// with no dialog does nothing.
		if( waitDlg != null )
		{
			waitDlg.dispose();
			waitDlg = null;
		}
	}

	/********************************************************************************
	* 待ちダイアログを生成する。
	* 引数:RJComPanel
	* 戻り値:boolean(false:既に存在するか生成失敗)
	********************************************************************************/
	public boolean makeWaitDlg(RJComPanel nowPan){

		// Returns false when a dialog already exists, or when none could be made; waitDlg keeps
		// the existing dialog in the first case.
		boolean bRtn = true;
		Frame waitFrame; 				// 待ち合わせ用Frame

		//例外処理
		if(nowPan != null){
			if(waitDlg != null){
				RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "makeWaitDlg:Dialog still exist.",0 );
				bRtn = false;
			} else {
				waitFrame = RJComUty.getTopFrame(nowPan);

				// Prefers the top frame as the parent and falls back to the panel when it has no
				// frame.
				if( waitFrame == null )
					waitDlg = RJComUty.getDefaultWaitingDialog(data, nowPan);
				else
					waitDlg = RJComUty.getDefaultWaitingDialog(data, waitFrame);
			}
		}else{
			// With a null panel, a dialog is created only when funcPanel is set; bRtn stays true,
			// so success depends on waitDlg being non-null.
			RJCom.putLog(data, "[HOMRCF]", "[DataCtrl]", "makeWaitDlg:Parameter error.",0 );
			if( funcPanel != null )
				waitDlg = RJComUty.getDefaultWaitingDialog(data, funcPanel);
		}

		if( waitDlg == null) return(false);

		//即時で結果が戻ることもあるので初期化
		waitDlg.setOpenTimerValue(0);
		// The open timer is zeroed on both success paths, including when a dialog already existed.
		return(bRtn);
	}

	/********************************************************************************
	* 設定値変更可否チェック。
	* 戻り値:boolean(作成・分割・再同期のプリセットがある場合true)
	********************************************************************************/
	public boolean isChangeEnabled(){
		ArrayList al = getPresetData();
		if( al == null || al.size() == 0 ) return(false);
		boolean bFlg = false;
		// Only create, split and resync lists (kinds 0, 1, 2) allow pace or option changes, and
		// only when the list is non-empty.
		switch(getPresetKind()){
		case SET_PAIR:
			bFlg = true;
			break;
		case SET_SPLT:
			bFlg = true;
			break;
		case 2:
			bFlg = true;
			break;
		}
		return( bFlg );
	}

	/********************************************************************************
	* ペア比較処理
	* 引数:RJOMrcfPairInf(自,比較対象）
	********************************************************************************/
	boolean isSameData(RJOMrcfPairInf a, RJOMrcfPairInf b){
		boolean bFlg = false;

		// Either argument null means not equal; otherwise comparePair decides.
		if( a == null || b == null ) return(bFlg);

		if(a.comparePair(b)) bFlg = true;

		return bFlg;
	}

	/*******************************************************************************
	* カラム名取得
	* 引数:int(モード種別)
	* 戻り値:列String[]
	********************************************************************************/
	String[] getRestoreColumn(int iMode){

		//Decl
		String[] sRtn = null;
		// Returns column titles for a restore mode: mode 0 has two volume columns, mode 2 has five
		// history columns and mode 9 has one CTG column. Any other mode returns null.
		int iStKnd = getStartKind();

		//割り振り
		switch( iMode ){
			// Start kind 0 labels the volumes S-VOL and T-VOL from the HMRCF group; other kinds
			// use P-VOL and S-VOL from HOMRCF.
			case 0:
				if(iStKnd == 0 )
				{
					sRtn = new String[2];
					sRtn[0] = RJCom.getWinInf(data, "HMRCF", "MR_COM_SVOL", "S-VOL",		stdFgClr).getGuidance();
					sRtn[1] = RJCom.getWinInf(data, "HMRCF", "MR_COM_TVOL", "T-VOL",		stdFgClr).getGuidance();
				} else {
					sRtn = new String[2];
					sRtn[0] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PVOL", "P-VOL",		stdFgClr).getGuidance();
					sRtn[1] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SVOL", "S-VOL",		stdFgClr).getGuidance();
				}
				break;

			// History columns follow the HIST_ index order: time, two volumes, code, message.
			case 2:
				if(iStKnd == 0 )
				{
					sRtn = new String[5];
					sRtn[0] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_TIME",		"Time",		stdFgClr).getGuidance();
					sRtn[1] = RJCom.getWinInf(data, "HMRCF", "MR_COM_SVOL", "S-VOL",		stdFgClr).getGuidance();
					sRtn[2] = RJCom.getWinInf(data, "HMRCF", "MR_COM_TVOL", "T-VOL",		stdFgClr).getGuidance();
					sRtn[3] = RJCom.getWinInf(data, "HOMRCF", "OMR_HIS_CODE",		"Code",		stdFgClr).getGuidance();
					sRtn[4] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_MESSAGE",		"Message",		stdFgClr).getGuidance();
				} else {
					sRtn = new String[5];
					sRtn[0] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_TIME",		"Time",		stdFgClr).getGuidance();
					sRtn[1] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_PVOL", "P-VOL",		stdFgClr).getGuidance();
					sRtn[2] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_SVOL", "S-VOL",		stdFgClr).getGuidance();
					sRtn[3] = RJCom.getWinInf(data, "HOMRCF", "OMR_HIS_CODE",		"Code",		stdFgClr).getGuidance();
					sRtn[4] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_MESSAGE",		"Message",		stdFgClr).getGuidance();
				}
				break;

			case 9:
					sRtn = new String[1];
					sRtn[0] = RJCom.getWinInf(data, "HOMRCF", "OMR_COM_CTG", "CTG",		stdFgClr).getGuidance();
					break;

			default:
				break;
		}
		return(sRtn);
	}

	/**
	 * Returns the fixed value 12289 for every call.
	 */
	public int getTblRestoreMode(){
		return(12289);
	}

	/********************************************************************************
	* エラーメッセージ表示処理
	* 引数：RJDataMsg(エラーデータ)RJComPanel
	* 戻り値：boolean(false:画面クローズ要求)
	********************************************************************************/
	boolean showErrMsg(RJDataMsg msg,RJComPanel pnl){
	int iLevel;
		boolean bRtn = true;

		RJComDialog.show( pnl, msg,0,oOk,oOk[0]);

		iLevel = msg.getErrorLevel();
		// Same level rule as the other error dialogs: a close level sends endRequest to pnl and
		// returns false.
		if( iLevel != 0 &&  iLevel != 4 && iLevel != 5 ){
			RJCom.putLog(data, "[HOMRCF]" , "[DispMain]" , "showErrMsg:Display Close Event",0  );
			pnl.endRequest(iLevel);
			bRtn = false;
		}
		return(bRtn);

	}

	/*******************************************************************************
	* LDEV登録判定
	* 引数:[] int(登録データ)
	*	   short(ldkc),short(cu),short(ldev)
	* 戻り値:boolean(true:登録 false:未登録)
	********************************************************************************/
	public boolean isRegistLdev( int[] iSrcFlg, short usLdkc, short usCu, short usLdev)
	{
		boolean bRtn		= false;	//戻り値
		int		idx			= 0;
		int		iBitCmpDat	= 0;

		// Each LDKC/CU pair owns 8 ints (256 bits) and each int covers 32 LDEVs. For example, LDKC
		// 0, CU 1, LDEV 33 gives (0<<8|1)*8 + 33/32 = 9.
		idx = (usLdkc<<8|usCu) * 8 + usLdev / 32;	//index算出

		if( iSrcFlg != null ) {
			// An index past the array returns false after logging, rather than throwing.
			if( idx >= iSrcFlg.length ) {
				RJCom.putLog(data, "[HOMRCF]", "[DispMain]", "isRegistLdev:Invalid param.", 0);
				return(bRtn);
			}
			// Bits run from the most significant bit down: LDEV 33 gives 33 % 32 = 1, so the mask
			// is 0x40000000.
			iBitCmpDat = Integer.MIN_VALUE >>> (usLdev % 32);
			//登録状況チェック(有：TRUE)
			if( (iSrcFlg[idx] & iBitCmpDat) != 0 ) bRtn = true;
		}
		return(bRtn);
	}

	/***********************************************************************************
	* LDEVビット(ペア)格納処理
	* 引数:[] int(格納データ)
	*	   int(cu),int(ldev)
	* 戻り値:None
	********************************************************************************/
	public void setLdevBitMapOn( int[] iSrcFlg, int iCu, int iLdev)
	{
		int 	idx  = 0;
		int 	iBitMask = 0;

		// Uses the same layout as isRegistLdev but without the LDKC term, so it only agrees with
		// isRegistLdev for LDKC 0. For example, CU 2, LDEV 70 gives 2*8 + 70/32 = 18.
		idx = iCu * 8 + iLdev / 32;	//index算出
		if( iSrcFlg != null ) {
			if( idx >= iSrcFlg.length ) {
				RJCom.putLog(data, "[HOMRCF]", "[DispMain]", "setLdevBitMapOn:Invalid data" + RJComUty.itoh(iCu, 2) + ":" + RJComUty.itoh(iLdev,2), 0);
				return;
			}
			iBitMask = iLdev % 32;
			// Sets the MSB-first bit for the LDEV: LDEV 70 gives 70 % 32 = 6, so the mask is
			// Integer.MIN_VALUE >>> 6 = 0x02000000.
			iSrcFlg[idx]   |= Integer.MIN_VALUE >>> iBitMask;
		}
	}

	/***********************************************************************************
	* LDEVビット(ペア)削除処理
	* 引数:[] int(格納データ)
	*	   int(cu),int(ldev)
	* 戻り値:None
	********************************************************************************/
	public void setLdevBitMapOff( int[] iSrcFlg, int iCu, int iLdev)
	{
		int 	idx  = 0;
		int 	iBitMask = 0;

		idx = iCu * 8 + iLdev / 32;	//index算出
		if( iSrcFlg != null ) {
			if( idx >= iSrcFlg.length ) {
				RJCom.putLog(data, "[HOMRCF]", "[DispMain]", "setLdevBitMapOn:Invalid data" + RJComUty.itoh(iCu, 2) + ":" + RJComUty.itoh(iLdev,2), 0);
				return;
			}
			iBitMask = iLdev % 32;
			// Clears the same bit that setLdevBitMapOn sets, leaving the other bits of the int
			// untouched.
			iSrcFlg[idx]   &= ~(Integer.MIN_VALUE >>> iBitMask);
		}
	}

	/*******************************************************************************
	* CU登録判定
	* 引数:[] int(登録データ)
	*	   short(cu),short(sub)
	* 戻り値:boolean(true:登録 false:未登録)
	********************************************************************************/
	public boolean isRegistCu( int[] iSrcFlg, short usCu, short usSub)
	{
		boolean bRtn		= false;	//戻り値
		int		idx			= 0;
		int		iBitCmpDat	= 0;

		// Uses the same 8-ints-per-CU layout, with the sub-number taking the place of the LDEV; a
		// null array logs and returns false.
		idx = usCu * 8 + usSub / 32;	//index算出

		if( iSrcFlg != null ) {
			if( idx >= iSrcFlg.length ) {
				RJCom.putLog(data, "[HOMRCF]", "[DispMain]", "isRegistCu:Invalid data.", 0);
				return(bRtn);
			}
			iBitCmpDat = Integer.MIN_VALUE >>> (usSub % 32);
			//登録状況チェック(有：TRUE)
			if( (iSrcFlg[idx] & iBitCmpDat) != 0 ) bRtn = true;
		}
		else
		{
			RJCom.putLog(data, "[HOMRCF]", "[DispMain]", "isRegistCu:Invalid param.", 0);
		}
		return(bRtn);
	}

	/***********************************************************************************
	* CUビット格納処理
	* 引数:[] int(格納データ)
	*	   int(cu),int(sub)
	* 戻り値:None
	********************************************************************************/
	public void setCuBitMapOn( int[] iSrcFlg, int iCu, int iSub)
	{
		int 	idx  = 0;
		int 	iBitMask = 0;

		// Index and mask follow isRegistCu. An out-of-range index or a null array logs the problem
		// and leaves the array unchanged.
		idx = iCu * 8 + iSub / 32;		//index算出
		if( iSrcFlg != null ){
			if( idx >= iSrcFlg.length ){
				RJCom.putLog(data, "[HOMRCF]", "[DispMain]", "setCuBitMapOn:Invalid data" + RJComUty.itoh(iSub, 2) + ":" + RJComUty.itoh(iSub,2), 0);
			}
			else {
				iBitMask = iSub % 32;
				iSrcFlg[idx] |= Integer.MIN_VALUE >>> iBitMask;
			}
		}
		else {
			RJCom.putLog(data, "[HOMRCF]", "[DispMain]", "setCuBitMapOn:Invalid param" + RJComUty.itoh(iSub, 2) + ":" + RJComUty.itoh(iSub,2), 0);
		}
	}

	/********************************************************************************
	* 最上位フレーム取得
	* 引数:現在のコンポーネント
	* 戻り値:フレーム
	********************************************************************************/
	public Frame getTopFrame(Component comp)
	{
		// Looked up only once; later calls return the cached frame even for a component in another
		// window.
		if( nowFrame == null )
			nowFrame = RJComUty.getTopFrame( comp );
		return( nowFrame );
	}

	/********************************************************************************
	* エラーデータ自動更新対象チェック
	* 引数:RJDataMsg
	* 戻り値:boolean(true:自動更新対象)
	********************************************************************************/
	public boolean isAutoRefreshMsg(RJDataMsg msgDtl)
	{
		//初期化
		boolean bFlg = false;

		//例外処理
		if( msgDtl == null )
			return( bFlg );

		// Only error levels 6 and 7 count as auto-refresh errors; a null message does not.
		if( msgDtl.getErrorLevel() == 6 || msgDtl.getErrorLevel() == 7 )
			bFlg = true;
		return( bFlg );
	}


	/********************************************************************************
	* モーダルダイアログ生成
	* 引数:JPanel
	* 戻り値:JDialog
	********************************************************************************/
	public JDialog getDialog(JPanel pnMain)
	{
		JDialog dlg = null;
		// getAncestorOfClass returns null when the panel is not inside a Frame, so the dialog is
		// then created without an owner frame.
		Frame frm = (Frame)SwingUtilities.getAncestorOfClass( Frame.class, pnMain);

		dlg = new RJComModalDialog( frm, getDlgTitle(), true);
		dlg.setResizable(false);
		// The new dialog becomes nowDlg, which getNowFlame and showConnectErrMsg_Get use to find
		// or hide the active dialog.
		nowDlg = (RJComModalDialog)dlg;
		return( dlg );
	}

	/********************************************************************************
	* カスタムメッセージ表示
	* 引数:Component,int(メッセージコード）,int(ボタン種別 1:OK 2:Cancel)
	* 戻り値:int(Ok:0、Cancel:1)
	********************************************************************************/
	public int showInternalMsg(Component pnMain, int iId, int iChoiceType)
	{
		//初期化
		int iRtn = 0;
		// Builds the button list from the bits of iChoiceType: bit 1 adds OK and bit 2 adds
		// Cancel. For example, 3 gives [OK, Cancel].
		ArrayList alSlt = new ArrayList();
		RJDataMsg msg = null;
		Object[] srcTemp = (Object[])null;

		//RJComDialogに型合せ
		if( (iChoiceType & 1) == 1 )
			alSlt.add( OMR_COM_OK.getGuidance() );
		// A type with neither bit set still gets an OK button, so the dialog always has at least
		// one choice.
		if( (iChoiceType & 2) == 2 )
			alSlt.add( OMR_COM_CANCEL.getGuidance() );

		//例外処理
		if( alSlt.size() == 0 )
			alSlt.add( OMR_COM_OK.getGuidance() );

		srcTemp = alSlt.toArray();
		msg = RJCom.getMsg(data, MSG_FUNC, iId);
		// The result is the index of the chosen button. With iChoiceType 2, Cancel is the only
		// button and sits at index 0, so choosing it returns 0.
		iRtn = RJComDialog.show( pnMain, msg,0, srcTemp, srcTemp[0]);

		//OK以外はCancel扱い
		if( iRtn != 0 && iRtn != 0 )	iRtn = 1;
		return( iRtn );
	}

	/*******************************************************************************
	* 画面文字列取得
	* 引数:String(プログラム名), String(キー), String(デフォルト値)
	* 戻り値:String
	********************************************************************************/
	public String getWndInfStr( String pg,String  Key ,String defVal)
	{
		//初期化
		String sWrk = null;

		//例外処理
		if( null == pg || null == Key || null == defVal )
			 sWrk = "???";
		else
		{
			// Any null argument, or a null lookup result, gives "???" instead of throwing.
			RJDataWndInf dWnd = RJCom.getWinInf(data, pg, Key, defVal, stdFgClr);
			if( dWnd != null )
				sWrk =  dWnd.getGuidance();
			else
				sWrk = "???";
		}
		return( sWrk );
	}

	/********************************************************************************
	* 容量文字列取得(1000単位)
	* 引数:long(容量)、long(ブロック数)
	* 戻り値:String(容量の文字列)
	********************************************************************************/
	public String getCapaUpperUnit( long usrVolCapa ,long usrBlockSize )
	{
		//初期化
		BigDecimal dbcCapa = null;
		String sWrk = null;			//汎用String

		//例外処理
		if( 0 > usrVolCapa )
			return( ERR_STRING );

		// A negative capacity returns ERR_STRING. Otherwise capacity/1000 is kept to 2 decimals,
		// rounded up when capacity is smaller than the block size and down otherwise. For example,
		// 999 with block size 2048 gives 0.999, rounded up to "1.00", and 1500 with block size 512
		// gives "1.50". A block size of 0 throws ArithmeticException.
		dbcCapa = new BigDecimal( Long.toString( usrVolCapa, 10 ) );
		BigDecimal bcUnit = new BigDecimal( Integer.toString( 1000 ) );

		//単位換算
		if( 1 > usrVolCapa / usrBlockSize )
			sWrk = dbcCapa.divide( bcUnit, 2, BigDecimal.ROUND_UP ).toString();
		else
			sWrk = dbcCapa.divide( bcUnit, 2, BigDecimal.ROUND_DOWN ).toString();

		return( sWrk );
	}

	/********************************************************************************
	* 現在開いている画面取得
	* 引数:なし
	* 戻り値:Component(表示中のダイアログ、無ければアプレット）
	********************************************************************************/
	public Component getNowFlame(){

		Component nowPane = null;
		// A visible nowDlg takes priority; when it is missing or hidden, the applet from the start
		// parameters is returned.
		if( !(null == nowDlg || !nowDlg.isShowing()) )
			nowPane = nowDlg;
		if( null == nowPane )
			nowPane = data.getStartParamClass().getJApplet();

		return( nowPane );
	}
	/*******************************************************************************
	* ペア系Apply判定
	* 引数:なし
	* 戻り値:boolean(true:ペア系、false:ペア系以外）
	********************************************************************************/
	public boolean isPairApply()
	{
		boolean bFlg = false;
		// The option, initialize, CTG, 17 and 18 kinds are not pair applies; every other value,
		// including -1, counts as one.
		switch( presetKind ) {
			case 6:	case 7:	case 10:
			case 17:	case 18:
				bFlg = false;
				break;
			default:
				bFlg = true;
				break;
		}
		return(bFlg);
	}

	/********************************************************************************
	* LUN表示文字列取得（HMの場合10進、それ以外は16進）
	********************************************************************************/
	public String getLUNDisplayString( int iLDev )
	{
		return( getLUNDisplayString( iLDev, false ) );
	}
	public String getLUNDisplayString( int iLDev, boolean b16   )
	{
		String sWrk = "";

		// The output format depends on data.isHM(): itoa for the HM case and a three-digit itoh
		// with the b16 flag otherwise.
		if( data.isHM() )
			sWrk = RJComUty.itoa( iLDev, 1 );
		else
		{
			sWrk = RJComUty.itoh( iLDev, 3, b16 );
		}
		return( sWrk );
	}

	/********************************************************************************
	* Tvolモード取得
	* 引数:int(モード)
	* 戻り値:String(モード文字列)
	********************************************************************************/
	public String getTVolModeName(int iTMode)
	{
		//初期化
		String sName = null;

			//モード取得
			if( iTMode != 0 )
				sName = OMR_COM_SVOL_WR_HIST.getGuidance();
			else
				sName = OMR_COM_NO_DATA.getGuidance();

		// Any nonzero mode shows the write-history label; 0 shows the no-data label.
		return( sName );
	}


	/********************************************************************************
	* アイコンコード
	********************************************************************************/
	public static final int ICON_PAIR_L1			= 122;
	public static final int ICON_PAIR_L2			= 124;
	public static final int ICON_PVOL				= 120;
	public static final int ICON_SVOL				= 121;
	public static final int ICON_PRESET				= 126;
	public static final int ICON_FAIL				= 127;
	public static final int ICON_PORT				= 62;
	public static final int ICON_PORT_ALL			= 1;
	public static final int ICON_GROUP				= 80;
	public static final int ICON_LUN				= 42 ;
	public static final String ICON_FLT				= "Flt_on.gif";
	public static final String ICON_NOT_FLT			= "Flt_off.gif";
	public static final String ICON_NAME_L1			= "D15_a.gif";
	public static final String ICON_NAME_L2			= "D16_a.gif";

	public static final int ICON_CU					= 128;
	public static final int ICON_LDEV				= 42 ;
	public static final int ICON_TVOL				= 125;	//T-VOLのコード
// HOMRCF
	public static final int ICON_L1_RSV			 = 150;
	public static final int ICON_L2_RSV			 = 151;
	public static final int ICON_RSVVOL			 = 126;
	public static final int ICON_SNAP			 = 202;

	//設定可否種別
	public class RJOMrcfEnableSetKind {
		/**
		 * Every permission flag starts as true, so an operation is allowed until code clears its
		 * flag.
		 */
		public boolean bCreate = true;
		public boolean bSplit = true;
		public boolean bResync = true;
		public boolean bRsycR = true;
		public boolean bDelete = true;
		public boolean bSuspend = true;
		public boolean bQRst = true;
	}
}
