/*
 * Holds, in static fields, the data behind a flash access (DCR) settings screen, and the server
 * requests and tree building that fill it. getGUIStr loads every label and colour resource, and
 * setDC stores the shared RJDataControl that all server traffic goes through, so both must run
 * before the other methods. getfirst loads the DCR lines, the partial cache info and the LPR
 * controller, builds Datadcr from them and fills the LDKC index; get_CU and get_LDEV then fill the
 * CU, LDEV and LUSE lists that getCULDEV reads to add children to a tree node. Each server request
 * waits in waitCtl, sends, blocks in waitDC and treats a zero first end status as success. The
 * Set/Del methods queue a request object on the data control and also apply the same change to the
 * local Datadcr copy.
 */
package lanvivan.client.dcr;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo_IN;
import lanvivan.serverux.dataimpl.DCRgetAllDCRInfo_OUT;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial_IN;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial_OUT;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVInfoDetail_OUT;
import lanvivan.serverux.dataimpl.DelMFDCR;
import lanvivan.serverux.dataimpl.DelOpenDCR;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.SetMFDCR;
import lanvivan.serverux.dataimpl.SetOpenDCR;

/**
 * Every member that holds data is static, so all callers in the process share one set of lists,
 * counters and labels. Reloading any list replaces it for every caller.
 */
public class RJDCRgdata{
    /**
     * Icon indexes passed to RJDCRTNode. The open and close directory pair is given to the root,
     * LDKC and CU nodes, which can be expanded.
     */
    private static  final   int m_DirOpenIcon = 1;
    private static  final   int m_DirCloseIcon = 2;

    // 赤丸
    private static  final   int m_CreateDCRIcon = 40;
    // 青丸
    private static  final   int m_DCRIcon = 41;
    // LU
    private static  final   int m_LUSEIcon = 22;
    // LU+青丸
    private static  final   int m_LUSEDCRIcon = 44;

    /**
     * Node status codes returned by RJDCRTNode.getStatus. getCULDEV picks which children to build
     * by this value, and chkLDEVDCR gives m_DCRSET_LDEV to a leaf when at least one DCR entry
     * matches its LDEV.
     */
    public  static  final   int m_root = 0;
    public  static  final   int m_NOMAL_LDEV = 1;
    public  static  final   int m_NOMAL_LUSE = 2;
    public  static  final   int m_DCRSET_LDEV = 3;
    public  static  final   int m_DCRSET_LUSE = 4;
    public  static  final   int m_NOTCU = 5;
    public  static  final   int m_NOTLDKC = 6;
    public  static  final   int m_LDKC = 7;
    public  static  final   int m_CU= 8;

    // 外部（キャッシュなし）LDEV用アイコン
    private static  final   int m_CreateDCRIcon_T = 91;
    /**
     * IconSet puts these variants in place of the normal LDEV and LUSE icons for an LDEV that is
     * external and has no cache.
     */
    private static  final   int m_DCRIcon_T = 92;
    private static  final   int m_LUSEIcon_T = 93;
    private static  final   int m_LUSEDCRIcon_T = 94;

    /**
     * Compared with equals in Max_LBA and Compensation_From/To, so that check is case sensitive.
     * getMaxLBA matches type names with equalsIgnoreCase instead.
     */
    public  static final String E_TYPE_OPENV = new String("OPEN-V");

    //==============================================================================================
    //
    //      定数
    //
    //==============================================================================================
    // LBA単位(0.5KB)
    public static  final   int LBA_VALUE_V = 512;
    /**
     * Rounding units for LBAs. LBA_VALUE_V applies to OPEN-V and LBA_VALUE to every other type in
     * Max_LBA, Compensation_From and Compensation_To.
     */
    public static  final   int LBA_VALUE = 96;
    public static  final   int WKLBA_VALUE = 128;
    // スロット　サイズ
    public static  final   int WKSLOT_VALUE = 96;

    /**
     * Attribute value given to setAttr on LUSE member nodes whose LDEV belongs to a CLPR other
     * than the one selected.
     */
    public static  final   int Glay = 14;   // Glay(薄白)色

// ----------------------------------------------------------------------------
//      LDEV区分
// ----------------------------------------------------------------------------
        public  static  final   int iLDEV_Internal      = 0x0000;
        public  static  final   int iLDEV_Ex_CpNorNor   = 0x0001;
        public  static  final   int iLDEV_Ex_CpNorThr   = 0x0002;
        public  static  final   int iLDEV_Ex_HiCopy     = 0x0003;


    //PanelWndInf(パネルのリソース情報

    public static RJDataWndInf DCR_TITLE       = null;
    /**
     * These resource holders stay null until getGUIStr assigns them. getLDKCmodel, chkLDEVDCR,
     * LDEV_PR_SET, table_LDEV_change and getVMA_PR_SET call getGuidance on some of them, so
     * getGUIStr must run before those methods.
     */
    public static RJDataWndInf DCR_REMAIN      = null;
    public static RJDataWndInf DCR_USED        = null;
    public static RJDataWndInf DCR_TYPE        = null;
    public static RJDataWndInf DCR_BIND        = null;
    public static RJDataWndInf DCR_PRIO        = null;
    public static RJDataWndInf DCR_PRESTAGE    = null;
    public static RJDataWndInf DCR_YES         = null;
    public static RJDataWndInf DCR_NO          = null;
    public static RJDataWndInf DCR_FROM        = null;
    public static RJDataWndInf DCR_TO          = null;
    public static RJDataWndInf DCR_LBA         = null;
    public static RJDataWndInf DCR_HH          = null;
    public static RJDataWndInf DCR_CC          = null;
    public static RJDataWndInf DCR_SET         = null;
    public static RJDataWndInf DCR_SETTT       = null;
    public static RJDataWndInf DCR_SETTT2      = null;
    public static RJDataWndInf DCR_RELEASE     = null;
    public static RJDataWndInf DCR_RELEASETT   = null;
    public static RJDataWndInf DCR_RELEASETT2  = null;
    public static RJDataWndInf DCR_POSSIBLE    = null;
    public static RJDataWndInf DCR_BIND2       = null;
    public static RJDataWndInf DCR_PRIO2       = null;
    public static RJDataWndInf DCR_APPLY       = null;
    public static RJDataWndInf DCR_APPLYTT     = null;
    public static RJDataWndInf DCR_APPLYTT2    = null;
    public static RJDataWndInf DCR_CANCEL      = null;
    public static RJDataWndInf DCR_CANCELTT    = null;
    public static RJDataWndInf DCR_CANCELTT2   = null;
    public static RJDataWndInf DCR_NOCACHELBL   = null;
    public static RJDataWndInf DCR_NOCACHELBL2  = null;
    public static RJDataWndInf DCR_TOLBA        = null;
    public static RJDataWndInf DCR_TREETOP      = null;
    public static RJDataWndInf DCR_TREELDKC     = null;
    public static RJDataWndInf DCR_AVAILABLE    = null;
    public static RJDataWndInf DCR_USEDLABLE    = null;
    public static RJDataWndInf DCR_PRECHKPANEL  = null; 
    public static RJDataWndInf DCR_PRECHKBOX    = null;
    public static RJDataWndInf DCR_AREACHKBOX    = null;
    public static RJDataWndInf DCR_MLTCHKBOX    = null;
    public static RJDataWndInf DCR_AREA1         = null;
    public static RJDataWndInf DCR_AREA2         = null;
    public static RJDataWndInf DCR_CAPA          = null;
    public static RJDataWndInf DCR_MODE          = null;
    public static RJDataWndInf DCR_PRES          = null;
    //DCRパネル
    public static RJDataWndInf DCR_PANEL          = null;
    //一番下のInfoパネル（余分なスペースはライトグレー色）
    public static RJDataWndInf DCR_BASEPANEL      = null;
    public static RJDataWndInf DCR_TITLEMARK      = null;
    public static RJDataWndInf DCR_DVPANEL        = null;
    public static RJDataWndInf DCR_DTBLPANEL      = null;
    public static RJDataWndInf DCR_SETTITLEPANEL  = null;
    public static RJDataWndInf DCR_SETPANEL       = null;

    
    //共通色の定義
    public static Color DCR_STDFGCLR  = Color.white;  
    /**
     * Placeholder colours. getGUIStr reassigns the two foreground colours, both standard
     * backgrounds and DCR_ESPBGCLR3. Each value is read at the moment getGUIStr passes it as a
     * default to getWinInf.
     */
    public static Color DCR_STDFGCLR2 = Color.white;  

    /**
     * Colours kept for the LDEV extent display; nothing in this class reads them.
     */
    public static Color LDEVExtent1    = Color.white;
    public static Color LDEVExtent2    = Color.white;
    
    /**
     * DCR_ESPBGCLR1 and DCR_ESPBGCLR2 are passed as default colours for the title bars and setting
     * panels. getGUIStr does not change them first, so those calls receive the value held here at
     * that moment.
     */
    public static Color DCR_STDBGCLR   = Color.white;  
    public static Color DCR_STDBGCLR2  = Color.white;  
    public static Color DCR_ESPBGCLR1  = Color.white;
    public static Color DCR_ESPBGCLR2  = Color.white;
    public static Color DCR_ESPBGCLR3  = Color.white;
  
   
    //==========================================================================================
    //      実行中ラベル
    //==========================================================================================
    //フラッシュアクセス実行中
    public static RJDataWndInf DCR_DCRDOING_LBL      = null;
    //プリステージング実行中
    public static RJDataWndInf DCR_PREDOING_LBL      = null;
    //==========================================================================================
    //      マルチ設定ラベル  
    //==========================================================================================
    //ヘッダー１(LDEV)
    public static RJDataWndInf DCR_MLTSETTBLHDER1    = null;
    //ヘッダー２(Size)
    public static RJDataWndInf DCR_MLTSETTBLHDER2    = null;
    //ヘッダー３(Emulation)
    public static RJDataWndInf DCR_MLTSETTBLHDER3    = null;
    //ヘッダー４(RAID) 
    public static RJDataWndInf DCR_MLTSETTBLHDER4    = null;
    //フラッシュアクセスエリア領域数:
    public static RJDataWndInf DCR_MLTSETARIACOUNTGUID  = null;
    //フラッシュアクセスエリア残りキャッシュサイズ:
    public static RJDataWndInf DCR_MLTSETARIASIZEGUID   = null;
    //フラッシュアクセスエリアタイプ:
    public static RJDataWndInf DCR_MLTSETTYPEAREAGUID   = null;
    //全エリア選択
    public static RJDataWndInf DCR_MLTSETALLCHKBOX      = null;
    //プリステージングモード
    public static RJDataWndInf DCR_MLTSETMODEGUID       = null;
    /**
     * Labels, buttons and colour panels of the multi set dialog, filled by getGUIStr from the
     * "DCR" resource section. DCR_MLTSETBASE is the exception and comes from the common dialog
     * colour key.
     */
    public static RJDataWndInf DCR_MLTSETRANGE          = null;
    public static RJDataWndInf DCR_MLTSETSETBUTTON      = null;
    public static RJDataWndInf DCR_MLTSETCANBUTTON      = null;
    public static RJDataWndInf DCR_MLTSETTITLEBER       = null;
    public static RJDataWndInf DCR_MLTSETTITLE          = null;
    public static RJDataWndInf DCR_MLTSETWINDTITLE      = null;
    public static RJDataWndInf DCR_MLTSETLDEVBER        = null;
    public static RJDataWndInf DCR_MLTSETLDEVGUID        = null;
    public static RJDataWndInf DCR_MLTSETCUBER          = null;
    public static RJDataWndInf DCR_MLTSETLDKCGUID  = null;
    public static RJDataWndInf DCR_MLTSETCUGUID          = null;
    public static RJDataWndInf DCR_MLTSETDLGCOLOR  = null;
    public static RJDataWndInf DCR_MLTSETBASE  = null;


    //==========================================================================================
    //      マルチ解除ラベル  
    //==========================================================================================
    //ヘッダー１(LDEV)
    public  static RJDataWndInf DCR_MLTRLSTBLHDER1      = null; 
    //ヘッダー２(Emulation)
    public  static RJDataWndInf DCR_MLTRLSTBLHDER2      = null; 
    /**
     * Same kind of resources for the multi release dialog. DCR_MLTRLSBASE uses the same common
     * dialog colour key as DCR_MLTSETBASE.
     */
    public  static RJDataWndInf DCR_MLTRLSRLSBUTTON      = null;
    public  static RJDataWndInf DCR_MLTRLSCANBUTTON     = null;
    public  static RJDataWndInf DCR_MLTRLSTITLEBER      = null;
    public  static RJDataWndInf DCR_MLTRLSTITLE         = null;
    public  static RJDataWndInf DCR_MLTRLSWINDTITLE     = null;
    public  static RJDataWndInf DCR_MLTRLSLDEVBER       = null;
    public  static RJDataWndInf DCR_MLTRLSLDEVGUID       = null;
    public  static RJDataWndInf DCR_MLTRLSCUBER         = null;
    public  static RJDataWndInf DCR_MLTRLSCUGUID         = null;
    public  static RJDataWndInf DCR_MLTRLSLDKCGUID       = null;
    public  static RJDataWndInf DCR_MLTRLSDLGCOLOR    = null;
    public  static RJDataWndInf DCR_MLTRLSBASE          = null;


    //==========================================================================================
    //      共通ラベル
    //==========================================================================================
    public  static RJDataWndInf COMMON_MB    = null;
    /**
     * COMMON_EXTERNAL's guidance is the suffix appended to external LDEV names in chkLDEVDCR and
     * LDEV_PR_SET, and the text table_LDEV_change searches for to strip that suffix again.
     */
    public  static RJDataWndInf COMMON_GB    = null;
    public  static RJDataWndInf COMMON_EXTERNAL    = null;
    public  static RJDataWndInf DCR_LDEV    = null;
    
    
    //ＣＬＰＲパネル全体
    public static RJDataWndInf CLPR_PANEL  =  null;
    //ＣＬＰＲタイトルパネル
    public static RJDataWndInf CMBTITLEPANEL =  null;
    //ＣＬＰＲタイトルラベル
    public static RJDataWndInf CMBTITLELABEL =  null;
    //ＣＬＰＲコンボーパネル
    public static RJDataWndInf CMBPANEL   =  null;
    //ＣＬＰＲコンボー
    public static RJDataWndInf CLPRCMB    =  null;

    //フラッシュアクセス合計エリア数
    public static RJDataWndInf       DCR_ALL_CNT   = null;
    //フラッシュアクセス合計エリアキャッシュサイズ
    public static RJDataWndInf       DCR_ALL_SIZE  = null;
    
    /**
     * Label for the available cache residency area inside an LDEV, loaded by getGUIStr.
     */
    public static RJDataWndInf      LDEVExtent    = null;
    
    public static RJDataWndInf      cal     = null;

    /**
     * DCRCOMLBA and DCRCOMVMA supply the unit text and prefix that getVMA_PR_SET joins into a VMA
     * range string.
     */
    public static RJDataWndInf      DCRCOMLBA     = null;        //BLOCKS

    public static RJDataWndInf      DCRCOMVMA     = null;        //VMA

    /**
     * STR_AOU has the same value as the " X" literal that chkLDEVDCR, LDEV_PR_SET and
     * table_LDEV_change use for the HDP mark. A change to one must be made to the others as well.
     */
    public static final String STR_3390A = "3390-A";
    public static final String STR_3390V = "3390-V";
    public static final String STR_AOU = " X";

    // エラー表示用
    public static ArrayList m_ErrorList = null;

    //==========================================================================================
    //      ＣＬＰＲコンボー情報リスト
    //==========================================================================================
    public static  ArrayList m_DCRCLPRInf = null;

    //==========================================================================================
    //      サーバより情報取得
    //==========================================================================================
    //LDKCindex
    public static  short[] m_LDKCIndex = null;
    //CUindex
    public static  short[] m_CUIndex = null;
    //LDEVindex
    public static  short[] m_LDEVIndex = null;
    /**
     * Assigned in getfirst from dc.getLDEVPart(). get_CU, get_LDEV and get_LUSEList call through
     * it, so getfirst must have reached that step before any of them runs.
     */
    private static  RJDataLDEVPart LDEVPart = null;

    //フラッシュアクセスエリア数
    public static  int m_UsedDCRArea= 0;
    //CLPR0のフラッシュアクセスエリア数
    public static  int m_UsedCLPRZERO= 0;
    //選択中のCLPR
    public static  int m_SelectCLPR = 0;

    /**
     * Polled by waitCtl. setDC must have set it before the first server request, or waitCtl
     * dereferences null.
     */
    public static RJDataControlDoing m_DataControlDoing   = null;

    //==========================================================================================
    //      取得したフラッシュアクセスライン情報
    //==========================================================================================
    private static  DCRgetAllDCRInfo[] DCRAllInfo = null;

    //==========================================================================================
    //      取得したフラッシュアクセスライン情報(部分)
    //==========================================================================================
    private static DCRgetDCRCacheInfoPartial partial = null;

    //==========================================================================================
    //      フラッシュアクセスライン情報クラス
    //==========================================================================================
    private static RJDCRDataDCR Datadcr = new RJDCRDataDCR();


    //==========================================================================================
    //      件数
    //==========================================================================================
    public static int m_szLDEV;      //LDEV
    /**
     * Filled only when getDCRused is called, with the number of DCR lines from the last get_DCR.
     */
    public static int m_dcrused  ;   //DCR


    //=========================
    // RJDCR
    //=========================
    public static RJDCR dcr = null;
    //========================================================================================
    //      LPRControler
    //========================================================================================
    public static  RJDataLPRControler   m_LPRCtl = null;
    
    //========================================================================================
    //      LDEV情報リスト
    //========================================================================================
    public  static  ArrayList        LDEVInf = null;
    /**
     * get_LDEVInf fills LDEVInf1 when m_setrel is true and LDEVInf otherwise. getCULDEV,
     * getDCRDataLDEV and getNodeIndex read only LDEVInf.
     */
    public  static  ArrayList        LDEVInf1 = null;
    //========================================================================================
    //      LUSE情報リスト
    //========================================================================================
    ArrayList       LUSEList = null;
    /**
     * Filled by get_LUSEList with one entry per LUSE head LDEV. Entries are kept in the order the
     * heads appear in LDEVInf (or LDEVInf1), and that order is what lets getCULDEV and get_LDEVInf
     * index this array by position.
     */
    private static Robj_interface_RJiLUSEInfoDetail[] m_LUSElist = null;
    //==========================================================================================
    //      LU情報リストサイズ
    //==========================================================================================
    public  static int              szLUSE = 0;

    // 照合キー
    RJDCRTNode      Cu_index = null;
    RJDCRTNode      LDEV_index = null;
    //フラッシュアクセス設定
    public static RJDCRDataDCR   m_DataDCR    = null;
    /**
     * When true, get_LDEVInf builds LDEVInf1 for the multi set or release dialogs and leaves
     * LDEVInf as it was.
     */
    public static boolean m_setrel = false;

    /**
     * Used only when m_setrel is true. When false, get_LDEVInf keeps only LDEVs for which
     * dcr.getLDEVcal returns a positive value. When true, it keeps every LDEV.
     */
    public static boolean m_MltRel  = false;
    //LDEV情報取得パラメータ
    public static RJSetGettingParamLDEV param = new RJSetGettingParamLDEV();

    //==========================================================================================
    //      getGUIStr() guidanceMessageResource定義を取得して設定する
    //==========================================================================================
    public static void getGUIStr(RJDataControl DC){

        //文字色とボタン背景色
        DCR_STDFGCLR  = Color.black; 	
        DCR_STDFGCLR2 = Color.white; 	
        DCR_STDBGCLR = Color.lightGray;
        DCR_STDBGCLR2 = Color.white;
        // The colour assignments come before the getWinInf calls because each call reads its
        // colour argument at the moment it runs.
        DCR_ESPBGCLR3 = new java.awt.Color(0,102,153);

        // Default text passed for the CLPR panel and combo entries near the end of this method.
        String s = "Don't set";

        // Each call passes the resource section, the key, a default text and a default colour to
        // RJCom.getWinInf. The result replaces whatever holder the field had before.
        DCR_TITLE = RJCom.getWinInf(DC,"DCR","DCRTitleLabel","DCR",DCR_STDFGCLR);
        DCR_ALL_CNT = RJCom.getWinInf(DC,"DCR","DCRALLCNT","Total FlashAccess Area of belonging SLPR",DCR_STDFGCLR);
        DCR_ALL_SIZE = RJCom.getWinInf(DC,"DCR","DCRALLSUZE","Total FlashAccess Cache Size of belonging",DCR_STDFGCLR);
        DCR_AVAILABLE = RJCom.getWinInf(DC,"DCR","DCR_AVAILABLE","Available FlashAccess Area",DCR_STDFGCLR);
        DCR_USEDLABLE = RJCom.getWinInf(DC,"DCR","DCR_USEDLABLE","Used FlashAccess Area",DCR_STDFGCLR);
        DCR_REMAIN = RJCom.getWinInf(DC,"DCR","DCRRemainLabel","Remaining FlashAccess Cache Size",DCR_STDFGCLR);
        DCR_USED = RJCom.getWinInf(DC,"DCR","DCRUsedLabel","Used Cache Size",DCR_STDFGCLR);
        // Type, prestaging, from and to labels take the light foreground (DCR_STDFGCLR2), while
        // most other labels use the dark one.
        DCR_TYPE = RJCom.getWinInf(DC,"DCR","DCRTypeLabel","DCR Type:",DCR_STDFGCLR2);
        DCR_BIND = RJCom.getWinInf(DC,"DCR","DCRSetBindLabel","Bind",DCR_STDFGCLR);
        DCR_PRIO = RJCom.getWinInf(DC,"DCR","DCRSetPrioLabel","Prio",DCR_STDFGCLR);
        DCR_PRESTAGE = RJCom.getWinInf(DC,"DCR","DCRSetPrestageLabel","Prestaging Mode:",DCR_STDFGCLR2);
        DCR_YES = RJCom.getWinInf(DC,"DCR","DCRSetYesLabel","Yes",DCR_STDFGCLR);
        DCR_NO = RJCom.getWinInf(DC,"DCR","DCRSetNoLabel","No",DCR_STDFGCLR);
        DCR_FROM = RJCom.getWinInf(DC,"DCR","DCRFromLabel","From:",DCR_STDFGCLR2);
        DCR_LBA = RJCom.getWinInf(DC,"DCR","DCRLBALabel","LBA",DCR_STDFGCLR);
        DCR_TOLBA = RJCom.getWinInf(DC,"DCR","DCRToLBALabel","LBA",DCR_STDFGCLR);
        DCR_CC = RJCom.getWinInf(DC,"DCR","DCRCCLabel","CC",DCR_STDFGCLR);
        DCR_HH = RJCom.getWinInf(DC,"DCR","DCRHHLabel","HH",DCR_STDFGCLR);
        DCR_TO = RJCom.getWinInf(DC,"DCR","DCRToLabel","To:",DCR_STDFGCLR2);
        DCR_SET = RJCom.getWinInf(DC,"DCR","DCRSetBtn","Set",DCR_STDFGCLR);
        DCR_SETTT = RJCom.getWinInf(DC,"DCR","DCRSetBtnToolTip","Set",DCR_STDFGCLR);
        DCR_SETTT2 = RJCom.getWinInf(DC,"DCR","DCRSetBtnToolTip2","Set",DCR_STDFGCLR);
        DCR_RELEASE = RJCom.getWinInf(DC,"DCR","DCRReleaseBtn","Release",DCR_STDFGCLR);
        DCR_RELEASETT = RJCom.getWinInf(DC,"DCR","DCRReleaseBtnToolTip","Release",DCR_STDFGCLR);
        DCR_RELEASETT2 = RJCom.getWinInf(DC,"DCR","DCRReleaseBtnToolTip2","Release",DCR_STDFGCLR);
        DCR_POSSIBLE = RJCom.getWinInf(DC,"DCR","DCRPossibleLabel","Possible DCR Size",DCR_STDFGCLR);
        DCR_BIND2 = RJCom.getWinInf(DC,"DCR","DCRPossibleBindLabel","Bind",DCR_STDFGCLR);
        DCR_PRIO2 = RJCom.getWinInf(DC,"DCR","DCRPossiblePrioLabel","Prio",DCR_STDFGCLR);
        DCR_AREA1 = RJCom.getWinInf(DC,"DCR","DCRTblHeadArea1","LBA",DCR_STDFGCLR);
        DCR_AREA2 = RJCom.getWinInf(DC,"DCR","DCRTblHeadArea2","CC HH",DCR_STDFGCLR);
        DCR_APPLY = RJCom.getWinInf(DC,"DCR","DCRApplyBtn","Apply",DCR_STDFGCLR);
        DCR_APPLYTT = RJCom.getWinInf(DC,"DCR","DCRApplyBtnToolTip","Apply",DCR_STDFGCLR);
        DCR_APPLYTT2 = RJCom.getWinInf(DC,"DCR","DCRApplyBtnToolTip2","Apply",DCR_STDFGCLR);
        DCR_CANCEL = RJCom.getWinInf(DC,"DCR","DCRCancelBtn","Cancel",DCR_STDFGCLR);
        DCR_CANCELTT = RJCom.getWinInf(DC,"DCR","DCRCancelBtnToolTip","Cancel",DCR_STDFGCLR);
        DCR_CANCELTT2 = RJCom.getWinInf(DC,"DCR","DCRCancelBtnToolTip2","Cancel",DCR_STDFGCLR);
        DCR_CAPA = RJCom.getWinInf(DC,"DCR","DCRTblHeadCapacity","Capacity",DCR_STDFGCLR);
        DCR_MODE = RJCom.getWinInf(DC,"DCR","DCRTblHeadMode","Mode",DCR_STDFGCLR);
        DCR_PRES = RJCom.getWinInf(DC,"DCR","DCRTblHeadPrestage","Prestage",DCR_STDFGCLR);
        //DCRパネル
        DCR_PANEL= RJCom.getWinInf(DC,"DCR","DCRPanelBgClr","",DCR_STDBGCLR);

        //一番下のInfoパネル（余分なスペースはライトグレー色）
        DCR_BASEPANEL= RJCom.getWinInf(DC,"DCR","DCRBasePanelBgClr","",DCR_STDBGCLR);
        // The title mark and data panels take DCR_ESPBGCLR1 and DCR_ESPBGCLR2 as defaults, and
        // this method does not set either one.
        DCR_TITLEMARK= RJCom.getWinInf(DC,"DCR","DCRTitleMarkBgClr","",DCR_ESPBGCLR1);
        DCR_DVPANEL= RJCom.getWinInf(DC,"DCR","DCRDVPanelBgClr","",DCR_ESPBGCLR2);
        DCR_DTBLPANEL= RJCom.getWinInf(DC,"DCR","DCRDTBLBgClr","",DCR_ESPBGCLR2);

        DCR_SETTITLEPANEL= RJCom.getWinInf(DC,"DCR","DCRSetTitlePanelBgClr","",DCR_ESPBGCLR1);
        DCR_SETPANEL= RJCom.getWinInf(DC,"DCR","DCRSetPanelBgClr","",DCR_ESPBGCLR2);
        
        /* Tree関連 */
        DCR_TREETOP = RJCom.getWinInf(DC,"DCR","DCRTreeTop","LDEV",DCR_STDFGCLR);
        // Uses the same key, "DCRTreeTop", as DCR_TREETOP but with a different default text,
        // "LDKC".
        DCR_TREELDKC = RJCom.getWinInf(DC,"DCR","DCRTreeTop","LDKC",DCR_STDFGCLR);
        DCR_AREACHKBOX = RJCom.getWinInf(DC,"DCR","DCRAreaChkBox","Select All Area",DCR_STDFGCLR);
        DCR_MLTCHKBOX = RJCom.getWinInf(DC,"DCR","DCRMltChkBox","Multi Set / Release",DCR_STDFGCLR);
        DCR_NOCACHELBL = RJCom.getWinInf(DC,"DCR","DCRNoCacheLabel","No Cache",DCR_STDFGCLR);
        DCR_NOCACHELBL2 = RJCom.getWinInf(DC,"DCR","DCRNoCacheLabel2","Unknown Cache",DCR_STDFGCLR);

        DCR_PRECHKPANEL = RJCom.getWinInf(DC,"DCR","DCR_PRECHKPANEL","",DCR_ESPBGCLR2);
        DCR_PRECHKBOX = RJCom.getWinInf(DC,"DCR","DCR_PRECHKBOX","Prestaging",DCR_STDFGCLR);
        DCR_DCRDOING_LBL = RJCom.getWinInf(DC,"DCR","DCR_DCRDOING_LBL","Flash Acccess operation in progress",DCR_STDFGCLR);
        DCR_PREDOING_LBL = RJCom.getWinInf(DC,"DCR","DCR_PREDOING_LBL","Prestaging operation in progress",DCR_STDFGCLR);
        //マルチ設定ヘッダー１(ＬＤＥＶ)
        DCR_MLTSETTBLHDER1 = RJCom.getWinInf(DC,"DCR","MLTSETTBLHDER1","LDEV",DCR_STDFGCLR);
        //マルチ設定ヘッダー２(サイズ)
        DCR_MLTSETTBLHDER2 = RJCom.getWinInf(DC,"DCR","MLTSETTBLHDER2","Size",DCR_STDFGCLR);
        //マルチ設定ヘッダー(Emulation)
        DCR_MLTSETTBLHDER3 = RJCom.getWinInf(DC,"DCR","MLTSETTBLHDER3","Emulation",DCR_STDFGCLR);
        //マルチ設定ヘッダー(RAID)
        DCR_MLTSETTBLHDER4 = RJCom.getWinInf(DC,"DCR","MLTSETTBLHDER4","RAID",DCR_STDFGCLR);
        //マルチ設定フラッシュアクセスエリア領域数:
        DCR_MLTSETARIACOUNTGUID = RJCom.getWinInf(DC,"DCR","MLTSETARIACOUNTGUID","The number of FlashAccess Area :",DCR_STDBGCLR);
        //マルチ設定フラッシュアクセスエリア残りキャッシュサイズ:
        DCR_MLTSETARIASIZEGUID = RJCom.getWinInf(DC,"DCR","MLTSETARIASIZEGUID","Remaining FrashAccess Size :",DCR_STDBGCLR);
        //マルチ設定フラッシュアクセスエリアタイプ
        DCR_MLTSETTYPEAREAGUID = RJCom.getWinInf(DC,"DCR","MLTSETTYPEAREAGUID","Flash Access Type :",DCR_STDBGCLR);
        //マルチ設定プリステージングモード
        DCR_MLTSETMODEGUID = RJCom.getWinInf(DC,"DCR","MLTSETMODEGUID","Prestaging Mode   :",DCR_STDBGCLR);
        //マルチ設定範囲
        DCR_MLTSETRANGE = RJCom.getWinInf(DC,"DCR","MLTSETRANGE","Range:",DCR_STDBGCLR);
        //マルチ設定ボタン
        DCR_MLTSETSETBUTTON = RJCom.getWinInf(DC,"DCR","MLTSETSETBUTTON","Set",DCR_STDFGCLR);
        //マルチ設定取り消しボタン
        DCR_MLTSETCANBUTTON = RJCom.getWinInf(DC,"DCR","MLTSETCANBUTTON","Cancel",DCR_STDFGCLR);
        //マルチ設定タイトルバー
        DCR_MLTSETTITLEBER = RJCom.getWinInf(DC,"DCR","MLTSETTITLEBER","",DCR_ESPBGCLR1);
        //マルチ設定タイトル
        DCR_MLTSETTITLE = RJCom.getWinInf(DC,"DCR","MLTSETTITLE","Multi Set",DCR_STDBGCLR);
        //マルチ設定(WindowTitle)
        DCR_MLTSETWINDTITLE = RJCom.getWinInf(DC,"DCR","MLTSETWINDTITLE","Example Storage System",DCR_STDFGCLR2);
        //マルチ設定LDEVバー
        DCR_MLTSETLDEVBER = RJCom.getWinInf(DC,"DCR","MLTSETLDEVBER","",DCR_ESPBGCLR1);

        // The multi set LDEV caption uses the light foreground, so it shows on the title bar
        // background above.
        DCR_MLTSETLDEVGUID = RJCom.getWinInf(DC,"DCR","MLTSETLDEVGUID","LDEV",DCR_STDFGCLR2);
        //マルチ設定LDEVバー(フレーム２)
        DCR_MLTSETCUBER = RJCom.getWinInf(DC,"DCR","MLTSETCUBER","", DCR_ESPBGCLR2);
        //マルチ設定LDKCGuidance
        DCR_MLTSETLDKCGUID = RJCom.getWinInf(DC,"DCR","MLTSETLDKCGUID", "LDKC", DCR_STDFGCLR);
        //マルチ設定CUGuidance
        DCR_MLTSETCUGUID = RJCom.getWinInf(DC,"DCR","MLTSETCUGUID", "CU", DCR_STDFGCLR);
        // LDEVExtent is loaded here with the multi set resources, from the "DCR" section under the
        // key "EXTENT".
        LDEVExtent    = RJCom.getWinInf(DC,"DCR","EXTENT","Available Cache Residency Area in LDEV:", DCR_STDFGCLR);
        //マルチ設定全体色
        DCR_MLTSETDLGCOLOR     = RJCom.getWinInf(DC,"DCR","MLTSETDLGCOLOR","",DCR_STDBGCLR);
        //マルチ設定全部選択ボタン
        DCR_MLTSETALLCHKBOX = RJCom.getWinInf(DC,"DCR","MLTSETALLCHKBOX","Select All Area",DCR_STDFGCLR);

        // Reads from the "COMMON" section, not "DCR". DCR_MLTRLSBASE below reads the same key.
        DCR_MLTSETBASE = RJCom.getWinInf(DC,"COMMON","COMMON_DLG_COLOR","",DCR_STDBGCLR);

        //マルチ解除ヘッダー１(ＬＤＥＶ)
        DCR_MLTRLSTBLHDER1 = RJCom.getWinInf(DC,"DCR","MLTRLSTBLHDER1","LDEV",DCR_STDFGCLR);
        //マルチ解除ヘッダー２(Emulation)
        DCR_MLTRLSTBLHDER2 = RJCom.getWinInf(DC,"DCR","MLTRLSTBLHDER2","Emulation",DCR_STDFGCLR);
        DCR_MLTRLSRLSBUTTON = RJCom.getWinInf(DC,"DCR","MLTRLSSETBUTTON","Release",DCR_STDFGCLR);
        DCR_MLTRLSCANBUTTON = RJCom.getWinInf(DC,"DCR","MLTRLSCANBUTTON","Cancel",DCR_STDFGCLR);
        //マルチ解除タイトルバー
        DCR_MLTRLSTITLEBER = RJCom.getWinInf(DC,"DCR","MLTRLSTITLEBER","",DCR_ESPBGCLR1);
        //マルチ解除タイトル
        DCR_MLTRLSTITLE = RJCom.getWinInf(DC,"DCR","MLTRLSTITLE","Multi Release",DCR_STDBGCLR);
        //マルチ解除(WindowTitle)
        DCR_MLTRLSWINDTITLE = RJCom.getWinInf(DC,"DCR","MLTRLSWINDTITLE","Example Storage System",DCR_STDFGCLR2);
        //マルチ解除LDEVバー
        DCR_MLTRLSLDEVBER = RJCom.getWinInf(DC,"DCR","MLTRLSLDEVBER","",DCR_ESPBGCLR1);

        DCR_MLTRLSLDEVGUID = RJCom.getWinInf(DC,"DCR","MLTRLSLDEVGUID","LDEV",DCR_STDFGCLR2);
        //マルチ解除LDEVバー(フレーム２)
        DCR_MLTRLSCUBER = RJCom.getWinInf(DC,"DCR","MLTRLSCUBER","", DCR_ESPBGCLR2);
        //マルチ解除LDKCGuidance
        DCR_MLTRLSLDKCGUID = RJCom.getWinInf(DC,"DCR","MLTRLSLDKCGUID", "LDKC", DCR_STDFGCLR);
        //マルチ解除CUGuidance
        DCR_MLTRLSCUGUID = RJCom.getWinInf(DC,"DCR","MLTRLSCUGUID", "CU", DCR_STDFGCLR);
        //マルチ解除全体色
        DCR_MLTRLSDLGCOLOR     = RJCom.getWinInf(DC,"DCR","MLTRLSDLGCOLOR","",DCR_STDBGCLR);

        //マルチ解除ベース色
        DCR_MLTRLSBASE = RJCom.getWinInf(DC,"COMMON","COMMON_DLG_COLOR","",DCR_STDBGCLR);

        // Unit captions and the external mark come from the shared "COMMON" section.
        COMMON_MB = RJCom.getWinInf(DC,"COMMON","UNIT_MB","MB",DCR_STDBGCLR);
        COMMON_GB = RJCom.getWinInf(DC,"COMMON","UNIT_GB","GB",DCR_STDBGCLR);

        // The default suffix " #" is what chkLDEVDCR and LDEV_PR_SET append to external LDEV names
        // when the resource gives no other text.
        COMMON_EXTERNAL = RJCom.getWinInf(DC,"COMMON","COMMON_EXTERNAL"," #",DCR_STDBGCLR);

        //LDEVGUIDACE
        DCR_LDEV = RJCom.getWinInf(DC,"DCR","DCR_LDEV","LDEV ",DCR_STDBGCLR);

        //=================================
        // CLPR PANEL & CMB
        //=================================

        CLPR_PANEL= RJCom.getWinInf(DC,"DCR","DCR_CLPR_PANEL",s,DCR_STDBGCLR);

        // CLPR panel, title and combo holders share the "Don't set" default text held in s.
        CMBTITLEPANEL= RJCom.getWinInf(DC,"DCR","DCR_CMBTITLEPANEL",s,DCR_ESPBGCLR1);
        //CLPRタイトルラベル
        CMBTITLELABEL = RJCom.getWinInf(DC,"DCR","DCR_CMBTITLELABEL"," CLPR :",DCR_STDFGCLR2);

        CMBPANEL= RJCom.getWinInf(DC,"DCR","DCR_CMBPANEL",s,DCR_ESPBGCLR2);
        CLPRCMB= RJCom.getWinInf(DC,"DCR","DCR_CLPRCMB",s,DCR_STDFGCLR2);

        // Captions that getVMA_PR_SET joins into the VMA range text.
        DCRCOMLBA = RJCom.getWinInf(DC,"DCR","DCRCOMLBA","Blocks",DCR_STDFGCLR);

        DCRCOMVMA = RJCom.getWinInf(DC,"DCR","DCRCOMVMA","VMA",DCR_STDFGCLR);

    }
// ----------------------------------------------------------------------------
//      setDC()
// ----------------------------------------------------------------------------
    public static void setDC(RJDataControl DC,RJDCR dc){
        // Stores the tree owner, which holds the scroll pane used for the wait cursor and the CLPR
        // combo, and the data control that every server call uses. Must run before any request
        // method.
        dcr = dc;

        RJDCRgdata.dc = DC;
        m_DataControlDoing = DC.getControlDoing();
    }


    /**
     * Delegates to the data control's change table, which also serves getEmu and getRaidLv. It
     * fails while setDC has not run.
     */
    public static RJDataChange getDataChange(){
        return dc.getChangeTbl();
    }
    /**
     * Returns the LPR controller loaded by getLPRControler, or null before that call succeeds.
     */
    public static RJDataLPRControler getLPRData(){
        return m_LPRCtl;
    }
    /**
     * Set only by setDC. Every server request and every queued Set/Del object passes through it.
     */
    private static  RJDataControl   dc = null;
//--------------------------------------------------------------------------------------------
//      getDCRList()  サーバで取得したDCR情報のリストを返す
//--------------------------------------------------------------------------------------------
    private static  ArrayList       DDCRS = null;
    /**
     * Refreshes DDCRS from Datadcr. chkLDEVDCR and chkLUSEDCR read DDCRS directly, so this must be
     * called after Datadcr is built or changed and before those checks.
     */
    public static ArrayList getDCRList(){
    DDCRS = Datadcr.getDCRList();
    return DDCRS;
    }
// ----------------------------------------------------------------------------
//      getCULDEV()  CULDEV/LUSEのノードを作る
//              CU         xx
//               --- LDEV   yy
//               ------ LUSE zz
// ----------------------------------------------------------------------------
    public static void getCULDEV(int CLPR,RJDCRTNode Node){
        // Fills Node's children according to its status. An LDKC node gets one CU child per entry
        // in m_CUIndex. A CU node gets one child per visible LDEV or LUSE head in LDEVInf. A LUSE
        // node gets one child per member LDEV. Node's status does not change while children are
        // added, so at most one of the three blocks runs.
        RJDCRTNode  newNode = null;
        int ico = -1;   // iconIndex
        Robj_interface_RJiLDEVIndex[] RJILDEVI = null;
        // LDKC branch. m_CUIndex must already hold this LDKC's CUs from get_CU. The displayed LDKC
        // number comes from RJDCR.mldkc_idx, while the stored index comes from Node.
        if(Node.getStatus()== m_LDKC){
            // Clears the old children first, so expanding the same node again rebuilds its list
            // and does not append duplicates.
            Node.removeAllChildren();
            short ldkc = RJDCR.mldkc_idx;
            for(int i = 0;i < m_CUIndex.length;i++){
                short cu_idx = m_CUIndex[i] ;
                // Builds text of the form "CU ll:cc", with each number formatted by RJComUty.itoh
                // to width 2.
                String  nodetext = "CU "+RJComUty.itoh(ldkc,2)+":"+RJComUty.itoh(cu_idx,2);
                newNode = new RJDCRTNode(nodetext,true,m_CU,0,m_DirCloseIcon,m_DirOpenIcon);
                newNode.setldkcIdx(Node.getLDKCIdx());
                newNode.setLDKCNode(Node);
                newNode.setCUIdx(cu_idx);
                Node.add(newNode);
            }
        }
        // CU branch. It reads LDEVInf and m_LUSElist as last filled by get_LDEV, so get_LDEV must
        // have run for this node's LDKC and CU.
        if( Node.getStatus() == m_CU){
            // 既存のNode＆Child Nodeを削除
            Node.removeAllChildren();

            int szLDEV = LDEVInf.size();

            ico = m_LUSEIcon;
                // ノードに、ＦＬＡアクセスの設定があるか判断
                // A.ノード作成
                short ldkc = Node.ldkc_idx;
                short cu = Node.cu_idx;

                // LUSE情報リストのインデックス
                int luseIdx = 0;
                for(int i = 0;i < szLDEV;i++){      //LDEV
                    RJDCRDataLDEV   ldev2 = (RJDCRDataLDEV)LDEVInf.get(i);
                    // The emulation class decides which program product key allows this LDEV.
                    // Classes 1 and 2 need the DCR key, class 3 the open DCR key, and any other
                    // class is skipped.
                    int emuclass = dc.getChangeTbl().getEmuFlg(ldev2.getEmulationPr()) ;
                    dc.getStartParamClass().getVenderID();
                    int ldevflg = 1;
                    // エミュレーション種別ごとにPPKEYをチェック
                    boolean ppflg =false;
                    RJDataPPKey wk_pp = dc.getPPKeyData();
                    switch(emuclass){
                        case 1 :
                        case 2 :
                            ppflg = wk_pp.CheckPP(RJDataPPKey.FUNC_NAME_DCR);
                            break;
                        case 3 :
                            ppflg = wk_pp.CheckPP(RJDataPPKey.FUNC_NAME_ODCR);
                            break;
                        default :
                            ppflg = false ;
                            break;
                    }
                    // LDEVs that fail the key check add no node, but they still advance luseIdx
                    // below.
                    if(ppflg){
                        int flg = 0;
                        // A visible LDEV that is not combined into a LUSE becomes a leaf through
                        // chkLDEVDCR. An LDEV with an element count of 0, or one that is invisible
                        // with a count of 1, adds nothing.
                        if(ldev2.isVisible() && ldev2.LUSEElmCount==1){
                            // ＤＣＲ設定保持LDEV数
                                newNode = chkLDEVDCR
                                (CLPR,ldev2,Node,ldev2.getLDKC(),ldev2.getCU(),ldev2.getLDEV());
                            Node.add(newNode);
                        }else if(ldev2.LUSEElmCount > 1){
                            for(int m = 0;m < ldev2.LUSEElmCount;m++){
                                if(((RJDCRDataLDEV)ldev2.m_LUSEList.get(m)).isVisible()){
                                    flg = 1;
                                }
                            }
                            if(flg ==1){
                                // The LUSE node name takes LDKC and CU from the parent CU node and
                                // the LDEV number from the head LDEV.
                                String loutname = "LDEV "+RJComUty.itoh(ldkc,2)+":"+RJComUty.itoh(cu,2)+":"+RJComUty.itoh(ldev2.m_nLUDeviceLDEV,2);
                                RJILDEVI = m_LUSElist[luseIdx].getObjLUSEIndex();

                                // LUSE構成LDEVにDCR設定があればLUSE+青丸
                                for(int y = 0;y < RJILDEVI.length;y++){
                                    // chkLUSEDCR checks all members at once. The result is
                                    // m_LUSEDCRIcon as soon as any member has a DCR entry, which
                                    // ends the loop.
                                    ico = chkLUSEDCR(CLPR,ldev2,RJILDEVI,Node);
                                    if (ico == m_LUSEDCRIcon) break;
                                }
                                // The LUSE node is always created with status m_NOMAL_LUSE and
                                // children allowed, so it can be expanded later. Its LUSE index is
                                // taken from ldev2.m_StartLUSE.
                                newNode = new RJDCRTNode(loutname,true,m_NOMAL_LUSE,0,ico);
                                newNode.setldkcIdx(ldev2.m_LDKC);
                                newNode.setCUIdx(ldev2.m_CU);
                                newNode.setLDEVIdx(ldev2.m_nLUDeviceLDEV);
                                newNode.setLUSEIdx(ldev2.m_StartLUSE);
                                newNode.setCUNode(Node);
                                newNode.setLDKCNode(Node.getLDKCNode());
                                Node.add(newNode);
                            }
                        }
                    }
                    // This increment runs even when ppflg was false, which keeps luseIdx aligned
                    // with m_LUSElist.
                    if(ldev2.LUSEElmCount > 1){
                        luseIdx++;
                    }
                }
            }
            // LUSE branch. get_LDEV reloads LDEVInf and m_LUSElist for this node's CU before the
            // member search. Its error result is not checked here.
            if(Node.getStatus()== m_NOMAL_LUSE || Node.getStatus()== m_DCRSET_LUSE){
                Node.removeAllChildren();
                // LDEV取得
                get_LDEV(Node.ldkc_idx ,Node.cu_idx);
                // ---------------------------------------------------------------
                //  Node.getLUSEidxはLUSEリストのindexとする！！
                // ---------------------------------------------------------------
                int m_LUISnum = -1;
                // Finds which m_LUSElist entry has a member equal to this node's LDKC, CU and
                // LDEV. The break right after the match leaves RJILDEVI holding that entry's
                // member array, and the code below relies on that.
                int lusenum = m_LUSElist.length;

                for(int i = 0;i < lusenum;i++){
                    RJILDEVI = m_LUSElist[i].getObjLUSEIndex();
                    for(int y = 0;y < RJILDEVI.length;y++){
                        if(Node.getLDKCIdx()==RJILDEVI[y].getSLDKC()&&
                           Node.getCUIdx() ==RJILDEVI[y].getSCU() &&
                           Node.getLDEVIdx()==RJILDEVI[y].getSLDEV()){
                            m_LUISnum = i;

                            break;
                        }
                    }
                    if(m_LUISnum != -1){
                        break;
                    }
                }
                    // When no LUSE contains the node's LDEV, the node is left with no children.
                    if(m_LUISnum != -1){
                    // ＬＵＳＥ連結ＬＤＥＶについて実行
                // ----------------------------
                //  ** LUSEのIndexを求める
                //  LDKC CU LDEVから求められるので、一つもらえばＯＫ
                // ----------------------------
                int idxl = -1;
                // Finds the LDEVInf position of the first member, in member order, that appears in
                // LDEVInf. For example, with members 10, 11 and 12 of which only 11 is in LDEVInf
                // at position 4, idxl becomes 4.
                int Sluse = m_LUSElist[m_LUISnum].getSLUSECount();
                int idx_w[] = new int[Sluse];
                for(int i = 0;i < Sluse;i++){
                    for(int w = 0;w < LDEVInf.size();w++){
                        RJDCRDataLDEV   ldev = (RJDCRDataLDEV)LDEVInf.get(w);
                        if(RJILDEVI[i].getSLDKC()==ldev.m_LDKC){
                            if(RJILDEVI[i].getSCU()==ldev.m_CU){
                                if(RJILDEVI[i].getSLDEV()==ldev.m_nLUDeviceLDEV){
                                    idxl = w;
                                    break;
                                }
                            }
                        }
                    }
                    if(idxl != -1) break;
                }
                    // LUSEのIndex
                    int sluse = m_LUSElist[m_LUISnum].getSLUSECount();
                    // ---------------------------------------------------------
                    // Nodeにまとめ
                    RJILDEVI = m_LUSElist[m_LUISnum].getObjLUSEIndex();
                    // mldev is the LDEVInf entry found above. Its m_LUSEList holds the member
                    // LDEVs that get_LDEVInf added through setLUSEInfo, and the loop reads them in
                    // that order.
                    RJDCRDataLDEV   mldev = (RJDCRDataLDEV) LDEVInf.get(idxl);
                    for(int i = 0;i < sluse;i++){
                    RJDCRDataLDEV ldev = (RJDCRDataLDEV) mldev.m_LUSEList.get(i);
                    // Each member becomes a leaf through chkLDEVDCR, so its icon and DCR indexes
                    // follow the same rules as a single LDEV.
                    newNode = chkLDEVDCR(CLPR,ldev,Node,ldev.getLDKC(),ldev.getCU(),ldev.getLDEV());
                    // 選択CLPR以外のLDEVはグレー表示
                    if(ldev.getCLPR()!=CLPR){
                          newNode.setAttr(Glay);
                    }
                    // Stores the m_LUSElist position rather than a LUSE number, as the comment
                    // before the member search requires.
                    newNode.setLUSEIdx(m_LUISnum);
                    newNode.setCUNode(Node.getCUNode());
                    newNode.setLDKCNode(Node.getLDKCNode());
                    Node.add(newNode);
                    } // LUSE
                }
            }
    }


//--------------------------------------------------------------------------------------------
//      chkLDEVDCR()  引数のLDEVとDCRリストを照らし合わせDCR設定の
//              ツリーノードを構築する
//--------------------------------------------------------------------------------------------
    public static RJDCRTNode chkLDEVDCR(int CLPR,RJDCRDataLDEV ldev,RJDCRTNode Node,
    short s_ldkc,short s_cu,short s_ldev){
    // Scans every DCR entry in DDCRS for the given LDKC, CU and LDEV and builds a leaf node for
    // that LDEV. Any match gives the node status m_DCRSET_LDEV, the icon IconSet(ldev,
    // m_CreateDCRIcon) and the list of matching DDCRS positions. With no match, the node gets
    // m_NOMAL_LDEV, IconSet(ldev, m_DCRIcon) and a false second constructor argument.
    int szdcrl = DDCRS.size();

    int     ico = m_NOMAL_LDEV;
    int pflg = 0;
    // Collects matching positions from the front of an array sized to all entries, then copies
    // them into one of the exact length. For example, with 5 entries matching at positions 1 and
    // 3, idxundcr is [1,3,-1,-1,-1] and relidxund is [1,3].
    int[] idxundcr = new int[szdcrl];
    boolean flg = true;
    String newnamee = "";
    for(int i = 0;i < szdcrl;i++){
    idxundcr[i] = -1;
    }

    RJDCRDataDCRInf dcri = null;
    int DC = 0;
    int ivs = m_NOMAL_LDEV;
    for(int i = 0;i < szdcrl;i++){
    dcri = (RJDCRDataDCRInf)DDCRS.get(i);
    if(dcri.getLDKC()==s_ldkc){
        if(dcri.getCU()==s_cu){
        if(dcri.getLDEV()==s_ldev){
        idxundcr[DC] = i;
        DC++;
            ico = IconSet(ldev,m_CreateDCRIcon);
        ivs = m_DCRSET_LDEV;    // ＤＣＲ設定あり
        // m_UsedDCRArea grows by one for each matching entry when the LDEV is in the selected
        // CLPR. It accumulates across calls, and getUsedDCRArea reads it.
        if(ldev.getCLPR()==CLPR) m_UsedDCRArea++;
        }
        }
    }

    }
    if(ivs == m_NOMAL_LDEV){
    ivs = m_NOMAL_LDEV;
    // No DCR entry matched, so the plain icon is chosen and flg becomes false.
    ico = IconSet(ldev,m_DCRIcon);
    flg = false;
    }
    int[] relidxund = new int[DC];
    for(int q = 0;q < DC;q++){
    relidxund[q] = idxundcr[q];
    }
    // An external LDEV gets the COMMON_EXTERNAL guidance as its mark. Otherwise an HDP LDEV gets "
    // X". When both flags are set, the external mark is the one used.
    String mark = "";
    if(ldev.isExternal()){
        mark = COMMON_EXTERNAL.getGuidance();
    }else if(ldev.isHdp()){
        mark = " X";
    }

    String nodename = "LDEV "+RJComUty.itoh(s_ldkc,2)+":"+RJComUty.itoh(s_cu,2)+":"+RJComUty.itoh(s_ldev,2)+mark;
    RJDCRTNode newNode = new RJDCRTNode(nodename,flg,ivs,0,ico);
    newNode.setldkcIdx(s_ldkc);
    newNode.setCUIdx(s_cu);
    newNode.setLDEVIdx(s_ldev);
    // LDEV nodes are leaves. Because getLDKCmodel turns on asks-allows-children, this is what
    // makes the tree draw them without an expand handle.
    newNode.setAllowsChildren(false);
    // These indexes point into DDCRS, so they stay valid only while getDCRList has not replaced
    // that list.
    newNode.setDCRIdx(relidxund);
    newNode.setCUNode(Node);
    newNode.setLDKCNode(Node.getLDKCNode());
    return newNode;
    }
//--------------------------------------------------------------------------------------------
//      chkLUSEDCR()  LUSE情報毎にDCR設定アリ／ナシでアイコンイメージをセット
//--------------------------------------------------------------------------------------------
    public static int chkLUSEDCR(int CLPR,RJDCRDataLDEV ldev,Robj_interface_RJiLDEVIndex[] RJILDEVI,RJDCRTNode Node){
    // Returns m_LUSEDCRIcon when any DCR entry in DDCRS matches any member in RJILDEVI, and
    // m_LUSEIcon otherwise. Every match also adds one to m_UsedDCRArea when ldev is in the
    // selected CLPR. Unlike chkLDEVDCR, the icon is not passed through IconSet.
    int szdcrl = DDCRS.size();

    int     ico = m_LUSEIcon;
    RJDCRDataDCRInf dcri = null;
    for(int i = 0;i < szdcrl;i++){
    dcri = (RJDCRDataDCRInf)DDCRS.get(i);
    for(int u = 0;u < RJILDEVI.length;u++){
    if(dcri.getLDKC()==RJILDEVI[u].getSLDKC()){
        if(dcri.getCU()==RJILDEVI[u].getSCU()){
        if(dcri.getLDEV()==RJILDEVI[u].getSLDEV()){
            ico = m_LUSEDCRIcon;
        if(ldev.getCLPR()==CLPR) m_UsedDCRArea++;
        }
        }
    }
    }
    }
    if(ico == m_LUSEDCRIcon) return ico;
    return ico;
    }

// ----------------------------------------------------------------------------
//      getLDKCmodel()  LDKCの構成ツリーノードを作成
// ----------------------------------------------------------------------------

    public static DefaultTreeModel getLDKCmodel(){

    // Builds a root node labelled with DCR_TREETOP's guidance and one expandable LDKC child for
    // each entry in m_LDKCIndex, which getfirst fills through get_LDKC. CU and LDEV children are
    // added later by getCULDEV.
    RJDCRTNode  topNode = new RJDCRTNode(DCR_TREETOP.getGuidance(),true,m_root,0,m_DirCloseIcon,m_DirOpenIcon);
    String  nodetext = "";
    RJDCRTNode  CLDKCNode = null;

    for(int i = 0;i < m_LDKCIndex.length;i++){
        nodetext = "LDKC "+RJComUty.itoh(m_LDKCIndex[i],2);
        CLDKCNode = new RJDCRTNode(nodetext,true,m_LDKC,0,m_DirCloseIcon,m_DirOpenIcon);
        CLDKCNode.setldkcIdx(m_LDKCIndex[i]);
        topNode.add(CLDKCNode);

    }
    DefaultTreeModel ldkcmodel = new DefaultTreeModel(topNode);
    // With asks-allows-children on, DefaultTreeModel decides whether a node is a leaf from
    // getAllowsChildren rather than from its child count. LDKC, CU and LUSE nodes therefore show
    // as expandable before their children are loaded.
    ldkcmodel.setAsksAllowsChildren(true);

    return (ldkcmodel);
    }
// ----------------------------------------------------------------------------
//      chkCLPR() CLPR判定
// ----------------------------------------------------------------------------
    public static boolean chkCLPR(RJDCRDataLDEV ldev,int CLPR){
    // Returns true as soon as one element of ldev's LUSE list is in CLPR. An empty list returns
    // false, and ldev's own CLPR is not examined.
    boolean flg = false;
    if(ldev.getLUSEList().size()>0){
    ArrayList list = ldev.getLUSEList();
    int sizel =list.size();
    for(int i = 0;i < sizel;i++){
    RJDCRDataLDEV   ldevl = (RJDCRDataLDEV)list.get(i);
    if(ldevl.getCLPR()==CLPR) return true;
    }
    }
    return flg;
    }
  
// ----------------------------------------------------------------------------
//      getMaxLBA() LBAサイズの最大値を取得
// ----------------------------------------------------------------------------
    public static long getMaxLBA(String LDEVtype){
    // Looks up a fixed last-LBA value for each open type name, ignoring case. NFOP-K shares the
    // OPEN-K value. Any other name returns 0, and Max_LBA then caps its result at that 0.
    long lastLBA = 0;

    if(LDEVtype.equalsIgnoreCase("OPEN-K")){
    lastLBA = 3661919L;
    }else if(LDEVtype.equalsIgnoreCase("OPEN-3")){
    lastLBA = 4806719L;
    }else if(LDEVtype.equalsIgnoreCase("OPEN-8")){
    lastLBA = 14351039L;
    }else if(LDEVtype.equalsIgnoreCase("OPEN-9")){
    lastLBA = 14423039L;
    }else if(LDEVtype.equalsIgnoreCase("OPEN-E")){
    lastLBA = 28452959L;
    }else if(LDEVtype.equalsIgnoreCase("OPEN-L")){
    lastLBA = 71192159L;
    }else if(LDEVtype.equalsIgnoreCase("OPEN-M")){
    lastLBA = 92158559L;
    }else if(LDEVtype.equalsIgnoreCase("OPEN-V")){
  
        lastLBA = 6039797759L;
    }else if(LDEVtype.equalsIgnoreCase("NFOP-K")){   //OPEN-Kと同じ値
    lastLBA = 3661919L;
    }
    return lastLBA;
    }
// ----------------------------------------------------------------------------
//      getSlotSize() ＣＣ＆ＨＨ→Ｂｌｏｃｋ値変換用スロットサイズ
// ----------------------------------------------------------------------------
    public static int getSlotSize(String LDEVtype){
    // Returns 48, 56 or 64 according to which group of names, matched ignoring case, the type
    // belongs to, and 0 for any name not listed. The lists are not the same as those in
    // getSlotSizeEx; for example, 6588-L and 3390-M appear only there.
    int slotsize = 0;

    if(LDEVtype.equalsIgnoreCase("6586-KA")
    ||LDEVtype.equalsIgnoreCase("6586-KB")
    ||LDEVtype.equalsIgnoreCase("6586-KC")
    ||LDEVtype.equalsIgnoreCase("3380-KA")
    ||LDEVtype.equalsIgnoreCase("3380-KB")
    ||LDEVtype.equalsIgnoreCase("3380-KC")
    ||LDEVtype.equalsIgnoreCase("3380-3")
    ||LDEVtype.equalsIgnoreCase("3380-3A")
    ||LDEVtype.equalsIgnoreCase("3380-3B")
    ||LDEVtype.equalsIgnoreCase("3380-3C")
    ||LDEVtype.equalsIgnoreCase("NF80-KA")
    ||LDEVtype.equalsIgnoreCase("NF80-KB")
    ||LDEVtype.equalsIgnoreCase("NF80-KC")
    ||LDEVtype.equalsIgnoreCase("6586-J")
    ||LDEVtype.equalsIgnoreCase("6586-G")
    ||LDEVtype.equalsIgnoreCase("6586-K")
    ||LDEVtype.equalsIgnoreCase("6558-1")
    ||LDEVtype.equalsIgnoreCase("3380-J")
    ||LDEVtype.equalsIgnoreCase("3380-E")
    ||LDEVtype.equalsIgnoreCase("3380-K")
    ||LDEVtype.equalsIgnoreCase("3380-F")
    ||LDEVtype.equalsIgnoreCase("NF80-J")
    ||LDEVtype.equalsIgnoreCase("NF80-E")
    ||LDEVtype.equalsIgnoreCase("NF80-K")
    ||LDEVtype.equalsIgnoreCase("NF80-F")){
    slotsize = 48;
    }else if(LDEVtype.equalsIgnoreCase("3390-3A")
         ||LDEVtype.equalsIgnoreCase("3390-3B")
         ||LDEVtype.equalsIgnoreCase("3390-3C")
                 ||LDEVtype.equalsIgnoreCase("3390-1")
                 ||LDEVtype.equalsIgnoreCase("3390-2")
                 ||LDEVtype.equalsIgnoreCase("3390-3")
                 ||LDEVtype.equalsIgnoreCase("3390-3R")
                 ||LDEVtype.equalsIgnoreCase("3390-9")
                 ||LDEVtype.equalsIgnoreCase("3390-L")
                 ||LDEVtype.equalsIgnoreCase("3390-LA")
                 ||LDEVtype.equalsIgnoreCase("3390-LB")
                 ||LDEVtype.equalsIgnoreCase("3390-LC")
                 ||LDEVtype.equalsIgnoreCase("3390-9A")
                 ||LDEVtype.equalsIgnoreCase("3390-9B")
                 ||LDEVtype.equalsIgnoreCase("3390-9C")
         ||LDEVtype.equalsIgnoreCase("3390-6")
         ||LDEVtype.equalsIgnoreCase("3390-A")){
    slotsize = 56;
    }else if(LDEVtype.equalsIgnoreCase("6588-3A")
         ||LDEVtype.equalsIgnoreCase("6588-3B")
         ||LDEVtype.equalsIgnoreCase("6588-3C")
         ||LDEVtype.equalsIgnoreCase("6588-1")
         ||LDEVtype.equalsIgnoreCase("6588-3")
                 ||LDEVtype.equalsIgnoreCase("6588-9")
                 ||LDEVtype.equalsIgnoreCase("6588-A")
                 ||LDEVtype.equalsIgnoreCase("6588-9A")
                 ||LDEVtype.equalsIgnoreCase("6588-9B")
                 ||LDEVtype.equalsIgnoreCase("6588-9C")
                 ||LDEVtype.equalsIgnoreCase("BL90-E")){
    slotsize = 64;
    }
    return slotsize;
    }
// ----------------------------------------------------------------------------
//      getSlotSizeEx() ＣＣ＆ＨＨ→Ｂｌｏｃｋ値変換用スロットサイズ
// ----------------------------------------------------------------------------
    public static int getSlotSizeEx(String LDEVtype){
    // Every listed type gives 128, so any known type returns 128 × 0x0210 = 67584 and any unknown
    // type returns 0. A caller can test for 0 to detect a name that is not listed.
    int slotsize = 0;

    if(LDEVtype.equalsIgnoreCase("6586-KA")
    ||LDEVtype.equalsIgnoreCase("6586-KB")
    ||LDEVtype.equalsIgnoreCase("6586-KC")
    ||LDEVtype.equalsIgnoreCase("3380-KA")
    ||LDEVtype.equalsIgnoreCase("3380-KB")
    ||LDEVtype.equalsIgnoreCase("3380-KC")
    ||LDEVtype.equalsIgnoreCase("3380-3")
    ||LDEVtype.equalsIgnoreCase("3380-3A")
    ||LDEVtype.equalsIgnoreCase("3380-3B")
    ||LDEVtype.equalsIgnoreCase("3380-3C")
    ||LDEVtype.equalsIgnoreCase("NF80-KA")
    ||LDEVtype.equalsIgnoreCase("NF80-KB")
    ||LDEVtype.equalsIgnoreCase("NF80-KC")
    ||LDEVtype.equalsIgnoreCase("6586-J")
    ||LDEVtype.equalsIgnoreCase("6586-G")
    ||LDEVtype.equalsIgnoreCase("6586-K")
    ||LDEVtype.equalsIgnoreCase("6558-1")
    ||LDEVtype.equalsIgnoreCase("3380-J")
    ||LDEVtype.equalsIgnoreCase("3380-E")
    ||LDEVtype.equalsIgnoreCase("3380-K")
    ||LDEVtype.equalsIgnoreCase("3380-F")
    ||LDEVtype.equalsIgnoreCase("NF80-J")
    ||LDEVtype.equalsIgnoreCase("NF80-E")
    ||LDEVtype.equalsIgnoreCase("NF80-K")
    ||LDEVtype.equalsIgnoreCase("NF80-F")){
    slotsize = 128;
    }else if(LDEVtype.equalsIgnoreCase("3390-3A")
         ||LDEVtype.equalsIgnoreCase("3390-3B")
         ||LDEVtype.equalsIgnoreCase("3390-3C")
                 ||LDEVtype.equalsIgnoreCase("3390-1")
                 ||LDEVtype.equalsIgnoreCase("3390-2")
                 ||LDEVtype.equalsIgnoreCase("3390-3")
                 ||LDEVtype.equalsIgnoreCase("3390-3R")
                 ||LDEVtype.equalsIgnoreCase("3390-9")
                 ||LDEVtype.equalsIgnoreCase("3390-L")
                 ||LDEVtype.equalsIgnoreCase("3390-LA")
                 ||LDEVtype.equalsIgnoreCase("3390-LB")
                 ||LDEVtype.equalsIgnoreCase("3390-LC")
                 ||LDEVtype.equalsIgnoreCase("3390-9A")
                 ||LDEVtype.equalsIgnoreCase("3390-9B")
                 ||LDEVtype.equalsIgnoreCase("3390-9C")
         ||LDEVtype.equalsIgnoreCase("3390-6")
         ||LDEVtype.equalsIgnoreCase("3390-A")){
    slotsize = 128;
    }else if(LDEVtype.equalsIgnoreCase("6588-3A")
         ||LDEVtype.equalsIgnoreCase("6588-3B")
         ||LDEVtype.equalsIgnoreCase("6588-3C")
                 ||LDEVtype.equalsIgnoreCase("6588-1")
         ||LDEVtype.equalsIgnoreCase("6588-3")
                 ||LDEVtype.equalsIgnoreCase("6588-9")
                 ||LDEVtype.equalsIgnoreCase("6588-A")
                 ||LDEVtype.equalsIgnoreCase("6588-9A")
                 ||LDEVtype.equalsIgnoreCase("6588-9B")
                 ||LDEVtype.equalsIgnoreCase("6588-9C")
                 ||LDEVtype.equalsIgnoreCase("6588-L")
                 ||LDEVtype.equalsIgnoreCase("6588-LA")
                 ||LDEVtype.equalsIgnoreCase("6588-LB")
                 ||LDEVtype.equalsIgnoreCase("6588-LC")
                 ||LDEVtype.equalsIgnoreCase("3390-M")
        ||LDEVtype.equalsIgnoreCase("3390-MA")
        ||LDEVtype.equalsIgnoreCase("3390-MB")
        ||LDEVtype.equalsIgnoreCase("3390-MC")
                 ||LDEVtype.equalsIgnoreCase("BL90-E")){
    slotsize = 128;
    }
    // 0x0210 is 528, as the trailing comment says.
    return slotsize * 0x0210;    // スロットサイズ × 528
    }
// ----------------------------------------------------------------------------
//      Max_LBA() ＬＢＡの最大値を取得
// ----------------------------------------------------------------------------
    public static long Max_LBA(long lastCC,String LDEVtype){
    // Doubles lastCC and rounds the result up to a whole multiple of the type's LBA unit, minus
    // one. The result is then capped at getMaxLBA for the type, and the smaller value is returned.
    long maxLBA = 0L;
    long mod = 0;
    long slotsize = 0L;
    long maxBlock = 0L;
    // This check uses exact case, while getMaxLBA ignores case. A name such as "open-v" therefore
    // rounds with the 96 unit but is capped with the OPEN-V limit.
    if(LDEVtype.equals(RJDCRgdata.E_TYPE_OPENV)){
        mod  = ((lastCC * 2)/LBA_VALUE_V);
        if(((lastCC * 2)%LBA_VALUE_V)>0){
        mod+=1L;
        }
        // OPEN-V example: lastCC 1000 gives 2000, and 2000/512 = 3 remainder 464, so mod becomes 4
        // and maxLBA 2047. The OPEN-V cap is larger, so 2047 is returned.
        maxLBA = (mod * LBA_VALUE_V)-1;

    }else{
        // Other types, for example OPEN-3 with lastCC 100: 200/96 = 2 remainder 8, so mod becomes
        // 3 and maxLBA 287. That is below the OPEN-3 cap, so 287 is returned. With lastCC 0 the
        // result is -1 for any type.
        mod  = ((lastCC * 2)/ LBA_VALUE);
        if(((lastCC * 2)%LBA_VALUE)>0){
        mod+=1L;
        }
        maxLBA = (mod * LBA_VALUE)-1;
    }

        // For a type getMaxLBA does not know, maxBlock is 0, so any non-negative maxLBA is
        // replaced by 0.
        maxBlock =  getMaxLBA(LDEVtype);
       if(maxLBA < maxBlock){
        maxBlock = maxLBA;
       }

    return maxBlock;
    }
// ----------------------------------------------------------------------------
//      Compensation_From()  入力されたＬＢＡが端数になる場合補正をかける
//                              （切り下げ）
// ----------------------------------------------------------------------------
    public static long Compensation_From(long lba,String firstpr1){
    // Rounds lba down to the start of its unit: 512 for OPEN-V (exact case), 96 otherwise. For
    // example, 1000 gives 512 for OPEN-V and 960 for other types.
    long mod = 0;
    long cc = 0;

    if(firstpr1.equals(RJDCRgdata.E_TYPE_OPENV)){
        // Math.abs is applied to the quotient, so a negative lba gives a positive start. For
        // example, -1000 with OPEN-V gives 512.
        mod = Math.abs(lba /RJDCRgdata.LBA_VALUE_V);
        mod = (mod * RJDCRgdata.LBA_VALUE_V);
    }else{
        mod = Math.abs(lba /RJDCRgdata.LBA_VALUE);
        mod = (mod * RJDCRgdata.LBA_VALUE);
    }
    cc = mod;
    return cc;
    }
// ----------------------------------------------------------------------------
//      Compensation_To()  入力されたＬＢＡが端数になる場合補正をかける
//                              （切り上げ）
// ----------------------------------------------------------------------------
    public static long Compensation_To(long lba,String firstpr1){
    // Returns the last LBA of the unit that contains lba. For example, 1000 gives 1023 for OPEN-V
    // and 1055 for other types. A value already on a unit start, such as 1024 for OPEN-V, gives
    // that unit's end, 1535.
    long mod = 0;
    long cc = 0;

    if(firstpr1.equals(RJDCRgdata.E_TYPE_OPENV)){
        mod = Math.abs(lba/RJDCRgdata.LBA_VALUE_V);
        mod = (mod+1) * (RJDCRgdata.LBA_VALUE_V) -1;
    }else{
        mod = Math.abs(lba/RJDCRgdata.LBA_VALUE);
        mod = (mod+1)* (RJDCRgdata.LBA_VALUE) -1;
    }
    cc = mod;
    return cc;
    }
 //----------------------------------------------------------------------------
 //     s_iCLPR()   ＣＬＰＲ文字列
 //----------------------------------------------------------------------------
     public static String s_iCLPR(int iCLPR){
     // Pads a one-character CLPR number with a leading zero. For example, 5 gives "05" and 12
     // gives "12". A negative one-digit value such as -1 is already two characters and is left as
     // "-1".
     String    buf = "";
     String    bu2;
     bu2 = Integer.toString(iCLPR);
     if(bu2.length() == 1 ){
         buf = "0"+bu2;
     }else{
         buf = bu2;
     }
     return(buf);
     }
 //----------------------------------------------------------------------------
 //      i_sCLPR()   ＣＬＰＲ文字列から数値を取得
 //----------------------------------------------------------------------------
     public static int i_sCLPR(String sCLPR){
        // Parses only the first two characters. "05:name" gives 5. A string shorter than two
        // characters throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException. get_LDEVInf applies this to the selected combo item.
        String  buf;
        buf = sCLPR.substring(0,2);
        return Integer.parseInt(buf);
     }
 //=================================================================================
 //      CLPR_SORT() CLPRを番号の昇順に並び替える
 //=================================================================================
    public static  void CLPR_SORT(ArrayList CLPR){
        // Sorts the given RJDCRCLPRinf list by CLPRNo into a new m_DCRCLPRInf, which replaces the
        // previous one. The input list is left unchanged. si holds the numbers and ti their
        // original positions, and the two are swapped together.
        int szCLPR =  CLPR.size();
        int si[] = new int[szCLPR];
        int ti[] = new int[szCLPR];
        RJDCRCLPRinf CLPRinf;
        m_DCRCLPRInf = new ArrayList();
        for(int i = 0;i < szCLPR;i++){
        CLPRinf = (RJDCRCLPRinf)CLPR.get(i);
        si[i] = CLPRinf.CLPRNo;
        ti[i] = i;
        }
        int szsi = si.length;

        // Bubble pass that restarts from the beginning after every swap. Equal numbers are never
        // swapped, so they keep their original order. For example, [3,1,2] becomes [1,3,2], then
        // [1,2,3], and a last pass makes no swap.
        for(int i = 0;i < szsi;i++){
        if(i + 1 < szsi){
        if(si[i]>si[i + 1]){
            int w = si[i];
            si[i]= si[i + 1];
            si[i + 1]=w;
            w = ti[i];
            ti[i]=ti[i + 1];
            ti[i + 1]=w;
            // i is set to -1 so that the loop's increment brings it back to 0.
            i =-1;
        }
        }
        }
        // ti now lists the original positions in ascending CLPRNo order, and the objects are
        // copied across in that order.
        for(int i = 0;i < szsi;i++){
        CLPRinf = (RJDCRCLPRinf)CLPR.get(ti[i]);
        m_DCRCLPRInf.add(CLPRinf);
        }

     }
     
// ----------------------------------------------------------------------------
//      getUsedDCRArea()
// ----------------------------------------------------------------------------
    public static int getUsedDCRArea(){
        // For CLPR 0, the areas counted during tree building are added to the separately supplied
        // CLPR 0 count. For example, 3 counted and 2 supplied give 5. For any other CLPR, only the
        // counted areas are returned.
        int iUsedArea=0;
        if (m_SelectCLPR == 0){
            iUsedArea = m_UsedDCRArea+ m_UsedCLPRZERO;
        }else{
            iUsedArea = m_UsedDCRArea;
        }
        return iUsedArea;
    }

// ----------------------------------------------------------------------------
//      setUsedCLPR()
// ----------------------------------------------------------------------------
    public static void setUsedCLPR_ZEROCount(int m_Input_UsedCLPRZERO){
    // Also prints the new value to standard output.
    m_UsedCLPRZERO = m_Input_UsedCLPRZERO;
    System.out.println("iUsedArea = "+m_UsedCLPRZERO);
    }

// ----------------------------------------------------------------------------
//      setSelectCLPR()
// ----------------------------------------------------------------------------
    public static void setSelectCLPR(int m_Input_SelectCLPR){
    // Stores the CLPR that getUsedDCRArea tests against 0 and prints it to standard output.
    m_SelectCLPR = m_Input_SelectCLPR;
            System.out.println("Select CLPR = "+m_SelectCLPR);
    }


 //=================================================================================
 //      LDEV_PR_SET()
 //=================================================================================
    public static String LDEV_PR_SET(String ldkc,String cu,String ldev,boolean pexternal,boolean phdp){
    // Builds a display name from DCR_LDEV's guidance, the three numbers and the same mark rule as
    // chkLDEVDCR. With the default guidance, "00", "01", "0A" and the HDP flag give "LDEV 00:01:0A
    // X".
    String newnamee = null;
    String mark = "";
    if(pexternal){
        mark = COMMON_EXTERNAL.getGuidance();
    }else if(phdp){
        mark = " X";
    }
    newnamee = DCR_LDEV.getGuidance()+ldkc
    +":"+cu+":"+ldev+mark;
    return newnamee;
    }
 //=================================================================================
 //      raid_LV_set()
 //=================================================================================
    public static String raid_LV_set(String raidl,boolean Prraid1){
    // When Prraid1 is true, the result is "RAID1" whatever was passed in. Otherwise the given text
    // is returned unchanged.
    if(Prraid1){
        raidl = "RAID1";
    }
    return raidl;
    }

 //=================================================================================
 //      table_LDEV_change()
 //=================================================================================
    public static String table_LDEV_change(String tProperty_table_LDKC_CU_LDEV){

            // Cuts the name at the first occurrence of the external mark or, when that is absent,
            // at " X". This undoes the suffix added by chkLDEVDCR and LDEV_PR_SET; for example,
            // "LDEV 00:01:0A X" becomes "LDEV 00:01:0A". Names without either mark are returned
            // unchanged.
            int emp_idx_x = tProperty_table_LDKC_CU_LDEV.indexOf(COMMON_EXTERNAL.getGuidance());

            int del_idx_x = tProperty_table_LDKC_CU_LDEV.indexOf(" X");
            if(emp_idx_x >=0){
               tProperty_table_LDKC_CU_LDEV = tProperty_table_LDKC_CU_LDEV.substring(0,emp_idx_x);
            }else if(del_idx_x >= 0){
                tProperty_table_LDKC_CU_LDEV = tProperty_table_LDKC_CU_LDEV.substring(0,del_idx_x);
            }
    return tProperty_table_LDKC_CU_LDEV;
    }

 //=================================================================================
 //      chkCopyMode()
 //=================================================================================
    public static int chkCopyMode(RJDCRDataLDEV ldev){
    // Returns 0 for an internal LDEV. For an external LDEV it returns 1 when it has cache and 2
    // when it has none.
    int copymodel = 0;
    int ch = 0;

    if(ldev.isExternal() == false){
        ch = 1;
    }

    // 外部LDEV：キャッシュありなら1、なしなら2
    if(ldev.isExternal()){
        if(ldev.isCache()){
            copymodel = 1;
        }else{
            copymodel = 2;
        }
    }
    return copymodel;
    }

 //=================================================================================
 //      IconSet()
 //=================================================================================
    public static int IconSet(RJDCRDataLDEV ldev,int icon){
    // Only an external LDEV without cache gets the _T variant of the four known icons. Any other
    // icon value, or any other LDEV, keeps the icon as passed.
    int yellow = icon;
        // 外部かつキャッシュなしのLDEVは別アイコンに差し替える
        if(ldev.isExternal()&&ldev.isCache()==false){

            switch(icon){
                case m_LUSEIcon:
                    yellow = m_LUSEIcon_T;
                    break;
                case m_CreateDCRIcon:
                    yellow = m_CreateDCRIcon_T;
                    break;
                case m_DCRIcon:
                    yellow = m_DCRIcon_T;
                    break;
                case m_LUSEDCRIcon:
                    yellow = m_LUSEDCRIcon_T;
                    break;
                default:
                    break;
            }
    }
    return yellow;
    }
 //=================================================================================
 //      chkVMA()
 //=================================================================================
    public static boolean chkVMA(int vma){
    // Any non-zero VMA value counts as set.
    boolean flgvma = false;
    if(vma !=0){
        flgvma = true;
    }
    return flgvma;
    }
 //=================================================================================
 //      getLBASize()
 //=================================================================================
    public static long getLBASize(long blocks){
        // The returned value is twice the block count, and getVMA_PR_SET uses it as the size of
        // the range.
        return blocks*2L;
    }


 //=================================================================================
 //      getVMA_PR_SET()
 //=================================================================================
    public static String getVMA_PR_SET(long blocks ){
    // With the default captions, 100 blocks give ",VMA(0 - 199Blocks)". The upper bound is
    // getLBASize(blocks) - 1, and there is no space before the unit text.
    String newnamee = null;
    newnamee =","
        +RJDCRgdata.DCRCOMVMA.getGuidance() +"(0 - "+(getLBASize(blocks)-1)
        +RJDCRgdata.DCRCOMLBA.getGuidance()+")";
    return newnamee;
    }

   
//--------------------------------------------------------------------------------------------
//      getfirst()      サーバより情報をすべて取得する
//--------------------------------------------------------------------------------------------

    public static int[] getfirst(){

    // Runs the start-up loads in order and returns at the first step whose error part is non-zero.
    // A result of {0,0} means every step succeeded. The three server steps store DCRAllInfo,
    // partial and m_LPRCtl, which CreateData combines, and the LDKC index is filled last.
    int[] error = new int[2];
        try{
            error = get_DCR();
            if(error[0] != 0) return error;
            error = get_DCRInf();
            if(error[0] != 0) return error;
            error = getLPRControler();
            if(error[0] != 0) return error;
            // LDEVPart is set here, so get_CU, get_LDEV and get_LUSEList work only after getfirst
            // has got past the three server steps.
            LDEVPart = dc.getLDEVPart();
            Robj_interface_RJiLDKCIndex[] rjildkci = LDEVPart.getLDKCIndex();
            // Rebuilds the local DCR list from the two server results and the LPR controller.
            // getDCRList must be called afterwards to refresh DDCRS.
            Datadcr.CreateData(partial,DCRAllInfo,m_LPRCtl);
            get_LDKC(rjildkci);
        }catch(RJDataException DE){
            error[0] = DE.getErrPart();
            error[1] = DE.getErrCode();
        }
    return(error);
    }
//--------------------------------------------------------------------------------------------
//      get_DCR()      サーバより情報を取得する
//--------------------------------------------------------------------------------------------
    public static int[] get_DCR(){
        // Requests every DCR line from the server. On success, DCRAllInfo is replaced. On failure,
        // the first two end-status values are returned as error part and code, and DCRAllInfo
        // keeps its previous contents.
        int[] error = new int[2];
        error[0] = 0;
        error[1] = 0;
        DCRgetAllDCRInfo_IN     DING = new DCRgetAllDCRInfo_IN();
        ArrayList       AE;
        //  サーバから全ラインのフラッシュアクセス設定ロード
        // -----------------------------------------------------------------------------
        DCRgetAllDCRInfo_OUT    DING1;
        // Waits until no other data-control operation is running before sending, so this request
        // is not mixed with one already in progress.
        waitCtl();
        dc.getDataInfEx(DING);
        dc.waitDC();
        AE = dc.getEndStatus();
        // A first end-status value of 0 means success. Any other value is copied into the error
        // array along with the second value.
        if(((Integer)AE.get(0)).intValue() ==0){
            // The result is cast through Object to the expected output type. A different result
            // type would throw ClassCastException.
            DING1=(DCRgetAllDCRInfo_OUT)(Object) dc.getDataInfExData();
            DCRAllInfo = DING1.getDataObject();
        }else{
            error[0] = ((Integer)AE.get(0)).intValue();
            error[1] = ((Integer)AE.get(1)).intValue();
        }
        return(error);
    }
//--------------------------------------------------------------------------------------------
//      get_DCRInf()      サーバより情報を取得する
//--------------------------------------------------------------------------------------------
    public static int[] get_DCRInf(){

        // Same send, wait and check sequence as get_DCR, for the partial DCR cache information. On
        // success it replaces partial; on failure it keeps the old value.
        int[] error = new int[2];
        error[0] = 0;
        error[1] = 0;DCRgetDCRCacheInfoPartial_IN     S = new DCRgetDCRCacheInfoPartial_IN();
        DCRgetDCRCacheInfoPartial_OUT   out;
        ArrayList       AE;

        //  サーバからフラッシュアクセスのキャッシュ情報ロード
        // -----------------------------------------------------------------------------

            // Send
            // --------------------------------------------------------------------
            // 送信
        waitCtl();
        // Requests are sent through getDataInfEx, and waitDC blocks until the end status and data
        // can be read.
        dc.getDataInfEx(S);
        // --------------------------------------------------------------------
        // Waitとサーバ側からの返却値の取得
        dc.waitDC();
        AE = dc.getEndStatus();
        if(((Integer)AE.get(0)).intValue() ==0){
                out = (DCRgetDCRCacheInfoPartial_OUT)(Object) dc.getDataInfExData();
                partial = out.getDataObject();
            }else{
                error[0] = ((Integer)AE.get(0)).intValue();
                error[1] = ((Integer)AE.get(1)).intValue();
            }
        return(error);
    }
//--------------------------------------------------------------------------------------------
//      getLPRControler()  サーバより情報を取得する
//--------------------------------------------------------------------------------------------
    public static int[] getLPRControler(){
        // Loads the LPR controller. For every CLPR of every SLPR it builds an RJDCRCLPRinf with
        // name and zero sizes, then sorts them into m_DCRCLPRInf by number. On failure, m_LPRCtl
        // and m_DCRCLPRInf are left as they were.
        int[] error = new int[2];
        error[0] = 0;
        error[1] = 0;
        ArrayList       AE;
        waitCtl();
        dc.getLPRControler();
        dc.waitDC();
        AE = dc.getEndStatus();
        if(((Integer)AE.get(0)).intValue() ==0){
            // m_LPRCtl is replaced only after a zero end status, and getLPRData and
            // Datadcr.CreateData later read this value.
            m_LPRCtl = dc.getLPRControlerData();
            ArrayList CLPR = new ArrayList();
            // --------------------------
            RJDCRCLPRinf CLPRinf;
            short[] slpr = m_LPRCtl.getAllSLPR();

            short[] clpr=null;
            for(int i= 0;i < m_LPRCtl.getAllSLPR().length;i++)
            {
                clpr = m_LPRCtl.getAllCLPR(slpr[i]);
                // CLPR情報を取得する
                for(int k = 0;k < clpr.length;k++){
                    CLPRinf = new RJDCRCLPRinf();
                    CLPRinf.CLPRNo = clpr[k];
                    CLPRinf.CLPRName     = m_LPRCtl.getCLPRNoToName(clpr[k]);
                    // All three cache sizes start at zero; only the number and name come from the
                    // controller.
                    CLPRinf.UserChashSize =0L;
                    CLPRinf.UpUserChashSize =0L;
                    CLPRinf.FreeChashSIze =0L;
                    CLPR.add(CLPRinf);
                }
            }
            if(CLPR != null)
                CLPR_SORT(CLPR);
        }else{
            error[0] = ((Integer)AE.get(0)).intValue();
            error[1] = ((Integer)AE.get(1)).intValue();
        }
        return(error);
    }

    /**
     * Polls the doing flag every 5 ms until it clears. Any exception thrown during the sleep, such
     * as an interrupt, also ends the wait. If the flag never clears, this call never returns.
     */
    public static void waitCtl(){
    for(;;){
    if(m_DataControlDoing.getDoing()){
        try{
        Thread.sleep(5L);
        }catch(Exception e){
        break;
        }
    }else{
        break;
    }
    }
    }
// ----------------------------------------------------------------------------
//      get_LDKC()
// ----------------------------------------------------------------------------
    public static void get_LDKC(Robj_interface_RJiLDKCIndex[] index){
    //  LDKC
    int lngLDKC_Count;
    // Copies the LDKC number of each index object into m_LDKCIndex, which getLDKCmodel turns into
    // tree nodes. An empty array gives an empty tree below the root.
    lngLDKC_Count = index.length;
    m_LDKCIndex = new short[lngLDKC_Count];
    for(int t = 0;t < lngLDKC_Count;t++){
        m_LDKCIndex[t] = index[t].getSLDKC();
    }
    }
//--------------------------------------------------------------------------------------------
//      get_CU()
//--------------------------------------------------------------------------------------------
    public static int[] get_CU(int ldkc){
        // Loads the CU numbers of one LDKC into m_CUIndex, which getCULDEV reads when building an
        // LDKC's children. The wait cursor is shown on the tree pane and restored in finally, even
        // when the call fails.
        int[] error = new int[2];
        error[0] = 0;
        error[1] = 0;

        Robj_interface_RJiCUIndex[]     RJCUINDEX = null;
        int ldev_count = 0;
        try{
        RJCom.waitCursor(dcr.DVscPane);
            RJiLDKCIndex Lindex = new RJiLDKCIndex();
            String  LDKC = String.valueOf(ldkc);
            // The int is converted to text and back with parseShort. A value outside the short
            // range throws NumberFormatException, which this method does not catch.
            Short ldkcS = Short.parseShort(LDKC);
            Lindex.setSLDKC(ldkcS);
            // RJDataException from this call is turned into the returned error part and code, and
            // m_CUIndex then keeps its previous contents.
            RJCUINDEX = LDEVPart.getCUIndex(Lindex);
            int CU_Count = RJCUINDEX.length;
            m_CUIndex = new short[CU_Count];
            for(int i = 0;i < CU_Count;i++){
                m_CUIndex[i] = RJCUINDEX[i].getSCU();
            }
    }catch(RJDataException DE){
            error[0] = DE.getErrPart();
            error[1] = DE.getErrCode();
        }finally{
        RJCom.defCursor(dcr.DVscPane);
    }
    return error;
    }
//--------------------------------------------------------------------------------------------
//      get_LDEV()  CU配下のＬＤＥＶ情報リストを取得
//--------------------------------------------------------------------------------------------
    public static int[] get_LDEV(int ldkc,int cu){
        // Loads the LDEV numbers of one CU into m_LDEVIndex and m_szLDEV, then calls get_LDEVInf
        // to build the LDEV and LUSE lists. The error it returns is whichever step failed, or
        // {0,0}.
        int[] error = new int[2];
        error[0] = 0;
        error[1] = 0;

        Robj_interface_RJiLDEVIndex[] ILDEVI = null;
        try{
        RJCom.waitCursor(dcr.DVscPane);
        RJiCUIndex CUindex = new RJiCUIndex();
        String  LDKC = String.valueOf(ldkc);
        String  CU = String.valueOf(cu);
        Short ldkcS = Short.parseShort(LDKC);
        Short cuS = Short.parseShort(CU);
        CUindex.setSLDKC(ldkcS);
        CUindex.setSCU(cuS);
        // An ldkc or cu outside the short range fails in parseShort above, before this request is
        // made.
        ILDEVI = LDEVPart.getLDEVIndex(CUindex);
        m_szLDEV = ILDEVI.length;
        m_LDEVIndex = new short[m_szLDEV];
        for(int i = 0;i < m_szLDEV;i++){
            m_LDEVIndex[i] = ILDEVI[i].getSLDEV();
        }
        // The result of get_LDEVInf replaces the error array, so its error part and code are what
        // the caller sees.
        error = get_LDEVInf(ILDEVI);
    }catch(RJDataException DE){
            error[0] = DE.getErrPart();
            error[1] = DE.getErrCode();
        }finally{
        RJCom.defCursor(dcr.DVscPane);
    }
        return(error);
    }
    
//--------------------------------------------------------------------------------------------
//      get_LDEVInf()     LDEV情報をセット
//--------------------------------------------------------------------------------------------
    public static int[] get_LDEVInf(Robj_interface_RJiLDEVIndex[] index){
        // Requests details for the given LDEVs and builds RJDCRDataLDEV objects for the CLPR
        // selected in the combo. It then loads the LUSE list for the heads and attaches each
        // head's member details. The first failing request ends the method and its error is
        // returned.
        int[] error = new int[2];
        error[0] = 0;
        error[1] = 0;
        int sizeLDEV = m_LDEVIndex.length;

        // These flags are set on the shared static param, which every detail request in this
        // method reuses.
        param.setBBasic(true);
        param.setBSize(true);
        param.setBPool(true);
        param.setBVma(true);
        param.setBLUPath(true);

        try {
            RJCom.waitCursor(dcr.DVscPane);
            // getLdevDetailInf writes any failure into error and returns null, so the check must
            // come before objdetail is used.
            RJiLDEVInfoDetail3[] objdetail = getLdevDetailInf(index, param, error);
            if(error[0] != 0){
                return(error);
            }

            // Multi set or release branch: it fills LDEVInf1 and returns from inside this block,
            // leaving LDEVInf unchanged.
            if(m_setrel){
                LDEVInf1 = new ArrayList();
                // The CLPR number is the first two characters of the selected combo item, parsed
                // by i_sCLPR.
                short sCLPR = (short)i_sCLPR((String)dcr.m_CLPRcmb.getSelectedItem()); 
                ArrayList Mlt = new ArrayList();
                for(int m = 0;m < objdetail.length;m++){
                    RJDCRDataLDEV Datal = new RJDCRDataLDEV(objdetail[m],sCLPR);
                    // When m_MltRel is false, LDEVs with a getLDEVcal result of 0 or less are
                    // skipped entirely. Their LUSE details are then not requested either, because
                    // the continue also skips the head check below.
                    if(!m_MltRel){
                        int calldev = dcr.getLDEVcal(Datal.getLDKC(),Datal.getCU(),Datal.getLDEV());
                        if(calldev<=0){
                            continue;
                        }
                        LDEVInf1.add(Datal);     //LDEV情報を保持
                    }else{
                        LDEVInf1.add(Datal);     //LDEV情報を保持
                    }
                    // Heads are collected in list order, and m_LUSElist[y] is later paired with
                    // Mlt[y] by that position.
                    if(Datal.LUSEElmCount > 1){
                        Mlt.add(Datal);
                    }
                }
                // get_LUSEList is called only when there is at least one LUSE head. Otherwise
                // m_LUSElist keeps its previous contents.
                if(Mlt.size() > 0){
                    error = get_LUSEList(Mlt);
                    if(error[0] != 0){
                        return(error);
                    }
                }
            // LUSE構成LDEVの情報を取得
            for(int y = 0;y < Mlt.size();y++){
                // Member details of each LUSE head are fetched with one request per head and
                // appended to that head through setLUSEInfo.
                RJDCRDataLDEV ldev = (RJDCRDataLDEV)Mlt.get(y);
                // error is passed through, so a failure recorded by an earlier
                // detail call also ends the loop here.
                RJiLDEVInfoDetail3[] objdetail1 =  getLdevDetailInf(m_LUSElist[y].getObjLUSEIndex(), param, error);
                if(error[0] != 0){
                    return(error);
                }
                // A null result adds no members to this head.
                if(objdetail1 != null)
                    for(int p = 0;p < objdetail1.length;p++){
                        RJDCRDataLDEV ldev1 = new  RJDCRDataLDEV(objdetail1[p],sCLPR);
                        ldev.setLUSEInfo(ldev1);
                    }
            }
            return(error);
            }

            // Normal branch: LDEVInf is replaced with every returned LDEV, and heads with more
            // than one element go into Multi. getCULDEV depends on this list order for luseIdx.
            LDEVInf = new ArrayList();
            short sCLPR = (short)i_sCLPR((String)dcr.m_CLPRcmb.getSelectedItem());
            ArrayList Multi = new ArrayList();
            for(int i = 0;i < objdetail.length;i++){
                RJDCRDataLDEV Data = new RJDCRDataLDEV(objdetail[i],sCLPR);
                LDEVInf.add(Data);     //LDEV情報を保持
                if(Data.LUSEElmCount > 1){
                    Multi.add(Data);
                }

            }
               if(Multi.size()> 0){
                   error = get_LUSEList(Multi);
                   if(error[0] != 0){
                       return(error);
                   }
               }
           // Same member loading as the multi branch, pairing Multi[y] with m_LUSElist[y] by
           // position.
           for(int y = 0;y < Multi.size();y++){
           RJDCRDataLDEV ldev = (RJDCRDataLDEV)Multi.get(y);
           RJiLDEVInfoDetail3[] objdetail1 =  getLdevDetailInf(m_LUSElist[y].getObjLUSEIndex(), param, error);
           if(error[0] != 0){
               return(error);
           }
           if(objdetail1 != null)
            for(int p = 0;p < objdetail1.length;p++){
                RJDCRDataLDEV ldev1 = new  RJDCRDataLDEV(objdetail1[p],sCLPR);
                ldev.setLUSEInfo(ldev1);
            }
        }

        } finally {
            // Restores the cursor even when a request fails or the m_setrel branch returns early.
            RJCom.defCursor(dcr.DVscPane);
        }
        return(error);
    }

//---------------------------------------------------------------------------------------------------------------------
//      LUSE
//---------------------------------------------------------------------------------------------------------------------
    public static int[] get_LUSEList(ArrayList lusel){
    // Builds one index object per head LDEV, in list order, and replaces m_LUSElist with the
    // server's LUSE details for them. On failure, the error part and code are returned and
    // m_LUSElist keeps its previous contents.
    int[] error = new int[2];
        error[0] = 0;
        error[1] = 0;
    Robj_interface_RJiLDEVIndex[] Ildevi = new Robj_interface_RJiLDEVIndex[lusel.size()];
    for(int c = 0;c < Ildevi.length;c++){
    RJDCRDataLDEV ldev =(RJDCRDataLDEV) lusel.get(c);
    RJiLDEVIndex rjiL = new RJiLDEVIndex();
    rjiL.setLDEVIndex(ldev.getLDKC(),ldev.getCU(),ldev.getLDEV());
    Ildevi[c] = rjiL;
    }
    try{
    // The array this returns is what get_LDEVInf and getCULDEV index by the head's position in the
    // list.
    m_LUSElist = LDEVPart.getLUSEInfoDetail(Ildevi);
    }catch(RJDataException de){
        error[0] = de.getErrPart();
        error[1] = de.getErrCode();
    }
    return error;
    }
    
//---------------------------------------------------------------------------------------------------------------------
//      partial()
//---------------------------------------------------------------------------------------------------------------------
    public static DCRgetDCRCacheInfoPartial partial(){
    // Returns the partial cache info from the last successful get_DCRInf, or null before that.
    return partial;
    }
//---------------------------------------------------------------------------------------------------------------------
//      getDCRused()
//---------------------------------------------------------------------------------------------------------------------
    public static int getDCRused(){
        // Counts the DCR lines from the last successful get_DCR. It fails while DCRAllInfo is
        // still null.
        m_dcrused = DCRAllInfo.length;
        return m_dcrused;
    }

//---------------------------------------------------------------------------------------------------------------------
//      getDatadcr();
//---------------------------------------------------------------------------------------------------------------------
    public static RJDCRDataDCR getDatadcr(){
    // Returns the local DCR data that CreateData builds and that the Set/Del methods update.
    return Datadcr;
    }
//---------------------------------------------------------------------------------------------------------------------
//      setOpenDCR()
//---------------------------------------------------------------------------------------------------------------------
    public static void setOpenDCR(short sLDKC,
                                                         short sCU,
                                                         short sLDEV,
                                                         byte        byCacheDCRMode,
                                                         long        lCacheStartLBA,
                                                         long        lCacheEndLBA,
                                                         byte byCachePrestaging,
                                                         long   dcrsize    ,
                                                         int    dcrcount   ,
                                                         int    prestageNo){
        // Applies an open DCR setting in two steps. First a SetOpenDCR request is queued on the
        // data control. Then the same range, together with size, count and prestage number, is
        // recorded in Datadcr so the screen reflects it.
        RJDCRgdata.SetOpenDCR(sLDKC,sCU,sLDEV,byCacheDCRMode,lCacheStartLBA,lCacheEndLBA,byCachePrestaging);
        RJDCRgdata.SetOpenDCR1(sLDKC,sCU,sLDEV,byCacheDCRMode,lCacheStartLBA,lCacheEndLBA,byCachePrestaging,dcrsize,dcrcount,prestageNo);
    }

    /**
     * Copies the arguments into a SetOpenDCR object and hands it to dc.setObject. Size and count
     * are not part of this object.
     */
    public static void SetOpenDCR(short sLDKC,
            short sCU,
            short sLDEV,
            byte        byCacheDCRMode,
            long        lCacheStartLBA,
            long        lCacheEndLBA,
            byte byCachePrestaging){
                    SetOpenDCR dcrapp = new SetOpenDCR();
                    dcrapp.sLDKC             = sLDKC;
                    dcrapp.sCU                 = sCU;
                    dcrapp.sLDEV     = sLDEV;
                    dcrapp.byCacheDCRMode = byCacheDCRMode ;
                    dcrapp.lCacheStartLBA = lCacheStartLBA;
                    dcrapp.lCacheEndLBA = lCacheEndLBA ;
                    dcrapp.byCachePrestaging = byCachePrestaging ;
                    dc.setObject(dcrapp);
    }
    /**
     * Records the setting in the local Datadcr. Both branches make the same call, and the else
     * branch first creates Datadcr when it is null.
     */
    public static void SetOpenDCR1(short sLDKC,
                    short sCU,
                    short sLDEV,
                    byte byCacheDCRMode,
                    long lCacheStartLBA,
                    long lCacheEndLBA,
                    byte byCachePrestaging,
                    long   dcrsize,
                    int    dcrcount,
                    int    prestageNo){
    if(Datadcr !=null){
        Datadcr.setOpenDCR(sLDKC,
                                sCU,
                                sLDEV,
                                byCacheDCRMode,
                                lCacheStartLBA,
                                lCacheEndLBA,
                                byCachePrestaging,
                                dcrsize    ,
                                dcrcount   ,
                                prestageNo
                                );
        }else{
        Datadcr = new RJDCRDataDCR();
            Datadcr.setOpenDCR(sLDKC,
                    sCU,
                    sLDEV,
                    byCacheDCRMode,
                    lCacheStartLBA,
                    lCacheEndLBA,
                    byCachePrestaging,
                    dcrsize    ,
                    dcrcount   ,
                    prestageNo
                    );
        }
    }
    

//---------------------------------------------------------------------------------------------------------------------
//      DelOpenDCR()
//---------------------------------------------------------------------------------------------------------------------
    public static boolean DelOpenDCR(short sLDKC,
                                     short sCU,
                                     short sLDEV,
                                     long  lCacheStartLBA,
                                     long  lCacheEndLBA,
                                     long  laststartLBA ){
    // Queues removal of the range on the server side, then removes the local entry found by start
    // and laststartLBA. Always returns true; no failure from either step is reported here.
    RJDCRgdata.DelOpenDCR_apply(sLDKC, sCU, sLDEV,lCacheStartLBA,lCacheEndLBA);
    RJDCRgdata.DelOpenDCR_del(sLDKC, sCU, sLDEV,lCacheStartLBA,laststartLBA);
        return true;
    }
    /**
     * Only the LDEV and the start and end LBA go into the request object.
     */
    public static void DelOpenDCR_apply(short sLDKC,
             short sCU,
             short sLDEV,
             long  lCacheStartLBA,
             long  lCacheEndLBA){
                DelOpenDCR dcrapp = new DelOpenDCR();
                dcrapp.sLDKC= sLDKC;
                dcrapp.sCU = sCU;
                dcrapp.sLDEV =sLDEV;
                dcrapp.lCacheStartLBA = lCacheStartLBA;
                dcrapp.lCacheEndLBA = lCacheEndLBA;
                dc.setObject(dcrapp);
    }
    /**
     * Datadcr must be non-null here, because unlike SetOpenDCR1 this method does not create it.
     */
    public static void DelOpenDCR_del(short sLDKC,
            short sCU,
            short sLDEV,
             long  lCacheStartLBA,
             long  laststartLBA){
                 Datadcr.DelOpenDCR(sLDKC, sCU, sLDEV,lCacheStartLBA,laststartLBA);
    }

//---------------------------------------------------------------------------------------------------------------------
//      DelMFDCR()
//---------------------------------------------------------------------------------------------------------------------
    public static boolean DelMFDCR(short sLDKC,
                                   short sCU,
                                   short sLDEV,
                                   int nStartCylinder,
                                   int nStartHead,
                                   int nEndCylinder,
                                   int nEndHead,
                                   int nLastHead       ){
    // Mainframe counterpart of DelOpenDCR. The cylinder and head range goes into the queued
    // request, and the start cylinder and head, widened to long, with nLastHead go to the local
    // removal. Always returns true.
    RJDCRgdata.DelMFDCR_Apply(sLDKC, sCU, sLDEV, nStartCylinder, nStartHead, nEndCylinder, nEndHead);
    RJDCRgdata.DelMFDCR_del(sLDKC, sCU, sLDEV, (long)nStartCylinder,(long)nStartHead, nLastHead);
    return true;
    }
    /**
     * Copies the LDEV and the start and end cylinder and head into a DelMFDCR object and queues it
     * on dc.
     */
    public static void DelMFDCR_Apply(short sLDKC,
             short sCU,
             short sLDEV,
                                         int nStartCylinder,
                                         int nStartHead,
                                         int nEndCylinder,
                                         int nEndHead){
                 DelMFDCR dcrapp = new DelMFDCR();
                 dcrapp.sLDKC = sLDKC;
                 dcrapp.sCU=sCU;
                 dcrapp.sLDEV=sLDEV;
                 dcrapp.nCacheStartCylinder = nStartCylinder;
                 dcrapp.nCacheStartHead = nStartHead;
                 dcrapp.nCacheEndCylinder=nEndCylinder;
                 dcrapp.nCacheEndHead=nEndHead;
                 dc.setObject(dcrapp);
    }
    /**
     * Delegates to Datadcr, which must already exist.
     */
    public static void DelMFDCR_del(short sLDKC,
                 short sCU,
                 short sLDEV,
                 long nStartCylinder,
                 long nStartHead,
                 int nLastHead){

        Datadcr.DelMFDCR_del(sLDKC, sCU, sLDEV, nStartCylinder, nStartHead, nLastHead);
    }


//---------------------------------------------------------------------------------------------------------------------
//      SetMFDCR()
//---------------------------------------------------------------------------------------------------------------------
    public static void setMFDCR(short sLDKC,
                                  short sCU,
                                  short sLDEV,
                                  byte byCacheDCRMode,
                                  int nCacheStartCylinder,
                                  int nCacheStartHead,
                                  int nCacheEndCylinder,
                                  int nCacheEndHead,
                                  byte byCachePrestaging,
                                  int        nSizeCylinder,
                                  int nSizeHead,
                                  int nAddHead1          ){
    // Mainframe counterpart of setOpenDCR. The queued request carries mode, range and prestaging,
    // and the local update also receives the size in cylinders and heads and nAddHead1.
    RJDCRgdata.SetMFDCR_Apply(sLDKC, sCU, sLDEV, byCacheDCRMode, nCacheStartCylinder,
                                                                        nCacheStartHead,nCacheEndCylinder,nCacheEndHead,byCachePrestaging);

    RJDCRgdata.SetMFDCR_set(sLDKC, sCU, sLDEV, byCacheDCRMode, nCacheStartCylinder ,
            nCacheStartHead, nCacheEndCylinder, nCacheEndHead, byCachePrestaging,
            nSizeCylinder, nSizeHead,nAddHead1);
    }
    /**
     * Only the fields SetMFDCR carries are copied. Size and added-head values go to SetMFDCR_set
     * alone.
     */
    public static void SetMFDCR_Apply(short sLDKC,
                 short sCU,
                 short sLDEV,
                 byte byCacheDCRMode,
                                        int nCacheStartCylinder,
                                        int nCacheStartHead,
                                        int nCacheEndCylinder,
                                        int nCacheEndHead,
                                        byte byCachePrestaging){
                  SetMFDCR setmf = new SetMFDCR();
                  setmf.sLDKC= sLDKC;
                  setmf.sCU      = sCU  ;
                  setmf.sLDEV = sLDEV ;
                  setmf.byCacheDCRMode =byCacheDCRMode;
                  setmf.nCacheStartCylinder = nCacheStartCylinder;
                  setmf.nCacheStartHead = nCacheStartHead;
                  setmf.nCacheEndCylinder = nCacheEndCylinder;
                  setmf.nCacheEndHead        = nCacheEndHead;
                  setmf.byCachePrestaging = byCachePrestaging;
                  dc.setObject(setmf);
    }
    /**
     * Records the mainframe setting in Datadcr, which must already exist.
     */
    public static void SetMFDCR_set(short sLDKC,
             short sCU,
             short sLDEV,
             byte byCacheDCRMode,
             int nCacheStartCylinder,
             int nCacheStartHead,
             int nCacheEndCylinder,
             int nCacheEndHead,
             byte byCachePrestaging,
             int        nSizeCylinder,
             int nSizeHead,
             int nAddHead1          ){

                  Datadcr.setMFDCR(sLDKC, sCU, sLDEV, byCacheDCRMode, nCacheStartCylinder,
                                                      nCacheStartHead, nCacheEndCylinder, nCacheEndHead,
                                                      byCachePrestaging, nSizeCylinder,nSizeHead,nAddHead1);
    }
    /**
     * Converts an emulation code to its name through the change table, so setDC must have run.
     */
    public static String getEmu(int EmuName){
    return getDataChange().getEmulationTypeName(EmuName);
    }
    /**
     * Converts a RAID level code to its name through the same change table.
     */
    public static String getRaidLv(int RaidLv){
    return getDataChange().getRAIDLevelName(RaidLv);
    }
    /**
     * Linear search of LDEVInf by LDKC, CU and LDEV. There is no break, so with duplicates the
     * last match is returned; null means no match.
     */
    public static RJDCRDataLDEV  getDCRDataLDEV(int ldkc,int cu,int ldev){
    RJDCRDataLDEV RJDCRL = null;
    for(int p = 0;p < LDEVInf.size();p++){
    RJDCRDataLDEV Di2 = (RJDCRDataLDEV)LDEVInf.get(p);
    short LDKC = Di2.getLDKC();
    short CU = Di2.getCU();
    short LDEV = Di2.getLDEV();
    if(LDKC==ldkc){
        if(CU==cu){
            if(LDEV==ldev){
                RJDCRL = Di2;
            }
        }
    }
    }
    return RJDCRL;
    }
    //--------------------------------------------------------------------------------
    //      getDCRLUSE() 選択されたLDEVのLUSE内の番号を取得
    //--------------------------------------------------------------------------------
    public static int getDCRLUSE(int p_ldkc,int p_cu,int p_ldev,int p_luse){
    // Returns the position of the given LDEV within the member list of m_LUSElist[p_luse]. When
    // the LDEV is not a member, 0 is returned, the same value as for the first member.
    int     rusei = 0;

    Robj_interface_RJiLDEVIndex[] Id = m_LUSElist[p_luse].getObjLUSEIndex();
    for(int po = 0;po < Id.length;po++){
        short LDKC = Id[po].getSLDKC();
        short CU = Id[po].getSCU();
        short LDEV = Id[po].getSLDEV();

        if(LDKC==p_ldkc){
        if(CU==p_cu){
        if(LDEV==p_ldev){
            rusei = po;
            break;
        }
        }
        }
    }
    return rusei;
    }
    //--------------------------------------------------------------------------------
    //      getLUSEIndex() LUSE先頭のLDEV番号を取得
    //--------------------------------------------------------------------------------
    public  static int[] getLUSEIndex(int p_luse){

    // Returns the LDKC, CU and LDEV of the first member of m_LUSElist[p_luse] as a three-element
    // array. The member list must not be empty.
    int[] ldevnum = new int[3];

    Robj_interface_RJiLDEVIndex[] Id = m_LUSElist[p_luse].getObjLUSEIndex();
        ldevnum[0] = Id[0].getSLDKC();
        ldevnum[1] = Id[0].getSCU();
        ldevnum[2] = Id[0].getSLDEV();
        return ldevnum;
    }
    //--------------------------------------------------------------------------------
    //      getLUSENodeIndex() LDEV情報リストのインデックスを取得
    //--------------------------------------------------------------------------------
    public static int     getLUSENodeIndex(int p_luse){
    // Looks up the tree position of the LUSE whose first member starts at p_luse, through
    // getNodeIndex.
    int[] ldevnum = getLUSEIndex(p_luse);
    int idxnode = getNodeIndex(ldevnum[0], ldevnum[1], ldevnum[2]);

        return idxnode;
    }
    //--------------------------------------------------------------------------------
    //      getNodeIndex()  Node index値取得
    //--------------------------------------------------------------------------------
    public static int     getNodeIndex(int p_ldkc,int  p_cu,int p_ldev){
    // Counts entries the way the CU branch of getCULDEV adds nodes: a visible LDEV with a non-zero
    // element count, or an invisible one with at least one visible LUSE member, takes one
    // position. For example, with [A visible, B invisible with a visible member, C invisible with
    // none], B gives 1. When nothing matches, the number of counted positions is returned.
    int w = 0;
        for(int y = 0;y < LDEVInf.size();y++){
        RJDCRDataLDEV   ldevs = (RJDCRDataLDEV)LDEVInf.get(y);
        short lcheckdkc = ldevs.getLDKC();
        short lcheckcu = ldevs.getCU();
        short lcheckldev = ldevs.getLDEV();
        // 表示対象のLDEV/LUSEだけを数える
        if(ldevs.isVisible()){
            // A visible entry with an element count of 0 takes no position and cannot match.
            if(ldevs.LUSEElmCount != 0){
            if(lcheckdkc==p_ldkc){
                if(lcheckcu==p_cu){
                if(lcheckldev==p_ldev){
                    return w;
                }
            }
            }
            w++;
            }
        // --------------------------------------
        }else if(ldevs.m_LUSEList.size()>0){

        // An invisible head takes a position only when at least one of its members is visible,
        // matching the flg test in getCULDEV.
        int lusenum = 0;
        for(int o = 0;o < ldevs.m_LUSEList.size();o++){
            RJDCRDataLDEV ldevl = (RJDCRDataLDEV)ldevs.m_LUSEList.get(o);
            if(ldevl.isVisible()){
            lusenum = 1;
            break;
            }
        }
        if(lusenum == 1){
            if(lcheckdkc==p_ldkc){
            if(lcheckcu==p_cu){
            if(lcheckldev==p_ldev){
                return w;
            }
            }
            }
            w++;
        }
        }
        }
    return w;
    }
    //--------------------------------------------------------------------------------
    //      getcuindex(int)CUのインデックス
    //--------------------------------------------------------------------------------
    public static int getcuindex(int cu){
    // Returns the position of cu in m_CUIndex. With duplicates the last position wins, and 0 is
    // returned when cu is absent.
    int wk = 0;
    for(int q = 0;q < m_CUIndex.length;q++){
    if(m_CUIndex[q]==cu){
        wk = q;
    }
    }
    return wk;
    }

    // ----------------------------------------------------------------
    //      LDEVの詳細情報を取得
    // ----------------------------------------------------------------
    public static RJiLDEVInfoDetail3[]
        getLdevDetailInf(Robj_interface_RJiLDEVIndex[] indexArray,
                         RJSetGettingParamLDEV aGettingParamLDEV,
                         int[] error) {
        // Sends one LDEV detail request for indexArray with the given parameter set. Returns the
        // detail array on success. On failure it writes the first two end-status values into the
        // caller's error array and returns null; on success it leaves that array unchanged.
        DKCgetLDEVInfoDetail_IN in_data = new DKCgetLDEVInfoDetail_IN();
        // ------------------------------------------------
        // 送信データをSet
        // ------------------------------------------------
        in_data.setRJiLDEVIndex(indexArray);
        in_data.setGettingParamLDEV(aGettingParamLDEV);

        // --------------------------------------------------------
        // オブジェクト送信
        RJiLDEVInfoDetail3[] objdetail = null;
        // Waits for any running data-control operation to end, so this request is not sent while
        // another is still in progress.
        waitCtl();
        dc.getDataInfEx(in_data);

        dc.waitDC();

        ArrayList end = dc.getEndStatus();
        // Success is a zero first end-status value, as in the other request methods.
        if(((Integer)end.get(0)).intValue() == 0){

            DKCgetLDEVInfoDetail_OUT out_data =
                    (DKCgetLDEVInfoDetail_OUT)(Object)dc.getDataInfExData();

            // サーバーからの返却値を設定
            objdetail = (RJiLDEVInfoDetail3[])out_data.getLDEVInfoDetail();
        }else{
            // The error is returned through the caller's array, so the caller must check error[0]
            // before using the returned details.
            error[0] = ((Integer)end.get(0)).intValue();
            error[1] = ((Integer)end.get(1)).intValue();
        }
        // --------------------------------------------------------
        return objdetail;
    }

}
