/*
 * Looks up and shows the iSCSI target name for a port LUN row. findIscsiTarget works in two steps.
 * First, the LU path's port ID selects a port detail, which must be an iSCSI port. Then the same
 * port ID selects that port's iSCSI target list, from which the first target whose getSIscsiTarget
 * value equals the path's getSHostGroup value is chosen. getNeedModelData wraps that target in a
 * list, and toDispString shows its name, or the hyphen when no target was found.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * iSCSI target name of the LU path of a port LUN row; "-" for a port other than iSCSI.
 */
public class SJctrIscsiTargetNameColumnFromPortLunTableKey extends SJctrColumn {

    public SJctrIscsiTargetNameColumnFromPortLunTableKey(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_ISCSI_TARGET_NAME);
    }

    /**
     * @param key Port LUN row (SJctrPortLunTableKey)
     * @param modelData Model data by kind class (port details and iSCSI targets)
     * @return iSCSI target of the LU path, null when the port is not an iSCSI port or the target
     *         is not found
     */
    @SuppressWarnings("unchecked")
    public static SJmoIscsiTargetInfo findIscsiTarget(Object key, Map<Class<?>, List<?>> modelData) {
        // The LU path comes from the row key itself rather than from the model data map.
        SJmoPortLunDetail lun = ((SJctrPortLunTableKey) key).getPortLunDetail();
        SJmoPortDetail port = (SJmoPortDetail) SJmoPortUtility.getPortInfoByPortId(
            (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class), lun.getSPort());
        // The port check comes first, so a port other than iSCSI never reaches the target lookup.
        // A port ID missing from the port details ends the search the same way.
        if (port == null || !SJctrPortUtility.isIscsiPort(port)) {
            return null;
        }
        SJmoPortIscsiTargetInfo portTarget = (SJmoPortIscsiTargetInfo) SJmoPortUtility.getPortInfoByPortId(
            (List<SJmoPortIscsiTargetInfo>) modelData.get(SJmoGetPortIscsiTargetInfo.class), lun.getSPort());
        if (portTarget != null) {
            for (SJmoIscsiTargetInfo target : portTarget.getAlPortIscsiTarget()) {
                // The first match wins; if no target matches, the loop ends and null is returned
                // below.
                if (target.getSIscsiTarget() == lun.getSHostGroup()) {
                    return target;
                }
            }
        }
        return null;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortLunInfo.class);
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetPortIscsiTargetInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoIscsiTargetInfo target = findIscsiTarget(index, modelData);
        // A null target leaves the list empty, which toDispString turns into the hyphen.
        if (target != null) {
            list.add(target);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrPortUtility.STR_HYPHEN;
        }
        return ((SJmoIscsiTargetInfo) dataList.get(0)).getStrIscsiTargetName();
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
