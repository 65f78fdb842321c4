/*
 * Keeps the type-ahead search string to a fixed number of trailing characters, 2 unless the
 * constructor sets otherwise.
 */
package lanvivan.client.hur.dialog.pair;

import lanvivan.client.com.RJComKeySelection;

public class RJHurKeySelection extends RJComKeySelection {

    private int width = 2;

    public RJHurKeySelection(int width) {
        super();
        this.width = width;
    }

    public void updateSearchString(char ch) {
        String text = super.getSearchString();
        // The zero padding gives enough characters to cut from; for example, with width 2, search
        // "5" and key '3' give "00000053" and then "53", and a further '7' gives "37".
        text = "000000" + text + ch;

        // 設定幅の下位桁だけを残す
        text = text.substring(text.length() - width);

        super.setSearchString(text);
    }

}
