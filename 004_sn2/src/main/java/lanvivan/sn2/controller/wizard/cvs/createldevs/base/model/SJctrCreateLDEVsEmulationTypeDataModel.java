/*
 * A combo box of emulation types that posts CHANGE_EMUTYPE only when an item becomes selected;
 * setEmulationTypes refills it without posting anything.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

/**
 * Emulation type of the LDEVs to create.
 */
public class SJctrCreateLDEVsEmulationTypeDataModel extends SJctrComboBoxDataModel {

	public SJctrCreateLDEVsEmulationTypeDataModel() {
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// The event of the item being deselected is skipped, so one change of choice posts
				// once.
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_EMUTYPE);
				}
			}
		});
	}

	/** Offers the emulation types, the first chosen. */
	public void setEmulationTypes(List<String> emuTypes) {
		// The listener is off while refilling, so removing the items and choosing the first post
		// nothing; it is turned back on at the end.
		setEnableListener(false);
		removeAllItems();
		for (String emu : emuTypes) {
			addItem(emu);
		}
		// An empty list leaves the combo with nothing selected.
		if (!emuTypes.isEmpty()) {
			setSelectedIndex(0);
		}
		setEnableListener(true);
	}
}
