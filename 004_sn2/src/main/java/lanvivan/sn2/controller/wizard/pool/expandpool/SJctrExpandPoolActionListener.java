/*
 * Handles the select button of the expand pool page by opening the pool volume selection dialog.
 * It reads the drive type and RAID level chosen in the selection area. It walks the candidate map
 * cached under KEY_CLASS_EXP_POOLVOL_CAND, which maps drive type to RAID level to LDEV list, and
 * collects and sorts the matching LDEVs. These go to a new dialog with a copy of the current
 * selection and the cached external-drive performance, and the dialog is queued as a display
 * update of the page's controller.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Select button of the expand pool page: opens the pool volume selection with the candidates of
 * the drive type and RAID level chosen ("any" takes them all) and the volumes chosen so far.
 */
public class SJctrExpandPoolActionListener implements SJctrItemSelectListener {

	private final SJctrExpandPoolPoolVolSelArea m_SelArea;

	public SJctrExpandPoolActionListener(SJctrExpandPoolPoolVolSelArea selArea) {
		m_SelArea = selArea;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		SJctrExpandPoolDC expDC = (SJctrExpandPoolDC) m_SelArea.getDataController();
		SJctrComUtility comUtil = expDC.getComUty();
		SJctrPoolUtility poolUtil = comUtil.getPoolUtility();
		// The "any" guidance text is compared with the drive type and RAID level strings chosen on
		// the page.
		String strAny = comUtil.getGuidance("POOL_MIXABLE");
		String strDriveType = m_SelArea.getStrDriveType();
		String strRaidLevel = m_SelArea.getStrRaidLev();

		HashMap driveKeyMap = poolUtil.getMapFromList(expDC.getCache("KEY_CLASS_EXP_POOLVOL_CAND"));
		List<HashMap> raidLevKeyMapList = new ArrayList<HashMap>();
		// An "any" drive type takes the RAID-level map of every drive type; otherwise only the
		// chosen one. An "any" RAID level then takes every list in those maps. For example, drive
		// type A with "any" RAID level gives all LDEVs under A.
		if (strAny.equals(strDriveType)) {
			raidLevKeyMapList.addAll(poolUtil.getAllMapFromMap(driveKeyMap));
		} else {
			raidLevKeyMapList.add(poolUtil.getMapFromMap(driveKeyMap, strDriveType));
		}
		List<SJmoLdevDetail> poolVolCandList = new ArrayList<SJmoLdevDetail>();
		for (HashMap raidLevKeyMap : raidLevKeyMapList) {
			if (strAny.equals(strRaidLevel)) {
				poolVolCandList.addAll(poolUtil.getAllListFromMap(raidLevKeyMap));
			} else {
				poolVolCandList.addAll(poolUtil.getListFromMap(raidLevKeyMap, strRaidLevel));
			}
		}
		// Candidates are shown in the LDEVs' natural order.
		Collections.sort(poolVolCandList);

		Map<String, List<?>> transDataMap = new HashMap<String, List<?>>();
		transDataMap.put("KEY_SEL_POOLVOL_CAND", poolVolCandList);
		// A copy is passed, so the dialog cannot change the page's selection through this list.
		transDataMap.put("KEY_CLASS_SELECT_POOLVOL", new ArrayList<SJmoLdevDetail>(expDC.getCache("KEY_CLASS_SELECT_POOLVOL")));
		List<?> selExtLdevPerformanceList = expDC.getCache(SJctrPoolUtility.KEY_SEL_POOLVOL_EXT_DRIVE);
		// The performance entry is passed only when it is cached.
		if (selExtLdevPerformanceList != null) {
			transDataMap.put(SJctrPoolUtility.KEY_SEL_POOLVOL_EXT_DRIVE, selExtLdevPerformanceList);
		}
		SJctrRelatedDispDataObject related = expDC.createDialog(SJctrPoolUtility.KEY_CLASS_SEL_POOLVOL, transDataMap);
		expDC.addUpdateDisp(related);
	}
}
