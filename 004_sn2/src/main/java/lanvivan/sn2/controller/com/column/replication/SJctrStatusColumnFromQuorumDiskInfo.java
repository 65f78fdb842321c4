/*
 * Shows the volume status of a quorum disk row. It finds the SJmoLdevDetail for the row's quorum
 * LDEV among the model data and hands that detail to the parent status column.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * クォーラムのボリュームステータスを出力するカラム
 *
 */
public class SJctrStatusColumnFromQuorumDiskInfo extends SJctrLdevStatusFromLdevDetailColumn
{

    public SJctrStatusColumnFromQuorumDiskInfo(String colName) {
        super(colName);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<?> list = null;

        SJmoLdevIndex targetIndex = ((SJmoQuorumDiskInfo)index).getQuorumLdevIndex();
        List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
        // binarySearch needs the SJmoGetLdevDetail list sorted in the order in which its elements
        // compare with an SJmoLdevIndex; if the list is unsorted, the search can miss an entry
        // that is present.
        int target = Collections.binarySearch(ldevDtlList, targetIndex);
        if(0 <= target) {
            SJmoLdevDetail ldevDtl = ldevDtlList.get(target);
            list = super.getNeedModelData(ldevDtl, modelData);
        } else {
            // A quorum LDEV with no matching detail yields an empty list instead of the parent's
            // data.
            list = new ArrayList<Object>();
        }

        return list;
    }

}
