/*
 * Computes the figures of the encryption keys summary from the encryption key manager record. It
 * registers the fetch of that record, counts its DEK, CEK and KEK lists, and reads the key
 * generation setting. It stores six values in the managed data and marks the model dirty.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * Summary of the encryption keys: the numbers of DEKs, of free key places and of CEKs, whether a
 * KEK is held, where keys are generated and whether the key management server is used.
 */
public class SJctrEncryptionKeysSummaryModel extends SJctrSimpleDataModel {

	public SJctrEncryptionKeysSummaryModel() {
		super();
	}

	@Override
	protected void makeModelDirect() {
		// This fetch is what makes getBasicDataList in makeDataObject return the manager record.
		directList.add(SJctrEncryptionKeysUtility.createModelDirect(SJmoGetEncryptionKeyInfoMgr.class));
	}

	@Override
	protected void makeDataObject() {
		List<?> list = getBasicDataList(SJmoGetEncryptionKeyInfoMgr.class);
		int iDek = 0;
		int iCek = 0;
		int iKek = 0;
		int iGeneration = 0;
		// With no record, every count and the generation stay 0, so the free count equals
		// INT_TEXT_MAX. Only the first record is read.
		if (!list.isEmpty()) {
			SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) list.get(0);
			iDek = mgr.getAlEncryptionKeyInfoDEK().size();
			iCek = mgr.getAlEncryptionKeyInfoCEK().size();
			iKek = mgr.getAlEncryptionKeyInfoKEK().size();
			iGeneration = mgr.getGenerationInfo().getIEncKeyGenerationInfo();
		}
		getManageData().setData("COM_NUM_OF_KEYS", Integer.valueOf(iDek));
		// Free places are INT_TEXT_MAX minus the DEK count. For example, 3 DEKs give INT_TEXT_MAX
		// - 3. CEKs and KEKs are not subtracted.
		getManageData().setData("COM_NUM_OF_FREE_KEYS", Integer.valueOf(SJctrEncryptionKeysUtility.INT_TEXT_MAX - iDek));
		getManageData().setData("COM_NUM_OF_CEKS", Integer.valueOf(iCek));
		// Only whether any KEK exists is shown, not how many.
		getManageData().setData("COM_KEK", Boolean.valueOf(iKek > 0));
		getManageData().setData("COM_KEY_GENERATION", Integer.valueOf(iGeneration));
		// The server flag comes from the utility, not from the fetched record.
		getManageData().setData("COM_KMS_SERVER", Boolean.valueOf(SJctrEncryptionKeysUtility.kmsServerIsEnabled()));
		setDirty();
	}
}
