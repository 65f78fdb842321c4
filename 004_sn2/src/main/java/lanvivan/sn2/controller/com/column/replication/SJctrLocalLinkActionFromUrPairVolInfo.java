package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Link of the local LDEV ID cell of a journal copy (UR) pair row: opens the LDEV properties dialog of the local volume.
 */
public class SJctrLocalLinkActionFromUrPairVolInfo extends SJctrLdevLinkActionFromLdevIndex {

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        return SJctrRemoteReplicationUtility.getLocalVolume((SJmoReplicationPairVolInfo) keyData);
    }
}
