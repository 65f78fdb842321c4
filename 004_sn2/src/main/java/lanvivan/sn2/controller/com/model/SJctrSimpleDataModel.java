package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * Data model made of managed data (values sent as they are) and of models below it, each under a
 * key. The data object of the model holds the managed data and the data object of every model
 * below under its key. The root model of every data controller is one of these.
 */
public class SJctrSimpleDataModel extends SJctrDataObjectModel<SJctrDataObject> {

	/** Control data key of the view settings of the models below */
	public static final String KEY_VIEWINFO = "COM_VIEWINFO";

	/** Managed data */
	private final SJctrDataObject manageData = new SJctrDataObject();
	/** Models below, in the order they were added */
	private final Map<String, SJctrDataObjectModel<?>> modelMap = new LinkedHashMap<String, SJctrDataObjectModel<?>>();
	/** Model data by kind class */
	private final Map<Class<?>, List<?>> basicDataMap = new HashMap<Class<?>, List<?>>();
	/** Listeners of the data set by the front end */
	private final List<SJctrObjectSetListener> objectSetListenerList = new ArrayList<SJctrObjectSetListener>();
	/** Listeners of selection changes, called in the order they were added */
	private final List<SJctrItemSelectListener> itemSelectListenerList = new ArrayList<SJctrItemSelectListener>();

	/** Whether the model only receives data (the front end's data is not taken) */
	private boolean receiveOnly = false;

	public SJctrSimpleDataModel() {
		super();
	}

	/** Make the model one that only receives data: data set by the front end is ignored. */
	public void setReceiveOnly() {
		receiveOnly = true;
	}

	public SJctrDataObject getManageData() {
		return manageData;
	}

	// --- models below ------------------------------------------------------------------------

	/**
	 * Add a model under a key; a model already under the key is replaced.
	 * @param key Key
	 * @param model Model
	 */
	public void addDataModel(String key, SJctrDataObjectModel<?> model) {
		SJctrDataObjectModel<?> old = modelMap.put(key, model);
		if (old != null && old != model) {
			old.setParent(null);
		}
		model.setParent(this);
		SJctrComUtility util = getComUtility();
		if (util != null) {
			model.initGuidance(util);
		}
		model.setDirtyAll();
	}

	public SJctrDataObjectModel<? extends SJctrDataObject> getDataModel(String key) {
		return modelMap.get(key);
	}

	public SJctrDataObjectModel<?> removeDataModel(String key) {
		SJctrDataObjectModel<?> old = modelMap.remove(key);
		if (old != null) {
			old.setParent(null);
			setDirty();
		}
		return old;
	}

	public Set<String> keySet() {
		return modelMap.keySet();
	}

	public void addObjectSetListener(SJctrObjectSetListener listener) {
		objectSetListenerList.add(listener);
	}

	public void addItemSelectListener(SJctrItemSelectListener listener) {
		itemSelectListenerList.add(listener);
	}

	/**
	 * Call the selection listeners, unless they are switched off.
	 * @param item Item that changed
	 * @param select true: selected / false: deselected
	 */
	protected <I> void fireItemSelectEvent(I item, boolean select) {
		if (!isEnableListener()) {
			return;
		}
		SJctrItemSelectEvent<I> event = new SJctrItemSelectEvent<I>(this, item, select);
		for (SJctrItemSelectListener listener : new ArrayList<SJctrItemSelectListener>(itemSelectListenerList)) {
			listener.selectChanged(event);
		}
	}

	// --- parts -------------------------------------------------------------------------------

	/**
	 * Return whether the part is enabled (enabled unless set otherwise).
	 * @return true: enabled
	 */
	public boolean isEnable() {
		return !Boolean.FALSE.equals(manageData.getData(KEY_ENABLE));
	}

	public void setEnable(boolean enable) {
		manageData.setData(KEY_ENABLE, Boolean.valueOf(enable));
		setDirty();
	}

	public String getLabel() {
		return (String) manageData.getData(KEY_LABEL);
	}

	public void setLabel(String label) {
		manageData.setData(KEY_LABEL, label);
		setDirty();
	}

	// --- model data --------------------------------------------------------------------------

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		for (SJctrDataObjectModel<?> model : modelMap.values()) {
			model.initGuidance(util);
		}
	}

	@Override
	public List<SJctrGetDirectWrapper> createModelDirect() {
		List<SJctrGetDirectWrapper> ret = super.createModelDirect();
		for (SJctrDataObjectModel<?> model : modelMap.values()) {
			ret.addAll(model.createModelDirect());
		}
		return ret;
	}

	/**
	 * Return the search terms of the model data of a kind this model requests.
	 * @param kindClass Kind class
	 * @return Search terms (empty: all)
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * Return the range of the model data of a kind this model requests.
	 * @param kindClass Kind class
	 * @return Range (null: all)
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Store the data of the requests of this model as basic data by kind class.
	 * @param models Data read by request
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		if (models == null) {
			return;
		}
		for (SJctrGetDirectWrapper direct : directList) {
			List<?> list = models.get(direct);
			if (list != null) {
				basicDataMap.put(direct.getKindClass(), list);
			}
		}
	}

	@Override
	public Map<Class<?>, List<?>> getBasicDataMap() {
		return basicDataMap;
	}

	/**
	 * Return the basic data of a kind class.
	 * @param cls Kind class
	 * @return Basic data, an empty list when there is none
	 */
	public List<?> getBasicDataList(Class<?> cls) {
		List<?> list = basicDataMap.get(cls);
		if (list == null) {
			list = new ArrayList<Object>(0);
		}
		return list;
	}

	public void setBasicData(Class<?> cls, List<?> list) {
		basicDataMap.put(cls, list);
	}


	@Override
	public void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		setModelData(models);
		for (SJctrDataObjectModel<?> model : modelMap.values()) {
			model.divideModelData(models);
		}
	}

	/**
	 * Build the models below, then the managed data of this model.
	 */
	@Override
	public void makeDataModel() {
		for (SJctrDataObjectModel<?> model : new ArrayList<SJctrDataObjectModel<?>>(modelMap.values())) {
			model.makeDataModel();
		}
		makeDataObject();
		setDirty();
	}

	@Override
	protected void clearModelData() {
		basicDataMap.clear();
		for (SJctrDataObjectModel<?> model : modelMap.values()) {
			model.clearModelData();
		}
	}

	// --- data object -------------------------------------------------------------------------

	/**
	 * Return the managed data and the data objects of the models below. With an input, only the
	 * models named in it are included.
	 */
	@Override
	public Object getDataObject(SJctrDataObject input) {
		SJctrDataObject ret = new SJctrDataObject();
		ret.getDataMap().putAll(manageData.getDataMap());
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : modelMap.entrySet()) {
			SJctrDataObject childInput = null;
			if (input != null) {
				if (!input.getDataMap().containsKey(entry.getKey())) {
					continue;
				}
				Object obj = input.getData(entry.getKey());
				if (obj instanceof SJctrDataObject) {
					childInput = (SJctrDataObject) obj;
				}
			}
			ret.setData(entry.getKey(), entry.getValue().getDataObject(childInput));
		}
		return ret;
	}

	/**
	 * Pass the data set by the front end to the models below (in the order they were added), then
	 * to the object set listeners.
	 */
	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null || receiveOnly) {
			return;
		}
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : new ArrayList<Map.Entry<String, SJctrDataObjectModel<?>>>(modelMap.entrySet())) {
			Object obj = input.getData(entry.getKey());
			if (obj instanceof SJctrDataObject) {
				entry.getValue().setDataObject((SJctrDataObject) obj);
			}
		}
		if (isEnableListener()) {
			for (SJctrObjectSetListener listener : new ArrayList<SJctrObjectSetListener>(objectSetListenerList)) {
				listener.doAction(input);
			}
		}
	}

	/**
	 * With the model changed, all of its data; else the changed data of the models below.
	 */
	@Override
	public Object getDirtyObject() {
		if (isDirty()) {
			return getDataObject(null);
		}
		SJctrDataObject ret = null;
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : modelMap.entrySet()) {
			Object obj = entry.getValue().getDirtyObject();
			if (obj != null) {
				if (ret == null) {
					ret = new SJctrDataObject();
				}
				ret.setData(entry.getKey(), obj);
			}
		}
		return ret;
	}

	/**
	 * Return the data that must be sent again.
	 * @return Data, null when nothing changed
	 */
	public SJctrDataObject getDirtyTarget() {
		Object obj = getDirtyObject();
		if (obj == null || obj instanceof SJctrDataObject) {
			return (SJctrDataObject) obj;
		}
		SJctrDataObject ret = new SJctrDataObject();
		ret.setData(KEY_VALUE, obj);
		return ret;
	}

	/** Key of a value that is not a data object */
	private static final String KEY_VALUE = "COM_VALUE";

	@Override
	public void setDirtyAll() {
		super.setDirtyAll();
		for (SJctrDataObjectModel<?> model : modelMap.values()) {
			model.setDirtyAll();
		}
	}

	@Override
	public void clearDirty() {
		super.clearDirty();
		for (SJctrDataObjectModel<?> model : modelMap.values()) {
			model.clearDirty();
		}
	}

	// --- messages ----------------------------------------------------------------------------

	/**
	 * Deliver the message to this model, then to the models below.
	 */
	@Override
	public void doMessageEvent(SJctrMessageEvent event) {
		super.doMessageEvent(event);
		for (SJctrDataObjectModel<?> model : new ArrayList<SJctrDataObjectModel<?>>(modelMap.values())) {
			model.doMessageEvent(event);
		}
	}

	// --- control data ------------------------------------------------------------------------

	/**
	 * Return the state of the models below that keep it, and their view settings under
	 * KEY_VIEWINFO.
	 * @return Control data
	 */
	public HashMap<String, Object> getControlData() {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		HashMap<String, Object> viewInfo = new HashMap<String, Object>();
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : modelMap.entrySet()) {
			SJctrDataObjectModel<?> model = entry.getValue();
			if (!model.isRestoreFlg()) {
				continue;
			}
			Object own = model.getOwnControlData();
			if (own != null) {
				ret.put(entry.getKey(), own);
			}
			Object view = model.getViewInfo();
			if (view != null) {
				viewInfo.put(entry.getKey(), view);
			}
		}
		if (!viewInfo.isEmpty()) {
			ret.put(KEY_VIEWINFO, viewInfo);
		}
		return ret;
	}

	/**
	 * Restore the state of the models below (after their data was built).
	 * @param controlData Control data
	 */
	public void setControlData(HashMap<String, Object> controlData) {
		if (controlData == null) {
			return;
		}
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : modelMap.entrySet()) {
			SJctrDataObjectModel<?> model = entry.getValue();
			Object own = controlData.get(entry.getKey());
			if (own != null && model.isRestoreFlg()) {
				model.setOwnControlData(own);
			}
		}
	}

	/**
	 * Restore the view settings of the models below (before their data is read).
	 * @param controlData Control data
	 */
	@SuppressWarnings("unchecked")
	public void setPreControlData(HashMap<String, Object> controlData) {
		if (controlData == null) {
			return;
		}
		Object obj = controlData.get(KEY_VIEWINFO);
		if (!(obj instanceof Map)) {
			return;
		}
		Map<String, Object> viewInfo = (Map<String, Object>) obj;
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : modelMap.entrySet()) {
			Object view = viewInfo.get(entry.getKey());
			if (view != null && entry.getValue().isRestoreFlg()) {
				entry.getValue().setViewInfo(view);
			}
		}
	}

	/**
	 * Forget the state of the models below.
	 */
	public void resetControlData() {
		for (SJctrDataObjectModel<?> model : modelMap.values()) {
			model.resetOwnControlData();
		}
	}

	@Override
	public Object getOwnControlData() {
		HashMap<String, Object> ret = getControlData();
		return ret.isEmpty() ? null : ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setOwnControlData(Object controlData) {
		if (controlData instanceof HashMap) {
			setPreControlData((HashMap<String, Object>) controlData);
			setControlData((HashMap<String, Object>) controlData);
		}
	}

	@Override
	public void resetOwnControlData() {
		resetControlData();
	}

	// --- export and menus --------------------------------------------------------------------

	@Override
	public void getExport(StringBuilder buf) {
		for (SJctrDataObjectModel<?> model : modelMap.values()) {
			model.getExport(buf);
		}
	}

	/**
	 * Return the action menus below this model: by key of the menu model, the enable state of each
	 * action key.
	 * @return Action menus
	 */
	public Map<String, Map<String, Object>> getActionMenu() {
		Map<String, Map<String, Object>> ret = new LinkedHashMap<String, Map<String, Object>>();
		for (Map.Entry<String, SJctrDataObjectModel<?>> entry : modelMap.entrySet()) {
			if (entry.getValue() instanceof SJctrActionMenuModel) {
				ret.put(entry.getKey(), ((SJctrActionMenuModel) entry.getValue()).getActionMap());
			}
		}
		return ret;
	}
}
