package lanvivan.sn2.controller.wizard.encryption.com;

import java.io.Serializable;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;

/** What the audit log of a KEK operation lists: the KEK and the error message (null: success). */
public class SJctrKekAuditLogData implements Serializable {

	private static final long serialVersionUID = 1L;

	private SJkmsCreateInfo createInf;
	private SJcMessage message;

	public SJkmsCreateInfo getCreateInf() {
		return createInf;
	}

	public void setCreateInf(SJkmsCreateInfo createInf) {
		this.createInf = createInf;
	}

	public SJcMessage getMessage() {
		return message;
	}

	public void setMessage(SJcMessage message) {
		this.message = message;
	}
}
