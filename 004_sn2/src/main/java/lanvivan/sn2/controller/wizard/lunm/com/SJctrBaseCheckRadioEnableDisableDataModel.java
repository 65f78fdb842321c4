package lanvivan.sn2.controller.wizard.lunm.com;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Area of an edit screen with a check box (COM_CHECKBOX: the item is to be changed) and a radio
 * button group of two choices, enable (COM_ENABLE) and disable (COM_DISABLE), under the key given.
 */
public class SJctrBaseCheckRadioEnableDisableDataModel extends SJctrSimpleDataModel {

	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_ENABLE = "COM_ENABLE";
	public static final String KEY_DISABLE = "COM_DISABLE";

	private final String radioKey;
	private final String firstItem;
	private final String secondItem;
	private String screenId = null;
	private String partsId = null;

	/**
	 * @param radioKey Key of the radio button group
	 */
	public SJctrBaseCheckRadioEnableDisableDataModel(String radioKey) {
		this(radioKey, KEY_ENABLE, KEY_DISABLE);
	}

	protected SJctrBaseCheckRadioEnableDisableDataModel(String radioKey, String firstItem, String secondItem) {
		super();
		this.radioKey = radioKey;
		this.firstItem = firstItem;
		this.secondItem = secondItem;
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		radio.add(firstItem);
		radio.add(secondItem);
		addDataModel(radioKey, radio);
	}

	/**
	 * Set the guidance of the label of the check box.
	 */
	public void setGuidance(String screenId, String partsId) {
		this.screenId = screenId;
		this.partsId = partsId;
		SJctrComUtility util = getComUtility();
		if (util != null) {
			initGuidance(util);
		}
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		if (partsId != null) {
			getCheckBoxDataModel().setLabel(util.getGuidance(screenId, partsId));
		}
	}

	public SJctrCheckBoxDataModel getCheckBoxDataModel() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	public SJctrRadioButtonGroupDataModel getRadioButtonGroupDataModel() {
		return (SJctrRadioButtonGroupDataModel) getDataModel(radioKey);
	}

	public boolean isSelectCheckBox() {
		return getCheckBoxDataModel().isSelect();
	}

	public boolean isSelectedEnable() {
		return getRadioButtonGroupDataModel().isSelect(firstItem);
	}

	public boolean isSelectedDisable() {
		return getRadioButtonGroupDataModel().isSelect(secondItem);
	}

	public void setSelectRadioEnable() {
		getRadioButtonGroupDataModel().setSelect(firstItem);
	}

	public void setSelectRadioDisable() {
		getRadioButtonGroupDataModel().setSelect(secondItem);
	}
}
