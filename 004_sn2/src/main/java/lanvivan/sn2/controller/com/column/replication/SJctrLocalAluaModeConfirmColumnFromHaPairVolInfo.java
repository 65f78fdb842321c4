package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.remote.resynchapairs.SJctrResyncHaPairsConfirmTableModel;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ALUA mode of the local volume of an HA pair row in the resync confirmation: from the LDEV details
 * the confirmation holds (as they are after the resync), else from the model data.
 */
public class SJctrLocalAluaModeConfirmColumnFromHaPairVolInfo extends SJctrLocalAluaModeColumnFromHaPairVolInfo {

    public SJctrLocalAluaModeConfirmColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        Object table = getTable();
        if (table instanceof SJctrResyncHaPairsConfirmTableModel) {
            List<SJmoLdevDetail> ldevs = ((SJctrResyncHaPairsConfirmTableModel) table).getConfirmLdevDetails();
            SJmoLdevIndex target = getTargetLdevIndex(index);
            if (ldevs != null && target != null) {
                int pos = Collections.binarySearch(ldevs, target);
                if (pos >= 0) {
                    List<Object> list = new ArrayList<Object>();
                    list.add(ldevs.get(pos));
                    return list;
                }
            }
        }
        return super.getNeedModelData(index, modelData);
    }
}
