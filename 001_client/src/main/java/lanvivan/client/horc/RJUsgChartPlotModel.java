/*
 * Adapts the plot rows and labels to the JClass default data source so the chart can draw them,
 * and keeps a reference to the owning chart.
 */
package lanvivan.client.horc;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.LabelledChartDataModel;
import com.klg.jclass.chart.data.JCDefaultDataSource;

/**
 * 使用率チャート用のデータモデルです。<br>
 * プロットする値とラベルを保持します。
 */
public class RJUsgChartPlotModel extends JCDefaultDataSource
	implements ChartDataModel, LabelledChartDataModel {

	/** 当クラスを包含する JCChart オブジェクトへの参照です。 */
	JCChart parentChart;

	public RJUsgChartPlotModel( JCChart parentChart, final double[][] d, final String[] xl ) {
		// No x values are passed, each row of d is one series, and the name is empty.
		super( (double[][])null, d, null, xl, "" );
		this.parentChart = parentChart;
	}
}
