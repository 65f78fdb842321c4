package lanvivan.client.horc;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import lanvivan.client.com.RJComUty;

/**
 * Fills the components of the display filter dialog from a filter and reads them back into
 * filter values (see RJRmcpDisplayFilterClass). Index 0 of every combo box is "all".
 */
public class RJRmcpDisplayFilterData {

	RJRmcpDataControl dataCtl;

	public RJRmcpDisplayFilterData(RJRmcpDataControl dataCtl) {
		this.dataCtl = dataCtl;
	}

	/** Fills the combo box with "all" and the numbers 0 to max in hexadecimal. */
	public void defDisplay(JComboBox combo, int max) {
		combo.removeAllItems();
		combo.addItem(RJRmcpGuide.GuidstrALL.getGuidance());
		for (int i = 0; i <= max; i++) {
			combo.addItem(RJComUty.itoh(i, 2));
		}
	}

	public void defDisplay(JComboBox combo, String[] items) {
		combo.removeAllItems();
		for (int i = 0; i < items.length; i++) {
			combo.addItem(items[i]);
		}
	}

	/** Fills the combo box with "all" and the CLPRs whose pairs may be shown. */
	public void defDisplayCLPR(JComboBox combo) {
		combo.removeAllItems();
		combo.addItem(RJRmcpGuide.GuidstrALL.getGuidance());
		short[] clprs = dataCtl.getAllCLPR();
		for (int i = 0; clprs != null && i < clprs.length; i++) {
			combo.addItem(dataCtl.getClprAndClprName(clprs[i]));
		}
	}

	public void addDisplay(JCheckBox check, int value) {
		check.setSelected(value == 1);
	}

	/** Selects the entry of the value (index value + 1), or "all" for -1. */
	public void addDisplay(JComboBox combo, int value) {
		int index = value + 1;
		if (index < 0 || combo.getItemCount() <= index) {
			index = 0;
		}
		combo.setSelectedIndex(index);
	}

	public void addDisplaySyncMode(JComboBox combo, int value) {
		addDisplay(combo, value);
	}

	/** @return 1: checked, 0: not */
	public int setFilterData(JCheckBox check) {
		return check.isSelected() ? 1 : 0;
	}

	/** @return -1 for "all", else the number of the entry */
	public int setFilterData(JComboBox combo) {
		return combo.getSelectedIndex() - 1;
	}

	/** @return -1 for a check box that is not in use, else 1: checked, 0: not */
	public int CheckEnable(JCheckBox check) {
		if (!check.isEnabled() || !check.isVisible()) {
			return -1;
		}
		return setFilterData(check);
	}

	/** @return -1 for a combo box that is not in use or "all", else the number of the entry */
	public int CheckEnable(JComboBox combo) {
		if (!combo.isVisible()) {
			return -1;
		}
		return setFilterData(combo);
	}

	/** @return -1 for "all", else the internal port number of the entry */
	public int setFilterPortData(JComboBox combo) {
		int index = combo.getSelectedIndex();
		if (index <= 0) {
			return -1;
		}
		return dataCtl.getInternalPortIDfromComboIndex(index);
	}

	/** @return -1 for "all", else the index of the entry in its list less one */
	public int setFilterComData(JComboBox combo) {
		return combo.getSelectedIndex() - 1;
	}

	/** @return -1 for "all", else the CLPR of the entry */
	public int setFilterCLPRData(JComboBox combo) {
		int index = combo.getSelectedIndex();
		short[] clprs = dataCtl.getAllCLPR();
		if (index <= 0 || clprs == null || clprs.length < index) {
			return -1;
		}
		return clprs[index - 1];
	}

	/** @return -1 for "all", 0: internal, 1: external */
	public int setFilterExtData(JComboBox combo) {
		return combo.getSelectedIndex() - 1;
	}

	/** @return -1 for "all", 1: locked, 0: accessible */
	public int setFilterLockStatusData(JComboBox combo) {
		int index = combo.getSelectedIndex();
		if (index <= 0) {
			return -1;
		}
		return (index == 1) ? 1 : 0;
	}

	/** The combo boxes that the tree node decides are fixed while the filter is tied to it. */
	public void CheckSelectTree(JComboBox cu, JComboBox port, JComboBox group, int selectTree) {
		boolean free = (selectTree == -1);
		cu.setEnabled(free || cu.getSelectedIndex() == 0);
		port.setEnabled(free || port.getSelectedIndex() == 0);
		group.setEnabled(free || group.getSelectedIndex() == 0);
	}

	public void setSelectTreeData(int selectTree, RJRmcpDisplayFilterClass cls) {
		cls.SelectTree = selectTree;
	}

	public int getSelectTreeData(RJRmcpDisplayFilterClass cls) {
		return cls.SelectTree;
	}
}
