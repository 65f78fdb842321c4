/*
 * Combo item wrapping a comparable value. A null value is the "please select" item. Equality needs
 * the same concrete class and an equal value, so items of different subclasses never match, and
 * hashCode follows the value.
 */
package lanvivan.client.baseinfo.com;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;

/**
 * 基本情報のコンボボックス項目
 * 値を持たない項目は無効な項目(未選択)として「選択してください」を表示する。
 * 同値判定・順序は値による。
 */
public class RJBaseInfoItem implements Comparable {

	/** 項目の値(nullの場合は無効) */
	protected Comparable	value;

	public RJBaseInfoItem(Comparable v) {
		value = v;
	}

	/** 有効な項目であるか */
	public boolean isValidity() {
		return value != null;
	}

	public Comparable getValue() {
		return value;
	}

	public String toString() {
		String ret = RJcGuide.text("BasicInfo/CBOX_ITEM_SELECT");
		if (isValidity()) {
			ret = value.toString();
		}
		return ret;
	}

	public boolean equals(Object obj) {
		boolean ret = false;
		// getClass is used instead of instanceof, so an SLPR item and a plain item with the same
		// value are not equal.
		if (obj != null && obj.getClass() == getClass()) {
			Comparable v = ((RJBaseInfoItem)obj).getValue();
			ret = (value == null) ? (v == null) : value.equals(v);
		}
		return ret;
	}

	public int hashCode() {
		return (value == null) ? 0 : value.hashCode();
	}

	/** 無効な項目が先頭になる */
	public int compareTo(Object obj) {
		// The argument must be an RJBaseInfoItem, or the cast throws ClassCastException.
		Comparable v = ((RJBaseInfoItem)obj).getValue();
		int ret;
		// A null value sorts first. For example, the values 5, null, 2 sort to null, 2, 5.
		if (value == null) {
			ret = (v == null) ? 0 : -1;
		} else if (v == null) {
			ret = 1;
		} else {
			ret = value.compareTo(v);
		}
		return ret;
	}

	/** 16進文字列(桁数指定) */
	public static String toHexString(int v, int figure) {
		return RJcElement.toHexString(v, figure);
	}
}
