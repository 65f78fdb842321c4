/*
 * Holds a path ID as its item value. When the ID is 0 and an auto-preset key has been set, the
 * display text comes from RJHurGuide for that key instead of from the number.
 */
package lanvivan.client.hur.dialog.pair;

import lanvivan.client.hur.RJHurGuide;

/**
 * This is a data-model for Path ID.
 */
public class RJHurItemPathID extends RJHurDefaultItem {

    private String autoPresetText = null;

    /**
     * コンストラクタ
     */
    public RJHurItemPathID(int pathID) {
        super(new Integer(pathID));
    }

    public int getPathID() {
        return ((Integer)getValue()).intValue();
    }

    public void setAutoPresetText(String text) {
        this.autoPresetText = text;
    }

    public String toString() {
        String text = super.toString();

        // Any nonzero ID, or ID 0 with no key set, keeps the base text.
        if (getPathID() == 0 && autoPresetText != null) {
          text = RJHurGuide.text(autoPresetText);
        }

        return text;
    }
}
