/*
 * Authentication record of one target (host group), keyed by port and target IDs. It carries a
 * switch state, a tree icon, host users and edit colours.
 */
package lanvivan.client.ua.data;

import java.util.ArrayList;

import lanvivan.client.ua.com.RJUAMacro;

/**
 * ターゲット(ホストグループ)の認証情報
 */
public class RJUATargetInf implements RJUAMacro {
	public int iPortID;
	public int iTargetID;
	public String sTargetName = "";
	public String sUserName = "";
	public String sSecret = "";
	// 認証スイッチ
	public int iUAswitch = SWITCH_OFF;
	public String sUAswitch = "";
	/**
	 * The icon starts in its off state, matching the switch default above.
	 */
	public int ICON = TARGET_ICON_OFF;
	// ホストのユーザ
	public ArrayList HostList = new ArrayList();
	// 変更表示色
	public int iNoColor = NO_EDIT_COLOR;
	public int iUserColor = NO_EDIT_COLOR;
	public int iTreeColor = NO_EDIT_COLOR;
}
