/*
 * A parity-group node in the LDEV performance tree that holds the group's latest metrics and, when
 * selected, fills the shared table with the group's LDEVs. A caller passes a MonitorInfoCollection
 * to collectUseRate, which fills eight Long metric fields, and the parity-group table model reads
 * them through the getters. selectNode clears the chart and the previous node's page state, then
 * records this node as the tree panel's selected element. It then fetches the details of the
 * current page of LDEVs, requests their monitor data for the monitoring window, and rebuilds the
 * table with one row per LDEV that is not a pool volume. The two-argument selectNode sets the page
 * before it delegates to selectNode.
 */
package lanvivan.client.monitor.performance.ldev;

import javax.swing.Icon;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihLdevListInfo;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serverux.arg.monitor.ArgLDEVAbility;
import lanvivan.serverux.data.LDEVMonitorPGAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

public class RJHihLdPGrpElement extends RJHihPGrpElement implements RJHihContainSel{

	/**
	 * Starts unselected; the table model puts this same instance into the "SEL" column, so
	 * setSelection changes what that cell holds without rebuilding the row.
	 */
	private RJHihBoolIcon		selection		= new RJHihBoolIcon(false);

	/**
	 * All eight metrics stay null until collectUseRate finds this group in a collection, and a
	 * null reaches the table cell unchanged.
	 */
	private Long nIORate = null;			//IO/S
	private Long nRead = null;				//IO/S
	private Long nWrite = null;			//IO/S
	private Long nReadHit = null;			//IO/S
	private Long nWriteHit = null;			//IO/S
	private Long nBackTrans = null;		//IO/S
	private Long nTransRate = null;		//MB/S
	private Long nResponse = null;			//us

	/**
	 * Used by selectNode to clear the drawn chart and to pick the LDEV table's column layout
	 * through getPerfComboIndex.
	 */
	public RJHihLdChartPanel chartPanel = null;
	
	
	/*
	* コンストラクタ
		*/
	public RJHihLdPGrpElement(
		Robj_interface_RJiPGIndex  pg,
		RJHihDataSupplier supplier,
		RJcTreePanel treePanel,
		RJHihLdChartPanel chartPanel){
		// RAID level and HDD type are set only when the index object also implements the detail
		// interface; the LDEV list info is owned by this element, and selectNode pages through it.
		super(pg,supplier,treePanel);
		this.chartPanel = chartPanel;
		if (pg instanceof Robj_interface_RJiPGInfoDetail){
			initDetail((Robj_interface_RJiPGInfoDetail)pg);
		}
		this.pageListInfo = new RJHihLdevListInfo(supplier,treePanel,this);
	}

	/**
	 * Identifies the group by its numbers only: no detail is applied and no LDEV list info is
	 * created here.
	 */
	public RJHihLdPGrpElement(
		int nFb4,
		int nPG,
		RJHihDataSupplier supplier,
		RJHihLdevTreePanel treePanel,
		RJHihLdChartPanel  chartPanel)
		{
		super(nFb4, nPG, supplier, treePanel );
		this.chartPanel = chartPanel;
	}

	
	/*
	 * 使用率収集メソッド
	 */
	public void collectUseRate(MonitorInfoCollection monCurInfo){
		// Clears every metric first, so a null collection or a missing entry leaves nulls rather
		// than values from an earlier call.
		nIORate = null;			//IO/S
		nRead = null;			//IO/S
		nWrite = null;			//IO/S
		nReadHit = null;			//IO/S
		nWriteHit = null;			//IO/S
		nBackTrans = null;		//IO/S
		nTransRate = null;		//MB/S
		nResponse = null;		//us
		if (monCurInfo == null){
			return;
		}
		// The lookup probe carries only this group's fb4 and pg; on a match the stored entry
		// replaces the probe.
		LDEVMonitorPGAbility target = new LDEVMonitorPGAbility();
		target.setDG(this.fb4);
		target.setPG(this.pg);
		int index = monCurInfo.indexOf(target);
		// When no entry matches, the metrics stay null and monTarget keeps its previous value,
		// because setMonTarget runs only here.
		if (index >= 0){
			target = (LDEVMonitorPGAbility) monCurInfo.get(index);

			//表示用情報を収集
			nIORate = newLong(target.getTotalIOPerS());
			setMonTarget( target );
			nRead = newLong(target.getTotalReadIOPerS());
			nWrite = newLong(target.getTotalWriteIOPerS());
			nReadHit = newLong(target.getTotalReadHit());
			nWriteHit = newLong(target.getTotalWriteHit());
			nBackTrans = newLong(target.getTotalDataTransCtoD());
			nTransRate = newLong(target.getTotalTransRate());
			nResponse = newLong(target.getTotalResponseTime());
		}
	}
	//監視対象かどうかを判断(monTarget値の設定)
	private void setMonTarget(LDEVMonitorPGAbility target){
		// Only a total I/O rate of exactly -5 makes monTarget false; any other value, 0 included,
		// makes it true.
		if ( target.getTotalIOPerS() == -5 ){
			monTarget = false;
		} else {
			monTarget = true;
		}
	}
	
	
	
	
	/*
	 * 選択メソッド（子ノードの情報設定用）
	 */
	public void selectNode(RJaTreeNode node){
		supplier.putLog("[Monitor]","[LDEV]","RJHihLdPGrpElement.selectNode start");

		//チャート出力データクリア
		chartPanel.ClearDrawedChartData();
		
		RJHihElement selElm = ((RJHihLdevTreePanel)treePanel).getSelectedElement();
		// The page state is cleared only when the previous node was a different one; reselecting
		// this node keeps its page.
		if (selElm != null && !selElm.equals(this)){
			//前回選択が自ノードと異なる場合にページ設定情報をクリア
			selElm.getPageListInfo().allClear(
					(RJHihPerfPageCompo)((RJHihLdevTreePanel)treePanel).getPageCompo());
		}

		//選択ノードを記録
		((RJHihLdevTreePanel)treePanel).setSelectedElement(this);

		// Before any data is fetched, the current page picks the LDEVs and the shared page
		// component is enabled and restored to that page.
		int pageNo = ((RJHihLdevListInfo)pageListInfo).getCurrentPage();
		Robj_interface_RJiLDEVIndex[] infos//ページで抽出されたLDEVIndex
		 = ((RJHihLdevListInfo)pageListInfo).getList(pageNo);
		RJHihPerfPageCompo comp = (RJHihPerfPageCompo)((RJHihLdevTreePanel)treePanel).getPageCompo();
		comp.setCompoEnabled(pageListInfo);
		pageListInfo.pageRestore(
			comp,
			pageNo);
		
		RJiLDEVInfoDetail3[] ldevArray = supplier.getLDEVInfoDetail(infos, 0x0010);

		RJHihTimePair mtime = supplier.getMonitoringInfo().getMonitoringTime();
		supplier.getMonitoringInfo().getMonitoringCurrentTime();
		//対象LDEVの使用率収集
		MonitorInfoCollection collection = null;
		// Monitor data is requested only if a monitoring window and LDEV details both exist and at
		// least one LDEV is not a pool volume; otherwise collection stays null and rows are still
		// added with no metrics.
		if ( (mtime != null) && (ldevArray != null)){
			ArgLDEVAbility arg = new ArgLDEVAbility(2,mtime.getFromTime(),mtime.getToTime());
			for ( int i = 0 ; i < ldevArray.length; i++){
				if ( !ldevArray[i].isBPoolVol()){
					arg.addLDEV(
						ldevArray[i].getSLDKC(),
						ldevArray[i].getSCU(),
						ldevArray[i].getSLDEV());
				}
			}
			if ( arg.size() > 0){
				collection = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(arg);
			}
		}
		//データを表示(LDEV)
		model = saveModel;
		if (model == null){
			model = new RJHihLdLdevTableModel(supplier);
			((RJHihLdLdevTableModel)model).defineTable(chartPanel.getPerfComboIndex());
		} 
		// beginSetting and createTable come before the rows, and completeSetting and
		// completedTable come after them.
		model.beginSetting();	
		table.createTable(model);
		if (ldevArray != null){
			for (int i = 0; i < ldevArray.length; i++){
				RJiLDEVInfoDetail3 adto = ldevArray[i];
				// The same pool-volume filter used for the request keeps the rows matched to the
				// LDEVs that were requested.
				if (!adto.isBPoolVol()){
					RJHihLdLdevElement element
						= new RJHihLdLdevElement(adto,supplier, treePanel);
					// Every row's element gets the same collection, which may be null.
					element.collectUseRate(collection); 				
					model.addRow(element);
				}
			}
		}
		model.completeSetting();
		table.completedTable();
	
		supplier.putLog("[Monitor]","[LDEV]","RJHihLdPGrpElement.selectNode end");
	}

	/**
	 * セレクションインスタンスを取得するメソッド
	 * @return RJHihBoolIcon セレクションインスタンス
	 */
	public RJHihBoolIcon getSelection(){
		return selection;
	}

	/**
	 * セレクションをセットするメソッド
	 * @param sel
	 */
	public void setSelection(boolean sel){
		selection.setValue(sel);
	}
	
	/**
	 * @return nIORate を戻します。
	 */
	public Long getIORate() {
		return nIORate;
	}

	/**
	 * @return nRead を戻します。
	 */
	public Long getRead() {
		return nRead;
	}

	/**
	 * @return nWrite を戻します。
	 */
	public Long getWrite() {
		return nWrite;
	}
	/**
	 * @return nReadHit を戻します。
	 */
	public Long getReadHit() {
		return nReadHit;
	}
	/**
	 * @return nWriteHit を戻します。
	 */
	public Long getWriteHit() {
		return nWriteHit;
	}
	/**
	 * @return nBackTrans を戻します。
	 */
	public Long getBackTrans() {
		return nBackTrans;
	}
	/**
	 * @return nTransRate を戻します。
	 */
	public Long getTransRate() {
		return nTransRate;
	}
	/**
	 * @return nResponse を戻します。
	 */
	public Long getResponse() {
		return nResponse;
	}
	
	
	
	
	
	
	
	/*
	 * アイコン取得
	 */
	public Icon getIcon(boolean exp){
		// Icon 9 from the icon table is used; the inherited icon is the fallback only when the
		// table returns null.
		Icon ret = RJHihIconTableP.getIcon(9);
		if (ret == null){
			ret = super.getIcon(exp);
		}
		return ret;
	}

	public String toString(){
		//パリティグループ名(RAIDレベル)
		String ret = super.toPGString();
		// Only internal groups get the RAID level appended in parentheses after the group name.
		if (isInternal()){
			ret = ret + "(" + super.getRaidLevel() + ")";
		}
		return ret;
	}
	public void initDetail(Robj_interface_RJiPGInfoDetail detail){
		// A null detail changes nothing; the HDD type is copied only for groups that are not
		// external.
		if (detail != null){
			this.raidLevel = supplier.changeRAIDLevel(detail.getIRaidLevel());
			if (!this.isExternal()){
				this.hdd = detail.getStrHDDType();
			}
		}
	}
	
	
	
	
	//	 *------------------------------------------------
	//	 *
	//	 * ページ指定付き選択
	//	 * @param root
	//	 * @param pageItem
	//	 *
	//	 *------------------------------------------------
	public void selectNode(RJaTreeNode root,Object pageItem){
		// Nothing happens without a page list; if the combo model does not contain pageItem (index
		// -1), page 0 is used. After selecting, the tree panel's saved model is set to null.
		if (pageListInfo != null){
			int pageno = pageListInfo.getPageComboBoxModel().getIndexOf(pageItem);
			if (pageno < 0){
				pageno = 0;
			}
			pageListInfo.setCurrentPage(pageno);
			selectNode(root);
			((RJHihPerfTreePanel)treePanel).setSaveModel(null);
		}
	}
	}
