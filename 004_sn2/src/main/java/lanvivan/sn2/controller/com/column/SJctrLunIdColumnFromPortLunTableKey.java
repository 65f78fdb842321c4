/*
 * Shows the LUN of the LU path held by a port LUN row key. getNeedModelData puts the row's
 * SJmoPortLunDetail in a one-element list. toDispString reads its LUN and formats it in decimal or
 * hexadecimal, as the user session chooses, and getNumber sorts on the same LUN.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * LUN ID of the LU path of a port LUN row, in decimal or in 4 hexadecimal digits as the user
 * chose; sorted by the LUN.
 */
public class SJctrLunIdColumnFromPortLunTableKey extends SJctrColumn {

    public SJctrLunIdColumnFromPortLunTableKey(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LUN_ID);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortLunInfo.class);
        return list;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        // Casts without a check, so every row key given to this column must be an
        // SJctrPortLunTableKey.
        list.add(((SJctrPortLunTableKey) index).getPortLunDetail());
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        int lun = ((SJmoPortLunDetail) dataList.get(0)).getSLUN();
        // For example, LUN 26 shows as 26 in decimal mode and otherwise goes to toHexString with a
        // width of 4.
        if (SJctrPortUtility.isLunIdDecimal(getTable().getDataController().getOwner().getUserSession())) {
            return SJctrComUtility.toDecString(lun);
        }
        return SJctrComUtility.toHexString(lun, 4, true);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Sorts on the raw LUN rather than the text, so rows still order by number when the cells
        // show hexadecimal.
        return ((SJctrPortLunTableKey) getPrimaryKeyObject(dat)).getPortLunDetail().getSLUN();
    }
}
