package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Local storage system panel of the remote connection wizards: model and serial number (managed
 * data COM_LOCAL_MODEL, COM_LOCAL_SERIAL_NO), the local CU pull-down (CU connection) and, for the
 * add remote paths wizard, the text of the local CU (COM_LOCAL_CU_STR).
 */
public class SJctrLocalStorageSysDataModel extends SJctrSimpleDataModel {

	public static final String KEY_LOCAL_CU = "COM_LOCAL_CU";

	public SJctrLocalStorageSysDataModel() {
		super();
		SJctrComboBoxDataModel localCu = new SJctrComboBoxDataModel();
		localCu.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_LOCAL_CU, localCu);
		getManageData().setData("COM_LOCAL_MODEL", "");
		getManageData().setData("COM_LOCAL_SERIAL_NO", "");
		getManageData().setData("COM_LOCAL_CU_STR", SJctrComUtility.STR_BAR);
	}
}
