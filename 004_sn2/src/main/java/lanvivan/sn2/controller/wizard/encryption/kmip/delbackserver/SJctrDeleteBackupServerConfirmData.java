package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;

/**
 * The key backups to delete from the key management server (the product code of the storage
 * system and the backups) and, after the delete, the result of each.
 */
public class SJctrDeleteBackupServerConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String strProductCode;
	private final List<SJkmsReferInfo> referList;
	private List<SJkmsDeleteInfo> delList = new ArrayList<SJkmsDeleteInfo>();

	public SJctrDeleteBackupServerConfirmData(String strProductCode, List<SJkmsReferInfo> referList) {
		this.strProductCode = strProductCode;
		this.referList = referList;
	}

	public String getStrProductCode() {
		return strProductCode;
	}

	public List<SJkmsReferInfo> getReferList() {
		return referList;
	}

	/** The UUIDs of the backups to delete. */
	public List<String> getUuidList() {
		List<String> uuidList = new ArrayList<String>();
		for (SJkmsReferInfo info : referList) {
			uuidList.add(info.getUUID());
		}
		return uuidList;
	}

	public List<SJkmsDeleteInfo> getDelList() {
		return delList;
	}

	public void setDelList(List<SJkmsDeleteInfo> delList) {
		this.delList = delList;
	}

	/** The result of each delete: no error, or the error of its message. */
	public List<SJctrError> getErrList() {
		List<SJctrError> errList = new ArrayList<SJctrError>();
		for (SJkmsDeleteInfo info : delList) {
			SJcMessage msg = info.getMsg();
			errList.add((msg == null) ? new SJctrError(0, 0, 0) : SJctrEncryptionKeysUtility.createError(msg));
		}
		return errList;
	}

	/** The result of deleting the backup, null while it is not deleted. */
	public SJkmsDeleteInfo getDeleteInfo(String uuid) {
		for (SJkmsDeleteInfo info : delList) {
			if (uuid != null && uuid.equals(info.getUUID())) {
				return info;
			}
		}
		return null;
	}
}
