package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Encryption of the volume of the row of a row (SJctrPairLUPathTableKeyInfo) of the create pairs wizard.
 */
public class SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo extends SJctrPVolEncryptionColumnFromPairVolInfo {

	public SJctrSVolEncryptionColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getVolume(rowInfo);
	}
}
