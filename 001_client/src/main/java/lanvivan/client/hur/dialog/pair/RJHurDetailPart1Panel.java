/*
 * Shows the pair status text and status icon in a fixed-size left column. To its right sits a card
 * panel whose visible card depends on the pair kind. init selects the card once from the info's
 * kind string. showPanel only refreshes the text and icon, so navigation never changes the card.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;

/**
  *  <p>ホスト・リプリケーション・ペア画面のペア詳細ダイアログのステータス表示パネルクラス。
  */
public class RJHurDetailPart1Panel extends RJHurBasePanel implements RJHurMacro {
  private BorderLayout thisLayout = new BorderLayout();
  private Border       thisBorder;

  private JPanel       leftPanel  = new JPanel();
  private GridBagLayout leftPanelLayout = new GridBagLayout();

  private RJHurHeaderPanel statusHeaderPanel = new RJHurHeaderPanel("PAIRDT_StatusLbl");
  private RJHurLabelPanel  statusLabelPanel  = new RJHurLabelPanel("PAIRDT_StatusValue");
  private JLabel           statusLabel       = new JLabel();
  private RJHurLabelPanel  statusImagePanel  = new RJHurLabelPanel("PAIRDT_StatusIconValue");
  private JLabel           statusImage       = new JLabel();

  /**
   * Both cards are added as empty panels. Whichever is shown only contributes its opaque-free
   * space in the centre.
   */
  private JPanel               rightCardPanel  = new JPanel();
  private CardLayout           rightCardLayout = new CardLayout();

  private JPanel               rightPanel      = new JPanel();
  private GridBagLayout rightPanelLayout = new GridBagLayout();

  private JPanel               rightMFPanel    = new JPanel();

  private RJHurDetailInfo info = null;

  /**
    *  <p>コンストラクタ。
    */
  public RJHurDetailPart1Panel() {
    super();
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    thisBorder  = BorderFactory.createEmptyBorder();
    this.setBorder(thisBorder);
    this.setOpaque(false);
    this.setLayout(thisLayout);
    thisLayout.setHgap(4);
    thisLayout.setVgap(0);

    leftPanel.setLayout(leftPanelLayout);
    
    statusLabelPanel.addLabel(statusLabel);
    
    statusImage.setHorizontalAlignment(SwingConstants.CENTER);
    statusImagePanel.addLabel(statusImage);
    // The icon cell has a fixed 80 by 100 pixel minimum and preferred size so the layout reserves
    // room for the icon.
    statusImagePanel.setMinimumSize(new Dimension(80, 100));
    statusImagePanel.setPreferredSize(new Dimension(80, 100));

    rightCardPanel.setLayout(rightCardLayout);
    rightCardPanel.setOpaque(false);

    rightPanel.setLayout(this.rightPanelLayout);
    rightPanel.setOpaque(false);
    
    rightMFPanel.setOpaque(false);
    // The card names must equal the strings returned by getPPKindString, because init passes that
    // value straight to CardLayout.show.
    rightCardPanel.add("HUR_OPEN", rightPanel);
    rightCardPanel.add("HUR_MF", rightMFPanel);
    
    // The left column asks for 350 by 150 pixels and sits WEST. The card panel takes the remaining
    // width.
    leftPanel.setPreferredSize(new Dimension(350,150));
    add(leftPanel, BorderLayout.WEST);
    add(rightCardPanel, BorderLayout.CENTER);
    
    leftPanel.add(statusHeaderPanel, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
        ,GridBagConstraints.SOUTHEAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    leftPanel.add(statusLabelPanel, new GridBagConstraints(0, 1, 1, 1, 0.1, 0.0
        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // Of the three left-column rows (header, text, icon), only the icon row has vertical weight,
    // so any extra height goes to the icon.
    leftPanel.add(statusImagePanel, new GridBagConstraints(0, 2, 1, 1, 0.1, 0.1
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  /**
    *  <p>ペア詳細ダイアログのステータス表示パネルを初期化します。
    *  @param info ペア詳細ダイアログ情報
    */
  public void init(RJHurDetailInfo info) {
    this.info = info;

    String ud = info.getPPKindString();
    // CardLayout ignores a name that matches no card, so any other kind string leaves the card
    // shown before unchanged.
    rightCardLayout.show(rightCardPanel, ud );

  }

  /**
    *  <p>ペア詳細ダイアログを再表示します。
    */
  public void showPanel(){
    // Reads the current status on every call, which picks up data reloaded into the shared info
    // object.
    statusLabel.setText(info.getStatusString());
    statusImage.setIcon(info.getStatusIcon());
  }
}
