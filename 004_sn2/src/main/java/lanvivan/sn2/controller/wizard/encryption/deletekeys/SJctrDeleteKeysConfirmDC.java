package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/** Confirm page of Delete Keys: the keys to delete, and the warning when Finish was chosen. */
public class SJctrDeleteKeysConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 17830799;
	private SJctrRelatedDispDataObject _WarningMsg = null;

	public SJctrDeleteKeysConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_TABLE", new SJctrDeleteKeysTableModel());
		// The pending warning is handed out once with the child list.
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				if (_WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		});
	}

	@Override
	public boolean checkStartData() {
		List<?> list = getCache("KEY_DELETE_KEYS");
		if (list == null || list.isEmpty()) {
			getLogUty().putlog("checkStartData", "Data: " + list, 40000);
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> confirmData = new HashMap<String, List<?>>();
		List<?> list = getCache("KEY_DELETE_KEYS");
		confirmData.put("KEY_DELETE_KEYS", (list == null) ? new ArrayList<Object>() : new ArrayList<Object>(list));
		return confirmData;
	}

	/** Stores the warning that keys are deleted; it is shown with the next read of the child list. */
	public void showWarningMsg() {
		_WarningMsg = createMsgDialog(new SJcMessage("101", "22", "109030"));
	}
}
