/*
 * Lays out the SPM performance area. A header holds per-tab kind and range combo boxes. The left
 * side of a split pane holds a tab pane of tree panels. The right side is split vertically: the
 * shared resource table, button cards and page cards on top, the chart cards below. Child tab
 * components are created by reflection from a list of class names. Each child adds its pieces to
 * every card panel under its tree panel's title, so a tab change shows the matching cards by that
 * title. init, refresh and clearSelection pass the call to every child, and the default cursor is
 * restored in a finally block.
 */
package lanvivan.client.monitor.ppc;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;

/**
 * <p>PFタブ表示エリアクラス</p>
 */

public class RJSPMCenterPanel extends RJHihPanel {

  // 初期タブ番号
  private int INIT_TAB_NUMBER = 0;

  // Border Layout
  private BorderLayout thisLayout = new BorderLayout();

  private RJcHeaderPanel headerPanel = new RJcHeaderPanel();

  // 左のJTabbedPaneと右のResourceTablePane用のSplitPane
  private JSplitPane centerPanel = new JSplitPane();
  //スプリットペーンのボーダー
  private Border centerBorder;

  //左エリア
  private JPanel leftPanel = new JPanel(new BorderLayout());
  //左パネルのボーダー
  private Border leftBorder;
  //左パネルの大きさ
  private static final int LEFT_PANEL_WIDTH = 260;
  /**
   * A minimum width of 0 lets the divider be dragged all the way to the edge.
   */
  private static final int LEFT_PANEL_MINIMUM_WIDTH = 0;
  private static final int RIGHT_PANEL_MINIMUM_WIDTH = 0;

  //タブパネルのDivider
  private static final int PF_DIVIDER_SIZE = 4;

  private static final int TAB_WWN  = 0;
  private static final int TAB_PORT = 1;

  private JTabbedPane tabPanel = new JTabbedPane();
  private Border tabBorder;
  //タブ表示コンポーネント群
  private RJPPCPhCenterCompo[] funcComponents = null;

  //右エリア
  private JPanel rightPanel = new JPanel(new BorderLayout());
  private Border rightBorder;

  //スプリットペーンを追加
  //上を「PerformanceTable(リソーステーブル)」下を「Chart」
  private JSplitPane rightSplitPanel = new JSplitPane();
  //スプリットペーンのボーダー
  private Border rightSplitBorder;
  //パフォーマンステーブル（リソーステーブル）
  private RJHihPerfTablePanel tablePanel;
  //テーブルパネルの最大高
  private static final int TABLE_PANEL_HIGHT = 164;
  //スプリットペーンの最小高（チャートの最小高）
  private static final int CHART_PANEL_MINIMUM_HEIGHT = 202;

  //ボタンエリア
  private JPanel topPanel = new JPanel(new BorderLayout());
  private Border topBorder;
  //ボタンを置くパネル
  private JPanel buttonPanel = new JPanel();
  //ボタンパネルのボーダー
  private Border buttonBorder;
  //HIHSMボタン
  private JButton hihsmButton;
  /**
   * Every card panel below uses a tab title as its card name, so one title selects the matching
   * range combo, kind combo, button, extra component, chart and page.
   */
  private CardLayout rangeComboCardLayout = new CardLayout();
  //範囲を指定するコンボボックラをおく
  private JPanel rangeComboCardPanel = new JPanel(rangeComboCardLayout);
  private CardLayout kindComboCardLayout = new CardLayout();
  //フィルター項目を変更するコンボボックラをおく
  private JPanel kindComboCardPanel = new JPanel(kindComboCardLayout);
  private CardLayout buttonCardLayout = new CardLayout();
  //ボタンのパネル
  private JPanel buttonCardPanel = new JPanel(buttonCardLayout);
  private CardLayout extraCardLayout = new CardLayout();
  //Extraパネル
  private JPanel extraCardPanel = new JPanel(extraCardLayout);
  //ダミーラベル（ボタンパネルのコントロール用）
  private JLabel dummyLabel = new JLabel();
  private JButton drawButton;
  private JButton exportButton;
  //GrdiBagLayout
  private GridBagLayout buttonLayout = new GridBagLayout();
  //チャート
  private CardLayout chartCardLayout = new CardLayout();
  private JPanel chartCardPanel = new JPanel(chartCardLayout);
  //チャートのページ画面
  private CardLayout pageCardLayout = new CardLayout();
  private JPanel pageCardPanel = new JPanel(pageCardLayout);

  //時期選択
  private RJPPCMonitoringTermPanel termPanelPPC;

  //TabIndex
  private int tabIndex;
  //タブの色
  private Color tabFgClr = null;
  private Color tabBgClr = null;
  private Color selTabFgClr = null;
  private Color selTabBgClr = null;


  //親パネル
  private RJHihBasePanel parent = null;

  // 引数なしコンストラクタ
  public RJSPMCenterPanel() {
    // This constructor builds nothing because jbInit is not called, so funcComponents stays null
    // and no children exist.
    super(null);
  }

  /**
   * コンストラクタ
   * @param supplier サプライヤ
   * @param panel 時期選択パネル
   */
  public RJSPMCenterPanel(RJHihDataSupplier supplier,
                           RJPPCMonitoringTermPanel panel) {
    super(supplier);
    // The term panel must be set before jbInit. jbInit registers the table panel with it and hands
    // it to each child, and a null panel would throw there.
    termPanelPPC = panel;

    try {
      jbInit();
    }
    catch (Exception e) {
      // Any exception from building the layout is only printed, which leaves the panel partly
      // built.
      e.printStackTrace();
    }
  }

  private void jbInit()  throws Exception {
    this.setLayout(thisLayout);
    this.setOpaque(false);

    thisLayout.setHgap(8);
    thisLayout.setVgap(4);


    headerPanel.setHeader("PerformanceManagement/MonitoringDataTitle");
    headerPanel.setComponent(kindComboCardPanel);
    headerPanel.setExtra(rangeComboCardPanel);


    centerBorder = BorderFactory.createEmptyBorder(0,0,0,0);
      centerPanel.setBorder(centerBorder);

    centerPanel.setOpaque(false);

    centerPanel.setContinuousLayout(true);
    centerPanel.setDividerSize(PF_DIVIDER_SIZE);
    centerPanel.setDividerLocation(LEFT_PANEL_WIDTH);

    leftBorder = BorderFactory.createEmptyBorder(4,8,4,8);
      leftPanel.setBorder(leftBorder);
      leftPanel.setBackground(RJcGuide.color("PerformanceManagement/TreePanelBgClr"));
      leftPanel.add(tabPanel, BorderLayout.CENTER);
      leftPanel.setMinimumSize(new Dimension(LEFT_PANEL_MINIMUM_WIDTH, 10));

    // ----------------------------------
    // タブ、子パネルの生成
    // ----------------------------------
    // デフォルト色の取得（タブ選択時の色変更のため）
    tabFgClr = RJcGuide.color("PerformanceManagement/TreeTabFgClr");
    tabBgClr = RJcGuide.color("PerformanceManagement/TreeTabBgClr");
    selTabFgClr = RJcGuide.color(
      "PerformanceManagement/TreeSelTabFgClr");
    // The table panel created below must exist before createChildComponents runs. Each child's
    // constructor fetches it through getTablePanel and wires itself to it.
    selTabBgClr = RJcGuide.color(
      "PerformanceManagement/TreeSelTabBgClr");
    // パフォーマンステーブルの生成
    tablePanel = new RJHihPerfTablePanel(supplier);
    // 時間選択パネル連動設定
    termPanelPPC.addListener(tablePanel);

   //タブ作成
    funcComponents = createChildComponents();
    //左エリア配置
    tabPanel.setForeground(this.tabFgClr);
    tabPanel.setBackground(this.tabBgClr);
      //ここでレンジボタン・ボタン・チャート・ページを追加

    pageCardPanel.setBackground(RJcGuide.color(
      "GroupCushionPanelBgClr"));
    pageCardPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));


    // Tabs are added in array order, so loop index i is also the tab index used by setEnabledAt
    // here and in checkTabEnabled.
    for (int i = 0; i < funcComponents.length; i++) {
      RJPPCPhCenterCompo compo = funcComponents[i];
      compo.setTermPanel(termPanelPPC);
    RJHihPerfTreePanel treePanel = compo.getTreePanel();
    tabPanel.add(treePanel, treePanel.getTitle());
      tabPanel.setEnabledAt(i, compo.isTabEnable());
      //範囲選択コンボボックｽ
      rangeComboCardPanel.add(treePanel.getTitle(), compo.getRangeComboBox());
      //フィルターコンボボックｽ
      kindComboCardPanel.add(treePanel.getTitle(), compo.getKindComboBox());

      // getButtonCompo returns a placeholder label when the tab option is off, so this card always
      // exists.
      buttonCardPanel.add(treePanel.getTitle(),    compo.getButtonCompo());
      extraCardPanel.add(treePanel.getTitle(),    compo.createExtraCompo());
      //チャート
      chartCardPanel.add(treePanel.getTitle(),     compo.getChartPanel());
      pageCardPanel.add(treePanel.getTitle(),      compo.getPageCompo());

    }

      buttonCardPanel.setOpaque(false);
      extraCardPanel.setOpaque(false);
      chartCardPanel.setOpaque(false);
      // Only the page card panel is opaque, which lets the background color set above show behind
      // the page components.
      pageCardPanel.setOpaque(true);

      //チャートの最小サイズ
      chartCardPanel.setMinimumSize(
          new Dimension(10, CHART_PANEL_MINIMUM_HEIGHT));

    // The listener is added only after all tabs exist, so adding tabs fires no stateChanged here.
    // Each CardLayout starts on its first card, which matches tab 0, and tabIndex also starts at
    // 0.
    tabPanel.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        tabPanel_stateChanged(e);
      }
    });

    //スプリットペーン設定（右側）

    rightSplitBorder = BorderFactory.createEmptyBorder(4,8,4,8);
    rightSplitPanel.setBorder(rightSplitBorder);
    rightSplitPanel.setBackground(RJcAbsGuideConst.backColor);

    rightSplitPanel.setContinuousLayout(true);
    rightSplitPanel.setDividerSize(PF_DIVIDER_SIZE);
    // The table area starts 164 pixels tall, and the chart below it keeps at least
    // CHART_PANEL_MINIMUM_HEIGHT.
    rightSplitPanel.setDividerLocation(TABLE_PANEL_HIGHT);
    rightSplitPanel.setOrientation(JSplitPane.VERTICAL_SPLIT);

    rightBorder = BorderFactory.createEmptyBorder(0,8,0,0);
      rightPanel.setBorder(rightBorder);
      rightPanel.setOpaque(false);
      rightPanel.add(rightSplitPanel, BorderLayout.CENTER);
      rightPanel.setMinimumSize(new Dimension(LEFT_PANEL_MINIMUM_WIDTH, 10));

    centerPanel.add(leftPanel, JSplitPane.LEFT);
    centerPanel.add(rightPanel, JSplitPane.RIGHT);
    this.add(headerPanel, BorderLayout.NORTH);
    this.add(centerPanel, BorderLayout.CENTER);
  //------------------------------------
    // 右上テーブルボタン(描画)
    //------------------------------------
    drawButton = newButton("PerformanceManagement/DrawBtn");
    // The draw button starts disabled and is also registered with the table panel through
    // addComponent.
    drawButton.setEnabled(false);
    tablePanel.addComponent(drawButton);
    drawButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          drawButton_actionPerformed(e);
        }
      });

    buttonPanel.setLayout(buttonLayout);
    buttonBorder = BorderFactory.createEmptyBorder(4,8,4,0);
      buttonPanel.setBorder(buttonBorder);
      buttonPanel.setOpaque(false);

    buttonPanel.add(buttonCardPanel,
      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
        new Insets(0,0,0,0), 0, 0));

    buttonPanel.add(extraCardPanel,
      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
        new Insets(0,0,0,0), 0, 0));

    // The dummy label carries the only vertical weight, 1.0. It absorbs the spare height so the
    // button and extra cards stay at the top and the draw button is pushed to the bottom.
    buttonPanel.add(dummyLabel,
      new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0,0,0,0), 0, 0));

    // A horizontal weight of 1.0 with HORIZONTAL fill stretches the draw button to the column
    // width.
    buttonPanel.add(drawButton,
      new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
        GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL,
        new Insets(0,0,0,0), 0, 0));

    topBorder = BorderFactory.createEmptyBorder(0,0,4,0);
      topPanel.setBorder(topBorder);
      topPanel.setOpaque(false);

    topPanel.add(buttonPanel, BorderLayout.EAST);
    // リソーステーブルとページを配置
    JPanel panel = new JPanel(new BorderLayout());

    panel.add(tablePanel,BorderLayout.CENTER);
    panel.add(pageCardPanel, BorderLayout.SOUTH);

    topPanel.add(panel, BorderLayout.CENTER);

    rightSplitPanel.setBackground(
      RJcGuide.color("PerformanceManagement/ListChartPanelBgClr"));
    rightSplitPanel.add(topPanel, JSplitPane.TOP);
    rightSplitPanel.add(chartCardPanel, JSplitPane.BOTTOM);

    // The table panel is initialised only after the whole layout, including every child, has been
    // built.
    tablePanel.init(supplier);
  }


  // タブに表示するコンポーネントを生成する。


  private RJPPCPhCenterCompo[]
  createChildComponents() {
    // The empty array is the type argument for toArray and is also the result when no component
    // survives. In that case init, refresh and clearSelection loop zero times.
    RJPPCPhCenterCompo[] components = new RJPPCPhCenterCompo[0];
    ArrayList compoList = new ArrayList();
    RJPPCPhCenterCompo compo = null;

    INIT_TAB_NUMBER = 0;

     // Each entry is loaded by newCenterComp. Only one class is listed.
     String[] componentName = {
      "lanvivan.client.monitor.ppc.RJPPCPhCenterCompo",
    };

    for (int i = 0; i < componentName.length; i++) {
      compo = newCenterComp(componentName[i]);
      if (compo != null) {
        // A component is kept only when isTabOption is true. A null from a failed reflective load
        // is skipped.
        if (compo.isTabOption())
          compoList.add(compo);
      }

    }
    if (compoList.size() > 0) {
      // With the single listed class, the size is at most 1, so INIT_TAB_NUMBER stays 0.
      if(compoList.size() > 3){
        INIT_TAB_NUMBER = 1;
      }

      components = (RJPPCPhCenterCompo[])compoList.toArray(components);
    }
    return components;
  }

  private RJPPCPhCenterCompo
  newCenterComp(String className) {
    Class classe = null;
    Constructor constructor = null;
    RJPPCPhCenterCompo compo = null;

    try {
      // The class is looked up through its (RJSPMCenterPanel, RJHihDataSupplier) constructor,
      // which is called with this panel. Most reflection failures are logged and return null.
      classe = Class.forName(className);
      constructor = classe.getConstructor(
          new Class[] { Class.forName("lanvivan.client.monitor.ppc.RJSPMCenterPanel"),
                        Class.forName("lanvivan.client.monitor.com.RJHihDataSupplier") });
      compo = (RJPPCPhCenterCompo)
      constructor.newInstance(new Object[] { this, supplier });

    } catch (ClassNotFoundException ex) {
      supplier.putLog("[SPM]", "[newCenterComp]",
          "[" + className + "] " + ex);
    } catch (NoSuchMethodException ex) {
      supplier.putLog("[SPM]", "[newCenterComp]",
          "[" + className + "] " + ex);
    } catch (InvocationTargetException ex) {
      supplier.putLog("[SPM]", "[newCenterComp]",
          "[" + className + "] " + ex);
      // A failure inside the child's constructor is rethrown with the original cause. It leaves
      // createChildComponents and jbInit and reaches the catch in the constructor.
      throw (RuntimeException) new RuntimeException().initCause(ex.getCause());
    } catch (IllegalAccessException ex) {
      supplier.putLog("[SPM]", "[newCenterComp]",
          "[" + className + "] " + ex);
    } catch (IllegalArgumentException ex) {
      supplier.putLog("[SPM]", "[newCenterComp]",
          "[" + className + "] " + ex);
    } catch (InstantiationException ex) {
      supplier.putLog("[SPM]", "[newCenterComp]",
          "[" + className + "] " + ex);
    }

    return compo;
  }

  /**
   * サービス利用可能設定メソッド
   */
  public void init(boolean status){

    try{
      supplier.waitCursor(this);

      // Every child is re-initialised before the tab states are rechecked, because isTabEnable may
      // depend on that init.
      for(int i=0; i<funcComponents.length; i++) {
        funcComponents[i].init(status);
      }

      checkTabEnabled();

    }finally{

      supplier.defaultCursor(this);
    }

  }

  private void checkTabEnabled() {
    // This loop only enables tabs and never disables one.
    for(int i=0; i<funcComponents.length; i++) {
      if(funcComponents[i].isTabEnable())
        tabPanel.setEnabledAt(i, true);
    }

    // 選択中のタブが無効な場合は最初の有効なタブを選択する
    int curSel = tabPanel.getSelectedIndex();
    // A selection index of -1, meaning no tabs, skips the search. Otherwise a disabled selected
    // tab is replaced by the lowest enabled index, and the selection is left as is when none is
    // enabled.
    if(curSel >= 0 && !tabPanel.isEnabledAt(curSel)) {
      for(int i=0; i<tabPanel.getTabCount(); i++) {
        if(tabPanel.isEnabledAt(i)) {
          tabPanel.setSelectedIndex(i);
          break;
        }
      }
    }
  }

  //------------------------------------
  // 左上 JTabbedPane
  //------------------------------------
  private void tabPanel_stateChanged(ChangeEvent e) {

    //前回選択タブの色を戻す
    tabPanel.setForegroundAt(tabIndex, tabFgClr);
    // tabIndex still holds the previously selected index here, so its colors are reset before it
    // is overwritten with the new selection.
    tabPanel.setBackgroundAt(tabIndex, tabBgClr);
    tabIndex = tabPanel.getSelectedIndex();
    //選択項目の色を変更
    tabPanel.setForegroundAt(tabIndex, selTabFgClr);
    tabPanel.setBackgroundAt(tabIndex, selTabBgClr);

    // The titles used as card names here match the keys used in jbInit, so each card panel
    // switches to this tab's card.
    rangeComboCardLayout.show(rangeComboCardPanel,
                              tabPanel.getTitleAt(tabIndex));

    kindComboCardLayout.show(kindComboCardPanel,
                              tabPanel.getTitleAt(tabIndex));

    buttonCardLayout.show(
       buttonCardPanel, tabPanel.getTitleAt(tabIndex));
    extraCardLayout.show(
       extraCardPanel, tabPanel.getTitleAt(tabIndex));
    chartCardLayout.show(
       chartCardPanel, tabPanel.getTitleAt(tabIndex));
    pageCardLayout.show(
       pageCardPanel, tabPanel.getTitleAt(tabIndex));

    supplier.putLog("[SPM]", "[Sel_TAB]", "TabName=" +
        tabPanel.getTitleAt(tabIndex));
  }

  public boolean refresh() {
    boolean bSuccess = false;

    try{
      supplier.waitCursor(this);

      for(int i=0; i<funcComponents.length; i++) {
        // bSuccess becomes true only after every tree refreshes without throwing. An exception
        // propagates after the cursor is reset, so false is never actually returned.
        funcComponents[i].getTreePanel().refreshTree();
      }

      bSuccess = true;
    }finally{

      supplier.defaultCursor(this);
    }
    return bSuccess;
  }

  public void clearSelection() {
    for(int i=0; i<funcComponents.length; i++) {
      // Clears the selected tree path in every tab, not only the visible one.
      funcComponents[i].getTreePanel().clearSelectedPath();
    }
  }


  //------------------------------------
  // 右上　ボタン
  //------------------------------------

  // 描画ボタン押下
  private void drawButton_actionPerformed(ActionEvent e) {
    // The draw button delegates entirely to the table panel, passing the event through.
    tablePanel.actionButton(e);

  }

  public RJHihPerfTablePanel getTablePanel() {
    return tablePanel;
  }

  public RJPPCMonitoringTermPanel getTermPanel() {
    return termPanelPPC;
  }

  public RJPPCPhCenterCompo getPerfCenterCompo() {
    // Null before jbInit has built the components or when none was created. Otherwise this is
    // the first tab's component.
    if(funcComponents == null || funcComponents.length == 0)
      return null;
    return funcComponents[0];
  }

  /**
   * Null until setParentPanel is called, because neither constructor sets it.
   */
  public RJHihBasePanel getParentPanel() {
    return parent;
  }

  public void setParentPanel(RJHihBasePanel parent) {
    this.parent = parent;
  }
}
