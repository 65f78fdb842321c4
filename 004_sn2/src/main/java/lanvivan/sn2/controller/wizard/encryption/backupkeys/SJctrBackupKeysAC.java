/*
 * Backs the encryption keys up to a file in two steps of the apply flow. getSetList audit-logs the
 * operation and returns one SetEncryptionKeyBackup_IN that carries the password. setApplyResult
 * takes the key data that comes back and saves it under the fixed file name. backRestAudit stays
 * null unless setBackRestAdtLog is called before getSetList, and it is passed to the audit log as
 * it is.
 */
package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_OUT;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;

/**
 * Apply controller of Backup Keys to a file: the storage system backs the keys up with the
 * password (SetEncryptionKeyBackup_IN); the backup data it returns is written to the file
 * enctmp/&lt;backup file name&gt;, which SJctrBackupEncryptionKeysFileDownload hands to the user.
 */
public class SJctrBackupKeysAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a relative directory. setApplyResult creates it the first time a backup is saved.
	 */
	private static final String DIRECTORY = "enctmp";

	private final String password;
	private final String backupFileName;
	private SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit = null;

	public SJctrBackupKeysAC(String password) {
		this.password = password;
		// The name is fixed once, at construction, to the second, so getBackupFileName returns the
		// same name before and after the apply. Two controllers built in the same second get the
		// same name.
		this.backupFileName = "EncryptionKeys_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".bin";
	}

	public String getBackupFileName() {
		return backupFileName;
	}

	public void setBackRestAdtLog(SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit) {
		this.backRestAudit = backRestAudit;
	}

	@Override
	public ArrayList<?> getSetList() {
		// The audit entry is put here, while the request is built, not in setApplyResult, so it
		// does not depend on what the storage system returns.
		SJcAuditLogApplyElemCon elemCon = SJctrEncryptionAuditLogUty.putEncKeysAuditLog(
				SJctrEncryptionAuditLogUty.EncryptionOperation.BACKUPKEYS_TO_FILE, getTaskName(), backRestAudit, null);
		SJcLogUty.getAuditLogger().putLog(elemCon);
		SetEncryptionKeyBackup_IN backup = new SetEncryptionKeyBackup_IN();
		backup.setStrPassword(password);
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(backup);
		return setList;
	}

	/** Writes the backup data returned to the backup file. */
	@Override
	protected void setApplyResult(Object resultObject) {
		Object result = resultObject;
		// Only the first element of a list result is used. An empty list is kept as the result
		// itself, so it fails the check below.
		if (resultObject instanceof List && !((List<?>) resultObject).isEmpty()) {
			result = ((List<?>) resultObject).get(0);
		}
		// With no usable key data, the error is set and the method returns early. Nothing is
		// written and super.setApplyResult is not called.
		if (!(result instanceof SetEncryptionKeyBackup_OUT) || ((SetEncryptionKeyBackup_OUT) result).getByKeyData() == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "no backup data");
			setError(new SJctrError(101, 22, 107001));
			return;
		}
		if (!SJcFileUty.exists(DIRECTORY)) {
			SJcFileUty.makeDirectory(DIRECTORY);
		}
		SJcFileUty.saveNewBinary(DIRECTORY, backupFileName, ((SetEncryptionKeyBackup_OUT) result).getByKeyData());
		// The base result is recorded only after the file has been saved.
		super.setApplyResult(resultObject);
	}

	@Override
	public int getLeadTime() {
		return 7;
	}
}
