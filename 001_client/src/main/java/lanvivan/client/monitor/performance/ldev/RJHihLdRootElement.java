/*
 * The root "Subsystem" node of the LDEV performance tree, with one box element per box index as
 * its children. Selecting it clears the previous node's page state, takes the current page of
 * parity groups and requests their metrics in one call. It then fills the table with one
 * RJHihLdPGrpElement row per group, each given that same collection. The two-argument selectNode
 * picks the page from a combo item and then delegates.
 */
package lanvivan.client.monitor.performance.ldev;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihPgListInfo;
import lanvivan.client.monitor.com.RJHihRootElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.arg.monitor.ArgPGAbility;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihLdRootElement extends RJHihRootElement{

	
	public RJHihLdChartPanel chartPanel = null;

/*
	 * コンストラクタ
	 */
	public RJHihLdRootElement(
		RJHihDataSupplier supplier,
		RJcTreePanel treePanel,
		RJHihLdChartPanel chartPanel){
		super(RJcGuide.text("COMMON/Subsystem"),supplier,treePanel);
		this.chartPanel = chartPanel;
		// The page list info is always created here, which is why the two-argument selectNode can
		// use it without a null check.
		this.pageListInfo = new RJHihPgListInfo(supplier,treePanel,this);
	}

	public void createChildren(RJaTreeManager manager, RJaTreeNode root){
		// A null box index creates no children.
		Robj_interface_RJiPGIndex info[] = supplier.getBoxIndex();
		if (info != null){
			for (int i = 0; i < info.length; i++){
				manager.addObject(root, new RJHihLdBoxElement(info[i], supplier, treePanel, chartPanel));
			}
		}
	}

	public void selectNode(RJaTreeNode node){
		supplier.putLog("[Monitor]","[LDEV]","RJHihLdRootElement.selectNode start");
		
		RJHihElement selElm = ((RJHihLdevTreePanel)treePanel).getSelectedElement();
		// The previous node's page state is cleared only when that node is a different one.
		if (selElm != null && !selElm.equals(this)){
			selElm.getPageListInfo().allClear(
			(RJHihPerfPageCompo)((RJHihLdevTreePanel)treePanel).getPageCompo());
		}

		//選択ノードを記録
		((RJHihLdevTreePanel)treePanel).setSelectedElement(this);

		// The parity groups for the current page are fetched before the page component is enabled
		// and restored.
		int pageNo = ((RJHihPgListInfo)pageListInfo).getCurrentPage();
		Robj_interface_RJiPGIndex[] list
			= ((RJHihPgListInfo)pageListInfo).getList(pageNo,
					71,null);

		RJHihPerfPageCompo comp =
			(RJHihPerfPageCompo)((RJHihLdevTreePanel)treePanel).getPageCompo();
		comp.setCompoEnabled(pageListInfo);
		
		pageListInfo.pageRestore(comp,pageNo);
		
		RJHihTimePair mtime = supplier.getMonitoringInfo().getMonitoringTime();
		MonitorInfoCollection collection = null;
		// Without a monitoring window, or if the page has no groups, collection stays null and
		// each group still gets a row with null metrics.
		if (mtime != null ){
			//対象パリティグループの使用率収集
			ArgPGAbility arg = new ArgPGAbility(2,mtime.getFromTime(),mtime.getToTime());
			for ( int i = 0 ; i < list.length; i++){
				arg.addPG(list[i].getIFB4(),list[i].getIPG());
			}
			if ( arg.size() > 0){
				collection = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(arg);
			}
		}

	
		// A model saved for reuse is taken as is; only a new model gets its columns defined from
		// the chart panel's combo index.
		model = saveModel;
		if (saveModel == null){
			model = new RJHihLdPGrpTableModel(supplier);
			((RJHihLdPGrpTableModel)model).defineTable(chartPanel.getPerfComboIndex());
		}
		model.beginSetting();	
		table.createTable(model);
		for (int i = 0; i< list.length; i++){
			// Each row element is built from its index; RAID and HDD detail is applied only if the
			// index object also implements the detail interface.
			RJHihLdPGrpElement element=
				new RJHihLdPGrpElement(list[i], supplier, treePanel, chartPanel);
			element.collectUseRate(collection); 				
				model.addRow(element); 				
		}
			
		model.completeSetting();
		table.completedTable();

		supplier.putLog("[Monitor]","[LDEV]","RJHihLdRootElement.selectNode end");
	}

//	 *------------------------------------------------
//	 *
//	 * ページ指定付き選択
//	 * @param root
//	 * @param pageItem
//	 *
	//	 *------------------------------------------------
	public void selectNode(RJaTreeNode root,Object pageItem){
		// A page item not found in the combo model (index -1) falls back to page 0; after
		// selecting, the tree panel's saved model is set to null.
		int pageno = pageListInfo.getPageComboBoxModel().getIndexOf(pageItem);
		if (pageno < 0){
			pageno = 0;
		}
		pageListInfo.setCurrentPage(pageno);
		selectNode(root);
		((RJHihPerfTreePanel)treePanel).setSaveModel(null);
	}
	
}
