/*
 * Feeds a chart data set's bar arrays to the chart's bar view, which RJHihChartPanel.drawChart
 * attaches as data view 1 when bar values exist.
 */
package lanvivan.client.monitor.com;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.LabelledChartDataModel;
import com.klg.jclass.chart.data.JCDefaultDataSource;

public class RJHihChartBarModel extends JCDefaultDataSource
        implements ChartDataModel, LabelledChartDataModel {

    private JCChart chart;
    private RJHihChartData chartData;
    private int interval;

    public RJHihChartBarModel(JCChart chart,RJHihChartData chartData) {
        // The bar arrays are passed to the superclass at construction, so bars added to chartData
        // later are not seen by this model.
        super(
        		(double[][]) null
        		,chartData.getBarValues()
        		,(String[])null
        		,null
        		,""
        );
        this.chart = chart;
        this.chartData = chartData;
    	interval = chartData.getDrawTerm().getIntervalTime();
    }
    /* （非 Javadoc）
     * @see com.klg.jclass.chart.LabelledChartDataModel#getXSeries(int)
     */
    public double[] getXSeries(int series) {
        double values[] = new double[chartData.getPlotCount()];
        for (int i = 0; i < values.length; ++i) {
        	values[i] = (double) i * interval;
        }
        return values;
    }
}
