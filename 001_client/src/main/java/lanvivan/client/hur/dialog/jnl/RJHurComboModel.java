/*
 * Combo box model that holds either numeric entries, each wrapped with its integer value, or plain
 * label strings looked up through RJHurGuide. Numeric entries support reading and selecting by
 * value; with string entries, getValue returns -1 and setSelectedValue finds nothing to select.
 */
package lanvivan.client.hur.dialog.jnl;

import javax.swing.DefaultComboBoxModel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJRCCellDatExtCombo;

/**
 * JNLボリューム選択ダイアログ関連コンボボックスのモデル
 */
public class RJHurComboModel extends DefaultComboBoxModel {
    private static final String CLASSNAME = "RJHurComboModel";

    /**
     * 整数値で配列項目を更新
     * @param int[] comboItem
     * @param int radix
     * @param int length
     */
    public void setItems(int[] comboItem, int radix, int length) {
        // Every call replaces the whole list, and a null array leaves it empty.
        removeAllElements();
        if (null != comboItem) {
            String itemString = null;
            RJRCCellDatExt cellExt = null;
            int itemCount = comboItem.length;
            for (int item = 0; item < itemCount; item++) {
                // A negative value shows as a single space but keeps its value, so it can still be
                // selected by value; for example, -1 shows blank and getValue returns -1.
                if (0 > comboItem[item]) {
                    cellExt = new RJRCCellDatExtCombo(" ");
                } else {
                    switch (radix) {
                        case 16:
                            itemString = RJComUty.itoh(comboItem[item], length);
                            break;
                        // Any radix other than 16 falls back to decimal; for example, radix 8 with
                        // value 10 shows "10".
                        default:
                            itemString = Integer.toString(comboItem[item], 10);
                            break;
                    }
                    cellExt = new RJRCCellDatExtCombo(itemString);
                }
                cellExt.setData(comboItem[item]);
                addElement(cellExt);
            }
        }
    }

    /**
     * 文字列で配列項目を更新
     * @param String[] item
     */
    public void setItems(String[] item) {
        removeAllElements();
        if (null != item) {
            int itemCount = item.length;
            for (int i = 0; i < itemCount; i++) {
                String item_i = RJHurGuide.text(item[i]);
                // When the guide has no text for a key, the raw string is shown instead.
                if (null == item_i) {
                    item_i = item[i];
                }
                addElement(item_i);
            }
        }
    }

    /**
     * 現在の選択値を返す
     * @return int 現在の選択値
     */
    public int getValue() {
        int ret = -1;
        Object item = getSelectedItem();
        if (item instanceof RJRCCellDatExt) {
            ret = ((RJRCCellDatExt) item).getData();
        }
        return ret;
    }

    /**
     * アイテムの値を元にアイテムを選択する。 アイテムがセットされていない場合は無効。
     * @param selectedValue 選択値
     */
    public void setSelectedValue(int selectedValue) {

        int maxCount = getSize();
        // The first matching entry wins; if no entry carries the value, the current selection is
        // left unchanged.
        for (int i = 0; i < maxCount; i++) {
            Object item = getElementAt(i);
            if (item instanceof RJRCCellDatExt) {
                if (selectedValue == ((RJRCCellDatExt) item).getData()) {
                    setSelectedItem(item);
                    return;
                }
            }
        }

    }

}
