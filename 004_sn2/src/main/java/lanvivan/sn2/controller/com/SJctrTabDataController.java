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
 * タブを持つ画面のデータコントローラです。タブごとに子のデータコントローラを作り、
 * 画面に渡されたパラメータを子にも渡します。
 */
public abstract class SJctrTabDataController extends SJctrDataController {

	/** タブのモデル名 */
	public static final String KEY_TAB = "COM_TAB";
	/** タブのリスト */
	public static final String KEY_TABS = "COM_TABS";
	/** タブのキー */
	public static final String KEY_TAB_KEY = "COM_KEY";
	/** タブの名称 */
	public static final String KEY_TAB_LABEL = "COM_LABEL";
	/** タブの画面 */
	public static final String KEY_TAB_RELATED = "COM_RELATED";

	/** タブ(キー順) */
	private final Map<String, SJctrDataObject> tabMap = new LinkedHashMap<String, SJctrDataObject>();
	/** タブの画面のクラス */
	private final Map<String, Class<?>> tabClassMap = new LinkedHashMap<String, Class<?>>();
	/** 画面のパラメータ */
	private Object[] params = new Object[0];

	protected SJctrTabDataController(int aDispId) throws SJcException {
		super(aDispId);
		addDataObjectModel(KEY_TAB, new SJctrSimpleDataModel());
	}

	@Override
	public void setParameter(Object... params) {
		this.params = (params == null) ? new Object[0] : params;
		SJctrUserController uc = getOwner();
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

	/**
	 * タブを追加します。同じキーのタブは置き換えます(同じ画面クラスなら子はそのまま使います)。
	 * @param key タブのキー
	 * @param label タブの名称
	 * @param dcClass タブの画面のデータコントローラ
	 */
	protected void addTab(String key, String label, Class<?> dcClass) {
		SJctrUserController uc = getOwner();
		SJctrDataObject tab = tabMap.get(key);
		if (tab != null && !dcClass.equals(tabClassMap.get(key))) {
			removeTab(key);
			tab = null;
		}
		if (tab == null) {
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

	/**
	 * タブを削除します。
	 * @param key タブのキー
	 */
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
		model.getManageData().setData(KEY_TABS, new ArrayList<SJctrDataObject>(tabMap.values()));
		model.setDirty();
	}

	/**
	 * タブの画面のリストを返します。
	 * @return タブの画面
	 */
	public List<SJctrRelatedDispDataObject> getTabList() {
		List<SJctrRelatedDispDataObject> ret = new ArrayList<SJctrRelatedDispDataObject>();
		for (SJctrDataObject tab : tabMap.values()) {
			ret.add((SJctrRelatedDispDataObject) tab.getData(KEY_TAB_RELATED));
		}
		return ret;
	}

	@Override
	public void finish() throws SJcException {
		for (String key : new ArrayList<String>(tabMap.keySet())) {
			removeTab(key);
		}
		super.finish();
	}
}
