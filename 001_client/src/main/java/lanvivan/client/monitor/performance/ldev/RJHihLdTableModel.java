/*
 * Backs the LDEV performance table and its charts. getValueAt reformats three columns for display.
 * setNormalChartValues and setDetailChartValues fill a chart collection whose keys are an item
 * constant plus the suffix "N" (normal) or "D" (detail). getAvailKey builds a key the same way
 * from the panel's detail combo box and check box. enableComponents turns those controls and the
 * Y-axis combo on or off from the row selection, the chart count and the monitoring term. modelId,
 * set through defineTable, picks the item list and changes the detail rule.
 */
package lanvivan.client.monitor.performance.ldev;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartDataCollection;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;
import lanvivan.client.monitor.performance.RJHihPerfPPCTableModel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.serverux.data.LDEVAbilityBase;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 *
 * 
 * 性能情報(記憶域管理)機能: LDEV情報テーブルモデルクラス。
 * 
 */
public class RJHihLdTableModel extends RJHihPerfPPCTableModel {

    // グラフプロット対象ID
	public static final String KeyIOPS       = "LDEV/DetailComboItemIORate"; // IOPS
	public static final String KeyRead       = "LDEV/DetailComboItemRead";   // READ
	public static final String KeyWrite      = "LDEV/DetailComboItemWrite";  // WRITE
	public static final String KeyReadHit    = "LDEV/DetailComboItemReadHit";  // READ HIT
	public static final String KeyWriteHit   = "LDEV/DetailComboItemWriteHit"; // WRITE HIT
	
	/**
	 * The two Back-transfer keys close both arrays, but the transfer-rate key appears only in
	 * keyN, so it has no detail series.
	 */
	public static final String KeyBackTrans  = "LDEV/DetailComboItemBackTrans";  // Back転送
	public static final String KeyTransRate  = "LDEV/DetailComboItemTransRate";  // Back転送率
	
    /**
     * Suffixes that split each item into a normal series and a detail series, so the same item
     * constant yields two distinct keys, such as KeyRead + "N" and KeyRead + "D".
     */
    protected static final String NML = "N";
    protected static final String DTL = "D";
    
    /**
     * 通常項目： ID
     */
    protected static final String[] keyN = {
    	KeyIOPS  + NML,
    	KeyRead  + NML,
    	KeyWrite + NML,
    	KeyReadHit  + NML,
    	KeyWriteHit + NML,
    	KeyBackTrans  + NML,
    	KeyTransRate  + NML
    };

    /**
     * 詳細項目： ID
     */
    protected static final String[] keyD = {
    	KeyIOPS  + DTL,
    	KeyRead  + DTL,
    	KeyWrite + DTL,
    	KeyReadHit  + DTL,
    	KeyWriteHit + DTL,
    	KeyBackTrans  + DTL
	};
    
    /**
     * 
     *  コンストラクタ
     * @param supplier RJHihDataSupplier
     */
    public RJHihLdTableModel(RJHihDataSupplier supplier) {
        // The supplier is read later through the inherited supplier field to get the monitoring
        // term for each chart.
        super(supplier);
    }
    
    /**
     * 
     * @param modelID
     */
    public void defineTable(int modelID) {
        // A modelId of 0 makes getAvailKey use DetailItemsIO and lets enableComponents enable the
        // detail check box at any combo index. Any other value uses DetailItemsMB and blocks the
        // detail check box at combo index 0.
        this.modelId = modelID;
    }
    
    /* (非 Javadoc)
     * @see lanvivan.client.monitor.performance.RJHihPerfTableModel
     * addRow(lanvivan.client.monitor.com.RJHihElement)
     */
    public void addRow(RJHihElement element) {}

    /* (非 Javadoc)
     * @see lanvivan.client.monitor.performance.RJHihPerfTableModel#getValueAt(int, java.lang.Object)
     */
    public Object getValueAt(int rowIndex, Object id) {
        // Starts from the superclass value and replaces it only for the three column IDs below.
        // All other IDs return it unchanged.
        Object result = super.getValueAt(rowIndex, id);
        // The raw Long is shown as a MiB string. If the row has no value, the superclass result is
        // kept.
        if (id.equals("TRANSRATE")) {
            Long value = (Long)((RJaDataModelEntry)rows.get(rowIndex)).get(id);
            if (value != null)
                result = new String(RJHihElement.toMiBValue(value.longValue()));
        } else if (id.equals("RESPONSE")) {
            // Same pattern as TRANSRATE, but the Long is formatted as seconds.
            Long value = (Long)((RJaDataModelEntry)rows.get(rowIndex)).get(id);
            if (value != null)
                result = new String(RJHihElement.toSecValue(value.longValue()));
        } else if (id.equals("CLPR#")) {
            // The CLPR number and the CLPRN name from the same row entry are combined into one
            // display string.
            RJaDataModelEntry entry = ((RJaDataModelEntry)rows.get(rowIndex));
            result = RJHihElement.toClprString((Integer)entry.get("CLPR#"), (String)entry.get("CLPRN")); 
        }
        return result;
    }
    

    /**
     * Delegates unchanged to the superclass.
     */
    public void collectChartData(RJHihChartDataCollection chartDataList) {
        super.collectChartData(chartDataList);
    }
    
    /**
     * グラフデータ項目のセット。(LDEV)<br>
     * @param chartDataList RJHihChartDataCollection
     * @param values        MonitorInfoCollection
     * @param info          RJHihChartData          
     */
    protected void setNormalChartValues(RJHihChartDataCollection chartDataList,
	        							MonitorInfoCollection    values,
	        							RJHihChartData           info) {
        // 通常項目プロット領域の初期化
        for (int i = 0; i < keyN.length; i++) {
            // Each of the seven normal keys gets a new series carrying the current monitoring term
            // and the labels taken from info.
            RJHihChartData chartData = new RJHihChartData();
            chartData.setDrawTerm(supplier.getMonitoringInfo().getMonitoringTime());
            chartData.setLabels(info.getLabels());
            chartDataList.put(keyN[i], chartData);
        }
        
        // 通常項目プロットデータの生成
        for (int index = 0; index < values.size(); index++) {
            // Each entry in values must be an LDEVAbilityBase, or the cast throws
            // ClassCastException. Each entry appends one value to every series, in entry order, so
            // three entries give each series three points. The axis titles are set again on each
            // pass with the same text.
            LDEVAbilityBase entity = (LDEVAbilityBase)values.get(index);
            
            // IO情報
            RJHihChartData chartData = (RJHihChartData)chartDataList.get(KeyIOPS + NML);
            chartData.addChartValues(entity.getIOPerSec());
            chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_IORATE"));
            
            // Ｒｅａｄ
            chartData = (RJHihChartData)chartDataList.get(KeyRead + NML);
            chartData.addChartValues(entity.getReadIOPerSec());
            chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_READ"));

            // ライト
            chartData = (RJHihChartData)chartDataList.get(KeyWrite + NML);
            chartData.addChartValues(entity.getWriteIOPerSec());
            chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_WRITE"));
            
            // ＲｅａｄＨｉｔ
            chartData = (RJHihChartData)chartDataList.get(KeyReadHit + NML);
            chartData.addChartValues(entity.getReadHit());
            chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_READHIT"));
            
            // ＷｒｉｔｅＨｉｔ
            chartData = (RJHihChartData)chartDataList.get(KeyWriteHit + NML);
            chartData.addChartValues(entity.getWriteHit());
            chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_WRITEHIT"));
            
            // Back転送
            chartData = (RJHihChartData)chartDataList.get(KeyBackTrans + NML);
            chartData.addChartValues(entity.getDataTransCtoD());
            chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_BACKTRANS"));
            
            // Back転送率
            chartData = (RJHihChartData)chartDataList.get(KeyTransRate + NML);
            // The transfer-rate series is the only one added here through the two-argument
            // addChartValues.
            chartData.addChartValues(entity.getTransRate(), 1);
            chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_TRANSRATE"));
        }
        
        // Finishing runs only after every entry has been appended, once per normal key.
        for (int i = 0; i < keyN.length; i++) {
            RJHihChartData chartData = (RJHihChartData)chartDataList.get(keyN[i]);
            chartData.completeChartValues();
        }
    }

    /**
     * 詳細情報プロットデータの生成。 (LDEV)
     * @param chartDataList RJHihChartDataCollection 
     * @param values        MonitorInfoCollection
     */
    protected void setDetailChartValues(RJHihChartDataCollection chartDataList,
                                        MonitorInfoCollection values) {
        // 詳細項目プロット領域の初期化
        for (int i = 0; i < keyD.length; i++) {
            // Unlike the normal series, these take no labels from outside. Each one gets its own
            // three legend labels below.
            RJHihChartData chartData = new RJHihChartData();
            chartData.setDrawTerm(supplier.getMonitoringInfo().getMonitoringTime());
            chartDataList.put(keyD[i], chartData);
        }
        
        // 詳細項目プロットデータの生成
        LDEVAbilityBase entity = (LDEVAbilityBase)values.get(0);
        
        // IO情報
        RJHihChartData chartData = (RJHihChartData)chartDataList.get(KeyIOPS + DTL);
        // Labels are added in the same order as the three addChartValues calls: sequential,
        // random, then CFW.
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_IORATE_SEQ"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_IORATE_RND"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_IORATE_CFW"));
        chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_IORATE"));
        chartData.addChartValues(entity.getIORateSeq(), null);
        chartData.addChartValues(entity.getIORateRnd(), null);
        chartData.addChartValues(entity.getIORateCFW(), null);
        
        // Ｒｅａｄ情報
        chartData = (RJHihChartData)chartDataList.get(KeyRead + DTL);
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_READ_SEQ"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_READ_RND"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_READ_CFW"));
        chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_READ"));
        chartData.addChartValues(entity.getReadSeq(), null);
        chartData.addChartValues(entity.getReadRnd(), null);
        chartData.addChartValues(entity.getReadCFW(), null);

        // ライト情報
        chartData = (RJHihChartData)chartDataList.get(KeyWrite + DTL);
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_WRITE_SEQ"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_WRITE_RND"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_WRITE_CFW"));
        chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_WRITE"));
        chartData.addChartValues(entity.getWriteSeq(), null);
        chartData.addChartValues(entity.getWriteRnd(), null);
        chartData.addChartValues(entity.getWriteCFW(), null);

        // ＲｅａｄＨｉｔ情報
        chartData = (RJHihChartData)chartDataList.get(KeyReadHit + DTL);
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_READHIT_SEQ"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_READHIT_RND"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_READHIT_CFW"));
        chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_READHIT"));
        chartData.addChartValues(entity.getReadHitSeq(), null);
        chartData.addChartValues(entity.getReadHitRnd(), null);
        chartData.addChartValues(entity.getReadHitCFW(), null);

        // ＷｒｉｔｅＨｉｔ情報
        chartData = (RJHihChartData)chartDataList.get(KeyWriteHit + DTL);
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_WRITEHIT_SEQ"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_WRITEHIT_RND"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_WRITEHIT_CFW"));
        chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_WRITEHIT"));
        chartData.addChartValues(entity.getWriteHitSeq(), null);
        chartData.addChartValues(entity.getWriteHitRnd(), null);
        chartData.addChartValues(entity.getWriteHitCFW(), null);

        // Back転送情報
        chartData = (RJHihChartData)chartDataList.get(KeyBackTrans + DTL);
        // Back transfer uses a different trio: C-to-D first, then D-to-C sequential and D-to-C
        // random.
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_BACKTRANS_CTD"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_BACKTRANS_DTCSEQ"));
        chartData.addLabel(RJcGuide.text("LDEV/CHARTLEGEND_BACKTRANS_DTCRND"));
        chartData.setAxisYTitle(RJcGuide.text("LDEV/AXISSCALELABEL_BACKTRANS"));
        chartData.addChartValues(entity.getBackTransCtoD(), null);
        chartData.addChartValues(entity.getBackTransDtoCSeq(), null);
        chartData.addChartValues(entity.getBackTransDtoCRnd(), null);
        
        // Labels and values of all six detail keys are finished only after every series has been
        // filled.
        for (int i = 0; i < keyD.length; i++) {
            chartData = (RJHihChartData)chartDataList.get(keyD[i]);
            chartData.completeLabels();
            chartData.completeChartValues();
        }
    }

    /**
     * 利用可能なＩｄの取得。
     * @return Ｉｄ情報
     */
    protected String getAvailKey() {
        // Builds the key of the chart to show from the detail controls looked up by name on the
        // manager panel.
        JCheckBox      checkDetail = (JCheckBox)     ((RJHihTablePanel) manager).getComponent("LDEV/DetailCheck");
        JComboBox      comboDetail = (JComboBox)     ((RJHihTablePanel) manager).getComponent("LDEV/DetailCombo");
        // modelId 0 selects the IO item list and any other value selects the MB list, the same
        // 0/non-0 split RJHihLdevTreePanel.comboItemChanged applies to the performance combo
        // index.
        String[]       items =       (modelId == 0)? RJHihLdChartPanel.DetailItemsIO : RJHihLdChartPanel.DetailItemsMB;
        StringBuffer   buffer =      new StringBuffer();
        int            selectIndex = 0;
        
        // 選択項目
        buffer.append((checkDetail.isEnabled() && checkDetail.isSelected())? DTL : NML);
        
        // When the combo box is disabled, selectIndex stays 0, so the first item is used.
        if (comboDetail.isEnabled()) selectIndex = comboDetail.getSelectedIndex();
        // The item is inserted in front of the suffix. For example, modelId 0, combo index 2 and
        // an enabled, ticked check box give DetailItemsIO[2] + "D".
        buffer.insert(0, items[selectIndex]);
        return buffer.toString();
    }
    
    /* (非 Javadoc)
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent e) {
        // Control states are recomputed on every selection change in the table.
        enableComponents();
    }
    
    /* (非 Javadoc)
     * @see lanvivan.client.monitor.performance.RJHihPerfPPCTableModel#completedTable()
     */
    public void completedTable() {
        // The superclass finishes the table first, so the selection and chart count read by
        // enableComponents are current.
        super.completedTable();
        enableComponents();
    }
    
    /**
     * 画面コンポーネントの enable(有効)/disable(無効) コントロール。
     */
    private void enableComponents() {
        // All three controls start disabled and are re-enabled only by the conditions below. Any
        // path not covered leaves them off.
        JComboBox  comboAxisY =  (JComboBox) ((RJHihTablePanel) manager).getComponent("LDEV/AxisYComboBox");
        JCheckBox  checkDetail = (JCheckBox) ((RJHihTablePanel) manager).getComponent("LDEV/DetailCheck");
        JComboBox  comboDetail = (JComboBox) ((RJHihTablePanel) manager).getComponent("LDEV/DetailCombo");
        comboAxisY.setEnabled(false);
        checkDetail.setEnabled(false);
        comboDetail.setEnabled(false);
        
        // A null monitoring term keeps every control disabled, whatever the selection is.
        RJHihTimePair   term = supplier.getMonitoringInfo().getMonitoringTime();
        int[]           selectedRows = getSelectedRows();
        // 選択行数の設定。        
        ((RJHihPerfChartPanel)((RJHihPerfTablePanel)manager).getChart()).setSelectedRowCount(selectedRows.length);
        
        // Existing charts alone enable only the Y-axis combo. The detail controls also need
        // selected rows.
        int chartCount = getChartCount();
        if ((selectedRows.length > 0 || chartCount > 0) && term != null) {
            comboAxisY.setEnabled(true);
            if (selectedRows.length > 0) {
                comboDetail.setEnabled(true);
                
                // The detail check box needs exactly one selected row, and either modelId 0 or a
                // combo index other than 0. With modelId 1, one row and index 0, it stays disabled
                // and getAvailKey returns an "N" key.
                if (selectedRows.length == 1) {
                    int   selectIndex = comboDetail.getSelectedIndex();
                    if (modelId == 0 || selectIndex != 0) {
                        // 詳細項目選択可能制御
                        checkDetail.setEnabled(true);
                    }
                }
            }            
        }
    }
}
