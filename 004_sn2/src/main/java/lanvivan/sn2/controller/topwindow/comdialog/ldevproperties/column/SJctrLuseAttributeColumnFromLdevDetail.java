/*
 * A table column that shows, for an LDEV in a LUSE, whether it is the top LDEV or a member, taken
 * from the LDEV detail record of the row.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LUSE attribute of an LDEV of a LUSE: the top LDEV of the LUSE (the one with the LUSE count),
 * else a member.
 */
public class SJctrLuseAttributeColumnFromLdevDetail extends SJctrColumn {

	public SJctrLuseAttributeColumnFromLdevDetail(String key) {
		super(key);
		setPartsId("LUSE_ATTRIBUTE");
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// A row with no data shows the invalid-display text.
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
		// For example, a LUSE count of 3 gives TOP_LDEV, while 1 or 0 gives MEMBER_LDEV.
		return getTable().getComUtility().getGuidance((ldev.getSLUSEEmlCount() > 1) ? "TOP_LDEV" : "MEMBER_LDEV");
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
