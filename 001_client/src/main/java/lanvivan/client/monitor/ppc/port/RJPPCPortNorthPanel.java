/*
 * Builds the upper part of a port priority tab, with a combo-box panel on top and a port table
 * filling the centre. It also builds a two-item popup menu, and the table panel receives that
 * menu. Once setTBListner has attached its mouse listener, the menu appears over selected rows.
 * Each menu action switches the selected port elements between priority and non-priority and marks
 * them as changed. setApplyData later checks those marks, sends each changed port to the data
 * supplier, and then sends the global threshold setting.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;

public class RJPPCPortNorthPanel extends RJHihPanel
{
	private BorderLayout thisLayout = new BorderLayout();

	RJPPCPortTabPanel parentTabPanel = null;

	private RJPPCPortComboBoxPanel iombComboPanel = null;

	private RJPPCPortTablePanel tablePanel = null;

	private RJHihPanel bottomPanel = null;

	private JPopupMenu m_TblPopupMenu = new JPopupMenu();

	/**
	 * Labels for the popup items, by index: 0 makes ports priority and 1 makes them non-priority.
	 * table_mouseReleased and the switch in portMenuActionPerformed both rely on this order.
	 */
	private static final String[] prioChgMenus = {
		RJcGuide.text("PPCSet/PPCSET_PORTLIST_CONTEXT1"),
		RJcGuide.text("PPCSet/PPCSET_PORTLIST_CONTEXT2")
	};
	
	private boolean tableListenerFlag = true;

	/**
	 * The first two values are the global enable flag and the last two are the threshold unit, all
	 * passed to the supplier's priority calls.
	 */
	private final static int ALLTHRE_ENABLE = 1;
	private final static int ALLTHRE_DISABLE = 0;
	private final static int ALLTHRE_MODE_IOPS = 1;
	private final static int ALLTHRE_MODE_MBPS = 2;
	

	public RJPPCPortNorthPanel()
	{
		this(null, null);
	}

	public RJPPCPortNorthPanel(RJHihDataSupplier supplier, RJPPCPortTabPanel parent)
	{
		super(supplier);
		// The parent must be stored before jbInit runs, because jbInit passes parentTabPanel to
		// the child panels; they would receive null otherwise.
		parentTabPanel = parent;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	void jbInit() throws Exception
	{
		this.setLayout(thisLayout);
		thisLayout.setHgap(8);
		thisLayout.setVgap(4);
		/* Background */
		this.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));
		
		// IOMB combo box panel.
		iombComboPanel = new RJPPCPortComboBoxPanel(supplier, parentTabPanel);
		iombComboPanel.setOpaque(false);

		// IOMB table panel.
		tablePanel = new RJPPCPortTablePanel(supplier, parentTabPanel, this, m_TblPopupMenu);
		bottomPanel = new RJHihPanel();
		bottomPanel.setLayout(thisLayout);
		bottomPanel.setOpaque(false);
		
		bottomPanel.setLayout(new GridBagLayout());
		this.add(iombComboPanel, BorderLayout.NORTH);
		// The single grid cell has weights of 1.0 and fills both ways, so the table takes the
		// whole centre area, with a 4-pixel gap below the combo panel.
		bottomPanel.add( tablePanel, new GridBagConstraints(0,0,1,1,1.0,1.0,
						 GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(4,0,0,0),0,0));
		this.add(bottomPanel, BorderLayout.CENTER);

		// popup.
		for (int i = 0; i < 2; i++)
		{
			// PPC change priority menu item.
			JMenuItem portMenuItem = new JMenuItem(prioChgMenus[i]);
			// The loop index is copied into a final local so each anonymous listener captures its
			// own item index.
			final int itemIndex = i;
			portMenuItem.addActionListener( new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					portMenuActionPerformed(e, itemIndex);
				}
			});

			m_TblPopupMenu.add(portMenuItem);
		}

	}
	
	public void init()
	{
		tablePanel.init();
	}
	
	/**
	 * The show argument is ignored; the table is reinitialised on every call, and the result is
	 * always true.
	 */
	public boolean showPanel(boolean show)
	{
		init();
		return(true);
	}
	
	public RJPPCPortTablePanel GetTable()
	{
		return(tablePanel);
	}
	
	public RJHihPerfComboBox GetComboBox()
	{
		if(iombComboPanel != null)
		{
			return(iombComboPanel.GetComboBox());
		}
		else
		{
			return(null);
		}
	}

	/**
	 * Runs on both press and release, since Swing platforms differ on which one is the popup
	 * trigger. Nothing is shown unless at least one row is selected. Item 1 is enabled if any
	 * selected port has priority 1, and item 0 is enabled if any has priority 2. For example,
	 * selecting one priority port and one non-priority port enables both items. A port with any
	 * other priority value enables neither item.
	 */
	final void table_mouseReleased(MouseEvent e)
	{
		int pointX = e.getX();
		int pointY = e.getY();
		
		int nSelRows = tablePanel.getTable().getSelectedRowCount();/* Selected number */

		/* Selected ROW */
		int[] nSelRow = tablePanel.getTable().getSelectedRows();
		/* Get TABLE MODEL */
		RJPPCPortTableModel dispTableModel = (RJPPCPortTableModel)tablePanel.getDataModel();

		if( nSelRows >= 1)
		{
			// This temporary menu is only used to test the trigger; the shared m_TblPopupMenu is
			// the one that is shown.
			JPopupMenu menu = new JPopupMenu();

			if( menu.isPopupTrigger(e) )
			{
				boolean nEnableHigh = false;	// High priority menu enable flag
				boolean nEnableLow = false;	// Low priority menu enable flag
				
				// Priority 1: priority port, 2: non-priority port.
				for(int i = 0; i < nSelRow.length; i++)
				{
					RJPPCPortPortElement tmpEle = (RJPPCPortPortElement)(RJHihElement)dispTableModel.getValueAt(nSelRow[i],"ELM");
					if(tmpEle.m_nPriority==1)
					{
						nEnableHigh = true;
					}
					else if(tmpEle.m_nPriority==2)
					{
						nEnableLow = true;
					}
				}
				m_TblPopupMenu.getComponent(1).setEnabled(nEnableHigh);
				m_TblPopupMenu.getComponent(0).setEnabled(nEnableLow);
					
				m_TblPopupMenu.show(e.getComponent(), e.getX(), e.getY() );
			}
		}

	}

	
	/**
	 * Applies the chosen item to every selected row and then refreshes the parent's table. A row
	 * gets bAttriChangeFlg only when its priority actually changes, so repeating the same action
	 * leaves already-converted rows untouched.
	 */
	void portMenuActionPerformed(ActionEvent e, int itemIndex)
	{
		/* Selected ROW & selected number */
		int nSelRows = tablePanel.getTable().getSelectedRowCount();
		int[] nSelRow = tablePanel.getTable().getSelectedRows();
		/* Get TABLE MODEL */
		RJPPCPortTableModel model = (RJPPCPortTableModel)tablePanel.getDataModel();
		for(int i = 0; i < nSelRows; i++ )
		{
			/* Close editing window */
			if ( tablePanel.getTable()!=null )
			{
				// Any cell edit in progress is stopped before the row's attribute text is
				// rewritten through the model.
				if ( tablePanel.getTable().getCellEditor()!=null )
					tablePanel.getTable().getCellEditor().stopCellEditing();
			}
			
			RJPPCPortPortElement element = (RJPPCPortPortElement)(RJHihElement)model.getValueAt(nSelRow[i],"ELM");
			
			/* Selected menu */
			switch (itemIndex)
			{
				case 0: // Non Prio-> Prio
					if(element.m_nPriority==2)
					{
						element.m_nPriority=1;
						// Set model.
						model.setValueAt(nSelRow[i],"ATTRIBUTE",RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO"));
						element.bAttriChangeFlg = true;
					}
					break;
				// Any item index other than 0 is treated as priority to non-priority.
				default: // Prio-> Non Prio
					if(element.m_nPriority==1)
					{
						element.m_nPriority=2;
						// Set model.
						model.setValueAt(nSelRow[i],"ATTRIBUTE",RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO"));
						element.bAttriChangeFlg = true;
					}
					break;
			}
		}
		
		if(parentTabPanel!=null)
		{
			parentTabPanel.GetTable().refresh();
		}
	}

	/**
	 * Returns false and sends nothing if the global check box is set with an empty value (message
	 * 5068). It also returns false and sends nothing if a changed non-priority port has neither
	 * upper limit (message 5067). The first loop only validates, so one bad row stops every
	 * update.
	 */
	public boolean setApplyData()
	{
		boolean nReturn = true;
		JCheckBox pCheckBox = parentTabPanel.getThresholdCheckBox();
		JTextField pTextField = parentTabPanel.GetEditBox();
		String temp = new String(pTextField.getText());
		if ((pCheckBox.isSelected()) && (temp.length() == 0))
		{
			parentTabPanel.MsgBox(5068, 3);
			return(false);
		}
		
		RJPPCPortTableModel model = (RJPPCPortTableModel)tablePanel.getDataModel();
		int modelRows = model.getRowCount();
		
		// Check upper limit configuration.
		for(int i = 0; i < modelRows; i++)
		{
			RJPPCPortPortElement portElement = (RJPPCPortPortElement)model.getValueAt(i,"ELM");
			if((portElement.bChangeFlg == true) ||
			   (portElement.bAttriChangeFlg == true))
			{
				// non-priority port and upper limit not setting.
				if((portElement.m_nPriority==2)
					&& (portElement.m_nUpperIO==null)
					&& (portElement.m_nUpperMB==null))
				{
					parentTabPanel.MsgBox(5067, 3);
					return(false);
				}
			}
		}

		for ( int i=0; i<modelRows; i++ )
		{
			RJPPCPortPortElement portElement = (RJPPCPortPortElement)model.getValueAt(i,"ELM");
			if((portElement.bChangeFlg == true) ||
			   (portElement.bAttriChangeFlg == true))
			{
				int nPortNo = portElement.getPortID();
				long nThValue = 0;
				int nThUnit = ALLTHRE_MODE_IOPS;
				int nAllThFlag = ALLTHRE_ENABLE;
				// For a priority port, the IOPS threshold wins over MB/s. For example, IO null and
				// MB 500 sends unit 2 with value 500, and both null sends unit 1 with value 0.
				if(portElement.m_nPriority==1)
				{
					// Priority port is specified Threshold value.
					if(portElement.m_nThresholdIO!=null)
					{
						nThUnit = ALLTHRE_MODE_IOPS;
						nThValue = portElement.m_nThresholdIO.longValue();
					}
					else if(portElement.m_nThresholdMB!=null)
					{
						nThUnit = ALLTHRE_MODE_MBPS;
						nThValue = portElement.m_nThresholdMB.longValue();
					}
					else
					{
						nThUnit = ALLTHRE_MODE_IOPS;
						nThValue = 0;
					}
				}
				else
				{
					// Non-priority port is specified Upper value.
					if(portElement.m_nUpperIO!=null)
					{
						nThUnit = ALLTHRE_MODE_IOPS;
						nThValue = portElement.m_nUpperIO.longValue();
					}
					else if(portElement.m_nUpperMB!=null)
					{
						nThUnit = ALLTHRE_MODE_MBPS;
						nThValue = portElement.m_nUpperMB.longValue();
					}
				}
				// The per-port flag is always ALLTHRE_ENABLE; only the global call below ever
				// sends ALLTHRE_DISABLE.
				supplier.ChgPortPriorityInfo( nPortNo, portElement.m_nPriority, nAllThFlag, nThUnit, nThValue );
			}
		}
			
		// Global priority settings "Off" performed.
		if ((pCheckBox.isSelected()== false) && parentTabPanel.m_bClientStatusChangeFlag)
		{
			supplier.ChgPortPriorityInfoAll( ALLTHRE_DISABLE, ALLTHRE_MODE_IOPS, 0 );
		}

		// Global priority settings "On" performed.
		if(temp.length() != 0)
		{
			if ((pCheckBox.isSelected()) && parentTabPanel.m_bClientStatusChangeFlag)
			{
				// IOPS mode.
				if(parentTabPanel.GetAllThreComboBox().getSelectedIndex()==0)
				{
					supplier.ChgPortPriorityInfoAll( ALLTHRE_ENABLE, ALLTHRE_MODE_IOPS, ((RJPPCTextField)(pTextField)).getValue() );
				}
				else
				{
					supplier.ChgPortPriorityInfoAll( ALLTHRE_ENABLE, ALLTHRE_MODE_MBPS, ((RJPPCTextField)(pTextField)).getValue() );
				}
			}
		}
		else
		{
			if(pCheckBox.isSelected())	// "Enable" check box.
			{
				nReturn = false;
			}
		}

		return(nReturn);
	}

	/**
	 * Must be called after construction, before the popup can appear. Each call adds another
	 * listener, so it should be called once.
	 */
	public void setTBListner()
	{
		if(tablePanel.getTable() != null)
		{
			tablePanel.getTable().addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e) {
					table_mouseReleased(e);
				}
				public void mouseReleased(MouseEvent e) {
					table_mouseReleased(e);
				}
			});
		}
	}

}
