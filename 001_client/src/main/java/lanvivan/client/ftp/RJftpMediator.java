/*
 * Binds the controls of one FTP server's settings to its saved record and keeps those controls
 * consistent with each other while the user edits. init builds the radio buttons, address fields,
 * text fields and transfer button once. setvalue then loads the record for srvNum through the data
 * supplier, repairs invalid values in convInitPrm and fills the controls. colleagueChanged reacts
 * to the radio buttons by enabling fields, swapping the IPv4/IPv6 card and flagging what differs
 * from the saved record. getValue and chksts read the controls back, with IPv4 addresses carried
 * as eight ints whose last four hold the octets. parentPanel, set through setTabPanel, owns every
 * message dialog and receives the transfer request.
 */
package lanvivan.client.ftp;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.syslog.RJMediator;
import lanvivan.client.syslog.RJRadioButton;
import lanvivan.client.syslog.RJslDef;
import lanvivan.serverux.data.AuditFTPServ;

//------------------------------------------------------------------------------
/**
 *  [機 能] Mediatorクラス
 *
 *  [解 説] このクラスにRJftpTabPanel内の部品をセットして、部品間のコントロールを行う。
 *          また、コントロールのためのインターフェイスを提供する。
 */
//------------------------------------------------------------------------------
public class RJftpMediator implements RJftpGuide, RJMediator {
//--- [変数]           ---------------------------------------------------------
    //--- <メンバ変数>   -------------------------------------------------------
    /** データ制御（状態・値）へのインターフェイス */
    RJftpDataSupplier  dataSupplier;
    /** RJftpTabPanelへの参照                     */
    private RJftpTabPanel  parentPanel;
    //--- [部品]            --------------------------------------------------
    /** Enable割り振り                          */
    private RJRadioButton enable;
    /** Disable割り振り                          */
    private RJRadioButton disable;
    /** IP v6割り振り                            */
    private RJRadioButton ipv6 ;
    /** IP v4割り振り                            */
    private RJRadioButton ipv4;
    /** IPアドレス入力フィールド                */
    private RJftpIPField ipField;
    /** IPアドレス入力フィールド(IP v6)          */
    private RJftpIPField_IPv6 ipField_IPv6 ;
    /** ユーザー名入力フィールド                 */
    private RJftpASCIITextField usrField;
    /** パスワード入力フィールド                 */
    private RJftpASCIIPassField passField;
    /** 出力フォルダ入力フィールド               */
    private RJftpASCIITextField folderField ;
    /** 転送ボタン                              */
    private JButton transferBtn ;
    /** IPアドレス部 CardLaout                 */
    private JPanel dmy_NetworkPanel;
    /** CardLayout                               */
    CardLayout ipField_chg ;
    //--- [フラグ]         --------------------------------------------------
    /** FTPサーバー番号                          */
    private int srvNum = 0;
//--- [コンストラクタ] -----------------------------------------------------------
    /**
     *  コンストラクタ
     *
     */
    //--------------------------------------------------------------------------
    public RJftpMediator() {
        // Passes server number 0 and a null supplier. init itself does not touch the supplier,
        // while setvalue, convInitPrm, colleagueChanged and the transfer handler all call it.
        this(0,null);
    }
    //--------------------------------------------------------------------------
    /**
     *  コンストラクタ
     *
     */
    //--------------------------------------------------------------------------
    public RJftpMediator(int srvNum ,RJftpDataSupplier dateSupplier) {
        super();
        // srvNum selects which saved record getFTPData returns and which default addresses apply.
        // It is also embedded in log tags and passed to transfer2FTP.
        this.srvNum  = srvNum;
        this.dataSupplier   = dateSupplier;
        // init runs after both fields are assigned, though the components it builds read neither
        // value.
        init();
    }
//--- [メソッド]       ---------------------------------------------------------
    //--------------------------------------------------------------------------
    /** 部品の初期化                               */
    //--------------------------------------------------------------------------
    public void init(){
        //--- RadioButtonの生成 ----------------------------------------
        enable = new RJRadioButton( RJcGuide.text("syslog/Enable"), false);
        // Every radio button starts unselected; setvalue sets their selection and enabled state
        // later.
        disable = new RJRadioButton( RJcGuide.text("syslog/Disable"), false);
        ipv4 = new RJRadioButton( RJcGuide.text("syslog/IPv4"), false);
        ipv6 = new RJRadioButton( RJcGuide.text("syslog/IPv6"), false);
        //-- 透過モードに
        enable.setOpaque(false);
        // Transparent so the buttons show the background of whichever panel they are laid into.
        disable.setOpaque(false);
        ipv4.setOpaque(false);
        ipv6.setOpaque(false);
        //--- ログ出力の選択ボタングループ化
        ButtonGroup enableGroup = new ButtonGroup();
        // The groups make Enable/Disable and IPv4/IPv6 mutually exclusive; setvalue still clears
        // and sets each button of a pair explicitly.
        enableGroup.add(enable);
        enableGroup.add(disable);
        //--- IPv4/IPv6の選択ボタングループ化 -----------------------------
        ButtonGroup ipGroup = new ButtonGroup();
        ipGroup.add(ipv4);
        ipGroup.add(ipv6);
        //--- IPAddress
        ipField = new RJftpIPField();
        // Preferred widths are 180 and 390 pixels. Both fields sit in cards of the same
        // CardLayout, so only one is visible at a time.
        ipField.setPreferredSize(new Dimension(180,20));
        ipField_IPv6 = new RJftpIPField_IPv6();
        ipField_IPv6.setPreferredSize(new Dimension(390,20));
        //--- ユーザー入力フィールド Start ---------------------------------------------
        usrField = new RJftpASCIITextField(256);
        passField = new RJftpASCIIPassField(256);
        folderField = new RJftpASCIITextField(256);
        transferBtn = new RJcButton("FTP/SrvTransferBtn");
        // The listener only forwards to transferBtn_actionPerformed, which runs the empty-field
        // and unsaved-change checks before any transfer.
        transferBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                transferBtn_actionPerformed(e);
            }
        });
        //--- IPアドレス表示切替用CardLayout
        ipField_chg = new CardLayout() ;
        dmy_NetworkPanel = new JPanel(ipField_chg);
        dmy_NetworkPanel.setOpaque(false);
    }
    //--------------------------------------------------------------------------
    /** 親パネルの設定                              */
    //--------------------------------------------------------------------------
    public void setTabPanel(RJftpTabPanel parentPanel ){
        // parentPanel owns the message dialogs shown by this class and receives transfer2FTP
        // calls; it stays null until this is called.
        this.parentPanel = parentPanel;
    }
    //--------------------------------------------------------------------------
    /** 保存値を読み込み、部品に反映する
     */
    //--------------------------------------------------------------------------
    public void setvalue(){
        //--- Mediatorを解除して部品を初期化 -----------------------------------
        releaseMediator();
        // Detaching the mediator and disabling every control comes first. The controls are then
        // reloaded from a neutral state and only become editable again at the end, when the
        // supplier allows modification.
        setEnable(false);
        //--- 一時無効化対策 ---------------------------------------------------
        enable.setEnabled(false) ;
        disable.setEnabled(false) ;
        ipv4.setEnabled(false) ;
        ipv6.setEnabled(false) ;
        enable.setSelected(false);
        disable.setSelected(false);
        ipv4.setSelected(false);
        ipv6.setSelected(false);
        //--- 保存値の読み込み ------------------------------------------------
        AuditFTPServ FTP = this.convInitPrm(dataSupplier.getFTPData(srvNum));
        //--- 初期値の呼び出し(サーバ 0・サーバ 1)-----------------------------
        int[] defCtIPv4 = null;
        // These are defaults for the address field of the version not in use: server 0 uses
        // def_IPv4/def_IPv6 and any other number uses the _2 pair. The saved address replaces the
        // default of its own version below, so the hidden card still holds a default if the user
        // switches version.
        int[] defCtIPv6 = null;
        if(srvNum == 0) {
            defCtIPv4 = RJslDef.def_IPv4;
            defCtIPv6 = RJslDef.def_IPv6;
        } else {
            defCtIPv4 = RJslDef.def_IPv4_2;
            defCtIPv6 = RJslDef.def_IPv6_2;
        }
        //--- IPAddress --
        if(FTP.bIPv6) {
            //--- 表示部切り替え
            ipField_chg.show(dmy_NetworkPanel,"IPv6") ;
            // Stored addresses are eight ints; for IPv6 they are used as they are.
            defCtIPv6 = FTP.iIPAddr;
        } else {
            //--- 表示部切り替え
            ipField_chg.show(dmy_NetworkPanel,"IPv4") ;
            // For IPv4 the octets sit in elements 4 to 7, so {0,0,0,0,10,1,2,3} gives {10,1,2,3}.
            defCtIPv4 = getIPv4Address(FTP.iIPAddr);
        }
        //--- IPAddress --
        ipField.setValue(defCtIPv4) ;
        ipField_IPv6.setValue(defCtIPv6 ) ;
        //-- ユーザー情報の有効化
        usrField.setText(FTP.strUsername);
        //-- パスワードの有効化
        passField.setText(FTP.strPassword);
        //-- デフォルトフォルダ情報の有効化
        folderField.setText(FTP.strOutputDir);
        //--- ログ出力の可否を指定
        enable.setSelected(FTP.bLogOutput);
        // Both buttons of each pair are set explicitly from one flag, so exactly one of each pair
        // ends up selected.
        disable.setSelected(!FTP.bLogOutput);
        //--- IPv4/IPv6の指定
        ipv6.setSelected(FTP.bIPv6);
        ipv4.setSelected(!FTP.bIPv6);
        //--- 変更可能の場合変更
        if(dataSupplier.isModify()) {
            // Only Enable/Disable are re-enabled here. colleagueChanged enables the remaining
            // controls when Enable is selected, and setMediator then reattaches this mediator.
            // When modification is not allowed, every control stays disabled and the mediator
            // stays detached.
            enable.setEnabled(true) ;
            disable.setEnabled(true) ;
            colleagueChanged();
            setMediator();
        }
    }
    //--------------------------------------------------------------------------
    /**
     *  値のチェック
     *  不整合項目の既定値置換
     *  @param value 保存されている値
     *  @return 補正後の値
     */
    //--------------------------------------------------------------------------
    public AuditFTPServ convInitPrm(AuditFTPServ value){
        // Works on a new record, so the fields of the record passed in are not reassigned. Each
        // invalid value is replaced and, where editing is allowed, the matching field is put into
        // force-edit.
        AuditFTPServ FTP = new AuditFTPServ();
        //--- 初期設定に代入
        FTP.iIPAddr     = value.iIPAddr;
        FTP.strUsername = value.strUsername ;
        FTP.strPassword = value.strPassword ;
        FTP.strOutputDir = value.strOutputDir ;
        //--- ログ出力の可否を代入 --------------------------------------------
        FTP.bLogOutput      = value.bLogOutput;   //ログの出力
        FTP.bIPv6           = value.bIPv6 ;  //IPv4 or IPv6
        //--- <Forceセット>
        ipField.  	setForceEdit(false);
        // Force-edit flags are cleared first, so only checks that fail in this call set them
        // again; passField gets no force-edit flag here.
        ipField_IPv6.  	setForceEdit(false);
        usrField.  	setForceEdit(false);
        folderField.  	setForceEdit(false);
        //--- <Forceチェック>
        //<chkPrm
        if(!dataSupplier.check_IP(FTP)) {
            // On a failed IP check the address is replaced by the default for its version, with
            // IPv4 defaults widened to eight ints by cnvIP. Server 1 then overrides with the _2
            // defaults, so here a server number other than 0 or 1 falls back to server 0's
            // defaults, unlike setvalue.
            if(FTP.bIPv6) {
                FTP.iIPAddr = RJslDef.def_IPv6 ;
            } else {
                FTP.iIPAddr = cnvIP(RJslDef.def_IPv4) ;
            }
            if(srvNum == 1) {
                if(FTP.bIPv6) {
                    FTP.iIPAddr = RJslDef.def_IPv6_2 ;
                } else {
                    FTP.iIPAddr = cnvIP(RJslDef.def_IPv4_2) ;
                }
            }
            // Force-edit is set on both address fields only when the supplier allows modification.
            // compel_set is then called on the supplier and the failure is logged with the server
            // number.
            ipField.  setForceEdit(dataSupplier.isModify());
            ipField_IPv6.setForceEdit(dataSupplier.isModify());
            dataSupplier.compel_set();
            dataSupplier.putLog("[FTP]","[chkPrm]","[IP" + srvNum + ":Failure]");
        }
        //--- Output Dir チェック
        if(FTP.strOutputDir == null || FTP.strOutputDir.equals("")) {
            // A null or empty folder becomes "/" and is logged. That value already starts with
            // "/", so the next check does not mark the folder for force-edit.
            FTP.strOutputDir = "/" ;
            dataSupplier.putLog("[FTP]","[chkPrm]","[Folder" + srvNum + ":Failure]");
        }
        //--- 先頭が"/"でない場合は付加
        if(FTP.strOutputDir.indexOf("/")  != 0) {
            // A folder without a leading slash gets one, so "logs" becomes "/logs", and the field
            // is marked for force-edit when editing is allowed; unlike the empty case, nothing is
            // logged.
            FTP.strOutputDir = "/" + FTP.strOutputDir ;
            folderField.setForceEdit(dataSupplier.isModify());
        }
        //--- ユーザー名・パスワードのチェック
        if(FTP.strUsername == null ) {
            // A null user name becomes empty, which the next check then treats as missing.
            FTP.strUsername = "";
        }
        // The password is cleared when it is null or when the user name is empty, so no password
        // is kept without a user name; both cases are logged as a user failure.
        if(FTP.strPassword == null || FTP.strUsername.equals("")) {
            //<chkPrm
            dataSupplier.putLog("[FTP]","[chkPrm]","[USER" + srvNum + ":Failure]");
            FTP.strPassword = "";
        }
        // The returned record has a non-null user name and password, and a folder that begins with
        // "/".
        return FTP;
    }
    //--------------------------------------------------------------------------
    /**
     *  IPv4アドレスをIPv6形式(8要素)に変換する
     *  @param ipv4Addr IPv4 アドレス
     *  @return IPv6形式のアドレス
     */
    //--------------------------------------------------------------------------
    public int[] cnvIP(int[] ipv4Addr) {
        //--- IPv6に変換
        int[] IPv6 = new int[8] ;
        //--- IPv6に変換
        for(int i = 0; i < 4 ; i += 1) {
            // Builds the eight-int form used for stored addresses: elements 0 to 3 are zero and 4
            // to 7 copy the octets, so {10,1,2,3} becomes {0,0,0,0,10,1,2,3}. The input needs at
            // least four elements.
            IPv6[i] = 0 ;
        }
        for(int i = 0; i < 4 ; i += 1) {
            IPv6[i + 4] = ipv4Addr[i];
        }
        // getIPv4Address reverses this conversion.
        return IPv6;
    }
    //--------------------------------------------------------------------------
    /** 現在値の取得
     *  @return 現在値
     */
    //--------------------------------------------------------------------------
    public AuditFTPServ getValue(){
        AuditFTPServ FTP = new AuditFTPServ();
        //--- ログ出力の可否を代入 --------------------------------------------
        FTP.bIPv6       = ipv6.isSelected();   //IPv4 or IPv6
        // Reads the controls as they are now, without the repairs convInitPrm applies, so an empty
        // folder or a folder without "/" is returned unchanged.
        FTP.bLogOutput      = enable.isSelected();   //ログの出力
        // getIPAddress yields eight ints for either version.
        FTP.iIPAddr     = getIPAddress();	// IP address
        FTP.strUsername = usrField.getText()	; 	  // ユーザー名
        // The password field yields a char array, which is turned into a String for the record.
        FTP.strPassword = new String(passField.getPassword())	; 	  // パスワード
        FTP.strOutputDir = folderField.getText()	; 	  // デフォルトフォルダ
        return FTP;
    }
    //--------------------------------------------------------------------------
    /** 変更有無の判断
     *  @return 変更有無
     */
    //--------------------------------------------------------------------------
    public boolean chksts(){
        boolean  dmy;
        // True when any control reports a change. The radio pairs carry the flags colleagueChanged
        // sets by comparing with the saved record, and the text fields track their own changes.
        // Checking one button of each pair is enough, since colleagueChanged gives both the same
        // flag.
        dmy =   enable.getstate() ||
            ipv6.getstate() ||
            usrField.chgSts() || passField.chgSts() || folderField.chgSts();
        // Only the address field of the selected version counts, so edits left in the hidden card
        // do not mark the panel as changed.
        if(ipv6.isSelected()) {
            dmy = dmy || ipField_IPv6.getstate() ;
        } else {
            dmy = dmy || ipField.getstate() ;
        }
        return dmy;
    }
    //--------------------------------------------------------------------------
    /**
     * [説  明] 転送ボタンハンドラ
     * [解  説] 転送ボタン押下時のハンドラ
     *
     * @param e button event.
     */
    //--------------------------------------------------------------------------
    private void transferBtn_actionPerformed(ActionEvent e) {
        // data
        boolean canTransfer = true;         // 転送可否
        // Logged on every click, before any check runs.
        dataSupplier.putLog("[FTP]","[Transfer]","Button ActionPerformed");
        AuditFTPServ  ftpParam  = new AuditFTPServ();
        ftpParam.iIPAddr = getIPAddress();		// IPアドレス
        // ユーザまたはフォルダ値の入力なし
        if( usrField.getText().equals("") ||
            folderField.getText().equals("") ){
            // A missing user name or folder blocks the transfer with a message shown over
            // parentPanel whose only option is OK.
            Object[] options = {RJComUty.CAPTION_MSG_OK};
            RJDataMsg message = dataSupplier.getMessage(1001055640);
            dataSupplier.showMessage(parentPanel, message, 0, options, options[0]);
            canTransfer = false;
        }
        //--- 未保存の変更がある場合は転送不可
        if(canTransfer && this.chksts()) {
            // Reached only when the first check passed, so at most one message appears per click;
            // any change reported by chksts blocks the transfer.
            Object[] options = {RJComUty.CAPTION_MSG_OK};
            RJDataMsg message = dataSupplier.getMessage(1001055641);
            dataSupplier.showMessage(parentPanel, message, 0, options, options[0]);
            canTransfer = false;
        }
        // The transfer is delegated to the parent panel with this server's number; no value read
        // from the controls is passed.
        if(canTransfer) {
            //転送
            parentPanel.transfer2FTP(srvNum) ;
        }
    }
    //--------------------------------------------------------------------------
    /**
     *  Mediatorの設定
     *
     */
    //--------------------------------------------------------------------------
    private void setMediator() {
        // Only the four radio buttons receive the mediator; the text and address fields are not
        // attached.
        enable.setMediator(this);
        disable.setMediator(this);
        ipv6.setMediator(this) ;
        ipv4.setMediator(this);
    }
    //--------------------------------------------------------------------------
    /**
     *  Mediatorの解除
     *
     */
    //--------------------------------------------------------------------------
    private void releaseMediator() {
        // setvalue and colleagueChanged call this before changing selections and reattach
        // afterwards.
        enable.setMediator(null);
        disable.setMediator(null);
        ipv6.setMediator(null) ;
        ipv4.setMediator(null);
    }
    //--------------------------------------------------------------------------
    /**
     * 部品の切替に対する関連処理
     *
     */
    //--------------------------------------------------------------------------
    public void colleagueChanged() {
        // The mediator is detached while this method changes selections and is reattached as its
        // last step.
        releaseMediator();
        // Fields are usable only when the supplier allows modification and Enable is selected;
        // setEnable does not touch Enable/Disable themselves.
        setEnable(dataSupplier.isModify() && enable.isSelected());
        //--- IPAddressを現在に合わせる ---------------------------------------
        if(ipv6.isSelected()) {
            //--- 表示部切り替え
            ipField_chg.show(dmy_NetworkPanel,"IPv6") ;
        } else {
            //--- 表示部切り替え
            ipField_chg.show(dmy_NetworkPanel,"IPv4") ;
        }
        //--- 出力無効時のIP検証
        if(disable.isSelected()) {
            // When output is switched off, the current address is still checked, built from the
            // selected version and the controls' current values.
            AuditFTPServ AuditFTPServ = new AuditFTPServ();
            AuditFTPServ.bIPv6 = ipv6.isSelected();
            AuditFTPServ.iIPAddr = getIPAddress();
            // IPチェック
            if(!dataSupplier.check_IP(AuditFTPServ)){
                // An invalid address puts the selection back on Enable and re-enables the fields,
                // so output cannot be turned off while the entered address fails check_IP.
                enable.setSelected(true);
                setEnable(true);
                // IP設定エラーメッセージ表示
                Object[] options = {RJComUty.CAPTION_MSG_OK};
                // The IPv4 message is the default and is swapped for the IPv6 one when IPv6 is
                // selected. Focus then moves to the field of the selected version.
                RJDataMsg message = dataSupplier.getMessage(1001055011);
                if(ipv6.isSelected()) {
                    message = dataSupplier.getMessage(1001065683);
                }
                dataSupplier.showMessage(parentPanel, message, 0, options, options[0]);
                if(ipv6.isSelected()) {
                    ipField_IPv6.requestFocus();
                } else {
                    ipField.requestFocus();
                }
            }
        }
        //--- ConChg
        boolean tmp = dataSupplier.getFTPData(srvNum).bLogOutput != enable.isSelected();
        // Compared with the raw record from getFTPData, not with the repaired copy from
        // convInitPrm. Both buttons of the pair get the same changed flag, which chksts reads
        // through enable.
        enable.setstate(tmp);
        disable.setstate(tmp);
        //--- IvChg
        tmp = dataSupplier.getFTPData(srvNum).bIPv6 != ipv6.isSelected();
        // The same comparison for the IP version, flagged on both ipv6 and ipv4.
        ipv6.setstate(tmp);
        ipv4.setstate(tmp);
        //--- IPv4/IPv6切替有無を強制編集表示に反映
        ipField.setForceEdit_Disp(tmp);
        // The version-change flag is passed to the force-edit display of both address fields.
        ipField_IPv6.setForceEdit_Disp(tmp);
        //--- IP入力フィールドの状態更新
        ipField.colleagueChanged();
        // Each address field's own colleagueChanged runs after its force-edit display flag has
        // been set.
        ipField_IPv6.colleagueChanged();
        setMediator();
    }
    //--------------------------------------------------------------------------
    /**
     * 部品のenable状態の一括切替
     *
     */
    //--------------------------------------------------------------------------
    private void setEnable(boolean flg) {
        // Enabled and editable are switched together on every control except Enable/Disable, which
        // setvalue handles separately.
        ipv4.setEnabled(flg);
        ipv6.setEnabled(flg);
        //--- IP Field
        ipField.  	setEnabled(flg);
        ipField.  	setEditable(flg);
        ipField_IPv6.  	setEnabled(flg);
        ipField_IPv6.  	setEditable(flg);
        usrField.  	setEnabled(flg);
        usrField.  	setEditable(flg);
        passField.  	setEnabled(flg);
        passField.  	setEditable(flg);
        folderField.  	setEnabled(flg);
        folderField.  	setEditable(flg);
        // The transfer button follows the same flag, so it is usable under the same conditions as
        // the input fields.
        transferBtn.          setEnabled(flg);
    }
    //--------------------------------------------------------------------------
    /**
     * ネットワーク設定パネル
     *
     * @return ネットワーク設定パネル
     */
    //--------------------------------------------------------------------------
    public RJcCushionPanel getNetWorkPanel() {
        //--- RJcCushionPanelで包んで返す
        return new RJcCushionPanel(this.createDMYNetworkPanel());
    }
    //--------------------------------------------------------------------------
    /**
     *  ユーザー設定パネル
     *  @return ユーザー設定パネル
     */
    //--------------------------------------------------------------------------
    public RJcCushionPanel getUsrSetingPanel(){
        // Each getter builds a new panel around the same component instances. A Swing component
        // has only one parent, so calling a getter again moves its components into the new panel.
        return new RJcCushionPanel(this.createUsrSettingPanel());
    }
    //--------------------------------------------------------------------------
    /**
     * 出力選択(Enable切替)
     *
     *  @return 出力選択パネル
     */
    //--------------------------------------------------------------------------
    public RJcCushionPanel getOutPutPanel(){
        return new RJcCushionPanel(this.creatOutPutPanel());
    }
    //--------------------------------------------------------------------------
    /**
     * フォルダ設定パネル
     *
     *  @return フォルダ設定パネル
     */
    //--------------------------------------------------------------------------
    public RJcCushionPanel getFolderPanel() {
        //--- RJcCushionPanelで包んで返す
        return new RJcCushionPanel(this.createFolderPanel());
    }
    //--------------------------------------------------------------------------
    /**
     * 転送パネル
     *
     *  @return 転送パネル
     */
    //--------------------------------------------------------------------------
    public RJcCushionPanel getTranceferPanel() {
        //--- RJcCushionPanelで包んで返す
        return new RJcCushionPanel(this.createTranceferPanel());
    }
    //--------------------------------------------------------------------------
    /**
     *  ユーザー設定パネルの作成
     *
     *  @return ユーザー設定パネル
     */
    //--------------------------------------------------------------------------
    private JPanel createUsrSettingPanel(){
        // One row of five columns: user label, user field, password label, password field and an
        // empty filler. Both fields carry weightx 0.1 and so share any extra width.
        JPanel usrSetPanel = new JPanel(new java.awt.GridBagLayout());
        //-- パネルを透過色に
        usrSetPanel.setOpaque(false);
        /* ユーザー情報 */
        JLabel usrLabel =
            new JLabel(RJcGuide.text("FTP/UserID"));
        usrLabel.setOpaque(false);
        JLabel pasLabel =
            new JLabel(RJcGuide.text("FTP/PassWord"));
        pasLabel.setOpaque(false);
        // Each text field is wrapped in a white, bordered box whose minimum size is 100 by 20
        // pixels.
        JPanel tmp = createFastenPanel(usrField,100,20);
        usrSetPanel.add(usrLabel,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        usrSetPanel.add(tmp,
            new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 4, 0, 0), 0, 0));
        tmp = createFastenPanel(passField,100,20);
        usrSetPanel.add(pasLabel,
            new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 4, 0, 0), 0, 0));
        usrSetPanel.add(tmp,
            new GridBagConstraints(3, 0, 1, 1, 0.1, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 4, 0, 0), 0, 0));
        tmp = new JPanel();
        tmp.setOpaque(false);
        usrSetPanel.add(tmp,
            new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        return usrSetPanel;
    }
    //--------------------------------------------------------------------------
    /**
     *  ネットワーク設定パネルの作成( IPアドレス 設定 )
     *  ネットワークパネルのIP項目を仮想表示部を切り替えることで実現する
     *  @return ネットワーク設定パネル
     * @see CardLayout
     */
    //--------------------------------------------------------------------------
    private JPanel createDMYNetworkPanel(){
        // Removing the old cards first keeps repeated calls from adding the IPv4 and IPv6 cards to
        // the shared card panel a second time.
        dmy_NetworkPanel.removeAll();
        JPanel panel = new JPanel(new java.awt.GridBagLayout());
        //-- パネルを透過色に
        panel.setOpaque(false);
        JPanel tmp = new JPanel();
        tmp.setOpaque(false);
        //---- ipv4 or ipv6
        dmy_NetworkPanel.add(this.getIPTextPanel_IPv4(),"IPv4");
        // The card names must match the show calls in setvalue and colleagueChanged. CardLayout
        // shows the first card added until show is called.
        dmy_NetworkPanel.add(this.getIPTextPanel_IPv6(),"IPv6");
        // Row 0 spans both columns and holds the IPv4/IPv6 buttons. Row 1 holds the card panel at
        // its preferred size and a filler that takes the extra width.
        panel.add(getIPChgPanel(),new GridBagConstraints(0, 0, 2, 1, 0.1, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0,0,0,0), 0, 0));
        panel.add(dmy_NetworkPanel,new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0,0,0,0), 0, 0));
        //--- 余白
        panel.add(tmp,new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0,0,0,0), 0, 0));
        return panel;
    }
    //--------------------------------------------------------------------------
    /**
     *  ネットワーク設定パネル(IP 設定切り替えパネル)
     *  @return ネットワーク設定パネル(IP 設定切り替えパネル)
     */
    //--------------------------------------------------------------------------
    public JPanel getIPChgPanel() {
        // The blank label in column 2 takes the extra width, keeping both buttons left-aligned.
        JPanel panel = new JPanel(new java.awt.GridBagLayout());
        JLabel tmp ;
        //-- パネルを透過色に
        panel.setOpaque(false);
        //---- ipv4 or ipv6
        tmp = new JLabel(" ");
        tmp.setOpaque(false);
        panel.add(ipv4,new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipv6,new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0,4, 0, 0), 0, 0));
        panel.add(tmp,new GridBagConstraints(2, 0, 1, 1, 0.1, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0,0, 0, 0), 0, 0));
        return panel;
    }
    //--------------------------------------------------------------------------
    /**
     *  ネットワーク項目のパネル[IPフレームを作る]
     *  @return ネットワーク設定パネル
     */
    //--------------------------------------------------------------------------
    public JPanel getIPTextPanel_IPv4() {
        // The row holds the label, the IPv4 field at its preferred 180-pixel width, and a blank
        // label that takes the remaining width.
        JPanel panel = new JPanel(new GridBagLayout());
        //-- パネルを透過色に
        panel.setOpaque(false);
        // IPアドレス label
        JLabel IPLabel = new JLabel(RJcGuide.text("syslog/IPAdd"));
        JLabel tmp = new JLabel(" ");
        tmp.setOpaque(false);
        //--- IPアドレス
        panel.add(IPLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 4, 0, 0), 0, 0));
        panel.add(tmp,new GridBagConstraints(2, 0, 1, 1, 0.1, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0,0,0,0), 0, 0));
        return panel;
    }
    //--------------------------------------------------------------------------
    /**
     *  ネットワーク項目のパネル[IPフレームを作る]
     *  @return ネットワーク設定パネル
     */
    //--------------------------------------------------------------------------
    public JPanel getIPTextPanel_IPv6() {
        // Same layout as the IPv4 card, holding the 390-pixel IPv6 field.
        JPanel panel = new JPanel(new GridBagLayout());
        //-- パネルを透過色に
        panel.setOpaque(false);
        // IPアドレス label
        JLabel IPLabel = new JLabel(RJcGuide.text("syslog/IPAdd"));
        JLabel tmp = new JLabel(" ");
        tmp.setOpaque(false);
        //--- IPアドレス
        panel.add(IPLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        panel.add(ipField_IPv6, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 4, 0, 0), 0, 0));
        panel.add(tmp,new GridBagConstraints(2, 0, 1, 1, 0.1, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0,0,0,0), 0, 0));
        return panel;
    }
    //--------------------------------------------------------------------------
    /**
     *  出力選択パネルの生成
     *  @return 出力選択パネル
     */
    //--------------------------------------------------------------------------
    public JPanel creatOutPutPanel(){
        // Enable keeps its preferred size and Disable's cell takes the extra width, so both stay
        // to the left.
        JPanel outPutPanel = new JPanel(new java.awt.GridBagLayout());
        //-- パネルを透過色に
        outPutPanel.setOpaque(false);
        outPutPanel.add(enable,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0,0, 0), 0, 0));
        outPutPanel.add(disable,
            new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 4,0, 0), 0, 0));
        return  outPutPanel ;
    }
    //--------------------------------------------------------------------------
    /**
     *  フォルダ選択パネルの作成
     *  @return フォルダ選択パネル
     */
    //--------------------------------------------------------------------------
    private JPanel createFolderPanel(){
        // フォルダ入力フィールド
        JPanel tmp = createFastenPanel(folderField,400,20);
        // The folder box has a minimum size of 400 by 20 pixels. Unlike the other panels, the
        // field's cell takes the extra width and the filler does not.
        JPanel fillerPanel = new JPanel();
        fillerPanel.setOpaque(false);
        JPanel folderPanel = new JPanel(new java.awt.GridBagLayout());
        folderPanel.setOpaque(false);
        folderPanel.add(tmp,
            new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0,0, 0), 0, 0));
        folderPanel.add(fillerPanel,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0,0, 0), 0, 0));
        return  folderPanel ;
    }
    //--------------------------------------------------------------------------
    /**
     *  転送パネルの作成
     *
     *  @return 転送パネル
     */
    //--------------------------------------------------------------------------
    private JPanel createTranceferPanel(){
        // Weight 0.1 with an EAST anchor pushes the single button to the right edge.
        JPanel tranceferPanel = new JPanel(new java.awt.GridBagLayout());
        //-- パネルを透過色に
        tranceferPanel.setOpaque(false);
        /* 転送ボタン */
        tranceferPanel.add(transferBtn,
            new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.NONE,
            new Insets(0, 4, 0, 0), 0, 0));
        return tranceferPanel;
    }
    //--------------------------------------------------------------------------
    /**
     *  留め付け部分を付加する
     *
     *  @param  field   入力フィールド
     *  @param  width   Component width
     *  @param  height  Component height
     *  @return field ラッパーパネル
     */
    //--------------------------------------------------------------------------
    private JPanel createFastenPanel(JTextField field , int width, int height){
        // The field itself is made borderless and transparent, while the white wrapper takes the
        // standard text-field border from UIManager, so the wrapper looks like the input box.
        JPanel wrapPanel = new JPanel();
        field.setBorder(BorderFactory.createEmptyBorder());
        field.setOpaque(false);
        wrapPanel.setLayout(new GridBagLayout());
        wrapPanel.setBackground(Color.white);
        wrapPanel.setBorder(UIManager.getBorder("TextField.border"));
        // Only the minimum size is fixed; the field fills the wrapper in both directions.
        wrapPanel.setMinimumSize(new Dimension(width,height));
        wrapPanel.add(field,
            new GridBagConstraints(0, 0, 1, 1, 0.1, 0.1,
            GridBagConstraints.EAST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        return wrapPanel;
    }
    //--------------------------------------------------------------------------
    /**
     *  IPアドレス フォーカス
     */
    //--------------------------------------------------------------------------
    public void setIPFocus(){
        // Focus goes to the address field of the selected version, as in the error path of
        // colleagueChanged.
        if(ipv6.isSelected()) {
            ipField_IPv6.requestFocus();
        } else {
            ipField.requestFocus();
        }
    }
    //--------------------------------------------------------------------------
    /**
     *  ユーザー名 フォーカス
     */
    //--------------------------------------------------------------------------
    public void setUsrFocus(){
        usrField.requestFocus();
    }
    //--------------------------------------------------------------------------
    /**
     *  保存フォルダー フォーカス
     */
    //--------------------------------------------------------------------------
    public void setFolderFocus(){
        folderField.requestFocus();
    }
    //--------------------------------------------------------------------------
    /**
     * [説  明] IPv6 から IPv4 の取得
     * [解  説] IPv6 から IPv4 の取得
     *
     * @param    ipv6   IPv6 アドレス
     * @return   IPV4   IPV4 アドレス
     */
    //--------------------------------------------------------------------------
    public int[] getIPv4Address(int[] ipv6) {
        // Returns elements 4 to 7, the octets in the eight-int form built by cnvIP; the input
        // needs at least eight elements.
        int[] tmp = new int[4] ;
        for(int i = 0; i < 4 ; i += 1) {
            tmp[i] = ipv6[i + 4];
        }
        return tmp;
    }
    //--------------------------------------------------------------------------
    /**
     * [説  明] IPアドレスの取得
     * [解  説] 部品に入力されたIPアドレスを取得する。
     * @return   設定値
     */
    //--------------------------------------------------------------------------
    public int[] getIPAddress() {
        // Returns the eight-int form for either version; on the IPv4 path a four-int address is
        // padded with zeros in front.
        int[] tmp = new int[8] ;
        if(ipv4.isSelected()) {  //IPv4
            //--- IPをIPv6に変換
            //--- 入力フィールドはフィールド幅4
            if(ipField.getAddress_int().length == 4) {
                //--- IPv6に変換
                for(int i = 0; i < 4 ; i += 1) {
                    // Four ints {a,b,c,d} from the IPv4 field become {0,0,0,0,a,b,c,d};
                    // getAddress_int is called again for each element.
                    tmp[i] = 0 ;
                }
                for(int i = 0; i < 4 ; i += 1) {
                    tmp[i + 4] =ipField.getAddress_int()[i];
                }
 		  //--- IPv6形式の場合はそのまま引き写す
            } else for(int i = 0; i < 8 ; i += 1) {
                // Any other length from the IPv4 field is copied as eight ints, so in that case
                // the field must return at least eight.
                tmp[i] = ipField.getAddress_int()[i];
            }
        } else {
            // The IPv6 field's array is returned as given, in place of the preallocated one.
            tmp = ipField_IPv6.getAddress_int();	  //IPv6
        }
        return tmp;
    }
}
//------------------------------------------------------------------------------
//              end of file
//------------------------------------------------------------------------------
