/*
 * Holds the iSNS server address input: the base class's check box and a text box stored under
 * KEY_TEXT, plus a radio group of KEY_IPV4 and KEY_IPV6 registered under KEY_RADIO. Each
 * isSelected and setSelectRadio method forwards to that group through getRadio.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;

/**
 * IP address of the iSNS server of the Edit iSCSI Ports page: check box, IPv4 or IPv6, and the
 * address.
 */
public class SJctrIsnsIpAddrDataModel extends SJctrBaseCheckTextDataModel {

	public static final String KEY_RADIO = "COM_RADIO";
	public static final String KEY_IPV4 = "COM_IPV4";
	public static final String KEY_IPV6 = "COM_IPV6";
	public static final String KEY_TEXT = "COM_TEXT";

	public SJctrIsnsIpAddrDataModel() {
		super(KEY_TEXT);
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
		radio.add(KEY_IPV4);
		radio.add(KEY_IPV6);
		addDataModel(KEY_RADIO, radio);
	}

	/**
	 * The cast assumes KEY_RADIO still holds the group the constructor added, so that entry must
	 * not be replaced with another model type.
	 */
	private SJctrRadioButtonGroupDataModel getRadio() {
		return (SJctrRadioButtonGroupDataModel) getDataModel(KEY_RADIO);
	}

	public boolean isSelectedIpv4() {
		return getRadio().isSelect(KEY_IPV4);
	}

	public boolean isSelectedIpv6() {
		return getRadio().isSelect(KEY_IPV6);
	}

	public void setSelectRadioIpv4() {
		getRadio().setSelect(KEY_IPV4);
	}

	public void setSelectRadioIpv6() {
		getRadio().setSelect(KEY_IPV6);
	}
}
