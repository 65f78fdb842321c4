/*
 * Swing panel for the attribute screen, with a header view, a center panel, and Apply, Refresh and
 * Close buttons. Pending changes live in the RJHihAttributeData that the supplier returns. Apply
 * packs them with getPgInfo, getLdevInfo and getClassInfo, hands each non-null object to
 * supplier.setHIHSMData, and calls applyEx. applyEndEx receives the result, logs every returned
 * HIHsmSetAttributeInfoEx, and shows either an error dialog for those with a nonzero part code or
 * a success message, redrawing the center either way. Refresh and tab changes redraw the center
 * panel, and Refresh asks for confirmation first when changes are pending.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihLdevElement;
import lanvivan.client.monitor.com.RJHihMonitoringView;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.common.Robj_interface_HIHsmErrorInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetAttributeInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetAttributeInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetFixParityGroupInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetUseRateLimitInfo;

/**
 * <p>タイトル: RJHihAttributePanel</p>
 * <p>説明    : 属性設定画面</p>
 */
public class RJHihAttributePanel extends RJHihBasePanel {

    /** 上段部分 */
    private RJHihMonitoringView extraPanel = new RJHihMonitoringView(supplier);

    /** 中央部分 */
    private RJHihAttrCenterPanel centerPanel;

    /** Apply ボタン */
    private JButton applyButton;

    /** Refresh ボタン */
    private JButton refreshButton;

    /** 画面更新処理中 */
    private boolean refreshDrawing = false;

    /** Close ボタン */
    private JButton closeButton;

    /**
     * コンストラクタ
     */
    public RJHihAttributePanel() {
      // Passes a null supplier and a null listener to the full constructor.
      this( null, null );
    }

    /**
     * コンストラクタ
     * @param sup RJHihDataSupplier
     * @param listener ActionListener
     */
    public RJHihAttributePanel( RJHihDataSupplier sup, ActionListener listener ) {
        // Field initializers such as extraPanel run after super returns, so they see the supplier
        // field as the base constructor leaves it. initialize runs before jbInit builds the
        // components.
        super( sup, listener );
        // 初期化
        initialize();

        // Any exception while building components is only printed. The panel is still constructed,
        // possibly with later components never created.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 画面コンポーネント初期化
     * @exception Exception
     */
    void jbInit() throws Exception {

        // メインタイトルを描画
        setMainTitle( RJcGuide.text("Attribute/Title") );

        // タイトルを描画
        setTitle( RJcGuide.text("Attribute/AttributeTitle") );

        // 上段部分初期化
        extraPanel.setPreferredSize(new Dimension(200, 48));
        extraPanel.setBackground(SystemColor.inactiveCaptionBorder);
        addExtra(extraPanel);

        // 中央部分
        centerPanel = new RJHihAttrCenterPanel( supplier );
        add(centerPanel, BorderLayout.CENTER);

        // 更新権限
        boolean upd = supplier.isPermission( 2 );

        // Applyボタン作成
        applyButton = newButton( "Attribute/ApplyBtn" );
        // Apply and Refresh share one permission result from supplier.isPermission(2), while Close
        // stays enabled regardless.
        applyButton.setEnabled( upd );
        applyButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                applyButton_actionPerformed(e);
            }
        });

        // Refreshボタン作成
        refreshButton = newButton( "Refresh" );
        refreshButton.setEnabled( upd );
        refreshButton.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                refreshButton_actionPerformed(e);
            }
        });

        // クローズボタン作成
        closeButton = newButton( "Attribute/CloseBtn" );
        // Close gets no handler of its own; its clicks go to the listener passed to the
        // constructor.
        closeButton.addActionListener( listener );

        // ボタン描画
        addButton( applyButton, 0 );
        addButton( refreshButton, 0 );
        addButton( closeButton, 0 );

        // ボタンを作成
        buttonCreate();
    }

    /**
     * パネル表示時イベント
     * @param zi 未使用
     * @return boolean true:処理続行
     */
    public boolean showPanel( boolean zi ) {

        // タイトル補足情報描画
        extraPanel.init();

        // 中央部を描画
        centerPanel.init();

        // Both the header and the center are re-initialized each time the panel is shown. The
        // argument is ignored and the result is always true.
        return true;
    }

    /**
     * 設定データ有り無しチェック
     * @return 設定データ有り true / 設定データ無し false
     */
    public boolean chkSts() {
        // Whether data is pending is decided entirely by the supplier's RJHihAttributeData.
        return ((RJHihAttributeData)supplier.getAttributedata()).chkSts();
    }

    /**
     * 画面名を返す
     */
    public String getWindowName() {
        return "Attribute";
    }

//================================< base >===================================//

    /**
     * HIHSMデータ設定
     *  属性設定データをデータサプライヤに設定する
     */
    private void setHihsmData() {

        RJHihAttributeData data = (RJHihAttributeData) supplier.getAttributedata();

        // プール情報設定
        HIHsmSetFixParityGroupInfo pgs[] = data.getPgInfo();
        // Halves with nothing queued are null and are skipped. Objects go to the supplier in a
        // fixed order: pool, then LDEV, then class.
        for (int idx = 0; idx < pgs.length; idx++) {
            HIHsmSetFixParityGroupInfo pg = pgs[idx];
            if (pg != null)
                supplier.setHIHSMData(pg);
        }

        // LDEV情報設定
        HIHsmSetAttributeInfo ldevs[] = data.getLdevInfo();
        for (int idx = 0; idx < ldevs.length; idx++) {
            HIHsmSetAttributeInfo ldev = ldevs[idx];
            if (ldev != null)
                supplier.setHIHSMData(ldev);
        }

        // クラス情報設定
        HIHsmSetUseRateLimitInfo classs = data.getClassInfo();
        // getClassInfo returns null when no class setting is queued.
        if (classs != null)
            supplier.setHIHSMData(classs);
    }

    /**
     * 属性設定処理イベント
     */
    private void applyButton_actionPerformed( ActionEvent ae ) {
        // The packed data must be handed to the supplier before applyEx is called.
        setHihsmData();
        int sts = applyEx( true, false );
        supplier.putLog( "[Attribute]", "[Apply]", "sts = " + sts );
        // Any status other than 0 is logged and followed by supplier.cancel().
        if( sts != 0 )
            supplier.cancel();
    }

    /**
     * 属性設定処理終了時イベント
     */
    public void applyEndEx( boolean rlt, Object stats ) {

        supplier.putLog( "[Attribute]", "[ApplyEnd]", "rlt = " + rlt );

        // 処理に問題なければ
        if( rlt ) {

            // 属性設定エラー抽出
            ArrayList errList = extractError( stats );
            // null means either that no returned item had a nonzero part code or that stats was
            // not an ArrayList.
            if( errList == null ) {

                // 中央部を表示
                centerPanel.init();

                // 正常実行メッセージ
                showApplyEndMsg();

            } else {

                // エラーダイアログ表示
                RJHihAtErrorDialog errDialog = new RJHihAtErrorDialog( ((Dialog)supplier.searchWindow(this)), supplier );
                // The center panel is redrawn in both branches; here that happens after the call
                // to show the dialog.
                errDialog.show( errList );

                // 中央部を再表示
                centerPanel.init();
            }
        } else
            endRequest( getErrLevel(), 0 );
    }

    /**
     * 属性設定エラー抽出
     * @param stats 属性設定結果
     * @return ArrayList エラーがあるHIHsmSetAttributeInfoExを含むArrayList（エラー無しはnull）
     */
    private ArrayList extractError( Object stats ) {

        // The list is created only when the first error is found, so the caller can test for null
        // instead of emptiness.
        ArrayList rslt = null;

        // ArrayList以外は対象外
        if( stats instanceof ArrayList ) {

            // 対象数ループ
            Iterator iter = ((ArrayList)stats).iterator();
            while( iter.hasNext() ) {

                // HIHsmSetAttributeInfoEx以外は対象外
                Object obj = iter.next();
                // Objects of other types are skipped without being logged.
                if( !(obj instanceof HIHsmSetAttributeInfoEx) )
                    continue;
                HIHsmSetAttributeInfoEx attEx = (HIHsmSetAttributeInfoEx) obj;
                // Each HIHsmSetAttributeInfoEx is logged before its part code is checked,
                // including those without errors.
                putLog( attEx );

                // エラーなければ次へ
                if( attEx.getErrorInfo().getPartCode() == 0 )
                    continue;

                // 最初のエラーでリストを生成
                if( rslt == null )
                    rslt = new ArrayList();

                // 抽出されたデータを参照させる（参照が必要なデータなので変換しないこと！！）
                rslt.add( attEx );
            }
        }

        return rslt;
    }

    /**
     * 属性設定HIHsmSetAttributeInfoExログ出力
     * @param attEx 属性設定INFO
     */
    private void putLog( HIHsmSetAttributeInfoEx attEx ) {

        // エラー情報
        Robj_interface_HIHsmErrorInfo err = attEx.getErrorInfo();

        // エラーコード取得
        int eCode[] = err.getErrorCodes();

        // 設定内容をログ出力
        String mes = "HIHsmSetAttributeInfoEx [->" + (attEx.getReserveFlag()==0? "Normal  " : "Reserved") + ", ownerID=" + attEx.getOwnerID() + ", part=" + err.getPartCode() + "]";
        // One summary line per item gives the direction from the reserve flag, the owner ID and
        // the part code.
        supplier.putLog( "[HIHSM]", "[Apply]", mes );

        // エラーがあれば
        if( err.getPartCode() != 0 ) {

            // ログ出力
            mes = null;
            // The ldkc, cu, ldev and error-code arrays are read with the same index, and the loop
            // bound comes from cu's length.
            int ldkc[] = attEx.getLdkc();
            int cu[]   = attEx.getCu();
            int ldev[] = attEx.getLdev();

            // 対象数ループ
            String con = ", ";
            // Entries are grouped four to a log line. With 6 entries, indexes 0 to 3 build the
            // first line, which is written when index 4 starts a new one, and indexes 4 and 5 are
            // written after the loop.
            for( int cnt=0; cnt<cu.length; cnt++ ) {

                con = ", ";

                // ４個出力毎に行とじ
                if( (cnt%4) == 0 ) {

                    // 前の行を閉じ括弧付きで出力
                    if( cnt != 0 )
                        supplier.putLog( "[HIHSM]", "[Apply]", mes + "]" );

                    // 4個で一行
                    mes = "    ";
                    // The first entry of each line gets no leading separator; every other entry is
                    // preceded by a comma.
                    con = "";
                }

                // Only the string form of the element is used, to name the LDEV in the log line.
                RJHihLdevElement ldevElement = new RJHihLdevElement( ldkc[cnt], cu[cnt], ldev[cnt], null, null );

                // [LDEV, code=エラーコード] の形式で追加
                mes = mes + con + "[" + ldevElement + ", code=" + eCode[cnt] + "]";
            }

            // 最終行をログ出力
            supplier.putLog( "[HIHSM]", "[Apply]", mes );
        }
    }

    /**
     * 再読込みボタン押下イベント
     */
    private void refreshButton_actionPerformed( ActionEvent ae ) {

        // A press that arrives while an earlier refresh is still running is ignored.
        if( refreshDrawing )
            return;

        try {
            refreshDrawing = true;
            boolean rfsh = true;

            supplier.putLog( "[Attribute]", "[Refresh]", "Button ActionPerformed" );

            // 設定データなければそのままリフレッシュ
            if( chkSts() ) {

                Object opt[] = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
                RJDataMsg msg = supplier.getMessage( 11009107 );
                // The center is redrawn only when option 0 is chosen; any other answer leaves it
                // as it is.
                rfsh = ( supplier.showMessage(supplier.getParentPanel(), msg, 0, opt, opt[0]) == 0 );
            }

            // 再読み込み処理起動
            if( rfsh )

                // 中央部を再表示
                centerPanel.init();

        } finally {
            // The finally block clears the flag even if the dialog or init throws, so later
            // presses still work.
            refreshDrawing = false;
        }
    }

    /**
     * タブ切替時イベント
     * @return タブ変更可能 true/ 不可能 false
     */
    public boolean chgTab() {

        // 基底クラスで判定
        boolean rlt = super.chgTab();

        // タブ変更可能な場合のみ
        if( rlt ) {

            // The center is refreshed only after the base class has agreed to the tab change.
            try {

                // 中央部を再表示
                centerPanel.refresh();

            } catch( RJHihSuperException e ) {
                // The exception is logged and swallowed, so rlt is still returned and the tab
                // change goes ahead.
                supplier.putLog( "[Attribute]", "[chgTab]", "HIHSM :catch RJHihSuperException " + e.getMessage() );
            }
        }

        return rlt;
    }

}
