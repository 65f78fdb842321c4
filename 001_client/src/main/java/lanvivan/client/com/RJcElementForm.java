/*
 * Exposes an element's foreground color and font style through the color and font interfaces,
 * reading both from the element on every call.
 */
package lanvivan.client.com;

import java.awt.Color;

import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaContainFont;

//
//   表テーブルセル項目の色・フォントを編集するアイテムクラスです
//
public class RJcElementForm  implements RJcConst, RJaContainColor, RJaContainFont {

  protected    RJcElement        element;


  public RJcElementForm(RJcElement element) {
    this.element = element;
  }

  public Color getForeground() {
    return element.getForeground();
  }
  public Integer getFontStyle() {
    return element.getFontStyle();
  }

}
