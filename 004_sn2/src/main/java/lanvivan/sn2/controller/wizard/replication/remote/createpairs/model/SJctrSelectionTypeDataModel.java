package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC.CREATE_PAIRS_MSG;

/**
 * How the secondary volumes of the create remote pairs wizard are chosen: at an interval from the
 * base secondary volume (COM_INTERVAL, with the interval in COM_INTERVAL_VALUE) or at the same
 * distances as the primary volumes (COM_RELATIVE_PVOL). Choosing a way is told by
 * SELECT_SVOL_SELECTION_SEL_TYPE.
 */
public class SJctrSelectionTypeDataModel extends SJctrSimpleDataModel {

	public static final String KEY_SELECTION_TYPE_RADIO = "COM_SELECTION_TYPE_RADIO";

	public static final String KEY_INTERVAL_VALUE = "COM_INTERVAL_VALUE";

	public static final String KEY_INTERVAL = "COM_INTERVAL";

	public static final String KEY_RELATIVE_PVOL = "COM_RELATIVE_PVOL";

	public SJctrSelectionTypeDataModel() {
		super();
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		radio.add(KEY_INTERVAL);
		radio.add(KEY_RELATIVE_PVOL);
		radio.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_SVOL_SELECTION_SEL_TYPE);
				}
			}
		});
		addDataModel(KEY_SELECTION_TYPE_RADIO, radio);
		addDataModel(KEY_INTERVAL_VALUE, new SJctrComboBoxDataModel());
	}

	public SJctrRadioButtonGroupDataModel getSelectionTypeRadio() {
		return (SJctrRadioButtonGroupDataModel) getDataModel(KEY_SELECTION_TYPE_RADIO);
	}

	/** @return true when the secondary volumes follow the distances of the primary volumes */
	public boolean isRelative() {
		return KEY_RELATIVE_PVOL.equals(getSelectionTypeRadio().getSelect());
	}
}
