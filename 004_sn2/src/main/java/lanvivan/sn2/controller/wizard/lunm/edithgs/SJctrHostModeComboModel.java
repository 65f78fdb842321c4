package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

/**
 * Host mode choice of edit host groups: the host modes of the host mode table, each under its code
 * (Byte.toString); the empty item stands for host groups whose host modes differ.
 */
public class SJctrHostModeComboModel extends SJctrComboBoxDataModel {

	/** Offers the host modes, with the one given among them. */
	public void initItemListWithSelect(SJctrPortUtility util, byte hostMode) {
		removeAllItems();
		List<Byte> modes = util.getHostModeList();
		if (!modes.contains(Byte.valueOf(hostMode))) {
			addItem(Byte.toString(hostMode), util.toHostModeDisplay(hostMode));
		}
		addModes(util, modes);
	}

	/** Offers the empty item and the host modes. */
	public void initItemListWithEmpty(SJctrPortUtility util) {
		removeAllItems();
		addItem("");
		addModes(util, util.getHostModeList());
		setSelection("");
	}

	private void addModes(SJctrPortUtility util, List<Byte> modes) {
		for (Byte mode : modes) {
			addItem(mode.toString(), util.toHostModeDisplay(mode.byteValue()));
		}
	}

	/** @return the host mode chosen, -1 when none is */
	public byte getSelectedHostModeValue() {
		String selection = getSelection();
		if (selection == null || selection.length() == 0) {
			return -1;
		}
		return Byte.parseByte(selection);
	}
}
