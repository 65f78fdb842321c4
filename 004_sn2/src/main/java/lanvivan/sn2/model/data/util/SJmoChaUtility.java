/*
 * Static helper that reports whether any CHA in a list has package type PKGTYPE_HNAS.
 */
package lanvivan.sn2.model.data.util;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * CHA utilities.
 */
public class SJmoChaUtility {

	private SJmoChaUtility() {
	}

	public static boolean isHfbPkInstall(ArrayList<SJmoChaDetail> chaList) {
		// A null list or null elements never match; the first match returns true at once.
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
