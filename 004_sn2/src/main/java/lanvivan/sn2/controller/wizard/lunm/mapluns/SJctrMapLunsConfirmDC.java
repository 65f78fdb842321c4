/*
 * Shows the LU paths held in the KEY_MAP_LUNS_DATA cache, which createConfirmData of
 * SJctrMapLunsDC fills. checkStartData loads the table from the first cached SJctrMapLunsData and
 * refuses to start otherwise. getConfirmData passes the same cached list on under the key's name.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm page of map LUNs: the LU paths to set (COM_TABLE).
 */
public class SJctrMapLunsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 16781572;

	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrMapLunsConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrMapLunsTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrMapLUNsSubWizard.SCREEN_COM, SJctrMapLUNsSubWizard.TITLE_MAPLUNS);
	}

	@Override
	public boolean checkStartData() {
		List<?> dataList = getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA);
		// Only the first element is used. A missing list, an empty list or a first element of
		// another type all raise the cache-data error.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrMapLunsData)) {
			throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_ERR_CACHE_DATA).createException();
		}
		SJctrMapLunsData data = (SJctrMapLunsData) dataList.get(0);
		((SJctrMapLunsTableModel) getDataObjectModel(KEY_TABLE)).setBasicDataList(data.getPortLunTableKeyList());
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The cached list itself is handed on, not the table rows.
		map.put(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA.getName(), getCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA));
		return map;
	}
}
