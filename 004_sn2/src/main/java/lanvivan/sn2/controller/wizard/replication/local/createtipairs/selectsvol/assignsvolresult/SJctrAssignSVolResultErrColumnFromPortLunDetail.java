/*
 * Fills the error column of the warning table, where each row is keyed by a port/LUN detail and
 * shows the formatted error code found for it in the table's warning map. getNeedModelData looks
 * up the row key and returns the error in a one-element list. toDispString reads that element back
 * and formats it through the table's common utility.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * SV確保時の問題点の表示カラム
 */
public class SJctrAssignSVolResultErrColumnFromPortLunDetail extends SJctrColumn {

	/**
	 * コンストラクタ
	 * @param key カラム表示キー
	 */
	public SJctrAssignSVolResultErrColumnFromPortLunDetail(String key) {
		super(key);
		setItemInfo(4);
		setPartsId("ERROR_CODE");
	}

	/**
	 * 必要なREST要求種別の取得
	 * @return REST要求種別リスト
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	/**
	 * REST要求結果から該当レコード分のデータリスト取得
	 * @param index 呼び出し元カラムデータ
	 * @param basicData REST要求結果リスト
	 * @return 該当レコード分のデータリスト
	 */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> dataList = new ArrayList<Object>();
		// The cast requires this column to sit in a SJctrAssignSVolResultTableModel, which is
		// where initTable adds it.
		SJctrAssignSVolResultTableModel table = (SJctrAssignSVolResultTableModel)getTable();
		// LDEV/エラー のマップを取得
		Map<SJmoPortLunDetail, SJctrError> warnMap = table.getLuPathWarningMap();
		// 該当するLDEVのエラーコードを取得
		SJctrError errInfo = warnMap.get(index);
		// A row key that is missing from the map adds null, and toDispString passes that null on
		// to toErrorCodeDisplay.
		dataList.add(errInfo);

		return dataList;
	}

	/**
	 * モデル情報を、表示用文字列を判定して返す
	 * @param dataList モデル設定データ群
	 * @return 表示用文字列
	 */
	@Override
	public String toDispString(List<?> dataList) {
		// Element 0 is the error that getNeedModelData placed in the list.
		SJctrError errData = (SJctrError)dataList.get(0);
		SJctrComUtility util = getTable().getComUtility();
		return util.toErrorCodeDisplay(errData);
	}

}
