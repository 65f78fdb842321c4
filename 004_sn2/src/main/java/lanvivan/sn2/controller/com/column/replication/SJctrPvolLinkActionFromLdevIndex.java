package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.thinimage.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Link of a P-VOL LDEV ID cell of a pair row: opens the LDEV properties dialog of the primary
 * volume.
 */
public class SJctrPvolLinkActionFromLdevIndex extends SJctrLdevLinkActionFromLdevIndex {

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        return ((SJmoReplicationPairVolInfo) keyData).getPVolIndex();
    }
}
