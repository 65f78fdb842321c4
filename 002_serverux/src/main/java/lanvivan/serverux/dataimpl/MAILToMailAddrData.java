package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One destination address of the e-mail notice.
 */
public class MAILToMailAddrData implements Serializable {

	public String strToMailAddr;
	public byte byToAttr;

	public String getStrToMailAddr() {
		return strToMailAddr;
	}

	public byte getByToAttr() {
		return byToAttr;
	}
}
