/*
 * Primary volume item that adds a list of mirrors, built from preset pair data, to the volume
 * address fields of its base class. The constructor sets the model to the local controller's ID,
 * so the limits come from that controller. From one preset record, setMirror builds the journal
 * group, mirror, consistency group, remote controller and remote journal items, and print lists
 * the result.
 */
package lanvivan.client.hur.dialog.pair;

import java.util.Iterator;

import lanvivan.client.hur.RJHurPresetCreatePairData;

public class RJHurItemPVOL extends RJHurItemVOL {

    private RJHurItemList mirrors = new RJHurItemList();

    /**
     * コンストラクタ
     */
    public RJHurItemPVOL(RJHurAbstractInfo info) {
        super(info);
        setModelID(controller.getMyControllerId());
    }

    public RJHurItemList getMirrors() {
        return mirrors;
    }

    /**
     * The journal group is read from the first mirror only, and is null while no mirror has been
     * added.
     */
    public RJHurItemMJNL getMJNL() {
        RJHurItemMJNL mjnl = null;
        if (mirrors.size() > 0) {
            mjnl = ((RJHurItemMirror)mirrors.get(0)).getMJNL();
        }
        return mjnl;
    }

    public void setMirror(RJHurPresetCreatePairData data) {
        RJHurItemMJNL mjnl = new RJHurItemMJNL(data.jnlGrp, data.iMulti);
        RJHurItemMirror mirror = new RJHurItemMirror(mjnl, data.mirrorID);
        // The new mirror is kept only if isValidity holds and no mirror with the same group and ID
        // is already listed.
        if (mirror.isValidity() && !mirrors.contains(mirror)) {
            RJHurItemCTG ctg = new RJHurItemCTG(data.ctGroup);
            RJHurItemRCU rcu = new RJHurItemRCU(data.rcuSN, data.modelID,
            data.pairLDKC);
            mirror.set(ctg, new RJHurItemRJNL(data.pairJnlGrp, rcu));
            mirrors.add(mirror);
        }
    }

    public String print() {
        String print = toString();
        Iterator it = mirrors.iterator();
        if (it.hasNext()) {
            print += " : ";
            String comma = "";
            // Gives text like "vol : g-m, g-m", where each entry is the group text, a dash and the
            // mirror text; the separator is empty before the first entry.
            do {
                RJHurItemMirror item = (RJHurItemMirror)it.next();
print += comma + item.getMJNL() + "-" + item.toString();
comma = ", ";
            } while (it.hasNext());
        }
        return print;
    }

}
