/*
 * Builds the display text and colour entries for a license-key screen or for a license selection
 * dialog, and runs blocking license requests through RJDataControl. The constructor type picks
 * which group of entries is loaded; the remaining fields stay null. Every fetch method follows the
 * same order: disable the top frame of the panel set by setReferenceOfRJPPKeyPanel, poll until no
 * other request is in progress, send the request, wait for it to finish, re-enable the frame, then
 * read element 0 of the end-status list as the error code. Results are kept in public fields that
 * later calls read, and the key-install and file-install results are linked to each other. The
 * error-list builders turn those results into rows, and mkErrTblData turns the rows into a table
 * model whose columns depend on portable-license support.
 */
package lanvivan.client.ppkey;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;

/**
 * Holds one RJDataWndInf per screen element; which fields are filled depends on the type passed to
 * the constructor, so a maintainer must check that the instance was built with the matching type
 * before reading a field.
 */
public class RJPPKeyGuidance implements RJPPKeyMacro {

    // String操作の変数（ガイダンス系）---------------------------------
    // 枠
    public RJDataWndInf PPKEYPANEL = null;  // Product License Keyメニューパネル
    public RJDataWndInf BASEPANEL = null;           // ベースパネル
    public RJDataWndInf TITLEPANEL = null;          // タイトルパネル
    public RJDataWndInf TITLEMARK = null;           // タイトルマーク
    public RJDataWndInf TITLE = null;               // タイトル
    public RJDataWndInf CTLPANEL = null;            // コントロールパネル
    public RJDataWndInf CTLWKPANEL = null;          // コントロールワークエリアパネル
    public RJDataWndInf CTLTITLEPANEL3 = null;      // プロダクトライセンスキータイトル
    // パネル・ラベル
    public RJDataWndInf TITLEPANEL2 = null;
    public RJDataWndInf TITLELABEL2 = null;
    public RJDataWndInf MODEPANEL = null;
    public RJDataWndInf MODELABEL = null;
    public RJDataWndInf KEYCODEPANEL = null;
    public RJDataWndInf KEYCODELABEL = null;
    public RJDataWndInf FILENAMEPANEL = null;
    public RJDataWndInf FILENAMELABEL = null;
    // ラジオボタン
    public RJDataWndInf KYERADIOTITLE = null;
    public RJDataWndInf FILERADIOTITLE = null;
    public RJDataWndInf AVAILRADIOTITLE = null;
    // テキスト
    public RJDataWndInf FILENAMETEXT = null;
    public RJDataWndInf KEYCODETEXT = null;
    // 図
    public RJDataWndInf DEVICEEQTITLE = null;
    public RJDataWndInf DRUMTOP = null;
    public RJDataWndInf DRUMSIDE = null;
    public RJDataWndInf ONLNORMALRADIO = null;
    public RJDataWndInf NORMALWARRADIO = null;
    public RJDataWndInf ALLNORMALRADIO = null;
    public RJDataWndInf PLUGIN = null;
    // 画面情報クラスへの参照（ガイダンスとブラウザの橋渡し）
    RJDataControl m_DataControl;
    // ボタン関係
    public RJDataWndInf REFERBTN = null;
    public RJDataWndInf APPLYBTN = null;
    public RJDataWndInf CANCELBTN = null;
    public RJDataWndInf INSTALLBTN = null;
    public RJDataWndInf DEINSTALLBTN = null;
    /**
     * These tip entries are static, so every instance shares them; each type 1 construction
     * overwrites them, while a dialog-type instance leaves whatever an earlier type 1 instance
     * stored.
     */
    public static RJDataWndInf REFERBTNTIP = null;
    public static RJDataWndInf REFERBTNDISATIP = null;
    public static RJDataWndInf APPLYBTNTIP = null;
    public static RJDataWndInf APPLYBTNDISATIP = null;
    public static RJDataWndInf CANCELBTNTIP = null;
    public static RJDataWndInf CANCELBTNDISATIP = null;
    public static RJDataWndInf INSTALLBTNTIP = null;
    public static RJDataWndInf INSTALLBTNDISATIP = null;
    public static RJDataWndInf DEINSTALLBTNTIP = null;
    public static RJDataWndInf DEINSTALLBTNDISATIP = null;
    
    //advanced License Installation 対応（インタフェース）
    public static RJDataWndInf TREMSETBTNTIP = null;
    public static RJDataWndInf TREMSETBTNDISATIP = null;

    public RJDataWndInf licenseUnit = null;
    public RJDataWndInf okButton = null;
    public RJDataWndInf setButton = null;
    public RJDataWndInf resetButton = null;
    public RJDataWndInf portableButton = null;
    public RJDataWndInf exportButton = null;
    public RJDataWndInf licenseListMenu = null;
    public RJDataWndInf portableListTitle = null;
    public RJDataWndInf uninstalledListTitle = null;
    public RJDataWndInf totalCapacityLabel = null;
    public RJDataWndInf changeNumberLabel = null;
    public RJDataWndInf licenseCapacityHeader = null;
    public RJDataWndInf currentNumberHeader = null;
    public RJDataWndInf totalNumberHeader = null;
    public RJDataWndInf licenseListTitle = null;

    // ライセンス選択ダイアログ関係
    public RJDataWndInf PPLISTDLG = null;
    public RJDataWndInf PPLISTDLGMSG = null;
    public RJDataWndInf PPLISTDLGTBL = null;
    public RJDataWndInf PPLISTDLGOKBTN = null;
    public RJDataWndInf PPLISTDLGOKBTNTIP = null;
    public RJDataWndInf PPLISTDLGOKBTNBGCLR = null;
    public RJDataWndInf PPLISTDLGDETAILBTN = null;
    public RJDataWndInf PPLISTDLGDETAILBTNTIP = null;
    public RJDataWndInf PPLISTDLGDETAILBTNBGCLR = null;
    public RJDataWndInf PPLISTDLGTITLE = null;
    
    //advanced License Installation対応（インタフェース）
    public RJDataWndInf TREMTITLELABEL = null;//Remote 機能の利用可否
    public RJDataWndInf RAJIOENABLE = null; // 有効
    public RJDataWndInf RAJIODISABLE = null; // 無効
    public RJDataWndInf TREMSETBTN = null; // 設定ボタン
    
    public RJDataWndInf CAPACITYTITLELABEL = null; // Capacity Informationラベル
    public RJDataWndInf OPENCAPLABEL = null; // OPEN容量ラベル
    public RJDataWndInf MFCAPLABEL = null;// 汎用機容量ラベル
    public RJDataWndInf SATA= null;// SATA
    public RJDataWndInf SSDLABEL = null;// SSD容量
    
    // 各種ヘッダー定義--------------------------------------------
    public static RJDataWndInf[] TBLHEAD = new RJDataWndInf[5];   // ヘッダー数と表示値

    /**
     * Static and shared; filled only by type 1 construction. mkErrTblData reads slots 1 to 9 and
     * never slot 0, so a type 1 instance must already exist before that method is called.
     */
    public static RJDataWndInf[] ERRTBLHEAD = new RJDataWndInf[10];   // ヘッダー数と表示値
    // 処理終了ステータス
    public ArrayList m_ErrList;
    // 画面情報処理中フラグ
    RJDataControlDoing m_DataControlDoing;

    // Install/Setリリース時、保持すべきデータ
    public static ArrayList m_PPList = new ArrayList<String>();

    /**
     * Set to a zero-by-zero array by MakeEmptyData.
     */
    public String[][] str;
    /**
     * Passed as the second argument of each RJComCellDat created in mkErrTblData.
     */
    static final int NOMAL_DATA   = 0;
    static final int NULL_DATA   = 1;
    // ソートタイプ
    static final int SORT_STRING     = 0;//値
    static final int SORT_INTEGER    = 1;//数値のみ
    static final int SORT_INTEGEREX  = 3;//数値＋数値単位の場合の数値
    public RJPPKeyDisplyData m_retClass;    // ライセンス表示用データ
    int m_nApplyType; // 適用ボタン押下時の適用モード

    /**
     * Set by getBasicData and read by CreateData; it is null after a failed or empty fetch.
     */
    public PPKgetKeyBasic m_PPKgetKeyBasic;     //プロダクトライセンスキー基本情報取得結果構造体
    public PPKgetKeyDetail m_PPKgetKeyDetail;   //プロダクトライセンスキー詳細情報取得結果構造体

    /**
     * Filled either by getKeyInstallResult or, after a file install, copied from
     * m_PPKretFile.ppkgetdetail by getKeyFileResult.
     */
    public PPKgetKeyDetail m_getKeyInstallResult;   //キーコードインストール結果情報構造体
    public PPKgetKeyDetail m_getKeyAvailableResult;   //リリーススはセット結果情報構造体
    /**
     * Set by getKeyFileResult; while it is non-null, a later getKeyInstallResult overwrites its
     * ppkgetdetail with the new key-install result.
     */
    public PPKretFile m_PPKretFile;           // インストールファイル一覧

    /**
     * 参照パネルへの参照
     */
    private RJPPKeyPanel m_PPKeyPanel;

    // コンストラクタ
    public RJPPKeyGuidance(RJDataControl datac, int type) {
        // The none text is the default for entries that only carry a colour, such as panels and
        // backgrounds; the other local strings and colours are the defaults handed to
        // RJCom.getWinInf with each key.
        String inidat_none = "Don't set";
        String inidat_name_00 = "Licence";
        Color c_black  = Color.black;
        Color c_white  = Color.white;
        Color c_ltgray = Color.lightGray;
        Color c_navy   = new Color(0, 0, 153);
        Color c_ltblue = new Color(153, 153, 255);
        Color c_PPKeyDrumside = new Color(252, 233, 173);
        Color c_PPKeyDrumTop = new Color(250, 215, 107);

        // The data control must be stored before getControlDoing is called; the returned object is
        // what waitCtl polls to see whether another request is still running.
        m_DataControl = datac;
        m_DataControlDoing = m_DataControl.getControlDoing();
        // Type 1 loads the reference screen entries together with the static header and tip
        // arrays; any other value loads only the selection dialog entries, and every field of the
        // other group stays null.
        switch (type) {
        case 1:// 参照画面
            PPKEYPANEL = RJCom.getWinInf(m_DataControl, "PPKey", "PPKEYBgClr", inidat_none, c_ltgray);
            BASEPANEL = RJCom.getWinInf(m_DataControl, "PPKey", "BASEPanelBgClr", inidat_none, c_ltgray);
            TITLEPANEL = RJCom.getWinInf(m_DataControl, "PPKey", "TitlePanelBgClr", inidat_none, c_ltgray);
            TITLEMARK = RJCom.getWinInf(m_DataControl, "PPKey", "TitleMarkBgClr", inidat_none, c_navy);
            TITLE = RJCom.getWinInf(m_DataControl, "PPKey", "Title", inidat_name_00, c_black);
            PLUGIN = RJCom.getWinInf(m_DataControl, "PPKey", "Plugin", "Plug-in Version : ", c_black);
            CTLPANEL = RJCom.getWinInf(m_DataControl, "PPKey", "CtlPanelBgClr", inidat_none, c_ltgray);
            CTLWKPANEL = RJCom.getWinInf(m_DataControl, "PPKey", "CtlWKPanelBgClr", inidat_none, c_ltblue);

            // The five headers of the main license table, stored in the static TBLHEAD array.
            TBLHEAD[0] = RJCom.getWinInf(m_DataControl, "PPKey", "TblParity Group", "ProgramProductName", c_black);
            TBLHEAD[1] = RJCom.getWinInf(m_DataControl, "PPKey", "TblHDD", "KeyKind", c_black);
            TBLHEAD[2] = RJCom.getWinInf(m_DataControl, "PPKey", "TblModel Name", "Permit Volume", c_black);
            TBLHEAD[3] = RJCom.getWinInf(m_DataControl, "PPKey", "TblRAID", "Term(days)", c_black);
            TBLHEAD[4] = RJCom.getWinInf(m_DataControl, "PPKey", "TblLDEV", "Status", c_black);

            // Ten error-table headers. mkErrTblData uses slots 1 to 8 for every table and slot 9
            // only when portable licenses are supported.
            ERRTBLHEAD[0] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblSuite", "Suite Name", c_black);
            ERRTBLHEAD[1] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblName", "Name", c_black);
            ERRTBLHEAD[2] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblDevNum", "Device Number", c_black);
            ERRTBLHEAD[3] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblKeyKind", "Key Kind", c_black);
            ERRTBLHEAD[4] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblTerm", "Term(days)", c_black);
            ERRTBLHEAD[5] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblPreSize", "Present Size", c_black);
            ERRTBLHEAD[6] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblExtSize", "Extend Size", c_black);
            ERRTBLHEAD[7] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblPrePP", "Preambl PP", c_black);
            ERRTBLHEAD[8] = RJCom.getWinInf(m_DataControl, "PPKey", "ErTblCode", "Error Code", c_black);
            // Slot 9 uses the same key as KEYCODELABEL further down, so both show the same text.
            ERRTBLHEAD[9] = RJCom.getWinInf(m_DataControl, "PPKey", "KeyCodeLabel", "KeyCode", c_black);

            /* Install、リリース、AvailableRelease関係 */
            // タイトル
            TITLEPANEL2  = RJCom.getWinInf(m_DataControl, "PPKey", "TitlePanel2", inidat_none,           c_navy);            
            // タイトルラベル
            TITLELABEL2  = RJCom.getWinInf(m_DataControl, "PPKey", "Titlelabel", "Licence Install",      c_white);
            // モードパネル
            MODEPANEL    = RJCom.getWinInf(m_DataControl, "PPKey", "ModePanel",  inidat_none,           c_ltblue);
            // モードラベル
            MODELABEL    = RJCom.getWinInf(m_DataControl, "PPKey", "ModeLabel",  "Mode",                c_black);
            // Key Codeパネル
            KEYCODEPANEL = RJCom.getWinInf(m_DataControl, "PPKey", "KeyCodePanel",  inidat_none,        c_ltblue);
            // Key Codeラベル
            KEYCODELABEL = RJCom.getWinInf(m_DataControl, "PPKey", "KeyCodeLabel",  "KeyCode",          c_black);
            // Key Codeテキスト
            KEYCODETEXT  = RJCom.getWinInf(m_DataControl, "PPKey", "KeyCodeText",   inidat_none,        c_white);
            // ライセンスインストールのラジオボタンの文字表示用
            // Key Codeラジオボタン
            KYERADIOTITLE   = RJCom.getWinInf(m_DataControl, "PPKey", "KeyRadioTitle",  "KeyCode", c_black);
            FILERADIOTITLE  = RJCom.getWinInf(m_DataControl, "PPKey", "FileRadioTitle", "File", c_black);
            AVAILRADIOTITLE = RJCom.getWinInf(m_DataControl, "PPKey", "AvailRadioTitle", "Available", c_black);
            // ファイル名パネル
            FILENAMEPANEL = RJCom.getWinInf(m_DataControl, "PPKey", "FileNamePanel",  inidat_none,      c_ltblue);
            // ファイル名ラベル
            FILENAMELABEL = RJCom.getWinInf(m_DataControl, "PPKey", "FileNameLabel",  "FileName",       c_black);
            // ファイル名テキスト
            FILENAMETEXT  = RJCom.getWinInf(m_DataControl, "PPKey", "FilenameText",   inidat_none,      c_ltgray);
            // デバイスイメージ
            DEVICEEQTITLE = RJCom.getWinInf(m_DataControl, "PPKey", "DeviceEqTitle",  "Device Equipped", c_black);
            // 装置のノーマル・警告・異常を表示する図
            DRUMTOP = RJCom.getWinInf(m_DataControl, "PPKey", "DrumTop",  inidat_none, c_PPKeyDrumTop);
            DRUMSIDE = RJCom.getWinInf(m_DataControl, "PPKey", "DrumSide",  inidat_none, c_PPKeyDrumside);
            // Only Normal
            ONLNORMALRADIO = RJCom.getWinInf(m_DataControl, "PPKey", "OlyNormalRadio",  "Only Normal",   c_black);
            // Normal that include Warning
            NORMALWARRADIO = RJCom.getWinInf(m_DataControl, "PPKey", "NormalWarRadio",  "Only Normal & Warning",   c_black);
            // All Normal
            ALLNORMALRADIO = RJCom.getWinInf(m_DataControl, "PPKey", "AllNormal",  "All Normal",   c_black);
            // インストールボタン
            INSTALLBTN = RJCom.getWinInf(m_DataControl, "PPKey", "InstallBtn",  "Install",  c_black);
            INSTALLBTNTIP = RJCom.getWinInf(m_DataControl, "PPKey", "InstallBtnTip",  "Install", c_black);
            INSTALLBTNDISATIP = RJCom.getWinInf(m_DataControl, "PPKey", "InstallBtnDisaTip",  "Install", c_black); 
            // デインストールボタン
            DEINSTALLBTN = RJCom.getWinInf(m_DataControl, "PPKey", "DeInstallBtn",  "Remove",  c_black);
            DEINSTALLBTNTIP = RJCom.getWinInf(m_DataControl, "PPKey", "DeInstallBtnTip",  "Remove", c_black);
            DEINSTALLBTNDISATIP = RJCom.getWinInf(m_DataControl, "PPKey", "DeInstallBtnDisaTip",  "Remove", c_black); 
            // リファるボタン
            REFERBTN = RJCom.getWinInf(m_DataControl, "PPKey", "ReferBtn",  "Refer",  c_black);
            REFERBTNTIP = RJCom.getWinInf(m_DataControl, "PPKey", "ReferBtnTip",  "Refer the files", c_black);
            REFERBTNDISATIP = RJCom.getWinInf(m_DataControl, "PPKey", "ReferBtnDisaTip",  "Refer the files", c_black);
            // 適用ボタン
            APPLYBTN = RJCom.getWinInf(m_DataControl, "PPKey", "ApplyBtn",  "Apply",  c_black);
            APPLYBTNTIP = RJCom.getWinInf(m_DataControl, "PPKey", "ApplyBtnTip",  "Apply", c_black);
            APPLYBTNDISATIP = RJCom.getWinInf(m_DataControl, "PPKey", "ApplyBtnDisaTip",  "Apply", c_black);
            // キャンセルボタン
            CANCELBTN = RJCom.getWinInf(m_DataControl, "PPKey", "CancelBtn",  "Cancel",  c_black);
            CANCELBTNTIP = RJCom.getWinInf(m_DataControl, "PPKey", "CancelBtnTip",  "Cancel", c_black);
            CANCELBTNDISATIP = RJCom.getWinInf(m_DataControl, "PPKey", "CancelBtnDisaTip",  "Cancel", c_black);

            //------------------------------------------------
            // TB単位を表記用
            licenseUnit = RJCom.getWinInf(m_DataControl, "COMMON", "UNIT_TB",  "TB",  c_black);
            
            // Uses the same key and default as PPLISTDLGOKBTN in the dialog branch, so both OK
            // buttons show the same text.
            okButton = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgOKBtn",  "OK",  c_black);
            setButton = RJCom.getWinInf(m_DataControl, "PPKey", "SetBtn",  "Set",  c_black);
            resetButton = RJCom.getWinInf(m_DataControl, "PPKey", "ResetBtn",  "Reset",  c_black);
            portableButton = RJCom.getWinInf(m_DataControl, "PPKey", "PortableBtn",  "Portable",  c_black);
            exportButton = RJCom.getWinInf(m_DataControl, "PPKey", "ExportBtn",  "Export",  c_black);                        
            licenseListMenu = RJCom.getWinInf(m_DataControl, "PPKey", "LicenseListMenu",  "License List",  c_black);
            portableListTitle = RJCom.getWinInf(m_DataControl, "PPKey", "PortableListTitle",  "Portable License List",  c_black);
            uninstalledListTitle = RJCom.getWinInf(m_DataControl, "PPKey", "UninstallLicenseTitle",  "Uninstall License List",  c_black);
            totalCapacityLabel = RJCom.getWinInf(m_DataControl, "PPKey", "TotalCapacityLabel",  "Total Capacity : ",  c_black);
            changeNumberLabel = RJCom.getWinInf(m_DataControl, "PPKey", "ChangeNumLabel",  "Change Num.",  c_black);
            licenseCapacityHeader = RJCom.getWinInf(m_DataControl, "PPKey", "LicenseCapacityLabel",  "License Capacity (TB)",  c_black);
            currentNumberHeader = RJCom.getWinInf(m_DataControl, "PPKey", "CurrentNumLabel",  "Current Num.",  c_black);
            totalNumberHeader = RJCom.getWinInf(m_DataControl, "PPKey", "TotalNumLabel",  "Total Num.",  c_black);
            licenseListTitle = RJCom.getWinInf(m_DataControl, "PPKey", "LicenseListTitle",  "License List",  c_black);
                                
        //advanced License Installation (Interface) 対応
            TREMTITLELABEL = RJCom.getWinInf(m_DataControl, "PPKey", "StatusTitlelabel", "License Status",      c_white);      
//          Remote有効化のラジオボタンの文字表示用
            RAJIOENABLE = RJCom.getWinInf(m_DataControl, "COMMON", "Valid",  "Enable",  c_black);
            RAJIODISABLE = RJCom.getWinInf(m_DataControl, "COMMON", "Unvalid",  "Disable",  c_black);
            
            // The button text, its tip and its disabled tip are all read with the same COMMON key
            // and default, so all three show the same text.
            TREMSETBTN = RJCom.getWinInf(m_DataControl, "COMMON", "Set",  "Set",  c_black); // 設定ボタンの文字
            TREMSETBTNTIP = RJCom.getWinInf(m_DataControl, "COMMON", "Set",  "Set",  c_black); // 設定ボタンの文字
            TREMSETBTNDISATIP = RJCom.getWinInf(m_DataControl, "COMMON", "Set",  "Set",  c_black); // 設定ボタンの文字

            // Capacity関連
            CAPACITYTITLELABEL = RJCom.getWinInf(m_DataControl, "PPKey", "CapacityTitleLabel",  "Capacity Information",  c_black);
            OPENCAPLABEL = RJCom.getWinInf(m_DataControl, "PPKey", "OpenCapacityLabel",  "OPEN Capacity",  c_black);
            MFCAPLABEL = RJCom.getWinInf(m_DataControl, "PPKey", "MFCapacityLabel",  "Mainframe Capacity",  c_black);
            SATA = RJCom.getWinInf(m_DataControl, "PPKey", "SATA",  "SATA",  c_black);
            SSDLABEL = RJCom.getWinInf(m_DataControl, "PPKey", "SSD",  "SSD",  c_black);
            break;
        default:// ライセンス選択ダイアログ
            // Dialog branch. Only the selection dialog entries are set here; the static header and
            // tip arrays keep any values an earlier type 1 instance stored.
            PPLISTDLG = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgBgClr", inidat_none, c_ltgray);
            PPLISTDLGMSG = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgMsgFgClr", inidat_none, c_black);
            PPLISTDLGTBL = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgTblBgClr", inidat_none, c_white);
            PPLISTDLGOKBTN = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgOKBtn", "OK", c_black);
            PPLISTDLGOKBTNTIP = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgOKBtnTip", "OK", c_black);
            PPLISTDLGOKBTNBGCLR = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgOKBtnBgClr", inidat_none, c_ltgray);
            PPLISTDLGDETAILBTN = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgDtlBtn", "Detail", c_black);
            PPLISTDLGDETAILBTNTIP = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgDtlBtnTip", "Detail", c_black);
            PPLISTDLGDETAILBTNBGCLR = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgDtlBtnBgClr", inidat_none, c_ltgray);
            PPLISTDLGTITLE = RJCom.getWinInf(m_DataControl, "PPKey", "PPListDlgTitle", "WebStation", c_black);
            break;
        }
    }

    /**
     * 参照パネルへの参照を設定します。
     * @param refer 参照パネルへの参照
     */
    public void setReferenceOfRJPPKeyPanel(RJPPKeyPanel refer) {
		// This must be called before CreateData or any get...Result method, because each of them
		// calls setEnabledTopFrame on this reference.
		m_PPKeyPanel = refer;
	}

	/**
     * プロダクトライセンスキー情報(基本及び詳細)を取得します。
     * 
     * @param transInfo レスポンス情報
     * @param parentPanel 親パネル
     * @return true 成功
     *         false   エラー
     */
    public boolean CreateData(RJDataControl transInfo, JPanel parentPanel) {
        // Fetches the basic data, then the detail data only if basic data arrived, then builds the
        // display data only if both arrived. If the basic request reports an error, the method
        // returns false and m_retClass stays null. If the basic request reports success but the
        // data is null, a message is shown, the method returns true and m_retClass is still null.
        // Callers therefore need to check m_retClass as well as the return value.
        boolean isSuccess = true;
        // Cleared first so that a failed fetch cannot leave display data from an earlier call in
        // place.
        m_retClass = null;
        
        // 基本情報取得
        isSuccess = getBasicData(parentPanel);
        // Tests the field rather than isSuccess, so the detail request is skipped both when an
        // error was reported and when a success returned no data.
        if (null != m_PPKgetKeyBasic) {
            // 詳細情報取得
        	isSuccess = getDetailData(parentPanel);
            if (null != m_PPKgetKeyDetail) {
                // ライセンス表示用データMap作成
                m_retClass = new RJPPKeyDisplyData(transInfo, m_PPKgetKeyBasic, m_PPKgetKeyDetail);
            }
        }
        // When the detail fetch ran, its result replaces the basic result, so the return value
        // reflects the last request that was attempted.
        return isSuccess;
    }

    /**
     * プロダクトライセンスキーの基本情報を取得します。
     * 
     * @return true 成功
     *         false   エラー
     */
    private boolean getBasicData(JPanel parentPanel) {
        // Request sequence: disable the top frame, wait until no request is in progress, ask the
        // data control for basic key data, block until it finishes, re-enable the frame, then
        // judge the end status. The frame is re-enabled before the status is checked, so it comes
        // back on in both the success and the error path.
        boolean isSuccess = true;
        // Cleared so that the field is null unless this request returns data.
        m_PPKgetKeyBasic = null;    // プロダクトライセンスキー基本情報取得結果構造体
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(false);
        // 処理取り待ち
        waitCtl();
        //プロダクトライセンスキー情報一覧設定
        //プロダクトライセンスキー基本情報取得
        m_DataControl.getKeyBasic();
        //完了待ち
        WaitDataGet();
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(true);
        //エラーが起きたかチェック
        Integer retc_err = (Integer) m_ErrList.get(0);
        // Element 0 of the end-status list is unboxed and compared with 0. Any nonzero code means
        // the request failed, and the data getter is not called at all.
        if (retc_err == 0) {
            // 万が一プロダクトライセンスキー基本情報取得結果構造体が未設定の場合
            m_PPKgetKeyBasic = m_DataControl.getKeyBasicData();
            // A success status with no data is handled separately: it is logged, message 410/57000
            // is shown with a single OK option, and isSuccess stays true, so the only sign of this
            // case is the null field.
            if (null == m_PPKgetKeyBasic) {
                RJCom.putLog(m_DataControl, "[PPKey]", "getKeyBasic()",
                        "return data is NULL!!", 0);
                System.out.println("[PPKey] getKeyBasic() return data is NULL!!");
                //Message出力
                RJDataMsg msg =
                    RJCom.getMsg(m_DataControl, 410,
                            57000);
                Object[] options = { "OK" };
                RJComDialog.show(parentPanel, msg, 0,
                        options, options[0]);
            }
        } else {
            //エラー発生
            RJCom.putLog(m_DataControl, "[PPKey]", "[getBasicData]",
                    "RMI function NG return!!", 0);
            System.out.println("[PPKey] getKeyBasic() RMI function NG return!!");
            // An error status only logs and returns false; no dialog is shown on this path.
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * プロダクトライセンスキーの詳細情報を取得します。
     * 
     * @return true 成功
     *         false   エラー
     */
    private boolean getDetailData(JPanel parentPanel) {
        // Follows the same sequence and status rules as getBasicData, but requests the detail data
        // and stores it in m_PPKgetKeyDetail.
        boolean isSuccess = true;
        m_PPKgetKeyDetail = null;   // プロダクトライセンスキー詳細情報取得結果構造体
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(false);
        // 処理取り待ち
        waitCtl();
        //プロダクトライセンスキー情報一覧設定
        //プロダクトライセンスキー詳細情報取得
        m_DataControl.getKeyDetail();
        //完了待ち
        WaitDataGet();
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(true);
        //エラーが起きたかチェック
        Integer retc_err = (Integer) m_ErrList.get(0);
        if (retc_err == 0) {
            // 万が一プロダクトライセンスキー詳細情報取得結果構造体が未設定の場合
            m_PPKgetKeyDetail = m_DataControl.getKeyDetailData();
            // Same success-without-data case as in getBasicData: a message is shown, the method
            // still returns true and the field stays null.
            if (null == m_PPKgetKeyDetail) {
                RJCom.putLog(m_DataControl, "[PPKey]", "getKeyDetail()",
                        "return data is NULL!!", 0);
                System.out.println("[PPKey] getKeyDetail() return data is NULL!!");
                //Message出力
                RJDataMsg msg =
                    RJCom.getMsg(m_DataControl, 410,
                            57000);
                Object[] options = { "OK" };
                RJComDialog.show(parentPanel, msg, 0,
                        options, options[0]);
            }
        } else {
            //エラー発生
            RJCom.putLog(m_DataControl, "[PPKey]", "[getDetailData]",
                    "RMI function NG return!!", 0);
            System.out.println("[PPKey] getKeyDetail() RMI function NG return!!");
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * キーコードインストール確認結果を取得します。
     * 
     * @param parentPanel 親パネル
     * @param getObj      キーコードインストール確認要求メッセージ
     * @return true 成功
     *         false   エラー
     */
    public boolean getKeyInstallResult(JPanel parentPanel, SetPPInstallChk getObj) {
        // Sends the given install-check request with the same disable, wait, send, wait and
        // re-enable sequence. On success it stores the detail result returned by the data control.
        boolean isSuccess = true;
        m_getKeyInstallResult = null;   // 詳細通信クラス
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(false);
        // 処理取り待ち
        waitCtl();
        //キーコードインストール確認実行
        m_DataControl.getKeyInstallResult(getObj);
        //完了待ち
        WaitDataGet();
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(true);
        //エラーが起きたかチェック
        Integer retc_err = (Integer) m_ErrList.get(0);
        // The result is read only when the status code is 0; otherwise m_getKeyInstallResult stays
        // null and false is returned.
        if (retc_err == 0 ) {
            // 万が一プロダクトライセンスキー詳細情報取得結果構造体が未設定の場合
            m_getKeyInstallResult = m_DataControl.getKeyInstallResultData();
            if (null == m_getKeyInstallResult) {
                RJCom.putLog(m_DataControl, "[PPKey]", "getKeyInstallResult()",
                        "return data is NULL!!", 0);
                System.out.println("[PPKey] getKeyInstallResult() return data is NULL!!");
                //Message出力
                RJDataMsg msg =
                    RJCom.getMsg(m_DataControl, 410,
                            57000);
                Object[] options = { "OK" };
                RJComDialog.show(parentPanel, msg, 0,
                        options, options[0]);
            } else {
                // キーコードインストール結果をファイルインストール結果に反映
                if (m_PPKretFile != null) {
                    // Writes the new key-install result into the stored file-install result, so
                    // both fields refer to the same detail object afterwards. This is the reverse
                    // of the link made in getKeyFileResult.
                    m_PPKretFile.ppkgetdetail = m_getKeyInstallResult;
                }
            }
        } else {
            //エラー発生
            RJCom.putLog(m_DataControl, "[PPKey]", "[getKeyInstallResult]",
                    "RMI function NG return!!", 0);
            System.out.println("[PPKey] getKeyInstallResult() RMI function NG return!!");
            isSuccess = false;
        }
        return isSuccess;
    }
    /**
     * リリーススセットボード結果を取得します。
     * 
     * @param parentPanel 親パネル
     * @param getObj      Available確認更新
     * @return true 成功
     *         false   エラー
     */
    public boolean getKeyAvailableResult(JPanel parentPanel, PPKgetKeyDetail getObj) {
        // Sends the given detail object as an available-release request and stores the returned
        // detail in m_getKeyAvailableResult, using the same sequence and status rules as the other
        // fetch methods.
        boolean isSuccess = true;
        m_getKeyAvailableResult = null;   // 詳細通信クラス
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(false);
        // 処理取り待ち
        waitCtl();
        //リリーススはセット結果情報取得設定
        m_DataControl.getKeyAvailableResult(getObj);
        //完了待ち
        WaitDataGet();
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(true);
        //エラーが起きたかチェック
        Integer retc_err = (Integer) m_ErrList.get(0);
        if (retc_err == 0) {
            // 万が一プロダクトライセンスキー詳細情報取得結果構造体が未設定の場合
            m_getKeyAvailableResult = m_DataControl.getKeyAvailableResultData();
            // A success status with no data shows message 410/57000 and still returns true.
            if (null == m_getKeyAvailableResult) {
                RJCom.putLog(m_DataControl, "[PPKey]", "getKeyAvailableResult()",
                        "return data is NULL!!", 0);
                System.out.println("[PPKey] getKeyAvailableResult() return data is NULL!!");
                //Message出力
                RJDataMsg msg =
                    RJCom.getMsg(m_DataControl, 410,
                            57000);
                Object[] options = { "OK" };
                RJComDialog.show(parentPanel, msg, 0,
                        options, options[0]);
            }
        } else {
            //エラー発生
            RJCom.putLog(m_DataControl, "[PPKey]", "[getKeyAvailableResult]",
                    "RMI function NG return!!", 0);
            System.out.println("[PPKey] getKeyAvailableResult() RMI function NG return!!");
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * ファイルインストール結果を取得します。
     * 
     * @param parentPanel 親パネル
     * @param getObj      ファイルインストール要求メッセージ
     * @return true 成功
     *         false   エラー
     */
    public boolean getKeyFileResult(JPanel parentPanel, SetPPKFileInstall getObj) {
        // Sends a file-install request and stores the returned file list. Because the field is
        // cleared before the request, the link step in getKeyInstallResult does nothing if this
        // call failed.
        boolean isSuccess = true;
        m_PPKretFile = null;   // 詳細通信クラス
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(false);
        // 処理取り待ち
        waitCtl();
        //ファイルインストール実行
        m_DataControl.getKeyFileResult(getObj);
        //完了待ち
        WaitDataGet();
        // 親パネル
        m_PPKeyPanel.setEnabledTopFrame(true);
        //エラーが起きたかチェック
        Integer retc_err = (Integer) m_ErrList.get(0);
        // On a success with data, the detail held inside the file result also becomes
        // m_getKeyInstallResult, so code that reads the key-install result sees the result of the
        // file install.
        if (retc_err == 0) {
            // 万が一インストールファイル一覧が未設定の場合
            m_PPKretFile = m_DataControl.getKeyFileResultData();
            // When the data is null, m_getKeyInstallResult is left untouched and keeps whatever
            // value it held before.
            if (null == m_PPKretFile) {
                RJCom.putLog(m_DataControl, "[PPKey]", "getKeyFileResult()",
                        "return data is NULL!!", 0);
                System.out.println("[PPKey] getKeyFileResult() return data is NULL!!");
                //Message出力
                RJDataMsg msg =
                    RJCom.getMsg(m_DataControl, 410,
                            57000);
                Object[] options = { "OK" };
                RJComDialog.show(parentPanel, msg, 0,
                        options, options[0]);
            } else {
                // ファイルインストール結果をキーコードインストール結果に代入
                m_getKeyInstallResult = m_PPKretFile.ppkgetdetail;
            }
        } else {
            //エラー発生
            RJCom.putLog(m_DataControl, "[PPKey]", "[getKeyFileResult]",
                    "RMI function NG return!!", 0);
            System.out.println("[PPKey] getKeyFileResult() RMI function NG return!!");
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * キーコードインストール結果用検索データ生成 構造体PPKgetKeyDetailからuiへ表示するListを作成
     *
     * @param retclass       プロダクトライセンスキー詳細情報
     * @return              エラー情報リスト
     */
    public ArrayList mkSetReleaseTblData(PPKgetKeyDetail retclass) {
        // Walks every entry of the detail array and collects error rows only for entries whose
        // nErrCode is nonzero and whose nPreInstall is 0. For example, with codes 0, 12 and 7,
        // where the 7 entry has nPreInstall 1, only the 12 entry contributes rows. An empty array
        // gives an empty list.
        int i;
        ArrayList errorList = new ArrayList();

        //エラーが起きているP.P.はエラーテーブルに格納
        for (i = 0; i < retclass.ppkget1ppinfo.length; i++) {
            // Prints the code of each entry, including entries whose code is 0.
            System.out.println("[PPKey] mkSetReleaseTblData() Error["+ i + "] = " + retclass.ppkget1ppinfo[i].nErrCode);
            if ((retclass.ppkget1ppinfo[i].nErrCode != 0) && (retclass.ppkget1ppinfo[i].nPreInstall == 0)) {
                RJCom.putLog(m_DataControl, "[PPKey]", "mkSetReleaseTblData()",
                        "Error = " + retclass.ppkget1ppinfo[i].nErrCode, 0);
                // createAllErrors returns a collection, so one entry can add several rows.
                errorList.addAll(RJPPKeyErrorTableData.createAllErrors(retclass.ppkget1ppinfo[i]));
            }
        }
        return errorList;
    }

    /**
     * インストールファイル結果用検索データ生成 構造体PPKgetKeyDetailからuiへ表示するListを作成
     *
     * @param applyType      リリース時に適用モード
     * @param retFile        インストールファイル一覧
     * @return              エラー情報リスト
     */
    public ArrayList mkSetReleaseTblFDData(int applyType, PPKretFile retFile) {
    	// Builds error rows from a file-install result in one of two ways, chosen by
    	// portable-license support. Both ways skip entries with code 0 or 5502 and entries whose
    	// nPreInstall is not 0. The apply type then filters further: type 1 keeps every remaining
    	// code, type 2 drops 5503, type 3 drops 5501, and any other type is logged and adds
    	// nothing.
    	int fdIndex;
    	ArrayList errorList = new ArrayList();

		//ポータブルライセンス対応時
    	if (RJPPKeyPanel.isSupportedPortable()) {
    		// Portable path: reads the detail array directly and ignores the file-core list and
    		// nNumOfPPKretFileCore.
    		PPKget1PPInfo[] ppArray = retFile.ppkgetdetail.ppkget1ppinfo;
    		for (int i = 0; i < ppArray.length; i++) {
    			PPKget1PPInfo ppInfo = ppArray[i];
    			//エラーが起きているP.P.はエラーテーブルに格納
    			if ((ppInfo.nErrCode != 0) && (ppInfo.nErrCode != 5502) && (ppInfo.nPreInstall == 0)) {
    				switch (applyType) {
    				case 1:    // キー・ファイル・アベイラブル自動選択
						// 全てのエラーを出力
    					errorList.addAll(RJPPKeyErrorTableData.createAllErrors(ppInfo));
    					break;
    				case 2:    // ファイル「のみ」による選択
    					if (ppInfo.nErrCode != 5503) {
    						// 全てのエラーを出力
    						errorList.addAll(RJPPKeyErrorTableData.createAllErrors(ppInfo));
    					}
    					break;
    				case 3:    // P.P.アベイラブル「のみ」による選択
    					if (ppInfo.nErrCode != 5501) {
    						// 全てのエラーを出力
    						errorList.addAll(RJPPKeyErrorTableData.createAllErrors(ppInfo));
    					}
    					break;
    				default:
    					System.out.println("[PPKey] mkSetReleaseTblFDData() ILLEGAL applyMode = " + applyType + "!!");
    					RJCom.putLog(m_DataControl, "[PPKey]", "mkSetReleaseTblFDData()", "ILLEGAL applyMode = " + applyType, 0);
    					break;
    				}
    			}
    		}
    	} else {
    		// Non-portable path. allName carries the product name of the most recent kind-1 core
    		// entry into each row built after it; ppInfoIndex is reset for every lookup.
    		String allName = null;
    		int ppInfoIndex = -1;

    		PPKgetKeyDetail k_retclass   = retFile.ppkgetdetail;
    		// Walks the core entries in order, so the position of the kind-1 entries decides which
    		// name each later row receives.
    		for (fdIndex = 0; fdIndex < retFile.nNumOfPPKretFileCore; fdIndex++) {
    			if (retFile.ppkretfilecore[fdIndex].nItemKind != 1) {
    				// A kind-3 entry clears the carried name before its own lookup, so its row and
    				// the rows after it have a null name until the next kind-1 entry. For example,
    				// cores kind 1 "N", kind 2 X and kind 3 Y give an X row named "N" and a Y row
    				// with a null name.
    				if (retFile.ppkretfilecore[fdIndex].nItemKind == 3) {
    					allName = null;
    				}
    				String searchPPID = retFile.ppkretfilecore[fdIndex].strProductID;

    				// 下位管理構造体から検索用ID（＝P.P.ＩＤ）に一致するインデックスを探す
    				ppInfoIndex = -1;
    				// Linear search over the first nNumOf1PPInfo detail entries; the first entry
    				// whose strPPID equals the core product ID is used.
    				for (int i = 0; i < k_retclass.nNumOf1PPInfo; i++) {
    					if (searchPPID.equals(k_retclass.ppkget1ppinfo[i].strPPID)) {
    						ppInfoIndex = i;
    						break;
    					}
    				}
    				// When an ID is not found, the method returns the rows collected so far, and
    				// the remaining core entries are never examined.
    				if (ppInfoIndex == -1) {
    					System.out.println("[PPKey] mkSetReleaseTblFDData() P.P.ID not found!!");
    					RJCom.putLog(m_DataControl, "[PPKey]", "mkSetReleaseTblFDData()", "P.P.ID not found!!", 0);
    					return errorList;
    				}
    				//エラーが起きているP.P.はエラーテーブルに格納
    				if ((k_retclass.ppkget1ppinfo[ppInfoIndex].nErrCode != 0) &&
    						(k_retclass.ppkget1ppinfo[ppInfoIndex].nErrCode != 5502) &&
    						(k_retclass.ppkget1ppinfo[ppInfoIndex].nPreInstall == 0)){
    					// Unlike the portable path, each matching entry adds a single row built
    					// from the carried name instead of the rows from createAllErrors.
    					switch (applyType) {
    					case 1:    // キー・ファイル・アベイラブル自動選択
    						errorList.add(new RJPPKeyErrorTableData(allName, k_retclass.ppkget1ppinfo[ppInfoIndex]));
    						break;
    					case 2:    // ファイル「のみ」による選択
    						if (k_retclass.ppkget1ppinfo[ppInfoIndex].nErrCode != 5503) {
    							errorList.add(new RJPPKeyErrorTableData(allName, k_retclass.ppkget1ppinfo[ppInfoIndex]));
    						}
    						break;
    					case 3:    // P.P.アベイラブル「のみ」による選択
    						if (k_retclass.ppkget1ppinfo[ppInfoIndex].nErrCode != 5501) {
    							errorList.add(new RJPPKeyErrorTableData(allName, k_retclass.ppkget1ppinfo[ppInfoIndex]));
    						}
    						break;
    					default:
    						System.out.println("[PPKey] mkSetReleaseTblFDData() ILLEGAL applyMode = " + applyType + "!!");
    						RJCom.putLog(m_DataControl, "[PPKey]", "mkSetReleaseTblFDData()", "ILLEGAL applyMode = " + applyType, 0);
    						break;
    					}
    				}
    			} else {
    				// Kind-1 entries are never looked up; they only set the name carried into the
    				// rows that follow.
    				allName = retFile.ppkretfilecore[fdIndex].strProductName;
    			}
    		}
    	}

        return errorList;
    }

    // String型空データ作成
    public void MakeEmptyData() {
        // Gives str zero rows.
        str = new String[0][0];
    }

    // 処理完了待ち
    private void WaitDataGet() {
        // Blocks until the data control reports that the request has finished. An Exception from
        // waitDC is printed and not rethrown, so m_ErrList is still replaced with the current end
        // status and callers go on to read its element 0.
        try {
            m_DataControl.waitDC();
        } catch (Exception runtimeException){
            System.out.println("Catching an Excetption in when executing waitDC()");
            runtimeException.printStackTrace();
        }
        /* 終了ステータス取得 */
        m_ErrList = m_DataControl.getEndStatus();
    }

    // 処理取り待ち
    private void waitCtl() {
        // Polls the in-progress flag every 5 ms with no upper limit, so the calling thread waits
        // as long as another request keeps the flag true. An interrupt during sleep is caught and
        // ignored, and polling continues.
        while (true) {
            if (m_DataControlDoing.getDoing() == true) {
                try {
                    Thread.sleep(5);
                } catch (Exception E) {
                }
            } else {
                break;
            }
        }
    }

    /**
     * コンフィグレーションコピー保存が実行します。
     * @param filePath バックアップファイル保存先(nullの場合：装置依存)
     */
    public void getConfcpyBackup(String filePath) {
        // コンフィグレーションコピー保存要求を実行
        m_DataControl.getConfcpyBackupExec(filePath);
        // 処理待ち
        WaitDataGet();
    }
    
    /**
     * リリーススセットボード結果表示用データ作成
     * @param lists エラー情報テーブル
     * @return (GEN)Infomation_Table_Data作成値を返す
     */
    public RJComEETableModel mkErrTblData(ArrayList lists) {
        // Builds an error table model from a list of RJPPKeyErrorTableData. tH holds headers from
        // slots 1 to 9 and tH2 holds slots 1 to 8. The list must contain only that type, because
        // each element is cast.
        int i;
        Object[]  tH = {ERRTBLHEAD[1].getGuidance(),
                ERRTBLHEAD[2].getGuidance(),
                ERRTBLHEAD[3].getGuidance(),
                ERRTBLHEAD[4].getGuidance(),
                ERRTBLHEAD[5].getGuidance(),
                ERRTBLHEAD[6].getGuidance(),
                ERRTBLHEAD[7].getGuidance(),
                ERRTBLHEAD[8].getGuidance(),
                ERRTBLHEAD[9].getGuidance()};
 
        Object[]  tH2 = {ERRTBLHEAD[1].getGuidance(),
                ERRTBLHEAD[2].getGuidance(),
                ERRTBLHEAD[3].getGuidance(),
                ERRTBLHEAD[4].getGuidance(),
                ERRTBLHEAD[5].getGuidance(),
                ERRTBLHEAD[6].getGuidance(),
                ERRTBLHEAD[7].getGuidance(),
                ERRTBLHEAD[8].getGuidance()};
       
        // The cell array always has as many columns as tH, which is nine, and one row per list
        // item. An empty list gives a table model with headers and zero rows.
        RJComCellDat[][] tD = new RJComCellDat[lists.size()][tH.length];
        // 結果を格納
        for (i = 0; i < lists.size(); i++) {
            RJPPKeyErrorTableData errTblData = (RJPPKeyErrorTableData) lists.get(i);
            
            // Each column gets its own sort kind: device number and the two sizes sort as
            // integers, the term sorts as a number followed by a unit, and the other columns sort
            // as strings.
            tD[i][0] = new RJComCellDat(errTblData.m_strPPName, NOMAL_DATA, 0);
            tD[i][0].setSortAttr(SORT_STRING);
            
            tD[i][1] = new RJComCellDat(errTblData.m_strDevNum, NOMAL_DATA, 16);
            tD[i][1].setSortAttr(SORT_INTEGER);

            tD[i][2] = new RJComCellDat(errTblData.m_strKeyKind, NOMAL_DATA, 16);
            tD[i][2].setSortAttr(SORT_STRING);
            
            tD[i][3] = new RJComCellDat(errTblData.m_strTerm, NOMAL_DATA, 16);
            tD[i][3].setSortAttr(SORT_INTEGEREX);
            
            tD[i][4] = new RJComCellDat(errTblData.m_strPresSize, NOMAL_DATA, 16);
            tD[i][4].setSortAttr(SORT_INTEGER);
            
            tD[i][5] = new RJComCellDat(errTblData.m_strExteSize, NOMAL_DATA, 16);
            tD[i][5].setSortAttr(SORT_INTEGER);
            
            tD[i][6] = new RJComCellDat(errTblData.m_strPreamblePP, NOMAL_DATA, 16);
            tD[i][6].setSortAttr(SORT_STRING);

            tD[i][7] = new RJComCellDat(errTblData.m_strErrCode, NOMAL_DATA, 16);
            tD[i][7].setSortAttr(SORT_STRING);
            
            //ポータブルライセンス対応時のみキーコード列を表示
            if (RJPPKeyPanel.isSupportedPortable()) {
            	tD[i][8] = new RJComCellDat(errTblData.keyCode, NOMAL_DATA, 0);
            	tD[i][8].setSortAttr(SORT_STRING);
            }
        }
        RJComEETableModel table =  new RJComEETableModel();
        
        //ポータブルライセンス対応時のみキーコード列を表示
        if (RJPPKeyPanel.isSupportedPortable()) {
            table.setColumnCount(tH.length);
            table.setRowCount(tD.length);
            table.setDataVector(tD, tH);
        } else {
            table.setColumnCount(tH2.length);
            table.setRowCount(tD.length);
            table.setDataVector(tD, tH2);
        }
        return table;
    }
}
