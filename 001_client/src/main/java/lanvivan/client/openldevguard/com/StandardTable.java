/*
 * Turns each key press on this table into calls to its registered receivers. The constructor's key
 * listener calls notifyReceivers, which passes the table and the event to each receiver in the
 * set. Receivers are added, removed or cleared while holding the table's lock.
 */
package lanvivan.client.openldevguard.com;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTable;

public class StandardTable extends JTable implements KeyEventTransferable {
	/**
	 * キーイベントを受け取るオブジェクト
	 */
	private transient Set msetEventRecievers = new HashSet();

	public StandardTable() {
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
	 * The set keeps each receiver once, so adding one that is already present changes nothing.
	 */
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
		// The loop stops once a receiver consumes the event, so later receivers are skipped. The
		// calling order follows the HashSet, not the order in which receivers were added.
		while (it.hasNext() && !prmgeEvent.isConsumed()) {
			final KeyEventReceiver receiver = (KeyEventReceiver) it.next();
			receiver.keyEventReceived(this, prmgeEvent);
		}
	}
}
