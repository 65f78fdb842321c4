/*
 * Builds the unpaged table of local replication pairs for the sync rate view: a P-VOL column
 * group, then status and sync rate, then an S-VOL column group. The dialog gives the rows through
 * setBasicDataList, the sync rates through setRmiData and the LDEV, nickname, CLPR, pool, snapshot
 * set and virtual storage data through the setInfo methods. Each list is stored under its model
 * class with setBasicData, and the columns look it up there by class. Most lists are stored as
 * sorted copies; the pair manager and snapshot set lists are stored as given.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSyncrateColumnFromPairSyncRateInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * 同期率表示(SI/SIMFペア)のテーブルモデル。
 * The rows (setBasicDataList), their sync rates read from the SVP (setRmiData) and the model data
 * the columns read (setInfo..., read without the cache) are given by the dialog.
 */
public class SJctrViewPairSyncRateTableModel extends SJctrTableDataModel {

	/**
	 * Pairs last given to setBasicDataList, answered for the pair info class in place of the base
	 * store; it starts empty, so getBasicDataList returns an empty list before the first set.
	 */
	private List<?> basicDataList = new ArrayList<Object>();

	public SJctrViewPairSyncRateTableModel() {
		super();
		// Paging is off, so every pair is on one page.
		setPaging(false);
	}

	@Override
	protected void initTable() {
		// The P-VOL group header; its child columns read the pair info objects, most of them
		// without the cache.
		SJctrPrimaryColumn parentPrimaryColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		addColumn(parentPrimaryColumn);
		parentPrimaryColumn.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
		parentPrimaryColumn.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfoNoCache("COM_COL_PVOL_LDEVNAME"));
		parentPrimaryColumn.addColumn(new SJctrPVolClprColumnFromPairVolInfoNoCache("COM_COL_PVOL_CLPR"));
		parentPrimaryColumn.addColumn(new SJctrPVolVirtualStorageSysColumnFromPairVolInfoNoCache("COM_COL_V_STORAGE_SYSTEM"));
		parentPrimaryColumn.addColumn(new SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache("VIRTUAL_LDEV_ID"));
		parentPrimaryColumn.addColumn(new SJctrPVolDeviceNameColumnFromPairVolInfoNoCache("COM_COL_V_DEVICE_NAME"));
		parentPrimaryColumn.addColumn(new SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache("VIRTUAL_SSID"));

		// Status and sync rate come from the SJctrViewPairSyncRateInfo list given by setRmiData,
		// not from the pair info.
		addColumn(new SJctrPairStatusColumnFromPairSyncRateInfo("COM_COL_LC_STATUS"));
		addColumn(new SJctrSyncrateColumnFromPairSyncRateInfo("COM_COL_SYNCRATE"));

		SJctrSecondaryColumn parentSecondaryColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
		addColumn(parentSecondaryColumn);
		parentSecondaryColumn.addColumn(new SJctrSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
		parentSecondaryColumn.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfoNoCache("COM_COL_SVOL_LDEVNAME"));
		parentSecondaryColumn.addColumn(new SJctrNoSVolClprColumnFromPairVolInfoNoCache("COM_COL_SVOL_CLPR"));
		parentSecondaryColumn.addColumn(new SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache("COM_COL_V_STORAGE_SYSTEM"));
		parentSecondaryColumn.addColumn(new SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache("VIRTUAL_LDEV_ID"));
		parentSecondaryColumn.addColumn(new SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache("COM_COL_V_DEVICE_NAME"));
		parentSecondaryColumn.addColumn(new SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache("VIRTUAL_SSID"));

		// Rows are keyed by the S-VOL LDEV ID of the pair info objects.
		setPrimaryColumn("COM_COL_SVOL_LDEVID");
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Only the pair info class is answered from this model's own list; every other class falls
		// through to the data stored by setBasicData.
		if (SJmoLocalReplicationPairVolInfo.class.equals(cls)) {
			return basicDataList;
		}
		return super.getBasicDataList(cls);
	}

	/**
	 * @param list Pairs shown
	 */
	public void setBasicDataList(List<?> list) {
		// The caller's list itself is kept for getBasicDataList while the rows get a copy;
		// clearRowData comes first so rows from an earlier call do not stay. The list must not be
		// null, since the ArrayList copy constructor throws NullPointerException on null.
		basicDataList = list;
		clearRowData();
		addRowData(new ArrayList<Object>(list));
	}

	/**
	 * @param list Sync rates of the pairs read from the SVP (SJctrViewPairSyncRateInfo)
	 */
	public void setRmiData(List<?> list) {
		// Stored as a sorted copy, so the order follows each element's compareTo rather than the
		// order read from the SVP.
		setBasicData(SJctrViewPairSyncRateInfo.class, sorted(list));
	}

	public void setAllPairInfoMgr(List<?> list) {
		// Stored unsorted, unlike the LDEV, CLPR and pool lists.
		setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, list);
	}

	public void setInfoLdev(List<?> list) {
		setBasicData(SJmoGetLdevDetail.class, sorted(list));
	}

	public void setInfoLdevNickname(List<?> list) {
		setBasicData(SJmoGetLdevNicknameInfo.class, sorted(list));
	}

	public void setInfoClpr(List<?> list) {
		setBasicData(SJmoGetClprInfo.class, sorted(list));
	}

	public void setInfoPool(List<?> list) {
		setBasicData(SJmoGetPoolDetail.class, sorted(list));
	}

	public void setInfoSnapshotSet(List<?> list) {
		// Stored as given, without sorting.
		setBasicData(SJmoGetSnapshotSetInfoMgr.class, list);
	}

	public void setInfoVirtualLdev(List<?> list) {
		setBasicData(SJmoGetHUVMVirtualLdev.class, sorted(list));
	}

	public void setInfoVirtualDkc(List<?> list) {
		setBasicData(SJmoGetHUVMVirtualDkc.class, sorted(list));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<?> sorted(List<?> list) {
		// A null list becomes an empty one, and the copy keeps the caller's list in its own order:
		// input [3, 1, 2] gives a new [1, 2, 3] while the input stays [3, 1, 2]. The elements must
		// be mutually Comparable, or Collections.sort throws ClassCastException.
		List ret = new ArrayList(list == null ? new ArrayList<Object>() : list);
		Collections.sort(ret);
		return ret;
	}
}
