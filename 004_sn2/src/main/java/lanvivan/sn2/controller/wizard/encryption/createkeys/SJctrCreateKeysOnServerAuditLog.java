/*
 * Lays out the audit log that SJctrCreateKeysAC writes after asking the key management server for
 * keys. Fixed guidance keys name the function, title, headers and result texts. getDetailData
 * turns the list that SJctrCreateKeysAC hands over through setPrintData into one four-cell row per
 * SJctrCreateKMSInfo. A failed request adds one extra entry that carries the error.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;

/**
 * Audit log of making encryption keys on the key management server: one row per key pair (UUIDs
 * of the key and of its tweak key) or, for a failure, the error and the reply of the server.
 */
public class SJctrCreateKeysOnServerAuditLog extends SJctrEncryptionAuditLog {

	private static final long serialVersionUID = 1L;

	public SJctrCreateKeysOnServerAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getFuncName() {
		return "ADT_FC_ENC";
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_CREATE_KEYS";
	}

	@Override
	protected String[][] getBaseKey() {
		return new String[][] { { "COMMON", "ADT_TITLE_CREATE_KEYS" }, { "COMMON", "ADT_NUM_OF_KEYS" } };
	}

	@Override
	protected String[][] getHeadKey() {
		return new String[][] {
			{ "COMMON", "UUID" },
			{ "COMMON", "ADT_TWEAK_UUID" },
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
	protected List<List<String>> getDetailData(Object info) {
		// This cast is unchecked. An element of another type fails only when the loop reaches it.
		@SuppressWarnings("unchecked")
		List<SJctrCreateKMSInfo> dataList = (List<SJctrCreateKMSInfo>) info;
		List<List<String>> rows = new ArrayList<List<String>>();
		for (SJctrCreateKMSInfo data : dataList) {
			List<String> row = new ArrayList<String>();
			// A non-empty strResult marks the error entry. For example, strResult "(3005-100)"
			// gives the row "-", "-", the error text followed by "(3005-100)", and the server
			// reply.
			boolean bError = data.getStrResult() != null && data.getStrResult().length() > 0;
			row.add(bError ? "-" : data.getStrUuid());
			row.add(bError ? "-" : data.getStrUuid_Tk());
			row.add(bError ? getDataGuidance("COMMON", "ADT_ERROR") + data.getStrResult()
					: getDataGuidance("COMMON", "ADT_NORMAL_END"));
			// For a made key, strServ_Reply keeps its default "-".
			row.add(data.getStrServ_Reply());
			rows.add(row);
		}
		return rows;
	}
}
