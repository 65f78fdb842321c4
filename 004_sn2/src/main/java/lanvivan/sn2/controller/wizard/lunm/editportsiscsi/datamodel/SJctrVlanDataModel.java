/*
 * Holds the VLAN tagging input: the base class's check box and the VLAN ID text box stored under
 * KEY_TEXT, plus a radio group of KEY_ENABLE and KEY_DISABLE registered under KEY_RADIO by the
 * constructor. The four selection methods read and set the group through getRadio, so the enabled
 * or disabled choice lives in that group.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * VLAN tagging of the Edit iSCSI Ports page: check box, enabled or disabled, and the VLAN ID.
 */
public class SJctrVlanDataModel extends SJctrBaseCheckTextDataModel {

	public static final String KEY_RADIO = "COM_RADIO";
	public static final String KEY_ENABLE = "COM_ENABLE";
	public static final String KEY_DISABLE = "COM_DISABLE";
	public static final String KEY_TEXT = "COM_VLAN_ID_TXT";

	public SJctrVlanDataModel() {
		super(KEY_TEXT);
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		radio.add(KEY_ENABLE);
		radio.add(KEY_DISABLE);
		addDataModel(KEY_RADIO, radio);
	}

	/**
	 * Casts whatever is stored under KEY_RADIO, which the constructor registers before any
	 * selection method can run.
	 */
	private SJctrRadioButtonGroupDataModel getRadio() {
		return (SJctrRadioButtonGroupDataModel) getDataModel(KEY_RADIO);
	}

	public boolean isSelectedEnable() {
		return getRadio().isSelect(KEY_ENABLE);
	}

	public boolean isSelectedDisable() {
		return getRadio().isSelect(KEY_DISABLE);
	}

	public void setSelectRadioEnable() {
		getRadio().setSelect(KEY_ENABLE);
	}

	public void setSelectRadioDisable() {
		getRadio().setSelect(KEY_DISABLE);
	}
}
