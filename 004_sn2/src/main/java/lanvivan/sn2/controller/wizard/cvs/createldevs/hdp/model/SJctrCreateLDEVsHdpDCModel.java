/*
 * Drives the Create LDEVs page for Dynamic Provisioning volumes. getInitDataModelList registers
 * one data model per key, getModelDirect asks for pool, pool volume, relation, tiering and SSID
 * data, and createBaseData resets the page with OPEN-V and any pool the wizard was opened from.
 * The pool dialog, opened by enterSelectFreePoolAction and closed by exitDialogAction, picks the
 * pool. enterAddAction checks the inputs against it, takes free LDEV IDs from getFreeLdevIds and
 * appends the new rows to the shared add list. getDpPools is rebuilt on every call, so pool sizes
 * count the rows in that list.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSCheck;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrFaAttriDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrNewPageAssignCombDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrTierLevelCombDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrTierRelPriorityDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseDCModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsDmDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsEmulationTypeDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsPoolModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrCreateLDEVsHdpConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl.SJctrHdpSelectPoolDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolTieringPolicy;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Create LDEVs page for virtual volumes (Dynamic Provisioning): the pool chosen in the pool
 * selection dialog, the emulation type, the capacity (GB) and number of the volumes, their names
 * (fixed string and start number), the first LDEV ID and the tiering settings of the pool. Add
 * puts the volumes in the table with the next free LDEV IDs.
 */
public class SJctrCreateLDEVsHdpDCModel extends SJctrCreateLDEVsBaseDCModel {

	/**
	 * Keys under which getInitDataModelList registers the page's models; text and
	 * getDataObjectModel look the models up by the same strings.
	 */
	public static final String KEY_CAP = "COM_CAP";
	public static final String KEY_VOL_NUM = "COM_VOL_NUM";
	public static final String KEY_LDEVNAME_FIXED = "COM_LDEVNAME_FIXED";
	public static final String KEY_LDEVNAME_START = "COM_LDEVNAME_START";
	public static final String KEY_INITIAL_LDEVID = "COM_INITIAL_LDEVID";
	public static final String KEY_TIERLEVEL = "COM_TIERLEVEL";
	public static final String KEY_NEWPAGE = "COM_NEWPAGE";
	public static final String KEY_RELOCATION = "COM_RELOCATION";
	public static final String KEY_FAATTRI = "COM_FAATTRI";
	public static final String KEY_ADD = "COM_ADD";
	public static final String KEY_DELETE = "COM_DELETE";
	public static final String KEY_VIEW_LDEVID = "COM_VIEW_LDEVID";

	/** Kind of a Dynamic Provisioning pool */
	private static final int POOL_KIND_DP = 2;
	/** CLPR of the volumes: CLPR 0, which every storage system has */
	private static final short DEFAULT_CLPR = 0;
	/** Blocks of a GB */
	private static final long GB_BLOCKS = 2097152L;
	/** Highest CU and LDEV number */
	private static final int MAX_CU = 0xFE;
	/**
	 * Both limits are inclusive: getFreeLdevIds scans CU 0 to 0xFE and LDEV 0 to 0xFF, and
	 * parseLdevId rejects larger values.
	 */
	private static final int MAX_LDEV = 0xFF;

	/**
	 * Message numbers handed to SJctrCVSUtility.output_Error by the checks in this class.
	 */
	private static final int ERROR_NO_POOL = 105205;
	private static final int ERROR_INPUT = 105148;
	private static final int ERROR_POOL_CAPACITY = 105455;
	private static final int ERROR_NO_VOLUME = 105456;
	private static final int ERROR_NO_LDEVID = 105451;

	public SJctrCreateLDEVsHdpDCModel(SJctrCreateLDEVsBaseDC dc) {
		super(dc);
	}

	@Override
	public ArrayList<SJctrCreateLDEVsDataModel> getInitDataModelList() {
		ArrayList<SJctrCreateLDEVsDataModel> list = new ArrayList<SJctrCreateLDEVsDataModel>();
		// Every key constant above gets exactly one model here, and the three buttons each carry
		// only a notify message.
		list.add(new SJctrCreateLDEVsDataModel(KEY_TABLE, new SJctrHdpTableModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_POOL_SEL, new SJctrCreateLDEVsPoolModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_EMUTYPE, new SJctrCreateLDEVsEmulationTypeDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_DIRECT_MAPPING, new SJctrCreateLDEVsDmDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_CAP, new SJctrTextBoxDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_VOL_NUM, new SJctrTextBoxDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_LDEVNAME_FIXED, new SJctrTextBoxDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_LDEVNAME_START, new SJctrTextBoxDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_INITIAL_LDEVID, new SJctrTextBoxDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_TIERLEVEL, new SJctrTierLevelCombDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_NEWPAGE, new SJctrNewPageAssignCombDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_RELOCATION, new SJctrTierRelPriorityDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_FAATTRI, new SJctrFaAttriDataModel()));
		list.add(new SJctrCreateLDEVsDataModel(KEY_ADD, button(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.ADD)));
		list.add(new SJctrCreateLDEVsDataModel(KEY_DELETE, button(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.DELETE)));
		list.add(new SJctrCreateLDEVsDataModel(KEY_VIEW_LDEVID, button(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS.VIEW_LDEVID)));
		return list;
	}

	private static SJctrButtonDataModel button(SJctrCreateLDEVsBaseDC.NOTIFY_CREATE_LDEVS message) {
		SJctrButtonDataModel button = new SJctrButtonDataModel();
		button.setMessage(message);
		return button;
	}

	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(Set<SJctrGetDirectWrapper> set) {
		// Adds these data kinds to the base class's set; getDpPools and enterAddAction read the
		// relation and SSID data from dc.getCache by these classes.
		super.getModelDirect(set);
		set.add(createModelDirect(new SJmoGetPoolDetail()));
		set.add(createModelDirect(new SJmoGetPoolNameInfo()));
		set.add(createModelDirect(new SJmoGetPoolVolDetail()));
		set.add(createModelDirect(new SJmoGetHDPRelationbyPool()));
		set.add(createModelDirect(new SJmoGetPoolTieringPolicy()));
		set.add(createModelDirect(new SJmoGetSsidDetail()));
		return set;
	}

	@Override
	public boolean checkConstructData() {
		// Always rebuilds the page as on first display and never reports failure.
		createBaseData(true);
		return true;
	}

	/** Starts with no LDEV and no pool (the pool the wizard was opened from, if any), OPEN-V. */
	@Override
	@SuppressWarnings("unchecked")
	public void createBaseData(boolean bInit) {
		super.createBaseData(bInit);
		List<String> emu = new ArrayList<String>();
		// OPEN-V is the only emulation type offered, and the first LDEV ID box starts at 00:00:00.
		emu.add("OPEN-V");
		getEmuType().setEmulationTypes(emu);
		text(KEY_INITIAL_LDEVID).setValue("00:00:00");
		List<SJctrPoolDetail> selected = new ArrayList<SJctrPoolDetail>();
		List<?> poolIndexList = dc.getCache("KEY_SELECT_POOL_INDEX");
		if (poolIndexList != null && !poolIndexList.isEmpty()) {
			List<SJctrPoolDetail> pools = getDpPools();
			// Binary search works because getDpPools sorts its result; a cached pool that is not a
			// DP pool now is not found, and then no pool is selected.
			int pos = Collections.binarySearch(pools, poolIndexList.get(0));
			if (pos >= 0) {
				selected.add(pools.get(pos));
			}
		}
		// setPool is called even with an empty list, so the tiering and FA models are refreshed
		// for no pool.
		setPool(selected);
	}

	/** The Dynamic Provisioning pools, with their names and the virtual volumes they have, by pool ID. */
	@SuppressWarnings("unchecked")
	private List<SJctrPoolDetail> getDpPools() {
		List<SJctrPoolDetail> ret = new ArrayList<SJctrPoolDetail>();
		List<SJmoPoolDetail> poolList = (List<SJmoPoolDetail>) dc.getCache(KEY_CLASS_GETPOOLDETAIL);
		List<SJmoHDPRelationByPool> relations = (List<SJmoHDPRelationByPool>) dc.getCache(SJmoGetHDPRelationbyPool.class);
		List<SJmoPoolNameInfo> names = (List<SJmoPoolNameInfo>) dc.getCache(KEY_CLASS_GETPOOLNAMEINFO);
		// Without pool detail there are no pools, while missing names or relations only leave
		// those fields unset.
		if (poolList == null) {
			return ret;
		}
		for (SJmoPoolDetail pool : poolList) {
			if (pool.getPoolKind() != POOL_KIND_DP) {
				continue;
			}
			SJctrPoolDetail detail = new SJctrPoolDetail();
			detail.setData(pool);
			if (names != null) {
				// If a pool ID matches several names or relations, the last match wins.
				for (SJmoPoolNameInfo name : names) {
					if (name.getPoolId() == pool.getPoolId()) {
						detail.setPoolName(name.getStrName());
					}
				}
			}
			if (relations != null) {
				for (SJmoHDPRelationByPool relation : relations) {
					if (relation.getPoolId() == pool.getPoolId()) {
						detail.setHDPRelationByPool(relation);
					}
				}
			}
			// Each row already added to this pool is added to the pool's volume sizes, so the
			// remaining checks in enterAddAction see the volumes already in the table.
			for (SJctrLDEVDetail ldev : getAddLdevList()) {
				if (ldev.getIRelationPoolID() == pool.getPoolId()) {
					detail.addVolSize(ldev);
				}
			}
			ret.add(detail);
		}
		// The list is sorted by SJctrPoolDetail's own order, which every binarySearch in this
		// class relies on.
		Collections.sort(ret);
		return ret;
	}

	/** Sets the pool and the settings that depend on it. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void setPool(List<SJctrPoolDetail> pools) {
		// The chosen pools go to the pool model first, and then each tiering model and the FA
		// attribute model are refreshed; the FA model gets all DP pools as well as the chosen
		// ones.
		getPoolModel().setPoolList(pools);
		((SJctrTierLevelCombDataModel) getDataObjectModel(KEY_TIERLEVEL)).refData();
		((SJctrNewPageAssignCombDataModel) getDataObjectModel(KEY_NEWPAGE)).refData();
		((SJctrTierRelPriorityDataModel) getDataObjectModel(KEY_RELOCATION)).refData();
		((SJctrFaAttriDataModel) getDataObjectModel(KEY_FAATTRI)).refData((List) getDpPools(), (List) pools);
	}

	/** Opens the pool selection with the Dynamic Provisioning pools. */
	@Override
	public void enterSelectFreePoolAction() {
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put(SEL_KEY_POOLDETAIL, getDpPools());
		List<?> poolVolList = dc.getCache(KEY_CLASS_GETPOOLVOLINFO);
		// A missing pool volume cache is passed as an empty list rather than null.
		param.put(SEL_KEY_POOLVOLINF, (poolVolList == null) ? new ArrayList<Object>() : poolVolList);
		// The select-resource flag stays set while the dialog is open, and exitDialogAction clears
		// it.
		dc.setSelectResouce(true);
		SJctrRelatedDispDataObject related = dc.callCreateDialog(SJctrHdpSelectPoolDC.class, param);
		dc.callAddUpdateDisp(related);
	}

	/** The pool chosen in the pool selection. */
	@Override
	@SuppressWarnings("unchecked")
	public void exitDialogAction(Map<String, List<?>> map) {
		List<SJctrPoolDetail> poolList = (List<SJctrPoolDetail>) map.get(SEL_KEY_POOLINDEX);
		// A null selection keeps the current pool; either way, the flag set when the dialog opened
		// is cleared.
		if (poolList != null) {
			setPool(currentDpPools(poolList));
		}
		dc.setSelectResouce(false);
	}

	/** The given pools as getDpPools() has them now; a pool no longer there is left out. */
	private List<SJctrPoolDetail> currentDpPools(List<SJctrPoolDetail> chosen) {
		// Fresh pool objects are used so that rows added or removed since the choice are counted,
		// and a chosen pool missing from the new list is dropped, which leaves no pool.
		List<SJctrPoolDetail> pools = getDpPools();
		List<SJctrPoolDetail> selected = new ArrayList<SJctrPoolDetail>();
		for (SJctrPoolDetail pool : chosen) {
			int pos = Collections.binarySearch(pools, pool);
			if (pos >= 0) {
				selected.add(pools.get(pos));
			}
		}
		return selected;
	}

	/**
	 * Adds the volumes asked for: the pool must be chosen, the capacity fit the pool and the
	 * number the volumes the pool can still have; each takes the next free LDEV ID from the first
	 * LDEV ID given.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void enterAddAction() {
		List<SJctrPoolDetail> pools = getPoolModel().getPoolList();
		// The checks run in this order: pool, inputs, capacity, count, names, then free LDEV IDs;
		// only the first chosen pool is used.
		if (pools.isEmpty()) {
			SJctrCVSUtility.output_Error(30, 22, ERROR_NO_POOL);
		}
		// The chosen pool is looked up again in a freshly built list, so its remaining values
		// include every row already in the table.
		SJctrPoolDetail pool = getDpPools().get(Collections.binarySearch(getDpPools(), pools.get(0)));
		// Capacity is in GB, so "1.5" gives round(1.5 × 2097152) = 3145728 blocks. Text that is
		// not a number gives -1, as does a count that is not an integer, so both fall into the
		// input error.
		long lSize = toBlocks(text(KEY_CAP).getValue());
		int iNum = toNumber(text(KEY_VOL_NUM).getValue());
		if (lSize <= 0 || iNum <= 0) {
			SJctrCVSUtility.output_Error(30, 22, ERROR_INPUT);
		}
		long lRemain = pool.getRemainingTotalLBA(iNum);
		// The size is compared with the remaining value the pool gives for iNum volumes, and a
		// negative remaining value skips this check.
		if (lRemain >= 0 && lSize > lRemain) {
			SJctrCVSUtility.output_Error(30, 22, ERROR_POOL_CAPACITY);
		}
		// The count is compared with how many volumes of lSize the pool can still take.
		if (iNum > pool.getRemainingNum(lSize)) {
			SJctrCVSUtility.output_Error(30, 22, ERROR_NO_VOLUME);
		}
		String strFixed = text(KEY_LDEVNAME_FIXED).getValue();
		String strStart = text(KEY_LDEVNAME_START).getValue();
		// The four name checks get the fixed part, the start number and the count before any row
		// is built.
		SJctrCVSCheck.checkLdevNameString(strFixed, strStart);
		SJctrCVSCheck.checkLdevNameStartat(strStart);
		SJctrCVSCheck.checkLdevNameNumber(strStart, iNum);
		SJctrCVSCheck.checkLdevNameTotal(strFixed, strStart, iNum);

		// IDs are taken before the loop, one per volume, in ascending order.
		List<SJmoLdevIndex> ldevIds = getFreeLdevIds(iNum);
		List<?> ssidList = dc.getCache(SJmoGetSsidDetail.class);
		int iEmu = dc.getCVSUty().getEmu(getEmuType().getSelection());
		// An empty start number means names without numbers, and the 0 is then unused.
		int iStart = (strStart.length() > 0) ? Integer.parseInt(strStart) : 0;
		SJctrFaAttriDataModel fa = (SJctrFaAttriDataModel) getDataObjectModel(KEY_FAATTRI);
		for (int i = 0; i < iNum; i++) {
			SJmoLdevIndex id = ldevIds.get(i);
			SJctrLDEVDetail ldev = new SJctrLDEVDetail();
			ldev.setLdevIndex(id.getSLdkc(), id.getSCu(), id.getSLdev());
			ldev.setIEmulationType(iEmu);
			ldev.setLLDEVLBASize(lSize);
			ldev.setByVolumeType((byte) 3);
			ldev.setIRelationPoolID(pool.getPoolId());
			ldev.setStrPoolName(pool.getPoolName());
			ldev.setSRelationThreshold(pool.getPoolFixThreshold());
			ldev.setSCLPR(DEFAULT_CLPR);
			ldev.setBPbTSM(pool.isPbTSM());
			ldev.setBTier(pool.isPbTSM());
			ldev.setIFaAttri(fa.isEnable() ? fa.getIFAAttri() : 2);
			// Tier level, new page assignment and relocation priority are copied only for a pool
			// with page based tiering; other rows get tier level -1.
			if (pool.isPbTSM()) {
				ldev.setSTierLevel(((SJctrTierLevelCombDataModel) getDataObjectModel(KEY_TIERLEVEL)).getSTierLevel());
				ldev.setSNewPageAssgin(((SJctrNewPageAssignCombDataModel) getDataObjectModel(KEY_NEWPAGE)).getSNewPageAssgin());
				ldev.setSRelPriority(((SJctrTierRelPriorityDataModel) getDataObjectModel(KEY_RELOCATION)).getSRelPriorty());
			} else {
				ldev.setSTierLevel((short) -1);
			}
			// The SSID is set only when SSID data was fetched.
			if (ssidList != null) {
				ldev.setISSID(SJctrCVSUtility.getSSID(id.getSLdkc(), id.getSCu(), id.getSLdev(), ssidList));
			}
			String name = strFixed;
			if (strStart.length() > 0) {
				// The number is zero padded to the width typed, so fixed "VOL", start "008" and i
				// = 3 give "VOL011".
				name = name + SJctrComUtility.toPaddingZeroString(iStart + i, strStart.length());
			}
			ldev.setStrLdevName(name);
			getAddLdevList().add(ldev);
		}
		// The add list is kept sorted before the table is refreshed from it.
		Collections.sort(getAddLdevList());
		refreshTable();
	}

	/**
	 * The first free LDEV IDs from the first LDEV ID given ("LDKC:CU:LDEV" in hexadecimal): not
	 * an LDEV and not added yet.
	 */
	@SuppressWarnings("unchecked")
	private List<SJmoLdevIndex> getFreeLdevIds(int iNum) {
		int[] start = parseLdevId(text(KEY_INITIAL_LDEVID).getValue());
		// An ID is taken only when it matches neither a cached LDEV nor a row already added,
		// compared by getIndex.
		List<SJmoLdevIndex> used = new ArrayList<SJmoLdevIndex>();
		List<?> ldevList = dc.getCache(KEY_CLASS_GETLDEVDETAIL);
		if (ldevList != null) {
			used.addAll((List<SJmoLdevIndex>) ldevList);
		}
		used.addAll(getAddLdevList());
		List<SJmoLdevIndex> ret = new ArrayList<SJmoLdevIndex>();
		// The scan keeps the LDKC, starts at the given LDEV only in the first CU and at 0 in later
		// CUs, and stops once iNum IDs are found. Starting from 00:10:FE with 00:10:FF used, two
		// IDs give 00:10:FE and 00:11:00.
		for (int iCu = start[1]; iCu <= MAX_CU && ret.size() < iNum; iCu++) {
			for (int iLdev = (iCu == start[1]) ? start[2] : 0; iLdev <= MAX_LDEV && ret.size() < iNum; iLdev++) {
				SJmoLdevIndex id = SJctrCVSUtility.createLdevIndex(start[0], iCu, iLdev);
				boolean bUsed = false;
				for (SJmoLdevIndex ldev : used) {
					if (ldev.getIndex() == id.getIndex()) {
						bUsed = true;
						break;
					}
				}
				if (!bUsed) {
					ret.add(id);
				}
			}
		}
		// Running out of IDs by the end of CU 0xFE reports the no-LDEV-ID error.
		if (ret.size() < iNum) {
			SJctrCVSUtility.output_Error(30, 22, ERROR_NO_LDEVID);
		}
		return ret;
	}

	private static int[] parseLdevId(String str) {
		// The text must be three colon-separated hexadecimal fields, so "00:1A:3F" gives {0, 26,
		// 63}; null or any other count of fields is an input error.
		String[] parts = (str == null) ? new String[0] : str.trim().split(":");
		if (parts.length != 3) {
			SJctrCVSUtility.output_Error(30, 22, ERROR_INPUT);
		}
		int[] ret = new int[3];
		try {
			for (int i = 0; i < 3; i++) {
				ret[i] = Integer.parseInt(parts[i], 16);
			}
		} catch (NumberFormatException e) {
			SJctrCVSUtility.output_Error(30, 22, ERROR_INPUT);
		}
		if (ret[1] > MAX_CU || ret[2] > MAX_LDEV) {
			SJctrCVSUtility.output_Error(30, 22, ERROR_INPUT);
		}
		return ret;
	}

	/** Blocks of a capacity in GB (two decimals at most); -1 when it is not a number. */
	private static long toBlocks(String str) {
		try {
			// Any parse failure, null included, yields -1, so the caller's range check catches it.
			return Math.round(Double.parseDouble(str) * GB_BLOCKS);
		} catch (Exception e) {
			return -1;
		}
	}

	private static int toNumber(String str) {
		try {
			// The same convention holds: -1 for text that is not an integer.
			return Integer.parseInt(str);
		} catch (Exception e) {
			return -1;
		}
	}

	/** The volumes removed from the table no longer count against their pool. */
	@Override
	protected void removedLdevs(List<?> removed) {
		// Re-resolving the chosen pool rebuilds its sizes from the add list, so removed rows no
		// longer count against it.
		getPoolModel().setPoolList(currentDpPools(getPoolModel().getPoolList()));
	}

	@Override
	protected SJctrCreateLDEVsBaseConfirmData newConfirmData() {
		SJctrCreateLDEVsHdpConfirmData confirmData = new SJctrCreateLDEVsHdpConfirmData();
		List<?> rsgs = dc.getCache(KEY_CLASS_GETRSGDETAIL);
		// Missing caches become empty lists, so the confirm data gets no null lists from here.
		confirmData.setAllRsgsList((rsgs == null) ? new ArrayList<Object>() : rsgs);
		confirmData.setVDkcList(cacheList(KEY_CLASS_GETHUVMVDKC, SJmoHUVMVirtualDkc.class));
		confirmData.setVLdevList(cacheList(KEY_CLASS_GETHUVMVLDEV, SJmoHUVMVirtualLdev.class));
		return confirmData;
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> cacheList(Class<?> key, Class<T> type) {
		List<?> list = dc.getCache(key);
		// The cast is unchecked, and the elements are not checked against type.
		return (list == null) ? new ArrayList<T>() : (List<T>) list;
	}

	@Override
	protected String getEmulationType() {
		return getEmuType().getSelection();
	}

	/**
	 * Each helper casts the model registered under its key in getInitDataModelList.
	 */
	private SJctrCreateLDEVsPoolModel getPoolModel() {
		return (SJctrCreateLDEVsPoolModel) getDataObjectModel(KEY_POOL_SEL);
	}

	private SJctrCreateLDEVsEmulationTypeDataModel getEmuType() {
		return (SJctrCreateLDEVsEmulationTypeDataModel) getDataObjectModel(KEY_EMUTYPE);
	}

	private SJctrTextBoxDataModel text(String key) {
		return (SJctrTextBoxDataModel) getDataObjectModel(key);
	}
}
