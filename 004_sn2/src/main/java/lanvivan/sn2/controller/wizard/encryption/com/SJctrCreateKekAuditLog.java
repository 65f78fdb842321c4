package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.base.session.SJbaseUserSession;

/** Audit log of making the KEK on the key management server. */
public class SJctrCreateKekAuditLog extends SJctrKekAuditLog {

	private static final long serialVersionUID = 1L;

	public SJctrCreateKekAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_CREATE_KEK";
	}
}
