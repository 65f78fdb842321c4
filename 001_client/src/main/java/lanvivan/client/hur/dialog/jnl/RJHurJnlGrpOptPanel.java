/*
 * Swing panel for the journal-group option dialog. It edits either journal options (I/O delay,
 * Data Watch, Use of Cache, Timer Type) or mirror options (Path Watch and its unit, Forward,
 * Transfer, Line Speed, Span Failures) for the groups the parent dialog holds. The constructor
 * creates the widgets and lays them out. displayData then reads current values from the parent and
 * decides which controls are active; setTimerChange must be called before it for the timer flag to
 * take effect. Set copies the widgets into a new update buffer of the matching type, validates it
 * and passes it to the parent's updateData, while Cancel closes without updating.
 */
package lanvivan.client.hur.dialog.jnl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetChangeJNLGrpOptionData;
import lanvivan.client.hur.RJHurPresetChangeJNLGrpOptionDataUpdate;
import lanvivan.client.hur.RJHurPresetChangeMirrorOptionData;
import lanvivan.client.hur.RJHurPresetChangeMirrorOptionDataUpdate;
import lanvivan.client.hur.dialog.RJHurJnlGrpOptDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseRadioButton;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLabelPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;

/**
 * The panel keeps edited values only in its widgets until Set copies them into an update buffer;
 * current values, group count, status checks and messages all come from the parent dialog.
 */
public class RJHurJnlGrpOptPanel extends RJHurBaseDialogPanel implements RJHurMacro {
    private static final String CLASSNAME = "RJHurJnlGrpOptPanel";

    //コンストラクタ
    public RJHurJnlGrpOptPanel(RJHurJnlGrpOptDialog dlgParent) {
        // The parent must be stored before initInstance runs, because buildLayout reads it to
        // choose the title and hide rows. Exceptions during building are only printed, so a
        // failure leaves a partly built panel.
        m_dlgParent = dlgParent;

        try {
            initInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
     }

    /**
     * Creates every widget and its listener, fills the option string arrays that displayData uses
     * later, and adds Set and Cancel to the base panel. It ends with buildLayout, which needs all
     * widgets to exist already.
     */
    void initInstance() throws Exception {
        //ラジオボタン(I/O)
        m_rdoIoYes = new RJHurBaseRadioButton(RJHurGuide.text("Yes"));
        // Choosing Yes or No only toggles whether Data Watch can be edited; updateData later reads
        // which of the two is selected to set the delay value.
        m_rdoIoYes.addActionListener(new ActionListener() {
                                          public void actionPerformed(ActionEvent e) {
                                              onIoYes(e);
                                          }
                                     } );
        m_rdoIoYes.setToolTipText(RJHurGuide.text("Yes"));        

        m_rdoIoNo = new RJHurBaseRadioButton(RJHurGuide.text("No"));
        m_rdoIoNo.addActionListener(new ActionListener() {
                                         public void actionPerformed(ActionEvent e) {
                                             onIoNo(e);
                                         }
                                    } );
        m_rdoIoNo.setToolTipText(RJHurGuide.text("No"));        

        //テキストフィールド(Data Watch)
        m_fldDataWatch = new RJHurNumericField("");
        // Data Watch and Cache Watch get the same bounds here; checkRange hands its test to the
        // field's own chkRangeForce rather than to fixed numbers in this class.
        m_fldDataWatch.setRange(0, 600, 10, false, false);
        m_fldDataWatch.setRestrict(3);
        m_fldDataWatch.setPreferredSize(new Dimension(200, 24));
        
        //テキストフィールド(Cache Watch)
        m_fldCacheWatch = new RJHurNumericField("");
        m_fldCacheWatch.setRange(0, 600, 10, false, false);
        m_fldCacheWatch.setRestrict(3);
        m_fldCacheWatch.setPreferredSize(new Dimension(200, 24));

        // All three unit buttons share onUnitPath, which only unlocks Path Watch; the chosen unit
        // is read back as 0 for minutes, 64 for hours and 128 for days in updateData and
        // checkPathWatchRange.
        m_rdoUntPMin = new RJHurBaseRadioButton(RJHurGuide.text("UNIT_MIN"));
        m_rdoUntPMin.setToolTipText(RJHurGuide.text("UNIT_MIN"));
        m_rdoUntPMin.addActionListener(new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                            onUnitPath(e);
                                        }
                                    } );

        m_rdoUntPHour = new RJHurBaseRadioButton(RJHurGuide.text("UNIT_HOUR"));
        m_rdoUntPHour.setToolTipText(RJHurGuide.text("UNIT_HOUR"));
        m_rdoUntPHour.addActionListener(new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                            onUnitPath(e);
                                        }
                                    } );

        m_rdoUntPDay = new RJHurBaseRadioButton(RJHurGuide.text("UNIT_DAY"));
        m_rdoUntPDay.setToolTipText(RJHurGuide.text("UNIT_DAY"));
        m_rdoUntPDay.addActionListener(new ActionListener() {
                                        public void actionPerformed(ActionEvent e) {
                                            onUnitPath(e);
                                        }
                                    } );

        //テキストフィールド(Path Watch)
        m_fldPathWatch = new RJHurNumericField("");
        // The bounds 1 and 59 match the minute limit in checkPathWatchRange; the hour and day
        // limits of 23 and 30 are checked there instead, once the unit is known.
        m_fldPathWatch.setRange(1, 59, 10, false, false);
        m_fldPathWatch.setRestrict(2);
        m_fldPathWatch.setPreferredSize(new Dimension(200, 24));
        
        //コンボボックス(Transfer)
        m_cmbInitCpRate = new RJComCBox();
        strCpRate = new String[3];
        strCpRate[0] = RJHurGuide.text("Low");
        strCpRate[1] = RJHurGuide.text("Medium");
        strCpRate[2] = RJHurGuide.text("High");
        // The Space arrays begin with an empty row so a multi-group edit can show no value; for
        // Forward and Use of Cache, updateData treats that empty row as no change and leaves the
        // flag false.
        strCpRateSpace = new String[4];
        strCpRateSpace[0] = new String("");
        strCpRateSpace[1] = RJHurGuide.text("Low");
        strCpRateSpace[2] = RJHurGuide.text("Medium");
        strCpRateSpace[3] = RJHurGuide.text("High");

        //コンボボックス(Forward)
        m_cmbForward = new RJComCBox();
        strForwardSpace = new String[3];
        strForwardSpace[0] = new String("");
        strForwardSpace[1] = RJHurGuide.text("JNLOP_No");
        strForwardSpace[2] = RJHurGuide.text("JNLOP_Yes");

        //コンボボックス(UseOfCache)
        m_cmbUseCache = new RJComCBox();
        strUseCacheSpace = new String[3];
        strUseCacheSpace[0] = new String("");
        strUseCacheSpace[1] = RJHurGuide.text("JNLOP_NotUse");
        strUseCacheSpace[2] = RJHurGuide.text("JNLOP_Use");

        //コンボボックス(LineSpeed)
        m_cmbLineSpeed = new RJComCBox();

        //コンボボックス(Failures)
        m_cmbFailure = new RJComCBox();
        strFailureSpace = new String[3];
        strFailureSpace[0] = new String("");        
        strFailureSpace[1] = RJHurGuide.text("JNLOP_None");
        strFailureSpace[2] = RJHurGuide.text("JNLOP_Entire");
        // Turns a Span Failures row into the stored value: row 0 (blank) gives -1, row 1 (None)
        // gives 0 and row 2 (Entire) gives 1. This is the same pairing displayData uses when it
        // selects row iFailure + 1.
        indexFailure = new int[3];
        indexFailure[0] = -1;
        indexFailure[1] = 0;
        indexFailure[2] = 1;

        //コンボボックス(TimerType)
        m_cmbTimer = new RJComCBox();
        // Timer rows are blank, System, Local, None; displayData selects row kind + 1, so kind 1
        // shows Local and kind 2 shows None.
        strTimer = new String[4];
        strTimer[0] = new String("");
        strTimer[1] = new String(RJHurGuide.text("TimerType_System"));
        strTimer[2] = new String(RJHurGuide.text("TimerType_Local"));
        strTimer[3] = new String(RJHurGuide.text("TimerType_None"));

        //SET ボタン
        m_btnSet = newButton("Set");
        // Set runs onSet, which chooses the update type, and Cancel runs onCancel; both are
        // registered with the base panel here and placed by putButtons at the end of buildLayout.
        m_btnSet.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                    onSet(e);
                                }
                           } );
        //CANCEL ボタン
        m_btnCancel = newButton("Cancel");
        m_btnCancel.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                    onCancel(e);
                                }
                           } );

        super.addButton(m_btnSet, 0);
        super.addButton(m_btnCancel, 0);

        buildLayout();
    }

    //更新データの書き込み
    public boolean updateData(RJHurPresetChangeJNLGrpOptionDataUpdate updateDataBuf) {

        // Copies the journal-option widgets into updateDataBuf, setting each b flag only when the
        // user gave a value, then checks Data Watch and the timer rule before handing the buffer
        // to the parent. Delay Yes stores delayNum 0 and No stores 1; with neither selected, delay
        // is empty, bDelay becomes false and delayNum is left alone.
        if(m_rdoIoYes.isSelected()){
            updateDataBuf.delay = RJHurGuide.text("JNLOP_Yes");
            updateDataBuf.delayNum = 0;
        } else if(m_rdoIoNo.isSelected()){
            updateDataBuf.delay = RJHurGuide.text("JNLOP_No");
            updateDataBuf.delayNum = 1;
        } else {
            updateDataBuf.delay = "";
        }
        updateDataBuf.bDelay = updateDataBuf.delay.length() != 0;

        // An empty Data Watch means no change: bDataWatch stays false and the range check below is
        // skipped. A non-empty value is parsed first and range-checked only afterwards.
        String str = m_fldDataWatch.getText();
        updateDataBuf.bDataWatch = false;
        if (str.length() != 0) {
            updateDataBuf.dataWatch = Integer.parseInt( str );
            updateDataBuf.bDataWatch = true;                        
        }
        // A disabled timer combo, as in mirror mode or when timerChange is false, leaves timerType
        // at the buffer's initial value. The timer rule below tests isEnabled first, so it only
        // compares a value taken from the combo.
        if (m_cmbTimer.isEnabled()) {
          updateDataBuf.timerType = (String)m_cmbTimer.getSelectedItem();
        }

        String forward;
        if (m_cmbForward.isEnabled()) {
            forward = (String)m_cmbForward.getSelectedItem();
            if (forward.length() != 0) {
                updateDataBuf.forward = forward;
                updateDataBuf.bForward = true;                
            }
        }

        String useOfCache;
        if (m_cmbUseCache.isEnabled()) {
            useOfCache = (String)m_cmbUseCache.getSelectedItem();
            if (useOfCache.length() != 0) {
                updateDataBuf.useOfCache = useOfCache;
                updateDataBuf.bUseOfCache = true;                
            }
        }

        // When Data Watch is out of range, a message is shown and the field is cleared. Cache
        // Watch is then checked silently and cleared only if it is also out of range.
        if (updateDataBuf.bDataWatch) {
            if (!checkRange(m_fldDataWatch, true)) {
                checkRange(m_fldCacheWatch, false);
                //パラメータ異常の為、処理を中止
                return false;  // Input Error                
            }
        }
        
        //ECTG に属する場合、System 以外のタイマタイプは設定不可
        if (m_dlgParent.whichPP() == 0 && m_cmbTimer.isEnabled() &&
            !updateDataBuf.timerType.equals("") &&
            !updateDataBuf.timerType.equals(RJHurGuide.text("TimerType_System")) &&
            m_dlgParent.hasBelongToECTG()) {
          // Reached when whichPP() is 0, the timer combo is active, a non-blank type other than
          // System is chosen and the parent reports hasBelongToECTG. The user sees the message and
          // nothing is sent to the parent.
          RJDataMsg msg = m_dlgParent.getMessageInf(59324);
          Object[] opt = m_dlgParent.getMessageOptOK();
          RJComDialog.show(m_dlgParent, msg, 0, opt, opt[0]);
          return false;
        }

        //データ更新処理
        boolean result = true;
        // Input has passed validation at this point; an exception from the parent's updateData is
        // printed and turned into result false.
        try {
            m_dlgParent.updateData(updateDataBuf); //親クラスへ処理依頼
        } catch(Exception e) {
            e.printStackTrace();
            result = false;
        }
        //処理結果に応じてクローズボタンを設定
        m_dlgParent.setClosedBtn(result);

        // The return value reports only input errors. A failed parent update still returns true,
        // so onSet closes the window, and the outcome reaches the parent through setClosedBtn
        // instead.
        return true;
    }

    //更新データの書き込み
    public boolean updateData(RJHurPresetChangeMirrorOptionDataUpdate updateDataBuf) {

        // Copies the mirror-option widgets into updateDataBuf. Transfer is flagged whenever its
        // combo is enabled and has a selected item.
        if(m_cmbInitCpRate.isEnabled() && m_cmbInitCpRate.getSelectedItem() != null) {
            updateDataBuf.bTransfer = true;   
            updateDataBuf.transfer = (String)m_cmbInitCpRate.getSelectedItem();
        }

        // Path Watch is read only while the field is enabled, which happens in mirror mode; an
        // empty field leaves bPathWatch false.
        if (m_fldPathWatch.isEnabled()) {
          String str = m_fldPathWatch.getText();
          updateDataBuf.bPathWatch = false;
          if (str.length() != 0) {
            updateDataBuf.pathWatch = Integer.parseInt(str);
            updateDataBuf.bPathWatch = true;
          }
        }

        String forward;
        if (m_cmbForward.isEnabled()) {
          forward = (String)m_cmbForward.getSelectedItem();
          if (forward.length() != 0) {
            updateDataBuf.forward = forward;
            updateDataBuf.bForward = true;
          }
        }
        // A result of -1 from getComboValue is treated as no selection, so bLineSpeed is true for
        // any other value.
        updateDataBuf.lineSpeed = RJHurDlgUty.getComboValue(m_cmbLineSpeed);
        updateDataBuf.bLineSpeed = updateDataBuf.lineSpeed != -1;
        // ix > 0 skips both the blank row 0 and -1, the index for no selection, so only a None or
        // Entire choice sets bFailure.
        int ix = m_cmbFailure.getSelectedIndex();
        if (ix > 0) {
            // indexFailure maps the combo row to the failure value, skipping the blank row 0. Row
            // 1 gives 0 and row 2 gives 1, which is the reverse of the mapping used when loading.
            // Row -1, meaning nothing selected, is skipped like the blank row.
            updateDataBuf.failure = indexFailure[ix];
            updateDataBuf.bFailure = true;
        }

        // The codes 0, 64 and 128 match those in checkPathWatchRange and setUnitPathWatch. With no
        // button chosen, bUnitPath is false and checkPathWatchRange falls back to each group's own
        // unit.
        if(m_rdoUntPMin.isSelected()){
            updateDataBuf.unitPath = 0;
            updateDataBuf.bUnitPath = true;
        } else if(m_rdoUntPHour.isSelected()){
            updateDataBuf.unitPath = 64;
            updateDataBuf.bUnitPath = true;
        } else if(m_rdoUntPDay.isSelected()){
            updateDataBuf.unitPath = 128;
            updateDataBuf.bUnitPath = true;
        } else {
            updateDataBuf.bUnitPath = false;
        }

        //パスウォッチの入力エラーチェック
        if (!checkPathWatchRange()) {
            //パラメータ異常の為、処理を中止
            return false;  // Input Error                
        }
        

        //データ更新処理
        boolean result = true;
        // Path Watch has already been checked against every group by checkPathWatchRange. As in
        // the journal variant, a parent failure only changes setClosedBtn, and the method still
        // returns true.
        try {
            m_dlgParent.updateData(updateDataBuf); //親クラスへ処理依頼
        } catch(Exception e) {
            e.printStackTrace();
            result = false;
        }
        m_dlgParent.setClosedBtn(result);

        return true;
    }

    //Gui オブジェクトの作成
    protected void buildLayout() {
        // Builds a two-column form: labels on the west, one value panel per row in the centre, the
        // title on top, and the base panel's Set and Cancel buttons.
        RJHurBorderLayoutPanel panel = new RJHurBorderLayoutPanel();

        RJHurBaseTitlePanel  title;
        // opeType 16 on the parent's origin child panel selects the mirror-option title; any other
        // value uses the journal-option title.
        if (m_dlgParent.getOriginChildPanel().opeType == 16) {
            title = new RJHurBaseTitlePanel(RJHurGuide.text("JNLMIRROROP_Title"));            
        } else {
            title = new RJHurBaseTitlePanel(RJHurGuide.text("JNLOP_Title"));
        }

        // Label rows follow the pRes order below, so index 9 is Span Failures and index 3 is Timer
        // Type. Adding or reordering rows means changing these indices, pRes and PARAM_COUNT
        // together. Each hide is wrapped in a try, so a missing label only prints the error.
        RJHurGridLabelPanel plabel = new RJHurGridLabelPanel(PARAM_COUNT, 1, LBL_TITLE_WIDTH, 28, 3);
        // HM の場合、Span Failures 項目を非表示にする
        if (m_dlgParent.getHurDC().getCommonDC().isHM()) {
            // 9 は PARAM_COUNT の値-1
            try {
                plabel.getAllLabel()[9].setVisible(false);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
        // DM-PP系リモコピーの場合タイマータイプ項目を非表示にする
        if(m_dlgParent.whichPP() == 1){
        	try{
        		plabel.getAllLabel()[3].setVisible(false);
        	}catch(Exception ex){
        		ex.printStackTrace();
        	}
        }
        panel.add(plabel, BorderLayout.WEST);

        RJHurGridLayoutPanel parpl = new RJHurGridLayoutPanel(PARAM_COUNT, 1, 200, 28);

        //ラジオボタン(I/O)パネル
        RJHurBaseStaticPanel plIo = new RJHurBaseStaticPanel();
        ButtonGroup grpIoRdo = new ButtonGroup();
        grpIoRdo.add(m_rdoIoYes);
        grpIoRdo.add(m_rdoIoNo);
        plIo.add(m_rdoIoYes, BorderLayout.WEST);
        plIo.add(m_rdoIoNo, BorderLayout.CENTER);

        //テキストフィールド(Data Watch)パネル
        RJHurBaseStaticPanel pdataw = new RJHurBaseStaticPanel();
        pdataw.add(m_fldDataWatch, BorderLayout.CENTER);

        //テキストフィールド(Cache Watch)パネル
        RJHurBaseStaticPanel pcachew = new RJHurBaseStaticPanel();
        pcachew.add(m_fldCacheWatch, BorderLayout.CENTER);

        //コンボボックス(Transfer)パネル
        RJHurBaseStaticPanel pintr = new RJHurBaseStaticPanel();
        pintr.add(m_cmbInitCpRate, BorderLayout.CENTER);

        //ラジオボタン(単位)パネル
        RJHurBaseStaticPanel pUnitPathWatch = new RJHurBaseStaticPanel();
        ButtonGroup grpUntPRdo = new ButtonGroup();
        grpUntPRdo.add(m_rdoUntPMin);
        grpUntPRdo.add(m_rdoUntPHour);
        grpUntPRdo.add(m_rdoUntPDay);
        pUnitPathWatch.add(m_rdoUntPMin, BorderLayout.WEST);
        pUnitPathWatch.add(m_rdoUntPHour, BorderLayout.CENTER);
        pUnitPathWatch.add(m_rdoUntPDay, BorderLayout.EAST);

        //テキストフィールド(Path Watch)パネル
        RJHurBaseStaticPanel ppathw = new RJHurBaseStaticPanel();
        ppathw.add(m_fldPathWatch, BorderLayout.CENTER);

        //コンボボックス(Forward)パネル
        RJHurBaseStaticPanel pforw = new RJHurBaseStaticPanel();
        pforw.add(m_cmbForward, BorderLayout.CENTER);

        //コンボボックス(UseOfCache)パネル
        RJHurBaseStaticPanel puseofcache = new RJHurBaseStaticPanel();
        puseofcache.add(m_cmbUseCache, BorderLayout.CENTER);

        //コンボボックス(LineSpeed)パネル
        RJHurBaseStaticPanel plinespeed = new RJHurBaseStaticPanel();
        plinespeed.add(m_cmbLineSpeed, BorderLayout.CENTER);

        //コンボボックス(Failures)パネル
        RJHurBaseStaticPanel pfailures = new RJHurBaseStaticPanel();
        pfailures.add(m_cmbFailure, BorderLayout.CENTER);
        // HM の場合、Span Failures 項目を非表示にする
        if (m_dlgParent.getHurDC().getCommonDC().isHM()) {
            // The value panel is hidden along with the combo so the row matches its hidden label;
            // it is still built so pRes keeps all ten slots.
            m_cmbFailure.setVisible(false);
            pfailures.setVisible(false);
        }

        //コンボボックス(TimerType)パネル
        RJHurBaseStaticPanel pcomb = new RJHurBaseStaticPanel();
        pcomb.add(m_cmbTimer, BorderLayout.CENTER);

        // DM-PP系リモコピーの場合タイマータイプを非表示にする
        if(m_dlgParent.whichPP() == 1){
        	m_cmbTimer.setVisible(false);
        	pcomb.setVisible(false);
        }

        // Slot order must match the label rows, and PARAM_COUNT sizes both grids, so the two
        // columns stay aligned row by row.
        RJHurBaseStaticPanel[] pRes = new RJHurBaseStaticPanel[PARAM_COUNT];
        pRes[0] = plIo; //I/O は、Yes,No のラジオボタン//
        pRes[1] = pdataw; //Data Watch は、テキストフィールド//
        pRes[2] = puseofcache; //UseOfCache はコンボボックス//
        pRes[3] = pcomb; //TimerType はコンボボックス//
        pRes[4] = pUnitPathWatch; //単位はラジオボタン//
        pRes[5] = ppathw; //path watch は、テキストフィールド//
        pRes[6] = pforw; //Forward　はコンボボックス//
        pRes[7] = pintr; //Transfer　はコンボボックス//
        pRes[8] = plinespeed; //Line Speed　はコンボボックス//
        pRes[9] = pfailures; //Span Failures　はコンボボックス//
        parpl.adjustSize(pRes);
        parpl.addComponent(pRes);

        // コンポーネントを張り付けるPanelを引っ付けたりする
        panel.add(parpl, BorderLayout.CENTER);

        add(title, BorderLayout.NORTH);
        add(panel, BorderLayout.CENTER);

        super.putButtons();
    }


    /**
     * Must be called before displayData. With false, the default, displayData disables the timer
     * combo at its end, so updateData never reads a timer type.
     */
    public void setTimerChange(boolean change) {
        timerChange = change;
    }

    //データを画面に表示する
    public void displayData() {

        //Forward コンボボックス
        RJHurDlgUty.setComboItems(m_cmbForward, strForwardSpace);  // 空文字をItemにセット

        // isMirrorOptionChange selects one of two modes. Mirror mode locks the journal controls
        // and fills Transfer, Line Speed and Span Failures; the other mode disables the mirror
        // controls and fills Use of Cache and Timer. In each mode, one group gets its current
        // values and several groups get blanks. The timerChange and hasMRJNLG limits at the end
        // apply over either mode.
        if(m_dlgParent.isMirrorOptionChange()) {
          //ミラーオプション変更設定

          // I/O/Data Watch/UseOfCache/TimerType
          m_rdoIoYes.setEnabled(false);
          m_rdoIoNo.setEnabled(false);
          m_fldDataWatch.setEditable(false);
          m_cmbUseCache.setEnabled(false);
          m_cmbTimer.setEnabled(false);

          RJHurDlgUty.setComboItems(m_cmbInitCpRate, strCpRateSpace);  // 空文字をItemにセット
          RJHurDlgUty.setComboItems(m_cmbLineSpeed, LINESPEED_COMBO_VALUE, 10, 0);
          RJHurDlgUty.setComboItems(m_cmbFailure, strFailureSpace);  // 空文字をItemにセット
          //リストア中又はジャーナルブロックがある時は変更出来ない
          if(m_dlgParent.hasStatusActive() || m_dlgParent.hasStatusDelta(-1,true)) {
              // While the parent reports active or delta status, Path Watch, its unit, Forward,
              // Transfer and Span Failures are locked; Line Speed stays editable.
              m_fldPathWatch.setEditable(false);
              m_rdoUntPMin.setEnabled(false);
              m_rdoUntPHour.setEnabled(false);
              m_rdoUntPDay.setEnabled(false);            
              m_cmbForward.setEnabled(false);            
              m_cmbInitCpRate.setEnabled(false);
              m_cmbFailure.setEnabled(false);
          }
          // With hasMirror_R, Forward, Transfer and Span Failures are disabled here, and further
          // down they are given a blank selection instead of the parent's values.
          if (m_dlgParent.hasMirror_R()) {
              // リカバリバッ構成で有効な項目だけを表示
              m_cmbForward.setEnabled(false);            
              m_cmbInitCpRate.setEnabled(false);
              m_cmbFailure.setEnabled(false);
          }

          if(m_dlgParent.getGrpNum() == 1){
            int ivalue;
            //ジャーナルブロック/ミラー障害 活性エラーでないときは path watch の単位は選択可能
            if(!m_dlgParent.hasStatusDelta(2,true)) {
              // Value and unit are loaded only when hasStatusDelta(2,true) is false; otherwise the
              // field stays empty and no unit button is selected.
              ivalue = m_dlgParent.getPathWatch(0); // 1グループ限定処理
              m_fldPathWatch.setText(Integer.toString(ivalue,10));  //Stringに変換してセット
              //単位指定ボタンの初期値セット
              setUnitPathWatch();
            }

            //Speed
            ivalue = m_dlgParent.getLineSpeed();
            setSelectedValue(m_cmbLineSpeed, ivalue);

            if (!m_dlgParent.hasMirror_R()) {
            //リカバリバッ以外の時

              //Forword
              if (m_dlgParent.hasStatusActive() || m_dlgParent.hasStatusDelta(-1,true)) {
                  m_cmbForward.setSelectedIndex(0);  // 空白を設定        
              } else {                
                  // Forward 0 and 1 select rows 1 and 2, JNLOP_No and JNLOP_Yes, past the blank
                  // row; any other value selects the blank row and logs a message.
                  int iForward = m_dlgParent.getForward();
                  switch (iForward) {
                      case 0:
                      case 1:
                          m_cmbForward.setSelectedIndex(iForward + 1);  // 空白文字分をカウント
                          break;
                      default:
                          m_cmbForward.setSelectedIndex(0);
                          System.out.println("[HUR] displayData(), Illegal iForward!!");
                  }
              }
              // Transfer 150, 500 and 1500 select Low, Medium and High at rows 1 to 3; for
              // example, 500 gives row 2, Medium. Any other value keeps ix at 0, the blank row.
              int itransfer =m_dlgParent.getTransfer();
              int ix = 0;
              switch(itransfer){
                case 150:
                  ix = 1; break;
                case 500:
                  ix = 2; break;
                case 1500:
                  ix = 3; break;
                default:
                  break;
              }
              m_cmbInitCpRate.setSelectedIndex(ix);            
              // Failure 0 selects None at row 1 and 1 selects Entire at row 2; for any other value
              // ix stays -1, and that index is what setSelectedIndex receives.
              int iFailure = m_dlgParent.getFailure();
              ix = -1;
              switch (iFailure) {
                case 0:  // None
                    ix=1;
                    break;
                case 1:
                    ix=2;
                    break;
                default:
                    System.out.println("[HUR] displayData(), Illegal iFailure!!");
                    break;
              }
              m_cmbFailure.setSelectedIndex(ix);
              
            } else {
              // リカバリ・バックアップ構成の場合は非表示の項目もダミーでデフォルト値を設定
              m_cmbForward.setSelectedIndex(0);
              m_cmbInitCpRate.insertItemAt(new String(""), 0);
              m_cmbInitCpRate.setSelectedIndex(0);
              m_cmbFailure.setSelectedIndex(0);
            }

          } else {
            //複数選択時は、全てブランク表示と変更不可
            m_fldPathWatch.setEditable(false);
            //Forword          
            m_cmbForward.setSelectedIndex(0);  // 空白文字を設定            
            // With several groups, each mirror combo shows a blank and Path Watch is locked.
            // Choosing a unit button still unlocks it through onUnitPath.
            m_cmbInitCpRate.insertItemAt(new String(""), 0);
            m_cmbInitCpRate.setSelectedIndex(0);
            m_cmbLineSpeed.setSelectedIndex(0);
            m_cmbFailure.setSelectedIndex(0);
          }
        } else  {
          // オプションの設定だけの時は通常表示

          m_cmbInitCpRate.setEnabled(false);
          m_cmbFailure.setEnabled(false);
          m_cmbLineSpeed.setEnabled(false);
          m_fldPathWatch.setEnabled(false);
          m_cmbForward.setEnabled(false);
          m_rdoUntPMin.setEnabled(false);
          m_rdoUntPHour.setEnabled(false);
          m_rdoUntPDay.setEnabled(false);

          RJHurDlgUty.setComboItems(m_cmbUseCache, strUseCacheSpace);  // 空文字をItemにセット
          RJHurDlgUty.setComboItems(m_cmbTimer, strTimer);  // 空文字をItemにセット

          // Radio state follows the text from getDelay. JNLOP_Yes selects Yes and fills Data Watch
          // from the parent; JNLOP_No selects No and locks Data Watch. Any other text selects
          // neither and leaves Data Watch empty but editable.
          if(m_dlgParent.getGrpNum() == 1){
            // 1 グループだけの個別 SETTING
            boolean be = false;
            boolean bd = false;
            String idelay = m_dlgParent.getDelay();

            if (idelay.equals(RJHurGuide.text("JNLOP_Yes")) ) {
              be = true;
            }
            else if (idelay.equals(RJHurGuide.text("JNLOP_No"))) {
              bd = true; // don't delay
            }
            m_rdoIoYes.setSelected(be);
            m_rdoIoNo.setSelected(bd);

            if (be) {
                Integer ival = new Integer(m_dlgParent.getDataWatch());
                m_fldDataWatch.setText( ival.toString() );
            } else {
                m_fldDataWatch.setText( "" );
                m_fldDataWatch.setEditable(!bd);
            }

            // Use of Cache 0 and 1 select rows 1 and 2, JNLOP_NotUse and JNLOP_Use; other values
            // select the blank row and log.
            int iUseOfCache = m_dlgParent.getUseOfCache();
            switch (iUseOfCache) {
                case 0:
                case 1:
                    m_cmbUseCache.setSelectedIndex(iUseOfCache + 1);
                    break;
                default:
                    m_cmbUseCache.setSelectedIndex(0);
                    System.out.println("[HUR] displayData(), Illegal iUseOfCache!!");
            }

            // Kind 1 selects Local at row 2 and kind 2 selects None at row 3; any other kind
            // selects System at row 1, never the blank row.
            int ibelong = m_dlgParent.getTimerKind();
            switch ( ibelong ) {
              case 1:
              case 2:
                m_cmbTimer.setSelectedIndex(ibelong+1);  // スペース文字分のカウント
                break;
              default:
                //初期時は、System 表示の為１をセット
                m_cmbTimer.setSelectedIndex(1);  // スペース文字分のカウント
                break;
            }

            // Forward is disabled in this mode, but row 0 is still selected so the combo holds a
            // blank.
            m_cmbForward.setSelectedIndex(0);            
          } else {
            // With several groups, the I/O buttons stay unselected and the combos show blank rows.
            // updateData then sends delay or Use of Cache only if the user picks one.
            m_fldDataWatch.setEditable(false);
            m_cmbUseCache.setSelectedIndex(0); // 空文字の設定
            m_cmbTimer.setSelectedIndex(0); // 空文字の設定
          }
        }

        // Runs after both modes, so it overrides any enabling done above.
        if (!timerChange) {
          // タイマタイプの変更が許可されていない場合は変更不可にする
          m_cmbTimer.setEnabled(false);
        }

        // ジャーナル転送構成の場合ジャーナルオプションは以下限定
        if (m_dlgParent.hasMRJNLG()){
            // With hasMRJNLG, the I/O, Data Watch and Use of Cache controls are locked whatever
            // the mode; Timer Type keeps the state set above.
            m_rdoIoYes.setEnabled(false);
            m_rdoIoNo.setEnabled(false);
            m_fldDataWatch.setEditable(false);
            m_cmbUseCache.setEnabled(false);
        }
    }

    /**
     * Selection by value works only when the combo's model is an RJHurComboModel; with any other
     * model nothing happens and the previous selection stays.
     */
    private void setSelectedValue(RJComCBox combo, int value) {
      ComboBoxModel model = combo.getModel();
      if (model instanceof RJHurComboModel) {
        ((RJHurComboModel) model).setSelectedValue(value);
      }
    }

    //入力項目のレンジチェック
    private boolean checkRange(RJHurNumericField field, boolean isMsg) {

      // On failure the field is cleared, and a message is shown only when isMsg is true. This lets
      // updateData report one error for Data Watch and clear Cache Watch quietly.
      boolean result = field.chkRangeForce();
      if (!result) {
        if (isMsg) {
          RJDataMsg msg = m_dlgParent.getMessageInf(59005);
          Object[] opt = m_dlgParent.getMessageOptOK();
          RJComDialog.show(m_dlgParent, msg, 0, opt, opt[0]);
        }
        //値の初期化
        field.setText("");
      }
      return result;
    }
    //入力項目のレンジチェック
    private boolean checkPathWatchRange() {
      // Checks Path Watch against every group. It uses the typed value, or each group's own value
      // when the field is empty, and the chosen unit, or each group's own unit when none is
      // chosen. On failure it shows one message, clears the field and returns false. With zero
      // groups the loop does not run and the result is true.
      boolean result = true;

      // allDelta only ever changes from true to false. Once a group that is not mirror-option data
      // has getAttr() other than 0, the range test is skipped for it and every later group.
      boolean allDelta = true;
      for (int i = 0; i < m_dlgParent.getGrpNum(); i++) {
        Object obj = m_dlgParent.getDataObjOfIndex(i);

        if (!(obj instanceof RJHurPresetChangeMirrorOptionData)) {
          if (((RJHurPresetChangeJNLGrpOptionData)obj).getAttr() != 0) { // 差分なし時正常処理
            allDelta = false;
          }
        }

        String str = m_fldPathWatch.getText();
        int pathWatch;
        if (str.length() == 0) {
          pathWatch= m_dlgParent.getPathWatch(i);
        } else {
          pathWatch = Integer.parseInt(str);
        }

        int intDlgValue;
        boolean introw = false;
        if(m_rdoUntPMin.isSelected()){
          intDlgValue = 0;
          introw = true;
        } else if(m_rdoUntPHour.isSelected()){
          intDlgValue = 64;
          introw = true;
        } else if(m_rdoUntPDay.isSelected()){
          intDlgValue = 128;
          introw = true;
        } else {
          intDlgValue = m_dlgParent.getUnitPathWatch(i);
        }

        // Value and unit must be given together or not at all. Because the text and buttons are
        // the same for every group, this check fails on the first pass if it fails at all.
        // Example: 20 typed with no unit gives true ^ false, which is an error.
        if ( (str.length() != 0) ^ introw ) {
          result = false;  //ひとつだけ入力されていてはダメ
          break;
        }

        // Example: 30 with Hour (64) fails the 1 to 23 limit, while 30 with Day (128) passes the 1
        // to 30 limit. A unit code other than 0, 64 or 128, coming from a group's own setting, is
        // not range-checked.
        if (allDelta) {
          switch (intDlgValue) {
            case 0:
              if (!(pathWatch >= 1 && pathWatch <= 59)) result = false;
              break;
            case 64:
              if (!(pathWatch >= 1 && pathWatch <= 23)) result = false;
              break;
            case 128:
              if (!(pathWatch >= 1 && pathWatch <= 30)) result = false;
              break;
            default:
              break;
          }
        }

        if (!result) break;
      }

      if (!result) {
        RJDataMsg msg = m_dlgParent.getMessageInf(59335);
        Object[] opt = m_dlgParent.getMessageOptOK();
        RJComDialog.show(m_dlgParent, msg, 0, opt, opt[0]);
        //値の初期化
        m_fldPathWatch.setText("");
      }
      return result;
    }


     //ラジオボタン(Path Watch・単位)の初期セット
    private void setUnitPathWatch() {
      // Uses only group 0's unit. Codes 0, 64 and 128 select Minutes, Hours and Days; any other
      // code leaves all three unselected, which updateData reads as no unit change.
      boolean min = false;
      boolean hour = false;
      boolean day = false;
      switch(m_dlgParent.getUnitPathWatch(0)) { //単純1グループ限定処理
        case 0:
            min = true;
          break;

        case 128:
            day = true;
          break;

        case 64:
            hour = true;
          break;
      }

      m_rdoUntPMin.setSelected(min);
      m_rdoUntPHour.setSelected(hour);
      m_rdoUntPDay.setSelected(day);
    }

    /**
     * With exactly one group, the field is refilled with the parent's current Data Watch; with
     * several it keeps its current text. Cache Watch is made read-only either way.
     */
    public void onIoYes(ActionEvent e){
        //Yesの場合は編集可
        m_fldDataWatch.setEditable( true );
        //グループ１つの場合以外は処理しない
        if(1 == m_dlgParent.getGrpNum()){
            Integer ival = new Integer( m_dlgParent.getDataWatch() );
            m_fldDataWatch.setText( ival.toString() );
        }
        m_fldCacheWatch.setEditable( false );
     }

    /**
     * Clearing both fields makes updateData leave bDataWatch false, so choosing No sends no watch
     * value.
     */
    public void onIoNo(ActionEvent e){
        //NOを選択した場合は値を初期化
        m_fldDataWatch.setText( "" );
        m_fldDataWatch.setEditable( false );
        m_fldCacheWatch.setText( "" );
        m_fldCacheWatch.setEditable( false );
     }

    /**
     * Any unit choice unlocks Path Watch, even after displayData locked it for several groups; the
     * typed value is then checked against every group by checkPathWatchRange.
     */
    public void onUnitPath(ActionEvent e){
       m_fldPathWatch.setEditable( true );
     }


    /**
     * Set is disabled first so another click cannot start a second update while this one runs. It
     * is enabled again only when updateData returns false for an input error. The parent's
     * CHANGE_MIRROR_OPTION decides which buffer type is built.
     */
    public void onSet(ActionEvent e) {

       //ボタンの使用不可
      m_btnSet.setEnabled( false );
      boolean result = true;
      if( m_dlgParent.CHANGE_MIRROR_OPTION ){
        result = updateData(new RJHurPresetChangeMirrorOptionDataUpdate());
      } else {
          result = updateData(new RJHurPresetChangeJNLGrpOptionDataUpdate());
      }

      if( result ) m_dlgParent.windowClose();
      else m_btnSet.setEnabled( true );
    }


    /**
     * Passes false to setClosedBtn, the same value used after a failed update, then closes without
     * building any buffer.
     */
    public void onCancel(ActionEvent e){
        m_dlgParent.setClosedBtn(false);         // 戻るボタン処理
        m_dlgParent.windowClose();
    }


    /**
     * Widget fields are created in initInstance and filled by displayData; they are null until the
     * constructor has run.
     */
    private RJHurBaseButton m_btnSet = null;
    private RJHurBaseButton m_btnCancel = null;

    private RJHurBaseRadioButton m_rdoIoYes = null;
    private RJHurBaseRadioButton m_rdoIoNo = null;
    private RJHurNumericField m_fldDataWatch =null;
    private RJHurNumericField m_fldCacheWatch =null;
    /**
     * Transfer combo; it gets rows from strCpRateSpace only in mirror mode and is disabled in the
     * other mode.
     */
    private RJComCBox m_cmbInitCpRate = null;
    private String[] strCpRate = null;
    private String[] strCpRateSpace = null;
    private boolean m_bExtent = false;
    private RJComCBox m_cmbForward = null;
    private RJComCBox m_cmbUseCache = null;
    private String[] strUseCacheSpace = null;
    private String[] strForwardSpace = null;
    private RJComCBox m_cmbLineSpeed = null;
    private RJComCBox m_cmbFailure = null;
    private String[] strFailureSpace = null;
    private int[] indexFailure = null;
    private RJComCBox m_cmbTimer = null;
    private String[] strTimer = null;
    private boolean timerChange = false;
 
    /**
     * Owning dialog: it supplies current values, group count, status checks and messages, and it
     * receives the update buffers.
     */
    private RJHurJnlGrpOptDialog m_dlgParent = null;

    private RJHurBaseRadioButton m_rdoUntPMin = null;
    private RJHurBaseRadioButton m_rdoUntPHour = null;
    private RJHurBaseRadioButton m_rdoUntPDay= null;
    /**
     * Path Watch field: displayData and onUnitPath control whether it is editable, while whether
     * it is enabled depends only on the mode.
     */
    private RJHurNumericField m_fldPathWatch =null;

    private final int DELTA_NUM = 9;
    private static final int LBL_TITLE_WIDTH    = 390;                      //ラベルの幅
    private static final int LBL_PARAM_WIDTH    = 200;                      //ラベルの幅
    private static final int PARAM_COUNT        = 10;                       //項目の数
    private static final int TIMERTYPE_NUM      = 3;
    private static final int INDEX_SPC_FAILURE = 2;

}
