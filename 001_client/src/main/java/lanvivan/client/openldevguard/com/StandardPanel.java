/*
 * A JPanel that registers itself as a KeyEventReceiver with each KeyEventTransferable child added
 * to it and unregisters when that child is removed. Key events reported by a child pass through
 * keyEventReceived to the panel's own receivers with the original child kept as the source. A
 * StandardPanel is itself transferable, so nested panels carry a child's key press up through each
 * level until some receiver consumes it.
 */
package lanvivan.client.openldevguard.com;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JPanel;

public class StandardPanel extends JPanel implements KeyEventTransferable, KeyEventReceiver {
	/**
	 * キーイベントを受け取るオブジェクト
	 */
	private transient Set msetEventRecievers = new HashSet();

	/**
	 * 初期レイアウトにFlowLayout、ダブルバッファのパネルを作成する。
	 */
	public StandardPanel() {
		/*
		 * コンテナリスナを追加
		 */
		addContainerListener(new ContainerListener() {
			public final void componentAdded(final ContainerEvent e) {
				addComponent(e);
			}

			public final void componentRemoved(final ContainerEvent e) {
				removeComponent(e);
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
	}

	public final void keyEventReceived(final KeyEventTransferable fotKeyEventTransferable, final KeyEvent prmgeEvent) {
		final Set mfmsetEventReceivers;
		synchronized (this) {
			mfmsetEventReceivers = Collections.synchronizedSet(msetEventRecievers);
		}
		final Iterator it = mfmsetEventReceivers.iterator();

		while (it.hasNext() && !prmgeEvent.isConsumed()) {
			final KeyEventReceiver receiver = (KeyEventReceiver) it.next();
			// Passing on the original transferable rather than this panel lets the final receiver
			// tell which component produced the key.
			receiver.keyEventReceived(fotKeyEventTransferable, prmgeEvent);
		}
	}

	/**
	 * コンポーネント追加時の処理
	 */
	private void addComponent(final ContainerEvent prmgeEvent) {
		final Component mfmcomComponent = prmgeEvent.getChild();

		// Only children that implement KeyEventTransferable are hooked; plain Swing components
		// added here produce no relayed key events.
		if (mfmcomComponent instanceof KeyEventTransferable) {
			((KeyEventTransferable) mfmcomComponent).addKeyEventReceiver(this);
		}
	}

	/**
	 * 指定のコンポーネント削除時の処理
	 */
	private void removeComponent(final ContainerEvent prmgeEvent) {
		final Component mfmcomComponent = prmgeEvent.getChild();

		if (mfmcomComponent instanceof KeyEventTransferable) {
			((KeyEventTransferable) mfmcomComponent).removeKeyEventReceiver(this);
		}

		// Emptying a removed child container fires componentRemoved on that child for each of its
		// own children, so nested StandardPanels unhook their children in turn.
		if (mfmcomComponent instanceof Container) {
			((Container) mfmcomComponent).removeAll();
		}
	}
}
