/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

import java.awt.Color;

/**
 * How a series (or a grid) is drawn: its line, its point symbols and its fill.
 */
public class JCChartStyle {

	private final JCLineStyle m_LineStyle;
	private final JCSymbolStyle m_SymbolStyle = new JCSymbolStyle();
	private Color m_FillColor;

	public JCChartStyle(Color color) {
		m_LineStyle = new JCLineStyle(color);
		m_FillColor = color;
	}

	public JCLineStyle getLineStyle() {
		return m_LineStyle;
	}

	public JCSymbolStyle getSymbolStyle() {
		return m_SymbolStyle;
	}

	public void setLineColor(Color color) {
		m_LineStyle.setColor(color);
	}

	public Color getLineColor() {
		return m_LineStyle.getColor();
	}

	public void setFillColor(Color color) {
		m_FillColor = color;
	}

	public Color getFillColor() {
		return m_FillColor;
	}
}
