package lanvivan.sn2.controller.wizard.encryption.com;

import java.io.Serializable;

/**
 * A key pair made on the key management server for the storage system: the UUIDs and data of
 * the encryption key and of its tweak key; for a failed creation the error and the reply of the
 * server instead.
 */
public class SJctrCreateKMSInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String strUuid = "";
	private String strUuid_Tk = "";
	private byte[] byKeyData;
	private byte[] byKeyData_Tk;
	private String strResult = "";
	private String strServ_Reply = "-";

	public String getStrUuid() {
		return strUuid;
	}

	public void setStrUuid(String strUuid) {
		this.strUuid = strUuid;
	}

	public String getStrUuid_Tk() {
		return strUuid_Tk;
	}

	public void setStrUuid_Tk(String strUuid_Tk) {
		this.strUuid_Tk = strUuid_Tk;
	}

	public byte[] getByKeyData() {
		return byKeyData;
	}

	public void setByKeyData(byte[] byKeyData) {
		this.byKeyData = byKeyData;
	}

	public byte[] getByKeyData_Tk() {
		return byKeyData_Tk;
	}

	public void setByKeyData_Tk(byte[] byKeyData_Tk) {
		this.byKeyData_Tk = byKeyData_Tk;
	}

	public String getStrResult() {
		return strResult;
	}

	public void setStrResult(String strResult) {
		this.strResult = strResult;
	}

	public String getStrServ_Reply() {
		return strServ_Reply;
	}

	public void setStrServ_Reply(String strServ_Reply) {
		this.strServ_Reply = strServ_Reply;
	}
}
