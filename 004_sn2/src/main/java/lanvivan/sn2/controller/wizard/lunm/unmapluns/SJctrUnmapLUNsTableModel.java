package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsTableModel;

/**
 * Table of the LU paths unmap LUNs deletes: the rows are the LU paths the page keeps in its cache
 * (KEY_CLASS_LUPATH_TABLEKEY); rows may be selected and taken out.
 */
public class SJctrUnmapLUNsTableModel extends SJctrMapLunsTableModel {

	public SJctrUnmapLUNsTableModel() {
		super(true);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		SJctrDataController dc = getDataController();
		List<?> list = (dc instanceof SJctrWizardDataController)
				? ((SJctrWizardDataController) dc).getCache(SJctrUnmapLUNsDC.KEY_CLASS_LUPATH_TABLEKEY) : null;
		return (list == null) ? new ArrayList<Object>() : list;
	}
}
