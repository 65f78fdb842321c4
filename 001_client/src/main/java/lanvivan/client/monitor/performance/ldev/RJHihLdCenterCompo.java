/*
 * Builds the LDEV performance view. It creates a chart panel with its own axis and detail
 * controls, a tree panel that receives that chart, and a page component. It then links them to the
 * parent's table panel, term panel, and kind and range combos. The chart panel must exist before
 * the tree panel, because the tree panel constructor takes it. The table and tree panels are made
 * refresh targets of each other. isTabOption reports whether the supplier has the monitor program
 * product.
 */
package lanvivan.client.monitor.performance.ldev;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihExComboBox;
import lanvivan.client.monitor.performance.RJHihPerfCenterCompo;
import lanvivan.client.monitor.performance.RJHihPerfCenterPanel;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;

public class RJHihLdCenterCompo extends RJHihPerfCenterCompo {

	public RJHihLdCenterCompo(
			RJHihPerfCenterPanel parent, RJHihDataSupplier supplier) {
		super(parent, supplier);

		RJHihPerfTablePanel tablepanel = parent.getTablePanel();

		// 右側のグラフフィールド
		chartPanel = new RJHihLdChartPanel(parent.getTablePanel());
		RJHihExComboBox detailCombo = ((RJHihLdChartPanel)chartPanel).getDetailComboBox();
		// The chart's detail combo also serves as the base class's button component, and it is
		// added to the table panel further down.
		buttonCompo = detailCombo;
		chartPanel.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));
		chartPanel.setOpaque(false);
		JCheckBox detailCheck = ((RJHihLdChartPanel)chartPanel).getDetailCheckBox();

		// 左側ツリーフィールド
		treePanel = new RJHihLdevTreePanel(
				supplier, tablepanel, ((RJHihLdChartPanel)chartPanel));
		treePanel.setTermPanel(parent.getTermPanel());

		// コンボ、ボタンとのリンクを設定
		treePanel.setComboBox(getKindComboBox());
		treePanel.setRangeComboBox(getRangeComboBox());

		// テーブル上にコンボを結び付ける
		tablepanel.addComponent(((RJHihLdChartPanel)chartPanel).getAxisYComboBox());
		tablepanel.addComponent(detailCombo);
		tablepanel.addComponent(detailCheck);

		// テーブルに対しツリーの参照を設定
		tablepanel.setRefreshTarget(treePanel);
		treePanel.setRefreshTarget(tablepanel);

		// グラフを初期化し、ツリーに設定
		((RJHihLdChartPanel)chartPanel).init(supplier);
		treePanel.setChart(chartPanel);

		// ツリーに対し、ページ設定パネルを設定
		pageCompo = new RJHihPerfPageCompo(supplier, treePanel);
		treePanel.setPageCompo(pageCompo);

	}

	/**
	 * Returns true only if the monitor program product is available
	 */
	public boolean isTabOption() {
		boolean result = true;

		if ( !supplier.isPP(RJHihDef.PP_MONITOR) ) {
			result = false;
		}

		return result;
	}

}
