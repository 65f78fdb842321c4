/*
 * Wraps a JClass plot chart in a titled panel. drawChart copies the title, y-axis title, y-axis
 * range and values from an RJUsgChartData into the chart and then redraws it. clearChart removes
 * the data source and redraws.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import com.klg.jclass.chart.JCAxisTitle;
import com.klg.jclass.chart.JCChart;

public class RJUsgChartPanel
	extends JPanel {

	int LineWidth [ ] =
		new int [ ]{ 1, 1, 1, 1, 1, 1 };
	double maxPlot = 64;

	JCChart chart = new JCChart( JCChart.PLOT );

	public RJUsgChartPanel( ) {
		super( new BorderLayout( ) );
		add( chart, BorderLayout.CENTER );
	}

	/**
	 * プロットの最大数を変更します。
	 * @param Count int
	 */
	public void setPlotMax( final int Count ) {
		this.maxPlot = Count;
	}

	public void createChart( ) {
		setLineStyle2( );
	}

	public void setLineStyle( ) {
		for ( int no = 0; no < 6; no++ ) {
		}
	}

	private void setLineStyle2( ) {
	}
	public void drawChart( final RJUsgChartData chartData ) {
		// getPlotCount needs at least one series, so data without values fails here before the
		// chart is changed.
		final int maxx = chartData.getPlotCount( ) - 1;
		final String[ ] labels = chartData.getLabels( );
		final double[ ][ ] plotValues = chartData.getPlotValues( );
		final String chartTitle = chartData.getTitle( );
		final String yAxisTitle = chartData.getYAxisTitle( );
		setTitle( chartTitle );
		setYtitle( yAxisTitle );
		setYAxis( chartData );
		// A new data model is built on every draw, holding the arrays returned by the data object.
		chart.getDataView( 0 ).setDataSource( new RJUsgChartPlotModel( chart, plotValues, labels ) );
		updateChart( );
	}

	public void clearChart( ) {
		chart.getDataView( 0 ).setDataSource( null );
		updateChart( );
	}

	public void setTitle( final String title ) {
		// The title is shown in the panel border, not inside the chart.
		setBorder( BorderFactory.createTitledBorder( title ) );
	}

	public void setYtitle( final String ytitle ) {
		chart.getChartArea( ).getYAxis( 0 ).setTitle( new JCAxisTitle( ytitle ) );
	}
	public void updateChart( ) {
		chart.update( );
	}
	public void setYAxis( final RJUsgChartData chartData ) {
		// Automatic scaling is restored whenever the data does not fix the maximum, so a fixed 100
		// from an earlier draw does not carry over.
		chart.getChartArea( ).getYAxis( 0 ).setMaxIsDefault( !chartData.getYAxisMaxSetting( ) );
		if ( chartData.getYAxisMaxSetting( ) ) {
			chart.getChartArea( ).getYAxis( 0 ).setMax( chartData.getYAxisMax( ) );
		}
	}

}
