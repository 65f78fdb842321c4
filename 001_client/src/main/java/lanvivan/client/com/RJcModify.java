package lanvivan.client.com;

import java.awt.Color;
import java.awt.Font;

import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaContainFont;

/**
 *  <p>Title: JTableの更新状態を表すクラス</p>
 *  JTable中の列に対して設定され、更新状態に応じて<br>
 *  JLabelの色とフォントスタイルを設定できる
 */

public class RJcModify implements RJaContainColor,RJaContainFont,RJcConst,Comparable {
    private boolean modify;

	/**
	*RJcModifyクラスのコンストラクタ
	**modify false
	*/
	public RJcModify(){
		this(false);
	}

 	/**
	*RJcModifyクラスのコンストラクタ
	*@param modify 更新状態
	*/
	public RJcModify(boolean modify){
		this.modify = modify;
	}

	/**
	*modifyのgetter
	*/
	public boolean isModify(){
		return this.modify;
	}

	/**
	*modifyのsetter
	*@param modify 更新状態
	*/
	public void setModify(boolean modify){
		this.modify = modify;
	}

//Object
	/**
	 *  更新状態が同じならば0、このインスタンスが更新状態ならば負の値、
	 *  非更新状態ならば正の値を返す
	 */
	public int compareTo(Object o)  {
		// Updated items sort before unchanged ones; any other type throws ClassCastException, in
		// keeping with the Comparable contract.
		if (o instanceof RJcModify) {	//自分と同じClassかどうかをチェック
			int ret = 0;
			if(!this.equals(o)){
				ret = this.modify ? -1 : 1;
			}
			return ret;
		}
		throw new ClassCastException();
	}

	/**
	 * オブジェクトの同一性を判定する。
	 * <code>obj</code>が<code>RJcModify</code>で更新状態が同じ場合のみ<code>true</code>を返す。
	 * <code>obj</code>が<code>null</code>の場合は<code>false</code>を返す。
	 * @param obj 比較対象となる<code>Object</code>
	 * @return <code>true</code>もしくは<code>false</code>のどちらか
	 */
	public boolean equals(Object obj) {
		boolean result = false;
		// RJcModifyのインスタンスのみ比較する
		if (obj instanceof RJcModify && this.modify == (((RJcModify)obj).isModify()) ) {
			result = true;
		}
		return result;
	}

	/**
	 * オブジェクトのハッシュ関数を実行する。
	 * @return int
	 */
	public int hashCode() {
		int result = 0;
		if(this.modify) result = 1;
		return result;
	}

//RJaContainColor
	/**
	 * ラベルのForegroundを返す。
	 * @return 更新状態のときは更新色、それ以外はnull
	 */
	public Color getForeground(){
		Color clr = null;
		// Null means the renderer keeps its default color for unchanged cells.
		if(this.modify) clr = modifyColor;
		return clr;
	}

//RJaContainFont
	/**
	 * テーブルレンダラにフォントスタイルを伝えるための<br>
	 * getter
	 * @return Integer 表セルのFont属性
	 */
	public Integer getFontStyle() {
		Integer style = null;
		// Font.ITALIC plus Font.BOLD is 3, the combined bold-italic style; the values are bit
		// flags, so the addition does not overlap.
		if(this.modify) style = new Integer(Font.ITALIC+Font.BOLD);
		return style;
	}


//Object
	public String toString() {
		return String.valueOf(this.modify);
	}
}
