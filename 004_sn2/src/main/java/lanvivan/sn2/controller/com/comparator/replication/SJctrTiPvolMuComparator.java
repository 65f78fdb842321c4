package lanvivan.sn2.controller.com.comparator.replication;

import java.util.Comparator;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;

/**
 * Orders snapshot pairs by their primary volume (LDEV ID), then by the mirror unit. It compares
 * SJmoTiPvolMu (and its subclasses) and MRCFgetTiPairInfo with each other.
 */
public class SJctrTiPvolMuComparator implements Comparator<Object> {

    public int compare(Object o1, Object o2) {
        long key1 = getKey(o1);
        long key2 = getKey(o2);
        return (key1 < key2) ? -1 : ((key1 == key2) ? 0 : 1);
    }

    /**
     * @return LDEV ID of the primary volume above the mirror unit number
     */
    private static long getKey(Object obj) {
        if (obj instanceof MRCFgetTiPairInfo) {
            MRCFgetTiPairInfo pair = (MRCFgetTiPairInfo) obj;
            RJiLDEVIndex pvol = pair.getPvol();
            long ldev = SJmoLdevUtility.getLdevIndex(pvol.getSLDKC(), pvol.getSCU(), pvol.getSLDEV());
            return (ldev << 16) | (pair.getMu() & 0xffffL);
        }
        SJmoTiPvolMu pvolMu = (SJmoTiPvolMu) obj;
        return (((long) pvolMu.getIndex()) << 16) | (pvolMu.getMu() & 0xffffL);
    }
}
