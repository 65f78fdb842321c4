/*
 * A JScrollPane that relays key presses from itself and from both scroll bars to its receivers.
 * When its view is a KeyEventTransferable, it also registers and unregisters the same receivers on
 * that view. A receiver added here therefore hears presses on the view directly from the view,
 * with the view as source, and presses on the pane or its scroll bars with the pane as source.
 */
package lanvivan.client.openldevguard.com;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JScrollPane;

/**
 * サポートクラスのスクロールペーン
 */
public class StandardScrollPane extends JScrollPane implements KeyEventTransferable {
	/**
	 * キーイベントを受け取るオブジェクト
	 */
	private transient Set msetEventRecievers = new HashSet();
	/**
	 * 内コンポーネントの Transferable インスタンス
	 * ここではこれにレシーバの登録・解除を転送する
	 */
	private transient KeyEventTransferable mketInnerTransferable;

	/**
	 * 指定のビューを保持するスクロールペーンを作成する。
	 */
	public StandardScrollPane(final Component component) {
		// 20 and 30 are the Swing values of VERTICAL_SCROLLBAR_AS_NEEDED and
		// HORIZONTAL_SCROLLBAR_AS_NEEDED, so each bar appears only when the view overflows in its
		// direction.
		this(component, 20, 30);
	}

	/**
	 * 指定のビューを保持する指定の設定のスクロールペーンを作成する。
	 */
	public StandardScrollPane(final Component component, final int verticalStrategy, final int horizontalStrategy) {
		super(component, verticalStrategy, horizontalStrategy);

		/*
		 * キーイベントリスナを作成
		 */
		KeyAdapter fotListener = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				notifyReceivers(e);
			}
		};

		/*
		 * キーイベントのリスナを登録
		 */
		addKeyListener(fotListener);
		// Key events go to the focused component, so presses made while a scroll bar has focus
		// reach receivers only through these listeners.
		getHorizontalScrollBar().addKeyListener(fotListener);
		getVerticalScrollBar().addKeyListener(fotListener);

		/*
		 * キーイベントを受け取れるようにするために適切なコンポーネントかを判定する。
		 */
		if (component instanceof KeyEventTransferable) {
			// The view is captured once here; receivers are mirrored only onto this component, not
			// onto any view set later.
			mketInnerTransferable = (KeyEventTransferable) component;
		}
		else {
			mketInnerTransferable = null;
		}
	}

	public final synchronized void addKeyEventReceiver(final KeyEventReceiver prmfotEventReceiver) {
		// Each receiver is registered both here and on the view, so it also hears key presses that
		// the view reports itself.
		msetEventRecievers.add(prmfotEventReceiver);

		if (mketInnerTransferable != null)
			mketInnerTransferable.addKeyEventReceiver(prmfotEventReceiver);
	}

	public final synchronized void removeKeyEventReceiver(final KeyEventReceiver prmfotEventReceiver) {
		msetEventRecievers.remove(prmfotEventReceiver);

		if (mketInnerTransferable != null)
			mketInnerTransferable.removeKeyEventReceiver(prmfotEventReceiver);
	}

	public final synchronized void removeKeyEventReceivers() {
		/*
		 * 内部のTransferableに登録してあるReceiverを解除
		 */
		if (mketInnerTransferable != null) {
			/*
			 * 同時実行されないように同期ブロックを取る。
			 */
			final Set mfmsetEventReceivers;
			synchronized (this) {
				mfmsetEventReceivers = Collections.synchronizedSet(msetEventRecievers);
			}

			// Only receivers registered through this pane are taken off the view; receivers added
			// to the view directly stay registered there.
			final Iterator it = mfmsetEventReceivers.iterator();
			while (it.hasNext()) {
				final KeyEventReceiver receiver = (KeyEventReceiver) it.next();
				mketInnerTransferable.removeKeyEventReceiver(receiver);
			}
		}

		msetEventRecievers.clear();
	}

	public final void notifyReceivers(final KeyEvent prmgeEvent) {
		final Set mfmsetEventReceivers;
		synchronized (this) {
			mfmsetEventReceivers = Collections.synchronizedSet(msetEventRecievers);
		}

		final Iterator it = mfmsetEventReceivers.iterator();
		while (it.hasNext() && !prmgeEvent.isConsumed()) {
			final KeyEventReceiver receiver = (KeyEventReceiver) it.next();
			// The pane itself is passed as the source, which tells receivers that the press came
			// from the pane or a scroll bar rather than the view.
			receiver.keyEventReceived(this, prmgeEvent);
		}
	}
}
