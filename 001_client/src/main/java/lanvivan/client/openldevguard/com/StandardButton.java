/*
 * A JButton whose preferred size is at least 90 pixels wide and exactly 24 high unless a size is
 * set explicitly, and which relays each key press to registered KeyEventReceivers. The
 * constructor's key listener feeds notifyReceivers, which stops forwarding once a receiver
 * consumes the event.
 */
package lanvivan.client.openldevguard.com;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JButton;

public class StandardButton extends JButton implements KeyEventTransferable {
	/*
	 * 幅の最小値
	 */
	private static final int MINIMUM_WIDTH = 90;
	/*
	 * 高さを一定にする
	 */
	private static final int DEFAULT_HEIGHT = 24;

	/**
	 * キーイベントを受け取るオブジェクト
	 */
	private transient Set msetEventRecievers = new HashSet();

	/**
	 * ラベルなしのボタンを作成する。
	 */
	public StandardButton() {
		// Every constructor ends in the two-argument one, so the key listener is installed exactly
		// once per button.
		this("", null);
	}

	/**
	 * 指定のラベルでボタンを作成する。
	 */
	public StandardButton(final String prmstrText) {
		this(prmstrText, null);
	}

	/**
	 * 指定のラベルとアイコンでボタンを作成する。
	 */
	public StandardButton(final String prmstrText, final Icon fotIcon) {
		super(prmstrText, fotIcon);

		/*
		 * キーイベントが拾えるようにする。
		 */
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Only key presses are forwarded; key releases and typed characters never reach
				// receivers.
				notifyReceivers(e);
			}
		});
	}

	public final synchronized void addKeyEventReceiver(final KeyEventReceiver prmfotEventReceiver) {
		msetEventRecievers.add(prmfotEventReceiver);
	}

	public final synchronized void removeKeyEventReceiver(final KeyEventReceiver prmfotEventReceiver) {
		msetEventRecievers.remove(prmfotEventReceiver);
	}

	public final synchronized void removeKeyEventReceivers() {
		msetEventRecievers.clear();
	}

	public final void notifyReceivers(final KeyEvent prmgeEvent) {
		final Set mfmsetEventReceivers;
		synchronized (this) {
			mfmsetEventReceivers = Collections.synchronizedSet(msetEventRecievers);
		}

		final Iterator it = mfmsetEventReceivers.iterator();
		// Once any receiver calls consume(), the remaining receivers are skipped, and the order
		// among them follows the HashSet and is unspecified.
		while (it.hasNext() && !prmgeEvent.isConsumed()) {
			final KeyEventReceiver receiver = (KeyEventReceiver) it.next();
			receiver.keyEventReceived(this, prmgeEvent);
		}
	}

	public final Dimension getPreferredSize() {
		final Dimension mfmgdmSize = super.getPreferredSize();

		// Example: a natural size of 50x20 is reported as 90x24, and a 120-wide button keeps 120
		// but still gets height 24; an explicit setPreferredSize bypasses both adjustments.
		if (!isPreferredSizeSet()) {
			// PreferredSize が未定義の場合の処理

			if (mfmgdmSize.width < MINIMUM_WIDTH) {
				// 幅が最小幅未満の場合は最小幅を取る
				mfmgdmSize.width = MINIMUM_WIDTH;
			}

			mfmgdmSize.height = DEFAULT_HEIGHT;
		}
		return mfmgdmSize;
	}
}
