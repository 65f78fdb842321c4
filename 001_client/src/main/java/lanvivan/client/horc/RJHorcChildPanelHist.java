/*
 * Builds and drives a Swing panel that shows a paged history log fetched from a back end. Data
 * moves in two steps: renewData or renewDataForRefresh queue requests for a progress record, up to
 * 16384 log entries starting at getLogPoint, and, when the API kind is not 2, the script state;
 * postRenewData then pulls the answers into histProgress and histLog. showPanel runs these steps,
 * fills the status labels and table, and starts a repeating 10 second Swing timer while the
 * progress status is 1. Every paging, tab, modify, remove and download path stops that timer
 * first, and some of them restart it afterward.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPgetHistoryProgress;

/**
 * Panel for the history tab. It keeps the current page offset, the last shown timestamp and the
 * fetched data between calls. The inherited framework calls its overrides (showPanel,
 * refreshEndChk, setModify, rmvChk and others) to move data and to control the polling timer.
 */
public class RJHorcChildPanelHist
	extends RJRmcpComPanel
	implements RJRmcpMacro
{
	/**
	 * Delay in milliseconds for the polling timer. It is used as the timer's period and as the
	 * initial delay each time the timer is restarted, so each poll follows about 10 seconds after
	 * the last one.
	 */
	public static final int HIST_INTERVAL_TIME = 10000;	// 10sec


	//  ヒストリのLDKC,CU,LDEV表示用マスク
	static final	 int			HIST_LDKC_MASK		= 0x00FF0000;
	/**
	 * The LDKC, CU and LDEV masks each pick one byte of a packed volume number. For 0x012A05, the
	 * LDKC mask divided by 0x10000 gives 0x01, the CU mask divided by 0x100 gives 0x2A, and the
	 * LDEV mask gives 0x05.
	 */
	static final	 int			HIST_CU_MASK		= 0x0000FF00;
	static final	 int			HIST_LDEV_MASK		= 0x000000FF;


	/**
	 * LABEL_WIDTH and ITEMPNL_WIDTH are the preferred widths of the title and value panels in the
	 * status rows. BUTTON_WIDTH is the width of each of the three buttons.
	 */
	final	int	LABEL_WIDTH			= 150;
	final	int	ITEMPNL_WIDTH		= 220;
	final	int	BUTTON_WIDTH		= 100;
	/**
	 * Not read by any method shown here; the chooser filter and getTGZFileName use TGZ_EXTENSION.
	 */
	final	String	CSV_EXTENSION	= ".csv";	// CSV file extension
	final	String	TGZ_EXTENSION	= ".tgz";	// TGZ file extension
	/**
	 * saveTGZFile sends one of these two remote paths to the file transfer call, picked from the
	 * API kind at the time of the download.
	 */
	final	String	TCHIST_PATH		= "C:\\DKC200\\others\\OCPYHIST.hrc"; // ヒストリファイルパス (apiKind == 2)
	final	String	TCMFHIST_PATH	= "C:\\DKC200\\others\\MCPYHIST.hrc"; // ヒストリファイルパス (apiKind != 2)


	//panel objects
	JPanel					horcChildPanelHist	= new JPanel();

	/**
	 * jPanel_HistScrlPane, jHistScrlPane and jHistTable hold the history table. jbInit nests the
	 * table inside the scroll pane, and the scroll pane inside this panel.
	 */
	JPanel		jPanel_HistScrlPane  = new JPanel();
	JScrollPane	jHistScrlPane        = new JScrollPane();
	/**
	 * The horizontal scroll bar of the table's scroll pane. jbInit adds a listener to it that
	 * keeps the header width matched to the table while the view scrolls sideways.
	 */
	JScrollBar	jHistScrlBar         = jHistScrlPane.getHorizontalScrollBar();
	JTable				jHistTable = new JTable();
	/**
	 * The model and renderer are passed to RJRmcpMakeTable on every redraw. rmvObj sets both to
	 * null.
	 */
	RJComEETableModel	jHistTableModel						= new RJComEETableModel();
	RJComTblCRenderer	jHistTableRend						= new RJComTblCRenderer();
	/**
	 * Taken from jHistTable when the field is initialized. A mouse listener and
	 * tblHead_ValueChanged both work on this header.
	 */
	JTableHeader		jHistTblHead = jHistTable.getTableHeader();


	JPanel	TOne		 = new JPanel();
	JLabel	TopTitle	 = new JLabel();

	JPanel		jPanel_LabelHistStatusTitle  = new JPanel();
	JPanel		jPanel_LabelHistStatus  = new JPanel();
	JLabel		jLabelHistStatusTitle		= new JLabel();
	JLabel		jLabelHistStatus = new JLabel();

	JPanel		jPanel_LabelHistUpdateTitle  = new JPanel();
	JPanel		jPanel_LabelHistUpdate  = new JPanel();
	JLabel		jLabelHistUpdateTitle		= new JLabel();
	JLabel		jLabelHistUpdate = new JLabel();

	JButton		jBtnHistPrev	= new JButton();
	JButton		jBtnHistNext	= new JButton();
	JButton		jBtnHistDL		= new JButton();

	JPanel		jPanel_LabelHistPageTitle  = new JPanel();
	JPanel		jPanel_LabelHistPage  = new JPanel();
	JLabel		jLabelHistPageTitle		= new JLabel();
	JLabel		jLabelHistPage = new JLabel();

	//------>データ取得用  定週期起動用Timer
	private Timer pollingTimer =  new Timer(HIST_INTERVAL_TIME, null);


	//data fields
	private	String timeStump = new String();	//タイムスタンプ

	//------>ヒストリ描画用
	RMCPgetHistoryProgress histProgress	= null;	//進捗状況
	/**
	 * Last log page pulled by getHistLogFromDC. It holds the totals (NumOfAllLog, NumOfGetLog,
	 * startNumber), the TimeStump and the History1Log rows. The next button handler reads it, so
	 * that handler depends on an earlier successful fetch.
	 */
	RMCPgetHistoryLog       histLog		= null;	//OPEヒストリログ

	/**
	 * Created again on each HistTableDisplay that has rows to show. Its makeRmcpTable call loads
	 * the table.
	 */
	RJRmcpMakeTable  makeHistTable;			//Table作成
	//ガイダンスクラス
	RJRmcpGuide						RJHorcGuide;			//guidance class
	/**
	 * Key taken from the guide object. It is the first field of every putLog and console line this
	 * panel writes.
	 */
	String							sTRCKey;
	/**
	 * Reports whether the last request build succeeded. renewData and renewDataForRefresh clear it
	 * first and set it only when their requests were created. refreshEndChk overwrites it with the
	 * wait result. showPanel stops early when it is false.
	 */
	private	boolean	bShowFlag = true;
	/**
	 * True until the first showPanel reaches the timestamp step. That first pass only records the
	 * timestamp, so the "data changed" dialog cannot appear on the first display.
	 */
	private	boolean	bInitDisplay = true;
	/**
	 * Index of the first log entry requested, moved in steps of 16384 by the page buttons. The
	 * first page is 0, the second 16384, and so on. It is reset to 0 on refresh, on errors and
	 * when the timestamp changes.
	 */
	int		getLogPoint;		// ヒストリを取得開始する位置(0〜)

	// Constructer
	public RJHorcChildPanelHist(RJRmcpDataControl _dataCtl)
	{
		// The superclass must be set up before the next lines, because the guide comes from the
		// data control that was passed in.
		super(_dataCtl);

		// The guide has to be in place before jbInit, which reads every color, font and text from
		// it.
		RJHorcGuide	= _dataCtl.getRmcpGuide();
		sTRCKey		= RJHorcGuide.getTRCKey();
		try
		{
			// An exception here is only printed, so construction still finishes with a panel that
			// may be partly built.
			jbInit();
		}
		catch(Exception e)
		{
			// The stack trace goes to standard error. The caller receives the object either way.
			e.printStackTrace();
		}
	}	//RJHorcChildPanelHist



	// Initialize
	private void jbInit()
		throws Exception
	{
		// init values
		getLogPoint	=	0 ;			// ヒストリ取得開始位置初期化

		// Timestump
		timeStump	=	"----/--/-- --:--:--";

		// jbInit builds the whole layout: the title bar at the top; a status area with three
		// label/value rows (status, last update, page) and a button row; and the table below.
		// After that it wires the listeners. The polling timer gets its listener here but is not
		// started; only showPanel and the restart paths start it.
		horcChildPanelHist.setBackground( RJHorcGuide.HIST_IDENTPanelBgClr.getColor() );
		horcChildPanelHist.setLayout( new BorderLayout() );

		// Create Scroll table
		// Create table object
	//------>ヒストリテーブル GUI 部品Create スタート
		jPanel_HistScrlPane.setBackground(RJHorcGuide.R700_WAKU);
		// BorderLayout lets the scroll pane fill the bordered panel.
		jPanel_HistScrlPane.setLayout(new BorderLayout());
		jPanel_HistScrlPane.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		// Set resize mode
		jHistTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// These three flags allow whole-row selection only, with no selection of single cells or
		// columns.
		jHistTable.setCellSelectionEnabled(false);
		jHistTable.setColumnSelectionAllowed(false);
		jHistTable.setRowSelectionAllowed(true);
		// Add to scroll pane
		jHistScrlPane.getViewport().add(jHistTable, null);
		// Add table to panel
		jPanel_HistScrlPane.add(jHistScrlPane, null);
	//------>ヒストリテーブル GUI 部品Create　エンド

		///* TITLE */
		TOne.setPreferredSize(new Dimension( 12, 24));
		// TOne is the 12x24 colored block placed to the west of the title text in TOPAll.
		TOne.setBackground( RJHorcGuide.TOCLR.getColor() );

		// The title color, text and font all come from the guide and the shared font class.
		TopTitle.setForeground( RJHorcGuide.HIST_TopTitleForeClr.getColor() );
		TopTitle.setText( RJHorcGuide.TopTitleHist.getGuidance() );
		TopTitle.setFont( RJComFont.ppTitleFont );
		///* TITLE END */

	//------>ヒストリ状況部品Create スタート
		// Create label - Hist Status Title
		jPanel_LabelHistStatusTitle.setBackground(RJHorcGuide.HIST_headerPanelBgClr.getColor());
		// Each status row pairs a title panel (LABEL_WIDTH) with a value panel (ITEMPNL_WIDTH),
		// both 28 pixels high. BorderLayout lets the single label fill its panel.
		jPanel_LabelHistStatusTitle.setLayout(new BorderLayout());
		jPanel_LabelHistStatusTitle.setPreferredSize(new Dimension(LABEL_WIDTH, 28));
		jPanel_LabelHistStatusTitle.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Create label - Hist Status
		jPanel_LabelHistStatus.setBackground(RJHorcGuide.HIST_itemPanelBgClr.getColor());
		jPanel_LabelHistStatus.setLayout(new BorderLayout());
		jPanel_LabelHistStatus.setPreferredSize(new Dimension(ITEMPNL_WIDTH, 28));
		jPanel_LabelHistStatus.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Set attribute
		jLabelHistStatusTitle.setForeground(RJHorcGuide.HIST_headerLabelForeClr.getColor());
		jLabelHistStatusTitle.setFont(RJComFont.labelFont);
		jLabelHistStatusTitle.setText(RJHorcGuide.HistStsLabel.getGuidance());
		// Add label to panel
		jPanel_LabelHistStatusTitle.add(jLabelHistStatusTitle, null);
		// Set attribute
		jLabelHistStatus.setForeground(RJHorcGuide.HIST_itemLabelForeClr.getColor());
		// The status value label starts empty. HistStatusDisplay fills it, and displayInit clears
		// it.
		jLabelHistStatus.setFont(RJComFont.labelFont);
		// Add label to panel
		jPanel_LabelHistStatus.add(jLabelHistStatus, null);
	//------>ヒストリ状況部品Create エンド

	//------>最終更新日時部品Create　スタート
		// Create label - Hist Last update Title
		jPanel_LabelHistUpdateTitle.setBackground(RJHorcGuide.HIST_headerPanelBgClr.getColor());
		// Same build as the status row; its value label shows histLog.TimeStump once a page of
		// rows has been fetched.
		jPanel_LabelHistUpdateTitle.setLayout(new BorderLayout());
		jPanel_LabelHistUpdateTitle.setPreferredSize(new Dimension(LABEL_WIDTH, 28));
		jPanel_LabelHistUpdateTitle.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Create label - Last update data
		jPanel_LabelHistUpdate.setBackground(RJHorcGuide.HIST_itemPanelBgClr.getColor());
		jPanel_LabelHistUpdate.setLayout(new BorderLayout());
		jPanel_LabelHistUpdate.setPreferredSize(new Dimension(ITEMPNL_WIDTH, 28));
		jPanel_LabelHistUpdate.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Set attribute
		jLabelHistUpdateTitle.setForeground(RJHorcGuide.HIST_headerLabelForeClr.getColor());
		jLabelHistUpdateTitle.setFont(RJComFont.labelFont);
		jLabelHistUpdateTitle.setText(RJHorcGuide.HistLastUpLabel.getGuidance());
		// Add label to panel
		jPanel_LabelHistUpdateTitle.add(jLabelHistUpdateTitle, null);
		// Set attribute
		jLabelHistUpdate.setForeground(RJHorcGuide.HIST_itemLabelForeClr.getColor());
		jLabelHistUpdate.setFont(RJComFont.labelFont);
		// Add label to panel
		jPanel_LabelHistUpdate.add(jLabelHistUpdate, null);

	//------>ページ表示部品Create スタート
		// Create label - Hist Page Title
		jPanel_LabelHistPageTitle.setBackground(RJHorcGuide.HIST_headerPanelBgClr.getColor());
		// The page row shows "current / total", which HistTableDisplay sets and clears.
		jPanel_LabelHistPageTitle.setLayout(new BorderLayout());
		jPanel_LabelHistPageTitle.setPreferredSize(new Dimension(LABEL_WIDTH, 28));
		jPanel_LabelHistPageTitle.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Create label - Hist Page
		jPanel_LabelHistPage.setBackground(RJHorcGuide.HIST_itemPanelBgClr.getColor());
		jPanel_LabelHistPage.setLayout(new BorderLayout());
		jPanel_LabelHistPage.setPreferredSize(new Dimension(ITEMPNL_WIDTH, 28));
		jPanel_LabelHistPage.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Set attribute
		jLabelHistPageTitle.setForeground(RJHorcGuide.HIST_headerLabelForeClr.getColor());
		jLabelHistPageTitle.setFont(RJComFont.labelFont);
		jLabelHistPageTitle.setText( RJHorcGuide.Label_HistoryPage.getGuidance());
		// Add label to panel
		jPanel_LabelHistPageTitle.add(jLabelHistPageTitle, null);
		// Set attribute
		jLabelHistPage.setForeground(RJHorcGuide.HIST_itemLabelForeClr.getColor());
		jLabelHistPage.setFont(RJComFont.labelFont);
		// Add label to panel
		jPanel_LabelHistPage.add(jLabelHistPage, null);

	//------>ページ表示部品Create　エンド

	//------>戻るボタン部品Create　スタート
		// Create button
		jBtnHistPrev.setPreferredSize(new Dimension(BUTTON_WIDTH,24));
		// All three buttons share the guide's button colors and font. Prev and next start with
		// their disabled tooltips, and HistTableDisplay switches to the enabled tooltips when a
		// page exists.
		jBtnHistPrev.setBackground( RJHorcGuide.HIST_BtnBgClr.getColor() );
		jBtnHistPrev.setForeground( RJHorcGuide.HIST_BtnForeClr.getColor() );
		jBtnHistPrev.setFont(RJComFont.buttonFont);
		jBtnHistPrev.setText(RJHorcGuide.HIST_cmdPrevious.getGuidance());
		jBtnHistPrev.setToolTipText(RJHorcGuide.HIST_cmdPrevious_Disable_T.getGuidance());
	//------>次へボタン部品Create　スタート
		// Create button
		jBtnHistNext.setPreferredSize(new Dimension(BUTTON_WIDTH,24));
		jBtnHistNext.setBackground( RJHorcGuide.HIST_BtnBgClr.getColor()  );
		jBtnHistNext.setForeground( RJHorcGuide.HIST_BtnForeClr.getColor() );
		jBtnHistNext.setFont(RJComFont.buttonFont);
		jBtnHistNext.setText(RJHorcGuide.HIST_cmdNext.getGuidance());
		jBtnHistNext.setToolTipText(RJHorcGuide.HIST_cmdNext_Disable_T.getGuidance());
	//------>ダウンロードボタン部品Create　スタート
		// Create button
		jBtnHistDL.setPreferredSize(new Dimension(BUTTON_WIDTH,24));
		jBtnHistDL.setBackground( RJHorcGuide.HIST_BtnBgClr.getColor()  );
		jBtnHistDL.setForeground( RJHorcGuide.HIST_BtnForeClr.getColor() );
		jBtnHistDL.setFont(RJComFont.buttonFont);
		// Unlike prev and next, the download tooltip does not change with the button's state.
		jBtnHistDL.setText(RJHorcGuide.HIST_cmdDownload.getGuidance());
		jBtnHistDL.setToolTipText(RJHorcGuide.HIST_cmdDownload_T.getGuidance());

	//起動パラメータのファイルアクセス権限を取得して
	//下記のLayoutのうち 「ダウンロードボタン」を配置するか選択する
		RJDataStartParam	dsp = super.getDataCtl().getStartParamClass();


		///* TOP ALL */
		JPanel TOPAll = new JPanel();
		TOPAll.setOpaque( false );
		TOPAll.setLayout( new BorderLayout( 8, 0 ) );
		TOPAll.setBorder( BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );
		// The title block sits to the west and the title text fills the center, with an 8 pixel
		// gap between them.
		TOPAll.add( TOne, BorderLayout.WEST );
		TOPAll.add( TopTitle, BorderLayout.CENTER );
		///* TOP ALL END */

		/*-----------*/

		JPanel TitlePane = new JPanel();	//タイトル　コンテナ
		TitlePane.setOpaque( false );
		// TitlePane and StatusPane are both 3x1 grids filled in the same order, so each title
		// lines up with its value row.
		TitlePane.setLayout( new GridLayout( 3, 1, 4, 4 ) );
		TitlePane.add( jPanel_LabelHistStatusTitle );
		TitlePane.add( jPanel_LabelHistUpdateTitle );
		TitlePane.add( jPanel_LabelHistPageTitle );

		JPanel StatusPane = new JPanel();	//値表示部　コンテナ
		StatusPane.setOpaque( false );
		StatusPane.setLayout( new GridLayout( 3, 1, 4, 4 ) );
		StatusPane.add( jPanel_LabelHistStatus );
		StatusPane.add( jPanel_LabelHistUpdate );
		StatusPane.add( jPanel_LabelHistPage );

		JPanel BtnPane = new JPanel();	//ボタン　コンテナ
		ArrayList btns = new ArrayList();
		// The download button goes into the row only when the start parameters grant file access.
		// Otherwise it is still built and has a listener, but it is never added to the layout.
		if( dsp.getFileAccessPermission() )
		{
			btns.add( jBtnHistDL );
		}
		btns.add( jBtnHistPrev );
		btns.add( jBtnHistNext );
		// Button order gives download, previous, next from left to right; without file access the
		// row holds previous and next only.
		putButton( BtnPane, btns );

		JPanel StatusAllPane = new JPanel();	//ALL表示部　コンテナ
		StatusAllPane.setOpaque( false );
		StatusAllPane.setLayout( new BorderLayout( 4, 0 ) );
		// Titles sit west of their values. The button panel fills the center of statusPane, so the
		// buttons align right next to the status grid.
		StatusAllPane.add( TitlePane, BorderLayout.WEST );
		StatusAllPane.add( StatusPane, BorderLayout.CENTER );

		JPanel LeftPanel = new JPanel();
		LeftPanel.setOpaque( false );
		LeftPanel.setLayout( new BorderLayout() );
		// The empty label takes the center, which pushes the buttons down to the south edge.
		LeftPanel.add( new JLabel(), BorderLayout.CENTER );		//充填用
		LeftPanel.add( BtnPane, BorderLayout.SOUTH );

		//上段の表示所 全て
		JPanel	statusPane	= new JPanel();
		statusPane.setOpaque( false );
		statusPane.setLayout( new BorderLayout( 40, 0 ) );
		// A 40 pixel horizontal gap separates the status grid from the button area.
		statusPane.setBorder( BorderFactory.createEmptyBorder( 12, 12, 4, 12 ) );
		statusPane.add( StatusAllPane, BorderLayout.WEST );
		statusPane.add( LeftPanel, BorderLayout.CENTER );

		/*-----------*/

		//下段のテーブル表示 全て
		JPanel	tablePanel = new JPanel();
		tablePanel.setOpaque( false );
		tablePanel.setLayout( new BorderLayout() );
		tablePanel.setBorder( BorderFactory.createEmptyBorder( 4, 12, 12, 12 ) );
		// Added with no constraint, so BorderLayout puts the table panel in the center, where it
		// takes all the remaining space.
		tablePanel.add( jPanel_HistScrlPane );

		//上下のパネル二つをセット
		JPanel	horcChPHrem = new JPanel();	//上下が入るコンテナ
		horcChPHrem.setOpaque( false );
		horcChPHrem.setLayout( new BorderLayout() );
		horcChPHrem.add( statusPane, BorderLayout.NORTH );
		// The status area stays at its preferred height on top, and the table grows in the center.
		horcChPHrem.add( tablePanel, BorderLayout.CENTER );

		//パネルにセット
		horcChildPanelHist.add( TOPAll, BorderLayout.NORTH );
		horcChildPanelHist.add( horcChPHrem, BorderLayout.CENTER );

		// Create main panel
		this.setBackground( RJHorcGuide.HIST_BASEPanelBgClr.getColor() );
		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		// The outer panel uses the base background color and wraps horcChildPanelHist with a 4
		// pixel border.
		this.add(horcChildPanelHist, BorderLayout.CENTER);

		// Create listener
	//------>スクロールバーリスナーCreate

		jHistScrlBar.addAdjustmentListener( new AdjustmentListener()
		{
			// Called on every horizontal scroll change.
			public void adjustmentValueChanged( AdjustmentEvent _e )
			{
				// Keeps the header at least as wide as the table each time the view scrolls.
				tblHead_ValueChanged(jHistTable);
			}
		});

	//------>ヘッダ幅変更リスナーCreate

		jHistTblHead.addMouseListener( new RJHorcChildPanelHistClosure2(this) );


	//------>ボタンリスナーCreate

		// 戻る
		jBtnHistPrev.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Each button listener only forwards to the matching handler method below.
				jBtnHistPrev_actionPerformed(e);
			}
		});

		// 次へ
		jBtnHistNext.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jBtnHistNext_actionPerformed(e);
			}
		});

		// ダウンロード
		jBtnHistDL.addActionListener( new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jBtnHistDL_actionPerformed(e);
			}
		});


		//定週期データ更新Listener 登録
		pollingTimer.addActionListener( new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent _e) {
				// Each timer tick runs on the event dispatch thread through pollingTimerReceived.
				pollingTimerReceived();
			}
		});

	}	//jbInit()


	/** 
	* ボタンをパネルの右側に並べて配置します。
	* @param p 配置先のパネル
	* @param btns 配置するボタンのリスト
	*/
	protected void putButton( JPanel p, ArrayList btns )
	{
		// Clears any layout on p and gives it an empty 4 pixel border. The buttons then go into a
		// one-row grid fixed to the east edge.
		p.setLayout( new BorderLayout() );
		p.setOpaque (false);
		p.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		JPanel	prtPanel = new JPanel();
		prtPanel.setOpaque( false );
		// The grid has as many columns as there are list items: 3 with the download button, 2
		// without. Each button gets an equal share of the width.
		prtPanel.setLayout( new GridLayout( 1, btns.size(), 4, 4 ) );

		for (Iterator it = btns.iterator(); it.hasNext();)
		{
            Object obj = it.next();
			// Items that are not Components are skipped, although they still count toward the
			// grid's column total.
			if (obj instanceof Component)
				prtPanel.add((Component)obj);
				
		}

		// The empty center label takes up the slack, so the buttons stay at their natural width on
		// the right.
		p.add( new JLabel(), BorderLayout.CENTER);
		p.add( prtPanel, BorderLayout.EAST );
	}	//putButton


	/*--------------------------------------------------
	 *  .ヘッダSize変更ListnerからのCallback
	 *--------------------------------------------------
	 */
	private void tblHead_ValueChanged(
		JTable	_represent)
	{
		// Makes the header's preferred width at least the table's current width and never narrows
		// it. With a table 800 wide and a header that prefers 600, the header is set to 800; with
		// a table 500 wide, the header stays as it is. A zero-width table, before layout, is
		// ignored.
		JTableHeader tblHead = _represent.getTableHeader();
		Dimension	 viewSize = _represent.getSize();
		Dimension	 headSize = tblHead.getPreferredSize();

		// Correct the width of header
		if ((viewSize.width > 0) && (viewSize.width > headSize.width))			// Small
		{
			headSize.width = viewSize.width;
			tblHead.setPreferredSize(headSize);
		}
		// Repaints the header and then the table so the new width shows at once.
		tblHead.repaint(1);
		_represent.repaint();

	}	//tblHead_ValueChanged()


	/*--------------------------------------------------
	 *  .Actionメソッド ヒストリ ページ戻る
	 *--------------------------------------------------
	 */
	private void jBtnHistPrev_actionPerformed( ActionEvent e )
	{
		// Moves back one page of 16384 entries. From 16384 it goes to 0, and from 0 it becomes
		// -16384, which the check below catches.
		getLogPoint -= 16384 ;	//開始ポインタを更新

		//開始ポインタが正常範囲内か
		if ( getLogPoint < 0 )
		{
			//BackEnd送信しない でエラーコード
			putLog(sTRCKey, "jBtnHistPrev()","Illegal getLogPoint = "+RJComUty.itoa(getLogPoint,6), 0);
			// Negative offsets are logged and printed, then clamped to 0. The button is disabled
			// with no back end request, so nothing is fetched.
			System.out.println(sTRCKey +", "+"jBtnHistPrev(), "
		 		+ "Illegal getLogPoint = "+RJComUty.itoa(getLogPoint,6));

			// 不正な値なので、0固定とする
			getLogPoint	= 0 ;

			// 既に最初のページが表示されている場合は、Buttonを押すことが出来ないため、下記処理
			jBtnHistPrev.setEnabled(false);
			jBtnHistPrev.setToolTipText(RJHorcGuide.HIST_cmdPrevious_Disable_T.getGuidance());
			return ;

		}//if

		//定期更新タイマー停止処理
		if(pollingTimer.isRunning())
		{
			//タイマー停止
			pollingTimer.stop();
			// The timer must stop before new requests are queued, so a poll cannot run in the
			// middle of a page change.
			System.out.println(sTRCKey + " *** TIMER STOP *** in jBtnHistPrev_actionPerformed()");
			putLog(sTRCKey, "jBtnHistPrev()", "Timer stop.", 0);
		} //isRunning()

		//データ更新
		renewData();

		// The view-modify status from the data control picks the mode passed to showPanel.
		// showPanel then fetches the queued page and may start the timer again.
		if(super.getDataCtl().getViewModifyStatus() == 1)
		{
			showPanel( true );
		}
		else
		{
			showPanel( false );
		} // showPanel()

	} // jBtnHistPrev_actionPerformed()



	/*--------------------------------------------------
	 *  .Actionメソッド ヒストリ ページ進む
	 *--------------------------------------------------
	 */
	private void jBtnHistNext_actionPerformed( ActionEvent e )
	{
		// Moves forward one page. For example, with 40000 entries, 16384 becomes 32768, which is
		// still below the total, so the request goes ahead.
		getLogPoint += 16384 ;	//開始ポインタを更新


		//開始ポインタが正常範囲内か
		if ( histLog.NumOfAllLog <= getLogPoint )
		{
			//BackEnd送信しない でエラーコード
			putLog(sTRCKey, "jBtnHistNext()","Illegal getLogPoint = "+RJComUty.itoa(getLogPoint,6), 0);
			// When the new offset reaches or passes NumOfAllLog, it is logged, the offset is set
			// to 0 and the next button is disabled. Nothing is requested.
			System.out.println(sTRCKey +", "+"jBtnHistNext(), "
		 		                        + "Illegal getLogPoint = "+RJComUty.itoa(getLogPoint,6));

			// 不正な値なので、0固定とする
			getLogPoint = 0 ;

			// 既に最後のページが表示されている場合は、Buttonを押すことが出来ないため、下記処理
			jBtnHistNext.setEnabled(false);
			jBtnHistNext.setToolTipText(RJHorcGuide.HIST_cmdNext_Disable_T.getGuidance());
			return ;
		}

		//定期更新タイマー停止処理
		if(pollingTimer.isRunning())
		{
			//タイマー停止
			pollingTimer.stop();
			// Same timer stop as the previous button, for the same reason.
			System.out.println(sTRCKey + " *** TIMER STOP *** in jBtnHistNext_actionPerformed()");
			putLog(sTRCKey, "jBtnHistnext()", "Timer stop.", 0);
		} //isRunning()

		//データ更新
		renewData();

		// Like the previous button, this renders the new page through showPanel.
		if(super.getDataCtl().getViewModifyStatus() == 1)
		{
			showPanel( true );
		}
		else
		{
			showPanel( false );
		} // showPanel()

	} // jBtnHistNext_actionPerformed()



	/*--------------------------------------------------
	 *  .定週期更新要求Listener　からのCallback
	 *--------------------------------------------------
	 */
	private void pollingTimerReceived()
	{
		// Runs on each timer tick. If the data control reports that a background control is in
		// progress, it returns without stopping the timer, and the repeating timer tries again
		// about 10 seconds later.
		int renew_continue_flag = 0 ;	//データ更新継続フラグ

		//バックグランドにコントロールがあるか
		if(super.getDataCtl().getControlDoing().getDoing())
		{
			return ;	//処理を中断する
		}

		//タイマー停止
		pollingTimer.stop();
		System.out.println(sTRCKey + " *** TIMER STOP *** in pollingTimerReceived()");
		putLog(sTRCKey, "pollingTimerReceived", "Timer stop.", 0);

		//データ更新処理

		//hasRenewData()が0以外の場合は、returnする
		renew_continue_flag = hasRenewData();
		// A nonzero result leaves the timer stopped and skips the fetch, so polling ends until
		// something calls showPanel again.
		if ( renew_continue_flag !=0 )
		{
			System.out.println(sTRCKey +" <<<<< "+
					"hasRenewData() != 0. >>>>>");
			putLog(sTRCKey, "pollingTimerReceived", "hasRenewData() != 0", 0);
			//定期更新タイマーを起動しない
			return ;
		}

		// Queues new progress and log requests for the current offset; showPanel then runs and
		// reads them.
		renewData();

		if(super.getDataCtl().getViewModifyStatus() == 1)
		{
			showPanel( true );
		}
		else
		{
			showPanel( false );
		} // showPanel()

	} // pollingTimerReceived()



	/*--------------------------------------------------
	 *  .画面表示初期化
	 *--------------------------------------------------
	 */
	private void displayInit()
	{
		// Clears the status and update labels and disables both paging buttons with their disabled
		// tooltips. The page label and table are left alone. Every showPanel calls this first, and
		// HistTableDisplay enables the buttons again only where another page exists.
		jLabelHistStatus.setText("");
		jLabelHistUpdate.setText("");

		// 戻るボタン-Disable
		jBtnHistPrev.setEnabled(false);
		jBtnHistPrev.setToolTipText(RJHorcGuide.HIST_cmdPrevious_Disable_T.getGuidance());
		// 次へボタン-Disable
		jBtnHistNext.setEnabled(false);
		jBtnHistNext.setToolTipText(RJHorcGuide.HIST_cmdNext_Disable_T.getGuidance());

	}


	/*--------------------------------------------------
	 *  .refreshEndChk override
	 *--------------------------------------------------
	 */
	public void refreshEndChk( int _continue_flag, int _state_flag, boolean _continue_flag_dialog )
	{
		// A refresh always goes back to the first page, so the log request built below starts at
		// entry 0.
		getLogPoint = 0;			//1ページ目を読み込む

		//定期更新タイマー停止処理
		if(pollingTimer.isRunning())
		{
			//タイマー停止
			pollingTimer.stop();
			System.out.println(sTRCKey + " *** TIMER STOP *** in in refreshEndChk()");
			putLog(sTRCKey, "refreshEndChk", "Timer stop.", 0);
		} //isRunning()

		// Only a zero continue flag starts a refresh fetch. Any other value sets bShowFlag false,
		// so the next showPanel stops before rendering.
		if(_continue_flag == 0)
		{
			// The flag is set before renewDataForRefresh because that method clears it and sets it
			// again only when its requests are built.
			bShowFlag = true; //データ取得要求関数よりも先に行う
			renewDataForRefresh();

			// Replaces the request result with the wait result. A false result swaps the caller's
			// flags for the end status the data control reports.
			bShowFlag = startAndWaitRenewData();

			if(bShowFlag == true)
			{
				bInitReq = false;
			}
			else
			{
				//終了ステータス取得
				ArrayList	continueFlag = null ;
				continueFlag = super.getDataCtl().getEndStatus();

				// Index 0 of the end status list holds the continue flag and index 1 the state
				// flag. The dialog flag is forced off, and all three go to the superclass.
				_continue_flag = ((Integer)continueFlag.get(0)).intValue();
				_state_flag    = ((Integer)continueFlag.get(1)).intValue();

				_continue_flag_dialog = false;
			}
		}
		else
		{
			bShowFlag = false;
		}

		// The superclass gets either the original flags or the replaced ones.
		super.refreshEndChk(_continue_flag, _state_flag, _continue_flag_dialog );

	}  //refreshEndChk


	/*--------------------------------------------------
	 *  .chgTab Override
	 *--------------------------------------------------
	 */
	public boolean chgTab()
	{
		//定期更新タイマー停止処理
		if(pollingTimer.isRunning())
		{
			//タイマー停止
			pollingTimer.stop();
			// Switching tabs only stops polling and never blocks the switch. The timer stays off
			// until showPanel starts it.
			System.out.println(sTRCKey + " *** TIMER STOP *** in chgTab()");
			putLog(sTRCKey, "chgTab", "Timer stop.", 0);
		} //isRunning()

		// Always allows the tab change.
		return(true);

	}  //chgTab


	/*--------------------------------------------------
	 *  .setModify Override
	 *--------------------------------------------------
	 */
	public boolean setModify( boolean _isModify )
	{
		// isOk holds the result so far. isStop records whether this call stopped a running timer,
		// so the timer is restarted only if it was running before.
		boolean isOk = true;
		boolean isStop = false;

		//定期更新タイマー停止処理
		if(pollingTimer.isRunning())
		{
			//タイマー停止
			pollingTimer.stop();
			System.out.println(sTRCKey + " *** TIMER STOP *** in setModify()");
			putLog(sTRCKey, "setModify", "Timer stop.", 0);

			isStop = true;
		} //isRunning()


		//スクリプトが実行中 か
		if (hasWritePermission(RJHorcGuide.getPPFunc(),RJHorcGuide.getPPTabBase() ) == 1)
		{
 			//編集モードが 参照モード から 編集モードになる場合のみ判定
			if( !_isModify )
			{
				//API種別が1の場合
				if( RJHorcGuide.getApiKind() == 1 )
				{
					//スクリプトが動いている場合
					if( super.isScriptActive() )
					{
						Object []dlgOpt = new Object[2];
						dlgOpt[0] = RJHorcGuide.cmdYes.getGuidance();
						dlgOpt[1] = RJHorcGuide.cmdNo.getGuidance();

						//確認メッセージ表示　noが選択された場合は1
						if( 1 == RJComDialog.show(this,	super.getMsg(6010,9126), 0, 
							dlgOpt,dlgOpt[1]) )
						{
							//編集モードへ移行させない
							isOk = false;
						}
						else
						{
							//スクリプトを終了する
							super.scriptTerminate();
						}
					} //isScriptActive()
				} //getApiKind()
			} //_isModify
		} //hasWritePermission

		if(isOk)
		{
			// The superclass gets the final say only when the user did not refuse.
			isOk = super.setModify( _isModify );
		} //isOk

		// When the change is refused, by the user or by the superclass, a timer this call stopped
		// is started again after a full 10 second delay. When the change is accepted, polling
		// stays stopped.
		if(!isOk)
		{
			//定期更新タイマー起動処理
			if(isStop)
			{
				//タイマー　セットしスタート
				pollingTimer.setInitialDelay( HIST_INTERVAL_TIME );
				pollingTimer.start();
				System.out.println(sTRCKey + " *** TIMER RESTART *** in setModify()");
				putLog(sTRCKey, "setModify", "Timer restart.", 0);

			} //isStop
		} //isOk

		return(isOk);

	}  //setModify


	/*--------------------------------------------------
	 *  .showPanel Override
	 *--------------------------------------------------
	 */
	public boolean showPanel( boolean _mode )
	{
		//データ取得継続フラグ
		// continue_flag = 0  BackEnd取得中にDATA更新可能のまま
		// continue_flag = 1  BackEnd取得中に入力禁止
		// continue_flag =-1  エラー発生
		int continue_flag    = 0 ;
		// startTimer is set only for status 1 with elapse under 900. Only then does the timer get
		// started at the end.
		boolean startTimer = false;		//定時更新タイマ起動フラグ
    
		//(再)表示の場合のGUIの有効無効設定
		displayInit();

		//データ更新処理　実施済みか
		if (bInitReq)
		{
			// On calls after the first render, this queues a fetch for the current offset when
			// none is pending. A failure to build the requests stops the render.
			if ( hasRenewData() == 0 )
			{
				if (! renewData() )
				{
					//データ更新処理失敗場合
					return false;
				}
			}
		}


		// bShowFlag false means the last request build or refresh wait failed. The offset resets
		// to 0 and the panel stays unrendered, with no timer.
		if (!bShowFlag)
		{
			System.out.println(sTRCKey +" showPanel(), bShowFlag = false.");
			putLog(sTRCKey, "showPanel","bShowFlag = false.", 0);


			//ログ取得ポインタを無効にする
			getLogPoint = 0;

			//エラーが発生する場合は、定期更新タイマーしない
			return false;
		}

		// データ更新処理
		continue_flag = hasRenewData();
		// A positive result means requests are still pending, so it waits for them. A negative
		// result stops here. Zero goes straight to reading the data.
		if( continue_flag > 0 )
		{
			//データ取得処理
			startAndWaitRenewData();
		}
		else if( continue_flag < 0 )
		{
			return false;
		}

		//データ取得処理
		if (!postRenewData())
		{
			//ログ取得ポインタを無効にする
			getLogPoint = 0;
			//エラーが発生する場合は、定期更新タイマーしない
			return false;
		}

		//-------------------------------------------------------------
		bInitReq = true;		/*	初回通信（renewData)時true--*/
		//-------------------------------------------------------------

		//表示処理
			//ステータスライン
		HistStatusDisplay();

		//ヒストリテーブル
		HistTableDisplay();

		// The first render only records the timestamp. Later renders compare it with the new one
		// to find out whether the back end log changed underneath the current page.
		if (bInitDisplay)
		{
			bInitDisplay = false;
			timeStump = histLog.TimeStump;
		}
		else
		{
			// On a changed timestamp the new value is always kept. The page is reset only when the
			// view is off the first page.
			if(timeStump.compareTo(histLog.TimeStump) != 0)
			{
				timeStump = histLog.TimeStump;

				//１ページ目表示時以外では
				if (getLogPoint != 0)
				{

					// The offset goes back to the first page, a message appears, and page one is
					// requested and waited for. The method then returns true without restarting
					// the timer, because the earlier render came from a log that is now stale.
					getLogPoint = 0; //無効にする

					//タイムスタンプが異なった場合
					Object []dlgOption = new Object[1];
					dlgOption[0] = RJHorcGuide.cmdOK.getGuidance();

					RJComDialog.show(this,super.getMsg(6010,9155),
										0,dlgOption, dlgOption[0]); 

					//正常のものを取得する
					if( renewData() )
					{
						//データ取得処理
						startAndWaitRenewData();
					}
					else
					{
						//エラーの場合は表示初期化し直す
						displayInit();
					}

					//データ取得の処理に任せて、次へボタンは押されないようにする。
					return true ;	//はじめに戻る
				}
			} // compareTo()
		}

		//定期更新タイマー起動処理

		// Status = 1 : データ取得中, Status = 2 : データ取得完了
		switch( histProgress.Status )
		{
			// Status 1 keeps polling only while elapse stays below 900. At 900 or more, a message
			// is shown and the timer is left off.
			case 1:
				//経過時間が一定時間を越えている場合
				if(900 <= histProgress.elapse)
				{
					Object []dlgOpt = new Object[1];
					dlgOpt[0] = RJHorcGuide.cmdOK.getGuidance();

					//メッセージ表示
					RJComDialog.show(this,super.getMsg(6010,9327),
						0,dlgOpt,dlgOpt[0]);
				}
				else
				{
					//タイマースタートフラグセット
					startTimer = true;
				}
				break;
			// Status 2 means the fetch is finished, so nothing more is polled.
			case 2:
				break;
			default:
				// Any other status has already been shown as a read failure by HistStatusDisplay.
				// It returns false with no timer.
				return( false );
		}

		if(startTimer == true)
		{
			//定期更新タイマー起動処理
			if(!pollingTimer.isRunning())
			{
				//タイマー　セットしスタート
				pollingTimer.setInitialDelay( HIST_INTERVAL_TIME );
				// The initial delay is set again so the first tick comes a full 10 seconds after
				// this render.
				pollingTimer.start();
				System.out.println(sTRCKey + " *** TIMER START *** in showPanel()");
				putLog(sTRCKey, "showPanel", "Timer start.", 0);
			} //isRunning()
		}

		return (true);

	}  //showPanel



	/*--------------------------------------------------
	 *  .chgChk Override
	 *--------------------------------------------------
	 */
	public boolean chgChk()
	{
		//定期更新タイマー停止処理
		if(pollingTimer.isRunning())
		{
			//タイマー停止
			pollingTimer.stop();
			// Stops polling before delegating the change check to the superclass. A refused check
			// does not restart the timer here.
			System.out.println(sTRCKey + " *** TIMER STOP *** in chgChk()");
			putLog(sTRCKey, "chgChk", "Timer stop.", 0);
		} //isRunning()

		return(super.chgChk());

	}  //chgChk


	/*--------------------------------------------------
	 *  .rmvChk Override
	 *--------------------------------------------------
	 */
	public boolean rmvChk()
	{
		// Has the same structure as setModify, except that the script prompt runs whenever write
		// permission and API kind 1 hold, with no mode check.
		boolean isOk = true;
		boolean isStop = false;

		//定期更新タイマー停止処理
		if(pollingTimer.isRunning())
		{
			//タイマー停止
			pollingTimer.stop();
			System.out.println(sTRCKey + " *** TIMER STOP *** in rmvChk()");
			putLog(sTRCKey, "rmvChk", "Timer stop.", 0);

			isStop = true;
		} //isRunning()

		//スクリプトが実行中 か
		if (hasWritePermission(RJHorcGuide.getPPFunc(),RJHorcGuide.getPPTabBase() ) == 1)
		{
			//API種別が1の場合
			if( RJHorcGuide.getApiKind() == 1 )
			{
				//スクリプトが動いている場合
				if( super.isScriptActive() )
				{
					Object []dlgOpt = new Object[2];
					dlgOpt[0] = RJHorcGuide.cmdYes.getGuidance();
					dlgOpt[1] = RJHorcGuide.cmdNo.getGuidance();

					//確認メッセージ表示　noが選択された場合は1
					if( 1 == RJComDialog.show(this,	super.getMsg(6010,9126), 0, 
											 dlgOpt,dlgOpt[1]) )
					{
						//削除させない
						isOk = false;
					}
					else
					{
						//スクリプトを終了する
						super.scriptTerminate();
					}
				} //isScriptActive()
			} //getApiKind()
		} //hasWritePermission

		if(isOk)
		{
			isOk = super.rmvChk();

			if(isOk)
			{
				// After an accepted removal, the table is hidden and all three buttons are
				// disabled. The download button is disabled even when it was never placed in the
				// layout.
				jHistTable.setVisible(false);
				// 戻るボタン-Disable
				jBtnHistPrev.setEnabled(false);
				jBtnHistPrev.setToolTipText(RJHorcGuide.HIST_cmdPrevious_Disable_T.getGuidance());
				// 次へボタン-Disable
				jBtnHistNext.setEnabled(false);
				jBtnHistNext.setToolTipText(RJHorcGuide.HIST_cmdNext_Disable_T.getGuidance());
				// ﾀﾞｳﾝﾛｰﾄﾞﾎﾞﾀﾝ-Disable
				jBtnHistDL.setEnabled(false);
				jBtnHistDL.setToolTipText(RJHorcGuide.HIST_cmdDownload_T.getGuidance());
			} //isOk
		} //isOk

		// A refused removal restarts the timer only if this call was the one that stopped it.
		if(!isOk)
		{
			//定期更新タイマー起動処理
			if(isStop)
			{
				//タイマー　セットしスタート
				pollingTimer.setInitialDelay( HIST_INTERVAL_TIME );
				pollingTimer.start();
				System.out.println(sTRCKey + " *** TIMER RESTART *** in rmvChk()");
				putLog(sTRCKey, "rmvChk", "Timer restart.", 0);

			} //isStop
		} //isOk

		return(isOk);

	}  //rmvChk



	/*--------------------------------------------------
	 *  .rmvObj Override
	 *--------------------------------------------------
	 */
	public void rmvObj()
	{
		//定期更新タイマー停止処理
		if(pollingTimer.isRunning())
		{
			//タイマー停止
			pollingTimer.stop();
			// This must be the last call on the panel. The fields set to null below include the
			// timer that most other methods use.
			System.out.println(sTRCKey + " *** TIMER STOP *** in rmvObj()");
			putLog(sTRCKey, "rmvObj", "Timer stop.", 0);
		} //isRunning()

		pollingTimer = null;
		jHistTableModel = null;
		jHistTableRend  = null;
		horcChildPanelHist	= null;

		//Caller にも通知する
		super.rmvObj();

	}  //rmvObj


	/*--------------------------------------------------
	 *  .HistStatusDisplay()
	 *--------------------------------------------------
	 */
	private void HistStatusDisplay()
	{
		// Picks the status text from histProgress.Status. With status 2, NumOfAllLog decides
		// between "complete" and "no file".
		String	sState = new String();

		/* Status Display */
		switch( histProgress.Status )
		{
			case 1:	//取得中

				//「取得中」とプログレス率を表示
				sState = RJHorcGuide.HistStsUpdate.getGuidance()+RJComUty.itoa(histProgress.Progress,3)+" (%)";
				jLabelHistStatus.setText( sState );
				break;

			case 2:	//取得完了

				if(0 < histLog.NumOfAllLog )
				{
					jLabelHistStatus.setText( RJHorcGuide.HistStsComp.getGuidance() );
				}
				else
				{
					jLabelHistStatus.setText( RJHorcGuide.HistStsNoFile.getGuidance() );
				}

				break;
			// Any status other than 1 or 2 shows the read-failure text and logs the raw status
			// code.
			default:
				//「取得失敗」を表示する。
				jLabelHistStatus.setText( RJHorcGuide.HistStsReadFail.getGuidance() );

				//リターンコードをログに出力
				putLog(sTRCKey, "HistStatusDisplay()","HiHrc returns "+RJComUty.itoa(histProgress.Status,4), 0);
				System.out.println(sTRCKey +", "+
					"HistStatusDisplay(), HiHrc returns "+
					 RJComUty.itoa(histProgress.Status,4));
				break;
		}

	}	//HistStatusDisplay()


	/*--------------------------------------------------
	 *  .HistTableDisplay()
	 *--------------------------------------------------
	 */
	private void HistTableDisplay()
	{
		// Renders the current page. It fills the page and update labels, enables the paging
		// buttons that apply, builds the per-cell arrays (text, sub data, font, alignment, width,
		// extensions) and gives them to a new RJRmcpMakeTable. When no rows came back, only the
		// page label is cleared and the table keeps its old contents.
		String[][]	cellData		= null;
		int[][]		subCellData		= null;
		int[][]		cellFont		= null;
		RJRCCellDatExt[][]  cellExt	= null;
		int[]		horizontalAlign	= null;
		int[]		cellWidth		= null;

		boolean is_table_created = false;

		int		lines	= 0;
		int		colms	= 0;

		int numOfGetLog = histLog.NumOfGetLog;

		// Get data, Create table data
		if( numOfGetLog > 0 )
		{
			//ページ数取得
		//------>最大ページ
			int max_page = ( histLog.NumOfAllLog  / 16384 ) + 1; //総ページ数
			// Total pages is the entry count divided by 16384, rounded up. 40000 gives 40000/16384
			// = 2, plus 1 = 3, and since the remainder 7232 is not 0 it stays 3. 32768 gives 3 and
			// then drops to 2 because it divides evenly.
			if( histLog.NumOfAllLog % 16384 == 0){max_page--;}


		//------>現在ページ
			int now_page = ( histLog.startNumber / 16384  ) + 1; //現在ﾍﾟｰｼﾞ
			// The current page comes from the start number the back end returned, not from
			// getLogPoint. A start of 16384 gives page 2.
			jLabelHistPage.setText( now_page +" / "+ max_page );	//"n / n ページ"

			// get number
			jLabelHistUpdate.setText(histLog.TimeStump);	//日付取得

			//テーブルデータ取得
			lines = numOfGetLog;
			// The column count comes from the guide's history header array. Every per-column array
			// below is sized from it.
			colms = RJHorcGuide.colmHistory.length;
			int mallocErrFlag = 1;

			// Malloc
			if( makeHistTable != null )
			{
				makeHistTable	= null;
			}
			//------>ヒストリテーブル 次へボタン　処理

			if( getLogPoint + 64*256  < histLog.NumOfAllLog )
			{
				//次があるので、次へボタンを有効にする。
				jBtnHistNext.setEnabled(true);
				jBtnHistNext.setToolTipText(RJHorcGuide.HIST_cmdNext_T.getGuidance());
			}
			//------>ヒストリテーブル 戻るボタン 処理

			if( 0  < getLogPoint )
			{
				//前もあるので、戻るボタンを有効にする。
				jBtnHistPrev.setEnabled(true);
				jBtnHistPrev.setToolTipText(RJHorcGuide.HIST_cmdPrevious_T.getGuidance());
			}
			// セル文字列データ作成
			cellData	    = new String[lines][colms];

			if (cellData != null)
			{
				int i;
				int j;

				// Each cell starts as an empty string. Operation codes that setHistTableData does
				// not map, and columns past the sixth, stay empty.
				for (i = 0; i < numOfGetLog; i++)
				{
					for (j = 0; j < colms; j++)
					{
						String s = new String();
						if (s != null)
						{
							cellData[i][j] = s;
						}
						else
						{
							mallocErrFlag = 0;
							break;
						}
					}
					if (mallocErrFlag == 0)
					{
						break;
					}
				}
			}
			else
			{
				mallocErrFlag = 0;
			}

			// If cell allocation is flagged as failed, the method logs and returns without
			// building the table.
			if (mallocErrFlag == 0)
			{
				putLog(sTRCKey, "HistTableDisplay()","Memory Alloc Failure-1!!", 0);
				System.out.println(sTRCKey +", "+"HistTableDisplay() Memory Alloc Failure-1!!");
				return ;
			}

			// 水平方向のセル位置
			horizontalAlign	= new int[colms];
			// セルのリッチテキストデータ作成
			subCellData	= new int	[lines][colms];
			// セルフォントデータ作成
			cellFont   	= new int[lines][colms];
			// 各列のセル幅
			cellWidth		= new int[colms];
			cellExt    	= new RJRCCellDatExt[lines][colms];

			if( subCellData != null &&
				cellFont != null &&
				cellWidth != null &&
				cellExt != null )
			{
				// The builder is created again for each render and receives the shared table,
				// model and renderer.
				makeHistTable = new RJRmcpMakeTable();

				if( makeHistTable != null )
				{
					is_table_created = true;

					// テーブルセタデータ
					setHistTableData( cellData, subCellData, cellFont, horizontalAlign, cellWidth );

					// The two null arguments are passed as-is, with no data for those slots.
					makeHistTable.makeRmcpTable( cellData ,
												 RJHorcGuide.colmHistory , jHistTable , jHistTableModel , jHistTableRend ,
												 cellExt , subCellData , cellFont ,
												 null , horizontalAlign , cellWidth, null );
				}
			}

			//テーブルセル作成途中でNullを指すものがあった場合下記処理
			// Memory Alloc Failure
			if( ! is_table_created )
			{
				putLog(sTRCKey, "HistTableDisplay()","Memory Alloc Failure-2!!", 0);
				System.out.println(sTRCKey +", "+"HistTableDisplay() Memory Alloc Failure-2!!");
			}
		}
		else
		{
			jLabelHistPage.setText("");
		}

	}	//HistTableDisplay



	/*--------------------------------------------------
	 *  .ヒストリテーブルのデータ作成
	 *--------------------------------------------------
	 */
	public void setHistTableData(
					String[][]	cellData,
					int[][]		subCellData,
					int[][]		cellFont,
					int[]		horizontalAlign,
					int[]		cellWidth )
	{
		// Fills widths and alignments per column, sets every cell's font entry to -1, then writes
		// six columns per row from histLog.History1Log. History1Log must have at least as many
		// entries as cellData has rows, because row i is read for each i.
		int i;
		int j;

		for( i = 0; i < RJHorcGuide.colmHistory.length; i++ )
		{
			switch( i )
			{
				// The two date columns and every column from 3 on use alignment 16. Only the
				// operation column uses 0.
				case 0 /*	日付	*/:
				case 1 /*	開始日時	*/:
					//日付

					cellWidth[i] = 150;
					horizontalAlign[i] = 16;
					break;
				case 2 /*	操作種別	*/:

					cellWidth[i] = 170;
					horizontalAlign[i] = 0;
					break;
				case 3 /*	ボリューム(自)	*/:
				case 4 /*	ボリューム(相手)	*/:
					cellWidth[i] = 75;
					horizontalAlign[i] = 16;
					break;
				case 5 /*	完了日時	*/:

					cellWidth[i] = 90;
					horizontalAlign[i] = 16;
					break;
				default:
					cellWidth[i] = 75;
					horizontalAlign[i] = 16;
					break;
			}
		}
		for( i = 0; i < cellData.length; i++ )
		{
			for( j = 0; j < RJHorcGuide.colmHistory.length; j++ )
			{
				// Every font entry is -1; nothing in this method sets another value.
				cellFont[i][j] = -1;
			}
		}
		String str;
		for( i = 0; i < cellData.length; i++ )
		{
		//------>ヒストリ表データ操作種別Table　処理

			//日付
				cellData[i][0] =  histLog.History1Log[i].OperationDate;
				subCellData[i][0] = 0;

			//開始日時
				cellData[i][1] = histLog.History1Log[i].StartDate;
				subCellData[i][1] = 0;

			//操作種別
				subCellData[i][2] = histLog.History1Log[i].Operation;
				// The operation code is kept in subCellData and mapped to guidance text. Codes 1
				// to 7 have text; any other code leaves the cell as the empty string set earlier.
				switch(subCellData[i][2])
				{
					case 1://PAIR CREATE START
						cellData[i][2] = RJHorcGuide.HistOpePairStart.getGuidance();
						break;
					case 2://PAIR CREATE COMPLETE
						cellData[i][2] = RJHorcGuide.HistOpePairComp.getGuidance();
						break;
					case 3://DELETE PAIR
						cellData[i][2] = RJHorcGuide.HistOpeDelPair.getGuidance();
						break;
					case 4://SUSPEND REQUEST
						cellData[i][2] = RJHorcGuide.HistOpeSuspend.getGuidance();
						break;
					case 5://FAIL SUSPEND
						cellData[i][2] = RJHorcGuide.HistOpeSuspendFail.getGuidance();
						break;
					case 6://RESYNC START
						cellData[i][2] = RJHorcGuide.HistOpeResyncStart.getGuidance();
						break;
					case 7://RESYNC COMPLETE
						cellData[i][2] = RJHorcGuide.HistOpeResyncComp.getGuidance();
						break;
				}


			//ボリューム(自)
				subCellData[i][3]      = histLog.History1Log[i].OwnVOL;
				//LDKC
				str = RJComUty.itoh( (subCellData[i][3] & HIST_LDKC_MASK)/0x10000, 2, false );
				cellData[i][3] = str+":";

				//CU
				str = RJComUty.itoh( (subCellData[i][3] & HIST_CU_MASK)/0x100, 2, false );
				cellData[i][3] += str+":";

				//LDEV
				str = RJComUty.itoh( (subCellData[i][3] & HIST_LDEV_MASK), 2, false );
				cellData[i][3] += str;
				// Add SLPR & CLPR
				if( histLog.History1Log[i].OwnVOLAttrib.length() > 0 )
				{
					cellData[i][3] += " " + histLog.History1Log[i].OwnVOLAttrib;
				}

			//ボリューム(相手)
				subCellData[i][4]      = histLog.History1Log[i].PairVOL;
				//LDKC
				str = RJComUty.itoh( (subCellData[i][4] & HIST_LDKC_MASK)/0x10000, 2, false );
				cellData[i][4] = str+":";

				//CU
				str = RJComUty.itoh( (subCellData[i][4] & HIST_CU_MASK)/0x100, 2, false );
				cellData[i][4] += str+":";

				//LDEV
				str = RJComUty.itoh( (subCellData[i][4] & HIST_LDEV_MASK), 2, false );
				cellData[i][4] += str;
				// Add SLPR & CLPR
				if( histLog.History1Log[i].PairVOLAttrib.length() > 0 )
				{
					cellData[i][4] += " " + histLog.History1Log[i].PairVOLAttrib;
				}

			//完了日時
				cellData[i][5] =  histLog.History1Log[i].CopyTime;
				subCellData[i][5] = 0;

		}

	}	// setHistTableData()


	/*--------------------------------------------------
	 *  .renewData
	 *--------------------------------------------------
	 */
	public boolean renewData()
	{
		// Queues two requests, or three when the API kind is not 2. It returns true when they were
		// queued. It does not wait; showPanel waits for and reads the results.
		boolean		sts	= false;
		RJRmcpRenewRequest req0 = null;
		RJRmcpRenewRequest req1 = null;
		RJRmcpRenewRequest req2 = null;

		// Cleared first so that a failed build leaves showPanel stopped by the bShowFlag check.
		bShowFlag = false;

		int	apiKind = RJHorcGuide.getApiKind();

		//ヒストリ情報取得用コマンド生成
		req0 = new RJRmcpRenewRequest();
		if (req0!=null)
		{
			req1 = new RJRmcpRenewRequest();
			if(req1 != null)
			{
				// The script state request is built only for API kinds other than 2, which matches
				// the queuing condition below.
				if( apiKind != 2 )
				{
					req2 = new RJRmcpRenewRequest();
					if(req2 != null)
					{
						sts			= true;
						bShowFlag = true;
					}
				}
				else
				{
					sts			= true;
					bShowFlag = true;
				}
			}
		} //HistLog


		/* データ取得可能か判断 */
		if ( sts )
		{

			//ヒストリ進捗状況取得コマンド
			req0.getRmcpHistoryProgress( apiKind- 1, 0);

			//ヒストリログ取得コマンド
			req1.getRmcpHistoryLog( apiKind- 1, getLogPoint , 16384);

			//追加request
			entryRenewData( req0 );
			// Progress is queued first, then the log, then the script state when there is one.
			entryRenewData( req1 );

			if( apiKind != 2 )
			{
				req2.getRmcpScriptState( );
				entryRenewData( req2 );
			}
		}
		else
		{
			putLog(sTRCKey, "renewData","reqX is null!!", 0);
			System.out.println(sTRCKey +", "+"renewData() reqX is null!!");
		}


		return sts;

	} //renewData


	/*--------------------------------------------------
	 *  .renewDataForRefresh
	 *--------------------------------------------------
	 */
	public boolean renewDataForRefresh()
	{
		// Same as renewData, with an extra progress request (second argument 1) queued before the
		// usual one (argument 0). refreshEndChk uses it after resetting getLogPoint to 0.
		boolean		sts	= false;
		RJRmcpRenewRequest req0 = null;
		RJRmcpRenewRequest req1 = null;
		RJRmcpRenewRequest req2 = null;
		RJRmcpRenewRequest req3 = null;

		bShowFlag = false;

		int	apiKind = RJHorcGuide.getApiKind();

		//ヒストリ情報取得用コマンド生成
		req0 = new RJRmcpRenewRequest();
		if (req0!=null)
		{
			req1 = new RJRmcpRenewRequest();
			if(req1 != null)
			{
				req2 = new RJRmcpRenewRequest();
				if(req2 != null)
				{
					// The fourth request, for script state, exists only for API kinds other than
					// 2.
					if( apiKind != 2 )
					{
						req3 = new RJRmcpRenewRequest();
						if(req3 != null)
						{
							sts			= true;
							bShowFlag = true;
						}
					}
					else
					{
						sts			= true;
						bShowFlag = true;
					}
				}
			}
		} //HistLog

		/* データ取得可能か判断 */
		if ( sts )
		{

			//ヒストリ進捗状況取得コマンド
			req0.getRmcpHistoryProgress( apiKind- 1, 1);

			//ヒストリ進捗状況取得コマンド
			req1.getRmcpHistoryProgress( apiKind- 1, 0);

			//ヒストリログ取得コマンド
			req2.getRmcpHistoryLog( apiKind- 1, getLogPoint , 16384 );

			//追加request
			entryRenewData( req0 );
			entryRenewData( req1 );
			entryRenewData( req2 );

			if( apiKind != 2 )
			{
				req3.getRmcpScriptState( );
				entryRenewData( req3 );
			}
		}
		else
		{
			putLog(sTRCKey, "renewDataForRefresh","reqX is null!!", 0);
			System.out.println(sTRCKey +", "+"renewDataForRefresh() reqX is null!!");
		}


		return sts;

	} //renewDataForRefresh


	/*--------------------------------------------------
	 *  .postRenewData
	 *--------------------------------------------------
	 */
	public boolean postRenewData()
	{
		// Both fetches must succeed. The && means the log is not read when the progress fetch
		// fails, so histLog keeps its earlier value.
		boolean		sts	= false;

		//ヒストリ情報取得
		if( getHistProgressFromDC() && getHistLogFromDC() )
		{
			sts = true;
		} // renewData
		return sts;

	}	//postRenewData



	/*--------------------------------------------------
	//ヒストリ進捗状況取得処理
	 *--------------------------------------------------
	 */
	private boolean getHistProgressFromDC()
	{
		// Replaces histProgress with the data control's current progress. A null result or an
		// exception is logged and returns false.
		boolean	sts	= false;
		try
		{
			// ヒストリ進捗状況情報を DataControl から取得
			histProgress = super.getDataCtl().getRmcpHistoryProgressData();
			if (histProgress!=null)
			{
				sts	= true;
				// The log line records status, progress and elapse, the three values showPanel and
				// HistStatusDisplay rely on.
				putLog(sTRCKey, "getHistProgressFromDC","Stat="+
					RJComUty.itoa(histProgress.Status,4)+",Prog="+
					RJComUty.itoa(histProgress.Progress,3)+",elapse="+
					RJComUty.itoa(histProgress.elapse,5), 0);

				//デバッグ用出力文字列
				String msg = new String();

				msg = sTRCKey+", getHistProgressFromDC()";
				msg += ", Status = " + RJComUty.itoa(histProgress.Status,4);
				msg += ", Progress = " + RJComUty.itoa(histProgress.Progress,3);
				msg += ", elapse = " + RJComUty.itoa(histProgress.elapse,5);

				System.out.println(msg);
				msg = null;


			}
			else
			{
				//リターンコードをログに出力
				putLog(sTRCKey, "getHistProgressFromDC","histProgress is null!!", 0);
				System.out.println(sTRCKey +", "+
					"getHistProgressFromDC(), histProgress is null!!");
			}
		}
		catch( Exception ex )
		{
			//リターンコードをログに出力
			putLog(sTRCKey, "getHistProgressFromDC","Exception "+ex.getMessage(), 0 );
			System.out.println(sTRCKey +", "+ "getHistProgressFromDC() Exception!!" );
		}
		return	sts ;

	}	// getHistProgressFromDC()



	/*--------------------------------------------------
	//ヒストリログ取得処理
	 *--------------------------------------------------
	 */
	private boolean getHistLogFromDC()
	{
		// Replaces histLog with the data control's current log page, the same way. A null result
		// or an exception gives false and skips the render in showPanel.
		boolean	sts	= false;
		try
		{
			// OPEヒストリログ情報を DataControl から取得
			histLog = super.getDataCtl().getRmcpHistoryLogData();
			if (histLog!=null)
			{
				sts	= true;
				// Logs the total, returned and start counts with the timestamp, the values used
				// for paging and change detection.
				putLog(sTRCKey, "getHistLogFromDC",
					 "ALL="+RJComUty.itoa(histLog.NumOfAllLog,6)+
					",Get="+RJComUty.itoa(histLog.NumOfGetLog,6)+
				   ",Start="+RJComUty.itoa(histLog.startNumber,6)+
					",Stump="+histLog.TimeStump, 0
				);

				//デバッグ用出力文字列
				String msg = new String();

				msg = sTRCKey+", getHistLogFromDC()";
				msg += ", ALL Logs = " + RJComUty.itoa(histLog.NumOfAllLog,6);
				msg += ", Get Logs = " + RJComUty.itoa(histLog.NumOfGetLog,6);
				msg += ", Start point = " + RJComUty.itoa(histLog.startNumber,6);
				msg += ", Time Stump = " + histLog.TimeStump;

				System.out.println(msg);
				msg = null;

			}
			else
			{
				//リターンコードをログに出力
				putLog(sTRCKey, "getHistLogFromDC","histLog is null!!", 0);
				System.out.println(sTRCKey +", "+"getHistLogFromDC(), histLog is null!!");
			}
		}
		catch( Exception ex )
		{
			//リターンコードをログに出力
			putLog(sTRCKey, "getHistLogFromDC","Exception "+ex.getMessage(), 0 );
			System.out.println(sTRCKey +", "+"getHistLogFromDC() Exception!!" );
		}
		return	sts;

	}	// getHistLogFromDC()



	/*--------------------------------------------------
	 * ファイルダウンロード　ボタン押下時の動作
	 *--------------------------------------------------
	 */
	private void jBtnHistDL_actionPerformed( ActionEvent e )
	{
		// Stops polling for the whole download and remembers whether it was running. The finally
		// block restarts it on every exit path, including No, a cancelled chooser and a failed
		// save.
		File csvfile = null;

		//定期更新タイマー停止処理
		boolean isRunning = pollingTimer.isRunning();
		if( isRunning )
		{
			pollingTimer.stop();
			System.out.println(sTRCKey + " *** TIMER STOP *** in jBtnHistDL()");
			putLog(sTRCKey, "jBtnHistDL()", "Timer stop.", 0);
		}

		//リモートファイルダウンロードの確認メッセージ
		//該当部分（%s）をヒストリのガイダンスに置き換える
		RJDataMsg dlMsg = super.getMsg(6010,59011);
		String	message = dlMsg.getMessage();
		// The message's first "%s" is replaced with the history guidance text by replaceString.
		message = replaceString(message,RJHorcGuide.MsgHistory.getGuidance());
		Object []dlgOption = new Object[2];
		dlgOption[0] = RJHorcGuide.cmdYes.getGuidance();
		dlgOption[1] = RJHorcGuide.cmdNo.getGuidance();

		 int sel = RJComDialog.show(this,message,
								   0,
								   dlMsg.getIconClass(),dlgOption,dlgOption[1] );
		try
		{
		 // Only option 0 (Yes) goes ahead; any other result skips the download.
		 if(0 == sel)
		 {
			//ファイルダウンロードを行う
			//ダイアログを表示しファイル名取得
			csvfile = getTGZFileName();

		 	if (csvfile == null)
		 	{
		 		return ;
		 	}

			// ファイルのダウンロード
		 	if( !saveTGZFile(csvfile) )
		 	{
		 		return ;
		 	}

			// 取り込みメッセージは出力しない
			super.putApplyMSG(null);

		}
		}
		finally
		{
		if( isRunning )
		{
			// The restart uses a full 10 second initial delay, as the other restart paths do.
			pollingTimer.setInitialDelay( HIST_INTERVAL_TIME );
			pollingTimer.start();
			System.out.println(sTRCKey + " *** TIMER RESTART *** in jBtnHistDL()");
			putLog(sTRCKey, "jBtnHistDL()", "Timer restart.", 0);
		}
		}
	}	// jBtnHistDL_actionPerformed()



	/*------------------------------------------*/
	/* 文字列置き換えメソッド                   */
	/*------------------------------------------*/
	public	String	replaceString(
					String		targetStr,				/* 処理に使用する文字列 */
					String		pramStr )				/* 埋め込む文字列		*/
	{
		// Replaces only the first "%s" in targetStr with pramStr. For example, "Save %s log?" with
		// "History" becomes "Save History log?". Text with no "%s" comes back unchanged.
		int		prmPos;										/* 置き換えポジション	*/

		// 置換文字列"%s"を指定する
		prmPos = targetStr.indexOf("%s");

		/*------------------------------------------*/
		/* %sがなかったらそのまま返す			 	*/
		/*------------------------------------------*/
		if( prmPos == -1 )
		{
			return( targetStr );
		}

		/*------------------------------------------*/
		/* %sの位置でpramStrを挿入しその後ろ	 	*/
		/* 部分を追加							 	*/
		/*------------------------------------------*/
		String cutStr = targetStr.substring( 0, prmPos );
		// The +2 skips the two characters of "%s", so the rest of the text follows right after the
		// inserted string.
		String restStr= targetStr.substring( prmPos+2 );
		String newStr= cutStr + pramStr + restStr;

		return newStr;

	}	//	replaceString()

	/** TGZファイルを選択するためのファイルフィルタ。*/
	private static class CSVFileFilter extends FileFilter
	{
		/**
		 * The panel argument is not used.
		 */
		private CSVFileFilter(RJHorcChildPanelHist panel)
		{
		}

		/**
		 * Shows folders so the user can browse, and files whose names end in ".tgz" in any letter
		 * case.
		 */
		public boolean accept(File file)
		{
			return file.isDirectory() || file.getName().toLowerCase().endsWith(".tgz");
		}

		public String getDescription()
		{
		    return "TGZ file(*.tgz)";
		}
	}

	//ファイル上書き確認ダイアログ
	public boolean checkOverwriteFile(File selectedFile)
	{
		// A file that does not exist always passes. For an existing file, only option 0 (Yes)
		// allows the overwrite; No or closing the dialog returns false.
		if ( selectedFile.exists() )
		{
			Object []dlgOption = new Object[2];
			dlgOption[0] = RJHorcGuide.cmdYes.getGuidance();
			dlgOption[1] = RJHorcGuide.cmdNo.getGuidance();
			//「すでにフォルダに同名のファイルが存在します。　ファイルを上書きしてもいいですか」
			
			if( 0 != RJComDialog.show( this , super.getMsg(6010, 59013), 0,
				dlgOption, dlgOption[1] ))
			{
				return	false;
			}
		}
		return	true;
	}


	/**
	 * Asks the data control to copy one remote history file into the chosen folder under the
	 * chosen name, then waits for it to finish. It returns true on success, and also on an error
	 * whose level getEndMngSts maps to 0. Other errors call endRequest and return false.
	 */
	private boolean saveTGZFile(File selectedFile)
	{
		boolean	ret_val = false;

		//送信ファイル用意
		ArrayList	fileName = new ArrayList();

		int	apiKind = RJHorcGuide.getApiKind();

		if( apiKind == 2 )
		{
			fileName.add( new String(TCHIST_PATH) );
		}
		else
		{
			fileName.add( new String(TCMFHIST_PATH) );
		}

		//保存ファイル用意
		String	path = selectedFile.getParent();
		// The folder path must end with the platform separator before it is sent. "C:\out" becomes
		// "C:\out\", while a root such as "C:\" already ends with one and stays as it is.
		String	separator = System.getProperty("file.separator");

		if( path.lastIndexOf(separator) != ((path.length())-1) )
		{
			//文字列末尾が separator ではない時
			path = path.concat( separator );
		}

		String	name = selectedFile.getName();

		System.out.println(sTRCKey+" , saveTGZFile, waitCtl.");
		try
		{
			//ファイルを送る
			openProgress();
			// The progress window opens before the wait and transfer calls. The finally block
			// closes it even when those calls throw.
			super.waitCtl();
			m_DataControl.getCmnSvpFileTransfer( fileName, path, name, 
																	1, 0 );

			// Waits for the transfer before the end status is read below.
			super.getDataCtl().waitDC();
		}
		finally
		{
			closeProgress();
		}
		System.out.println(sTRCKey+" , saveTGZFile, getEndData.");

		//END Status 取得
		ArrayList	endState = null;
		endState = super.getDataCtl().getEndStatus();

		// Index 0 of the end status is the result code and index 1 its detail. Both go to getMsg
		// to build the error dialog.
		if( ((Integer)endState.get(0)).intValue() != 0 )
		{
			RJDataMsg	errMsg;
			//エラーメッセージ表示
			errMsg = getMsg(((Integer)endState.get(0)).intValue(),((Integer)endState.get(1)).intValue());
			Object []dlgOption = new Object[1];
			dlgOption[0] = RJHorcGuide.cmdOK.getGuidance();

			RJComDialog.show(this,errMsg,0,dlgOption, dlgOption[0]);

			// After the error dialog, the error level decides whether the download counts as
			// handled or ends the request.
			if( getEndMngSts( errMsg.getErrorLevel() ) == 0 )
			{
				ret_val = true ;
			}
			else
			{
				System.out.println(sTRCKey+", saveTGZFile, Not Recovery ERROR");
				putLog(sTRCKey, "saveTGZFile", "Not Recovery ERROR", 0);

				endRequest( errMsg.getErrorLevel() );
				ret_val = false;
			}

		}
		else
		{
			ret_val = true;
		}
		return	ret_val;

	}


	/**
	 * Shows a save chooser limited to .tgz files and returns the chosen file with ".tgz" added if
	 * it is missing. It returns null when the user cancels or declines to overwrite.
	 */
	private File getTGZFileName()
	{
		File file = null;
		// ファイルチューザとファイルフィルタを生成
		JFileChooser chooser =  new JFileChooser();

		//ファイルチューザ「保存ボタン」の指定
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);

		//ファイルチューザ「ファイルのみ選択」の指定
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		//ファイルチューザにファイルフィルタを登録
		chooser.addChoosableFileFilter(new CSVFileFilter(this));

		//ファイルチューザ「全てのファイルを表示」の解除
		chooser.setAcceptAllFileFilterUsed(false);

		//ファイルチューザのタイトルセット
		chooser.setDialogTitle(RJHorcGuide.Hist_SaveTitle.getGuidance());

		//ファイルチューザのダイアログ表示
		int returnVal = chooser.showSaveDialog(this);

		//ファイルチューザで選択したファイルをselectedにセット
		File selected = chooser.getSelectedFile();
		// Both a selection and the approve result are required; closing or cancelling the chooser
		// gives null.
		if ( selected != null && returnVal == JFileChooser.APPROVE_OPTION)
		{
			//選択されたファイル名が
			//".tgz"で終わっているか調べ
			String name = selected.getName();

			// The check ignores case, so "log.TGZ" is kept as is, while "log" becomes "log.tgz" in
			// the same folder.
			if (!name.toLowerCase().endsWith(TGZ_EXTENSION))
			{
				//ついていない場合は拡張子を追加する
				name = name + TGZ_EXTENSION;
				//ファイル再生成
				file = new File( selected.getParentFile(), name );
			}
			else
			{
				file = selected;
			}
			// The overwrite check runs on the final name with its extension, so it compares
			// against the file that would actually be written.
			if(!checkOverwriteFile(file))
			{
				file =	null;
			}
		}
		return	file;
	}


}	// End of RJHorcChildPanelHist.java
