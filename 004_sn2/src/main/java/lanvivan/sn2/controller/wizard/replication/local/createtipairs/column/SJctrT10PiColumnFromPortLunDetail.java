package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the LDEV of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard.
 */
public class SJctrT10PiColumnFromPortLunDetail extends SJctrT10PiColumnFromLdevIndex {

	public SJctrT10PiColumnFromPortLunDetail(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getKeyData(Object obj) {
		return SJctrLdevIDColumnFromPortLunDetail.toLdevIndex((SJmoPortLunDetail) obj);
	}
}
