/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * Bar settings: the cluster width is the share, in percent, of the space between two points that
 * the bars of one point fill.
 */
public class JCBarChartFormat {

	private int m_iClusterWidth = 80;

	public void setClusterWidth(int iClusterWidth) {
		m_iClusterWidth = iClusterWidth;
	}

	public int getClusterWidth() {
		return m_iClusterWidth;
	}
}
