/*
 * Shows a read-only table with one column on the file restore confirm page. Its rows are the
 * strings that SJctrRestoreKeysSubWizard caches under KEY_RESTORE_FILENAME, and the column uses
 * the base rendering because it has no override.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/** Table of the restore keys confirm page: the name of the backup file (KEY_RESTORE_FILENAME). */
public class SJctrRestoreKeysConfirmTableModel extends SJctrTableDataModel<Object, SJctrColumn> {

	public SJctrRestoreKeysConfirmTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		SJctrColumn file = new SJctrColumn("COM_COL_FILE_NAME");
		file.setPartsId("FILE_NAME");
		addColumn(file);
		setPrimaryColumn("COM_COL_FILE_NAME");
		setPrimaryClass(String.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (cls != String.class) {
			return super.getBasicDataList(cls);
		}
		// The restore wizard puts a list with one element here before the confirm page is shown; a
		// missing entry gives an empty table.
		List<?> list = getDataController().getProxy().getCache("KEY_RESTORE_FILENAME");
		return (list == null) ? new ArrayList<Object>() : list;
	}
}
