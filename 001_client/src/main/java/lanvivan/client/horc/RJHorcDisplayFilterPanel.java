/*
 * Shows a filter form for a pair list, reads its starting values from an RJRmcpDisplayFilterClass
 * object (cls) and writes the edited values back into the same object. The constructor builds the
 * layout in jbInit. It then has an RJRmcpDisplayFilterData helper (disp) fill the combo boxes and
 * load the values from cls into the controls. While the user edits, listeners keep dependent
 * controls in step: the sync-mode combo swaps card panels for CTG, sub-status, lock ID and lock
 * status; the volume combo shows or hides SMPL and SSWS; the PSUSE box enables the sub-status
 * boxes. Set writes the controls back through setDisplayData, and both Set and Cancel then dispose
 * the hosting dialog and call pane.paramSetEnd(false).
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComKeySelectionForPort;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;

/**
 * Several component fields below start with placeholder instances. jbInit replaces many of them
 * (labels, combos, check boxes, header and item panels) with styled ones, so listeners and layout
 * use only the jbInit instances. Code that touches these fields must run after jbInit.
 */
public class RJHorcDisplayFilterPanel extends RJRmcpComPanel implements RJRmcpMacro{

	/**
	 * jButton_Close is the Set button: it carries the FilterPanel_cmdSet text and its handler
	 * stores the filter before closing.
	 */
	JButton	jButton_Reset	= new JButton();
	JButton jButton_Close	= new JButton();
	JButton	jButton_Cancel	= new JButton();

	JLabel	jLabel_Group	= new JLabel();
	JLabel	jLabel_Port		= new JLabel();
	JLabel	jLabel_CU		= new JLabel();
	JLabel	jLabel_Mode		= new JLabel();
	JLabel	jLabel_VOL		= new JLabel();
	JLabel	jLabel_CTG		= new JLabel();
	JLabel	jLabel_Cha		= new JLabel();

	JComboBox	jCom_Group		 = new JComboBox();
	JComboBox	jCom_Port		 = new JComboBox();
	JComboBox	jCom_CU			 = new JComboBox();
	JComboBox	jCom_Mode		 = new JComboBox();
	JComboBox	jCom_Vol		 = new JComboBox();
	JComboBox	jCom_CTG		 = new JComboBox();
	JComboBox	jCom_Cha		 = new JComboBox();

	JCheckBox	jCheck_SMPL	= new JCheckBox();
	JCheckBox	jCheck_COPY	= new JCheckBox();
	JCheckBox	jCheck_PAIR	= new JCheckBox();
	JCheckBox	jCheck_PSUSE= new JCheckBox();
	JCheckBox	jCheck_PDUB	= new JCheckBox();
	JCheckBox	jCheck_Suspending= new JCheckBox();
	JCheckBox	jCheck_Deleting	 = new JCheckBox();
	JCheckBox	jCheck_Erasing		= new JCheckBox();
	JCheckBox	jCheck_ErasingError = new JCheckBox();
	JCheckBox	jCheck_SSWS	 = new JCheckBox();

 	/**
 	 * Helper that fills combos, pushes cls values into controls and converts control states back
 	 * into the int codes stored in cls.
 	 */
 	RJRmcpDisplayFilterData	disp;
 	RJDataControl			data;
	RJHorcChildPanelPair	pane;
	/**
	 * The filter object shared with the caller. The constructor reads it, and only Set (through
	 * setDisplayData) and Reset (through setSelectTreeData) change it.
	 */
	RJRmcpDisplayFilterClass	cls;
	/**
	 * Dialog that hosts this panel; both Set and Cancel dispose it.
	 */
	RJComModalDialog DispPane;

	/**
	 * Static, so every construction rebuilds this array in defineMacroString and the most recently
	 * built panel's variant is the one all instances see.
	 */
	public static String[] ModeList;

	public static String[] VolList;

	public static String[] ChaList;

	/**
	 * The three sub-status buffers hold 1 for a box the user left checked and -1 otherwise. They
	 * start from cls and change in the sub-status box handlers. jCom_Mode_actionPerformed resets
	 * them to -1 whenever a specific mode is chosen. setSubStatusCheckMark reads them to restore
	 * the marks when PSUSE is checked again.
	 */
	public int			Sub_Grp_Buff;	//Subステータス「GROUP」Buff
	public int			Sub_LU_Buff;	//Subステータス「LU」Buff
	public int			Sub_OFF_Buff;	//Subステータス「OFF」Buff
	public int			SusCnt_Buff;
	public int			SusCmp_Buff;

	JPanel DispPane_Status = new JPanel();
	JPanel DispPane_Sub	   = new JPanel();
	JCheckBox jCheck_Grp	 = new JCheckBox();
	JCheckBox jCheck_LU		 = new JCheckBox();
	JCheckBox jCheck_OFF	 = new JCheckBox();


	Border border2;
	TitledBorder titledBorder2;
	Border border3;
	TitledBorder titledBorder3;
	JLabel Label_Status	= new JLabel();
	JLabel Label_Sub	= new JLabel();

	JPanel	jPanel_lblGroup	= new JPanel();
	JPanel	jPanel_lblPort	= new JPanel();
	JPanel	jPanel_lblCU	= new JPanel();
	JPanel	jPanel_lblMode	= new JPanel();
	JPanel	jPanel_lblVOL	= new JPanel();
	JPanel	jPanel_lblCTG	= new JPanel();
	JPanel	jPanel_lblCha	= new JPanel();
	JPanel	jPanel_cmbGroup	= new JPanel();
	JPanel	jPanel_cmbPort	= new JPanel();
	JPanel	jPanel_cmbCU	= new JPanel();
	JPanel	jPanel_cmbMode	= new JPanel();
	JPanel	jPanel_cmbVol	= new JPanel();
	JPanel	jPanel_cmbCTG	= new JPanel();
	JPanel	jPanel_cmbCha	= new JPanel();

	JPanel	jPanel_lblStatus	= new JPanel();
	JPanel	jPanel_lblSub		= new JPanel();

	JCheckBox	jCheck_SusCnt	= new JCheckBox();
	JCheckBox	jCheck_SusCmp	= new JCheckBox();
	JCheckBox	jCheck_Seqchk	= new JCheckBox();

	public static String[] ExtList;

	//LockStatus
	public static String[] LockStateList;

	RJRmcpGuide	RJHorcGuide;

	String sTRCKey;

	JPanel		m_TitlePnl	= new JPanel();	//タイトルパネル
	JPanel		m_CenterPnl	= new JPanel();	//検索条件指定パネル
	JPanel		m_BtnPnl	= new JPanel();	//ボタン配置パネル
	JPanel		tOne		= new JPanel();	//タイトルアイコンパネル
	JLabel		topTitle	= new JLabel();	//タイトルラベルクラス

	JPanel	jPanel_lblCLPR	  = new JPanel();
	JLabel	jLabel_CLPR		= new JLabel();
	JPanel	jPanel_cmbCLPR	  = new JPanel();
	JComboBox	jCom_CLPR		= new JComboBox();

	JPanel	jPanel_lblExternal = new JPanel();
	JLabel	jLabel_External	 = new JLabel();
	JPanel	jPanel_cmbExternal = new JPanel();
	JComboBox	jCom_External	   = new JComboBox();

	JPanel	jPanel_lblLockID   = new JPanel();
	JLabel	jLabel_LockID	 = new JLabel();
	JPanel	jPanel_cmbLockID   = new JPanel();
	JComboBox	jCom_LockID	   = new JComboBox();

	JPanel	jPanel_lblLockStatus   = new JPanel();
	JLabel 	jLabel_LockStatus	 = new JLabel();
	JPanel	jPanel_cmbLockStatus   = new JPanel();
	JComboBox	jCom_LockStatus	   = new JComboBox();

	/**
	 * Preferred width shared by header panels and item panels, so labels and combos in one block
	 * line up.
	 */
	protected final int LABEL_WIDTH = 160;
	protected final int BUTTON_WIDTH = 100;

	/**
	 * Each card panel holds two cards named MODE_SYNC and MODE_ASYNC. For CTG and sub-status the
	 * ASYNC card holds the real controls and SYNC is a blank label. For lock ID and lock status it
	 * is the reverse.
	 */
	protected JPanel jPanelCard_CTG = new JPanel();
	protected CardLayout ctgCardLayout = new CardLayout();
	protected JPanel jPanelCard_Sub = new JPanel();
	protected CardLayout subCardLayout = new CardLayout();
	protected JPanel jPanelCard_Seq = new JPanel();
	protected CardLayout seqCardLayout = new CardLayout();
	protected JPanel jPanelCard_LockID = new JPanel();
	protected CardLayout lockidCardLayout = new CardLayout();
	protected JPanel jPanelCard_LockStatus = new JPanel();
	protected CardLayout lockstatusCardLayout = new CardLayout();

	/**
	 * Card names used with the CardLayouts above; they are never shown to the user.
	 */
	protected final String MODE_SYNC	= "SYNC";
	protected final String MODE_ASYNC	= "ASYNC";

	/**
	 * Values for CmbBox_VolStatus. These are not combo indexes: VolList puts ALL, P-VOL, S-VOL at
	 * indexes 0, 1, 2, while these constants are 1, 2, 3, and the handler derives the status by
	 * matching the selected text.
	 */
	private final int CMB_INDEX_VOL_UNKNOWN	= 0;
	private final int CMB_INDEX_VOL_ALL			= 1;
	private final int CMB_INDEX_VOL_P_VOL		= 2;
	private final int CMB_INDEX_VOL_S_VOL		= 3;
	/**
	 * Values for CmbBox_TypeStatus. jCom_Mode_actionPerformed sets the field from the selected
	 * mode text, and isTypeCombBoxSelect tests it against lists of these values.
	 */
	protected final int CMB_INDEX_TYPE_UNKNOWN	= 0;
	protected final int CMB_INDEX_TYPE_ALL		= 1;
	protected final int CMB_INDEX_TYPE_SYNC		= 2;
	protected final int CMB_INDEX_TYPE_SYNC_C	= 3;
	protected final int CMB_INDEX_TYPE_ASYNC	= 4;
	protected final int CMB_INDEX_TYPE_HAM		= 5;
	protected final int CMB_INDEX_TYPE_MULTI_C	= 6;

	/**
	 * Both statuses start at UNKNOWN (0), which none of the lists passed to the isXxxCombBoxSelect
	 * methods contain. Until the first combo event, a test such as isVolCombBoxSelect({P_VOL}) is
	 * false.
	 */
	private int CmbBox_VolStatus = CMB_INDEX_VOL_UNKNOWN;
	protected int CmbBox_TypeStatus = CMB_INDEX_TYPE_UNKNOWN;

	/**
	 * Builds the fixed choice lists from guidance text, with ALL first in every list so index 0
	 * means "all". The handlers compare the selected item against the same guidance strings, so
	 * the text and the comparisons must stay in step.
	 */
	void defineMacroString(){
		// The HM variant of ModeList has four entries and leaves out OSW. On HM the mode handler
		// can therefore never reach CMB_INDEX_TYPE_HAM.
		if(super.getDataCtl().isHM()){
			ModeList = new String[]{RJRmcpGuide.GuidstrALL.getGuidance(),
											RJRmcpGuide.SyncMode_Synchronous.getGuidance(),
											RJRmcpGuide.SyncMode_SynchronousC.getGuidance(),
											RJRmcpGuide.SyncMode_MultiC.getGuidance(),
			} ;
		}else{
			ModeList = new String[]{RJRmcpGuide.GuidstrALL.getGuidance(),
											RJRmcpGuide.SyncMode_Synchronous.getGuidance(),
											RJRmcpGuide.SyncMode_SynchronousC.getGuidance(),
											RJRmcpGuide.SyncMode_OSW.getGuidance(),
											RJRmcpGuide.SyncMode_MultiC.getGuidance(),
			} ;
		}
		VolList = new String[]{RJRmcpGuide.GuidstrALL.getGuidance(),
										RJRmcpGuide.VOL_PVOL.getGuidance(),
										RJRmcpGuide.VOL_SVOL.getGuidance(),
		} ;

		ChaList = new String[]{ RJRmcpGuide.GuidstrALL.getGuidance(),
										RJRmcpGuide.Channel_Fibre.getGuidance(),
										RJRmcpGuide.Channel_Serial.getGuidance(),
		} ;

		ExtList = new String[]{ RJRmcpGuide.GuidstrALL.getGuidance(),
								RJRmcpGuide.Vol_Internal.getGuidance(),
								RJRmcpGuide.Vol_External.getGuidance(),
		} ;

		LockStateList = new String[]{ RJRmcpGuide.GuidstrALL.getGuidance(),
								RJRmcpGuide.LockStatus_Locked.getGuidance(),
								RJRmcpGuide.LockStatus_Access.getGuidance(),
		};
	}

	/**
	 * Order matters here. defineMacroString must build the lists before defDisplay uses them.
	 * jbInit must create the real combos before they are filled. Values from cls are loaded only
	 * after every combo has its items. Any exception is printed and construction goes on, so a
	 * failure can leave a partly filled panel.
	 */
	public RJHorcDisplayFilterPanel(RJRmcpDataControl sysCtl,RJHorcChildPanelPair pane,RJRmcpDisplayFilterClass cls, RJComModalDialog DispPane){
		super(sysCtl);

		data = sysCtl.getDataControl();
		RJHorcGuide = sysCtl.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();
		defineMacroString();

		disp = new RJRmcpDisplayFilterData(sysCtl);
		this.cls = cls;

		//ステータスパネルのサブ項目ステータスのバッファを作成
		Sub_Grp_Buff = this.cls.Sub_Grp;	//Sub Status Group buff
		Sub_LU_Buff  = this.cls.Sub_LU;		//Sub Status LU	   buff
		Sub_OFF_Buff = this.cls.Sub_OFF;	//Sub Status OFF   buff
		SusCnt_Buff  = this.cls.SusCnt;		//Sub Status Cnt   buff
		SusCmp_Buff  = this.cls.SusCmp;		//Sub Status S-Cmp buff

		putLog(sTRCKey,"","<<Start>> RJHorcDisplayFilterPanel",0);
		this.pane = pane;
		this.DispPane = DispPane;
		try{
			// Must come first: jbInit replaces the combo and check-box fields, so filling them
			// earlier would fill discarded instances.
			jbInit();

			// コンボボックスの設定
			// 選択ツリーの設定
			disp.defDisplay(jCom_Group,254);
			// HM data uses its own port list; the rest of the port setup is the same.
			if(data.isHM()){
				disp.defDisplay(jCom_Port,RJHorcGuide.PortList_HM700);
			}else{
				disp.defDisplay(jCom_Port,RJHorcGuide.PortList);
			}
			// Whatever defDisplay placed first is swapped for the ALL guidance text and selected,
			// so index 0 of the port combo means "all", which Reset relies on.
			jCom_Port.removeItemAt(0);		//ポート未選択
			jCom_Port.insertItemAt(RJRmcpGuide.GuidstrALL.getGuidance(), 0);
			jCom_Port.setSelectedIndex(0);
			disp.defDisplay(jCom_CU,254);

			disp.defDisplay(jCom_Mode,ModeList);
			disp.defDisplay(jCom_Vol,VolList);
			disp.defDisplay(jCom_CTG,127);
			disp.defDisplay(jCom_Cha,ChaList);
			disp.defDisplayCLPR(jCom_CLPR);
			disp.defDisplay(jCom_External,ExtList);
			disp.defDisplay(jCom_LockID,127);
			disp.defDisplay(jCom_LockStatus,LockStateList);

			// パラメータの設定
			disp.addDisplay(jCheck_SMPL, cls.SMPL);
			disp.addDisplay(jCheck_COPY, cls.COPY);
			disp.addDisplay(jCheck_PAIR, cls.PAIR);
			disp.addDisplay(jCheck_PSUSE,cls.PSUSE);
			disp.addDisplay(jCheck_PDUB, cls.PDUB);
			disp.addDisplay(jCheck_Suspending, cls.Suspending);
			disp.addDisplay(jCheck_Deleting, cls.Deleting);

			//PairStat[PSUS]=ON時のみ有効
			if (1 != disp.setFilterData(jCheck_PSUSE))
				setSubStatus(false);
			disp.addDisplay(jCheck_SSWS, cls.SSWS);
			//サブステータス
			disp.addDisplay(jCheck_Grp,	   cls.Sub_Grp);	 //Sub Status GROUP
			disp.addDisplay(jCheck_LU,	   cls.Sub_LU);		 //Sub Status LU
			disp.addDisplay(jCheck_OFF,  cls.Sub_OFF);

			disp.addDisplay(jCom_Group	,cls.Group);
			disp.addDisplay(jCom_Port	,cls.Port);
			disp.addDisplay(jCom_CU		,cls.CU);
			disp.addDisplay(jCom_CTG	,cls.CTGroup);
			// The sync mode goes through a dedicated loader, addDisplaySyncMode; every other combo
			// uses the plain addDisplay.
			disp.addDisplaySyncMode(jCom_Mode	,cls.SyncMode);
			disp.addDisplay(jCom_Vol	,cls.VolType);
			disp.addDisplay(jCom_Cha	,cls.ChaKind);
			disp.addDisplay(jCom_CLPR	,cls.CLPR);
			disp.addDisplay(jCom_External	,cls.ExtType);
			disp.addDisplay(jCom_LockID	,cls.LockID);
			disp.addDisplay(jCom_LockStatus	,cls.LockStatus);

			// App types 0 and 1 pin the channel. ChaList is ALL, Fibre, Serial, so type 0 selects
			// the Channel_Fibre entry and type 1 the Channel_Serial entry. The combo is then
			// disabled so the user cannot change it. Other types leave the loaded value editable.
			if(0 == getAppType()){
				jCom_Cha.setSelectedIndex(1);
				jCom_Cha.setEnabled(false);
			}else if(1 == getAppType()){
				jCom_Cha.setSelectedIndex(2);
				jCom_Cha.setEnabled(false);
		    }
		    // Runs after the CU, Port and Group values are loaded, handing them to disp together
		    // with the stored SelectTree value.
		    disp.CheckSelectTree(jCom_CU,jCom_Port,jCom_Group,cls.SelectTree);

			// フォーカスの設定
			jCom_Group.requestFocus();
		}catch (Exception e) {
			// Only printed; the End log line below is still written.
			e.printStackTrace();
		}
		putLog(sTRCKey,"","((End)) RJHorcDisplayFilterPanel",0);
	}

	/////////////////////////////////////////////////////////
	//レイアウト設定
	void jbInit() throws Exception {

		// Three bands: title on top, filter controls in the centre, buttons at the bottom.
		this.setLayout(new BorderLayout());
		this.setBackground(RJRmcpGuide.FilterPanel_BaseBgClr.getColor());

		//画面上部 タイトルパネル
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new BorderLayout(8,0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

			// Fixed 12x24 coloured strip to the left of the title text.
			tOne.setPreferredSize(new Dimension(12, 24));
			tOne.setBackground(RJRmcpGuide.TOCLR.getColor());
			topTitle.setFont(RJComFont.dlgTitleFont);
			topTitle.setForeground(RJRmcpGuide.PAIR_TopTitleForeClr.getColor());
			topTitle.setText(RJRmcpGuide.DialogDispFilter.getGuidance());

			m_TitlePnl.add(tOne, BorderLayout.WEST);
			m_TitlePnl.add(topTitle, BorderLayout.CENTER);

		//画面下部 ボタンパネル
		jButton_Reset.setBackground(RJRmcpGuide.FilterPanel_BtnBgClr.getColor());
		jButton_Reset.setForeground(RJRmcpGuide.FilterPanel_BtnForeClr.getColor());
		jButton_Reset.setFont(RJComFont.buttonFont);
		jButton_Reset.setText(RJRmcpGuide.FilterPanel_cmdReset.getGuidance());
		jButton_Reset.setToolTipText(RJRmcpGuide.FilterPanel_cmdReset_T.getGuidance());
		jButton_Reset.setPreferredSize(new Dimension(BUTTON_WIDTH, 24));
		// Each button listener only forwards to a named handler method, so the behaviour lives in
		// the *_actionPerformed methods below.
		jButton_Reset.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Reset_actionPerformed(e);
			}
		});

		jButton_Close.setBackground(RJRmcpGuide.FilterPanel_BtnBgClr.getColor());
		jButton_Close.setForeground(RJRmcpGuide.FilterPanel_BtnForeClr.getColor());
		jButton_Close.setFont(RJComFont.buttonFont);
		jButton_Close.setText(RJRmcpGuide.FilterPanel_cmdSet.getGuidance());
		jButton_Close.setToolTipText(RJRmcpGuide.FilterPanel_cmdSet_T.getGuidance());
		jButton_Close.setPreferredSize(new Dimension(BUTTON_WIDTH, 24));
		jButton_Close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Close_actionPerformed(e);
			}
		});

		jButton_Cancel.setBackground(RJRmcpGuide.FilterPanel_BtnBgClr.getColor());
		jButton_Cancel.setForeground(RJRmcpGuide.FilterPanel_BtnForeClr.getColor());
		jButton_Cancel.setFont(RJComFont.buttonFont);
		// The Cancel button borrows the AddPair cancel text and tooltip.
		jButton_Cancel.setText(RJRmcpGuide.AddPair_cmdCancel.getGuidance());
		jButton_Cancel.setToolTipText(RJRmcpGuide.AddPair_cmdCancel_T.getGuidance());
		jButton_Cancel.setPreferredSize(new Dimension(BUTTON_WIDTH, 24));
		jButton_Cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Cancel_actionPerformed(e);
			}
		});

		// List order becomes left-to-right order in putButton: Reset, Set, Cancel.
		ArrayList btnList = new ArrayList();
		btnList.add(jButton_Reset);
		btnList.add(jButton_Close);
		btnList.add(jButton_Cancel);

		putButton(m_BtnPnl, btnList);

		//画面中央 検索条件指定パネル
			//ヘッダーラベル
			jLabel_Port= createHeaderLabel(RJRmcpGuide.GuidcolmPort.getGuidance());
			jPanel_lblPort = createHeaderPanel(jLabel_Port);

			//コンボボックス
			jCom_Port = createComboBox(4);
			jCom_Port.setKeySelectionManager(new RJComKeySelectionForPort());
			jPanel_cmbPort = createItemPanel(jCom_Port);

			//コンポーネント
			JPanel panPort = new JPanel();
			panPort.setOpaque(false);
			panPort.setLayout(new BorderLayout(0,4));
			panPort.add(jPanel_lblPort, BorderLayout.NORTH);
			panPort.add(jPanel_cmbPort, BorderLayout.CENTER);

			//ヘッダーラベル
			jLabel_Group = createHeaderLabel(RJRmcpGuide.GuidcolmGroup.getGuidance());
			jPanel_lblGroup = createHeaderPanel(jLabel_Group);

			//コンボボックス
			jCom_Group = createComboBox(4);
			jCom_Group.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCom_Group_actionPerformed(e);
				}
			});
			jPanel_cmbGroup = createItemPanel(jCom_Group);

			//コンポーネント
			JPanel panGroup	= new JPanel();
			panGroup.setOpaque(false);
			panGroup.setLayout(new BorderLayout(0,4));
			panGroup.add(jPanel_lblGroup, BorderLayout.NORTH);
			panGroup.add(jPanel_cmbGroup, BorderLayout.CENTER);

			//ヘッダーラベル
			jLabel_CU = createHeaderLabel(RJRmcpGuide.Label_CU.getGuidance());
			jPanel_lblCU = createHeaderPanel(jLabel_CU);

			//コンボボックス
			jCom_CU = createComboBox(4);
			jCom_CU.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCom_CU_actionPerformed(e);
				}
			});
			jPanel_cmbCU = createItemPanel(jCom_CU);

			//コンポーネント
			JPanel panCU = new JPanel();
			panCU.setOpaque(false);
			panCU.setLayout(new BorderLayout(0,4));
			panCU.add(jPanel_lblCU, BorderLayout.NORTH);
			panCU.add(jPanel_cmbCU, BorderLayout.CENTER);

			//ヘッダーラベル
			jLabel_Mode = createHeaderLabel(RJRmcpGuide.Label_SyncMode.getGuidance());
			jPanel_lblMode = createHeaderPanel(jLabel_Mode);

			//コンボボックス
			jCom_Mode = createComboBox(10);
			jCom_Mode.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCom_Mode_actionPerformed(e);
				}
			});
			jPanel_cmbMode = createItemPanel(jCom_Mode);

			//コンポーネント
			JPanel panMode = new JPanel();
			panMode.setOpaque(false);
			panMode.setLayout(new BorderLayout(0,4));
			panMode.add(jPanel_lblMode, BorderLayout.NORTH);
			panMode.add(jPanel_cmbMode, BorderLayout.CENTER);

			//ヘッダーラベル
			jLabel_VOL = createHeaderLabel(RJRmcpGuide.Label_VOL.getGuidance());
			jPanel_lblVOL = createHeaderPanel(jLabel_VOL);

			//コンボボックス
			jCom_Vol = createComboBox(4);
			jCom_Vol.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCom_Vol_actionPerformed(e);
				}
			});
			jPanel_cmbVol = createItemPanel(jCom_Vol);

			//コンポーネント
			JPanel panVol = new JPanel();
			panVol.setOpaque(false);
			panVol.setLayout(new BorderLayout(0,4));
			panVol.add(jPanel_lblVOL, BorderLayout.NORTH);
			panVol.add(jPanel_cmbVol, BorderLayout.CENTER);

			//ヘッダーラベル
			jLabel_CTG = createHeaderLabel(RJRmcpGuide.Label_CTG.getGuidance());
			jPanel_lblCTG = createHeaderPanel(jLabel_CTG);

			//コンボボックス
			jCom_CTG = createComboBox(4);
			jPanel_cmbCTG = createItemPanel(jCom_CTG);

			//コンポーネント
			JPanel panCTG = new JPanel();
			panCTG.setOpaque(false);
			panCTG.setLayout(new BorderLayout(0,4));
			panCTG.add(jPanel_lblCTG, BorderLayout.NORTH);
			panCTG.add(jPanel_cmbCTG, BorderLayout.CENTER);

			//SYNC
			JLabel lblClearSync = new JLabel();
			jPanelCard_CTG.setOpaque(false);
			jPanelCard_CTG.setLayout(ctgCardLayout);
			jPanelCard_CTG.add(MODE_SYNC, lblClearSync);
			jPanelCard_CTG.add(MODE_ASYNC, panCTG);	//非同期グループ

			//ヘッダーラベル
			jLabel_Cha = createHeaderLabel(RJRmcpGuide.Label_Cha.getGuidance());
			jPanel_lblCha = createHeaderPanel(jLabel_Cha);

			//コンボボックス
			jCom_Cha = createComboBox(4);
			jPanel_cmbCha = createItemPanel(jCom_Cha);

			//コンポーネント
			JPanel panCha = new JPanel();
			panCha.setOpaque(false);
			panCha.setLayout(new BorderLayout(0,4));
			panCha.add(jPanel_lblCha, BorderLayout.NORTH);
			panCha.add(jPanel_cmbCha, BorderLayout.CENTER);

			//ヘッダーラベル
			jLabel_CLPR = createHeaderLabel(RJRmcpGuide.GuidcolmCLPR.getGuidance());
			jPanel_lblCLPR = createHeaderPanel(jLabel_CLPR);

			//コンボボックス
			jCom_CLPR = createComboBox(4);
			jPanel_cmbCLPR = createItemPanel(jCom_CLPR);

			//コンポーネント
			JPanel panCLPR = new JPanel();
			panCLPR.setOpaque(false);
			panCLPR.setLayout(new BorderLayout(0,4));
			panCLPR.add(jPanel_lblCLPR, BorderLayout.NORTH);
			panCLPR.add(jPanel_cmbCLPR, BorderLayout.CENTER);

			//ヘッダーラベル Internal/External
			jLabel_External = createHeaderLabel(RJRmcpGuide.Label_InternalExternal.getGuidance());
			jPanel_lblExternal = createHeaderPanel(jLabel_External);

			//コンボボックス
			jCom_External = createComboBox(4);
			jPanel_cmbExternal = createItemPanel(jCom_External);

			//コンポーネント
			JPanel panExternal = new JPanel();
			panExternal.setOpaque(false);
			panExternal.setLayout(new BorderLayout(0,4));
			panExternal.add(jPanel_lblExternal, BorderLayout.NORTH);
			panExternal.add(jPanel_cmbExternal, BorderLayout.CENTER);

			//ヘッダーラベル
			jLabel_LockID = createHeaderLabel(RJRmcpGuide.GuidcolmLockID.getGuidance());
			jPanel_lblLockID = createHeaderPanel(jLabel_LockID);

			//コンボボックス
			jCom_LockID = createComboBox(4);
			jPanel_cmbLockID = createItemPanel(jCom_LockID);

			//コンポーネント
			JPanel panLockID = new JPanel();
			panLockID.setOpaque(false);
			panLockID.setLayout(new BorderLayout(0,4));
			panLockID.add(jPanel_lblLockID, BorderLayout.NORTH);
			panLockID.add(jPanel_cmbLockID, BorderLayout.CENTER);

			//SYNC
			JLabel lblClearSyncLockID = new JLabel();
			jPanelCard_LockID.setOpaque(false);
			jPanelCard_LockID.setLayout(lockidCardLayout);
			jPanelCard_LockID.add(MODE_SYNC, panLockID);
			jPanelCard_LockID.add(MODE_ASYNC, lblClearSyncLockID);	//非同期グループ
			if(super.getDataCtl().isHM()){
				jPanelCard_LockID.setVisible(false);
			}

			//ヘッダーラベル LockStatus
			jLabel_LockStatus = createHeaderLabel(RJRmcpGuide.GuidcolmLockStatus.getGuidance());
			jPanel_lblLockStatus = createHeaderPanel(jLabel_LockStatus);

			//コンボボックス
			jCom_LockStatus = createComboBox(4);
			jPanel_cmbLockStatus = createItemPanel(jCom_LockStatus);

			//コンポーネント
			JPanel panLockStatus = new JPanel();
			panLockStatus.setOpaque(false);
			panLockStatus.setLayout(new BorderLayout(0,4));
			panLockStatus.add(jPanel_lblLockStatus, BorderLayout.NORTH);
			panLockStatus.add(jPanel_cmbLockStatus, BorderLayout.CENTER);

			//SYNC
			JLabel lblClearSyncLockStatus = new JLabel();
			jPanelCard_LockStatus.setOpaque(false);
			jPanelCard_LockStatus.setLayout(lockstatusCardLayout);
			jPanelCard_LockStatus.add(MODE_SYNC, panLockStatus);
			// Same inverse arrangement as lock ID: the SYNC card holds the controls, ASYNC a
			// blank.
			jPanelCard_LockStatus.add(MODE_ASYNC, lblClearSyncLockStatus);//非同期グループ

			if(super.getDataCtl().isHM()){
				jPanelCard_LockStatus.setVisible(false);
			}

			//コンポーネント
			JPanel panItem = new JPanel();
			panItem.setOpaque(false);
			panItem.setLayout(new GridBagLayout());
			panItem.add(panPort, 		new GridBagConstraints(0,0,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(panGroup, 		new GridBagConstraints(1,0,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(panCU, 			new GridBagConstraints(2,0,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(panMode, 		new GridBagConstraints(0,1,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(panVol, 		new GridBagConstraints(1,1,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(jPanelCard_CTG,	new GridBagConstraints(2,1,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(panCha ,		new GridBagConstraints(0,2,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(panCLPR ,		new GridBagConstraints(1,2,2,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(panExternal,	new GridBagConstraints(0,3,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(jPanelCard_LockID, 	new GridBagConstraints(1,3,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			panItem.add(jPanelCard_LockStatus, 	new GridBagConstraints(2,3,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));

			//ステータスパネル生成

			//チェックボックス
			jCheck_SMPL = createCheckBox(RJRmcpGuide.PairStat_SMPL.getGuidance());
			jCheck_COPY = createCheckBox(RJRmcpGuide.PairStat_COPY.getGuidance());
			jCheck_PAIR = createCheckBox(RJRmcpGuide.PairStat_PAIR.getGuidance());
			jCheck_PSUSE= createCheckBox(RJRmcpGuide.PairStat_PSUSE.getGuidance());
			// Only PSUSE among the status boxes gets a listener, because it controls whether the
			// sub-status boxes are enabled.
			jCheck_PSUSE.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheck_PSUSE_actionPerformed(e);
				}
			});
			jCheck_PDUB = createCheckBox(RJRmcpGuide.PairStat_PDUB.getGuidance());
			jCheck_Suspending = createCheckBox(RJRmcpGuide.PairStat_Suspending.getGuidance());
			jCheck_Deleting = createCheckBox(RJRmcpGuide.PairStat_Deleting.getGuidance());
			jCheck_SSWS = createCheckBox(RJRmcpGuide.PairStat_SSWS.getGuidance());
			Label_Status = createHeaderLabel(RJRmcpGuide.GuidstrStatus.getGuidance());
			jPanel_lblStatus = createHeaderPanel(Label_Status);

			JPanel itemPanel = new JPanel();
			itemPanel.setBackground(RJRmcpGuide.FilterPanel_itemPanelBgClr.getColor());
			itemPanel.setOpaque(true);
			// Two rows of four cells. SMPL, COPY, PAIR, PSUSE and PDUB are always added, and SSWS
			// only when the data is not HM.
			itemPanel.setLayout(new GridLayout(2,4));
			itemPanel.add(jCheck_SMPL);
			itemPanel.add(jCheck_COPY);
			itemPanel.add(jCheck_PAIR);
			itemPanel.add(jCheck_PSUSE);
			itemPanel.add(jCheck_PDUB);
			if(!super.getDataCtl().isHM())
				itemPanel.add(jCheck_SSWS);

			// Empty title: the visible heading is the header label placed NORTH, so the border
			// only draws the etched frame.
			titledBorder3 = new TitledBorder(BorderFactory.createEtchedBorder(RJRmcpGuide.FilterPanel_TitledBorderForeClr.getColor(),RJRmcpGuide.FilterPanel_BaseBgClr.getColor()),"");

			DispPane_Status.setLayout(new BorderLayout(0,4));
			DispPane_Status.setBackground(RJRmcpGuide.FilterPanel_PanelBgClr.getColor());
			DispPane_Status.setBorder(titledBorder3);
			DispPane_Status.add(jPanel_lblStatus,BorderLayout.NORTH);
			DispPane_Status.add(itemPanel,BorderLayout.CENTER);


			//チェックボックス(サブステータス)
			jCheck_OFF = createCheckBox(RJRmcpGuide.GuidstrOFF.getGuidance());
			jCheck_LU = createCheckBox(RJRmcpGuide.GuidstrLU.getGuidance());
			jCheck_Grp = createCheckBox(RJRmcpGuide.GuidstrGRP.getGuidance());
			jCheck_OFF.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheck_OFF_actionPerformed(e);
				}
			});
			jCheck_LU.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheck_LU_actionPerformed(e);
				}
			});
			jCheck_Grp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheck_Grp_actionPerformed(e);
				}
			});
			Label_Sub = createHeaderLabel(RJRmcpGuide.GuidstrSubStatus.getGuidance());
			jPanel_lblSub = createHeaderPanel(Label_Sub);

			// Left-to-right order is Grp, LU, OFF.
			JPanel itemSubPanel = new JPanel();
			itemSubPanel.setOpaque(false);
			itemSubPanel.setLayout(new GridLayout(1,3));
			itemSubPanel.add(jCheck_Grp);
			itemSubPanel.add(jCheck_LU);
			itemSubPanel.add(jCheck_OFF);

			titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(RJRmcpGuide.FilterPanel_TitledBorderForeClr.getColor(),RJRmcpGuide.FilterPanel_BaseBgClr.getColor()),"");

			DispPane_Sub.setLayout(new BorderLayout(0,4));
			DispPane_Sub.setBackground(RJRmcpGuide.FilterPanel_PanelBgClr.getColor());
			DispPane_Sub.setBorder(titledBorder2);

			DispPane_Sub.add(jPanel_lblSub,BorderLayout.NORTH);
			DispPane_Sub.add(itemSubPanel,BorderLayout.CENTER);

			//サブステータスパネルカードレイアウト化
			JLabel lblClearAsync = new JLabel();
			jPanelCard_Sub.setOpaque(false);
			jPanelCard_Sub.setLayout(subCardLayout);
			jPanelCard_Sub.add(MODE_SYNC, lblClearAsync);	//同期グループ　透明なラベルでサブステータスを非表示にする
			jPanelCard_Sub.add(MODE_ASYNC, DispPane_Sub);	//非同期グループ

			m_CenterPnl.setOpaque(false);
			m_CenterPnl.setLayout(new GridBagLayout());
			m_CenterPnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
			// Centre column, top to bottom: the criteria grid, the status panel, then the
			// sub-status card.
			m_CenterPnl.add(panItem, 			new GridBagConstraints(0,0,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			m_CenterPnl.add(DispPane_Status, 	new GridBagConstraints(0,1,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));
			m_CenterPnl.add(jPanelCard_Sub, new GridBagConstraints(0,2,1,1,0.1,0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(4, 4, 4, 4),0 ,0 ));

		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);
	}

	/**
	 * リソースからグループラベルを生成してJLabelを戻します。
	 */
	protected JLabel createHeaderLabel(String msg) {
		// The 1x1 preferred size stops the text from widening the layout; the enclosing header
		// panel's preferred size decides the width.
		JLabel ret = new JLabel();
		ret.setFont(RJComFont.labelFont);
		ret.setForeground(RJRmcpGuide.FilterPanel_headerLabelForeClr.getColor());
		ret.setPreferredSize(new Dimension(1, 1));
		ret.setText(msg);
		return ret;
	}


	/**
	 * ヘッダーパネルを生成して戻します。
	 * createHeaderLabelを使う場合はこれと併用してください。
	 */
	protected JPanel createHeaderPanel(JLabel lbl) {
		// Uses the shared LABEL_WIDTH so all header panels default to the same width.
		return createHeaderPanel(lbl, LABEL_WIDTH);
	}

	/**
	 * ヘッダーパネルを生成して戻します。
	 * createHeaderLabelを使う場合はこれと併用してください。
	 */
	protected JPanel createHeaderPanel(JLabel lbl, int width) {
		JPanel ret = new JPanel();
		ret.setLayout(new BorderLayout(4, 0));
		ret.setBackground(RJRmcpGuide.FilterPanel_headerPanelBgClr.getColor());
		ret.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Height is fixed at 28 so header rows match the 28-high item panels.
		ret.setPreferredSize(new Dimension(width, 28));
		ret.add(lbl);
		return ret;
	}

	/** コンボボックスを生成します */
	protected JComboBox createComboBox() {
		JComboBox ret = new JComboBox();
		ret.setFont(RJComFont.itemFont);
		// A width of 1 leaves the combo's width to the surrounding BorderLayout, which stretches
		// it across the item panel.
		ret.setPreferredSize(new Dimension(1, 24));
		return ret;
	}

	/** コンボボックスを生成します */
	protected JComboBox createComboBox(int row) {
		JComboBox ret = createComboBox();
		// Caps the drop-down rows; longer lists scroll.
		ret.setMaximumRowCount(row);
		return ret;
	}

	/** チェックボックスを生成します */
	protected JCheckBox createCheckBox(String label) {
		// Background matches the item panel so the box blends into its grid cell.
		JCheckBox ret = new JCheckBox();
		ret.setFont(RJComFont.itemFont);
		ret.setText(label);
		ret.setBackground(RJRmcpGuide.FilterPanel_itemPanelBgClr.getColor());
		ret.setForeground(RJRmcpGuide.FilterPanel_itemLabelForeClr.getColor());
		return ret;
	}
	/**
	 * アイテムパネルの作成
	 * createCheckBox、createComboBoxを使ってコンポーネントを作成している場合はこれで
	 * パネルを生成してください。
	 */
	protected JPanel createItemPanel(JComponent cmp) {
		JPanel ret = new JPanel();
		ret.setLayout(new BorderLayout());
		ret.setBackground(RJRmcpGuide.FilterPanel_itemPanelBgClr.getColor());
		// Uses LABEL_WIDTH so an item panel lines up under its header panel; the 2/4 px empty
		// border is the margin around the component.
		ret.setPreferredSize(new Dimension(LABEL_WIDTH, 28));
		ret.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		ret.add(cmp, BorderLayout.CENTER);
		return ret;
	}

	/**
	 * コマンドボタンをコンテナに配列する
	 */
	void putButton(JPanel cont, ArrayList btnArray) {
		// An empty label takes CENTER and the button grid sits EAST, which pushes the buttons to
		// the right edge. A one-row GridLayout with one column per entry gives all buttons the
		// same width. Entries that are not Components are skipped, but they still count toward the
		// column total.
		cont.setLayout(new BorderLayout());
		cont.setOpaque(false);
		cont.setBorder(BorderFactory.createEmptyBorder(8, 4, 8, 4));
		JPanel pan = new JPanel();
		pan.setOpaque(false);
		pan.setLayout(new GridLayout(1, btnArray.size(), 4, 4));
		for (final Iterator ite = btnArray.iterator(); ite.hasNext();) {
			final Object obj = ite.next();
			if (obj instanceof Component)
				pan.add((Component)obj);
		}
		cont.add(new JLabel(), BorderLayout.CENTER);
		cont.add(pan, BorderLayout.EAST);
	}

	/////////////////////////////////////////////////////////
	// ボタン
	/** 設定ボタン処理 */
	void jButton_Close_actionPerformed(ActionEvent e) {

		putLog(sTRCKey,"[Close]","<<Start>> Select Close button",0);
		// The filter is written into cls before the dialog is disposed, so the values are already
		// stored by the time pane.paramSetEnd runs.
		setDisplayData();
		DispPane.dispose();
		pane.paramSetEnd(false);
		putLog(sTRCKey,"[Close]","((End)) Select Close button",0);
	}

	/** キャンセルボタン処理 */
	void jButton_Cancel_actionPerformed(ActionEvent e) {

		putLog(sTRCKey,"[Cancel]","<<Start>> Select Cancel button",0);
		// cls is left as it was, and the buffer fields are never copied into it, so closing this
		// way discards every edit.
		DispPane.dispose();
		pane.paramSetEnd(false);
		putLog(sTRCKey,"[Cancel]","<<End>> Select Cancel button",0);
	}

	/** リセットボタン処理 */
	void jButton_Reset_actionPerformed(ActionEvent e) {

		putLog(sTRCKey,"[Reset]","<<Start>> Select Reset button",0);
		// Tree data is reset through disp before any combo changes.
		disp.setSelectTreeData(-1,cls);

		// CU, Group and Port are reset only while enabled, so a combo disabled during setup keeps
		// its value.
		if(jCom_CU.isEnabled())	{
			jCom_CU.setSelectedIndex(0);
		}
		if(jCom_Group.isEnabled()) {
			jCom_Group.setSelectedIndex(0);
		}
		if(jCom_Port.isEnabled())	{
			jCom_Port.setSelectedIndex(0);
		}

		// Index 0 is ALL for Mode and Vol. Calling setSelectedIndex on a JComboBox fires its
		// action listeners, so jCom_Mode_actionPerformed and jCom_Vol_actionPerformed run and
		// reshow the ALL layout (CTG shown, sub-status hidden, lock combos shown).
		jCom_Mode.setSelectedIndex(0);
		jCom_Vol.setSelectedIndex(0);
		jCom_CTG.setSelectedIndex(0);
		// Applies the same pinned channel rule as the constructor: app type 0 gives index 1, type
		// 1 gives index 2, and any other type gives ALL.
		if(0 == getAppType()) {
			jCom_Cha.setSelectedIndex(1);
		}else if(1 == getAppType()) {
			jCom_Cha.setSelectedIndex(2);
	    }else{
			jCom_Cha.setSelectedIndex(0);
		}
		jCom_CLPR.setSelectedIndex(0);
		jCom_External.setSelectedIndex(0);
		jCom_LockID.setSelectedIndex(0);
		jCom_LockStatus.setSelectedIndex(0);

		// setSelected on a check box does not fire action events, so the PSUSE and sub-status
		// handlers do not run here. That is why setSubStatus(true) is called explicitly, and why
		// the buffer fields keep their old values.
		jCheck_SMPL.setSelected(true);
		jCheck_COPY.setSelected(true);
		jCheck_PAIR.setSelected(true);
		jCheck_PSUSE.setSelected(true);
		jCheck_PDUB.setSelected(true);
		jCheck_Suspending.setSelected(true);
		jCheck_Deleting.setSelected(true);
		jCheck_SSWS.setSelected(true);

		setSubStatus(true);
		jCheck_Grp.setSelected(true);
		jCheck_LU.setSelected(true);
		jCheck_OFF.setSelected(true);

		putLog(sTRCKey,"[Reset]","((End)) Select Refresh button",0);
	}


	/////////////////////////////////////////////////////
	//各アイテム個別処理
	//VOLコンボボックスの変更
	void jCom_Vol_actionPerformed(ActionEvent e) {

		// The status is derived from the selected text. Text matching none of the three leaves the
		// previous status in place.
		if(jCom_Vol.getSelectedItem().equals(RJRmcpGuide.VOL_PVOL.getGuidance())){
			CmbBox_VolStatus = CMB_INDEX_VOL_P_VOL;
		}else if(jCom_Vol.getSelectedItem().equals(RJRmcpGuide.VOL_SVOL.getGuidance())){
			CmbBox_VolStatus = CMB_INDEX_VOL_S_VOL;
		}else if(jCom_Vol.getSelectedItem().equals(RJRmcpGuide.GuidstrALL.getGuidance())){
			CmbBox_VolStatus = CMB_INDEX_VOL_ALL;
		}

		// Worked case: S-VOL with mode ALL and an API kind other than 1 hides SMPL and clears its
		// mark, and shows SSWS. Showing SSWS does not re-check it.
		if(CmbBox_VolStatus == CMB_INDEX_VOL_S_VOL){
			showCheckBox(jCheck_SMPL, false);
			if(RJHorcGuide.getApiKind() != 1 && isTypeCombBoxSelect(new int[]{CMB_INDEX_TYPE_HAM, CMB_INDEX_TYPE_ALL})){
				showCheckBox(jCheck_SSWS, true);
			}
		}else if(CmbBox_VolStatus == CMB_INDEX_VOL_ALL){
			showCheckBox(jCheck_SMPL, true);
			if(RJHorcGuide.getApiKind() != 1 && isTypeCombBoxSelect(new int[]{CMB_INDEX_TYPE_HAM, CMB_INDEX_TYPE_ALL})){
				showCheckBox(jCheck_SSWS, true);
			}
		}else{
			showCheckBox(jCheck_SMPL, true);
			if(RJHorcGuide.getApiKind() != 1){
				showCheckBox(jCheck_SSWS, false);
			}
		}
	}

	//同期モードコンボボックスの変更
	void jCom_Mode_actionPerformed(ActionEvent e) {

		// Maps the selected text to a type status. Unmatched text keeps the previous status.
		if(jCom_Mode.getSelectedItem().equals(RJRmcpGuide.SyncMode_Synchronous.getGuidance())){
			CmbBox_TypeStatus = CMB_INDEX_TYPE_SYNC;
		}else if(jCom_Mode.getSelectedItem().equals(RJRmcpGuide.SyncMode_SynchronousC.getGuidance())){
			CmbBox_TypeStatus = CMB_INDEX_TYPE_SYNC_C;
		}else if(jCom_Mode.getSelectedItem().equals(RJRmcpGuide.SyncMode_OSW.getGuidance())){
			CmbBox_TypeStatus = CMB_INDEX_TYPE_HAM;
		}else if(jCom_Mode.getSelectedItem().equals(RJRmcpGuide.GuidstrALL.getGuidance())){
			CmbBox_TypeStatus = CMB_INDEX_TYPE_ALL;
		}else if(jCom_Mode.getSelectedItem().equals(RJRmcpGuide.SyncMode_MultiC.getGuidance())){
			CmbBox_TypeStatus = CMB_INDEX_TYPE_MULTI_C;
		}

		// Any specific mode: SYNC-C and MULTI-C select the ASYNC cards, which show the CTG combo
		// and the sub-status panel. SYNC and HAM select the SYNC cards, which blank those panels,
		// and CTG is hidden and reset to its first entry.
		if(isTypeCombBoxSelect(new int[]{CMB_INDEX_TYPE_SYNC, CMB_INDEX_TYPE_SYNC_C, CMB_INDEX_TYPE_HAM, CMB_INDEX_TYPE_MULTI_C})){
			String pName;
			if(isTypeCombBoxSelect(new int[]{CMB_INDEX_TYPE_SYNC_C, CMB_INDEX_TYPE_MULTI_C } )){
				showComboBox(jCom_CTG, true);
				pName = new String(MODE_ASYNC);
			}else{
				showComboBox(jCom_CTG, false);
				pName = new String(MODE_SYNC);
			}

			// A specific mode resets the sub-status buffers to -1, so a later PSUSE re-check
			// restores no marks until the user checks the boxes again.
			Sub_Grp_Buff = -1;
			Sub_LU_Buff  = -1;
			Sub_OFF_Buff = -1;

			ctgCardLayout.show(jPanelCard_CTG, pName); //CTG
			subCardLayout.show(jPanelCard_Sub, pName);	//サブステータス

			String pName2;
			// Only HAM keeps the lock ID and lock status combos visible on their SYNC cards, and
			// it shows SSWS unless P-VOL is selected. Every other specific mode hides and clears
			// SSWS, hides and resets both lock combos, and switches them to the blank ASYNC cards.
			// Example: MULTI-C gives status 6, so CTG and sub-status are visible while SSWS and
			// both lock controls are hidden.
			if(isTypeCombBoxSelect( new int[]{CMB_INDEX_TYPE_HAM } )){
				if(!isVolCombBoxSelect( new int[]{ CMB_INDEX_VOL_P_VOL} )){
					showCheckBox(jCheck_SSWS, true);
				}
				showComboBox(jCom_LockID, true);
				showComboBox(jCom_LockStatus, true);
				pName2 = new String(MODE_SYNC);
			}else{
				showCheckBox(jCheck_SSWS, false);
				showComboBox(jCom_LockID, false);
				showComboBox(jCom_LockStatus, false);
				pName2 = new String(MODE_ASYNC);
			}
			lockidCardLayout.show(jPanelCard_LockID ,pName2);
			lockstatusCardLayout.show(jPanelCard_LockStatus ,pName2);
		}else{
			// ALL (or a status still UNKNOWN) shows every optional control. SSWS is the exception
			// and stays hidden and cleared while P-VOL is selected.
			if(!isVolCombBoxSelect( new int[]{ CMB_INDEX_VOL_P_VOL})){
				showCheckBox(jCheck_SSWS, true);
			}
			showComboBox(jCom_LockID, true);
			showComboBox(jCom_LockStatus, true);

			String pName2 = new String(MODE_SYNC);
			showComboBox(jCom_CTG, true);
			// Shows the empty card, so the sub-status panel is hidden while "all" is selected.
			subCardLayout.show(jPanelCard_Sub, MODE_SYNC);	//同期ステータス

			ctgCardLayout.show(jPanelCard_CTG, MODE_ASYNC);	//CTG

			lockidCardLayout.show(jPanelCard_LockID ,pName2);
			lockstatusCardLayout.show(jPanelCard_LockStatus ,pName2);
		}
	}

	//GROUPコンボボックスの変更
	void jCom_Group_actionPerformed(ActionEvent e) {

		// Selecting the ALL text re-enables the Group combo; any other selection leaves its
		// enabled state unchanged.
		if(jCom_Group.getSelectedItem().equals(RJRmcpGuide.GuidstrALL.getGuidance())) {
			jCom_Group.setEnabled(true);
		}
	}

	//CUコンボボックスの変更
	void jCom_CU_actionPerformed(ActionEvent e) {

		// Same rule as the Group combo, applied to CU.
		if(jCom_CU.getSelectedItem().equals(RJRmcpGuide.GuidstrALL.getGuidance())) {
			jCom_CU.setEnabled(true);
		}
	}

	//////////////////////////////////////////////////////////
	// データセット
	void setDisplayData()
	{
		// 選択ツリー
		cls.SelectTree = disp.getSelectTreeData(cls);
		// ステータス
		cls.SMPL	  = disp.CheckEnable(jCheck_SMPL);

		// Suspending, Deleting, CTG and lock ID are read through CheckEnable, while the other
		// boxes use setFilterData.
		cls.Suspending= disp.CheckEnable(jCheck_Suspending);

		cls.Deleting= disp.CheckEnable(jCheck_Deleting);

		cls.CTGroup = disp.CheckEnable(jCom_CTG);

		// Sub-status marks are stored only while PSUSE is checked; otherwise all three are stored
		// as -1 whatever the boxes show.
		if (1 == disp.setFilterData(jCheck_PSUSE)){
			cls.Sub_Grp	= disp.CheckEnable(jCheck_Grp);
			cls.Sub_LU	= disp.CheckEnable(jCheck_LU);
			cls.Sub_OFF	= disp.CheckEnable(jCheck_OFF);
		}else{
			cls.Sub_Grp	= -1;
			cls.Sub_LU	= -1;
			cls.Sub_OFF	= -1;
		}

		cls.COPY	  = disp.setFilterData(jCheck_COPY);
		cls.PAIR	  = disp.setFilterData(jCheck_PAIR);
		cls.PSUSE	  = disp.setFilterData(jCheck_PSUSE);
		cls.PDUB	  = disp.setFilterData(jCheck_PDUB);
		cls.SSWS	  = disp.setFilterData(jCheck_SSWS);

		// コンボボックス
		cls.CU		  = disp.setFilterData(jCom_CU);
		cls.Group	  = disp.setFilterData(jCom_Group);
		// Port, CLPR, external type and lock status each have a dedicated converter in disp, and
		// the fixed-list combos share setFilterComData.
		cls.Port	  = disp.setFilterPortData(jCom_Port);
		cls.SyncMode  = disp.setFilterComData(jCom_Mode);
		cls.VolType	  = disp.setFilterComData(jCom_Vol);
		cls.ChaKind	  = disp.setFilterComData(jCom_Cha);
		cls.CLPR	  = disp.setFilterCLPRData(jCom_CLPR);
		cls.ExtType   = disp.setFilterExtData(jCom_External);
		cls.LockID    = disp.CheckEnable(jCom_LockID);
		cls.LockStatus  = disp.setFilterLockStatusData(jCom_LockStatus);

		// Debug dump to standard output, printed after every Set. All values are shown in hex
		// except CLPR, which is decimal.
		System.out.println("FILTER   SMPL      :"+Integer.toHexString(cls.SMPL));
		System.out.println("FILTER   COPY      :"+Integer.toHexString(cls.COPY));
		System.out.println("FILTER   PAIR      :"+Integer.toHexString(cls.PAIR));
		System.out.println("FILTER   PSUSE     :"+Integer.toHexString(cls.PSUSE));
		System.out.println("FILTER   PDUB      :"+Integer.toHexString(cls.PDUB));
		System.out.println("FILTER   SSWS      :"+Integer.toHexString(cls.SSWS));
		System.out.println("FILTER   Suspending:"+Integer.toHexString(cls.Suspending));
		System.out.println("FILTER   Deleting  :"+Integer.toHexString(cls.Deleting));
		System.out.println("FILTER   Sub Grp   :"+Integer.toHexString(cls.Sub_Grp));
		System.out.println("FILTER   Sub LU    :"+Integer.toHexString(cls.Sub_LU));
		System.out.println("FILTER   Sub OFF   :"+Integer.toHexString(cls.Sub_OFF));
		System.out.println("FILTER   Group     :"+Integer.toHexString(cls.Group));
		System.out.println("FILTER   Port      :"+Integer.toHexString(cls.Port));
		System.out.println("FILTER   CU        :"+Integer.toHexString(cls.CU));
		System.out.println("FILTER   SyncMode  :"+Integer.toHexString(cls.SyncMode));
		System.out.println("FILTER   VolType   :"+Integer.toHexString(cls.VolType));
		System.out.println("FILTER   CTGroup   :"+Integer.toHexString(cls.CTGroup));
		System.out.println("FILTER   ChaKind   :"+Integer.toHexString(cls.ChaKind));
		System.out.println("FILTER   CLPR      :"+Integer.toString(cls.CLPR));
		System.out.println("FILTER   ExtType   :"+Integer.toHexString(cls.ExtType));
		System.out.println("FILTER   LockID    :"+Integer.toHexString(cls.LockID));
		System.out.println("FILTER   LockStatus:"+Integer.toHexString(cls.LockStatus));
	}

	/**
	 * The value tested against 0 and 1 in the constructor and Reset to pin the channel combo.
	 */
	int getAppType() {
		return RJHorcGuide.getAppChnlType();
	}

	//PSUSEを選択/解除した場合の活性化/非活性化処理
	void jCheck_PSUSE_actionPerformed(ActionEvent e) {

		// Checking PSUSE enables the sub-status boxes and restores the marks recorded in the
		// buffers. Unchecking disables and clears them. Clearing uses setSelected, which fires no
		// action events, so the buffers survive. Example: Grp buffer 1 and LU buffer -1;
		// unchecking PSUSE clears all three, and re-checking restores only Grp.
		if(1 == disp.setFilterData(jCheck_PSUSE)){
			//サブステータスのラベルを活性化する
			setSubStatus(true);
			//サブステータスのCheckMarkをバッファに従って戻す
			setSubStatusCheckMark(false);
		}else{
			//サブステータスのラベルを非活性化する
			setSubStatus(false);
			//サブステータスのCheckMarkを外す
			setSubStatusCheckMark(true);
		}
	}

	//サブステータスの 活性化/非活性化設定
	void setSubStatus(boolean sw){

		// The label is greyed together with the boxes so the whole group looks inactive.
		jCheck_Grp.setEnabled(sw);
		jCheck_LU.setEnabled(sw);
		jCheck_OFF.setEnabled(sw);
		Label_Sub.setEnabled(sw);
	}

	//サブステータスの CheckMark 設定
	void setSubStatusCheckMark(boolean sw){
		// Restore only adds marks for buffers equal to 1; it never unchecks a box. Clear (sw true)
		// removes all three marks regardless of the buffers.
		if(sw == false) {
			if(Sub_Grp_Buff==1) {
				jCheck_Grp.setSelected(true);
			}
			if(Sub_LU_Buff==1) {
				jCheck_LU.setSelected(true);
			}
			if(Sub_OFF_Buff==1) {
				jCheck_OFF.setSelected(true);
			}
		}else{
			jCheck_Grp.setSelected(false);
			jCheck_LU.setSelected(false);
			jCheck_OFF.setSelected(false);
		}
	}

	// サブステータス情報取得 OFF
	void jCheck_OFF_actionPerformed(ActionEvent e) {
		// Only the buffer is updated; cls changes only when Set runs setDisplayData.
		if  (1 == disp.setFilterData(jCheck_OFF))
			Sub_OFF_Buff	= 1;
		else
			Sub_OFF_Buff	= -1;
	}

	// サブステータス情報取得 LU
	void jCheck_LU_actionPerformed(ActionEvent e) {
		if  (1 == disp.setFilterData(jCheck_LU))
			Sub_LU_Buff 	= 1;
		else
			Sub_LU_Buff 	= -1;
	}

	// サブステータス情報取得 GRP
	void jCheck_Grp_actionPerformed(ActionEvent e) {
		if  (1 == disp.setFilterData(jCheck_Grp))
			Sub_Grp_Buff	= 1;
		else
			Sub_Grp_Buff	= -1;
	}

	/**
	 * Hiding also unchecks, so a hidden box is read as unchecked when setDisplayData collects the
	 * filter. Showing does not restore the previous mark.
	 */
	void showCheckBox(JCheckBox target, boolean flg){
		target.setVisible(flg);
		if(!flg) target.setSelected(false);
	}

	/**
	 * Hiding resets the combo to its first entry, so a hidden combo is read back with that first
	 * entry's value. Showing keeps whatever is selected.
	 */
	void showComboBox(JComboBox target, boolean flg){
		target.setVisible(flg);
		if(!flg) target.setSelectedIndex(0);
	}

	/**
	 * True when the current volume status equals any entry; a null or empty array gives false.
	 */
	boolean isVolCombBoxSelect(int[] volList){
		if(volList != null){
			for(int i = 0; i < volList.length; i ++){
				if(CmbBox_VolStatus == volList[i]){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same test for the type status; with UNKNOWN set, every list given in this class yields
	 * false.
	 */
	boolean isTypeCombBoxSelect(int[] typeList){
		if(typeList != null){
			for(int i = 0; i < typeList.length; i ++){
				if(CmbBox_TypeStatus == typeList[i]){
					return true;
				}
			}
		}
		return false;
	}
}
