package lanvivan.client.monitor.performance.port;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihLunGrpElement;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.arg.monitor.ArgLUAbility;
import lanvivan.serverux.data.LDEVMonitorLUAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * A LU folder under one port and host group. Selecting it builds one table row per LU path and
 * does not add child tree nodes.
 */
public class RJHihPtLunFolderElement extends RJHihLunGrpElement {

	/**
	 * Put in Calendar information of Monitoring time
	 */
	private RJHihTimePair term = null;
	
	/**
	 * Chart information
	 */
	private RJHihPortChartPanel m_chartPanel = null;

	/**
	 * parameter(RJHihPortDetailComboBox)
	 */
	private RJHihPortDetailComboBox DetailCombo = null;
	/**
	 * parameter(JCheckBox)
	 */
	private JCheckBox DetailCheck = null;
	
	/**
	 * parameter(AxisCombo*)
	 */
	private RJHihPortChartAxisComboBox AxisCombo = null;
	
	/**
	 * An instance of our parent pane.It is used between an element for Msg processing.
	 */
	private RJHihPortTreePanel TreePanel = null;
	
	/**
	 * A host informaiton
	 */
	public Robj_interface_RJiHostGroup HostGroup = null;
	
	/**
	 * A Port infomation
	 */
	public RJHihPortInfo portInfo = null; 
	
	/**
	 * The constructor.Detailed information is intended for the expansion.
	 * @param name a name of this element
	 */
	public RJHihPtLunFolderElement(String name,
									RJHihDataSupplier sp,
									RJcTreePanel panel,
									RJHihPortInfo portInfo,
									Robj_interface_RJiHostGroup hostgroup) {
		
		super(name, sp, panel);
		
		TreePanel = (RJHihPortTreePanel)panel;
		HostGroup = hostgroup;
		this.portInfo = portInfo;
		
		DetailCombo = TreePanel.getDetailCombo();
		DetailCheck = TreePanel.getDetailCheckBox();
		AxisCombo = TreePanel.getAxisCombo();

		m_chartPanel = TreePanel.getchartPanel();

	}

	/**
	 * It does selection processing of this LU folder.
	 * RJiLUPathIndex is made from RJHihPortInfo and the host group.
	 * The table rows are set up.
	 * @param node a cosen node
	 */
	public void selectNode( RJaTreeNode node ) {

		RJHihTablePanel tablePanel = (RJHihTablePanel)TreePanel.getTablePanel(); // A reference of table pannel

		supplier.putLog("[Monitor]","[Port]",
				"RJHihPtLunFolderElement.selectNode start");
		
		
		// The clear of current chart
		m_chartPanel.m_UndoCheckEvent = true;
		m_chartPanel.ClearDrawedChartData();
		m_chartPanel.m_UndoCheckEvent = false;
		
		
		DetailCombo.setEnabled(false);
		m_chartPanel.setYAxisKB(false);
		DetailCheck.setEnabled(false);
		m_chartPanel.SetLUNSelected();
		
		
		// Non-zero when current monitoring data is also collected
		int collectMode = 0;
		if (supplier.getMonitoringInfo().getMode() == 1) {
		collectMode = 1;	
		}
		
		// In absence, the creation of TableModel
		model = saveModel;
		if (model == null) {
			model = new RJHihPtLunTableModel(supplier,
							DetailCombo,
							DetailCheck,
							AxisCombo,
							m_chartPanel,
							TreePanel.PerfComboIndex);
		}
		// The LU paths associated with the port and the host group
		Robj_interface_RJiLUPathIndex[] pathlist = supplier.getLUPathIndex(portInfo, HostGroup);
		
		RJiLDEVInfoDetail3[] ldevinfo = supplier.getLDEVInfoDetail(pathlist, 8);
		
				
		MonitorInfoCollection colMonitorInfo = null;		
		MonitorInfoCollection colCurrentMonitorInfo = null; // MonitorInfoCollection always get
		LDEVMonitorLUAbility monlu = null;
		LDEVMonitorLUAbility colCurrentmonlu = null; // MonitorInfoCollection always get
		
		term = supplier.getMonitoringInfo().getMonitoringTime();	// Getting when monitoring in the column
	
		// Term data is requested only when there is at least one path, since an empty request has
		// no LUs to add.
		if ((term != null) && (pathlist != null) && (pathlist.length > 0)) {
			// Getting a ArgLUAbility object
			ArgLUAbility args = new ArgLUAbility(2, term.getFromTime(), term.getToTime());	
			for (int i = 0; i < pathlist.length; i++) {
				args.addLU(portInfo.getSPort() , HostGroup.getSHostgroupID(), pathlist[i].getSLUN());
			}
			colMonitorInfo = (MonitorInfoCollection)supplier.getMonitorInfo(args);			
		}		
		 
		// MonitorMode 1
		if (collectMode != 0) {
			// In mode 1 a second request is made for the current-time window, and its values fill
			// the current IO and MB columns.
			RJHihTimePair currentTerm	= supplier.getMonitoringInfo().getMonitoringCurrentTime();
			if ((currentTerm != null) && (pathlist != null) && (pathlist.length > 0)) {
				// Getting a ArgLUAbility object
				ArgLUAbility args = new ArgLUAbility(2, currentTerm.getFromTime(), currentTerm.getToTime());	
				for (int i = 0; i < pathlist.length; i++) {
					args.addLU(portInfo.getSPort() , HostGroup.getSHostgroupID(), pathlist[i].getSLUN());
				}
				colCurrentMonitorInfo = (MonitorInfoCollection)supplier.getMonitorInfo(args);
			}
		}				
		// beginSetting precedes createTable and row adding, and completeSetting follows, so the
		// table is filled between the two calls.
		model.beginSetting();
		tablePanel.createTable(model);		

		if(pathlist != null && pathlist.length > 0) {
			for(int i = 0; i < pathlist.length; i++) {
				// The row name is the LUN in four hex digits, for example LUN 26 becomes "001A".
				String localszCULDEV = super.toHexString(pathlist[i].getSLUN(), 4);
				//Host tree cell here
				RJHihPtLunElement el = new RJHihPtLunElement(localszCULDEV,supplier, TreePanel, portInfo, HostGroup, pathlist[i], ldevinfo);

				if (colMonitorInfo != null) {
					LDEVMonitorLUAbility MonitorLUAbility = new LDEVMonitorLUAbility();
					MonitorLUAbility.setLU(portInfo.getSPort(), HostGroup.getSHostgroupID(), pathlist[i].getSLUN());
				
					int idx = colMonitorInfo.indexOf(MonitorLUAbility);
					if (idx != -1) {
						monlu = (LDEVMonitorLUAbility)(colMonitorInfo.get(idx));
					} else {
						supplier.putLog("[Monitor]","[Port]",
							"RJHihPtLunFolderElement.selectNode:" +
							"Matched Error Port ID = " + MonitorLUAbility.getPortID());
					}
				}
				
				if (collectMode != 0) {
					if (colCurrentMonitorInfo != null) {
						LDEVMonitorLUAbility MonitorLUAbility = new LDEVMonitorLUAbility();
						MonitorLUAbility.setLU(portInfo.getSPort(), HostGroup.getSHostgroupID(), pathlist[i].getSLUN());

						int idx = colCurrentMonitorInfo.indexOf(MonitorLUAbility);
						if (idx != -1) {
							colCurrentmonlu = (LDEVMonitorLUAbility)(colCurrentMonitorInfo.get(idx));
						} else {
							supplier.putLog("[Monitor]","[Port]",
								"RJHihPtLunFolderElement.selectNode:" +
								"Matched Error Port ID = " + MonitorLUAbility.getPortID());
						}
					}
				}
				// Both values are always passed, even when null, so a LU without data gets null
				// current values and keeps its unset usage values.
				el.collectUseRate(monlu);
				el.collectCurrentUseRate(colCurrentmonlu);
				((RJHihPtLunTableModel)model).addRow(el);
				// These are reset each pass so a LU with no match does not inherit the previous
				// LU's data.
				monlu = null;
				colCurrentmonlu = null;
			}
		}
		
		// Updating the table
		model.completeSetting();
		tablePanel.completedTable();
		
		supplier.putLog("[Monitor]","[Port]",
				"RJHihPtLunFolderElement.selectNode end");
	}
	/**
	 * Returns the LU path folder icon of RJHihIconTableP,
	 * or the inherited icon when none is defined there.
	 *
	 * @return the icon of this folder
	 */
	public Icon getIcon(boolean exploded) {
		// RJHihIconTableP icon 8 is used when present.
		Icon retval = RJHihIconTableP.getIcon(8);	//	icon
		if (retval == null) {
			retval = super.getIcon(exploded);
		}
		return retval;
	}
	/**
	 * This folder has no child nodes in the tree.
	 *
	 * @return always false
	 */
	public boolean getAllowsChildren() {
		return false;
	}


}
