/*
 * Provides a RAID level cell for an LDEV row, taken from the pool the LDEV is linked to.
 * getNeedModelData wraps the LDEV detail in SJctrLDEVDetail. For an AOU VVOL, it finds the HDP
 * relation, takes the related pool ID, finds that pool's detail and stores its RAID level. For a
 * QS VVOL, it does the same through the snapshot relation. toDispString shows the "MIXED" guidance
 * text for level -1, and otherwise the LDEV utility's text. The filter uses candidate values and
 * sorting is by string.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * <pre>
 * AOUに対する、RAIDレベルを提供するカラムです、<br>
 * ModelはSJmoGetHDPRelationを用います。<br>
 *  LDEV詳細データと プール詳細リストからLDEVが所属するRAIDレベルを算出できます<br>
 * </pre>
 */
public class SJctrRaidLevelFromLdevDetailColumn extends SJctrColumn {

    /**
     * コンストラクタ<br>
     * 
     * @param key
     *            カラムを識別するキーの情報
     */
    public SJctrRaidLevelFromLdevDetailColumn(String key) {
        super(key);
        
    }
    
    

    /**
     * FILTER_TYPE_CANDIDATES means the filter offers a list of candidate values instead of free
     * text or a number.
     */
    @Override
    public int getFilterType() {
        // FILTER_TYPE_NONE = 0;
        // FILTER_TYPE_STRING = 1;
        // FILTER_TYPE_NUMBER = 2;
        // FILTER_TYPE_CANDIDATES = 3;
        return FILTER_TYPE_CANDIDATES;
    }

    /**
     * {@inheritDoc}
     */
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        // After the base setup, the column label is set from the guidance text for "RAID_LEVEL".
        setLabel(util.getGuidance("RAID_LEVEL"));
        
    }
    /**
     * {@inheritDoc}
     */
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // A null list or a failed search at any step just leaves the RAID level unset. The result
        // always holds exactly one wrapper.
        ArrayList<Object> list = new ArrayList<Object>();
        SJctrLDEVDetail ldev = new SJctrLDEVDetail();
        List<SJmoPoolDetail> PoolList;
        ldev.setDetailData((SJmoLdevDetail)index);
        // The AOU VVOL path resolves the pool through the HDP relation that matches this LDEV.
        if (ldev.getbAouVvol()) {
            List<SJmoHDPRelation> HdpList =
                (List<SJmoHDPRelation>) modelData.get(SJmoGetHDPRelation.class);
            if (HdpList != null) {
                int ldevIndex = Collections.binarySearch(HdpList, ldev);
                if (ldevIndex >= 0) {
                    SJmoHDPRelation HDPRelaiton = HdpList.get(ldevIndex);
                    ldev.setRelationData(HDPRelaiton);
                    
                    PoolList = (List<SJmoPoolDetail>)modelData.get(SJmoGetPoolDetail.class);
                    if (PoolList != null) {
                        // A pool index carrying only the related pool ID is the search key, so the
                        // pool detail list must be sorted in an order compatible with
                        // SJmoPoolIndex comparison.
                        SJmoPoolIndex pool = new SJmoPoolIndex();
                        pool.setPoolId(ldev.getIRelationPoolID());
                        int poolIndex = Collections.binarySearch(PoolList, pool);
                        if (poolIndex >= 0) {
                            SJmoPoolDetail poolDetail = PoolList.get(poolIndex);
                            // The pool detail is turned into RAID level display text, and that
                            // text is then converted back to a numeric level for the wrapper.
                            String strRaidLevel = getTable().getComUtility().getCVSUtility().toRaidLevelDisplay(poolDetail);
                            ldev.setIRaidLevel(getTable().getComUtility().getCVSUtility().getRaidLevel(strRaidLevel));
                        }
                    }
                }
            }
        }
        
        // This block runs independently of the AOU block. If both flags are set and both lookups
        // succeed, the pool ID and RAID level set here replace those from the HDP path.
        if (ldev.getbQsVvol()) {
            List<SJmoLocalReplicationPairVolInfo> QsList =
                (List<SJmoLocalReplicationPairVolInfo>) modelData.get(SJmoGetSnapshotVvolRelation.class);
            if (QsList != null) {
                int index_QS = Collections.binarySearch(QsList, ldev);
                if (index_QS >= 0) {
                    SJmoLocalReplicationPairVolInfo QSRelation = QsList.get(index_QS);
                    // The pool ID comes from the snapshot relation's pool ID and is then used as
                    // the pool search key, just as in the HDP path.
                    ldev.setIRelationPoolID(QSRelation.getISVolPoolId());

                    List<SJmoPoolDetail> PoolList_QS = (List<SJmoPoolDetail>)modelData.get(SJmoGetPoolDetail.class);
                    if (PoolList_QS != null) {
                        SJmoPoolIndex pool_QS = new SJmoPoolIndex();
                        pool_QS.setPoolId(ldev.getIRelationPoolID());
                        int poolIndex_QS = Collections.binarySearch(PoolList_QS, pool_QS);
                        if (poolIndex_QS >= 0) {
                            SJmoPoolDetail poolDetail_QS = PoolList_QS.get(poolIndex_QS);
                            String strRaidLevel_QS = getTable().getComUtility().getCVSUtility().toRaidLevelDisplay(poolDetail_QS);
                            ldev.setIRaidLevel(getTable().getComUtility().getCVSUtility().getRaidLevel(strRaidLevel_QS));
                        }
                    }
                }
            }
        }

        list.add(ldev);
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        list.add(SJmoGetPoolDetail.class);
        list.add(SJmoGetHDPRelation.class);
        list.add(SJmoGetSnapshotVvolRelation.class);
        return list;
    }

    /**
     * {@inheritDoc}
     */
    public String toDispString(List<?> dataList) {
        // Only the first element is read. A RAID level of -1 selects the "MIXED" guidance text
        // instead of the utility's display text.
        SJmoLdevDetail ldevDetail = (SJmoLdevDetail) dataList.get(0);
        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
        String rtn = "";
        if (ldevDetail.getIRaidLevel() == -1) {
            rtn = getTable().getComUtility().getGuidance("MIXED");
        } else {
            rtn = util.toRaidLevelDisplay(ldevDetail);
            
        }
        
        return rtn;
    }

    /**
     * String sort, although the filter uses candidate values.
     */
    public int getSortType() {
        // SORT_TYPE_NUMBER = 1;
        // SORT_TYPE_STRING = 2;
        return SORT_TYPE_STRING;
    }
}
