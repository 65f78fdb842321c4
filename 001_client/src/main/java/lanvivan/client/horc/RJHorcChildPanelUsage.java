/*
 * Shows and edits the on/off switch and sampling rate of a server-side monitor, and draws up to
 * four charts of polled samples. showPanel switches the monitor on and fetches its state into
 * getUsgData, which is copied into the edit data Tmp that fills the two combo boxes. Apply builds
 * setUsgData from the combos, asks for confirmation, and hands a MonSetMonitoringSwitch to a
 * ThreadApply; its one-shot horcTimer brings the refreshed state back onto the event thread.
 * Charts open from a popup menu and are refreshed by timerPoling through recvPolingTimer, which
 * ends every chart when the polled state or rate no longer matches Tmp.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComKeySelection;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcpUsageState;
import lanvivan.serverux.arg.monitor.ArgHRCCLPR;
import lanvivan.serverux.arg.monitor.ArgHRCLDEVEx;
import lanvivan.serverux.arg.monitor.ArgHRCLUEx;
import lanvivan.serverux.arg.monitor.ArgHRCSystemEx;
import lanvivan.serverux.arg.monitor.ArgMonitoringInfoLDKC;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.MonMonitoringData;
import lanvivan.serverux.data.MonMonitoringInfo;
import lanvivan.serverux.data.MonSetMonitoringSwitch;
import lanvivan.serverux.data.MonTerm;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RMCPUsageControl;
import lanvivan.serverux.dataimpl.RMCPgetLogDataEx;
import lanvivan.serverux.dataimpl.RMCPgetUsageInfEx;
import lanvivan.serverux.dataimpl.RMCPgetUsageMonitorEx;
import lanvivan.serverux.dataimpl.RMCPgetUsageState;

public class RJHorcChildPanelUsage extends RJRmcpComPanel
	implements RJUsgMacro, RJUsgTabPanel {
	//コンポーネント宣言
	JPanel jPanel_USAGE	= new JPanel();

	//画面部品設定1
	JLabel		jLabel_RATE		= new JLabel();
	JComboBox	jComboBox_Rate	= new JComboBox();
	JLabel jLabel_OPE	= new JLabel();
	JComboBox	jComboBox_Ope	= new JComboBox();
	JLabel jLabel_MIN = new JLabel();
	JButton     jButton_Cancel  = new JButton();
	JButton		jButton_Apply	= new JButton();

	//コンポーネント設定部品
	JPanel m_RatePnl		= new JPanel();
	JPanel m_OpeBkPnl		= new JPanel();

    /**
     * Holds the status, rate and modify filter that the combos are filled from. cmpData and
     * setChartProcessByRefresh compare new values against it, so it must be loaded by
     * putPanelData, putPanelData2 or setDataByPoling before those run.
     */
    RJUsgEditData       Tmp                 ;//編集用クラス    
	/**
	 * Last fetched monitor state, built by convertUsageState. It is null after freeParam or a
	 * failed fetch, and putPanelData2 then falls back to Tmp.getDefault.
	 */
	RJDataRmcpUsageState	getUsgData			= null;
	/**
	 * Request built from the combo selections by setInputData. cmpData reads it, so setInputData
	 * must run first or the comparison reports no change.
	 */
	RMCPUsageControl		setUsgData			= null;

	//コンポーネント宣言2
	public static String	logApp			;
	//メッセージアプリID
	public static int		msgApp			;
	/**
	 * Like logApp and msgApp above, these statics are shared by every instance and rewritten by
	 * initData on each construction. ThreadApply is a static nested class and reads logApp through
	 * them.
	 */
	public static int msgAppSrv;
	public static int AppType;

	//定型文字列
	public static String	msg_cmdOk		;
	public static String	msg_cmdCancel	;
	public static String	TitleName		;

	//その他定数定義
	public static final int	RJRCEDIT_USGSTS_NOTSET	= -1;
	/**
	 * Edit status codes: convertUsageState and convertUsageInf map a running monitor to RUN and a
	 * stopped one to STOP. checkData and makePanel treat NOTSET as a selection or value that did
	 * not convert.
	 */
	public static final int	RJRCEDIT_USGSTS_STOP	= 0;
	public static final int	RJRCEDIT_USGSTS_RUN		= 1;

	/**
	 * Values of Tmp.ModifyFilter, read by modifyFilter and presetByStatus.
	 */
	public static final int 	RJ_MODIFY_OFF = 0;
	public static final int 	RJ_MODIFY_ON = 1;

	boolean ignoreShowPanel		= false;

	//ダイアログ関連
	int msgIdSet	= 0;

	//スレッドApply関連
	ThreadApply thApp = null;

	/**
	 * Message of the last failed step. apply leaves it set so ThreadApply can read the error
	 * level, and horcTimerReceived passes it to putApplyMSG.
	 */
	private RJDataMsg msgInf	= null;
	/**
	 * Result of postProcess(0) when getUsageDataEx could not reach the server; horcTimerReceived
	 * shows the apply message only while this is 0.
	 */
	private int postProResFlag		= 0;

	/**
	 * Fires once per start (setRepeats(false) in jbInit), with a 1 ms delay. ThreadApply starts it
	 * when it finishes, so horcTimerReceived runs on the Swing event thread.
	 */
	private Timer	horcTimer		 = new Timer(1, null);

	//ガイダンス取得用
	RJRmcpGuide  RJHorcGuide;
	//データおよびチャンネル
	RJRmcpDataControl dataCtl;
	//チャートキー処理
	RJUsgChkData[]	chkData			= new RJUsgChkData[4];
	//チャートの状態
	RJUsgChartState	chartState		= new RJUsgChartState();
	//デバイス格納
	RJUsgLuLdevData[]	ldevData		= new RJUsgLuLdevData[4];
	/**
	 * volData is one object shared by every chart dialog, while ldevData, chkData, chart and panel
	 * hold one entry per chart slot. All of them are indexed 0 to 3 by the slot number that
	 * actPaneNum and the menu handlers use.
	 */
	RJUsgVolData 	volData			= null;
	//モニターデータ格納
	RJUsgMonData	monData			;
	//チャート
	RJUsgChartPanel[] chart			= new RJUsgChartPanel[4];
	//メッセージ出力
	RJUsgMsgOut		msg				= null;
	//エリア用
	RJUsgAreaPanel[] panel			= new RJUsgAreaPanel[4];
	//ポップアップメニュー
	JPopupMenu	jPopupMenu1			= new JPopupMenu();
	JMenuItem	jMenuClose			= new JMenuItem();
	JMenuItem	jMenuDisplay		= new JMenuItem();
	JMenuItem	jMenuCloseAll		= new JMenuItem();
	JMenuItem	jMenuExpand	= new JMenuItem();
	JMenuItem	jMenuReduce	= new JMenuItem();

	//実行領域番号
	int			actPaneNum		= 0;

	//データ取得用
	RMCPgetUsageMonitorEx usgData = null;

	//タイマーポーリング用
	private Timer	timerPoling		= new Timer(15000, null);

	//最終更新データ部品
	JLabel jLabel_UPDT = new JLabel();
	JLabel jLabel_Updt = new JLabel();
	JPanel m_UpDtPnl		= new JPanel();

	//その他
	JPanel jPanel_bkArea1	= new JPanel();
	int		flag			= 0;
	/**
	 * Return code of the last postProcess(1) in getUsageDataEx or getMonitorData; recvPolingTimer
	 * stops polling when it is -1.
	 */
	int		rtnValue		= 0;
	/**
	 * True while the last fetch succeeded; showPanel returns false without refreshing when it is
	 * false.
	 */
	boolean bShowFlag		= true;
	String sTRCKey ;

	/**
	 * Group name per chart slot, read from ldevData in beginChart and reused for the chart title
	 * in drawChart.
	 */
	String[]	nickName		= new String[4];

    /**
     * Stays -1 until a constructor sets it. getBackGroundPanelBorder, hasWritePermission, chgTab
     * and getTabName branch on it.
     */
    private int    iStartMode = -1;  // 0:Modify 1:View

	BorderLayout borderLayout1 = new BorderLayout();
	Border border1;
	JPanel m_TitlePnl = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	JPanel TOne = new JPanel();
	JLabel TopTitle = new JLabel();
	BorderLayout borderLayout2 = new BorderLayout();
	Border border2;
	BorderLayout borderLayout3 = new BorderLayout();
	Border border3;
	Border border4;
	BorderLayout borderLayout4 = new BorderLayout();
	JPanel m_MonStatPnl = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel m_BtnPnl = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JPanel m_ChartPnl = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout7 = new BorderLayout();
	JPanel m_RateCmbPnl = new JPanel();
	BorderLayout borderLayout8 = new BorderLayout();
	Border border5;
	JPanel m_OpeCmbPnl = new JPanel();
	BorderLayout borderLayout9 = new BorderLayout();
	Border border6;
	Border border7;
	Border border8;
	Border border9;
	Border border10;
	Border border11;
	Border border12;
	Border border13;

	/**
	 * True only while stopTimerPollingbyError has halted polling with charts still open.
	 * recoverTimer restarts the timer and clears it; endPoling also clears it.
	 */
	boolean	bPolingTimerStopped = false;
	
    //モニタ開始処理
    public boolean useMonitor(boolean cmd) {
    	int error = 1;    	

		// The finally block closes the progress display opened here even when a call throws. The
		// result comes from the end status that intgMonPostprocess checks.
		try {
			openProgress();
		    RJDataControl dc = getDataCtl();
		    super.waitCtl();
		    
			// showPanel and refreshEndChk pass true; chgTab passes false.
			dc.useMonitor(cmd);
		    																	 			    		    	
		    //***非同期待ち
		    dc.waitDC(this);

		    //***エラー処理
			return intgMonPostprocess();

		} finally {
		    closeProgress();
		}
    }    

	//モニタ開始後処理
	boolean
	intgMonPostprocess() {
		//変数宣言
		boolean			ret			= true;
		Object[]		optionOK	={msg_cmdOk};

		// Entries 0 and 1 of the end status are the message key and sub code. A nonzero key counts
		// as failure: it is shown in a dialog and handed to endRequest with the message's error
		// level.
		ArrayList endSts = getDataCtl().getEndStatus();
		Integer		key			= (Integer)endSts.get(0);
		Integer		sub			= (Integer)endSts.get(1);
		if ( key.intValue() != 0 ) {
			//エラーメッセージ
			msgInf = getMsg(key,sub);
			RJComDialog.show(this, msgInf, 0, optionOK, optionOK[0]);
			endRequest(msgInf.getErrorLevel());
			ret = false;			
		}
		return ret;		
	}
	
    /**
     * Modify-mode constructor: start mode 0 and enabled combos. RJHorcGuide must be assigned
     * before initData, which reads guidance from it. initData must run before RJUsgEditData is
     * built because it sets AppType. setStartMode must precede jbInit, whose border depends on the
     * mode. Exceptions are only logged and leave the panel partly built.
     */
    public RJHorcChildPanelUsage( RJRmcpDataControl rpdc ) {
    	super(rpdc);
		RJHorcGuide = rpdc.getRmcpGuide();
		
        try{
    		initData();
    		Tmp = new RJUsgEditData( rpdc, AppType );
    		setStartMode( 0 );
    		setOperationComponentState( true );
    			        	
    		putLog(logApp,"[Init]","UsageMonitor start. Mode=" + Integer.toString(getStartMode()), 0 );        	
        	dataCtl = rpdc;
			//インスタンス	
    		setUsgMonData(new RJUsgMonData(dataCtl));			
    		setUsgMsg(new RJUsgMsgOut(rpdc, msgApp));
			
    		//チャート4つ分のクラスインスタンス
			volData = new RJUsgVolData(rpdc);
			// Each of the four slots gets its own device data, key data, chart and area panel, all
			// under the same index.
			for(int i=0;i<chart.length;i++) {
				ldevData[i] = new RJUsgLuLdevData(rpdc);
				chkData[i] = getInitChkData();
				chart[i] = new RJUsgChartPanel();
				panel[i] = new RJUsgAreaPanel(rpdc);
			}
    		jbInit();
        	
        }catch(Exception e){
        	putLog(logApp,"RJHorcChildPanelUsage","Exception!!=" + e.getMessage() , 0 );
            e.printStackTrace();
        }
    }
 
    //embedded,view対応
    public RJHorcChildPanelUsage( RJDataControl dc ) {
    	// View-mode constructor: it builds its own guidance through getGuidanceClass and wraps the
    	// given control in a new RJRmcpDataControl. It then follows the other constructor's order,
    	// with start mode 1 and disabled combos.
    	super( dc );
		
		RJRmcpGuide rg = getGuidanceClass();
		rg.getGUIStr( dc );
		RJRmcpDataControl rpdc2 = new RJRmcpDataControl( dc, rg);
		super.setRmcpDataCtl( rpdc2 );

		super.setsAPTRCKey(rg.getTRCKey());
		RJHorcGuide = rg;
		
        try{
    		initData();
    		Tmp = new RJUsgEditData( rpdc2, AppType );
    		setStartMode( 1 );
    		setOperationComponentState( false );
    			        	
    		putLog(logApp,"[Init]","UsageMonitor start. Mode=" + Integer.toString(getStartMode()), 0 );        	
        	dataCtl = rpdc2;
			//インスタンス	
    		setUsgMonData(new RJUsgMonData(dataCtl));			
    		setUsgMsg(new RJUsgMsgOut(rpdc2, msgApp));

    		//チャート4つ分のクラスインスタンス
			volData = new RJUsgVolData(rpdc2);
			for(int i=0;i<chart.length;i++) {
				ldevData[i] = new RJUsgLuLdevData(rpdc2);
				chkData[i] = getInitChkData();
				chart[i] = new RJUsgChartPanel();
				panel[i] = new RJUsgAreaPanel(rpdc2);
			}
    		jbInit();
        	
        }catch(Exception e){
        	putLog(logApp,"RJHorcChildPanelUsage","Exception!!=" + e.getMessage() , 0 );
            e.printStackTrace();
        }
    }


	//コンポーネント初期化＆コンポーネントリスナー定義
	void jbInit() throws Exception
	{
		// border1 depends on getStartMode, which is why the constructors set the mode before
		// calling jbInit. View mode gets no border; any other mode gets a 4-pixel empty border.
		border1 = getBackGroundPanelBorder();
		border2 = BorderFactory.createEmptyBorder(2,2,2,2);
		border3 = BorderFactory.createEmptyBorder(2,2,2,2);
		border4 = BorderFactory.createEmptyBorder(0,8,0,0);
		border5 = BorderFactory.createEmptyBorder(2,4,2,4);
		border6 = BorderFactory.createEmptyBorder(2,4,2,4);
		border7 = BorderFactory.createEmptyBorder(6,4,6,4);
		border8 = BorderFactory.createEmptyBorder(2,2,2,2);
		border9 = BorderFactory.createEmptyBorder(0,4,0,0);
		border10 = BorderFactory.createEmptyBorder(0,4,0,0);
		border11 = BorderFactory.createEmptyBorder(0,4,0,0);
		border12 = BorderFactory.createEmptyBorder(0,4,0,0);
		border13 = BorderFactory.createEmptyBorder(0,4,0,0);
		
  
		//メインパネルJPanel_UsageMain
		setLayout(borderLayout1);
		setBackground(RJHorcGuide.Usage_BaseColor.getColor());
		setBorder(border1);
		setMinimumSize(new Dimension(800, 570));
		setPreferredSize(new Dimension(800, 570));
		
		sTRCKey = RJHorcGuide.getTRCKey();
		
		//RateCombo
		jComboBox_Rate.setKeySelectionManager(new RJComKeySelection());
		jComboBox_Rate.setFont(RJComFont.itemFont);

		//基本パネル
		jPanel_USAGE.setLayout(borderLayout7);
		jPanel_USAGE.setBackground(RJHorcGuide.Usage_ForeBaseColor.getColor());
		//ボタン＆テキスト、等設定
		jLabel_RATE.setFont(RJComFont.labelFont);
		jLabel_RATE.setText(RJHorcGuide.UsgRteLabel.getGuidance());
		jLabel_MIN.setText(RJHorcGuide.UsgRteMinLabel.getGuidance());
		m_RatePnl.setLayout(borderLayout2);
		jLabel_OPE.setFont(RJComFont.labelFont);
		jLabel_OPE.setText(RJHorcGuide.UsgOpeLabel.getGuidance());
		jComboBox_Ope.setFont(RJComFont.itemFont);
		m_OpeBkPnl.setLayout(borderLayout3);
		
		jButton_Cancel.setBackground(RJHorcGuide.Usage_BtnBack.getColor());
		jButton_Cancel.setForeground(RJHorcGuide.Usage_BtnFore.getColor());
		jButton_Cancel.setPreferredSize(new Dimension(90, 24));
		jButton_Cancel.setFont(RJComFont.buttonFont);
		jButton_Cancel.setText(RJHorcGuide.USAGE_cmdCancel.getGuidance());
		jButton_Cancel.setToolTipText(RJHorcGuide.USAGE_cmdCancel_T.getGuidance());
		jButton_Cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Cancel_actionPerformed(e);
			}
		});
		jButton_Apply.setBackground(RJHorcGuide.Usage_BtnBack.getColor());
		jButton_Apply.setForeground(RJHorcGuide.Usage_BtnFore.getColor());

		jButton_Apply.setPreferredSize(new Dimension(90, 24));
		jButton_Apply.setFont(RJComFont.buttonFont);
		jButton_Apply.setText(RJHorcGuide.USAGE_cmdApply.getGuidance());
		jButton_Apply.setToolTipText(RJHorcGuide.USAGE_cmdApply_T.getGuidance());
		jButton_Apply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Apply_actionPerformed(e);
			}
		});

		jLabel_RATE.setForeground(RJHorcGuide.Usage_TitleFore.getColor());
		jLabel_RATE.setBorder(border10);
		jLabel_RATE.setOpaque(true);
		jLabel_RATE.setBackground(RJHorcGuide.Usage_TitleBack.getColor());
		jLabel_RATE.setPreferredSize(new Dimension(120, 0));
		jLabel_MIN.setFont(RJComFont.labelFont);
		jLabel_MIN.setForeground(RJHorcGuide.Usage_ObjFore.getColor());
		jLabel_MIN.setBorder(border11);
		jLabel_MIN.setBackground(RJHorcGuide.STDBGCLR2);
		jLabel_MIN.setOpaque(true);
		jLabel_MIN.setPreferredSize(new Dimension(40, 0));
		jLabel_OPE.setForeground(RJHorcGuide.Usage_TitleFore.getColor());
		jLabel_OPE.setBorder(border9);
		jLabel_OPE.setOpaque(true);
		jLabel_OPE.setBackground(RJHorcGuide.Usage_TitleBack.getColor());
		jLabel_OPE.setPreferredSize(new Dimension(140, 28));
		
		m_RatePnl.setBorder(border2);
		m_RatePnl.setOpaque(false);
		m_OpeBkPnl.setBorder(border3);
		m_OpeBkPnl.setOpaque(false);
		jPanel_bkArea1.setLayout(null);


		//エリア、チャート設定
		panel[0].addMouseListener(new RJHorcChildPanelUsageClosure3(this));
		
		// Each area panel uses a null layout and absolute bounds from RJUsgLocationValue, so
		// charts added later are placed by setBounds and not by a layout manager.
		RJUsgLocationValue ChartLocVal = new RJUsgLocationValue();
		for(int i=0;i<4;i++) {
			panel[i].setBorder(BorderFactory.createEtchedBorder());
			panel[i].setBounds(ChartLocVal.getLocationValue(i));
			panel[i].setLayout(null);
		}
		
		
		panel[1].addMouseListener(new RJHorcChildPanelUsageClosure4(this));
		panel[2].addMouseListener(new RJHorcChildPanelUsageClosure9(this));
		panel[3].addMouseListener(new RJHorcChildPanelUsageClosure11(this));

		//ポップアップメニュー設定

		jMenuClose.setFont(RJComFont.menuFont);
		jMenuDisplay.setFont(RJComFont.menuFont);
		jMenuCloseAll.setFont(RJComFont.menuFont);
		jMenuExpand.setFont(RJComFont.menuFont);
		jMenuReduce.setFont(RJComFont.menuFont);
		
		m_TitlePnl.setLayout(borderLayout6);
		m_TitlePnl.setBorder(border7);
		m_TitlePnl.setMinimumSize(new Dimension(120, 28));
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setPreferredSize(new Dimension(600, 28));
		m_TitlePnl.setBounds(new Rectangle(0, 0, 806, 36));
		m_TitlePnl.setPreferredSize(new Dimension(16, 36));
		
		TOne.setLayout(null);
		TOne.setBackground(RJHorcGuide.TOCLR.getColor());
		TOne.setMaximumSize(new Dimension(12, 24));
		TOne.setMinimumSize(new Dimension(12, 24));
		TOne.setOpaque(true);
		TOne.setPreferredSize(new Dimension(12, 24));
		TopTitle.setText(TitleName);
		TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setOpaque(false);
		m_MonStatPnl.setLayout(gridLayout1);
		gridLayout1.setColumns(3);

		
		m_BtnPnl.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout1.setHgap(5);
		flowLayout1.setVgap(0);
		m_ChartPnl.setLayout(borderLayout5);

		
		m_RateCmbPnl.setLayout(borderLayout8);
		m_RateCmbPnl.setBorder(border5);
		m_RateCmbPnl.setPreferredSize(new Dimension(100, 28));
		m_RateCmbPnl.setBackground(RJHorcGuide.STDBGCLR2);
		m_OpeCmbPnl.setLayout(borderLayout9);
		m_OpeCmbPnl.setBorder(border6);
		m_OpeCmbPnl.setPreferredSize(new Dimension(100, 0));
		m_OpeCmbPnl.setBackground(RJHorcGuide.STDBGCLR2);
		borderLayout6.setHgap(2);
		m_BtnPnl.setOpaque(false);
		
		m_BtnPnl.setPreferredSize(getBtnPnlSize());
		m_ChartPnl.setOpaque(false);
		m_MonStatPnl.setOpaque(false);
		
		borderLayout3.setHgap(4);
		borderLayout2.setHgap(4);
		borderLayout4.setHgap(4);
		this.add(jPanel_USAGE,  BorderLayout.CENTER);
		jPanel_USAGE.add(panel[0], null);
		jPopupMenu1.add(jMenuClose);
		jPopupMenu1.add(jMenuCloseAll);
		jPopupMenu1.add(jMenuDisplay);
		jPopupMenu1.add(jMenuExpand);
		jPopupMenu1.add(jMenuReduce);		
		jMenuClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuClose_actionPerformed(e);
			}
		});
		jMenuDisplay.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuDisplay_actionPerformed(e);
			}
		});
		jMenuCloseAll.addActionListener(new RJHorcChildPanelUsageClosure13(this));
		jMenuExpand.addActionListener(new RJHorcChildPanelUsageClosure14(this));
		jMenuReduce.addActionListener(new RJHorcChildPanelUsageClosure15(this));

		jPanel_USAGE.add(panel[1], null);
		jPanel_USAGE.add(panel[2], null);
		jPanel_USAGE.add(panel[3], null);
		
		m_UpDtPnl.add(jLabel_Updt, BorderLayout.CENTER);
		m_UpDtPnl.add(jLabel_UPDT, BorderLayout.WEST);
		jPanel_USAGE.add(m_BtnPnl, BorderLayout.SOUTH);
		// The buttons are added here but stay hidden, because setOperationComponentState has
		// already made them invisible in both modes.
		m_BtnPnl.add(jButton_Apply, null);
		m_BtnPnl.add(jButton_Cancel, null);


		m_RatePnl.add(jLabel_RATE, BorderLayout.WEST);
		m_RatePnl.add(m_RateCmbPnl, BorderLayout.CENTER);

		m_RateCmbPnl.add(jComboBox_Rate, BorderLayout.CENTER);
		m_RateCmbPnl.add(jLabel_MIN, BorderLayout.EAST);

	m_MonStatPnl.add(m_OpeBkPnl, null);
	m_MonStatPnl.add(m_RatePnl, null);
	m_MonStatPnl.add(m_UpDtPnl, null);

		jPanel_USAGE.add(m_TitlePnl, BorderLayout.NORTH);
		m_TitlePnl.add(TOne, BorderLayout.WEST);
		m_TitlePnl.add(TopTitle, BorderLayout.CENTER);
		jPanel_USAGE.add(m_ChartPnl, BorderLayout.CENTER);
		
		m_OpeBkPnl.add(jLabel_OPE, BorderLayout.WEST);
		m_OpeBkPnl.add(m_OpeCmbPnl, BorderLayout.CENTER);
		m_OpeCmbPnl.add(jComboBox_Ope, BorderLayout.CENTER);
		m_ChartPnl.add(jPanel_bkArea1, BorderLayout.CENTER);
		m_ChartPnl.add(m_MonStatPnl, BorderLayout.NORTH);

		// One shot per start; ThreadApply starts it after each apply.
		horcTimer.setRepeats(false);
		horcTimer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				horcTimerReceived();
			}
		});

		// timerPoling keeps Swing's default repeating mode, but recvPolingTimer stops and restarts
		// it on every tick.
		timerPoling.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				recvPolingTimer();
			}
		});
	}

	public void
	initData() {
		// Fills the shared statics from RJHorcGuide, so RJHorcGuide must already be set. msgApp is
		// the application id passed to getMsg for this panel's messages.
		logApp = RJHorcGuide.getTRCKey();
		msgApp = 6010;
		msgAppSrv = 6005;
		msg_cmdOk = RJHorcGuide.cmdOK.getGuidance();
		msg_cmdCancel = RJHorcGuide.cmdCancel.getGuidance();
		TitleName = RJHorcGuide.TopTitleUsage.getGuidance();
		AppType = 0;
	}

	//Viewモード時は書き込み権限なし
	public int
	hasWritePermission(int func, int tab) {
		int ret = super.hasWritePermission(func, tab);
		if (iStartMode == 1) {
			ret = 0;
		}
		return ret;
	}

	public boolean
	showPanel(boolean flag) {

		//操作状態初期化
		Tmp.setModifyOff();
		
		// The monitor is switched on every time the panel is shown. On failure, polling of open
		// charts is halted so that recoverTimer can resume it later.
		if (!useMonitor(true)) {
			Tmp.setModifyOff();
			stopTimerPollingbyError();
			return false;
		}
		
		
		// refreshEndChk clears bInitReq after fetching, so that path skips queueing here.
		// Otherwise requests are queued now when hasRenewData() returns 0.
		if(true == bInitReq) {			
			if(0==hasRenewData()) {
				if(!renewData()) {
					return false;
				}
			}
		} 

		if(!bShowFlag)
		{
			return false;
		}
		else 
		{
			// A positive hasRenewData() runs the queued requests and waits for them, a negative
			// value aborts, and 0 continues with the data already held.
			int errFlg = hasRenewData();
			if (errFlg > 0) {
				if(!startAndWaitRenewData()) {
					stopTimerPollingbyError();
					return false;
				}
			}
			else if (errFlg < 0)
			{
				return false;
			}
		}
						
		// postRenewData converts the fetched state into getUsgData only when no chart is open;
		// with charts open the previous state is kept.
		if( ! postRenewData() )
		{
			return false;
		}
		
		// Set so that the next showPanel queues its own requests again.
		bInitReq = true ;

		setEnableGLPRCmb( false );

		putLog(logApp,"showPanel","usage showPanel Called", 0 );
		System.out.println(logApp+",showPanel,called");
		
		// Must run before putPanelData2. It compares the fresh getUsgData with the values Tmp
		// still holds and ends all charts on a state or rate change, before Tmp is overwritten.
		setChartProcessByRefresh();
		
		putPanelData2();
		initPanel();
		modifyFilter(); /* フィルタ設定反映 */
		// Resumes polling only if an error stopped it while charts stayed open.
		recoverTimer();
		
		return true;
	}

	public boolean
	chgTab() {
		Object[] options ={msg_cmdOk, msg_cmdCancel};
		ignoreShowPanel      = false;
		int msgId=0;
		boolean ret = false;

		putLog(logApp,"chgTab", "EventCall!!", 0 );

		// With charts open, message 9121 replaces 9117 when the combo selections differ from Tmp.
		// Any answer but OK (0) keeps the tab. The charts are ended instead of calling
		// super.chgTab.
		if(true==chartState.isAnyActive()) {
			//ダイアログを出してからチャートを終了する
			msgId = 9117;
			setInputData();
			if(true == cmpData()) {
				msgId = 9121;
			}
			//YES以外なら中断
			if(0 != msgOut(1, msgId)) {
				return false;
			}
			endAllChart();
			ret = true;
		}
		else {
			ret = super.chgTab();
		}
		
		// Leaving the tab switches the monitor off, except in view mode.
		if (ret && getStartMode() != 1) {
			useMonitor(false);
		}
		
		return ret;
	}

	public boolean 
	chkSts() {

		boolean ret = false;
		//データセット
		setInputData();

		// True when the combo selections differ from the current values in Tmp.
		if(false == cmpData()) {
			putLog(logApp,"chkSts", "SET_OFF", 0 );
			ret =  false;
		}
		else {
			putLog(logApp,"chkSts", "SET_ON", 0 );
			ret =  true;
		}

		return ret;
	}


	public boolean
	chgChk(boolean bFlag) {
		// bFlag is not passed on; the base-class check decides.
		return super.chgChk();

	}

	//デストラクター
	public void 
	rmvObj() {
		super.rmvObj();
		// Polling is stopped before Tmp is dropped, so a later tick cannot run recvPolingTimer
		// against a null Tmp.
		stopTimerPolling();
		getUsgData = null;
		setUsgData = null;
		Tmp = null;
	}

	public boolean 
	rmvChk()
	{
		boolean ret = false;
		Object[]		options	= new  Object[2];
		options[0]		= RJHorcGuide.cmdYes.getGuidance();
	    options[1]		= RJHorcGuide.cmdNo.getGuidance();

		// With write permission and a running script, the dialog offers Yes (0) and No (1, the
		// default). No cancels the removal; Yes terminates the script first.
		if( 1 == hasWritePermission(RJHorcGuide.getPPFunc(),RJHorcGuide.getPPTabBase())) {
			if(super.isScriptActive())
			{
				msgInf = getMsg(6010,9126);
				int rtn = RJComDialog.show(this, msgInf,
							 0 ,options, options[1]);

				if(1 == rtn)
				{
					return ret;
				}
				super.scriptTerminate();
			}
		}

		// Open charts need confirmation of message 9117, and cancelling returns false. The true
		// set here is then replaced by the result of super.rmvChk.
		if(true==chartState.isAnyActive()) {
			if(0 != msgOut(1, 9117))
				return ret;
			putLog(logApp,"rmvChk", "msg_Out OK", 0 );
			endAllChart();
			ret = true;
		}
		
		// The assignment inside the condition gives ret the base result; on success Apply and
		// Cancel are disabled.
		if(ret = super.rmvChk() ) {
			putLog(logApp,"rmvChk", "STS_NORMAL", 0 );
			jButton_Apply.setEnabled(false);
			jButton_Cancel.setEnabled(false);
		}

		return ret;
	}

	//引数は新しくなる状態
	public boolean
	setModify(boolean bFlag) {
		ignoreShowPanel = true;
		// A running script is confirmed only when switching to view (bFlag false) with write
		// permission; answering No aborts the switch.
		if(1 == hasWritePermission(RJHorcGuide.getPPFunc(),RJHorcGuide.getPPTabBase())
				&& !bFlag) {
			if(super.isScriptActive())
			{
				Object[]		options	= new  Object[2];
				options[0]		= RJHorcGuide.cmdYes.getGuidance();
			    options[1]		= RJHorcGuide.cmdNo.getGuidance();
				
				msgInf = getMsg(6010,9126);
				int rtn = RJComDialog.show(this, msgInf,
							 0 ,options, options[1]);

				if(1 == rtn)
				{
					return false;
				}
				super.scriptTerminate();
			}
		}

		boolean ret = false;
		if( ret = super.setModify(bFlag) ) {
			if(!bFlag) {
				// Returning to view resets the combos to Tmp's values and drops unsaved
				// selections.
				makePanel();

			}
			if (ret)
			{
				if ( !bFlag ) {
					putLog(logApp,"setModify", "modify->view", 0 );				
					System.out.println("--- modify->view");
				}
				else {
					putLog(logApp,"setModify", "view->modify", 0 );				
					System.out.println("--- view->modify");
				}
			}
				
		}
		return ret;
	}



	public void
    refreshEndChk(int key, int sub, boolean endUsr)
	{

		// A nonzero key means the refresh failed. bShowFlag false makes the next showPanel return
		// early, and polling is halted before the base class handles the error.
		if (key!=0) {
			bShowFlag = false;
			stopTimerPollingbyError();
			super.refreshEndChk(key,sub,endUsr);
			return;
		}

		putLog(logApp,"refreshEndChk", "refresh Normal End", 0 );
		
		// freeParam is skipped while charts are open, matching postRenewData, which leaves
		// getUsgData alone in that case too.
		if (!chartState.isAnyActive())
		{
			freeParam();
		}
		
		if (!useMonitor(true)) {
			Tmp.setModifyOff();
			stopTimerPollingbyError();
			super.refreshEndChk(key,sub,false);
			return;
		}

		// On success bInitReq is cleared, so the next showPanel does not queue the same requests
		// again. On failure the key and sub from the data control's end status replace the zero
		// key passed in, and endUsr becomes false.
		bShowFlag = getDataInRefreshEndChk();
		if ( bShowFlag ) {
			bInitReq = false ;
		}
		else
		{
			stopTimerPollingbyError();
			ArrayList endSts = super.getDataCtl().getEndStatus();
			key = (Integer)endSts.get(0);
			sub = (Integer)endSts.get(1);
			endUsr = false;
		}

		super.refreshEndChk(key,sub,endUsr);
		return;
	}

	public boolean
	getDataInRefreshEndChk()
	{
		// renewData's result is ignored because it always returns true.
		renewData();
		return startAndWaitRenewData() ; /* 情報読み込み完了待ち */
	}


	public boolean
	renewData() {
		bShowFlag = true;
		RJRmcpRenewRequest searchReqScript = new RJRmcpRenewRequest();
		RJRmcpRenewRequest searchReqUsage = new RJRmcpRenewRequest();
		searchReqScript.getRmcpScriptState();
		// The usage-state request is queued only while no chart is open.
		searchReqUsage.getRmcpUsageState(0);
		entryRenewData(searchReqScript); 
		if(!chartState.isAnyActive()) {
			entryRenewData(searchReqUsage); 
		}
		
		RJRmcpRenewRequest searchReqPrm = new RJRmcpRenewRequest();
		searchReqPrm.getPRMName();
		entryRenewData(searchReqPrm);
		RJRmcpRenewRequest searchReqLPR = new RJRmcpRenewRequest();
		searchReqLPR.getLPRControler();
		entryRenewData(searchReqLPR);
		return true;
	}

	public boolean
	postRenewData() {
		//チャート非表示時のみ最新の状態を取得する
		if (!chartState.isAnyActive()) { 
			freeParam();
			// The fetched object is cast to MonMonitoringInfo; a null conversion result makes
			// showPanel fail.
			getUsgData = convertUsageState((MonMonitoringInfo)super.getDataCtl().getMonitorInfoData());
			if(null==getUsgData) {
				putLog(logApp,"getUsageData", "getRmcpUsageStateData is null!!", 0 );
				System.out.println("--- getUsageData NULL!!");
				return false;
			} 		
		}
		return true;
	}


	public boolean
	getUsageDataSvr() {
		putLog(logApp,"getUsageDataSvr","invoking", 0 );
		RJDataControl dc = getDataCtl();

		super.waitCtl();
		//モニタ情報取得
		MonArg vo = new ArgMonitoringInfoLDKC();
		// After the request, EndData is checked every 100 ms. The loop ends only when EndData
		// turns true or the sleep throws, and a throw returns false.
		dc.getMonitorInfo(vo);

		while ( !dc.EndData ) {
			try {
				Thread.sleep(100);
			}catch(Exception e){
				putLog(logApp,"getUsageData","Catch the exception!!" + e.getMessage() , 0 );
				System.out.println("--- getUsageData Exception!!");
				return false;
			}	
		}
		return true;
	}

	public boolean
	getUsageData() {
		// Same as getUsageDataEx(true), so a server failure also records postProcess(0) in
		// postProResFlag.
		return getUsageDataEx(true);
	}
	
	public boolean
	getUsageDataEx(boolean bPost) {
		// Both flags are reset, so each call starts from a known state and bShowFlag becomes true
		// only on full success.
		bShowFlag = false ;
		postProResFlag = 0;
		
		if(!getUsageDataSvr()) 
		{
			if (bPost)
			{
				postProResFlag = super.postProcess(0);
			}
			return false;
		}

		//リターンはここで評価
		rtnValue = super.postProcess(1);

		if(0!=rtnValue) {
			putLog(logApp,"getUsageDataEx","postProcess error" + Integer.toString(rtnValue), 0 );
			return false;
		}
				

		putLog(logApp,"getUsageData", "waitCtl End", 0 );

		try {
			getUsgData = null;
			// Cleared first, so a failed cast or conversion leaves getUsgData null instead of the
			// previous state.
			getUsgData = convertUsageState((MonMonitoringInfo)super.getDataCtl().getMonitorInfoData());
			
			if(null==getUsgData) {
				putLog(logApp,"getUsageData", "getRmcpUsageStateData is null!!", 0 );
				System.out.println("--- getUsageData NULL!!");
				return false;
			} 
		}
		catch(Exception e)
		{
			putLog(logApp,"getUsageData", "getRmcpUsageStateData Exception!!" + e.getMessage() , 0 );
			System.out.println("--- getUsageData Exception!!");
			return false;
		}		
		
		putLog(logApp,"getUsageData","invoke end", 0 );
		
		bShowFlag = true ;
		return true;

	}


	
	//Panelデータ取得
	public void
	putPanelData()
	{
		try {
			// Unlike putPanelData2, this fetches fresh state. A failure, an exception or an
			// HmonState other than 0 or 1 loads defaults into Tmp.
			if(false == getUsageData())
			{
				Tmp.getDefault();
			} else { 
				//モニター状態が1でも0でもない場合はデフォルト値
				if((getUsgData.getHmonState()!=1)&&(getUsgData.getHmonState()!=0)){
					putLog(logApp,"putPanelData","HmonStatusInvalid", 0 );
					System.out.println("---　putPanelData　HmonStatusInvalid");
					Tmp.getDefault();
					return;
				}

				//GUIの値にセットする
				putLog(logApp,"putPanelData","HmonStatus=" + getUsgData.getHmonState(), 0 );
				Tmp.getCurrent(getUsgData); 
			}
		}
		catch(Exception e)
		{
			putLog(logApp, "putPanelData", "Exception" + e.getMessage(), 0 );
			System.out.println("--- putPanelData Exception!!" + e.getMessage());
			Tmp.getDefault();
			
		}
	}

	public void
	putPanelData2()
	{
		// Uses only the cached getUsgData without a server call, and defaults Tmp when it is null.
		if(null==getUsgData) {
			putLog(logApp,"putPanelData2", "data is null!!", 0 );
			System.out.println(logApp+"putPanelData2 data is null");
			Tmp.getDefault();
			
		} else { 
			putLog(logApp,"putPanelData2","HmonStatus=" + getUsgData.getHmonState(), 0 );
			Tmp.getCurrent(getUsgData); 
		}
	}

	//ComboString設定
	public void
	addCompoData()
	{
		//OPE
		jComboBox_Ope.removeAllItems();	//一度クリア
		for(int i=0;i<Tmp.RJRCEDIT_OPECOMBO_STRING.length;i++) {
			jComboBox_Ope.addItem(Tmp.RJRCEDIT_OPECOMBO_STRING[i]);
		}
		// The trailing empty item lets a combo show no valid choice. makePanel removes it once a
		// real value is selected, and selects it when Tmp holds none.
		jComboBox_Ope.addItem("");

		//RATE
		jComboBox_Rate.removeAllItems();	//一度クリア
		for(int i=0;i<Tmp.RJRCEDIT_RATECOMBO_STRING.length;i++) {
			jComboBox_Rate.addItem(Tmp.RJRCEDIT_RATECOMBO_STRING[i]);
		}
		jComboBox_Rate.addItem("");
	}

	//編集データをコンボボックスに反映
	public void
	makePanel()
	{
		// Tmp.Status is used directly as an index into RJRCEDIT_OPECOMBO_STRING, so any value
		// other than NOTSET must be a valid index into it.
		if(RJRCEDIT_USGSTS_NOTSET != Tmp.Status){
			jComboBox_Ope.setSelectedItem(Tmp.RJRCEDIT_OPECOMBO_STRING[Tmp.Status]);
			jComboBox_Ope.removeItem("");
		}else{
			jComboBox_Ope.setSelectedItem("");
		}

		// The rate is shown only when Tmp.Rate converts to something other than NOTSET.
		if(RJRCEDIT_USGSTS_NOTSET != Tmp.convertRateFromCmd(Tmp.Rate)) {
			Tmp.setSelectedItem(jComboBox_Rate,Tmp.Rate);
			jComboBox_Rate.removeItem("");
		}else{
			jComboBox_Rate.setSelectedItem("");
		}

	}

	public void
	presetByStatus() 
	{
		// Stop: the rate becomes editable only while ModifyFilter is ON; otherwise its state is
		// left unchanged. Run: the rate is locked. Any other status locks both combos and removes
		// the operation entries at 0 and 1.
		switch(Tmp.Status) {
			case (RJRCEDIT_USGSTS_STOP) : //0の場合
				if(Tmp.ModifyFilter == RJ_MODIFY_ON){
					jComboBox_Rate.setEnabled(true);
				}
				break;
			case (RJRCEDIT_USGSTS_RUN) : //1の場合
				jComboBox_Rate.setEnabled(false);
				break;
			default:
				jComboBox_Rate.setEnabled(false);
				jComboBox_Ope.setEnabled(false);
				jComboBox_Ope.removeItem(Tmp.RJRCEDIT_OPECOMBO_STRING[1]);
				jComboBox_Ope.removeItem(Tmp.RJRCEDIT_OPECOMBO_STRING[0]);
				break;
		}
	}

	public 
	void
	initPanel() {
		// Order matters: addCompoData rebuilds the items, makePanel selects from them, and
		// presetByStatus then locks or removes items.
		addCompoData();
		makePanel();
		presetByStatus();
	}

	public void
	refreshPanel() {
		// Keeps the current items and only reselects Tmp's values and reapplies the locks.
		makePanel();
		presetByStatus();
	}

	//ＧＵＩコントロール関連
	//Applyボタン、Cancelボタン、OPE,RATEコンボボックスの有効/無効設定
	public void 
	modifyFilter() {
		// OFF locks everything. ON with a Status of 0 or more unlocks the operation combo and both
		// buttons, and the rate only when stopped. ON with a negative Status only logs and leaves
		// the components as they were; other filter values change nothing.
		switch (Tmp.ModifyFilter) {		
			case RJ_MODIFY_OFF:
				//Button, ComboBox無効化
				jComboBox_Rate.setEnabled(false);
				jComboBox_Ope.setEnabled(false);
				jButton_Apply.setEnabled(false);
				jButton_Cancel.setEnabled(false);
			
				break;

			case RJ_MODIFY_ON:			

				if(Tmp.Status >= 0) {
					if (Tmp.Status == RJRCEDIT_USGSTS_STOP) 
						jComboBox_Rate.setEnabled(true);
					jComboBox_Ope.setEnabled(true);
					jButton_Apply.setEnabled(true);
					jButton_Cancel.setEnabled(true);
				} 
				else 
					putLog(logApp,"ModifyFilter","StatusError　NoOpe", 0 );
				break;
		}
		
	}


	//アクションコントロール　Button EVENT Listener
	void jButton_Cancel_actionPerformed(ActionEvent e) {
		putLog(logApp,"jButton_Cancel", "CancelEvent", 0 );
		
		//データセット
		setInputData();

		//キャンセル処理
		cancelExec();
	}

	/**
	 * The combos are read into setUsgData first because applyDataSet's checks compare it with Tmp.
	 */
	void jButton_Apply_actionPerformed(ActionEvent e) {
		putLog(logApp,"jButton_Apply", "ApplyEvent", 0 );
		
		//データセット
		setInputData();
		
		applyDataSet();
	}

	//Panel入力データチェック
	public boolean
	checkData(boolean bFlag) {
		// The rate is validated only when the current status is STOP, the one status in which it
		// can be edited. With bFlag true an invalid choice is cleared and msgIdSet is set for
		// applyDataCheck's dialog.
		if((Tmp.Status == RJRCEDIT_USGSTS_STOP)){
			if(RJRCEDIT_USGSTS_NOTSET == Tmp.convertRateToCmd((String)jComboBox_Rate.getSelectedItem())) {
				if(true == bFlag) {
					jComboBox_Rate.setSelectedItem("");
					msgIdSet = 5138;
				}

				putLog(logApp,"checkData", "RateDataInvalid", 0 );
				System.out.println("---　checkData　RateDataInvalid");
				return false;
			}
		}


		// The operation is always validated; id 5137 is recorded when it does not convert.
		if(RJRCEDIT_USGSTS_NOTSET == Tmp.convertOpeToCmd((String)jComboBox_Ope.getSelectedItem())) {
			if(true == bFlag) {
				jComboBox_Ope.setSelectedItem("");
				msgIdSet = 5137;
			}

			putLog(logApp,"checkData", "OperationDataInvalid", 0 );
			System.out.println("---　checkData　OperationDataInvalid");
			return false;
		}

		return true;
	}

	//現在値と入力データの差分チェック
	public boolean
	cmpData() 
	{
		int iResult = 0;
		boolean bResult = false;
		try
		{
			// iResult adds 1 for a rate difference and 2 for an operation difference, so 3 means
			// both; it is only logged. Example: an unchanged rate with a changed operation gives 2
			// and true.
			if(Tmp.convertRateToCmd0(Tmp.Rate) != setUsgData.Interval) {
				bResult = true;
				iResult++;
			}
	
			if(Tmp.convertOpeToCmd0(Tmp.Status) != setUsgData.Action){
				bResult = true;
				iResult += 2;
			}

			putLog(logApp,"cmpData","CompareResult=" + Integer.toString(iResult), 0 );
			System.out.println("---　cmpData　CompareResult=" + Integer.toString(iResult));
		}
		catch(Exception e)
		{
			putLog(logApp,"cmpData","Exception!!" + e.getMessage(), 0 );
			System.out.println("---　cmpData　Exception!!=" + e.getMessage());
		}
		
		// An exception, such as setUsgData still being null, is logged, and the flag is returned
		// as far as it got: false when nothing was compared.
		return bResult;
	}


	//データ設定
	public void 
	setInputData() {
		setUsgData =  null; //取り敢えずクリアしておく。
		setUsgData = new RMCPUsageControl();
		// Unconvertible selections are stored as the converters return them; checkData rejects
		// them before an apply.
		setUsgData.Action	= Tmp.convertOpeToCmd((String)this.jComboBox_Ope.getSelectedItem());
		setUsgData.Interval	= Tmp.convertRateToCmd((String)this.jComboBox_Rate.getSelectedItem());
		setUsgData.Option = 0;
		setUsgData.Reserve = 0;
		setUsgData.UserID = "";
	}
  
	/**
	 * Dropping both forces the next fetch or setInputData to rebuild them.
	 */
	public void freeParam() {
		if (null != setUsgData)
		{
			setUsgData = null;
		}
		if (null != getUsgData)
		{
			getUsgData = null;
		}
	}
  	
  	
	public boolean applyDataCheck() {
		Object[]	options ={msg_cmdOk, msg_cmdCancel};
		Object[]	option ={msg_cmdOk};
		
		// Reset so that a stale id from an earlier check is not shown.
		msgIdSet = 0;
		//無効データのチェック	
		if(false == this.checkData(true))
		{
			msgInf = getMsg(msgApp ,msgIdSet );
			RJComDialog.show(this, msgInf, 0 ,option ,option[0]);
			return false;			
		}

		//変更がない場合は設定しない
		if(false == cmpData())
		{
			// With no difference from Tmp, message 5030 is shown and nothing is sent.
			msgInf = getMsg(msgApp ,5030 );
			RJComDialog.show(this, msgInf, 0 ,option ,option[0]);
			return false;
		}

		return true;
	}
	
	public void applyDataSet()
	{
		Object[] options ={msg_cmdOk, msg_cmdCancel};

		if(false == applyDataCheck())
		{
			putLog(logApp,"applyDataSet", "not enough to set!!", 0 );
			System.out.println("--- applyDataSet　not enough to set!!");
			return;
		}
		
		//状態が変わる場合は表示中のチャートを全て終了する
		if(true == discrimChartProcessByState(Tmp.Status ,Tmp.convertCmdOpeToEditSts(setUsgData.Action))) {
			msgInf = getMsg(msgApp ,9120 );
			if(0 != RJComDialog.show(this, msgInf, 0,options, options[1])) {
				putLog(logApp,"applyDataSet", "Cancel!!", 0 );
				System.out.println("--- applyDataSet　Cancel!!");
				return;
			}
			putLog(logApp,"applyDataSet", "Chart All Stop", 0 );
			endAllChart();
		}

		// Action 1 selects message 59030 and any other action 59031. That dialog and the final
		// 9102 both default to Cancel and must be answered OK (0) to proceed.
		if(1 == setUsgData.Action) {
			msgInf = getMsg(msgApp ,59030 ); 
		} else {
			msgInf = getMsg(msgApp ,59031 );
		}
		if(0 != RJComDialog.show(this, msgInf, 0 ,options, options[1])) {
			putLog(logApp,"applyDataSet", "Delete log message Cancel!!", 0 );
			System.out.println("--- applyDataSet　delete log message Cancel!!");
			return;
		}


		msgInf = getMsg(msgApp ,9102 );
		if(0 != RJComDialog.show(this, msgInf, 0 ,options, options[1])) {
			putLog(logApp,"applyDataSet", "Cancel!!", 0 );
			System.out.println("--- applyDataSet　Cancel!!");
			return;
		}
		
		// Null only when setUsgData is null. The switch object is stored in the data control
		// before the thread starts.
		MonSetMonitoringSwitch mosw = convertStateCtrlInf(setUsgData);
		if (mosw == null){
			putLog(logApp,"applyDataSet", "Invalid data. operation stop.", 0 );
			System.out.println("--- applyDataSet　Invalid Data. operation stop.");
			return;
		}
		super.getDataCtl().setObject(mosw);
		
		try {
			//処理中のスレッドがある場合nop
			if(thApp != null && thApp.isAlive()) {
				putLog(logApp,"applyDataSet", "thread check out!!", 0 );				
				System.out.println("--- applyDataSet thread check out!!");
			}					
			else {	
				// Only one apply thread runs at a time; a click while one is alive is logged and
				// ignored. The panel is passed as both usage and parent.
				thApp = new ThreadApply(this, this, horcTimer);
				thApp.start();
			}
			
		}catch(Exception e){ 
			super.ExceptionProcess(e);
		}
	}

	public boolean apply()
	{
		boolean ret = false;
		msgInf	= null;
		Integer	key		= null;
		Integer	sub		= null;

		Object[]	optionOK	={msg_cmdOk};
		
		// Runs on the ThreadApply thread. Each failure path sets msgInf, which run() reads for its
		// error level.
		if(false == super.chkSts())
		{
			msgInf = super.getMsg(msgApp ,5030 );
			RJComDialog.show(this, msgInf, 0 ,optionOK ,optionOK[0]);
			putLog(logApp,"apply()", "stack check out!!", 0 );
			return ret; 
		}

		putLog(logApp,"apply", "waitCtl Start", 0 );
		System.out.println(logApp+",apply,waitCtl");
		
		super.waitCtl();
		if(!super.getDataCtl().ApplyStart())
		{
			msgInf = super.getMsg(msgApp ,7301 );
			RJComDialog.show(this, msgInf, 0 ,optionOK ,optionOK[0]);
			putLog(logApp,"apply()", "Apply2Start() failed!!", 0 );
			return ret; 
		}
		
		//非同期待ち合わせ
		getDataCtl().waitDC(this);
		ArrayList	taskSts;
		System.out.println(logApp+",apply,EndData");

		putLog(logApp,"apply", "waitCtl End Start", 0 );

		System.out.println(logApp+",apply,waitCtl");
		
		super.waitCtl();
		taskSts = super.getDataCtl().getEndStatus();
		putLog(logApp,"apply", "waitCtl End", 0 );
		
		// Entry 0 of the end status is the key and entry 1 the sub code; a nonzero key marks the
		// registration as failed.
		if(((Integer)taskSts.get(0)).intValue() != 0) {

			key		= (Integer)taskSts.get(0);
			sub		= (Integer)taskSts.get(1);
			msgInf = super.getMsg(key,sub);

			putLog(logApp,"apply()", "regist failed!!", 0 );
			
		} else {
			ret = true;
		}

		if(!ret) {
			// Error level 9 shows no dialog here; ThreadApply handles that level through
			// modifyrecovery.
			if(9 != msgInf.getErrorLevel())
			{
				RJComDialog.show(this, msgInf, 0 ,optionOK ,optionOK[0]);
			}
		}
		
		return ret;

	}


	//設定成功後の再表示
	public void applyResetPanel(boolean bFlag)
	{
		putLog(logApp,"applyResetPanel", "call", 0 );
	
		// bFlag is not used. The cache is dropped and fresh state is fetched before the combos are
		// rebuilt.
		freeParam();
		putPanelData();		 
		initPanel();
	}


	//Apply完了後にタイマー経由でEDTから呼ばれる
	final void
	horcTimerReceived() {	
		// メッセージ出力
		System.out.println(logApp+"horcTimerReceived!!");
		
		putLog(logApp,"horcTimer", "Apply Timer Received!!", 0 );

		// ThreadApply's getUsageData call has already refreshed getUsgData, so the cached copy is
		// enough here.
		putPanelData2();
		initPanel();

		// postProResFlag is nonzero only when that fetch failed and postProcess(0) returned
		// nonzero; the apply message is then not shown.
		if( postProResFlag == 0 )
		{
			putApplyMSG( msgInf );
		}
	}



	public void
	cancelExec() {
		// Reverts the combos to Tmp's values only when they differ and the user confirms message
		// 9101 with OK.
		Object[] options      ={msg_cmdOk ,msg_cmdCancel};
		Object[]		option	={msg_cmdOk};

		//差分チェック
		if(true == cmpData()) {
			msgInf = getMsg(msgApp ,9101 );
			if(0 != RJComDialog.show(this, msgInf, 0 ,options, options[1])) {
				putLog(logApp,"cancel()", "Cancell!!", 0 );
				System.out.println("cancel()　Cancel!!");
				return;
			}

			refreshPanel();
		}
	}

	//チャート設定ダイアログ表示
	public void
	createDialog(int num, String titl) {		
		// Cleared before the modal dialog opens. discrimChartActivate, called after the dialog
		// returns, starts a chart only if the flag was set back to true while the dialog was open.
		chartState.setOptionFlag(false);
		
		Frame frame = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, this);
		// Modal: show() blocks until the dialog closes, so the caller's next step sees the user's
		// choice.
		RJComModalDialog dlg = new RJComModalDialog(frame, titl, true);
		
		RJUsgItemPanelLu itemPanel =new RJUsgItemPanelLu(dataCtl, dlg,
									chkData[num], chartState,
									ldevData[num], volData,
									getUsgData, this ,num);
		if(null!=itemPanel){
			dlg.setResizable(false);
			dlg.getContentPane().add(itemPanel);
			dlg.pack();
			dlg.setLocationRelativeTo(jPanel_USAGE);
			dlg.show();
			itemPanel = null;
			dlg = null;
		}
	}


	//ダイアログでOKされた場合にチャートを開始する
	public void
	discrimChartActivate(int num) {
		if(true == chartState.getOptionFlag()) {

			//最初だけDraw
			if(false == chartState.isActive(num)) {
				//チャートのステータス管理
				chartState.setState(num, 1);

				monData.getItemData(num).clearLogData();
				monData.getItemData(num).createLogData(65);

				//ビューパネル設定
				beginChart(num);
				setDumyData(num);   			

				// The first chart to open starts polling. It takes the initial delay from
				// Tmp.getPoling and then calls recvPolingTimer at once, so real data replaces the
				// placeholder without waiting a full interval. Later charts join the running
				// timer.
				if(false == chartState.isOthersActive(num)) {
					//PollingTimerセット
					setPolingValue();
				 	//PollingTimer開始
				 	startTimerPolling();

					recvPolingTimer();
				}
			//すでに呼び出されている場合
			} else {
				// Reopening an active chart only redraws it, and only when it already holds data.
				if(0 != monData.getItemData(num).getSize())
					drawChart(num);
			}
		}
		
	}

	//チャートタイトル設定
	public void
	beginChart(int num) {
		panel[num].setVisibleTitle(false);
		chart[num].setBounds(new RJUsgLocationValue().getItemLocationValue(num));
		panel[num].add(chart[num]);
		panel[num].validate();

		// With the OpenAPI kind, a non-null group name is added to the title, shortened by
		// getHGrNameForDisplay; otherwise only the device string is used.
		if(RJHorcGuide.getApiKind() == RJHorcGuide.getOpenAPI())
		{
			boolean bNickName = false;
			nickName[num] = ldevData[num].getGroupNameStr();
			if(nickName[num] != null)
			{
				bNickName = true;
			}

			if(bNickName)
			{
				String strGrpName = getHGrNameForDisplay(nickName[num]);
				chart[num].setTitle(ldevData[num].getDeviceString(chartState.getKind(num),strGrpName));
			}
			else
			{
				chart[num].setTitle(ldevData[num].getDeviceString(chartState.getKind(num)));
			}
		}
		else{
			chart[num].setTitle(ldevData[num].getDeviceString(chartState.getKind(num)));
		}
	}


	public void
	setMonData(int num) {
		monData.getItemData(num).clearLogData();
	}

	public void 
	setPolingValue(){
		// Only the initial delay matters. recvPolingTimer stops the timer on each tick and
		// restarts it, so each interval is an initial delay; the 15000 ms repeat delay applies
		// only when a tick returns without stopping.
		timerPoling.setInitialDelay(Tmp.getPoling());	
	}

	//個別の処理
	public void
	drawChart(int num) {
		RJUsgChartData	monChartData = new RJUsgChartData();
		monData.getItemData(num).addChartValues(monChartData,chkData[num] ,chartState);

		monChartData.completeChartValues();
		monChartData.completeLabels();

		// Same title rule as beginChart, here keyed on API kind 2 and the stored nickname.
		if(RJHorcGuide.getApiKind() != 2)
			monChartData.completeChartTitle(ldevData[num].getDeviceString(chartState.getKind(num)));
		else
		{
			if(nickName[num] != null)
			{
				String strGrpName = getHGrNameForDisplay(nickName[num]);
				monChartData.completeChartTitle(ldevData[num].getDeviceString(chartState.getKind(num),strGrpName));
			}
			else
			{
				monChartData.completeChartTitle(ldevData[num].getDeviceString(chartState.getKind(num)));
			}
		}

		monChartData.completeYAxisTitle(chkData[num].getYAxisTitle());
		monChartData.completeYAxisMax(chkData[num].getYAxisKind());

		// When the chart data has no values, nothing is drawn and the update label is unchanged.
		if(monChartData.isValues()){
			chart[num].drawChart(monChartData);

			monData.addUpdateValue(jLabel_Updt);
		}

		monChartData = null;
	}


	public void
	addUpdate(String tmst) {
		jLabel_Updt.setText(tmst);
	}


	public void
	endChart(int num) {
		//拡大表示の場合は元に戻す
		endExpandChart(num);
		// endExpandChart, just above, first restores the layout if this chart is enlarged, so the
		// other slots are visible again before this one is cleared.
		panel[num].setVisibleTitle(true);
		// Replaces the chart component with a new one that is not added to the panel; beginChart
		// adds it on the next open.
		refreshChart(num);

		//状態変更とオブジェクト削除
		chartState.setState(num, 0);
		chkData[num].setClear();

		// Closing the last chart clears the update time and stops polling.
		if(true != chartState.isAnyActive()) {
			//アクティブなチャートがない
			addUpdate("");
			monData.setUpdate("");
			endPoling();
		}

	}

	public void
	endAllChart() {
	
		putLog(logApp,"endAllChart", "ChartAllEnd", 0 );

		//PopupMenuが開かれている場合は閉じる
		if(true==jPopupMenu1.isVisible()) {
			jPopupMenu1.setVisible(false);
			this.remove(jPopupMenu1);	
		}

		// Only active slots are ended; the endChart that closes the last one also stops polling.
		for(int i=0;i<4;i++) {
			if(true == chartState.isActive(i)) {	
				endChart(i);
			}
		}
	}
		
	public void
	endPoling() {
		if(false == chartState.isAnyActive()) {
			timerPoling.stop();
			// Clearing the flag keeps recoverTimer from restarting a timer that stopped because no
			// chart remains.
			bPolingTimerStopped = false;
		}
	}
	
	public void 
	refreshChart(int num) {
		panel[num].remove(chart[num]);
		panel[num].repaint();
		chart[num] = null;
		chart[num] = new RJUsgChartPanel();
		addChartListner(num);
	}
	
	
	public void
	addChartListner(int num) {
	}


	public void
	setActPane(int num) {
		actPaneNum = num;
	}
	
	public int
	getActPane() {
		return actPaneNum;
	}

	void
	jPanelArea1_mouseClicked(MouseEvent e) {
		setActPane(0);
		recvMouseEvent(panel[0], e);
	}
	
	void
	chart1_mouseClicekd(MouseEvent e) {
		setActPane(0);
	}

	public void
	recvMouseEvent(JComponent  comp, MouseEvent e) {
		// The comparison is exact: a right-button click reports META_MASK, but the same click with
		// another modifier held opens no menu.
		if (e.getModifiers() == MouseEvent.META_MASK) {
  			putLog(logApp,"recvMouseEvent","META_MASK:" + Integer.toString(getActPane()), 0 );

			setMenuState(getActPane());
			
			// The popup is attached to the clicked panel only while it is shown; endAllChart also
			// removes it from this panel if it is still visible.
			comp.add(jPopupMenu1);
			jPopupMenu1.show(comp, e.getX(), e.getY());
			comp.remove(jPopupMenu1);	
		}	
	}

	
	private void
	setMenuState(int num) {
		//ポップアップメニューの状態設定
		putLog(logApp,"setMenuState", Integer.toString(Tmp.Status) + "&" + Integer.toString(chartState.getState(num)) ,0  );

		// If the slot lacks the data control, chart state, key data or device data, Close and
		// Display are disabled and the other three items keep their previous state.
		if(false == isDialogInterfaceCorrect(num)) {
			putLog(logApp,"setMenuState", "null data menu false",0  );

			jMenuClose.setEnabled(false);
			jMenuDisplay.setEnabled(false);
			
			return;
		}

		
		// RJUsgMenuState.setMenuState receives the items in this order: Close, Close All, Display,
		// Expand, Reduce.
		RJUsgMenuState	menuState = new RJUsgMenuState();
		JMenuItem[] menuArray =new JMenuItem[5];
		menuArray[0] = jMenuClose;
		menuArray[1] = jMenuCloseAll;
		menuArray[2] = jMenuDisplay;		
		menuArray[3] = jMenuExpand;
		menuArray[4] = jMenuReduce;		
		menuState.setMenuState(Tmp, chartState, num, menuArray );

	}	
	
	
	void
	jMenuClose_actionPerformed(ActionEvent e) {
		putLog(logApp,"jMenuClose","EndChart" + Integer.toString(getActPane()), 0 );

		//ユーザメッセージ出力
		if(0 == msgOut(1, 9117)) {
			endChart(getActPane());
		}
	}

	void
	jMenuDisplay_actionPerformed(ActionEvent e) {
		putLog(logApp,"jMenuDisplay","CreateChart" + Integer.toString(getActPane()), 0 );
		// createDialog blocks on a modal dialog, so the activation check runs after the user has
		// closed it.
		createDialog(getActPane(),super.getRmcpDataCtl().getDlgTitle());
		discrimChartActivate(getActPane());
	}
	

	//Pollingタイマー発動時に表示中の全チャートを更新する
	public void
	recvPolingTimer() {
		// While the data control reports work in progress, the tick is skipped without stopping
		// the timer, so the next attempt comes after the 15000 ms repeat delay.
		if(super.getDataCtl().getControlDoing().getDoing()){
			System.out.println("recvPolingTimer skip");
			return;
		}
		
		// rcvFailed decides whether the timer is restarted at the end. It is true after an
		// ordinary outcome, and false after a stop by error, after charts were ended, or when no
		// chart is active.
		boolean rcvFailed = false;
		// Stopped up front so that no tick overlaps the blocking fetches below.
		timerPoling.stop();

		// usgData is cleared for each slot, so one chart's result is never used for the next.
		for(int i=0; i<4;i++) {
			usgData = null;
			if(false != chartState.isActive(i)) {
				if(false == getMonitorData(i)) {
					//rtnValueが-1の場合はポーリングを止める
					if (-1 == rtnValue)	{
						// A postProcess result of -1 halts polling through
						// stopTimerPollingbyError. That leaves bPolingTimerStopped set, so
						// recoverTimer can resume polling on the next showPanel.
						rcvFailed = false;
						stopTimerPollingbyError();
						break;
					}
					// Any other fetch failure keeps polling and moves on to the next chart.
					rcvFailed = true;
				}
				else {
					// A state change closes all charts, Tmp takes the polled values and the combos
					// are rebuilt. The loop then ends without restarting the timer, which
					// endAllChart has already stopped.
					boolean sameState = Tmp.isSameState(usgData.Active);
					if(false == sameState)
					{
						rcvFailed = false;
						msgOut(0, 9115);
						endAllChart();

						// The polled Time is passed here as well, so the rate stays in step with
						// the server even though only the state changed.
						Tmp.setDataByPoling(usgData.Active, usgData.Time);
						initPanel();
						break;
					}

					// Same handling when only the rate differs.
					if(false == Tmp.isSameRate(usgData.Time)) {
						rcvFailed = false;
						msgOut(0, 9116); 
						endAllChart();

						Tmp.setDataByPoling(usgData.Active, usgData.Time);
						initPanel();
						break;
					}

					rcvFailed = true;
					
					// Only newer data, by DateValue, is stored and drawn. When log data is
					// missing, the slot is logged and skipped.
					if(false != monData.getItemData(i).isDifferenceUpdate(usgData.DateValue))
					{
						if(null != usgData.LogData[0])
							monData.getItemData(i).setLogData(usgData.LogData[0], usgData.DateValue,Tmp.Rate);
						else
						{
							putLog(logApp,"recvTimer", "LogData is null [" + Integer.toString(i) + "]", 0 );
							System.out.println(logApp+",recvTimer,LogDataNull[" + Integer.toString(i) + "]");
							
							rcvFailed = true;
					   		continue;							
						}
						
						monData.setUpdate(usgData.Date);

						// While one chart is enlarged, only that chart is redrawn; hidden charts
						// still store their data.
						if(true != chartState.isExpandActive() || true == chartState.isExpand(i))
							drawChart(i);
					}
				}
			}
		}
		if(true == rcvFailed){
			//設定されたInterval値
			timerPoling.setInitialDelay(Tmp.getPoling());			
			timerPoling.start();
		}
	}

	
	public boolean
	getMonitorData(int index) {
		int error = 0;
		// rtnValue is reset first. A failure before postProcess runs leaves it at 0, so
		// recvPolingTimer keeps polling.
		rtnValue = 0;
		
		putLog(logApp,"getMonitorData","invoking", 0 );


 		// State is refetched on every call, so each active chart costs two requests per tick. The
 		// fresh getUsgData supplies the time range for getMonArg.
 		if(!getUsageData()) {
			return false;
		}
		
		MonTerm mt = getMonArg(getUsgData.getMonInfo(),index,chartState.getKind(index));

		// mt is null when the monitoring info, the start time or the chart kind is unusable.
		if(mt == null){
			putLog(logApp,"getMonitorData","Invalid data:MonTerm.", 0 );
			
			return false;
		}
		
		super.waitCtl();
		
		//モニタデータ取得
		super.getDataCtl().getMonitorInfo((MonArg)mt);

		while ( !super.getDataCtl().EndData ) {
			try {
				Thread.sleep(100);
			}catch(Exception e){
				putLog(logApp,"getMonitorData","Catch the exception!!" + e.getMessage() , 0 );
				System.out.println("--- getMonitorData Exception!!");
				return false;
			}	
		}
		putLog(logApp,"getMonitorData","waitCtl End", 0 );

		rtnValue = super.postProcess(1);
		
		if(0!=rtnValue){
			putLog(logApp,"getMonitorData","postProcess error" + Integer.toString(rtnValue), 0 );
			return false;
		}
		
		try {
			usgData = null;
			RMCPgetUsageInfEx retData = null;
			MonitorInfoCollection inf = (MonitorInfoCollection)super.getDataCtl().getMonitorInfoData();
			// Only the first element of the collection is used, and it must be an
			// RMCPgetUsageInfEx. A wrong type or an empty collection ends in the catch below.
			retData = (RMCPgetUsageInfEx)inf.get(0);
			usgData = convertUsageInf(getUsgData.getMonInfo(), retData,mt);
			
			if(null==usgData) {
				putLog(logApp,"getMonitorData", "getRmcpUsageStateData is null!!", 0 );
				System.out.println("--- getMonitorData NULL!!");
				return false ;
			}
			
			putLog(logApp,"getMonitorData", "A=" + Integer.toString(usgData.Active) + " T="+ Integer.toString(usgData.Time) 
													+ " D=" + Integer.toString(usgData.DateValue), 0 );
			

		}
		catch(Exception e)
		{
			putLog(logApp,"getMonitorData", "getRmcpUsageStateData Exception!!" + e.getMessage() , 0 );
			System.out.println("--- getMonitorData Exception!!");
			return false;
		}
		
		putLog(logApp,"getMonitorData","invoke end", 0 );
				
		return true;		
	}

	//ダミーデータで初回のチャートを描画する
	public void
	setDumyData(int idx) {		
		// The placeholder lets the chart appear at once. usgData is cleared afterwards so that
		// recvPolingTimer never reads it.
		createDumyData(idx);
		monData.getItemData(idx).setLogData(null, usgData.DateValue,Tmp.Rate);
		drawChart(idx);
		usgData = null;
	}

	public void
	createDumyData(int idx) {
		usgData = new RMCPgetUsageMonitorEx();
		
		usgData.LogData[0] = new RMCPgetLogDataEx();

		usgData.LogData[0].UsageInf = new RMCPgetUsageInfEx(
		  	1/*Performance*/);
	}

	public boolean
	isDialogInterfaceCorrect(int num) {
		// Guards the popup against slots that are not set up; num must be 0 to 3.
		if(null == dataCtl)
			return false;
		
		if(null == chartState)
			return false;
		
		if(null == chkData[num])
			return false;
			
		if(null == ldevData[num])
			return false;
		
		return true;
	}


	//チャート表示中に状態が変わる場合はtrue
	public boolean
	discrimChartProcessByState(int Sts, int newSts){

		boolean	BReturn	= false;
		// True only with a chart open and a changed status; with no chart open, a status change
		// needs no extra confirmation.
		if(true == chartState.isAnyActive()) {
			if(Sts != newSts) {
				BReturn = true;
			}
		}
		return BReturn;
	}

	//msgIdを基にダイアログ出力(msgMod 0:OK 1:OK/Cancel)
	public int
	msgOut(int msgMod, int msgId) {
		Object[] options ={msg_cmdOk, msg_cmdCancel};
		Object[] optionsOk ={msg_cmdOk};
		int ret=0;
		
		RJDataMsg msgInf = super.getMsg(msgApp, msgId);
		// Mode 0 shows OK only; mode 1 shows OK and Cancel with Cancel as the default. Any other
		// mode shows nothing and returns 0, which callers treat as OK, because the result is the
		// index of the chosen option.
		if(0 == msgMod) {
			ret = RJComDialog.show(this, msgInf, 0 ,optionsOk ,optionsOk[0]);
		} else if (1 == msgMod) {
			ret = RJComDialog.show(this, msgInf, 0 ,options, options[1]);
		}

		return ret;
	}

	public void
	setChartProcessByRefresh() {
		// There is nothing to compare when no state was fetched.
		if(null==getUsgData) {
			return;
		}
		
		if(true == chartState.isAnyActive()) {
			
			// The fresh state and rate, converted to edit values, are compared with what Tmp still
			// holds from before the refresh. A mismatch ends all charts after message 9115 or
			// 9116.
			if (true != Tmp.isSameState(Tmp.convertStsFromCmd(getUsgData.getHmonState())))
			{
				putLog(logApp,"setChartProcessByRefresh", "State is difference!", 0 );
				msgOut(0, 9115);
				endAllChart();
				return;
			} 

			if (true != Tmp.isSameRate(Tmp.convertRateFromCmd(getUsgData.getInterval())))
			{
				putLog(logApp,"setChartProcessByRefresh", "Rate is difference!", 0 );
				msgOut(0, 9116);
				endAllChart();
				return;
			}
		}

		return;
	} 

private void
setExpandChart(int num) {
	// Enlarging hides the other slots first, then resizes this slot to the full area and redraws
	// it.
	setExpandActPane(num);
	
	//他のチャートを非表示
	setVisibleOtherChart(num,false);
	
	setExpand(num);
		
}

private void
setRedeuceChart(int num) {
	// Reducing restores this slot's bounds before showing the others, which setVisibleOtherChart
	// also redraws.
	setExpandActPane(num);

	setRedece(num);
	
	//他のチャートを再表示
	setVisibleOtherChart(num,true);
}

private void
setExpandActPane(int num) {
	setActPane(num);
}

private void
setExpand(int num) {
	RJUsgLocationValue ChartLocationValue = new RJUsgLocationValue();
	
	// The expand state is set before drawChart, so getHGrNameForDisplay leaves the group name
	// unshortened for the enlarged chart.
	chartState.setExpandState(num, 1);

	Rectangle itemLocVal = ChartLocationValue.getItemLocationValue();
	//全面表示
	panel[num].setBounds(ChartLocationValue.getLocationValue());
	chart[num].setBounds(itemLocVal);

	//チャート更新
	drawChart(num);
	chart[num].updateChart();
	itemLocVal = null;
}

private void
setRedece(int num) {
	RJUsgLocationValue ChartLocationValue = new RJUsgLocationValue();

	// Clearing the expand state before the redraw lets group names be shortened again.
	chartState.setExpandState(num, 0);
	Rectangle itemLocVal = ChartLocationValue.getItemLocationValue(num);
	//元の位置に戻す
	panel[num].setBounds(ChartLocationValue.getLocationValue(num));

	chart[num].setBounds(itemLocVal);

	//更新
	drawChart(num);
	chart[num].updateChart();

	itemLocVal = null;
}
	
	
	/**
	 * Each area handler records its slot in actPaneNum before the popup opens, so the menu actions
	 * work on the clicked slot. The chart*_mouseClicekd handlers only record the slot.
	 */
	void
	jPanelArea2_mouseClicked(MouseEvent e) {
		setActPane(1);
		recvMouseEvent(panel[1], e);
	}
	
	void
	chart2_mouseClicekd(MouseEvent e) {
		setActPane(1);
	}

	void
	jPanelArea3_mouseClicked(MouseEvent e) {
		setActPane(2);
		recvMouseEvent(panel[2], e);
	}
	
	void
	chart3_mouseClicekd(MouseEvent e) {
		setActPane(2);
	}

	void
	jPanelArea4_mouseClicked(MouseEvent e) {
		setActPane(3);
		recvMouseEvent(panel[3], e);
	}
	
	void
	chart4_mouseClicekd(MouseEvent e) {
		setActPane(3);
	}
	
		void
		jMenuCloseAll_actionPerformed(ActionEvent e) {
			putLog(logApp,"CloseAll","EndAllChart" + Integer.toString(getActPane()), 0 );

			//ユーザメッセージ出力
			if(0 == msgOut(1, 9127)) {	
				endAllChart();
			}
		}
	
		void
		jMenuExpand_actionPerformed(ActionEvent e) {
			putLog(logApp,"Expand","ExpandOf" + Integer.toString(getActPane()), 0 );
			setExpandChart(getActPane());				
		}
	
		void
		jMenuReduce_actionPerformed(ActionEvent e) {
			putLog(logApp,"Reduce","ReduceOf" + Integer.toString(getActPane()), 0 );
			setRedeuceChart(getActPane());
		}


//拡大表示中なら元に戻す
private void
endExpandChart(int num) {
	if(true == chartState.isExpand(num)) {		
		setRedeuceChart(num);
	}
}

private void
setVisibleOtherChart(int num, boolean flag) {
	
	for(int i=0;i<4;i++) {
		if(num != i) {
			panel[i].setVisible(flag);
			chart[i].setVisible(flag);
			// Showing redraws every other slot, including slots with no active chart.
			if(true == flag)
				drawChart(i);
		}
	}
}

    public int 
    getStartMode()
    {
        return  iStartMode ;
    }

    public int 
    setStartMode(int iArg){
    	iStartMode = iArg ;
    	return iStartMode ;
    }

    public String 
    getTabLabel() {
    	return getTabName();
    }

    public Color
    getBorderColor(){
    	  return RJHorcGuide.Usage_BaseColor.getColor() ;
    } 

    //PP未インストールの場合はタブを無効にする
    public void 
    setEnabled(JTabbedPane arg){
    	int index = 0 ;
    	// indexOfTab returns -1 when no tab has this panel's label, and then nothing changes.
    	index = arg.indexOfTab(getTabLabel());
    	if ( -1 != index ){
	    	if ( !isPPInstalled(RJHorcGuide.getPPKeyBase())){
	        	arg.setEnabledAt( index, false ) ;
			}    	
    	}
    } 

    public String getTabName()
    {
    	String	tabName  = null;
    	
    	// In view mode with a data control, the label is looked up through RJCom.getWinInf;
    	// otherwise the guidance text is used.
    	if(iStartMode == 1)
    	{
    		if(getDataCtl() != null)
    		{
    			tabName = RJCom.getWinInf(getDataCtl(),
		    			"HORC",
						"GuidstrUsageMonitor_PM",
						"TC-Monitor",
    					RJRmcpGuide.STDFGCLR).getGuidance();
    		}
    		else
    		{
    			tabName = RJHorcGuide.GuidstrUsageMonitor.getGuidance();
    		}
    	}
    	else
    	{
    		tabName = RJHorcGuide.GuidstrUsageMonitor.getGuidance();
    	}
    	return tabName;
    }

	
	public RJDataRmcpUsageState
	convertUsageState(MonMonitoringInfo rs) {
		RJDataRmcpUsageState usgd = null;
		RMCPgetUsageState retData = new RMCPgetUsageState();
		
		int stsKey = -1;

		if (rs != null)
		{
			// isStatus true maps to RUN (1) and false to STOP (0). The interval arrives in seconds
			// and is stored in minutes by integer division, e.g. 300 gives 5 and 90 gives 1.
			if (rs.isStatus())
			{
				stsKey = RJRCEDIT_USGSTS_RUN;	
			}
			else
			{
				stsKey = RJRCEDIT_USGSTS_STOP;		
			}
			retData.HmonState = stsKey;
			retData.Interval = rs.getInterval() / 60;
			retData.ResetCount = 0;
			retData.ReturnCode = 0;
			usgd = new RJDataRmcpUsageState(retData); 
			usgd.setMonInfo(rs);
		}
		else
		{
			putLog(logApp, "convertUsageState", "Invalid parameter.", 0 );
		}

		return usgd;
	}

	public RMCPgetUsageMonitorEx
	convertUsageInf(MonMonitoringInfo rs, RMCPgetUsageInfEx inf, MonTerm mt) {
		RMCPgetUsageMonitorEx usgd = null;
		int stsKey = -1;
		
		if ((rs != null) && (inf != null) && (mt != null))
		{
			usgd = new RMCPgetUsageMonitorEx();		
			if (rs.isStatus())
			{
				stsKey = RJRCEDIT_USGSTS_RUN;	
			}
			else
			{
				stsKey = RJRCEDIT_USGSTS_STOP;		
			}
			usgd.Active = stsKey;
			usgd.Time = rs.getInterval() / 60;

			usgd.Date = getMonTime(rs.getShortRangeInfo().getEndDate());
			// DateValue stays -1 when the short-range data does not exist.
			usgd.DateValue = -1;
			if(rs.getShortRangeInfo().isExist()){
				//ミリ秒を秒に変換
				String sValue = Long.toString(rs.getShortRangeInfo().getEndDate().getTime());
				// Dropping the last three digits of the millisecond time gives seconds, e.g. 5000
				// ms becomes "5" and then 5.
				usgd.DateValue = Integer.parseInt(sValue.substring(0, sValue.length() - 3));
			}
						
			// One log entry per poll. LU terms fill port, group and LUN, and LDEV terms fill LDKC,
			// CU and LDEV; System and CLPR terms set no key fields.
			usgd.LogData = new RMCPgetLogDataEx[1];
			usgd.LogData[0] = new RMCPgetLogDataEx();
			if (mt instanceof ArgHRCLUEx)
			{
				usgd.LogData[0].PortId = ((ArgHRCLUEx)mt).getPort();
				usgd.LogData[0].GrpId = ((ArgHRCLUEx)mt).getGroup();
				usgd.LogData[0].LunId = ((ArgHRCLUEx)mt).getLUN();				
			}
			else if (mt instanceof ArgHRCLDEVEx)
			{
				usgd.LogData[0].Ldkc = ((ArgHRCLDEVEx)mt).getLDKC();
				usgd.LogData[0].Cu = ((ArgHRCLDEVEx)mt).getCU();
				usgd.LogData[0].Ldev = ((ArgHRCLDEVEx)mt).getLDEV();
			}
			usgd.LogData[0].UsageInf = inf;
		}
		
		return usgd;
	}

	public static String 
	getMonTime(Date reqDate) {

		String strDate = ""; 
	
		if (reqDate != null)
	  {
			// Month-first, 24-hour format in the zone named by RJComUty.timeZoneID; a null date
			// gives an empty string.
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone(RJComUty.timeZoneID));
			strDate =  sdf.format(reqDate);
		}
	
		return strDate;  	
  }

	public MonSetMonitoringSwitch 
	convertStateCtrlInf(RMCPUsageControl cmd) {
		MonSetMonitoringSwitch msw = null;

		if (cmd != null)
		{
			msw = new MonSetMonitoringSwitch();
			// Converts minutes back to seconds, the inverse of convertUsageState, so 5 becomes
			// 300. Only Action 1 turns monitoring on.
			msw.setInterval(cmd.Interval * 60);
			if (1==cmd.Action)
			{
				msw.setMonitoringSwitch(true);
			}
			else
			{
				msw.setMonitoringSwitch(false);
			}
		}
		
    return msw;
	}

	//チャート種別に応じたAPI用引数を生成
	public MonTerm 
	getMonArg(MonMonitoringInfo rs, int idx, int kind){

		MonTerm mt = null;

		if (rs != null)
		{
			// A null start time, from missing short-range data or a missing end date, gives null.
			Date startTime = getStartTime(rs,idx);
	
			if (startTime != null)
			{
				MonMonitoringData MonData = (MonMonitoringData)rs.getShortRangeInfo();		
	
				// Chart kind 0 is system, 1 LU, 2 LDEV and 3 CLPR, each with its device keys from
				// ldevData; any other kind returns null.
				switch (kind)
				{
					case 0:
						mt = new ArgHRCSystemEx(startTime, 
																MonData.getEndDate()
																);
						break;	
					case 2:
						mt = new ArgHRCLDEVEx(startTime, 
																MonData.getEndDate(), 
																ldevData[idx].getLDKC(),
																ldevData[idx].getCU(),
																ldevData[idx].getLdev());
						break;	
					case 3:
						mt = new ArgHRCCLPR(startTime, 
																MonData.getEndDate(),
																ldevData[idx].getClpr());
						break;	
					case 1:
						mt = new ArgHRCLUEx(startTime, 
																MonData.getEndDate(),
																ldevData[idx].getPort(),
																ldevData[idx].getGrp(),
																ldevData[idx].getLun());
						break;					
				}
			}
		}

		return mt;
	}

	
	//取得開始時刻を算出(API引数生成用)
	public Date 
	getStartTime(MonMonitoringInfo rs, int idx){
		
		Date startTime = null;

		if (rs != null)
		{
			long dStart = 0;
			MonMonitoringData MonData = (MonMonitoringData)rs.getShortRangeInfo();
		
			if (MonData != null)
			{		
				if (MonData.getEndDate() != null)
				{
					long dTTime = MonData.getEndDate().getTime();
					// All times are in milliseconds: the interval in seconds times 1000, and the
					// slot's stored start in seconds times 1000L.
					long dInterval = MonData.getInterval() * 1000;		
					dStart = monData.getItemData(idx).getStartDate() * 1000L;
		
					// The start is clamped to lie between maxData intervals and one interval
					// before the end. Example: end 10,000,000, interval 60,000, maxData 10 gives
					// the range 9,400,000 to 9,940,000. A stored 0 gives 9,940,000; a stored 9,000
					// s gives 9,000,000, which is raised to 9,400,000.
					if (dStart <= 0)
					{
						dStart = dTTime - dInterval;
					}
		
					if (dStart < dTTime - dInterval * monData.getItemData(idx).getMaxData())
					{
						dStart = dTTime - dInterval * monData.getItemData(idx).getMaxData();
					}
		
					if (dStart > dTTime - dInterval)
					{
						dStart = dTTime - dInterval;
					}
		
					startTime = new Date(dStart); 
				}
				else
				{
					putLog(logApp, "getStartTime", "Invalid monitor data(End date).", 0 );
				}	
			}
			else
			{
				putLog(logApp, "getStartTime", "Invalid monitor data.", 0 );
			}			
		}

		return startTime;
	}
	
	public void
	setOperationComponentState(boolean state) {
		// Both constructors call this: the combos follow state, while Apply and Cancel are hidden
		// either way.
		Tmp.setModifyOff();

		jComboBox_Rate.setEnabled(state);
		jComboBox_Ope.setEnabled(state);
		jButton_Apply.setVisible(false);
		jButton_Cancel.setVisible(false);	
	}
	
	public Border
	getBackGroundPanelBorder()
	{
		Border border;
		if (getStartMode() == 1)
		{
			border = BorderFactory.createEmptyBorder(0, 0, 0, 0);
		}
		else
		{
			border = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		}
		return border;
	}
	
	public RJRmcpGuide
	getGuidanceClass()
	{
		// The view-mode constructor takes its guidance from here.
		return new RJRmcpGuide(2);
	}
	
	public void
	setTopTitle(String str)
	{
		if (str != null)
		{
			TopTitle.setText(str);
		}
	}
	
	//モニターデータ	
	public void
	setUsgMonData(RJUsgMonData md){
		monData =  md;
	}

	public RJUsgMonData
	getUsgMonData(){
		return monData;
	}		

	//メッセージ用
	public void
	setUsgMsg( RJUsgMsgOut ms){
		msg =  ms;
	}


	public void
	setButtonState(boolean state){
	  jButton_Apply.setEnabled(state);
	  jButton_Cancel.setEnabled(state);
	}
	
	public RJUsgChartState
	getChartState()
	{
		return chartState;
	}
	
	public RJUsgChartPanel
	getChartPanel(int idx)
	{
		return chart[idx];
	}
	
	public JLabel
	getUpdateLbl()
	{
		return jLabel_Updt;
	}
	
	public RJUsgEditData
	getEditData()
	{
		return Tmp;
	}
	
	public RJUsgLuLdevData
	getLuLdevData(int idx)
	{
		return ldevData[idx];
	}

	public void
	setInitLuLdevData(RJUsgLuLdevData lu, int idx)
	{
		// A null argument leaves the slot unchanged.
		if(lu != null)
		{
			ldevData[idx] = lu;
		}
	}
	
	public RJUsgChkData
	getInitChkData()
	{
		// Each call builds a new key-data object, so every slot gets its own.
		return new RJUsgChkData(
									getRmcpDataCtl()
								);
	}
	
	public RJUsgChkData
	getChkData(int idx)
	{
		return chkData[idx];
	}
	
	public boolean
	getShowFlag()
	{
		return bShowFlag;
	}
	
	public void
	setShowFlag(boolean bV)
	{
		bShowFlag = bV;
	}

	public void
	setRtnValue(int val)
	{
		rtnValue = val;
	}

	public int
	getRtnValue()
	{
		return rtnValue;
	}

	public RJDataRmcpUsageState
	getUsgData()
	{
		return getUsgData;
	}
	
	public void
	startTimerPolling()
	{
		timerPoling.start();
	}

	public String
	getGIDNickName(int num)
	{
		return nickName[num];
	}

	public void
	stopTimerPolling()
	{
		timerPoling.stop();
	}

	public void
	setTimerDelay(int num)
	{
		timerPoling.setInitialDelay(num);
	}
	
	public Dimension
	getBtnPnlSize()
	{
		return new Dimension(196, 24);
	}
	
	public String
	getDlgTitle()
	{
		return RJHorcGuide.UsgItemTitle.getGuidance();
	}
	
	public void
	setBackGroundPanelBorder(Border br)
	{
		setBorder(br);
	}
	
	//縮小表示時は8文字を超える名前を省略する
	public String
	getHGrNameForDisplay(String RetNickName) {
		String nickName= RetNickName;

		// Names are shortened only while no chart is enlarged. A name longer than 8 characters
		// keeps its first 8 plus "...", e.g. ABCDEFGHIJ becomes ABCDEFGH.... RetNickName must not
		// be null.
		if( !chartState.isExpandActive() ) {
			if(RetNickName.length() > 8)
				nickName = RetNickName.substring(0, 8) + "...";
		}
		
		return nickName;
	}

	public void
	stopTimerPollingbyError() {
		// Acts only while charts are open. The flag tells recoverTimer that the stop came from an
		// error and not from closing the last chart.
		if (getChartState().isAnyActive()) {
			stopTimerPolling();
			bPolingTimerStopped = true;
			System.out.println("stopTimerPollingbyError");
		}
	}

	//エラーで止めたポーリングを再開する
    public void
    recoverTimer(){
		if ( getChartState().isAnyActive() && bPolingTimerStopped) {
			startTimerPolling();
			bPolingTimerStopped = false;
			putLog(logApp,"recoverTimer", "bPolingTimerStopped recover", 0 );
			System.out.println("bPolingTimerStopped recover");
		}
   }


	//Apply実行スレッド
	public static class ThreadApply extends Thread {
		
		//メンバ変数
		public RJHorcChildPanelUsage m_parent;
		/**
		 * applyDataSet passes the same panel as both usage and m_parent.
		 */
		private final RJHorcChildPanelUsage usage;
		private Timer			threadTimer			= null;
		
		//コンストラクタ
		public
		ThreadApply(final RJHorcChildPanelUsage usage, RJHorcChildPanelUsage parent, Timer parTmr)
		{
			super();
			this.usage = usage;
			m_parent = parent; 
			threadTimer = parTmr;
		}
		
		public void
		run()
		{
			int result;
			int errLvl = 0;				// エラーレベル
			int opCode = 0;

			usage.putLog(logApp,"UsageThreadApply:run()","Start!!", 0 );
			System.out.println("thread_run_usage");

			 try{
			//Progress表示
			usage.openProgress();
			// apply() blocks this thread on the data control; on failure its msgInf supplies the
			// error level.
			boolean ret = m_parent.apply();	
			if ( !ret ){
				errLvl = usage.msgInf.getErrorLevel();
				usage.putLog(logApp,"thread.run()","errLvl" + Integer.toString(errLvl), 0 );
				// A nonzero getEndMngSts result ends the run. Level 9 is first replaced by
				// modifyrecovery's result for the end status. The return skips threadTimer, so
				// horcTimerReceived does not run for this apply.
				if ( 0 != m_parent.getEndMngSts(errLvl)) {
					if (9 == errLvl)
					{
						ArrayList ale = m_parent.getDataCtl().getEndStatus();
						errLvl = m_parent.modifyrecovery(
									((Integer)ale.get(0)).intValue(),
									((Integer)ale.get(1)).intValue()
								);
					}

					if ( 0 != m_parent.endRequest(errLvl, opCode)) {
					}
					System.out.println("UsageThreadApply:run() AbEnd!!");
					usage.putLog(logApp,"UsageThreadApply:run()","AbEnd!!", 0 );
					return;
				}

				// Otherwise the error is reported and the run goes on to refetch the state.
				m_parent.endRequest(errLvl);
			}	
			
			m_parent.freeParam();
			// Refetches the state so that horcTimerReceived can refill the panel from getUsgData;
			// a failed fetch sets postProResFlag.
			m_parent.getUsageData();

			if (ret)
			{
				usage.refreshBasicInfo();
			}
			 }catch(Exception e){
				 // An exception also returns before threadTimer starts, while finally still closes
				 // the progress display.
				 m_parent.ExceptionProcess(e);
				 return;	
			 }finally{
				 usage.closeProgress();
			 }
			 // Starting the one-shot horcTimer moves the rest of the work to the event thread.
			 threadTimer.start();
			
			usage.putLog(logApp,"UsageThreadApply:run()","End!!", 0 );
			System.out.println("UsageThreadApply:run() End!!");
		}
	}

}
