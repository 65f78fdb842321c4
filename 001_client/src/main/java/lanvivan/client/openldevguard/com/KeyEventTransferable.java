package lanvivan.client.openldevguard.com;

import java.awt.event.KeyEvent;

/**
 * A component that forwards its key presses to registered receivers; StandardPanel uses this to
 * pass child key events upward.
 */
public interface KeyEventTransferable {
	/**
	 * キーイベントを受け取るオブジェクトを追加する。
	 * 
	 * @param receiver - キーイベントを受け取るオブジェクト
	 */
	void addKeyEventReceiver(KeyEventReceiver receiver);

	/**
	 * キーイベントを受け取るオブジェクトを削除する。
	 * 
	 * @param receiver - キーイベントを受け取るオブジェクト
	 */
	void removeKeyEventReceiver(KeyEventReceiver receiver);

	/**
	 * キーイベントを受け取るすべてのオブジェクトを削除する。
	 */
	void removeKeyEventReceivers();

	/**
	 * キーイベントを受け取るべきオブジェクトにイベントを転送する。
	 * 
	 * @param e - キーイベント
	 */
	void notifyReceivers(KeyEvent e);
}
