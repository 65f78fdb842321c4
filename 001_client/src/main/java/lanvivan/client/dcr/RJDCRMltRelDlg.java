/*
 * Shows a modal dialog in which the user picks DCR target LDEVs for each LDKC and CU pair. show()
 * fills the two combo boxes with hexadecimal numbers and loads LDEV data for the chosen pair
 * through RJDCRgdata.get_LDEV. MakeList then builds m_CUList, SelectCULDEVTable and CreateTable
 * turn it into table rows, and setSelLine reselects the rows already recorded in the shared
 * RJDCRMltData make list. Each mouse release on the table rewrites the make-list entry for the
 * current LDKC/CU from the selected rows, so choices made in several CUs build up in that shared
 * object. Changing a combo repeats the load-and-render path, and a header click sorts and then
 * reselects; the caller reads isOK once the modal show returns.
 */
package lanvivan.client.dcr;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPPKey;

/**
 * The dialog is laid out with absolute coordinates; its list, table and selection state are
 * rebuilt every time the LDKC or CU changes.
 */
public class RJDCRMltRelDlg extends RJComModalDialog
{
    /**
     * Header captions for the LDEV column and the emulation column, filled in jbInit from guidance
     * texts; in HM mode only the first caption is used.
     */
    String[] columnNames= new String[2] ;
    /**
     * A single model is reused for every rebuild; CreateTable replaces its data vector each time.
     */
    RJComEETableModel  tblModel=new RJComEETableModel();
    /**
     * The same renderer instance is assigned to every column by CreateTable.
     */
    RJComTblCRenderer tcellr=new RJComTblCRenderer();
    JPanel panel1            = new JPanel();
    JComboBox jComboBox1     = new JComboBox();
    JComboBox jComboBox2     = new JComboBox();
    JScrollPane      jScrollPane1 = new JScrollPane();
    /**
     * table_mouseReleased replaces this with a new instance when the selection becomes empty, so
     * no reference to the old table should be kept elsewhere.
     */
    RJDCRTable2      jTable1 = new RJDCRTable2();
    JButton OKButton         = new JButton();
    JButton CanButton1       = new JButton();
    JPanel jPanel1           = new JPanel();
    JLabel DLGTITLE          = new JLabel();
    JLabel jTextArea3        = new JLabel();
    RJDCRDataDCR m_DataDCR;
    RJDataControl m_RJDataControl;
    /**
     * Selection data passed in by the caller; its make list holds the chosen LDEVs for each
     * LDKC/CU pair and is read again after the dialog closes.
     */
    RJDCRMltData m_DCRMltData;
    RJDCR        m_DCR;
    long  m_MakeSize = 0;       // 作成領域
    int  m_MakeCnt = 0;        // 作成領域
    /**
     * Entries eligible for the current LDKC/CU as built by MakeList; table rows follow its order,
     * and table_mouseReleased maps selected rows back to it by LDEV text.
     */
    ArrayList m_CUList;
    ArrayList m_LDKCList;
    /**
     * True while MakeTableData fills and preselects the combos, so both combo handlers ignore the
     * action events this produces.
     */
    boolean m_SetDoing;
    String m_OldCU = "";
    String m_OldLDKC = "";
    boolean m_AllChk = false;
    /**
     * Set only by the OK and Cancel handlers and reported by isOK.
     */
    boolean m_pushOK;
	
	// P-VOL ACT
    private static final int m_CreateDCRIcon = 40;
	// S-VOL ONLY
    private static final int m_DCRIcon = 41;
	// LUSE
	private static final int m_LUSEIcon = 22;
	private static final int m_LEFT = 0;
	/**
	 * Passed as the alignment argument of the emulation cell in SelectCULDEVTable.
	 */
	private static final int m_CENTER = 16;
    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel4 = new JPanel();
    /**
     * 0 until CreateTable attaches the header mouse listener; it is reset to 0 when the table is
     * recreated, so the new header also gets a listener.
     */
    int mouse_initialize_flg1 = 0;
	/**
	 * Only LDEVs and LUSE members whose CLPR equals this value are added to m_CUList.
	 */
	int m_CLPR = 0;
	boolean m_bVMA = false;	


    /**
     * Stores the inputs and builds the components only; no data is loaded until show() runs. An
     * exception from jbInit is printed and leaves the dialog partly built.
     */
    public RJDCRMltRelDlg(Frame parent, RJDCRMltData DCRMltData,int CLPR, boolean bVMA) {
        super(parent, true);
        m_DCRMltData = DCRMltData;
		m_CLPR = CLPR;
		m_bVMA = bVMA;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    void jbInit() throws Exception
    {
        // Starts as not confirmed, so isOK stays false unless the OK handler runs.
        m_pushOK = false;
        m_CUList = new ArrayList();
        columnNames[0]=RJDCRgdata.DCR_MLTRLSTBLHDER1.getGuidance();
        columnNames[1]=RJDCRgdata.DCR_MLTRLSTBLHDER2.getGuidance();
        m_CUList = new ArrayList();
    

        // Every component uses absolute bounds; the dialog is fixed at 245 by 420 pixels and
        // cannot be resized.
        panel1.setLayout(null);

        // Both combos share the same bounds because each sits inside its own caption label
        // (jLabel2, jLabel3), and the bounds are relative to that parent.
        jComboBox1.setBounds(new Rectangle(53, 0, 51, 25));
        jComboBox1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SelLDKCNumCBox_actionPerformed(e);
            }
        }
        );
        jComboBox2.setBounds(new Rectangle(53, 0, 51, 25));
        jComboBox2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                SelCUNumCBox_actionPerformed(e);
            }
        }
        );
        jScrollPane1.setBounds(new Rectangle(4, 4, 213, 213));
        OKButton.setFont(RJComFont.buttonFont);
        OKButton.setText(RJDCRgdata.DCR_MLTRLSRLSBUTTON.getGuidance());
        OKButton.setBounds(new Rectangle(12, 320, 103, 26));
        OKButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                OKButton_actionPerformed(e);
            }
        }
        );
        CanButton1.setFont(RJComFont.buttonFont);
        CanButton1.setBounds(new Rectangle(122, 320, 103, 26));
        CanButton1.setText(RJDCRgdata.DCR_MLTRLSCANBUTTON.getGuidance());
        CanButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                CanButton1_actionPerformed(e);
            }
        }
        );

        jTextArea3.setText(RJDCRgdata.DCR_MLTRLSCUGUID.getGuidance());
        jTextArea3.setForeground(RJDCRgdata.DCR_MLTRLSCUGUID.getColor());
        jTextArea3.setBounds(new Rectangle(17, 95, 30, 26));
    
        jPanel1.setBackground(RJDCRgdata.DCR_MLTSETTITLEBER.getColor());
        jPanel1.setBounds(new Rectangle(10, 6, 15, 26));
        DLGTITLE.setText(RJDCRgdata.DCR_MLTRLSTITLE.getGuidance());
        DLGTITLE.setBackground(RJDCRgdata.DCR_MLTRLSTITLE.getColor());
        DLGTITLE.setFont(RJComFont.dlgTitleFont);
        DLGTITLE.setBounds(new Rectangle(32, 8, 199, 24));
        this.setResizable(false);
        this.setTitle(RJDCRgdata.DCR_MLTRLSWINDTITLE.getGuidance());
        this.getContentPane().setLayout(null);
        panel1.setBounds(new Rectangle(0, 0, 245, 420));
        panel1.setBackground(RJDCRgdata.DCR_MLTRLSBASE.getColor());
        // Multiple interval selection lets several non-adjacent LDEVs be chosen; the table
        // recreated in table_mouseReleased has to be given this mode again.
        jTable1.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jPanel2.setBounds(new Rectangle(7, 36, 219, 60));
        jPanel2.setLayout(null);
        jPanel2.setBackground(RJDCRgdata.DCR_MLTRLSLDEVBER.getColor());
        jLabel1.setForeground(RJDCRgdata.DCR_MLTRLSLDEVGUID.getColor());
        jLabel1.setToolTipText("");
        jLabel1.setText(RJDCRgdata.DCR_MLTRLSLDEVGUID.getGuidance());
        jLabel1.setBounds(new Rectangle(11, 6, 100, 17));
        jLabel1.setFont(RJComFont.labelFont);
        OKButton.setFont(RJComFont.buttonFont);
        jLabel2.setText(RJDCRgdata.DCR_MLTSETLDKCGUID.getGuidance());
        jLabel2.setForeground(RJDCRgdata.DCR_MLTSETLDKCGUID.getColor());
        jLabel2.setBackground(RJDCRgdata.DCR_ESPBGCLR2);
        jLabel2.setOpaque(true);
        jLabel2.setBounds(new Rectangle(20, 1, 105, 25));
        jLabel2.setFont(RJComFont.labelFont);
        jLabel3.setText(RJDCRgdata.DCR_MLTRLSCUGUID.getGuidance());
        jLabel3.setForeground(RJDCRgdata.DCR_MLTSETCUGUID.getColor());
        jLabel3.setBackground(RJDCRgdata.DCR_ESPBGCLR2);
        jLabel3.setOpaque(true);
        jLabel3.setBounds(new Rectangle(20, 30, 105, 25));
        jLabel3.setFont(RJComFont.labelFont);
        jPanel3.setBackground(RJDCRgdata.DCR_ESPBGCLR1);
        jPanel3.setBounds(new Rectangle(89, 2, 129, 56));
        jPanel3.setLayout(null);
        jPanel5.setBackground(RJDCRgdata.DCR_ESPBGCLR1);
        jPanel5.setBounds(new Rectangle(89, 69, 129, 60));
        jPanel5.setLayout(null);
        jPanel4.setBounds(new Rectangle(6, 95, 222, 220));
        jScrollPane1.setBounds(new Rectangle(4, 4, 213, 213));
        jPanel4.setLayout(null);
        jPanel4.setBackground(RJDCRgdata.DCR_MLTRLSCUBER.getColor());
        this.getContentPane().add(panel1, null);
        panel1.add(jPanel1, null);
        panel1.add(DLGTITLE, null);
        panel1.add(OKButton, null);
        panel1.add(jPanel2, null);
        jPanel2.add(jLabel1, null);
        jPanel2.add(jPanel3, null);
        jPanel3.add(jLabel2, null);
        jPanel3.add(jLabel3, null);
        // The combos are added as children of the opaque labels rather than of the panel.
        jLabel2.add(jComboBox1, null);
        jLabel3.add(jComboBox2, null);
        panel1.add(jPanel4, null);
        jPanel4.add(jScrollPane1, null);
        panel1.add(CanButton1, null);
        jScrollPane1.getViewport().add(jTable1, null);
        this.setBounds(new Rectangle(300, 150, 245, 420));
        this.setSize(245,420);
    }


    /**
     * Receives every action on the LDKC combo, including those caused by filling and preselecting
     * it in MakeTableData; while m_SetDoing is true it returns at once, otherwise it reloads
     * through SelecteCmbBox with table processing switched off.
     */
    void SelLDKCNumCBox_actionPerformed(ActionEvent e)
    {
        jTable1.setProc(false);
        if (m_SetDoing) return;
        if (e.getSource()==jComboBox1) {
            SelecteCmbBox();
        }
        jTable1.setProc(true);
    }


    /**
     * Same as the LDKC handler but for the CU combo; both reload the data for the pair now shown
     * in the two combos.
     */
    void SelCUNumCBox_actionPerformed(ActionEvent e)
    {
        jTable1.setProc(false);
        if (m_SetDoing) return;
        if (e.getSource()==jComboBox2) {
            SelecteCmbBox();
        }
        jTable1.setProc(true);
    }


    /**
     * OKボタン
     */
    void OKButton_actionPerformed(ActionEvent e)
    {
        // The result is recorded before dispose so that the caller can read it with isOK after the
        // modal show() returns.
        m_pushOK = true;
        dispose();
    }


    /**
     * キャンセルボタン
     */
    void CanButton1_actionPerformed(ActionEvent e)
    {
        m_pushOK = false;
        dispose();
    }
    
    /**
     * True only if the dialog was closed with the OK button.
     */
    public boolean isOK()
    {
        return m_pushOK;
    }


    /**
     * Turns the current table selection into the make-list entry for the LDKC/CU pair shown in the
     * combos, replacing any earlier entry for that pair.
     */
    void table_mouseReleased(MouseEvent e) {

      //再選択時にOKボタンを一旦使用可にする
        OKButton.setEnabled(true);

        jTable1.setProc(false);
         // The combo texts are two-digit hexadecimal strings, so they are parsed with radix 16;
         // for example "1A" gives 26.
         String szCU = jComboBox2.getSelectedItem().toString();
         String szLDKC = jComboBox1.getSelectedItem().toString();

        int[] n=jTable1.getSelectedRows();

         int iLDKC = Integer.parseInt(szLDKC,16);
         int iCU = Integer.parseInt(szCU,16);

         RJDCRMltMakeCUInf Make = null;

         RJDCRMltCUInf MLTCUdata = new RJDCRMltCUInf(iLDKC,iCU);

         //一旦削除する
            m_DCRMltData.delMakeData(szCU,szLDKC);

            // The entry for this pair has already been removed, so the make list ends up holding
            // exactly the current selection, or nothing for this pair when no row is selected.
            if(n.length!=0)
            {
                //現在選択されるLDEVをDATAに追加
                Make = new RJDCRMltMakeCUInf(MLTCUdata.getiCU(),MLTCUdata.getiLDKC());

                RJDCRMltMakeCULDEVInf MakeCULDEV = null;

                // For each selected row, the LDEV text in column 0 is converted with
                // table_LDEV_change and compared with every m_CUList entry. With rows 0 and 2
                // selected, two lookups run, and each match adds one LDEV with its location,
                // emulation, external and RAID-level data and zero sizes.
                for(int i=0;n.length>i;i++)
                {
                    String szSelectLDEV = (String)((RJComCellDat)jTable1.getValueAt(n[i],0)).getUserObject();

                    String TableLDEV = RJDCRgdata.table_LDEV_change(szSelectLDEV);

                    for(int k=0;m_CUList.size()>k;k++)
                    {
                        RJDCRMltCULDEVInf CULDEV = (RJDCRMltCULDEVInf)m_CUList.get(k);
                        //選択されているLDEVのLDKC,CU,LDEV,エミュレーション情報を取得しDATAに追加
                        if(TableLDEV.equals(CULDEV.getszLDEV()))
                        {
                            MakeCULDEV = new RJDCRMltMakeCULDEVInf(CULDEV.getDataLDEV().getLDKC(),CULDEV.getDataLDEV().getCU(),CULDEV.getDataLDEV().getLDEV(),0,0,0,CULDEV.getDataLDEV().getEmulation(),CULDEV.m_external,CULDEV.m_raidlv);
                            Make.addLDEVInf(MakeCULDEV,(long)0);
                        }
                    }
                }
                // The new entry is stored only after all selected rows have been added.
                m_DCRMltData.setMakeData(Make);

            }
            else
            {
                //テーブルオブジェクトを再作成する
                jTable1 = new RJDCRTable2();
                // The new table has to be initialised, given multiple selection and placed in the
                // viewport again; resetting the flag makes CreateTable attach the header listener
                // to the new header.
                jTable1.Init(this);
                jTable1.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                jScrollPane1.getViewport().add(jTable1, null);
                mouse_initialize_flg1 = 0;
                // Refills the new table from the existing m_CUList; the list itself is not rebuilt
                // here.
                SelectCULDEVTable(szCU,szLDKC);

                //データが無い場合
                if(m_DCRMltData.getMakeList().size()==0)
                {
                    //OKボタンの無効化
                    CanButton1.requestFocus();
                    // The make list covers every LDKC/CU pair, so OK stays enabled while any other
                    // pair still has a selection.
                    OKButton.setEnabled(false);
                }
                else OKButton.requestFocus();

            }
        // Table processing is switched back on for both branches.
        jTable1.setProc(true);
    }


    /**
     * Runs the first load from show(): fills both combos from the RJDCRgdata index arrays,
     * preselects the caller's LDKC and CU, then builds the list and table and restores the
     * selection. It raises m_setrel and m_MltRel on RJDCRgdata, and lowers only m_setrel at the
     * end.
     */
    private void MakeTableData()
    {
        // This must be set before the combos change so that the action events from removeAllItems,
        // addItem and setSelectedItem do not start a reload.
        m_SetDoing = true;
        RJDCRgdata.m_setrel=true;
        RJDCRgdata.m_MltRel = true;
        int[] LDKCNum = new int[2];
        LDKCNum[0] = 0 ; LDKCNum[1] = 0 ;   // LDKCは常に0
        jComboBox2.removeAllItems();
        jComboBox1.removeAllItems();
        for (int i=0; i<RJDCRgdata.m_LDKCIndex.length; i++)
        {
            jComboBox1.addItem(RJComUty.itoh(RJDCRgdata.m_LDKCIndex[i],2 ));
        }
        for (int i=0; i<RJDCRgdata.m_CUIndex.length; i++)
        {
            jComboBox2.addItem(RJComUty.itoh(RJDCRgdata.m_CUIndex[i],2 ));
        }

        String MCU = RJComUty.itoh(m_DCRMltData.getCU(),2);
        String MLDKC = RJComUty.itoh(m_DCRMltData.getLDKC(),2);

        // If a text is not among the items, setSelectedItem leaves the current selection, which
        // after filling is the first item.
        jComboBox2.setSelectedItem(MCU);
        jComboBox1.setSelectedItem(MLDKC);

        m_SetDoing = false;

        String szLDKC = jComboBox1.getSelectedItem().toString();
        String szCU = jComboBox2.getSelectedItem().toString();

        // get_LDEV returns two codes; a non-zero first code means failure, and both codes select
        // the message that is shown.
        int[] n = RJDCRgdata.get_LDEV((short)Integer.parseInt(szLDKC,16),(short)Integer.parseInt(szCU,16));

        // A failure is reported in a dialog with only an OK button, and the list is still built
        // afterwards.
        if (n[0]!=0)
        {
            RJDCR tmp = new RJDCR();
            RJDataMsg msg = tmp.getMsg(n[0],n[1]);
            Object[] items = { "OK" };
            RJComDialog.show(this, msg, 0, items, items[0]);
            int iLvl = msg.getErrorLevel();
            m_DCR.endRequest(iLvl);
           }


        MakeList();

        String szScLDKC = jComboBox1.getSelectedItem().toString();
        String szScCU = jComboBox2.getSelectedItem().toString();

        if(szScLDKC == null)szScLDKC = new String(m_DCRMltData.getLDKC()+"");
        if(szScCU == null)szScCU = new String(m_DCRMltData.getCU()+"");

        // The table rows must exist before setSelLine can reselect them, so this order matters.
        SelectCULDEVTable(szScLDKC,szScCU);

        setSelLine();

        RJDCRgdata.m_setrel=false;
    }

    /**
     * Loads rows 0 to iROW-1 of the given arrays into the shared model and configures the table,
     * header and columns. In HM mode the table has one column filled through none; otherwise it
     * has two columns taken from IconINDEX.
     */
    private void CreateTable(RJComCellDat[][] IconINDEX,RJComCellDat[][] none,int iROW)
    {
        RJComCellDat[][] CREATE;
        String[] CREATENAME;
        int CREATECOL;
        if(RJDataControl.getDataControl().isHM())
        {
            if(IconINDEX.length>0)
            {
                // Only the newest row's first cell is copied, because SelectCULDEVTable calls this
                // once per row. With three entries, the calls with iROW 1, 2 and 3 fill none[0],
                // none[1] and none[2] in turn.
                none[iROW-1][0] = IconINDEX[iROW-1][0];
            }
            CREATENAME = new String[1];
            CREATENAME[0] = columnNames[0];
            CREATE = none;
            CREATECOL = 1;
        }
        else
        {
            CREATE = IconINDEX;
            CREATENAME = columnNames;
            CREATECOL = 2;
        }
        // Only the newest row's cells get sort attribute 0; the check is needed because with an
        // empty list the arrays have no row to index.
        if(m_CUList.size()!=0)
        {
            for(int i=0,k=CREATE[iROW-1].length;k>i;i++)
            {
                CREATE[iROW-1][i].setSortAttr(0);
            }
        }

        // The model is reset on every call, so the table always shows exactly the arrays passed
        // in.
        tblModel.setColumnCount(CREATECOL);
        tblModel.setRowCount(iROW);
        tblModel.setDataVector(CREATE,CREATENAME);

        jTable1.setModel(tblModel);
        //高さの指定
        int height = 16;
        // Rows and header share a height of 16 pixels.
        jTable1.setRowHeight(height);

        JTableHeader header = jTable1.getTableHeader();

        //header change
        header.setReorderingAllowed(false);

        // 高さ変更
        Dimension dim_header = header.getPreferredSize();
        dim_header.height = height;
        header.setPreferredSize(dim_header);

        //mouse add
        if(mouse_initialize_flg1==0)
        {
            header.addMouseListener(new RJDCRMltRelDlgClosure5(this));
            mouse_initialize_flg1=1;
        }



        //fixed col
             DefaultTableColumnModel dcm = (DefaultTableColumnModel) jTable1.getColumnModel();
             TableColumn[] col1 = new TableColumn[CREATECOL];
             // Every column gets the shared renderer, and the first column cannot be resized.
             for (int i = 0; i < CREATECOL; i++)
             {
                 col1[i] = dcm.getColumn(i);
                 col1[i].setCellRenderer(tcellr);
             }
             col1[0].setResizable (false);
    }

    /**
     * Rebuilds m_CUList from RJDCRgdata.LDEVInf1, which callers load with get_LDEV for the chosen
     * pair just before calling this. An LDEV qualifies only if its program key is valid, getvolchk
     * is true, and it or a LUSE member appears in the DCR data with CLPR m_CLPR.
     */
    private void MakeList()
    {

        m_CUList = new ArrayList();

        // Combo indices map straight into the index arrays because MakeTableData fills the combos
        // in array order.
        short LDKC = RJDCRgdata.m_LDKCIndex[jComboBox1.getSelectedIndex()];
        short CU = RJDCRgdata.m_CUIndex[jComboBox2.getSelectedIndex()];

        int iEmuFlg;
        int iVendorId;

        RJDCRMltCUInf cUInf = new RJDCRMltCUInf(CU,LDKC);

        for (int i=0; i<RJDCRgdata.LDEVInf1.size(); i++)
        {
            boolean chk=false;

            RJDCRDataLDEV ldev1=(RJDCRDataLDEV)RJDCRgdata.LDEVInf1.get(i);
            //エミュレーション種別のタイプを取得

            iEmuFlg = m_DCRMltData.getDataControl().getChangeTbl().getEmuFlg(ldev1.getEmulationPr());

            iVendorId = m_DCRMltData.getDataControl().getStartParamClass().getVenderID();
            boolean ppkeyCheck = true;

            // ｴﾐｭﾚｰｼｮﾝﾀｲﾌﾟに対応するＰＰキーが有効かを判別
            {
                RJDataPPKey ppKey = m_DCRMltData.getDataControl().getPPKeyData();
                // Flags 1 and 2 require the DCR key and flag 3 the ODCR key; any other flag
                // excludes the LDEV.
                switch (iEmuFlg)
                {
                case 1:
                case 2:
                    ppkeyCheck = ppKey
                    .CheckPP(RJDataPPKey.FUNC_NAME_DCR);
                    break;
                case 3:
                    ppkeyCheck = ppKey
                    .CheckPP(RJDataPPKey.FUNC_NAME_ODCR);
                    break;
                default:
                    ppkeyCheck = false;
                    break;

                }

            }

            if (ppkeyCheck
                    && ldev1.getvolchk())
            {
                int iEmulation = RJComUty.getEMode(m_DCRMltData.getDataControl(), ldev1.getEmulationPr());
                if(iEmulation != 3)
                {
                    int iMode = 1;
                }

                // DCR情報に該当LDEVが含まれているかをチェック
                int dataDCRcnt = m_DCRMltData.getDataDCR().getDCRList().size();

                int iIconType = -1 ;

                int[] chkIcon = new int[dataDCRcnt];
                for(int icon=0;icon<dataDCRcnt;icon++)
                {
                    chkIcon[icon]=-1;
                }

                RJDCRDataDCRInf DataDCRdata = null;
                int hitchk = 0;
                int jobchk = 0;
                int luseloop = 0;

                //DCRで検索
                for (int j=0; j<dataDCRcnt ; j++)
                {
                    chk = false;

                    DataDCRdata = (RJDCRDataDCRInf)m_DCRMltData.getDataDCR().getDCRList().get(j);
                    if (ldev1.getLDKC()==DataDCRdata.getLDKC() && ldev1.getCU()==DataDCRdata.getCU() && ldev1.getLDEV()==DataDCRdata.getLDEV())
                        if(ldev1.getCLPR()==m_CLPR)
                        {
                            int iIconNo = RJDCRgdata.IconSet(ldev1,m_CreateDCRIcon);
                            iIconType = 3;

                            RJDCRMltCULDEVInf culdevinf = new RJDCRMltCULDEVInf(ldev1,iIconNo,0,0);
                            m_CUList.add(culdevinf);
                            chk=true;
                            break;
                        }
                }
                // This is skipped only for a matched LDEV without LUSE members. An unmatched plain
                // LDEV goes through IconSet with the S-VOL ONLY code but is not added to m_CUList.
                if(!(chk==true&&ldev1.getLUSEList().size()==0))
                {
                    //ＬＵＳＥ時
                    if(ldev1.getLUSEList().size()>0)
                    {
                        iIconType = 2;
                        int iIconNo = RJDCRgdata.IconSet(ldev1,m_LUSEIcon);
                    }

                    if(iIconType==-1)
                    {
                        iIconType = 1;

                        int iIconNo = RJDCRgdata.IconSet(ldev1,m_DCRIcon);
                    }

                    int[] chkIcon2 = new int[hitchk];
                    for(int icon2=0;icon2<hitchk;icon2++)
                    {
                        chkIcon2[icon2]=chkIcon[icon2];
                    }

                    // LUSEの場合のみ構成LDEVを表示する
                    if(iIconType==2)
                    {
                        if(chk==true)  // ldev1自身がDCR対象の場合
                        {
                            int iIconNo = RJDCRgdata.IconSet(ldev1,m_CreateDCRIcon);
                        }
                        else
                        {
                            int iIconNo = RJDCRgdata.IconSet(ldev1,m_DCRIcon);
                        }

                        //LUSEのデータを獲得
                        ArrayList lusechoice = ldev1.getLUSEList();
                        for(int luse=0;luse<lusechoice.size();luse++)
                        {
                            RJDCRDataLDEV DataLUSEdata = (RJDCRDataLDEV)lusechoice.get(luse);
                            if (DataLUSEdata.getCLPR()==m_CLPR)
                            {
                                boolean chk2=false;
                                for (int i2=0; i2<dataDCRcnt ; i2++)
                                {
                                    DataDCRdata = (RJDCRDataDCRInf)m_DCRMltData.getDataDCR().getDCRList().get(i2);
                                    if (DataLUSEdata.getLDKC()==DataDCRdata.getLDKC() && DataLUSEdata.getCU()==DataDCRdata.getCU() && DataLUSEdata.getLDEV()==DataDCRdata.getLDEV())
                                    {
                                        int iIconNo = RJDCRgdata.IconSet(DataLUSEdata,m_CreateDCRIcon);

                                        iIconType = 3;
                                        RJDCRMltCULDEVInf culdevinf = new RJDCRMltCULDEVInf(DataLUSEdata,iIconNo,0,0);
                                        chk2=true;

                                        // A matching member is skipped when cUInf's LDEV list
                                        // already has an entry with the same CU and LDEV.
                                        int chk3 = 0;
                                        RJDCRMltCULDEVInf chkInf = null;
                                        for(int ck0=0;ck0<cUInf.m_LDEVList.size();ck0++)
                                        {
                                            chkInf  = (RJDCRMltCULDEVInf)cUInf.m_LDEVList.get(ck0);
                                            if(chkInf.getiCU()==culdevinf.getiCU()&&chkInf.getiLDEV()==culdevinf.getiLDEV())
                                            {
                                                chk3 = 1;
                                            }
                                        }
                                        if(chk3==0)m_CUList.add(culdevinf);

                                    }
                                }
                                //LUSE構成LDEVがDCR対象でない場合
                                if(chk2==false)
                                {
                                    // Members that are not DCR targets are only passed to IconSet
                                    // with the S-VOL ONLY code and are not added to m_CUList.
                                    RJDCRgdata.IconSet(DataLUSEdata,m_DCRIcon);
                                }
                            }
                        }
                    }
                }
            }
        }//End of for1



    }

    /**
     * Converts m_CUList into one table row per entry, in list order, with the LDEV text and icon
     * number in column 0 and the emulation in column 1.
     */
    private void SelectCULDEVTable(String LDKC, String CU)
    {
        RJComCellDat[][] IconIndex = new RJComCellDat[m_CUList.size()][2];
        RJComCellDat[][] none = new RJComCellDat[m_CUList.size()][1];

        int iROW = 1;
        for (int i=0; i< m_CUList.size(); i++)
        {
                RJDCRMltCULDEVInf culdevinf = (RJDCRMltCULDEVInf)m_CUList.get(i);

            boolean external =  culdevinf.getexternalflg();
                // HDP
            boolean bHdp = (culdevinf.isHdp());

            String name=null;
            // External volumes get the external guidance suffix and HDP volumes get " X"; when
            // both flags are set, the external suffix is used.
            if(external)
            {
                name = culdevinf.getszLDEV() + RJDCRgdata.COMMON_EXTERNAL.getGuidance();
            }
            // HDP
            else if(bHdp) {
                name = culdevinf.getszLDEV() + " X";
            }
            else
            {
                name = culdevinf.getszLDEV();
            }

                IconIndex[iROW-1][0] = new RJComCellDat(name,0,0,culdevinf.m_IconNo);

            RJDCRDataLDEV ldev = culdevinf.getDataLDEV();
            IconIndex[iROW-1][1] = new RJComCellDat(ldev.getEmulationPr(),2,m_CENTER);

            // CreateTable runs after each row, so the model is rebuilt every time; the last call
            // leaves all rows in place.
            CreateTable(IconIndex,none,iROW);

            iROW++;
        }

        // 表示データが無い場合
        if(m_CUList.size()==0)
        {
            // With an empty list the arrays have length zero, so the previous pair's rows are
            // cleared from the table.
            CreateTable(IconIndex,none,iROW);
        }

    }

    /**
     * Reselects the table rows whose LDEVs are recorded in the make-list entry for the LDKC/CU
     * pair shown in the combos. It runs after every rebuild or sort, because the row positions may
     * have changed.
     */
    private void setSelLine()
    {
        jTable1.setProc(false);

        // 選択を一旦解除する
        jTable1.getSelectionModel().clearSelection();
        //選択されているLDKCのMakeDataを取得する

        String szCU = jComboBox2.getSelectedItem().toString();
        String szLDKC = jComboBox1.getSelectedItem().toString();

        int Lcount = jTable1.getRowCount();
        //全Makeデータを抽出し対象のデータ内のLDEVリストの情報を取得しテーブルデータと比較
        ArrayList MakeData =  m_DCRMltData.getMakeList();

        ArrayList slas = new ArrayList();

        RJDCRMltMakeCUInf makeCUDat = null;
        boolean flg=false;
        // The search stops at the first entry whose LDKC and CU texts both equal the combo texts;
        // flg records the hit, because without one makeCUDat is left on the last entry.
        for(int i=0;i<MakeData.size();i++)
        {
            //一致するLDKCを検索
            makeCUDat = (RJDCRMltMakeCUInf)MakeData.get(i);
            if(szLDKC.equals(makeCUDat.getszLDKC()))
            {
                //一致するcuを検索
                    makeCUDat = (RJDCRMltMakeCUInf)MakeData.get(i);
                if(szCU.equals(makeCUDat.getszCU()))
                {
                    flg=true;
                    break;
                }
            }
        }

        String szSelectLDEV = null;
        String TableLDEV = null;
        RJDCRMltMakeCULDEVInf CULDEV = null;
        Integer iItem = null;

        if(flg)
        {
            // Each table row's converted LDEV text is compared with every LDEV in the entry, and
            // the index of each matching row is collected.
            for(int k=0;Lcount>k;k++)
            {
                szSelectLDEV = (String)((RJComCellDat)jTable1.getValueAt(k,0)).getUserObject();
                TableLDEV= RJDCRgdata.table_LDEV_change(szSelectLDEV);

                if(makeCUDat!=null)
                {
                    for(int j=0;j<makeCUDat.getLDEVList().size();j++)
                    {
                        CULDEV = (RJDCRMltMakeCULDEVInf)makeCUDat.getLDEVList().get(j);
                        if(TableLDEV.equals(CULDEV.getszLDEV()))
                        {
                            //Selectする
                            iItem = new Integer(k);
                            slas.add(iItem);
                        }
                    }
                }
            }
            // Each row is added as its own one-row interval, so non-adjacent rows end up selected
            // together.
            int innd=0;
            while(slas.size()>innd)
            {
                iItem = (Integer)slas.get(innd);
                jTable1.addRowSelectionInterval(iItem.intValue(),iItem.intValue());
                innd++;
            }

        }

        jTable1.setProc(true);
    }

    /**
     * Reloads the list and table for the chosen LDKC and CU. On a get_LDEV error only the message
     * is shown, and m_setrel and the wait cursors are reset.
     */
    private void SelecteCmbBox()
    {
        int[] LDKCNum = new int[2];
        LDKCNum[0] = 0 ; LDKCNum[1] = 0 ;   // LDKCは常に0

        // The wait cursor is shown on both combos before get_LDEV and restored in both branches.
        RJDCRgdata.m_setrel=true;
        RJCom.waitCursor(jComboBox1);
        RJCom.waitCursor(jComboBox2);
        //選択しているCUの現在の情報を抽出する
        String szCU = jComboBox2.getSelectedItem().toString();
        String szLDKC = jComboBox1.getSelectedItem().toString();
        int[] n = RJDCRgdata.get_LDEV((short)Integer.parseInt(szLDKC,16),(short)Integer.parseInt(szCU,16));

        if(n[0]!=0)
        {
            RJDCR tmp = new RJDCR();
            RJDataMsg msg = tmp.getMsg(n[0],n[1]);
            Object[] items = { "OK" };
            RJComDialog.show(this, msg, 0, items, items[0]);
            RJDCRgdata.m_setrel=false;
            RJCom.defCursor(jComboBox1);
            RJCom.defCursor(jComboBox2);
        }
        else
        {
            // Uses the same build order as MakeTableData (list, then table, then reselection from
            // the make list), so selections made in another CU reappear when the user returns to
            // it.
            MakeList();
            String szScLDKC = szLDKC;
            String szScCU = szCU;

            if(szScLDKC == null)szScLDKC = new String(m_DCRMltData.getLDKC()+"");
            if(szScCU == null)szScCU = new String(m_DCRMltData.getCU()+"");

            SelectCULDEVTable(szScCU,szScLDKC);

            setSelLine();

            RJDCRgdata.m_setrel=false;

            RJCom.defCursor(jComboBox1);
            RJCom.defCursor(jComboBox2);
        }
    }

    /**
     * Overrides Dialog.show: initialises the table with this dialog, loads the data, switches
     * table processing on, and then displays the dialog. Because the dialog is modal, super.show()
     * returns only once the dialog is closed.
     */
    public void show()
    {
        jTable1.Init(this);
        MakeTableData();
        jTable1.setProc(true);
        super.show();
    }

     /**
      * Handles clicks on the table header. It converts the click X position to a view column and
      * then to a model column, so the sort targets the column that was clicked.
      */
     void tbl_mouseClicked(MouseEvent e)
     {
         jTable1.setProc(false);

         /*
          * ソート処理
         */
         int col = e.getX();
         JTableHeader header = (JTableHeader)e.getSource();
         JTable table = header.getTable();

         TableColumnModel columnModel = table.getColumnModel();
         // ヘッダがクリックされた カラム位置から表示位置を求める
         int viewColumn = columnModel.getColumnIndexAtX(col);
         // 表示位置からモデルのカラムインデックスに変換
         int modelIndex = table.convertColumnIndexToModel(
         viewColumn);

         // A single click on a valid column sorts through RJComTableSorterEx, with ctrlDown always
         // passed as true.
         if(e.getClickCount() == 1 && modelIndex != -1)
        {
          boolean ctrlDown = true;
          RJComTableSorterEx TS = new RJComTableSorterEx(table,ctrlDown);
               TS.Sort(modelIndex);
        }
         // Sorting moves rows, so setSelLine reapplies the make-list selection by LDEV text after
         // processing is switched back on.
         jTable1.setProc(true);
         setSelLine();
     }
  
}
