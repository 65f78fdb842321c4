/*
 * Builds a table of journal copy pairs with their sync rates, without paging. setBasicDataList
 * supplies the rows, each an SJctrViewPairSyncRateUrUrmfInfo, and also the list that
 * getBasicDataList returns for that class. The setInfo methods store sorted copies of the LDEV,
 * nickname, CLPR and virtual storage lists under their kind classes, for the columns to read.
 * initTable groups the LDEV ID, name, pair position and CLPR under a local parent column, and the
 * model, serial and LDEV ID under a remote parent column. The sync rate is the column defined
 * here.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalMirrorIdColumnFromPairVol;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromUrPairVolInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;

/**
 * Table of the sync rates of journal copy (UR, URMF) pairs. The rows are given (setBasicDataList);
 * the LDEV, nickname, CLPR and virtual storage data the columns read are given too, read without
 * the cache.
 */
public class SJctrViewPairSyncRateUrTableDataModel extends SJctrTableDataModel {

	/**
	 * Last list given to setBasicDataList; it is returned only when the primary row class is asked
	 * for.
	 */
	private List<?> basicDataList = new ArrayList<Object>();

	public SJctrViewPairSyncRateUrTableDataModel() {
		super();
		setPaging(false);
	}

	@Override
	protected void initTable() {
		SJctrLocalStorageSysColumn localColumn = new SJctrLocalStorageSysColumn("COM_COL_LOCAL");
		addColumn(localColumn);
		localColumn.addColumn(new SJctrLocalLdevIdColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVID"));
		localColumn.addColumn(new SJctrLocalLdevNameColumnFromUrPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
		localColumn.addColumn(new SJctrLocalPairPositionColumnFromUrPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
		localColumn.addColumn(new SJctrLocalClprColumnFromUrPairVolInfo("COM_COL_LOCAL_CLPR"));
		addColumn(new SJctrCopyTypeColumnFromUrPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrStatusColumnFromUrPairVolInfo("COM_COL_STATUS"));
		addColumn(new SyncRateColumn("COM_COL_SYNC_RATE"));
		SJctrRemoteStorageSysColumn remoteColumn = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		addColumn(remoteColumn);
		remoteColumn.addColumn(new SJctrRemoteModelSNoColumnFromUrPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		remoteColumn.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
		addColumn(new SJctrLocalMirrorIdColumnFromPairVol("COM_COL_MIRROR_ID"));
		setPrimaryColumn("COM_COL_LOCAL_LDEVID");
		// The sync rate column casts the row and the primary key object to this class, so each row
		// must be an SJctrViewPairSyncRateUrUrmfInfo.
		setPrimaryClass(SJctrViewPairSyncRateUrUrmfInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (SJctrViewPairSyncRateUrUrmfInfo.class.equals(cls)) {
			return basicDataList;
		}
		// Lists for any other class come from the superclass lookup.
		return super.getBasicDataList(cls);
	}

	public void setBasicDataList(List<?> list) {
		// The list is kept as given while the rows get a copy, so later changes to the caller's
		// list show in getBasicDataList but not in the rows. The list must not be null, since the
		// copy needs it.
		basicDataList = list;
		clearRowData();
		addRowData(new ArrayList<Object>(list));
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

	public void setInfoVirtualDkc(List<?> list) {
		setBasicData(SJmoGetHUVMVirtualDkc.class, sorted(list));
	}

	public void setInfoVirtualLdev(List<?> list) {
		setBasicData(SJmoGetHUVMVirtualLdev.class, sorted(list));
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List<?> sorted(List<?> list) {
		// A null list becomes empty, and sorting a copy leaves the caller's list untouched. Every
		// element must be comparable with the others, or Collections.sort throws
		// ClassCastException.
		List ret = new ArrayList(list == null ? new ArrayList<Object>() : list);
		Collections.sort(ret);
		return ret;
	}

	/**
	 * Sync rate (%) of a pair row; sorted by the rate.
	 */
	private static class SyncRateColumn extends SJctrColumn {

		SyncRateColumn(String key) {
			super(key);
			setPartsId("SYNC_RATE");
		}

		@Override
		public String toDispString(List<?> dataList) {
			// A row with no data shows INVALID_DISPLAY.
			if (dataList == null || dataList.isEmpty()) {
				return SJctrComUtility.INVALID_DISPLAY;
			}
			int rate = ((SJctrViewPairSyncRateUrUrmfInfo) dataList.get(0)).getSyncRate();
			// A negative rate, such as the -1 an entry holds until setSyncRate is called, shows as
			// a bar; a rate such as 85 goes through toDecString.
			return rate < 0 ? SJctrComUtility.STR_BAR : SJctrComUtility.toDecString(rate);
		}

		@Override
		public int getSortType() {
			return SORT_TYPE_NUMBER;
		}

		@Override
		protected long getNumber(Map<String, Object> dat) {
			// Numeric sorting uses the raw rate, so rows still at -1 sort below a rate of 0.
			return ((SJctrViewPairSyncRateUrUrmfInfo) getPrimaryKeyObject(dat)).getSyncRate();
		}
	}
}
