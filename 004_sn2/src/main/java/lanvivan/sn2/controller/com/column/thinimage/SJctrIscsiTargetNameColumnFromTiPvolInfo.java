package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * iSCSI target name of the (first) LU path of the primary volume of a snapshot row (the LDEV of
 * SJmoTiPvolInfo or of SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrIscsiTargetNameColumnFromTiPvolInfo extends SJctrIscsiTargetNameColumnFromPortLunTableKey {

    public SJctrIscsiTargetNameColumnFromTiPvolInfo(String key) {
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
}
