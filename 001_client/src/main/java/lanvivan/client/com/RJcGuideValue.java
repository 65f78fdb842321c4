package lanvivan.client.com;

/**
 * ＵＲから取得決定したＧＵＩラベルまわり文字列等を保持するクラス
 *
 */
public class RJcGuideValue implements RJcConst, Comparable{
	private String key;	// 「ウィンドウ名」/「フィールド名」
	private String value; //対応する値

	/**
	 * コンストラクタ
	 * @param itemKeyString String
	 */
	public RJcGuideValue(String itemKeyString) {
		key   = itemKeyString;
		// The text is read once at construction, so a guidance map loaded later does not change
		// it.
		value = RJcGuide.text(key);
	}

	/**
	 * ＵＲのキー文字列を取得する。
	 * @return String
	 */
	public String getKey() {
		return key;
	}

	/**
	 * ＵＲから抽出した値を取得する。
	 * @return String
	 */
	public String getValue(){ return value; }

	/*
	 * ＵＲから取得した文字列の一致により一致を判断する。
	 */
	public boolean equals(Object otherObj) {
		boolean retVal = false;
		if(value != null &&
			otherObj instanceof RJcGuideValue)
		{
			// Equality, hash code and ordering all use the looked-up text, not the key. A null
			// value is never equal to anything, including the same object.
			retVal = value.equals(((RJcGuideValue) otherObj).getValue());
		}
		return retVal;
	}

	/*
	 * ＵＲから取得した文字列のハッシュコードを用いる。
	 */
	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}

	/***************************
	 * 比較関数
	 * Comparableインターフェースによる
	 * ＵＲから取得した文字列の大小決定
	 * @param other Object
	 * @return int
	 */
	public int compareTo(Object other) {
		// A null value, or an object of another type, always sorts after; this breaks the symmetry
		// that Comparable requires.
		int retVal = 1;
		if(value != null &&
			other instanceof RJcGuideValue)
		{
			String otherValue = ((RJcGuideValue) other).getValue();
			retVal = otherValue == null ? -1 : value.compareTo(otherValue);
		}
		return retVal;
	}

	/**
	 * 保持している値の文字列を取得する。
	 * @return String
	 */
	public String toString() {
		return value;
	}

}
