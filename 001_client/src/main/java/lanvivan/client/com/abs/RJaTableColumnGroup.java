/*
 * A node in a tree of column groups for grouped table headers. Each group has an id, header text,
 * and children that are TableColumns or nested groups. getColumnGroups finds the chain of groups
 * from this one down to a given column. getSize works out the group's header cell, taking its
 * width from the children and its height from the header's default renderer. Two groups are equal
 * when their ids are equal.
 */
package lanvivan.client.com.abs;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class RJaTableColumnGroup {
	private String id;
	protected String text;
	protected TableCellRenderer renderer = null;
	protected ArrayList columnGroups = new ArrayList();
	protected int margin = 0;

	public RJaTableColumnGroup(String id, String text) {
		this.id = id;
		this.text = text;
	}

	/**
	 * Null children are ignored, so the child list never holds null.
	 */
	public void add(Object obj) {
		if (obj != null) {
			columnGroups.add(obj);
		}
	}
	
	// このColumnGroupが指定されたColumnを持っているかを再帰的に調べる。持っていればそのリストを返す。
	public ArrayList getColumnGroups(TableColumn col, ArrayList g) {
		// Each nested group gets a copy of the path, so a branch that fails leaves no entries
		// behind. Example: if A holds B and B holds column c, A yields [A], B extends a copy to
		// [A, B], and that list is returned. The result is null when c is not under this group.
		g.add(this);
		
		if (columnGroups.contains(col)) {
			return g;
		}
			
		for (Iterator it = columnGroups.iterator(); it.hasNext();) {
			Object column = it.next();
			if (column instanceof RJaTableColumnGroup) {
				ArrayList groups = ((RJaTableColumnGroup)column).getColumnGroups(col,(ArrayList)g.clone());
				if (groups != null) {
					return groups;
				}
			}
		}
		
		return null;
	}

	public TableCellRenderer getHeaderRenderer() {
		return renderer;
	}
	
	public void setHeaderRenderer(TableCellRenderer renderer ) {
		this.renderer = renderer;
	}
	
	public Object getID() {
	    return id;
	}

	public Object getHeaderValue() {
		return text;
	}
	
	public void setHeaderValue(String text) {
		this.text = text;
	}

	public Dimension getSize(JTable table) {
		int width = 0;
		int height = 0;
		Component comp = null;
		TableCellRenderer renderer = table.getTableHeader().getDefaultRenderer();
		
		// Height is the preferred height of the header renderer showing this group's text, with
		// row and column passed as -1.
		comp = renderer.getTableCellRendererComponent(table, getHeaderValue(), false, false, -1, -1);
		height = comp.getPreferredSize().height;

		for (Iterator it = columnGroups.iterator(); it.hasNext();) {
			Object column = it.next();
			if (column instanceof TableColumn) {				
				TableColumn aColumn = (TableColumn)column;
				// Each column adds its width minus 1 plus the margin, and nested groups add their
				// own total. Example: widths 80 and 60 with margin 1 give 79+1+59+1 = 140.
				width = width + (aColumn.getWidth() - 1) + margin;
			} else {
				width = width + ((RJaTableColumnGroup)column).getSize(table).width;
			}
		}
		
		return new Dimension(width, height);
	}

	/**
	 * The margin is pushed down to every nested group, so all levels use the same margin in
	 * getSize.
	 */
	public void setColumnMargin(int m) {
		margin = m;
		for (Iterator it = columnGroups.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (obj instanceof RJaTableColumnGroup) {
				((RJaTableColumnGroup)obj).setColumnMargin(m);
			}
		}
	}

	public boolean equals(Object obj) {
		boolean ret = false;
		
		if (obj instanceof RJaTableColumnGroup) {
			// Equality uses only the id, which keeps equals and hashCode consistent.
			ret = id.equals(((RJaTableColumnGroup)obj).getID());
		}

		return ret;
	}
	
	public int hashCode() {
		return id.hashCode();
	}
}
