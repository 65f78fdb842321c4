/*
 * Supplies the manual plan chart's axis settings: a fixed Y title, a Y maximum of 100, and an X
 * title that embeds the current monitoring interval.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.text.MessageFormat;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;

//--------------------------------------------------------------------------
//
// 機能概要 : マニュアルプランマイグレーションのチャートを表すクラス
//
//--------------------------------------------------------------------------

public class RJHihMpChartPanel extends RJHihChartPanel {

    public RJHihMpChartPanel() {
        super();
    }

    /**
     * チャートに表示する Y 軸のタイトルを取得します。
     *
     * @param cData 表示するリソースのデータ
     * @return Y 軸タイトル
     */
    protected String getYAxisTitle(RJHihChartData cData) {
        return RJcGuide.text("ManualPlan/AxisYPerLbl");
    }

    /**
     * チャートに表示する Y 軸の最大値を取得します。
     *
     * @return 表示する数値の最大値
     */
    protected double getYAxisMax() {
        // The Y axis is fixed at 0 to 100 whatever the data is.
        return (double)100;
    }

    /**
     * チャートに表示する X 軸のタイトルを取得します。
     *
     * @param cData 表示するリソースのデータ
     * @return X 軸タイトル
     */
    protected String getXAxisTitle(RJHihChartData cData) {
        RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();
        monInfo.getMonitoringTime();
        int interval = monInfo.getIntervalTime();
        // The guide text is a MessageFormat pattern whose {0} is replaced by the interval; for
        // example, an interval of 15 puts 15 there.
        return new MessageFormat(
                RJcGuide.text("ManualPlan/AxisXDefaultLbl"))
                        .format(new Object[] {new Integer(interval)});
    }
}
