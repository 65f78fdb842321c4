package lanvivan.sn2.sn2com.utility;

import lanvivan.sn2.com.utility.SJcEnvUty;

/**
 * The kind of the storage system the web side manages, from the settings (SN_Version): "80" a
 * RAID system, "83" an HM one.
 */
public class SJsncVersionCheckUty {

	private SJsncVersionCheckUty() {
	}

	public static String getVersion() {
		return SJcEnvUty.getProperty("SN_Version", "80");
	}
}
