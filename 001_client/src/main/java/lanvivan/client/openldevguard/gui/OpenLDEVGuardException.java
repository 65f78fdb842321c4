/*
 * A checked exception for the screens that carries the RJDataMsg to show. Its Throwable message is
 * copied from msg.getMessage(), or is null when msg is null, and the cause is optional.
 */
package lanvivan.client.openldevguard.gui;

import lanvivan.client.data.RJDataMsg;

/**
 * 画面へ通知する統一例外クラスです。<br>
 * 表示するメッセージを{@link RJDataMsg}で保持します。
 */
public class OpenLDEVGuardException extends Exception {

	/** 表示するメッセージ */
	private final RJDataMsg mmsgMessage;

	public OpenLDEVGuardException(RJDataMsg msg) {
		this(msg, null);
	}

	public OpenLDEVGuardException(RJDataMsg msg, Throwable cause) {
		super(msg == null ? null : msg.getMessage(), cause);
		mmsgMessage = msg;
	}

	/**
	 * 表示するメッセージを取得します。
	 *
	 * @return メッセージ
	 */
	public final RJDataMsg getMessageObject() {
		return mmsgMessage;
	}
}
