package lanvivan.sn2.controller.com.column.uvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpSelectDC;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;

/**
 * Link of a path group ID cell: moves the list view to the path group of the row (its paths),
 * with the cell text, the external storage system and the path group ID as parameters.
 */
public class SJctrExsPathGrpMappedVolsLinkAction extends SJctrColumnLinkAction {

	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		List<Object> linkActionData = new ArrayList<Object>();
		SJmoExdPathGroupInfo pathGroup = (SJmoExdPathGroupInfo) getColumn().getPrimaryKeyObject(rowData);
		linkActionData.add(SJctrDataController.NOTIFY_STATE.MOVE_LISTVIEW);
		linkActionData.add(SJctrExsSystemPathGrpSelectDC.class);
		linkActionData.add(getColumn().toDispString((List<?>) rowData.get(getColumn().getKey())));
		linkActionData.add(Integer.valueOf(pathGroup.getRmiExdPathGroupInfo().referSubsystemID()));
		linkActionData.add(Integer.valueOf(pathGroup.getRmiExdPathGroupInfo().getPathGroupID()));
		return linkActionData;
	}
}
