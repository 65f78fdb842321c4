/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * Numbers of a chart: series of Y values, each with its X values.
 */
public interface ChartDataModel {

	int getNumSeries();

	double[] getXSeries(int iSeries);

	double[] getYSeries(int iSeries);
}
