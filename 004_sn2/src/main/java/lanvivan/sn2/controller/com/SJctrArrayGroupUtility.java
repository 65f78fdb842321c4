/*
 * Helpers for parity groups: sorting an FB4 number into a folder, narrowing parity group and LDEV
 * lists to what the user's resource groups allow, finding the resource group that holds an LDEV,
 * and showing the virtualization mode through the guidance texts of the base class.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Utility of parity (array) groups.
 */
public class SJctrArrayGroupUtility extends SJctrStringUtility {
	public static final String FOLDER_INTERNAL = "INTERNAL";
	public static final String FOLDER_EXTERNAL = "EXTERNAL";
	public static final String FOLDER_VIRTUAL = "VIRTUAL";

	/**
	 * The FB4 bands are 0 to 64 internal and 101 to 16484 external; anything else, including
	 * negatives and 65 to 100, falls to virtual.
	 */
	private static final int FB4_INTERNAL_MAX = 64;
	private static final int FB4_EXTERNAL_MIN = 101;
	private static final int FB4_EXTERNAL_MAX = 16484;

	public SJctrArrayGroupUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	/**
	 * @param fb4 FB4
	 * @return INTERNAL / EXTERNAL / VIRTUAL
	 */
	public static String createFolderName(int fb4) {
		// Example: fb4 40 gives INTERNAL, 200 gives EXTERNAL, 80 gives VIRTUAL.
		if (0 <= fb4 && fb4 <= FB4_INTERNAL_MAX) {
			return FOLDER_INTERNAL;
		}
		if (FB4_EXTERNAL_MIN <= fb4 && fb4 <= FB4_EXTERNAL_MAX) {
			return FOLDER_EXTERNAL;
		}
		return FOLDER_VIRTUAL;
	}

	public static List<SJmoPgDetail> extractAvailablePgList(List<SJmoPgDetail> pgList, SJmoRSGgetAllRsgs rsg,
			SJctrUserController user) {
		// With any input missing, the given list comes back unfiltered, or null when pgList is
		// null.
		if (pgList == null || pgList.isEmpty() || rsg == null || user == null) {
			return pgList;
		}
		SJctrResourceGroupUtility util = new SJctrResourceGroupUtility(user, rsg);
		List<SJmoPgIndex> pgIdxList = util.extractPg(pgList);
		List<SJmoPgDetail> ret = new ArrayList<SJmoPgDetail>(pgIdxList.size());
		for (SJmoPgIndex pg : pgIdxList) {
			// The cast holds only while extractPg returns elements of the given detail list.
			ret.add((SJmoPgDetail) pg);
		}
		return ret;
	}

	/**
	 * @param ldevList LDEV
	 */
	public static List<SJmoLdevDetail> extractAvailableLdevList(List<SJmoLdevDetail> ldevList, SJmoRSGgetAllRsgs rsg,
			SJctrUserController user) {
		return SJctrPoolUtility.extractAvailableLdevList(ldevList, user, rsg);
	}

	/**
	 * @param ldev LDEV
	 */
	public static SJmoRSGgetRsg getBelongToRsg(SJmoLdevIndex ldev, List<SJmoRSGgetRsg> rsgList) {
		if (ldev == null || rsgList == null) {
			return null;
		}
		for (SJmoRSGgetRsg rsg : rsgList) {
			List<SJmoLdevIndex> ldevs = rsg.getLdevs();
			if (ldevs == null) {
				continue;
			}
			for (SJmoLdevIndex rsgLdev : ldevs) {
				// LDEVs match by index alone; the first group in list order that holds it is
				// returned, and groups with no LDEV list are skipped.
				if (rsgLdev.getIndex() == ldev.getIndex()) {
					return rsg;
				}
			}
		}
		return null;
	}

	public String toVirtModeDisplay(SJmoPgDetail pg, boolean supportCheck) {
		// A bar is shown when there is no group, or when the support check is asked for and the
		// group lacks virtualization support.
		if (pg == null || (supportCheck && !pg.getBVirtSupport())) {
			return SJctrComUtility.STR_BAR;
		}
		return guidanceHandle.getGuidance(pg.getBVirtMode() ? "ENABLED" : "DISABLED");
	}
}
