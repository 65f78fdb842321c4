package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Secret of the CHAP user of the Edit iSCSI Ports page: check box, the secret and the secret
 * typed again.
 */
public class SJctrSecretDataModel extends SJctrBaseCheckTextDataModel {

	public static final String KEY_SECRET = "COM_SECRET_TXT";
	public static final String KEY_RE_ENTER_SECRET = "COM_RE_ENTER_SECRET_TXT";

	public SJctrSecretDataModel() {
		super(KEY_SECRET);
		addDataModel(KEY_RE_ENTER_SECRET, new SJctrTextBoxDataModel());
	}

	/**
	 * @return true: the secret typed again is the secret
	 */
	public boolean equalsReEnterSecret() {
		String secret = getTextboxValue();
		String reEnter = ((SJctrTextBoxDataModel) getDataModel(KEY_RE_ENTER_SECRET)).getValue();
		return secret != null && secret.equals(reEnter);
	}
}
