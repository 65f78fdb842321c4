/*
 * Value object for one table cell: the displayed object plus status, attribute bits, icon number,
 * sort kind, a long sort value and a hidden object. Each shorter constructor passes 0 for the
 * status, attribute and icon it omits. The sort kind starts as SORT_STRING and the sort value
 * starts at 0.
 */
package lanvivan.client.com;

/**
 * テーブルセルのデータクラス
 * 属性(attr)の下位4ビットは表示状態(1:変更)、0x10は中央詰め、0x20は右詰め。
 * ソート属性は 0:文字列 1:数値 2:ソート値 3:数値＋単位。
 */
public class RJComCellDat {

	// ソート属性
	public static final int SORT_STRING = 0;
	public static final int SORT_INTEGER = 1;
	public static final int SORT_VALUE = 2;
	public static final int SORT_INTEGEREX = 3;

	// 表示データ
	private Object m_UserObject;
	// 状態
	private int m_Status;
	// 属性
	private int m_Attr;
	// アイコン番号 (RJIconTBL、0はアイコンなし)
	private int m_IconNo;
	// ソート属性
	private int m_SortAttr = SORT_STRING;
	// ソート値
	private long m_SortValue = 0;
	// 非表示データ
	private Object m_InVisibleObject = null;

	public RJComCellDat(Object data) {
		this(data, 0, 0, 0);
	}

	public RJComCellDat(Object data, int status) {
		this(data, status, 0, 0);
	}

	public RJComCellDat(Object data, int status, int attr) {
		this(data, status, attr, 0);
	}

	/**
	 * Every other constructor ends here, so this is the only place the four fields are first
	 * assigned.
	 */
	public RJComCellDat(Object data, int status, int attr, int icon) {
		m_UserObject = data;
		m_Status = status;
		m_Attr = attr;
		m_IconNo = icon;
	}

	public Object getUserObject() {
		return m_UserObject;
	}
	public void setUserObject(Object data) {
		m_UserObject = data;
	}

	public int getStatus() {
		return m_Status;
	}
	public void setStatus(int status) {
		m_Status = status;
	}

	public int getAttr() {
		return m_Attr;
	}
	public void setAttr(int attr) {
		m_Attr = attr;
	}

	public int getIcon() {
		return m_IconNo;
	}
	public void setIcon(int icon) {
		m_IconNo = icon;
	}

	public int getSortAttr() {
		return m_SortAttr;
	}
	public void setSortAttr(int sortAttr) {
		m_SortAttr = sortAttr;
	}

	public long getSortValue() {
		return m_SortValue;
	}
	public void setSortValue(long value) {
		m_SortValue = value;
	}

	public Object getInVisibleObject() {
		return m_InVisibleObject;
	}
	public void setInVisibleObject(Object obj) {
		m_InVisibleObject = obj;
	}

	public String toString() {
		// A null display object renders as an empty string rather than "null".
		return (m_UserObject == null) ? "" : m_UserObject.toString();
	}
}
