/*
 * Swing tab panel for editing per-server audit-log FTP output settings, and for sending
 * FTP-transfer and SIM-completion requests. It builds a center panel and Apply/Cancel buttons, all
 * backed by one RJftpDataSupplier that holds the current server data, messages and logging. On
 * Apply, the entered values are validated and turned into a change set against the supplier's
 * data, and submitted through applyEx. The applyMode field records which of the three requests was
 * sent, so that applyEndEx and showApplyEndMsg choose the right follow-up and then reset it to
 * setingMode.
 */
package lanvivan.client.ftp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.AuditFTPData;
import lanvivan.serverux.data.AuditFTPServ;
import lanvivan.serverux.data.AuditFTPServSet;
import lanvivan.serverux.data.SetAuditFTP;
import lanvivan.serverux.data.SetAuditFTPExec;
import lanvivan.serverux.data.SetAuditSIMComplete;

public class RJftpTabPanel extends RJcTabPanel implements RJftpGuide {
	private RJftpCenterPanel	centerPanel;
	private JButton				applyButton;
	private JButton				cancelButton;
	private RJftpDataSupplier	supplier;
	/**
	 * Edit mode from the last showPanel call; applyEndEx reuses it to redisplay after a successful
	 * settings apply.
	 */
	private boolean				mode		= false;
	/**
	 * Kind of request in flight: setingMode, ftpMode or simMode. It stays set after applyEx
	 * returns 0 and is reset only by applyEndEx or by a failed submit.
	 */
	private int					applyMode   = 0;
	private static int 			setingMode 	= 0x00;
	private static int 			ftpMode    	= 0x01;
	private static int 			simMode    	= 0x02;

	public RJftpTabPanel() {
		this(null);
	}

	public RJftpTabPanel(RJDataControl sl) {
		super();
		// The supplier comes from RJDataControl.getDataControl(), not from the sl argument. It
		// must exist before the component-creation methods run, since each of them logs through
		// it.
		supplier		= new RJftpDataSupplier(RJDataControl.getDataControl());
		setOpaque(true);
		initInstance();
	}

	/**
	 * 中心パネルを生成し返します。
	 * @return 中心パネル
	 */
	protected JComponent createCenterComponent() {
		supplier.putLog("[FTP]", "[INIT]", "[CreatePanelStart]");
		centerPanel		= new RJftpCenterPanel(supplier);
		centerPanel.setParentPanel(this);
		return centerPanel;
	}

	/**
	 * 下部パネルを生成し返します。
	 * @return 下部パネル
	 */
	protected JComponent createSouthComponent() {
		supplier.putLog("[FTP]", "[INIT]", "[ButtomPanelStart]");
		// Both buttons start disabled; showPanel enables them only when the supplier reports
		// modifiable data.
		RJcSouthPanel sp = (RJcSouthPanel)super.createSouthComponent();

		// 適用ボタン
		applyButton = newButton("FTP/ApplyBtn");
		applyButton.setEnabled(false);
		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				applyButton_actionPerformed(ae);
			}
		});

		// 取消ボタン
		cancelButton = newButton("FTP/CancelBtn");
		cancelButton.setEnabled(false);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				cancelButton_actionPerformed(ae);
			}
		});
		sp.addComponent(applyButton,0);
		sp.addComponent(cancelButton,0);
		return sp;
	}

	/**
	 * このパネルの表示を初期化し、表示状態にします。
	 * @param mode 編集モード
	 * @return true:正常終了 false:エラー
	 */
	public boolean showPanel(boolean mode) {
		supplier.putLog("[FTP]", "[ShowPanel]", "[Start]");
		setVisibleGLPRCmb(false);
		this.mode = mode;
		boolean ret = true;
		supplier.setMode(mode);
		try {
			// If initialize or showpanel throws RJcException, the button enable states are left as
			// they were and false is returned.
			supplier.initialize();
			centerPanel.showpanel();
			applyButton.setEnabled(supplier.isModify());
			cancelButton.setEnabled(supplier.isModify());
		}
		catch (RJcException ex)	{
			ret = false;
		}
		supplier.putLog("[FTP]", "[ShowPanel]", "[END]");
		return ret;
	}

	/**
	 * ウィンドウ名を返します。
	 * @return ウィンドウ名
	 */
	public String getWindowName() {
		return "FTP";
	}

	/**
	 * 項目のチェックをします
	 * @return true:変更あり false:変更なし
	 */
	public boolean chkSts() {
		boolean ret;
		// Changes count only when both the center panel and the supplier agree. Any non-settings
		// mode forces true, so Cancel stays usable while an FTP or SIM request is pending.
		ret = (centerPanel.chkSts() && supplier.isModify());
		if (applyMode != setingMode) {
			ret = true;
		}
		return ret;
	}

	/**
	 * 取消ボタン押下時のハンドラです。<br>
	 * キャンセルによる変更確認データ破棄を実現するためのメッセージを表示します。
	 * @param e ActionEvent
	 */
	private void cancelButton_actionPerformed(ActionEvent e) {
		if(chkSts()){
			supplier.putLog("[FTP]", "[Cancel]","Button ActionPerformed");
			Object options[] = {RJComUty.CAPTION_MSG_OK,
								RJComUty.CAPTION_MSG_CANCEL};
			RJDataMsg msg = supplier.getMessage(71009101);
			// Option index 0 is OK. On OK the panel is reloaded with supplier.isModify() as the
			// edit mode, discarding what was typed.
			int ret = supplier.showMessage(supplier.getParentPanel(), msg, 0, options, options[0]);
			if (ret == 0) {
				showPanel(supplier.isModify());
			}
		} else {
			// メッセージ表示:変更したいデータがありません
			Object[] options = {RJComUty.CAPTION_MSG_OK};
			RJDataMsg msg = supplier.getMessage(71055030);
			supplier.showMessage(this, msg, 0, options, options[0]);
		}
	}

	/**
	 * 適用ボタン押下時のハンドラです。
	 * @param e ActionEvent
	 */
	private void applyButton_actionPerformed(ActionEvent e) {
		supplier.putLog("[FTP]", "[Apply]","Button ActionPerformed");
		SetAuditFTP upd = null;
		AuditFTPData ftpscr = centerPanel.getValue();
		// Nothing is submitted unless every check passes. The failing check has already shown its
		// own message.
		if (chkCollectionData(ftpscr)){
			upd = createData(ftpscr);

			try {
				applyMode = setingMode;
				supplier.setObject(upd);
				// A nonzero status means the request was not accepted, so the supplier is rolled
				// back. applyMode is already setingMode here.
				int status = applyEx(true,false);
				supplier.putLog("[FTP]", "[Apply]", "applyEx [status = " + status +  "]");
				if (status != 0) {
					// 更新失敗
					supplier.cancel();
				}
			}
			finally {
				// void
			}
		}
	}

	/**
	 * 監査ログFTP転送ボタン押下処理を行います。
	 *
	 * @param iServType	サーバタイプ
	 */
	public void transfer2FTP(int iServType){
		try {
			// メッセージ表示:FTPの実行を行いますか？
			Object[] options = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
			RJDataMsg msg = supplier.getMessage(1001059337);
			// The default choice is options[1], Cancel, so only an explicit OK sends the transfer
			// request.
			int ret = supplier.showMessage(this, msg, 0, options, options[1]);
			// OKの場合
			if (ret == 0){
				supplier.putLog("[FTP]", "[FTPTransfer]", "[StartAPPLY]");
				applyMode = ftpMode;
				// 実行要求の作成
				SetAuditFTPExec upd = new SetAuditFTPExec();
				upd.iServType = iServType;

				supplier.setObject(upd);
				int status = applyEx(false,false);
				supplier.putLog("[FTP]", "[FTPTransfer]", "applyEx [status = " + status +  "]");
				// On failure applyMode goes back to setingMode. On success it stays ftpMode until
				// applyEndEx.
				if (status != 0) {
					// 更新失敗
					supplier.cancel();
					applyMode = setingMode;
				}
			}
		}
		finally {
			// void
		}
	}

	/**
	 * applyEx実行結果をこのパネルに適用します。
	 * @param rlt applyExのResult
	 * @param obj swingWorkerからの返却結果
	 */
	public void applyEndEx(boolean rlt, Object obj) {
		supplier.putLog("[FTP]", "[ApplyEnd]", "rlt = " + rlt);
		if (rlt) {
			// Only a settings apply reloads the panel, because FTP and SIM requests do not change
			// the displayed settings.
			if (applyMode == setingMode) {
				showPanel(this.mode);
			}
			showApplyEndMsg();
		} else {
			endRequest(getErrLevel(), 0);
		}
		// Reset in both branches so the next request starts from settings mode.
		applyMode = setingMode;
	}

	/**
	 * 入力項目チェックを行います。
	 * @param ftpscr FTP情報
	 * @return true:入力OK falseNG
	 */
	public boolean chkCollectionData(AuditFTPData ftpscr) {
		boolean	ret	= true;
		supplier.putLog("[FTP]", "[chkApplyData]","[Start]");
		//ﾁｪｯｸ１：同じサーバは設定できない
		ret = identical_check(ftpscr);
		if(ret == true){
			//ﾁｪｯｸ２：出力ﾓｰﾄﾞｱﾘの場合、ﾕｰｻﾞ名、出力ﾃﾞｨﾚｸﾄﾘは必須。その妥当性は
			for(int servindex=0;servindex < ftpscr.ftpserv.length;servindex++){
				boolean chkAudLog =  ftpscr.ftpserv[servindex].bLogOutput;
				if(chkAudLog == true){
					//IP妥当性
					ret = supplier.check_IP(ftpscr.ftpserv[servindex]);
					if(ret == false){
						// メッセージ表示:IPアドレスが正しくありません。
						centerPanel.setIPFocus(servindex);
						Object[] options = {RJComUty.CAPTION_MSG_OK};
						RJDataMsg msg = supplier.getMessage(1001055011);
						supplier.showMessage(this, msg, 0, options, options[0]);
						break;
					}
					//未入力状態
					String usr  =  ftpscr.ftpserv[servindex].strUsername;
					if(ret == true && usr.equals("")){
						// メッセージ表示:FTPﾕｰｻﾞ名を設定してください。
						centerPanel.setUsrFocus(servindex);
						Object[] options = {RJComUty.CAPTION_MSG_OK};
						RJDataMsg msg = supplier.getMessage(1001055639);
						supplier.showMessage(this, msg, 0, options, options[0]);
						ret = false;
						break;
					}
					//ﾌｫﾙﾀﾞ妥当性
					String folder  =  ftpscr.ftpserv[servindex].strOutputDir;
					// The directory must start with "/". Example: "/logs" gives indexOf 0 and
					// passes; "logs" gives -1 and "a/b" gives 1, so both fail, as does an empty
					// string.
					if(ret == true && folder.indexOf("/") != 0){
						// メッセージ表示:FTPディレクトリは"/～"の形式で設定してください。
						centerPanel.setFolderFocus(servindex);
						Object[] options = {RJComUty.CAPTION_MSG_OK};
						RJDataMsg msg = supplier.getMessage(1001055642);
						supplier.showMessage(this, msg, 0, options, options[0]);
						ret = false;
						break;
					}
				}
			}
		}else{
			ret = false;
		}
		supplier.putLog("[FTP]", "[chkApplyData]","[End]");
		return ret;
	}

	/**
	 * 入力された値をデータクラスにセットします。
	 * @param ftpscr	入力したFTP情報
	 * @return FTP情報(表示データとのDiff情報)
	 */
	public SetAuditFTP createData(AuditFTPData ftpscr) {
		supplier.putLog("[FTP]", "[createData]", "[Start]");

		SetAuditFTP upd = new SetAuditFTP();	//FTP情報(表示データとのﾃﾞｨﾌｧﾚﾝｽ情報)
		// Builds one entry per server. Each value is copied from the panel, and its _change flag
		// is set when compel_get() is true or the value differs from supplier.getFTPData for the
		// same index.
		upd.ftpserv		= new AuditFTPServSet[ftpscr.ftpserv.length];

		for(int servindex = 0;servindex < ftpscr.ftpserv.length;servindex++){
			AuditFTPServ ftpServData = supplier.getFTPData(servindex);
			AuditFTPServ ftpPanelData = ftpscr.ftpserv[servindex];
			AuditFTPServSet ftpServSetData = new AuditFTPServSet();
			ftpServSetData.bIPv6_change 			= false;
			ftpServSetData.bIPv6                	= ftpPanelData.bIPv6;
			if(supplier.compel_get() || (ftpPanelData.bIPv6 != ftpServData.bIPv6))
			{
				ftpServSetData.bIPv6_change 	= true;
			}

			ftpServSetData.bLogOutput_change 	= false;
			ftpServSetData.bLogOutput       	= ftpPanelData.bLogOutput;
			if(supplier.compel_get() || (ftpPanelData.bLogOutput != ftpServData.bLogOutput))
			{
				ftpServSetData.bLogOutput_change 	= true;
			}

			ftpServSetData.bOutputDir_change 	= false;
			ftpServSetData.strOutputDir 	    = ftpPanelData.strOutputDir;
			if(ftpPanelData.strOutputDir.indexOf("/") != 0)
			{
				// A missing leading slash is added to the sent value. Example: "logs" becomes
				// "/logs". The change comparison below still uses the panel value as entered.
				ftpServSetData.strOutputDir 	    = "/" + ftpServSetData.strOutputDir;
			}
			if(supplier.compel_get() || (!ftpPanelData.strOutputDir.equals(ftpServData.strOutputDir)))
			{
				ftpServSetData.bOutputDir_change 	= true;
			}

			ftpServSetData.bPassword_change 	= false;
			// The password is sent only when a username is present; otherwise "" is sent. The
			// change flag still compares the entered password with the stored one.
			ftpServSetData.strPassword       	= "";
			if(ftpPanelData.strUsername.length() > 0)
			{
				ftpServSetData.strPassword       	= ftpPanelData.strPassword;
			}
			if(supplier.compel_get() || (!ftpPanelData.strPassword.equals(ftpServData.strPassword)))
			{
				ftpServSetData.bPassword_change 	= true;
			}

			ftpServSetData.bUsername_change 	= false;
			ftpServSetData.strUsername       	= ftpPanelData.strUsername;
			if(supplier.compel_get() || (!ftpPanelData.strUsername.equals(ftpServData.strUsername)))
			{
				ftpServSetData.bUsername_change 	= true;
			}

			boolean ipchg = false;
			// Only the first 8 elements of each address array are compared, so both arrays must
			// hold at least 8 entries.
			for(int rCnt = 0;rCnt < 8;rCnt++){
				if(ftpServData.iIPAddr[rCnt] != ftpPanelData.iIPAddr[rCnt]){
					ipchg = true;
					break;
				}
			}
			ftpServSetData.bIPAddr_change		= false;
			// The panel's array reference is assigned directly, so the change set shares that
			// array object.
			ftpServSetData.iIPAddr           	= ftpPanelData.iIPAddr;
			if(supplier.compel_get() || ipchg)
			{
				ftpServSetData.bIPAddr_change		= true;
			}
			upd.ftpserv[servindex] = ftpServSetData;
		}

		supplier.putLog("[FTP]", "[createData]", "[End]");
		return upd;
	}

	/**
	 * PRC1,PRC2の同一設定チェックを行います。
	 * @return true:入力OK false:NG
	 */
	public boolean identical_check(AuditFTPData ftpscr) {
		boolean	ret	= true;
		// Compares servers 0 and 1, so ftpserv needs at least two entries. Any differing address
		// element marks them as distinct.
		for(int inx = 0;inx < 8;inx++){
			if(ftpscr.ftpserv[0].iIPAddr[inx] != ftpscr.ftpserv[1].iIPAddr[inx]){
				ret = false;
				break;
			}
		}
		// A duplicate needs equal addresses, output enabled on both, and equal username and
		// directory. Example: identical addresses with output off on one server is accepted.
		if(ret == true && ftpscr.ftpserv[0].bLogOutput == true && ftpscr.ftpserv[1].bLogOutput == true
		   && ftpscr.ftpserv[0].strUsername.equals(ftpscr.ftpserv[1].strUsername)
		   && ftpscr.ftpserv[0].strOutputDir.equals(ftpscr.ftpserv[1].strOutputDir)){
			ret = true;
		}else{
			ret = false;
		}
		// ret is inverted here: a detected duplicate shows the message and returns false, and
		// anything else returns true.
		if(ret == true){
			// メッセージ表示:同じ接続先を適用しないでください。
			Object[] options = {RJComUty.CAPTION_MSG_OK};
			RJDataMsg msg = supplier.getMessage(1001055638);
			supplier.showMessage(this, msg, 0, options, options[0]);
			ret = false;
		}else{
			ret = true;
		}
		return ret;
	}

	/**
	 * このFunctionPanelの親FunctionPanelを設定します。
	 * @param p 親FunctionPanel
	 */
	public void setParent(java.awt.Component p) {
		super.setParent(p);
		// The parent must be an RJComFuncPanel or the cast throws. The supplier keeps it as the
		// owner for the cancel confirmation dialog.
		supplier.pushParentPanel((RJComFuncPanel) p);
	}

	/**
	*	適用完了メッセージを表示します。
	*/
	public void showApplyEndMsg(){
		// FTP mode shows only the transfer-done message. Settings and SIM modes show the generic
		// completion message, and settings mode then adds a prompt about running the FTP transfer.
		if(applyMode == ftpMode){
			// メッセージ表示:FTP転送を行いました。
			Object[] options = {RJComUty.CAPTION_MSG_OK};
			RJDataMsg msg = supplier.getMessage(1001059338);
			supplier.showMessage(this, msg, 0, options, options[0]);
		}else{
			Object[] options = {"OK"};
			RJDataMsg msg = getMsg(110, 9002);
			supplier.showMessage(this, msg, 0, options, options[0]);
			if (applyMode == setingMode) {
				// メッセージ表示:FTP転送を行う場合、OKボタンを押下してください
				options = new Object[]{RJComUty.CAPTION_MSG_OK};
				msg = supplier.getMessage(1059319);
				supplier.showMessage(this, msg, 0, options, options[0]);
			}
		}
	}

	/**
	 * APPLY情報の表示
	 * @param upd 設定値
	 */
	private void displayApplyData(SetAuditFTP upd) {
		System.out.println("DispLay APPLYData:START");
		for(int servindex = 0;servindex < upd.ftpserv.length;servindex++){
			System.out.println("SevNum:" + servindex);
			System.out.println("IPv6_C:" + upd.ftpserv[servindex].bIPv6_change);
			System.out.println("IPv6:" + upd.ftpserv[servindex].bIPv6);
			System.out.println("OUTPUT_C:" + upd.ftpserv[servindex].bLogOutput_change);
			System.out.println("OUTPUT:" + upd.ftpserv[servindex].bLogOutput);
			System.out.println("IP_C:" + upd.ftpserv[servindex].bIPAddr_change);
			if(upd.ftpserv[servindex].iIPAddr != null){
				for(int index = 0;index < upd.ftpserv[servindex].iIPAddr.length;index ++){
					System.out.println("IP[" + index + "]:" + upd.ftpserv[servindex].iIPAddr[index]);
				}
			}
			System.out.println("USR_C:" + upd.ftpserv[servindex].bUsername_change);
			System.out.println("USR:" + upd.ftpserv[servindex].strUsername);
			System.out.println("PASS_C:" + upd.ftpserv[servindex].bPassword_change);
			// パスワードは出力しない
			System.out.println("PASS:" + (upd.ftpserv[servindex].strPassword != null ? "********" : null));
			System.out.println("Folder_C:" + upd.ftpserv[servindex].bOutputDir_change);
			System.out.println("Folder:" + upd.ftpserv[servindex].strOutputDir);
		}
		System.out.println("DispLay APPLYData:END");
	}

	/**
	 * SIM完了ボタン押下処理を行います。
	 *
	 */
	public void simComplete(){
		try {
			// メッセージ表示:次回のGLP開封後の監査ログ取得はテスト対象フォトマスクによって作成されたオブジェクトから作成されます。　実行しますか？
			Object[] options = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
			RJDataMsg msg = supplier.getMessage(1001059339);
			// As in transfer2FTP, Cancel is the default, and a failed submit rolls back the
			// supplier and restores settings mode.
			int ret = supplier.showMessage(this, msg, 0, options, options[1]);
			// OKの場合
			if (ret == 0){
				supplier.putLog("[FTP]", "[SIM Complete]" ,"[StartAPPLY]");
				applyMode = simMode;
				// 実行要求の作成
				SetAuditSIMComplete upd = new SetAuditSIMComplete();
				supplier.setObject(upd);
				int status = applyEx(false,false);
				supplier.putLog("[FTP]", "[SIM Complete]", "applyEx [status = " + status +  "]");
				if (status != 0) {
					// 更新失敗
					supplier.cancel();
					applyMode = setingMode;
				}
			}
		}
		finally {
			// void
		}
	}

}
