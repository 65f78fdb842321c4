package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * IPv6 link local address of the Edit iSCSI Ports page: check box, automatic or manual, and the
 * address typed for manual.
 */
public class SJctrIpv6LocalAddrDataModel extends SJctrBaseCheckTextDataModel {

	public static final String KEY_RADIO = "COM_RADIO";
	public static final String KEY_AUTO = "COM_AUTO";
	public static final String KEY_MANUAL = "COM_MANUAL";
	public static final String KEY_TEXT = "COM_TEXT";

	public SJctrIpv6LocalAddrDataModel() {
		super(KEY_TEXT);
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		radio.add(KEY_AUTO);
		radio.add(KEY_MANUAL);
		addDataModel(KEY_RADIO, radio);
	}

	private SJctrRadioButtonGroupDataModel getRadio() {
		return (SJctrRadioButtonGroupDataModel) getDataModel(KEY_RADIO);
	}

	public boolean isSelectedAuto() {
		return getRadio().isSelect(KEY_AUTO);
	}

	public void setSelectRadioAuto() {
		getRadio().setSelect(KEY_AUTO);
	}

	public void setSelectRadioManual() {
		getRadio().setSelect(KEY_MANUAL);
	}
}
