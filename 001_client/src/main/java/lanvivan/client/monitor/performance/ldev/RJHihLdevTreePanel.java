/*
 * Shows the LDEV tree and connects it to an RJHihLdChartPanel. It registers its monitoring info in
 * the shared map under "ShortN" and offers IOPS and MB/s as performance choices. When the choice
 * changes, it switches the chart panel's index, swaps the detail combo box between the IO and MB
 * item lists, and reselects the node. It also holds the selected element, and refreshTree clears
 * that element's page-list map before the superclass refresh runs.
 */
package lanvivan.client.monitor.performance.ldev;

import java.util.HashMap;

import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihExComboBox;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihMonitoringInfoSN;
import lanvivan.client.monitor.com.RJHihPageListInfo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;

/**
 *
 * 性能情報(記憶域管理)機能: LDEV情報ツリーパネルクラス。
 *
 */
public class RJHihLdevTreePanel extends RJHihPerfTreePanel {
    // ID
    private static final String      identifier = "ShortN";
    
    // パフォーマンスコンボボックスデータ領域
    private static final String[] combItems = { "LDEV/RATE_IOPS",
                                                "LDEV/RATE_MBPS",
    };

    // 詳細情報コンボボックス
    private RJHihExComboBox detailCombo = null;

    // チャートパネル
    private RJHihLdChartPanel chartPanel = null;
    
    // 選択ノード
    private RJHihElement selectedElement = null;
    
    /**
     * コンストラクタ
     */
    public RJHihLdevTreePanel() {
        // Passes null for everything; with no chart panel there is no detail combo either.
        this(null, null, null);
    }
    
    /**
     * コンストラクタ
     * @param supplier RJHihDataSupplier
     * @param manager RJcTablePanel
     * @param table チャートパネル
     */
    public RJHihLdevTreePanel(RJHihDataSupplier supplier,
                              RJcTablePanel manager,
                              RJHihLdChartPanel table) {
        // The title is passed as a resource key, the same way combItems holds keys.
        super(supplier, manager);
        setTitle("LDEV/LDEV");
        this.chartPanel = table;

        // detailCombo is taken from the chart panel and stays null when no chart panel is given.
        if (chartPanel != null) {
            detailCombo = chartPanel.getDetailComboBox();
        }
    }
    
    /* (非 Javadoc)
     * @see lanvivan.client.monitor.com.RJHihTreePanel
     *     #initMonitoringInfo(java.util.HashMap)
     */
    public void initMonitoringInfo(HashMap monitoringInfoSet) {
        // Looks up the shared entry for this panel's identifier.
        RJHihMonitoringInfo monitoringInfo = (RJHihMonitoringInfo) monitoringInfoSet
                .get(getIdentifier());

        // A new RJHihMonitoringInfoSN is created and stored only when the key is absent, so an
        // entry already registered under "ShortN" is reused.
        if (monitoringInfo == null) {
            monitoringInfo = new RJHihMonitoringInfoSN(getIdentifier(),
                                                       supplier);
            monitoringInfoSet.put(getIdentifier(), monitoringInfo);
        }

    }

    /* (非 Javadoc)
     * @see lanvivan.client.monitor.com.RJHihTreePanel#getIdentifier()
     */
    public String getIdentifier() {
        return identifier;
    }

    /* (非 Javadoc)
     * @see lanvivan.client.monitor.performance.RJHihPerfTreePanel
     *     #getComboItems()
     */
    protected Object[] getComboItems() {
        // Index 0 is IOPS and index 1 is MB/s. comboItemChanged relies on this order when it maps
        // index 0 to the IO detail items.
        return combItems;
    }
    
    /* (非 Javadoc)
     * @see lanvivan.client.monitor.performance.RJHihPerfTreePanel
     *     #setRootObject()
     */
    protected void setRootObject() {
        // The root element receives the supplier, this panel and the chart panel.
        setRootObject(new RJHihLdRootElement(supplier, this, chartPanel));
    }

    /* (非 Javadoc)
     * @see lanvivan.client.monitor.performance.RJHihPerfTreePanel
     *     #comboItemChanged(int)
     */
    public void comboItemChanged(int index) {
        // An index of -1 means nothing is selected, and the event is ignored.
        if (index != -1) {
            chartPanel.setPerfComboIndex(index);
            String[] items = (index == 0)
                           ? RJHihLdChartPanel.DetailItemsIO : RJHihLdChartPanel.DetailItemsMB;
            // The detail items are replaced to match the new performance index before the node is
            // reselected.
            detailCombo.setItems(items, null);
            // Reselecting the current node makes the view reload with the new index and detail
            // items.
            super.selectNode();
        }
    }

    /**
     * 選択ノードの取得。
     * @return 選択ノード
     */
    public RJHihElement getSelectedElement() {
        return selectedElement;
    }

    /**
     * 選択ノードの設定。
     * @param selectedElement 選択ノード
     */
    public void setSelectedElement(RJHihElement selectedElement) {
        this.selectedElement = selectedElement;
    }

	/**
	 * The old selection's page-list map is cleared before the superclass refresh.
	 */
	public void refreshTree() {
        if (getSelectedElement() != null) {
            RJHihPageListInfo pageListInfo = getSelectedElement().getPageListInfo();
            if (pageListInfo != null)
            	pageListInfo.mapClear();
        }
        // The selection is cleared before the superclass refresh, so the new tree starts with no
        // selected element.
        setSelectedElement(null);

        super.refreshTree();
    }
}
