package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.base.session.SJbaseUserSession;

/** Audit log of registering the hash of the KEK on the key management server. */
public class SJctrRegistKekAuditLog extends SJctrKekAuditLog {

	private static final long serialVersionUID = 1L;

	public SJctrRegistKekAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_REGIST_KEK";
	}
}
