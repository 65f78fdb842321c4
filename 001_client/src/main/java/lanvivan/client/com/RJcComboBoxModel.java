/*
 * A combo box model whose setItems overloads replace the whole list from an ArrayList or an array.
 * Clearing the model also clears the selection, and DefaultComboBoxModel selects the first
 * non-null element added while nothing is selected. After setItems, the first item is therefore
 * selected.
 */
package lanvivan.client.com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

//
//    コンボボックスのモデル
//
public class RJcComboBoxModel extends DefaultComboBoxModel {
  public RJcComboBoxModel(){
    super();
  }
  public RJcComboBoxModel(final Object items[]) {
    super(items);
  }
  public RJcComboBoxModel(Vector v) {
    super(v);
  }

//コンストラクタ。見出し値の入ったArrayListを引数に指定。
  public RJcComboBoxModel(ArrayList arrayList) {
    // The implicit super() starts empty, then the list is loaded in its iteration order.
    setItems(arrayList);
  }


//コンボボックスにアレイリストのデータをセットします。
  public void setItems(ArrayList arrayList) {
    // Entries are replaced, not appended; an empty list leaves the model empty with no selection.
    removeAllElements();
    Iterator it = arrayList.iterator();
    while(it.hasNext()) {
	    addElement(it.next());
	}
  }
//コンボボックスに配列のデータをセットします。
  public void setItems(Object arrayItems[]) {
    removeAllElements();
    for ( int i=0; i<arrayItems.length; i++ ) {
      addElement( arrayItems[i] );
    }
  }

}
