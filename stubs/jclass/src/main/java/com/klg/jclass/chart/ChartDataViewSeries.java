/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * How one series of a view is drawn; the series is the one at the same index in the data source.
 */
public class ChartDataViewSeries {

	private final JCChartStyle m_Style;

	public ChartDataViewSeries(JCChartStyle style) {
		m_Style = style;
	}

	public JCChartStyle getStyle() {
		return m_Style;
	}
}
