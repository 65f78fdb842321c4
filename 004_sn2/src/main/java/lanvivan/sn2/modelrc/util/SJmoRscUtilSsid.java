package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SSIDリソース管理ユーティリティ<BR>
 * SSIDを予約する。予約データの要素はSSID(Integer)。<BR>
 */
public class SJmoRscUtilSsid extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilSsid() {
		super("Ssid");
	}

	/**
	 * SSIDの使用可否<BR>
	 *
	 * @param iSsid SSID
	 * @param ldev SSIDを割り当てるLDEV
	 * @return 0:使用可 / 1:他のセッションが予約済み
	 */
	public int chkSsid(int iSsid, SJmoLdevIndex ldev) {
		return chkRsv(Integer.toString(iSsid));
	}
}
