/*
 * Table column that labels a physical drive by its drive box: "DB-" followed by the CDEV value
 * padded to two digits, so 3 gives "DB-03" and 12 gives "DB-12".
 */
package lanvivan.sn2.controller.wizard.arraygroup.assignSDs.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

public class SJctrDriveBoxColumnFromPdevDetail extends SJctrColumn {
	public SJctrDriveBoxColumnFromPdevDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		setLabel(util.getGuidance("DRIVE_BOX"));
		super.initGuidance(util);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// The column asks for no extra model kinds.
		return new ArrayList<>();
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element of the data list is used, and it must be an SJmoPdevDetail.
		SJmoPdevDetail pdev = (SJmoPdevDetail) dataList.get(0);

		return String.format("DB-%02d", pdev.getCDEV());
	}
}
