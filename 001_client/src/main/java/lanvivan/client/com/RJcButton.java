/*
 * Shows a button whose text, colors and tooltip are looked up in RJcGuide resources keyed by the
 * name it was given. Every setText passes through guide, which translates the key, resets both
 * colors and records the key in item when a translation exists. setToolTip reads item + "Tip" or
 * item + "DisaTip" depending on the enabled state. It runs again on each setEnabled, and the
 * public setToolTipText only logs.
 */
package lanvivan.client.com;

import java.awt.Color;

import javax.swing.JButton;

// ----------------------------------------------------
//
//   UI Object
//
// ----------------------------------------------------
public class RJcButton extends JButton implements RJcConst {
  /**
   * Resource key of the last text that had a guide entry; it stays unchanged when later text has
   * none.
   */
  private String item = null;

  public RJcButton() {
    this(null);
  }
  public RJcButton(String buttonName) {
    // The text is set after the field initializers have run, so the key that guide stores in item
    // is not reset to null.
    super((String)null);
    setText(buttonName);
    // This must follow setText because the tooltip lookup depends on item.
    setToolTip();
    setFont(boldFont);
  }


  public void setText(String text) {
    super.setText(guide(text));
  }
  //ガイドリソースからテキストを取得します。
  private String guide(String name) {
    String text = name;
    if (name != null) {
      String tmp = RJcGuide.text(name);
      if (tmp != null) {
        item = name;
        text = tmp;
      }
    }
    setForeground(guideFgClr(name));
    setBackground(guideBgClr(name));
    return text;
  }
  //ガイドリソースから文字色を取得します。
  private Color guideFgClr(String name) {

    // Later lookups win: standard color, then ButtonFgClr, then the name, then name + "FgClr";
    // missing or NO_COLOR entries are skipped.
    Color newColor = RJcGuide.stdFgClr;
    Color tmp = RJcGuide.color("ButtonFgClr"); // get a color from resource
    if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;

    if (name != null) {
           tmp = RJcGuide.color(name);        // get a color from resource
      if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
           tmp = RJcGuide.color( name + "FgClr"); // get a color from resource
      if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    }
    return newColor;
  }
  //ガイドリソースから背景色を取得します。
  private Color guideBgClr(String name) {
    Color newColor = RJcGuide.stdBgClr;
    Color tmp = RJcGuide.color("ButtonBgClr"); // get a color from resource
    if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    if (name != null) {
      tmp = RJcGuide.color( name + "BgClr"); // get a color from resource
      if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    }
    return newColor;
  }

  public void setEnabled(boolean b) {
    super.setEnabled(b);
    setToolTip();
  }
  //ボタンテキストに対応するツールヒントをガイドリソースから取得し、セットします
  private void setToolTip() {
    if (item != null ) {
      String tip = (isEnabled()) ? "Tip" : "DisaTip";
      String text = RJcGuide.text(item + tip);
      // When no tip entry exists, the displayed text is used as the tooltip.
      if (text == null) text = getText();
      super.setToolTipText(text);
    }
  }

  //外部からのツールヒント設定は反映せず、ログ出力のみ行います
  public void setToolTipText(String text) {
    System.out.println("<<<<<<<<<<<< RJQsButton *** " + text + " >>>>>>>>>>>>");
  }

  public String getItem() {
    if (item == null) getText();
    return item;
  }
}
