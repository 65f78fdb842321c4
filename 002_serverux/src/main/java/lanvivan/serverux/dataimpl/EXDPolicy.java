/*
 * Holds one policy's add-volume settings as plain fields with a getter and setter each, plus a
 * copy constructor so a caller can edit a copy and keep the original. Nothing in this class checks
 * ranges or relations between fields, so every setter accepts any value.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Settings applied to external volumes when they are added: emulation, CLPR, cache and inflow
 * control, LDEV carving and the LDEV to start mapping at.
 */
public class EXDPolicy implements Serializable {

	/**
	 * Nickname width, the same value the path group and target port records use for their
	 * nicknames; nothing in this class compares a nickname against it.
	 */
	public static final int MAX_NICKNAME = 33;

	protected int mPolicyID;
	protected String mNickname;
	protected boolean mOneToOneMode;
	protected short mCLPR;
	protected short mSLPR;
	protected boolean mCacheMode;
	protected boolean mInflowControl;
	protected boolean mExceptOpenV;
	protected int mEmulationId;
	protected int mNumOfLdevInPG;
	protected int mLdevMappingInterval;
	protected boolean mAutoDiscovery;
	/**
	 * Null after the default constructor; getMappingStartLdev returns it as is, so callers must
	 * handle null.
	 */
	protected Robj_interface_RJiLDEVIndex mMappingStartLdev;
	protected boolean mSlprLimited;
	protected long mLdevSize;

	/**
	 * Leaves every field at its Java default: zero, false, and a null nickname and mapping start
	 * LDEV.
	 */
	public EXDPolicy() {
	}

	/**
	 * Copies each field one by one. The mapping start LDEV is copied as a reference, so both
	 * policies share that index object and a change made through one shows in the other; the
	 * nickname string is shared too, which is harmless because strings cannot change.
	 */
	public EXDPolicy(EXDPolicy src) {
		mPolicyID = src.mPolicyID;
		mNickname = src.mNickname;
		mOneToOneMode = src.mOneToOneMode;
		mCLPR = src.mCLPR;
		mSLPR = src.mSLPR;
		mCacheMode = src.mCacheMode;
		mInflowControl = src.mInflowControl;
		mExceptOpenV = src.mExceptOpenV;
		mEmulationId = src.mEmulationId;
		mNumOfLdevInPG = src.mNumOfLdevInPG;
		mLdevMappingInterval = src.mLdevMappingInterval;
		mAutoDiscovery = src.mAutoDiscovery;
		mMappingStartLdev = src.mMappingStartLdev;
		mSlprLimited = src.mSlprLimited;
		mLdevSize = src.mLdevSize;
	}

	public int getPolicyID() {
		return mPolicyID;
	}

	public void setPolicyID(int id) {
		mPolicyID = id;
	}

	public String getNickname() {
		return mNickname;
	}

	public void setNickname(String name) {
		mNickname = name;
	}

	public boolean getOneToOneMode() {
		return mOneToOneMode;
	}

	public void setOneToOneMode(boolean mode) {
		mOneToOneMode = mode;
	}

	public short getCLPR() {
		return mCLPR;
	}

	public void setCLPR(short clpr) {
		mCLPR = clpr;
	}

	public short getSLPR() {
		return mSLPR;
	}

	public void setSLPR(short slpr) {
		mSLPR = slpr;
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

	public boolean getExceptOpenV() {
		return mExceptOpenV;
	}

	public void setExceptOpenV(boolean mode) {
		mExceptOpenV = mode;
	}

	public int getEmulationID() {
		return mEmulationId;
	}

	public void setEmulationId(int id) {
		mEmulationId = id;
	}

	public int getNumOfLdevInPG() {
		return mNumOfLdevInPG;
	}

	public void setNumOfLdevInPG(int num) {
		mNumOfLdevInPG = num;
	}

	public int getLdevMappingInterval() {
		return mLdevMappingInterval;
	}

	public void setLdevMappingInterval(int interval) {
		mLdevMappingInterval = interval;
	}

	public boolean getAutoDiscovery() {
		return mAutoDiscovery;
	}

	public void setAutoDiscovery(boolean mode) {
		mAutoDiscovery = mode;
	}

	public Robj_interface_RJiLDEVIndex getMappingStartLdev() {
		return mMappingStartLdev;
	}

	public void setMappingStartLdev(Robj_interface_RJiLDEVIndex ldev) {
		mMappingStartLdev = ldev;
	}

	public boolean getSlprLimited() {
		return mSlprLimited;
	}

	public void setSlprLimited(boolean mode) {
		mSlprLimited = mode;
	}

	public long getLdevSize() {
		return mLdevSize;
	}

	public void setLdevSize(long size) {
		mLdevSize = size;
	}
}
