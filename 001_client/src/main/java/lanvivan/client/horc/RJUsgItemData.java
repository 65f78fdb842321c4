/*
 * Holds one chart item's time series for the host overhead usage graph. It keeps a fixed array of
 * single-plot log entries that setLogData fills from a multi-plot log, sometimes with a blank
 * first slot. getLogData pulls one numeric item, chosen by index 0 to 26, across the filled slots,
 * and addChartValues and getValueAddedLabel pass those series and labels to the chart objects. A
 * separate timing path keeps the previous and new fetch times: isDifferenceUpdate seeds them on
 * the first fetch, and calcDelay turns the gap into dtime and a collection rate drate. calcCount
 * and calcAmount then use those two values for scaling.
 */
package lanvivan.client.horc;

import lanvivan.serverux.dataimpl.RMCPgetLogDataEx;
import lanvivan.serverux.dataimpl.RMCPgetUsage1plotInf;
import lanvivan.serverux.dataimpl.RMCPgetUsageInfEx;

/**
 * <p>タイトル: ホストオーバーヘッド(負荷)解析利用率グラフ表示データ</p>
 * <p>説明: ホストオーバーヘッド(負荷)解析利用率グラフ描画用のデータを収集するクラス。</p>
 */
public class RJUsgItemData implements RJUsgMacro {

    /** グラフ項目のサイズ */
    int size;

    /** グラフ項目の最大数 */
    int maxData;

    /**
     * 直前に取得した取得時刻
     * @label 直前に取得した取得時刻
     */
    int prevDate;

    /**
     * 新規取得した取得時刻
     * @label 新規取得した取得時刻
     */
    int newDate;

    /** 収集間隔（分） */
    int rate;

    /**
     *
     * @label 前回取得時刻と今回取得時刻の差
     */
    int dtime;

    /**
     *
     * @label 前回取得からの収集率（％）
     */
    long drate;

    /** グラフ項目開始時間 */
    int startDate;


    /**
     * @label 収集したログ
     */
    RMCPgetLogDataEx[] usgData = null;

    /** HORCガイド情報 */
    RJRmcpGuide  RJHorcGuide;

    /**
     * The guide is taken from the data control before allocation so getLabel and
     * getValueAddedLabel can read item names; createLogData then allocates MaxData slots.
     */
    public RJUsgItemData(RJRmcpDataControl RmcpDataCtl, int MaxData) {
        this.RJHorcGuide = RmcpDataCtl.getRmcpGuide();
        createLogData(MaxData);
    }

    /** @return 開始日時 */
    public int getStartDate() {
        return startDate;
    }

    /** @param startDate 開始日時 */
    public void setStartDate(int startDate) {
        this.startDate = startDate;
    }

    /**
    * グラフデータエリア作成
    * @param maxData 最大数設定
    */
    public void createLogData(int maxData) {
        // Resetting prevDate to 0 makes the next isDifferenceUpdate and calcDelay treat the next
        // fetch as the first; every slot then gets its own new entry.
        this.size = 0;
        this.prevDate = 0;
        this.maxData = maxData;
        this.startDate = 0;

        usgData = new RMCPgetLogDataEx[maxData];
        for (int i=0; i<maxData; i++) {
            usgData[i] = new RMCPgetLogDataEx();
        }
    }

    /**
     * ログデータ設定メソッド
     * @param log 該当グラフのログ情報
     * @param prevDate 前回取得時刻
     * @param rate 収集間隔（分）
     */
    public void setLogData(RMCPgetLogDataEx log, int prevDate, int rate) {
        // This local size is the plot count of the incoming log, left at 0 when log or its usage
        // info is null, while this.size is the number of slots kept.
        int size = 0;
        int base = 0;
        int top = 0;
        RMCPgetLogDataEx calcLog;

        // Stored for calcDelay, which converts it to seconds.
        this.rate = rate;

        if((null != log) && ( null != log.UsageInf)) {
            size = log.UsageInf.getPlotLength();
        }

        // 取得したデータの個数が設定最大値より多いか
        if(size > maxData) {
            // 配列オーバーの為、最大値を設定
            this.size = maxData;
        } else {
            // Plot counts at or below maxData are kept as they are, before the blank slot below
            // may add one.
            this.size = size;
        }

        // 先頭に初期値を設定
        if(size < maxData) {
            // When fewer plots than slots arrive, slot 0 gets an empty one-plot entry and the
            // plots follow from slot 1, so the count grows by one; e.g. maxData 10 and 4 plots
            // give this.size 5, with plots 0 to 3 in slots 1 to 4.
            calcLog = new RMCPgetLogDataEx();
            calcLog.UsageInf = new RMCPgetUsageInfEx(1);

            if(null != usgData[0]) {
                usgData[0] = null;
            }
            usgData[0] = calcLog;
            this.size++;
            base = 1;   // usgData配列のはじめの1つは0で設定
            top = 0;    // 取得データは最初から
        } else {
            // With at least maxData plots only the newest maxData are kept and there is no blank
            // slot: 12 plots and maxData 10 give top 2, so plots 2 to 11 fill slots 0 to 9;
            // exactly 10 plots give top 0.
            base = 0;   // usgData配列のはじめから
            top = size - maxData;   // 一番古いデータを捨てるため、最大値以降のデータを使用
        }

        // ログデータ設定
        for(int i=base, j=top; i < this.size; i++, j++) {
            if(null != usgData[i]) {
                usgData[i] = null;
            }

            // calcLogData copies plot j into a new one-plot entry, or leaves it empty when j is
            // out of range.
            usgData[i] = calcLogData(log, j);
        }

        // 最新データ取得時刻を設定
        this.prevDate = prevDate;
        return;
    }

    /**
     * グラフデータエリア削除
     */
    public void clearLogData() {
        // The array itself is dropped, so createLogData must run again before setLogData, which
        // writes into usgData.
        size = 0;
        prevDate = 0;
        startDate = 0;
        usgData = null;
    }

    /**
     * @return 項目データ数
     */
    public int getSize() {
        return size;
    }

    /**
     * @param size 項目データ数
     */
    public void setNewSize(int size) {
        this.size = size;
    }

    /**
     * @param newDate 設定日時
     */
    public void setNewDate(int newDate) {
        this.newDate = newDate;
    }

    /**
     * @param rate 収集間隔（分）
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     *
     * @param prevDate 前回取得時刻
     */
    public void setPrevDate(int prevDate) {
        this.prevDate = prevDate;
    }

    /**
     * @return 最大値
     */
    public int getMaxData() {
        return maxData;
    }

    /**
     *
     * @param logMode 項目番号
     * @return 項目の値の配列
     */
    public long[] getLogData(int logMode) {
        // Reads slots 0 to size-1, so the series includes the leading blank slot when setLogData
        // added one; each entry built by setLogData carries a single plot.
        long data[] = new long[size];

        for (int i=0; i<size; i++) {
            RMCPgetUsage1plotInf logData = usgData[i].UsageInf.getNewestPlot();

            // logMode follows the field order that calcLogData copies; any value outside 0 to 26
            // leaves that element at 0.
            switch (logMode) {
                case 0:
                    data[i] = logData.AllRIO;
                    break;
                case 1:
                    data[i] = logData.AllRead;
                    break;
                case 2:
                    data[i] = logData.AllWrite;
                    break;
                case 3:
                    data[i] = logData.RIOUCK;
                    break;

                case 4:
                    data[i] = logData.IniRIO;
                    break;
                case 5:
                    data[i] = logData.IniHit ;
                    break;
                case 6:
                    data[i] = logData.IniLength ;
                    break;

                case 7:
                    data[i] = logData.MigrationRIO;
                    break;
                case 8:
                    data[i] = logData.MigrationHit;
                    break;

                case 9:
                    data[i] = logData.RenewRIO;
                    break;
                case 10:
                    data[i] = logData.RenewHit;
                    break;
                case 11:
                    data[i] = logData.RenewLength;
                    break;

                case 12:
                    data[i] = logData.RecoverRIO;
                    break;
                case 13:
                    data[i] = logData.RecoverHit;
                    break;

                case 14:
                    data[i] = logData.ACopyRIO;
                    break;
                case 15:
                    data[i] = logData.ACopyRecordSet;
                    break;
                case 16:
                    data[i] = logData.ACopyLength;
                    break;
                case 17:
                    data[i] = logData.ACopySvolScheRecset;
                    break;
                case 18:
                    data[i] = logData.AcopySvolScheMiss;
                    break;
                case 19:
                    data[i] = logData.ACopySvolRemRecset;
                    break;
                case 20:
                    data[i] = logData.ACopySvolScheAtmpt;
                    break;

                case 21:
                    data[i] = logData.PairSync;
                    break;
                case 22:
                    data[i] = logData.OutOfSync;
                    break;
                case 23:
                    data[i] = logData.SideFile;
                    break;

                case 24:
                    data[i] = logData.IniTime;
                    break;
                case 25:
                    data[i] = logData.RenewTime;
                    break;
                case 26:
                    data[i] = logData.ACopyTime;
                    break;

                default:
                    break;
            }
        }
        return data;
    }

    /**
     * @param LogMode
     * @return 表示ラベル
     */
    public String getLabel(int LogMode) {
        // LogMode indexes ItemShortName directly, using the same numbering as getLogData.
        return RJHorcGuide.ItemShortName[LogMode];
    }

    /**
     *
     * @param ChartData
     * @param PosChkData
     * @param ChartState
     */
    public void addChartValues(RJUsgChartData ChartData, RJUsgChkData PosChkData, RJUsgChartState ChartState) {
        // CheckBoxの選択状態
        int [] tmp = PosChkData.getValue();

        // Checkbox position i is passed as the item number, so the checkbox order must match
        // getLogData's cases; only a state of 1 adds a series, and its label is added right after
        // it so series and labels stay paired.
        for (int i=0; i<tmp.length; i++) {
            if (1 == tmp[i]) {
                ChartData.addChartValues(getLogData(i));
                ChartData.addLabel(getValueAddedLabel(i,ChartState));
            }
        }
        return;
    }

    /**
     * 
     * @param LogMode
     * @return 表示データ付きラベル
     */
    public String getValueAddedLabel(int LogMode, RJUsgChartState ChartState) {
        String label = "";
        long[] labelValue = getLogData(LogMode);

        // Unexpanded charts show the bare name; expanded ones append the latest value, the last
        // slot, after three spaces, unless size is 1 or less, as with only the blank first slot.
        if (false == ChartState.isExpandActive()) {          // 非拡大時
            label = getLabel(LogMode);
        } else {
            // 前回まで値が未取得の時
            if (this.size <= 1) {
                label = getLabel(LogMode);
            } else {
                label = RJHorcGuide.ItemShortName[LogMode]+"   "+
                        Long.toString(labelValue[this.size - 1]);
            }
        }
        labelValue = null;

        return label;
    }

    /**
     *
     * @return データが取得済みか
     */
    public boolean isData() {
        boolean isData = false;

        // True whenever the array has any slots, including unfilled ones from createLogData; size
        // is not consulted.
        if (0 != usgData.length) {
            isData = true;
        }
        return isData;
    }


    /**
     *
     * @param size
     */
    public void setSize(int size) {
        // Only the limit that setLogData clamps to changes; usgData keeps the length createLogData
        // gave it, and size is set separately by setNewSize.
        this.maxData = size;
    }

    /**
     * 最新データ取得時刻と今回の取得時刻を比較する
     * @param newDate 取得時刻
     * @return true:差分をとる false:差分をとらない
     */
    public boolean isDifferenceUpdate(int newDate) {
        boolean ret = false;

        // 初回取得時
        if (0 == prevDate) {
            // 初回取得時のみ保管
            prevDate = newDate;
            // The first call (prevDate 0) records newDate as both previous and start time and
            // returns false; later calls return true only for a strictly later newDate and leave
            // prevDate unchanged, which setLogData or setPrevDate update.
            startDate = newDate;
        } else if(prevDate < newDate) {
            ret = true;
        }
        return ret;
    }


    /**
     *
     * @param rawData
     * @param index
     * @return 指定位置のデータを1件だけ持つログデータ
     */
    public RMCPgetLogDataEx calcLogData(RMCPgetLogDataEx rawData, int index) {
        // Every result holds a one-plot usage block; null input, or an index at or past the plot
        // count, returns it without copying any values.
        RMCPgetLogDataEx data = new RMCPgetLogDataEx();

        data.UsageInf = new RMCPgetUsageInfEx(1);
        if((null == rawData) || (null == rawData.UsageInf)) {
            return data;
        }

        if(index >= rawData.UsageInf.getPlotLength()) {
            return data;
        }

        // Copies the same 27 fields getLogData reads, from position index into position 0.
        data.UsageInf.AllRIO[0] = rawData.UsageInf.AllRIO[index];
        data.UsageInf.AllRead[0] = rawData.UsageInf.AllRead[index];
        data.UsageInf.AllWrite[0] = rawData.UsageInf.AllWrite[index];
        data.UsageInf.RIOUCK[0] = rawData.UsageInf.RIOUCK[index];
        data.UsageInf.IniRIO[0] = rawData.UsageInf.IniRIO[index];
        data.UsageInf.IniHit[0] = rawData.UsageInf.IniHit[index];
        data.UsageInf.IniLength[0] = rawData.UsageInf.IniLength[index];
        data.UsageInf.MigrationRIO[0] = rawData.UsageInf.MigrationRIO[index];
        data.UsageInf.MigrationHit[0] = rawData.UsageInf.MigrationHit[index];
        data.UsageInf.RenewRIO[0] = rawData.UsageInf.RenewRIO[index];
        data.UsageInf.RenewHit[0] = rawData.UsageInf.RenewHit[index];
        data.UsageInf.RenewLength[0] = rawData.UsageInf.RenewLength[index];
        data.UsageInf.RecoverRIO[0] = rawData.UsageInf.RecoverRIO[index];
        data.UsageInf.RecoverHit[0] = rawData.UsageInf.RecoverHit[index];
        data.UsageInf.ACopyRIO[0] = rawData.UsageInf.ACopyRIO[index];
        data.UsageInf.ACopyRecordSet[0] = rawData.UsageInf.ACopyRecordSet[index];
        data.UsageInf.ACopyLength[0] = rawData.UsageInf.ACopyLength[index];
        data.UsageInf.ACopySvolScheRecset[0] = rawData.UsageInf.ACopySvolScheRecset[index];
        data.UsageInf.AcopySvolScheMiss[0] = rawData.UsageInf.AcopySvolScheMiss[index];
        data.UsageInf.ACopySvolRemRecset[0] = rawData.UsageInf.ACopySvolRemRecset[index];
        data.UsageInf.ACopySvolScheAtmpt[0] = rawData.UsageInf.ACopySvolScheAtmpt[index];
        data.UsageInf.PairSync[0] = rawData.UsageInf.PairSync[index];
        data.UsageInf.OutOfSync[0] = rawData.UsageInf.OutOfSync[index];
        data.UsageInf.SideFile[0] = rawData.UsageInf.SideFile[index];
        data.UsageInf.IniTime[0] = rawData.UsageInf.IniTime[index];
        data.UsageInf.RenewTime[0] = rawData.UsageInf.RenewTime[index];
        data.UsageInf.ACopyTime[0] = rawData.UsageInf.ACopyTime[index];

        return data;
    }

    /**
     * 収集率による補正の計算
     * @param count 項目の値
     * @return 前回取得からの収集率（％）で補正した値
     */
    public long calcCount(long count) {

        // drate comes from calcDelay, so that must run first; e.g. drate 150 turns 300 into
        // 300*100/150 = 200.
        return  (count * 100) / drate ;
    }


    /**
     * 時間単位の計算
     * @param msecond ミリ秒の値
     * @return 秒の値
     */
    public int calcAmount(int msecond) {

        // Divides left to right in int arithmetic, dropping each remainder: 120000 ms with dtime
        // 60 gives 2000, then 2.
        return msecond/dtime/1000;
    }

    /**
     * 平均コマンド実行時間、または平均転送サイズの計算
     * @param a 項目1
     * @param b 項目2
     * @return 計算後の値
     */
    public int calcTimes(int a, int b) {
        int ret = 0;

        // A zero divisor yields 0; otherwise integer division truncates, e.g. 7 and 2 give 3.
        if(0 != b) {
            ret = (a/b);
        }

        return ret;
    }

    /**
     * 前回取得時刻と今回取得時刻の差の計算
     */
    public void calcDelay() {

        // With no previous time the gap is taken as one full interval, rate*60 seconds, at a rate
        // of 100 percent.
        if(0 == prevDate) {
            dtime = rate * 60;
            drate = 100;
        } else {
            // newDate must be set through setNewDate first; dtime*100 is computed in int before
            // widening to long, e.g. rate 1 and a 90 second gap give drate 90*100/60 = 150.
            dtime = newDate - prevDate;

            // （１００％ｘ前回取得との時間差）/ 収集間隔（分）*６０秒＝収集率（％）
            drate = (dtime * 100)/(rate * 60);
        }

        return;
    }
}
