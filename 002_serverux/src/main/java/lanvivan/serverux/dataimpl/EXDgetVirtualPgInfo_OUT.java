package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Reads the virtual parity groups: INT maximum number of virtual PGs, INT number still free, INT
 * count, then per group INT ID, INT FB4, INT PG, INT path group ID, USHORT LDEV count and the first
 * LDEV (UCHAR LDKC, CU, LDEV). The FB4 number tells QS and AOU groups from external ones.
 */
public class EXDgetVirtualPgInfo_OUT extends SanRmiOutputInterface {

	protected int mMaxNumOfVirtualPG;
	protected int mNumOfEmptyVirtualPG;
	protected EXDVpg[] mVpgForEXD;
	protected EXDVpg[] mVpgForQS;
	protected EXDVpg[] mVpgForAOU;

	protected void toObject() {
		ArrayList<EXDVpg> exd = new ArrayList<>();
		ArrayList<EXDVpg> qs = new ArrayList<>();
		ArrayList<EXDVpg> aou = new ArrayList<>();
		mMaxNumOfVirtualPG = getINTtoInt();
		mNumOfEmptyVirtualPG = getINTtoInt();
		int iCount = getINTtoInt();
		for (int i = 0; i < iCount; i++) {
			int id = getINTtoInt();
			int fb4 = getINTtoInt();
			int pg = getINTtoInt();
			int pathGroupId = getINTtoInt();
			short numOfLdev = (short) getUSHORTtoInt();
			RJiLDEVIndex startLdev = new RJiLDEVIndex();
			startLdev.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			EXDVpg vpg = new EXDVpg(id, fb4, pg, pathGroupId, numOfLdev, startLdev);
			if (vpg.isQSVvol()) {
				qs.add(vpg);
			} else if (vpg.isAOUVvol()) {
				aou.add(vpg);
			} else {
				exd.add(vpg);
			}
		}
		mVpgForEXD = exd.toArray(new EXDVpg[exd.size()]);
		mVpgForQS = qs.toArray(new EXDVpg[qs.size()]);
		mVpgForAOU = aou.toArray(new EXDVpg[aou.size()]);
	}

	public int getMaxNumOfVirtualPG() {
		return mMaxNumOfVirtualPG;
	}

	public int getNumOfEmptyVirtualPG() {
		return mNumOfEmptyVirtualPG;
	}

	public EXDVpg[] getAllVpgForEXD() {
		return mVpgForEXD;
	}

	public EXDVpg[] getAllVpgForQS() {
		return mVpgForQS;
	}

	public EXDVpg[] getAllVpgForAOU() {
		return mVpgForAOU;
	}

	public int getNumOfAllLdevForQS() {
		return getNumOfLdev(mVpgForQS);
	}

	public int getNumOfAllLdevForAOU() {
		return getNumOfLdev(mVpgForAOU);
	}

	private static int getNumOfLdev(EXDVpg[] vpgs) {
		int iNum = 0;
		for (int i = 0; i < vpgs.length; i++) {
			iNum += vpgs[i].getNumOfLdev();
		}
		return iNum;
	}
}
