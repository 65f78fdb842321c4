/*
 * Base for the physical tab table models. initModel sets the chart back to the normal layout and
 * requires the chart to be an RJHihPhChartPanel, since any other panel makes the cast throw
 * ClassCastException.
 */
package lanvivan.client.monitor.performance.physical;

import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.performance.RJHihPerfTableModel;

/**
 *  物理タブのテーブルモデルの基底クラス
 */
public abstract class RJHihPhysicalTableModel extends RJHihPerfTableModel {

    /**
     *  コンストラクタ
     *  @param supplier - データサプライヤー
     */
    public RJHihPhysicalTableModel(RJHihDataSupplier supplier) {
        super(supplier);
    }

    /**
     *  グラフの項目を通常の使用率用に戻す（外部パス、キャッシュのモデルは独自に設定）
     *  @param chart - チャートパネル
     */
    public void initModel(RJHihChartPanel chart) {
        ((RJHihPhChartPanel)chart).adjustComponent(RJHihPhChartPanel.CHART_Normal);
    }

}
