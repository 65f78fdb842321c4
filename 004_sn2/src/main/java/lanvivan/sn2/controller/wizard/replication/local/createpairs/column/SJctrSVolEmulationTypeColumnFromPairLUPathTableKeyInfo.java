package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Emulation type of the volume of the row of a row (SJctrPairLUPathTableKeyInfo) of the create pairs wizard.
 */
public class SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo extends SJctrPVolEmulationTypeColumnFromPairVolInfo {

	public SJctrSVolEmulationTypeColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getVolume(rowInfo);
	}
}
