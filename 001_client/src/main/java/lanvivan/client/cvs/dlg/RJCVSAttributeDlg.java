/*
 * Shows one wizard step as a dialog: a table with one row per entry in the make-data LDEV list,
 * showing number, LDEV, emulation, capacity and option, above a checkbox and Back/Next/Cancel
 * controls. The public Set and Release handlers write option 6 or 0 into the list entries behind
 * the selected rows, and Set asks for confirmation first. Each change then rebuilds the whole
 * table from the list through settingTbl and setTableInfo. The checkbox starts from one make-data
 * flag and is written to another on Next. Back and Next only choose the dialog status passed to
 * the base class.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.data.RJCVSApplyLDEVInfo;
import lanvivan.client.cvs.data.RJCVSMakeData;
import lanvivan.client.data.RJDataControl;

/**
 * Rows are tied back to list entries only through the number cell in column 0. Any edit to the
 * table layout must keep that cell as the 1-based list position.
 */
public class RJCVSAttributeDlg extends RJCVSDlg 
                                      implements RJCVSMacro
{
  /**
   * Builds the content first and only then hands the frame to the base class init. Any exception
   * is printed and swallowed, so the constructor always returns, possibly with a half-built
   * dialog.
   */
  public RJCVSAttributeDlg(Frame frame,String title,RJCVSMakeData MakeData)
  {
    super(frame,600,500,title,MakeData);
    // Order matters here: jbInit reads getMakeData(), so the base constructor must already have
    // stored MakeData.
    try {
      jbInit();
      super.init(frame);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /*--------------------------------------*/
  /*  Default Constructer                 */
  /*--------------------------------------*/
  public RJCVSAttributeDlg()
  {
    // Delegates with a null frame, title and make data.
    this(null,null,null);
  }
  /*--------------------------------------*/
  /* ＧＵＩのＯＢＪＥＣＴ初期化          */
  /*--------------------------------------*/
  private void jbInit()
  {
    // Switches the base-class doing flag off while the panels are added and back on afterwards,
    // before the first table fill.
    super.setDoing (false);
    this.getContentPane().add(getJMainPanel(),null);
    super.setDoing (true);
    // Fills the table once at startup, so the dialog opens with the current LDEV list.
    clrInfomation();
  }
  /*********************************************************************/
  /* Main Panel                                                        */
  /*********************************************************************/
  private JPanel getJMainPanel()
  {
    // Header, table and buttons are stacked with BorderLayout, so only the centre table grows when
    // the dialog is resized.
    JPanel jpanel = new JPanel();
    jpanel.setLayout(new BorderLayout());
    jpanel.add(getJNorthPanel(),BorderLayout.NORTH);
    jpanel.add(getJCenterPanel(),BorderLayout.CENTER);
    jpanel.add(getBtnPanel(),BorderLayout.SOUTH);
    
    return jpanel;
  }
  /*********************************************************************/
  /* ボタンパネルの作成                                                */
  /*********************************************************************/
  private JPanel getBtnPanel() 
  {
    JPanel btnPanel = new JPanel();
    btnPanel.setLayout(new BorderLayout());
    btnPanel.add(getJBtnPanel_N(),BorderLayout.NORTH);
    btnPanel.add(getJBtnPanel_C(),BorderLayout.CENTER);
    btnPanel.add(getJBtnPanel_S(),BorderLayout.SOUTH);
    return btnPanel;
  }
  /*********************************************************************/
  /* ボタンパネル(North)の作成                                         */
  /*********************************************************************/
  private JPanel getJBtnPanel_N() 
  {
    // The checkbox sits in a left-aligned row, and its two explanation labels stack below it as
    // CENTER and SOUTH.
    JPanel btnPanel_N = new JPanel();
    btnPanel_N.setLayout(new BorderLayout());
    JPanel cBoxPanel_N = new JPanel();
    FlowLayout fl = new FlowLayout();
    fl.setAlignment(FlowLayout.LEFT);
    cBoxPanel_N.setLayout(fl);
    cBoxPanel_N.add(getChkBox(),null);

    btnPanel_N.add(cBoxPanel_N,BorderLayout.NORTH);
    btnPanel_N.add(getCHKBoxLBL1(),BorderLayout.CENTER);
    btnPanel_N.add(getCHKBoxLBL2(),BorderLayout.SOUTH);
    return btnPanel_N;
  }
  /*********************************************************************/
  /* 属性考慮チェックボックスの作成                                    */
  /*********************************************************************/
  private JCheckBox getChkBox() 
  {
    // Created lazily, so repeated calls return the same box and a later call never resets the
    // user's choice.
    if(ShowCheckBox == null) {
      ShowCheckBox = new JCheckBox();
      ShowCheckBox.setOpaque(false);
      ShowCheckBox.setForeground(RJcGuide.color("CVS/COMclrBlack"));
      ShowCheckBox.setFont(RJComFont.labelFont);
      ShowCheckBox.setText(RJcGuide.text("CVS/WarningDlgChkTitle"));
      // The initial state comes from isBAttriFlg_Detail, but NextInformation stores the result
      // through setBAttriFlg, a different accessor.
      ShowCheckBox.setSelected(getMakeData().isBAttriFlg_Detail());
    }
    return ShowCheckBox;
  }
  /*********************************************************************/
  /* チェックボックス説明ラベル1                                       */
  /*********************************************************************/
  private JLabel getCHKBoxLBL1() 
  {
    // The seven leading spaces indent the text so it lines up under the checkbox label rather than
    // under the box itself.
    JLabel label = new JLabel("       " + 
                              RJcGuide.text("CVS/ATTRI_LBL1"));
    label.setFont(RJComFont.labelFont);
    label.setForeground(RJcGuide.color("CVS/COMclrBlack"));
    label.setOpaque(false);
    // A preferred width of 0 leaves the width to BorderLayout, while the height stays fixed at 20
    // pixels.
    label.setPreferredSize(new Dimension(0,20));
    return label;
  }
  /*********************************************************************/
  /* チェックボックス説明ラベル2                                       */
  /*********************************************************************/
  private JLabel getCHKBoxLBL2() 
  {
    JLabel label = new JLabel("       " + 
                              RJcGuide.text("CVS/ATTRI_LBL2"));
    label.setFont(RJComFont.labelFont);
    label.setForeground(RJcGuide.color("CVS/COMclrBlack"));
    label.setOpaque(false);
    label.setPreferredSize(new Dimension(0,20));
    return label;
  }
  /*********************************************************************/
  /* ボタンパネル(Center)の作成                                        */
  /*********************************************************************/
  private JPanel getJBtnPanel_C() 
  {
    JPanel jP = new JPanel();
    FlowLayout fl = new FlowLayout();
    fl.setAlignment(FlowLayout.RIGHT);
    jP.setLayout(fl);
    jP.add(getSetBtn(), null);
    jP.add(getRelBtn(), null);
    return jP;
  }
  /*********************************************************************/
  /* ボタンパネル(South)の作成                                         */
  /*********************************************************************/
  private JPanel getJBtnPanel_S() 
  {
    JPanel jPSouth = new JPanel();
    FlowLayout fl = new FlowLayout();
    fl.setAlignment(FlowLayout.RIGHT);
    jPSouth.setLayout(fl);
    jPSouth.add(getBackBtn(), null);
    jPSouth.add(getNextBtn(), null);
    jPSouth.add(getCancelBtn(), null);
    return jPSouth;
  }
  /*********************************************************************/
  /* North Panel                                                       */
  /*********************************************************************/
  private JPanel getJNorthPanel()
  {
    JPanel jpnorth = new JPanel();
    jpnorth.setLayout(new BorderLayout());
    //North
    jpnorth.add(getJTitlePanel(),BorderLayout.NORTH);
    //South
    jpnorth.add(getJTblTitlePanel(),BorderLayout.SOUTH);
    jpnorth.add(getJVDEVPanel(),BorderLayout.CENTER);

    return jpnorth;
  }
  /*********************************************************************/
  /* Center Panel                                                       */
  /*********************************************************************/
  private JPanel getJCenterPanel()
  {
    JPanel JCPanel = new JPanel();
    JCPanel.setLayout(new BorderLayout());
    JCPanel.add(getTablePanel(),BorderLayout.CENTER);
    
    return JCPanel;
  }
  /*********************************************************************/
  /* [システムディスクディテール]タイトルパネルの作成                  */
  /*********************************************************************/
  private JPanel getJTblTitlePanel()
  {
    JPanel jP = getComPanel();
    jP.add(getJTblTitleLabel(),BorderLayout.CENTER);
    return jP;
  }
  /*********************************************************************/
  /* [システムディスクディテール]タイトルの作成                        */
  /*********************************************************************/
  private JLabel getJTblTitleLabel()
  {
    // Builds the coloured caption bar that sits directly above the table.
    JLabel JL = new JLabel(RJcGuide.text("CVS/SYSDISKSET"));
    JL.setFont(RJComFont.labelFont);
    JL.setBackground(RJcGuide.color("CVS/COMclrEspBlue1"));
    JL.setForeground(RJcGuide.color("CVS/COMclrWhite"));
    JL.setOpaque(true);
    // Fixes the bar at 30 pixels high and lets the layout stretch it across the width.
    JL.setPreferredSize(new Dimension(0,30));

    return JL;
  }
  /*********************************************************************/
  /* テーブル領域の作成                                                */
  /*********************************************************************/
  private JPanel getTablePanel()
  {
    JPanel jP = getComPanel();
    jP.add(getTableList(),BorderLayout.CENTER);

    return jP;
  }
  /*********************************************************************/
  /* 条件選択テーブル                                                  */
  /*********************************************************************/
  private JPanel getTableList()
  {
    JPanel jP = getComPanel();
    jP.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
    jP.add(getTblScrollPane(),BorderLayout.CENTER);

    return jP;
  }
  /*********************************************************************/
  /* [システムディスクディテール]テーブルスクロールパネル              */
  /*********************************************************************/
  private JScrollPane getTblScrollPane()
  {
    JScrollPane VDEV_Scroll = new JScrollPane();
    VDEV_Scroll.setBackground(RJcGuide.color("CVS/COMclrWhite"));
    VDEV_Scroll.getHorizontalScrollBar().setValue(0);
    // Horizontal scrolling resizes the table header to the table's current width, so the two stay
    // aligned.
    VDEV_Scroll.getHorizontalScrollBar().addAdjustmentListener(
                           new AdjustmentListener(){
      public void adjustmentValueChanged(AdjustmentEvent e)
      {
        tblHeadValueChanged();
      }
    });
    VDEV_Scroll.getViewport().add(getTbl(),null);
    
    return VDEV_Scroll;
  }
  /*********************************************************************/
  /* [システムディスクディテール]テーブルの作成                        */
  /*********************************************************************/
  private JTable getTbl()
  {
    // Built once. Later calls, including those from listeners and settingTbl, reuse this instance
    // and its listeners.
    if(LDEVTbl == null) {
      LDEVTbl = new JTable();
      LDEVTbl.setBackground(RJcGuide.color("CVS/COMclrWhite"));
      JTableHeader th = LDEVTbl.getTableHeader();
      // Columns can't be dragged into a new order, so the five columns always appear in the order
      // settingTbl defines.
      th.setReorderingAllowed(false);
      Dimension th_dim = th.getPreferredSize();
      // The height is fixed at 16. The width is zeroed and then rebuilt as the sum of the
      // configured column widths, e.g. widths 50 and 100 give 150.
      th_dim.height = 16;
      th_dim.width = 0;
      th.setPreferredSize(th_dim);

      // Adds up the same per-column widths that setTableInfo applies to each column.
      for(int i=0;i < ATTRIBUTEDLG_COLUMN_SIZE.length;i++) {
        th_dim.width += ATTRIBUTEDLG_COLUMN_SIZE[i];
      }
      
      // Header clicks go to tblHeaderClicked in the base class.
      th.addMouseListener(new MouseAdapter()
      {
        public void mouseClicked(MouseEvent e){
          tblHeaderClicked(e);
        }
      });
      // Dragging on the header, for example to resize a column, re-syncs the header width with the
      // table.
      th.addMouseMotionListener(new MouseMotionAdapter()
      {
        public void mouseDragged(MouseEvent e){
          tblHeadValueChanged();
        }
      });
      // Allows several separate row ranges to be selected, so Set and Release can act on many
      // entries at once.
      LDEVTbl.getSelectionModel().setSelectionMode(
                                  ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }
    return LDEVTbl;
  }
  /*-----------*/
  /* CLEAR     */
  /*-----------*/
  private void clrInfomation() {
    // Clearing just rebuilds the table from the current list; there is no other state to reset.
    settingTbl();
  }
  /***********************************************************************/
  /* 横幅関連                                                            */
  /***********************************************************************/
  final void tblHeadValueChanged()
  {
    JTableHeader head = getTbl().getTableHeader();
    Dimension tblDim = getTbl().getSize();
    Dimension thDim  = head.getPreferredSize();
    // Before layout the table width is 0. Skipping that case keeps the header from being set to
    // zero width.
    if(tblDim.width > 0) {
      thDim.width = tblDim.width;
      head.setPreferredSize(thDim);
    }
  }
  /*-----------*/
  /* Set Click */
  /*-----------*/
  public void Set_Click()
  {
    // The confirmation appears only when rows are selected. With none selected, nothing changes
    // and the table is simply rebuilt.
    int sr[] = getTbl().getSelectedRows();
	if(sr.length > 0)
	{
		// Any answer other than index 0 (OK), including Cancel or closing the dialog, returns
		// before any entry is changed.
		Object sr_C[] = { RJComUty.CAPTION_MSG_OK,
		  			   RJComUty.CAPTION_MSG_CANCEL };
		if(RJComDialog.show(this,
						RJCom.getMsg(RJDataControl.getDataControl(),3010,69045),
		 			0,
		 			sr_C,sr_C[0])
		   != 0) return;
	}
    // Walks the selection from the last row to the first. Each row is handled on its own, so the
    // order does not change the result.
    for(int ii=sr.length-1;ii >= 0;ii--) {
      int si = sr[ii];
      // Reads the number written into column 0 by settingTbl. Parsing "3" and subtracting 1 gives
      // list index 2.
      String Num_Pr = 
             (String)(((RJComCellDat)((RJComEETableModel)
                      getTbl().getModel()).getValueAt(si,0)).getUserObject());

      // Scans the whole list for the one index that matches, so a number outside the list changes
      // nothing.
      for(int i=0;i < getMakeData().getLDEVList().size();i++) {
        if(i == Integer.parseInt(Num_Pr)-1){
          ((RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i)).setIOption(6);
        }
      }
    }
    // Replaces the table model so the Option column shows the new values.
    settingTbl();
  }
  /*-----------*/
  /* Relase Click */
  /*-----------*/
  public void Relase_Click()
  {
    // Same row-to-entry mapping as Set_Click, but there is no confirmation step and the option
    // goes back to 0.
    int sr[] = getTbl().getSelectedRows();
    for(int ii=sr.length-1;ii >= 0;ii--) {
      int si = sr[ii];
      String Num_Pr = 
             (String)(((RJComCellDat)((RJComEETableModel)
                      getTbl().getModel()).getValueAt(si,0)).getUserObject());

      for(int i=0;i < getMakeData().getLDEVList().size();i++) {
        if(i == Integer.parseInt(Num_Pr)-1){
          ((RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i)).setIOption(0);
        }
      }
    }
    // Rebuilds the table so the reset option values appear.
    settingTbl();
  }
  /*-----------*/
  /* Next Click */
  /*-----------*/
  public boolean NextInformation() {
  // Saves the checkbox state before the status changes, so the next step sees the user's choice.
  getMakeData().setBAttriFlg(getChkBox().isSelected());

  // Always moves to status 5 and always reports success, because this step has nothing to
  // validate.
  super.setIDlgStatus(5);
    return true;
  }
  /*-----------*/
  /* Back Click */
  /*-----------*/
  public void BackInformation() {
    // Goes back to status 3 when getSSID_NOTSET has any entries, and to status 2 otherwise.
    if(getMakeData().getSSID_NOTSET().size() > 0) {
      super.setIDlgStatus(3);
    } else {
      super.setIDlgStatus(2);
    }
  }
  /*---------*/
  /* SettingTbl */
  /*---------*/
  private void settingTbl() {
    Object[] tbl_title = {RJcGuide.text("COMMON/Number"),
                          RJcGuide.text("COMMON/LDKC_CU_LDEV"),
                          RJcGuide.text("COMMON/Emulation"),
                          RJcGuide.text("COMMON/Capacity_Caption"),
                          RJcGuide.text("CVS/OPTION")};
    // There is one row per LDEV list entry and one column per title, five in all.
    RJComCellDat[][] tbl_obj = null;

    if(getMakeData().getLDEVList().size() > 0) {
      tbl_obj = new RJComCellDat[getMakeData().getLDEVList().size()]
                                [tbl_title.length];

      for(int i=0;i < getMakeData().getLDEVList().size();i++) {
        RJCVSApplyLDEVInfo LDEV_Info = (RJCVSApplyLDEVInfo)getMakeData().getLDEVList().get(i);

        // The number column holds the 1-based list position as a string. Set_Click and
        // Relase_Click parse it back into a list index.
        tbl_obj[i][0] = new RJComCellDat(Integer.toString(i+1),
                                         0,
                                         16);
        tbl_obj[i][0].setSortAttr(1);

        tbl_obj[i][1] = new RJComCellDat(LDEV_Info.getLDEVPr(),
                                         0,
                                         16);
        tbl_obj[i][1].setSortAttr(0);

        tbl_obj[i][2] = new RJComCellDat(LDEV_Info.getEmuPr(),
                                         0,
                                         16);
        tbl_obj[i][2].setSortAttr(0);

        // Capacity is the only cell created with 32 and the only one given a separate sort value,
        // taken from getLSortUserMAXLBA(i).
        tbl_obj[i][3] = new RJComCellDat(LDEV_Info.getCapPr(),
                                         0,
                                         32);
        // Sorting by capacity uses this value instead of the displayed text.
        tbl_obj[i][3].setSortValue(LDEV_Info.getLSortUserMAXLBA(i));
        tbl_obj[i][3].setSortAttr(2);

        tbl_obj[i][4] = new RJComCellDat(LDEV_Info.getOptionPr(),
                    0,
                    16);
        tbl_obj[i][4].setSortAttr(0);

      }
    } else {
      // An empty list gives a zero-size array, so the table shows no rows.
      tbl_obj = new RJComCellDat[0][0];
    }
    // Each fill replaces the model completely rather than updating the existing one.
    setTableInfo(tbl_obj,tbl_title);
  }
  /*-----------*/
  /* SetTblInfo */
  /*-----------*/
  private void setTableInfo (RJComCellDat[][] tbl_obj,Object[] tbl_title)
  {
    // A new renderer and a new model are created on every refresh. They are shared by all columns
    // of this fill only.
    RJComTblCRenderer tbl_render = new RJComTblCRenderer();
    RJComEETableModel dtm = new RJComEETableModel();

    // The column and row counts are set from the titles and the data before the data vector is
    // loaded.
    dtm.setColumnCount(tbl_title.length);
    dtm.setRowCount(tbl_obj.length);
    dtm.setDataVector(tbl_obj,tbl_title);

    // Setting a new model makes JTable recreate its columns, which is why the renderer and widths
    // are applied again below.
    getTbl().setModel(dtm);
    DefaultTableColumnModel dtcm = 
      (DefaultTableColumnModel)getTbl().getColumnModel();

    // The loop runs over the titles, so ATTRIBUTEDLG_COLUMN_SIZE needs at least five entries.
    for (int i=0;i < tbl_title.length;i++) {
      TableColumn tc = dtcm.getColumn(i);
      tc.setCellRenderer(tbl_render);
      // These are the same widths that were summed into the header width in getTbl.
      tc.setPreferredWidth(RJCVSMacro.ATTRIBUTEDLG_COLUMN_SIZE[i]);
    }
  }

  /**
   * Created on first use by getTbl, and its model is replaced on every settingTbl.
   */
  private JTable     LDEVTbl;           //[システムディスクディテール]テーブル
  /**
   * Created on first use by getChkBox, and read back in NextInformation.
   */
  private JCheckBox  ShowCheckBox;      //属性考慮
}
