/*
 * Builds the confirm page of edit command devices. The constructor registers a table model under
 * COM_TABLE, checkStartData fills it from the cached LDEV list, and getConfirmData hands the same
 * cached list back, keyed by the cache class name.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrAvailableLdevTableModel;

/**
 * Confirm page of edit command devices: the LDEVs with their new settings (COM_TABLE).
 */
public class SJctrEditCommandDevicesConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17827586;

	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrEditCommandDevicesConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrAvailableLdevTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LUNM", SJctrEditCommandDevicesDC.TITLE);
	}

	@Override
	public boolean checkStartData() {
		// Start is refused with an error when the cache holds no LDEVs, whether null or empty, so
		// the table is never shown blank.
		List<?> ldevList = getCache(SJctrEditCommandDeviceLdevDetail.class);
		if (ldevList == null || ldevList.isEmpty()) {
			throw new SJctrError(10, 22, SJctrEditCommandDevicesDC.EDITCMDDEV_ERR1).createException();
		}
		((SJctrAvailableLdevTableModel) getDataObjectModel(KEY_TABLE)).setBasicDataList(ldevList);
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The key is the fully qualified name of the same cache key class that checkStartData
		// reads.
		map.put(SJctrEditCommandDeviceLdevDetail.class.getName(), getCache(SJctrEditCommandDeviceLdevDetail.class));
		return map;
	}
}
