/*
 * Runs the settings panel of a modal dialog. In it the user picks what one usage chart pane shows:
 * a total, or a single LU chosen by port, group and LUN combos, along with the measurement check
 * items. On Set, kinds other than 0 and 3 go through several steps in order. The panel validates
 * the combos, queues renew requests, and runs startAndWaitRenewData to fetch port, LU path, LDEV
 * and host group details. It then checks the volume through volData and fills luData. Next it
 * writes the kind and check items back to the shared chartState, sets the option flag true and
 * disposes the dialog. Cancel and the window close button clear the flag instead.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataRmcpUsageState;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;
import lanvivan.serverux.dataimpl.RJiPortIndex;

/**
 * Relies on the inherited entryRenewData, startAndWaitRenewData, getRmcpDataCtl, putLog and
 * setParent for data fetching, logging and parent wiring.
 */
public class RJUsgItemPanelLu extends RJRmcpComPanel implements RJUsgMacro {

    JButton jButtonSet = new JButton();
    JButton jButtonCancel = new JButton();
    JRadioButton jRadioTotal = new JRadioButton();
    JRadioButton jRadioLu = new JRadioButton();

    /**
     * cbPane supplies port, group and LUN, in that order, wherever the code reads combo values.
     * cbPane2 supplies three LDEV index parts, and those are read only when dataKind is neither 0,
     * 1 nor 3.
     */
    RJUsgChkItemPanel chkPane = null;
    RJUsgLuComboPanel cbPane = null;
    RJUsgLdevComboPanel cbPane2 = null;

    //コンポーネントチェック対象
    RJUsgChartState chartState = null;

    //LU設定用データ格納クラス
    RJUsgLuLdevData luData = null;
    //ボリュームデータクラス
    RJUsgVolData volData = null;

    /**
     * The same object is handed to volData in the constructor, so volume checks see this usage
     * state.
     */
    RJDataRmcpUsageState usgState = null;

    //使用するデータコントロールクラス
    RJDataControl dc;
    
    /**
     * Supplies every caption, tooltip and color used in jbInit, so it must be assigned before
     * jbInit runs.
     */
    RJRmcpGuide RJHorcGuide;

    //データ種別 (0:Total, 3:TCE)
    int dataKind = 0;

    /**
     * Etched box that hosts chkPane below the total and LU area.
     */
    JPanel jPanel_bkChkItem = new JPanel();
    //親ダイアログ
    RJComModalDialog dlgMain = null;
    //メッセージクラス
    RJUsgMsgOut msg = null;

    //自身のアクティブ状態
    boolean active;

    //自身のチャート番号
    int paneNum;

    /**
     * Passed to RJUsgMsgOut as its application number, while logApp prefixes every putLog entry
     * from this panel.
     */
    int msgApp = 6010;
    String logApp = "[HORC]";

    /**
     * jPanel_bkTotal holds the label, the total radio and jPanel_bkLu. jPanel_bkLu holds the LU
     * radio and jPanel_bkLuCombo, where both combo panels sit at the same spot.
     */
    JPanel jPanel_bkLu = new JPanel();
    JPanel jPanel_bkTotal = new JPanel();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel_bkLuCombo = new JPanel();
    /**
     * Makes selecting one radio deselect the other.
     */
    ButtonGroup buttonGroup1 = new ButtonGroup();
    JPanel m_TitlePnl = new JPanel();
    JPanel m_CenterPnl = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JPanel tOne = new JPanel();
    JLabel topTitle = new JLabel();

    /**
     * コンストラクタ
     * <p>
     *
     */
    public RJUsgItemPanelLu(
        RJRmcpDataControl dc,
        RJComModalDialog dlgMain,
        RJUsgChkData chkData,
        RJUsgChartState chartState,
        RJUsgLuLdevData luData,
        RJUsgVolData volData,
        RJDataRmcpUsageState usgState,
        Component paneobj,
        int paneNum) {

        // Order matters below. RJHorcGuide is set before jbInit, and the child panels before
        // jbInit2. paneNum, chartState and luData are set before setCompoState, which reads all
        // three. Any exception is printed and swallowed, so a panel can come back only partly
        // built.
        super(dc);

        try {
        	RJHorcGuide = dc.getRmcpGuide();
        	
            // Registering the listener this early works because it reads chartState only when the
            // window closes, after the field is assigned below.
            setCloseOperation(dlgMain);

            //コンポーネントチェックパネルの設定
            chkPane = new RJUsgChkItemPanel(dc, chkData);

            //コンボボックスパネルの作成
            cbPane = new RJUsgLuComboPanel(dc);
            cbPane2 = new RJUsgLdevComboPanel(dc);

            jbInit();
            jbInit2();

            setCbPaneVisible();

            // The parameter dc is the RMCP control; the field of the same name receives its plain
            // data control.
            this.dc = dc.getDataControl();
            this.dlgMain = dlgMain;

            //自身のアクティブ状態を取得・保持する
            active = chartState.isActive(paneNum);
            //自身のチャート番号を順当する
            this.paneNum = paneNum;

            //チャートの状態を保持
            this.chartState = chartState;

            //自身の設定内容をフィールド格納
            addDataKindThisField(chartState, paneNum);

            //LUとLDEVのデータ保持クラス
            this.luData = luData;
            //ボリューム用データ保持クラス(フラグ)
            this.volData = volData;

            //メッセージクラスの作成
            msg = new RJUsgMsgOut(dc, msgApp);
            //現在のアクティブ状態に基づいてコンポーネントの状態を設定する
            setCompoState(chartState.isActive(paneNum));

            this.usgState = usgState;
            // A null volData throws here, and the handler below catches it, so the parent search
            // that follows is skipped.
            this.volData.setUsageState(usgState);

            //●親Panelの設定
            Component cmp = paneobj;
            // The search checks at most ten components, paneobj itself included. If paneobj's
            // parent's parent is an RJComFuncPanel, it is found when loopCount reaches 2.
            int loopCount = 0; //無限ループ回避のため

            while (loopCount < 10) {
                if (cmp == null) {
                    break;
                }

                if (cmp instanceof RJComFuncPanel) {
                    super.setParent(cmp);
                    break;
                }

                // Moving up one container; reaching a component with no parent ends the loop
                // through the null check.
                cmp = cmp.getParent();
                loopCount++;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * コンボボックスパネルの表示制御
     * <p>
     *
     */
    public void setCbPaneVisible() {
        // Only the LU combos are shown; the LDEV combos stay laid out but hidden.
        cbPane.setVisible(true);
        cbPane2.setVisible(false);
    }

    /**
     * 画面の初期化
     * <p>
     * 
     * @throws Exception 例外発生時
     */
    void jbInit() throws Exception {
        // Reads captions and colors from RJHorcGuide, so it throws a NullPointerException if that
        // guide is not yet set.
        this.setPreferredSize(new Dimension(504, 625));
        jButtonSet.setFont(RJComFont.buttonFont);
        jButtonSet.setText(RJHorcGuide.UsgItemSet.getGuidance());
        jButtonSet.setBounds(new Rectangle(262, 8, 86, 26));
        jButtonSet.setForeground(RJHorcGuide.Usage_ItemBtnFore.getColor());
        jButtonSet.setBackground(RJHorcGuide.Usage_ItemBtnBack.getColor());
        jButtonSet.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButtonSet_actionPerformed(e);
            }
        });
        jButtonSet.setToolTipText(RJHorcGuide.UsgGuideSetOperation.getGuidance());
        // Only the outer panel has a real layout manager. Every inner panel uses a null layout, so
        // each control's Rectangle fixes its exact place and size.
        this.setLayout(new BorderLayout());
        jButtonCancel.setFont(RJComFont.buttonFont);
        jButtonCancel.setText(RJHorcGuide.UsgItemCancel.getGuidance());
        jButtonCancel.setBounds(new Rectangle(362, 8, 102, 26));
        jButtonCancel.setForeground(RJHorcGuide.Usage_ItemBtnFore.getColor());
        jButtonCancel.setBackground(RJHorcGuide.Usage_ItemBtnBack.getColor());
        jButtonCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jButtonCancel_actionPerformed(e);
            }
        });
        jButtonCancel.setToolTipText(RJHorcGuide.UsgGuideCancelOperation.getGuidance());
        jRadioTotal.setText(RJHorcGuide.UsgItemTotal.getGuidance());
        jRadioTotal.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jRadioTotal.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jRadioTotal.setFont(RJComFont.buttonFont);
        jRadioTotal.setBounds(new Rectangle(15, 34, 138, 21));
        jRadioTotal.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jRadioTotal_actionPerformed(e);
            }
        });
        jRadioLu.setText(RJHorcGuide.UsgItemLu.getGuidance());
        jRadioLu.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jRadioLu.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jRadioLu.setFont(RJComFont.buttonFont);
        jRadioLu.setBounds(new Rectangle(7, 5, 100, 25));
        jRadioLu.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                jRadioLu_actionPerformed(e);
            }
        });
        jLabel1.setFont(RJComFont.labelFont);
        jLabel1.setText(RJHorcGuide.UsgItemSelLu.getGuidance());
        jLabel1.setForeground(RJHorcGuide.Usage_ItemObjFore.getColor());
        jLabel1.setBounds(new Rectangle(14, 10, 130, 19));
        jPanel_bkChkItem.setBorder(BorderFactory.createEtchedBorder());
        jPanel_bkChkItem.setBounds(new Rectangle(10, 199, 484, 304));
        jPanel_bkChkItem.setLayout(null);
        jPanel_bkLuCombo.setBounds(new Rectangle(2, 27, 300, 63));
        jPanel_bkLuCombo.setLayout(null);
        jPanel_bkLu.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        jPanel_bkTotal.setBackground(RJHorcGuide.Usage_ItemObjBack.getColor());
        buttonGroup1.add(jRadioTotal);
        buttonGroup1.add(jRadioLu);
        jPanel_bkLu.setBorder(BorderFactory.createEtchedBorder());
        jPanel_bkLu.setBounds(new Rectangle(8, 58, 315, 95));
        jPanel_bkLu.setLayout(null);
        jPanel_bkTotal.setBorder(BorderFactory.createEtchedBorder());
        jPanel_bkTotal.setBounds(new Rectangle(10, 6, 484, 186));
        jPanel_bkTotal.setLayout(null);

        this.setBackground(RJHorcGuide.Usage_ItemBaseColor.getColor());
        // The title strip puts the colored block west and the title text center, with an 8-pixel
        // gap between them.
        m_TitlePnl.setOpaque(false);// TOデフォルトで透過
        m_TitlePnl.setLayout(new BorderLayout(8, 0));
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        // TOパネル
        tOne.setPreferredSize(new Dimension(12, 24));
        tOne.setBackground(RJHorcGuide.TOCLR.getColor());

        // title
        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(RJHorcGuide.Usage_TopTiltleColor.getColor());
        topTitle.setText(RJHorcGuide.UsgItemTitle.getGuidance());

        m_CenterPnl.setOpaque(false);
        m_CenterPnl.setLayout(null);

        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        // Only the height of 80 matters here, since BorderLayout stretches the south panel's width
        // to fit.
        m_BtnPnl.setPreferredSize(new Dimension(504, 80));

        m_TitlePnl.add(tOne, BorderLayout.WEST);
        m_TitlePnl.add(topTitle, BorderLayout.CENTER);

        // center
        m_CenterPnl.add(jPanel_bkTotal, null);
        m_CenterPnl.add(jPanel_bkChkItem, null);

        // btn
        m_BtnPnl.add(jButtonSet, null);
        m_BtnPnl.add(jButtonCancel, null);

        this.add(m_TitlePnl, BorderLayout.NORTH);
        this.add(m_CenterPnl, BorderLayout.CENTER);
        this.add(m_BtnPnl, BorderLayout.SOUTH);
        jPanel_bkTotal.add(jLabel1, null);
        jPanel_bkTotal.add(jPanel_bkLu, null);
        jPanel_bkLu.add(jRadioLu, null);
        jPanel_bkLu.add(jPanel_bkLuCombo, null);
        jPanel_bkTotal.add(jRadioTotal, null);
    }
    
	/**
	 * 画面の初期化(デザイン部分以外)<br>
	 * 表示項目を設定する。
     * <p>
     * 
	 * @throws Exception 例外発生時
	 */
    void jbInit2() throws Exception {
        // Each child panel fills its host box from its origin. cbPane and cbPane2 share one
        // rectangle and rely on setCbPaneVisible to show just one of them.
        chkPane.setBounds(new Rectangle(0, 0, 484, 304));
        jPanel_bkChkItem.add(chkPane, null);
        cbPane.setBounds(new Rectangle(0, 0, 300, 73));
        jPanel_bkLuCombo.add(cbPane, null);
        cbPane2.setBounds(new Rectangle(0, 0, 300, 73));
        jPanel_bkLuCombo.add(cbPane2, null);
    }

    /*
        ダイアログクローズ時の処理を追加する
        自身の管理するチャートの状態を示すフィールドにfalseを設定
        Okボタンをクリック後、falseになっている場合にチャート生成を行わない
        <p>
        @param RJComModalDialog
     */
    public void setCloseOperation(RJComModalDialog dlg) {
        // The listener clears the option flag when the close button is used, so closing the window
        // has the same effect on chartState as Cancel.
        dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dlg.addWindowListener(new RJUsgItemPanelLuCloseListener(this));
    }
    
    /**
     * データセットボタンが押された時の処理。<br>
     * 選択可能な状態の場合、選択位置に対してに必要な情報を取得し、
     * チャートの生成を行う。
     * <p>
     * 
     * @param e イベント情報
     * 
     * @see java.awt.event.ActionEvent
     */
    void jButtonSet_actionPerformed(ActionEvent e) {
        //LU設定の内容を確認する
        //Total・TCE選択の場合は何もチェックしない
        if (0 != dataKind && 3 != dataKind) {
            //ボリュームの指定があるかないか
            if (false == isLuDataCorrect()) {
                // No message is shown here because isLuDataCorrect has already shown one for the
                // first unset combo.
                this.putLog(logApp, "jButtonSet", "Input Error", 0);
                return;
            }
        }

        //何か選択されているか
        if (false == chkPane.isAnySelected()) {
            // Runs for every kind, so even a total chart needs at least one check item.
            this.putLog(logApp, "jButtonSet", "Not enough", 0);
            msg.msgOut(0, 9119);
            return;
        }

        //コンボボックスの状態をローカル変数へ格納する
        int[] value = null;

        //Total・TCE以外の場合のみ必要なデータを取得する
        if (0 != dataKind && 3 != dataKind) {
            // value holds port, group and LUN, so value[0] is the port for the requests below.
            value = cbPane.getValue();

            //PORT(value[0])
            if (1 == dataKind) {
                // LU指定時
                Robj_interface_RJiPortIndex[] portId = new Robj_interface_RJiPortIndex[1];
                portId[0] = new RJiPortIndex();
                // The port is narrowed to short, which keeps only the low 16 bits of the int.
                portId[0].setSPort((short) value[0]);

                RJRmcpRenewRequest req1 = new RJRmcpRenewRequest();
                req1.getLUPathIndex(portId);
                // entryRenewData only queues a request; both queued requests are sent together by
                // startAndWaitRenewData.
                entryRenewData(req1);
                
                //HostGroupName取得用にポート詳細を取得
                RJRmcpRenewRequest req2 = new RJRmcpRenewRequest();
                // The port detail fetched in this round is what the port detail check in the
                // second round tests.
                req2.getPortInfoDetail();
                entryRenewData(req2);
                
            } else {
            	// For this kind the three LDEV combo values become the LDKC, CU and LDEV parts of
            	// the index, matching the order used with the LU path data below.
            	int[] value2 = cbPane2.getValue();
            	RJSetGettingParamLDEV setGettingParamLDEV = super.getRmcpDataCtl().getTrueCopySetGettingParamLDEV();
            	Robj_interface_RJiLDEVIndex[] ldevId = new Robj_interface_RJiLDEVIndex[1];
            	ldevId[0] = new RJiLDEVIndex();
            	ldevId[0].setLDEVIndex((short) value2[0],(short) value2[1],(short) value2[2]);
                RJRmcpRenewRequest req1 = new RJRmcpRenewRequest();
                req1.getLDEVInfoDetail(ldevId, setGettingParamLDEV);
                entryRenewData(req1);                	
            }

            // データを取得する
            if (!startAndWaitRenewData()) {
                // データ取得結果が異常なら何もしない
                this.chartState.setOptionFlag(false);
                // A failed fetch ends the dialog as if cancelled, so no chart is created.
                this.dlgMain.dispose();
                return;
            }

            // The LU case needs a second round because the LDEV behind an LU is known only once
            // the LU path data from the first round is stored.
            if (1 == dataKind) {
                /**get LUinfo from rjdatacontrol*/
                Robj_interface_RJiLUPathIndex luPathIndex = super.getRmcpDataCtl()
                        .getLUPathIndexData(value[0], value[1], value[2]);
                // With no path for the chosen port, group and LUN, a message is shown and the
                // dialog stays open with the option flag untouched.
                if (luPathIndex == null) {
                	msg.msgOut(0, 9128);
                	return;
                }
                
                RJSetGettingParamLDEV setGettingParamLDEV = super.getRmcpDataCtl().getTrueCopySetGettingParamLDEV();
            	Robj_interface_RJiLDEVIndex[] ldevId = new Robj_interface_RJiLDEVIndex[1];
            	ldevId[0] = new RJiLDEVIndex();
            	// Takes the LDEV identity from the fetched LU path, not from the combos.
            	ldevId[0].setLDEVIndex(luPathIndex.getSLDKC(), luPathIndex.getSCU(), luPathIndex.getSLDEV());
            	
                RJRmcpRenewRequest req1 = new RJRmcpRenewRequest();
                req1.getLDEVInfoDetail(ldevId, setGettingParamLDEV);
                entryRenewData(req1);
                
                //更新前に存在チェック
                if(super.getRmcpDataCtl().getPortInfoDetailData(value[0]) != null){
                    // Host group or target detail is requested only when port detail for value[0]
                    // came back in the first round.
                    RJRmcpRenewRequest req2 = new RJRmcpRenewRequest();

                    Robj_interface_RJiPortIndex[] portId = new Robj_interface_RJiPortIndex[1];
                    portId[0] = new RJiPortIndex();
                    portId[0].setSPort((short) value[0]);

                    // iSCSI ports fetch target detail; other ports fetch host group detail.
                    if (super.getRmcpDataCtl().isISCSIPort(value[0])) {
                        req2.getiSCSITargetInfoDetail(portId);
                    } else {
                        req2.getHostGroupInfoDetail(portId);
                    }

                    entryRenewData(req2);
                }

                // Same failure handling as the first round.
                if (!startAndWaitRenewData()) {
                    // データ取得結果が異常なら何もしない
                    this.chartState.setOptionFlag(false);
                    this.dlgMain.dispose();
                    return;
                }
            }

            /**存在チェックの流れ*/
            int volumeDataCode = isVolumeDataCorrect();

            // Only codes 1, 2 and 3 stop here, each showing its own message number and keeping the
            // dialog open.
            if (1 == volumeDataCode) {
                this.putLog(logApp, "jButtonSet", "VolumeData incorrect1", 0);
                msg.msgOut(0, 9128);
                return;
            } else if (2 == volumeDataCode) {
                this.putLog(logApp, "jButtonSet", "VolumeData incorrect2", 0);
                msg.msgOut(0, 65664);
                return;
            } else if (3 == volumeDataCode) {
                this.putLog(logApp, "jButtonSet", "VolumeData incorrect3", 0);
                msg.msgOut(0, 65665);
                return;
            }
        }

        // From here on, kinds 0 and 3 skip the luData completion and go straight to committing
        // check items.
        this.putLog(logApp, "jButtonSet", "Set Correct!!", 0);

        //上記Totalの場合は実行されない
        //上記事前処理で問題が無い場合は実行される
        if (1 == dataKind) {
            // The order matters: completeExternalData reads the LDEV stored in luData, which
            // completeLdevData sets just before.
            completeLuData();
            completeLdevData();
            completeGroupNameData();
            completeExternalData();
        }

        // For this kind, completeExternalData uses whatever LDEV luData already holds, since
        // completeLdevData is not called.
        if (2 == dataKind) {
            completeLuData();
            completeExternalData();
        }

        //以下の動作時チェックデータ・計測条件を確定させる(再チェック)
        chkPane.setChkSourceField();

        //自身の設定内容をフィールド格納
        setDataKindSourceField();

        //OKが押されたr=trueをチャートパネルへ
        chartState.setOptionFlag(true);

        //終了処理
        this.dlgMain.dispose();
    }

    /**
     * キャンセルボタンが押された時の処理。<br>
     * 設定を破棄してダイアログを終了する。
     * <p>
     * 
     * @param e イベント情報
     * 
     * @see java.awt.event.ActionEvent
     */
    void jButtonCancel_actionPerformed(ActionEvent e) {
        // Nothing is written back to chartState except the cleared flag, so the pane keeps its
        // earlier kind and check items.
        this.putLog(logApp, "jButtonCancel", "Display Cancel", 0);

        //キャンセルが押されたr=falseをチャートパネルへ
        chartState.setOptionFlag(false);

        //終了処理
        this.dlgMain.dispose();
    }

    /**
     * 簡易版のTotalラジオボタンが押された時の処理。<br>
     * フィールドにTotalを設定する。
     * <p>
     * 
     * @param e イベント情報
     * 
     * @see java.awt.event.ActionEvent
     */
    void jRadioTotal_actionPerformed(ActionEvent e) {
        this.putLog(logApp, "jRadioTotal", "Total Pushed", 0);

        // Kind 0 means total, so the check panel switches to its total items and the LU combos are
        // disabled.
        dataKind = 0;
        chkPane.setDataKind(dataKind);
        setCbPaneEnabled(false);
    }

    /**
     * LUラジオボタンが押された時の処理。<br>
     * フィールドにLuを設定する。
     * <p>
     * 
     * @param e イベント情報
     * 
     * @see java.awt.event.ActionEvent
     */
    void jRadioLu_actionPerformed(ActionEvent e) {
        this.putLog(logApp, "jRadioTotal", "jRadioLu Pushed", 0);
        //チェックパネルの項目を変更する
        dataKind = 1;
        // Kind 1 is the LU choice, and it is the only handler that enables the LU combos.
        chkPane.setDataKind(dataKind);
        setCbPaneEnabled(true);
    }

    /**
     * 自需要量画面の状態に基づいて表示データを設定する
     * <p>
     * 
     * @param isActive アクティブ状態
     */
    public void setCompoState(boolean isActive) {
        //アクティブ状態
        if (true == isActive) {
            // An active pane locks both radios so its kind can no longer change, and it keeps the
            // combos disabled in every branch.
            this.putLog(logApp, "setCompoState", "Active", 0);
            //Total指定
            if (0 == chartState.getKind(paneNum)) {
                //ラジオボタン、コンボボックスの状態を更新
                jRadioTotal.setSelected(true);
                jRadioTotal.setEnabled(false);
                jRadioLu.setSelected(false);
                jRadioLu.setEnabled(false);

                setCbPaneEnabled(false);
            } else if (3 == chartState.getKind(paneNum)) {
                jRadioTotal.setSelected(false);
                jRadioTotal.setEnabled(false);
                jRadioLu.setSelected(false);
                jRadioLu.setEnabled(false);
                setCbPaneEnabled(false);
            } else//LU指定
            {
                //ラジオボタン、コンボボックスの状態を更新

                jRadioTotal.setSelected(false);
                jRadioTotal.setEnabled(false);
                jRadioLu.setSelected(true);
                jRadioLu.setEnabled(false);

                setCbPaneEnabled(false);

                //コンボボックスへの値入力
                addCompoData();
                //チェックパネルの表示も変更しておく
                chkPane.setDataKind(chartState.getKind(paneNum));

            }

        } else {
            //ラジオボタン、コンボボックスグループの状態変更
            jRadioTotal.setSelected(true);
            // An inactive pane gets enabled radios with total preselected. dataKind itself is left
            // as the constructor read it from chartState.
            jRadioTotal.setEnabled(true);
            jRadioLu.setSelected(false);
            jRadioLu.setEnabled(true);
            setCbPaneEnabled(false);
        }
    }

    /**
     * チャートの状態を示す情報から自身の管理するものを取得する
     * <p>
     * 
     * @param cs チャート状態
     * @param pn チャートパネル番号
     */
    public void addDataKindThisField(RJUsgChartState cs, int pn) {
        // Read once in the constructor; the value is written back only by setDataKindSourceField
        // when Set succeeds.
        dataKind = cs.getKind(pn);
    }

    /**
     * チャートの状態を示す情報へ自身の管理するものを設定する
     * <p>
     */
    public void setDataKindSourceField() {
        // Called only on a successful Set, so Cancel and close leave chartState's kind unchanged.
        chartState.setKind(dataKind, paneNum);

    }

    /**
     * コンボボックスパネルの状態を設定
     * <p>
     *
     */
    public void setCbPaneEnabled(boolean b) {
        // Only cbPane is toggled; cbPane2 is never enabled or disabled here.
        cbPane.setEnabledPanel(b);
    }

    /**
     * コンボボックスの設定(処理なし)
     * <p>
     *
     */
    public void setComboBox() {
    }

    /**
     * コンボボックスデータの作成
     * <p>
     */
    public void addCompoData() {
        // Fills the LU combos from luData; this is called only for active panes whose kind is
        // neither 0 nor 3.
        cbPane.addValue(luData);
    }

    /*
        入力データの体裁チェック
        LUに対してポートが選択されていない場合
     */

    /**
     * 入力したLU設定の内容を確定させる
     * <p>
     * 
     * @return boolean
     */
    public boolean isLuDataCorrect() {
        // A value of -1 marks an unset combo, and ms maps its index to a message number. For
        // example, {3, -1, 0} shows ms[1] and returns false. cbPane must return at most three
        // values, or ms[i] goes out of bounds.
        int[] value = cbPane.getValue();
        int[] ms = {5144,
            5142,
            5143};

        for (int i = 0; i < value.length; i++) {
            if (-1 == value[i]) {
                msg.msgOut(0, ms[i]);
                return false;
            }
        }
        return true;
    }

    /**
     * LUデータの確定
     * <p>
     */
    public void completeLuData() {
        // Stores port, group and LUN in luData; the later completion steps look their data up by
        // these same values.
        luData.setLun(cbPane.getValuePort(), cbPane.getValueGrp(), cbPane.getValueLun());
    }

    /*
        一連の設定終了後に設定した内容を破棄する
        各Panelもnullをセットする
     */
    public void freeParam() {
        // After this, any method that touches msg, chkPane or the combo panels throws a
        // NullPointerException.
        msg = null;
        chkPane = null;
        cbPane = null;
        cbPane2 = null;
    }

    /*
        選択されたボリュームの状態コードを返す
        例外発生時は-1を返す
     */
    public int isVolumeDataCorrect() {
        //0==正常

        int gray = -1;
        gray = -1;

        int value = -1;
        try {
            // Passes port, group and LUN from the LU combos, and returns volData's code unchanged
            // unless it throws.
            value = volData.isVolumeData(
                    cbPane.getValuePort(),
                    cbPane.getValueGrp(),
                    cbPane.getValueLun());
        } catch (Exception ex) {
            this.putLog(logApp, "isVolume",
                    "Exception" + ex.getMessage(), 0);
            return -1;
        }

        this.putLog(logApp, "isVolume",
                "Return=" + Integer.toString(value), 0);

        return value;
    }

    public void completeLdevData() {
        // Looks up the LU path for the combo selection, which the second fetch round in
        // jButtonSet_actionPerformed loaded.
        Robj_interface_RJiLUPathIndex ldevData =
        	super.getRmcpDataCtl()
                .getLUPathIndexData(cbPane.getValuePort(),
                        cbPane.getValueGrp(),
                        cbPane.getValueLun());

        // With no path data, luData keeps its earlier LDEV.
        if (ldevData != null) {
            //LDEVの取得
            short ldevCode = ldevData.getSLDKC();
            short ldev2Code = ldevData.getSCU();
            short ldev3Code = ldevData.getSLDEV();
            String name =
            	super.getRmcpDataCtl().getLDEVDisplayName(ldevCode, ldev2Code, ldev3Code);
            //LDEVの登録
            luData.setLdev(ldevCode, ldev2Code, ldev3Code, name);
        }
    }

    /**
     * グループIDに対応する名前を解決しセットする。
     * <p>
     * 
     */
    public void completeGroupNameData() {
        //グループIDに対応する名前の取得
    	String groupName =
    		super.getRmcpDataCtl().getHostGroupName(cbPane.getValuePort(), cbPane.getValueGrp(), 32, true);
        // A null or empty name leaves luData's group name as it was.
        if (groupName != null) {
            if (!groupName.equals("")) {
                luData.setGroupNameStr(groupName);
            }
        }
    }

    
    /** 
     * 外部かどうか判定し、設定する。 
     * <p> 
     *  
     */ 
    public void completeExternalData() { 
    	// Uses the LDEV already stored in luData. A missing detail record leaves luData unchanged,
    	// and the external mark is only ever set here, never cleared.
    	RJiLDEVInfoDetail3 ldevInfo = super.getRmcpDataCtl().getLDEVInfoDetailData(luData.getLDKC(), luData.getCU(), luData.getLdev());
    	if(ldevInfo != null){
    		if(ldevInfo.isExternalVolume()){
    			//外部ボリューム判定
    			this.luData.setExternal(); 
    		} 
        } 
    } 
}
