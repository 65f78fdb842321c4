package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Option bits of custom-volume operations; setOption(i, true) sets bit i.
 */
public class SetCVSOption implements Serializable {
	public int iOption;

	public void setOption(int iBit, boolean bOn) {
		if (bOn) {
			iOption |= (1 << iBit);
		} else {
			iOption &= ~(1 << iBit);
		}
	}
}
