/*
 * Supplies the LDEV rows for the table of removed pool volumes and shows six LDEV columns.
 * getBasicDataList sorts a copy of the wizard's LDEV details. It sets the capacity flag, and turns
 * on the open and mainframe volume flags only when at least one row is of that kind.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Table of the pool volumes removed by shrinking a pool: the LDEV details the wizard keeps
 * (KEY_CLASS_LDEV_DETAIL), else those set as basic data, in LDEV order.
 */
public class SJctrShrinkPoolVolumesTableModel extends SJctrTableDataModel {

	public SJctrShrinkPoolVolumesTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrArrayGroupFromLdevDetailColumn("COM_COL_ARYGRP"));
		addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_COL_RAIDLEV"));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<?> getBasicDataList(Class<?> cls) {
		// Only LDEV detail rows come from the cache; every other class is left to the base table.
		if (cls != SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL) {
			return super.getBasicDataList(cls);
		}
		List<?> cache = ((SJctrWizardDataController) getDataController()).getCache(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
		List<SJmoLdevDetail> ldevList = new ArrayList<SJmoLdevDetail>(
				(List<SJmoLdevDetail>) ((cache != null) ? cache : super.getBasicDataList(cls)));
		Collections.sort(ldevList);
		boolean bOpenFlg = false;
		boolean bMFFlg = false;
		// The flags accumulate with OR, so a single volume of a kind turns its flag on. One open
		// and one mainframe volume set both flags; an empty list leaves both off.
		for (SJmoLdevDetail ldev : ldevList) {
			bOpenFlg |= SJctrLdevUtility.isOpenVolume(ldev);
			bMFFlg |= SJctrLdevUtility.isMFVolume(ldev);
		}
		setCapacityFlg(true);
		setOpenVolumeFlg(bOpenFlg);
		setMainframeVolumeFlg(bMFFlg);
		return ldevList;
	}
}
