/*
 * Builds a Swing dialog in which the user picks an emulation type, a capacity unit, one of four
 * setting modes and a capacity and/or count, then adds, deletes or clears entries in the LDEV list
 * held by the make data given to the constructor. Components are built while the base class's
 * doing flag is off, so their listeners do nothing; clrInfomation then narrows the modes and units
 * and calls initItem. Every later change goes through initItem, which rebuilds the table and the
 * range labels from the make data. Set_Click checks the input per mode and creates entries that
 * take free space from the make data, while Del_Click and Clr_Click give that space, the LDEV IDs
 * and the SSIDs back. Entry indexes must equal list positions, because table rows show index plus
 * one and deletion finds entries by that number.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.data.RJCVSApplyLDEVInfo;
import lanvivan.client.cvs.data.RJCVSMakeData;
import lanvivan.client.cvs.data.RJCVS_SSID;
import lanvivan.client.data.RJDataControl;

/**
 * <p>画面：ＬＤＥＶ作成画面クラス</p>
 * <p>機能：ＬＤＥＶ作成画面を表示し、ＬＤＥＶを作成します。</p>
 */
public class RJCVSCreateCVDlg extends RJCVSDlg implements RJCVSMacro {

	// プライベート変数
	/**
	 * テーブル＠ＬＤＥＶ
	 */
	private JTable LDEVTbl;
	/**
	 * テーブルレンダー
	 */
	private RJComTblCRenderer m_TblRend = new RJComTblCRenderer();
	/**
	 * コンボボックス＠エミュレーションタイプ
	 */
	private JComboBox EmuComb;
	/**
	 * コンボボックス＠容量単位
	 */
	private JComboBox CapUtComb;
	/**
	 * テキストフィールド＠容量
	 */
	private RJComTextField CapField;
	/**
	 * ラベル＠容量表示
	 */
	private JLabel CapLabel;
	/**
	 * テキストフィールド＠ＬＤＥＶ個数
	 */
	private RJComTextField NumField;
	/**
	 * ラベル＠ＬＤＥＶ個数表示
	 */
	private JLabel NumLabel;
	/**
	 * ラベル＠残Ｖｏｌｕｍｅ
	 */
	private JLabel VolRemLabel;
	/**
	 * ラジオボタン＠設定モード(容量と個数)
	 */
	private JRadioButton CapAndNumSet = new JRadioButton(RJcGuide.text("CVS/CVSOPNV_PANEL_SSNUMRDOBTN"));
	/**
	 * ラジオボタン＠設定モード(個数)
	 */
	private JRadioButton NumSet = new JRadioButton(RJcGuide.text("CVS/CVSOPNV_PANEL_DFNUMRDOBTN"));
	/**
	 * ラジオボタン＠設定モード(容量)
	 */
	private JRadioButton CapSet = new JRadioButton(RJcGuide.text("CVS/CVSOPNV_PANEL_DFSRDOBTN"));
	/**
	 * ラジオボタン＠設定モード(全量)
	 */
	private JRadioButton ALLSet = new JRadioButton(RJcGuide.text("CVS/CVSOPNV_PANEL_SRVRDOBTN"));

	/**
	 * コンストラクタ
	 */
	public RJCVSCreateCVDlg(Frame owner, String title, RJCVSMakeData inMakeVolData) {
		// Fixes the dialog at 800 by 470 and hands the make data to the base class, where
		// getMakeData() reads it back everywhere below. jbInit builds the components before
		// super.init(owner) runs; an exception from either is only printed, and the constructor
		// still returns.
		super(owner, 800, 470, title, inMakeVolData);
		try {
			jbInit();
			super.init(owner);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * コンストラクタ
	 */
	public RJCVSCreateCVDlg() {
		// Delegates with no owner, title or make data.
		this(null, null, null);
	}

	/**
	 * コンポーネントの作成と配置処理
	 */
	private void jbInit() {

		// With the doing flag off, listeners that fire while components are created and filled hit
		// initItem's early return instead of reading half-built state.
		super.setDoing(false);

		getContentPane().add(getJMainPanel(), null);

		// The flag goes back on before clrInfomation, so that its closing initItem(true) call
		// really fills the fields and labels.
		super.setDoing(true);
		clrInfomation();
	}

	/**
	 * メインパネルを取得します
	 * @return JPanel	メインパネル
	 */
	private JPanel getJMainPanel() {

		JPanel mainPane = new JPanel();
		mainPane.setLayout(new BorderLayout());

		// 作成
		mainPane.add(getJNorthPanel(), BorderLayout.NORTH);
		mainPane.add(getJCenterPanel(), BorderLayout.CENTER);

		return mainPane;
	}

	/**
	 * 北部パネルを取得します
	 * @return JPanel	北パネル
	 */
	private JPanel getJNorthPanel() {

		JPanel norPane = new JPanel();
		norPane.setLayout(new BorderLayout());

		// 作成
		norPane.add(getJTitlePanel(), BorderLayout.NORTH);
		norPane.add(getJTblTitlePanel(), BorderLayout.SOUTH);
		norPane.add(getJVDEVPanel(), BorderLayout.CENTER);

		return norPane;
	}


	/**
	 * 東部パネルを取得します
	 * @return JPanel	東部パネル
	 */
	private JPanel getEastPanel() {
		JPanel  m_EastPane  = new JPanel();
		m_EastPane.setLayout(new BorderLayout());

		//　設定モード一覧パネルの配置
		m_EastPane.add(getBtnPanel(),BorderLayout.SOUTH);
		m_EastPane.add(getSetModelPanel(),BorderLayout.CENTER);
		// BorderLayout.EAST keeps this preferred width of 450 for the settings column, while the
		// height of 65 is stretched to the height of the region.
		m_EastPane.setPreferredSize(new Dimension(450,65));

		return m_EastPane;
	}


	/**
	 * 中部パネルを取得します
	 * @return JPanel	中部パネル
	 */
	private JPanel getJCenterPanel(){

		JPanel cenPane = new JPanel();
		cenPane.setLayout(new BorderLayout());

		cenPane.add(getTablePanel(),BorderLayout.CENTER);
    	cenPane.add(getEastPanel(), BorderLayout.EAST);

		return cenPane;

	}

	/**
	 * Ｌｉｓｔタイトルパネルを取得します
	 */
	private JPanel getJTblTitlePanel() {
		JPanel jTblTitlePane = getComPanel();
		jTblTitlePane.add(getJTblTitleLabel(), BorderLayout.CENTER);
		return jTblTitlePane;
	}

	/**
	 * ＬｉｓｔタイトルＬａｂｅｌを取得します
	 */
	private JLabel getJTblTitleLabel() {
		JLabel jTblTitleLabel = new JLabel(RJcGuide.text("CVS/CVSOPNV_DLG_SETTITLELBL"));		// 設定ＬＤＥＶ情報
		jTblTitleLabel.setFont(RJComFont.labelFont);
		jTblTitleLabel.setBackground(RJcGuide.color("CVS/COMclrEspBlue1"));
		jTblTitleLabel.setForeground(RJcGuide.color("CVS/COMclrWhite"));
		jTblTitleLabel.setOpaque(true);
		// Only the 30 pixel height matters here: the label's panel sits in the south of a
		// BorderLayout, which stretches it to the full width.
		jTblTitleLabel.setPreferredSize(new Dimension(0, 30));
		return jTblTitleLabel;
	}

	/**
	 * 上部ボタンパネルを取得します
	 * @return JPanel	上部ボタンパネル
	 */
	private JPanel getJBtnPanel_Nor() {
		JPanel jBtnPaneNor = new JPanel();
		FlowLayout layMgr = new FlowLayout();
		layMgr.setAlignment(FlowLayout.RIGHT);
		jBtnPaneNor.setLayout(layMgr);
		// Set, delete and clear act on the entry list; the next and cancel buttons go on a
		// separate row below them.
		jBtnPaneNor.add(getSetBtn(), null);
		jBtnPaneNor.add(getDelBtn(), null);
		jBtnPaneNor.add(getClrBtn(), null);
		return jBtnPaneNor;
	}

	/**
	 * 中部ボタンパネルを取得します
	 * @return JPanel	中部ボタンパネル
	 */
	private JPanel getJBtnPanel_Cen() {
		JPanel jBtnPaneCen= new JPanel();
		FlowLayout layMgr = new FlowLayout();
		layMgr.setAlignment(FlowLayout.RIGHT);
		jBtnPaneCen.setLayout(layMgr);
		jBtnPaneCen.add(getNextBtn(), null);
		jBtnPaneCen.add(getCancelBtn(), null);
		return jBtnPaneCen;
	}

	/**
	 * テーブルパネルを取得します
	 */
	private JPanel getTablePanel(){

		JPanel tblPane = getComPanel();
		tblPane.add(getTableList(),BorderLayout.CENTER);

		return tblPane;
	}

	/**
	 * 設定ボタンパネルを取得します
	 */
	private JPanel getBtnPanel(){

		JPanel btnPane = new JPanel();
		btnPane.setLayout(new BorderLayout());

		btnPane.add(getJBtnPanel_Nor(),BorderLayout.NORTH);
		btnPane.add(getJBtnPanel_Cen(),BorderLayout.CENTER);

		return btnPane;
	}

	/**
	 * 指定モードパネルを取得します
	 */
	private JPanel getSetModelPanel(){

		JPanel setPane = getComPanel();
		setPane.add(getSetModeList(),BorderLayout.CENTER);

		return setPane;
	}

	/**
	 * 指定モードリストを取得します
	 */
	private RJcListPanel getSetModeList(){

		//　設定モードパネル一覧
		String SetModeList[] = {"COMMON/Emulation",
								"COMMON/CapacityUnit",
								"CVS/CVSOPNV_DLG_SETTMODE",
								"COMMON/Capacity_Caption",
								"CVS/CVSOPNV_PANEL_SSNNUMGUIDLBL"};


		//　パネルリストの作成
		RJcListPanel panConnList = new RJcListPanel();

		//　パネルリストを追加
		for(int i=0; i<SetModeList.length; i++){
			// Each label key at index i is paired with the panel built by case i, so the array and
			// the switch must keep the same order and length; an index with no case adds a null
			// panel.
			JPanel InfomationPanel = null;

				//　パネルリストを選択
				switch(i)
				{
				case 0: InfomationPanel = getEmuTpPanel();
						break;
				case 1: InfomationPanel = getCapUtPanel();
						break;
				case 2: InfomationPanel = getSettingPanel();
						break;
				case 3: InfomationPanel = getCapPanel();
						break;
				case 4: InfomationPanel = getNumPanel();
						break;
				default: System.out.println("getSetModeList -- no");
						 break;
				}

				panConnList.addEntry(RJcGuide.text(SetModeList[i]), InfomationPanel);
		}

		panConnList.completed();

		return panConnList;

	}


	//　★　EmuTp

	/**
	 * エミュレーションタイプパネルを取得します
	 */
	private JPanel getEmuTpPanel() {

		JPanel EmuTpPaneOut = getComPanel();
		EmuTpPaneOut.setOpaque(false);

		// 作成://
		EmuTpPaneOut.add(getEmuComb(), BorderLayout.CENTER);

		return EmuTpPaneOut;
	}

	/**
	 * エミュレーションタイプコンボを取得します
	 */
	private JComboBox getEmuComb() {
		// Built once and cached, so later calls return the same combo and its listener is attached
		// only once.
		if (EmuComb == null) {
			EmuComb = new JComboBox();
			EmuComb.setPreferredSize(new Dimension(120, 24));
			EmuComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			// The items offered come from the supplier's emulation-type restriction for the
			// machine derived from the parity group's base emulation type; the first item added
			// becomes the initial selection.
			String sTargetMachine = RJCVSComUty.getEmu(getMakeData().getPGElement().getIBaseEmuType());
			String[] sEmuType = getMakeData().getSupplier().getEmuTypeRestrict(sTargetMachine);
			for(int i = 0; i < sEmuType.length; i++){
				EmuComb.addItem(sEmuType[i]);
			}

			// The listener is attached after the items are added, so filling the combo does not
			// run it.
			EmuComb.addActionListener(new ActionListener(){
				// Changing the emulation type changes the units, modes, minimum and maximum, so the
				// defaults are restored and the restrictions and fields are applied again. The unit
				// combo's listener stays quiet meanwhile, as it would read an emptied unit list.
				public void actionPerformed(ActionEvent ae){
					setDoing(false);
					NumSet.setEnabled(true);
					CapSet.setEnabled(true);
					ALLSet.setEnabled(true);
					// The unit list is rebuilt in full because clrInfomation may have cut it down
					// to one or two units for the previous type.
					CapUtComb.removeAllItems();
					fillCapUnits();
					clrInfomation();
					setDoing(true);
					// The initItem call inside clrInfomation returned early while the flag was
					// off, so fields and labels are refreshed here with the new type's defaults.
					initItem(true);
				}
			});
		}

		return EmuComb;
	}

	//　★　CapUt

	/**
	 * 容量単位パネルを取得します
	 */
	private JPanel getCapUtPanel() {

		JPanel CapUtPaneOut = getComPanel();
		CapUtPaneOut.setOpaque(false);

		// 作成://
		CapUtPaneOut.add(getCapUtComb(), BorderLayout.CENTER);

		return CapUtPaneOut;
	}

	/**
	 * 容量単位コンボを取得します
	 */
	private JComboBox getCapUtComb() {
		// Created lazily like the emulation combo; fillCapUnits runs before the listener is
		// attached, so the first fill does not call initItem.
		if (CapUtComb == null) {
			CapUtComb = new JComboBox();
			CapUtComb.setPreferredSize(new Dimension(120, 24));
			CapUtComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));

			//	 初期化：//
			fillCapUnits();

			CapUtComb.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					// A new unit changes the minimum and maximum, so the fields are reset to the
					// defaults for that unit.
					initItem(true);
				}
			});
		}

		return CapUtComb;
	}

	/**
	 * 容量単位コンボに全単位を追加します
	 */
	private void fillCapUnits() {
		// Adds three units in this order; clrInfomation swaps in a subset for types other than
		// OPEN-V, and getMinSize matches the selection against these same guide texts.
		CapUtComb.addItem(RJcGuide.text("COMMON/UNIT_MB"));
		CapUtComb.addItem(RJcGuide.text("COMMON/UNIT_CYL"));
		CapUtComb.addItem(RJcGuide.text("CVS/CAPUNITCMBBLK"));
	}


	//　★　CVSetting

	/**
	 * ＬＤＥＶ設定パネルを取得します
	 */
	private JPanel getSettingPanel() {

		JPanel settingPanel = new JPanel();
		settingPanel.setOpaque(false);

		//　ラジオボタンに設定
		ButtonGroup group = new ButtonGroup();

		//　容量と個数
		CapAndNumSet.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				// Switching mode resets the fields to that mode's defaults and decides which of
				// them can be edited.
				initItem(true);
			}
		});
		CapAndNumSet.setOpaque(false);

		//　個数
		NumSet.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				initItem(true);
			}
		});
		NumSet.setOpaque(false);

		//　容量
		CapSet.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				initItem(true);
			}
		});
		CapSet.setOpaque(false);

		//　全量
		ALLSet.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				initItem(true);
			}
		});
		ALLSet.setOpaque(false);

		//　ボタン選択
		group.add(CapAndNumSet);
		group.add(NumSet);
		group.add(CapSet);
		group.add(ALLSet);

		//　グリッドにレイアウトで設定
		GridLayout grid = new GridLayout();
		// Because the row count is non-zero, GridLayout ignores the column count and works it out
		// from the number of components, so the four buttons stack as four rows of one.
		grid.setRows(4);
		grid.setColumns(4);
		grid.setHgap(4);
		grid.setVgap(4);

		settingPanel.setLayout(grid);

		settingPanel.add(CapAndNumSet,null);
		settingPanel.add(NumSet,null);
		settingPanel.add(CapSet,null);
		settingPanel.add(ALLSet,null);

		settingPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

		return settingPanel;
	}


	//　★　CapSize

	/**
	 * 容量ラベルを取得します
	 */
	private String getCapSize() {

		String strCap = "";
		String strCapUt = (String)getCapUtComb().getSelectedItem();

		// The range reads as the unit text followed by the minimum and maximum in that unit; for
		// example, a minimum of 46 and a maximum of 1000 give the unit text plus " (46 - 1000)".
		int iMinLBA = getMinSize();
		long lMaxLBA = getMaxSize();

		// "No Space" is shown when the maximum falls below the minimum, or when
		// getMax_LDEVNumber() is zero or negative.
		if (lMaxLBA < iMinLBA ) {
			strCap = "No Space";	// 容量なし
		} else if (getMakeData().getMax_LDEVNumber() <= 0) {
			strCap = "No Space";	// 容量なし
		} else {
			strCap =strCapUt + " ("+ iMinLBA + " - " + lMaxLBA + ")";
		}

		return strCap;
	}

	/**
	 * 容量Minを取得します
	 */
	private int getMinSize() {

		String strEmuType = (String)getEmuComb().getSelectedItem();
		String strCapUt = (String)getCapUtComb().getSelectedItem();
		// The selected unit is matched by its guide text, and each else branch catches every unit
		// not tested. For OPEN-V, any unit other than MB or cylinders (in practice the block unit)
		// gives 96000. For a flag-3 type, anything but MB gives 72000. Other types get 1 for
		// cylinders and 0 otherwise.
		int iMin = 0;

		if (strEmuType.equals("OPEN-V")) {
			if (strCapUt.equals(RJcGuide.text("COMMON/UNIT_MB"))) {
				iMin = 46;
			}else if (strCapUt.equals(RJcGuide.text("COMMON/UNIT_CYL"))) {
				iMin = 50;
			}else {
				iMin = 96000;
			}
		} else {
			if (RJCVSComUty.getEmuFlg(strEmuType) == 3) {
				if (strCapUt.equals(RJcGuide.text("COMMON/UNIT_MB"))) {
					iMin = 35;
				}else {
					iMin = 72000;
				}
			}else {
				if (strCapUt.equals(RJcGuide.text("COMMON/UNIT_CYL"))) {
					iMin = 1;
				}
			}
		}

		return iMin;
	}

	/**
	 * 容量Maxを取得します
	 */
	private long getMaxSize() {

		long lMax = 0;
		String strEmuType = (String)getEmuComb().getSelectedItem();
		int iEmuType = RJCVSComUty.getEmu((String)EmuComb.getSelectedItem());
		String strCapUt = (String)getCapUtComb().getSelectedItem();

		// Remaining user space for a count of one at the parity group's RAID level is capped by
		// the type's maximum capacity, then converted to the selected unit. For example, 5,000,000
		// remaining with a type maximum of 3,000,000 converts 3,000,000.
		long lRemaingUserSize = getMakeData().getRemaingUserSize(iEmuType,getMakeData().getPGElement().getIRaidLevel(),1);
		long lEmuMax = RJCVSComUty.getMaxCapacity(RJCVSComUty.getEmu(strEmuType));

		if (lEmuMax < lRemaingUserSize) {
			lRemaingUserSize = lEmuMax;
		}

		lMax = RJCVSComUty.getLBAtoUnit(lRemaingUserSize, strCapUt, iEmuType);

		return lMax;
	}

	/**
	 * 個数を取得します
	 */
	private String getNumSize(boolean bCapAndnum) {

		long iNum = 0;
		String strCap = "(0)";

		// In capacity-and-count mode the count range depends on the typed capacity and stays 0
		// until that text is non-empty and within getMinSize to getMaxSize; the other callers use
		// getNum2, which needs no capacity.
		if (bCapAndnum) {
			if (!CapField.getText().equals("")) {
				long iCap = Long.parseLong(CapField.getText());
				if ((getMinSize() <= iCap) && (iCap <= getMaxSize())) {
					iNum = getNum(Long.parseLong(CapField.getText()));
				}
			}
		}else {
			iNum = getNum2();
		}

		// A count of 0 gives "(0)", 1 gives "(1)", and any other n gives "(1 - n)"; for example,
		// 12 gives "(1 - 12)".
		if (iNum == 1) {
			strCap = "(1)";
		}else if (iNum != 0) {
			strCap = "(1 - "+ iNum + ")";
		}

		return strCap;
	}

	/**
	 * 個数を取得します
	 */
	private long getNum(long lCapcity) {

		long iNum = 0;
		try {
			long iLdevIdNum = getMakeData().getMax_LDEVNumber();
			String strUt = (String)CapUtComb.getSelectedItem();
			int iEumType = RJCVSComUty.getEmu((String)EmuComb.getSelectedItem());
			// getCapacity turns the capacity in the selected unit into three LBA figures. Index 2,
			// the total that Set_Click stores with setLTotalLBA, is what chkRemaingFreeSize_Num
			// checks against the free space.
			long[] lCapcityData = RJCVSComUty.getCapacity(lCapcity, strUt, iEumType, getMakeData().getPGElement().getIRaidLevel());
			long lRemaingFreeSizeNum = 0;
			lRemaingFreeSizeNum = getMakeData().chkRemaingFreeSize_Num(
				lCapcityData[2], iEumType, getMakeData().getPGElement().getIRaidLevel());

			// The result is the smaller of the free-space count and getMax_LDEVNumber(); for
			// example, a free-space count of 7 with 5 left gives 5.
			if (lRemaingFreeSizeNum < iLdevIdNum) {
				iNum = lRemaingFreeSizeNum;
			} else {
				iNum = iLdevIdNum;
			}
		}catch(Exception e) {
			// Any exception leaves the count at 0, which chkCapAdNumSet and chkCapSet report as
			// 5040.
			System.out.println("--Err");
		}

		return iNum;
	}

	/**
	 * 個数を取得します
	 */
	private long getNum2() {

		long iNum = 0;

		int iLdevIdNum = getMakeData().getMax_LDEVNumber();
		int iEmuType = RJCVSComUty.getEmu((String)EmuComb.getSelectedItem());

		// Counts down from getMax_LDEVNumber() and returns the first count for which
		// getRemaingUserSize gives at least 96000, or 0 if no count does. For example, with 4
		// allowed, 50000 for a count of four and 120000 for three, the result is 3.
		for (int i = iLdevIdNum; i > 0; i--) {

			if (getMakeData().getRemaingUserSize(iEmuType,getMakeData().getPGElement().getIRaidLevel(),i)
					>= 96000L) {
				iNum = i;
				break;
			}
		}

		return iNum;
	}

	//　★　Cap

	/**
	 * 容量パネルを取得します(容量と個数)
	 */
	private JPanel getCapPanel() {

		JPanel capPaneOut = getComPanel();
		capPaneOut.setOpaque(false);

		// 作成://
		capPaneOut.add(getCapTxt(), BorderLayout.CENTER);
		capPaneOut.add(getCapLabel(), BorderLayout.EAST);

		return capPaneOut;
	}

	/**
	 * 容量テキストを取得します
	 */
	private RJComTextField getCapTxt() {
		if (CapField == null) {
			CapField = new RJComTextField((short) 2);
			CapField.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			// Each key release recomputes the labels with initItem(false), so the count range
			// follows the typed capacity without resetting what was typed.
			CapField.addKeyListener(new KeyListener(){
				public void keyPressed(KeyEvent ke){
				}
				public void keyReleased(KeyEvent ke){
					initItem(false);
				}
				public void keyTyped(KeyEvent ke){
				}
			});

			CapField.setMaxLen(10);
		}

		return CapField;
	}

	/**
	 * 容量ラベルを取得します
	 */
	private JLabel getCapLabel() {
		if (CapLabel == null) {
			CapLabel = new JLabel(getCapSize());
			CapLabel.setFont(RJComFont.labelFont);
			CapLabel.setPreferredSize(new Dimension(200, 24));
		}

		return CapLabel;
	}

	//　★　Num

	/**
	 * 個数パネルを取得します
	 */
	private JPanel getNumPanel() {
		JPanel numPaneOut = getComPanel();
		numPaneOut.setOpaque(false);

		// 作成://
		numPaneOut.add(getNumTxt(), BorderLayout.CENTER);
		numPaneOut.add(getNumLabel(), BorderLayout.EAST);

		return numPaneOut;
	}

	/**
	 * 個数テキストを取得します
	 */
	private RJComTextField getNumTxt() {
		if (NumField == null) {
			NumField = new RJComTextField((short) 2);
			NumField.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			// The count field has no listener; its value is read only by the checks and by
			// Set_Click.
			NumField.setMaxLen(4);
		}

		return NumField;
	}

	/**
	 * 個数ラベルを取得します
	 */
	private JLabel getNumLabel() {
		if (NumLabel == null) {
			// This text is replaced by the range from getNumSize once initItem runs with the doing
			// flag on.
			NumLabel = new JLabel("(1 - 1024)");
			NumLabel.setFont(RJComFont.labelFont);
			NumLabel.setPreferredSize(new Dimension(200, 24));
		}

		return NumLabel;
	}

	//　★　List

	/**
	 * ＬＩＳＴパネルを取得します
	 */
	private JPanel getTableList() {

		JPanel listPaneOut = getComPanel();
		listPaneOut.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));

		// 作成:
		listPaneOut.add(getTblScrollPane(), BorderLayout.CENTER);
		listPaneOut.add(getVolRemPanel(), BorderLayout.SOUTH);

		return listPaneOut;
	}


	/**
	 * Volume残パネルを取得します
	 */
	private JPanel getVolRemPanel() {

		JPanel  volRemPaneOut = getComPanel();
		volRemPaneOut.setBackground(RJcGuide.color("CVS/COMclrWhite"));

		volRemPaneOut.add(getVolRemLabel_C(), BorderLayout.CENTER);
		volRemPaneOut.add(getVolRemLabel_E(), BorderLayout.EAST);

		return volRemPaneOut;
	}

	/**
	 * 画面左の残Ｖｏｌｕｍｅラベルを取得します
	 */
	private JLabel getVolRemLabel_C() {
		JLabel volmLabel = new JLabel(RJcGuide.text("CVS/MakeVolDlgRemainLabel"));
		volmLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		volmLabel.setFont(RJComFont.labelFont);

		return volmLabel;
	}

	/**
	 * 画面右の残Ｖｏｌｕｍｅラベルを取得します
	 */
	private JLabel getVolRemLabel_E() {
		if (VolRemLabel == null) {
			// Shows getMax_LDEVNumber(); initItem rewrites it after every change, so it follows
			// additions and deletions.
			VolRemLabel = new JLabel(" " + getMakeData().getMax_LDEVNumber());
			VolRemLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			VolRemLabel.setFont(RJComFont.labelFont);
		}

		return VolRemLabel;
	}

	/**
	 * スクロールパネルを取得します
	 * @return JScrollPane	スクロールパネル
	 */
	private JScrollPane getTblScrollPane() {

		JScrollPane jTblScrollPane = new JScrollPane();
		jTblScrollPane.setBackground(RJcGuide.color("CVS/COMclrWhite"));
		jTblScrollPane.getHorizontalScrollBar().setValue(0);
		jTblScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
			public void adjustmentValueChanged(AdjustmentEvent e) {
				tblHeadValueChanged();
			}
		});

		jTblScrollPane.getViewport().add(getTbl(), null);

		return jTblScrollPane;
	}

	/**
	 * テーブルを取得します
	 */
	private JTable getTbl() {
		if (LDEVTbl == null) {
			LDEVTbl = new JTable();
			LDEVTbl.setBackground(RJcGuide.color("CVS/COMclrWhite"));
			JTableHeader tblH = LDEVTbl.getTableHeader();
			tblH.setReorderingAllowed(false);		// ユーザは列順を変更することはできません。
			Dimension hDim = tblH.getPreferredSize();
			hDim.height = 16;
			hDim.width = 0;
			tblH.setPreferredSize(hDim);
			for (int i=0; i<CREATEVOLDLG_COLUMN_SIZE.length; i++) {
				hDim.width += CREATEVOLDLG_COLUMN_SIZE[i];
			}
			tblH.addMouseListener(new RJCVSCreateCVDlgClosure9(this));
			tblH.addMouseMotionListener(new RJCVSCreateCVDlgClosure10(this));
			// Several rows can be selected at once, and Del_Click removes all of them in one pass.
			LDEVTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}

		return LDEVTbl;
	}

	/**
	 * テーブルのヘッダ上を左右スクロールする際に、テーブルヘッダとJPanelの間に隙間ができるために発生する
	 * テーブル（JPanel）ヘッダ左端の欠落の対処を行います。<br>
	 * 【処理要領】：
	 * ① 本メソッドはテーブル（JTabel）のHead部改変スクロールによって呼び出されます。<br>
	 * ② テーブルヘッダとJPanelサイズを取得します。<br>
	 * ③ テーブルサイズの幅が0より大きい場合、<br>
	 * &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;テーブルヘッダサイズをテーブルサイズで置き換えます。<br>
	 * ④ テーブルヘッダサイズ調整値をテーブルに設定します。<br>
	 */
	final void tblHeadValueChanged() {
		JTableHeader header = getTbl().getTableHeader();
		Dimension tblDim    = getTbl().getSize();			// テーブルサイズ（JScrollPane内）
		Dimension headDim   = header.getPreferredSize();	// テーブルHead部サイズ
		// A width of zero means the table has not been sized yet; the header is left as it is
		// until then.
		if (tblDim.width > 0) {
			headDim.width = tblDim.width;
			header.setPreferredSize(headDim);		// テーブルHead部の調整
		}
	}

	//情報設定


	/**
	 * 情報をクリアします
	 */
	private void clrInfomation() {

		//　表示一覧設定
		settingTbl();
		// The emulation type and the setting data decide which modes and units are offered. Only
		// OPEN-V can use the three modes other than capacity-and-count, and with setting data 1 it
		// can do so only when the free list holds exactly one element.
		String strEmuType = (String)getEmuComb().getSelectedItem();

		if (getMakeData().getISetData() == 1){
			NumSet.setEnabled(false);
			CapSet.setEnabled(false);
			ALLSet.setEnabled(false);

			if (!strEmuType.equals("OPEN-V")) {
				// Types other than OPEN-V get a narrowed unit list: MB and block for emulation
				// flag 3, and cylinders alone otherwise. Removing items fires the unit combo's
				// listener, which is harmless only while the doing flag is off.
				CapUtComb.removeAllItems();
				if (RJCVSComUty.getEmuFlg(strEmuType) == 3) {
					CapUtComb.addItem(RJcGuide.text("COMMON/UNIT_MB"));
					CapUtComb.addItem(RJcGuide.text("CVS/CAPUNITCMBBLK"));
				}else {
					CapUtComb.addItem(RJcGuide.text("COMMON/UNIT_CYL"));
				}
			}else {
				if (getMakeData().getFreeList().size() == 1) {
					NumSet.setEnabled(true);
					CapSet.setEnabled(true);
					ALLSet.setEnabled(true);
				}
			}
		}else {
			if (!strEmuType.equals("OPEN-V")) {
				NumSet.setEnabled(false);
				CapSet.setEnabled(false);
				ALLSet.setEnabled(false);
				CapUtComb.removeAllItems();
				if (RJCVSComUty.getEmuFlg(strEmuType) == 3) {
					CapUtComb.addItem(RJcGuide.text("COMMON/UNIT_MB"));
					CapUtComb.addItem(RJcGuide.text("CVS/CAPUNITCMBBLK"));
				}else {
					CapUtComb.addItem(RJcGuide.text("COMMON/UNIT_CYL"));
				}
			}
		}

		//　容量と個数の選択
		CapAndNumSet.setSelected(true);

		//　選択ボタンの表示
		initItem(true);
	}

	/**
	 * ありとあらゆる表示をします
	 */
	private void initItem(boolean bSet) {

		// Returns at once while the doing flag is off, so components created or filled during
		// construction or an emulation change cannot start a refresh.
		if (!super.getDoing()){
			return;
		}

		//　表示一覧設定
		settingTbl();
		// The table and the remaining-count label are rebuilt from the make data on every call;
		// this is how results of Set, Delete and Clear become visible.
		getVolRemLabel_E().setText(" " + getMakeData().getMax_LDEVNumber());

		// A bSet of true, from a mode, unit or type change, resets the capacity to the minimum and
		// the count to 1. A bSet of false, from typing or list changes, keeps what the user
		// entered. Fields the mode does not use are disabled, greyed and emptied, and their range
		// labels are blanked.
		if (CapAndNumSet.isSelected()) {
			//　容量設定
			getCapTxt().setEnabled(true);
			getCapTxt().setBackground(RJcGuide.color("CVS/COMclrWhite"));

			if (bSet) {
				getCapTxt().setText(Integer.toString(getMinSize()));
			}

			//　個数設定
			getNumTxt().setEnabled(true);
			getNumTxt().setBackground(RJcGuide.color("CVS/COMclrWhite"));

			if (bSet) {
				getNumTxt().setText(Integer.toString(1));
			}

			//　表示設定
			getCapLabel().setText(getCapSize());
			// The count range reads the capacity text, so it must be computed after that text is
			// set above.
			getNumLabel().setText(getNumSize(true));

		}else if (NumSet.isSelected()) {
			//　容量設定
			getCapTxt().setEnabled(false);
			getCapTxt().setBackground(RJcGuide.color("CVS/COMclrLightGray"));
			getCapTxt().setText("");

			//　個数設定
			getNumTxt().setEnabled(true);
			getNumTxt().setBackground(RJcGuide.color("CVS/COMclrWhite"));

			if (bSet) {
				getNumTxt().setText(Integer.toString(1));
			}

			//　表示設定
			getCapLabel().setText("");
			// Count-only mode ignores capacity, so its range comes from getNum2.
			getNumLabel().setText(getNumSize(false));
		}else if (CapSet.isSelected()) {
			//　容量設定
			getCapTxt().setEnabled(true);
			getCapTxt().setBackground(RJcGuide.color("CVS/COMclrWhite"));

			if (bSet) {
				getCapTxt().setText(Integer.toString(getMinSize()));
			}

			//　個数設定
			getNumTxt().setEnabled(false);
			getNumTxt().setBackground(RJcGuide.color("CVS/COMclrLightGray"));
			getNumTxt().setText("");

			//　表示設定
			getCapLabel().setText(getCapSize());
			getNumLabel().setText("");
		}else if (ALLSet.isSelected()) {
			//　容量設定
			getCapTxt().setEnabled(false);
			getCapTxt().setBackground(RJcGuide.color("CVS/COMclrLightGray"));
			getCapTxt().setText("");

			//　個数設定
			getNumTxt().setEnabled(false);
			getNumTxt().setBackground(RJcGuide.color("CVS/COMclrLightGray"));
			getNumTxt().setText("");

			//　表示設定
			getCapLabel().setText("");
			getNumLabel().setText("");
		}
	}

	/**
	 * Tableの設定をします
	 */
	private void settingTbl() {

		// Three columns: row number, emulation text and capacity text; setTableInfo takes their
		// widths from CREATEVOLDLG_COLUMN_SIZE.
		Object column[] = {RJcGuide.text("COMMON/Number"), RJcGuide.text("COMMON/Emulation"), RJcGuide.text("COMMON/Capacity_Caption")};
		RJComCellDat data[][] = null;

		if (getMakeData().getLDEVList().size()>0) {
			data = new RJComCellDat[getMakeData().getLDEVList().size()][column.length];

			// Row numbers are list position plus one. Del_Click parses this text back and
			// subtracts one to find the entry by its index, so indexes must stay equal to
			// positions.
			for (int i = 0; i < getMakeData().getLDEVList().size(); i++) {
				RJCVSApplyLDEVInfo sb = (RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i);

				//　番号
				data[i][0] = new RJComCellDat(Integer.toString(i + 1), 0, 16);
				data[i][0].setSortAttr(1);

				//　エミュレーションタイプ
				data[i][1] = new RJComCellDat(sb.getEmuPr(), 0, 16);
				data[i][1].setSortAttr(0);

				//　容量

				data[i][2] = new RJComCellDat(sb.getCapPr(), 0, 32);
				// The capacity column carries a numeric sort value from getLSortUserMAXLBA
				// alongside its display text.
				data[i][2].setSortValue(sb.getLSortUserMAXLBA(i));
				data[i][2].setSortAttr(2);
			}
		}else {
			// An empty list gives a model with no rows, while the headers still come from the
			// column array.
			data = new RJComCellDat[0][0];
		}

		setTableInfo(data, column);
	}

	/**
	 * Table情報をセットします
	 */
	private void setTableInfo(RJComCellDat intbldat[][], Object column[]) {
		// A new model replaces the old one on every call, so any row selection is lost after each
		// refresh, and the renderer and widths must be set again on the new columns.
		RJComEETableModel dtm = new RJComEETableModel();
		dtm.setColumnCount(column.length);
		dtm.setRowCount(intbldat.length);
		dtm.setDataVector(intbldat, column);
		getTbl().setModel(dtm);

		DefaultTableColumnModel tcm = (DefaultTableColumnModel)getTbl().getColumnModel();
		TableColumn tc = null;

		// CREATEVOLDLG_COLUMN_SIZE needs at least one width per column, or the lookup throws.
		for (int i=0; i<column.length; i++) {
			tc = tcm.getColumn(i);
			tc.setCellRenderer(m_TblRend);
			tc.setPreferredWidth(CREATEVOLDLG_COLUMN_SIZE[i]);
		}
	}


	//操作系


	/**
	 * 次へボタン
	 */
	public boolean NextInformation() {

		//　設定モードがＬＤＥＶ作成の場合は個数のチェック
		if ((getMakeData().getISetData() == 1) &&
			(getMakeData().getLDEVList().size() == 0)) {
			// With setting data 1 an empty list cannot proceed; message 65640 is shown and false
			// keeps the dialog open.
			RJCVSComUty.showErrMsg(this, 65640);
			return (false);
		}

		//　ペアの場合はﾒｯｾｰｼﾞを表示します
		if( getMakeData().getISetData() == 3 ){

			// For setting data 3 an empty list is allowed after confirmation: answer 0 sets status
			// 6, and any other answer returns false. A non-empty list, like every other setting
			// data, sets status 2.
			if(getMakeData().getLDEVList().size() == 0){ //まだＬＤＥＶが設定されていない

				RJDataControl dc = RJDataControl.getDataControl();
				Object opts[] = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
				int ret = RJComDialog.show(this,
					RJCom.getMsg(dc, 3010, 55026),
					0,
					opts, opts[0]);
				if(ret != 0) //Cancel
				{ return false; }
				super.setIDlgStatus(6);
			}
			else{
				super.setIDlgStatus(2);
			}
		}else{
			super.setIDlgStatus(2);
		}

		return true;
	}

	/**
	 * 設定ボタン
	 */
	public void Set_Click() {

		// Ignored while the doing flag is off.
		if (!super.getDoing()){
			return;
		}

		// chkSetData returns 0 when the input suits the selected mode; otherwise it returns a
		// message number, which is shown instead of adding anything.
		int iManyFlg = chkSetData();
		if (iManyFlg == 0) {
			String strUt = (String)CapUtComb.getSelectedItem();
			int iEumType = RJCVSComUty.getEmu((String)EmuComb.getSelectedItem());

			RJCVSApplyLDEVInfo aLDEV = null;

			if (CapAndNumSet.isSelected()) {
				//　容量と個数設定

				for (int i = 0; i < Integer.parseInt(NumField.getText()); i++) {

					// Each new entry's index is the list size at creation, so indexes stay equal
					// to list positions.
					aLDEV = new RJCVSApplyLDEVInfo(strUt, getMakeData().getLDEVList().size());

					long lCapVlu = Long.parseLong(CapField.getText());
					long[] lCapcityData = RJCVSComUty.getCapacity(lCapVlu, strUt, iEumType, getMakeData().getPGElement().getIRaidLevel());
					aLDEV.setLUserMAXLBA(lCapcityData[0]);		// Max容量
					aLDEV.setLUserLBA(lCapcityData[1]);			// User容量
					aLDEV.setLTotalLBA(lCapcityData[2]);		// Total容量
					aLDEV.setSCapacity(lCapVlu+" "+strUt+" ");	// GUI用表示文字
					aLDEV.setIEmulationType(iEumType);			// エミュレーションタイプ

					// delRemaingFreeSize takes the total LBAs from the make data's free space.
					// Index 0 of its result is stored as the free start, which Del_Click and
					// Clr_Click later pass to addRemaingFreeSize; index 1 is stored as the
					// position.
					long[] lDatas = getMakeData().delRemaingFreeSize(lCapcityData[2], iEumType, getMakeData().getPGElement().getIRaidLevel());
					aLDEV.setLFreeStartLBA(lDatas[0]);
					aLDEV.setLPositionLBA(lDatas[1]);

					getMakeData().setLDEVInfo(aLDEV);
				}
			}else if (NumSet.isSelected()) {
				//　個数設定

				int iLdevNum = Integer.parseInt(NumField.getText());
				// Count mode gets the remaining user space for the requested count, converts it to
				// the selected unit and gives every entry that same capacity; for example, a count
				// of 3 yields three equal entries.
				long lRemaingUserSize = getMakeData().getRemaingUserSize(iEumType, getMakeData().getPGElement().getIRaidLevel(), iLdevNum);
				long lCap =  RJCVSComUty.getLBAtoUnit(lRemaingUserSize,strUt,iEumType);

				for (int i = 0; i < iLdevNum; i++) {

					aLDEV = new RJCVSApplyLDEVInfo(strUt, getMakeData().getLDEVList().size());

					long[] lCapcityData = RJCVSComUty.getCapacity(lCap, strUt, iEumType, getMakeData().getPGElement().getIRaidLevel());
					aLDEV.setLUserMAXLBA(lCapcityData[0]);		// Max容量
					aLDEV.setLUserLBA(lCapcityData[1]);			// User容量
					aLDEV.setLTotalLBA(lCapcityData[2]);		// Total容量
					aLDEV.setSCapacity(lCap+" "+strUt+" ");		// GUI用表示文字
					aLDEV.setIEmulationType(iEumType);			// エミュレーションタイプ

					long[] lDatas = getMakeData().delRemaingFreeSize(lCapcityData[2], iEumType, getMakeData().getPGElement().getIRaidLevel());
					aLDEV.setLFreeStartLBA(lDatas[0]);
					aLDEV.setLPositionLBA(lDatas[1]);

					getMakeData().setLDEVInfo(aLDEV);
				}
			}else if (CapSet.isSelected()) {
				//　容量設定

				long lCapVlu = Long.parseLong(CapField.getText());
				// Capacity mode creates as many entries of the typed capacity as getNum reports,
				// which is capped by getMax_LDEVNumber().
				long lLdevNum = getNum(lCapVlu);
				for (int i = 0; i < lLdevNum; i++) {

					aLDEV = new RJCVSApplyLDEVInfo(strUt, getMakeData().getLDEVList().size());

					long[] lCapcityData = RJCVSComUty.getCapacity(lCapVlu, strUt, iEumType, getMakeData().getPGElement().getIRaidLevel());
					aLDEV.setLUserMAXLBA(lCapcityData[0]);		// Max容量
					aLDEV.setLUserLBA(lCapcityData[1]);			// User容量
					aLDEV.setLTotalLBA(lCapcityData[2]);		// Total容量
					aLDEV.setSCapacity(lCapVlu+" "+strUt+" ");	// GUI用表示文字
					aLDEV.setIEmulationType(iEumType);			// エミュレーションタイプ

					long[] lDatas = getMakeData().delRemaingFreeSize(lCapcityData[2], iEumType, getMakeData().getPGElement().getIRaidLevel());
					aLDEV.setLFreeStartLBA(lDatas[0]);
					aLDEV.setLPositionLBA(lDatas[1]);

					getMakeData().setLDEVInfo(aLDEV);
				}
			}else if (ALLSet.isSelected()) {
				//　全量設定

				long lRemaingUserSize = getMakeData().getRemaingUserSize(iEumType, getMakeData().getPGElement().getIRaidLevel(), 1);
				long lCapVlu = 0;
				long lCapVlu1 = 0;
				// Full mode makes a single entry. Its display text uses the selected unit, while
				// its LBA figures come from converting the same remaining space to the block unit
				// and passing that through getCapacity.
				lCapVlu = RJCVSComUty.getLBAtoUnit(lRemaingUserSize,strUt,iEumType);
				lCapVlu1 = RJCVSComUty.getLBAtoUnit(lRemaingUserSize,RJcGuide.text("CVS/CAPUNITCMBBLK"),iEumType);

				aLDEV = new RJCVSApplyLDEVInfo(strUt, getMakeData().getLDEVList().size());

				long[] lCapcityData = RJCVSComUty.getCapacity(lCapVlu1, RJcGuide.text("CVS/CAPUNITCMBBLK"), iEumType, getMakeData().getPGElement().getIRaidLevel());
				aLDEV.setLUserMAXLBA(lCapcityData[0]);		// Max容量
				aLDEV.setLUserLBA(lCapcityData[1]);			// User容量
				aLDEV.setLTotalLBA(lCapcityData[2]);		// Total容量
				aLDEV.setSCapacity(lCapVlu + " " + strUt + " ");	// GUI用表示文字
				aLDEV.setIEmulationType(iEumType);			// エミュレーションタイプ

				long[] lDatas = getMakeData().delRemaingFreeSize(lCapcityData[2], iEumType, getMakeData().getPGElement().getIRaidLevel());
				aLDEV.setLFreeStartLBA(lDatas[0]);
				aLDEV.setLPositionLBA(lDatas[1]);

				getMakeData().setLDEVInfo(aLDEV);
			}
			//　設定情報の初期化
			initItem(false);
		}else {
			RJCVSComUty.showErrMsg(this, iManyFlg);
		}
	}

	/**
	 * 設定情報のチェック
	 */
	private int chkSetData() {
		// With no mode selected, 0 is returned; Set_Click then adds nothing because its own chain
		// matches no branch either.
		int iFlg = 0;
		//　設定モードの確認
		if (CapAndNumSet.isSelected()) {
			iFlg = chkCapAdNumSet();
		}else if (NumSet.isSelected()) {
			iFlg = chkNumSet();
		}else if (CapSet.isSelected()) {
			iFlg = chkCapSet();
		}else if (ALLSet.isSelected()) {
			iFlg = chkAllSet();
		}

		return iFlg;
	}

	/**
	 * 容量と個数設定のチェック
	 */
	private int chkCapAdNumSet() {
		// Either field empty gives 5066; the values are parsed only after this check.
		if ((CapField.getText().equals("")) || (NumField.getText().equals(""))) {
			return 5066;
		}

		long lCapVlu = Long.parseLong(CapField.getText());
		// The capacity must lie within getMinSize to getMaxSize inclusive, otherwise 5060 is
		// returned; a count of zero or less also gives 5060.
		if ((getMinSize() <= lCapVlu) && (lCapVlu <= getMaxSize())){
			//　OK
		}else {
			return 5060;
		}

		int iLVDNum = Integer.parseInt(NumField.getText());
		if (iLVDNum <= 0){
			return 5060;
		}

		// Gives 5040 when nothing fits at this capacity, or when the count exceeds
		// getMax_LDEVNumber() or what fits. For example, a fit of 3 with a count of 5 fails.
		long lNum = getNum(Long.parseLong(CapField.getText()));
		if (lNum <= 0) {
			return 5040;
		}

		//　ＬＤＥＶ番号Minと個数
		if ((iLVDNum <= getMakeData().getMax_LDEVNumber()) &&
			(iLVDNum <= lNum)){
			//　OK
		}else {
			return 5040;
		}

		return 0;
	}

	/**
	 * 個数設定のチェック
	 */
	private int chkNumSet() {
		if (NumField.getText().equals("")) {
			return 5066;
		}
		// The count must lie between 1 and getMax_LDEVNumber() (else 5060), and must not exceed
		// how many entries of the minimum capacity getNum reports (else 5040).
		int i = Integer.parseInt(NumField.getText());
		if (i <= 0) {
			return 5060;
		}

		if (i > getMakeData().getMax_LDEVNumber()) {
			return 5060;
		}

		if (i > getNum(getMinSize())) {
			return 5040;
		}

		return 0;
	}

	/**
	 * 容量設定のチェック
	 */
	private int chkCapSet() {
		// Same empty and range checks as capacity-and-count mode. No count is typed here, so the
		// method only checks that at least one entry fits.
		if (CapField.getText().equals("")) {
			return 5066;
		}

		long lCapVlu = Long.parseLong(CapField.getText());
		if ((getMinSize() <= lCapVlu) && (lCapVlu <= getMaxSize())){
			//　OK
		}else {
			return 5060;
		}

		long lNum = getNum(Long.parseLong(CapField.getText()));
		if (lNum <= 0) {
			return 5040;
		}

		return 0;
	}

	/**
	 * 全量設定のチェック
	 */
	private int chkAllSet() {
		int iFlg = 0;
		int iEumType = RJCVSComUty.getEmu((String)getEmuComb().getSelectedItem());
		// Full mode needs more than 96000 remaining for a count of one, else 55032. The later
		// getMax_LDEVNumber() check overwrites that code, so when both fail 5040 is returned.
		if (getMakeData().getRemaingUserSize(iEumType, getMakeData().getPGElement().getIRaidLevel(),1) <= 96000) {
			iFlg = 55032;
		}

		if (getMakeData().getMax_LDEVNumber() <= 0) {
			iFlg = 5040;
		}

		return iFlg;
	}


	/**
	 * 選択設定を削除します
	 */
	public void Del_Click() {

		if (!super.getDoing()){
			return;
		}

		// SSIDs are released through the supplier's SSID table, using each entry's LDKC, CU and
		// LDEV.
		RJCVS_SSID m_ssid = getMakeData().getSupplier().getM_SSID();
		int itmpLDKC = 0;
		int itmpCU = 0;
		int itmpLDEV = 0;
		int[] iLdev_SSID = {0, 0};

		int [] sel = getTbl().getSelectedRows();

		// Selected rows are walked from last to first, and indexes are not renumbered until all
		// are removed, so each row's number still matches its entry's index throughout the loop.
		for(int i=sel.length-1; i>=0; i--){
			RJComEETableModel dtm = (RJComEETableModel)getTbl().getModel();
			// Column 0 holds the one-based row number as text, set by settingTbl.
			RJComCellDat cdat = (RJComCellDat)dtm.getValueAt(sel[i], 0);
			String tmpValue = (String)cdat.getUserObject();

			for(int j=0; j<getMakeData().getLDEVList().size(); j++){
				RJCVSApplyLDEVInfo ldevInfo = (RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(j);

				if( ldevInfo.getIndex() == (Integer.parseInt(tmpValue) - 1) ){

					// When getILDKC() is -1 the SSID step is skipped; free space and IDs are
					// released either way.
					if(ldevInfo.getILDKC() != -1) {
						// LDKC取得
						itmpLDKC = ldevInfo.getILDKC();
						// CU取得
						itmpCU = ldevInfo.getICU();
						// LDEV取得
						itmpLDEV = ldevInfo.getILDEV();

						// SSIDをクリアする
						iLdev_SSID = m_ssid.getSSID_StartEndLDEV(itmpLDKC, itmpCU,itmpLDEV);
						// The two values from getSSID_StartEndLDEV are passed to delSSID together
						// with the same LDKC and CU.
						getMakeData().delSSID(itmpLDKC, itmpCU, iLdev_SSID[0],iLdev_SSID[1]);
					}

					// LDKC、CU、LDEVのクリア処理を行う
					getMakeData().addRemaingFreeSize(ldevInfo.getLTotalLBA(),ldevInfo.getLFreeStartLBA());
					// Clears the entry's LDKC, CU and LDEV ID after its total LBAs have been
					// returned at the free start recorded by Set_Click.
					getMakeData().clrLDEVID(ldevInfo.getILDKC(), ldevInfo.getICU(), ldevInfo.getILDEV());

					getMakeData().getLDEVList().remove(j);
				}
			}
		}

		// Renumbers the remaining entries from 0, so table rows and new entries stay aligned; for
		// example, deleting row 2 of 4 turns old rows 3 and 4 into rows 2 and 3.
		for (int i = 0; i < getMakeData().getLDEVList().size(); i++) {
			RJCVSApplyLDEVInfo aVol = (RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i);
			aVol.setIndex(i);
		}

		initItem(false);
	}

	/**
	 * 全解除ボタン
	 */
	public void Clr_Click() {

		// Releases every entry the same way Del_Click does, but without the doing-flag check, then
		// empties the list; no renumbering is needed.
		RJCVS_SSID m_ssid = getMakeData().getSupplier().getM_SSID();
		int itmpLDKC = 0;
		int itmpCU = 0;
		int itmpLDEV = 0;
		int[] iLdev_SSID = {0, 0};

		for(int i=0; i<getMakeData().getLDEVList().size(); i++){
			RJCVSApplyLDEVInfo ldevInfo = (RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i);

			if(ldevInfo.getILDKC() != -1) {
				// LDKC取得
				itmpLDKC = ldevInfo.getILDKC();
				// CU取得
				itmpCU = ldevInfo.getICU();
				// LDEV取得
				itmpLDEV = ldevInfo.getILDEV();

				// SSIDをクリアする
				iLdev_SSID = m_ssid.getSSID_StartEndLDEV(itmpLDKC, itmpCU, itmpLDEV);
				getMakeData().delSSID(itmpLDKC, itmpCU, iLdev_SSID[0], iLdev_SSID[1]);
			}

			// LDKC、CU、LDEVのクリア処理を行う
			getMakeData().addRemaingFreeSize(ldevInfo.getLTotalLBA(), ldevInfo.getLFreeStartLBA());
			getMakeData().clrLDEVID(ldevInfo.getILDKC(), ldevInfo.getICU(), ldevInfo.getILDEV());
		}

		// The list is cleared only after the loop, so its size stays fixed while it is walked.
		getMakeData().getLDEVList().clear();
		initItem(false);
	}
}
