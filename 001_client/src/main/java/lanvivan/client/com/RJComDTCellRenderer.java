/*
 * Tree cell renderer that, after the default rendering, swaps in a table icon and a modified-state
 * font for RJComDMTreeNode nodes and for plain nodes holding an RJComCellDat.
 */
package lanvivan.client.com;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * RJComDMTreeNode 用ツリーセルレンダラ
 * ノードのアイコン番号を RJIconTBL の画像で表示し、変更属性を青字で表示する。
 */
public class RJComDTCellRenderer extends DefaultTreeCellRenderer {

	public RJComDTCellRenderer() {
		super();
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {

		// The default renderer runs first to set the text, colours and standard icon, which the
		// code below then overrides.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

		int iIcon = 0;
		int iAttr = 0;
		if (value instanceof RJComDMTreeNode) {
			RJComDMTreeNode node = (RJComDMTreeNode)value;
			iIcon = expanded ? node.getOpenIcon() : node.getIcon();
			iAttr = node.getAttr();
		} else if (value instanceof DefaultMutableTreeNode
				&& ((DefaultMutableTreeNode)value).getUserObject() instanceof RJComCellDat) {
			RJComCellDat dat = (RJComCellDat)((DefaultMutableTreeNode)value).getUserObject();
			iIcon = dat.getIcon();
			iAttr = dat.getAttr();
		}
		// An icon number of 0 or less, or one for which RJIconTBL returns null, keeps the default
		// icon.
		if (iIcon > 0) {
			Icon ico = RJIconTBL.getIcon(iIcon);
			if (ico != null) setIcon(ico);
		}
		// Only a low nibble of exactly 1 counts as modified, so 0x11 qualifies but 0x03 does not.
		if ((iAttr & 0x0f) == 1) {
			setFont(RJComFont.modifyFont);
			if (!sel) setForeground(RJComTblCRenderer.MODIFY_COLOR);
		} else {
			// The same renderer draws every row, so the tree font must be restored for rows
			// without the modified flag.
			setFont(tree.getFont());
		}
		return this;
	}
}
