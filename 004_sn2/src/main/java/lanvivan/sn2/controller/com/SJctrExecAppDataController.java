package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Dialog that hands the front end the ID of the former application (applet) to launch.
 */
public class SJctrExecAppDataController extends SJctrDialogDataController {
	/** DisplayID */
	public static final int DISP_ID = 0x03000021;

	public static final String KEY_APP = "COM_APP";
	public static final String KEY_APP_ID = "COM_APP_ID";

	public SJctrExecAppDataController() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_APP, new SJctrSimpleDataModel());
	}

	public void setAppID(String appID) {
		SJctrSimpleDataModel model = (SJctrSimpleDataModel) getDataObjectModel(KEY_APP);
		model.getManageData().setData(KEY_APP_ID, appID);
	}

	@Override
	public void initCache() {
	}
}
