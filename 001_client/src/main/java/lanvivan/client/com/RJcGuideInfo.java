package lanvivan.client.com;

import java.awt.Color;

//==========================================
// 登録ボタンに対する色・テキスト保持クラス
//==========================================
public class RJcGuideInfo
{
	private String windName;  // ウィンドウ名
	private String fieldName; // フィールド名
	private String text;      // テキスト
	private Color  color;     // 色


	//=========================== Public メソッド
	/**
	 * コンストラクタ
	 *
	 * @param 	windName	ウィンドウ名
	 * @param 	fieldName	ウィンドウフィールド名
	 * @param 	text			表示テキスト
	 * @param 	color			表示色
	 */
	public RJcGuideInfo(String windName, String fieldName , String text, Color color) {
		// A leading '$' is removed from both names here, so stored keys never start with '$'.
		setKeyString(windName, fieldName);
		this.text  = text;
		this.color = color;
	}
	/***************************************
	 * ウィンドウ名取得メソッド
	 * @return String ウィンドウ名
	 */
	public String getWindowName() {
		return windName;
	}

	/***************************************
	 * フィールド名
	 * @return String フィールド名
	 */
	public String getFieldName() {
		return fieldName;
	}

	/***************************************
	 * テキスト取得メソッド
	 * @return String テキスト
	 */
	public String getText() {
		return text;
	}

	/***************************************
	 * カラー取得メソッド
	 * @return color 表示色
	 */
	public Color getColor() {
		return color;
	}
	/***************************************
	 * カラー文字列取得メソッド
	 * @return String 「R,G,B」形式の表示色
	 */
	public String getColorString() {
		// Throws NullPointerException if the colour is null; setRegistry always passes a non-null
		// colour.
		StringBuffer buf = new StringBuffer();
		buf.append(color.getRed());
		buf.append(",");
		buf.append(color.getGreen());
		buf.append(",");
		buf.append(color.getBlue());
		return buf.toString();
	}
	/***************************************
	 * ウィンドウ名・フィールド名を設定する。
	 *
	 */
	public void setKeyString(String windowName, String fieldName){
		// 先頭の$を除去
		if (windowName.charAt(0) == '$')
			windowName = windowName.substring(1);
		this.windName = windowName;

		// 先頭の$を除去
		if (fieldName.charAt(0) == '$')
			fieldName = fieldName.substring(1);
		this.fieldName = fieldName;
	}
	/***************************************
	 * 「ウィンドウ名/フィールド名」形式の文字列を取得
	 * @return
	 */
	public String getItemString() {
		// Must match RJcGuide.item(), since this string is the key stored in the guidance map.
		return (new StringBuffer()).append(windName).append("/").
									append(fieldName).toString();
	}
}
