/*
 * Shows the details of one copy pair in a Swing panel. jbInit styles the inherited labels and the
 * new ones, then places every row at fixed pixel coordinates. getCurrent fetches a
 * RJDataRmcp1PairDetail and copies it into the shared Tmp record, and makePanel turns Tmp into
 * label text through the convert helpers. presetPanelBySyncMode then decides which rows are on
 * screen: it first blanks everything with setInvisible and then turns rows back on by copy mode,
 * volume kind and progress values. defineMacroString and jbInit must have run before getCurrent
 * and makePanel, because those two read the string fields and write to the time-stamp and PM
 * labels that jbInit creates.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataRmcp1PairDetail;

/**
 * Pair detail status panel.
 *
 */
public class RJHrcPairDetailStatus extends RJHorcPairDetailStatus{

// String header macro defines
	String RJRCEDIT_PERIODIC_COMPLETE;
	/**
	 * These strings stay null until defineMacroString fills them from the guide. The convert
	 * methods further down return them unchanged, so any label set before that call would receive
	 * null. Several of the unknown or invalid variants share the same Get3Asterisk guidance.
	 */
	String RJRCEDIT_PERIODIC_INVALID;
	String RJRCEDIT_CFW_TITLE;
	String RJRCEDIT_CFW_COPYTOR;
	String RJRCEDIT_CFW_ONLYM;
	String RJRCEDIT_CFW_UNKNOWN;
	String RJRCEDIT_DFW_TITLE;
	String RJRCEDIT_DFW_REQ;
	String RJRCEDIT_DFW_NOTREQ;
	String RJRCEDIT_DFW_UNKNOWN;
	String RJRCEDIT_TIMER_SYSTEM;
	String RJRCEDIT_TIMER_LOCAL;
	String RJRCEDIT_TIMER_NONE;
	String RJRCEDIT_TIMER_UNKNOWN;
	String RJRCEDIT_RMC_WHILE;
	String RJRCEDIT_RMC_UNTIL;
	String RJRCEDIT_RMC_UNKNOWN;
	String STRING_TS_ENABLE;
	String STRING_TS_DISABLE;
	String STRING_PM_WITHDRAW;

	/**
	 * Calls super.defineMacroString first, so the inherited strings (such as
	 * RJRCEDIT_PRIORITY_UNKNOWN and RJRCEDIT_DIFFMODE_UNKNOWN, used by this class) are set
	 * alongside these. Every value here comes from the static RJHorcGuide entries, not from the
	 * RJHrcGuide instance field, so this method does not depend on the constructor having assigned
	 * that field.
	 */
	void defineMacroString(){
		super.defineMacroString();
		RJRCEDIT_PERIODIC_COMPLETE = RJHorcGuide.StatPrdcString_Tobe.getGuidance();
		RJRCEDIT_PERIODIC_INVALID = RJHorcGuide.Get3Asterisk.getGuidance();
		RJRCEDIT_CFW_TITLE = RJHorcGuide.PairCfwLabel.getGuidance();
		RJRCEDIT_CFW_COPYTOR = RJHorcGuide.PairCfw_Rvol.getGuidance();
		RJRCEDIT_CFW_ONLYM = RJHorcGuide.PairCfw_Mvol.getGuidance();
		RJRCEDIT_CFW_UNKNOWN = RJHorcGuide.Get3Asterisk.getGuidance();
		RJRCEDIT_DFW_TITLE = RJHorcGuide.PairDfwLabel.getGuidance();
		RJRCEDIT_DFW_REQ = RJHorcGuide.PairDfw_Req.getGuidance();
		RJRCEDIT_DFW_NOTREQ = RJHorcGuide.PairDfw_Not.getGuidance();
		RJRCEDIT_DFW_UNKNOWN = RJHorcGuide.Get3Asterisk.getGuidance();
		RJRCEDIT_TIMER_SYSTEM = RJHorcGuide.CtgDataSystem.getGuidance();
		RJRCEDIT_TIMER_LOCAL = RJHorcGuide.CtgDataLocal.getGuidance();
		RJRCEDIT_TIMER_NONE = RJHorcGuide.GuidstrNone.getGuidance();
		RJRCEDIT_TIMER_UNKNOWN = RJHorcGuide.CtgDataxxx.getGuidance();
		RJRCEDIT_RMC_WHILE = RJHorcGuide.DiffModeStr_WhileMigrationCopyInProgress.getGuidance();
		RJRCEDIT_RMC_UNTIL = RJHorcGuide.DiffModeStr_UntilDeletePairOrEraseOperation.getGuidance();
		RJRCEDIT_RMC_UNKNOWN = RJHorcGuide.Get3Asterisk.getGuidance();
		STRING_TS_ENABLE = RJHorcGuide.TimeStamp_Enable.getGuidance();
		STRING_TS_DISABLE = RJHorcGuide.TimeStamp_Disable.getGuidance();
		STRING_PM_WITHDRAW = RJHorcGuide.PM_Withdraw_Full.getGuidance();
	}

	/**
	 * Guide taken from the data-control object in the constructor. jbInit, getCurrent and
	 * makePanel read colours and texts through it, so it must be non-null before any of them runs.
	 */
	RJRmcpGuide	RJHrcGuide;

	/**
	 * No-argument form: RJHrcGuide stays null and the RMC and erase rows are not hidden here,
	 * unlike in the full constructor.
	 */
	public RJHrcPairDetailStatus(){}

/**
 *  constructor
 *  @param	horc		RmcpDataControl Class
 *  @param	parent		ParentPanel
 *  @param	parentCond	Condition
 *  @param	pairToEdit	Edit Data from now selected
 *  @param	bAble		[0]: previous pair exists, [1]: next pair exists
 *  @param	pane		parent component
 */
	public RJHrcPairDetailStatus(RJRmcpDataControl horc, RJHorcChildPanelPair parent,
						RJComModalDialog parentCond,
						RJHorcPairData.RJHorcPairToEdit pairToEdit, boolean[] bAble,Component pane) {
		// RJHrcGuide is assigned only after this call returns, so any code the superclass
		// constructor runs that reads the field sees null.
		super(horc, parent, parentCond, pairToEdit, bAble, pane);

		RJHrcGuide = horc.getRmcpGuide();

	    // Hides both the RMC update-copy row and the erase-progress row: first the title and value
	    // labels, then the panels that hold them.
	    jLabel_RMC.setVisible(false);
		jLabel_RmcCopy.setVisible(false);
		jLabel_ERSPROG.setVisible(false);
		jLabel_ErsProg.setVisible(false);

		// Hiding the container panels matters beyond the labels above. presetPanelBySyncMode later
		// toggles only the inner labels, and a Swing child stays off screen while its parent panel
		// is invisible, so these rows remain hidden.
		jPanel_lblRMC.setVisible(false);
		jPanel_lblRmcCopy.setVisible(false);
		jPanel_lblERSPROG.setVisible(false);
		jPanel_lblErsProg.setVisible(false);
	}

	/**
	 * Time-stamp row, created in jbInit rather than at declaration, so these stay null until
	 * jbInit runs. getCurrent and presetPanelBySyncMode both write jLabel_ValueTS and would fail
	 * before then.
	 */
	private JPanel jPanel_lblTitleTS;
	private JPanel jPanel_lblValueTS;
	private JLabel jLabel_TitleTS;
	private JLabel jLabel_ValueTS;

	/**
	 * PM status row, also created in jbInit. getCurrent sets jLabel_ValuePMStatus text for copy
	 * mode 1, and presetPanelBySyncMode shows it only when Tmp.iPMStatus is 1.
	 */
	private JPanel jPanel_lblTitlePMStatus;
	private JPanel jPanel_lblValuePMStatus;
	private JLabel jLabel_TitlePMStatus;
	private JLabel jLabel_ValuePMStatus;


	/**
	 * Pixel constants for the two-column grid on m_CenterPnl. Each row advances by ITEM_HEIGHT
	 * plus GAP_TITLE_ITEM, 22 + 2 = 24 pixels.
	 */
	private static final int GAP_TITLE_ITEM		= 2;	// タイトルアイテムの間隔
	private static final int GAP_1ST_2ND		= 4;	// 1列目と2列目の間隔
	private static final int GAP_TOP			= 4;	// 最上位からの間隔
	private static final int ADJUST_VOLUME		= 20;	// 縦幅調整保持

	private static final int TITLE_TOP			= 0;	// タイトル行Y座標増加の元
	/**
	 * Every title cell is 182 wide. The item cell beside it starts 2 pixels further right, so a
	 * title at x 14 ends at 196 and its item starts at 198.
	 */
	private static final int TITLE_WIDTH		= 182;	// タイトル幅
	private static final int TITLE_HEIGHT		= 22;	// タイトル高
	private static final int ITEM_WIDTH			= 145;	// アイテム幅
	/**
	 * Long items start at the first item column and stretch to the right edge of the second
	 * column: 198 + 478 = 676, which equals 531 + 145 for the second column.
	 */
	private static final int ITEM_WIDTH_LONG	= 478;	// アイテム幅
	private static final int ITEM_HALF_WIDTH	= 329;	// アイテムを横に２つ並べた時の幅
	/**
	 * Full-width controls start at x 14 and span 662 pixels, ending at 676 like the long items.
	 * The PM value uses 662 - 184 = 478, the same width as ITEM_WIDTH_LONG.
	 */
	private static final int ITEM_FULL_WIDTH	= 662;	// アイテムを横に３つ並べた時の幅
	private static final int ITEM_HEIGHT		= 22;	// アイテム高
	private static final int TITLE_LEFT_1ST		= 14;	// タイトル１列目の左座標
	/**
	 * First item column: 14 + 182 + 2 = 198, ending at 198 + 145 = 343. Second column: title at
	 * 347, four pixels (GAP_1ST_2ND) after the first item ends, and item at 347 + 182 + 2 = 531,
	 * ending at 676 inside the 690-pixel base width.
	 */
	private static final int ITEM_LEFT_1ST		= TITLE_LEFT_1ST + TITLE_WIDTH + GAP_TITLE_ITEM;
														// アイテム１列目の左座標
	private static final int TITLE_LEFT_2ND		= 347;
														// タイトル２列目の左座標
	private static final int ITEM_LEFT_2ND		= TITLE_LEFT_2ND + TITLE_WIDTH + GAP_TITLE_ITEM;
														// アイテム２列目の左座標
	private static final int BASE_PANEL_WIDTH	= 690;

	/**
	 * Builds the whole panel. It styles the inherited title labels (header colour, labelFont) and
	 * value labels (item colour), wires the four buttons, creates the time-stamp and PM rows, sets
	 * absolute bounds row by row, and finally adds everything into the title, centre and button
	 * panels. Labels are set at x 4 inside their row panels, whose layouts are set to null further
	 * down, so those coordinates hold.
	 */
	void jbInit() throws Exception {
		// Title and value labels alternate throughout this block. All-caps names get the header
		// colour and labelFont, and mixed-case names get the item colour; most of the value labels
		// get itemFont in the font block further down.
		jLabel_PAIRSTAT.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_PAIRSTAT.setFont(RJComFont.labelFont);
		jLabel_PAIRSTAT.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_PAIRSTAT.setText(RJHrcGuide.Label_PairStat.getGuidance());
		jButton_REFRESH.setBackground(RJHrcGuide.PairDetail_BtnBgClr.getColor());
		jButton_REFRESH.setFont(RJComFont.buttonFont);
		jButton_REFRESH.setForeground(RJHrcGuide.PairDetail_BtnForeClr.getColor());
		jButton_REFRESH.setText(RJHrcGuide.PairDetail_cmdRefresh.getGuidance());
		jButton_REFRESH.setToolTipText(RJHrcGuide.PairDetail_cmdRefresh_T.getGuidance());
		// The four buttons sit on one line at y 8, each 98 by 27: PREV at 24, NEXT at 127, REFRESH
		// at 252 and CLOSE at 355 inside m_BtnPnl.
		jButton_REFRESH.setBounds(new Rectangle(252, 8, 98, 27));
		// Each button listener only forwards the event to the matching jButton_*_actionPerformed
		// method. That method is not defined in this class, so it is inherited.
		jButton_REFRESH.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_REFRESH_actionPerformed(e);
			}
		});
		jLabel_Priority.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 13, ITEM_HEIGHT));
		jLabel_Priority.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_FENCE.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_FENCE.setFont(RJComFont.labelFont);
		jLabel_FENCE.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_FENCE.setText(RJHrcGuide.Label_Fence.getGuidance());
		jLabel_PAIRCU_SSID.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 13, ITEM_HEIGHT));
		jLabel_PAIRCU_SSID.setFont(RJComFont.labelFont);
		jLabel_PAIRCU_SSID.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_PAIRCU_SSID.setText(RJHrcGuide.Label_PairCU_SSID.getGuidance());
		// Progress bar background matches the panel base colour. Its value is set per refresh in
		// makePanel from Tmp.CorrespondRate.
		jProgressBar_Copy.setBackground(RJHrcGuide.PairDetail_BaseBgClr.getColor());
		jLabel_UPDATETIME.setFont(RJComFont.labelFont);
		jLabel_UPDATETIME.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_UPDATETIME.setToolTipText("");
		jLabel_UPDATETIME.setText(RJHrcGuide.Label_LastUpdatedAt.getGuidance());
		jLabel_UPDATETIME.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jButton_PREV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_PREV_actionPerformed(e);
			}
		});
		jButton_PREV.setBounds(new Rectangle(24, 8, 98, 27));
		jButton_PREV.setBackground(RJHrcGuide.PairDetail_BtnBgClr.getColor());
		jButton_PREV.setFont(RJComFont.buttonFont);
		jButton_PREV.setForeground(RJHrcGuide.PairDetail_BtnForeClr.getColor());
		jButton_PREV.setText(RJHrcGuide.PairDetail_cmdPrevious.getGuidance());
		jButton_PREV.setToolTipText(RJHrcGuide.PairDetail_cmdPrevious_T.getGuidance());
		jLabel_Channel.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_Channel.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 40, ITEM_HEIGHT));
		jLabel_SYNC.setFont(RJComFont.labelFont);
		jLabel_SYNC.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_SYNC.setText(RJHrcGuide.Label_Sync.getGuidance());
		jLabel_SYNC.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 17, ITEM_HEIGHT));
		jLabel_SvolWrt.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 12, ITEM_HEIGHT));
		jLabel_SvolWrt.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		// Value labels in long rows are widened to ITEM_WIDTH + 251 or + 262 (396 or 407). Their
		// row panel is 478 wide, so the label fits with its 4-pixel left offset.
		jLabel_CopyProg.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 251, ITEM_HEIGHT));
		jLabel_CopyProg.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_Fence.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_Fence.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 40, ITEM_HEIGHT));
		jLabel_PROGRESS.setFont(RJComFont.labelFont);
		jLabel_PROGRESS.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_PROGRESS.setText(RJHrcGuide.Label_Progress.getGuidance());
		jLabel_PROGRESS.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_PairCU_SN.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 42, ITEM_HEIGHT));
		jLabel_PairCU_SN.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_CopyPace.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_CopyPace.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 40, ITEM_HEIGHT));
		jLabel_SVOLWRT.setFont(RJComFont.labelFont);
		jLabel_SVOLWRT.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_SVOLWRT.setText(RJHrcGuide.Label_SvolWrt.getGuidance());
		jLabel_SVOLWRT.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 13, ITEM_HEIGHT));
		jLabel_DiffMng.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jLabel_DiffMng.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_PRIORITY.setFont(RJComFont.labelFont);
		jLabel_PRIORITY.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_PRIORITY.setText(RJHrcGuide.Label_IniCopyPriority.getGuidance());
		jLabel_PRIORITY.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 11, ITEM_HEIGHT));
		jLabel_PAIRCU_SN.setFont(RJComFont.labelFont);
		jLabel_PAIRCU_SN.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_PAIRCU_SN.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_DIFFMNG.setFont(RJComFont.labelFont);
		jLabel_DIFFMNG.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_DIFFMNG.setText(RJHrcGuide.Label_DiffMng.getGuidance());
		jLabel_DIFFMNG.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_EstablishTime.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jLabel_EstablishTime.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jButton_CLOSE.setBackground(RJHrcGuide.PairDetail_BtnBgClr.getColor());
		jButton_CLOSE.setFont(RJComFont.buttonFont);
		jButton_CLOSE.setForeground(RJHrcGuide.PairDetail_BtnForeClr.getColor());
		jButton_CLOSE.setText(RJHrcGuide.PairDetail_cmdClose.getGuidance());
		jButton_CLOSE.setToolTipText(RJHrcGuide.PairDetail_cmdClose_T.getGuidance());
		jButton_CLOSE.setBounds(new Rectangle(355, 8, 98, 27));
		jButton_CLOSE.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_CLOSE_actionPerformed(e);
			}
		});
		jLabel_PairStat.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_PairStat.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jLabel_CHANNEL.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_CHANNEL.setFont(RJComFont.labelFont);
		jLabel_CHANNEL.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_CHANNEL.setText(RJHrcGuide.Label_ChannelType.getGuidance());
		jLabel_ESTTIME.setFont(RJComFont.labelFont);
		jLabel_ESTTIME.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_ESTTIME.setToolTipText("");
		jLabel_ESTTIME.setText(RJHrcGuide.Label_EstTime.getGuidance());
		jLabel_ESTTIME.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_PairCU_Ssid.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_PairCU_Ssid.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 13, ITEM_HEIGHT));
		jLabel_UpdateTime.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jLabel_UpdateTime.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jButton_NEXT.setText(RJHrcGuide.PairDetail_cmdNext.getGuidance());
		jButton_NEXT.setToolTipText(RJHrcGuide.PairDetail_cmdNext_T.getGuidance());
		jButton_NEXT.setBackground(RJHrcGuide.PairDetail_BtnBgClr.getColor());
		jButton_NEXT.setFont(RJComFont.buttonFont);
		jButton_NEXT.setForeground(RJHrcGuide.PairDetail_BtnForeClr.getColor());
		jButton_NEXT.setBounds(new Rectangle(127, 8, 98, 27));
		jButton_NEXT.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_NEXT_actionPerformed(e);
			}
		});
		jLabel_Sync.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 12, ITEM_HEIGHT));
		jLabel_Sync.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		// The option text area is read-only, has no border and uses the item colours; setInvisible
		// sets it non-editable again on every refresh.
		jTextArea_OPTSTAT.setFont(RJComFont.itemFont);
		jTextArea_OPTSTAT.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jTextArea_OPTSTAT.setEditable(false);
		jTextArea_OPTSTAT.setToolTipText("");
		jTextArea_OPTSTAT.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jTextArea_OPTSTAT.setBorder(null);
		jLabel_COPYPACE.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_COPYPACE.setFont(RJComFont.labelFont);
		jLabel_COPYPACE.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_COPYPACE.setText(RJHrcGuide.Label_Copypace.getGuidance());

		// BorderLayout on the outer panel holds three regions: title (north), the absolutely
		// positioned centre and the buttons (south), all added at the end of this method.
		this.setLayout(new BorderLayout());
		// Preferred size 690 by 757. The width matches BASE_PANEL_WIDTH, which leaves 14 pixels to
		// the right of the 676-pixel grid edge.
		this.setPreferredSize(new Dimension(BASE_PANEL_WIDTH, 757));
		this.setToolTipText("");

		// Etched border around the option scroll pane, whose viewport receives jTextArea_OPTSTAT
		// further down.
		jScrollPane_OptParam.setBorder(BorderFactory.createEtchedBorder());
		// Secondary volume box uses absolute layout. Its three value labels are stacked at y 25,
		// 43 and 61, each 17 high, under the secondary title panel at y 0.
		jPanel_Secondary.setLayout(null);
		jLabel_Secondary.setBounds(new Rectangle(6, 0, TITLE_WIDTH + 12, TITLE_HEIGHT));
		jLabel_Secondary.setBackground(RJHrcGuide.PairOpt_headerPanelBgClr.getColor());
		jLabel_Secondary.setFont(RJComFont.labelFont);
		jLabel_Secondary.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_Secondary.setText(RJHrcGuide.PsKind_Secondary.getGuidance());
		jLabel_SLunID.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_SLunID.setMaximumSize(new Dimension(160, 17));
		jLabel_SLunID.setPreferredSize(new Dimension(160, 17));
		jLabel_SLunID.setBounds(new Rectangle(23, 25, 160, 17));
		jLabel_SLunEmu.setBounds(new Rectangle(23, 43, 160, 17));
		jLabel_SLunEmu.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_SLunEmu.setMaximumSize(new Dimension(160, 17));
		jLabel_SLunEmu.setPreferredSize(new Dimension(160, 17));
		jLabel_SLunCap.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_SLunCap.setMaximumSize(new Dimension(160, 17));
		jLabel_SLunCap.setPreferredSize(new Dimension(160, 17));
		jLabel_SLunCap.setBounds(new Rectangle(23, 61, 160, 17));
		// Primary volume box mirrors the secondary one with value labels at x 17 instead of 23.
		// The PLunCap and PLunEmu bounds are 159 wide while their preferred size is 160.
		jPanel_Primary.setLayout(null);
		jLabel_PLunCap.setBounds(new Rectangle(17, 61, 159, 17));
		jLabel_PLunCap.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_PLunCap.setMaximumSize(new Dimension(160, 17));
		jLabel_PLunCap.setPreferredSize(new Dimension(160, 17));
		jLabel_PLunEmu.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_PLunEmu.setMaximumSize(new Dimension(160, 17));
		jLabel_PLunEmu.setPreferredSize(new Dimension(160, 17));
		jLabel_PLunEmu.setBounds(new Rectangle(17, 43, 159, 17));
		jLabel_PLunID.setBounds(new Rectangle(17, 25, 160, 17));
		jLabel_PLunID.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_PLunID.setMaximumSize(new Dimension(160, 17));
		jLabel_PLunID.setPreferredSize(new Dimension(160, 17));
		jLabel_Primary.setFont(RJComFont.labelFont);
		jLabel_Primary.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_Primary.setText(RJHrcGuide.PsKind_Primary.getGuidance());
		jLabel_Primary.setBounds(new Rectangle(3, 0, TITLE_WIDTH + 15, TITLE_HEIGHT));
		jLabel_PERIODIC.setFont(RJComFont.labelFont);
		jLabel_PERIODIC.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_PERIODIC.setText(RJHrcGuide.StatModeString_Prdc.getGuidance());
		jLabel_PERIODIC.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 13, ITEM_HEIGHT));
		jLabel_Periodic.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_Periodic.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 13, ITEM_HEIGHT));
		jLabel_CFW.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_CFW.setFont(RJComFont.labelFont);
		jLabel_CFW.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_CFW.setText(RJHrcGuide.PairCfwLabel.getGuidance());
		jLabel_Cfw.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_Cfw.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 40, ITEM_HEIGHT));
		jLabel_DFW.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 13, ITEM_HEIGHT));
		jLabel_DFW.setFont(RJComFont.labelFont);
		jLabel_DFW.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_DFW.setText(RJHrcGuide.PairDfwLabel.getGuidance());
		jLabel_Dfw.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_Dfw.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 15, ITEM_HEIGHT));
		jLabel_RMC.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_RMC.setFont(RJComFont.labelFont);
		jLabel_RMC.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_RMC.setText(RJHrcGuide.Label_UpdateCopyToRVOL.getGuidance());
		jLabel_RmcCopy.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_RmcCopy.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jLabel_ERSPROG.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 13, ITEM_HEIGHT));
		jLabel_ERSPROG.setFont(RJComFont.labelFont);
		jLabel_ERSPROG.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_ERSPROG.setText(RJHrcGuide.Label_ERSPROG.getGuidance());
		jLabel_ErsProg.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 13, ITEM_HEIGHT));
		jLabel_ErsProg.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());

		// The CLPR row reads its colours and title from the static RJHorcGuide, unlike most rows,
		// which go through the RJHrcGuide field.
		jLabel_ClprTitle.setForeground(RJHorcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_ClprTitle.setFont(RJComFont.labelFont);
		jLabel_ClprTitle.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_ClprTitle.setText(RJHorcGuide.AsynOptCLPR.getGuidance());
		jLabel_Clpr.setForeground(RJHorcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_Clpr.setFont(RJComFont.itemFont);
		jLabel_Clpr.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jPanel_lblClprTitle.setLayout(null);
		jPanel_lblClprTitle.setBackground(RJHorcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblClpr.setLayout(null);
		jPanel_lblClpr.setBackground(RJHorcGuide.PairDetail_itemPanelBgClr.getColor());

		jLabel_ContID.setFont(RJComFont.itemFont);
		jLabel_ContID.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jLabel_ContID.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_ContIDTitle.setFont(RJComFont.labelFont);
		jLabel_ContIDTitle.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_ContIDTitle.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_ContIDTitle.setText(RJHrcGuide.Label_RcuDetailContID.getGuidance());

		jLabel_PairCopyTime.setFont(RJComFont.itemFont);
		jLabel_PairCopyTime.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jLabel_PairCopyTime.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_Title_PairCopyTime.setFont(RJComFont.labelFont);
		jLabel_Title_PairCopyTime.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_Title_PairCopyTime.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 33, ITEM_HEIGHT));
		jLabel_Title_PairCopyTime.setText(RJHrcGuide.Label_PairCopyTime.getGuidance());

		// Base background colour for the outer panel. The title, centre and button panels are made
		// non-opaque below, so this colour shows through them.
		this.setBackground(RJHrcGuide.PairDetail_BaseBgClr.getColor());

		// The time-stamp row is built here, not inherited, and added to m_CenterPnl before the
		// other rows. Its bounds are set later in the Y sequence on the same row as the pair copy
		// time.
		jPanel_lblTitleTS = new JPanel();
		jPanel_lblValueTS = new JPanel();
		jLabel_TitleTS    = new JLabel();
		jLabel_ValueTS    = new JLabel();

		jLabel_TitleTS.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 13, ITEM_HEIGHT));
		jLabel_ValueTS.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 15, ITEM_HEIGHT));
		jPanel_lblTitleTS.setLayout(null);
		jPanel_lblTitleTS.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblTitleTS.add(jLabel_TitleTS, null);
		m_CenterPnl.add(jPanel_lblTitleTS, null);

		jLabel_TitleTS.setFont(RJComFont.labelFont);
		jLabel_TitleTS.setForeground(RJHrcGuide.PairDetail_headerLabelForeClr.getColor());
		// Title text is the guidance string followed by " :".
		jLabel_TitleTS.setText(new StringBuffer().append(RJHrcGuide.Title_TimeStamp.getGuidance()).append(" :").toString());
		jPanel_lblValueTS.setLayout(null);
		jPanel_lblValueTS.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblValueTS.add(jLabel_ValueTS, null);
		m_CenterPnl.add(jPanel_lblValueTS, null);

		jLabel_ValueTS.setForeground(RJHrcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_ValueTS.setFont(RJComFont.itemFont);

		jLabel_Sync_CTG_No.setBounds(new Rectangle(4, 0, ITEM_WIDTH - 10, ITEM_HEIGHT));
		jLabel_Sync_CTG_No.setForeground(RJHorcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_SYNC_CTG_NO.setFont(RJComFont.labelFont);
		jLabel_SYNC_CTG_NO.setForeground(RJHorcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_SYNC_CTG_NO.setText(RJHorcGuide.Label_SyncCTGroup.getGuidance());
		jLabel_SYNC_CTG_NO.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 11, ITEM_HEIGHT));

		// The PM status row is created here but added to m_CenterPnl only near the end, after all
		// other rows.
		jPanel_lblTitlePMStatus	= new JPanel();
		jPanel_lblValuePMStatus	= new JPanel();
		jLabel_TitlePMStatus	= new JLabel();
		jLabel_ValuePMStatus	= new JLabel();
		jLabel_ValuePMStatus.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 262, ITEM_HEIGHT));
		jLabel_ValuePMStatus.setForeground(RJHorcGuide.PairDetail_itemLabelForeClr.getColor());
		jLabel_TitlePMStatus.setFont(RJComFont.labelFont);
		jLabel_TitlePMStatus.setForeground(RJHorcGuide.PairDetail_headerLabelForeClr.getColor());
		jLabel_TitlePMStatus.setText(RJHorcGuide.LabelPM.getGuidance());
		jLabel_TitlePMStatus.setBounds(new Rectangle(4, 0, ITEM_WIDTH + 11, ITEM_HEIGHT));

		// Y is the running top edge on m_CenterPnl, and every later row adds its height plus gap.
		// Tracing from 0: 84 CLPR, 108 pair status, 132 progress text, 156 progress bar, 184
		// serial/SSID, 208 controller ID, 232 channel/sync, 256 copy pace/priority, 280
		// fence/S-VOL write, 304 establish time, 328 update time, 352 copy time/time stamp, 376
		// diff/CTG, 400 CFW/DFW, 424 options and PM, 569 checkbox.
		int Y = TITLE_TOP;	// ＜＜＜＜＜ここからY座標に対する配置＞＞＞＞＞

		// Y座標のセット
		jPanel_lblPrimary.					setBounds(new Rectangle(0, Y, TITLE_WIDTH + ITEM_WIDTH - 18, TITLE_HEIGHT));
		// These title strips are children of the Primary and Secondary boxes (added below), so
		// their 0,0 origin is relative to those boxes, not to m_CenterPnl.
		jPanel_lblSecondary.				setBounds(new Rectangle(0, Y, TITLE_WIDTH + ITEM_WIDTH - 18, TITLE_HEIGHT));
		// Both boxes are 182 + 145 - 18 = 309 wide and 80 high. Primary at x 14 ends at 323 and
		// Secondary at x 367 ends at 676, the common right edge.
		jPanel_Primary.						setBounds(new Rectangle(14, Y, TITLE_WIDTH + ITEM_WIDTH - 18, 80));
		jPanel_Secondary.					setBounds(new Rectangle(367, Y, TITLE_WIDTH + ITEM_WIDTH - 18, 80));
		// ＜＜＜＜＜サイズが違うので、次の段は分離しておく>>>>>
		// ↓line変更にはここも変更要
		Y += (80 + GAP_1ST_2ND);	// 84
		// Y is now 0 + 80 + 4 = 84, so the CLPR row starts just below the 80-pixel volume boxes.
		jPanel_lblClprTitle.				setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblClpr.						setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH_LONG, ITEM_HEIGHT));
		//------------------------------------------------
		Y	+= ITEM_HEIGHT + GAP_TITLE_ITEM;	// 26
		// Y = 84 + 24 = 108.
		jPanel_lblPAIRSTAT.				setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblPairStat.					setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH_LONG, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 132. The progress text row is followed directly by the bar.
		jPanel_lblPROGRESS.				setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblCopyProg.					setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH_LONG, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 156. The bar is ITEM_WIDTH * 2 - 30 = 260 wide and 24 high, so the next step below
		// adds 24 + 4 instead of the usual 24.
		jProgressBar_Copy.					setBounds(new Rectangle(TITLE_LEFT_1ST, Y, ITEM_WIDTH * 2 - 30, 24));
		//------------------------------------------------
		Y += (24 + 4);	// 28
		// Y = 156 + 28 = 184. This is the first two-column row: title and item at 14 and 198, and
		// second title and item at 347 and 531.
		jPanel_lblPAIRCU_SN.				setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblPairCU_SN.				setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH, ITEM_HEIGHT));
		jPanel_lblPAIRCU_SSID.				setBounds(new Rectangle(TITLE_LEFT_2ND, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblPairCU_Ssid.				setBounds(new Rectangle(ITEM_LEFT_2ND, Y, ITEM_WIDTH, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 208. The controller ID value uses the long width.
		jPanel_ContIDTitle.					setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_ContID.						setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH_LONG, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 232.
		jPanel_lblCHANNEL.					setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblChannel.					setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH, ITEM_HEIGHT));
		jPanel_lblSYNC.						setBounds(new Rectangle(TITLE_LEFT_2ND, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblSync.						setBounds(new Rectangle(ITEM_LEFT_2ND, Y, ITEM_WIDTH, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 256.
		jPanel_lblCOPYPACE.					setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblCopyPace.					setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH, ITEM_HEIGHT));
		jPanel_lblPRIORITY.					setBounds(new Rectangle(TITLE_LEFT_2ND, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblPriority.					setBounds(new Rectangle(ITEM_LEFT_2ND, Y, ITEM_WIDTH, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 280.
		jPanel_lblFENCE.					setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblFence.					setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH, ITEM_HEIGHT));
		jPanel_lblSVOLWRT.					setBounds(new Rectangle(TITLE_LEFT_2ND, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblSvolWrt.					setBounds(new Rectangle(ITEM_LEFT_2ND, Y, ITEM_WIDTH, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 304.
		jPanel_lblESTTIME.					setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblEstablishTime.			setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH_LONG, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 328.
		jPanel_lblUPDATETIME.				setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblUpdateTime.				setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH_LONG, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 352. The time-stamp row built earlier shares this line in the second column.
		jPanel_Title_PairCopyTime.			setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_PairCopyTime.				setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH, ITEM_HEIGHT));
		jPanel_lblTitleTS.					setBounds(new Rectangle(TITLE_LEFT_2ND, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblValueTS.					setBounds(new Rectangle(ITEM_LEFT_2ND, Y, ITEM_WIDTH, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 376.
		jPanel_lblDIFFMNG.					setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblDiffMng.					setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH, ITEM_HEIGHT));
		jPanel_lblSYNC_CTG_NO.				setBounds(new Rectangle(TITLE_LEFT_2ND, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblSync_CTG_No.				setBounds(new Rectangle(ITEM_LEFT_2ND, Y, ITEM_WIDTH, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 400.
		jPanel_lblCFW.						setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblCfw.						setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_WIDTH, ITEM_HEIGHT));
		jPanel_lblDFW.						setBounds(new Rectangle(TITLE_LEFT_2ND, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblDfw.						setBounds(new Rectangle(ITEM_LEFT_2ND, Y, ITEM_WIDTH, ITEM_HEIGHT));
		//------------------------------------------------
		Y += (ITEM_HEIGHT + GAP_TITLE_ITEM);	// 26
		// Y = 424. The option scroll pane, 662 by 141, and the PM status row are both placed at
		// this Y.
		jScrollPane_OptParam.				setBounds(new Rectangle(TITLE_LEFT_1ST, Y, ITEM_FULL_WIDTH, 141));
		jPanel_lblTitlePMStatus.			setBounds(new Rectangle(TITLE_LEFT_1ST, Y, TITLE_WIDTH, ITEM_HEIGHT));
		jPanel_lblValuePMStatus.			setBounds(new Rectangle(ITEM_LEFT_1ST, Y, ITEM_FULL_WIDTH - 184, ITEM_HEIGHT));
		// Y = 424 + 141 + 4 = 569. The refresh checkbox takes the full 662 width and ends at 591.
		Y += (141 + GAP_1ST_2ND);	// 145
		jCheckBoxRefresh.setBounds(new Rectangle(14, Y, 662, 22));


		// サイズ設定
		jLabel_PairCU_SN.setFont(RJComFont.itemFont);
		// Value labels get itemFont, keeping them distinct from the labelFont titles set above.
		jLabel_PairCU_Ssid.setFont(RJComFont.itemFont);
		jLabel_Channel.setFont(RJComFont.itemFont);
		jLabel_Sync.setFont(RJComFont.itemFont);
		jLabel_Fence.setFont(RJComFont.itemFont);
		jLabel_DiffMng.setFont(RJComFont.itemFont);
		jLabel_SvolWrt.setFont(RJComFont.itemFont);
		jLabel_PairStat.setFont(RJComFont.itemFont);
		jLabel_Priority.setFont(RJComFont.itemFont);
		jLabel_CopyPace.setFont(RJComFont.itemFont);
		jLabel_CopyProg.setFont(RJComFont.itemFont);
		jLabel_EstablishTime.setFont(RJComFont.itemFont);
		jLabel_UpdateTime.setFont(RJComFont.itemFont);
		jTextArea_OPTSTAT.setFont(RJComFont.itemFont);
		jLabel_SLunID.setFont(RJComFont.itemFont);
		jLabel_SLunEmu.setFont(RJComFont.itemFont);
		jLabel_SLunCap.setFont(RJComFont.itemFont);
		jLabel_PLunCap.setFont(RJComFont.itemFont);
		jLabel_PLunEmu.setFont(RJComFont.itemFont);
		jLabel_PLunID.setFont(RJComFont.itemFont);
		jLabel_Cfw.setFont(RJComFont.itemFont);
		jLabel_Dfw.setFont(RJComFont.itemFont);
		jLabel_RmcCopy.setFont(RJComFont.itemFont);
		jLabel_ErsProg.setFont(RJComFont.itemFont);
		// Every row panel needs a null layout because the label inside was placed with
		// setBounds(4, 0, ...). A layout manager would recompute and overwrite those bounds.
		jPanel_lblPAIRCU_SN.setLayout(null);
		jPanel_lblPairCU_SN.setLayout(null);
		jPanel_lblPAIRCU_SSID.setLayout(null);
		jPanel_lblPairCU_Ssid.setLayout(null);
		jPanel_lblCHANNEL.setLayout(null);
		jPanel_lblChannel.setLayout(null);
		jPanel_lblSYNC.setLayout(null);
		jPanel_lblSync.setLayout(null);
		jPanel_lblFENCE.setLayout(null);
		jPanel_lblFence.setLayout(null);
		jPanel_lblDIFFMNG.setLayout(null);
		jPanel_lblDiffMng.setLayout(null);
		jPanel_lblSVOLWRT.setLayout(null);
		jPanel_lblSvolWrt.setLayout(null);
		jPanel_lblPAIRSTAT.setLayout(null);
		jPanel_lblPairStat.setLayout(null);
		jPanel_lblPRIORITY.setLayout(null);
		jPanel_lblPriority.setLayout(null);
		jPanel_lblCOPYPACE.setLayout(null);
		jPanel_lblCopyPace.setLayout(null);
		jPanel_lblPROGRESS.setLayout(null);
		jPanel_lblCopyProg.setLayout(null);
		jPanel_lblESTTIME.setLayout(null);
		jPanel_lblEstablishTime.setLayout(null);
		jPanel_lblUPDATETIME.setLayout(null);
		jPanel_lblUpdateTime.setLayout(null);
		jPanel_lblSYNC_CTG_NO.setLayout(null);
		jPanel_lblSync_CTG_No.setLayout(null);
		jPanel_lblPrimary.setLayout(null);
		jPanel_lblSecondary.setLayout(null);
		jPanel_lblPERIODIC.setLayout(null);
		jPanel_lblPeriodic.setLayout(null);
		jPanel_lblCFW.setLayout(null);
		jPanel_lblCfw.setLayout(null);
		jPanel_lblDFW.setLayout(null);
		jPanel_lblDfw.setLayout(null);
		jPanel_lblRMC.setLayout(null);
		jPanel_lblRmcCopy.setLayout(null);
		jPanel_lblERSPROG.setLayout(null);
		jPanel_lblErsProg.setLayout(null);
		jPanel_ContIDTitle.setLayout(null);
		jPanel_ContID.setLayout(null);
		jPanel_Title_PairCopyTime.setLayout(null);
		jPanel_PairCopyTime.setLayout(null);

		jPanel_lblTitlePMStatus.setLayout(null);
		jPanel_lblValuePMStatus.setLayout(null);

		// 色設定
		jPanel_lblPAIRCU_SN.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		// Backgrounds alternate per row: header colour for title panels and item colour for value
		// panels, including the primary and secondary boxes.
		jPanel_lblPairCU_SN.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblPAIRCU_SSID.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblPairCU_Ssid.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblCHANNEL.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblChannel.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblSYNC.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblSync.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblFENCE.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblFence.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblDIFFMNG.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblDiffMng.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblSVOLWRT.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblSvolWrt.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblPAIRSTAT.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblPairStat.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblPRIORITY.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblPriority.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblCOPYPACE.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblCopyPace.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblPROGRESS.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblCopyProg.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblESTTIME.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblEstablishTime.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblUPDATETIME.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblUpdateTime.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblSYNC_CTG_NO.setBackground(RJHorcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblSync_CTG_No.setBackground(RJHorcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_Primary.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_Secondary.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblPrimary.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblSecondary.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblPERIODIC.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblPeriodic.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblCFW.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblCfw.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblDFW.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblDfw.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblRMC.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblRmcCopy.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_lblERSPROG.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblErsProg.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_ContIDTitle.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_ContID.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());
		jPanel_Title_PairCopyTime.setBackground(RJHrcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_PairCopyTime.setBackground(RJHrcGuide.PairDetail_itemPanelBgClr.getColor());

		jPanel_lblTitlePMStatus.setBackground(RJHorcGuide.PairDetail_headerPanelBgClr.getColor());
		jPanel_lblValuePMStatus.setBackground(RJHorcGuide.PairDetail_itemPanelBgClr.getColor());

		// The refresh checkbox is styled here; its state is not read in this class.
		jCheckBoxRefresh.setText(RJHorcGuide.PairDetailRefreshCheck.getGuidance());
		jCheckBoxRefresh.setForeground(RJHorcGuide.PairDetail_headerLabelForeClr.getColor());
		jCheckBoxRefresh.setBackground(RJHorcGuide.PairDetail_itemPanelBgClr.getColor());
		jCheckBoxRefresh.setFont(RJComFont.itemFont);

		// Title strip: a 12 by 24 coloured block on the west and the dialog title in the centre.
		// There is an 8-pixel horizontal gap and a 4-pixel empty border on every side.
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new BorderLayout(8, 0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr.getColor());
		topTitle.setText(RJHrcGuide.DialogPairDetailSts.getGuidance());
		m_CenterPnl.setOpaque(false);
		// Null layout is required because every child of m_CenterPnl was given absolute bounds
		// above. Any layout manager here would discard that grid.
		m_CenterPnl.setLayout(null);			// <== 重要
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setLayout(null);
		// The button panel also uses absolute positions. Its preferred size, 615 by 80, decides
		// the height of the south region.
		m_BtnPnl.setPreferredSize(new Dimension(615, 80));


		//配置
		jPanel_lblClprTitle.add(jLabel_ClprTitle, null);
		// Puts each label into its own row panel. The panels then go into m_CenterPnl, so both
		// levels must be added for a row to appear.
		jPanel_lblClpr.add(jLabel_Clpr, null);
		jPanel_lblPAIRSTAT.add(jLabel_PAIRSTAT, null);
		jPanel_lblPairStat.add(jLabel_PairStat, null);
		jPanel_lblPROGRESS.add(jLabel_PROGRESS, null);
		jPanel_lblCopyProg.add(jLabel_CopyProg, null);
		jPanel_lblPAIRCU_SN.add(jLabel_PAIRCU_SN, null);
		jPanel_ContIDTitle.add(jLabel_ContIDTitle, null);
		jPanel_ContID.add(jLabel_ContID, null);
		jPanel_lblCHANNEL.add(jLabel_CHANNEL, null);
		jPanel_lblCOPYPACE.add(jLabel_COPYPACE, null);
		jPanel_lblFENCE.add(jLabel_FENCE, null);
		jPanel_lblDIFFMNG.add(jLabel_DIFFMNG, null);
		jPanel_Primary.add(jLabel_PLunEmu, null);
		jPanel_Primary.add(jLabel_PLunID, null);
		jPanel_Primary.add(jLabel_PLunCap, null);
		jPanel_Primary.add(jPanel_lblPrimary, null);
		jPanel_lblPrimary.add(jLabel_Primary, null);
		jPanel_lblPairCU_SN.add(jLabel_PairCU_SN, null);
		jPanel_lblChannel.add(jLabel_Channel, null);
		jPanel_lblCopyPace.add(jLabel_CopyPace, null);
		jPanel_lblFence.add(jLabel_Fence, null);
		jPanel_lblEstablishTime.add(jLabel_EstablishTime, null);
		jPanel_lblUpdateTime.add(jLabel_UpdateTime, null);
		jPanel_lblDiffMng.add(jLabel_DiffMng, null);
		jPanel_lblESTTIME.add(jLabel_ESTTIME, null);
		jPanel_lblUPDATETIME.add(jLabel_UPDATETIME, null);
		jPanel_Title_PairCopyTime.add(jLabel_Title_PairCopyTime, null);
		jPanel_PairCopyTime.add(jLabel_PairCopyTime, null);
		jPanel_lblPAIRCU_SSID.add(jLabel_PAIRCU_SSID, null);
		jPanel_lblSYNC.add(jLabel_SYNC, null);
		jPanel_lblPRIORITY.add(jLabel_PRIORITY, null);
		jPanel_lblSVOLWRT.add(jLabel_SVOLWRT, null);
		jPanel_lblSvolWrt.add(jLabel_SvolWrt, null);
		jPanel_lblPriority.add(jLabel_Priority, null);
		jPanel_lblSync.add(jLabel_Sync, null);
		jPanel_lblPairCU_Ssid.add(jLabel_PairCU_Ssid, null);
		jPanel_Secondary.add(jPanel_lblSecondary, null);
		jPanel_lblSecondary.add(jLabel_Secondary, null);
		jPanel_Secondary.add(jLabel_SLunID, null);
		jPanel_Secondary.add(jLabel_SLunCap, null);
		jPanel_Secondary.add(jLabel_SLunEmu, null);
		// The text area goes into the scroll pane's viewport rather than directly into the scroll
		// pane, so it scrolls inside the 141-pixel-high box.
		jScrollPane_OptParam.getViewport().add(jTextArea_OPTSTAT, null);
		jPanel_lblPERIODIC.add(jLabel_PERIODIC, null);
		jPanel_lblPeriodic.add(jLabel_Periodic, null);
		jPanel_lblCFW.add(jLabel_CFW, null);
		jPanel_lblCfw.add(jLabel_Cfw, null);
		jPanel_lblDFW.add(jLabel_DFW, null);
		jPanel_lblDfw.add(jLabel_Dfw, null);
		jPanel_lblRMC.add(jLabel_RMC, null);
		jPanel_lblRmcCopy.add(jLabel_RmcCopy, null);
		jPanel_lblERSPROG.add(jLabel_ERSPROG, null);
		jPanel_lblErsProg.add(jLabel_ErsProg, null);
		jPanel_lblSYNC_CTG_NO.add(jLabel_SYNC_CTG_NO, null);
		jPanel_lblSync_CTG_No.add(jLabel_Sync_CTG_No, null);
		jPanel_lblTitlePMStatus.add(jLabel_TitlePMStatus, null);
		jPanel_lblValuePMStatus.add(jLabel_ValuePMStatus, null);
		// Fills the title strip: the colour block west, the dialog title centre.
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		// Adds every row panel to the centre panel. Each one keeps the bounds it received in the Y
		// sequence above.
		m_CenterPnl.add(jPanel_Primary, null);
		m_CenterPnl.add(jPanel_Secondary, null);
		m_CenterPnl.add(jPanel_lblClprTitle, null);
		m_CenterPnl.add(jPanel_lblClpr, null);
		m_CenterPnl.add(jPanel_lblPAIRSTAT, null);
		m_CenterPnl.add(jPanel_lblPairStat, null);
		m_CenterPnl.add(jPanel_lblPROGRESS, null);
		m_CenterPnl.add(jPanel_lblCopyProg, null);
		m_CenterPnl.add(jProgressBar_Copy, null);
		m_CenterPnl.add(jPanel_lblERSPROG, null);
		m_CenterPnl.add(jPanel_lblErsProg, null);
		m_CenterPnl.add(jPanel_lblPAIRCU_SN, null);
		m_CenterPnl.add(jPanel_lblPairCU_SN, null);
		m_CenterPnl.add(jPanel_lblPAIRCU_SSID, null);
		m_CenterPnl.add(jPanel_lblPairCU_Ssid, null);
		m_CenterPnl.add(jPanel_lblCHANNEL, null);
		m_CenterPnl.add(jPanel_lblChannel, null);
		m_CenterPnl.add(jPanel_lblSYNC, null);
		m_CenterPnl.add(jPanel_lblSync, null);
		m_CenterPnl.add(jPanel_ContIDTitle, null);
		m_CenterPnl.add(jPanel_ContID, null);
		m_CenterPnl.add(jPanel_lblCOPYPACE, null);
		m_CenterPnl.add(jPanel_lblCopyPace, null);
		m_CenterPnl.add(jPanel_lblPRIORITY, null);
		m_CenterPnl.add(jPanel_lblPriority, null);
		m_CenterPnl.add(jPanel_lblFENCE, null);
		m_CenterPnl.add(jPanel_lblFence, null);
		m_CenterPnl.add(jPanel_lblSVOLWRT, null);
		m_CenterPnl.add(jPanel_lblSvolWrt, null);
		m_CenterPnl.add(jPanel_lblESTTIME, null);
		m_CenterPnl.add(jPanel_lblEstablishTime, null);
		m_CenterPnl.add(jPanel_lblUPDATETIME, null);
		m_CenterPnl.add(jPanel_lblUpdateTime, null);
		m_CenterPnl.add(jPanel_lblSYNC_CTG_NO, null);
		m_CenterPnl.add(jPanel_lblSync_CTG_No, null);
		m_CenterPnl.add(jPanel_Title_PairCopyTime, null);
		m_CenterPnl.add(jPanel_PairCopyTime, null);
		m_CenterPnl.add(jPanel_lblDIFFMNG, null);
		m_CenterPnl.add(jPanel_lblDiffMng, null);
		m_CenterPnl.add(jPanel_lblCFW, null);
		m_CenterPnl.add(jPanel_lblCfw, null);
		m_CenterPnl.add(jPanel_lblDFW, null);
		m_CenterPnl.add(jPanel_lblDfw, null);

		// Added last, after the other rows.
		m_CenterPnl.add(jPanel_lblTitlePMStatus, null);
		m_CenterPnl.add(jPanel_lblValuePMStatus, null);
		m_CenterPnl.add(jScrollPane_OptParam, null);
		m_CenterPnl.add(jCheckBoxRefresh, null);

		// All four buttons go into m_BtnPnl, where their bounds from earlier in this method apply.
		m_BtnPnl.add(jButton_PREV, null);
		m_BtnPnl.add(jButton_NEXT, null);
		m_BtnPnl.add(jButton_REFRESH, null);
		m_BtnPnl.add(jButton_CLOSE, null);

		// Assembles the three regions of the outer BorderLayout.
		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);

	}
	/**************************************************************************
	 *  Data Convert Methods
	 **************************************************************************/
	//	 CTrackSize file 変換
	String convertTracksFromDetail(int detail){
		// The initial "3" is overwritten by every switch branch. The result is "3" for 1, "1" for
		// 129 and "15" for anything else. For example, a CopyPace left at -1 by initTmp gives
		// "15", which makePanel follows with the Tracks2 guidance.
		String str = "3";
		switch(detail){
			case 1: str = "3"; break;
			case 129: str = "1"; break;
			default: str = "15"; break;
		}
		return str;
	}

	/**
	 * Accepts 0 through 256 inclusive and returns the number as decimal text: 128 gives "128".
	 * Anything outside, including the -1 that initTmp leaves for non-primary volumes, gives
	 * RJRCEDIT_PRIORITY_UNKNOWN.
	 */
	String convertPriorityFromDetail(int detail){
		String str = "";
		if((0<= detail) &&(detail <= 256)){
			str = new StringBuffer().append("").append(detail).toString();
		}else{
			str = RJRCEDIT_PRIORITY_UNKNOWN;
		}
		return str;
	}

	/**
	 * Only 1 maps to the complete text. Every other value, including the -1 default of
	 * Tmp.CompleteRcvd, maps to the invalid text.
	 */
	String convertPeriodicToString(int detail){
		String str = RJRCEDIT_PERIODIC_COMPLETE;
		switch(detail){
			case 1:	str = RJRCEDIT_PERIODIC_COMPLETE; break;
			default: str = RJRCEDIT_PERIODIC_INVALID; break;
		}
		return str;
	}

	/**
	 * 0 gives the copy-to-remote text and 1 the primary-only text. Other values, such as the -1
	 * left for secondary volumes, give the unknown text.
	 */
	String convertCfwToString(int detail){
		String str = RJRCEDIT_CFW_COPYTOR;
		switch(detail){
			case 0: str = RJRCEDIT_CFW_COPYTOR; break;
			case 1: str = RJRCEDIT_CFW_ONLYM; break;
			default: str = RJRCEDIT_CFW_UNKNOWN; break;
		}
		return str;
	}

	/**
	 * 0 is not-required and 1 is required. Copy mode 3 forces DFWCopy to -1 in getCurrent, so it
	 * always shows the unknown text.
	 */
	String convertDfwToString(int detail){
		String str = RJRCEDIT_DFW_REQ;
		switch(detail){
			case 0: str = RJRCEDIT_DFW_NOTREQ; break;
			case 1: str = RJRCEDIT_DFW_REQ; break;
			default: str = RJRCEDIT_DFW_UNKNOWN; break;
		}
		return str;
	}

	/**
	 * Maps a timer type 0, 1 or 2 to the system, local or none text, and any other value to the
	 * timer-unknown text.
	 */
	String convertTimerToString(int detail){
		String str = RJRCEDIT_TIMER_SYSTEM;
		switch(detail){
			case 0: str = RJRCEDIT_TIMER_SYSTEM; break;
			case 1: str = RJRCEDIT_TIMER_LOCAL; break;
			case 2: str = RJRCEDIT_TIMER_NONE; break;
			default: str = RJRCEDIT_TIMER_UNKNOWN; break;
		}
		return str;
	}

	/**
	 * Reads the guidance directly rather than the RJRCEDIT_RMC_* fields. makePanel calls it only
	 * when RmcUpdateMode is not -1, which getCurrent allows only for primary volumes whose status
	 * low byte is 64, 65 or 68.
	 */
	String convertRmcCopyToString(int detail){
		String str = "";
		switch (detail){
		case 0:
			str = RJHrcGuide.DiffModeStr_WhileMigrationCopyInProgress.getGuidance();
			break;
		case 1:
			str = RJHrcGuide.DiffModeStr_UntilDeletePairOrEraseOperation.getGuidance();
			break;
		default:
			str = RJRCEDIT_DIFFMODE_UNKNOWN;
			// An unexpected mode is written to standard output with sTRCKey, and the unknown
			// diff-mode text is returned.
			System.out.println(sTRCKey + ", Rmcp1PairDetail check rmccopy=" + detail);
			break;
		}
		return str;
	}

	// 現在のペア詳細を取得
	boolean getCurrent(){
		// Assumes success up front. The error branch clears the flag, and makePanel re-enables
		// PREV and NEXT only while it is still true.
		bBtn_EnableFlg = true;
		System.out.println(sTRCKey + ", PairDetail:cu=" + Result.CUNo + ",dev=" + Result.Ref.getLDEV());
		// Fetches the detail record from the data object. A null result is the only failure this
		// method handles.
		RJDataRmcp1PairDetail d = data.getRmcp1PairDetailData();
		// Error number 6010 and detail code 7303 are stored in m_ApplyError and m_ApplyErrcd. The
		// error branch then logs them and passes them to getMsg for the dialog text.
		if(d == null){
			m_ApplyError = 6010;
			m_ApplyErrcd = 7303;
		}
		if(d == null){
			// On failure, logs at level 1, shows a dialog with a single OK option, and disables
			// PREV, NEXT and REFRESH. Tmp is not reset on this path, so it keeps the previous
			// pair's values.
			putLog(sTRCKey, "getPairDetail()", "faild. Error=" + m_ApplyError + ",cd=" + m_ApplyErrcd, 1);
			msgInf = getMsg(m_ApplyError, m_ApplyErrcd);
			Object[] options = new Object[] {RJHrcGuide.cmdOK.getGuidance()};
			RJComDialog.show(this, msgInf, 0, options, options[0]);
			bBtn_EnableFlg = false;
			jButton_PREV.setEnabled(false);
			jButton_NEXT.setEnabled(false);
			jButton_REFRESH.setEnabled(false);
			// endRecoverEnd is called for its effect only: both outcomes return false.
			if(endRecoverEnd() == false)	return false;
			else							return false;
		}else{	// 正常結果の場合の処理
			// Reset first so that every Tmp field the branches below do not assign keeps -1 or
			// null. The converters and presetPanelBySyncMode treat those values as absent.
			initTmp();
			Tmp.PairStatusDtl = d.getPairStatus();
			// Volume kind and copy mode are both derived with the status detail as input. The
			// switches further down branch on these two results.
			Tmp.PSKind = convertPSKindFromDetail(d.getVolumeType(),Tmp.PairStatusDtl);
			Tmp.SyncMode = convertSyncModeFromDetail(d.getCopyMode(),Tmp.PairStatusDtl);
			// ペア詳細情報に、HOSTステータス情報を追加
			Tmp.hostEnable = d.getHostEnable();
			Tmp.hostPairStatus = d.getHostPairStatus();
			Tmp.CreateTime = d.getPairCreateTime();
			Tmp.UpdateTime = d.getPairRenewTime();
			// コピー時間はペア状態のプライマリのみ
			if(Tmp.PairStatusDtl == 2 && Tmp.PSKind == 1){
				Tmp.CopyTime = d.getPairCopyTime();
			} else {
				Tmp.CopyTime = "";
			}
			// 正ボリューム情報
			Tmp.PvolEmulation = d.getPVolEmulation();
			Tmp.PvolCylinder = d.getPVolCylinder();
			// The pair-option behaviour word is decoded by bit: the external flag here, bit 12 for
			// the time stamp below, and in the branches below CFW, DFW, fence, CTG bits 13 and 14,
			// and PM bit 15.
			Tmp.PairExternal = convertPairExternalFromDetail(d.getPairOption().getBehavior());
			Tmp.ControllerID = d.getPairControllerID();
			Tmp.SyncTC = convertSyncTSfromDetail(d.getPairOption().getBehavior());

			// The time-stamp text is set here, and again by presetPanelBySyncMode for non-zero
			// copy modes.
			jLabel_ValueTS.setText(convertSyncTStoString(Tmp.SyncTC));

			// ボリュームタイプ別処理
			switch(Tmp.PSKind){
			// PSKind 1 is the primary: the primary-side IDs come from this entry (Result) and the
			// secondary IDs from its pair references. Case 2 swaps them.
			case 1:
				Tmp.PLDKCNo = Result.Ref.getLDKC();
				Tmp.PCUNo = Result.CUNo;
				Tmp.PLDEVNo = Result.Ref.getLDEV();
				Tmp.SLDKCNo = Result.Ref.getPairLDKC();
				Tmp.SCUNo = Result.Ref.getPairCU();
				Tmp.SLDEVNo = Result.Ref.getPairLDEV();
				Tmp.SvolEmulation = d.getSVolEmulation();
				Tmp.SvolCylinder = d.getSVolCylinder();
				Tmp.PairSN = d.getSN();
				Tmp.PairSSID = d.getSSID();
				Tmp.Channel = d.getESCONorFIBRE();
				// Status checks here use only the low byte (&0xff), so higher bits in
				// PairStatusDtl do not affect which fields are read.
				switch(Tmp.PairStatusDtl&0xff){
				case 64:
				case 65:
				case 68:
					Tmp.RmcUpdateMode = d.getRmcUpdateMode();
					break;
				default: Tmp.RmcUpdateMode = -1; break;
				}
				Tmp.CopyPace = d.getCopyPace();
				// The copy queue is read only for low-byte status 1 or 68 and is otherwise 0.
				// makePanel appends the queuing text only when it is above 0.
				switch(Tmp.PairStatusDtl&0xff){
				case 1:
				case 68:
					Tmp.CopyQueu = d.getCopyQueu();
					break;
				default: Tmp.CopyQueu = 0; break;
				}
				Tmp.Priority = d.getPriority();
				Tmp.CorrespondRate = d.getCorrespondRate();
				// The erase rate is read only for low-byte status 65, 66 or 67. The -1 set
				// otherwise keeps the erase row empty in makePanel.
				switch(Tmp.PairStatusDtl&0xff){
				case 65:
				case 66:
				case 67:
					Tmp.ErasingRate = d.getErasingRate();
					break;
				default: Tmp.ErasingRate = -1; break;
				}
				Tmp.SvolWrtPermit = d.getHorcSVolWrPermit();
				// The S-VOL write-accept flag is not read on the primary side. The -1 is passed
				// into convertSvolWrtToString together with PSKind 1.
				Tmp.SvolWrtFlag = -1;
				Tmp.DiffMng = d.getDiffControl();
				// CFW and DFW are decoded only for primaries, so on a secondary their labels show
				// the unknown text from their converters.
				Tmp.CFWCopy = convertCFWCopyFromDetail(d.getPairOption().getBehavior());
				Tmp.DFWCopy = convertDFWCopyFromDetail(d.getPairOption().getBehavior());
				Tmp.Fence = convertFenceFromDetail(d.getPairOption().getBehavior());
				break;
			// Secondary side: the pair references become the primary IDs, and this entry becomes
			// the secondary. The write-accept flag is read here, but the copy pace, priority,
			// rates and CFW/DFW are not.
			case 2:
				Tmp.PLDKCNo = Result.Ref.getPairLDKC();
				Tmp.PCUNo = Result.Ref.getPairCU();
				Tmp.PLDEVNo = Result.Ref.getPairLDEV();
				Tmp.SLDKCNo = Result.Ref.getLDKC();
				Tmp.SCUNo = Result.CUNo;
				Tmp.SLDEVNo = Result.Ref.getLDEV();
				Tmp.SvolEmulation = d.getSVolEmulation();
				Tmp.SvolCylinder = d.getSVolCylinder();
				Tmp.PairSN = d.getSN();
				Tmp.PairSSID = d.getSSID();
				Tmp.Channel = d.getESCONorFIBRE();
				Tmp.SvolWrtPermit = d.getHorcSVolWrPermit();
				Tmp.SvolWrtFlag = d.getHorcSVolWrAccept();
				Tmp.DiffMng = d.getDiffControl();
				Tmp.Fence = convertFenceFromDetail(d.getPairOption().getBehavior());
				break;
			// Any other kind fills only the primary IDs from this entry. The secondary IDs stay at
			// -1.
			default:
				Tmp.PLDKCNo = Result.Ref.getLDKC();
				Tmp.PCUNo = Result.CUNo;
				Tmp.PLDEVNo = Result.Ref.getLDEV();
				break;
			}
			// コピーモード別処理
			switch(Tmp.SyncMode){
			// Copy mode 1 decodes the CTG state and PM bit from the behaviour word.
			case 1:
				// The CTG state is read only when the pane reports general sync CTG support.
				// Otherwise iSyncCTGStatus stays -1 and makePanel greys the CTG row.
				if (pane.isGeneralSyncCTGSupport()) {
					// Bit 13 adds 1 and bit 14 adds 2, because (b >> 13) & 2 picks bit 14.
					// Behaviour 0x6000 gives 3, 0x2000 gives 1 and 0x4000 gives 2.
					Tmp.iSyncCTGStatus = (d.getPairOption().getBehavior() >> 13) & 1;
					Tmp.iSyncCTGStatus += (d.getPairOption().getBehavior() >> 13) & 2;
					// Only a non-zero state reads the CTG number. A zero state is turned into -1,
					// the same "absent" value initTmp uses.
					if (Tmp.iSyncCTGStatus != 0) {
						Tmp.CTGrpNo = d.getCTGNo();
					} else {
						Tmp.iSyncCTGStatus = -1;
					}
				}
				// Bit 15 set means PM withdraw (iPMStatus 1). Otherwise the value stays -1 from
				// initTmp, which convertPMStatusToString renders as an empty string.
				if((d.getPairOption().getBehavior()&0x8000) != 0) {
					Tmp.iPMStatus = 1;
				}
				jLabel_ValuePMStatus.setText(convertPMStatusToString(Tmp.iPMStatus));
				break;
			// Copy mode 3 reads the difference state only for primaries, and skips it when the
			// status low byte is 162.
			case 3:
				if(Tmp.PSKind == 1) {
					switch(Tmp.PairStatusDtl&0xff){
					case 162:
						break;
					default:
						Tmp.CompleteRcvd = d.getDifferenceState();
						break;
					}
				}
				// DFW does not apply in this mode, so it is forced to -1 even after the primary
				// branch decoded it.
				Tmp.DFWCopy = -1;
				break;
			default:
				break;
			}
		}
		return true;
	}
	/**
	 * Sets every Tmp field to -1, or null for strings, as the "no value" marker that the
	 * converters and visibility checks test for. A new Tmp field needs a reset here or it will
	 * carry over from the previous pair.
	 */
	void initTmp(){
		Tmp.PLDKCNo = -1;
		Tmp.PCUNo = -1;
		Tmp.PLDEVNo = -1;
		Tmp.SLDKCNo = -1;
		Tmp.SCUNo = -1;
		Tmp.SLDEVNo = -1;
		Tmp.PSKind = -1;
		Tmp.PairStatusDtl = -1;
		Tmp.PairSN = null;
		Tmp.PairSSID = -1;
		Tmp.Channel = -1;
		Tmp.SyncMode = -1;
		Tmp.RmcUpdateMode = -1;
		Tmp.CopyPace = -1;
		Tmp.CopyQueu = -1;
		Tmp.Priority = -1;
		Tmp.CorrespondRate = -1;
		Tmp.ErasingRate = -1;
		Tmp.CreateTime = null;
		Tmp.UpdateTime = null;
		Tmp.CompleteRcvd = -1;
		Tmp.SvolWrtPermit = -1;
		Tmp.SvolWrtFlag = -1;
		Tmp.PvolEmulation = null;
		Tmp.SvolEmulation = null;
		Tmp.PvolCylinder = -1;
		Tmp.SvolCylinder = -1;
		Tmp.DiffMng = -1;
		Tmp.SeqChk = -1;
		Tmp.TimerType = -1;
		Tmp.Range = -1;
		Tmp.ConsistencyTime = null;
		Tmp.CFWCopy = -1;
		Tmp.DFWCopy = -1;
		Tmp.Fence = -1;
		Tmp.ErrLvl = -1;
		Tmp.CTGrpNo = -1;

		// The fields added for the time stamp, CTG state, PM state and host status also start at
		// -1 or null.
		Tmp.SyncTC = -1;
		Tmp.iSyncCTGStatus = -1;
		Tmp.iPMStatus = -1;
		Tmp.hostEnable = -1;
		Tmp.hostPairStatus = null;
	}

	// ペアステータスは、１つの文字列に繋げる
	void makePanel(){
		// データ編集用
		String SMode = RJHorcPairData.convertSyncModeToString(getRmcpDataCtl(),Tmp.SyncMode, Tmp.iSyncCTGStatus);
		// makePanel writes every label from Tmp, so it shows current data only after a successful
		// getCurrent. The sync-mode text uses both SyncMode and iSyncCTGStatus.
		String PSKind = RJHorcPairData.convertPSKindToString(getRmcpDataCtl(),Tmp.PSKind);
		String PairExt = "";
		String PlunId = "";
		String PlunCap = "";
		String PlunEmu = "";
		String SlunId = "";
		String SlunCap = "";
		String SlunEmu = "";
		String SlunIdLabel = "";
		// Holds the CLPR number and name looked up from the CLPR of Result.Ref.
		String clprAndClprName = null;	// CLPRとCLPR名称
		// データ編集
		if (Tmp.PSKind == 2) {
			// SLUN所属がSecondaryの場合
			PlunId = RJHorcPairData.convertLDEVToStringPair(Result.Ref);
			// When this entry is the secondary, the primary ID comes from the pair reference text
			// and the secondary ID from the display name of this entry's own LDKC, CU and LDEV.
			SlunIdLabel = getRmcpDataCtl().getLDEVDisplayName(Tmp.SLDKCNo, Tmp.SCUNo, Tmp.SLDEVNo);
		} else {
			// For a primary or any other kind, the primary ID is this entry's display name and the
			// secondary ID is the pair reference text.
			PlunId = getRmcpDataCtl().getLDEVDisplayName(Tmp.PLDKCNo, Tmp.PCUNo, Tmp.PLDEVNo);
			SlunIdLabel = RJHorcPairData.convertLDEVToStringPair(Result.Ref);
		}
		// The primary capacity is always taken from the primary-side fields, whichever side this
		// entry is.
		PlunCap = RJComUty.itoa(Tmp.PvolCylinder,6);
		PlunEmu = Tmp.PvolEmulation;
		clprAndClprName = getRmcpDataCtl().getClprAndClprName(Result.Ref.getCLPR());
		// Kind 0 sets only the primary title to the kind's own text and leaves the secondary
		// labels unchanged. Any other kind uses kind 1's title for the primary box and fills the
		// secondary box.
		if(Tmp.PSKind == 0){
			jLabel_Primary.setText(PSKind);
		}else{
			jLabel_Primary.setText(RJHorcPairData.convertPSKindToString(getRmcpDataCtl(),1));
			jLabel_SLunID.setText(SlunIdLabel);
			jLabel_SLunEmu.setText("(" + Tmp.SvolEmulation + ")");
			jLabel_SLunCap.setText(RJComUty.itoa(Tmp.SvolCylinder,6) + " (Cylinders)");
		}
		jLabel_PLunID.setText(PlunId);
		jLabel_PLunEmu.setText("(" + PlunEmu + ")");
		jLabel_PLunCap.setText(PlunCap + " (Cylinders)");
		jLabel_Clpr.setText(clprAndClprName);
		jLabel_EstablishTime.setText(Tmp.CreateTime);
		jLabel_UpdateTime.setText(Tmp.UpdateTime);
		jLabel_PairCopyTime.setText(Tmp.CopyTime);
		jLabel_PairCU_SN.setText(Tmp.PairSN);
		// SSID is formatted by RJComUty.itoh with argument 4. The CTG number below uses argument
		// 2.
		jLabel_PairCU_Ssid.setText(RJComUty.itoh(Tmp.PairSSID,4));
		// The controller ID is turned into a model name by the data control; the second argument
		// is true.
		jLabel_ContID.setText(getRmcpDataCtl().getDKCModelName(Tmp.ControllerID, true));
		jLabel_Channel.setText(convertChannelTypeFromDetail(Tmp.Channel));
		jLabel_Sync.setText(SMode);
		jLabel_Fence.setText(RJHorcPairData.convertFenceToString(getRmcpDataCtl(), Tmp.Fence));
		jLabel_DiffMng.setText(convertDiffMngToString(Tmp.DiffMng));
		// The write-permission text depends on the permit, the accept flag and the kind. On a
		// primary the accept flag is always -1 from getCurrent.
		jLabel_SvolWrt.setText(convertSvolWrtToString(Tmp.SvolWrtPermit, Tmp.SvolWrtFlag, Tmp.PSKind));
		String pairStatusString = RJHorcPairData.convertPairStatDetailToString(getRmcpDataCtl(), Tmp.PairStatusDtl);
		// The detail status text is combined with the host enable flag and host status into the
		// single string shown in the pair status row.
		String pairStatusStringWithHost = RJRmcpDataControl.makePairStatusString(Tmp.hostEnable, Tmp.hostPairStatus, pairStatusString);
		jLabel_PairStat.setText(pairStatusStringWithHost);
		jLabel_Priority.setText(convertPriorityFromDetail(Tmp.Priority));

		// -1 means no CTG state was decoded. The title is greyed and the value cleared.
		if (Tmp.iSyncCTGStatus != -1){
			jLabel_SYNC_CTG_NO.setEnabled(true);
			// State 3 (both bits 13 and 14 set) puts the group number in square brackets; states 1
			// and 2 show it plain.
			if(Tmp.iSyncCTGStatus == 3){
				String strSyncCtg = new StringBuffer().append("[").append(RJComUty.itoh(Tmp.CTGrpNo,2)).append("]").toString();
				jLabel_Sync_CTG_No.setText(strSyncCtg);
			}else{
				jLabel_Sync_CTG_No.setText(RJComUty.itoh(Tmp.CTGrpNo,2));
			}
		} else {
			jLabel_SYNC_CTG_NO.setEnabled(false);
			jLabel_Sync_CTG_No.setText("");
		}

		// Copy pace is shown as the converted track count followed by the Tracks2 guidance, for
		// example "15" plus that text when CopyPace is -1.
		jLabel_CopyPace.setText(convertTracksFromDetail(Tmp.CopyPace) + RJHrcGuide.Label_Tracks2.getGuidance());
		// The bar is reset to 0 first so that the special rates -1, -2 and -3 do not leave the
		// previous pair's value behind.
		jProgressBar_Copy.setValue(0);
		String msg = "";
		// -1 shows nothing, -2 the initial-copy message and -3 the unknown message. Any other
		// value is a percentage.
		switch(Tmp.CorrespondRate){
		case -1: break;
		case -2: msg = RJRCEDIT_CORRESPONDMSG_INITCOPY; break;
		case -3: msg = RJRCEDIT_CORRESPONDMSG_UNKNOWN; break;
		default:
			// The text reads back the bar's value, not the raw rate, so it shows whatever the
			// Swing range model kept after clamping. A rate of 75 with a queue of 3 shows 75, the
			// percent symbol and the queuing text.
			jProgressBar_Copy.setValue(Tmp.CorrespondRate);
			msg = "" + jProgressBar_Copy.getValue() + RJHrcGuide.Label_PercentSymbol.getGuidance() +
				((Tmp.CopyQueu > 0)?RJHrcGuide.Str_Queuing.getGuidance():"");
			break;
		}
		jLabel_CopyProg.setText(msg);
		msg = "";
		// The erase percentage uses the raw rate, not clamped, and shares the same queue check as
		// the copy progress.
		if(Tmp.ErasingRate != -1){
			msg = "" + Tmp.ErasingRate + RJHrcGuide.Label_PercentSymbol.getGuidance() +
				((Tmp.CopyQueu > 0)?RJHrcGuide.Str_Queuing.getGuidance():"");
		}
		jLabel_ErsProg.setText(msg);
		msg = "";
		// The RMC text is filled only when a mode was read, although this row's panels were hidden
		// by the constructor.
		if(Tmp.RmcUpdateMode != -1){
			msg = convertRmcCopyToString(Tmp.RmcUpdateMode);
		}
		jLabel_RmcCopy.setText(msg);
		// Built from the sync-mode text and the parameters label, then passed to
		// presetPanelBySyncMode.
		String OPTparam = " " + SMode + RJHrcGuide.Label_Parameters.getGuidance();
		// Periodic, CFW and DFW values are filled even though setInvisible hides the periodic row
		// and presetPanelBySyncMode shows CFW and DFW only for primaries.
		jLabel_Periodic.setText(convertPeriodicToString(Tmp.CompleteRcvd));
		jLabel_Cfw.setText(convertCfwToString(Tmp.CFWCopy));
		jLabel_Dfw.setText(convertDfwToString(Tmp.DFWCopy));
		// Visibility is applied after all texts are set, so the labels that presetPanelBySyncMode
		// shows already hold this pair's values.
		presetPanelBySyncMode(OPTparam);
		// Only after a successful getCurrent are PREV and NEXT set from nbFlg, whose two entries
		// say whether a previous and a next pair exist. After a failure they stay disabled.
		if(bBtn_EnableFlg){
			jButton_PREV.setEnabled(nbFlg[0]);
			jButton_NEXT.setEnabled(nbFlg[1]);
		}
	}

	/**
	 * Decides which rows are visible. Titles are greyed with setEnabled and values hidden with
	 * setVisible, starting from the all-off state made by setInvisible.
	 */
	void presetPanelBySyncMode(String OPTparam){
		String OPTSTAT = "";
		// Starting from all off means a row shown for one pair cannot stay shown for the next pair
		// unless its condition holds again.
		setInvisible();
		// Copy mode 0 leaves everything hidden apart from the serial-number title text, which gets
		// the pair-CU wording.
		if(Tmp.SyncMode == 0){
			jLabel_PAIRCU_SN.setText(RJHrcGuide.Label_PairCU_SN.getGuidance());
			return;
		}
		// Progress shows for every rate except -1 and -3. A rate of -2 still shows the row,
		// carrying the initial-copy message.
		if((Tmp.CorrespondRate != -1) && (Tmp.CorrespondRate != -3)){
			jLabel_PROGRESS.setEnabled(true);
			jLabel_CopyProg.setVisible(true);
			jProgressBar_Copy.setEnabled(true);
		}
		// Erase progress appears only when getCurrent read an erase rate, that is for low-byte
		// status 65, 66 or 67 on a primary.
		if(Tmp.ErasingRate != -1){
			jLabel_ERSPROG.setEnabled(true);
			jLabel_ErsProg.setVisible(true);
		}
		// Toggles the RMC labels only. Their container panels stay hidden from the constructor.
		if((Tmp.RmcUpdateMode != -1)){
			jLabel_RMC.setEnabled(true);
			jLabel_RmcCopy.setVisible(true);
		}
		// Every non-zero copy mode shows the secondary box and the common identification, channel,
		// sync, fence, difference and time rows.
		jPanel_Secondary.setVisible(true);

		jLabel_PAIRCU_SN.setEnabled(true);
		jLabel_PairCU_SN.setVisible(true);
		jLabel_ContIDTitle.setEnabled(true);
		jLabel_ContID.setVisible(true);
		jLabel_PAIRCU_SSID.setEnabled(true);
		jLabel_PairCU_Ssid.setVisible(true);
		jLabel_CHANNEL.setEnabled(true);
		jLabel_Channel.setVisible(true);
		jLabel_SYNC.setEnabled(true);
		jLabel_Sync.setVisible(true);
		jLabel_FENCE.setEnabled(true);
		jLabel_Fence.setVisible(true);
		jLabel_DIFFMNG.setEnabled(true);
		jLabel_DiffMng.setVisible(true);
		jLabel_ESTTIME.setEnabled(true);
		jLabel_EstablishTime.setVisible(true);
		jLabel_UPDATETIME.setEnabled(true);
		jLabel_UpdateTime.setVisible(true);

		// The copy-time value is always made visible here. Its title is enabled only for a primary
		// whose full status is 2, the same case in which getCurrent fills the copy time.
		jLabel_PairCopyTime.setVisible(true);
		if ((Tmp.PairStatusDtl == 2) && (Tmp.PSKind == 1)) {
			jLabel_Title_PairCopyTime.setEnabled(true);
		} else {
			jLabel_Title_PairCopyTime.setEnabled(false);
		}

		// Copy pace, priority and CFW exist only for primaries. A non-primary instead relabels the
		// serial-number title with the MCU wording.
		if(Tmp.PSKind == 1){
			jLabel_COPYPACE.setEnabled(true);
			jLabel_CopyPace.setVisible(true);
			jLabel_PRIORITY.setEnabled(true);
			jLabel_Priority.setVisible(true);
			jLabel_CFW.setEnabled(true);
			jLabel_Cfw.setVisible(true);
			jLabel_PAIRCU_SN.setText(RJHrcGuide.Label_PairCU_SN.getGuidance());
		}else{
			jLabel_PAIRCU_SN.setText(RJHrcGuide.Label_MCU_SN.getGuidance());
		}
		// The switch has only a default branch, so this block runs for every non-zero copy mode.
		switch(Tmp.SyncMode){
		default:
			// DFW is shown only for primaries. In copy mode 3 it still shows the unknown text,
			// because getCurrent forced DFWCopy to -1.
			if(Tmp.PSKind == 1){
				jLabel_DFW.setEnabled(true);
				jLabel_Dfw.setVisible(true);
			}
			// The time stamp is shown for every non-zero copy mode and its text is set again from
			// SyncTC.
			jLabel_TitleTS.setEnabled(true);
			jLabel_ValueTS.setVisible(true);
			jLabel_ValueTS.setText(convertSyncTStoString(Tmp.SyncTC));
			// The PM row appears only when bit 15 was set in copy mode 1.
			if(Tmp.iPMStatus == 1) {
				jLabel_TitlePMStatus.setEnabled(true);
				jLabel_ValuePMStatus.setVisible(true);
			}
			// S-VOL write permission is shown for both primary and secondary volumes.
			jLabel_SVOLWRT.setEnabled(true);
			jLabel_SvolWrt.setVisible(true);
			break;
		}
	}

	// 非表示に一斉設定
	void setInvisible(){
		// Greys every title and hides every value and the secondary box, so presetPanelBySyncMode
		// can turn rows on one by one.
		jPanel_Secondary.setVisible(false);

		jLabel_PROGRESS.setEnabled(false);
		jLabel_CopyProg.setVisible(false);
		jProgressBar_Copy.setEnabled(false);

		jLabel_ERSPROG.setEnabled(false);
		jLabel_ErsProg.setVisible(false);

		jLabel_RMC.setEnabled(false);
		jLabel_RmcCopy.setVisible(false);

		jLabel_PAIRCU_SN.setEnabled(false);
		jLabel_PairCU_SN.setVisible(false);
		jLabel_ContIDTitle.setEnabled(false);
		jLabel_ContID.setVisible(false);
		jLabel_PAIRCU_SSID.setEnabled(false);
		jLabel_PairCU_Ssid.setVisible(false);
		jLabel_CHANNEL.setEnabled(false);
		jLabel_Channel.setVisible(false);
		jLabel_SYNC.setEnabled(false);
		jLabel_Sync.setVisible(false);
		// The periodic row and its panels are hidden, and presetPanelBySyncMode has no step that
		// shows them.
		jLabel_PERIODIC.setVisible(false);
		jLabel_Periodic.setVisible(false);
		jPanel_lblPERIODIC.setVisible(false);
		jPanel_lblPeriodic.setVisible(false);
		jLabel_COPYPACE.setEnabled(false);
		jLabel_CopyPace.setVisible(false);
		jLabel_PRIORITY.setEnabled(false);
		jLabel_Priority.setVisible(false);
		jLabel_FENCE.setEnabled(false);
		jLabel_Fence.setVisible(false);
		jLabel_SVOLWRT.setEnabled(false);
		jLabel_SvolWrt.setVisible(false);

		jLabel_ESTTIME.setEnabled(false);
		jLabel_EstablishTime.setVisible(false);
		jLabel_UPDATETIME.setEnabled(false);
		jLabel_UpdateTime.setVisible(false);
		jLabel_Title_PairCopyTime.setEnabled(false);
		jLabel_PairCopyTime.setVisible(false);

		jLabel_DIFFMNG.setEnabled(false);
		jLabel_DiffMng.setVisible(false);
		jLabel_CFW.setEnabled(false);
		jLabel_Cfw.setVisible(false);
		jLabel_DFW.setEnabled(false);
		jLabel_Dfw.setVisible(false);
		// The option scroll pane is hidden here, and presetPanelBySyncMode has no step that shows
		// it again.
		jScrollPane_OptParam.setVisible(false);
		jTextArea_OPTSTAT.setEditable(false);

		jLabel_TitleTS.setEnabled(false);
		jLabel_ValueTS.setVisible(false);

		jLabel_TitlePMStatus.setEnabled(false);
		jLabel_ValuePMStatus.setVisible(false);

	}

	/**
	 * Isolates bit 12 of the behaviour word, so the result is only 0 or 1: 0x1000 gives 1 and
	 * 0x0FFF gives 0.
	 */
	private int convertSyncTSfromDetail(int detail){
		return (detail & 0x1000) >> 12;
	}

	/**
	 * 0 gives the disabled text and 1 the enabled text. Any other value logs and returns an empty
	 * string.
	 */
	private String convertSyncTStoString (int detail) {
		String strDef = "";
		switch (detail) {
		case 0:
			strDef = STRING_TS_DISABLE;
			break;
		case 1:
			strDef = STRING_TS_ENABLE;
			break;
		// With input from convertSyncTSfromDetail this branch can only see the -1 that initTmp
		// sets, never a value decoded from the behaviour word.
		default:
			// 予期しないデータが入ってきた場合ログ出力
			System.out.println("[TC-MF] convertSyncTStoString(), Illegal!! value = " + detail);
			putLog(sTRCKey, "convertSyncTStoString()", "Illegal!! value = " + detail, 1);
		}
		return strDef;
	}

	/**
	 * -1 (no PM bit) gives an empty string and 1 gives the withdraw text. Anything else is logged
	 * and also gives an empty string.
	 */
	private String convertPMStatusToString (int iStat) {
		String strPMStat = "";
		switch (iStat) {
		case -1:
			strPMStat = "";
			break;
		case 1:
			strPMStat = STRING_PM_WITHDRAW;
			break;
		// getCurrent sets iPMStatus only to -1 or 1, so this branch logs a value from some other
		// source.
		default:
			// 予期しないデータが入ってきた場合ログ出力
			System.out.println("[TC-MF] convertPMStatusToString(), Illegal!! value = " + iStat);
			putLog(sTRCKey, "convertPMStatusToString()", "Illegal!! value = " + iStat, 1);
		}
		return strPMStat;
	}
}
