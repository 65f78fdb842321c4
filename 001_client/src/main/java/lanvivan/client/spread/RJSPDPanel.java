/*
 * Shows the error lists of uploaded or downloaded sheet data for the function chosen in a combo,
 * and controls when that data may be applied, cancelled, uploaded or downloaded. showPanel fetches
 * data through getData, fills the sheet combo with RJSPDGetData.makeCmbData and the error table
 * with makeErrorList, then enables Apply and hands a SetFTApplyTarget to the data control only
 * when no sheet reports errors. Upload and download run through FTCStart and a transfer dialog,
 * then FTCEnd rebuilds the same views. The table panel, table model and the combo event guard are
 * static, so every instance shares them. clearErrorList must run before each makeErrorList call.
 */
package lanvivan.client.spread;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultComboBoxViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.FileConvert;
import lanvivan.serverux.data.FileDataConversion;
import lanvivan.serverux.data.SetFTApplyResult;
import lanvivan.serverux.data.SetFTApplyTarget;

public class RJSPDPanel extends RJcTabPanel implements RJSPDGuideDef
{
	// 定数--------------------------------------------
	public final int STATUS_CLEAR = 0;
	/**
	 * These three codes are the only cases setErrorStatus handles; any other value leaves the
	 * status label unchanged.
	 */
	public final int STATUS_NORMAL = 1;
	public final int STATUS_ERROR = 2;
	
	/**
	 * Sheet index whose error list is shown first after a fresh load in showPanel and FTCEnd;
	 * chgCmb passes the sheet combo index in the same position, so 0 is the first combo entry.
	 */
	static final int ERRORSHEET_DEFAULT = 0;
	// メンバ変数--------------------------------------
	private FileConvert m_FileData;

	/**
	 * Static and shared by all instances: jbInit of each new panel and every clearErrorList call
	 * replace these, so a reference kept elsewhere can point to an old model.
	 */
	static RJSPDTableModel m_ErrorTbl = null;
	static RJSPDTablePanel m_TablePanel  = null;
	JScrollPane m_ErrorTableScrollPane = new JScrollPane();

	JPanel basePanel;
	TitledBorder titledBorder1;

	/**
	 * Upload and Download both go through FTCStart and differ only in the kind passed: 2 for
	 * upload, 1 for download.
	 */
	JButton m_UploadBtn = new JButton();
	JButton m_DownloadBtn = new JButton();
	JButton m_ApplyBtn = new JButton();
	JButton m_CancelBtn = new JButton();
	/**
	 * The selected index of this combo is used directly as the sheet index for makeErrorList.
	 */
	JComboBox m_SelectSheetCmb = new JComboBox();
	/**
	 * getFuncCombo maps the selected text to kind 0, 1 or 2. That kind is passed to getErrorData,
	 * the transfer dialog and SetFTApplyTarget.nKind.
	 */
	JComboBox m_SelectFuncCmb = new JComboBox();
	JLabel m_Status = new JLabel();
	RJIconTBL m_IconTBL;

	/**
	 * Together with m_Mode, decides which buttons chgBtnSts enables and whether setCmb leaves the
	 * function combo enabled.
	 */
	boolean m_iPermission = false;

	/**
	 * Set true only around the removeAllItems call in clearObj, so chgCmb ignores the action
	 * events the sheet combo fires while it is being emptied.
	 */
	static boolean m_SetDoing = false; //イベント抑制処理用

	/**
	 * Last mode given to showPanel; OnCancel passes it back when it redisplays the tab.
	 */
	boolean m_Mode = false; //PrjChg

	public static Frame TopFrame = null; //modalダイアログ処理

	/**
	 * panel_set saves the sheet combo state before showPanel rebuilds the combo, and panel_get
	 * restores it afterwards.
	 */
	DefaultComboBoxViewRestorer restorerSelectSheetComboBox = new DefaultComboBoxViewRestorer();
	
	JPanel m_SelFuncPanel = new JPanel();
	/**
	 * Recomputed from getTabID().isSVP() in both showPanel and setCmb: 1 when true, 0 otherwise.
	 */
	public int m_iSvpFlg = 0;			// ＳＶＰTAB判別
	
	/**
	 * Set true by FTCEnd after an uploaded file parses into sheets. While it is true, setCmb
	 * disables the function combo. showPanel in non-edit mode, OnCancel and applyEndEx clear it.
	 */
	public boolean m_bImportFlg = false; 			// インポート判定制御
	/**
	 * Becomes true on the first showPanel call and stays true.
	 */
	private boolean m_PanelShownFlg = false;
	/**
	 * Assigned in jbInit so the anonymous button listeners can hand the panel to the cursor
	 * helpers.
	 */
	public JPanel thisPanel = null;
	// コンストラクタ----------------------------------
	public RJSPDPanel()
	{
		// Any exception from the permission query or from building the layout is only printed, so
		// the panel can be left partly built.
		try
		{
			// Read before jbInit builds the controls whose enabled state chgBtnSts and setCmb
			// later derive from it.
			m_iPermission = m_DataControl.getStartParamClass().
								getPermissionTABOption(14, 1);
			jbInit();

			// Static field on RJIconTBL, so each constructed panel assigns it again.
			RJIconTBL.jDataControl = RJDataControl.getDataControl();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	// 初期化------------------------------------------
	void jbInit() throws Exception
	{
		thisPanel = this;
		new RJSPDGetData(RJDataControl.getDataControl());

		basePanel                   = new JPanel();
		JPanel jPanel1              = new JPanel();
		JLabel lblSelectTagStatic   = new JLabel();
		JLabel lblSheetStaticScrn   = new JLabel();
		JPanel jPanelStatic1        = new JPanel();
		JPanel jPanel2              = new JPanel();
		JPanel jPanel3              = new JPanel();
		JLabel lblSelectSheetStatic = new JLabel();
		JPanel jPanel4              = new JPanel();
		JPanel jPanel5              = new JPanel();
		JPanel jPanel6              = new JPanel();
		JLabel lblInfoStatic        = new JLabel();
		JPanel jPanel7              = new JPanel();
		// Each new panel replaces the shared static table panel and model that clearErrorList and
		// makeErrorList work on.
		m_TablePanel                  = new RJSPDTablePanel();
		m_ErrorTbl                    = new RJSPDTableModel();
		JPanel jPanel9              = new JPanel();
		// With a null layout every child needs explicit setBounds; a child without bounds has zero
		// size and does not appear.
		jPanel9.setLayout(null);

		setLayout( null );
		setBackground( RJcGuide.color("SPREAD/SpreadSheetPanelBgClr") );

		//パネル配置--------------------------
		basePanel.setLayout( null );
		basePanel.setBackground( RJcGuide.color("SPREAD/BasePanelBgClr") );
		// Child coordinates below are relative to basePanel. Its 4-pixel offset matches the
		// 4-pixel matte border set further down.
		basePanel.setBounds(new Rectangle(4, 4, 792, 549));
		this.add(basePanel, null);

		//タイトルパネル----------------------
		jPanel2.setBackground( RJcGuide.color("SPREAD/TitlePanelBgClr") );
		jPanel2.setBounds(new Rectangle(4, 4, 784, 24));
		jPanel2.setLayout( null );

		//タイトルバー背景--------------------
		jPanel5.setBackground( RJcGuide.color("SPREAD/TitleMarkBgClr") );
		jPanel5.setBounds(new Rectangle(0, 0, 12, 24));
		jPanel5.setLayout( null );

		//タイトルラベル----------------------
		lblSheetStaticScrn.setFont( RJComFont.ppTitleFont );
		lblSheetStaticScrn.setForeground( RJcGuide.color("SPREAD/Title") );
		lblSheetStaticScrn.setText( RJcGuide.text("SPREAD/Title") );
		lblSheetStaticScrn.setBounds(new Rectangle(20, 0, 756, 24));

		//適用ボタン--------------------------
		m_ApplyBtn.setText( RJcGuide.text("SPREAD/ApplyBtn") );
		m_ApplyBtn.setToolTipText( RJcGuide.text("SPREAD/ApplyBtnTip") );
		m_ApplyBtn.setForeground( RJcGuide.color("SPREAD/ApplyBtn") );
		m_ApplyBtn.setBackground( RJcGuide.color("SPREAD/ApplyBtnBgClr") );
		m_ApplyBtn.setFont( RJComFont.buttonFont );
		// Apply (x 594) and Cancel (x 694) are both 90 wide on the bottom row at y 517, leaving a
		// 10-pixel gap between them.
		m_ApplyBtn.setBounds(new Rectangle(594, 517, 90, 24));
		m_ApplyBtn.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// The wait cursor is reset in finally, so it is restored even if OnApply
						// throws.
						RJCom.waitCursor(thisPanel);
						OnApply(e);
					}
					finally
					{
						RJCom.defCursor(thisPanel);
					}
				}
			});

		//キャンセルボタン--------------------
		m_CancelBtn.setText( RJcGuide.text("SPREAD/CancelBtn") );
		m_CancelBtn.setToolTipText( RJcGuide.text("SPREAD/CancelBtnTip") );
		m_CancelBtn.setForeground( RJcGuide.color("SPREAD/CancelBtn") );
		m_CancelBtn.setBackground( RJcGuide.color("SPREAD/CancelBtnBgClr") );
		m_CancelBtn.setFont( RJComFont.buttonFont );
		m_CancelBtn.setBounds(new Rectangle(694, 517, 90, 24));
		m_CancelBtn.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						RJCom.waitCursor(thisPanel);
						OnCancel(e);
					}
					finally
					{
						RJCom.defCursor(thisPanel);
					}
				}
			});

		//アップロードボタン------------------
		m_UploadBtn.setText( RJcGuide.text("SPREAD/UploadBtn") );
		m_UploadBtn.setToolTipText( RJcGuide.text("SPREAD/UploadBtnTip") );
		m_UploadBtn.setForeground( RJcGuide.color("SPREAD/UploadBtn") );
		m_UploadBtn.setBackground( RJcGuide.color("SPREAD/UploadBtnBgClr") );
		m_UploadBtn.setFont( RJComFont.buttonFont );
		// Upload and Download share the y 50 row with m_SelFuncPanel, which spans x 4 to 254 on
		// the left.
		m_UploadBtn.setBounds(new Rectangle(574, 50, 100, 24));
		m_UploadBtn.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						RJCom.waitCursor(thisPanel);
						// Kind 2 makes FTCStart clear the display first; FTCEnd then reloads the
						// error data from the server.
						FTCStart(e, 2);
					}
					finally
					{
						RJCom.defCursor(thisPanel);
					}
				}
			});

		//ダウンロードボタン------------------
		m_DownloadBtn.setText( RJcGuide.text("SPREAD/DownloadBtn") );
		m_DownloadBtn.setToolTipText( RJcGuide.text("SPREAD/DownloadBtnTip") );
		m_DownloadBtn.setForeground( RJcGuide.color("SPREAD/DownloadBtn") );
		m_DownloadBtn.setBackground( RJcGuide.color("SPREAD/DownloadBtnBgClr") );
		m_DownloadBtn.setFont( RJComFont.buttonFont );
		m_DownloadBtn.setBounds(new Rectangle(684, 50, 100, 24));
		m_DownloadBtn.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						RJCom.waitCursor(thisPanel);
						// Kind 1 makes FTCEnd only switch Apply on or off according to IsSetOn.
						FTCStart(e, 1);
					}
					finally
					{
						RJCom.defCursor(thisPanel);
					}
				}
			});

		//選択タグ配置------------------------
		jPanel1.setBackground( RJcGuide.color("SPREAD/SelectTagPanel") );
		jPanel1.setBounds(new Rectangle(496, 0, 100, 25));
		jPanel1.setLayout( null );

		//選択タグラベル----------------------
		lblSelectTagStatic.setFont( RJComFont.labelFont );
		lblSelectTagStatic.setForeground( RJcGuide.color("SPREAD/CelectTag") );
		lblSelectTagStatic.setText( RJcGuide.text("SPREAD/CelectTag") );
		lblSelectTagStatic.setBounds(new Rectangle(4, 0, 100, 25));

		//選択シートコンボボックス配置--------
		jPanelStatic1.setBackground( RJcGuide.color("SPREAD/TagComboPanel") );
		jPanelStatic1.setBounds(new Rectangle(596, 0, 180, 25));
		jPanelStatic1.setLayout( null );

		//選択シートコンボボックス------------
		m_SelectSheetCmb.setBackground( RJcGuide.color("SPREAD/CelectTagCmb") );
		m_SelectSheetCmb.setBounds(new Rectangle(4, 0, 160, 25));
		m_SelectSheetCmb.addActionListener
		(
			new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The combo also fires this for programmatic changes such as makeCmbData
					// filling it or setSelectedIndex in applyEndEx; only m_SetDoing suppresses the
					// rebuild.
					chgCmb();
				}
			}
		);

		// 機能選択パネル
		jPanel3.setBackground( RJcGuide.color("SPREAD/selectSheetPanel") );
		// jPanel3 (x 0 to 100) and jPanel4 (x 100 to 250) sit side by side inside m_SelFuncPanel,
		// whose width of 250 matches their total.
		jPanel3.setBounds(new Rectangle(0, 0, 100, 25));
		jPanel3.setLayout( null );
		
		//選択シートスタティック--------------
		jPanel3.add(lblSelectSheetStatic);
		lblSelectSheetStatic.setFont( RJComFont.labelFont );
		lblSelectSheetStatic.setForeground( RJcGuide.color("SPREAD/SelectSheet") );
		lblSelectSheetStatic.setText( RJcGuide.text("SPREAD/SelectSheet") );
		lblSelectSheetStatic.setBounds(new Rectangle(4, 0, 100, 25));
		
		jPanel4.setBackground( RJcGuide.color("SPREAD/ComboBoxPanel") );
		jPanel4.setBounds(new Rectangle(100, 0, 150, 25));
		jPanel4.setLayout( null );
		//ファンクションコンボボックス--------
		jPanel4.add( m_SelectFuncCmb );
		m_SelectFuncCmb.setBackground( RJcGuide.color("SPREAD/selectSheetCmb") );
		m_SelectFuncCmb.setBounds(new Rectangle(4, 0, 130, 25));
		
		m_SelFuncPanel.setBackground(RJcGuide.color("SPREAD/ComboBoxPanel"));
		m_SelFuncPanel.setLayout( null );
		m_SelFuncPanel.setBounds(new Rectangle(4, 50, 250, 25));
		m_SelFuncPanel.add(jPanel3);
		m_SelFuncPanel.add(jPanel4);
		// Stays hidden until setCmb first fills the function combo and shows the panel.
		m_SelFuncPanel.setVisible(false);
		
		//INFOラベル配置----------------------
		jPanel6.setBackground( RJcGuide.color("SPREAD/ErrorInfPanel") );
		// This row at y 100 holds the info label at the left, plus the tag label at x 496 and the
		// sheet combo panel at x 596 to 776.
		jPanel6.setBounds(new Rectangle(4, 100, 780, 25));
		jPanel6.setLayout( null );

		//INFOラベル--------------------------
		lblInfoStatic.setFont( RJComFont.labelFont );
		lblInfoStatic.setForeground( RJcGuide.color("SPREAD/ErrorInfLabel") );
		lblInfoStatic.setText( RJcGuide.text("SPREAD/ErrorInfLabel") );
		lblInfoStatic.setBounds(new Rectangle(4, 0, 780, 25));

		//エラーリストテーブル設定------------
		m_TablePanel.createTable( m_ErrorTbl );
		// The table fills y 4 to 351 of jPanel9, and the status strip jPanel7 starts at y 352
		// directly below it.
		m_TablePanel.setBounds(new Rectangle(4, 4, 772, 347));

		//エラーリストパネル配置--------------
		jPanel9.setBackground(RJcGuide.color("SPREAD/ErrorListPanel"));
		// jPanel9 ends at y 505, just above the Apply and Cancel row at y 517.
		jPanel9.setBounds(new Rectangle(4, 130, 780, 375));
		jPanel9.add(m_TablePanel, null);

		//ステータスラベル配置----------------
		m_Status.setFont(RJComFont.labelFont);
		m_Status.setForeground(RJcGuide.color("SPREAD/StatusNormal"));
		// jPanel7 uses BorderLayout, which overrides these bounds; the EAST slot keeps the status
		// text at the right edge.
		m_Status.setBounds(new Rectangle(0, 0, 200, 20));

		jPanel7.setBounds(new Rectangle(4, 352, 772, 20));
		jPanel7.setLayout(new BorderLayout());
		jPanel7.setBackground(RJcGuide.color("SPREAD/StatusPanelClr"));
		jPanel7.add(m_Status, java.awt.BorderLayout.EAST);

		jPanel9.add(jPanel7);

		//枠線--------------------------------
		titledBorder1 = new TitledBorder(
			BorderFactory.createMatteBorder(4, 4, 4, 4, RJcGuide.color("SPREAD/Border"))
			,"" );

		// コンポーネント登録------------------ 
		this.add( basePanel, null ); //全体へベースを配置

		// The titled border has an empty title, so only the 4-pixel matte frame shows.
		this.setBorder( titledBorder1 ); //枠線配置

		// 各コンポーネントに張り付け---------- 
		//タイトルパネル
		jPanel2.add( jPanel5, null );
		jPanel2.add( lblSheetStaticScrn, null );
		basePanel.add( jPanel2, null );
		//選択シートコード
		jPanel1.add(lblSelectTagStatic, null );
		jPanelStatic1.add( m_SelectSheetCmb, null );
		jPanel6.add( jPanel1, null );
		jPanel6.add( jPanelStatic1, null );
		//選択シートコンボ
		basePanel.add(m_SelFuncPanel, null);
		//INFOパネル
		jPanel6.add( lblInfoStatic, null );
		basePanel.add( jPanel6, null );
		//キャンセルボタン
		basePanel.add( m_CancelBtn, null );
		//適用ボタン
		basePanel.add( m_ApplyBtn, null );
		//アップロードボタン
		basePanel.add( m_UploadBtn, null );
		//ダウンロードボタン
		basePanel.add( m_DownloadBtn, null );
		//エラーテーブルパネル
		basePanel.add( jPanel9, null );
	}
	// メソッド---------------------------------------
	//----------------------------------------------------------------------
	// Name：showPanel
	//----------------------------------------------------------------------
	// OverView：タブを開く
	//----------------------------------------------------------------------
	// Argument：boolean m_Mode:PrjChg	
	//----------------------------------------------------------------------
	// Return：boolean
	//----------------------------------------------------------------------
	public boolean showPanel(boolean m_Mode)
	{
		// Stored for chgBtnSts and for OnCancel, which passes it back into this method.
		this.m_Mode = m_Mode;	//PrjChg
		boolean bShowPanelFlg = m_PanelShownFlg; 
		m_PanelShownFlg = true;
		
		if(getTabID().isSVP()){
			this.m_iSvpFlg = 1;
		}
		else{
			this.m_iSvpFlg = 0;
		}

		// The top frame stays disabled for the whole call and is re-enabled at the end; an
		// exception before that point leaves it disabled.
		setEnabledTopFrame(false);
		putLog("[SPREAD]", "", "showPanel: Start", 1);
		
		boolean bFlag = false;
		RJSpreadFuncPanel fncPanel = null;
		// bFlag is true when the parent RJSpreadFuncPanel reports its dispose status. In that case
		// the view save and restore and the combo and error list rebuild are skipped, but getData
		// still runs.
		if(m_Parent != null && m_Parent instanceof RJSpreadFuncPanel){
			fncPanel = (RJSpreadFuncPanel)m_Parent;
			bFlag = fncPanel.getDisposeStatus();
		}
		if(!bFlag){
			// Saves the sheet combo state before getData and makeCmbData rebuild it.
			if(super.Get_RestorViewFlg()){
				// 前回値から復旧
				panel_set();
			}
		}
				
		// Leaving edit mode drops any pending import, so a later edit-mode display does not
		// inherit it.
		if ( !m_Mode ){
			m_bImportFlg = false;
		}
		setVisible( true );
		
		int nRet = 0;
		
		// getData reads the kind from the function combo before setCmb refills it. On the very
		// first display the combo is empty, so getFuncCombo yields 0 and kind 0 is fetched.
		nRet = getData();
		if(nRet == 0 && !bFlag){
			chgBtnSts();
			// The function combo is rebuilt after the data fetch. Its selection is then used for
			// the SetFTApplyTarget kind below.
			setCmb(m_Mode);	//PrjChg

			//選択コンボボックス作成
			if (RJSPDGetData.makeCmbData(m_FileData ,m_SelectSheetCmb ))
			{
				//エラーリスト作成
				clearErrorList();
				// The list is rebuilt on the fresh model that clearErrorList just created,
				// starting at sheet ERRORSHEET_DEFAULT.
				m_ErrorTbl.makeErrorList(
					m_ErrorTbl
					,this.m_TablePanel
					,m_FileData
					,getDataCtl()
					,ERRORSHEET_DEFAULT
				);
				boolean bErrFlag = false;
				int i = 0;
				// Stops at the first tag with error entries. For example, if Tag[0] has 0 entries
				// and Tag[1] has 2, bErrFlag becomes true at i = 1.
				for(i = 0; i < m_FileData.Tag.length; i++){
					if(m_FileData.Tag[i].ErrInf.length > 0){
						bErrFlag = true; 
						break;
					}
				}
				// When no tag has errors but nInErrorPos is nonzero, neither branch runs. The
				// status stays as chgBtnSts cleared it and Apply stays disabled.
				if(!bErrFlag && m_FileData.nInErrorPos == 0){
					// エラーなしの処理
					getDataCtl().Cancel();

					setErrorStatus(STATUS_NORMAL);

					m_ApplyBtn.setEnabled(true);
					SetFTApplyTarget param = new SetFTApplyTarget();
					param.nTarget = 1;	// 0:LUN-HD 1:RSVP
					param.nKind = getFuncCombo();
					getDataCtl().setObject(param);
				}
				// シートにエラーがあるので次処理に進まない
				else if(bErrFlag){
					setErrorStatus(STATUS_ERROR);
				}
			}
			// ----------
			// [エラーの場合]
			// ----------
			else
			{
				// makeCmbData failed. Position 1 with code 5636 shows message 8110/5004 and
				// disables Apply. Every other case shows 8110/5002 and ends the request with level
				// 8.
				if (m_FileData.nInErrorPos == 1 
					&& m_FileData.nInErrorCode == 5636)
				{
					Object[] msg = { RJComUty.CAPTION_MSG_OK };

					RJDataMsg data = getMsg(
						8110
						,5004);

					RJComDialog.show(this, data, 0, msg, msg[0]);

					getDataCtl().Cancel();

					m_ApplyBtn.setEnabled(false);
					nRet = data.getErrorLevel();
					endRequest(nRet);
				}
				else
				{
					Object[] msg = { RJComUty.CAPTION_MSG_OK };

					RJDataMsg data = getMsg(
						8110
						,5002);

					RJComDialog.show(this, data, 0, msg, msg[0]);

					nRet = data.getErrorLevel();
					endRequest(8);
				}
			}
		}
		else {
			// Reached when getData failed or bFlag is true. With bFlag true and a successful
			// fetch, this calls endRequest(0).
			endRequest(nRet);
		}
		
		// panel_get restores the saved selection only if the sheet combo is enabled at this point.
		if(!bFlag){
			if(super.Get_RestorViewFlg()){
				panel_get();
			}
		}
		// The parent's dispose status is cleared only after a successful fetch.
		if(nRet == 0 && fncPanel != null){
			fncPanel.clearDisposeStatus();
		}
		// Restoring is switched back on so the next display saves and restores again. OnCancel
		// switches it off just before its own showPanel call.
		super.set_RestorViewFlg(true);	// 常に「復元する」

		putLog("[SPREAD]", "", "showPanel: End ret=" + nRet, 0);
		setEnabledTopFrame(true);
		// Returns true only for nRet 0. The message branches above store a nonzero error level in
		// nRet, so they return false.
		return (nRet == 0) ? true : false;
	}
	//----------------------------------------------------------------------
	// Name：chgBtnSts
	//----------------------------------------------------------------------
	// OverView：ボタンの使用可不可を変更する
	//----------------------------------------------------------------------
	// Argument：無し
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	public void chgBtnSts()
	{
		// In edit mode with permission, Upload, Cancel and Download are enabled. In edit mode
		// without permission, only Download is enabled. Outside edit mode, all are disabled. Apply
		// and the sheet combo are always disabled here, so callers must re-enable Apply once their
		// error check passes.
		putLog("[SPREAD]", "", "chgBtnSts: Start m_Mode=" + m_Mode + "m_iPermission=" + m_iPermission, 1);

		//アップロード可不可
		if(m_Mode)
		{
			if (m_iPermission)
			{
				m_UploadBtn.setEnabled(true);
				m_CancelBtn.setEnabled(true);
				m_DownloadBtn.setEnabled(true);
				m_ApplyBtn.setEnabled(false);
				m_SelectSheetCmb.setEnabled(false);
			}
			else
			{
				m_UploadBtn.setEnabled(false);
				m_CancelBtn.setEnabled(false);
				m_DownloadBtn.setEnabled(true);
				m_ApplyBtn.setEnabled(false);
				m_SelectSheetCmb.setEnabled(false);
			}
		}
		else
		{
			m_UploadBtn.setEnabled(false);
			m_CancelBtn.setEnabled(false);
			m_DownloadBtn.setEnabled(false);
			m_ApplyBtn.setEnabled(false);
			m_SelectSheetCmb.setEnabled(false);
		}
	
		// Every caller therefore starts from a reset data control and a cleared status label.
		getDataCtl().Cancel();
		setErrorStatus(STATUS_CLEAR);
		putLog("[SPREAD]", "", "chgBtnSts: End", 1);
	}
	//----------------------------------------------------------------------
	// Name：setErrorStatus
	//----------------------------------------------------------------------
	// OverView：ステータスメッセージを変更する
	//----------------------------------------------------------------------
	// Argument：int Kind
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	private void setErrorStatus(int Kind)
	{
		putLog("[SPREAD]", "", "setErrorStatus: Start Kind=" + Kind, 1);

		// Picks the status text by code; the label keeps its text for any other code.
		switch (Kind)
		{
			case STATUS_CLEAR:
				m_Status.setText( RJcGuide.text("SPREAD/StatusDefault") );
				break;
			case STATUS_NORMAL:
				m_Status.setText( RJcGuide.text("SPREAD/StatusNormal") );
				break;
			case STATUS_ERROR:
				m_Status.setText( RJcGuide.text("SPREAD/StatusError") );
				break;
		}
		putLog("[SPREAD]", "", "setErrorStatus: End", 1);
	}
	//----------------------------------------------------------------------
	// Name:applyEndEx
	//----------------------------------------------------------------------
	// OverView: 適用後の処理
	//----------------------------------------------------------------------
	// Argument: boolean rlt	適用結果 
	//			 Object Result	適用結果データ
	//----------------------------------------------------------------------
	// Return: なし
	//----------------------------------------------------------------------
	public void applyEndEx(boolean rlt , Object Result)
	{
		putLog("[SPREAD]", "", "applyEndEx: start rlt" + rlt, 0);
		boolean bFlag = false;
		
		// A true result maps to 0 and a false result maps to 1.
		int iResult = rlt == true ? 0 : 1;
		// The kind is taken from the function combo as it is at the moment the apply result
		// arrives.
		int iKind = getFuncCombo();
		if(iResult == 0){
			// A nonzero nFlag, for example 3, means the result carries file data that must be
			// converted and shown again.
			bFlag = ((SetFTApplyResult)Result).nFlag != 0 ? true : false;
			if(bFlag){
				// ファイルコンバート 
				m_FileData = null;
				FileDataConversion filecon = new FileDataConversion();
				((SetFTApplyResult)Result).nKind = iKind;
				// nKind is written into the result first, then its FileData is converted with the
				// same kind.
				m_FileData = filecon.Conversion(((SetFTApplyResult)Result).FileData, iKind);
			
				chgBtnSts();
				if(RJSPDGetData.makeCmbData(m_FileData ,m_SelectSheetCmb)){
					clearErrorList();
					int i = 0;
					int iSeqNo = 0;
					// The loop does not break, so iSeqNo ends at the last sheet with errors, or 0
					// if none has any. For example, sizes {0,3,0,1} give iSeqNo = 3.
					for(i = 0; i < m_FileData.Tagsize(); i++){
						if(m_FileData.ErrInfosize(i) > 0){
							iSeqNo = i;
						}
					}
					m_ErrorTbl.makeErrorList(
						m_ErrorTbl
						,this.m_TablePanel
						,m_FileData
						,getDataCtl()
						,iSeqNo
						);
					// Setting the index also fires chgCmb, which rebuilds the error list for that
					// same sheet.
					m_SelectSheetCmb.setSelectedIndex(iSeqNo);
					showApplyEndMsg();
				}
				else {
					Object[] msg;
					if(m_FileData.nInErrorPos == 1 && 
						m_FileData.nInErrorCode == 5636){
						msg = new Object[] {RJComUty.CAPTION_MSG_OK};

						RJDataMsg data = getMsg(
							8110
							,5004);

						RJComDialog.show(this, data, 0, msg, msg[0]);

						getDataCtl().Cancel();

						m_ApplyBtn.setEnabled(false);
						endRequest(data.getErrorLevel());
					}
					else{
						msg = new Object[] {RJComUty.CAPTION_MSG_OK};
						RJComDialog.show(this, getMsg(
							8110
							,5002	// DB中のデータの異常、要規定
							),0,msg,msg[0]);
						endRequest(8);
					}
				}
			}
		}
		else {
			// Only a return of 1 from this prompt leads to a new FTUpload; any other value ends
			// here.
			int iRet = endRequest(getErrLevel(), 0);
			if(iRet == 1){
				// WaitControl runs before the upload, and waitDC blocks until the data server is
				// done. Index 0 of the end status is the code and index 1 is the subcode.
				RJSPDGetData.WaitControl();
				// ファイル申請
				m_DataControl.FTUpload(iKind, null);
				
				// DataSrvの処理が終わるまでループ
				m_DataControl.waitDC();
			
				ArrayList Rtn = m_DataControl.getEndStatus();
	
				int nRet = ((Integer)Rtn.get(0)).intValue();
				
	
				if(nRet != 0){
					RJDataMsg data = RJCom.
						getMsg(m_DataControl,((Integer)Rtn.get(0)).intValue(),((Integer)Rtn.get(1)).intValue());

					//メッセージ表示
					Object[] msg = {RJComUty.CAPTION_MSG_OK};
					RJComDialog.show(this,data,0,msg,msg[0]);

					endRequest(data.getErrorLevel());
				}
				else {
					//データコントロール初期化
					setErrorStatus(STATUS_NORMAL);
					m_ApplyBtn.setEnabled(true);
					SetFTApplyTarget param = new SetFTApplyTarget();
					param.nTarget = 1;	// 0:LUN-HD 1:RSVP
					param.nKind = iKind;
					// Unlike showPanel and FTCEnd, no Cancel call precedes setObject on this path.
					getDataCtl().setObject(param);
				}
			}
		}
		// 適用成功時はタブを再表示する
		if(iResult == 0 && !bFlag)
		{
			m_bImportFlg = false;
			if(showPanel(true)){
				showApplyEndMsg();
			}
		}
		putLog("[SPREAD]", "", "applyEndEx: End", 0);
	}	
	//----------------------------------------------------------------------
	// Name：clearObj
	//----------------------------------------------------------------------
	// OverView：DataCardの切替に合わせて表示のクリアを行う
	//----------------------------------------------------------------------
	// Argument：無し
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	public void clearObj()
	{ 
		// The list is cleared first, then the sheet combo is emptied while m_SetDoing is set, so
		// chgCmb does not rebuild the list from stale data during removal.
		clearErrorList();

		m_SetDoing = true;
		m_SelectSheetCmb.removeAllItems();	
		m_SetDoing = false;
		
		m_SelectSheetCmb.setEnabled(false);

		setErrorStatus(STATUS_CLEAR);
	}
	//----------------------------------------------------------------------
	// Name：OnApply
	//----------------------------------------------------------------------
	// OverView：適用ボタン押下処理
	//----------------------------------------------------------------------
	// Argument：未使用
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	void OnApply(ActionEvent e)
	{
		putLog("[SPREAD]", "Apply", "OnApply: Start", 0);
	
		int nRtn = 0;
		
		// Apply is disabled before applyEx so a second click cannot start another apply. It is
		// re-enabled only when applyEx returns nonzero.
		m_ApplyBtn.setEnabled(false);

		nRtn = applyEx( true, false );
		if ( nRtn != 0 ){
			m_ApplyBtn.setEnabled(true);
		}
		else {
			// On success only the status is cleared; the result is handled later in applyEndEx.
			setErrorStatus(STATUS_CLEAR);
		}
		putLog("[SPREAD]", "Apply", "OnApply: End", 0);
	}
	//----------------------------------------------------------------------
	// Name：OnCancel
	//----------------------------------------------------------------------
	// OverView：キャンセルボタン押下処理
	//----------------------------------------------------------------------
	// Argument：未使用
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	void OnCancel(ActionEvent e)
	{
		putLog("[SPREAD]", "Cancel", "OnCancel: Start", 2);
	
		// Only a true result from the base cancel leads to deleting the server file and
		// redisplaying.
		boolean bCancel = super.cancel();
		// Turning restore off makes the showPanel call below skip both saving and restoring the
		// sheet combo.
		super.set_RestorViewFlg( false );	// クリアでリストアしない

		if( bCancel )
		{
			// This is the static RJSPDGetData.DeleteFileData, not the method of this class. Code 0
			// at index 0 of its list means success, and the tab is then shown again in the same
			// mode.
			if( ((Integer)RJSPDGetData.DeleteFileData(getDataCtl()).get(0)).intValue() == 0 )
			{
				m_bImportFlg = false;	// インポート判定制御
				showPanel( m_Mode );
			}
			else
			{
				ArrayList Status = getDataCtl().getEndStatus();
				RJDataMsg data =
					getMsg(((Integer)Status.get(0)).intValue() , ((Integer)Status.get(1)).intValue());

				Object[] msg = {RJComUty.CAPTION_MSG_OK};
				RJComDialog.show(this,data,0,msg,msg[0]);

				endRequest(data.getErrorLevel());
			}
		}

		putLog("[SPREAD]", "Cancel", "OnCancel: End", 0);
	}
	//----------------------------------------------------------------------
	// Name：getData
	//----------------------------------------------------------------------
	// OverView：表示情報をダウンロードする
	//----------------------------------------------------------------------
	// Argument：無し
	//----------------------------------------------------------------------
	// Return：int
	//----------------------------------------------------------------------
	private int getData()
	{
		putLog("[SPREAD]", "", "getData: Start", 2);

		int Rtn = 0;
		// Uses kind 0 whenever the function combo has no selection.
		int Kind = getFuncCombo();
		m_FileData = RJSPDGetData.getErrorData(getDataCtl(), Kind);

		// A null result is the failure signal. The end status supplies the code at index 0 and the
		// subcode at index 1, and the returned error level becomes the method result.
		if (m_FileData == null)
		{
			putLog("[SPREAD]", "", "getData: m_FileData=null", 0);
			ArrayList Status = getDataCtl().getEndStatus();

			RJDataMsg data =  getMsg(
				((Integer)Status.get(0)).intValue()
				,((Integer)Status.get(1)).intValue()
				);

			Object[] msg = {RJComUty.CAPTION_MSG_OK} ;
			RJComDialog.show(this,data,0,msg,msg[0]);

			Rtn = data.getErrorLevel();
		}
		putLog("[SPREAD]", "", "getData: End", 2);

		return Rtn;
	}
	//----------------------------------------------------------------------
	// Name：FTCStart
	//----------------------------------------------------------------------
	// OverView：FTC転送開始
	//----------------------------------------------------------------------
	// Argument：未使用、 DownloadかUploadかのID
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	void FTCStart(ActionEvent e,int iKind)
	{
		putLog("[SPREAD]"
			,"iKind=" + iKind
			,"FTCStart: Start"
			,2
			);
	
		// An upload clears the error list and sheet combo before the transfer starts.
		if (iKind == 2)
		{
			//基本領域クリア
			clearObj();
		}

		Frame tframe  = RJComUty.getTopFrame( this );		

		int iFlag = getFuncCombo();

		boolean bSgnTmp = false;
		RJDataCache cache   = null;
		Component window    = null;

		try
		{

			// The cache's waiting-dialog flag and component are saved, then replaced by true and
			// the transfer dialog, and the finally block puts both back.
			cache = m_DataControl.getCache();
			
			bSgnTmp = cache.isShowWaitingDialog();
			window = cache.getWaitingDialogComponent();

			cache.setShowWaitingDialog( true);

			RJSPDFTCDialog ftc = new RJSPDFTCDialog( tframe,getDataCtl(),iKind, iFlag);
			
			cache.setWaitingDialogComponent( ftc );
			ftc.Show();

			// bEndStatus is read once Show returns. On failure only a nonzero code ends the
			// request, and no dialog is shown here.
			if (ftc.bEndStatus == true)
			{
				FTCEnd(iKind);
			}
			else
			{
				//リターンステータス取得
				ArrayList Status = m_DataControl.getEndStatus();

				//データコントロールステータス表示
				Integer ecode   = (Integer)Status.get(0);
				Integer esubcode  = (Integer)Status.get(1);

				if (ecode.intValue() != 0)
				{
					RJDataMsg data = getMsg(
						ecode.intValue()
						,esubcode.intValue()
						);
					endRequest(data.getErrorLevel());
				}
			}
		}
		finally
		{
			// cache is still null if getCache threw, so nothing needs restoring.
			if( cache != null )
			{
				cache.setShowWaitingDialog( bSgnTmp) ;
				cache.setWaitingDialogComponent( window) ;
			}
		}

		putLog("[SPREAD]", "", "FTCStart: End", 2);
	}
	//----------------------------------------------------------------------
	// Name：FTCEnd
	//----------------------------------------------------------------------
	// OverView：FTC転送終了
	//----------------------------------------------------------------------
	// Argument：DownloadかUploadかのID
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	void FTCEnd(int iKind)
	{
		// Disabled here and re-enabled on each of the four exits below.
		setEnabledTopFrame(false);
		
		putLog("[SPREAD]", "FTCEnd", "Start", 2);
		
		//ダウンロードの場合
		if (iKind == 1)
		{
			System.out.println("IsSetOn" + getDataCtl().IsSetOn());
			// For a download, the Apply button follows IsSetOn directly.
			if (getDataCtl().IsSetOn())
			{
				m_ApplyBtn.setEnabled(true);
			}
			else
			{
				m_ApplyBtn.setEnabled(false);
			}
		}
		//アップロードの場合
		else
		{
			// For an upload, the error data is fetched again with the current kind.
			int tret = getData();

			if (tret != 0 )
			{
				endRequest(tret);
			}
			else
			{
				// Position 1 with code 5635 resets the data control and disables Apply without
				// showing any message.
				if (m_FileData.nInErrorPos == 1
					&& m_FileData.nInErrorCode == 5635)
				{
					getDataCtl().Cancel();

					m_ApplyBtn.setEnabled(false);

					setEnabledTopFrame(true);
					return;
				}

				//選択コンボボックス作成
				boolean bRtn = RJSPDGetData.makeCmbData(m_FileData ,m_SelectSheetCmb );
				if (bRtn)
				{
					// Set before setCmb so the function combo is disabled while uploaded data is
					// pending.
					m_bImportFlg = true;
					// The current edit mode from the data control is used instead of m_Mode.
					setCmb(RJCom.getEditMode(m_DataControl)); // モードは現在値を設定
					
					//エラーリスト作成
					clearErrorList();
					m_ErrorTbl.makeErrorList(
						m_ErrorTbl
						,this.m_TablePanel
						,m_FileData
						,getDataCtl()
						,ERRORSHEET_DEFAULT
					); 
					boolean bErrFlag = false;
					int i = 0;
					for(i = 0; i < m_FileData.Tag.length; i++){
						if(m_FileData.Tag[i].ErrInf.length > 0){
							bErrFlag = true; 
							break;
						}
					}
					// Unlike showPanel, this check ignores nInErrorPos, so only the per-tag error
					// entries decide whether Apply is enabled.
					if(bErrFlag == false)
					{
						// エラーなしの処理
						getDataCtl().Cancel();

						setErrorStatus(STATUS_NORMAL);

						m_ApplyBtn.setEnabled(true);
						SetFTApplyTarget param = new SetFTApplyTarget();
						param.nTarget = 1;	// 0:LUN-HD 1:RSVP
						param.nKind = getFuncCombo();
						getDataCtl().setObject(param);
					}
					else
					{
						// エラーありの時は適用ボタンを非活性
						getDataCtl().Cancel();
						m_ApplyBtn.setEnabled(false);

						setErrorStatus(STATUS_ERROR);
					}
				}
				else
				{
					Object[]	msg;

					// Position 1 with code 5636 shows 8110/5004 and falls through to the common
					// end. All other failures show 8110/5002 and return early with level 8.
					if (m_FileData.nInErrorPos == 1)
					{
						if (m_FileData.nInErrorCode == 5636)
						{
							msg = new Object[] {RJComUty.CAPTION_MSG_OK};

							RJDataMsg data = getMsg(
								8110
								,5004);

							RJComDialog.show(this, data, 0, msg, msg[0]);

							getDataCtl().Cancel();

							m_ApplyBtn.setEnabled(false);
							endRequest(data.getErrorLevel());
						}
						else
						{
							msg = new Object[] {RJComUty.CAPTION_MSG_OK};
							RJComDialog.show(this, getMsg(
								8110
								,5002	// DB中のデータの異常、要規定
								),0,msg,msg[0]);
							endRequest(8);
							setEnabledTopFrame(true);
							return;
						}
					}
					else
					{
						msg = new Object[] {RJComUty.CAPTION_MSG_OK};
						RJComDialog.show(this, getMsg(
								8110
								,5002	// DB中のデータの異常、要規定
							),0,msg,msg[0]);
						endRequest(8);
						setEnabledTopFrame(true);
						return;
					}
						
				}
			}
		}
		putLog("[SPREAD]", "FTCEnd", "End", 2);
		setEnabledTopFrame(true);
	}
	//----------------------------------------------------------------------
	// Name：chgCmb
	//----------------------------------------------------------------------
	// OverView：コンボボックス変更時の処理
	//----------------------------------------------------------------------
	// Argument：無し
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	void chgCmb()
	{
		//イベント抑制処理
		if (m_SetDoing == true) { return; }

		// The selected index goes straight into makeErrorList as the sheet index.
		int tCmb_Sheet = m_SelectSheetCmb.getSelectedIndex();
		clearErrorList();

		m_ErrorTbl.makeErrorList(
			m_ErrorTbl
			,this.m_TablePanel
			,this.m_FileData
			,getDataCtl()
			,tCmb_Sheet
		);
	}
	//----------------------------------------------------------------------
	// Name：clearErrorList
	//----------------------------------------------------------------------
	// OverView：エラーリストのクリアを行う
	//----------------------------------------------------------------------
	// Argument：無し
	//----------------------------------------------------------------------
	// Return：無し
	//----------------------------------------------------------------------
	public static void clearErrorList()
	{ 
		// An existing table panel is reset in place. Otherwise a new one is created, which this
		// method does not add to any container. A fresh model is created either way.
		if (m_TablePanel != null)
		{
			m_TablePanel.reset();
		}
		else
		{
			m_TablePanel = new RJSPDTablePanel();
		}

		m_ErrorTbl = new RJSPDTableModel();	
		m_TablePanel.createTable( m_ErrorTbl );
	}
	//----------------------------------------------------------------------
	// Name：DeleteFileData
	//----------------------------------------------------------------------
	// OverView：キャンセル時にサーバ上の対象ファイルを削除する
	//----------------------------------------------------------------------
	// Argument：無し
	//----------------------------------------------------------------------
	// Return：boolean 成功：true　失敗：false
	//----------------------------------------------------------------------
	public boolean DeleteFileData()
	{
		boolean Rtn = true;

		// waitCtl is called before FileDataClear, and the loop below polls EndData every 100 ms;
		// an interrupted sleep is ignored and polling continues.
		waitCtl();

		getDataCtl().FileDataClear();

		while(getDataCtl().EndData == false)
		{
			try { Thread.sleep(100); } catch (Exception e) {}
		}

		// A nonzero code at index 0 of the end status makes the method return false after showing
		// the message and ending the request.
		if (((Integer)getDataCtl().getEndStatus().get(0)).intValue() !=0)
		{
			Rtn = false;
			ArrayList Status = getDataCtl().getEndStatus();
			RJDataMsg data =
				getMsg(((Integer)Status.get(0)).intValue() , ((Integer)Status.get(1)).intValue());

			Object[] msg = {RJComUty.CAPTION_MSG_OK};
			RJComDialog.show(this,data,0,msg,msg[0]);
			
			endRequest(data.getErrorLevel());
		}

		return Rtn;
	}
	private void panel_set()
    {
        // A combo type the restorer does not support is silently skipped, so nothing is saved.
        try
        {
            // 選択シートコンボボックス
            restorerSelectSheetComboBox.saveViewComponent(m_SelectSheetCmb);
        }
        catch (UnsupportedComponentException e) {}
    }
    private void panel_get()
    {
        try
        {
            // The restore mode is set before each restore, and the restore runs only when the
            // combo is enabled.
            restorerSelectSheetComboBox.setRestoreMode(1);
            // 非活性の場合、リストアしない。
            if (m_SelectSheetCmb.isEnabled())
            {
            restorerSelectSheetComboBox.restoreViewComponent(m_SelectSheetCmb);
			}
        }
        catch (RestoreViewException e)
        {
            e.printStackTrace(System.err);
        }
    }

	//  Name     :  setCmb()
	//  OverView :   combo box set to list box
	//  Input    :   boolean Mode
	//  Output   :   none
	//
	private void setCmb(boolean Mode )
	{
		// The previous selection is kept so it can be matched again after the combo is refilled.
		Object nSelect = m_SelectFuncCmb.getSelectedItem();
		
		if(getTabID().isSVP()){
			this.m_iSvpFlg = 1;
		}
		else{
			this.m_iSvpFlg = 0;
		}
		// The function combo has no listener here, so clearing it triggers no rebuild and needs no
		// m_SetDoing guard.
		m_SelectFuncCmb.removeAllItems();

			// Both branches add the same items: LUNM always, and VR only when isHM is false. The
			// combo therefore ends with one or two entries.
			if (this.m_iSvpFlg == 0){
				m_SelectFuncCmb.addItem(RJcGuide.text("SPREAD/SelectFunc_LUNM"));
				if(m_DataControl.isHM() == false)
				m_SelectFuncCmb.addItem(RJcGuide.text("SPREAD/SelectFunc_VR"));
			}
			else{
				m_SelectFuncCmb.addItem(RJcGuide.text("SPREAD/SelectFunc_LUNM"));
				if(m_DataControl.isHM() == false)
				m_SelectFuncCmb.addItem(RJcGuide.text("SPREAD/SelectFunc_VR"));
			}
		// 直前の選択を復元
		if(nSelect != null){
			// The previous text is matched against the guide texts. If it matches no entry present
			// now, for example VR after isHM turns true, the selection stays as the combo holds it
			// after refilling.
			if(nSelect.equals(RJcGuide.text("SPREAD/SelectFunc_LUNM"))){
				m_SelectFuncCmb.setSelectedItem(RJcGuide.text("SPREAD/SelectFunc_LUNM"));
			}
			else if(nSelect.equals(RJcGuide.text("SPREAD/SelectFunc_External"))){
				m_SelectFuncCmb.setSelectedItem(RJcGuide.text("SPREAD/SelectFunc_External"));
			}
			else if(nSelect.equals(RJcGuide.text("SPREAD/SelectFunc_VR"))){
				m_SelectFuncCmb.setSelectedItem(RJcGuide.text("SPREAD/SelectFunc_VR"));
			}
		}
		else {
			// With no previous selection, the first entry is selected, which getFuncCombo maps to
			// kind 0.
			m_SelectFuncCmb.setSelectedIndex(0);	// 0: LUN設定
		}
		m_SelFuncPanel.setVisible(true);
	
		m_SelectFuncCmb.setEnabled(true);
		// The combo is enabled only in edit mode, with permission and no pending import; any one
		// of the three conditions failing disables it.
		if (m_bImportFlg == true || m_iPermission == false || Mode == false) {
			m_SelectFuncCmb.setEnabled(false);
				
		}
	}
	public String getWindowName(){
		// Guide key naming this tab's window.
		return "SPREAD/SpreadTab";
	}
	/**
	 * LUNM maps to 0, External to 1 and VR to 2. No selection, or text matching none of these,
	 * also yields 0.
	 */
	private int getFuncCombo(){
		int nRtn = 0;
		Object nSelect = m_SelectFuncCmb.getSelectedItem();
		
		if(nSelect != null){
			if(nSelect.equals(RJcGuide.text("SPREAD/SelectFunc_LUNM"))){
				nRtn = 0;
			}
			else if(nSelect.equals(RJcGuide.text("SPREAD/SelectFunc_External"))){
				nRtn = 1;
			}
			else if(nSelect.equals(RJcGuide.text("SPREAD/SelectFunc_VR"))){
				nRtn = 2;
			}
		}
		
		return nRtn;
		
	}
}
