/*
 * Shows a host's nickname. The column reuses the parent's cell datum, the row's WWN or iSCSI name,
 * and changes only the label and the text, reading the WWN nickname or the iSCSI nickname.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * Host name (nickname of the WWN or of the iSCSI name) of a host row
 * (SJctrPortHostGroupWwnTableKey).
 */
public class SJctrHostNameColumnFromPortHostGroupWwnTableKey extends SJctrHostWwnColumnFromPortHostGroupWwnTableKey {

    public SJctrHostNameColumnFromPortHostGroupWwnTableKey(String key) {
        super(key);
        // This replaces the HBA WWN parts ID that the parent constructor set.
        setPartsId(SJctrComUtility.GUID_HOST_NAME);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        Object host = dataList.get(0);
        if (host instanceof SJmoWwn) {
            return ((SJmoWwn) host).getStrWWNNickName();
        }
        return ((SJmoIscsiName) host).getStrIscsiNickName();
    }
}
