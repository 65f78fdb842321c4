package lanvivan.sn2.kms.common;

import java.io.Serializable;

import lanvivan.sn2.com.SJcMessage;

/** The result of deleting one key backup: its UUID and the error message, null on success. */
public class SJkmsDeleteInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;
	private SJcMessage msg;

	public String getUUID() {
		return uuid;
	}

	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	public SJcMessage getMsg() {
		return msg;
	}

	public void setMsg(SJcMessage msg) {
		this.msg = msg;
	}
}
