package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;

/**
 * Mirror unit of a pair row (SJctrCreatePairInfo); for an L2 pair the mirror unit of its
 * primary volume (the L1 S-VOL) comes first ("L1-L2").
 */
public class SJctrCreatePairMUColumnFromPairVolInfo extends SJctrColumn {

	public SJctrCreatePairMUColumnFromPairVolInfo(String key) {
		super(key);
		setPartsId("MU");
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrCreatePairInfo)) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJctrCreatePairInfo pair = (SJctrCreatePairInfo) dataList.get(0);
		if (pair.getPrimaryMUNum() >= 0) {
			return pair.getPrimaryMUNum() + "-" + pair.getSMuNum();
		}
		return Short.toString(pair.getSMuNum());
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	/**
	 * L1 mirror unit, then L2 (L1 pairs first).
	 */
	@Override
	protected long getNumber(Map<String, Object> dat) {
		SJctrCreatePairInfo pair = (SJctrCreatePairInfo) getPrimaryKeyObject(dat);
		if (pair.getPrimaryMUNum() >= 0) {
			return pair.getPrimaryMUNum() * 4096L + pair.getSMuNum() + 1;
		}
		return pair.getSMuNum() * 4096L;
	}
}
