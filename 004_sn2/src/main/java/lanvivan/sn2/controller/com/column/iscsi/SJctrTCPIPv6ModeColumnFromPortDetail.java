/*
 * Shows whether IPv6 mode is on for an iSCSI port, as the enabled or disabled guidance text, and a
 * hyphen for other ports. The two texts start as "?" and are replaced in initGuidance, so display
 * before that call shows "?". Unlike the numeric iSCSI columns it filters by candidates and keeps
 * the inherited sort type.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

public class SJctrTCPIPv6ModeColumnFromPortDetail extends SJctrColumn {

    /**
     * Both texts stay "?" until initGuidance loads the guidance.
     */
    private String strEnabled = "?";
    private String strDisabled = "?";

    public SJctrTCPIPv6ModeColumnFromPortDetail(String id) {
        super(id);
        setPartsId("MODE");
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The parent initialises first, then the two state texts are loaded.
        super.initGuidance(util);
        strEnabled = util.getGuidance("ENABLED");
        strDisabled = util.getGuidance("DISABLED");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    public int getFilterType() {
        // This column filters by candidates, while the MTU and timer columns have no filter.
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJmoPortDetail portInfo = (SJmoPortDetail)dataList.get(0);
        // Non-iSCSI ports show a hyphen rather than a mode state.
        if (!SJctrPortUtility.isIscsiPort(portInfo)) {
            return SJctrPortUtility.STR_HYPHEN;
        }

        if (portInfo.getBV6Mode()) {
            return strEnabled;
        }
        else {
            return strDisabled;
        }
    }

}
