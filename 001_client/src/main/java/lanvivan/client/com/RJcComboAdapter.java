/*
 * Splits ItemEvent changes into two empty hooks, one for selection and one for deselection, so a
 * subclass overrides only the case it needs.
 */
package lanvivan.client.com;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

//
//   コンボボックスのイベントリスナー
//
public class RJcComboAdapter implements ItemListener{
  public void itemStateChanged(ItemEvent e){
    int state = e.getStateChange();
    if ( state == ItemEvent.SELECTED ){
      itemStateSelected(e);
    }
    if ( state == ItemEvent.DESELECTED ) {
      itemStateDeselected(e);
    }
  }
  public void itemStateSelected (ItemEvent e) {}
  public void itemStateDeselected (ItemEvent e) {}
}
