/*
 * Shows the identity of a host row. getNeedModelData puts the row key's WWN in the list, or the
 * key's iSCSI name when there is no WWN. toDispString formats a WWN through the common utility and
 * prints an iSCSI name as it is. Rows sort by that text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * Host WWN of a host row (SJctrPortHostGroupWwnTableKey); the iSCSI name for a host of an iSCSI
 * target.
 */
public class SJctrHostWwnColumnFromPortHostGroupWwnTableKey extends SJctrColumn {

    public SJctrHostWwnColumnFromPortHostGroupWwnTableKey(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_HBA_WWN);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJctrPortHostGroupWwnTableKey key = (SJctrPortHostGroupWwnTableKey) index;
        // The WWN takes precedence; a key with neither value leaves the list empty, and the cell
        // shows the invalid mark.
        if (key.getWwn() != null) {
            list.add(key.getWwn());
        } else if (key.getIscsiName() != null) {
            list.add(key.getIscsiName());
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        Object host = dataList.get(0);
        if (host instanceof SJmoWwn) {
            return SJctrComUtility.toWWNDisplay((SJmoWwn) host);
        }
        // Any datum that is not a WWN is cast as an iSCSI name.
        return ((SJmoIscsiName) host).getStrIscsiName();
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
