package lanvivan.sn2.controller.wizard.lunm.com;

/**
 * Area of an edit screen with a check box (COM_CHECKBOX: the item is to be changed) and a radio
 * button group of two choices, on (COM_ON) and off (COM_OFF), under the key given.
 */
public class SJctrBaseCheckRadioOnOffDataModel extends SJctrBaseCheckRadioEnableDisableDataModel {

	public static final String KEY_ON = "COM_ON";
	public static final String KEY_OFF = "COM_OFF";

	/**
	 * @param radioKey Key of the radio button group
	 */
	public SJctrBaseCheckRadioOnOffDataModel(String radioKey) {
		super(radioKey, KEY_ON, KEY_OFF);
	}

	public boolean isSelectedON() {
		return isSelectedEnable();
	}

	public void setSelectRadioON() {
		setSelectRadioEnable();
	}

	public void setSelectRadioOFF() {
		setSelectRadioDisable();
	}
}
