/*
 * Supplies a chart data set's plot arrays and series labels to data view 0, and sets the X axis
 * maximum to the last minute position of the draw term.
 */
package lanvivan.client.monitor.com;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.LabelledChartDataModel;
import com.klg.jclass.chart.data.JCDefaultDataSource;

public class RJHihChartPlotModel extends JCDefaultDataSource
        implements ChartDataModel, LabelledChartDataModel {

    private JCChart chart;
    private RJHihChartData chartData;
    private int interval;

    public RJHihChartPlotModel(JCChart chart,RJHihChartData chartData) {
        super(
        		(double[][]) null
        		,(double[][]) null
        		,(String[])null
        		,chartData.getLabels()
        		,""
        );
        
    	double[][]values = chartData.getPlotValues();
        this.setData((double[][]) null , chartData.getPlotValues());
        this.chart = chart;
        this.chartData = chartData;
    	RJHihTimePair dTerm = chartData.getDrawTerm();
    	interval = dTerm.getIntervalTime();
    	long stime = dTerm.getFromTime().getTime() + interval * 60 *1000;
        // The maximum is the number of minutes from the first point to toTime, but never less than
        // one interval. For example, 10:00 to 11:00 at interval 5 gives 55, while interval 60
        // gives 0, which is raised to 60.
        int posCountMax = (int)((dTerm.getToTime().getTime()-stime ) / (60L * 1000L));
        posCountMax = Math.max(posCountMax,interval);
        System.out.println("posCountMax = "+posCountMax);
        
        this.chart.getChartArea().getXAxis(0).setMax(posCountMax);
    }

    /**
     * Matches the x positions of the bar model, so plot points and bars line up.
     */
    public double[] getXSeries(int series) {
        double values[] = new double[chartData.getPlotCount()];
        for (int i = 0; i < values.length; ++i) {
        	values[i] = (double) i * interval;
        }
        return values;
    }
}
