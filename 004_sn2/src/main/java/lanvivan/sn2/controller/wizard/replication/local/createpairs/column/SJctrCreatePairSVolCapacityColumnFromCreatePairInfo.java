package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.com.SJctrCapacityColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Capacity of the S-VOL of a row (SJctrCreatePairInfo) of the create pairs wizard.
 */
public class SJctrCreatePairSVolCapacityColumnFromCreatePairInfo extends SJctrCapacityColumnFromLdevIndex {

	public SJctrCreatePairSVolCapacityColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getVolume(rowInfo);
	}
}
