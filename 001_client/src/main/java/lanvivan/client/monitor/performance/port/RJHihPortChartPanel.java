/*
 * Draws the port/LUN performance chart and picks its axis titles from the state of the shared
 * detail check box and detail combo. The constructor loads the Y axis scale values and listens to
 * the check box. When the check box changes, the chart is redrawn over the current monitoring time
 * from the table model's cached data. When the detail combo changes, the chart is rebuilt from the
 * stored LUN detail data over the previously drawn term. At MB rate the combo shows only the last
 * three detail items, so its index is shifted by 3 wherever it selects a metric.
 */
package lanvivan.client.monitor.performance.port;

import java.awt.event.ItemEvent;
import java.text.MessageFormat;

import javax.swing.JCheckBox;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihItemChangeAdapter;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfChartAxisComboBox;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;
import lanvivan.client.monitor.performance.RJHihPerfPPCTableModel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;

public class RJHihPortChartPanel extends RJHihPerfChartPanel implements RJHihDef
{
    /**
     * These controls are shared with the center component and tree panel; the constructor adds a
     * listener to DetailCheck without a null check, so it must be non-null.
     */
    private JCheckBox DetailCheck = null;
    private RJHihPortDetailComboBox DetailCombo = null;
    /**
     * Thirteen scale steps from 10 to 100000 in a 1-2-5 pattern; the combo shows 11 rows at a
     * time, so the last two need scrolling.
     */
    private static final Integer[] AxisItems = {
        new Integer (10), new Integer (20), new Integer (50),
        new Integer (100), new Integer (200), new Integer (500),
        new Integer (1000), new Integer (2000), new Integer (5000),
        new Integer (10000), new Integer (20000), new Integer (50000),
        new Integer (100000)
    };
    /**
     * LUN detail series set by setDetailData; addChartValues reads it, and DetailcomboItemChanged
     * redraws only when it is non-null.
     */
    private RJHihPtLunDetailChartData m_detaildata = null;
    /**
     * Must be true for DetailcomboItemChanged to redraw; ClearDrawedChartData resets it.
     */
    private boolean m_bDetailFlg = false;
    private boolean m_bYAxis_KB_Flg = false;

    /**
     * Set by SetLUNSelected and cleared by ClearDrawedChartData; only while it is true do check
     * box toggles enable or disable the detail combo.
     */
    private boolean m_bIsLUNSelected = false;
    /**
     * Gives the selected name for the X title and the cached data redrawn on check box changes.
     */
    public RJHihPerfTablePanel tablepanel = null;
    
    
    // Suppresses redrawing when the detail check box is reset
    public boolean m_UndoCheckEvent = false;
    

    public RJHihPortChartPanel (
        RJHihPerfChartAxisComboBox axisCombo,
        JCheckBox detailCheck,
        RJHihPortDetailComboBox detailCombo,
        RJHihPerfTablePanel _tablepanel)
    {
        super ();

        super.setAxisYComboBox (axisCombo);
        DetailCheck = detailCheck;
        DetailCombo = detailCombo;
        tablepanel = _tablepanel;

        // With a null axis combo, no scale items are loaded.
        if (axisCombo != null) {
            axisCombo.setItems (AxisItems, this);
            axisCombo.setMaximumRowCount (11);
        }

        // Add item listener
        DetailCheck.addItemListener (
            new RJHihItemChangeAdapter ()
            {
                public void itemChanged (ItemEvent event){
                    DetailCheckSelectionChanged (event);
                }
            }
        );
    }
    
    

    public void init (RJHihDataSupplier supplier)
    {
        super.init (supplier);
    }

    protected String getXAxisTitle (RJHihChartData chartData)
    {
        // The default X title fills the message pattern with the interval time, so an interval of
        // 60 puts "60" into the text; an enabled and checked detail box replaces it with the
        // selected name.
        String title = new MessageFormat(
            RJcGuide.text("Port_LUN/AXISXLABEL")).format(
                new String[] { String.valueOf(supplier.getMonitoringInfo().getIntervalTime()) });

        if (DetailCheck.isEnabled () && DetailCheck.isSelected ()) {
            title = this.getSelectedName (tablepanel.getDataModel ());
        }
        return title;
    }

    protected String getYAxisTitle (RJHihChartData chartData)
    {
        String keys = null;

        if (DetailCheck != null && DetailCombo != null) {
            if (DetailCheck.isEnabled () && DetailCheck.isSelected ()) {
                // lun detail
                if (DetailCombo.isEnabled ()) {
                    int index = DetailCombo.getSelectedIndex ();
                    // At MB rate the combo lists three items, so index 0 becomes 3 (ReadHit) and
                    // index 2 becomes 5 (BackTrans.).
                    if(nSelectedRate == CHART_RATE_MB){
                        index=index+3;
                    }
                    if (index == 0) { // IO
                        keys = "Port_LUN/AXISSCALELABEL_LUN_DETAIL_IO";
                    } else if (index == 1) { // Read
                        keys = "Port_LUN/AXISSCALELABEL_LUN_DETAIL_READ";
                    } else if (index == 2) { // Write
                        keys = "Port_LUN/AXISSCALELABEL_LUN_DETAIL_WRITE";
                    } else if (index == 3) { // ReadHit
                        keys = "Port_LUN/AXISSCALELABEL_LUN_DETAIL_READHIT";
                    } else if (index == 4) { // WriteHit
                        keys = "Port_LUN/AXISSCALELABEL_LUN_DETAIL_WRITEHIT";
                    } else if (index == 5) { // BackTrans.
                        keys = "Port_LUN/AXISSCALELABEL_LUN_DETAIL_BACKTRANS";
                    }
                }
                // port detail
                else {
                    if (nSelectedRate == CHART_RATE_IOPS) {
                        keys = "Port_LUN/AXISSCALELABEL_PORT_DETAIL_IO";
                    } else if(nSelectedRate == CHART_RATE_MB) { // MB
                        keys = "Port_LUN/AXISSCALELABEL_PORT_DETAIL_MB";
                    }
                }
            } else {
                if (nSelectedRate == CHART_RATE_IOPS) {
                    keys = "Port_LUN/AXISSCALELABEL_IO";
                } else if (nSelectedRate == CHART_RATE_MB) { // MB
                    keys = "Port_LUN/AXISSCALELABEL_MB";
                }
            }
        }

        // keys stays null when either control is null or when no rate or index branch matches.
        return RJcGuide.text(keys);
    }

    public void setMonitoringRate (int rate)
    {
        int nTargetRate;
        // Rate 0 selects IOPS and any other value selects MB.
        if (rate == 0) {
            nTargetRate = CHART_RATE_IOPS;
        }
        else {
            nTargetRate = CHART_RATE_MB;
        }
        super.setSelectedRate (nTargetRate);
    }

    public void setDetailData (RJHihPtLunDetailChartData detaildata)
    {
        m_detaildata = null;
        m_detaildata = detaildata;
    }

    public void DetailcomboItemChanged (int iIndex)
    {
        if (m_detaildata == null                    // no data
                || iIndex == -1                     // no select
                || m_drawedchartData == null        // no drawn chart
                || !m_bDetailFlg)                   // no check (initialize case: Check item is not select)
        {
            return;
        }

        // Uses the same +3 shift for MB rate as getYAxisTitle, so the combo index and the metric
        // stay in step.
        int iItem;
        if (nSelectedRate == CHART_RATE_MB) {
            iItem = iIndex + 3;
        }
        else {
            iItem  = iIndex;
        }

        // Chart data initialize
        RJHihTimePair DrawTerm = m_drawedchartData.getDrawTerm ();
        clearChart ();
        m_drawedchartData = null;
        m_drawedchartData = new RJHihChartData ();

        // Set Draw Time
        m_drawedchartData.setDrawTerm (DrawTerm);
        collectChartData (m_drawedchartData, iItem);
        drawScale (m_drawedchartData);
        drawChart (m_drawedchartData);
    }

    private void collectChartData (RJHihChartData chartData, int iIndex){
        // Legend String
        addLabels (chartData, iIndex);
        
        // Data Values
        addChartValues (chartData, iIndex);
        
        chartData.completeLabels ();
        chartData.completeChartValues ();
    }
    
    private void addLabels (RJHihChartData chartData, int iIndex){

        // Each metric adds two legends, sequential and random, while BackTrans adds three; the
        // count must match the series added in addChartValues for the same index.
        if (iIndex == 0) {          // I/O
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_IO_SEQ")));
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_IO_RND")));
        }
        else if (iIndex == 1) {     // READ
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_READ_SEQ")));
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_READ_RND")));
        }
        else if (iIndex == 2) {     // WRITE
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_WRITE_SEQ")));
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_WRITE_RND")));
        }
        else if (iIndex == 3) {     // READ HIT
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_READHIT_SEQ")));
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_READHIT_RND")));
        }
        else if (iIndex == 4) {     // WRITE HIT
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_WRITEHIT_SEQ")));
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_WRITEHIT_RND")));
        }
        else if (iIndex == 5) {     // BACKTRANS
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_BACKTRANS_CTD")));
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_BACKTRANS_DTC_SEQ")));
            chartData.addLabel (new String (RJcGuide.text(
                "Port_LUN/CHARTLEGEND_BACKTRANS_DTC_RND")));
        }
    }

    private void addChartValues (RJHihChartData chartData, int iIndex){
        
        // When detail is not shown, the labels are already added but no values follow.
        if (!DetailCheck.isEnabled () || !DetailCheck.isSelected ()
            || !DetailCombo.isEnabled ())
            return;         // Detail Chart not display

        if (m_detaildata == null)
            return;         // no lun detail data

        // An index outside 0 to 5 adds no values.
        switch (iIndex)
        {
            case 0:         // I/O
                chartData.addChartValues (m_detaildata.nIOSeq, null);
                chartData.addChartValues (m_detaildata.nIORnd, null);
                break;
            case 1:         // READ
                chartData.addChartValues (m_detaildata.nReadSeq, null);
                chartData.addChartValues (m_detaildata.nReadRnd, null);
                break;
            case 2:         // WRITE
                chartData.addChartValues (m_detaildata.nWriteSeq, null);
                chartData.addChartValues (m_detaildata.nWriteRnd, null);
                break;
            case 3:         // READHIT
                chartData.addChartValues (m_detaildata.nReadHitSeq, null);
                chartData.addChartValues (m_detaildata.nReadHitRnd, null);
                break;
            case 4:         // WRITEHIT
                chartData.addChartValues (m_detaildata.nWriteHitSeq, null);
                chartData.addChartValues (m_detaildata.nWriteHitRnd, null);
                break;
            case 5:         // BackTrans.
                chartData.addChartValues (m_detaildata.nBackTransCtoD, null);
                chartData.addChartValues (m_detaildata.nBackTransDtoCSeq, null);
                chartData.addChartValues (m_detaildata.nBackTransDtoCRnd, null);
                break;
        }
    }
    
    /*
     * Set Detail Flg
     */
    public void SetDetailFlg (boolean bFlg)
    {
        m_bDetailFlg = bFlg;
    }

    /*
     * Clear drawn chart data and flags
     */
    public void ClearDrawedChartData () {
        m_drawedchartData = null;
        m_detaildata = null;
        m_bDetailFlg = false;
        m_bIsLUNSelected = false;
        // Unchecking the box can fire the item listener and redraw unless m_UndoCheckEvent is set.
        DetailCheck.setSelected (false);
    }


    // Set KB Flg
    public void setYAxisKB (boolean KBflg) {
        m_bYAxis_KB_Flg = KBflg;
    }
    
    private void DetailCheckSelectionChanged (ItemEvent e) {
        // While m_UndoCheckEvent is true, check box changes are ignored.
        if (!m_UndoCheckEvent) {
            // The combo follows the check box only after a LUN has been selected.
            if (m_bIsLUNSelected) {
                DetailCombo.setEnabled (DetailCheck.isSelected ());
            }

            // The redraw covers the current monitoring time and uses the table model's cached
            // data, not m_detaildata.
            RJHihChartData chartData = new RJHihChartData ();
            chartData.setDrawTerm(
                supplier.getMonitoringInfo ().getMonitoringTime ());
            ((RJHihPerfPPCTableModel) tablepanel.getDataModel ()).collectCacheChartData (chartData);
            drawScale (chartData);
            drawChart (chartData);
        }
    }

    /*
     * LUN 選択されたかのフラグ設定
     */
    public void SetLUNSelected () {
        m_bIsLUNSelected = true;
    }
    
}
