/*
 * Builds the list of tabs the LDEV properties dialog shows, as a list of small data objects stored
 * under KEY_TABS. Each tab object carries its tab key and a localized label. The basic tab always
 * comes first, and the replication tab is appended only when the LDEV takes part in some pair.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data.SJctrLdevPropertiesData;

/**
 * Tabs of the LDEV properties dialog: the basic properties, and the replication of the LDEV when
 * it is in a pair.
 */
public class SJctrLdevPropertiesTabModel extends SJctrSimpleDataModel implements SJctrLdevPropertiesDef {

	/**
	 * KEY_TABS holds the whole tab list, and KEY_TAB_KEY is the key field inside each tab object.
	 */
	public static final String KEY_TABS = "COM_TABS";
	public static final String KEY_TAB_KEY = "COM_KEY";

	public void initData() {
		SJctrLdevPropertiesData data = ((SJctrLdevPropertiesDC) getDataController()).getPropertiesData();
		List<SJctrDataObject> tabs = new ArrayList<SJctrDataObject>();
		tabs.add(createTab(TAB_BASIC, GUID_BASIC_TAB));
		// This is true if the LDEV has a local pair, or is primary of any local pair, or any of
		// the TrueCopy, Universal Replicator or global-active device managers returns a pair for
		// the target LDEV index. Each manager may be null and is tested before use. The `||` chain
		// stops at the first hit.
		boolean bPair = data.getPairInf() != null || !data.getTargetPvolPairList().isEmpty()
				|| (data.getTcPairMng() != null && data.getTcPairMng().getTrueCopyPairVolInfo(data.getTargetLdevIndex()) != null)
				|| (data.getUrPairMng() != null && data.getUrPairMng().getPairVolInfo(data.getTargetLdevIndex()) != null)
				|| (data.getHaPairMng() != null && data.getHaPairMng().getHAPairVolInfo(data.getTargetLdevIndex()) != null);
		if (bPair) {
			tabs.add(createTab(TAB_REPLICA, GUID_REPLICA_TAB));
		}
		getManageData().setData(KEY_TABS, tabs);
		setDirty();
	}

	private SJctrDataObject createTab(String key, String guid) {
		SJctrDataObject tab = new SJctrDataObject();
		tab.setData(KEY_TAB_KEY, key);
		// The label is the guidance text looked up by the guid, not the tab key.
		tab.setData(KEY_LABEL, getComUtility().getGuidance(guid));
		return tab;
	}
}
