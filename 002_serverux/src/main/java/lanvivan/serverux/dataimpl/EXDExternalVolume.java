/*
 * Holds one mapped external volume's settings as plain fields: its path group, emulation, path
 * mode, CLPR and SLPR, cache and inflow flags, LBA size, status and up to MAX_PATH logical paths.
 * The mapped-volume reply reader in this package fills the protected fields directly, including
 * the ODM flag, which has no setter. Other code reads the fields through the getters and changes
 * most of them through the setters.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiPGIndex;

/**
 * External volume: an external device mapped to the virtual parity group given by the inherited
 * index, with its path group, cache settings and one logical path slot per alternate path.
 */
public class EXDExternalVolume extends RJiPGIndex implements Serializable {

	/**
	 * Fixed slot count of the logical path array; the mapped-volume reader reads exactly this many
	 * path records per volume, so changing it changes the record layout it expects.
	 */
	public static final int MAX_PATH = 8;

	protected int mExternalVolumeID;
	protected EXDExternalDevice mExternalDevice;
	protected int mPathGroupID;
	protected int mBaseEmulationType;
	protected byte mPathMode;
	protected short mSCLPR;
	protected short mSSLPR;
	protected boolean mCacheMode;
	protected boolean mInflowControl;
	protected boolean mOneToOneMode;
	protected boolean mODMAttribute;
	protected long mLPGLBASize;
	protected EXDVolumeStatus mVolumeStatus;
	/**
	 * As filled by the mapped-volume reader, slot i is null when the reply's path at that position
	 * had a negative physical path ID, so callers must check each slot for null.
	 */
	protected EXDLogicalPath[] mLogicalPathList = new EXDLogicalPath[MAX_PATH];

	/**
	 * Leaves the device null until a reader or a subclass sets it.
	 */
	public EXDExternalVolume() {
		super();
	}

	public EXDExternalVolume(EXDExternalDevice device) {
		super();
		mExternalDevice = device;
	}

	public int getExternalVolumeID() {
		return mExternalVolumeID;
	}

	public EXDExternalDevice getExternalDeviceInfo() {
		return mExternalDevice;
	}

	public int referPathGroupID() {
		return mPathGroupID;
	}

	public void setPathGroupID(int pathGroupID) {
		mPathGroupID = pathGroupID;
	}

	public int getIBaseEmulationType() {
		return mBaseEmulationType;
	}

	public void setIBaseEmulationType(int emulationType) {
		mBaseEmulationType = emulationType;
	}

	public byte getPathMode() {
		return mPathMode;
	}

	public void setPathMode(byte pathMode) {
		mPathMode = pathMode;
	}

	public short getSCLPR() {
		return mSCLPR;
	}

	public void setSCLPR(short clpr) {
		mSCLPR = clpr;
	}

	public short getSSLPR() {
		return mSSLPR;
	}

	public void setSSLPR(short slpr) {
		mSSLPR = slpr;
	}

	public boolean getCacheMode() {
		return mCacheMode;
	}

	public void setCacheMode(boolean mode) {
		mCacheMode = mode;
	}

	public boolean getInflowControl() {
		return mInflowControl;
	}

	public void setInflowControl(boolean mode) {
		mInflowControl = mode;
	}

	public boolean getOneToOneMode() {
		return mOneToOneMode;
	}

	public void setOneToOneMode(boolean mode) {
		mOneToOneMode = mode;
	}

	public boolean isODMAttribute() {
		return mODMAttribute;
	}

	public long getLPGLBASize() {
		return mLPGLBASize;
	}

	public void setLPGLBASize(long lbaSize) {
		mLPGLBASize = lbaSize;
	}

	public EXDVolumeStatus getVolumeStatus() {
		return mVolumeStatus;
	}

	public void setVolumeStatus(EXDVolumeStatus status) {
		mVolumeStatus = status;
	}

	/**
	 * The live array of MAX_PATH slots; callers change the paths in place.
	 */
	public EXDLogicalPath[] getLogicalPathList() {
		return mLogicalPathList;
	}
}
