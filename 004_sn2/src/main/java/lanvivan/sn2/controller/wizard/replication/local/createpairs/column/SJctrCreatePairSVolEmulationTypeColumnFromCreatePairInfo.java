package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Emulation type of the S-VOL of a row (SJctrCreatePairInfo) of the create pairs wizard.
 */
public class SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo extends SJctrPVolEmulationTypeColumnFromPairVolInfo {

	public SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getVolume(rowInfo);
	}
}
