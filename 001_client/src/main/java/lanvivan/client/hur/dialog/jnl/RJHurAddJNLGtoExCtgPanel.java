/*
 * Builds and drives a dialog panel with four parallel DKC rows above two journal-group tables, an
 * add/remove button pair, and a mirror combo with a count list. Each row has an own-DKC checkbox,
 * a radio button, SN, LDKC, a controller ID combo, and command-device LDKC/CU/LDEV. All values
 * come from and go back to the parent RJHurAddJNLGtoExCtgDialog: displayData loads the rows and
 * makes the first enabled radio the current DKC. Every later handler reads the selected radio to
 * decide whose lists to edit and redraw. Add and remove move groups between the free and add lists
 * through the parent, and each move is followed by a redraw of both tables and the counts. onSet
 * packs every row into update objects and closes the dialog only if the parent accepts them.
 */
package lanvivan.client.hur.dialog.jnl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetEditJNLGinExCtgDataUpdate;
import lanvivan.client.hur.dialog.RJHurAddJNLGtoExCtgDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurBaseRadioButton;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurSmallLabel;
import lanvivan.client.hur.dialog.com.RJHurStaticItemPanel;
import lanvivan.client.hur.dialog.pair.RJHurKeySelection;

/**
 * Keeps its row widgets in four-element arrays indexed by DKC_IDX1..DKC_IDX4 (0..3). Every loop in
 * the class runs over exactly these four indices, so all the arrays must stay the same length and
 * in the same order.
 */
public class RJHurAddJNLGtoExCtgPanel extends RJHurBaseDialogPanel implements RJHurMacro {
	private static final String CLASSNAME = "RJHurAddJNLGtoExCtgPanel"; //$NON-NLS-1$

	private static final int CHECK_WIDTH = 20;

	private static final int DKC_WIDTH = 110;
	private static final int JNL_WIDTH = 100;
	private static final int TBL_HEIGHT = 160;

	private static final int DKC_IDX1 = 0;
	private static final int DKC_IDX2 = 1;
	private static final int DKC_IDX3 = 2;
	private static final int DKC_IDX4 = 3;

	private static final int MAX_LDKC_INPUT = 255;

	private static final int DKC_CHK_SN      = 0;
	private static final int DKC_RDO_GRIDX   = 1;
	private static final int DKC_SN_GRIDX    = 2;
	private static final int DKC_LDKC_GRIDX  = 3;
	private static final int DKC_CTL_GRIDX   = 4;
	private static final int DKC_CMD_GRIDX   = 5;

	/**
	 * Owns all row values, journal-group lists and counts. This panel reads them from it, asks it
	 * to add or delete groups, and hands it the final update list.
	 */
	private RJHurAddJNLGtoExCtgDialog  m_dlgParent     = null;

	/**
	 * Radio buttons in one ButtonGroup. The selected one is the current DKC whose tables and
	 * counts are shown, and index 0 is assumed when none is selected.
	 */
	private RJHurBaseRadioButton[] m_rdoDkc    = null;
	private RJHurNumericField[] m_fldDkcSN    = null;
	private RJHurNumericField[] m_fldLdkc     = null;
	private RJComCBox[]         m_cmbCtrlID   = null;
	private RJHurNumericField[] m_fldRCmdLDKC = null;
	private RJComCBox[]         m_cmbRCmdCU   = null;
	private RJComCBox[]         m_cmbRCmdLDEV = null;

	private RJHurBaseTable   m_tblJnlgList  = null;
	private RJHurBaseTable   m_tblAddList   = null;

	private RJHurBaseButton  m_btnAdd       = null;
	private RJHurBaseButton  m_btnDel       = null;
	private RJHurBaseButton  m_btnSet       = null;
	private RJHurBaseButton  m_btnCancel    = null;

	private RJComCBox        m_cmbMirror    = null;
	private JList    m_lstJnlCnt    = null;

	/**
	 * Own-DKC checkboxes. Checking one fills its row with the parent's own SN and controller ID;
	 * unchecking clears the SN and deletes that DKC's displayed groups.
	 */
	private JCheckBox[]  	 m_chkOwnDkc    = null;

	/**
	 * Controller IDs in the same order as the controller combo items, so a combo index converts to
	 * an ID by lookup (index 5 gives 0x13) and back through getCmbCtrlIDIndex.
	 */
	private int[]			 m_numListCtlID = null;
	/**
	 * True only while ownDkcCheckBoxSelect unchecks a box itself, so the deselect handler returns
	 * without clearing the SN or deleting that DKC's groups.
	 */
	private boolean			 m_chkDeselFlg	= false;
	private int 			 m_ctrlIDIndex  ;
	private boolean          m_OwnDKCEvCancel = false;
	private boolean          m_Initialize = true;

	/**
	 * Any exception while building components is printed and swallowed, so the panel can come back
	 * partly built. Nothing is loaded here; displayData fills the widgets later.
	 */
	public RJHurAddJNLGtoExCtgPanel(RJHurAddJNLGtoExCtgDialog  dialog) {
		super();
		m_dlgParent = dialog;
		try {
			initInstance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	/**
	 * Creates every widget and wires its listener before buildLayout places them, because the
	 * layout methods add these fields directly and would meet nulls if called first. Each of the
	 * four rows gets identical settings, differing only by array index.
	 */
	private void initInstance() throws Exception {

		m_rdoDkc  = new RJHurBaseRadioButton[4];
		m_rdoDkc[DKC_IDX1] = new RJHurBaseRadioButton(RJHurGuide.text("ECTG_DKC1")); //$NON-NLS-1$
		m_rdoDkc[DKC_IDX1].addItemListener(new SelectItemListener());
		m_rdoDkc[DKC_IDX1].setToolTipText(RJHurGuide.text("ECTG_DKC1")); //$NON-NLS-1$
		m_rdoDkc[DKC_IDX2] = new RJHurBaseRadioButton(RJHurGuide.text("ECTG_DKC2")); //$NON-NLS-1$
		m_rdoDkc[DKC_IDX2].addItemListener(new SelectItemListener());
		m_rdoDkc[DKC_IDX2].setToolTipText(RJHurGuide.text("ECTG_DKC2")); //$NON-NLS-1$
		m_rdoDkc[DKC_IDX3] = new RJHurBaseRadioButton(RJHurGuide.text("ECTG_DKC3")); //$NON-NLS-1$
		m_rdoDkc[DKC_IDX3].addItemListener(new SelectItemListener());
		m_rdoDkc[DKC_IDX3].setToolTipText(RJHurGuide.text("ECTG_DKC3")); //$NON-NLS-1$
		m_rdoDkc[DKC_IDX4] = new RJHurBaseRadioButton(RJHurGuide.text("ECTG_DKC4")); //$NON-NLS-1$
		m_rdoDkc[DKC_IDX4].addItemListener(new SelectItemListener());
		m_rdoDkc[DKC_IDX4].setToolTipText(RJHurGuide.text("ECTG_DKC4")); //$NON-NLS-1$

		m_fldDkcSN = new RJHurNumericField[4];
		m_fldDkcSN[DKC_IDX1] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldDkcSN[DKC_IDX1].setRange(0, 0, 10, false, false);
		m_fldDkcSN[DKC_IDX1].setRestrict(5);
		m_fldDkcSN[DKC_IDX2] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldDkcSN[DKC_IDX2].setRange(0, 0, 10, false, false);
		m_fldDkcSN[DKC_IDX2].setRestrict(5);
		m_fldDkcSN[DKC_IDX3] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldDkcSN[DKC_IDX3].setRange(0, 0, 10, false, false);
		m_fldDkcSN[DKC_IDX3].setRestrict(5);
		m_fldDkcSN[DKC_IDX4] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldDkcSN[DKC_IDX4].setRange(0, 0, 10, false, false);
		m_fldDkcSN[DKC_IDX4].setRestrict(5);
		m_fldLdkc = new RJHurNumericField[4];
		m_fldLdkc[DKC_IDX1] = new RJHurNumericField(""); //$NON-NLS-1$
		// onSet parses this text with radix 16 and displayData writes it two digits wide, and
		// MAX_LDKC_INPUT of 255 is the largest two-digit hexadecimal value, FF.
		m_fldLdkc[DKC_IDX1].setRange(0,MAX_LDKC_INPUT ,16, true, true);
		m_fldLdkc[DKC_IDX1].setRestrict(2);
		m_fldLdkc[DKC_IDX2] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldLdkc[DKC_IDX2].setRange(0,MAX_LDKC_INPUT ,16, true, true);
		m_fldLdkc[DKC_IDX2].setRestrict(2);
		m_fldLdkc[DKC_IDX3] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldLdkc[DKC_IDX3].setRange(0,MAX_LDKC_INPUT ,16, true, true);
		m_fldLdkc[DKC_IDX3].setRestrict(2);
		m_fldLdkc[DKC_IDX4] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldLdkc[DKC_IDX4].setRange(0,MAX_LDKC_INPUT ,16, true, true);
		m_fldLdkc[DKC_IDX4].setRestrict(2);
		m_cmbCtrlID = new RJComCBox[4];
		m_cmbCtrlID[DKC_IDX1] = new RJComCBox();
		// initCtrlIDCmb must run before any combo selection, since getCmbCtrlIDIndex and every
		// index-to-ID lookup read the m_numListCtlID array it sets.
		initCtrlIDCmb(m_cmbCtrlID[DKC_IDX1]);
		m_cmbCtrlID[DKC_IDX1].setKeySelectionManager(new RJHurKeySelection(1));
		// Any of the four controller combos calls the same handler, which acts on the selected
		// radio's row rather than on the combo that fired.
		m_cmbCtrlID[DKC_IDX1].addActionListener(new ActionListener() {public void actionPerformed(ActionEvent ae) {onChangeCtrlIdCombo(ae);}});

		m_cmbCtrlID[DKC_IDX2] = new RJComCBox();
		initCtrlIDCmb(m_cmbCtrlID[DKC_IDX2]);
		m_cmbCtrlID[DKC_IDX2].setKeySelectionManager(new RJHurKeySelection(1));
		m_cmbCtrlID[DKC_IDX2].addActionListener(new ActionListener() {public void actionPerformed(ActionEvent ae) {onChangeCtrlIdCombo(ae);}});

		m_cmbCtrlID[DKC_IDX3] = new RJComCBox();
		initCtrlIDCmb(m_cmbCtrlID[DKC_IDX3]);
		m_cmbCtrlID[DKC_IDX3].setKeySelectionManager(new RJHurKeySelection(1));
		m_cmbCtrlID[DKC_IDX3].addActionListener(new ActionListener() {public void actionPerformed(ActionEvent ae) {onChangeCtrlIdCombo(ae);}});

		m_cmbCtrlID[DKC_IDX4] = new RJComCBox();
		initCtrlIDCmb(m_cmbCtrlID[DKC_IDX4]);
		m_cmbCtrlID[DKC_IDX4].setKeySelectionManager(new RJHurKeySelection(1));
		m_cmbCtrlID[DKC_IDX4].addActionListener(new ActionListener() {public void actionPerformed(ActionEvent ae) {onChangeCtrlIdCombo(ae);}});

		m_fldRCmdLDKC = new RJHurNumericField[4];
		m_fldRCmdLDKC[DKC_IDX1] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldRCmdLDKC[DKC_IDX1].setRange(0,MAX_LDKC_INPUT ,16, true, true);
		m_fldRCmdLDKC[DKC_IDX1].setRestrict(2);
		m_fldRCmdLDKC[DKC_IDX2] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldRCmdLDKC[DKC_IDX2].setRange(0,MAX_LDKC_INPUT ,16, true, true);
		m_fldRCmdLDKC[DKC_IDX2].setRestrict(2);
		m_fldRCmdLDKC[DKC_IDX3] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldRCmdLDKC[DKC_IDX3].setRange(0,MAX_LDKC_INPUT ,16, true, true);
		m_fldRCmdLDKC[DKC_IDX3].setRestrict(2);
		m_fldRCmdLDKC[DKC_IDX4] = new RJHurNumericField(""); //$NON-NLS-1$
		m_fldRCmdLDKC[DKC_IDX4].setRange(0,MAX_LDKC_INPUT ,16, true, true);
		m_fldRCmdLDKC[DKC_IDX4].setRestrict(2);
		m_cmbRCmdCU = new RJComCBox[4];
		m_cmbRCmdCU[DKC_IDX1] = new RJComCBox();
		// CU combos get 255 items (positions 0..254) and the LDEV combos below get 256 (0..255).
		// Because each item is built from its position, displayData can select by value and onSet
		// can use the selected index directly as the number.
		initIntCmb(m_cmbRCmdCU[DKC_IDX1], 255, 2);
		m_cmbRCmdCU[DKC_IDX1].setKeySelectionManager(new RJHurKeySelection(2));
		m_cmbRCmdCU[DKC_IDX2] = new RJComCBox();
		initIntCmb(m_cmbRCmdCU[DKC_IDX2], 255, 2);
		m_cmbRCmdCU[DKC_IDX2].setKeySelectionManager(new RJHurKeySelection(2));
		m_cmbRCmdCU[DKC_IDX3] = new RJComCBox();
		initIntCmb(m_cmbRCmdCU[DKC_IDX3], 255, 2);
		m_cmbRCmdCU[DKC_IDX3].setKeySelectionManager(new RJHurKeySelection(2));
		m_cmbRCmdCU[DKC_IDX4] = new RJComCBox();
		initIntCmb(m_cmbRCmdCU[DKC_IDX4], 255, 2);
		m_cmbRCmdCU[DKC_IDX4].setKeySelectionManager(new RJHurKeySelection(2));
		m_cmbRCmdLDEV = new RJComCBox[4];
		m_cmbRCmdLDEV[DKC_IDX1] = new RJComCBox();
		initIntCmb(m_cmbRCmdLDEV[DKC_IDX1], 256, 2);
		m_cmbRCmdLDEV[DKC_IDX1].setKeySelectionManager(new RJHurKeySelection(2));
		m_cmbRCmdLDEV[DKC_IDX2] = new RJComCBox();
		initIntCmb(m_cmbRCmdLDEV[DKC_IDX2], 256, 2);
		m_cmbRCmdLDEV[DKC_IDX2].setKeySelectionManager(new RJHurKeySelection(2));
		m_cmbRCmdLDEV[DKC_IDX3] = new RJComCBox();
		initIntCmb(m_cmbRCmdLDEV[DKC_IDX3], 256, 2);
		m_cmbRCmdLDEV[DKC_IDX3].setKeySelectionManager(new RJHurKeySelection(2));
		m_cmbRCmdLDEV[DKC_IDX4] = new RJComCBox();
		initIntCmb(m_cmbRCmdLDEV[DKC_IDX4], 256, 2);
		m_cmbRCmdLDEV[DKC_IDX4].setKeySelectionManager(new RJHurKeySelection(2));

		m_tblJnlgList = new RJHurBaseTable();
		m_tblJnlgList.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		// Both tables get header-click sorting before they are laid out.
		setTableSortFunc(m_tblJnlgList);

		m_tblAddList = new RJHurBaseTable();
		m_tblAddList.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		setTableSortFunc(m_tblAddList);

		m_cmbMirror = new RJComCBox();
		// Four items, positions 0..3. displayData selects the parent's mirror ID by index and
		// onSet sends the index back as the mirror value.
		initIntCmb(m_cmbMirror, 4, 2);
		m_cmbMirror.setKeySelectionManager(new RJHurKeySelection(2));
		m_lstJnlCnt  = new JList() ;

		m_chkOwnDkc = new JCheckBox[4];
		m_chkOwnDkc[DKC_IDX1] = new JCheckBox();
		m_chkOwnDkc[DKC_IDX1].setFont(RJComFont.labelFont);
		m_chkOwnDkc[DKC_IDX1].setOpaque(false);
		// A listener is added to each box, so setSelected calls in displayData and
		// ownDkcCheckBoxSelect also trigger the own-DKC handlers.
		m_chkOwnDkc[DKC_IDX1].addItemListener(new SelectChkBoxListener());
		m_chkOwnDkc[DKC_IDX2] = new JCheckBox();
		m_chkOwnDkc[DKC_IDX2].setFont(RJComFont.labelFont);
		m_chkOwnDkc[DKC_IDX2].setOpaque(false);
		m_chkOwnDkc[DKC_IDX2].addItemListener(new SelectChkBoxListener());
		m_chkOwnDkc[DKC_IDX3] = new JCheckBox();
		m_chkOwnDkc[DKC_IDX3].setFont(RJComFont.labelFont);
		m_chkOwnDkc[DKC_IDX3].setOpaque(false);
		m_chkOwnDkc[DKC_IDX3].addItemListener(new SelectChkBoxListener());
		m_chkOwnDkc[DKC_IDX4] = new JCheckBox();
		m_chkOwnDkc[DKC_IDX4].setFont(RJComFont.labelFont);
		m_chkOwnDkc[DKC_IDX4].setOpaque(false);
		m_chkOwnDkc[DKC_IDX4].addItemListener(new SelectChkBoxListener());

		//* OK button
		m_btnSet = newButton("Set"); //$NON-NLS-1$
		// Set and Cancel go to the base panel's button area here, before buildLayout calls
		// putButtons to place them.
		super.addButton(m_btnSet, 0);
		m_btnSet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				onSet(ae);
			}
		});

		//* Close button
		m_btnCancel = newButton("Cancel"); //$NON-NLS-1$
		super.addButton(m_btnCancel, 0);
		m_btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				onCancel(ae);
			}
		});
		Icon icon;
		// Both arrow icons are fetched from the parent dialog by file name.
		icon = m_dlgParent.getIcon("allowNormal.gif"); //$NON-NLS-1$
		m_btnAdd = new RJHurBaseButton("JNLED_BtnAdd", icon); //$NON-NLS-1$
		m_btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				onAdd(ae);
			}
		});
		m_btnAdd.setHorizontalTextPosition(SwingConstants.RIGHT);
		icon = m_dlgParent.getIcon("allowNormal_l.gif"); //$NON-NLS-1$
		m_btnDel = new RJHurBaseButton("Cancel", icon); //$NON-NLS-1$
		m_btnDel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				onDelete(ae);
			}
		});
		m_btnDel.setHorizontalTextPosition(SwingConstants.RIGHT);
		// Copies the remove button's preferred size to the add button, so the two stacked buttons
		// in createPnlBtn come out the same size.
		m_btnAdd.setPreferredSize(m_btnDel.getPreferredSize());

		buildLayout();
	}

	/**
	 * Fills a combo with max items, the i-th built from i by RJHurDlgUty.toHexString. Item
	 * position and numeric value therefore coincide; for example, max 4 gives positions 0..3 for
	 * the mirror combo.
	 */
	private void initIntCmb(RJComCBox cmb, int max, int radix) {
		String[] items = new String[max];
		for (int i = 0; i < items.length; i++) {
			items[i] = RJHurDlgUty.toHexString(i, radix);
		}
		RJHurDlgUty.setComboItems(cmb, items);
	}

	/**
	 * Each item text starts with the ID in decimal followed by a guide text, in the same order as
	 * m_numListCtlID; for example, the last item begins with 19 (0x13). The array is reassigned on
	 * each of the four calls with identical contents, so all combos share one index-to-ID table.
	 */
	private void initCtrlIDCmb(RJComCBox cmb) {
		m_numListCtlID = new int[] { 4, 5, 6, 7, 8, 0x13  };
		RJHurDlgUty.setComboItems(cmb,
				new String[] {
						new StringBuffer().append(4).append(RJHurGuide.text("DKCModel_500")).toString(), //$NON-NLS-1$
						new StringBuffer().append(5).append(RJHurGuide.text("DKCModel_600")).toString(), //$NON-NLS-1$
						new StringBuffer().append(6).append(RJHurGuide.text("DKCModel_700")).toString(), //$NON-NLS-1$
						new StringBuffer().append(7).append(RJHurGuide.text("DKCModel_800")).toString(), //$NON-NLS-1$
						new StringBuffer().append(8).append(RJHurGuide.text("DKCModel_900")).toString(), //$NON-NLS-1$
						new StringBuffer().append(0x13).append(RJHurGuide.text("DKCModel_HM700")).toString(), //$NON-NLS-1$
		});
	}

	/**
	 * Registers a mouse listener on the table header, built around this panel, so header clicks
	 * can drive sorting.
	 */
	private void setTableSortFunc(final JTable table) {
		JTableHeader head = table.getTableHeader();
		head.addMouseListener(new RJHurAddJNLGtoExCtgPanelClosure9(this));
	}
	/**
	 * Puts the title at the top and, below it, the row panel above the table panel. The buttons
	 * added in initInstance are placed last.
	 */
	private void buildLayout() {
		RJHurBaseTitlePanel pnl1 = new RJHurBaseTitlePanel(RJHurGuide.text("ECTGED_Title")); //$NON-NLS-1$
		RJHurBorderLayoutPanel pnl2 = new RJHurBorderLayoutPanel();

		RJHurBorderLayoutPanel pnlCN = createPnlCN();
		RJHurBorderLayoutPanel pnlCC = createPnlCC();
		pnl2.add(pnlCN, BorderLayout.NORTH);
		pnl2.add(pnlCC, BorderLayout.CENTER);

		add(pnl1, BorderLayout.NORTH);
		add(pnl2, BorderLayout.CENTER);
		super.putButtons();
	}

	/**
	 * Places six columns in one GridBag row, x from 0 to 5: checkboxes, radios, SN, LDKC,
	 * controller ID and command device. The pnlUse item panel sits beneath them.
	 */
	private RJHurBorderLayoutPanel createPnlCN() {
		RJHurBorderLayoutPanel pnl = new RJHurBorderLayoutPanel();

		RJHurBaseStaticPanel pnlCBase = new RJHurBaseStaticPanel();
		RJHurStaticItemPanel pnlUse = new RJHurStaticItemPanel(RJHurGuide.text("ECTG_USEDKC")); //$NON-NLS-1$

		RJHurBasePanel pnlCNSub = new RJHurBasePanel();
		pnlCNSub.add(createPnlCheck(),new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));
		pnlCNSub.add(createPnlDKCRdoBtn(),new GridBagConstraints(1, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));
		pnlCNSub.add(createPnlSn(),new GridBagConstraints(2, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));
		pnlCNSub.add(createPnlLdkc(),new GridBagConstraints(3, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));
		pnlCNSub.add(createPnlCtrl(),new GridBagConstraints(4, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));
		pnlCNSub.add(createPnlCmdDev(),new GridBagConstraints(5, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));

		pnlCBase.add(pnlCNSub, BorderLayout.CENTER);
		pnlCBase.add(pnlUse, BorderLayout.SOUTH);

		pnl.add(pnlCBase, BorderLayout.CENTER);

		return pnl;
	}

	/**
	 * A 28-pixel spacer sits where the other columns have a header label, and the four checkboxes
	 * follow in a 4 by 1 grid of 28-pixel rows.
	 */
	private RJHurBorderLayoutPanel createPnlCheck() {

		RJHurBorderLayoutPanel rjPanel = new RJHurBorderLayoutPanel();
		//Empty label Panel
		RJHurBasePanel pnlSpace = new RJHurBasePanel();
		pnlSpace.setPreferredSize(new Dimension(1, 28));
		//checkbox panel
		RJHurGridLayoutPanel pnlCheck = new RJHurGridLayoutPanel(4,1,CHECK_WIDTH,28,4,8);
		pnlCheck.add(m_chkOwnDkc[DKC_IDX1]);
		pnlCheck.add(m_chkOwnDkc[DKC_IDX2]);
		pnlCheck.add(m_chkOwnDkc[DKC_IDX3]);
		pnlCheck.add(m_chkOwnDkc[DKC_IDX4]);

		rjPanel.add(pnlSpace, BorderLayout.NORTH);
		rjPanel.add(pnlCheck, BorderLayout.CENTER);

		return rjPanel;
	}

	/**
	 * The group makes the four radios mutually exclusive, so selecting one fires DESELECTED on the
	 * previous one and SELECTED on the new one.
	 */
	private RJHurBorderLayoutPanel createPnlDKCRdoBtn() {

		RJHurBorderLayoutPanel pnlDKC = new RJHurBorderLayoutPanel();
		//Empty label Panel
		RJHurBasePanel pnlSpace = new RJHurBasePanel();
		pnlSpace.setPreferredSize(new Dimension(1, 28));

		// DKC Panel
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(m_rdoDkc[DKC_IDX1]);
		btnGroup.add(m_rdoDkc[DKC_IDX2]);
		btnGroup.add(m_rdoDkc[DKC_IDX3]);
		btnGroup.add(m_rdoDkc[DKC_IDX4]);
		RJHurGridLayoutPanel  pnlGrid = new RJHurGridLayoutPanel(4,1,DKC_WIDTH, 28);
		pnlGrid.add(m_rdoDkc[DKC_IDX1]);
		pnlGrid.add(m_rdoDkc[DKC_IDX2]);
		pnlGrid.add(m_rdoDkc[DKC_IDX3]);
		pnlGrid.add(m_rdoDkc[DKC_IDX4]);

		pnlDKC.add(pnlSpace, BorderLayout.NORTH);
		pnlDKC.add(pnlGrid, BorderLayout.CENTER);

		return pnlDKC;
	}

	/**
	 * Each SN field is wrapped in its own static panel, and adjustSize is applied to the wrappers
	 * before they are added as one column.
	 */
	private RJHurBorderLayoutPanel createPnlSn() {

		RJHurBorderLayoutPanel pnlSN = new RJHurBorderLayoutPanel();

		RJHurSmallLabel lblSN  = new RJHurSmallLabel(RJHurGuide.text("SN")); //$NON-NLS-1$
		RJHurBaseStaticPanel pnlSpinner1 = new RJHurBaseStaticPanel();
		pnlSpinner1.add(m_fldDkcSN[DKC_IDX1], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlSpinner2 = new RJHurBaseStaticPanel();
		pnlSpinner2.add(m_fldDkcSN[DKC_IDX2], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlSpinner3 = new RJHurBaseStaticPanel();
		pnlSpinner3.add(m_fldDkcSN[DKC_IDX3], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlSpinner4 = new RJHurBaseStaticPanel();
		pnlSpinner4.add(m_fldDkcSN[DKC_IDX4], BorderLayout.CENTER);
		RJHurBaseStaticPanel[] panels = { pnlSpinner1, pnlSpinner2, pnlSpinner3, pnlSpinner4 } ;

		RJHurGridLayoutPanel pnlSncombo = new RJHurGridLayoutPanel(4, 1, DKC_WIDTH, 28,0,0);
		pnlSncombo.adjustSize(panels);
		pnlSncombo.addComponent(panels);

		pnlSN.add(lblSN, BorderLayout.NORTH);
		pnlSN.add(pnlSncombo, BorderLayout.CENTER);

		return pnlSN;
	}

	private RJHurBorderLayoutPanel createPnlLdkc() {

		RJHurBorderLayoutPanel pnlCmb = new RJHurBorderLayoutPanel();
		RJHurSmallLabel lblLDKC  = new RJHurSmallLabel(RJHurGuide.text("LDKC")); //$NON-NLS-1$

		RJHurBaseStaticPanel pnlComb1 = new RJHurBaseStaticPanel();
		pnlComb1.add(m_fldLdkc[DKC_IDX1], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb2 = new RJHurBaseStaticPanel();
		pnlComb2.add(m_fldLdkc[DKC_IDX2], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb3 = new RJHurBaseStaticPanel();
		pnlComb3.add(m_fldLdkc[DKC_IDX3], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb4 = new RJHurBaseStaticPanel();
		pnlComb4.add(m_fldLdkc[DKC_IDX4], BorderLayout.CENTER);
		RJHurBaseStaticPanel[] panels = { pnlComb1, pnlComb2, pnlComb3, pnlComb4 } ;

		RJHurGridLayoutPanel pnlLdkcombo = new RJHurGridLayoutPanel(4, 1, DKC_WIDTH, 28,0,0);
		pnlLdkcombo.adjustSize(panels);
		pnlLdkcombo.addComponent(panels);

		pnlCmb.add(lblLDKC, BorderLayout.NORTH);
		pnlCmb.add(pnlLdkcombo, BorderLayout.CENTER);

		return pnlCmb;
	}


	/**
	 * This column is twice DKC_WIDTH, 220 pixels, while the SN and LDKC columns use DKC_WIDTH.
	 */
	private RJHurBorderLayoutPanel createPnlCtrl() {

		RJHurBorderLayoutPanel pnlCmb = new RJHurBorderLayoutPanel();
		RJHurSmallLabel lblCTRL  = new RJHurSmallLabel(RJHurGuide.text("TBLHD_JNLTBL_CID")); //$NON-NLS-1$

		RJHurBaseStaticPanel pnlComb1 = new RJHurBaseStaticPanel();
		pnlComb1.add(m_cmbCtrlID[DKC_IDX1], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb2 = new RJHurBaseStaticPanel();
		pnlComb2.add(m_cmbCtrlID[DKC_IDX2], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb3 = new RJHurBaseStaticPanel();
		pnlComb3.add(m_cmbCtrlID[DKC_IDX3], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb4 = new RJHurBaseStaticPanel();
		pnlComb4.add(m_cmbCtrlID[DKC_IDX4], BorderLayout.CENTER);
		RJHurBaseStaticPanel[] panels = { pnlComb1, pnlComb2, pnlComb3, pnlComb4 } ;

		RJHurGridLayoutPanel pnlCntcombo = new RJHurGridLayoutPanel(4, 1, DKC_WIDTH*2, 28,0,0);
		pnlCntcombo.adjustSize(panels);
		pnlCntcombo.addComponent(panels);

		pnlCmb.add(lblCTRL, BorderLayout.NORTH);
		pnlCmb.add(pnlCntcombo, BorderLayout.CENTER);

		return pnlCmb;
	}

	/**
	 * Lays out the command-device widgets as a 4 by 3 grid, one row per DKC in LDKC, CU, LDEV
	 * order. The panels array is row-major, so its order must match that layout; for example,
	 * positions 3..5 hold the DKC_IDX2 row.
	 */
	private RJHurBorderLayoutPanel createPnlCmdDev() {

		RJHurBorderLayoutPanel pnlCmb  = new RJHurBorderLayoutPanel();
		RJHurSmallLabel 	   lblDEV  = new RJHurSmallLabel(RJHurGuide.text("Lbl_RCMD_CULDEV")); //$NON-NLS-1$

		RJHurBaseStaticPanel pnlComb1 = new RJHurBaseStaticPanel();
		pnlComb1.add(m_cmbRCmdCU[DKC_IDX1], BorderLayout.CENTER);

		RJHurBaseStaticPanel pnlComb2 = new RJHurBaseStaticPanel();
		pnlComb2.add(m_cmbRCmdLDEV[DKC_IDX1], BorderLayout.CENTER);

		RJHurBaseStaticPanel pnlComb3 = new RJHurBaseStaticPanel();
		pnlComb3.add(m_cmbRCmdCU[DKC_IDX2], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb4 = new RJHurBaseStaticPanel();
		pnlComb4.add(m_cmbRCmdLDEV[DKC_IDX2], BorderLayout.CENTER);

		RJHurBaseStaticPanel pnlComb5 = new RJHurBaseStaticPanel();
		pnlComb5.add(m_cmbRCmdCU[DKC_IDX3], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb6 = new RJHurBaseStaticPanel();
		pnlComb6.add(m_cmbRCmdLDEV[DKC_IDX3], BorderLayout.CENTER);

		RJHurBaseStaticPanel pnlComb7 = new RJHurBaseStaticPanel();
		pnlComb7.add(m_cmbRCmdCU[DKC_IDX4], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnlComb8 = new RJHurBaseStaticPanel();
		pnlComb8.add(m_cmbRCmdLDEV[DKC_IDX4], BorderLayout.CENTER);

		RJHurBaseStaticPanel pnlComb9  = new RJHurBaseStaticPanel();
		pnlComb9.add(m_fldRCmdLDKC[DKC_IDX1], BorderLayout.CENTER);

		RJHurBaseStaticPanel pnladd10 = new RJHurBaseStaticPanel();
		pnladd10.add(m_fldRCmdLDKC[DKC_IDX2], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnladd11 = new RJHurBaseStaticPanel();
		pnladd11.add(m_fldRCmdLDKC[DKC_IDX3], BorderLayout.CENTER);
		RJHurBaseStaticPanel pnladd12 = new RJHurBaseStaticPanel();
		pnladd12.add(m_fldRCmdLDKC[DKC_IDX4], BorderLayout.CENTER);

		RJHurBaseStaticPanel[] panels = { pnlComb9, pnlComb1, pnlComb2,
				pnladd10, pnlComb3, pnlComb4,
				pnladd11, pnlComb5, pnlComb6,
				pnladd12, pnlComb7, pnlComb8  } ;

		RJHurGridLayoutPanel pnlCmdDevcombo = new RJHurGridLayoutPanel(4, 3, DKC_WIDTH, 28,0,0);
		pnlCmdDevcombo.adjustSize(panels);
		pnlCmdDevcombo.addComponent(panels);

		pnlCmb.add(lblDEV, BorderLayout.NORTH);
		pnlCmb.add(pnlCmdDevcombo, BorderLayout.CENTER);

		return pnlCmb;
	}



	/**
	 * Places the free-group table, the add/remove buttons, the added-group table and the info
	 * column left to right. The info column spans three grid cells.
	 */
	private RJHurBorderLayoutPanel createPnlCC() {

		RJHurBorderLayoutPanel pnlCC = new RJHurBorderLayoutPanel();
		RJHurBaseStaticPanel   pnlTable = new RJHurBaseStaticPanel();

		RJHurBasePanel pnlTableSub = new RJHurBasePanel();
		pnlTableSub.add(createPnlTable(m_tblJnlgList),new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));
		pnlTableSub.add(createPnlBtn(),new GridBagConstraints(1, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));
		pnlTableSub.add(createPnlTable(m_tblAddList),new GridBagConstraints(2, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));
		pnlTableSub.add(createPnlInfo(),new GridBagConstraints(3, 0, 3, 1, 0, 0,
				GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
				new Insets(4, 4, 4, 4), 0, 0));

		pnlTable.add(pnlTableSub, BorderLayout.CENTER);

		pnlCC.add(pnlTable, BorderLayout.CENTER);

		return pnlCC;
	}

	/**
	 * Gives the table its model, wraps it in an etched scroll pane and fixes the preferred size at
	 * JNL_WIDTH by TBL_HEIGHT, 100 by 160 pixels.
	 */
	private RJHurBorderLayoutPanel createPnlTable(RJHurBaseTable table) {
		RJHurBorderLayoutPanel rjPanel = new RJHurBorderLayoutPanel();
		table.setModel();
		RJHurBaseStaticPanel pnlTable = new RJHurBaseStaticPanel();
		JScrollPane scrlJnlg = new JScrollPane(table);
		scrlJnlg.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		pnlTable.add(scrlJnlg, BorderLayout.CENTER);
		rjPanel.add(pnlTable, BorderLayout.CENTER);
		pnlTable.setPreferredSize(new Dimension(JNL_WIDTH, TBL_HEIGHT));
		return rjPanel;
	}


	private RJHurBorderLayoutPanel createPnlBtn() {
		RJHurBorderLayoutPanel rjPanel = new RJHurBorderLayoutPanel();

		RJHurGridLayoutPanel pnlBtn = new RJHurGridLayoutPanel(2,1,0,0,8,8);
		pnlBtn.add(m_btnAdd);
		pnlBtn.add(m_btnDel);
		rjPanel.add(pnlBtn , BorderLayout.CENTER);
		return rjPanel;
	}

	/**
	 * Puts the mirror combo above the scrollable count list that displayJNLCnt fills.
	 */
	private RJHurBorderLayoutPanel createPnlInfo() {
		RJHurBorderLayoutPanel rjPanel = new RJHurBorderLayoutPanel();

		//Mirror Panel
		RJHurBorderLayoutPanel pnlMirror = new RJHurBorderLayoutPanel();
		RJHurSmallLabel lblMirror  = new RJHurSmallLabel(RJHurGuide.text("TBLHD_JNLTBL_MID")); //$NON-NLS-1$
		RJHurBaseStaticPanel pnlMirror1 = new RJHurBaseStaticPanel();
		pnlMirror1.add(m_cmbMirror, BorderLayout.CENTER);
		RJHurBaseStaticPanel[] panels = { pnlMirror1 } ;
		RJHurGridLayoutPanel pnlMirrorCombo = new RJHurGridLayoutPanel(1, 1, JNL_WIDTH, 28);
		pnlMirrorCombo.adjustSize(panels);
		pnlMirrorCombo.addComponent(panels);
		pnlMirror.add(lblMirror, BorderLayout.WEST);
		pnlMirror.add(pnlMirrorCombo, BorderLayout.CENTER);

		//Journal group count list Panel
		RJHurBorderLayoutPanel pnlJnlList = new RJHurBorderLayoutPanel();
		JScrollPane scrllst = new JScrollPane();
		scrllst.getViewport().setView(m_lstJnlCnt);
		pnlJnlList.add(scrllst, BorderLayout.CENTER);

		rjPanel.add(pnlMirror , BorderLayout.NORTH);
		rjPanel.add(pnlJnlList, BorderLayout.CENTER);

		return rjPanel;
	}

	/**
	 * Copies each row from the parent, then picks the current DKC and redraws. Rows whose radio
	 * status is false get a disabled radio. The first row with true is selected and becomes
	 * current, and if none is true the current DKC stays 0. Selecting a radio, checking a box or
	 * changing the controller combo here fires the same listeners as a user action, so onRadioBtn
	 * and the own-DKC handlers can run during loading.
	 */
	public void displayData() {

		int newCurrntDkc = 0;
		boolean selectflg = false;

		for(int i = 0; i < 4; i++) {

			m_fldDkcSN[i].setText(m_dlgParent.getDKCSn(i));
			m_fldLdkc[i].setText(RJComUty.itoh(m_dlgParent.getLdkc(i), 2));
			// A model ID that is not in m_numListCtlID selects index 0, which is ID 4.
			m_cmbCtrlID[i].setSelectedIndex(getCmbCtrlIDIndex(m_dlgParent.getModelID(i)));
			m_fldRCmdLDKC[i].setText(RJComUty.itoh(m_dlgParent.getCmdDevLDKC(i), 2));
			m_cmbRCmdCU[i].setSelectedIndex(m_dlgParent.getCmdDevCU(i));
			m_cmbRCmdLDEV[i].setSelectedIndex(m_dlgParent.getCmdDevLDEV(i));

			//Checkbox Validate OwnDKC

			setDkcChkBoxControl(i);

			if (!m_dlgParent.getDkcRadioStatus(i)) {
				m_rdoDkc[i].setEnabled(false);
			}else{
				// Only the first enabled row is selected; later enabled radios stay unselected.
				if (selectflg == false) {
					newCurrntDkc = i;
					selectflg = true;
					m_rdoDkc[i].setSelected(true);
				}
			}

		}
		m_cmbMirror.setSelectedIndex(m_dlgParent.getMirrorID());
		// Once the parent reports registered groups, the mirror combo is locked, but onSet still
		// reads its index.
		if (m_dlgParent.hasRegistJNL()) {
			m_cmbMirror.setEnabled(false);
		}
		// Runs after the loop so that every checkbox and controller combo is already set when
		// enabling is computed for the chosen row.
		setDkcCompControl(newCurrntDkc);
		displayJNLListFree(m_dlgParent.getCellDataJNLFree(newCurrntDkc));
		displayJNLListAdd(m_dlgParent.getCellDataJNLAdd(newCurrntDkc));
		displayJNLCnt(newCurrntDkc);

		m_Initialize = false;

	}

	/**
	 * Shows the free groups as a one-column table under a single header.
	 */
	private void displayJNLListFree(RJRCCellDatExt[][] data) {
		String[] labels = { RJHurGuide.text("TBLHD_JNLTBL_JNLG")  //$NON-NLS-1$
		};
		m_tblJnlgList.redrawData(labels, data);
	}

	private void displayJNLListAdd(RJRCCellDatExt[][] data) {
		String[] labels = { RJHurGuide.text("TBLHD_JNLTBL_JNLG")  //$NON-NLS-1$
		};
		m_tblAddList.redrawData(labels, data);
	}

	/**
	 * Builds four list lines: a heading, the count already registered on the DKC, that count plus
	 * the groups newly placed in its add list, and the parent's overall total. For example, 3
	 * registered and 2 added shows 3 and then 5.
	 */
	private void displayJNLCnt(int newCurrentDkc) {
		Vector info = new Vector();

		info.add(RJHurGuide.text("ECTG_JNLGS")); //$NON-NLS-1$

		int jnlgRegist = m_dlgParent.getJNLListRegist(newCurrentDkc).length;
		info.add(new StringBuffer().append(RJHurGuide.text("CURRENT")).append(jnlgRegist).toString());		 //$NON-NLS-1$

		int jnlgRegnew = m_dlgParent.getDispJNLListSize(newCurrentDkc);
		info.add(new StringBuffer().append(RJHurGuide.text("ECTG_TOTALDKC")).append(jnlgRegist+jnlgRegnew).toString()); //$NON-NLS-1$

		int jnlgTotal = m_dlgParent.getTotalJNLGroups();
		info.add(new StringBuffer().append(RJHurGuide.text("ECTG_TOTALECTG")).append(jnlgTotal).toString()); //$NON-NLS-1$

		m_lstJnlCnt.setListData(info);
	}

	/**
	 * Recomputes enabled and visible states for all four rows from the current DKC. Only the
	 * current row, and only if the parent marks it editable, gets anything enabled. Unchecked, it
	 * enables SN, controller ID and command CU/LDEV. Checked, it leaves those disabled and hides
	 * the command-device fields. LDKC fields enable only when the ID is above 6, that is 7, 8 or
	 * 0x13. Other rows are fully disabled, and hidden only when their box is checked.
	 */
	private void setDkcCompControl(int newCurrentDkc) {

		boolean enable, visible;
		boolean ldkcEnable;


		for (int i = 0; i < 4; i++) {

			enable			= false;
			visible 		= true;
			ldkcEnable		= false;

			int ctrlIdIndex = 0;

			// The ID always comes from the current DKC's combo, not from row i. It only affects
			// the current row, because other rows never reach the ldkcEnable branches.
			ctrlIdIndex = m_cmbCtrlID[newCurrentDkc].getSelectedIndex();
			int ctid = m_numListCtlID[ctrlIdIndex];

			//Own DKC Check Box
			if (m_chkOwnDkc[i].isSelected()) {

				visible = false;
				if(newCurrentDkc == i && m_dlgParent.getDkcEditable(newCurrentDkc)) {

					if ( 0x06 < ctid) {
						ldkcEnable = true;
					}
				}
			//Other DKC Check Box
			}else {
				if(newCurrentDkc == i && m_dlgParent.getDkcEditable(newCurrentDkc)) {
					enable = true;
					if ( 0x06 < ctid) {
						ldkcEnable = true;
					}
				}

			}
			setDkcCompEnabled(enable,
					m_fldDkcSN[i],m_cmbCtrlID[i] ,m_fldLdkc[i] ,ldkcEnable,
					m_fldRCmdLDKC[i],m_cmbRCmdCU[i],m_cmbRCmdLDEV[i] ,
					visible);
		}
	}

	/**
	 * ldkcflg drives both LDKC fields independently of enable. Only the three command-device
	 * widgets follow visible, so SN, controller ID and LDKC always stay shown.
	 */
	private void setDkcCompEnabled(boolean enable,
			RJHurNumericField dkcSN,RJComCBox ctlId ,RJHurNumericField ldkc ,boolean ldkcflg,
			RJHurNumericField rCmdldkc,RJComCBox rCmdCu, RJComCBox rCmdLdev,
			boolean visible) {
		dkcSN.setEnabled(enable);
		ctlId.setEnabled(enable);
		ldkc.setEnabled(ldkcflg);
		rCmdldkc.setEnabled(ldkcflg);
		rCmdCu.setEnabled(enable);
		rCmdLdev.setEnabled(enable);

		rCmdldkc.setVisible(visible);
		rCmdCu.setVisible(visible);
		rCmdLdev.setVisible(visible);

	}

	/**
	 * Returns the first selected radio in index order, or 0 when none is selected.
	 */
	private int getSelectedRdoBtnIndex() {
		int index = 0;
		if ( m_rdoDkc[DKC_IDX1].isSelected() ) {
			index = 0;
		} else if ( m_rdoDkc[DKC_IDX2].isSelected() ) {
			index = 1;
		} else if ( m_rdoDkc[DKC_IDX3].isSelected() ) {
			index = 2;
		} else if ( m_rdoDkc[DKC_IDX4].isSelected() ) {
			index = 3;
		}
		return index;
	}

	/**
	 * Returns true as soon as any selected row in the free table has bit 0 of its attribute set.
	 * onAdd then adds nothing, not even the other selected rows; for example, selecting rows with
	 * attributes 0 and 1 returns true.
	 */
	private boolean isSelectInvalidRowJnlgList() {
		boolean flg = false;
		int[] rows = m_tblJnlgList.getSelectedRows();
		RJComEETableModel model = (RJComEETableModel)(m_tblJnlgList.getModel());
		for (int i = 0; i < rows.length; i++) {
			RJRCCellDatExt value = (RJRCCellDatExt)model.getValueAt(rows[i], 0);
			if ((value.getAttr() & 1) != 0 ) {
				flg = true;
				break;
			}
		}
		return flg;
	}

	/**
	 * Mirror of the free-table check: returns true when any selected row in the add table has bit
	 * 0 clear, which makes onDelete remove nothing.
	 */
	private boolean isSelectInvalidRowAddList() {
		boolean flg = false;
		int[] rows = m_tblAddList.getSelectedRows();
		RJComEETableModel model = (RJComEETableModel)(m_tblAddList.getModel());
		for (int i = 0; i < rows.length; i++) {
			RJRCCellDatExt value = (RJRCCellDatExt)model.getValueAt(rows[i], 0);
			if ((value.getAttr() & 1) == 0 ) {
				flg = true;
				break;
			}
		}
		return flg;
	}
	/**
	* Convert SNcombo valus
	*
	* @return String "0"-filling 5-length.
	*/
	private String getSNString(RJHurNumericField nfField) {
		String ret = ""; //$NON-NLS-1$
		int nLength = nfField.getText().length();
		if ( nLength > 0 ) {
			final String ADDZERO = "00000"; //$NON-NLS-1$
			ret = (ADDZERO + nfField.getText()).substring(nLength);
		}
		return ret;
	}

	/**
	 * displayData passes the row index here. Changing the selection fires SelectChkBoxListener, so
	 * checking a box can run ownDkcCheckBoxSelect, and unchecking a checked box can run
	 * ownDkcCheckBoxDiselect.
	 */
	private void setDkcChkBoxControl(int newCurrentDkc) {

		if(m_dlgParent.getChkBoxStatus(newCurrentDkc)){
			m_chkOwnDkc[newCurrentDkc].setSelected(true);
		}else {
			m_chkOwnDkc[newCurrentDkc].setSelected(false);
		}

		if(m_dlgParent.getChkBoxEnable(newCurrentDkc)){
			m_chkOwnDkc[newCurrentDkc].setEnabled(true);
		}else {
			m_chkOwnDkc[newCurrentDkc].setEnabled(false);
		}
	}

	/**
	 * Accepts the own-DKC mark only if the row's SN is empty, or if it matches the parent's own SN
	 * and the controller combo index matches the parent's own controller. On a mismatch it shows a
	 * message and unchecks the box. Otherwise it writes the own SN and controller ID into the row
	 * and refreshes enabling; for example, an SN field of 123 is compared as 00123.
	 */
	private void ownDkcCheckBoxSelect (int newCurrentDkc) {

		// The listener passes -1 when the event source is not one of the four boxes.
		if (newCurrentDkc == -1)
			return;

		boolean cmfmflg = false;

		String dkcsn = getSNString(m_fldDkcSN[newCurrentDkc]);
		if (!dkcsn.equals("")) { //$NON-NLS-1$
			if (!dkcsn.equals(m_dlgParent.getOwnSn())
					||
					m_cmbCtrlID[newCurrentDkc].getSelectedIndex() != getCmbCtrlIDIndex(m_dlgParent.getHurDC().getMyControllerId())) {
				cmfmflg = true;
			}
		}

		if (cmfmflg) {
			Object[] options = m_dlgParent.getMessageOptOK();
			RJComDialog.show(this,m_dlgParent.getMessageInf(59330),
					0,
					options,
					options[0]);
			// Raising the flag around setSelected(false) makes the resulting DESELECTED event skip
			// clearing the SN and deleting groups, since the row was never accepted as own.
			m_chkDeselFlg = true;
			m_chkOwnDkc[newCurrentDkc].setSelected(false);
			m_chkDeselFlg = false;
			return;
		}
		// An empty SN also reaches here, so it gets the own values without any message.
		m_fldDkcSN[newCurrentDkc].setText(m_dlgParent.getOwnSn());
		m_cmbCtrlID[newCurrentDkc].setSelectedIndex(getCmbCtrlIDIndex(m_dlgParent.getHurDC().getMyControllerId()));
		setDkcCompControl(getSelectedRdoBtnIndex());


	}

	/**
	 * Clears the row's SN, deletes every group shown for that DKC, then refreshes enabling, both
	 * tables and the counts for the selected radio, which need not be this row.
	 */
	private void ownDkcCheckBoxDiselect(int newCurrentDkc) {

		if (m_chkDeselFlg) {
			return;
		}
		m_fldDkcSN[newCurrentDkc].setText("");
		// Groups are removed before the redraw so the tables and counts no longer show them.
		deleteJNLG(newCurrentDkc);
		setDkcCompControl(getSelectedRdoBtnIndex());
		int newCurrentDkts = getSelectedRdoBtnIndex();
		displayJNLListFree(m_dlgParent.getCellDataJNLFree(newCurrentDkts));
		displayJNLListAdd(m_dlgParent.getCellDataJNLAdd(newCurrentDkts));
		displayJNLCnt(newCurrentDkts);		
	}

	/**
	 * Fetches the displayed group list once, then asks the parent to delete each entry one by one.
	 */
	private void deleteJNLG(int newCurrentDkc) {
		int[] jnlglist = m_dlgParent.getDispJNLList(newCurrentDkc);
		for (int i = 0; i < jnlglist.length; i++) {
			int jnlg = jnlglist[i];
			m_dlgParent.deleteEditJNLList(newCurrentDkc, jnlg);
		}
	}

	/**
	 * Returns the position of ctid in m_numListCtlID, or 0 when it is absent or the array is not
	 * yet set. For example, 0x13 gives 5, while 9 gives 0, the same as 4.
	 */
	private int getCmbCtrlIDIndex(int ctid) {
		int i = 0;
		if (m_numListCtlID != null) {
			for (i = 0; i < m_numListCtlID.length;i++) {
				if ( ctid  == m_numListCtlID[i]) {
					return i;
				}
			}
		}
		return 0;
	}

	/**
	 * Radio Btnがクリックされた時の処理
	 *
	 * @param ie ItemEvent
	 */
	public void onRadioBtn(ItemEvent ie) {
		// Runs only on SELECTED events. It stores the current row's controller index, then redraws
		// enabling, both tables and the counts for the newly selected DKC.
		int newCurrentDkc = getSelectedRdoBtnIndex();
		m_ctrlIDIndex = m_cmbCtrlID[newCurrentDkc].getSelectedIndex();
		setDkcCompControl(newCurrentDkc);
		displayJNLListFree(m_dlgParent.getCellDataJNLFree(newCurrentDkc));
		displayJNLListAdd(m_dlgParent.getCellDataJNLAdd(newCurrentDkc));

		displayJNLCnt(newCurrentDkc);

	}

	/**
	 * Addをクリックした時の処理
	 *
	 * @param ae ActionEvent
	 */
	public void onAdd(ActionEvent ae) {

		int[] rows = m_tblJnlgList.getSelectedRows();
		// The group limit is 16, raised to 256 when the origin child panel reports
		// isSupport512JNLG.
		int maxJnlg = 16;
		// A selected row flagged in bit 0 aborts the whole add before any limit check.
		if ( isSelectInvalidRowJnlgList() ) {
			return;
		}
		int currentJnlg = m_dlgParent.getTotalJNLGroups();
		if (m_dlgParent.getOriginChildPanel().isSupport512JNLG()) {
			maxJnlg = 256;
		}
		// Compares against the parent's overall total, not the current DKC's count. For example,
		// 15 groups and 2 selected gives 17, which exceeds 16, so the message is shown and nothing
		// is added.
		if (currentJnlg + rows.length > maxJnlg ) {
			Object[] options = m_dlgParent.getMessageOptOK();
			RJComDialog.show(this,m_dlgParent.getMessageInf(59321),
					0,
					options,
					options[0]);
			return;
		}

		RJComEETableModel model = (RJComEETableModel)(m_tblJnlgList.getModel());

		int newCurrentDkc = getSelectedRdoBtnIndex();
		// An empty selection passes both checks, adds nothing and only redraws.
		for (int i = 0; i < rows.length; i++) {
			RJRCCellDatExt value = (RJRCCellDatExt)model.getValueAt(rows[i], 0);
			// Each group is added to the current DKC through the parent, which then supplies the
			// updated free and add lists for the redraw.
			m_dlgParent.addEditJNLList(newCurrentDkc, value.getData());
		}
		displayJNLListFree(m_dlgParent.getCellDataJNLFree(newCurrentDkc));
		displayJNLListAdd(m_dlgParent.getCellDataJNLAdd(newCurrentDkc));

		displayJNLCnt(newCurrentDkc);

	}

	/**
	 * Cancelをクリックした時の処理
	 *
	 * @param ae ActionEvent
	 */
	public void onDelete(ActionEvent ae) {
		// Any selected row with bit 0 clear aborts the whole removal; no group limit applies here.
		if ( isSelectInvalidRowAddList() ) {
			return;
		}

		int[] rows = m_tblAddList.getSelectedRows();

		RJComEETableModel model = (RJComEETableModel)(m_tblAddList.getModel());

		int newCurrentDkc = getSelectedRdoBtnIndex();
		for (int i = 0; i < rows.length; i++) {
			RJRCCellDatExt value = (RJRCCellDatExt)model.getValueAt(rows[i], 0);
			// Each selected group is removed from the current DKC through the parent, so it moves
			// back into the free list on the next redraw.
			m_dlgParent.deleteEditJNLList(newCurrentDkc, value.getData());
		}

		displayJNLListFree(m_dlgParent.getCellDataJNLFree(newCurrentDkc));
		displayJNLListAdd(m_dlgParent.getCellDataJNLAdd(newCurrentDkc));
		displayJNLCnt(newCurrentDkc);
	}

	/**
	 * OKButtonがクリックされた場合の処理を定義
	 *
	 * @param ae ActionEvent
	 */
	public void onSet(ActionEvent ae) {
		ArrayList list = new ArrayList();

		// Always produces four entries, one per row, whether or not the row is in use; the
		// parent's updateData judges them.
		for (int i = 0; i < 4; i++ ){
			RJHurPresetEditJNLGinExCtgDataUpdate data = new RJHurPresetEditJNLGinExCtgDataUpdate();

			data.dkcIndex = i;
			// Five-digit zero-padded SN, or an empty string for an empty field.
			data.sn  = getSNString(m_fldDkcSN[i]);
			data.model  = m_numListCtlID[m_cmbCtrlID[i].getSelectedIndex()];

			String ldkc = m_fldLdkc[i].getText();
			if (ldkc.length() > 0) {
				data.ldkc = Integer.parseInt(ldkc, 16);
			}else {
				// An empty LDKC field is sent as -1.
				data.ldkc = -1;
			}
			data.ownChk  = m_chkOwnDkc[i].isSelected();
			// Every entry carries the same mirror index, read from the single mirror combo.
			data.mirror = m_cmbMirror.getSelectedIndex();
			// Command device LDKC defaults to 0xFFFF when not entered
			int rcmdldkc = 65535;
			String cmdldkc = m_fldRCmdLDKC[i].getText();
			if (cmdldkc.length() > 0) {
				rcmdldkc = Integer.parseInt(cmdldkc, 16);
			}
			// Packs command LDKC, CU and LDEV into one int at bits 16, 8 and 0. For example, LDKC
			// 01, CU 0x12 and LDEV 0x34 give 0x00011234. With the default 65535, the shift fills
			// the top 16 bits, so the int is negative.
			data.cmddev = (rcmdldkc << 16) + (m_cmbRCmdCU[i].getSelectedIndex() << 8) + m_cmbRCmdLDEV[i].getSelectedIndex();
			list.add(data);
		}

		// The dialog closes only when updateData returns true. On false the panel stays open with
		// all inputs as entered.
		if (m_dlgParent.updateData(list)) {
			m_dlgParent.setClosedBtn(true);
			m_dlgParent.windowClose();
		}
	}
	/**
	 * Cancelボタンがクリックされた場合の処理を定義
	 *
	 * @param ae ActionEvent
	 */
	public void onCancel(ActionEvent ae) {
		//Close Method
		m_dlgParent.setClosedBtn(false);
		// Marks the close as not confirmed before closing, so the parent can tell a cancel apart
		// from onSet's close.
		m_dlgParent.windowClose();
	}

	/**
	 * Maps the click's x position to a view column and then to the model column. A click beyond
	 * the last column gives -1 and is ignored, as are double clicks. Each accepted click builds a
	 * new RJComTableSorterEx for that table and sorts by the model column.
	 */
	public void onTableHeaderClicked(MouseEvent me) {
		JTableHeader head = (JTableHeader)me.getSource();
		final JTable table = head.getTable();
		int col1 = table.getColumnModel().getColumnIndexAtX(me.getX());
		int col = table.convertColumnIndexToModel(col1);
		if ( me.getClickCount() == 1 && col != -1) {
			final RJComTableSorterEx sorter = new RJComTableSorterEx(table, true);
			sorter.Sort(col);
		}
	}
	/**
	* Send the CtrlIdCombo onAction events.
	* @param ae ActionEvent
	*/
	public void onChangeCtrlIdCombo(ActionEvent ae) {
		// Acts on the selected radio's row, whichever of the four combos fired. For IDs 4, 5 or 6
		// it forces both LDKC fields to 00 and disables them. For 7, 8 or 0x13 it enables them
		// without changing their text, the same threshold setDkcCompControl uses.
		int newCurrentDkc = getSelectedRdoBtnIndex();
		int index = m_cmbCtrlID[newCurrentDkc].getSelectedIndex();

		if (m_numListCtlID[index] <= 0x06) {
			m_fldLdkc[newCurrentDkc].setText("00"); //$NON-NLS-1$
			m_fldLdkc[newCurrentDkc].setEnabled(false);
			m_fldRCmdLDKC[newCurrentDkc].setText("00"); //$NON-NLS-1$
			m_fldRCmdLDKC[newCurrentDkc].setEnabled(false);
		}else {
			m_fldLdkc[newCurrentDkc].setEnabled(true);
			m_fldRCmdLDKC[newCurrentDkc].setEnabled(true);
		}

	}

	/**
	 * A ButtonGroup change fires DESELECTED on the old radio and SELECTED on the new one. Reacting
	 * only to SELECTED redraws once per change.
	 */
	private class SelectItemListener implements ItemListener {

		public void itemStateChanged(ItemEvent ie) {

			AbstractButton rdoButton = null;
			rdoButton = (AbstractButton)ie.getItemSelectable();
			if (ie.getStateChange() == ItemEvent.SELECTED) {
				onRadioBtn(ie);
			}
		}
	}

	/**
	 * Finds which of the four boxes fired by comparing it with each array element, then routes
	 * SELECTED to ownDkcCheckBoxSelect and DESELECTED to ownDkcCheckBoxDiselect with that row
	 * index.
	 */
	private class SelectChkBoxListener implements ItemListener {

		public void itemStateChanged(ItemEvent ie) {

			int index = -1;

			AbstractButton chkBox = null;
			chkBox = (AbstractButton)ie.getItemSelectable();

			for (int i = 0 ; i < 4; i++ ) {
				if (chkBox.equals(m_chkOwnDkc[i])) {
					index = i;
					break;
				}
			}
			if (ie.getStateChange() == ItemEvent.SELECTED) {
				ownDkcCheckBoxSelect(index);
			}else if (ie.getStateChange() == ItemEvent.DESELECTED){
				ownDkcCheckBoxDiselect(index);
			}
		}
	}

}
