/*
 * Turns external-storage model objects (external subsystems, path groups, physical paths, external
 * volumes, target ports) into display strings, and filters them down to what the current
 * resource-group rules allow. The display methods map numeric codes and flags to guidance text
 * through the inherited guidanceHandle, and fall back to "?" when input is missing or a code is
 * unknown. The filtering methods wrap IDs in one-element port or parity-group index lists and ask
 * a SJctrResourceGroupUtility which of them are usable or impossible, then sort the results. The
 * static lookups walk from an LDEV to its external parity group, path group, subsystem and
 * profile, or from a physical path to its port detail and iSCSI target path. Loading the class
 * runs changeMacro once, which may replace the default subsystem volume and path group ID limits
 * with a macro value.
 */
package lanvivan.sn2.controller.com;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDExternalVolumeEx;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDSubsystemEx;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.data.SJmoMacroMgr;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Holds external-storage constants, static lookup tables and the display and filter helpers; it
 * implements SJctrGuidIdDefinition and inherits its handles from SJctrStringUtility.
 */
public class SJctrExtUtility extends SJctrStringUtility implements SJctrGuidIdDefinition{
	/**
	 * Macro key read by changeMacro; its value sets SUBSYSTEM_MAPVOL_MAX and PATHGROUPID_MAX.
	 */
	public static final String KEY_EXTGRP_MAX_DKC = "EXTGRP_MAX_DKC";

	/**
	 * Path mode codes compared in toPathModeDisplay and getAsymmetricAccessStatDisplay; no
	 * constant is defined for 4, so a mode of 4 shows as "?".
	 */
	public static final byte PATHMODE_MULTI = 0;
	public static final byte PATHMODE_SINGLE = 1;
	public static final byte PATHMODE_ACTIVE_STANDBY = 2;
	public static final byte PATHMODE_ACTIVE_STANDBY_LU = 3;
	public static final byte PATHMODE_ALUA = 5;
	
	// Load balancing modes
	public static final short LBM_NORMAL_ROUNDROBIN = 0;
	/**
	 * Load balancing codes are matched in getLBMDisplay, and any other value shows as "?".
	 */
	public static final short LBM_EXTENDED_ROUNDROBIN = 1;
	public static final short LBM_DISABLE = 2;

	/**
	 * Placed only between the attribute texts joined by getAttribute, never before the first or
	 * after the last.
	 */
	public static final String EXTVOL_ATTR_SEPARATOR = ", ";

	public static final int QDEPTH_MIN = 2;
	public static final int QDEPTH_MAX = 128;

	public static final int IOTOV_MIN = 5;
	public static final int IOTOV_MAX = 240;

	public static final int PATHBLKWATCH_MIN = 5;
	public static final int PATHBLKWATCH_MAX = 180;

	public static final int UVM_FB4_MIN = 1;
	public static final int UVM_FB4_MAX = 16384;
	public static final int UVM_PG_MIN = 1;
	public static final int UVM_PG_MAX = 4096;
	/**
	 * Also sizes the physical-path hash sets: the number of path groups times this value is the
	 * initial capacity.
	 */
	public static final int PATHGROUP_EXTERNALPATH_MAX = 8;
	public static final int PORT_PHYSICALPATH_MAX = 2048;

	/**
	 * Deliberately not final: changeMacro may overwrite it with the macro value during class
	 * loading. It also sets the initial capacity of the lists built in
	 * getUsableExdVolInfoonPathGrp and getImpossibleExdPgList.
	 */
	public static int SUBSYSTEM_MAPVOL_MAX = 63232;

	public static final int PATHGROUP_VOLUME_MAX = 4096;
	public static final int UVM_LDEV_MAX_PG = 2048;
	
	public static final String NO_VALUEDISPLAY = "-";

	/** No value selected. */
	public static final int ST_INVALID = -1;

	public static final int PATHGROUPID_MIN = 0;
	/**
	 * Not final, because changeMacro sets it to one less than the macro value; with the default of
	 * 63232 volumes this gives 63231.
	 */
	public static int PATHGROUPID_MAX = 63231;

	/**
	 * FC drive
	 */
	public static final short DRIVE_TYPE_FC = 0;
	
	/**
	 * SATA drive
	 */
	public static final short DRIVE_TYPE_SATA = 1;
	
	/**
	 * Shown with the same SATA guidance text as DRIVE_TYPE_SATA in getDriveInfoDisplay.
	 */
	public static final short DRIVE_TYPE_BD = 2;
	
	/**
	 * SSD drive
	 */
	public static final short DRIVE_TYPE_SSD = 3;
	
	/**
	 * Inherit drive
	 */
	public static final String INHERITDRIVE_DISP = "+";
	
	// Path State Active Optimized Flag
	public static final byte ST_ACTIVE_OPT = (byte) 0xC0; /* 1100 0000b */

	// Path State Active Non-optimized Flag
	public static final byte ST_ACTIVE_NONOPT = (byte) 0x80; /* 1000 0000b */

	// Path State Add External Volume Flag
	public static final byte ST_ADDING_EXTVOL = (byte) 0x00; /* 0000 0000b */

	// Generic profile
	public static final int GENERIC_PROFILE = 0xFE;

	/** Definition of invalid value. */
	public static final int INVALID_VALUE = -1;
	/**
	 * Bit mask constant; it is not read anywhere in this class.
	 */
	public static final byte BIT_ALUA_SUPPORT = (byte) 0x04; // 0000 0100b
	
	public static final String GUID_DEPEND_SEL_EXT_VOL = "DEPEND_SEL_EXT_VOL";

	public static final String GUID_ACTIVE_OPT = "ACTIVE_OPT";
	public static final String GUID_ACTIVE_NONOPT = "ACTIVE_NONOPT";

	public static final String GUID_NORMAL = "NORMAL";
	public static final String GUID_HUVM_NOT_RESERV = "NOT_RESERVED";
	public static final String GUID_HUVM_HA_RESERV = "HA_RESERVED";


	/**
	 * ODM cache mode codes returned by getIomodeName, matched in getCacheModeDisplay.
	 */
	public static final int CACHE_MODE_ENABLE = 0;
	public static final int CACHE_MODE_DISABLE = 1;
	public static final int CACHE_MODE_WRITE_SYNC = 2;
	public static final int CACHE_MODE_THROUGH = 3;
	public static final int CACHE_MODE_CHECK = 4;
	public static final int CACHE_MODE_PEND = 5;

	/**
	 * ODM cache status codes; NONE and ROUTINE add nothing to the display, while CHANGE and
	 * FAILURE add a parenthesised suffix.
	 */
	public static final int CACHE_STATUS_NONE = 0;
	public static final int CACHE_STATUS_ROUTINE = 1;
	public static final int CACHE_STATUS_CHANGE = 2;
	public static final int CACHE_STATUS_FAILURE = 3;

	/**
	 * Wraps the cache status text, so a changing status appears as "(" + text + ")" right after
	 * the mode text with no space.
	 */
	public static final String CACHESTATUS_FORMAT = "(%s)";
	
	public static final String GUIDE_MIG_VOL = "MANAGE_MIGRATION";
	
	public static final String GUIDE_WRITE_SYNC = "WRITE_SYNC";
	public static final String GUIDE_THROUGH = "THROUGH";
	public static final String GUIDE_CHKECK = "CHECK";
	public static final String GUIDE_PEND = "PEND";
	public static final String GUIDE_CACHE_STATUS_CHANGING = "STATUS_CHANGING";
	public static final String GUID_MIXED = "MIXED";
	public static final String GUIDE_CACHE_STATUS_ERROR = "ERROR_TITLE";
	// Cache Mode cache
	private static WeakHashMap<String , WeakReference<String>> strCacheModeMap = new WeakHashMap<String , WeakReference<String>>();
	
	/**
	 * Contains two port attribute values and is filled in the static block below; it is public and
	 * mutable, so other code can change its contents.
	 */
	public static final Set<Byte> DISCOVERY_PORT_ATTR_SET = new HashSet<Byte>();
	static {
		// The static block runs after the static fields above it have their initial values, so
		// changeMacro overwrites the defaults of SUBSYSTEM_MAPVOL_MAX and PATHGROUPID_MAX rather
		// than being overwritten by them.
		DISCOVERY_PORT_ATTR_SET.add((byte) 6);
		DISCOVERY_PORT_ATTR_SET.add((byte) 9);
		changeMacro();
	}
	
	/**
	 * getStatusDisplay indexes this table by position, so row n must stay at index n; the first
	 * column repeats the code but is never read. Codes 0 and 4 map to the unknown key and
	 * therefore also get a hex suffix.
	 */
	private static Object[][] StatusInfo = {
		{0, "EXT_STATUS_UNKNOWN"},
		{1, "EXT_STATUS_NORMAL"},
		{2, "EXT_STATUS_DISCONNECT"},
		{3, "EXT_STATUS_CHECKING"},
		{4, "EXT_STATUS_UNKNOWN"},
		{5, "EXT_STATUS_DESTAGE"},
		{6, "EXT_STATUS_DISCONNECT"},
		{7, "EXT_STATUS_DISCONNECT"},
		{8, "EXT_STATUS_WARNING"},
		{9, "EXT_STATUS_BLOCKADE"},
		{10, "EXT_STATUS_DESTAGE_FAILED"},
	};
	/**
	 * getDetailStatusDisplay uses the high nibble of a code as the row and the low nibble as the
	 * entry. For example 0x41 (65) picks row 4, entry 1, the standby key. Empty rows, short rows
	 * and rows 13 to 15 make a code fall back to the unknown key; the first column is
	 * informational only.
	 */
	private static Object[][][] DetailStatusInfo = 
		{
		{
			{0, "EXT_STATUS_UNKNOWN"},
			{1, "EXT_STATUS_CHECKING"},
			{2, "EXT_STATUS_PORT_CANT_DETECT"},
			{3, "EXT_STATUS_BLOCKADE"},
			{4, "EXT_STATUS_DEVICE_CHANGED"},
			{5, "EXT_STATUS_LDEVSIZE_REDUCED"},
			{6, "EXT_STATUS_NOT_READY"},
			{7, "EXT_STATUS_ILLIGAL_REQUEST"},
			{8, "EXT_STATUS_COMMAND_ABORTED"},
			{9, "EXT_STATUS_BUSY"},
			{10, "EXT_STATUS_LDEV_RESERVED"},
			{11, "EXT_STATUS_RESPONSE_ERROR"},
			{12, "EXT_STATUS_TIMEOUT"},
			{13, "EXT_STATUS_PORT_INITIATOR"},
			{14, "EXT_STATUS_UNKNOWN"},
			{15, "EXT_STATUS_PORT_UNKNOWN"},
		},{
			{16, "EXT_STATUS_ILLEGAL_ERROR"},
			{17, "EXT_STATUS_TARGET_ERROR"},
			{18, "EXT_STATUS_UNAVALABLE"},
			{19, "EXT_STATUS_BACK_OFF"},
			{20, "EXT_STATUS_DEV_CHK_ERROR"},
			{21, "EXT_STATUS_MEDIUM_ERROR"},
			{22, "EXT_STATUS_UNKNOWN"},
			{23, "EXT_STATUS_UNKNOWN"},
			{24, "EXT_STATUS_UNKNOWN"},
			{25, "EXT_STATUS_UNKNOWN"},
			{26, "EXT_STATUS_UNKNOWN"},
			{27, "EXT_STATUS_DESTAGE_FAILED"},
		},{
		},{
		},{
			{64, "EXT_STATUS_NORMAL"},
			{65, "EXT_STATUS_STANDBY"},
			{66, "EXT_STATUS_PASSIVE"},
			{67, "EXT_STATUS_UNKNOWN"},					
			{68, "EXT_STATUS_NORMAL"},
			{69, "EXT_STATUS_PASSIVE"},
		},{
		},{
		},{
		},{
			{128, "EXT_STATUS_DISCONNECT"},
		},{
		},{
		},{
		},{
			{192, "EXT_STATUS_CHECKING"},
		}
	};

	/**
	 * Hands the three handles to the superclass; guidanceHandle and dataChange used by the display
	 * methods below come from there.
	 */
	public SJctrExtUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) {
		super(dc, ghi, mhi);
	}

	/**
	 * Reads the KEY_EXTGRP_MAX_DKC macro through the singleton model manager and macro manager. If
	 * either manager or the macro is missing, or the value is not a Long, it only logs a warning
	 * and keeps the default limits. Example: a macro value of 16384 sets SUBSYSTEM_MAPVOL_MAX to
	 * 16384 and PATHGROUPID_MAX to 16383.
	 */
	private static void changeMacro(){
		SJmoModelMgr modelMgr = (SJmoModelMgr)SJcSingletonManagerUty.getInstance(SJmoModelMgr.class);
		
		if(modelMgr == null){
			SJctrLogUty.warn(SJctrExtUtility.class.getSimpleName(), "changeMacro", "Getting Model manager failed.");
			return;
		}
		SJmoMacroMgr macroMgr = modelMgr.getMacroMgr();
		if(macroMgr == null){
			SJctrLogUty.warn(SJctrExtUtility.class.getSimpleName(), "changeMacro", "Getting Macro manager failed.");
			return;
		}
		
		//get macro
		Object obj = null;
		try{
			obj = macroMgr.getMacroObj(KEY_EXTGRP_MAX_DKC);
			if(obj != null){
				// intValue narrows the Long, so only values that fit in an int carry over
				// unchanged.
				SUBSYSTEM_MAPVOL_MAX = ((Long)obj).intValue();
				// The largest path group ID is one below the macro value.
				PATHGROUPID_MAX = ((Long)obj).intValue()-1;
			}else{
				SJctrLogUty.warn(SJctrExtUtility.class.getSimpleName(), "changeMacro", "Getting Macro \"" + KEY_EXTGRP_MAX_DKC + "\" failed.");
			}
		}catch(ClassCastException e){
			SJctrLogUty.warn(SJctrExtUtility.class.getSimpleName(), "changeMacro", "Getting Macro failed from Class Cast Exception.");
		}
		
	}
	/**
	 * Builds "vendor / model / serial" and shows "?" for any part it cannot get. For a generic
	 * profile (0xFE) the vendor comes from the subsystem, which must then be an EXDSubsystemEx or
	 * the cast throws; otherwise the vendor comes from the profile. When subsystem is null,
	 * profileID stays -1, so a given profile supplies both vendor and model and the serial is "?".
	 */
	public String toSubSystemName(SJmoExdSubsystemInfo subsystem, SJmoExdProfileInfo profile){
        String vendor= "?";
        String model= "?";
        String selialId = "?";
        int profileID = -1;
        if(subsystem != null){
            selialId = subsystem.getRmiExdSubsystemInfo().getSerialId();
            profileID = subsystem.getRmiExdSubsystemInfo().referProfileId();
            if(profileID == GENERIC_PROFILE){
                EXDSubsystemEx subsystemEx = (EXDSubsystemEx) subsystem.getRmiExdSubsystemInfo();
                vendor = subsystemEx.getVendor();
            }
        }
        if(profile != null){
        	if (profileID != GENERIC_PROFILE) {
        		vendor = profile.getRmiExdProfileInfo().getVender();
        	}
            model = profile.getRmiExdProfileInfo().getProduct();
        }
        return toSubSystemName(vendor, model, selialId);
    }
	
	/**
	 * external Subsystem Display Name
	 * 
	 * @param vendor
	 * @param model
	 * @param serial
	 * @return
	 */
	public String toSubSystemName(String vendor, String model, String serial) {
		// Plain concatenation: null parts appear as "null", and no part is trimmed or checked.
		final String SEPARATOR = " / ";
		StringBuilder buf = new StringBuilder();
		buf.append(vendor);
		buf.append(SEPARATOR);
		buf.append(model);
		buf.append(SEPARATOR);
		buf.append(serial);
		return buf.toString();
	}
	

	/**
	 * external PathGroupID Display
	 * 
	 * @param pathGroupID
	 * @return
	 */
	public String toPathGroupIDDisplay(int pathGroupID) {
		// Guidance text followed directly by the decimal ID with no separator; for example ID 12
		// gives the guidance text then "12".
		StringBuffer buf = new StringBuffer();
		String name = guidanceHandle.getGuidance("UVM", "EXT_PATHGROUP");
		buf.append(name);
		buf.append(Integer.toString(pathGroupID));
		return buf.toString();
	}

	/**
	 * getExternalPathNum
	 * 
	 * @param pathGroup
	 * @return
	 */
	public int getExternalPathNum(SJmoExdPathGroupInfo pathGroup) {
		// Counts every slot that is not -1 across the whole array, including slots after a -1,
		// unlike the loops below that stop at the first -1. A null path group gives 0.
		int num = 0;
		int[] pathList;

		if (pathGroup != null) {
			pathList = pathGroup.getRmiExdPathGroupInfo()
			.referAllPhysicalPathList();
			for (int index = 0; index < pathList.length; index++) {
				if (pathList[index] != -1) {
					num++;
				}
			}
		}
		return num;
	}

	/**
	 * ExternalVolume to Base Emulation Type display
	 * 
	 * @param volumeInfo
	 * @return
	 */
	public String toBaseEmulationDisplay(SJmoExdVolumeInfo volumeInfo) {
		// Delegates to the int overload; volumeInfo must not be null.
		return toBaseEmulationDisplay(volumeInfo.getRmiExdVolumeInfo()
				.getIBaseEmulationType());
	}

	/**
	 * int to Base Emulation Type display
	 * 
	 * @param emu
	 * @return
	 */
	public String toBaseEmulationDisplay(int emu) {
		// The data-change lookup returns "N/A" for emulation types it does not know, and this
		// method shows those as "?".
		String ret = dataChange.getEmulationTypeName(emu);
		if(ret.equals("N/A")){
			ret = "?";
		}
		return ret;
	}


	/**
	 * direct to path mode display
	 * 
	 * @param volumeInfo
	 * @return
	 */
	public String toPathModeDisplay(SJmoExdVolumeInfo volumeInfo) {
		// Delegates to the int overload with the volume's path mode; volumeInfo must not be null.
		return toPathModeDisplay(volumeInfo.getRmiExdVolumeInfo().getPathMode());
	}

	/**
	 * int to path mode display
	 * 
	 * @param pathMode
	 * @return
	 */
	public String toPathModeDisplay(int pathMode) {
		// Stays "?" for any mode not listed in the switch, such as 4.
		String ret = "?";
		switch (pathMode) {
		case PATHMODE_MULTI:
			ret = guidanceHandle.getGuidance("UVM", "PATHMODE_MUTLI");
			break;

		case PATHMODE_SINGLE:
			ret = guidanceHandle.getGuidance("UVM", "PATHMODE_SINGLE");
			break;
			
		case PATHMODE_ALUA:
			ret = guidanceHandle.getGuidance("UVM", "PATHMODE_ALUA");
			break;
			
		// Active-standby modes are shown as single
		case PATHMODE_ACTIVE_STANDBY:
		case PATHMODE_ACTIVE_STANDBY_LU:
			ret = guidanceHandle.getGuidance("UVM", "PATHMODE_SINGLE");
			break;
		default:
			break;
		}
		return ret;
	}

	/**
	 * direct to CacheMode display
	 * 
	 * @param volumeInfo
	 * @return
	 */
	public String getCacheModeDisplay(SJmoExdVolumeInfo volumeInfo) {
		// Defaults to the setting form of the text ("ENABLE"/"DISABLE") rather than the state form
		// ("ENABLED"/"DISABLED").
		return getCacheModeDisplay(volumeInfo, true);
	}

	/**
	 * direct to CacheMode display
	 * 
	 * @param volumeInfo
	 * @param settingFlg
	 * @return
	 */
	public String getCacheModeDisplay(SJmoExdVolumeInfo volumeInfo, boolean settingFlg) {
		// settingFlg chooses between the setting words and the state words for enable and disable.
		// ODM volumes show a mode plus an optional status suffix, while other volumes show only
		// their boolean cache mode.
		if (volumeInfo == null) {
			return "?";
		}

		EXDExternalVolume exdVolInfo = volumeInfo.getRmiExdVolumeInfo();
		StringBuffer ret = new StringBuffer();

		// Example: an ODM volume with mode CACHE_MODE_WRITE_SYNC and status CACHE_STATUS_CHANGE
		// shows the write-sync text followed by "(" + status-changing text + ")".
		if (exdVolInfo.isODMAttribute()) {
				// ODM cache mode details exist only on EXDExternalVolumeEx, so an ODM volume of any
				// other type shows "?".
				if (!(exdVolInfo instanceof EXDExternalVolumeEx)) {
					return "?";
				}
				EXDExternalVolumeEx volumeInfoEx = (EXDExternalVolumeEx)exdVolInfo;
				// An unknown mode code appends "?", logs a warning and still goes on to add the
				// status suffix.
				switch (volumeInfoEx.getIomodeName()) {
				case CACHE_MODE_ENABLE:
					if (settingFlg) {
						ret.append(guidanceHandle.getGuidance("ENABLE"));
					} else {
						ret.append(guidanceHandle.getGuidance("ENABLED"));
					}
					break;
				case CACHE_MODE_DISABLE:
					if (settingFlg) {
						ret.append(guidanceHandle.getGuidance("DISABLE"));
					} else {
						ret.append(guidanceHandle.getGuidance("DISABLED"));
					}
					break;
				case CACHE_MODE_WRITE_SYNC:
					ret.append(guidanceHandle.getGuidance(GUIDE_WRITE_SYNC));
					break;
				case CACHE_MODE_THROUGH:
					ret.append(guidanceHandle.getGuidance(GUIDE_THROUGH));
					break;
				case CACHE_MODE_CHECK:
					ret.append(guidanceHandle.getGuidance(GUIDE_CHKECK));
					break;
				case CACHE_MODE_PEND:
					ret.append(guidanceHandle.getGuidance(GUIDE_PEND));
					break;
				default:
					ret.append("?");
					SJctrLogUty.warn(this.getClass().getSimpleName(), "getCacheModeDisplay", "Cache Mode Invalid");
					break;
				}
	
				// An unknown status appends "(?)" and logs a warning.
				switch (volumeInfoEx.getIomodeStatus()) {
				case CACHE_STATUS_NONE:
				case CACHE_STATUS_ROUTINE:
					break;
				case CACHE_STATUS_CHANGE:
					ret.append(String.format(CACHESTATUS_FORMAT, guidanceHandle.getGuidance(GUIDE_CACHE_STATUS_CHANGING)));
					break;
				case CACHE_STATUS_FAILURE:
					ret.append(String.format(CACHESTATUS_FORMAT, guidanceHandle.getGuidance(GUIDE_CACHE_STATUS_ERROR)));
					break;
				default:
					ret.append(String.format(CACHESTATUS_FORMAT, "?"));
					SJctrLogUty.warn(this.getClass().getSimpleName(), "getCacheModeDisplay", "Cache Status Invalid");
					break;
				}
		}else {
			if (volumeInfo.getRmiExdVolumeInfo().getCacheMode()) {
				if (settingFlg) {
					ret.append(guidanceHandle.getGuidance("ENABLE"));
				} else {
					ret.append(guidanceHandle.getGuidance("ENABLED"));
				}
			} else {
				if (settingFlg) {
					ret.append(guidanceHandle.getGuidance("DISABLE"));
				} else {
					ret.append(guidanceHandle.getGuidance("DISABLED"));
				}
			}
		}
		
		// The built text goes to the inherited getCache together with the weakly keyed cache map,
		// and getCache supplies the returned string.
		return getCache(ret.toString(), strCacheModeMap);
		
	}

	/**
	 * direct to inflow control display
	 * 
	 * @param volumeInfo
	 * @return
	 */
	public String getInflowControlDisplay(SJmoExdVolumeInfo volumeInfo) {
		// Defaults to the setting form of the text.
		return getInflowControlDisplay(volumeInfo, true);
	}

	/**
	 * direct to inflow control display
	 * 
	 * @param volumeInfo
	 * @param settingFlg
	 * @return
	 */
	public String getInflowControlDisplay(SJmoExdVolumeInfo volumeInfo, boolean settingFlg) {
		// Returns "?" for a null volume; otherwise returns enable or disable text, in the setting
		// or state form chosen by settingFlg.
		String ret = "?";
		if (volumeInfo != null) {
			if (volumeInfo.getRmiExdVolumeInfo().getInflowControl()) {
				if (settingFlg) {
					ret = guidanceHandle.getGuidance("ENABLE");
				} else {
					ret = guidanceHandle.getGuidance("ENABLED");
				}
			} else {
				if (settingFlg) {
					ret = guidanceHandle.getGuidance("DISABLE");
				} else {
					ret = guidanceHandle.getGuidance("DISABLED");
				}
			}
		}
		return ret;
	}

	/**
	 * direct to priority
	 * 
	 * @param pathGroupInfo
	 * @param physicalPathInfo
	 * @return
	 */
	public int getPriority(SJmoExdPathGroupInfo pathGroupInfo,
			SJmoExdPhysicalPathInfo physicalPathInfo) {
		// physicalPathInfo must not be null; only its ID is used.
		int physicalPathId = physicalPathInfo.getRmiExdPhysicalPathInfo()
				.getId();
		return getPriority(pathGroupInfo, physicalPathId);
	}

	/**
	 * direct to priority
	 * 
	 * @param pathGroup
	 * @param physicalPathId
	 * @return
	 */
	public int getPriority(SJmoExdPathGroupInfo pathGroup, int physicalPathId) {
		// Returns the 1-based position of the first slot equal to physicalPathId, or -1 when the
		// ID is -1 or not in the list. Example: list [7, 3, -1] and ID 3 give 2. pathGroup must
		// not be null once the ID is not -1.
		int priority = -1;
		// Without a physical path ID no priority can be found.
		if (physicalPathId != -1) {
			int[] physicalathList = pathGroup.getRmiExdPathGroupInfo()
					.referAllPhysicalPathList();
			for (int index = 0; index < physicalathList.length; index++) {
				if (physicalathList[index] == physicalPathId) {
					priority = index + 1;
					break;
				}
			}
		}
		return priority;
	}

	/**
	 * int to priority display
	 * use 1origin
	 * 
	 * @param value
	 * @return priority display
	 */
	public int getPriorityDisplay(int value) {
		// Turns a 0-based value into a 1-based one; getPriority already returns 1-based positions,
		// so its result should not be passed here.
		return value + 1;
	}

	/**
	 * int to status display
	 * 
	 * @param status 
	 * @return
	 */
	public String getStatusDisplay(int status) {
		// -1 returns the plain unknown text with no hex suffix. Codes 0 to 10 are looked up in
		// StatusInfo. Higher codes, and the codes that map to the unknown key (0 and 4), get a
		// "(0x..)" suffix with the code in hex, so 12 gives the unknown text plus its hex code.
		String ret = "?";
		String key = "EXT_STATUS_UNKNOWN";

		if (status == -1){ 
			ret = guidanceHandle.getGuidance("UVM", key);
			return ret;
		}

		if (status < StatusInfo.length) {
			key = (String)StatusInfo[status][1];
		}

		ret = guidanceHandle.getGuidance("UVM", key);
		if (key.equals("EXT_STATUS_UNKNOWN")) {
			ret+= "(" + "0x" + SJctrComUtility.toHexString(status, 2, true) + ")";
		}
		
		return ret;
	}
	
	/**
	 * @param status
	 * @param destage
	 * @return
	 */
	public String getStatusDisplay(int status, int destage) {
	 	// Only status 5 gets the destage percentage, so status 5 with destage 40 ends in "(40%)";
	 	// other statuses ignore destage.
	 	String ret = getStatusDisplay(status);
	 	if (status == 0x05) {  //0x05=Destage
	 		ret += "(" + destage + "%" + ")";
	 	}
	 	return ret;
	}
	/**
	 * Splits the code into nibbles to index DetailStatusInfo. -1 gives the unknown text without a
	 * suffix, and any code that finds no entry gets the unknown text plus its hex value. Example:
	 * 0x1C has high nibble 1 and low nibble 12, but row 1 has only 12 entries, so it shows as
	 * unknown.
	 */
	public String getDetailStatusDisplay(int detailStatus) {
		String ret = "?";
		String key = "EXT_STATUS_UNKNOWN";

		 if (detailStatus == -1){ 
			 ret = guidanceHandle.getGuidance("UVM", key);
			 return ret;
		 }

		 // The 0xf0 mask ignores bits above the low byte, so 0x141 is looked up the same way as
		 // 0x41.
		 int highIndex =(detailStatus & 0xf0) >> 4;
		 int lowIndex = detailStatus & 0x0f;
		 
		 if((highIndex < DetailStatusInfo.length)  &&
				 (lowIndex < DetailStatusInfo[highIndex].length)) {
			 key = (String)DetailStatusInfo[highIndex][lowIndex][1];
		 }
		 
		ret = guidanceHandle.getGuidance("UVM", key);
		if (key.equals("EXT_STATUS_UNKNOWN")) {
			ret += "(" + "0x" + SJctrComUtility.toHexString(detailStatus, 2, true) + ")";
		}
		
		return ret;
	}

	/**
	 * @param option
	 * @return
	 */
	public String getForcibleDeletionDisplay(int option) {
		// Only 1 counts as yes; every other value, including -1, shows the "NO" guidance.
		String guid = "NO";
		if (option == 1) {
			guid = "YES";
		}
		return guidanceHandle.getGuidance(guid);
	}

	/**
	 * get Drive Information Display
	 * @param exdvol external volume
	 * @return Drive Type String
	 */
	public String getDriveInfoDisplay(SJmoExdVolumeInfo exdvol) {
		// An inherited drive gets a "+" prefix. FC and unknown drive types add no text, so an
		// inherited FC drive shows just "+" and a non-inherited one shows an empty string; a null
		// volume shows "?".
		StringBuffer buf = new StringBuffer();
		if (exdvol == null) {
			buf.append("?");
		} else {
			EXDExternalDevice exddev = exdvol.getRmiExdVolumeInfo().getExternalDeviceInfo();
			if (exddev.isInheritDrive()) {
				buf.append(INHERITDRIVE_DISP);
			}
			switch (exddev.getDriveType()) {
			case DRIVE_TYPE_FC:
				break;
			case DRIVE_TYPE_SATA:
			case DRIVE_TYPE_BD:
				buf.append(guidanceHandle.getGuidance("SATA"));
				break;
			case DRIVE_TYPE_SSD:
				buf.append(guidanceHandle.getGuidance("SSD"));
				break;
			default:
				break;
			}
		}
		return buf.toString();
	}

	/**
	 * @param pgIndex
	 * @param ldevDtlList
	 * @return
	 */
	public List<SJmoLdevDetail> getLdevDetailinPG
		(SJmoPgIndex pgIndex, List<SJmoLdevDetail> ldevDtlList) {
		// Keeps the LDEVs whose FB4 and PG both match the index, in their original order;
		// trimToSize then drops the extra capacity reserved for the full list.
		ArrayList<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(ldevDtlList.size());
		int fb4 = pgIndex.getFB4();
		int pg = pgIndex.getPG();
		for (SJmoLdevDetail ldevDtl : ldevDtlList) {
			if ((ldevDtl.getIFB4() != fb4) || (ldevDtl.getIPG() != pg)) {
				continue;
			}
			retList.add(ldevDtl);
		}
		retList.trimToSize();
		return retList;
	}

	/**
	 * @param pathGrpList
	 * @param physicalPathId
	 * @return
	 */
	public List<SJmoExdPathGroupInfo> getPathGroupListPhysicalPath(
		List<SJmoExdPathGroupInfo> pathGrpList, int physicalPathId) {
		// The inner loop stops at the first -1 in the physical path list, and the break adds each
		// group at most once even when the ID appears twice. Groups are returned in input order
		// without sorting.
		List<SJmoExdPathGroupInfo> retList = new ArrayList<SJmoExdPathGroupInfo>(pathGrpList.size());
		for (SJmoExdPathGroupInfo pathGrp : pathGrpList) {
			int[] pysicalPathIdList = pathGrp.getRmiExdPathGroupInfo().referAllPhysicalPathList();
			for(int portcnt = 0; portcnt < pysicalPathIdList.length
				&& pysicalPathIdList[portcnt] != -1; portcnt++) {
				int pathId = pysicalPathIdList[portcnt];
				if (pathId == physicalPathId) {
					retList.add(pathGrp);
					break;
				}
			}
		}
		return retList;
	}

	/**
	 * @param rsgUtil
	 * @param ldevDetailList
	 * @return
	 */
	public List<SJmoLdevDetail> getUsableLdevDtlInfo(SJctrResourceGroupUtility rsgUtil,
		List<SJmoLdevDetail> ldevDetailList) {
		// Works on a copy, so the caller's list is not changed. removeAll compares by equals, so
		// details drop out only where they equal an index returned by extractImpossibleLdev; the
		// rest are sorted by natural order.
		List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(ldevDetailList);
		List<SJmoLdevIndex> unUsableLdevList = rsgUtil.extractImpossibleLdev(ldevDetailList);
		retList.removeAll(unUsableLdevList);
		Collections.sort(retList);
		return retList;
	}

	/**
	 * @param rsgUtil
	 * @param subsystemList
	 * @param pathGrpMgr
	 * @param physicalPathMgr
	 * @param exdVolMgr
	 * @return
	 */
	public List<SJmoExdSubsystemInfo> getUsableSubsystemInfo(SJctrResourceGroupUtility rsgUtil,
		List<SJmoExdSubsystemInfo> subsystemList, SJmoExdPathGroupInfoMgr pathGrpMgr,
		SJmoExdPhysicalPathInfoMgr physicalPathMgr, SJmoExdVolumeInfoMgr exdVolMgr) {
		// A subsystem is kept when getUsableExdPathGrpInfo finds at least one usable path group
		// among all of its path groups; the result is sorted.
		List<SJmoExdSubsystemInfo> retList = new ArrayList<SJmoExdSubsystemInfo>(subsystemList.size());
		for (SJmoExdSubsystemInfo subsystem : subsystemList) {
			EXDSubsystem rmiSubsystem = subsystem.getRmiExdSubsystemInfo();
			int subsystemId = rmiSubsystem.getId();
			List<SJmoExdPathGroupInfo> pathGroupList
				= pathGrpMgr.getAlPathGroupInfoOfSubsystemId(subsystemId);
			List<SJmoExdPathGroupInfo> usableGroupList;
			usableGroupList = getUsableExdPathGrpInfo(rsgUtil, pathGroupList,
				physicalPathMgr, exdVolMgr);
			if(usableGroupList.size() != 0) {
				retList.add(subsystem);
			}
		}
		Collections.sort(retList);
		return retList;
	}

	/**
	 * @param rsgUtil
	 * @param exdPathGrpList
	 * @param physicalPathMgr
	 * @return
	 */
	public List<SJmoExdPhysicalPathInfo> getUsablePhysicalPathInfo(SJctrResourceGroupUtility rsgUtil,
		List<SJmoExdPathGroupInfo> exdPathGrpList, SJmoExdPhysicalPathInfoMgr physicalPathMgr) {
		// The set holds each physical path once, as judged by its equals and hashCode, even when
		// several groups share the path. Capacity is the group count times
		// PATHGROUP_EXTERNALPATH_MAX.
		Set<SJmoExdPhysicalPathInfo> physicalPathSet
			= new HashSet<SJmoExdPhysicalPathInfo>(exdPathGrpList.size() * SJctrExtUtility.PATHGROUP_EXTERNALPATH_MAX);
		for (SJmoExdPathGroupInfo pathGrp : exdPathGrpList) {
			EXDPathGroup rmiPathGrp = pathGrp.getRmiExdPathGroupInfo();
			int[] pysicalPathIdList = rmiPathGrp.referAllPhysicalPathList();
			// Path IDs are read up to the first -1; every ID before it must resolve in
			// physicalPathMgr, because the result is dereferenced without a null check.
			for(int portcnt = 0; portcnt < pysicalPathIdList.length
				&& pysicalPathIdList[portcnt] != -1; portcnt++) {
				int physicalPathId = pysicalPathIdList[portcnt];
				SJmoExdPhysicalPathInfo phsicalPathInfo
					= physicalPathMgr.getExdPhysicalPathInfo(physicalPathId);
				int portId = phsicalPathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();
				// Each path is checked on its own: its initiator port, narrowed to short, is
				// wrapped in a one-element list, and a non-empty result from extractPort marks the
				// path as usable.
				SJmoPortIndex portindex = new SJmoPortIndex();
				portindex.setSPort((short)portId);
				List<SJmoPortIndex> portList = new ArrayList<SJmoPortIndex>();
				portList.add(portindex);
				List<SJmoPortIndex> extractPortList = rsgUtil.extractPort(portList);
				if(extractPortList.size() != 0) {
					physicalPathSet.add(phsicalPathInfo);
				}
			}
		}
		List<SJmoExdPhysicalPathInfo> retList
			= new ArrayList<SJmoExdPhysicalPathInfo>(physicalPathSet);
		Collections.sort(retList);
		return retList;
	}

	/**
	 * @param exdPathGrpList
	 * @param physicalPathMgr
	 * @return
	 */
	public List<SJmoExdPhysicalPathInfo> getAllPhysicalPathInfo(
		List<SJmoExdPathGroupInfo> exdPathGrpList, SJmoExdPhysicalPathInfoMgr physicalPathMgr) {
		// Same walk as getUsablePhysicalPathInfo but with no port filter: every path before the
		// first -1 is collected once, and the result is sorted.
		Set<SJmoExdPhysicalPathInfo> physicalPathSet
			= new HashSet<SJmoExdPhysicalPathInfo>(exdPathGrpList.size() * SJctrExtUtility.PATHGROUP_EXTERNALPATH_MAX);
		for (SJmoExdPathGroupInfo pathGrp : exdPathGrpList) {
			EXDPathGroup rmiPathGrp = pathGrp.getRmiExdPathGroupInfo();
			int[] pysicalPathIdList = rmiPathGrp.referAllPhysicalPathList();
			for(int portcnt = 0; portcnt < pysicalPathIdList.length
				&& pysicalPathIdList[portcnt] != -1; portcnt++) {
				int physicalPathId = pysicalPathIdList[portcnt];
				SJmoExdPhysicalPathInfo phsicalPathInfo
					= physicalPathMgr.getExdPhysicalPathInfo(physicalPathId);
				physicalPathSet.add(phsicalPathInfo);
			}
		}
		List<SJmoExdPhysicalPathInfo> retList
			= new ArrayList<SJmoExdPhysicalPathInfo>(physicalPathSet);
		Collections.sort(retList);
		return retList;
	}

	 /**
	 * @param rsgUtil
	 * @param exdPathGrpList
	 * @param physicalPathMgr
	 * @param exdVolMgr
	 * @return
	 */
	public List<SJmoExdPathGroupInfo> getUsableExdPathGrpInfo(
		SJctrResourceGroupUtility rsgUtil,
		List<SJmoExdPathGroupInfo> exdPathGrpList,
		SJmoExdPhysicalPathInfoMgr physicalPathMgr, SJmoExdVolumeInfoMgr exdVolMgr) {
		 // Each group is tested alone. The port test comes first and, when it passes, continue
		 // skips the more costly volume lookup, so a group is added at most once. The result is
		 // sorted.
		 List<SJmoExdPathGroupInfo> retList = new ArrayList<SJmoExdPathGroupInfo>(exdPathGrpList.size());
		 for (SJmoExdPathGroupInfo pathgrp : exdPathGrpList) {
			 List<SJmoExdPathGroupInfo> pathGrpList = new ArrayList<SJmoExdPathGroupInfo>();

			// 1) usable when at least one of its physical paths is on a usable port.
			pathGrpList.add(pathgrp);
			 List<SJmoExdPhysicalPathInfo> usablePathList
			 	= getUsablePhysicalPathInfo(rsgUtil, pathGrpList, physicalPathMgr);
			 if (usablePathList.size() != 0) {
				 retList.add(pathgrp);
				 continue;
			 }

			// 2) otherwise usable when at least one of its external volumes is in a usable parity group.
			EXDPathGroup rmiPathGrpInfo = pathgrp.getRmiExdPathGroupInfo();
			int pathGrpId = rmiPathGrpInfo.getPathGroupID();
			SJmoExdVolumeInfoOnPathGroup exdVolOnPathGrp
				= exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
			// exdVolMgr must return a non-null holder for every path group ID, because the holder
			// is used without a check.
			List<SJmoExdVolumeInfo> exdVolList = exdVolOnPathGrp.getAlExdVolumeInfo();
			List<SJmoExdVolumeInfo> usebleExdVolList
				= getUsableExdVolInfo(rsgUtil, exdVolList);
			if (usebleExdVolList.size() != 0){
				retList.add(pathgrp);
			}
		}
		Collections.sort(retList);
		return retList;
	}

	 /**
	 * @param rsgUtil
	 * @param exdVolList
	 * @return
	 */
	public List<SJmoExdVolumeInfo> getUsableExdVolInfo(SJctrResourceGroupUtility rsgUtil,
		List<SJmoExdVolumeInfo> exdVolList) {
		 // Each volume's FB4 and PG become a one-element parity group list for extractPg, and a
		 // non-empty answer keeps the volume. Volumes are sorted by natural order.
		 List<SJmoExdVolumeInfo> retList = new ArrayList<SJmoExdVolumeInfo>(exdVolList.size());
		for (SJmoExdVolumeInfo exdVol : exdVolList) {
			EXDExternalVolume rmiExdVol = exdVol.getRmiExdVolumeInfo();
			SJmoPgIndex pgIndex = new SJmoPgIndex();
			pgIndex.setFB4(rmiExdVol.getIFB4());
			pgIndex.setPG(rmiExdVol.getIPG());
			 List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>();
			 pgList.add(pgIndex);
			 List<SJmoPgIndex> used_Pg = rsgUtil.extractPg(pgList);
			 if (used_Pg.size() != 0) {
				 retList.add(exdVol);
			 }
		 }
		 Collections.sort(retList);
		 return retList;
	}

	/**
	 * @param rsgUtil
	 * @param exdPathGrpList
	 * @param exdVolMgr
	 * @return
	 */
	public List<SJmoExdVolumeInfo> getUsableExdVolInfoonPathGrp(
		SJctrResourceGroupUtility rsgUtil, List<SJmoExdPathGroupInfo> exdPathGrpList,
		SJmoExdVolumeInfoMgr exdVolMgr) {
		 // Collects usable volumes across all given path groups with no removal of duplicates,
		 // then sorts them; the initial capacity follows SUBSYSTEM_MAPVOL_MAX, including any macro
		 // override.
		 List<SJmoExdVolumeInfo> retList = new ArrayList<SJmoExdVolumeInfo>
		 	(SJctrExtUtility.SUBSYSTEM_MAPVOL_MAX);
		 for (SJmoExdPathGroupInfo pathGrp : exdPathGrpList) {
			 int pathGrpId = pathGrp.getRmiExdPathGroupInfo().getPathGroupID();
			 SJmoExdVolumeInfoOnPathGroup exdVolonPathGrp = exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrpId);
			 List<SJmoExdVolumeInfo> exdVolList = exdVolonPathGrp.getAlExdVolumeInfo();
			 List<SJmoExdVolumeInfo> usableexdVolList = getUsableExdVolInfo(rsgUtil, exdVolList);
			 retList.addAll(usableexdVolList);
		 }
		 Collections.sort(retList);
		 return retList;
	}

	/**
	 * Lists the ODM attribute first and then data direct mapping, which only EXDExternalVolumeEx
	 * instances can report. Both give "ODM text, DDM text", one gives just that text, none gives
	 * an empty string, and a null volume gives "?".
	 */
	public String getAttribute(SJmoExdVolumeInfo volumeInfo) {
		if (volumeInfo == null) {
			return "?";
		}

		List<String> strAttrList = new ArrayList<String>();

		EXDExternalVolume exdVol = volumeInfo.getRmiExdVolumeInfo();
		if (exdVol.isODMAttribute()) {
			String attr = guidanceHandle.getGuidance("ODM_VOL");
			strAttrList.add(attr);
		}
		if (exdVol instanceof EXDExternalVolumeEx) {
			EXDExternalVolumeEx exdVolEx = (EXDExternalVolumeEx)exdVol;
			if (exdVolEx.isDDMAttribute()) {
				String attr = guidanceHandle.getGuidance("DATA_DIRECT_MAPPING");
				strAttrList.add(attr);
			}
		}
		
		return  joinString(EXTVOL_ATTR_SEPARATOR, strAttrList);
	}
	/**
	 * get LBM Display
	 * @param lbm
	 * @return
	 */
	public String getLBMDisplay(short lbm) {
		// Defaults to the setting form for the disabled mode.
		return getLBMDisplay(lbm, true);
	}

	/**
	 * get LBM Display
	 * @param lbm
	 * @param settingFlg flag
	 * @return
	 */
	public String getLBMDisplay(short lbm, boolean settingFlg) {
		// Normal and extended round robin always use their own texts; settingFlg only affects
		// LBM_DISABLE, and unknown modes stay "?".
		String ret = "?";
		switch (lbm) {
		case LBM_NORMAL_ROUNDROBIN:
			ret = guidanceHandle.getGuidance("UVM", "LBM_NORMAL");
			break;
		case LBM_EXTENDED_ROUNDROBIN:
			ret = guidanceHandle.getGuidance("UVM", "LBM_EXTENDED");
			break;
		case LBM_DISABLE:
			if (settingFlg) {
				ret = guidanceHandle.getGuidance("DISABLE");
			} else {
				ret = guidanceHandle.getGuidance("DISABLED");
			}
			break;
		default:
			break;
		}
		return ret;
	}

	/**
	 * @param settable
	 * @return guidance display
	 */
	public String getALUASettableDisplay(boolean settable) {
		// Maps the flag to the "YES" or "NO" guidance text.
		String guid = "NO";
		if (settable) {
			guid = "YES";
		}
		return guidanceHandle.getGuidance(guid);
	}

	/**
	 * Picks one of four keys: the permit flag chooses enable or disable, and settingFlg chooses
	 * the setting or state form.
	 */
	public String getALUAPermitDisplay(boolean bAluaPermit, boolean settingFlg) {
		String guid;
		if (bAluaPermit) {
			if (settingFlg) {
				guid = "ENABLE";
			} else {
				guid = "ENABLED";
			}
		} else {
			if (settingFlg) {
				guid = "DISABLE";
			} else {
				guid = "DISABLED";
			}
		}
		return guidanceHandle.getGuidance(guid);
	}

	/**
	 * This method indicates when PathMode value is
	 * ALUA(PATHMODE_ALUA),the AsymmetricAccess acts normally.
	 * 
	 * @param pathMode
	 * @param asynmetricState
	 * @return if pathMode is ALUA(PATHMODE_ALUA),return AsymmetricAccess Status
	 */
	public String getAsymmetricAccessStatDisplay(byte pathMode, byte asynmetricState) {
		// Non-ALUA modes and the adding-volume state both give an empty string, and ALUA with any
		// other state gives "?". The constants are bytes, so 0xC0 and 0x80 are negative values and
		// match only byte arguments with the same bit pattern.
		String ret = "?";
		if (pathMode == PATHMODE_ALUA) {
			if (asynmetricState == ST_ACTIVE_OPT) {
				ret = guidanceHandle.getGuidance("UVM", GUID_ACTIVE_OPT);
			} else if (asynmetricState == ST_ACTIVE_NONOPT) {
				ret = guidanceHandle.getGuidance("UVM", GUID_ACTIVE_NONOPT);
			} else if (asynmetricState == ST_ADDING_EXTVOL) {
				ret = "";
			}
		} else {
			ret = "";
		}
		return ret;
	}
	
	/**
	 * Puts the separator only between elements by checking hasNext after each append: ["a", "b",
	 * "c"] with ", " gives "a, b, c", and an empty list gives "".
	 */
	public static String joinString(String separator, List<String> strList) {
		StringBuffer buf = new StringBuffer();
		Iterator<String> ite = strList.iterator();
		while (ite.hasNext()) {
			String str = ite.next();
			buf.append(str);
			if (ite.hasNext()) {
				buf.append(separator);
			}
		}
		return buf.toString();
	}
	/**
	 * @param physicalPathMgr
	 * @param rsgUtil
	 * @return List of PortIndex has impossible to use port
	 */
	public static List<SJmoPortIndex> getImpossibleExdPortList(SJmoExdPhysicalPathInfoMgr physicalPathMgr, SJctrResourceGroupUtility rsgUtil) {
		// Collects the initiator port of every physical path, narrowed to short, with one index
		// per distinct port; Set.add returns false for a repeated port, which skips it. The ports
		// rsgUtil reports as impossible are returned sorted.
		List<SJmoExdPhysicalPathInfo> physicalPathList = physicalPathMgr.getAlExdPhysicalPathInfo();
		List<SJmoPortIndex> portList = new ArrayList<SJmoPortIndex>(physicalPathList.size());
		Set<Short> portSet = new HashSet<Short>(physicalPathList.size());
		for (SJmoExdPhysicalPathInfo physicalPath : physicalPathList) {
			short portId = (short)physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
			if (!portSet.add(portId)) {
				continue;
			}
			SJmoPortIndex portIndex = new SJmoPortIndex();
			portIndex.setSPort(portId);
			portList.add(portIndex);
		}

		List<SJmoPortIndex> unUsablePortList = rsgUtil.extractImpossiblePort(portList);
		Collections.sort(unUsablePortList);
		return unUsablePortList;
	}

	/**
	 * @param exdVolMgr
	 * @param rsgUtil
	 * @return List of PgIndex has impossible to use Pg
	 */
	public static List<SJmoPgIndex> getImpossibleExdPgList(SJmoExdVolumeInfoMgr exdVolMgr, SJctrResourceGroupUtility rsgUtil) {
		// Builds one parity group index per external volume across all path groups, without
		// removing duplicates, and returns the impossible ones sorted. Each element from the
		// manager is cast to SJmoExdVolumeInfoOnPathGroup.
		List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>(SUBSYSTEM_MAPVOL_MAX);
		for (Object obj : exdVolMgr.getAlExdVolumeInfoOnPathGroup()) {
			SJmoExdVolumeInfoOnPathGroup exdVolOnPathGrp = (SJmoExdVolumeInfoOnPathGroup)obj;
			List<SJmoExdVolumeInfo> exdVolList = exdVolOnPathGrp.getAlExdVolumeInfo();
			for (SJmoExdVolumeInfo exdVol : exdVolList) {
				int fb4 = exdVol.getRmiExdVolumeInfo().getIFB4();
				int pg = exdVol.getRmiExdVolumeInfo().getIPG();
				SJmoPgIndex pgIndex = new SJmoPgIndex();
				pgIndex.setFB4(fb4);
				pgIndex.setPG(pg);
				pgList.add(pgIndex);
			}
		}
		List<SJmoPgIndex> unUsablePgList = rsgUtil.extractImpossiblePg(pgList);
		Collections.sort(unUsablePgList);
		return unUsablePgList;
	}



	/**
	 * Get port detail information from PhysicalPathInfo.
	 * Return port detail if serch success,else return null;
	 * 
	 * @param physicalPath
	 * @param portDtlList
	 * @return port detail infomation
	 */
	public static SJmoPortDetail getPortDtlFromPhysicalPathInfo
		(SJmoExdPhysicalPathInfo physicalPath, List<SJmoPortDetail> portDtlList) {
		// binarySearch needs portDtlList sorted in an order that also works when elements are
		// compared against a SJmoPortIndex; if that does not hold, the result is undefined. A
		// negative result means not found and gives null.
		short portId = (short) physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		SJmoPortIndex searchPortIndex = new SJmoPortIndex();
		searchPortIndex.setSPort(portId);
		SJmoPortDetail portDtl = null;
		int search = Collections.binarySearch(portDtlList, searchPortIndex);
		if (search >= 0) {
			portDtl = portDtlList.get(search);
		}

		return portDtl;
	}
	
	/**
	 * Get Iscsi Target Path Info by physicalpath,port itpath no.
	 * Return iScsiTArgetPathInfo if serch success,else return null;
	 * 
	 * @param physicalPathInfo
	 * @param ptiSCSITargetPathList
	 * @param targetPathMgr
	 * @return iSCSI target path infomation
	 */
	public static SJmoIscsiTargetPathInfo getiSCSITargetPathInfo
		(SJmoExdPhysicalPathInfo physicalPathInfo, List<SJmoPortIscsiTargetPathInfo> ptiSCSITargetPathList, SJmoExdTargetPortInfoMgr targetPathMgr) {

		// Get Port Iscsi Target PathInfo
		SJmoPortIscsiTargetPathInfo ptiSCSITargetPathInfo
			= getPortIscsiTargetPathInfo(physicalPathInfo, ptiSCSITargetPathList);
		// Get Iscsi Target Path index.
		int itPathIndex 
			= getIscsiTargetPathIndex(physicalPathInfo, targetPathMgr);

		// Either lookup may fail: a null port entry or an index of -1 makes the overload below
		// return null.
		return getiSCSITargetPathInfo(ptiSCSITargetPathInfo, itPathIndex);
	}
	
	/**
	 * Get iSCSI Target Path Info by Port Iscsi Target PathInfo,itpath no.
	 * 
	 * @param ptiSCSITargetPathInfo
	 * @param itPathIndex
	 * @return iSCSI target path infomation
	 */
	public static SJmoIscsiTargetPathInfo getiSCSITargetPathInfo
		(SJmoPortIscsiTargetPathInfo ptiSCSITargetPathInfo,int itPathIndex) {

		// Linear scan for the first path whose target path index equals itPathIndex; returns null
		// when the port info is null, the index is negative or nothing matches.
		SJmoIscsiTargetPathInfo ret = null;
		if (ptiSCSITargetPathInfo != null && itPathIndex >= 0) {
			for (SJmoIscsiTargetPathInfo itPathInfo : ptiSCSITargetPathInfo.getAlPortIscsiTargetPath()) {
				if (itPathInfo.getITargetPathIndex() == itPathIndex) {
						ret = itPathInfo;
						break;
					}
			}
		}
		return ret;
	}

	/**
	 * Get ExDPgInfo of LDEV.
	 * 
	 * @param ldev
	 * @param exVpgInfo
	 * @return if serch success,return vpg instance.if serch failure,return null.
	 */
	public static SJmoExDPgInfo getExdPgInfo
		(SJmoLdevDetail ldev, SJmoExDVirtualPgInfo exVpgInfo)
	{
		// The LDEV's FB4 and PG form the search key. ldev must not be null, and the list from
		// exVpgInfo is sorted in place before the binary search, which requires sorted input.
		// Null, empty or not-found cases give null.
		SJmoExDPgInfo exPgInfo = null;

		SJmoPgIndex pg = new SJmoPgIndex();
		pg.setFB4(ldev.getIFB4());
		pg.setPG(ldev.getIPG());

		List<SJmoExDPgInfo> exVpgList = exVpgInfo.getAlVpgForExd();
		if (exVpgList != null && exVpgList.size() != 0) {
			
			Collections.sort(exVpgList);
			int index = Collections.binarySearch(exVpgList, pg);
			if (0 <= index) {
				exPgInfo = exVpgList.get(index);
			}
		}
		
		return exPgInfo;
	}

	/**
	 * Get PathGroupInfo of LDEV.
	 * 
	 * @param ldev
	 * @param exVpgInfo
	 * @param exPathGrpInfoMgr
	 * @return if serch success,return PathGroup instance.if serch failure,return null.
	 */
	public static SJmoExdPathGroupInfo getExdPathGrpInfoFromLdevDetail(SJmoLdevDetail ldev,
		SJmoExDVirtualPgInfo exVpgInfo, SJmoExdPathGroupInfoMgr exPathGrpInfoMgr) {

		// Only exVpgInfo and the manager are checked; a null ldev is not caught here.
		if(exVpgInfo == null || exPathGrpInfoMgr == null) {
			SJctrLogUty.error("SJctrExtUtility", "getExdPathGrpInfoFromLdevDetail", "Argument is null.");
			return null;
		}

		SJmoExdPathGroupInfo exPathGrpInfo = null;

		
		// Chain: LDEV to external parity group, then its path group ID to the path group; a miss
		// at either step gives null.
		SJmoExDPgInfo exPgInfo = getExdPgInfo(ldev, exVpgInfo);
		if(exPgInfo != null) {
			exPathGrpInfo = exPathGrpInfoMgr.getExdPathGroupInfo(exPgInfo.getIPathGroupId());
		}
		
		return exPathGrpInfo;
	}
	
/**
	 * Get SubsystemInfo of LDEV.
	 * 
	 * @param ldev
	 * @param exVpgInfo
	 * @param exPathGrpInfoMgr
	 * @param exSubsysInfoMgr
	 * @return if serch success,return subsystem instance.if serch failure,return null.
	 */
	public static SJmoExdSubsystemInfo getExdSubsysInfoFromLdevDetail(SJmoLdevDetail ldev, SJmoExDVirtualPgInfo exVpgInfo,
		SJmoExdPathGroupInfoMgr exPathGrpInfoMgr, SJmoExdSubsystemInfoMgr exSubsysInfoMgr) {
		
		// Checks the three helpers here; the path group step also checks its own arguments again.
		if(exVpgInfo == null || exPathGrpInfoMgr == null || exSubsysInfoMgr == null) {
			SJctrLogUty.error("SJctrExtUtility", "getExdSubsysInfoFromLdevDetail", "Argument is null.");
			return null;
		}
		SJmoExdSubsystemInfo exSubsysInfo = null;

		// Extends the chain one step: the path group's subsystem ID is resolved through
		// exSubsysInfoMgr.
		SJmoExdPathGroupInfo exPathGrpInfo = getExdPathGrpInfoFromLdevDetail(ldev, exVpgInfo, exPathGrpInfoMgr);
		if(exPathGrpInfo != null) {
			exSubsysInfo = exSubsysInfoMgr.getExdSubsystemInfo(
				exPathGrpInfo.getRmiExdPathGroupInfo().referSubsystemID());
		}
		return exSubsysInfo;
	}

	/**
	 * Get ProfileInfo of LDEV.
	 * 
	 * @param ldev
	 * @param exVpgInfo
	 * @param exPathGrpInfoMgr
	 * @param exSubsysInfoMgr
	 * @param exProfileInfoMgr
	 * @return if serch success,return profile instance.if serch failure,return null.
	 */
	public static SJmoExdProfileInfo getExdProfileInfoFromLdevDetail(SJmoLdevDetail ldev, SJmoExDVirtualPgInfo exVpgInfo,
		SJmoExdPathGroupInfoMgr exPathGrpInfoMgr, SJmoExdSubsystemInfoMgr exSubsysInfoMgr, SJmoExdProfileInfoMgr exProfileInfoMgr) {
		
		// Last link of the LDEV chain: parity group, path group, subsystem, then profile by the
		// subsystem's profile ID; null at any step ends it with null.
		if(exVpgInfo == null || exPathGrpInfoMgr == null || exSubsysInfoMgr == null || exProfileInfoMgr == null) {
			SJctrLogUty.error("SJctrExtUtility", "getExdProfileInfoFromLdevDetail", "Argument is null.");
			return null;
		}
		
		SJmoExdProfileInfo exProfileInfo = null;
		

		SJmoExdSubsystemInfo exSubsysInfo = getExdSubsysInfoFromLdevDetail(ldev, exVpgInfo, exPathGrpInfoMgr, exSubsysInfoMgr);
		if(exSubsysInfo != null) {
			exProfileInfo = exProfileInfoMgr.getExdProfileInfo(
				exSubsysInfo.getRmiExdSubsystemInfo().referProfileId());
		}
		return exProfileInfo;
	}
		
		
	
	/**
	 * Get Port Iscsi Target PathInfo by PhysicalpathInfo.
	 * Return PtiSCSITargetPathInfo if serch success,else return null;
	 * 
	 * @param physicalPathInfo
	 * @param ptiSCSITargetPathList
	 * @return PtiSCSITargetPathInfo infomation
	 */
	public static SJmoPortIscsiTargetPathInfo getPortIscsiTargetPathInfo
		(SJmoExdPhysicalPathInfo physicalPathInfo, List<SJmoPortIscsiTargetPathInfo> ptiSCSITargetPathList) {

		// Same binary search pattern as getPortDtlFromPhysicalPathInfo: the list must be sorted in
		// an order that also works against a SJmoPortIndex key, and a miss gives null.
		short portId = (short) physicalPathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();
		SJmoPortIndex searchPortIndex = new SJmoPortIndex();
		searchPortIndex.setSPort(portId);
		SJmoPortIscsiTargetPathInfo portItPath = null;
		int search = Collections.binarySearch(ptiSCSITargetPathList, searchPortIndex);
		if (search >= 0) {
			portItPath = ptiSCSITargetPathList.get(search);
		}

		return portItPath;
	}

	/**
	 * Get iSCSI Target Path index.
	 * Return iSCSI Target Path index.if serch failure,return -1.
	 * 
	 * @param physicalPathInfo
	 * @param targetPathMgr
	 * @return iSCSI Target Path index.
	 */
	public static int getIscsiTargetPathIndex
		(SJmoExdPhysicalPathInfo physicalPathInfo, SJmoExdTargetPortInfoMgr targetPathMgr) {

		// Resolves the physical path's target port through the manager; an unknown target port
		// makes the overload below return -1.
		int targetPortId = physicalPathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
		SJmoExdTargetPortInfo targetPortInfo = targetPathMgr.getExdTargetPortInfo(targetPortId);
		return getIscsiTargetPathIndex(targetPortInfo);
	}
	
	/**
	 * Get iSCSI Target Path index.by TargeTPORT Info
	 * Return iSCSI Target Path index.if serch failure,return -1.
	 * 
	 * @param targetPortInfo
	 * @return iSCSI Target Path index.
	 */
	public static int getIscsiTargetPathIndex(SJmoExdTargetPortInfo targetPortInfo) {
		// Returns -1 when there is no target port info; otherwise parses its displayed address.
		int ret = -1;
		if (targetPortInfo != null) {
			String strWwn = targetPortInfo.getRmiExdTargetPortInfo().getDispTargetPortAddress();
			ret = getIscsiTargetPathIndex(strWwn);
		}
		return ret;
	}
	
	/**
	 * Get iSCSI Target Path index.by WWN
	 * Return iSCSI Target Path index.if serch failure,return -1.
	 * 
	 * @param strWwn
	 * @return iSCSI Target Path index.
	 */
	public static int getIscsiTargetPathIndex(String strWwn) {
		
		// Returns -1 unless the address starts with "FF", in any letter case; then the hex digits
		// in characters 2 to 7 form the index, so "FF00000A..." gives 10. The string must have at
		// least two characters, and eight when it starts with FF, or substring throws, and those
		// six characters must be valid hex or valueOf throws NumberFormatException.
		int ret = -1;
		if (strWwn.substring(0, 2).compareToIgnoreCase("FF") == 0) {
			String strIndex = strWwn.substring(2, 8);
			ret = Integer.valueOf(strIndex, 16);
		}
		return ret;
	}
	
	
}
