/*
 * Builds the "Target" folder of the port monitoring tree and, when it is selected, fills the
 * shared port table with one row per child port. createChildren asks the supplier for port info
 * and adds one RJHihPtPortElement per entry. selectNode later walks those same children to collect
 * their port IDs and asks the supplier for ability data over the monitoring period, plus the
 * current period when the mode is 1, and for priority info. It then matches each result back to
 * its port by ID. Rows are added only between beginSetting and completeSetting, and completedTable
 * follows.
 */
package lanvivan.client.monitor.performance.port;

import java.util.Enumeration;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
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

/*---------------------------------------*/
/*    Target Folder Element                  */
/*---------------------------------------*/
public class RJHihPtFolderTgElement extends RJHihPtFolderElement
{
    /**
     * The inherited treePanel must be a RJHihPortTreePanel, or these casts throw
     * ClassCastException. The controls taken from it are the ones selectNode later disables and
     * passes to the table model.
     */
    public RJHihPtFolderTgElement(String name, RJHihDataSupplier provider, RJcTreePanel TreePanel)
    {
        super(name, provider, TreePanel);
        DetailCombo   = ((RJHihPortTreePanel)treePanel).getDetailCombo();
        DetailCheck   = ((RJHihPortTreePanel)treePanel).getDetailCheckBox();
        AxisCombo     =  ((RJHihPortTreePanel)treePanel).getAxisCombo();
        m_chartPanel = ((RJHihPortTreePanel)treePanel).getchartPanel();
    }

    public String toString()
    {
        return  RJcGuide.text("COMMON/Target");
    }

    public void createChildren(RJaTreeManager parent, RJaTreeNode selectedNode)
    {
        // Each returned port becomes one child element. An empty array leaves the folder without
        // children, and selectNode then builds an empty table.
        RJHihPortInfo[] portinfos = supplier.getPortInfo(9, false);

        for(int i=0; i<portinfos.length; i++) {
            System.out.println(portinfos[i]);
            parent.addObject(selectedNode, new RJHihPtPortElement(supplier, treePanel, portinfos[i]));
        }
        supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderTgElement:createChilderen end");
    }

    public void selectNode(RJaTreeNode node)
    {
        supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderTgElement.selectNode start");

        /** suppress checkbox events while clearing */
        m_chartPanel.m_UndoCheckEvent = true;
        m_chartPanel.ClearDrawedChartData(); /** clear the checkbox of chart at table */
        m_chartPanel.m_UndoCheckEvent = false;

        /** combo at ChartPanel off */
        DetailCombo.setEnabled(false);
        m_chartPanel.setYAxisKB(false);

        /** checkbox at ChartPanel off */
        DetailCheck.setEnabled(false);
        // The supplier's mode is reduced to 1 or 0 here. Only 1 triggers the second,
        // current-period query and the per-port lookup in CurrentTgAbility.
        int nMonitorMode = 0;
        if (supplier.getMonitoringInfo().getMode() == 1)
            nMonitorMode = 1;

        RJHihTimePair time;

        MonitorInfoCollection TgAbility = null;
        MonitorInfoCollection CurrentTgAbility = null;

        PPCPortPriorityInfo PriorityInfo = null;
        PPCPortAbility portinfo = null;
        PPCPortAbility CurrentPortinfo = null;

        /** get target informations */
        time = supplier.getMonitoringInfo().getMonitoringTime();
        // With no monitoring time, TgAbility stays null, so each row gets a null portinfo and only
        // its priority info reaches collectUseRate.
        if (time != null) {
            portinfo = null;
            // All child port IDs go into one request, so a single supplier call returns abilities
            // for every port. The results are matched back to ports later by indexOf.
            ArgPortAbility param = new ArgPortAbility(2, time.getFromTime(), time.getToTime());
            for (Enumeration portelements = node.children(); portelements.hasMoreElements();) {
                RJaTreeNode portnode = (RJaTreeNode)portelements.nextElement();
                RJHihPtPortElement pt = (RJHihPtPortElement)portnode.getUserObject();
                param.addPortID(pt.getPortID());
            }
            TgAbility = (MonitorInfoCollection)supplier.getMonitorInfo(param);
        }

        /** In case of Realtime monitor */
        if (nMonitorMode == 1) {
            /** get current informations */
            time = supplier.getMonitoringInfo().getMonitoringCurrentTime();
            if (time != null) {
                portinfo = null;
                ArgPortAbility curparam = new ArgPortAbility(2, time.getFromTime(), time.getToTime());
                for (Enumeration portelements = node.children(); portelements.hasMoreElements();) {
                    RJaTreeNode portnode = (RJaTreeNode)portelements.nextElement();
                    RJHihPtPortElement pt = (RJHihPtPortElement)portnode.getUserObject();
                    curparam.addPortID(pt.getPortID());
                }
                CurrentTgAbility  = (MonitorInfoCollection)supplier.getMonitorInfo(curparam);

            }
        }

        /** create target table */
        model = saveModel;
        // Reusing saveModel keeps one model across selections. A new model is built only when none
        // was saved, and it takes the panel's current PerfComboIndex.
        if( model == null ){
            model    = new RJHihPtPortTableModel(supplier, DetailCombo, DetailCheck, AxisCombo, m_chartPanel, ((RJHihPortTreePanel)treePanel).PerfComboIndex);
        }
        // beginSetting has to come before createTable and the addRow calls; completeSetting and
        // completedTable close the batch after the loop.
        model.beginSetting();
        table.createTable(model);

        /** get priority info */
        MonitorInfoArray PriorityInfo_array = (MonitorInfoArray)supplier.getMonitorInfo(new ArgPortPriorityInfo());

        for(Enumeration portelements = node.children(); portelements.hasMoreElements(); ){
            RJaTreeNode portnode = (RJaTreeNode)portelements.nextElement();
            RJHihPtPortElement pt = (RJHihPtPortElement)portnode.getUserObject();

            /** get Priority informations */
            PPCPortPriorityInfo PriorityInfo_param = new PPCPortPriorityInfo();
            PriorityInfo_param.setPortID(pt.getPortID());
            // The probe carries only a port ID, so the match depends on how PPCPortPriorityInfo
            // compares entries. On -1 the port ID is logged and PriorityInfo stays null for this
            // row.
            int nMIndex2 = PriorityInfo_array.indexOf(PriorityInfo_param);
            if (nMIndex2 != -1) {
                PriorityInfo = (PPCPortPriorityInfo)PriorityInfo_array.get(nMIndex2);
            } else {
                supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderTgElement:Matched Error Port ID = " + PriorityInfo_param.getPortID());
            }

            /** get target informations */
            if (TgAbility != null) {
                PPCPortAbility TargetAbility_param = new PPCPortAbility();
                TargetAbility_param.setPortID(pt.getPortID());
                int nMIndex = TgAbility.indexOf(TargetAbility_param);
                if (nMIndex != -1) {
                    portinfo = (PPCPortAbility)TgAbility.get(nMIndex);

                    // Cleared before each lookup, so a port that is missing from the
                    // current-period data is passed as null.
                    CurrentPortinfo = null;
                    if (nMonitorMode == 1
                            && CurrentTgAbility != null) {
                        nMIndex = CurrentTgAbility.indexOf(TargetAbility_param);
                        if (nMIndex != -1) {
                            CurrentPortinfo = (PPCPortAbility)CurrentTgAbility.get(nMIndex);
                        }
                    }

                } else {
                    supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderTgElement:Matched Error Port ID = " + TargetAbility_param.getPortID());
                }

            }
            /** set information by port */
            pt.collectUseRate(portinfo, CurrentPortinfo, PriorityInfo);

            ((RJHihPtPortTableModel)model).addRow(pt);

            // Resetting all three values means the next port starts from null. A failed lookup
            // then gives that port null instead of the previous port's data.
            PriorityInfo = null;
            portinfo = null;
            CurrentPortinfo = null;
        }
        model.completeSetting();
        table.completedTable();

        supplier.putLog("[Monitor]", "[Port]", "RJHihPtFolderTgElement:selectNode end");
        return;
    }
}
