/*
 * Drives the page where the user rebuilds a path group. checkStartData reads the group chosen
 * earlier, loads the external configuration and runs discovery. It then fills selectedList from
 * the group's physical path IDs in stored order, and availableList from discovered paths to the
 * same subsystem that are not yet selected. Each button message moves rows between the two lists
 * or reorders selectedList, and setRows then pushes both lists back into their tables.
 * checkEndData checks the count and caches a copy of selectedList for the sub wizard.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemSelectDC;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrExtPathGrpsDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrAvailableExtPathTableModel;
import lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp.SJctrCreateExtPathGrpDialogDC;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.table.SJctrSelectedExternalPathTableModel;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * Page of the edit external path group wizard: the paths of the path group chosen in the storage
 * system window (cache KEY_SELECT_PATH_GROUP) in priority order (SJctrSelectedExternalPathTableModel,
 * which RAISE and LOWER change), and the paths discovered to the same storage system that can be
 * added (COM_AVAILABLE_TABLE). Going on, the paths selected are the new paths of the group
 * (KEY_EDIT_PATH_LIST); none, or more than a path group holds, is refused.
 */
public class SJctrEditExtPathGrpsDC extends SJctrWizardDataController {

	public static final int DISP_ID = 0x011001B1;

	public static final String KEY_AVAILABLE_TABLE = "COM_AVAILABLE_TABLE";
	public static final String KEY_SELECTED_TABLE = "COM_SELECTED_TABLE";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_REMOVE = "COM_REMOVE";

	/** Cache key of the new paths of the path group, in priority order (SJmoExdPhysicalPathInfo) */
	public static final String KEY_EDIT_PATH_LIST = "KEY_EDIT_PATH_LIST";

	/**
	 * ADD and REMOVE get button models in the constructor. RAISE_PRIORITY and LOWER_PRIORITY only
	 * get listeners in this class.
	 */
	public static enum EDIT_EXTPATHGRP_MSG implements SJctrNotifyState {
		ADD,
		REMOVE,
		RAISE_PRIORITY,
		LOWER_PRIORITY
	}

	/**
	 * Together with selectedList, this is the page's working state. The tables are refreshed from
	 * these lists, and a path moves from one list to the other rather than being in both.
	 */
	private List<SJmoExdPhysicalPathInfo> availableList = new ArrayList<SJmoExdPhysicalPathInfo>();
	/**
	 * Its order is the priority order of the new path group.
	 */
	private List<SJmoExdPhysicalPathInfo> selectedList = new ArrayList<SJmoExdPhysicalPathInfo>();

	public SJctrEditExtPathGrpsDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_AVAILABLE_TABLE, new SJctrAvailableExtPathTableModel());
		addDataObjectModel(KEY_SELECTED_TABLE, new SJctrSelectedExternalPathTableModel());
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		add.setMessage(EDIT_EXTPATHGRP_MSG.ADD);
		buttonGroup.addDataModel(KEY_ADD, add);
		SJctrButtonDataModel remove = new SJctrButtonDataModel();
		remove.setMessage(EDIT_EXTPATHGRP_MSG.REMOVE);
		buttonGroup.addDataModel(KEY_REMOVE, remove);
		addDataObjectModel(KEY_BUTTON_GROUP, buttonGroup);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
		// Runs after the models are added, because the listeners read the table models.
		initListener();
	}

	private void initListener() {
		addMessageEventListener(EDIT_EXTPATHGRP_MSG.ADD, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<SJmoExdPhysicalPathInfo> moved = (List<SJmoExdPhysicalPathInfo>) getAvailableTable().getSelectedRowData();
				availableList.removeAll(moved);
				// Added paths go to the end, so they get the lowest priorities. Example: selected
				// [A, B] plus C gives [A, B, C], and C has priority 3.
				selectedList.addAll(moved);
				setRows();
			}
		});
		addMessageEventListener(EDIT_EXTPATHGRP_MSG.REMOVE, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<SJmoExdPhysicalPathInfo> moved = (List<SJmoExdPhysicalPathInfo>) getSelectedTable().getSelectedRowData();
				selectedList.removeAll(moved);
				availableList.addAll(moved);
				// Only availableList is sorted; sorting selectedList would lose the priority
				// order.
				Collections.sort(availableList);
				setRows();
			}
		});
		addMessageEventListener(EDIT_EXTPATHGRP_MSG.RAISE_PRIORITY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Raise passes -1 and lower passes 1 to the shared movePriority.
				movePriority(-1);
			}
		});
		addMessageEventListener(EDIT_EXTPATHGRP_MSG.LOWER_PRIORITY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				movePriority(1);
			}
		});
	}

	private SJctrAvailableExtPathTableModel getAvailableTable() {
		return (SJctrAvailableExtPathTableModel) getDataObjectModel(KEY_AVAILABLE_TABLE);
	}

	private SJctrSelectedExternalPathTableModel getSelectedTable() {
		return (SJctrSelectedExternalPathTableModel) getDataObjectModel(KEY_SELECTED_TABLE);
	}

	@SuppressWarnings("unchecked")
	private void movePriority(int step) {
		List<SJmoExdPhysicalPathInfo> moved = (List<SJmoExdPhysicalPathInfo>) getSelectedTable().getSelectedRowData();
		SJctrCreateExtPathGrpDialogDC.movePriority(selectedList, moved, step);
		setRows();
		// After the tables are refilled, the moved rows are selected again so the user can keep
		// moving them.
		getSelectedTable().setRowSelectionList(moved);
	}

	private void setRows() {
		getAvailableTable().setBasicDataList(availableList);
		getSelectedTable().setBasicDataList(selectedList);
		// Asks the page to redraw with the new rows.
		addUpdateDisp(getUpdateDisp());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("EDIT_EXT_PATH_GROUP");
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds six reads to the base set; checkStartData fetches them through
		// getProxy().getDataInf.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdPhysicalPathInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdTargetPortInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetExdVolumeInfoMgr()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortAttributeInfo()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortDetail()));
		set.add(SJctrExsExtPathsDC.createDirect(new SJmoGetPortIscsiTargetPathInfo()));
		return set;
	}

	/**
	 * @return the path group edited; refused (UVM_ERR_NO_SELECTION) unless exactly one was chosen
	 */
	public SJmoExdPathGroupInfo getPathGroup() {
		List<?> list = getCache(SJctrExsSystemSelectDC.KEY_SELECT_PATH_GROUP);
		// A missing cache entry or more than one group is refused, so callers can rely on exactly
		// one.
		if (list == null || list.size() != 1) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_SELECTION);
		}
		return (SJmoExdPathGroupInfo) list.get(0);
	}

	/**
	 * Reads the external configuration, discovers the paths and offers those to the storage system
	 * of the path group that are not in it.
	 */
	@Override
	public boolean checkStartData() {
		// Checked first, so a bad selection fails before any data is read.
		SJmoExdPathGroupInfo pathGroup = getPathGroup();
		getProxy().getDataInf(getModelDirect());
		// Discovery runs before the discovered ports are read from the cache below.
		SJctrExtPathGrpsDC.discoverTargetPorts(this);
		SJctrPhysicalPathManager physicalPathMgr = SJctrExtPathGrpsDC.getPhysicalPathManager(this);
		selectedList = new ArrayList<SJmoExdPhysicalPathInfo>();
		int[] pathIds = pathGroup.getRmiExdPathGroupInfo().referAllPhysicalPathList();
		// A -1 ends the list, and IDs after it are ignored. Example: {3, 5, -1, 8} gives paths 3
		// and 5. An ID with no path info is skipped.
		for (int index = 0; index < pathIds.length && pathIds[index] != -1; index++) {
			SJmoExdPhysicalPathInfo path = physicalPathMgr.getPhysicalPathInfo(pathIds[index]);
			if (path != null) {
				selectedList.add(path);
			}
		}
		availableList = new ArrayList<SJmoExdPhysicalPathInfo>();
		for (Object obj : getCache(SJctrExtPathGrpsDC.KEY_DISCOVERY_TARGET_PORT)) {
			EXDDiscoveryTargetPort discovery = (EXDDiscoveryTargetPort) obj;
			SJmoExdPhysicalPathInfo path = physicalPathMgr.getPhysicalPathInfo(discovery.getPhysicalPath().getId());
			// A discovered path is offered only if it leads to the group's subsystem, has path
			// info, and is not already in the group.
			if (discovery.getSubsystem().getId() == pathGroup.getRmiExdPathGroupInfo().referSubsystemID() && path != null
					&& !selectedList.contains(path)) {
				availableList.add(path);
			}
		}
		Collections.sort(availableList);
		return true;
	}

	@Override
	public void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		super.divideModelData(models);
		// Manager data is set on both tables before their rows, so the columns can use it.
		SJctrExtPathGrpsDC.setManagerData(getAvailableTable(), this);
		SJctrExtPathGrpsDC.setManagerData(getSelectedTable(), this);
		getAvailableTable().setBasicDataList(availableList);
		getSelectedTable().setBasicDataList(selectedList);
	}

	@Override
	public boolean checkEndData() {
		if (selectedList.isEmpty()) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_SELECTION);
		}
		// Example: if the limit is 8, nine selected paths are refused.
		if (selectedList.size() > SJctrExtUtility.PATHGROUP_EXTERNALPATH_MAX) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_PATH_GROUP);
		}
		// A copy is cached, so later changes to selectedList on this page do not alter the list
		// the sub wizard reads.
		putCache(KEY_EDIT_PATH_LIST, new ArrayList<SJmoExdPhysicalPathInfo>(selectedList));
		return true;
	}
}
