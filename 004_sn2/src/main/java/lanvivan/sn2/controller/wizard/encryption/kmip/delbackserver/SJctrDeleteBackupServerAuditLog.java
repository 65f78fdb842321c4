/*
 * Supplies the text keys and rows that the SJctrEncryptionAuditLog base class uses to audit-log
 * the deletion of key backups from the key management server. Each key pair is a guidance category
 * and key. getDetailData turns an SJctrDeleteBackupServerConfirmData into one row per backup, in
 * the order of its refer list. Each row has five cells, matching the five head keys: UUID, date,
 * comment, result and server reply.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;

/**
 * Audit log of deleting key backups from the key management server: one row per backup with its
 * UUID, date, comment, result and the reply of the server.
 */
public class SJctrDeleteBackupServerAuditLog extends SJctrEncryptionAuditLog {

	private static final long serialVersionUID = 1L;

	public SJctrDeleteBackupServerAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getFuncName() {
		return "ADT_FC_ENC";
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_DELETE_SERVER";
	}

	@Override
	protected String[][] getBaseKey() {
		return new String[][] { { "COMMON", "ADT_TITLE_DELETE_SERVER" }, { "COMMON", "ADT_NUM_OF_KEYS" } };
	}

	@Override
	protected String[][] getHeadKey() {
		return new String[][] {
			{ "COMMON", "UUID" },
			{ "COMMON", "BACKUP_DATE" },
			{ "COMMON", "DESCRIPT" },
			{ "COMMON", "ADT_RESULT" },
			{ "COMMON", "ADT_SERVER_REPRY" } };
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
	protected List<List<String>> getDetailData(Object wkInfo) {
		SJctrDeleteBackupServerConfirmData data = (SJctrDeleteBackupServerConfirmData) wkInfo;
		List<List<String>> rows = new ArrayList<List<String>>();
		// Rows follow the refer list, and each delete result is looked up by UUID, so a backup
		// with no delete result is logged as ended normally.
		for (SJkmsReferInfo info : data.getReferList()) {
			List<String> row = new ArrayList<String>();
			row.add(info.getUUID());
			// A missing backup date shows "-"; otherwise the date is written as year/month/day
			// hour:minute:second on a 24-hour clock, using a new formatter for each row in the
			// JVM's default time zone.
			row.add((info.getBackupDate() == null) ? "-"
					: new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(info.getBackupDate()));
			row.add(info.getBackupComment());
			SJkmsDeleteInfo del = data.getDeleteInfo(info.getUUID());
			SJcMessage msg = (del == null) ? null : del.getMsg();
			// No message means success, so the result is ADT_NORMAL_END and the server reply is
			// "-".
			if (msg == null) {
				row.add(getDataGuidance("COMMON", "ADT_NORMAL_END"));
				row.add("-");
			} else {
				// The result cell is the error guidance, followed in parentheses by the function
				// ID, the module ID passed through toPaddingZeroString with width 2, a hyphen and
				// the message ID.
				row.add(String.format("%s(%s%s-%s)", getDataGuidance("COMMON", "ADT_ERROR"), msg.getFunctionID(),
						SJctrComUtility.toPaddingZeroString(Integer.valueOf(msg.getModuleID()), 2), msg.getMsgID()));
				// The server reply cell is the error text that getErrMsg builds from the message's
				// measure argument.
				row.add(SJctrEncryptionKeysUtility.getErrMsg(msg.getMeansure_argument()));
			}
			rows.add(row);
		}
		return rows;
	}
}
