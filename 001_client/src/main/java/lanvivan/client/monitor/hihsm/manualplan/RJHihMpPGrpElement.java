package lanvivan.client.monitor.hihsm.manualplan;

import javax.swing.Icon;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihIconTable;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.data.HIHsmDetailClass;
import lanvivan.serverux.data.HIHsmPGUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * Parity-group node showing average and max usage rate, movement history and class icon.
 */
public class RJHihMpPGrpElement extends RJHihPGrpElement {
	private Integer useRateAverage = null;
	private Integer useRateMaximum = null;
	private Boolean moveHistory = null;
	protected boolean fixed = false;

	private boolean usage = false;

	protected RJaTreeNode thisNode = null;

	private Integer classNo;
	/**
	 * Replaced by the class count in setFixedPg. This value is only used before that call.
	 */
	private int classCount = 4;

	private DefaultTreeModel treeModel = null;

	public RJHihMpPGrpElement(Robj_interface_RJiPGIndex index,
			RJHihDataSupplier a_DS, RJcTreePanel a_TP) {
		super(index, a_DS, a_TP);
	}

	public RJHihMpPGrpElement(int fb4, int pg, RJHihDataSupplier a_DS,
			RJcTreePanel a_TP) {
		super(fb4, pg, a_DS, a_TP);
	}

	/**
	 * Collect information from HIHsmPGUseRate of MonitorInfoCollection.
	 *
	 * @param r_collection
	 *            A reference of MonitorInfoCollection.
	 * @param f_index
	 *            An index of data.
	 * @return none
	 */
	public void collectUseRate(MonitorInfoCollection r_collection, int f_index) {
		// initialize.
		useRateAverage = null;
		useRateMaximum = null;
		moveHistory = null;

		if(r_collection != null) {
			HIHsmPGUseRate t_use = (HIHsmPGUseRate) r_collection.get(f_index);
			useRateAverage = newInteger(t_use.getTotalAverage());
			useRateMaximum = newInteger(t_use.getTotalMax());
			// A move-history value of exactly 1 counts as moved. Any other value does not.
			moveHistory = new Boolean(t_use.getTotalMoveHistory() == 1);
		}
	}// collectUseRate()

	/**
	 * Set a fixed parity-group information from a detail class object.
	 *
	 * @param r_detail
	 *            A reference of HIHsmDetailClass object.
	 * @param r_no
	 *            A reference of class_number on HIHsmDetailClass object.
	 * @return none
	 */
	public void setFixedPg(HIHsmDetailClass[] r_detail, Integer[] r_no) {
		boolean t_set = false;

		int[] t_fb4 = null;
		int[] t_pg = null;
		boolean[] t_fixed = null;

		classNo = null;
		classCount = r_no.length;

		for(int i = 0 ; i < r_detail.length ; ++i) {
			t_fb4 = r_detail[i].getFB4();
			t_pg = r_detail[i].getPG();
			t_fixed = r_detail[i].getFixed();
			for(int j = 0 ; j < t_fb4.length ; ++j) {
				if(t_fb4[j] == fb4 && t_pg[j] == pg) {
					classNo = r_no[i];
					fixed = t_fixed[j];
					t_set = true;
					// The inner break only leaves the j loop. t_set also stops the outer loop, so
					// the first match wins.
					break;
				}
			}
			if(t_set) {
				break;
			}
		}
	}// setFixedPg()

	/**
	 * Label as "PG(average/max %, CLPR)". "!" marks a movement history,
	 * "-" is no value.
	 *
	 * @param none
	 * @return label of Parity-Group
	 */
	public String toString() {
		String t_warn = "";
		if(moveHistory != null && moveHistory.booleanValue()) {
			t_warn = "!";
		}
		String t_clpr = toClprString(getClprNo(), getClprName());
		return toPGString() + "(" + t_warn + getRateAverageString() + "/"
		+ getRateMaximumString() + " %, " + t_clpr + ")";
	}// toString()

	/**
	 * Get an icon object of Parity-Group.
	 *
	 * @param f_focus
	 *            true is focus status.
	 * @return icon object of Parity-Group.
	 */
	public Icon getIcon(boolean f_focus) {
		int t_icon = 10;

		// Icon ids by RAID level (1, 5, 6) and icon type.
		final int[][] t_pgIcons = {
			{23, 27, 31, 35},
			{24, 28, 32, 36},
			{60, 62, 64, 66}
		};

		// Which a icon will show?
		if(fixed) {
			t_icon = 21;
		} else if(classNo != null) {
			if(getRaidLevel().startsWith("1")) {
				// The column comes from toIconType and must be 0 to 3 to fit the table.
				t_icon = t_pgIcons[0][supplier.toIconType(classNo, classCount)];
			} else if(getRaidLevel().startsWith("5")) {
				t_icon = t_pgIcons[1][supplier.toIconType(classNo, classCount)];
			} else if(getRaidLevel().startsWith("6")) {
				t_icon = t_pgIcons[2][supplier.toIconType(classNo, classCount)];
			}
		}
		return RJHihIconTable.getIcon(t_icon);
	}

	/**
	 * Get use rate as Integer.
	 *
	 * @param none
	 * @return Average of used rate.
	 */
	public Integer getRateAverage() {
		return useRateAverage;
	}

	/**
	 * Get use rate as String.
	 *
	 * @param none
	 * @return Average of used rate.(string)
	 */
	public String getRateAverageString() {
		return toAverageString(useRateAverage, useRateMaximum);
	}

	/**
	 * Get max use rate as Integer.
	 *
	 * @param none
	 * @return Max of used rate.
	 */
	public Integer getRateMaximum() {
		return useRateMaximum;
	}

	/**
	 * Get max use rate as String.
	 *
	 * @param none
	 * @return Max of used rate.(string)
	 */
	public String getRateMaximumString() {
		return toMaximumString(useRateMaximum);
	}

	/**
	 * Get move history of a component LDEV.
	 *
	 * @param none
	 * @return A result of movement history.
	 */
	public Boolean getMoveHistory() {
		return moveHistory;
	}

	/**
	 * Format an average of used rate. When an average is "0" and a max is
	 * over "0", the average is shown as "+0". An unknown average is "-".
	 *
	 * @param f_average
	 *            Average of used rate.
	 * @param f_max
	 *            Max of used rate.
	 * @return average (string)
	 */
	public String toAverageString(Integer f_average, Integer f_max) {
		String t_used = "-";
		if(f_average != null) {
			t_used = f_average.toString();
			// Example: average 0 and max 5 shows "+0", hinting at load below one percent. Average
			// 0 and max 0 shows "0".
			if(f_average.intValue() == 0 && f_max != null && f_max.intValue() > 0) {
				t_used = "+" + t_used;
			}
		}
		return t_used;
	}// toAverageString()

	/**
	 * Format a max of used rate. An unknown max is "-".
	 *
	 * @param f_max
	 *            Max of used rate.
	 * @return max (string)
	 */
	public String toMaximumString(Integer f_max) {
		String t_used = "-";
		if(f_max != null) {
			t_used = f_max.toString();
		}
		return t_used;
	}// toMaximumString()

	public void selectNode(RJaTreeNode a_node) {
		((RJHihMpSLdevTablePanel) treePanel.getTablePanel()).setElement(this);
	}// end of selectNode()

	/**
	 * Change mode and clear the usage rate.
	 * @param f_usage  true to show usage rates
	 * @return none
	 */
	public void usageAction(boolean f_usage) {
		// set MODE.
		usage = f_usage;
		// Clears the rates. The folder refills them afterwards when the mode is switched on.
		collectUseRate(null, 0);
	}// usageAction()

}// end of class RJHihMpPGrpElement
