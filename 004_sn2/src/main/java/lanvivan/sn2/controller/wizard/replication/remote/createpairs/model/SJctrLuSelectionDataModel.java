package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC.CREATE_PAIRS_MSG;

/**
 * Where the primary volumes of the create remote pairs wizard are looked for: the kind of port
 * (COM_SELECTION_OBJECT_RADIO: COM_FIBRE, COM_ISCSI, COM_HNAS_PLATFORM_USER), the local port
 * (COM_PORT_ID) and its host group or iSCSI target (COM_HG_NAME). Each choice is told to the
 * wizard (SELECT_SELECTION_OBJECT, SELECT_LU_SELECTION_PORT_ID,
 * SELECT_LU_SELECTION_HOST_GROUP_NAME).
 */
public class SJctrLuSelectionDataModel extends SJctrSimpleDataModel {

	public static final String KEY_SELECTION_OBJECT_RADIO = "COM_SELECTION_OBJECT_RADIO";

	public static final String KEY_PORT_ID = "COM_PORT_ID";

	public static final String KEY_HG_NAME = "COM_HG_NAME";

	public SJctrLuSelectionDataModel() {
		super();
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		radio.add("COM_FIBRE");
		radio.add("COM_ISCSI");
		radio.add("COM_HNAS_PLATFORM_USER");
		radio.addItemSelectListener(selectListener(CREATE_PAIRS_MSG.SELECT_SELECTION_OBJECT));
		addDataModel(KEY_SELECTION_OBJECT_RADIO, radio);

		SJctrComboBoxDataModel port = new SJctrComboBoxDataModel();
		port.addItemSelectListener(selectListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_PORT_ID));
		addDataModel(KEY_PORT_ID, port);

		SJctrComboBoxDataModel hostGroup = new SJctrComboBoxDataModel();
		hostGroup.addItemSelectListener(selectListener(CREATE_PAIRS_MSG.SELECT_LU_SELECTION_HOST_GROUP_NAME));
		addDataModel(KEY_HG_NAME, hostGroup);
	}

	private SJctrItemSelectListener selectListener(final SJctrNotifyState state) {
		return new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(state);
				}
			}
		};
	}
}
