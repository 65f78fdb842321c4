/*
 * Supplies the T10 PI column for snapshot data rows with an LDEV key built from each row's LU
 * path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10PIを表すコントローラ
 * @see SJmoLdevIndex
 * @see SJctrCreateSnapshotDataInfo
 */
public class SJctrT10PiColumnFromCreateSnapshotDataInfo
extends SJctrT10PiColumnFromLdevIndex {
	/**
	 * コンストラクタ
	 * @param key リソースのキー
	 */
	public SJctrT10PiColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	/**
	 * キーとなるデータを返します。
	 * @param obj Object
	 * @return LdevKey
	 */
	protected SJmoLdevIndex getKeyData(Object obj) {
		// Unlike the S-VOL variant above, there is no null check: the row's LU path must be set,
		// or the getSLDKC call throws NullPointerException. Each call creates a fresh
		// SJmoLdevIndex from the path's LDKC, CU and LDEV numbers.
		SJctrCreateSnapshotDataInfo createSnapshotDataInfo =
			(SJctrCreateSnapshotDataInfo)obj;
		SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(
				luPathInfo.getSLDKC(),
				luPathInfo.getSCU(),
				luPathInfo.getSLDEV());
		return ldevIndex;
	}
}
