/*
 * Builds the top tree node of the WWN performance view and fills the shared table from its
 * children. createChildren asks the data supplier for the group list and adds one folder element
 * per group. It also adds one extra folder, named with the "WWN/Others" guide text in angle
 * brackets, when WWNs with no group exist. selectNode then reads those tree children and queries
 * group usage for the monitoring term and, in mode 1, for the current window. It matches each
 * child to its result by group name and adds one table row per child. The extra folder always
 * stands for the empty group name, both in the queries and in the lookups.
 */
package lanvivan.client.monitor.performance.wwn;

import java.util.Enumeration;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihRootElement;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgPPCGroupAbility;
import lanvivan.serverux.arg.monitor.ArgPPCGroupInfo;
import lanvivan.serverux.arg.monitor.ArgPPCGroupWWNInfo;
import lanvivan.serverux.data.MonitorInfoArray;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCGroupAbility;
import lanvivan.serverux.data.PPCGroupInfo;

//=========================================================================
// 概要: Subsystem
//=========================================================================
public class RJHihWwRootElement extends RJHihRootElement {
	
	/** ソート用のコンボボックス */
	private RJHihWwChartAxisComboBox AxisCombo = null;
	
	/** ツリーを管理するパネル */
	private RJHihWwnTreePanel TreePanel = null;
	
	/**
	 * コンストラクタ
	 */
	public RJHihWwRootElement(RJHihDataSupplier _ds, RJcTablePanel _panel, RJHihWwChartAxisComboBox combo, RJHihWwnTreePanel treePanel){
		//親クラスのコンストラクタを呼び出す
		super(RJcGuide.text("COMMON/Subsystem"), _ds, treePanel);
		// The combo and tree panel are kept here so that each folder element and table model built
		// later receives the same instances.
		AxisCombo = combo;
		TreePanel = treePanel;
	}

	/**
	 *	下位ノードの生成
	 *	<li>クライアントロード時に行なわれる</li><br>
	 */
	public void createChildren(RJaTreeManager btm, RJaTreeNode parent) {
		System.out.println("RJHihWwRootElement:createChildren start");
		//マネージャを介してPPCグループ一覧を取得する
		ArgPPCGroupInfo ppcginfo = new ArgPPCGroupInfo();
		// The result is cast to MonitorInfoArray; a null result adds no group folders, and the
		// ungrouped query below still runs.
		MonitorInfoArray PPCGRoupList = (MonitorInfoArray) supplier.getMonitorInfo(ppcginfo);
		//取得された場合、ノードとして追加する
		if(PPCGRoupList != null){
			System.out.println("RJHihWwRootElement:createChildren glpr0 PPCGRoupList size = "+PPCGRoupList.size());
			for( int i = 0; i<PPCGRoupList.size(); i++){
				//PPCグループ情報取得
				PPCGroupInfo tmpInfo = null;
				tmpInfo = (PPCGroupInfo)PPCGRoupList.get(i);
				//エレメント生成
				RJHihWwPGFolderElement tmp = null;
				// Every folder gets the same supplier, table panel, combo and tree panel, so all
				// of them write into one shared table.
				tmp = new RJHihWwPGFolderElement( tmpInfo, supplier, (RJHihTablePanel)treePanel.getTablePanel(), AxisCombo, TreePanel);
				// initDetail runs before the element is handed to the tree manager.
				tmp.initDetail();
				//ノード生成
				btm.addObject(parent, tmp);
			}
		}
		
		//所属するPPCグループが存在しないWWNを取得する
		ArgPPCGroupWWNInfo argGWInfo = new ArgPPCGroupWWNInfo();
		argGWInfo.setGroupName("");
		MonitorInfoArray GWElement = (MonitorInfoArray)supplier.getMonitorInfo(argGWInfo);
		// As with the group list above, a null result is treated like an empty array for the
		// ungrouped WWN query.
		if(GWElement != null && GWElement.size() > 0){
			System.out.println("RJHihWwRootElement:createChildren other PPCGRoupWWNList size = "+GWElement.size());
			PPCGroupInfo wwnInfo = new PPCGroupInfo();
			// The label is "<" + guide text + ">". selectNode finds this folder by building the
			// same string and comparing it with toString(), so the two constructions must stay
			// identical.
			wwnInfo.setGroupName(new StringBuffer().append('<').append(RJcGuide.text("WWN/Others")).append('>').toString());
			RJHihWwPGFolderElement tmp = new RJHihWwPGFolderElement( wwnInfo, supplier, (RJHihTablePanel)treePanel.getTablePanel(), AxisCombo, TreePanel);
			tmp.initDetail();
			btm.addObject( parent, tmp);
		}
		System.out.println("RJHihWwRootElement:createChildren end");
	}
	
	/**
	 * ノード選択時のアクション処理
	 * <li>ノード選択時のアクションを行なう
	 * <li>下位のPPCグループ情報でテーブル内容を書き換える
	 * 
	 * @param	parent クリックされたノード
	 */
	public void selectNode(RJaTreeNode parent) {
		System.out.println("RJHihWwRootElement:selectNode start");
		// The drawn chart data is cleared before the table is rebuilt for the newly selected node.
		TreePanel.chartPanel.ClearDrawedChartData();

		//現在ログを取っているか
		RJHihTimePair currentTermPari = null;
		boolean isCurrent = false;
		currentTermPari = supplier.getMonitoringInfo().getMonitoringTime();
		// Only mode 1 counts as current logging, and only then is the current-window usage queried
		// below.
		if ( supplier.getMonitoringInfo().getMode() == 1){
			isCurrent = true;
		}

		//テーブル内容書き換え
		//全ての場合
		model = saveModel;
		if(model==null){
			if(TreePanel.PerfComboIndex==0){
				model = new RJHihWwPGrpIOTableModel(supplier, AxisCombo);
			}
			else{
				model = new RJHihWwPGrpMBTableModel(supplier, AxisCombo);
			}
		}
		MonitorInfoCollection PPCGRUsage = null;
		MonitorInfoCollection PPCGRCurrentUsage = null;
		PPCGroupAbility tmpPPCGRUsage = null;
		PPCGroupAbility tmpPPCGRCurrentUsage = null;
		
		// With no children, both usage collections stay null and the table is built with no rows.
		if( parent.getChildCount() > 0){
			//アクセラレータから現在の値を取得してみる
			if( currentTermPari != null ) {
				// One request lists every child group name, so a single supplier call returns
				// usage for all groups at once.
				ArgPPCGroupAbility argPPCGRUsusage = new ArgPPCGroupAbility( 2, currentTermPari.getFromTime(), currentTermPari.getToTime());
				Enumeration children = parent.children();
				while( children.hasMoreElements()){
					RJHihWwPGFolderElement RStoreElement = (RJHihWwPGFolderElement)(((RJaTreeNode)children.nextElement()).getUserObject());
					if(RStoreElement.toString().equals(new StringBuffer().append('<').append(RJcGuide.text("WWN/Others")).append('>').toString())){
						// The Others folder is queried under the empty group name, which is the
						// same name createChildren used to fetch ungrouped WWNs.
						argPPCGRUsusage.addGroupName("");
					}
					else{
						argPPCGRUsusage.addGroupName(RStoreElement.getName());
					}
				}
				PPCGRUsage = (MonitorInfoCollection)supplier.getMonitorInfo(argPPCGRUsusage);
			}

			if( isCurrent == true ) {

				// The current window comes from getMonitoringCurrentTime, separate from the term
				// used above. If it is null, the current values stay null.
				RJHihTimePair currentTime
					= supplier.getMonitoringInfo().getMonitoringCurrentTime();
				if( currentTime != null ) {
					ArgPPCGroupAbility argPPCGResourceUs = new ArgPPCGroupAbility( 2, currentTime.getFromTime(), currentTime.getToTime());
					Enumeration children = parent.children();
					while( children.hasMoreElements()){
						RJHihWwPGFolderElement RStoreElement = (RJHihWwPGFolderElement)(((RJaTreeNode)children.nextElement()).getUserObject());
						if(RStoreElement.toString().equals(new StringBuffer().append('<').append(RJcGuide.text("WWN/Others")).append('>').toString())){
							argPPCGResourceUs.addGroupName("");
						}
						else{
							argPPCGResourceUs.addGroupName(RStoreElement.getName());
						}
					}
					PPCGRCurrentUsage = (MonitorInfoCollection)supplier.getMonitorInfo(argPPCGResourceUs);
				}
			}
		}

		//共通準備
		model.beginSetting();
		//下位ノードからテーブル内容構築
		table.createTable(model);
		Enumeration children = parent.children();
		//順次、各ノード情報を取得し、ノードの持つモデルにセット
		while( children.hasMoreElements()){
			RJHihWwPGFolderElement RStoreElement = (RJHihWwPGFolderElement)(((RJaTreeNode)children.nextElement()).getUserObject());

			if(PPCGRUsage != null){
				// A probe carrying only the group name is looked up with indexOf, so a match
				// depends on how PPCGroupAbility compares instances.
				PPCGroupAbility tmpInfo = new PPCGroupAbility();
				if(RStoreElement.toString().equals(new StringBuffer().append('<').append(RJcGuide.text("WWN/Others")).append('>').toString())){
					tmpInfo.setGroupName("");
				}
				else{
					tmpInfo.setGroupName(RStoreElement.getName());
				}
				int index = PPCGRUsage.indexOf(tmpInfo);
				if( index != -1){
					tmpPPCGRUsage = (PPCGroupAbility)PPCGRUsage.get(index);
				}
				else{
					// On a miss the usage stays null, but the row is still added below.
					System.out.println("RJHihWwRootElement:Matched Error Group Name = "+tmpInfo.getGroupName());
				}
			}

			if(PPCGRCurrentUsage != null){
				PPCGroupAbility tmpInfo = new PPCGroupAbility();
				if(RStoreElement.toString().equals(new StringBuffer().append('<').append(RJcGuide.text("WWN/Others")).append('>').toString())){
					tmpInfo.setGroupName("");
				}
				else{
					tmpInfo.setGroupName(RStoreElement.getName());
				}
				int index = PPCGRCurrentUsage.indexOf(tmpInfo);
				if( index != -1){
					tmpPPCGRCurrentUsage = (PPCGroupAbility)PPCGRCurrentUsage.get(index);
				}
				else{
					System.out.println("RJHihWwRootElement:Matched Error Group Name = "+tmpInfo.getGroupName());
				}
			}

			// Either argument may be null here when its query was skipped or found no match.
			RStoreElement.collectUseRate(tmpPPCGRUsage, tmpPPCGRCurrentUsage);
			model.addRow(RStoreElement);

			// The temporaries live outside the loop, so resetting them keeps one group's values
			// from appearing in the next group's row.
			tmpPPCGRUsage = null;
			tmpPPCGRCurrentUsage = null;
		}
		model.completeSetting();
		table.completedTable();
		System.out.println("RJHihWwRootElement:selectNode end");
		return;
	}

	/**
	 * isS chooses icon 1 or icon 2 from the icon table, and the superclass icon is used when the
	 * table returns null.
	 */
	public Icon getIcon(boolean isS) {
		Icon icon = null;
		if (isS) {
			icon = RJHihIconTableP.getIcon(1);
		} else {
			icon = RJHihIconTableP.getIcon(2);
		}
		if( icon == null ) {
			icon = super.getIcon(isS);
		}
		return icon;
	}
}
