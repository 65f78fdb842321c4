/*
 * Table model for the DKP list. defineTable adds an element column and average and maximum use
 * rate columns after the base columns, and addRow copies a DKP element's selection, element and
 * rates into a row. getValueAt shows a zero average as "+0" when the maximum is above zero, and
 * sorting on the average column puts the maximum first. collectChartData sends one use rate
 * request covering all chart targets and passes each returned series to the chart data.
 * addArgument is the hook that writes a target's cluster, DKA and DKP numbers into a request slot.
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
import lanvivan.serverux.arg.monitor.HIHsmDKPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDKPUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

//***************************************************************
//
//  DKP表示テーブルのモデルクラス
//
//***************************************************************
public class RJHihPhDkpTableModel extends RJHihPhysicalTableModel {

    //****************************************************************
    //
    //  モデルクラス構築
    //
    //****************************************************************
    public RJHihPhDkpTableModel(RJHihDataSupplier supplier) {
        super(supplier);
    }

    //****************************************************************
    //
    //  テーブルのカラム定義
    //
    //****************************************************************
    protected void defineTable() {
        setHeaderMode(2);
        // The base column definitions are added first, so the columns here come after them.
        super.defineTable();
        // The element is shown in a row-header column and serves as the search key.
        addRHColumnInfo("ELM", RJcGuide.text("PerformanceManagement/DkpListIdLbl"), 80, new RJHihElement(), false, 0);
        setVisibleIcon("ELM", false);
        columnNames.setSearchKey("ELM");
        addColumnInfo("AVE"   , RJcGuide.text("PerformanceManagement/DkpListUsageAverageLbl"), 60, new String(""), false, 4);
        // AVE also gets the DkpListUsageLbl header text.
        setSpecialHeader("AVE", RJcGuide.text("PerformanceManagement/DkpListUsageLbl"), 2);
        addColumnInfo("MAX"   , RJcGuide.text("PerformanceManagement/DkpListUsageMaxLbl"), 60, new String(""), false, 4);
    }

    //****************************************************************
    //
    //  エントリ追加
    //
    //****************************************************************
    public void addRow(RJcElement elm) {
        RJaDataModelEntry entry = availEntry(super.setElement(elm));
        // SEL holds the element's selection object itself, so later changes to that object reach
        // this row.
        entry.put("SEL", ((RJHihPhDkpElement) elm).getSelection());
        entry.put("ELM", elm);
        // The rates are stored as Integers and stay null when none was collected.
        entry.put("AVE", ((RJHihPhDkpElement) elm).getRateAverage());
        entry.put("MAX", ((RJHihPhDkpElement) elm).getRateMaximum());
    }

    //****************************************************************
    //
    //  テーブル値取得
    //
    //****************************************************************
    public Object getValueAt(int rowIndex, Object columnKey) {
        Object value = super.getValueAt(rowIndex, columnKey);

        // For example, AVE 0 with MAX 5 returns the String "+0", and AVE 0 with MAX 0 returns the
        // Integer 0. A null AVE or null MAX returns the value unchanged. Callers must accept a
        // String in this column.
        if (columnKey.equals("AVE")) {
            // MAX is read from the raw row entry, not through getValueAt.
            RJaDataModelEntry entry = (RJaDataModelEntry) rows.get(rowIndex);
            Integer maxValue = (Integer) entry.get("MAX");
            //  使用率(平均)が0、かつ、最大が0でない場合は、平均を+0と表記する
            if ((value != null) && (((Integer)value).intValue() == 0) && (maxValue != null) && (maxValue.intValue() > 0)) {
                value = new StringBuffer("+").append(value.toString()).toString();
            }
        }
        return value;
    }

    //****************************************************************
    //
    //  ソート定義
    //
    //****************************************************************
    protected void setSortKey(Vector keys, Object columnKey) {
        // Sorting on AVE puts MAX before ELM, and every column ends with ELM as a key.
        if (columnKey.equals("AVE")) {
            keys.add(new RJaDataModel.SortKey("MAX"));
        }
        keys.add(new RJaDataModel.SortKey("ELM"));
    }

    //****************************************************************
    //
    //  グラフ用測定データ収集
    //
    //****************************************************************
    public void collectChartData(RJHihChartData chartData) {
        // Nothing is requested when there are no chart targets.
        int nodeCnt = getChartCount();

        // グラフ対象数のチェック
        if (nodeCnt > 0) {

            MonArg arg = null;
            RJHihMonitoringInfo info = supplier.getMonitoringInfo();
            RJHihTimePair term = info.getMonitoringTime();

            //  測定範囲によって取得情報を分ける
            if (info.getRangeKind() == 0) {
                // Uses the same range-kind split as the folder's request, but with 1 instead of 2
                // as the first argument and one slot per chart target.
                arg = new HIHsmPhysicalDKPUseRateArgInfo(1, term.getFromTime(), term.getToTime(), nodeCnt);
            } else {
                arg = new HIHsmDKPUseRateArgInfo(1, term.getFromTime(), term.getToTime(), nodeCnt);
            }

            // setArgument from the base class fills the request for chartData.
            setArgument(arg, chartData);

            MonitorInfoCollection infos = (MonitorInfoCollection) supplier.getMonitorInfo(arg);

            // Adds one chart series per returned result, in the order returned, and
            // completeChartValues then closes the set.
            for (int idx = 0; idx < infos.size(); idx++) {
                chartData.addChartValues(((HIHsmUseRateBase) infos.get(idx)).getUseRate(), null);
            }
            chartData.completeChartValues();
        }
    }

    //****************************************************************
    //
    //  補助引数の設定
    //
    //  IN:  MonArg             < 対象引数 >
    //       RJcElement      < テーブルのエレメント >
    //       int                < テーブル行 >
    //
    //****************************************************************
    protected void addArgument(MonArg argument, RJcElement elm, int row) {
        // row is the request slot. The casts require the element to be a DKP element and the
        // argument to be a DKP use rate type.
        RJHihPhDkpElement dkpElement = (RJHihPhDkpElement) elm;
        ((HIHsmDKPUseRateArgInfo) argument).setAllParam(row, dkpElement.getClusterNo(), dkpElement.getDkaNo(), dkpElement.getDkpNo());
    }

}
