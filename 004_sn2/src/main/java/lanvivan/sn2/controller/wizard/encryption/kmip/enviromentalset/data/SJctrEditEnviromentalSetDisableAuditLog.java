/*
 * Supplies the audit-log keys for turning the key management server off. It gives the operation
 * name key and a list of key pairs, each pair starting with COMMON.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import lanvivan.sn2.base.session.SJbaseUserSession;

/** Audit log of setting the key management server not to be used. */
public class SJctrEditEnviromentalSetDisableAuditLog extends SJctrEditEnviromentalSetAuditLog {

	private static final long serialVersionUID = 1L;

	public SJctrEditEnviromentalSetDisableAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_DISABLE_SETUPKEY";
	}

	@Override
	protected String[][] getBaseKey() {
		// The first pair repeats the operation name key, and the second names the number of
		// servers.
		return new String[][] { { "COMMON", "ADT_TITLE_DISABLE_SETUPKEY" }, { "COMMON", "ADT_NUM_OF_SERVERS" } };
	}
}
