package lanvivan.client.openldevguard.com;

import java.awt.event.KeyEvent;

/**
 * Receives key events forwarded from a KeyEventTransferable; setting the event consumed stops
 * further forwarding.
 */
public interface KeyEventReceiver {
	/**
	 * キーイベントを受け取る。
	 * 
	 * @param fotKeyEventTransferable - キーイベントの送り主
	 * @param fmgeEvent - キーイベント情報
	 */
	public void keyEventReceived(final KeyEventTransferable fotKeyEventTransferable, final KeyEvent fmgeEvent);
}
