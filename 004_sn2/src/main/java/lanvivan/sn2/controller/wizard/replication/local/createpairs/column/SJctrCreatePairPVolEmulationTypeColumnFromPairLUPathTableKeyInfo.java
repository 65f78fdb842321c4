package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Emulation type of the P-VOL of a row (SJctrPairLUPathTableKeyInfo) of the create pairs wizard.
 */
public class SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo extends SJctrPVolEmulationTypeColumnFromPairVolInfo {

	public SJctrCreatePairPVolEmulationTypeColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getPVolume(rowInfo);
	}
}
