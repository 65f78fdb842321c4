/*
 * Finds the text for the host group name cell of a port LUN row. getNeedModelData first looks for
 * an iSCSI target of the row and uses its alias when one is found. Otherwise it looks up the host
 * group info of the row's port by port ID and takes the nickname of the host group whose number
 * matches the row's. The single string, or an empty list when nothing matches, then goes to
 * toDispString. Rows sort by that text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Host group name of the LU path of a port LUN row; the iSCSI target alias for an iSCSI port.
 */
public class SJctrHGNameColumnFromPortLunTableKey extends SJctrColumn {

    public SJctrHGNameColumnFromPortLunTableKey(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_HG_NAME);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortLunInfo.class);
        list.add(SJmoGetPortDetail.class);
        list.add(SJmoGetPortHostGroupInfo.class);
        list.add(SJmoGetPortIscsiTargetInfo.class);
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoIscsiTargetInfo target = SJctrIscsiTargetNameColumnFromPortLunTableKey.findIscsiTarget(index, modelData);
        // When an iSCSI target is found, its alias is returned and the host group lookup is
        // skipped.
        if (target != null) {
            list.add(target.getStrIscsiTargetAlias());
            return list;
        }
        SJmoPortLunDetail lun = ((SJctrPortLunTableKey) index).getPortLunDetail();
        // This looks up the host group info of the row's port; a null result leaves the list
        // empty.
        SJmoPortHostGroupInfo portHg = (SJmoPortHostGroupInfo) SJmoPortUtility.getPortInfoByPortId(
            (List<SJmoPortHostGroupInfo>) modelData.get(SJmoGetPortHostGroupInfo.class), lun.getSPort());
        if (portHg != null) {
            for (SJmoHostGroupInfo hg : portHg.getAlPortHostGroup()) {
                // The first host group whose number equals the row's supplies the nickname; for
                // example, a row with host group 3 takes the first entry with host group 3.
                if (hg.getSHostGroup() == lun.getSHostGroup()) {
                    list.add(hg.getStrHostgroupNickName());
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null first datum, such as a target whose alias is null, shows the invalid mark instead
        // of null.
        if (dataList == null || dataList.isEmpty() || dataList.get(0) == null) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return (String) dataList.get(0);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
