/*
 * Draws JTree cells by getting a fresh default renderer component for each call, then letting the
 * node's user object override that component's icon, text colour, font and tooltip. It does this
 * through four optional interfaces, each checked separately. An override applies only when the
 * object implements the interface and returns a non-null value. Every value passed in must be an
 * RJaTreeNode, or the cast throws.
 */
package lanvivan.client.com.abs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class RJaDefaultTreeCellRenderer extends DefaultTreeCellRenderer {
	public RJaDefaultTreeCellRenderer() {
		super();
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,boolean selected, 
			boolean expanded, boolean leaf, int row, boolean hasFocus) {
		// A new DefaultTreeCellRenderer is created on every call instead of reusing this one, so
		// an icon, font or colour set for one node never carries over to the next node painted.
		DefaultTreeCellRenderer comp = (DefaultTreeCellRenderer)new DefaultTreeCellRenderer().
				getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		// レンダリング中のノードに設定されているユーザーオブジェクトを取得
		Object obj = ((RJaTreeNode)value).getUserObject();
		
		// アイコン管理を実装している場合
		if (obj instanceof RJaContainIcon) {
			Icon icon = ((RJaContainIcon)obj).getIcon(expanded);
			
			if (icon != null) {
				comp.setIcon(icon);
			}
		}

		// 色管理を実装している場合
		if (obj instanceof RJaContainColor) {
			// Selected rows keep the default selection colour. Unselected rows are first reset to
			// the non-selection colour, so a null custom colour still leaves a defined colour.
			if (!selected) {
				// 非選択時の文字色を明示的に設定
				comp.setForeground(getTextNonSelectionColor());

				// 文字色の取得
				Color foreground = ((RJaContainColor)obj).getForeground();

				if (foreground != null) {
					comp.setForeground(foreground);
				}
			}
		}
		
		// フォント管理を実装している場合
		if (obj instanceof RJaContainFont) {
			// JTreeに設定されているフォントを取得
			Font f = tree.getFont();

			// フォント属性（太字／斜体）の取得
			Integer fontStyle = ((RJaContainFont)obj).getFontStyle();

			// deriveFont(int) changes only the style and keeps the tree font's family and size. A
			// null style keeps the tree font unchanged.
			if (fontStyle != null) {
				// 新しく設定するフォントを作成
				f = f.deriveFont(fontStyle.intValue());
			}

			// 文字列に対してフォントを設定
			comp.setFont(f);
		}

		// ツールチップ管理を実装している場合
		comp.setToolTipText(null);

		// The tooltip was cleared just above, so a node without a tooltip never shows text left
		// over from an earlier node.
		if (obj instanceof RJaContainToolTip) {
			// ツールチップの取得
			String toolTip = ((RJaContainToolTip)obj).getToolTip();

			if (toolTip != null) {
				comp.setToolTipText(toolTip);
			}
		}
		
		return comp;
	}
}
