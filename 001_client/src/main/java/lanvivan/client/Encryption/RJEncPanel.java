/*
 * Implements the encryption-key tab: it creates the data supplier, embeds the center panel with
 * its key form, and adds Apply and Cancel buttons to the south bar. showPanel fetches key and
 * subsystem information through the supplier and refreshes the form. Apply validates the input,
 * stores backup or restore data in the supplier and sends the request with applyEx, and applyEndEx
 * handles the reply. For a backup, the reply's key bytes are written to the file that was chosen
 * when Apply was pressed, and the panel is then refreshed. From a successful send until that reply
 * arrives, the Apply button stays disabled.
 */
package lanvivan.client.Encryption;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;

import lanvivan.client.Encryption.com.RJEncMacro;
import lanvivan.client.Encryption.data.RJEncDataSupplier;
import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_OUT;

//****************************************************************************
/**
 * 
 * 暗号鍵設定タブを管理するクラス
 */
//**************************************************************************** 
public class RJEncPanel extends RJcTabPanel implements RJEncMacro {
	
	//----------------  -------------
	// instance
	//----------------  -------------
	private RJEncDataSupplier m_Supplier	;
	private JButton 		m_ApplyBtn;	
	private JButton 		m_CancelBtn;
		
	private RJEncCenterPanel			m_CenterPanel;
	private RJEncKeyPanel				m_KeyPanel;
	/** Operation kind and file name sent with the running apply request. */
	private int						m_ApplyKind;
	/**
	 * The kind and path are captured when Apply is pressed because the form stays usable while the
	 * request runs, and switching the radio button would clear the path field.
	 */
	private String					m_ApplyFileName;
	
	public RJEncPanel() {
		super()										;
	
		try {
			//****************************************
			// 初期化
			//****************************************
			m_Supplier	= new RJEncDataSupplier( RJDataControl.getDataControl(), this )	;
			// m_Supplier is assigned before this call because createCenterComponent passes it to
			// the center panel.
			initInstance()												;
		} catch ( Exception e ) {
			e.printStackTrace()	;
		}
		
	}
	
	//****************************************************************************
	//
	//		createCenterComponent
	// 		暗号鍵設定のためのパネルを生成
	//****************************************************************************	
	/**
	 * 暗号鍵設定のためのパネルを生成
	 * RJEncCenterPanelを生成し、その中のRJEncKeyPanelを保持する
	 * @see RJEncCenterPanel
	 * @see RJEncKeyPanel
	 * @return JComponent
	 */	
	protected JComponent createCenterComponent()
	{
		JComponent panel;
		m_CenterPanel = new RJEncCenterPanel( m_Supplier );
		panel = m_CenterPanel;
		// Keeping a direct reference lets the button handlers and showPanel reach the passwords,
		// path and operation without going through the center panel.
		m_KeyPanel = m_CenterPanel.getKeyPanel();
		
		return panel;
	}

	//****************************************************************************
	//
	//		createSouthComponent
	// 		Apply、Cancel ラベルをもつボタン
	//****************************************************************************	
	/**
	 * Apply、Cancel ラベルをもつボタン
	 * @return RJcSouthPanel
	 */		
	protected JComponent createSouthComponent() {
		
		RJcSouthPanel pnlS = ( RJcSouthPanel )super.createSouthComponent();
		
		m_ApplyBtn = super.newButton( "COMMON/ApplyBtn" );
		m_ApplyBtn.addActionListener(new ActionListener() {
			//----------------  -------------
			// Apply ボタン：処理
			//----------------  -------------
			public void actionPerformed( ActionEvent e ){
				Apply_actionPerformed( e );
			}
		});
		
		m_CancelBtn = super.newButton( "COMMON/CancelBtn" );
		m_CancelBtn.addActionListener( new ActionListener() {
			//----------------  -------------
			// Cancel ボタン：処理
			//----------------  -------------
			public void actionPerformed( ActionEvent e ){
				Cancel_actionPerformed( e );
			}
		});
		pnlS.addComponent( m_ApplyBtn, 0 )	;
		pnlS.addComponent( m_CancelBtn, 0 )	;
		
		return pnlS;
	} /* createSouthComponent() */
	
	//****************************************************************************
	//
	//		showPanel
	// 		画面の表示データを取得する
	//****************************************************************************	
	/**
	 * 画面の表示データを取得する
	 * @param enabled
	 * 				パネルを有効にするか否か
	 * @return boolean
	 * 				true : データサプライヤーから正常にデータを取得できた<br>
	 * 				false : データサプライヤーからデータを取得できなかった<br>
	 * @see RJEncDataSupplier
	 */	
	public boolean showPanel( final boolean enabled )
	{
		// The top frame is disabled while the supplier fetches data and re-enabled in finally, so
		// it comes back even when a fetch throws.
		setEnabledTopFrame(false);
		boolean sts = true;
		putLog( "[Encryption]", "[showPanel]", "Start", 0 );
		try {
			//****************************************
			// データサプライヤより鍵情報を取得する
			//****************************************
			m_Supplier.getEncryptionKeyInfo();
			//****************************************
			// 鍵生成日時、鍵生成回数、鍵バックアップ回数を表示する
			//****************************************
			m_KeyPanel.setKeyData();
			//****************************************
			// 入力項目の有効・無効を設定する
			//****************************************
			m_KeyPanel.setEnabledObject( enabled );
			//****************************************
			// ボタンの有効・無効を設定する
			//****************************************
			this.setEnabledObject( enabled );
			//****************************************
			//テキストフィールドをクリアする
			//****************************************
			m_KeyPanel.clearText( null ) ;
			//****************************************
			//以前に設定されていたデータを削除する。
			//****************************************
			m_Supplier.clearApplyData()		;
			//****************************************
			//サブシステム情報を取得する。
			//****************************************
			m_Supplier.getSubsystemInfo()		;
		} catch ( RJDataException e ) {
			// Only RJDataException is turned into a false result; any other exception propagates
			// to the caller after the frame is re-enabled.
			sts = false;
		} finally{
			setEnabledTopFrame(true);
		}
		putLog("[Encryption]", "[showPanel]", "End" + " return = " + sts, 0 );
		return sts;

	} /* showPanel */
	
	//****************************************************************************
	//
	//		setEnabledObject
	// 		パネルの有効・無効を設定する。
	//****************************************************************************	
	/**
	 * パネルの有効・無効を設定する。
	 * @param enabled
	 * 				パネルを有効にするか否か
	 */	
	public void setEnabledObject (boolean enabled ) {
		m_ApplyBtn.setEnabled( enabled );	
		m_CancelBtn.setEnabled( enabled );
	}
	
	//****************************************************************************
	//
	//		setParent
	// 		親パネルを設定する。
	//****************************************************************************	
	/**
	 * 呼び出し元の親パネルを設定する。
	 * @param parent
	 * 				呼び出し元の親パネル
	 */	
	public void setParent( Component parent )
	{
		super.setParent( parent );
		// The parent must be an RJComFuncPanel; passing any other component makes this cast throw
		// ClassCastException.
		m_Supplier.pushParentPanel( (RJComFuncPanel)parent );
	}
	
	//----------------  -------------
	//   自身のパネルを特定するメソッド
	//----------------  -------------
	public String getWindowName()
	{
		return	"Encryption" ;
	}
	
	//****************************************************************************
	//
	//		Apply ボタンを押したときの処理
	//****************************************************************************	
	/**
	 * Apply ボタンを押したときの処理
	 * 入力内容をチェックし、バックアップまたはリストアのデータを設定して
	 * applyEx()を実行する。
	 */	
	private void Apply_actionPerformed( ActionEvent e ) {
		putLog( "[Encryption]", "[Apply]", "start", 0 );
		if( chkApplyData() ) {
			//****************************************
			// バックアップの場合はパスワードを、
			// リストアの場合はパスワードとファイル名を設定する
			//****************************************
			if( m_KeyPanel.getOparationKind() == 0 ) {
				m_Supplier.setBackupData( m_KeyPanel.getPassword() );
			} else if( !m_Supplier.setRestoreData( m_KeyPanel.getPassword(), m_KeyPanel.getFileNameText() ) ) {
				return;
			}
			m_Supplier.setApplyData();
			m_ApplyKind = m_KeyPanel.getOparationKind();
			m_ApplyFileName = m_KeyPanel.getFileNameText();
			// The button is disabled before sending to block a second request. It is re-enabled at
			// once if applyEx returns non-zero; otherwise only applyEndEx enables it again.
			m_ApplyBtn.setEnabled( false )	;
			//****************************************
			// 設定要求を実行する
			//****************************************			
			int sts = applyEx( true );
			if( sts != 0 ){
				m_ApplyBtn.setEnabled( true );	
			}
			putLog( "[Encryption]", "[Apply]", "End: sts = " + sts, 0 );
		}

	} /* Apply_actionPerformed */
	
	//****************************************************************************
	//
	//		チェック処理
	// 		chkApplyData
	//****************************************************************************
	/**
	 * パスワードとファイル名のチェック
	 * パスワードが空、不一致、6文字未満の場合はエラーを表示し、
	 * パスワードとパスワード(確認)をクリアする。
	 * ファイル名が空の場合はエラーを表示する。
	 *
	 * @return boolean<br>
	 *			true : チェックOK <br>
	 *			false : チェックNG
	 */
	private boolean chkApplyData(){
		
		boolean sts = true;
		//****************************************
		// passが空かをチェックする
		//****************************************
		if( m_KeyPanel.getPassword().length() <= 0 ) {
			m_Supplier.showErrMsg( 10110, 65718 );
			m_KeyPanel.clearPassword()	;
			m_KeyPanel.clearRePassword();
			return false;
		}
		//****************************************
		// getPassword と getRePassword が一致するかを
		// チェックし、一致していなかったらエラーとする。
		//****************************************
		if( m_KeyPanel.getPassword().compareTo(m_KeyPanel.getRePassword()) != 0)
		{
			// compareTo returns 0 only for identical strings, so any difference, including letter
			// case, counts as a mismatch.
			m_Supplier.showErrMsg( 10110, 65719 );
			m_KeyPanel.clearPassword()	;
			m_KeyPanel.clearRePassword();
			return false			;
		}
		//****************************************
		// 6文字未満の場合はエラーとする
		//****************************************
		if( m_KeyPanel.getPassword().length() < 6 ) {
			m_Supplier.showErrMsg( 10110, 65720 );
			m_KeyPanel.clearPassword()	;
			m_KeyPanel.clearRePassword();
			return false;
		}
		
		//****************************************
		// ファイル名が空かをチェックする
		//****************************************
		if( m_KeyPanel.getFileNameText().length() <= 0 ){
			// Unlike the password checks, a missing file path keeps the typed passwords, so the
			// user only has to browse for a file.
			m_Supplier.showErrMsg( 10110, 65725 );
			return false;
		}
		
		return sts;
		
	} /* chkApplyData */
	
	//****************************************************************************
	//
	//		cancel : キャンセル
	// 		新しい値でパネルを作り直す
	//****************************************************************************	
	/**
	 * Cancelボタンを押したときの処理
	 * キャンセルが成功した場合、showPanelを改めて実行する。
	 */	
	private void Cancel_actionPerformed( ActionEvent e ) {
		putLog("[Encryption]", "[Cancel]", "Start", 0)		;
		boolean sts = super.cancel()					;
		if( sts ){
			// The panel is reloaded only when the inherited cancel reports success.
			showPanel( true );
		}
		putLog( "[Encryption]", "[Cancel]", "End: sts=" + sts, 0 );
	}
	
	//****************************************************************************
	//
	//		applyEndEx
	// 		applyEx() 応答受け取り
	//****************************************************************************
	/**
	 * applyEx() 応答受け取り
	 * 鍵バックアップ時と、鍵復元時とでフロー場合分け
	 * バックアップ時はサーバーから返った鍵データをファイルに書き出した後、表示を更新する。
	 * 復元時は表示を更新する。
	 * @param sts
	 * 				true : 正常処理<br>
	 * 				false : 例外処理<br>
	 * @param result
	 * 				サーバーから送られた処理の結果 ファイル書き出しに使う
	 */	
	public void applyEndEx(final boolean sts,Object result){
		//--------------------------------------------------
		// まず始めにログを書き出す。
		//--------------------------------------------------
		
		putLog("[Encryption]", "[applyEndEx]", "Start", 0);
		if(sts) {
			// The operation is the one recorded when Apply sent the request.
			if( m_ApplyKind == 0 ){
				//--------------------------------------------------
				// クラス変換
				//--------------------------------------------------
				SetEncryptionKeyBackup_OUT backup = (SetEncryptionKeyBackup_OUT)result;
				//--------------------------------------------------
				// 戻り値データをファイルに書き出し
				//--------------------------------------------------
				RJClientFileAccess cfa =  new RJClientFileAccess();
				boolean isSuc;
				// For a backup, the reply must be a SetEncryptionKeyBackup_OUT; its key bytes are
				// written to the path captured when Apply was pressed.
				isSuc = cfa.saveReadDataToFile( m_ApplyFileName, backup.getByKeyData());
				if( isSuc == false ){
					// showErrMSG reads this list as the area ID 10 followed by the file access
					// error code.
					ArrayList list = new ArrayList();
					//----------------  -------------
					//	第1要素：領域ID
					//	第2要素：エラーID
					//----------------  -------------
					list.add(new Integer(10));
					list.add(new Integer(cfa.getLastError()));
					this.showErrMSG( list );
				}else{
					//--------------------------------------------------
					//  キー表示を更新する
					//--------------------------------------------------
					if( this.showPanel( true ) ){
						// The completion message appears only if the refresh through showPanel
						// succeeds.
						this.showApplyEndMsg();
					}
				}
			}else{
				//--------------------------------------------------
				// データサプライヤより鍵状態を取得する
				//--------------------------------------------------
				if( this.showPanel(true) ){
					this.showApplyEndMsg();
				}
			}

		}else{
			//--------------------------------------------------
			// errorEndの場合はエラー処理
			//--------------------------------------------------
			if(endRequest(getErrLevel(), 0) == 1 ){
				// When endRequest returns 1, the data control's set list is restored.
				m_DataControl.APCustom_restoreSetList();
			}
		
		}
		// The button is re-enabled on every path, success or failure, which ends the wait that
		// started in Apply.
		m_ApplyBtn.setEnabled(true);
		
		putLog("[Encryption]", "[applyEndEx]", "End: sts=" + sts, 0);
	}

	//****************************************************************************
	//
	//		その他の例外 : showErrMSG
	// 		applyEx() 応答受け取り例外の場合
	//****************************************************************************	
	/**
	 * エラーメッセージを表示する
	 * @param list
	 * 				異常発生時のエラーコード
	 */	
	private void showErrMSG( final ArrayList list ){
		// A zero area ID skips the dialog and only prints a line; the only caller here passes 10,
		// so the dialog always runs.
		if( ( (Integer)list.get(0) ).intValue() != 0 ) {
			RJDataMsg errMsg = getMsg ( (Integer)list.get(0), (Integer)list.get(1) );
			Object options[] = {
								RJComUty.CAPTION_MSG_OK
								};
			RJComDialog.show( this, errMsg, 0, options , options[0] );
			// Once the dialog call returns, endRequest is called with the error level of the
			// message shown.
			this.endRequest( errMsg.getErrorLevel() ) ;
			return ;
		}
		else{
			System.out.println( "Nomal End" ) ;
		}
	}//showErrMSG
}
