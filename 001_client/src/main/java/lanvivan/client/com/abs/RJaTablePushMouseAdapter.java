/*
 * Shows a press on a table cell as a pushed cell. On mousePressed the row is rounded down to the
 * start of its column's row-span block, and that column's RJaTablePushCellRenderer is told which
 * row is pressed. Releasing the button, leaving the table, or dragging into another column or
 * block clears the pressed row and repaints. The column and renderer casts require RJaTableColumn
 * columns and push renderers.
 */
package lanvivan.client.com.abs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

public class RJaTablePushMouseAdapter extends MouseAdapter implements MouseMotionListener
{
	private RJaTablePushCellRenderer pressedRenderer = null;
	private int				pressedRow = -1;
	private int				pressedColumn = -1;
	public void mousePressed( MouseEvent e )
	{
		JTable					table = (JTable)e.getSource();
		TableColumnModel		columnModel = table.getColumnModel();
		// getColumnIndexAtX returns -1 outside all columns, and rowAtPoint returns -1 below the
		// last row.
		pressedColumn = columnModel.getColumnIndexAtX( e.getPoint().x );
		int row = table.rowAtPoint(e.getPoint());
		// セル外での押下は無視する
		if( pressedColumn < 0 || row < 0 )
			return;
		RJaTableColumn tc = (RJaTableColumn)columnModel.getColumn(pressedColumn);
		int rowSpan = tc.getRowSpan();
		// Example: row 5 with a row span of 2 becomes 4, the first row of its block.
		pressedRow = (row / rowSpan) * rowSpan;
		pressedRenderer = (RJaTablePushCellRenderer)tc.getCellRenderer();
		pressedRenderer.setPressedRow( pressedRow);
		table.repaint();
	}
	public void mouseReleased( MouseEvent e )
	{
		if( pressedRenderer != null )
		{
			JTable table = (JTable)e.getSource();
			pressedRenderer.setPressedRow( -1 );
			pressedRenderer = null;
			table.repaint();
		}
	}
	public void mouseExited( MouseEvent e )
	{
		if( pressedRenderer != null )
		{
			JTable table = (JTable)e.getSource();
			pressedRenderer.setPressedRow( -1 );
			pressedRenderer = null;
			table.repaint();
		}
	}
	public void mouseDragged( MouseEvent e )
	{
		JTable					table = (JTable)e.getSource();
		TableColumnModel		columnModel = table.getColumnModel();
		int						column = columnModel.getColumnIndexAtX( e.getPoint().x );
		int						row = table.rowAtPoint( e.getPoint() );
		if( column < 0 || row < 0 )
			return;
		int rowSpan = ((RJaTableColumn)columnModel.getColumn(column)).getRowSpan();
		row = (row / rowSpan) * rowSpan;
		if( pressedRenderer != null )
		{
			// Dragging within the pressed block of the same column keeps the cell pushed.
			if( column != pressedColumn || row != pressedRow )
			{
				pressedRenderer.setPressedRow( -1 );
				pressedRenderer = null;
				table.repaint();
			}
		}
	}
	public void mouseMoved( MouseEvent e )
	{
	}
}
