/*
 * Builds the pool-name column for a logical-device row. getNeedModelKind names the five data kinds
 * the column reads. getNeedModelData takes the row's SJmoLdevDetail as pkKey and wraps it in an
 * SJctrLDEVDetail. It then finds matching entries in the HDP relation, snapshot relation, pool
 * detail and pool name lists by binary search, and returns the wrapper as the only element of a
 * list. toDispString reads that wrapper back as element zero, so the two methods must agree on
 * what the list holds.
 */
package lanvivan.sn2.controller.com.column.cvs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrPoolNameFromLdevDetailColumn extends SJctrColumn {

    public SJctrPoolNameFromLdevDetailColumn(String id) {
        super(id);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        // The label joins two guidance texts as "name(ID)", using the pool-name text and the ID
        // text.
        setLabel(util.getGuidance("PL_NAME") + "(" + util.getGuidance("ID") + ")");

        super.initGuidance(util);
    }

    @Override
    public List<?> getNeedModelData(Object pkKey, Map<Class<?>, List<?>> datList) {
        List<Object> list = new ArrayList<Object>();

        // The casts are unchecked and each list is fetched by its kind class, so every kind used
        // here must also appear in getNeedModelKind.
        List<SJmoHDPRelation> ldevHDPList = (List<SJmoHDPRelation>)datList.get(SJmoGetHDPRelation.class);
        List<SJmoPoolDetail> PoolList = (List<SJmoPoolDetail>)datList.get(SJmoGetPoolDetail.class);
        List<SJmoPoolNameInfo> PoolNameList = (List<SJmoPoolNameInfo>)datList.get(SJmoGetPoolNameInfo.class);
        List<SJmoLocalReplicationPairVolInfo> ldevQSList = (List<SJmoLocalReplicationPairVolInfo>)datList.get(SJmoGetSnapshotVvolRelation.class);
        SJctrLDEVDetail ldev = new SJctrLDEVDetail();
        ldev.setDetailData((SJmoLdevDetail)pkKey);

        // Collections.binarySearch needs the list sorted in the order used to compare ldev with
        // its elements. A negative index means no match, and the relation data is then left unset.
        int ldevIndex = Collections.binarySearch(ldevHDPList, ldev);
        if (ldevIndex >= 0) {
            SJmoHDPRelation ldevHDP = ldevHDPList.get(ldevIndex);
            ldev.setRelationData(ldevHDP);
        }

        // Only the snapshot relation list is checked for null. When it is present and matches, its
        // pool ID becomes the relation pool ID that toDispString reads.
        if (ldevQSList != null) {
            int ldevIndex_QS = Collections.binarySearch(ldevQSList, ldev);
            if (ldevIndex_QS >= 0) {
                SJmoLocalReplicationPairVolInfo ldevQS = ldevQSList.get(ldevIndex_QS);
                ldev.setIRelationPoolID(ldevQS.getISVolPoolId());

            }
        }

        // The pool index is taken from ldev after the relation steps above, so those steps must
        // run first.
        int poolIndex = Collections.binarySearch(PoolList, ldev.getPoolIndex());
        if ( poolIndex >= 0){
            SJmoPoolDetail poolDetail = PoolList.get(poolIndex);
            ldev.setPoolDetailData(poolDetail);
        }

        int poolNameIndex = Collections.binarySearch(PoolNameList, ldev.getPoolIndex());
        if ( poolNameIndex >= 0){
            SJmoPoolNameInfo poolNameInfo = PoolNameList.get(poolNameIndex);
            ldev.setStrPoolName(poolNameInfo.getStrName());
        }

        // For a pool volume the name is looked up again by the pool ID from getSPoolID, and a
        // match overwrites the name set just above.
        if (ldev.getbPoolVol() == true) {
            SJmoPoolIndex pidx = new SJmoPoolIndex();
            pidx.setPoolId(ldev.getSPoolID());

            int poolNameIndex2 = Collections.binarySearch(PoolNameList, pidx);
            if (poolNameIndex2 >= 0) {
                SJmoPoolNameInfo poolNameInfo = PoolNameList.get(poolNameIndex2);
                ldev.setStrPoolName(poolNameInfo.getStrName());
            }
        }

        list.add(ldev);
        return list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        // These kinds match the lists read in getNeedModelData.
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetHDPRelation.class);
        list.add(SJmoGetPoolDetail.class);
        list.add(SJmoGetPoolNameInfo.class);
        list.add(SJmoGetSnapshotVvolRelation.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrLDEVDetail data = (SJctrLDEVDetail)dataList.get(0);

        //未提供の場合には「-」を表示する。
        String rtn = "-";

        // A relation pool ID of -1 means none was set. Otherwise the text is the name followed by
        // that ID, e.g. name "P" with ID 3 gives "P(3)".
        if(data.getIRelationPoolID() != -1){
            rtn = data.getStrPoolName() + "(" + data.getIRelationPoolID() + ")";
        }

        // This check runs last, so for a pool volume the own pool ID replaces the relation pool ID
        // text.
        if(data.getbPoolVol() == true){
            rtn = data.getStrPoolName() + "(" + data.getSPoolID() + ")";
        }

        return rtn;
    }

}
