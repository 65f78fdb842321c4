package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the volume of the row of a row (SJctrPairLUPathTableKeyInfo) of the create pairs wizard.
 */
public class SJctrT10PiColumnFromPairLUPathTableKeyInfo extends SJctrT10PiColumnFromLdevIndex {

	public SJctrT10PiColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getVolume(rowInfo);
	}
}
