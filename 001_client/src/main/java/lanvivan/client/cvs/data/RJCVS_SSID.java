/*
 * SSID assignment per LDKC, CU and SSID block of LDEVs, where each block holds an SSID and a count
 * of its LDEVs. The first constructor builds empty tables from the boundary and total CU count;
 * the second overlays planned SSIDs on the device's tables. The set, add and delete methods act on
 * the block that holds an LDEV, and lookups outside the table give null or 0 instead of throwing.
 */
package lanvivan.client.cvs.data;

import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;

/**
 * LDKC・CU・SSID境界ごとのSSID割当情報
 */
public class RJCVS_SSID {

	/** LDKCあたりのCU数 */
	public static final int CU_COUNT = 255;
	/** CUあたりのLDEV数 */
	public static final int LDEV_COUNT = 256;

	/** SSID境界のLDEV数 */
	private int iBoundary;
	/** CU数 */
	private int iMaxCUCount;

	/**
	 * One entry per LDKC; each LDKC has up to 255 CUs.
	 */
	private RJCVS_SSID_LDKC[] LDKC;

	/**
	 * SSID境界とCU数から空の割当情報を作成する
	 * @param ss SSID情報
	 */
	public RJCVS_SSID(Robj_interface_RJiSSIDInfoDetail ss) {
		// A boundary of 0 or less falls back to 256, that is one block per CU.
		iBoundary = ss.getSSSIDBoundary() > 0 ? ss.getSSSIDBoundary() : LDEV_COUNT;
		iMaxCUCount = ss.getSMaxCUCount();
		// The LDKC count is derived from the total CU count, so it must be set first.
		LDKC = new RJCVS_SSID_LDKC[getIMaxLDKC()];
		for (int i = 0; i < LDKC.length; i++) {
			// The last LDKC gets only the remaining CUs, as getIMaxCU shows.
			LDKC[i] = new RJCVS_SSID_LDKC(getIMaxCU(i), iBoundary, LDEV_COUNT);
		}
	}

	/**
	 * 装置の割当情報に申請予定の割当情報を重ねた割当情報を作成する
	 * @param device 装置の割当情報
	 * @param apply 申請予定の割当情報
	 */
	public RJCVS_SSID(RJCVS_SSID device, RJCVS_SSID apply) {
		iBoundary = device.iBoundary;
		iMaxCUCount = device.iMaxCUCount;
		LDKC = new RJCVS_SSID_LDKC[device.LDKC.length];
		for (int i = 0; i < LDKC.length; i++) {
			// Built from the device's LDKC through RJCVS_SSID_LDKC's copy constructor.
			LDKC[i] = new RJCVS_SSID_LDKC(device.LDKC[i]);
			RJCVS_SSID_CU[] cu = LDKC[i].getCU();
			for (int j = 0; j < cu.length; j++) {
				RJCVS_SSID_LDEV[] ldev = cu[j].getLDEV();
				// apply must have the same LDKC and CU layout as device; any nonzero planned SSID
				// replaces the device value, and 0 keeps it.
				RJCVS_SSID_LDEV[] add = apply.LDKC[i].getCU()[j].getLDEV();
				for (int k = 0; k < ldev.length; k++) {
					if (add[k].getISSID() != 0) {
						ldev[k].setISSID(add[k].getISSID());
					}
				}
			}
		}
	}

	public RJCVS_SSID_LDKC[] getLDKC() {
		return LDKC;
	}

	public int getIMaxLDKC() {
		// Rounds up: 300 CUs give (300 + 254) / 255 = 2 LDKCs.
		return (iMaxCUCount + CU_COUNT - 1) / CU_COUNT;
	}

	public int getIMaxCU(int iLDKC) {
		// With 300 CUs, LDKC 0 gets 255, LDKC 1 gets 45, and LDKC 2 would get max(0, -210) = 0.
		return Math.max(0, Math.min(CU_COUNT, iMaxCUCount - iLDKC * CU_COUNT));
	}

	public RJCVS_SSID_LDEV[] getLDEVList(short sLDKC, short sCU) {
		return LDKC[sLDKC].getCU()[sCU].getLDEV();
	}

	private RJCVS_SSID_LDEV getLDEV(int iLDKC, int iCU, int iLDEV) {
		// An LDKC or CU index out of range gives null rather than an exception.
		if (iLDKC < 0 || iLDKC >= LDKC.length || iCU < 0 || iCU >= LDKC[iLDKC].getCU().length) {
			return null;
		}
		return LDKC[iLDKC].getCU()[iCU].getLDEV(iLDEV);
	}

	/** LDEVのSSID (0:未設定) */
	public int getSSID(int iLDKC, int iCU, int iLDEV) {
		RJCVS_SSID_LDEV ldev = getLDEV(iLDKC, iCU, iLDEV);
		return ldev == null ? 0 : ldev.getISSID();
	}

	/** LDEVを含むSSID境界の先頭と最終のLDEV */
	public int[] getSSID_StartEndLDEV(int iLDKC, int iCU, int iLDEV) {
		// Depends only on iLDEV and the boundary: with a boundary of 64, LDEV 70 gives [64, 127].
		int iStart = iLDEV / iBoundary * iBoundary;
		return new int[] { iStart, iStart + iBoundary - 1 };
	}

	/** 先頭から最終のLDEVのSSID境界にSSIDを設定する */
	public void setSSID(int iLDKC, int iCU, int iStartLDEV, int iEndLDEV, int iSSID) {
		// Steps by the boundary, so each block in the range is set once; blocks that are out of
		// range are skipped.
		for (int i = iStartLDEV; i <= iEndLDEV; i += iBoundary) {
			RJCVS_SSID_LDEV ldev = getLDEV(iLDKC, iCU, i);
			if (ldev != null) {
				ldev.setISSID(iSSID);
			}
		}
	}

	/** SSID境界にLDEVを1つ加える */
	public void addSSID(int iLDKC, int iCU, int iLDEV) {
		RJCVS_SSID_LDEV ldev = getLDEV(iLDKC, iCU, iLDEV);
		if (ldev != null) {
			ldev.setILDEVCount(ldev.getILDEVCount() + 1);
		}
	}

	/**
	 * SSID境界からLDEVを1つ除き、LDEVがなくなったらSSIDを解除する
	 * @return 解除したSSID (解除しなかった場合は0)
	 */
	public int delSSID(int iLDKC, int iCU, int iLDEV) {
		RJCVS_SSID_LDEV ldev = getLDEV(iLDKC, iCU, iLDEV);
		// A missing block or a count already at 0 gives 0 and changes nothing, so the count never
		// goes negative.
		if (ldev == null || ldev.getILDEVCount() <= 0) {
			return 0;
		}
		ldev.setILDEVCount(ldev.getILDEVCount() - 1);
		int iSSID = 0;
		// Only the last LDEV leaving a block clears its SSID and returns the old value.
		if (ldev.getILDEVCount() == 0) {
			iSSID = ldev.getISSID();
			ldev.setISSID(0);
		}
		return iSSID;
	}
}
