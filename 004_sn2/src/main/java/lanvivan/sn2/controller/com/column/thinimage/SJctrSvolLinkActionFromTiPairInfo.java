package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Link of the S-VOL LDEV ID cell of a snapshot pair row: opens the LDEV properties dialog of the
 * secondary volume; nothing to do for a pair without one (the cell shows "-").
 */
public class SJctrSvolLinkActionFromTiPairInfo extends SJctrLdevLinkActionFromLdevIndex {

    @Override
    public List<Object> doLinkAction(Map<String, Object> rowData) {
        SJmoLdevIndex sVol = getLdevIndex(getColumn().getPrimaryKeyObject(rowData));
        if (sVol == null || !sVol.isValidIndex()) {
            return new ArrayList<Object>();
        }
        return super.doLinkAction(rowData);
    }

    @Override
    protected SJmoLdevIndex getLdevIndex(Object keyData) {
        return ((SJmoLocalReplicationTiPairVolInfo) keyData).getsVolIndex();
    }
}
