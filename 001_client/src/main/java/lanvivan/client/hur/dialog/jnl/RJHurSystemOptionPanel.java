/*
 * A dialog panel with one numeric field and Set and Cancel buttons, driven by its parent dialog.
 * displayData copies the parent's getInitCopy value into the field. Set runs updateData, which
 * range-checks the text, stores it in a RJHurPresetChangeSystemOptionData and hands that to the
 * parent's updateData, then closes the dialog only if the check passed. Cancel passes false to
 * setClosedBtn and closes.
 */
package lanvivan.client.hur.dialog.jnl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetChangeSystemOptionData;
import lanvivan.client.hur.dialog.RJHurSystemOptionDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLabelPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;

/**
 * システム設定ダイアログパネルクラス.
 * 
 */
public class RJHurSystemOptionPanel extends RJHurBaseDialogPanel
implements RJHurMacro {

    private static final String CLASSNAME = "RJHurSystemOptionPanel";

    /****************************************************************************
     *定数
     ****************************************************************************/
    // レイアウト用
    private static final int LBL_TITLE_WIDTH = 288;// 参照先ラベル幅
    private static final int LBL_PARAM_WIDTH = 120;// パラメータ/コンボボックス幅

    private RJHurSystemOptionDialog m_dlgParent = null;
    private RJHurBaseButton m_btnSet = null;
    private RJHurBaseButton m_btnCancel = null;
    private RJHurNumericField m_fldInitCopy = null;  // フィールド(初期コピー部数)

    /****************************************************************************
     *コンストラクタ
     ****************************************************************************/
    public RJHurSystemOptionPanel(
        RJHurSystemOptionDialog dlgParent
    ) {
        super();
        try {
            m_dlgParent = dlgParent;
            initInstance();
        }
        catch ( Exception e ) {
            // An exception from initInstance is only printed, so the constructor returns normally
            // with whatever fields were set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * ダイアログで使用するインスタンスの初期化をします.
     */
    void initInstance() throws Exception {

        // CHECKSTYLE:OFF
        // フィールドオブジェクト得生成
        m_fldInitCopy = new RJHurNumericField("");
        // Both check flags are false, so typing is limited only to decimal digits and the length;
        // "0" or "200" can be entered and are refused by chkRangeForce when Set is pressed.
        m_fldInitCopy.setRange(1, 128, 10, false, false);
        // setRestrict replaces the document and keeps its text; three digits covers the upper
        // bound of 128.
        m_fldInitCopy.setRestrict(3);
        m_fldInitCopy.setPreferredSize(new Dimension(LBL_PARAM_WIDTH, 24));

        // ボタンオブジェクトnの生成
        m_btnSet = newButton("Set"); // 適用ボタン
        m_btnSet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onSet(e);
            }
        });

        m_btnCancel = newButton("Cancel"); // 取消ボタン
        m_btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onCancel(e);
            }
        });
        // CHECKSTYLE:ON

        // ボタンをここで追加
        super.addButton(m_btnSet, 0);
        // Both buttons are registered with the base panel before buildLayout, which ends by
        // calling putButtons.
        super.addButton(m_btnCancel, 0);

        buildLayout();
    }

    /**
     * 画面レイアウトを構築します.
     */
    protected void buildLayout() {
        // 中央付近の構成
        // ラベルとラベルを配置するパネル
        RJHurBorderLayoutPanel tmpPanel = new RJHurBorderLayoutPanel();

        RJHurBaseTitlePanel pnlTitle
            = new RJHurBaseTitlePanel(RJHurGuide.text("SYSOP_Title"));
        // ラベルのグリッド作成
        RJHurGridLabelPanel pnlLabel = new RJHurGridLabelPanel(1, 1, LBL_TITLE_WIDTH, 28, 20);
        // The label grid goes to the west of the inner panel and the input grid to its center; the
        // title then sits above that panel.
        tmpPanel.add(pnlLabel, BorderLayout.WEST);
        tmpPanel.add(buildLayoutInputPanel(), BorderLayout.CENTER);

        add(pnlTitle, BorderLayout.NORTH);
        add(tmpPanel, BorderLayout.CENTER);

        super.putButtons();
    }

    /**
     * 入力エリアレイアウトを構築する.
     * 
     * @return 構築済みのレイアウト
     */
    private RJHurBasePanel buildLayoutInputPanel() {

        // グリッドを作成
        RJHurGridLayoutPanel pnlInput = new RJHurGridLayoutPanel(1, 1, LBL_PARAM_WIDTH, 28);
        // 初期コピー部数
        RJHurBaseStaticPanel initCopy = new RJHurBaseStaticPanel();
        initCopy.add(m_fldInitCopy, BorderLayout.CENTER);

        RJHurBaseStaticPanel leaf[] = { initCopy };

        // グリッドに追加する前に最大幅、高さを求めてセットする
        pnlInput.adjustSize(leaf);
        pnlInput.addComponent(leaf);
        return pnlInput;
    }

    /**
     * 画面の表示を行います.
     */
    public void displayData() {
        int initCopy = m_dlgParent.getInitCopy(); // 初期コピー部数
        // 入力フィールドに表示
        m_fldInitCopy.setText(Integer.toString(initCopy, 10));
    }

    /**
     * 画面の更新を行います.
     */
    public boolean updateData() {
        RJHurPresetChangeSystemOptionData sysvalue = new RJHurPresetChangeSystemOptionData();
        // 入力フィールドから取得
        if ( checkRange(m_fldInitCopy, true) == true ) {
            // The text passed chkRangeForce and holds at most three decimal digits, so this parse
            // yields a value from 1 to 128.
            sysvalue.maxInitCopy = Integer.parseInt(m_fldInitCopy.getText());
        }
        else {
            return false;
        }

        boolean normal = true;
        // データの変更
        try {
            m_dlgParent.updateData(sysvalue);
        }
        catch ( Exception ex ) {
            ex.printStackTrace();
            normal = false;
        }
        // A failure in the parent's updateData is printed and passed to setClosedBtn as false, yet
        // the method still returns true, so Set closes the dialog anyway.
        m_dlgParent.setClosedBtn(normal);
        return true;
    }

    /**
     * テキストフィールドの範囲チェックを行う.
     * ダイアログを閉じないで不当な入力を補正することをメインにする
     * 
     * @param fldTarget  調査対象のテキストフィールド
     * @param showErrMsg エラーメッセージの表示  true:表示  false:表示しない
     * @return true:OK(範囲内) false:範囲外または未入力
     */
    private boolean checkRange(RJHurNumericField fldTarget, boolean showErrMsg) {

        boolean bCheckRange = false;

        // 入力されていない場合は、値チェック項目外とし補正
        if ( fldTarget.getText().length() != 0 ) {
            bCheckRange = fldTarget.chkRangeForce ();
        }

        if (bCheckRange == false) {
            if (showErrMsg == true) {
                RJDataMsg dataMsg = m_dlgParent.getMessageInf(5144);
                Object[] optHint_OK = m_dlgParent.getMessageOptOK();
                RJComDialog.show(m_dlgParent, dataMsg, 0, optHint_OK, optHint_OK[0]);
            }
            // The field is cleared on any failure, also when showErrMsg is false and no message is
            // shown.
            fldTarget.setText( "" );  // フィールドクリア
        }

        return (bCheckRange);
    }

    /**
     * 「適用」ボタンの処理.
     * 
     * @param ae イベント
     */
    public void onSet(ActionEvent ae) {
        // ダイアログを閉じても正当な時のみ閉じる
        if ( updateData() == true ) {
            m_dlgParent.windowClose();
        }
    }

    /**
     * 「取消」ボタンの処理.
     * 
     * @param ae イベント
     */
    public void onCancel(ActionEvent ae) {
        // Cancel passes false to setClosedBtn before windowClose, the same value Set passes when
        // the parent's update fails.
        m_dlgParent.setClosedBtn(false);
        m_dlgParent.windowClose();
    }
}
