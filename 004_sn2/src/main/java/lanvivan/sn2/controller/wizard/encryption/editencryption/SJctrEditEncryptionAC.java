/*
 * Builds the single storage-system request that changes parity group encryption. getSetList turns
 * each parity group whose encryption to set differs from its present encryption into a
 * DKCPGEncryptionData entry, and wraps all the entries in one SetPGEncryption. getLeadTime grows
 * with the number of groups handed to the constructor.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.DKCPGEncryptionData;
import lanvivan.serverux.dataimpl.SetPGEncryption;
import lanvivan.sn2.controller.com.SJctrApplyController;

/**
 * Apply controller of Edit Encryption: the parity groups whose encryption changes, with their new
 * encryption (SetPGEncryption; the key byte is 0).
 */
public class SJctrEditEncryptionAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	private final List<SJctrEditEncryptionPGDetail> pgList;

	public SJctrEditEncryptionAC(List<SJctrEditEncryptionPGDetail> pgList) {
		this.pgList = pgList;
	}

	@Override
	public ArrayList<?> getSetList() {
		List<DKCPGEncryptionData> dataList = new ArrayList<DKCPGEncryptionData>();
		for (SJctrEditEncryptionPGDetail pg : pgList) {
			// getEncriptionKey falls back to the present encryption when none was set, so both
			// untouched groups and groups set to what they already have are skipped; for example,
			// present 1 and set 1 gives no entry.
			if (pg.getEncriptionKey() == pg.getEncriptionData()) {
				continue;
			}
			DKCPGEncryptionData data = new DKCPGEncryptionData();
			data.setIFB4(pg.getFB4());
			data.setIPG(pg.getPG());
			// The new encryption (1 enable, 0 disable) is carried as the flag, narrowed to a byte.
			data.setByEncryptFlg((byte) pg.getEncriptionKey());
			data.setByEncryptKey((byte) 0);
			dataList.add(data);
		}
		SetPGEncryption apply = new SetPGEncryption();
		apply.setObjPGData(dataList.toArray(new DKCPGEncryptionData[dataList.size()]));
		ArrayList<Object> ret = new ArrayList<Object>();
		ret.add(apply);
		return ret;
	}

	@Override
	public int getLeadTime() {
		// Counts every group given, including those skipped above; for example, 3 groups give 8.
		return pgList.size() + 5;
	}
}
