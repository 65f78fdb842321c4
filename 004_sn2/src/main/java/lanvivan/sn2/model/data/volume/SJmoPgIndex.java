package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * <p>
 * Title: SJmoPgIndex<br>
 * <p>
 * Description: SAN2 MODEL parity group index (FB4, PG); ordered by FB4, then PG.<br>
 */
public class SJmoPgIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = -6645013286590421725L;

	private int iFB4 = -1;

	private int iPG = -1;

	public SJmoPgIndex() {
		super();
	}

	public int getFB4() {
		return iFB4;
	}

	public void setFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public int getPG() {
		return iPG;
	}

	public void setPG(int iPG) {
		this.iPG = iPG;
	}

	/**
	 * @return FB4 in the upper, PG in the lower 16 bits
	 */
	public int getIndex() {
		return (iFB4 << 16) | (iPG & 0xffff);
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(iFB4, 4) + SJmoUtility.itoh(iPG, 4);
	}

	public boolean isNumKey() {
		return true;
	}

	public String toString() {
		return getIndexKey();
	}

	/**
	 * Compares by FB4 and PG with another parity group index, else by the string forms.
	 */
	public int compareTo(Object keyObj) {
		if (isNumKey() && (keyObj instanceof SJmoPgIndex) && ((SJmoPgIndex) keyObj).isNumKey()) {
			SJmoPgIndex pgIdx = (SJmoPgIndex) keyObj;
			int iRet = Integer.compare(iFB4, pgIdx.getFB4());
			return (0 != iRet) ? iRet : Integer.compare(iPG, pgIdx.getPG());
		}
		return toString().compareTo(keyObj.toString());
	}
}
