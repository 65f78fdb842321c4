/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

/**
 * An axis: its range, the spacing of its numbers, ticks and grid lines, and what it is annotated
 * with. A setting whose "IsDefault" flag is true is worked out from the data when drawn.
 */
public class JCAxis {

	/** Annotation methods: numbers at the number spacing, or the value labels set. */
	public static final int VALUE = 0;
	public static final int VALUE_LABELS = 1;

	private double m_dMin;
	private double m_dMax;
	private boolean m_bMinIsDefault = true;
	private boolean m_bMaxIsDefault = true;
	private double m_dNumSpacing;
	private boolean m_bNumSpacingIsDefault = true;
	private double m_dTickSpacing;
	private boolean m_bTickSpacingIsDefault = true;
	private double m_dGridSpacing;
	private boolean m_bGridSpacingIsDefault = true;
	private boolean m_bGridVisible;
	private final JCChartStyle m_GridStyle = new JCChartStyle(Color.lightGray);
	private int m_iGap;
	private boolean m_bEditable = true;
	private int m_iAnnotationMethod = VALUE;
	private Font m_Font;
	private JCAxisTitle m_Title;
	private final List<JCValueLabel> m_ValueLabels = new ArrayList<JCValueLabel>();

	public void setMin(double dMin) {
		m_dMin = dMin;
	}

	public double getMin() {
		return m_dMin;
	}

	public void setMinIsDefault(boolean bDefault) {
		m_bMinIsDefault = bDefault;
	}

	public boolean isMinDefault() {
		return m_bMinIsDefault;
	}

	public void setMax(double dMax) {
		m_dMax = dMax;
	}

	public double getMax() {
		return m_dMax;
	}

	public void setMaxIsDefault(boolean bDefault) {
		m_bMaxIsDefault = bDefault;
	}

	public boolean isMaxDefault() {
		return m_bMaxIsDefault;
	}

	public void setNumSpacing(double dSpacing) {
		m_dNumSpacing = dSpacing;
	}

	public void setNumSpacingIsDefault(boolean bDefault) {
		m_bNumSpacingIsDefault = bDefault;
	}

	/** The number spacing as set, or 0 where it is to be worked out. */
	public double getNumSpacingSet() {
		return m_bNumSpacingIsDefault ? 0 : m_dNumSpacing;
	}

	public void setTickSpacing(double dSpacing) {
		m_dTickSpacing = dSpacing;
	}

	public void setTickSpacingIsDefault(boolean bDefault) {
		m_bTickSpacingIsDefault = bDefault;
	}

	/** The tick spacing as set, or 0 where ticks go with the numbers. */
	public double getTickSpacingSet() {
		return m_bTickSpacingIsDefault ? 0 : m_dTickSpacing;
	}

	public void setGridSpacing(double dSpacing) {
		m_dGridSpacing = dSpacing;
	}

	public void setGridSpacingIsDefault(boolean bDefault) {
		m_bGridSpacingIsDefault = bDefault;
	}

	/** The grid spacing as set, or 0 where grid lines go with the numbers. */
	public double getGridSpacingSet() {
		return m_bGridSpacingIsDefault ? 0 : m_dGridSpacing;
	}

	public void setGridVisible(boolean bVisible) {
		m_bGridVisible = bVisible;
	}

	public boolean isGridVisible() {
		return m_bGridVisible;
	}

	public JCChartStyle getGridStyle() {
		return m_GridStyle;
	}

	public void setGap(int iGap) {
		m_iGap = iGap;
	}

	public void setEditable(boolean bEditable) {
		m_bEditable = bEditable;
	}

	public void setAnnotationMethod(int iMethod) {
		m_iAnnotationMethod = iMethod;
	}

	public int getAnnotationMethod() {
		return m_iAnnotationMethod;
	}

	public void setFont(Font font) {
		m_Font = font;
	}

	public Font getFont() {
		return m_Font;
	}

	public void setTitle(JCAxisTitle title) {
		m_Title = title;
	}

	public JCAxisTitle getTitle() {
		return m_Title;
	}

	/** Sets the value label at index iIndex, after the ones before it. */
	public void setValueLabels(int iIndex, JCValueLabel label) {
		while (m_ValueLabels.size() <= iIndex) {
			m_ValueLabels.add(null);
		}
		m_ValueLabels.set(iIndex, label);
	}

	public List<JCValueLabel> getValueLabels() {
		return m_ValueLabels;
	}
}
