package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LUN ID of the (first) LU path of the primary volume of a snapshot row (the LDEV of
 * SJmoTiPvolInfo or of SJmoLocalReplicationTiPairVolInfo); sorted by the LUN, a volume without
 * a path first.
 */
public class SJctrPVolLUNIDColumnFromTiPvolInfo extends SJctrLunIdColumnFromPortLunTableKey {

    public SJctrPVolLUNIDColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJctrPortLunTableKey luPath = SJctrRemoteReplicationUtility.getLocalLuPathKey((SJmoLdevIndex) index, modelData);
        if (luPath == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(luPath, modelData);
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        List<?> list = (List<?>) dat.get(getKey());
        if (list == null || list.isEmpty()) {
            return -1;
        }
        return ((SJmoPortLunDetail) list.get(0)).getSLUN();
    }
}
