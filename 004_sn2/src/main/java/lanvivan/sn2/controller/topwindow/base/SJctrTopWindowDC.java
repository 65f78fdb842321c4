package lanvivan.sn2.controller.topwindow.base;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * トップウィンドウのデータコントローラです(ログインごとに1つ)。<br>
 * 画面ツリーと最終更新時刻を持ち、一覧画面(COM_VIEW)を切り替えます。
 */
public class SJctrTopWindowDC extends SJctrDataController {

	/** DisplayID */
	public static final int DISP_ID = 0x00000000;

	/** 表示中の一覧画面のモデル名 */
	public static final String KEY_VIEW = "COM_VIEW";
	/** 表示中の一覧画面 */
	public static final String KEY_VIEW_RELATED = "COM_VIEW_RELATED";
	/** 最終更新時刻のモデル名 */
	public static final String KEY_LASTUPDATE = "COM_LASTUPDATE";
	/** 画面ツリー(ストレージシステム)のモデル名 */
	public static final String KEY_SUBSYSTEM = "COM_SUBSYSTEM";
	/** 画面ツリー(管理)のモデル名 */
	public static final String KEY_ADMIN = "COM_ADMIN";
	/** 画面ツリー(性能)のモデル名 */
	public static final String KEY_PERFORMANCE = "COM_PERFORMANCE";
	/** 表示設定のユーザープロパティのキー */
	public static final String KEY_VIEW_SETTINGS = "SN_ViewSettings";

	/** 表示中の一覧画面 */
	private SJctrRelatedDispDataObject viewRelated = null;

	public SJctrTopWindowDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_VIEW, new SJctrSimpleDataModel());
		addDataObjectModel(KEY_LASTUPDATE, new SJctrLastUpdateTimeModel());
		addDataObjectModel(KEY_SUBSYSTEM, new SJctrAccordionTreeModel());
		addDataObjectModel(KEY_ADMIN, new SJctrAccordionTreeModel());
		addDataObjectModel(KEY_PERFORMANCE, new SJctrAccordionTreeModel());
	}

	/**
	 * 表示中の一覧画面の表示IDを返します。
	 * @return 表示ID(一覧画面がない時はトップウィンドウの表示ID)
	 */
	public int getDisplayID() {
		return (viewRelated == null) ? getDisplayId() : viewRelated.dispId();
	}

	/**
	 * 一覧画面を切り替えます。
	 * @param dcClass 一覧画面のクラス
	 * @param args 画面のパラメータ
	 */
	public void moveDisplay(Class<? extends SJctrDataController> dcClass, Object... args) {
		SJctrUserController uc = getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(dcClass);
		SJctrDataController dc = uc.getDataController(related);
		if (args != null && args.length > 0) {
			dc.setParameter(args);
		}
		viewRelated = related;
		SJctrSimpleDataModel view = (SJctrSimpleDataModel) getDataObjectModel(KEY_VIEW);
		view.getManageData().setData(KEY_VIEW_RELATED, related);
		view.setDirty();
	}

	/**
	 * メニューで選ばれたものを開きます。名前はクラス名で、サブウィザードはウィザードを、
	 * ダイアログはダイアログを開き、それ以外のデータコントローラは一覧画面を切り替えます。
	 * @param name クラス名
	 * @return 更新する画面(開けない時は null)
	 */
	@SuppressWarnings("unchecked")
	public SJctrRelatedDispDataObject createLaunch(String name) {
		Class<?> cls;
		try {
			cls = Class.forName(name);
		} catch (ClassNotFoundException e) {
			getLogUty().putlog("createLaunch", "not found:" + name, 30000);
			return null;
		}
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		if (SJctrSubWizard.class.isAssignableFrom(cls)) {
			return createWizard((Class<? extends SJctrSubWizard>) cls, param);
		}
		if (SJctrDialogDataController.class.isAssignableFrom(cls)) {
			return createDialog((Class<? extends SJctrDialogDataController>) cls, param);
		}
		if (SJctrDataController.class.isAssignableFrom(cls)) {
			moveDisplay((Class<? extends SJctrDataController>) cls);
			return getUpdateDisp();
		}
		getLogUty().putlog("createLaunch", "not a display:" + name, 30000);
		return null;
	}

	@Override
	public void finish() throws SJcException {
		viewRelated = null;
		super.finish();
	}
}
