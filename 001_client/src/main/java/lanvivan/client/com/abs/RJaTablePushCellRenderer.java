/*
 * Renders a cell that looks like a table header, centered and in the header's colors and font. In
 * push mode, it draws a pressed button border on the cells in the same row-span block as the
 * pressed row. currentRow is saved while the component is prepared, because paintBorder receives
 * no row.
 */
package lanvivan.client.com.abs;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class RJaTablePushCellRenderer extends DefaultTableCellRenderer
{
	private int				pressedRow = -1;			// 押下中の行
	private int				currentRow = 0;
	private int				rowSpan = 1;
	private	boolean			pushMode = false;
	public RJaTablePushCellRenderer()
	{
		setOpaque( true );
	}
	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		currentRow = row;
		if( table != null )
		{
			JTableHeader header = table.getTableHeader();
			if( header != null )
			{
				setForeground( header.getForeground() );
				setBackground( header.getBackground() );
				setFont( header.getFont() );
			}
		}
		setText( (value == null) ? "" : value.toString() );
		setBorder( UIManager.getBorder("TableHeader.cellBorder") );
		setHorizontalAlignment( JLabel.CENTER );
		return this;
	}
	protected void paintBorder( Graphics graphics )
	{
		// Example: with rowSpan 2 and pressedRow 4, row 5 gives 5/2 = 2 = 4/2, so it is drawn
		// pressed. rowSpan must not be 0.
		if (pushMode == false || pressedRow < 0 || pressedRow / rowSpan != currentRow / rowSpan) {
			super.paintBorder( graphics );
		} else {
			// A throwaway button that is set pressed and armed supplies the border for the pushed
			// look.
			JButton b = new JButton();
			ButtonModel m = b.getModel();
			m.setPressed( true );
			m.setArmed( true );
			b.getBorder().paintBorder( b, graphics, 0, 0, getWidth(), getHeight() );
		}
	}
	public void setRowSpan( int rowSpan )
	{
		this.rowSpan = rowSpan;
	}
	public void setPressedRow( int pressedRow )
	{
		this.pressedRow = pressedRow;
	}
	public void setPushMode( boolean pushMode )
	{
		this.pushMode = pushMode;
	}
}
