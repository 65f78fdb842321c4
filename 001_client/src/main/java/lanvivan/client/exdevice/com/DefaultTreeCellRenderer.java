package lanvivan.client.exdevice.com;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.tree.TreeCellRenderer;

import lanvivan.client.com.abs.RJaDefaultTreeCellRenderer;

/**
 * 内部のレンダラーが返す描画コンポーネントを余白付きで配置して返す
 * ツリーセルレンダラーです。
 * 
 * @see		javax.swing.tree.TreeCellRenderer
 * @see		javax.swing.tree.DefaultTreeCellRenderer
 */
public class DefaultTreeCellRenderer extends JPanel implements TreeCellRenderer {

	/** 内部の DefaultTreeCellRenderer インスタンス */
	private RJaDefaultTreeCellRenderer originalRenderer = new RJaDefaultTreeCellRenderer();


	/**
	 * <code>DefaultTreeCellRenderer</code> クラスを生成します。
	 */
	public DefaultTreeCellRenderer() {

		//////////////////////////////////////////////////////////////
		// デフォルトのレンダラコンポーネント構築時に必要な設定を行います。
		//////////////////////////////////////////////////////////////
		BorderLayout layout = new BorderLayout(4, 4);
		// These are 4-pixel left and right margins, matching DefaultTableCellRenderer.
		Border insets = BorderFactory.createEmptyBorder(0, 4, 0, 4);

		setLayout(layout);
		setOpaque(false);
		setBorder(insets);
	}


	/**
	 * 内部のレンダラーの描画コンポーネントをこのパネルに配置して返します。
	 *
	 * @param	tree	JTree
	 * @param	value	描画する値
	 * @param	sel		選択されているかどうか
	 * @param	expanded	ノードが展開されているかどうか
	 * @param	leaf	ノードが葉かどうか
	 * @param	row		行
	 * @param	hasFocus	フォーカスがあるかどうか
	 * 
	 * @return	描画部分のコンポーネント
	 */
	public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean sel,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus ) 
	{
		// 内部のレンダラーから描画コンポーネントを取得します。
		Component renderer;
		// The wrapped renderer probably returns one shared component each time. The panel is also
		// shared, so the returned component must not be kept between calls.
		renderer = originalRenderer.getTreeCellRendererComponent(
				tree, value, sel, expanded, leaf, row, hasFocus);

		// The panel is emptied first so that it never accumulates children across calls.
		this.removeAll();
		this.add(renderer, BorderLayout.CENTER);
		this.revalidate();

		return this;
	}
}
