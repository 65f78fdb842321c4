/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

import java.awt.Color;

public class JCLineStyle {

	private Color m_Color;

	public JCLineStyle(Color color) {
		m_Color = color;
	}

	public void setColor(Color color) {
		m_Color = color;
	}

	public Color getColor() {
		return m_Color;
	}
}
