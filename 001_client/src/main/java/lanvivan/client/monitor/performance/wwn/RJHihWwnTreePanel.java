/*
 * Supplies the WWN performance tree with two rate choices, one per combo key, keeps its chart
 * panel in step with the selected rate and shares its monitoring info through a map.
 * initMonitoringInfo reuses the info stored under the panel's identifier or creates and stores a
 * new one, so panels with the same identifier share one instance. The centre component is public
 * so the table models can read its control status.
 */
package lanvivan.client.monitor.performance.wwn;

import java.util.HashMap;

import javax.swing.event.AncestorEvent;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihMonitoringInfoSR;
import lanvivan.client.monitor.performance.RJHihPerfPPCTreePanel;

public class RJHihWwnTreePanel extends RJHihPerfPPCTreePanel {

	// identifier
	private static final String identifier = "ShortR";

	// combo items
	private static final String[] combItems = {
		"WWN/RATE_IOPS",
		"WWN/RATE_MBPS",
	};
	
	private  RJHihWwChartAxisComboBox AxisCombo  = null;
	public   int PerfComboIndex = 0;
	public RJHihWwChartPanel chartPanel;

	// members
	private RJHihMonitoringInfo info = null;
	public RJHihWwCenterCompo m_CenterCompo = null;


	public RJHihWwnTreePanel() {
		this(null,null,null,null,null);
	}
	public RJHihWwnTreePanel(RJHihDataSupplier s, RJcTablePanel tp, RJHihWwChartAxisComboBox ACombo, RJHihWwChartPanel Panel, RJHihWwCenterCompo Compo) {
		super(s, tp);
		setTitle(RJcGuide.text("WWN/WWN"));
		AxisCombo = ACombo;
		chartPanel = Panel;
		m_CenterCompo = Compo;
	}

	public void initMonitoringInfo(HashMap h) {
		
		// Later calls reuse the stored info; a new one is created only when the map has none under
		// this key.
		info = (RJHihMonitoringInfo)h.get(getIdentifier());
		if(info==null) {
			info = new RJHihMonitoringInfoSR(getIdentifier(), supplier);
			h.put(getIdentifier(), info);
		}

	}

	public String getIdentifier() {
		return identifier;
	}

	protected Object[] getComboItems() {
		return combItems;
	}

	protected void setRootObject() {
		setRootObject(new RJHihWwRootElement(supplier, table, AxisCombo, this));
	}

	/**
	 * An index of -1 is ignored. Otherwise the drawn chart is cleared before the new rate is set
	 * and the node reselected, so old series are not mixed with the new rate.
	 */
	public  void comboItemChanged(int index){
		if (index != -1) {
			chartPanel.ClearDrawedChartData();
			PerfComboIndex = index;
			chartPanel.setMonitoringRate(index);
			super.selectNode();
		}
	}

	/**
	 * On removal the chart is cleared and the axis combo goes back to its first item.
	 */
	public void ancestorRemoved(AncestorEvent event){
		super.ancestorRemoved(event);
		chartPanel.ClearDrawedChartData();
		AxisCombo.setSelectedIndex(0);
	}

	public void ancestorAdded(AncestorEvent event){

		if ( supplier.isMessageShow() == false && supplier.isStayController() == false) {
			int CurrentCtrlMode = m_CenterCompo.getCtrlStatus();
		}
		super.ancestorAdded(event);
	}

	public void init() {
		super.init();
	}

	public void refreshTree() {
		m_CenterCompo.getCtrlStatus();
		super.refreshTree();
	}

}
