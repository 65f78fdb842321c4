/*
 * Confirm page of unmap LUNs. It reads the confirm data that SJctrUnmapLUNsDC put in the cache,
 * shows its LU paths in the same table model map LUNs uses, and passes the cached list on
 * unchanged as the confirm data.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsTableModel;

/**
 * Confirm page of unmap LUNs: the LU paths to delete (COM_TABLE).
 */
public class SJctrUnmapLUNsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17825890;

	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrUnmapLUNsConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrMapLunsTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LUNM", SJctrUnmapLUNsDC.TITLE);
	}

	@Override
	public boolean checkStartData() {
		List<?> dataList = getCache(SJctrUnmapLUNsDC.KEY_CLASS_CONFIRM_DATA);
		// A missing or empty cache entry, or one whose first element is not
		// SJctrUnmapLUNsConfirmData, stops the page with an error before the table is filled.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrUnmapLUNsConfirmData)) {
			throw new SJctrError(10, 22, SJctrUnmapLUNsDC.UNMAPLUN_ERR1).createException();
		}
		SJctrUnmapLUNsConfirmData data = (SJctrUnmapLUNsConfirmData) dataList.get(0);
		((SJctrMapLunsTableModel) getDataObjectModel(KEY_TABLE)).setBasicDataList(data.getDelLuPathList());
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The map holds the cached list itself under the same key, so the next step reads what
		// this page showed.
		map.put(SJctrUnmapLUNsDC.KEY_CLASS_CONFIRM_DATA, getCache(SJctrUnmapLUNsDC.KEY_CLASS_CONFIRM_DATA));
		return map;
	}
}
