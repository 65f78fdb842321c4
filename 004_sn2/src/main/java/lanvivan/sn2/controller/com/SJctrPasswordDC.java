/*
 * Builds a dialog with a password text box and an OK/Cancel footer. When the dialog starts, it
 * labels the box with guidance taken from the first related controller that implements
 * SJctrPasswordInterface. When the dialog ends, it accepts only input equal to the session's
 * password and logs a mismatch. After OK, it hands that controller a result whose three IDs are
 * all "0" and queues the displays that controller asks to have updated.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;

/**
 * Password dialog: OK compares the input with the password of the logged-in user. On a match the
 * controller that opened it is told (message ID "0") and goes on; otherwise the dialog stays.
 */
public class SJctrPasswordDC extends SJctrDialogDataController {
	/** DisplayID */
	public static final int DISP_ID = 0x03000061;

	public static final String KEY_PASSWORD = "COM_PASSWORD";

	private static final String MSG_ID_SUCCESS = "0";

	public SJctrPasswordDC() throws SJcException {
		super(DISP_ID);
		// KEY_PASSWORD is the key that checkStartData and checkEndData use to fetch this text box
		// back.
		addDataObjectModel(KEY_PASSWORD, new SJctrTextBoxDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
	}

	@Override
	public boolean checkStartData() {
		SJctrPasswordInterface pass = getPasswordInterface();
		if (pass != null && pass.getPassGuidanceId() != null) {
			SJctrTextBoxDataModel text = (SJctrTextBoxDataModel) getDataObjectModel(KEY_PASSWORD);
			text.setLabel(getComUtility().getGuidance(pass.getPassGuidanceId()));
		}
		return super.checkStartData();
	}

	@Override
	public boolean checkEndData() {
		SJctrTextBoxDataModel text = (SJctrTextBoxDataModel) getDataObjectModel(KEY_PASSWORD);
		String input = text.getValue();
		String password = ((SJbaseUserSessionInterfaceInternal) getOwner().getUserSession()).getPassword();
		// A null input never matches, even when the session password is null.
		boolean ret = (input != null) && input.equals(password);
		if (!ret) {
			getLogUty().putlog("checkEndData", "password mismatch", SJctrLogUty.LEVEL_INFO);
		}
		return ret;
	}

	@Override
	protected void dialogOkAction() {
		SJctrPasswordInterface pass = getPasswordInterface();
		super.dialogOkAction();
		if (pass != null) {
			pass.setPassCheckResult(new SJcException(MSG_ID_SUCCESS, MSG_ID_SUCCESS, MSG_ID_SUCCESS));
			List<SJctrRelatedDispDataObject> list = pass.getUpdateDispInfo();
			if (list != null) {
				for (SJctrRelatedDispDataObject related : list) {
					addUpdateDisp(related);
				}
			}
		}
	}

	private SJctrPasswordInterface getPasswordInterface() {
		// Only the first related controller implementing the interface is used; the result is null
		// when none does or there is no list.
		List<SJctrDataController> list = getRelatedDataController();
		if (list != null) {
			for (SJctrDataController dc : list) {
				if (dc instanceof SJctrPasswordInterface) {
					return (SJctrPasswordInterface) dc;
				}
			}
		}
		return null;
	}

	@Override
	public void initCache() {
	}
}
