package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * CHA情報のユーティリティ<BR>
 */
public class SJmoChaUtility {

	private SJmoChaUtility() {
	}

	/**
	 * HFBパッケージが実装されているかを判定する<BR>
	 *
	 * @param chaList CHA情報のリスト
	 * @return true:実装あり / false:実装なし
	 */
	public static boolean isHfbPkInstall(ArrayList<SJmoChaDetail> chaList) {
		if (null != chaList) {
			for (SJmoChaDetail cha : chaList) {
				if (null != cha && SJmoDataMacro_IF.PKGTYPE_HNAS == cha.getByCHAPackageType()) {
					return true;
				}
			}
		}
		return false;
	}
}
