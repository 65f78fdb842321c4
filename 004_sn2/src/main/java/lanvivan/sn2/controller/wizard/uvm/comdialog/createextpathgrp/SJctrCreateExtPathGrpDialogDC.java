/*
 * Two lists of physical paths, availableList and selectedList, back the two tables. Button and
 * priority messages move items between or within these lists, and setRows then pushes both lists
 * back to the tables. checkStartData refills the available list from the discovered target ports
 * in the cache, and divideModelData hands the manager data and both lists to the tables.
 * checkEndData checks the selection against the same cache before it builds the new EXDPathGroup.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.createextpathgrp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrExtPathGrpsDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;

/**
 * Create external path group dialog (display 0x0200B0A1), opened from the add external volumes
 * wizard: the paths discovered (SJctrAvailableExtPathTableModel) are added to or removed from the
 * paths of the new path group (SJctrSelectedExtPathTableModel, in priority order, which RAISE and
 * LOWER change). OK makes the path group, with the next free ID, to the storage system of its
 * paths, and hands it back to the wizard (cache KEY_CREATED_PATH_GROUP); paths to more than one
 * storage system or more paths than a path group holds are refused.
 */
public class SJctrCreateExtPathGrpDialogDC extends SJctrDialogDataController {

	public static final int DISP_ID = 0x0200B0A1;

	public static final String KEY_AVAILABLE_TABLE = "COM_AVAILABLE_TABLE";
	public static final String KEY_SELECTED_TABLE = "COM_SELECTED_TABLE";
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_REMOVE = "COM_REMOVE";

	/**
	 * The constructor gives buttons only to ADD and REMOVE; the two priority messages have
	 * listeners in initListener and nothing more.
	 */
	public static enum CREATE_EXTPATHGRP_MSG implements SJctrNotifyState {
		ADD,
		REMOVE,
		RAISE_PRIORITY,
		LOWER_PRIORITY
	}

	/**
	 * Each move removes the paths from one list before adding them to the other.
	 */
	private List<SJmoExdPhysicalPathInfo> availableList = new ArrayList<SJmoExdPhysicalPathInfo>();
	private List<SJmoExdPhysicalPathInfo> selectedList = new ArrayList<SJmoExdPhysicalPathInfo>();

	public SJctrCreateExtPathGrpDialogDC() {
		super(DISP_ID);
		addDataObjectModel(KEY_AVAILABLE_TABLE, new SJctrAvailableExtPathTableModel());
		addDataObjectModel(KEY_SELECTED_TABLE, new SJctrSelectedExtPathTableModel());
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();
		SJctrButtonDataModel add = new SJctrButtonDataModel();
		add.setMessage(CREATE_EXTPATHGRP_MSG.ADD);
		buttonGroup.addDataModel(KEY_ADD, add);
		SJctrButtonDataModel remove = new SJctrButtonDataModel();
		remove.setMessage(CREATE_EXTPATHGRP_MSG.REMOVE);
		buttonGroup.addDataModel(KEY_REMOVE, remove);
		addDataObjectModel(KEY_BUTTON_GROUP, buttonGroup);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_OKCANCEL));
		initListener();
	}

	private void initListener() {
		addMessageEventListener(CREATE_EXTPATHGRP_MSG.ADD, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<SJmoExdPhysicalPathInfo> moved = (List<SJmoExdPhysicalPathInfo>) getAvailableTable().getSelectedRowData();
				availableList.removeAll(moved);
				// Added paths go to the end of selectedList, so they take the lowest priorities,
				// in the order the table returns them.
				selectedList.addAll(moved);
				setRows();
			}
		});
		addMessageEventListener(CREATE_EXTPATHGRP_MSG.REMOVE, new SJctrMessageEventListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				List<SJmoExdPhysicalPathInfo> moved = (List<SJmoExdPhysicalPathInfo>) getSelectedTable().getSelectedRowData();
				selectedList.removeAll(moved);
				availableList.addAll(moved);
				// Returned paths are sorted back in so the available table keeps its order; the
				// paths left in selectedList keep their relative order.
				Collections.sort(availableList);
				setRows();
			}
		});
		addMessageEventListener(CREATE_EXTPATHGRP_MSG.RAISE_PRIORITY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				movePriority(-1);
			}
		});
		addMessageEventListener(CREATE_EXTPATHGRP_MSG.LOWER_PRIORITY, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				movePriority(1);
			}
		});
	}

	private SJctrAvailableExtPathTableModel getAvailableTable() {
		return (SJctrAvailableExtPathTableModel) getDataObjectModel(KEY_AVAILABLE_TABLE);
	}

	private SJctrSelectedExtPathTableModel getSelectedTable() {
		return (SJctrSelectedExtPathTableModel) getDataObjectModel(KEY_SELECTED_TABLE);
	}

	/**
	 * Moves the paths selected in the selected paths table one place up (-1) or down (1).
	 */
	@SuppressWarnings("unchecked")
	private void movePriority(int step) {
		List<SJmoExdPhysicalPathInfo> moved = (List<SJmoExdPhysicalPathInfo>) getSelectedTable().getSelectedRowData();
		movePriority(selectedList, moved, step);
		setRows();
		// The same objects are selected again after the rows are reset, so the selection follows
		// the moved paths and repeated clicks keep moving them.
		getSelectedTable().setRowSelectionList(moved);
	}

	/**
	 * Moves the items of a list one place up (-1) or down (1); an item at the end stays.
	 */
	public static <T> void movePriority(List<T> list, List<T> moved, int step) {
		// Indexes are taken before any swap and visited from the side the items move toward, so
		// each swap leaves the later indexes valid. For example, with list [A,B,C,D], moved [B,C]
		// and step -1, places are 1 and 2: swapping 1 with 0 gives [B,A,C,D], then swapping 2 with
		// 1 gives [B,C,A,D]. A swap onto another moved item is skipped, so with moved [C,D] and
		// step 1 nothing changes. An item not in the list has index -1 and is skipped.
		List<Integer> places = new ArrayList<Integer>();
		for (T item : moved) {
			places.add(Integer.valueOf(list.indexOf(item)));
		}
		Collections.sort(places);
		if (step > 0) {
			Collections.reverse(places);
		}
		for (Integer place : places) {
			int from = place.intValue();
			int to = from + step;
			if (from < 0 || to < 0 || to >= list.size() || moved.contains(list.get(to))) {
				continue;
			}
			Collections.swap(list, from, to);
		}
	}

	/**
	 * Called after every change to either list so that both tables show it.
	 */
	private void setRows() {
		getAvailableTable().setBasicDataList(availableList);
		getSelectedTable().setBasicDataList(selectedList);
		addUpdateDisp(getUpdateDisp());
	}

	/**
	 * The paths offered are those discovered by the wizard.
	 */
	@Override
	public boolean checkStartData() {
		// New lists are made each time the dialog starts, so nothing chosen in an earlier opening
		// stays. With no discovery in the cache, both tables start empty.
		availableList = new ArrayList<SJmoExdPhysicalPathInfo>();
		selectedList = new ArrayList<SJmoExdPhysicalPathInfo>();
		List<?> discovered = getCache(SJctrExtPathGrpsDC.KEY_DISCOVERY_TARGET_PORT);
		if (discovered != null) {
			for (Object obj : discovered) {
				availableList.add(new SJmoExdPhysicalPathInfo(((EXDDiscoveryTargetPort) obj).getPhysicalPath()));
			}
		}
		Collections.sort(availableList);
		return true;
	}

	@Override
	public void divideModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		super.divideModelData(models);
		SJctrExtPathGrpsDC.setManagerData(getAvailableTable(), this);
		SJctrExtPathGrpsDC.setManagerData(getSelectedTable(), this);
		getAvailableTable().setBasicDataList(availableList);
		getSelectedTable().setBasicDataList(selectedList);
	}

	/**
	 * Makes the path group of the paths selected; refused when there is none
	 * (UVM_ERR_NO_SELECTION), or more than a path group holds or paths to more than one storage
	 * system (UVM_ERR_PATH_GROUP).
	 */
	@Override
	public boolean checkEndData() {
		if (selectedList.isEmpty()) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_NO_SELECTION);
		}
		EXDDiscoveryTargetPort first = getDiscovery(selectedList.get(0));
		if (selectedList.size() > SJctrExtUtility.PATHGROUP_EXTERNALPATH_MAX || first == null) {
			throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_PATH_GROUP);
		}
		// The first selected path decides the storage system: every selected path must have a
		// discovery entry whose subsystem serial ID equals the first one's.
		String serial = first.getSubsystem().getSerialId();
		for (SJmoExdPhysicalPathInfo path : selectedList) {
			EXDDiscoveryTargetPort discovery = getDiscovery(path);
			if (discovery == null || !serial.equals(discovery.getSubsystem().getSerialId())) {
				throw SJctrUvmMsgCodeDef.makeException(SJctrUvmMsgCodeDef.UVM_ERR_PATH_GROUP);
			}
		}
		List<SJmoExdPathGroupInfo> created = new ArrayList<SJmoExdPathGroupInfo>();
		List<?> oldCreated = getCache(SJctrExtPathGrpsDC.KEY_CREATED_PATH_GROUP);
		// nextId ends one above the highest index among the groups created earlier in this wizard
		// and those in the path group manager, or 0 when there are none. With indexes 0 and 2
		// existing and 3 created earlier, it is 4.
		int nextId = 0;
		if (oldCreated != null) {
			for (Object obj : oldCreated) {
				created.add((SJmoExdPathGroupInfo) obj);
				nextId = Math.max(nextId, ((SJmoExdPathGroupInfo) obj).getIndex() + 1);
			}
		}
		List<?> mgrList = getCache(SJmoGetExdPathGroupInfoMgr.class);
		if (mgrList != null && !mgrList.isEmpty()) {
			for (SJmoExdPathGroupInfo pathGroup : ((SJmoExdPathGroupInfoMgr) mgrList.get(0)).getAlExdPathGroupInfo()) {
				nextId = Math.max(nextId, pathGroup.getIndex() + 1);
			}
		}
		// The group gets an empty name, the subsystem ID of the first path's discovery and the
		// multi path mode. Its path array is filled in selectedList order with each path's index,
		// so the first row becomes the first priority.
		EXDPathGroup pathGroup = new EXDPathGroup(nextId, "", first.getSubsystem().getId(), SJctrExtUtility.PATHMODE_MULTI);
		for (int index = 0; index < selectedList.size(); index++) {
			pathGroup.referAllPhysicalPathList()[index] = selectedList.get(index).getIndex();
		}
		created.add(new SJmoExdPathGroupInfo(pathGroup));
		// The cache gets the groups created earlier plus the new one, so the wizard sees the
		// groups made across openings of the dialog.
		putCache(SJctrExtPathGrpsDC.KEY_CREATED_PATH_GROUP, created);
		return true;
	}

	/**
	 * Finds the discovered target port whose physical path ID equals the path's index. It returns
	 * null when the cache holds none or nothing matches, and checkEndData treats that as a path
	 * group error.
	 */
	private EXDDiscoveryTargetPort getDiscovery(SJmoExdPhysicalPathInfo path) {
		List<?> discovered = getCache(SJctrExtPathGrpsDC.KEY_DISCOVERY_TARGET_PORT);
		if (discovered != null) {
			for (Object obj : discovered) {
				EXDDiscoveryTargetPort discovery = (EXDDiscoveryTargetPort) obj;
				if (discovery.getPhysicalPath().getId() == path.getIndex()) {
					return discovery;
				}
			}
		}
		return null;
	}
}
