/*
 * Tree panel whose tree acts as both drag source and drop target. A subclass picks the action with
 * setAction, then calls setActiveDragSource and setActiveDropTarget, and overrides
 * newObjectTransference, isAccept and dropAction; the defaults return null or false, so nothing is
 * accepted. While a drag is over the tree, the selection mode becomes discontiguous and the
 * hovered node is added to the selection as a highlight. valueChanged is muted during that time,
 * and dragEnd removes the highlight and restores the saved mode. A successful MOVE drop removes
 * the dragged node from the tree.
 */
package lanvivan.client.monitor.com;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.Autoscroll;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.io.IOException;

import javax.swing.JScrollBar;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.com.abs.RJaTreeNodeObject;

/**
 * ドラッグアンドドロップTreePanel
 */

public abstract class RJHihDnDTreePanel extends RJHihTreePanel
		implements DragGestureListener, DragSourceListener, DropTargetListener, Autoscroll {

	protected DragSource source; 	// DragSourceインスタンス
	protected DropTarget target;	// DropTargetインスタンス

	protected TreePath dragPath = null;	// ドラッグ中のノードのパス
	protected RJaTreeNode dragNode = null;	// ドラッグ中のノード

	protected boolean draging = false;
	protected int selectionMode;
	protected int actionKind = DnDConstants.ACTION_COPY;
	protected TreePath prePath = null;

	//--------------------------------------------【コンストラクタ】--------------------------------------------//

	/**
	 * コンストラクタ
	 */
	public RJHihDnDTreePanel() { this(null, null); }

	/**
	 * コンストラクタ
	 * @param supplier データ管理を行うsupplier
	 */
	public RJHihDnDTreePanel(RJHihDataSupplier supplier) { this(supplier, null); }

	/**
	 * コンストラクタ
	 * @param supplier データ管理を行うsupplier
 	 * @param tablePanel テーブルパネル
	 */
	public RJHihDnDTreePanel(RJHihDataSupplier supplier, RJcTablePanel tablePanel) {
		super(supplier, tablePanel);
		// テーブルパネルのセット
		setTablePanel(tablePanel);
		// Remembered so that dragEnd can restore it after dragEnter forces discontiguous
		// selection.
		selectionMode = tree.getSelectionModel().getSelectionMode();
	}

	//--------------------------------------------【ドラッグアンドドロップ制御】--------------------------------//
	/**
	 * ドラッグアンドドロップアクションの状態をセットする
	 * @param actionKind DnDConstants.ACTION_COPY, DnDConstants.ACTION_MOVE or DnDConstants.ACTION_COPY_OR_MOVE
	 */
	public void setAction(int actionKind) {
		// The value is read only when setActiveDragSource and setActiveDropTarget create their
		// objects, so this must be called before them; changing it later has no effect on objects
		// already created.
		this.actionKind = actionKind;
	}

	//--------------------------------------------【ドラッグ制御】----------------------------------------------//

	/**
	 * ドラッグ制御を可能とする
	 */
	protected void setActiveDragSource() {
		// The gesture recognizer is created here, so dragGestureRecognized can only fire after
		// this call, and source is therefore non-null when it does.
		source = new RJHihDragSource();
        source.createDefaultDragGestureRecognizer(tree, actionKind, this);
	}

	//--------------------------------------------【ドロップ制御】----------------------------------------------//

	/**
	 * ドロップ制御を可能とする
	 */
	protected void setActiveDropTarget() {
		// RJHihDropTarget registers this panel as the listener and rewrites events when actionKind
		// is a fixed COPY or MOVE.
		target = new RJHihDropTarget(tree, actionKind, this);
	}

	//--------------------------------------------【TreePane固有処理】------------------------------------------//
	/**
	 * TreePaneのセレクションモードのセットを行う
	 */
	protected void setSelectionMode(int mode) {
		// Updates the saved field as well, so the next dragEnd restores this mode and not the one
		// found at construction.
		selectionMode = mode;
		tree.getSelectionModel().setSelectionMode(mode);
	}

    //--------------------------------------------【DDドラッグ制御】----------------------------------------------//
	//　＜DragGestureListener のメソッッド＞

	//	ドラッグの開始制御
	public void dragGestureRecognized(DragGestureEvent dge) {

		// Ctrlキーが押されていないかチェックする → 選択状態維持
		if(!dge.getTriggerEvent().isControlDown()){
			// A gesture made with Ctrl held is ignored, so Ctrl-click multi-selection is not
			// turned into a drag.
			putLog("[HIHSM com]","[Drag&Drop]","dragGestureRecognized");
			TreePath path = tree.getPathForLocation(dge.getDragOrigin().x,dge.getDragOrigin().y);
			// getPathForLocation returns null when the press was not on a row; no drag starts in
			// that case.
			if(path != null) {
				dragPath = path;
				dragNode = (RJaTreeNode)path.getLastPathComponent();
				RJaTreeNodeObject pathNodeObject = (RJaTreeNodeObject)dragNode.getUserObject();

				// Only user objects that implement RJHihDragSourceObject and report isAllowDrag
				// start a drag; for any other node the gesture is dropped silently.
				if(pathNodeObject instanceof RJHihDragSourceObject && ((RJHihDragSourceObject)pathNodeObject).isAllowDrag()) {
	            	RJHihObjectTransference trans = newObjectTransference((RJHihDragSourceObject)pathNodeObject);
					try {
						// DefaultMoveNoDrop is only the starting cursor; the RJHihDragSource
						// context replaces it on enter and over according to the action.
						source.startDrag(dge, DragSource.DefaultMoveNoDrop, trans, this);
					}
					catch(InvalidDnDOperationException e) {
						putLog("[HIHSM com]","[Drag&Drop]",
								"dragGestureRecognized InvalidDnDOperationException "+e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Hook for the subclass: it builds the transferable carrying the dragged object.
	 */
	protected RJHihObjectTransference newObjectTransference(RJHihDragSourceObject obj) {
		return null;
	}

	//	＜DragSourceListener のメソッド＞
	//	特に処理は行わない
	public void dragEnter(DragSourceDragEvent dsde) {}
	public void dragExit(DragSourceEvent dse) {}

	//	特に処理は行わない
	public void dragOver(DragSourceDragEvent dsde) {}

	//	ドラッグ動作のアクションが変化した場合に呼び出されるが、ここでは特に使用しない
	public void dropActionChanged(DragSourceDragEvent dsde) {
	}

	//	ドラッグ動作の終了時に呼び出される
	//	ドロップが成功し、かつドラッグ動作がカット(MOVE)であった場合はノードを削除する
	public void dragDropEnd(DragSourceDropEvent dsde) {
		putLog("[HIHSM com]","[Drag&Drop]","Source dragDropEnd "+dsde.getDropSuccess()+" "+getAction(dsde.getDropAction()));

		// The node is removed only when the drop succeeded and the action was MOVE. When the
		// action is fixed to MOVE, RJHihDragSource rebuilds the event with MOVE, so the node is
		// removed even if the drop was reported as a copy.
		if(dsde.getDropSuccess() && dsde.getDropAction()==DnDConstants.ACTION_MOVE) {
			removeNode(dragNode);
		}

		dragPath = null;
		dragNode = null;
	}

//----------------------------------------------【DDドロップ制御】----------------------------------------------//
	//　＜DropTargetListener のメソッッド＞

	//	ドロップされたときの処理を行う
	public void drop(DropTargetDropEvent dtde) {
		// Clears the hover highlight and restores the selection mode before dropAction runs, so
		// the subclass sees the user's real selection.
		dragEnd();
		try {
			// ACTION_NONE is rejected without calling dropAction. Otherwise a false result from
			// dropAction, which is the default, also rejects the drop.
			if(dtde.getDropAction()!=DnDConstants.ACTION_NONE && dropAction(dtde)) {
				dtde.acceptDrop(dtde.getDropAction());
				dtde.getDropTargetContext().dropComplete(true);
			}
			else {
				dtde.rejectDrop();
			}
		}
		catch(IOException e) {
			// A failure while reading the transferred data rejects the drop instead of letting the
			// exception reach the drag-and-drop system.
			dtde.rejectDrop();
		} catch (UnsupportedFlavorException e) {
			dtde.rejectDrop();
		}
	}

	protected boolean dropAction(DropTargetDropEvent dtde) throws IOException, UnsupportedFlavorException {
 		return false;
 	}

	//	ドラッグ動作が、アクティブコンポーネント上に入ったとき呼び出される

	public void dragEnter(DropTargetDragEvent dtde) {
		// Discontiguous mode lets the hovered node be added to the selection without clearing what
		// the user had already selected; draging = true stops valueChanged from acting on these
		// changes.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		draging = true;
	}

	//	ドラッグ動作が、アクティブ領域にいる間呼び出される

	public void dragOver(DropTargetDragEvent dtde) {
		// The previous highlight is removed on every call, so at most one hovered node is
		// highlighted at a time.
		if(prePath!=null) {
			tree.removeSelectionPath(prePath);
			prePath = null;
		}

		TreePath path = tree.getClosestPathForLocation(dtde.getLocation().x, dtde.getLocation().y);
		// A path that is already selected is not stored in prePath, so moving off it later does
		// not deselect the user's own selection. Example: if node A is selected and the cursor
		// passes over A, A stays selected afterwards.
		if(dtde.getDropAction()!=DnDConstants.ACTION_NONE && path!=null && isAccept(path, dtde) && !tree.isPathSelected(path)) {
			tree.addSelectionPath(path);
			prePath = path;
		}
	}

	/**
	 * Hook for the subclass; the default rejects every target, so no highlight is drawn.
	 */
	protected boolean isAccept(TreePath path, DropTargetDragEvent dtde) { return false; }

	//	ドラッグ動作に変更がなされるとき呼び出される

	public void dropActionChanged(DropTargetDragEvent dtde) {
	}

	//	ドラッグ動作がアクティブ領域から外れた時に呼び出される

	public void dragExit(DropTargetEvent dte) {
		// Leaving the tree undoes the highlight and the mode change in the same way as a drop
		// does.
		dragEnd();
	}

	protected void dragEnd() {
		if(prePath!=null) {
			tree.removeSelectionPath(prePath);
			prePath = null;
		}
		draging = false;
		tree.getSelectionModel().setSelectionMode(selectionMode);
	}

	/**
	 * Selection changes made while dragging are highlights only, so they are not forwarded to the
	 * parent handler.
	 */
	public void valueChanged(TreeSelectionEvent e) {

		if(!draging) {
			super.valueChanged(e);
		}
	}

	/**
	 * Maps the DnDConstants values 0 to 3 (NONE, COPY, MOVE, COPY_OR_MOVE) to names for logging;
	 * any other value, such as ACTION_LINK, throws ArrayIndexOutOfBoundsException.
	 */
	protected String getAction(int kind) {
		String[] act = { "REJECT", "ACTION_COPY", "ACTION_MOVE", "ACTION_COPY_OR_MOVE" };
		return act[kind];
	}

	/**
	 * Edges of the scroll trigger zone, written by getAutoscrollInsets and read by autoscroll;
	 * they stay 0 until getAutoscrollInsets has been called.
	 */
	private int top;
	private int left;
	private int bottom;
	private int right;

	public Insets getAutoscrollInsets() {
		JScrollBar vbar = scrollPane.getVerticalScrollBar();
		JScrollBar hbar = scrollPane.getHorizontalScrollBar();
		Rectangle r = tree.getVisibleRect();

		// The zone is a band 16 px high at the top and bottom and 8 px wide at the left and right
		// of the visible area. Example: with visible y=100, height=300 and a vertical maximum of
		// 1000, top=116 and bottom=384, so the bottom inset is 1000-384=616.
		top = r.y+16;
		left = r.x+8;
		bottom = r.y+r.height-16;
		right = r.x+r.width-8;
		return new Insets(top, left, vbar.getMaximum()-bottom, hbar.getMaximum()-right);
	}

	public void autoscroll(Point cursorLocn) {
		JScrollBar vbar = scrollPane.getVerticalScrollBar();
		JScrollBar hbar = scrollPane.getHorizontalScrollBar();

		// Scrolling speeds up with distance past the edge. With top=116, a cursor at y=110 scrolls
		// up 8 px, and a cursor at y=100 (below 108) scrolls up 32 px.
		if(cursorLocn.y<top) {
			int delta = 8;
			if(cursorLocn.y<top-8) delta = 32;
			vbar.setValue(vbar.getValue()-delta);
		}
		else if(cursorLocn.y>bottom) {
			int delta = 8;
			if(cursorLocn.y>bottom+8) delta = 32;
			vbar.setValue(vbar.getValue()+delta);
		}

		// Horizontal scrolling always moves 8 px, whatever the distance.
		if(cursorLocn.x<left) {
			hbar.setValue(hbar.getValue()-8);
		}
		else if(cursorLocn.x>right) {
			hbar.setValue(hbar.getValue()+8);
		}
	}
}
