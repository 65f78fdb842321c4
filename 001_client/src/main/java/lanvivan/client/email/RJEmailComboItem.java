/*
 * Wraps one comparable value for a combo box and shows it as text. Integer codes 1 to 3 display as
 * guide text for TO, CC and BCC, and any other value displays by its own toString. A null value
 * marks the item as the blank choice, and equals, hashCode and compareTo all treat null-valued
 * items as equal to each other.
 */
package lanvivan.client.email;

import lanvivan.client.com.RJcGuide;

/**
 *<p><B>説明</B><br>
 * メール設定コンボボックスのアイテム。<br>
 *</p>
 */

public class RJEmailComboItem implements Comparable, Cloneable, RJEmailGuideDef {
	
	/** 表示値 */
	protected Comparable value;
	
	/**
	 * コンストラクタ。
	 * @param value 表示値
	 */
	public RJEmailComboItem(Comparable value) {
		this.value = value;
	}
	
	public Comparable getValue() {
		return value;
	}
	
	/**
	 * 表示する文字列を出力する。
	 * <p><b>詳細説明</b><br>
	 * 文字列の取得が必要なときはこのメソッドが呼び出されます。<br>
	 * Integerの場合は、宛先属性（TO/CC/BCC）の表示文字列とし、
	 * それ以外は値の文字列表現を返す。<br>
	 *</p>
	 * @return 取得文字列
	 */
	public String toString() {
		// The select prompt stays the result for a null value and for Integer codes outside 1 to
		// 3; e.g. 4 still shows the prompt.
		String ret = RJcGuide.text("Email/ComboAttrSelect");
		
		if (isValidity()) {
			if (value instanceof Integer) {
				switch ((Integer)value) {
				case 1:
					ret = RJcGuide.text("Email/ComboAttrTO");
					break;
				case 2:
					ret = RJcGuide.text("Email/ComboAttrCC");
					break;
				case 3:
					ret = RJcGuide.text("Email/ComboAttrBCC");
					break;
				default:
					break;
				}
			}
			else {
				ret = value.toString();
			}
		}
		
		return ret;
	}
	
	/**
	 * このクラスの有効性を返す。
	 * @return 有効性（true=有効,false=無効）
	 */
	public boolean isValidity() {
		boolean ret = false;
		
		if (value != null) {
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * オブジェクトが等しいかどうかを比較し、<br>
	 * 等しい場合に<code>true</code> を返す。
	 * <p><b>詳細説明</b><br>
	 * このオブジェクトと指定されたオブジェクトが等しい場合には、 
	 * <code>true</code> を返し、そうでない場合には、<code>false</code> を返す。<br>
	 *</p>
	 * @param anotherObject 比較対象のオブジェクト
	 * @return true/false
	 */
	public boolean equals(Object anotherObject) {
		boolean ret = false;
		
		if (anotherObject instanceof RJEmailComboItem) {
			boolean valValidity = this.isValidity();
			boolean aryValValidity = ((RJEmailComboItem)anotherObject).isValidity();
			
			// Two null-valued items are equal; one null and one set value, or an argument of
			// another class, give false.
			if (valValidity == false && aryValValidity == false) {
				ret = true;
			}
			else if (valValidity == true && aryValValidity == true) {
				Comparable aryVal = ((RJEmailComboItem)anotherObject).getValue();
				ret = this.value.equals(aryVal);
			}
		}
		
		return ret;
	}
	
	/**
	 * オブジェクトのハッシュ値を返す。
	 * <p><b>詳細説明</b><br>
	 * このオブジェクトと指定されたオブジェクトが等しい場合には、<br>
	 * 同じハッシュ値を返す。<br>
	 * また、同じオブジェクトでは、equalsの中で使用される<br>
	 * 比較情報が変わらない限りにはハッシュ値が変わらない。<br>
	 *</p>
	 * @return ハッシュコード
	 */
	public int hashCode() {
		// Null-valued items all hash to 1, matching equals, which treats them as one value.
		int ret = 1;
		
		if (value != null) {
			ret = value.hashCode();
		}
		
		return ret;
	}
	
	/**
	 * 指定されたオブジェクトと
	 * 等しい大小関係にあるかを比較する。
	 * <p><b>詳細説明</b><br>
	 * このオブジェクトが引数のオブジェクトより小さい場合には、 
	 * 0より小さい値を返し、等しい場合には、0を、
	 * 大きい場合には、0より大きい値を返す。<br>
	 * 値の大小については、完全に等しいの大小だけ判断し、<br>
	 * comparetoの比較範囲は比較するオブジェクトによる範囲とする。<br>
	 *</p>
	 * @param anObject 比較対象のオブジェクト
	 * @return 比較情報による順序
	 */
	public int compareTo(Object anObject) {
		int ret = 0;
		
		if (anObject instanceof RJEmailComboItem) {
			boolean valValidity = this.isValidity();
			boolean aryValValidity = ((RJEmailComboItem)anObject).isValidity();
			
			// Null values sort before set ones: null against 5 gives -1, and 5 against null gives
			// 1; an argument of another class compares as 0.
			if (valValidity == false && aryValValidity == false) {
				ret = 0;
			}
			else {
				if (valValidity == false) {
					ret = -1;
				}
				else {
					if (aryValValidity == false) {
						ret = 1;
					}
					else {
						Comparable aryVal = ((RJEmailComboItem)anObject).getValue();
						ret = this.value.compareTo(aryVal);
					}
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * 16進数変換。
	 * @param value ソース値
	 * @param fmtLength 変換先文字列長
	 * @return 変換結果
	 */
	protected String toHexString(int value, int fmtLength) {
		// Pads with seven zeros and keeps the last fmtLength characters: 255 with length 4 gives
		// "0000000FF" and then "00FF".
		String ret = new String("0000000" + Integer.toHexString(value).toUpperCase());
		int subStart = ret.length() - fmtLength;
		ret = ret.substring(subStart);
		
		return ret;
	}
	
	/**
	 * コピーを生成して返す。
	 * @return コピー
	 */
	public Object clone() {
		Object ret = null;
		
		try {
			// This is a shallow copy, so the clone shares the same value object; the class
			// implements Cloneable, so the catch is not reached.
			ret = super.clone();
		}
		catch (CloneNotSupportedException e) {
		}
		
		return ret;
	}
}
