/*
 * Fixes the layout of a KEK audit log: the function name, the base, head and data guidance keys,
 * and the key-count label. Subclasses give only getOperationName, which becomes the title in
 * getBaseKey. getDetailData turns one SJctrKekAuditLogData into one row of two cells.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Audit log of an operation on the KEK on the key management server: one row with the UUID of the
 * KEK and the result (normal end, or the error as "(function module-message)").
 */
public abstract class SJctrKekAuditLog extends SJctrEncryptionAuditLog {

	private static final long serialVersionUID = 1L;

	public SJctrKekAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getFuncName() {
		return "ADT_FC_ENC";
	}

	@Override
	protected String[][] getBaseKey() {
		return new String[][] { { "COMMON", getOperationName() }, { "COMMON", "ADT_NUM_OF_KEYS" } };
	}

	@Override
	protected String[][] getHeadKey() {
		return new String[][] { { "COMMON", "UUID" }, { "COMMON", "ADT_RESULT" } };
	}

	@Override
	protected String[][] getDataKey() {
		return new String[][] { { "COMMON", "ADT_NORMAL_END" }, { "COMMON", "ADT_ERROR" } };
	}

	@Override
	protected String getNumOfName() {
		return "ADT_NUM_OF_KEYS";
	}

	@Override
	protected List<List<String>> getDetailData(Object info) {
		// info must be an SJctrKekAuditLogData, or the cast throws.
		SJctrKekAuditLogData data = (SJctrKekAuditLogData) info;
		List<List<String>> rows = new ArrayList<List<String>>();
		List<String> row = new ArrayList<String>();
		// The UUID cell shows "-" when there is no create info or its UUID is null, for example
		// when the KEK was never made.
		String uuid = (data.getCreateInf() == null) ? null : data.getCreateInf().getUUID();
		row.add((uuid == null) ? "-" : uuid);
		SJcMessage msg = data.getMessage();
		if (msg == null) {
			row.add(getDataGuidance("COMMON", "ADT_NORMAL_END"));
		} else {
			// The result cell joins the error guidance text with the function ID, the module ID
			// passed through toPaddingZeroString with width 2, and the message ID. Integer.valueOf
			// throws if the module ID is not numeric.
			row.add(String.format("%s(%s%s-%s)", getDataGuidance("COMMON", "ADT_ERROR"), msg.getFunctionID(),
					SJctrComUtility.toPaddingZeroString(Integer.valueOf(msg.getModuleID()), 2), msg.getMsgID()));
		}
		rows.add(row);
		return rows;
	}
}
