package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Path group: the alternate physical paths (in priority order, unused slots -1) shared by the
 * external volumes of one subsystem.
 */
public class EXDPathGroup implements Serializable {

	public static final int MAX_PATH = 8;
	public static final int MAX_NICKNAME = 33;

	protected int mPathGroupID;
	protected String mNickname;
	protected int mSubsystemID;
	protected byte mPathMode;
	protected int[] mPhysicalPathList = new int[MAX_PATH];

	public EXDPathGroup(int id, String nickname, int subsystemId, byte pathMode) {
		mPathGroupID = id;
		mNickname = nickname;
		mSubsystemID = subsystemId;
		mPathMode = pathMode;
		Arrays.fill(mPhysicalPathList, -1);
	}

	public EXDPathGroup(EXDPathGroup src) {
		this(src.mPathGroupID, src.mNickname, src.mSubsystemID, src.mPathMode);
		System.arraycopy(src.mPhysicalPathList, 0, mPhysicalPathList, 0, MAX_PATH);
	}

	/**
	 * Reads one path group record: INT ID, nickname (MAX_NICKNAME), INT subsystem ID, UCHAR path
	 * mode, MAX_PATH INT physical path IDs (-1 for an unused slot).
	 */
	static EXDPathGroup read(SanRmiOutputInterface in) {
		int id = in.getINTtoInt();
		String nickname = in.getByteArraytoString(MAX_NICKNAME);
		int subsystemId = in.getINTtoInt();
		byte pathMode = in.getUCHARtoByte();
		EXDPathGroup group = new EXDPathGroup(id, nickname, subsystemId, pathMode);
		for (int i = 0; i < MAX_PATH; i++) {
			group.mPhysicalPathList[i] = in.getINTtoInt();
		}
		return group;
	}

	public int getPathGroupID() {
		return mPathGroupID;
	}

	public String getNickname() {
		return mNickname;
	}

	public int referSubsystemID() {
		return mSubsystemID;
	}

	public byte getPathMode() {
		return mPathMode;
	}

	/**
	 * The live array of MAX_PATH physical path IDs; callers change it in place.
	 */
	public int[] referAllPhysicalPathList() {
		return mPhysicalPathList;
	}
}
