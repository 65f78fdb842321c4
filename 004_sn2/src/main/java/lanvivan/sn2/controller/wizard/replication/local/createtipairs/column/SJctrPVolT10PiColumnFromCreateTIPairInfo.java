/*
 * Supplies the LDEV key for the parent T10 PI column from a create-TI-pair row, so the T10 PI
 * support shown is that of the LDEV behind the row's primary-volume LU path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 正VOLに設定されたパスからLDEVを抽出し、T10PI対応の有無を表示させます。<BR>
 *
 */
public class SJctrPVolT10PiColumnFromCreateTIPairInfo extends SJctrT10PiColumnFromLdevIndex {

	/**
	 * コンストラクタ
	 * @param key 列の表示名称
	 */
	public SJctrPVolT10PiColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	/**
	 * ペア情報から正VOL LDEV Indexを取得する。
	 * @param obj 大本のペア情報
	 * @return 正VOL LDEV Index
	 */
	protected SJmoLdevIndex getKeyData(Object obj) {
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)obj;
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getPVolLuPathInfo();
		// A new index is built on each call, so the key returned for one row is not changed when
		// the next row is read.
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(
				luPathInfo.getSLDKC(),
				luPathInfo.getSCU(),
				luPathInfo.getSLDEV()
			);
		return ldevIndex;
	}
}
