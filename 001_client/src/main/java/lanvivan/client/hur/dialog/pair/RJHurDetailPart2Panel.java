/*
 * Shows a progress bar beside a header, or a plain background panel in its place when the pair
 * state makes progress meaningless. showPanel first reduces the status text and compares it with
 * guide texts. For volume type 1 it also checks the numeric pair status. The resulting flag
 * selects the card and controls whether the header is painted opaque.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;

/**
  *  <p>ホスト・リプリケーション・ペア画面のペア詳細ダイアログの状態表示パネルクラス。
  */
public class RJHurDetailPart2Panel extends RJHurBasePanel implements RJHurMacro {
  private GridBagLayout gridBagLayout5 = new GridBagLayout();

  private CardLayout statusCardLayout = new CardLayout();
  private JPanel statusCardPanel = new JPanel();
  private JPanel progressPanel   = new JPanel();

  private RJHurHeaderPanel statusHeaderPanel = new RJHurHeaderPanel("PAIRDT_SynchronizedLbl");
  private JProgressBar  jProgressBar    = new JProgressBar();

  private RJHurDetailInfo info = null;
  
  /**
   * These names are the card keys, chosen so that String.valueOf on the boolean flag selects a
   * card directly.
   */
  private final String D_ON  = "true";
  private final String D_OFF = "false";

  /**
    *  <p>コンストラクタ。
    */
  public RJHurDetailPart2Panel() {
    super();
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    this.setLayout(gridBagLayout5);

    statusHeaderPanel.setMinimumSize(new Dimension(136, 24));
    statusHeaderPanel.setPreferredSize(new Dimension(136, 24));

    jProgressBar.setStringPainted(true);
    jProgressBar.setBackground(RJHurGuide.color("PAIRDT_ProgressBar_BGClr"));
    jProgressBar.setForeground(RJHurGuide.color("PAIRDT_ProgressBar_FOREClr"));

    statusCardPanel.setLayout( statusCardLayout );
    statusCardPanel.setOpaque( false );
    progressPanel.setBackground(RJHurGuide.color("PAIRDT_Panel_BGClr"));

    // The false card is a plain panel painted in the panel background colour, and the true card is
    // the progress bar.
    statusCardPanel.add( D_OFF, progressPanel );
    statusCardPanel.add( D_ON, jProgressBar );

    this.setOpaque(false);
    this.add(statusHeaderPanel,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE,       new Insets(0, 0, 0, 0), 0, 0));
    this.add(statusCardPanel,      new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
    *  <p>ペア詳細ダイアログの状態表示パネルを初期化します。
    *  @param info ペア詳細ダイアログ情報
    */
  public void init(RJHurDetailInfo info) {
    this.info = info;
  }

  /**
    *  <p>ペア詳細ダイアログを再表示します。
    */
  public void showPanel(){
    boolean dispStatusBar = true;
    String ps = info.getStatusString();
    // When host pairs are enabled (value 1) and the status contains a slash, only the text before
    // the first slash is compared. For example, "A/B" is reduced to "A".
    if ( ps!=null && !(ps.isEmpty()) && info.getHostPairEnable()==1 && ps.indexOf("/") != -1) {
        ps = ps.split("/")[0];
    }
    String smpl = RJHurGuide.text("PAIRDT_SMPL");
    String deleting = RJHurGuide.text("PAIRDT_Deleting");
    String hold = RJHurGuide.text("PAIRDT_HOLD");
    String hlde = RJHurGuide.text("PAIRDT_HLDE");
    String holding = RJHurGuide.text("PAIRDT_HOLDING");
    // Any of these five guide texts hides the bar, so the checks follow the active localisation.
    if( ps.equals( smpl ) || 
    	ps.equals( deleting ) ||
    	ps.equals( hold ) ||
    	ps.equals( hlde ) ||
    	ps.equals( holding )
    ){
      dispStatusBar = false;
    }
    // Volume type 1 also hides the bar when checkPairStatus with code 24 and the delta returns
    // false. This can hide a bar the text checks left visible, but it never shows one they hid.
    if( info.getVolType() == 1 ){
    	RJHurDataControl controller = info.controller;
      if( !RJHurDataControl.checkPairStatus(info.getPairStatus(),24,info.getDelta()) ){
        dispStatusBar = false;
      }
      // ペア状態 80 の場合は表示しない
      if( info.getPairStatus() == 80 ){
        dispStatusBar = false;
      }

    }

    statusHeaderPanel.setOpaque( dispStatusBar );
    // Setting header opacity to the same flag paints the header background only while the bar is
    // shown. For example, false shows the "false" card, the plain panel.
    statusCardLayout.show( statusCardPanel, String.valueOf( dispStatusBar ) );

    // The value and text are set even when the bar is hidden. For example, 45 becomes "45"
    // followed by the guide's percent suffix.
    int  pc = info.getProgress();
    jProgressBar.setValue(pc);
    jProgressBar.setString( new StringBuffer().append(String.valueOf(pc)).append(RJHurGuide.text("PAIRDT_ProgressPer")).toString() );
    repaint();
  }
}
