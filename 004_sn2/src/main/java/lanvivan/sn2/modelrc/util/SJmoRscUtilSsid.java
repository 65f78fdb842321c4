package lanvivan.sn2.modelrc.util;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Resource utility of SSIDs; reservation data holds SSIDs (Integer).
 */
public class SJmoRscUtilSsid extends SJmoRscUtil {

	private static final long serialVersionUID = 1L;

	public SJmoRscUtilSsid() {
		super("Ssid");
	}

	public int chkSsid(int iSsid, SJmoLdevIndex ldev) {
		return chkRsv(Integer.toString(iSsid));
	}
}
