/*
 * Sorts TI P-VOL entries in ascending order of getIndex; Integer.compare keeps the sign correct
 * where subtracting two ints could overflow.
 */
package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;

/**
 * Orders TI P-VOLs by their LDEV ID.
 */
public class SJmoTiPvolInfoComparator implements Comparator<SJmoTiPvolInfo> {

    public int compare(SJmoTiPvolInfo o1, SJmoTiPvolInfo o2) {
        return Integer.compare(o1.getIndex(), o2.getIndex());
    }
}
