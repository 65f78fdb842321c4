package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * トップウィンドウの画面ツリー(ストレージシステム、管理、性能)です。
 * ツリーのパスは、表示する一覧画面のクラスとそのパラメータです。
 */
public class SJctrAccordionTreeModel extends SJctrSimpleDataModel {

	/** 選択しているパス(画面クラス名とパラメータ) */
	public static final String KEY_SELECT_PATH = "COM_SELECT_PATH";

	public SJctrAccordionTreeModel() {
		super();
	}

	/**
	 * 画面のパスを返します。
	 * @param dcClass 一覧画面のクラス
	 * @param args 画面のパラメータ
	 * @return パス(先頭が画面のクラス、続いてパラメータ)
	 */
	public List<Object> getTreePath(Class<? extends SJctrDataController> dcClass, Object[] args) {
		List<Object> path = new ArrayList<Object>();
		path.add(dcClass);
		if (args != null) {
			path.addAll(Arrays.asList(args));
		}
		return path;
	}

	/**
	 * パスの画面をトップウィンドウに表示し、ツリーの選択を移します。
	 * @param path パス
	 */
	@SuppressWarnings("unchecked")
	public void moveDisplay(List<Object> path) {
		if (path == null || path.isEmpty()) {
			return;
		}
		Class<? extends SJctrDataController> dcClass = (Class<? extends SJctrDataController>) path.get(0);
		Object[] args = path.subList(1, path.size()).toArray();
		List<Object> select = new ArrayList<Object>();
		select.add(dcClass.getName());
		select.addAll(path.subList(1, path.size()));
		getManageData().setData(KEY_SELECT_PATH, select);
		setDirty();
		SJctrDataController dc = getDataController();
		if (dc instanceof SJctrTopWindowDC) {
			((SJctrTopWindowDC) dc).moveDisplay(dcClass, args);
		}
	}
}
