/*
 * Builds a titled dialog that subclasses shape by overriding hooks: getDialogName, the three
 * create*Component methods, windowClosing and calcDialogLocation. initInstance reads the title and
 * colors from RJcGuide, using the dialog name first and then the COMMON defaults. It nests a main
 * panel inside a colored border panel and puts each hook's panel in its region. The constructors
 * don't call initInstance, so a subclass must call it once its own state is ready. show places the
 * dialog before it is displayed, at an explicit location if one was set, otherwise centered on the
 * owner or the screen.
 */
package lanvivan.client.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class RJcBaseDialog extends JDialog implements RJcConst {
  protected String dialogName = null;

  // button position
  public static final int RIGHT = 0;
  public static final int LEFT  = 1;

  private Vector buttonVector = null;
  private int dummyPosition = 0;

  /**
   * Explicit top-left from setDialogLocation; while null, the position is computed each time the
   * dialog is shown.
   */
  private Point dialogLocation = null;


  /**
   * The title is left null here because initInstance sets it from the guide resources; this form
   * and the Dialog form are modal.
   */
  public RJcBaseDialog(Frame owner) {
    super(owner, null, true);
  }
  public RJcBaseDialog(Dialog owner) {
    super(owner, null, true);
  }
  public RJcBaseDialog(Frame owner, boolean modal) {
    super(owner, null, modal);
  }
  public RJcBaseDialog(Dialog owner, boolean modal) {
    super(owner, null, modal);
  }

  //ダイアログの構成要素を初期化します
  protected void initInstance() {
    //ダイアログ名を取得
    dialogName = getDialogName();

    //setting the title name of Dialog
    //
    //  set default-title
    //
    String title = RJcGuide.text("COMMON", "DlgTitle");
    //
    //  if Dialog-name is undefined, using default-title
    //
    if (dialogName != null) {
      //
      //   add dialog-name and title name
      //
      String tmp = RJcGuide.text(dialogName + "DlgTitle");
      // An entry with the text "Don't set" counts as no entry, so the COMMON default title stays.
      if (tmp != null && !tmp.equals("Don't set")) title = tmp;
    }
    setTitle(title);


    // for Border(Frame) of Dialog
    JPanel jpnBase =  new JPanel(new BorderLayout());
    // The 4-pixel empty border takes the border color while the inner panel takes the background
    // color, so the strip shows as a colored frame.
    jpnBase.setBorder(BorderFactory.createEmptyBorder( 4,  4,  4,  4));
    jpnBase.setBackground(getBorderColor());


    //for main-panel
    JPanel jpnMain = new JPanel( new BorderLayout(HGAP,VGAP) );
    jpnMain.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    jpnMain.setBackground(getBackgroundColor());


    JPanel jpn =  null;
    // A hook may return null to leave its region empty; jpn is reused for each of the three
    // regions.
    if ( null != ( jpn = createNorthComponent() ) ) {
      jpnMain.add(jpn,BorderLayout.NORTH);
    }

    if ( null != ( jpn = createCenterComponent() ) ) {
      jpnMain.add(jpn,BorderLayout.CENTER);
    }

    // arrangeSouthPanel is called before the panel is added, and only for RJcSouthPanel instances.
    if ( null != ( jpn = createSouthComponent() ) ) {
      // Setting Button of Panel
      if (jpn instanceof RJcSouthPanel) {
        ((RJcSouthPanel)jpn).arrangeSouthPanel();
      }
      jpnMain.add(jpn,BorderLayout.SOUTH);
    }

    jpnBase.add(jpnMain, BorderLayout.CENTER);
    getContentPane().add(jpnBase);
  }


  public void show() {
    // The position depends on the current size, so size the dialog before showing it: a dialog of
    // size 0 gets its top-left at the center point itself.
    setLocation( getDialogLocation() );
    super.show();
  }


  //ボーダーフレームの色を設定します
  protected Color getBorderColor() {
    Color newColor = RJcGuide.color("COMMON", "BorderClr");
    // This refreshes dialogName as a side effect. Lookup order: COMMON value, then a per-dialog
    // value unless it is NO_COLOR, then stdBgClr if both are missing.
    dialogName = getDialogName();
    if (dialogName != null) {
      Color tmp = RJcGuide.color(dialogName + "BorderClr");
      if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    }
    if (newColor == null) newColor = stdBgClr;
    return newColor;
  }
  //ダイアログのバックグラウンドカラーを設定します
  protected Color getBackgroundColor() {
    Color newColor = RJcGuide.color("COMMON", "BgClr");
    dialogName = getDialogName();
    if (dialogName != null) {
      Color tmp = RJcGuide.color(dialogName + "BgClr");
      if (tmp != null && !tmp.equals(RJcGuide.NO_COLOR)) newColor = tmp;
    }
    if (newColor == null) newColor = stdBgClr;
    return newColor;
  }
  //ダイアログ名を返します。
  public String getDialogName() {
    return null;
  }


  protected void processWindowEvent(WindowEvent e) {
    // Closing is routed to windowClosing instead of the default handling, so subclasses override
    // windowClosing to veto or extend the close.
    if (e.getID() == WindowEvent.WINDOW_CLOSING ) windowClosing();
    else super.processWindowEvent(e);
  }

  public void windowClosing() {
    dispose();
  }

  //ダイアログの上側に表示されるコンポーネントを生成します
  protected JPanel createNorthComponent() {
    RJcMainTitlePanel northComp = new RJcDlgMainTitlePanel(null);
    northComp.setMainTitle( getDialogName() );
    return northComp;
  }
  //ダイアログの中心に表示されるコンポーネントを生成します
  protected JPanel createCenterComponent() {
    return new JPanel( new BorderLayout() );
  }
  //ダイアログの下側に表示されるコンポーネントを生成します
  protected JPanel createSouthComponent() {
    return new RJcSouthPanel();
  }

  //
  // Logic of Dialog's location
  // [1] Not set      --> calcDialogLocation()
  // [2] Set          --> Get Value and Show Dialog
  public void setDialogLocation(Point topLeft) {
    dialogLocation = topLeft;
  }
  public Point getDialogLocation() {
    Point topLeft = dialogLocation;
    if (topLeft == null) {
      topLeft = calcDialogLocation();
    }
    return topLeft;
  }
  protected Point calcDialogLocation() {
    Window w = null;
    Dimension parentSize = null, frameSize = null;
    Point parentLocation = null;
    Point topLeft = null;
    //Gets the owner window of this dialog
    w = getOwner();
    if ( w!= null && w.isShowing() ) {
      parentLocation = w.getLocationOnScreen();
      parentSize = w.getSize();
      frameSize  = this.getSize();
      // The dialog is centered on the owner: owner at (100,50), size 800x600, dialog 400x300 gives
      // (100+200, 50+150) = (300,200). A dialog larger than its owner gets a top-left above or
      // left of the owner.
      parentLocation.x += (parentSize.width - frameSize.width) / 2;
      parentLocation.y += (parentSize.height - frameSize.height) / 2;
      topLeft = new Point(parentLocation);
    } else {
      //Initial location when the owner window is not showing:
      //center the dialog on the screen.
      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      frameSize = getSize();
System.out.println("2 frameSize : " + frameSize);

      // Clamping to the screen keeps the top-left at 0 or more: a 2000-wide dialog on a 1920-wide
      // screen gets x = 0. For a 400x300 dialog on a 1920x1080 screen the result is (760,390).
      if (frameSize.height > d.height) frameSize.height = d.height;
      if (frameSize.width > d.width)   frameSize.width  = d.width;
      topLeft = new Point((d.width - frameSize.width) / 2, (d.height - frameSize.height) / 2);
    }
    return topLeft;
  }


  //ボタン名からボタンを生成します
  public JButton newButton(String buttonName) {
    JButton btn = new RJcButton(buttonName);
    btn.setFont(boldFont);
    btn.setActionCommand(buttonName);
    btn.setName(buttonName);
    // Height is forced to FUNC_BUTTON_HEIGHT and width is raised to at least FUNC_BUTTON_WIDTH;
    // preferred and minimum size then match. The action command and component name keep the raw
    // key, not the guide text shown on the button.
    Dimension size = btn.getPreferredSize();
    size.height = FUNC_BUTTON_HEIGHT;
    if (size.width < FUNC_BUTTON_WIDTH) size.width = FUNC_BUTTON_WIDTH;
    btn.setPreferredSize( new Dimension( size.width, size.height ) );
    btn.setMinimumSize  ( new Dimension( size.width, size.height ) );
    return btn;
  }
}
