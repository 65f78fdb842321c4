/*
 * Holds one port's fabric switch authentication settings. Each setter stores the numeric value
 * together with its display text, so both forms stay paired.
 */
package lanvivan.client.ua.data;

import lanvivan.client.ua.com.RJUAComUty;
import lanvivan.client.ua.com.RJUAMacro;

/**
 * ファブリックスイッチの認証情報
 */
public class RJUAFCSInf implements RJUAMacro {
	/**
	 * Filled from the owning port's name by the RJUAPortInf constructor.
	 */
	public String sPortName = "";
	// 認証スイッチ・認証モード
	public int iUAswitch = SWITCH_OFF;
	public String sUAswitch = "";
	public int iUAswitchMode = MODE_ONE;
	public String sUAswitchMode = "";
	public String sUserName = "";
	public String sSecret = "";
	// 変更表示色
	public int iSetColor = NO_EDIT_COLOR;
	public int iUserColor = NO_EDIT_COLOR;

	/**
	 * The display text comes from RJUAComUty for the same switch value, so setting the int field
	 * directly would leave sUAswitch stale.
	 */
	public void setSwitch(int iSwitch) {
		iUAswitch = iSwitch;
		sUAswitch = RJUAComUty.getsUAswitch(iSwitch);
	}

	/**
	 * The mode text is just the decimal digits of iMode.
	 */
	public void setSwitchMode(int iMode) {
		iUAswitchMode = iMode;
		sUAswitchMode = Integer.toString(iMode);
	}
}
