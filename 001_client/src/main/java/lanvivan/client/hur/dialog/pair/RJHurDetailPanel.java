/*
 * Shows the pair detail dialog's content. It stacks five part panels above a row of Previous,
 * Next, Refresh and Close buttons. init hands one detail-info object to every part and takes the
 * pair child panel from it. showPanel then redraws all parts and enables or disables the
 * navigation buttons. The Previous and Next handlers ask the child panel for a neighbouring index,
 * reload the shared info object in place and call showPanel again. The Refresh handler reloads the
 * current index instead.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.dialog.RJHurPairDetailDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;

/**
  *  <p>ホスト・リプリケーション・ペア画面のペア詳細ダイアログパネルクラス。
  */
public class RJHurDetailPanel extends RJHurBaseDialogPanel {

  private JPanel    centerPanel                 = new JPanel();
  private GridBagLayout centerLayout            = new GridBagLayout();

  private RJHurDetailPart1Panel part1Panel;

  private RJHurDetailPart2Panel part2Panel;

  private RJHurDetailPart3Panel part3Panel;

  private RJHurDetailPart4Panel part4Panel;

  private RJHurDetailPart5Panel part5Panel;
  
  private JButton     previousButton;
  private JButton     nextButton;
  private JButton closeButton;
  private JButton refreshButton;

  /**
   * Every part panel holds this same object. info.init is called on it in place, so the parts read
   * the new data after navigation or refresh without their own init running again.
   */
  private RJHurDetailInfo info;

  private RJHurBaseDialog dialog;
  /**
   * Set only in init. showPanel and the navigation handlers dereference it, so init must run
   * before any of them.
   */
  private RJHurChildPanelPair child;

  private int current = 0;

  /**
    *  <p>ペア詳細ダイアログパネルを構築します。
    *  @param dialog ペア詳細ダイアログ
    */
  public RJHurDetailPanel(RJHurBaseDialog dialog) {
    super();
    this.dialog = dialog;
    add(new RJHurBaseTitlePanel(RJHurGuide.text("PAIRDT_DialogTitle")), BorderLayout.NORTH);
    add(centerPanel, BorderLayout.CENTER);
    centerPanel.setLayout(centerLayout);
    centerPanel.setOpaque(false);

    part1Panel = new RJHurDetailPart1Panel();
    part2Panel = new RJHurDetailPart2Panel();
    part3Panel = new RJHurDetailPart3Panel();
    part4Panel = new RJHurDetailPart4Panel();
    part5Panel = new RJHurDetailPart5Panel();

    // Parts go in rows 0 to 4 of a single column and stretch horizontally. Each row except the
    // last has a 4-pixel bottom gap, and none takes extra vertical space.
    centerPanel.add(part1Panel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 4, 0), 0, 0));
    centerPanel.add(part2Panel, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 4, 0), 0, 0));
    centerPanel.add(part3Panel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 4, 0), 0, 0));
    centerPanel.add(part4Panel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 4, 0), 0, 0));
    centerPanel.add(part5Panel, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // This empty label in row 5 is the only cell with vertical weight. It absorbs the spare
    // height, which keeps the five parts packed at the top.
    centerPanel.add(new JLabel(), new GridBagConstraints(0, 5, 1, 1, 1.0, 0.1
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    previousButton = newButton("PAIRDT_PreviousBtn");
    previousButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        previousButton_actionPerformed(e);
      }
    });

     nextButton    = newButton("PAIRDT_NextBtn");
    nextButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        nextButton_actionPerformed(e);
      }
    });
    
     this.refreshButton    = newButton("PAIRDT_RefreshBtn");
    this.refreshButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          refreshButton_actionPerformed(e);
        }
      });
    
     this.closeButton    = newButton("PAIRDT_CloseBtn");
    this.closeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        closeButton_actionPerformed(e);
      }
    });
    // Buttons are registered in the order Previous, Next, Refresh, Close. putButtons runs only
    // after all four are added.
    addButton(previousButton,0);
    addButton(nextButton,0);
    addButton(this.refreshButton,0);
    addButton(this.closeButton,0);
    putButtons();
  }

  /**
    *  <p>前景色 (Color) を得ます。
    *  @return 前景色 (Color)
    */
  protected Color getForeColor() {
    // Returns the guide colour stored under the panel background key, the same key Part2 uses for
    // its blank card.
    return RJHurGuide.color("PAIRDT_Panel_BGClr");
  }

  /**
    *  <p>ペア詳細ダイアログパネルを初期化します。
    *    各パートパネルにペア詳細ダイアログ情報をセットします。
    *  @param info ペア詳細ダイアログ情報
    */
  public void init(RJHurDetailInfo info) {
    this.info = info;

    // The cast requires the info's child panel to be a pair child panel. Otherwise init throws a
    // ClassCastException before any part is initialised.
    child = (RJHurChildPanelPair) info.getChildPanel();
    part1Panel.init(info);
    part2Panel.init(info);
    part3Panel.init(info);
    part4Panel.init(info);
    part5Panel.init(info);
  }

  /**
    *  <p>ペア詳細ダイアログを再表示します。
    *    表示位置に応じて[Previous]ボタン及び[Next]ボタンを制御します。
    */
  public void showPanel() {
  	
    part1Panel.showPanel();
    part2Panel.showPanel();
    part3Panel.showPanel();
    part4Panel.showPanel();
    part5Panel.showPanel();
    
    // endflag[0] marks the first entry and endflag[1] the last. The four branches cover every
    // combination. For example, {true, false} disables Previous and enables Next, and {true, true}
    // (a single entry) disables both.
    boolean[] endflag = child.getViewEdgeDetail(info.index);
    if( endflag[0] && !( endflag[1] ) ){
      previousButton.setEnabled( false );
      nextButton.setEnabled( true );
    } else if( !( endflag[0] ) && endflag[1] ) {
      previousButton.setEnabled( true );
      nextButton.setEnabled( false );
    } else if( !( endflag[0] ) && !( endflag[1] ) ){
      previousButton.setEnabled( true );
      nextButton.setEnabled( true );
    } else if( endflag[0] && endflag[1] ){
      previousButton.setEnabled( false );
      nextButton.setEnabled( false );
    }
  }
  
  /**
    *  <p>[Previous] ボタンを押したときに行う処理。
    *    前のペアの詳細を表示します。
    */
  private void previousButton_actionPerformed(ActionEvent e) {
    // The child panel picks the neighbouring index. Reloading with false and then calling
    // showPanel also re-evaluates the button states at the new position.
    int userJNLGRPindex = child.getPreviousDetailIndex(info.index);
    info.init(userJNLGRPindex,false);
    showPanel();
  }
  
  /**
    *  <p>[Next] ボタンを押したときに行う処理。
    *    次のペアの詳細を表示します。
    */
  private void nextButton_actionPerformed(ActionEvent e) {
    int userJNLGRPindex = child.getNextDetailIndex(info.index);
    info.init(userJNLGRPindex,false);
    showPanel();
  }
  
  private void refreshButton_actionPerformed(ActionEvent e) {
    try {
        RJCom.waitCursor(this);
      // Refresh reloads the current index with true, where navigation passes false. If loading
      // throws, the trace is printed and the cursor is still restored. showPanel then runs with
      // whatever the info object holds.
      info.init(info.index,true);
    } catch (Exception e2) {
      e2.printStackTrace();
    } finally {
        RJCom.defCursor(this);
    }

    showPanel();
  }
 
  private void closeButton_actionPerformed(ActionEvent e) {

  	  // The closed-button flag is cleared before the dialog is cast and closed. The cast requires
  	  // the dialog passed to the constructor to be a pair detail dialog.
  	  dialog.setClosedBtn(false);
      ((RJHurPairDetailDialog) dialog).windowClose();
  }

}
