/*
 * Builds the LU paths the map LUNs wizard will set, from cached inputs: the chosen LDEVs, each
 * port's current LUNs, and the chosen host groups and iSCSI targets. createMapLunsData gives every
 * chosen group each LDEV in turn at the lowest LUN not yet used in that group, starting from the
 * parsed LUN text, and collects the paths per port. checkConstructData shows a first table with no
 * LUN given. checkEndData validates and caches the LUN and optional name, then refreshes the
 * table. createConfirmData rebuilds the data from the cached LUN and caches it for the confirm
 * page.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Last page of map LUNs: the LU paths to set (COM_TABLE), one for each LDEV chosen in each host
 * group (iSCSI target) chosen, each at the lowest free LUN of its group from the LUN given
 * (COM_LUN_ID, the first free one when empty), and a name the LDEVs may get (COM_LDEV_NAME, when
 * COM_CHECKBOX is checked).
 */
public class SJctrMapLunsDC extends SJctrWizardDataController {

	private static final int DISP_ID = 16781571;
	private static final String GUID_TITLE = "DISP_ML3_TITLE";
	public static final String KEY_TABLE = "COM_TABLE";
	public static final String KEY_LUN_ID = "COM_LUN_ID";
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_LDEV_NAME = "COM_LDEV_NAME";

	/** Longest name of an LDEV */
	private static final int MAX_LDEV_NAME = 32;

	public SJctrMapLunsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrMapLunsTableModel());
		addDataObjectModel(KEY_LUN_ID, new SJctrTextBoxDataModel());
		addDataObjectModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataObjectModel(KEY_LDEV_NAME, new SJctrTextBoxDataModel());
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}

	@Override
	public String getDispName() {
		return getComUtility().getGuidance("LUNM", GUID_TITLE);
	}

	@Override
	public boolean checkConstructData() {
		SJctrMapLunsTableModel table = (SJctrMapLunsTableModel) getDataObjectModel(KEY_TABLE);
		// No LUN has been typed yet, so numbering starts at LUN 0.
		table.setBasicDataList(createMapLunsData(null).getPortLunTableKeyList());
		return true;
	}

	/**
	 * The LUN and the name given are checked and kept for the confirm page.
	 */
	@Override
	public boolean checkEndData() {
		String lunText = ((SJctrTextBoxDataModel) getDataObjectModel(KEY_LUN_ID)).getValue();
		// The LUN is parsed and allocated before either cache is written, so a bad or too large
		// LUN leaves both caches as they were.
		SJctrMapLunsData data = createMapLunsData(lunText);
		List<String> lunList = new ArrayList<String>(1);
		// The trimmed text is cached, or an empty string when there is none. createConfirmData
		// parses it again, and an empty string parses as LUN 0.
		lunList.add((lunText == null) ? "" : lunText.trim());
		putCache(SJctrMapLUNsSubWizard.KEY_CREATE_LU_PATH, lunList);

		List<String> nameList = new ArrayList<String>(1);
		if (((SJctrCheckBoxDataModel) getDataObjectModel(KEY_CHECKBOX)).isSelect()) {
			String name = ((SJctrTextBoxDataModel) getDataObjectModel(KEY_LDEV_NAME)).getValue();
			// The name must be 1 to 32 characters and pass isUsableChar. Otherwise the
			// configuration error stops the page.
			if (name == null || name.length() == 0 || name.length() > MAX_LDEV_NAME
					|| !SJctrComUtility.isUsableChar(name)) {
				throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_ERR_CONFIG).createException();
			}
			nameList.add(name);
		}
		// An empty list is cached when the box is unchecked, and createNicknameList reads that as
		// keeping the LDEV names.
		putCache(SJctrMapLUNsSubWizard.KEY_UPDATE_LDEV_NICKNAME, nameList);

		SJctrMapLunsTableModel table = (SJctrMapLunsTableModel) getDataObjectModel(KEY_TABLE);
		table.setBasicDataList(data.getPortLunTableKeyList());
		table.makeDataModel();
		return true;
	}

	/**
	 * @return what the confirm page shows and the apply sets, from the input kept by checkEndData
	 */
	@SuppressWarnings("unchecked")
	SJctrMapLunsData createConfirmData() {
		List<String> lunList = (List<String>) getCache(SJctrMapLUNsSubWizard.KEY_CREATE_LU_PATH);
		// A missing or empty cache counts as no LUN, so numbering starts at 0.
		SJctrMapLunsData data = createMapLunsData((lunList == null || lunList.isEmpty()) ? null : lunList.get(0));
		List<SJctrMapLunsData> dataList = new ArrayList<SJctrMapLunsData>(1);
		dataList.add(data);
		// The data is wrapped as a one-element list, the form SJctrMapLunsConfirmDC.checkStartData
		// expects under this key.
		putCache(SJctrMapLUNsSubWizard.KEY_MAP_LUNS_DATA, dataList);
		return data;
	}

	@SuppressWarnings("unchecked")
	private SJctrMapLunsData createMapLunsData(String lunText) {
		List<SJmoLdevDetail> ldevList = (List<SJmoLdevDetail>) getCache(SJctrMapLUNsSubWizard.KEY_TARGET_LDEV_INFO);
		List<SJmoPortLunInfo> portLunList = (List<SJmoPortLunInfo>) getCache(SJctrMapLUNsSubWizard.KEY_PORT_LUN);
		// Both the LDEV list and the ports' existing LUN lists must be cached. If either is
		// missing, the cache-data error is raised.
		if (ldevList == null || portLunList == null) {
			throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_ERR_CACHE_DATA).createException();
		}
		int firstLun = parseLun(lunText);
		// Keyed by port number in a TreeMap, so the result lists ports in ascending order whatever
		// the order of the groups.
		Map<Short, SJmoPortLunInfo> newPorts = new TreeMap<Short, SJmoPortLunInfo>();
		for (SJctrPortHostGroupTableKey group : getSelectGroups()) {
			short port = group.getPortIndex().getSPort();
			short hg = group.getGroupNumber();
			// A fresh set for each group, so a LUN used in one host group does not block it in
			// another group, even on the same port.
			Set<Short> used = new HashSet<Short>();
			SJmoPortLunInfo model = (SJmoPortLunInfo) SJmoPortUtility.getPortInfoByPortId(portLunList, port);
			if (model != null) {
				for (SJmoPortLunDetail lun : model.getAlHostGroupLun(hg)) {
					used.add(Short.valueOf(lun.getSLUN()));
				}
			}
			// Groups on the same port share one SJmoPortLunInfo, so all their new paths end up
			// together.
			SJmoPortLunInfo newPort = newPorts.get(Short.valueOf(port));
			if (newPort == null) {
				newPort = new SJmoPortLunInfo();
				newPort.setSPort(port);
				newPorts.put(Short.valueOf(port), newPort);
			}
			// Each group restarts at firstLun. For example, firstLun 2 with LUNs 2 and 3 taken and
			// two LDEVs gives LUNs 4 and 5.
			int next = firstLun;
			for (SJmoLdevDetail ldev : ldevList) {
				while (used.contains(Short.valueOf((short) next))) {
					next++;
				}
				// Checked after skipping taken LUNs, so a crowded group can be pushed past the
				// limit. Reaching it aborts the whole calculation, not just this LDEV.
				if (next >= SJctrPortUtility.PORT_LUN_MAX) {
					throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_PORT_LUN_MAX2).createException();
				}
				SJmoPortLunDetail lun = new SJmoPortLunDetail();
				lun.setHostGroupIndex(port, hg);
				lun.setSLUN((short) next);
				lun.setSLDKC(ldev.getSLdkc());
				lun.setSCU(ldev.getSCu());
				lun.setSLDEV(ldev.getSLdev());
				newPort.getAlPortLun().add(lun);
				// Marks the LUN taken so the next LDEV of the same group gets a higher one.
				used.add(Short.valueOf((short) next));
			}
		}
		// The nickname list is null when no name is cached. Otherwise it names every chosen LDEV.
		return new SJctrMapLunsData(new ArrayList<SJmoPortLunInfo>(newPorts.values()), createNicknameList(ldevList));
	}

	/** @return the host groups and iSCSI targets chosen, in port and group order */
	@SuppressWarnings("unchecked")
	private List<SJctrPortHostGroupTableKey> getSelectGroups() {
		List<SJctrPortHostGroupTableKey> ret = new ArrayList<SJctrPortHostGroupTableKey>();
		Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey> hgMap = (Map<SJmoHostGroupInfo, SJctrPortHostGroupTableKey>) first(SJctrMapLUNsSubWizard.KEY_PORT_HG_MAP);
		Set<SJmoHostGroupInfo> hgSet = (Set<SJmoHostGroupInfo>) first(SJctrMapLUNsSubWizard.KEY_SELECT_HG_SET);
		// Host groups and iSCSI targets are gathered the same way, and either map or set may be
		// missing.
		if (hgMap != null && hgSet != null) {
			for (SJmoHostGroupInfo hg : hgSet) {
				// A selected entry with no key in the map adds null, which is dropped below.
				ret.add(hgMap.get(hg));
			}
		}
		Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey> itMap = (Map<SJmoIscsiTargetInfo, SJctrPortHostGroupTableKey>) first(SJctrMapLUNsSubWizard.KEY_PORT_IT_MAP);
		Set<SJmoIscsiTargetInfo> itSet = (Set<SJmoIscsiTargetInfo>) first(SJctrMapLUNsSubWizard.KEY_SELECT_IT_SET);
		if (itMap != null && itSet != null) {
			for (SJmoIscsiTargetInfo it : itSet) {
				ret.add(itMap.get(it));
			}
		}
		// Drops nulls and sorts by the keys' natural order. The LinkedHashSet then removes entries
		// that are equal while keeping the sorted order.
		ret.removeAll(Collections.singleton(null));
		Collections.sort(ret);
		return new ArrayList<SJctrPortHostGroupTableKey>(new LinkedHashSet<SJctrPortHostGroupTableKey>(ret));
	}

	/**
	 * Each selection is cached as a one-element list holding a map or set. This returns that
	 * element, or null when the list is absent or empty.
	 */
	private Object first(String key) {
		List<?> list = getCache(key);
		return (list == null || list.isEmpty()) ? null : list.get(0);
	}

	/**
	 * @return the LUN given (hexadecimal, or decimal as the user shows LUN IDs); 0 when none
	 */
	private int parseLun(String lunText) {
		// Null or blank text means starting at LUN 0.
		if (lunText == null || lunText.trim().length() == 0) {
			return 0;
		}
		// The user session decides whether LUN IDs are typed in decimal or in hexadecimal.
		boolean decimal = SJctrPortUtility.isLunIdDecimal(getOwner().getUserSession());
		String text = lunText.trim();
		// One to four digits of the chosen base are allowed. For example, "1F" passes in
		// hexadecimal as 31 but fails in decimal, and "10000" fails either way.
		if (!text.matches(decimal ? "[0-9]{1,4}" : "[0-9a-fA-F]{1,4}")) {
			throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_ERR_CONFIG).createException();
		}
		int lun = Integer.parseInt(text, decimal ? 10 : 16);
		// Four digits allow up to 9999 decimal or 65535 hexadecimal, so the port limit is checked
		// separately.
		if (lun >= SJctrPortUtility.PORT_LUN_MAX) {
			throw new SJctrError(10, 22, SJctrMapLUNsSubWizard.MSG_PORT_LUN_MAX2).createException();
		}
		return lun;
	}

	/**
	 * @return the new names of the LDEVs, null when the LDEVs keep theirs
	 */
	@SuppressWarnings("unchecked")
	private List<SJmoLdevNicknameInfo> createNicknameList(List<SJmoLdevDetail> ldevList) {
		// The one name cached by checkEndData is given to every chosen LDEV. A missing or empty
		// list means no LDEV is renamed.
		List<String> nameList = (List<String>) getCache(SJctrMapLUNsSubWizard.KEY_UPDATE_LDEV_NICKNAME);
		if (nameList == null || nameList.isEmpty()) {
			return null;
		}
		List<SJmoLdevNicknameInfo> ret = new ArrayList<SJmoLdevNicknameInfo>(ldevList.size());
		for (SJmoLdevDetail ldev : ldevList) {
			SJmoLdevNicknameInfo nickname = new SJmoLdevNicknameInfo();
			nickname.setLdevIndex(ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev());
			nickname.setStrNickname(nameList.get(0));
			ret.add(nickname);
		}
		return ret;
	}
}
