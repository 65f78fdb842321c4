/*
 * Lists the pools whose shrinking is being stopped. It shows identity, status, volume count and
 * RAID level columns, plus a capacity group with total and used sub-columns. getBasicDataList
 * returns a sorted copy of the wizard's cached pool details whatever class is asked for, and it
 * sets the capacity and DP volume flags.
 */
package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolIDColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNumofVVolFromPoolDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolStatusColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Table of the pools to stop shrinking: the pool details the wizard keeps in its cache
 * (KEY_CLASS_POOL_DETAIL), in pool ID order.
 */
public class SJctrStopShrinkingPoolsTableModel extends SJctrTableDataModel {

	@Override
	protected void initTable() {
		addColumn(new SJctrSimplePoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
		addColumn(new SJctrPoolIDColumnFromPoolDetail("COM_COL_POOLID"));
		addColumn(new SJctrPoolStatusColumnFromPoolDetail("COM_COL_STATUS"));
		addColumn(new SJctrPoolVolNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));
		addColumn(new SJctrPoolNumofVVolFromPoolDetailColumn("COM_COL_VVOL_NUM"));
		addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV"));
		// A grouped capacity column; the two sub-columns appear under its heading.
		SJctrPoolCapacityColumn capacity = new SJctrPoolCapacityColumn("COM_COL_CAP");
		capacity.addColumn(new SJctrPoolTotalCapacityColumnFromPoolDetail("COM_COL_CAP_TOTAL"));
		capacity.addColumn(new SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail("COM_COL_CAP_USED"));
		addColumn(capacity);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored, so every class gets the pool detail rows. A missing cache
		// yields an empty table.
		List<SJmoPoolDetail> poolDtlList = new ArrayList<SJmoPoolDetail>();
		List<?> cache = ((SJctrWizardDataController) getDataController()).getCache(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL);
		if (cache != null) {
			poolDtlList.addAll((List<SJmoPoolDetail>) cache);
		}
		// A sorted copy, so the cached list keeps its order.
		Collections.sort(poolDtlList);
		setCapacityFlg(true);
		setDpVolumeFlg(true);
		return poolDtlList;
	}
}
