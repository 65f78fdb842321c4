/*
 * Ties one mirror ID to its owning journal group item, and through set to a consistency group and
 * a remote journal; set also registers the mirror on that group. Equality, hash and ordering
 * combine the owning group with the mirror ID. Two mirrors with the same ID under different groups
 * are therefore distinct, so one list can hold both.
 */
package lanvivan.client.hur.dialog.pair;

public class RJHurItemMirror extends RJHurDefaultItem {

    private RJHurItemMJNL mjnl = null;
    private RJHurItemCTG ctg = null;
    private RJHurItemRJNL rjnl = null;
    private boolean perm = false;
    private boolean bR_Mirror = false;

    /**
     * コンストラクタ
     */
    public RJHurItemMirror(RJHurItemMJNL mjnl, int mirrorID) {
        super(new Integer(mirrorID), 2);
        this.mjnl = mjnl;
    }

    public int getMirror() {
        return ((Integer)getValue()).intValue();
    }

    /**
     * A null ctg is stored but is not told about the mirror; rjnl is stored as given, and null
     * keeps isUsed false.
     */
    public void set(RJHurItemCTG ctg, RJHurItemRJNL rjnl) {
        this.ctg = ctg;
        if (ctg != null) {
            ctg.setMirror(this);
        }
        this.rjnl = rjnl;
    }

    public boolean isUsed() {
        return ((rjnl != null) ? true : false);
    }

    public RJHurItemMJNL getMJNL() {
        return mjnl;
    }

    public RJHurItemCTG getCTG() {
        return ctg;
    }

    public RJHurItemRJNL getRJNL() {
        return rjnl;
    }

    public void setPerm(boolean perm) {
        this.perm = perm;
    }

    public boolean isPerm() {
        return perm;
    }

    public void setR_Mirror(boolean bR_Mirror) {
      this.bR_Mirror = bR_Mirror;
    }

    public boolean isR_Mirror() {
      return this.bR_Mirror;
    }

    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        // The other object must be a mirror whose owning group equals this one's, and the base
        // item comparison must also match.
        if (o instanceof RJHurItemMirror) {
            RJHurItemMJNL another = ((RJHurItemMirror)o).getMJNL();
            if (this.mjnl.equals(another)) {
                flag = super.equals(o);
            }
        }
        return flag;
    }

    @Override
    public int hashCode() {
        return this.mjnl.hashCode() + super.hashCode();
    }

    /**
     * Orders by owning journal group first and by mirror value second, so every mirror of group 0
     * sorts before those of group 1; a non-mirror argument yields 1.
     */
    public int compareTo(Object o) {
        int index = 1;
        if (o instanceof RJHurItemMirror) {
            RJHurItemMJNL another = ((RJHurItemMirror)o).getMJNL();
            index = this.mjnl.compareTo(another);
            if (index == 0) {
                index = super.compareTo(o);
            }
        }
        return index;
    }

}
