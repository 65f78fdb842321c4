/*
 * Tree node for path usage between CSWs and caches, which shows one table row per CSW-cache pair
 * with its use rate. On selection it builds its pairs once from the supplier's composition info.
 * It then asks for all the pairs' use rates over the monitoring period in a single request. Each
 * returned entry is handed to its pair by list position, so the order of children is also the
 * request slot order.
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
import lanvivan.common.Robj_interface_HIHsmCSWCompositionInfo;
import lanvivan.common.Robj_interface_HIHsmCacheCompositionInfo;
import lanvivan.serverux.arg.monitor.HIHsmCSWCacheCompositionInfoArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmCSW_CacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalCSW_CacheUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmCSWCacheCompositionInfo;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * RJHihPhCCPathElement
 * 物理性能 CSW-キャッシュ間 アクセスパス使用率
 *
 */
public class RJHihPhCCPathElement extends RJHihElement {

	public RJHihPhCCPathElement(RJHihDataSupplier supplier, RJcTreePanel treePanel) {
		super(RJcGuide.text("PerformanceManagement/PhysicalCswCache"), supplier, treePanel);
	}

	/**
	 * ノードが選択された時、テーブルを更新
	 *
	 */
	public void selectNode(RJaTreeNode node) {
supplier.putLog("[Monitor]","[Physical]","RJHihPhCCPathElement.selectNode start");

		// 子が未接続ならば、作成
		if (children == null) {
			createChildren();
		}
		
		// テーブルモデルインスタンスの保存
		model = saveModel;
		// A new model always gets defineTable(2) rather than a value based on the range kind.
		if(model == null) {
			model = new RJHihPhCCPathTableModel(supplier);
			((RJHihPhPathTableModel)model).defineTable(2);
		}
		
		// モデルに値を追加
		model.beginSetting();

		//テーブルインスタンスにモデルインスタンスを設定
		table.createTable(model);

		// 時間幅を取得して使用率を取得
		MonitorInfoCollection infoColl = getCSWCacheUseRate();
		
		// Index i must match the slot i written in getCSWCacheUseRate. infoColl is null when there
		// is no monitoring time or no children, and it is passed on as null.
		RJHihPhPathElement element = null;
	    int i = 0 ;
		for (Iterator it = children.iterator();it.hasNext();i++) {
			element = (RJHihPhPathElement)it.next();
			element.collectUseRate(infoColl,i);
			model.addRow(element);
		}
		model.completeSetting();
//		テーブルインスタンスにモデルインスタンスを設定
		table.completedTable();
supplier.putLog("[Monitor]","[Physical]","RJHihPhCCPathElement.selectNode end");
	}
	/**
	 * Builds one element per index up to getSize(). The CSW cluster, number and name and the cache
	 * cluster, number and name all come from the same index i, so entry i of each source describes
	 * one pair.
	 */
	private void createChildren(){
		children     = new ArrayList();
		HIHsmCSWCacheCompositionInfoArgInfo argumentDmy = new HIHsmCSWCacheCompositionInfoArgInfo();
		HIHsmCSWCacheCompositionInfo dataDmy = (HIHsmCSWCacheCompositionInfo)supplier.getMonitorInfo(argumentDmy);
		Robj_interface_HIHsmCSWCompositionInfo cswTmpInfo   = dataDmy.getCsw();
		Robj_interface_HIHsmCacheCompositionInfo cacheTmpInfo = dataDmy.getCache();
		for(int i = 0;i < dataDmy.getSize() ; i++){
			int cswCluId = dataDmy.getCswCluster(i);
			int cswdId   = cswTmpInfo.getNumber(i);
			String cswName = cswTmpInfo.getName(i);
			int cacheCluId = dataDmy.getCacheCluster(i);
			int cacheId = cacheTmpInfo.getNumber(i);
			String cacheName = cacheTmpInfo.getName(i);
			RJHihPhCswCacheElement element = new RJHihPhCswCacheElement(cswCluId,cswdId, cswName , cacheCluId ,cacheId, cacheName, supplier ,treePanel);
			children.add(element);
		}

	}
	/**
	 * Returns null without a request when the monitoring time is missing or there are no children.
	 * Otherwise it builds one argument with recNum slots: range kind 0 selects the physical
	 * variant, and any other kind selects the plain one. For example, 3 pairs give slots 0 to 2.
	 */
	private MonitorInfoCollection getCSWCacheUseRate(){
		MonitorInfoCollection ret = null;
				
		RJHihTimePair monitoringTime = supplier.getMonitoringInfo().getMonitoringTime();
		
		int recNum = children.size();
		if (monitoringTime == null || recNum <= 0 ) 
			return null;
		
		MonArg argument = null;
		
		if (getRangeKind() == 0)
			argument = new HIHsmPhysicalCSW_CacheUseRateArgInfo(2, monitoringTime.getFromTime(), monitoringTime.getToTime(), recNum);
		else
			argument = new HIHsmCSW_CacheUseRateArgInfo(2, monitoringTime.getFromTime(), monitoringTime.getToTime(), recNum);
		
		RJHihPhCswCacheElement element = null;
	    int i = 0 ;
		
		// Writes each child's first and second cluster and number into the slot with the same
		// index as its position in children.
		for (Iterator it = children.iterator();it.hasNext();i++){
			element = (RJHihPhCswCacheElement)it.next();
			((HIHsmCSW_CacheUseRateArgInfo) argument).setAllParam(i,element.getFirstCluster(),element.getFirstNumber(),
					element.getSecondCluster(),element.getSecondNumber());
		}
		

		ret = (MonitorInfoCollection)supplier.getMonitorInfo(argument);

		return ret;
	}

	/**
	 * Always uses icon table entry 19, with no fallback if the table returns null.
	 */
	public Icon getIcon(boolean isLeaf) {
		int num = 19;
		return RJHihIconTable.getIcon(num);
	}
}
