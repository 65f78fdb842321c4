/*
 * Lists the LU paths (port, host group, LUN) that lead to one local volume. updateNumOfPaths scans
 * the port LUN model data and keeps each LUN entry whose storage, CU and LDEV numbers equal the
 * volume's. It makes one SJctrPortLunTableKey per match. getBasicDataList then serves those keys
 * for the table's primary class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Table of the LU paths of the local volume of a remote pair (port, host group, LUN).
 */
public class SJctrRemotePairPropNumOfLunPathTableDataModel extends SJctrTableDataModel {

	/**
	 * Empty until updateNumOfPaths runs, so the table starts with no rows.
	 */
	private List<SJctrPortLunTableKey> paths = new ArrayList<SJctrPortLunTableKey>();

	public SJctrRemotePairPropNumOfLunPathTableDataModel() {
		super();
		// Paging is turned off for this table.
		setPaging(false);
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortLunTableKey("COM_COL_PTNAME"));
		addColumn(new SJctrHGNameColumnFromPortLunTableKey("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey("COM_COL_LUN_ID"));
		setPrimaryColumn("COM_COL_PTNAME");
		setPrimaryClass(SJctrPortLunTableKey.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (SJctrPortLunTableKey.class.equals(cls)) {
			return paths;
		}
		return super.getBasicDataList(cls);
	}

	/**
	 * Shows the LU paths of the local volume.
	 * @param localVol Local volume of the pair
	 */
	@SuppressWarnings("unchecked")
	public void updateNumOfPaths(SJmoLdevIndex localVol) {
		// Replaced on every call, so earlier paths never remain, even when the volume is null.
		paths = new ArrayList<SJctrPortLunTableKey>();
		// This class is not SJctrPortLunTableKey, so the call falls through to the base list,
		// whose entries are cast to SJmoPortLunInfo.
		List<SJmoPortLunInfo> portLunList = (List<SJmoPortLunInfo>) getBasicDataList(SJmoGetPortLunInfo.class);
		// A null volume leaves the table empty, but it is still refreshed.
		if (localVol != null) {
			for (SJmoPortLunInfo portLun : portLunList) {
				for (SJmoPortLunDetail lun : portLun.getAlPortLun()) {
					// All three numbers must match. A volume at LDKC 0, CU 1, LDEV 5 matches an
					// entry with 0, 1, 5 but not one with 0, 1, 6. A volume mapped on two ports
					// gives two rows.
					if (lun.getSLDKC() == localVol.getSLdkc() && lun.getSCU() == localVol.getSCu() && lun.getSLDEV() == localVol.getSLdev()) {
						paths.add(new SJctrPortLunTableKey(portLun, lun));
					}
				}
			}
		}
		// Refreshed after the list is swapped, so the rows reflect the new paths.
		doRefresh();
	}
}
