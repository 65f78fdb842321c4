/*
 * Shows a read-only detail view of one journal group inside its parent dialog: a six-row parameter
 * grid on each side, a journal-volume table and a mirror table, plus Prev, Next and Close buttons.
 * The constructor builds the tables, buttons and layout, and the value panels are created only
 * inside buildLayout, so displayData and clearAll depend on construction having finished.
 * displayData blanks every field through clearAll and then reads each value from the parent
 * dialog, which owns the data and the navigation. Prev and Next ask the parent to move and close
 * it when the move fails, and header clicks pick one of two sorters by column.
 */
package lanvivan.client.hur.dialog.jnl;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.RJHurJnlGrpDtlDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLabelPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurSmallLabel;
import lanvivan.client.hur.dialog.com.RJHurStaticItemPanel;

/*
 * ジャーナルグループ詳細画面、パネルクラス
 */
public class RJHurJnlGrpDtlPanel
							extends
							RJHurBaseDialogPanel
							implements
							RJHurMacro {

    // クラス名
    private static final String CLASSNAME = "RJHurJnlGrpDtlPanel";

    // ラベル・パネルの幅
    private static final int LBL_TITLE_WIDTH	= 220;
    /**
     * Width passed to both value grids, which sit beside label columns that are LBL_TITLE_WIDTH
     * wide.
     */
    private static final int LBL_PARAM_WIDTH	= 160;

    private static final int TBL_JNLVOLLIST = 1;
    private static final int TBL_MIRRORLIST = 2;

    // ジャーナル・プールボリューム一覧のテーブル幅
    private static final int TBL_WIDTH			= 653;

    /**
     * Rows on each side of the parameter area. getLeftParamPanel and getRightParamPanel each
     * return exactly this many panels, and the label grids use the same count, so labels and
     * values pair up by row index.
     */
    private static final int PARAM_ROW_COUNT	= 6;

    // paircapaCylinderの項目の数を定義
    private static final int PAIRCAPA_CYL_NUM = 3;

	//TYMERTYPE項目の数を定義
    private static final int TIMERTYPE_NUM = 5;

	//EXCTG項目の数を定義
    private static final int EXCTG_NUM = 7;

	//DELTA off項目の数を定義
    private final int DELTA_NUM = 7;

    // 親ウィンドウ参照
    private RJHurJnlGrpDtlDialog m_dlgParent = null;

    // ボタン
    private RJHurBaseButton m_btnPrev = null;
    private RJHurBaseButton m_btnNext = null;
    private RJHurBaseButton m_btnClose = null;

    // 静的ラベルパネル
    private RJHurStaticItemPanel m_pnlJnlGrpId  = null;
    /**
     * Value panels that displayData fills and clearAll blanks; each stays null until
     * getLeftParamPanel or getRightParamPanel runs inside buildLayout.
     */
    private RJHurStaticItemPanel m_pnlAttr      = null;
    private RJHurStaticItemPanel m_pnlJnlVols   = null;
    private RJHurStaticItemPanel m_pnlSize      = null;
    private RJHurStaticItemPanel m_pnlPairs     = null;
    private RJHurStaticItemPanel m_pnlPairCapaGB = null;
    private RJHurStaticItemPanel m_pnlPairCapaCylinder = null;
    private RJHurStaticItemPanel m_pnlIoDelay   = null;
    private RJHurStaticItemPanel m_pnlDataWatch = null;
    private JPanel               m_pnlCacheWatch = null;
    /**
     * Empty filler at left row index 3 that keeps the left values in line with their labels.
     */
    private JPanel               m_pnlDmy1      = null;
    private JPanel               m_pnlDmy2      = null;
    private JPanel               m_pnlDmy3      = null;
    private JPanel				 m_pnlDmy4      = null;

    // テーブル
    private RJHurBaseTable m_tblJnlVolList = null;
    /**
     * Both tables get header strings from a per-product branch through redrawData, and each is
     * re-sorted when its header is clicked.
     */
    private RJHurBaseTable m_tblMirrorList = null;

    /**
     * Right row index 5; when whichPP() is 1 it is hidden together with the label at the same
     * index.
     */
    private RJHurStaticItemPanel	m_pnlTymerType   = null;
    private JPanel						m_pnlDmy5		 = null;
    /**
     * Set in buildLayout to the last label of the left label grid; stays null if that lookup
     * throws.
     */
    private RJHurSmallLabel			m_dataWatchLabal	= null;

    /**
     * Left row index 5, showing the text from the parent's getUseOfCache.
     */
    private RJHurStaticItemPanel	m_pnlUseCache	= null;

    /**************************************************************************/
    /* 構築/初期化                                                            */
    /**************************************************************************/
    /*
     * コンストラクタ。
     *
     * @param	dlgParent	親ダイアログ
     *
     * @return	なし
     *
     * @exception	なし
     */
    public RJHurJnlGrpDtlPanel(RJHurJnlGrpDtlDialog dlgParent) {

        super();
        // Must be set before initInstance, because buildLayout and getRightParamPanel call
        // m_dlgParent.whichPP().
        m_dlgParent = dlgParent;

        try {

            initInstance();

        } catch (Exception e) {
        	// A failure in initInstance is only printed and the object is still returned. If
        	// buildLayout never ran, the value panels are still null and a later displayData would
        	// throw NullPointerException.
        	e.printStackTrace();
        }
    }


    /*
     * インスタンス初期化処理。
     *
     * @param	なし
     *
     * @return	なし
     *
     * @exception	Exception	初期化エラー発生時
     */
    private void initInstance() throws Exception {

        // テーブルの作成、初期化
        m_tblJnlVolList = new RJHurBaseTable();
        // The model is set before any listener or data is attached; redrawData later supplies the
        // headers and rows.
        m_tblJnlVolList.setModel();
        // Only the journal-volume table sets AUTO_RESIZE_LAST_COLUMN, so width changes on it are
        // absorbed by its last column.
        m_tblJnlVolList.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);

        // テーブルのヘッダーをクリックすると、列単位で並べ替える
        m_tblJnlVolList.getTableHeader().addMouseListener(
                                    // イベントリスナー
                                    new MouseAdapter() {
                                        public void mouseClicked(MouseEvent e) {
                                            // Every click on the journal-volume header goes here;
                                            // onJnlVolTableHeaderClicked itself drops double
                                            // clicks and clicks outside a column.
                                            onJnlVolTableHeaderClicked(e);
                                        }
                                    });

        m_tblMirrorList = new RJHurBaseTable();
        m_tblMirrorList.setModel();

        // テーブルのヘッダーをクリックすると、列単位で並べ替える
        m_tblMirrorList.getTableHeader().addMouseListener(
                                    // イベントリスナー
                                    new MouseAdapter() {
                                        public void mouseClicked(MouseEvent e) {
                                            // Same routing for the mirror table header, handled by
                                            // onMirrorTableHeaderClicked.
                                            onMirrorTableHeaderClicked(e);
                                        }
                                    });


        // ボタンの作成、初期化
        m_btnPrev = super.newButton("JNLDT_BtnPre");
        m_btnPrev.addActionListener(
                                    // イベントリスナー
                                    new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                            // Runs on the event thread and calls the parent's
                                            // navigation synchronously, so the buttons stay
                                            // disabled until the parent returns.
                                            onPrev(e);
                                        }
                                    });
        m_btnNext = super.newButton("JNLDT_BtnNxt");
        m_btnNext.addActionListener(
                                    // イベントリスナー
                                    new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                           onNext(e);
                                        }
                                    });
        m_btnClose = super.newButton("Close");
        m_btnClose.addActionListener(
                                    // イベントリスナー
                                    new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                           onClose(e);
                                        }
                                    });
        // The buttons are registered in Prev, Next, Close order before buildLayout, whose last
        // step is putButtons.
        super.addButton(m_btnPrev, 0);
        super.addButton(m_btnNext, 0);
        super.addButton(m_btnClose, 0);

        // buildLayout creates the value panels, so nothing that writes to them may run before this
        // call.
        buildLayout();
    }

    /**************************************************************************/
    /* 外部用メソッド群                                                       */
    /**************************************************************************/
    /*
     * ジャーナルグループ詳細情報の情報を表示する。
     *
     * @param	なし
     *
     * @return	なし
     *
     * @exception	なし
     */
    public void displayData() {

        // Blanking first means that when Prev or Next moves to another group, no value or table
        // row from the previous group survives in a field this call does not refill.
        this.clearAll();

        /*
         * ジャーナルグループID
         */
        String sString = "";
        // The group ID goes through RJComUty.itoh with 3 and the LDKC ID with 2. The suffix from
        // makeJNLGAttrb, built from getISite and getMulti, is appended, and the whole string is
        // upper-cased before display.
        String sTemp = RJComUty.itoh(m_dlgParent.getJnlGrpId(), 3);	//ジャーナルグループID
        sTemp = sTemp + " (" + RJComUty.itoh(m_dlgParent.getLdkcId(), 2) + ")";			//LDKC ID
        sString = sTemp + m_dlgParent.getHurDC().makeJNLGAttrb(m_dlgParent.getISite(), m_dlgParent.getMulti());
        m_pnlJnlGrpId.setText(sString.toUpperCase());
        // Validity 0 stops after the ID and leaves every other field and both tables in the blank
        // state that clearAll produced.
        if (0 == m_dlgParent.getValidity()) {
            return;
        }

        /*
         * 属性
         */
        sTemp = m_dlgParent.getAttr();
        m_pnlAttr.setText(sTemp);

        /*
         * ジャーナルボリューム本数
         */
        sTemp = Integer.toString(m_dlgParent.getJnlVols(), 10);
        m_pnlJnlVols.setText(sTemp);

        RJHurGuide.text("JNLTAB_JNLGATTR_RESTORE");

        /*
         * 性能パラメータ
         * ジャーナルおよびプールボリューム転送速度
         */
        m_pnlIoDelay.setText(m_dlgParent.getIoDelay());

        // For any non-zero delay value the watch field keeps the empty text set by clearAll.
        if(m_dlgParent.getIoDelayValue() == 0){
            // 遅延値が0の場合のみ監視値を表示
            String sTmp		;
            // The watch value is shown as a plain decimal integer with no unit.
            sTmp = Integer.toString(m_dlgParent.getDataOverflowWatch(),10);
            m_pnlDataWatch.setText(sTmp);
        }

        /*
         * ジャーナルボリュームサイズ
         */
        if (1 == m_dlgParent.whichPP() ) {
            // ジャーナルボリュームサイズ
            sTemp = RJComUty.ktoGSlong(m_dlgParent.getJnlVolSize());
            m_pnlSize.setText(sTemp);

        } else {
            // ジャーナルグループのジャーナルボリューム本数が1以上の場合
            if (m_dlgParent.getJnlVols() > 0) {
                // This branch runs when whichPP() is not 1 and the group has volumes. Emulation
                // type 3 shows the ktoGSlong conversion followed by " (GB)", and any other type
                // shows the raw number, so 1200 becomes "1200 (Cyl.)". When whichPP() is 1, the
                // ktoGSlong text is shown with no unit suffix.
                if (m_dlgParent.getJnlVolEmuType() == 3) {
                    // KB→GB変換表示
                    sTemp = RJComUty.ktoGSlong(m_dlgParent.getJnlVolSize());
                    sTemp = sTemp + " (GB)";
                    m_pnlSize.setText(sTemp);
                } else {
                    // 以外は「シリンダ数」で表示
                    sTemp = Long.toString(m_dlgParent.getJnlVolSize());
                    sTemp = sTemp + " (Cyl.)";
                    m_pnlSize.setText(sTemp);
                }
            } else {
                //ジャーナルグループのジャーナルボリューム本数が0の場合
				//ジャーナルグループのサイズは「0」と表示
                sTemp = Integer.toString(0);
                // With no journal volumes the size shows "0" with no unit, whatever getJnlVolSize
                // would return.
                m_pnlSize.setText(sTemp);
            }
        }

        /*
         * ペア数
         */
        sTemp = Integer.toString(m_dlgParent.getDataVols());
        m_pnlPairs.setText(sTemp);

        // ペア容量(GB)
        sTemp = RJComUty.ktoGSlong(m_dlgParent.getDataCapacity());
        // The GB capacity and the cylinder count both come from the parent. When whichPP() is 1
        // the cylinder panel is hidden but is still filled here.
        m_pnlPairCapaGB.setText(sTemp);

        // ペア容量(シリンダ)
        sTemp = Long.toString(m_dlgParent.getDataCylinder());
        m_pnlPairCapaCylinder.setText(sTemp);

        // ジャーナルグループのキャッシュ使用
        m_pnlUseCache.setText(m_dlgParent.getUseOfCache());

        //タイマータイプを表示
        m_pnlTymerType.setText(m_dlgParent.getTimerKind()	);

        /*
         * ジャーナルボリューム リスト
         */
        displayJnlVolList(m_dlgParent.getJnlVolList());

        /*
         * ミラー リスト
         */
        displayMirrorList(m_dlgParent.getMirrorList());

    }


    /*
     * ジャーナルグループ詳細情報の全情報をクリアする。
     *
     * @param	なし
     *
     * @return	なし
     *
     * @exception	なし
     */
    private void clearAll() {
        // ジャーナルグループID
        m_pnlJnlGrpId.setText("");
        // 属性
        m_pnlAttr.setText("");
        // ジャーナルボリューム本数
        m_pnlJnlVols.setText("");
        // 性能パラメータ
        //  ジャーナルおよびプールボリューム転送速度
        m_pnlIoDelay.setText("");
        // 監視値
        m_pnlDataWatch.setText("");
        // ジャーナルボリュームサイズ
        m_pnlSize.setText("");
        // ペア数
        m_pnlPairs.setText("");
        // ペア容量
        m_pnlPairCapaGB.setText("");
        m_pnlPairCapaCylinder.setText("");

        // タイマータイプ
        m_pnlTymerType.setText("");

        // ペア数
        m_pnlPairs.setText("");

        // ジャーナルグループのキャッシュ使用
        m_pnlUseCache.setText("");

        // ジャーナルボリューム リスト
        displayJnlVolList(new RJRCCellDatExt[0][0]);

        // ミラー リスト
        displayMirrorList(new RJRCCellDatExt[0][0]);
    }


    /*
     * ジャーナルボリューム リスト編集。
     *
     * @param	cell	ジャーナルボリューム情報データ
     *
     * @return	なし
     *
     * @exception	なし
     */
    private void displayJnlVolList(RJRCCellDatExt[][] cell) {

        // Headers are rebuilt on every call, so the HM check in getJnlVolTableHeaderString is
        // evaluated again each time. clearAll calls this with an empty array, which shows the
        // headers with no rows.
        String[] idxstr = getJnlVolTableHeaderString();
        m_tblJnlVolList.redrawData(idxstr, cell);
        // Widths are applied again after redrawData, using one width constant for both the
        // 4-column and the 5-column header layouts.
        m_tblJnlVolList.setColumnsWidth(RJHurMacro.HUR_JNLVOLLIST_CLM_WIDTH);

    }


    /*
     * ミラーリスト編集。
     *
     * @param	cell	ミラー情報データ
     *
     * @return	なし
     *
     * @exception	なし
     */
    private void displayMirrorList(RJRCCellDatExt[][] cell) {
        String[] idxstr = getMirrorTableHeaderString();
        // After the rows are loaded, the width set is chosen in the same order of checks as
        // getMirrorTableHeaderString: HM first, then whichPP() 1, then all other cases. Each
        // header layout therefore gets its own width constant.
        m_tblMirrorList.redrawData(idxstr, cell);

        // 製品種別に応じて列幅を設定
        if (m_dlgParent.getHurDC().getCommonDC().isHM() ) {
        m_tblMirrorList.setColumnsWidth(RJHurMacro.HUR_MIRRORLIST_CLM_WIDTH_HM);
        }else if (1 == m_dlgParent.whichPP() ) {
            m_tblMirrorList.setColumnsWidth(RJHurMacro.HUR_MIRRORLIST_CLM_WIDTH);
        }else {
        m_tblMirrorList.setColumnsWidth(RJHurMacro.HURMF_MIRRORLIST_CLM_WIDTH);
        }
    }


    /*
     * [前のジャーナルグループ]、[次のジャーナルグループ]ボタンの活性化/抑制制御。
     *
     * @param	btn		制御結果データ
     *
     * @return	なし
     *
     * @exception	なし
     */
    public void setSwitchButtonStatus(boolean[] btn) {

        // [前へ]ボタンの状態をセット
        m_btnPrev.setEnabled(btn[0]);
        // [次へ]ボタンの状態をセット
        m_btnNext.setEnabled(btn[1]);

    }


    /**************************************************************************/
    /* 内部メソッド群                                                         */
    /**************************************************************************/
    /*
     * レイアウトを構築する。
     *
     * @param	なし
     *
     * @return	なし
     *
     * @exception	なし
     */
    protected void buildLayout() {

        // パネルの配置を決める.
        RJHurBorderLayoutPanel pnlTmpNorth = new RJHurBorderLayoutPanel();

        // タイトル & 製品名
        RJHurBaseTitlePanel pnlTitle =
          new RJHurBaseTitlePanel(
              RJHurGuide.text("JNLDT_Title"));

        // パラメータパネル格納用パネル
        RJHurGridLayoutPanel pnlCenTT = new RJHurGridLayoutPanel(1, 2, 0, 0);

        // Left；ラベル & 内容
        RJHurBorderLayoutPanel pnlCenL = new RJHurBorderLayoutPanel();
        // Left label grid with PARAM_ROW_COUNT rows, one column, LBL_TITLE_WIDTH wide and the
        // arguments 28 and 1. The right grid differs only in its last argument, 2.
        RJHurGridLabelPanel pnlCenLL =
          new RJHurGridLabelPanel(
              PARAM_ROW_COUNT, 1, LBL_TITLE_WIDTH,
              28, 1);

        try {
        	// 最終行のラベルを保持
	        JLabel [] thislabel = pnlCenLL.getAllLabel();
	        // Index PARAM_ROW_COUNT-1 is 5, the last label. If the grid returns fewer labels, or a
	        // label that is not an RJHurSmallLabel, the exception is printed and the field stays
	        // null.
	        m_dataWatchLabal = (RJHurSmallLabel)thislabel[PARAM_ROW_COUNT-1];
        } catch (Exception e) {
        	e.printStackTrace();
        }

        // Labels go West and values go Center, so each label sits beside the value at the same row
        // index.
        pnlCenL.add(pnlCenLL, "West");
        pnlCenL.add(this.buildLayoutLeftParamPanel(), "Center");
        pnlCenTT.add(pnlCenL);

        // Right；ラベル & 内容
        RJHurBorderLayoutPanel pnlCenR = new RJHurBorderLayoutPanel();
        RJHurGridLabelPanel pnlCenRL =
          new RJHurGridLabelPanel(
              PARAM_ROW_COUNT, 1, LBL_TITLE_WIDTH,
              28, 2);

        // When whichPP() is 1, the labels at indexes 3 and 5 are hidden to match the
        // cylinder-capacity and timer-type value panels that getRightParamPanel hides. Reordering
        // the rows on either side means changing both places.
        if (1 == m_dlgParent.whichPP() ) {
            // 一部のラベルを非表示にする
            try {
                JLabel [] label = pnlCenRL.getAllLabel();

                label[5].setVisible(false);
                label[3].setVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        pnlCenR.add(pnlCenRL, "West");

        pnlCenR.add(this.buildLayoutRightParamPanel(), "Center");

        pnlCenTT.add(pnlCenR);
        // The parameter area goes North, so the table grid placed in Center takes the remaining
        // height.
        pnlTmpNorth.add(pnlCenTT, "North");

        // テーブル パネルを構築
        RJHurGridLayoutPanel pnlTCtr = new RJHurGridLayoutPanel(2, 1, 0, 0);

        // The two-row grid gives each table area an equal share of that height.
        pnlTCtr.add(this.getTableAreaPanel(RJHurGuide.text("JNLDT_LblJnlVol"), m_tblJnlVolList));
        pnlTCtr.add(this.getTableAreaPanel(RJHurGuide.text("JNLDT_LblMirror"), m_tblMirrorList));
        pnlTmpNorth.add(pnlTCtr, "Center");

        super.add(pnlTitle, "North");
        super.add(pnlTmpNorth, "Center");

        // putButtons runs last, after all the content has been added.
        super.putButtons();
    }


    /*
     * テーブルのレイアウトを構築する。
     *
     * @param	title	テーブルタイトル
     * @param	jtab	テーブル
     *
     * @return	構築したパネル
     *
     * @exception	なし
     */
    private RJHurBasePanel getTableAreaPanel(String title, RJHurBaseTable jtab) {

         // パネルの配置を決める.
        RJHurBorderLayoutPanel pnlMain = new RJHurBorderLayoutPanel();
        // A preferred width of 1 adds nothing to the grid's width. The height of 144 leaves 24
        // pixels above the 120-pixel table area for the title label.
        pnlMain.setPreferredSize(new Dimension(1, 144));

        // テーブルタイトル
        pnlMain.add(new RJHurSmallLabel(title), "North");

        // テーブルパネルを構築
        RJHurBaseStaticPanel pnlTabMain = new RJHurBaseStaticPanel();
        // JTable shows its header only inside an enclosing scroll pane, so this wrapper is what
        // makes the sortable headers visible; rows beyond 120 pixels scroll.
        pnlTabMain.add(new JScrollPane(jtab), "Center");
        pnlTabMain.setPreferredSize(new Dimension(TBL_WIDTH, 120));
        pnlMain.add(pnlTabMain, "Center");

        return pnlMain;
    }


    /*
     * Leftパラメータ用のラベル、内容Panelを組み上げる。
     *
     * @param	なし
     *
     * @return	構築したパネル
     *
     * @exception	なし
     */
    private RJHurBasePanel buildLayoutLeftParamPanel() {

        // パネルの配置を決める.
        RJHurGridLayoutPanel pnlBtwMain = new RJHurGridLayoutPanel(PARAM_ROW_COUNT, 1, LBL_PARAM_WIDTH,
                                                      28);
        // getLeftParamPanel creates and assigns the value fields as a side effect, so this call is
        // what makes them non-null. adjustSize is applied to the array before the panels are
        // added.
        JPanel pnl[] = this.getLeftParamPanel();
        pnlBtwMain.adjustSize(pnl);
        pnlBtwMain.addComponent(pnl);

        return pnlBtwMain;
    }


    /*
     * Rightパラメータ用のラベル、内容Panelを組み上げる。
     *
     * @param	なし
     *
     * @return	構築したパネル
     *
     * @exception	なし
     */
    private RJHurBasePanel buildLayoutRightParamPanel() {

        // パネルの配置を決める.
        RJHurGridLayoutPanel pnlBtwMain = new RJHurGridLayoutPanel(PARAM_ROW_COUNT, 1, LBL_PARAM_WIDTH, 
                                                             28);
        // Same as the left side; getRightParamPanel also hides two panels when whichPP() is 1.
        JPanel pnl[] = this.getRightParamPanel();

        pnlBtwMain.adjustSize(pnl);
        pnlBtwMain.addComponent(pnl);

        return pnlBtwMain;
    }


    /*
     * Left用のパラメータパネルを取得する。
     *
     * @param	なし
     *
     * @return	パラメータパネル配列
     *
     * @exception	なし
     */
    private JPanel[] getLeftParamPanel() {

         // ラベルパネルの内容
        JPanel pnl[] = {
                        // ジャーナルグループID
                        m_pnlJnlGrpId = new RJHurStaticItemPanel(""),
                        // ジャーナルボリューム本数
                        m_pnlJnlVols = new RJHurStaticItemPanel(""),
                        // ペア数
                        m_pnlPairs     = new RJHurStaticItemPanel(""),
                        // ダミー
                        m_pnlDmy1   = new JPanel(),
                        // ジャーナルおよびプールボリューム転送速度
                        m_pnlIoDelay = new RJHurStaticItemPanel(""),
                        //ジャーナルグループのキャッシュ使用
                        m_pnlUseCache = new RJHurStaticItemPanel("")
                       };
        // Made non-opaque so the empty row shows the background instead of painting its own block.
        m_pnlDmy1.setOpaque(false);
        return pnl;
    }


    /*
     * Right用のパラメータパネルを取得する。
     *
     * @param	なし
     *
     * @return	パラメータパネル配列
     *
     * @exception	なし
     */
    private JPanel[] getRightParamPanel() {

         // ラベルパネルの内容
        JPanel pnl[] = {
                        // 属性
                        m_pnlAttr = new RJHurStaticItemPanel(""),
                        // ジャーナルボリュームサイズ
                        m_pnlSize      = new RJHurStaticItemPanel(""),
                        // ペア容量
                        m_pnlPairCapaGB = new RJHurStaticItemPanel(""),
                        m_pnlPairCapaCylinder = new RJHurStaticItemPanel(""),
                        // 監視値
                        m_pnlDataWatch  = new RJHurStaticItemPanel(""),
                        // タイマータイプ
                        m_pnlTymerType   = new RJHurStaticItemPanel("")
                       };

        // ペア容量(シリンダ)とタイマータイプは非表示にする
        if (1 == m_dlgParent.whichPP() ) {
                // These are indexes 3 and 5 of the returned array; buildLayout hides the labels at
                // the same indexes.
                m_pnlPairCapaCylinder.setVisible(false);
                m_pnlTymerType.setVisible(false);

        }
        return pnl;
    }


    /*
     * ジャーナルボリュームリストテーブルヘッダー 構築
     *
     * @param	なし
     *
     * @return	ヘッダー文字列
     *
     * @exception	なし
     */
    private String[] getJnlVolTableHeaderString() {
        String[] headerStr = null;
        // This HM check reads RJDataControl.getDataControl(), while the mirror headers ask the
        // parent's getHurDC().getCommonDC(). The non-HM layout adds JNLDT_ClmEM as a fourth
        // column, so CLPR is model column 3 for HM and 4 otherwise. Both fall to the default
        // sorter in onJnlVolTableHeaderClicked.
        if (RJDataControl.getDataControl().isHM()) {
            headerStr = new String[]{RJHurGuide.text("JNLDT_ClmPG")
                                        , RJHurGuide.text("JNLDT_ClmLD")
                                        , RJHurGuide.text("JNLDT_ClmSZ")
                                        , RJHurGuide.text("CLPR")
                                       };
        } else {// MF表記
        	headerStr = new String[]{RJHurGuide.text("JNLDT_ClmPG")
                                        , RJHurGuide.text("JNLDT_ClmLD")
                                        , RJHurGuide.text("JNLDT_ClmSZ")
                                        , RJHurGuide.text("JNLDT_ClmEM")
                                        , RJHurGuide.text("CLPR")
                                       };
        }
        return headerStr;
    }


    /*
     * ミラーリストテーブルヘッダー 構築
     *
     * @param	なし
     *
     * @return	ヘッダー文字列
     *
     * @exception	なし
     */
    private String[] getMirrorTableHeaderString() {
        String[] headerStr = null;

	if( m_dlgParent.getHurDC().getCommonDC().isHM() ) {
			// The HM layout has 13 columns. The whichPP() 1 layout has 15, adding
			// JNLDT_ClmDeltaFail and JNLDT_ClmRCDEV. The remaining layout has 16, with
			// JNLDT_ClmExCTG between those two. The first 13 columns keep the same order in all
			// three, which the fixed indexes in onMirrorTableHeaderClicked depend on.
			headerStr = new String[]{    RJHurGuide.text("JNLDT_ClmMR")
			                           , RJHurGuide.text("TBLHD_JNLTBL_ATTR")
			                           , RJHurGuide.text("JNLDT_ClmST")
			                           , RJHurGuide.text("JNLDT_ClmCTG")
			                           , RJHurGuide.text("JNLDT_ClmSN")
			                           , RJHurGuide.text("JNLDT_ClmID")
			                           , RJHurGuide.text("JNLDT_ClmPJ")
			                           , RJHurGuide.text("CTRLID")
			                           , RJHurGuide.text("JNLDT_ClmPWTM")
			                           , RJHurGuide.text("JNLDT_ClmVL")
			                           , RJHurGuide.text("JNLDT_ClmSZ")
					                   , RJHurGuide.text("JNLDT_ClmCpRt")
					                   , RJHurGuide.text("JNLDT_ClmLineSpeed")
					                   };

	} else if (1 == m_dlgParent.whichPP() ) {
            headerStr = new String[]{    RJHurGuide.text("JNLDT_ClmMR")
                										       , RJHurGuide.text("TBLHD_JNLTBL_ATTR")
                										       , RJHurGuide.text("JNLDT_ClmST")
                										       , RJHurGuide.text("JNLDT_ClmCTG")
		  	                                               , RJHurGuide.text("JNLDT_ClmSN")
			                                               , RJHurGuide.text("JNLDT_ClmID")
                                                           , RJHurGuide.text("JNLDT_ClmPJ")
                                                           , RJHurGuide.text("CTRLID")
                                                           , RJHurGuide.text("JNLDT_ClmPWTM")
                                                           , RJHurGuide.text("JNLDT_ClmVL")
                                                           , RJHurGuide.text("JNLDT_ClmSZ")
                                                           , RJHurGuide.text("JNLDT_ClmCpRt")
                                                           , RJHurGuide.text("JNLDT_ClmLineSpeed")
                                                           , RJHurGuide.text("JNLDT_ClmDeltaFail")
                                                           , RJHurGuide.text("JNLDT_ClmRCDEV")
                                                          };
		}
        else {
		headerStr = new String[]{    RJHurGuide.text("JNLDT_ClmMR")
						                           , RJHurGuide.text("TBLHD_JNLTBL_ATTR")
						                           , RJHurGuide.text("JNLDT_ClmST")
						                           , RJHurGuide.text("JNLDT_ClmCTG")
						                           , RJHurGuide.text("JNLDT_ClmSN")
						                           , RJHurGuide.text("JNLDT_ClmID")
						                           , RJHurGuide.text("JNLDT_ClmPJ")
						                           , RJHurGuide.text("CTRLID")
						                           , RJHurGuide.text("JNLDT_ClmPWTM")
						                           , RJHurGuide.text("JNLDT_ClmVL")
						                           , RJHurGuide.text("JNLDT_ClmSZ")
		                                           , RJHurGuide.text("JNLDT_ClmCpRt")	// 使用率
		                                           , RJHurGuide.text("JNLDT_ClmLineSpeed") //回線速度
		                                           , RJHurGuide.text("JNLDT_ClmDeltaFail")
		                                           , RJHurGuide.text("JNLDT_ClmExCTG")
		                                           , RJHurGuide.text("JNLDT_ClmRCDEV")
						                          };
        }

        return headerStr;
    }


     /**************************************************************************/
    /* Action メソッド群                                                      */
    /**************************************************************************/
    /*
     * [前のジャーナルグループ]ボタン押下処理。
     *
     * @param	ae		アクションイベント情報
     *
     * @return	なし
     *
     * @exception	なし
     */
    private void onPrev(ActionEvent ae) {
        // 処理中はボタンを抑制
        m_btnPrev.setEnabled(false);
        m_btnNext.setEnabled(false);
        m_btnClose.setEnabled(false);
        // closeBtnEnable is cleared together with the Close button and restored only on a
        // successful move, so it always matches that button's enabled state.
        m_dlgParent.closeBtnEnable = false;

        // 前へ移動
        if( m_dlgParent.getPrevData() == false ){
            // A false result closes the whole dialog. A true result re-enables only Close; Prev
            // and Next stay disabled until setSwitchButtonStatus is called, because it is the only
            // method in this class that enables them again.
            m_dlgParent.windowClose() ;
        } else {
            // Closeボタンを再度利用可能にする
            m_btnClose.setEnabled(true);
            m_dlgParent.closeBtnEnable = true;
        }
    }


    /*
     * [次のジャーナルグループ]ボタン押下処理。
     *
     * @param	ae		アクションイベント情報
     *
     * @return	なし
     *
     * @exception	なし
     */
    private void onNext(ActionEvent ae) {
        // 処理中はボタンを抑制
        m_btnPrev.setEnabled(false);
        m_btnNext.setEnabled(false);
        m_btnClose.setEnabled(false);
        m_dlgParent.closeBtnEnable = false;

         // 次へ移動
        if( m_dlgParent.getNextData() == false ){
            // Same flow as onPrev, using getNextData to move forward.
            m_dlgParent.windowClose() ;
        } else {
            // Closeボタンを再度利用可能にする
            m_btnClose.setEnabled(true);
            m_dlgParent.closeBtnEnable = true;
        }
    }


    /*
     * [閉じる]ボタン押下処理。
     *
     * @param	ae		アクションイベント情報
     *
     * @return	なし
     *
     * @exception	なし
     */
    private void onClose(ActionEvent ae) {

        // ジャーナルグループ詳細画面を閉じる.
        m_dlgParent.windowClose();
    }


    /*
     * ジャーナルボリュームリストのソートを行う。
     *
     * @param	e	マウスイベント情報
     *
     * @return	なし
     *
     * @exception	なし
     */
    public void onJnlVolTableHeaderClicked(MouseEvent e) {

        // イベントを上げてきたオブジェクトを特定
        JTableHeader thc = (JTableHeader) e.getSource();
        JTable table = thc.getTable();

        // クリックされたヘッダ上のx座標から、JTableのカラムのどこにあたるのかを抽出
        int colClicked = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));

        // シングルクリックでコラムを特定
        if (1 == e.getClickCount() && -1 != colClicked) {
            // colClicked is a model index, so sorting follows the data column even after the user
            // drags columns around. A click beyond the last column gives -1, which
            // convertColumnIndexToModel passes through. The check above drops that case and any
            // double click, whose getClickCount() is 2.
            switch (colClicked) {
                case 0 :
                case 1:
                case 2:
                    // Model columns 0 to 2 (JNLDT_ClmPG, JNLDT_ClmLD, JNLDT_ClmSZ) use
                    // RJComTableSorterEx with true. Every later column, including JNLDT_ClmEM and
                    // CLPR, uses RJComTableSorter. A new sorter is built on each click.
                    RJComTableSorterEx jnlVol = new RJComTableSorterEx(table, true);
                    jnlVol.Sort(colClicked);
                    break;
                default:
                    RJComTableSorter ts = new RJComTableSorter(table);
                    ts.Sort(colClicked);
                    break;
            }
        }
    }

    /*
     * ミラーリストのソートを行う。
     *
     * @param	e	マウスイベント情報
     *
     * @return	なし
     *
     * @exception	なし
     */
    public void onMirrorTableHeaderClicked(MouseEvent e) {
        // イベントを上げてきたオブジェクトを特定
        JTableHeader thc = (JTableHeader) e.getSource();
        JTable table = thc.getTable();

        // クリックされたヘッダ上のx座標から、JTableのカラムのどこにあたるのかを抽出
        int colClicked = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));

        // シングルクリックでコラムを特定
        if (1 == e.getClickCount() && -1 != colClicked) {
            // Model columns 0, 3, 4 and 6 to 10 use RJComTableSorterEx. These are JNLDT_ClmMR,
            // JNLDT_ClmCTG, JNLDT_ClmSN, JNLDT_ClmPJ, CTRLID, JNLDT_ClmPWTM, JNLDT_ClmVL and
            // JNLDT_ClmSZ in every header layout. The rest, such as TBLHD_JNLTBL_ATTR at 1,
            // JNLDT_ClmID at 5 and every column from 11 on, use RJComTableSorter.
            switch (colClicked) {
                case 0:
                case 3:
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    RJComTableSorterEx sorter = new RJComTableSorterEx(table, true);
                    sorter.Sort(colClicked);
                    break;
                default:
                    RJComTableSorter ts = new RJComTableSorter(table);
                    ts.Sort(colClicked);
                    break;
            }
        }
    }
}
