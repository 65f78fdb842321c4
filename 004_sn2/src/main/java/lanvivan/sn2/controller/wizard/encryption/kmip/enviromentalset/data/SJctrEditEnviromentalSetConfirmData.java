package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;

/**
 * What Edit Encryption Environmental Settings applies: the settings of the primary server (with
 * the secondary server, the generation policy and the old policy and KEK), whether the storage
 * system is of the HM kind and the keys made on the key management server.
 */
public class SJctrEditEnviromentalSetConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	private SJctrConfiguration primConfig;
	private boolean bHM = false;
	private List<SJctrCreateKMSInfo> kmsInfo = new ArrayList<SJctrCreateKMSInfo>();

	public SJctrConfiguration getPrimConfig() {
		return primConfig;
	}

	public void setPrimConfig(SJctrConfiguration primConfig) {
		this.primConfig = primConfig;
	}

	/** The settings of the primary and the secondary server. */
	@SuppressWarnings("rawtypes")
	public List getConfList() {
		return primConfig.getConfList();
	}

	public boolean isHM() {
		return bHM;
	}

	public void setBHM(boolean bHM) {
		this.bHM = bHM;
	}

	/** @return true: the host of the primary or of the secondary server is changed */
	public boolean isChgHost() {
		return primConfig.isChgHost() || (primConfig.getConfSecon() != null && primConfig.getConfSecon().isChgHost());
	}

	public List<SJctrCreateKMSInfo> getKmsInfo() {
		return kmsInfo;
	}

	public void setKmsInfo(List<SJctrCreateKMSInfo> kmsInfo) {
		this.kmsInfo = kmsInfo;
	}
}
