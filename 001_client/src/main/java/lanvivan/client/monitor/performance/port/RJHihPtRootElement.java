/*
 * Builds the port branch of the monitor tree and fills its center table with subsystem-wide port
 * figures. createChildren adds a target folder and an initiator folder according to the port kinds
 * the supplier reports, then stores the parent's child count as the port count. selectNode clears
 * the chart and disables the detail controls. It then fetches port ability data over the
 * monitoring range, and in mode 1 over the current range as well, and passes it to a port table
 * model. Only administrators get rows: one aggregate row for priority ports and one for
 * non-priority ports.
 */
package lanvivan.client.monitor.performance.port;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihRootElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.serverux.data.PPCPortPriorityInfo;

public class RJHihPtRootElement extends RJHihRootElement{

	private RJHihPortDetailComboBox				  	DetailCombo			= null;
	private JCheckBox							  	DetailCheck			= null;
    private RJHihPortChartAxisComboBox   			AxisCombo          	= null;
    private RJHihPortTreePanel                      TreePanel           = null;

    private RJHihPortChartPanel  m_chartPanel = null;

	/**********************************************************************************
	 * Constructor
	 **********************************************************************************/
	public RJHihPtRootElement(	RJHihDataSupplier		supplier,
								RJHihPortDetailComboBox DetailCombo,
								JCheckBox 				DetailCheck,
	                            RJHihPortChartAxisComboBox     AxisCombo,
								RJHihPortTreePanel      treePanel,
	                            RJHihPortChartPanel     chartPanel) {

		super(RJcGuide.text("COMMON/Subsystem"), supplier, treePanel);

		this.TreePanel			= treePanel;
		this.DetailCombo 		= DetailCombo;
		this.DetailCheck 		= DetailCheck;
        this.AxisCombo     = AxisCombo;

    	m_chartPanel = chartPanel;
	}

	/**********************************************************************************
	 * createChildren
	 **********************************************************************************/
	public void createChildren(RJaTreeManager treeManager, RJaTreeNode parent) {
	   
		this.supplier.putLog("[Monitor]", "[Port]", "RJHihPtRootElement.createChildren start");

		// When both folders are added, target comes before initiator.
		if (supplier.isPort(9))
	    {
			// Target
	    	treeManager.addObject(parent,
	         					  new RJHihPtFolderTgElement("target", supplier, treePanel));
		}

		// After both checks the supplier's port count is set to all children of parent, e.g. 2
		// when both folders go under an empty parent and 0 when neither is reported.
		if (supplier.isPort(2))
	    {
		    // Initiator
	    	treeManager.addObject(parent,
	    						  new RJHihPtFolderInElement("initiator", supplier, treePanel));
		}
		
		// ポート数をセット
		supplier.setPortCount(parent.getChildCount());

		this.supplier.putLog("[Monitor]", "[Port]", "RJHihPtRootElement.createChildren end");
	}

	/**********************************************************************************
	 * selectNode - Center Panel 表示設定
	 **********************************************************************************/
	public void selectNode(RJaTreeNode obj)
	{
		
		this.supplier.putLog("[Monitor]", "[Port]", "RJHihPtRootElement.selectNode start");
		
		// 選択されているとなら、指定データを表示します。
		
		m_chartPanel.m_UndoCheckEvent = true;
		// m_UndoCheckEvent is true only while the old chart data is cleared and is reset
		// immediately afterwards.
		m_chartPanel.ClearDrawedChartData();
		m_chartPanel.m_UndoCheckEvent = false;

		DetailCombo.setEnabled(false);
	    m_chartPanel.setYAxisKB(false);
	    DetailCheck.setEnabled(false);

		// 表示モード1のときはPre定常データも取得する
		boolean isRealtime = (supplier.getMonitoringInfo().getMode() == 1);

		// A collection stays null when its range is null, and predatas also stays null outside
		// mode 1; the row code below handles both.
		MonitorInfoCollection datas = null;				// 定常データ
		MonitorInfoCollection predatas = null;			// Pre定常データ

		RJHihTimePair range = supplier.getMonitoringInfo().getMonitoringTime();	// データ取得レンジ

		//----------------------------------------------------
		// 定常データを取得
		//----------------------------------------------------
		if(range!=null){
			// For administrators, IDs -1 and -2 request the two aggregate entries used for the
			// priority and non-priority rows; other users request no port IDs.
			ArgPortAbility arg = new ArgPortAbility(2, range.getFromTime(), range.getToTime());
			if (supplier.isAdministrator()) {
				arg.addPortID(-1);
				arg.addPortID(-2);
			}
			datas = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
		}

		//----------------------------------------------------
		// Pre定常データを取得
		//----------------------------------------------------
		if (isRealtime) {
			// range is reused here, so from now on it holds the current-time range instead of the
			// monitoring range.
			range = supplier.getMonitoringInfo().getMonitoringCurrentTime();		// データ取得レンジ
			if(range!=null){
				ArgPortAbility arg = new ArgPortAbility(2, range.getFromTime(), range.getToTime());
				if (supplier.isAdministrator()) {
					arg.addPortID(-1);
					arg.addPortID(-2);
				}
				predatas = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
			}
		}

		// A saved model is reused when present; only a newly built model picks up the tree panel's
		// current PerfComboIndex.
		this.model = this.saveModel;
		if (this.model == null) {
			this.model = new RJHihPtPortTableModel(	this.supplier, this.DetailCombo, this.DetailCheck, this.AxisCombo, this.m_chartPanel, TreePanel.PerfComboIndex);
		}
		model.beginSetting();
		table.createTable(model);

		PPCPortPriorityInfo info = null;
		RJHihPtPortElement	portElemnt = null;
		if( supplier.isAdministrator() ){
			// 管理モデルは２つ (Administrator)
			// ALL(Priority Port)
			{
				PPCPortAbility portdata = null;					// 定常ポートデータ
				PPCPortAbility preportdata = null;				// Pre定常ポートデータ
				// bAllFlg marks the priority aggregate; the non-priority row sets bAllNonFlg
				// instead.
				portElemnt = new RJHihPtPortElement(RJcGuide.text("Port_LUN/PT_ALLPRIO"), supplier, TreePanel, -1);
				portElemnt.bAllFlg = true;				// ワイルドカードマーク
				info = new PPCPortPriorityInfo();
				PPCPortAbility pKey = new PPCPortAbility();
				pKey.setPortID(-1);
				if (datas != null) {
					// The key has only its port ID set. Pre data is looked up only when the
					// current entry was found, so a missing current entry leaves both values null.
					int nIndex=datas.indexOf(pKey);
					if(nIndex!=-1){
						portdata = (PPCPortAbility)datas.get(nIndex);
						if (isRealtime && predatas!=null) {
								nIndex=predatas.indexOf(pKey);
								if(nIndex!=-1){
									preportdata = (PPCPortAbility)predatas.get(nIndex);
								}
						}
					}
					else{
						// A missing aggregate entry is only printed; the row is still added with
						// null data.
						System.out.println("RJHihPtRootElement:Matched Error Port ID = -1");
					}
				}
				// Each row gets its own new PPCPortPriorityInfo.
				portElemnt.collectUseRate(portdata,preportdata,info);
				((RJHihPtPortTableModel)model).addRow(portElemnt);
			}
			// ALL(Non Priority Port)
			{
				PPCPortAbility portdata = null;					// 定常ポートデータ
				PPCPortAbility preportdata = null;				// Pre定常ポートデータ
				portElemnt = new RJHihPtPortElement(RJcGuide.text("Port_LUN/PT_ALLNONPRIO"), supplier, TreePanel, -1);
				portElemnt.bAllNonFlg = true;			// ワイルドカードマーク
				info = new PPCPortPriorityInfo();
				PPCPortAbility pKey = new PPCPortAbility();
				// Same lookup with key -2. For example, data holding only -1 gives a filled
				// priority row, a non-priority row without data, and the -2 message.
				pKey.setPortID(-2);
				if (datas != null) {
					int nIndex=datas.indexOf(pKey);
					if(nIndex!=-1){
						portdata = (PPCPortAbility)datas.get(nIndex);
						if (isRealtime && predatas!=null) {
							nIndex=predatas.indexOf(pKey);
							if(nIndex!=-1){
								preportdata = (PPCPortAbility)predatas.get(nIndex);
							}
						}
					}
					else{
						System.out.println("RJHihPtRootElement:Matched Error Port ID = -2");
					}					
				}
				portElemnt.collectUseRate(portdata,preportdata,info);	
				((RJHihPtPortTableModel)model).addRow(portElemnt);
			}
		}
		// テーブルモデルの設定完了通知
		model.completeSetting();
		// These completion calls run even when no rows were added, so non-administrators see an
		// empty table.
		table.completedTable();
		this.supplier.putLog("[Monitor]", "[Port]", "RJHihPtRootElement.selectNode end");
	}

	/**********************************************************************************
	 * getIcon(state)
	 **********************************************************************************/
	public Icon getIcon(boolean isExpand) {
		// Expanded maps to icon 1 and collapsed to 2; if the table has no icon for that slot, the
		// superclass icon is used.
		Icon icon = RJHihIconTableP.getIcon((isExpand) ? 1
													   : 2);
		if (icon == null) {
			icon = super.getIcon(isExpand);
		}
		return icon;
	}
}
