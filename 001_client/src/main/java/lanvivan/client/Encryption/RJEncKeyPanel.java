/*
 * Builds and drives the key settings form. It has read-only labels for the key's creation date,
 * creation count and backup count, a backup/restore radio pair, password and confirmation fields
 * with a length hint, and a read-only file path that only the file chooser fills. Construction
 * runs initInstance, which adds a header and a scrolling list of entries; setKeyData and
 * setEnabledObject then read the shared RJEncDataSupplier to fill the labels and decide which
 * inputs are usable. The browse button opens a save or an open dialog depending on
 * getOparationKind and validates the choice with chkBackup or chkRestore before writing the path.
 * Switching the operation clears the passwords and the path, and the getters expose the entered
 * values to the owning tab.
 */
package lanvivan.client.Encryption;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import lanvivan.client.Encryption.com.RJEncFileFilter;
import lanvivan.client.Encryption.com.RJEncMacro;
import lanvivan.client.Encryption.com.RJEncPassField;
import lanvivan.client.Encryption.data.RJEncDataSupplier;
import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.data.RJDataMsg;

//****************************************************************************
/**
 * 
 * 鍵設定パネルを管理するクラス
 * 鍵の生成日時などの表示と設定を行う
 */
//**************************************************************************** 
public class RJEncKeyPanel extends RJcPanel implements RJEncMacro
{
	//----------------  -------------
	// instance
	//----------------  -------------
	
	private JLabel m_KeyDate ;
	/**
	 * These labels are filled by setKeyData with the supplier's counts, or with the hyphen guide
	 * text when isEDKA is false.
	 */
	private JLabel m_KeyCount;
	private JLabel m_BackupCount;
	
	/**
	 * The two buttons sit in one ButtonGroup, so selecting one deselects the other;
	 * getOparationKind returns 1 only while the restore button is selected and 0 otherwise.
	 */
	private JRadioButton m_BackupRadioBtn;
	private JRadioButton m_RestoreRadioBtn;
	
	/**
	 * The tab's chkApplyData compares these two fields, and both are emptied whenever the selected
	 * operation changes.
	 */
	private RJEncPassField m_PassField;
	private RJEncPassField m_RePassField;
	/**
	 * This field is not editable, so its text comes only from chkBackup or chkRestore after a
	 * dialog, or is emptied by clearText.
	 */
	private JTextField m_FileNameText;
	
	private JButton m_BrowseButton;

	/**
	 * The supplier supplies the key state (isEDKA, counts, date), the device name and serial
	 * number for the default backup file name, and the messages shown in dialogs.
	 */
	protected RJEncDataSupplier m_Supplier;
	
	//****************************************************************************
	//
	//		constructor
	//
	/**
	 * 
	 *  指定のサプライヤーを引数に初期化する.
	 * 
	 * @param supplier RJEncDataSupplier
	 * 			初期化する際に設定するRJEncDataSupplier
	 */
	//****************************************************************************	
	public RJEncKeyPanel(RJEncDataSupplier supplier ) {
		super()								;
		m_Supplier = supplier					;
		initInstance()							;
	} /* RJEncKeyPanel */
	
	//****************************************************************************
	//
	//		initInstance
	// 		パネルの初期化
	//****************************************************************************	
	protected void initInstance(){
		//==========
		// layout
		//==========
		BorderLayout b = new BorderLayout( 8, 4 )			;
		setOpaque(false)										;
		setLayout(b)										;
		setBorder(BorderFactory.createEmptyBorder(4,0,0,0))	;

		//==========
		// top
		//==========
		JPanel panel = createNorthComponent();
		// The null checks let a subclass override either factory method to return null and leave
		// that region of the layout empty.
		if( panel != null ){
			add( panel, BorderLayout.NORTH  )	;
		}
		JScrollPane scrPane = createCenterComponent();
		if( scrPane != null ){
			add( scrPane, BorderLayout.CENTER  )	;
		}
		
	} /* initInstance */

	//****************************************************************************
	//
	//		createCenterComponent
	// 		JScrollPaneを生成する
	//****************************************************************************	
	/**
	 * 
	 * 各設定項目を並べたJScrollPaneを生成する
	 * 
	 * @return JScrollPane<br>
	 * 				生成したJScrollPane
	 */
	protected JScrollPane createCenterComponent(){
		
		//==========
		// "scrollPane"の生成
		//==========
		JScrollPane scrollPane = new JScrollPane() ;
		scrollPane.setBorder(BorderFactory.createEmptyBorder(0,0,4,0))	;
		scrollPane.setOpaque(false)		;
		// The viewport paints its own background unless it is also made non-opaque, which would
		// hide the transparent list beneath it.
		scrollPane.getViewport().setOpaque(false) ;
		// Each arrow click or wheel step moves the view by 10 pixels.
		scrollPane.getVerticalScrollBar().setUnitIncrement(10)	;
		
		//==========
		// list panel のｲﾝｽﾀﾝｽ生成
		//==========
		RJcListPanel listPanel = new RJcListPanel()	;
		listPanel.setMinLabelWidth(0)				;

		//********************************
		//	鍵作成日時を設定
		//********************************
		m_KeyDate = new JLabel();
				
		// Each entry is keyed by a guide text key; the value labels start empty until setKeyData
		// fills them.
		listPanel.addEntry("Encryption/KeyDate", m_KeyDate) ;
		
		//********************************
		//	鍵作成回数を設定
		//********************************
		m_KeyCount = new JLabel();
				
		listPanel.addEntry("Encryption/KeyCount", m_KeyCount) ;
				
		//********************************
		//	鍵バックアップ回数を設定
		//********************************
		m_BackupCount = new JLabel();
				
		listPanel.addEntry("Encryption/BackupCount", m_BackupCount) ;
		
		//********************************
		// オペレーション設定（バックアップ、復元）
		//********************************
		RJcCushionPanel dPanel = createRadioPanel()	;
		listPanel.addEntry("Encryption/OpeLabel",dPanel);
		// Selecting backup here makes it the default operation, so getOparationKind starts at 0.
		// It also fires the item listener, which calls clearText before the password and file
		// fields exist; the null checks in clearText keep this early call from failing.
		m_BackupRadioBtn.setSelected(true);
		//********************************
		// パスワード設定
		//********************************
		RJcCushionPanel ccPanel = createPassPanel()	;
		listPanel.addEntry( "Encryption/PassLabel", ccPanel ) ;
				
		//********************************
		// パスワード(確認)設定
		//********************************
		RJcCushionPanel cPanel = createRePassPanel()	;
		listPanel.addEntry( "Encryption/RePassLabel", cPanel ) ;
		
		//********************************
		// ファイル名設定
		//********************************
		RJcCushionPanel fPanel = createFilePanel()	;
		listPanel.addEntry("Encryption/FileLabel",fPanel);

		//-
		listPanel.completed()		;
		
		//==========
		// scrollPane に listPanel を貼り付け
		//==========
		scrollPane.getViewport().add( listPanel )	;
		
		return scrollPane;
		
	} /* createCenterComponent */
	
	//****************************************************************************
	//
	//		createNorthComponent
	// 		パネル上部分の生成
	//****************************************************************************	
	/**
	 * パネル上部分の生成
	 * RJcHeaderPanelを生成し、戻り値として返す
	 * @see RJcHeaderPanel
	 * @return JPanel 
	 * 				 パネルの上部分に表示するJPanelを返す
	 */
	protected JPanel createNorthComponent(){
		
		JPanel admin = new JPanel();
		admin.setLayout(new BorderLayout());
		admin.add( new RJcHeaderPanel("Encryption/KeyTitle"), BorderLayout.NORTH)	;

		return admin				;

	} /* createNorthComponent */
	
		
	//****************************************************************************
	//
	//		createRadioPanel
	// 		オペレーション選択部分の生成
	//****************************************************************************	
	/**
	 * オペレーションラベルに紐付くラジオボタンを生成し、RJcCushionPanelとして返す
	 * @return RJcCushionPanel 
	 * 				 ラジオボタンを配置したパネルを返す
	 */
	protected RJcCushionPanel  createRadioPanel(){
		
		JPanel operationPanel = new JPanel( new GridBagLayout())	;
		operationPanel.setOpaque( false )		;
		
		//ButtonGroup を宣言して、 RadioButton を引き付かせる　->チェック制御をするため
		ButtonGroup group = new ButtonGroup() ;
		
		//========= 配置する行
		int	row = 0 			;
	
		//*** バックアップ用ラジオボタン
		m_BackupRadioBtn = newRadioButton( "Encryption/BackupLabel" )	;
		// The same clearing runs for both buttons. An item event fires for the deselected button
		// as well as the selected one, so one switch clears the fields twice with the same empty
		// result.
		m_BackupRadioBtn.addItemListener(new ItemListener()  {
			//----------------  -------------
			// 選択状態の変更
			//----------------  -------------
			public void itemStateChanged( ItemEvent e ) {
				// 選択状態が変わったときに
				// パスワードとファイルのフルパス表記をクリアする
				clearText(e)	;
			}
		});
		
		group.add(m_BackupRadioBtn) ;	// ----------------
				
		//*** リストア用
		m_RestoreRadioBtn = newRadioButton("Encryption/RestoreLabel");
		m_RestoreRadioBtn.addItemListener(new ItemListener()  {
			//----------------  -------------
			// 選択状態の変更
			//----------------  -------------
			public void itemStateChanged( ItemEvent e ) {
				// 選択状態が変わったときに
				// パスワードとファイルのフルパス表記をクリアする
				clearText(e)	;
			}
		});

		group.add(m_RestoreRadioBtn) ; // ----------------
				
		// Both buttons share row 0, in columns 0 and 1, with equal weightx 0.1, so any extra width
		// is split evenly between them.
		operationPanel.add( m_BackupRadioBtn,
            	new GridBagConstraints(0, row, 1, 1, 0.1, 0.0,
            			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            			new Insets(0,0,0,0), 0, 0));
	
		operationPanel.add( m_RestoreRadioBtn,
            	new GridBagConstraints(1, row, 1, 1, 0.1, 0.0,
            			GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            			new Insets(0,0,0,0), 0, 0));


		RJcCushionPanel cPanel = new RJcCushionPanel(operationPanel);
		
		return cPanel ; 
	} /* createRadioPanel */
	
	//****************************************************************************
	//
	//		createPassPanel
	// 		パスワード設定のJPanelを生成し戻り値として返す。
	//****************************************************************************	
	/**
	 * パスワード設定のJPanelを生成し戻り値として返す。
	 * 生成したパスワードフィールドをinstance変数として設定する。
	 * @return RJcCushionPanel
	 * 				パスワードフィールドのパネルを返す。
	 */
	protected RJcCushionPanel createPassPanel()
	{
		m_PassField = new RJEncPassField();		
		
		// createFieldPanel uses 6 and 255 only to build the hint label text.
		return createFieldPanel(m_PassField, 6, 255);
	}
	
	//****************************************************************************
	//
	//		createRePassPanel
	// 		パスワード(確認)のJPanelを生成し戻り値として返す。
	//****************************************************************************	
	/**
	 * パスワード(確認)のJPanelを生成し戻り値として返す。
	 * 生成したパスワードフィールドをinstance変数として設定する。
	 * @return RJcCushionPanel
	 * 				パスワードフィールドのパネルを返す。
	 */	
	protected RJcCushionPanel createRePassPanel()
	{
		m_RePassField = new RJEncPassField();		
		
		return createFieldPanel(m_RePassField, 6, 255);
	}
	
	//****************************************************************************
	//
	//		createFieldPanel
	// 		フィールドのJPanelを生成し戻り値として返す。
	//****************************************************************************	
	/**
	 * フィールドのJPanelを生成し戻り値として返す。
	 * 文字数制限の字句を表記する。
	 * @return RJcCushionPanel
	 * 				フィールドのパネルを返す。
	 */		
	protected RJcCushionPanel createFieldPanel(JTextField field, int nMinLen, int nMaxLen){
		
		//==========
		// パネル作成
		//==========
		RJcCushionPanel cPanel = new RJcCushionPanel();
		JPanel panel = new JPanel( new GridBagLayout());
		field.setFont( RJComFont.itemFont )		;
		panel.setOpaque( false );
		
		//==========
		// 入力欄配置
		//==========
		panel.add( field,
				new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0,0,0,0), 0, 0)) ;
		//==========
		// 文字数制限のラベル作成
		//==========
		CommentLabel label = createLeterNumLabel(nMinLen,nMaxLen)	;
		// The field has weightx 0.1 and horizontal fill, so it takes the spare width. The hint
		// label in column 1 keeps its 100x24 preferred size and has a 4-pixel gap on its left.
		panel.add( label,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets( 0, 4, 0, 0), 0, 0));
		
		cPanel.setComponent( panel );
		
		return cPanel;
	} /* createFieldPanel */
	
	//****************************************************************************
	//
	//		createLeterNumLabel
	// 		文字数のラベル作成をする
	//****************************************************************************	
	/**
	 * 文字数制限を表記したCommentLabelを生成し、戻り値として返す。
	 * @see CommentLabel
	 * @return CommentLabel
	 * 				CommentLabelを返す
	 */	
	protected CommentLabel createLeterNumLabel( int nMinLen, int nMaxLen )
	{
		String text = null;
		// For example, with limits 6 and 255 and guide text T the label reads "(T:6-255)". The
		// number format uses the default locale, so a four-digit or larger limit may gain a
		// grouping separator.
		text = MessageFormat.format(
				"({0}:{1,number}-{2,number})",RJcGuide.text( "Encryption/CharNumber"), new Integer( nMinLen ), new Integer( nMaxLen ));
		return new CommentLabel(this, text);
	}
	
	//****************************************************************************
	//
	//		createFilePanel
	// 		ファイル名のJPanelを生成し戻り値として返す。
	//****************************************************************************	
	/**
	 * ファイル名のJPanelを生成し戻り値として返す。
	 * 生成したファイル名フィールドと参照ボタンをinstance変数として設定する。
	 * @return RJcCushionPanel
	 * 				ファイル名フィールドのパネルを返す。
	 */	
	protected RJcCushionPanel createFilePanel()
	{
		m_FileNameText = new JTextField()	;
		m_FileNameText.setFont( RJComFont.itemFont );
		m_FileNameText.setEditable(false);
		
		/**
		 * 参照ボタンの実装とアクションリスナの実装
		 */
		m_BrowseButton = newButton( "Encryption/BrowseBtn");
		// The chooser's behaviour depends on which radio button is selected at the moment of the
		// click.
		m_BrowseButton.addActionListener(new ActionListener() {
			//----------------  -------------
			// 参照ボタン：処理：ファイル選択ダイアログの表示
			//----------------  -------------
			public void actionPerformed( ActionEvent e ){
				showFileSelectDialog( e );
			}
		});

		RJcCushionPanel cPanel = new RJcCushionPanel();
		JPanel panel = new JPanel( new GridBagLayout());
		panel.setOpaque( false );
		
		//---
		panel.add(m_FileNameText,
				new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
    					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
    					new Insets( 0, 0, 0, 0 ), 0, 0));
		
		panel.add(m_BrowseButton,
				new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets( 0, 4, 0, 0 ), 0, 0));
		
		cPanel.setComponent( panel);
		
		return cPanel;
	}
	
	//****************************************************************************
	//
	//		newRadioButton
	// 		指定のキーに紐付いたJRadioButtonを生成し、戻り値として返す。
	//****************************************************************************	
	/**
	 * 指定のキーに紐付いたJRadioButtonを生成し、戻り値として返す。
	 * キーから取得した文字列をボタンの表示名、アクションコマンド、名前に設定し、
	 * 高さを24に調整する。
	 * @see lanvivan.client.com.RJcGuide
	 * @return JRadioButton
	 * 				JRadioButtonを返す。
	 */	
	protected JRadioButton newRadioButton(String guideKey) {
		
		String name = RJcGuide.text(guideKey);
		JRadioButton button = new JRadioButton(name);
		button.setFont(RJComFont.itemFont);
		button.setEnabled(true);
		button.setOpaque(false);
		// The guide text serves as the label, the action command and the component name, so any
		// code that matches on the command or the name must use that same text.
		button.setActionCommand(name);
		button.setName(name);
		Dimension d = button.getPreferredSize();
		// Only the height is forced to 24; the width stays as computed from the text and font.
		button.setPreferredSize(new Dimension(d.width, 24));
		
		return button;
		
	} /* newRadioButton */
	
	//****************************************************************************
	//
	//		setEnabledObject
	// 		各入力項目の有効・無効を設定する。
	//****************************************************************************	
	/**
	 * 各入力項目の有効・無効を設定する。
	 * 有効にする場合でも、鍵が無ければ全て無効にし、
	 * 鍵作成回数が0の場合はバックアップを選択不可とする。
	 * @param enabled
	 * 				有効にするか否か
	 */	
	public void setEnabledObject(boolean enabled){
		// Cases: if enabled is false, all six inputs are turned off. If enabled is true but isEDKA
		// is false, all six are also turned off. If isEDKA is true, all six are turned on, except
		// that a key create count of 0 or less keeps backup off and switches the selection to
		// restore.
		if(enabled){
			if( m_Supplier.isEDKA() ){
				if(m_Supplier.getKeyCreateCount()> 0){
					m_BackupRadioBtn.setEnabled(enabled );
				}else{
					m_BackupRadioBtn.setEnabled(false );
					// Backup is selected by default and would otherwise stay selected while
					// disabled. Switching to restore also fires the listeners, which clear the
					// text fields.
					m_RestoreRadioBtn.setSelected(true);
				}
				m_RestoreRadioBtn.setEnabled(enabled );
				m_PassField.setEnabled(enabled);
				m_RePassField.setEnabled(enabled);
				m_FileNameText.setEnabled(enabled );
				m_BrowseButton.setEnabled(enabled );
			}else{
				m_BackupRadioBtn.setEnabled(false );
				m_RestoreRadioBtn.setEnabled(false );
				m_PassField.setEnabled(false);
				m_RePassField.setEnabled(false );
				m_FileNameText.setEnabled(false);
				m_BrowseButton.setEnabled(false);
			}
		}else{
			m_BackupRadioBtn.setEnabled(enabled );
			m_RestoreRadioBtn.setEnabled(enabled );
			m_PassField.setEnabled(enabled );
			m_RePassField.setEnabled(enabled );
			m_FileNameText.setEnabled(enabled );
			m_BrowseButton.setEnabled(enabled);
		}
	}
	
	//****************************************************************************
	//
	//		showFileSelectDialog
	// 		ファイルセレクトダイアログを表示する。
	//****************************************************************************	
	/**
	 * ファイルセレクトダイアログを表示する。
	 * ファイルセレクトダイアログを生成し、
	 * そのオプションとして、ファイルフィルタの設定をする。
	 * 選択されたファイルが受け付けられるか、キャンセルされるまで繰り返す。
	 * @see RJEncFileFilter
	 */	
	protected void showFileSelectDialog( ActionEvent e){
		
		String  defaultPath = null ;
		
		RJComUty.getTopFrame(this);

		//=============================
		// デフォルトディレクトリ指定
		//=============================
		defaultPath = System.getProperty("user.home");
		// The dialog opens in the user's home directory on every browse.
		File defaultDir = new File(defaultPath);

		JFileChooser chooser = new JFileChooser(defaultDir);
		// This adds the .ekf filter as an extra choice beside the chooser's accept-all filter;
		// RJEncFileFilter decides which files match.
		chooser.addChoosableFileFilter(new RJEncFileFilter(".ekf","Encryption Key File(*.ekf)"));
		chooser.setDialogTitle(RJComDef.DlgTitle);

		boolean exec = true;

		// The loop runs until the user cancels, the dialog reports an error, or the chosen file
		// passes chkBackup or chkRestore. A failed check reopens the same chooser so the user can
		// pick again.
		while( exec ) {
			
			int 	fsStatus = 0;
			// Bakup の場合
			if( this.getOparationKind() == 0 ) {
				
				//=============================
				// デフォルトファイル名指定
				//=============================
				chooser.setSelectedFile(
					new File(m_Supplier.getDeviceName()+"sn"+m_Supplier.getSerialNum()+".ekf"
						)
					);
				// The suggested name set just above is reapplied on every round; for example,
				// device name DEV and serial 12 give DEVsn12.ekf. A rejected choice is therefore
				// replaced by the default when the dialog reopens.
				fsStatus = chooser.showSaveDialog( this );
				
				//=============================
				// Cancel or Close
				//=============================
				if ( fsStatus == JFileChooser.CANCEL_OPTION ||
						fsStatus == JFileChooser.ERROR_OPTION ) {
					exec = false;				//while loop を脱出する
				} else if( chkBackup( chooser )){
					exec = false;
				}
			} else {
				
				// The restore dialog sets no suggested name, and because the same chooser object
				// is reused, the previous selection stays in it between rounds.
				fsStatus = chooser.showOpenDialog( this );
				if ( fsStatus == JFileChooser.CANCEL_OPTION ||
						fsStatus == JFileChooser.ERROR_OPTION ) {
					exec = false;				//while loop を脱出する
				} else if( chkRestore( chooser )){
					exec = false;				//while loop を脱出する
				}
			
			}
		} /* while */
	} /* showFileSelectDialog */
	
	//****************************************************************************
	//
	//		Checking chkBackup
	//	バックアップファイル名がファイル規則に沿っているかを検査する
	//****************************************************************************	
	/**
	 * バックアップファイル名がファイル規則に沿っているかをチェックする
	 * ディレクトリの終端部分が区切り文字で終わっているか判定し、
	 * 拡張子が .ekf でなければ .ekf を付加する。
	 * ファイルが既に存在する場合は上書きの確認をする。
	 * @param chooser ファイルセレクトダイアログのインスタンス
	 * @return boolean<br>
	 *	 			true : 戻る <br>
	 *	 			false : もう一度ファイルを選択し直す
	 * @see lanvivan.client.Encryption.com.RJEncMacro#FILE_SEP
	 */	
	protected boolean chkBackup( JFileChooser chooser ){
		
		String target		;
		String parentPath	;
		String targetFileName;
		File selectedFile	;
		
		boolean rval = true;
		
		//=============================
		// 選択されたファイル & ディレクトリを取得
		//=============================
		selectedFile = chooser.getSelectedFile();
		parentPath = selectedFile.getParent();
		targetFileName = selectedFile.getName();
		//=============================
		// ディレクトリの終端部分が区切り文字で終わっているか判定する
		//=============================
		if( parentPath.lastIndexOf(FILE_SEP) != parentPath.length() - 1 ){
			parentPath = parentPath.concat(FILE_SEP);
		}
		
		//=============================
		// 拡張子が .ekf でなければ付加する。
		//=============================
		if( targetFileName.length() >=  4 ){
			if ( !targetFileName.substring( 
					targetFileName.length() - 4 ,
					targetFileName.length()
				).equals( ".ekf" )
				)
			{
				targetFileName = targetFileName.concat(".ekf");
			}
		}else{
			targetFileName = targetFileName.concat(".ekf");
		}
		
		//=============================
		// ファイルが存在しているかをチェックする
		//=============================
		RJClientFileAccess fileAccess = new RJClientFileAccess();
		// The existence check uses the name after .ekf was added, so typing "key" is checked
		// against key.ekf.
		target = parentPath.concat(targetFileName);
		int sts = fileAccess.checkFileExist( target );
		// 既に存在する場合は上書きの確認
		RJDataMsg msg;
		// A status of 59013 brings up an OK/Cancel dialog whose message is looked up with the
		// status plus 1000000. OK (index 0) accepts the file, while Cancel returns false, which
		// reopens the chooser.
		if( 59013 == sts ) {
			msg = m_Supplier.getMessage( sts + 1000000 );
			Object options[] = {RJComUty.CAPTION_MSG_OK ,RJComUty.CAPTION_MSG_CANCEL };
			if ( RJComDialog.show(this, msg, 0, options, options[0]) == 0 ) {
				rval = true;	// 無視
			} else {
				rval = false;
			}
		}
			
		//=============================
		// バックアップ先の選択
		//=============================
		if( 0 == sts ||( 59013 == sts && rval )){
			m_FileNameText.setText(
					parentPath.concat(targetFileName));
		}
		return rval;
	}

	
	//****************************************************************************
	//
	//		Checking chkRestore
	//	指定のリストアファイルは処理可能なものかを判定する
	//****************************************************************************	
	/**
	 * 指定のファイルが読み込めるかどうかをチェックする。
	 * @param chooser ファイルセレクトダイアログのインスタンス
	 * @return boolean
	 * 				ファイルを読み込めなかった場合、エラーを表示してfalseを返す。<br>
	 * 				それ以外の場合、true
	 */	
	protected boolean chkRestore( JFileChooser chooser ) {
		boolean rval = true;
		RJDataMsg msg;
		File	selectedFile;


		//=============================
		// 選択されたファイル & ディレクトリを取得
		//=============================
		selectedFile = chooser.getSelectedFile();
		
		// Reading the whole file through RJClientFileAccess serves as the readability test; the
		// content read here is not kept.
		RJClientFileAccess fileAccess = new RJClientFileAccess( selectedFile );
		// A null result counts as a failure. The message is looked up with getLastError plus
		// 1000000, and returning false makes showFileSelectDialog reopen the chooser.
		if( fileAccess.getStringFromFile() == null){
			// if 例外発生
			int index = fileAccess.getLastError();
			msg = this.m_Supplier.getMessage(index +1000000);
			Object options[] = {RJComUty.CAPTION_MSG_OK};
			RJComDialog.show(this,msg,0,options,options[0]);
			rval = false;
	 	}else{
			String parentPath = selectedFile.getParent();
			String targetFileName = selectedFile.getName();
			// The path gets the same separator handling as in chkBackup, but the file name is kept
			// exactly as chosen, with no .ekf added.
			if( parentPath.lastIndexOf(FILE_SEP) != parentPath.length() - 1 ){
					parentPath = parentPath.concat(FILE_SEP);
			}
			m_FileNameText.setText(
					parentPath.concat(targetFileName));
		}
		
		return rval;
	}
	
	//****************************************************************************
	//
	//		Checking Operation (0x00:backup, 0x01:restore)
	//	現在のオペレーションを取得
	//****************************************************************************	
	/**
	 * 現在のオペレーションを取得 (0x00:backup, 0x01:restore)
	 * 選択されているラジオボタンのオペレーションを戻り値として返す
	 * @return int<br>
	 * 				0x00:backup<br>
	 * 				0x01:restore<br>
	 */	
	public int getOparationKind() {
		int offReku = 0;
		// With backup selected by default, this returns 0 unless restore has been chosen or forced
		// by setEnabledObject.
		if ( m_RestoreRadioBtn.isSelected() ) {
			offReku = 1;
		} 
		return offReku;
	} /* getOparationKind */
	
	//****************************************************************************
	//
	//		clearText
	// 		パスワードとファイル名の表示フィールドをクリアする。
	//****************************************************************************	
	/**
	 * パスワード、パスワード(確認)、ファイル名の表示フィールドをクリアする。
	 * @param e
	 * 
	 */	
	public void clearText(ItemEvent e){
		//=============================
		// 各入力欄をクリアする
		//=============================
		if( m_PassField != null ) {
			// The event argument is never read, which lets showPanel call this with null.
			m_PassField.setText("");
			m_PassField.setCaretPosition(0);
		}
		if( m_RePassField != null ) {
			m_RePassField.setText("");
			m_RePassField.setCaretPosition(0);
		}
		if( m_FileNameText != null ){
			m_FileNameText.setText("");
			m_FileNameText.setCaretPosition(0);
		}
	} /* clearText */
	
	//****************************************************************************
	//
	//		getPassword
	// 		パスワードを取得する。
	//****************************************************************************	
	/**
	 * 入力されたパスワードを取得する。
	 * 
	 * @return String
	 * 				入力されたパスワードの文字列
	 */	
	public String getPassword() {
		// The password field yields a char array; wrapping it in a String lets the tab measure and
		// compare the entered value.
		return new String( m_PassField.getPassword() );
	}
	
	//****************************************************************************
	//
	//		clearPassword
	// 		パスワードをクリアする。
	//****************************************************************************	
	/**
	 * パスワードクリアする。
	 * 
	 */	
	public void clearPassword() {
		m_PassField.setText( "" );
		m_PassField.setCaretPosition( 0 );
	}

	//****************************************************************************
	//
	//		getRePassword
	// 		パスワード(確認)を取得する。
	//****************************************************************************	
	/**
	 * 入力されたパスワード(確認)を取得する。
	 * 
	 * @return String
	 * 				入力されたパスワード(確認)の文字列
	 */	
	public String getRePassword() {
		return new String( m_RePassField.getPassword() );
	}
	
	//****************************************************************************
	//
	//		clearRePassword
	// 		パスワード(確認)をクリアする。
	//****************************************************************************	
	/**
	 * パスワード(確認)をクリアする。
	 * 
	 */	
	public void clearRePassword() {
		m_RePassField.setText( "" );
		m_RePassField.setCaretPosition( 0 );
	}
	
	//****************************************************************************
	//
	//		getFileNameText
	// 		ファイル名を取得する。
	//****************************************************************************	
	/**
	 * ファイル名を取得する。
	 * 
	 * @return String
	 * 				ファイル名の文字列
	 */	
	public String getFileNameText() {
		// Returns the separator-joined path set after a successful check, or an empty string after
		// clearText.
		return m_FileNameText.getText();
	}
	
	//****************************************************************************
	//
	//		setKeyData
	// 		データサプライヤより鍵生成日時、鍵生成回数を取得する。
	//		データサプライヤより鍵バックアップ回数を取得する。
	//****************************************************************************		
	public void setKeyData(){
		Date keyDate;
		SimpleDateFormat sdf;
		
		// Without a key (isEDKA false), all three labels show the hyphen guide text instead of
		// values.
		if( m_Supplier.isEDKA() ){
			keyDate = m_Supplier.getKeyCreateDate();
			if(keyDate != null){
				sdf = new SimpleDateFormat( "yyyy/MM/dd HH:mm:ss");
				// The date is formatted as yyyy/MM/dd HH:mm:ss in GMT, so the same instant reads
				// the same on every client regardless of its local time zone.
				sdf.setTimeZone(TimeZone.getTimeZone( "GMT"));
				m_KeyDate.setText( sdf.format(keyDate));
			}else{
				m_KeyDate.setText( RJcGuide.text("Encryption/Hyphen"));
			}
			
			// This is the same create count that setEnabledObject checks; a value of 0 there
			// disables backup.
			m_KeyCount.setText(
					Integer.toString( m_Supplier.getKeyCreateCount()));
			
			m_BackupCount.setText(
					Integer.toString( m_Supplier.getKeyBackupCount()));
		}else{
			m_KeyDate.setText( RJcGuide.text("Encryption/Hyphen"));
			m_KeyCount.setText( RJcGuide.text("Encryption/Hyphen"));
			m_BackupCount.setText( RJcGuide.text("Encryption/Hyphen"));
		}
		
	}

	//-------------------------------------------------------------------------
	//	内部クラス
	//-------------------------------------------------------------------------
	
    //*************************************************************************
    /**
     * <p>説明 : コメント用ラベルクラス</p>
     * 
     */
	static class CommentLabel extends JLabel {
		
		private final RJEncKeyPanel keyPanel;
		
		CommentLabel( RJEncKeyPanel keyPanel ) { this( keyPanel, null ); }
		
		CommentLabel( RJEncKeyPanel keyPanel, String text ) {
            super();
            this.keyPanel = keyPanel;
            setText( text );
            // The fixed 100x24 preferred size matches the 24-pixel height given to the radio
            // buttons.
            setPreferredSize( new Dimension( 100, 24 ));
		}
	}
} /* RJEncKeyPanel */
