/*
 * Edits a set of 64 on/off flags stored as two 32-bit words in the FuncSW array of the first
 * element of the list passed to the constructor, with one check box per bit. The constructor
 * builds the layout in jbInit, then ticks each box whose bit is set: word 0 feeds boxes 000 to 031
 * and word 1 feeds boxes 032 to 063, each word read from its top bit down. Set clears the array
 * and rebuilds both words from the boxes by OR-ing masks into the shared iMask field through
 * HorcisSelected. It then reports true to the owning panel and closes the dialog. Cancel leaves
 * the array alone, reports false and closes the dialog.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.serverux.dataimpl.RMCPChangeFuncSW;
import lanvivan.serverux.dataimpl.RMCPgetFuncSW;

//-------------------------------------------------
// クラス    ：RJHorcFuncSWPanel
// 機能概要  ：
// (1) Function Switch の設定を行う。
//-------------------------------------------------
public class RJHorcFuncSWPanel extends RJRmcpComPanel implements RJRmcpMacro {

	//コンポーネントの宣言
	JButton jBtn_Set = new JButton();		//[Set] ﾎﾞﾀﾝ
	JButton jBtn_Cancel = new JButton();	//[Cancel] ﾎﾞﾀﾝ
	/**
	 * Holds all 64 check boxes with a null layout, so each box is placed only by the bounds set in
	 * jbInit, as eight rows of eight with one row per byte of a word.
	 */
	JPanel jPanel1 = new JPanel();	//機能設定データ用
	/**
	 * Boxes 000 to 031 stand for word 0 of FuncSW: 000 is bit 31 (mask 0x80000000) and 031 is bit
	 * 0 (mask 0x00000001). The box-to-mask pairing is written out by hand in both the constructor
	 * and the Set handler, so the two lists must change together.
	 */
	JCheckBox jCheck_000 = new JCheckBox();
	JCheckBox jCheck_001 = new JCheckBox();
	JCheckBox jCheck_002 = new JCheckBox();
	JCheckBox jCheck_003 = new JCheckBox();
	JCheckBox jCheck_004 = new JCheckBox();
	JCheckBox jCheck_005 = new JCheckBox();
	JCheckBox jCheck_006 = new JCheckBox();
	JCheckBox jCheck_007 = new JCheckBox();
	JCheckBox jCheck_008 = new JCheckBox();
	JCheckBox jCheck_009 = new JCheckBox();
	JCheckBox jCheck_010 = new JCheckBox();
	JCheckBox jCheck_011 = new JCheckBox();
	JCheckBox jCheck_012 = new JCheckBox();
	JCheckBox jCheck_013 = new JCheckBox();
	JCheckBox jCheck_014 = new JCheckBox();
	JCheckBox jCheck_015 = new JCheckBox();
	JCheckBox jCheck_016 = new JCheckBox();
	JCheckBox jCheck_017 = new JCheckBox();
	JCheckBox jCheck_018 = new JCheckBox();
	JCheckBox jCheck_019 = new JCheckBox();
	JCheckBox jCheck_020 = new JCheckBox();
	JCheckBox jCheck_021 = new JCheckBox();
	JCheckBox jCheck_022 = new JCheckBox();
	JCheckBox jCheck_023 = new JCheckBox();
	JCheckBox jCheck_024 = new JCheckBox();
	JCheckBox jCheck_025 = new JCheckBox();
	JCheckBox jCheck_026 = new JCheckBox();
	JCheckBox jCheck_027 = new JCheckBox();
	JCheckBox jCheck_028 = new JCheckBox();
	JCheckBox jCheck_029 = new JCheckBox();
	JCheckBox jCheck_030 = new JCheckBox();
	JCheckBox jCheck_031 = new JCheckBox();
	
	/**
	 * Boxes 032 to 063 stand for word 1 in the same way: 032 is its top bit (0x80000000, commented
	 * B63) and 063 is its bit 0 (0x00000001, commented B32).
	 */
	JCheckBox jCheck_032 = new JCheckBox();
	JCheckBox jCheck_033 = new JCheckBox();
	JCheckBox jCheck_034 = new JCheckBox();
	JCheckBox jCheck_035 = new JCheckBox();
	JCheckBox jCheck_036 = new JCheckBox();
	JCheckBox jCheck_037 = new JCheckBox();
	JCheckBox jCheck_038 = new JCheckBox();
	JCheckBox jCheck_039 = new JCheckBox();
	JCheckBox jCheck_040 = new JCheckBox();
	JCheckBox jCheck_041 = new JCheckBox();
	JCheckBox jCheck_042 = new JCheckBox();
	JCheckBox jCheck_043 = new JCheckBox();
	JCheckBox jCheck_044 = new JCheckBox();
	JCheckBox jCheck_045 = new JCheckBox();
	JCheckBox jCheck_046 = new JCheckBox();
	JCheckBox jCheck_047 = new JCheckBox();
	JCheckBox jCheck_048 = new JCheckBox();
	JCheckBox jCheck_049 = new JCheckBox();
	JCheckBox jCheck_050 = new JCheckBox();
	JCheckBox jCheck_051 = new JCheckBox();
	JCheckBox jCheck_052 = new JCheckBox();
	JCheckBox jCheck_053 = new JCheckBox();
	JCheckBox jCheck_054 = new JCheckBox();
	JCheckBox jCheck_055 = new JCheckBox();
	JCheckBox jCheck_056 = new JCheckBox();
	JCheckBox jCheck_057 = new JCheckBox();
	JCheckBox jCheck_058 = new JCheckBox();
	JCheckBox jCheck_059 = new JCheckBox();
	JCheckBox jCheck_060 = new JCheckBox();
	JCheckBox jCheck_061 = new JCheckBox();
	JCheckBox jCheck_062 = new JCheckBox();
	JCheckBox jCheck_063 = new JCheckBox();
	
	/**
	 * Owning panel, told through paramSetEnd whether the dialog ended with Set (true) or Cancel
	 * (false).
	 */
	RJRmcpComPanel pane;
	RMCPgetFuncSW getSw;
	RMCPChangeFuncSW chgSw;
	/**
	 * Dialog that hosts this panel; both button handlers dispose it after notifying pane.
	 */
	RJComModalDialog dlg;
	/**
	 * Accumulator that HorcisSelected ORs masks into while a word is rebuilt. It has to be zero
	 * before each word starts: the constructor zeroes it before the first word, and the Set
	 * handler zeroes it between the two words.
	 */
	public int iMask;
	
	//メンバの宣言
	RJRmcpGuide RJHorcGuide;
	/**
	 * Key read from the guide in the constructor and passed to every putLog call in the button
	 * handlers.
	 */
	String sTRCKey;
	/**
	 * List received from the caller. Only element 0 is read, and it must be an
	 * RJHorcChildPanelOthers.RJHorcEditOtherData or the cast in the constructor throws.
	 */
	ArrayList opt;
	/**
	 * Record taken from opt. Its FuncSW array needs at least two entries, because indexes 0 and 1
	 * are read on load and written on Set. The array is changed in place, so any holder of the
	 * same object sees the new words after Set.
	 */
	RJHorcChildPanelOthers.RJHorcEditOtherData funcsw;
	
	/**
	 * Header title label and value label, each placed inside its own null-layout panel so the
	 * bounds from jbInit set them side by side above the check box grid.
	 */
	JLabel jLab_UnitTitle = new JLabel();
	JLabel jLab_Unit = new JLabel();
	JPanel jPan_Lab_UnitTitle = new JPanel();
	JPanel jPan_Lab_Unit = new JPanel();

	/**
	 * Three regions placed by this panel's BorderLayout: the title at the top, the header labels
	 * and check boxes in the middle, and the buttons at the bottom.
	 */
	JPanel m_TitlePnl = new JPanel();
	JPanel m_CenterPnl = new JPanel();
	JPanel m_BtnPnl = new JPanel();
	/**
	 * Small colored block shown to the left of the title text.
	 */
	JPanel tOne = new JPanel();
	JLabel  topTitle = new JLabel();
	//コンストラクタ
	public RJHorcFuncSWPanel(RJRmcpDataControl prmDtCtr,RJRmcpComPanel prmPane,ArrayList prmData,RJComModalDialog prmDlg) {
		//親のコンストラクタ呼び出し
		super(prmDtCtr);
		
		//メンバの初期化
		iMask = 0;
		// The guide supplies every text and color used in jbInit, so it must be stored before
		// jbInit runs.
		RJHorcGuide = prmDtCtr.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();
		pane = prmPane;
		dlg = prmDlg;
		// Kept as given; the record itself is taken out of the list only after the layout is
		// built.
		opt = prmData;

		// Any exception from building the layout, from the cast or from loading the bits is
		// printed and dropped. The panel is still constructed, with whatever steps finished before
		// the failure.
		try {
			
			// Layout comes first. New boxes start unticked and the loading below only ever ticks
			// them, so a clear bit simply leaves its box off.
			jbInit();
	
			//コンポーネントにデータを設定する
			funcsw = (RJHorcChildPanelOthers.RJHorcEditOtherData)opt.get(0);

			// Word 0 is read from the top bit down. For example, a FuncSW[0] of 0x80000001 ticks
			// only jCheck_000 (0x80000000) and jCheck_031 (0x00000001).
			setFuncSwData(0,0x80000000,jCheck_000);	//B31
			setFuncSwData(0,0x40000000,jCheck_001);	//B30
			setFuncSwData(0,0x20000000,jCheck_002);	//B29
			setFuncSwData(0,0x10000000,jCheck_003);	//B28
			setFuncSwData(0,0x08000000,jCheck_004);	//B27
			setFuncSwData(0,0x04000000,jCheck_005);	//B26
			setFuncSwData(0,0x02000000,jCheck_006);	//B25
			setFuncSwData(0,0x01000000,jCheck_007);	//B24
			setFuncSwData(0,0x00800000,jCheck_008);	//B23
			setFuncSwData(0,0x00400000,jCheck_009);	//B22
			setFuncSwData(0,0x00200000,jCheck_010);	//B21
			setFuncSwData(0,0x00100000,jCheck_011);	//B20
			setFuncSwData(0,0x00080000,jCheck_012);	//B19
			setFuncSwData(0,0x00040000,jCheck_013);	//B18
			setFuncSwData(0,0x00020000,jCheck_014);	//B17
			setFuncSwData(0,0x00010000,jCheck_015);	//B16
			setFuncSwData(0,0x00008000,jCheck_016);	//B15
			setFuncSwData(0,0x00004000,jCheck_017);	//B14
			setFuncSwData(0,0x00002000,jCheck_018);	//B13
			setFuncSwData(0,0x00001000,jCheck_019);	//B12
			setFuncSwData(0,0x00000800,jCheck_020);	//B11
			setFuncSwData(0,0x00000400,jCheck_021);	//B10
			setFuncSwData(0,0x00000200,jCheck_022);	//B09
			setFuncSwData(0,0x00000100,jCheck_023);	//B08
			setFuncSwData(0,0x00000080,jCheck_024);	//B07
			setFuncSwData(0,0x00000040,jCheck_025);	//B06
			setFuncSwData(0,0x00000020,jCheck_026);	//B05
			setFuncSwData(0,0x00000010,jCheck_027);	//B04
			setFuncSwData(0,0x00000008,jCheck_028);	//B03
			setFuncSwData(0,0x00000004,jCheck_029);	//B02
			setFuncSwData(0,0x00000002,jCheck_030);	//B01
			setFuncSwData(0,0x00000001,jCheck_031);	//B00
	
			// Word 1 is read in the same order; for example, a FuncSW[1] of 0x00000100 ticks only
			// jCheck_055.
			setFuncSwData(1,0x80000000,jCheck_032);	//B63
			setFuncSwData(1,0x40000000,jCheck_033);	//B62
			setFuncSwData(1,0x20000000,jCheck_034);	//B61
			setFuncSwData(1,0x10000000,jCheck_035);	//B60
			setFuncSwData(1,0x08000000,jCheck_036);	//B59
			setFuncSwData(1,0x04000000,jCheck_037);	//B58
			setFuncSwData(1,0x02000000,jCheck_038);	//B57	
			setFuncSwData(1,0x01000000,jCheck_039);	//B56
			setFuncSwData(1,0x00800000,jCheck_040);	//B55
			setFuncSwData(1,0x00400000,jCheck_041);	//B54
			setFuncSwData(1,0x00200000,jCheck_042);	//B53
			setFuncSwData(1,0x00100000,jCheck_043);	//B52
			setFuncSwData(1,0x00080000,jCheck_044);	//B51
			setFuncSwData(1,0x00040000,jCheck_045);	//B50
			setFuncSwData(1,0x00020000,jCheck_046);	//B49
			setFuncSwData(1,0x00010000,jCheck_047);	//B48
			setFuncSwData(1,0x00008000,jCheck_048);	//B47
			setFuncSwData(1,0x00004000,jCheck_049);	//B46
			setFuncSwData(1,0x00002000,jCheck_050);	//B45
			setFuncSwData(1,0x00001000,jCheck_051);	//B44
			setFuncSwData(1,0x00000800,jCheck_052);	//B43
			setFuncSwData(1,0x00000400,jCheck_053);	//B42
			setFuncSwData(1,0x00000200,jCheck_054);	//B41	
			setFuncSwData(1,0x00000100,jCheck_055);	//B40
			setFuncSwData(1,0x00000080,jCheck_056);	//B39
			setFuncSwData(1,0x00000040,jCheck_057);	//B38
			setFuncSwData(1,0x00000020,jCheck_058);	//B37
			setFuncSwData(1,0x00000010,jCheck_059);	//B36
			setFuncSwData(1,0x00000008,jCheck_060);	//B35
			setFuncSwData(1,0x00000004,jCheck_061);	//B34
			setFuncSwData(1,0x00000002,jCheck_062);	//B33
			setFuncSwData(1,0x00000001,jCheck_063);	//B32	

		}catch (Exception e){
			e.printStackTrace();
		}
	}
	//GUIの初期化
	void jbInit() throws Exception {
		// BorderLayout holds the title, center and button regions. Of the 345 by 350 preferred
		// size, the button region below asks for 80 pixels of height.
		this.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(345, 350));
		
		//チェックボックスのbodyの境界線を削除する
		jCheck_000.setBorder(null);
		// With no border, the box has no border insets, which leaves the full 39 by 17 bounds set
		// further down for the tick mark and text.
		jCheck_001.setBorder(null);
		jCheck_002.setBorder(null);
		jCheck_003.setBorder(null);
		jCheck_004.setBorder(null);
		jCheck_005.setBorder(null);
		jCheck_006.setBorder(null);
		jCheck_007.setBorder(null);
		jCheck_008.setBorder(null);
		jCheck_009.setBorder(null);
		jCheck_010.setBorder(null);
		jCheck_011.setBorder(null);
		jCheck_012.setBorder(null);
		jCheck_013.setBorder(null);
		jCheck_014.setBorder(null);
		jCheck_015.setBorder(null);
		jCheck_016.setBorder(null);
		jCheck_017.setBorder(null);
		jCheck_018.setBorder(null);
		jCheck_019.setBorder(null);
		jCheck_020.setBorder(null);
		jCheck_021.setBorder(null);
		jCheck_022.setBorder(null);
		jCheck_023.setBorder(null);
		jCheck_024.setBorder(null);
		jCheck_025.setBorder(null);
		jCheck_026.setBorder(null);
		jCheck_027.setBorder(null);
		jCheck_028.setBorder(null);
		jCheck_029.setBorder(null);
		jCheck_030.setBorder(null);
		jCheck_031.setBorder(null);
		jCheck_040.setBorder(null);

		jCheck_032.setBorder(null);
		jCheck_033.setBorder(null);
		jCheck_034.setBorder(null);
		jCheck_035.setBorder(null);
		jCheck_036.setBorder(null);
		jCheck_037.setBorder(null);
		jCheck_038.setBorder(null);
		jCheck_039.setBorder(null);
		jCheck_041.setBorder(null);
		jCheck_042.setBorder(null);
		jCheck_043.setBorder(null);
		jCheck_044.setBorder(null);
		jCheck_045.setBorder(null);
		jCheck_046.setBorder(null);
		jCheck_047.setBorder(null);
		jCheck_048.setBorder(null);
		jCheck_049.setBorder(null);
		jCheck_050.setBorder(null);
		jCheck_051.setBorder(null);
		jCheck_052.setBorder(null);
		jCheck_053.setBorder(null);
		jCheck_054.setBorder(null);
		jCheck_055.setBorder(null);
		jCheck_056.setBorder(null);
		jCheck_057.setBorder(null);
		jCheck_058.setBorder(null);
		jCheck_059.setBorder(null);
		jCheck_060.setBorder(null);
		jCheck_061.setBorder(null);
		jCheck_062.setBorder(null);
		jCheck_063.setBorder(null);

		// Panel background; the check boxes and the grid panel use a separate item color from the
		// guide.
		this.setBackground(RJHorcGuide.FuncSW_BaseBgClr.getColor());
		
		//[FS00]
		jCheck_000.setText(RJHorcGuide.FuncSw00.getGuidance());
		// Every box gets the same foreground, background and font. Only the text differs, taken
		// from the guide entry whose number matches the box.
		jCheck_000.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_000.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		// itemFont is also used by the header value label, so changing it affects the text in both
		// places.
		jCheck_000.setFont(RJComFont.itemFont);

		//[FS01]
		jCheck_001.setText(RJHorcGuide.FuncSw01.getGuidance());
		jCheck_001.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_001.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_001.setFont(RJComFont.itemFont);

		//[FS02]
		jCheck_002.setText(RJHorcGuide.FuncSw02.getGuidance());
		jCheck_002.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_002.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_002.setFont(RJComFont.itemFont);

		//[FS03]
		jCheck_003.setText(RJHorcGuide.FuncSw03.getGuidance());
		jCheck_003.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_003.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_003.setFont(RJComFont.itemFont);

		//[FS04]
		jCheck_004.setText(RJHorcGuide.FuncSw04.getGuidance());
		jCheck_004.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_004.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_004.setFont(RJComFont.itemFont);

		//[FS05]
		jCheck_005.setText(RJHorcGuide.FuncSw05.getGuidance());
		jCheck_005.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_005.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_005.setFont(RJComFont.itemFont);

		//[FS06]
		jCheck_006.setText(RJHorcGuide.FuncSw06.getGuidance());
		jCheck_006.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_006.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_006.setFont(RJComFont.itemFont);

		//[FS07]
		jCheck_007.setText(RJHorcGuide.FuncSw07.getGuidance());
		jCheck_007.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_007.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_007.setFont(RJComFont.itemFont);

		//[FS08]
		jCheck_008.setText(RJHorcGuide.FuncSw08.getGuidance());
		jCheck_008.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_008.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_008.setFont(RJComFont.itemFont);

		//[FS09]
		jCheck_009.setText(RJHorcGuide.FuncSw09.getGuidance());
		jCheck_009.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_009.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_009.setFont(RJComFont.itemFont);

		//[FS10]
		jCheck_010.setText(RJHorcGuide.FuncSw10.getGuidance());
		jCheck_010.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_010.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_010.setFont(RJComFont.itemFont);

		//[FS11]
		jCheck_011.setText(RJHorcGuide.FuncSw11.getGuidance());
		jCheck_011.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_011.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_011.setFont(RJComFont.itemFont);

		//[FS12]
		jCheck_012.setText(RJHorcGuide.FuncSw12.getGuidance());
		jCheck_012.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_012.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_012.setFont(RJComFont.itemFont);

		//[FS13]
		jCheck_013.setText(RJHorcGuide.FuncSw13.getGuidance());
		jCheck_013.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_013.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_013.setFont(RJComFont.itemFont);

		//[FS14]
		jCheck_014.setText(RJHorcGuide.FuncSw14.getGuidance());
		jCheck_014.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_014.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_014.setFont(RJComFont.itemFont);

		//[FS15]
		jCheck_015.setText(RJHorcGuide.FuncSw15.getGuidance());
		jCheck_015.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_015.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_015.setFont(RJComFont.itemFont);

		//[FS16]
		jCheck_016.setText(RJHorcGuide.FuncSw16.getGuidance());
		jCheck_016.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_016.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_016.setFont(RJComFont.itemFont);

		//[FS17]
		jCheck_017.setText(RJHorcGuide.FuncSw17.getGuidance());
		jCheck_017.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_017.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_017.setFont(RJComFont.itemFont);

		//[FS18]
		jCheck_018.setText(RJHorcGuide.FuncSw18.getGuidance());
		jCheck_018.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_018.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_018.setFont(RJComFont.itemFont);

		//[FS19]
		jCheck_019.setText(RJHorcGuide.FuncSw19.getGuidance());
		jCheck_019.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_019.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_019.setFont(RJComFont.itemFont);

		//[FS20]
		jCheck_020.setText(RJHorcGuide.FuncSw20.getGuidance());
		jCheck_020.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_020.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_020.setFont(RJComFont.itemFont);

		//[FS21]
		jCheck_021.setText(RJHorcGuide.FuncSw21.getGuidance());
		jCheck_021.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_021.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_021.setFont(RJComFont.itemFont);

		//[FS22]
		jCheck_022.setText(RJHorcGuide.FuncSw22.getGuidance());
		jCheck_022.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_022.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_022.setFont(RJComFont.itemFont);

		 //[FS23]
		jCheck_023.setText(RJHorcGuide.FuncSw23.getGuidance());
		jCheck_023.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_023.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_023.setFont(RJComFont.itemFont);

		//[FS24]
		jCheck_024.setText(RJHorcGuide.FuncSw24.getGuidance());
		jCheck_024.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_024.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_024.setFont(RJComFont.itemFont);

		//[FS25]
		jCheck_025.setText(RJHorcGuide.FuncSw25.getGuidance());
		jCheck_025.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_025.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_025.setFont(RJComFont.itemFont);

		//[FS26]
		jCheck_026.setText(RJHorcGuide.FuncSw26.getGuidance());
		jCheck_026.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_026.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_026.setFont(RJComFont.itemFont);

		//[FS27]
		jCheck_027.setText(RJHorcGuide.FuncSw27.getGuidance());
		jCheck_027.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_027.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_027.setFont(RJComFont.itemFont);

		//[FS28]
		jCheck_028.setText(RJHorcGuide.FuncSw28.getGuidance());
		jCheck_028.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_028.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_028.setFont(RJComFont.itemFont);

		//[FS29]
		jCheck_029.setText(RJHorcGuide.FuncSw29.getGuidance());
		jCheck_029.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_029.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_029.setFont(RJComFont.itemFont);

		//[FS30]
		jCheck_030.setText(RJHorcGuide.FuncSw30.getGuidance());
		jCheck_030.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_030.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_030.setFont(RJComFont.itemFont);

		//[FS31]
		jCheck_031.setText(RJHorcGuide.FuncSw31.getGuidance());
		jCheck_031.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_031.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_031.setFont(RJComFont.itemFont);

		//[FS32]
		jCheck_032.setText(RJHorcGuide.FuncSw32.getGuidance());
		jCheck_032.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_032.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_032.setFont(RJComFont.itemFont);

		//[FS33]
		jCheck_033.setText(RJHorcGuide.FuncSw33.getGuidance());
		jCheck_033.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_033.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_033.setFont(RJComFont.itemFont);

		//[FS34]
		jCheck_034.setText(RJHorcGuide.FuncSw34.getGuidance());
		jCheck_034.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_034.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_034.setFont(RJComFont.itemFont);

		//[FS35]
		jCheck_035.setText(RJHorcGuide.FuncSw35.getGuidance());
		jCheck_035.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_035.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_035.setFont(RJComFont.itemFont);

		//[FS36]
		jCheck_036.setText(RJHorcGuide.FuncSw36.getGuidance());
		jCheck_036.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_036.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_036.setFont(RJComFont.itemFont);

		//[FS37]
		jCheck_037.setText(RJHorcGuide.FuncSw37.getGuidance());
		jCheck_037.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_037.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_037.setFont(RJComFont.itemFont);

		//[FS38]
		jCheck_038.setText(RJHorcGuide.FuncSw38.getGuidance());
		jCheck_038.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_038.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_038.setFont(RJComFont.itemFont);

		//[FS39]
		jCheck_039.setText(RJHorcGuide.FuncSw39.getGuidance());
		jCheck_039.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_039.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_039.setFont(RJComFont.itemFont);

		//[FS40]
		jCheck_040.setText(RJHorcGuide.FuncSw40.getGuidance());
		jCheck_040.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_040.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_040.setFont(RJComFont.itemFont);

		//[FS41]
		jCheck_041.setText(RJHorcGuide.FuncSw41.getGuidance());
		jCheck_041.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_041.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_041.setFont(RJComFont.itemFont);

		//[FS42]
		jCheck_042.setText(RJHorcGuide.FuncSw42.getGuidance());
		jCheck_042.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_042.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_042.setFont(RJComFont.itemFont);

		//[FS43]
		jCheck_043.setText(RJHorcGuide.FuncSw43.getGuidance());
		jCheck_043.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_043.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_043.setFont(RJComFont.itemFont);

		//[FS44]
		jCheck_044.setText(RJHorcGuide.FuncSw44.getGuidance());
		jCheck_044.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_044.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_044.setFont(RJComFont.itemFont);

		//[FS45]
		jCheck_045.setText(RJHorcGuide.FuncSw45.getGuidance());
		jCheck_045.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_045.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_045.setFont(RJComFont.itemFont);

		//[FS46]
		jCheck_046.setText(RJHorcGuide.FuncSw46.getGuidance());
		jCheck_046.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_046.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_046.setFont(RJComFont.itemFont);

		//[FS47]
		jCheck_047.setText(RJHorcGuide.FuncSw47.getGuidance());
		jCheck_047.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_047.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_047.setFont(RJComFont.itemFont);

		//[FS48]
		jCheck_048.setText(RJHorcGuide.FuncSw48.getGuidance());
		jCheck_048.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_048.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_048.setFont(RJComFont.itemFont);

		//[FS49]
		jCheck_049.setText(RJHorcGuide.FuncSw49.getGuidance());
		jCheck_049.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_049.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_049.setFont(RJComFont.itemFont);

		//[FS50]
		jCheck_050.setText(RJHorcGuide.FuncSw50.getGuidance());
		jCheck_050.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_050.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_050.setFont(RJComFont.itemFont);

		//[FS51]
		jCheck_051.setText(RJHorcGuide.FuncSw51.getGuidance());
		jCheck_051.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_051.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_051.setFont(RJComFont.itemFont);

		 //[FS52]
		jCheck_052.setText(RJHorcGuide.FuncSw52.getGuidance());
		jCheck_052.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_052.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_052.setFont(RJComFont.itemFont);

		//[FS53]
		jCheck_053.setText(RJHorcGuide.FuncSw53.getGuidance());
		jCheck_053.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_053.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_053.setFont(RJComFont.itemFont);

		//[FS54]
		jCheck_054.setText(RJHorcGuide.FuncSw54.getGuidance());
		jCheck_054.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_054.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_054.setFont(RJComFont.itemFont);

		//[FS55]
		jCheck_055.setText(RJHorcGuide.FuncSw55.getGuidance());
		jCheck_055.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_055.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_055.setFont(RJComFont.itemFont);

		//[FS56]
		jCheck_056.setText(RJHorcGuide.FuncSw56.getGuidance());
		jCheck_056.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_056.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_056.setFont(RJComFont.itemFont);

		//[FS57]
		jCheck_057.setText(RJHorcGuide.FuncSw57.getGuidance());
		jCheck_057.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_057.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_057.setFont(RJComFont.itemFont);

		//[FS58]
		jCheck_058.setText(RJHorcGuide.FuncSw58.getGuidance());
		jCheck_058.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_058.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_058.setFont(RJComFont.itemFont);

		//[FS59]
		jCheck_059.setText(RJHorcGuide.FuncSw59.getGuidance());
		jCheck_059.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_059.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_059.setFont(RJComFont.itemFont);

		//[FS60]
		jCheck_060.setText(RJHorcGuide.FuncSw60.getGuidance());
		jCheck_060.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_060.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_060.setFont(RJComFont.itemFont);

		//[FS61]
		jCheck_061.setText(RJHorcGuide.FuncSw61.getGuidance());
		jCheck_061.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_061.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_061.setFont(RJComFont.itemFont);

		//[FS62]
		jCheck_062.setText(RJHorcGuide.FuncSw62.getGuidance());
		jCheck_062.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_062.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_062.setFont(RJComFont.itemFont);

		//[FS63]
		jCheck_063.setText(RJHorcGuide.FuncSw63.getGuidance());
		jCheck_063.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jCheck_063.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jCheck_063.setFont(RJComFont.itemFont);

		//機能設定データ
		jCheck_000.setBounds(new Rectangle(3, 3, 39, 17));
		// Columns sit at x 3, 43, 82, 122, 161, 201, 240 and 280. Each box is 39 wide, so a box
		// ends at or before the next column's start (43 to 81, then 82) and no two boxes overlap.
		jCheck_001.setBounds(new Rectangle(43, 3, 39, 17));
		jCheck_002.setBounds(new Rectangle(82, 3, 39, 17));
		jCheck_003.setBounds(new Rectangle(122, 3, 39, 17));
		jCheck_004.setBounds(new Rectangle(161, 3, 39, 17));
		jCheck_005.setBounds(new Rectangle(201, 3, 39, 17));
		jCheck_006.setBounds(new Rectangle(240, 3, 39, 17));
		jCheck_007.setBounds(new Rectangle(280, 3, 39, 17));
		// Rows sit at y 3, 26, 48, 69, 93, 117, 141 and 162. Rows one to four hold word 0, one
		// byte per row with the high byte first, and rows five to eight hold word 1.
		jCheck_008.setBounds(new Rectangle(3, 26, 39, 17));
		jCheck_009.setBounds(new Rectangle(43, 26, 39, 17));
		jCheck_010.setBounds(new Rectangle(82, 26, 39, 17));
		jCheck_011.setBounds(new Rectangle(122, 26, 39, 17));
		jCheck_012.setBounds(new Rectangle(161, 26, 39, 17));
		jCheck_013.setBounds(new Rectangle(201, 26, 39, 17));
		jCheck_014.setBounds(new Rectangle(240, 26, 39, 17));
		jCheck_015.setBounds(new Rectangle(280, 26, 39, 17));
		jCheck_016.setBounds(new Rectangle(3, 48, 39, 17));
		jCheck_017.setBounds(new Rectangle(43, 48, 39, 17));
		jCheck_018.setBounds(new Rectangle(82, 48, 39, 17));
		jCheck_019.setBounds(new Rectangle(122, 48, 39, 17));
		jCheck_020.setBounds(new Rectangle(161, 48, 39, 17));
		jCheck_021.setBounds(new Rectangle(201, 48, 39, 17));
		jCheck_022.setBounds(new Rectangle(240, 48, 39, 17));
		jCheck_023.setBounds(new Rectangle(280, 48, 39, 17));
		jCheck_024.setBounds(new Rectangle(3, 69, 39, 17));
		jCheck_025.setBounds(new Rectangle(43, 69, 39, 17));
		jCheck_026.setBounds(new Rectangle(82, 69, 39, 17));
		jCheck_027.setBounds(new Rectangle(122, 69, 39, 17));
		jCheck_028.setBounds(new Rectangle(161, 69, 39, 17));
		jCheck_029.setBounds(new Rectangle(201, 69, 39, 17));
		jCheck_030.setBounds(new Rectangle(240, 69, 39, 17));
		jCheck_031.setBounds(new Rectangle(280, 69, 39, 17));
		// The fifth row starts word 1: jCheck_032 is its top bit and sits directly under
		// jCheck_024, which is bit 7 of word 0.
		jCheck_032.setBounds(new Rectangle(3, 93, 39, 17));
		jCheck_033.setBounds(new Rectangle(43, 93, 39, 17));
		jCheck_034.setBounds(new Rectangle(82, 93, 39, 17));
		jCheck_035.setBounds(new Rectangle(122, 93, 39, 17));
		jCheck_036.setBounds(new Rectangle(161, 93, 39, 17));
		jCheck_037.setBounds(new Rectangle(201, 93, 39, 17));
		jCheck_038.setBounds(new Rectangle(240, 93, 39, 17));
		jCheck_039.setBounds(new Rectangle(280, 93, 39, 17));
		jCheck_040.setBounds(new Rectangle(3, 117, 39, 17));
		jCheck_041.setBounds(new Rectangle(43, 117, 39, 17));
		jCheck_042.setBounds(new Rectangle(82, 117, 39, 17));
		jCheck_043.setBounds(new Rectangle(122, 117, 39, 17));
		jCheck_044.setBounds(new Rectangle(161, 117, 39, 17));
		jCheck_045.setBounds(new Rectangle(201, 117, 39, 17));
		jCheck_046.setBounds(new Rectangle(240, 117, 39, 17));
		jCheck_047.setBounds(new Rectangle(280, 117, 39, 17));
		jCheck_048.setBounds(new Rectangle(3, 141, 39, 17));
		jCheck_049.setBounds(new Rectangle(43, 141, 39, 17));
		jCheck_050.setBounds(new Rectangle(82, 141, 39, 17));
		jCheck_051.setBounds(new Rectangle(122, 141, 39, 17));
		jCheck_052.setBounds(new Rectangle(161, 141, 39, 17));
		jCheck_053.setBounds(new Rectangle(201, 141, 39, 17));
		jCheck_054.setBounds(new Rectangle(240, 141, 39, 17));
		jCheck_055.setBounds(new Rectangle(280, 141, 39, 17));
		jCheck_056.setBounds(new Rectangle(3, 162, 39, 17));
		jCheck_057.setBounds(new Rectangle(43, 162, 39, 17));
		jCheck_058.setBounds(new Rectangle(82, 162, 39, 17));
		jCheck_059.setBounds(new Rectangle(122, 162, 39, 17));
		jCheck_060.setBounds(new Rectangle(161, 162, 39, 17));
		jCheck_061.setBounds(new Rectangle(201, 162, 39, 17));
		jCheck_062.setBounds(new Rectangle(240, 162, 39, 17));
		// The last row ends at y 162 + 17 = 179, inside the 182-pixel height given to jPanel1.
		jCheck_063.setBounds(new Rectangle(280, 162, 39, 17));

		//[Set]
		jBtn_Set.setBackground(RJHorcGuide.FuncSW_BtnBgClr.getColor());
		// Set and Cancel share their colors and font from the guide; only their text, tooltip and
		// position differ.
		jBtn_Set.setForeground(RJHorcGuide.FuncSW_BtnForeClr.getColor());
		jBtn_Set.setFont(RJComFont.buttonFont);	
		jBtn_Set.setText(RJHorcGuide.FuncSW_cmdSet.getGuidance());
		jBtn_Set.setToolTipText(RJHorcGuide.FuncSW_cmdSet_T.getGuidance());
		// In the null-layout button panel, Set spans x 122 to 221 and Cancel spans 225 to 324, so
		// both end inside the 345 width.
		jBtn_Set.setBounds(new Rectangle(122,8,100,27));
		// Runs on the Swing event thread when the button is pressed and only forwards to the
		// handler method.
		jBtn_Set.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				jBtn_Set_actionPerformed(e);
			}
		});
		
		//[Cancel]
		jBtn_Cancel.setBackground(RJHorcGuide.FuncSW_BtnBgClr.getColor());
		jBtn_Cancel.setForeground(RJHorcGuide.FuncSW_BtnForeClr.getColor());
		jBtn_Cancel.setFont(RJComFont.buttonFont);
		jBtn_Cancel.setText(RJHorcGuide.FuncSW_cmdCancel.getGuidance());
		jBtn_Cancel.setToolTipText(RJHorcGuide.FuncSW_cmdCancel_T.getGuidance());
		jBtn_Cancel.setBounds(new Rectangle(225, 8, 100, 27));
		jBtn_Cancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				jBtn_Cancel_actionPerformed(e);
			}
		});
		
		
		// Header pair: a title label in the header color on the left and a value label in the item
		// color on the right, both with text from the guide.
		jLab_UnitTitle.setFont(RJComFont.labelFont);
		jLab_UnitTitle.setForeground(RJHorcGuide.FuncSW_headerLabelForeClr.getColor());
		jLab_UnitTitle.setText(RJHorcGuide.FuncSwObjectToSet.getGuidance());
		jLab_UnitTitle.setBounds(new Rectangle(5, 0, 155, 28));
		
		jLab_Unit.setFont(RJComFont.itemFont);
		jLab_Unit.setForeground(RJHorcGuide.FuncSW_itemLabelForeClr.getColor());
		jLab_Unit.setText(RJHorcGuide.FuncSwSubsystem.getGuidance());
		jLab_Unit.setBounds(new Rectangle(5, 0, 145, 28));
		

		// Null layouts keep the labels at the bounds set above. The title panel spans x 10 to 174
		// and the value panel x 180 to 334, both 28 high at y 10.
		jPan_Lab_UnitTitle.setLayout(null);
		jPan_Lab_UnitTitle.setBackground(RJHorcGuide.FuncSW_headerPanelBgClr.getColor());
		jPan_Lab_UnitTitle.setBounds(new Rectangle(10, 10, 165, 28));
		
		jPan_Lab_Unit.setLayout(null);
		jPan_Lab_Unit.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jPan_Lab_Unit.setBounds(new Rectangle(180, 10, 155, 28));
		
		// Transparent so the panel background from the guide shows behind the title.
		m_TitlePnl.setOpaque(false);

		// Puts 8 pixels between the colored block and the title text, with 4 pixels of empty
		// border on every side.
		m_TitlePnl.setLayout(new BorderLayout(8,0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));

		// Preferred size of 12 by 24; the block shows nothing but its background color from the
		// guide.
		tOne.setPreferredSize(new Dimension(12,24));		
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());

		// Title text and color come from the guide, like every other text in this panel.
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.OTHERS_TopTitleForeClr.getColor());
		topTitle.setText(RJHorcGuide.DialogRCFunctionSwitch.getGuidance());

		// Null layout: the header panels and jPanel1 are placed only by their own bounds, so this
		// region never stretches them when the dialog is resized.
		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(null);

		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setLayout(null);
		// Fixes the button strip at a height of 80 in the bottom region.
		m_BtnPnl.setPreferredSize(new Dimension(345,80));

		// The grid panel sits at x 10, y 45, below the 28-high header row that starts at y 10. Its
		// width of 325 fits the last column, which ends at 280 + 39 = 319.
		jPanel1.setBackground(RJHorcGuide.FuncSW_itemPanelBgClr.getColor());
		jPanel1.setBounds(new Rectangle(10, 45, 325, 182));
		jPanel1.setLayout(null);
		 
		// In a null layout, the order of adding sets only the painting order. The boxes do not
		// overlap, so the mixed order here does not change what is shown.
		jPanel1.add(jCheck_000,null);
		jPanel1.add(jCheck_002,null);
		jPanel1.add(jCheck_001);
		jPanel1.add(jCheck_003);
		jPanel1.add(jCheck_004);
		jPanel1.add(jCheck_005);
		jPanel1.add(jCheck_006);
		jPanel1.add(jCheck_007);
		jPanel1.add(jCheck_010);
		jPanel1.add(jCheck_008);
		jPanel1.add(jCheck_009);
		jPanel1.add(jCheck_011);
		jPanel1.add(jCheck_012);
		jPanel1.add(jCheck_013);
		jPanel1.add(jCheck_014);
		jPanel1.add(jCheck_015);
		jPanel1.add(jCheck_019);
		jPanel1.add(jCheck_016);
		jPanel1.add(jCheck_017);
		jPanel1.add(jCheck_018);
		jPanel1.add(jCheck_020);
		jPanel1.add(jCheck_021);
		jPanel1.add(jCheck_022);
		jPanel1.add(jCheck_023);
		jPanel1.add(jCheck_026);
		jPanel1.add(jCheck_024);
		jPanel1.add(jCheck_025);
		jPanel1.add(jCheck_027);
		jPanel1.add(jCheck_028);
		jPanel1.add(jCheck_029);
		jPanel1.add(jCheck_030);
		jPanel1.add(jCheck_031);
		jPanel1.add(jCheck_032);
		jPanel1.add(jCheck_033);
		jPanel1.add(jCheck_034);
		jPanel1.add(jCheck_035);
		jPanel1.add(jCheck_036);
		jPanel1.add(jCheck_037);
		jPanel1.add(jCheck_038);
		jPanel1.add(jCheck_039);		
		jPanel1.add(jCheck_040);
		jPanel1.add(jCheck_041);
		jPanel1.add(jCheck_042);
		jPanel1.add(jCheck_043);
		jPanel1.add(jCheck_044);
		jPanel1.add(jCheck_045);
		jPanel1.add(jCheck_046);
		jPanel1.add(jCheck_047);		
		jPanel1.add(jCheck_048);
		jPanel1.add(jCheck_049);
		jPanel1.add(jCheck_050);
		jPanel1.add(jCheck_051);
		jPanel1.add(jCheck_052);
		jPanel1.add(jCheck_053);
		jPanel1.add(jCheck_054);
		jPanel1.add(jCheck_055);
		jPanel1.add(jCheck_056);
		jPanel1.add(jCheck_057);
		jPanel1.add(jCheck_058);
		jPanel1.add(jCheck_059);
		jPanel1.add(jCheck_060);
		jPanel1.add(jCheck_061);
		jPanel1.add(jCheck_062);
		jPanel1.add(jCheck_063);

		// Each label sits at x 5 inside its own header panel.
		jPan_Lab_UnitTitle.add(jLab_UnitTitle,null);
		jPan_Lab_Unit.add(jLab_Unit,null);

		//このパネルに含める
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		// The title text takes the center, so it fills the width to the right of the colored
		// block.
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		
		m_CenterPnl.add(jPan_Lab_UnitTitle,null);
		m_CenterPnl.add(jPan_Lab_Unit,null);
		m_CenterPnl.add(jPanel1,null);

		m_BtnPnl.add(jBtn_Set,null);
		m_BtnPnl.add(jBtn_Cancel,null);
		

		this.add(m_TitlePnl,BorderLayout.NORTH);
		this.add(m_CenterPnl,BorderLayout.CENTER);
		this.add(m_BtnPnl,BorderLayout.SOUTH);

	}
	
	//リスナー定義
	//[Set]ボタン押下処理
	void jBtn_Set_actionPerformed(ActionEvent e) {
		// Console trace of the press; both words are also printed once they are rebuilt.
		System.out.println("Function Switch " + " <Set> !!");

		// The start and end of the handler are logged with the key from the guide. The end entry
		// is written only after the dialog has been disposed.
		putLog(sTRCKey, "[Set]","<<Start>> Select Set button",0);

		//***** [0]：機能設定フラグ(FuncSW1)
		//フラグをリセット 	
		for(int i=0 ;i< funcsw.FuncSW.length;i++){		
			// Every entry is cleared first, and only entries 0 and 1 are written back below, so
			// any entry past index 1 is zero after Set.
			funcsw.FuncSW[i]= 0;	
		}
		
		//チェックボックスが選択されているか否かを判定		
		HorcisSelected(jCheck_000,0x80000000);
		// Each call ORs its mask into iMask when its box is ticked, starting from the zero the
		// constructor set. For example, with only jCheck_000 and jCheck_031 ticked, iMask goes
		// from 0 to 0x80000000 to 0x80000001, which is stored as FuncSW[0].
		HorcisSelected(jCheck_001,0x40000000);
		HorcisSelected(jCheck_002,0x20000000);
		HorcisSelected(jCheck_003,0x10000000);
		HorcisSelected(jCheck_004,0x08000000);
		HorcisSelected(jCheck_005,0x04000000);
		HorcisSelected(jCheck_006,0x02000000);
		HorcisSelected(jCheck_007,0x01000000);

		HorcisSelected(jCheck_008,0x00800000);
		HorcisSelected(jCheck_009,0x00400000);
		HorcisSelected(jCheck_010,0x00200000);
		HorcisSelected(jCheck_011,0x00100000);
		HorcisSelected(jCheck_012,0x00080000);
		HorcisSelected(jCheck_013,0x00040000);
		HorcisSelected(jCheck_014,0x00020000);
		HorcisSelected(jCheck_015,0x00010000);

		HorcisSelected(jCheck_016,0x00008000);
		HorcisSelected(jCheck_017,0x00004000);
		HorcisSelected(jCheck_018,0x00002000);
		HorcisSelected(jCheck_019,0x00001000);
		HorcisSelected(jCheck_020,0x00000800);
		HorcisSelected(jCheck_021,0x00000400);
		HorcisSelected(jCheck_022,0x00000200);
		HorcisSelected(jCheck_023,0x00000100);

		HorcisSelected(jCheck_024,0x00000080);
		HorcisSelected(jCheck_025,0x00000040);
		HorcisSelected(jCheck_026,0x00000020);
		HorcisSelected(jCheck_027,0x00000010);
		HorcisSelected(jCheck_028,0x00000008);
		HorcisSelected(jCheck_029,0x00000004);
		HorcisSelected(jCheck_030,0x00000002);
		HorcisSelected(jCheck_031,0x00000001);
					
		//***** FuncSW1 : 機能設定データ0に設定する
		funcsw.FuncSW[0]= iMask;
			
		//フラグをリセット 
		iMask =0;

		//***** [1]機能設定フラグ(FuncSW2)
		//チェックボックスが選択されているか否かを判定		
		HorcisSelected(jCheck_032,0x80000000);
		// iMask was zeroed after word 0 was stored, so bits of the first word do not carry into
		// the second. jCheck_032 maps to 0x80000000 again, now in FuncSW[1].
		HorcisSelected(jCheck_033,0x40000000);
		HorcisSelected(jCheck_034,0x20000000);
		HorcisSelected(jCheck_035,0x10000000);
		HorcisSelected(jCheck_036,0x08000000);
		HorcisSelected(jCheck_037,0x04000000);
		HorcisSelected(jCheck_038,0x02000000);
		HorcisSelected(jCheck_039,0x01000000);

		HorcisSelected(jCheck_040,0x00800000);
		HorcisSelected(jCheck_041,0x00400000);
		HorcisSelected(jCheck_042,0x00200000);
		HorcisSelected(jCheck_043,0x00100000);
		HorcisSelected(jCheck_044,0x00080000);
		HorcisSelected(jCheck_045,0x00040000);
		HorcisSelected(jCheck_046,0x00020000);
		HorcisSelected(jCheck_047,0x00010000);

		HorcisSelected(jCheck_048,0x00008000);
		HorcisSelected(jCheck_049,0x00004000);
		HorcisSelected(jCheck_050,0x00002000);
		HorcisSelected(jCheck_051,0x00001000);
		HorcisSelected(jCheck_052,0x00000800);
		HorcisSelected(jCheck_053,0x00000400);
		HorcisSelected(jCheck_054,0x00000200);
		HorcisSelected(jCheck_055,0x00000100);

		HorcisSelected(jCheck_056,0x00000080);
		HorcisSelected(jCheck_057,0x00000040);
		HorcisSelected(jCheck_058,0x00000020);
		HorcisSelected(jCheck_059,0x00000010);
		HorcisSelected(jCheck_060,0x00000008);
		HorcisSelected(jCheck_061,0x00000004);
		HorcisSelected(jCheck_062,0x00000002);
		HorcisSelected(jCheck_063,0x00000001);

		//***** FuncSW2 : 機能設定データ1に設定する
		funcsw.FuncSW[1]= iMask;

		// toHexString prints the words as unsigned hex with leading zeros dropped. A word with its
		// top bit set shows as 80000000 rather than a negative number, and 0x00000100 prints as
		// 100.
		System.out.println("FuncSW[0]" + " : 0x" + Integer.toHexString(funcsw.FuncSW[0]));
		System.out.println("FuncSW[1]" + " : 0x" + Integer.toHexString(funcsw.FuncSW[1]));

		//Paramとしてデータをセット
		pane.paramSetEnd(true);
		//このダイアログを閉じる。
		dlg.dispose();
		
		putLog(sTRCKey, "[Set]","((End)) Select Set button",0);
	}
	//[Cancel]ボタン押下処理　Cancel button 選択とする
	void jBtn_Cancel_actionPerformed(ActionEvent e) {
		// Cancel never touches funcsw, so the record keeps the words it had when the dialog
		// opened.
		putLog(sTRCKey, "[Cancel]","<<Start>> Select Cancel button",0);
		
		// false tells the owning panel that the dialog ended without applying the switches.
		pane.paramSetEnd(false);
		
		//このダイアログを閉じる。
		dlg.dispose();
		
		putLog(sTRCKey, "[Cancel]","((End)) Select Cancel button",0);
	}
	/**
	 * Ticks obj when every bit of flag is set in FuncSW at index mask; the parameter named mask is
	 * the word index and flag is the bit mask. With the single-bit flags used here, that means the
	 * one bit is set. It never unticks a box, so it relies on the boxes starting unticked.
	 */
	public void setFuncSwData(int mask,int flag,JCheckBox obj){
		// Also works for the top bit: 0x80000000 is a negative int, but & and == compare the same
		// bit pattern, so a FuncSW[0] of 0x80000000 ticks jCheck_000.
		if ((funcsw.FuncSW[mask] & flag) == flag){
			obj.setSelected(true);
		}
	}
	/**
	 * Adds prmMask to iMask when the box is ticked and leaves iMask unchanged otherwise, so this
	 * method only ever sets bits and clears none.
	 */
	public void HorcisSelected(JCheckBox prmParam,int prmMask){
		if(true == prmParam.isSelected()){
			// OR keeps earlier masks: 0x80000000 | 0x00000001 gives 0x80000001.
			iMask = iMask | prmMask;
		}
	}
}
