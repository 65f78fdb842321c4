/*
 * Describes a remote controller by serial number, model ID, optional path key, path ID and pair
 * LDKC. The item value is the serial followed by the pair LDKC, formatted by RJComUty.itoh, in
 * parentheses. Equality needs the value, the model and the path ID to match, while ordering uses
 * only the value and then the model. getRJNLList yields remote journal items numbered 0 up to
 * rjnlMax - 1, each bound to this controller.
 */
package lanvivan.client.hur.dialog.pair;

import lanvivan.client.com.RJComUty;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;

public class RJHurItemRCU extends RJHurDefaultItem {

    private int modelId = -1;
    private String path = null;
    private int pathId = -1;
    private int rjnlMax;
    private int pairLDKC = -1;
    /**
     * Kept apart from the item value so that getRCUSN returns the bare serial without the LDKC
     * suffix.
     */
    private Comparable rcuSN = null;

    /**
     * コンストラクタ
     */
    public RJHurItemRCU(String rcuSerialNumber, int modelID) {
        // Leaves the path null and both the path ID and the pair LDKC at -1.
        this(rcuSerialNumber, modelID, null, -1, -1);
    }

    public RJHurItemRCU(String rcuSerialNumber, int modelID, int pairLDKC) {
        this(rcuSerialNumber, modelID, null, -1, pairLDKC);
    }

    public RJHurItemRCU(String rcuSerialNumber,
               int modelID, String path, int pathID, int pairLDKC) {
        // Concatenation produces text even when the serial is null, which is why the value is
        // cleared below in that case.
        super(rcuSerialNumber + "("+ RJComUty.itoh(pairLDKC, 2)+ ")");

        this.rcuSN = rcuSerialNumber;
        if (this.rcuSN == null) {
            // Overwrites the inherited value directly, so a null serial leaves the item with no
            // value at all.
            this.value = null;
        }
        this.modelId = modelID;
        this.path = path;
        this.pathId = pathID;
        this.pairLDKC = pairLDKC;
    }

    public String getRCUSN() {
        return (String)rcuSN;
    }

    public int getModelID() {
        return modelId;
    }

    public String getPath() {
        return path;
    }

    public int getPathID() {
        return pathId;
    }

    /**
     * Until this is called, rjnlMax stays 0 and getRJNLList returns an empty list.
     */
    public void setRJNLMax(int rjnlMax) {
        this.rjnlMax = rjnlMax;
    }

    public RJHurItemList getRJNLList() {
        RJHurItemList items = new RJHurItemList();
        // Each entry refers to this controller, so it equals only journals with the same number on
        // an equal controller.
        for (int i = 0; i < rjnlMax; i++) {
            items.add(new RJHurItemRJNL(i, this));
        }
        return items;
    }

    public int getPairLDKC() {
        return pairLDKC;
    }

    public String toString() {
        String value = " ";
        // An item that fails isValidity displays as a single space.
        if (isValidity()) {
            String desc = "";
            if (this.path != null) {
                desc = RJHurGuide.text(this.path);
            }

            String model = "";
            // A model ID that is not listed leaves the name empty, so only its number appears.
            switch (modelId) {
                case 0x04: model = RJHurGuide.text("DKCModel_500"); break;
                case 0x05: model = RJHurGuide.text("DKCModel_600"); break;
                case 0x06: model = RJHurGuide.text("DKCModel_700"); break;
                case 0x07: model = RJHurGuide.text("DKCModel_800"); break;
                case 0x08: model = RJHurGuide.text("DKCModel_900"); break;
                case 0x13: model = RJHurGuide.text("DKCModel_HM700"); break;
            }

            String path = "Default";
            // Only path ID 0 shows "Default"; any other value gets "*" plus a two-digit hex form,
            // including the -1 left by the shorter constructors.
            if (pathId != 0) {
                path = "*" + RJHurDlgUty.toHexString(pathId, 2);
            }
            // The display is the value, the model number with its name, the path and the guide
            // text, separated by commas.
            value = getValue() + ", " + RJComUty.itoa(modelId, 1) + model
                + ", " + path + ", " + desc;
        }
        return value;
    }

    /**
     * hashCode below leaves out the path ID, which still fits, because equal items share it.
     */
    public boolean equals(Object o) {
        boolean flag = false;
        if (o instanceof RJHurItemRCU) {
            flag = super.equals(o);
            if (flag) {
                int anotherID = ((RJHurItemRCU)o).getModelID();
                int anotherPathID = ((RJHurItemRCU)o).getPathID();
                if (this.modelId == anotherID && this.pathId == anotherPathID) {
                    flag = true;
                }
                else {
                    flag = false;
                }
            }
        }
        return flag;
    }

    public int hashCode() {
        return super.hashCode() + this.modelId;
    }

    public int compareTo(Object o) {
        int index = 1;
        if (o instanceof RJHurItemRCU) {
            index = super.compareTo(o);
            if (index == 0) {
                int another = ((RJHurItemRCU)o).getModelID();
                // Ties on the value are broken by the difference of the model IDs.
                index = this.modelId - another;
            }
        }
        return index;
    }

}
