/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * A data model whose points and series carry labels.
 */
public interface LabelledChartDataModel extends ChartDataModel {

	String[] getPointLabels();

	String[] getSeriesLabels();

	String getDataSourceName();
}
