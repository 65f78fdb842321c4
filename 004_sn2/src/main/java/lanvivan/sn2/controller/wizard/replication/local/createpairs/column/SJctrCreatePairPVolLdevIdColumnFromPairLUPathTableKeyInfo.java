package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import lanvivan.sn2.controller.com.column.replication.com.SJctrLdevIdColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the P-VOL of a row (SJctrPairLUPathTableKeyInfo) of the create pairs wizard.
 */
public class SJctrCreatePairPVolLdevIdColumnFromPairLUPathTableKeyInfo extends SJctrLdevIdColumnFromLdevIndex {

	public SJctrCreatePairPVolLdevIdColumnFromPairLUPathTableKeyInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return SJctrCreatePairColumnUtility.getPVolume(rowInfo);
	}
}
