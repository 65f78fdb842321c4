package lanvivan.sn2.modelrc.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.modelrc.SJmoRscMgr;

/**
 * リソース管理ユーティリティ<BR>
 * セッションが使おうとしている資源をSJmoRscMgrに予約し、他のセッションが予約した資源を調べる。<BR>
 * 予約データはリストのリスト(またはリスト)で渡し、要素ごとのキーはmakeRsvKeyで決める。<BR>
 */
public class SJmoRscUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ユーティリティのID<BR>
	 */
	private static final AtomicLong s_OwnerSeq = new AtomicLong();

	/**
	 * 資源種別<BR>
	 */
	private final String m_strRscKind;

	/**
	 * 本ユーティリティのID<BR>
	 */
	private final long m_lOwner = s_OwnerSeq.incrementAndGet();

	/**
	 * モデルデータ<BR>
	 */
	protected List<?> m_ModelData = null;

	/**
	 * @param strRscKind 資源種別
	 */
	public SJmoRscUtil(String strRscKind) {
		m_strRscKind = strRscKind;
	}

	/**
	 * モデルデータを設定する<BR>
	 *
	 * @param modelData モデルデータのリスト
	 */
	public void setModelData(List<?> modelData) {
		m_ModelData = modelData;
	}

	/**
	 * 資源を予約する<BR>
	 * 他のユーティリティが予約済みの資源は予約せずにログに出力する。<BR>
	 *
	 * @param rsvData 予約データ(要素は資源またはそのリスト)
	 */
	public void setRsvData(List<?> rsvData) {
		for (Object obj : flatten(rsvData)) {
			String strKey = makeRsvKey(obj);
			if (null != strKey && !SJmoRscMgr.getRscMgr().setRsv(m_strRscKind, strKey, m_lOwner)) {
				SJmoUtility.putLogDetail(getClass().getSimpleName(), "setRsvData", "Reserved by another: " + strKey);
			}
		}
	}

	/**
	 * 資源の予約を解除する<BR>
	 *
	 * @param rsvData 予約データ(要素は資源またはそのリスト)
	 */
	public void delRsvData(List<?> rsvData) {
		for (Object obj : flatten(rsvData)) {
			String strKey = makeRsvKey(obj);
			if (null != strKey) {
				SJmoRscMgr.getRscMgr().delRsv(m_strRscKind, strKey, m_lOwner);
			}
		}
	}

	/**
	 * 本ユーティリティの予約を全て解除する<BR>
	 */
	public void clearRsvData() {
		SJmoRscMgr.getRscMgr().clearRsv(m_lOwner);
	}

	/**
	 * 予約データの要素のキーを返す<BR>
	 *
	 * @param obj 要素
	 * @return キー、予約しない要素はnull
	 */
	protected String makeRsvKey(Object obj) {
		return (null == obj) ? null : obj.toString();
	}

	/**
	 * 他のユーティリティが予約済みかを調べる<BR>
	 *
	 * @param strKey キー
	 * @return 0:使用可 / 1:他のユーティリティが予約済み
	 */
	protected int chkRsv(String strKey) {
		return SJmoRscMgr.getRscMgr().isRsvOther(m_strRscKind, strKey, m_lOwner) ? 1 : 0;
	}

	private static List<Object> flatten(List<?> rsvData) {
		List<Object> ret = new ArrayList<Object>();
		if (null != rsvData) {
			for (Object obj : rsvData) {
				if (obj instanceof List) {
					ret.addAll((List<?>) obj);
				} else {
					ret.add(obj);
				}
			}
		}
		return ret;
	}
}
