/*
 * Drag source that records the action the panel wants but always registers its recognizer for
 * copy-or-move. Its context subclass sets the copy or move cursor from that recorded action, or
 * from the user's current action when both are allowed, and puts the original cursor back on exit.
 * When the action is fixed and the drop succeeds, it rebuilds the final drop event with that
 * action, so listeners see COPY or MOVE no matter which one the platform reported.
 */
package lanvivan.client.monitor.com;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

/**
 * ドラッグ
 */

public class RJHihDragSource extends DragSource {

	/**
	 * Set by createDefaultDragGestureRecognizer; it is 0 before that call, and then neither cursor
	 * branch matches.
	 */
	private int action;

    public RJHihDragSource() {
    }

	@SuppressWarnings("deprecation")
	public DragGestureRecognizer createDefaultDragGestureRecognizer(
			Component c, int actions, DragGestureListener dgl) {
		this.action = actions;
		// The requested actions are only remembered; the recognizer itself always allows
		// copy-or-move.
		return super.createDefaultDragGestureRecognizer(c, DnDConstants.ACTION_COPY_OR_MOVE, dgl);
	}

	@SuppressWarnings("deprecation")
	protected DragSourceContext createDragSourceContext(
			DragGestureEvent dge, Cursor dragCursor, Image dragImage,
			Point imageOffset, Transferable t, DragSourceListener dsl) {
		// Called by DragSource.startDrag, so every drag started from this source uses the inner
		// context.
		return new InnerDragSourceContext(this,dge,dragCursor,dragImage,imageOffset,t,dsl);
	}

	static class InnerDragSourceContext extends DragSourceContext {

		private Cursor cursor;
		/**
		 * Explicit reference to the creating source, because a static nested class has no implicit
		 * outer instance.
		 */
		private final RJHihDragSource this$0;

		@SuppressWarnings("deprecation")
		InnerDragSourceContext(RJHihDragSource hihDragSource,
				DragGestureEvent dge, Cursor dragCursor, Image dragImage,
				Point imageOffset, Transferable t, DragSourceListener dsl) {
			super(dge,dragCursor,dragImage,imageOffset,t,dsl);
			this$0 = hihDragSource;
		}

		public void dragEnter(DragSourceDragEvent dsde) {
			// 元のカーソルを保存
			this.cursor = dsde.getDragSourceContext().getCursor();
			super.dragEnter(dsde);
			// A fixed COPY shows the copy cursor and a fixed MOVE shows the move cursor. With
			// COPY_OR_MOVE the cursor follows the user's current drop action, and any other
			// combination keeps the cursor set by the superclass.
			if(this$0.action==DnDConstants.ACTION_COPY ||
					(this$0.action==DnDConstants.ACTION_COPY_OR_MOVE &&
							dsde.getDropAction()==DnDConstants.ACTION_COPY)) {
				dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
			}
			else if(this$0.action==DnDConstants.ACTION_MOVE ||
					(this$0.action==DnDConstants.ACTION_COPY_OR_MOVE &&
							dsde.getDropAction()==DnDConstants.ACTION_MOVE)) {
				dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
			}
		}

		@SuppressWarnings("deprecation")
		public void dragOver(DragSourceDragEvent dsde) {
			super.dragOver(dsde);
			// Repeated on every move so that the cursor follows modifier keys pressed during the
			// drag.
			if(this$0.action==DnDConstants.ACTION_COPY ||
					(this$0.action==DnDConstants.ACTION_COPY_OR_MOVE &&
							dsde.getDropAction()==DnDConstants.ACTION_COPY)) {
				dsde.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
			}
			else if(this$0.action==DnDConstants.ACTION_MOVE ||
					(this$0.action==DnDConstants.ACTION_COPY_OR_MOVE &&
							dsde.getDropAction()==DnDConstants.ACTION_MOVE)) {
				dsde.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
			}
		}

		public void dragExit(DragSourceEvent dse) {
			super.dragExit(dse);
			// cursor revert
			dse.getDragSourceContext().setCursor(this.cursor);
		}

		public void dragDropEnd(DragSourceDropEvent dsde) {
			DragSourceDropEvent d = dsde;
			// 固定アクション指定時は、そのアクションでイベントを作り直す
			if(dsde.getDropSuccess() &&
					(this$0.action==DnDConstants.ACTION_COPY || this$0.action==DnDConstants.ACTION_MOVE)) {
				// Example: with action MOVE, a successful drop reported as COPY reaches the
				// listener as MOVE. A failed drop, or COPY_OR_MOVE, is passed on unchanged.
				d = new DragSourceDropEvent(dsde.getDragSourceContext(),this$0.action,dsde.getDropSuccess());
			}
			super.dragDropEnd(d);
		}
	}
}
