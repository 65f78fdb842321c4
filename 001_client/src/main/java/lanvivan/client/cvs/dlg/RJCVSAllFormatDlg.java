/*
 * A modal dialog that lets a user pick an action, a target type and a unit (box or parity group),
 * then mark or unmark rows of indexes, recording each choice in an RJCVSApplyFormatInfo. show()
 * first marks every index the supplier returns for each type position, then initItem builds the
 * table and sets the OK button. The superclass doing flag guards against re-entry: handlers return
 * at once while it is false, and each handler clears it while it updates combos and the table.
 * After OK_Click sets status 6 and disposes, a caller reads the result through chkSts,
 * getApplyData_RMI and getApplySts.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.data.RJCVSApplyFormatInfo;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.SetLDEVFormatAll;

public class RJCVSAllFormatDlg
    extends RJCVSDlg
    implements RJCVSMacro
{


    /**
     * Supplies the index arrays for each type position through getPGIndex, the vendor ID that can
     * lock the combos, and the wkPGIdx matrix that decides whether a row shows the action text.
     */
    private RJCVSDataSupplier supplier;
    private JTable PGTbl;
    private JComboBox ActionComb;
    private JComboBox TypeComb;
    /**
     * Holds the chosen action and the marked indexes for each type. The OK button state, chkSts
     * and the values returned to the caller are all read from it.
     */
    private RJCVSApplyFormatInfo ApplyData;
    private JRadioButton BOX_Radio;
    private JRadioButton PG_Radio;
    /**
     * Records which unit radio was last in effect (true for Box). selectRadio uses it to ignore a
     * click on the radio that is already active.
     */
    private boolean RadioFlg;
    /**
     * Assigned in getBtnPanel_DOWN. initItem dereferences it, so the button panel must be built
     * before the first real initItem call.
     */
    private JButton OKBtn;

    public RJCVSAllFormatDlg(Frame p,RJCVSDataSupplier s)
    {
      // ApplyData is created before jbInit because building the action combo and the mode panel
      // already call ApplyData.setSAction. Any exception is only printed, which can leave the
      // dialog partly built.
      super(p,400,500,RJcGuide.text("CVS/FMTALL_TITLE"),null);
      try {
          this.supplier = s;
          ApplyData = new RJCVSApplyFormatInfo(s);
          jbInit();
          super.init(p);

      } catch (Exception exception) {
          exception.printStackTrace();
      }

    }

  public RJCVSAllFormatDlg()
    {
      // Delegates with both the owner frame and the supplier set to null.
      this(null,null);

    }

  // 初期化
  private void jbInit()
    {
      // 非同期処理開始
      super.setDoing(false);
      // The doing flag is cleared around this build. Combo events fired by addItem and
      // setSelectedItem during construction reach ActioCmbSel and initItem, and those return
      // immediately instead of touching radios and a table that do not exist yet.
      getContentPane().add(getJMainPanel(), null);
      // Attaches the hidden-command listener to the dialog itself, so it responds to clicks on the
      // dialog surface.
      this.addMouseListener(createHiddenCommandMouseListener());
      // 非同期処理終了
      super.setDoing(true);
    }

    /** ダイアログ表示(モーダル)
     */
  public void show()
    {
        // Marking every index before initItem means the table first appears fully applied, and OK
        // is enabled whenever the supplier returned at least one index.
        setAllData();
        initItem();
        super.show();
    }

  // 全事前アクションキーの設定します。
  private void setAllData()
    {
        // The loop bound is the current number of type items, so the supplier must answer
        // getPGIndex for every combo position. That includes any types added later by the hidden
        // command.
        for (int i = 0; i < getTypeComb().getItemCount();i++ )
        {
            Robj_interface_RJiPGIndex[] idx = this.supplier.getPGIndex(i);
            for (int j = 0; j < idx.length; j++)
            {
                ApplyData.setApplyData(i,idx[j],true);
            }
        }
    }

    /**********************
     *** メインパネル作成
     *** 引  数:なし
     *** 戻り値:JPanel
     **********************/
  private JPanel getJMainPanel()
    {


        //新規にJPanelのインスタンスを作る。
        JPanel mP = new JPanel();
        //メインパネルにBorderLayoutを設定する。
        mP.setLayout(new BorderLayout());
        //タイトルパネルを配置するのに基礎となるパネルをメインパネルのNORTHに加える。
        mP.add(getJNorthPanel(),BorderLayout.NORTH);
        //設定パネル・一覧パネルをメインパネルのCENTERに加える。
        mP.add(getJCenterPanel(),BorderLayout.CENTER);
        //ＯＫ押下・キャンセル押下のボタンパネル・ＳＥＴ押下・RELEASE押下のボタンパネルを配置するのに基礎と
        //なるパネルをメインパネルのSOUTHに加える。
        mP.add(getBtnPanel(),BorderLayout.SOUTH);
        return mP;

    }

  /**********************
     *** ＧＵＩ
     *** 引  数:なし
     *** 戻り値:JPanel
     **********************/
  private JPanel getBtnPanel()
    {


        //ＯＫ押下・キャンセル押下のボタンパネルとＳＥＴ押下・RELEASE押下のボタンパネルを配置するのに
        //基礎となるパネルを新規作成する。
        JPanel base=new JPanel();
        //BorderLayoutにてボタンパネル（上）とボタンパネル（下）を追加していく。
        base.setLayout(new BorderLayout());
        //ＳＥＴ押下・RELEASE押下のボタンパネルをbasePNLのCENTERに加える。
        base.add(getBtnPanel_UP(),BorderLayout.CENTER);
        //ＯＫ押下・キャンセル押下のボタンパネルをbasePNLのSOUTHに加える。
        base.add(getBtnPanel_DOWN(),BorderLayout.SOUTH);
        return base;

    }

  /**********************
     *** ＧＵＩ
     *** 引  数:なし
     *** 戻り値:JPanel
     **********************/
  private JPanel getBtnPanel_UP()
    {


        //ＳＥＴ押下・ＲＥＬＥＡＳＥボタンを配置するパネルを新規作成する。
        JPanel bP = new JPanel();
        //右詰めのFlowLayoutにてボタンを配置していく。
                  FlowLayout flw = new FlowLayout();
                  flw.setAlignment(FlowLayout.RIGHT);

                  bP.setLayout(flw);
                  //ＳＥＴボタンを加える
                  bP.add(getSetBtn(),null);
                  //ＲＥＬＥＡＳＥボタンを加える
                  bP.add(getRelBtn(),null);


        return bP;

    }

  /**********************
     *** ＧＵＩ
     *** 引  数:なし
     *** 戻り値:JPanel
     **********************/
  private JPanel getBtnPanel_DOWN()
    {


        //ＯＫ押下・キャンセルボタンを配置するパネルを新規作成する。
        JPanel bP = new JPanel();

        //右詰めのFlowLayoutにてボタンを配置していく。
        FlowLayout flw = new FlowLayout();
        flw.setAlignment(FlowLayout.RIGHT);

        bP.setLayout(flw);
        //ＯＫボタンを加える
        OKBtn = getOKBtn();
        bP.add(OKBtn,null);
        //キャンセルボタンを加える
        bP.add(getCancelBtn(),null);


        return bP;

    }

  public void OK_Click()
  {
      boolean f = true;
      // Only the all-CBW action asks for confirmation. Button 0 is OK, and any other result, such
      // as Cancel or closing the message, leaves this dialog open.
      if(ApplyData.getSAction().equals(RJcGuide.text("CVS/MENUALLCBW")))
      {
          String COM_BTN_CAP[] = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
          if(RJComDialog.show(this,RJCom.getMsg(RJDataControl.getDataControl(),3010,59118),0,COM_BTN_CAP,COM_BTN_CAP[0])!=0)
          {
              f = false;
          }

      }
      if(f)
      {
          // Status 6 is the value chkSts tests before the caller reads the apply data.
          setIDlgStatus(6);
          // 問題無いようなので、ダイアログを閉じる
          super.dispose();
      }
  }

    /**********************
     *** ＧＵＩ (NORTH部パネル)
     *** 引  数:なし
     *** 戻り値:JPanel
     **********************/
  private JPanel getJNorthPanel()
    {


        //新規にJPanelのインスタンスを作る。
        JPanel nthP = new JPanel();
        //タイトルパネルを配置するのに基礎となるパネルにBorderLayoutを設定する。
        nthP.setLayout(new BorderLayout());
        //タイトルパネルを加える
          nthP.add(getJTitlePanel(),BorderLayout.CENTER);
        return nthP;

    }

    /**********************
     *** ＧＵＩ (センタ部パネル)
     *** 引  数:なし
     *** 戻り値:JPanel
     **********************/
  private JPanel getJCenterPanel()
    {


        //新規にJPanelのインスタンスを作る。
        JPanel ctrlP = new JPanel();
        //各パネルを配置するのに基礎となるパネルにBorderLayoutを設定する。
        ctrlP.setLayout(new BorderLayout());
        //事前アクションを設定するアクションコンボボックスを加える
        ctrlP.add(getSettingPanel(),BorderLayout.NORTH);
        //テーブルを加える
          ctrlP.add(getTablePanel(),BorderLayout.CENTER);

        return ctrlP;

    }

  /**
   *  設定パネルを取得します。
   */
  private JPanel getSettingPanel()
  {
    JPanel base = getComPanel();
    base.setLayout(new BorderLayout());
      // モード
    base.add(getModePanel(), BorderLayout.CENTER);
    return base;
  }

  /**
   *  モードパネルを取得します。
   */
  private JPanel getModePanel()
  {
      RJcListPanel LStPanel = new RJcListPanel();
            // Action
      LStPanel.addEntry(RJcGuide.text("CVS/FMTALL_ACTION"),getActionCombPanel());
      // 実行対象
      LStPanel.addEntry(RJcGuide.text("CVS/FMTALL_TYPE"), getTypeCombPanel());
      // 対象の単位
      LStPanel.addEntry(RJcGuide.text("CVS/FMTALL_TARGET"), getRadioPanel());
      // 実行対象の単位を外部ボリュームに固定化。
      if(this.supplier.getVenderID() == 99)
      {
          getActionComb().setSelectedItem(RJcGuide.text("CVS/MENUALLCBW"));
          getActionComb().setEnabled(false);
          getTypeComb().setSelectedItem(RJcGuide.text("CVS/EXTERNAL"));
          getTypeComb().setEnabled(false);
          ApplyData.setSAction((String)this.ActionComb.getSelectedItem());
      }

      return LStPanel;
  }

  /**
   *  Actionパネルを取得します。
   */
  private JPanel getActionCombPanel()
  {
    JPanel base = getComPanel();
    base.setOpaque(false);
    base.add(getActionComb(), BorderLayout.CENTER);
    return base;
  }

  /**
   *  Actionを取得します。
   */
    final JComboBox getActionComb()
    {
        if(ActionComb == null)
        {
            ActionComb = new JComboBox();
            ActionComb.setPreferredSize(new Dimension(120, 24));
            ActionComb.addItem(RJcGuide.text("CVS/MENUFORMAT"));
            // Administratorのみ。
            if(isAdministrator())ActionComb.addItem(RJcGuide.text("CVS/MENUALLCBW"));
            ActionComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
            ActionComb.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                  ActioCmbSel();
                }
            });
            ApplyData.setSAction( (String)ActionComb.getSelectedItem());
        }
        return ActionComb;
    }

  private void ActioCmbSel()
    {
        // The type combo change below fires its own listener, but initItem returns at once while
        // the flag is false. The table is therefore rebuilt only once, by the call at the end
        // after the flag is restored.
        if(!super.getDoing()) return;
        super.setDoing(false);
        String sel = (String)getActionComb().getSelectedItem();
        if(sel.equals(RJcGuide.text("CVS/MENUALLCBW")))
        {
            getTypeComb().setSelectedItem(RJcGuide.text("CVS/EXTERNAL"));
            getTypeComb().setEnabled(false);
        }
        else
        {
            getTypeComb().setEnabled(true);
        }
        ApplyData.setSAction((String)this.ActionComb.getSelectedItem());
        super.setDoing(true);
        initItem();

    }

  /**
   *  TYPEパネルを取得します。
   */
  private JPanel getTypeCombPanel()
  {
      JPanel base = getComPanel();
      base.setOpaque(false);
      base.add(getTypeComb(), BorderLayout.CENTER);
      return base;
  }

  /**
   * 実行対象一覧を取得します。
   */
    final JComboBox getTypeComb()
    {
        // The position of each item is the type number passed to supplier.getPGIndex and
        // ApplyData.setApplyData. Internal is 0, External is 1, and hidden types follow in the
        // order they are added.
        if(TypeComb == null)
        {
            TypeComb = new JComboBox();
            TypeComb.addItem(RJcGuide.text("CVS/INTERNAL"));
            TypeComb.addItem(RJcGuide.text("CVS/EXTERNAL"));
            TypeComb.setPreferredSize(new Dimension(120, 24));
            TypeComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
            TypeComb.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e)
                {
                  initItem();
                }
            });
            TypeComb.setSelectedItem(RJcGuide.text("CVS/INTERNAL"));

        }
        return TypeComb;
    }

  /**
   *  RadioButtonパネルを取得します。
   */
  private JPanel getRadioPanel()
  {
    JPanel LStPanel = getComPanel();
    LStPanel.setOpaque(false);
      // setSelected does not fire ActionEvents, so RadioFlg is set by hand below to match the
      // initial Box selection.
      BOX_Radio = new JRadioButton();
      PG_Radio = new JRadioButton();
      BOX_Radio.setText("Box");
      BOX_Radio.setOpaque(false);
      BOX_Radio.setPreferredSize(new Dimension(60, 0));
      PG_Radio.setText(RJcGuide.text("COMMON/ParityGroup"));
      PG_Radio.setOpaque(false);
                ButtonGroup bgp = new ButtonGroup();
                bgp.add(BOX_Radio);
                bgp.add(PG_Radio);
      LStPanel.add(BOX_Radio, BorderLayout.WEST);
      LStPanel.add(PG_Radio, BorderLayout.CENTER);
      BOX_Radio.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e){
              selectRadio(true);
          }
      });
      PG_Radio.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent e){
              selectRadio(false);
          }
      });
      BOX_Radio.setSelected(true);
      RadioFlg = true;
      return LStPanel;
  }

  /**
   * Switching units when the current marks are partial asks whether to discard them. It compares
   * the number of applied entries with the total number of indexes over all types. For example,
   * types with 3 and 5 indexes give s = 8; after one row is released the list holds 7, and the
   * prompt appears.
   */
  private void selectRadio(boolean isBox)
  {
      if(!super.getDoing()) return;
      if(RadioFlg == isBox) return;
      try {
          RJCom.waitCursor(this);
          // 現在の実行対象の単位をチェック
          int s = 0;
          for(int i = 0; i < getTypeComb().getItemCount();i++)
          {
            s = s + this.supplier.getPGIndex(i).length;
          }
          if(ApplyData.getApplyList().size() != s)
          {
              String COM_BTN_CAP[] = {RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL};
              if(RJComDialog.show(this,RJCom.getMsg(RJDataControl.getDataControl(),3010,69029),0,COM_BTN_CAP,COM_BTN_CAP[0])==0)
              {
                  // On OK the marks are reset to the full set and the table is rebuilt in the
                  // newly chosen unit.
                  ApplyData.clrData();
                  setAllData();
                  initItem();
              }
              else
              {
                  // NG
                  if(isBox) {
                    // On cancel the previously active radio is selected again and the table is
                    // left as it was. Because RadioFlg is then recomputed from BOX_Radio, it keeps
                    // its old value.
                    this.PG_Radio.setSelected(true);
                    this.PG_Radio.setFocusPainted(true);
                  }else {
                    this.BOX_Radio.setSelected(true);
                    this.BOX_Radio.setFocusPainted(true);
                  }
              }
          }
          else
          {
             initItem();
          }
          if(BOX_Radio.isSelected())
          {
              RadioFlg = true;
          }
          else
          {
              RadioFlg = false;
          }
      }
      catch (Exception e)
      {
          // Any exception here is reduced to a fixed message. The finally block still restores the
          // default cursor.
          System.out.println("selectRadio Exception");
      }
      finally
      {
        RJCom.defCursor(this);
      }

  }

    /**********************
     *** ＧＵＩ (一覧部パネル)
     *** 引  数:なし
     *** 戻り値:JPanel
     **********************/
  private JPanel getTablePanel()
    {
        //新規にJPanelのインスタンスを作る。
        JPanel cP = getComPanel();
        // 一覧パネルの設定
        cP.add(getTableList(), BorderLayout.CENTER);
        return cP;

    }

    /**********************
     *** ＧＵＩ (一覧パネル)
     *** 引  数:なし
     *** 戻り値:JPanel
     **********************/
  private JPanel getTableList()
    {


        //新規にJPanelのインスタンスを作る。
        JPanel cPnl = getComPanel();
        //背景色を設定する。
          cPnl.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
          //スクロールボーダーパネルを加える。
          cPnl.add(getTblScrollPane(),BorderLayout.CENTER);
          return cPnl;
    }

    /**
     *  一覧テーブル スクロールボーダーパネル
     */
  private JScrollPane getTblScrollPane(){
        JScrollPane tblScrollPane = new JScrollPane();
      tblScrollPane.setBackground(RJcGuide.color("CVS/COMclrWhite"));
      // 水平スクロールバー
      tblScrollPane.getHorizontalScrollBar().setValue(0);
      // Horizontal scrolling and header dragging both call tblHeadValueChanged. That keeps the
      // header's preferred width equal to the table's current width.
      tblScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
          public void adjustmentValueChanged(AdjustmentEvent e){
            tblHeadValueChanged();
          }
      });
      // テーブル
        tblScrollPane.getViewport().add(getTbl(), null);
        return tblScrollPane;
  }

  /**
   *  一覧テーブル
   */
  private JTable getTbl()
  {
    if(PGTbl == null){
      PGTbl = new JTable();
      PGTbl.setBackground(RJcGuide.color("CVS/COMclrWhite"));
      // ヘッダー変更不可
      JTableHeader head = PGTbl.getTableHeader();
                  // Column reordering is disabled because setTblInfo always reads the hidden row
                  // object from view column 0.
                  head.setReorderingAllowed(false);
      Dimension hDim = head.getPreferredSize();
      hDim.height = 16;
      hDim.width = 0;
      head.setPreferredSize(hDim);
      for (int i = 0; i < RJCVSMacro.FORMATALLDLG_COLUMN_SIZE.length;i++) {
          hDim.width = hDim.width + RJCVSMacro.FORMATALLDLG_COLUMN_SIZE[i];
      }
      head.addMouseListener(new MouseAdapter() {
          @Override
          public void mouseClicked(MouseEvent evt){
            tblHeaderClicked(evt);
          }
      });
      head.addMouseMotionListener(new MouseMotionAdapter() {
          public void mouseDragged(MouseEvent evt){
            tblHeadValueChanged();
          }
      });
      // 複数選択
      ListSelectionModel selectionModel = PGTbl.getSelectionModel();
      // Multiple interval selection lets Set and Release apply to several rows in one call.
      selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    return PGTbl;

  }

  public void Set_Click()
    {
        setTblInfo(true);
    }

  public void Relase_Click()
    {
        setTblInfo(false);
    }

  // 各種アイテム設定
    private void initItem()
    {

        // The guard together with clearing the flag prevents the combo and radio events raised
        // during a rebuild from starting a nested rebuild. A selected index of -1, meaning an
        // empty combo, skips all work.
        if(!super.getDoing()) return;
        try
        {
            super.setDoing(false);
            RJCom.waitCursor(this);
            int t = this.getTypeComb().getSelectedIndex();
            if(t >= 0)
            {
                Robj_interface_RJiPGIndex[] idx = this.supplier.getPGIndex(t);
                // テーブル設定
                if(BOX_Radio.isSelected())
                {
                 settingTbl_BOX(idx);
                }
                else
                {
                 settingTbl_PG(idx);
                }
                // ＯＫボタンの状態。
                if(ApplyData.getApplyData().size() > 0)
                {
                    OKBtn.setEnabled(true);
                }
                else
                {
                    OKBtn.setEnabled(false);
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("initItem-Excception");
        }
        finally {
        RJCom.defCursor(this);
        super.setDoing(true);
        }
    }

    final void tblHeadValueChanged()
    {
        JTableHeader head = getTbl().getTableHeader();
        Dimension s = getTbl().getSize();
        Dimension d = head.getPreferredSize();
        // A table width of 0 (not yet laid out) leaves the header size unchanged.
        if(s.width > 0)
        {
                d.width = s.width;
                head.setPreferredSize(d);
        }
    }

    // BOX一覧を設定します。
    private void settingTbl_BOX(Robj_interface_RJiPGIndex idx[])
    {
    // Each row is one run of consecutive indexes sharing a box name. The run list is stored as the
    // hidden object of column 0, and setTblInfo reads it back to mark every index in the box. The
    // action column is judged from the run's first index only.
    Object[] colNames = {"Box",RJcGuide.text("CVS/FMTALL_ACT1")};
    RJComCellDat[][] aList = null;
    // BOX単位のデータを作成する。
    ArrayList bList = getBoxList(idx);
    aList = new RJComCellDat[bList.size()][colNames.length];
    for(int i = 0; i < bList.size();i++)
    {
        ArrayList oList = (ArrayList)bList.get(i);
        Robj_interface_RJiPGIndex obj = (Robj_interface_RJiPGIndex)oList.get(0);
        String bName = RJCVSComUty.getBoxName(obj.getIFB4(),obj.getIPG());
        aList[i][0] = new RJComCellDat(bName,0,16);
        aList[i][0].setSortAttr(1);
        aList[i][0].setInVisibleObject(oList);
        aList[i][1] = new RJComCellDat(getTblPr(obj),0,16);
        aList[i][1].setSortAttr(0);
    }
    setTableInfo(aList,colNames);
    }

    // Parity-Group一覧を設定します。
    private void settingTbl_PG(Robj_interface_RJiPGIndex idx[])
    {
    // One row per index, with the index itself stored as the hidden object of column 0.
    Object[] colNames = {RJcGuide.text("COMMON/ParityGroup"),RJcGuide.text("CVS/FMTALL_ACT1")};
    RJComCellDat[][] aList = null;
    // Parity-Group単位のデータを作成する。
    int t = idx.length;
    aList = new RJComCellDat[t][colNames.length];
    for(int i = 0; i < t ;i++)
    {
        aList[i][0] = new RJComCellDat(getPGName(idx[i]),0,16);
        aList[i][0].setSortAttr(1);
        aList[i][0].setInVisibleObject(idx[i]);
        aList[i][1] = new RJComCellDat(getTblPr(idx[i]),0,16);
        aList[i][1].setSortAttr(0);
    }
    setTableInfo(aList,colNames);
    }

    /**
     * Each call installs a fresh model, so the previous rows and selection are discarded.
     * FORMATALLDLG_COLUMN_SIZE must have an entry for every column, which is two in both table
     * layouts.
     */
    private void setTableInfo(RJComCellDat[][] aList,Object[] colNames)
    {

      final RJComTblCRenderer cRender = new RJComTblCRenderer(); // RJComTblCRendererの生成
      // 値セット
      RJComEETableModel dtm = new RJComEETableModel();
      dtm.setColumnCount(colNames.length);
      dtm.setRowCount(aList.length);
      dtm.setDataVector(aList, colNames);
      getTbl().setModel(dtm);
      // カラム制御
      DefaultTableColumnModel cModel =(DefaultTableColumnModel)getTbl().getColumnModel();
      Vector<Integer> cVec = null;
      for (int i = 0; i < colNames.length; i++)
      {
          TableColumn col = cModel.getColumn(i);
          col.setCellRenderer(cRender);
          col.setPreferredWidth(RJCVSMacro.FORMATALLDLG_COLUMN_SIZE[i]);
      }
    }

    /**
     * Applies flg to every index behind the selected rows for the currently selected type. A box
     * row expands to all indexes in its run. The flag is restored before initItem, which would
     * otherwise return without redrawing the action column or updating OK.
     */
    public void setTblInfo(boolean flg)
    {
        if(!super.getDoing()) return;
        super.setDoing(false);
        int[] rows = getTbl().getSelectedRows();
        Robj_interface_RJiPGIndex idx = null;
        int t = getTypeComb().getSelectedIndex();
        for(int i = 0; i < rows.length; i++)
        {
            int r = rows[i];
            RJComCellDat cDat = (RJComCellDat)getTbl().getValueAt(r,0);
            if(BOX_Radio.isSelected())
            {
            ArrayList a = (ArrayList)cDat.getInVisibleObject();
            for(int j = 0; j < a.size();j++)
            {
                    idx = (Robj_interface_RJiPGIndex)a.get(j);
                    ApplyData.setApplyData(t,idx,flg);
            }
            }
            else
            {
                    idx = (Robj_interface_RJiPGIndex)cDat.getInVisibleObject();
                    ApplyData.setApplyData(t,idx,flg);
            }

        }
        super.setDoing(true);
        initItem();
    }


    /**
     * Returns the current action text only where the supplier's wkPGIdx entry for this fb4/pg pair
     * is true, and an empty string otherwise.
     */
    private String getTblPr(Robj_interface_RJiPGIndex idx)
    {
        String str = "";
        if(this.supplier.wkPGIdx[idx.getIFB4()][idx.getIPG()])
        {
            str = ApplyData.getSAction();
        }
        return str;
    }

    private String getPGName(Robj_interface_RJiPGIndex idx)
    {
        String pgName = RJCVSComUty.getPGName(idx.getIFB4(),idx.getIPG(),0);
        // Truncates from "RAID-" only when it appears after position 0. For example, "PG01 RAID-5"
        // becomes "PG01 ", while a name starting with "RAID-" is kept whole.
        if(pgName.indexOf("RAID-") > 0)
        {
            pgName = pgName.substring(0,pgName.indexOf("RAID-"));
        }
        return pgName;

    }

    // BOXの一覧リスト取得
    private ArrayList getBoxList(Robj_interface_RJiPGIndex idx[])
    {
        ArrayList oList = new ArrayList();
        ArrayList bList = new ArrayList();
        String oBoxName = "";
        for(int i = 0; i < idx.length;i++)
        {
          String bName = RJCVSComUty.getBoxName(idx[i].getIFB4(),idx[i].getIPG());

          if(oBoxName.equals(bName))
          {
               // 同じ
               bList.add(idx[i]);
          }
          else
          {
               // 違う
               bList = new ArrayList();
               bList.add(idx[i]);
               oBoxName = bName;
               oList.add(bList);
          }
        }
        return oList;
    }

  /**
   * True only after OK closed the dialog with status 6 and at least one entry is still applied.
   */
  public boolean chkSts()
  {
      boolean f = false;
      if(getIDlgStatus() == 6 &&  ApplyData.getApplyData().size() > 0)f = true;
      return f;
  }

  /**
   * Delegates to ApplyData to build the data the caller sends.
   */
  public SetLDEVFormatAll getApplyData_RMI()
  {
      return ApplyData.getApplyData_RMI();
  }

  public int getApplySts()
  {
      return ApplyData.getApplySts();
  }

  /**
   * Pressing Ctrl, Shift and Alt together with a right click adds three extra actions and two
   * extra types. Each qualifying click appends them again. The new types take positions 2 and
   * onward, which the getItemCount loops in setAllData and selectRadio then include.
   */
  public MouseListener createHiddenCommandMouseListener()
  {
      return new MouseAdapter() {
          public void mouseClicked(MouseEvent e)
          {
              int onkey = e.getModifiers();
              if((onkey & InputEvent.CTRL_MASK) > 0 && (onkey & InputEvent.SHIFT_MASK) > 0 && (onkey & InputEvent.ALT_MASK) > 0    //コントロールキー・シフトキー・アルトキーが、同時に押されていること
              && SwingUtilities.isRightMouseButton(e))  //マウスの右ボタンを押していること。
              {
                  getActionComb().addItem(RJcGuide.text("CVS/MENUBRK"));//ブレイク
                  getActionComb().addItem(RJcGuide.text("CVS/MENURES"));
                  getActionComb().addItem("Format Stop");
                  getTypeComb().addItem(RJcGuide.text("CVS/QS"));
                  getTypeComb().addItem(RJcGuide.text("CVS/AOU"));
              }
          }
      };
  }

}
