/*
 * Builds a Swing panel that edits per-CLPR option values held in XRCdataClpr records and, on OK,
 * passes each changed record to RJXrcDataCtrl.setPresetData before closing the dialog held by
 * dataCtrl. The constructor copies the incoming array into editData, correcting conflicting
 * values, and jbInit lays out a CLPR combo, an all-CLPR check box, a threshold combo and six
 * two-choice radio groups, then selects the first CLPR to fill them. Each widget handler writes
 * into editData at the CLPR combo's index, or into every record while the check box is ticked;
 * getData, editData and the combo share one index order. Refreshing the widgets from editData
 * always runs between removeListenerForOption and addListenerForOption, and chgRadioStat keeps the
 * device-block restrictions on the other radios in step.
 */
package lanvivan.client.xrc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.serverux.dataimpl.XRCdataClpr;

/**
 * THRESHOLD_SCP is used unqualified throughout, so it comes from the implemented RJXrcMacro
 * interface; the threshold combo, szCmbScp and setDefaultData all index into it.
 */
public class RJXrcSetOptionPnl extends JPanel implements RJXrcMacro {
	RJXrcDataCtrl dataCtrl;
	/**
	 * Seven option rows; each OPT_* value indexes szOptTitles, the row order in both grid columns,
	 * and the second index of m_OptAct.
	 */
	final int OPTION_NUM = 7;
	final int OPT_LIMIT2 = 0;
	final int OPT_DEV_BLOCK = 1;
	final int OPT_DNT_BLOCK = 2;
	final int OPT_SLEEP = 3;
	final int OPT_TIMER = 4;
	final int OPT_SIM = 5;
	final int OPT_SUSPEND = 6;
	/**
	 * RADIO_NUM is the two choices per group, the first index of m_Radios; RADIO_ITEM_NUM counts
	 * the six radio groups, one per option except the threshold, which uses a combo.
	 */
	final int RADIO_NUM = 2;
	final int RADIO_ITEM_NUM = 6;
	/**
	 * RD_* index the second dimension of m_Radios and m_RadioGrps; each equals the matching OPT_*
	 * minus one, because Level 2 Threshold takes OPT index 0 but has no radio group.
	 */
	final int RD_DEV_BLOCK = 0;
	final int RD_DNT_BLOCK = 1;
	final int RD_SLEEP = 2;
	final int RD_TIMER = 3;
	final int RD_SIM = 4;
	final int RD_SUSPEND = 5;

	final int RD_ENABLE = 0;
	final int RD_DISABLE = 1;

	/**
	 * Filled by initString at OPT_* positions; initEditArea turns each entry into one label, so
	 * the array length sets how many option rows appear.
	 */
	String[] szOptTitles = new String[OPTION_NUM];
	/**
	 * Each THRESHOLD_SCP value with a percent sign appended, built in initString.
	 */
	String[] szCmbScp = new String[THRESHOLD_SCP.length];

	XRCdataClpr[] getData; // 現状値保持用
	/**
	 * Same length and order as getData, so index i of either array and of m_ClprCmb refers to the
	 * same CLPR; the handlers write only to this array, and getData is read only by initClprCmb
	 * and the OK comparison.
	 */
	XRCdataClpr[] editData; // 編集用データ保持用

	final String szTrcKey = "SetOptPnl";

	/**
	 * Guidance entries fetched in initString through getGuidClass with a key and an English text;
	 * each is dereferenced during layout, so initString must run before any of them is read.
	 */
	RJDataWndInf OPTSTR_LIMIT2 = null;
	RJDataWndInf OPTSTR_SLEEP = null;
	RJDataWndInf OPTSTR_TIMER = null;
	RJDataWndInf OPTSTR_SIM = null;
	RJDataWndInf OPTSTR_SUSPEND = null;
	RJDataWndInf OPTSTR_DEV_BLOCK = null;
	RJDataWndInf OPTSTR_DNT_BLOCK = null;

	RJDataWndInf STR_TITLE_MAIN = null;
	RJDataWndInf STR_TITLE_CLPR = null;
	RJDataWndInf STR_CHK_ALL = null;
	RJDataWndInf STR_BT_OK = null;
	RJDataWndInf STR_BT_CANCEL = null;
	RJDataWndInf STR_BT_DFLT = null;
	RJDataWndInf RDO_ENABLE = null;
	RJDataWndInf RDO_DISABLE = null;
	RJDataWndInf RDO_10MS = null;
	RJDataWndInf RDO_100MS = null;
	RJDataWndInf RDO_VOLLVL = null;
	RJDataWndInf RDO_CHCLVL = null;

	/**
	 * Listeners indexed [choice row][OPT_*], created in initOption and kept here so
	 * removeListenerForOption can detach the very instances addListenerForOption attached; only
	 * [0][OPT_LIMIT2] is set for the threshold combo, and [1][OPT_LIMIT2] stays null.
	 */
	ActionListener[][] m_OptAct = new ActionListener[RADIO_NUM][OPTION_NUM];

	BorderLayout borderLayout1 = new BorderLayout();
	Border border1;
	JPanel m_BtnPnl = new JPanel();
	JPanel m_EditPnl = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton m_OkBtn = new JButton();
	JButton m_CancelBtn = new JButton();
	RJXrcTitlePnl m_TitlePnl;
	Border border2;
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel m_SelClprPnl = new JPanel();
	JPanel m_SelOptPnl = new JPanel();
	JPanel m_OptTitlePnl = new JPanel();
	JPanel m_EditAreaPnl = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	GridLayout gridLayout2 = new GridLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel m_ClprTitle = new JLabel();
	JPanel m_ClprCmbPnl = new JPanel();
	Border border11;
	Border border12;
	BorderLayout borderLayout5 = new BorderLayout();
	JCheckBox m_ClprChk = new JCheckBox();
	JComboBox m_Limit2Cmb = new JComboBox();
	/**
	 * m_Radios[0][RD_*] is the first choice (Enable, 10ms or Volume Level) and m_Radios[1][RD_*]
	 * the second (Disable, 100ms or Cache Level); m_RadioGrps[RD_*] joins the pair so only one can
	 * be selected.
	 */
	JRadioButton[][] m_Radios = new JRadioButton[RADIO_NUM][RADIO_ITEM_NUM];
	ButtonGroup[] m_RadioGrps = new ButtonGroup[RADIO_ITEM_NUM];
	JComboBox m_ClprCmb = new JComboBox();
	BorderLayout borderLayout3 = new BorderLayout();
	JButton m_DefaultBtn = new JButton();

	/**
	 * Any exception from copying or layout is printed and swallowed, which can leave the panel
	 * only partly built; getData must be non-null because makeCopyData reads its length.
	 */
	public RJXrcSetOptionPnl(RJXrcDataCtrl dataCtrl, XRCdataClpr[] getData) {
		this.dataCtrl = dataCtrl;
		this.getData = getData;
		try {
			// The copy must exist before jbInit, since jbInit ends by selecting the first CLPR,
			// and the resulting combo event reads editData.
			editData = makeCopyData(this.getData);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Order matters: initString runs first because every guidance field is dereferenced below,
	 * initClprCmb installs the model before the combo listener is attached, and initEditArea
	 * builds the radios before the final selection fills them.
	 */
	void jbInit() throws Exception {
		dataCtrl.putLog(szTrcKey, "Panel initialize start.");
		initString();

		m_TitlePnl = new RJXrcTitlePnl(STR_TITLE_MAIN.getGuidance());
		m_TitlePnl.setMarkColor(dataCtrl.CMN_TITLE_MARKCLR.getColor());
		border1 = BorderFactory.createEmptyBorder(0, 4, 4, 4);
		border2 = BorderFactory.createEmptyBorder(4, 0, 0, 0);
		border11 = BorderFactory.createEmptyBorder(2, 4, 2, 4);
		border12 = BorderFactory.createEmptyBorder(0, 4, 0, 0);

		this.setLayout(borderLayout1);

		//ボタンエリア
		m_BtnPnl.setBorder(border2);
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setPreferredSize(new Dimension(10, 70));
		m_BtnPnl.setLayout(flowLayout1);
		m_OkBtn.setFont(RJComFont.buttonFont);
		m_OkBtn.setBackground(dataCtrl.CMN_BTN_BGCLR.getColor());
		m_OkBtn.setPreferredSize(new Dimension(90, 24));
		m_OkBtn.setToolTipText(STR_BT_OK.getGuidance()); // ツールチップの設定
		m_OkBtn.setMargin(new Insets(2, 2, 2, 2));
		m_OkBtn.setText(STR_BT_OK.getGuidance());
		m_OkBtn.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_OkBtn_actionPerformed(e);
				}
			});
		m_CancelBtn.setFont(RJComFont.buttonFont);
		m_CancelBtn.setBackground(dataCtrl.CMN_BTN_BGCLR.getColor());
		m_CancelBtn.setPreferredSize(new Dimension(90, 24));
		m_CancelBtn.setToolTipText(STR_BT_CANCEL.getGuidance()); // ツールチップの設定
		m_CancelBtn.setMargin(new Insets(2, 2, 2, 2));
		m_CancelBtn.setText(STR_BT_CANCEL.getGuidance());
		m_CancelBtn.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_CancelBtn_actionPerformed(e);
				}
			});

		flowLayout1.setAlignment(FlowLayout.RIGHT);
		m_EditPnl.setLayout(borderLayout2);
		m_SelClprPnl.setPreferredSize(new Dimension(10, 28));
		m_SelClprPnl.setLayout(borderLayout4);

		borderLayout2.setHgap(0);
		borderLayout2.setVgap(8);
		this.setBackground(dataCtrl.CMN_PNL_BGCLR.getColor());
		this.setBorder(border1);
		this.setPreferredSize(new Dimension(450, 390));
		m_SelOptPnl.setLayout(borderLayout3);
		m_OptTitlePnl.setOpaque(false);
		m_OptTitlePnl.setPreferredSize(new Dimension(180, 10));

		// Both grids use eight rows with the same gap for seven option rows, so each title label
		// lines up with its edit row; changing one grid's row count without the other breaks that
		// alignment.
		m_OptTitlePnl.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		gridLayout1.setRows(8);
		gridLayout1.setVgap(4);

		m_EditAreaPnl.setLayout(gridLayout2);
		gridLayout2.setColumns(1);
		gridLayout2.setRows(8);
		gridLayout2.setVgap(4);
		borderLayout4.setHgap(4);

		m_ClprTitle.setBackground(dataCtrl.CMN_LBL_BG.getColor());
		m_ClprTitle.setForeground(dataCtrl.CMN_STR_FG.getColor());
		m_ClprTitle.setFont(RJComFont.labelFont);
		m_ClprTitle.setBorder(border12);
		m_ClprTitle.setOpaque(true);
		m_ClprTitle.setPreferredSize(new Dimension(70, 16));
		m_ClprTitle.setText(STR_TITLE_CLPR.getGuidance());
		m_ClprCmbPnl.setLayout(borderLayout5);
		// The second setFont call below replaces this one, so the check box ends up with the item
		// font.
		m_ClprChk.setFont(RJComFont.buttonFont);
		m_ClprChk.setOpaque(false);
		m_ClprChk.setText(STR_CHK_ALL.getGuidance());
		m_ClprChk.setFont(RJComFont.itemFont);
		m_ClprChk.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_ClprChk_actionPerformed(e);
				}
			});

		// The model is installed before the action listener below is attached, so replacing it
		// cannot reach m_ClprCmb_actionPerformed while the radios do not yet exist.
		initClprCmb();

		m_ClprCmb.setFont(RJComFont.itemFont);
		m_ClprCmb.setPreferredSize(new Dimension(100, 21));
		m_ClprCmb.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_ClprCmb_actionPerformed(e);
				}
			});
		m_ClprCmbPnl.setBackground(dataCtrl.CMN_MIDTTL_FG.getColor());
		m_ClprCmbPnl.setBorder(border11);
		m_ClprCmbPnl.setPreferredSize(new Dimension(205, 28));
		borderLayout5.setHgap(8);
		m_EditAreaPnl.setOpaque(false);
		m_SelOptPnl.setOpaque(false);
		borderLayout3.setHgap(4);
		m_EditPnl.setOpaque(false);
		m_DefaultBtn.setBackground(dataCtrl.CMN_BTN_BGCLR.getColor());
		m_DefaultBtn.setFont(RJComFont.buttonFont);
		m_DefaultBtn.setPreferredSize(new Dimension(90, 24));
		m_DefaultBtn.setMargin(new Insets(2, 2, 2, 2));
		m_DefaultBtn.setText(STR_BT_DFLT.getGuidance());
		m_DefaultBtn.setToolTipText(STR_BT_DFLT.getGuidance());
		m_DefaultBtn.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_DefaultBtn_actionPerformed(e);
				}
			});

		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_BtnPnl, BorderLayout.SOUTH);
		this.add(m_EditPnl, BorderLayout.CENTER);
		m_EditPnl.add(m_SelClprPnl, BorderLayout.NORTH);
		m_SelClprPnl.add(m_ClprTitle, BorderLayout.WEST);
		m_SelClprPnl.add(m_ClprCmbPnl, BorderLayout.CENTER);
		m_BtnPnl.add(m_OkBtn, null);
		m_BtnPnl.add(m_CancelBtn, null);
		m_BtnPnl.add(m_DefaultBtn, null);
		m_EditPnl.add(m_SelOptPnl, BorderLayout.CENTER);
		m_SelOptPnl.add(m_OptTitlePnl, BorderLayout.WEST);
		m_SelOptPnl.add(m_EditAreaPnl, BorderLayout.CENTER);
		m_ClprCmbPnl.add(m_ClprCmb, BorderLayout.WEST);
		m_ClprCmbPnl.add(m_ClprChk, BorderLayout.CENTER);

		// This must precede the following selection: JComboBox.setSelectedIndex fires an action
		// event even when index 0 is already selected, so m_ClprCmb_actionPerformed fills every
		// widget for the first CLPR; with an empty getData, index 0 is rejected and the exception
		// reaches the constructor's catch.
		initEditArea(); // 編集部初期化

		// 初期表示チェンジ部品初期選択
		m_ClprCmb.setSelectedIndex(0);
	}

	/**
	 * 引数のデータと同じものを新しく生成して返す
	 * 
	 * @param clprs
	 * @return XRCdataClpr[]
	 */
	XRCdataClpr[] makeCopyData(XRCdataClpr[] clprs) {
		// The result keeps the argument's order, which the OK handler relies on when it compares
		// getData[i] with editData[i].
		XRCdataClpr[] copyData = new XRCdataClpr[clprs.length];

		for (int c = 0; c < clprs.length; c++) {

			copyData[c] = dataCtrl.copyClprInf(clprs[c]);

			// 矛盾する値が設定されている場合
			int chkRet = dataCtrl.chkOption(copyData[c]);
			if (chkRet != 0) {
				reviseShowData(copyData[c], chkRet);
			}

		}
		return copyData;
	}

	/**
	 * CLPR部初期化
	 */
	void initClprCmb() {
		//リストデータが入っているVector
		Vector clprNames = new Vector(getData.length);
		String szdummy;

		// Names are added in getData order, so combo index i refers to getData[i] and editData[i];
		// every handler relies on this when it indexes editData with getSelectedIndex.
		for (int i = 0; i < getData.length; i++) {
			szdummy = dataCtrl.getClprName(getData[i].iClprNum);
			clprNames.add(szdummy);
			dataCtrl.putLog(szTrcKey, "Target CLPR:" + getData[i].iClprNum);
		}

		//上記のVectorを引数で渡してリストモデルを作成
		DefaultComboBoxModel clprList = new DefaultComboBoxModel(clprNames);

		m_ClprCmb.setModel(clprList);
	}

	/**
	 * 編集部初期化中の文字列初期化
	 */
	void initString() {
		// 編集部
		OPTSTR_LIMIT2 = dataCtrl.getGuidClass("OPTSTR_LIMIT2", "Level 2 Threshold");
		OPTSTR_SLEEP = dataCtrl.getGuidClass("OPTSTR_SLEEP", "Level 1 Sleep");
		OPTSTR_TIMER = dataCtrl.getGuidClass("OPTSTR_TIMER", "Sleep Time");
		OPTSTR_SIM = dataCtrl.getGuidClass("OPTSTR_SIM", "Level 1 SIM");
		OPTSTR_SUSPEND = dataCtrl.getGuidClass("OPTSTR_SUSPEND", "Level 2 Suspend");
		OPTSTR_DEV_BLOCK = dataCtrl.getGuidClass("OPTSTR_DEV_BLOCK", "Block Option");
		OPTSTR_DNT_BLOCK = dataCtrl.getGuidClass("OPTSTR_DNT_BLOCK", "Donot Block(Volume Level)");
		STR_TITLE_MAIN = dataCtrl.getGuidClass("STR_TITLE_MAIN", "XRC Option");
		STR_TITLE_CLPR = dataCtrl.getGuidClass("STR_TITLE_CLPR", "CLPR");
		STR_CHK_ALL = dataCtrl.getGuidClass("STR_CHK_ALL", "The same setting is applied.");
		STR_BT_OK = dataCtrl.getGuidClass("STR_BT_OK", "OK");
		STR_BT_CANCEL = dataCtrl.getGuidClass("STR_BT_CANCEL", "Cancel");
		STR_BT_DFLT = dataCtrl.getGuidClass("STR_BT_DFLT", "Default");
		// The Enable and Disable texts are taken ready-made from dataCtrl instead of being fetched
		// by key like the others.
		RDO_ENABLE = dataCtrl.STS_ENABLE;
		RDO_DISABLE = dataCtrl.STS_DISABLE;
		RDO_10MS = dataCtrl.getGuidClass("RDO_10MS", "10ms");
		RDO_100MS = dataCtrl.getGuidClass("RDO_100MS", "100ms");
		RDO_VOLLVL = dataCtrl.getGuidClass("RDO_VOLLVL", "Volume Level");
		RDO_CHCLVL = dataCtrl.getGuidClass("RDO_CHCLVL", "Cache Level");

		// Titles are stored at OPT_* positions, and initEditArea reads them in index order, so a
		// wrong index here places a label beside the wrong control.
		szOptTitles[OPT_LIMIT2] = OPTSTR_LIMIT2.getGuidance();
		szOptTitles[OPT_SLEEP] = OPTSTR_SLEEP.getGuidance();
		szOptTitles[OPT_TIMER] = OPTSTR_TIMER.getGuidance();
		szOptTitles[OPT_SIM] = OPTSTR_SIM.getGuidance();
		szOptTitles[OPT_SUSPEND] = OPTSTR_SUSPEND.getGuidance();
		szOptTitles[OPT_DEV_BLOCK] = OPTSTR_DEV_BLOCK.getGuidance();
		szOptTitles[OPT_DNT_BLOCK] = OPTSTR_DNT_BLOCK.getGuidance();
		// Example: an entry 50 yields the text "50%".
		for (int x = 0; x < THRESHOLD_SCP.length; x++) {
			StringBuffer sbdummy = new StringBuffer();
			sbdummy.append(THRESHOLD_SCP[x]);
			sbdummy.append("%");
			szCmbScp[x] = sbdummy.toString();
		}
	}

	/**
	 * 編集部初期化
	 */
	void initEditArea() {
		// One label per option in OPT_* order; the edit panels below are added in the same order,
		// so row i of both grids describes option i.
		for (int lbln = 0; lbln < szOptTitles.length; lbln++) {
			Border border12 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
			JLabel m_OptiTitle = new JLabel(szOptTitles[lbln]);
			m_OptiTitle.setOpaque(true);
			m_OptiTitle.setBorder(border12);
			m_OptiTitle.setBackground(dataCtrl.CMN_LBL_BG.getColor());
			m_OptiTitle.setForeground(dataCtrl.CMN_STR_FG.getColor());
			m_OptiTitle.setFont(RJComFont.labelFont);
			m_OptTitlePnl.add(m_OptiTitle);
		}

		JPanel[] m_OptPnls = new JPanel[szOptTitles.length];

		//ラジオボタン作成
		initRadio();

		// initRadio has already run, so initOption can place existing buttons; each row is a
		// one-by-two grid holding the two choices, or the threshold combo plus an empty filler
		// panel, and listeners are attached only after every m_OptAct entry exists.
		for (int i = 0; i < szOptTitles.length; i++) {
			GridLayout gridLayout21 = new GridLayout(1, 2);
			m_OptPnls[i] = new JPanel(gridLayout21);
			Border border11 = BorderFactory.createEmptyBorder(4, 2, 4, 2);
			m_OptPnls[i].setOpaque(true);
			m_OptPnls[i].setBorder(border11);
			m_OptPnls[i].setBackground(dataCtrl.CMN_INFLBL_BG.getColor());
			initOption(i, m_OptPnls[i]);
			m_EditAreaPnl.add(m_OptPnls[i]);
		}

		//リスナ追加
		addListenerForOption();
	}

	/**
	 * ラジオボタン配列生成と個々の初期化
	 */
	void initRadio() {
		// Creates both choices for all six groups but leaves grouping to initOption; the group
		// index r is the outer loop so each m_RadioGrps entry is created before its buttons.
		for (int r = 0; r < RADIO_ITEM_NUM; r++) { //オプション毎
			m_RadioGrps[r] = new ButtonGroup();

			for (int y = 0; y < RADIO_NUM; y++) { //enable,desable
				m_Radios[y][r] = new JRadioButton();
				m_Radios[y][r].setOpaque(false);
				m_Radios[y][r].setFont(RJComFont.buttonFont);

				// The timer and device-block groups get their own choice texts; the other four
				// share Enable and Disable, with Enable always in row 0, which the handlers read
				// as the value 1.
				if (r == RD_TIMER) {
					if (y == 0) {
						m_Radios[y][r].setText(RDO_10MS.getGuidance());
					} else {
						m_Radios[y][r].setText(RDO_100MS.getGuidance());
					}
				} else if (r == RD_DEV_BLOCK) {
					if (y == 0) {
						m_Radios[y][r].setText(RDO_VOLLVL.getGuidance());
					} else {
						m_Radios[y][r].setText(RDO_CHCLVL.getGuidance());
					}
				} else {
					if (y == 0) {
						m_Radios[y][r].setText(RDO_ENABLE.getGuidance());
					} else {
						m_Radios[y][r].setText(RDO_DISABLE.getGuidance());
					}
				}
			}
		}
	}

	/**
	 * オプションの中の詳細設定初期化
	 */
	void initOption(int opt, JPanel p) {
		// Each case stores its option's listeners in m_OptAct without attaching them, joins the
		// two radios into one ButtonGroup and adds them to p; the caller's loop covers indexes 0
		// to 6, so every call reaches a case.
		switch (opt) { //１項目ずつ手作り
			case OPT_LIMIT2 :
				m_OptAct[0][0] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						m_Limit2Cmb_actionPerformed(e);
					}
				};
				m_Limit2Cmb.setFont(RJComFont.itemFont);
				JPanel pdummy = new JPanel();
				pdummy.setOpaque(false);
				p.add(m_Limit2Cmb);
				p.add(pdummy);
				// Items follow THRESHOLD_SCP order, so combo index k means THRESHOLD_SCP[k]; they
				// are added before any listener is attached, so filling the combo triggers no
				// handler.
				for (int k = 0; k < THRESHOLD_SCP.length; k++) {
					m_Limit2Cmb.addItem(String.valueOf(THRESHOLD_SCP[k]) + "%");
				}
				break;
			case OPT_SLEEP :
				// Both radios of a pair share one handler, and the handler reads which choice is
				// selected, not which button fired.
				m_OptAct[0][3] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						sleep_actionPerformed(e);
					}
				};
				m_OptAct[1][3] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						sleep_actionPerformed(e);
					}
				};
				m_RadioGrps[RD_SLEEP].add(m_Radios[0][RD_SLEEP]);
				m_RadioGrps[RD_SLEEP].add(m_Radios[1][RD_SLEEP]);

				p.add(m_Radios[0][RD_SLEEP]);
				p.add(m_Radios[1][RD_SLEEP]);
				break;
			case OPT_TIMER :
				m_OptAct[0][4] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						timer_actionPerformed(e);
					}
				};
				m_OptAct[1][4] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						timer_actionPerformed(e);
					}
				};
				m_RadioGrps[RD_TIMER].add(m_Radios[0][RD_TIMER]);
				m_RadioGrps[RD_TIMER].add(m_Radios[1][RD_TIMER]);

				p.add(m_Radios[0][RD_TIMER]);
				p.add(m_Radios[1][RD_TIMER]);
				break;
			case OPT_SIM :
				m_OptAct[0][5] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						sim_actionPerformed(e);
					}
				};
				m_OptAct[1][5] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						sim_actionPerformed(e);
					}
				};
				m_RadioGrps[RD_SIM].add(m_Radios[0][RD_SIM]);
				m_RadioGrps[RD_SIM].add(m_Radios[1][RD_SIM]);

				p.add(m_Radios[0][RD_SIM]);
				p.add(m_Radios[1][RD_SIM]);
				break;
			case OPT_SUSPEND :
				m_OptAct[0][6] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						suspend_actionPerformed(e);
					}
				};
				m_OptAct[1][6] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						suspend_actionPerformed(e);
					}
				};
				m_RadioGrps[RD_SUSPEND].add(m_Radios[0][RD_SUSPEND]);
				m_RadioGrps[RD_SUSPEND].add(m_Radios[1][RD_SUSPEND]);

				p.add(m_Radios[0][RD_SUSPEND]);
				p.add(m_Radios[1][RD_SUSPEND]);
				break;
			case OPT_DEV_BLOCK :
				m_OptAct[0][1] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						dev_actionPerformed(e);
					}
				};
				m_OptAct[1][1] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						dev_actionPerformed(e);
					}
				};
				m_RadioGrps[RD_DEV_BLOCK].add(m_Radios[0][RD_DEV_BLOCK]);
				m_RadioGrps[RD_DEV_BLOCK].add(m_Radios[1][RD_DEV_BLOCK]);
				p.add(m_Radios[0][RD_DEV_BLOCK]);
				p.add(m_Radios[1][RD_DEV_BLOCK]);

				break;
			case OPT_DNT_BLOCK :
				m_OptAct[0][2] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						dnt_actionPerformed(e);
					}
				};
				m_OptAct[1][2] = new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						dnt_actionPerformed(e);
					}
				};
				m_RadioGrps[RD_DNT_BLOCK].add(m_Radios[0][RD_DNT_BLOCK]);
				m_RadioGrps[RD_DNT_BLOCK].add(m_Radios[1][RD_DNT_BLOCK]);
				p.add(m_Radios[0][RD_DNT_BLOCK]);
				p.add(m_Radios[1][RD_DNT_BLOCK]);

				break;
			default :
				break;
		}
	}

	/**
	 * オプション用リスナの追加
	 */
	void addListenerForOption() {
		//Level2Threshold用
		m_Limit2Cmb.addActionListener(m_OptAct[0][OPT_LIMIT2]);

		//Sleep
		m_Radios[0][RD_SLEEP].addActionListener(m_OptAct[0][OPT_SLEEP]);
		//Timer
		m_Radios[0][RD_TIMER].addActionListener(m_OptAct[0][OPT_TIMER]);
		//SIM
		m_Radios[0][RD_SIM].addActionListener(m_OptAct[0][OPT_SIM]);
		//Suspend
		m_Radios[0][RD_SUSPEND].addActionListener(m_OptAct[0][OPT_SUSPEND]);

		//DevBlock
		m_Radios[0][RD_DEV_BLOCK].addActionListener(m_OptAct[0][OPT_DEV_BLOCK]);
		//DntBlock
		m_Radios[0][RD_DNT_BLOCK].addActionListener(m_OptAct[0][OPT_DNT_BLOCK]);

		// Radios are indexed by RD_* while listeners are indexed by OPT_*, matching how initOption
		// stored them; for example m_Radios[1][RD_SLEEP] (index 2) gets m_OptAct[1][OPT_SLEEP]
		// (index 3). Swing keeps duplicate listeners, so each call must be paired with
		// removeListenerForOption or handlers would run twice.
		m_Radios[1][RD_SLEEP].addActionListener(m_OptAct[1][OPT_SLEEP]);
		//Timer
		m_Radios[1][RD_TIMER].addActionListener(m_OptAct[1][OPT_TIMER]);
		//SIM
		m_Radios[1][RD_SIM].addActionListener(m_OptAct[1][OPT_SIM]);
		//Suspend
		m_Radios[1][RD_SUSPEND].addActionListener(m_OptAct[1][OPT_SUSPEND]);

		//DevBlock
		m_Radios[1][RD_DEV_BLOCK].addActionListener(m_OptAct[1][OPT_DEV_BLOCK]);
		//DntBlock
		m_Radios[1][RD_DNT_BLOCK].addActionListener(m_OptAct[1][OPT_DNT_BLOCK]);
	}

	/**
	 * オプション用リスナの削除
	 */
	void removeListenerForOption() {
		//Level2Threshold用
		m_Limit2Cmb.removeActionListener(m_OptAct[0][OPT_LIMIT2]);
		//Sleep
		m_Radios[0][RD_SLEEP].removeActionListener(m_OptAct[0][OPT_SLEEP]);
		//Timer
		m_Radios[0][RD_TIMER].removeActionListener(m_OptAct[0][OPT_TIMER]);
		//SIM
		m_Radios[0][RD_SIM].removeActionListener(m_OptAct[0][OPT_SIM]);
		//Suspend
		m_Radios[0][RD_SUSPEND].removeActionListener(m_OptAct[0][OPT_SUSPEND]);

		//DevBlock
		m_Radios[0][RD_DEV_BLOCK].removeActionListener(m_OptAct[0][OPT_DEV_BLOCK]);
		//DntBlock
		m_Radios[0][RD_DNT_BLOCK].removeActionListener(m_OptAct[0][OPT_DNT_BLOCK]);

		// Removal works only because the same listener objects kept in m_OptAct are passed back;
		// freshly created listeners would not match.
		m_Radios[1][RD_SLEEP].removeActionListener(m_OptAct[1][OPT_SLEEP]);
		//Timer
		m_Radios[1][RD_TIMER].removeActionListener(m_OptAct[1][OPT_TIMER]);
		//SIM
		m_Radios[1][RD_SIM].removeActionListener(m_OptAct[1][OPT_SIM]);
		//Suspend
		m_Radios[1][RD_SUSPEND].removeActionListener(m_OptAct[1][OPT_SUSPEND]);

		//DevBlock
		m_Radios[1][RD_DEV_BLOCK].removeActionListener(m_OptAct[1][OPT_DEV_BLOCK]);
		//DntBlock
		m_Radios[1][RD_DNT_BLOCK].removeActionListener(m_OptAct[1][OPT_DNT_BLOCK]);

	}

	/**
	 * 引数で指定されたCLPRに対応するデータを表示する
	 * 
	 * @param clprNum
	 */
	void showClprData(int clprNum) {
		// Looks the record up by CLPR number, not by combo index; if none matches, the widgets
		// keep whatever they showed before.
		XRCdataClpr targetData = null;
		for (int i = 0; i < editData.length; i++) {

			if (editData[i].iClprNum == clprNum) {
				targetData = editData[i];
				break;
			}
		}

		if (targetData != null) {
			// The returned index is used directly as a position in m_Limit2Cmb, whose items follow
			// THRESHOLD_SCP order.
			int selIndex = dataCtrl.getScpIndex(targetData.iLimit2);
			m_Limit2Cmb.setSelectedIndex(selIndex);
			// Flags are read as 1 versus anything else: only 1 selects the first choice.
			if (targetData.iSleepFlg == 1) {
				m_Radios[0][RD_SLEEP].setSelected(true);
			} else {
				m_Radios[1][RD_SLEEP].setSelected(true);
			}

			// Example: iSleepTimer 10 converts to 1 and selects 10ms; 100, or any other value,
			// selects 100ms.
			if (convertTimerData(targetData.iSleepTimer) == 1) {
				m_Radios[0][RD_TIMER].setSelected(true);
			} else {
				m_Radios[1][RD_TIMER].setSelected(true);
			}

			if (targetData.iSimReport == 1) {
				m_Radios[0][RD_SIM].setSelected(true);
			} else {
				m_Radios[1][RD_SIM].setSelected(true);
			}

			if (targetData.iSuspend == 1) {
				m_Radios[0][RD_SUSPEND].setSelected(true);
			} else {
				m_Radios[1][RD_SUSPEND].setSelected(true);
			}

			// This branch only disables the three choices; re-enabling them when device block is
			// off is left to chgRadioStat, which both callers run right after.
			if (targetData.iDevBlock == 1) {
				m_Radios[0][RD_DEV_BLOCK].setSelected(true);
				m_Radios[0][RD_SLEEP].setEnabled(false);
				m_Radios[0][RD_SUSPEND].setEnabled(false);
				m_Radios[1][RD_DNT_BLOCK].setEnabled(false);
			} else {
				m_Radios[1][RD_DEV_BLOCK].setSelected(true);
			}

			if (targetData.iDontBlock == 1) {
				m_Radios[0][RD_DNT_BLOCK].setSelected(true);
			} else {
				m_Radios[1][RD_DNT_BLOCK].setSelected(true);
			}
		} else {
			// 対象なし・・・プログラムミス
		}

	}

	/**
	 * Timer情報より正しい選択肢インデックスを返す
	 * 
	 * @param sleepTimer XRCdataClpr.iSleepTimer
	 * @return
	 */
	int convertTimerData(int sleepTimer) {
		// Only 10 maps to 1; every other timer value maps to 0.
		int ret = 0;
		if (sleepTimer == 10) {
			ret = 1;
		}

		return ret;

	}

	/**
	 * デフォルト値を設定する（editDataの指定CLPRまたは全データ）
	 * 
	 * @param clprNum
	 * @param isAll
	 */
	void setDefaultData(int clprNum, boolean isAll) {
		// When isAll is true, clprNum is ignored, which is why the default button passes -1.
		boolean setFlg = false;
		for (int i = 0; i < editData.length; i++) {
			setFlg = false;
			if (!isAll) {
				if (clprNum == editData[i].iClprNum) {
					setFlg = true;
				}
			} else {
				setFlg = true;
			}

			// ここに指定値
			if (setFlg) {
				// Each chosen record gets the third THRESHOLD_SCP entry, sleep on with a timer of
				// 100, and sim, suspend, device block and do-not-block all 0; THRESHOLD_SCP must
				// hold at least three entries.
				editData[i].iLimit2 = THRESHOLD_SCP[2];
				editData[i].iSleepFlg = 1;
				editData[i].iSleepTimer = 100;
				editData[i].iSimReport = 0;
				editData[i].iSuspend = 0;
				editData[i].iDevBlock = 0;
				editData[i].iDontBlock = 0;
			}
		}
	}

	/**
	 * CLPR combo選択時イベント処理
	 * 
	 * @param e
	 */
	void m_ClprCmb_actionPerformed(ActionEvent e) {
		// The selected index is used directly as an editData index, relying on the shared order
		// set up in initClprCmb.
		int sIndex = m_ClprCmb.getSelectedIndex();

		// Listeners are detached because setSelectedIndex in showClprData fires an action event,
		// which would otherwise write the displayed threshold back into editData, or into every
		// CLPR while the all box is ticked.
		removeListenerForOption();
		showClprData(editData[sIndex].iClprNum);
		chgRadioStat();
		addListenerForOption();
	}

	/**
	 * オプション表示数値に合わせて表示状態を変更する
	 */
	void chgRadioStat() {
		// Sets the enabled state both ways from the device-block radio, undoing any disabling left
		// by the previous CLPR's display.
		if (m_Radios[0][RD_DEV_BLOCK].isSelected()) {
			// device block 選択時は以下の項目は無効
			m_Radios[0][RD_SLEEP].setEnabled(false);
			m_Radios[0][RD_SUSPEND].setEnabled(false);
			m_Radios[1][RD_DNT_BLOCK].setEnabled(false);
		} else {
			// それ以外は以下項目の選択肢あり
			m_Radios[0][RD_SLEEP].setEnabled(true);
			m_Radios[0][RD_SUSPEND].setEnabled(true);
			m_Radios[1][RD_DNT_BLOCK].setEnabled(true);
		}
	}

	/**
	 * ALL チェック選択時の処理
	 */
	void m_ClprChk_actionPerformed(ActionEvent e) {
		// Ticking the box first asks for confirmation with message 59046; any return other than 1
		// copies the seven option fields of the shown CLPR into every other record, and a return
		// of 1 unticks the box with no change. Unticking only logs, so values copied earlier stay
		// in place.
		if (m_ClprChk.isSelected()) {
			dataCtrl.putLog(szTrcKey, "[All] has selected");
			if (dataCtrl.showMessage(59046, this, 1) != 1) {
				int selIndex = m_ClprCmb.getSelectedIndex();
				for (int i = 0; i < editData.length; i++) {
					if (selIndex != i) {
						editData[i].iDevBlock = editData[selIndex].iDevBlock;
						editData[i].iDontBlock = editData[selIndex].iDontBlock;
						editData[i].iLimit2 = editData[selIndex].iLimit2;
						editData[i].iSimReport = editData[selIndex].iSimReport;
						editData[i].iSleepFlg = editData[selIndex].iSleepFlg;
						editData[i].iSleepTimer = editData[selIndex].iSleepTimer;
						editData[i].iSuspend = editData[selIndex].iSuspend;
					}
				}
			} else {
				dataCtrl.putLog(szTrcKey, "[All] Canceled");
				m_ClprChk.setSelected(false);
			}
		} else {
			dataCtrl.putLog(szTrcKey, "[All] has removed");
		}
	}

	/**
	 * editDataの値を問題ない値に直す 矛盾する値が設定されている場合のみ対応
	 * 
	 * @param editObj 処理対象となるオブジェクト
	 * @param chkRet 矛盾条件のビットフラグ
	 */
	void reviseShowData(XRCdataClpr editObj, int chkRet) {
		// Example: chkRet 10 (bits 2 and 8) sets iSleepFlg to 0 and iDontBlock to 1 and leaves
		// iSuspend alone; bits other than 2, 4 and 8 change nothing here.
		if (chkRet != 0) {
			if ((chkRet & 2) != 0) {
				editObj.iSleepFlg = 0;
			}

			if ((chkRet & 4) != 0) {
				editObj.iSuspend = 0;
			}
			if ((chkRet & 8) != 0) {
				editObj.iDontBlock = 1;
			}

		}

	}

	/**
	 * Level2 Threshold combo選択時処理
	 * 
	 * @param e
	 */
	void m_Limit2Cmb_actionPerformed(ActionEvent e) {
		// Combo index k stores THRESHOLD_SCP[k]; with the all box ticked the value goes to every
		// record, otherwise only to the record at the CLPR combo's index, the same pattern the
		// radio handlers below follow.
		int selIndexLim2 = m_Limit2Cmb.getSelectedIndex();
		int selIndexClpr = m_ClprCmb.getSelectedIndex();

		if (m_ClprChk.isSelected()) {
			for (int i = 0; i < editData.length; i++) {
				editData[i].iLimit2 = THRESHOLD_SCP[selIndexLim2];
			}
		} else {
			editData[selIndexClpr].iLimit2 = THRESHOLD_SCP[selIndexLim2];
		}

	}

	/**
	 * Level1 Sleep radio選択時処理
	 * 
	 * @param e
	 */
	void sleep_actionPerformed(ActionEvent e) {
		// The first choice stores 1 and the second 0, read from row 0 whichever button fired.
		int selIndexClpr = m_ClprCmb.getSelectedIndex();
		int setVal = 0;

		if (m_Radios[0][RD_SLEEP].isSelected()) {
			setVal = 1;
		}

		if (m_ClprChk.isSelected()) {
			for (int i = 0; i < editData.length; i++) {
				editData[i].iSleepFlg = setVal;
			}
		} else {
			editData[selIndexClpr].iSleepFlg = setVal;

		}
	}

	/**
	 * Level1 Sleep Time radio選択時処理
	 * 
	 * @param e
	 */
	void timer_actionPerformed(ActionEvent e) {
		// The 10ms choice stores 10 and the 100ms choice stores 100, the values convertTimerData
		// maps back to a choice when displaying.
		int selIndexClpr = m_ClprCmb.getSelectedIndex();
		int setVal = 100;

		if (m_Radios[0][RD_TIMER].isSelected()) {
			setVal = 10;
		}

		if (m_ClprChk.isSelected()) {
			for (int i = 0; i < editData.length; i++) {
				editData[i].iSleepTimer = setVal;
			}
		} else {
			editData[selIndexClpr].iSleepTimer = setVal;
		}

	}

	/**
	 * SIM radio選択時処理
	 * 
	 * @param e
	 */
	void sim_actionPerformed(ActionEvent e) {
		// The first choice stores 1 into iSimReport and the second 0.
		int selIndexClpr = m_ClprCmb.getSelectedIndex();
		int setVal = 0;

		if (m_Radios[0][RD_SIM].isSelected()) {
			setVal = 1;
		}

		if (m_ClprChk.isSelected()) {
			for (int i = 0; i < editData.length; i++) {
				editData[i].iSimReport = setVal;
			}
		} else {
			editData[selIndexClpr].iSimReport = setVal;
		}

	}

	/**
	 * Level2 suspend radio選択時処理
	 * 
	 * @param e
	 */
	void suspend_actionPerformed(ActionEvent e) {
		// The first choice stores 1 into iSuspend and the second 0.
		int selIndexClpr = m_ClprCmb.getSelectedIndex();
		int setVal = 0;

		if (m_Radios[0][RD_SUSPEND].isSelected()) {
			setVal = 1;
		}

		if (m_ClprChk.isSelected()) {
			for (int i = 0; i < editData.length; i++) {
				editData[i].iSuspend = setVal;
			}
		} else {
			editData[selIndexClpr].iSuspend = setVal;
		}

	}

	/**
	 * device block radio選択時処理 （device block選択時はsleep,suspend,do not blockが選択制限あり）
	 * 
	 * @param e
	 */
	void dev_actionPerformed(ActionEvent e) {
		// When device block turns on, each doClick goes through the attached listeners, so the
		// sleep, suspend and do-not-block handlers store 0, 0 and 1 for the same target, one CLPR
		// or all, before iDevBlock is set below. The clicked buttons are never among those
		// disabled, so the clicks take effect.
		int selIndexClpr = m_ClprCmb.getSelectedIndex();
		int setVal = 0;

		if (m_Radios[0][RD_DEV_BLOCK].isSelected()) {
			setVal = 1;
			// 選択肢制限
			m_Radios[1][RD_SLEEP].doClick();
			// それ以上disableから動かない様に（以降enable化防ぐ）
			m_Radios[0][RD_SLEEP].setEnabled(false);
			m_Radios[1][RD_SUSPEND].doClick();
			m_Radios[0][RD_SUSPEND].setEnabled(false);
			m_Radios[0][RD_DNT_BLOCK].doClick();
			m_Radios[1][RD_DNT_BLOCK].setEnabled(false);

		} else {
			// Turning device block off only re-enables the choices; sleep, suspend and
			// do-not-block keep the values forced earlier.
			m_Radios[0][RD_SLEEP].setEnabled(true);
			m_Radios[0][RD_SUSPEND].setEnabled(true);
			m_Radios[1][RD_DNT_BLOCK].setEnabled(true);
		}

		if (m_ClprChk.isSelected()) {
			for (int i = 0; i < editData.length; i++) {
				editData[i].iDevBlock = setVal;
			}
		} else {
			editData[selIndexClpr].iDevBlock = setVal;
		}

	}

	/**
	 * do not block radio選択時処理
	 * 
	 * @param e
	 */
	void dnt_actionPerformed(ActionEvent e) {

		// The first choice stores 1 into iDontBlock and the second 0; while device block is on,
		// the second choice is disabled, so only 1 can be chosen.
		int selIndexClpr = m_ClprCmb.getSelectedIndex();
		int setVal = 0;

		if (m_Radios[0][RD_DNT_BLOCK].isSelected()) {
			setVal = 1;

		}

		if (m_ClprChk.isSelected()) {
			for (int i = 0; i < editData.length; i++) {
				editData[i].iDontBlock = setVal;
			}
		} else {
			editData[selIndexClpr].iDontBlock = setVal;
		}
	}

	/**
	 * okボタン押下時
	 * 
	 * @param e
	 */
	void m_OkBtn_actionPerformed(ActionEvent e) {
		// Every record is validated before any is written, so nothing is saved unless all pass;
		// the first failing record shows message 7440 and leaves the dialog open.
		ArrayList wrClprNums = new ArrayList();

		boolean isenable = true;
		for (int i = 0; i < editData.length; i++) {
			if (dataCtrl.chkOption(editData[i]) != 0) {
				dataCtrl.showMessage(7440, this, 0);
				isenable = false;
				break;
			}
		}

		if (isenable) {
			for (int i = 0; i < editData.length; i++) {
				// Relies on getData[i] and editData[i] being the same CLPR; only records that
				// compareClprData reports as different are passed to setPresetData.
				if (!dataCtrl.compareClprData(getData[i], editData[i])) {

					dataCtrl.putLog(szTrcKey, "Modified CLPR:" + editData[i].iClprNum);
					dataCtrl.setPresetData(editData[i]);
				}
			}

			dataCtrl.putLog(szTrcKey, "Panel end.(OK)");
			// Closes the dialog held by dataCtrl, not this panel itself.
			dataCtrl.dlg.dispose();
		} else {
			dataCtrl.putLog(szTrcKey, "m_OkBtn_actionPerformed:Invalid parameter");
		}
	}

	/**
	 * キャンセルボタン押下時
	 * 
	 * @param e
	 */
	void m_CancelBtn_actionPerformed(ActionEvent e) {
		// Closes without calling setPresetData, so everything in editData is discarded.
		dataCtrl.putLog(szTrcKey, "Panel end.(Cancel)");
		dataCtrl.dlg.dispose();
	}

	/**
	 * デフォルトボタン押下時処理
	 * 
	 * @param e
	 */
	void m_DefaultBtn_actionPerformed(ActionEvent e) {
		// With the all box ticked every record is reset, otherwise only the shown CLPR; the
		// widgets are then refreshed with listeners detached, in the same sequence as
		// m_ClprCmb_actionPerformed.
		int selIndex = m_ClprCmb.getSelectedIndex();
		if (m_ClprChk.isSelected()) {
			setDefaultData(-1, true);
		} else {
			setDefaultData(editData[selIndex].iClprNum, false);
		}
		removeListenerForOption();
		showClprData(editData[selIndex].iClprNum);
		chgRadioStat();
		addListenerForOption();
	}
}
