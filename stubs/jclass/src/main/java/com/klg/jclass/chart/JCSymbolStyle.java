/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * The mark drawn at each point of a line: shape NONE draws none, any other a small square.
 */
public class JCSymbolStyle {

	public static final int NONE = 0;

	private int m_iShape = NONE;

	public void setShape(int iShape) {
		m_iShape = iShape;
	}

	public int getShape() {
		return m_iShape;
	}
}
