/*
 * Gives the parent LDEV name column the secondary-volume LU path of a create-TI-pair row, and
 * returns an empty list when the row has no secondary path yet.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * <P>
 * 副VOLのLuパス情報からLDEV名称の書式を解析します。
 */
public class SJctrSVolLdevNameColumnFromCreateTIPairInfo extends
		SJctrLdevNameColumnFromPortLunDetail {

	/**
	 * コンストラクタ
	 * 
	 * @param key 列の表示名称
	 */
	public SJctrSVolLdevNameColumnFromCreateTIPairInfo(String key){
		super(key);
	}

	/**
	 * 副VOL LUパス情報のリストを取得します。
	 * 
	 * @param index 行情報
	 * @param modelData ヘルパークエリーの配列
	 * @return 解析元になるモデルデータのリスト
	 */
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {

		List<?> list = Collections.emptyList();
		// The row must be an SJctrCreateTIPairInfo; the cast throws ClassCastException for any
		// other row type.
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();

		if( luPathInfo != null ) {
			// 副VOLのパス情報がある場合は、その情報を解析元とする
			list = super.getNeedModelData(luPathInfo, modelData);
		} else {
			// 副VOLのパス情報が無い場合は、空のリストとする。
			list = new ArrayList<Object>();
		}

		return list;
	}
}
