package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Changes the alternate paths of external volumes. Layout: INT count, then per volume INT virtual
 * PG ID, INT FB4, INT PG, INT path group ID, EXDAlternatePath.MAX_PATH physical path slots
 * (EXDPhysicalPath.write) with their target ports in priority order and MAX_PATH logical path
 * slots.
 */
public class EXDsetAlternatePath_IN extends SanRmiInputInterface {

	protected ArrayList<EXDAlternatePath> mAlternatePathList = new ArrayList<>();

	public EXDsetAlternatePath_IN() {
	}

	public void setAlternatePath(EXDAlternatePath path) {
		mAlternatePathList.add(path);
	}

	protected void toByte() {
		setINT(mAlternatePathList.size());
		for (int i = 0; i < mAlternatePathList.size(); i++) {
			EXDAlternatePath path = mAlternatePathList.get(i);
			EXDVpg vpg = path.getVpg();
			setINT(vpg.getId());
			setINT(vpg.getIFB4());
			setINT(vpg.getIPG());
			setINT(vpg.referPathGroupId());
			for (int n = 0; n < EXDAlternatePath.MAX_PATH; n++) {
				EXDPhysicalPath.write(this, path.mPhysicalPathList[n], path.mTargetPortList[n]);
			}
			for (int n = 0; n < EXDAlternatePath.MAX_PATH; n++) {
				EXDLogicalPath.write(this, path.mLogicalPathList[n]);
			}
		}
	}
}
