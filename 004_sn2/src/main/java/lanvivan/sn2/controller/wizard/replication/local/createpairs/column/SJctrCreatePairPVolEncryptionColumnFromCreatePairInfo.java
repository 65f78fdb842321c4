package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Encryption of the P-VOL of a row (SJctrCreatePairInfo) of the create pairs wizard.
 */
public class SJctrCreatePairPVolEncryptionColumnFromCreatePairInfo extends SJctrPVolEncryptionColumnFromPairVolInfo {

	public SJctrCreatePairPVolEncryptionColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getPVolume(rowInfo);
	}
}
