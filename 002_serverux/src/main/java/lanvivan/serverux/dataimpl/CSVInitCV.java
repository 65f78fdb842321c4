package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiLDEVIndex;

/** A volume to initialize; option bit 0 marks a system disk. */
public class CSVInitCV extends RJiLDEVIndex implements Serializable {

	public int iOption;

	public CSVInitCV() {
	}

	/** Sets (bOn) or clears option bit iBit. */
	public void setOption(int iBit, boolean bOn) {
		if (bOn) {
			iOption |= 1 << iBit;
		} else {
			iOption &= ~(1 << iBit);
		}
	}
}
