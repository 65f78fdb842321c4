/*
 * Shows the snapshot data count for each LU path row and sorts rows by it. getNeedModelData finds
 * the row's LDEV in the SJctrSnapshotDataNumInfo list by binary search. On a hit it returns that
 * entry and caches it in ssDataNumMap under the LDEV key. toDispString formats the entry and
 * getNumber reads it from the cache, so sorting only sees counts for rows whose model data has
 * already been fetched.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotDataNumInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <P>LUパス情報からスナップショットデータ数を抽出します。
 */
public class SJctrSSDataNumColumnFromPortLunDetail extends
		SJctrColumn {

	/**
	 * 副VOLのLDEV Indexモデルです。
	 */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

	/**
	 * 副VOL Ldev情報からスナップショットデータ数情報へのマップです。
	 */
	private Map<Integer, SJctrSnapshotDataNumInfo> ssDataNumMap = Collections.emptyMap();

	/**
	 * コンストラクタ
	 * 
	 * @param key 列の表示名称
	 */
	public SJctrSSDataNumColumnFromPortLunDetail(String key){
		super(key);
		setPartsId("SSDATA_NUM");
	}

	/**
	 * 本カラムのソートタイプを返します。
	 * 
	 * @return ソートタイプ
	 */
	public int getSortType() {
		return 1;
	}

	/**
	 * 本カラムのフィルタタイプを返します。
	 * 
	 * @return フィルタータイプ
	 */
	public int getFilterType() {
		return 0;
	}

	/**
	 * このモデルクエリーから取得されるモデルです
	 * 
	 * @return モデルのリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Only the port-LUN query is declared; the snapshot count list is read from modelData
		// under its own class key.
		list.add(SJmoGetPortLunInfo.class);
		return list;
	}

	/**
	 * LUパス情報に対応するスナップショットデータ数情報のリストを取得します。<BR>
	 * 
	 * @param index 行情報
	 * @param modelData ヘルパークエリーの配列
	 * @return 解析元になるモデルデータのリスト
	 */
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData){

		List<Object> list = new ArrayList<Object>();
		// The immutable empty map is replaced by a HashMap sized to the table's row count on the
		// first call, and again on any call where it is still empty.
		if( ssDataNumMap.isEmpty() ) {
			// MAPの初期化を行数で行う
			ssDataNumMap = new HashMap<Integer, SJctrSnapshotDataNumInfo>(
							getTable().getRowCount());
		}
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		ldevIndex.setLdevIndex(
				luPathInfo.getSLDKC(),
				luPathInfo.getSCU(),
				luPathInfo.getSLDEV());

		// The whole list stored under this key is the search space, not only its first element.
		List<SJctrSnapshotDataNumInfo> ssDataNumList =
			(List<SJctrSnapshotDataNumInfo>)modelData.get(SJctrSnapshotDataNumInfo.class);
		// Collections.binarySearch needs the list sorted in the natural order used to compare its
		// entries with an SJmoLdevIndex. A negative result means no entry for this LDEV, and the
		// row then gets an empty list.
		int search = Collections.binarySearch(ssDataNumList, ldevIndex);
		if( search >= 0 ) {
			SJctrSnapshotDataNumInfo ssDataNumInfo = ssDataNumList.get(search);
			list.add(ssDataNumInfo);
			// Cached under the same key that getNumber builds from the row's path.
			ssDataNumMap.put(SJctrReplicationUtility.getLdevIndexKey(luPathInfo), ssDataNumInfo);
		}
		return list;
	}

	/**
	 * 画面に表示する文字列を取得します
	 * 
	 * @param dataList  モデルデータのリスト
	 * @return 文字列
	 */
	public String toDispString(List<?> dataList){

		// An empty list, meaning no matching entry was found, is shown as ?.
		String ret = "?";
		if(!dataList.isEmpty()){
			SJctrSnapshotDataNumInfo ssNumData = (SJctrSnapshotDataNumInfo)dataList.get(0);
			ret = ssNumData.getSnapshotDataNumString();
		}
		return ret;
	}

	/**
	 * ソートキーとなる、Numberを取得します。
	 * 
	 * @param dat 行情報
	 * @return 数値
	 */
	protected long getNumber(Map<String, Object> dat) {
		// Rows with no cached entry sort with -1, before any count of zero or more.
		int num = -1;
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)getPrimaryKeyObject(dat);
		SJctrSnapshotDataNumInfo ssNumData = ssDataNumMap.get(SJctrReplicationUtility.getLdevIndexKey(luPathInfo));
		if( ssNumData != null ) {
			// The sort key is the count after creation, not the value of the display string.
			num = ssNumData.getAftSnapshotDataNum();
		}
		return num;
	}

}
