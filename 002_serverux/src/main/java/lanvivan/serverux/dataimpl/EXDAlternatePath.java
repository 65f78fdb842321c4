package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * New alternate path setting of one external volume: the path group's physical paths and their
 * target ports in priority order, and the volume's logical path on each.
 */
public class EXDAlternatePath implements Serializable {

	public static final int MAX_PATH = 8;

	protected EXDVpg mVpg;
	protected EXDPhysicalPath[] mPhysicalPathList = new EXDPhysicalPath[MAX_PATH];
	protected EXDTargetPort[] mTargetPortList = new EXDTargetPort[MAX_PATH];
	protected EXDLogicalPath[] mLogicalPathList = new EXDLogicalPath[MAX_PATH];
	protected int mResult = -1;

	public EXDAlternatePath() {
	}

	public EXDVpg getVpg() {
		return mVpg;
	}

	public void setEXDVpg(EXDVpg vpg) {
		mVpg = vpg;
	}

	/**
	 * The live arrays of MAX_PATH slots; callers fill them in place.
	 */
	public EXDPhysicalPath[] getPhysicalPathList() {
		return mPhysicalPathList;
	}

	public EXDTargetPort[] getTargetPortList() {
		return mTargetPortList;
	}

	public EXDLogicalPath[] getLogicalPathList() {
		return mLogicalPathList;
	}

	public int getResult() {
		return mResult;
	}
}
