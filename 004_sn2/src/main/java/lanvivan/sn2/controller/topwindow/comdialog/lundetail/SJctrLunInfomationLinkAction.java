/*
 * Answers a click on a LUN ID cell with a request to open the LUN properties dialog for that row's
 * LU path.
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * Link of a LUN ID cell: opens the properties dialog of the LU path of the row.
 */
public class SJctrLunInfomationLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		// The list holds, in this order, the notify state, the dialog class and the parameter map.
		List<Object> ret = new ArrayList<Object>();
		SJctrPortLunTableKey key = (SJctrPortLunTableKey) getColumn().getPrimaryKeyObject(rowData);
		List<SJctrLuPathLdevIndex> pathList = new ArrayList<SJctrLuPathLdevIndex>();
		// The one-element list under KEY_SEL_LU_PATH satisfies
		// SJctrLunInfoPropertyDC.checkStartData, which needs a non-empty list, and becomes its
		// getSelectData.
		pathList.add(new SJctrLuPathLdevIndex(key.getPortLunDetail()));
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SJctrLunInfoPropertyDC.KEY_SEL_LU_PATH, pathList);
		ret.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
		ret.add(SJctrLunInfoPropertyDC.class);
		ret.add(param);
		return ret;
	}
}
