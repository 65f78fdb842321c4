package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** One system option to switch on or off. */
public class DKCSystemOptionData implements Serializable {

	public int nSysOpt;
	public boolean bEnable;

	public DKCSystemOptionData() {
	}

	public void setNSysOpt(int nSysOpt) {
		this.nSysOpt = nSysOpt;
	}

	public void setEnable(boolean bEnable) {
		this.bEnable = bEnable;
	}
}
