/*
 * Builds the LU tab: a title bar with an SLPR selector and a port selector above a table of
 * logical paths. Selecting an SLPR rebuilds the port list from fibre and FCoE ports filtered by
 * that SLPR. Selecting a port fills the table through RJBaseInfoLUTablePanel.showTable and then
 * refreshes the SLPR list from the table. showPanel clears supplier caches and reloads LUSE data
 * before rebuilding the SLPR combo. The handlers use tablePanel from createCenterComponent and the
 * combos from createNorthComponent, so both must have run.
 */
package lanvivan.client.baseinfo.lu;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.baseinfo.com.RJBaseInfoComboAdapter;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoItemSLPR;
import lanvivan.client.baseinfo.com.RJBaseInfoTabPanel;
import lanvivan.client.com.RJcBaseComboBox;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcGroupCushionPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * LU画面を提供します。
 * @see RJBaseInfoLUTablePanel
 */
public class RJBaseInfoLUPanel extends RJBaseInfoTabPanel  {

  private RJBaseInfoLUTablePanel tablePanel;

  private JComboBox portCombo;

  /**
   * 画面を生成します。
   * @param supplier ベース情報のデータを提供するオブジェクト
   */
  public RJBaseInfoLUPanel(final RJBaseInfoDataSupplier supplier) {
    super(supplier);
    initInstance();
  }

  /**
   * LU画面を表示します。
   */
  public boolean showPanel(boolean flg) {
    boolean ret=true;
    supplier.putLog("[BaseInfo]","[LU]","showPanel ");
    // Any open LUSE sub-window is closed and the supplier cache cleared before LUSE data is
    // fetched again, so what follows is read fresh.
    tablePanel.disposeLuseDialog();
    supplier.clearAllCache();
    //LUSE情報を事前に取得
    supplier.createLUSEInfoMap();
    // The SLPR combo is rebuilt around its current selection, with null as the list argument.
    initSlprComboBox((RJBaseInfoItemSLPR) slprCombo.getSelectedItem(),null);
    // showPanel always reports true.
    return ret;
  }

  /**
   * ポート対象SLPR一覧を取得します。
   */
  protected ArrayList getSlprList() {
    // The TreeSet drops SLPR items that compare equal and keeps the rest sorted, so an SLPR shared
    // by several ports is listed once.
    TreeSet tSet = new TreeSet();
    RJDataLPRControler lpr = supplier.getLPRControler();
    // ファイバー一覧
    Robj_interface_RJiPortInfoDetail[] portinfo = supplier.getPortInfoDetail("BasicInfo/KindFibre");
    for (int i = 0; i < portinfo.length; i++) {
      Integer slNo = new Integer(portinfo[i].getSSLPR());
      String slNm = lpr.getSLPRNoToName(portinfo[i].getSSLPR());
      RJBaseInfoItemSLPR item = new RJBaseInfoItemSLPR(slNo,slNm);
      tSet.add(item);
    }
    // FCoE一覧
    Robj_interface_RJiPortInfoDetail[] portInfo2 = supplier.getPortInfoDetail("BasicInfo/KindFCoE");
    // The FCoE array may be null and is then skipped.
    if (portInfo2 != null) {
      for (int i = 0; i < portInfo2.length; i++) {
        Integer slNo = new Integer(portInfo2[i].getSSLPR());
        String slNm = lpr.getSLPRNoToName(portInfo2[i].getSSLPR());
        RJBaseInfoItemSLPR item = new RJBaseInfoItemSLPR(slNo,slNm);
        tSet.add(item);
      }
    }
    return new ArrayList(tSet);
  }

  /**
   * LPRアイテムが選択された際の制御を提供します。
   */
  protected void slprComboItemSelected(ItemEvent e){
    RJBaseInfoItemSLPR slpritem=(RJBaseInfoItemSLPR)slprCombo.getSelectedItem();
    supplier.putLog("[BaseInfo]","[LU]","slprComboItemSelected "+slpritem);
    // The table gets the new SLPR number first; the port list is then rebuilt and keeps the
    // selected port if it survives the new filter.
    tablePanel.setSlprNo(slpritem.getSlpr());
    initPortComboBox((RJBaseInfoItemPort)portCombo.getSelectedItem());
  }

  private void initPortComboBox(RJBaseInfoItemPort selected){
    ArrayList list = getItemList(supplier.getPortInfoDetail("BasicInfo/KindFibre"));
    ArrayList list2 = getItemList(supplier.getPortInfoDetail("BasicInfo/KindFCoE"));
    list.addAll(list2);
    // With no valid port selected, an invalid placeholder item goes first, so in that case the
    // list is never empty.
    if (selected==null||selected.isValidity()==false) {
      list.add(0, new RJBaseInfoItemPort(null));
    }

    boolean canUse = false;
    if (list.size() > 0) {
      RJcComboBoxModel xmodel = new RJcComboBoxModel(list);
      // The model's own selection is cleared, and the wanted item is then selected on the combo
      // itself, where item listeners see the change.
      xmodel.setSelectedItem(null);
      portCombo.setModel(xmodel);
      // A selection missing from the new list, such as a port of another SLPR, falls back to the
      // first item.
      if (selected==null||list.contains(selected)==false)
        selected=(RJBaseInfoItemPort)portCombo.getItemAt(0);
      portCombo.setSelectedItem(selected);
      canUse = true;
    }
    // The combo is disabled only when the list is empty.
    portCombo.setEnabled(canUse);
  }

  /*
   * 選択されたSLPRでフィルタをかける
   */
  private ArrayList getItemList(Robj_interface_RJiPortInfoDetail[] portinfo) {
    ArrayList list = new ArrayList();
    if (portinfo != null && portinfo.length > 0) {
      RJBaseInfoItemSLPR _selSLPR = (RJBaseInfoItemSLPR) slprCombo.getSelectedItem();
      int chkslpr = _selSLPR.getSlpr();
      for (int p = 0; p < portinfo.length; p++) {
        // An invalid SLPR item means no filter and every port is listed; otherwise only ports
        // whose SLPR equals the selected number are kept.
        if (_selSLPR.isValidity() && chkslpr != portinfo[p].getSSLPR()) {
          continue;
        }
        list.add(new RJBaseInfoItemPort((Comparable) portinfo[p]));
      }
    }
    return list;
  }

  /**
   * PORTアイテムが選択された際の制御を提供します。
   */
  private void portComboItemSelected(ItemEvent e){
    //選択されたポート
    RJBaseInfoItemPort portitem=(RJBaseInfoItemPort)portCombo.getSelectedItem();
    supplier.putLog("[BaseInfo]","[LU]","portComboItemSelected "+portitem);
    // Once a real port is picked, the invalid placeholder at index 0 is removed so it cannot be
    // chosen again.
    if(portitem.isValidity()&&!((RJBaseInfoItemPort)portCombo.getItemAt(0)).isValidity())
      portCombo.removeItemAt(0);
    //LUテーブル表示
    tablePanel.showTable(portitem);

    // After the table is filled, the SLPR combo is rebuilt from the SLPR list the table collected,
    // keeping the current choice.
    initSlprComboBox((RJBaseInfoItemSLPR) slprCombo.getSelectedItem(),tablePanel.getSlprList());
  }

  /**
   * タブ切り替え時に呼び出されます。
   * 表とポート一覧をクリアします。
   */
  public boolean chgTab() {
    // Switching tabs empties the table and the port list before the superclass handles the switch.
    tablePanel.reset();
    portCombo.removeAllItems();
    return super.chgTab();
  }

  /**
   * タブ削除時に呼び出されます。
   * サブ画面を閉じます。
   */
  public void closePanel(){
    tablePanel.disposeLuseDialog();
  }

  /**
   * LUのデータを返します。
   * LUテーブルのモデルデータを出力する文字列を生成して返します。
   */
  public String collectExportData() {
    String ret = getExportHeader();
    return ret + tablePanel.collectExportData();
  }

  /**
   * パネルの北位置のGUIを生成して返します。
   * サブクラスでオーバーライドされます。
   */
  protected JComponent createNorthComponent() {
    RJcMainTitlePanel p = (RJcMainTitlePanel) super.createNorthComponent();
    p.addExtra(createExtraPanel());
    return p;
  }

  /**
   * 付加要素を生成して返します。（SLPR選択、ポート選択）
   */
  private JPanel createExtraPanel() {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setPreferredSize(new Dimension(700, 28));
    panel.setOpaque(false);
    panel.add(new JLabel(),
              new GridBagConstraints(0,0,1,1,0.1,0.0,GridBagConstraints.CENTER,
                                     GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
    panel.add(createSLPRComboPanel(),
              new GridBagConstraints(1,0,1,1,0.0,0.0,GridBagConstraints.CENTER,
                                     GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
    panel.add(createPortComboPanel(),
              new GridBagConstraints(2,0,1,1,0.0,0.0,GridBagConstraints.CENTER,
                                     GridBagConstraints.BOTH,new Insets(0,4,0,0),0,0));
    return panel;
  }

  private JPanel createSLPRComboPanel() {
    RJcListPanel sel = new RJcListPanel();
    sel.setMinLabelWidth(0);
    // The SLPR selector is built but hidden; slprCombo is still assigned here, because the
    // handlers read its selected item.
    sel.setVisible(false);
    slprCombo = createSLPRComboBox();
    sel.addEntry("BasicInfo/CBOX_LBL_SLPR", slprCombo);
    sel.completed();
    sel.setMinimumSize(sel.getPreferredSize());
    return sel;
  }

  private JPanel createPortComboPanel() {
    RJcListPanel sel = new RJcListPanel();
    sel.setMinLabelWidth(0);
    portCombo = createPortComboBox();
    sel.addEntry("BasicInfo/CBOX_LBL_PORT",portCombo);
    sel.completed();
    sel.setMinimumSize(sel.getPreferredSize());
    return sel;
  }

  private JComboBox createPortComboBox() {
    JComboBox cmb = new RJcBaseComboBox();
    // The adapter forwards selections to portComboItemSelected through its itemStateSelected
    // method.
    cmb.addItemListener(new RJBaseInfoComboAdapter(supplier){
      public void itemStateSelected(ItemEvent e) {
        RJBaseInfoLUPanel.this.portComboItemSelected(e);
      }
    });
    cmb.setPreferredSize(new Dimension(80, 24));
    cmb.setMinimumSize(new Dimension(80, 24));
    return cmb;
  }



  /**
   * パネルの中央位置のGUIを生成して返します。
   * サブクラスでオーバーライドされます。
   */
  protected JComponent createCenterComponent() {
    // tablePanel is assigned only here, so showPanel, chgTab, closePanel and the combo handlers
    // depend on this having run.
    tablePanel = new RJBaseInfoLUTablePanel(supplier);
    return new RJcGroupCushionPanel(tablePanel, 1);
  }

  /**
   * 継承クラスでウィンドウタイトルを返します。
   */
  public String getWindowName() {
    return "BasicInfo/LU";
  }

}
