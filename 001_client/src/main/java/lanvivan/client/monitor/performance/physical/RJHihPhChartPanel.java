/*
 * Extends the performance chart panel with a top bar holding a Y-axis scale combo box and a detail
 * combo box. adjustComponent sets the chart kind and reloads the detail items. While the detail
 * combo is enabled, drawScale and drawChart pick one series from the collection, keyed by the
 * selected detail item; otherwise they draw the whole collection. For the external kind, a detail
 * change swaps the Y-axis scale list between response and transfer values and redraws from the
 * last collection kept by drawScale. The stayEvent flag suppresses combo callbacks while items are
 * being reloaded.
 */
package lanvivan.client.monitor.performance.physical;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaComboBox;
import lanvivan.client.com.abs.RJaComboItemListener;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartDataCollection;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihExComboBox;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.performance.RJHihPerfChartAxisComboBox;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;

public class RJHihPhChartPanel extends RJHihPerfChartPanel
{
	/**
	 * Chart kinds passed to adjustComponent; each kind selects which detail list is shown and
	 * which key array getChartKey reads.
	 */
	public static final int				CHART_Normal = 0;
	public static final int				CHART_External = 1;
	public static final int				CHART_CacheS = 2;
	public static final int				CHART_CacheL = 4;

	private RJaComboBox							detailComboBox;
	/**
	 * Y-axis scale choices for detail index 0, stored as entry 0 of axisYComboItems.
	 */
	private Integer[]							axisYResponse =
																	{ new Integer(10), new Integer(20), new Integer(50),
																		new Integer(100), new Integer(200), new Integer(500), new Integer(1000),
																		new Integer(2000), new Integer(5000), new Integer(10000),
																		new Integer(20000), new Integer(50000) };
	/**
	 * Scale choices for detail index 1.
	 */
	private Integer[]							axisYTrans =
																	{ new Integer(1), new Integer(2), new Integer(5),
																		new Integer(10), new Integer(20), new Integer(50), new Integer(100),
																		new Integer(200), new Integer(500), new Integer(1000),
																		new Integer(2000), new Integer(5000), new Integer(10000) };
	/**
	 * Indexed by the detail combo's selected index, both when the external detail changes and in
	 * getYAxisMax.
	 */
	private Object[][]						axisYComboItems = { axisYResponse, axisYTrans };
	/**
	 * The normal kind shows a single blank item.
	 */
	private Object[]							detailComboItemsN = { "" };
	/**
	 * These strings are also the keys getChartKey uses to look up one series in the chart data
	 * collection.
	 */
	private Object[]							detailComboItemsEx = { "PerformanceManagement/DetailComboItemResponse",
																														"PerformanceManagement/DetailComboItemTrans" };
	private Object[]							detailComboItemsCS = { "PerformanceManagement/DetailComboItemCacheUse",																
																								"PerformanceManagement/DetailComboItemWritePend" };
	private Object[]							detailComboItemsCL = { "PerformanceManagement/DetailComboItemWritePend" };		
	private int										detailComboKind = CHART_Normal;
	private String[]							axisTitles =
																	{ "PerformanceManagement/AxisXResponseLbl",
																		"PerformanceManagement/AxisXTransLbl" };
	/**
	 * Set by adjustComponent while it reloads the combo boxes, so detailComboItemChanged ignores
	 * the events that causes.
	 */
	private boolean								stayEvent = false;
	/**
	 * Last collection passed to drawScale while the detail combo was enabled; used to redraw after
	 * a detail change and cleared by clearChart.
	 */
	protected RJHihChartDataCollection	chartCollection = null;

	public RJHihPhChartPanel()
	{
		createExtraPanel();
	}

	public void init(RJHihDataSupplier supplier)
	{
		super.init(supplier);
	}

	private void createExtraPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(0, 4, 4, 4));
		panel.setOpaque(false);

		JLabel axisYLbl = new JLabel(RJcGuide.text("PerformanceManagement/AxisYComboLbl"));
		axisYLbl.setFont(RJcConst.boldFont);

		RJHihPerfChartAxisComboBox combo1 = new RJHihPerfChartAxisComboBox();
		combo1.setName("PerformanceManagement/AxisYComboBox");
		combo1.setItems(axisYComboItems[0], this);
		// Starts disabled; in this class, only detailComboItemChangedE enables it again.
		combo1.setEnabled(false);
		super.setAxisYComboBox(combo1);

		JLabel lbl = new JLabel();
		this.detailComboBox = new RJHihExComboBox();
		this.detailComboBox.setName("PerformanceManagement/DetailComboBox");
		// Selection changes are routed to detailComboItemChanged.
		this.detailComboBox.setItems(detailComboItemsN, new RJaComboItemListener()
		{
			public void comboItemStateChanged(int itemIndex)
			{
				detailComboItemChanged(itemIndex);
			}
		});
		this.detailComboBox.setPreferredSize(new Dimension(140, 24));
		this.detailComboBox.setFont(RJcConst.normalFont);
		this.detailComboBox.setHorizontalAlignment(SwingConstants.LEFT);
		// Nothing in this class enables it again; while it is disabled, drawScale and drawChart
		// draw the whole collection.
		this.detailComboBox.setEnabled(false);

		panel.add(axisYLbl,
			new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
																GridBagConstraints.NONE, new Insets(0, 0, 0, 4), 0, 0));
		panel.add(combo1,
			new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
																GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// An empty label with weight 1 takes the spare width, which pushes the detail combo to the
		// right edge.
		panel.add(lbl,
			new GridBagConstraints(2, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
																GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		panel.add(detailComboBox,
			new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.CENTER,
																GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(panel, BorderLayout.NORTH);
	}

	public void drawScale(RJHihChartDataCollection collection)
	{
		// Only the enabled branch stores the collection, so a detail change triggers a redraw only
		// after a per-detail series has been drawn.
		if (detailComboBox.isEnabled())
		{
			this.chartCollection = collection;
			super.drawScale((RJHihChartData)collection.get(getChartKey()));
		}
		else
			super.drawScale(collection);
	}

	public void drawChart(RJHihChartDataCollection collection)
	{
		if (detailComboBox.isEnabled() == true)
			super.drawChart((RJHihChartData)collection.get(getChartKey()));
		else
			super.drawChart(collection);
	}

	/**
	 * Maps the selected detail index to a key in the current kind's array; for example, the
	 * external kind with index 1 yields the transfer item, while the normal kind or any other kind
	 * yields null.
	 */
	private Object getChartKey()
	{
		int index = 0;
		Object key = null;
		index = detailComboBox.getSelectedIndex();

		switch (detailComboKind)
		{
			case CHART_Normal:
				break;
			case CHART_External:
				key = detailComboItemsEx[index];
				break;
			case CHART_CacheL:
				key = detailComboItemsCL[index];
				break;				
			case CHART_CacheS:
				key = detailComboItemsCS[index];
				break;
		}
		return key;
	}
	
	public void clearChart()
	{
		this.chartCollection = null;
		super.clearChart();
	}

	protected String getYAxisTitle(RJHihChartData chartData)
	{
		String title = RJcGuide.text("PerformanceManagement/AxisYPerLbl");
		// Percentage title while the scale combo is disabled; otherwise the scaled title for
		// detail index 0 and the AxisYSecLbl title for any later index.
		if (this.getAxisYComboBox().isEnabled())
		{
			title = RJcGuide.text("PerformanceManagement/AxisYLbl");
			if (detailComboBox.getSelectedIndex() > 0)
				title = RJcGuide.text("PerformanceManagement/AxisYSecLbl");
		}
		return title;
	}

	protected double getYAxisMax()
	{
		double max = 100;
		// Fixed at 100 while the scale combo is disabled; otherwise the scale list chosen by the
		// detail index is read at position nChartMax, so if nChartMax were 3, index 1 would give
		// 10.
		if (this.getAxisYComboBox().isEnabled())
		{
			int index = detailComboBox.getSelectedIndex();
			max = ((Integer)axisYComboItems[index][nChartMax]).intValue();
		}
		return max;
	}

	protected String getXAxisTitle(RJHihChartData chartData)
	{
		RJHihMonitoringInfo info = supplier.getMonitoringInfo();
		info.getMonitoringTime();
		// The interval is substituted into the title pattern as argument 0.
		int interval = info.getIntervalTime();

		String title = "PerformanceManagement/AxisXDefaultLbl";
		// Only the external kind with an enabled detail combo gets a per-detail title; every other
		// case uses the default pattern.
		if (detailComboKind == CHART_External && detailComboBox.isEnabled())
		{
			int index = detailComboBox.getSelectedIndex();
			title = axisTitles[index];
		}
		return new MessageFormat(RJcGuide.text(title)).format(new Object[] { new Integer(interval) });

	}

	public RJaComboBox getDetailComboBox()
	{
		return detailComboBox;
	}

	public void detailComboItemChanged(int itemIndex)
	{
		if (!stayEvent)
		{
			switch (detailComboKind)
			{
				case CHART_Normal:
					break;
				case CHART_External:
					detailComboItemChangedE(itemIndex);
					break;
			}

			// Redraws only if drawScale has stored a collection since the last clearChart.
			if(this.chartCollection != null)
			{
				drawScale(this.chartCollection);
				drawChart(this.chartCollection);
			}
		}
	}

	/**
	 * Disables the scale combo while its items are swapped, then enables it; detail index 0 loads
	 * the response scales and index 1 the transfer scales.
	 */
	private void detailComboItemChangedE(int itemIndex)
	{
		RJHihPerfChartAxisComboBox axisYCombo = this.getAxisYComboBox();
		axisYCombo.setEnabled(false);
		axisYCombo.setItems(axisYComboItems[itemIndex], this);
		axisYCombo.setEnabled(true);
	}

	/**
	 * The normal kind always resets both lists; the other kinds reload the detail items only when
	 * the kind changes, so repeated calls keep the current selection. Both combos end up disabled.
	 */
	public void adjustComponent(int kind)
	{
		RJHihPerfChartAxisComboBox axisYCombo = this.getAxisYComboBox();
		axisYCombo.setEnabled(false);
		detailComboBox.setEnabled(false);
		try
		{
			stayEvent = true;
			switch (kind)
			{
				case CHART_Normal:
					axisYCombo.setItems(axisYComboItems[0], this);
					detailComboBox.setItems(detailComboItemsN, null);
					break;
				case CHART_External:
					if (kind != detailComboKind)
						detailComboBox.setItems(detailComboItemsEx, null);
					break;
				case CHART_CacheS:
					if (kind != detailComboKind)
						detailComboBox.setItems(detailComboItemsCS, null);
					break;
				case CHART_CacheL:
					if (kind != detailComboKind)
						detailComboBox.setItems(detailComboItemsCL, null);
					break;
			}
		}
		finally
		{
			// Placed in finally so the kind is recorded and events are re-enabled even if setItems
			// throws.
			detailComboKind = kind;
			stayEvent = false;
		}
	}
}
