/*
 * Wraps one virtual PG record received over RMI and delegates ordering and printing to it. It also
 * builds a display summary of the record's first LDEV on demand and caches it until setLdevSummary
 * clears the cache and writes a new first LDEV and count into the record.
 */
package lanvivan.client.exdevice.data;

import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.EXDVpg;

public class VpgInfo extends ModifyTaker implements Comparable {
	/** RMI Class(実態) */
	EXDVpg mRmiObj;

	/** 配下のＬＤＥＶ(先頭Ｌｄｅｖ)サマリ情報 */
	private String mLdevSummary = null;

	VpgInfo() {
		mRmiObj = new EXDVpg();
	}

	VpgInfo(EXDVpg obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		mRmiObj = obj;
	}

	/**
	 * 実体のEXDVpg取得
	 * 
	 * @return EXDVpg
	 */
	public EXDVpg getEXDVpg() {
		return mRmiObj;
	}

	/**
	 * 実体のEXDVpg設定
	 * 
	 * @param obj EXDVpg
	 */
	void setEXDVpg(EXDVpg obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
		mRmiObj = obj;
	}

	/**
	 * 配下のＬＤＥＶ(先頭Ｌｄｅｖ)サマリ情報取得
	 * 
	 * @return String
	 */
	public String getLdevSummary() {
		// The summary is built once and then reused. A null start index or any negative part
		// leaves it null, so the next call tries again. For example, three LDEVs with a valid
		// start give the display name followed by "...", and one LDEV gives the name alone.
		if (mLdevSummary == null) {
			short num = mRmiObj.getNumOfLdev();
			if (num > 0) {
				// 1つでもＬＤＥＶを持っている
				Robj_interface_RJiLDEVIndex startLdev = mRmiObj.getStartLdevId();
				if (startLdev != null) {
					if ((startLdev.getSLDKC() >= 0) && (startLdev.getSCU() >= 0) && (startLdev.getSLDEV() >= 0)) {
						mLdevSummary = RJComUty.getLDEVDisplayName(startLdev.getSLDKC(), startLdev.getSCU(),
								startLdev.getSLDEV());
					} else {
						return mLdevSummary;
					}
				} else {
					return mLdevSummary;
				}
			}
			if (num > 1) {
				// 2つ以上のＬＤＥＶがある場合"..."を付ける
				mLdevSummary = mLdevSummary + "...";
			}
		}
		return mLdevSummary;
	}

	static Class pathGroupManagerClass;

	/**
	 * Path Group情報 取得
	 * 
	 * @return PathGroupInfo Path Group情報
	 */
	public PathGroupInfo getPathGroupInfo() {
		// The PathGroupManager class is found by name on first use and kept in the static field;
		// the lookup uses the path group id that the wrapped record refers to.
		PathGroupManager pm = (PathGroupManager) SingletonManager
				.getInstance(pathGroupManagerClass == null ? (pathGroupManagerClass = findClass("lanvivan.client.exdevice.data.PathGroupManager")) : pathGroupManagerClass)
				;
		return pm.getPathGroupInfo(getEXDVpg().referPathGroupId());
	}

	/**
	 * Ｍｏｄｉｆｙ時の配下のＬＤＥＶ(先頭Ｌｄｅｖ)サマリ情報設定
	 * 
	 * @param firstLdev LDEVID(ボリューム定義のLDEV)
	 * @param num       VPG内LDEV数(ボリューム定義のLDEV)
	 */
	void setLdevSummary(Robj_interface_RJiLDEVIndex firstLdev, short num) {
		mLdevSummary = null;
		mRmiObj.setSummaryOfLdev(firstLdev, num);
	}

	/**
	 * 情報出力用文字列作成
	 * 
	 * @return VPG情報
	 */
	public String toString() {
		return mRmiObj.toString();
	}

	/**
	 * ＶＰＧ比較クラス
	 * 
	 * @see java.lang.Comparable
	 */
	public int compareTo(Object obj) {
		// A non-VpgInfo argument throws ClassCastException; the order is that of the wrapped
		// records.
		EXDVpg target = ((VpgInfo) obj).getEXDVpg();
		return mRmiObj.compareTo(target);
	}

	static Class findClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
