/*
 * Builds one tab's content for the SPM performance area and the dialog behind its SPM button. The
 * constructor creates a tree panel, chart panel and page component and links them to the parent
 * panel's shared table panel, so the tree and the table refresh each other. Pressing the button
 * loads a dialog class by reflection and shows it with the owning frame disabled. When the
 * dialog's error level is 0, the supplier's center component is cleared and the parent is
 * re-initialised. init(status) enables the button and hands it to the tree panel only when status
 * is true.
 */
package lanvivan.client.monitor.ppc;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import lanvivan.client.com.RJCom;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihFuncDialog;
import lanvivan.client.monitor.performance.RJHihPerfPageCompo;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.client.monitor.performance.physical.RJHihPhChartPanel;
import lanvivan.client.monitor.performance.physical.RJHihPhysicalTreePanel;

public class RJPPCPhCenterCompo extends RJPPCPerfCenterCompo {

  // タブオプションが無効な場合にSPMボタンの代わりに返すダミー
  private JComponent buttonCompoDmy = new JLabel();

  private RJHihFuncDialog hihsmDialog = null;

  /**
   * True only while openDialog is running, so a second button event that arrives during that call
   * is logged but otherwise ignored.
   */
  private boolean m_openDialog = false;

  // サプライヤに渡す名称種別
  private String[] identifiers = { "ShortN" ,"LongN"};

  public RJPPCPhCenterCompo(RJSPMCenterPanel parent,
                              RJHihDataSupplier supplier) {
    super(parent, supplier);
    // The table panel belongs to the parent and must already exist. RJSPMCenterPanel creates it
    // before it constructs any child component.
    RJHihPerfTablePanel tablePanel = parent.getTablePanel();

    treePanel = new RJHihPhysicalTreePanel(supplier, tablePanel);
    treePanel.setComboBox(getKindComboBox());
    treePanel.setRangeComboBox(getRangeComboBox());

    buttonCompo = parent.newButton("PerformanceManagement/SpmBtn");
    ((JButton)buttonCompo).addActionListener(new ActionListener() {
      	// ボタンアクション ボタン-SPM
        public void actionPerformed(ActionEvent e) {
          funcButton_actionPerformed(e);
        }
    });

    chartPanel = new RJHihPhChartPanel();
    chartPanel.setBorder(BorderFactory.createEmptyBorder(4,0,0,0));
    chartPanel.setOpaque(false);
    // The chart's detail and Y-axis combo boxes are placed in the table panel's component area
    // rather than on the chart itself.
    tablePanel.addComponent(((RJHihPhChartPanel)chartPanel).getDetailComboBox());
    tablePanel.addComponent(((RJHihPhChartPanel)chartPanel).getAxisYComboBox());
    // The refresh targets are set in both directions, so a refresh of either the table or the tree
    // also reaches the other.
    tablePanel.setRefreshTarget(treePanel);
    treePanel.setRefreshTarget(tablePanel);
    // The chart is initialised with the supplier before the tree panel receives it, and the page
    // component is built on the same tree panel.
    chartPanel.init(supplier);
    ((RJHihPhysicalTreePanel)treePanel).setChart(chartPanel);
    pageCompo = new RJHihPerfPageCompo(supplier, treePanel);
    ((RJHihPhysicalTreePanel)treePanel).setPageCompo(pageCompo);

    // Only the first identifier is passed in this code, both here and again just before the dialog
    // is built.
    supplier.changeAvailInfo(identifiers[0]);  // 短縮名
  }

  public void init(boolean status) {
    super.init(status);

    // When status is false the tree panel is given null instead of the button.
    buttonCompo.setEnabled(status);
    ((RJHihPhysicalTreePanel)treePanel).setButtonCompo(
          status?buttonCompo:null
    );
  }

  // タブオプションが有効な場合のみSPMボタンを返す
  public JComponent getButtonCompo(){
    JComponent compo = buttonCompoDmy;
    // The dummy label keeps a card under this tab's title in the parent's button card panel even
    // when the option is off.
    if(supplier.isTabOption(4, 4)) {
      compo = buttonCompo;
    }

    return compo;
  }

  //  SMPダイアログ処理
  public void funcButton_actionPerformed(ActionEvent e){
    supplier.putLog("[Monitor]", "[SPM]", "SPM Button actionPerformed");

    // ダイアログの二重起動防止
    if (!m_openDialog) {
      try {
        m_openDialog = true;

        openDialog(e);
      } finally {
        // The finally block clears the flag even if openDialog throws, so the button keeps working
        // after a failure.
        m_openDialog = false;
      }
    }
  }

  private void openDialog(ActionEvent e) {

    // 確認ダイアログの親コンポーネントを調べる。
    Frame frame = JOptionPane.getFrameForComponent(supplier.getParentPanel());
    // モーダルっぽくするために、隙を与えない
    frame.setEnabled(false);

    Class classe = null;

    try {
      // 動的にクラスをロードし、
      classe = Class.forName("lanvivan.client.monitor.ppc.RJPPCDialog");
      // ダイアログクラスインスタンスを作成
      Constructor constructor = classe.getConstructor(
            new Class[]{Class.forName("java.awt.Frame")
            ,Class.forName("lanvivan.client.monitor.com.RJHihDataSupplier")}
      );

      // SPMボタンサプライヤにわたす
      supplier.setCenterCompo(this);
      supplier.changeAvailInfo(identifiers[0]);

      hihsmDialog = (RJHihFuncDialog)constructor.newInstance(
                    new Object[] {frame, supplier}
      );
      showDialog();
    } catch (ClassNotFoundException ex) {
      supplier.putLog("[Monitor]", "[SPM]",
          "SPM Button Action : ClassNotFoundException " + ex.getMessage());
      return;
    } catch (NoSuchMethodException ex) {
      supplier.putLog("[Monitor]", "[SPM]",
          "SPM Button Action : NoSuchMethodException " + ex.getMessage());
      return;
    } catch (InvocationTargetException ex) {
      supplier.putLog("[Monitor]", "[SPM]",
          "SPM Button Action : InvocationTargetException " + ex.getMessage());
      return;
    } catch (IllegalAccessException ex) {
      supplier.putLog("[Monitor]", "[SPM]",
          "SPM Button Action : IllegalAccessException " + ex.getMessage());
      return;
    } catch (IllegalArgumentException ex) {
      supplier.putLog("[Monitor]", "[SPM]",
          "SPM Button Action : IllegalArgumentException " + ex.getMessage());
      return;
    } catch (InstantiationException ex) {
      supplier.putLog("[Monitor]", "[SPM]",
          "SPM Button Action : InstantiationException " + ex.getMessage());
      return;
    } finally {

      frame.setEnabled(true);
    }

  }


  public void showDialog(){
    hihsmDialog.show();

    // An error level of 0 clears the registration made in openDialog and runs parent.init(true),
    // which re-initialises every tab component.
    if(hihsmDialog.getErrorLevel() == 0) {
      supplier.setCenterCompo(null);
      parent.init(true);

    }

    // The cursors are reset and the frame is re-enabled here as well as in openDialog's finally
    // block.
    RJCom.forceDefCursol((Component)hihsmDialog);
    JOptionPane.getFrameForComponent(supplier.getParentPanel()).
    setEnabled(true);
    RJCom.forceDefCursol(supplier.getParentPanel());

  }

  public boolean getPPStatus(){
  	return supplier.isPP(RJHihDef.PP_PPC);
  }

}
