/*
 * Shows a table of free LDEVs for the CU chosen in a combo box, lets the user select some, and
 * hands them to the linked pool table as new pool volumes. showVolumeList asks the supplier for
 * the free LDEVs, leaves out those already in the apply data, and builds a new model. It then
 * pushes the stored filter settings into that model and sorts it. Every selection change updates
 * the selected-count label and the add button. Adding needs setPoolTablePanel to have been called,
 * because the enable check returns false while that panel is null.
 */
package lanvivan.client.pool;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailEUx;

public class RJPoolFreeTablePanel extends RJcTablePanel implements
		RJPoolGuideDef, ActionListener, RJaMenuItemActionListener {

	/** トランザクションデータサプライヤ */
	protected RJPoolDataSupplier supplier;
	/**
	 * Shows how many rows are selected; setSelCountLabel rewrites it on every selection change and
	 * table rebuild.
	 */
	private JLabel selectField = new JLabel();
	private RJPoolPoolTablePanel poolTablePanel = null;

	private RJcButton addButton = null;
	private RJPoolComboBox ldkcComboBox = null;
	private RJPoolComboBox cuComboBox = null;

	/**
	 * Holds a single item, so the popup menu gives only one action, and menuItemActionPerformed
	 * ignores the index.
	 */
	private final static String[] menuItems = { RJcGuide
			.text("Pool/PopupAddVol") };
	private RJaPopupMenuSTD menu = null;

	/**
	 * These filter values outlive each model, because showVolumeList copies them into every new
	 * one. init resets all of them except poolKind, while clearMember also sets poolKind back to
	 * 0.
	 */
	private int currentClprNo = -1;
	private int poolKind = 0;
	private boolean intVOLInfo = false;
	private boolean extVOLInfo = false;
	private boolean cacheModeEnable = false;
	private boolean cacheModeDisable = false;
	private boolean intFCDrive = false;
	private boolean intSATADrive = false;
	private boolean intSSDDrive = false;
	private boolean encEnable = false;
	private boolean encDisable = false;
	private int raidLevel = -1;

	private RJPoolFreeLdevTableModel saveModel = null;

	public RJPoolFreeTablePanel() {
		this(null);
	}

	public RJPoolFreeTablePanel(RJPoolDataSupplier supplier) {
		this.supplier = supplier;

		// The count panel is built once, in the constructor, so selectField exists before any
		// table is created.
		add(createSouthPanel(), BorderLayout.SOUTH);
	}

	public void init() {
		super.init();
		currentClprNo = -1;
		intVOLInfo = false;
		extVOLInfo = false;
		cacheModeEnable = false;
		cacheModeDisable = false;
		intFCDrive = false;
		intSATADrive = false;
		intSSDDrive = false;
		encEnable = false;
		encDisable = false;
		raidLevel = -1;
		createTable(null);
	}

	public void showVolumeList(Robj_interface_RJiCUIndex cuIndex) {
		RJPoolFreeLdevTableModel model = createTableModel(cuIndex);
		createTable(model);
		completedTable();
		// Re-apply every stored filter to the new model, because createTable replaced the model
		// and the new one starts without them.
		setClprNo(currentClprNo);
		setIntVOLInfo(intVOLInfo);
		setExtVOLInfo(extVOLInfo);

		setCacheModeEnable(cacheModeEnable);
		setCacheModeDisable(cacheModeDisable);
		setIntFCDrive(intFCDrive);
		setIntSATADrive(intSATADrive);
		setIntSSDDrive(intSSDDrive);
		setEncEnable(encEnable);
		setEncDisable(encDisable);
		setRaidLevel(raidLevel);

		model.sortLdev();

	}

	private RJPoolFreeLdevTableModel createTableModel(
			Robj_interface_RJiCUIndex cuIndex) {
		Object object = null;
		RJPoolFreeLdevTableModel model = new RJPoolFreeLdevTableModel(supplier);
		model.setLdkcComboBox(ldkcComboBox);
		model.setCuComboBox(cuComboBox);
		if (cuIndex != null)
			createVolumeList(cuIndex, model);
		return model;
	}

	/**
	 * Fetches the free volumes for the pool kind that is current when it is called. Nothing is
	 * added when the supplier returns null.
	 */
	private void createVolumeList(Object object, RJPoolLdevTableModel model) {
		supplier.putLog("[Pool]", "[FreeTable]", "createVolumeList(" + object
				+ ")");
		ArrayList vols = supplier.getFreeLDEV(poolKind,
				(Robj_interface_RJiCUIndex) object);
		Robj_interface_RJiLDEVInfoDetailEUx vol = null;
		RJPoolLdevElement lelem = null;
		if (vols != null) {
			// beginSetting and completeSetting wrap the whole batch of addRow calls.
			model.beginSetting();
			for (Iterator itr = vols.iterator(); itr.hasNext();) {
				vol = (Robj_interface_RJiLDEVInfoDetailEUx) itr.next();
				lelem = new RJPoolLdevElement(vol.getSLDKC(), vol.getSCU(),
						vol.getSLDEV());
				lelem.setSupplier(supplier);
				lelem.initDetail(vol);
				// Skips volumes that are already in the apply data, so the same LDEV cannot be
				// offered again while it waits to be applied.
				if (!supplier.getApplyData().isExist(lelem))
					model.addRow(lelem);
			}
			model.completeSetting();
		}
	}

	public void addFreeVolume() {
		Robj_interface_RJiCUIndex cuIndex = null;
		// Needs cuComboBox to be set and to have a selected item. An invalid item leaves cuIndex
		// null, and the result is an empty table.
		RJPoolComboItem cuItem = (RJPoolComboItem) cuComboBox.getSelectedItem();
		if (cuItem.isValidity())
			cuIndex = (Robj_interface_RJiCUIndex) cuItem.getValue();
		showVolumeList(cuIndex);
	}

	public void createTable(RJaTableDataModel model) {
		// A null model is replaced by an empty free-LDEV model, so the casts to
		// RJPoolFreeLdevTableModel in the setters below still hold.
		if (model == null)
			model = new RJPoolFreeLdevTableModel(supplier);
		super.createTable(model);
		setSelCountLabel();
	}

	public void valueChanged(ListSelectionEvent e) {
		setSelCountLabel();
	}

	private void setSelCountLabel() {
		int count = model.getSelectedRows().length;
		selectField.setText(String.valueOf(count));
		setAddButtonEnabled();
	}

	public void setAddButtonEnabled() {
		if (addButton != null)
			addButton.setEnabled(isAddActionEnable());
	}

	/**
	 * Every condition must be true at once. For example, with 3 rows selected but only 2 volumes
	 * remaining in the pool table, freeVolCount >= selectedCount fails and adding stays disabled.
	 */
	private boolean isAddActionEnable() {
		boolean ret = false;
		if (poolTablePanel != null) {
			RJPoolApplyData applyData = supplier.getApplyData();
			int selectedCount = getSelectedCount();
			int freeVolCount = poolTablePanel.getRremainVolCount();
			RJPoolPoolElement poolElem = poolTablePanel.getPoolElement();
			ret = selectedCount > 0
					&& freeVolCount >= selectedCount
					&& (!poolElem.isBlocked() || (poolElem.getStatus() & 0xFFFFL) == 0x1002L)
					&& !poolElem.isTopVOLWarning() && applyData.isOK(1)
					&& supplier.isModify() && supplier.isPPCheck(poolKind);
		}
		return ret;
	}

	private int getSelectedCount() {
		return model.getSelectedRows().length;
	}

	public void showPopupMenu(MouseEvent e, Object object) {
		// Asks a throwaway JPopupMenu whether this mouse event is the platform's popup trigger,
		// and shows the menu only when adding is currently allowed.
		if (new JPopupMenu().isPopupTrigger(e) && isAddActionEnable()) {
			JTable target = (JTable) e.getSource();
			int row = target.rowAtPoint(e.getPoint());
			int[] rows = target.getSelectedRows();
			// binarySearch needs sorted input. For example, selected {5,2,3} sorts to {2,3,5}; a
			// click on row 3 finds index 1 and opens the menu, while a click on row 4 gives a
			// negative result and opens nothing.
			Arrays.sort(rows);
			if (Arrays.binarySearch(rows, row) >= 0) {
				menu = new RJaPopupMenuSTD(this, menuItems);
				menu.show(target, e.getX(), e.getY());
			}
		}
	}

	/**
	 * The popup item and the add button (this panel is its ActionListener) both lead to
	 * addPoolVolume.
	 */
	public void menuItemActionPerformed(ActionEvent e, int index) {
		actionPerformed(e);
	}

	public void actionPerformed(ActionEvent e) {
		addPoolVolume();
	}

	/**
	 * Collects the LDEV element from each selected row, sorts them through the supplier, and shows
	 * them in the add dialog. Only when the dialog reports true are the selected rows removed here
	 * and the item passed to the pool table.
	 */
	private void addPoolVolume() {
		RJPoolApplyItem applyItem = new RJPoolApplyItem();
		int[] selected = model.getSelectedRows();
		for (int i = 0; i < selected.length; i++) {
			applyItem.addPoolVol((RJPoolLdevElement) model.getRow(selected[i])
					.get("LDEV"));
		}

		supplier.sort(applyItem.getPoolVolList());
		Frame owner = (Frame) supplier.searchWindow(supplier.getParentPanel());
		RJPoolAddVolDialog dialog = new RJPoolAddVolDialog(owner, supplier);
		dialog.show(applyItem);
		if (dialog.getResult()) {
			model.remove();
			poolTablePanel.addPoolVolume(applyItem);
		}
	}

	/**
	 * Sets up the link in both directions, so the pool table can call back into this panel.
	 */
	public void setPoolTablePanel(RJPoolPoolTablePanel poolTablePanel) {
		this.poolTablePanel = poolTablePanel;
		poolTablePanel.setFreeTablePanel(this);
	}

	/**
	 * Every filter setter below follows the same pattern: it stores the value, forwards it to the
	 * current model if there is one, and then refreshes. The stored value is what showVolumeList
	 * re-applies later.
	 */
	public void setClprNo(int clprNo) {
		currentClprNo = clprNo;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setClprNo(currentClprNo);
		refresh();
	}

	/**
	 * poolKind also selects which free LDEVs getFreeLDEV returns and which check isPPCheck makes.
	 * It is not copied into the new model that showVolumeList builds.
	 */
	public void setPoolKind(int poolKind) {
		this.poolKind = poolKind;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setPoolKind(poolKind);
		refresh();
	}

	public void setIntVOLInfo(boolean intVOLInfo) {
		this.intVOLInfo = intVOLInfo;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setIntVOLInfo(intVOLInfo);
		refresh();
	}

	public void setExtVOLInfo(boolean extVOLInfo) {
		this.extVOLInfo = extVOLInfo;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setExtVOLInfo(extVOLInfo);
		refresh();
	}

	public void setCacheModeEnable(boolean cacheModeEnable) {
		this.cacheModeEnable = cacheModeEnable;
		if (model != null)
			((RJPoolFreeLdevTableModel) model)
					.setCacheModeEnable(cacheModeEnable);
		refresh();
	}

	public void setCacheModeDisable(boolean cacheModeDisable) {
		this.cacheModeDisable = cacheModeDisable;
		if (model != null)
			((RJPoolFreeLdevTableModel) model)
					.setCacheModeDisable(cacheModeDisable);
		refresh();
	}

	public void setIntFCDrive(boolean intFCDrive) {
		this.intFCDrive = intFCDrive;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setIntFCDrive(intFCDrive);
		refresh();
	}

	public void setIntSATADrive(boolean intSATADrive) {
		this.intSATADrive = intSATADrive;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setIntSATADrive(intSATADrive);
		refresh();
	}

	public void setIntSSDDrive(boolean intSSDDrive) {
		this.intSSDDrive = intSSDDrive;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setIntSSDDrive(intSSDDrive);
		refresh();
	}

	public void setEncEnable(boolean encEnable) {
		this.encEnable = encEnable;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setEncEnable(encEnable);
		refresh();
	}

	public void setEncDisable(boolean encDisable) {
		this.encDisable = encDisable;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setEncDisable(encDisable);
		refresh();
	}

	/**
	 * Unlike init, this also resets poolKind and tells the current model to clear its own members.
	 * The table is kept, not rebuilt.
	 */
	public void clearMember() {
		currentClprNo = -1;
		poolKind = 0;
		intVOLInfo = false;
		extVOLInfo = false;
		cacheModeEnable = false;
		cacheModeDisable = false;
		intFCDrive = false;
		intSATADrive = false;
		intSSDDrive = false;
		encEnable = false;
		encDisable = false;
		raidLevel = -1;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).clearMember();
		refresh();
	}

	public void setLdkcComboBox(RJPoolComboBox ldkcComboBox) {
		this.ldkcComboBox = ldkcComboBox;
	}

	public void setCuComboBox(RJPoolComboBox cuComboBox) {
		this.cuComboBox = cuComboBox;
	}

	/**
	 * The button's enabled state is kept in step by setAddButtonEnabled. Until this is called,
	 * that method does nothing.
	 */
	public void setAddButton(RJcButton addButton) {
		this.addButton = addButton;
	}

	private JPanel createSouthPanel() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setPreferredSize(new Dimension(200, 16));
		panel.setMinimumSize(new Dimension(200, 16));
		panel.setBackground(RJcGuide.color("Pool/FreeTableMarginBgClr"));

		JLabel selectLbl = new JLabel(RJcGuide.text("Pool/FreeTableSelectVolLbl"));
		selectLbl.setForeground(RJcGuide.color("Pool/FreeTableSelectVolLbl"));
		selectLbl.setHorizontalAlignment(SwingConstants.RIGHT);
		selectLbl.setFont(RJcConst.boldFont);

		selectField.setForeground(RJcGuide.color("Pool/FreeTableSelectVolField"));
		selectField.setPreferredSize(new Dimension(24, 14));
		selectField.setMinimumSize(new Dimension(24, 14));
		selectField.setFont(RJcConst.boldFont);
		selectField.setHorizontalAlignment(SwingConstants.CENTER);

		// The label sits right-aligned in column 0 and takes the spare width (weight 0.1). The
		// count sits in column 1 with a 2-pixel gap on the left and 8 on the right.
		panel.add(selectLbl, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		panel.add(selectField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 2, 0, 8), 0, 0));
		return panel;
	}

	/**
	 * raidLevel goes back to -1 in init and clearMember, like currentClprNo.
	 */
	public void setRaidLevel(int raidLevel) {
		this.raidLevel = raidLevel;
		if (model != null)
			((RJPoolFreeLdevTableModel) model).setRaidLevel(raidLevel);
		refresh();
	}
}
