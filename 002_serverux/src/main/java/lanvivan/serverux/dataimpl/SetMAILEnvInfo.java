package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the mail server, the SMTP account and the addresses of the e-mail notification.
 */
public class SetMAILEnvInfo implements Serializable {
	public byte byMailServerType;
	public String strServerAddr;
	public byte bySMTPAuthEnable;
	public String strAccount;
	public String strPassword;
	public String strFromMailAddr;
	public String strReturnMailAddr;
	public short sToMailAddrNum;
	public short sToMailAddrNumMax;
	public MAILToMailAddrData objToMailAddr[];
}
