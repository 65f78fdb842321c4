package lanvivan.sn2.controller.wizard.replication.remote.createpairs.model;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.SJctrCreatePairsDC.CREATE_PAIRS_MSG;

/**
 * The remote storage system of the pairs the create remote pairs wizard makes: its model and serial
 * number (COM_MODEL_SN), the path group (COM_PATH_GRP) and, for mainframe remote copy, the remote CU
 * and SSID (COM_CU_SSID). The wizard fills the lists; choosing a model/serial number or a CU/SSID is
 * told by SELECT_REMOTE_SYSTEM_MODEL_SN and SELECT_REMOTE_SYSTEM_CU_SSID.
 */
public class SJctrRemoteStorageSystemDataModel extends SJctrSimpleDataModel {

	public static final String KEY_MODEL_SN = "COM_MODEL_SN";

	public static final String KEY_PATH_GRP = "COM_PATH_GRP";

	public static final String KEY_CU_SSID = "COM_CU_SSID";

	public SJctrRemoteStorageSystemDataModel() {
		super();
		SJctrComboBoxDataModel modelSn = new SJctrComboBoxDataModel();
		modelSn.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_MODEL_SN);
				}
			}
		});
		addDataModel(KEY_MODEL_SN, modelSn);
		addDataModel(KEY_PATH_GRP, new SJctrComboBoxDataModel());
		SJctrComboBoxDataModel cuSsid = new SJctrComboBoxDataModel();
		cuSsid.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireMessageEvent(CREATE_PAIRS_MSG.SELECT_REMOTE_SYSTEM_CU_SSID);
				}
			}
		});
		addDataModel(KEY_CU_SSID, cuSsid);
	}

	public SJctrComboBoxDataModel getModelSnModel() {
		return (SJctrComboBoxDataModel) getDataModel(KEY_MODEL_SN);
	}

	public SJctrComboBoxDataModel getPathGrpModel() {
		return (SJctrComboBoxDataModel) getDataModel(KEY_PATH_GRP);
	}

	public SJctrComboBoxDataModel getCuSsidModel() {
		return (SJctrComboBoxDataModel) getDataModel(KEY_CU_SSID);
	}
}
