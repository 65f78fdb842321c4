package lanvivan.sn2.controller.wizard.encryption.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;

/**
 * Page of the wizards that work on encryption keys (create, delete): the check of one key, the
 * footer (Back off, Finish on) and the messages these pages show.
 */
public abstract class SJctrEncKeysBaseDC extends SJctrWizardDataController {

	/** Message: the key management server is not enabled */
	private static final int MSG_SERVER_DISABLED = 105470;

	protected SJctrEncKeysBaseDC(int aDispId) throws SJcException {
		super(aDispId);
	}

	/**
	 * Checks a key the page works on: found among all keys (sorted), it is added to
	 * selectedEncryptions, else its error goes to errorList.
	 */
	protected abstract void checkEncryptionKey(SJmoEncryptionKeyInfo checkTarget, List<?> allEncryptions,
			List<SJmoEncryptionKeyInfo> selectedEncryptions, List<SJctrErrorColumnData> errorList);

	@Override
	protected void updateFooter() {
		super.updateFooter();
		SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
		if (footer != null) {
			footer.setEnableButton(SJctrFooterDataModel.Button.BACK, false);
			footer.setEnableButton(SJctrFooterDataModel.Button.FINISH, true);
		}
	}

	@Override
	public void makeDataModel() {
		super.makeDataModel();
		updateFooter();
	}

	/** A message dialog of the encryption functions. */
	protected SJctrRelatedDispDataObject getMessageDataObject(int msgId) {
		return createMsgDialog(new SJcMessage("101", "22", Integer.toString(msgId)));
	}

	/** The message that the key management server is not enabled. */
	protected SJctrRelatedDispDataObject createServerDisabledMsgDialog(SJctrMessageEvent msgEvent,
			SJctrDataObjectModel<?> dstModel) {
		return getMessageDataObject(MSG_SERVER_DISABLED);
	}
}
