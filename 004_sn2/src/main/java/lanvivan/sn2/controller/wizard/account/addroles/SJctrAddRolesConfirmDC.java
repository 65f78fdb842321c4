/*
 * Confirm page of the Add Roles wizard: it shows the roles held in the wizard data cached under
 * WIZARD_ADDROLES_DATA and passes that data, with the selected user groups, on to the apply step.
 * The table reads the wizard data again on each fetch.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;

/**
 * Confirm page of the Add Roles wizard: the roles the user group will have (COM_TABLE_SELECTED).
 */
public class SJctrAddRolesConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = 17830239;

	private static final String KEY_TABLE = "COM_TABLE_SELECTED";

	public SJctrAddRolesConfirmDC() throws SJcException {
		super(DISP_ID);
		// The table takes its rows from the wizard data, not from the second cached role list its
		// parent class reads; with no wizard data it shows an empty table.
		addDataObjectModel(KEY_TABLE, new SJctrAddRolesSelectedTableModel() {
			@Override
			protected List<?> getRoleList() {
				SJctrAddRolesData data = getAddRolesData();
				return (data == null) ? new ArrayList<Object>() : data.getRoleInfoDetailList();
			}
		});
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrAddRolesSubWizard.TITLE);
	}

	private SJctrAddRolesData getAddRolesData() {
		List<?> list = getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
		// Only the first cached entry is used, and only when it is an SJctrAddRolesData; a
		// missing, empty or other cache gives null.
		return (list == null || list.isEmpty() || !(list.get(0) instanceof SJctrAddRolesData)) ? null
				: (SJctrAddRolesData) list.get(0);
	}

	@Override
	public boolean checkStartData() {
		if (getAddRolesData() == null) {
			throw new SJctrError(2, 22, 107010).createException();
		}
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		// Keys are the class names of the two cache keys; a value is null when that cache holds
		// nothing.
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA.getName(), getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA));
		map.put(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA.getName(),
				getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_SELECT_DATA));
		return map;
	}
}
