package lanvivan.client.monitor.com;

import java.awt.Color;
import java.awt.Font;

import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaContainFont;

/**
 * 	MonitoringOption Tablewithのための設定クラス
 * 
 * @see		RJaContainColor
 */
public class RJHihAbnormalCompo implements RJaContainColor, Comparable, RJaContainFont ,RJHihDef {

	private boolean modify;
	public Color retColor = null;

	/**
	 *	コンストラクタ
	 */
	public RJHihAbnormalCompo() {
		this(false, null);
	}

	/**
	 *	@param   	modify  		変更があったかどうか
	 *	@param		color			色情報
	 */
	public RJHihAbnormalCompo(boolean modify, Color color) {
		
		this.modify = modify;
		retColor = color;
		
	}

	/**
	 *	@return	boolean			変更があったかどうか。
	 *			falseは変更なし、trueは変更あり。
	 */
	public boolean isModify() { return modify;	}

	/**
	 *	@param  	nextModify	変更情報
	 *	@param		color		色情報
	 */
	public void setModify(boolean nextModify, Color color) {
		
		modify		= nextModify;
		retColor	= color;
		
	}

	/**
	 * @param	o			
	 * @return int	曖昧な比較結果
	 * @exception   	ClassCastException
	 *  指定したObjectが、RJHihAbnormalCompo型でない時に発生する
	 */
	public int compareTo(Object o)	{
		
		// Only instances of this class can be compared; anything else throws.
		if(!(o instanceof RJHihAbnormalCompo)) 
		{ throw new ClassCastException(); }

		int ret = 0;
		// Ordering uses only the modify flag: modified sorts before unmodified, equal flags
		// compare as 0.
		if(!(this.equals(o))) 
		{ ret = (isModify()) ? -1 : 1; }

		return ret;
		
	}

	/**
	 * オブジェクトが等しいかを判定する。
	 *
	 * @param	o			
	 * @return	boolean		等しければtrue、等しくなければfalseを戻す。
	 */
	 public boolean equals(Object o) {

		boolean ret = false;
		if(o instanceof RJHihAbnormalCompo) {
			RJHihAbnormalCompo c = (RJHihAbnormalCompo)o;
			// Equality ignores the color and compares the modify flag alone.
			if( isModify() == c.isModify() ) { ret = true; }
		}
			
		return ret;
		
	}

	/**
	 *	変更ありのときのセルの文字色を返す。
	 *
	 *	@return	Color	変更ありなら設定された色、なければnull
	 *	@see	RJaContainColor
	 */
	public Color getForeground() {
		
		Color ret = null;
		// The stored color is used only while modified; otherwise null leaves the default color.
		if(isModify()) { ret = retColor; }
		
		return ret;

	}

	/**
	 *	@return	String  isModify()の文字列表現
	 */
	public String toString() {
		Boolean mod = new Boolean(isModify());
		return mod.toString();
	}
	
  	/**
	 *	<p>フォントスタイル</p>
	 *	<br>
	 *	@return	Integer フォントスタイル
	 */
	public Integer getFontStyle() {

		Integer rc = null;
		if(isModify()) {
			// Modified cells are drawn in italic; null keeps the default style.
			rc = new Integer(Font.ITALIC);
		}

		return rc;

	}
}
