/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A data source drawn as one chart type (JCChart.PLOT, BAR or PIE), with a style a series.
 */
public class ChartDataView {

	private static final Color[] PALETTE = {
		Color.red, Color.blue, Color.green.darker(), Color.orange, Color.magenta, Color.cyan.darker(),
		Color.pink.darker(), Color.yellow.darker(), Color.gray, Color.black,
	};

	private int m_iChartType;
	private ChartDataModel m_DataSource;
	private final List<ChartDataViewSeries> m_Series = new ArrayList<ChartDataViewSeries>();
	private final Map<Integer, Object> m_Formats = new HashMap<Integer, Object>();
	private boolean m_bVisible = true;
	private boolean m_bVisibleInLegend = true;

	public ChartDataView() {
		this(JCChart.PLOT);
	}

	public ChartDataView(int iChartType) {
		m_iChartType = iChartType;
	}

	public void setChartType(int iChartType) {
		m_iChartType = iChartType;
	}

	public int getChartType() {
		return m_iChartType;
	}

	/** The settings of chart type iChartType: a JCBarChartFormat, a JCPieChartFormat, else null. */
	public Object getChartFormat(int iChartType) {
		Object format = m_Formats.get(iChartType);
		if (format == null) {
			if (iChartType == JCChart.BAR) {
				format = new JCBarChartFormat();
			} else if (iChartType == JCChart.PIE) {
				format = new JCPieChartFormat();
			} else {
				return null;
			}
			m_Formats.put(iChartType, format);
		}
		return format;
	}

	public void setDataSource(ChartDataModel dataSource) {
		m_DataSource = dataSource;
	}

	public ChartDataModel getDataSource() {
		return m_DataSource;
	}

	public int getNumSeries() {
		return m_DataSource == null ? 0 : m_DataSource.getNumSeries();
	}

	/** The series of the data source, in its order. */
	public List<ChartDataViewSeries> getSeries() {
		int iCount = getNumSeries();
		if (iCount > 0) {
			getSeries(iCount - 1);
		}
		return new ArrayList<ChartDataViewSeries>(m_Series.subList(0, iCount));
	}

	/** The series at iIndex; its style is kept when the data source is replaced. */
	public ChartDataViewSeries getSeries(int iIndex) {
		while (m_Series.size() <= iIndex) {
			m_Series.add(new ChartDataViewSeries(new JCChartStyle(PALETTE[m_Series.size() % PALETTE.length])));
		}
		return m_Series.get(iIndex);
	}

	public void setVisible(boolean bVisible) {
		m_bVisible = bVisible;
	}

	public boolean isVisible() {
		return m_bVisible;
	}

	public void setVisibleInLegend(boolean bVisible) {
		m_bVisibleInLegend = bVisible;
	}

	public boolean isVisibleInLegend() {
		return m_bVisibleInLegend;
	}
}
