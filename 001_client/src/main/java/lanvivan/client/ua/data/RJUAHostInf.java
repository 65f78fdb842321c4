/*
 * Holds one host user's authentication entry, with a colour field per column that marks user edits
 * for display.
 */
package lanvivan.client.ua.data;

import lanvivan.client.ua.com.RJUAMacro;

/**
 * ホストのユーザ情報
 */
public class RJUAHostInf implements RJUAMacro {
	public String sTargetName = "";
	public String sUserName = "";
	// 取得時(または前回変更時)のユーザ名
	public String sUserName_Old = "";
	public String sSecret = "";
	/**
	 * Starts as CHAP until set otherwise.
	 */
	public String sProtocol = STRING_CHAP;
	// 変更表示色
	public int iTargetColor = NO_EDIT_COLOR;
	public int iNoColor = NO_EDIT_COLOR;
	public int iUserColor = NO_EDIT_COLOR;
	public int iProtocolColor = NO_EDIT_COLOR;
}
