/*
 * Drop target that always accepts copy-or-move but, when built with a fixed COPY or MOVE, rebuilds
 * each drag-over and drop event with that action before the listener sees it.
 */
package lanvivan.client.monitor.com;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;

/**
 * ドロップ
 */

public class RJHihDropTarget extends DropTarget {

	private int action;

	public RJHihDropTarget(Component c, int action, DropTargetListener dtl) {
		// The true argument makes the target active at once; the requested action is kept only for
		// rewriting events.
		super(c,DnDConstants.ACTION_COPY_OR_MOVE,dtl,true);
		this.action = action;
	}

    public synchronized void dragOver(DropTargetDragEvent dtde) {
    	DropTargetDragEvent d = dtde;
		// 固定アクション指定時は、そのアクションで新規イベントに置き換える
	    if(action==DnDConstants.ACTION_COPY || action==DnDConstants.ACTION_MOVE) {
	    	// The rebuilt event reports the fixed action from getDropAction, so with ACTION_COPY a
	    	// drag made with move modifiers still reaches the listener as a copy; the source
	    	// actions are kept as they were.
	    	d = new DropTargetDragEvent(dtde.getDropTargetContext(), dtde.getLocation(), action, dtde.getSourceActions());
	    }
    	super.dragOver(d);
    }

    public synchronized void drop(DropTargetDropEvent dtde) {
    	DropTargetDropEvent d = dtde;
    	// 固定アクション指定時は、そのアクションで新規イベントに置き換える
    	if(action==DnDConstants.ACTION_COPY || action==DnDConstants.ACTION_MOVE) {
    		d = new DropTargetDropEvent(dtde.getDropTargetContext(), dtde.getLocation(), action, dtde.getSourceActions());
    	}
    	super.drop(d);
    }

    /**
     * Same name table as the panel's: values 0 to 3 map to names, and other values throw
     * ArrayIndexOutOfBoundsException.
     */
    protected String getAction(int kind) {
    	String[] act = { "REJECT", "ACTION_COPY", "ACTION_MOVE", "ACTION_COPY_OR_MOVE" };
    	return act[kind];
    }
}
