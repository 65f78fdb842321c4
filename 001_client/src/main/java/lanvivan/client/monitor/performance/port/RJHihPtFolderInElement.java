/*
 * Leaf folder node that, when selected, fills the port table for the ports returned by
 * getPortInfo(2). It clears the chart and disables the detail controls. It then queries ability
 * data for all those ports over the user-chosen range, and in mode 1 over the current range too,
 * and it also requests port priority information. Each port becomes a port element that receives
 * collectUseRate before it is added as a row. The rows are added between beginSetting and
 * completeSetting on a model reused from saveModel, or created when that is null.
 */
package lanvivan.client.monitor.performance.port;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.arg.monitor.ArgPortPriorityInfo;
import lanvivan.serverux.data.MonitorInfoArray;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.serverux.data.PPCPortPriorityInfo;

public class RJHihPtFolderInElement
	extends RJHihPtFolderElement
{

	public RJHihPtFolderInElement(String name, RJHihDataSupplier supplier, RJcTreePanel treePanel)
	{
		super(name, supplier, treePanel);
		
		// The tree panel must be an RJHihPortTreePanel, because the shared widgets are taken from
		// it.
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
		return RJcGuide.text("COMMON/Port_Initiator_External");
	}

	public void selectNode(RJaTreeNode node)
	{
		supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderInElement.selectNode Start");

		//図クリア
		m_chartPanel.m_UndoCheckEvent = true;
		m_chartPanel.ClearDrawedChartData();
		m_chartPanel.m_UndoCheckEvent = false;
		
		DetailCombo.setEnabled(false);
		m_chartPanel.setYAxisKB(false);
		DetailCheck.setEnabled(false);
		
		int wIndex = 0;
		MonitorInfoCollection lastCol = null;
		MonitorInfoCollection currentCol = null;
		
		MonitorInfoArray priInfoArray = null;
		
		PPCPortAbility lastInfo =null;
		PPCPortAbility currentInfo = null;
		
		PPCPortPriorityInfo priInfo = null;
		RJHihTimePair timePair = null;
		//--------------------------------------------------------
		// Portｺﾚｸｼｮﾝ
		RJHihPortInfo[] ports = supplier.getPortInfo(2);

		model = saveModel;
		if (this.model == null) {
			// The model id is PerfComboIndex with bit 0x10 set. For example, rate index 0 gives
			// 0x10 (16) and rate index 1 gives 0x11 (17).
			this.model = new RJHihPtPortTableModel(supplier,
				this.DetailCombo, this.DetailCheck,this.AxisCombo, m_chartPanel,
				((RJHihPortTreePanel)treePanel).PerfComboIndex | 0x10);
		}
		
		model.beginSetting();
		table.createTable(model);
		
		//--------------------------------------------------------
		// ﾕｰｻﾞｰ選択時間分
		timePair = supplier.getMonitoringInfo().getMonitoringTime();

		// Without a time range lastCol stays null, and each row is later given null ability data.
		if (timePair != null) {
			MonitorInfoCollection col = null;
			ArgPortAbility infoSSD = new ArgPortAbility(2
				,timePair.getFromTime(),timePair.getToTime());
			
			// All port IDs go into one request, and the results are matched to ports by ID in the
			// loop below.
			for (int i = 0; i < ports.length; i++) {
				infoSSD.addPortID(ports[i].getSPort());
			}
			
			lastCol = (MonitorInfoCollection)supplier.getMonitorInfo(infoSSD);
		}
		
		//--------------------------------------------------------
		// 最新状態分
		boolean chkDataInv = (supplier.getMonitoringInfo().getMode() == 1)
			? true : false;
		
		// Only mode 1 also asks for current-time data; in other modes currentInfo stays null.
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

		//--------------------------------------------------------
		//ﾎﾟｰﾄ優先権情報
		ArgPortPriorityInfo argPri = new ArgPortPriorityInfo();
		// Port priority information is requested once, before any row is built.
		priInfoArray = (MonitorInfoArray)supplier.getMonitorInfo(argPri);
		//--------------------------------------------------------
		
		for (int j=0;j<ports.length;j++)
		{
			RJHihPtPortElement element =
				new RJHihPtPortElement(supplier, treePanel, ports[j]);
			element.initDetail();	//ﾎﾟｰﾄｻｽﾌﾞﾘｽﾄを読み込む
			
			priInfo = new PPCPortPriorityInfo();
			priInfo.setPortID(element.getPortID());
			
			priInfo = new PPCPortPriorityInfo();
			
			// Unlike RJHihPtFolderHtpElement, every port reaches collectUseRate here, with null
			// ability data when no range data was fetched.
			if (lastCol != null)
			{
				PPCPortAbility infoD = new PPCPortAbility();
				infoD.setPortID(element.getPortID());
				lastInfo = null;
				currentInfo = null;
				wIndex = lastCol.indexOf(infoD);					
				// lastInfo and currentInfo are cleared for each port, so a port with no match
				// gets no use rates.
				if (wIndex != -1){
					lastInfo = (PPCPortAbility)lastCol.get(wIndex);
					
					// The current-time entry is looked up only after the range entry for the port
					// was found.
					if (chkDataInv && currentCol != null)
					{
						wIndex = currentCol.indexOf(infoD);
						if (wIndex != -1) {
							currentInfo = (PPCPortAbility)currentCol.get(wIndex);						
						}
					}
					
				} else {
					// An unmatched port is logged and still added as a row.
					supplier.putLog("[Monitor]"
						,"[Port]"
						,"RJHihPtFolderInElement.selectNode Matched Error Port ID = "
							+ infoD.getPortID());
				}
				element.collectUseRate(lastInfo, currentInfo, priInfo);
			} else {
				element.collectUseRate(null, null, priInfo);
			}
			
			((RJHihPtPortTableModel)model).addRow(element);
		}
		
		// The model and table are completed once, after every port has been added as a row.
		model.completeSetting();
	    table.completedTable();
		
		supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderInElement.selectNode end");
	}
	
}
