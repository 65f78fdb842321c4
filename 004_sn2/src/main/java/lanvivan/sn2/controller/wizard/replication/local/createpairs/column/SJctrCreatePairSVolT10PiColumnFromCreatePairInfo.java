package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the S-VOL of a row (SJctrCreatePairInfo) of the create pairs wizard.
 */
public class SJctrCreatePairSVolT10PiColumnFromCreatePairInfo extends SJctrT10PiColumnFromLdevIndex {

	public SJctrCreatePairSVolT10PiColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getVolume(rowInfo);
	}
}
