/*
 * Supplies the S-VOL port column for TI pair creation rows by running the parent's port lookup on
 * each row's S-VOL LU path, and sorts rows by S-VOL port number. Both getNeedModelData and the
 * comparator read getSVolLuPathInfo. Both fall back when it is null: getNeedModelData returns an
 * empty list, and the comparator uses a shared default port index.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * SVolポート名のコラム
 * @see SJctrCreateTIPairInfo
 *
 */
public class SJctrSVolPortNameColumnFromCreateTIPairInfo
extends SJctrPortNameColumnFromPortLunDetail {
	/** 比較オブジェクト */
	protected Comparator<Object> objectComp = null;
	/** デフォルトのポートIndex情報 */
	protected SJmoPortIndex defaultPortIndex = new SJmoPortIndex();
	/**
	 * コンストラクタ
	 * @param key キー
	 */
	public SJctrSVolPortNameColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	/**
	 * 必要なモデルデータのリストを返します。
	 * @param index インデックス
	 * @param modelDataMap モデルデータマップ
	 * @return 必要なモデルデータのリスト
	 */
	public List<?> getNeedModelData(
			Object index,
			Map<Class<?>, List<?>> modelDataMap) {
		List<?> list = Collections.emptyList();
		SJctrCreateTIPairInfo createTIPairInfo = (SJctrCreateTIPairInfo)index;
		SJmoPortLunDetail luPathInfo = createTIPairInfo.getSVolLuPathInfo();
		// Only a row that has an S-VOL path goes to the parent, and the parent receives the path
		// detail rather than the row itself.
		if (luPathInfo != null) {
			list = super.getNeedModelData(luPathInfo, modelDataMap);
		} else {
			list = new ArrayList<Object>();
		}
		return list;
	}

	/**
	 * オブジェクト比較クラスを新規作成します。
	 * @return オブジェクト比較クラス
	 * @see SJctrAbstractColumn
	 */
	protected Comparator<Object> createObjectComparator() {
		// The comparator is built on the first call and cached in objectComp, so every later call
		// returns the same instance.
		if (objectComp == null) {
			objectComp = new Comparator<Object>(){
				public int compare(Object o1, Object o2){
					// Objects other than TI pair rows compare as equal (0). For two rows the
					// result is the difference of their S-VOL port numbers: ports 3 and 5 give 3 -
					// 5 = -2, so port 3 sorts first. A row without a path takes defaultPortIndex's
					// port instead.
					if ((o1 instanceof SJctrCreateTIPairInfo) &&
						(o2 instanceof SJctrCreateTIPairInfo)) {
						SJmoPortIndex port1 = ((SJctrCreateTIPairInfo)o1).getSVolLuPathInfo();
						if (port1 == null) {
							port1 = defaultPortIndex;
						}
						SJmoPortIndex port2 = ((SJctrCreateTIPairInfo)o2).getSVolLuPathInfo();
						if (port2 == null) {
							port2 = defaultPortIndex;
						}
						return (port1.getSPort() - port2.getSPort());
					}
					return 0;
				}
			};
		}
		return objectComp;
	}
}
