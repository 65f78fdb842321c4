/*
 * Shows a paged table of history-log entries with status, last-update and page-number labels,
 * Previous/Next buttons and an optional snapshot download of a history file to a local .tgz.
 * showPanel is the entry point. It clears labels and buttons, fetches progress and log through
 * hurDC's common data control when asked to, then fills the labels, table, page index and buttons.
 * It also starts a 10-second polling Timer while the server reports the history as still updating.
 * The fields showPanelEnable, startPoint, histProgress and histLog are shared state: the paging
 * buttons move startPoint and set showPanelEnable to choose between refetching and redrawing the
 * cached reply. The tab lifecycle overrides stop the timer first and restart it only when the base
 * class refuses the action and the timer had been running.
 */
package lanvivan.client.hur;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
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
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURgetHistory1Log;
import lanvivan.serverux.dataimpl.HURgetHistoryLog;
import lanvivan.serverux.dataimpl.HURgetHistoryProgress;

//########################################################
//Description   : [HUR]History Panel
//########################################################

public class RJHurChildPanelHist extends RJcTabPanel implements RJHurMacro {
	// Basic frame
	JPanel	jPanelBase			= new JPanel();
	JPanel	jPanelTitle			= new JPanel();
	JPanel	jPanelCenter		= new JPanel();
	JPanel	jPanelBtn			= new JPanel();
	JPanel	jPanelTitleMark		= new JPanel();
	JLabel	jLabelTitle			= new JLabel();
	
	// Status panel
	JPanel	jPanelInfo			= new JPanel();
	JPanel	jPanelStatusTitle	= new JPanel();
	JLabel	jLabelStatusTitle	= new JLabel();
	JPanel	jPanelStatusData	= new JPanel();
	JLabel	jLabelStatusData	= new JLabel();
	JPanel	jPanelUpdateTitle	= new JPanel();
	JLabel	jLabelUpdateTitle	= new JLabel();
	JPanel	jPanelUpdateData	= new JPanel();
	JLabel	jLabelUpdateData	= new JLabel();
	JButton	jButtonSnap			= new JButton();

	// Table panel
	JPanel	jPanelHist			= new JPanel();
	JScrollPane jScrollPaneHist	= new JScrollPane();
	JTable	jTableHist			= new JTable();
	JButton	jButtonPrev			= new JButton();
	JButton	jButtonNext			= new JButton();
	RJComEETableModel	jTableModel	= new RJComEETableModel();
	RJComTblCRenderer	jTableRend		= new RJComTblCRenderer();

	/**
	 * These initializers run in declaration order, so they rely on jScrollPaneHist and jTableHist
	 * being created on the lines above; moving them earlier would read null fields.
	 */
	JScrollBar			jScrlBarHist = jScrollPaneHist.getHorizontalScrollBar();
	JTableHeader		jTblHeadHist = jTableHist.getTableHeader();
   
	// Page index panel
	JPanel	jPanelPageTitle		= new JPanel();
	JLabel	jLabelPageTitle		= new JLabel();
	JPanel	jPanelPageData		= new JPanel();
	JLabel	jLabelPageData		= new JLabel();

	// Border
	Border	borderTab;
	Border	borderTable;
   
	// Data control
	final int	HIST_GETDATA_PRG	= 0;
	final int	HIST_GETDATA_LOG	= 1;
	final int	HIST_GETDATA_REF	= 2;		// Progress+Log when refresh
	/**
	 * MAX_HISTGETLOG_COUNT is the entry count asked of the server per log request;
	 * MAX_HISTSHOWLOG_COUNT is the page size that startPoint moves by and that caps the rows
	 * shown. Both are 16384, so one log fetch starting at startPoint can cover a whole page.
	 */
	final int	MAX_HISTGETLOG_COUNT	= 16384;
	final int	MAX_HISTSHOWLOG_COUNT	= 16384;
	/**
	 * HIST_TIME_INTERVAL is the Swing Timer delay in milliseconds, so the server is polled every
	 * 10 seconds. HIST_TIME_OVER is compared with histProgress.elapse in checkTimerStart; at or
	 * above it, polling is not started and a message is shown instead.
	 */
	final int	HIST_TIME_INTERVAL		= 10000;
	final int	HIST_TIME_OVER			= 900;

	// Snap shot control
	final int	HIST_STATUS_UPDATE	= 1;
	final int	HIST_STATUS_COMP	= 2;
	/**
	 * Appended by getSelectedTGZFile when the chosen file name does not already end with it,
	 * compared case-insensitively.
	 */
	final String TGZ_EXTENSION	= ".tgz";

	// TGZ file path
	final String HISTPATH_UR	= "C:\\DKC200\\others\\OHUR6HIST.hur";
	final String HISTPATH_URMF	= "C:\\DKC200\\others\\MHUR6HIST.hur";
	/**
	 * Placeholder in the snapshot confirmation text; only its first occurrence is replaced, with
	 * the history label.
	 */
	final String REPLACE_S 		= "%s";
   
	// Dimensions
	final int	LABEL_WIDTH		= 150;
	final int	ITEMPNL_WIDTH	= 220;
	final int	BUTTON_WIDTH	= 100;
	final int	LABEL_HEIGHT	= 28;
	final int	BUTTON_HEIGHT	= 24;
   
	// Request data lists
	int[] reqData = {
		HIST_GETDATA_PRG,
		HIST_GETDATA_LOG
	};
	/**
	 * Used by refreshEndChk: progress with option 1 first, then the same progress-and-log pair as
	 * reqData.
	 */
	int[] reqDataRefresh = {
		HIST_GETDATA_REF,
		HIST_GETDATA_PRG,
		HIST_GETDATA_LOG
	};

	String	strOK;
	String	strCANCEL;
	String	strYes;
	String	strNo;
	/**
	 * Filled in jbInit with localised captions. Callers compare RJComDialog.show results with 0,
	 * treating that as the first option (OK or Yes).
	 */
	Object[]	optionOK	= new Object[1]; 
	Object[]	optionOKCancel	= new Object[2]; 
	Object[]	optionYesNo		= new Object[2]; 

	// Main variables
	RJHurDataControl		hurDC;
	RJDataMsg				msgInf;
	/**
	 * True makes showPanel fetch from the server; false makes it redraw the histProgress and
	 * histLog from an earlier fetch. showPanel sets it back to true on every exit path.
	 */
	boolean					showPanelEnable;
	HURgetHistoryProgress	histProgress;
	HURgetHistoryLog		histLog;
	/**
	 * Absolute index of the first log entry on the shown page. The paging buttons move it in steps
	 * of MAX_HISTSHOWLOG_COUNT, and several lifecycle methods reset it to 0.
	 */
	int		startPoint;
	/**
	 * Last server log timestamp seen; showPanel compares each completed log with it to detect that
	 * the server log changed.
	 */
	String	strTimeStump;
	Timer	pollingTimer;
	int		langMode;
   
	//------------------------------------------------------
	// Construtor
	//------------------------------------------------------
	public RJHurChildPanelHist(RJHurDataControl hDC) {
		hurDC = hDC;
		showPanelEnable = true;

		// UI create
		try {
			// The timer must exist before jbInit, which attaches the polling listener to it. It is
			// created without a listener and is only started by checkTimerStart.
			pollingTimer = new Timer(HIST_TIME_INTERVAL, null);
			jbInit();
		} catch(Exception ex) {
			// If jbInit throws, the exception is only printed and the panel stays partly built.
			ex.printStackTrace();
		}
	}

	//------------------------------------------------------
	//	Initialize UI
	//------------------------------------------------------
	private void jbInit() throws Exception {
		// Language mode
		RJDataStartParam	startParamClass = super.getDataCtl().getStartParamClass();
		langMode = startParamClass.getWebConsoleLanguage();

		// Common variables
		borderTable = BorderFactory.createLineBorder(RJHurGuide.color("PAIRTAB_VolumeTable_BDRClr"),4);
		
		// Localised captions for the dialog option arrays filled just below.
		strOK		= RJHurGuide.text("OK");
		strCANCEL	= RJHurGuide.text("Cancel");
		strYes		= RJHurGuide.text("Yes");
		strNo		= RJHurGuide.text("No");
		
		optionOK[0]		= strOK;
		optionOKCancel[0]	= strOK;
		optionOKCancel[1]	= strCANCEL;
		optionYesNo[0]		= strYes;
		optionYesNo[1]		= strNo;

		// Start on page one with a placeholder timestamp. showPanel replaces the placeholder with
		// histLog.timeStump once a completed log carries a different stamp.
		startPoint     = 0;
		strTimeStump   = "----/--/-- --:--:--";

		EmptyBorder	emptyBorder422 = new EmptyBorder(2,4,2,4);
		EmptyBorder	roundedBorder  = new EmptyBorder(2,4,2,4);

		//*******************************************************************
		// layout
		//*******************************************************************
		// Main panel(History tab)
		this.setLayout(new BorderLayout());
		this.setBackground(RJHurGuide.color("JNLTAB_HPcolor"));

		// Basic layout
		jPanelBase.setLayout(new BorderLayout());
		jPanelBase.setBackground(RJHurGuide.color("PAIRTAB_BASE_PANEL_BGClr"));
		
		jPanelTitle.setOpaque(false);
		jPanelTitle.setLayout(new BorderLayout(8,0));
		jPanelTitle.setBorder(new EmptyBorder(4,4,4,4));
		
		jPanelCenter.setLayout(new BorderLayout());
		jPanelCenter.setOpaque(false);
		
		//====================================
		// Status panel(North)
		//====================================
		jPanelInfo.setOpaque(false);
		jPanelInfo.setLayout(new BorderLayout(40,0));
		jPanelInfo.setBorder(new EmptyBorder(12,12,4,12));

		JPanel infoLeftPanel = new JPanel();
		infoLeftPanel.setOpaque(false);
		infoLeftPanel.setLayout(new BorderLayout(4,0));

		JPanel	infoRightPanel = new JPanel();
		infoRightPanel.setOpaque(false);
		infoRightPanel.setLayout(new BorderLayout());

		JPanel	labelPanel = new JPanel();
		labelPanel.setOpaque(false);
		// Both grids have three rows so each title panel lines up with its value panel: status,
		// last update, then page.
		labelPanel.setLayout(new GridLayout(3,1,4,4));

		JPanel	itemalPanel = new JPanel();
		itemalPanel.setOpaque(false);
		itemalPanel.setLayout(new GridLayout(3,1,4,4));

		//====================================
		// Table panel(Center)
		//====================================
		JPanel	jPanelTableArea = new JPanel();
		jPanelTableArea.setOpaque(false);
		jPanelTableArea.setLayout(new BorderLayout());
		jPanelTableArea.setBorder(new EmptyBorder(4,12,12,12));

		jPanelHist.setLayout(new BorderLayout());
		jPanelHist.setOpaque(false);
		jPanelHist.setBorder(borderTable);
		
		//-------------------- Tabbed title ---------------------------------
		jPanelTitleMark.setPreferredSize(new Dimension(12,24));
		jPanelTitleMark.setBackground(RJHurGuide.color("JNLTAB_SQUARE_PANEL_BGClr"));

		jLabelTitle.setFont(RJComFont.ppTitleFont);
		jLabelTitle.setForeground(RJHurGuide.color("PAIRTAB_TITLE_LABEL_FOREClr"));
		jLabelTitle.setText(RJHurGuide.text("HIST_TITLE_LABEL"));

		//----------------------- Status items ------------------------------
		jPanelStatusTitle.setBackground(RJHurGuide.color("PAIRDT_StatusLbl_BGClr"));
		jPanelStatusTitle.setLayout(new BorderLayout());
		jPanelStatusTitle.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
		jPanelStatusTitle.setBorder(roundedBorder);

		jPanelStatusData.setBackground(RJHurGuide.color("PAIRDT_Label_BGClr"));
		jPanelStatusData.setLayout(new BorderLayout());
		jPanelStatusData.setPreferredSize(new Dimension(ITEMPNL_WIDTH, LABEL_HEIGHT));
		jPanelStatusData.setBorder(roundedBorder);

		jLabelStatusTitle.setFont(RJComFont.labelFont);
		jLabelStatusTitle.setText(RJHurGuide.text("HIST_STS"));
		jLabelStatusTitle.setForeground(RJHurGuide.color("PAIRDT_StatusLbl"));
		jLabelStatusData.setFont(RJComFont.labelFont);
		jLabelStatusData.setForeground(RJHurGuide.color("PAIRDT_StatusValue"));

		jPanelUpdateTitle.setBackground(RJHurGuide.color("PAIRDT_StatusLbl_BGClr"));
		jPanelUpdateTitle.setLayout(new BorderLayout());
		jPanelUpdateTitle.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
		jPanelUpdateTitle.setBorder(roundedBorder);

		jPanelUpdateData.setBackground(RJHurGuide.color("PAIRDT_Label_BGClr"));
		jPanelUpdateData.setLayout(new BorderLayout());
		jPanelUpdateData.setPreferredSize(new Dimension(ITEMPNL_WIDTH, LABEL_HEIGHT));
		jPanelUpdateData.setBorder(roundedBorder);

		jLabelUpdateTitle.setFont(RJComFont.labelFont);
		jLabelUpdateTitle.setText(RJHurGuide.text("HIST_LAST"));
		jLabelUpdateTitle.setForeground(RJHurGuide.color("PAIRDT_StatusLbl"));
		jLabelUpdateData.setFont(RJComFont.labelFont);
		jLabelUpdateData.setForeground(RJHurGuide.color("PAIRDT_StatusValue"));

		// Page index
		jPanelPageTitle.setLayout(new BorderLayout());
		jPanelPageTitle.setBackground(RJHurGuide.color("PAIRDT_StatusLbl_BGClr"));
		jPanelPageTitle.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
		jPanelPageTitle.setBorder(roundedBorder);
		jLabelPageTitle.setFont(RJComFont.labelFont);
		jLabelPageTitle.setText(RJHurGuide.text("HIST_PAGE"));
		jLabelPageTitle.setForeground(RJHurGuide.color("PAIRDT_StatusLbl"));
		jPanelPageData.setLayout(new BorderLayout());
		jPanelPageData.setBackground(RJHurGuide.color("PAIRDT_Label_BGClr"));
		jPanelPageData.setPreferredSize(new Dimension(ITEMPNL_WIDTH, LABEL_HEIGHT));
		jPanelPageData.setBorder(roundedBorder);
		jLabelPageData.setFont(RJComFont.labelFont);
		jLabelPageData.setForeground(RJHurGuide.color("PAIRDT_StatusValue"));

		// Table
		jTableHist.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTableHist.setCellSelectionEnabled(false);
		jTableHist.setColumnSelectionAllowed(false);
		jTableHist.setRowSelectionAllowed(true);

		//----------------------- Button ------------------------------------
		jButtonPrev.setFont(RJComFont.buttonFont);
		jButtonPrev.setForeground(RJHurGuide.color("PAIRTAB_Previous_FOREClr"));
		jButtonPrev.setBackground(RJHurGuide.color("PAIRTAB_Previous_BGClr"));
		jButtonPrev.setText(RJHurGuide.text("HIST_Previous"));
		jButtonPrev.setToolTipText(RJHurGuide.text("HIST_Previous_TIP"));
		jButtonPrev.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));

		jButtonNext.setFont(RJComFont.buttonFont);
		jButtonNext.setForeground(RJHurGuide.color("PAIRTAB_Next_FOREClr"));
		jButtonNext.setBackground(RJHurGuide.color("PAIRTAB_Next_BGClr"));
		jButtonNext.setText(RJHurGuide.text("HIST_Next"));
		jButtonNext.setToolTipText(RJHurGuide.text("HIST_Next_TIP"));
		jButtonNext.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));

		jButtonSnap.setFont(RJComFont.buttonFont);
		jButtonSnap.setForeground(RJHurGuide.color("PAIRTAB_Snapshot_FOREClr"));
		jButtonSnap.setBackground(RJHurGuide.color("PAIRTAB_Snapshot_BGClr"));
		jButtonSnap.setText(RJHurGuide.text("HIST_Snapshot"));
		jButtonSnap.setToolTipText(RJHurGuide.text("HIST_Snapshot_TIP"));
		jButtonSnap.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));

		//*******************************************************************
		// Panel setting
		//*******************************************************************
		this.add(jPanelBase, BorderLayout.CENTER);
		jPanelBase.add(jPanelTitle, BorderLayout.NORTH);
		jPanelBase.add(jPanelCenter, BorderLayout.CENTER);

		// Tabbed title
		jPanelTitle.add(jPanelTitleMark,  BorderLayout.WEST);
		jPanelTitle.add(jLabelTitle, BorderLayout.CENTER);

		// Center
		jPanelCenter.add(jPanelInfo, BorderLayout.NORTH);
		jPanelCenter.add(jPanelTableArea, BorderLayout.CENTER);
		
		jPanelInfo.add(infoLeftPanel, BorderLayout.WEST);
		jPanelInfo.add(infoRightPanel, BorderLayout.CENTER);
		infoLeftPanel.add(labelPanel, BorderLayout.WEST);
		infoLeftPanel.add(itemalPanel, BorderLayout.CENTER);

		// Button panel
		ArrayList	arKey = new ArrayList();
		// The snapshot button is placed only when the start parameters grant file access. Its
		// listener is still registered below, and controlButton still enables it.
		if(startParamClass.getFileAccessPermission()) {
			arKey.add(jButtonSnap);
		}
		arKey.add(jButtonPrev);
		arKey.add(jButtonNext);
		putButton(jPanelBtn, arKey);

		// The empty label takes the free space in the centre so the button bar sits at the bottom
		// of the right-hand area.
		infoRightPanel.add(new JLabel(), BorderLayout.CENTER);
		infoRightPanel.add(jPanelBtn, BorderLayout.SOUTH);

		labelPanel.add(jPanelStatusTitle);
		labelPanel.add(jPanelUpdateTitle);
		labelPanel.add(jPanelPageTitle);
		itemalPanel.add(jPanelStatusData);
		itemalPanel.add(jPanelUpdateData);
		itemalPanel.add(jPanelPageData);

		jPanelStatusTitle.add(jLabelStatusTitle, null);
		jPanelStatusData.add(jLabelStatusData, null);
		jPanelUpdateTitle.add(jLabelUpdateTitle, null);
		jPanelUpdateData.add(jLabelUpdateData, null);
		
		// Table panel
		jPanelTableArea.add(jPanelHist);
		jPanelHist.add(jScrollPaneHist, BorderLayout.CENTER);
		// The table goes into the viewport so the scroll pane supplies both scroll bars and shows
		// the table header.
		jScrollPaneHist.getViewport().add(jTableHist, null);

		// Page index
		jPanelPageTitle.add(jLabelPageTitle, BorderLayout.CENTER);
		jPanelPageData.add(jLabelPageData, BorderLayout.CENTER);

		//*******************************************************************
		// listener
		//*******************************************************************
		//------------------------------------------------------------
		// Existance of horizontal scroll bar
		//------------------------------------------------------------
		jScrlBarHist.addAdjustmentListener(new AdjustmentListener() {
			// Any movement of the horizontal scroll bar re-checks the header width against the
			// table width.
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblHead_ValueChanged(jTableHist);
			}
		});

		// For sort
		jTblHeadHist.addMouseListener(new RJHurChildPanelHistClosure2(this));
		
		// Previous button
		jButtonPrev.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonPrev_actionPerformed(e);
			}
		});
      
		// Next button
		jButtonNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonNext_actionPerformed(e);
			}
		});
      
		// Snapshot button
		jButtonSnap.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSnap_actionPerformed(e);
			}
		});
      
		// Timer
		pollingTimer.addActionListener(new ActionListener() {
			// Each timer tick runs pollingTimerReceived, which decides whether to refetch now or
			// wait for the next tick.
			public void actionPerformed(ActionEvent e) {
				pollingTimerReceived();
			}
		});
	}

	//------------------------------------------------------
	//	Put button
	//------------------------------------------------------
	protected void putButton(
							JPanel	panel,
							ArrayList button
							) {

		// Lays the given items in one row at the east edge of panel. Entries that are not
		// Components are skipped, and the grid spacing is 4 pixels.
		panel.setLayout(new BorderLayout());
		panel.setOpaque(false);
		panel.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));

		JPanel	childPanel = new JPanel();
		childPanel.setOpaque(false);
		childPanel.setLayout(new GridLayout(1,button.size(),4,4));
		Iterator	itera = button.iterator();
		Object ele;
		
		while(itera.hasNext()) {
			ele = itera.next();
			if(ele instanceof Component) {
				childPanel.add((Component)ele);
			}
		}

		// The empty label in CENTER absorbs the spare width, pushing the buttons to the right-hand
		// side.
		panel.add(new JLabel(), BorderLayout.CENTER);
		panel.add(childPanel, BorderLayout.EAST);
	}

	//-----------------------------------------------------------------------
	// Set Modify
	//-----------------------------------------------------------------------
	public boolean setModify(boolean enb) {
		// Stop timer
		boolean bTimer = stopTimer();

		// Set modify start
		boolean bRet = super.setModify(enb);
      
		// If the base class accepts and editing is being turned off, the next showPanel redraws
		// the cached data instead of fetching. If the base class refuses, polling is resumed only
		// when this call had stopped a running timer, so an idle panel stays idle.
		if(bRet) {
			if(!enb) {
				showPanelEnable = false;
			}
		} else {
			if(bTimer) {
				checkTimerStart();
			}
		}

		return bRet;
	}
   
	//-----------------------------------------------------------------------
	// Change tab
	//-----------------------------------------------------------------------
	public boolean chgTab() {
		// Switching tabs stops polling, and the next showPanel fetches fresh data.
		stopTimer();
		showPanelEnable = true;
	  
		return super.chgTab();
	}

	//-----------------------------------------------------------------------
	// Remove check
	//-----------------------------------------------------------------------
	public boolean rmvChk() {
		boolean bTimer = stopTimer();
		boolean bRet = super.rmvChk();
      
		// Polling resumes only when removal was refused and the timer had been running before this
		// call.
		if((!bRet)&&(bTimer)) {
			checkTimerStart();
		}

		return bRet;
	}
   
	//-----------------------------------------------------------------------
	// Remove object
	//-----------------------------------------------------------------------
	public void rmvObj() {
		// Resets paging and forces a fetch, so a later showPanel starts on page one with server
		// data.
		stopTimer();
		showPanelEnable = true;
		startPoint      = 0;
		super.rmvObj();
	}

	//-----------------------------------------------------------------------
	// Refresh end check
	//-----------------------------------------------------------------------
	public void refreshEndChk(int errCode, int errLevel, boolean bApplied) {
		// After a refresh, paging returns to the first page before the refresh fetch uses
		// startPoint.
		stopTimer();
		startPoint	 = 0;
		boolean bEnded = false;

		try {
			if(errCode == 0) {
				// Get setting data
				if(getData(reqDataRefresh)) {
					showPanelEnable = false;
				} else {
					ArrayList endStatus = hurDC.getCommonDC().getEndStatus();
					errCode  = ((Integer)endStatus.get(0)).intValue();
					errLevel = ((Integer)endStatus.get(1)).intValue();
					bApplied = false;
				}
			}

			// bEnded is set just before the base call so that, if the base call itself throws, the
			// catch block does not call it a second time.
			bEnded = true;
			super.refreshEndChk(errCode, errLevel, bApplied);

		} catch(Exception ex) {
			putLog(hurDC.getPPString(), "refreshEndChk()", "Exception", 0);
			ex.printStackTrace();
			if(!bEnded) {
				super.refreshEndChk(errCode, errLevel, false);
			}
		}
	}

	//-----------------------------------------------------------------------
	// Display panel data
	//-----------------------------------------------------------------------
	public boolean showPanel(boolean refresh) {
		boolean bRet = true;

		try {
			//-----------------------------------------
			// Display initialize(Status,Update,Button)
			//-----------------------------------------
			displayInit();

			//-----------------------------------------
			// Get data
			//-----------------------------------------
			if(showPanelEnable) {
				// Fetch only when asked to; otherwise the cached histProgress and histLog are
				// reused, for example after a page move that stays inside the fetched window.
				bRet = getData(reqData);		// Start process
			}

			// A true result whose status is not complete means only progress was fetched. The
			// table is then left untouched, and only status, buttons and timer are handled below.
			if(bRet) {
				//-----------------------------------------
				// Display table data and update time
				//-----------------------------------------
				if(histProgress.Status == HIST_STATUS_COMP) {

					// Check whether the data was updated
					if(strTimeStump.compareTo(histLog.timeStump) != 0) {
						// Process continue
						strTimeStump = histLog.timeStump;

						// The server log changed while a later page was shown. The view jumps back
						// to page one, message 9155 is shown, and the log is fetched again so the
						// rows match the new stamp. If that fetch fails, the method returns early
						// with showPanelEnable reset.
						if(startPoint != 0) {
							// Go to top of list
							startPoint = 0;
						
							// Get data again
							msgInf = getMsg(hurDC.getClientPart(), 9155);
							RJComDialog.show(this, msgInf, 0,
														optionOK, optionOK[0]);
							bRet = getData(reqData);
							if(!bRet) {
								showPanelEnable = true;
								return bRet;
							}
							// Record the stamp of the refetched log, which may differ from the one
							// that triggered the refetch.
							strTimeStump = histLog.timeStump;
						}
					}

					// These three calls read histLog and startPoint, so they must follow the fetch
					// and any reset of startPoint above.
					displayUpdate();
					displayTable();
					displayPageIndex();
				}
	  
				//-----------------------------------------
				// Check display
				//-----------------------------------------
				displayStatus();

				//-----------------------------------------
				// Button control
				//-----------------------------------------
				controlButton();

				//-----------------------------------------
				// Start Timer
				//-----------------------------------------
				bRet = checkTimerStart();
			}

		} catch(Exception ex) {
			putLog(hurDC.getPPString(), "showPanel()", "Exception", 0);
			System.out.println(hurDC.getPPString()+", showPanel(), Exception");
			ex.printStackTrace();
			bRet = false;
		}

		// Restored on every path so the next call fetches again unless a caller clears it first.
		showPanelEnable = true;
		return bRet;
	}

	//------------------------------------------------------
	// Display initialize
	//------------------------------------------------------
	private void displayInit() {
		// Labels and buttons are blanked first so a failed or partial fetch leaves nothing stale.
		// controlButton later re-enables only the buttons the current status and page allow.
		jLabelStatusData.setText("");
		jLabelUpdateData.setText("");
		jLabelPageData.setText("");

		jButtonPrev.setEnabled(false);
		jButtonNext.setEnabled(false);
		jButtonSnap.setEnabled(false);
	}
   
	//------------------------------------------------------
	// Get data
	//------------------------------------------------------
	public boolean getData(int reqData[]) throws Exception {
		// Sends each requested item in order and blocks on waitDC until its reply arrives. It
		// returns false after a server error, which also shows a dialog and calls endRequest, and
		// false when a reply cannot be read. It returns true early, without requesting the log,
		// when progress is read but not complete. Exceptions are logged and rethrown.
		boolean bRet = true;
		int errCode;	
		int errLevel;
		int ppKind = hurDC.getPPKind();

		try {
			waitCursor();
		
			int	idx;
			ArrayList endStatus = null;
		
			for(idx = 0; idx < reqData.length; idx++) {
				switch(reqData[idx]) {
				case HIST_GETDATA_PRG:	// HURgetHistoryProgress
					// waitCtl runs before every request, followed by the request and then the
					// blocking waitDC.
					waitCtl();
					hurDC.getCommonDC().getHurHistoryProgress(ppKind, 0);
					hurDC.getCommonDC().waitDC();			//Wait response
					break;
					
				case HIST_GETDATA_LOG:	// HURgetHistoryLog
					waitCtl();
					// Asks for up to MAX_HISTGETLOG_COUNT entries from startPoint. The reply's
					// startIndex and numOfGetLog describe the window then cached in histLog, which
					// the paging buttons check before deciding to refetch.
					hurDC.getCommonDC().getHurHistoryLog(ppKind,startPoint,MAX_HISTGETLOG_COUNT);
					hurDC.getCommonDC().waitDC();			//Wait response
					break;
					
				case HIST_GETDATA_REF:	// HURgetHistoryProgress (opt: refresh)
					waitCtl();
					// Same request as HIST_GETDATA_PRG but with option 1. Its reply is not parsed
					// here; the PRG entry that follows in reqDataRefresh reads the progress.
					hurDC.getCommonDC().getHurHistoryProgress(ppKind, 1);
					hurDC.getCommonDC().waitDC();			//Wait response
					break;
				}
			
				// The end status list holds the error code at index 0 and the error level at index
				// 1.
				endStatus = hurDC.getCommonDC().getEndStatus();
				errCode   = ((Integer)endStatus.get(0)).intValue();
				errLevel  = ((Integer)endStatus.get(1)).intValue();
			
				if(errCode != 0)	// Error check
				{
					putLog(hurDC.getPPString(), "getData()","Error@getEndStatus()", 0);
					System.out.println(hurDC.getPPString()+", getData(), Error@getEndStatus()");
					msgInf = getMsg(errCode, errLevel);
					RJComDialog.show(this, msgInf, 0, optionOK, optionOK[0]);
					endRequest(msgInf.getErrorLevel(), 0);
					return false;
				}

				if(reqData[idx] == HIST_GETDATA_PRG) {
					bRet = getHistoryProgressData();	// Progress send data get
					// Ends the loop when progress could not be read or is not complete, so no log
					// is requested while the history is still being built. The value returned is
					// whether progress was read.
					if(!checkProgress(bRet)) {
						return bRet;	// Process abort or abnormal(not execute)
					}
				} else if(reqData[idx] == HIST_GETDATA_LOG) {
					bRet = getHistoryLogData();			// History send data get
				}
			}
      
		} catch (Exception ex) {
			int ret = 0;

			ex.printStackTrace();
			putLog(hurDC.getPPString(), "getData()", "Exception!!", 0);
			// Rethrown so the caller's own catch reports it; the finally block restores the cursor
			// either way.
			throw ex;	// Call forward
			
		} finally			//anyway
		{
			defCursor();
		}
		
		return bRet;
	}

	//-----------------------------------------------------------------------
	// Get history progress data
	//-----------------------------------------------------------------------
	private boolean getHistoryProgressData() {
		// Copies the parsed reply into histProgress and writes its fields to the log and console.
		// A null reply is stored as null and gives false; an exception leaves the previous
		// histProgress and also gives false.
		final String NEWLINE = "";
		boolean bRet = false;
		String strReport = new String();
		String	ppString = hurDC.getPPString();
		int op = 0;

		try {
			 histProgress = hurDC.getCommonDC().getHurHistoryProgressData();

			if(histProgress == null)
			{
				putLog(ppString, "getHistoryProgressData()","histProgress=null", op);
				System.out.println(ppString+", getHistoryProgressData(), histProgress=null");
				return bRet;
			}

			bRet = true;
			strReport = strReport + NEWLINE + "Status=" + RJComUty.itoa(histProgress.Status, 4);
			strReport = strReport + ", Progress=" + RJComUty.itoa(histProgress.Progress, 3);
			strReport = strReport + ", elapse=" + RJComUty.itoa(histProgress.elapse, 5); 
			
			putLog(ppString, "getHistoryProgressData()", strReport, op);
			System.out.println(ppString+", getHistoryProgressData(), "+strReport);
		} catch (Exception ex) {
			putLog(ppString,"getHistoryProgressData()", ex.getMessage(), op);
			System.out.println(ppString+", getHistoryProgressData(), Exception");
			return bRet;
		}
		
		return bRet;
	}
	
	//-----------------------------------------------------------------------
	// Get history log data
	//-----------------------------------------------------------------------
	private boolean getHistoryLogData() {
		final String NEWLINE = "";
		boolean bRet = false;
		String strReport = new String();
		String	ppString = hurDC.getPPString();
		int op = 0;

		try {
			// Same pattern for the log reply. histLog is set to null when no reply is available,
			// and is left unchanged when reading throws.
			histLog = hurDC.getCommonDC().getHurHistoryLogData();

			if(histLog == null)
			{
				putLog(ppString, "getHistoryLogData()","histLog=null", op);
				System.out.println(ppString+", getHistoryLogData(), histLog=null");
				return bRet;
			}

			bRet = true;
			strReport = strReport + NEWLINE + "AllLog=" + RJComUty.itoa(histLog.numOfAllLog, 6);
			strReport = strReport + ", GetLog=" + RJComUty.itoa(histLog.numOfGetLog, 6);
			strReport = strReport + ", StIndex=" + RJComUty.itoa(histLog.startIndex, 6); 
			strReport = strReport + ", Stump=" + histLog.timeStump; 
			
			putLog(ppString, "getHistoryLogData()", strReport, op);
			System.out.println(ppString+", getHistoryLogData(), "+strReport);
		} catch (Exception ex) {
			putLog(ppString,"getHistoryLogData()", ex.getMessage(), op);
			System.out.println(ppString+", getHistoryLogData(), Exception");
			return bRet;
		}
		
		return bRet;
	}
	
	//-----------------------------------------------------------------------
	// Check progress
	//-----------------------------------------------------------------------
	private boolean checkProgress(boolean bgetData) {
		boolean bret = false;
		// True only when the reply was read and the status is HIST_STATUS_COMP; false stops
		// getData before the log request.
		if(!bgetData || (histProgress.Status != HIST_STATUS_COMP)) {
			return bret;
		}
		
		return true;
	}
	
	//-----------------------------------------------------------------------
	// Display status(Switch by progress status)
	//-----------------------------------------------------------------------
	private void displayStatus() {
		String strStatus = new String();

		// Example: status 1 with Progress 45 shows the update text, then itoa(45, 3), then " (%)".
		// A completed status chooses its text by entry count, and any other value shows the
		// server-error text and is logged.
		switch(histProgress.Status) {
		case HIST_STATUS_UPDATE:
			strStatus = RJHurGuide.text("HIST_STS_UPDATE");
			strStatus = strStatus + RJComUty.itoa(histProgress.Progress, 3);
			strStatus = strStatus + " (%)";	// For display
			jLabelStatusData.setText(strStatus);
			break;
		case HIST_STATUS_COMP:
			if(histLog.numOfAllLog > 0) {
				jLabelStatusData.setText(RJHurGuide.text("HIST_STS_COMP"));
			} else {
				jLabelStatusData.setText(RJHurGuide.text("HIST_STS_NOFILE"));
			}
			break;
		default:			// Abnormal
			jLabelStatusData.setText(RJHurGuide.text("HIST_STS_SRVERR"));
			putLog(hurDC.getPPString(),"statusDisplay()",
						 "HiHrc returns " + RJComUty.itoa(histProgress.Status, 4), 0);
			System.out.println(hurDC.getPPString()
						 +", statusDisplay(), HiHrc returns "
						 +RJComUty.itoa(histProgress.Status, 4));
			break;
		}
	}

	//-----------------------------------------------------------------------
	// Display update
	//-----------------------------------------------------------------------
	private void displayUpdate() {
		// With no entries, the label keeps the empty text set by displayInit.
		if(histLog.numOfAllLog > 0) {
			jLabelUpdateData.setText(RJHurGuide.text(histLog.timeStump));
		}
	}

	//-----------------------------------------------------------------------
	// Button control
	//-----------------------------------------------------------------------
	private void controlButton() {
		switch(histProgress.Status) {
		case HIST_STATUS_COMP:
			// Example with 40000 entries: Next is enabled at startPoint 0 (0+16384 < 40000) and
			// 16384 (32768 < 40000), but not at 32768 (49152). Previous is enabled on every page
			// except the first. The snapshot button is enabled only for a completed status.
			if((startPoint + MAX_HISTSHOWLOG_COUNT) < histLog.numOfAllLog) {
				jButtonNext.setEnabled(true);
			}
			if(startPoint > 0) {
				jButtonPrev.setEnabled(true);
			}
			jButtonSnap.setEnabled(true);
			break;
		default:
			break;
		}
	}
	
	//-----------------------------------------------------------------------
	// Display table
	//-----------------------------------------------------------------------
	private void displayTable()
	{
		// Rows from startPoint to the end of the fetched window, capped at one page. Example:
		// startIndex 16384, numOfGetLog 16384 and startPoint 16384 give 16384 rows, and
		// makeCellData reads from offset 0 of histLog.history.
		int dispCount = histLog.startIndex + histLog.numOfGetLog - startPoint;
		if(dispCount > MAX_HISTSHOWLOG_COUNT) {
			dispCount = MAX_HISTSHOWLOG_COUNT;
		}
		
		int colWidth[] = getColmWidth();
		String colHeader[] = getColmString();
		// One row per displayed entry and one column per header, so the header count decides
		// whether the ExCTG column is present.
		String cellData[][] = new String[dispCount][colHeader.length];
		RJRCCellDatExt[][] cellDatExt = new RJRCCellDatExt[dispCount][colHeader.length];

		// Make list data
		makeCellData(dispCount,cellData,cellDatExt);

		// Load data to table
		jTableModel.setDataVector(cellDatExt,colHeader);
		jTableHist.setModel(jTableModel);

		// Row height
		jTableHist.setRowHeight(18);
		jTableHist.setFont(RJComFont.itemFont);

		int totalWidth = 0;
		for(int i=0; i < colHeader.length; i++) {
			TableColumn tcm = jTableHist.getColumnModel().getColumn(i);
			tcm.setPreferredWidth(colWidth[i]);
			tcm.setCellRenderer(jTableRend);
			// Each column is capped at 370, the widest value in the width arrays.
			tcm.setMaxWidth(370);

			totalWidth += colWidth[i];
		}

		JTableHeader	th = jTableHist.getTableHeader();
		th.setReorderingAllowed(false);
		th.setFont(RJComFont.itemFont);

		// Set total head width
		Dimension prefSize = th.getPreferredSize();
		prefSize.height = 18;
		prefSize.width = totalWidth;
		th.setPreferredSize(prefSize);
	}

	private int [] getColmWidth()
	{
		// Widths pair index-for-index with the headers in getColmString. Both drop the ExCTG entry
		// (width 100) for pp kind 1, and makeCellData must write its columns in the same order.
		final int widthArrayNormal[]	= {155, 370, 90, 75, 85, 85, 100, 90};
		final int widthArrayPDMsg[]	= {155, 370, 90, 75, 85, 85, 90};
		int width[] = null;
		
		if(hurDC.getPPKind() == 1) {	// Without ExCTG column
			width = widthArrayPDMsg;
		} else {
			width = widthArrayNormal;
		}
		
		return width;
	}
	
	private String[] getColmString()
	{
		// Header order must match getColmWidth and the column order in makeCellData. The ExCTG
		// caption is looked up by its own key.
		final String headerArrayNormal[] = {
			RJHurGuide.text("HIST_TBL_DATE"),
			RJHurGuide.text("HIST_TBL_OPE"),
			RJHurGuide.text("HIST_TBL_JNLG"),
			RJHurGuide.text("HIST_TBL_MIRR"),
			RJHurGuide.text("HIST_TBL_VOL"),
			RJHurGuide.text("HIST_TBL_PAIR"),
			RJHurGuide.text("ExCTG"),
			RJHurGuide.text("HIST_TBL_COPY")
		};

		final String headerArrayPDMsg[] = {
			RJHurGuide.text("HIST_TBL_DATE"),
			RJHurGuide.text("HIST_TBL_OPE"),
			RJHurGuide.text("HIST_TBL_JNLG"),
			RJHurGuide.text("HIST_TBL_MIRR"),
			RJHurGuide.text("HIST_TBL_VOL"),
			RJHurGuide.text("HIST_TBL_PAIR"),
			RJHurGuide.text("HIST_TBL_COPY")
		};
		
		final String headerArray[] = null;
		String header[]	= null;
		
		if(hurDC.getPPKind() == 1) {	// Without ExCTG column
			header = headerArrayPDMsg;
		} else {
			header = headerArrayNormal;
		}
		
		return header;
	}
   
	//-----------------------------------------------------------------------
	//	Loop for makeCellData
	//-----------------------------------------------------------------------
	private void makeCellData(int count,String[][] cellData,RJRCCellDatExt[][] cellDatExt) {
		
		int retNum = count;
		int font, forecolor, opeColor;				// Cell attributes
		font 		= 0;
		forecolor	= 16;
		opeColor	= 0;							// Operation column

		// Converts the absolute startPoint into an index within the cached window. Example:
		// startPoint 16384 with startIndex 0 reads from history element 16384, and with startIndex
		// 16384 reads from element 0.
		int nSrcIdx = startPoint - histLog.startIndex;
		
		for(int i=0; i<retNum; i++) {
			// histLog.history holds HURgetHistory1Log entries. nSrcIdx + i must stay within the
			// fetched window, which dispCount bounds when startPoint is at or after startIndex.
			HURgetHistory1Log log = (HURgetHistory1Log)histLog.history.get(nSrcIdx + i);

			int idx = 0;
			cellData[i][idx]=log.operationDate;		//Operation Date
			cellDatExt[i][idx] = new RJRCCellDatExt(cellData[i][idx], font, forecolor);
			idx++;

			cellData[i][idx]=log.operation;			//Operation
			cellDatExt[i][idx] = new RJRCCellDatExt(cellData[i][idx], font, opeColor);
			idx++;
			
			cellData[i][idx]=RJComUty.itoh(log.jnlGrp, 3);		//JNLG #
			cellDatExt[i][idx] = new RJRCCellDatExt(cellData[i][idx], font, forecolor);
			idx++;

			cellData[i][idx]=RJComUty.itoh(log.mirrorID, 2);	//MirrorID
			cellDatExt[i][idx] = new RJRCCellDatExt(cellData[i][idx], font, forecolor);
			idx++;
			
			cellData[i][idx]=getVolString(log.ownVOL);		//Own volume
			// A non-empty sign is appended after the volume with a single space; an empty sign
			// leaves the volume text alone.
			if(log.ownSign.length() > 0) {
				cellData[i][idx] = cellData[i][idx] + " " + log.ownSign;
			}
			cellDatExt[i][idx] = new RJRCCellDatExt(cellData[i][idx], font, forecolor);
			idx++;

			cellData[i][idx]=getVolString(log.pairVOL);		//Pair volume
			if(log.pairSign.length() > 0) {
				cellData[i][idx] = cellData[i][idx] + " " + log.pairSign;
			}
			cellDatExt[i][idx] = new RJRCCellDatExt(cellData[i][idx], font, forecolor);
			idx++;

			// Only pp kind 0 writes an ExCTG cell. An exctg value of -1 becomes an empty cell
			// instead of formatted text.
			if(hurDC.getPPKind() == 0) {	// With ExCTG column
				if(log.exctg != -1) {
					cellData[i][idx]=RJComUty.itoh(log.exctg, 2);		// ExCTG
				} else {
					cellData[i][idx] = "";
				}
				cellDatExt[i][idx] = new RJRCCellDatExt(cellData[i][idx], font, forecolor);
				idx++;
			}
		
			cellData[i][idx]=log.copyTime;						//Copy All Time
			cellDatExt[i][idx] = new RJRCCellDatExt(cellData[i][idx], font, forecolor);
		}
	}
	
	//-----------------------------------------------------------------------
	// Get volume string
	//-----------------------------------------------------------------------
	private String getVolString(int vol) {
		// Takes bits 16–23, 8–15 and 0–7 of vol, formats each with itoh at width 2 and joins them
		// with colons. For example, 0x0A0B0C passes 0x0A, 0x0B and 0x0C. Bits above 23 are
		// dropped.
		String	hex1st = RJComUty.itoh((vol >> 16) & 0x00ff, 2);
		String	hex2nd = RJComUty.itoh((vol >>  8) & 0x00ff, 2);
		String	hex3rd = RJComUty.itoh(vol & 0x00ff, 2);
		return hex1st +":"+ hex2nd +":"+ hex3rd;
	}
	
	//-----------------------------------------------------------------------
	// Stop timer
	//-----------------------------------------------------------------------
	private boolean stopTimer() {
		// Check running
		boolean	bRet = false;
		// Returns whether the timer was running, so callers can restart it only when they were the
		// ones who stopped it.
		if(pollingTimer.isRunning()) {
			pollingTimer.stop();		// Stop
			System.out.println(hurDC.getPPString()+", stopTimer(), Timer stop");
			putLog(hurDC.getPPString(), "stopTimer", "Timer stop", 0);
			bRet = true;
		}
		return bRet;
	}
   
	//-----------------------------------------------------------------------
	// Start Timer
	//-----------------------------------------------------------------------
	private boolean checkTimerStart() {
		boolean bRet = true;

		// Polling is started only for the updating status. The completed status returns true with
		// no timer, and any other status returns false, which showPanel passes on as its own
		// result.
		switch(histProgress.Status) {
		case HIST_STATUS_UPDATE:
			// elapse below HIST_TIME_OVER keeps polling. At or above it, the user gets message
			// 9327 and the timer stays stopped, while the method still returns true.
			if(histProgress.elapse < HIST_TIME_OVER) {	// Not timed out yet
				if(!pollingTimer.isRunning()) {
					// Start timer
					pollingTimer.setInitialDelay(HIST_TIME_INTERVAL);
					pollingTimer.start();

					System.out.println(hurDC.getPPString()+", checkTimerStart(), Timer start");
					putLog(hurDC.getPPString(), "checkTimerStart", "Timer start", 0);
				} else {
					System.out.println(hurDC.getPPString()+", checkTimerStart(), Timer run already");
					putLog(hurDC.getPPString(), "checkTimerStart", "Timer run already", 0);
				}
			} else {
				msgInf = getMsg(hurDC.getClientPart(), 9327);
				RJComDialog.show(this, msgInf, 0,
											optionOK, optionOK[0]);
			}
			break;
		case HIST_STATUS_COMP:
			break;
		default:			// Error & none
			bRet = false;
			break;
		}

		return bRet;
	}
	   
	//------------------------------------------------------
	//	Check overwrite file
	//------------------------------------------------------
	boolean checkOverwriteFile(File file) {
		// Overwrite check
		boolean bRet = true;
		
		// A new file name passes straight through. An existing file needs Yes, the first option;
		// No is the dialog default, so any other answer rejects the file.
		if(file.exists()) {
			// Yes/No confirm
			msgInf = getMsg(hurDC.getClientPart(), 59013);
			if(0 != RJComDialog.show(this, msgInf, 0,
														optionYesNo, optionYesNo[1])) {
				bRet = false;	// No
			}
		}
		
		return bRet;
	}

	//-----------------------------------------------------------------------
	// Make space string
	//-----------------------------------------------------------------------
	String makePadString(int cnts) {
		// Builds cnts spaces by repeated concatenation; zero or a negative count gives an empty
		// string.
		String	strPad = new String();
		for(int n = 0; n < cnts; n++) {
			strPad = strPad + " ";
		}
		return strPad;
	}

	//-----------------------------------------------------------------------
	// Get save file
	//-----------------------------------------------------------------------
	private File getSelectedTGZFile() {
		File	file = null;
		
		JFileChooser jFileChooser = new JFileChooser();
		// Save dialog for files only, offering just the .tgz filter because the accept-all filter
		// is removed.
		jFileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		jFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		jFileChooser.addChoosableFileFilter(new ExportFileFilter(this));
		jFileChooser.setAcceptAllFileFilterUsed(false);
		
		int nResponse = jFileChooser.showSaveDialog(this);
		File theFile = jFileChooser.getSelectedFile();
		
		// A file is kept only when the dialog was approved and a file was selected; otherwise null
		// is returned.
		if((theFile != null)&&(nResponse == JFileChooser.APPROVE_OPTION)) {
			String fileName = theFile.getName();
			// Example: "hist" becomes "hist.tgz" in the same directory, while "HIST.TGZ" is kept
			// as chosen because the check is case-insensitive.
			if(!fileName.toLowerCase().endsWith(TGZ_EXTENSION)) {
				fileName = fileName + TGZ_EXTENSION;
				file = new File(theFile.getParentFile(),fileName);
			} else {
				file = theFile;
			}
			
			// Overwrite check
			if(!checkOverwriteFile(file)) {
				file = null;
			}
		}
		
		// Brings the top-level window forward again after the dialog, whether or not a file was
		// chosen.
		RJComUty.getTopWindow(this).toFront();
		return file;
	}

	//-----------------------------------------------------------------------
	// File Filter class
	//-----------------------------------------------------------------------
	private static class ExportFileFilter extends FileFilter {
		private final RJHurChildPanelHist	hist;
		
		private	ExportFileFilter(RJHurChildPanelHist h) {
			hist = h;
		}
		
		public boolean accept(File f) {
			// Directories stay visible so the user can navigate; files are shown only when their
			// name ends with .tgz, in any letter case.
			return f.isDirectory() || f.getName().toLowerCase().endsWith(".tgz");
		}	
		
		public String getDescription() {
			return "TGZ file(*.tgz)";
		}
	}
	
	//-----------------------------------------------------------------------
	// Save TGZ file
	//-----------------------------------------------------------------------
	private boolean saveTGZFile(File file) {
		try {
			ArrayList hompasList = new ArrayList();
			// Selects the source path by pp kind; the list handed to the transfer holds that
			// single path.
			if(hurDC.getPPKind() == 1) {
				hompasList.add(new String(HISTPATH_UR));
			} else {
				hompasList.add(new String(HISTPATH_URMF));
			}

			String dirpath = file.getParent();
			String	sep = System.getProperty("file.separator");
			// Makes sure the directory ends with the platform separator before it is passed on.
			// Example: "C:\tmp" becomes "C:\tmp\", while a root such as "C:\" is left as it is.
			if(dirpath.lastIndexOf(sep) != (dirpath.length() - 1)) {
				dirpath = dirpath.concat(sep);
			}

			String fileName = file.getName();
			
			// Download start
			System.out.println(hurDC.getPPString()+", saveTGZFile, waitCtl.");
			super.waitCtl();
			// Blocks between waitCtl and waitDC, like getData, until the transfer reports its end
			// status.
			super.getDataCtl().getCmnSvpFileTransfer(hompasList, dirpath, fileName, 1, 0);
			super.getDataCtl().waitDC();
		
			// Get result
			System.out.println(hurDC.getPPString()+", saveTGZFile, getEndData.");
			ArrayList endStatus = super.getDataCtl().getEndStatus();
		
			int errCode  = ((Integer)endStatus.get(0)).intValue();
			int errLevel = ((Integer)endStatus.get(1)).intValue();
		
			// An error code of 0 is success. Otherwise a dialog is shown, and getEndMngSts decides
			// from the level whether the error still counts as a successful end.
			if(errCode == 0) {	// Success
				return true;
			}
			
			msgInf = getMsg(errCode, errLevel);
			RJComDialog.show(this, msgInf, 0,
											 optionOK, optionOK[0]);
			int errlevel = msgInf.getErrorLevel();
			if(getEndMngSts(errlevel) == 0) {
				return true;
			}
		
			// Abnormal end
			putLog(hurDC.getPPString(),"saveTGZFile()","Error@getEndStatus()", 0);
			System.out.println(hurDC.getPPString()+", saveTGZFile(), Error@getEndStatus()");
			// Any other level ends the request with that level, and false is returned so the
			// caller skips the completion message.
			endRequest(errlevel, 0);
		
		} catch(Exception ex) {
			ex.printStackTrace();
			putLog(hurDC.getPPString(), "saveTGZFile()","Exception!!", 0);
			return false;
		}
		
		return false;
	}

	//-----------------------------------------------------------------------
	// Display page index
	//-----------------------------------------------------------------------
	private void displayPageIndex() {
		String	strMaxPage = "";
		String	strNowPage = "";
		int		nMaxPage = 0;
		int		nNowPage = 0;
		
		if(histLog.numOfAllLog <= 0) {
			jLabelPageData.setText("");
			return;
		}
		
		// Rounds up to whole pages. Example: 40000 entries give 40000 % 16384 = 7232, which is not
		// 0, so 2 + 1 = 3 pages, while 32768 entries give exactly 2.
		if((histLog.numOfAllLog % MAX_HISTSHOWLOG_COUNT) != 0) {
			nMaxPage = (histLog.numOfAllLog / MAX_HISTSHOWLOG_COUNT) + 1;
		} else {
			nMaxPage = (histLog.numOfAllLog / MAX_HISTSHOWLOG_COUNT);
		}
		
		// Example: startPoint 16384 shows "2 / 3" for 40000 entries.
		nNowPage = (startPoint / MAX_HISTSHOWLOG_COUNT) + 1;
		
		strMaxPage = Integer.toString(nMaxPage);
		strNowPage = Integer.toString(nNowPage);
		jLabelPageData.setText(strNowPage + " / " + strMaxPage);
	}
	
	//------------------------------------------------------
	// Polling event
	//------------------------------------------------------
	private void pollingTimerReceived() {
		// Check server command send
		if(super.getDataCtl().getControlDoing().getDoing()) return;
		
		// When the data control is busy, the handler returns before this point and the
		// still-running timer fires again on its next tick. Otherwise polling stops, a fetch is
		// forced, and showPanel decides through checkTimerStart whether to poll again.
		stopTimer();
		boolean boAutoApply = false;
		putLog(hurDC.getPPString(), "pollingTimerReceived()", "stop Timer", 0);
		System.out.println(hurDC.getPPString()+", pollingTimerReceived(), stop Timer");
		showPanelEnable = true;
		showPanel(boAutoApply);
		return;
	}
   
	//------------------------------------------------------
	// jButtonPrev
	//------------------------------------------------------
	void jButtonPrev_actionPerformed(ActionEvent e) {
		boolean boAutoApply = false;		// for showPanel
		// Moves back one page. Example: from 16384 to 0. Going below 0 resets to 0 and disables
		// Previous without redrawing.
		startPoint -= MAX_HISTSHOWLOG_COUNT;
		
		if(startPoint < 0) {
			putLog(hurDC.getPPString(), "jButtonPrev()",
						 "startPoint=" + startPoint, 0);
			System.out.println(hurDC.getPPString()+", jButtonPrev(), startPoint="+startPoint);
			startPoint = 0;
			jButtonPrev.setEnabled(false);
			return;
		} else if(startPoint < histLog.startIndex) {	// Get server data
			showPanelEnable = true;
		} else {				// Only table display
			showPanelEnable = false;
		}
		
		showPanel(boAutoApply);
	}
	
	//------------------------------------------------------
	// jButtonNext
	//------------------------------------------------------
	void jButtonNext_actionPerformed(ActionEvent e) {
		boolean boAutoApply = false;		// for showPanel
		startPoint += MAX_HISTSHOWLOG_COUNT;
		
		// Moving past the last entry sets startPoint to 0 and disables Next without redrawing.
		// Example with 40000 entries: 32768 plus 16384 gives 49152, which is at or beyond 40000.
		if(startPoint >= histLog.numOfAllLog) {
			putLog(hurDC.getPPString(), "jButtonNext()",
						 "startPoint=" + startPoint, 0);
			System.out.println(hurDC.getPPString()+", jButtonNext(), startPoint="+startPoint);
			startPoint = 0;
			jButtonNext.setEnabled(false);
			return;
		} else if(startPoint >= (histLog.startIndex + histLog.numOfGetLog)) {
			showPanelEnable = true;
		} else {
			showPanelEnable = false;
		}
		
		showPanel(boAutoApply);
	}
   
	//------------------------------------------------------
	// Snapshot
	//------------------------------------------------------
	void jButtonSnap_actionPerformed(ActionEvent e) {
		// Confirmation message
		msgInf = getMsg(hurDC.getClientPart(), 59011);
		// Asks for confirmation with message 59011, its placeholder replaced by the history label;
		// Yes is the first option and No is the default.
		if(0 == RJComDialog.show(this, (msgInf.getMessage()).replaceFirst(REPLACE_S, RJHurGuide.text("HIST_HISTORY")),
								 0, msgInf.getIconClass(), optionYesNo, optionYesNo[1])) {
			try {
				// Download file
				waitCursor();
				// A cancelled or rejected file choice returns null, and the method ends without
				// downloading; the finally block still restores the cursor.
				File	selFile = getSelectedTGZFile();
				
				if(selFile == null) {
					return;
				} else {
					// Save TGZ file
					if(!saveTGZFile(selFile)) {
						return;
					}
				}
				
				// Shown only after saveTGZFile reports success; a failed save returns before this
				// point.
				showApplyEndMsg();

			} catch(Exception ex) {
				ex.printStackTrace();
				
			} finally {
				defCursor();
			}
		}
	}
	   
	//------------------------------------------------------
	//	Table header listener
	//------------------------------------------------------
	void tblHead_ValueChanged(JTable table) {
		
		// When the table is wider than the header's preferred width, the header is widened to
		// match so it spans the whole table. A table width of 0, before layout, is ignored.
		JTableHeader	th = table.getTableHeader();
		Dimension	sDimen = table.getSize();
		Dimension	thDimen = th.getPreferredSize();
		
		// Not scroll
		if((sDimen.width > 0)&&(sDimen.width > thDimen.width)) {
			// Set total head width
			thDimen.width = sDimen.width;
			th.setPreferredSize(thDimen);
		}
		
		table.repaint();
	}

	//-----------------------------------------------------------------------
	//	Sort by the clicked header column
	//-----------------------------------------------------------------------
	void jTableHeader_mouseClicked(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		JTableHeader	thed = ((JTableHeader)e.getSource());
		JTable table = thed.getTable();
		TableColumnModel colModel = table.getColumnModel();
		
		// The index of the column whose header was clicked
		int	colIdx = colModel.getColumnIndexAtX(x);
		// getColumnIndexAtX gives -1 for a click past the last column, and the conversion keeps
		// negative values, so the check below ignores such clicks.
		int	colmodelIndex = table.convertColumnIndexToModel(colIdx);
		
		// Only single clicks sort; each one builds a new RJComTableSorter for the table and sorts
		// on the model column.
		if(e.getClickCount() == 1 && colmodelIndex != -1) {
			RJComTableSorter sorter		= new RJComTableSorter(table);
			sorter.MergeSort(colmodelIndex);
		}
	}
}
