/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * Pie settings. Slices follow the series order from the start angle (degrees, counter-clockwise
 * from three o'clock) and turn clockwise. The threshold and sort settings are held as set; the
 * stand-in merges and sorts no slices.
 */
public class JCPieChartFormat {

	private int m_iThresholdMethod;
	private int m_iSortOrder;
	private double m_dThresholdValue;
	private double m_dStartAngle;

	public void setThresholdMethod(int iThresholdMethod) {
		m_iThresholdMethod = iThresholdMethod;
	}

	public void setSortOrder(int iSortOrder) {
		m_iSortOrder = iSortOrder;
	}

	public void setThresholdValue(double dThresholdValue) {
		m_dThresholdValue = dThresholdValue;
	}

	public void setStartAngle(double dStartAngle) {
		m_dStartAngle = dStartAngle;
	}

	public double getStartAngle() {
		return m_dStartAngle;
	}
}
