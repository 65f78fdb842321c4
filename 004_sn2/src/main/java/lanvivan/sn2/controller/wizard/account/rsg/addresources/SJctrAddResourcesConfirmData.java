package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * What the Add Resources wizard adds: the resource group with the resources to add, and the rows
 * of the resources chosen for the confirm page (by table key).
 */
public class SJctrAddResourcesConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Keys of the tables of the resources chosen */
	public static final String[] KEY_SEL_TABLES = { SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PGS,
			SJctrAccountRsgDataMacro.KEY_TABLE_SEL_LDEVS, SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PTS,
			SJctrAccountRsgDataMacro.KEY_TABLE_SEL_HGS, SJctrAccountRsgDataMacro.KEY_TABLE_SEL_ISCSIS };

	private List<SJctrRsgInfo> addResourcesInfo = new ArrayList<SJctrRsgInfo>();

	private final List<List<?>> selectedRows = new ArrayList<List<?>>();

	public List<SJctrRsgInfo> getAddResourcesInfo() {
		return addResourcesInfo;
	}

	public void setAddResourcesInfo(List<SJctrRsgInfo> addResourcesInfo) {
		this.addResourcesInfo = addResourcesInfo;
	}

	/**
	 * Keeps the rows of the tables of the resources chosen on the page.
	 */
	@SuppressWarnings("rawtypes")
	public void setNeedData(SJctrAddResourcesDC dc) {
		selectedRows.clear();
		for (String key : KEY_SEL_TABLES) {
			selectedRows.add(new ArrayList<Object>(((SJctrTableDataModel) dc.getDataObjectModel(key)).getAllRowData()));
		}
	}

	/**
	 * @param key key of a table of KEY_SEL_TABLES
	 * @return rows of the resources chosen in the table
	 */
	public List<?> getSelectedRows(String key) {
		for (int i = 0; i < KEY_SEL_TABLES.length && i < selectedRows.size(); i++) {
			if (KEY_SEL_TABLES[i].equals(key)) {
				return selectedRows.get(i);
			}
		}
		return new ArrayList<Object>();
	}
}
