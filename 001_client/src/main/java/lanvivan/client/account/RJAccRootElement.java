/*
 * Root node of the account tree. createChildren reads the SLPR name list from the supplier and
 * adds one user-folder node per entry under the root; each new node builds its own children at
 * once. showMenu opens no menu; it only keeps the invoker, model and node it is given.
 */
package lanvivan.client.account;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.serverux.dataimpl.PRMSLPRName;

/**
 * <p>Title: ユーザアカウント設定</p>
 * <p>Description: ユーザアカウントの設定を行う</p>
 */

public class RJAccRootElement extends RJAccElement implements RJaContainMenu {
	private Component parent = null;
	private DefaultTreeModel tmodel = null;
	private RJaTreeNode node = null;

	private JComponent invoker;

	public RJAccRootElement(RJcTreePanel tree) {
		super("Account", tree);
	}

	public void createChildren(RJaTreeManager manager, RJaTreeNode rootNode) {
		RJAccUserFolderElement folder;
		PRMSLPRName name;

		supplier.putLog("[Account]", "[Tree]", "Create Folder");
		ArrayList arList = supplier.getSlprNameArrayList();
		for (int i = 0; i < arList.size(); i++) {
			name = (PRMSLPRName) arList.get(i);
			folder = new RJAccUserFolderElement(name.nID, name.strName, (RJcTreePanel) manager);
			RJaTreeNode newNode = manager.addObject(rootNode, folder);
			newNode.createChildren();
		}
	}

	public Icon getIcon(boolean isClose) {
		Icon icon;
		if (isClose) {
			// Entry 0 is the closed icon and entry 1 the open icon.
			icon = RJAccIconTable.getIcon(0);
		}
		else {
			icon = RJAccIconTable.getIcon(1);
		}
		// Falls back to the parent element's icon when the table has none for this state.
		if (icon == null) {
			icon = super.getIcon(isClose);
		}
		return icon;
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public void showMenu(JComponent invoker, int x, int y, DefaultTreeModel tmodel, RJaTreeNode node) {
		this.tmodel = tmodel;
		this.node = node;
		this.invoker = invoker;
	}

}
