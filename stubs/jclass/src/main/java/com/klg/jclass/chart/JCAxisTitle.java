/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

/**
 * The title of an axis. The placement is held as set; the stand-in draws an X title below its
 * axis and a Y title above its axis.
 */
public class JCAxisTitle {

	private final String m_strText;
	private int m_iPlacement;

	public JCAxisTitle(String strText) {
		m_strText = strText;
	}

	public String getText() {
		return m_strText;
	}

	public void setPlacement(int iPlacement) {
		m_iPlacement = iPlacement;
	}
}
