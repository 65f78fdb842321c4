/*
 * Stands for one performance-monitoring group in a WWN tree and holds that group's usage figures
 * and chart series. createChildren asks the supplier for the group's WWNs and adds a child element
 * for each WWN that has a port mapping. selectNode needs those children in place. It queries
 * history and, in current-time mode, current data for every child WWN, then fills the inherited
 * table through a table model. getChart reloads the group's chart series from the supplier on
 * every call before returning the IO or MB averages.
 */
package lanvivan.client.monitor.performance.wwn;

import java.util.Enumeration;

import javax.swing.Icon;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihPpcGrpElement;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.serverux.arg.monitor.ArgPPCGroupAbility;
import lanvivan.serverux.arg.monitor.ArgPPCGroupWWNInfo;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.data.MonitorInfoArray;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCGroupAbility;
import lanvivan.serverux.data.PPCGroupInfo;
import lanvivan.serverux.data.PPCGroupWWNInfo;
import lanvivan.serverux.data.PPCWWNAbility;

/**
 * Used as a tree node element and a selectable row, so it keeps both the usage values and a
 * selection flag.
 */
public class RJHihWwPGFolderElement extends RJHihPpcGrpElement implements
		RJHihContainSel {
	/**
	 * These are the selector values for getChart. Any value other than MONITOR_RATE_IO selects MB,
	 * so 0 or 3 also return the MB averages.
	 */
	public static final int MONITOR_RATE_IO = 1;
	public static final int MONITOR_RATE_MB = 2;

	/**
	 * コンストラクタ . グループ名をスーパクラスに渡す
	 * 
	 * @param ppcgrouplist
	 * @param supplier
	 * @param ParentPnl
	 * @param AxisCombo
	 * @param TreePanel
	 */
	public RJHihWwPGFolderElement(PPCGroupInfo ppcgrouplist,
			RJHihDataSupplier supplier, RJHihTablePanel ParentPnl,
			RJHihWwChartAxisComboBox AxisCombo, RJHihWwnTreePanel TreePanel) {
		// ppcgrouplist must not be null, because its group name is read before any field is
		// assigned.
		super(ppcgrouplist.getGroupName(), supplier, TreePanel);
		this.PPCGRoupList = ppcgrouplist;
		this.AxisCombo = AxisCombo;
		this.TreePanel = TreePanel;
	}

	/**
	 * The same icon object is kept for the node's whole life, and setSelection changes its value
	 * in place.
	 */
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	private RJHihTimePair term = null;

	/**
	 * Boxed values let null stand for "no figure yet". getAttribute and the getters hand that null
	 * back to the caller.
	 */
	private Long nCurrentIO = null;

	private Long nUseRateAverageIO = null;

	private Long nUseRateMaximumIO = null;

	private Long nCurrentMB = null;

	private Long nUseRateAverageMB = null;

	private Long nUseRateMaximumMB = null;

	private Long nResponseTime = null;

	private Integer nAttribute = null;

	private long[] nChartMaxIO = null;

	private long[] nChartMinIO = null;

	private long[] nChartAvrIO = null;

	private long[] nChartMaxMB = null;

	private long[] nChartMinMB = null;

	private long[] nChartAvrMB = null;

	private RJHihWwChartAxisComboBox AxisCombo = null;

	public RJHihWwnTreePanel TreePanel = null;

	public PPCGroupInfo PPCGRoupList = null;

	/**
	 * 利用率の設定
	 * 
	 * @param useratecharts
	 *            履歴の利用率
	 * @param Charts
	 *            現時刻の利用率
	 */
	
	public void collectUseRate(PPCGroupAbility useratecharts,
			PPCGroupAbility Charts) {
		// A null current record clears the current IO and MB figures. A null history record leaves
		// the history figures from the last call as they were.
		if (Charts != null) {
			nCurrentIO = newLong(Charts.getTotalAvrIOPerSec());
			nCurrentMB = newLong(Charts.getTotalAvrTransRate());
		} else {
			nCurrentIO = null;
			nCurrentMB = null;
		}
		if (useratecharts != null) {
			nUseRateAverageIO = newLong(useratecharts.getTotalAvrIOPerSec());
			nUseRateMaximumIO = newLong(useratecharts.getTotalMaxIOPerSec());
			nUseRateAverageMB = newLong(useratecharts.getTotalAvrTransRate());
			nUseRateMaximumMB = newLong(useratecharts.getTotalMaxTransRate());
			nResponseTime = newLong(useratecharts.getTotalResponseTime());
		}
	}

	/**
	 * チャートデータの取得
	 * 
	 * @param Choice
	 *            IOとMBを指定するの数字
	 * @return IOもしくはMBの平均値チャート
	 */
	public long[] getChart(int Choice) {
		long[] Chart = null;

		// The series are fetched again on each call, so the returned array always comes from the
		// latest query. If that query finds nothing, the arrays from the last successful query are
		// returned, or null if none has succeeded.
		getChartPPCG();

		if (Choice == MONITOR_RATE_IO) {
			Chart = getChartAvrIO();
		} else {
			Chart = getChartAvrMB();
		}
		return Chart;
	}

	/**
	 * Queries the supplier over the monitoring period for this group and copies the six max, min
	 * and average series from the matching record into the chart fields. Nothing is queried when
	 * no period is set.
	 */
	private void getChartPPCG() {
		RJHihTimePair term = supplier.getMonitoringInfo().getMonitoringTime();
		MonitorInfoCollection Desmp = null;
		if (term != null) {
			ArgPPCGroupAbility arg = new ArgPPCGroupAbility(1,
					term.getFromTime(), term.getToTime());
			if (this.PPCGRoupList.equals(new String("<"
					+ RJcGuide.text("WWN/Others") + '>'))) {
				// An empty group name is how the request names the catch-all Others group.
				arg.addGroupName("");
			} else {
				arg.addGroupName((this.PPCGRoupList.getGroupName()));
			}
			Desmp = (MonitorInfoCollection) supplier.getMonitorInfo(arg);
		}
		if (Desmp != null) {
			PPCGroupAbility SearchParam = new PPCGroupAbility();
			if (this.PPCGRoupList.equals(new String("<"
					+ RJcGuide.text("WWN/Others") + '>'))) {
				SearchParam.setGroupName("");
			} else {
				SearchParam.setGroupName(PPCGRoupList.getGroupName());
			}
			// The probe carries only the group name, so finding the right entry depends on how
			// PPCGroupAbility compares its entries.
			int SearchIndex = Desmp.indexOf(SearchParam);
			if (SearchIndex != -1) {
				PPCGroupAbility ChartRecod = ((PPCGroupAbility) Desmp
						.get(SearchIndex));
				this.nChartMaxIO = ChartRecod.getMaxIOPerSec();
				this.nChartMinIO = ChartRecod.getMinIOPerSec();
				this.nChartAvrIO = ChartRecod.getAvrIOPerSec();
				this.nChartMaxMB = ChartRecod.getMaxTransRate();
				this.nChartMinMB = ChartRecod.getMinTransRate();
				this.nChartAvrMB = ChartRecod.getAvrTransRate();
			} else {
				// When nothing matches, the chart fields keep their earlier values and only a
				// console message is written.
				System.out.println("RJHihWwPGFolderElement:Matched " + "Error "
						+ "Group " + "Name " + "= " + SearchParam.getGroupName());
			}
		}
	}

	/**
	 * グループ配下のWWNを子ノードとして追加する
	 * 
	 * @param rJaTreeManager
	 * @param node
	 */
	public void createChildren(RJaTreeManager rJaTreeManager, RJaTreeNode node) {
		System.out.println("RJHihWwPGFolderElement:createChildren start");

		MonitorInfoArray MsInfoArray = null;
		// WWNInfo
		if (!(this.PPCGRoupList.getGroupName()).equals("<"
				+ RJcGuide.text("WWN/Others") + '>')) {
			ArgPPCGroupWWNInfo MonitoringInfoParam = new ArgPPCGroupWWNInfo(
					this.PPCGRoupList.getGroupName());
			MsInfoArray = (MonitorInfoArray) supplier
					.getMonitorInfo(MonitoringInfoParam);
		} else {
			ArgPPCGroupWWNInfo MonitoringInfoParam = new ArgPPCGroupWWNInfo("");
			MsInfoArray = (MonitorInfoArray) supplier
					.getMonitorInfo(MonitoringInfoParam);
		}
		if (MsInfoArray != null) {
			for (int iCount = 0; iCount < MsInfoArray.size(); iCount++) {
				PPCGroupWWNInfo WWNInfo = (PPCGroupWWNInfo) MsInfoArray
						.get(iCount);
				// A WWN that the supplier cannot map to a port is skipped, so it never becomes a
				// child node.
				if (this.supplier.getWWNtoPort(WWNInfo.getWWNBytes()) == null) {
					continue;
				} else {

					RJHihWwWwnElement ChildNode = null;
					if (!(this.PPCGRoupList.getGroupName())
							.equals("<" + RJcGuide.text("WWN/Others") + '>')) {
						// A child of a named group gets that group name, and a child of the Others
						// group gets null.
						ChildNode = new RJHihWwWwnElement(WWNInfo, supplier,
								table, AxisCombo, TreePanel, this.PPCGRoupList
										.getGroupName());
					} else {

						ChildNode = new RJHihWwWwnElement(WWNInfo, supplier,
								table, AxisCombo, TreePanel, null);
					}

					// Details are set up before the alert check and before the child is added, so
					// the tree shows a fully prepared node.
					ChildNode.initDetail();
					RJHihWWNInfo WWNInfotoWWNDetailKey = new RJHihWWNInfo(
							WWNInfo.getWWNBytes());

					// WWN障害チェックの実行
					// エラーWWNならアラートをセット
					if (supplier.isErrorWWN(WWNInfotoWWNDetailKey)) {
						ChildNode.setAlert();
					}
					rJaTreeManager.addObject(node, ChildNode);
				}
			}
		}
		System.out.println("RJHihWwPGFolderElement:createChildren end");
	}

	/**
	 * 配下のWWNの利用率を表に表示する
	 * 
	 * @param node
	 */
	public void selectNode(RJaTreeNode node) {
		System.out.println("RJHihWwPGFolderElement:selectNode start");
		// The earlier chart is cleared first so the last selection's lines are not left behind.
		TreePanel.chartPanel.ClearDrawedChartData();

		RJHihTimePair term = supplier.getMonitoringInfo().getMonitoringTime();

		// 現時刻モードの場合は現時刻データも取得する
		boolean mbCurrentIODraw = false;
		if (supplier.getMonitoringInfo().getMode() == 1) {
			mbCurrentIODraw = true;
		}

		// A saved model is reused. Without one, a PerfComboIndex of 0 builds the IO model and any
		// other index builds the MB model.
		model = saveModel;
		if (model == null) {
			if (TreePanel.PerfComboIndex == 0) {
				model = new RJHihWwWwnIOTableModel(supplier, AxisCombo);
			} else {
				model = new RJHihWwWwnMBTableModel(supplier, AxisCombo);
			}
		}

		MonitorInfoCollection chartdata = null;
		MonitorInfoCollection chartdata1 = null;
		PPCWWNAbility chartObject = null;
		PPCWWNAbility chartObject1 = null;

		// Only a node with children is queried. A childless node still gets a table, with no rows.
		if (node.getChildCount() > 0) {
			if (term != null) { // nKind = 2[WWN]
				ArgWWNAbility arg = new ArgWWNAbility(2,
						term.getFromTime(), term.getToTime());

				// Every child's user object must be an RJHihWwWwnElement, or the cast fails. All
				// child WWNs go into one request, so a single query covers the whole group.
				Enumeration pathlist = node.children();
				while (pathlist.hasMoreElements()) {
					RJaTreeNode rPathNode = (RJaTreeNode) pathlist.nextElement();
					RJHihWwWwnElement userObjectProduct = (RJHihWwWwnElement) rPathNode
							.getUserObject();
					arg.addWWN(userObjectProduct.PPCGRoupWWNList.getWWNBytes());
				}

				chartdata = (MonitorInfoCollection) supplier
						.getMonitorInfo(arg);
			}

			// In current-time mode a second request over the current period is made with the same
			// set of WWNs.
			if (mbCurrentIODraw) {
				RJHihTimePair currentTerm = supplier.getMonitoringInfo()
						.getMonitoringCurrentTime();
				if (currentTerm != null) {
					ArgWWNAbility arg1 = new ArgWWNAbility(2,
							currentTerm.getFromTime(), currentTerm.getToTime());

					Enumeration pathlist = node.children();
					while (pathlist.hasMoreElements()) {
						RJaTreeNode rPathNode = (RJaTreeNode) pathlist.nextElement();
						RJHihWwWwnElement userObjectProduct = (RJHihWwWwnElement) rPathNode
								.getUserObject();
						arg1.addWWN(userObjectProduct.PPCGRoupWWNList.getWWNBytes());
					}

					chartdata1 = (MonitorInfoCollection) supplier
							.getMonitorInfo(arg1);
				}
			}
		}

		// Rows may be added only between beginSetting and completeSetting. The table is created
		// from the model before the rows arrive and is finished after them.
		model.beginSetting();
		table.createTable(model);

		Enumeration pathlist = node.children();
		while (pathlist.hasMoreElements()) {
			RJaTreeNode rPathNode = (RJaTreeNode) pathlist.nextElement();
			RJHihWwWwnElement userObjectProduct = (RJHihWwWwnElement) rPathNode
					.getUserObject();

			// 履歴データ
			if (chartdata != null) {
				// A history record is matched by WWN value, while a current record below is
				// matched by the WWN bytes.
				PPCWWNAbility SearchParam = new PPCWWNAbility();
				SearchParam.setWWN(userObjectProduct.PPCGRoupWWNList.getWWN());
				int SearchIndex = chartdata.indexOf(SearchParam);
				if (SearchIndex != -1) {
					chartObject = (PPCWWNAbility) chartdata.get(SearchIndex);
				} else {
					System.out.println("RJHihWwPGFolderElement:Matched "
							+ "Error " + "WWN " + "= "
							+ java.util.Arrays.toString(SearchParam.getWWNBytes()));
				}
			}

			// 現時刻データ
			if (mbCurrentIODraw && chartdata1 != null) {
				PPCWWNAbility SearchParam = new PPCWWNAbility();
				SearchParam.setWWNBytes(userObjectProduct.PPCGRoupWWNList
						.getWWNBytes());
				int SearchIndex = chartdata1.indexOf(SearchParam);
				if (SearchIndex != -1) {
					chartObject1 = (PPCWWNAbility) chartdata1.get(SearchIndex);
				} else {
					System.out.println("RJHihWwPGFolderElement:Matched "
							+ "Error " + "WWN " + "= "
							+ java.util.Arrays.toString(SearchParam.getWWNBytes()));
				}
			}

			// Either argument may be null when its query was skipped or found no match. For
			// example, a WWN missing from the history result gets only current figures.
			userObjectProduct.collectUseRate(chartObject, chartObject1);
			model.addRow(userObjectProduct);
			// Resetting the records to null stops a failed lookup for the next child from reusing
			// this child's data.
			chartObject = null;
			chartObject1 = null;
		}
		model.completeSetting();
		table.completedTable();
		System.out.println("RJHihWwPGFolderElement:selectNode end");
	}

	/**
	 * 現時刻のIO値の取得
	 * 
	 * @return 現在の値
	 */
	public Long getCurrentIO() {
		return this.nCurrentIO;
	}

	/**
	 * 現時刻のMB値の取得
	 * 
	 * @return MBデータ
	 */
	public Long getCurrentMB() {
		return this.nCurrentMB;
	}

	/**
	 * 履歴を選択した場合の平均値の取得
	 * 
	 * @return nUseRateAverageIO
	 */
	public Long getAverageIO() {
		return this.nUseRateAverageIO;
	}

	/**
	 * 履歴を選択した場合の平均値の取得
	 * 
	 * @return nUseRateAverageMB
	 */
	public Long getAverageMB() {
		return this.nUseRateAverageMB;
	}

	/**
	 * 現在の履歴の最大値の取得
	 * 
	 * @return 履歴の最大値
	 */
	public Long getMaximumIO() {
		return this.nUseRateMaximumIO;
	}

	/**
	 * 現在の履歴の最大値の取得
	 * 
	 * @return 履歴の最大値
	 */
	public Long getMaximumMB() {
		return this.nUseRateMaximumMB;
	}

	/**
	 * 履歴を選択した場合の応答タイムの取得
	 * 
	 * @return nResponseTime
	 */
	public Long getResponseTime() {
		return this.nResponseTime;
	}

	/**
	 * 属性の取得
	 * 
	 * @return 属性 PRIO、NONPRIO, 初期化されていない場合はnull
	 */
	public String getAttribute() {
		// An attribute of 1 maps to the localized PRIO text and 2 maps to NONPRIO. Any other
		// value, or an unset attribute, gives null.
		String nAttr = null;
		if (this.nAttribute != null) {
			if(this.nAttribute.intValue() == 1){
				nAttr = new String(RJcGuide.text("WWN/WW_ATTRIBUTE_PRIO"));
			}else if(this.nAttribute.intValue() == 2){
				nAttr = new String(RJcGuide.text("WWN/WW_ATTRIBUTE_NONPRIO"));
			}
		}
		return nAttr;
	}

	/**
	 * チャートのmaxioの取得
	 * 
	 * @return チャートのmaxio
	 */
	public long[] getChartMaxIO() {
		return this.nChartMaxIO;
	}

	/**
	 * チャートのminioの取得
	 * 
	 * @return チャートのminio
	 */
	public long[] getChartMinIO() {
		return this.nChartMinIO;
	}

	/**
	 * チャートのAverageの取得
	 * 
	 * @return チャートのAverage
	 */
	public long[] getChartAvrIO() {
		return this.nChartAvrIO;
	}

	/**
	 * チャートのmaxMBの取得
	 * 
	 * @return チャートのmaxMB
	 */
	public long[] getChartMaxMB() {
		return this.nChartMaxMB;
	}

	/**
	 * ChartのminMBの取得
	 * 
	 * @return ChartのminMB
	 */
	public long[] getChartMinMB() {
		return this.nChartMinMB;
	}

	/**
	 * ChartのAverageMBの取得
	 * 
	 * @return ChartのAverageMB
	 */
	public long[] getChartAvrMB() {
		return this.nChartAvrMB;
	}

	/**
	 * 選択状態の取得
	 * 
	 * @return bool型の値
	 */
	public RJHihBoolIcon getSelection() {
		return this.selection;
	}

	/**
	 * 選択状態の設定
	 * 
	 * @param select
	 *            真か偽か
	 */
	public void setSelection(boolean select) {
		this.selection.setValue(select);
	}

	// アイコンの取得
	public Icon getIcon(boolean expand) {
		// The icon comes from the shared icon table, and the superclass icon is used when the
		// table returns null.
		Icon obj = RJHihIconTableP
				.getIcon(0x0b);
		if (obj == null) {
			obj = super.getIcon(expand);
		}
		return obj;
	}
}
