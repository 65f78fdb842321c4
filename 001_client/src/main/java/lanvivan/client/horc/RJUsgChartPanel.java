package lanvivan.client.horc;

import javax.swing.JPanel;

public class RJUsgChartPanel
	extends JPanel {

	int LineWidth [ ] =
		new int [ ]{ 1, 1, 1, 1, 1, 1 };
	/**
	 * Default plot limit; setPlotMax replaces it.
	 */
	double maxPlot = 64;
	public RJUsgChartPanel( ) {
		super( );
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
		// Fails before anything else if chartData holds no values, since getPlotCount reads row 0.
		final int maxx = chartData.getPlotCount( ) - 1;
		final String[ ] labels = chartData.getLabels( );
		final double[ ][ ] plotValues = chartData.getPlotValues( );
		final String chartTitle = chartData.getTitle( );
		final String yAxisTitle = chartData.getYAxisTitle( );
		setYtitle( yAxisTitle );
		setYAxis( chartData );
	}

	public void clearChart( ) {
	}

	public void setTitle( final String title ) {
	}

	public void setYtitle( final String ytitle ) {
	}
	public void updateChart( ) {
	}
	public void setYAxis( final RJUsgChartData chartData ) {
		if ( chartData.getYAxisMaxSetting( ) ) {
		}
	}

}
