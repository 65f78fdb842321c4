/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * The part of a chart that holds the plot and its axes. When it is not visible the chart draws
 * nothing but its background. Elevation and depth (a pie's tilt and thickness) are held as set;
 * the stand-in draws flat.
 */
public class JCChartArea {

	private boolean m_bVisible = true;
	private boolean m_bOpaque;
	private boolean m_bAxisBoundingBox = true;
	private boolean m_bFastAction;
	private int m_iElevation;
	private int m_iDepth;
	private final JCPlotArea m_PlotArea = new JCPlotArea();
	private final List<JCAxis> m_XAxes = new ArrayList<JCAxis>();
	private final List<JCAxis> m_YAxes = new ArrayList<JCAxis>();

	public void setVisible(boolean bVisible) {
		m_bVisible = bVisible;
	}

	public boolean isVisible() {
		return m_bVisible;
	}

	public void setOpaque(boolean bOpaque) {
		m_bOpaque = bOpaque;
	}

	public boolean isOpaque() {
		return m_bOpaque;
	}

	/** Whether a box is drawn round the plot, rather than the two axis lines alone. */
	public void setAxisBoundingBox(boolean bBox) {
		m_bAxisBoundingBox = bBox;
	}

	public boolean isAxisBoundingBox() {
		return m_bAxisBoundingBox;
	}

	public void setFastAction(boolean bFast) {
		m_bFastAction = bFast;
	}

	public void setElevation(int iElevation) {
		m_iElevation = iElevation;
	}

	public void setDepth(int iDepth) {
		m_iDepth = iDepth;
	}

	public JCPlotArea getPlotArea() {
		return m_PlotArea;
	}

	public JCAxis getXAxis(int iIndex) {
		return getAxis(m_XAxes, iIndex);
	}

	public JCAxis getYAxis(int iIndex) {
		return getAxis(m_YAxes, iIndex);
	}

	private static JCAxis getAxis(List<JCAxis> axes, int iIndex) {
		while (axes.size() <= iIndex) {
			axes.add(new JCAxis());
		}
		return axes.get(iIndex);
	}
}
