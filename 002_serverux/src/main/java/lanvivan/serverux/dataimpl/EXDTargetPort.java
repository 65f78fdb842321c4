package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Target port of an external subsystem. A port found by discovery but not yet registered on the
 * SVP is not configured; the client then gives it a temporary ID.
 */
public class EXDTargetPort implements Serializable {

	public static final int MAX_NICKNAME = 33;
	public static final int MAX_ADDRESS = 17;

	protected int mId;
	protected int mSubsystemId;
	protected String mNickname;
	protected String mDispTargetPortAddress;
	protected boolean mConfigured;

	public EXDTargetPort() {
	}

	public EXDTargetPort(int id, int subsystemId, String nickname, String address, boolean configured) {
		mId = id;
		mSubsystemId = subsystemId;
		mNickname = nickname;
		mDispTargetPortAddress = address;
		mConfigured = configured;
	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public int referSubsystemId() {
		return mSubsystemId;
	}

	public void setSubsystemId(int subsystemId) {
		mSubsystemId = subsystemId;
	}

	public String getNickname() {
		return mNickname;
	}

	public String getDispTargetPortAddress() {
		return mDispTargetPortAddress;
	}

	public boolean isConfigured() {
		return mConfigured;
	}
}
