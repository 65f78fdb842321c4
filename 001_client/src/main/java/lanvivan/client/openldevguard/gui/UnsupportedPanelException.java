package lanvivan.client.openldevguard.gui;

import lanvivan.client.data.RJDataMsg;

/**
 * 非サポートパネルの統一例外クラス<br>
 * 
 */
public class UnsupportedPanelException extends OpenLDEVGuardException {
	
	/**
	 * 非サポートパネルの統一例外<br>
	 * 
	 * @param msg RJDataのメッセージ
	 */
	public UnsupportedPanelException(RJDataMsg msg) {
		// The message object is passed up unchanged to OpenLDEVGuardException, which decides how
		// it is formatted.
		super(msg);
	}

	/**
	 * 非サポートパネルの統一例外<br>
	 * 
	 * @param msg メッセージ
	 * 
	 * @param cause 原因となる例外
	 */
	public UnsupportedPanelException(RJDataMsg msg, 
		Throwable cause) {	
		// The cause is passed on so the original exception's stack trace stays attached.
		super(msg, cause);
	}	
}
