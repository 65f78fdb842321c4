package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Secret of the CHAP user of the initiator of a port detail row, masked; a hyphen for a port other
 * than iSCSI or when no secret is set.
 */
public class SJctrSecretColumnFromPortDetail extends SJctrColumn {

    /** Text shown for a secret that is set */
    public static final String SECRET_MASK = "********";

    public SJctrSecretColumnFromPortDetail(String key) {
        super(key);
        setPartsId("SECRET");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPortDetail port = (SJmoPortDetail) dataList.get(0);
        if (!SJctrPortUtility.isIscsiPort(port)) {
            return SJctrPortUtility.STR_HYPHEN;
        }
        return maskSecret(port.getStrSecret());
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_NONE;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NONE;
    }

    static String maskSecret(String secret) {
        return (secret == null || secret.length() == 0) ? SJctrPortUtility.STR_HYPHEN : SECRET_MASK;
    }
}
