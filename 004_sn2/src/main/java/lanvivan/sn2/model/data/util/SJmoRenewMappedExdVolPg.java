package lanvivan.sn2.model.data.util;

import java.util.HashMap;

/**
 * 外部ボリュームのマッピング先(FB4、PG)の更新データ<BR>
 * SJmoDataUtility.makeModelObjectでSJmoExdVolumeInfoFb4Pgにする。<BR>
 */
public class SJmoRenewMappedExdVolPg {

	/**
	 * マッピング情報<BR>
	 */
	public HashMap m_MapExd;

	/**
	 * @param mapExd マッピング情報
	 */
	public SJmoRenewMappedExdVolPg(HashMap mapExd) {
		m_MapExd = mapExd;
	}
}
