package lanvivan.client.openldevguard.gui;

import lanvivan.client.data.RJDataMsg;

/**
 * 非サポートクラスの統一例外クラス<br>
 * 
 */
public class UnsupportedClassException extends OpenLDEVGuardException {
		
	/**
	 * 非サポートクラスの統一例外<br>
	 * 
	 * @param msg RJDataのメッセージ
	 */
	public UnsupportedClassException(RJDataMsg msg) {
		// The message object is passed up unchanged to OpenLDEVGuardException, which decides how
		// it is formatted.
		super(msg);
	}
	
	/**
	 * 非サポートクラスの統一例外<br>
	 * 
	 * @param msg メッセージ
	 * 
	 * @param cause 原因となる例外
	 */
	public UnsupportedClassException(RJDataMsg msg, 
		Throwable cause) {		
		// The cause is passed on so the original exception's stack trace stays attached.
		super(msg, cause);
	}	
}
