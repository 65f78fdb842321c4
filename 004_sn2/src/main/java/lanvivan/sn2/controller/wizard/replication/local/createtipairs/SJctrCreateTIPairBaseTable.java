package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Base of the tables of the create TI pairs wizard: the rows are the table key data the data
 * controller sets (LU paths, snapshot data or pairs to be created, snapshot groups).
 */
public class SJctrCreateTIPairBaseTable extends SJctrTableDataModel<Object, SJctrColumn> {

	/** Rows of the table */
	private List<?> tableKeyData = new ArrayList<Object>();

	public SJctrCreateTIPairBaseTable() {
		this(true);
	}

	/**
	 * @param paging true: the rows are shown page by page
	 */
	public SJctrCreateTIPairBaseTable(boolean paging) {
		super();
		setPaging(paging);
		setPrimaryClass(SJctrCreateTIPairBaseTable.class);
	}

	/**
	 * Set the rows of the table; they are shown when the table is made (again).
	 * @param list Rows
	 */
	public void setTableKeyData(List<?> list) {
		this.tableKeyData = (list == null) ? new ArrayList<Object>() : list;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (cls == SJctrCreateTIPairBaseTable.class) {
			return tableKeyData;
		}
		return super.getBasicDataList(cls);
	}
}
