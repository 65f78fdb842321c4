package lanvivan.sn2.model.data;

import java.util.HashMap;

import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

/**
 * モデルデータマネージャ<BR>
 * 種別と更新クラスに、SVPへのエージェントと、キー(種別のクラス名など)ごとに保持するデータを提供する。<BR>
 */
public class SJmoModelDataMgr {

	/**
	 * キーごとのデータ<BR>
	 */
	private HashMap<String, Object> m_DataObj = new HashMap<String, Object>();

	/**
	 * SVPへのエージェントを返す<BR>
	 * データサプライヤがログインしていない場合は例外(SJdsSupplierException)。<BR>
	 *
	 * @return エージェント
	 */
	public SJdsSupplierAgent getSupAgent() {
		return SJdsSupplierMgr.getSupplierMgr().getAgent();
	}

	/**
	 * 保持データを返す<BR>
	 *
	 * @param strKey キー
	 * @return データ、未設定はnull
	 */
	public synchronized Object getDataObj(String strKey) {
		return m_DataObj.get(strKey);
	}

	/**
	 * データを保持する<BR>
	 *
	 * @param strKey キー
	 * @param obj データ
	 */
	public synchronized void setDataObj(String strKey, Object obj) {
		m_DataObj.put(strKey, obj);
	}

	/**
	 * 保持データを全て破棄する<BR>
	 */
	public synchronized void clear() {
		m_DataObj.clear();
	}
}
