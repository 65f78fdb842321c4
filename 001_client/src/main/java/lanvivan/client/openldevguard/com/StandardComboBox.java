/*
 * A JComboBox whose preferred width is at least 60 pixels unless a size is set explicitly, and
 * which relays key presses to registered KeyEventReceivers until one of them consumes the event.
 * Every constructor installs the key listener either directly or through the model constructor, so
 * each box has exactly one listener.
 */
package lanvivan.client.openldevguard.com;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class StandardComboBox extends JComboBox implements KeyEventTransferable {
	/*
	 * 幅の最小値
	 */
	private static final int MINIMUM_WIDTH = 60;

	/**
	 * キーイベントを受け取るオブジェクト
	 */
	private transient Set msetEventRecievers = new HashSet();

	/**
	 * デフォルトモデルなコンボボックスを作成する。
	 */
	public StandardComboBox() {
		/*
		 * キーイベントが拾えるようにする。
		 */
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				notifyReceivers(e);
			}
		});
	}

	/**
	 * 指定のモデルを認識することができるコンボボックスを作成する。
	 */
	public StandardComboBox(final ComboBoxModel fotModel) {
		// The array and Vector constructors wrap their items in a DefaultComboBoxModel and arrive
		// here, so they also get exactly one listener.
		super(fotModel);

		/*
		 * キーイベントが拾えるようにする。
		 */
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				notifyReceivers(e);
			}
		});
	}

	/**
	 * 指定の配列を初期値として持つコンボボックスを作成する。
	 */
	public StandardComboBox(final Object[] fotItems) {
		this(new DefaultComboBoxModel(fotItems));
	}

	/**
	 * 指定のベクトルを元にモデルを作成し、コンボボックスを作成する。
	 */
	public StandardComboBox(final Vector fotItems) {
		this(new DefaultComboBoxModel(fotItems));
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
		final Dimension mfmgdmSize = super.getPreferredSize();

		// Unlike the button, this adjusts only the width and keeps the height the superclass
		// computed; for example a natural width of 45 becomes 60 and 80 stays 80.
		if (!isPreferredSizeSet() && mfmgdmSize.width < MINIMUM_WIDTH) {
			// 幅が最小幅未満の場合は最小幅を取る
			mfmgdmSize.width = MINIMUM_WIDTH;
		}
		return mfmgdmSize;
	}
}
