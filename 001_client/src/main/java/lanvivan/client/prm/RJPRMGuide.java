/*
 * Holds the partition-definition screens' guidance texts and display colours as shared static
 * RJDataWndInf entries, plus a few numeric settings and column-header arrays. getGUIStr fills
 * every entry with one RJCom.getWinInf call each, passing the data control, the shared APKey, a
 * lookup key equal to the field's own name, a default text and a default Color. It then calls
 * makeStringTable, which reads several of those entries through getGuidance() to build the
 * String[] header tables for the CU, free-CU, SSID, subsystem, SLPR and CLPR lists. All of this is
 * class-level state, so getGUIStr has to run before any code reads a Guid* field or a colm* array.
 */
package lanvivan.client.prm;

import java.awt.Color;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

/**
 * Used only through static members; no instance state or constructor logic is declared here.
 * Callers reach the values as RJPRMGuide.Xxx after getGUIStr has populated them, and they share
 * one copy across the whole client.
 */
public class RJPRMGuide extends Object {
  //------------------------------------------------------------------------------------
  // CONSTS - Start
  //------------------------------------------------------------------------------------
  static String APKey                     = "PRM";
  /**
   * APKey above is the second argument of every getWinInf call in getGUIStr, so all entries are
   * looked up under that one application key. TRCKey is exposed read-only through getTRCKey.
   */
  static String TRCKey                    = "[PRM]";
  /**
   * A package-private, non-final int, so another class in lanvivan.client.prm can read or reassign
   * it at run time.
   */
  static int    MsgBui                    = 8510;

  /**
   * PPFunc and PPTabBase are returned by getPPFunc and getPPTabBase. The fields are not final, so
   * each getter returns whatever value is current when it is called, not a compile-time constant.
   */
  static int    PPFunc                    = 15;
  static int    PPTabBase                 = 16;

  /**
   * Count limits kept as package-level ints. Like the other settings in this block they are not
   * final, so a reassignment from another class in the package is seen by every later reader.
   */
  static int    maxCLPRCount              = 16;
  static int    maxSLPRCount              = 32;
  static int    maxFAACount               = 5;
  static int    maxSSIDFrom               = 4;
  static int    maxSSIDTo                 = 4;

  /**
   * Six object-kind codes, numbered 0 to 5 with no gaps. Any new kind needs a value none of these
   * six already uses, or two kinds can no longer be told apart by their code.
   */
  static int    objSLPR                   = 0 ;
  static int    objCLPR                   = 1 ;
  static int    objSUBSYS                 = 2 ;
  static int    objCU                     = 3 ;
  static int    objCUFree                 = 4 ;
  static int    objSSID                   = 5 ;

  //----- ダイアログ共通
  public static RJDataWndInf GuidstrPPInst          = null;

  /**
   * Every RJDataWndInf field below starts as null and is assigned by exactly one getWinInf call in
   * getGUIStr. Reading one before that call, for example GuidstrCCache.getGuidance(), throws
   * NullPointerException.
   */
  public static RJDataWndInf GuidstrCCache          = null;
  public static RJDataWndInf GuidstrAllCLPR         = null;

  /**
   * SLPR-level labels. GuidstrGB has the default text "GB", and GuidstrCUSelectedLabel has the
   * default "CU : " with a trailing space.
   */
  public static RJDataWndInf GuidstrGB              = null;
  public static RJDataWndInf GuidstrSub             = null;
  public static RJDataWndInf GuidstrSLPRName        = null;
  public static RJDataWndInf GuidstrStrLogPar       = null;
  public static RJDataWndInf GuidstrLogPar          = null;
  public static RJDataWndInf GuidstrDetForSLPR      = null;
  public static RJDataWndInf GuidstrCUSelectedLabel = null;

  /**
   * CLPR-level labels. GuidstrFAS and GuidstrFAA have the default texts "Cache Residency Size" and
   * "Cache Residency Area".
   */
  public static RJDataWndInf GuidstrCLPRName        = null;
  public static RJDataWndInf GuidstrCacheSize       = null;
  public static RJDataWndInf GuidstrFAS             = null;
  public static RJDataWndInf GuidstrFAA             = null;

  /**
   * These three CLPR headers fill colmCLPR slots 0, 1 and 3 in makeStringTable. Slot 2 comes from
   * GuidcolmNameCLPR.
   */
  public static RJDataWndInf GuidcolmNumCLPR        = null;
  public static RJDataWndInf GuidcolmItemCLPR       = null;
  public static RJDataWndInf GuidcolmProCLPR        = null;

  public static RJDataWndInf GuidstrCheLogPar       = null;
  public static RJDataWndInf GuidstrDetForCLPR      = null;

  /**
   * The four _TBL entries are the only sources of the colmCU, colmSSID and colmCUFree headers.
   * makeStringTable reads all four, so none may be left null.
   */
  public static RJDataWndInf GuidstrCU_TBL        	  = null;
  public static RJDataWndInf GuidstrSSID_TBL      	  = null;
  public static RJDataWndInf GuidstrSLPR_TBL      	  = null;
  public static RJDataWndInf GuidstrSSIDSLPR_TBL      = null;

  //----- SLPR一覧 （CLPR一覧・サブシステム周りも共通）
  public static RJDataWndInf GuidcolmNumSub         = null;
  /**
   * Of this group, GuidcolmNumSub, GuidcolmItemSub, GuidcolmCache and GuidcolmPG become colmSub
   * slots 0 to 3. The remaining entries are exposed as separate labels.
   */
  public static RJDataWndInf GuidcolmItemSub        = null;
  public static RJDataWndInf GuidcolmNameSub        = null;
  public static RJDataWndInf GuidcolmCache          = null;
  public static RJDataWndInf GuidcolmPG             = null;
  public static RJDataWndInf GuidcolmPort           = null;
  public static RJDataWndInf GuidstrPort            = null;
  public static RJDataWndInf GuidstrCCreate         = null;
  public static RJDataWndInf GuidstrCDelete         = null;
  public static RJDataWndInf GuidstrSCreate         = null;
  public static RJDataWndInf GuidstrSDelete         = null;
  public static RJDataWndInf GuidstrPG              = null;
  public static RJDataWndInf GuidstrPGS             = null;
  public static RJDataWndInf GuidstrSA              = null;
  public static RJDataWndInf GuidstrStrage          = null;
  public static RJDataWndInf GuidstrCachePar        = null;

  //----- コンソール設定一覧 (A)
  public static RJDataWndInf GuidstrParityG         = null;
  /**
   * Default texts are "Couple" and "V-VOL", and GuidstrParityG above has the default "Parity
   * Group".
   */
  public static RJDataWndInf GuidstrCouple          = null;
  public static RJDataWndInf GuidstrVvol            = null;

  //----- SLPR Details (C)
  public static RJDataWndInf GuidstrSLPRNo          = null;

  //----- SLPR DetailsのCU&SSID一覧
  public static RJDataWndInf GuidstrCUSSID          = null;

  //----- 参照対象CU/SSID-LDKC制限なし  (E)
  public static RJDataWndInf GuidstrCU              = null;
  /**
   * GuidstrSSIDFrom and GuidstrSSIDTo have the defaults "From :" and "To :", so an SSID range is
   * shown as two separately labelled ends.
   */
  public static RJDataWndInf GuidstrCUFree          = null;
  public static RJDataWndInf GuidstrSSID            = null;
  public static RJDataWndInf GuidstrSSIDFrom        = null;
  public static RJDataWndInf GuidstrSSIDTo          = null;
  /**
   * The plain and _T variants of each Add/Delete entry get identical default texts ("Add" or
   * "Delete") but separate keys, so each can be given its own text without affecting the other.
   */
  public static RJDataWndInf GuidstrCUAdd           = null;
  public static RJDataWndInf GuidstrCUDel           = null;
  public static RJDataWndInf GuidstrSSIDAdd         = null;
  public static RJDataWndInf GuidstrSSIDDel         = null;
  public static RJDataWndInf GuidstrCUAdd_T         = null;
  public static RJDataWndInf GuidstrCUDel_T         = null;
  public static RJDataWndInf GuidstrSSIDAdd_T       = null;
  public static RJDataWndInf GuidstrSSIDDel_T       = null;

  /**
   * Button colour entries are looked up with an empty default text. The BgClr keys default to
   * STDBGCLR and the ForeClr keys to STDFGCLR, so an entry's Color is what distinguishes it, not
   * its text.
   */
  public static RJDataWndInf GuidstrCUAdd_BtnBgClr      = null;
  public static RJDataWndInf GuidstrCUAdd_BtnForeClr    = null;
  public static RJDataWndInf GuidstrCUDel_BtnBgClr      = null;
  public static RJDataWndInf GuidstrCUDel_BtnForeClr    = null;
  public static RJDataWndInf GuidstrSSIDAdd_BtnBgClr    = null;
  public static RJDataWndInf GuidstrSSIDAdd_BtnForeClr  = null;
  public static RJDataWndInf GuidstrSSIDDel_BtnBgClr    = null;
  public static RJDataWndInf GuidstrSSIDDel_BtnForeClr  = null;

  //----- 共通_通常ボタン
  public static RJDataWndInf cmdYes                 = null;
  /**
   * Generic dialog buttons with the default texts "Yes", "No" and "OK".
   */
  public static RJDataWndInf cmdNo                  = null;
  public static RJDataWndInf cmdOK                  = null;

  //----- メイン共通
  public static RJDataWndInf PRM_cmdApply           = null;
  /**
   * Each main-screen command comes as a plain entry and a _T entry with the same default text,
   * looked up under separate keys.
   */
  public static RJDataWndInf PRM_cmdApply_T         = null;
  public static RJDataWndInf PRM_cmdCancel          = null;
  public static RJDataWndInf PRM_cmdCancel_T        = null;
  public static RJDataWndInf PRM_cmdSet             = null;
  public static RJDataWndInf PRM_cmdSet_T           = null;
  public static RJDataWndInf PRM_cmdSelectCU        = null;
  public static RJDataWndInf PRM_cmdSelectCU_T      = null;
  public static RJDataWndInf PRM_cmdPrevious        = null;
  public static RJDataWndInf PRM_cmdPrevious_T      = null;
  public static RJDataWndInf PRM_cmdNext            = null;
  public static RJDataWndInf PRM_cmdNext_T          = null;

  //----- CU選択ダイアログ
  public static RJDataWndInf selCUDialogLabel       = null;
  /**
   * The CU selection dialog labels have the defaults "LDKC :" and "CU :", each with a space before
   * the colon.
   */
  public static RJDataWndInf GuidstrLDKCNo          = null;
  public static RJDataWndInf GuidstrCUNo            = null;
  /**
   * The three combo entries have the defaults "All CUs", "Unallocated" and "Specific CU".
   */
  public static RJDataWndInf cmbAllCUs              = null;
  public static RJDataWndInf cmbUnalloc             = null;
  public static RJDataWndInf cmbACU                 = null;

  //----- メイン
  public static RJDataWndInf GuidcolmNum            = null;
  /**
   * GuidcolmNum, GuidcolmItem, GuidcolmName and GuidcolmPro form colmSLPR slots 0 to 3.
   * GuidcolmEmu is read only on the non-HM branch of makeStringTable, as colmCLPR slot 4.
   */
  public static RJDataWndInf GuidcolmItem           = null;
  public static RJDataWndInf GuidcolmName           = null;
  /**
   * GuidcolmNameCLPR has the default "Address", not "Name", so colmCLPR slot 2 differs from
   * colmSLPR slot 2 unless the lookup gives both the same text.
   */
  public static RJDataWndInf GuidcolmNameCLPR       = null;
  public static RJDataWndInf GuidcolmPro            = null;
  public static RJDataWndInf GuidcolmEmu            = null;
  public static RJDataWndInf GuidcolmInf            = null;
  /**
   * GuidcolmInf and GuidcolmInfCLPR both default to "Information" but use separate keys.
   */
  public static RJDataWndInf GuidcolmInfCLPR        = null;

  public static RJDataWndInf GuidstrPrmOperation    = null;

  /**
   * Tab colours with an empty default text: the background defaults to STDBGCLR and the foreground
   * to STDFGCLR.
   */
  public static RJDataWndInf PRM_TAB_BGCLR          = null;
  public static RJDataWndInf PRM_TAB_FGCLR          = null;

  //----- メインツリー
  public static RJDataWndInf ChildPrmSlpr           = null;
  /**
   * ChildPrmSlpr defaults to the text "00" and ChildPrmClpr to "CLPR".
   */
  public static RJDataWndInf ChildPrmClpr           = null;

  /**
   * Defaults are "Page :" and "/ ", so the two labels form a page indicator only when other text
   * is placed between and after them.
   */
  public static RJDataWndInf GuidstrPageLabel0      = null;
  public static RJDataWndInf GuidstrPageLabel       = null;

  //----- TRC用
  public static int    getPPFunc() { return PPFunc; }
  /**
   * These two getters and getTRCKey read the static fields on every call, so they reflect any
   * reassignment made after class loading.
   */
  public static int    getPPTabBase() { return PPTabBase; }
  public static String getTRCKey() { return TRCKey; }

  //----- メイン(B)
  public static RJDataWndInf ChildPrmCreateCLPR = null;
  /**
   * Titles for the child dialogs, with defaults such as "Create CLPR", "Paste Parity Groups" and
   * "Paste CLPRs,Ports".
   */
  public static RJDataWndInf ChildPrmDeleteCLPR = null;
  public static RJDataWndInf ChildPrmError      = null;
  public static RJDataWndInf ChildPrmPaste      = null;
  public static RJDataWndInf ChildPrmCut        = null;
  public static RJDataWndInf ChildPrmCSLPR      = null;
  public static RJDataWndInf ChildPrmDSLPR      = null;
  public static RJDataWndInf ChildPrmPCLPR      = null;

  /**
   * Panel background entries look up an empty text. Their default Color is ESPBGCLR2 here, except
   * DetailPanel_BgClr and TitolPanel1_BgClr, which default to ESPBGCLR1.
   */
  public static RJDataWndInf jPanel_prmTreeScrollPane_BgClr     = null;
  public static RJDataWndInf jPanel_prmTableScrollPane_BgClr    = null;
  public static RJDataWndInf DetailPanel_BgClr                  = null;
  public static RJDataWndInf prmDetailPanel_BgClr               = null;
  public static RJDataWndInf SlprDetailPanel_BgClr              = null;
  public static RJDataWndInf TitolPanel1_BgClr                  = null;
  public static RJDataWndInf cuBasePanel_BgClr                  = null;
  public static RJDataWndInf slprDetailCUSSID_BgClr             = null;
  public static RJDataWndInf pageBasePanel_BgClr                = null;
  /**
   * Among these, selCUDialogLabelBgClr defaults to STDBGCLR, while selectCUBgClr and the three
   * cmb*_BgClr entries default to ESPBGCLR2.
   */
  public static RJDataWndInf selCUDialogLabelBgClr              = null;
  public static RJDataWndInf selectCUBgClr                      = null;
  public static RJDataWndInf cmbAllCUs_BgClr                    = null;
  public static RJDataWndInf cmbUnalloc_BgClr                   = null;
  public static RJDataWndInf cmbACU_BgClr                       = null;

  /**
   * GuidLabelInf has a trailing space and GuidLabelPro a leading space (" % Progress.") in their
   * defaults, so the spacing is part of the stored default text.
   */
  public static RJDataWndInf   GuidLabelInf         	          = null;
  public static RJDataWndInf   GuidLabelPro         	          = null;

  /**
   * Foreground colour entries for the SLPR detail labels. Every one of them defaults to STDFGCLR
   * with an empty text.
   */
  public static RJDataWndInf  SLPRDetailCUSSIDLabel_FgClr = null;
  public static RJDataWndInf  SLPRDetailCULabel_FgClr     = null;
  public static RJDataWndInf  SLPRDetailCUFLabel_FgClr    = null;
  public static RJDataWndInf  SLPRDetailSSIDLabel_FgClr   = null;
  public static RJDataWndInf  SLPRDetailSSIDFLabel_FgClr  = null;
  public static RJDataWndInf  SLPRDetailSSIDTLabel_FgClr  = null;

  /**
   * Default text is "***".
   */
  public static RJDataWndInf Get3Asterisk                 = null;

  /**
   * One label per port kind, with defaults such as "Initiator", "RCU Target", "FICON" and "iSCSI".
   * Port_ENAS defaults to "NAS".
   */
  public static RJDataWndInf Port_Initiator               = null;
  public static RJDataWndInf Port_LCP                     = null;
  public static RJDataWndInf Port_RCP                     = null;
  public static RJDataWndInf Port_RCUTarget               = null;
  public static RJDataWndInf Port_Target                  = null;
  public static RJDataWndInf Port_External                = null;
  public static RJDataWndInf Port_ENAS                    = null;
  public static RJDataWndInf Port_FICON                   = null;
  public static RJDataWndInf Port_ISCSI                   = null;
  public static RJDataWndInf Port_Fibre                   = null;
  public static RJDataWndInf Port_Serial                  = null;

  /**
   * HeaderLabel_FgClr and DetailNameCLPR_FgClr default to STDFGCLR2 (white). The other foreground
   * entries in this group default to STDFGCLR (black).
   */
  public static RJDataWndInf  HeaderLabel_FgClr           = null;
  public static RJDataWndInf  DetailNameCLPR_FgClr        = null;
  public static RJDataWndInf  LprNameCLPR_FgClr           = null;
  public static RJDataWndInf  LprName_FgClr               = null;
  public static RJDataWndInf  detailCacheSizeLabel_FgClr  = null;
  public static RJDataWndInf  detailFlashSLabel_FgClr     = null;
  public static RJDataWndInf  detailFlashALabel_FgClr     = null;
  public static RJDataWndInf  DetailCacheReLabel_FgClr    = null;
  public static RJDataWndInf  DetailFlashReLabel_FgClr    = null;
  public static RJDataWndInf  DetailFlashAReLabel_FgClr   = null;

  /**
   * Apply and Cancel have both background and foreground entries. Set, SelectCU, Previous and Next
   * have only a background entry, which defaults to STDBGCLR.
   */
  public static RJDataWndInf prmBtnApply_BtnBgClr        = null;
  public static RJDataWndInf prmBtnApply_BtnForeClr      = null;
  public static RJDataWndInf prmBtnCancel_BtnBgClr       = null;
  public static RJDataWndInf prmBtnCancel_BtnForeClr     = null;
  public static RJDataWndInf prmBtnSet_BtnBgClr          = null;
  public static RJDataWndInf prmBtnSelectCU_BtnBgClr     = null;
  public static RJDataWndInf prmBtnPrevious_BtnBgClr     = null;
  public static RJDataWndInf prmBtnNext_BtnBgClr         = null;

  /**
   * Default colours passed into getWinInf. They are read when getGUIStr runs, so reassigning one
   * afterwards does not change what the earlier calls received. STDFGCLR is also the default
   * colour for every text entry.
   */
  public static Color STDFGCLR  = Color.black;
  public static Color STDFGCLR2 = Color.white;
  public static Color STDBGCLR  = Color.lightGray;
  public static Color STDBGCLR2 = Color.white;

  /**
   * RGB triples (red, green, blue, each 0 to 255) for java.awt.Color. ESPBGCLR1 is the default for
   * TOCLR and two panel backgrounds, and ESPBGCLR2 for most of the other panel and combo
   * backgrounds. ESPBGCLR3 is not passed as a default by getGUIStr.
   */
  public static Color ESPBGCLR1 = new Color(  0,   0, 153);
  public static Color ESPBGCLR2 = new Color(153, 153, 255);
  public static Color ESPBGCLR3 = new Color(  0, 102, 153);

  /**
   * Looked up with an empty text and the STDBGCLR default.
   */
  public static RJDataWndInf TAB_BaseBgClr       = null;

  /**
   * TOCLR defaults to ESPBGCLR1, and TREEBGCLR to STDBGCLR2 (white) rather than light grey.
   */
  public static RJDataWndInf TOCLR              = null;
  public static RJDataWndInf TREEBGCLR          = null;
  public static RJDataWndInf TopTitlePrm        = null;
  public static RJDataWndInf BORDERBGCLR        = null;
  public static RJDataWndInf BORDERFGCLR        = null;
  public static RJDataWndInf PRM_BASEPanelBgClr = null;
  public static RJDataWndInf PRM_IDENTPanelBgClr= null;
  public static RJDataWndInf cmdCancel          = null;
  public static RJDataWndInf cmdCancel_T        = null;

  /**
   * Defaults to STDBGCLR with an empty text.
   */
  public static RJDataWndInf EDITBOX_DCLR       = null;
  //------------------------------------------------------------------------------------
  // CONSTS - End
  //------------------------------------------------------------------------------------

  //******************************************************************************
  // 機能  ：  ガイダンス文字列・表示色の取得
  // 戻値  ：  なし
  // 引数  ：  control = データ制御
  //******************************************************************************
  public static void getGUIStr(RJDataControl control) {
	  // Each assignment replaces the field with the object returned for its key, so a second call
	  // swaps in new objects and rebuilds the colm* arrays, and holders of the old references keep
	  // the old values. control must not be null, because makeStringTable calls control.isHM() on
	  // it directly. Colour-only entries pass "" as the text, and text entries pass STDFGCLR as
	  // the colour.
	  BORDERBGCLR = RJCom.getWinInf(control, APKey, "BORDERBGCLR", "", STDBGCLR);
	  BORDERFGCLR = RJCom.getWinInf(control, APKey, "BORDERFGCLR", "", STDFGCLR);
	  EDITBOX_DCLR = RJCom.getWinInf(control, APKey, "EDITBOX_DCLR", "", STDBGCLR);
	  TOCLR = RJCom.getWinInf(control, APKey, "TOCLR", "", ESPBGCLR1);
	  TREEBGCLR = RJCom.getWinInf(control, APKey, "TREEBGCLR", "", STDBGCLR2);
	  PRM_BASEPanelBgClr = RJCom.getWinInf(control, APKey, "PRM_BASEPanelBgClr", "", STDBGCLR);
	  PRM_IDENTPanelBgClr = RJCom.getWinInf(control, APKey, "PRM_IDENTPanelBgClr", "", STDBGCLR);

	  //----- MAIN Dialog共通
      GuidstrPrmOperation     = RJCom.getWinInf(control, APKey, "GuidstrPrmOperation"	    , "Partition Definition"                , STDFGCLR);
      TopTitlePrm     = RJCom.getWinInf(control, APKey, "TopTitlePrm"	    , "Partition Definition"                , STDFGCLR);
      ChildPrmCreateCLPR     = RJCom.getWinInf(control, APKey, "ChildPrmCreateCLPR"	    , "Create CLPR"                , STDFGCLR);
      ChildPrmDeleteCLPR     = RJCom.getWinInf(control, APKey, "ChildPrmDeleteCLPR"	    , "Delete CLPR"                , STDFGCLR);
      ChildPrmError     = RJCom.getWinInf(control, APKey, "ChildPrmError"	    , "Error Detail"                , STDFGCLR);
      ChildPrmPaste     = RJCom.getWinInf(control, APKey, "ChildPrmPaste"	    , "Paste Parity Groups"                , STDFGCLR);
      ChildPrmCut     = RJCom.getWinInf(control, APKey, "ChildPrmCut"	    , "Cut"                , STDFGCLR);
      ChildPrmCSLPR     = RJCom.getWinInf(control, APKey, "ChildPrmCSLPR"	    , "Create SLPR"                , STDFGCLR);
      ChildPrmDSLPR     = RJCom.getWinInf(control, APKey, "ChildPrmDSLPR"	    , "Delete SLPR"                , STDFGCLR);
      ChildPrmPCLPR     = RJCom.getWinInf(control, APKey, "ChildPrmPCLPR"	    , "Paste CLPRs,Ports"                , STDFGCLR);

      // The tab base background uses the same empty-text, STDBGCLR pattern as the other background
      // entries.
      TAB_BaseBgClr     = RJCom.getWinInf(control, APKey, "TAB_BaseBgClr"	    , ""                , STDBGCLR);

      cmdYes        	       = RJCom.getWinInf(control, APKey, "cmdYes"                  , "Yes"       , STDFGCLR);
      cmdNo        	       = RJCom.getWinInf(control, APKey, "cmdNo"                  , "No"       , STDFGCLR);
      cmdOK        	       = RJCom.getWinInf(control, APKey, "cmdOK"                  , "OK"       , STDFGCLR);

      //----- CU選択ダイアログ
      selCUDialogLabel    = RJCom.getWinInf(control, APKey, "selCUDialogLabel"        , "Select CU"   , STDFGCLR);
      GuidstrLDKCNo       = RJCom.getWinInf(control, APKey, "GuidstrLDKCNo"    , "LDKC :"    , STDFGCLR);
      GuidstrCUNo          = RJCom.getWinInf(control, APKey, "GuidstrCUNo"             , "CU :"             , STDFGCLR);

      cmbAllCUs           = RJCom.getWinInf(control, APKey, "cmbAllCUs"               , "All CUs"         , STDFGCLR);
      cmbUnalloc          = RJCom.getWinInf(control, APKey, "cmbUnalloc"              , "Unallocated"           , STDFGCLR);
      cmbACU              = RJCom.getWinInf(control, APKey, "cmbACU"                  , "Specific CU"                 , STDFGCLR);

      cmdCancel            = RJCom.getWinInf(control, APKey, "cmdCancel"        , "Cancel"   , STDFGCLR);

      // cmdCancel and cmdCancel_T both default to "Cancel" and are separate entries, as are
      // PRM_cmdCancel and PRM_cmdCancel_T below.
      cmdCancel_T		       = RJCom.getWinInf(control, APKey, "cmdCancel_T"             , "Cancel"           , STDFGCLR);

      //----- メイン(A)
      PRM_cmdApply        = RJCom.getWinInf(control, APKey, "PRM_cmdApply"           , "Apply"                , STDFGCLR);
      PRM_cmdApply_T      = RJCom.getWinInf(control, APKey, "PRM_cmdApply_T"         , "Apply"                , STDFGCLR);
      PRM_cmdCancel       = RJCom.getWinInf(control, APKey, "PRM_cmdCancel"          , "Cancel"                , STDFGCLR);
      PRM_cmdCancel_T     = RJCom.getWinInf(control, APKey, "PRM_cmdCancel_T"        , "Cancel"                , STDFGCLR);
      PRM_cmdSet          = RJCom.getWinInf(control, APKey, "PRM_cmdSet"             , "Set"                , STDFGCLR);
      PRM_cmdSet_T        = RJCom.getWinInf(control, APKey, "PRM_cmdSet_T"           , "Set"                , STDFGCLR);

      PRM_cmdSelectCU      = RJCom.getWinInf(control, APKey, "PRM_cmdSelectCU"           , "Select CU"                , STDFGCLR);
      PRM_cmdSelectCU_T    = RJCom.getWinInf(control, APKey, "PRM_cmdSelectCU_T"         , "Select CU"                , STDFGCLR);

      PRM_cmdPrevious     = RJCom.getWinInf(control, APKey, "PRM_cmdPrevious"        , "Previous"                , STDFGCLR);
      PRM_cmdPrevious_T   = RJCom.getWinInf(control, APKey, "PRM_cmdPrevious_T"      , "Previous"                , STDFGCLR);

      PRM_cmdNext         = RJCom.getWinInf(control, APKey, "PRM_cmdNext"            , "Next"                , STDFGCLR);
      PRM_cmdNext_T       = RJCom.getWinInf(control, APKey, "PRM_cmdNext_T"          , "Next"                , STDFGCLR);

      //----- メイン一覧
      GuidcolmNum         = RJCom.getWinInf(control, APKey, "GuidcolmNum"                 , "No."                  , STDFGCLR);
      GuidcolmItem        = RJCom.getWinInf(control, APKey, "GuidcolmItem"                , "Resource Type"                  , STDFGCLR);
      GuidcolmName        = RJCom.getWinInf(control, APKey, "GuidcolmName"                , "Name"                  , STDFGCLR);
      GuidcolmNameCLPR    = RJCom.getWinInf(control, APKey, "GuidcolmNameCLPR"            , "Address"                  , STDFGCLR);
      GuidcolmPro         = RJCom.getWinInf(control, APKey, "GuidcolmPro"                 , "Properties"                  , STDFGCLR);
      GuidcolmEmu         = RJCom.getWinInf(control, APKey, "GuidcolmEmu"                 , "EMU Type"                  , STDFGCLR);
      GuidcolmInf         = RJCom.getWinInf(control, APKey, "GuidcolmInf"                 , "Information"         , STDFGCLR);
      GuidcolmInfCLPR     = RJCom.getWinInf(control, APKey, "GuidcolmInfCLPR"             , "Information"         , STDFGCLR);
      // The defaults keep their surrounding spaces, so a change to these literals changes the
      // spacing of whatever is shown next to them.
      GuidLabelInf        = RJCom.getWinInf(control, APKey, "GuidLabelInf"                ,"Information:The Cache memory is under construction. " , STDFGCLR);
      GuidLabelPro        = RJCom.getWinInf(control, APKey, "GuidLabelPro"                ," % Progress."     , STDFGCLR);

      //----- メインツリー
      PRM_TAB_BGCLR   = RJCom.getWinInf(control, APKey, "PRM_TAB_BGCLR"               , ""              , STDBGCLR);
      PRM_TAB_FGCLR   = RJCom.getWinInf(control, APKey, "PRM_TAB_FGCLR"               , ""              , STDFGCLR);

      // ChildPrmSlpr and GuidstrSA below both default to "00" and are independent entries.
      ChildPrmSlpr            = RJCom.getWinInf(control, APKey, "ChildPrmSlpr"               , "00"              , STDFGCLR);
      ChildPrmClpr            = RJCom.getWinInf(control, APKey, "ChildPrmClpr"               , "CLPR"            , STDFGCLR);

      //----- Resource Partitionガイダンス
      GuidstrPPInst       = RJCom.getWinInf(control, APKey, "GuidstrPPInst"       , "Virtual Partition Manager is not installed to exceed 4 CLPRs."   , STDFGCLR);
      GuidstrCCache       = RJCom.getWinInf(control, APKey, "GuidstrCCache"       , "More Cache Memory is required in CLPR0 to create a CLPR.", STDFGCLR);
      GuidstrAllCLPR      = RJCom.getWinInf(control, APKey, "GuidstrAllCLPR"      , "All CLPRs are created."                                 , STDFGCLR);

      //----- SLPR単位
      GuidstrGB        = RJCom.getWinInf(control, APKey, "GuidstrGB"               , "GB"             , STDFGCLR);
      GuidstrSub       = RJCom.getWinInf(control, APKey, "GuidstrSub"              , "Subsystem"            , STDFGCLR);
      GuidstrSLPRName  = RJCom.getWinInf(control, APKey, "GuidstrSLPRName"         , "SLPR Name"       , STDFGCLR);
      GuidstrStrLogPar = RJCom.getWinInf(control, APKey, "GuidstrStrLogPar"        , "Storage Logical Partition"             , STDFGCLR);
      GuidstrLogPar   = RJCom.getWinInf(control, APKey, "GuidstrLogPar"            , "Logical Partition"            , STDFGCLR);
      GuidstrDetForSLPR =  RJCom.getWinInf(control, APKey, "GuidstrDetForSLPR"          , "Details For SLPR", STDFGCLR);
      GuidstrCUSelectedLabel =  RJCom.getWinInf(control, APKey, "GuidstrCUSelectedLabel"          , "CU : ", STDFGCLR);

      //----- CLPR単位
      GuidstrCLPRName              = RJCom.getWinInf(control, APKey, "GuidstrCLPRName"               , "CLPR Name"      , STDFGCLR);
      GuidstrCacheSize             = RJCom.getWinInf(control, APKey, "GuidstrCacheSize"              , "Cache Size"     , STDFGCLR);
      GuidstrFAS                   = RJCom.getWinInf(control, APKey, "GuidstrFAS"                    , "Cache Residency Size"    , STDFGCLR);
      GuidstrFAA                   = RJCom.getWinInf(control, APKey, "GuidstrFAA"                    , "Cache Residency Area"    , STDFGCLR);
      GuidcolmNumCLPR              = RJCom.getWinInf(control, APKey, "GuidcolmNumCLPR"               , "No."   , STDFGCLR);
      GuidcolmItemCLPR             = RJCom.getWinInf(control, APKey, "GuidcolmItemCLPR"              , "Resource Type"  , STDFGCLR);
      GuidcolmProCLPR              = RJCom.getWinInf(control, APKey, "GuidcolmProCLPR"               , "Properties"      , STDFGCLR);
      GuidstrCheLogPar             = RJCom.getWinInf(control, APKey, "GuidstrCheLogPar"              , "Cache Logical Partition"    , STDFGCLR);
      GuidstrDetForCLPR            = RJCom.getWinInf(control, APKey, "GuidstrDetForCLPR"             , "Details For CLPR"    , STDFGCLR);

      // The two page label fragments are separate lookups, so either part can be changed
      // independently.
      GuidstrPageLabel0           = RJCom.getWinInf(control, APKey, "GuidstrPageLabel0"              , "Page :"           , STDFGCLR);
      GuidstrPageLabel           = RJCom.getWinInf(control, APKey, "GuidstrPageLabel"              , "/ "           , STDFGCLR);

      GuidstrCU_TBL        =  RJCom.getWinInf(control, APKey, "GuidstrCU_TBL"                    , "LDKC:CU"        , STDFGCLR);
      GuidstrSSIDSLPR_TBL     =   RJCom.getWinInf(control, APKey, "GuidstrSSIDSLPR_TBL"               , "SSID(SLPR)"   , STDFGCLR);
      GuidstrSSID_TBL     =   RJCom.getWinInf(control, APKey, "GuidstrSSID_TBL"               , "SSID"   , STDFGCLR);
      GuidstrSLPR_TBL        =   RJCom.getWinInf(control, APKey, "GuidstrSLPR_TBL"               , "SLPR"   , STDFGCLR);

      //----- SLPR一覧 (共通部分)
      GuidcolmNumSub              = RJCom.getWinInf(control, APKey, "GuidcolmNumSub"           , "No."                  , STDFGCLR);
      GuidcolmItemSub             = RJCom.getWinInf(control, APKey, "GuidcolmItemSub"          , "Item"                 , STDFGCLR);
      GuidcolmNameSub             = RJCom.getWinInf(control, APKey, "GuidcolmNameSub"          , "Name"                 , STDFGCLR);
      GuidcolmCache               = RJCom.getWinInf(control, APKey, "GuidcolmCache"            , "Cache(Num. of CLPRs)" , STDFGCLR);
      GuidcolmPG                  = RJCom.getWinInf(control, APKey, "GuidcolmPG"               , "Num. of PGs"          , STDFGCLR);
      GuidcolmPort                 = RJCom.getWinInf(control, APKey, "GuidcolmPort"              , "Num. of Ports"             , STDFGCLR);
      GuidstrPort                  = RJCom.getWinInf(control, APKey, "GuidstrPort"               , "Port"             , STDFGCLR);
      // The CLPR and SLPR Create/Delete texts share the defaults "Create" and "Delete" under
      // separate keys.
      GuidstrCCreate              = RJCom.getWinInf(control, APKey, "GuidstrCCreate"           , "Create"               , STDFGCLR);
      GuidstrCDelete              = RJCom.getWinInf(control, APKey, "GuidstrCDelete"           , "Delete"               , STDFGCLR);
      GuidstrSCreate              = RJCom.getWinInf(control, APKey, "GuidstrSCreate"           , "Create"               , STDFGCLR);
      GuidstrSDelete              = RJCom.getWinInf(control, APKey, "GuidstrSDelete"           , "Delete"               , STDFGCLR);
      GuidstrPG                   = RJCom.getWinInf(control, APKey, "GuidstrPG"                , "PG"                   , STDFGCLR);
      GuidstrPGS                  = RJCom.getWinInf(control, APKey, "GuidstrPGS"               , "PGs"                  , STDFGCLR);
      GuidstrSA                   = RJCom.getWinInf(control, APKey, "GuidstrSA"                , "00"                   , STDFGCLR);
      GuidstrStrage               = RJCom.getWinInf(control, APKey, "GuidstrStrage"            , "Storage Partition"    , STDFGCLR);
      GuidstrCachePar              = RJCom.getWinInf(control, APKey, "GuidstrCachePar"           , "Cache Partition"    , STDFGCLR);

      //----- コンソール設定一覧 (A)
      GuidstrParityG              = RJCom.getWinInf(control, APKey, "GuidstrParityG"                , "Parity Group"             , STDFGCLR);
      GuidstrCouple               = RJCom.getWinInf(control, APKey, "GuidstrCouple"                 , "Couple"              , STDFGCLR);
      GuidstrVvol                 = RJCom.getWinInf(control, APKey, "GuidstrVvol"                   , "V-VOL"              , STDFGCLR);

      //----- SLPR Details (C)
      GuidstrSLPRNo                = RJCom.getWinInf(control, APKey, "GuidstrSLPRNo"               , "SLPR No:"              , STDFGCLR);

      //----- SLPR DetailsのCU&SSID一覧 (D)
      GuidstrCUSSID               = RJCom.getWinInf(control, APKey, "GuidstrCUSSID"                , "Detailed Options"       , STDFGCLR);

      //----- 参照対象CU-LDKC制限なし (E)
      GuidstrCU                   = RJCom.getWinInf(control, APKey, "GuidstrCU"                    , "CU(* in use)"           , STDFGCLR);
      GuidstrCUFree               = RJCom.getWinInf(control, APKey, "GuidstrCUFree"                , "Available CU(* in use)"        , STDFGCLR);
      GuidstrSSID                 = RJCom.getWinInf(control, APKey, "GuidstrSSID"                  , "SSID(* in use)"             , STDFGCLR);
      GuidstrSSIDFrom             = RJCom.getWinInf(control, APKey, "GuidstrSSIDFrom"              , "From :"            , STDFGCLR);
      GuidstrSSIDTo               = RJCom.getWinInf(control, APKey, "GuidstrSSIDTo"                , "To :"            , STDFGCLR);

      // Plain Add/Delete labels for the CU and SSID lists. The _T variants below repeat the same
      // defaults under their own keys.
      GuidstrCUAdd                   = RJCom.getWinInf(control, APKey, "GuidstrCUAdd"                    , "Add"           , STDFGCLR);
      GuidstrCUDel                   = RJCom.getWinInf(control, APKey, "GuidstrCUDel"                    , "Delete"           , STDFGCLR);
      GuidstrSSIDAdd                 = RJCom.getWinInf(control, APKey, "GuidstrSSIDAdd"                  , "Add"           , STDFGCLR);
      GuidstrSSIDDel                 = RJCom.getWinInf(control, APKey, "GuidstrSSIDDel"                , "Delete"           , STDFGCLR);

      GuidstrCUAdd_T               = RJCom.getWinInf(control, APKey, "GuidstrCUAdd_T"                    , "Add"           , STDFGCLR);
      GuidstrCUDel_T               = RJCom.getWinInf(control, APKey, "GuidstrCUDel_T"                    , "Delete"           , STDFGCLR);
      GuidstrSSIDAdd_T             = RJCom.getWinInf(control, APKey, "GuidstrSSIDAdd_T"                  , "Add"           , STDFGCLR);
      GuidstrSSIDDel_T             = RJCom.getWinInf(control, APKey, "GuidstrSSIDDel_T"                , "Delete"           , STDFGCLR);

      // Eight colour-only lookups, a background and foreground pair for each of the four
      // Add/Delete buttons.
      GuidstrCUAdd_BtnBgClr             = RJCom.getWinInf(control, APKey, "GuidstrCUAdd_BtnBgClr"                    , ""           , STDBGCLR);
      GuidstrCUAdd_BtnForeClr           = RJCom.getWinInf(control, APKey, "GuidstrCUAdd_BtnForeClr"                    , ""           , STDFGCLR);
      GuidstrCUDel_BtnBgClr             = RJCom.getWinInf(control, APKey, "GuidstrCUDel_BtnBgClr"                    , ""           , STDBGCLR);
      GuidstrCUDel_BtnForeClr           = RJCom.getWinInf(control, APKey, "GuidstrCUDel_BtnForeClr"                    , ""           , STDFGCLR);
      GuidstrSSIDAdd_BtnBgClr             = RJCom.getWinInf(control, APKey, "GuidstrSSIDAdd_BtnBgClr"                    , ""           , STDBGCLR);
      GuidstrSSIDAdd_BtnForeClr           = RJCom.getWinInf(control, APKey, "GuidstrSSIDAdd_BtnForeClr"                    , ""           , STDFGCLR);
      GuidstrSSIDDel_BtnBgClr             = RJCom.getWinInf(control, APKey, "GuidstrSSIDDel_BtnBgClr"                    , ""           , STDBGCLR);
      GuidstrSSIDDel_BtnForeClr           = RJCom.getWinInf(control, APKey, "GuidstrSSIDDel_BtnForeClr"                    , ""           , STDFGCLR);

      // A single "***" text entry shared by any caller that reads it.
      Get3Asterisk				     = RJCom.getWinInf(control, APKey, "Get3Asterisk"                    , "***"           , STDFGCLR);

      // Port kind labels. Changing a key string here makes it no longer match the field name it is
      // stored into.
      Port_Initiator                 = RJCom.getWinInf(control, APKey, "Port_Initiator"                    , "Initiator"           , STDFGCLR);
      Port_LCP             = RJCom.getWinInf(control, APKey, "Port_LCP"                    , "LCP"           , STDFGCLR);
      Port_RCP             = RJCom.getWinInf(control, APKey, "Port_RCP"                    , "RCP"           , STDFGCLR);
      Port_RCUTarget             = RJCom.getWinInf(control, APKey, "Port_RCUTarget"                    , "RCU Target"           , STDFGCLR);
      Port_Target             = RJCom.getWinInf(control, APKey, "Port_Target"                    , "Target"           , STDFGCLR);
      Port_External             = RJCom.getWinInf(control, APKey, "Port_External"                    , "External"           , STDFGCLR);
      Port_ENAS             = RJCom.getWinInf(control, APKey, "Port_ENAS"                    , "NAS"           , STDFGCLR);
      Port_FICON             = RJCom.getWinInf(control, APKey, "Port_FICON"                    , "FICON"           , STDFGCLR);
      Port_ISCSI             = RJCom.getWinInf(control, APKey, "Port_ISCSI"                    , "iSCSI"           , STDFGCLR);
      Port_Fibre             = RJCom.getWinInf(control, APKey, "Port_Fibre"                    , "Fibre"           , STDFGCLR);
      Port_Serial             = RJCom.getWinInf(control, APKey, "Port_Serial"                    , "Serial"           , STDFGCLR);

      // Panel backgrounds default to ESPBGCLR2, except DetailPanel_BgClr and TitolPanel1_BgClr,
      // which default to ESPBGCLR1 (darker).
      jPanel_prmTreeScrollPane_BgClr = RJCom.getWinInf(control, APKey, "jPanel_prmTreeScrollPane_BgClr"               , ""              , ESPBGCLR2);
      jPanel_prmTableScrollPane_BgClr = RJCom.getWinInf(control, APKey, "jPanel_prmTableScrollPane_BgClr"               , ""              , ESPBGCLR2);
      DetailPanel_BgClr = RJCom.getWinInf(control, APKey, "DetailPanel_BgClr"               , ""              , ESPBGCLR1);
      prmDetailPanel_BgClr = RJCom.getWinInf(control, APKey, "prmDetailPanel_BgClr"               , ""              , ESPBGCLR2);
      SlprDetailPanel_BgClr = RJCom.getWinInf(control, APKey, "SlprDetailPanel_BgClr"               , ""              , ESPBGCLR2);
      TitolPanel1_BgClr = RJCom.getWinInf(control, APKey, "TitolPanel1_BgClr"               , ""              , ESPBGCLR1);
      cuBasePanel_BgClr = RJCom.getWinInf(control, APKey, "cuBasePanel_BgClr"               , ""              , ESPBGCLR2);
      slprDetailCUSSID_BgClr = RJCom.getWinInf(control, APKey, "slprDetailCUSSID_BgClr"               , ""              , ESPBGCLR2);
      pageBasePanel_BgClr = RJCom.getWinInf(control, APKey, "pageBasePanel_BgClr"               , ""              , ESPBGCLR2);
      // This is the only entry in this run whose default is STDBGCLR; the others use ESPBGCLR2.
      selCUDialogLabelBgClr = RJCom.getWinInf(control, APKey, "selCUDialogLabelBgClr"               , ""              , STDBGCLR);
      selectCUBgClr = RJCom.getWinInf(control, APKey, "selectCUBgClr"               , ""              , ESPBGCLR2);
      cmbAllCUs_BgClr = RJCom.getWinInf(control, APKey, "cmbAllCUs_BgClr"               , ""              , ESPBGCLR2);
      cmbUnalloc_BgClr = RJCom.getWinInf(control, APKey, "cmbUnalloc_BgClr"               , ""              , ESPBGCLR2);
      cmbACU_BgClr = RJCom.getWinInf(control, APKey, "cmbACU_BgClr"               , ""              , ESPBGCLR2);

      // The first two foreground entries default to white (STDFGCLR2), and the rest of this group
      // to black (STDFGCLR).
      HeaderLabel_FgClr = RJCom.getWinInf(control, APKey, "HeaderLabel_FgClr"               , ""              , STDFGCLR2);
      DetailNameCLPR_FgClr = RJCom.getWinInf(control, APKey, "DetailNameCLPR_FgClr"               , ""              , STDFGCLR2);
      LprNameCLPR_FgClr = RJCom.getWinInf(control, APKey, "LprNameCLPR_FgClr"               , ""              , STDFGCLR);
      LprName_FgClr = RJCom.getWinInf(control, APKey, "LprName_FgClr"               , ""              , STDFGCLR);
      detailCacheSizeLabel_FgClr = RJCom.getWinInf(control, APKey, "detailCacheSizeLabel_FgClr"               , ""              , STDFGCLR);
      detailFlashSLabel_FgClr = RJCom.getWinInf(control, APKey, "detailFlashSLabel_FgClr"               , ""              , STDFGCLR);
      detailFlashALabel_FgClr = RJCom.getWinInf(control, APKey, "detailFlashALabel_FgClr"               , ""              , STDFGCLR);
      DetailCacheReLabel_FgClr = RJCom.getWinInf(control, APKey, "DetailCacheReLabel_FgClr"               , ""              , STDFGCLR);
      DetailFlashReLabel_FgClr = RJCom.getWinInf(control, APKey, "DetailFlashReLabel_FgClr"               , ""              , STDFGCLR);
      DetailFlashAReLabel_FgClr = RJCom.getWinInf(control, APKey, "DetailFlashAReLabel_FgClr"               , ""              , STDFGCLR);

      // The SLPR detail label foregrounds all default to STDFGCLR.
      SLPRDetailCUSSIDLabel_FgClr = RJCom.getWinInf(control, APKey, "SLPRDetailCUSSIDLabel_FgClr"               , ""              , STDFGCLR);
      SLPRDetailCULabel_FgClr = RJCom.getWinInf(control, APKey, "SLPRDetailCULabel_FgClr"               , ""              , STDFGCLR);
      SLPRDetailCUFLabel_FgClr = RJCom.getWinInf(control, APKey, "SLPRDetailCUFLabel_FgClr"               , ""              , STDFGCLR);
      SLPRDetailSSIDLabel_FgClr = RJCom.getWinInf(control, APKey, "SLPRDetailSSIDLabel_FgClr"               , ""              , STDFGCLR);
      SLPRDetailSSIDFLabel_FgClr = RJCom.getWinInf(control, APKey, "SLPRDetailSSIDFLabel_FgClr"               , ""              , STDFGCLR);
      SLPRDetailSSIDTLabel_FgClr = RJCom.getWinInf(control, APKey, "SLPRDetailSSIDTLabel_FgClr"               , ""              , STDFGCLR);

      // Apply and Cancel get both a background and a foreground entry, and Set, SelectCU, Previous
      // and Next get only a background entry.
      prmBtnApply_BtnBgClr = RJCom.getWinInf(control, APKey, "prmBtnApply_BtnBgClr"               , ""              , STDBGCLR);
      prmBtnApply_BtnForeClr = RJCom.getWinInf(control, APKey, "prmBtnApply_BtnForeClr"               , ""              , STDFGCLR);
      prmBtnCancel_BtnBgClr = RJCom.getWinInf(control, APKey, "prmBtnCancel_BtnBgClr"               , ""              , STDBGCLR);
      prmBtnCancel_BtnForeClr = RJCom.getWinInf(control, APKey, "prmBtnCancel_BtnForeClr"               , ""              , STDFGCLR);
      prmBtnSet_BtnBgClr = RJCom.getWinInf(control, APKey, "prmBtnSet_BtnBgClr"               , ""              , STDBGCLR);
      prmBtnSelectCU_BtnBgClr = RJCom.getWinInf(control, APKey, "prmBtnSelectCU_BtnBgClr"               , ""              , STDBGCLR);
      prmBtnPrevious_BtnBgClr = RJCom.getWinInf(control, APKey, "prmBtnPrevious_BtnBgClr"               , ""              , STDBGCLR);
      prmBtnNext_BtnBgClr = RJCom.getWinInf(control, APKey, "prmBtnNext_BtnBgClr"               , ""              , STDBGCLR);

	  makeStringTable(control);
  }

  //------------------------------------------------------------------------------------
  // VAR - Start
  //------------------------------------------------------------------------------------

  //######################################
  // static
  //######################################
  // Column Name Table(Sub System)
  public static String[] colmSub            = null;
  /**
   * colmSLPR and colmCLPR, like colmSub, are null until makeStringTable runs, and each call
   * replaces them with new arrays.
   */
  public static String[] colmSLPR           = null;
  public static String[] colmCLPR           = null;
  /**
   * colmCU and colmSSID hold one header each, and colmCUFree holds three.
   */
  public static String[] colmCU             = null;
  public static String[] colmCUFree         = null;
  public static String[] colmSSID           = null;

  //######################################
  // methods
  //######################################
  //******************************************************************************
  // 機能  ：  カラム名のセットを行う
  // 戻値  ：  なし
  // 引数  ：  control = データ制御（HM判定に使用）
  //******************************************************************************
  private static void makeStringTable(RJDataControl control) {
    // hm is read once and decides only the size and contents of colmCLPR. The other five arrays
    // are built the same way either way. Each array is allocated fresh, so headers already handed
    // to a table keep their old texts.
    boolean hm = control.isHM();

    // Column Name Table(CU)
    colmCU = new String[1];
    colmCU[0] = GuidstrCU_TBL.getGuidance();

    // Column Name Table(CUFree)
    colmCUFree = new String[3];
    colmCUFree[0] = GuidstrCU_TBL.getGuidance();
    colmCUFree[1] = GuidstrSLPR_TBL.getGuidance();
    colmCUFree[2] = GuidstrSSIDSLPR_TBL.getGuidance();

    // Column Name Table(SSID)
    colmSSID = new String[1];
    colmSSID[0] = GuidstrSSID_TBL.getGuidance();

    // Column Name Table(Sub System)
    colmSub  = new String[4];
    colmSub[0] = GuidcolmNumSub.getGuidance();
    colmSub[1] = GuidcolmItemSub.getGuidance();
    colmSub[2] = GuidcolmCache.getGuidance();
    colmSub[3] = GuidcolmPG.getGuidance();

    // Column Name Table(SLPR)
    colmSLPR = new String[5];
    colmSLPR[0] = GuidcolmNum.getGuidance();
    colmSLPR[1] = GuidcolmItem.getGuidance();
    colmSLPR[2] = GuidcolmName.getGuidance();
    colmSLPR[3] = GuidcolmPro.getGuidance();
    // The fifth header is a fixed empty string, not a guidance lookup, so it can't be changed
    // through getWinInf.
    colmSLPR[4] = "";

    // Column Name Table(CLPR)
    if(!hm){
      colmCLPR = new String[5];
      colmCLPR[0] = GuidcolmNumCLPR.getGuidance();
      colmCLPR[1] = GuidcolmItemCLPR.getGuidance();
      colmCLPR[2] = GuidcolmNameCLPR.getGuidance();
      colmCLPR[3] = GuidcolmProCLPR.getGuidance();
      colmCLPR[4] = GuidcolmEmu.getGuidance();
    }else{
      // HMではEMU Type列なし
      colmCLPR = new String[4];
      // On this branch colmCLPR.length is 4, so code that reads colmCLPR[4] or assumes five
      // columns must check the length first or it throws ArrayIndexOutOfBoundsException.
      colmCLPR[0] = GuidcolmNumCLPR.getGuidance();
      colmCLPR[1] = GuidcolmItemCLPR.getGuidance();
      colmCLPR[2] = GuidcolmNameCLPR.getGuidance();
      colmCLPR[3] = GuidcolmProCLPR.getGuidance();
    }

  }

  // VAR - End
}
