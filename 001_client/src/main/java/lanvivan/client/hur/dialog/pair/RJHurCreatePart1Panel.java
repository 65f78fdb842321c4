/*
 * Builds the first part of a pair-creation panel: one row shows the primary volume, one row of
 * combo boxes picks the secondary volume, and one combo picks an option. Two CardLayouts each hold
 * an open-system card and an MF card, and both switch to the card whose name equals
 * info.getPPKindString(). init must run before showPanel, because showPanel reads the current
 * stage from the stored info, fills the PVOL text and the SVOL combos, and restores the chosen
 * option. Item listeners then write each user selection back into the current stage's SVOL, or
 * into the info for the option combo.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComKeySelection;
import lanvivan.client.com.RJComKeySelectionForPort;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurComboAdapter;
import lanvivan.client.hur.dialog.com.RJHurComboBoxModel;

public class RJHurCreatePart1Panel extends RJHurBasePanel
  implements RJHurMacro {

  private GridBagLayout thisLayout = new GridBagLayout();

  
  /**
   * Holds one label per volume kind; only the card picked in init is visible.
   */
  private JPanel pvolCardPanel = new JPanel();
    private CardLayout pvolCardLayout = new CardLayout();
    private JLabel pvolOpenLabel = new JLabel();
    private JLabel pvolMFLabel = new JLabel();
  private RJHurHeaderPanel pvolHeaderPanel = new RJHurHeaderPanel();
  private JLabel pvolField = new JLabel();

  private RJHurHeaderPanel svolHeaderPanel = new RJHurHeaderPanel();

  private JPanel svolCardPanel = new JPanel();
    private CardLayout svolCardLayout = new CardLayout();
  
    /**
     * Open-system card with port, host group and LUN combos in one row.
     */
    private JPanel svolOpenPanel = new JPanel();
      private GridBagLayout svolOpenLayout = new GridBagLayout();
      private RJHurComboBox svolPortCombo = new RJHurComboBox();
      private RJHurComboBox svolHGCombo = new RJHurComboBox();
      private RJHurComboBox svolLunCombo = new RJHurComboBox();
      private JLabel dmy1Label = new JLabel();

    /**
     * MF card with CU and LDEV combos in one row.
     */
    private JPanel svolMFPanel = new JPanel();
      private GridBagLayout svolMFLayout = new GridBagLayout();
      private RJHurComboBox svolCuCombo = new RJHurComboBox();
      private RJHurComboBox svolLdevCombo = new RJHurComboBox();
      private JLabel dmy2Label = new JLabel();

  private RJHurHeaderPanel selectHeaderPanel = new RJHurHeaderPanel();
  private RJHurComboBox selectCombo = new RJHurComboBox();


  private Border thisBorder;
  /**
   * Refreshed by showPanel and both createSVolComboBox methods; the combo listeners dereference
   * it, so they need one of those to have run first.
   */
  private RJHurCreateStage currentStage = null;
  /**
   * Set by init; showPanel, createSVolComboBox and the option listener all dereference it.
   */
  private RJHurCreateInfo info = null;
  /**
   * Read inside jbInit to pick the LUN key selection, so it must be non-null when the panel is
   * built.
   */
  private RJHurDataControl hurDC = null;

  /**
   * Stores dc before calling jbInit, since jbInit already reads hurDC; any exception from jbInit
   * is printed and not rethrown, so construction itself does not fail.
   */
  public RJHurCreatePart1Panel(RJHurDataControl dc) {
    super();
    try {
      this.hurDC = dc;
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets up colours, fonts, listeners and key selection for each component first, then places
   * everything with GridBag constraints.
   */
  void jbInit() throws Exception  {

    // The outer border is a 1-pixel line with 8 pixels of padding inside it.
    Border lineBDR = BorderFactory.createLineBorder(
        RJHurGuide.color("PAIRCR_Part4Panel_BDRClr"),1);
    Border paddingBDR = BorderFactory.createEmptyBorder(8,8,8,8);
    CompoundBorder border = BorderFactory.createCompoundBorder(lineBDR,paddingBDR);

    this.setOpaque(true);
    this.setLayout(thisLayout);
    this.setBackground(RJHurGuide.color("PAIRCR_Part1Panel_BGClr"));
    this.setBorder(border);

    // Preferred and minimum size are both 120x24, so the kind label keeps this size when the panel
    // shrinks.
    pvolCardPanel.setLayout(pvolCardLayout);
    pvolCardPanel.setPreferredSize(new Dimension(120,24));
    pvolCardPanel.setMinimumSize(new Dimension(120,24));
    pvolCardPanel.setBackground(RJHurGuide.color(
          "PAIRCR_PVOLOpLbl_BGClr"));

    pvolOpenLabel.setFont(RJComFont.labelFont);
    pvolOpenLabel.setText(RJHurGuide.text("PAIRCR_PVOLOpLbl"));
    pvolOpenLabel.setForeground(RJHurGuide.color(
          "PAIRCR_PVOLOpLbl"));
    pvolOpenLabel.setBackground(RJHurGuide.color(
          "PAIRCR_PVOLOpLbl_BGClr"));

    pvolField.setForeground(RJHurGuide.color("PAIRCR_PVOL"));

    pvolMFLabel.setFont(RJComFont.labelFont);
    pvolMFLabel.setText(RJHurGuide.text("PAIRCR_PVOLMFLbl"));
    pvolMFLabel.setForeground(RJHurGuide.color(
          "PAIRCR_PVOLMFLbl"));
    pvolField.setFont(RJComFont.itemFont);
    pvolHeaderPanel.setHeader("PAIRCR_PVOLLbl");
    
    svolHeaderPanel.setHeader("PAIRCR_SVOLLbl");

    svolCardPanel.setLayout(svolCardLayout);
    svolCardPanel.setOpaque(false);
      
      svolOpenPanel.setLayout(svolOpenLayout);
      svolOpenPanel.setOpaque(false);
    
        svolPortCombo.setMinimumSize(new Dimension(110,24));
        svolPortCombo.setPreferredSize(new Dimension(110,24));
        svolPortCombo.addItemListener(new RJHurComboAdapter() {
              public void itemStateSelected(ItemEvent e) {
                svolPortComboItemSelected(e);
              }
        });
        // The port combo uses the port-specific key selection, unlike the other combos.
        svolPortCombo.setKeySelectionManager(new RJComKeySelectionForPort());
      
        svolHGCombo.setKeySelectionManager(new RJHurKeySelection(2));
        svolHGCombo.addItemListener(new RJHurComboAdapter() {
              public void itemStateSelected(ItemEvent e) {
                svolHGComboItemSelected(e);
              }
        });
        
        // The LUN key selection depends on isHM(): RJComKeySelection when it is true,
        // RJHurKeySelection(3) otherwise.
        if (hurDC.getCommonDC().isHM()) {
          svolLunCombo.setKeySelectionManager(new RJComKeySelection());
        } else {
          svolLunCombo.setKeySelectionManager(new RJHurKeySelection(3));
        }
        svolLunCombo.addItemListener(new RJHurComboAdapter() {
              public void itemStateSelected(ItemEvent e) {
                svolLunComboItemSelected(e);
              }
        });
    
      svolMFPanel.setLayout(svolMFLayout);
      svolMFPanel.setOpaque(false);

        svolCuCombo.setKeySelectionManager(new RJHurKeySelection(2));
        svolCuCombo.addItemListener(new RJHurComboAdapter() {
              public void itemStateSelected(ItemEvent e) {
                svolCuComboItemSelected(e);
              }
        });

        svolLdevCombo.setKeySelectionManager(new RJHurKeySelection(2));
        svolLdevCombo.addItemListener(new RJHurComboAdapter() {
              public void itemStateSelected(ItemEvent e) {
                svolLdevComboItemSelected(e);
              }
        });

    selectHeaderPanel.setHeader("PAIRCR_SelectLbl");

    // Stays disabled unless init receives a non-null list of select items.
    selectCombo.setEnabled(false);
    selectCombo.setPreferredSize(new Dimension(200,24));
      selectCombo.addItemListener(new RJHurComboAdapter() {
            public void itemStateSelected(ItemEvent e) {
              selectComboItemSelected(e);
            }
      });

    
    // These card names must equal what getPPKindString returns; CardLayout.show does nothing for
    // an unknown name, so the previous card would stay visible.
    pvolCardPanel.add("HUR_OPEN", pvolOpenLabel);
    pvolCardPanel.add("HUR_MF",   pvolMFLabel);

    svolCardPanel.add("HUR_OPEN", svolOpenPanel);
    svolCardPanel.add("HUR_MF",   svolMFPanel);

    // Row 0 holds only the kind label in column 1, directly above the PVOL value in row 1; the
    // header sits in column 0 of row 1.
    this.add(pvolHeaderPanel,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
    this.add(pvolCardPanel, 
        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.add(pvolField,     
        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0));

    this.add(svolHeaderPanel, 
        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(4, 0,4, 0), 0, 0));
    // Spans columns 1 and 2.
    this.add(svolCardPanel,   
        new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    // Unlike the rows above, the select header sits in column 1; the combo in column 2 has weightx
    // 1.0 and takes the extra width.
    this.add(selectHeaderPanel, 
        new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(4, 0, 4, 0), 0, 0));
    this.add(selectCombo,       
        new GridBagConstraints(2, 3, 1, 1, 1.0, 0.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));


      
        svolOpenPanel.add(svolPortCombo,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
        svolOpenPanel.add(svolHGCombo,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
        svolOpenPanel.add(svolLunCombo,
            new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
        // With weightx 0.1 this empty label absorbs spare width, so the combos keep their natural
        // widths on the left.
        svolOpenPanel.add(dmy1Label,
            new GridBagConstraints(3, 0, 1, 1, 0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));


        svolMFPanel.add(svolCuCombo, 
          new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 8), 0, 0));
        svolMFPanel.add(svolLdevCombo, 
          new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Same spacer role as dmy1Label, for the MF card.
        svolMFPanel.add(dmy2Label, 
          new GridBagConstraints(2, 0, 1, 1, 0.1, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  }


  /**
   * Switches both cards to the volume kind and installs a new model for the option combo; with
   * null select items the combo keeps its old model and enabled state.
   */
  public void init(RJHurCreateInfo info) {
    this.info = info;
    pvolCardLayout.show(pvolCardPanel, info.getPPKindString());
    svolCardLayout.show(svolCardPanel, info.getPPKindString());

    ArrayList select = info.getSelectItems();
    if (select != null) {
      selectCombo.setEnabled(true);
      ComboBoxModel cbxModel = new RJHurComboBoxModel(select);
      selectCombo.setModel(cbxModel);
    }
  }

  /**
   * In open mode the text is the PVOL followed by the LDEV string in brackets, e.g. P and L give
   * "P (L)"; in MF mode it is the LDEV string alone.
   */
  public void showPanel() {
    currentStage = info.getCurrentStage();
    String pvolStr = "";
    if (info.isOpen()) {
      pvolStr = new StringBuffer()
                     .append(currentStage.getPVOL().toString()).append(" ")
                     .append("(").append(currentStage.getLDEVString()).append(")")
                     .toString();
    } else {
      pvolStr = currentStage.getLDEVString();
    }
    pvolField.setText(pvolStr);

    // The SVOL combos are rebuilt before the stored option is selected.
    createSVolComboBox();
    selectCombo.setSelectedItem(info.getSelectOption());
  }

  /**
   * Picks the combo set by info.isOpen(), not by the kind string that chose the visible card in
   * init.
   */
  public void createSVolComboBox() {
    if (info.isOpen()) {
      createSVolComboBoxOP();
    } else {
      createSVolComboBoxMF();
    }
  }

  /**
   * Fetches currentStage again before touching the combos, so listeners fired by the selections
   * below write to this stage's SVOL.
   */
  private void createSVolComboBoxOP() {
    currentStage = info.getCurrentStage();

    RJHurItemSVOL svol = currentStage.getSVOL();

    RJHurItemList portList = svol.getPortList();
    ComboBoxModel cbxModel = new RJHurComboBoxModel(portList);
    // Models are installed before any selection, so setSelectedItem picks from the new lists.
    svolPortCombo.setModel(cbxModel);

    RJHurItemList hgList   = svol.getHostGroupList();
    cbxModel = new RJHurComboBoxModel(hgList);
    svolHGCombo.setModel(cbxModel);

    RJHurItemList lunList  = svol.getLunList();
    cbxModel = new RJHurComboBoxModel(lunList);
    svolLunCombo.setModel(cbxModel);

    // Fall back to the first entry when the stored selection is not listed
    RJHurAbstractItem port   = svol.getPortItem();
    if (! portList.contains(port)) {
      port = (RJHurAbstractItem)portList.get(0);
    }
    // setSelectedItem can fire the port listener, which writes the entry back to the SVOL, so a
    // fallback entry becomes the stored choice.
    svolPortCombo.setSelectedItem(port);

    RJHurAbstractItem hg = svol.getHostGroupItem();
    if (! hgList.contains(hg)) {
      hg = (RJHurAbstractItem)hgList.get(0);
    }
    svolHGCombo.setSelectedItem(hg);

    RJHurAbstractItem lun = svol.getLunItem();
    if (! lunList.contains(lun)) {
      lun = (RJHurAbstractItem)lunList.get(0);
    }
    // The fallback relies on each list having at least one entry when its stored item is missing.
    svolLunCombo.setSelectedItem(lun);
  }


  /**
   * Same pattern as the open-system version, for the CU and LDEV lists.
   */
  private void createSVolComboBoxMF() {
    currentStage = info.getCurrentStage();

    RJHurItemSVOL svol = currentStage.getSVOL();

    RJHurItemList cuList = svol.getCuList();
    ComboBoxModel cbxModel = new RJHurComboBoxModel(cuList);
    svolCuCombo.setModel(cbxModel);

    RJHurItemList ldevList = svol.getLdevList();
    cbxModel = new RJHurComboBoxModel(ldevList);
    svolLdevCombo.setModel(cbxModel);

    RJHurAbstractItem cu   = svol.getCuItem();
    if (! cuList.contains(cu)) {
      cu = (RJHurAbstractItem)cuList.get(0);
    }
    svolCuCombo.setSelectedItem(cu);

    RJHurAbstractItem ldev = svol.getLdevItem();
    if (! ldevList.contains(ldev)) {
      ldev = (RJHurAbstractItem)ldevList.get(0);
    }
    // As in open mode, a fallback to the first entry can be written back through the LDEV
    // listener.
    svolLdevCombo.setSelectedItem(ldev);
  }



  /**
   * Each SVOL handler copies its combo's current selection into the SVOL of currentStage, ignoring
   * the event details.
   */
  private void svolPortComboItemSelected(ItemEvent e) {
    currentStage.getSVOL().setPortItem(svolPortCombo.getSelectedItem());
  }

  private void svolHGComboItemSelected(ItemEvent e) {
    currentStage.getSVOL().setHostGroupItem(svolHGCombo.getSelectedItem());
  }

  private void svolLunComboItemSelected(ItemEvent e) {
    currentStage.getSVOL().setLunItem(svolLunCombo.getSelectedItem());
  }

  private void svolCuComboItemSelected(ItemEvent e) {
    currentStage.getSVOL().setCuItem(svolCuCombo.getSelectedItem());
  }

  private void svolLdevComboItemSelected(ItemEvent e) {
    currentStage.getSVOL().setLdevItem(svolLdevCombo.getSelectedItem());
  }



  /**
   * The cast requires every item from getSelectItems to be an RJHurDefaultItem.
   */
  private void selectComboItemSelected(ItemEvent e) {
    info.setSelectOption((RJHurDefaultItem)selectCombo.getSelectedItem());
  }

}
