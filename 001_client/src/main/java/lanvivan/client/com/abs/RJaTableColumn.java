/*
 * TableColumn that also carries a type object, an editable flag, an alignment, an optional special
 * header label with a span, and a row span that RJaRowHeaderTableUI uses to merge rows. The
 * constructor installs an RJaTableHeaderRenderer and a cell renderer aligned to align. When no
 * cell renderer is given, an RJaDefaultTableCellRenderer is used.
 */
package lanvivan.client.com.abs;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class RJaTableColumn extends TableColumn {
	private Object type;
	private boolean	editable;
	private int	align;
	private JLabel specialHeader = null;
	private int span;
	/**
	 * 1 means no merging. RJaRowHeaderTableUI divides by this value, so it must stay at least 1.
	 */
	private int rowSpan = 1;

	public RJaTableColumn(int arg1, String id, Object headerValue, int width, Object type, 
			boolean editable, int align, DefaultTableCellRenderer renderer) {
		super(arg1);
		setHeaderValue(headerValue);
		setIdentifier((Object)id);
		// The minimum is lowered only when the requested width is below it. Example: with Swing's
		// default minimum of 15, a width of 10 sets the minimum to 10, so the preferred width is
		// not raised to 15.
		if (width < getMinWidth()) {
			setMinWidth(width);
		}
		setPreferredWidth(width);
		setHeaderRenderer(new RJaTableHeaderRenderer());
		if (renderer == null) {
			renderer = new RJaDefaultTableCellRenderer();
		}
		setCellRenderer(renderer);
		renderer.setHorizontalAlignment(align);
		this.type = type;
		this.editable = editable;
		this.align = align;
	}

	public Object getType() {
		return type;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public int getAlign() {
		return align;
	}
	
	public JLabel getSpecialHeader() {
		return specialHeader;
	}
	
	public int getSpan() {
		return span;
	}
	
	public void setSpecialHeader(String header, int span) {
		specialHeader = new JLabel(header);
		this.span = span;
	}

	public int getRowSpan() {
	    return rowSpan;
	}

	public void setRowSpan(int rowSpan) {
	    this.rowSpan = rowSpan;
	}

	// マウスを乗せた場合、ヘッダーにエフェクトをかける
	public void setHeaderPush(boolean flag) {
		((RJaTableHeaderRenderer)getHeaderRenderer()).setHeaderPush(flag);
	}
	
	/**
	 * Returns the identifier, which must be a String or the cast throws.
	 */
	public String toString() {
		return (String)getIdentifier();
	}
}
