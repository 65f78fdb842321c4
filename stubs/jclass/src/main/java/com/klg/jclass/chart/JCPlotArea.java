/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

import java.awt.Color;

/**
 * The rectangle inside the axes; drawn in its background colour when one is set.
 */
public class JCPlotArea {

	private Color m_Background;

	public void setBackground(Color background) {
		m_Background = background;
	}

	public Color getBackground() {
		return m_Background;
	}
}
