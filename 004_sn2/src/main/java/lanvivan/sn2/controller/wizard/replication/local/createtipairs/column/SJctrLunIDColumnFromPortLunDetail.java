/*
 * Shows the LUN of a row's LU path in decimal or in hex, depending on the user session setting.
 * Rows sort numerically by the LUN, not by the displayed text.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN ID of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard; sorted by the
 * LUN.
 */
public class SJctrLunIDColumnFromPortLunDetail extends SJctrColumn {

	public SJctrLunIDColumnFromPortLunDetail(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_LUN_ID);
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return "";
		}
		// The cast requires the first cell element to be an SJmoPortLunDetail.
		int lun = ((SJmoPortLunDetail) dataList.get(0)).getSLUN();
		if (SJctrPortUtility.isLunIdDecimal(getTable().getDataController().getOwner().getUserSession())) {
			return SJctrComUtility.toDecString(lun);
		}
		// Hex output is requested with width 4 and the flag true. For example, LUN 10 shows as
		// "10" in decimal mode.
		return SJctrComUtility.toHexString(lun, 4, true);
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_NUMBER;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		List<?> list = (List<?>) dat.get(getKey());
		if (list == null || list.isEmpty()) {
			// A row without a path sorts as -1, below any LUN of 0 or more.
			return -1;
		}
		return ((SJmoPortLunDetail) list.get(0)).getSLUN();
	}
}
