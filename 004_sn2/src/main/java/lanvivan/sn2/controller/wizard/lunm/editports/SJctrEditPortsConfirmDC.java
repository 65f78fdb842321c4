/*
 * Before the page starts, checks that its cache holds an SJctrEditPortsData as the first entry. It
 * then hands that cache list on as the confirm data, keyed by the class's fully qualified name.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm page of edit ports: the ports with their new settings (COM_TABLE).
 */
public class SJctrEditPortsConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17826098;

	private static final String KEY_TABLE = "COM_TABLE";

	public SJctrEditPortsConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrEditPortsConfirmTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrEditPortsDC.GUIDE_DISPLAY_ID_LUNM, SJctrEditPortsDC.TITLE);
	}

	@Override
	public boolean checkStartData() {
		List<?> dataList = getCache(SJctrEditPortsData.class);
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrEditPortsData)) {
			// A missing, empty or wrongly typed cache stops the page with the edit ports error;
			// the method never returns false.
			throw new SJctrError(10, 22, SJctrEditPortsDC.EDITPORTS_ERR1).createException();
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The key is getName(), not the simple name, so readers must look it up the same way. The
		// list is passed on as the cache returned it.
		map.put(SJctrEditPortsData.class.getName(), getCache(SJctrEditPortsData.class));
		return map;
	}
}
