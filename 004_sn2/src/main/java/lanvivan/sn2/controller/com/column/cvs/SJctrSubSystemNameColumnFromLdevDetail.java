/*
 * Builds the external storage system name behind an LDEV detail row from a pair of objects. The
 * row is mapped to an LDEV detail through SJctrLdevUtility.getLdevDetailFromDdmLdev. When that
 * LDEV is an external volume, SJctrExtUtility resolves both its subsystem info and its profile
 * info from the virtual parity group info and the path group, subsystem and profile managers.
 * toDispString passes the pair to the external-device utility's toSubSystemName, or shows the bar
 * when nothing was resolved.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdProfileInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Vendor, model and serial number of the external storage of the external volume of an LDEV row (of the LDEV a data direct mapped volume is connected to); "-" for other volumes.
 */
public class SJctrSubSystemNameColumnFromLdevDetail extends SJctrColumn {

    public SJctrSubSystemNameColumnFromLdevDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_EXTSUBSYSTEM);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetExDVirtualPgInfo.class);
        list.add(SJmoGetExdPathGroupInfoMgr.class);
        list.add(SJmoGetExdSubsystemInfoMgr.class);
        list.add(SJmoGetExdProfileInfoMgr.class);
        return list;
    }

    /**
     * Each manager-style kind is read as the first element of its list. An absent or empty list
     * gives null.
     */
    private static Object first(Map<Class<?>, List<?>> modelData, Class<?> kind) {
        List<?> list = modelData.get(kind);
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    @Override
    @SuppressWarnings({ "unchecked", "unused" })
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // The full LDEV detail list is passed to the helper along with the row; a null result
        // leaves the column empty, shown as the bar.
        SJmoLdevDetail cnct = SJctrLdevUtility.getLdevDetailFromDdmLdev((SJmoLdevDetail) index,
                (List<SJmoLdevDetail>) modelData.get(SJmoGetLdevDetail.class));
        SJmoExDVirtualPgInfo vpg = (SJmoExDVirtualPgInfo) first(modelData, SJmoGetExDVirtualPgInfo.class);
        SJmoExdPathGroupInfoMgr pathGroups = (SJmoExdPathGroupInfoMgr) first(modelData, SJmoGetExdPathGroupInfoMgr.class);
        SJmoExdSubsystemInfoMgr subsystems = (SJmoExdSubsystemInfoMgr) first(modelData, SJmoGetExdSubsystemInfoMgr.class);
        SJmoExdProfileInfoMgr profiles = (SJmoExdProfileInfoMgr) first(modelData, SJmoGetExdProfileInfoMgr.class);
        // The guard checks only cnct, vpg and pathGroups. subsystems and profiles are passed on
        // exactly as first returned them, which may be null.
        if (cnct == null || !cnct.getbExternalVolume() || vpg == null || pathGroups == null) {
            return list;
        }
        SJmoExdSubsystemInfo subsys = SJctrExtUtility.getExdSubsysInfoFromLdevDetail(cnct, vpg, pathGroups, subsystems);
        SJmoExdProfileInfo profile = SJctrExtUtility.getExdProfileInfoFromLdevDetail(cnct, vpg, pathGroups, subsystems, profiles);
        // Both objects are added or neither. The list is therefore either empty or holds exactly
        // two entries, subsystem first and profile second. toDispString relies on this to read
        // index 1 after checking only for emptiness.
        if (subsys != null && profile != null) {
            list.add(subsys);
            list.add(profile);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        // Index 0 must be the subsystem and index 1 the profile, matching the order in which
        // getNeedModelData adds them.
        return getTable().getComUtility().getExtUtility().toSubSystemName((SJmoExdSubsystemInfo) dataList.get(0), (SJmoExdProfileInfo) dataList.get(1));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
