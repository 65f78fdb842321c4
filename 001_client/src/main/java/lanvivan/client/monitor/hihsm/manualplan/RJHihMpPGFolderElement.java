/*
 * Builds the parity-group folder of the manual-plan tree and keeps its children's usage-rate
 * display in step. createChildren fetches every parity-group index, their details, an optional
 * usage-rate collection and the class table, then adds one RJHihMpPGrpElement child per index.
 * Each child gets the entry at the same position in every array. usageAction later changes the
 * shared usage flag and clears and repaints each child. When the flag turns on, it re-queries
 * rates for the current children in child order. The constructors cast the tree panel to
 * RJHihMpTreePanel to read the starting mode, so any other panel throws ClassCastException.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.util.Enumeration;

import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPGFolderElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.serverux.arg.monitor.HIHsmClassListArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmDetailClassArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPGUseRateArgInfo;
import lanvivan.serverux.data.HIHsmDetailClass;
import lanvivan.serverux.data.HIHsmUseLimit;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihMpPGFolderElement extends RJHihPGFolderElement {
	private HIHsmDetailClass[] detail;
	private Integer[] classNo;
	private boolean usage = false;

	public RJHihMpPGFolderElement(RJHihDataSupplier a_DS, RJcTreePanel a_TP) {
		super(RJcGuide.text("ManualPlan/ParityGroup"), a_DS, a_TP);
		usage = ((RJHihMpTreePanel) a_TP).getUsage();
	}

	public RJHihMpPGFolderElement(String a_name, RJHihDataSupplier a_DS,
			RJcTreePanel a_TP) {
		super(a_name, a_DS, a_TP);
		usage = ((RJHihMpTreePanel) a_TP).getUsage();
	}

	public void createChildren(RJaTreeManager a_TM, RJaTreeNode a_TN) {
		// The node is kept so usageAction can walk these children later; while treeNode is null,
		// usageAction only stores the new mode.
		treeNode = a_TN;

		// get all PG Index of target system.
		Robj_interface_DKCgetAllPGNumber[] t_indexs = supplier
				.getPGIndex(1);
		supplier.putLog("[HIHSM]", "[ManualPlan]",
				"RJHihMpPGFolderElement.createChildren  start [" + name
						+ ", PG:" + t_indexs.length + "]");

		// get PG Information Detail.
		Robj_interface_RJiPGInfoDetail[] t_details = supplier
				.getPGInfoDetail(t_indexs);

		// Collect an usage rate.
		MonitorInfoCollection t_collection = getPGUseRate(t_indexs);

		// Create a detail class object.(classNo+detail)
		getClassElement();

		RJHihMpPGrpElement t_PGrpElemt = null;
		// Children rely on index i lining up across t_indexs, t_details and the rate collection.
		// With usage off the collection is null, and collectUseRate leaves the child's rates
		// unset.
		for (int i = 0; i < t_indexs.length; i++) {
			t_PGrpElemt = new RJHihMpPGrpElement(t_indexs[i], supplier,
					treePanel);
			t_PGrpElemt.usageAction(usage);
			t_PGrpElemt.initDetail(t_details[i]);
			t_PGrpElemt.collectUseRate(t_collection, i);
			// Set a FIXED parity-group information from a detail class
			// object.
			t_PGrpElemt.setFixedPg(detail, classNo);
			a_TM.addObject(a_TN, t_PGrpElemt);
		}
		supplier.putLog("[HIHSM]", "[ManualPlan]",
				"RJHihMpPGFolderElement.createChildren  end");
	}

	/**
	 * Get a detail class from HIHsmClassListArgInfo
	 *
	 * @return none
	 */
	private void getClassElement() {
		HIHsmClassListArgInfo t_arg = new HIHsmClassListArgInfo();
		// The array size follows the number of class names, and getClassNumber(i) is read for each
		// name position.
		HIHsmUseLimit t_classes = (HIHsmUseLimit) supplier.getMonitorInfo(t_arg);
		int t_size = t_classes.getClassName().length;

		detail = new HIHsmDetailClass[t_size];
		classNo = new Integer[t_size];

		int t_classNo = 0;
		for (int i = 0; i < t_size; i++) {
			t_classNo = t_classes.getClassNumber(i);
			classNo[i] = new Integer(t_classNo);
			// Each class costs one further detail request. detail[i] and classNo[i] stay paired by
			// position, and setFixedPg on each child relies on that pairing.
			HIHsmDetailClassArgInfo t_detailArg = new HIHsmDetailClassArgInfo(t_classNo);
			detail[i] = (HIHsmDetailClass) supplier.getMonitorInfo(t_detailArg);
		}
	}// getClassElement()

	/**
	 * Get a usage rate of Parity-Group object.
	 *
	 * @param r_indexs
	 *            Robj_interface_RJiPGIndex[] of all Parity-Group
	 * @return MonitorInfoCollection
	 */
	private MonitorInfoCollection getPGUseRate(Robj_interface_RJiPGIndex[] r_indexs) {
		MonitorInfoCollection t_col = null;
		// Returns null when usage display is off or no monitoring time range is set;
		// collectUseRate then leaves every rate unset.
		if(usage) {
			RJHihTimePair t_pair = supplier.getMonitoringInfo().getMonitoringTime();
			if(t_pair != null) {
				// create arg-info
				int t_size = r_indexs.length;
				HIHsmPGUseRateArgInfo t_arg = new HIHsmPGUseRateArgInfo(
						                            2,
						                            t_pair.getFromTime(), t_pair.getToTime(), t_size);
				// One request covers every parity group. Slot i carries the FB4 and PG of
				// r_indexs[i], so entry i of the result belongs to the i-th index.
				for(int i = 0; i < t_size; ++i) {
					t_arg.setAllParam(i, r_indexs[i].getIFB4(), r_indexs[i].getIPG());
				}
				t_col = (MonitorInfoCollection) supplier.getMonitorInfo(t_arg);
			}
		}
		return t_col;
	}

	/**
	 * Change mode of Parity-Group object.
	 *
	 * @param f_usage
	 *            true to show usage rates
	 * @return none
	 */
	public void usageAction(boolean f_usage) {
		// set MODE.
		usage = f_usage;
		// With no children built yet there is nothing to refresh; the stored mode takes effect
		// when createChildren runs.
		if(treeNode != null && treeNode.getChildCount() > 0) {
			// create index-array of Parity-Group(from all group).
			RJaTreeNode t_tree = null;
			RJHihMpPGrpElement t_PG = null;
			// Indexes are gathered in child order so the collection fetched below lines up with a
			// second walk over the same children. Each child's usageAction clears its rates first,
			// so turning usage off leaves every label showing "-".
			Robj_interface_RJiPGIndex[] t_indexs = new Robj_interface_RJiPGIndex[treeNode.getChildCount()];
			Enumeration t_enum = treeNode.children();
			int t_index = 0;
			while(t_enum.hasMoreElements()) {
				t_tree = (RJaTreeNode) t_enum.nextElement();
				t_PG = (RJHihMpPGrpElement) t_tree.getUserObject();
				// set MODE.
				t_PG.usageAction(f_usage);
				// add index.
				t_indexs[t_index] = t_PG.getPGIndex();
				((DefaultTreeModel) treePanel.getTreeModel()).nodeChanged(t_tree);
				++t_index;
			}

			// When usage rates are shown
			if(f_usage) {
				// collect a usage.
				MonitorInfoCollection t_collection = getPGUseRate(t_indexs);
				// set a usage.
				t_enum = treeNode.children();
				// The enumeration is restarted and the counter reset so each child reads the
				// collection entry at the position its index had in t_indexs.
				t_index = 0;
				while(t_enum.hasMoreElements()) {
					t_tree = (RJaTreeNode) t_enum.nextElement();
					t_PG = (RJHihMpPGrpElement) t_tree.getUserObject();
					// set a information.
					t_PG.collectUseRate(t_collection, t_index);
					((DefaultTreeModel) treePanel.getTreeModel()).nodeChanged(t_tree);
					++t_index;
				}// while
			}// if(mode)
		}// if(child size)
	}// usageAction()
}
