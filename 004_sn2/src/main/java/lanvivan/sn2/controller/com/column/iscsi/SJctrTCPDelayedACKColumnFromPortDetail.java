/*
 * Shows whether TCP delayed ACK is available on an iSCSI port. It reuses strEnabled, strDisabled
 * and the other behaviour of the selective ACK column it extends, changing only the parts ID and
 * the field shown.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPDelayedACKColumnFromPortDetail extends SJctrTCPSelectiveACKColumnFromPortDetail {

    public SJctrTCPDelayedACKColumnFromPortDetail(String id) {
        super(id);
        setPartsId("DEL_ACK");
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        // Non-iSCSI ports show a hyphen instead of a state.
        if (!SJctrPortUtility.isIscsiPort(portInfo)) {
            return SJctrPortUtility.STR_HYPHEN;
        }

        if (portInfo.getBAvailableDelayedACK()) {
            return strEnabled;
        }
        else {
            return strDisabled;
        }
    }

}
