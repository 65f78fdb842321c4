/*
 * Builds the detail table for a discovery result: one row per logical path of each selected
 * external volume, each row keyed by an object bundling the volume, the path, its physical path
 * and its target port. getBasicDataList routes requests for that key class to getTableKeyList.
 * That method pulls the selected volumes and both managers from the dialog's data controller and,
 * as a side effect, stores the target ports it met as basic data. initTable defines the columns
 * that read from those keys and makes priority the primary column.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

@SuppressWarnings("serial")
public class SJctrDiscoveryResultDetailTableModel extends SJctrTableDataModel {
	public static final String KEY_PRIORITY = "COM_COL_PRIORITY";
	public static final String KEY_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
	public static final String KEY_EXT = "COM_COL_EXT";
	public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	public static final String KEY_TCP_PT_NUM = "COM_COL_TCP_PT_NUM";
	public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";
	public static final String KEY_LUNID = "COM_COL_LUNID";
	public static final String KEY_STATUS = "COM_COL_STATUS";

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> classId) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> classId) {
		return null;
	}

	@Override
	public List<?> getBasicDataList(Class<?> kind) {
		List<?> ret = null;
		// isAssignableFrom is true for the key class itself and for any of its supertypes, so a
		// request for SJctrExdPathGrpExdVolumeInfoTableKey.class builds fresh keys on every call,
		// while an unrelated class falls through to the parent's stored data.
		if (kind.isAssignableFrom(SJctrExdPathGrpExdVolumeInfoTableKey.class) == true) {
			ret = getTableKeyList();
		} else {
			ret = super.getBasicDataList(kind);
		}
		return ret;
	}

	/**
	 * The data controller must be an SJctrDiscoveryResultDetailDC, or the cast throws
	 * ClassCastException. Each resolved path is followed from logical path to physical path ID,
	 * physical path info, target port ID and finally target port info. The managers must know
	 * every referenced ID, because a null result fails with NullPointerException on the next call.
	 */
	private List<?> getTableKeyList() {
		List<SJctrExdPathGrpExdVolumeInfoTableKey> retList = new ArrayList<SJctrExdPathGrpExdVolumeInfoTableKey>();
		SJctrDiscoveryResultDetailDC dc = (SJctrDiscoveryResultDetailDC) getDataController();
		List<?> selectDataList = dc.getExtLunInfoTableBasicDataList();
		SJctrPhysicalPathManager physicalPathMgr = dc.getPhysicalPathManager();
		SJctrTargetPortManager targetPortMgr = dc.getTargetPortManager();
		// Collects target ports across all volumes rather than per volume, and keeps duplicates: a
		// port referenced by three paths appears three times.
		ArrayList<SJmoExdTargetPortInfo> targetPortList = new ArrayList<SJmoExdTargetPortInfo>();
		for (Object selectObj : selectDataList) {
			SJmoExdVolumeInfo selectVolumeInfo = (SJmoExdVolumeInfo) selectObj;
			EXDLogicalPath[] logicalPathList = selectVolumeInfo.getRmiExdVolumeInfo().getLogicalPathList();
			for (int index = 0; index < logicalPathList.length; index++) {
				EXDLogicalPath logicalPath = logicalPathList[index];
				// fall back to the dummy path when the volume has no logical path at this index
				if (logicalPath != null || (logicalPath = (EXDLogicalPath) dc.getdummyPath(index)) != null) {
					int physicalPathId = logicalPath.referPhysicalPathID();
					SJmoExdPhysicalPathInfo physicalPathInfo = physicalPathMgr.getPhysicalPathInfo(physicalPathId);
					int targetPortId = physicalPathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
					SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortId);
					targetPortList.add(targetPortInfo);
					SJctrExdPathGrpExdVolumeInfoTableKey tableKey = new SJctrExdPathGrpExdVolumeInfoTableKey(selectVolumeInfo, logicalPath, physicalPathInfo, targetPortInfo);
					retList.add(tableKey);
				}
			}

			// Runs once per volume with the port list accumulated so far, so the final call passes
			// every port from every volume. For two volumes with two and one resolved paths, the
			// last stored manager is built from three entries; with no selected volumes,
			// setBasicData is never called.
			SJmoExdTargetPortInfoMgr moTargetPortMgr = new SJmoExdTargetPortInfoMgr(targetPortList);
			List<SJmoExdTargetPortInfoMgr> moTargetPortMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>();
			moTargetPortMgrList.add(moTargetPortMgr);
			setBasicData(SJmoGetExdTargetPortInfoMgr.class, moTargetPortMgrList);
		}
		return retList;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PRIORITY));
		addColumn(new SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTNAME));
		addColumn(new SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTTYPE));

		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		external.setPartsId("EXTERNAL3");
		addColumn(external);
		SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey ipAddr = new SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_IP_ADDRESS);
		external.addColumn(ipAddr);
		SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey wwnITName = new SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
		external.addColumn(wwnITName);

		addColumn(new SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_LUNID));

		SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey status = new SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_STATUS);
		SJctrPathDtlStatusColumnCellObject cellObj = new SJctrPathDtlStatusColumnCellObject();
		status.setCellObj(cellObj);
		status.setItemInfo(1);
		addColumn(status);

		// Priority becomes the primary column and the key class the primary row class, matching
		// the kind that getBasicDataList turns into keys.
		setPrimaryColumn(KEY_PRIORITY);
		setPrimaryClass(SJctrExdPathGrpExdVolumeInfoTableKey.class);
	}

}
