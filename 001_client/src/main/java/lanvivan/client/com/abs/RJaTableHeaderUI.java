/*
 * Paints and sizes a table header in which group cells can sit stacked above the ordinary column
 * cells. paint walks the columns from left to right. For each column it first paints the groups
 * returned for it, then paints the column's own cell in whatever height is left below them. The
 * header and the column groups share one rectangle per group, built the first time a column
 * reaches that group and reused for later columns under the same group. getPreferredSize adds up
 * preferred widths and margins, and takes the height of the tallest stack of column cell plus
 * groups. Both paths cast the header to RJaTableHeader.
 */
package lanvivan.client.com.abs;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class RJaTableHeaderUI extends BasicTableHeaderUI
{
	public void paint( Graphics g , JComponent c )
	{
		Rectangle			clipBounds = g.getClipBounds();
		if( header.getColumnModel() == null )
			return;
		((RJaTableHeader)header).setColumnMargin();
		int					column = 0;
		Dimension			size = header.getSize();
		Rectangle			cellRect = new Rectangle( 0,0,size.width,size.height );
		// Rectangles are keyed by group, so a group over several columns gets its x from the first
		// column that reaches it and its width from the group's own size.
		Hashtable			h = new Hashtable();
		int					columnMargin = header.getColumnModel().getColumnMargin();
		Enumeration			enumeration = header.getColumnModel().getColumns();
	
		while( enumeration.hasMoreElements() )
		{
			// Each column starts at full height again, because the previous column's groups shrank
			// cellRect.
			cellRect.height = size.height;
			cellRect.y = 0;
			TableColumn				aColumn = (TableColumn)enumeration.nextElement();
			Iterator				groups = ((RJaTableHeader)header).getColumnGroups( aColumn );
			if( groups != null )
			{
				int					groupHeight = 0;
		
				while( groups.hasNext() )
				{
					RJaTableColumnGroup	group = (RJaTableColumnGroup)groups.next();
					Rectangle			groupRect = (Rectangle)h.get( group );
					if( groupRect == null )
					{
						groupRect = new Rectangle( cellRect );
						Dimension			d = group.getSize( header.getTable() );
						groupRect.width = d.width;
						groupRect.height = d.height;
						h.put( group,groupRect );
					}
					// Group cells are painted without a clip test, and once more for every column
					// under the same group.
					paintCell( g,groupRect,group );
					groupHeight += groupRect.height;
					// Example: with a 60 px header and one 20 px group, the column cell gets y =
					// 20 and height = 40.
					cellRect.height = size.height - groupHeight;
					cellRect.y = groupHeight;
				}
			}
			// Example: a width of 100 with a margin of 1 gives a 100 px cell, and x then moves on
			// by that amount.
			cellRect.width = aColumn.getWidth() + columnMargin - 1;
			// Cells outside the clip are skipped, but x still advances so the later columns land
			// in the right place.
			if( cellRect.intersects( clipBounds ) )
				paintCell( g,cellRect,column );
			cellRect.x += cellRect.width;
			column++;
		}
	}
	/**
	 * Takes the column's own header renderer, or else the header's default renderer. Row -1 marks
	 * a header cell, and the component is stamped through rendererPane.
	 */
	private void paintCell( Graphics g,Rectangle cellRect,int columnIndex )
	{
		TableColumn aColumn = header.getColumnModel().getColumn( columnIndex );
		TableCellRenderer renderer = aColumn.getHeaderRenderer();
		if( renderer == null )
			renderer = header.getDefaultRenderer();
		Component component = renderer.getTableCellRendererComponent(header.getTable(),aColumn.getHeaderValue(),false,false,-1,columnIndex);
		rendererPane.add( component );
		rendererPane.paintComponent( g,component,header,cellRect.x,cellRect.y,cellRect.width,cellRect.height,true ); 
	}
	/**
	 * Works the same way for a group cell, passing -1 for both row and column because a group has
	 * neither.
	 */
	private void paintCell( Graphics g,Rectangle cellRect,RJaTableColumnGroup tableColumnGroup )
	{
		TableCellRenderer renderer = tableColumnGroup.getHeaderRenderer();
		if( renderer == null )
			renderer = header.getDefaultRenderer();
		Component		component = renderer.getTableCellRendererComponent(header.getTable(), tableColumnGroup.getHeaderValue(), false , false , -1 , -1 );
		rendererPane.add( component );
		rendererPane.paintComponent( g, component , header , cellRect.x , cellRect.y , cellRect.width , cellRect.height , true ); 
	}
	/**
	 * The result is the largest value, over all columns, of the header component's preferred
	 * height plus the heights of all groups above that column. It is 0 when there are no columns.
	 */
	private int getHeaderHeight()
	{
		int								height = 0;
		TableColumnModel				columnModel = header.getColumnModel();
	
		for( int column = 0; column < columnModel.getColumnCount(); column++ )
		{
			TableColumn		aColumn = columnModel.getColumn(column);
			TableCellRenderer renderer = aColumn.getHeaderRenderer();
			if( renderer == null )
				renderer = header.getDefaultRenderer();
			Component component = renderer.getTableCellRendererComponent(header.getTable(),aColumn.getHeaderValue(),false,false,-1 , column );
			int cHeight = component.getPreferredSize().height;
			Iterator		groups = ((RJaTableHeader)header).getColumnGroups( aColumn );
			if( groups != null )
			{
				while( groups.hasNext() )
				{
					RJaTableColumnGroup aGroup = (RJaTableColumnGroup)groups.next();
					cHeight += aGroup.getSize( header.getTable() ).height;
				}
			}
			height = Math.max(height, cHeight);
		}
		return( height );
	}
	/**
	 * The width is a long so that the sum of widths and margins cannot overflow. It is then
	 * clamped to Integer.MAX_VALUE before the int cast.
	 */
	private Dimension createHeaderSize( long width )
	{
		TableColumnModel		columnModel = header.getColumnModel();
		width += columnModel.getColumnMargin() * columnModel.getColumnCount();
		if( width > Integer.MAX_VALUE )
			width = Integer.MAX_VALUE;
		return( new Dimension( (int)width , getHeaderHeight() ) );
	}
	/**
	 * Uses preferred widths, not current widths, so the result does not follow user resizing.
	 */
	public Dimension getPreferredSize( JComponent c )
	{
		long						width = 0;
		Enumeration					enumeration = header.getColumnModel().getColumns();
		while( enumeration.hasMoreElements() )
		{
			TableColumn		aColumn = (TableColumn)enumeration.nextElement();
			width += aColumn.getPreferredWidth();
		}
		return( createHeaderSize( width ) );
	}
}
