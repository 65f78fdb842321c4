/*
 * Builds a host-group folder under a port in the port monitoring tree. Its only child is a LUN
 * folder, and selecting it fills the shared table with one row per WWN registered to that port and
 * host group. selectNode fetches the WWN list from the supplier and builds one ability request
 * holding every (port, WWN) pair for the monitoring period. When the mode is 1 it builds a second
 * request for the current period. Each WWN is matched back by port ID and WWN bytes, given its
 * period and current data, flagged if the supplier reports it as an error, and added between
 * beginSetting and completeSetting.
 */
package lanvivan.client.monitor.performance.port;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihPpcGrpElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCWWNperPortAbility;

public class RJHihPtHGFolderElement extends RJHihPpcGrpElement
{
    private RJHihTimePair term = null;
    private RJHihPortDetailComboBox DetailCombo = null;
    private JCheckBox DetailCheck = null;
    private RJHihPortChartAxisComboBox AxisCombo = null;
    private RJHihPortTreePanel TreePanel = null;
    private Robj_interface_RJiHostGroup HostGroup = null;
    private RJHihPortInfo PortInf = null;
    /**
     * Copied from the port info's getSPort in the constructor. It is the port key in every request
     * and lookup selectNode builds.
     */
    public int nPortID = 0;

    private RJHihPortChartPanel m_chartPanel = null;

    /**
     * Pinfo must be non-null because getSPort is called on it at once, and the tree panel must be
     * a RJHihPortTreePanel for the cast. toString tolerates a null HostG, but selectNode calls
     * getSHostgroupID on it.
     */
    public RJHihPtHGFolderElement(String name, RJHihDataSupplier provider, RJcTreePanel TreePanel,
        Robj_interface_RJiHostGroup HostG, RJHihPortInfo Pinfo)
    {
        super(name, provider, TreePanel);
        HostGroup = HostG;
        PortInf = Pinfo;
        nPortID = PortInf.getSPort();

        this.TreePanel = (RJHihPortTreePanel)TreePanel;
        DetailCombo   = this.TreePanel.getDetailCombo();
        DetailCheck   = this.TreePanel.getDetailCheckBox();
        AxisCombo     = this.TreePanel.getAxisCombo();
        m_chartPanel = this.TreePanel.getchartPanel();
    }


    public void createChildren(RJaTreeManager parent, RJaTreeNode selectedNode)
    {
        // initDetail runs before the LUN folder is added, so it is prepared when it enters the
        // tree.
        RJHihPtLunFolderElement  lung = new RJHihPtLunFolderElement(RJcGuide.text("Port_LUN/LUN"), supplier, TreePanel, PortInf, HostGroup);
        lung.initDetail();
        parent.addObject(selectedNode, lung);
    }

    public void selectNode(RJaTreeNode node)
    {
        m_chartPanel.m_UndoCheckEvent = true;
        m_chartPanel.ClearDrawedChartData(); /** clear the checkbox of chart at table */
        m_chartPanel.m_UndoCheckEvent = false;

        /** disable combo box on the chartpanel */
        DetailCombo.setEnabled(false);
        // This view passes true to setYAxisKB, where the port Target folder passes false.
        m_chartPanel.setYAxisKB(true);
        DetailCheck.setEnabled(false);

        int nMonitorMode = 0;
        if (supplier.getMonitoringInfo().getMode() == 1)
            nMonitorMode = 1;

        model = saveModel;
        if( model == null )
        {
            model    = new RJHihPtHGWwnTableModel(supplier, DetailCombo, DetailCheck, AxisCombo, TreePanel.PerfComboIndex);
        }

        // The WWN list is keyed by port and host-group ID. When it is empty, both supplier queries
        // are skipped and the table is built with no rows.
        RJHihWWNInfo[] Wwninfos = supplier.getWWNInfo(PortInf.getSPort(), HostGroup.getSHostgroupID());

        MonitorInfoCollection PHgAbility = null;
        MonitorInfoCollection CurrentPHgAbility = null;

        PPCWWNperPortAbility portinfo = null;
        PPCWWNperPortAbility CurrentPortinfo = null;

        if (Wwninfos.length >0) {
            /** get performance info */
            term = supplier.getMonitoringInfo().getMonitoringTime();
            if (term != null) {
                ArgWWNperPortAbility param = new ArgWWNperPortAbility(2,
                    term.getFromTime(), term.getToTime());
                // Every WWN is paired with the same port ID, so one call covers the whole host
                // group.
                for(int i=0; i<Wwninfos.length; i++) {
                    param.addPortWWN(nPortID, Wwninfos[i].getByWWN());
                }

                /** 1st get all performance informations */
                PHgAbility = (MonitorInfoCollection)supplier.getMonitorInfo(param);
            }

            /** In case of Realtime monitor */
            if (nMonitorMode == 1) {
                RJHihTimePair currentTerm = supplier.getMonitoringInfo().getMonitoringCurrentTime();
                if (currentTerm != null) {
                    ArgWWNperPortAbility CurrentArgPHg = new ArgWWNperPortAbility(2,
                        currentTerm.getFromTime(), currentTerm.getToTime());
                    for(int i=0; i<Wwninfos.length; i++) {
                        CurrentArgPHg.addPortWWN(nPortID, Wwninfos[i].getByWWN());
                    }

                    /** 2nd get current information */
                    CurrentPHgAbility = (MonitorInfoCollection)supplier.getMonitorInfo(CurrentArgPHg);
                }
            }

        }

        model.beginSetting();
        table.createTable(model);

        RJHihPtHGWwnElement w;
        int j;
        for(int i=0; i<Wwninfos.length; i++) {
            w = new RJHihPtHGWwnElement(supplier, TreePanel, PortInf, Wwninfos[i]);

            // Both values are reset for each WWN, so a missing match gives null instead of the
            // previous row's data.
            portinfo = null;
            CurrentPortinfo = null;
            if (PHgAbility != null) {
                PPCWWNperPortAbility param = new PPCWWNperPortAbility();
                param.setPortID(nPortID);
                param.setWWNBytes(Wwninfos[i].getByWWN());
                // The probe carries both port ID and WWN bytes. On -1 only the port ID is logged,
                // and portinfo stays null for this row.
                j = PHgAbility.indexOf(param);
                if (j != -1) {
                    portinfo = (PPCWWNperPortAbility)PHgAbility.get(j);
                } else {
                    supplier.putLog("[Monitor]", "[Port]", "RJHihPtHGFolderElement.selectNode:Matched Error Port ID = " + param.getPortID());
                }
            }

            /** In case of Realtime monitor */
            if (nMonitorMode == 1 && CurrentPHgAbility != null) {
                /** get current informations */
                PPCWWNperPortAbility Currentparam = new PPCWWNperPortAbility();
                Currentparam.setPortID(nPortID);
                Currentparam.setWWNBytes(Wwninfos[i].getByWWN());
                // Same match as above but against the current-period collection. It is reached
                // only when the mode is 1 and that query returned data.
                j = CurrentPHgAbility.indexOf(Currentparam);
                if (j != -1) {
                    CurrentPortinfo = (PPCWWNperPortAbility)CurrentPHgAbility.get(j);
                } else {
                    supplier.putLog("[Monitor]", "[Port]", "RJHihPtHGFolderElement.selectNode:Matched Error Port ID = " + Currentparam.getPortID());
                }
            }
            /** set information by port-wwn */
            w.collectUseRate(portinfo);
            w.collectCurrentUseRate(CurrentPortinfo);
            // setAlert marks the row's abnormal component red when the supplier counts this WWN as
            // an error.
            if (supplier.isErrorWWN(Wwninfos[i])) {
                w.setAlert();
            }
            ((RJHihPtHGWwnTableModel)model).addRow(w);
        }
        model.completeSetting();
        table.completedTable();

        supplier.putLog("[Monitor]", "[Port]", "RJHihPtHGFolderElement.selectNode end");
        return ;
    }

    public Icon getIcon(boolean expanded)
    {
        // Falls back to the parent class's icon when the icon table returns null for this index.
        Icon icon = RJHihIconTableP.getIcon(7);
        if (icon == null) {
            icon = super.getIcon(expanded);
        }
        return icon;
    }

    public String toString()
    {
        String buf = name;
        if (HostGroup != null) {
            // The host-group ID, formatted by RJComUty.itoh with width 2, is put before the name
            // with a colon. Without a host group the bare name is shown.
            String hg = RJComUty.itoh(HostGroup.getSHostgroupID(), 2);
            buf = hg+":"+name;
        }
        return buf;
    }
}
