package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Reads the alternate path change results: INT count, then per volume INT virtual PG ID, INT FB4,
 * INT PG, INT path group ID and INT result code.
 */
public class EXDsetAlternatePath_OUT extends SanRmiOutputInterface {

	protected EXDAlternatePath[] mAlternatePath;

	protected void toObject() {
		int iCount = getINTtoInt();
		mAlternatePath = new EXDAlternatePath[iCount];
		for (int i = 0; i < iCount; i++) {
			int id = getINTtoInt();
			int fb4 = getINTtoInt();
			int pg = getINTtoInt();
			int pathGroupId = getINTtoInt();
			EXDAlternatePath path = new EXDAlternatePath();
			path.setEXDVpg(new EXDVpg(id, fb4, pg, pathGroupId, (short) 0, new RJiLDEVIndex()));
			path.mResult = getINTtoInt();
			mAlternatePath[i] = path;
		}
	}

	/**
	 * The results of the volumes of the given path group.
	 */
	public EXDAlternatePath[] getAllAlternatePath(int pathGroupId) {
		ArrayList<EXDAlternatePath> list = new ArrayList<>();
		for (int i = 0; i < mAlternatePath.length; i++) {
			if (mAlternatePath[i].getVpg().referPathGroupId() == pathGroupId) {
				list.add(mAlternatePath[i]);
			}
		}
		return list.toArray(new EXDAlternatePath[list.size()]);
	}
}
