package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the P-VOL of a row (SJctrCreatePairInfo) of the create pairs wizard.
 */
public class SJctrCreatePairPVolT10PiColumnFromCreatePairInfo extends SJctrT10PiColumnFromLdevIndex {

	public SJctrCreatePairPVolT10PiColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getPVolume(rowInfo);
	}
}
