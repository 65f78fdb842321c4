/*
 * Keeps one tab per key, each tied to a related display created through the owning user
 * controller. The current tab list is published into the KEY_TAB model under KEY_TABS after every
 * change. Parameters given to this controller are stored and forwarded to each tab's data
 * controller, and a tab added later receives the stored ones. finish removes every tab, and with
 * it its related display, before the base finish runs.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Data controller of a display with tabs: one child data controller per tab, which gets the
 * parameters given to this display.
 */
public abstract class SJctrTabDataController extends SJctrDataController {
	public static final String KEY_TAB = "COM_TAB";
	public static final String KEY_TABS = "COM_TABS";
	public static final String KEY_TAB_KEY = "COM_KEY";
	public static final String KEY_TAB_LABEL = "COM_LABEL";
	public static final String KEY_TAB_RELATED = "COM_RELATED";

	/**
	 * Both maps share the same keys. Insertion order is the tab order, so a tab that is replaced
	 * rather than relabelled moves to the end.
	 */
	private final Map<String, SJctrDataObject> tabMap = new LinkedHashMap<String, SJctrDataObject>();
	private final Map<String, Class<?>> tabClassMap = new LinkedHashMap<String, Class<?>>();
	private Object[] params = new Object[0];

	protected SJctrTabDataController(int aDispId) throws SJcException {
		super(aDispId);
		addDataObjectModel(KEY_TAB, new SJctrSimpleDataModel());
	}

	@Override
	public void setParameter(Object... params) {
		// Null becomes an empty array so that addTab can always pass the stored parameters on.
		this.params = (params == null) ? new Object[0] : params;
		SJctrUserController uc = getOwner();
		// Without an owner the parameters are only kept, and tabs added later still receive them.
		if (uc == null) {
			return;
		}
		for (SJctrDataObject tab : tabMap.values()) {
			SJctrDataController dc = uc.getDataController((SJctrRelatedDispDataObject) tab.getData(KEY_TAB_RELATED));
			if (dc != null) {
				dc.setParameter(this.params);
			}
		}
	}

	/** Adds a tab, or replaces the one with the same key (keeping its display when the class is the same). */
	protected void addTab(String key, String label, Class<?> dcClass) {
		SJctrUserController uc = getOwner();
		SJctrDataObject tab = tabMap.get(key);
		// The same key with a different class removes the old tab and its related display. The
		// same class keeps the tab and its display and only updates the label.
		if (tab != null && !dcClass.equals(tabClassMap.get(key))) {
			removeTab(key);
			tab = null;
		}
		if (tab == null) {
			// An owner is needed here, because uc is used without a null check.
			SJctrRelatedDispDataObject related = uc.createRelatedDispData(dcClass);
			SJctrDataController dc = uc.getDataController(related);
			dc.setParameter(params);
			tab = new SJctrDataObject();
			tab.setData(KEY_TAB_KEY, key);
			tab.setData(KEY_TAB_RELATED, related);
			tabMap.put(key, tab);
			tabClassMap.put(key, dcClass);
		}
		tab.setData(KEY_TAB_LABEL, label);
		updateTabData();
	}

	protected void removeTab(String key) {
		SJctrDataObject tab = tabMap.remove(key);
		tabClassMap.remove(key);
		SJctrUserController uc = getOwner();
		if (tab != null && uc != null) {
			SJctrRelatedDispDataObject related = (SJctrRelatedDispDataObject) tab.getData(KEY_TAB_RELATED);
			uc.removeRelatedDispData(related.uId());
		}
		updateTabData();
	}

	private void updateTabData() {
		SJctrSimpleDataModel model = (SJctrSimpleDataModel) getDataObjectModel(KEY_TAB);
		// A new list copy is published so that later tab changes do not alter it. setDirty marks
		// the model as changed.
		model.getManageData().setData(KEY_TABS, new ArrayList<SJctrDataObject>(tabMap.values()));
		model.setDirty();
	}

	public List<SJctrRelatedDispDataObject> getTabList() {
		List<SJctrRelatedDispDataObject> ret = new ArrayList<SJctrRelatedDispDataObject>();
		for (SJctrDataObject tab : tabMap.values()) {
			ret.add((SJctrRelatedDispDataObject) tab.getData(KEY_TAB_RELATED));
		}
		return ret;
	}

	@Override
	public void finish() throws SJcException {
		// The loop runs over a copy of the keys because removeTab removes entries from tabMap.
		for (String key : new ArrayList<String>(tabMap.keySet())) {
			removeTab(key);
		}
		super.finish();
	}
}
