/*
 * Passes the secondary-volume LU path of a create-TI-pair row to the parent LDEV attribute parser.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <P>
 * 副VOLのLUパス情報からLDEV属性の書式を解析します。
 */
public class SJctrSVolLdevAttributeColumnFromCreateTIPairInfo extends
		SJctrLdevAttributeColumnFromPortLunDetail {

	/**
	 * LDEV Indexモデル
	 */
	private SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

	/**
	 * コンストラクタ
	 *
	 * @param key 列の表示名称
	 */
	public SJctrSVolLdevAttributeColumnFromCreateTIPairInfo(String key){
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

		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();
		// Unlike the other secondary-volume columns, there is no null check here, so a row without
		// a secondary path passes null to the parent.
		return super.getNeedModelData(luPathInfo, modelData);

	}

}
