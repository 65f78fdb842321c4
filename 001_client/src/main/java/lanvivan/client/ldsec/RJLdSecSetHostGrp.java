/*
 * Swing panel for editing host group names: a table lists the names loaded from RJLdSecDataCtrl,
 * followed by names added or renamed here; an input field supplies new names, and a popup menu
 * deletes rows. Three lists hold the state between events: alDisp for loaded names still
 * unchanged, alPreGrp for pending names, and alSec for SecGrpInf records that tie a rename or
 * delete to the security groups linked to the old name. Each handler checks input, updates these
 * lists and calls initDisplay, which rebuilds the table and button states from them. OK calls
 * setData, which merges the lists with DataCtrl's current host and security groups and stores the
 * results as preset data. DataCtrl must be set before jbInit, since every color, label and the
 * initial load come from it.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;

// ホストグループ設定画面用クラス
public class RJLdSecSetHostGrp
    extends RJComPanel
    implements ListSelectionListener, RJLdSecMacro ,RJLdSecSetInterface{
    // データ制御クラス
    RJLdSecDataCtrl DataCtrl;
    /**
     * Name to select when the table is rebuilt with position 0; initDisplay looks for it only
     * among the names in alDisp and otherwise leaves the first row selected.
     */
    String szSelGrp;
    // 追加・変更されたホストグループのデータ
    ArrayList alPreGrp = new ArrayList();
    // 現段階での表示する用のホストグループのデータ
    ArrayList alDisp = new ArrayList();
    // ホストグループに対するセキュリティグループのデータ
    ArrayList alSec = new ArrayList();
    // 既存のデータを表示する場合にはtrueにする
    boolean bRenew = true;
    // データが変更される際に使用
    boolean bChgData = false;

    // ホストグループ編集用リスト関係
    RJComTblCRenderer m_GrpRend = new RJComTblCRenderer();
    /**
     * Filled by makeTableNoColumn on every rebuild; rows for pending names are then appended to it
     * with addRow.
     */
    RJComEETableModel m_GrpMdl = new RJComEETableModel();
    MouseListener grpListener;

    JPanel TOne = new JPanel();
    JLabel TopTitle = new JLabel();
    JPanel m_CtrlPnl = new JPanel();
    JPanel m_TitlePnl = new JPanel();
    JPanel m_TablePnl = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JButton m_AddBtn = new JButton();
    JButton m_ChgBtn = new JButton();
    JButton m_OkBtn = new JButton();
    JButton m_CancelBtn = new JButton();
    JPanel m_TblTitlePnl = new JPanel();
    JLabel m_TblTitleLbl = new JLabel();
    JScrollPane m_TblScrPane = new JScrollPane();
    JTable m_GrpTbl = new JTable();
    JPanel m_EditLblPnl = new JPanel();
    JLabel m_InputLbl = new JLabel();
    JPanel m_EditPnl = new JPanel();
    RJComTextFieldEX m_InputEdit;
    JPopupMenu m_DelPop = new JPopupMenu();
    JMenuItem m_DelMenu = new JMenuItem();
    JPanel BasePnl = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    JPanel m_FieldPnl = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    Border border2;
    Border border3;

    public RJLdSecSetHostGrp() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Normal entry point: bRenew keeps its default true, so jbInit loads the current host groups
     * and fills the table before the constructor returns.
     */
    public RJLdSecSetHostGrp(RJLdSecDataCtrl dataCtrl,String szGrp) {
        super(dataCtrl.data);
        try {
            //項目インスタンス化
            DataCtrl = dataCtrl;
            szSelGrp = szGrp;
            //本体の初期化
            jbInit();
        } catch(Exception e) {
            //例外処理
            e.printStackTrace();
        }
    }

    /**
     * With bFlag false, jbInit only builds the widgets: no host groups are loaded and initDisplay
     * is not called, so alDisp stays empty and the table is not built here.
     */
    public RJLdSecSetHostGrp(RJLdSecDataCtrl dataCtrl,String szGrp,boolean bFlag)
    {
        try {
            //項目インスタンス化
            DataCtrl = dataCtrl;
            szSelGrp = szGrp;
            bRenew = bFlag;
            //本体の初期化
            jbInit();
        } catch(Exception e) {
            //例外処理
            e.printStackTrace();
        }
    }

    /**
     * Builds the widget tree, then registers listeners, and only then loads data. The selection
     * listener must be attached before initDisplay so that its first row selection reaches
     * valueChanged and copies the selected name into the input field.
     */
    void jbInit() throws Exception{
        // 表示位置情報のインスタンス項目の初期化
        border2 = BorderFactory.createEmptyBorder(2,4,2,4);
        border3 = BorderFactory.createEmptyBorder(2,8,2,4);
        // 表示位置情報の設定
        BasePnl.setLayout(borderLayout1);
        // 背景色設定
        BasePnl.setBackground(DataCtrl.st.DSEC_CLR_BG_EML.getColor());
        BasePnl.setBorder(border1);
        BasePnl.setPreferredSize(new Dimension(420,370));
        m_FieldPnl.setBorder(border1);
        m_FieldPnl.setOpaque(false);
        m_FieldPnl.setLayout(borderLayout6);

        // タイトルカラーを変更
        m_TitlePnl.setPreferredSize(new Dimension(420, 28));
        // With a null layout, TOne and TopTitle are placed only by their own setBounds values
        // inside the title strip.
        m_TitlePnl.setLayout(null);
        m_TitlePnl.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
        m_TitlePnl.setBorder(border2);
        TOne.setLayout(null);
        TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        TOne.setBounds(new Rectangle(4, 4, 12, 24));
        TopTitle.setText(DataCtrl.st.DSEC_DFHG_LBL_TITLE.getGuidance());
        TopTitle.setFont(RJComFont.dlgTitleFont);
        TopTitle.setBounds(new Rectangle(24, 4, 300, 24));
        TopTitle.setOpaque(true);
        TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
        TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
        m_CtrlPnl.setPreferredSize(new Dimension(420,255));
        m_CtrlPnl.setOpaque(true);
        m_CtrlPnl.setBorder(border2);
        m_CtrlPnl.setLayout(borderLayout2);
        m_CtrlPnl.setBounds(new Rectangle(0, 36, 450, 260));
        m_CtrlPnl.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
        m_EditPnl.setPreferredSize(new Dimension(420,56));
        m_EditPnl.setBorder(null);
        m_EditPnl.setLayout(borderLayout3);
        m_EditPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_EditPnl.setBounds(new Rectangle(152, 226, 264, 28));
        m_InputLbl.setPreferredSize(new Dimension(200,28));
        m_InputLbl.setFont(RJComFont.labelFont);
        m_InputLbl.setText(DataCtrl.st.DSEC_DFHG_LBL_EDIT.getGuidance());
        m_InputLbl.setBounds(new Rectangle(8, 0, 142, 28));
        m_InputLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
        m_InputLbl.setBorder(border3);
        m_InputLbl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        m_InputLbl.setOpaque(true);
        // 入力用編集フィールド
        m_InputEdit = new RJComTextFieldEX(true,true);
        m_InputEdit.setMaxLen(8);
        m_InputEdit.setText("");
        m_InputEdit.setBounds(new Rectangle(4, 2, 256, 24));
        m_TablePnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_TablePnl.setBounds(new Rectangle(0, 28, 416, 196));
        m_TablePnl.setLayout(borderLayout5);
        m_TablePnl.setOpaque(true);
        m_TablePnl.setBorder(border2);
        m_TblTitleLbl.setPreferredSize(new Dimension(200,28));
        m_TblTitleLbl.setFont(RJComFont.labelFont);
        m_TblTitleLbl.setText(DataCtrl.st.DSEC_DFHG_LBL_LIST.getGuidance());
        m_TblTitleLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
        m_TblTitleLbl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        m_TblTitleLbl.setBorder(border3);
        m_TblTitleLbl.setOpaque(true);
        m_FieldPnl.setBorder(border2);
        m_FieldPnl.setOpaque(false);
        m_FieldPnl.setLayout(borderLayout4);

        // テーブルカラム表示
        m_GrpTbl.setTableHeader(null);
        // Mouse events on the table go to a helper object built with a reference to this panel.
        m_GrpTbl.addMouseListener(new RJLdSecSetHostGrpClosure(this));

        // ボタンのアクションリスナー設定(表示関係)
        m_ChgBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_ChgBtn_actionPerformed(e);
            }
        });
        m_OkBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_OkBtn_actionPerformed(e);
            }
        });

        // メニュー項目の属性指定
        m_DelMenu.setFont(RJComFont.menuFont);
        m_DelMenu.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
        m_DelMenu.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
        m_DelMenu.setText(DataCtrl.st.DSEC_DFHG_MENU_DEL.getGuidance());
        // メニュー項目のアクションリスナー設定
        m_DelMenu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_DelMenu_actionPerformed(e);
            }
        });

        //表示位置情報の設定をUI画面にのせる
        BasePnl.add(m_TitlePnl,BorderLayout.NORTH);
        BasePnl.add(m_CtrlPnl,BorderLayout.CENTER);
        m_TitlePnl.add(TOne, null);
        m_TitlePnl.add(TopTitle, null);
        m_CtrlPnl.add(m_TblTitleLbl,BorderLayout.NORTH);
        m_CtrlPnl.add(m_TablePnl,BorderLayout.CENTER);
        m_TablePnl.add(m_TblScrPane,BorderLayout.CENTER);
        m_TblScrPane.add(m_GrpTbl, null);
        m_CtrlPnl.add(m_EditPnl,BorderLayout.SOUTH);
        m_EditPnl.add(m_InputLbl,BorderLayout.NORTH);
        m_EditPnl.add(m_FieldPnl,BorderLayout.CENTER);
        m_FieldPnl.add(m_InputEdit,BorderLayout.CENTER);
        m_TblScrPane.setBounds(new Rectangle(4, 4, 408, 188));
        m_TblScrPane.getViewport().add(m_GrpTbl, null);
        m_DelPop.add(m_DelMenu);
        // リスナの指定
        m_GrpTbl.getSelectionModel().addListSelectionListener(this);
        grpListener = new RJLdSecSetHostGrpClosure5(this);
        // 初回起動時はホストグループのデータを取得
        if(bRenew == true) {
            putLog("[DSEC]", "[SetHstGrp]", "jbInit:Start set Host Group." , 0);
            // ホストグループを取得
            RJDataDSHostGrp[] dshg = DataCtrl.getHostGrpInf();
            if(dshg != null) {
                for(int i=0; i<dshg.length; i++) {
                    // Only the names are kept; makeGrpInf fetches the full host group objects from
                    // DataCtrl again when OK is pressed.
                    alDisp.add(dshg[i].szGrpName);
                }
            }
            else {
                putLog("[DSEC]", "[SetHstGrp]", "jbInit:null HostGrp data." , 0);
                // A null alDisp is the failure signal. initDisplay shows error 7060 and disables
                // everything.
                alDisp = null;
            }
            // 画面表示
            initDisplay(0);
        }
    }

    // ホストグループに対するセキュリティグループの情報格納用クラス
    public class SecGrpInf {
        /**
         * One pending rename of a host group, kept in alSec. szBfrGrp is the name as DataCtrl
         * knows it; szAftGrp is the new name, or the null string when the group is deleted;
         * szSecGrp is a linked security group, or null when the group had none. A group with three
         * security groups gets three records. A group without any gets one record with szSecGrp
         * null, and makeGrpInf still uses that record to carry the group's hosts over to the new
         * name.
         */
        String szSecGrp;
        String szBfrGrp;
        String szAftGrp;
    }

    // データをテーブルに挿入
    public void initDisplay(int iPos) {
        // ホストグループのテーブルのカラムヘッダ取得
        String[] tblHst = DataCtrl.getDFHGHostGrpTblColumn();
        // テーブルのセルを作成
        RJRCCellDatExt[][] Exts;
        // ホストグループの指定がない場合
        if(szSelGrp == null || alDisp == null) {
            // A null alDisp means loading failed. The table is built with no rows of loaded names,
            // and after errEnd the later chgBtnStat call keeps Add, Change and Delete off, because
            // alDisp is null and nothing is selected.
            if(alDisp == null) {
                putLog("[DSEC]", "[SetHstGrp]", "initDisplay:null HostGrp data." , 0);
                DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
                errEnd();
                Exts = new RJRCCellDatExt [0][0];
            }
            else if(alDisp.size() == 0) {
                // No loaded names and no group to preselect give an empty table with Change and
                // Delete off; chgBtnStat still decides Add.
                putLog("[DSEC]", "[SetHstGrp]", "initDisplay:No HostGrp data." , 0);
                initMenuItem(false);
                m_ChgBtn.setEnabled(false);
                Exts = new RJRCCellDatExt [0][0];
            }
            else {
                // Each row gets one cell per header column, but only the first, the name, is
                // filled; loaded names are built with 0 as their second argument.
                Exts = new RJRCCellDatExt [alDisp.size()][tblHst.length];
                for(int i=0; i<alDisp.size(); i++) {
                    Exts[i][0] = new RJRCCellDatExt((String)alDisp.get(i),0,0);
                }
            }
        }
        else {
            // With a preselect name the rows are built from alDisp in the same way.
            Exts = new RJRCCellDatExt [alDisp.size()][tblHst.length];
            for(int i=0; i<alDisp.size(); i++) {
                Exts[i][0] = new RJRCCellDatExt((String)alDisp.get(i),0,0);
            }
        }
        // テーブル作成
        DataCtrl.comCtrl.makeTableNoColumn(m_GrpTbl,Exts,tblHst,m_GrpMdl,m_GrpRend,DataCtrl);

        // 追加データの存在確認
        if(alPreGrp.size() != 0) {
            // Pending names are appended after the loaded rows, so a name just added by Add is the
            // last row. Their cells are built with 1 where loaded rows pass 0, and bit 1 is also
            // ORed into their attribute, which sets them apart from the loaded rows.
            putLog("[DSEC]", "[SetHstGrp]", "initDisplay:Preset data available." , 0);
            RJRCCellDatExt[] dExt = new RJRCCellDatExt[tblHst.length];
            for(int i=0; i<alPreGrp.size(); i++) {
                String szTemp = (String)alPreGrp.get(i);
                dExt[0] = new RJRCCellDatExt(szTemp,1,0);
                int iAttr = dExt[0].getAttr();
                iAttr = iAttr|1;
                dExt[0].setAttr(iAttr);
                m_GrpMdl.addRow(dExt);
            }
            // 「OK」ボタンを有効にする
            m_OkBtn.setEnabled(true);
        }
        else if(bChgData == true) {
            // A rename or delete sets bChgData, which keeps OK enabled even when no pending names
            // remain, for example after deleting a loaded group.
            m_OkBtn.setEnabled(true);
        }
        else {
            // 「OK」ボタンを無効にする
            m_OkBtn.setEnabled(false);
        }
        // 各ボタンの状態を変更
        chgBtnStat();
        // 行を選択状態にする
        if(m_GrpTbl.getRowCount() != 0) {
            // Position 0 selects szSelGrp or the first row; any other value selects the last row.
            if(iPos == 0) {
                if(szSelGrp != null) {
                    for(int i=0; i<alDisp.size(); i++) {
                        if(((String)alDisp.get(i)).equals(szSelGrp)) {
                            m_GrpTbl.changeSelection(i,0,false,false);
                            break;
                        }
                        // Runs for each name that does not match, so row 0 stays selected unless a
                        // later name matches and replaces the selection; e.g. with szSelGrp "B"
                        // and names [A, B], row 0 is chosen first, then row 1.
                        m_GrpTbl.changeSelection(0,0,false,false);
                    }
                }
                else {
                    m_GrpTbl.changeSelection(0,0,false,false);
                }
            }
            else {
                m_GrpTbl.changeSelection(m_GrpTbl.getRowCount()-1,0,false,false);
            }
        }
    }

    /**
     * Puts the screen into its error state: all buttons and the delete item are turned off, then
     * Cancel is turned back on so the dialog can still be left.
     */
    public void errEnd() {
        // 全ボタンを無効
        initButton(false);
        // メニュー項目を無効
        initMenuItem(false);
        // 「キャンセル」ボタンを有効
        m_CancelBtn.setEnabled(true);
    }

    // ボタンの状態を設定
    public void initButton(boolean btnStat) {
        m_AddBtn.setEnabled(btnStat);
        m_ChgBtn.setEnabled(btnStat);
        m_CancelBtn.setEnabled(btnStat);
        m_OkBtn.setEnabled(btnStat);
    }

    // メニュー項目の状態を設定
    public void initMenuItem(boolean menuStat) {
        m_DelMenu.setEnabled(menuStat);
    }

    // ボタン等の状態を変化させる
    public void chgBtnStat() {
        // 64以上のグループは設定不可能
        if(alDisp == null || alPreGrp.size()+alDisp.size() >= 64) {
            // Add is off when loading failed or when loaded plus pending names reach 64; e.g. 60
            // loaded and 4 added gives 64 and disables it.
            m_AddBtn.setEnabled(false);
        }
        else {
            m_AddBtn.setEnabled(true);
        }
        // Change needs exactly one selected row. Delete is enabled for one row and turned off for
        // none, but with several rows its state is left as it was.
        if(m_GrpTbl.getSelectedRowCount() == 0) {
            m_ChgBtn.setEnabled(false);
            m_DelMenu.setEnabled(false);
        }
        else if(m_GrpTbl.getSelectedRowCount() > 1) {
            m_ChgBtn.setEnabled(false);
        }
        else {
            m_ChgBtn.setEnabled(true);
            m_DelMenu.setEnabled(true);
        }
    }
    // ホストグループの最大個数まで登録済みかチェックする
    public int chkGrpNum() {
        // Returns 5610 once loaded plus pending names reach 64, otherwise 0; this is the same
        // limit chgBtnStat applies, checked again when Add runs.
        int iCnt = alDisp.size() + alPreGrp.size();
        int iRet = 0;
        if(iCnt >= 64) {
            iRet = 5610;
        }
        return iRet;
    }

    // 選択した行について既にホストグループの情報があるかどうかチェックする
    public int chkSelectedData() {
        // Returns 5621 with no selection and 7060 when a host lookup fails, having shown the
        // message itself. Otherwise it returns 1 when any selected group still has hosts and 0
        // when all of them are empty; the delete handler uses 1 to pick the stronger warning.
        boolean bEx = false;
        // 選択行の行番号を取得
        int iSelRow[] = m_GrpTbl.getSelectedRows();
        int iRet = 0;
        if(iSelRow.length == 0) {
            DataCtrl.comCtrl.showInternalErrMsg(this,5621,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "chkSelectedData:No selection row", 0);
            return 5621;
        }
        String[] szSelectedGrp = new String[iSelRow.length];
        RJComEETableModel mdl = (RJComEETableModel)m_GrpTbl.getModel();
        for(int i=0; i<iSelRow.length; i++) {
            // The first cell holds the group name as its user object, for loaded and pending rows
            // alike.
            szSelectedGrp[i] = (String)((RJRCCellDatExt)mdl.getValueAt(iSelRow[i],0)).getUserObject();
            // ホストグループに関する情報を取得
            ArrayList HostInf = DataCtrl.getHostInfFromHostGrp(szSelectedGrp[i]);
            if(HostInf == null) {
                DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "chkSelectedData:Error HostInf", 0);
                return 7060;
            }
            if(HostInf.size() != 0) {
                bEx = true;
            }
        }
        if(bEx == true) {
            iRet = 1;
        }
        return iRet;
    }

    // デフォルトのホストグループとの関連性チェック
    public int cmpDefaultData(String szData) {
        // Returns 7060 for a null name, 1 when the name matches a host group from DataCtrl, and 0
        // otherwise, including when DataCtrl returns no host group data.
        RJDataDSHostGrp[] hstGrp = null;
        int iRet = 0;
        if(szData == null) {
            return 7060;
        }
        hstGrp = DataCtrl.getHostGrpInf();
        if(hstGrp != null) {
            // ホストグループのデフォルトデータとの重複チェック
            for(int i=0; i<hstGrp.length; i++) {
                if(hstGrp[i].szGrpName.equals(szData)) {
                   return 1;
                }
            }
            return iRet;
        }
        else {
            return iRet;
        }
    }

    // 入力されたデータの種別を取得
    public int getInputParamKind(String szTmp) {
        // Result codes: 5612 for a rejected name, with the message already shown; otherwise a bit
        // set in which 2 means the name is among the loaded names and 4 means it is among the
        // pending ones; 65648 when the name is free here but used by another LDKC, with no message
        // shown; 0 for a free name. Renaming a group to its own name yields 2 or 4, so it is
        // reported as a duplicate.
        int iRet = 0;
        // 使用不可文字チェック
        if(DataCtrl.comCtrl.chkDisableString(szTmp,DataCtrl) == false) {
            DataCtrl.comCtrl.showInternalErrMsg(this,5612,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "chkInputParam:Invalid name." , 0);
            return 5612;
        }
        // 文字種チェック
        int iNumRet = DataCtrl.comCtrl.chkStrNum(6,szTmp);
        // Any nonzero code from this check is shown as it is, but the caller only sees 5612, so
        // both checks end the same way.
        if(iNumRet != 0) {
            DataCtrl.comCtrl.showInternalErrMsg(this,iNumRet,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "chkInputParam:Invalid name number." , 0);
            return 5612;
        }
        // 登録済みホストグループ名との重複チェック
        if(alDisp != null) {
            for(int i=0; i<alDisp.size(); i++) {
                if(((String)alDisp.get(i)).equals(szTmp) == true) {
                    // 表示中のホストグループに一致
                    iRet |= 2;
                    break;
                }
            }
        }
        for(int i=0; i<alPreGrp.size(); i++) {
            if(((String)alPreGrp.get(i)).equals(szTmp) == true) {
                // 追加済みのホストグループに一致
                iRet |= 4;
                break;
            }
        }
        // 他のLDKCで同じ名前を使用していないかを確認
        if(iRet == 0) {
            if(chkLdkcNameDup(szTmp) == true) {
                return 65648;
            }
        }

        return iRet;
    }

    // ホストグループ情報からセキュリティグループの名前を取得
    public ArrayList getSecGrp(String szName) {
        // Returns the security groups DataCtrl links to this name; callers treat a null result as
        // an internal error.
        return (DataCtrl.getSecurityGrpFromHostGrp(szName));
    }

    // セキュリティグループとの関連をチェック
    public boolean chkSecGrp(String szAftGrp) {
        // Decides whether renaming the group would move security group links and, if so, asks for
        // confirmation. Returns false on a lookup failure (after errEnd) or when the user picks
        // the second option.
        boolean bRet = true;
        RJDataDSSecurityGrp grp; 
        boolean bExist = false;
        ArrayList alTmp = getSecGrp(szAftGrp);
        if(alTmp == null) {
            DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "chkSecGrp error-no SecGrp", 0);
            errEnd();
            return false;
        }
        if(alTmp.size() == 0) {
            // SecurityGroupと関連なし
            for(int i=0; i<alSec.size(); i++) {
                // The name has no links of its own, but it may be the new name given by an earlier
                // rename that carried links; that shows as a record with a security group whose
                // szAftGrp is this name.
                SecGrpInf sti = (SecGrpInf)alSec.get(i);
                if(sti.szSecGrp != null) {
                    if(sti.szAftGrp.equals(szAftGrp) == true) {
                        bExist = true;
                        break;
                    }
                }
            }
        }
        else {
            // SecurityGroupと関連あり
            for(int i=0; i<alTmp.size(); i++) {
                // For a linked name, a prompt is needed when some linked security group has no
                // record yet whose szBfrGrp equals its host group, that is, when its links are
                // about to be moved for the first time.
                grp = (RJDataDSSecurityGrp)alTmp.get(i);
                boolean bSame = false;
                for(int j=0; j<alSec.size(); j++) {
                    SecGrpInf sti = (SecGrpInf)alSec.get(j);
                    if(sti.szSecGrp != null) {
                        if(sti.szBfrGrp.equals(grp.szHostGrp) == true) {
                            bSame = true;
                            break;
                        }
                    }
                }
                if(bSame == false) {
                    // セキュリティグループに対して変更が登録されていない
                    // ＝変更が行われる
                    bExist = true;
                }
            }
        }
        if(bExist == true) {
            // Message 9160 with yes/no choices; index 1 is taken as cancel.
            RJDataMsg oMsg = RJCom.getMsg(DataCtrl.data,9110,9160);
            Object[] oYesNo = DataCtrl.st.oYesNo;
            int iIdx = RJComDialog.show(this,oMsg,0,oYesNo,DataCtrl.st.oYesNo[0]);
            if(iIdx == 1) {
                // キャンセルする
                putLog("[DSEC]", "[SetHstGrp]", "chkSecGrp:MSG Select cancel." , 0);
                bRet = false;
            }
        }

        return bRet;
    }

    // 入力された情報を格納する
    public void addInputParam(int iType,String szParam) {
        // Acts on a getInputParamKind result: 0 appends the name as pending, 1 appends it to the
        // loaded names, 2 to 4 report a duplicate with 5611, 65648 reports the clash with another
        // LDKC, and any other value shows 7060.
        switch(iType) {
            case 0:
                // ホストグループのデータに追加
                alPreGrp.add(szParam);
                putLog("[DSEC]", "[SetHstGrp]", "addInputParam:One data added" , 0);
                break;
            case 1:
                // 表示するホストグループのデータに追加
                alDisp.add(szParam);
                putLog("[DSEC]", "[SetHstGrp]", "addInputParam:Add to Disp Data" , 0);
                break;
            case 2:
                // 登録済み
                DataCtrl.comCtrl.showInternalErrMsg(this,5611,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "addInputParam:Registered disp data." , 0);
                break;
            case 3:
                // 表示データと追加データの両方に登録済み
                DataCtrl.comCtrl.showInternalErrMsg(this,5611,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "addInputParam:Invalid Name" , 0);
                break;
            case 4:
                // 追加データに登録済み
                DataCtrl.comCtrl.showInternalErrMsg(this,5611,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "addInputParam:Invalid Name" , 0);
                break;
            case 65648:
                // 他のLDKCで使用済みの名前
                DataCtrl.comCtrl.showInternalErrMsg(this,65648,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "addInputParam:Invalid Name Ldkc" , 0);
                break;
            default:
                DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "addInputParam:Internal error" , 0);
                break;
        }
    }

    // 変更したホストグループ・セキュリティグループの情報を格納する
    public void chgInputParam(int iType,String szAft,String szBfr) {
        // Renaming a loaded name moves it out of alDisp and appends the new name to alPreGrp, so
        // it shows up as a pending row; renaming a pending name replaces it in place. E.g. loaded
        // A renamed to B: alDisp loses A, alPreGrp gains B, and the second loop finds no A. iType
        // is not read.
        for(int i=0; i<alDisp.size(); i++) {
            if(((String)alDisp.get(i)).equals(szBfr)) {
                alDisp.remove(i);
                alPreGrp.add(szAft);
                break;
            }
        }
        for(int i=0; i<alPreGrp.size(); i++) {
            if(((String)alPreGrp.get(i)).equals(szBfr)) {
                alPreGrp.set(i,szAft);
                break;
            }
        }
    }

    // セキュリティグループに対する条件設定
    public void setSecGrpParam(String szAft,String szBfr) {
        // Records a rename from szBfr to szAft in alSec; for a delete, szAft is the null string.
        SecGrpInf sti;
        RJDataDSSecurityGrp grp; 
        ArrayList alTmp = getSecGrp(szBfr);
        if(alTmp == null) {
            DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "setSecGrpParam:Internal error" , 0);
            errEnd();
            return;
        }
        if(alTmp.size() == 0) {
            // セキュリティグループなし
            boolean bFlag = false;
            // Without links, an earlier record whose new name is szBfr is updated instead of
            // adding another, so A renamed to B and then to C leaves one record from A to C; only
            // the first such record is changed.
            for(int i=0; i<alSec.size(); i++) {
                sti = (SecGrpInf)alSec.get(i);
                if(sti.szAftGrp != null) {
                    if(sti.szAftGrp.equals(szBfr) == true) {
                        sti.szAftGrp = szAft;
                        bFlag = true;
                        break;
                    }
                }
            }
            // 該当する変更情報がない場合
            if(bFlag == false) {
                // A plain deletion of a name that has no record and no links needs no record,
                // because makeGrpInf drops any loaded group that is neither displayed nor matched
                // by a record.
                if(!szAft.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance())) {
                    // 情報の格納
                    sti = new SecGrpInf();
                    sti.szSecGrp = null;
                    sti.szBfrGrp = szBfr;
                    sti.szAftGrp = szAft;
                    alSec.add(sti);
                }
            }
        }
        else {
            // セキュリティグループあり
            for(int i=0; i<alTmp.size(); i++) {
                // With links, one record is added per linked security group, carrying that group's
                // name so makeSecGrpInf can point it at the new host group.
                grp = (RJDataDSSecurityGrp)alTmp.get(i);
                // データの格納
                sti = new SecGrpInf();
                sti.szSecGrp = grp.szGrpName;
                sti.szBfrGrp = szBfr;
                sti.szAftGrp = szAft;
                // 格納
                alSec.add(sti);
            }
        }
    }

    // 最終的なデータの設定
    public void setData() {
        // セキュリティグループに対する情報を集計
        ArrayList alSecGrp = makeSecGrpInf();
        // Builds the security group list before the host group list and stores nothing if either
        // lookup fails, so DataCtrl never receives one list without the other.
        if(alSecGrp == null) {
            putLog("[DSEC]", "[SetHstGrp]", "setData:null SecGrp data." , 0);
            DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
            errEnd();
            return;
        }
        // ホストグループに対する情報を集計
        ArrayList alGrp = makeGrpInf();
        if(alGrp == null) {
            putLog("[DSEC]", "[SetHstGrp]", "setData:null Grp data." , 0);
            DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
            errEnd();
            return;
        }
        // データを格納
        DataCtrl.setPresetHostGrp(alGrp);
        DataCtrl.setPresetSecGrp(alSecGrp);
    }

    // 最終的なセキュリティグループの集計
    public ArrayList makeSecGrpInf() {
        ArrayList alSecGrp = new ArrayList();
        SecGrpInf sti;

        // Every security group from DataCtrl is returned. Those named in a record get szHostGrp
        // set to that record's new name, and when several records match, the last one in alSec
        // wins; a deleted host group leaves the null string there.
        RJDataDSSecurityGrp[] secGrp = DataCtrl.getSecGrpInf();
        if(secGrp == null) {
            putLog("[DSEC]", "[SetHstGrp]", "makeSecGrpInf:Internal error" , 0);
            return null;
        }
        // セキュリティグループのデータ作成
        if(alSec.size() != 0) {
            for(int i=0; i<secGrp.length; i++) {
                for(int j=0; j<alSec.size(); j++) {
                    sti = (SecGrpInf)alSec.get(j);
                    if(sti.szSecGrp != null) {
                        if(sti.szSecGrp.equals(secGrp[i].szGrpName) == true) {
                            // 変更があるので、新規のグループを指定
                            secGrp[i].szHostGrp = sti.szAftGrp;
                        }
                    }
                }
                alSecGrp.add(secGrp[i]);
            }
        }
        else {
            for(int i=0; i<secGrp.length; i++) {
                alSecGrp.add(secGrp[i]);
            }
        }
        return alSecGrp;
    }

    // 最終的なホストグループの集計
    public ArrayList makeGrpInf() {
        boolean bExist = false;
        String szTmp;
        // 格納するリスト
        ArrayList alGrp = new ArrayList();
        // Result order: loaded groups that are still displayed, in DataCtrl's order, then one
        // entry per pending name in alPreGrp order.
        RJDataDSHostGrp[] hstGrp = DataCtrl.getHostGrpInf();
        if(hstGrp == null) {
            putLog("[DSEC]", "[SetHstGrp]", "makeGrpInf:Internal error" , 0);
            return null;
        }
        // 表示データにないグループ
        ArrayList alEmpGrp = new ArrayList();
        // Loaded groups that are no longer displayed were renamed or deleted; they are set aside
        // in alEmpGrp.
        for(int i=0; i<hstGrp.length; i++) {
            bExist = false;
            for(int j=0; j<alDisp.size(); j++) {
                szTmp = (String)alDisp.get(j);
                if(hstGrp[i].szGrpName.equals(szTmp)) {
                    alGrp.add(hstGrp[i]);
                    bExist = true;
                    break;
                }
            }
            if(bExist == false) {
                alEmpGrp.add(hstGrp[i]);
            }
        }
        // 新規で設定されたホストグループの設定
        RJDataDSHostGrp grp;
        SecGrpInf sti;
        for(int i=0; i<alPreGrp.size(); i++) {
            bExist = false;
            szTmp = (String)alPreGrp.get(i);
            // A pending name that is the new name of a record is matched to the loaded group the
            // record came from, and that object is renamed and kept with its hosts. E.g. loaded A
            // and B with B renamed to C gives [A, C], where C holds B's hosts. Once renamed, the
            // object no longer equals szBfrGrp, so further records for the same rename, one per
            // security group, do not add it twice.
            for(int j=0; j<alSec.size(); j++) {
                sti = (SecGrpInf)alSec.get(j);
                if(szTmp.equals(sti.szAftGrp)) {
                    for(int k=0; k<alEmpGrp.size(); k++) {
                        grp = (RJDataDSHostGrp)alEmpGrp.get(k);
                        if(sti.szBfrGrp.equals(grp.szGrpName)) {
                            grp.szGrpName = szTmp;
                            alGrp.add(grp);
                            bExist = true;
                            break;
                        }
                    }
                }
            }
            if(bExist == false) {
                // 新規作成＆データのないホストグループ
                grp = new RJDataDSHostGrp();
                grp.szGrpName = szTmp;
                grp.m_RJDataDSHostInf = new ArrayList();
                alGrp.add(grp);
            }
        }
        return alGrp;
    }

    public void valueChanged(ListSelectionEvent e) {
        // With no rows or several rows selected, the input shows the null string. With one row it
        // gets that name, selected from caret position 0 to its end so that typing replaces it.
        switch(m_GrpTbl.getSelectedRowCount()) {
            case 0:
                // 未選択状態
                m_InputEdit.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
                break;
            case 1:
                // 1個のみを選択
                RJComEETableModel mdl = (RJComEETableModel)m_GrpTbl.getModel();
                RJRCCellDatExt Ext = (RJRCCellDatExt)mdl.getValueAt(m_GrpTbl.getSelectedRow(),0);
                String szTmp = (String)Ext.getUserObject();
                m_InputEdit.setText(szTmp);
                m_InputEdit.setCaretPosition(0);
                m_InputEdit.moveCaretPosition(szTmp.length());
                break;
            default:
                // 複数選択
                m_InputEdit.setText(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance());
                break;
        }
        // ボタンの状態変更
        chgBtnStat();
    }

    // 「追加」ボタン押下された場合
    public void m_AddBtn_actionPerformed(ActionEvent e) {
        // Checks run in order: group count, empty input after trimming, then the kind of name.
        putLog("[DSEC]", "[SetHstGrp]", "m_AddBtn_actionPerformed:Start" , 0);
        int iRet = 0;
        // 最大個数を超えていないかチェック
        if(chkGrpNum() == 5610) {
            DataCtrl.comCtrl.showInternalErrMsg(this,5610,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "m_AddBtn_actionPerformed:Cannot add Grp" , 0);
            return;
        }
        try {
            // 入力されたデータ種別の確認
            String szAdd = (m_InputEdit.getText()).trim();
            // 未入力チェック
            if(szAdd.length() == 0) {
                DataCtrl.comCtrl.showInternalErrMsg(this,5615,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "m_AddBtn_actionPerformed:No Input Data" , 0);
                return;
            }
            iRet = getInputParamKind(szAdd);
            // The 5612 message was already shown inside getInputParamKind; 65648 is reported only
            // here.
            if(iRet == 5612) {
                // 不正文字チェックに引っかかった場合
                putLog("[DSEC]", "[SetHstGrp]", "m_AddBtn_actionPerformed:Invalid Name-End function" , 0);
                return;
            }
            else if(iRet == 65648) {
                DataCtrl.comCtrl.showInternalErrMsg(this,65648,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "m_AddBtn_actionPerformed:used name in other Ldkc" , 0);
                return;
            }
            // データ格納
            addInputParam(iRet,szAdd);
            // 画面上に反映
            initDisplay(1);
        }
        catch (Exception EX) {
            EX.printStackTrace();
            DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "m_AddBtn_actionPerformed:Exception" , 0);
        }
    }

    // 「変更」ボタン押下された場合
    public void m_ChgBtn_actionPerformed(ActionEvent e) {
        // Needs exactly one selected row. The old name is read from that row, while the input
        // field holds the new name.
        putLog("[DSEC]", "[SetHstGrp]", "m_ChgBtn_actionPerformed:Start" , 0);
        String szBefore = null;
        String szAfter = null;
        // 選択行の行番号を取得
        int iSelRow[] = m_GrpTbl.getSelectedRows();
        int iRet = 0;
        if(iSelRow.length == 0) {
            DataCtrl.comCtrl.showInternalErrMsg(this,5621,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "m_ChgBtn_actionPerformed:No selection row", 0);
            return;
        }
        else if(iSelRow.length > 1) {
            DataCtrl.comCtrl.showInternalErrMsg(this,5622,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "m_ChgBtn_actionPerformed:Duplex selecton row", 0);
            return;
        }
        RJComEETableModel mdl = (RJComEETableModel)m_GrpTbl.getModel();
        String szBfr = (String)((RJRCCellDatExt)mdl.getValueAt(iSelRow[0],0)).getUserObject();

        // セキュリティグループの情報の確認
        if(chkSecGrp(szBfr) == false) {
            putLog("[DSEC]", "[SetHstGrp]", "m_ChgBtn_actionPerformed:Cannot change group name." , 0);
            return;
        }
        try {
            // 入力されたデータ種別の確認
            String szAdd = (m_InputEdit.getText()).trim();

            // 未入力チェック
            if(szAdd.length() == 0) {
                DataCtrl.comCtrl.showInternalErrMsg(this,5615,DataCtrl);
                putLog("[DSEC]", "[SetHstGrp]", "m_AddBtn_actionPerformed:No Input Data" , 0);
                return;
            }

            // Only a free name (0) is applied: the lists change first, then the rename is recorded
            // in alSec, bChgData keeps OK enabled, and initDisplay(2) selects the last row.
            iRet = getInputParamKind(szAdd);
            if(iRet == 0) {
                // データの変更・反映
                chgInputParam(iRet,szAdd,szBfr);
                // セキュリティグループに対する反映
                setSecGrpParam(szAdd,szBfr);
                // データ再構築の必要を設定
                bChgData = true;
                // 画面上に反映
                initDisplay(2);
                return;
            }
            else if(iRet == 5612) {
                // 入力チェックのメッセージは表示済み
            }
            else if((iRet&2) == 2) {
                DataCtrl.comCtrl.showInternalErrMsg(this,5611,DataCtrl);
            }
            else if((iRet&4) == 4) {
                DataCtrl.comCtrl.showInternalErrMsg(this,5611,DataCtrl);
            }
            else if(iRet == 65648) {
                DataCtrl.comCtrl.showInternalErrMsg(this,65648,DataCtrl);
            }
            else {
                DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
            }
            putLog("[DSEC]", "[SetHstGrp]", "m_ChgBtn_actionPerformed:Invalid Name-End function" , 0);
        }
        catch (Exception EX) {
            DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);
            putLog("[DSEC]", "[SetHstGrp]", "m_ChgBtn_actionPerformed:Exception" , 0);
        }
    }

    // ポップアップメニューの「削除」が押下された場合
    public void m_DelMenu_actionPerformed(ActionEvent e) {
        // Confirms, then removes every selected row, loaded or pending, and records a rename to
        // the null string where security links have to be cleared.
        putLog("[DSEC]", "[SetHstGrp]", "m_DelMenu_actionPerformed:Start" , 0);
        String selected;
        boolean bExistData = false;
        // 選択行の行番号を取得
        int iSelRow[] = m_GrpTbl.getSelectedRows();
        int iRet = 0;
        int iRet2 = 0;
        // chkSelectedData already showed any error message, so other results simply end here.
        switch(chkSelectedData()) {
            case 0:
                // 情報なし
                break;
            case 1:
                // 情報あり
                bExistData = true;
                break;
            default:
                // エラーなのでそのまま終了
                return;
        }
        String[] szSelectedGrp = new String[iSelRow.length];
        RJComEETableModel mdl = (RJComEETableModel)m_GrpTbl.getModel();
        for(int i=0; i<iSelRow.length; i++) {
            szSelectedGrp[i] = (String)((RJRCCellDatExt)mdl.getValueAt(iSelRow[i],0)).getUserObject();
        }
        // セキュリティグループに登録されたホストグループを指定していないかの確認
        for(int i=0; i<iSelRow.length; i++) {
            // Warning 9083 applies when any selected group is registered to a security group.
            if(DataCtrl.isRegistSecGrp(szSelectedGrp[i]) == true) {
                iRet2 = 9083;
                putLog("[DSEC]", "[SetHstGrp]", "m_DelMenu_actionPerformed:Some group regist the security group." , 0);
                break;
            }
        }
        // セキュリティグループに対応するホストグループを削除しようとしている場合の
        // 警告メッセージ表示
        if(iRet2 != 0) {
            RJDataMsg oMsgNew = RJCom.getMsg(DataCtrl.data,9110,iRet2);
            Object[] oYesNo = DataCtrl.st.oYesNo;
            int iIdx = RJComDialog.show(this,oMsgNew,0,oYesNo,DataCtrl.st.oYesNo[0]);
            if(iIdx == 1) {
                // キャンセルする
                putLog("[DSEC]", "[SetHstGrp]", "m_DelMenu_actionPerformed:MSG Select cancel." , 0);
                return;
            }
        }
        // Second warning: 9084 when any selected group still has hosts, otherwise 9081 unless the
        // 9083 warning was already shown. A group with hosts and security links therefore prompts
        // twice, and cancelling either prompt stops the delete.
        RJDataMsg oMsgOld = null;
        // 既にデータが存在する場合の警告
        if(bExistData == true) {
            oMsgOld = RJCom.getMsg(DataCtrl.data,9110,9084);
        }
        else {
            if(iRet2 == 0) {
                oMsgOld = RJCom.getMsg(DataCtrl.data,9110,9081);
            }
        }
        if(oMsgOld != null) {
            Object[] oYesNo = DataCtrl.st.oYesNo;
            int iIdx = RJComDialog.show(this,oMsgOld,0,oYesNo,DataCtrl.st.oYesNo[0]);
            if(iIdx == 1) {
                // キャンセルする
                putLog("[DSEC]", "[SetHstGrp]", "m_DelMenu_actionPerformed:MSG Select cancel." , 0);
                return;
            }
        }

        // Walking backwards lets remove(i) run without shifting entries not yet visited.
        for(int i=alDisp.size()-1; i>-1; i--) {
            selected = (String)alDisp.get(i);
            for(int j=0; j<szSelectedGrp.length; j++) {
                if(selected.equals(szSelectedGrp[j])) {
                    ArrayList secGrp = getSecGrp(selected);
                    if(secGrp != null && secGrp.size() > 0) {
                        // Each deleted existing group is recorded as renamed to the null
                        // string, so its security groups lose the link. One call covers all of
                        // them.
                        setSecGrpParam(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance(),selected);
                    }
                    putLog("[DSEC]", "[SetHstGrp]", "m_DelMenu_actionPerformed:Delete Grp=" + selected , 0);
                    alDisp.remove(i);
                    break;
                }
            }
        }
        for(int i=alPreGrp.size()-1; i>-1; i--) {
            selected = (String)alPreGrp.get(i);
            for(int j=0; j<szSelectedGrp.length; j++) {
                if(selected.equals(szSelectedGrp[j])) {
                    ArrayList secGrp = getSecGrp(selected);
                    if(secGrp != null && secGrp.size() > 0) {
                        setSecGrpParam(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance(),selected);
                    }
                    // Records whose new name is this pending name are dropped, k is stepped back
                    // to recheck the shifted slot, and the original name is recorded as deleted
                    // instead. For an original without links setSecGrpParam adds nothing, so its
                    // loaded group stays unmatched in makeGrpInf and is dropped.
                    for(int k=0; k<alSec.size(); k++) {
                        SecGrpInf sti = (SecGrpInf)alSec.get(k);
                        if(selected.equals(sti.szAftGrp)) {
                            // NULLに対して変更する項目なので、格納データから削除
                            alSec.remove(k);
                            k--;
                            setSecGrpParam(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance(),sti.szBfrGrp);
                        }
                    }
                    putLog("[DSEC]", "[SetHstGrp]", "m_DelMenu_actionPerformed:Delete PreGrp=" + selected , 0);
                    alPreGrp.remove(i);
                    break;
                }
            }
        }
        // データ変更有りに設定
        bChgData = true;
        // Selection returns to szSelGrp or the first row; bChgData keeps OK enabled.
        initDisplay(0);
    }

    // 「OK」ボタン押下
    public void m_OkBtn_actionPerformed(ActionEvent e) {
        putLog("[DSEC]", "[SetHstGrp]", "m_OkBtn_actionPerformed:Start" , 0);
        // Hands the merged lists to DataCtrl through setData, then ends the dialog.
        setData();
        putLog("[DSEC]", "[SetHstGrp]", "m_OkBtn_actionPerformed:Func end" , 0);
        // 終了
        DataCtrl.comCtrl.endDialog();
    }

    // マウス押下状態
    public void m_GrpTbl_mouseEvent(MouseEvent e) {
        // ポップアップ表示のイベントか？
        if(m_DelPop.isPopupTrigger(e)) {
            // isPopupTrigger depends on the platform (on press for some systems, on release for
            // others). The clicked row goes to tbl_ListRClickCtrl first, then chgBtnStat updates
            // the Delete item before the menu appears.
            Point ePoint = new Point(e.getX(),e.getY());
            DataCtrl.comCtrl.tbl_ListRClickCtrl(m_GrpTbl,ePoint,DataCtrl);
            chgBtnStat();
            m_GrpTbl.add(m_DelPop);
            m_DelPop.show(m_GrpTbl,e.getX(),e.getY());
            m_GrpTbl.remove(m_DelPop);
        }
    }

    // LDKC Name重複チェック
    boolean chkLdkcNameDup(String szName) {
        // True when the combined security data reports the name as a host group name already in
        // use; getInputParamKind turns that into 65648.
        return DataCtrl.getAllSecurityInf().checkLdkcHstGrpName(szName);
    }
}
