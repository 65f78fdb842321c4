/*
 * Shows the shredding passes as a two-column table of pass number and data pattern.
 * setControllerData takes the rows from the controller cache under KEY_EDIT_DATA. Each
 * PatternColumn picks one field of an SJctrDataPattern row, chosen by its bPass flag.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Passes of the shredding (SJctrDataPattern rows from the cache "COM_EDIT_DATA").
 */
public class SJctrShredLDEVDataPatternTableModel extends SJctrTableDataModel {

	/** Column of a data pattern field */
	private static final class PatternColumn extends SJctrColumn {
		private final boolean bPass;

		private PatternColumn(String key, String partsId, boolean bPass) {
			super(key);
			setPartsId(partsId);
			this.bPass = bPass;
		}

		@Override
		public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
			List<Object> list = new ArrayList<Object>();
			SJctrDataPattern data = (SJctrDataPattern) index;
			// The row object is the index itself; the pass number is given as its decimal text,
			// e.g. 2 becomes "2".
			list.add(bPass ? Integer.toString(data.getPassNum()) : data.getDataPattern());
			return list;
		}

		@Override
		public int getSortType() {
			// Sorting is off, so rows keep the order of the cached list.
			return SORT_TYPE_NONE;
		}
	}

	public SJctrShredLDEVDataPatternTableModel() {
		super(false);
		setPaging(false);
	}

	@Override
	protected void initTable() {
		addColumn(new PatternColumn("COM_COL_PASSNUM", "PASS", true));
		addColumn(new PatternColumn("COM_COL_DATAPATTERN", "DATA_PATTERN", false));
		setPrimaryClass(SJctrDataPattern.class);
	}

	@Override
	protected void setControllerData() {
		List<?> list = getDataController().getProxy().getCache(SJctrShredLDEVDC.KEY_EDIT_DATA);
		// A missing cache entry gives an empty table rather than null data.
		setBasicData(SJctrDataPattern.class, (list == null) ? new ArrayList<Object>() : list);
	}
}
