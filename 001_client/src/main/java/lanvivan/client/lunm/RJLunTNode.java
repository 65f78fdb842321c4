/*
 * Tree node of the LUN manager's port tree that also stores its element as the Swing user object.
 */
package lanvivan.client.lunm;

import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;

/**
 * LUN管理のポートツリーのノード
 */
public class RJLunTNode extends RJaTreeNode {

	public RJLunTNode(RJaTreeManager manager, Object object) {
		super(manager, object);
		// 要素がこのノードを参照できるようにする
		setUserObject(object);
	}
}
