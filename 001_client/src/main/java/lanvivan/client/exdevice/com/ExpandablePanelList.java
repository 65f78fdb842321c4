/*
 * Stacks ExpandablePanels vertically in a GridBagLayout and keeps one glue component after the
 * last panel to take up leftover height. Panels enter and leave through addExpandablePanel and
 * removeExpandablePanel, which also register and unregister the shared expansionListener. When a
 * panel's expansion state changes, the listener can collapse the others and then calls
 * revalidatePanel. revalidatePanel recomputes this list's preferred height and refreshes every
 * ancestor. adjustPanelSize divides a given height among the panels whose contents are resizable,
 * and main builds one of three sample lists in a scrollable frame.
 */
package lanvivan.client.exdevice.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import lanvivan.client.exdevice.event.ExpansionEvent;
import lanvivan.client.exdevice.event.ExpansionListener;
import lanvivan.client.exdevice.utility.Debug;

/**
 * {@link ExpandablePanel}をリスト表示するためのクラスです。
 * <p>
 * コンポーネントは垂直方向にリストアップされます。ExpandablePanelListにセットできるコンポーネントは
 * {@link ExpandablePanel ExpandablePanel}に限定されます。各ExpandablePanel
 * の指定、サイズ変更の操作などについては、ExpandablePanelの説明をご参照ください。
 * <p>
 * また{@link #getExpandablePanelCount getExpandablePanelCount}や
 * {@link #adjustPanelSize adjustPanelSize}などの便利なメソッドが用意されています。
 * <p>
 * <b>注意</b><br>
 * ExpandablePanelListのレイアウトマネージャの変更は許されていません。
 * ExpandablePanelListに内蔵されている複数ExpandablePanel
 * を制御するにはGridBagLayoutが都合がいいためです。
 * レイアウトの変更が必要な場合は、問題を吸収するためのレイアウトを間に挿入してください。
 *
 */
public class ExpandablePanelList extends JPanel {

  /**
   * @see #isDisplayLimitation()
   * @see #setDisplayLimitation(boolean)
   */
  private boolean displayLimitation;

  /**
   * ExpandablePanelリスト間の隙間の大きさをpx単位で記憶します。
   */
  private int componentsVgap;
  
  /**
   * {@link ExpandablePanel}状態が変化した際に通知を受け取るリスナーです。
   */
  private transient ExpansionListener expansionListener =
      new ExpansionListener() {
        // Runs for every registered panel. With the limitation on, every other expandable child is
        // collapsed, so at most the originating panel stays as it was just set.
        public void expansionStateChanged(ExpansionEvent event) {
          if (isDisplayLimitation()) {
            Component originator = (Component) event.getSource();
            Component[] children = getComponents();
            if (children != null) {
              for (int i = 0; i < children.length; i++) {
                Component child = children[i];
                // The glue is not an ExpandablePanel, so it is skipped along with the originator.
                if (!child.equals(originator)
                    && child instanceof ExpandablePanel) {
                  ExpandablePanel panel = (ExpandablePanel) child;
                  if (panel.isExpandable()) {
                    panel.setExpanded(false);
                  }
                }
              }
            }
          }

          // Runs whether or not the limitation is on, because the originating panel's height has
          // changed either way.
          revalidatePanel();

        }
      };

  /**
   * Kept as the last child. Its constraints (fill BOTH, weighty 1) take all spare vertical space
   * while panels keep weighty 0, so the panels stay packed at the top. addImpl admits only this
   * component and ExpandablePanels.
   */
  private Component glueComponent = Box.createGlue();

  public ExpandablePanelList() {
    this(0);
  }

  /**
   * ExpandablePanelList間の垂直方向の隙間を指定して、新しいインスタンスを作成します。
   * <p>
   * 隙間はコンポーネントの大きさ変更のたびに計算されます。
   * 
   * @param verticalGap
   *            ExpandablePanelList間の垂直方向の隙間(px)
   * @see #adjustPanelSize adjustPanelSize
   */
  public ExpandablePanelList(int verticalGap) {
    // The setLayout override below accepts this GridBagLayout; addExpandablePanel casts
    // getLayout() to GridBagLayout.
    super(new GridBagLayout());
    componentsVgap = verticalGap;
    // Non-opaque, so the parent shows through the gaps and the glue area.
    setOpaque(false);
  }
  
  public void setLayout(LayoutManager manager) {
  // A null manager also fails the instanceof test and throws.
  if (!(manager instanceof GridBagLayout)) { throw new UnsupportedOperationException(
	"The layout manager's change is not permitted.");
  }
  super.setLayout(manager);
  }

  /**
   * リスト内で同時に[展開]可能なExpandablePanelを一つに限定するかどうかを返します。
   * @return 同時に[展開]可能なExpandablePanelが1つに限定されている場合だけtrue
   * @see #setDisplayLimitation(boolean)
   */
  public boolean isDisplayLimitation() {
    return displayLimitation;
  }

  /**
   * リスト内で同時に[展開]可能なExpandablePanelを一つに限定するかどうかを指定します。
   * 
   * @param displayLimitation
   *            同時に[展開]可能なExpandablePanelを一つに限定する場合はtrue
   * @see #isDisplayLimitation()
   */
  public void setDisplayLimitation(boolean displayLimitation) {
    this.displayLimitation = displayLimitation;
  }

  /**
   * 現在のExpandablePanelの個数を返します。
   * 
   * @return ExpandablePanelの個数
   */
  public int getExpandablePanelCount() {
    // Counts only ExpandablePanels, so the glue never adds to the total.
    int count = 0;

    Component[] components = getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof ExpandablePanel) {
        count++;
      }
    }
    return count;
  }

  /**
   * 指定した高さに収まるよう各ExpandablePanelのサイズを自動的に変更します。
   * <p>
   * コンテンツ部の大きさが変更できないExpandablePanelの高さと隙間を差し引いた残りの高さを、
   * コンテンツ部の大きさが変更可能なExpandablePanelに均等に割り当てます。
   * 端数は最後のExpandablePanelに割り当てます。
   * 
   * @param absolutePanleHeight
   *            このExpandablePanelListの表示の高さをpxで指定します。この高さに収まるようにExpandablePanelのサイズを決定します。
   * @see ExpandablePanel#isContentsResizable()
   * @see #addExpandablePanel(ExpandablePanel)
   */
  public void adjustPanelSize(int absolutePanleHeight) {
    Debug.println("adjustPanelSize() call=" + absolutePanleHeight);

    Component[] components = getComponents();
    ArrayList contentsResizablePanels = new ArrayList();
    contentsResizablePanels.ensureCapacity(components.length);
    int fixedPanelsHeight = 0;
    for (int i = 0; i < components.length; i++) {
      Component component = components[i];
      if (component instanceof ExpandablePanel) {
        // The gap is added before every panel except one at child index 0, which is the first
        // panel because the glue is always last.
        if (i != 0) {
          fixedPanelsHeight += componentsVgap;
        }
        ExpandablePanel panel = (ExpandablePanel) component;

        // The flag is set only while the panel is classified and measured, and cleared right
        // after.
        panel.setAdjustSizing(true);
        if (panel.isContentsResizable()) {
          contentsResizablePanels.add(panel);
        } else {
          // Only fixed panels contribute their current preferred height; resizable ones share what
          // remains.
          fixedPanelsHeight += component.getPreferredSize().height;
        }
        panel.setAdjustSizing(false);
      }
    }

    // Skipping an empty list also avoids dividing by zero below.
    if (!contentsResizablePanels.isEmpty()) {
      int targetPanels = contentsResizablePanels.size();
      // Example: a height of 500 with fixed panels plus gaps totalling 203 leaves 297. For two
      // resizable panels the average is 148; the first gets 148, the remaining space drops to 149,
      // and the last gets 149.
      int targetPanelsHeight = absolutePanleHeight - fixedPanelsHeight;
      /*
       * 各ExpandablePanelの高さは均等にする。端数は最後の1ExpandablePanelに適用する。
       */
      int averageHeight = targetPanelsHeight / targetPanels;

      Debug.println(" -> fixed=" + fixedPanelsHeight);
      Debug.println(" -> space=" + targetPanelsHeight);
      Debug.println("   -> target=" + targetPanels);
      Debug.println("   -> average=" + averageHeight);

      for (int i = 0; i < targetPanels; i++) {
        ExpandablePanel panel = (ExpandablePanel) contentsResizablePanels
            .get(i);
        // Every panel but the last takes the average and subtracts it, so the last one receives
        // the remainder of the integer division.
        if (i != targetPanels - 1) {
          panel.adjustPanelSize(averageHeight);
          targetPanelsHeight -= averageHeight;
        } else {
          panel.adjustPanelSize(targetPanelsHeight);
        }
      }
      Debug.println("   -> last=" + averageHeight);
      /*
       * 状態が変化するのでコンポーネントを更新
       */
      revalidatePanel();
    }

    Debug.println("adjustPanelSize() result="
        + getPreferredSize().height);
  }

  /**
   * リストの最後にExpandablePanelを追加します。
   * 
   * @param panel
   *            リストに追加するExpandablePanel
   */
  public void addExpandablePanel(ExpandablePanel panel) {

    if (panel == null) { return; }

    // The glue is removed before the new panel is added, so that it can be re-added after the
    // panel and stay last.
    remove(glueComponent);

    // Counted after the glue is removed. The first panel gets no top inset; each later one is
    // separated from the previous panel by componentsVgap.
    int remainerTop =
        getExpandablePanelCount() != 0 ? componentsVgap : 0;

    GridBagLayout layout = (GridBagLayout) getLayout();

    GridBagConstraints gbc = new GridBagConstraints();

    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1.0;
    gbc.weighty = 0;
    gbc.insets = new Insets(remainerTop, 0, 0, 0);
    // Constraints are registered with the layout directly. The later add() calls pass no
    // constraints, so GridBagLayout keeps these ones.
    layout.removeLayoutComponent(glueComponent);
    layout.addLayoutComponent(panel, gbc);

    // Reusing gbc is harmless because GridBagLayout stores a clone of the constraints it is given.
    gbc.fill = GridBagConstraints.BOTH;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    layout.addLayoutComponent(glueComponent, gbc);

    add(panel);
    add(glueComponent);
    // The same listener instance is shared by all panels; removeExpandablePanel detaches it again.
    panel.addExpansionListener(expansionListener);
    revalidatePanel();
  }

  /**
   * ExpandablePanelをリストから削除します。
   * <p>
   * 
   * @param panel
   *            削除対象のExpandablePanel
   */
  public void removeExpandablePanel(ExpandablePanel panel) {

    if (panel == null) { return; }

    // Detached first so the removed panel no longer triggers collapsing or relayout in this list.
    panel.removeExpansionListener(expansionListener);
    GridBagLayout layout = (GridBagLayout) getLayout();
    layout.removeLayoutComponent(panel);
    remove(panel);
    revalidatePanel();
  }

  /**
   * リストからExpandablePanelを全て削除します。
   * <p>
   * 
   */
  public void removeExpandablePanels() {

    // getComponents returns a snapshot array, so removing children inside the loop does not
    // disturb the iteration.
    Component[] components = getComponents();
    if (components != null) {
      for (int i = 0; i < components.length; i++) {
        Component child = components[i];
        if (child instanceof ExpandablePanel) {
          removeExpandablePanel((ExpandablePanel) child);
        }
      }
    }
  }

  protected void addImpl(Component comp, Object constraints, int index) {

    // Any other component added through add() throws, which keeps the children to panels plus the
    // glue.
    if (comp == glueComponent || comp instanceof ExpandablePanel) {
      super.addImpl(comp, constraints, index);
    } else {
      throw new UnsupportedOperationException(
          "Additions of the component other than ExpandablePanel are not supported.");
    }
  }

  /**
   * このExpandablePanelListを更新し、自身の推奨サイズを再計算します。
   * <p>
   * 親コンテナも順に更新します。
   * 
   */
  protected void revalidatePanel() {

    // The height is the sum of the children's preferred heights plus one gap between each pair of
    // panels. Example: panels of 40, 60 and 50 with a gap of 2 give 150 + 2 * 2 = 154, as the
    // glue's preferred height is zero.
    Component[] components = getComponents();
    if (components != null) {
      invalidate();
      int height = 0;
      for (int i = 0; i < components.length; i++) {
        Component component = components[i];
        height += component.getPreferredSize().height;
      }
      height += (getExpandablePanelCount() - 1) * componentsVgap;
      Dimension preferredSize = getPreferredSize();
      preferredSize.height = height;

      // The computed height is then fixed as the preferred size, so ancestors lay this list out at
      // exactly that height rather than recomputing it from the layout.
      doLayout();
      setPreferredSize(preferredSize);
      repaint();
      validate();

      // Walks up to the top-level container. Nested lists and panels run their own
      // revalidatePanel, which climbs from their level again, so higher ancestors are refreshed
      // once per nested level.
      Container parent = getParent();
      while (parent != null) {
        if (parent instanceof ExpandablePanelList) {
          ((ExpandablePanelList)parent).revalidatePanel();
        } else if (parent instanceof ExpandablePanel) {
          ((ExpandablePanel)parent).revalidatePanel();
        } else {
          parent.invalidate();
          parent.doLayout();
          parent.repaint();
          parent.validate();
        }
        
        parent = parent.getParent();
      }
    }
  }

  /**
   * サンプルmainメソッドです。
   * <p>
   * 階層が深い場合のExpandablePanelの挙動について検証しやすくするため、引数でモードの切り替えが可能です。<br>
   * 引数 1:ネスト化したサンプルを作成します。<br>
   * 引数 2:ネスト化したサンプルを作成します。<br>
   * 引数無し:サンプルを作成します。
   * 
   * @param args
   *            起動引数
   * @see ExpandablePanel
   */
  public static void main(String[] args) {
    ExpandablePanelList panelList = null;
    // "1" builds nested lists, "2" builds chained panels, and any other argument or none builds
    // the flat sample.
    if (args.length > 0) {
      if (args[0].equals("1")) {
        panelList = createSampleList1();
      } else if (args[0].equals("2")) {
        panelList = createSampleList2();
      } else {
        panelList = createSampleList();
      }
    } else {
      panelList = createSampleList();
    }

    JScrollPane scroll = new JScrollPane(panelList);
    // The scroll bar is always shown, so expanding panels do not change the viewport width.
    scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    scroll.getViewport().setBackground(Color.WHITE);

    JFrame frame = new JFrame("ExpandablePanelList Sample");
    frame.getContentPane().add(scroll);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    frame.pack();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  /**
   * デフォルトの大きさ可変性の挙動を試すためのサンプルを作成します。<br>
   * ExpandablePanelList自体にサイズの制約を設けていません。
   * 
   * @return サンプルのExpandablePanelList
   */
  private static ExpandablePanelList createSampleList() {
    ExpandablePanelList expPanelList = new ExpandablePanelList();
    /*
     * 複数の隣り合うExpandablePanelと制約可変性について検証しやすくするため、大きさを変更可能な項目を交互に追加
     * 偶数番目のExpandablePanelはコンテンツ部の大きさは変更不能を適用 奇数番目のExpandablePanelのコンテンツ部の大きさは変更可能
     */
    for (int j = 0; j < 4; j++) {
      GridLayout gl = new GridLayout(0, 1, 0, 0);
      JPanel p1 = new JPanel();
      p1.setLayout(gl);
      p1.setOpaque(true);
      p1.setBackground(Color.WHITE);

      ButtonGroup bg = new ButtonGroup();
      for (int i = 0; i < 8; i++) {
        String label = "Number" + (i + 1);
        JRadioButton rb = new JRadioButton(label);
        rb.setOpaque(false);
        bg.add(rb);
        p1.add(rb);
      }

      // Odd-numbered panels get resizable contents, so fixed and resizable panels alternate.
      boolean contentsResizable = (j % 2) != 0 ? true : false;
      String resizePresent = contentsResizable ? "(resizable)"
          : "(notresizable)";
      String title = "Expansion" + j + resizePresent + "";
      JButton b = new JButton(title);
      ExpandablePanel exP = new ExpandablePanel();
      exP.setTitleComponent(b);
      exP.setContentsComponent(p1);
      exP.setContentsResizable(contentsResizable);

      expPanelList.addExpandablePanel(exP);
    }

    return expPanelList;
  }

  /**
   * ExpandablePanelの階層が深い場合のExpandablePanelについて、テストします。
   * コンテンツ部にExpandablePanelListをセットする場合を検証します。<br>
   * 
   * @return サンプルのExpandablePanelList
   */
  private static ExpandablePanelList createSampleList1() {
    // The outer list uses a 2 px gap; each inner list below uses the default of 0.
    ExpandablePanelList expPanelList = new ExpandablePanelList(2);
    /*
     * 深い階層について検証しやすくするため、色の対応を設定 2ヶ所の制約可変性を検証しやすくするため、偶数のExpandablePanelのコンテンツ部の大きさは変更不能を適用
     * 奇数のExpandablePanelのコンテンツ部の大きさは変更可能
     */
    Color[] colors = new Color[] { Color.BLUE, Color.YELLOW, Color.RED,
        Color.MAGENTA };
    // One outer panel per color, each holding an inner list of four panels whose titles share that
    // color.
    for (int i = 0; i < colors.length; i++) {
      Color color = colors[i];

      String title = "ExpandablePanel " + String.valueOf(i);
      JButton exP1TitleBtn = new JButton(title);

      ExpandablePanelList sampleList = new ExpandablePanelList();

      for (int j = 0; j < 4; j++) {
        title = "ExpandablePanel " + String.valueOf(i) + "-"
            + String.valueOf(j);
        JButton b = new JButton(title);
        b.setForeground(color);

        GridLayout gl = new GridLayout(0, 1, 0, 0);

        JCheckBox c1 = new JCheckBox("Item1");
        c1.setOpaque(false);
        JCheckBox c2 = new JCheckBox("Item2");
        c2.setOpaque(false);
        JCheckBox c3 = new JCheckBox("Item3");
        c3.setOpaque(false);
        JCheckBox c4 = new JCheckBox("Item4");
        c4.setOpaque(false);
        JPanel panel = new JPanel();
        panel.setLayout(gl);
        panel.setOpaque(false);
        panel.add(c1);
        panel.add(c2);
        panel.add(c3);
        panel.add(c4);

        // Inner panels alternate fixed and resizable, as the outer panels do further down.
        boolean contentsResizable = (j % 2) != 0 ? true : false;

        ExpandablePanel exP11 = new ExpandablePanel(b, panel);
        exP11.setContentsResizable(contentsResizable);

        sampleList.addExpandablePanel(exP11);
      }

      ExpandablePanelList exP1ContentPanelList = sampleList;

      /*
       * 2ヶ所による制約可変性を検証しやすくするため、奇数の場合だけコンテンツ部の大きさは変更可能
       */
      boolean contentsResizable = (i % 2) != 0 ? true : false;
      ExpandablePanel exP1 = new ExpandablePanel(exP1TitleBtn,
          exP1ContentPanelList);
      // Odd outer panels are resizable, so each resizability combination of inner and outer panels
      // appears.
      exP1.setContentsResizable(contentsResizable);

      /*
       * ExpandablePanel自身も背景色を設定して、ちゃんと枠内に納まっているかをチェック
       */
      exP1.setOpaque(true);
      // The colored, opaque background shows whether the nested list stays inside the outer
      // panel's bounds.
      exP1.setBackground(color);

      expPanelList.addExpandablePanel(exP1);
    }

    return expPanelList;
  }

  /**
   * 階層化させたExpandablePanelの挙動を試すためのサンプルを作成します。<br>
   * 
   * @return サンプルのExpandablePanelList
   */
  private static ExpandablePanelList createSampleList2() {
    ExpandablePanelList expPanelList = new ExpandablePanelList();

    JLabel label = new JLabel("--- contents");
    // Each panel becomes the contents of the next, which gives three levels of nesting with a
    // label at the bottom.
    ExpandablePanel exP3 = new ExpandablePanel(
        new JLabel("--+ 3rd"), label);

    ExpandablePanel exP2 = new ExpandablePanel(
        new JLabel("-+ 2nd"), exP3);

    ExpandablePanel exP1 = new ExpandablePanel(
        new JLabel("+ 1st"), exP2);
    // Only the outermost panel is added to the list; the other two are reached through its
    // contents.
    expPanelList.addExpandablePanel(exP1);

    return expPanelList;
  }
}
