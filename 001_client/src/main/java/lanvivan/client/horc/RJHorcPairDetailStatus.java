/*
 * Shows one remote-copy pair's detail in a modal dialog and lets the user step through the rows of
 * the pair table. The constructor stores the pair tab, dialog, row and navigation flags, builds
 * the layout once in jbInit, then fills it only if getCurrent succeeds. getCurrent copies the data
 * control's latest pair detail into Tmp, and makePanel turns Tmp into label texts and visibility,
 * so getCurrent must succeed before makePanel runs. Previous, Next and Refresh all go through
 * jButton_REFRESH_actionPerformed, which asks the pair tab to renew the detail of Result before
 * reading it again.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1PairDetail;
import lanvivan.client.data.RJDataWndInf;

/**
 * Pair detail dialog of the pair tab: the volumes of the pair, its status, progress and options
 * as the storage system reports them (RJDataRmcp1PairDetail), with Previous / Next through the
 * rows of the pair table.
 */
public class RJHorcPairDetailStatus extends RJRmcpComPanel implements RJRmcpMacro {

	/**
	 * Values of one pair as shown; -1 (or null) when the storage system did not report it.
	 */
	static class RJHorcPairDetailToEdit {
		/**
		 * Primary and secondary volume addresses; getCurrent swaps which side comes from the row's
		 * own fields and which from its pair fields, depending on PSKind.
		 */
		int PLDKCNo, PCUNo, PLDEVNo, SLDKCNo, SCUNo, SLDEVNo;
		/**
		 * PSKind and SyncMode are derived from the detail's volume type and copy mode, and both
		 * become their simplex value whenever PairStatusDtl is 0.
		 */
		int PSKind, PairStatusDtl, PairSSID, Channel, SyncMode, ControllerID, PairExternal;
		String PairSN;
		int RmcUpdateMode, CopyPace, CopyQueu, Priority, CorrespondRate, ErasingRate, CompleteRcvd;
		/**
		 * ConsistencyTime is never assigned in this class, so it stays null; CopyTime is "" unless
		 * the pair is a primary with status 2.
		 */
		String CreateTime, UpdateTime, CopyTime, PvolEmulation, SvolEmulation, ConsistencyTime;
		int SvolWrtPermit, SvolWrtFlag, PvolCylinder, SvolCylinder, DiffMng, SeqChk, TimerType, Range;
		/**
		 * getCurrent does not set iSyncCTGStatus, so it keeps the -1 from initTmp when makePanel
		 * passes it on.
		 */
		int CFWCopy, DFWCopy, Fence, ErrLvl, CTGrpNo, SyncTC, iSyncCTGStatus, iPMStatus, hostEnable;
		String hostPairStatus;
	}

	/**
	 * Guidance texts looked up once by defineMacroString; the last three all use the same
	 * Get3Asterisk text.
	 */
	String RJRCEDIT_CORRESPONDMSG_INITCOPY;
	String RJRCEDIT_CORRESPONDMSG_UNKNOWN;
	String RJRCEDIT_DIFFMODE_UNKNOWN;
	String RJRCEDIT_PRIORITY_UNKNOWN;

	/**
	 * Holds the pair detail of the last renew, which getCurrent reads.
	 */
	RJDataControl data;
	RJRmcpGuide RJHorcGuide;
	/**
	 * Trace key passed to putLog when a read fails.
	 */
	String sTRCKey;
	/**
	 * Pair tab: showPair reads and writes its pairStatIndex, and a refresh goes through its
	 * renewDataDetail and startAndWaitRenewData.
	 */
	RJHorcChildPanelPair pane;
	RJComModalDialog dlg;
	/**
	 * Table row currently shown; its Ref and CUNo give the volume addresses. showPair replaces it.
	 */
	RJHorcPairData.RJHorcPairToEdit Result;
	/**
	 * Replaced by a fresh object on each successful read, so values from a previously shown pair
	 * never leak into the next one.
	 */
	RJHorcPairDetailToEdit Tmp = new RJHorcPairDetailToEdit();
	/** [0]: a previous row exists, [1]: a next row exists */
	boolean[] nbFlg = new boolean[2];
	/**
	 * Reset to true at the start of each getCurrent and set false when no detail comes back;
	 * makePanel changes PREV/NEXT only while it is true.
	 */
	boolean bBtn_EnableFlg = true;
	/**
	 * Error number and code of the last failed read, logged and passed to getMsg.
	 */
	int m_ApplyError;
	int m_ApplyErrcd;
	/**
	 * Message of the last failed read; endRecoverEnd does nothing while it is null.
	 */
	RJDataMsg msgInf;

	JPanel m_TitlePnl = new JPanel();
	JPanel m_CenterPnl = new JPanel();
	/**
	 * Filled left to right by setButton, in the order jbInit calls it.
	 */
	JPanel m_BtnPnl = new JPanel();
	/**
	 * Coloured 12 by 24 block placed left of the title text.
	 */
	JPanel tOne = new JPanel();
	JLabel topTitle = new JLabel();

	JButton jButton_PREV = new JButton();
	JButton jButton_NEXT = new JButton();
	JButton jButton_REFRESH = new JButton();
	JButton jButton_CLOSE = new JButton();
	/**
	 * If checked when Close is pressed, the pair tab is asked to show its panel again.
	 */
	JCheckBox jCheckBoxRefresh = new JCheckBox();
	/**
	 * Shows CorrespondRate only when the rate is zero or more; makePanel resets it to 0 first.
	 */
	JProgressBar jProgressBar_Copy = new JProgressBar();
	JTextArea jTextArea_OPTSTAT = new JTextArea();
	JScrollPane jScrollPane_OptParam = new JScrollPane();

	// volumes
	JPanel jPanel_Primary = new JPanel();
	/**
	 * Each volume column is a 4-by-1 grid: title panel, then ID, emulation and capacity labels.
	 */
	JPanel jPanel_lblPrimary = new JPanel();
	JLabel jLabel_Primary = new JLabel();
	JLabel jLabel_PLunID = new JLabel();
	JLabel jLabel_PLunEmu = new JLabel();
	JLabel jLabel_PLunCap = new JLabel();
	JPanel jPanel_Secondary = new JPanel();
	JPanel jPanel_lblSecondary = new JPanel();
	JLabel jLabel_Secondary = new JLabel();
	JLabel jLabel_SLunID = new JLabel();
	JLabel jLabel_SLunEmu = new JLabel();
	JLabel jLabel_SLunCap = new JLabel();

	// title and value of each item
	JPanel jPanel_lblClprTitle = new JPanel();
	/**
	 * From here on each item is a title panel and label followed by a value panel and label;
	 * jbInit wires them in pairs through addRow.
	 */
	JLabel jLabel_ClprTitle = new JLabel();
	JPanel jPanel_lblClpr = new JPanel();
	JLabel jLabel_Clpr = new JLabel();
	JPanel jPanel_lblPAIRSTAT = new JPanel();
	JLabel jLabel_PAIRSTAT = new JLabel();
	JPanel jPanel_lblPairStat = new JPanel();
	JLabel jLabel_PairStat = new JLabel();
	JPanel jPanel_lblPROGRESS = new JPanel();
	/**
	 * The value cell of this row holds a panel containing jLabel_CopyProg and the progress bar,
	 * not a single label.
	 */
	JLabel jLabel_PROGRESS = new JLabel();
	JPanel jPanel_lblCopyProg = new JPanel();
	JLabel jLabel_CopyProg = new JLabel();
	JPanel jPanel_lblERSPROG = new JPanel();
	/**
	 * This item and the SYNC_CTG_NO, PERIODIC, RMC, CFW and DFW items are hidden or disabled by
	 * setInvisible on every makePanel.
	 */
	JLabel jLabel_ERSPROG = new JLabel();
	JPanel jPanel_lblErsProg = new JPanel();
	JLabel jLabel_ErsProg = new JLabel();
	JPanel jPanel_lblPAIRCU_SN = new JPanel();
	JLabel jLabel_PAIRCU_SN = new JLabel();
	JPanel jPanel_lblPairCU_SN = new JPanel();
	JLabel jLabel_PairCU_SN = new JLabel();
	JPanel jPanel_lblPAIRCU_SSID = new JPanel();
	JLabel jLabel_PAIRCU_SSID = new JLabel();
	JPanel jPanel_lblPairCU_Ssid = new JPanel();
	JLabel jLabel_PairCU_Ssid = new JLabel();
	JPanel jPanel_ContIDTitle = new JPanel();
	JLabel jLabel_ContIDTitle = new JLabel();
	JPanel jPanel_ContID = new JPanel();
	JLabel jLabel_ContID = new JLabel();
	JPanel jPanel_lblCHANNEL = new JPanel();
	JLabel jLabel_CHANNEL = new JLabel();
	JPanel jPanel_lblChannel = new JPanel();
	JLabel jLabel_Channel = new JLabel();
	JPanel jPanel_lblSYNC = new JPanel();
	JLabel jLabel_SYNC = new JLabel();
	JPanel jPanel_lblSync = new JPanel();
	JLabel jLabel_Sync = new JLabel();
	JPanel jPanel_lblSYNC_CTG_NO = new JPanel();
	JLabel jLabel_SYNC_CTG_NO = new JLabel();
	JPanel jPanel_lblSync_CTG_No = new JPanel();
	JLabel jLabel_Sync_CTG_No = new JLabel();
	JPanel jPanel_lblCOPYPACE = new JPanel();
	JLabel jLabel_COPYPACE = new JLabel();
	JPanel jPanel_lblCopyPace = new JPanel();
	JLabel jLabel_CopyPace = new JLabel();
	JPanel jPanel_lblPRIORITY = new JPanel();
	JLabel jLabel_PRIORITY = new JLabel();
	JPanel jPanel_lblPriority = new JPanel();
	JLabel jLabel_Priority = new JLabel();
	JPanel jPanel_lblFENCE = new JPanel();
	JLabel jLabel_FENCE = new JLabel();
	JPanel jPanel_lblFence = new JPanel();
	JLabel jLabel_Fence = new JLabel();
	JPanel jPanel_lblSVOLWRT = new JPanel();
	JLabel jLabel_SVOLWRT = new JLabel();
	JPanel jPanel_lblSvolWrt = new JPanel();
	JLabel jLabel_SvolWrt = new JLabel();
	JPanel jPanel_lblESTTIME = new JPanel();
	JLabel jLabel_ESTTIME = new JLabel();
	JPanel jPanel_lblEstablishTime = new JPanel();
	JLabel jLabel_EstablishTime = new JLabel();
	JPanel jPanel_lblUPDATETIME = new JPanel();
	JLabel jLabel_UPDATETIME = new JLabel();
	JPanel jPanel_lblUpdateTime = new JPanel();
	JLabel jLabel_UpdateTime = new JLabel();
	JPanel jPanel_Title_PairCopyTime = new JPanel();
	JLabel jLabel_Title_PairCopyTime = new JLabel();
	JPanel jPanel_PairCopyTime = new JPanel();
	JLabel jLabel_PairCopyTime = new JLabel();
	JPanel jPanel_lblDIFFMNG = new JPanel();
	JLabel jLabel_DIFFMNG = new JLabel();
	JPanel jPanel_lblDiffMng = new JPanel();
	JLabel jLabel_DiffMng = new JLabel();
	/**
	 * The CFW and DFW labels are not placed in the grid by jbInit; setInvisible still hides their
	 * values.
	 */
	JPanel jPanel_lblCFW = new JPanel();
	JLabel jLabel_CFW = new JLabel();
	JPanel jPanel_lblCfw = new JPanel();
	JLabel jLabel_Cfw = new JLabel();
	JPanel jPanel_lblDFW = new JPanel();
	JLabel jLabel_DFW = new JLabel();
	JPanel jPanel_lblDfw = new JPanel();
	JLabel jLabel_Dfw = new JLabel();
	JPanel jPanel_lblPERIODIC = new JPanel();
	JLabel jLabel_PERIODIC = new JLabel();
	JPanel jPanel_lblPeriodic = new JPanel();
	JLabel jLabel_Periodic = new JLabel();
	JPanel jPanel_lblRMC = new JPanel();
	JLabel jLabel_RMC = new JLabel();
	JPanel jPanel_lblRmcCopy = new JPanel();
	JLabel jLabel_RmcCopy = new JLabel();

	/**
	 * Leaves the guide, data and layout unset; only the other constructor builds the dialog.
	 */
	public RJHorcPairDetailStatus() {
	}

	/**
	 * @param horc       remote copy data control
	 * @param parent     pair tab
	 * @param parentCond dialog of this panel
	 * @param pairToEdit pair shown
	 * @param bAble      [0]: a previous row exists, [1]: a next row exists
	 * @param pane       component of the pair tab (for the parent of the messages)
	 */
	public RJHorcPairDetailStatus(RJRmcpDataControl horc, RJHorcChildPanelPair parent,
			RJComModalDialog parentCond, RJHorcPairData.RJHorcPairToEdit pairToEdit, boolean[] bAble, Component pane) {
		super(horc);
		// The guide must be set before defineMacroString and jbInit, because both read texts and
		// colours from it.
		data = horc.getDataControl();
		RJHorcGuide = horc.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();
		// The pair tab goes into the field pane; the parameter named pane is used only below, to
		// find the enclosing function panel.
		this.pane = parent;
		this.dlg = parentCond;
		this.Result = pairToEdit;
		// Keeps the caller's array itself, so showPair's updates are written into that array.
		this.nbFlg = bAble;
		// Walks up the component hierarchy from pane; the first RJComFuncPanel found becomes this
		// panel's parent, and if none is found setParent is not called.
		for (Component comp = pane; comp != null; comp = comp.getParent()) {
			if (comp instanceof RJComFuncPanel) {
				super.setParent(comp);
				break;
			}
		}
		// Texts, then layout, then read, in that order; on a failed read the labels stay empty.
		// Any exception is printed and the partly built panel is kept.
		try {
			defineMacroString();
			jbInit();
			if (getCurrent()) {
				makePanel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run before makePanel, which shows these texts for unknown priority, copy pace and copy
	 * rate values.
	 */
	void defineMacroString() {
		RJRCEDIT_CORRESPONDMSG_INITCOPY = RJHorcGuide.StatCorrespond_InitCopy.getGuidance();
		RJRCEDIT_CORRESPONDMSG_UNKNOWN = RJHorcGuide.Get3Asterisk.getGuidance();
		RJRCEDIT_DIFFMODE_UNKNOWN = RJHorcGuide.Get3Asterisk.getGuidance();
		RJRCEDIT_PRIORITY_UNKNOWN = RJHorcGuide.Get3Asterisk.getGuidance();
	}

	/**
	 * A row of the dialog: its title and its value, each in its panel.
	 */
	private void addRow(JPanel grid, JPanel titlePnl, JLabel title, RJDataWndInf text, JPanel valuePnl, Component value) {
		// The title text is set only for a non-null guide entry; every call in jbInit passes one.
		// Each call adds exactly two cells, so the two-column grid keeps titles on the left and
		// values on the right.
		title.setFont(RJComFont.labelFont);
		title.setForeground(RJHorcGuide.PairDetail_headerLabelForeClr.getColor());
		if (text != null) {
			title.setText(text.getGuidance());
		}
		titlePnl.setLayout(new BorderLayout());
		titlePnl.setBackground(RJHorcGuide.PairDetail_headerPanelBgClr.getColor());
		titlePnl.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		titlePnl.add(title, BorderLayout.CENTER);
		value.setFont(RJComFont.itemFont);
		value.setForeground(RJHorcGuide.PairDetail_itemLabelForeClr.getColor());
		valuePnl.setLayout(new BorderLayout());
		valuePnl.setBackground(RJHorcGuide.PairDetail_itemPanelBgClr.getColor());
		valuePnl.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		valuePnl.add(value, BorderLayout.CENTER);
		grid.add(titlePnl);
		grid.add(valuePnl);
	}

	private void setVolumePanel(JPanel pnl, JPanel titlePnl, JLabel title, RJDataWndInf text, JLabel id, JLabel emu, JLabel cap) {
		// Four rows: the title, then the ID, emulation and capacity labels that makePanel fills
		// later.
		pnl.setLayout(new GridLayout(4, 1, 0, 2));
		pnl.setBackground(RJHorcGuide.PairDetail_itemPanelBgClr.getColor());
		pnl.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		title.setFont(RJComFont.labelFont);
		title.setForeground(RJHorcGuide.PairDetail_headerLabelForeClr.getColor());
		title.setText(text.getGuidance());
		titlePnl.setLayout(new BorderLayout());
		titlePnl.setBackground(RJHorcGuide.PairDetail_headerPanelBgClr.getColor());
		titlePnl.add(title, BorderLayout.CENTER);
		pnl.add(titlePnl);
		// The array order fixes the top-to-bottom order of the three labels.
		JLabel[] labels = { id, emu, cap };
		for (int i = 0; i < labels.length; i++) {
			labels[i].setFont(RJComFont.itemFont);
			labels[i].setForeground(RJHorcGuide.PairDetail_itemLabelForeClr.getColor());
			pnl.add(labels[i]);
		}
	}

	private void setButton(JButton btn, RJDataWndInf text, RJDataWndInf tip) {
		btn.setBackground(RJHorcGuide.PairDetail_BtnBgClr.getColor());
		btn.setForeground(RJHorcGuide.PairDetail_BtnForeClr.getColor());
		btn.setFont(RJComFont.buttonFont);
		btn.setText(text.getGuidance());
		btn.setToolTipText(tip.getGuidance());
		// A fixed preferred size keeps all four buttons the same size.
		btn.setPreferredSize(new Dimension(98, 27));
		m_BtnPnl.add(btn);
	}

	/**
	 * Builds the whole component tree once, from the constructor; later calls to makePanel only
	 * change texts, enablement and visibility.
	 */
	void jbInit() throws Exception {
		this.setLayout(new BorderLayout());
		this.setBackground(RJHorcGuide.PairDetail_BaseBgClr.getColor());

		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new BorderLayout(8, 0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
		topTitle.setText(RJHorcGuide.DialogPairDetailSts.getGuidance());
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);

		// Primary and secondary columns side by side, with an 8-pixel gap.
		JPanel volumes = new JPanel(new GridLayout(1, 2, 8, 0));
		volumes.setOpaque(false);
		setVolumePanel(jPanel_Primary, jPanel_lblPrimary, jLabel_Primary, RJHorcGuide.PsKind_Primary, jLabel_PLunID, jLabel_PLunEmu, jLabel_PLunCap);
		setVolumePanel(jPanel_Secondary, jPanel_lblSecondary, jLabel_Secondary, RJHorcGuide.PsKind_Secondary, jLabel_SLunID, jLabel_SLunEmu, jLabel_SLunCap);
		volumes.add(jPanel_Primary);
		volumes.add(jPanel_Secondary);

		// The rate text sits left of the bar, and this panel becomes the value cell of the
		// progress row.
		JPanel progress = new JPanel(new BorderLayout(4, 0));
		progress.setOpaque(false);
		progress.add(jLabel_CopyProg, BorderLayout.WEST);
		progress.add(jProgressBar_Copy, BorderLayout.CENTER);

		// Zero rows with two columns: the grid grows by one row for each addRow call.
		JPanel grid = new JPanel(new GridLayout(0, 2, 2, 2));
		grid.setOpaque(false);
		addRow(grid, jPanel_lblClprTitle, jLabel_ClprTitle, RJHorcGuide.GuidcolmCLPR, jPanel_lblClpr, jLabel_Clpr);
		addRow(grid, jPanel_lblPAIRSTAT, jLabel_PAIRSTAT, RJHorcGuide.Label_PairStat, jPanel_lblPairStat, jLabel_PairStat);
		addRow(grid, jPanel_lblPROGRESS, jLabel_PROGRESS, RJHorcGuide.Label_Progress, jPanel_lblCopyProg, progress);
		addRow(grid, jPanel_lblERSPROG, jLabel_ERSPROG, RJHorcGuide.Label_ErsProg, jPanel_lblErsProg, jLabel_ErsProg);
		addRow(grid, jPanel_lblPAIRCU_SN, jLabel_PAIRCU_SN, RJHorcGuide.Label_PairCU_SN, jPanel_lblPairCU_SN, jLabel_PairCU_SN);
		addRow(grid, jPanel_lblPAIRCU_SSID, jLabel_PAIRCU_SSID, RJHorcGuide.Label_PairCU_SSID, jPanel_lblPairCU_Ssid, jLabel_PairCU_Ssid);
		addRow(grid, jPanel_ContIDTitle, jLabel_ContIDTitle, RJHorcGuide.Label_RcuDetailContID, jPanel_ContID, jLabel_ContID);
		addRow(grid, jPanel_lblCHANNEL, jLabel_CHANNEL, RJHorcGuide.Label_ChannelType, jPanel_lblChannel, jLabel_Channel);
		addRow(grid, jPanel_lblSYNC, jLabel_SYNC, RJHorcGuide.Label_Sync, jPanel_lblSync, jLabel_Sync);
		addRow(grid, jPanel_lblSYNC_CTG_NO, jLabel_SYNC_CTG_NO, RJHorcGuide.Label_SyncCTGroup, jPanel_lblSync_CTG_No, jLabel_Sync_CTG_No);
		addRow(grid, jPanel_lblCOPYPACE, jLabel_COPYPACE, RJHorcGuide.Label_Copypace, jPanel_lblCopyPace, jLabel_CopyPace);
		addRow(grid, jPanel_lblPRIORITY, jLabel_PRIORITY, RJHorcGuide.Label_IniCopyPriority, jPanel_lblPriority, jLabel_Priority);
		addRow(grid, jPanel_lblFENCE, jLabel_FENCE, RJHorcGuide.Label_Fence, jPanel_lblFence, jLabel_Fence);
		addRow(grid, jPanel_lblSVOLWRT, jLabel_SVOLWRT, RJHorcGuide.Label_SvolWrt, jPanel_lblSvolWrt, jLabel_SvolWrt);
		addRow(grid, jPanel_lblESTTIME, jLabel_ESTTIME, RJHorcGuide.Label_EstTime, jPanel_lblEstablishTime, jLabel_EstablishTime);
		addRow(grid, jPanel_lblUPDATETIME, jLabel_UPDATETIME, RJHorcGuide.Label_LastUpdatedAt, jPanel_lblUpdateTime, jLabel_UpdateTime);
		addRow(grid, jPanel_Title_PairCopyTime, jLabel_Title_PairCopyTime, RJHorcGuide.Label_PairCopyTime, jPanel_PairCopyTime, jLabel_PairCopyTime);
		addRow(grid, jPanel_lblDIFFMNG, jLabel_DIFFMNG, RJHorcGuide.Label_DiffMng, jPanel_lblDiffMng, jLabel_DiffMng);
		addRow(grid, jPanel_lblPERIODIC, jLabel_PERIODIC, RJHorcGuide.StatModeString_Prdc, jPanel_lblPeriodic, jLabel_Periodic);
		addRow(grid, jPanel_lblRMC, jLabel_RMC, RJHorcGuide.Label_UpdateCopy, jPanel_lblRmcCopy, jLabel_RmcCopy);

		jTextArea_OPTSTAT.setFont(RJComFont.itemFont);
		jTextArea_OPTSTAT.setEditable(false);
		// The text area is read-only.
		jScrollPane_OptParam.getViewport().add(jTextArea_OPTSTAT, null);
		jCheckBoxRefresh.setFont(RJComFont.labelFont);
		jCheckBoxRefresh.setOpaque(false);
		jCheckBoxRefresh.setText(RJHorcGuide.RCUDetailRefreshCheck.getGuidance());

		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(new BorderLayout(4, 4));
		m_CenterPnl.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		m_CenterPnl.add(volumes, BorderLayout.NORTH);
		m_CenterPnl.add(grid, BorderLayout.CENTER);
		m_CenterPnl.add(jCheckBoxRefresh, BorderLayout.SOUTH);

		m_BtnPnl.setOpaque(false);
		setButton(jButton_PREV, RJHorcGuide.PairDetail_cmdPrevious, RJHorcGuide.PairDetail_cmdPrevious_T);
		setButton(jButton_NEXT, RJHorcGuide.PairDetail_cmdNext, RJHorcGuide.PairDetail_cmdNext_T);
		setButton(jButton_REFRESH, RJHorcGuide.PairDetail_cmdRefresh, RJHorcGuide.PairDetail_cmdRefresh_T);
		setButton(jButton_CLOSE, RJHorcGuide.PairDetail_cmdClose, RJHorcGuide.PairDetail_cmdClose_T);
		// Each listener only forwards to its handler method, so the handlers can also be called
		// directly, as showPair does with Refresh.
		jButton_PREV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { jButton_PREV_actionPerformed(e); }
		});
		jButton_NEXT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { jButton_NEXT_actionPerformed(e); }
		});
		jButton_REFRESH.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { jButton_REFRESH_actionPerformed(e); }
		});
		jButton_CLOSE.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { jButton_CLOSE_actionPerformed(e); }
		});

		// Title at the top, items in the centre, buttons at the bottom.
		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);
	}

	/**
	 * Reads the detail of Result. Without a detail the error is shown and the navigation is
	 * disabled.
	 */
	boolean getCurrent() {
		// The reset means a successful read after a failed one lets makePanel set the navigation
		// buttons again.
		bBtn_EnableFlg = true;
		// Holds the detail of the latest renew; a refresh asks the pair tab to renew it before
		// this runs.
		RJDataRmcp1PairDetail d = data.getRmcp1PairDetailData();
		if (d == null) {
			// This number and code pair is passed to getMsg; endRecoverEnd later ends the dialog
			// by the level of the resulting message.
			m_ApplyError = 6010;
			m_ApplyErrcd = 7303;
			putLog(sTRCKey, "getPairDetail()", "faild. Error=" + m_ApplyError + ",cd=" + m_ApplyErrcd, 1);
			msgInf = getMsg(m_ApplyError, m_ApplyErrcd);
			Object[] options = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
			// The message is shown with a single OK option before the buttons are disabled.
			RJComDialog.show(this, msgInf, 0, options, options[0]);
			bBtn_EnableFlg = false;
			jButton_PREV.setEnabled(false);
			jButton_NEXT.setEnabled(false);
			jButton_REFRESH.setEnabled(false);
			endRecoverEnd();
			return false;
		}
		// initTmp runs first so that fields the detail does not cover stay at -1.
		initTmp();
		// The status is read first because the PSKind and SyncMode conversions and CopyTime all
		// depend on it.
		Tmp.PairStatusDtl = d.getPairStatus();
		Tmp.PSKind = convertPSKindFromDetail(d.getVolumeType(), Tmp.PairStatusDtl);
		Tmp.SyncMode = convertSyncModeFromDetail(d.getCopyMode(), Tmp.PairStatusDtl);
		Tmp.hostEnable = d.getHostEnable();
		Tmp.hostPairStatus = d.getHostPairStatus();
		Tmp.CreateTime = d.getPairCreateTime();
		Tmp.UpdateTime = d.getPairRenewTime();
		// Example: status 2 with PSKind 1 takes the copy time from the detail, but status 2 with
		// PSKind 2 gives "".
		Tmp.CopyTime = (Tmp.PairStatusDtl == 2 && Tmp.PSKind == 1) ? d.getPairCopyTime() : "";
		Tmp.PvolEmulation = d.getPVolEmulation();
		Tmp.SvolEmulation = d.getSVolEmulation();
		Tmp.PvolCylinder = d.getPVolCylinder();
		Tmp.SvolCylinder = d.getSVolCylinder();
		// PairExternal and Fence come from the same behavior word; for 0x20C, fence is (0x0C)>>2 =
		// 3 and external is (0x200)>>9 = 1.
		Tmp.PairExternal = convertPairExternalFromDetail(d.getPairOption().getBehavior());
		Tmp.ControllerID = d.getPairControllerID();
		Tmp.PairSN = d.getSN();
		Tmp.PairSSID = d.getSSID();
		Tmp.Channel = d.getESCONorFIBRE();
		Tmp.CopyPace = d.getCopyPace();
		Tmp.CopyQueu = d.getCopyQueu();
		Tmp.Priority = d.getPriority();
		Tmp.CorrespondRate = d.getCorrespondRate();
		Tmp.SvolWrtPermit = d.getHorcSVolWrPermit();
		// Only a secondary volume reads the write-accept flag; for any other kind it is -1, and
		// convertSvolWrtToString also checks for kind 2.
		Tmp.SvolWrtFlag = (Tmp.PSKind == 2) ? d.getHorcSVolWrAccept() : -1;
		Tmp.DiffMng = d.getDiffControl();
		Tmp.Fence = convertFenceFromDetail(d.getPairOption().getBehavior());
		// For a secondary volume the row's own fields describe the secondary and its pair fields
		// the primary; otherwise the roles are reversed. The own CU always comes from Result.CUNo.
		if (Tmp.PSKind == 2) {
			Tmp.PLDKCNo = Result.Ref.getPairLDKC();
			Tmp.PCUNo = Result.Ref.getPairCU();
			Tmp.PLDEVNo = Result.Ref.getPairLDEV();
			Tmp.SLDKCNo = Result.Ref.getLDKC();
			Tmp.SCUNo = Result.CUNo;
			Tmp.SLDEVNo = Result.Ref.getLDEV();
		} else {
			Tmp.PLDKCNo = Result.Ref.getLDKC();
			Tmp.PCUNo = Result.CUNo;
			Tmp.PLDEVNo = Result.Ref.getLDEV();
			Tmp.SLDKCNo = Result.Ref.getPairLDKC();
			Tmp.SCUNo = Result.Ref.getPairCU();
			Tmp.SLDEVNo = Result.Ref.getPairLDEV();
		}
		return true;
	}

	/**
	 * Creates a new object rather than clearing the old one; its strings stay null until
	 * getCurrent sets them.
	 */
	void initTmp() {
		Tmp = new RJHorcPairDetailToEdit();
		Tmp.PLDKCNo = Tmp.PCUNo = Tmp.PLDEVNo = Tmp.SLDKCNo = Tmp.SCUNo = Tmp.SLDEVNo = -1;
		Tmp.PSKind = Tmp.PairStatusDtl = Tmp.PairSSID = Tmp.Channel = Tmp.SyncMode = -1;
		Tmp.RmcUpdateMode = Tmp.CopyPace = Tmp.CopyQueu = Tmp.Priority = Tmp.CorrespondRate = Tmp.ErasingRate = -1;
		Tmp.CompleteRcvd = Tmp.SvolWrtPermit = Tmp.SvolWrtFlag = Tmp.PvolCylinder = Tmp.SvolCylinder = -1;
		Tmp.DiffMng = Tmp.SeqChk = Tmp.TimerType = Tmp.Range = Tmp.CFWCopy = Tmp.DFWCopy = Tmp.Fence = -1;
		Tmp.ErrLvl = Tmp.CTGrpNo = Tmp.SyncTC = Tmp.iSyncCTGStatus = Tmp.iPMStatus = Tmp.hostEnable = -1;
		Tmp.ControllerID = Tmp.PairExternal = -1;
	}

	/**
	 * Needs a successful getCurrent, because every label text is derived from Tmp and Result.
	 */
	void makePanel() {
		String sMode = RJHorcPairData.convertSyncModeToString(getRmcpDataCtl(), Tmp.SyncMode, Tmp.iSyncCTGStatus);
		String lun = RJHorcPairData.convertLUToString(getRmcpDataCtl(), Result.LU);
		// The own volume is the LU text followed by the LDEV display name in parentheses; pair is
		// the partner volume's text from Ref.
		String own = lun + "(" + getRmcpDataCtl().getLDEVDisplayName(Result.Ref.getLDKC(), Result.CUNo, Result.Ref.getLDEV()) + ")";
		String pair = RJHorcPairData.convertLDEVToStringPair(Result.Ref);
		// The first column is titled with the simplex text for PSKind 0, and with the kind 1 text
		// for any pair, because that column always shows the primary.
		jLabel_Primary.setText(RJHorcPairData.convertPSKindToString(getRmcpDataCtl(), Tmp.PSKind == 0 ? 0 : 1));
		// When a secondary volume is shown, the primary column gets the partner and the secondary
		// column gets the row's own volume.
		jLabel_PLunID.setText(Tmp.PSKind == 2 ? pair : own);
		jLabel_SLunID.setText(Tmp.PSKind == 2 ? own : pair);
		jLabel_PLunEmu.setText("(" + Tmp.PvolEmulation + ")");
		jLabel_SLunEmu.setText("(" + Tmp.SvolEmulation + ")");
		// Cylinder counts are formatted by itoa with a width of 6; an unreported -1 is passed
		// through as it is.
		jLabel_PLunCap.setText(RJComUty.itoa(Tmp.PvolCylinder, 6));
		jLabel_SLunCap.setText(RJComUty.itoa(Tmp.SvolCylinder, 6));
		jLabel_Clpr.setText(getRmcpDataCtl().getClprAndClprName(Result.Ref.getCLPR()));
		String status = RJHorcPairData.convertPairStatDetailToString(getRmcpDataCtl(), Tmp.PairStatusDtl);
		// The status text is combined with the host enable flag and the host pair status.
		jLabel_PairStat.setText(RJRmcpDataControl.makePairStatusString(Tmp.hostEnable, Tmp.hostPairStatus, status));
		jLabel_EstablishTime.setText(Tmp.CreateTime);
		jLabel_UpdateTime.setText(Tmp.UpdateTime);
		jLabel_PairCopyTime.setText(Tmp.CopyTime);
		jLabel_PairCU_SN.setText(Tmp.PairSN);
		// The SSID is formatted by itoh with 4 digits.
		jLabel_PairCU_Ssid.setText(RJComUty.itoh(Tmp.PairSSID, 4));
		jLabel_ContID.setText(getRmcpDataCtl().getDKCModelName(Tmp.ControllerID, true));
		jLabel_Channel.setText(convertChannelTypeFromDetail(Tmp.Channel));
		jLabel_Sync.setText(sMode);
		jLabel_Fence.setText(RJHorcPairData.convertFenceToString(getRmcpDataCtl(), Tmp.Fence));
		jLabel_DiffMng.setText(convertDiffMngToString(Tmp.DiffMng));
		jLabel_SvolWrt.setText(convertSvolWrtToString(Tmp.SvolWrtPermit, Tmp.SvolWrtFlag, Tmp.PSKind));
		// Negative priority and copy pace show the three-asterisk text; a copy pace of 15 shows 15
		// followed by the Tracks2 suffix.
		jLabel_Priority.setText(Tmp.Priority < 0 ? RJRCEDIT_PRIORITY_UNKNOWN : Integer.toString(Tmp.Priority));
		jLabel_CopyPace.setText(Tmp.CopyPace < 0 ? RJRCEDIT_DIFFMODE_UNKNOWN : Integer.toString(Tmp.CopyPace) + RJHorcGuide.Label_Tracks2.getGuidance());
		// Resets the bar so a previous pair's rate does not remain when the new rate is not a
		// percentage.
		jProgressBar_Copy.setValue(0);
		String msg = "";
		// -1 leaves the text empty, -2 shows the initial-copy text and -3 the unknown text. Any
		// other value goes to the bar, and the text is read back from it, so a rate of 45 shows 45
		// followed by the percent symbol.
		switch (Tmp.CorrespondRate) {
		case -1:
			break;
		case -2:
			msg = RJRCEDIT_CORRESPONDMSG_INITCOPY;
			break;
		case -3:
			msg = RJRCEDIT_CORRESPONDMSG_UNKNOWN;
			break;
		default:
			jProgressBar_Copy.setValue(Tmp.CorrespondRate);
			msg = "" + jProgressBar_Copy.getValue() + RJHorcGuide.Label_PercentSymbol.getGuidance();
			break;
		}
		jLabel_CopyProg.setText(msg);
		presetPanelBySyncMode(" " + sMode + RJHorcGuide.Label_Parameters.getGuidance());
		// nbFlg[0] and nbFlg[1] enable Previous and Next respectively.
		if (bBtn_EnableFlg) {
			jButton_PREV.setEnabled(nbFlg[0]);
			jButton_NEXT.setEnabled(nbFlg[1]);
		}
	}

	/**
	 * A simplex volume shows its own volume only; a pair shows all its items.
	 */
	void presetPanelBySyncMode(String OPTparam) {
		// Runs first each time so the items this dialog never shows stay hidden after a refresh.
		setInvisible();
		// A SyncMode of 0 hides the secondary column and all pair values listed below; their
		// titles stay visible.
		boolean bPair = (Tmp.SyncMode != 0);
		jPanel_Secondary.setVisible(bPair);
		JLabel[] values = { jLabel_PairCU_SN, jLabel_PairCU_Ssid, jLabel_ContID, jLabel_Channel, jLabel_Sync,
				jLabel_Fence, jLabel_SvolWrt, jLabel_EstablishTime, jLabel_UpdateTime, jLabel_PairCopyTime,
				jLabel_DiffMng, jLabel_CopyProg, jLabel_CopyPace, jLabel_Priority };
		for (int i = 0; i < values.length; i++) {
			values[i].setVisible(bPair);
		}
		// The bar is enabled only for a pair whose rate is a real percentage.
		jProgressBar_Copy.setEnabled(bPair && Tmp.CorrespondRate >= 0);
		// Matches getCurrent, which fills CopyTime only for status 2 on a primary.
		jLabel_Title_PairCopyTime.setEnabled(Tmp.PairStatusDtl == 2 && Tmp.PSKind == 1);
	}

	/**
	 * Hides the values and disables the titles of items this dialog never fills; the option scroll
	 * pane is hidden too.
	 */
	void setInvisible() {
		JLabel[] hidden = { jLabel_ErsProg, jLabel_RmcCopy, jLabel_Periodic, jLabel_Cfw, jLabel_Dfw, jLabel_Sync_CTG_No };
		for (int i = 0; i < hidden.length; i++) {
			hidden[i].setVisible(false);
		}
		jLabel_ERSPROG.setEnabled(false);
		jLabel_RMC.setEnabled(false);
		jLabel_PERIODIC.setEnabled(false);
		jLabel_SYNC_CTG_NO.setEnabled(false);
		jScrollPane_OptParam.setVisible(false);
	}

	/** Volume kind: 0 simplex, else the volume type of the detail (1 primary, 2 secondary) */
	int convertPSKindFromDetail(int volumeType, int status) {
		// Example: status 0 returns the simplex kind whatever the volume type is.
		return (status == 0) ? RJHorcPairData.RJRCREF_PSKIND_SIMPLEX : volumeType;
	}

	/** Copy mode of the detail (0 sync, 1 async, 2 periodic, 3 OSW) as the sync mode shown */
	int convertSyncModeFromDetail(int copyMode, int status) {
		// Status 0 wins over the copy mode; copy modes above 3 or below 0 give the unknown mode.
		if (status == 0) {
			return RJHorcPairData.RJRCREF_SYNCMODE_SIMPLEX;
		}
		switch (copyMode) {
		case 0:
			return RJHorcPairData.RJRCREF_SYNCMODE_SYNC;
		case 1:
			return RJHorcPairData.RJRCREF_SYNCMODE_ASYNC;
		case 2:
			return RJHorcPairData.RJRCREF_SYNCMODE_PERIODIC;
		case 3:
			return RJHorcPairData.RJRCREF_SYNCMODE_OSW;
		default:
			return RJHorcPairData.RJRCREF_SYNCMODE_UNKNOWN;
		}
	}

	/** Fence level: bits 2-3 of the behavior of the pair option */
	int convertFenceFromDetail(int behavior) {
		// Example: a behavior of 0x08 gives (0x08)>>2 = 2.
		return (behavior & 0x0c) >> 2;
	}

	/** The pair volume is external: bit 9 of the behavior */
	int convertPairExternalFromDetail(int behavior) {
		return (behavior & 0x200) >> 9;
	}

	/** Cache fast write copy: bit 4 of the behavior (1 copied to the remote volume) */
	int convertCFWCopyFromDetail(int behavior) {
		// Example: a behavior of 0x30 gives 1 here and also 1 from convertDFWCopyFromDetail.
		return (behavior & 0x10) >> 4;
	}

	/** DASD fast write required: bit 5 of the behavior */
	int convertDFWCopyFromDetail(int behavior) {
		return (behavior & 0x20) >> 5;
	}

	String convertChannelTypeFromDetail(int channel) {
		// 0 gives serial and 1 gives fibre; any other value, including an unreported -1, gives the
		// three-asterisk text.
		switch (channel) {
		case 0:
			return RJHorcGuide.Channel_Serial.getGuidance();
		case 1:
			return RJHorcGuide.Channel_Fibre.getGuidance();
		default:
			return RJHorcGuide.Get3Asterisk.getGuidance();
		}
	}

	String convertDiffMngToString(int diff) {
		// 0 gives cylinder and 1 gives track; any other value, including -1, gives the unknown
		// text.
		switch (diff) {
		case 0:
			return RJHorcGuide.DiffMode_Cylinder.getGuidance();
		case 1:
			return RJHorcGuide.DiffMode_Track.getGuidance();
		default:
			return RJRCEDIT_DIFFMODE_UNKNOWN;
		}
	}

	/**
	 * Write to the secondary volume: its permission, and for a secondary volume whether a write
	 * was received.
	 */
	String convertSvolWrtToString(int permit, int flag, int psKind) {
		// Any permit other than 1, including -1, shows disable. Example: permit 1, flag 1 and kind
		// 2 give the enable text followed by the received text.
		String str = (permit == 1) ? RJHorcGuide.SvolWrt_Enable.getGuidance() : RJHorcGuide.SvolWrt_Disable.getGuidance();
		if (psKind == 2 && flag == 1) {
			str += RJHorcGuide.SvolWrt_Received.getGuidance();
		}
		return str;
	}

	/**
	 * Ends the dialog after an error by the level of its message.
	 */
	public boolean endRecoverEnd() {
		// Null while no read has failed, so the dialog is not ended and true is returned.
		if (msgInf == null) {
			return true;
		}
		int errorLevel = msgInf.getErrorLevel();
		// The result is taken before endRequest, which is called with the message's level whatever
		// that result is.
		boolean ok = (super.getEndMngSts(errorLevel) == 0);
		super.endRequest(errorLevel);
		return ok;
	}

	void showPair(int index) {
		// For an index with no row the pair tab returns null, and then nothing changes.
		RJHorcPairData.RJHorcPairToEdit pairInfo = pane.getPairStatusDetail(index);
		if (pairInfo == null) {
			return;
		}
		// The index is stored on the pair tab first, so the next Previous or Next steps from the
		// new row.
		pane.pairStatIndex = index;
		Result = pairInfo;
		// Example: with 5 rows and index 4, Previous is enabled and Next is disabled.
		nbFlg[0] = (0 < index);
		nbFlg[1] = (index < pane.horcPairTable.getRowCount() - 1);
		// Reuses the Refresh handler with a null event to renew and show the new row.
		jButton_REFRESH_actionPerformed(null);
	}

	void jButton_PREV_actionPerformed(ActionEvent e) {
		showPair(pane.pairStatIndex - 1);
	}

	void jButton_NEXT_actionPerformed(ActionEvent e) {
		showPair(pane.pairStatIndex + 1);
	}

	void jButton_REFRESH_actionPerformed(ActionEvent e) {
		// Short-circuit order: the detail is read again only if both the renew request and the
		// wait succeed. A failed read has already shown its message, so makePanel is skipped.
		if (pane.renewDataDetail(Result) && pane.startAndWaitRenewData() && getCurrent()) {
			makePanel();
		}
	}

	void jButton_CLOSE_actionPerformed(ActionEvent e) {
		// The dialog is disposed first, then the pair tab is shown again if the checkbox asks for
		// it.
		dlg.dispose();
		if (jCheckBoxRefresh.isSelected()) {
			pane.showPanel(true);
		}
	}
}
