package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsPasswordUty;

/**
 * Apply controller of Backup Keys to the key management server: the storage system backs the
 * keys up with a passphrase made for this backup (SetEncryptionKeyBackup_IN), and the backup data
 * and the passphrase are registered on the key management server (SJkmsCommunicationUty.backup);
 * the backup is audit-logged.
 */
public class SJctrBackupKeysToServerAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private final String productNum;
	private final byte[] password = SJkmsPasswordUty.createPassword();
	private SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit = null;
	private byte[] backupData = null;

	public SJctrBackupKeysToServerAC(String productNum) {
		this.productNum = productNum;
	}

	public void setBackRestAdtLog(SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit) {
		this.backRestAudit = backRestAudit;
	}

	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyBackup_IN backup = new SetEncryptionKeyBackup_IN();
		backup.setStrPassword(SJkmsPasswordUty.convertPasswordtoStr(password));
		ArrayList<Object> setList = new ArrayList<Object>();
		setList.add(backup);
		return setList;
	}

	@Override
	protected void setApplyResult(Object resultObject) {
		Object result = resultObject;
		if (resultObject instanceof List && !((List<?>) resultObject).isEmpty()) {
			result = ((List<?>) resultObject).get(0);
		}
		if (result instanceof SetEncryptionKeyBackup_OUT) {
			backupData = ((SetEncryptionKeyBackup_OUT) result).getByKeyData();
		}
		super.setApplyResult(resultObject);
	}

	/** Backs the keys up on the storage system, then registers the backup on the server. */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		super.applyStart(supplier);
		if (getError().getError() != 0) {
			return;
		}
		SJkmsBackupInfo info = new SJkmsBackupInfo();
		info.setBackupComment("");
		info.setBackupTaskname(getTaskName());
		info.setBackupDataDEK(backupData);
		info.setBackupDataPASSWD(password);
		SJcException error = null;
		try {
			SJkmsCommunicationUty.backup(productNum, info);
		} catch (SJcException ex) {
			error = ex;
			setError(SJctrError.parseError(ex));
		}
		SJcLogUty.getAuditLogger().putLog(SJctrEncryptionAuditLogUty.putEncKeysAuditoLog(
				SJctrEncryptionAuditLogUty.EncryptionOperation.BACKUPKEYS_TO_SERVER, getTaskName(), info, backRestAudit,
				error));
	}

	@Override
	public int getLeadTime() {
		return 20;
	}
}
