/*
 * Builds the centre pane of the graph dialog. The north area is a two-row grid holding a titled
 * source-volume summary above a titled target-volume summary. The centre area is a chart panel
 * wrapped in a cushion panel. The constructor builds both areas once and keeps the two volume
 * panels and the chart panel in fields. Each showPanel call then pushes the source and target
 * items of the argument into those panels and redraws the chart over the supplier's monitoring
 * time. Only items whose LDEV element is internal add a series and a legend entry to the chart.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;

/**
 * 稼働率グラフダイアログのパネルです。<br>
 * RJcPanelを継承しています。<br>
 * <br>
 * RJHihMpGraphDialogにCenterに配置されます。<br>
 * 
 * @see		lanvivan.client.monitor.hihsm.manualplan.RJHihMpGraphDialog
 */
public class RJHihMpGraphDialogPanel
		extends
			RJcPanel
		implements
			RJHihDef {

// instances
		
	/**
	 * バックエンドサーバとの通信を補助するクラスです。
	 */
	private RJHihDataSupplier supplier; 
		
	/**
	 * 元となるボリュームのサマリ情報を表示するペインです。
	 */
	private RJHihMpVolumePanel sourceVolPanel;

	/**
	 * 先となるボリュームのサマリ情報を表示するペインです。
	 */
	private RJHihMpVolumePanel targetVolPanel;
	
	/**
	 * 稼働率推移チャートを表示するチャートパネルです。
	 */
	private RJHihMpChartPanel chartPanel;
		
// constructor
	
	/**
	 * RJHihMpGraphDialogPanelの新しいインスタンスを生成します。
	 * 
	 * @param supplier	バックエンドサーバとの通信を補助するクラス
	 */
	public RJHihMpGraphDialogPanel(RJHihDataSupplier supplier) {
		
		super();
		
		this.supplier = supplier;
		
		// create Panel
		this.setLayout(new BorderLayout());

		// add Panel
		this.add(createNorthPanel(), BorderLayout.NORTH);
		// The two create methods assign sourceVolPanel, targetVolPanel and chartPanel, which
		// showPanel and drawChart later use without null checks.
		this.add(createCenterPanel(), BorderLayout.CENTER);

		// Left non-opaque so the parent's background shows through.
		this.setOpaque(false);

	}


// method

	/**
	 * 移動計画の明細データを表示します。<br>
	 * 
	 * @param argument		移動計画の明細データ
	 */
	public boolean showPanel(RJHihMpGraphArgument argument) {
		
		// set Data
		RJHihMpGraphItem sourceItem = argument.getSourceItem();
		RJHihMpGraphItem targetItem = argument.getTargetItem();
		
		// The argument and both of its items must be non-null, because they are read here and in
		// drawChart without checks.
		this.sourceVolPanel.showPanel(sourceItem);
		this.targetVolPanel.showPanel(targetItem);
		
		// draw chart
		this.drawChart(sourceItem, targetItem);
		
		// Always returns true, because no failure path is reported.
		return(true);
		
	}	

	
// chart
	
	private void drawChart(RJHihMpGraphItem sourceItem, RJHihMpGraphItem targetItem) {
		
		// create Data
		RJHihChartData chartData = new RJHihChartData();
		chartData.setDrawTerm(this.supplier.getMonitoringInfo().getMonitoringTime());
	
		// only internal volumes are charted
		if(sourceItem.getLdevElement().isInternal()) {
			// Series and labels are added in matching order, source before target. If only the
			// target is internal, it becomes the first and only series.
			chartData.addChartValues(sourceItem.getUseRate(), sourceItem.getMove());
			chartData.addLabel(RJcGuide.text("ManualPlan/LegendSource"));
		}
		if(targetItem.getLdevElement().isInternal()) {
			chartData.addChartValues(targetItem.getUseRate(), targetItem.getMove());
			chartData.addLabel(RJcGuide.text("ManualPlan/LegendTarget"));
		}

		// draw
		chartData.completeChartValues();
		chartData.completeLabels();
		// The chart is cleared before the check. So when neither volume is internal, the pane is
		// left empty instead of keeping the previous pair's chart.
		this.chartPanel.clearChart();
		if(chartData.isValues()) {
			// The scale is drawn from the same data before the series are drawn.
			this.chartPanel.drawScale(chartData);
			this.chartPanel.drawChart(chartData);
		}
		
	}

// create panel
	
	/**
	 * このパネルの上辺部に表示されるペインを生成します。<br>
	 * ボリュームのサマリ情報が２つ、上下に配置されます。
	 * <br>
	 * 
	 * @return	このパネルの上辺部に表示されるペイン
	 */
	private JPanel createNorthPanel() {
		
		// create Panel
		JPanel northPanel = new JPanel(new GridLayout(2, 0, 8, 4));
		// Two rows with a column count of 0 lets the grid derive its columns from the component
		// count, so the two panels stack in one column. The gaps are 8 pixels horizontal and 4
		// vertical.
		northPanel.setOpaque(false);
		
		// create sourceVolume
		JPanel sourceVolumePanel = new JPanel(new BorderLayout(8, 4));
		sourceVolumePanel.setOpaque(false);
		RJcHeaderPanel sourceVolumeHeader = new RJcHeaderPanel("ManualPlan/SourceLdevTitle");
		// Both volume panels share this panel's supplier.
		this.sourceVolPanel = new RJHihMpVolumePanel(this.supplier);
		
		// create targetVolume
		JPanel targetVolumePanel = new JPanel(new BorderLayout(8, 4));
		targetVolumePanel.setOpaque(false);
		RJcHeaderPanel targetVolumeHeader = new RJcHeaderPanel("ManualPlan/TargetLdevTitle");
		this.targetVolPanel = new RJHihMpVolumePanel(this.supplier);
	
		// add source
		sourceVolumePanel.add(sourceVolumeHeader, BorderLayout.NORTH);
		sourceVolumePanel.add(this.sourceVolPanel, BorderLayout.CENTER);
	
		// add target
		targetVolumePanel.add(targetVolumeHeader, BorderLayout.NORTH);
		targetVolumePanel.add(this.targetVolPanel, BorderLayout.CENTER);
		
		// create
		northPanel.add(sourceVolumePanel, null);
		// Added second, so the target summary fills the lower grid row.
		northPanel.add(targetVolumePanel, null);
		
		return(northPanel);
		
	}

	private JPanel createCenterPanel() {

		// create chart panel
		this.chartPanel = new RJHihMpChartPanel();
		// The chart panel is initialised with the supplier before it is wrapped in the cushion
		// panel.
		this.chartPanel.init(this.supplier);
		
		RJcCushionPanel cushionPanel = new RJcCushionPanel(this.chartPanel);
		
		return(cushionPanel);
	
	}

}
