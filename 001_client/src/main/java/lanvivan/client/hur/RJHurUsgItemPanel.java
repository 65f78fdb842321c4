/*
 * Builds and runs the Swing dialog panel that picks what one usage-chart pane monitors and which
 * metrics it draws. The choices are the SS radio, a device given by port, GID and LUN, or a
 * journal group number. The constructor attaches the panel to an enclosing RJComFuncPanel, lays
 * out the controls in jbInit and, through initItemState, restores the pane's saved choice from
 * chartState, chkData and devData. Radio and checkbox listeners keep the enable and selection
 * rules: one metric kind at a time, at most six boxes, and some attributes barred per radio. The
 * Set button validates the input, fetches LU path, LDEV and port data from the common data parts
 * and checks that the volume is a monitoring target. It then writes the results back into devData,
 * chkData and chartState and disposes nowDlg; Cancel only clears the option flag and disposes.
 */
package lanvivan.client.hur;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComKeySelectionForPort;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPathPart;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.client.data.RJDataRmcpUsageState;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpGuide;
import lanvivan.client.horc.RJRmcpMacro;
import lanvivan.client.horc.RJUsgChartState;
import lanvivan.client.horc.RJUsgChkData;
import lanvivan.client.horc.RJUsgTextField;
import lanvivan.common.Robj_interface_MonMonitoringCU;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.data.MonMonitoringInfoLDKC;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiPortIndex;

/**
 * One instance serves one pane, numbered iPaneNum, and reads and writes that pane's state through
 * the shared objects passed to the second constructor.
 */
public class RJHurUsgItemPanel
	extends RJComPanel
	implements RJHurMacro, RJHurUsgMacro, RJRmcpMacro {

	/**
	 * Supplies guide text and colours, the common data control, port name and number conversion
	 * and the server LDEV query; most methods use it, so the no-argument constructor leaves a
	 * panel whose jbInit depends on it being set.
	 */
	RJHurDataControl dataCtrl;
	RJRmcpDataControl rmcpDataCtrl;
	RJHurUsgMsgOut msg;
	/**
	 * Filled by initChkBox with one box per ItemKind row; every loop in this class runs over the
	 * whole array, including boxes that jbInit never adds to a panel.
	 */
	RJHurUsgCheckBox[] chkBox;
	/**
	 * Shared result object: initItemState reads the saved port, group, LUN, CU, LDEV and journal
	 * group from it, and the Set button writes the new ones back.
	 */
	RJHurUsgDataKind devData;
	/**
	 * Holds the per-box 0/1 array; initItemState loads it through initChkState and the Set button
	 * replaces it with makeChkData.
	 */
	RJUsgChkData chkData;
	/**
	 * Per-pane state: isActive and getKind decide how initItemState starts, and setOptionFlag
	 * tells the caller whether the dialog ended with Set (true) or Cancel or a fetch error
	 * (false).
	 */
	RJUsgChartState chartState;
	RJDataRmcpUsageState usgState;

	/**
	 * Source of alJNLGrps, the journal group list that getJnlGrpType searches when a journal
	 * number is checked.
	 */
	RJHurChildPanelUsage hurChildUsage;

	String[] szItemTitle;		//チェックボックスに表示する文字列

	String logApp;            // ログファイル書き込み用
	/**
	 * The dialog holding this panel; both buttons, and a failed data fetch, close it with dispose.
	 */
	JDialog nowDlg;

	//設定するデータ
	int iPaneNum;
	/**
	 * These six values start at -1 and are overwritten only by chkDeviceMount, which sets all six
	 * together and resets them to -1 when any check fails; the Set button copies them into
	 * devData.
	 */
	int iSetPort = -1;         // 設定値：ポートのインデックス
	int iSetGid = -1;          // 設定値：GID
	int iSetLun = -1;          // 設定値：LUN

	int iSetLdkc = -1;         // 設定値：LDKC
	int iSetCu = -1;           // 設定値：CU
	int iSetLdev = -1;         // 設定値：LDEV

	/**
	 * Set only by chkJnlGrp when the number passes every check; otherwise it keeps its earlier
	 * value, -1 at first.
	 */
	int iSetJnlGrp = -1;       // 設定値：ジャーナルグループインデックス

	//ジャーナル数の上限値
	int iMaxJNLG;

	//パネルフレーム等
	Border border1;
	Border border2;
	Border border3;
	Border border4;
	Border border5;
	Border border6;
	Border border7;
	Border border8;
	Border border9;
	Border border10;
	Border border11;
	Border titleBorder;

	TitledBorder titledBorder1;
	TitledBorder titledBorder2;
	TitledBorder titledBorder4;
	TitledBorder titledBorder6;
	TitledBorder titledBorder8;
	TitledBorder titledBorder9;
	TitledBorder titledBorder10;

	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	BorderLayout borderLayout9 = new BorderLayout();
	BorderLayout baseLayout = new BorderLayout();
	BorderLayout titleLayout = new BorderLayout();

	FlowLayout flowLayout1 = new FlowLayout();
	FlowLayout flowLayout2 = new FlowLayout();

	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	GridLayout gridLayout4 = new GridLayout();
	GridLayout gridLayout5 = new GridLayout();
	GridLayout gridLayout6 = new GridLayout();
	GridLayout gridLayout7 = new GridLayout();
	GridLayout gridLayout8 = new GridLayout();
	GridLayout gridLayout9 = new GridLayout();
	GridLayout gridLayout3 = new GridLayout();
	GridLayout gridLayout10 = new GridLayout();

	JPanel m_SelectKindPnl = new JPanel();
	JPanel m_BtnPnl = new JPanel();
	JPanel m_ChkPnl = new JPanel();
	JPanel m_RightPane = new JPanel();
	JPanel m_LeftPane = new JPanel();
	JPanel m_HostIOPnl = new JPanel();
	JPanel m_InitPnl = new JPanel();
	JPanel m_AsyncPnl = new JPanel();
	JPanel m_MjnlPnl = new JPanel();
	JPanel m_RjnlPnl = new JPanel();
	JPanel m_ChkSplt = new JPanel();
	JPanel m_KindPnl = new JPanel();
	JPanel m_Blank = new JPanel();
	JPanel m_RdPnl = new JPanel();
	JPanel m_TxtPnl = new JPanel();
	JPanel m_JnlPnl = new JPanel();
	JPanel m_DevPnl = new JPanel();
	JPanel m_BasePnl = new JPanel();
	JPanel m_TitlePnl = new JPanel();
	JPanel tOne = new JPanel();

	JButton m_SetBtn = new JButton();
	JButton m_CancelBtn = new JButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	JRadioButton m_SsRd = new JRadioButton();
	JRadioButton m_JnlRd = new JRadioButton();
	JRadioButton m_Dev = new JRadioButton();
	JLabel m_ChkTitle = new JLabel();
	JLabel m_KindTitle = new JLabel();
	JLabel m_PortLbl = new JLabel();
	JLabel m_Dev0Lbl = new JLabel();
	JLabel m_Dev1Lbl = new JLabel();
	JLabel m_TopTitle = new JLabel();

	/**
	 * Created in jbInit once the journal limit is known, because its upper bound is iMaxJNLG.
	 */
	RJUsgTextField m_JnlTxt = null;
	RJUsgTextField m_Dev0Txt = new RJUsgTextField(0, 255, 16);
	/**
	 * Created in jbInit, where the HM check picks the third constructor argument (10 for HM, 16
	 * otherwise).
	 */
	RJUsgTextField m_Dev1Txt = null;
	RJUsgTextField m_DevLdkc = new RJUsgTextField(0, 1, 16);
	JComboBox m_PortCmb = new JComboBox();
	JPanel m_JnlBasePnl = new JPanel();
	Border border12;

	/**
	 * Server data cached by getData for one Set press and read by chkDeviceMount, setGroupNameData
	 * and setExternalData; initServerData clears them at the start of each press.
	 */
	private Robj_interface_RJiLUPathIndex[] m_LuPathIdx = null;
	protected RJiLDEVInfoDetail3 m_LdevInfDtl = null;
	private Robj_interface_RJiPortInfoDetail m_PortInfDtl = null;
	private Robj_interface_RJiHostGroupInfoDetail[] m_HostGrpDtl = null;
	private Robj_interface_RJiiSCSITargetInfoDetail[] m_iScsiTgtDtl = null;

	/**
	 * constructor
	 */
	public RJHurUsgItemPanel() {
		// Builds only the layout; no data controls or shared state are assigned here.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	public RJHurUsgItemPanel(RJHurDataControl objHurDataCtrl,
							 RJRmcpDataControl objRmcpDataCtrl,
							 RJHurUsgDataKind objDevData,
							 RJUsgChkData objChkData,
							 RJUsgChartState objChartState,
							 int iPanelNum,
							 JDialog objNowDlg,
							 RJDataRmcpUsageState objUsgState,
							 Component cdc
		) {
		// The base panel is given the common data control taken from the HUR data control, so
		// objHurDataCtrl must not be null.
		super(objHurDataCtrl.getCommonDC());

		dataCtrl = objHurDataCtrl;
		rmcpDataCtrl = objRmcpDataCtrl;
		dataCtrl.getHurGuide();
		logApp = RJHurGuide.text("HUR");
		devData = objDevData;			// デバイス情報
		chkData = objChkData;			// チェックボックスのデータ
		iPaneNum = iPanelNum;			// 測定対象のパネル番号
		chartState = objChartState;		// 同じキーのパネルがあるかどうかのデータ
		nowDlg = objNowDlg;
		// Message helper that the Set button uses to show every validation error code it gets.
		msg = new RJHurUsgMsgOut(rmcpDataCtrl, 6510, this);
		usgState = objUsgState;
		// The cast requires cdc to be an RJHurChildPanelUsage, otherwise a ClassCastException is
		// thrown here before any layout is built.
		hurChildUsage = (RJHurChildPanelUsage)cdc;


		//暫定ルーチン
		//親を辿ってRJComFuncPanelを親として設定する
		Component cc = cdc;
		// Walks up at most ten ancestors from cdc and makes the first RJComFuncPanel found the
		// parent; this has to happen before jbInit, which passes super.getParent() to
		// getHurSystemOption.
		for (int ii = 0; ii < 10 && cc != null; ii++) {
			if (cc instanceof RJComFuncPanel) {
				super.setParent(cc);
				break;
			}
			cc = cc.getParent();
		}

		// jbInit must run first: initItemState clicks radio buttons and fills text fields that
		// jbInit creates, and m_JnlTxt and m_Dev1Txt stay null until it runs.
		try {
			jbInit();

			initItemState();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * component initialization
	 */
	private void jbInit() throws Exception {
		//ジャーナル数の上限値の設定
		if (!RJHurAbsChildPanel.isDKCMAINSupport(dataCtrl.getHurSystemOption(
			(RJComPanel)super.getParent(), false), 32768)) {
			// The journal limit depends on whether the system option supports the feature tested
			// with 32768: 256 without it, 512 with it; chkJnlGrp accepts numbers from 0 to
			// iMaxJNLG - 1.
			iMaxJNLG = 256;
			m_JnlTxt = new RJUsgTextField(0, iMaxJNLG, 16);
		}
		else {
			iMaxJNLG = 512;
			m_JnlTxt = new RJUsgTextField(0, iMaxJNLG, 16);
		}

		//LUN入力欄の設定
		if (dataCtrl != null && dataCtrl.getCommonDC().isHM()) {
			// The LUN field's third argument follows the HM check (10 for HM, 16 otherwise);
			// initItemState fills the field with getLUNDisplayString, which formats per system.
			m_Dev1Txt = new RJUsgTextField(0, 2048, 10);
		}
		else {
			m_Dev1Txt = new RJUsgTextField(0, 2048, 16);
		}


		//チェックボックスに表示する文字列を取得する
		szItemTitle = initChkBoxString();

		border12 = BorderFactory.createEmptyBorder(0, 4, 0, 0);

		//チェックボックスの初期化
		initChkBox();

		//Port ComboBoxの初期化
		initPortComboBox();

		titleBorder =
			BorderFactory.createEmptyBorder(4, 0, 4, 0);

		//UPPER_TITLE_PNLの設定
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(dataCtrl.getUsgGuide().color("USG_CL_TITLE_MARK"));
		m_TopTitle.setFont(RJComFont.dlgTitleFont);     //タイトルフォント

		m_TopTitle.setBorder(border12);
		m_TopTitle.setText(dataCtrl.getUsgGuide().text("USG_DSP_TITLE"));

		// UPPER_TITLE_PNL
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setPreferredSize(new Dimension(500, 32));
		m_TitlePnl.setLayout(titleLayout);
		m_TitlePnl.setBorder(titleBorder);

		// BUTTON_SET_PNL
		m_BasePnl.setOpaque(false);


		m_CancelBtn.setMargin(new Insets(2, 2, 2, 2));

		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(m_TopTitle, BorderLayout.CENTER);

		// create border
		m_PortCmb.setFont(RJComFont.itemFont);     //textフォント

		border1 = BorderFactory.createEmptyBorder(8, 8, 8, 8);

		border2 = BorderFactory.createEmptyBorder(0, 4, 4, 4);

		border3 =
			BorderFactory.createEmptyBorder(0, 4, 4, 4);

		titledBorder1 = new TitledBorder(
			BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			dataCtrl.getUsgGuide().text("USG_DSP_HTIO"));
		titledBorder1.setTitleFont(RJComFont.labelFont);

		titledBorder2 = new TitledBorder(
			BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			dataCtrl.getUsgGuide().text("USG_DSP_INIT"));
		titledBorder2.setTitleFont(RJComFont.labelFont);

		titledBorder4 = new TitledBorder(
			BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			dataCtrl.getUsgGuide().text("USG_DSP_ASYC"));
		titledBorder4.setTitleFont(RJComFont.labelFont);

		titledBorder6 = new TitledBorder(
			BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			dataCtrl.getUsgGuide().text("USG_DSP_MJNL"));
		titledBorder6.setTitleFont(RJComFont.labelFont);

		titledBorder8 = new TitledBorder(
			BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
			dataCtrl.getUsgGuide().text("USG_DSP_RJNL"));
		titledBorder8.setTitleFont(RJComFont.labelFont);

		border4 = BorderFactory.createEmptyBorder(0, 4, 0, 0);

		border5 =
			BorderFactory.createEmptyBorder(0, 4, 0, 0);

		border6 = BorderFactory.createCompoundBorder(
			BorderFactory.createEtchedBorder(Color.white, new Color(148,
		145, 140)), BorderFactory.createEmptyBorder(4, 4, 4, 4));

		border7 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
			145, 140));

		titledBorder9 = new TitledBorder(border7,
										 dataCtrl.getUsgGuide().text("USG_DSP_JNL"));
		titledBorder9.setTitleFont(RJComFont.labelFont);

		border8 = BorderFactory.createEtchedBorder(Color.white, new Color(148,
			145, 140));

		titledBorder10 = new TitledBorder(border8,
										  dataCtrl.getUsgGuide().text("USG_DSP_DEV"));
		titledBorder10.setTitleFont(RJComFont.labelFont);

		border9 = BorderFactory.createEmptyBorder(0, 4, 0, 0);

		border10 =
			BorderFactory.createEmptyBorder(0, 4, 0, 0);

		border11 =
			BorderFactory.createEmptyBorder(0, 4, 0, 0);

		// SELECT_KIND_PNL
		m_SelectKindPnl.setBorder(border6);
		m_SelectKindPnl.setOpaque(true);
		m_SelectKindPnl.setPreferredSize(new Dimension(10, 136));
		m_SelectKindPnl.setLayout(borderLayout5);
		m_SelectKindPnl.setBackground(dataCtrl.getUsgGuide().color("USG_DSP_GROUP_BGClr"));

		// BUTTON_PNL
		m_BtnPnl.setBorder(null);
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setPreferredSize(new Dimension(10, 60));
		m_BtnPnl.setLayout(flowLayout1);

		// BUTTON_SET_PNL
		m_BasePnl.setLayout(baseLayout);

		// DATA_EDIT_PNL (Main)
		setLayout(borderLayout1);
		this.setBorder(border1);
		this.setPreferredSize(new Dimension(600, 600));
		this.setBackground(dataCtrl.getUsgGuide().color("USG_CL_PNLBG"));

		borderLayout1.setHgap(0);
		borderLayout1.setVgap(4);
		m_ChkPnl.setBorder(BorderFactory.createEtchedBorder());
		m_ChkPnl.setOpaque(true);
		m_ChkPnl.setLayout(borderLayout4);
		m_ChkPnl.setBackground(dataCtrl.getUsgGuide().color("USG_DSP_GROUP_BGClr"));

		// OK-Button
		m_SetBtn.setFont(RJComFont.buttonFont);
		m_SetBtn.setMaximumSize(new Dimension(90, 24));
		m_SetBtn.setMinimumSize(new Dimension(90, 24));
		m_SetBtn.setPreferredSize(new Dimension(90, 24));
		m_SetBtn.setMargin(new Insets(2, 14, 2, 14));
		m_SetBtn.setText(dataCtrl.getUsgGuide().text("USG_DSP_BT_SET"));
		m_SetBtn.setBackground(dataCtrl.getUsgGuide().color("USG_CL_BTNBG"));

		// Set runs the full validation and fetch path in m_SetBtn_actionPerformed; Cancel only
		// closes.
		m_SetBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_SetBtn_actionPerformed(e);
			}
		});

		// Cancel-Button
		m_CancelBtn.setFont(RJComFont.buttonFont);
		m_CancelBtn.setMaximumSize(new Dimension(90, 24));
		m_CancelBtn.setMinimumSize(new Dimension(90, 24));
		m_CancelBtn.setPreferredSize(new Dimension(90, 24));
		m_CancelBtn.setText(dataCtrl.getUsgGuide().text("USG_DSP_BT_CNL"));
		m_CancelBtn.setBackground(dataCtrl.getUsgGuide().color("USG_CL_BTNBG"));
		m_CancelBtn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_CancelBtn_actionPerformed(e);
			}
		});

		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout1.setHgap(4);

		// LEFT_PNL
		m_LeftPane.setBorder(border2);
		m_LeftPane.setOpaque(false);
		m_LeftPane.setLayout(borderLayout2);

		// RIGHT_PNL
		m_RightPane.setBorder(border3);
		m_RightPane.setOpaque(false);
		m_RightPane.setLayout(borderLayout3);

		// H_IO_PNL
		m_HostIOPnl.setBorder(titledBorder1);
		m_HostIOPnl.setOpaque(true);
		m_HostIOPnl.setPreferredSize(new Dimension(95, 140));
		m_HostIOPnl.setLayout(gridLayout4);
		m_HostIOPnl.setBackground(dataCtrl.getUsgGuide().color("USG_DSP_GROUP_BGClr"));

		// INIT_PNL
		m_InitPnl.setBorder(titledBorder2);
		m_InitPnl.setOpaque(true);
		m_InitPnl.setPreferredSize(new Dimension(22, 80));
		m_InitPnl.setLayout(gridLayout5);
		m_InitPnl.setBackground(dataCtrl.getUsgGuide().color("USG_DSP_GROUP_BGClr"));

		// ASYNC_PNL
		m_AsyncPnl.setBorder(titledBorder4);
		m_AsyncPnl.setOpaque(true);
		m_AsyncPnl.setPreferredSize(new Dimension(101, 160));
		m_AsyncPnl.setLayout(gridLayout6);
		m_AsyncPnl.setBackground(dataCtrl.getUsgGuide().color("USG_DSP_GROUP_BGClr"));

		// MJNL_PNL
		m_MjnlPnl.setBorder(titledBorder6);
		m_MjnlPnl.setOpaque(true);
		m_MjnlPnl.setPreferredSize(new Dimension(22, 80));
		m_MjnlPnl.setLayout(gridLayout7);
		m_MjnlPnl.setBackground(dataCtrl.getUsgGuide().color("USG_DSP_GROUP_BGClr"));

		// RJNL_PNL
		m_RjnlPnl.setBorder(titledBorder8);
		m_RjnlPnl.setOpaque(true);
		m_RjnlPnl.setPreferredSize(new Dimension(101, 75));
		m_RjnlPnl.setLayout(gridLayout8);
		m_RjnlPnl.setBackground(dataCtrl.getUsgGuide().color("USG_DSP_GROUP_BGClr"));

		// gridLayout4
		gridLayout4.setColumns(1);
		gridLayout4.setRows(6);

		// gridLayout5
		gridLayout5.setColumns(1);
		gridLayout5.setRows(3);
		gridLayout5.setVgap(0);

		// gridLayout6
		gridLayout6.setColumns(1);
		gridLayout6.setRows(8);

		// gridLayout7
		gridLayout7.setColumns(1);
		gridLayout7.setRows(3);

		// gridLayout8
		gridLayout8.setColumns(1);
		gridLayout8.setRows(3);

		// BLANK_PNL (Blank)
		m_Blank.setOpaque(false);
		m_Blank.setPreferredSize(new Dimension(10, 160));
		m_Blank.setLayout(gridLayout10);

		// note
		m_ChkTitle.setFont(RJComFont.labelFont);
		m_ChkTitle.setBorder(border4);
		m_ChkTitle.setOpaque(false);
		m_ChkTitle.setPreferredSize(new Dimension(34, 24));
		m_ChkTitle.setText(dataCtrl.getUsgGuide().text("USG_DSP_MND"));

		m_ChkSplt.setLayout(gridLayout1);
		gridLayout1.setColumns(2);
		m_KindPnl.setLayout(borderLayout9);
		m_RdPnl.setOpaque(false);
		m_RdPnl.setPreferredSize(new Dimension(120, 10));
		m_RdPnl.setLayout(gridLayout2);
		gridLayout2.setColumns(1);
		gridLayout2.setRows(5);

		// m_SsRd
		m_SsRd.setFont(RJComFont.buttonFont);
		m_SsRd.setOpaque(false);
		m_SsRd.setText(dataCtrl.getUsgGuide().text("USG_DSP_RB_SS"));
		// All three radios share chgItemState, so changing the data kind reapplies the field
		// enables and the checkbox rules in one place.
		m_SsRd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chgItemState();
			}
		});

		// m_JnlRd
		m_JnlRd.setFont(RJComFont.buttonFont);
		m_JnlRd.setOpaque(false);
		m_JnlRd.setText(dataCtrl.getUsgGuide().text("USG_DSP_RB_JNL"));
		m_JnlRd.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chgItemState();  //リスナー
			}
		});


		// m_Dev
		m_Dev.setFont(RJComFont.buttonFont);
		m_Dev.setOpaque(false);
		m_Dev.setText(dataCtrl.getUsgGuide().text("USG_DSP_RB_DEV"));
		m_Dev.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chgItemState(); //リスナー
			}
		});

		m_TxtPnl.setLayout(borderLayout6);

		// JNLID_PNL
		m_JnlPnl.setBorder(titledBorder9);
		m_JnlPnl.setOpaque(false);
		m_JnlPnl.setPreferredSize(new Dimension(94, 52));
		m_JnlPnl.setLayout(flowLayout2);

		// DEV_PNL
		m_DevPnl.setBorder(titledBorder10);
		m_DevPnl.setOpaque(false);
		m_DevPnl.setLayout(gridLayout9);

		// DEV_KIND
		m_KindTitle.setFont(RJComFont.labelFont);
		m_KindTitle.setBorder(null);
		m_KindTitle.setPreferredSize(new Dimension(34, 24));
		m_KindTitle.setText(dataCtrl.getUsgGuide().text("USG_DSP_SLU"));

		// JnlTxt
		m_JnlTxt.setFont(RJComFont.itemFont);
		m_JnlTxt.setOpaque(true);
		m_JnlTxt.setPreferredSize(new Dimension(72, 24));

		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setVgap(0);
		gridLayout9.setColumns(3);
		gridLayout9.setHgap(2);
		gridLayout9.setRows(2);

		// m_PortLbl
		m_PortLbl.setFont(RJComFont.labelFont);
		m_PortLbl.setBorder(border9);
		m_PortLbl.setText(dataCtrl.getUsgGuide().text("USG_DSP_PORT"));

		// Dev0_PT
		m_Dev0Lbl.setFont(RJComFont.labelFont);
		m_Dev0Lbl.setBorder(border10);
		m_Dev0Lbl.setText(dataCtrl.getUsgGuide().text("USG_DSP_GID"));

		// Dev1_PT
		m_Dev1Lbl.setFont(RJComFont.labelFont);
		m_Dev1Lbl.setBorder(border11);
		m_Dev1Lbl.setText(dataCtrl.getUsgGuide().text("USG_DSP_LUN"));

		// DevTxt0
		m_Dev0Txt.setFont(RJComFont.itemFont);

		// DevTxt1
		m_Dev1Txt.setFont(RJComFont.itemFont);
		m_JnlBasePnl.setLayout(gridLayout3);
		gridLayout3.setColumns(1);
		gridLayout3.setRows(2);
		gridLayout10.setColumns(1);
		gridLayout10.setRows(2);

		m_KindPnl.setOpaque(false);
		m_TxtPnl.setOpaque(false);
		m_ChkSplt.setOpaque(false);
		m_JnlBasePnl.setOpaque(false);

		// layout

		m_BasePnl.add(m_SelectKindPnl, BorderLayout.NORTH);
		m_BasePnl.add(m_BtnPnl, BorderLayout.SOUTH);
		m_BasePnl.add(m_ChkPnl, BorderLayout.CENTER);

		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_BasePnl, BorderLayout.CENTER);

		m_ChkPnl.add(m_ChkTitle, BorderLayout.NORTH);
		m_BtnPnl.add(m_SetBtn, null);

		m_BtnPnl.add(m_CancelBtn, null);
		// Only boxes 2, 5, 6, 7, 8 to 15, 17, 18, 20 and 21 are placed here; boxes 0, 1, 3, 4, 16
		// and 19 exist in chkBox but are added to no panel, though they still count in every
		// selection loop.
		m_HostIOPnl.add(chkBox[2], null);

		m_HostIOPnl.add(chkBox[5], null);
		m_LeftPane.add(m_Blank, BorderLayout.SOUTH);

		m_Blank.add(m_InitPnl, null);
		m_JnlBasePnl.add(m_MjnlPnl, null);
		m_JnlBasePnl.add(m_RjnlPnl, null);
		m_InitPnl.add(chkBox[6], null);
		m_InitPnl.add(chkBox[7], null);
		m_LeftPane.add(m_HostIOPnl, BorderLayout.CENTER);
		m_AsyncPnl.add(chkBox[8], null);
		m_AsyncPnl.add(chkBox[9], null);
		m_AsyncPnl.add(chkBox[10], null);
		m_AsyncPnl.add(chkBox[11], null);
		m_AsyncPnl.add(chkBox[12], null);
		m_AsyncPnl.add(chkBox[13], null);
		m_AsyncPnl.add(chkBox[14], null);
		m_AsyncPnl.add(chkBox[15], null);
		m_RightPane.add(m_AsyncPnl, BorderLayout.CENTER);
		m_RightPane.add(m_JnlBasePnl, BorderLayout.SOUTH);
		m_MjnlPnl.add(chkBox[17], null);
		m_MjnlPnl.add(chkBox[18], null);

		m_RjnlPnl.add(chkBox[20], null);
		m_RjnlPnl.add(chkBox[21], null);
		m_ChkPnl.add(m_ChkSplt, BorderLayout.CENTER);

		m_ChkSplt.add(m_LeftPane, null);
		m_ChkSplt.add(m_RightPane, null);
		m_SelectKindPnl.add(m_KindPnl, BorderLayout.CENTER);
		m_KindPnl.add(m_RdPnl, BorderLayout.WEST);
		m_RdPnl.add(m_KindTitle, null);
		m_KindPnl.add(m_TxtPnl, BorderLayout.CENTER);

		// Lets typed keys pick port names in the combo box through the shared port key selection
		// manager.
		m_PortCmb.setKeySelectionManager(new RJComKeySelectionForPort());

		// Grouping makes the three data-kind radios mutually exclusive, which chgItemState and
		// getDataKind rely on when they test isSelected in turn.
		buttonGroup1.add(m_SsRd);
		buttonGroup1.add(m_JnlRd);
		buttonGroup1.add(m_Dev);
		m_TxtPnl.add(m_JnlPnl, BorderLayout.NORTH);
		m_TxtPnl.add(m_DevPnl, BorderLayout.CENTER);
		m_RdPnl.add(m_SsRd, null);
		m_RdPnl.add(m_JnlRd, null);
		m_RdPnl.add(m_Dev, null);
		m_JnlPnl.add(m_JnlTxt, null);
		m_DevPnl.add(m_PortLbl, null);
		m_DevPnl.add(m_Dev0Lbl, null);
		m_DevPnl.add(m_Dev1Lbl, null);
		m_DevPnl.add(m_PortCmb, null);
		m_DevPnl.add(m_Dev0Txt, null);
		m_DevPnl.add(m_Dev1Txt, null);

	}

	// チェックボックスに表示する文字列を取得する
	public String[] initChkBoxString() {
		// The order of these 22 titles must match the rows of ItemKind, because initChkBox pairs
		// szItemTitle[ii] with ItemKind[ii]; ItemKind must not have more than 22 rows or
		// initChkBox goes out of bounds.
		String[] szStr =
			{
			dataCtrl.getUsgGuide().text("USG_L_RD_REC"),
			dataCtrl.getUsgGuide().text("USG_L_RD_HIT"),
			dataCtrl.getUsgGuide().text("USG_L_WR_REC"),
			dataCtrl.getUsgGuide().text("USG_L_WR_HIT"),
			dataCtrl.getUsgGuide().text("USG_L_RD_TRF"),
			dataCtrl.getUsgGuide().text("USG_L_WR_TRF"),
			dataCtrl.getUsgGuide().text("USG_L_INI_HIT"),
			dataCtrl.getUsgGuide().text("USG_L_INI_TRF"),
			dataCtrl.getUsgGuide().text("USG_L_MCU_RIO"),

			dataCtrl.getUsgGuide().text("USG_L_MCU_JNL"),
			dataCtrl.getUsgGuide().text("USG_L_MCU_TRF"),
			dataCtrl.getUsgGuide().text("USG_L_MCU_RSP"),
			dataCtrl.getUsgGuide().text("USG_L_RCU_RIO"),
			dataCtrl.getUsgGuide().text("USG_L_RCU_JNL"),
			dataCtrl.getUsgGuide().text("USG_L_RCU_TRF"),
			dataCtrl.getUsgGuide().text("USG_L_RCU_RSP"),
			dataCtrl.getUsgGuide().text("USG_L_MJNL_SF"),
			dataCtrl.getUsgGuide().text("USG_L_MJNL_FL"),
			dataCtrl.getUsgGuide().text("USG_L_MJNL_JNCB"),

			dataCtrl.getUsgGuide().text("USG_L_RJNL_SF"),
			dataCtrl.getUsgGuide().text("USG_L_RJNL_FL"),
			dataCtrl.getUsgGuide().text("USG_L_RJNL_JNCB")};
		return szStr;



	}

	//チェックボックスの初期化
	void initChkBox() {
		//チェックボックスの種類分のインスタンスを作成
		chkBox = new RJHurUsgCheckBox[ItemKind.length];
		// Each box gets its title and its kind and attribute from the same ItemKind row, column 0
		// for iKind and column 1 for iAtrb, plus a listener that reruns chgChkBoxState.
		for (int ii = 0; ii < chkBox.length; ii++) {
			chkBox[ii] = new RJHurUsgCheckBox();
			chkBox[ii].setText(szItemTitle[ii]);
			chkBox[ii].iAtrb = ItemKind[ii][1];
			chkBox[ii].iKind = ItemKind[ii][0];
			chkBox[ii].addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					chkBox_actionPerformed(e);
				}
			});


		}

	}

	//初期パネルの状態を設定
	public void initItemState() {
		// An active pane reopens with its saved kind and key locked; a new pane starts with all
		// three radios free and SS chosen.
		if (chartState.isActive(iPaneNum)) {
			boolean bSSFlg, bJnlFlg, bDevFlg;
			bSSFlg = bJnlFlg = bDevFlg = false;
			String strPort;

			// Loads the saved selections first; the doClick below then runs chgItemState, which
			// may clear and disable loaded boxes whose attribute the chosen kind does not allow.
			initChkState(chkData.getValue());
			switch (chartState.getKind(iPaneNum)) {
				case 0: //SS

					bSSFlg = true;
					// doClick fires the radio's action listener, so chgItemState runs exactly as
					// if the user had clicked.
					m_SsRd.doClick();
					break;
				case 1: //デバイス

					bDevFlg = true;
					m_Dev.doClick();
					// The saved port index is turned back into its display name so that
					// setSelectedItem can match an entry in the combo list.
					strPort = getSelectedPortString();
					m_PortCmb.setSelectedItem(strPort);
					m_Dev0Txt.setText(RJComUty.itoh(devData.getGrp(), 2));
					m_Dev1Txt.setText(dataCtrl.getLUNDisplayString(devData.getLun()));
					// Called after doClick, because chgItemState re-enables the device fields;
					// disabling them here keeps the saved device key from changing.
					chgDevItemState(false);
					break;
				case 2: //デバイス

					bDevFlg = true;
					m_Dev0Txt.setText(RJComUty.itoh(devData.getCU(), 2));
					m_Dev1Txt.setText(RJComUty.itoh(devData.getLdev(), 2));
					m_Dev.doClick();
					chgDevItemState(false);
					break;
				case 3://ジャーナル

					bJnlFlg = true;
					m_JnlTxt.setText(RJComUty.itoh(devData.getJnlGrp(), 3));
					m_JnlRd.doClick();
					chgJnlGrpItemState(false);
					break;
			} //end switch

			// Only the radio of the saved kind remains enabled, so the user cannot switch an
			// active pane to another kind; if the saved kind matches no case, all three end up
			// disabled.
			m_SsRd.setEnabled(bSSFlg);
			m_JnlRd.setEnabled(bJnlFlg);
			m_Dev.setEnabled(bDevFlg);
		}
		else { //初期状態
			m_SsRd.setEnabled(true);
			m_JnlRd.setEnabled(true);
			m_Dev.setEnabled(true);
			// Clicking SS runs chgItemState, which also sets the initial checkbox enables for the
			// new pane.
			m_SsRd.doClick();
		}
	}

	//データセットの初期状態を設定
	public void initChkState(int[] valuesParam) {
		int[] iChkList = valuesParam;

		// A missing array or one whose length differs from chkBox clears and disables every box
		// rather than mapping values onto the wrong indices.
		if (iChkList == null || iChkList.length != chkBox.length) {
			// 初期状態の設定
			for (int ii = 0; ii < chkBox.length; ii++) {
				chkBox[ii].setSelected(false);
				chkBox[ii].setEnabled(false);
			}
			return;
		}

		//値が存在する場合の処理
		for (int ii = 0; ii < iChkList.length; ii++) {
			if (iChkList[ii] == 1) {
				chkBox[ii].setSelected(true); //セット選択
			}
			else {
				chkBox[ii].setSelected(false); //セット選択
			}
		}
	}

	//デバイス情報読み込み用のコンボボックス初期化
	public void initPortComboBox() {

		//デフォルトデータはnull
		Vector vc = null;
		String[] tPortList;

		// The HM check picks which guide port list fills the combo; chkDevieInput compares the
		// selection against the guide's blank entry to detect that no port was chosen.
		if (dataCtrl.getCommonDC().isHM()) {
			tPortList = rmcpDataCtrl.getRmcpGuide().PortList_HM700;
		}
		else {
			tPortList = rmcpDataCtrl.getRmcpGuide().PortList_700;
		}

		// The list is copied into a Vector because DefaultComboBoxModel takes a Vector (or an
		// array) as its item source.
		vc = new Vector(tPortList.length);
		for (int ii = 0; ii < tPortList.length; ii++) {
			vc.add(tPortList[ii]);
		}

		DefaultComboBoxModel model = new DefaultComboBoxModel(vc);
		m_PortCmb.setModel(model);

	}

	//選択されているポートの文字列を返却する
	public String getSelectedPortString() {
		String szSelPort = new String();

		// Converts the port index stored in devData into its display name for this controller, the
		// same naming that convertPortNumber reverses in chkDevieInput.
		szSelPort = dataCtrl.convertPortName(dataCtrl.getMyControllerId(), devData.getPort());

		return szSelPort;
	}


	//Device関係のアイテムの状態切り替え
	void chgDevItemState(boolean aFlg) {
		// キーが変わるものの許可状態変わる
		m_PortCmb.setEnabled(aFlg);
		m_Dev0Txt.setEnabled(aFlg);
		m_Dev1Txt.setEnabled(aFlg);
	}

	//Journal Group関係のアイテムの状態切り替え
	void chgJnlGrpItemState(boolean aFlg) {
		m_JnlTxt.setEnabled(aFlg);
	}

	//m_SsRd m_Dev m_JnlRd変更のリスナ
	void chgItemState() {
		//デバイスが選択された場合
		if (m_Dev.isSelected()) {
			chgDevItemState(true);
			chgJnlGrpItemState(false); //JOURNALの設定項目を無効に

			//チェックボックスの状態設定
			for (int jj = 0; jj < chkBox.length; jj++) {
				// Clearing here matters because chgChkBoxState only changes the enabled state of
				// boxes of the selected kind and would otherwise leave a barred box selected.
				if (chkBox[jj].iAtrb == 3 || chkBox[jj].iAtrb == 4) {
					//クリア
					chkBox[jj].setSelected(false);
					chkBox[jj].setEnabled(false);
				}
			}
		}
		//JOURNALが選択された場合
		else if (m_JnlRd.isSelected()) {
			chgDevItemState(false);

			chgJnlGrpItemState(true); //JOURNALデフォルト状態に
		}
		else if (m_SsRd.isSelected()) {
			chgDevItemState(false);

			chgJnlGrpItemState(false); //JOURNALの設定項目を無効に

			//チェックボックスの状態設定
			for (int jj = 0; jj < chkBox.length; jj++) {
				if (chkBox[jj].iAtrb == 4) {
					//クリア
					chkBox[jj].setSelected(false);
					chkBox[jj].setEnabled(false);
				}
			}
		}

		// Run after every radio change so that kind exclusivity and the six-box limit are
		// rechecked with the new radio rules.
		chgChkBoxState(); //チェックボックスのセット機能を制御するメソッド

	}

	//チェックボックスの状態を変更する
	//上記の機能の分離
	void chgChkBoxState() {
		// The kind of the first selected box found in array order becomes the only kind allowed;
		// for example, if the first selected box has iKind 2, every box of another kind is cleared
		// and disabled.
		int iChkKind = -1; //-1の場合は未選択状態
		for (int ii = 0; ii < chkBox.length; ii++) {
			if (chkBox[ii].isSelected()) {
				iChkKind = chkBox[ii].iKind;
				break;
			}
		}

		//一種類しか選択できない
		if (iChkKind != -1) {
			// Boxes of the same kind are enabled only when the current radio allows their
			// attribute, through chkRadioState.
			for (int ii = 0; ii < chkBox.length; ii++) {
				//選択項目が異なる場合は選択不可
				if (chkBox[ii].iKind != iChkKind) {
					chkBox[ii].setSelected(false);
					chkBox[ii].setEnabled(false);
				}
				else {
					chkBox[ii].setEnabled(chkRadioState(chkBox[ii].iAtrb));
				}

			}
		}
		else {
			// With nothing selected, every box's enabled state follows only the radio rule, so
			// boxes of all kinds open again.
			for (int ii = 0; ii < chkBox.length; ii++) {

				chkBox[ii].setEnabled(chkRadioState(chkBox[ii].iAtrb));

			}

		}

		//選択数による制限
		chgChkBoxStateFromSelNum();

	}

	//選択数から、さらにチェックボックスの制限を行う
	void chgChkBoxStateFromSelNum() {
		//既に6つ選択されていたら、選択できない
		int iCntIOSel = 0;

		// Counts selected boxes; at six or more, every unselected box that is still enabled is
		// disabled, so a seventh cannot be ticked while the six stay changeable. Unticking one
		// reruns chgChkBoxState, which re-enables the others.
		for (int jj = 0; jj < chkBox.length; jj++) {
			if (chkBox[jj].isSelected()) {
				iCntIOSel++;
			}
		}

		if (iCntIOSel >= 6) {

			//選択されていなくて、有効ならば
			for (int jj = 0; jj < chkBox.length; jj++) {
				if (!chkBox[jj].isSelected() && chkBox[jj].isEnabled() == true) {
					//無効化
					chkBox[jj].setEnabled(false);
				}

			}

		}

	}

	//ラジオボタンの種類からリスナーで制御する
	boolean chkRadioState(int iAtrb) {
		//ラジオボタンの種類から、表示する項目を選択する
		boolean bState = false;


		//Deviceが選択された場合
		if (m_Dev.isSelected()) {
			// Device bars attributes 3 and 4, SS bars only 4, and journal (or no radio selected)
			// allows every attribute; for example, an attribute-3 box is enabled under SS but not
			// under device.
			if (iAtrb != 3 && iAtrb != 4) {
				bState = true;
			}
		}
		//SSが選択された場合
		else if (m_SsRd.isSelected()) {
			if (iAtrb != 4) {
				bState = true;
			}
		}
		else {
			bState = true;
		}

		return bState;

	}

	// セットした情報について整合性のチェック
	// マウントされたデバイス情報をチェックする
	// 設定が正しい場合0  正しくない場合はエラーコード
	public int chkDeviceMount() {
		// Starts as the error code 0x1418 and becomes 0 only when the path exists, the LDEV detail
		// was fetched and passes both checks; the nested branches fall through with this value
		// when the path or the LDEV detail is missing.
		int ret = 0x1418;

		int iPort = -1;
		int iGid = -1;
		int iLun = -1;

		int iLdkc = -1;
		int iCU = -1;
		int iLdev = -1;

		try {
			//入力されたポート、ＧＩＤ、ＬＵＮ
			int iInPort = dataCtrl.convertPortNumber(dataCtrl.getMyControllerId(), (String)m_PortCmb.getSelectedItem());
			int iInGid = m_Dev0Txt.getValue();
			int iInLun = m_Dev1Txt.getValue();

			// パスが通っていたら
			if (isEquipLUPath(iInPort, iInGid, iInLun, m_LuPathIdx)) {
				// LDEVデータが取れていたら
				if (m_LdevInfDtl != null) {
					// デバイス固有のエラーチェック
					if (dataCtrl.isValidVol(m_LdevInfDtl, 2) == false) {
						ret = 0x10080;
					}
					else {
						if (! (isTargetVolume(m_LdevInfDtl.getSLDKC(), m_LdevInfDtl.getSCU(),
											  m_LdevInfDtl.getSLDEV())
							   )) {
							ret = 0x10081;
						}
						else {
							ret = 0;
							// Only this success branch replaces the -1 defaults, so the six set
							// values are written either all valid or all -1.
							iPort = iInPort;
							iGid = iInGid;
							iLun = iInLun;

							iLdkc = m_LdevInfDtl.getSLDKC();
							iCU = m_LdevInfDtl.getSCU();
							iLdev = m_LdevInfDtl.getSLDEV();

						}
					}
				}
			}
		}
		catch (Exception ex) {
			// An exception leaves the return value at whatever it had reached, and the stored
			// values at -1.
			ex.printStackTrace();
		}
		// チェック結果で設定値を更新する（異常時は-1）
		iSetPort = iPort;
		iSetGid = iGid;
		iSetLun = iLun;
		iSetLdkc = iLdkc;
		iSetCu = iCU;
		iSetLdev = iLdev;
		putLog(dataCtrl.getPPString(), "chkDeviceMount()",
			   "Port=" + iSetPort + ",GID=" + iSetGid + ",LUN=" + iSetLun, 0);
		putLog(dataCtrl.getPPString(), "chkDeviceMount()",
			   "LDKC=" + iLdkc + ",CU=" + iCU + ",LDEV=" + iLdev, 0);

		return ret;
	}

	//チェックボックスの選択状態を調べる
	boolean isAnySelected() {
		// True as soon as one box is selected; the Set button rejects an empty selection with
		// 0x239f.
		boolean bCheck = false;
		for (int ii = 0; ii < chkBox.length; ii++) {
			if (chkBox[ii].isSelected() == true) {
				bCheck = true;
				break;
			}
		}

		return bCheck;
	}

	//チェックボックスのセットするデータを返却
	public int[] makeChkData() {
		// Produces the same index-aligned 0/1 layout that initChkState reads, so the selections
		// round-trip through chkData when the pane is reopened.
		int tIntDat[] = new int[chkBox.length];

		for (int ii = 0; ii < chkBox.length; ii++) {
			if (chkBox[ii].isSelected() == true) {
				tIntDat[ii] = 1;
			}
			else {
				tIntDat[ii] = 0;
			}
		}

		return tIntDat;

	}

	//対象のデータ種類情報の取得
	public int getDataKind() {
		// Maps the radios to the kind codes stored in chartState: SS 0, device 1, journal 3, and
		// -1 when none is selected.
		int iKind = -1;
		if (m_SsRd.isSelected()) {
			iKind = 0;
		}
		else if (m_JnlRd.isSelected()) {
			iKind = 3;
		}
		else if (m_Dev.isSelected()) {
			iKind = 1;
		}

		return iKind;
	}

	// 設定されたJNLグループので整合性のチェック
	public int chkJnlGrp() {
		int iRet = 0;

		// getValue returns -1 when the field content cannot be used; that case and every other
		// failure give 0xd7a8 and differ only in the log text.
		int iSelIdx = m_JnlTxt.getValue();

		if (iSelIdx == -1) {
			iRet = 0xd7a8;
			RJCom.putLog(dataCtrl.getCommonDC(), logApp, "[UsgDsp]",
						 "chkJnlGrp()" + "-Input data is invalid:" + iSelIdx, 0);
		}
		else if (iSelIdx >= 0 && iSelIdx < iMaxJNLG) {
			// For example, with iMaxJNLG 256, input 255 is looked up while 256 falls to the
			// invalid-range branch.
			int iJnlGrpType = getJnlGrpType(iSelIdx);

			if (iJnlGrpType == -1) {
				iRet = 0xd7a8;
				RJCom.putLog(dataCtrl.getCommonDC(), logApp, "[UsgDsp]",
							 "chkJnlGrp()" + "-parameter error:" + iSelIdx, 0);
			}
			else if (dataCtrl.getPPKind() == 1) {
				// PP kind 1 accepts only groups whose validity is 1; any other PP kind accepts
				// only validity 2, and a number missing from the group list (type -1) is rejected
				// first.
				if (iJnlGrpType != 1) {
					iRet = 0xd7a8;
					RJCom.putLog(dataCtrl.getCommonDC(), logApp, "[UsgDsp]",
								 "chkJnlGrp()" + "-specified number has been used:" + iSelIdx, 0);
				}
			}
			else if (iJnlGrpType != 2) {
				// Reached when the PP kind is not 1 and the group's validity is not 2.
				iRet = 0xd7a8;
				RJCom.putLog(dataCtrl.getCommonDC(), logApp, "[UsgDsp]",
							 "chkJnlGrp()" + "mf-specified number has been used:" + iSelIdx, 0);
			}

		}
		else {
			iRet = 0xd7a8;
			RJCom.putLog(dataCtrl.getCommonDC(), logApp, "[UsgDsp]",
						 "chkJnlGrp()" + "-Invalid range:" + iSelIdx, 0);
		}

		// iSetJnlGrp changes only on success, so a rejected number leaves the previous value in
		// place.
		if (iRet == 0) {
			iSetJnlGrp = iSelIdx;
			putLog(dataCtrl.getPPString(), "chkJnlGrp()", "JNL=" + iSetJnlGrp, 0);
		}
		return iRet;
	}


	// 指定したジャーナルグループの種別を取得する（該当なしの場合は-1）
	public int getJnlGrpType(int iSelIdx) {
		int iJnlGrpType = -1;
		// Linear search of the child panel's group list; the first entry whose jnlGrpNumber equals
		// the index supplies its validity.
		ArrayList JNLGegList = hurChildUsage.alJNLGrps;
		try {
			// The iterator call is inside the try, so a null list, or an element that is not an
			// RJiHURget1JNLG, is caught and the result stays -1 (no such group).
			for (Iterator iter = JNLGegList.iterator(); iter.hasNext(); ) {
				RJiHURget1JNLG oneJnlgrp = (RJiHURget1JNLG) iter.next();
				if (oneJnlgrp.jnlGrpNumber == iSelIdx) {
					iJnlGrpType = oneJnlgrp.validity;
					break;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return iJnlGrpType;
	}


	//イベント処理関連

	/**
	 * Device情報のチェックを行う。
	 * 設定が正しい場合0  正しくない場合はエラーコード
	 * return1 ポートのインデックス値
	 * return2 GID
	 * return3 LUN
	 */
	public int chkDevieInput(int[] iPortGidLun) {
		// Returns 0 and fills iPortGidLun with the port index, GID and LUN, in that order; the
		// caller must pass an array of at least three elements. Each early return leaves the array
		// untouched.
		int iRet = 0;

		RJRmcpGuide rjRmcpGuide = rmcpDataCtrl.getRmcpGuide();
		//未選択状態
		if (rjRmcpGuide.PortList_Blank.getGuidance().equals(m_PortCmb.getSelectedItem())) {
			// The blank guide entry means no port is chosen; the checks run in order port, GID,
			// LUN and stop at the first failure.
			return 0x1418; //リソースファイルに記述あり
		}
		//GIDが設定できない
		else if (m_Dev0Txt.getValue() == -1) {
			return 0x1416; //リソースファイルに記述あり
		}
		//LUNが設定できない
		else if (m_Dev1Txt.getValue() == -1) {
			return 0x1417; //リソースファイルに記述あり
		}

		//設定に誤りがない場合
		//ポートのインデックス値
		iPortGidLun[0] =
			dataCtrl.convertPortNumber(dataCtrl.getMyControllerId(), (String)m_PortCmb.getSelectedItem());

		//GID
		iPortGidLun[1] = m_Dev0Txt.getValue();

		//LUN
		iPortGidLun[2] = m_Dev1Txt.getValue();

		return iRet;

	}

	//内部で使用するメソッド群

	//ターゲットボリュームの確認
	protected boolean isTargetVolume(int ldkc, int cu, int ldev) {
		//対象がターゲットボリュームであるかどうか
		boolean bTrg = false;

		// The monitoring info must be an MonMonitoringInfoLDKC for the cast to succeed; matching
		// uses LDKC, CU and the isTarget flag, so the ldev argument does not take part.
		Robj_interface_MonMonitoringCU[] monitCU =
			((MonMonitoringInfoLDKC) usgState.getMonInfo()).getTargetCU();
		if (monitCU != null) {
			for (int ii = 0; ii < monitCU.length; ii++) {
				if (monitCU[ii].getSLDKC() == ldkc && monitCU[ii].getSCU() == cu &&
					monitCU[ii].isTarget()) {
					bTrg = true;
					break;
				}
			}
		}
		else {
			System.out.println(dataCtrl.getPPString() + "isTargetVolume() monitCU=null");
			putLog(dataCtrl.getPPString(), "isTargetVolume()", "monitCU=null", 0);
		}
		return bTrg;
	}

	//すべての必要なデータを読み込む
	protected boolean getData(int[] iPortGidLun) {
		boolean bRes = true;

		try {
			// The wait cursor is shown for the whole fetch; the finally block restores the default
			// cursor on every return path, including the error dialogs.
			waitCursor();

			//ポートインデックスの取得
			int[] iPorts = new int[1];
			// Only the chosen port is queried, so all path, host group and iSCSI data fetched
			// below is limited to that one port.
			iPorts[0] = iPortGidLun[0];
			Robj_interface_RJiPortIndex[] PortIndex = getPortIndex(iPorts);

			//論理デバイス数の取得
			m_LuPathIdx = getLUPathIndexData(PortIndex);

			//対象デバイスインデックスの存在確認
			if (isEquipLUPath(iPortGidLun[0], iPortGidLun[1], iPortGidLun[2], m_LuPathIdx)) {
				//デバイス情報インデックスの取得

				Robj_interface_RJiLDEVIndex[] ldevIndex = get1LDEVIndex(m_LuPathIdx, iPortGidLun);

				//デバイス情報の取得
				RJiLDEVInfoDetail3[] ldevInfDtl = getLDEVInfoDetailData(ldevIndex);
				// When the path is found but the LDEV query returns nothing, m_LdevInfDtl stays
				// null and chkDeviceMount later returns 0x1418.
				if (ldevInfDtl != null && ldevInfDtl.length > 0) {
					m_LdevInfDtl = ldevInfDtl[0];
				}

				//ポート情報の取得
				m_PortInfDtl = getPortInfoDetailData( (short)iPortGidLun[0]);
				// A port missing from the port detail list is handled as a generic failure: the
				// plain Exception is routed to the no-argument error handler.
				if (m_PortInfDtl == null) {
					throw new Exception();
				}

				// iSCSI ports store target details and other ports store host group details;
				// setGroupNameData makes the same isIScsiPort choice to read the matching cache.
				if (isIScsiPort(m_PortInfDtl) == true) {
					//対象のポートがＩＳＣＳＩデバイスの場合

					//iSCSI-Target情報の取得
					m_iScsiTgtDtl = getIScsiInfoDetail(PortIndex);
				}

				else {
					//ホストグループ名称一覧の取得
					m_HostGrpDtl = getHostGrpInfoDetail(PortIndex);
				}
			}
		}
		catch (RJDataException e) {
			// A data-layer error whose part index is 0 returns true, so the Set button goes on to
			// chkDeviceMount with whatever was cached before the error.
			return doErrorProcessWhenGet(e);
		}
		catch (Exception e) {
			// Any other exception, including the plain ones thrown by the helper methods, shows
			// the client-part error 0x1d10 and returns false, which closes the dialog.
			return doErrorProcessWhenGet();
		}
		finally {
			// If the path is not found, none of the queries after the path index run and the
			// method returns true; chkDeviceMount then reports 0x1418.
			defCursor();
		}

		return bRes;
	}

	protected boolean doErrorProcessWhenGet(RJDataException e) {
		boolean bRes = true;

		//OKボタン設定
		String OKBtnName = RJHurGuide.text("OK");
		Object[] options = { OKBtnName };

		int iErrPartIdx = e.getErrPart();
		int iErrCode = e.getErrCode();

		//ERROR
		if (iErrPartIdx != 0) {
			// A non-zero part index is a real error: it is logged, shown in a modal dialog with
			// one OK option, ended with its error level and reported as false.
			putLog(dataCtrl.getPPString(), "doError()",
				   e.getErrPart() + "-" + e.getErrCode(), 0);
			System.out.println(dataCtrl.getPPString() + ", " + "doError()" +
							   e.getErrPart() + "-" + e.getErrCode());

			//エラーメッセージの取得
			RJDataMsg errMsg = getMsg(iErrPartIdx, iErrCode);

			//エラーダイアログの表示
			RJComDialog.show(this, errMsg, 0, options, options[0]);

			//ログの出力
			endRequest(errMsg.getErrorLevel(), 0);

			return false;
		}

		// Part index 0 is not treated as an error; no dialog is shown.
		return bRes;
	}



	protected boolean doErrorProcessWhenGet() {
		boolean bRes = false;

		//OKボタン設定
		String OKBtnName = RJHurGuide.text("OK");
		Object[] options = { OKBtnName };

		//ERROR
		putLog(dataCtrl.getPPString(), "doErrorProocessWhenGet()",
			   "ABEND!!", 0);
		// Unlike the data-exception handler, this one always returns false, since nothing is known
		// about the failure.
		System.out.println(dataCtrl.getPPString() + ", " + "doErrorProocessWhenGet() ABEND!!");

		//エラーメッセージの取得
		RJDataMsg errMsg = getMsg(dataCtrl.getClientPart(), 0x1d10);

		//エラーダイアログの表示
		RJComDialog.show(this, errMsg, 0, options, options[0]);

		//ログの出力
		endRequest(errMsg.getErrorLevel(), 0);

		return false;

	}


	/**
	 * デバイス情報設定（DKCMAIN)用のポート情報を返す
	 **/
	protected Robj_interface_RJiPortIndex[] getPortIndex(int[] iPort) {
		// One index object per input value, with each value narrowed to short; getData passes a
		// one-element array, so the result also has one element.
		Robj_interface_RJiPortIndex[] portIndex = new
			Robj_interface_RJiPortIndex[iPort.length];
		for (int ii = 0; ii < iPort.length; ii++) {
			portIndex[ii] = new RJiPortIndex();
			portIndex[ii].setSPort( (short)iPort[ii]); //ポートインデックス値
		}

		return portIndex;

	}

	/**
	 * LUパス情報データの取得
	 **/
	protected Robj_interface_RJiLUPathIndex[] getLUPathIndexData(Robj_interface_RJiPortIndex[]
		portIndex) throws Exception {
		Robj_interface_RJiLUPathIndex[] rObjPathIdx = null;
		try {
			// A missing path part raises a plain Exception, which reaches getData's generic
			// handler; an empty port array returns an empty result without querying the server.
			RJDataPathPart pathPart = dataCtrl.getCommonDC().getPathPart();

			if (pathPart == null) {
				throw new Exception();
			}

			if (portIndex.length != 0) {
				rObjPathIdx = pathPart.getLUPathIndex(portIndex);
			}
			else {
				rObjPathIdx = new Robj_interface_RJiLUPathIndex[0];
			}
		}
		catch (RJDataException e) {
			// Data exceptions are logged here but not displayed; getData's handler shows the
			// dialog, so they are only rethrown.
			putLog(dataCtrl.getPPString(), "getLUPathIndexData()",
				   "ABEND!!", 0);
			System.out.println(dataCtrl.getPPString() + ", " + "getLUPathIndexData() ABEND!!");

			//エラーはここでは表示せずスローする
			//Exceptionが来た場合はdoErrorProcessWhenGetを呼ぶ

			throw e;
		}
		catch (Exception e) {
			e.printStackTrace();

			//エラーはここでは表示せずスローする
			//Exceptionが来た場合はdoErrorProcessWhenGetを呼ぶ

			throw e;
		}

		return rObjPathIdx;
	}


	/**
	 * 該当パスデータの存在確認
	 **/
	protected boolean isEquipLUPath(int iPort, int iGid, int iLun,
									Robj_interface_RJiLUPathIndex[] rObjPathIdx) {
		boolean bRes = false;

		//パスデータがない場合はfalse
		if (rObjPathIdx == null) {
			// A null cache counts as not found, which also covers a Set press whose fetch never
			// reached the path query.
			return false;
		}

		//パスデータが存在するか
		for (int ii = 0; ii < rObjPathIdx.length; ii++) {
			if (rObjPathIdx[ii] != null) {
				// Matches port, host group and LUN exactly; null slots in the array are skipped,
				// and the first match ends the search.
				if (rObjPathIdx[ii].getSPort() == iPort &&
					rObjPathIdx[ii].getSHostGroup() == iGid
					&&
					rObjPathIdx[ii].getSLUN() == iLun) {
					bRes = true;
					break;
				}
			}
		}

		return bRes;
	}



	/**
	 *　該当デバイスのデバイス情報インデックスを用意する
	 **/
	protected Robj_interface_RJiLDEVIndex[] get1LDEVIndex(Robj_interface_RJiLUPathIndex[]
		rObjPathIdx, int[] iPortGidLun) {
		Robj_interface_RJiLDEVIndex[] ldevIndex = null;

		// 該当LDEVインデックスの作成
		if (rObjPathIdx != null) {
			for (int ii = 0; ii < rObjPathIdx.length; ii++) {
				if (rObjPathIdx[ii] != null) {
					if (rObjPathIdx[ii].getSPort() == iPortGidLun[0] &&
						rObjPathIdx[ii].getSHostGroup() == iPortGidLun[1]
						&&
						rObjPathIdx[ii].getSLUN() == iPortGidLun[2]) {
						// Built from the LDKC, CU and LDEV of the first matching path, so at most
						// one LDEV is requested even if several paths match.
						ldevIndex = new Robj_interface_RJiLDEVIndex[1];
						ldevIndex[0] = new RJiLDEVIndex();

						ldevIndex[0].setLDEVIndex(rObjPathIdx[ii].getSLDKC(),
												  rObjPathIdx[ii].getSCU(), rObjPathIdx[ii].getSLDEV());
						break;
					}
				}
			}
		}

		// No match gives an empty array instead of null, which makes getLDEVInfoDetailData skip
		// the server call and return an empty result.
		if (ldevIndex == null) {
			ldevIndex = new Robj_interface_RJiLDEVIndex[0];
		}

		return ldevIndex;
	}



	/**
	 * ポート詳細データの取得
	 **/
	protected Robj_interface_RJiPortInfoDetail getPortInfoDetailData(short port) throws
		Exception {
		Robj_interface_RJiPortInfoDetail retPortInf = null;
		try {
			// Fetches the detail list for all ports and returns the first non-null entry whose
			// port equals the argument; a null part or a null list throws a plain Exception.
			RJDataPortPart DevPathPart = dataCtrl.getCommonDC().getPortPart();

			if (DevPathPart == null) {
				throw new Exception();
			}

			if (DevPathPart != null) {
				Robj_interface_RJiPortInfoDetail[] portInfoDetails =
					DevPathPart.getPortInfoDetail();

				if (portInfoDetails != null) {
					for (int ii = 0; ii < portInfoDetails.length; ii++) {
						if (portInfoDetails[ii] != null) {
							if (portInfoDetails[ii].getSPort() == port)
								return portInfoDetails[ii];
						}
					}
				}
				else {
					throw new Exception();
				}
			}
		}
		catch (RJDataException e) {
			putLog(dataCtrl.getPPString(), "getPortInfoDetailData()",
				   "ABEND!!", 0);
			System.out.println(dataCtrl.getPPString() + ", " + "getPortInfoDetailData() ABEND!!");

			throw e;
		}
		catch (Exception e) {
			e.printStackTrace();

			throw e;
		}

		// Reached only when no entry matched, giving null, which getData turns into the generic
		// error.
		return retPortInf;
	}

	/**
	 * 該当ポートが ISCSI ポートか確認
	 **/
	protected boolean isIScsiPort(Robj_interface_RJiPortInfoDetail portInf) {
		boolean bRet = false;
		if (portInf != null) {
			String strPortKindName = portInf.getStrPortKindName();
			if (strPortKindName != null) {
				// The port kind name must equal "ISCSI" exactly, case included; a null detail or
				// null name is treated as not iSCSI.
				if (strPortKindName.equals("ISCSI")) {
					bRet = true;
				}
				else {
					bRet = false;
				}
			}
		}

		return bRet;
	}

	/**
	 * ホストグループ名称リストの取得
	 **/
	protected Robj_interface_RJiHostGroupInfoDetail[] getHostGrpInfoDetail(
		Robj_interface_RJiPortIndex[] rObjPortIdx) throws Exception {
		Robj_interface_RJiHostGroupInfoDetail[] rObjHostInfo = null;
		try {
			RJDataPortPart DevPathPart = dataCtrl.getCommonDC().getPortPart();

			if (DevPathPart == null) {

				throw new Exception();
			}

			// An empty port array gives an empty result without a server call; otherwise the port
			// part returns the host group details for those ports.
			if (rObjPortIdx.length != 0) {
				rObjHostInfo = DevPathPart.getHostGroupInfoDetail(rObjPortIdx);
			}
			else {
				rObjHostInfo = new Robj_interface_RJiHostGroupInfoDetail[0];
			}

		}
		catch (RJDataException e) {
			putLog(dataCtrl.getPPString(), "getHostGrpInfoDetail()",
				   "ABEND!!", 0);
			System.out.println(dataCtrl.getPPString() + ", " + "getHostGrpInfoDetail() ABEND!!");

			throw e;
		}
		catch (Exception e) {
			e.printStackTrace();

			throw e;
		}

		return rObjHostInfo;
	}

	/**
	 * iSCSI ターゲット情報の取得
	 **/
	protected Robj_interface_RJiiSCSITargetInfoDetail[] getIScsiInfoDetail(
		Robj_interface_RJiPortIndex[] objPortIndex) throws Exception {
		Robj_interface_RJiiSCSITargetInfoDetail[] rObjIScsiTarget = null;
		try {
			// The port part must exist; a null part raises a plain Exception that reaches
			// getData's generic handler.
			if (dataCtrl.getCommonDC().getPortPart() == null) {
				throw new Exception();
			}

			//ポートインデックスがある場合はnullを返す
			if (objPortIndex.length == 0) {
				rObjIScsiTarget = new Robj_interface_RJiiSCSITargetInfoDetail[0];
			}

		}
		catch (RJDataException e) {
			putLog(dataCtrl.getPPString(), "getIScsiInfoDetail()",
				   "ABEND!!", 0);
			System.out.println(dataCtrl.getPPString() + ", " + "getIScsiInfoDetail() ABEND!!");

			throw e;
		}
		catch (Exception e) {
			e.printStackTrace();

			throw e;
		}

		return rObjIScsiTarget;
	}

	protected RJSetGettingParamLDEV getSetParamLDEV() {
		// Asks the LDEV query for the basic, size, LU path and pool information; other parts of
		// the detail are not requested here.
		RJSetGettingParamLDEV rSetParamLDEV = new RJSetGettingParamLDEV();
		rSetParamLDEV.setBBasic(true);
		rSetParamLDEV.setBSize(true);
		rSetParamLDEV.setBLUPath(true);
		rSetParamLDEV.setBPool(true);

		return rSetParamLDEV;
	}

	/**
	 * LDEV詳細データの取得
	 **/
	protected RJiLDEVInfoDetail3[] getLDEVInfoDetailData
		(Robj_interface_RJiLDEVIndex[] rObjLDEVIdx) throws Exception {
		RJiLDEVInfoDetail3[] rObjLDEVInfo = null;
		try {
			if (dataCtrl.getCommonDC().getLDEVPart() == null) {
				throw new Exception();
			}

			// The server is queried only for a non-empty index; getData then uses just the first
			// element of the result.
			if (rObjLDEVIdx.length != 0) {
				rObjLDEVInfo = dataCtrl.getLDEVInfoDetail_Srv(rObjLDEVIdx,
					getSetParamLDEV());
			}
			else {
				rObjLDEVInfo = new RJiLDEVInfoDetail3[0];
			}

		}
		catch (RJDataException e) {
			putLog(dataCtrl.getPPString(), "getLDEVInfoDetailData()",
				   "ABEND!!", 0);
			System.out.println(dataCtrl.getPPString() + ", " + "getLDEVInfoDetailData() ABEND!!");

			//エラーはここでは表示せずスローする
			//Exceptionが来た場合はdoErrorProcessWhenGetを呼ぶ
			throw e;
		}
		catch (Exception e) {
			e.printStackTrace();

			//エラーはここでは表示せずスローする
			//Exceptionが来た場合はdoErrorProcessWhenGetを呼ぶ
			throw e;
		}

		return rObjLDEVInfo;
	}


	/**
	 * ホストグループ名称の取得
	 **/
	protected String getHostGroupName(int iPort, int iHostGid,
									  Robj_interface_RJiHostGroupInfoDetail[] hostGrpDtl) {
		// Scans every host group of every detail entry for the port; the loops do not stop on a
		// match, so when several match the last one found wins.
		String strName = "";
		if (hostGrpDtl != null) {
			for (int ii = 0; ii < hostGrpDtl.length; ii++) {
				if (hostGrpDtl[ii] != null) {
					if (hostGrpDtl[ii].getSPort() == iPort) {
						Robj_interface_RJiHostGroup[] objHostGrp =
							hostGrpDtl[ii].getObjHostGroup();
						if (objHostGrp != null) {
							for (int jj = 0; jj < objHostGrp.length; jj++) {
								if (objHostGrp[jj] != null) {
									if (objHostGrp[jj].getSHostgroupID() == iHostGid) {
										strName =
											objHostGrp[jj].getStrHostgroupNickName();
									}
								}
							}
						}
					}
				}
			}
		}

		// A matching group with a null nickname would leave null here, so it is turned back into
		// an empty string.
		if (strName == null) {
			strName = "";
		}
		return strName;
	}

	/**
	 * iSCSI ターゲット名称の取得
	 **/
	protected String getISCSITargetName(int iPort, int iISCSIGid,
										Robj_interface_RJiiSCSITargetInfoDetail[] iScsiTgtDtl) {
		String strName = "";
		if (iScsiTgtDtl != null) {
			for (int ii = 0; ii < iScsiTgtDtl.length; ii++) {
				if (iScsiTgtDtl[ii] != null) {
					if (iScsiTgtDtl[ii].getSPort() == iPort) {
						Robj_interface_RJiiSCSITarget[] objIScsiTarget =
							iScsiTgtDtl[ii].getObjiSCSITarget();
						if (objIScsiTarget != null) {
							for (int jj = 0; jj < objIScsiTarget.length; jj++) {
								if (objIScsiTarget[jj] != null) {
									// Same scan as getHostGroupName, but reads the iSCSI target
									// name by target ID, again keeping the last match and never
									// returning null.
									if (objIScsiTarget[jj].getSiSCSITargetID() == iISCSIGid) {
										strName =
											objIScsiTarget[jj].getStriSCSITarget();
									}
								}
							}
						}
					}
				}
			}
		}

		if (strName == null) {
			strName = "";
		}
		return strName;
	}



	private void setGroupNameData(int iPort, int iHostGid) {
		String strGrpNameData = "";

		// Uses the same iSCSI test as getData, so the lookup reads whichever cache that fetch
		// filled; an empty name leaves devData's group name unchanged.
		if (isIScsiPort(m_PortInfDtl)) {
			strGrpNameData = getISCSITargetName(iPort, iHostGid, m_iScsiTgtDtl);
		}
		else {
			strGrpNameData = getHostGroupName(iPort, iHostGid, m_HostGrpDtl);
		}

		if (strGrpNameData != null && !strGrpNameData.equals("")) {
			devData.setGroupNameStr(strGrpNameData);
		}
	}

	private void setExternalData() {
		// Only sets the external mark when the LDEV detail reports an external volume; nothing
		// here clears a mark set earlier.
		if (m_LdevInfDtl != null) {
			//Externalデバイスだった場合
			if (m_LdevInfDtl.isExternalVolume()) {
				devData.setExternal();
			}
		}
	}

	protected void initServerData() {
		// Called at the start of each Set press so that chkDeviceMount and the name lookups cannot
		// use data fetched for an earlier, different input.
		m_LuPathIdx = null;
		m_LdevInfDtl = null;
		m_PortInfDtl = null;
		m_HostGrpDtl = null;
		m_iScsiTgtDtl = null;
	}

	//リスナ設定
	//チェックボックス用イベントリスナ
	void chkBox_actionPerformed(ActionEvent e) {
		// ITEM SELECTION(VISIBLE/VIEW) の変更

		chgChkBoxState(); //チェックボックスのセット機能を制御するメソッド
	}

	// セットボタン処理（閉じる時の処理）
	void m_SetBtn_actionPerformed(ActionEvent e) {
		// Order of the Set path: reset caches, check input, fetch server data, check the mount,
		// build the display name, require a checkbox, then write everything back and close.
		initServerData();
		int iRet = 0;
		String strLDEV = "";

		// 該当データ種類の取得
		int iKind = getDataKind();
		// Only device kinds fetch server data; the journal kind checks only the number, and SS
		// needs no key check at all.
		if (iKind == 1 || iKind == 2) { //デバイス

			// 設定値のチェック
			int[] iPortGidLun = new int[3];
			// Input errors keep the dialog open and show the code through msg, so the user can
			// correct the fields.
			if ( (iRet = chkDevieInput(iPortGidLun)) != 0) {
				msg.msgOut(0x0000, iRet);
				return;
			}

			// A failed fetch has already shown its own error dialog, so the dialog is closed with
			// the option flag false instead of showing a second message.
			if (getData(iPortGidLun) == false) {
				//データ取得処理
				chartState.setOptionFlag(false);
				nowDlg.dispose();
				return;
			}

			else {

				// Uses the data that getData just cached; a non-zero code keeps the dialog open.
				if ( (iRet = chkDeviceMount()) != 0) {

					msg.msgOut(0x0000, iRet);
					return;
				}

			}

			//LDEV表示名の取得
			try {
				// A failure to build the display name, for example when m_LdevInfDtl is null, is
				// only logged and returns without closing the dialog or showing a message.
				strLDEV = RJComUty.getLDEVDisplayName(m_LdevInfDtl);
			}
			catch (Exception ex) {
				if (m_LdevInfDtl == null) {
					putLog(logApp, "m_SetBtn", "LDEVDsp" + iKind + " Null param", 0);

				}
				else {
					String strErr = " LDKC:" + m_LdevInfDtl.getSLDKC() + ",CU:" +
						m_LdevInfDtl.getSCU() + ",LDKC:" + m_LdevInfDtl.getSLDEV();

					putLog(logApp, "m_SetBtn", "LDEVDsp" + iKind + strErr, 0);

				}
				// Returning here leaves chartState, chkData and devData unchanged.
				return;
			}

		}
		else if (iKind == 3) { //ジャーナル

			// 設定値のチェック
			iRet = chkJnlGrp();
			// A rejected journal number keeps the dialog open; on success chkJnlGrp has already
			// stored the number in iSetJnlGrp.
			if (iRet != 0) {
				msg.msgOut(0x0000, iRet);
				return;
			}

		}

		//チェックボックスの確認
		if (isAnySelected() == false) {
			// 異常:未選択
			iRet = 0x239f;
			// Checked after the key checks, so a kind error is reported before an empty selection.
			msg.msgOut(0x0000, iRet);
			return;
		}
		// Every kind writes the device and journal values alike; a kind that skipped its check
		// passes on whatever the fields last held, -1 until a check has set them.
		putLog(logApp, "m_SetBtn", "Dialog end." + iKind, 0);

		//セットアップデータの設定
		//DEV
		devData.setLun(iSetPort, iSetGid, iSetLun);

		// strLDEV is still the empty string for the SS and journal kinds, since only the device
		// path builds a display name.
		devData.setLdev(iSetLdkc, iSetCu, iSetLdev, strLDEV);

		//JNL
		devData.setJnlGrp(iSetJnlGrp);

		//ホストグループ名称の取得
		setGroupNameData(iSetPort, iSetGid);

		//External
		setExternalData();

		//チェックデータの設定
		chkData.setValue(makeChkData());

		//チャート状態のセット
		chartState.setKind(getDataKind(), iPaneNum);
		// The kind stored here is what initItemState reads when this pane's dialog is opened
		// again, and the true flag marks that settings were applied.
		chartState.setOptionFlag(true);

		nowDlg.dispose(); //このダイアログを破棄
	}

	// キャンセルボタン処理（閉じる時の処理）
	void m_CancelBtn_actionPerformed(ActionEvent e) {
		putLog(logApp, "m_SetBtn", "Dialog cancel end.", 0);

		// Nothing is written back on Cancel; the false flag tells the caller that the pane's
		// settings did not change.
		chartState.setOptionFlag(false);
		nowDlg.dispose();
	}

}
