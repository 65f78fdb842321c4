/*
 * Builds and decorates screen parts with static helpers: title and item panels whose components
 * come from a ComponentFactory, with colors and fonts taken from ColorManager and FontManager. It
 * also offers borders and margins, and adds listeners to tables and headers that change how mouse
 * and focus input behave. Every helper works only on the components it is given, and the class
 * keeps no state between calls.
 */
package lanvivan.client.openldevguard.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;

import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.com.ComponentConstants;
import lanvivan.client.openldevguard.font.FontManager;

/**
 * 画面部品の組み立てと装飾を行うユーティリティクラスです。
 */
public final class ComponentUtilities {

	/**
	 * Holds only static helpers, so no instances are made.
	 */
	private ComponentUtilities() {
	}

	/**
	 * 見出しパネルを作成します。
	 *
	 * @param factory ファクトリ
	 * @param title 見出しの文字列
	 * @return 見出しパネル
	 */
	public static JPanel buildTitlePanel(ComponentFactory factory, String title) {
		ColorManager clm = ColorManager.getInstance();
		JLabel label = factory.createLabel(title);
		// The label carries the title font, color and margins, while the panel around it carries
		// the background.
		label.setFont(FontManager.getInstance().getTitleFont());
		label.setForeground(clm.getPanelTitleForeground());
		label.setBorder(BorderFactory.createEmptyBorder(
			ComponentConstants.DEFAULT_VERTICAL_MARGIN, ComponentConstants.LISTTITLE_HORIZONTAL_MARGIN,
			ComponentConstants.DEFAULT_VERTICAL_MARGIN, ComponentConstants.LISTTITLE_HORIZONTAL_MARGIN));
		JPanel panel = factory.createPanel();
		panel.setLayout(new BorderLayout());
		panel.setBackground(clm.getPanelTitleBackground());
		// Opaque is set so the title background is painted whatever the look and feel's default
		// is.
		panel.setOpaque(true);
		// Placing the label at CENTER of a BorderLayout stretches it across the full width of the
		// panel.
		panel.add(label, BorderLayout.CENTER);
		return panel;
	}

	/**
	 * Com系のファクトリで見出しパネルを作成します。
	 */
	public static JPanel buildTitlePanel(String title) {
		return buildTitlePanel(ComponentFactory.getDefaultFactory(), title);
	}

	/**
	 * 項目の見出し部品を作成します。
	 */
	public static JComponent buildListTitleComponent(ComponentFactory factory, String title) {
		ColorManager clm = ColorManager.getInstance();
		JLabel label = factory.createLabel(title);
		label.setForeground(clm.getInputAreaTitleForeground());
		label.setBackground(clm.getInputAreaTitleBackground());
		// A JLabel is not opaque by default, so without this its background color would not be
		// painted.
		label.setOpaque(true);
		label.setMinimumSize(ComponentConstants.MINIMUM_LISTTITLE_SIZE);
		// Minimum and preferred sizes match, so every item title starts at the same size in
		// layouts that honor them.
		label.setPreferredSize(ComponentConstants.MINIMUM_LISTTITLE_SIZE);
		label.setBorder(BorderFactory.createEmptyBorder(0, ComponentConstants.LISTTITLE_HORIZONTAL_MARGIN,
			0, ComponentConstants.LISTTITLE_HORIZONTAL_MARGIN));
		return label;
	}

	/**
	 * 項目の値の部品を作成します。
	 */
	public static JComponent buildListValueComponent(ComponentFactory factory, String value) {
		JLabel label = factory.createLabel(value);
		label.setForeground(ColorManager.getInstance().getInputAreaForeground());
		// The string form only builds and colors a label, then uses the component form to place it
		// on the value background.
		return buildListValueComponent(factory, label);
	}

	/**
	 * 指定の部品を項目の値の領域に置きます。
	 */
	public static JComponent buildListValueComponent(ComponentFactory factory, JComponent value) {
		JPanel panel = factory.createPanel();
		panel.setLayout(new BorderLayout());
		panel.setBackground(ColorManager.getInstance().getInputAreaBackground());
		panel.setOpaque(true);
		panel.setBorder(BorderFactory.createEmptyBorder(0, ComponentConstants.DEFAULT_HORIZONTAL_MARGIN,
			0, ComponentConstants.DEFAULT_HORIZONTAL_MARGIN));
		panel.add(value, BorderLayout.CENTER);
		return panel;
	}

	/** 情報表示領域の枠を付けます。 */
	public static void decorateInformationAreaBorder(JComponent component) {
		// The information and input borders are the same one-pixel line for now. Separate methods
		// let either one change alone.
		component.setBorder(createLineBorder());
	}

	/** 入力領域の枠を付けます。 */
	public static void decorateInputAreaBorder(JComponent component) {
		component.setBorder(createLineBorder());
	}

	/** 入力領域の余白を付けます。 */
	public static void decorateInputAreaMarginBorder(JComponent component) {
		component.setBorder(BorderFactory.createEmptyBorder(ComponentConstants.DEFAULT_VERTICAL_MARGIN,
			ComponentConstants.DEFAULT_HORIZONTAL_MARGIN, ComponentConstants.DEFAULT_VERTICAL_MARGIN,
			ComponentConstants.DEFAULT_HORIZONTAL_MARGIN));
	}

	/** パネル領域の余白を付けます。 */
	public static void decoratePanelAreaMarginBorder(JComponent component) {
		component.setBorder(BorderFactory.createEmptyBorder(ComponentConstants.DEFAULT_MARGIN,
			ComponentConstants.DEFAULT_MARGIN, ComponentConstants.DEFAULT_MARGIN, ComponentConstants.DEFAULT_MARGIN));
	}

	/** スクロール領域の背景を透過にします。 */
	public static void decorateTransparentViewport(JScrollPane scrollPane) {
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
	}

	private static Border createLineBorder() {
		// Reads the color at each call, so every component gets a new Border in the current line
		// color.
		return BorderFactory.createLineBorder(ColorManager.getInstance().getLineBorderColor(), 1);
	}

	/**
	 * ヘッダセルのうち、列幅の変更に使う両端を除いたクリック可能な範囲を取得します。
	 *
	 * @param rect ヘッダセルの範囲
	 * @return クリック可能な範囲
	 */
	public static Rectangle getClickableRectangle(Rectangle rect) {
		int margin = ComponentConstants.CLICKABLE_HEADER_MARGIN;
		// The margin is cut from both sides. With a margin of 3, a cell at x 100 with width 80
		// gives x 103 with width 74; a cell narrower than twice the margin gives width 0 instead
		// of a negative width.
		return new Rectangle(rect.x + margin, rect.y, Math.max(0, rect.width - margin * 2), rect.height);
	}

	/**
	 * ボタンを押してから少し動いて離した場合も、同じ列の中であればクリックとして通知します。
	 *
	 * @param header テーブルヘッダ
	 */
	public static void supportMouseClick(final JTableHeader header) {
		header.addMouseListener(new MouseAdapter() {
			// The press point; it is cleared on every release.
			private Point mptPressed;

			public void mousePressed(MouseEvent e) {
				mptPressed = e.getPoint();
			}

			public void mouseReleased(MouseEvent e) {
				Point released = e.getPoint();
				// The click is made up only when the pointer moved, since an unmoved press and
				// release already produce a normal click. It also requires that no column is being
				// resized or dragged and that both points fall in the same column.
				if (mptPressed != null && !mptPressed.equals(released) && header.getResizingColumn() == null
						&& header.getDraggedDistance() == 0
						&& header.columnAtPoint(mptPressed) == header.columnAtPoint(released)) {
					MouseEvent click = new MouseEvent(header, MouseEvent.MOUSE_CLICKED, e.getWhen(), e.getModifiers(),
						released.x, released.y, 1, false, e.getButton());
					MouseAdapter self = this;
					MouseListener[] listeners = header.getMouseListeners();
					for (int i = 0; i < listeners.length; i++) {
						// The click goes to every other mouse listener on the header; this
						// listener itself is skipped.
						if (listeners[i] != self) {
							listeners[i].mouseClicked(click);
						}
					}
				}
				// Cleared so that a later release without a recorded press does nothing.
				mptPressed = null;
			}
		});
	}

	/**
	 * 右クリックした行が未選択であれば、その行を選択します。
	 *
	 * @param table テーブル
	 */
	public static void supportRightClickSelection(final JTable table) {
		table.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				if (SwingUtilities.isRightMouseButton(e)) {
					int row = table.rowAtPoint(e.getPoint());
					// rowAtPoint gives -1 below the last row, so clicks there change nothing. An
					// already selected row keeps the whole current selection, so a menu can act on
					// several rows.
					if (row >= 0 && !table.isRowSelected(row)) {
						table.getSelectionModel().setSelectionInterval(row, row);
					}
				}
			}
		});
	}

	/**
	 * フォーカスの移動時に再描画し、選択行の色を切り替えます。
	 *
	 * @param component 対象の部品
	 */
	public static void supportRepaintWhenFocusMoved(final Component component) {
		// Repaints on both gaining and losing focus, so renderers that color the selection by
		// focus redraw right away.
		component.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				component.repaint();
			}

			public void focusLost(FocusEvent e) {
				component.repaint();
			}
		});
	}
}
