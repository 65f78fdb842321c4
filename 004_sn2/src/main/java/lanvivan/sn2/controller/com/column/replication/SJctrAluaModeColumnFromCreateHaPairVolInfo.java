/*
 * Shows the ALUA mode of the local volume of an HA pair to be created as enabled or disabled text,
 * while sorting and filtering use the raw mode value. Both toDispString and getNumber go through
 * getValue, so display and sort read the same field.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha.SJctrCreateHaPairVolInfo;

/**
 * ALUA mode of the local volume of an HA pair to be created.
 */
public class SJctrAluaModeColumnFromCreateHaPairVolInfo extends SJctrColumn {

    public SJctrAluaModeColumnFromCreateHaPairVolInfo(String key) {
        super(key);
        setPartsId("ALUA_MODE");
    }

    /**
     * @param row Row
     * @return Value of the column
     */
    private int getValue(SJctrCreateHaPairVolInfo row) {
        return row.getAluaMode();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJctrCreateHaPairVolInfo row = (SJctrCreateHaPairVolInfo) dataList.get(0);
        // Only mode 1 shows the enabled text; 0 or any other value shows disabled.
        return getTable().getComUtility().getGuidance(getValue(row) == 1 ? SJctrGuidIdDefinition.GUIDE_ENABLED : SJctrGuidIdDefinition.GUIDE_DISABLED);
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // Sorting uses the number, so in ascending order rows with mode 0 come before rows with
        // mode 1.
        return getValue((SJctrCreateHaPairVolInfo) getPrimaryKeyObject(dat));
    }
}
