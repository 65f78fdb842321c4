/*
 * Shows a quorum disk row's ID as hexadecimal text, with its width set by the HA data constant for
 * quorum disk IDs. It sorts numerically on the same ID, so the order follows the number rather
 * than the formatted text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Quorum disk ID of a quorum disk row (2 hexadecimal digits); sorted by the ID.
 */
public class SJctrQuorumDiskIdColumnFromQuorumDiskInfo extends SJctrColumn {

    public SJctrQuorumDiskIdColumnFromQuorumDiskInfo(String key) {
        super(key);
        setPartsId("QUORUM_DISK_ID");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // Width comes from DIGIT_NUM_QUORUM_DISK_ID_NO, the constant shared with the HA pair
        // quorum column, so both tables format IDs alike.
        return SJctrComUtility.toHexString(((SJmoQuorumDiskInfo) dataList.get(0)).getIQuorumDiskID(),
            SJctrHaDataMacro.DIGIT_NUM_QUORUM_DISK_ID_NO, true);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Returns the raw integer ID, which matches the number shown in hexadecimal.
        return ((SJmoQuorumDiskInfo) getPrimaryKeyObject(dat)).getIQuorumDiskID();
    }
}
