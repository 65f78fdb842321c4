/*
 * Confirm page of the Add Resources wizard. The constructor registers five empty tables under the
 * same keys as SJctrAddResourcesConfirmData.KEY_SEL_TABLES. checkStartData then fills each table
 * from the rows that data kept, and getConfirmData passes the cached confirm data on unchanged.
 * The page needs that data in its cache before it starts, or it fails.
 */
package lanvivan.sn2.controller.wizard.account.rsg.addresources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrAccountRsgDataMacro;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgLdevsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPgsTableModel;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgPortsTableModel;

/**
 * Confirm page of the Add Resources wizard: the resources to add to the resource group, one
 * table a kind.
 */
public class SJctrAddResourcesConfirmDC extends SJctrConfirmDataController {

	public static final int DISP_ID = SJctrAccountRsgDataMacro.DISP_ID_DI_113C;

	public SJctrAddResourcesConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PGS, new SJctrRsgPgsTableModel());
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_LDEVS, new SJctrRsgLdevsTableModel());
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PTS, new SJctrRsgPortsTableModel());
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_HGS, new SJctrRsgHostGroupsTableModel());
		addDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_ISCSIS, new SJctrRsgIscsiTargetsTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance(SJctrAccountRsgDataMacro.GUID_ADD_RS);
	}

	private SJctrAddResourcesConfirmData getConfirmDataObject() {
		List<?> list = getCache(SJctrAddResourcesConfirmData.class);
		// The cache must hold an SJctrAddResourcesConfirmData as its first entry; a missing, empty
		// or other cache throws the confirm logic error, so checkStartData never runs on absent
		// data.
		if (list == null || list.isEmpty() || !(list.get(0) instanceof SJctrAddResourcesConfirmData)) {
			throw SJctrRsgUtility.makeException(SJctrAccountRsgDataMacro.ERR_LOGIC_ERROR_CONFIRM);
		}
		return (SJctrAddResourcesConfirmData) list.get(0);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean checkStartData() {
		// A table whose key has no kept rows gets an empty list, since getSelectedRows returns one
		// for an unknown key or before the rows were kept.
		SJctrAddResourcesConfirmData data = getConfirmDataObject();
		((SJctrRsgPgsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PGS))
				.setBasicDataList((List) data.getSelectedRows(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PGS));
		SJctrRsgLdevsTableModel ldevs = (SJctrRsgLdevsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_LDEVS);
		List ldevRows = data.getSelectedRows(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_LDEVS);
		// The LDEV rows go through makeLdevCapacityUnit with the table model before they become
		// the table's rows.
		SJctrRsgUtility.makeLdevCapacityUnit(ldevs, ldevRows);
		ldevs.setBasicDataList(ldevRows);
		((SJctrRsgPortsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PTS))
				.setBasicDataList((List) data.getSelectedRows(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_PTS));
		((SJctrRsgHostGroupsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_HGS))
				.setBasicDataList((List) data.getSelectedRows(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_HGS));
		((SJctrRsgIscsiTargetsTableModel) getDataObjectModel(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_ISCSIS))
				.setBasicDataList((List) data.getSelectedRows(SJctrAccountRsgDataMacro.KEY_TABLE_SEL_ISCSIS));
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		// The key is the class name of the confirm data, the same class under which it is cached;
		// the value is null when the cache has nothing.
		map.put(SJctrAddResourcesConfirmData.class.getName(), getCache(SJctrAddResourcesConfirmData.class));
		return map;
	}
}
