package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;

/** Host name or IP address of a key management server; entered only while the server is used. */
public class SJctrEditEnviromentalSetHostNameDataModel extends SJctrTextBoxDataModel {

	private String strOldHost = "";

	public SJctrEditEnviromentalSetHostNameDataModel() {
		super();
	}

	public void refData(boolean bMapping, SJctrConfiguration data) {
		strOldHost = (data.getHost() == null) ? "" : data.getHost();
		setValue(strOldHost);
		setEnable(bMapping);
	}

	public String getHostTxt() {
		return (getValue() == null) ? "" : getValue().trim();
	}

	/** @return how the host is given: IPv4, IPv6 or Identifier (a name) */
	public String getHostType() {
		String host = getHostTxt();
		if (host.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
			return "IPv4";
		}
		if (host.indexOf(':') >= 0) {
			return "IPv6";
		}
		return "Identifier";
	}

	/** @return true: the host differs from the one set before */
	public boolean isChgHost() {
		return !getHostTxt().equals(strOldHost);
	}
}
