/*
 * Builds the confirm page of edit host groups. The constructor registers a host group table model,
 * and checkStartData reads the confirm data cached by the edit page and loads its port and host
 * group rows into the table. getConfirmData returns that cached list under the same key.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrSelectHostGroupDC;

/**
 * Confirm page of edit host groups: the host groups with their new settings (COM_TABLE).
 */
public class SJctrEditHGConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 0x01100012;

	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrEditHGConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrSelectHostGroupDC.HostGroupTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LUNM", SJctrEditHGDC.TITLE);
	}

	@Override
	public boolean checkStartData() {
		List<?> dataList = getCache(SJctrEditHGDC.KEY_CLASS_CONFIRM_DATA);
		// Only the first cached element is used. Start fails when the list is null or empty, or
		// when its first element is not edit host group confirm data.
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrEditHGConfirmData)) {
			throw new SJctrError(10, 22, SJctrEditHGDC.EDITHG_ERR1).createException();
		}
		SJctrEditHGConfirmData data = (SJctrEditHGConfirmData) dataList.get(0);
		((SJctrSelectHostGroupDC.HostGroupTableModel) getDataObjectModel(KEY_TABLE)).setBasicDataList(data.getPortHGTableKey());
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrEditHGDC.KEY_CLASS_CONFIRM_DATA, getCache(SJctrEditHGDC.KEY_CLASS_CONFIRM_DATA));
		return map;
	}
}
