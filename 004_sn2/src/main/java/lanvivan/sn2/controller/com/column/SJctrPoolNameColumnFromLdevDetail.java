/*
 * Builds the pool name cell for an LDEV row. getNeedModelData wraps the row's LDEV detail in
 * SJctrLDEVDetail. It then binary-searches the HDP relation list, the snapshot VVOL relation list
 * and the pool name list taken from the model data map, filling in relation data, the related pool
 * ID and the pool name. toDispString formats the result as "name(id)", or "-" when there is no
 * related pool.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <pre>
 * LDEVに適用されたプール名称を提供するカラムです。<br>
 * ModelはSJmoGetHDPRelation（LDEVに適用されているプール名称を取得）使用します。<br>
 * SJmoGetPoolNameInfo(プール情報の取得), SJmoGetLdevDetail(プール名称を取得)(LDEV詳細データ)用います。<br>
 * </pre>
 */
public class SJctrPoolNameColumnFromLdevDetail extends SJctrColumn {
    /**
     * コンストラクタ<br>
     * 
     * @param key
     *            カラムを識別するキーの情報
     */
    public SJctrPoolNameColumnFromLdevDetail(String key) {
        super(key);
    }
    
    /**
     * {@inheritDoc}
     */
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // After the base setup, the column label is set from the guidance text for "PL_NAME_ID".
        setLabel(util.getGuidance("PL_NAME_ID"));
        
    }
    /**
     * {@inheritDoc}
     */
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The HDP relation list and the pool name list are used without a null check, so both must
        // be in modelData. Only the snapshot list may be missing. Each binary search needs its
        // list sorted in the order its elements compare against the search key. A miss (negative
        // index) only leaves that field unset.
        ArrayList<Object> list = new ArrayList<Object>();
        List<SJmoHDPRelation> ldevHDPList = (List<SJmoHDPRelation>) modelData.get(SJmoGetHDPRelation.class);
        List<SJmoPoolNameInfo> PoolList = (List<SJmoPoolNameInfo>)modelData.get(SJmoGetPoolNameInfo.class);
        List<SJmoLocalReplicationPairVolInfo> ldevQSList = (List<SJmoLocalReplicationPairVolInfo>) modelData.get(SJmoGetSnapshotVvolRelation.class);
        
        SJctrLDEVDetail ldev = new SJctrLDEVDetail();
        ldev.setDetailData((SJmoLdevDetail)index);
        
        // On a match, the HDP relation data is attached to the wrapper. This happens before the
        // snapshot lookup.
        int ldevIndex = Collections.binarySearch(ldevHDPList, ldev);
        if (ldevIndex >= 0) {
            SJmoHDPRelation ldevHDP = ldevHDPList.get(ldevIndex);
            ldev.setRelationData(ldevHDP);
        }
        
        // On a snapshot match, the related pool ID is set from the snapshot relation's pool ID. It
        // is applied after the HDP relation data.
        if (ldevQSList != null) {
            int ldevIndex_QS = Collections.binarySearch(ldevQSList, ldev);
            if (ldevIndex_QS >= 0) {
                SJmoLocalReplicationPairVolInfo ldevQS = ldevQSList.get(ldevIndex_QS);
                ldev.setIRelationPoolID(ldevQS.getISVolPoolId());
                
            }
        }
        
        // The pool name list is searched with the pool index the wrapper reports, which is built
        // from whatever relation data was set above.
        int poolIndex = Collections.binarySearch(PoolList, ldev.getPoolIndex());
        if (poolIndex >= 0) {
            SJmoPoolNameInfo poolNameInfo = PoolList.get(poolIndex);
            ldev.setStrPoolName(poolNameInfo.getStrName());
        }
        
        // The result always holds exactly one wrapper, which toDispString reads at index 0.
        list.add(ldev);
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Lists the four data kinds that getNeedModelData reads from the model data map: LDEV
        // detail, HDP relation, pool name info and snapshot VVOL relation.
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetHDPRelation.class);
        list.add(SJmoGetPoolNameInfo.class);
        list.add(SJmoGetSnapshotVvolRelation.class);
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public String toDispString(List<?> dataList) {
        // Expects the single SJctrLDEVDetail produced by getNeedModelData. An empty list throws
        // IndexOutOfBoundsException.
        SJctrLDEVDetail data = (SJctrLDEVDetail) dataList.get(0);
        String rtn = "-";
        // A related pool ID of -1 means no related pool and leaves "-". For example, name "PoolA"
        // with ID 3 gives "PoolA(3)".
        if (data.getIRelationPoolID() != -1) {
            rtn =  data.getStrPoolName() + "(" + data.getIRelationPoolID() + ")";
        }
        return rtn;
    }
}
