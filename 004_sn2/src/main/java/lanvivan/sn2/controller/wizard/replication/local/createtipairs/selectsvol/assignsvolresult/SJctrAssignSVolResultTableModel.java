/*
 * Extends the available-SVOL table with an error column and holds the warning map that this column
 * reads. The map must be set through setLuPathWarningMap before rows are rendered; until then,
 * every lookup finds nothing in the empty map.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult;

import java.util.Collections;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrAvailableSVOLTableModel;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * SV確保時に警告があった場合のテーブルモデル
 *
 */
public class SJctrAssignSVolResultTableModel extends SJctrAvailableSVOLTableModel {

	/** エラーカラムのキー */
	private static final String KEY_COL_ERROR = "COM_COL_ERROR";

	/** LDEV/エラー のマップ */
	private Map<SJmoPortLunDetail, SJctrError> warnMap = Collections.emptyMap();

	/**
	 * LDEV/エラー のマップを保持
	 * @param warnMap LDEV/エラー のマップ
	 */
	public void setLuPathWarningMap(Map<SJmoPortLunDetail, SJctrError> warnMap) {
		// Keeps the caller's map itself, so the dialog controller and this table share one map.
		this.warnMap  = warnMap;
	}

	/**
	 * LDEV/エラー のマップを取得
	 * @return LDEV/エラー のマップ
	 */
	public Map<SJmoPortLunDetail, SJctrError> getLuPathWarningMap() {
		return warnMap;
	}

	/**
	 * テーブル・カラム設定
	 */
	@Override
	protected void initTable() {
		// エラー
		SJctrAssignSVolResultErrColumnFromPortLunDetail error = new SJctrAssignSVolResultErrColumnFromPortLunDetail(KEY_COL_ERROR);
		// The error column is added before the base class sets up its own columns.
		addColumn(error);

		super.initTable();
	}

}
