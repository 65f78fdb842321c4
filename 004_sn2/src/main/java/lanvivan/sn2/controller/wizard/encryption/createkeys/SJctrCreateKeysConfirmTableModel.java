package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/** Table of the create keys confirm page: one row with the number of keys to make. */
public class SJctrCreateKeysConfirmTableModel extends SJctrTableDataModel<Object, SJctrColumn> {

	public SJctrCreateKeysConfirmTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		SJctrColumn num = new SJctrColumn("COM_COL_NUM_OF_KEYS");
		num.setPartsId("NUM_OF_KEYS");
		addColumn(num);
		setPrimaryColumn("COM_COL_NUM_OF_KEYS");
		setPrimaryClass(String.class);
	}

	/** The number of keys entered (KEY_CREATE_KEYS of the wizard cache). */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (cls != String.class) {
			return super.getBasicDataList(cls);
		}
		List<?> list = getDataController().getProxy().getCache("KEY_CREATE_KEYS");
		return (list == null) ? new ArrayList<Object>() : list;
	}
}
