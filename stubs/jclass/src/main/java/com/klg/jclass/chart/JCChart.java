/*
 * Stand-in for the commercial chart library (com.klg.jclass.chart), written from its callers in
 * the client: it holds what they set and draws a plain picture of it, no more.
 */
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A chart component: data views drawn over one X and one Y axis (lines for PLOT, bars for BAR),
 * or, when the first view is a PIE, one pie whose slices are the series' totals. Labels may be
 * HTML, as a JLabel shows them.
 */
public class JCChart extends JComponent {

	/** Chart types. */
	public static final int PLOT = 0;
	public static final int BAR = 9;
	public static final int PIE = 11;

	private static final int PAD = 4;
	private static final int SWATCH = 10;

	private final JCChartArea m_Area = new JCChartArea();
	private final JCLegend m_Legend = new JCLegend();
	private final List<ChartDataView> m_Views = new ArrayList<ChartDataView>();
	private boolean m_bBatched;
	private final CellRendererPane m_Renderer = new CellRendererPane();
	private final JLabel m_Stamp = new JLabel();

	public JCChart(int iChartType) {
		m_Views.add(new ChartDataView(iChartType));
		add(m_Renderer);
	}

	public JCChartArea getChartArea() {
		return m_Area;
	}

	public JCLegend getLegend() {
		return m_Legend;
	}

	/** The view at iIndex, or null where none is set. */
	public ChartDataView getDataView(int iIndex) {
		return iIndex < m_Views.size() ? m_Views.get(iIndex) : null;
	}

	public void setDataView(int iIndex, ChartDataView view) {
		while (m_Views.size() <= iIndex) {
			m_Views.add(null);
		}
		m_Views.set(iIndex, view);
		repaint();
	}

	public void setBatched(boolean bBatched) {
		m_bBatched = bBatched;
	}

	/** Draws the chart again from what its views, axes and styles hold now. */
	public void update() {
		revalidate();
		repaint();
	}

	public Dimension getPreferredSize() {
		return isPreferredSizeSet() ? super.getPreferredSize() : new Dimension(300, 200);
	}

	protected void paintComponent(Graphics g) {
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		if (!m_Area.isVisible()) {
			return;
		}
		Insets in = getInsets();
		Rectangle r = new Rectangle(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (m_Area.isOpaque()) {
			g2.setColor(getBackground());
			g2.fill(r);
		}
		if (m_Legend.isVisible()) {
			r.width -= paintLegend(g2, r);
		}
		ChartDataView first = getDataView(0);
		if (first != null && first.getChartType() == PIE) {
			paintPie(g2, first, r);
		} else {
			paintAxesAndViews(g2, r);
		}
		g2.dispose();
	}

	private int paintLegend(Graphics2D g, Rectangle r) {
		List<String> labels = new ArrayList<String>();
		List<Color> colors = new ArrayList<Color>();
		for (ChartDataView view : m_Views) {
			if (view == null || !view.isVisible() || !view.isVisibleInLegend() || view.getDataSource() == null) {
				continue;
			}
			String[] names = view.getDataSource() instanceof LabelledChartDataModel
					? ((LabelledChartDataModel) view.getDataSource()).getSeriesLabels() : null;
			for (int i = 0; i < view.getNumSeries(); i++) {
				labels.add(names != null && i < names.length && names[i] != null ? names[i] : String.valueOf(i + 1));
				JCChartStyle style = view.getSeries(i).getStyle();
				colors.add(view.getChartType() == PLOT ? style.getLineColor() : style.getFillColor());
			}
		}
		if (labels.isEmpty()) {
			return 0;
		}
		int iWidth = 0;
		for (String label : labels) {
			iWidth = Math.max(iWidth, textSize(label, null).width);
		}
		iWidth += SWATCH + 3 * PAD;
		int x = r.x + r.width - iWidth + PAD;
		int y = r.y + PAD;
		for (int i = 0; i < labels.size() && y < r.y + r.height; i++) {
			Dimension d = textSize(labels.get(i), null);
			g.setColor(colors.get(i));
			g.fillRect(x, y + (d.height - SWATCH) / 2, SWATCH, SWATCH);
			paintText(g, labels.get(i), null, x + SWATCH + PAD, y);
			y += d.height + 2;
		}
		return iWidth;
	}

	private void paintPie(Graphics2D g, ChartDataView view, Rectangle r) {
		ChartDataModel data = view.getDataSource();
		if (data == null) {
			return;
		}
		int iCount = data.getNumSeries();
		double[] totals = new double[iCount];
		double dSum = 0;
		for (int i = 0; i < iCount; i++) {
			for (double d : data.getYSeries(i)) {
				if (d > 0) {
					totals[i] += d;
				}
			}
			dSum += totals[i];
		}
		if (dSum <= 0) {
			return;
		}
		int iSize = Math.min(r.width, r.height) - 2 * PAD;
		if (iSize <= 0) {
			return;
		}
		double dX = r.x + (r.width - iSize) / 2.0;
		double dY = r.y + (r.height - iSize) / 2.0;
		double dAngle = ((JCPieChartFormat) view.getChartFormat(PIE)).getStartAngle();
		for (int i = 0; i < iCount; i++) {
			if (totals[i] <= 0) {
				continue;
			}
			double dExtent = -360.0 * totals[i] / dSum;
			Arc2D slice = new Arc2D.Double(dX, dY, iSize, iSize, dAngle, dExtent, Arc2D.PIE);
			Color color = view.getSeries(i).getStyle().getFillColor();
			g.setColor(color);
			g.fill(slice);
			g.setColor(color.darker());
			g.draw(slice);
			dAngle += dExtent;
		}
	}

	private void paintAxesAndViews(Graphics2D g, Rectangle r) {
		JCAxis xAxis = m_Area.getXAxis(0);
		JCAxis yAxis = m_Area.getYAxis(0);
		double[] xRange = range(xAxis, true);
		double[] yRange = range(yAxis, false);
		double dYNum = spacing(yAxis.getNumSpacingSet(), yRange);
		double dXNum = spacing(xAxis.getNumSpacingSet(), xRange);
		boolean bXLabels = xAxis.getAnnotationMethod() == JCAxis.VALUE_LABELS;

		int iLeft = 0;
		int iYTextHeight = 0;
		for (double d = yRange[0]; d <= yRange[1] + dYNum / 1e6; d += dYNum) {
			Dimension size = textSize(number(d), yAxis.getFont());
			iLeft = Math.max(iLeft, size.width);
			iYTextHeight = size.height;
		}
		int iBottom = 0;
		if (bXLabels) {
			for (JCValueLabel label : xAxis.getValueLabels()) {
				if (label != null) {
					iBottom = Math.max(iBottom, textSize(label.getText(), xAxis.getFont()).height);
				}
			}
		} else {
			iBottom = textSize("0", xAxis.getFont()).height;
		}
		String strXTitle = title(xAxis);
		String strYTitle = title(yAxis);
		int iTop = iYTextHeight / 2 + PAD;
		if (strYTitle.length() > 0) {
			iTop += textSize(strYTitle, null).height;
		}
		if (strXTitle.length() > 0) {
			iBottom += textSize(strXTitle, null).height;
		}
		Rectangle p = new Rectangle(r.x + iLeft + 2 * PAD, r.y + iTop,
				r.width - iLeft - 4 * PAD, r.height - iTop - iBottom - 3 * PAD);
		if (p.width <= 0 || p.height <= 0) {
			return;
		}
		if (m_Area.getPlotArea().getBackground() != null) {
			g.setColor(m_Area.getPlotArea().getBackground());
			g.fill(p);
		}

		// Y: grid lines, ticks and numbers.
		double dGrid = yAxis.getGridSpacingSet() > 0 ? yAxis.getGridSpacingSet() : dYNum;
		if (yAxis.isGridVisible()) {
			g.setColor(yAxis.getGridStyle().getLineColor());
			for (double d = yRange[0]; d <= yRange[1] + dGrid / 1e6; d += dGrid) {
				int y = toY(d, yRange, p);
				g.drawLine(p.x, y, p.x + p.width, y);
			}
		}
		double dTick = yAxis.getTickSpacingSet() > 0 ? yAxis.getTickSpacingSet() : dYNum;
		g.setColor(getForeground());
		for (double d = yRange[0]; d <= yRange[1] + dTick / 1e6; d += dTick) {
			int y = toY(d, yRange, p);
			g.drawLine(p.x - PAD, y, p.x, y);
		}
		for (double d = yRange[0]; d <= yRange[1] + dYNum / 1e6; d += dYNum) {
			String strNum = number(d);
			Dimension size = textSize(strNum, yAxis.getFont());
			paintText(g, strNum, yAxis.getFont(), p.x - PAD - 2 - size.width, toY(d, yRange, p) - size.height / 2);
		}

		// X: value labels or numbers, each with a tick.
		int iLabelY = p.y + p.height + PAD;
		if (bXLabels) {
			for (JCValueLabel label : xAxis.getValueLabels()) {
				if (label == null) {
					continue;
				}
				int x = toX(label.getValue(), xRange, p);
				g.setColor(getForeground());
				g.drawLine(x, p.y + p.height, x, p.y + p.height + PAD);
				Dimension size = textSize(label.getText(), xAxis.getFont());
				paintText(g, label.getText(), xAxis.getFont(), x - size.width / 2, iLabelY);
			}
		} else {
			for (double d = xRange[0]; d <= xRange[1] + dXNum / 1e6; d += dXNum) {
				int x = toX(d, xRange, p);
				g.setColor(getForeground());
				g.drawLine(x, p.y + p.height, x, p.y + p.height + PAD);
				String strNum = number(d);
				paintText(g, strNum, xAxis.getFont(), x - textSize(strNum, xAxis.getFont()).width / 2, iLabelY);
			}
		}

		g.setColor(getForeground());
		if (m_Area.isAxisBoundingBox()) {
			g.drawRect(p.x, p.y, p.width, p.height);
		} else {
			g.drawLine(p.x, p.y, p.x, p.y + p.height);
			g.drawLine(p.x, p.y + p.height, p.x + p.width, p.y + p.height);
		}
		if (strYTitle.length() > 0) {
			paintText(g, strYTitle, null, r.x + PAD, r.y + PAD);
		}
		if (strXTitle.length() > 0) {
			Dimension size = textSize(strXTitle, null);
			paintText(g, strXTitle, null, p.x + (p.width - size.width) / 2, r.y + r.height - PAD - size.height);
		}

		Graphics2D clip = (Graphics2D) g.create();
		clip.clip(new Rectangle(p.x, p.y, p.width + 1, p.height + 1));
		for (ChartDataView view : m_Views) {
			if (view == null || !view.isVisible() || view.getDataSource() == null) {
				continue;
			}
			if (view.getChartType() == BAR) {
				paintBars(clip, view, xRange, yRange, p);
			} else {
				paintLines(clip, view, xRange, yRange, p);
			}
		}
		clip.dispose();
	}

	private void paintLines(Graphics2D g, ChartDataView view, double[] xRange, double[] yRange, Rectangle p) {
		ChartDataModel data = view.getDataSource();
		for (int s = 0; s < data.getNumSeries(); s++) {
			double[] xs = data.getXSeries(s);
			double[] ys = data.getYSeries(s);
			JCChartStyle style = view.getSeries(s).getStyle();
			g.setColor(style.getLineColor());
			boolean bSymbol = style.getSymbolStyle().getShape() != JCSymbolStyle.NONE;
			int iPrevX = 0;
			int iPrevY = 0;
			boolean bPrev = false;
			for (int i = 0; i < Math.min(xs.length, ys.length); i++) {
				if (Double.isNaN(ys[i])) {
					bPrev = false;
					continue;
				}
				int x = toX(xs[i], xRange, p);
				int y = toY(ys[i], yRange, p);
				if (bPrev) {
					g.drawLine(iPrevX, iPrevY, x, y);
				}
				if (bSymbol) {
					g.fillRect(x - 2, y - 2, 5, 5);
				}
				iPrevX = x;
				iPrevY = y;
				bPrev = true;
			}
		}
	}

	private void paintBars(Graphics2D g, ChartDataView view, double[] xRange, double[] yRange, Rectangle p) {
		ChartDataModel data = view.getDataSource();
		int iCount = data.getNumSeries();
		if (iCount == 0) {
			return;
		}
		double[] xs0 = data.getXSeries(0);
		double dStep = xs0.length > 1 ? Math.abs(toX(xs0[1], xRange, p) - toX(xs0[0], xRange, p)) : p.width / 2.0;
		double dCluster = dStep * ((JCBarChartFormat) view.getChartFormat(BAR)).getClusterWidth() / 100.0;
		int iBar = Math.max(1, (int) (dCluster / iCount));
		int iBase = toY(Math.max(yRange[0], Math.min(0, yRange[1])), yRange, p);
		for (int s = 0; s < iCount; s++) {
			double[] xs = data.getXSeries(s);
			double[] ys = data.getYSeries(s);
			g.setColor(view.getSeries(s).getStyle().getFillColor());
			for (int i = 0; i < Math.min(xs.length, ys.length); i++) {
				if (Double.isNaN(ys[i])) {
					continue;
				}
				int x = (int) (toX(xs[i], xRange, p) - iBar * iCount / 2.0) + s * iBar;
				int y = toY(ys[i], yRange, p);
				g.fillRect(x, Math.min(y, iBase), iBar, Math.abs(iBase - y));
			}
		}
	}

	/** The axis range: as set, or from the data of the views drawn over axes. */
	private double[] range(JCAxis axis, boolean bX) {
		double dMin = Double.POSITIVE_INFINITY;
		double dMax = Double.NEGATIVE_INFINITY;
		if (axis.isMinDefault() || axis.isMaxDefault()) {
			for (ChartDataView view : m_Views) {
				if (view == null || !view.isVisible() || view.getDataSource() == null) {
					continue;
				}
				ChartDataModel data = view.getDataSource();
				for (int s = 0; s < data.getNumSeries(); s++) {
					for (double d : bX ? data.getXSeries(s) : data.getYSeries(s)) {
						if (!Double.isNaN(d)) {
							dMin = Math.min(dMin, d);
							dMax = Math.max(dMax, d);
						}
					}
				}
			}
			if (dMin > dMax) {
				dMin = 0;
				dMax = 1;
			}
			if (!bX) {
				dMin = Math.min(dMin, 0);
			}
		}
		if (!axis.isMinDefault()) {
			dMin = axis.getMin();
		}
		if (!axis.isMaxDefault()) {
			dMax = axis.getMax();
		}
		if (dMax <= dMin) {
			dMax = dMin + 1;
		}
		return new double[] {dMin, dMax};
	}

	/** The spacing as set, or a round step that gives about five steps over the range. */
	private static double spacing(double dSet, double[] range) {
		if (dSet > 0) {
			return dSet;
		}
		double dRaw = (range[1] - range[0]) / 5;
		double dPow = Math.pow(10, Math.floor(Math.log10(dRaw)));
		double dStep = dRaw / dPow;
		return (dStep <= 1 ? 1 : dStep <= 2 ? 2 : dStep <= 5 ? 5 : 10) * dPow;
	}

	private static int toX(double d, double[] range, Rectangle p) {
		return p.x + (int) Math.round((d - range[0]) / (range[1] - range[0]) * p.width);
	}

	private static int toY(double d, double[] range, Rectangle p) {
		return p.y + p.height - (int) Math.round((d - range[0]) / (range[1] - range[0]) * p.height);
	}

	private static String number(double d) {
		return new BigDecimal(d).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}

	private static String title(JCAxis axis) {
		return axis.getTitle() == null || axis.getTitle().getText() == null ? "" : axis.getTitle().getText();
	}

	private Dimension textSize(String strText, Font font) {
		m_Stamp.setFont(font != null ? font : getFont() != null ? getFont() : new Font("Dialog", Font.PLAIN, 10));
		m_Stamp.setText(strText);
		return m_Stamp.getPreferredSize();
	}

	private void paintText(Graphics g, String strText, Font font, int x, int y) {
		Dimension size = textSize(strText, font);
		m_Stamp.setForeground(getForeground());
		m_Renderer.paintComponent(g, m_Stamp, this, x, y, size.width, size.height);
	}
}
