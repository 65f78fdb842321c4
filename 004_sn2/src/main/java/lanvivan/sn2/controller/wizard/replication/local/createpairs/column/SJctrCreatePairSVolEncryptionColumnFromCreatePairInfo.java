package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Encryption of the S-VOL of a row (SJctrCreatePairInfo) of the create pairs wizard.
 */
public class SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo extends SJctrPVolEncryptionColumnFromPairVolInfo {

	public SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getVolume(rowInfo);
	}
}
