/*
 * Runs a dialog in which the user picks, for one LDKC and CU chosen from two hex combo boxes, the
 * LDEVs that should get a new DCR area inside one CLPR. The range is an LBA range when the data
 * type is 3, a CC/HH range otherwise, or each LDEV's whole size when the all flag is set. show()
 * reads the pending make list from RJDCRMltData and builds the candidate list with MakeList. It
 * then fills the table through SelectCULDEVTable and CreateTable, reselects rows already in the
 * make list, and shows the remaining free cache and area count. table_mouseReleased turns the
 * current selection into the make entry for that CU, checking range, overlap, area count and free
 * cache, while m_MakeSize and m_MakeCnt hold the running totals those checks subtract. OK and
 * Cancel only set m_pushOK and dispose, and isOK reports which one closed the dialog.
 */
package lanvivan.client.dcr;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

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
 * Holds the Swing widgets, all placed with absolute bounds on null layouts, together with the
 * running totals and flags of one editing session over the make list in RJDCRMltData.
 */
public class RJDCRMltDlg extends RJComModalDialog {

    //テーブルの列名
    String[] columnNames = new String[4];
    //テーブルモデルの宣言
    RJComEETableModel tblModel = new RJComEETableModel();
    /**
     * A single renderer instance is set on every column after each model change.
     */
    RJComTblCRenderer tcellr = new RJComTblCRenderer(); //レンダラクラス

    /**
     * Reassigned to a fresh RJDCRTable when a release leaves no row selected, so all code reaches
     * the table through this field.
     */
    RJDCRTable jTable1 = new RJDCRTable(); //テーブル
    JPanel panel1 = new JPanel();
    /**
     * LDKC selector; its items are two-digit hex strings from RJComUty.itoh, parsed back with
     * radix 16 wherever a number is needed.
     */
    JComboBox jComboBox1 = new JComboBox();
    /**
     * CU selector, filled and parsed the same way as the LDKC selector.
     */
    JComboBox jComboBox2 = new JComboBox();
    JScrollPane jScrollPane1 = new JScrollPane();
    JLabel ARIACOUNTGUID = new JLabel();
    /**
     * Remaining DCR area count; the text set in jbInit is replaced by MakeInfData before the
     * dialog shows, and by asterisks after a failed row.
     */
    JLabel ARIACOUNT = new JLabel();
    JLabel AREACOUNT1 = new JLabel();
    /**
     * Remaining free cache label, written by MakeInfData and table_mouseReleased as the free cache
     * divided by 1024 with two decimals.
     */
    JLabel jTextArea1 = new JLabel();
    JLabel jTypeAreaGid = new JLabel();
    /**
     * Shows the data type text from RJDCRMltData, set in MakeInfData.
     */
    JLabel jTypeArea = new JLabel();
    JCheckBox jCheckBox1 = new JCheckBox();
    JLabel jModeGid = new JLabel();
    /**
     * Shows the mode text from RJDCRMltData, set in MakeInfData.
     */
    JLabel jModeArea = new JLabel();
    JLabel jHanniAreaGuid = new JLabel();
    /**
     * Shows the range text built in MakeInfData, or All when the all flag is set.
     */
    JLabel jHanniArea = new JLabel();
    JButton OKButton = new JButton();
    JButton CanButton1 = new JButton();
    JPanel jPanel1 = new JPanel();
    JLabel DLGTITLE = new JLabel();

    /**
     * Alignment codes passed as the third argument of RJComCellDat: left for the LDEV column,
     * centre for emulation and RAID level, right for size.
     */
    private static final int m_LEFT = 0;
    private static final int m_CENTER = 16;
    private static final int m_RIGHT = 32;
    static final int DCR_MODE_BIND = 0; //Bind Mode
    static final int DCR_MODE_PRIO = 1; //Priority Mode
    static final int PRESTAGE_OFF = 1; //PRS OFF
    static final int PRESTAGE_ON = 2; //PRS ON
    /**
     * Icon numbers handed to RJDCRgdata.IconSet in MakeList: the first when the LDEV already has a
     * DCR entry, the second otherwise.
     */
    private static final int m_CreateDCRIcon = 40;
    private static final int m_DCRIcon = 41;

    private static final int m_LUSEIcon = 22; //使用CU

    /**
     * Nonzero results of chkInputLBA and chkInputCCHH: RANGE_OVER when the range is too long or
     * leaves the volume, RANGE_DUPLICATE when it overlaps an existing entry on the same
     * LDKC/CU/LDEV.
     */
    static final int RANGE_OVER = 1032;
    static final int RANGE_DUPLICATE = 1030;

    //使用する変数
    //オブジェクト
    ArrayList m_LDEVList;
    /**
     * Candidates for the current LDKC/CU, rebuilt by MakeList; table rows are built from it in the
     * same order, and table_mouseReleased looks selected LDEVs up in it by LDEV string.
     */
    ArrayList m_wkCUList; //LDEV情報ArrayList
    RJDCRDataDCR m_DataDCR;
    RJDataControl m_RJDataControl;
    RJDCRMltData m_DCRMltData;

    RJDCRMltCUInf m_DCRMltCUInf;

    RJDCR m_DCR;

    /**
     * Sum of sizes over the pending make list; getDCRAreaSize, the capacity check and the
     * free-cache label all subtract it from the CLPR free cache.
     */
    long m_MakeSize = 0; //合計DCRエリアサイズ
    /**
     * Count of LDEV entries in the pending make list; added to the summed connection counts to get
     * the areas already used.
     */
    int m_MakeCnt = 0; //合計DCRエリアカウント
    int m_CLPR = 0; //選択ＣＬＰＲ

    ArrayList m_CUList;
    ArrayList m_LDKCList;

    /**
     * True while MakeTableData refills the combo boxes, so both action listeners ignore the events
     * that addItem and setSelectedItem raise.
     */
    boolean m_SetDoing;

    /**
     * Copied from getAllMake in show(); when set, each LDEV's whole range replaces the entered
     * from/to values, and LDEVs that already have a DCR entry are left out of the list.
     */
    boolean m_AllChk = false; //Input Range セットフラグ
    /**
     * Written only by the OK and Cancel handlers; isOK returns it.
     */
    boolean m_pushOK; //OKボタン判定

    JPanel jPanel2 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();

    /**
     * 0 until CreateTable attaches the header mouse listener; reset to 0 whenever jTable1 is
     * replaced so the new header also gets one.
     */
    int mouse_initialize_flg1 = 0; //テーブルマウスリスナの割り込みフラグ

    /**
     * Set after the range error dialog; cleared by a later release that leaves exactly one row
     * selected.
     */
    boolean m_ERRFlg = false;

    boolean m_bVMA = false;

    /**
     * Read once in the constructor from the RJDCR's CLPR data.
     */
    int m_dcrNUm; //CLPRの使用済みDCR数

    /**
     * LDKC and CU as numbers, parsed from the combo box text by SelecteCmbBox.
     */
    int m_SelCUString;
    int m_SelLDKCString;

    RJDCRgdata gdata;
    RJDCRDataLDEV ldev;

    /**
     * Stores the inputs and builds the widgets; table contents are not built here but in show(),
     * which needs the make list and the all flag. dcr.m_DDCRCLPR must be non-null or the
     * used-count read throws.
     */
    public RJDCRMltDlg(Frame frame, RJDCRMltData dataDCRMlt, RJDCR dcr, int iCLPR, boolean bVMA) {
        super(frame, true); //RJComModalDialogのコンストラクタ呼び出し
        m_DCRMltData = dataDCRMlt;
        m_DCR = dcr;
        m_dcrNUm = m_DCR.m_DDCRCLPR.getUsedCount();
        m_CLPR = iCLPR;
        //VMAフラグ
        m_bVMA = bVMA;

        // An exception from jbInit is printed and not rethrown, leaving whatever widgets were
        // built so far.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Creates and places every widget with fixed bounds and wires the combo box and button
     * listeners; all visible text and colours come from gdata guidance entries.
     */
    void jbInit() throws Exception {

        m_pushOK = false;
        //オブジェクト
        m_CUList = new ArrayList();
        m_LDKCList = new ArrayList();

        //テーブルの列名を設定する
        columnNames[0] = gdata.DCR_MLTSETTBLHDER1.getGuidance();
        columnNames[1] = gdata.DCR_MLTSETTBLHDER2.getGuidance();
        columnNames[2] = gdata.DCR_MLTSETTBLHDER3.getGuidance();
        columnNames[3] = gdata.DCR_MLTSETTBLHDER4.getGuidance();

        panel1.setLayout(null);
        jComboBox1.setBorder(BorderFactory.createLineBorder(Color.black));
        jComboBox1.setBounds(new Rectangle(36, 1, 60, 28));
        // Both combo listeners end in SelecteCmbBox; each handler checks its event source before
        // doing so.
        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SelLDKCNumCBox_actionPerformed(e);
            }
        });
        jComboBox2.setBorder(BorderFactory.createLineBorder(Color.black));
        jComboBox2.setBounds(new Rectangle(35, 1, 60, 28));
        jComboBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SelCUNumCBox_actionPerformed(e);
            }
        });
        ARIACOUNTGUID.setFont(RJComFont.labelFont);
        ARIACOUNTGUID.setText(gdata.DCR_MLTSETARIACOUNTGUID.getGuidance());
        ARIACOUNTGUID.setBounds(new Rectangle(6, 37, 290, 27));
        ARIACOUNTGUID.setBackground(gdata.DCR_MLTSETARIACOUNTGUID.getColor());

        ARIACOUNT.setFont(RJComFont.labelFont);
        ARIACOUNT.setText("1024");
        ARIACOUNT.setBackground(gdata.DCR_MLTSETARIACOUNTGUID.getColor());
        ARIACOUNT.setBounds(new Rectangle(295, 39, 76, 25));
        AREACOUNT1.setFont(RJComFont.labelFont);
        AREACOUNT1.setBounds(new Rectangle(7, 63, 211, 22));
        AREACOUNT1.setText(gdata.DCR_MLTSETARIASIZEGUID.getGuidance());
        AREACOUNT1.setBackground(gdata.DCR_MLTSETARIASIZEGUID.getColor());
        jTypeAreaGid.setFont(RJComFont.labelFont);
        jTypeAreaGid.setBackground(gdata.DCR_MLTSETARIASIZEGUID.getColor());
        jTypeAreaGid.setText(gdata.DCR_MLTSETTYPEAREAGUID.getGuidance());
        jTypeAreaGid.setBounds(new Rectangle(355, 37, 150, 27));
        jModeGid.setFont(RJComFont.labelFont);
        jModeGid.setText(gdata.DCR_MLTSETMODEGUID.getGuidance());
        jModeGid.setBounds(new Rectangle(355, 63, 200, 27));
        jModeGid.setBackground(gdata.DCR_MLTSETMODEGUID.getColor());
        jHanniAreaGuid.setFont(RJComFont.labelFont);
        jHanniAreaGuid.setText(gdata.DCR_MLTSETRANGE.getGuidance());
        jHanniAreaGuid.setBackground(gdata.DCR_MLTSETRANGE.getColor());
        jHanniAreaGuid.setBounds(new Rectangle(355, 89, 65, 27));
        jTypeArea.setFont(RJComFont.labelFont);
        jTypeArea.setBackground(gdata.DCR_MLTSETARIACOUNTGUID.getColor());
        jTypeArea.setBounds(new Rectangle(530, 37, 105, 27));
        jModeArea.setFont(RJComFont.labelFont);
        jModeArea.setBackground(gdata.DCR_MLTSETARIACOUNTGUID.getColor());
        jModeArea.setBounds(new Rectangle(530, 63, 105, 27));
        jHanniArea.setFont(RJComFont.labelFont);
        jHanniArea.setBackground(gdata.DCR_MLTSETARIACOUNTGUID.getColor());
        jHanniArea.setBounds(new Rectangle(420, 89, 310, 27));
        jTextArea1.setFont(RJComFont.labelFont);
        jTextArea1.setBackground(gdata.DCR_MLTSETARIACOUNTGUID.getColor());
        jTextArea1.setBounds(new Rectangle(220, 64, 116, 21));

        OKButton.setText(gdata.DCR_MLTSETSETBUTTON.getGuidance()); //[実行]
        OKButton.setForeground(gdata.DCR_STDFGCLR);
        OKButton.setBackground(gdata.DCR_STDBGCLR);
        OKButton.setFont(RJComFont.buttonFont);
        OKButton.setBounds(new Rectangle(300, 380, 103, 26));
        // OK and Cancel share the same shape: set m_pushOK, then dispose.
        OKButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                OKButton_actionPerformed(e);
            }
        });
        CanButton1.setFont(RJComFont.buttonFont);
        CanButton1.setBounds(new Rectangle(420, 380, 103, 26));
        CanButton1.setForeground(gdata.DCR_STDFGCLR);
        CanButton1.setBackground(gdata.DCR_STDBGCLR);
        CanButton1.setText(gdata.DCR_MLTSETCANBUTTON.getGuidance()); //[取消]
        CanButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                CanButton1_actionPerformed(e);
            }
        });
        jPanel1.setBackground(gdata.DCR_MLTSETTITLEBER.getColor());
        jPanel1.setBounds(new Rectangle(10, 6, 15, 26));
        DLGTITLE.setText(gdata.DCR_MLTSETTITLE.getGuidance());
        DLGTITLE.setBackground(gdata.DCR_MLTSETTITLE.getColor());
        DLGTITLE.setFont(RJComFont.dlgTitleFont);
        DLGTITLE.setBounds(new Rectangle(31, 9, 227, 24));
        this.setResizable(false);
        this.setTitle(gdata.DCR_MLTSETWINDTITLE.getGuidance());
        this.getContentPane().setLayout(null);
        panel1.setBounds(new Rectangle(0, 0, 700, 465));

        // Reset here as well so the first CreateTable call adds the header listener.
        mouse_initialize_flg1 = 0; //テーブルマウスリスナの割り込みフラグ

        //テーブルセレクト
        jTable1.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        jPanel2.setBounds(new Rectangle(19, 90, 280, 37));
        jPanel2.setLayout(null);

        jPanel2.setBackground(gdata.DCR_MLTSETLDEVBER.getColor());
        jLabel1.setForeground(gdata.DCR_MLTSETLDEVGUID.getColor());
        jLabel1.setText(gdata.DCR_MLTSETLDEVGUID.getGuidance());
        jLabel1.setBounds(new Rectangle(8, 6, 50, 17));
        jLabel2.setForeground(gdata.DCR_MLTSETLDKCGUID.getColor());
        jLabel2.setText(gdata.DCR_MLTSETLDKCGUID.getGuidance());
        jLabel2.setBounds(new Rectangle(10, 0, 120, 28));
        jLabel2.setToolTipText("");
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setForeground(gdata.DCR_MLTSETCUGUID.getColor());
        jLabel3.setText(gdata.DCR_MLTSETCUGUID.getGuidance());
        jLabel3.setBounds(new Rectangle(120, 0, 105, 28));
        jLabel3.setToolTipText("");
        jPanel3.setBounds(new Rectangle(60, 4, 215, 29));
        jPanel3.setLayout(null);

        jPanel3.setBackground(gdata.DCR_MLTSETCUBER.getColor());
        jPanel4.setBounds(new Rectangle(16, 130, 522, 221));
        jPanel4.setLayout(null);

        jPanel4.setBackground(gdata.DCR_MLTRLSCUBER.getColor());
        jScrollPane1.setBounds(new Rectangle(4, 4, 514, 213));
        // The table sits in jScrollPane1's viewport; table_mouseReleased adds a replacement table
        // to the same viewport.
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel4.add(jScrollPane1);
        panel1.setBackground(gdata.DCR_MLTSETBASE.getColor());
        this.getContentPane().add(panel1, null);
        panel1.add(jPanel4, null);

        panel1.add(OKButton, null);
        panel1.add(CanButton1, null);
        panel1.add(jCheckBox1, null);
        panel1.add(jTextArea1, null);
        panel1.add(ARIACOUNTGUID, null);
        panel1.add(AREACOUNT1, null);
        panel1.add(jPanel1, null);
        panel1.add(DLGTITLE, null);
        panel1.add(ARIACOUNT, null);
        panel1.add(jTypeAreaGid, null);
        panel1.add(jModeGid, null);
        panel1.add(jHanniAreaGuid, null);
        panel1.add(jTypeAreaGid, null);
        panel1.add(jModeGid, null);
        panel1.add(jHanniAreaGuid, null);
        panel1.add(jTypeArea, null);
        panel1.add(jModeArea, null);
        panel1.add(jHanniArea, null);
        panel1.add(jPanel2, null);
        jPanel2.add(jLabel1, null);
        jPanel2.add(jPanel3, null);
        jPanel3.add(jLabel2, null);
        jPanel3.add(jLabel3, null);
        // The combo boxes are placed inside the guide labels, so their bounds are relative to
        // jLabel2 and jLabel3 rather than to the panel.
        jLabel2.add(jComboBox1, null);
        jLabel3.add(jComboBox2, null);
        // The dialog size matches panel1's bounds, 700 by 465.
        this.setBounds(new Rectangle(150, 150, 700, 465));
        this.setSize(700,465);

    }

    /**
     * Fills the info labels for the initial state; it must run after show() has summed the pending
     * make list into m_MakeSize and m_MakeCnt, or the remaining values would be too high.
     */
    private void MakeInfData() { //Fuction 初期データ

        long Margin;
        String jAriaNumText;

        //残量データの設定
        Margin = m_DCRMltData.getDataDCRCLPR().getFreeCash() - m_MakeSize;
        // Remaining free cache is shown divided by 1024 and cut, not rounded, to two decimals:
        // 5120 gives 5.00 and 1535 gives 1.49.
        jAriaNumText = new BigDecimal(Long.toString(Margin, 10)).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toString();
        jTextArea1.setText(jAriaNumText + " " + gdata.COMMON_MB.getGuidance());

        //DCR数を設定する
        Margin = m_DCRMltData.getDCRCount() - m_MakeCnt; //DCR設定要求エリア数
        // This count subtracts only the pending LDEV count, without the connection adjustment
        // table_mouseReleased applies; 16 areas with 3 pending shows 13.
        jAriaNumText = new String("" + Margin);
        ARIACOUNT.setText(jAriaNumText);

        //データ種別
        jTypeArea.setText(m_DCRMltData.getType());

        //モード
        jModeArea.setText(m_DCRMltData.getMode());

        //範囲データ
        String jHanniText = null;
        // Range text: from/to LBA with the LBA suffix when the data type is 3, otherwise from CC
        // HH to CC HH; with the all flag it is just All.
        if (!m_AllChk) {
            if (m_DCRMltData.getDVType() == 3) {
                jHanniText
                        = new String("" + m_DCRMltData.getfmLBA()
                        + " " + gdata.DCRCOMLBA.getGuidance()
                        + " - " + m_DCRMltData.gettoLBA()
                        + " " + gdata.DCRCOMLBA.getGuidance());
            } else {
                jHanniText
                        = new String("" + m_DCRMltData.getfmCC()
                        + " CC " + m_DCRMltData.getfmHH()
                        + " HH" + " - " + m_DCRMltData.gettoCC() + " CC"
                        + " " + m_DCRMltData.gettoHH() + " HH");
            }
        } else {
            jHanniText = "All";
        }
        jHanniArea.setText(jHanniText);

    }

    /**
     * Fills both combo boxes with every LDKC and CU index, selects the pair from RJDCRMltData,
     * loads LDEV information for it, then builds the candidate list and table and reselects rows
     * already in the make list.
     */
    private void MakeTableData() {

        //LDKC,CU は 16進形式のコンボボックスに設定する
        m_SetDoing = true;

        // Set before the combo boxes change and cleared only at the end, so it spans the whole
        // rebuild.
        RJDCRgdata.m_setrel = true; //コンボボックスイベント制御フラグ

        int selLDKC = 0;
        int selCU = 0;
        int selFlg[] = { 0, 1};

        jComboBox1.removeAllItems();
        jComboBox2.removeAllItems();
        //全リストの作成
        for (int i = 0; i < RJDCRgdata.m_LDKCIndex.length; i++) {
            jComboBox1.addItem(RJComUty.itoh(RJDCRgdata.m_LDKCIndex[i], 2)); //LDKC
        }

        for (int i = 0; i < RJDCRgdata.m_CUIndex.length; i++) {
            jComboBox2.addItem(RJComUty.itoh(RJDCRgdata.m_CUIndex[i], 2)); //CU
        }
        // Selection works by string equality, so the data's LDKC and CU must use the same
        // two-digit itoh form as the items; a value not in the list leaves the first item, chosen
        // when it was added, selected.
        String compstrLDKC = RJComUty.itoh(m_DCRMltData.getLDKC(), 2);
        jComboBox1.setSelectedItem(compstrLDKC);

        String compstrCU = RJComUty.itoh(m_DCRMltData.getCU(), 2);
        jComboBox2.setSelectedItem(compstrCU);

        // The listeners are enabled again before loading, since the boxes are no longer being
        // filled.
        m_SetDoing = false;
        
        int iLdev[];
        String strS = jComboBox1.getSelectedItem().toString(); //現在のLDKC
        String strM = jComboBox2.getSelectedItem().toString(); //現在のCU
        //対象LDKC/CUのLDEV情報取得
        iLdev = RJDCRgdata.get_LDEV((short) Integer.parseInt(strS, 16), (short) Integer.parseInt(strM, 16));

        // A nonzero first element from get_LDEV is treated as an error; both elements select the
        // message, and the request is ended with its error level before the method goes on to
        // build the list and table.
        if (iLdev[0] != 0) {   // LDEV情報取得エラー
            RJDataMsg msg = m_DCR.getMsg(iLdev[0], iLdev[1]);
            Object msgOptions[] = {"OK"};
            RJComDialog.show(this, msg, 0, msgOptions, msgOptions[0]);

            int iLevel = msg.getErrorLevel();
            m_DCR.endRequest(iLevel);
        }

        // MakeList must run before SelectCULDEVTable, which sizes its arrays from m_wkCUList, and
        // setSelLine must follow because it reads the rows of the finished table.
        MakeList();

        String jComboBoxText = jComboBox2.getSelectedItem().toString(); //対象CU
        String jComboBoxText1 = jComboBox1.getSelectedItem().toString(); //対象LDKC
        
        if (jComboBoxText == null) {
            jComboBoxText = RJComUty.itoh(m_DCRMltData.getCU(), 2); //CU
        }
        if (jComboBoxText1 == null) {
            jComboBoxText1 = RJComUty.itoh(m_DCRMltData.getLDKC(), 2); // LDKC
        }

        SelectCULDEVTable(jComboBoxText1, jComboBoxText);
        setSelLine();

        RJDCRgdata.m_setrel = false; //コンボボックスイベント制御フラグ

    }
    /**
     * テーブルの作成を行う
     */
    private void CreateTable(RJComCellDat[][] data ,RJComCellDat[][] data2 , int i){
                
        // i is the number of rows SelectCULDEVTable has filled so far; only row i-1 is copied into
        // data2 and given sort attributes, since earlier rows were handled by earlier calls.
        String[] setColumn = null;
        RJComCellDat[][] setData = null;
        int setColumnLen = 0;
        
        // Under HM the emulation column is left out: columns 0, 1 and 3 of the row go to data2 and
        // the header list is cut to three names.
        if(RJDataControl.getDataControl().isHM()){
            if(data.length > 0){
                data2[i-1][0] = data[i-1][0];
                data2[i-1][1] = data[i-1][1];
                data2[i-1][2] = data[i-1][3];
            }
            String[] columnTmp = new String[3]; //Emulationを削る
            columnTmp[0] = columnNames[0];
            columnTmp[1] = columnNames[1];
            columnTmp[2] = columnNames[3];
            setColumn = columnTmp;
            setData = data2;
            setColumnLen = 3;
        }else{
            setColumn = columnNames;
            setData = data;
            setColumnLen = 4;
        }

        //TableSorter設定
        if (m_wkCUList.size() != 0) {
            // Sort attributes per column: the size column gets 1, the last column gets 2 and any
            // other 0; with HM the last column is the RAID level at index 2, otherwise at index 3.
            for (int j = 0; j < setData[i - 1].length; j++) {
                if( j == 1 ){
                    setData[i - 1][j].setSortAttr(1); //サイズの列のソート設定変更
                }else if( j == (setData[i - 1].length -1) ){
                    setData[i - 1][j].setSortAttr(2); //最終列のソート設定変更
                }else{
                    setData[i - 1][j].setSortAttr(0);    
                }
            }
        }
        
        // The model is refilled on every call, so the last call from SelectCULDEVTable, carrying
        // all rows, decides what the table shows.
        tblModel.setColumnCount(setColumnLen); //モデルの列数を設定する
        tblModel.setRowCount(i); //モデルの行数を設定する
        tblModel.setDataVector(setData, setColumn);
        // Setting the model on each call also attaches it to a table that table_mouseReleased has
        // just created.
        jTable1.setModel(tblModel);
        jTable1.setRowHeight(16); // 高さ
        
        JTableHeader thead1 = jTable1.getTableHeader();
        thead1.setReorderingAllowed(false); // 列移動不可に設定
                
        Dimension dim = thead1.getPreferredSize();
        dim.height = 16;
        dim.width = 0;
        
        // The header listener is added only once per table, because CreateTable is called again for every
        // row and every reload.
        if (mouse_initialize_flg1 == 0) {
            //ヘッダのマウスイベント処理
            thead1.addMouseListener(new RJDCRMltDlgClosure5(this));
            mouse_initialize_flg1 = 1;
        }

        // Rendere の設定とリサイズ設定
        DefaultTableColumnModel colModel = ((DefaultTableColumnModel)jTable1.getColumnModel());
        TableColumn[] column = new TableColumn[setColumnLen];  
        for (int j = 0; j < setColumnLen; j++) {
            column[j] = colModel.getColumn(j);
            column[j].setCellRenderer(tcellr);
        }
        column[1].setResizable(false);        
    }
    /**
     * Marks the result as accepted and closes; the make list in RJDCRMltData has already been
     * updated release by release, so nothing more is written here.
     */
    void OKButton_actionPerformed(ActionEvent e) {
        m_pushOK = true; //OKボタンを押し
        dispose();
    }

    /**
     * Closes with a false result; entries already stored in RJDCRMltData by table_mouseReleased
     * are left as they are.
     */
    void CanButton1_actionPerformed(ActionEvent e) {
        m_pushOK = false; //CANボタンを押し
        dispose();
    }

    /**
     * Rebuilds the make entry for the current LDKC/CU from the table selection. With rows
     * selected, the stored entry's size and count leave the totals and each selected LDEV is
     * checked in row order: range and overlap, area count (an area that merges with an existing
     * one may pass), then free cache. The first failure stops the loop, keeps what passed, and
     * unless bl is true shows an error and resets the selection. An empty selection deletes the
     * entry and rebuilds the table.
     */
    void table_mouseReleased(MouseEvent e, boolean bl) {
        // Table processing stays off for the whole method, which itself replaces the table and
        // changes the selection, and is turned back on at the end.
        jTable1.setProc(false);

        String strS = jComboBox1.getSelectedItem().toString(); //現在のLDKC
        String strM = jComboBox2.getSelectedItem().toString(); //現在のCU

        int iLDKC = Integer.parseInt(strS, 16);
        int iCU = Integer.parseInt(strM, 16);

        // A previous error is forgotten once the user narrows the selection to a single row.
        if (m_ERRFlg) {
            if (jTable1.getSelectedRows().length == 1) {
                m_ERRFlg = false; //Error Flg Clear
            }
        }

        int iRowList[] = jTable1.getSelectedRows(); //選択された行

        long compensatedFromLBA = 0, compensatedToLBA = 0;
        int sendCon = 0;

        ArrayList makeList;
        RJDCRMltMakeCUInf mltMakeCUInf = null;
        RJDCRMltMakeCUInf newMakeCUInf = null; //新規作成情報

        RJDCRMltCUInf mltCUInf = new RJDCRMltCUInf (
                iLDKC,iCU);
        
        boolean return_flg = false;
        // OK is enabled on every release; only the empty-selection path can disable it again.
        OKButton.setEnabled(true);

        //エラー発生判定フラグ
        int ierrflg = 0;

        //データ内に対象CUの情報がすでにあるか検索する
        makeList = m_DCRMltData.getMakeList();
        // Matching here is by LDKC and CU strings. mltMakeCUInf keeps the last element scanned even
        // when nothing matched, which is why return_flg is also checked.
        for (int i = 0; makeList.size() > i; i++) {
            mltMakeCUInf = (RJDCRMltMakeCUInf)makeList.get(i);
            if (strS.equals(mltMakeCUInf.getszLDKC()) && strM.equals(mltMakeCUInf.getszCU())) {
                return_flg = true; //存在フラグON
                break;
            }
        }

        // The selection as a whole replaces the stored entry for this CU rather than adding to it.
        if (iRowList.length != 0) {
            // The stored entry leaves the running totals first, because every selected row is
            // counted again from scratch below.
            if (mltMakeCUInf != null && return_flg == true) {
                m_MakeSize -= mltMakeCUInf.getSize();
                m_MakeCnt -= mltMakeCUInf.getLDEVList().size();
            }
            // 新規mltMakeCUInf生成
            newMakeCUInf = new RJDCRMltMakeCUInf(mltCUInf.getiCU(),mltCUInf.getiLDKC());
            RJDCRMltCULDEVInf mltMakeCULDEV = null;
            // Each row's LDEV cell value is normalised by table_LDEV_change and looked up in
            // m_wkCUList; a row whose LDEV is not found adds nothing and raises no error.
            for (int i = 0; iRowList.length > i; i++) {
                // 選択されてるRow にあるLDEVを取得
                String strLDEV = RJDCRgdata.table_LDEV_change(
                        (String) ((RJComCellDat)jTable1.getValueAt(iRowList[i], 0)).getUserObject());
                // LDEV情報リストから検索
                boolean ldev_flg = false;
                for (int j = 0; m_wkCUList.size() > j; j++) {
                    mltMakeCULDEV = (RJDCRMltCULDEVInf) m_wkCUList.get(j);
                    if (strLDEV.equals(mltMakeCULDEV.getszLDEV())) {
                        ldev_flg = true; //存在フラグON
                        break;
                    }
                }
               
                // LDEV情報リストに見つかった
                if( ldev_flg ){
                    // データ種別OPEN
                    if (m_DCRMltData.getDVType() == 3) {
                        // Open path: maxBlock is the LDEV's last LBA; the all flag gives 0 to
                        // maxBlock, otherwise the entered range is used, and both ends are
                        // adjusted for the emulation type before any check.
                        long maxBlock = RJDCRgdata.Max_LBA(mltMakeCULDEV.getDataLDEV().getSize_long(),mltMakeCULDEV.getDataLDEV().getEmulationPr());
                        long fromLBA=0, toLBA=0;
                        if (m_AllChk) {
                            fromLBA = 0; //開始LBA
                            toLBA = maxBlock; //終端LBA
                        } else {
                            fromLBA = m_DCRMltData.getfmLBA(); //開始LBA
                            toLBA = m_DCRMltData.gettoLBA(); //終端LBA
                        }
                        String empuType = mltMakeCULDEV.getDataLDEV().getEmulationPr();

                        // エミュレーションタイプに合わせて範囲を補正する
                        compensatedFromLBA = RJDCRgdata.Compensation_From(fromLBA, empuType);
                        compensatedToLBA = RJDCRgdata.Compensation_To(toLBA, empuType);

                        // 空き容量から確保可能なサイズを算出
                        long dcrAreaSize = getDCRAreaSize(
                                m_DCRMltData.getiType(),
                                m_DCRMltData.getDVType(),
                                mltMakeCULDEV.getDataLDEV().getRAIDLevel(),
                                mltMakeCULDEV.getDataLDEV().getEmulationPr(),
                                mltMakeCULDEV.getDataLDEV().isExternal());

                        // dcrAreaSize is the largest area the remaining free cache allows, so a
                        // range longer than that fails as RANGE_OVER before overlap is tested.
                        int rangechk = chkInputLBA(
                                m_DCRMltData.getiMode(), //入力Mode
                                mltMakeCULDEV.getDataLDEV().getLDKC()
                                , mltMakeCULDEV.getDataLDEV().getCU()
                                , mltMakeCULDEV.getDataLDEV().getLDEV()
                                , compensatedFromLBA //補完後 From
                                , compensatedToLBA // 補完後　TO
                                , maxBlock //全Block数
                                , dcrAreaSize
                        );
                        // 正常にデータ設定可能だった
                        if( rangechk == 0 ){

                            int Confirmflg = 1;//エラーチェック

                            int temp = 0;
                            //CU单位中设定的区域数
                            ArrayList tmpMakeList = m_DCRMltData.getMakeList(); //CU数 取得

                            // con sums the connection counts of every stored entry; each count is
                            // 0 or negative, so con lowers the number of areas counted as used.
                            int con = 0;
                            for (int j = 0; tmpMakeList.size() > j; j++) {
                                con += ((RJDCRMltMakeCUInf) tmpMakeList.get(j)).getCon();
                            }

                            // Areas left: with 16 areas, m_MakeCnt 5 and con -2, total is 3 and 13
                            // remain; a negative total uses count minus con, and a zero total
                            // leaves the full count.
                            int total = m_MakeCnt + con; //現在のmovelist登録数
                            int Margin;

                            //数のチェック
                            if (total > 0) {
                                Margin = m_DCRMltData.getDCRCount() - (m_MakeCnt + con); //空き領域数
                            } else {
                                Margin = m_DCRMltData.getDCRCount() - con; //空き領域数
                                if (total == 0) {
                                    Margin = m_DCRMltData.getDCRCount();
                                }
                            }

                            // With no area left the LDEV can still pass if chkOpenMix finds an
                            // adjacent existing area with the same mode and PRS flag, since it
                            // then merges instead of taking a new area.
                            if ((Margin - 1) < 0) {
                                sendCon = chkOpenMix(mltMakeCULDEV.getDataLDEV().getLDKC(), mltMakeCULDEV.getDataLDEV().getCU(), mltMakeCULDEV.getDataLDEV().getLDEV(),
                                        (int)compensatedFromLBA, (int)compensatedToLBA, m_DCRMltData.getiMode(), m_DCRMltData.getiType());
                                if (sendCon == 0) { // 既存領域と連結できない
                                    Confirmflg = 0; // ERROR表示
                                }
                            }

                            if (Confirmflg == 1) {

                                // The size this range needs, rounded up; it must fit in the free
                                // cache left after the pending total.
                                long setConfirmInfoSize = getSetConfirmInfo(
                                        m_DCRMltData.getiType(),
                                        m_DCRMltData.getDVType(),
                                        mltMakeCULDEV.getDataLDEV().getRAIDLevel(),
                                        compensatedFromLBA, //補完後 From
                                        compensatedToLBA, // 補完後　TO
                                        mltMakeCULDEV.getDataLDEV().getEmulationPr(),
                                        mltMakeCULDEV.getDataLDEV().isExternal()
                                );

                                //容量のチェック
                                if ((m_DCRMltData.getDataDCRCLPR().getFreeCash() - (m_MakeSize + setConfirmInfoSize)) < 0) {
                                    // Example: free cache 10240, pending 8192 and a need of 3000
                                    // leave -952, so this row fails.
                                    ierrflg = 1; //ERROR表示
                                } else {
                                    // The item keeps the adjusted LBAs and the size, and the size
                                    // is passed again as the entry's size increment.
                                    newMakeCUInf.addLDEVInf(new RJDCRMltMakeCULDEVInf(
                                            mltMakeCULDEV.getDataLDEV().getLDKC()
                                            , mltMakeCULDEV.getDataLDEV().getCU()
                                            , mltMakeCULDEV.getDataLDEV().getLDEV()
                                            , compensatedFromLBA // 補完後 From
                                            , compensatedToLBA // 補完後　TO
                                            , setConfirmInfoSize
                                            , mltMakeCULDEV.getDataLDEV().getEmulation()
                                            , mltMakeCULDEV.m_external
                                            , mltMakeCULDEV.m_raidlv), (int)setConfirmInfoSize); //LDEV add

                                    m_MakeSize += setConfirmInfoSize; //必要容量
                                    m_MakeCnt++; //最大数

                                    // The connection count is taken for the accepted range and
                                    // stored on the entry with AddCon, so later count checks see
                                    // the merge.
                                    sendCon = chkOpenMix(
                                            mltMakeCULDEV.getDataLDEV().getLDKC() //LDKC
                                            , mltMakeCULDEV.getDataLDEV().getCU() //CU
                                            , mltMakeCULDEV.getDataLDEV().getLDEV() //LDEV
                                            , (int)compensatedFromLBA // 補完後 From
                                            , (int)compensatedToLBA // 補完後 TO
                                            , m_DCRMltData.getiMode() //Mode
                                            , m_DCRMltData.getiType() //Data Type
                                    );

                                    newMakeCUInf.AddCon(sendCon);
                                    ierrflg = 0;
                                }
                            } else { //数が多いエラー発生
                                ierrflg = 1;
                            }

                        } else { //範囲指定エラー発生
                            ierrflg = 1;
                        }

                    } else {
                        // MF
                        int rangeChkCyl = m_DCRMltData.getfmCC();
                        // MF path: positions are compared as CC*15+HH, with 15 HH per CC
                        // throughout.
                        int rangeChkHead = m_DCRMltData.getfmHH();
                        int maxRangeChkCyl = m_DCRMltData.gettoCC();
                        int maxRangeChkHead = m_DCRMltData.gettoHH();

                        if (m_AllChk) {
                            // With the all flag the range covers the whole LDEV: a size of 100
                            // gives 1500 positions, so the end is CC 99, HH 14.
                            int allHH = (int)mltMakeCULDEV.getDataLDEV().getSize_long() * 15;
                            rangeChkCyl = 0;
                            rangeChkHead = 0;
                            maxRangeChkCyl = (allHH - 1) / 15; //全ＣＣ数
                            maxRangeChkHead = (allHH - 1) % 15; //全ＨＨ数
                        }
                        // Linear start and end positions, used for the connection checks and as
                        // the from/to of the size calculation.
                        int mouseSetS = rangeChkCyl * 15 + rangeChkHead;
                        int mouseSetE = maxRangeChkCyl * 15 + maxRangeChkHead;

                        // Last CC of the LDEV, (size*15-1)/15, which is 99 for a size of 100.
                        int maxCyl = (int) (mltMakeCULDEV.getDataLDEV().getSize_long() * 15 - 1) / 15; //全ＣＣ数

                        long jAria = getDCRAreaSize(
                                m_DCRMltData.getiType(),
                                m_DCRMltData.getDVType(),
                                mltMakeCULDEV.getDataLDEV().getRAIDLevel(),
                                mltMakeCULDEV.getDataLDEV().getEmulationPr(),
                                mltMakeCULDEV.getDataLDEV().isExternal());
                        // The area that fits is passed as CC and HH: 50 positions become CC 3, HH
                        // 5.
                        int rangechk = chkInputCCHH(
                                m_DCRMltData.getiMode(), //入力Mode
                                mltMakeCULDEV.getDataLDEV().getLDKC(),
                                mltMakeCULDEV.getDataLDEV().getCU(),
                                mltMakeCULDEV.getDataLDEV().getLDEV(),
                                rangeChkCyl, //CC From
                                rangeChkHead, //HH From
                                maxRangeChkCyl, //CC To
                                maxRangeChkHead, //HH To
                                maxCyl,
                                (int) (jAria / 15), //Alea Cyl
                                (int) (jAria % 15) //Alea Head
                        );

                        if (rangechk == 0) {

                            int Confirmflg = 1;//エラーチェック

                            //CU单位中设定的区域数
                            ArrayList tmpMakeList = m_DCRMltData.getMakeList(); //CU数 取得

                            int con = 0;

                            for (int j = 0; tmpMakeList.size() > j; j++) {
                                con += ((RJDCRMltMakeCUInf) tmpMakeList.get(j)).getCon();
                            }

                            int total = m_MakeCnt + con; //現在のmovelist登録数
                            int Margin;

                            if (total > 0) {
                                Margin = m_DCRMltData.getDCRCount() - (m_MakeCnt + con); //空き領域数
                            } else {
                                Margin = m_DCRMltData.getDCRCount() - con; //空き領域数
                                if (total == 0) {
                                    Margin = m_DCRMltData.getDCRCount();
                                }
                            }

                            // Same rule as the open path, with chkMFMix testing contact on
                            // CC*15+HH positions.
                            if ((Margin - 1) < 0) {
                                sendCon = chkMFMix(mltMakeCULDEV.getDataLDEV().getLDKC(), mltMakeCULDEV.getDataLDEV().getCU(), mltMakeCULDEV.getDataLDEV().getLDEV(),
                                        mouseSetS, mouseSetE, m_DCRMltData.getiMode(), m_DCRMltData.getiType());
                                if (sendCon == 0) {
                                    Confirmflg = 0; //ERROR表示
                                }
                            }

                            if (Confirmflg == 1) {

                                // Passed as from/to blocks, the linear positions give a count of
                                // end minus start plus 1, priced by the emulation's slot size.
                                int jAria2 = (int) getSetConfirmInfo(
                                        m_DCRMltData.getiType(),
                                        m_DCRMltData.getDVType(),
                                        mltMakeCULDEV.getDataLDEV().getRAIDLevel(),
                                        mouseSetS, //From
                                        mouseSetE, //To
                                        mltMakeCULDEV.getDataLDEV().getEmulationPr(),
                                        mltMakeCULDEV.getDataLDEV().isExternal()
                                );

                                if ((m_DCRMltData.getDataDCRCLPR().getFreeCash() - (m_MakeSize + jAria2))
                                        < 0) {
                                    ierrflg = 1; //ERROR表示
                                } else {
                                    newMakeCUInf.addLDEVInf(new RJDCRMltMakeCULDEVInf(
                                            mltMakeCULDEV.getDataLDEV().getLDKC()
                                            , mltMakeCULDEV.getDataLDEV().getCU()
                                            , mltMakeCULDEV.getDataLDEV().getLDEV()
                                            , rangeChkCyl //From ＣＣ
                                            , rangeChkHead //From ＨＨ
                                            , maxRangeChkCyl //To ＣＣ
                                            , maxRangeChkHead //To ＨＨ
                                            , jAria2
                                            , mltMakeCULDEV.getDataLDEV().getEmulation()
                                            , mltMakeCULDEV.m_external
                                            , mltMakeCULDEV.m_raidlv), jAria2); //LDEV add

                                    // Totals grow only for accepted rows, so a failed row leaves
                                    // m_MakeSize and m_MakeCnt as they were.
                                    m_MakeSize += (long) jAria2; //必要容量
                                    m_MakeCnt++; //最大数

                                    sendCon = chkMFMix(mltMakeCULDEV.getDataLDEV().getLDKC(), mltMakeCULDEV.getDataLDEV().getCU() //CU
                                            , mltMakeCULDEV.getDataLDEV().getLDEV() //LDEV
                                            , mouseSetS //From
                                            , mouseSetE //To
                                            , m_DCRMltData.getiMode() //Mode
                                            , m_DCRMltData.getiType() //Data Type
                                    );

                                    newMakeCUInf.AddCon(sendCon);
                                    ierrflg = 0;
                                }
                            } else {
                                ierrflg = 1;
                            }

                        } else { //範囲指定エラー発生
                            ierrflg = 1;
                        }

                    }
                }

                // On the first failure both labels show asterisks and the remaining rows are
                // skipped; LDEVs already added stay in newMakeCUInf and are stored below.
                if (ierrflg != 0) {
                    //範囲表示消去
                    ARIACOUNT.setText("  ***");
                    jTextArea1.setText("  ***");
                    break;
                }

                //範囲残量データの設定
                long Margin1 = m_DCRMltData.getDataDCRCLPR().getFreeCash() - m_MakeSize;
                // Labels are refreshed after each accepted row; the count here uses only the
                // latest sendCon, and the block at the end recomputes it from all stored entries
                // when there was no error.
                String jAriaNumText
                        = new BigDecimal(Long.toString(Margin1, 10)).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toString();
                jTextArea1.setText(jAriaNumText + " " + gdata.COMMON_MB.getGuidance());

                //DCR数を設定する
                int total = m_MakeCnt + sendCon; //現在のmovelist登録数
                long rest;

                if (total > 0) {
                    rest = m_DCRMltData.getDCRCount() - (m_MakeCnt + sendCon); //空き領域数
                } else {
                    rest = m_DCRMltData.getDCRCount() - sendCon; //空き領域数
                    if (total == 0) {
                        rest = m_DCRMltData.getDCRCount();
                    }
                }

                jAriaNumText = new String("" + rest);
                ARIACOUNT.setText(jAriaNumText);

            }

        }else{	// 選択Rowがない
            //テーブルの初期化
            jTable1 = new RJDCRTable();
            // Empty selection: a new table replaces the old one in the scroll pane, and the
            // listener flag is reset so CreateTable hooks its header.
            jTable1.Init(this);
            mouse_initialize_flg1 = 0; //テーブルマウスリスナの割り込みフラグ
            //テーブルセレクト
            jTable1.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            jScrollPane1.getViewport().add(jTable1, null);

            //最大数再調整する
            if (mltMakeCUInf != null && return_flg == true) {
                // The stored entry's totals are removed and the entry deleted, leaving nothing
                // pending for this CU.
                m_MakeSize -= mltMakeCUInf.getSize();
                m_MakeCnt -= mltMakeCUInf.getLDEVList().size();
            }
            //CUList内容消去
            m_DCRMltData.delMakeData(strM, strS);

            //テーブルセレクト
            SelectCULDEVTable(strS, strM);

            // With no entry left for any CU there is nothing to run, so OK is disabled and focus
            // goes to Cancel.
            if( m_DCRMltData.getMakeList().size() == 0 ){
                CanButton1.requestFocus();
                OKButton.setEnabled(false); // 実行無効
            } else {
                OKButton.requestFocus();
            }
        }

        //作成情報を更新する
        if( newMakeCUInf != null ){
            // Any stored entry for this CU is replaced by the new one, which is stored even when
            // no LDEV was accepted.
            m_DCRMltData.delMakeData(newMakeCUInf.getszCU(), newMakeCUInf.getszLDKC());
            m_DCRMltData.setMakeData(newMakeCUInf); //CUList内容存在セット
        }

        // When bl is true the dialog is skipped, ierrflg stays set, and the labels keep their
        // asterisks.
        if (ierrflg != 0 && !bl) {
            OKButton.requestFocus();
            RJDataMsg msg = m_DCR.getMsg(4010, 5058);
            Object msgOptions[] = {"OK"};
            RJComDialog.show(this, msg, 0, msgOptions, msgOptions[0]);
            m_ERRFlg = true;

            // setSelLine reselects only the LDEVs that were stored, so the failing row and any
            // after it appear unselected.
            setSelLine();            
            ierrflg = 0;
        }

        // With no error, or after the error dialog, both labels are recomputed from all stored
        // entries: free cache minus the pending total, and the count minus pending entries plus
        // connections.
        if (ierrflg == 0) {
            //範囲残量データの設定
            long Margin1 = m_DCRMltData.getDataDCRCLPR().getFreeCash() - m_MakeSize;
            String jAriaNumText1
                    = new BigDecimal(Long.toString(Margin1, 10)).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN).toString();
            jTextArea1.setText(jAriaNumText1 + " " + gdata.COMMON_MB.getGuidance());

            //DCR数を設定する
            makeList = m_DCRMltData.getMakeList();
            int con = 0;
            for (int i = 0; makeList.size() > i; i++) {
                con += ((RJDCRMltMakeCUInf) makeList.get(i)).getCon();
            }

            int total = m_MakeCnt + con; //現在のmovelist登録数

            if (total > 0) {
                Margin1 = m_DCRMltData.getDCRCount() - (m_MakeCnt + con); //空き領域数
            } else {
                Margin1 = m_DCRMltData.getDCRCount() - con; //空き領域数
                if (total == 0) {
                    Margin1 = m_DCRMltData.getDCRCount();
                }
            }

            jAriaNumText1 = new String("" + Margin1);
            ARIACOUNT.setText(jAriaNumText1);
        }
        jTable1.setProc(true);
    }

    /**
     * 空き容量から確保可能なDCRエリアサイズを算出する
     * @param iType データ種別
     * @param iVolumeFlg 3:オープン
     * @param RAIDLevel
     * @param EmuporationPr
     * @param external
     * @return
     */
    private long getDCRAreaSize(int iType,int iVolumeFlg, String RAIDLevel,String EmuporationPr,boolean external){

        // Converts the free cache left after m_MakeSize into the largest range it can hold, in
        // blocks for open volumes and slots for MF. The free value is multiplied by 1024; for
        // iType 0 it is divided by 3, or by mltPli_Size for RAID1-prefixed or external LDEVs;
        // other iTypes use no such divisor.
        long result ;

        if( iType == 0 ){
            if( iVolumeFlg == 3 ){
                // OPEN-V gives a whole number of segments times 512: with SEGMNT_BLKSIZE 1, a free
                // value of 10 gives 10240/3 = 3413, 3413/512 = 6, so 3072 blocks.
                if (EmuporationPr.equals(gdata.E_TYPE_OPENV)) {
                    // indexOf returns 0 only when the level starts with RAID1, so the divisor 3
                    // applies to every other level on an internal LDEV.
                    if ((RAIDLevel.indexOf("RAID1") != 0) && !external) {
                        result = (int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                                - m_MakeSize)
                                * 1024L / 3L
                                / (512 * m_DCR.SEGMNT_BLKSIZE) * 512L); //FreeArea
                    } else {
                        result = (int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                                - m_MakeSize)
                                * 1024L
                                / m_DCR.mltPli_Size
                                / (512 * m_DCR.SEGMNT_BLKSIZE) * 512L); //FreeArea
                    }
                } else {
                    // Other open emulations are counted in units of 128 and each unit becomes 96,
                    // the reverse of the 96-to-128 step in getSetConfirmInfo; 384 becomes 288.
                    long wkSize;
                    if ((RAIDLevel.indexOf("RAID1") != 0) && !external) {
                        wkSize = (int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                                - m_MakeSize)
                                * 1024L / 3L
                                / (128 * m_DCR.SEGMNT_BLKSIZE) * 128L);
                    } else {
                        wkSize = (int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                                - m_MakeSize)
                                * 1024L
                                / m_DCR.mltPli_Size
                                / (128 * m_DCR.SEGMNT_BLKSIZE) * 128L);
                    }

                    result = Math.abs(wkSize / 128L) * 96L; //面換算
                }
            } else if ((RAIDLevel.indexOf("RAID1") != 0) && !external) {
                // MF: free value times 1024, divided by 3 or mltPli_Size as above, then by the
                // emulation's slot size from getSlotSizeEx.
                result = (int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                        - m_MakeSize)
                        * 1024L / 3L / RJDCRgdata.getSlotSizeEx(EmuporationPr));
            } else {
                result = (int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                        - m_MakeSize)
                        * 1024L / m_DCR.mltPli_Size / RJDCRgdata.getSlotSizeEx(EmuporationPr));
            }
        } else if( iVolumeFlg == 3 ){
            // iType other than 0 uses the same units without the RAID divisor.
            if (EmuporationPr.equals(gdata.E_TYPE_OPENV)) {
                result = (int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                        - m_MakeSize)
                        * 1024L / (512 * m_DCR.SEGMNT_BLKSIZE) * 512L);
            } else {
                // The count of 128-units is scaled by 96, as in the iType 0 branch.
                result = Math.abs((int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                        - m_MakeSize)
                        * 1024L / (128 * m_DCR.SEGMNT_BLKSIZE)) * 128
                        / 128L) * 96L; //面換算
            }
        } else {
            result = (int) ((m_DCRMltData.getDataDCRCLPR().getFreeCash()
                    - m_MakeSize)
                    * 1024L / RJDCRgdata.getSlotSizeEx(EmuporationPr));
        }
        return result;
    }

    /**
     * 入力範囲が既存領域とダブらないかチェックする
     *
     * @param imode
     * @param ldkc
     * @param cu
     * @param ldev
     * @param fmBlock
     * @param toBlock
     * @param maxBlock
     * @param dcrSize
     * @return 0:OK RANGE_OVER:範囲外 RANGE_DUPLICATE:既存領域と重複
     */
    private int chkInputLBA(int imode,int ldkc,int cu,int ldev, long fmBlock,long toBlock,long maxBlock, long dcrSize){

        // RANGE_OVER stays when the length to minus from exceeds dcrSize or the end passes
        // maxBlock; 0 to 1023 with dcrSize 1024 and maxBlock 2047 passes on to the overlap test.
        int result = RANGE_OVER;

        if (((toBlock - fmBlock) <= dcrSize) && (toBlock <= maxBlock)) {
            ArrayList tmpList = m_DCRMltData.getDataDCR().getDCRList(); //DCR管理情報取得(ＣＬＰＲ単位）
            int iListSize = tmpList.size(); // リストのRecord数を取得
            RJDCRDataDCRInf dcrinf;

            result = RANGE_DUPLICATE;
            int i;
            // An existing entry on the same LDKC/CU/LDEV overlaps when either new end lies inside
            // it or the new range encloses it; existing 100..199 against new 150..300 matches the
            // first case.
            for (i = 0; i < iListSize; i++) {
                dcrinf = (RJDCRDataDCRInf) tmpList.get(i);

                // LDKC/CU/LDEV の一致と範囲の重なりを確認する
                if ((ldkc == dcrinf.getLDKC()) && (cu == dcrinf.getCU()) && (ldev == dcrinf.getLDEV())
                        && ((dcrinf.getStartLBA() <= fmBlock && fmBlock <= dcrinf.getEndLBA())
                        || (dcrinf.getStartLBA() <= toBlock && toBlock <= dcrinf.getEndLBA())
                        || (fmBlock < dcrinf.getStartLBA() && dcrinf.getEndLBA() < toBlock))) {
                    break; // ダブリ
                }
            }
            // Reaching the end of the list without a break means no overlap, and only then is 0
            // returned.
            if (i == iListSize) { //ダブリがない場合OK
                result = 0;
            }
            return result;
        }
        return result;
    }

    /**
     * SelectBoxの選択状態を再調査する
     */
    void SelLDKCNumCBox_actionPerformed(ActionEvent e) {

        jTable1.setProc(false);

        // Events raised while MakeTableData fills the boxes are ignored here.
        if (m_SetDoing) {
            return;
        }

        // Only events from the LDKC box reload; the CU handler does the same for its own box.
        if (e.getSource() == jComboBox1) {
            SelecteCmbBox();
        }


        jTable1.setProc(true);

    }
    void SelCUNumCBox_actionPerformed(ActionEvent e) {
        jTable1.setProc(false);

        if (m_SetDoing) {
            return;
        }

        if (e.getSource() == jComboBox2) {
            SelecteCmbBox();
        }

        jTable1.setProc(true);

    }

    /**
     * コンボボックスの値によって処理を変える
     * イベントを受け取った後の処理（同じ）
     */
    private void SelecteCmbBox() {
        // Reloads everything tied to the current LDKC/CU pair: LDEV information, candidates, table
        // and selection. On a get_LDEV error only the message is shown and the previous table
        // stays; wait cursors cover the work.
        int iLdev[] = new int[2]; //返り値用配列
        String strS = null;
        String strM = null;
        String jComboBoxText = "";
        String jComboBoxText1 = "";

        RJDCRgdata.m_setrel = true; //コンボボックスイベント制御フラグ

        // Both boxes show a wait cursor until the reload ends, and the default cursor comes back
        // at the end.
        RJCom.waitCursor(jComboBox1);
        RJCom.waitCursor(jComboBox2);

        iLdev[0] = 0;
        iLdev[1] = 0;

        //変数を初期化
        strS = jComboBox1.getSelectedItem().toString(); //現在のLDKC
        strM = jComboBox2.getSelectedItem().toString(); //現在のCU

        // Hex item text becomes a number here; "1F" gives 31.
        m_SelLDKCString = Integer.parseInt(strS, 16);
        m_SelCUString = Integer.parseInt(strM, 16);

        jComboBoxText = jComboBox1.getSelectedItem().toString(); //対象LDKC
        jComboBoxText1 = jComboBox2.getSelectedItem().toString(); //対象CU

        iLdev = RJDCRgdata.get_LDEV(
                m_SelLDKCString,
                m_SelCUString);

        if (iLdev[0] != 0) {	// LDEV情報取得エラー
            // This message comes from a new RJDCR instance, and the request is not ended here,
            // unlike in MakeTableData.
            RJDataMsg msg = new RJDCR().getMsg(
                    iLdev[0], iLdev[1]);
            Object msgOptions[] = {"OK"};
            RJComDialog.show(
                    this, msg,
                    0,
                    msgOptions, msgOptions[0]);
        }else{
            MakeList();
            SelectCULDEVTable(jComboBoxText,jComboBoxText1);
            setSelLine();
        }
        RJDCRgdata.m_setrel = false; //コンボボックスイベント制御フラグ
        RJCom.defCursor(jComboBox1);
        RJCom.defCursor(jComboBox2);
    }

    /**
     * DCR設定可能なLDEV情報リスト作成
     */
    private void MakeList() {

        // m_MakeSize is set to 0 for the whole scan so getDCRAreaSize sizes each candidate against
        // the full free cache, then restored; the list therefore ignores pending entries.
        long MarginOp;
        MarginOp = m_MakeSize;
        m_MakeSize = 0;

        long alldataMaxSize = 0;
        long wkdcrMaxInfDateSize = 0;
        // Icon number for the LDEV being scanned; it starts at 41 and keeps the previous LDEV's
        // value when the DCR list is empty.
        int itmpcheck = 41;
        int rgpMaxCount = 0;

        m_wkCUList = new ArrayList(); //CU単位のLDEV情報ArrayList
        RJDCRMltCULDEVInf cls; //LDEV構造体情報格納

        // Candidates come from the LDEV list held in RJDCRgdata and are filtered in turn.
        ArrayList tmpList = RJDCRgdata.LDEVInf1; //LDEV 情報取得
        RJDCRDataLDEV ldev;
        int nLDEVSize = tmpList.size();
        for (int i = 0; i < nLDEVSize; i++) {
            ldev = (RJDCRDataLDEV) tmpList.get(i);
            boolean checkFlag = true;

            // The emulation flag picks the licence: 1 or 2 needs the DCR key, 3 the ODCR key, and
            // any other value leaves the LDEV out.
            int emuFlg = m_DCRMltData.getDataControl().getChangeTbl().getEmuFlg(ldev.getEmulationPr());
            int vendorID = m_DCRMltData.getDataControl().getStartParamClass().getVenderID();

            boolean isLicense;
            RJDataPPKey ppkey = m_DCRMltData.getDataControl().getPPKeyData();
            switch(emuFlg){
                case 1:
                case 2:
                    isLicense = ppkey.CheckPP(RJDataPPKey.FUNC_NAME_DCR);
                    break;

                case 3:
                    isLicense = ppkey.CheckPP(RJDataPPKey.FUNC_NAME_ODCR);
                    break;
                default:
                    isLicense = false;
                    break;
            }
            // A licensed LDEV must pass getvolchk and belong to the dialog's CLPR, directly or
            // through chkCLPR; for iType 0 a copy mode of 2 excludes it, and an HDP LDEV is
            // excluded when the mode is 2.
            if(!isLicense) checkFlag = isLicense ;
            else{
                //LDEV数,CLPR変換
                checkFlag = ldev.getvolchk() &&
                        ( ldev.getCLPR() == m_CLPR
                            || RJDCRgdata.chkCLPR(ldev , m_CLPR));
                if( checkFlag && (m_DCRMltData.getiType() == 0) ){
                    if (RJDCRgdata.chkCopyMode(ldev) == 2) {
                        checkFlag = false;
                    }
                }
                if( checkFlag && (ldev.isHdp() && (m_DCRMltData.getiMode() == 2))){
                    checkFlag = false;
                }
            }
            // すべての項目でOKだった
            if( checkFlag ){
                // DCR管理情報のループ回数
                int nGroupCUSize = m_DCRMltData.getDataDCR().getDCRList().size();

                boolean setFlg = false;
                // The icon is m_CreateDCRIcon when any existing DCR entry is on this LDEV,
                // otherwise m_DCRIcon.
                for (int k = 0; k < nGroupCUSize; k++) {
                    // DCR管理情報を取得
                    RJDCRDataDCRInf dcrInf = (RJDCRDataDCRInf) m_DCRMltData.getDataDCR().getDCRList().get(k);

                    // LDKC/CU/LDEV のイコール情報確認
                    if (( ldev.getLDKC() == dcrInf.getLDKC())	// LDKC 
                       && (ldev.getCU() == dcrInf.getCU())  // CU
                       && (ldev.getLDEV() == dcrInf.getLDEV())) { // LDEV
                        itmpcheck = RJDCRgdata.IconSet( ldev, m_CreateDCRIcon );
                        setFlg = true;
                        break;
                    }else{
                        itmpcheck = RJDCRgdata.IconSet( ldev, m_DCRIcon );
                    }
                }

                // 全範囲指定時はDCR設定済みのLDEVを除く
                if( !setFlg || !m_AllChk ){
                    // データ種別OPEN
                    if( m_DCRMltData.getDVType() == 3) {
                        // Open data type: LDEVs with volume flag 1 or 2 are skipped, and others
                        // stay only if the adjusted range passes chkInputLBA, so the table lists
                        // only LDEVs the range can be set on.
                        if (ldev.getVolumeFlg() != 1 && ldev.getVolumeFlg() != 2) {
                            long maxBlock = RJDCRgdata.Max_LBA(ldev.getSize_long(),ldev.getEmulationPr());
                            long fromLBA=0, toLBA=0;
                            if (m_AllChk) {
                                fromLBA = 0; //開始LBA
                                toLBA = maxBlock; //終端LBA
                            } else {
                                fromLBA = m_DCRMltData.getfmLBA(); //開始LBA
                                toLBA = m_DCRMltData.gettoLBA(); //終端LBA
                            }
                            String empuType = ldev.getEmulationPr(); // オープン系エミュレータタイプ取得

                            // エミュレーションタイプに合わせて範囲を補正する
                            long compensatedFromLBA = RJDCRgdata.Compensation_From(fromLBA, empuType);
                            long compensatedToLBA = RJDCRgdata.Compensation_To(toLBA, empuType);

                            // 空き容量から確保可能なサイズを算出
                            long setConfirmInfoSize = getDCRAreaSize(
                                    m_DCRMltData.getiType(),
                                    ldev.getVolumeFlg(),
                                    ldev.getRAIDLevel(),
                                    ldev.getEmulationPr(),
                                    ldev.isExternal());

                            // The available size was computed with the LDEV's own volume flag as
                            // getDCRAreaSize's volume argument, so its units follow that flag.
                            int rangechk = chkInputLBA(
                                    m_DCRMltData.getiMode(), //入力Mode
                                    ldev.getLDKC(), ldev.getCU(), ldev.getLDEV()
                                    // ユーザ指定からの補完後のLBA
                                    , compensatedFromLBA
                                    , compensatedToLBA
                                    , maxBlock //全Block数
                                    , (int) setConfirmInfoSize
                            );
                            if( rangechk == 0){
                                cls = new RJDCRMltCULDEVInf(ldev
                                        , itmpcheck //icon
                                        , compensatedFromLBA, compensatedToLBA
                                );
                                m_wkCUList.add(cls);
                            }
                        }
                        // Every open-type iteration ends here, so the MF code below runs only for
                        // other data types.
                        continue;
                    }

                    // MF
                    if (ldev.getVolumeFlg() == 3) {
                        // The MF data type skips LDEVs whose volume flag is 3.
                        continue;
                    }

                    int rangeChkCyl = m_DCRMltData.getfmCC();
                    int rangeChkHead = m_DCRMltData.getfmHH();
                    int maxRangeChkCyl = m_DCRMltData.gettoCC();
                    int maxRangeChkHead = m_DCRMltData.gettoHH();
                    //全CC-HH取得
                    int maxBlock = (int) (ldev.getSize_long() * 15 - 1) / 15; //全ＣＣ数

                    // Last CC and HH of the LDEV: a size of 100 gives 1499/15 = 99 and 1499 % 15 =
                    // 14, used as the end when the all flag is set.
                    if (m_AllChk) {
                        rangeChkCyl = 0;
                        rangeChkHead = 0;
                        maxRangeChkCyl = maxBlock;
                        maxRangeChkHead = (int) (ldev.getSize_long() * 15 - 1) % 15;
                    }

                    long setConfirmInfoSize = getDCRAreaSize(
                            m_DCRMltData.getiType(),
                            ldev.getVolumeFlg(),
                            ldev.getRAIDLevel(),
                            ldev.getEmulationPr(),
                            ldev.isExternal());

                    // The available size in positions is split into CC and HH for chkInputCCHH,
                    // the same way table_mouseReleased does.
                    int rangechk = chkInputCCHH(m_DCRMltData.getiMode(), ldev.getLDKC(), ldev.getCU(),
                            ldev.getLDEV(), rangeChkCyl, rangeChkHead, maxRangeChkCyl, maxRangeChkHead,
                            maxBlock, (int) (setConfirmInfoSize / 15), (int) (setConfirmInfoSize % 15));
                    if( rangechk == 0 ){

                        cls = new RJDCRMltCULDEVInf(ldev
                                , itmpcheck //icon
                                , rangeChkCyl, rangeChkHead //cyl
                                , maxRangeChkCyl, maxRangeChkHead //hds
                        );
                        m_wkCUList.add(cls);
                    }
                }
            }

        } //LDEV情報取得ループ終了

        m_MakeSize = MarginOp;

    }

    /**
     * テーブル作成用のデータ準備
     */
    private void SelectCULDEVTable(String jTextS, String jTextL){
        //テーブルモデルの宣言
        RJComCellDat[][] data = new RJComCellDat[m_wkCUList.size()][4];
        // data2 is the three-column copy CreateTable fills under HM; both arrays have one row per
        // candidate.
        RJComCellDat[][] data2 = null; //HM対応
        data2 = new RJComCellDat[m_wkCUList.size()][3]; //HM対応

        RJDCRMltCULDEVInf clldt;
        RJDCRDataLDEV ldevdt;
        // Counts rows filled, starting at 1, and is passed to CreateTable after each row.
        int i = 1;

        //Block 換算用
        int spCyl;
        int spHead;

        for (int j = 0; j < m_wkCUList.size(); j++) {
            clldt = (RJDCRMltCULDEVInf) m_wkCUList.get(j);
            ldevdt = clldt.getDataLDEV();
            String tblSet1 = null;
            String tblSet2 = null;
            boolean isEXT = ldevdt.isExternal();
            // External LDEVs get the external suffix and HDP LDEVs " X"; both show "-" in place of
            // a RAID level.
            if(isEXT){ //外部LDEVの場合 EXT の表記
                tblSet1 = clldt.getszLDEV() + gdata.COMMON_EXTERNAL.getGuidance();
                tblSet2 = "-";
            }else if(ldevdt.isHdp()){
                tblSet1 = clldt.getszLDEV()+" X";
                tblSet2 = "-";
            }else{
                tblSet1 = clldt.getszLDEV();
                tblSet2 = ldevdt.getRAIDLevel();
            }
            
            // Open sizes are shown divided by 1024 and cut to two decimals, so 2097152 gives
            // 2048.00.
            if (m_DCRMltData.getDVType() == 3) {
                //オープン系
                long wkTmp = ldevdt.getSize_long(); //LDEVサイズ取得
                BigDecimal bTmp = new BigDecimal(Long.toString(wkTmp, 10)).divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN);
                String wkTmp1 = new StringBuffer().append(bTmp.toString()).append(" ").append(gdata.COMMON_MB.getGuidance()).toString();
                data[j][0] = new RJComCellDat( tblSet1, 0, m_LEFT,clldt.m_IconNo);
                data[j][1] = new RJComCellDat( wkTmp1, 2, m_RIGHT);
                data[j][2] = new RJComCellDat( ldevdt.getEmulationPr() , 2, m_CENTER);
                data[j][3] = new RJComCellDat( tblSet2 , 2, m_CENTER);
                // The RAID column sorts by getRaidLevelInfo rather than by its text.
                data[j][3].setSortValue(ldevdt.getRaidLevelInfo());
            } else {
                // MF
                spCyl = (int) ldevdt.getSize_long() * 15;
                // spCyl is first size*15, so spHead, its remainder by 15, is 0 and spCyl returns
                // to the size: a size of 100 shows as 100 Cyl 0 Trk.
                spHead = spCyl % 15;
                spCyl = spCyl / 15;
                String strTmp1;

                strTmp1 = new StringBuffer().append(Integer.toString(spCyl)).append(" Cyl ").append(Integer.toString(spHead)).append(" Trk ").toString();

                data[j][0] = new RJComCellDat(tblSet1, 0, m_LEFT,clldt.m_IconNo);
                data[j][1] = new RJComCellDat(strTmp1, 2, m_RIGHT);
                data[j][2] = new RJComCellDat(ldevdt.getEmulationPr() , 2, m_CENTER);
                data[j][3] = new RJComCellDat(tblSet2 , 2, m_CENTER);
                data[j][3].setSortValue(ldevdt.getRaidLevelInfo());
            }                                                
            
            // CreateTable runs after each row, its last call carrying every row.
            CreateTable(data,data2,i);
            i++;

        } //データ取得ループ終了

        // With no candidates one call still runs so the table's previous rows are replaced.
        if( m_wkCUList.size() == 0 ){
            CreateTable(data,data2,i);
        }
    }

    /**
     * 選択済みフラグ設定
     */
    private void setSelLine() {
        // Clears the selection, finds the stored entry for the current LDKC and CU strings, and
        // selects each row whose normalised LDEV is in it; matching by LDEV keeps this correct
        // after sorting or rebuilding.
        jTable1.setProc(false);

        jTable1.getSelectionModel().clearSelection();

        String jTextM = jComboBox2.getSelectedItem().toString(); //現在のCU
        String jTextS = jComboBox1.getSelectedItem().toString(); //現在のLDKC

        String jTextLDEVList = null; //現在のLDEV

        int counselrowcnt = jTable1.getRowCount();

        ArrayList makeList;
        ArrayList selUseBegin = new ArrayList();

        RJDCRMltMakeCUInf mltMakeCUInf = null;
        boolean mkLDEVflg = false;

        makeList = m_DCRMltData.getMakeList();
        // mltMakeCUInf is used only when mkLDEVflg is set, since otherwise it holds the last entry
        // scanned.
        for (int i = 0; makeList.size() > i; i++) {
            mltMakeCUInf = (RJDCRMltMakeCUInf) makeList.get(i);
            if (jTextS.equals(mltMakeCUInf.getszLDKC())) {
                mltMakeCUInf = (RJDCRMltMakeCUInf) makeList.get(i);
                if (jTextM.equals(mltMakeCUInf.getszCU())) {
                    mkLDEVflg = true;
                    break;
                }
            }
        }

        if (mkLDEVflg == true) {
            for (int i = 0; counselrowcnt > i; i++) {
                jTextLDEVList = (String) ((RJComCellDat) jTable1.getValueAt(i, 0)).getUserObject();
                jTextLDEVList = RJDCRgdata.table_LDEV_change(jTextLDEVList);

                if (mltMakeCUInf != null) {
                    for (int icnt = 0; mltMakeCUInf.getLDEVList().size() > icnt; icnt++) {
                        if (jTextLDEVList.equals(((RJDCRMltMakeCULDEVInf) mltMakeCUInf.getLDEVList().get(icnt)).getszLDEV())) {
                            selUseBegin.add(new Integer(i));
                        }
                    }
                }
            }

            for (int i = 0; selUseBegin.size() > i; i++) {
                Integer obj = (Integer) selUseBegin.get(i);
                // Each matched row is added as a one-row interval, building up the full selection.
                jTable1.addRowSelectionInterval(obj, obj);
            }
        }
        jTable1.setProc(true);
    }

    /**
     * 指定範囲に必要な容量を算出する
     */
    private long getSetConfirmInfo(
            int iType,
            int iVolume,
            String RAIDLevel,
            long fmBlock, long toBlock,
            String EmuporationPr,
            boolean external) {

        // Size a range needs, rounded up to a whole unit: count = to - from + 1, times segment
        // size (open) or slot size (MF), times 3 or mltPli_Size for iType 0 under the same RAID1
        // and external rule as getDCRAreaSize, divided by 1024.
        long result;

        long wkBlock = (toBlock - fmBlock) + 1; //使用区域計算

        if (iVolume == 3 && !EmuporationPr.equals(gdata.E_TYPE_OPENV)) {
            // Non-OPEN-V open emulations count 96 blocks as 128: 200 blocks give 200/96 = 2, then
            // 256.
            wkBlock = wkBlock / 96 * 128;
        }

        if (iType == 0) {
            if (iVolume == 3) {
                if ((RAIDLevel.indexOf("RAID1") != 0) && !external) {
                    result = wkBlock * m_DCR.SEGMNT_BLKSIZE * 3 / 1024;
                    // Rounding up: if count times size times 3 is 2049, 2049/1024 gives 2 and the
                    // remainder adds 1, giving 3.
                    if (wkBlock * m_DCR.SEGMNT_BLKSIZE * 3 % 1024 != 0) { //切り上げ
                        result += 1;
                    }
                } else {
                    result = wkBlock * m_DCR.SEGMNT_BLKSIZE * m_DCR.mltPli_Size / 1024;
                    if (wkBlock * m_DCR.SEGMNT_BLKSIZE * m_DCR.mltPli_Size % 1024 != 0) {
                        result += 1;
                    }
                }
            } else if ((RAIDLevel.indexOf("RAID1") != 0) && !external) {
                result = wkBlock * RJDCRgdata.getSlotSizeEx(EmuporationPr) * 3 / 1024;
                if (wkBlock * RJDCRgdata.getSlotSizeEx(EmuporationPr) * 3 % 1024 != 0) {
                    result += 1;
                }
            } else {
                result = wkBlock * RJDCRgdata.getSlotSizeEx(EmuporationPr) * m_DCR.mltPli_Size / 1024;
                if (wkBlock * RJDCRgdata.getSlotSizeEx(EmuporationPr) * m_DCR.mltPli_Size % 1024 != 0) {
                    result += 1;
                }
            }
        } else {
            if (iVolume == 3) {
                // オープン系
                result = wkBlock * m_DCR.SEGMNT_BLKSIZE / 1024;
                if (wkBlock * m_DCR.SEGMNT_BLKSIZE % 1024 != 0) {
                    result = result + 1;
                }
            } else {
                result = wkBlock * RJDCRgdata.getSlotSizeEx(EmuporationPr) / 1024;
                if (wkBlock * RJDCRgdata.getSlotSizeEx(EmuporationPr) % 1024 != 0) {
                    result = result + 1;
                }
            }
        }

        return result;
    }

    /**
     * DLG戻り値取得メソッド
     * @return boolean
     */
    public boolean isOK() {
        // m_pushOK starts false in jbInit, so closing without either button also reads false.
        return m_pushOK;
    }
    /**
     * CCHH範囲が設定可能エリア内で既存領域とダブらないかチェックする
     *
     * @param imode
     * @param ldkc
     * @param cu
     * @param ldev
     * @param rangeChkCyl
     * @param rangeChkHead
     * @param maxRangeChkCyl
     * @param maxRangeChkHead
     * @param maxBlock 全ＣＣ数
     * @param areaCyl
     * @param areaHead
     * @return 0:OK RANGE_OVER:範囲外 RANGE_DUPLICATE:既存領域と重複
     */
    private int chkInputCCHH(int imode,int ldkc,int cu,int ldev,int rangeChkCyl,int rangeChkHead,
                             int maxRangeChkCyl,int maxRangeChkHead,int maxBlock, int areaCyl, int areaHead){
        System.out.println( "chkInputCCHH Start");
        
        // Positions compare as CC*15+HH. RANGE_OVER stays when the range spans more positions than
        // areaCyl*15+areaHead minus 1, when either HH is 15 or more, or when the end CC passes
        // maxBlock.
        int iresult = RANGE_OVER;
        int byHHCC = 0;
        int byHHCCTo = 0;
        int byHHCCTo1 = 0;
                   
        byHHCC = (areaCyl * 15) + areaHead;
        byHHCCTo = ( rangeChkCyl * 15) + rangeChkHead;
        byHHCCTo1 = ((maxRangeChkCyl * 15) + maxRangeChkHead);
                    
        // Example: area CC 3, HH 5 gives 50 - 1 = 49, so start 0 and end 49 (CC 3 HH 4) pass since
        // 49 is not above 49.
        byHHCC = byHHCC - 1;
                    
        if( ((byHHCCTo1-byHHCCTo) > byHHCC) || (rangeChkHead >= 15) 
          || (maxRangeChkHead >= 15) || (maxRangeChkCyl > maxBlock)){       //cylinder range check  
        }else{
            iresult=RANGE_DUPLICATE;

            ArrayList tmpList = m_DCRMltData.getDataDCR().getDCRList(); //DCR管理情報取得(ＣＬＰＲ単位）
            int iListSize = tmpList.size(); //リストのRecord数を取得
            RJDCRDataDCRInf dcrinf;
            int i;
            // Same overlap rule as chkInputLBA, applied to the linear start and end of existing
            // entries on the same LDKC/CU/LDEV.
            for(i = 0; i < iListSize; i++){
                dcrinf = (RJDCRDataDCRInf) tmpList.get(i);
                    
                // LDKC/CU/LDEV の一致を確認する
                if((ldkc == dcrinf.getLDKC())&&(cu == dcrinf.getCU())&&(ldev == dcrinf.getLDEV())){
                    int CCHHFm = (dcrinf.getStartCylinder() * 15) + dcrinf.getStartHeader();
                    int CCHHTo = (dcrinf.getEndCylinder() * 15) + dcrinf.getEndHeader();
                    if(   ((CCHHFm <= byHHCCTo) && (byHHCCTo <= CCHHTo))
                        || ((CCHHFm <= byHHCCTo1) && (byHHCCTo1 <= CCHHTo))
                        || (byHHCCTo < CCHHFm && CCHHTo < byHHCCTo1)
                      ){
                        iresult = RANGE_DUPLICATE; //設定エラー発生
                        break;
                    }
                }
            }
            if(i == iListSize){ //ダブリがない場合OKチェック
                iresult = 0;
            }
        }
        return iresult;
    }

    void tbl_mouseClicked(MouseEvent e) {
        // Header click handler: a single click sorts by the clicked model column, then the stored
        // LDEVs are reselected because sorting moves rows.
        System.out.println( " tbl_mouseClicked Start");
        jTable1.setProc(false);
         int colIndex = 0; 
        
         JTable thead2 = ((JTableHeader) e.getSource()).getTable();
         // getColumnIndexAtX gives -1 outside any column, which convertColumnIndexToModel passes
         // through, so no sort runs.
         int viewColumn = thead2.getColumnModel().getColumnIndexAtX( e.getX()); 
         colIndex = thead2.convertColumnIndexToModel(viewColumn);

         if (e.getClickCount() == 1 && colIndex != -1) {
             
            // TableSorter
            RJComTableSorterEx comTableSorter = new RJComTableSorterEx(thead2,true);
            comTableSorter.Sort(colIndex);
         }
         jTable1.setProc(true);
         setSelLine();  
         System.out.println( " tbl_mouseClicked End");
    }

    public void show() {
        //テーブルの初期化
        jTable1.Init(this);
        // The all flag must be read before MakeTableData, since MakeList uses it to choose ranges
        // and to drop LDEVs that already have an entry.
        m_AllChk = m_DCRMltData.getAllMake();
        MakeTableData();
        
        ArrayList makeList = m_DCRMltData.getMakeList();
        RJDCRMltMakeCUInf mltMakeCUInf;
        for (int i = 0; makeList.size() > i; i++) {
            mltMakeCUInf = (RJDCRMltMakeCUInf) makeList.get(i);
            m_MakeSize += mltMakeCUInf.getSize();
            m_MakeCnt += mltMakeCUInf.getLDEVList().size();
        }
        MakeInfData();
        jTable1.setProc(true);
        // The stored entries are summed into the totals after the table is built and before
        // MakeInfData, which subtracts them.
        super.show();
    }

    /**
     * Open用の連結チェック
     *
     * @param ldkc LDKC情報
     * @param cu cu情報
     * @param ldev LDEV情報
     * @param fmBlock
     * @param toBlock
     * @param prsFlg PRS情報
     * @param dcrMode DCR Mode
     * @return 連結可能な既存領域ごとに -1
     */
    private int chkOpenMix(int ldkc, int cu, int ldev, int fmBlock, int toBlock, int prsFlg, int dcrMode) {

        // Returns how many existing areas the new range touches, -1 per side, so 0, -1 or -2; only
        // entries on the same LDKC/CU/LDEV with equal mode and PRS flag count.
        ArrayList DCRInfList = new ArrayList();
        boolean flg = false;
        boolean flg1 = false;
        
        int sendCon = 0;

        int DCRInfCnt = m_DCRMltData.getDataDCR().getDCRList().size();
        // 管理情報量分検索
        for (int l = 0; l < DCRInfCnt; l++) {
            RJDCRDataDCRInf DCRInf = (RJDCRDataDCRInf) m_DCRMltData.getDataDCR().getDCRList().get(l);
            int DCRInfLDKC = DCRInf.getLDKC();
            int DCRInfCU = DCRInf.getCU();
            int DCRInfLDEV = DCRInf.getLDEV();
            if(DCRInfLDKC == ldkc && DCRInfCU == cu && DCRInfLDEV == ldev){ // 同じLDEVは集める
                DCRInfList.add(DCRInf);
            }
        }    
                
        // 同じLDEVが見つかったら
        for(int a = 0; a < DCRInfList.size(); a++){
            // a 番目の管理DCR取得
            RJDCRDataDCRInf DCRInf = (RJDCRDataDCRInf) DCRInfList.get(a);
            // An entry starting after fmBlock joins the end when it starts at toBlock+1; an entry
            // starting at or before fmBlock joins the start when it ends at fmBlock-1, and then
            // the next entry in the list is tested against toBlock+1.
            if(DCRInf.getStartLBA() > fmBlock){	// 既存領域が後ろにあるとき
                if((DCRInf.getStartLBA() == (toBlock + 1))	// 終端が既存領域の先頭に接する
                    && DCRInf.getDCRMode() == dcrMode 			// モード確認
                    && DCRInf.getPRSFlg() == prsFlg){ 			// PRS確認
                        flg1 = true;
                }

            }else {	// 既存領域が前にあるとき
                if(DCRInfList.size() == (a + 1)){ // 最後の既存領域
                    if(((DCRInf.getEndLBA()+1) == fmBlock)	// 既存領域の終端に接して開始
                       && (DCRInf.getDCRMode() == dcrMode)	// モード確認
                       && DCRInf.getPRSFlg() == prsFlg){	// PRS確認
                        flg = true;	// 連結可能
                    }
                }else{
                    if(((DCRInf.getEndLBA()+1) == fmBlock)	// 既存領域の終端に接して開始
                        && (DCRInf.getDCRMode() == dcrMode)	// モード確認
                        && (DCRInf.getPRSFlg() == prsFlg)){	// PRS確認
                        flg = true;	// 連結可能
                        
                        if (DCRInfList.size() > a + 1) {
                            RJDCRDataDCRInf DCRInf1 = (RJDCRDataDCRInf) DCRInfList.get(a + 1);
                            if((DCRInf1.getStartLBA() == (toBlock + 1))	// 次の既存領域の先頭に接する
                                && (DCRInf1.getDCRMode() == dcrMode) 			// モード確認
                                && (DCRInf1.getPRSFlg() == prsFlg)){			// PRS確認
                                flg1 = true;
                            }
                        }
                    }
                }
            }
        }

        // 前の既存領域と連結可能
        if(flg == true){
            // Example: entries 0..99 and 200..299 with a new range 100..199 set both flags and
            // give -2; a new range 100..150 gives -1.
            sendCon--;
        }

        // 後ろの既存領域と連結可能
        if(flg1 == true){
            sendCon--;
        }

        return sendCon;
    }

    /**
     * MF用の連結チェック
     *
     * @param ldkc
     * @param cu
     * @param ldev
     * @param fmCCHH 開始位置（CC*15+HH）
     * @param toCCHH 終了位置（CC*15+HH）
     * @param prsFlg PRS情報
     * @param dcrMode DCR Mode
     * @return 連結可能な既存領域ごとに -1
     */
    private int chkMFMix(int ldkc,int cu,int ldev,int fmCCHH,int toCCHH,int prsFlg, int dcrMode) {

        // Works like chkOpenMix on CC*15+HH positions; fmCCHH and toCCHH arrive already linear.
        ArrayList DCRInfList = new ArrayList();

        boolean adjStart = false;
        boolean adjEnd = false;

        int sendCon = 0;

        int DCRInfCnt = m_DCRMltData.getDataDCR().getDCRList().size();
        for (int l = 0; l < DCRInfCnt; l++) {
            // l 番目の管理情報取得
            RJDCRDataDCRInf DCRInf = (RJDCRDataDCRInf) m_DCRMltData.getDataDCR().getDCRList().get(l);
            int DCRInfLDKC = DCRInf.getLDKC();
            int DCRInfCU = DCRInf.getCU();
            int DCRInfLDEV = DCRInf.getLDEV();
            if (DCRInfLDKC == ldkc && DCRInfCU == cu && DCRInfLDEV == ldev) {
                DCRInfList.add(DCRInf);
            }
        }

        for (int a = 0; a < DCRInfList.size(); a++) {
            // a 番目の管理情報取得
            RJDCRDataDCRInf DCRInf = (RJDCRDataDCRInf) DCRInfList.get(a);
            // CC*15+HH に正規化
            int DCRInfST = DCRInf.getStartCylinder() * 15 + DCRInf.getStartHeader();
            // Example: an entry from CC 0 HH 0 to CC 6 HH 9 ends at 99, so a new range starting at
            // 100 joins it.
            int DCRInfEN = DCRInf.getEndCylinder() * 15 + DCRInf.getEndHeader();

            if (DCRInfST > fmCCHH) {
                if ((DCRInfST == (toCCHH + 1))
                        && DCRInf.getDCRMode() == dcrMode
                        && DCRInf.getPRSFlg() == prsFlg) {
                    adjEnd = true;
                }
            } else {
                if (DCRInfList.size() == (a + 1)) { // 最後の既存領域
                    if (((DCRInfEN + 1) == fmCCHH)
                            && (DCRInf.getDCRMode() == dcrMode)
                            && (DCRInf.getPRSFlg() == prsFlg)) {
                        adjStart = true;
                    }
                } else {
                    if (((DCRInfEN + 1) == fmCCHH)
                            && (DCRInf.getDCRMode() == dcrMode)
                            && (DCRInf.getPRSFlg() == prsFlg)) {
                        adjStart = true;
                        if (DCRInfList.size() > a + 1) {
                            RJDCRDataDCRInf DCRInf1 = (RJDCRDataDCRInf) DCRInfList.get(a + 1);
                            int DCRInfST1 = DCRInf1.getStartCylinder();
                            int DCRInfHH1 = DCRInf1.getStartHeader();
                            if (((DCRInfST1 * 15) + DCRInfHH1 == (toCCHH + 1))
                                    && (DCRInf1.getDCRMode() == dcrMode)
                                    && (DCRInf1.getPRSFlg() == prsFlg)) {	// 次もくっつく
                                adjEnd = true;
                            }
                        }
                    }
                }
            }
        }

        // Each side that joins lowers the result by one, which the callers store with AddCon and
        // add into the area count.
        if (adjStart == true) {
            sendCon--;
        }

        if (adjEnd == true) {
            sendCon--;
        }

        return sendCon;
    }
}
