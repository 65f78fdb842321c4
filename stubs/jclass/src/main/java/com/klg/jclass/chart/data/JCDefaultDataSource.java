/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart.data;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.LabelledChartDataModel;

/**
 * Data held in arrays: one row of Y values a series, X values as one row shared by all series or
 * one row a series, or the point indexes when there are none.
 */
public class JCDefaultDataSource implements ChartDataModel, LabelledChartDataModel {

	private double[][] m_x;
	private double[][] m_y;
	private String[] m_PointLabels;
	private String[] m_SeriesLabels;
	private String m_strName;

	public JCDefaultDataSource(double[][] x, double[][] y, String[] pointLabels, String[] seriesLabels, String strName) {
		m_x = x;
		m_y = y;
		m_PointLabels = pointLabels;
		m_SeriesLabels = seriesLabels;
		m_strName = strName;
	}

	public void setData(double[][] x, double[][] y) {
		m_x = x;
		m_y = y;
	}

	public int getNumSeries() {
		return m_y == null ? 0 : m_y.length;
	}

	public double[] getXSeries(int iSeries) {
		if (m_x == null || m_x.length == 0) {
			double[] index = new double[getYSeries(iSeries).length];
			for (int i = 0; i < index.length; i++) {
				index[i] = i;
			}
			return index;
		}
		return m_x.length == 1 ? m_x[0] : m_x[iSeries];
	}

	public double[] getYSeries(int iSeries) {
		return m_y[iSeries];
	}

	public String[] getPointLabels() {
		return m_PointLabels;
	}

	public String[] getSeriesLabels() {
		return m_SeriesLabels;
	}

	public String getDataSourceName() {
		return m_strName;
	}
}
