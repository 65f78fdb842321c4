package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Which history entries to read: the program product, the first entry, how many at most, and the
 * mode (1: read again from the newest).
 */
public class RJiInputHAHistoryParam implements Serializable {

	public int iPP;
	public int iStartIndex;
	public int iMaxCount;
	public int iMode;

	public RJiInputHAHistoryParam() {
	}

	public void setPP(int iPP) {
		this.iPP = iPP;
	}

	public void setStartIndex(int iStartIndex) {
		this.iStartIndex = iStartIndex;
	}

	public void setMaxCount(int iMaxCount) {
		this.iMaxCount = iMaxCount;
	}

	public void setMode(int iMode) {
		this.iMode = iMode;
	}
}
