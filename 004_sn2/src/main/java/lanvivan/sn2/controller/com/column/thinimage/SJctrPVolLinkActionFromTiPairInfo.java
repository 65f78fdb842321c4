package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Link of the P-VOL LDEV ID cell of a snapshot pair row: opens the LDEV properties dialog of the
 * primary volume.
 */
public class SJctrPVolLinkActionFromTiPairInfo extends SJctrLdevLinkActionFromLdevIndex {

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        return ((SJmoLocalReplicationTiPairVolInfo) keyData).getPVolIndex();
    }
}
