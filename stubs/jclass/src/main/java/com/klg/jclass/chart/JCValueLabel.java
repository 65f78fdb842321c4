/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * A text shown on an axis at a value.
 */
public class JCValueLabel {

	private final double m_dValue;
	private final String m_strText;

	public JCValueLabel(double dValue, String strText) {
		m_dValue = dValue;
		m_strText = strText;
	}

	public double getValue() {
		return m_dValue;
	}

	public String getText() {
		return m_strText;
	}
}
