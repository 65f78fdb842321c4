/*
 * Panel laid out as a fixed GridLayout. The constructor stores the rows, columns, cell size and
 * gaps, then installs the layout. adjustSize gives components a uniform preferred size, and
 * addComponent fills the grid only when the array has exactly rows times columns entries.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RJHurGridLayoutPanel extends RJHurBasePanel
{
	// class name
	private static final String CLASSNAME = "RJHurGridLayoutPanel";
	
	// panel interval
	private static final int GRIDPANEL_HGAP = 4;
	private static final int GRIDPANEL_VGAP = 4;
	
	// constructor parameter
	private int m_iRow = 0;
	private int m_iCol = 0;
	private int m_iWidth = 0;
	private int m_iHeight = 0;
	private int m_iHgap = 0;
	private int m_iVgap = 0;
	
	// public constructor
	public RJHurGridLayoutPanel(int iRow, int iCol, int iWidth, int iHeight)
	{
		// Uses 4 pixels for both the horizontal and the vertical gap.
		this(iRow, iCol, iWidth, iHeight, GRIDPANEL_HGAP, GRIDPANEL_VGAP);
	}
	
	// public constructor with panel interval
	public RJHurGridLayoutPanel(int iRow, int iCol, int iWidth, int iHeight, int iHgap, int iVgap)
	{
		m_iRow = iRow;
		m_iCol = iCol;
		m_iWidth = iWidth;
		m_iHeight = iHeight;
		m_iHgap = iHgap;
		m_iVgap = iVgap;
		
		initInstance();
	}
	
	// initialize
	private void initInstance()
	{
		// Runs from the constructor, so the layout is set before any subclass adds components.
		setLayout(new GridLayout(m_iRow, m_iCol, m_iHgap, m_iVgap));
	}
	
	// set size
	public void adjustSize(JComponent components[])
	{
		if (null == components)
		{
			return;
		}
		
		for (int i=0; i<components.length; i++)
		{
			if (null == components[i])
			{
				continue;
			}
			
			// Null entries are skipped here; addComponent handles them separately.
			components[i].setPreferredSize(new Dimension(m_iWidth, m_iHeight));
		}
	}
	
	// add component
	public void addComponent(Component components[])
	{
		if (null == components)
		{
			return;
		}
		
		int iLength = components.length;
		
		// A length that does not match leaves the panel empty without an error, for example five
		// components for a 3 by 2 grid.
		if (m_iRow * m_iCol != iLength)
		{
			return;
		}
		
		for (int i=0; i<iLength; i++)
		{
			if (null == components[i])
			{
				// An empty panel takes the place of a null entry, so the components after it stay
				// in their cells.
				add(new JPanel());
			}
			else
			{
				add(components[i]);
			}
		}
	}
}
