package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;

/**
 * Volume type of the LDEVs to create: B basic, T virtual (DP), E external, S snapshot, A ALU.
 * Opened from a parity group or a pool (type 1 snapshot, 2 DP, 3 basic, 4 external) the type is
 * fixed; otherwise it can be chosen, basic first.
 */
public class SJctrCreateLDEVsVolumeType1DataModel extends SJctrComboBoxDataModel {

	private static final String[] TYPES = { "B", "T", "E", "S", "A" };
	private static final String[] GUIDS = { "BASIC", "DP", "EXTERNAL", "SNAPSHOT", "ALU" };

	private final int iDispID;
	private final int iType;

	public SJctrCreateLDEVsVolumeType1DataModel(int iDispID, int iType) {
		this.iDispID = iDispID;
		this.iType = iType;
		for (String type : TYPES) {
			addItem(type);
		}
		setSelection(fixedType());
		addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.CHANGE_VOLTYPE1);
				}
			}
		});
	}

	/** The type the page starts with (basic when none is fixed). */
	private String fixedType() {
		switch (iType) {
		case 1:
			return "S";
		case 2:
			return "T";
		case 4:
			return "E";
		default:
			return "B";
		}
	}

	public int getIDispID() {
		return iDispID;
	}

	/** Labels the types; a fixed type can not be changed. */
	public void initDataModel() {
		setEnableListener(false);
		String selection = getSelection();
		removeAllItems();
		for (int i = 0; i < TYPES.length; i++) {
			addItem(TYPES[i], getComUtility().getGuidance(GUIDS[i]));
		}
		setSelection((selection == null) ? fixedType() : selection);
		setEnable(iType == 0);
		setEnableListener(true);
	}
}
