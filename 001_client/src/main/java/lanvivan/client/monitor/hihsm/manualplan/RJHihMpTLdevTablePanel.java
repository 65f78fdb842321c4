/*
 * Lists the LDEVs that a selected source LDEV can be moved to. setSourceLDEV copies the reserve
 * LDEV indexes for the source's LDKC, fetches their details, the pool map and the AOU volume map.
 * It keeps only targets that pass isMoveOk and a chain of pool checks, and adds them with their PG
 * element taken from the tree panel. A selection enables the graph and set buttons. usageAction
 * only refreshes rate cells from each row's PG element. setTablePanel and setTreePanel must run
 * before setSourceLDEV.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.monitor.com.RJHihAouPoolInfo;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * A class which implements the table of target LDEVs for move plan. <br>
 * 
 */
public class RJHihMpTLdevTablePanel extends RJHihTablePanel {

    /** A move plan table */
    private RJHihMpTablePanel tablePanel = null;

    /** A tree which gives the PG elements */
    private RJHihMpTreePanel treePanel = null;

    /** Display a usage rate of LDEV */
    private boolean usage = false;

    /**
     * Constructor of table.
     * 
     */
    public RJHihMpTLdevTablePanel(RJHihDataSupplier supplier) {
        super(supplier);
        createTable(null);
    }

    /**
     * Create the table with model.
     * 
     */
    public void createTable(RJaTableDataModel newModel) {
        if (newModel == null) {
            newModel = new RJHihMpTLdevTableModel(supplier);
        }

        super.createTable(newModel);

        JTable table = getVPTable();
        if (table != null) {
            table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        }
    }

    /**
     * Set a selected source LDEV.
     * 
     */
    public void setSourceLDEV(RJHihMpLdevElement element) {
        supplier.putLog("[HIHSM]", "[ManualPlan]",
                "RJHihMpTLdevTablePanel.setSourceLDEV start ");
        Robj_interface_RJiLDEVIndex[] ldevs = null;
        // Candidates come only from the reserve list for the source LDEV's LDKC value.
        ldevs = supplier.getReserveLDEVs(element.getLDKC()).getElements();
        RJiLDEVIndex[] ldevc = new RJiLDEVIndex[ldevs.length];

        // Copy the reserve LDEV indexes.
        for (int i = 0; i < ldevc.length; i++) {
            // Each copy is a new RJiLDEVIndex built from the three short parts, so the supplier's
            // array objects are not passed on.
            ldevc[i] = new RJiLDEVIndex();
            short rldkc = ldevs[i].getSLDKC();
            short rcu = ldevs[i].getSCU();
            short rldev = ldevs[i].getSLDEV();
            ldevc[i].setLDEVIndex(rldkc, rcu, rldev);
        }

        RJiLDEVInfoDetail3[] lldevs = supplier.getLDEVInfoDetail(ldevc,
                        53);
        // The pool map is built from the same detail array, and lookups below use those same
        // objects as keys.
        HashMap hashmapPoolInfo = supplier.createAouPoolInfoMap(lldevs);

        HashMap hashmapAouVolInfo = supplier.getaouVolInfoMap();

        // Unlike the source table, beginSetting is called here without a mode argument.
        model.beginSetting();
        for (int i = 0; i < lldevs.length; i++) {
            RJHihMpLdevElement newElement = new RJHihMpLdevElement(lldevs[i],
                supplier);

            newElement.setTable(tablePanel);

            // Targets failing isMoveOk against the source are dropped before any pool data or PG
            // element is attached.
            if (newElement.isMoveOk(element)) {
                newElement.usageAction(usage);
                // The PG element is taken from the tree by PG index; addRow and collectUseRate
                // read the rate cells from it.
                newElement.setPGElement(treePanel.getPGElement(newElement.getPGIndex()));

                RJHihAouPoolInfo poolinfo = (RJHihAouPoolInfo) hashmapPoolInfo.get(lldevs[i]);

                if (poolinfo != null) {
                    newElement.setPoolId(poolinfo.getPoolId());
                    newElement.setPoolCapacity(poolinfo.getPoolCapacity());
                    newElement.setPoolRemainderCapacity(poolinfo.getPoolRemainderCapacity());
                    newElement.setPoolStatus(poolinfo.getPoolStatus());
                    newElement.setPoolUsed(poolinfo.getPoolUsed());
                    newElement.setPoolTreshold(poolinfo.getPoolThreshold());
                    newElement.setPoolLCapacity(poolinfo.getLPoolCapacity());
                }

                if (hashmapAouVolInfo != null) {
                    Robj_interface_POOLgetAOUVolRelation vvol = 
                        (Robj_interface_POOLgetAOUVolRelation) hashmapAouVolInfo.get(lldevs[i]);
                    if (vvol != null) {
                        newElement.setVVolUsed(vvol.getLAouVolUsed());
                        supplier.putLog("[HIHSM]", "[MpLdevElement]", 
                                    "vvol.getLAouVolUsed = " + vvol.getLAouVolUsed());
                        supplier.putLog("[HIHSM]", "[MpLdevElement]", 
                                    "target.getVVolUsed = " + newElement.getVVolUsed());
                    }
                } 
                
                // dataE records whether the target still qualifies; each later check runs only
                // while it is true, so the first failing check decides.
                boolean dataE = true;

                // Without function bit 5, AOU targets are never listed.
                if (! supplier.getFuncBit(5)) {
                    if (newElement.isAouVol()) {
                        dataE = false;
                    }                    
                }
                // An AOU source or an AOU target must have a pool id that is non-null and not
                // negative; for example, a pool id of -1 on either side excludes the target.
                if (   dataE
                    && element.isAouVol() 
                    && (   (element.getPoolId() == null) 
                        || (element.getPoolId().intValue() < 0))) {
                    dataE = false;
                }
                if (   dataE
                    && newElement.isAouVol() 
                    && (   (newElement.getPoolId() == null) 
                        || (newElement.getPoolId().intValue() < 0))) {
                    dataE = false;
                }         
                // Two AOU volumes in the same pool are excluded, e.g. pools 3 and 3 are dropped
                // while 3 and 4 are kept; the source pool id cannot be null here because the check
                // above would already have cleared dataE.
                if (   dataE
                    && element.isAouVol() 
                    && newElement.isAouVol() 
                    && element.getPoolId().equals(newElement.getPoolId())) {
                    dataE = false;
                }                       

                if (dataE) {
                    ((RJHihMpTLdevTableModel) model).addRow(newElement);
                }

            }
        }
        model.completeSetting();
		supplier.putLog("[HIHSM]", "[ManualPlan]", "RJHihMpTLdevTablePanel.setSourceLDEV end ");
    }

    /**
     * Enable the graph and set buttons while a target LDEV is selected.
     * 
     * @param e
     *            selected event
     */
    public void valueChanged(ListSelectionEvent e) {
        boolean selectlock = true;
        int row = ((RJHihMpTLdevTableModel) model).getSelectedRow();
        // A negative selected row means nothing is selected, which disables both buttons.
        if (row < 0) {
            selectlock = false;
        }
        JButton graphBtn = (JButton) getComponent("ManualPlan/GraphBtn");
        graphBtn.setEnabled(selectlock);
        JButton setting = (JButton) getComponent("ManualPlan/SetBtn");
        setting.setEnabled(selectlock);
    }

    /**
     * Get a selected LDEV.
     * 
     * @return selected LDEV
     */
    public RJHihMpLdevElement getTargetLDEV() {
        RJHihMpLdevElement element = ((RJHihMpLdevTableModel) model)
                .getSelectedLDEV();
        return element;
    }

    /**
     * Set a move plan table.
     * 
     */
    public void setTablePanel(RJHihMpTablePanel table) {
        tablePanel = table;
    }

    /**
     * Set a tree which gives the PG elements.
     * 
     */
    public void setTreePanel(RJHihMpTreePanel tree) {
        treePanel = tree;
    }

    /**
     * Display a usage rate of the LDEV.
     * 
     * @param isDisplay
     *            true : display,false : don't display
     */
    public void usageAction(boolean isDisplay) {
        usage = isDisplay;
        collectUseRate();
    }

    /**
     * Get a usage rate of the LDEV
     * 
     */
    private void collectUseRate() {
        // No monitoring request is made; each row only takes the new flag and copies rates from
        // its PG element, and rows whose PG element is not an RJHihMpPGrpElement keep their
        // previous cells.
        Enumeration<RJaDataModelEntry> entries = model.elements();
        for (int i = 0; entries.hasMoreElements(); i++) {
            RJaDataModelEntry entry = entries.nextElement();
            RJHihMpLdevElement element = (RJHihMpLdevElement) entry.get("LDEV");
            element.usageAction(usage);

            RJHihPGrpElement pge = element.getPGElement();
            if (pge instanceof RJHihMpPGrpElement) {
                entry.put("AVERAGE", ((RJHihMpPGrpElement) pge).getRateAverage());
                entry.put("MAX", ((RJHihMpPGrpElement) pge).getRateMaximum());
                entry.put("HISTORY", ((RJHihMpPGrpElement) pge).getMoveHistory());
            }
        }
        // Repaints so the refreshed rate cells appear.
        repaint();
    }
}
