package lanvivan.sn2.kms.common;

import java.io.Serializable;
import java.util.Date;

import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;

/** A key made by the key server: its UUID, its data and, for a dynamic KEK, its hash. */
public class SJkmsCreateInfo implements SJkmsKeyInfoInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;
	private byte[] createDataDEK;
	private String hash;

	public String getUUID() {
		return uuid;
	}

	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	public byte[] getCreateDataDEK() {
		return createDataDEK;
	}

	public void setCreateDataDEK(byte[] createDataDEK) {
		this.createDataDEK = createDataDEK;
	}

	public String getHASH() {
		return hash;
	}

	public void setHASH(String hash) {
		this.hash = hash;
	}

	/** A made key has no backup date. */
	public Date getBackupDate() {
		return null;
	}

	/** A made key has no comment. */
	public String getBackupComment() {
		return "";
	}
}
