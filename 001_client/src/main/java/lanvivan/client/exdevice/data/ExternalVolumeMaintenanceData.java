/*
 * Queues maintenance operations on external-volume VPGs, such as deleting, disconnecting, path
 * checking and switching cache mode or inflow control, as preset entries in PresetManager, one
 * entry per VPG not yet flagged as modified. The static do* methods record the operation in the
 * shared static mOperation and then create entries, so mOperation must be set before setPreset
 * runs. Each entry builds a PG-operation request in getApplyData, clears the ExternalVolumeManager
 * cache for its path group after a successful delete, cache or inflow change, and on removal
 * clears its modify flags. A static entry count lets removePreset reset mOperation to -1 once the
 * last entry is gone.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDVpg;

public class ExternalVolumeMaintenanceData extends PresetData {
	// --------------------------------------------------------------------------
	// Public Constants
	// --------------------------------------------------------------------------

	public static final int OP_DELVOL = 0;
	public static final int OP_DISCONNECT = 1;
	public static final int OP_CHECKPATH = 2;
	public static final int OP_CHG_CACHE_MODE_ENABLE  = 4;
	public static final int OP_CHG_CACHE_MODE_DISABLE = 3;
	public static final int OP_CHG_INFLOW_CTL_ENABLE  = 6;
	public static final int OP_CHG_INFLOW_CTL_DISABLE = 5;

	// --------------------------------------------------------------------------
	// Private Member Fields
	// --------------------------------------------------------------------------
	private boolean mflgDeleteVolumeSuccess = false;

	VpgInfo mVpgInfo = null;

	/**
	 * Shared by every instance: the operation of the most recent do* call, read later by
	 * setApplyResult, removePreset and refrectModifyValue; -1 means none is pending.
	 */
	private static int mOperation = -1;
	
	// --------------------------------------------------------------------------
	// Constructor
	// --------------------------------------------------------------------------

	ExternalVolumeMaintenanceData(VpgInfo vpgInfo) {
		mVpgInfo = vpgInfo;
	}

	ExternalVolumeMaintenanceData(ExternalVolumeInfo exVol){
		this(exVol.getVpgInfo());
	}

	// --------------------------------------------------------------------------
	// Override Methods
	// --------------------------------------------------------------------------

	@Override
	Object getApplyData() {
		
		// The request carries only the VPG's PG index, built from its getIFB4 and getIPG values;
		// no operation kind is set here.
		EXDPGOperation rmi = new EXDPGOperation();
		
		EXDVpg vpg = mVpgInfo.getEXDVpg();
		rmi.setPGIndex(vpg.getIFB4(), vpg.getIPG());
		return rmi;
	}

	/**
	 * result must be an EXDPGOperation; its result code is returned unchanged, and 0 is treated as
	 * success.
	 */
	protected int setApplyResult(Object result) {
		
		int rc = ((EXDPGOperation)result).getResult();
		EXDVpg vpg;
		
		if (rc == 0) {
			// After a successful delete the success flag lets removePreset drop the VpgInfo; for
			// delete and for both cache and inflow changes the ExternalVolumeManager cache of the
			// VPG's path group is cleared, while disconnect and path check leave caches alone.
			if(mOperation == OP_DELVOL){
				vpg = mVpgInfo.getEXDVpg();
				mflgDeleteVolumeSuccess = true;
				
				int pathGroupId = vpg.referPathGroupId();
				ExternalVolumeManager.getInstance().clearCache(pathGroupId);
				
			}else if( (mOperation == OP_CHG_CACHE_MODE_ENABLE) || (mOperation == OP_CHG_CACHE_MODE_DISABLE)) {
				int pathGroupId = mVpgInfo.getEXDVpg().referPathGroupId();
				ExternalVolumeManager.getInstance().clearCache(pathGroupId);
			}else if( (mOperation == OP_CHG_INFLOW_CTL_ENABLE) || (mOperation == OP_CHG_INFLOW_CTL_DISABLE)) {
							int pathGroupId = mVpgInfo.getEXDVpg().referPathGroupId();
							ExternalVolumeManager.getInstance().clearCache(pathGroupId);
			}
				
		}

		return rc;
	}

	@Override
	void enterPreset() {
		setModify(true);
		mPresetEntryCount++;
	}

	@Override
	void removePreset() {
		
		// doChangeCacheMode and doChangeInflowControl write the new value onto the volumes as soon
		// as they queue them, so removing the entry writes the opposite value back onto the volume
		// ExternalVolumeManager has cached for this VPG, when one is found.
		if((mOperation == OP_CHG_CACHE_MODE_ENABLE)||
		   (mOperation == OP_CHG_CACHE_MODE_DISABLE)||
		   (mOperation == OP_CHG_INFLOW_CTL_ENABLE)||
		   (mOperation == OP_CHG_INFLOW_CTL_DISABLE)){
			ExternalVolumeInfo exVol =
				ExternalVolumeManager.getInstance().getCachedVolume(mVpgInfo);		
			if (exVol != null) {
				// Restore the previous setting on the cached volume
				EXDExternalVolume rmiObj = exVol.getEXDExternalVolume();
				if( (mOperation == OP_CHG_CACHE_MODE_ENABLE) ){
					rmiObj.setCacheMode(false);
				}else if((mOperation == OP_CHG_CACHE_MODE_DISABLE)){
					rmiObj.setCacheMode(true);
				}else if( (mOperation == OP_CHG_INFLOW_CTL_ENABLE) ){
					rmiObj.setInflowControl(false);
				}else {						
					rmiObj.setInflowControl(true);
				}
			}
		}
		// Modify flags are cleared before a successful delete removes the VpgInfo from VpgManager.
		setModify(false);
		if (mflgDeleteVolumeSuccess && (mOperation == OP_DELVOL)) {
			VpgManager.getInstance().deleteVpgInfo(mVpgInfo);
		}
		// When the last entry is removed the shared operation is reset, e.g. three entered entries
		// bring the count to 3 and only the third removal sets mOperation back to -1.
		mPresetEntryCount--;
		if (mPresetEntryCount == 0) {
			mOperation = -1;
		}
	}

	/**
	 * Propagates the flag from the VPG to the PathGroupInfo found by its path-group id and on to
	 * that group's ProductInfo, so all three levels show the pending change.
	 */
	void setModify(boolean mode) {
		mVpgInfo.setModify(mode);
		
		int presetx = mVpgInfo.getEXDVpg().referPathGroupId();
		PathGroupInfo pgInfo = PathGroupManager.getInstance().getPathGroupInfo(presetx);
		pgInfo.setModify(mode);
		pgInfo.getProductInfo().setModify(mode);
	}

	// --------------------------------------------------------------------------
	// Member Accessor Methods
	// --------------------------------------------------------------------------

	public VpgInfo getVpgInfo(){
		return mVpgInfo;
	}
	
	// --------------------------------------------------------------------------
	// Helper Methods
	// --------------------------------------------------------------------------

	private static Collection getVpgInfo(ProductInfo pInfos[]) {
		// Collects every VpgInfo of each given product into one list and sorts it by natural
		// order, so product-level operations queue VPGs in that order.
		ArrayList tmp = new ArrayList();
		VpgManager vpgMgr = VpgManager.getInstance();
		for (int i = 0; i < pInfos.length; ++i) {
			tmp.addAll(vpgMgr.getVpgInfo(pInfos[i]));
		}
		Collections.sort(tmp);
		return tmp;
	}

	// --------------------------------------------------------------------------
	// DeleteVolume
	// --------------------------------------------------------------------------

	public static boolean canDeleteVolume(ExternalVolumeInfo exVol) {

		// Accepts every volume; the disconnect and path-check checks below likewise always return
		// true.
		boolean flgOk = true;

		return flgOk;
	}

	public static void doDeleteVolume(ExternalVolumeInfo exVol[]) {
		// mOperation must be set before setPreset, which passes it to PresetManager.add with each
		// new entry.
		mOperation = OP_DELVOL;
		setPreset(exVol);
	}

	// --------------------------------------------------------------------------
	// DisconnectSubsystem
	// --------------------------------------------------------------------------

	public static boolean canDisconnectSubsystem(ProductInfo pInfo) {
		boolean flgOk = true;

		return flgOk;
	}

	public static void doDisconnectSubsystem(ProductInfo pInfo[]) {
		mOperation = OP_DISCONNECT;
		setPreset(pInfo);
	}

	// --------------------------------------------------------------------------
	// DisconnectVolumeInfo
	// --------------------------------------------------------------------------

	public static boolean canDisconnectVolume(ExternalVolumeInfo exVol) {

		boolean flgOk = true;

		return flgOk;
	}

	public static void doDisconnectVolume(ExternalVolumeInfo exVol[]) {
		mOperation = OP_DISCONNECT;
		setPreset(exVol);
	}

	// --------------------------------------------------------------------------
	// Check Path and Restore Volume
	// --------------------------------------------------------------------------

	public static boolean canCheckPathAndRestoreVol(ProductInfo pInfo) {
		boolean flgOk = true;

		return flgOk;
	}

	public static void doCheckPathAndRestoreVol(ProductInfo pInfo[]) {
		mOperation = OP_CHECKPATH;
		setPreset(pInfo);
	}

	public static boolean canCheckPathAndRestoreVol(ExternalVolumeInfo exVol) {
		boolean flgOk = true;

		return flgOk;
	}

	public static void doCheckPathAndRestoreVol(ExternalVolumeInfo exVol[]) {
		mOperation = OP_CHECKPATH;
		setPreset(exVol);
	}

	// --------------------------------------------------------------------------
	// Cache Mode
	// --------------------------------------------------------------------------

	public static boolean canChangeCacheMode(ExternalVolumeInfo exVol, boolean enable) {

		boolean flgOk = false;

		// CMD device should not be used in this management.
		if (!exVol.isCmd()) {

		   // Allowed only when the requested state differs from the current one, so volumes
		   // already in that state are filtered out.
		   flgOk = (exVol.isCacheModeEnable() != enable);

		}

		return flgOk;
	}

	public static void doChangeCacheMode(ExternalVolumeInfo eVs[], boolean enable) {

		ArrayList tmp = new ArrayList(eVs.length);
		for (int i = 0; i < eVs.length; ++i) {
			if (canChangeCacheMode(eVs[i] ,enable)) {
				tmp.add(eVs[i]);
			}
		}

		// If no volume needs a change, the call returns before touching mOperation, leaving any
		// earlier operation in place.
		if (tmp.isEmpty()) {
			return;
		}

		if (enable) {
			mOperation = OP_CHG_CACHE_MODE_ENABLE;
		} else {
			mOperation = OP_CHG_CACHE_MODE_DISABLE;
		}
		ExternalVolumeInfo allowedList[] = (ExternalVolumeInfo[])
			tmp.toArray(new ExternalVolumeInfo[tmp.size()]);
		setPreset(allowedList);		
		// The new value is written onto each filtered volume's remote object right after queuing,
		// so isCacheModeEnable reports it before apply; removePreset writes the old value back.
		for (int i = 0; i < allowedList.length; ++i) {
			allowedList[i].getEXDExternalVolume().setCacheMode(enable);
		}
	}

	// --------------------------------------------------------------------------
	// Inflow Control
	// --------------------------------------------------------------------------

	public static boolean canChangeInflowControl(ExternalVolumeInfo exVol, boolean enable) {

		// Unlike the cache-mode check there is no command-device exclusion; only a differing
		// current state is required.
		boolean flgOk = exVol.isInflowControlEnable() != enable;

		return flgOk;
	}

	public static void doChangeInflowControl(ExternalVolumeInfo eVs[], boolean enable) {

		ArrayList tmp = new ArrayList(eVs.length);
		for (int i = 0; i < eVs.length; ++i) {
				if (canChangeInflowControl(eVs[i] ,enable)) {
					tmp.add(eVs[i]);
				}
		}

		if (tmp.isEmpty()) {
			return;
		}

		if (enable) {
			mOperation = OP_CHG_INFLOW_CTL_ENABLE;
		} else {
			mOperation = OP_CHG_INFLOW_CTL_DISABLE;
		}
		ExternalVolumeInfo allowedList[] = (ExternalVolumeInfo[])tmp.toArray(
				new ExternalVolumeInfo[tmp.size()]);

		setPreset(allowedList);
		for( int i = 0; i < allowedList.length; ++i ) {
			allowedList[i].getEXDExternalVolume().setInflowControl(enable);
		}
	}

	// --------------------------------------------------------------------------
	// PresetManager
	// --------------------------------------------------------------------------

	private static int mPresetEntryCount = 0;
	
	/**
	 * Skips VPGs already flagged as modified, so a VPG that enterPreset has marked is not queued a
	 * second time.
	 */
	private static void setPreset(ProductInfo pInfo[]) {
		PresetManager mgr = PresetManager.getInstance();
		Iterator itr = getVpgInfo(pInfo).iterator();
		while (itr.hasNext()) {
			VpgInfo info = (VpgInfo)itr.next();
			if (!info.isModify()) {
				mgr.add(new ExternalVolumeMaintenanceData(info) , mOperation);
			}
		}
	}

	/**
	 * Per-volume variant: each volume's VpgInfo is queued under the same modify check.
	 */
	private static void setPreset(ExternalVolumeInfo exVol[]) {
		PresetManager mgr = PresetManager.getInstance();
		for (int i = 0; i < exVol.length; ++i) {
			VpgInfo info = exVol[i].getVpgInfo();
			if (!info.isModify()) {
				mgr.add(new ExternalVolumeMaintenanceData(info) , mOperation);
			}
		}
	}

	// --------------------------------------------------------------------------
	// refrectModifyValue
	// --------------------------------------------------------------------------

	static void refrectModifyValue(ExternalVolumeInfo exVol[]) {
		if( (mOperation == OP_CHG_CACHE_MODE_ENABLE) ) {
			for (int i = 0; i < exVol.length; ++i) {
				ExternalVolumeInfo dMaintVol = exVol[i];
				if (dMaintVol.isModify()) {
					EXDExternalVolume exVolInfo = dMaintVol.getEXDExternalVolume();
					exVolInfo.setCacheMode(true);
				}
			}
		}else if((mOperation == OP_CHG_CACHE_MODE_DISABLE)){
			for (int i = 0; i < exVol.length; ++i) {
				ExternalVolumeInfo dMaintVol = exVol[i];
				if (dMaintVol.isModify()) {
					EXDExternalVolume exVolInfo = dMaintVol.getEXDExternalVolume();
					exVolInfo.setCacheMode(false);
				}
			}
		}else if( (mOperation == OP_CHG_INFLOW_CTL_ENABLE) ){
			for (int i = 0; i < exVol.length; ++i) {
				ExternalVolumeInfo dMaintVol = exVol[i];
				if (dMaintVol.isModify()) {
					EXDExternalVolume exVolInfo = dMaintVol.getEXDExternalVolume();
					exVolInfo.setInflowControl(true);
				}
			}
		}else  if( (mOperation == OP_CHG_INFLOW_CTL_DISABLE) ) {
			for (int i = 0; i < exVol.length; ++i) {
				ExternalVolumeInfo dMaintVol = exVol[i];
				if (dMaintVol.isModify()) {
					EXDExternalVolume exVolInfo = dMaintVol.getEXDExternalVolume();
					exVolInfo.setInflowControl(false);
				}
			}
		}
	}
		
	// --------------------------------------------------------------------------
	// Operation Methods
	// --------------------------------------------------------------------------

	public int compareTo(Object obj) {
		// Orders entries by the VPG's PG index; obj may be another entry or an RJiPGIndex.
		return getCompValue(this).compareTo(getCompValue(obj));
	}

	/**
	 * Any other argument type makes the cast fail and yields false.
	 */
	public boolean equals(Object obj) {
		try {
			return getCompValue(this).equals(getCompValue(obj));
		} catch (ClassCastException e) {
			return false;
		}
	}

	public String toString() {
		return mVpgInfo.toString();
	}

	/**
	 * An entry maps to its EXDVpg, which is itself an RJiPGIndex; any non-entry argument is cast
	 * directly.
	 */
	private static RJiPGIndex getCompValue(Object obj) {
		RJiPGIndex rmi;
		if (obj instanceof ExternalVolumeMaintenanceData) {
			rmi = ((ExternalVolumeMaintenanceData)obj).getVpgInfo().getEXDVpg();
		} else {
			rmi = (RJiPGIndex)obj;
		}
		return rmi;
	}
	
}
