/*
 * Holds one path group's pending change of its physical path order as a preset entry, with backups
 * so the change can be rolled back. doChangeAlterPath finds or creates the entry, rewrites the
 * path group's physical path ids and re-matches each external volume's logical paths to the new
 * order, using device discovery for newly added paths. getApplyData then packs the unconfigured
 * volumes into EXDAlternatePath arrays, and setApplyResult reduces their result codes and clears
 * the modified flags on success. removePreset restores the backed-up path group and logical paths
 * while the group is still modified. The current operation and the entry count are static, so
 * every instance shares them.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDAlternatePath;
import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_OUT;

/**
 * <p>Description: this class has data for PathGroup Maintenance.</p>
 */
public class PathGroupMaintenanceData extends PresetData {

    public static int ERP_CLIENT = AbstractDataControl.ERP_CLIENT;
    /**
     * Per-path result code that setApplyResult does not count as an error, so it never replaces
     * the code taken from the first element.
     */
    public static final int ERC_UNEXECUTE_ALTPATH = 0x1989;

    /**
     *  Operation define
     */
    public static final int OP_CHG_PATH = 1;

    private PathGroupInfo     mPathGroup = null;

    /**
     * Static, so shared by every instance: getApplyData and setApplyResult act on whatever
     * operation the last doChangeAlterPath set, and removePreset resets it to -1 only once the
     * shared entry count falls to zero.
     */
    private static int mOperation = -1;
    private static int mPresetEntryCount = 0;

    /**
     * Original EXDPathGroup; the constructor puts a copy on the path group so edits land on the
     * copy and removePreset can put this one back.
     */
    private EXDPathGroup mBackupPathGroup = null;
    /**
     * Per volume, the original first eight logical paths, indexed in the order
     * getExternalVolumeInfo returned the volumes at construction; removePreset restores them by
     * the same index.
     */
    private EXDLogicalPath[][] mBackupLogicalPath = null;

    /**
     * The constructor
     *
     * @param pathgroup The object of PathGroupInfo.
     * @param op        The enum of operation.
     * @throws EXDException  if the external volumes cannot be obtained.
     */
    PathGroupMaintenanceData(PathGroupInfo pathgroup, int op) throws EXDException {
        mPathGroup = pathgroup;

        // Backup the EXDPathGroup.
        mBackupPathGroup = pathgroup.getEXDPathGroup();
        // From here getEXDPathGroup returns the copy, which doChangeAlterPath edits.
        pathgroup.setEXDPathGroup(new EXDPathGroup(mBackupPathGroup));

        if(op == OP_CHG_PATH) {
            // Backup the EXDLogicalPath.
            ArrayList volumes = new ArrayList(pathgroup.getExternalVolumeInfo());
            mBackupLogicalPath = new EXDLogicalPath[volumes.size()][8];
            for(int i = 0; i < volumes.size(); i++) {
                ExternalVolumeInfo volume = (ExternalVolumeInfo)volumes.get(i);
                EXDLogicalPath[] paths = volume.getEXDLogicalPath();
                // Keeps the original references in the backup, then swaps copies into the live
                // array, so later edits to the volume's paths leave the backup untouched; each
                // volume's array must hold at least eight entries or arraycopy throws.
                System.arraycopy(paths, 0, mBackupLogicalPath[i], 0, 8);
                for(int j = 0; j < 8; j++) {
                    EXDLogicalPath path = paths[j];
                    if(path != null) {
                        paths[j] = path.copy();
                    }
                }
            }
        }
    }

    /**
     * To implement the method of abstract class.
     * Return the merged data.
     * @return If there is nothing, null.
     */
    Object getApplyData() {
        Object data = null;

        // Only OP_CHG_PATH yields data; while the shared operation is -1 the result is null.
        switch(mOperation) {
        case OP_CHG_PATH: // Change Alternate Path
            data = createChangePathGroupApplyData();
            break;
        }

        return data;
    }

    /**
     * Generate EXDAlternateArray by operation for Command.
     *
     * @return  the generated EXDAlternateArray
     */
    Object createChangePathGroupApplyData() {
        // Create array of EXDPhysicalPath and array of EXDTargetPort by operation.
        List physicalPathInfos = mPathGroup.getPhysicalPathInfo();
        int physicalPathCount = physicalPathInfos.size();
        // Both arrays share one index: slot i holds the physical path and the target port of the
        // path group's i-th physical path.
        EXDPhysicalPath[] physicalPathArray = new EXDPhysicalPath[physicalPathCount];
        EXDTargetPort[]     targetPortArray = new EXDTargetPort[physicalPathCount];
        for(int i = 0; i < physicalPathCount; i++) {
            PhysicalPathInfo physicalPathInfo = (PhysicalPathInfo)physicalPathInfos.get(i);
            physicalPathArray[i] = physicalPathInfo.getEXDPhysicalPath();
            targetPortArray[i] = physicalPathInfo.getTargetPortInfo().getEXDTargetPort();
        }

        // Create EXDAlternateArray.
        ArrayList externalVolumeInfo = ExternalVolumeManager.getInstance().getUnconfiguardVolumes(mPathGroup.getId());
        // One EXDAlternatePath per volume the volume manager lists as unconfigured for this path
        // group id; each gets the same physical path and target port lists, plus its own volume's
        // VPG and logical paths.
        EXDAlternatePath[] altPathArray = new EXDAlternatePath[externalVolumeInfo.size()];
        for(int i = 0; i < externalVolumeInfo.size(); i++) {
            EXDAlternatePath altPath = new EXDAlternatePath();
            altPathArray    [i] = altPath;

            // The alternate path's lists must be at least physicalPathCount long, and the volume's
            // logical path array no longer than the alternate path's list, or arraycopy throws.
            System.arraycopy(physicalPathArray, 0, altPath.getPhysicalPathList(), 0, physicalPathCount);
            System.arraycopy(   targetPortArray, 0, altPath.getTargetPortList(),   0, physicalPathCount);

            ExternalVolumeInfo volumeInfo = (ExternalVolumeInfo) externalVolumeInfo.get(i);
            VpgInfo vpg = volumeInfo.getVpgInfo();
            altPath.setEXDVpg(vpg.getEXDVpg());

            EXDLogicalPath[] logicalPaths = altPath.getLogicalPathList();
            EXDLogicalPath[] volumeLogicalPaths = volumeInfo.getEXDLogicalPath();
            System.arraycopy(volumeLogicalPaths, 0, logicalPaths, 0, volumeLogicalPaths.length);
        }

        return altPathArray;
    }

    /**
     * To implement the method of abstract class.
     * It arrangea the result for the operation executed by this send.
     * @param   data The data which returns by apply.
     * @return  The return code.
     */
    protected int setApplyResult(Object data) {
        int appResult = -1;

        switch(mOperation) {
        case OP_CHG_PATH:
            EXDAlternatePath[] altPathArray = (EXDAlternatePath[])data;
            // Starts from the first element's code, so an empty array throws; the loop then
            // replaces it with the first code that is neither 0 nor ERC_UNEXECUTE_ALTPATH.
            // Example: codes {0x1989, 0, 5} give 5; {0x1989, 0} stay 0x1989, which counts as
            // failure below; {0, 0x1989} give 0.
            appResult = altPathArray[0].getResult();
            for(int i = 0; i < altPathArray.length; i++) {
                int errCode = altPathArray[i].getResult();
                if(errCode != ERC_UNEXECUTE_ALTPATH && errCode != 0) {
                    appResult = errCode;
                    break;
                }
            }
            break;
        }

        // Only full success clears the modified flags of the path group, its product and every
        // unconfigured volume; on failure they stay set, so removePreset still rolls back.
        if(appResult == 0) {
            setModify(false);

            // Set modified flag to false.
            switch(mOperation) {
            case OP_CHG_PATH: // Change Alternate Path
                ArrayList volumes = ExternalVolumeManager.getInstance().getUnconfiguardVolumes(mPathGroup.getId());
                for(int i = 0; i < volumes.size(); i++) {
                    ExternalVolumeInfo volume = (ExternalVolumeInfo)volumes.get(i);
                    volume.setModify(false);
                }
                break;
            }
        }

        return appResult;
    }

    void setModify(boolean sw) {
        mPathGroup.setModify(sw);
        mPathGroup.getProductInfo().setModify(sw);
    }

    /**
     * Each entry bumps the shared count that removePreset decrements.
     */
    void enterPreset() {
        setModify(true);
        mPresetEntryCount++;
    }

    void removePreset() {
        // Rollback runs only while the path group is still modified; after a successful apply the
        // flag is clear and the changes are kept.
        if(mPathGroup.isModify()) {
            if(mOperation == OP_CHG_PATH) {
                // Restore the EXDLogicalPaths.
                ArrayList volumes = null;
                try {
                    volumes = new ArrayList(mPathGroup.getExternalVolumeInfo());
                } catch(EXDException e) {
                    // If the volumes cannot be listed, no logical paths are restored, but the path
                    // group itself still is.
                    volumes = new ArrayList();
                }
                ExternalVolumeManager volumeManager = ExternalVolumeManager.getInstance();
                for(int i = 0; i < volumes.size(); i++) {
                    ExternalVolumeInfo volume = (ExternalVolumeInfo)volumes.get(i);
                    // Restores by position, which assumes the volume list has the same order and
                    // no more entries than at construction; each volume is then dropped from the
                    // volume manager.
                    volume.setEXDLogicalPath(mBackupLogicalPath[i]);
                    volume.setModify(false);
                    volumeManager.removeExternalVolume(volume);
                }
            }

            // Restore the PathGroup!
            mPathGroup.setEXDPathGroup(mBackupPathGroup);
            setModify(false);
        }

        mPresetEntryCount--;
        // The shared operation is reset only when the last entry leaves; the clamp keeps the count
        // from staying negative after extra removals.
        if(mPresetEntryCount <= 0) {
            mOperation = -1;
            mPresetEntryCount = 0;
        }
    }

    public PathGroupInfo getPathGroupInfo() {
        return mPathGroup;
    }

    public int compareTo(Object other) {
        // Orders by path group id, e.g. ids 3 and 7 give -4.
        return getCompValue(this) - getCompValue(other);
    }

    public boolean equals(Object o) {
        try {
            // Equal when the ids match, so an instance equals a PathGroupInfo, an Integer or an
            // EXDAlternatePath[] carrying the same id; other types fail the Integer cast and yield
            // false.
            return getCompValue(this)==getCompValue(o);
        } catch (ClassCastException e) {
            return false;
        }
    }

    private static int getCompValue(Object o) {
        int val = 0;
        if(o instanceof PathGroupMaintenanceData) {
            val = ((PathGroupMaintenanceData)o).getPathGroupInfo().getId();
        } else if(o instanceof PathGroupInfo) {
          val = ((PathGroupInfo)o).getId();
        } else if(o instanceof EXDAlternatePath[]) {
            // Uses the path group id of the first element's VPG, so an empty array throws.
            val = ((EXDAlternatePath[])o)[0].getVpg().referPathGroupId();
        } else {
            val = ((Integer)o).intValue();
        }
        return val;
      }

    public String toString() {
        return mPathGroup.toString();
    }

    // DATA PRESET METHOD!
    static boolean doChangeAlterPath(PathGroupInfo pathGroup, PhysicalPathInfo[] phyPathInfos) throws EXDException {
        boolean result = false;

        List alrPathInfos = pathGroup.getPhysicalPathInfo();
        // List.equals compares element by element in order, so the same paths in a new order still
        // count as a change; an identical list returns false with nothing done.
        if(!alrPathInfos.equals(Arrays.asList(phyPathInfos))) {
            PresetManager       presetMgr = PresetManager.getInstance();
            PathGroupMaintenanceData data = null;

            // A modified path group is looked up among the preset entries by id; every entry is
            // cast to this class.
            result = pathGroup.isModify();
            if(result) {
                Iterator  itr = presetMgr.getAllEntry().iterator();
                while(itr.hasNext()) {
                    data = (PathGroupMaintenanceData) itr.next();
                    if(!data.equals(pathGroup)) {
                        data = null;
                    } else {
                        break;
                    }
                }
            }
            // With no matching entry, a new one backs up the current state and result becomes
            // whether the preset manager accepted it. An existing entry only has its error code
            // reset and keeps its first backup, so repeated changes roll back to the state before
            // the first one.
            if(data == null) {
                data = new PathGroupMaintenanceData(pathGroup, OP_CHG_PATH);
                result = presetMgr.add(data, 1);
            }
            else {
                data.setErrCode(0, 0);
            }

            if(result) {
                // Sets the shared operation that getApplyData and setApplyResult switch on.
                mOperation = OP_CHG_PATH;

                int i = 0;
                int loop = 0;

                // 追加パスを検出する準備
                ArrayList appendList = new ArrayList(phyPathInfos.length);
                for(i = 0, loop = phyPathInfos.length; i < loop; i++) {
                    PhysicalPathInfo tmp = phyPathInfos[i];

                    if(!alrPathInfos.contains(tmp)) {
                        appendList.add(tmp);
                    }
                }

                // EXDPathGroupを変更
                EXDPathGroup egrpObj = pathGroup.getEXDPathGroup();
                // Overwrites the array from referAllPhysicalPathList with the new ids in order,
                // then -1 in the remaining slots; that array must be at least as long as
                // phyPathInfos.
                int[] pathIds = egrpObj.referAllPhysicalPathList();
                for(i = 0; i < phyPathInfos.length; i++) {
                    pathIds[i] = phyPathInfos[i].getId();
                }
                for(; i < pathIds.length; i++) {
                    pathIds[i] = -1;
                }

                // PhysicalPathInfoを変更
                pathGroup.clearPhysicalPathInfoList();

                // パスを検出
                EXDgetDiscoveryDevice_OUT discoveredDevice = null;
                // Discovery runs only for paths not already in the group, since existing paths can
                // reuse the volume's current logical paths.
                if(!appendList.isEmpty()) {
                    discoveredDevice = AddVolumeDirector.discoveryVolume(
                            (PhysicalPathInfo[])appendList.toArray(new PhysicalPathInfo[0]));
                }

                ExternalVolumeManager extVolMgr = ExternalVolumeManager.getInstance();
                Iterator  itr = pathGroup.getExternalVolumeInfo().iterator();
                while (itr.hasNext()) {
                    boolean is_configuard = true;
                    ExternalVolumeInfo volumeInfo = (ExternalVolumeInfo)itr.next();
                    EXDLogicalPath[] newPaths = volumeInfo.getEXDLogicalPath();
                    // New array of the same length, indexed by position in phyPathInfos, which
                    // must not be longer; slots whose path matched nothing stay null.
                    EXDLogicalPath[] logiPaths = new EXDLogicalPath[newPaths.length];
                    int j = 0;
                    PhysicalPathInfo phyPathInfo = null;

                    // loop still holds phyPathInfos.length from the appendList loop.
                    for (i = 0; i < loop; i++) {
                        phyPathInfo = phyPathInfos[i];
                        int pathNo = phyPathInfo.getId();

                        EXDLogicalPath logicalPath = null;
                        for (j = 0; j < newPaths.length; j++) {
                            if(newPaths[j] == null || newPaths[j].referPhysicalPathID() != pathNo) {
                                continue;
                            }
                            logicalPath = newPaths[j];
                            break;
                        }

                        // For a path with no existing logical path, takes the discovered device at
                        // that port and target address whose identity2 equals the volume's
                        // characteristic2.
                        if (logicalPath == null && discoveredDevice != null) {
                            String identity2 = volumeInfo.getCharacteristic2();
                            EXDDiscoveryDevice[] discoveryDeviceObjList =
                                discoveredDevice.getDiscoveryDevice((short)phyPathInfo.referPortId(), phyPathInfo.getDisplayTargetAdr());
                            for (j = 0; j < discoveryDeviceObjList.length; j++) {
                                EXDDiscoveryDevice obj = discoveryDeviceObjList[j];
                                if(obj.getExternalDevice().getIdentity2().equals(identity2)) {
                                    logicalPath = obj.getLogicalPath();
                                    break;
                                }
                            }
                        }

                        // A path that matched nothing marks the volume unconfigured and records
                        // error 0x10D92 on the entry; the volume is still stored, with a null
                        // slot.
                        if (logicalPath == null) {
                            is_configuard = false;
                            data.setErrCode(ERP_CLIENT, 0x10D92);
                        } else {
                            // Priority is the path's new position: with the new order {path 5,
                            // path 2}, path 5's logical path gets priority 0 in slot 0 and path
                            // 2's gets priority 1 in slot 1.
                            logicalPath.setPriority((byte)i);
                            logiPaths[i] = logicalPath;
                        }
                    }

                    volumeInfo.setEXDLogicalPath(logiPaths);
                    extVolMgr.addExternalVolume(volumeInfo);

                    // Leaves the volume's modified flag equal to is_configuard: false if any path
                    // went unmatched, otherwise true.
                    if(!is_configuard || !volumeInfo.isModify()) {
                        volumeInfo.setModify(is_configuard);
                    }
                }
            }
        }
        return  result;
    }

    EXDPathGroup getOrgEXDPathGroup() {
        // The path group as it was before this entry's first change.
        return mBackupPathGroup;
    }
}
