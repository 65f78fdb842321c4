/*
 * A JRadioButton whose preferred size is at least 70 pixels wide and exactly 20 high unless a size
 * is set explicitly, and which relays key presses to registered KeyEventReceivers. Every
 * constructor ends in the three-argument one, with a missing label becoming an empty string, a
 * missing icon null and a missing selection false.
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
import javax.swing.JRadioButton;

public class StandardRadioButton extends JRadioButton implements KeyEventTransferable {
	/*
	 * 幅の最小値
	 */
	private static final int MINIMUM_WIDTH = 70;
	/*
	 * 高さを一定にする
	 */
	private static final int DEFAULT_HEIGHT = 20;

	/**
	 * キーイベントを受け取るオブジェクト
	 */
	private transient Set msetEventRecievers = new HashSet();

	/**
	 * ラベルなし、未選択のラジオボタンを作成する。
	 */
	public StandardRadioButton() {
		this("", null, false);
	}

	/**
	 * 指定のアイコン、未選択でラジオボタンを作成する。
	 */
	public StandardRadioButton(final Icon fotIcon) {
		this("", fotIcon, false);
	}

	/**
	 * 指定のアイコン、指定の選択状態でラジオボタンを作成する。
	 */
	public StandardRadioButton(final Icon fotIcon, final boolean prmboolSelected) {
		this("", fotIcon, prmboolSelected);
	}

	/**
	 * 指定ラベル、未選択ラジオボタンを作成する。
	 */
	public StandardRadioButton(final String prmstrText) {
		this(prmstrText, null, false);
	}

	/**
	 * 指定ラベル、指定の選択状態でラジオボタンを作成する。
	 */
	public StandardRadioButton(final String prmstrText, final boolean prmboolSelected) {
		this(prmstrText, null, prmboolSelected);
	}

	/**
	 * 指定ラベル、指定アイコン、未選択ラジオボタンを作成する。
	 */
	public StandardRadioButton(final String prmstrText, final Icon fotIcon) {
		this(prmstrText, fotIcon, false);
	}

	/**
	 * 指定ラベル、指定アイコン、指定の選択状態でラジオボタンを作成する。
	 */
	public StandardRadioButton(final String prmstrText, final Icon fotIcon, final boolean prmboolSelected) {
		// Because every other constructor ends here, each radio button gets its key listener
		// exactly once, whichever overload built it.
		super(prmstrText, fotIcon, prmboolSelected);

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
		// A receiver that consumes the event stops delivery to the remaining receivers, whose
		// order follows the HashSet and is unspecified.
		while (it.hasNext() && !prmgeEvent.isConsumed()) {
			final KeyEventReceiver receiver = (KeyEventReceiver) it.next();
			receiver.keyEventReceived(this, prmgeEvent);
		}
	}

	public final Dimension getPreferredSize() {
		final Dimension mfmgsdiSize = super.getPreferredSize();

		// Example: a natural size of 50x23 is reported as 70x20, so the height is forced to 20
		// even when the natural height is larger; an explicit setPreferredSize skips both
		// adjustments.
		if (!isPreferredSizeSet()) {
			// PreferredSize が未定義の場合の処理

			if (mfmgsdiSize.width < MINIMUM_WIDTH)
				// 幅が最小幅未満の場合は最小幅を取る
				mfmgsdiSize.width = MINIMUM_WIDTH;

			mfmgsdiSize.height = DEFAULT_HEIGHT;
		}
		return mfmgsdiSize;
	}
}
