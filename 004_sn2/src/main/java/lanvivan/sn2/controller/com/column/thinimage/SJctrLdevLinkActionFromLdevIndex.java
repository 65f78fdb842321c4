/*
 * Turns a click on a table link into a request to open the LDEV properties dialog. A subclass
 * converts the row's primary key into an LDEV index, which is wrapped in a parameter map and
 * returned together with the dialog's notify state and its class.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.SJctrLdevPropertiesDC;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public abstract class SJctrLdevLinkActionFromLdevIndex extends
		SJctrColumnLinkAction {

	/**
	 * Link Action実行
	 * 
	 * 行のLdevIndexを指定してLDEVプロパティダイアログを表示するためのデータを返します。
	 */
	@Override
	public List<Object> doLinkAction(Map<String, Object> rowData) {
		ArrayList<Object> LinkActionData = new ArrayList<Object>();

		Object keyData = getColumn().getPrimaryKeyObject(rowData);

		// SJmoLdevIndex取得
		SJmoLdevIndex ldevIndex = getLdevIndex(keyData);

		// パラメータ設定
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		List<SJmoLdevIndex> pVolList = new ArrayList<SJmoLdevIndex>();
		param.put("KEY_SEL_LDEV_INDEX", pVolList);
		pVolList.add(ldevIndex);

		// パターン設定
		LinkActionData.add(SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX);
		LinkActionData.add(SJctrLdevPropertiesDC.class);
		LinkActionData.add(param);
		return LinkActionData;
	}

	/**
	 * Converts the row's primary key into the LDEV index that is placed under KEY_SEL_LDEV_INDEX.
	 */
	protected abstract SJmoLdevIndex getLdevIndex(Object keyData);
}
