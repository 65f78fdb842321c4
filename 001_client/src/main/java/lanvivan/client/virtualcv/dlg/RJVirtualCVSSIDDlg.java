/*
 * Lets the user give SSIDs to the LDKC, CU and LDEV-boundary entries of one program group, and
 * returns a code that tells the caller which button closed the dialog. The constructor builds the
 * fixed layout through jbInit. show() must then copy the lists from RJVirtualCVMakeData into the
 * fields, fill the combo box, tree and table from them, and adjust the LPR checkbox before the
 * dialog appears, because every handler reads those fields. The Set button writes the chosen SSID
 * into the matching entries of m_SetSSID, marks values as used in m_bSSIDList, appends each
 * changed entry to m_ArraySSID and rebuilds the table. Next closes the dialog only when no row is
 * left without an SSID. The LPR checkbox switches the combo box between the SSIDs the program
 * group's LPR allows and the whole range 0004-FFFE.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVComb;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.com.RJVirtualCVTreeNode;
import lanvivan.client.virtualcv.data.RJVirtualCVMakeData;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDCU;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDInfo;
import lanvivan.client.virtualcv.data.RJVirtualCVSSIDLDKC;
import lanvivan.client.virtualcv.data.RJVirtualCVSetSSIDInf;

/**
 * SSIDの設定を行うダイアログです。
 */
public class RJVirtualCVSSIDDlg extends RJComModalDialog implements RJVirtualCVMacro
{
    //共通情報 /////////////////////////////////////////////////////////////////////////////////////////////
    /** カラムのサイズ. */
    final int[] OTHER_COLUMN_SIZE =
        {
            50, 50, 100, 100
        };
    //LDKCツリー(左側)用 ///////////////////////////////////////////////////////////////////////////////
    /** LDKCのTree. */
    RJComDnDTree m_SSIDTree = new RJComDnDTree();
    /** LDKCのTreeを格納するスクロールペイン. */
    JScrollPane SSIDTreeScrollpane = new JScrollPane();
    /** ツリーの縦スクロールバー. */
    JScrollBar PGsel_bar = null;
    /** LDKCTreeに設定するRenderer */
    RJComDTCellRenderer m_TreeRend = new RJComDTCellRenderer();
    //LDKCテーブル(右側)用//////////////////////////////////////////////////////////////////////////////
    /** テーブル. */
    JTable m_SSIDTbl = new JTable();
    /** テーブルを格納するスクロールペイン. */
    JScrollPane SSIDTableScrollpane = new JScrollPane();
    /** テーブルに設定するRenderer */
    RJComTblCRenderer m_TblRend = new RJComTblCRenderer();
    /** デフォルトテーブルモデル */
    RJComEETableModel m_TblModel = new RJComEETableModel();
    /** テーブルの横スクロールバー. */
    JScrollBar Tblsel_bar = null;
    //基本ペイン用
    //LPRチェックボックス///////////////////////////////////////////////////////////////////////////////////
    /** LPRチェックボックス. */
    JCheckBox m_LPRChkBox = new JCheckBox();
    /** SSID入力テキストボックス */
    RJVirtualCVComb m_SSIDComb = new RJVirtualCVComb();
    /**
     * Used only by ERRMsg, to look up message text and load the message icon.
     */
    RJDataControl m_dataCtl;
    /**
     * Its iCLPR field selects the LPR whose usable SSIDs limit the combo box and the multi-row
     * check; it stays null until show() assigns it.
     */
    RJVirtualCVPGInf m_PGInf;
    /**
     * Holds RJVirtualCVSetSSIDInf entries, one per table row; Set_Click writes iSSID and sSSID
     * into them, and isSetSSID scans them to find SSIDs already taken.
     */
    ArrayList m_SetSSID;
    /**
     * Indexed by SSID value, where true means the SSID is in use; setSSIDComb can read every index
     * from 4 to 65534, so the array must reach at least index 65534.
     */
    boolean[] m_bSSIDList;
    /**
     * LPR data taken from makedata; the lprctl argument of show() is used only to decide whether
     * the checkbox stays visible.
     */
    RJDataLPRControler m_LPRData;
    /**
     * Result code: 3 for Back, 5 for Next, 6 for Cancel; it is 0 until a button sets it, and it
     * keeps the last value if show() is called again.
     */
    private int m_chkDlg;
    /**
     * Set_Click appends each entry it changes, so an entry given an SSID twice appears twice.
     */
    ArrayList m_ArraySSID;

    /**
    * コンストラクタです。
    * @param			parent			DialogのParent
    * @param			dataCtl		DSSterコントロールデータクラス
    */
    public RJVirtualCVSSIDDlg(Frame parent, RJDataControl dataCtl)
    {
        // The third argument, true, is passed to the RJComModalDialog constructor along with the
        // common dialog title.
        super(parent, RJComDef.DlgTitle, true);

        // Any exception from jbInit is caught and dropped, so the constructor returns even when
        // the layout is only partly built.
        try
        {
            m_dataCtl = dataCtl;
            // Builds the layout only; the data fields are filled later by show().
            jbInit(parent);
        }
        catch (Exception e)
        {
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * SSID設定画面のレイアウトを設定します。
    * @param	parent						DialogのParent
    * @exception	Exception
    */
    private void jbInit(Frame parent)
    throws Exception
    {
        // The size must be set before calcDialogLocation runs, because that method centres the
        // dialog using getSize().
        this.setSize(680, 620);
        this.setResizable(false);
        // With window events disabled and DO_NOTHING_ON_CLOSE, the title-bar close box does
        // nothing; only Back, Next and Cancel set m_chkDlg and dispose the dialog.
        this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // The result is relative to the owner frame when there is one, and to the screen
        // otherwise.
        this.setLocation(calcDialogLocation());

        JPanel base_jPanel = new JPanel();
        JButton jButton1 = new JButton();
        JButton jButton2 = new JButton();
        JButton jButton3 = new JButton();
        JButton jButton4 = new JButton();
        JPanel jPanel1 = new JPanel();
        JLabel jLabel1 = new JLabel();
        JPanel jPanel2 = new JPanel();
        JLabel jLabel2 = new JLabel();
        JPanel jPanel3 = new JPanel();
        JPanel jPanel15 = new JPanel();
        JPanel jPanel5 = new JPanel();
        JPanel jPanel6 = new JPanel();
        JLabel jLabel_SetSSID = new JLabel();
        JPanel jPanel8 = new JPanel();
        JLabel jLabel = new JLabel();
        // The colours come from RJVirtualCVGuidance and are shared by all the panels built below.
        Color clr_display = RJVirtualCVGuidance.COMclrBlack.getColor();
        Color clr_workdisplay = RJVirtualCVGuidance.COMclrWhite.getColor();
        Color clr_uiparts = RJVirtualCVGuidance.COMclrLightGray.getColor();
        Color clr_esp = RJVirtualCVGuidance.COMclrEspBlue1.getColor();
        Color clr_window = RJVirtualCVGuidance.COMclrEspBlue2.getColor();

        jPanel1.setBackground(clr_esp);
        jPanel1.setBounds(new Rectangle(4, 10, 12, 24));
        jLabel1.setText(RJVirtualCVGuidance.SSIDDLGTITLEPANEL.getGuidance());
        jLabel1.setFont(RJComFont.dlgTitleFont);
        jLabel1.setForeground(clr_display);
        jLabel1.setBounds(new Rectangle(24, 10, 240, 24));
        jPanel2.setBackground(clr_esp);
        jPanel2.setBounds(new Rectangle(4, 42, 642, 28));
        jPanel2.setLayout(null);
        jLabel2.setFont(RJComFont.labelFont);
        jLabel2.setText(RJVirtualCVGuidance.SSIDDLGSETSSID.getGuidance());
        jLabel2.setForeground(clr_workdisplay);
        jLabel2.setBounds(new Rectangle(16, 6, 611, 17));
        jPanel2.add(jLabel2, null);
        jPanel3.setBackground(clr_window);
        jPanel3.setBounds(new Rectangle(4, 82, 252, 402));
        jPanel3.setLayout(null);
        m_SSIDTree.setBackground(clr_workdisplay);
        m_SSIDTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // Placeholder root shown only until show() calls setTreedef, which replaces the whole
        // model.
        RJVirtualCVTreeNode node = new RJVirtualCVTreeNode(RJVirtualCVGuidance.SUBSYSTEM.getGuidance(), true, 0, 0, 2, 1);
        DefaultTreeModel model = new DefaultTreeModel(node);
        m_SSIDTree.setModel(model);
        m_SSIDTree.setCellRenderer(m_TreeRend);

        SSIDTreeScrollpane.setBackground(clr_workdisplay);
        SSIDTreeScrollpane.setBounds(new Rectangle(4, 4, 244, 394));
        PGsel_bar = SSIDTreeScrollpane.getVerticalScrollBar();
        SSIDTreeScrollpane.getViewport().add(m_SSIDTree, null);
        jPanel3.add(SSIDTreeScrollpane, null);
        jPanel15.setBackground(clr_window);
        jPanel15.setBounds(new Rectangle(260, 82, 386, 190));
        jPanel15.setLayout(null);
        m_SSIDTbl.setBackground(clr_workdisplay);
        JTableHeader header = m_SSIDTbl.getTableHeader();
        header.setReorderingAllowed(false);

        // The header height is fixed at 16 and its width reset to 0; the loop then adds the four
        // column widths, 50+50+100+100 = 300, into d.width.
        Dimension d = header.getPreferredSize();
        d.height = 16;
        d.width = 0;
        header.setPreferredSize(d);

        for (int i = 0; i < OTHER_COLUMN_SIZE.length; i++)
        {
            d.width += OTHER_COLUMN_SIZE[i];
        }
        header.addMouseListener(new RJVirtualCVSSIDDlgClosure(this));                          //テーブルソート機能の追加
        header.addMouseMotionListener(new RJVirtualCVSSIDDlgClosure2(this));

        // Multiple selection lets Set_Click give consecutive free SSIDs to several rows in one
        // click.
        m_SSIDTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        SSIDTableScrollpane.setBounds(new Rectangle(4, 4, 378, 182));
        SSIDTableScrollpane.setBackground(clr_workdisplay);
        Tblsel_bar = SSIDTableScrollpane.getHorizontalScrollBar();
        Tblsel_bar.setValue(0);
        // Each horizontal scroll calls tblHeadValueChanged, which stretches the header to the
        // table's current width.
        SSIDTableScrollpane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener()
        {
            public void adjustmentValueChanged(AdjustmentEvent e)
            {
                tblHeadValueChanged();
            }
        });

        SSIDTableScrollpane.getViewport().add(m_SSIDTbl, null);
        jPanel15.add(SSIDTableScrollpane, null);
        jPanel5.setOpaque(false);
        jPanel5.setBounds(new Rectangle(260, 285, 386, 28));
        jPanel5.setLayout(null);
        jPanel6.setBackground(clr_esp);
        jPanel6.setBounds(new Rectangle(0, 0, 102, 28));
        jPanel6.setLayout(null);
        jLabel_SetSSID.setFont(RJComFont.labelFont);
        jLabel_SetSSID.setForeground(clr_workdisplay);
        jLabel_SetSSID.setMaximumSize(new Dimension(58, 12));
        jLabel_SetSSID.setMinimumSize(new Dimension(58, 12));
        jLabel_SetSSID.setPreferredSize(new Dimension(58, 12));
        jLabel_SetSSID.setText(RJVirtualCVGuidance.SSIDDLGINPUTSSID.getGuidance());
        jLabel_SetSSID.setBounds(new Rectangle(16, 0, 72, 28));
        jPanel6.add(jLabel_SetSSID, null);
        jPanel8.setBackground(clr_window);
        jPanel8.setBounds(new Rectangle(110, 0, 276, 28));
        jPanel8.setLayout(null);
        // Four characters is the width of the items that setSSIDComb adds with itoh(…, 4), and it
        // covers 0004 to FFFE.
        m_SSIDComb.setMaxLen(4);
        m_SSIDComb.setChkStr((short) 4);
        m_SSIDComb.setFont(new Font("Dialog", Font.PLAIN, 12));
        m_SSIDComb.setFont(RJComFont.labelFont);
        m_SSIDComb.setBounds(new Rectangle(16, 2, 100, 24));
        jPanel8.add(m_SSIDComb, null);
        jPanel5.add(jPanel6, null);
        jPanel5.add(jPanel8, null);
        jButton1.setText(RJVirtualCVGuidance.SSIDDLGSETBTN.getGuidance());
        jButton1.setToolTipText(RJVirtualCVGuidance.SSIDDLGSETBTNTP.getGuidance());
        jButton1.setFont(RJComFont.buttonFont);
        jButton1.setForeground(clr_display);
        jButton1.setBackground(clr_uiparts);
        jButton1.setBounds(new Rectangle(576, 326, 60, 24));
        // The Set button assigns the SSID from the combo box to the selected table rows.
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Set_Click(e);
            }
        });
        m_LPRChkBox.setOpaque(false);
        m_LPRChkBox.setFont(RJComFont.itemFont);
        m_LPRChkBox.setForeground(clr_display);
        m_LPRChkBox.setText(RJVirtualCVGuidance.SSIDDLGLPRCHKBOX.getGuidance());
        m_LPRChkBox.setBounds(new Rectangle(260, 326, 260, 24));
        // Toggling the checkbox changes whether the combo box can be edited and rebuilds its item
        // list.
        m_LPRChkBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                LPRChkBox_actionPerformed(e);
            }
        });
        jButton2.setText(RJVirtualCVGuidance.SSIDDLGBACKBTN.getGuidance());
        jButton2.setToolTipText(RJVirtualCVGuidance.SSIDDLGBACKBTNTP.getGuidance());
        jButton2.setFont(RJComFont.buttonFont);
        jButton2.setForeground(clr_display);
        jButton2.setBackground(clr_uiparts);
        jButton2.setBounds(new Rectangle(341, 509, 90, 24));
        jButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Back_Click(e);
            }
        });
        jButton3.setText(RJVirtualCVGuidance.SSIDDLGNEXTBTN.getGuidance());
        jButton3.setToolTipText(RJVirtualCVGuidance.SSIDDLGNEXTBTNTP.getGuidance());
        jButton3.setFont(RJComFont.buttonFont);
        jButton3.setForeground(clr_display);
        jButton3.setBackground(clr_uiparts);
        jButton3.setBounds(new Rectangle(441, 509, 90, 24));
        jButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Next_Click(e);
            }
        });
        jButton4.setText(RJVirtualCVGuidance.SSIDDLGCANCELBTN.getGuidance());
        jButton4.setToolTipText(RJVirtualCVGuidance.SSIDDLGCANCELBTNTP.getGuidance());
        jButton4.setFont(RJComFont.buttonFont);
        jButton4.setForeground(clr_display);
        jButton4.setBackground(clr_uiparts);
        jButton4.setBounds(new Rectangle(541, 509, 90, 24));
        jButton4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Cancel_Click(e);
            }
        });
        // The layout is null, so each child is placed only by its own setBounds rectangle.
        base_jPanel.setSize(398, 240);
        base_jPanel.setLayout(null);
        base_jPanel.setBackground(RJVirtualCVGuidance.SSIDDLGBASEPANEL.getColor());
        base_jPanel.add(jPanel1);
        base_jPanel.add(jLabel1);
        base_jPanel.add(jPanel2);
        base_jPanel.add(jPanel3);
        base_jPanel.add(jPanel15);
        base_jPanel.add(jPanel5);
        base_jPanel.add(jButton2);
        base_jPanel.add(jButton3);
        base_jPanel.add(m_LPRChkBox);
        base_jPanel.add(jButton1);
        base_jPanel.add(jButton4);
        this.getContentPane().add(base_jPanel, null);
        // Starts with an empty three-column table so that headers show before show() loads the
        // real four-column data.
        clearTbl();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 初期設定画面を表示します。
    * @param   makedata	           仮想コレクション論理定義用データクラス
    * @param   lprctl              LPRコントロールデータ
    * @return   int                 ダイアログの戻り値
    */
    public int show(RJVirtualCVMakeData makedata, RJDataLPRControler lprctl)
    {
        // All five fields must be assigned before the next three calls: setSSIDComb reads
        // m_LPRData and m_PGInf, and setTreedef and SetTable read m_SetSSID.
        m_PGInf = makedata.getSetData();
        m_SetSSID = makedata.getSetSSID();
        m_bSSIDList = makedata.getSSIDList();
        m_LPRData = makedata.getLPRCtl();
        m_ArraySSID = makedata.getSetSSIDMulti();
        // The checkbox starts unselected, so the first list is limited by the program group's LPR.
        setSSIDComb(makedata.getSSIDList());
        setTreedef(makedata.getSSID());
        SetTable();
        // This runs after setSSIDComb, so with a single SLPR the combo box becomes editable but
        // still lists the LPR-limited SSIDs until the checkbox is used.
        chkLPRData(lprctl);
        super.show();
        // m_chkDlg is read after super.show() returns, so it holds whatever the closing button
        // set, or 0 if no button set it.
        return m_chkDlg;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * SSIDComboBoxの値を設定します。
    * @param  bSSIDList              SSIDリスト
    */
    private void setSSIDComb(boolean[] bSSIDList)
    {
        // Clearing first stops the items from piling up when the checkbox is toggled more than
        // once.
        m_SSIDComb.removeAllItems();

        if (m_LPRChkBox.isSelected())
        {
            // Here every index from 4 to 65534 not flagged in bSSIDList becomes an item; for
            // example, if only 0004 and 0005 are used, the list starts at 0006.
            for (int SSID = 4; SSID < 65535; SSID++)          //LPRにチェックが入っているときは0004-FFFEまでを設定する
            {
                if (!bSSIDList[SSID])                          //未設定のSSIDのみ設定する
                {
                    // The box is enabled only when at least one free value exists; if none is
                    // free, its enabled state stays as it was.
                    m_SSIDComb.setEnabled(true);
                    m_SSIDComb.addItem(RJComUty.itoh(SSID, 4));
                }
            }
        }
        else
        {
            // Example: if the LPR allows {0x10, 0x11} and bSSIDList[0x10] is true, the list holds
            // only the item for 0x11.
            short LPRNum = m_LPRData.getCLPRtoSLPR(m_PGInf.iCLPR);                   //選択しているPGに設定されているLPRを取得する
            int[] arySSID = m_LPRData.getUsableSSIDAddress(LPRNum);                 //LPRから設定可能なSSIDを取得する
            if (arySSID.length == 0)
            {
                // With no usable addresses for this LPR, the box is disabled and left empty.
                m_SSIDComb.setEnabled(false);
            }
            else
            {
                m_SSIDComb.setEnabled(true);
                for (int i = 0; i < arySSID.length; i++)
                {
                    if (!bSSIDList[arySSID[i]])                              //未設定のSSIDのみ設定する
                    {
                        m_SSIDComb.addItem(RJComUty.itoh(arySSID[i], 4));
                    }
                }
            }
        }
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 入力されたSSIDがLPRの設定範囲内かチェックします。
    * @param  iSSID                 SSID
    * @return bool                  true(正常)/false(異常)
    */
    private boolean chkLPRSSD(int iSSID)
    {
        // A linear search of the LPR's usable addresses; as a side effect it also enables or
        // disables the combo box, the same way setSSIDComb does.
        boolean bFlg = false;
        short LPRNum = m_LPRData.getCLPRtoSLPR(m_PGInf.iCLPR);                   //選択しているPGに設定されているLPRを取得する

        int[] arySSID = m_LPRData.getUsableSSIDAddress(LPRNum);                 //選択したPGのLPRから設定可能なSSIDを取得する
        if (arySSID.length != 0)
        {
            m_SSIDComb.setEnabled(true);
            for (int i = 0; i < arySSID.length; i++)
            {
                if (arySSID[i] == iSSID)
                {
                    bFlg = true;
                    break;
                }
            }
        }
        else
        {
            m_SSIDComb.setEnabled(false);
        }

        return bFlg;
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * SSID設定Treeにコンポーネントの構造とSSIDがまだ設定されていないかどうかを表示します。
    * @param	 tree**ArrayListのArrayList
    */
    private void setTreedef(ArrayList tree)
    {
        // A new root is built on every call, so the old tree and its expanded state are dropped.
        RJVirtualCVTreeNode root = new RJVirtualCVTreeNode(RJVirtualCVGuidance.SUBSYSTEM.getGuidance(), true, 0, 0, 2, 1);

        for (int i = 0; i < tree.size(); i++)
        {
            RJVirtualCVSSIDLDKC LDKC = (RJVirtualCVSSIDLDKC)tree.get(i);
            RJVirtualCVTreeNode LDKCnode = new RJVirtualCVTreeNode(LDKC.sLDKCNum, true, 7, 0, 2, 1);
            for (int j = 0; j < LDKC.m_ArrayCUInf.size(); j++)                                       //LDKC → CU
            {
                RJVirtualCVSSIDCU CU = (RJVirtualCVSSIDCU)LDKC.m_ArrayCUInf.get(j);
                RJVirtualCVTreeNode CUnode = new RJVirtualCVTreeNode(CU.sCUNum, true, 3, 0, 2, 1);
                for (int k = 0; k < CU.m_ArraySSIDInf.size(); k++)                                   //CU → SSID
                {
                    RJVirtualCVSSIDInfo SSID = (RJVirtualCVSSIDInfo)CU.m_ArraySSIDInf.get(k);
                    RJVirtualCVTreeNode SSIDnode = null;
                    if (SSID.iSSID == 0)                    //未使用のSSID情報
                    {
                        // A free slot already matched in m_SetSSID changes the icons of its LDKC
                        // and CU nodes and gets a node created with true and an extra icon number;
                        // any other slot gets a node created with false.
                        if (this.chkSSID(LDKC.iLDKCNum, CU.iCUNum, SSID))     //SSID設定済み
                        {
                            LDKCnode.setIcon(36);
                            LDKCnode.setIconForOpenNode(35);
                            CUnode.setIcon(36);
                            CUnode.setIconForOpenNode(35);
                            SSIDnode = new RJVirtualCVTreeNode(SSID.sSSID, true, 4, 0, 37);
                        }
                        else
                        {
                            SSIDnode = new RJVirtualCVTreeNode(SSID.sSSID, false, 4, 0);
                        }
                    }
                    else                                    //未使用でない場合はSSIDは設定できない
                    {
                        SSIDnode = new RJVirtualCVTreeNode(SSID.sSSID, false, 4, 0);
                    }
                    CUnode.add(SSIDnode);
                }
                // A CU node is added only if it has SSID children, and an LDKC node only if it has
                // CU children, so empty branches never appear.
                if (CUnode.getChildCount() > 0)
                {
                    LDKCnode.add(CUnode);
                }
            }
            if (LDKCnode.getChildCount() > 0)
            {
                root.add(LDKCnode);
            }
        }

        //rootをツリーでセット
        DefaultTreeModel model = new DefaultTreeModel(root);
        m_SSIDTree.setModel(model);
        m_SSIDTree.setCellRenderer(m_TreeRend);
        // When the root has children, row 1 is the first LDKC node; otherwise only the root row,
        // row 0, exists.
        if (root.getChildCount() > 0)
        {
            m_SSIDTree.collapseRow(1);
        }
        else
        {
            m_SSIDTree.collapseRow(0);
        }
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * ArrayListのSetSSIDの各値と引数の値を比較します。
    * 値が同じ場合はSSIDが設定済みであることを示します。
    * @param	LDKCNum             LDKC番号
    * @param	CUNum               CU番号
    * @param	sSSID               SSID情報
    * @return   boolean             true(同じ)/false(相違あり)
    */
    private boolean chkSSID(int LDKCNum, int CUNum, RJVirtualCVSSIDInfo sSSID)
    {
        boolean fl = false;
        int iStart_LDEV = sSSID.iStartLDEV;
        int iEnd_LDEV = sSSID.iEndLDEV;

        RJVirtualCVSetSSIDInf data;
        int LDKC, CU;
        int start, end;

        // Returns true at the first entry whose LDKC, CU, start LDEV and end LDEV all equal the
        // slot's values; one differing field makes it a non-match.
        for (int i = 0; i < m_SetSSID.size(); i++)
        {
            data = (RJVirtualCVSetSSIDInf)m_SetSSID.get(i);                         //仮想CV論理定義用最終データが保持しているSSID設定済みのデータを抽出
            LDKC = data.iLDKC;
            CU = data.iCU;
            start = data.iStart;
            end = data.iEnd;
            if ((LDKCNum == LDKC) && (CUNum == CU) && (iStart_LDEV == start) && (iEnd_LDEV == end))
            {
                fl = true;
                break;
            }
        }

        return fl;
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 選択されたCLPR配下のSSID設定済み情報をテーブルに設定します。
    */
    private void SetTable()
    {
        final Object columnNames[] =
        {
            RJVirtualCVGuidance.SSIDTBLHEAD[0].getGuidance(),RJVirtualCVGuidance.SSIDTBLHEAD[1].getGuidance(),
            RJVirtualCVGuidance.SSIDTBLHEAD[2].getGuidance(),RJVirtualCVGuidance.SSIDTBLHEAD[3].getGuidance()
        };

        // One row per m_SetSSID entry; the column order LDKC, CU, LDEV boundary, SSID is the order
        // Set_Click and chkSSID() read by index.
        RJComCellDat[][] data = new RJComCellDat[m_SetSSID.size()][columnNames.length];
        for (int i = 0; i < m_SetSSID.size(); i++)
        {
            RJVirtualCVSetSSIDInf setssid = (RJVirtualCVSetSSIDInf)m_SetSSID.get(i);
            // LDKC and CU are written with itoh at width 2, and Set_Click reads them back with
            // Integer.parseInt(…, 16) to find the matching entry.
            data[i][0] = new RJComCellDat(RJComUty.itoh(setssid.iLDKC, 2), 0, 16);
            data[i][0].setSortAttr(1);
            data[i][1] = new RJComCellDat(RJComUty.itoh(setssid.iCU, 2), 0, 16);
            data[i][1].setSortAttr(1);
            data[i][2] = new RJComCellDat(setssid.sLDEVBoundary, 0, 16);
            data[i][2].setSortAttr(0);
            data[i][3] = new RJComCellDat(setssid.sSSID, 0, 16);
            data[i][3].setSortAttr(0);
        }
        // Replacing the model also drops the current row selection.
        setTableInfo(data, columnNames);
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * SSID設定テーブルを未選択の状態にします。
    */
    private void clearTbl()
    {
        final Object columnNames[] =
        {
            RJVirtualCVGuidance.SSIDTBLHEAD[0].getGuidance(),RJVirtualCVGuidance.SSIDTBLHEAD[1].getGuidance(),
            RJVirtualCVGuidance.SSIDTBLHEAD[2].getGuidance()
        };
        // Zero rows, so the table shows headers only.
        RJComCellDat data[][] = new RJComCellDat[0][0];

        setTableInfo(data, columnNames);
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * テーブルデータを設定します。
    * @param	data 		テーブルデータ
    * @param	columnNames カラム名
    */
    private void setTableInfo(RJComCellDat[][] data, Object[] columnNames)
    {
        // A new model is built on every call, so any earlier sort order or selection is lost.
        RJComEETableModel model = new RJComEETableModel();
        model.setColumnCount(columnNames.length);
        model.setRowCount(data.length);
        model.setDataVector(data, columnNames);
        m_SSIDTbl.setModel(model);
        DefaultTableColumnModel tablemodel = (DefaultTableColumnModel)m_SSIDTbl.getColumnModel();

        for (int j = 0; j < columnNames.length; j++)
        {
            TableColumn col = tablemodel.getColumn(j);
            col.setCellRenderer(m_TblRend);
            // Widths are taken from OTHER_COLUMN_SIZE by column index, so no caller may pass more
            // than four column names.
            col.setPreferredWidth(OTHER_COLUMN_SIZE[j]);
        }
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * LPR使用チェックボックスの処理<br>
    * チェックボックスをチェックオフにした場合はコンボボックスを入力不可とし、<br>
    * 選択したPGのLPRにより使用可能なSSIDをリストボックスに設定します。<br>
    * チェックオンにした場合はコンボボックスを入力可とし、0004-FFFEのSSIDをリストボックスに設定します。
    * @param	e ActionEvent 発生イベントの情報
    */
    void LPRChkBox_actionPerformed(ActionEvent e)
    {
        // An editable box also makes chkSSIDMulti skip the LPR range check, so typed or multi-row
        // values may go outside the LPR's usable addresses.
        if (m_LPRChkBox.isSelected())                      //LPR使用にチェックが入っている場合
        {
            m_SSIDComb.setEditable(true);
        }
        else                                                //LPR使用にチェックが入っていない場合
        {
            m_SSIDComb.setEditable(false);
        }
        // The combo box is rebuilt from the same m_bSSIDList, so values marked as used by earlier
        // Set clicks stay out of the list.
        setSSIDComb(m_bSSIDList);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * テーブルで選択した行にSSIDを設定します。<br>
    * 複数行を選択した場合は、入力したSSIDから順に未使用のSSIDを割り当てます。<br>
    * 入力したSSIDが不正または使用済みの場合は処理をしません。
    * @param	e ActionEvent 発生イベントの情報
    */
    private void Set_Click(ActionEvent e)
    {
        String str;
        int SSID;
        int Start;
        // When the box is editable this may be text the user typed, not a listed item.
        str = (String) m_SSIDComb.getSelectedItem();
        // chkSetSSID returns 0 when the value is valid; any other code is shown as an error and
        // nothing changes.
        Start = chkSetSSID(str);
        if (Start != 0)
        {
            ERRMsg(Start);
            return;
        }
        // Example: "0010" parses to 16.
        SSID = Integer.parseInt(str, 16);
        // If no row is selected, the loop does nothing and only the table is rebuilt.
        int[] row = m_SSIDTbl.getSelectedRows();
        for (int i = 0; i < row.length; i++)
        {
            // With one row, the checked value is used as it is; with several, each row asks
            // chkSSIDMulti for the next free value at or above SSID. For example, typing 0010 with
            // 0011 already used, three rows get 0010, 0012 and 0013.
            if (row.length > 1)
            {
                SSID = chkSSIDMulti(SSID);
                if (SSID == -1)
                {
                    // Rows handled before the failure keep their new SSIDs, so the table is
                    // rebuilt to show them before the error appears.
                    SetTable();
                    ERRMsg(650003);
                    return;
                }
            }
            RJComEETableModel model = (RJComEETableModel)m_SSIDTbl.getModel();
            // The LDKC, CU and boundary text of the selected row are the key used to find its
            // entries in m_SetSSID.
            str = (String) ((RJComCellDat)model.getValueAt(row[i], 0)).getUserObject();
            String str1 = (String) ((RJComCellDat)model.getValueAt(row[i], 1)).getUserObject();
            String str2 = (String) ((RJComCellDat)model.getValueAt(row[i], 2)).getUserObject();
            int ldkcnum = Integer.parseInt(str, 16);
            int cunum = Integer.parseInt(str1, 16);
            for (int j = 0; j < m_SetSSID.size(); j++)
            {
                RJVirtualCVSetSSIDInf data = (RJVirtualCVSetSSIDInf)m_SetSSID.get(j);
                // Every entry that matches all three keys gets the same SSID.
                if (data.iLDKC == ldkcnum && data.iCU == cunum && data.sLDEVBoundary.equals(str2))
                {
                    data.iSSID = SSID;
                    data.sSSID = RJComUty.itoh(data.iSSID, 4);
                    m_ArraySSID.add(data);
                }
            }
            // The next row starts its search one above the value just given.
            SSID++;
        }

        SetTable();
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 複数ノードにSSIDを設定するときの範囲チェックをします。
    * @param	  Start	複数範囲の一番最初のSSID
    * @return    int	  使用するSSID(範囲外の場合は-1)
    */
    private int chkSSIDMulti(int Start)
    {
        // The upper limit here is 65534, the same upper limit that chkSetSSID accepts.
        if (Start > 65534)
        {
            return -1;
        }
        else
        {
            boolean fl = false;
            // This scans upward from Start until it finds an SSID not flagged as used, not held in
            // m_SetSSID and, unless the SSID may be typed freely, usable by the LPR. It gives -1
            // once the scan passes 65534.
            while (!fl)
            {
                // For example, when the box is not editable and the LPR allows only 0x10 to 0x1F,
                // a Start of 0x20 or above fails this test every time until the scan passes 65534.
                if (!m_bSSIDList[Start] && !isSetSSID(Start) && (m_SSIDComb.isEditable() || chkLPRSSD(Start)))           //設定可能範囲内のSSIDチェック
                {
                    fl = true;
                }
                else
                {
                    Start++;
                    if (Start > 65534)
                    {
                        return -1;
                    }
                }
            }
        }
        // A value of exactly 4 is not flagged here; isSetSSID still finds it once Set_Click stores
        // it in an entry.
        if (Start > 4)                  //有効なSSIDは0004-FFFEの間だけなので
        {
            m_bSSIDList[Start] = true;                     //設定したSSIDは使用済みとする
        }
        return Start;
    }

    /**
     * Linear scan of m_SetSSID for an entry already holding iSSID, which catches values given
     * during this dialog that were not flagged in m_bSSIDList.
     */
    private boolean isSetSSID(int iSSID)
    {
        for (int i = 0; i < m_SetSSID.size(); i++)
        {
            if (((RJVirtualCVSetSSIDInf)m_SetSSID.get(i)).iSSID == iSSID)
            {
                return true;
            }
        }
        return false;
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 設定するSSIDの入力チェックをします。
    * @param	  str SSID文字列
    * @return    int	  エラーコード
    */
    private int chkSetSSID(String str)
    {
        // Codes: 0 means valid, 55401 means empty or outside 0004-FFFE, and 55403 means the SSID
        // is already flagged or held by an entry.
        int retchk = 0;
        if (str == null)
        {
            retchk = 55401;
        }
        else if (str.equals(""))
        {
            retchk = 55401;
        }
        else
        {
            // Text that is not hexadecimal makes parseInt throw NumberFormatException, which this
            // method does not catch; "FFFF" parses to 65535 and gives 55401.
            int chkSSID = Integer.parseInt(str, 16);
            if (4 <= chkSSID && chkSSID < 65535)
            {
                if (m_bSSIDList[chkSSID] || isSetSSID(chkSSID))                     //設定可能範囲内のSSIDチェック
                {
                    retchk = 55403;
                }
            }
            else
            {
                retchk = 55401;
            }
        }
        return retchk;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 「◀ 戻る」ボタンの処理<br>
    * 結果を戻してダイアログを閉じます。
    * @param	e ActionEvent 発生イベントの情報
    */
    private void Back_Click(ActionEvent e)
    {
        // Code 3 tells the caller to go back; no data in the fields is reset.
        m_chkDlg = 3;
        dispose();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 「次へ ▶」ボタンの処理<br>
    * 結果を戻してダイアログを閉じます。
    * @param	e ActionEvent 発生イベントの情報
    */
    private void Next_Click(ActionEvent e)
    {
        // Next is refused with code 55402 while any row still has a blank SSID cell.
        if (chkSSID())
        {
            ERRMsg(55402);
            return;
        }
        // Code 5 is returned from show() as the result for Next.
        m_chkDlg = 5;
        dispose();
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 未設定のSSIDがないかチェックします。
    * @return	bool               true(未設定あり)/false(未設定なし)
    */
    private boolean chkSSID()
    {
        boolean bflg = false;
        // Scans every row and keeps going after a match; the result only says whether at least one
        // row has a blank SSID column (index 3).
        for (int io = 0; io < m_SSIDTbl.getRowCount(); io++)
        {
            RJComEETableModel model = (RJComEETableModel)m_SSIDTbl.getModel();
            if (((String)((RJComCellDat)model.getValueAt(io, 3)).getUserObject()).equals(""))
            {
                bflg = true;
            }
        }
        return bflg;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * 「キャンセル」ボタンの処理<br>
    * 結果を戻してダイアログを閉じます。
    * @param	e ActionEvent 発生イベントの情報
    */
    private void Cancel_Click(ActionEvent e)
    {
        // Code 6 is returned from show() as the result for Cancel.
        m_chkDlg = 6;
        dispose();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * テーブルのヘッダーをソートする時の挙動を規定する
    * @param	event マウスイベントの情報
    * @see		lanvivan.client.com.RJComTableSorterEx
    */
    void tblHeaderClicked(MouseEvent event)
    {
        int x = event.getX();
        JTableHeader hd = (JTableHeader)event.getSource();
        JTable base = hd.getTable();
        TableColumnModel tm = base.getColumnModel();
        // The click x position gives the view column, which is then mapped to the model column;
        // for example, x = 120 falls in the third column (0-based index 2) when the widths are 50,
        // 50 and 100.
        int order = tm.getColumnIndexAtX(x);
        int colnum = base.convertColumnIndexToModel(order);
        // Only single clicks sort; a click past the last column gives -1, which JTable's
        // convertColumnIndexToModel passes through, so nothing is sorted.
        if (event.getClickCount() == 1 && colnum != -1)
        {
            RJComTableSorterEx sorter = new RJComTableSorterEx(base, true);
            sorter.Sort(colnum);
        }
    }

    //*////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * テーブルの横スクロールバーの値が変更された場合に呼び出します。<br>
    * テーブルの幅は可変であるので、ヘッダーの幅を取得して変更します。
    */
    final void tblHeadValueChanged()
    {
        JTableHeader thead = m_SSIDTbl.getTableHeader();
        Dimension sz = m_SSIDTbl.getSize();
        Dimension head_sz = thead.getPreferredSize();
        // Before the table is laid out its width is 0, and the header is then left unchanged.
        if (sz.width > 0)
        {
            head_sz.width = sz.width;
            thead.setPreferredSize(head_sz);
        }
    }

    /**
    * エラーメッセージを表示します。
    * @param	code エラーコード
    */
    private void ERRMsg(int code)
    {
        RJDataChange dss = m_dataCtl.getChangeTbl();
        Object[] btnstr =
            {
                "OK"
            };
        // The message is looked up by group 3210 together with the error code passed in.
        int id = 3210;
        RJDataMsg msg = dss.getMessage(id, code);
        msg.setIconClass(RJCom.createImgIcon(m_dataCtl, msg.getIconName()));
        // Shows the message with a single OK button, with this dialog as its parent.
        RJComDialog.show(this, msg, 0, btnstr, btnstr[0]);
    }

    /**
    * LPRコントロールデータのLPRが1つのみの場合、LPR使用チェックボックスを
    * 非表示にし、コンボボックスを入力可にするメソッドです。
    * @param		maketblctl	LPRコントロールデータ
    */
    public void chkLPRData(RJDataLPRControler maketblctl)
    {
        // The number of SLPRs in the given LPR data decides whether the LPR checkbox is shown.
        int index = maketblctl.getAllSLPR().length;
        boolean bFlg = false;
        if (index != 1)
        {
            bFlg = true;
        }

        // Only when there is exactly one SLPR is the checkbox hidden and the combo box made
        // editable; nothing in this class shows the checkbox again.
        if (!bFlg)
        {
            m_LPRChkBox.setVisible(false);
            m_SSIDComb.setEditable(true);
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
    * ダイアログの表示座標を計算します。
    * デバイス幅を画面幅を超えている場合は画面幅へ縮小します。
    * @return		Point		画面に表示する座標(x,y)
    */
    protected Point calcDialogLocation()
    {
        Point loc = null;

        // getOwner returns the Frame passed to the constructor; getLocationOnScreen requires that
        // owner to be showing on screen.
        Window owner = this.getOwner();
        if (owner != null)
        {
            loc = owner.getLocationOnScreen();
            Dimension wSize = owner.getSize();
            Dimension dialogSize = this.getSize();

            // Example: an owner at (100, 50) of size 1000x800 with a 680x620 dialog gives (260,
            // 140).
            loc.x += (wSize.width - dialogSize.width) / 2;
            loc.y += (wSize.height - dialogSize.height) / 2;

            loc = new Point(loc);
        }
        else
        {
            Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension dSize = this.getSize();

            // Without an owner, the dialog size is clamped to the screen so the location never
            // goes negative; a 1280x600 screen gives (300, 0).
            if (dSize.height > sSize.height)
            {
                dSize.height = sSize.height;
            }
            if (dSize.width > sSize.width)
            {
                dSize.width = sSize.width;
            }

            loc = new Point((sSize.width - dSize.width) / 2, (sSize.height - dSize.height) / 2);
        }

        return loc;
    }
}
