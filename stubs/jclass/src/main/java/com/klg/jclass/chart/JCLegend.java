/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * Whether the chart lists its series labels beside the plot; hidden until set visible.
 */
public class JCLegend {

	private boolean m_bVisible;

	public void setVisible(boolean bVisible) {
		m_bVisible = bVisible;
	}

	public boolean isVisible() {
		return m_bVisible;
	}
}
