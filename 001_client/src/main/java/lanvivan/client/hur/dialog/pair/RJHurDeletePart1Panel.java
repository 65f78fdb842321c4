/*
 * A two-row form for choosing the range and the mode of a pair deletion, with each row a header
 * label beside a combo box. After init supplies the shared RJHurDeleteInfo, showPanel fills both
 * combo boxes from that object's flags and reselects its stored range and mode. Picking an item
 * writes it back into the info object and may then move the other combo: an LU range pulls the
 * mode to Normal, a Force mode pulls the range to Group, and an item with a null value checks the
 * target preset list for the same conflict. init must run before showPanel or any selection,
 * because every builder and handler reads info without a null check.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.Iterator;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetDeletePairData;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurComboAdapter;
import lanvivan.client.hur.dialog.com.RJHurComboBoxModel;

public class RJHurDeletePart1Panel extends RJHurBasePanel implements RJHurMacro {
  private GridBagLayout thisLayout = new GridBagLayout();
  private Border thisBorder;

  private RJHurHeaderPanel rangeHeaderPanel = new RJHurHeaderPanel();
  private RJHurComboBox rangeCombo = new RJHurComboBox();
  private RJHurBaseStaticPanel rangeCushion = new RJHurBaseStaticPanel();

  private RJHurHeaderPanel modeHeaderPanel = new RJHurHeaderPanel();
  private RJHurComboBox modeCombo = new RJHurComboBox();
  private RJHurBaseStaticPanel modeCushion = new RJHurBaseStaticPanel();

  private RJHurDeleteInfo info = null;

  /**
   * Any exception from jbInit is printed and swallowed, so a failed layout leaves a partly built
   * panel instead of failing construction.
   */
  public RJHurDeletePart1Panel() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays the panel out as a 2x2 grid: column 0 holds the range and mode headers, and column 1
   * holds their combo boxes, each wrapped in a cushion panel. The 4-pixel bottom inset on row 0
   * separates the rows, and the 4-pixel left inset on column 1 separates the labels from the
   * combos.
   */
  void jbInit() throws Exception {
    thisBorder = BorderFactory.createEmptyBorder(8, 8, 8, 8);

    this.setOpaque(false);
    this.setLayout(thisLayout);
    this.setBackground(RJHurGuide.color("PAIRDL_Part1Panel_BGClr"));

    rangeHeaderPanel.setHeader("PAIRDL_RangeLbl");
    rangeHeaderPanel.setPreferredSize(new Dimension(140, 28));

    rangeCushion.setPreferredSize(new Dimension(128, 28));

    // Each selection is routed to a handler that records the choice in info and enforces the
    // range/mode pairing.
    rangeCombo.addItemListener(new RJHurComboAdapter() {
      @Override
      public void itemStateSelected(ItemEvent e) {
        rangeComboItemSelected(e);
      }
    });
    rangeCushion.add(rangeCombo, BorderLayout.CENTER);

    modeHeaderPanel.setHeader("PAIRDL_ModeLbl");
    modeHeaderPanel.setPreferredSize(new Dimension(140, 28));

    modeCushion.setPreferredSize(new Dimension(128, 28));

    modeCombo.addItemListener(new RJHurComboAdapter() {
      @Override
      public void itemStateSelected(ItemEvent e) {
        modeComboItemSelected(e);
      }
    });
    modeCushion.add(modeCombo, BorderLayout.CENTER);

    this.add(rangeHeaderPanel,
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
      new Insets(0, 0, 4, 0), 0, 0));

    this.add(modeHeaderPanel,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
      new Insets(0, 0, 0, 0), 0, 0));

    this.add(rangeCushion,
        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
      new Insets(0, 4, 4, 0), 0, 0));

    this.add(modeCushion,
        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
      new Insets(0, 4, 0, 0), 0, 0));
  }

  /**
   * Stores the deletion state that this panel reads from and writes into; call it before
   * showPanel.
   */
  public void init(RJHurDeleteInfo info) {
    this.info = info;
  }

  public void showPanel() {
    createRangeComboBox();
    createModeComboBox();
  }

  /**
   * Range choices depend on the info flags. A leading item with null text appears only when not
   * deleting and the stored range is not valid, so an unset range can be shown. Group is left out
   * when all pairs are SMPL, and LU is left out when all are deleting or all are suspending. For
   * example, with all SMPL and all deleting, the list holds at most the blank item.
   */
  private void createRangeComboBox() {
    RJHurItemList items = new RJHurItemList();
    RJHurDefaultItem range = info.getRange();
    if (info.isDelete() == false && range.isValidity() == false) {
      String itemStr = null;
      items.add(new RJHurDefaultItem(itemStr));
    }

    String itemStr = null;
    if (info.isAllSMPL() == false) {
      itemStr = "PAIRDL_Group";
      items.add(new RJHurDefaultItem(itemStr));
    }

    if (info.isAllDeleting() == false && info.isAllSuspending() == false) {
      itemStr = "PAIRDL_LU";
      items.add(new RJHurDefaultItem(itemStr));
    }

    RJHurComboBoxModel myModel = new RJHurComboBoxModel(items);
    rangeCombo.setModel(myModel);
    rangeCombo.setSelectedItem(range);
  }

  /**
   * Normal is offered only when none of the three all-flags is set, while Force is always added,
   * so the mode list is never empty.
   */
  private void createModeComboBox() {
    RJHurItemList items = new RJHurItemList();
    RJHurDefaultItem mode = info.getMode();
    if (info.isDelete() == false && mode.isValidity() == false) {
      String itemStr = null;
      items.add(new RJHurDefaultItem(itemStr));
    }

    String itemStr = null;
    if (info.isAllSMPL() == false && info.isAllDeleting() == false
      && info.isAllSuspending() == false) {
      itemStr = "PAIRDL_Normal";
      items.add(new RJHurDefaultItem(itemStr));
    }

    itemStr = "PAIRDL_Force";
    items.add(new RJHurDefaultItem(itemStr));

    RJHurComboBoxModel myModel = new RJHurComboBoxModel(items);
    modeCombo.setModel(myModel);
    modeCombo.setSelectedItem(mode);
  }

  /**
   * The selection is stored in info before any check, so an all-SMPL selection is still recorded.
   * For a range with a null value whose mode is Force, the handler scans the presets and switches
   * the mode to Normal at the first preset whose range is "LU".
   */
  private void rangeComboItemSelected(ItemEvent e) {
    RJHurDefaultItem range = (RJHurDefaultItem)rangeCombo.getSelectedItem();
    info.setRange(range);
    if (info.isAllSMPL() == true) {
      return;
    }
    if (range.toString().equals("PAIRDL_LU") == true) {
      setModeToNormal();
    }
    else if (range.getValue() == null) {
      // The mode combo may have no selection yet, for example during the first fill, so that case
      // is left alone.
      RJHurDefaultItem mode = (RJHurDefaultItem)modeCombo.getSelectedItem();
      if (mode == null) {
        return;
      }
      if (mode.toString().equals("PAIRDL_Force") == true) {
        ArrayList targetPresetList = info.getTargetPresetList();
        Iterator it = targetPresetList.iterator();
        while (it.hasNext() == true) {
          RJHurPresetDeletePairData data =
            (RJHurPresetDeletePairData)it.next();
          if (data.range.equals("LU") == true) {
            setModeToNormal();
            break;
          }
        }
      }
    }
  }

  /**
   * Mirrors the range handler. Force moves the range to Group. A null-value mode paired with an LU
   * range moves the range to Group as soon as any preset's mode is "Force".
   */
  private void modeComboItemSelected(ItemEvent e) {
    RJHurDefaultItem mode = (RJHurDefaultItem)modeCombo.getSelectedItem();
    info.setMode(mode);
    if (info.isAllSMPL() == true) {
      return;
    }
    if (mode.toString().equals("PAIRDL_Force") == true) {
      setRangeToGroup();
    }
    else if (mode.getValue() == null) {
      RJHurDefaultItem range = (RJHurDefaultItem)rangeCombo.getSelectedItem();
      if (range == null) {
        return;
      }
      if (range.toString().equals("PAIRDL_LU") == true) {
        ArrayList targetPresetList = info.getTargetPresetList();
        Iterator it = targetPresetList.iterator();
        while (it.hasNext() == true) {
          RJHurPresetDeletePairData data =
            (RJHurPresetDeletePairData)it.next();
          if (data.mode.equals("Force") == true) {
            setRangeToGroup();
            break;
          }
        }
      }
    }
  }

  /**
   * Selects the first item whose text is PAIRDL_Normal. If Normal was left out of the list by
   * createModeComboBox, the mode is left unchanged. Null entries are skipped.
   */
  private void setModeToNormal() {
    int count = modeCombo.getItemCount();
    for (int i = 0; i < count; i++) {
      RJHurDefaultItem item = (RJHurDefaultItem)modeCombo.getItemAt(i);
      if (item == null) {
        continue;
      }
      if (item.toString().equals("PAIRDL_Normal") == true) {
        modeCombo.setSelectedItem(item);
        System.out.println(info.getController().getPPString() +
                           " setModeToNormal()");
        break;
      }
    }
  }

  /**
   * Selects the first item whose text is PAIRDL_Group. It does nothing when the all-SMPL flag kept
   * Group out of the list.
   */
  private void setRangeToGroup() {
    int count = rangeCombo.getItemCount();
    for (int i = 0; i < count; i++) {
      RJHurDefaultItem item = (RJHurDefaultItem)rangeCombo.getItemAt(i);
      if (item == null) {
        continue;
      }
      if (item.toString().equals("PAIRDL_Group") == true) {
        rangeCombo.setSelectedItem(item);
        System.out.println(info.getController().getPPString() +
                           " setRangeToNormal()");
        break;
      }
    }
  }
}
