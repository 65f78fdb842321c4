package lanvivan.sn2.modelrc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.model.SJmoSNBaseStatusInterface;
import lanvivan.sn2.model.SJmoUtility;

/**
 * リソースモデルマネージャ<BR>
 * 各セッションのリソース管理ユーティリティ(SJmoRscUtil)が予約した資源(LDEV ID、プールIDなど)を
 * 保持し、他のユーティリティが予約済みの資源を使わないようにする。<BR>
 * 本クラスはsingletonパターンとする。<BR>
 */
public class SJmoRscMgr implements SJbaseSystemInterface {

	/**
	 * 予約(資源種別/キー → 予約したユーティリティのID)<BR>
	 */
	private final Map<String, Long> m_RsvMap = new HashMap<String, Long>();

	/**
	 * フェーズ(0 未起動、2 起動済、4 終了)<BR>
	 */
	private int m_iPhase = 0;

	/**
	 * シングルトンオブジェクトの取得<BR>
	 *
	 * @return SJmoRscMgrのインスタンス
	 */
	public static SJmoRscMgr getRscMgr() {
		return (SJmoRscMgr) SJcSingletonManagerUty.getInstance(SJmoRscMgr.class);
	}

	public synchronized void initialize() {
		m_RsvMap.clear();
		m_iPhase = 2;
		SJmoUtility.putLogDetail("SJmoRscMgr", "initialize", "Ready");
	}

	public void abort_initialize() {
		finish();
	}

	public synchronized void finish() {
		m_RsvMap.clear();
		m_iPhase = 4;
		SJmoUtility.putLogDetail("SJmoRscMgr", "finish", "End");
	}

	public void abort_finish() {
		finish();
	}

	public synchronized SJbaseSystemStatusInterface getStatus() {
		SJmoSNBaseStatusInterface status = new SJmoSNBaseStatusInterface();
		status.setPhase(m_iPhase);
		return status;
	}

	public boolean destroy() {
		return false;
	}

	/**
	 * 資源を予約する<BR>
	 *
	 * @param strKind 資源種別
	 * @param strKey 資源のキー
	 * @param lOwner 予約するユーティリティのID
	 * @return true 予約した(予約済みを含む) / false 他のユーティリティが予約済み
	 */
	public synchronized boolean setRsv(String strKind, String strKey, long lOwner) {
		String strRsvKey = strKind + "/" + strKey;
		Long owner = m_RsvMap.get(strRsvKey);
		if (null != owner && owner.longValue() != lOwner) {
			return false;
		}
		m_RsvMap.put(strRsvKey, Long.valueOf(lOwner));
		return true;
	}

	/**
	 * 自ユーティリティの予約を解除する<BR>
	 */
	public synchronized void delRsv(String strKind, String strKey, long lOwner) {
		String strRsvKey = strKind + "/" + strKey;
		Long owner = m_RsvMap.get(strRsvKey);
		if (null != owner && owner.longValue() == lOwner) {
			m_RsvMap.remove(strRsvKey);
		}
	}

	/**
	 * 自ユーティリティの予約を全て解除する<BR>
	 */
	public synchronized void clearRsv(long lOwner) {
		for (Iterator<Long> it = m_RsvMap.values().iterator(); it.hasNext();) {
			if (it.next().longValue() == lOwner) {
				it.remove();
			}
		}
	}

	/**
	 * 他のユーティリティが予約済みかを返す<BR>
	 */
	public synchronized boolean isRsvOther(String strKind, String strKey, long lOwner) {
		Long owner = m_RsvMap.get(strKind + "/" + strKey);
		return null != owner && owner.longValue() != lOwner;
	}
}
