package lanvivan.client.monitor.hihsm.manualplan;

import java.awt.Color;
import java.awt.Font;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcModify;

/**
 * 移動計画で使用する移動先エラー対応クラスです。<br>
 * 
 * <p><b>Class Customize</b></p>
 * エラー時の色変えのため、RJcModifyを継承しています。
 */
public class RJHihMpModify extends RJcModify {


// instance
		
	/**
	 * エラーの場合はtrue、エラーでない場合はfalseを設定します。<br>
	 * 初期値はfalseです。
	 */
	private boolean error = false;
	

// constructor
	
	/**
	 * RJHihMpModifyの新しいインスタンスを作成します。<br>
	 */
	public RJHihMpModify() {
		this(false);
	}

	/**
	 * RJHihMpModifyの新しいインスタンスを作成します。<br>
	 * 
	 * @param isAll	スーパクラスに渡すフラグ
	 */
	public RJHihMpModify(boolean isAll) {
		super(isAll);
	}


// method
	
	/**
	 * エラーの場合はtrue、エラーでない場合はfalseを取得します。<br>
	 * @return	エラーの場合はtrue、エラーでない場合はfalse
	 */
	public boolean isError() {
		return(this.error);
	}
	
	/**
	 * エラーの場合はtrue、エラーでない場合はfalseを設定します。<br>
	 * 
	 * @param error	エラーの場合はtrue、エラーでない場合はfalse
	 */
	public void setError(boolean error) {
		this.error = error;
	}
	
	
// override method
	
	/**
	 * エラーな場合は警告色を返します。<br>
	 * 
	 * @return	文字色
	 */
	public Color getForeground() {
		Color color = super.getForeground();
		if(this.error) {
			// An error overrides the inherited color and font; when there is no error, the
			// superclass values are kept unchanged.
			color = RJcConst.warningColor;
		}
		return(color);
	}

	/**
	 * エラーな場合はITALICを返します。<br>
	 * 
	 * @return	フォントスタイル
	 */
	public Integer getFontStyle() {
		Integer fontStyle = super.getFontStyle();
		if(this.error) {
			fontStyle = new Integer(Font.ITALIC);
		}
		return(fontStyle);
	}

	/**
	 * 文字列表現を返します。
	 * 
	 * @return	文字列表現
	 */
	public String toString() {
		// Returns only "true" or "false", the error flag.
		return(new Boolean(this.error).toString());
	}


}
