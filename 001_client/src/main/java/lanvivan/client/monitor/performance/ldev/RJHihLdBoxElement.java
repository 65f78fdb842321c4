/*
 * Backs a tree node identified by fb4 and pg. Expanding it adds one RJHihLdPGrpElement child for
 * each index the supplier returns. Selecting it fills the performance table with one page of such
 * elements. selectNode first clears the paging state of a different, previously selected element
 * and marks itself selected on the tree panel. It then fetches the current page of indexes through
 * pageListInfo, asks the supplier for performance data over the monitoring period, and writes one
 * row per element into the table model. The page-object overload turns a page combo choice into a
 * page number before delegating.
 */
package lanvivan.client.monitor.performance.ldev;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoxElement;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihPgListInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.arg.monitor.ArgPGAbility;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihLdBoxElement
	extends RJHihBoxElement 
{
	/**
	 * Handed to every child made by createChildren; its performance combo index also chooses the
	 * column layout when selectNode has to define a new table model.
	 */
	public RJHihLdChartPanel chartPanel = null;


	public RJHihLdBoxElement(
		Robj_interface_RJiPGIndex pgindex, 
		RJHihDataSupplier supplier, 
		RJcTreePanel tree,
		RJHihLdChartPanel chartPanel) 
	{
		super(pgindex, supplier, tree);
		this.chartPanel = chartPanel;
		// Built with this element, so the paging lookups made in selectNode are for this box.
		pageListInfo = new RJHihPgListInfo(supplier, tree, this);
	}

	/**
	 * パリティグループ要素を子ノードとして追加する。
	 * @param rtm
	 * @param rtn
	 */
	public void createChildren(RJaTreeManager rtm, RJaTreeNode rtn) {
		RJiPGIndex pgi = new RJiPGIndex();
		pgi.setIFB4(fb4);
		pgi.setIPG(pg);
		Robj_interface_DKCgetAllPGNumber[] targets = supplier.getPGIndex(pgi);
		// details[i] is paired with targets[i], so the supplier must return both arrays in the
		// same order, with details at least as long as targets.
		Robj_interface_RJiPGInfoDetail[] details = supplier.getPGInfoDetail(targets);
		// A null target array adds no children.
		if (targets != null) {
			for (int i = 0; i < targets.length; i++) {
				RJHihLdPGrpElement econt = new RJHihLdPGrpElement(targets[i], supplier, treePanel, chartPanel);
				econt.initDetail(details[i]);
				rtm.addObject(rtn, econt);
			}
		}
	}

	/**
	 * 性能情報の一覧をテーブルに表示する。
	 * @param rtn
	 */
	public void selectNode(RJaTreeNode rtn) {

		supplier.putLog("[Monitor]", "[LDEV]", "RJHihLdBoxElement.selectNode start");

		// 表示期間を取得する。
		RJHihTimePair tp = supplier.getMonitoringInfo().getMonitoringTime();

		// 性能情報のListを取得するエージェントを生成する。
		MonitorInfoCollection agent = null;

		ArrayList ptree = new ArrayList(2);

		RJHihElement oCompPrev = ((RJHihLdevTreePanel)treePanel).getSelectedElement();
		// Only a different previously selected element has its paging cleared, so selecting the
		// same node again keeps its current page.
		if ((oCompPrev != null) && !oCompPrev.equals(this)) {
			oCompPrev.getPageListInfo().allClear(
				(RJHihPerfPageCompo)((RJHihLdevTreePanel)treePanel).getPageCompo());
		}

		((RJHihLdevTreePanel)treePanel).setSelectedElement(this);

		// ページングの情報を取得する。
		int page = ((RJHihPgListInfo)pageListInfo).getCurrentPage();
		Robj_interface_RJiPGIndex par = new RJiPGIndex();
		par.setPGIndex(fb4, pg);
		// The parent index carries this box's own fb4 and pg and is passed with the current page
		// number and 32 to getList.
		Robj_interface_RJiPGIndex[] regs = ((RJHihPgListInfo)pageListInfo).getList(page, 32, par);

		// ページングを設定する。
		RJHihPerfPageCompo pageCompo = (RJHihPerfPageCompo)((RJHihLdevTreePanel)treePanel).getPageCompo();
		// The page combo is enabled from this box's paging state and then restored to the page
		// just read, before the table is rebuilt.
		pageCompo.setCompoEnabled(pageListInfo);
		pageListInfo.pageRestore(pageCompo, page);

		// 表示するパリティグループ要素を生成する。
		ArrayList ldevList = new ArrayList(regs.length);
		for (int li=0; li<regs.length; li++) {
			// These row elements get a null chart panel, unlike the children added in
			// createChildren.
			ldevList.add(new RJHihLdPGrpElement(regs[li], supplier, treePanel, null));
		}

		// 性能情報のListを取得する。
		if (tp != null) {
			// Reached only when a monitoring period exists; without one, agent stays null and
			// collectUseRate below receives null.
			ArgPGAbility arg = new ArgPGAbility(
					2, tp.getFromTime(), tp.getToTime());
			for (int ri=0; ri<regs.length; ri++) {
				arg.addPG(regs[ri].getIFB4(), regs[ri].getIPG());
			}
			// An empty page adds no groups, so no request is sent and agent stays null.
			if (arg.size() > 0) {
				agent = (MonitorInfoCollection) (Object) supplier.getMonitorInfo(arg);
			}
		}

		// A saved model is reused as it is; only when none exists is a new one created and defined
		// from the chart panel's current performance combo index.
		model = saveModel;
		if (model == null) {
			model = new RJHihLdPGrpTableModel(supplier);
			((RJHihLdPGrpTableModel)model).defineTable(chartPanel.getPerfComboIndex());
		}

		// Rows are added between beginSetting and completeSetting, after createTable has been
		// given the model, and completedTable runs last.
		model.beginSetting();
		table.createTable(model);
		Iterator itPgrp = ldevList.iterator();
		while (itPgrp.hasNext()) {
			RJHihLdPGrpElement lPgrp = (RJHihLdPGrpElement)itPgrp.next();
			lPgrp.collectUseRate(agent);
			model.addRow(lPgrp);
		}
		model.completeSetting();

		table.completedTable();

		supplier.putLog("[Monitor]", "[LDEV]", "RJHihLdBoxElement.selectNode end");

	}

	/**
	 * Looks up the chosen page object in the page combo model. An object that is not found gives
	 * -1, which is clamped to the first page before selectNode reads the current page back.
	 */
	public void selectNode(RJaTreeNode rtn, Object oPage) {

		// 選択pageを取得
		int page = pageListInfo.getPageComboBoxModel().getIndexOf(oPage);
		if (page < 0) page = 0;
		pageListInfo.setCurrentPage(page);

		// 選択ノードの内容を検索
		selectNode(rtn);

		((RJHihPerfTreePanel)treePanel).setSaveModel(null);
	}
}
