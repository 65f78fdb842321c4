package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Virtual volume management task of an LDEV row of the LDEV list, where most LDEVs are not
 * virtual volumes: "-" for an LDEV without a relation to a pool.
 */
public class SJctrVVOLManagementTaskColumnFromLdevDetail2 extends SJctrVVOLManagementTaskColumnFromLdevDetail {

    public SJctrVVOLManagementTaskColumnFromLdevDetail2(String key) {
        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList != null && dataList.size() > 1 && dataList.get(1) == null) {
            return SJctrComUtility.STR_BAR;
        }
        return super.toDispString(dataList);
    }
}
