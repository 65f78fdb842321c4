/*
 * Tree node for physical cache that, when selected, shows one table row per CLPR listed by the
 * supplier. All CLPRs' rates are fetched in a single request whose slot order follows the CLPR
 * list. Each row element then reads its entry by the same list index.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmWritePendingRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.PRMCLPRName;

/**
 * RJHihPhCacheElement
 * 物理性能 キャッシュ
 *
 */
public class RJHihPhCacheElement extends RJHihElement {

	public RJHihPhCacheElement(RJHihDataSupplier supplier, RJcTreePanel treePanel) {

		super(RJcGuide.text("PerformanceManagement/PhysicalCache"), supplier, treePanel);

	}
	
	/**
	 * Always uses icon table entry 2.
	 */
	public Icon getIcon(boolean isLeaf) {
		int num = 2;
		return RJHihIconTable.getIcon(num);
	}

	/**
	 * ノードが選択された時、テーブルを更新
	 *
	 */
	public void selectNode(RJaTreeNode node) {

supplier.putLog("[Monitor]","[Physical]","RJHihPhCacheElement.selectNode start");
		// 性能ﾃｰﾌﾞﾙﾀｲﾄﾙ用CLPRを取得
		ArrayList clprNamesList = supplier.getClprList();

		// テーブルモデルインスタンスの保存
		model = saveModel;
		// The table layout is defined with the range kind in effect at creation time. A reused
		// saved model keeps that earlier definition.
		if(model == null) {
			model = new RJHihPhClprTableModel(supplier);
			((RJHihPhClprTableModel)model).defineTable(getRangeKind());
		}

		// モデルに値を追加
		model.beginSetting();

		// Fetched before the table is created. The result is null when there is no monitoring time
		// or the CLPR list is empty, and the null is passed on to each element.
		MonitorInfoCollection clprInfos = getCLPRUseRate(clprNamesList);
		
//		テーブルインスタンスにモデルインスタンスを設定
		table.createTable(model);

		RJHihPhClprElement element = null;
		int i = 0;
		PRMCLPRName clprName = null;
		// A fresh element is created per CLPR on every selection, and index i matches the slot
		// that was set for the same CLPR in getCLPRUseRate.
		for (Iterator it = clprNamesList.iterator();it.hasNext();i++) {
			clprName = (PRMCLPRName)it.next();
			short clprId = clprName.nID;
			String clprNam = clprName.strName;
			element = new RJHihPhClprElement(clprId, clprNam,supplier, treePanel);
			element.collectUseRate(clprInfos,i);
			model.addRow(element);
		}
		model.completeSetting();
		table.completedTable();

supplier.putLog("[Monitor]","[Physical]","RJHihPhCacheElement.selectNode end");
	}
	/**
	 * CLPRごとの使用率を取得する
	 */
	private MonitorInfoCollection getCLPRUseRate(ArrayList clprNamesList){
		// Range kind 0 requests physical cache use rate, and any other kind requests write pending
		// rate, each with one slot per CLPR. For example, two CLPRs fill slots 0 and 1 with their
		// nID values.
		MonitorInfoCollection clprInfos = null;
		RJHihTimePair monitoringTime = supplier.getMonitoringInfo().getMonitoringTime();
		int recNum = clprNamesList.size();
		
		if (monitoringTime == null || recNum <= 0 ) 
			return clprInfos;

		MonArg arg = null;
		
		if (getRangeKind() == 0)
			arg = new HIHsmPhysicalCacheUseRateArgInfo(2, 
					monitoringTime.getFromTime(), monitoringTime.getToTime(), recNum);
		else
			arg = new HIHsmWritePendingRateArgInfo(2, 
					monitoringTime.getFromTime(), monitoringTime.getToTime(), recNum);
	
		int i = 0;
		PRMCLPRName clprName = null;
		for (Iterator it = clprNamesList.iterator();it.hasNext();i++) {
			clprName = (PRMCLPRName)it.next();
			((HIHsmWritePendingRateArgInfo) arg).setCLPR(i, clprName.nID);
		}
		
		clprInfos = (MonitorInfoCollection)supplier.getMonitorInfo(arg);

		return clprInfos;
	}

	
}
