package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * データモデル（ポートフィルタ、ホストグループフィルタ）<br>
 * The ports of the map of the kind chosen (port ID order) and, for the port chosen, "any" (-1)
 * and its host groups (iSCSI targets) of the map, by name. A change of the filter, and the
 * filter made again, is told by CHG_HGFILTER. The selection-object models of the create pairs
 * wizard use the static helpers to tell the port kinds.
 */
public class SJctrPortHGFilterDataModel extends SJctrSimpleDataModel {

	/** 選択オブジェクト（ポート種別） */
	public static final String KEY_FIBRE = "COM_FIBRE";
	public static final String KEY_ISCSI = "COM_ISCSI";
	public static final String KEY_HNAS_USER = "COM_HNAS_USER";
	/** 選択オブジェクト（表示順）とガイダンス */
	public static final String[] SELOBJ_KEYS = {KEY_FIBRE, KEY_ISCSI, KEY_HNAS_USER};
	public static final String[] SELOBJ_PARTS = {"FIBRE", "ISCSI", "HNAS_USER"};

	/** ANY選択用HG ID */
	public static final short HG_ANY = -1;

	/** フィルタ変更イベント状態 */
	public static enum CHGFILTER_MSG implements SJctrNotifyState {
		/** フィルタが変更された */
		CHG_HGFILTER
	}

	private static final String KEY_PTFILTER = "COM_PTFILTER";
	private static final String KEY_HGFILTER = "COM_HGFILTER";

	private final SJctrComboBoxDataModel ptFilter;
	private final SJctrComboBoxDataModel hgFilter;

	private Map<Short, Set<Short>> portHGMap = Collections.emptyMap();
	private Map<Short, SJmoPortDetail> portDtlMap = Collections.emptyMap();
	private List<SJmoPortHostGroupInfo> portHGInfoList = Collections.emptyList();
	private List<SJmoPortIscsiTargetInfo> portITInfoList = Collections.emptyList();
	/** 作り直し中（通知しない） */
	private boolean updating = false;

	public SJctrPortHGFilterDataModel() {
		ptFilter = new SJctrComboBoxDataModel();
		ptFilter.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					boolean old = updating;
					updating = true;
					refHostGroupFilter();
					updating = old;
					fireChange();
				}
			}
		});
		addDataModel(KEY_PTFILTER, ptFilter);
		hgFilter = new SJctrComboBoxDataModel();
		hgFilter.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					fireChange();
				}
			}
		});
		addDataModel(KEY_HGFILTER, hgFilter);
	}

	/**
	 * @param portDtl Port
	 * @return Selection object (KEY_*) of the kind of the port, null for another kind
	 */
	public static String getSelObjKey(SJmoPortDetail portDtl) {
		switch (portDtl.getByPortKindNo()) {
		case SJctrPortUtility.PORT_KIND_FIBRE:
		case SJctrPortUtility.PORT_KIND_FCOE:
			return KEY_FIBRE;
		case SJctrPortUtility.PORT_KIND_ISCSI:
			return KEY_ISCSI;
		case SJmoDataMacro_IF.PORT_KINDNO_USERLU:
			return KEY_HNAS_USER;
		default:
			return null;
		}
	}

	/**
	 * @param portDtlList Ports (SJmoPortIndex order)
	 * @param portId Port ID
	 * @return The port, null when it is not in the list
	 */
	public static SJmoPortDetail getPortDetail(List<SJmoPortDetail> portDtlList, short portId) {
		SJmoPortIndex searchPort = new SJmoPortIndex();
		searchPort.setSPort(portId);
		int index = Collections.binarySearch(portDtlList, searchPort);
		return (index < 0) ? null : portDtlList.get(index);
	}

	/**
	 * @param portDtlList Ports (SJmoPortIndex order)
	 * @param portHGMap Host groups by port
	 * @param selObj Selection object (KEY_*), null for none
	 * @return The ports of the map of that kind, with their host groups
	 */
	public static Map<Short, Set<Short>> getPortHGMap(List<SJmoPortDetail> portDtlList, Map<Short, Set<Short>> portHGMap,
			String selObj) {
		Map<Short, Set<Short>> ret = new TreeMap<Short, Set<Short>>();
		if (selObj == null || portHGMap == null) {
			return ret;
		}
		for (Map.Entry<Short, Set<Short>> entry : portHGMap.entrySet()) {
			SJmoPortDetail portDtl = getPortDetail(portDtlList, entry.getKey());
			if (portDtl != null && selObj.equals(getSelObjKey(portDtl))) {
				ret.put(entry.getKey(), entry.getValue());
			}
		}
		return ret;
	}

	/**
	 * ポートフィルタ、ホストグループフィルタの初期化（CHG_HGFILTERを通知する）
	 * @param portDtlList Ports (SJmoPortIndex order)
	 * @param portHGInfoList Host groups of the ports (SJmoPortIndex order)
	 * @param portITInfoList iSCSI targets of the ports (SJmoPortIndex order)
	 * @param portHGMap Ports offered, with the host groups offered
	 */
	public void initPortHGFilter(List<SJmoPortDetail> portDtlList, List<SJmoPortHostGroupInfo> portHGInfoList,
			List<SJmoPortIscsiTargetInfo> portITInfoList, Map<Short, Set<Short>> portHGMap) {
		this.portHGInfoList = portHGInfoList;
		this.portITInfoList = portITInfoList;
		this.portHGMap = (portHGMap == null) ? Collections.<Short, Set<Short>>emptyMap() : portHGMap;
		portDtlMap = new HashMap<Short, SJmoPortDetail>();

		boolean old = updating;
		updating = true;
		String selection = ptFilter.getSelection();
		ptFilter.removeAllItems();
		SJctrPortUtility portUtil = getComUtility().getPortUtility();
		List<Short> portIdList = new ArrayList<Short>(this.portHGMap.keySet());
		Collections.sort(portIdList);
		for (Short portId : portIdList) {
			SJmoPortDetail portDtl = getPortDetail(portDtlList, portId);
			if (portDtl == null) {
				continue;
			}
			portDtlMap.put(portId, portDtl);
			ptFilter.addItem(portId.toString(), portUtil.toPortNameDisplay(portDtl));
		}
		if (selection == null || !ptFilter.setSelection(selection)) {
			ptFilter.setSelectedIndex(0);
		}
		refHostGroupFilter();
		updating = old;
		fireChange();
	}

	private void refHostGroupFilter() {
		String selection = hgFilter.getSelection();
		hgFilter.removeAllItems();
		short portId = getPortFilter();
		SJmoPortDetail portDtl = portDtlMap.get(portId);
		if (portDtl != null) {
			hgFilter.addItem(Short.toString(HG_ANY), getComUtility().getGuidance("ANY"));
			Set<Short> hgIdSet = portHGMap.get(portId);
			SJctrPortUtility portUtil = getComUtility().getPortUtility();
			SJmoPortIndex searchPort = new SJmoPortIndex();
			searchPort.setSPort(portId);
			if (!SJctrPortUtility.isIscsiPort(portDtl)) {
				int index = Collections.binarySearch(portHGInfoList, searchPort);
				if (index >= 0) {
					List<SJmoHostGroupInfo> hgInfoList = new ArrayList<SJmoHostGroupInfo>(portHGInfoList.get(index).getAlPortHostGroup());
					Collections.sort(hgInfoList, new SJctrHostGroupNameComparator());
					for (SJmoHostGroupInfo hgInfo : hgInfoList) {
						if (hgIdSet != null && hgIdSet.contains(hgInfo.getSHostGroup())) {
							hgFilter.addItem(Short.toString(hgInfo.getSHostGroup()), portUtil.toHostGroupNameDisplay(hgInfo));
						}
					}
				}
			} else {
				int index = Collections.binarySearch(portITInfoList, searchPort);
				if (index >= 0) {
					List<SJmoIscsiTargetInfo> itInfoList = new ArrayList<SJmoIscsiTargetInfo>(portITInfoList.get(index).getAlPortIscsiTarget());
					Collections.sort(itInfoList, new SJctrHostGroupNameComparator());
					for (SJmoIscsiTargetInfo itInfo : itInfoList) {
						if (hgIdSet != null && hgIdSet.contains(itInfo.getSIscsiTarget())) {
							hgFilter.addItem(Short.toString(itInfo.getSIscsiTarget()), portUtil.toIscsiTargetAliasDisplay(itInfo));
						}
					}
				}
			}
		}
		boolean old = updating;
		updating = true;
		if (selection == null || !hgFilter.setSelection(selection)) {
			hgFilter.setSelectedIndex(0);
		}
		updating = old;
	}

	private void fireChange() {
		if (!updating) {
			fireMessageEvent(CHGFILTER_MSG.CHG_HGFILTER);
		}
	}

	/**
	 * @return The port ID chosen (-1: none)
	 */
	public short getPortFilter() {
		String selection = ptFilter.getSelection();
		return (selection == null) ? -1 : Short.parseShort(selection);
	}

	/**
	 * @return The host group (iSCSI target) ID chosen, HG_ANY for any
	 */
	public short getHGFilter() {
		String selection = hgFilter.getSelection();
		return (selection == null) ? HG_ANY : Short.parseShort(selection);
	}
}
