/*
 * Builds a read-only, two-column grid of caption and value cells for pair detail fields and
 * refreshes it from a RJHurDetailInfo. The constructor lays out both halves once: MJNL, mirror,
 * RCU, copy priority and error level on the left, and RJNL, CTG, path and CFW on the right. init
 * then stores the info and picks the CFW cards, and only after that may showPanel run. showPanel
 * reduces the pair status to decide whether the fields apply, then pushes values, opacity and
 * border display into every cell and repaints. The info object is shared between init and
 * showPanel and is read again on each refresh.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;

/**
 * <p>
 * Enterprise Storage Packages Detail Information Dialog 4th
 * Panel
 * </p>
 *
 */
public class RJHurDetailPart4Panel extends RJHurBasePanel
  implements RJHurMacro
{

  /**
   * layout
   */
  private GridLayout thisLayout = new GridLayout();
  /**
   * Each half uses a GridBagLayout with header cells in column 0 and value cells in column 1, one
   * field per row.
   */
  private JPanel leftPanel = new JPanel();
  private GridBagLayout leftLayout = new GridBagLayout();
  private JPanel rightPanel = new JPanel();
  private GridBagLayout rightLayout = new GridBagLayout();

  /**
   * Each field is a triple: a header panel built from a guide key, a value panel, and a JLabel
   * that jbInit places inside the value panel and showPanel fills with text.
   */
  private RJHurHeaderPanel mjnlHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_MJNLLbl");
  private RJHurLabelPanel mjnlLabelPanel =
    new RJHurLabelPanel("PAIRDT_MJNLValue");
  private JLabel mjnlLabel = new JLabel();

  private RJHurHeaderPanel mirrorHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_MirrorLbl");
  private RJHurLabelPanel mirrorLabelPanel =
    new RJHurLabelPanel("PAIRDT_MirrorLblValue");
  private JLabel mirrorLabel = new JLabel();

  private RJHurHeaderPanel rcuHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_RCULbl");
  private RJHurLabelPanel rcuLabelPanel =
    new RJHurLabelPanel("PAIRDT_RCUValue");
  private JLabel rcuLabel = new JLabel();

  private RJHurHeaderPanel initialCopyHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_CopyPriorityLbl");
  private RJHurLabelPanel initialCopyLabelPanel =
    new RJHurLabelPanel("PAIRDT_CopyPriorityValue");
  private JLabel initialCopyLabel = new JLabel();

  private RJHurHeaderPanel errLvlHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_ErrorLevel");
  private RJHurLabelPanel errLvlLabelPanel =
    new RJHurLabelPanel("PAIRDT_ErrorLevelValue");
  private JLabel errLvlLabel = new JLabel();

  private RJHurHeaderPanel rjnlHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_RJNLLbl");
  private RJHurLabelPanel rjnlLabelPanel =
    new RJHurLabelPanel("PAIRDT_NJNLValue");
  private JLabel rjnlLabel = new JLabel();

  private RJHurHeaderPanel ctgHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_CTGLbl");
  private RJHurLabelPanel ctgLabelPanel =
    new RJHurLabelPanel("PAIRDT_CTGValue");
  private JLabel ctgLabel = new JLabel();

  private RJHurHeaderPanel pathHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_PathLbl");
  private RJHurLabelPanel pathLabelPanel =
    new RJHurLabelPanel("PAIRDT_PathValue");
  private JLabel pathLabel = new JLabel();

  /**
   * Blank 136 by 24 filler, placed in the right half's header column below the CFW row.
   */
  private JPanel dmy1Panel = new JPanel();

  /**
   * The CFW header and value each sit in a CardLayout with cards named HUR_OPEN and HUR_MF. The
   * HUR_OPEN cards are plain empty panels, so the CFW row shows a caption and a value only when
   * the HUR_MF cards are showing.
   */
  private JPanel cfwHeaderCardPanel = new JPanel();
  private CardLayout cfwHeaderCardLayout = new CardLayout();
  private RJHurHeaderPanel cfwMFHeaderPanel =
    new RJHurHeaderPanel("PAIRDT_CFW");
  private JPanel cfwHeaderPanel = new JPanel();
  private JPanel cfwCardPanel = new JPanel();
  private CardLayout cfwCardLayout = new CardLayout();
  private RJHurLabelPanel cfwLabelPanel =
    new RJHurLabelPanel("PAIRDT_CFWValue");
  private JLabel cfwLabel = new JLabel();
  private JPanel cfwPanel = new JPanel();

  /**
   * detail data
   */
  private RJHurDetailInfo info = null;

  /**
   * Constructor
   */
  public RJHurDetailPart4Panel()
  {

    // A failure in jbInit is only printed, so construction still completes and leaves the panel
    // partly built.
    try {

      jbInit();

    } catch(Exception e) {

      e.printStackTrace();
    }
  }

  /**
   * Initializes
   */
  void jbInit()
    throws Exception
  {

    // layout
    setLayout(thisLayout);
    setOpaque(false);
    // GridLayout() starts with one row, and a nonzero row count takes precedence over the column
    // count, so the two halves added below sit side by side with a 4-pixel gap.
    thisLayout.setColumns(2);
    thisLayout.setHgap(4);

    leftPanel.setLayout(leftLayout);
    leftPanel.setOpaque(false);
    rightPanel.setLayout(rightLayout);
    rightPanel.setOpaque(false);

    // MJNL
    mjnlLabelPanel.addLabel(mjnlLabel);

    // MIRROR
    mirrorLabelPanel.addLabel(mirrorLabel);

    // RCU
    rcuLabelPanel.addLabel(rcuLabel);

    // INITIAL COPY PRIORITY
    initialCopyLabelPanel.addLabel(initialCopyLabel);

    // ERROR LEVEL
    errLvlLabelPanel.addLabel(errLvlLabel);

    // RJNL
    rjnlLabelPanel.addLabel(rjnlLabel);

    // CTG
    ctgLabelPanel.addLabel(ctgLabel);

    // PATH
    pathLabelPanel.addLabel(pathLabel);

    // CFW
    dmy1Panel.setOpaque(false);
    dmy1Panel.setPreferredSize(new Dimension(136, 24));

    cfwHeaderCardPanel.setLayout(cfwHeaderCardLayout);
    cfwHeaderCardPanel.setOpaque(false);
    cfwHeaderPanel.setOpaque(false);
    cfwMFHeaderPanel.setOpaque(false);
    cfwCardPanel.setLayout(cfwCardLayout);
    cfwCardPanel.setOpaque(false);
    cfwPanel.setOpaque(false);
    cfwLabelPanel.addLabel(cfwLabel);
    // These card names must match the strings returned by getPPKindString, which init passes to
    // show.
    cfwHeaderCardPanel.add("HUR_OPEN", cfwHeaderPanel);
    cfwHeaderCardPanel.add("HUR_MF", cfwMFHeaderPanel);
    cfwCardPanel.add("HUR_OPEN", cfwPanel);
    cfwCardPanel.add("HUR_MF", cfwLabelPanel);

    // add panel
    add(leftPanel, null);

      // mjnl
      leftPanel.add(mjnlHeaderPanel, new GridBagConstraints(
        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      leftPanel.add(mjnlLabelPanel, new GridBagConstraints(
        1, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

      // mirror
      leftPanel.add(mirrorHeaderPanel, new GridBagConstraints(
        0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
      leftPanel.add(mirrorLabelPanel, new GridBagConstraints(
        1, 1, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));

      // rcu
      leftPanel.add(rcuHeaderPanel, new GridBagConstraints(
        0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
      leftPanel.add(rcuLabelPanel, new GridBagConstraints(
        1, 2, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));

      // initial copy priority
      leftPanel.add(initialCopyHeaderPanel, new GridBagConstraints(
        0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
      leftPanel.add(initialCopyLabelPanel, new GridBagConstraints(
        1, 3, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));

      // error level
      leftPanel.add(errLvlHeaderPanel, new GridBagConstraints(
        0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
      leftPanel.add(errLvlLabelPanel, new GridBagConstraints(
        1, 4, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0),
        0, 0));

    // The right half's rows are RJNL 0, CTG 1, path 2, CFW 3 and filler 4. CTG is added last, but
    // its gridy of 1 still places it between RJNL and path, because GridBagLayout positions cells
    // by their constraints, not by the order they are added.
    add(rightPanel, null);

      // rjnl
      rightPanel.add(rjnlHeaderPanel, new GridBagConstraints(
        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      rightPanel.add(rjnlLabelPanel, new GridBagConstraints(
        1, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

      // path
      rightPanel.add(pathHeaderPanel, new GridBagConstraints(
        0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
      rightPanel.add(pathLabelPanel, new GridBagConstraints(
        1, 2, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));

      // cfw
      rightPanel.add(cfwHeaderCardPanel, new GridBagConstraints(
        0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
      rightPanel.add(cfwCardPanel, new GridBagConstraints(
        1, 3, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));
      // The filler gives the right half a fifth row in the header column, matching the five rows
      // of the left half.
      rightPanel.add(dmy1Panel, new GridBagConstraints(
        0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(4, 0, 0, 0), 0, 0));

      // ctg
      rightPanel.add(ctgHeaderPanel, new GridBagConstraints(
        0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
      rightPanel.add(ctgLabelPanel, new GridBagConstraints(
        1, 1, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL, new Insets(4, 0, 0, 0), 0, 0));

  } // jbInit

  /*************************************************************************
   * public methods                                                        *
   *************************************************************************/

  /**
   * Initialize
   *
   * @param info detail information
   */
  public void init(RJHurDetailInfo info)
  {

    // init must run before showPanel, which dereferences info without a null check.
    this.info = info;

    // The CFW value and header both show the card named by getPPKindString, so they switch
    // together. CardLayout.show does nothing when no card has that name, which leaves the first
    // card added (HUR_OPEN) visible.
    cfwCardLayout.show(cfwCardPanel, info.getPPKindString());
    cfwHeaderCardLayout.show(cfwHeaderCardPanel, info.getPPKindString());

  } // init

  /**
   * Show latest information
   */
  public void showPanel()
  {
    // Every value starts as null, so when the status disables the fields each label is cleared.
    boolean enable = false;
    String mjnlValue = null;
    String rjnlValue = null;
    String mirrorValue = null;
    String ctgValue = null;
    String rcuValue = null;
    String priorityValue = null;
    String pathValue = null;
    String errLvlValue = null;
    String cfwValue = null;

    String pairStatus = info.getStatusString();
    // When the host pair flag is 1 and the status contains a slash, only the text before the first
    // slash is compared; for example, "PAIR/COPY" becomes "PAIR".
    if(pairStatus != null
       && !pairStatus.isEmpty()
       && info.getHostPairEnable() == 1
       && pairStatus.indexOf("/") != -1)
    {
      String[] stringList = pairStatus.split("/");
      pairStatus = stringList[0];
    }
    // A status equal to the localized SMPL or Deleting text leaves the fields disabled, and any
    // other status enables them.
    String statusValue1 = RJHurGuide.text("PAIRDT_SMPL");
    String statusValue2 = RJHurGuide.text("PAIRDT_Deleting");

    if(!pairStatus.equals(statusValue1) &&
       !pairStatus.equals(statusValue2)
      )
    {
      enable = true;

      // With intermix 0 the journal groups are shown as stored. Any other value swaps them, so the
      // MJNL row shows getRjnlGrp and the RJNL row shows getMjnlGrp.
      if(info.getIntermix() == 0)
      {
        mjnlValue = info.getMjnlGrp();
        rjnlValue = info.getRjnlGrp();
      } else {
        mjnlValue = info.getRjnlGrp();
        rjnlValue = info.getMjnlGrp();
      } // if

      mirrorValue = info.getMirrorID();
      ctgValue = info.getCTG();
      rcuValue = info.getRCU();
      priorityValue = info.getPriority();
      String pathIDString = info.getPathIDString();
      // The path cell joins the path and the path ID with a comma; for example, path 2 and ID 5
      // give "2,5".
      pathValue = new StringBuffer()
        .append(info.getPath()).append(",")
        .append(pathIDString).toString();
      errLvlValue = info.getErrLvl();
      cfwValue = info.getCFW();
    } // if

    // RJHurHeaderPanel.setOpaque(false) also blanks its caption text, and true restores it, so a
    // disabled field loses both its background and its title.
    mjnlHeaderPanel.setOpaque(enable);
    rjnlHeaderPanel.setOpaque(enable);
    mirrorHeaderPanel.setOpaque(enable);
    rcuHeaderPanel.setOpaque(enable);
    initialCopyHeaderPanel.setOpaque(enable);
    errLvlHeaderPanel.setOpaque(enable);
    pathHeaderPanel.setOpaque(enable);
    cfwMFHeaderPanel.setOpaque(enable);

    // Value panels follow the same flag for opacity here and for border display further down.
    mjnlLabelPanel.setOpaque(enable);
    rjnlLabelPanel.setOpaque(enable);
    mirrorLabelPanel.setOpaque(enable);
    rcuLabelPanel.setOpaque(enable);
    initialCopyLabelPanel.setOpaque(enable);
    errLvlLabelPanel.setOpaque(enable);
    pathLabelPanel.setOpaque(enable);
    cfwLabelPanel.setOpaque(enable);

    // CTG Header
    if(info.isCtgEnable())
    {
      ctgLabelPanel.setOpaque(true);
    } else {
      ctgLabelPanel.setOpaque(false);
    } // if
    if(info.isCtgEnable())
    {
      ctgHeaderPanel.setOpaque(true);
    } else {
      ctgHeaderPanel.setOpaque(false);
    } // if

    // CTG Label
    if(info.isCtgEnable())
    {
      ctgLabelPanel.setBorderDisPlay(true);
    } else {
      ctgLabelPanel.setBorderDisPlay(false);
    } // if
    mjnlLabelPanel.setBorderDisPlay(enable);
    rjnlLabelPanel.setBorderDisPlay(enable);
    mirrorLabelPanel.setBorderDisPlay(enable);
    rcuLabelPanel.setBorderDisPlay(enable);
    initialCopyLabelPanel.setBorderDisPlay(enable);
    errLvlLabelPanel.setBorderDisPlay(enable);
    pathLabelPanel.setBorderDisPlay(enable);
    cfwLabelPanel.setBorderDisPlay(enable);

    mjnlLabel.setText(mjnlValue);
    mirrorLabel.setText(mirrorValue);
    rcuLabel.setText(rcuValue);
    initialCopyLabel.setText(priorityValue);
    errLvlLabel.setText(errLvlValue);
    rjnlLabel.setText(rjnlValue);
    // When CTG is disabled, ctgLabel is cleared.
    if(info.isCtgEnable())
    {
      ctgLabel.setText(ctgValue);
    } else {
      ctgLabel.setText(null);
    } // if
    pathLabel.setText(pathValue);
    cfwLabel.setText(cfwValue);

    // Volume type 1 blanks and hides the CFW row after the general settings above. Moving this
    // block earlier would let those lines undo it.
    if (info.getVolType() == 1 ) {
    	cfwLabel.setText("");
    	cfwMFHeaderPanel.setOpaque(false);
    	cfwLabelPanel.setOpaque(false);
    	cfwLabelPanel.setBorderDisPlay(false);
    }

    // redraw
    repaint();

  } // showPanel
} // end of class
