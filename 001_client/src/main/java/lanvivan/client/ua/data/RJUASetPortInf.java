/*
 * Starting text for the port authentication settings dialog; each value is empty by default.
 */
package lanvivan.client.ua.data;

/**
 * ポートの認証設定ダイアログの初期値
 */
public class RJUASetPortInf {
	public String sTimeOut = "";
	public String sInterval = "";
	public String sFrequency = "";
}
