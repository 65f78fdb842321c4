/*
 * Shows the storage subsystem's identity and version details in a fixed-size dialog and offers a
 * single close button. The constructor lays the dialog out: createCenterComponent supplies a list
 * of captioned rows, and createSouthComponent supplies the close button. showPanel must then be
 * called to fill the rows. It first has the inner MydataControl fetch one subsystem-info object
 * through the shared data controller, then copies its fields into the labels. Non-empty values
 * also get tooltips, which pass through lapString and the parent base panel. A failed fetch shows
 * an error dialog, notifies the base panel and surfaces as a false result from showPanel.
 */
package lanvivan.client.base;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcBaseDialog;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;

/**************************************************************************************************
 *
 * Base Panel Version Dialog Class.
 *
 ***************************************************************************************************/
public class RJbVersionDialog extends RJcBaseDialog implements RJbGuideConst {

	/** This Display Sub System Information.**/
	protected JLabel		subSysInfo		= new JLabel();
	/** This Display Serial Number.**/
	protected JLabel		subSerial		= new JLabel();
	/** This Display IP Address.**/
	protected JLabel		subIPAddr		= new JLabel();
	/** This Display Device Name.**/
	protected JLabel		subDevice		= new JLabel();
	/** This Display Contact.**/
	protected JLabel		subContact		= new JLabel();
	/** This Display Location.**/
	protected JLabel		subLocation		= new JLabel();
	/** This Display Main Information.**/
	protected JLabel		mainVer			= new JLabel();
	/** This Display SVP Information.**/
	protected JLabel		svpVer			= new JLabel();
	/** This Display Server Information.**/
	protected JLabel		serverVer		= new JLabel();
	/** This Display Help Information.**/
    protected JTextField    helpPG          = new JTextField();
	/** This Display Web Information.**/
	protected JTextField	webPG			= new JTextField();

	/** データコントロールオブジェクト **/
	MydataControl			dc				= new MydataControl(RJDataControl.getDataControl());
	/** バージョン情報リスト生成パネル */
	RJcListPanel			listPanel		= new RJcListPanel();
    /** BasePanelオブジェクト **/
    JPanel				    basePanel;

    /**************************************************************************************************
	 *
	 *  VersionDialogを作成します。
	 *
	 **************************************************************************************************/
	public RJbVersionDialog(Frame ref, JPanel parent) {
		// The parent panel is kept in basePanel because both the inner data supplier (as its
		// parent panel for cursors and messages) and lapString read it later.
		super(ref);
	    basePanel = parent;
		// The dialog is not resizable, so the size that pack() computes from the rows' preferred
		// sizes is the size the user sees.
		setResizable(false);
        super.initInstance();
	    pack();
	}

    /**************************************************************************************************
     *
     *(メモ　引数　null: 処理結果　ガイド名)
     *
     **************************************************************************************************/
    public String getDialogName() {
        // Returns the guide key for this dialog; the row captions below use keys of the same
        // "Base/..." form.
        return ("Base/MenuVersion");
    }

	/**************************************************************************************************
	 *
	 *    中央パネル
	 *
	 *    @return 中央パネル
	 *
	 **************************************************************************************************/
	protected JPanel createCenterComponent() {

	    // Only the width matters here: a preferred width of 280 pixels on the first row widens the
	    // dialog when it is packed.
	    subSysInfo.setPreferredSize( new Dimension( 280, subSysInfo.getHeight() ));

	    // 無枠にする
	    helpPG.setBorder(new EmptyBorder(0,0,0,0));
	    // The web and help rows use borderless text fields instead of labels, so they look like
	    // the other rows.
	    webPG.setBorder( new EmptyBorder(0,0,0,0));

		// A non-editable JTextField still lets the user select and copy the text, which a JLabel
		// does not allow; clearing the opacity lets the dialog background show through.
		helpPG.setEditable(false);
		webPG.setEditable(false);
		helpPG.setOpaque(false);
		webPG.setOpaque(false);

		// Each entry pairs a guide key for the row caption with the component that shows the
		// value.
		listPanel.addEntry("Base/MenuVersionSubSystem", subSysInfo);
		listPanel.addEntry("Base/MenuVersionSerial"   , subSerial);
		listPanel.addEntry("Base/MenuVersionIPAddress", subIPAddr);
		listPanel.addEntry("Base/MenuVersionName"     , subDevice);
		listPanel.addEntry("Base/MenuVersionContact"  , subContact);
		listPanel.addEntry("Base/MenuVersionLocation" , subLocation);
		listPanel.addEntry("Base/MenuVersionMainVer"  , mainVer);
		listPanel.addEntry("Base/MenuVersionSVPVerl"  , svpVer);
		listPanel.addEntry("Base/MenuVersionServerVer", serverVer);
		// The web and help rows get an empty caption key, so they carry no caption text of their
		// own.
		listPanel.addEntry(""                         , webPG);
		listPanel.addEntry(""                         , helpPG);

		// Called after the last addEntry, once every row has been registered.
		listPanel.completed();

		return listPanel;
	}

	/**************************************************************************************************
	 *
	 *   ウィンドウ下ボタンパネル
	 *
	 *    @return ウィンドウ下ボタンパネル
	 *
	 **************************************************************************************************/
	protected JPanel createSouthComponent() {
		// Starts from the base dialog's south panel and adds this dialog's own close button to it.
		RJcSouthPanel southpanel = (RJcSouthPanel) super.createSouthComponent();

        JButton closeButton = newButton("Base/MenuVersionButton");
        closeButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The close button takes the same path as closing the window through the
                    // window manager.
                    windowClosing();
                }
            }
        );

        // Position 0 is the value that RJBaseInfoFrame names RIGHT when it adds buttons to the
        // same panel type.
        southpanel.addComponent(closeButton, 0);
		return (JPanel) (southpanel);
	}

    /** ------------------------------------------------------------------------------------------
     *
     *  バージョンダイアログ情報取得
     *
     *  @return 処理結果[true]：正常 [false]:異常
     *
     ---------------------------------------------------------------------------------------------*/
    public boolean showPanel() {
        // Stays true unless an RJcException reaches the catch below.
        boolean status = true;

        // dc.initialize() must run first, because every dc getter except getIPNum reads the
        // subsystem object that it fetches.
        try {
            // データの取得
            dc.initialize();

            // 各GUIにセット
            String subsysName = RJDataControl.getDataControl().getChangeTbl().ChangeProductName
                                                    ( RJDataControl.getDataControl() );
            // The serial number is an int, so it is turned into text here; 12345 becomes "12345",
            // and the string is never empty.
            String tmpStr   = String.valueOf( dc.getSerialNum() );
            // The subsystem row shows the product name from the change table, not
            // dc.getSubSysInfo().
            subSysInfo.setText(subsysName);
            subSerial.setText(tmpStr);
            subIPAddr.setText(dc.getIPNum());
            subDevice.setText(dc.getDeviceName());
            subContact.setText(dc.getContact());
            subLocation.setText(dc.getLocation());
            mainVer.setText(dc.getMainInfo());
            svpVer.setText(dc.getSVPInfo());
            serverVer.setText(dc.getServInfo());
            webPG.setText(RJcGuide.text("Base/MenuVenderWeb"));
            helpPG.setText(RJcGuide.text("Base/MenuVenderHelpPage"));

            // ツールチップのセット
            if (subsysName.length() > 0) {
               subSysInfo.setToolTipText( lapString( subsysName ) );
            }
            // The serial text comes from String.valueOf(int), which is never empty, so this check
            // always passes.
            if (tmpStr.length() > 0) {
               subSerial.setToolTipText( lapString( tmpStr ) );
            }
            // tmpStr is reused for each row, and each getter is called again here. For the IP
            // address, this means a second query to the controller.
            tmpStr = dc.getIPNum();                         // IP_Address
            if (tmpStr.length() > 0) {
               subIPAddr.setToolTipText( lapString( tmpStr ) );
            }
            tmpStr = dc.getDeviceName();                    // Name
            if (tmpStr.length() > 0) {
               subDevice.setToolTipText( lapString( tmpStr ) );
            }
            tmpStr = dc.getContact();                       // Contact
            if (tmpStr.length() > 0) {
               subContact.setToolTipText( lapString( tmpStr ) );
            }
            tmpStr = dc.getLocation();                      // Location
            if (tmpStr.length() > 0) {
               subLocation.setToolTipText( lapString( tmpStr ) );
            }
            tmpStr = dc.getMainInfo();                      // Main
            if (tmpStr.length() > 0) {
               mainVer.setToolTipText( lapString( tmpStr ) );
            }
            tmpStr = dc.getSVPInfo();                       // SVP
            if (tmpStr.length() > 0) {
               svpVer.setToolTipText( lapString( tmpStr ) );
            }
            tmpStr = dc.getServInfo();                      // Server
            if (tmpStr.length() > 0) {
               serverVer.setToolTipText( lapString( tmpStr ) );
            }

            // The web and help texts come from the guide resources, not from the fetched data.
            tmpStr = RJcGuide.text("Base/MenuVenderWeb");        // Web
            if (tmpStr.length() > 0) {
               webPG.setToolTipText( lapString( tmpStr ) );
            }
            tmpStr = RJcGuide.text("Base/MenuVenderHelpPage");   //Help
            if (tmpStr.length() > 0) {
               helpPG.setToolTipText( lapString( tmpStr ) );
            }

        }
        // 処理に失敗した場合 [false]
        catch (RJcException ex) {
            // The catch covers only RJcException, which includes the one that confirm throws after
            // it has shown its message.
            status = false;
        }
        return status;
    }

    /**
     * 文字列変換.
     */
    private String lapString( String slString ) {
        // Returns the input unchanged when there is no parent panel.
        String text = slString;

        if (basePanel != null) {
            // Any non-null parent must be an RJBasePanel, or this cast throws ClassCastException.
            text = ((RJBasePanel)basePanel).lapUsrName( text );
        }

        return text;
    }


    /**
     * Clientリソースインスタンス定義クラス.
     */
    private class MydataControl extends RJcAbsDataSupplier {
    	/** 現在表示しているMessageDialogの数 */
    	private int messageShow;                // 現在表示されているMessageDialogの数
        /** 装置構成定義クラス 	*/
    	private DISKgetSubsystemInfo subSysInfo;


        /**************************************************************************************************
         *
         *    コンストラクタ
         *
         *    @param dc データコントロール
         *
         **************************************************************************************************/
        public MydataControl(RJDataControl dc) {
            // Wraps the shared data controller passed in by the outer field initializer.
            super(dc);
        }


        /**************************************************************************************************
         *
         *  初期化
         *
         *  @exception RJcException サーバ、クライアント間のソケット接続に異常が発生した。
         *
         ***************************************************************************************************/
        public void initialize() throws RJcException {
            // The wait cursor is shown on the parent panel for the whole fetch, and the finally
            // block restores the default cursor even when getData throws.
            try {
                // カーソルを待機状態にします。
                waitCursor(getParentPanel());

                // This field is the fetched data object; inside this inner class it hides the
                // outer label that has the same name.
                subSysInfo = getData();               // データの取得
            }
            finally {
                defaultCursor(getParentPanel());
           }
        }

        /**************************************************************************************************
         *
         *  サブシステム情報取得
         *
         **************************************************************************************************/
        private DISKgetSubsystemInfo getData() throws RJcException {

            // 待機状態にします。
            // データ(サブシステムオプション定義クラス)の取得
            waitControl();
            // Sends the request, and confirm() runs before the result is read; an exception from
            // confirm() ends getData before getSubsystemClass is read.
            controller.getSubsystemInfo();        // サブシステム情報取得
            confirm();
            return controller.getSubsystemClass();

        }

        /**************************************************************************************************
         *
         *  サブシステム情報取得
         *
         **************************************************************************************************/
        public String getSubSysInfo(){
            // Like the other getters that read subSysInfo, this needs a successful initialize()
            // first, because the field is null until then.
            return subSysInfo.strDKCsysName;
        }

        /**************************************************************************************************
         *
         *  シリアル情報取得
         *
         **************************************************************************************************/
        public int getSerialNum(){
            // Returns the serial as a raw int; showPanel formats it.
            return subSysInfo.nDKCSerialNumber;
        }

        /**************************************************************************************************
         *
         *  IPアドレス情報取得
         *
         **************************************************************************************************/
        public String getIPNum(){
            // Unlike the other getters, this one asks the controller directly instead of reading
            // the fetched object.
            return controller.getIPAdress();
        }

        /**************************************************************************************************
         *
         *  デバイス情報取得
         *
         **************************************************************************************************/
        public String getDeviceName(){
            // Reads the same strDKCsysName field as getSubSysInfo, so the name row and that value
            // always match.
            return subSysInfo.strDKCsysName;
        }

        /**************************************************************************************************
         *
         *  担当者情報取得
         *
         **************************************************************************************************/
        public String getContact(){
            return subSysInfo.strDKCsysContact;
        }

        /**************************************************************************************************
         *
         *  Location情報取得
         *
         **************************************************************************************************/
        public String getLocation(){
            return subSysInfo.strDKCsysLocation;
        }

        /**************************************************************************************************
         *
         *  メインバージョン情報取得
         *
         **************************************************************************************************/
        public String getMainInfo(){
            return subSysInfo.strDKCMainVersion;
        }

        /**************************************************************************************************
         *
         *  SVP情報取得
         *
         **************************************************************************************************/
        public String getSVPInfo(){
            // The SVP row shows the strDKCMibVersion field.
            return subSysInfo.strDKCMibVersion;
        }

        /**************************************************************************************************
         *
         *  サーバー情報取得
         *
         **************************************************************************************************/
        public String getServInfo(){
            return subSysInfo.strServProgVersion ;
        }

        /**************************************************************************************************
         *
         *  本データインスタンスが属するパネルの取得.
         *
         *  @return 本データインスタンスが属するパネル
         *
         **************************************************************************************************/
        public JPanel getParentPanel() {
            // Resolves to the outer dialog's base panel, which is null when the dialog was created
            // without one.
            return RJbVersionDialog.this.basePanel;
        }

        /**************************************************************************************************
         *
         *  データ取得時の結果判定を行う。
         *
         *  @param errorCode	判定に用いるコード
         *  @param errorStrCode	判定に用いるコード文字列
         *
         *  @exception RJcException 実行結果がエラーの場合
         *
         **************************************************************************************************/
        protected void confirm(String errorCode, String errorStrCode) throws RJcException {

            // ユーザ操作禁止
            disableWindow();
            // Disables user input, then sets stayController to true while it waits for the server.
            // The finally block clears stayController even if waitDC throws.
            JPanel parent = getParentPanel();

            try {
                // サーバからの応答待機
                stayController = true;
                controller.waitDC(parent);

            } finally {

                // ユーザ操作許可
                stayController = false;
            }


            // 実行結果の確認
            ArrayList endlist = getEndStatusList(errorCode);
            // The end-status list for errorCode decides whether this is an error; on success the
            // method returns without doing anything more.
            if (isError(endlist, errorCode, errorStrCode)){

                // On error, it resets the error state and builds the exception text from the same
                // message it is about to show.
                errorReset();

                //let display error message
                RJDataMsg datamsg = getMessage(endlist);
                // The exception is created before the dialog but thrown only after the dialog
                // closes and the base panel has been told.
                RJcException w_dc = new RJcException(datamsg.getMessage());
                Object[] options = {RJComUty.CAPTION_MSG_OK};
                // messageShow counts the message dialogs open through this supplier; it rises by
                // one while RJComDialog.show runs and falls when that call returns.
                messageShow += 1;
                RJComDialog.show(getParentPanel(),
                        datamsg,
                        0,
                        options,
                        options[0] );
                messageShow -= 1;

                //log put down
                int errorLevel = getErrorLevel(datamsg);
                // This local basePanel hides the outer field, and the cast requires the parent
                // panel to be an RJBasePanel.
                RJBasePanel basePanel = (RJBasePanel)getParentPanel();
                // The error level taken from the message is passed to the base panel's endRequest
                // before the exception leaves this method.
                basePanel.endRequest(errorLevel);

                throw w_dc;
            }
        }
    }
}
