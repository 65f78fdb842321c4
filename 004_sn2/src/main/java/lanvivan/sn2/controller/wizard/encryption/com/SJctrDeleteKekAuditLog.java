package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.base.session.SJbaseUserSession;

/** Audit log of deleting the KEK from the key management server. */
public class SJctrDeleteKekAuditLog extends SJctrKekAuditLog {

	private static final long serialVersionUID = 1L;

	public SJctrDeleteKekAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_DELETE_KEK";
	}
}
