package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

/**
 * Table of the roles that can be added to the user group: the first of the role lists the page
 * caches under CLASS_ROLE_INFO_DETAIL.
 */
@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class SJctrAddRolesAvailableTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_ROLE_NAME = "COM_COL_ROLE_NAME";

	@Override
	protected void initTable() {
		SJctrColumn name = new SJctrColumn(KEY_COL_ROLE_NAME) {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrComUtility util = getTable().getComUtility();
				return util.getRoleInfoDetailUtility().toRoleNameDisplay((SJctrRoleInfoDetail) dataList.get(0));
			}
		};
		name.setPartsId("ROLE_NAME");
		addColumn(name);
		setPrimaryColumn(KEY_COL_ROLE_NAME);
		setPrimaryClass(SJctrRoleInfoDetail.class);
	}

	/** @return index of the table's list in the cached role lists */
	protected int getListIndex() {
		return 0;
	}

	/** @return the roles of the table */
	protected List<?> getRoleList() {
		SJctrDataController dc = getDataController();
		if (dc instanceof SJctrDialogDataController) {
			List<?> lists = ((SJctrDialogDataController) dc).getCache(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL);
			if (lists != null && lists.size() > getListIndex()) {
				return (List<?>) lists.get(getListIndex());
			}
		}
		return new ArrayList<SJctrRoleInfoDetail>();
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return getRoleList();
	}
}
