/*
 * Gives the T10 PI column for TI pair rows its lookup key, built from each row's S-VOL LU path.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.com.column.SJctrT10PiColumnForSVol;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SVolのT10PIをセットするコントローラ(画面下テーブル用)
 * @see SJmoLdevIndex
 * @see SJctrCreateTIPairInfo
 */
public class SJctrSVolT10PiColumnFromCreateTIPairInfo
extends SJctrT10PiColumnForSVol {
	/**
	 * コンストラクタ
	 * @param key リソースのキー
	 */
	public SJctrSVolT10PiColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	/**
	 * キーとなるデータを返します。
	 * @param obj Object
	 * @return LdevKey
	 */
	protected SJmoLdevIndex getKeyData(Object obj) {
		// A new LDEV index is made from the path's LDKC, CU and LDEV numbers on each call; a row
		// with no S-VOL path yields null instead of a key.
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)obj;
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();
		if (luPathInfo != null) {
			SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
			ldevIndex.setLdevIndex(
					luPathInfo.getSLDKC(),
					luPathInfo.getSCU(),
					luPathInfo.getSLDEV());
			return ldevIndex;
		}
		return null;
	}
}
