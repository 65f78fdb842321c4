/*
 * Tree panel for the port performance view that owns the shared detail combo, detail check box,
 * axis combo, chart panel and center component. It hands them to the root element and, through its
 * getters, to the folder elements. Changing the rate combo clears the chart, stores the index,
 * reloads the detail items and reselects the node so the table is rebuilt. Removing the panel from
 * its ancestor resets all these widgets, while adding it or refreshing the tree first asks the
 * center component for the controller status.
 */
package lanvivan.client.monitor.performance.port;

import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.event.AncestorEvent;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihMonitoringInfoSR;
import lanvivan.client.monitor.performance.RJHihPerfPPCTreePanel;

public class RJHihPortTreePanel
	extends RJHihPerfPPCTreePanel
{
	/**
	 * Key under which this panel's monitoring info is kept in the map passed to
	 * initMonitoringInfo.
	 */
	private static final String identifier = "ShortR";
	
	private static final String[]	combItems = { "Port_LUN/RATE_IOPS", "Port_LUN/RATE_MBPS" } ;
	
	private RJHihPortDetailComboBox	DetailCombo = null;
	
	private JCheckBox	DetailCheck = null;
	
	private RJHihPortChartAxisComboBox AxisCombo = null;
	
	private RJHihPortChartPanel      chartPanel = null;
	
	/**
	 * Last rate combo index; the folder elements read it when they create their table model.
	 */
	public int PerfComboIndex = 0;
	
	private RJHihMonitoringInfo info = null;
	
	public RJHihPoCenterCompo m_CenterCompo = null;
	
	public RJHihPortTreePanel(RJHihDataSupplier supplier, RJcTablePanel tablePanel,
		RJHihPortDetailComboBox DetailCombo,JCheckBox Check,RJHihPortChartAxisComboBox AxisCombo,
		RJHihPortChartPanel ChartPanel,RJHihPoCenterCompo CenterCompo)
	{
		super(supplier, tablePanel);
		this.setTitle(RJcGuide.text("Port_LUN/Port-LUN"));
		this.DetailCombo = DetailCombo;
		this.DetailCheck = Check;
		this.AxisCombo = AxisCombo;
		this.chartPanel = ChartPanel;
		this.m_CenterCompo = CenterCompo;
	}
	
	public void initMonitoringInfo(
		final HashMap infoMap)
	{
		// Reuses any info already stored under the identifier. Otherwise it creates one and puts
		// it in the map, so later lookups with the same key get the same object.
		this.info = (RJHihMonitoringInfo)infoMap.get(this.getIdentifier());
		if(this.info == null)
		{
			this.info = new RJHihMonitoringInfoSR(this.getIdentifier(), this.supplier);
			infoMap.put(this.getIdentifier(), this.info);
		}
	}

	public String getIdentifier()
	{
		return RJHihPortTreePanel.identifier;
	}
	
	protected Object[] getComboItems()
	{
		return RJHihPortTreePanel.combItems;
	}
	//--------------------------------------------------------------
	protected void setRootObject( )
	{
		setRootObject( new RJHihPtRootElement(supplier, DetailCombo, DetailCheck, AxisCombo, this, chartPanel));
	}
	
	//--------------------------------------------------------------
	public void comboItemChanged(int index)
	{
		
		// -1 means no item is selected, and nothing is changed in that case.
		if( index != -1 ){
			
			// The chart panel sees m_UndoCheckEvent as true only while it clears its drawn data.
			chartPanel.m_UndoCheckEvent = true;
			chartPanel.ClearDrawedChartData();
			chartPanel.m_UndoCheckEvent = false;
			
			PerfComboIndex = index;
			
			chartPanel.setMonitoringRate(index);
			
			String[] items;
			// Index 0 loads DetailItemsIO; every other index, for example 1, loads DetailItemsMB.
			switch (index)
			{
				case 0:
					// I/O
					items = RJHihPoCenterCompo.DetailItemsIO;
					break;
				default:
					// I/O Byte
					items = RJHihPoCenterCompo.DetailItemsMB;
					
			}
			DetailCombo.setItems(items, chartPanel);
			
			// Reselects the current node so its table is rebuilt for the new rate.
			super.selectNode();
		}
	}
	//--------------------------------------------------------------
	public void ancestorRemoved(AncestorEvent event)
	{
		super.ancestorRemoved(event);
		
		chartPanel.m_UndoCheckEvent = true;
		DetailCheck.setSelected(false);
		DetailCheck.setEnabled(false);
		chartPanel.m_UndoCheckEvent = false;

		chartPanel.setYAxisKB(false);
		chartPanel.m_UndoCheckEvent = true;
		chartPanel.ClearDrawedChartData();
		chartPanel.m_UndoCheckEvent = false;
		
		// When this changes the selection, it also goes through the detail combo's
		// selectedItemChanged, which notifies the chart panel if one has been set.
		DetailCombo.setSelectedIndex(0);
		DetailCombo.setEnabled(false);
		
		AxisCombo.setSelectedIndex(0);
	}
	//--------------------------------------------------------------
	public void ancestorAdded(
		AncestorEvent event)
	{
		// Controller status is read here only when no message is being shown and
		// isStayController() is false.
		if(!supplier.isMessageShow() && !supplier.isStayController())
		{
			m_CenterCompo.getCtrlStatus();
		}
		super.ancestorAdded(event);
	}
	//--------------------------------------------------------------
	public void init()
	{
		super.init();
	}
	//--------------------------------------------------------------
	public void refreshTree()
	{
		//ｺﾝﾄﾛｰﾗ状態チェック
		m_CenterCompo.getCtrlStatus();
		super.refreshTree();
	}
	//--------------------------------------------------------------
	public RJHihPortDetailComboBox getDetailCombo()
	{
		return this.DetailCombo;
	}
	//--------------------------------------------------------------
	public JCheckBox getDetailCheckBox()
	{
		return this.DetailCheck;
	}
	//--------------------------------------------------------------
	public RJHihPortChartAxisComboBox getAxisCombo()
	{
		return this.AxisCombo;
	}
	//--------------------------------------------------------------
	public RJHihPortChartPanel getchartPanel(){
		
		return chartPanel;
	}
	
}
