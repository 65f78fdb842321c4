/*
 * Given a TreePath, which may come from an earlier tree, finds the matching path in the JTree
 * currently set for analysis. The match is made by the CU and LDEV numbers the nodes refer to, not
 * by node identity. The public search walks the source path one element at a time: it takes the
 * current root for the first element, then looks among the children of the last match for each
 * following element. It stops at the first element with no match and returns the longest path
 * matched so far. setAnalysisComponent must be given a JTree before searching, otherwise the
 * search returns null.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.com.restoreview.TreeComponentParser;
import lanvivan.client.com.restoreview.UnsupportedComponentException;

/**
 * <code>JTree</code>のノードを検索し、適切なノードを検索する為のクラスです。<br />
 * 探索は、受け渡された<code>TreePath</code>をもとに行います。<br />
 * 
 *
 */
class SubsystemTreeComponentParser
implements TreeComponentParser {

	/* ================================================================
	 * private
	 */
	/** 画面上に表示されているTreeコンポーネント  */
	private JTree mtreAnalysisComponent;

	/* ================================================================
	 * Mutator
	 */
	/**
	 * <code>JTree</code>コンポーネントから一致する<code>TreePath</code>を検索します。<br />
	 * 途中で一致しなくなった場合は、そこまでに一致した<code>TreePath</code>を返します。
	 *
	 * @param inSourceTreePath 検索対象となる<code>TreePath</code>
	 * @return 一致した<code>TreePath</code>(コンポーネント未設定の場合<code>null</code>)
	 */
	public final TreePath searchTreeNode(TreePath inSourceTreePath) {
		TreePath resultTreePath = null;
		JTree tree = (JTree)getAnalysisComponent();

		// With no tree set, nothing can be matched and the result is null.
		if (tree == null) {return resultTreePath;}

		// Each source element must be a TreeNode, or the cast in the loop throws
		// ClassCastException.
		Object[] paths = inSourceTreePath.getPath();

		for (int i = 0; i < paths.length; i++) {
			TreeNode node = (TreeNode)paths[i];
			// For example, with source [root, CU 3, LDEV 3:10], where CU 3 exists but LDEV 3:10 is
			// gone, the result is [root, CU 3].
			TreePath currentPath = searchTreeNode(resultTreePath, node);
			if (currentPath == null) {
				break;
			}
			resultTreePath = currentPath;
		}

		return resultTreePath;
	}

	/**
	 * 親パスの子から指定ノードと一致するものを探します。<br />
	 * 親パスが<code>null</code>の場合は、ルートのパスを返します。
	 */
	private TreePath searchTreeNode(TreePath inParentPath, TreeNode inSearchNode) {
		TreePath resultTreePath = null;
		JTree tree;

		// The first element is never compared: the current tree's root stands in for whatever root
		// the source path had.
		if (inParentPath == null) {
			tree = (JTree)getAnalysisComponent();
			if (tree != null) {
				Object rootObject = tree.getModel().getRoot();
				resultTreePath = new TreePath(rootObject);
			}
		} else {
			// A null node cannot match, so null is returned and the outer loop stops there.
			if (inSearchNode == null) {
				return resultTreePath;
			}
			// The last matched node must be a DefaultMutableTreeNode, or this cast throws
			// ClassCastException.
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) inParentPath.getLastPathComponent();
			Enumeration en = node.children();
			
			while (en.hasMoreElements()) {
				Object child = en.nextElement();
				// The first child that matches wins, so if two children refer to the same CU or
				// LDEV, the later one is never found.
				if (isSameTreeNode(child, inSearchNode)) {
					resultTreePath = inParentPath.pathByAddingChild(child);
					break;
				}
			}
		}
		
		return resultTreePath;
	}
	
	/**
	 * 指定された<code>Component</code>を設定します。<br />
	 * 本オブジェクトは、コピーせず、参照として設定します。<br />
	 * <br />
	 * このパーサクラスは、<code>JTree</code>を解析するためのクラスです。
	 * 他のコンポーネントが設定された場合は、<br />
	 * <code>UnsupportedComponentException</code>が発生します。<br />
	 * 
	 * @param inAnalysisComponent 解析対象となる<code>Component</code>
	 * @throws UnsupportedComponentException 解析対象外の<code>Component</code>であった場合
	 */
	public final void setAnalysisComponent(Component inAnalysisComponent)
	throws UnsupportedComponentException {
		// Null is accepted and clears the component. Any non-null component that is not a JTree is
		// rejected before the field changes.
		if (inAnalysisComponent != null) {
			if (!(inAnalysisComponent instanceof JTree)) {
				throw new UnsupportedComponentException(
					"Any components other than 'javax.swing.JTree' are not supported."
				);
			}
		}
		mtreAnalysisComponent = (JTree)inAnalysisComponent;
	}

	/* ================================================================
	 * Accessor
	 */
	/**
	 * 解析対象のコンポーネントを返します。<br />
	 * 
	 * @return 解析対象(ただし、保持されていない場合<code>null</code>)
	 */
	protected final Component getAnalysisComponent() {
		return mtreAnalysisComponent;
	}

	/* ================================================================
	 * private
	 */
	/**
	 * 指定された2つの<code>Object</code>が同一のTreeNodeを参照しているかを
	 * 確認します。<br />
	 * CUはCU番号、LDEVはCU番号とLDEV番号で比較します。<br />
	 * 
	 * @param inT1Object1	比較対象1
	 * @param inT2Object2	比較対象2
	 * @return <code>true</code> 同じノードを参照している場合
	 */
	private boolean isSameTreeNode(Object inT1Object1, Object inT2Object2) {
		boolean result = false;

		// A null on either side never matches.
		if (inT1Object1 == null || inT2Object2 == null) { return result;}

		SubsystemTreeNode node1, node2;

		// Both objects must be SubsystemTreeNode, or the cast throws ClassCastException.
		node1 = (SubsystemTreeNode)inT1Object1;
		node2 = (SubsystemTreeNode)inT2Object2;

		Object object1 = node1.getReferencedObject();
		Object object2 = node2.getReferencedObject();

		// CUs match on CU number alone, and LDEVs match on both CU and LDEV number. A CU against
		// an LDEV, or any other referenced object, gives false.
		if (object1 instanceof CUWrapper && object2 instanceof CUWrapper) {
			CUWrapper cuWrapper1 = (CUWrapper)object1;
			CUWrapper cuWrapper2 = (CUWrapper)object2;
			result = (cuWrapper1.getCUNumber() == cuWrapper2.getCUNumber());
		} else if (object1 instanceof LDEVWrapper && object2 instanceof LDEVWrapper) {
			LDEVWrapper ldevWrapper1 = (LDEVWrapper)object1;
			LDEVWrapper ldevWrapper2 = (LDEVWrapper)object2;
			result =
				(ldevWrapper1.getCUNumber() == ldevWrapper2.getCUNumber()) &&
				(ldevWrapper1.getLDEVNumber() == ldevWrapper2.getLDEVNumber());
		}

		return result;
	}


}
