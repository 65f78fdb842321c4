/*
 * Wraps a journal group number together with a multi flag, and keeps a list of mirror items
 * attached to that group without duplicates. Callers add mirrors through setMirror and then ask
 * how many there are, how many are used and how many are marked perm. toString appends " [M]" when
 * the flag is 1.
 */
package lanvivan.client.hur.dialog.pair;

import java.util.Iterator;

public class RJHurItemMJNL extends RJHurDefaultItem {

    /**
     * Entries arrive only through setMirror, which skips any mirror the list already contains.
     */
    private RJHurItemList mirrors = new RJHurItemList();
    private int iMulti = 0;

    /**
     * コンストラクタ
     */
    public RJHurItemMJNL(int jnlGrp, int iMulti) {
        // The journal group number becomes the boxed item value, and getMJNL unboxes it again.
        super(new Integer(jnlGrp), 3);
        this.iMulti = iMulti;
    }

    public int getMJNL() {
        return ((Integer)getValue()).intValue();
    }

    // UR Multiフラグを返す
    public int getURMulti() {
      return this.iMulti;
    }

    public RJHurItemList getMirrors() {
        return mirrors;
    }

    public void setMirror(RJHurItemMirror mirror) {
        if (!mirrors.contains(mirror)) {
            mirrors.add(mirror);
        }
    }

    public int getMirrorCount() {
        return mirrors.size();
    }

    /**
     * A mirror counts as used once a non-null remote journal has been given to it through set.
     */
    public int getUsedMirrorCount() {
        int count = 0;
        for (int i = 0; i < mirrors.size(); i++) {
            RJHurItemMirror item = (RJHurItemMirror)mirrors.get(i);
            if (item.isUsed()) {
                count++;
            }
        }
        return count;
    }

    public int getPermMirrorCount() {
        int count = 0;
        for (Iterator it = mirrors.iterator(); it.hasNext();) {
            RJHurItemMirror item = (RJHurItemMirror)it.next();
            if (item.isPerm()) {
                count++;
            }
        }
        return count;
    }

    public String toString() {
        String strMJNL = super.toString();

        // Only the value 1 adds the marker; 0 or any other value leaves the base text unchanged.
        if (iMulti == 1)
          strMJNL += " [M]";

        return strMJNL;
    }

}
