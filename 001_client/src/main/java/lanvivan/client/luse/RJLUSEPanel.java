/*
 * Swing tab that builds, releases, resets and inspects concatenated volume groups from a list of
 * LDEVs. jbInit lays out fixed-position panels: a tree and LDEV list at the top, and below them a
 * work area holding an expansion table (the chosen members), a free table (the candidates) and
 * combo boxes for base LDEV, LDKC, CU and member count. Choosing a base LDEV puts it alone in the
 * expansion table and keeps only the free rows that pass cmpLdev; it then rebuilds the LDKC, CU
 * and count combos, and add, delete and count changes move rows between the two tables. The
 * m_SetDoing flag is shared by every combo handler and makes them return while code repopulates a
 * combo. Confirmed selections become RJiLDEVIndex lists handed to the supplier, and applyLUSE and
 * applyEnd commit them through the superclass and reload with showPanel.
 */
package lanvivan.client.luse;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComImagePanel;
import lanvivan.client.com.RJComPGDisplay;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcComboAdapter;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.com.restoreview.DefaultComboBoxViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.cvs.RJVolManagePanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSELDEVElement;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

// RJLUSEPanel クラス
// LUSE作成・削除・設定を行う画面クラス

public class RJLUSEPanel extends RJcTabPanel implements RJLUSEConstants

{

	/**
	 * Data source shared with the four child panels and the confirmation dialogs; it also receives
	 * the final index lists built by setLUSE and the *_proc methods.
	 */
	private RJLUSEDataSupplier supplier;

	JButton m_ApplyBtn = new JButton();
	JButton m_CancelBtn = new JButton();

	JButton m_AddLdevBtn 	= new JButton();
	JButton m_DelLdevBtn 	= new JButton();
	JButton m_SetLdevBtn 	= new JButton();

	boolean bDsp;

	/**
	 * Guard flag read by selTopLdev, selVolCnb, selCUCnb and selLDKCCnb: while it is true they
	 * return at once, so the events fired by removeAllItems, addItem or setSelectedIndex during a
	 * rebuild are ignored. Each place that sets it to true must set it back to false, or the
	 * combos stop reacting to the user.
	 */
	private boolean m_SetDoing = false;			// 設定中か
	/**
	 * Set by showPanel through setMode; when true, applyLUSE re-enables the apply button even
	 * after a successful apply.
	 */
	private boolean m_bModifyMode = false;
	private RJLUSETreePanel m_TreePanel;
	private RJLUSELdevTablePanel m_ldevListPanel;
	private RJLUSEFreeTablePanel m_FreePanel;
	private RJLUSEExpTablePanel m_ExpPanel;

	TitledBorder titledBorderPanel;

	/**
	 * Any exception from jbInit is printed and swallowed, so a failure leaves the panel only
	 * partly built.
	 */
	public RJLUSEPanel()
	{
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * The order matters: supplier must exist before setParent, which forwards the parent to it,
	 * and before the four child panels, which are all built with it. Every container below uses a
	 * null layout, so each widget is placed by its own Rectangle.
	 */
	void jbInit() throws Exception
	{

		RJDataControl dataCtl		= RJDataControl.getDataControl();
		supplier					= new RJLUSEDataSupplier(dataCtl, this);

		// Calls the override at the end of this class, which hands the inherited m_Parent to
		// supplier.pushParentPanel.
		setParent(m_Parent);

		// Supplies each widget's text through getGuidance and its color through getColor; the
		// static guidance lookup on the next line runs before any widget reads its text.
		RJLUSEGetData getData = new RJLUSEGetData(getDataCtl(), 1);
		RJLUSEGetData.getGuidance(getDataCtl());

		m_TreePanel					= new RJLUSETreePanel(supplier, this);
		m_ldevListPanel				= new RJLUSELdevTablePanel(supplier, this);
		m_FreePanel					= new RJLUSEFreeTablePanel(supplier, this);
		m_ExpPanel					= new RJLUSEExpTablePanel(supplier, this);
		// Built with an RJcComboBoxModel because later code casts this combo's model to that type
		// and calls setItems on it.
		m_SelLDEVCbBox				= new RJLUSEComboBox(new RJcComboBoxModel());
		bDsp						= false;

		// 枠
		titledBorderPanel =
			new TitledBorder(
				BorderFactory.createMatteBorder(4, 4, 4, 4,
												getData.LUSEPANEL.getColor()),
				"");

		// Null layout on the outer panel: moving or resizing any part means editing its bounds by
		// hand.
		this.setLayout(null);
		this.setBackground(getData.BASEPANEL.getColor());
		this.setBorder(titledBorderPanel);

		RJComImagePanel	expAddPanel;
		RJComImagePanel	expDelPanel;

		// メインパネル
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);
		mainPanel.setBackground(getData.BASEPANEL.getColor());
		mainPanel.setBounds(new Rectangle(4, 4, 789, 549));

		// タイトルパネル
		JPanel titlePanel = new JPanel();
		titlePanel.setBackground(getData.TITLEPANEL.getColor());
		titlePanel.setBounds(new Rectangle(4, 4, 784, 24));
		titlePanel.setLayout(null);

		// タイトルマーク
		JPanel titleMarkPanel = new JPanel();
		titleMarkPanel.setBackground(getData.TITLEMARK.getColor());
		titleMarkPanel.setBounds(new Rectangle(0, 0, 12, 24));
		titleMarkPanel.setLayout(null);

		// タイトル
		JLabel titleLabel = new JLabel();
		titleLabel.setFont(RJComFont.ppTitleFont);
		titleLabel.setForeground(getData.TITLE.getColor());
		titleLabel.setText(getData.TITLE.getGuidance());
		titleLabel.setBounds(new Rectangle(20, 0, 756, 24));

		// ############################
		// #                          *
		// # LDEV一覧＋容量単位表示    *
		// #                          *
		// ############################
		// パネル
		JPanel ldevPanel = new JPanel();
		ldevPanel.setBackground(getData.LDEVPANEL.getColor());
		ldevPanel.setBounds(new Rectangle(4, 32, 784, 205));
		ldevPanel.setLayout(null);

		// タイトルパネル
		JPanel ldevTitlePanel = new JPanel();
		ldevTitlePanel.setBackground(getData.LDEVTITLEPANEL.getColor());
		ldevTitlePanel.setBounds(new Rectangle(0, 0, 784, 28));
		ldevTitlePanel.setLayout(null);

		// タイトルラベル
		JLabel ldevTitleLabel = new JLabel();
		ldevTitleLabel.setFont(RJComFont.labelFont);
		ldevTitleLabel.setForeground(getData.LDEVTITLE.getColor());
		ldevTitleLabel.setText(getData.LDEVTITLE.getGuidance());
		ldevTitleLabel.setBounds(new Rectangle(8, 0, 768, 28));

		// 作業用パネル
		JPanel ldevWorkPanel = new JPanel();
		ldevWorkPanel.setLayout(null);
		ldevWorkPanel.setBackground(getData.LDEVWKPANEL.getColor());
		ldevWorkPanel.setBounds(new Rectangle(0, 32, 784, 173));

		// Treeパネル
	    m_TreePanel.setBounds(new Rectangle(4, 4, 181, 165));
		m_TreePanel.setBackground(getData.LDEVSCRLPANE.getColor());

		// Listパネル
	    m_ldevListPanel.setBounds(new Rectangle(201, 4, 460, 164));
		m_ldevListPanel.setBackground(getData.LDEVLISTSCRLPANE.getColor());

		// 容量単位パネル
		TitledBorder titledBorderCapa = createTitleBorder(getData.CAPAUNIT.getGuidance());
		JPanel capaUnitPanel = new JPanel();
		capaUnitPanel.setLayout(null);
		capaUnitPanel.setBackground(getData.CAPAUNITPANEL.getColor());
		capaUnitPanel.setBorder(titledBorderCapa);
		capaUnitPanel.setBounds(new Rectangle(665, 5, 116, 90));

		m_GBradioBtn.setText(getData.GBBTN.getGuidance());
		m_GBradioBtn.setForeground(getData.GBBTN.getColor());
		m_GBradioBtn.setBackground(getData.GBBTNBGCLR.getColor());
		m_GBradioBtn.setBounds(new Rectangle(10, 20, 82, 24));
		// GB is the default unit; while it is selected, getCapacityUnit returns 1 and
		// dspExpLDEVsInfo formats the total in GB.
		m_GBradioBtn.setSelected(true);
		m_GBradioBtn.setEnabled(true);
		// Both radio buttons share capaStateChanged; it receives both the deselect and the select
		// event of a switch and acts only on the button that became selected.
		m_GBradioBtn.addItemListener(new ItemListener()	{
			public void itemStateChanged(ItemEvent e)
			{
				capaStateChanged(e);
			}
		});

		m_MBRadioBtn.setText(getData.MBBTN.getGuidance());
		m_MBRadioBtn.setForeground(getData.MBBTN.getColor());
		m_MBRadioBtn.setBackground(getData.MBBTNBGCLR.getColor());
		m_MBRadioBtn.setBounds(new Rectangle(10, 48, 82, 24));
		m_MBRadioBtn.setEnabled(true);
		m_MBRadioBtn.addItemListener(new ItemListener()	{
			public void itemStateChanged(ItemEvent e)
			{
				capaStateChanged(e);
			}
		});

		JLabel selectedLabel = new JLabel();
		selectedLabel.setFont(RJComFont.labelFont);
		selectedLabel.setText(getData.SELECTED.getGuidance());
		selectedLabel.setForeground(getData.SELECTED.getColor());
		selectedLabel.setBounds(new Rectangle(675, 125, 100, 24));

		JLabel selLdevsLabel = new JLabel();
		selLdevsLabel.setFont(RJComFont.labelFont);
		selLdevsLabel.setText(getData.SELLDEVS.getGuidance());
		selLdevsLabel.setForeground(getData.SELLDEVS.getColor());
		selLdevsLabel.setBounds(new Rectangle(675, 140, 60, 24));

		// Same format that setSelLdevNum(0, n) writes: a colon and a space, then the count.
		m_SelLdevNum.setText(": 0");
		m_SelLdevNum.setFont(RJComFont.itemFont);
		m_SelLdevNum.setForeground(getData.SELLDEVNUM.getColor());
		m_SelLdevNum.setBounds(new Rectangle(735, 140, 100, 24));

		JLabel volumeCountLabel = new JLabel();
		volumeCountLabel.setFont(RJComFont.itemFont);
		volumeCountLabel.setText(getData.VOLUMECOUNTLABEL.getGuidance());
		volumeCountLabel.setForeground(getData.VOLUMECOUNTLABEL.getColor());
		volumeCountLabel.setBounds(new Rectangle(250, 2, 85, 24));

		m_VolCntCbBox.setBackground(getData.SELVOLCNTBBOX.getColor());
		m_VolCntCbBox.setBounds(new Rectangle(335, 3, 115, 20));
		// Stays disabled until enableComponents or setVolCmb turns it on.
		m_VolCntCbBox.setEnabled(false);
		m_VolCntCbBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				selVolCnb(e);
			}
		});
		// Adding an item can fire the action listener registered just above; with the flag raised,
		// selVolCnb returns without moving rows.
		m_SetDoing = true;
		m_VolCntCbBox.addItem(RJLUSEGetData.SELECTCOUNT.getGuidance());
		m_SetDoing = false;

		JPanel cuPanel = new JPanel();
		cuPanel.setBackground(RJLUSEGetData.CUPANEL.getColor());
		cuPanel.setBounds(new Rectangle(245, 4, 115, 20));
		cuPanel.setLayout(null);
		JLabel cuLabel = new JLabel();
		cuLabel.setForeground(RJLUSEGetData.CUTITLE.getColor());
		cuLabel.setText(RJLUSEGetData.CUTITLE.getGuidance());
		cuLabel.setBounds(new Rectangle(0, 0, 24, 20));
		cuLabel.setFont(RJComFont.itemFont);
		m_CUCbBox.setBackground(getData.SELCUCBBOX.getColor());
		m_CUCbBox.setBounds(new Rectangle(24, 0, 91, 20));
		m_CUCbBox.setEnabled(false);
		// Changing the CU reloads the free table for that CU through selCUCnb.
		m_CUCbBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				selCUCnb(e);
			}
		});
		m_SetDoing = true;
		m_CUCbBox.addItem(RJLUSEGetData.SELECTCU.getGuidance());
		m_SetDoing = false;

		JPanel ldkcPanel = new JPanel();
		ldkcPanel.setBackground(RJLUSEGetData.CUPANEL.getColor());
		ldkcPanel.setBounds(new Rectangle(95, 4, 140, 20));
		ldkcPanel.setLayout(null);
		JLabel ldkcLabel = new JLabel();
		ldkcLabel.setForeground(RJLUSEGetData.CUTITLE.getColor());
		ldkcLabel.setText(RJLUSEGetData.LDKCTITLE.getGuidance());
		ldkcLabel.setBounds(new Rectangle(0, 0, 40, 20));
		ldkcLabel.setFont(RJComFont.itemFont);
		m_LDKCCbBox.setBackground(getData.SELCUCBBOX.getColor());
		m_LDKCCbBox.setBounds(new Rectangle(40, 0, 100, 20));
		m_LDKCCbBox.setEnabled(false);
		// Changing the LDKC rebuilds the CU list and then reloads the free table, through
		// selLDKCCnb.
		m_LDKCCbBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				selLDKCCnb(e);
			}
		});
		m_SetDoing = true;
		m_LDKCCbBox.addItem(RJLUSEGetData.SELECTLDKC.getGuidance());
		m_SetDoing = false;

	    // ##################################
	    // #                                *
	    // # LUSE作成・削除用ワークエリア     *
	    // #                                *
	    // ##################################
		// パネル
		JPanel luseWorkPanel = new JPanel();
		luseWorkPanel.setLayout(null);
		luseWorkPanel.setBackground(getData.LUSEWKPANEL.getColor());
		luseWorkPanel.setBounds(new Rectangle(4, 249, 784, 264));

		// 選択LDEVタイトルパネル
		JPanel selLdevTitlePanel = new JPanel();
		selLdevTitlePanel.setBackground(getData.SELLDEVPANEL1.getColor());
		selLdevTitlePanel.setBounds(new Rectangle(167, 0, 146, 28));
		selLdevTitlePanel.setLayout(null);

		// タイトルラベル
		JLabel selLdevTitleLabel = new JLabel();
		selLdevTitleLabel.setBounds(new Rectangle(8, 0, 124, 28));
		selLdevTitleLabel.setText(getData.SELLDEV.getGuidance());
		selLdevTitleLabel.setForeground(getData.SELLDEV.getColor());
		selLdevTitleLabel.setFont(RJComFont.labelFont);

		JPanel expLdevTitlePanel = new JPanel();
		expLdevTitlePanel.setLayout(null);
		expLdevTitlePanel.setBounds(new Rectangle(167, 32, 146, 28));
		expLdevTitlePanel.setBackground(getData.EXPLDEVTITLEPANEL.getColor());
				// タイトルラベル
		JLabel expLdevTitleLabel = new JLabel();
		expLdevTitleLabel.setBounds(new Rectangle(8, 0, 134, 28));
		expLdevTitleLabel.setText(getData.EXPLDEVTITLE.getGuidance());
		expLdevTitleLabel.setForeground(getData.EXPLDEVTITLE.getColor());
		expLdevTitleLabel.setFont(RJComFont.labelFont);

		// LUSE構成LDEVパネル
		JPanel expWrapPanel = new JPanel();
		expWrapPanel.setLayout(null);
		expWrapPanel.setBackground(getData.EXPLDEVPANEL.getColor());
		expWrapPanel.setBounds(new Rectangle(167, 64, 146, 194));

		m_ExpPanel.setBackground(getData.EXPLDEVSCRLPANE.getColor());
		m_ExpPanel.setBounds(new Rectangle(4, 4, 138, 166));

		JPanel expMsgBarPanel = new JPanel();
		expMsgBarPanel.setLayout(null);
		expMsgBarPanel.setBackground(getData.EXPLDEVMSGBAR.getColor());
		expMsgBarPanel.setBounds(new Rectangle(4, 171, 138, 19));

		JLabel expMsgLabel = new JLabel();
		expMsgLabel.setFont(RJComFont.itemFont);
		expMsgLabel.setText(getData.SELLDEVNUMLBL.getGuidance());
		expMsgLabel.setForeground(getData.SELLDEVNUMLBL.getColor());
		expMsgLabel.setBounds(new Rectangle(2, 1, 100, 17));

		m_ExpSelLdevNum.setText("0");
		m_ExpSelLdevNum.setFont(RJComFont.itemFont);
		m_ExpSelLdevNum.setForeground(getData.EXPSELLDEVNUM.getColor());
		m_ExpSelLdevNum.setBounds(new Rectangle(100, 1, 100, 17));

        //追加パネル呼び出し
        expAddPanel = RJComImagePanel.createLeftArrowPanel(m_DataControl);
        expAddPanel.setLayout(null);
        expAddPanel.setBounds(new Rectangle(321, 68, 90, 72));

        //追加ボタン
		m_AddLdevBtn.setText(getData.ADDLDEVBTN.getGuidance());
		m_AddLdevBtn.setToolTipText(getData.ADDLDEVBTN.getGuidance());
		m_AddLdevBtn.setForeground(getData.ADDLDEVBTN.getColor());
		m_AddLdevBtn.setBackground(getData.ADDLDEVBTNBGCLR.getColor());
		m_AddLdevBtn.setBounds(new Rectangle(15, 24, 60, 24));
		m_AddLdevBtn.setFont(RJComFont.buttonFont);
		// Moves the rows selected in the free table into the expansion table through addLUSE.
		m_AddLdevBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				addLUSE(e);
			}
		});
		// パネルにボタンを設置する
        expAddPanel.add(m_AddLdevBtn, null);


        //削除パネル呼び出し
        expDelPanel = RJComImagePanel.createRightArrowPanel(m_DataControl);
        expDelPanel.setLayout(null);
        expDelPanel.setBounds(new Rectangle(321, 144, 90, 72));

        //削除ボタン
		m_DelLdevBtn.setText(getData.DELLDEVBTN.getGuidance());
		m_DelLdevBtn.setToolTipText(getData.DELLDEVBTN.getGuidance());
		m_DelLdevBtn.setForeground(getData.DELLDEVBTN.getColor());
		m_DelLdevBtn.setBackground(getData.DELLDEVBTNBGCLR.getColor());
		m_DelLdevBtn.setMargin(new Insets(2, 2, 2, 2));
		m_DelLdevBtn.setBounds(new Rectangle(15, 24, 60, 24));
		m_DelLdevBtn.setFont(RJComFont.buttonFont);
		// Moves the rows selected in the expansion table back to the free table through
		// deleteLUSE.
		m_DelLdevBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				deleteLUSE(e);
			}
		});
		expDelPanel.add(m_DelLdevBtn, null);

		// 設定ボタン
		m_SetLdevBtn.setText(getData.SETLDEVBTN.getGuidance());
		m_SetLdevBtn.setToolTipText(getData.SETLDEVBTN.getGuidance());
		m_SetLdevBtn.setForeground(getData.SETLDEVBTN.getColor());
		m_SetLdevBtn.setBackground(getData.SETLDEVBTNBGCLR.getColor());
		m_SetLdevBtn.setBounds(new Rectangle(321, 230, 90, 24));
		m_SetLdevBtn.setFont(RJComFont.buttonFont);
		// Checks the expansion table and submits it as a new group through setLUSE.
		m_SetLdevBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				setLUSE(e);
			}
		});

		// セレクトデバイスパネル
		JPanel selDevCbPanel = new JPanel();
		selDevCbPanel.setLayout(null);
		selDevCbPanel.setBounds(new Rectangle(331, 0, 452, 28));
		selDevCbPanel.setBackground(getData.SELLDEVPANEL2.getColor());

		m_SelLDEVCbBox.setBackground(getData.SELLDEVCBBOX.getColor());
		m_SelLDEVCbBox.setBounds(new Rectangle(4, 3, 240, 20));
		m_SelLDEVCbBox.setEnabled(false);
		// itemStateSelected is the adapter's callback for a selection; selTopLdev rebuilds the
		// whole work area from the chosen base LDEV.
		m_SelLDEVCbBox.addItemListener(new RJcComboAdapter() {
			public void itemStateSelected(ItemEvent e)
			{
				selTopLdev(e);
			}
		});
		// The model is reset to a single placeholder entry. Index 0 of this combo is that
		// placeholder, and selTopLdev and selCUCnb treat index 0 as no base LDEV chosen.
		m_SetDoing = true;
		RJcComboBoxModel modelCB = (RJcComboBoxModel)m_SelLDEVCbBox.getModel();
		modelCB = (RJcComboBoxModel)m_SelLDEVCbBox.getModel();
		ArrayList itemCB = new ArrayList();
		itemCB.add(RJLUSEGetData.SELFREELDEV.getGuidance());
		modelCB.setItems(itemCB);
		m_SetDoing = false;

		// 空きLDEV一覧
		JPanel freeTitlePanel = new JPanel();
		freeTitlePanel.setBackground(getData.FREETITLEPANEL.getColor());
		freeTitlePanel.setBounds(new Rectangle(418, 32, 365, 28));
		freeTitlePanel.setLayout(null);

		// タイトルラベル
		JLabel freeTitleLabel = new JLabel();
		freeTitleLabel.setBounds(new Rectangle(8, 0, 324, 28));
		freeTitleLabel.setText(getData.FREETITLE.getGuidance());
		freeTitleLabel.setForeground(getData.FREETITLE.getColor());
		freeTitleLabel.setFont(RJComFont.labelFont);

		// 空きLDEV
		JPanel freeWrapPanel = new JPanel();
		freeWrapPanel.setLayout(null);
		freeWrapPanel.setBackground(getData.FREELDEVPANEL.getColor());
		freeWrapPanel.setBounds(new Rectangle(419, 64, 364, 194));

		// 空きLDEVテーブル
		m_FreePanel.setBounds(new Rectangle(4, 4, 356, 166));
		m_FreePanel.setBackground(getData.FREELDEVSCRLPANE.getColor());

		// メッセージバー
		JPanel freeMsgBarPanel = new JPanel();
		freeMsgBarPanel.setLayout(null);
		freeMsgBarPanel.setBackground(getData.FREELDEVMSGBAR.getColor());
		freeMsgBarPanel.setBounds(new Rectangle(4, 171, 356, 19));

		JLabel freeMsgLabel = new JLabel();
		freeMsgLabel.setFont(RJComFont.itemFont);
		freeMsgLabel.setText(getData.SELLDEVNUMLBL.getGuidance());
		freeMsgLabel.setForeground(getData.SELLDEVNUMLBL.getColor());
		freeMsgLabel.setBounds(new Rectangle(2, 1, 100, 17));

		m_FreeSelLdevNum.setText("0");
		m_FreeSelLdevNum.setFont(RJComFont.itemFont);
		m_FreeSelLdevNum.setForeground(getData.FREESELLDEVNUM.getColor());
		m_FreeSelLdevNum.setBounds(new Rectangle(100, 1, 100, 17));

		JLabel luseLdevsLabel = new JLabel();
		luseLdevsLabel.setFont(RJComFont.itemFont);
		luseLdevsLabel.setOpaque(false);
		luseLdevsLabel.setText(getData.LUSELDEVS.getGuidance());
		luseLdevsLabel.setForeground(getData.LUSELDEVS.getColor());
		luseLdevsLabel.setBounds(new Rectangle(3, 5, 110, 24));

		// dspExpLDEVsInfo writes this label as a colon, two spaces and the member count, and
		// ctlSetReleaseBtn parses the number back from character 3, so that three-character prefix
		// must not change.
		m_NumOfLDEVs.setOpaque(false);
		m_NumOfLDEVs.setFont(RJComFont.itemFont);
		m_NumOfLDEVs.setForeground(getData.LUSELDEVS.getColor());
		m_NumOfLDEVs.setBounds(new Rectangle(113, 5, 100, 24));

		JLabel ldevCapaLabel = new JLabel();
		ldevCapaLabel.setFont(RJComFont.itemFont);
		ldevCapaLabel.setOpaque(false);
		ldevCapaLabel.setText(RJLUSEGetData.LDEVTBLCAPA.getGuidance());
		ldevCapaLabel.setForeground(RJLUSEGetData.LDEVTBLCAPA.getColor());
		ldevCapaLabel.setBounds(new Rectangle(3, 33, 60, 24));

		// Holds the total capacity text written by dspExpLDEVsInfo in the unit of the selected
		// radio button.
		m_LUSESize.setFont(RJComFont.itemFont);
		m_LUSESize.setOpaque(false);
		m_LUSESize.setForeground(RJLUSEGetData.LDEVTBLCAPA.getColor());
		m_LUSESize.setBounds(new Rectangle(63, 33, 100, 24));

		// 実行ボタン
		m_ApplyBtn.setText(getData.APPLYBTN.getGuidance());
		m_ApplyBtn.setToolTipText(getData.APPLYBTN.getGuidance());
		m_ApplyBtn.setForeground(getData.APPLYBTN.getColor());
		m_ApplyBtn.setBackground(getData.APPLYBTNBGCLR.getColor());
		m_ApplyBtn.setFont(RJComFont.buttonFont);
		m_ApplyBtn.setBounds(new Rectangle(594, 517, 90, 24));
		// Commits the pending changes through applyLUSE.
		m_ApplyBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				applyLUSE(e);
			}
		});

		// 取消ボタン
		m_CancelBtn.setText(getData.CANCELBTN.getGuidance());
		m_CancelBtn.setToolTipText(getData.CANCELBTN.getGuidance());
		m_CancelBtn.setForeground(getData.CANCELBTN.getColor());
		m_CancelBtn.setBackground(getData.CANCELBTNBGCLR.getColor());
		m_CancelBtn.setFont(RJComFont.buttonFont);
		m_CancelBtn.setBounds(new Rectangle(694, 517, 90, 24));
		// Discards the pending changes through cancelLUSE.
		m_CancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				cancelLUSE(e);
			}
		});

		this.add(mainPanel, null);
		mainPanel.add(titlePanel, null);
		titlePanel.add(titleMarkPanel, null);
		titlePanel.add(titleLabel, null);

	    mainPanel.add(ldevPanel, null);
	    ldevPanel.add(ldevTitlePanel, null);
	    ldevTitlePanel.add(ldevTitleLabel, null);
	    ldevPanel.add(ldevWorkPanel, null);
	    ldevWorkPanel.add(m_TreePanel, null);
	    ldevWorkPanel.add(m_ldevListPanel, null);

	    ldevWorkPanel.add(capaUnitPanel, null);
	    capaUnitPanel.add(m_GBradioBtn);
	    capaUnitPanel.add(m_MBRadioBtn);

	    ldevWorkPanel.add(selectedLabel);
	    ldevWorkPanel.add(selLdevsLabel);
	    ldevWorkPanel.add(m_SelLdevNum);

	    mainPanel.add(m_ApplyBtn, null);
		mainPanel.add(m_CancelBtn, null);

		mainPanel.add(luseWorkPanel, null);
		luseWorkPanel.add(freeWrapPanel, null);
		freeWrapPanel.add(m_FreePanel, null);
		freeMsgBarPanel.add(freeMsgLabel, null);
		freeMsgBarPanel.add(m_FreeSelLdevNum, null);

		freeWrapPanel.add(freeMsgBarPanel, null);
		luseWorkPanel.add(expWrapPanel, null);
		expWrapPanel.add(m_ExpPanel, null);
		expMsgBarPanel.add(expMsgLabel, null);
		expMsgBarPanel.add(m_ExpSelLdevNum, null);
		expWrapPanel.add(expMsgBarPanel, null);
		luseWorkPanel.add(luseLdevsLabel, null);
		luseWorkPanel.add(m_NumOfLDEVs, null);
		luseWorkPanel.add(ldevCapaLabel, null);
		luseWorkPanel.add(m_LUSESize, null);

		luseWorkPanel.add(expLdevTitlePanel, null);
		expLdevTitlePanel.add(expLdevTitleLabel, null);

		luseWorkPanel.add(selLdevTitlePanel, null);
		selLdevTitlePanel.add(selLdevTitleLabel, null);

		luseWorkPanel.add(freeTitlePanel, null);
		freeTitlePanel.add(freeTitleLabel, null);

		cuPanel.add(m_CUCbBox, null);
		cuPanel.add(cuLabel, null);
		freeTitlePanel.add(cuPanel, null);

		ldkcPanel.add(m_LDKCCbBox, null);
		ldkcPanel.add(ldkcLabel, null);
		freeTitlePanel.add(ldkcPanel ,null);

		luseWorkPanel.add(selDevCbPanel, null);
		selDevCbPanel.add(m_SelLDEVCbBox, null);
		selDevCbPanel.add(volumeCountLabel, null);
		selDevCbPanel.add(m_VolCntCbBox, null);

		luseWorkPanel.add(expAddPanel, null);
		luseWorkPanel.add(expDelPanel, null);

		luseWorkPanel.add(m_SetLdevBtn, null);

	    // ボタンのグループ化
		ButtonGroup gp = new ButtonGroup();
	    gp.add(m_GBradioBtn);
	    gp.add(m_MBRadioBtn);

	    // Each clearTbl call also runs dspExpLDEVsInfo, which gives m_NumOfLDEVs its numeric text
	    // before ctlSetReleaseBtn ever parses it.
	    clearTbl(0);
	    clearTbl(1);
	    clearTbl(2);

	    setSelLdevNum(0, 0);
	    setSelLdevNum(1, 0);
	    setSelLdevNum(2, 0);
	}


	/**
	 * One restorer per combo: panel_set saves the combo views before showPanel rebuilds the panel,
	 * and panel_get puts them back afterwards.
	 */
	DefaultComboBoxViewRestorer restorerSelectComboBox = new DefaultComboBoxViewRestorer();
	DefaultComboBoxViewRestorer restorerVolumeComboBox = new DefaultComboBoxViewRestorer();
	DefaultComboBoxViewRestorer restorerLDKCComboBox = new DefaultComboBoxViewRestorer();
	DefaultComboBoxViewRestorer restorerCUComboBox = new DefaultComboBoxViewRestorer();
   	/**
   	 * タブ表示
	 *
   	 * @param	btnMode	変更モードの場合<CODE>true</CODE>
   	 * @return	boolean 表示が成功した場合には<CODE>true</CODE>，
   	 * 			失敗した場合は
   	 * 			<CODE>false</CODE>
   	 * 			が返る
   	 */
    public boolean showPanel(boolean btnMode)
    {
		setEnabledTopFrame(false);
		putLog("[LUSE]","","showPanel(): start",0);
		boolean ret = true;
		boolean dispose = false;
		RJVolManagePanel vmp = null;
		// Resets the success flag that is read back after the child panels reload.
		supplier.setGetResult(true);
		supplier.clearApplyData();
		supplier.clearLDEVMap();
		supplier.clearNoLDEVMap();

		if(m_Parent != null
			&& m_Parent instanceof RJVolManagePanel)
		{
			// 親にＶＭＰが設定されてる場合
			vmp = (RJVolManagePanel)m_Parent;
			dispose = vmp.getDisposeStatus();
		}
		// Saving has to happen before chgBtnSts and the init calls below wipe the combos; it is
		// skipped when the volume manager reports a dispose.
		if( dispose == false &&  super.Get_RestorViewFlg() == true)
		{
			panel_set();
		}
		try
		{
			// 呼び出し時処理
			// フラグ設定
			setMode(btnMode);

			// The free and expansion tables are emptied here only outside modify mode.
			if (btnMode == false )
			{
				m_FreePanel.getDataModel().removeAll();
				m_ExpPanel.getDataModel().removeAll();
			}

			// ボタンの表示状態設定
			chgBtnSts(btnMode);
			m_TreePanel.init();
			m_ldevListPanel.init();
			m_FreePanel.init();
			m_ExpPanel.init();
			dspTreeData();
			// Restoring runs after the panels are rebuilt so the saved selections land on the new
			// combo contents; when restore is skipped, the flag is set again so the next call
			// saves and restores.
			if( dispose == false &&  super.Get_RestorViewFlg() == true)
			{
				panel_get();
			}
			else
				super.set_RestorViewFlg(true);
			// Disposeﾌﾗｸﾞｸﾘｱ
			if( vmp != null)
			{
				// Clears the dispose status so the next showPanel saves and restores the combos
				// again.
				vmp.clearDisposeStatus();
			}
		}
		finally
		{
			setEnabledTopFrame(true);
		}

		if(!supplier.isGetResult())
		{
			ret = false;
		}
		putLog("[LUSE]","","showPanel(): result=" + ret,0);
        return ret;
    }

   	/**
   	 * タブ選択時の処理<br>
   	 *
   	 * @return 処理を行った場合は<CODE>true</CODE>， 行わなかった場合は<CODE>false</CODE>が返る
   	 */
	public boolean chgTab()
	{
		// The work area is reset only when the superclass reports that it handled the tab change.
		boolean ret = super.chgTab();
		putLog("[LUSE]","chgTab()","ret=" + ret,1);
		if(ret)
		{
			// タブ切替時
			hiddenSomeComponents();
		}
		return ret;
	}

    /**
     * COMMAND画面の破棄
     */
	public void rmvObj()
    {
		// コンポーネントが参照するデータ削除
	    m_NumOfLDEVs = null;
	    m_LUSESize = null;
	    supplier.destroyLDEVMap();
	    supplier.destroyNoLDEVMap();

    }

    /**
     * ボタン及びコンボボックスの表示状態設定
     */
    public void chgBtnSts(boolean btnMode)
    {
    	m_ApplyBtn.setEnabled(btnMode);
    	m_CancelBtn.setEnabled(btnMode);

	    m_AddLdevBtn.setEnabled(false);
		m_DelLdevBtn.setEnabled(false);
		m_SetLdevBtn.setEnabled(false);

		m_SetDoing = true;
		m_SelLDEVCbBox.removeAllItems();
		m_SelLDEVCbBox.addItem(RJLUSEGetData.SELFREELDEV.getGuidance());
		m_SetDoing = false;
		m_SelLDEVCbBox.setEnabled(false);

		m_SetDoing = true;
		m_VolCntCbBox.removeAllItems();
		m_VolCntCbBox.addItem(RJLUSEGetData.SELECTCOUNT.getGuidance());
		m_SetDoing = false;
		m_VolCntCbBox.setEnabled(false);

		m_SetDoing = true;
		m_CUCbBox.removeAllItems();
		m_CUCbBox.addItem(RJLUSEGetData.SELECTCU.getGuidance());
		m_SetDoing = false;
		m_CUCbBox.setEnabled(false);

		m_SetDoing = true;
		m_LDKCCbBox.removeAllItems();
		m_LDKCCbBox.addItem(RJLUSEGetData.SELECTLDKC.getGuidance());
		m_SetDoing = false;
		m_LDKCCbBox.setEnabled(false);
    }

    /**
     * 入力中のデータの有り/無しを返す
     */
    public boolean chkSts()
    {
    	boolean ret = false;

    	if(supplier.getLUSEApply().isApplyData())
    	{
    		ret = true;
    	}
    	return ret;
    }

   	/**
   	 * 適用ボタン押下時のコール
   	 */
    void applyLUSE(ActionEvent e)
    {
    	// 適用ボタン無効
    	m_ApplyBtn.setEnabled(false);

    	// 実行されたボタンデータ設定
    	supplier.setApplyData();
	    putLog("[LUSE]","[Apply]","start",0);

    	int sts = super.apply(false);
    	if(sts != 0 || isModifyMode())
    	{
    		// 適用ボタンを有効に戻す
    		m_ApplyBtn.setEnabled(true);
    	}
	    putLog("[LUSE]","[Apply]","sts=" + sts,0);
    }

    /**
     * 適用実行後のコールバック
     */
    public void applyEnd(boolean rlt)
    {
	    putLog("[LUSE]","[Apply]","rlt=" + rlt,0);

    	if(rlt)
		{
			if(showPanel(true))
			{
				//-----------------------------------------------------
				// 画面更新
				// 成功したらメッセージを出す
				//-----------------------------------------------------
				showApplyEndMsg();
			}
		}
		else
		{
			// stsがERRの場合
	        if(endRequest(getErrLevel(), 0) == 1)
	        {
	        	// リストア要求
	        	getDataCtl().APCustom_restoreSetList();
	        	// 適用ボタンを有効に戻す
    			m_ApplyBtn.setEnabled(true);
	        }
		}
    }

   	/**
   	 * 取消ボタン押下時のコール<br>
   	 */
    void cancelLUSE(ActionEvent e)
    {
	    putLog("[LUSE]","[Cancel]","start",0);

    	boolean sts = super.cancel();
    	super.set_RestorViewFlg(false);
	    putLog("[LUSE]","[Cancel]","sts=" + sts,0);
	    if(sts)
	    {
	    	hiddenSomeComponents();
	    	// 成功したら画面更新
	    	showPanel(true);
	    }
	    putLog("[LUSE]","[Cancel]","end",0);
    }


    /**
     * Black line border with a left, top-aligned black title in the label font.
     */
    private TitledBorder createTitleBorder(String title)
    {
		TitledBorder ti = BorderFactory.createTitledBorder(
				new LineBorder(Color.black), title,
				TitledBorder.LEFT, TitledBorder.TOP, RJComFont.labelFont);
		ti.setTitleColor(Color.black);
		return ti;
    }

    /**
     * Resets all three selection counters and recomputes the button states; it runs after a group
     * is submitted or reset.
     */
    private void dspTreeData()
    {
	    setSelLdevNum(0, 0);
	    setSelLdevNum(1, 0);
	    setSelLdevNum(2, 0);

		// ボタンの制御
		ctlSetReleaseBtn();

    }

    /**
     * Full reset of the work area: all three tables cleared, counters zeroed, action buttons off
     * and every combo back to its placeholder and disabled. Apply and Cancel are left as they are.
     */
    private void hiddenSomeComponents()
    {
    	clearTbl(0);
	    clearTbl(1);
	    clearTbl(2);
	    setSelLdevNum(0, 0);
	    setSelLdevNum(1, 0);
	    setSelLdevNum(2, 0);

	    m_AddLdevBtn.setEnabled(false);
		m_DelLdevBtn.setEnabled(false);
		m_SetLdevBtn.setEnabled(false);

		// セレクトデバイスパネル
		m_SetDoing = true;
		m_SelLDEVCbBox.removeAllItems();
		m_SelLDEVCbBox.addItem(RJLUSEGetData.SELFREELDEV.getGuidance());
		m_SetDoing = false;
		m_SelLDEVCbBox.setEnabled(false);

		m_SetDoing = true;
		m_VolCntCbBox.removeAllItems();
		m_VolCntCbBox.addItem(RJLUSEGetData.SELECTCOUNT.getGuidance());
		m_SetDoing = false;
		m_VolCntCbBox.setEnabled(false);

		m_SetDoing = true;
		m_CUCbBox.removeAllItems();
		m_CUCbBox.addItem(RJLUSEGetData.SELECTCU.getGuidance());
		m_SetDoing = false;
		m_CUCbBox.setEnabled(false);

		m_SetDoing = true;
		m_LDKCCbBox.removeAllItems();
		m_LDKCCbBox.addItem(RJLUSEGetData.SELECTLDKC.getGuidance());
		m_SetDoing = false;
		m_LDKCCbBox.setEnabled(false);
    }

    /**
     * Prepares the work area for a new base LDEV: the expansion and free tables are cleared but
     * the LDEV list is kept. The count, CU and LDKC combos return to their placeholders under one
     * guard block, then all four combos are enabled. The select combo's items are kept.
     */
    public void enableComponents()
    {
	    clearTbl(1);
	    clearTbl(2);
	    setSelLdevNum(1, 0);
	    setSelLdevNum(2, 0);

		// セレクトデバイスパネル
		m_SetDoing = true;
		m_VolCntCbBox.removeAllItems();
		m_VolCntCbBox.addItem(RJLUSEGetData.SELECTCOUNT.getGuidance());
		m_CUCbBox.removeAllItems();
		m_CUCbBox.addItem(RJLUSEGetData.SELECTCU.getGuidance());
		m_LDKCCbBox.removeAllItems();
		m_LDKCCbBox.addItem(RJLUSEGetData.SELECTLDKC.getGuidance());
		m_SetDoing = false;

		m_SelLDEVCbBox.setEnabled(true);
		m_VolCntCbBox.setEnabled(true);
		m_CUCbBox.setEnabled(true);
		m_LDKCCbBox.setEnabled(true);
    }

   	/**
   	 * フリーLDEVコンボボックスに基準LDEV表示<br>
   	 */
    private void selTopLdev(ItemEvent e)
    {
     	if(m_SetDoing)
   		{
   			// コンボ変更イベントが進行中
   			return;
   		}
    	try
    	{
    		setSelLdevNum(1, 0);
    		setSelLdevNum(2, 0);
			/* 現在のコンボボックステーブルの変更中時の対策 */
    		if( m_ldevListPanel.getDataModel().getRowCount() < 0 ||
					m_SelLDEVCbBox.getSelectedIndex() == 0)
    		{
    			clearTbl(1);
    		    clearTbl(2);
				m_AddLdevBtn.setEnabled(false);
				m_DelLdevBtn.setEnabled(false);
				m_SetLdevBtn.setEnabled(false);
				m_SetDoing = true;
				m_VolCntCbBox.removeAllItems();
				m_SetDoing = true;
				m_VolCntCbBox.addItem(RJLUSEGetData.SELECTCOUNT.getGuidance());
				m_SetDoing = false;
				m_CUCbBox.removeAllItems();
				m_SetDoing = true;
				m_CUCbBox.addItem(RJLUSEGetData.SELECTCU.getGuidance());
				m_SetDoing = false;
				return;
    		}

    	    ArrayList freeLdevList;
    	    Enumeration it;

    		// Past the check above, the selection is a real entry, so the cast to the LDEV element
    		// holds.
    		RJLUSELDEVElement ldev = (RJLUSELDEVElement)m_SelLDEVCbBox.getSelectedItem();
    		putLog("[LUSE]","[Sel a LDEV]","CU=" + ldev.getCU() + ":LDEV=" + ldev.getLDEV(),0);
	    	// Candidates are drawn from the rows currently shown in the LDEV list.
	    	it = m_ldevListPanel.getDataModel().elements();

    		freeLdevList = new ArrayList();
    		freeLdevList.add(ldev);
    		m_ExpPanel.setTableData(freeLdevList);

    		putLog("[LUSE]","[Sel a LDEV]","top ldev=" + ldev.getLDEV(),0);
    		// Totals are refreshed before ctlSetReleaseBtn, which parses the count label that this
    		// call writes.
    		dspExpLDEVsInfo();
    		freeLdevList = new ArrayList();
    		while(it.hasMoreElements())
     		{
    			RJaDataModelEntry dataModel = (RJaDataModelEntry)it.nextElement();
    			RJLUSELDEVElement nextldev  = (RJLUSELDEVElement)dataModel.get("LDEV");

    			// Only rows compatible with the base, as decided by cmpLdev, become free
    			// candidates; the others are only logged.
    			if (cmpLdev(ldev, nextldev) == true)
    			{
    				freeLdevList.add(nextldev);
    			}
    			else
    			{
    				putLog("[LUSE]","[Sel a LDEV]","ldev=" + nextldev.getLDEV() + ": different LDEV",0);
    			}
    		}
    		m_FreePanel.setTableData(freeLdevList);

			/* コネクションボタンの制御 */
    		ctlSetReleaseBtn();

			// コンボボックスの設定
			setLDKCCmb();
			setCUCmb();
			setVolCmb(false);
    	}
    	catch(RJDataException de)
    	{
    	}
    }

   	/**
   	 * 追加ボタン押下時<br>
   	 */
    private void addLUSE(ActionEvent e)
    {
	    putLog("[LUSE]","[add]","addLUSE(): start",0);
    	int sts;

    	sts = RJLUSEGetData.addLdev(m_FreePanel.getDataModel(),m_ExpPanel.getDataModel() );
	    putLog("[LUSE]","[add]","addLUSE(): ret=" + sts,0);

	    if(sts == 0)
	    {
			RJLUSEFreeTableModel freemodel = (RJLUSEFreeTableModel)m_FreePanel.getDataModel();
			freemodel.sortLdev();
			RJLUSEExpTableModel expmodel = (RJLUSEExpTableModel)m_ExpPanel.getDataModel();
			expmodel.sortLdev();
			freemodel.clearSelection();
			dspExpLDEVsInfo();
			ctlSetReleaseBtn();
	    }
		else
		{
			Object[] options = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, getMsg(2010, sts), 0, options, options[0]);
		}
	    if(m_ExpPanel.getDataModel().getRowCount() > 1)
	    {
	    	m_VolCntCbBox.setEnabled(false);
	    }
	    putLog("[LUSE]","[add]","addLUSE(): end",0);
    }

   	/**
   	 * 削除ボタン押下時<br>
   	 */
    private void deleteLUSE(ActionEvent e)
    {
	    putLog("[LUSE]","[delete]","deleteLUSE(): start",0);

    	int sts = 0;
		String selectedCU = null;
		// The CU text is passed on so deleteLdev knows which CU the free table shows.
		selectedCU = (String)m_CUCbBox.getSelectedItem();

		// LUSE削除
    	sts = RJLUSEGetData.deleteLdev((RJLUSEFreeTableModel)m_FreePanel.getDataModel(),
    			(RJLUSEExpTableModel)m_ExpPanel.getDataModel(), selectedCU, getCapacityUnit());
	    putLog("[LUSE]","[delete]","deleteLUSE(): ret=" + sts,0);
	    if(sts == 0)
	    {
			RJLUSEFreeTableModel freemodel = (RJLUSEFreeTableModel)m_FreePanel.getDataModel();
			freemodel.sortLdev();
			RJLUSEExpTableModel expmodel = (RJLUSEExpTableModel)m_ExpPanel.getDataModel();
			expmodel.sortLdev();
			expmodel.clearSelection();
			dspExpLDEVsInfo();
			ctlSetReleaseBtn();
	    }
		else
		{
			Object[] options = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, getMsg(2010, sts), 0, options, options[0]);
		}
		// The count combo is disabled after every delete, whether it succeeded or not.
		m_VolCntCbBox.setEnabled(false);
	    putLog("[LUSE]","[delete]","deleteLUSE(): end",0);
    }


    /**
     * 指定行以外の行を再選択する行を取得する
     */
    private int getReselectLine(int dataCount, int[] selectRowIndices)
    {
    	int ret = -1;
    	if(dataCount - selectRowIndices.length > 0)
    	{
	    	if(selectRowIndices[0] == 0)
	    	{
	    		ret = 0;
	    	}
	    	else if(dataCount - selectRowIndices[0] - selectRowIndices.length > 0)
	    	{
	    		ret = selectRowIndices[0];
	    	}
	    	else
	    	{
	    		ret = dataCount - selectRowIndices.length - 1;
	    	}
    	}
    	return ret;
    }


   	/**
   	 * 設定ボタン押下時
   	 * 選択された項目からLUSE作成のための設定値を生成する
   	 */
    private void setLUSE(ActionEvent e)
    {
	    putLog("[LUSE]","[set]","setLUSE(): start",0);

		// Message 9010 is the default final prompt; it becomes 9355 once the extra confirmation
		// for attribute 6 or 3 is accepted.
		int msgId = 9010;
		int ldevAttr = RJLUSEGetData.getLdevAttr((RJLUSELDEVElement)m_SelLDEVCbBox.getSelectedItem());
		/*-----------------------------------------------------------
		 *	作成処理：コンカチ可能性チェック
		 *------------------------------------------------------------*/
		Object[] options2 = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
		// In the extra confirmation, Cancel is the default button, and any choice other than index
		// 0 (OK) aborts.
		if (ldevAttr == 6 || ldevAttr == 3)
		{
			if (RJComDialog.show(this, getMsg(2010, 5812), 0, options2, options2[1]) != 0)
			{
				return;
			}
			msgId = 9355;
		}

        /*-----------------------------------------------------------
		 	 *	LUSE設定処理：CLPR、SLPRチェック
		 *------------------------------------------------------------*/
		if (chkCLPRNo(m_ExpPanel.getDataModel()) == false)
		{
			if (chkSLPRNo(m_ExpPanel.getDataModel()) == true)
			{
				if (RJComDialog.show(this, getMsg(2010, 55007), 0, options2, options2[1]) != 0)
				{
					return;
				}
			}
			else
			{
				if (RJComDialog.show(this, getMsg(2010, 55034), 0, options2, options2[1]) != 0)
				{
					return;
				}
			}
		}




        // 本当に作成処理するかの問い合わせ
		Object[] options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
        int value = RJComDialog.show(this, getMsg(2010, msgId), 0, options, options[0]);
	    putLog("[LUSE]","[set]","setLUSE(): value:" + value,0);
        if (value == 0)
        {
		    // Rows are converted in table order into RJiLDEVIndex entries (LDKC, CU, LDEV) and
		    // handed to supplier.setMakeLUSE, then the counters and buttons are reset.
		    ArrayList<RJiLDEVIndex> list = new ArrayList<RJiLDEVIndex>();
		    int rowCount = m_ExpPanel.getDataModel().getRowCount();
		    for(int i=0;i<rowCount;i++)
		    {
		    	RJLUSELDEVElement ldev = (RJLUSELDEVElement)m_ExpPanel.getDataModel().getRow(i).get("LDEV");
		    	RJiLDEVIndex ldind = new RJiLDEVIndex();
		        ldind.setLDEVIndex(ldev.getLDKC(), ldev.getCU(), ldev.getLDEV());
		        list.add(ldind);
		    }
	     	supplier.setMakeLUSE(list);
	     	dspTreeData();
        }
	    putLog("[LUSE]","[set]","setLUSE(): end",0);
    }

    /**
     * Table ids: 0 is the LDEV list, 1 the expansion table, 2 the free table. An unknown id clears
     * nothing, and the totals are refreshed in every case.
     */
    private void clearTbl(int tblId)
    {
        RJaTableDataModel dataModel = null;

    	switch(tblId)
    	{
    		case 0:
    			dataModel = m_ldevListPanel.getDataModel();
    			if( dataModel != null )
    				dataModel.removeAll();
    		    break;
    		case 1:
    			dataModel = m_ExpPanel.getDataModel();
    			if( dataModel != null )
    				dataModel.removeAll();
    			break;
    		case 2:
    			dataModel = m_FreePanel.getDataModel();
    			if( dataModel != null )
    				dataModel.removeAll();
    			break;
    	}

    	dspExpLDEVsInfo();
     }

   	/**
   	 * 容量変更イベント<br>
   	 * 表示されるＧＢ、ＭＢ表示を変更する
   	 */
    private void capaStateChanged(ItemEvent e)
    {
    	// 選択された方を選択にする
    	JRadioButton btn = (JRadioButton)e.getSource();
    	if (btn.isSelected())
    	{
    		m_TreePanel.resetSelectionPath();
    	}
    }

	/*
	 * コネクションボタンの制御を行う。
	 */
	private void ctlSetReleaseBtn()
    {
    	int expNum = m_ExpPanel.getDataModel().getRowCount();
    	int freeNum = m_FreePanel.getDataModel().getRowCount();

    	// 36までか36行目を判断する
    	int rowCount = Integer.parseInt(m_NumOfLDEVs.getText().substring(3));

    	//フリーテーブルにデータが無い場合の制御
    	if (freeNum == 0 || rowCount == 36)
    	{
    		m_AddLdevBtn.setEnabled(false);
    	}
    	else
    	{
    		m_AddLdevBtn.setEnabled(true);
    	}

    	//エクスプテーブルにデータがない場合の制御
    	if (expNum <= 1)
    	{
    		m_DelLdevBtn.setEnabled(false);
    		m_SetLdevBtn.setEnabled(false);
    	}
    	else if (expNum > 36)
    	{
    		m_SetLdevBtn.setEnabled(false);
    	}
    	else
    	{
    		m_DelLdevBtn.setEnabled(true);
    		m_SetLdevBtn.setEnabled(true);
    	}
    }


	/*
	 * ２つのＬＤＥＶが同一のＳＴＯＲＡＧＥファミリーの
	 * ＬＤＥＶであるかを確認する。
	 */
	private boolean cmpLdev(RJLUSELDEVElement ldev,
			RJLUSELDEVElement obj)
	{
		boolean ret = false;

		int attr = RJLUSEGetData.getLdevAttr(obj);
		int src_hash = ldev.hashCode();
		int obj_hash = obj.hashCode();
		boolean src_guard  	= get_GuardAttr(ldev);		// TRUE	:gurad状態、　FALSE：guard未確立
		boolean obj_guard	= get_GuardAttr(obj);
		if( attr == 2 ||
				attr == 5 )
		{
			if( src_hash < obj_hash &&
					src_guard == true && obj_guard == true )
			{

				// ＲＳＧ、キャッシュモード、エミュレーションタイプ、
				// ボリュームタイプ、ドライブ種別が一致するかをチェックする。
				if( ldev.getRSGNo() == obj.getRSGNo() &&
						ldev.isCacheMode() == obj.isCacheMode() &&
						ldev.getEmulationType() == obj.getEmulationType() &&
						ldev.getVolumeType() == obj.getVolumeType() &&
						get_IntDev_inf(ldev) ==  get_IntDev_inf(obj) &&
						get_ExtDev_inf(ldev) ==  get_ExtDev_inf(obj))
				{
					// When both are DP volumes, they must share a pool ID and both be
					// pool-related; otherwise they are rejected.
					if( ldev.isDPVol() == true && obj.isDPVol() == true &&
							(ldev.getPoolID() != obj.getPoolID() ||
								ldev.isPoolRelation() == false ||
								obj.isPoolRelation() == false))
					{
						return( ret );
					}


					//もし基準ＬＤＥＶがすでにＬＵＳＥの一部の場合、
					//最後尾のＬＵＳＥＬＤＥＶの次にくることができるか
					//チェックする。
					int luseCount = ldev.getLUSECount();
					// If the base already heads a group, obj must not sort below the group's last
					// member, so it can only extend the group at its end.
					if( luseCount > 1 )
					{
						RJiLDEVIndex lastLUSEldev = (RJiLDEVIndex)ldev.getLUSELDEVElement().get(luseCount-1);
						if( lastLUSEldev.hashCode() > obj.hashCode() )
						{
							return(ret);
						}
					}


					ret = true;
				}
			}
		}
		return( ret );
	}

    /**
	 * 選択されたＬＤＥＶリストからＬＵＳＥの設定が可能かどうかを
	 * 判定する。
	 *
	 * @return　boolean
	 */
	public boolean chkLDEVLUSE()
	{
		RJaTableDataModel dModel = m_ldevListPanel.getDataModel();
		int[] index = dModel.getSelectedRows();
		int size = index.length;
		boolean ret = true;

		if( size > 1 )
		{
			short minVal = ((RJLUSELDEVElement)dModel.getRow(index[0]).get("LDEV")).getLDEV();
			int score = index[0];

			for(int i=0;i < size;i++)
			{
				short ldev = ((RJLUSELDEVElement)dModel.getRow(index[i]).get("LDEV")).getLDEV();
				int  arr_no = index[i];

				if( ldev < minVal )
				{
					minVal = ldev;
					score = arr_no;
				}
			}


			RJLUSELDEVElement baseLdev = ((RJLUSELDEVElement)dModel.getRow(score).get("LDEV"));
			int attr = RJLUSEGetData.getLdevAttr(baseLdev);
			if( ((attr == 2) || (attr == 5) ||
										(attr == 3) || (attr == 6)) &&
				(chkHostMode(baseLdev)) )
			{
			    putLog("[LUSE]","[chkLDEVLUSE]","top ldev=" + baseLdev.getLDEV(),0);
				ArrayList<RJLUSELDEVElement> freeLdevList = new ArrayList<RJLUSELDEVElement>();

				int j=0;
				freeLdevList.add(baseLdev);
			    for(j=0;j < size;j++)
			    {
			    	RJLUSELDEVElement currentLDEV = (RJLUSELDEVElement)dModel.getRow(index[j]).get("LDEV");

			    	if( score != index[j])
			    	{
			    		if (cmpLdev(baseLdev, currentLDEV) == true)
			    		{
			    			freeLdevList.add(currentLDEV);
			    		}
			    		else
			    		{
			    			putLog("[LUSE]","[set]","ldev=" + currentLDEV.getLDEV() + ": different LDEV",0);
			    			freeLdevList.clear();
			    			break;
			    		}
			    	}
			    }

			    // j stops short of size only when the loop broke on an incompatible row.
			    if( j != size )
			    {
			    	return( false );
			    }

				//コンカチ情報の全体チェック
				if(RJLUSEGetData.chkLDEVLUSEEX(freeLdevList) != 0)
				{
			    	return( false );
				}
			}
			else
			{
				ret = false;
			}
		}
		else
		{
			ret = false;
		}

		return( ret );
	}

	/**
	 * Walks the parent chain and returns the first Frame, or null when there is none. The dialog
	 * methods use the result without a null check, so the panel must sit inside a frame when they
	 * run.
	 */
	private Frame getParentFrame(Component parent)
	{
		Frame ret=null;
		if (parent instanceof Frame )
        {
			ret=(JFrame) parent;
        	return(ret);
        }
		Component parentComponent=parent;
       	while(parentComponent != null)
		{
			if(parentComponent instanceof Frame)
       		{
				ret = (Frame) parentComponent;
        		break;
			}
			parentComponent=parentComponent.getParent();
		}
		return(ret);
	}

   	/**
   	 * 選択LDEV数の表示を指定した部分に対してセットする<br>
   	 *
   	 *
   	 * @param	id	表示先 ( 0:LDEV一覧, 1:LUSE構成テーブル, 2:空きLDEVテーブル )<BR>
   	 * @param	num	数を表す intのフィールド
   	 * 				<BR>
   	 */
    public void setSelLdevNum(int id, int num)
    {
    	JLabel label = null;
    	String ldevNumMsg = "";

    	switch(id)
    	{
    		case 0:
    			label = m_SelLdevNum;
     			ldevNumMsg = ": " + Integer.toString(num) ;
    			break;

    		case 1:
    			label = m_ExpSelLdevNum;
    			ldevNumMsg = "" + Integer.toString(num) ;
     			break;

    		case 2:
    			label = m_FreeSelLdevNum;
    			ldevNumMsg = "" + Integer.toString(num) ;
    			break;
    	}
    	if(label != null)
    	{
    		label.setText(ldevNumMsg);
    	}
    }

   	/**
   	 * LDEV選択時の選択数の表示
   	 * 表に対して手動で選択した場合の処理
   	 *
   	 * @param	e マウスイベント<BR>
   	 * @param	tblCode 表示先
   	 */
    private void selectedLdev(MouseEvent e, int tblCode)
    {
        // The event source is taken to be the JTable whose selected row count is shown.
        JTable tbl = (JTable)e.getComponent();

    	setSelLdevNum(tblCode, tbl.getSelectedRowCount());
    }

   	/**
   	 * 選択されたＬＤＥＶ数から、ＬＵＳＥ全体の容量を求める
   	 *
   	 */
    private void dspExpLDEVsInfo()
    {
		int rowCount = m_ExpPanel.getDataModel().getRowCount();
		long lusesize = 0;
    	int ldevcount = 0, luseCount=0;
		for(int i=0;i<rowCount;i++)
		{
			RJLUSELDEVElement row =  (RJLUSELDEVElement)m_ExpPanel.getDataModel().getRow(i).get("LDEV");
			luseCount = row.getLUSECount();
			if(luseCount > 1)
			{
				lusesize+=row.getLUSESize();
			}
			else
			{
				lusesize+=row.getLDEVSize();
			}
			ldevcount+=luseCount;
		}

		String strNum = ":  " + ldevcount;
		m_NumOfLDEVs.setText(strNum);

		String strSize = null;
		//	ＧＢ表記
		if ( m_GBradioBtn.isSelected() )
		{
			strSize = ":  " + RJComUty.ktoGSlong(lusesize) +  " " + RJLUSEGetData.UNIT_GB.getGuidance();
		}

		//	MB表記
		else
		{
			strSize =  ":  " + RJLUSEGetData.getCapaMB(lusesize) + " " + RJLUSEGetData.UNIT_MB.getGuidance();
		}
		m_LUSESize.setText(strSize);
    }

	/**
     * ＰＧリスト一覧のダイアグを表示
     */
    public void PGListDialogShow()
    {
		// ＰＧ LIST表示
		new RJComPGDisplay(
				this
                ,getDataCtl()
				,getDisperVDEVInfo()).Show();
	}

    /**
     * Asks the supplier for the scattered PG info of the first selected row; the wait cursor is
     * restored in finally even if the lookup throws.
     */
    private DKCgetScatteredPGInfo getDisperVDEVInfo()
    {
        DKCgetScatteredPGInfo info=null;

    	try
        {
    	    RJCom.waitCursor(this);
    		int[] index = m_ldevListPanel.getDataModel().getSelectedRows();

    	    RJLUSELDEVElement ldev  = (RJLUSELDEVElement)m_ldevListPanel.getDataModel().getRow(index[0]).get("LDEV");
    	    info = supplier.getScatteredPGInfo(ldev.getIFB4(), ldev.getIPG());
        }
        finally
        {
        	RJCom.defCursor(this);
        }
		return( info );
    }

    /*
     * 選択されたＬＤＥＶより、ＬＵＳＥ作成が
     * 可能な個数選択コンボボックスの設定方法
     */
	private void setVolCmb(boolean volSel)
	{
		// The flag covers the whole rebuild, including setSelectedIndex, so selVolCnb ignores
		// every event fired here.
		m_SetDoing = true;
		long capa = 0;
		long chkCpacity = 0;
		int ldevCount = 0;
		int selIndex=0;

		m_VolCntCbBox.setEnabled(true);
		m_VolCntCbBox.removeAllItems();
		m_VolCntCbBox.addItem(RJLUSEGetData.SELECTCOUNT.getGuidance());

		RJaTableDataModel expModel = m_ExpPanel.getDataModel();
		RJaTableDataModel freeModel = m_FreePanel.getDataModel();

		if( expModel.getRowCount() != 0 )
		{
			//エクスプロイテーブルの容量まで求める
			for (int i = 0; i < expModel.getRowCount(); i++)
			{
				// 選択されたＬＤＥＶのサイズを取得
				RJLUSELDEVElement elem = (RJLUSELDEVElement)expModel.getRow(i).get("LDEV");
				if(elem.getLUSECount() > 1)
				{
					// LDEVがＬＵＳＥの場合は、ＬＵＳＥ全体のサイズ
					capa += elem.getLUSESize();
					chkCpacity += elem.getLUSESize();
					ldevCount += elem.getLUSECount();
				}
				else
				{
					// LDEVがＬＵＳＥでない場合は、ＬＤＥＶサイズ
					capa += elem.getLDEVSize();
					chkCpacity += elem.getLDEVSize();
					ldevCount += 1;
				}

				// 追加した個数で容量を求める
				if (i != 0)
				{
					m_VolCntCbBox.addItem(Integer.toString(ldevCount));
				}

				// ＬＵＳＥ最大数、容量チェック
				if (ldevCount >= 36 || capa > 64424505600L)
				{
					break;
				}
			}
		}

		// ＬＵＳＥ最大数に満たない場合は
		// フリーテーブルのＬＤＥＶを追加
		if (ldevCount < 36)
		{
			for(int i=0; i<freeModel.getRowCount();i++)
			{
				// 選択されたＬＤＥＶのサイズを取得
				RJLUSELDEVElement elem = (RJLUSELDEVElement)freeModel.getRow(i).get("LDEV");
				if (elem.getLUSECount() <= 1)
				{
					// LDEV個数を+1して容量を計算
					capa += elem.getLDEVSize();
					chkCpacity += elem.getLDEVSize();
					// Counting happens before the test, so the entry that would exceed 36 or the
					// capacity limit is never listed.
					if( (++ldevCount > 36) ||
							(capa > 64424505600L ))
					{
						break;
					}
					m_VolCntCbBox.addItem(Integer.toString(ldevCount));
				}
			}
		}

		if (volSel == true)
		{
			if( expModel.getRowCount() > 0 )
			{
				selIndex = expModel.getRowCount()-1;
				m_VolCntCbBox.setSelectedIndex(selIndex);
			}
		}
		m_SetDoing = false;
	}


	/*
	 * ボリューム選択変更時処理
	 * 	選択された個数に合わせて、エクスプロイテーブルの余分なＬＤＥＶを
	 * 	空きＬＤＥＶに戻し、不足分をフリーテーブルからエクスプロイテーブルに追加する。
	 */
	private void selVolCnb(ActionEvent e)
	{
		int addSts 	= 0;
		int delSts 	= 0;

		if (m_SetDoing == true)
		{
			// 書き換え中
			return;
		}

		// エクスプローテーブルデータ取得
		RJaTableDataModel dataModel = m_ExpPanel.getDataModel();

		// 最終的に　個数
		int expRowCount = m_VolCntCbBox.getSelectedIndex()+1;
		if (expRowCount > -1)
		{
			if(dataModel.getRowCount() > 1 &&
				expRowCount < dataModel.getRowCount() )
			{
				// delSts is still 0 here, so this only re-sorts both tables and refreshes the
				// totals and buttons before the removal.
				dspLDEVsList(delSts,1,0);
				String selectedCU = (String)m_CUCbBox.getSelectedItem();

		    	// LDEV削除
				delSts = RJLUSEGetData.delLdevVolCnb(m_FreePanel.getDataModel(),
		    			m_ExpPanel.getDataModel(), expRowCount,selectedCU, getCapacityUnit());
				dspLDEVsList(delSts,1,0);
			}

			dspLDEVsList(delSts,1,0);
	    	// LDEV追加
			addSts = RJLUSEGetData.addLdevVolCnb(m_FreePanel.getDataModel(),
	    			m_ExpPanel.getDataModel(), expRowCount);

			dspLDEVsList(addSts,0,expRowCount);
		}

		// 容量コンボボックスの編集
		setVolCmb(true);
	}

    /**
     * A status of 0 re-sorts both tables and refreshes the totals and buttons; any other status
     * shows message 2010 with that status. The mode and row arguments are not read.
     */
    private void dspLDEVsList(int sts, int mode, int selectRowIndices)
    {
    	if(sts == 0)
	    {
			((RJLUSEFreeTableModel)m_FreePanel.getDataModel()).sortLdev();
			((RJLUSEExpTableModel)m_ExpPanel.getDataModel()).sortLdev();
			dspExpLDEVsInfo();
			ctlSetReleaseBtn();
	    }
		else
		{
			Object[] options = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, getMsg(2010, sts), 0, options, options[0]);
		}
    }

	/*
	 * ＣＵコンボボックス再表示時処理
	 */
	private void setCUCmb()
			throws RJDataException
	{
		try
		{
			RJCom.waitCursor(this);

			m_SetDoing = true;
			m_CUCbBox.removeAllItems();

			// 選択されたＬＤＥＶデータを取得
			RJLUSELDEVElement ldev = (RJLUSELDEVElement)m_SelLDEVCbBox.getSelectedItem();

			m_VolCntCbBox.setEnabled(true);
			//DKC情報から再表示する
			RJiLDKCIndex ldkcData = new RJiLDKCIndex();
			short sldkc = (short) Integer.parseInt(((String)m_LDKCCbBox.getSelectedItem()), 16);
			ldkcData.setSLDKC(sldkc);
			Robj_interface_RJiCUIndex[] tmp = supplier.getCUIndex(ldkcData);

			for (int i = 0; i < tmp.length ; i++)
			{
				short scu = tmp[i].getSCU();
				// The CU is written with RJComUty.itoh and read back in selCUCnb with radix 16.
				String cunum = RJComUty.itoh(scu, 2);
				m_CUCbBox.addItem(cunum);

				//選択中のＬＤＥＶのＣＵを選択状態にする
				if (ldev.getLDKC() == sldkc && ldev.getCU() == scu)
				{
					m_CUCbBox.setSelectedIndex(i);
				}
			}
		}
		catch(RJDataException de)
		{
			throw de;
		}
		finally
		{
			// Cleared here so that it is also reset when getCUIndex throws.
			m_SetDoing = false;
			RJCom.defCursor(this);
		}
	}
    /**
     * Fills the LDKC combo from the supplier and preselects the base LDEV's LDKC. The guard flag
     * and wait cursor are reset in finally even when the lookup throws.
     */
    private void setLDKCCmb()
			throws RJDataException
	{
		try
		{
			RJCom.waitCursor(this);

			m_SetDoing = true;
			m_LDKCCbBox.removeAllItems();

			// 選択されたＬＤＥＶデータを取得
			RJLUSELDEVElement ldev = (RJLUSELDEVElement)m_SelLDEVCbBox.getSelectedItem();

			Robj_interface_RJiLDKCIndex[] tmp = supplier.getLDKCIndex();

			for (int i = 0; i < tmp.length ; i++)
			{
				short sldkc = tmp[i].getSLDKC();
				String ldkcnum = RJComUty.itoh(sldkc, 2);
				m_LDKCCbBox.addItem(ldkcnum);

				//選択中のＬＤＥＶのＬＤＫＣを選択状態にする
				if (ldev.getLDKC() == sldkc)
				{
					m_LDKCCbBox.setSelectedIndex(i);
				}
			}
			}
		catch(RJDataException de)
		{
			throw de;
		}
		finally
		{
			m_SetDoing = false;
			RJCom.defCursor(this);
		}
	}

   	/**
   	 * フリーＬＤＥＶ表示<br>
   	 * ＣＵ変更時：変更ＣＵに対する空きＬＤＥＶデータを表示
   	 *
   	  */
    private void selCUCnb(ActionEvent e)
    {
	    try
	    {
	    	RJCom.waitCursor(this);
		    short sldkc = 0;
		    short scu   = 0;

			// The early return still passes through finally, which restores the wait cursor set
			// just above.
			if (m_SetDoing == true)
			{
				// 書き換え中
				return;
			}

			// 基準ＬＤＥＶを選択前に追加する
			if( m_SelLDEVCbBox.getSelectedIndex() > 0 )
			{
				RJLUSELDEVElement ldev = (RJLUSELDEVElement)m_SelLDEVCbBox.getSelectedItem();
				// フリーテーブルを掃除
				m_FreePanel.getDataModel().removeAll();

				String selectedLDKC = (String)m_LDKCCbBox.getSelectedItem();
				String selectedCU = (String)m_CUCbBox.getSelectedItem();

				if (selectedLDKC == null || selectedCU == null)
				{
					return;
				}
				else if (selectedCU.equalsIgnoreCase(RJLUSEGetData.SELECTCU.getGuidance())
						|| (selectedLDKC.equalsIgnoreCase(RJLUSEGetData.SELECTLDKC.getGuidance())))
				{
					return;
				}
				else
				{
					// 空きＬＤＥＶ一覧取得
					ArrayList ldevList = supplier.getLDEVInfoDetail(selectedLDKC, selectedCU);
					putLog("[LUSE]","[Sel a LDEV]","top ldev=" + ldev.getLDEV(),0);
					// フリーのＬＤＥＶ数をとる
					int rowCount = ldevList.size();
					RJLUSELDEVElement nextldev = (RJLUSELDEVElement)m_SelLDEVCbBox.getSelectedItem();
					// フリーデータに基準を代入
					int ldevHashCode = ldev.hashCode();
					int nextldevHashCode = nextldev.hashCode();
					sldkc = (short) Integer.parseInt((String)m_LDKCCbBox.getSelectedItem(),16);
					scu = (short) Integer.parseInt((String)m_CUCbBox.getSelectedItem(),16);


                    //新しいLDEVを選択し、変更を加えたときのみ、基準を代入する
					if(ldevHashCode != nextldevHashCode &&
							ldev.getLDKC() == sldkc && ldev.getCU() == scu){
						m_FreePanel.add(ldev);
					}


					// フリーデータに項目を追加
					for(int i=0;i<rowCount;i++)
					{
						// フリーデータ取得　基準のキャプション以外
						nextldev = (RJLUSELDEVElement)ldevList.get(i);

						if( cmpLdev(ldev, nextldev) == true )
				        {
							if(nextldev.getLUSECount() == 0)
							{
								//ＬＵＳＥ数が０のＬＤＥＶは対象外
								continue;
							}

							//すでにＬＵＳＥ設定されているものは表示しない
							//ハッシュコードによるチェック
							int nextHash = nextldev.hashCode();
							boolean regist_flg = true;
							// Candidates already in the expansion table are skipped, matched by
							// hashCode; each candidate scans the whole table.
							for( int j=0; j<m_ExpPanel.getDataModel().getRowCount(); j++ )
							{
								int  registedHash = ((RJLUSELDEVElement)m_ExpPanel.getDataModel().getRow(j).get("LDEV")).hashCode();
								if( nextHash == registedHash )
								{
									regist_flg = false;
									break;
								}
							}
							if( regist_flg == true )
							{
								m_FreePanel.add(nextldev);
							}
						}
						else
						{
							putLog("[LUSE]","[Sel a LDEV]","ldev=" + nextldev.getLDEV() + ": different LDEV",0);
						}
					}
				}

				ctlSetReleaseBtn();

				// コンボボックスの設定
				setVolCmb(true);
			}
		}
	    catch(RJDataException de)
		{
		}
		finally
		{
			RJCom.defCursor(this);
		}
    }


   	/**
   	 *	ＬＤＫＣ変更時
   	 * 	 変更ＬＤＫＣに対するＣＵの再表示
   	 *	 変更ＣＵに対する空きＬＤＥＶデータを表示
   	 */
    private void selLDKCCnb(ActionEvent e)
    {
		if (m_SetDoing == true)
		{
			// 書き換え中
			return;
		}
			try
			{
				setCUCmb();
				selCUCnb(null);
			}
			catch(RJDataException de)
			{
			}
    }


	/**
	 * Saves the current view of each of the four combos; a combo the restorer does not support is
	 * silently skipped.
	 */
	private void panel_set()
	{
		try
		{
			restorerSelectComboBox.saveViewComponent(m_SelLDEVCbBox);
			restorerVolumeComboBox.saveViewComponent(m_VolCntCbBox);
			restorerLDKCComboBox.saveViewComponent(m_LDKCCbBox);
			restorerCUComboBox.saveViewComponent(m_CUCbBox);
		}
		catch(UnsupportedComponentException e)
		{
		}
	}

	/**
	 * Restores only the combos that are enabled, using restore mode 1. The count combo is restored
	 * under the guard flag so selVolCnb does not move rows; a restore error is printed and the
	 * remaining combos stay as rebuilt.
	 */
	private void panel_get()
	{
		try
		{
			restorerSelectComboBox.setRestoreMode(1);
			if( m_SelLDEVCbBox.isEnabled() )
				restorerSelectComboBox.restoreViewComponent(m_SelLDEVCbBox);
			restorerLDKCComboBox.setRestoreMode(1);
			if ( m_LDKCCbBox.isEnabled() )
				restorerLDKCComboBox.restoreViewComponent(m_LDKCCbBox);
			restorerCUComboBox.setRestoreMode(1);
			if ( m_CUCbBox.isEnabled() )
				restorerCUComboBox.restoreViewComponent(m_CUCbBox);
			restorerVolumeComboBox.setRestoreMode(1);
			if( m_VolCntCbBox.isEnabled() )
			{
				m_SetDoing = true;
				restorerVolumeComboBox.restoreViewComponent(m_VolCntCbBox);
				m_SetDoing = false;
			}
		}
		catch( RestoreViewException e )
		{
			e.printStackTrace(System.err);
		}

	}


	/*
	 * arraList内のデータが全て同じＣＬＰＲかをチェックする
	 */
	private boolean chkCLPRNo(ArrayList list)
	{
		boolean ret = true;
		RJLUSELDEVElement base = (RJLUSELDEVElement)list.get(0);
		for (int i=1; i<list.size(); i++)
		{
			RJLUSELDEVElement ldev = (RJLUSELDEVElement)list.get(i);

			if (base.getCLPR() != ldev.getCLPR())
			{
				ret = false;
				break;
			}
		}
		return( ret );
	}
	/*
	 * table内のデータが全て同じＣＬＰＲかをチェックする
	 */
	private boolean chkCLPRNo(RJaTableDataModel model)
	{
		boolean ret = true;
		RJLUSELDEVElement base = (RJLUSELDEVElement)model.getRow(0).get("LDEV");
		for (int i=1; i<model.getRowCount(); i++)
		{
			RJLUSELDEVElement ldev = (RJLUSELDEVElement)model.getRow(i).get("LDEV");

			if (base.getCLPR() != ldev.getCLPR())
			{
				ret = false;
				break;
			}
		}
		return( ret );
	}

	/*
	 * arraList内のデータが全て同じＳＬＰＲかをチェックする
	 */
	private boolean chkSLPRNo(ArrayList list)
	{
		boolean ret = true;
		RJLUSELDEVElement base = (RJLUSELDEVElement)list.get(0);
		for (int i=1; i<list.size(); i++)
		{
			RJLUSELDEVElement ldev = (RJLUSELDEVElement)list.get(i);

			if (base.getSLPR() != ldev.getSLPR())
			{
				ret = false;
				break;
			}
		}
		return( ret );
	}
	/*
	 * table内のデータが全て同じＳＬＰＲかをチェックする
	 */
	private boolean chkSLPRNo(RJaTableDataModel model)
	{
		boolean ret = true;
		RJLUSELDEVElement base = (RJLUSELDEVElement)model.getRow(0).get("LDEV");
		for (int i=1; i<model.getRowCount(); i++)
		{
			RJLUSELDEVElement ldev = (RJLUSELDEVElement)model.getRow(i).get("LDEV");

			if (base.getSLPR() != ldev.getSLPR())
			{
				ret = false;
				break;
			}
		}
		return( ret );
	}

	/*
	 * ＬＵＳＥ作成処理
	 * ボリュームリストから選択されたボリュームをＬＵＳＥとして設定する
	 * 選択内容が同一のＳＴＯＲＡＧＥファミリーのＬＤＥＶでない場合は
	 * エラーを出す
	 */
	public void SetLUSE_proc(ActionEvent ev)
	{
		putLog("[LUSE]","[Set]","Start",0);

		RJaTableDataModel dModel = m_ldevListPanel.getDataModel();
		int[] index = dModel.getSelectedRows();
		int i=0;
		int size = index.length;
		int score = 0;
		boolean ret = false;
		int msgId = 5033;
		ArrayList<RJLUSELDEVElement> list = new ArrayList<RJLUSELDEVElement>();

		if( size > 0 )
		{
			int minVal = ((RJLUSELDEVElement)dModel.getRow(index[0]).get("LDEV")).hashCode();
			score = index[0];

			for(i=0;i < size;i++)
			{
				int ldev = ((RJLUSELDEVElement)dModel.getRow(index[i]).get("LDEV")).hashCode();
				int  arr_no = index[i];

				if( ldev < minVal )
				{
					minVal = ldev;
					score = arr_no;
				}
			}

			RJLUSELDEVElement ldev = (RJLUSELDEVElement)dModel.getRow(score).get("LDEV");

		    list.add(ldev);
			for(i=0;i < size;i++)
			{
				if(score == index[i])//基準ＬＤＥＶは除く
				{
					continue;
				}
				RJLUSELDEVElement nldev = (RJLUSELDEVElement)dModel.getRow(index[i]).get("LDEV");

				if (cmpLdev(ldev, nldev) == true)
				{
					// The list is capped at 36 entries; if 40 compatible rows are selected, the
					// base and the first 35 others are kept and the rest are dropped.
					if(list.size()+1 <= 36)
					{
						list.add(nldev);
					}
				}
				else
				{
					putLog("[LUSE]","[Set]","ldev=" + nldev.getLDEV() + ": different LDEV",0);
					// A single incompatible row discards the whole list, which leads to message
					// 5033.
					list.clear();
					break;
				}
			}
		    if(list.size()>1)
		    {
		    	ret = true;
		    	msgId = 9010;
		    }
		    else
		    {
		    	ret = false;
		    	msgId = 5033;
		    }
		}
		else
		{
			ret = false;
			msgId = 5050;
		}

		putLog("[LUSE]","[Set]","ret=" + ret + ":msgCode=" + msgId,0);
		Object[] options;
		RJDataMsg msg = getMsg(2010, msgId);

		if( ret == true )
		{
			options = new Object[] { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };

			int ldevAttr = RJLUSEGetData.getLdevAttr(list.get(0));
			if (ldevAttr == 6 || ldevAttr == 3)
			{
				if (RJComDialog.show(this, getMsg(2010, 5812), 0, options, options[1]) != 0)
				{
					return;
				}
				msg = getMsg(2010, 9355);
			}

			// CLPR、SLPRチェック
			if (chkCLPRNo(list) == false)
			{
				if (chkSLPRNo(list) == true)
				{
					if (RJComDialog.show(this, getMsg(2010, 55007), 0, options, options[1]) != 0)
					{
						return;
					}
				}
				else
				{
					if (RJComDialog.show(this, getMsg(2010, 55034), 0, options, options[1]) != 0)
					{
						return;
					}
				}
			}

			//ＬＤＥＶのソート
			RJLUSEGetData.sortLdevData(list);
		}
		else
		{
			options = new Object[] { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, msg, 0, options, options[0]);
			return;
		}


		options = new Object[] { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
		Frame parentFrame = getParentFrame(this);
		RJLUSEConfDialog dialog = new RJLUSEConfDialog(parentFrame, supplier, this);
		int value = 0;
		dialog.setInfo(msg,list, m_GBradioBtn.isSelected() );
		// The parent frame stays disabled while the dialog is shown and is re-enabled when show
		// returns; getPshedBtn then gives the pressed button, 0 meaning OK.
		parentFrame.setEnabled(false);
		dialog.show();
		parentFrame.setEnabled(true);
		value = dialog.getPshedBtn();
		putLog("[LUSE]","[Set]","value=" + value,0);

		if ( value == 0 )
		{
			ArrayList<RJiLDEVIndex> rListVLDEVEx = new ArrayList<RJiLDEVIndex>();
			int size1 = list.size();
			RJLUSEGetData.getLdevAttr(list.get(0));

				for(int k=0;k<size1;k++)
				{
					RJLUSELDEVElement currentLdev = list.get(k);
			        RJiLDEVIndex ldind = new RJiLDEVIndex();
			        ldind.setLDEVIndex(currentLdev.getLDKC(), currentLdev.getCU(), currentLdev.getLDEV());
       	  			rListVLDEVEx.add(ldind);
				}
			supplier.setMakeLUSE(rListVLDEVEx);
		}
		parentFrame = null;
	}

	/*
	 * ＬＵＳＥ作成解除処理
	 */
	public void ReleaseLUSE_proc(ActionEvent ev)
	{
		putLog("[LUSE]","[Releas]","start",0);

		RJaTableDataModel dModel = m_ldevListPanel.getDataModel();
		int[] index 		= dModel.getSelectedRows();
		int size 			= index.length;
		boolean ret 		= false;
		boolean vlFlg		= false;
		int msgId 			= 5030;
		ArrayList<RJLUSELDEVElement> list = new ArrayList<RJLUSELDEVElement>();

		if( size > 0 )
		{
			for(int i=0;i<size;i++)
			{
				RJLUSELDEVElement ldev = (RJLUSELDEVElement)dModel.getRow(index[i]).get("LDEV");
				int attr = RJLUSEGetData.getLdevAttr(ldev);

				switch(attr)
				{
					case 5:
						//ＬＵＳＥの場合
						if(get_GuardAttr(ldev))
						{
							list.add(ldev);
						}
						break;
					case 6:
						//VLDEVEXの場合
						vlFlg = true;
						break;
					default:
						break;
				}
			}
			if(list.size()>0)
			{
				ret = true;
				msgId = 9060;

			}
			else if( vlFlg )
			{
				msgId = 55112;
			}
			else
			{
				msgId = 5030;
			}
		}
		else
		{
			ret = false;
			msgId = 5050;
		}
		putLog("[LUSE]","[Releas]","ret=" + ret + ":msgCode=" + msgId,0);
		RJDataMsg msg = getMsg(2010, msgId);

		if( ret == true )
		{
			RJLUSEGetData.sortLdevData(list);
		}
		else
		{
			Object[] options = new Object[] { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, msg, 0, options, options[0]);
			putLog("[LUSE]","[Releas]","End",0);
			return;
		}

		Object[] options = new Object[] { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
		Frame parentFrame = getParentFrame(this);
		RJLUSEConfDialog dialog = new RJLUSEConfDialog(parentFrame, supplier, this);
		int value = 0;
		dialog.setInfo(msg, list, m_GBradioBtn.isSelected());
		parentFrame.setEnabled(false);
		dialog.show();
		parentFrame.setEnabled(true);
		value = dialog.getPshedBtn();

		putLog("[LUSE]","[Releas]","value=" + value,0);

		if ( value == 0 )
		{
			ArrayList<RJiLDEVIndex> list2 = new ArrayList<RJiLDEVIndex>();
			int size1 = list.size();
			for(int i=0;i < size1;i++)
			{
				RJLUSELDEVElement ldev = list.get(i);
		        RJiLDEVIndex ldind = new RJiLDEVIndex();
		        ldind.setLDEVIndex(ldev.getLDKC(), ldev.getCU(), ldev.getLDEV());
		        list2.add(ldind);
			}
			supplier.setReleaceLUSE(list2);
		}
		parentFrame = null;
		putLog("[LUSE]","[Releas]","End",0);
	}

	/*
	 * ＬＵＳＥ設定解除処理
	 * 変更されたＬＵＳＥの設定情報を初期化する
	 */
	public void ResetLUSE_proc(ActionEvent ev)
	{
		putLog("[LUSE]","[Reset]","start",0);

		RJaTableDataModel dModel = m_ldevListPanel.getDataModel();
		int[] index = dModel.getSelectedRows();
		int i=0;
		boolean ret = false;
		int attr = 0;
		int size = index.length;
		int msgId = 5815;
		ArrayList<RJLUSELDEVElement> list = new ArrayList<RJLUSELDEVElement>();

		if( size > 0 )
		{
			for(i=0;i < size;i++)
			{
				RJLUSELDEVElement ldev = (RJLUSELDEVElement)dModel.getRow(index[i]).get("LDEV");
				attr = RJLUSEGetData.getLdevAttr(ldev);

		        if(ldev.isModify())
		        {
		        	switch (attr)
		        	{
		        		case 5:
		        		case 6:
		        			list.add(ldev);
		        			break;
		        		default:
		        			break;
		        	}
			    }
			}

			if(list.size()>0)
			{
				ret = true;
				msgId = 9358;
			}
	    	else
	    	{
	    		ret = false;
	    		msgId = 5815;
	    	}
		}
		else
		{
   			ret = false;
   			msgId = 5050;
		}

		putLog("[LUSE]","[Reset]","ret=" + ret + ":msgCode=" + msgId,0);
		RJDataMsg msg = getMsg(2010, msgId);
		if( ret == true )
		{
			RJLUSEGetData.sortLdevData(list);
		}
		else
		{
			Object[] options = new Object[] { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, msg, 0, options, options[0]);
			putLog("[LUSE]","[Reset]","End",0);
			return;
		}

		Object[] options = new Object[] { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
		Frame parentFrame = getParentFrame(this);
		RJLUSEConfDialog dialog = new RJLUSEConfDialog(parentFrame, supplier, this);
		int value = 0;
		dialog.setInfo(msg, list, m_GBradioBtn.isSelected());
		parentFrame.setEnabled(false);
		dialog.show();
		parentFrame.setEnabled(true);
		value = dialog.getPshedBtn();

		putLog("[LUSE]","[Reset]","value=" + value,0);

		if ( value == 0 )
		{
			ArrayList<RJiLDEVIndex> list2 = new ArrayList<RJiLDEVIndex>();
			int size1 = list.size();
			for(i=0;i < size1;i++)
			{
				RJLUSELDEVElement ldev = list.get(i);
		        RJiLDEVIndex ldind = new RJiLDEVIndex();
		        ldind.setLDEVIndex(ldev.getLDKC(), ldev.getCU(), ldev.getLDEV());
		        list2.add(ldind);
			}
         	supplier.setResetLUSE(list2);
         	dspTreeData();
		}
		parentFrame = null;
		putLog("[LUSE]","[Reset]","End",0);
	}

	/*
	 * ＬＵＳＥ詳細設定処理
	 */
	public void LUSEDetail_proc(ActionEvent ev)
	{
		putLog("[LUSE]","[Detail]","start",0);

		try
		{
			ArrayList<RJLUSELDEVElement> list = new ArrayList<RJLUSELDEVElement>();

			RJaTableDataModel dModel = m_ldevListPanel.getDataModel();
			int[] SelData = dModel.getSelectedRows();
			int attr = 0;

			for(int i:SelData)
			{
				RJLUSELDEVElement ldev = (RJLUSELDEVElement)dModel.getRow(i).get("LDEV");
				attr = RJLUSEGetData.getLdevAttr(ldev);

				switch(attr)
				{
					case 5:
					case 6:
						//ＬＵＳＥの場合
						ArrayList<Robj_interface_RJiLDEVIndex> luseDev = ldev.getLUSELDEVElement();
						ArrayList<Robj_interface_RJiLDEVIndex> temp = new ArrayList<Robj_interface_RJiLDEVIndex>();
						for(Robj_interface_RJiLDEVIndex lusedev:luseDev)
						{
							// Key built from decimal numbers; LDKC 0, CU 1 and LDEV 2 give
							// "LDKC0CU1LDEV2".
							String key = "LDKC"+lusedev.getSLDKC()+"CU"+lusedev.getSCU()+"LDEV"+lusedev.getSLDEV();
							RJLUSELDEVElement mapLDEV = supplier.getLDEVMap(key);
							if(mapLDEV != null)
							{
								//LUSE情報がMAPに存在すれば表示する
								list.add(mapLDEV);
							}
							else
							{
								temp.add(lusedev);
							}
						}
						//LUSE構成LDEV情報で取得できなかったもののみにリクエストする
						if(!temp.isEmpty())
						{
			       			Robj_interface_RJiLDEVIndex[] lusedev =temp.toArray(new Robj_interface_RJiLDEVIndex[0]);
			       			RJiLDEVInfoDetail3[] arrDetail1 = supplier.getLDEVInfoDetail(lusedev);
							int size = arrDetail1.length;
							for(int j=0;j < size;j++)
							{
								String sLLDevName = supplier.getLDEVDisplayName(arrDetail1[j]);
								RJLUSELDEVElement ldev1 = new RJLUSELDEVElement(supplier,sLLDevName,arrDetail1[j].getSLDKC(),arrDetail1[j].getSCU(),arrDetail1[j].getSLDEV(),getLDEVTreePanel(),this);
								ldev1.initData(arrDetail1[j]);

								list.add(ldev1);
							}

				        }
					    //コンカチＬＤＥＶをソート
						supplier.sortLDEVElement(list);
						break;

					default:
						break;
				}
			}

			Frame parentFrame = getParentFrame(this);
			RJLUSEDetailDialog dialog = new RJLUSEDetailDialog(parentFrame, supplier, this);
			dialog.setInfo(list);
			dialog.show();
			parentFrame = null;
			putLog("[LUSE]","[Detail]","End",0);
		}
		catch(RJDataException ex)
		{
		}
	}

	/**
	 * Masks the status with 0xc3 and treats the LDEV as guarded only when the result is exactly
	 * 0x80. For example, 0x84 masks to 0x80 and counts as guarded, while 0x81 stays 0x81 and does
	 * not.
	 */
	private boolean get_GuardAttr(RJLUSELDEVElement ldev)
	{
		boolean guardFlg = false;

		//ガード状態のビットのみ取り出す
		int ldevGuardSts = 0x00 | (ldev.getLDEVGuardStatus() & 0xc3);

		switch(ldevGuardSts)
		{
			case 0x80:
				//ガード状態
				guardFlg = true;
				break ;
			default :
				//gurad未確立状態
				break ;
		}
        return ( guardFlg );
	}
    /**
     * False only for attribute code 3 or 6 with host mode off; every other code passes.
     */
    private boolean chkHostMode(RJLUSELDEVElement ldev)
    {
    	boolean ret = true;
		int attr = RJLUSEGetData.getLdevAttr(ldev);

    	//　仮想ＬＤＥＶとＭＶパーティションのＬＤＥＶの場合の除外条件チェック
    	if( (attr == 3 || attr == 6) &&
    		ldev.getHostMode() == false )
    	{
    		ret = false;
    	}

    	return( ret );
    }

	/**
	 * Maps external drive type 0 to 0, types 1 to 3 to 1, 5 to 5 and any other to 0, so cmpLdev
	 * treats types 1, 2 and 3 as equal.
	 */
	private short get_ExtDev_inf(RJLUSELDEVElement ldev)
	{
		int ext_dev_inf = 0;
		int extDeviceType       = ldev.getExtDriveType();

        switch( extDeviceType )
        {
        	case  0:ext_dev_inf=0; break;
        	case  1:
        	case  2:
        	case  3:
								ext_dev_inf=1;	break;
        	case  5:ext_dev_inf=5; break;
			default 	:
									break;
		}

		return (short)( ext_dev_inf );
	}

	/**
	 * Keeps internal drive types 0, 1 and 5 and maps any other to 0, so an unlisted type compares
	 * equal to type 0 in cmpLdev.
	 */
	private short get_IntDev_inf(RJLUSELDEVElement ldev)
	{
		int int_dev_inf = 0;
		int internalDeviceType 		= ldev.getInternalDriveType() ;

        switch( internalDeviceType )
        {
        	case  0:int_dev_inf=0;	break;
        	case  1:int_dev_inf=1;	break;
        	case  5:int_dev_inf=5;	break;
			default 	:
									break;
		}


		return (short)( int_dev_inf );
	}

    /**
	 * LUSE詳細設定可能かチェック
	 */
	public boolean isLUSE()
	{
		boolean rlt=false;
		RJaTableDataModel dModel = m_ldevListPanel.getDataModel();
		int[] index = dModel.getSelectedRows();
		int len=index.length;
		if(len > 0)
		{
			for(int i=0;i<len;i++)
			{
				RJLUSELDEVElement ldev = (RJLUSELDEVElement)dModel.getRow(index[i]).get("LDEV");
				int ldevAttr = RJLUSEGetData.getLdevAttr(ldev);
				switch(ldevAttr)
				{
					case 5:
					case 6:
						rlt=true;
						break;
					default:
						break;
				}
			}
		}
		return rlt;
	}

    /**
	 * LUSE詳細メニュー設定可能かチェック
	 */
	public boolean isLUSEDetail()
	{
		boolean rlt=false;

		RJaTableDataModel dModel = m_ldevListPanel.getDataModel();
		int[] index = dModel.getSelectedRows();
		int len=index.length;
		if(len == 1)
		{
			for(int i=0;i<len;i++)
			{
				RJLUSELDEVElement ldev = (RJLUSELDEVElement)dModel.getRow(index[i]).get("LDEV");
				int ldevAttr = RJLUSEGetData.getLdevAttr(ldev);
				switch(ldevAttr)
				{
					case 5:
					case 6:
						rlt=true;
						break;
					default:
						break;
				}
			}
		}
		return rlt;
	}

	/**
     * AGGregation可能かどうかの判断
     */
	public boolean isConcatenation()
    {
		boolean rlt=false;
		try
		{
    	    RJCom.waitCursor(this);
			RJaTableDataModel dModel = m_ldevListPanel.getDataModel();
			int[] index = dModel.getSelectedRows();
			int len=index.length;
			if(len == 1 && supplier.getConcatenation())
			{
				RJLUSELDEVElement scLDev = (RJLUSELDEVElement)dModel.getRow(index[0]).get("LDEV");
	    		DKCgetScatteredPGInfo arrDisperVDEV = supplier.getScatteredPGInfo(scLDev.getIFB4(), scLDev.getIPG());
	    		if(arrDisperVDEV != null)
	    		{
	    			rlt=true;
	    		}
			}
		}
		finally
		{
			RJCom.defCursor(this);
		}
		return rlt;
	}

   	/**
   	 * 自身の親パネル設定<br>
   	 * 自身の参照するデータプロバイダーに対し、
   	 * 自身の親パネルをセットします。
   	 *
   	 * @param	comp	親パネル<BR>
   	 */
	public void setParent(Component comp)
	{
		super.setParent(comp);
		supplier.pushParentPanel((RJComFuncPanel)comp);
	}

	public RJLUSETreePanel getLDEVTreePanel()
	{
		return( m_TreePanel );
	}
	public RJLUSELdevTablePanel getLDEVTablePanel()
	{
		return( m_ldevListPanel );
	}
	public RJLUSEExpTablePanel getExpTablePanel()
	{
		return( m_ExpPanel );
	}
	public RJLUSEFreeTablePanel getFreeTablePanel()
	{
		return( m_FreePanel );
	}
	public RJLUSEComboBox getSelLDEVCbBox()
	{
		return( m_SelLDEVCbBox );
	}
	public RJComCBox getVolCntCbBox()
	{
		return( m_VolCntCbBox );
	}
	public RJComCBox getCUCbBox()
	{
		return( m_CUCbBox );
	}

	public RJComCBox getLDKCCbBox()
	{
		return( m_LDKCCbBox );
	}

	/**
	 * Returns 1 when GB is selected and 0 for MB; deleteLUSE and selVolCnb pass it to the row
	 * moves.
	 */
	public int getCapacityUnit()
	{
		int ret = 0;
		if ( m_GBradioBtn.isSelected() )
		{
			ret = 1;
		}
		return ret;
	}

    /**
     * Lets other classes raise or clear the guard flag; a caller that raises it must clear it
     * again.
     */
    public void setDoing(boolean doing)
    {
    	m_SetDoing= doing;
    }

	/**
	 * 変更モードかどうか判別する
	 */
	public boolean isModifyMode()
	{
		return m_bModifyMode;
	}

	/**
	 * 変更モードを設定する
	 */
	public void setMode(boolean modifyMode)
	{
		m_bModifyMode = modifyMode;
	}

	/**
	 * Field initializers run before the constructor body, so these buttons already exist when
	 * jbInit uses them, even though they are declared at the end.
	 */
	JRadioButton m_GBradioBtn	= new JRadioButton();
	JRadioButton m_MBRadioBtn	= new JRadioButton();

	TitledBorder titleBorder;

	/**
	 * Has no initializer; jbInit assigns it.
	 */
	private RJLUSEComboBox m_SelLDEVCbBox;
	RJComCBox m_VolCntCbBox 		= new RJComCBox();
	RJComCBox m_CUCbBox 			= new RJComCBox();
	RJComCBox m_LDKCCbBox 			= new RJComCBox();

	RJComDTCellRenderer m_treeRend	= new RJComDTCellRenderer();
	/**
	 * Static, so a single renderer is shared by every instance of the panel.
	 */
	static	RJComTblCRenderer m_ldevTblRend = new RJComTblCRenderer();

	JLabel m_SelLdevNum 	= new JLabel();
	JLabel m_ExpSelLdevNum	= new JLabel();
	JLabel m_FreeSelLdevNum	= new JLabel();
	/**
	 * ctlSetReleaseBtn parses this label's text, and rmvObj sets it to null.
	 */
	JLabel m_NumOfLDEVs		= new JLabel();
	JLabel m_LUSESize		= new JLabel();
}
