/*
 * Base tree panel that wraps node expansion and selection in a wait cursor on the supplier's
 * parent panel, restoring the default cursor in a finally block even when the inherited step
 * throws. Without a supplier no cursor is changed and log lines go to standard output. init
 * rebuilds the tree while keeping what the user saw: the view is saved, refreshTree runs, then the
 * view is restored.
 */
package lanvivan.client.monitor.com;

import javax.swing.tree.TreePath;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.RJcTreeViewRestorer;

public abstract class RJHihTreePanel extends RJcTreePanel implements RJHihDef {

	protected RJHihDataSupplier supplier;
	private String title = null;
	
	public RJHihTreePanel() {
		this(null, null);
	}

	public RJHihTreePanel(RJHihDataSupplier supplier) {
		this(supplier, null);
	}

	public RJHihTreePanel(RJHihDataSupplier supplier, RJcTablePanel tPanel) {
		super();
		this.supplier = supplier;
		this.table = tPanel;
	}
	
	protected void init(RJHihDataSupplier supplier, RJcTablePanel tPanel) {
		this.supplier = supplier;
		this.table = tPanel;
	}

	public void expand(TreePath paramTreePath){
		// The cursor is changed only while the panel is visible.
		if(isVisible() && supplier != null){
			supplier.waitCursor(supplier.getParentPanel());
		}
		try{
			super.expand(paramTreePath);
		}finally{
			if(isVisible() && supplier != null){
				supplier.defaultCursor(supplier.getParentPanel());
			}
		}
	}

	protected void selectNode()
	{
		if(supplier != null){
			supplier.waitCursor(supplier.getParentPanel());
		}
		try{
			super.selectNode();
		}finally{
			if(supplier != null){
				supplier.defaultCursor(supplier.getParentPanel());
			}
		}
	}

	public void putLog(String title, String msg, String detail) {
		if (supplier != null) {
			supplier.putLog(title, msg, detail);
		} else {
			System.out.println(title + " " + msg + " " + detail);
		}
	}

	@Override
	public void init() {
		RJcTreeViewRestorer restorer = new RJcTreeViewRestorer();
		try {
			restorer.saveView(this);
		} catch (Exception e) {
			// Only RJHihSuperException is rethrown; other failures are printed so the refresh
			// still runs.
			if(e instanceof RJHihSuperException) {
				throw (RJHihSuperException)e;
			} else {
				e.printStackTrace();
			}
		}
		
		refreshTree();

		try {
			restorer.restoreView(this);
		} catch (Exception e) {
			if(e instanceof RJHihSuperException) {
				throw (RJHihSuperException)e;
			} else {
				e.printStackTrace();
			}
		}
	}
}
