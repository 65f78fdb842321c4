package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Table of the keys to delete: the key numbers of the wizard cache (KEY_DELETE_KEYS, the checked
 * selection; before the check the selection of the keys table, KEYID).
 */
public class SJctrDeleteKeysTableModel extends SJctrTableDataModel<Object, SJctrColumn> {

	private final String cacheKey;

	public SJctrDeleteKeysTableModel() {
		this("KEY_DELETE_KEYS");
	}

	/** @param cacheKey cache key of the keys shown */
	public SJctrDeleteKeysTableModel(String cacheKey) {
		super(false);
		this.cacheKey = cacheKey;
	}

	@Override
	protected void initTable() {
		SJctrColumn keyId = new SJctrColumn("COM_COL_KEYID") {
			@Override
			public String toDispString(List<?> dataList) {
				Object key = dataList.get(0);
				if (key instanceof SJctrDelEncDetail) {
					return Integer.toString(((SJctrDelEncDetail) key).getIEncryptKey());
				}
				return super.toDispString(dataList);
			}
		};
		keyId.setPartsId("KEY_ID");
		addColumn(keyId);
		setPrimaryColumn("COM_COL_KEYID");
		setPrimaryClass(SJctrDelEncDetail.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (cls != SJctrDelEncDetail.class) {
			return super.getBasicDataList(cls);
		}
		List<?> list = getDataController().getProxy().getCache(cacheKey);
		return (list == null) ? new ArrayList<Object>() : list;
	}
}
