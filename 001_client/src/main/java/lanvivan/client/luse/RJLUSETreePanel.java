package lanvivan.client.luse;

import javax.swing.tree.TreePath;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSERootElement;

/**
 * LDEVツリーパネル (LDKC - CU)
 */
public class RJLUSETreePanel extends RJcTreePanel implements RJLUSEConstants {

	protected RJLUSEDataSupplier supplier;

	protected RJLUSEPanel LUSEPanel = null;

	public RJLUSETreePanel(RJLUSEDataSupplier tableDataModel, RJLUSEPanel panel) {
		super();

		supplier = tableDataModel;
		LUSEPanel = panel;
		// The elements take the supplier from the panel's user object.
		setUserObject(supplier);
	}

	protected void setRootObject() {
		setRootObject(new RJLUSERootElement(RJLUSEGetData.LUSETREEROOT.getGuidance(), this, LUSEPanel));
		expandRoot();
	}

	/**
	 * Clearing and setting the same path again makes the selection fire once more, so the node's
	 * selectNode reloads the LDEV table.
	 */
	public void resetSelectionPath() {
		TreePath currentPath = tree.getSelectionPath();
		if (currentPath != null) {
			tree.clearSelection();
			tree.setSelectionPath(currentPath);
		}
	}

	/**
	 * 親パネルの取得
	 * @return 親パネル
	 */
	public RJLUSEPanel getLUSEPanel() {
		return LUSEPanel;
	}
}
