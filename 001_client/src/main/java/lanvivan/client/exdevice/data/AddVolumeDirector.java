/*
 * Gathers the external volumes that can be added behind one path group, turns each into an
 * AddVolumeData entry, and can then fill in settings and register the entries. The constructor
 * checks the policy's emulation type and CLPR before anything runs. doDiscoveryVolume sends one
 * discovery request for every physical path of a group and merges the results into
 * mAddVolumeDatas. A volume seen on several paths becomes a single entry, with each logical path
 * stored at that path's index. commit calls autoSetting when chkCompVpgSetting fails, then hands
 * every entry to PresetManager; cancel and removeExtDev undo presets, and mAddVolumeDatas is the
 * state that all these steps read and change.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.client.data.RJDataPPKey;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.serverux.dataimpl.EXDExternalDevice;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_OUT;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

public class AddVolumeDirector
{
    /**
     * Built by the first call to getPathDirector and reused by later calls.
     */
    private PathDirector mPathDirector   = null;
    /**
     * Raw list of AddVolumeData, one per distinct discovered volume, in discovery order; it can
     * hold entries from earlier doDiscoveryVolume calls.
     */
    private ArrayList    mAddVolumeDatas = new ArrayList();
    /**
     * Never null once construction succeeds, because the constructor throws on a null policy.
     */
    private PolicyInfo   mPolicy = null;
    private EmulationTypeManager mEmulationTypeManager = EmulationTypeManager.getInstance();

    /**
     * True when the product checked by isPPInstalled() is missing; doDiscoveryVolume then keeps
     * only command devices.
     */
    private boolean mflgCmdOnly   = false;
    /**
     * True when the OPENLDEVGuard product is not installed; the constructor logs this value.
     */
    private boolean mflgExcludeVma = false;
    
	private static final String LOG_NAME = "AddVolumeDirector";
    /**
     * Error position passed with every EXDException and setErrCode call made in this class.
     */
    public static int ERP_CLIENT = AbstractDataControl.ERP_CLIENT;

    /**
     * Message codes paired with ERP_CLIENT, either in thrown exceptions or in error codes set on
     * single entries.
     */
    public static final int MSG_UNKNOWN_ERR      = 7060;
    public static final int MSG_INVALID_EMULATION= 69008;
    public static final int MSG_INVALID_CLPR     = 69027;
    public static final int MSG_VOLUME_EMPTY     = 69009;
    public static final int MSG_UNSATISFY_PATHS  = 69010;
    public static final int MSG_UNALLOCATE_VPG   = 69011;
    public static final int MSG_UNALLOCATE_LDEV  = 69012;
    public static final int MSG_UNALLOCATE_SSID  = 69013;
    
    /**
     * Fails with MSG_UNKNOWN_ERR on a null policy, MSG_INVALID_EMULATION when the emulation type
     * is not in the selection list, and MSG_INVALID_CLPR when the CLPR is not listed for that
     * emulation type. These checks run in that order, before the product flags are read.
     */
    public AddVolumeDirector(PolicyInfo policy)
    throws EXDException
    {
        mPolicy = policy;
        if (mPolicy == null) {
            Utility.putLog(LOG_NAME, "Message : Policy is null");
            throw new EXDException(ERP_CLIENT, MSG_UNKNOWN_ERR);
        }
        
        EmulationTypeInfo emu = policy.getEmulationTypeInfo();
        if (!mEmulationTypeManager.getSelectionList(true).contains(emu)) {
            Utility.putLog(LOG_NAME, "Message : Invalid Emulation : "+emu);
            throw new EXDException(ERP_CLIENT, MSG_INVALID_EMULATION);
        }
        int clpr = policy.getClpr();
        // The int is boxed so that List.contains can match it by equals against the list's
        // entries.
        if (!LprManager.getInstance().getClprList(emu).contains(new Integer(clpr))) {
            Utility.putLog(LOG_NAME, "Message : Invalid CLPR : "+clpr);
            throw new EXDException(ERP_CLIENT, MSG_INVALID_CLPR);
        }

        VolumeOperationDataControl vodc = VolumeOperationDataControl.getInstance();
        // Both flags are read only here, so they stay fixed for the life of this director.
        mflgCmdOnly = !vodc.isPPInstalled();
        mflgExcludeVma = !vodc.isPPInstalled(RJDataPPKey.FUNC_NAME_OPENLDEVGuard);

        StringBuffer msg = new StringBuffer();
        msg.append("CMD Only : ");
        msg.append(mflgCmdOnly);
        msg.append("\tExclude VMA : ");
        msg.append(mflgExcludeVma);
        Utility.putLog(LOG_NAME, msg.toString());
    }

    /**
     * On the first call only, discovery on all ports runs when the policy enables auto discovery;
     * later calls return the cached instance without discovering again.
     */
    public PathDirector getPathDirector()
    throws EXDException
    {
        if (mPathDirector != null) {
            return mPathDirector;
        }

        VolumeOperationDataControl vodc = VolumeOperationDataControl.getInstance();
        mPathDirector = new PathDirector(vodc);

        if (mPolicy.isEnableAutoDiscovery()) {
        	mPathDirector.doDiscoveryAllPort();
        }
        return mPathDirector;
    }

    /**
     * Precondition: pathList must not be empty, because pathList[0] is read after the request is
     * sent. Every returned device gets the first path's product id as its subsystem id, whichever
     * path found it. Each logical path is stamped with the id of the physical path it came
     * through, and these changes are made in place on the returned result.
     */
    static EXDgetDiscoveryDevice_OUT discoveryVolume(PhysicalPathInfo[] pathList)
    throws EXDException
    {
        VolumeOperationDataControl vodc = VolumeOperationDataControl.getInstance();
        EXDgetDiscoveryDevice_IN in = new EXDgetDiscoveryDevice_IN();
 
        for (int i = 0; i < pathList.length; i++) {
            PhysicalPathInfo path = pathList[i];
            
            int port      = path.referPortId();
            String targetAdr = path.getDisplayTargetAdr();
        	// The port is narrowed to short here and again when the results are read back, so the
        	// request keys and the lookup keys match.
        	in.setPhysicalPath((short)port, targetAdr);

        	StringBuffer msg = new StringBuffer();
        	msg.append("Discovery Volume Request:");
        	msg.append(port);
        	msg.append("@");
        	msg.append(targetAdr);
            Utility.putLog(LOG_NAME, msg.toString());
        }
        EXDgetDiscoveryDevice_OUT out = (EXDgetDiscoveryDevice_OUT)vodc.comGet(in);

        ProductInfo productInfo = pathList[0].getProductInfo();
        for (int i = 0; i < pathList.length; i++) {
            PhysicalPathInfo path = pathList[i];
            
            int port      = path.referPortId();
            String targetAdr = path.getDisplayTargetAdr();
            
            EXDDiscoveryDevice[] extDevs = out.getDiscoveryDevice((short)port, targetAdr);
            int extDevLen = extDevs.length;
            
            StringBuffer msg = new StringBuffer();
            msg.append("Discovery Volume Result:");
            msg.append(port);
            msg.append("@");
            msg.append(targetAdr);
            msg.append(":");
            msg.append(extDevLen);
			msg.append("Volumes");
			Utility.putLog(LOG_NAME, msg.toString());

            for (int devIdx = 0; devIdx < extDevLen; devIdx++) {
                EXDDiscoveryDevice discoveryDev = extDevs[devIdx];
                EXDExternalDevice dev = discoveryDev.getExternalDevice();
                dev.setSubsystemId(productInfo.getId());
                EXDLogicalPath logpath = discoveryDev.getLogicalPath();
                logpath.setPhysicalpathID(path.getId());
            }
        }

        return out;
    }


    /**
     * Devices are skipped when they are unsupported, when they are not command devices in
     * command-only mode, when they are already configured, or when their identity2 is in the
     * unconfigured set from ExternalVolumeManager. Throws MSG_VOLUME_EMPTY if the list is still
     * empty afterwards. Entries not reached through every path of this group are marked
     * MSG_UNSATISFY_PATHS but stay in the list.
     */
    public void doDiscoveryVolume(PathGroupInfo pgi)
    throws EXDException
    {
        // These counters are used only in the summary log line.
        int cntUnsupport = 0;
        int cntCmd = 0;
        int cntVMA = 0;
        int cntConfig = 0;
        
        // The order of this array sets pathIdx, which below is both the slot in the logical path
        // array and the path priority.
        PhysicalPathInfo[] path = (PhysicalPathInfo[]) pgi.getPhysicalPathInfo().toArray(new PhysicalPathInfo[0]);
        EXDgetDiscoveryDevice_OUT out = discoveryVolume(path);

        ExternalVolumeManager extDevMgr = ExternalVolumeManager.getInstance();
        // Fetched once per call; a device whose identity2 is in this set is counted with the
        // configured devices.
        Set setChar2Conf = extDevMgr.getChar2OfUnconfiguardVolumes();

        ProductInfo productInfo = path[0].getProductInfo();
        for (int pathIdx = 0; pathIdx < path.length; pathIdx++) {
        	PhysicalPathInfo phsPath = path[pathIdx];

        	EXDDiscoveryDevice[] extDevs2 = out.
                getDiscoveryDevice((short)phsPath.referPortId(), phsPath.getDisplayTargetAdr());
        	for (int devIdx = 0; devIdx < extDevs2.length; devIdx++) {
        		EXDDiscoveryDevice eDisDev = extDevs2[devIdx];
        		EXDExternalDevice eExDev = eDisDev.getExternalDevice();
            
        		if (!eExDev.isSupport()) {
        			++cntUnsupport;
        			continue;
        		}
        
        		if (mflgCmdOnly) {
        			if (!eExDev.isCommandDevice()) {
        				++cntCmd;
        				continue;
        			}
        		}
            
        		if (eExDev.isConfigured()) {
        			++cntConfig;
        			continue;
        		}
        
        		if (setChar2Conf.contains(eExDev.getIdentity2())) {
        			++cntConfig;
        			continue;
        		}
            
            // 同一ボリュームを検索
        		AddVolumeData extDevData = getSameVolume(eExDev);
        		// A null result means this is the first path showing the volume; later paths find
        		// the entry created here and only add their logical path to it.
        		if (extDevData == null) {
        			EXDExternalVolume eExVolume = new EXDExternalVolume(eExDev);
        			eExVolume.setPathGroupID(pgi.getId());
                
        			ExternalVolumeInfo extVolume = new ExternalVolumeInfo(eExVolume);
        			extVolume.getVpgInfo().getEXDVpg().setPathGroupId(pgi.getId());
                
        			extDevData = new AddVolumeData(productInfo, pgi, extVolume);
                    
            	// Adaptive Listに表示されるエミュレーションタイプが存在しないボリュームを除外する。
        			List emuList = mEmulationTypeManager.getAdaptiveList(extDevData, true);
        			// The entry is never added to the list, so if the same volume appears on a
        			// later path it is built and checked again, and dropped again.
        			if (emuList.isEmpty()) {
        				extDevData.removePreset();
        				continue;
        			}
        
        			mAddVolumeDatas.add(extDevData);
        		}
        
        		// The logical path array must have a slot for every index of path. Example: a
        		// volume seen on paths 0 and 1 gets slots 0 and 1, with priorities 0 and 1.
        		EXDExternalVolume eExVolume = extDevData.getExternalVolumeInfo().getEXDExternalVolume();
        		EXDLogicalPath[] extPath = eExVolume.getLogicalPathList();
        		extPath[pathIdx] = eDisDev.getLogicalPath();
        		extPath[pathIdx].setPriority((byte)pathIdx);
        	}
        }
        
        StringBuffer msg = new StringBuffer();
        msg.append("Discovery Volume Result2:");
        msg.append("Create=");
        msg.append(mAddVolumeDatas.size());
        msg.append(" /Unsupport=");
        msg.append(cntUnsupport);
        msg.append(" /CMD=");
        msg.append(cntCmd);
        msg.append(" /VMA=");
        msg.append(cntVMA);
        msg.append(" /Configuard=");
        msg.append(cntConfig);
        Utility.putLog(LOG_NAME, msg.toString());
            
        // After this exception, pgi is no longer registered with PathGroupManager.
        if (mAddVolumeDatas.isEmpty()) {
            PathGroupManager.getInstance().removePathGroup(pgi);

            Utility.putLog(LOG_NAME, "Message : There is no External Volume that can be added.");
            throw new EXDException(ERP_CLIENT, MSG_VOLUME_EMPTY);
        }

        // Counts the non-null logical path slots of each entry. Example: with 2 physical paths, a
        // volume seen only through path 0 has 1 slot set, and 1 != 2, so it is marked.
        int pathLen = path.length;
        for (int idx = 0; idx < mAddVolumeDatas.size(); idx++) {
            AddVolumeData addVolumeData = (AddVolumeData)mAddVolumeDatas.get(idx);

            LogicalPathInfo[] pathInfo = addVolumeData.getExternalVolumeInfo().getLogicalPathInfo();
            int setPath = 0;
            for (int pathIdx = 0; pathIdx < pathInfo.length; pathIdx++) {
                if (pathInfo[pathIdx] != null) {
                    ++setPath;
                }
            }
            
            if (pathLen != setPath) {
                Utility.putLog(LOG_NAME, "Message : Unsatisfied physical paths.");
                addVolumeData.setErrCode(ERP_CLIENT, MSG_UNSATISFY_PATHS);
            }
        }    
    }


    /**
     * Returns a new array, so later changes to the list do not change it.
     */
    public AddVolumeData[] getExtDev()
    {
        return (AddVolumeData[]) mAddVolumeDatas.toArray(new AddVolumeData[0]);
    }

    /**
     * Linear search that uses AddVolumeData.equals with the device as its argument; returns the
     * first match or null.
     */
    AddVolumeData getSameVolume(EXDExternalDevice eExDev)
    {
        AddVolumeData result = null;
        for (int i = 0; i < mAddVolumeDatas.size(); i++) {
            AddVolumeData addData = (AddVolumeData)mAddVolumeDatas.get(i);
            if (addData.equals(eExDev)) {
                result = addData;
                break;
            }
        }
        return result;
    }
    
    /**
     * The preset is released before the entry leaves the list; remove drops the first element that
     * equals extDevData.
     */
    public void removeExtDev(AddVolumeData extDevData)
    {
        extDevData.removePreset();
        mAddVolumeDatas.remove(extDevData);    
    }

    /**
     * autoSetting runs only when some entry lacks a valid ExG or PG id. Every entry is then added
     * to PresetManager, including entries with errors, and the result is false if any entry has a
     * nonzero error code.
     */
    public boolean commit()
    {
        boolean rtnStatus = chkCompVpgSetting();
        if (!rtnStatus) {
            autoSetting();
        }
            
        boolean isSuccess = true;
        PresetManager manager = PresetManager.getInstance();
        for (int idx = 0; idx < mAddVolumeDatas.size(); idx++) {
            AddVolumeData addVolumeData = (AddVolumeData)mAddVolumeDatas.get(idx);
			manager.add(addVolumeData, 1);

            if (addVolumeData.getErrInfo().getErrorCode() != 0) {
                isSuccess = false;
            }
        }

        return isSuccess;
    }

    /**
     * Three passes: VPG and emulation settings, then LDEV ids, then SSIDs. An entry marked with an
     * error in an earlier pass is skipped by the later passes, except by compLdevMapping.
     */
    void autoSetting()
    {
        EmulationTypeManager emuMgr  = EmulationTypeManager.getInstance();
        EmulationTypeInfo currentEmulationType = mPolicy.getEmulationTypeInfo();
        boolean currentCacheMode = mPolicy.isEnableCacheMode();
        boolean currentInflowControl = mPolicy.isEnableInflowControl();
        int currentClpr = mPolicy.getClpr();
        int currentMaxDivide = mPolicy.getLdevMaxDivide();

        // VPGの設定
        int setExg = VpgManager.EXG_MIN;
        // setExg starts at EXG_MIN; after each successful allocation it takes the ExG the entry
        // received, and that value is passed to the next entry's setExg call.
        for (int idx = 0; idx < mAddVolumeDatas.size(); idx++) {
            AddVolumeData addVolumeData = (AddVolumeData)mAddVolumeDatas.get(idx);

            // Entries already marked with an error, such as MSG_UNSATISFY_PATHS, get no VPG.
            if (addVolumeData.getErrInfo().getErrorCode() != 0) {
                continue;
            }
  
            boolean ret = addVolumeData.setExg(setExg);            
            if (ret) {
                RJiPGIndex pgIndex = addVolumeData.getPgInfo();
                setExg = pgIndex.getIFB4();

                // エミュレーションタイプの設定
                List addititonEmuList = emuMgr.getAdaptiveList(addVolumeData, true);    
                // The policy's emulation type, cache mode, inflow control, CLPR and maximum divide
                // count are all applied only if the entry's adaptive list contains that emulation
                // type; otherwise the entry is marked with an error.
                if (addititonEmuList.contains(currentEmulationType)) {
                    addVolumeData.setEmulationType(currentEmulationType);
                    addVolumeData.setCacheMode(currentCacheMode);
                    addVolumeData.setInflowControl(currentInflowControl);
                    addVolumeData.setClpr(currentClpr);
                    addVolumeData.setMaxLdevCount(currentMaxDivide);
                } else {
                    Utility.putLog(LOG_NAME, "Message : Invalid Emulation : "+currentEmulationType);
                    addVolumeData.setErrCode(ERP_CLIENT, MSG_INVALID_EMULATION);
                }
                
            } else {
                Utility.putLog(LOG_NAME, "Message : ExG-VPG was not allocated.");
                addVolumeData.setErrCode(ERP_CLIENT, MSG_UNALLOCATE_VPG);
            }
        }
        
        // LDEVの設定
        LdevManager ldevMgr = LdevManager.getInstance();
        // These LDEV allocation settings are read once from the policy and shared by every entry.
        Robj_interface_RJiLDEVIndex startLdev = mPolicy.getMappingStartLdev();
        int step = mPolicy.getLdevMappingInterval();
        short slpr = (short)mPolicy.getSlpr();
        boolean isEnableSlprLimited = mPolicy.isEnableSlprLimited();

        for (int idx = 0; idx < mAddVolumeDatas.size(); idx++) {
            AddVolumeData addVolumeData = (AddVolumeData)mAddVolumeDatas.get(idx);

            if (addVolumeData.getErrInfo().getErrorCode() != 0) {
                continue;
            }

            // setLdevs runs even when allocation failed and the entry has just been marked.
            boolean ret = ldevMgr.setLdevId(addVolumeData.getLdevInfo(), currentEmulationType, startLdev, step, slpr, isEnableSlprLimited);
            if (!ret) {
                Utility.putLog(LOG_NAME, "Message : LDEV was not allocated.");
                addVolumeData.setErrCode(ERP_CLIENT, MSG_UNALLOCATE_LDEV);
            }            
            addVolumeData.setLdevs();
        }    

        // Registers the LDEVs of every entry with SsidManager before SSIDs are matched, including
        // the LDEVs of marked entries.
        compLdevMapping();

        SsidManager ssidMgr = SsidManager.getInstance();

        // Each slot that can be set and has no valid SSID takes the next usable SSID; slots left
        // over once the usable SSIDs run out go to unmatchSsid. Example: three such slots and two
        // usable SSIDs fill the first two slots, and the third slot is unmatched.
        Iterator itSsid = ssidMgr.getUsableSsid(slpr, isEnableSlprLimited).iterator();
        ArrayList unmatchSsid = new ArrayList();
        SsidInfo[] ssidList = ssidMgr.getSsidInfoList(slpr, isEnableSlprLimited);
        for (int idx = 0; idx < ssidList.length; idx++) {
            SsidInfo ssidInfo = ssidList[idx];

            if (ssidInfo.canSetSsid()) {
                if (!SsidInfo.chkSsid(ssidInfo.getSsid())) {
                    if (itSsid.hasNext()) {
                        ssidInfo.setSsid((Integer)itSsid.next());
                    } else {
                        unmatchSsid.add(ssidInfo);
                    }
                }
            }
        }

        // Each unmatched slot marks every error-free entry that has an LDEV for which compareTo
        // returns 0; one match per entry is enough, hence the break.
        for (int unmatchSsidIdx = 0; unmatchSsidIdx < unmatchSsid.size(); unmatchSsidIdx++) {
            SsidInfo unmatch = (SsidInfo) unmatchSsid.get(unmatchSsidIdx);
            Utility.putLog(LOG_NAME, "Message : SSID was not allocated. : "+unmatch.toString());

            for (int idx = 0; idx < mAddVolumeDatas.size(); idx++) {
                AddVolumeData addVolumeData = (AddVolumeData)mAddVolumeDatas.get(idx);

                if (addVolumeData.getErrInfo().getErrorCode() != 0) {
                    continue;
                }
                
                RJiLDEVInfoDetail[] desLdev = addVolumeData.getLdevInfo();
                for (int desLdevIdx = 0; desLdevIdx < desLdev.length; desLdevIdx++) {
                    if (unmatch.compareTo(desLdev[desLdevIdx]) == 0) {
                        addVolumeData.setErrCode(ERP_CLIENT, MSG_UNALLOCATE_SSID);
                        break;
                    }
                }
            }            
        }        
    }

    /**
     * Clears the preset of every entry but leaves the entries in the list.
     */
    public void cancel()
    {
        for (int idx = 0; idx < mAddVolumeDatas.size(); idx++) {
            AddVolumeData addVolumeData = (AddVolumeData)mAddVolumeDatas.get(idx);
            addVolumeData.removePreset();
        }    
    }
    
    public PolicyInfo getPolicyInfo()
    {
        return mPolicy;
    }
    
    public boolean canVpgSetting(AddVolumeData[] addVolumeDatas)
    {
        return true;
    }

    /**
     * Returns false at the first entry with no emulation type; an empty array gives true.
     */
    public boolean canLdevMapping(AddVolumeData[] addVolumeDatas)
    {
        for (int idx = 0; idx < addVolumeDatas.length; idx++) {
            AddVolumeData volumeData = addVolumeDatas[idx];
            EmulationTypeInfo type = volumeData.getEmulationType();
            if (type == null) {
                return false;
            }
        }
        return true;       
    }
    
    /**
     * True only when every entry's PG index passes both chkExg and chkPgid; an empty list gives
     * true, so commit then skips autoSetting.
     */
    public boolean chkCompVpgSetting()
    {
        Iterator it = mAddVolumeDatas.iterator();
        while (it.hasNext()) {
            AddVolumeData volumeData = (AddVolumeData)it.next();

            RJiPGIndex index = volumeData.getPgInfo();
            if (!VpgManager.chkExg(index.getIFB4())) {
                return false;
            }
            
            if (!VpgManager.chkPgid(index.getIPG())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false at the first LDEV of any entry whose SLDKC is -1; an empty list gives true.
     */
    public boolean chkCompLdevMapping()
    {
        Iterator it = mAddVolumeDatas.iterator();
        while (it.hasNext()) {
            AddVolumeData volumeData = (AddVolumeData)it.next();

            RJiLDEVInfoDetail[] ldev = volumeData.getLdevInfo();
            for (int idx = 0; idx < ldev.length; idx++) {
    	        Robj_interface_RJiLDEVInfoDetail ldevInfo = (Robj_interface_RJiLDEVInfoDetail)ldev[idx];
    			if (ldevInfo.getSLDKC() == -1) {
    			    return false;
    			}
            }
        }
        return true;
    }

    /**
     * LDEVMappingを完了する（SSID値を割り当てる）
     */
    public void compLdevMapping()
    {
        // Runs for every entry, with or without an error: its LDEVs go to SsidManager, then the
        // entry records its SSID registration.
        SsidManager ssidMgr = SsidManager.getInstance();
         
        for (int idx = 0; idx < mAddVolumeDatas.size(); idx++) {
            AddVolumeData addVolumeData = (AddVolumeData)mAddVolumeDatas.get(idx);
            ssidMgr.setLdev(addVolumeData.getLdevInfo());
            addVolumeData.setSsidRegistry();
        }
    }
}
