/*
 * Builds and fills the LDEV table of the physical tab. defineTable registers the visible columns
 * and the hidden keys. addRow copies one LDEV element's values into a row entry under those keys.
 * getValueAt turns the stored integers into display strings, reading hidden keys of the same row
 * such as MOV, BAVE/BMAX and CLPRN. defineTable must run before rows are added, because modelId
 * decides whether the MRCF pair or the group-usage pair becomes visible. collectChartData makes
 * one supplier query over the monitoring time span and passes each result's rates to the chart
 * data.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihLdevElement;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmPGUseRate;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 *  物理タブ(LDEV)のテーブルモデル
 */
public class RJHihPhLdevTableModel extends RJHihPhysicalTableModel {

    /**
     *  コンストラクタ
     *  @param supplier - データサプライヤー
     */
    public RJHihPhLdevTableModel(RJHihDataSupplier supplier) {
        super(supplier);
    }

    /**
     *  テーブルの定義
     *  @param modelId - テーブルモデルID<p>
     *                   0の場合はMRCF使用率、それ以外はグループ使用率のカラムを表示
     */
    public void defineTable(int modelId) {

        // modelId 0 makes MAVE/MMAX visible columns below; any other value makes AAVE/AMAX visible
        // instead.
        this.modelId = modelId;

        // 自動伸縮モードの設定
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // ヘッダーの定義
        setHeaderMode(2);

        // カラムのキー登録
        columnNames.addKey("COLOR");

        // LDEV
        addRHColumnInfo("ELM", RJcGuide.text("PerformanceManagement/LdevListLdevLbl"),
                        96, new RJHihElement(), false, 0);
        setVisibleIcon("ELM", false);

        // 検索用キーの設定
        columnNames.setSearchKey("ELM");

        // エミュレーションタイプ
        addColumnInfo("ETYPE", RJcGuide.text("PerformanceManagement/LdevListEmulationLbl"),
                      70, new String(""), false, 0);

        // 状態遷移
        columnNames.addKey("MOV");

        // 使用率
        addColumnInfo("UAVE", RJcGuide.text("PerformanceManagement/LdevListUsageAverageLbl"),
                      70, new Integer(0), false, 4);
        setSpecialHeader("UAVE", RJcGuide.text("PerformanceManagement/LdevListUsageLbl"), 2);
        addColumnInfo("UMAX", RJcGuide.text("PerformanceManagement/LdevListUsageMaxLbl"),
                      50, new Integer(0), false, 4);

        // READ RND
        addColumnInfo("RRND", RJcGuide.text("PerformanceManagement/LdevListReadRndLbl"),
                      50, new Integer(0), false, 4);
        setSpecialHeader("RRND", RJcGuide.text("PerformanceManagement/LdevListReadRateLbl"), 2);

        // READ SEQ
        addColumnInfo("RSEQ", RJcGuide.text("PerformanceManagement/LdevListReadSeqLbl"),
                      50, new Integer(0), false, 4);

        // WRITE RND
        addColumnInfo("WRND", RJcGuide.text("PerformanceManagement/LdevListWriteRndLbl"),
                      50, new Integer(0), false, 4);
        setSpecialHeader("WRND", RJcGuide.text("PerformanceManagement/LdevListWriteRateLbl"), 2);

        // WRITE SEQ
        addColumnInfo("WSEQ", RJcGuide.text("PerformanceManagement/LdevListWriteSeqLbl"),
                      50, new Integer(0), false, 4);

        // 使用率(PGグループ)
        columnNames.addKey("BAVE");
        columnNames.addKey("BMAX");

        // The pair that is not shown is still registered as plain keys, so all four keys exist in
        // every model and addRow can put values under each of them.
        if (modelId == 0) {
            addColumnInfo("MAVE", RJcGuide.text("PerformanceManagement/LdevListGrpAverageLbl"),
                          70, new Integer(0), false, 4);
            setSpecialHeader("MAVE", RJcGuide.text("PerformanceManagement/LdevListMrcfUseLbl"), 2);
            addColumnInfo("MMAX", RJcGuide.text("PerformanceManagement/LdevListGrpMaxLbl"),
                          70, new Integer(0), false, 4);

            columnNames.addKey("AAVE");
            columnNames.addKey("AMAX");
        } else {
            columnNames.addKey("MAVE");
            columnNames.addKey("MMAX");

            // In long range, getValueAt replaces the AAVE and AMAX integers with the combined
            // "group -> user" strings built from BAVE/BMAX.
            addColumnInfo("AAVE", RJcGuide.text("PerformanceManagement/LdevListGrpAverageLbl"),
                          70, new Integer(0), false, 0);
            setSpecialHeader("AAVE", RJcGuide.text("PerformanceManagement/LdevListGrpUseLbl"), 2);
            addColumnInfo("AMAX", RJcGuide.text("PerformanceManagement/LdevListGrpMaxLbl"),
                          70, new Integer(0), false, 0);

        }

        // CLPR#
        addColumnInfo("CLPR#", RJcGuide.text("PerformanceManagement/LdevListClprNoLbl"),
                      80, new Integer(0), false, 0);
        // CLPRN is kept hidden and getValueAt merges it with CLPR# into a single cell text.
        columnNames.addKey("CLPRN");

    }

    /**
     *  行データの追加
     *  <p>
     *    <b>拡張RJcElementのデータをテーブルに設定</b><br>
     *    テーブルモデルのカラム名に指定したキー値にRJcElement内で保持しているデータを登録
     *  </p>
     *  @param element - RJcElement
     */
    public void addRow(RJcElement element) {
        // Every cast below assumes the element is an RJHihPhLdevElement; any other element type
        // throws ClassCastException here.
        RJaDataModelEntry entry = availEntry(super.setElement(element));

        entry.put("COLOR", ((RJHihPhLdevElement)element).getAbnoCompo());
        entry.put("SEL", ((RJHihPhLdevElement)element).getSelection());
        // ELM stores the element object itself, not a string; the column was registered with an
        // RJHihElement prototype.
        entry.put("ELM", element);
        entry.put("ETYPE", ((RJHihPhLdevElement)element).getEmulationType());
        entry.put("MOV", ((RJHihPhLdevElement)element).getMoveHistory());
        entry.put("UAVE", ((RJHihPhLdevElement)element).getRateAverage());
        entry.put("UMAX", ((RJHihPhLdevElement)element).getRateMaximum());
        entry.put("RRND", ((RJHihPhLdevElement)element).getReadRnd());
        entry.put("RSEQ", ((RJHihPhLdevElement)element).getReadSeq());
        entry.put("WRND", ((RJHihPhLdevElement)element).getWriteRnd());
        entry.put("WSEQ", ((RJHihPhLdevElement)element).getWriteSeq());
        entry.put("MAVE", ((RJHihPhLdevElement)element).getMrcfAverage());
        entry.put("MMAX", ((RJHihPhLdevElement)element).getMrcfMaximum());
        entry.put("BAVE", ((RJHihPhLdevElement)element).getPgRateAverage());
        entry.put("AAVE", ((RJHihPhLdevElement)element).getExpAverage());
        entry.put("BMAX", ((RJHihPhLdevElement)element).getPgRateMaximum());
        entry.put("AMAX", ((RJHihPhLdevElement)element).getExpMaximum());
        entry.put("CLPR#", ((RJHihPhLdevElement)element).getClprNo());
        entry.put("CLPRN", ((RJHihPhLdevElement)element).getClprName());
    }

    /**
     *  指定行と列のセルデータを返す
     *  <p>
     *    <b>セルデータを返す</b><br>
     *    指定した行と列に対応する、テーブルモデルのデータを返す。<br>
     *    また、オーバーライドして独自のセルデータ取得を指定できる。
     *  </p>
     *  @param row 行
     *  @param column 列名
     *  @return 指定したセルの実際の値（Object型）
     */
    public Object getValueAt(int row, Object column) {
        // The base value is the raw stored object. Long-range formatting is applied only when
        // isShortRange() is false. The CLPR# replacement below happens in both ranges.
        Object value = super.getValueAt(row, column);

        if (!isShortRange()) {
            value = getValueAtLong(value, row, column);
        }

        if (column.equals("CLPR#")) {
            RJaDataModelEntry entry = (RJaDataModelEntry)rows.get(row);
            // The casts assume CLPR# holds an Integer and CLPRN holds a String, as addRow stored
            // them.
            value = RJHihElement.toClprString((Integer)entry.get("CLPR#"), (String)entry.get("CLPRN") );
        }
        return value;
    }

    /**
     * ロングレンジ用の表記を取得
     *
     * @param value セルデータ
     * @param row       行番号
     * @param column    カラム名
     * @return ロングレンジ用表記にフォーマットされた値
     *         平均が0で最大が0より大きい場合は"+"を付加
     *         状態遷移ありの場合は"!"を付加
     */
    private Object getValueAtLong(Object value, int row, Object column) {

        // Example for one row with UAVE 0, UMAX 5 and MOV true: UAVE becomes "!+0" and UMAX
        // becomes "!5". If the value or MOV is null, the Integer is returned unchanged, with no
        // "+" or "!".
        if (column.equals("UAVE") || column.equals("UMAX")) {
                    // 状態遷移取得
            Boolean moveHistory = (Boolean)((RJaDataModelEntry)rows.get(row)).get("MOV");

            String add = "";
            if (column.equals("UAVE")) {
                Integer max = (Integer)((RJaDataModelEntry)rows.get(row)).get("UMAX");
                // A "+" marks an average of 0 in a row whose maximum is above 0.
                if (value!=null && (((Integer)value).intValue() == 0)
                    && (max != null) && (max.intValue() > 0)) {
                    add = "+";
                }
            }
            if (value!=null && moveHistory != null) {
                value = add + ((Integer)value).toString();
                if (moveHistory.booleanValue()) {
                    value = "!"+value;
                }
            }
        } else if (column.equals("AAVE")) {
            value = toGrpUseAveString(row, value);

        } else if (column.equals("AMAX")) {
            value = toGrpUseMaxString(row, value);
        }
        return value;
    }

    /**
     * ユーザ使用率の平均（Pgグループ使用率->ユーザ使用率）を文字列表記に変換
     * 平均が0で最大が0より大きい場合は"+"を付加
     *
     * @param row   行番号
     * @param value 使用率の平均
     * @return Pgグループ使用率->ユーザ使用率の文字列表記
     */
    private Object toGrpUseAveString(int row, Object value) {
        // The right side comes from AAVE (the value passed in) and the left side from BAVE. A null
        // on either side shows as "-". Example: BAVE 12, BMAX 30, AAVE 0, AMAX 3 gives "12 -> +0";
        // all four null gives "- -> -".
        String post = "-";
        Integer average = (Integer)value;
        if (average != null) {
            String add = "";
            Integer max = (Integer)((RJaDataModelEntry)rows.get(row)).get("AMAX");
            if (average.intValue() == 0 && max != null && max.intValue() > 0) {
                add = "+";
            }
            post = add + average.toString();
        }

        String pre = "-";
        Integer rateAve = (Integer)((RJaDataModelEntry)rows.get(row)).get("BAVE");
        if (rateAve != null) {
            String add = "";
            Integer max = (Integer)((RJaDataModelEntry)rows.get(row)).get("BMAX");
            if (rateAve.intValue() == 0 && max != null && max.intValue() > 0) {
                add = "+";
            }
            pre = add + rateAve.toString();
        }

        return pre +" -> " + post;
    }

    /**
     * ユーザ使用率の最大値（Pgグループ使用率->ユーザ使用率）を文字列表記に変換
     *
     * @param row   行番号
     * @param value 使用率の最大値
     * @return Pgグループ使用率->ユーザ使用率の文字列表記
     */
    private String toGrpUseMaxString(int row, Object value) {
        // Unlike the average, no "+" is added here. Example: BMAX 30 and AMAX null give "30 -> -".
        String post = "-";
        Integer max = (Integer)value;
        if (max != null) {
            post = max.toString();
        }

        String pre = "-";
        Integer rateMax = (Integer)((RJaDataModelEntry)rows.get(row)).get("BMAX");
        if (rateMax != null) {
            pre = rateMax.toString();
        }

        return pre +" -> " + post;
    }

    /**
     * ソートする際のキーの追加
     * 使用率の平均値のソートでは最大値をセカンダリーキーとする
     *
     * @param keyList SortKeyベクター
     * @param key カラム名
     */
    protected void setSortKey(Vector keyList, Object key) {
        // Only the secondary key is added here. UAVE gets UMAX and AAVE gets AMAX; every other
        // column gets none.
        if (key.equals("UAVE")) {
            keyList.add(new RJaDataModel.SortKey("UMAX"));
        } else if (key.equals("AAVE")) {
            keyList.add(new RJaDataModel.SortKey("AMAX"));
        }
    }


    /**
     *  チャートデータ用データの取得
     *  @param chartData - チャートデータオブジェクト
     *                     データ収集後にチャートデータオブジェクトを設定(RJHihChartData)
     */
    public void collectChartData(RJHihChartData chartData) {
        // With a count of 0 or less, no query is made and completeChartValues is not called.
        int getCount = getChartCount();
        if (getCount <= 0) {
            return;
        }

    // 情報収集
        RJHihMonitoringInfo info = supplier.getMonitoringInfo();
        RJHihTimePair time = info.getMonitoringTime();
        HIHsmLDEVUseRateArgInfo arg = null;
        // Range kind 0 uses the physical argument class; any other kind uses the plain LDEV
        // argument class. Both are HIHsmLDEVUseRateArgInfo.
        if (info.getRangeKind() == 0) {
            arg = new HIHsmPhysicalLDEVUseRateArgInfo(1,
                                                      time.getFromTime(), time.getToTime(), getCount);
        } else {
            arg = new HIHsmLDEVUseRateArgInfo(1,
                                                      time.getFromTime(), time.getToTime(), getCount);
        }
        // The argument has to be filled by setArgument before the supplier query below reads it.
        setArgument(arg, chartData);

        // The collection is used without a null check. Each result adds one set of chart values,
        // in collection order.
        MonitorInfoCollection collection = (MonitorInfoCollection)(supplier.getMonitorInfo(arg));
        for (int i = 0; i < collection.size(); i++) {
            HIHsmUseRateBase info2 = (HIHsmUseRateBase)collection.get(i);
            int[] use = info2.getUseRate();
            int[] history = null;
            // Only HIHsmPGUseRate results carry a move history; for any other type, null is passed
            // with the rates.
            if (info2 instanceof HIHsmPGUseRate) {
                history = ((HIHsmPGUseRate)info2).getMoveHistory();
            }

            chartData.addChartValues(use, history);
        }
        // This is called once, after every result has been added.
        chartData.completeChartValues();
    }

    /**
     *  引数情報の設定
     *  @param info - 引数情報
     *  @param element - RJcElementのオブジェクト
     *  @param index - 設定位置
     */
    protected void addArgument(MonArg info, RJcElement element, int index) {
        // The cast to HIHsmLDEVUseRateArgInfo holds for both argument types built in
        // collectChartData. The index places this LDEV's LDKC/CU/LDEV into that slot of the
        // request.
        RJHihLdevElement ldev = (RJHihLdevElement)element;
        HIHsmLDEVUseRateArgInfo l_info = (HIHsmLDEVUseRateArgInfo)info;
        l_info.setAllParam(index, ldev.getLDKC(), ldev.getCU(), ldev.getLDEV());
    }

}
