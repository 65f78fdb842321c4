/*
 * Renders LDEV table cells. The shared cell renderer builds the cell with the focus flag forced to
 * false, so no focus mark is drawn. When the value is an RJLUSELDEVElement, this renderer then
 * sets that element's LDEV icon before returning the cell.
 */
package lanvivan.client.luse;

import java.awt.Component;

import javax.swing.JTable;

import lanvivan.client.com.RJcTableCellRenderer;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.luse.data.RJLUSELDEVElement;

/**
 * LDEV情報のセルにLDEVアイコンを表示するレンダラ
 */
public class RJLUSEDetailRenderer extends RJcTableCellRenderer {

	public RJLUSEDetailRenderer(RJcTableModel tm)
	{
		super(tm);
	}
	
	public Component getTableCellRendererComponent
										(JTable table, 
										 Object value, 
										 boolean isSelected, 
										 boolean isFocused, 
										 int row, 
										 int col)
	{
	    // フォーカス表示は常に行わない
	    Component cell =
	      super.getTableCellRendererComponent
	            	(table, value, isSelected, false, row, col);

	    if(value instanceof RJLUSELDEVElement){
	    	setIcon( ((RJLUSELDEVElement)value).getLDEVIcon());
	    }
	    return cell;
	}

}
