package lanvivan.sn2.controller.com.concrete;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Input of an IP address: radio buttons for the version (IPv4, IPv6) and a text box for the
 * address, each under the key given.
 */
public class SJctrIPAddressInputDataModel extends SJctrSimpleDataModel {

	/** Version: IPv4 */
	public static final int VERSION_IPV4 = 0;
	/** Version: IPv6 */
	public static final int VERSION_IPV6 = 1;
	/** Radio button key of IPv4 */
	public static final String KEY_IPV4 = "IPV4";
	/** Radio button key of IPv6 */
	public static final String KEY_IPV6 = "IPV6";

	private final SJctrRadioButtonGroupDataModel versionRadio = new SJctrRadioButtonGroupDataModel();
	private final SJctrTextBoxDataModel addressText = new SJctrTextBoxDataModel();

	public SJctrIPAddressInputDataModel(String radioKey, String textKey) {
		super();
		addDataModel(radioKey, versionRadio);
		addDataModel(textKey, addressText);
	}

	/**
	 * Set the version buttons and clear the address.
	 */
	public void initItems() {
		versionRadio.clearData();
		SJctrComUtility util = getComUtility();
		versionRadio.add(KEY_IPV4, (util == null) ? KEY_IPV4 : util.getGuidance(KEY_IPV4));
		versionRadio.add(KEY_IPV6, (util == null) ? KEY_IPV6 : util.getGuidance(KEY_IPV6));
		addressText.setValue("");
	}

	/**
	 * Return the version chosen.
	 * @return 0: IPv4, 1: IPv6, -1: none
	 */
	public int getVersion() {
		if (versionRadio.isSelect(KEY_IPV4)) {
			return VERSION_IPV4;
		}
		if (versionRadio.isSelect(KEY_IPV6)) {
			return VERSION_IPV6;
		}
		return -1;
	}

	public void setVersion(int version) {
		if (version == VERSION_IPV4) {
			versionRadio.setSelect(KEY_IPV4);
		} else if (version == VERSION_IPV6) {
			versionRadio.setSelect(KEY_IPV6);
		} else {
			versionRadio.setSelect(null);
		}
	}

	/**
	 * Return the address typed in its regular form: IPv4 as four decimal numbers without leading
	 * zeros, IPv6 as eight groups of four lower-case hex digits ("::" expanded). An address that
	 * can not be read is returned trimmed as typed.
	 * @return Address
	 */
	public String getRegularAddress() {
		String value = addressText.getValue();
		String text = (value == null) ? "" : value.trim();
		try {
			if (getVersion() == VERSION_IPV4) {
				return toRegularIPv4(text);
			}
			if (getVersion() == VERSION_IPV6) {
				return toRegularIPv6(text);
			}
		} catch (NumberFormatException e) {
			logUty.putlog("getRegularAddress", "not an address: " + text);
		}
		return text;
	}

	private static String toRegularIPv4(String text) {
		String[] parts = text.split("\\.", -1);
		if (parts.length != 4) {
			throw new NumberFormatException(text);
		}
		StringBuilder buf = new StringBuilder();
		for (String part : parts) {
			int num = Integer.parseInt(part);
			if (num < 0 || num > 255) {
				throw new NumberFormatException(text);
			}
			if (buf.length() > 0) {
				buf.append('.');
			}
			buf.append(num);
		}
		return buf.toString();
	}

	private static String toRegularIPv6(String text) {
		String[] head;
		String[] tail;
		int gap = text.indexOf("::");
		if (gap >= 0) {
			if (text.indexOf("::", gap + 1) >= 0) {
				throw new NumberFormatException(text);
			}
			String left = text.substring(0, gap);
			String right = text.substring(gap + 2);
			head = left.isEmpty() ? new String[0] : left.split(":", -1);
			tail = right.isEmpty() ? new String[0] : right.split(":", -1);
			if (head.length + tail.length > 7) {
				throw new NumberFormatException(text);
			}
		} else {
			head = text.split(":", -1);
			tail = new String[0];
			if (head.length != 8) {
				throw new NumberFormatException(text);
			}
		}
		String[] groups = new String[8];
		for (int i = 0; i < 8; i++) {
			groups[i] = "0";
		}
		System.arraycopy(head, 0, groups, 0, head.length);
		System.arraycopy(tail, 0, groups, 8 - tail.length, tail.length);
		StringBuilder buf = new StringBuilder();
		for (String group : groups) {
			if (group.isEmpty() || group.length() > 4) {
				throw new NumberFormatException(text);
			}
			int num = Integer.parseInt(group, 16);
			if (buf.length() > 0) {
				buf.append(':');
			}
			buf.append(String.format("%04x", num));
		}
		return buf.toString();
	}
}
