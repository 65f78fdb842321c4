/*
 * Static helper that lays out a SpringLayout container's children as a grid in row-major order.
 * Each column is sized to its widest child and each row to its tallest, and the parent's edges are
 * then set to enclose the grid.
 */
package lanvivan.client.com;

import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * SpringLayout の格子配置
 */
public class RJComSpringUtilities {

	private RJComSpringUtilities() {
	}

	/**
	 * 子コンポーネントを rows×cols の格子に並べる (行順)。
	 * 各列の幅はその列で最も広い部品、各行の高さはその行で最も高い部品に合わせる。
	 * 親のレイアウトは SpringLayout であること。
	 *
	 * @param parent 親コンテナ
	 * @param rows 行数
	 * @param cols 列数
	 * @param initialX 左端の余白
	 * @param initialY 上端の余白
	 * @param xPad 列の間隔
	 * @param yPad 行の間隔
	 */
	public static void makeCompactGrid(Container parent, int rows, int cols,
			int initialX, int initialY, int xPad, int yPad) {
		// A parent that does not use SpringLayout is left unchanged, after a message on standard
		// error.
		if (!(parent.getLayout() instanceof SpringLayout)) {
			System.err.println("[Com] makeCompactGrid: layout is not SpringLayout");
			return;
		}
		SpringLayout layout = (SpringLayout)parent.getLayout();
		// Cells past the component count are skipped: 5 components in 2 rows by 3 columns leave
		// index 5 (row 1, column 2) empty.
		int iCount = Math.min(rows * cols, parent.getComponentCount());

		// 列ごとの幅と x 位置
		Spring x = Spring.constant(initialX);
		for (int c = 0; c < cols; c++) {
			Spring width = Spring.constant(0);
			for (int r = 0; r < rows; r++) {
				int i = r * cols + c;
				if (i < iCount) {
					width = Spring.max(width, layout.getConstraints(parent.getComponent(i)).getWidth());
				}
			}
			for (int r = 0; r < rows; r++) {
				int i = r * cols + c;
				if (i < iCount) {
					SpringLayout.Constraints cons = layout.getConstraints(parent.getComponent(i));
					cons.setX(x);
					cons.setWidth(width);
				}
			}
			// The next column starts after this width plus xPad. This step also runs after the
			// last column, so the final x includes one trailing xPad.
			x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
		}

		// 行ごとの高さと y 位置
		Spring y = Spring.constant(initialY);
		for (int r = 0; r < rows; r++) {
			Spring height = Spring.constant(0);
			for (int c = 0; c < cols; c++) {
				int i = r * cols + c;
				if (i < iCount) {
					height = Spring.max(height, layout.getConstraints(parent.getComponent(i)).getHeight());
				}
			}
			for (int c = 0; c < cols; c++) {
				int i = r * cols + c;
				if (i < iCount) {
					SpringLayout.Constraints cons = layout.getConstraints(parent.getComponent(i));
					cons.setY(y);
					cons.setHeight(height);
				}
			}
			y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
		}

		// 親の大きさ
		SpringLayout.Constraints pCons = layout.getConstraints(parent);
		// The parent's right edge becomes initialX plus all column widths plus cols times xPad,
		// for example 5 + (60 + 80) + 2*4 = 153. Its bottom edge is set the same way from y.
		pCons.setConstraint(SpringLayout.EAST, x);
		pCons.setConstraint(SpringLayout.SOUTH, y);
	}
}
