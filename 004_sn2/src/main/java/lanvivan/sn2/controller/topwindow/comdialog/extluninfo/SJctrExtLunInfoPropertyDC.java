/*
 * Shows the logical paths of the external volumes placed in the controller cache under
 * KEY_EXT_VOLUME. Before the dialog starts, checkStartData reads the external device status once
 * by direct RMI. It copies each path status into the matching volume's logical path objects. The
 * physical path and target port managers are built on each call from their own model reads, and
 * are given null when a read returns nothing.
 */
package lanvivan.sn2.controller.topwindow.comdialog.extluninfo;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDLogicalPathStatus;
import lanvivan.serverux.dataimpl.EXDStatus;
import lanvivan.serverux.dataimpl.EXDgetStatus_IN;
import lanvivan.serverux.dataimpl.EXDgetStatus_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * External LU information dialog (display 0x0210F0A1): the logical paths of the external volumes
 * given under KEY_EXT_VOLUME (SJctrExtLunInfoPropertyTableModel), each with the status the storage
 * system reports for it (EXDgetStatus).
 */
public class SJctrExtLunInfoPropertyDC extends SJctrDialogDataController {

	public static final int DISP_ID = 0x0210F0A1;

	public static final String KEY_TABLE = "COM_TABLE";

	/** Cache key of the external volumes shown (SJmoExdVolumeInfo) */
	public static final String KEY_EXT_VOLUME = "KEY_EXT_VOLUME";

	public SJctrExtLunInfoPropertyDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrExtLunInfoPropertyTableModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EXT_LUN_INFO");
	}

	/**
	 * Sets the status of each logical path of the volumes from the statuses the storage system
	 * reports (a slot of a volume status per logical path).
	 */
	@Override
	public boolean checkStartData() {
		// The status read is direct and unfiltered, and only the first result element is used. A
		// null or empty result leaves every path status as it was.
		List<?> statusList = getModelData(new SJctrGetDirectWrapper(new SJmoGetDirect(new SJmoGetThroughRmiData(new EXDgetStatus_IN()), null,
				new ArrayList<SJmoSearchTerm_IF>()), false));
		EXDStatus[] statuses = (statusList == null || statusList.isEmpty()) ? new EXDStatus[0]
				: ((EXDgetStatus_OUT) ((SJmoThroughRmiData) statusList.get(0)).getObjRmi()).getStatus();
		// Statuses are written in place into the EXDLogicalPath objects of the listed volumes.
		for (Object obj : getExtLunInfoTableBasicDataList()) {
			SJmoExdVolumeInfo volume = (SJmoExdVolumeInfo) obj;
			for (EXDStatus status : statuses) {
				// A volume is matched to a status by equal external volume ID. A volume with no
				// matching status keeps its paths unchanged, and each matching status is applied
				// in turn.
				if (status.getId() != volume.getRmiExdVolumeInfo().getExternalVolumeID()) {
					continue;
				}
				EXDLogicalPath[] paths = volume.getRmiExdVolumeInfo().getLogicalPathList();
				EXDLogicalPathStatus[] pathStatuses = status.getPathStatusList();
				// Paths and statuses pair by index and stop at the shorter array; for example, 4
				// paths and 3 statuses update paths 0 to 2 and leave path 3. Null entries on
				// either side are skipped.
				for (int i = 0; i < paths.length && i < pathStatuses.length; i++) {
					if (paths[i] != null && pathStatuses[i] != null) {
						paths[i].setStatus(pathStatuses[i].getStatus());
					}
				}
			}
		}
		return true;
	}

	/**
	 * @return the external volumes shown
	 */
	public List<?> getExtLunInfoTableBasicDataList() {
		// Gives an empty list instead of null when the cache has no volumes, so the loop in
		// checkStartData needs no check.
		List<?> list = getCache(KEY_EXT_VOLUME);
		return (list == null) ? new ArrayList<Object>() : list;
	}

	public SJctrPhysicalPathManager getPhysicalPathManager() {
		// Only the first manager element is used; with no result the manager is built from null.
		List<?> mgrList = getModelData(SJmoGetExdPhysicalPathInfoMgr.class, true);
		return new SJctrPhysicalPathManager(
				(mgrList == null || mgrList.isEmpty()) ? null : ((SJmoExdPhysicalPathInfoMgr) mgrList.get(0)).getAlExdPhysicalPathInfo());
	}

	public SJctrTargetPortManager getTargetPortManager() {
		// Only the first manager element is used; with no result the manager is built from null.
		List<?> mgrList = getModelData(SJmoGetExdTargetPortInfoMgr.class, true);
		return new SJctrTargetPortManager(
				(mgrList == null || mgrList.isEmpty()) ? null : ((SJmoExdTargetPortInfoMgr) mgrList.get(0)).getAlExdTargetPortInfo());
	}
}
