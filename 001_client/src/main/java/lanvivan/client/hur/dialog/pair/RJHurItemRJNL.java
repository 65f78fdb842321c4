/*
 * Holds a remote journal number tied to the remote controller it belongs to, or to no controller
 * when the multi-flag constructor is used. Equality, hash and ordering compare the controller
 * first and the journal number second. toString adds " [M]" when the flag is 1.
 */
package lanvivan.client.hur.dialog.pair;

public class RJHurItemRJNL extends RJHurDefaultItem {

    private RJHurItemRCU rcu = null;
    private int iMulti = 0;

    /**
     * コンストラクタ
     */
    public RJHurItemRJNL(int rjnl, RJHurItemRCU rcu) {
        super(new Integer(rjnl), 3);
        this.rcu = rcu;
    }

    /**
     * Sets only the number and the multi flag, so getRCU returns null for items built this way.
     */
    public RJHurItemRJNL(int rjnl, int iMulti) {
      this(rjnl, null);
      this.iMulti = iMulti;
    }

    public int getRJNL() {
        return ((Integer)getValue()).intValue();
    }

    public RJHurItemRCU getRCU() {
        return rcu;
    }

    @Override
    public boolean equals(Object o) {
        boolean flag = false;
        if (o instanceof RJHurItemRJNL) {
            RJHurItemRCU another = ((RJHurItemRJNL)o).getRCU();
            // The same journal number on different controllers gives distinct items.
            if (this.rcu.equals(another)) {
                flag = super.equals(o);
            }
        }
        return flag;
    }

    @Override
    public int hashCode() {
        return this.rcu.hashCode() + super.hashCode();
    }

    public int compareTo(Object o) {
        int index = 1;
        if (o instanceof RJHurItemRJNL) {
            RJHurItemRCU another = ((RJHurItemRJNL)o).getRCU();
            index = this.rcu.compareTo(another);
            if (index == 0) {
                index = super.compareTo(o);
            }
        }
        return index;
    }

    public String toString() {
        String strRJNL = super.toString();
        // Only the value 1 adds the marker.
        if (iMulti == 1)
           strRJNL += " [M]";

        return strRJNL;
    }
}
