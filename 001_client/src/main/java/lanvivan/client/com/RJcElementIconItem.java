/*
 * Stands for an element in an icon column: sorting uses the element's getIconValue, the icon comes
 * from its getIcon(), and toString returns null so no text is drawn.
 */
package lanvivan.client.com;

import javax.swing.Icon;

import lanvivan.client.com.abs.RJaContainIcon;

public class RJcElementIconItem extends RJcElementItem implements RJaContainIcon {

  public RJcElementIconItem(RJcElement element) {
    super(element);
  }


  public Comparable getValue() {
    return element.getIconValue();
  }

  public Icon getIcon(){
    return element.getIcon();
  }
  public Icon getIcon(boolean select){
    return null;
  }

  //アイコンセルではテキストを表示しません
  public String toString() {
    return null;
  }
}
