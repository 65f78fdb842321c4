package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;

/**
 * <p>
 * Title: SJmoLdevIndex<br>
 * <p>
 * Description: SAN2 MODEL LDEV index (LDKC, CU, LDEV). Its key is the LDEV ID as six hexadecimal
 * digits; indexes are ordered by LDEV ID.<br>
 */
public class SJmoLdevIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = 3710568462185547751L;

	private short sLdkc = -1;

	private short sCu = -1;

	private short sLdev = -1;

	public SJmoLdevIndex() {
		super();
	}

	public void setLdevIndex(short sLdkc, short sCu, short sLdev) {
		this.sLdkc = sLdkc;
		this.sCu = sCu;
		this.sLdev = sLdev;
	}

	public short getSLdkc() {
		return sLdkc;
	}

	public void setSLdkc(short sLdkc) {
		this.sLdkc = sLdkc;
	}

	public short getSCu() {
		return sCu;
	}

	public void setSCu(short sCu) {
		this.sCu = sCu;
	}

	public short getSLdev() {
		return sLdev;
	}

	public void setSLdev(short sLdev) {
		this.sLdev = sLdev;
	}

	/**
	 * @return LDEV ID (LDKC, CU and LDEV one byte each)
	 */
	public int getIndex() {
		return SJmoLdevUtility.getLdevIndex(sLdkc, sCu, sLdev);
	}

	public String getIndexKey() {
		return makeIndexKey();
	}

	/**
	 * @return LDEV ID as six hexadecimal digits
	 */
	protected String makeIndexKey() {
		return SJmoUtility.itoh(getIndex(), 6);
	}

	public boolean isValidIndex() {
		return (0 <= sLdkc) && (0 <= sCu) && (0 <= sLdev) && SJmoLdevUtility.isValidLdevId(getIndex());
	}

	/**
	 * @return true: the key is the LDEV ID
	 */
	public boolean isNumKey() {
		return true;
	}

	public String toString() {
		return getIndexKey();
	}

	/**
	 * Compares by LDEV ID with another LDEV index, else by the string forms.
	 */
	public int compareTo(Object keyObj) {
		if (isNumKey() && (keyObj instanceof SJmoLdevIndex) && ((SJmoLdevIndex) keyObj).isNumKey()) {
			return Integer.compare(getIndex(), ((SJmoLdevIndex) keyObj).getIndex());
		}
		return toString().compareTo(keyObj.toString());
	}
}
