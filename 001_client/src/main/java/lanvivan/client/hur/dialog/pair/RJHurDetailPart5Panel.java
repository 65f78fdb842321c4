/*
 * Shows the svol write setting, a scrollable information list and a refresh check box for a pair,
 * all driven by the RJHurDetailInfo stored by init. jbInit builds the three rows once. showPanel
 * applies the same status reduction as the fourth detail panel to decide whether the svol write
 * cell is filled, and it reloads the list from getInformation on every call. Toggling the check
 * box writes its state back into the same info object through setState, so init must run before
 * either a refresh or any user input.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;

/**
 * <p>
 * Enterprise Storage Packages Detail Information Dialog 5th
 * Panel
 * </p>
 *
 */
public class RJHurDetailPart5Panel extends RJHurBasePanel
  implements RJHurMacro
{

  /**
   * layout
   */
 private RJHurHeaderPanel svolWriteHeaderPanel
    = new RJHurHeaderPanel();
  private RJHurLabelPanel svolWriteLabelPanel
    = new RJHurLabelPanel("PAIRDT_SVOLWriteValue");
  private JLabel svolWriteLabel = new JLabel();

  /**
   * This titled, etched box holds the scrolling information list and has a preferred size of 100
   * by 100.
   */
  JPanel InformationPanel= new JPanel();
  Border inforBorder;
  TitledBorder inforTitleBorder;
  GridBagLayout InforBorderLayout= new GridBagLayout();
  JList InformationList= new JList();

  private JScrollPane inforScrollPanel = new JScrollPane();
  private RJHurHeaderPanel refreshHeaderPanel
    = new RJHurHeaderPanel();

  private GridBagLayout gridBagLayout2 = new GridBagLayout();

  /**
   * RJHurDataControl instance
   */
  private RJHurDataControl controller = null;

  /**
   * detail data
   */
  private RJHurDetailInfo info = null;

  /**
   * Constructor
   */
  public RJHurDetailPart5Panel()
  {

    // A failure in jbInit is only printed, and the panel remains, partly built.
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

  inforBorder = BorderFactory.createEmptyBorder(0, 0, 2, 0);
inforBorder = BorderFactory.createEtchedBorder(Color.white,
                                                    new Color(148, 145, 140));
inforTitleBorder = new TitledBorder(inforBorder,RJHurGuide.text("PAIRDT_Information"));
    inforTitleBorder.setTitleFont(RJComFont.itemFont);

    setLayout(gridBagLayout2);

    // svol write
    svolWriteHeaderPanel.setHeader("PAIRDT_SVOLWriteLbl");
    svolWriteLabelPanel.addLabel(svolWriteLabel);

    InformationPanel.setBorder(inforTitleBorder);
    InformationPanel.setPreferredSize(new Dimension(100,100));
InformationPanel.setLayout(InforBorderLayout);
    InformationPanel.setOpaque(false);

    // The list is the scroll pane's view, so long information content scrolls inside the
    // fixed-size box.
    inforScrollPanel.getViewport().setView(InformationList);

    // refresh Header
    JCheckBox refreshCheckBox = new JCheckBox();
    // This text is a resource key. setHeader runs it through the guide lookup, replaces it with
    // the localized text, makes the box transparent and applies the header colors.
    refreshCheckBox.setText("PAIRDT_CheckBoxLbl");
    refreshHeaderPanel.setHeader(refreshCheckBox);
    // Each selection change is forwarded to refreshCheckBox_addItemListener.
    refreshCheckBox.addItemListener(new ItemListener(){
    public void itemStateChanged(ItemEvent e) {
        refreshCheckBox_addItemListener(e);
      }
    });

    setOpaque(false);

    add(svolWriteHeaderPanel, new GridBagConstraints(
      0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
      GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    add(svolWriteLabelPanel, new GridBagConstraints(
      1, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
      GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // The information box and the refresh row below it span both grid columns, beneath the svol
    // write pair.
    add(InformationPanel,   new GridBagConstraints(0, 1, 2, 1, 0.1, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    InformationPanel.add(inforScrollPanel,   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    add(refreshHeaderPanel, new GridBagConstraints(
      0, 2, 2, 1, 0.1, 0.0, GridBagConstraints.CENTER,
      GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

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

    this.info = info;

  } // init

  /**
   * Show latest information
   */
  public void showPanel()
  {
    boolean enable = false;
    String svolWriteValue = null;

    // With the host pair flag at 1, only the part of the status before the first slash is tested.
    // A status matching SMPL or Deleting leaves the svol write cell blank.
    String pairStatus = info.getStatusString();
    if(pairStatus != null
       && !pairStatus.isEmpty()
       && info.getHostPairEnable() == 1
       && pairStatus.indexOf("/") != -1)
    {
      String[] stringList = pairStatus.split("/");
      pairStatus = stringList[0];
    }
    String statusValue1 = RJHurGuide.text("PAIRDT_SMPL");
    String statusValue2 = RJHurGuide.text("PAIRDT_Deleting");
    if(!pairStatus.equals(statusValue1) &&
       !pairStatus.equals(statusValue2)
      )
    {
      enable = true;
      svolWriteValue = info.getSvolWrite();
    } // if

    // setOpaque(false) on the header panel also clears its caption, so a disabled row shows
    // neither a title nor a value.
    svolWriteHeaderPanel.setOpaque(enable);
    svolWriteLabelPanel.setOpaque(enable);
    svolWriteLabelPanel.setBorderDisPlay(enable);

    svolWriteLabel.setText(svolWriteValue);
    // The information list is reloaded on every call, whatever the status check decided.
    InformationList.setListData(info.getInformation());
    // redraw
    repaint();

  } // showPanel

  /*************************************************************************
   * Action methods                                                        *
   *************************************************************************/
  /** call from refreshCheckBox item adapter */
  public void refreshCheckBox_addItemListener(ItemEvent e)
  {

    // SELECTED stores true and DESELECTED stores false in info, and any other state change is
    // ignored. info must already have been set by init.
    int stateChange = e.getStateChange();
    if( ItemEvent.SELECTED == stateChange ) {
        info.setState(true);
    } else if(ItemEvent.DESELECTED == stateChange) {
      info.setState(false);
    } // else
  } // refreshCheckBox_addItemListener



} // end of class
