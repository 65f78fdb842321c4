/*
 * Fills and drives the source LDEV table of the manual move plan. setElement stops the move plan
 * table's timer and fetches LDEV details for the chosen parity group, dropping unusable ones. It
 * then rebuilds the table in pool (AOU) or normal column mode, attaches pool data or usage rates
 * to each row, and restarts the timer. A selection change enables the target button according to
 * how many new rows the move plan holds, and empties the target table. usageAction stores the
 * shared usage flag and refetches rates for rows already shown. setTablePanel must run before
 * setElement, and setTablePanel and setTLdevTable must both run before valueChanged.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.monitor.com.RJHihAouPoolInfo;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.HIHsmLDEVUseRateArgInfo;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * A class which implements the table of source LDEVs for the move plan. <br>
 * 
 */
public class RJHihMpSLdevTablePanel extends RJHihTablePanel {

    /** A selected PG element at source CLPR */
    private RJHihMpPGrpElement pgElement = null;

    /** A table for target LDEV */
    private RJHihMpTLdevTablePanel tLdevTable = null;

    /** A move plan table */
    private RJHihMpTablePanel tablePanel = null;

    /** Display a usage rate of LDEVs. */
    private boolean usage = false;

     /** Mode of Normal volume Table */
    static final int NORMALVOL_MODE = 0; 

     /** Mode of AOU volume Table */
    static final int AOUVOL_MODE = 1;

    /**
     * Constructor of table.
     * 
     */
    public RJHihMpSLdevTablePanel(RJHihDataSupplier parent) {
        super(parent);
        createTable(null);
    }

    /**
     * Create the table with model.
     * 
     */
    public void createTable(RJaTableDataModel newModel) {
        // Cleared because the rows are being rebuilt; setElement assigns it again only after this
        // call, so it is null between the two steps.
        pgElement = null;

        // A null model means a fresh RJHihMpSLdevTableModel; the constructor and setElement always
        // pass null, so each call discards the previous rows.
        if (newModel == null) {
            newModel = new RJHihMpSLdevTableModel(supplier);
        }

        super.createTable(newModel);
        JTable table = getVPTable();
        if (table != null) {
            table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        }
        // The target rows were derived from an earlier source selection, so they are cleared; the
        // field is still null during construction because setTLdevTable has not run yet.
        if (tLdevTable != null) {
            tLdevTable.reset();
        }
    }

    /**
     * Set a selected PG information
     * 
     * @param element
     *            a PG element
     */
    public void setElement(RJHihMpPGrpElement element) {
        // stop monitoring data update
        tablePanel.stopTimer();
        RJiLDEVInfoDetail3[] ldevs = null;
        HashMap hashmapPoolInfo = null;
        HashMap hashmapAouVolInfo = null;
        MonitorInfoCollection collection = null;

        supplier.putLog("[HIHSM]", "[ManualPlan]",
                "RJHihMpSLdevTablePanel.setElement start ");
        // The details come back filtered by isEnabledSource, so ldevs may be shorter than the
        // parity group's LDEV list, or empty, in which case the loop adds no rows.
        ldevs = getLDEVInfoDetail(supplier.getPGLDEVNumber(element
                .getPGIndex()));
        supplier.putLog("[HIHSM]", "[ManualPlan]", "setElement [LDEV:" + ldevs.length + "]");

        // When it set New PG, table is reconstructed.
        createTable(null);
        // Set after createTable, which would otherwise clear it; getLDEVUseRate in the normal
        // branch returns null while it is null.
        pgElement = element;

        // An AOU parity group gets the pool columns and the pool and volume maps; a normal one
        // gets usage rates instead. The maps or the collection stay null in the branch that does
        // not fill them, and the loop tests each one for null.
        if (element.isAouVol()) {
            model.beginSetting(RJaDataModel.NORMAL);
            ((RJHihMpSLdevTableModel) model).defineTable(AOUVOL_MODE);
            supplier.putLog("[HIHSM]", "ManualPlan", "RJHihMpSLdevTablePanel.setElement mode B");
            hashmapPoolInfo = supplier.createAouPoolInfoMap(ldevs);
            hashmapAouVolInfo = supplier.getaouVolInfoMap();
        } else {
            model.beginSetting(RJaDataModel.NORMAL);
            ((RJHihMpSLdevTableModel) model).defineTable(NORMALVOL_MODE);
            supplier.putLog("[HIHSM]", "ManualPlan", "RJHihMpSLdevTablePanel.setElement mode A");
            // get a use rate of LDEV
            collection = getLDEVUseRate(ldevs);
        }
        setModel(model);

        // i indexes ldevs, the same order used to build the usage rate request, so
        // collectUseRate(collection, i) reads this LDEV's slot even when earlier entries were
        // skipped.
        for (int i = 0; i < ldevs.length; i++) {
            RJiLDEVInfoDetail3 ldev = ldevs[i];

            RJHihMpLdevElement newLdevElement = new RJHihMpLdevElement(ldev,
                    supplier);

			
			// is3390V LDEVs are skipped before any pool or rate data is attached, so they never
			// reach the model.
			if (newLdevElement.is3390V()) 
				continue;


            if (hashmapPoolInfo != null) {
                // The lookup is keyed by the detail object itself; an LDEV missing from the map
                // keeps its pool fields unset.
                RJHihAouPoolInfo poolInfo = (RJHihAouPoolInfo) hashmapPoolInfo
                        .get(ldev);
                if (poolInfo != null) {
                    newLdevElement.setPoolId(poolInfo.getPoolId());
                    newLdevElement
                            .setPoolCapacity(poolInfo.getPoolCapacity());
                    newLdevElement.setPoolRemainderCapacity(poolInfo
                            .getPoolRemainderCapacity());
                    newLdevElement
                            .setPoolTreshold(poolInfo.getPoolThreshold());
                    newLdevElement.setPoolStatus(poolInfo.getPoolStatus());
                    newLdevElement.setPoolUsed(poolInfo.getPoolUsed());
                    newLdevElement.setPoolLCapacity(poolInfo.getLPoolCapacity());
                }
            }

            if (hashmapAouVolInfo != null) {
                Robj_interface_POOLgetAOUVolRelation vvol = 
                  (Robj_interface_POOLgetAOUVolRelation) hashmapAouVolInfo.get(ldev);

                if (vvol != null) {
                    newLdevElement.setVVolUsed(vvol.getLAouVolUsed());
                    supplier.putLog("[MpLdevElement]", "[debug]", 
                                "vvol.getLAouVolUsed = " + vvol.getLAouVolUsed());
                    supplier.putLog("[MpLdevElement]", "[debug]", 
                                "element.getVVolUsed = " + newLdevElement.getVVolUsed());
                }
            }

            // Each row is linked to the move plan table and to the selected PG element, and gets
            // the current usage flag before its rates are read.
            newLdevElement.setTable(tablePanel);
            newLdevElement.setPGElement(element);
            newLdevElement.usageAction(usage);
            if (collection != null) {
                newLdevElement.collectUseRate(collection, i);
            }
            ((RJHihMpSLdevTableModel) model).addRow(newLdevElement);
        }
        // Closes the beginSetting call made in whichever branch ran above; all rows are added
        // between the two calls.
        model.completeSetting();

        supplier.putLog("[HIHSM]", "[ManualPlan]", "RJHihMpSLdevTablePanel.setElement end");

        // start monitoring data update
        tablePanel.startTimer();
    }

    /**
     * Get LDEV information
     * 
     * @param ldevIndexes
     *            a number of LDEVs
     * @return LDEV information list
     */
    private RJiLDEVInfoDetail3[] getLDEVInfoDetail(
            Robj_interface_RJiLDEVIndex[] ldevIndexes) {

        // The second argument is passed to the supplier as given.
        RJiLDEVInfoDetail3[] lldevs = supplier.getLDEVInfoDetail(ldevIndexes,
                53);
        ArrayList arraylist = new ArrayList();

        for (int i = 0; i < lldevs.length; i++) {
            if (isEnabledSource(lldevs[i])) {
                arraylist.add(lldevs[i]);
            }
        }

        // Empty input, or input that is entirely filtered out, gives a zero-length array rather
        // than null.
        return (RJiLDEVInfoDetail3[]) arraylist
                .toArray(new RJiLDEVInfoDetail3[0]);
    }

    /**
     * Returns false when any of the five detail flags is set, so such LDEVs are never offered as a
     * move source.
     */
    private boolean isEnabledSource(RJiLDEVInfoDetail3 ldevInfo) {
         return !(ldevInfo.isBPoolVol() 
                  || ldevInfo.isBJNLVolume() 
                  || ldevInfo.isBSystemDisk() 
                  || ldevInfo.isBLockVolume() 
                  || ldevInfo.isBOdmVolume());
    }

    /**
     * Get LDEV information using monitoring
     * 
     * @param ldevs
     *            LDEV indexes
     * @return usage rate collection
     */
    private MonitorInfoCollection getLDEVUseRate(
            Robj_interface_RJiLDEVIndex[] ldevs) {

        MonitorInfoCollection info = null;
        // Rates are requested only when display is on and a PG element is selected that reports
        // isInternal; otherwise null is returned and callers skip rate collection.
        if (!usage || pgElement == null || !pgElement.isInternal()) {
            return info;
        }

        RJHihTimePair timePair = supplier.getMonitoringInfo()
                .getMonitoringTime();

        // A missing monitoring time pair or an empty array also gives null. The request holds one
        // slot per LDEV, filled in array order; the first constructor argument is passed as given.
        if (timePair != null && ldevs.length > 0) {
            int size = ldevs.length;
            HIHsmLDEVUseRateArgInfo req = new HIHsmLDEVUseRateArgInfo(
                    2, timePair.getFromTime(),
                    timePair.getToTime(), size);
            for (int i = 0; i < size; i++) {
                req.setAllParam(i, ldevs[i].getSLDKC(), ldevs[i].getSCU(),
                        ldevs[i].getSLDEV());
            }
            info = (MonitorInfoCollection) (Object) supplier.getMonitorInfo(req);
        }
        return info;
    }

    /**
     * Enable the target button for the selected source LDEV
     * and reset the target LDEV table.
     * 
     * @param e
     *            selected event
     */
    public void valueChanged(ListSelectionEvent e) {
        boolean enabled = ((RJHihMpSLdevTableModel) model).isSourceLDEV();
        JButton targetBtn = (JButton) getComponent("ManualPlan/TargetBtn");

        // chkAddrow runs before the size check. With 8 or more new rows the target button is
        // disabled whatever the selection; for example, 7 rows with a source LDEV selected enables
        // it, while 8 rows disables it.
        tablePanel.getModel().chkAddrow();
        if (tablePanel.getModel().getnewRow().size() >= 8 ) {
            // More than 8 rows exists.
            targetBtn.setEnabled(false);
        } else {
            // Exists less than 8 rows
            targetBtn.setEnabled(enabled);
        }
        tLdevTable.reset();
    }

    /**
     * Cancel a selected source LDEV.
     * 
     */
    public void clearSelection() {
        getDataModel().clearSelection();
    }

    /**
     * Get a selected LDEV.
     * 
     * @return selected LDEV
     */
    public RJHihMpLdevElement getSourceLDEV() {
        RJHihMpLdevElement element = ((RJHihMpSLdevTableModel) model)
                .getSelectedLDEV();
        return element;
    }

    /**
     * Set a target LDEV table.
     * 
     */
    public void setTLdevTable(RJHihMpTLdevTablePanel table) {
        tLdevTable = table;
    }

    /**
     * Set a move plan table.
     * 
     */
    public void setTablePanel(RJHihMpTablePanel table) {
        tablePanel = table;
    }

    /**
     * Display a usage rate of the LDEV.
     * 
     * @param isDisplay
     *            true : display,false : don't display
     */
    public void usageAction(boolean isDisplay) {
        // The flag is kept in the field, so later setElement calls use it as well.
        usage = isDisplay;
        collectUseRate();
    }

    /**
     * Get a usage rate of the LDEV
     * 
     */
    private void collectUseRate() {
        // Sized by the current row count and filled in enumeration order, so index i in the second
        // pass matches the request slot of the same row.
        Robj_interface_RJiLDEVIndex[] ldevIndex = new Robj_interface_RJiLDEVIndex[model
                .getRowCount()];
        Enumeration<RJaDataModelEntry> entries = model.elements();
        for (int i = 0; entries.hasMoreElements(); i++) {
            RJaDataModelEntry entry = entries.nextElement();
            RJHihMpLdevElement element = (RJHihMpLdevElement) entry.get("LDEV");
            // First pass: each row gets the new flag and a call with no collection, and its cells
            // are rewritten, so when display is off the cells show only what the element returns
            // without data.
            element.usageAction(usage);
            element.collectUseRate(null, 0);
            entry.put("AVERAGE", element.getRateAverage());
            entry.put("MAX", element.getRateMaximum());
            entry.put("HISTORY", element.getMoveHistory());
            ldevIndex[i] = element.getLDEVIndex();
        }

        // The second pass runs only when display is on and rows exist; getLDEVUseRate can still
        // return null (no PG, non-internal PG, no time pair), and that null is handed to each
        // element as is.
        if (usage && ldevIndex.length > 0) {
            MonitorInfoCollection info = getLDEVUseRate(ldevIndex);
            entries = model.elements();
            for (int i = 0; entries.hasMoreElements(); i++) {
                RJaDataModelEntry entry = entries
                        .nextElement();
                RJHihMpLdevElement element = (RJHihMpLdevElement) entry
                        .get("LDEV");
                element.collectUseRate(info, i);
                entry.put("AVERAGE", element.getRateAverage());
                entry.put("MAX", element.getRateMaximum());
                entry.put("HISTORY", element.getMoveHistory());
            }
        }
        // Repaints so the rewritten cell values appear.
        repaint();
    }
}
