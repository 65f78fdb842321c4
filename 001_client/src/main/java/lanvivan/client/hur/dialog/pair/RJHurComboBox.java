package lanvivan.client.hur.dialog.pair;

import java.awt.Dimension;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import lanvivan.client.hur.dialog.com.RJHurBaseComboBox;

/**
 * コンボボックスクラス.
 * 
 * 
 */
public class RJHurComboBox
            extends RJHurBaseComboBox {

//
//  Private Fields.
//
    private Dimension thisSize = new Dimension(80, 24);

//
//  Constructor.
//
    /**
     * コンストラクタ.
     */
    public RJHurComboBox() {
        setMinimumSize(thisSize);
        setPreferredSize(thisSize);
    }

//
//  JComboBox Override.
//
    /**
     * モデルを設定する.
     * 
     * @param model モデル
     * CHECKSTYLE:OFF 引数
     */
    public void setModel(ComboBoxModel model) {
        super.setModel(model);
        // Clears the selection after a model change; a null item is passed through unchecked.
        setSelectedItem(null); // スーパーの setModel() をコールすると selectedItem が 最初の項目になる
    }

    /**
     * 選択項目をセットする.
     * 
     * @param item 選択項目
     * @see JComboBox#getSelectedItem
     */
    public void setSelectedItem(Object item) {
        Object selectItem = item;
        if (selectItem != null) {
            // Assumes the model is a DefaultComboBoxModel; any other model type causes a
            // ClassCastException here.
            DefaultComboBoxModel defcbm = (DefaultComboBoxModel) getModel();
            int index = defcbm.getIndexOf(selectItem);
            if (index < 0) {
                // An item not in the list falls back to the first entry instead of being ignored;
                // on an empty model getElementAt returns null, which clears the selection.
                index = 0; // 選択された項目がない
            }
            selectItem = defcbm.getElementAt(index);
        }
        super.setSelectedItem(selectItem);
    }
}
