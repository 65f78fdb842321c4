/*
 * Adapts the port-name column to snapshot-data creation rows. getNeedModelData takes the LU path
 * out of the row and lets the parent parse it, and the cached comparator orders rows by the port
 * number of that path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * <P>
 * スナップショットデータ作成情報のLUパス情報からポート名称の書式を解析します。
 */
public class SJctrPortNameColumnFromCreateSnapshotDataInfo extends
		SJctrPortNameColumnFromPortLunDetail {

	/**
	 * コンストラクタ
	 *
	 * @param key 列の表示名称
	 */
	public SJctrPortNameColumnFromCreateSnapshotDataInfo(String key){
		super(key);
	}

	/**
	 * LUパス情報のリストを取得します。
	 * 
	 * @param index 行情報
	 * @param modelData ヘルパークエリーの配列
	 * @return 解析元になるモデルデータのリスト
	 */
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {

		SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo)index;
		SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();
		return super.getNeedModelData(luPathInfo, modelData);
	}

	/**
	 * Created on the first call to createObjectComparator and reused for every later sort.
	 */
	private Comparator<Object> objectComp = null;

	/**
	 * 比較対象が取得できない場合に描画するLDEVのポートIndex
	 */
	private SJmoPortIndex defaultPortIndex = new SJmoPortIndex();

	protected Comparator<Object> createObjectComparator() {
		if( objectComp == null ) {
			objectComp = new Comparator<Object>(){
				public int compare(Object o1, Object o2) {
					if( o1 instanceof SJctrCreateSnapshotDataInfo &&
						o2 instanceof SJctrCreateSnapshotDataInfo ) {
						// A row without an LU path is compared as defaultPortIndex, so its
						// position depends on that index's getSPort value.
						SJmoPortIndex port1 = ((SJctrCreateSnapshotDataInfo)o1).getLuPathInfo();
						if( port1 == null ) {
							port1 = defaultPortIndex;
						}
						SJmoPortIndex port2 = ((SJctrCreateSnapshotDataInfo)o2).getLuPathInfo();
						if( port2 == null ) {
							port2 = defaultPortIndex;
						}
						// Ascending by port number; for example, ports 4 and 1 give 3, so the
						// port-1 row comes first.
						return port1.getSPort() - port2.getSPort();
					}
					// Objects that are not both snapshot-data rows compare as equal.
					return 0;
				}
			};
		}
		return objectComp;
	}
}
