/*
 * Leaf folder node that, when selected, fills the port table for the ports returned by
 * getPortInfo(4). It clears the chart and disables the detail controls. It then fetches ability
 * data for all those ports over the user-chosen time range, and in mode 1 over the current time as
 * well. Finally it adds one port element per port with its use rates. The table model is reused
 * from saveModel and created only when that is null; the rows are added between beginSetting and
 * completeSetting.
 */
package lanvivan.client.monitor.performance.port;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.serverux.data.PPCPortPriorityInfo;

public class RJHihPtFolderHtpElement
	extends RJHihPtFolderElement
{

	public RJHihPtFolderHtpElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
		
		// The tree panel must be an RJHihPortTreePanel, because the shared widgets are taken from
		// it rather than created here.
		this.DetailCombo = ((RJHihPortTreePanel)this.treePanel).getDetailCombo();
		this.DetailCheck = ((RJHihPortTreePanel)this.treePanel).getDetailCheckBox();
		this.AxisCombo = ((RJHihPortTreePanel)this.treePanel).getAxisCombo();
		this.m_chartPanel = ((RJHihPortTreePanel)this.treePanel).getchartPanel(); 
	}
	
	public boolean getAllowsChildren()
	{
		return false;
	}

	//--------------------------------------------------------------------------------
	public String toString()
	{
		return RJcGuide.text("COMMON/Mfibre");
	}

	public void selectNode(RJaTreeNode node)
	{
		supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderHtpElement.selectNode Start");

		//図クリア
		m_chartPanel.m_UndoCheckEvent = true;
		m_chartPanel.ClearDrawedChartData();
		m_chartPanel.m_UndoCheckEvent = false;
		
		// The detail controls start disabled on each folder selection.
		DetailCombo.setEnabled(false);
		m_chartPanel.setYAxisKB(false);
		DetailCheck.setEnabled(false);
		
		int wIndex = 0;
		MonitorInfoCollection lastCol = null;
		MonitorInfoCollection currentCol = null;

		PPCPortPriorityInfo priInfo = null;
		PPCPortAbility lastInfo    = null;
		PPCPortAbility currentInfo = null;
		RJHihTimePair timePair = null;

		//--------------------------------------------------------
		// Portｺﾚｸｼｮﾝ
		RJHihPortInfo[] ports = supplier.getPortInfo(4);
		
		model = saveModel;
		if (this.model == null) {
			// PerfComboIndex is passed unchanged here, whereas the initiator folder sets bit 0x10.
			this.model = new RJHihPtPortTableModel(supplier,
				this.DetailCombo,this.DetailCheck,this.AxisCombo, m_chartPanel, 
				((RJHihPortTreePanel)treePanel).PerfComboIndex);
		}
		model.beginSetting();
		table.createTable(this.model);
		
		//--------------------------------------------------------
		// ﾕｰｻﾞｰ選択時間分
		timePair = supplier.getMonitoringInfo().getMonitoringTime();
		
		// With no time range set, lastCol stays null and no row gets use rates.
		if (timePair != null) {
			MonitorInfoCollection col = null;
			ArgPortAbility infoSSD = new ArgPortAbility(2
				,timePair.getFromTime(),timePair.getToTime());
			
			// One request covers all ports, so each port's entry is matched out of the returned
			// collection in the loop below.
			for (int i = 0; i < ports.length; i++) {
				infoSSD.addPortID(ports[i].getSPort());
			}
			
			lastCol = (MonitorInfoCollection)supplier.getMonitorInfo(infoSSD);
		}
		
		//--------------------------------------------------------
		// 最新状態分
		boolean chkDataInv = (supplier.getMonitoringInfo().getMode() == 1)
			? true : false;
		
		// Current-time data is fetched only in mode 1; in any other mode currentInfo stays null
		// for every port.
		if (chkDataInv)
		{
			timePair = supplier.getMonitoringInfo().getMonitoringCurrentTime();
			
			if (timePair != null)
			{
				MonitorInfoCollection col = null;
				ArgPortAbility infoSSD = new ArgPortAbility(2
					,timePair.getFromTime(),timePair.getToTime());
				
				for (int i = 0; i < ports.length; i++) {
					infoSSD.addPortID(ports[i].getSPort());
				}
				
				currentCol = (MonitorInfoCollection)this.supplier.getMonitorInfo(infoSSD);
			}
		}

		// lastInfo and currentInfo are reset per port, so a port with no match in the
		// collection gets no values.
		for (int j=0;j<ports.length;j++) {
			RJHihPtPortElement element =
				new RJHihPtPortElement(supplier, treePanel, ports[j]);
			element.initDetail();
			lastInfo = null;
			currentInfo = null;
			
			if (lastCol != null)
			{
				// A probe holding only the port ID is used to find this port's entry in the
				// collection.
				PPCPortAbility infoD = new PPCPortAbility();
				infoD.setPortID(element.getPortID());
				wIndex = lastCol.indexOf(infoD);					
				if (wIndex != -1){
					lastInfo = (PPCPortAbility)lastCol.get(wIndex);
					
					// The current-time entry is looked up only when the range entry was found.
					if (chkDataInv && currentCol != null)
					{
						wIndex = currentCol.indexOf(infoD);
						if (wIndex != -1) {
							currentInfo = (PPCPortAbility)currentCol.get(wIndex);						
						}
					}
					
				} else {
					// A port missing from the range data is logged and still gets collectUseRate
					// with null ability data.
					supplier.putLog("[Monitor]"
						,"[Port]"
						,"RJHihPtFolderHtpElement.selectNode Matched Error Port ID = "
							+ infoD.getPortID());
				}
				element.collectUseRate(lastInfo, currentInfo, priInfo);
			}

			((RJHihPtPortTableModel)model).addRow(element);
		}
		
		model.completeSetting();
	    table.completedTable();

		supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderHtpElement.selectNode end");
	}
	
}
