/*
 * Wraps one component in an empty-border margin inside a BorderLayout center. The preferred size
 * starts at CUSHIONPANEL_WIDTH x 28 and grows to fit the component plus its margins.
 */
package lanvivan.client.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

//
//  コンポーネントの周囲に余白をつくり、位置を調整します
//
public class RJcCushionPanel extends RJcPanel {
  public static final int TYPE_NORMAL = 0;
  public static final int TYPE_LARGE  = 1;


  /**
   * Minimum preferred size, held per instance.
   */
  private Dimension thisSize = new Dimension(RJcConst.CUSHIONPANEL_WIDTH,28);

  public RJcCushionPanel() {
    this(null);
  }
  public RJcCushionPanel(JComponent comp) {
    // TYPE_NORMAL: 2-pixel top and bottom, 4-pixel left and right margins.
    this(comp,TYPE_NORMAL);
  }
  public RJcCushionPanel(JComponent comp, int type) {
    // TYPE_LARGE doubles the top and bottom margins to 4; any other type value gets the normal
    // margins.
    int top = 2, left=4, bottom=2, right=4;
    if (type == TYPE_LARGE) {
      top = 4;   bottom = 4;
    }
    initInstance(comp, new Insets(top,left,bottom,right) );
  }
  public RJcCushionPanel(JComponent comp, Insets margin) {
    initInstance(comp,margin);
  }


  //設定したコンポーネントから余白付きのパネルを生成します
  protected void initInstance(JComponent comp ,Insets margin) {
    Color color = RJcGuide.color("CushionPanelBgClr");
    if (color == null ) color = RJcAbsGuideConst.backColor;
    setBackground(color);

    setLayout( new BorderLayout() );
    setPreferredSize(thisSize);

    setBorder( BorderFactory.createEmptyBorder(margin.top, margin.left, margin.bottom, margin.right) );

    if (comp != null) {
      Dimension size = comp.getPreferredSize();
      // Example: a 200x30 component with normal margins gives w = max(120, 4+200+4) = 208 and h =
      // max(28, 2+30+2) = 34.
      int w = Math.max( thisSize.width,  margin.left + size.width  + margin.right  );
      int h = Math.max( thisSize.height, margin.top  + size.height + margin.bottom );
      setPreferredSize( new Dimension(w,h) );
      setComponent(comp);
    }

  }
  /**
   * Adding through here after construction does not recompute the preferred size.
   */
  public void setComponent(JComponent comp) {
    if (comp != null) {
      add( comp,BorderLayout.CENTER);
    }
  }
}
