/*
 * Wraps one remote external-volume object and exposes its device, path, cache and status fields to
 * the client, mostly by direct delegation. Derived objects such as the VPG, emulation type,
 * product, path group, sorted logical paths and LDEV list are looked up lazily through the
 * matching manager singletons and kept in fields for the life of the instance. Only the
 * logical-path list, the LDEV list and the emulation type have setters that replace or invalidate
 * their cache. Equality, ordering and hashing all rest on the device's second identity string.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber;

public class ExternalVolumeInfo implements Comparable {

	public EXDExternalVolume getEXDExternalVolume() {
		return mRmiObj;
	}

	// --------------------------------------------------------------------------------------
	// getId / getIdentity
	// --------------------------------------------------------------------------------------

	public int getId() {
		return mRmiObj.getExternalVolumeID();
	}

	public String getCharacteristic() {
		return mRmiObj.getExternalDeviceInfo().getIdentity();
	}

	public String getCharacteristic2() {
		return mRmiObj.getExternalDeviceInfo().getIdentity2();
	}

	// --------------------------------------------------------------------------------------
	// getDeviceName / getCapacity / getDriveType
	// --------------------------------------------------------------------------------------

	public int getExDevInfo() {
		return mRmiObj.getExternalDeviceInfo().getDriveType();
	}
	
	
	public String getDeviceName() {
		return mRmiObj.getExternalDeviceInfo().getDeviceNameInInquiry();
	}
	
	/**
	 * Filled from the device's volume size on the first getCapacity call and never refreshed, so
	 * later size changes on the remote object are not seen.
	 */
	BigInteger mCapacity = null;
	public BigInteger getCapacity() {
		if (mCapacity == null) {
			mCapacity = BigInteger.valueOf(mRmiObj.getExternalDeviceInfo()
					.getVolumeSize());
		}
		return mCapacity;
	}

	// --------------------------------------------------------------------------------------
	// isCmd / isInheritDrive
	// --------------------------------------------------------------------------------------

	public boolean isCmd() {
		return mRmiObj.getExternalDeviceInfo().isCommandDevice();
	}
	
	public boolean isInheritDrive() {
		return mRmiObj.getExternalDeviceInfo().isInheritDrive();
	}

	// --------------------------------------------------------------------------------------
	// getVpgInfo
	// --------------------------------------------------------------------------------------

	private VpgInfo mVpgInfo = null;

	/**
	 * Looked up once from VpgManager using this volume's PG index; isModify, setModify,
	 * getLdevSummary and getLdevInfo all go through this cached VpgInfo.
	 */
	VpgInfo getVpgInfo() {
		if (mVpgInfo == null) {
			mVpgInfo = VpgManager.getInstance().getVpgInfo(getPgIndex());
		}
		return mVpgInfo;
	}

	// --------------------------------------------------------------------------------------
	// getLdevSummary / getPgIndex
	// --------------------------------------------------------------------------------------

	public String getLdevSummary() {
		return getVpgInfo().getLdevSummary();
	}

	/**
	 * The remote volume object itself serves as the PG index, so VPG and LDEV lookups are keyed by
	 * it.
	 */
	public Robj_interface_RJiPGIndex getPgIndex() {
		return mRmiObj;
	}

	// --------------------------------------------------------------------------------------
	// isModify / setModify
	// --------------------------------------------------------------------------------------

	public boolean isModify() {
		// The modify flag is stored on the VpgInfo rather than on this object, so it reflects
		// whatever state that VpgInfo holds.
		return getVpgInfo().isModify();
	}

	void setModify(boolean flgModify) {
		getVpgInfo().setModify(flgModify);
	}

	// --------------------------------------------------------------------------------------
	// getEmulationTypeInfo / setEmulationTypeInfo
	// --------------------------------------------------------------------------------------

	private EmulationTypeInfo mEmuInfo;
	
	public EmulationTypeInfo getEmulationTypeInfo() {
		// Resolved from the emulation id held on the remote object and then cached;
		// setEmulationTypeInfo overwrites both.
		if (mEmuInfo == null) {
			int id = mRmiObj.getIBaseEmulationType();
			mEmuInfo = EmulationTypeManager.getInstance().getEmulationTypeInfo(id);
		}
		return mEmuInfo;
	}

	/**
	 * Replaces the cached emulation type and writes its id back to the remote object so later
	 * reads agree; emu must not be null.
	 */
	void setEmulationTypeInfo(EmulationTypeInfo emu) {
		mEmuInfo = emu;
		int id = mEmuInfo.getEmulationId();		
		mRmiObj.setIBaseEmulationType(id);
	}
	
	// --------------------------------------------------------------------------------------
	// getProductInfo
	// --------------------------------------------------------------------------------------
	
	int getProductInfoId(){
		return mRmiObj.getExternalDeviceInfo().referSubsystemID();
	}
	
	private ProductInfo mProductInfo = null;
	ProductInfo getProductInfo() {
		if (mProductInfo == null) {
			int id = getProductInfoId();
			mProductInfo = ProductManager.getInstance().getProductInfo(id);
		}
		return mProductInfo;
	}

	// --------------------------------------------------------------------------------------
	// getPathMode
	// --------------------------------------------------------------------------------------
	
	public byte getPathMode(){
		return mRmiObj.getPathMode();
	}
	
	// --------------------------------------------------------------------------------------
	// getPathGroupInfo
	// --------------------------------------------------------------------------------------
	
	int getPathGroupId(){
		return mRmiObj.referPathGroupID();
	}
	
	private PathGroupInfo mPathGroup = null;
	/**
	 * Cached after the first lookup by the remote object's path-group id.
	 */
	public PathGroupInfo getPathGroupInfo() {
		if (mPathGroup == null) {
			int id = getPathGroupId();
			mPathGroup = PathGroupManager.getInstance().getPathGroupInfo(id);
		}
		return mPathGroup;
	}
	
	
	/**
	 * Always reports false, whatever the remote object holds.
	 */
	public boolean isVmaValid() {
		return false;
	}
	
	// --------------------------------------------------------------------------------------
	// getClpr / getSlpr 
	// --------------------------------------------------------------------------------------

	public int getClpr(){
		return mRmiObj.getSCLPR();
	}

	public int getSlpr(){
		return mRmiObj.getSSLPR();
	}
	
	// --------------------------------------------------------------------------------------
	// isCacheModeEnable / isInflowControlEnable
	// --------------------------------------------------------------------------------------

	public boolean isCacheModeEnable(){
		return mRmiObj.getCacheMode();
	}

	public boolean isInflowControlEnable(){
		return mRmiObj.getInflowControl();	
	}
	
	// --------------------------------------------------------------------------------------
	// getExVolStatus / getDestageProgress
	// --------------------------------------------------------------------------------------

	
	public int getExVolStatus() {
		// Each call first hands this volume to ExternalVolumeStatusManager.refrectVolumeStatus and
		// then reads the status from the remote object, so the value is not cached here.
		ExternalVolumeStatusManager.getInstance().refrectVolumeStatus(this);
		return mRmiObj.getVolumeStatus().getStatus();
	}
	
	public int getDestageProgress() {
		ExternalVolumeStatusManager.getInstance().refrectVolumeStatus(this);
		return mRmiObj.getVolumeStatus().getDestageProgress();
	}	
	
	// --------------------------------------------------------------------------------------
	// getLogicPathInfo
	// --------------------------------------------------------------------------------------
	
	LogicalPathInfo[] mLogicalPaths = null;

	/**
	 * One comparator instance shared by all volumes to order the logical paths built in
	 * getLogicalPathInfo.
	 */
	static LogicalPathPriorityComparator mLPathPriorityComparator =
		new	LogicalPathPriorityComparator();
		
	EXDLogicalPath[] getEXDLogicalPath(){
		return mRmiObj.getLogicalPathList();
	}
	
	/**
	 * Copies lps into the remote object's existing array in place and nulls any trailing slots;
	 * lps must be no longer than that array. For example, with a four-slot array and two paths,
	 * slots 0 and 1 take the paths and slots 2 and 3 become null. Clearing mLogicalPaths first
	 * makes the next getLogicalPathInfo rebuild from the new contents.
	 */
	void setEXDLogicalPath(EXDLogicalPath[] lps){
		mLogicalPaths = null;		
	
		EXDLogicalPath[] rmi = getEXDLogicalPath();
		
		int i = 0;
		for(; i < lps.length; ++i){
			rmi[i] = lps[i];
		}
		for(; i < rmi.length; ++i){
			rmi[i] = null;
		}
	}
	
	/**
	 * Builds the wrapped list once: only non-null Fibre paths are kept, other path kinds are
	 * skipped, and the result is sorted by priority; an array with no Fibre entries yields an
	 * empty result.
	 */
	public LogicalPathInfo[] getLogicalPathInfo(){

		if (mLogicalPaths == null) {
			
			ArrayList tmp = new ArrayList();
			
			EXDLogicalPath[] ll = getEXDLogicalPath();
			
			for(int i = 0; i < ll.length; ++i){
				   if ((ll[i] != null)&&(ll[i] instanceof EXDLogicalPath_Fiber)){
					   tmp.add(new LogicalPathInfo_Fibre((EXDLogicalPath_Fiber)ll[i]));
					   continue;
				   }
				   
			}
			
			Collections.sort(tmp, mLPathPriorityComparator);
			mLogicalPaths = (LogicalPathInfo[])tmp.toArray(new LogicalPathInfo[0]);
			
		}
		return mLogicalPaths;
	}

	// --------------------------------------------------------------------------------------
	// getLDevInfo
	// --------------------------------------------------------------------------------------
	
	private Robj_interface_RJiLDEVInfoDetail[] mLdevs = null;

	/**
	 * Asks LdevManager only when the VPG reports a positive LDEV count; zero or less yields an
	 * empty array without a lookup. The result is cached until setLdevInfos replaces it.
	 */
	public Robj_interface_RJiLDEVInfoDetail[] getLdevInfo() throws EXDException {
		if (mLdevs == null) {
			int num = getVpgInfo().getEXDVpg().getNumOfLdev();
			if (num > 0) {
				mLdevs = LdevManager.getInstance().getLdevInfo(getPgIndex());
				
			} else {
				mLdevs = new Robj_interface_RJiLDEVInfoDetail[0];
			}
		}
		return mLdevs;
	}
	
	void setLdevInfos(Robj_interface_RJiLDEVInfoDetail[] ldevs){
		mLdevs = ldevs;
	}
	
	// --------------------------------------------------------------------------
	// Operation Methods
	// --------------------------------------------------------------------------
	public boolean equals (Object obj) {
		// Compares second identity strings; obj may be another volume, an EXDExternalDevice or a
		// String. Any other type makes the cast fail and returns false, and null compares as a
		// null string, which also gives false.
		try {
			return getCompValue(this).equals(getCompValue(obj));
		} catch (ClassCastException e) {
			return false;
		}
	}

	/**
	 * Hashes the same identity string that equals compares, keeping the two consistent.
	 */
	public int hashCode() {
		return this.toString().hashCode();
	}

	public String toString() {
		return this.getCharacteristic2();
	}

	/**
	 * Same ordering key as equals, but the ClassCastException from an unsupported type and the
	 * exception from a null argument reach the caller.
	 */
	public int compareTo(Object obj) {
		return getCompValue(this).compareTo(getCompValue(obj));
	}

	private static String getCompValue(Object obj) {
		String ret;
		if (obj instanceof ExternalVolumeInfo) {
			ret = ((ExternalVolumeInfo)obj).getCharacteristic2();
		} else if (obj instanceof EXDExternalDevice) {
			ret = ((EXDExternalDevice)obj).getIdentity2();
		} else {
			ret = (String)obj;
		}
		return ret;
	}
	
	// --------------------------------------------------------------------------
	// Private Member Fields
	// --------------------------------------------------------------------------

	private EXDExternalVolume mRmiObj = null;

	/**
	 * Package-private, so instances are only created within this package around an existing remote
	 * volume object.
	 */
	ExternalVolumeInfo(EXDExternalVolume rmiObj) {
		mRmiObj = rmiObj;
	}

	private static final String LOG_NAME = ExternalVolumeInfo.class.getSimpleName();
	
}
