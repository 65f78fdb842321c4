package lanvivan.client.hur;

import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJUsgLuLdevData;

/**
 * Data source of one journal copy usage chart: the system, an LU, an LDEV or a journal group.
 */
public class RJHurUsgDataKind extends RJUsgLuLdevData implements RJHurUsgMacro {

	private RJHurDataControl hurDC;
	private int jnlGrp = -1;

	public RJHurUsgDataKind(RJRmcpDataControl rmcpDataCtl, RJHurDataControl hurDC) {
		super(rmcpDataCtl);
		this.hurDC = hurDC;
	}

	public void setJnlGrp(int jnlGrp) {
		this.jnlGrp = jnlGrp;
	}

	public int getJnlGrp() {
		return jnlGrp;
	}

	/** A journal group's title is its own; the other sources' as the remote copy charts show them. */
	public String getDeviceString(int type) {
		if (type == DATA_JNLG) {
			return hurDC.getUsgGuide().text("USG_DSP_JNL") + RJComUty.itoh(jnlGrp, 3);
		}
		return super.getDeviceString(type);
	}

	public String getDeviceString(int type, String groupName) {
		if (type == DATA_JNLG) {
			return getDeviceString(type);
		}
		return super.getDeviceString(type, groupName);
	}
}
