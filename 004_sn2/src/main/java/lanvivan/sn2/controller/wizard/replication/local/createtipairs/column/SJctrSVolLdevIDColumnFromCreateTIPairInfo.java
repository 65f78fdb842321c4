/*
 * Displays and sorts the secondary volume LDEV ID of create-TI-pair rows. toDispString treats the
 * first model data element as the pair row itself and formats its secondary path through the
 * table's LDEV utility. getObject gives the parent's sort the LDEV index that getLdevIndex builds
 * from the same path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * <P>
 * 副VOLのLuパス情報からLDEV IDを取得します。
 */
public class SJctrSVolLdevIDColumnFromCreateTIPairInfo extends SJctrLdevIDColumnFromPortLunDetail {
	
	/**
	 * コンストラクタ
	 * @param key 列の表示名称
	 */
	public SJctrSVolLdevIDColumnFromCreateTIPairInfo(String key){
		super(key);
	}

	/**
	 * 副VOL Luパス情報に設定されたLDEVIDを取得します。
	 * 
	 * @param dataList  モデルデータのリスト
	 * @return 文字列
	 */
	public String toDispString(List<?> dataList) {

		// Rows without a secondary path display an empty string.
		String ret = "";
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)dataList.get(0);
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();
		if( luPathInfo != null ) {
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			ret = util.toLdevDisplay(luPathInfo);
		}
		return ret;

	}

	private Comparator<Object> objectComp = null;

	/**
	 * ソートキーとなるオブジェクトを取得します。
	 * 
	 * @param dat 行情報
	 * @return ソートキーとなるモデルデータ
	 */
	protected Object getObject(Map<String, Object> dat) {
		SJctrCreateTIPairInfo tiPair = (SJctrCreateTIPairInfo)getPrimaryKeyObject(dat);
		SJmoPortLunDetail luPathInfo =
			tiPair.getSVolLuPathInfo();
		// The secondary path is passed to getLdevIndex as it is, including when it is null.
		return getLdevIndex(luPathInfo);
	}
}
