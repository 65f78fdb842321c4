/*
 * Table model for the parity group rows of the physical tab. defineTable lays out the columns,
 * addRow copies one group element's values into a row entry under the same keys, and getValueAt
 * reads them back with markers added to the usage cells. collectChartData builds a use rate
 * request for the chart rows, sends it through the supplier and pushes each returned series, with
 * any move history, into the chart data. addArgument is the per-row hook this model supplies for
 * filling that request.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.Vector;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmPGUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalPGUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmPGUseRate;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 *  物理タブ(PGグループ)のテーブルモデル
 */
public class RJHihPhPGrpTableModel extends RJHihPhysicalTableModel {

    /**
     *  コンストラクタ
     *  @param supplier - データサプライヤー
     */
    public RJHihPhPGrpTableModel(RJHihDataSupplier supplier) {
        super(supplier);
    }

    /**
     *  テーブルの定義
     */
    protected void defineTable() {
        setHeaderMode(2);
        super.defineTable();
        // COLOR is only registered as a key, with no header or width, so addRow can keep the
        // group's abnormal component value in the row.
        columnNames.addKey("COLOR");
        addRHColumnInfo("ELM", RJcGuide.text("PerformanceManagement/PgListPgLbl"),
                        80, new RJHihElement(), false, 0);
        setVisibleIcon("ELM", false);
        columnNames.setSearchKey("ELM");
        addColumnInfo("RAID", RJcGuide.text("PerformanceManagement/PgListRaidLevelLbl"),
                      100, new String(""), false, 0);
        addColumnInfo("HDD", RJcGuide.text("PerformanceManagement/PgListDriveTypeLbl"),
                      100, new String(""), false, 0);
        // 状態遷移
        columnNames.addKey("MOV");
        addColumnInfo("AVE", RJcGuide.text("PerformanceManagement/PgListUsageAverageLbl"),
                      60, new Integer(0), false, 4);
        setSpecialHeader("AVE", RJcGuide.text("PerformanceManagement/PgListUsageLbl"), 2);
        addColumnInfo("MAX", RJcGuide.text("PerformanceManagement/PgListUsageMaxLbl"),
                      60, new Integer(0), false, 4);
    }

    /**
     *  行データの追加
     *  @param element - RJHihPhPGrpElement
     */
    public void addRow(RJcElement element) {
        // Any element that is not an RJHihPhPGrpElement makes this cast throw ClassCastException.
        RJHihPhPGrpElement pg = (RJHihPhPGrpElement)element;
        RJaDataModelEntry entry = availEntry(super.setElement(element));
        entry.put("COLOR", pg.getAbnoCompo());
        entry.put("SEL", pg.getSelection());
        entry.put("ELM", element);
        entry.put("RAID", pg.getRaidLevel());
        entry.put("HDD", pg.getHDD());
        entry.put("MOV", pg.getMoveHistory());
        entry.put("AVE", pg.getRateAverage());
        entry.put("MAX", pg.getRateMaximum());
    }

    /**
     *  セルデータを返す
     *  平均が0で最大が0より大きい場合は"+"を付加、ロングレンジで状態遷移ありの場合は"!"を付加
     */
    public Object getValueAt(int row, Object column) {
        // Example: AVE 0 and MAX 12 in a long range with movement give "!+0" for AVE and "!12" for
        // MAX. AVE 5 with no movement stays the Integer 5, so a cell is a String only when a
        // marker was added.
        Object value = super.getValueAt(row, column);
        if ((column.equals("AVE") || column.equals("MAX")) && value != null) {
            RJaDataModelEntry entry = (RJaDataModelEntry)rows.get(row);
            String add = "";
            Integer max = (Integer)entry.get("MAX");
            if (column.equals("AVE") && ((Integer)value).intValue() == 0
                && max != null && max.intValue() > 0) {
                add = "+";
            }
            Boolean moveHistory = (Boolean)entry.get("MOV");
            // The "!" goes in front of any "+" and applies to both usage columns, but never in the
            // short range.
            if (!isShortRange() && moveHistory != null && moveHistory.booleanValue()) {
                add = "!" + add;
            }
            if (add.length() > 0) {
                value = add + value.toString();
            }
        }
        return value;
    }

    /**
     * 使用率の平均値のソートでは最大値をセカンダリーキーとする
     */
    protected void setSortKey(Vector keyList, Object key) {
        // Rows tied on the average are ordered by the maximum, and every column falls back to the
        // element key last.
        if (key.equals("AVE")) {
            keyList.add(new RJaDataModel.SortKey("MAX"));
        }
        keyList.add(new RJaDataModel.SortKey("ELM"));
    }

    /**
     *  チャートデータ用データの取得
     *  @param chartData - チャートデータオブジェクト
     */
    public void collectChartData(RJHihChartData chartData) {
        int count = getChartCount();
        // With no chart rows nothing is requested, and completeChartValues is not called.
        if (count <= 0) {
            return;
        }
        RJHihMonitoringInfo info = supplier.getMonitoringInfo();
        RJHihTimePair time = info.getMonitoringTime();
        HIHsmPGUseRateArgInfo arg = null;
        // Range kind 0 takes the physical argument class and any other kind takes the base class,
        // both with the same from and to times and row count.
        if (info.getRangeKind() == 0) {
            arg = new HIHsmPhysicalPGUseRateArgInfo(1, time.getFromTime(), time.getToTime(), count);
        } else {
            arg = new HIHsmPGUseRateArgInfo(1, time.getFromTime(), time.getToTime(), count);
        }
        setArgument(arg, chartData);

        MonitorInfoCollection collection = (MonitorInfoCollection)(supplier.getMonitorInfo(arg));
        for (int i = 0; i < collection.size(); i++) {
            HIHsmUseRateBase rate = (HIHsmUseRateBase)collection.get(i);
            int[] history = null;
            // Only HIHsmPGUseRate results carry a move history; other results add their values
            // with a null history.
            if (rate instanceof HIHsmPGUseRate) {
                history = ((HIHsmPGUseRate)rate).getMoveHistory();
            }
            chartData.addChartValues(rate.getUseRate(), history);
        }
        chartData.completeChartValues();
    }

    /**
     *  引数情報の設定
     *  @param arg - 引数情報
     *  @param element - RJHihPhPGrpElement
     *  @param index - 設定位置
     */
    protected void addArgument(MonArg arg, RJcElement element, int index) {
        // Both argument types built in collectChartData are HIHsmPGUseRateArgInfo, so the cast
        // holds for them. index is the row's position in the request, and the group is given by
        // its FB4 and PG values.
        RJHihPhPGrpElement pg = (RJHihPhPGrpElement)element;
        ((HIHsmPGUseRateArgInfo)arg).setAllParam(index, pg.getFB4(), pg.getPG());
    }
}
