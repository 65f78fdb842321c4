/*
 * Base table model for access path usage. Each row holds one RJHihPhPathElement, and rows of
 * different element types may sit in one table. defineTable(kind) chooses the endpoint headers,
 * and getValueAt marks a zero average that has a nonzero maximum. The chart helpers all walk the
 * rows in the same order and keep only selected rows of one type. getChartCount gives the request
 * size, setArgument gives each such row its position 0, 1, 2 in the request, and addChartData
 * reads the results back by that same position.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.Enumeration;
import java.util.Vector;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * アクセスパス使用率のテーブルモデル
 * 行はRJHihPhPathElementで、エレメントタイプ毎に使用率を取得する。
 */
public abstract class RJHihPhPathTableModel extends RJHihPhysicalTableModel {

    /** パス種別毎の始点・終点のカラム名 (0:アダプタ-CSW 1:アダプタ-SM 2:CSW-キャッシュ) */
    private static final String[][] PATH_LABELS = {
        { "PerformanceManagement/PathListAdapterLbl", "PerformanceManagement/PathListCswLbl" },
        { "PerformanceManagement/PathListAdapterLbl", "PerformanceManagement/PathListSmLbl" },
        { "PerformanceManagement/PathListCswLbl", "PerformanceManagement/PathListCacheLbl" }
    };

    public RJHihPhPathTableModel(RJHihDataSupplier supplier) {
        super(supplier);
    }

    /**
     * テーブルのカラム定義
     * @param kind パス種別 (0:アダプタ-CSW 1:アダプタ-SM 2:CSW-キャッシュ)
     */
    public void defineTable(int kind) {
        // kind indexes PATH_LABELS, so only 0, 1 and 2 are valid; anything else throws
        // ArrayIndexOutOfBoundsException.
        this.modelId = kind;
        setHeaderMode(2);
        addRHColumnInfo("ELM", RJcGuide.text(PATH_LABELS[kind][0]), 80, new RJHihElement(), false, 0);
        setVisibleIcon("ELM", false);
        columnNames.setSearchKey("ELM");
        addColumnInfo("TO", RJcGuide.text(PATH_LABELS[kind][1]), 80, new String(""), false, 0);
        addColumnInfo("AVE", RJcGuide.text("PerformanceManagement/PathListUsageAverageLbl"), 60, new String(""), false, 4);
        setSpecialHeader("AVE", RJcGuide.text("PerformanceManagement/PathListUsageLbl"), 2);
        addColumnInfo("MAX", RJcGuide.text("PerformanceManagement/PathListUsageMaxLbl"), 60, new String(""), false, 4);
    }

    public void addRow(RJcElement elm) {
        RJaDataModelEntry entry = availEntry(super.setElement(elm));
        RJHihPhPathElement path = (RJHihPhPathElement)elm;
        entry.put("SEL", path.getSelection());
        entry.put("ELM", elm);
        entry.put("TO", path.getSecondName());
        entry.put("AVE", path.getRateAverage());
        entry.put("MAX", path.getRateMaximum());
    }

    public Object getValueAt(int row, Object columnKey) {
        Object value = super.getValueAt(row, columnKey);
        // 使用率(平均)が0、かつ、最大が0でない場合は、平均を+0と表記する
        if (columnKey.equals("AVE")) {
            Integer maxValue = (Integer)((RJaDataModelEntry)rows.get(row)).get("MAX");
            // Example: AVE 0 with MAX 7 shows "+0", while AVE 0 with MAX 0 or null stays 0. MAX
            // itself is never marked here.
            if ((value != null) && (((Integer)value).intValue() == 0) && (maxValue != null) && (maxValue.intValue() > 0)) {
                value = new StringBuffer("+").append(value.toString()).toString();
            }
        }
        return value;
    }

    protected void setSortKey(Vector keys, Object columnKey) {
        if (columnKey.equals("AVE")) {
            // Ties on the average are broken by the maximum, then by the element.
            keys.add(new RJaDataModel.SortKey("MAX"));
        }
        keys.add(new RJaDataModel.SortKey("ELM"));
    }

    /**
     * 指定タイプのグラフ対象行数
     * @param type エレメントタイプ
     */
    protected int getChartCount(int type) {
        // This uses the same filter as setArgument and addChartData, so the count matches the
        // number of positions they fill.
        int count = 0;
        Enumeration vct = elements();
        while (vct.hasMoreElements()) {
            RJHihPhPathElement element = (RJHihPhPathElement)((RJaDataModelEntry)vct.nextElement()).get("ELM");
            if (element.getElementType() == type && element.getSelection().booleanValue()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 指定タイプのグラフ対象行を、行順に引数へ設定する。
     * @param arg  引数
     * @param type エレメントタイプ
     */
    protected void setArgument(MonArg arg, int type) {
        // key grows only for matching rows, so the positions run from 0 to getChartCount(type) -
        // 1.
        int key = 0;
        Enumeration vct = elements();
        while (vct.hasMoreElements()) {
            RJHihPhPathElement element = (RJHihPhPathElement)((RJaDataModelEntry)vct.nextElement()).get("ELM");
            if (element.getElementType() == type && element.getSelection().booleanValue()) {
                addArgument(arg, element, key++);
            }
        }
    }

    /**
     * 2種類のパスの使用率をグラフデータに設定する（凡例と値は引数の設定順）。
     */
    protected void setChartData(RJHihChartData data, int type1, MonitorInfoCollection values1,
                                int type2, MonitorInfoCollection values2) {
        // Legends and values for type1 come before those for type2, and labels and values are
        // completed once, after both.
        addChartData(data, type1, values1);
        addChartData(data, type2, values2);
        data.completeLabels();
        data.completeChartValues();
    }

    private void addChartData(RJHihChartData data, int type, MonitorInfoCollection values) {
        // A null result skips just this type, so the other type can still be drawn.
        if (values == null) {
            return;
        }
        int index = 0;
        Enumeration vct = elements();
        while (vct.hasMoreElements()) {
            RJHihPhPathElement element = (RJHihPhPathElement)((RJaDataModelEntry)vct.nextElement()).get("ELM");
            if (element.getElementType() == type && element.getSelection().booleanValue()) {
                data.addLabel(element.getEditingName());
                // values must hold one result per matching row, in the row order setArgument used,
                // because index follows that order.
                data.addChartValues(((HIHsmUseRateBase)values.get(index++)).getUseRate(), null);
            }
        }
    }
}
