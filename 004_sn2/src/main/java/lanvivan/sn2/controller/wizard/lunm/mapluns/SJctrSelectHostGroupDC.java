/*
 * Wizard page that moves host groups and iSCSI targets between an available table and a selected
 * table, and checks the choice before the wizard goes on. checkConstructData builds both tables
 * from maps, sets and lists that earlier steps left in the wizard cache. The ADD and REMOVE
 * buttons fire message events whose listeners move the selected rows across. checkEndData checks
 * LUN room per port and writes the chosen sets back under the same cache keys checkConstructData
 * reads, so a later visit starts from them. The static methods are checks and table builders that
 * the select LDEVs page calls on the host groups the wizard was opened with.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHGIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Page of map LUNs that chooses the host groups (iSCSI targets) the LDEVs are mapped to: the host
 * groups that can take LU paths (COM_TABLE_AVAILABLE) and those chosen (COM_TABLE_SELECTED),
 * starting from the ones the wizard was opened with. It also holds the checks of host groups the
 * select LDEVs page runs on the host groups the wizard was opened with.
 */
public class SJctrSelectHostGroupDC extends SJctrWizardDataController {

	private static final int DISP_ID = 16781570;
	private static final String GUID_TITLE = "DISP_ML2_TITLE";
	private static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
	private static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
	private static final String KEY_ADD = "COM_ADD";
	private static final String KEY_REMOVE = "COM_REMOVE";

	public enum SELECT_HG_MSG implements SJctrNotifyState { ADD, REMOVE }

	public SJctrSelectHostGroupDC() throws SJcException {
		super(DISP_ID);
		// The available table keeps the default paging; only the selected table turns paging off.
		addDataObjectModel(KEY_TABLE_AVAILABLE, new HostGroupTableModel());
		HostGroupTableModel selected = new HostGroupTableModel();
		selected.setPaging(false);
		addDataObjectModel(KEY_TABLE_SELECTED, selected);
		addButton(KEY_ADD, SELECT_HG_MSG.ADD);
		addButton(KEY_REMOVE, SELECT_HG_MSG.REMOVE);
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
		// The buttons never move rows themselves: a click fires ADD or REMOVE, and these listeners
		// react by moving the rows.
		addMessageEventListener(SELECT_HG_MSG.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				moveRows(getTable(KEY_TABLE_AVAILABLE), getTable(KEY_TABLE_SELECTED));
			}
		});
		addMessageEventListener(SELECT_HG_MSG.REMOVE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				moveRows(getTable(KEY_TABLE_SELECTED), getTable(KEY_TABLE_AVAILABLE));
			}
		});
	}

	private void addButton(String key, final SJctrNotifyState state) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		// Each button only fires its message state on a select change; the table work happens in
		// the listener registered for that state.
		button.setRollBackCheck(true);
		button.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(state);
			}
		});
		addDataObjectModel(key, button);
	}

	private HostGroupTableModel getTable(String key) {
		return (HostGroupTableModel) getDataObjectModel(key);
	}

	@SuppressWarnings("unchecked")
	private void moveRows(HostGroupTableModel from, HostGroupTableModel to) {
		// The moved rows go on top of the destination table. setDirtyAll then marks the page's
		// models as changed after the move.
		to.addRowDataTop(from.removeSelectedRowData());
		setDirtyAll();
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LUNM", GUID_TITLE);
	}

	/**
	 * The host groups (iSCSI targets) of the ports that can take LU paths of the user's resource
	 * groups are offered; those the wizard was opened with are chosen.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean checkConstructData() {
		// All of these come from cache lists that earlier wizard steps filled; getFirst yields
		// null when a key is missing or its list is empty.
		Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> hgMap = (Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey>) getFirst(SJctrMapLUNsSubWizard.KEY_PORT_HG_MAP);
		Set<SJmoHostGroupInfo> selectHg = (Set<SJmoHostGroupInfo>) getFirst(SJctrMapLUNsSubWizard.KEY_SELECT_HG_SET);
		Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> itMap = (Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey>) getFirst(SJctrMapLUNsSubWizard.KEY_PORT_IT_MAP);
		Set<SJmoIscsiTargetInfo> selectIt = (Set<SJmoIscsiTargetInfo>) getFirst(SJctrMapLUNsSubWizard.KEY_SELECT_IT_SET);
		List<SJmoPortAttributeInfo> attributeList = (List<SJmoPortAttributeInfo>) getCache(SJctrMapLUNsSubWizard.KEY_PORT_ATTRIBUTE);
		List<SJmoRSGgetAllRsgs> rsgList = (List<SJmoRSGgetAllRsgs>) getCache(SJctrMapLUNsSubWizard.KEY_ALL_RSG);
		// The two selection sets may be null, which means nothing is preselected. A missing map, a
		// missing attribute list, or a missing or empty resource group list stops the page with a
		// cache error.
		if (hgMap == null || itMap == null || attributeList == null || rsgList == null || rsgList.isEmpty()) {
			logUty.putlog("checkConstructData", "cache not found", 40000);
			throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_ERR_CACHE_DATA).createException();
		}
		// Only the first entry of the resource group list is used to judge which host groups
		// belong to the user.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgList.get(0));
		List<SJctrPortHostGroupTableKey> available = new ArrayList<SJctrPortHostGroupTableKey>();
		List<SJctrPortHostGroupTableKey> selected = new ArrayList<SJctrPortHostGroupTableKey>();
		// One index object is reused and overwritten for each candidate, so it must be set before
		// each call to isRsgHostGroupIndex.
		SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
		for (Map.Entry<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> entry : hgMap.entrySet()) {
			SJmoHostGroupInfo hg = entry.getKey();
			// A host group the wizard was opened with goes to the selected table without the
			// port-kind or resource group checks; any other host group shows only if both checks
			// pass.
			if (selectHg != null && selectHg.contains(hg)) {
				selected.add(entry.getValue());
				continue;
			}
			hgIndex.setHostGroupIndex(hg.getSPort(), hg.getSHostGroup());
			if (isLuPathPort(hg, attributeList) && SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil)) {
				available.add(entry.getValue());
			}
		}
		// iSCSI targets follow the same rules as host groups, with the target number in place of
		// the host group number in the index.
		for (Map.Entry<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> entry : itMap.entrySet()) {
			SJmoIscsiTargetInfo it = entry.getKey();
			if (selectIt != null && selectIt.contains(it)) {
				selected.add(entry.getValue());
				continue;
			}
			hgIndex.setHostGroupIndex(it.getSPort(), it.getSIscsiTarget());
			if (isLuPathPort(it, attributeList) && SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil)) {
				available.add(entry.getValue());
			}
		}
		// Both lists are sorted by the natural order of SJctrPortHostGroupTableKey before the
		// tables get them.
		Collections.sort(available);
		Collections.sort(selected);
		getTable(KEY_TABLE_AVAILABLE).setBasicDataList(available);
		getTable(KEY_TABLE_SELECTED).setBasicDataList(selected);
		return true;
	}

	private Object getFirst(String key) {
		List<?> list = getCache(key);
		return (list == null || list.isEmpty()) ? null : list.get(0);
	}

	/**
	 * At least one host group must be chosen, and each port must keep room for a LUN of every LDEV
	 * in each of its chosen host groups.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public boolean checkEndData() {
		// The selected table's rows, not the cache, decide the result, so moves made with ADD and
		// REMOVE count here.
		List<SJctrPortHostGroupTableKey> selected = new ArrayList<SJctrPortHostGroupTableKey>();
		for (Object row : getTable(KEY_TABLE_SELECTED).getAllRowData()) {
			selected.add((SJctrPortHostGroupTableKey) row);
		}
		if (selected.isEmpty()) {
			throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_NO_SELECTION).createException();
		}
		List<?> ldevList = getCache(SJctrMapLUNsSubWizard.KEY_TARGET_LDEV_INFO);
		List<SJmoPortLunInfo> lunList = (List<SJmoPortLunInfo>) getCache(SJctrMapLUNsSubWizard.KEY_PORT_LUN);
		// With no target LDEV list in the cache, the count is 0, and then only the LU paths a port
		// already has are checked against the limit.
		int ldevCount = (ldevList == null) ? 0 : ldevList.size();
		// Counts the chosen host groups per port number. LinkedHashMap keeps the order in which
		// ports first appear, so the first port over the limit, in selection order, is the one
		// logged.
		Map<Short, Integer> groupCount = new LinkedHashMap<Short, Integer>();
		for (SJctrPortHostGroupTableKey key : selected) {
			Short port = Short.valueOf(key.getPortIndex().getSPort());
			Integer count = groupCount.get(port);
			groupCount.put(port, Integer.valueOf((count == null) ? 1 : count.intValue() + 1));
		}
		for (Map.Entry<Short, Integer> entry : groupCount.entrySet()) {
			SJmoPortLunInfo portLun = (SJmoPortLunInfo) SJmoPortUtility.getPortInfoByPortId(lunList, entry.getKey().shortValue());
			int used = (portLun == null) ? 0 : portLun.getAlPortLun().size();
			// Each chosen host group of a port gets one LUN per LDEV. For example, a port with 10
			// LU paths, 3 LDEVs and 2 chosen host groups needs 10 + 3 × 2 = 16, which must not
			// exceed PORT_LUN_MAX. A port missing from the LUN list counts as 0 used.
			if (used + ldevCount * entry.getValue().intValue() > SJctrPortUtility.PORT_LUN_MAX) {
				logUty.putlog("checkEndData", "LUN over port=" + entry.getKey(), 30000);
				throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_PORT_LUN_MAX).createException();
			}
		}
		Set<SJmoHostGroupInfo> selectHg = new LinkedHashSet<SJmoHostGroupInfo>();
		Set<SJmoIscsiTargetInfo> selectIt = new LinkedHashSet<SJmoIscsiTargetInfo>();
		// A row with iSCSI target info counts as a target; any other row counts as a host group.
		// This splits the choice back into the two sets checkConstructData reads.
		for (SJctrPortHostGroupTableKey key : selected) {
			if (key.getIscsiTargetInfo() != null) {
				selectIt.add(key.getIscsiTargetInfo());
			} else {
				selectHg.add(key.getHostGroupInfo());
			}
		}
		// Each set is wrapped in a one-element list because the cache stores lists and getFirst
		// reads element 0.
		List<Set<SJmoHostGroupInfo>> hgSetList = new ArrayList<Set<SJmoHostGroupInfo>>(1);
		hgSetList.add(selectHg);
		putCache(SJctrMapLUNsSubWizard.KEY_SELECT_HG_SET, hgSetList);
		List<Set<SJmoIscsiTargetInfo>> itSetList = new ArrayList<Set<SJmoIscsiTargetInfo>>(1);
		itSetList.add(selectIt);
		putCache(SJctrMapLUNsSubWizard.KEY_SELECT_IT_SET, itSetList);
		return true;
	}

	// ------------------------------------------------------------------ checks of the select LDEVs page

	/** @return whether the port of the host group (iSCSI target) takes LU paths (target, bidirectional) */
	private static boolean isLuPathPort(SJmoPortIndex port, List<SJmoPortAttributeInfo> attributeList) {
		// The port is looked up by its port number; a port with no attribute entry counts as not
		// taking LU paths.
		SJmoPortAttributeInfo attr = (SJmoPortAttributeInfo) SJmoPortUtility.getPortInfoByPortId(attributeList, port.getSPort());
		return attr != null && (attr.getByPortKind() == SJctrPortUtility.PORT_ATTR_TARGET
				|| attr.getByPortKind() == SJctrPortUtility.PORT_ATTR_BIDIRECTIONAL);
	}

	/**
	 * @return each host group of the ports, with its row of a host group table
	 */
	public static Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> createPortHgMap(List<SJmoPortHostGroupInfo> phgList,
			SJctrLogUty logUty) {
		// Keyed by host group info in port order, then group order. An equal key met again
		// replaces the row but keeps its first place.
		Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> ret = new LinkedHashMap<SJmoHostGroupInfo, SJctrPortHostGroupTableKey>();
		for (SJmoPortHostGroupInfo portHg : phgList) {
			for (SJmoHostGroupInfo hg : portHg.getAlPortHostGroup()) {
				ret.put(hg, new SJctrPortHostGroupTableKey(portHg, hg));
			}
		}
		logUty.putlog("createPortHgMap", "HostGroup = " + ret.size());
		return ret;
	}

	/**
	 * @return each iSCSI target of the ports, with its row of a host group table
	 */
	public static Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> createPortItMap(List<SJmoPortIscsiTargetInfo> ptItList,
			SJctrLogUty logUty) {
		Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> ret = new LinkedHashMap<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey>();
		for (SJmoPortIscsiTargetInfo portIt : ptItList) {
			for (SJmoIscsiTargetInfo it : portIt.getAlPortIscsiTarget()) {
				ret.put(it, new SJctrPortHostGroupTableKey(portIt, it));
			}
		}
		logUty.putlog("createPortItMap", "IscsiTarget = " + ret.size());
		return ret;
	}

	/**
	 * @return the host groups of the model the indexes name; an index without one is an error row
	 */
	public static Set<SJmoHostGroupInfo> checkEquipHostGroup(List<SJmoPortHostGroupInfo> phgList,
			List<SJctrPortHGIndex> selectHgIndex, List<SJctrErrorColumnData> hgErrorList, SJctrLogUty logUty) {
		Set<SJmoHostGroupInfo> ret = new LinkedHashSet<SJmoHostGroupInfo>();
		// The result is a set, so indexes that name the same host group yield it once, while each
		// index with no match adds its own error row.
		for (SJctrPortHGIndex index : selectHgIndex) {
			SJmoHostGroupInfo found = null;
			SJmoPortHostGroupInfo portHg = (SJmoPortHostGroupInfo) SJmoPortUtility.getPortInfoByPortId(phgList, index.getSPort());
			if (portHg != null) {
				// The loop does not stop at a match, so if several host groups of the port share
				// the number, the last one is kept.
				for (SJmoHostGroupInfo hg : portHg.getAlPortHostGroup()) {
					if (hg.getSHostGroup() == index.getSHostGroup()) {
						found = hg;
					}
				}
			}
			// No match here means either the port is absent from the list or none of its host
			// groups has that number; both cases give the same error.
			if (found == null) {
				logUty.putlog("checkEquipHostGroup", "Not equip HostGroup: " + index, 30000);
				hgErrorList.add(new SJctrErrorColumnData(index, new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_NOT_EQUIP_HG)));
			} else {
				ret.add(found);
			}
		}
		return ret;
	}

	/**
	 * @return the iSCSI targets of the model the indexes name; an index without one is an error row
	 */
	public static Set<SJmoIscsiTargetInfo> checkEquipIscsiTarget(List<SJmoPortIscsiTargetInfo> ptItList,
			List<SJmoIscsiTargetIndex> selectItIndex, List<SJctrErrorColumnData> itErrorList, SJctrLogUty logUty) {
		Set<SJmoIscsiTargetInfo> ret = new LinkedHashSet<SJmoIscsiTargetInfo>();
		// Works like checkEquipHostGroup, matching on the iSCSI target number, and uses the same
		// error message.
		for (SJmoIscsiTargetIndex index : selectItIndex) {
			SJmoIscsiTargetInfo found = null;
			SJmoPortIscsiTargetInfo portIt = (SJmoPortIscsiTargetInfo) SJmoPortUtility.getPortInfoByPortId(ptItList, index.getSPort());
			if (portIt != null) {
				for (SJmoIscsiTargetInfo it : portIt.getAlPortIscsiTarget()) {
					if (it.getSIscsiTarget() == index.getSIscsiTarget()) {
						found = it;
					}
				}
			}
			if (found == null) {
				logUty.putlog("checkEquipIscsiTarget", "Not equip IscsiTarget: " + index, 30000);
				itErrorList.add(new SJctrErrorColumnData(index, new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_NOT_EQUIP_HG)));
			} else {
				ret.add(found);
			}
		}
		return ret;
	}

	/**
	 * Leaves out the host groups whose port takes no LU paths; each is an error row.
	 */
	public static void checkPortAttribute(Set<SJmoHostGroupInfo> selectHgInfo,
			Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> availableMap, List<SJmoPortAttributeInfo> attributeList,
			List<SJctrErrorColumnData> hgErrorList, SJctrLogUty logUty) {
		// Loops over a copy, because removing from the set while iterating it directly would throw
		// ConcurrentModificationException.
		for (SJmoHostGroupInfo hg : new ArrayList<SJmoHostGroupInfo>(selectHgInfo)) {
			if (!isLuPathPort(hg, attributeList)) {
				logUty.putlog("checkPortAttribute", "Not target port: " + hg.getSPort(), 30000);
				selectHgInfo.remove(hg);
				// The error row is the one the map holds for the removed host group, and the set
				// given in is changed in place.
				hgErrorList.add(new SJctrErrorColumnData(availableMap.get(hg), new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_NOT_TARGET_PORT)));
			}
		}
	}

	public static void checkPortAttributeIscsi(Set<SJmoIscsiTargetInfo> selectItInfo,
			Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> availableMap, List<SJmoPortAttributeInfo> attributeList,
			List<SJctrErrorColumnData> itErrorList, SJctrLogUty logUty) {
		// Works like checkPortAttribute for iSCSI targets: it removes them from the set in place
		// and adds one error row per target.
		for (SJmoIscsiTargetInfo it : new ArrayList<SJmoIscsiTargetInfo>(selectItInfo)) {
			if (!isLuPathPort(it, attributeList)) {
				logUty.putlog("checkPortAttributeIscsi", "Not target port: " + it.getSPort(), 30000);
				selectItInfo.remove(it);
				itErrorList.add(new SJctrErrorColumnData(availableMap.get(it), new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_NOT_TARGET_PORT)));
			}
		}
	}

	/**
	 * @return the table whose columns the error dialog shows host groups with
	 */
	public static SJctrTableDataModel createErrorDialogTable(List<SJmoPortHostGroupInfo> phgList, SJctrDataController dc,
			SJctrComUtility util) {
		// Both dialog tables are built the same way, as a HostGroupTableModel with no rows of its
		// own set here.
		return createErrorTable(dc, util);
	}

	public static SJctrTableDataModel createErrorDialogIscsiTable(List<SJmoPortIscsiTargetInfo> ptItList,
			SJctrDataController dc, SJctrComUtility util) {
		return createErrorTable(dc, util);
	}

	/**
	 * The table is not added with addDataObjectModel. It is tied to the given controller, paging
	 * is turned off, and guidance is set; then the model is created, filled from the controller
	 * proxy's model data map and made, in that order, before it is returned.
	 */
	private static SJctrTableDataModel createErrorTable(SJctrDataController dc, SJctrComUtility util) {
		HostGroupTableModel table = new HostGroupTableModel();
		table.setDataController(dc);
		table.setPaging(false);
		table.initGuidance(util);
		table.createModelDirect();
		table.divideModelData(dc.getProxy().getModelDataMap());
		table.makeDataModel();
		return table;
	}

	// ------------------------------------------------------------------ table

	/**
	 * Table of host groups (iSCSI targets): rows are SJctrPortHostGroupTableKey given by
	 * setBasicDataList.
	 */
	public static class HostGroupTableModel extends SJctrTableDataModel {

		public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
		public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";
		public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";

		private List<?> basicDataList = new ArrayList<Object>();

		@Override
		public List<?> getBasicDataList(Class<?> cls) {
			return basicDataList;
		}

		/**
		 * The same pattern as the LU path table: the kept list is what getBasicDataList returns,
		 * and the rows are a new copy of it, replacing any old rows.
		 */
		public void setBasicDataList(List<?> list) {
			basicDataList = list;
			clearRowData();
			addRowData(new ArrayList<Object>(list));
		}

		@Override
		protected void initTable() {
			addColumn(new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PTNAME));
			addColumn(new GroupColumn(KEY_COL_HGNAME, SJctrComUtility.GUID_HG_NAME_IT_ALIAS, false));
			addColumn(new GroupColumn(KEY_COL_HOSTMODE, SJctrComUtility.GUID_HM, true));
			// Port name is the primary column, and SJmoGetPortDetail is the primary class.
			setPrimaryColumn(KEY_COL_PTNAME);
			setPrimaryClass(SJmoGetPortDetail.class);
		}
	}

	/** Name (or host mode) of the host group (iSCSI target) of a row */
	private static class GroupColumn extends SJctrColumn {
		private final boolean hostMode;

		GroupColumn(String key, String partsId, boolean hostMode) {
			super(key);
			setPartsId(partsId);
			this.hostMode = hostMode;
		}

		@Override
		public String toDispString(List<?> dataList) {
			// Only the first element is read. An empty or null list, or one whose first element is
			// not a host group row, shows INVALID_DISPLAY.
			if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrPortHostGroupTableKey)) {
				return SJctrComUtility.INVALID_DISPLAY;
			}
			SJctrPortHostGroupTableKey key = (SJctrPortHostGroupTableKey) dataList.get(0);
			SJctrPortUtility util = getTable().getComUtility().getPortUtility();
			// A row with iSCSI target info shows the target's alias or host mode; otherwise the
			// host group's name or host mode shows.
			if (key.getIscsiTargetInfo() != null) {
				return hostMode ? util.toHostModeDisplay(key.getIscsiTargetInfo()) : util.toIscsiTargetAliasDisplay(key.getIscsiTargetInfo());
			}
			return hostMode ? util.toHostModeDisplay(key.getHostGroupInfo()) : util.toHostGroupNameDisplay(key.getHostGroupInfo());
		}

		@Override
		public int getSortType() {
			// Values are sorted as strings, since the shown text is what the column compares.
			return SORT_TYPE_STRING;
		}
	}
}
