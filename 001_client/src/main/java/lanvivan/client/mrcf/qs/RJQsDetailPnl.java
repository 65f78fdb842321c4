/*
 * Shows a detail dialog panel for one volume pair. The left side is a column of eight title/value
 * label rows for the P-VOL and its pool usage, and the right side is a table of the snapshot pairs
 * found for the same LDKC/CU/LDEV. The constructor builds pool data, loads every caption string,
 * lays out the controls and then fills them through renewDisplay. showPanel and the Refresh button
 * first reload pool data from the server through renewPoolInf, and only then refill the labels and
 * table. Refresh also fetches the volume's pairs again, keeps only QS pair statuses and takes the
 * first remaining pair as the new dspData. When a load fails, a message is shown and
 * dataCtrl.nowDlg is disposed; a header click sorts the table by the clicked column.
 */
package lanvivan.client.mrcf.qs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.mrcf.RJMrcfLabelEx;
import lanvivan.client.mrcf.RJMrcfTableSorter;
import lanvivan.client.mrcf.RJOMrcfGetData;
import lanvivan.client.mrcf.RJOMrcfPairData;
import lanvivan.client.mrcf.RJSiException;

/**
*
*<P><STRONG>Description</STRONG></P>
*ボリューム詳細画面
*<p>
*/

public class RJQsDetailPnl extends RJQsDefaultDlgPnl{
    //ラベルの数
    final int QS_DTL_LBL_NUM = 8;
    //ラベルインデックス順番
    final int QS_DTL_LBLIDX_PVOL     = 0;
    /**
     * Each index is a slot in both lblArray and szLblTitle. initString fills szLblTitle with the
     * literal slots 0 to 7, while initPvolInf writes values through these constants, so the two
     * orders must stay the same.
     */
    final int QS_DTL_LBLIDX_TYPE     = 1;
    final int QS_DTL_LBLIDX_CAPA     = 2;
    final int QS_DTL_LBLIDX_LBA      = 3;
    final int QS_DTL_LBLIDX_PCLP     = 4;
    final int QS_DTL_LBLIDX_POOL     = 5;
    final int QS_DTL_LBLIDX_USED     = 6;
    final int QS_DTL_LBLIDX_RATE     = 7;

    //テーブルカラム数
    final int QS_DTL_COL_NUM        = 9;
    //カラムインデックス順番
    final int QS_DTL_COLIDX_SID     = 0;
    /**
     * Each index is a slot in szTblCol and a column in every row of the cell array built by
     * initTable. chgTblColumnSize also uses these indices on the column model, which matches the
     * model order only because makeTable turns off header reordering.
     */
    final int QS_DTL_COLIDX_SVOL    = 1;
    final int QS_DTL_COLIDX_STAT    = 2;
    final int QS_DTL_COLIDX_TIME    = 3;
    final int QS_DTL_COLIDX_USED    = 4;
    final int QS_DTL_COLIDX_SYNC    = 5;
    final int QS_DTL_COLIDX_SCLP    = 6;
    final int QS_DTL_COLIDX_CTG     = 7;
    final int QS_DTL_COLIDX_MODE    = 8;
    //Property
    RJOMrcfGetData   dataCtrl = null;
    /**
     * Holds the pool data rebuilt by makePoolInf. initPvolInf reads it for the usage rate and
     * initTable reads it for the S-VOL pool-used text, so it must be rebuilt before either runs.
     */
    RJQsPoolDataCtrl qsDataCtrl = null;

    //設定されたペア情報
    RJOMrcfPairData dspData = null;
    //タイトル
    RJDataWndInf QS_DTL_TITLE = null;

    //レイアウト
    //コントロール全体のレイアウト
    JPanel      m_CtrlBase  = new JPanel(new BorderLayout(4, 0));
    /**
     * The grid has 10 rows in 1 column with 4-pixel vertical gaps, but initDisplay adds only
     * QS_DTL_LBL_NUM (8) label rows. The last two cells stay empty and each row keeps a one-tenth
     * share of the height.
     */
    JPanel      m_LblBase   = new JPanel(new GridLayout(10, 1, 0, 4));
    JPanel      m_TblBase   = new JPanel(new BorderLayout());
    JTable      m_SnapTbl   = new JTable();
    JScrollPane m_TblScrPane= new JScrollPane();
    JButton     m_RefreshBtn= null;
    JButton     m_OkBtn     = null;
    /**
     * initDisplay puts this check box in the south area of the panel with its caption text, and it
     * starts unchecked.
     */
    public  JCheckBox m_AftRefresh = new JCheckBox();

    //詳細ラベルのペインと配列
    QsDtlLabels[] lblArray = new QsDtlLabels[QS_DTL_LBL_NUM];

    //ラベルタイトル
    String[]    szLblTitle = new String[QS_DTL_LBL_NUM];
    //テーブルカラム
    String[] szTblCol = new String[QS_DTL_COL_NUM];

    //ペアリフレッシュフラグ
    boolean bRefRet = true;
    //設定されたペア情報
    ArrayList alQsPair = null;

    /**
    *
    *<P>Method Summary:RJQsDetailPnl:コンストラクタ</P>
    *<P>
    *ボリューム詳細画面
    *</P>
    *
    *@param dataCtrl データ制御オブジェクト
    *@param dspData  表示するペア情報
    *@see
    */
    public RJQsDetailPnl(RJOMrcfGetData dataCtrl, RJOMrcfPairData dspData){
        // The order of these steps matters. dataCtrl, qsDataCtrl with its pool data, and dspData
        // must all be set before initDisplay, because initDisplay ends in renewDisplay, which
        // reads all three. initString must also run before initDisplay, which uses QS_DTL_TITLE,
        // szLblTitle and szTblCol.
        super(dataCtrl);
        this.dataCtrl = dataCtrl;
        this.qsDataCtrl = new RJQsPoolDataCtrl(dataCtrl);
        this.qsDataCtrl.makePoolInf();
        this.dspData = dspData;
        //文字列情報の設定
        initString();
        //画面情報の設定
        initDisplay();
    };
    /**
    *
    *<P>Method Summary:initString:プロパティから情報を取得する</P>
    *<P>
    *</P>
    *
    *@return なし
    *@see
    */
    private void initString(){
        //タイトル
        QS_DTL_TITLE = RJCom.getWinInf(getDataCtl(),
                                       "QS",
                                       "QS_DTL_TITLE",
                                       "Detail" , new Color(0x00,0x00,0x00));

        //ラベル
        RJDataWndInf POOL_ID            = RJCom.getWinInf(getDataCtl(),
                                                          "QS",
                                                          "QS_COM_POOL_ID",
                                                          "Pool ID" , new Color(0x00,0x00,0x00));
        // Each caption is looked up by section and key, and the fourth argument is the text used
        // when no entry is found.
        RJDataWndInf POOL_USED          = RJCom.getWinInf(getDataCtl(),
                                                          "QS",
                                                          "QS_DTL_LBL_POOL_USED_CAPA",
                                                          "Used Capacity(GB)" , new Color(0x00,0x00,0x00));
        RJDataWndInf POOL_USERATE       = RJCom.getWinInf(getDataCtl(),
                                                          "QS",
                                                          "QS_DTL_LBL_POOL_USAGE",
                                                          "Usege rate" , new Color(0x00,0x00,0x00));
        RJDataWndInf SNAPID             = RJCom.getWinInf(getDataCtl(),
                                                          "QS",
                                                          "QS_COM_SID",
                                                          "MU" , new Color(0x00,0x00,0x00));
        RJCom.getWinInf(getDataCtl(),
                        "QS",
                        "QS_COM_DIFF",
                        "Diff.(MB)" , new Color(0x00,0x00,0x00));
        // These two captions use the unqualified getWinInf instead of RJCom.getWinInf. Color.BLACK
        // is the same colour as the 0x00,0x00,0x00 used above.
        RJDataWndInf USED_POOL_SVOL     = getWinInf(getDataCtl(),
                                                    "QS",
                                                    "QS_TBL_PAIR_USED",
                                                    "Pool used(GB)" , Color.BLACK);
        RJDataWndInf PAIRSYNC           = getWinInf(getDataCtl(),
                                                    "QS",
                                                    "QS_TBL_SYNC",
                                                    "Sync." , Color.BLACK);

        //タイトル
        //P-VOL
        this.szLblTitle[0] = this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PVOL", "P-VOL");
        //Emulation
        this.szLblTitle[1] = this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TYPE", "Emulation");
        //Capacity(MB)
        this.szLblTitle[2] = this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CAPACITY", "Capacity(MB)");
        //Capacity(blocks)
        this.szLblTitle[3] = this.dataCtrl.getWndInfStr("COMMON", "Capacity_blocks", "Capacity(blocks)");
        //Pair Creation CLPR
        this.szLblTitle[4] = this.dataCtrl.OMR_COM_PCLPR.getGuidance();
        //Pool ID
        this.szLblTitle[5] = POOL_ID.getGuidance();
        //Used Capacity(GB)
        this.szLblTitle[6] = POOL_USED.getGuidance();
        //Usege rate
        this.szLblTitle[7] = POOL_USERATE.getGuidance();

        //表
        //MU
        this.szTblCol[QS_DTL_COLIDX_SID] = SNAPID.getGuidance();
        //S-VOL
        this.szTblCol[QS_DTL_COLIDX_SVOL] = this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SVOL", "S-VOL");
        //Status
        this.szTblCol[QS_DTL_COLIDX_STAT] = this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_STATUS", "Status");
        //Time
        this.szTblCol[QS_DTL_COLIDX_TIME] = this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TIME", "Time");
        //Pool Used
        this.szTblCol[QS_DTL_COLIDX_USED] = USED_POOL_SVOL.getGuidance();
        //Synchro copy mode
        this.szTblCol[QS_DTL_COLIDX_SYNC] = PAIRSYNC.getGuidance();
        //S-VOL Assignment
        this.szTblCol[QS_DTL_COLIDX_SCLP] = this.dataCtrl.OMR_COM_SCLPR.getGuidance();
        //CTG
        this.szTblCol[QS_DTL_COLIDX_CTG]  = this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CTG", "CTG");
        //S-VOL Mode
        this.szTblCol[QS_DTL_COLIDX_MODE]  = this.dataCtrl.getWndInfStr("HOMRCF", "OMR_DIS_WRITE", "SvolMode");
    }
    /**
    *
    *<P>Method Summary:initDisplay:画面のレイアウトを初期化します。</P>
    *<P>
    *</P>
    *
    *@see
    */
    private void initDisplay(){
        //タイトル設定
        super.setPanelTitle(QS_DTL_TITLE.getGuidance());

        //表の設定
        m_SnapTbl.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // The listener is built with this panel and attached to the table header, not to the
        // table. Events therefore come from the JTableHeader, which is what tblhd_mouseClicked
        // casts e.getSource() to.
        m_SnapTbl.getTableHeader().addMouseListener(new RJQsDetailPnlClosure(this));

        //左のラベル領域の設定
        m_LblBase.setOpaque(false);
        // This preferred width decides how wide the WEST area of m_CtrlBase is. The table takes
        // all the width that is left.
        m_LblBase.setPreferredSize(new Dimension(340, 320));

        //ヘッダ情報設定
        for(int i = 0; i < QS_DTL_LBL_NUM; i++){
            // The QsDtlLabels constructor reads its colours through owner.dataCtrl, so this loop
            // relies on dataCtrl already being set. Only the title text is set here; the data
            // labels stay empty until renewDisplay fills them.
            lblArray[i] = new QsDtlLabels(this);
            lblArray[i].m_TitleLbl.setText(szLblTitle[i]);
            m_LblBase.add(lblArray[i]);
        }

        // A 0x0 cell array gives a table that has all nine headers and renderers but no rows. This
        // lets the scroll pane show the column layout before any data is loaded.
        RJRCCellDatExt[][] dData = new RJRCCellDatExt[0][0];
        makeTable(m_SnapTbl, szTblCol, dData);
        m_TblScrPane.getViewport().add(m_SnapTbl, null);

        //テーブルタイトル
        RJDataWndInf DTL_TBL_TITLE    = RJCom.getWinInf(getDataCtl(),
                                                        "QS",
                                                        "QS_DTL_TBL_TITLE",
                                                        "DBG-7" , new Color(0x00,0x00,0x00));
        // A caption bar over the table, coloured like the label titles, with the border colour as
        // background and the mid-title colour as text.
        RJMrcfLabelEx mrcfSnapInf     = new RJMrcfLabelEx(DTL_TBL_TITLE.getGuidance());
        mrcfSnapInf.setBackground(this.dataCtrl.OMR_COM_BDCLR.getColor());
        mrcfSnapInf.setForeground(this.dataCtrl.OMR_COM_MIDTTL_FG.getColor());
        mrcfSnapInf.setPreferredSize(new Dimension(200, 24));

        //表のレイアウト
        m_TblBase.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        // setOpaque(true) is needed for the border-colour background to paint around the 4-pixel
        // empty border.
        m_TblBase.setOpaque(true);
        m_TblBase.setBackground(this.dataCtrl.OMR_COM_BDCLR.getColor());
        m_TblBase.add(m_TblScrPane, BorderLayout.CENTER);
        m_TblBase.add(mrcfSnapInf, BorderLayout.NORTH);

        //コントロールの設定
        m_CtrlBase.add(m_LblBase, BorderLayout.WEST);
        m_CtrlBase.add(m_TblBase, BorderLayout.CENTER);
        m_CtrlBase.setOpaque(false);

        //登録
        super.setCenterPnl(m_CtrlBase);

        //ボタンの設定
        m_RefreshBtn = super.getPnlBtn();
        // The Refresh and Close buttons both come from getPnlBtn, and setBtn registers them in
        // that order.
        m_RefreshBtn.setText(this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_REFRESH", "Refresh"));
        m_RefreshBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                m_RefreshBtn_actionPerformed(e);
            }
        });
        // The Close button shows the same Close string as both its text and its tooltip.
        m_OkBtn = super.getPnlBtn();
        m_OkBtn.setToolTipText(this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CLOSE", "Close"));
        m_OkBtn.setText(this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CLOSE", "Close"));
        m_OkBtn.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                m_OkBtn_actionPerformed(e);
            }
        });
        // Each button's listener only forwards to the matching handler method below.
        super.setBtn(m_RefreshBtn);
        super.setBtn(m_OkBtn);

        //下部のチェックボックス
        m_AftRefresh.setOpaque(true);
        // The check box is made opaque with a white background so that it paints its own white
        // strip in the south area.
        m_AftRefresh.setBackground(Color.white);
        m_AftRefresh.setText(this.dataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MSG_AFTREF", ""));
        m_AftRefresh.setSelected(false);
        m_AftRefresh.setPreferredSize(new Dimension(720, 24));
        super.setSouthPnl(m_AftRefresh);

        // Right after this, the auto-resize mode set at the start is replaced with
        // AUTO_RESIZE_OFF. As a result, the preferred widths from chgTblColumnSize (860 in total)
        // are kept, and the scroll pane scrolls sideways when the view is narrower.
        this.setPreferredSize(new Dimension(830, 412));

        //カラムの自動リサイズを無効にする
        m_SnapTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        //コントロール値の設定
        renewDisplay();
    };
    /**
    *
    *<P>Method Summary:renewPoolInf:プール情報を更新して、内部に保持します。</P>
    *<P>
    *プール情報を更新します。<br>
    *</P>
    *
    *@return 正常：true
    *　　　　　　　異常：false
    *
    *@see
    */
    public boolean renewPoolInf(){
        // getPoolInf_Srv returns an int array. A non-zero element 0 is treated as an error, and
        // elements 0 and 1 are passed to getMsg to build the message text. Only on success is the
        // pool data rebuilt, so qsDataCtrl keeps its old contents after a failure.
        boolean   bRet    = true;
        //取得した情報を保持する。
        int[] dArray = this.dataCtrl.dataSrv.getPoolInf_Srv();
        // On failure, the method shows the message with a single OK choice and returns false. It
        // leaves closing the dialog to its caller.
        if(0 != dArray[0]){
            //エラーコード取得
            RJComDialog.show(this,
                             getMsg(dArray[0], dArray[1]),
                             0,
                             this.dataCtrl.oOk,
                             this.dataCtrl.oOk[0]);
            //設定できなければこのまま終了して、処理を終える。
            bRet = false;
        } else {
            this.qsDataCtrl.makePoolInf();
        }
        return bRet;
    }
    /**
    *
    *<P>Method Summary:showPanel:表示処理（オーバーライド）</P>
    *<P>
    *
    *</P>
    *
    *@param visible  画面表示フラグ
    *@return 処理結果：処理結果
    *@see
    */
    public boolean showPanel(boolean visible){
        // The pool data is reloaded every time the panel is shown. The labels and table are
        // refilled only if that load succeeds; otherwise the current dialog is disposed.
        putLog("[QS]", "[Detail]", "showPanel():Started.", 0);
        try{
            //ウェイトカーソルを表示する。
            waitCursor();
            //コントロール値の再設定
            if(true == renewPoolInf()){
                //コンポーネントに情報を詰める
                renewDisplay();
            }else{
                //画面を表示しないで、処理終了する。
                this.dataCtrl.nowDlg.dispose();
            };
        }catch(Exception e){
            // Any exception from the reload or refill shows message 7440 of the MSG_FUNC group and
            // then disposes the dialog.
            e.printStackTrace();
            RJComDialog.show(this,
                         getMsg(this.dataCtrl.MSG_FUNC, 7440),
                         0,
                         this.dataCtrl.oOk,
                         this.dataCtrl.oOk[0]);
            this.dataCtrl.nowDlg.dispose();
        }finally{
            // Putting defCursor in finally restores the normal cursor on the success, failure and
            // exception paths alike.
            defCursor();
        };
        // The superclass showPanel is called on every path, including after the dialog has been
        // disposed above.
        return super.showPanel(visible);
    };
    /**
    *
    *<P>Method Summary:renewDisplay:コントロールの情報を更新する</P>
    *<P>
    *</P>
    *
    *@see
    */
    public void renewDisplay(){
        //情報の設定
        //ボリューム情報
        initPvolInf();
        //スナップ情報
        initTable();

        //カラム幅を設定する。
        chgTblColumnSize();
        // The order matters here. initTable installs a new model through makeTable, and the old
        // column widths do not carry over to the new model. chgTblColumnSize must therefore run
        // after initTable, not before it.
        return;
    };
    /**
    *
    *<P>Method Summary:initPvolInf:ボリューム情報表の情報を設定する</P>
    *<P>
    *</P>
    *
    *@see
    */
    private void initPvolInf(){
        //P-VOL
        String szStr = this.dataCtrl.makeVolString(this.dspData,
                                                   136);
        // The P-VOL text is built from dspData by dataCtrl.makeVolString. initTable calls the same
        // method with a different second argument for S-VOL cells.
        lblArray[QS_DTL_LBLIDX_PVOL].m_DataLbl.setText(szStr);

        //Emulation
        szStr = this.dataCtrl.getEmurationTypeWithLUExtension(this.dspData);
        lblArray[QS_DTL_LBLIDX_TYPE].m_DataLbl.setText(szStr);

        //Capacity(MB)
        long ddStr = this.dspData.iCapa;
        // iCapa is widened to long and formatted with RJComUty.ktoMSlong. The Used Capacity row
        // below is formatted the same way from lUsedPool.
        szStr = RJComUty.ktoMSlong(ddStr);
        lblArray[QS_DTL_LBLIDX_CAPA].m_DataLbl.setText(szStr);

        //Capacity(Blocks)
        long lLba = this.dspData.lLba;
        szStr = String.valueOf(lLba);
        lblArray[QS_DTL_LBLIDX_LBA].m_DataLbl.setText(szStr);

        //Pair Creation CLPR
        szStr = this.dataCtrl.getClprName(this.dspData.ipClpr);
        lblArray[QS_DTL_LBLIDX_PCLP].m_DataLbl.setText(szStr);

        //Pool ID
        if(this.dspData.iPoolId != -1){
            // A pool ID of -1 means the pair has no pool, and the label then shows the shared
            // no-data text instead of a number. For example, after a Refresh that finds no QS
            // pair, iPoolId is -1, so this label shows the no-data text.
            szStr = String.valueOf(this.dspData.iPoolId);
        }else{
            szStr = this.dataCtrl.OMR_COM_NO_DATA.getGuidance();
        }

        lblArray[QS_DTL_LBLIDX_POOL].m_DataLbl.setText(szStr);

        //Used Capacity(GB)
        ddStr = this.dspData.lUsedPool;
        szStr = RJComUty.ktoMSlong(ddStr);
        lblArray[QS_DTL_LBLIDX_USED].m_DataLbl.setText(szStr);

        //Usege rate
        // 利用率
        RJQsPoolInf qsPool = null;
        // プールIDが有効な場合のみ、プール情報を取得する。
        if(this.dspData.iPoolId != -1){
            // The pool entry is looked up only for a valid pool ID. getPoolInf may still return
            // null, which the next check handles.
            qsPool = this.qsDataCtrl.getPoolInf(this.dspData.iPoolId);
        }
        if(qsPool != null){
            // The pool object computes the rate from this volume's lUsedPool. The result is shown
            // with a "%" suffix added.
            szStr = String.valueOf(qsPool.getUseRate(this.dspData.lUsedPool));
            szStr += "%";
        }else {
            // Both a -1 pool ID and a missing pool entry show "0%" rather than the no-data text
            // used for the Pool ID row.
            szStr = "0%";
        }
        lblArray[QS_DTL_LBLIDX_RATE].m_DataLbl.setText(szStr);

    };
    //-------------------------------------------------------------------
    //
    // テーブル
    //
    //-------------------------------------------------------------------
    /**
     *<P>Method Summary:initTable:スナップ情報表の情報を設定する</P>
     *<P></P>
     *@see
     */
    private void initTable(){
        //ペア情報
        ArrayList alPairInf = null;
        //Cellデータ型
        RJRCCellDatExt  dData[][] = null;

        // The snapshot pairs are fetched by dspData's LDKC, CU and LDEV. After a Refresh replaces
        // dspData, the table follows the new pair's volume.
        alPairInf = this.dataCtrl.getSnapshotInf(this.dspData.spLdkc, this.dspData.ipCu, this.dspData.ipLdev);
        //スナップ
        if(null != alPairInf && alPairInf.size() != 0){
            // Each pair gets one row with QS_DTL_COL_NUM (9) cells, and every column index is
            // assigned in the loop body below.
            dData = new RJRCCellDatExt[alPairInf.size()][QS_DTL_COL_NUM];
            int i = 0;
            for(i = 0; i < alPairInf.size(); i++){
                RJOMrcfPairData pairDt = (RJOMrcfPairData)(alPairInf.get(i));
                //MU
                String szMu = String.valueOf(pairDt.iMu);
                // The MU cell keeps the integer as its sort value and sort attribute 2. The Pool
                // Used, Sync. and CTG cells are given the same attribute together with numeric
                // sort values.
                dData[i][QS_DTL_COLIDX_SID] = new RJRCCellDatExt(szMu, 0, 16);
                dData[i][QS_DTL_COLIDX_SID].setSortValue(pairDt.iMu);
                dData[i][QS_DTL_COLIDX_SID].setSortAttr(2);

                //S-VOL
                String szVol = this.dataCtrl.makeVolString(pairDt,
                                                           72);
                // S-VOL text comes from makeVolString with a different second argument than the
                // P-VOL label uses.
                dData[i][QS_DTL_COLIDX_SVOL] = new RJRCCellDatExt(szVol, 0, 16);
                //Status
                szVol = this.dataCtrl.getPairStatusName(pairDt.iPairStat);

                //ステータス
                dData[i][QS_DTL_COLIDX_STAT] = new RJRCCellDatExt(szVol, 0, 16);
                //Time
                szVol = this.dataCtrl.OMR_COM_NO_DATA.getGuidance();
                // The time is shown only when the status equals 560 and a time string exists.
                // Every other row shows the no-data text.
                if((pairDt.iPairStat == 560)
                 &&(pairDt.szTime != null))
                {
                    szVol = pairDt.szTime;
                }
                dData[i][QS_DTL_COLIDX_TIME] = new RJRCCellDatExt(szVol, 0, 16);
                //Pool Used
                szVol = qsDataCtrl.getSvolUsedString(pairDt);
                dData[i][QS_DTL_COLIDX_USED]
                                = new RJRCCellDatExt(szVol, 0, 16);

                // The raw lUsedPool_Svol value is stored as the cell's object next to its display
                // text.
                dData[i][QS_DTL_COLIDX_USED].setObject(new Long(pairDt.lUsedPool_Svol));
                dData[i][QS_DTL_COLIDX_USED].setSortAttr(2);
                if(szVol.equals(this.dataCtrl.OMR_COM_NO_DATA.getGuidance())){
                    // A row whose text is the no-data string gets sort value 0x7FFFFFF
                    // (134217727), so it cannot tie with a real value. The Sync. and CTG columns
                    // use the same value for their no-data rows.
                    dData[i][QS_DTL_COLIDX_USED].setSortValue(0x7FFFFFFL);
                }else{
                    dData[i][QS_DTL_COLIDX_USED].setSortValue(pairDt.lUsedPool_Svol);
                }
                //Synchronize mode
                szVol = this.dataCtrl.getCopyProgressName(pairDt.iPairStat, pairDt.isProg);
                // The display name depends on both the pair status and isProg. The cell keeps
                // isProg as its data, and also as its sort value unless the text is the no-data
                // string.
                dData[i][QS_DTL_COLIDX_SYNC] = new RJRCCellDatExt(szVol, 0, 16);
                dData[i][QS_DTL_COLIDX_SYNC].setData(pairDt.isProg);
                dData[i][QS_DTL_COLIDX_SYNC].setSortAttr(2);
                if(szVol.equals(this.dataCtrl.OMR_COM_NO_DATA.getGuidance())){
                    dData[i][QS_DTL_COLIDX_SYNC].setSortValue(0x7FFFFFFL);
                }else{
                    dData[i][QS_DTL_COLIDX_SYNC].setSortValue(pairDt.isProg);
                }
                //S-VOL Assignment
                szVol = this.dataCtrl.getClprName(pairDt.isClpr);
                dData[i][QS_DTL_COLIDX_SCLP] = new RJRCCellDatExt(szVol, 0, 16);
                //CTG
                if((pairDt.iCtg & 0x8000) != 0){
                    // Bit 0x8000 marks that the pair belongs to a CTG, and the low 15 bits hold
                    // the CTG number. For example, 0x8005 shows "5" and sorts as 5, while 0x0005
                    // shows the no-data text and sorts as 0x7FFFFFF.
                    szVol = String.valueOf((pairDt.iCtg & 0x7FFF));
                    dData[i][QS_DTL_COLIDX_CTG]           = new RJRCCellDatExt(szVol, 0, 16);
                    dData[i][QS_DTL_COLIDX_CTG].setSortAttr(2);
                    dData[i][QS_DTL_COLIDX_CTG].setSortValue((pairDt.iCtg & 0x7FFF));
                }//未使用
                else{
                    szVol = this.dataCtrl.OMR_COM_NO_DATA.getGuidance();
                    dData[i][QS_DTL_COLIDX_CTG]           = new RJRCCellDatExt(szVol, 0, 16);
                    dData[i][QS_DTL_COLIDX_CTG].setSortAttr(2);
                    dData[i][QS_DTL_COLIDX_CTG].setSortValue(0x7FFFFFFL);
                };
                //S-VOL Mode
                szVol = this.dataCtrl.getSVolModeName(pairDt.isWrite, pairDt.iHide);
                dData[i][QS_DTL_COLIDX_MODE] = new RJRCCellDatExt(szVol, 0, 16);
            };
        }//データなし
        else{
            // With a null or empty list, an empty 0x0 array still goes to makeTable. The table is
            // rebuilt with its headers and zero rows, so rows from a previous load are dropped.
            dData = new RJRCCellDatExt[0][0];
        };
        // A new model replaces the old one on every call, and makeTable installs the cell
        // renderers again.
        makeTable(m_SnapTbl, szTblCol, dData);
    };
    //----------------------------------
    //
    // 内部クラス
    //
    //----------------------------------
    //ラベル情報クラス
    public static class QsDtlLabels extends JPanel{
        //ラベル
        public RJMrcfLabelEx    m_DataLbl;
        /**
         * m_TitleLbl shows the caption and m_DataLbl shows the value that initPvolInf writes on
         * each refresh.
         */
        public RJMrcfLabelEx    m_TitleLbl;
        /**
         * The owner is kept only to read colour settings from its dataCtrl while the labels are
         * being built.
         */
        private final RJQsDetailPnl owner;

        /**
        *
        *<P>Method Summary:QsDtlLabels:コンストラクタ</P>
        *<P>
        *</P>
        *
        *@param pnl 詳細パネル
        *@see
        */
        public QsDtlLabels(RJQsDetailPnl pnl){
            super();
            owner = pnl;
            //サイズ設定
            Dimension dTitle = new Dimension(220, 28);
            // Under BorderLayout, the CENTER data label gets whatever width is left after the
            // 220-pixel title and the 4-pixel gap. In a 340-pixel grid cell, that is 116 pixels,
            // not its preferred 160.
            Dimension dData = new Dimension(160, 28);

            //コントロールの設定
            this.m_DataLbl = new RJMrcfLabelEx();
            this.m_TitleLbl = new RJMrcfLabelEx();
            // Title labels use the same border and mid-title colours as the table caption, while
            // data labels use the separate label colours.
            this.m_TitleLbl.setBackground(owner.dataCtrl.OMR_COM_BDCLR.getColor());
            this.m_TitleLbl.setForeground(owner.dataCtrl.OMR_COM_MIDTTL_FG.getColor());
            this.m_TitleLbl.setPreferredSize(dTitle);
            this.m_DataLbl.setBackground(owner.dataCtrl.OMR_COM_LBL_BG.getColor());
            this.m_DataLbl.setForeground(owner.dataCtrl.OMR_COM_LBL_FG.getColor());
            this.m_DataLbl.setPreferredSize(dData);

            //パネルの設定
            this.setLayout(new BorderLayout(4,0));
            // The row is not opaque, so the m_LblBase background shows in the gap between the two
            // labels.
            this.setOpaque(false);
            this.setPreferredSize(new Dimension(350, 28));
            this.add(m_TitleLbl, BorderLayout.WEST);
            this.add(m_DataLbl, BorderLayout.CENTER);
        };
    };
    //----------------------------------------
    //
    //テーブルメイク
    //
    //----------------------------------------
    /**
     * 表作成メソッド
     *<P>Method Summary:表作成</P>
     *<P>
     *</P>
     *
     *@param table テーブルオブジェクト
     *@param colmunNames カラム名
     *@param cellData データテーブル
     *@return なし
     *@see
     */
    void makeTable(JTable table, String colmunNames[], RJRCCellDatExt[][] cellData){
        // If the table or the column names are null, nothing is built and only a log line is
        // written.
        if(table != null && colmunNames != null && colmunNames != null){
            RJComEETableModel sModel = new RJComEETableModel();
            // The cell array supplies the rows and the names supply the headers. The column count
            // comes from the names even when the array has 0 rows.
            sModel.setDataVector(cellData, colmunNames);
            table.setModel(sModel);

            //表をカスタマイズ
            table.setRowHeight(16);
            // Header reordering is turned off so that view column indices always equal model
            // indices. chgTblColumnSize and the renderer loops rely on this when they address
            // columns by index.
            JTableHeader thedr = table.getTableHeader();
            thedr.setReorderingAllowed(false);
            Dimension dim = thedr.getPreferredSize();
            // The header is given a preferred height of 18 pixels against a row height of 16, and
            // its width stays as computed until chgTblColumnSize changes it.
            dim.height= 18;
            thedr.setPreferredSize(dim);

            //セルをカスタマイズ（レンダリング）
            DefaultTableColumnModel dtInfo = (DefaultTableColumnModel)table.getColumnModel();
            // A new RJQsTblCellRenderer is installed for each of the colmunNames.length columns.
            // This assumes the new model created exactly that many columns.
            for(int issu = 0; issu < colmunNames.length; issu++){
                //セルのカスタマイズ
                dtInfo.getColumn(issu).setCellRenderer(new RJQsTblCellRenderer());
            };
        }else{
            putLog("[QS]", "[Pool]", "makeTable():Invalid param.", 0);
        };
        return;
    };
    /**
    *
    *<P>Method Summary:chgTblColumnSize:テーブルのカラム幅を設定する。</P>
    *<P>
    *</P>
    *
    *@return なし
    *@see
    */
    void chgTblColumnSize(){
        // The widths add up to 45+80+150+140+120+80+85+80+80 = 860 pixels. Because auto-resize is
        // off, the columns keep these widths.
        int total = 0;
        //カラムの総幅を詰める
        TableColumnModel tmColMan = m_SnapTbl.getColumnModel();

        //MU
        tmColMan.getColumn(QS_DTL_COLIDX_SID).setPreferredWidth(45);
        total += 45;
        //S-VOL
        tmColMan.getColumn(QS_DTL_COLIDX_SVOL).setPreferredWidth(80);
        total += 80;
        //Status
        tmColMan.getColumn(QS_DTL_COLIDX_STAT).setPreferredWidth(150);
        total += 150;
        //Time
        tmColMan.getColumn(QS_DTL_COLIDX_TIME).setPreferredWidth(140);
        total += 140;
        //Pool Used
        tmColMan.getColumn(QS_DTL_COLIDX_USED).setPreferredWidth(120);
        total += 120;
        //Sync.
        tmColMan.getColumn(QS_DTL_COLIDX_SYNC).setPreferredWidth(80);
        total += 80;
        //CLPR
        tmColMan.getColumn(QS_DTL_COLIDX_SCLP).setPreferredWidth(85);
        total += 85;
        //CTG
        tmColMan.getColumn(QS_DTL_COLIDX_CTG).setPreferredWidth(80);
        total += 80;
        //S-VOL Mode
        tmColMan.getColumn(QS_DTL_COLIDX_MODE).setPreferredWidth(80);
        total += 80;

        JTableHeader thedr = m_SnapTbl.getTableHeader();
        //ヘッダの幅をカラムの総幅に合わせる
        Dimension dim = thedr.getPreferredSize();
        // The header's preferred width is set to the 860-pixel total so that it spans every column
        // while scrolling sideways. Its height is kept as is.
        dim.width = total;
        thedr.setPreferredSize(dim);
        putLog("[QS]", "[Detail]", "chgTblColumnSize() total=" + total, 0);
        // A repaint is requested so the new widths show without waiting for another event.
        m_SnapTbl.repaint();
        return;
    };
    /**
    *
    *<P>Method Summary:m_OkBtn_actionPerformed:画面クローズボタンクリックイベント</P>
    *<P>
    *</P>
    *
    *@param e アクションイベント
    *@return なし
    *@see
    */
    void m_OkBtn_actionPerformed(ActionEvent e){
        putLog("[QS]", "[Detail]", "[OK]button", 0);
        // Closing only disposes the current dialog and does not change any loaded data.
        this.dataCtrl.nowDlg.dispose();
    };
    /**
    *
    *<P>Method Summary:m_RefreshBtn_actionPerformed:再表示ボタンクリックイベント</P>
    *<P>
    *</P>
    *
    *@param e アクションイベント
    *@return なし
    *@see
    */
    void m_RefreshBtn_actionPerformed(ActionEvent e){
        // The button is disabled while the refresh runs. It is enabled again only on the path
        // without exceptions; the catch branches dispose the dialog instead.
        try{
            //ボタンを無効にする。
            m_RefreshBtn.setEnabled(false);
            //ウェイトカーソルを表示する。
            waitCursor();
            //保持しているペア情報をクリアする
            if(null != alQsPair) alQsPair.clear();
            // When the pool reload fails, the pairs are not fetched and the dialog is closed.
            if(true == renewPoolInf()){
                //Refresh==>ペア情報の再取得
                short spKc  = this.dspData.spLdkc;
                // The current dspData's volume address is used for the fetch, before dspData can
                // be replaced below.
                short ipCU  = this.dspData.ipCu;
                short ipLDEV = this.dspData.ipLdev;
                //ペア情報の取得
                alQsPair
                = this.dataCtrl.getVolumePairInf_Srv(spKc, ipCU, ipLDEV);
                // bRefRet is set to true just before the test, so the branch depends only on
                // whether getVolumePairInf_Srv returned a list. A null list takes the else branch
                // and closes the dialog.
                bRefRet = true;
                // The loop below walks from the last index down to 0, so removing entry i never
                // shifts an entry that is still to be visited. For example, in a list of 3 where
                // index 1 is removed, index 0 is visited next and is unaffected.
                if(bRefRet == true && null != alQsPair){
                    // QS以外のボリュームは画面に表示しないようにする。
                    for(int i = alQsPair.size() -1 ;i > -1;i--){
                        // ペア情報を取得する。
                        RJOMrcfPairData pairData = (RJOMrcfPairData)alQsPair.get(i);
                        // QSでなければ
                        if(!this.dataCtrl.isQsPairStat(pairData.iPairStat)){
                            // 一覧から取り除く。
                            alQsPair.remove(i);
                        };
                    };

                    //P-VOLの情報を引き継ぐ
                    boolean bFoundQsPair = false;
                    // The first non-null RJOMrcfPairData left after filtering becomes dspData. Its
                    // LDKC, CU and LDEV drive the labels, the snapshot table and the next refresh.
                    if(alQsPair != null){
                        for(int i = 0; i < alQsPair.size(); i++){
                            Object objPair = alQsPair.get(i);
                            if(objPair != null && objPair instanceof RJOMrcfPairData)
                            {
                                this.dspData = (RJOMrcfPairData)objPair;
                                bFoundQsPair = true;
                                break;
                            };
                        };
                    };
                    // If no QS pair remains, the old dspData is kept but its pool usage is set to
                    // 0 and its pool ID to -1. The Pool ID label then shows the no-data text and
                    // the rate label shows "0%".
                    if(bFoundQsPair == false){
                        this.dspData.lUsedPool = 0;
                        this.dspData.iPoolId = -1;
                    };
                    //コントロール値の再設定
                    renewDisplay();
                    // The log line marks the normal end of a refresh, after the labels and table
                    // have been refilled.
                    putLog("[QS]", "[Detail]", "Refresh normal end.", 0);
                }//エラーで終了したか
                else {
                    putLog("[QS]", "[Detail]", "Close window(ErrClose)", 0);
                    //エラーが発生したので、一覧画面を終了にして
                    this.dataCtrl.nowDlg.dispose();
                };
            }//エラーで終了したか
            else{
                //画面を表示しないで、処理終了する。
                this.dataCtrl.nowDlg.dispose();
            };
            //ボタンを有効にする。
            m_RefreshBtn.setEnabled(true);
        }catch(RJSiException rjSiErrDlg){
            // A connection error shows a message built from the exception's part and error code,
            // then disposes the dialog while the button is still disabled.
            putLog("[QS]", "[Detail]", "Close window(Connect error)", 0);
            RJComDialog.show(this,
                        getMsg(rjSiErrDlg.getIPart(), rjSiErrDlg.getIErrCode()),
                        0,
                        this.dataCtrl.oOk,
                        this.dataCtrl.oOk[0]);
            this.dataCtrl.nowDlg.dispose();
        }catch(Exception e1){
            // Any other exception prints its stack trace, shows message 7440 of MSG_FUNC and
            // disposes the dialog.
            e1.printStackTrace();
            putLog("[QS]", "[Detail]", "Close window(Exception)", 0);
            RJComDialog.show(this,
                         getMsg(this.dataCtrl.MSG_FUNC, 7440),
                         0,
                         this.dataCtrl.oOk,
                         this.dataCtrl.oOk[0]);
            this.dataCtrl.nowDlg.dispose();
        }finally{
            // Putting defCursor in finally restores the normal cursor whether the refresh
            // succeeded, failed or threw.
            defCursor();
        }
    };

    /**
    *
    *<P>Method Summary:tblhd_mouseClicked:テーブルヘッダクリックイベント（ソート）</P>
    *<P>
    *</P>
    *
    *@param e マウスイベント
    *@return なし
    *@see
    */
    void tblhd_mouseClicked(MouseEvent e) {
        int colZahyou = e.getX();
        int rowZahyou = e.getY();

        // The source is the header because the listener is attached to the table header in
        // initDisplay.
        JTableHeader hdr = (JTableHeader)e.getSource();
        JTable tables = hdr.getTable();

        TableColumnModel tcmodel = tables.getColumnModel();
        // getColumnIndexAtX returns -1 when the click is to the right of the last column, for
        // example past x = 860. convertColumnIndexToModel passes -1 through unchanged.
        int realindex = tcmodel.getColumnIndexAtX(colZahyou);
        int index = tables.convertColumnIndexToModel(realindex);

        // Only a single click with a real column starts a sort. A click past the columns, or the
        // second click of a double click, does nothing.
        if (e.getClickCount() == 1 && index != -1) {
            // ソート実行
            RJMrcfTableSorter sorter = new RJMrcfTableSorter(tables);
            // A new sorter is built on the table for each click and sorts by the model index of
            // the clicked column.
            sorter.MergeSort(index);
            // レンダラを再設定する
            DefaultTableColumnModel dtInfo = (DefaultTableColumnModel)tables.getColumnModel();
            // The renderer is set again on every column after sorting, in the same way makeTable
            // sets it after building a model.
            for(int issu = 0; issu < tables.getColumnCount(); issu++){
                //セルのカスタマイズ
                dtInfo.getColumn(issu).setCellRenderer(new RJQsTblCellRenderer());
            };
        }
    };
}
