package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Asymmetric access state (ALUA) of the LU path of a port LUN row. The model holds no asymmetric
 * access state of an LU path, so the cell shows "-".
 */
public class SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey extends SJctrColumn {

    public SJctrAluaAsymmetricAccessStateColumnFromPortLunTableKey(String key) {
        super(key);
        setPartsId("ASYMMETRIC_ACCESS_STATE");
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        return new ArrayList<Object>();
    }

    @Override
    public String toDispString(List<?> dataList) {
        return SJctrComUtility.STR_BAR;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NONE;
    }
}
