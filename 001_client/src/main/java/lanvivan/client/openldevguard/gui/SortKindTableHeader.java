/*
 * Table header that is also its own cell renderer: each header cell is the output of Swing's
 * default header renderer with a sort arrow laid over its right edge. tableSorted records which
 * model column is sorted and in which direction, then repaints. getTableCellRendererComponent
 * reads that state for every column. createDefaultRenderer caches the default renderer once and
 * returns the header itself, so Swing renders through this class while the cached renderer still
 * formats the text.
 */
package lanvivan.client.openldevguard.gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.OverlayLayout;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.com.TableSortedListener;
import lanvivan.client.openldevguard.icon.IconManager;

/**
 * セルの表示の際に、ヘッダ後米の右側にソートアイコンを表示する<br>
 * デフォルトのセルレンダーをキャッシングし、そのフォーマットを維持する<br>
 *
 */
public class SortKindTableHeader extends JTableHeader 
	implements TableSortedListener, TableCellRenderer {

	/** 何もないときの用意するBorder */
	private Border mbdrEmptyBorder = BorderFactory.createEmptyBorder();
	/** ソートアイコン用のBorder */
	private Border mbdrSortIconBorder = BorderFactory.createEmptyBorder(
		0, 4, 0, 4);
	/** ソートアイコンの余白用 */
	private Border mbdrMarginBorder = BorderFactory.createEmptyBorder(
		0, 3, 0, 3);

	/** 空の時のアイコン */
	private Icon micoEmptyIcon;
	/** 昇順時のアイコン */
	private Icon micoAscendingIcon;
	/** 降順時のアイコン */
	private Icon micoDescendingIcon;

	/** 現在のソートのされている列のインデックス値（画面上のカラム順序のインデックス） */
	private int miSortingIndex;
	/** 現在のソートタイプ（0: なし, 1: 昇順, 2: 降順） */
	private int miSortKind;
	/** ヘッダテーブルからデフォルトのセルレンダラ */
	private TableCellRenderer mtcrDefaultRenderer;
	
	/**
	 * ソートキー・アイコンをもつヘッダを生成する（Default型）<br>
	 * カラムモデルは<code>null</code>
	 *
	 */
	public SortKindTableHeader() {
		this(null);
	}

	/**
	 * ソートキー・アイコンをもつヘッダを生成する<br>
	 *
	 * @param colmodel 	カラムモデル
	 */
	public SortKindTableHeader(TableColumnModel colmodel) {
		super(colmodel);
		
		// アイコンのロード
		IconManager imgManager = IconManager.getInstance();
		micoEmptyIcon = imgManager.getIcon("earrow.gif");
		micoAscendingIcon = imgManager.getIcon("uarrow.gif");
		micoDescendingIcon = imgManager.getIcon("darrow.gif");
		
		// -1 matches no model column index, so no arrow appears before the first tableSorted call.
		miSortingIndex = -1;
		miSortKind = 0;
		
		// Caches the default header renderer unless it is already cached; the returned value is
		// not needed here.
		createDefaultRenderer();
	}
	
	/**
	 * {@link TableSortedListener#tableSorted}<br>
	 * {@inheritDoc}
	 */
	public final void tableSorted(TableSortedEvent e) {
		miSortingIndex = e.getSortIndex();
		miSortKind = e.getSortKind();
		this.repaint();		
	}
	
	/**
	 * {@link TableCellRenderer#getTableCellRendererComponent}<br>
	 * mtcrDefaultRendererが<code>null</code>の場合は、{@link JLabel}を生成して、返却値とする<br>
	 * また、ヘッダ部の{@link Border}も無視する<br>
	 * 
	 * {@inheritDoc}
	 * 
	 * FIXME: 複数行に対応していないので、複数行の対応の要修
	 */
	public final Component getTableCellRendererComponent(JTable table,
		Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				
		Component cmp;
		Border brd;
		if (mtcrDefaultRenderer == null) {
			cmp = new JLabel();
			brd = mbdrEmptyBorder;
		} else {
			cmp = mtcrDefaultRenderer.getTableCellRendererComponent(table, value, 
				isSelected, hasFocus, row, column);
			// The delegate's border is taken off it and put on the outer panel instead, so it
			// frames both the text and the icon rather than the text alone.
			if (cmp instanceof JComponent) {
				JComponent jcmp = (JComponent) cmp;
				brd = jcmp.getBorder();
				jcmp.setBorder(mbdrEmptyBorder);
			} else {
				brd = mbdrEmptyBorder;
			}
		}
		
		Border gap = mbdrSortIconBorder;
		
		// The sort index is compared with the model index, not the view index: if model column 2
		// was dragged to view position 0, column is 0 but the arrow shows when miSortingIndex is
		// 2.
		int index = table.convertColumnIndexToModel(column);
				
		// Unsorted columns, and the sorted one with a kind other than 1 or 2, still get a label,
		// holding the empty icon.
		Icon ico = micoEmptyIcon;
		if (miSortingIndex == index) {
			if (miSortKind == 1) {
				ico = micoAscendingIcon;
			} else if (miSortKind == 2) {
				ico = micoDescendingIcon;
			} else {
				ico = micoEmptyIcon;
			}
		}
		
		JLabel jiconlbl = new JLabel();
		jiconlbl.setIcon(ico);
		jiconlbl.setBorder(gap);

		BorderLayout blayIconLayer = new BorderLayout();
		JPanel jpnlIconLayer = new JPanel();
		jpnlIconLayer.setLayout(blayIconLayer);
		jpnlIconLayer.setOpaque(false);
		jpnlIconLayer.add(jiconlbl, BorderLayout.EAST);
		
		BorderLayout blayHeaderLayer = new BorderLayout();
		JPanel jpnlHeaderLayer = new JPanel();
		jpnlHeaderLayer.setLayout(blayHeaderLayer);
		jpnlHeaderLayer.setOpaque(false);
		jpnlHeaderLayer.add(cmp, BorderLayout.CENTER);
				
		CompoundBorder bdr = BorderFactory.createCompoundBorder(brd, mbdrMarginBorder);
		
		// OverlayLayout stacks both layers in the same area; the icon layer is added first, so it
		// has the lower z-order index and is painted over the header text.
		JPanel overpanel = new JPanel();
		overpanel.setLayout(new OverlayLayout(overpanel));
		overpanel.setOpaque(false);
		overpanel.setBorder(bdr);
		overpanel.add(jpnlIconLayer);
		overpanel.add(jpnlHeaderLayer);

		return overpanel;
	}
		
	/**
	 * {@link JTableHeader#createDefaultRenderer()}<br>
	 * デフォルトのヘッダを取得するときのメソッド<br>
	 * 
	 * @return ヘッダレンダラ
	 */
	protected final TableCellRenderer createDefaultRenderer() {
		// Only the first call stores a renderer; later calls keep the cached one. Returning this
		// makes the header its own default renderer, while text formatting is left to the cached
		// renderer.
		if (mtcrDefaultRenderer == null) {
			mtcrDefaultRenderer = super.createDefaultRenderer();
		}
		return this;
	}
}
