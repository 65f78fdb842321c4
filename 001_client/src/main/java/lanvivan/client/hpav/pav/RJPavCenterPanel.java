/*
 * Shows three lists of volumes (base, alias and free) in nested split panes, with assign and
 * release buttons between the lists, LDKC and CU combo boxes on top, and labels for used and
 * installed capacity. init reloads the supplier, refills both combo boxes and keeps the earlier
 * selection where it still exists. Choosing a CU reloads the base and free lists for that LDKC/CU
 * pair. Assign and release pass alias changes to the supplier and move elements between the lists.
 * The chk* methods then adjust a pending capacity delta held by the supplier, check it against the
 * licensed capacity, and refresh the used label through renewUsedCapacity.
 */
package lanvivan.client.hpav.pav;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.Timer;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComImagePanel;
import lanvivan.client.com.RJComKeySelection;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPAVAliasItem;
import lanvivan.client.hpav.com.RJPavException;
import lanvivan.client.hpav.com.RJPavGuidance;
import lanvivan.client.hpav.com.RJPavHeaderPanel;
import lanvivan.client.hpav.com.RJPavPanel;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;

public class RJPavCenterPanel extends RJPavPanel implements RJPavDef {

  private BorderLayout thisLayout = new BorderLayout();

  private JPanel northPanel = new JPanel();
  private GridBagLayout northLayout = new GridBagLayout();
  private JLabel cuLabel = new JLabel();
  private RJPavCuComboBox cuComboBox;
  private JLabel ldkcLabel = new JLabel();
  private RJPavCuComboBox ldkcComboBox;

  private JSplitPane centerSplitPanel = new JSplitPane();
  private JSplitPane leftSplitPanel = new JSplitPane();
  private JSplitPane rightSplitPanel = new JSplitPane();

  private JPanel baseGroundPanel = new JPanel();
  private BorderLayout baseGroundLayout = new BorderLayout();
  private JPanel basePanel = new JPanel();
  private BorderLayout baseLayout = new BorderLayout();
  private RJPavHeaderPanel baseHeaderPanel;
  private RJPavBaseVolumeListPanel baseListPanel;

  private JPanel aliasGroundPanel = new JPanel();
  private BorderLayout aliasGroundLayout = new BorderLayout();
  private JPanel aliasPanel = new JPanel();
  private BorderLayout aliasLayout = new BorderLayout();
  private RJPavHeaderPanel aliasHeaderPanel;
  private RJPavAliasVolumeListPanel aliasListPanel;

  private JPanel actionPanel = new JPanel();
  private GridBagLayout actionLayout = new GridBagLayout();
  private RJPavDButton dButton;
  private RJPavGButton gButton;

  private JPanel freeGroundPanel = new JPanel();
  private BorderLayout freeGroundLayout = new BorderLayout();
  private JPanel freePanel = new JPanel();
  private BorderLayout freeLayout = new BorderLayout();
  private RJPavHeaderPanel freeHeaderPanel;
  private RJPavFreeVolumeListPanel freeListPanel;

  private JPanel m_MoveLeft = new JPanel();
  private JPanel m_MoveRight = new JPanel();

  private JLabel UsedLabel = new JLabel();
  private JLabel UsedCapaLabel = new JLabel();
  private JLabel InstCapaLabel = new JLabel();

  private Border centerSplitBorder;
  private Border leftSplitBorder;
  private Border rightSplitBorder;
  private Border baseGroundBorder;
  private Border baseBorder;
  private Border aliasGroundBorder;
  private Border aliasBorder;
  private Border freeBorder;
  private Border actionBorder;

  private Timer timer;

  /**
   * Set to true while code fills or resets the LDKC combo box, so that its listener ignores those
   * selection events.
   */
  private boolean bComboSetting = false;
  /**
   * Last LDKC the user accepted, used to revert the combo box when a change is refused; it stays
   * -1 until init picks an LDKC.
   */
  private int nLatestLDKC = -1;
  private RJPavPavPanel mainPanel = null;
  /**
   * Used capacity in KB as last read from the supplier in renewUsedCapacity, not counting the
   * pending delta.
   */
  private long lPPUsedCapacity = 0;
  /**
   * Licensed capacity in KB, set by init from the license key kind and compared against used
   * capacity plus the pending delta.
   */
  private long lPPInstalledCapacity = 0;
  /**
   * True when the license puts no limit on capacity, which skips all capacity checks and the used
   * label refresh.
   */
  private boolean bUnlimited = false;
  /**
   * License install flag copied in init; 0 stops renewUsedCapacity from computing anything.
   */
  private int iInstallStatus = 0;

  /**
   * Passes a null supplier and does not call jbInit, so no child components are built or laid out.
   */
  public RJPavCenterPanel () {
    super (null);
  }

  /**
   * Builds the whole component tree; any exception from jbInit is only printed, which can leave
   * the panel partly built.
   */
  public RJPavCenterPanel (RJPavDataSupplier supplier, RJPavPavPanel p) {
    super (supplier);
    mainPanel = p;
    try {
      jbInit ();
    } catch (Exception e ) {
      e.printStackTrace ();
    }
  }

  private void jbInit () throws Exception {
    // Empty borders only add padding: gaps around the split area and between columns, and inner
    // padding for each colored list panel.
    centerSplitBorder = BorderFactory.createEmptyBorder (4, 4, 4, 4);
    leftSplitBorder = BorderFactory.createEmptyBorder ();
    rightSplitBorder = BorderFactory.createEmptyBorder ();
    baseGroundBorder = BorderFactory.createEmptyBorder (0, 0, 0, 4);
    baseBorder = BorderFactory.createEmptyBorder (4, 4, 8, 4);
    aliasGroundBorder = BorderFactory.createEmptyBorder (0, 4, 0, 0);
    aliasBorder = BorderFactory.createEmptyBorder (4, 4, 8, 4);
    freeBorder = BorderFactory.createEmptyBorder (4, 4, 8, 4);
    actionBorder = BorderFactory.createEmptyBorder (0, 8, 0, 8);

    setLayout (thisLayout);
    setOpaque (false);
    thisLayout.setHgap (8);
    thisLayout.setVgap (4);

    northPanel.setLayout (northLayout);
    northPanel.setOpaque (false);
    // Label text and color come from guidance keys, so the visible strings depend on the guidance
    // resources.
    cuLabel.setText (RJPavGuidance.text ("HPAV/CuComboLbl"));
    cuLabel.setForeground (RJPavGuidance.color ("HPAV/CuComboLbl"));
    cuLabel.setFont (RJComFont.labelFont);
    // Both the CU and the LDKC selectors use RJPavCuComboBox, so both offer getSelectedValue,
    // setItems and setSelectedValue with Integer values.
    cuComboBox = new RJPavCuComboBox ((RJPavDataSupplier)supplier);
    cuComboBox.setFont (RJcConst.normalFont);
    cuComboBox.setPreferredSize (new Dimension(60, 21));
    cuComboBox.addItemListener (new ItemListener () {
      public void itemStateChanged (ItemEvent e) {
        cuComboBox_itemStateChanged(e);
      }
    });
    cuComboBox.setKeySelectionManager (new RJComKeySelection ());
    ldkcLabel.setText (RJPavGuidance.text ("HPAV/LdkcComboLbl"));
    ldkcLabel.setForeground (RJPavGuidance.color ("HPAV/LdkcComboLbl"));
    ldkcLabel.setFont (RJComFont.labelFont);
    ldkcComboBox = new RJPavCuComboBox ((RJPavDataSupplier)supplier);
    ldkcComboBox.setFont (RJcConst.normalFont);
    ldkcComboBox.setPreferredSize (new Dimension(60, 21));
    ldkcComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        ldkcComboBox_itemStateChanged(e);
      }
    });
    ldkcComboBox.setKeySelectionManager (new RJComKeySelection ());
    // Builds the used label from three guidance texts, as title, space, used, the TB unit in
    // parentheses, and a colon.
    UsedLabel.setText (RJPavGuidance.text ("HPAV/Title")+ " "+RJPavGuidance.text ("HPAV/Used") + "(" + RJPavGuidance.text ("COMMON/UNIT_TB") +"):");
    UsedLabel.setForeground (RJPavGuidance.color ("HPAV/Used"));
    UsedLabel.setFont (RJComFont.labelFont);
    UsedCapaLabel.setForeground (RJPavGuidance.color("COMMON/UNIT_TB"));
    UsedCapaLabel.setFont (RJComFont.labelFont);
    InstCapaLabel.setForeground (RJPavGuidance.color ("COMMON/UNIT_TB"));
    InstCapaLabel.setFont (RJComFont.labelFont);

    // A divider size of 0 hides each divider, and the fixed divider locations set at the end of
    // jbInit decide the column widths.
    centerSplitPanel.setBorder (centerSplitBorder);
    centerSplitPanel.setDividerSize (0);
    centerSplitPanel.setContinuousLayout (true);
    centerSplitPanel.setOpaque (false);
    leftSplitPanel.setBorder (leftSplitBorder);
    leftSplitPanel.setDividerSize (0);
    leftSplitPanel.setContinuousLayout (true);
    leftSplitPanel.setOpaque (false);
    rightSplitPanel.setBorder (rightSplitBorder);
    rightSplitPanel.setDividerSize (0);
    rightSplitPanel.setContinuousLayout (true);
    rightSplitPanel.setOpaque (false);

    baseHeaderPanel = new RJPavHeaderPanel ("HPAV/BaseVolumeTitle");
    baseGroundLayout.setVgap (4);
    baseGroundPanel.setLayout (baseGroundLayout);
    baseGroundPanel.setBorder (baseGroundBorder);
    basePanel.setLayout (baseLayout);
    basePanel.setBackground (RJPavGuidance.color ("HPAV/BaseVolumePanelBgClr"));
    basePanel.setBorder (baseBorder);
    // Each list panel takes a guidance prefix and the shared supplier, so all three lists read
    // from the same data source.
    baseListPanel = new RJPavBaseVolumeListPanel ("HPAV/BV", (RJPavDataSupplier)supplier);
    aliasHeaderPanel = new RJPavHeaderPanel ("HPAV/AliasVolumeTitle");
    aliasGroundLayout.setVgap (4);
    aliasGroundPanel.setLayout (aliasGroundLayout);
    aliasGroundPanel.setBorder (aliasGroundBorder);
    aliasPanel.setLayout (aliasLayout);
    aliasPanel.setBackground (RJPavGuidance.color ("HPAV/AliasVolumePanelBgClr"));
    aliasPanel.setBorder (aliasBorder);
    aliasListPanel = new RJPavAliasVolumeListPanel ("HPAV/AV", (RJPavDataSupplier)supplier);
    freeHeaderPanel = new RJPavHeaderPanel ("HPAV/FreeVolumeTitle");
    freeGroundLayout.setVgap (4);
    freeGroundPanel.setLayout (freeGroundLayout);
    freePanel.setBackground (RJPavGuidance.color ("HPAV/FreeVolumePanelBgClr"));
    freePanel.setLayout (freeLayout);
    freePanel.setBorder (freeBorder);
    freeListPanel = new RJPavFreeVolumeListPanel ("HPAV/FV", (RJPavDataSupplier)supplier);

    actionPanel.setLayout (actionLayout);
    actionPanel.setBorder (actionBorder);

    // Replaces the placeholder panels with arrow image panels. The null layout lets the buttons'
    // setBounds calls below fix their position.
    m_MoveLeft = (RJComImagePanel.createLeftArrowPanel(supplier.getDataControl()));
    m_MoveLeft.setPreferredSize (new Dimension(100, 100));
    m_MoveLeft.setMinimumSize (new Dimension(100, 100));
    m_MoveLeft.setLayout (null);
    m_MoveRight = (RJComImagePanel.createRightArrowPanel(supplier.getDataControl()));
    m_MoveRight.setPreferredSize (new Dimension(100, 100));
    m_MoveRight.setMinimumSize (new Dimension(100, 100));
    m_MoveRight.setLayout (null);

    // Both buttons start disabled; init enables or disables them through setEnabledM according to
    // its argument.
    dButton = new RJPavDButton ((RJPavDataSupplier)supplier, "HPAV/ReleaseBtn");
    dButton.setMargin (new Insets (2, 4, 2, 4));
    dButton.setEnabled (false);
    dButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (ActionEvent e) {
        dButton_actionPerformed (e);
      }
    });
    gButton = new RJPavGButton ((RJPavDataSupplier)supplier, "HPAV/AssignBtn");
    gButton.setMargin (new Insets (2, 4, 2, 4));
    gButton.setEnabled (false);
    gButton.addActionListener (new java.awt.event.ActionListener () {
      public void actionPerformed (ActionEvent e) {
        gButton_actionPerformed (e);
      }
    });

    //一覧配置
    this.add (northPanel, BorderLayout.NORTH);
    // Grid columns from left to right: LDKC label 0, LDKC combo 1, CU label 2, CU combo 3, used
    // title 4, used value 5, installed value 6. The weight of 1.0 on columns 3 and 6 takes up the
    // extra width.
    northPanel.add (InstCapaLabel,  new GridBagConstraints(6, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add (UsedCapaLabel,  new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 4, 0, 8), 0, 0));
    northPanel.add (UsedLabel,  new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 8), 0, 0));
    northPanel.add (cuComboBox,  new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add (cuLabel,  new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 8), 0, 0));
    northPanel.add (ldkcComboBox,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    northPanel.add (ldkcLabel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 8), 0, 0));

    this.add (centerSplitPanel, BorderLayout.CENTER);
    // Nested split layout: the outer left side holds base|alias, and the outer right side holds
    // actions|free.
    centerSplitPanel.add (leftSplitPanel, "left");

    baseGroundPanel.setOpaque (false);
    leftSplitPanel.add (baseGroundPanel, "left");
    baseGroundPanel.add (baseHeaderPanel, BorderLayout.NORTH);
    baseGroundPanel.add (basePanel, BorderLayout.CENTER);
    basePanel.add (baseListPanel, BorderLayout.CENTER);

    aliasGroundPanel.setOpaque (false);
    leftSplitPanel.add (aliasGroundPanel, "right");
    aliasGroundPanel.add (aliasHeaderPanel, BorderLayout.NORTH);
    aliasGroundPanel.add (aliasPanel, BorderLayout.CENTER);
    aliasPanel.add (aliasListPanel, BorderLayout.CENTER);

    centerSplitPanel.add (rightSplitPanel, "right");

    actionPanel.setOpaque (false);
    rightSplitPanel.add (actionPanel, "left");

    // The two buttons share the same bounds, but each sits in its own arrow panel, so they do not
    // overlap.
    dButton.setBounds (new Rectangle(10, 38, 60, 24));
    gButton.setBounds (new Rectangle(10, 38, 60, 24));

    // Release goes in the right-arrow panel, because it moves aliases right to the free list.
    // Assign goes in the left-arrow panel, because it moves free volumes left.
    m_MoveRight.add (dButton);
    m_MoveLeft.add (gButton);

    actionPanel.add (m_MoveRight, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 20, 0), 0, 0));
    actionPanel.add (m_MoveLeft, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 20, 0), 0, 0));

    freeGroundPanel.setOpaque (false);
    rightSplitPanel.add (freeGroundPanel, "right");
    freeGroundPanel.add (freeHeaderPanel, BorderLayout.NORTH);
    freeGroundPanel.add (freePanel, BorderLayout.CENTER);
    freePanel.add (freeListPanel, BorderLayout.CENTER);

    // Fixed pixel positions: base list 245 wide, base+alias 545 wide, action column 90 wide.
    leftSplitPanel.setDividerLocation (245);
    centerSplitPanel.setDividerLocation (545);
    rightSplitPanel.setDividerLocation (90);

    // Links the lists to each other and to the buttons, so that list panels can call one another
    // and reach the buttons.
    baseListPanel.setAliasListPanel (aliasListPanel);
    baseListPanel.setGButton (gButton);
    aliasListPanel.setBaseListPanel (baseListPanel);
    aliasListPanel.setDButton (dButton);
    freeListPanel.setGButton (gButton);
  }

  /**
   * パネルの初期化を行います。
   * @param bChgDKC 割当/解除ボタンの有効状態
   * @return データ取得に失敗した場合false
   */
  public boolean init (boolean bChgDKC) {
    // Returns false only when an RJPavException is thrown while reloading; other exceptions pass
    // to the caller.
    boolean result = true;
    // Saves each list's view state before it is reset, so it can be restored once the data is
    // reloaded.
    boolean bSaveBase        = baseListPanel.saveView();
    boolean bSaveAlias       = aliasListPanel.saveView();
    boolean bSaveFree        = freeListPanel.saveView();

    baseListPanel.init();
    freeListPanel.init();

    // Buttons are enabled or disabled from bChgDKC before any data loads.
    dButton.setEnabledM(bChgDKC);
    gButton.setEnabledM(bChgDKC);

    int nSelectedLDKC = -1;
    int nSelectedCU = -1;
    // Reads the current selections before the combo boxes are cleared, because clearing loses
    // them.
    Integer ldkc = ldkcComboBox.getSelectedValue();
    Integer cu = cuComboBox.getSelectedValue();
    if (ldkc != null)
      nSelectedLDKC = ldkc.intValue();
    if (cu != null)
      nSelectedCU = cu.intValue();
    ldkcComboBox.setItems (null, -1);
    cuComboBox.setItems (null, -1);
    try {
      // The wait cursor is reset in finally, so an exception does not leave it showing.
      RJCom.waitCursor (this);
      supplier.init();

      //PAVライセンスに応じてLabelに表示する導入容量を設定する
      PPKget1PPInfo ppk = ((RJPavDataSupplier)supplier).getPAVLicense();
      // Only nInstall == 1 reads the key kind; any other value marks the license as not installed
      // and leaves bUnlimited false.
      iInstallStatus = ppk.nInstall;
      bUnlimited = false;
      if (iInstallStatus == 1) {
        switch (ppk.nKeyKind) {
          case 7:
          case 2: //-1なら無制限
		  case 4: //-1なら無制限
	        // Kinds 7, 2 and 4 use the permitted volume in TB, where -1 means unlimited. For
	        // example, 2 gives 2147483648 KB, shown as "(2.0)".
	        if(ppk.getPermitVol() == -1 ){
	          InstCapaLabel.setText (RJPavGuidance.text("COMMON/Unlimited"));
	          bUnlimited = true;
	        }else{
	          lPPInstalledCapacity = convertTBtoKBLong (ppk.getPermitVol());
	          InstCapaLabel.setText ("("+convertKBtoTBString (lPPInstalledCapacity, 1)+")");
	        }
	        break;
          // Kinds 1 and 3 show "---" and turn off capacity checks.
          case 1:
          case 3:
            InstCapaLabel.setText ("---");
            bUnlimited = true;
	        break;
          case 8:
            // Kind 8 adds a GB difference to the TB volume. For example, permit 3 and diff -2048
            // give 3221225472 - 2147483648 = 1073741824 KB, shown as "(3.0-2.0)".
            long lValue = convertTBtoKBLong (ppk.getPermitVol()) + convertGBtoKBLong (ppk.getLPermDiffCapa());
            lPPInstalledCapacity = lValue;
            int nWolKBSize = ppk.getPermitVol();
            long nDiffKBSize = ppk.getLPermDiffCapa();
            String strCapacity = "("+Integer.toString (nWolKBSize)+".0";
            // The sign is written on its own and the value made positive, so the label shows "+"
            // or "-" and then a magnitude.
            if (nDiffKBSize >= 0)
              strCapacity += "+";
            else {
              strCapacity += "-";
              nDiffKBSize *= -1;
            }
            // Divides by 1024 with integer division, so the GB difference is shown as a truncated
            // whole TB count; 1500 GB shows as 1.
            long nDiff = nDiffKBSize / 1024;
            strCapacity += Long.toString (nDiff)+".0)";
            InstCapaLabel.setText (strCapacity);
            break;
          // Unknown key kinds are logged and shown as not installed. bUnlimited stays false, so
          // the later checks still use lPPInstalledCapacity.
          default:
            InstCapaLabel.setText (RJPavGuidance.text ("HPAV/Notinstall"));
            putLog ("[HPAV]", "RJPavCenterPanel.init()", "nKeyKind = Invalid value!!", 0);
            break;
        }
      } else
        InstCapaLabel.setText (RJPavGuidance.text ("HPAV/Notinstall"));

	  //ComboBoxへLDKC/CUリスト設定処理
	  int ldkcSel = -1;
	  int cuSel = -1;
	  Robj_interface_RJiLDKCIndex indexLDKC[] = null;
	  int[] argLDKC = null;
	  int[] argCU = null;
      // The earlier LDKC is kept if it is still in the new index list; if not, the first LDKC is
      // used and the earlier CU choice is dropped.
      indexLDKC = ((RJPavDataSupplier)supplier).getLDKCIndex();
	  if (indexLDKC != null) {
	    argLDKC = new int[indexLDKC.length];
	    for (int i = 0; i < indexLDKC.length; i++) {
	      argLDKC[i] = indexLDKC[i].getSLDKC();
	      if (nSelectedLDKC == argLDKC[i])
	        ldkcSel = nSelectedLDKC;
	    }
      // A new LDKC resets nSelectedCU, so the CU choice below starts fresh and does not reuse a CU
      // number from another LDKC.
      if (ldkcSel == -1) {
        nSelectedCU = -1;
		if (indexLDKC.length > 0)
          ldkcSel = argLDKC[0];
      }
      if (ldkcSel != -1) {
        RJiLDKCIndex hostLdkc = new RJiLDKCIndex();
        hostLdkc.setSLDKC ((short)ldkcSel);
        // The CU list is fetched for the chosen LDKC only.
        Robj_interface_RJiCUIndex indexCU[] = ((RJPavDataSupplier)supplier).getCUIndex (hostLdkc);
	    if (indexCU != null) {
		  argCU = new int[indexCU.length];
          for (int i = 0; i < indexCU.length; i++) {
            argCU[i] = indexCU[i].getSCU();
		    if (nSelectedCU == argCU[i])
			  cuSel = nSelectedCU;
          }
		  // The earlier CU is kept if present; otherwise the first CU is the default.
		  if (cuSel == -1) {
            if (indexCU.length > 0)
              cuSel = argCU[0];
		  }
          // When the CU is newly chosen, picks instead the first CU, in index order, whose PAV
          // alias list is not empty. For example, if only the third CU has aliases, that CU is
          // selected. If no CU has aliases, no CU is selected.
          if (cuSel != -1 && cuSel != nSelectedCU) {
            boolean bFind = false;
            for (int i = 0; i < indexCU.length; i++) {
              ArrayList a = ((RJPavDataSupplier)supplier).getPAVAlias(indexCU[i]);
              if (a != null && a.size() > 0) {
                cuSel = indexCU[i].getSCU();
                bFind = true;
                break;
              }
            }
            if (bFind == false)
              cuSel = -1;
          }
        }
      }
	  } else {
		// With no LDKC index at all, neither combo box gets a selection.
		ldkcSel = cuSel = -1;
	  }

	  //ComboBox設定
	  bComboSetting = true;
      // The guard stops the LDKC listener from treating this filling as a user change and calling
      // cancelData. nLatestLDKC is updated to match.
      if (ldkcSel != -1) {
        ldkcComboBox.setItems (argLDKC, ldkcSel);
        nLatestLDKC = ldkcSel;
      } else {
        ldkcComboBox.setItems (null, -1);
      }
      bComboSetting = false;
      // The CU listener has no such guard, so a SELECTED event raised while filling runs its list
      // reload.
      if (cuSel != -1) {
        cuComboBox.setItems (argCU, cuSel);
      } else {
	    cuComboBox.setItems (null, -1);
        // When no CU can be chosen, the CU combo stays empty and the user gets the dialog for
        // message 9010/9303.
        RJDataMsg msg = RJCom.getMsg (supplier.getDataControl(), 9010, 9303);
        Object bt[] = {RJPavGuidance.text ("HPAV/OK")};
	    RJComDialog.show (supplier.getParentPanel(), msg, 0, bt, bt[0]);
	  }

	} catch (RJPavException e) {
      // The capacity refresh and view restore below still run after a failure.
      result = false;
    } finally {
      RJCom.defCursor (this);
    }

    //Used容量計算処理
    ((RJPavDataSupplier)supplier).setBuffUsedCapacity (0);
    // Clears the pending delta because the data was reloaded, then redisplays used capacity from
    // the supplier's value alone.
    renewUsedCapacity();

    //View再設定処理
    if (bSaveBase)
      baseListPanel.restoreView();
    if (bSaveAlias)
      aliasListPanel.restoreView();
    if (bSaveFree)
      freeListPanel.restoreView();
    return result;
  }

  /**
   * Assign: moves the selected free volumes under the selected base volumes and charges capacity
   * for bases that newly get aliases.
   */
  private void gButton_actionPerformed (ActionEvent e) {
    RJPavLdevElement selELMArray[] = freeListPanel.getSelectedElements ();
    // createItems builds the alias records from the free elements. They are sent to the supplier
    // only when there is at least one.
    ArrayList selLINArray = baseListPanel.createItems (selELMArray);
    // Reads the base selection before the lists change, so the capacity check sees the bases the
    // user chose.
    RJPavLdevElement selBaseArray[] = baseListPanel.getSelectedElements ();
    if (selLINArray.size() > 0)
      ((RJPavDataSupplier)supplier).setPAVAlias (selLINArray);
    freeListPanel.removeElements (selELMArray);
    baseListPanel.addElements (selELMArray);
    //Used容量計算処理
    chkAddUsedCapacity (selBaseArray);
  } 

  /**
   * Release: turns the selected aliases back into free volumes and gives back capacity that is no
   * longer used.
   */
  private void dButton_actionPerformed (ActionEvent e) {
    RJPavLdevElement selALIArray[] = aliasListPanel.getSelectedElements ();
    RJPavLdevElement selBaseArray[] = baseListPanel.getSelectedElements ();
    // Each record holds the alias's LDKC, CU and LDEV plus its base's LDEV, so the supplier can
    // tell which pairing to undo.
    ArrayList selFLDArray = new ArrayList ();
    for (int i = 0; i < selALIArray.length; i++) {
      selFLDArray.add (
        new RJDataPAVAliasItem (
          selALIArray[i].getLDKC(),
          selALIArray[i].getCU(),
          selALIArray[i].getLDev(),
          selALIArray[i].getBaseLdev().getLDev()
        )
      );
    }
    ((RJPavDataSupplier)supplier).setPAVFreeLdev (selFLDArray);
    // The alias list removes its own selection; the same elements are then added to the free list.
    aliasListPanel.removeElements ();
    freeListPanel.addElements (selALIArray);
    //Used容量計算処理
    chkDelUsedCapacity (baseListPanel.getDataModel().elements(), selBaseArray);
  } 

  /**
   * CU ComboBoxで項目が選択された時に呼び出されます。
   */
  private void cuComboBox_itemStateChanged (ItemEvent ie) {
    // Handles SELECTED only, so the DESELECTED event sent for the old item does not cause a second
    // reload.
    if (ie.getStateChange() == ItemEvent.SELECTED) {
      Integer ldkc = ldkcComboBox.getSelectedValue ();
      Integer cu = cuComboBox.getSelectedValue ();
      // Either combo can be empty while init refills them; in that case nothing is loaded.
      if (ldkc == null || cu == null)
        return;
      putLog ("[HPAV]", "[CU#]", "ComboBox itemStateChanged(SELECTED): " + ldkc + ":"+cu, 0);
      boolean bSaveBase = baseListPanel.saveView();
      boolean bSaveFree = freeListPanel.saveView();

      // Builds a CU index from the LDKC and CU narrowed to short, and reloads the base and free
      // lists for it, keeping their view state.
      RJiCUIndex index = new RJiCUIndex();
      index.setCUIndex ((short)ldkc.intValue(), (short)cu.intValue());
      baseListPanel.showVolumeList (index);
      freeListPanel.showVolumeList (index);
      renewUsedCapacity();

      if (bSaveBase)
        baseListPanel.restoreView();
      if (bSaveFree)
        freeListPanel.restoreView();
    }
  }

  /**
   * LDKC ComboBoxに新しい項目が選択された時に呼び出されます。
   */
  private void ldkcComboBox_itemStateChanged(ItemEvent e) {
    // Only user changes count. Changes made by code while bComboSetting is true, including the
    // revert below, are ignored.
    if (e.getStateChange() == ItemEvent.SELECTED && !bComboSetting) {
      Integer ldkc = ldkcComboBox.getSelectedValue ();

      if (ldkc != null && ldkc.intValue() != nLatestLDKC) {
        // Asks the main panel whether pending changes may be dropped. If so, the new LDKC becomes
        // the accepted one.
        if (mainPanel.cancelData ("ChgLDKC")) {
          nLatestLDKC = ldkc.intValue();
        } else {
          //ComboBox設定
          bComboSetting = true;
          // When the change is refused, the combo box is set back to the last accepted LDKC, with
          // the guard on so the revert does not trigger this check again.
          ldkcComboBox.setSelectedValue (nLatestLDKC);
          bComboSetting = false;
        }
      }
    }
  }

  //------------------------------------------------------------------
  /**
   * Ｔｅｒａ単位の容量を、ＫＢ単位の容量に変換します。
   * @param nTerra 変換元容量
   */
  public static long convertTBtoKBLong (int nTerra) {
    //計算方法:  1TB = 1024 * 1024 * 1024KB = 1073741824KB
    long MBSIZE = 1024L * 1024L;
    // One TB is 1024 * 1048576 = 1073741824 KB.
    long GBSIZE = 1024L * MBSIZE;

    long dMegaLong = 0;
    long dGigaLong = 0;
    // The int is widened to long before the multiplication, so large TB counts do not overflow
    // int. For example, 3 gives 3221225472.
    dGigaLong = nTerra * GBSIZE;
    return dGigaLong;
  }

  //----------------------------------------------------------------
  /**
   * Ｇｉｇａ単位の容量を、ＫＢ単位の容量に変換します。
   * @param nGiga 変換元容量
   */
  public static long convertGBtoKBLong (long nGiga) {
    //計算方法:  1GB = 1024 * 1024KB = 1048576KB
    int MBSIZE = 1024 * 1024;
    long dMegaLong = 0;
    // long times int gives a long result. For example, 5 GB gives 5242880 KB and -2048 gives
    // -2147483648.
    dMegaLong = nGiga * MBSIZE;
    return dMegaLong;
  }

  //----------------------------------------------------------------
  /**
   * ＫＢ単位の容量を、ＴＢ単位の容量に変換して、String型で返します。
   * @param nKilobyte 変換元容量
   */
  public static String convertKBtoTBString (long nKilobyte, int nMinKeta) {
    //計算方法:  1TB = 1024 * 1024 * 1024KB 1048576で割ってGB単位にした後、1024で割る
    int MBSIZE = 1024 * 1024;

    // Starts with scale 0, so the first divide also works at scale 0.
    BigDecimal dRet = new BigDecimal(Long.toString(nKilobyte, 10));
    // First rounds up to whole GB. For example, 1 KB becomes 1, and 1610612736 KB becomes exactly
    // 1536.
    dRet = dRet.divide (new BigDecimal(MBSIZE + ""), BigDecimal.ROUND_UP);
    // Then divides by 1024 to nMinKeta decimal places, rounding up. For example, 1536 at scale 1
    // gives "1.5", and 1 at scale 2 gives "0.01".
    dRet = dRet.divide (new BigDecimal(1024+""), nMinKeta, BigDecimal.ROUND_UP);
    return dRet.toString();
  }

  //------------------------------------------------------------------
  /**
   * 割当ボタン押下時の仮想ＬＤＥＶ引落計算と、容量チェックを行います。
   */
  public boolean chkAddUsedCapacity (RJPavLdevElement selBaseArray[]) {
    // Returns false when the capacity dialog was shown. The pending delta is raised either way
    // when the license is limited.
    boolean result = true;
    long nAddUsed = 0;
    Object bts[] = {RJPavGuidance.text ("HPAV/OK")};
    RJDataMsg msg = null;
    for (int i = 0; i < selBaseArray.length; i++) {
      RJPavLdevElement le = selBaseArray[i];
      // Bases already counted (base or add flag set) are skipped, so assigning more aliases to one
      // base charges it only once.
      if (!le.isBaseCapacityFlag() && !le.isAddCapacityFlag()) {
        // Half the LBA size is charged. For example, 4194304 gives 2097152 KB.
        nAddUsed += (le.getLBASize() / 2);
        le.setAddCapacityFlag (true);
        le.setDelCapacityFlag (false);
        // The asterisk added to the name marks a base charged in this session; the release path
        // puts back the master name.
        le.setName (le.getName() + RJPavGuidance.text ("HPAV/Asterisk"));
      }
    }
    // Unlimited licenses skip the check and leave the pending delta unchanged.
    if (bUnlimited == false) {
      // First check: the new charge plus the pending delta already exceeds the license, even
      // without counting used capacity.
      if (lPPInstalledCapacity < nAddUsed + ((RJPavDataSupplier)supplier).getBuffUsedCapacity()) {
	    msg = RJCom.getMsg (supplier.getDataControl(), 9010, 65703);
	    RJComDialog.show (supplier.getParentPanel(), msg, 0, bts, bts[0]);
        result = false;
      } else if (lPPInstalledCapacity < lPPUsedCapacity + nAddUsed + ((RJPavDataSupplier)supplier).getBuffUsedCapacity()
          && !((RJPavDataSupplier)supplier).isCalculating()) { //バックグラウンド計算中はNGとしない
	    // Second check: used plus pending plus new exceeds the license. It is skipped while the
	    // supplier is still computing used capacity in the background.
	    msg = RJCom.getMsg (supplier.getDataControl(), 9010, 65703);
	    RJComDialog.show (supplier.getParentPanel(), msg, 0, bts, bts[0]);
        result = false;
      }
      ((RJPavDataSupplier)supplier).addBuffUsedCapacity (nAddUsed);
    }
    renewUsedCapacity();
    return result;
  }

  //------------------------------------------------------------------
  /**
   * 解除ボタン押下時の仮想ＬＤＥＶ再計算を行います。
   */
  public void chkDelUsedCapacity (Enumeration enEntry, RJPavLdevElement selBaseArray[]) {
    // Works in two steps: refunds session-added charges for the selected bases, then may refund
    // bases counted before this session.
    long nDelUsed = 0;
    ArrayList selBaseArrayAll = new ArrayList ();
    RJPavLdevElement el = null;
    RJPavLdevElement le = null;

    for (int i = 0; i < selBaseArray.length; i++) {
      le = selBaseArray[i];
      // Refunds only bases charged in this session (add flag set, not accounted) that have no
      // aliases left.
      if (!le.isAccount() && le.isAddCapacityFlag() && le.getAliasCount().getCount() < 1) {
        long dSize = (le.getLBASize() / 2);
        ((RJPavDataSupplier)supplier).delBuffUsedCapacity (dSize);
        le.setAddCapacityFlag (false);
        le.setName (le.getMasterName());
      }
    }
    // Refreshes now, because the second step below may return early.
    renewUsedCapacity();

    while (enEntry.hasMoreElements()) {
      // Each model entry holds its element under the key "ELM".
      el = (RJPavLdevElement)((RJaDataModelEntry)enEntry.nextElement()).get ("ELM");
      if (!el.getAliasList().isEmpty()) {
        Iterator itrALI = el.getAliasList().iterator();
        while (itrALI.hasNext()) {
          le = (RJPavLdevElement)itrALI.next();
          // One unmodified alias on any base means existing assignments remain, so the second step
          // does not run.
          if (!le.getModify().isModify()) { //未変更のエイリアスがあれば再計算しない
            return;
          }
        }
      } else {
        // Bases with no aliases are collected as candidates for a refund.
        selBaseArrayAll.add (el);
      }
    }

    for (int i = 0; i < selBaseArrayAll.size(); i++) {
      le = (RJPavLdevElement)selBaseArrayAll.get (i);
      // Refunds accounted bases once: the del flag stops a later release from refunding them
      // again. All three flags are updated to match.
      if (le.isAccount() && !le.isDelCapacityFlag()) {
        nDelUsed += (le.getLBASize() / 2);
        le.setBaseCapacityFlag (false);
        le.setAddCapacityFlag (false);
        le.setDelCapacityFlag (true);
        le.setName (le.getMasterName());
      }
    }
    ((RJPavDataSupplier)supplier).delBuffUsedCapacity (nDelUsed);
    renewUsedCapacity();
  } 

  //------------------------------------------------------------------
  /**
   * 『実行』ボタン押下時の容量チェック
   * エラー時はfalseを返す
   */
  public boolean chkApplyUsedCapacity () {
    // Checks used plus pending against the license only when assignments are queued and the
    // license is limited.
    boolean result = true;
    long nAddUsed = 0;
    RJDataMsg msg = null;
    if (((RJPavDataSupplier)supplier).getAssignList().size() > 0 && bUnlimited == false
        && (lPPUsedCapacity + ((RJPavDataSupplier)supplier).getBuffUsedCapacity() > lPPInstalledCapacity)) {
      // Returns false and shows the capacity message only when the used value is final.
      if (!((RJPavDataSupplier)supplier).isCalculating()) {
        msg = RJCom.getMsg (supplier.getDataControl(), 9010, 65703);
        Object bt[] = {RJPavGuidance.text ("HPAV/OK")};
        RJComDialog.show (supplier.getParentPanel(), msg, 0, bt, bt[0]);
        result = false;
      } else {
        // While still computing, a different message is shown and the result stays true, so the
        // apply can go ahead.
        msg = RJCom.getMsg (supplier.getDataControl(), 9010, 79003);
        Object bt[] = {RJPavGuidance.text ("HPAV/OK")};
        RJComDialog.show (supplier.getParentPanel(), msg, 0, bt, bt[0]);
      }
    }
    return result;
  }

  //------------------------------------------------------------------
  /**
   * Ｕｓｅｄ容量を表示します（画面右上すみ）。
   */
  public void renewUsedCapacity () {
    // When unlimited or not installed, nothing is computed and the label keeps its earlier text.
    if (bUnlimited == false && iInstallStatus != 0) {
      //インストール済みで無制限でなければUsed容量を計算する
      lPPUsedCapacity = ((RJPavDataSupplier)supplier).getUsedCapacity ();
      // Shows stored used plus pending delta in TB to two decimals. For example, 1073741824 +
      // 536870912 KB gives "1.50".
      String strUsed = convertKBtoTBString (
        lPPUsedCapacity + ((RJPavDataSupplier)supplier).getBuffUsedCapacity(), 2);
      // Angle brackets mark a value that is still being computed in the background.
      if (((RJPavDataSupplier)supplier).isCalculating()) //計算中ならカッコ表示
        strUsed = "<" + strUsed + ">"; 
      UsedCapaLabel.setText (strUsed);
    }
  }
}
