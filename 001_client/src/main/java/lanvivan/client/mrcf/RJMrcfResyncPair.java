/*
 * Builds the pair-resync dialog panel. It places a resync-option combo and a copy-pace combo below
 * the pair table from the base panel, and fills the option combo with only the options that every
 * checked pair allows. On OK it validates the choice and writes it into the preset data.
 * dspRsycTypeCombo fills iRyscType in the same order as the combo items, so setPresetData and the
 * OK handler turn a combo index into an option value through that array. The delete menu reruns
 * dspRsycTypeCombo, so the offered options follow the remaining rows. jbInit must lay out the
 * panels before any combo is filled.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * <p>ペア再同期ダイアログのパネルです。</p>
 */
public class RJMrcfResyncPair extends RJSiDlgPanelBase  implements RJMrcfMacro{

    /** Data Control */
    RJOMrcfGetData DataCtrl;

    /** テーブル表示用オブジェクト */
    RJComTblCRenderer    listRend  = new RJComTblCRenderer();

    /** テーブル表示用オブジェクト */
    RJComEETableModel    listModel = new RJComEETableModel();

    /** マウス制御フラグ */
    int mouse_initialize_flg1 = 0;

    /** 再同期オプションコンボの各項目に対応するオプション値 */
    int[] iRyscType = new int[5];
    /**
     * Column titles loaded in jbInit; setPresetData reads only their count.
     */
    String[] PairRsyCol = null;


    /** コピーペース部分の枠のタイトル */
    public static RJDataWndInf OMR_RSY_BD_COPYPACE  = null;

    /** 再同期オプションのコンボボックス部分の枠のタイトル */
    public static RJDataWndInf OMR_RSY_BD_RESYNCTYPE = null;

    /** コピーペース表示のPanel */
    JPanel m_cpPacePnl = new JPanel();

    /** コピーペース表示のCombo Box **/
    RJComCBox m_cpPace = new RJComCBox();

    /** 再同期オプションのPanel **/
    JPanel m_ResyncPnl = new JPanel();

    /** 再同期オプションのCombo Box **/
    RJComCBox m_RsycCmb = new RJComCBox();

    FlowLayout flowLayout1 = new FlowLayout();
    TitledBorder titledBorder1;
    FlowLayout flowLayout2 = new FlowLayout();
    Border border1;
    TitledBorder titledBorder2;
    /**
     * Holds the resync panel and the copy-pace panel side by side, left-aligned, and is docked at
     * the south edge of m_BaseC.
     */
    JPanel m_CmbPnl = new JPanel();
    FlowLayout flowLayout3 = new FlowLayout();

    /**
     * コンストラクタ.
     * @param dc RJOMrcfGetDataクラス
     * @param altbv 元になるデータ
     */
    public RJMrcfResyncPair(RJOMrcfGetData dc, ArrayList altbv) {
        // Unlike the second constructor, this one leaves bInitFlg and m_DataControl to the base
        // class, so whether jbInit fills the lists depends on what the base set.
        super(dc,altbv);
        DataCtrl = dc;
        try {
            jbInit();
        }
        catch(Exception e) {
            // A failure in jbInit is only printed, so construction still returns a panel that may
            // be partly built.
            e.printStackTrace();
        }


    }
    /**
     * コンストラクタ.
     * @param dc RJOMrcfGetDataクラス
     * @param bFlg 初期化フラグ
     */
    public RJMrcfResyncPair(RJOMrcfGetData dc,boolean bFlg) {

        super(dc, null);
        DataCtrl = dc;
        // bInitFlg must be set before jbInit runs. With false, jbInit only builds the layout and
        // the caller fills the lists later, as RJMrcfResyncPairEx does.
        bInitFlg = bFlg;
        m_DataControl = DataCtrl.data;
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 画面初期化
     * @exception Exception 初期化に失敗した場合
     */
    void jbInit() throws Exception{

    	putLog("[MRCF]", "[ResyncPair]", "initialized", 0);

        // These titles are static, so every new panel reassigns them for all instances.
        OMR_RSY_BD_COPYPACE = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_RSY_BD_COPYPACE", "Copy Pace",DataCtrl.stdFgClr);
        OMR_RSY_BD_RESYNCTYPE = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_RSY_BD_RESYNCTYPE", "Resync Type",DataCtrl.stdFgClr);
    	topTitle.setText( DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_RESYNC", "Pairresync") );

    	//カラムタイトルの取得
        PairRsyCol = DataCtrl.getColumnTitle_SetTbl();

        // The border titles use the guidance text fetched just above, so this step must follow the
        // getWinInf calls.
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),OMR_RSY_BD_COPYPACE.getGuidance());
        titledBorder1.setTitleFont(RJComFont.labelFont);
        border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder2 = new TitledBorder(border1,OMR_RSY_BD_RESYNCTYPE.getGuidance());
        titledBorder2.setTitleFont(RJComFont.labelFont);
        m_cpPacePnl.setBorder(titledBorder1);
        m_cpPacePnl.setOpaque(true);
        m_cpPacePnl.setBackground(Color.white);
        m_cpPacePnl.setLayout(flowLayout1);
        m_cpPace.setPreferredSize(new Dimension(155, 21));
        m_cpPace.setFont(RJComFont.itemFont);
        m_ResyncPnl.setLayout(flowLayout2);
        m_ResyncPnl.setBorder(titledBorder2);
        m_ResyncPnl.setOpaque(true);
        m_ResyncPnl.setBackground(Color.white);
        m_RsycCmb.setPreferredSize(new Dimension(155, 21));
        m_RsycCmb.setFont(RJComFont.itemFont);
        // The resync combo holds at most four options, and its popup shows two rows before it
        // scrolls.
        m_RsycCmb.setMaximumRowCount(2);
        m_CmbPnl.setOpaque(false);
        m_CmbPnl.setPreferredSize(new Dimension(297, 68));
        m_CmbPnl.setLayout(flowLayout3);
        flowLayout3.setAlignment(FlowLayout.LEFT);
        m_BaseC.add(m_CmbPnl,BorderLayout.SOUTH);
        m_CmbPnl.add(m_ResyncPnl, null);
        m_ResyncPnl.add(m_RsycCmb, null);
        m_CmbPnl.add(m_cpPacePnl, null);
        m_cpPacePnl.add(m_cpPace, null);

        // dspPairList must run before dspRsycTypeCombo because the option checks read the rows of
        // m_PairList.
        if(bInitFlg){
           dspPairList();
           dspRsycTypeCombo();
           dspPaceCombo();
           //初期の削除ボタン制御
           DataCtrl.tblHead_ValueChanged(m_PairList);
        }
    }

    /**
     * 再同期オプションコンボ領域を描画する。選択のペア状態,容量により、選択が許されるオプションを制限する。<br>
     * ONの場合、PSUS、PSUE、PFUSが対象とする。
     */
    void dspRsycTypeCombo(){

        // 再同期オプションイネーブルフラグ
        boolean bNORMALM  = true;     //NORMALM( 0: Normal mode)
        boolean bCPWAITNV = true;     //CPWAITNV( 64: From complete writing on pvol to nv = on)
        boolean bRSTWAITRNV  = true;  //RSTWAITRNV( 1: From complete reading on svol to rnv = off)
        boolean bRSTWAITNV = true;    //RSTWAITNV( 129: From comple reading on svol to nv = on)

        // iCounter is the next free slot in both iRyscType and m_cpRsycOpMsg. At most four options
        // are added, so the five-slot arrays never overflow and always keep a trailing null that
        // ends the add loop.
        int iCounter = 0;                                     //カウンタ
        String[] m_cpRsycOpMsg = new String[5];

        /* 変数初期化 */
        m_RsycCmb .removeAllItems();
        // Resetting to -1 keeps values from an earlier call from surviving past the options added
        // this time.
        for (int m_Cnt1 = 0; m_Cnt1 < 5; m_Cnt1++) {//item clear
              iRyscType[m_Cnt1] = -1;
        }

        //プリセットデータのペアのステータスをチェックする
        ArrayList altbv =  DataCtrl.getPresetData();
        // Each flag starts true and can only be cleared, so an option is offered only if no pair
        // in the preset data or in the table rules it out. Example: one pair with status 48 and
        // one with status 80 clears 1 and 129, leaving options 0 and 64.
        if(altbv != null){
            //選択ペアのステータスをチェック。
        	for(int i = 0; i < altbv.size(); i++) {
                RJOMrcfPairData r  = (RJOMrcfPairData)altbv.get(i);
                //ステータスのチェック
                switch(r.iPairStat){
                   //PSUS:pvol Psus状態はrstwaitnvはon
                   case 48:
                      break;
                   //PSUE
                   case 80:
                       bRSTWAITRNV = false;
                       bRSTWAITNV = false;
                       break;
                   //PFUS
                   case 104:
                       bRSTWAITRNV = false;
                       bRSTWAITNV = false;
                       break;
                   // Any status other than 48, 80 or 104 clears all four flags, so the combo stays
                   // empty and the OK handler stops at its selIdx check.
                   default:
                       bNORMALM = false;
                       bCPWAITNV = false;
                       bRSTWAITRNV = false;
                       bRSTWAITNV = false;
                }
                // CL容量チェック
                if(1 == DataCtrl.getVolumePairKind(r)){//ペア容量のチェック
                     bRSTWAITRNV = false;
                     bRSTWAITNV = false;
                }
                //TODO AOUVvolの場合svolもAOUVvolのみ選択可
                if(null != r.pvolDtl){
                    // A mismatch between pvol and svol on isAOUVvol removes only option 129. The
                    // check runs only when pvolDtl is set.
                    if(r.pvolDtl.isAOUVvol()){
                        if(!r.svolDtl.isAOUVvol()){
                            bRSTWAITNV = false;
                        }
                    }else if(r.svolDtl.isAOUVvol()){
                        bRSTWAITNV = false;
                    }
                }
                // setKind is reset before each getVolumePairKind2 call, so its restrictions are
                // applied here for each pair checked.
                DataCtrl.setKind = null;
                // getVolumePairKind2 reports through the shared DataCtrl.setKind field, and null
                // afterwards means no kind restriction. If bRsycR is false, options 1 and 129 are
                // removed; if bQRst is false, only 129 is removed.
                DataCtrl.getVolumePairKind2(r);
                if(null != DataCtrl.setKind){
                    if(!DataCtrl.setKind.bRsycR){
                        bRSTWAITRNV = false;
                        bRSTWAITNV = false;
                    }
                    if(!DataCtrl.setKind.bQRst){
                        bRSTWAITNV = false;
                    }
                }
            }
        }

        //選択ペアのステータスをチェック。
        //ペア選択なしならreturn
        if(m_PairList.getRowCount() == 0){
	    	// With no rows, the combo stays empty even though the preset data was checked.
	    	putLog("[MRCF]", "[ResyncPair]", "dspRsycTypeCombo:No Selection", 0);
            return;
        }

        RJComEETableModel m_PairModel = (RJComEETableModel)m_PairList.getModel();
        // The same checks are repeated for each table row, so rows and preset entries both narrow
        // the options.
        for(int j = 0; j < m_PairList.getRowCount(); j++) {
            RJOMrcfPairData pair = (RJOMrcfPairData)((RJRCCellDatExt)m_PairModel.getValueAt(j,0)).getObject();
            //ステータスのチェック
            switch(pair.iPairStat){
               //PSUS:pvol Psus状態はrstwaitnvはon
               case 48:
                  break;
               //PSUE
               case 80:
                   bRSTWAITRNV = false;
                   bRSTWAITNV = false;
                   break;
               //PFUS
               case 104:
                   bRSTWAITRNV = false;
                   bRSTWAITNV = false;
                   break;
               default:
                   bNORMALM = false;
                   bCPWAITNV = false;
                   bRSTWAITRNV = false;
                   bRSTWAITNV = false;
            }
            // CL容量チェック
            if(1 == DataCtrl.getVolumePairKind(pair)){//ペア容量のチェック
                 bRSTWAITRNV = false;
                 bRSTWAITNV = false;
            }
            if(null != pair.pvolDtl){
            //TODO AOUVvolの場合svolもAOUVvolのみ選択可
                if(pair.pvolDtl.isAOUVvol()){
                    if(!pair.svolDtl.isAOUVvol()){
                        bRSTWAITNV = false;
                    }
                }else if(pair.svolDtl.isAOUVvol()){
                    bRSTWAITNV = false;
                }
            }
            DataCtrl.setKind = null;
            DataCtrl.getVolumePairKind2(pair);
            if(null != DataCtrl.setKind){
                if(!DataCtrl.setKind.bRsycR){
                    bRSTWAITRNV = false;
                    bRSTWAITNV = false;
                }
                if(!DataCtrl.setKind.bQRst){
                    bRSTWAITNV = false;
                }
            }
        }

        //種別チェック(TI,SS): each pair's kind was checked in the loops above
        DataCtrl.setKind = null;

        //NORMALMの場合、はじめに追加
        if(bNORMALM){
            // Options are added in the fixed order 0, 64, 1, 129, packed without gaps, so combo
            // index i always maps to iRyscType[i].
            iRyscType[iCounter]=0;
            m_cpRsycOpMsg[iCounter++] = DataCtrl.getResyncTypeName(0);
           }

        //CPFWAITNVの場合
        if(bCPWAITNV){
            iRyscType[iCounter]=64;
            m_cpRsycOpMsg[iCounter++] = DataCtrl.getResyncTypeName(64);
        }
        //RSTWAITRNVの場合
        if(bRSTWAITRNV){
            iRyscType[iCounter]=1;
            m_cpRsycOpMsg[iCounter++] = DataCtrl.getResyncTypeName(1);
        }
        //RSTWAITNVの場合最後に追加
        if(bRSTWAITNV){
            iRyscType[iCounter]=129;
            m_cpRsycOpMsg[iCounter++] = DataCtrl.getResyncTypeName(129);
        }
        //アイテムを追加
        for(int m_Cnt1=0;m_Cnt1<m_cpRsycOpMsg.length;m_Cnt1++){
            // The first null marks the end of the options added this call.
            if(null == m_cpRsycOpMsg[m_Cnt1]){
                break;
            }else{
                m_RsycCmb.addItem(m_cpRsycOpMsg[m_Cnt1]) ;
            }
        }
    }

    /**
     * コピーペースオプション領域を描画する
     */
    void dspPaceCombo(){

        //コピーペースコンボリスト
        String[] m_cpPaceOpMsg = DataCtrl.getCopyPaceName();

        m_cpPace.addItems(m_cpPaceOpMsg) ;
    }

    /**
     * 選択ペアのCLPRチェック
     */
    int chkLpr(){

        // Returns 59069 if any row's spSlpr differs from its ssSlpr, otherwise 59000 if any row's
        // ipClpr differs from its isClpr, otherwise 0.
        int error_code = 0;
        boolean slpr = true;
        boolean clpr = true;

        RJComEETableModel m_PairModel = (RJComEETableModel)m_PairList.getModel();
        // 選択されてるペアを取得
        for (int j = 0; j < m_PairList.getRowCount(); j++) {
            RJOMrcfPairData pair = (RJOMrcfPairData)((RJRCCellDatExt)m_PairModel.getValueAt(j, 0)).getObject();

            // Stopping at the first spSlpr mismatch is enough, because that code takes priority
            // over any ipClpr mismatch in later rows.
            if(pair.spSlpr != pair.ssSlpr) {
                slpr = false;
                break;
            }

            if(pair.ipClpr != pair.isClpr){
                clpr = false;
            }
        }

        //メッセージコードセット
        if (slpr == false) {
            // Example: row 0 has only an ipClpr mismatch and row 1 has an spSlpr mismatch; slpr
            // ends false, so the result is 59069, not 59000.
            error_code = 59069;
        }
        else if (clpr == false) {
            error_code = 59000;
        }

        return error_code;
    }

    /**
     * メッセージウィンドウの表示
     * 問合せ後の編集終了フラグの変更
     * @param err エラーコード
     */
    int showErrMsg(int err) {
    	putLog("[HOMRCF]", "[RsycPair]", "ErrCode="+err, 0);

        /* ダイアログメッセージ表示 */
        int retInt  = 0;
        RJDataMsg msg = null;

        // ダイアログのボタンをセット
        Object[] options;
        // The two codes from chkLpr get OK and Cancel buttons; any other code gets only OK.
        switch(err) {
            case 59000:
            case 59069:
                options = new Object[] { DataCtrl.OMR_COM_OK.getGuidance(), DataCtrl.OMR_COM_CANCEL.getGuidance() };
                break;
            default:
                options = new Object[] { DataCtrl.OMR_COM_OK.getGuidance() };
        }
        msg = getMsg(RJOMrcfGetData.MSG_FUNC, err);

        retInt = RJComDialog.show(this, msg, JOptionPane.YES_NO_OPTION, options, options[0]);

        return retInt;
    }


    /**
     * 選択ペア情報をペア情報にセット.
     */
    public void setPresetData() {

        // 選択したオプションの代入
        int iSelResynOption  = 0;

    	//選択されたペアの取得
        int pair_sel = m_PairList.getRowCount();
        //選択してなければreturn
        if(pair_sel == 0){
        	putLog("[MRCF]", "[ResyncPair]", "[OK]: No data. Dialog end.", 0);
            return;
        }
        RJComEETableModel m_PairModel = (RJComEETableModel)m_PairList.getModel();
        int columnCnt = PairRsyCol.length;
        RJRCCellDatExt[]  cep = new RJRCCellDatExt[columnCnt];

        RJRCCellDatExt pairCdat;

        // The option value comes from iRyscType at the selected combo index.
        iSelResynOption = iRyscType[m_RsycCmb.getSelectedIndex()];
        for(int row = 0; row < pair_sel; row++) {

            // Each row gets its pair info from the base class, is stamped with the same option
            // value and copy-pace index, and is stored with mode 2.
            RJOMrcfPairInf pairInf = super.getTargetPairData(row);
            pairInf.iOpt = iSelResynOption;
            pairInf.iCpPace = m_cpPace.getSelectedIndex();

            DataCtrl.setPresetData(pairInf,2);
            pairCdat = null;
        }
        //コピーペースの情報を設定
        DataCtrl.chgCopyOption(m_cpPace.getSelectedIndex(), iSelResynOption);


    	putLog("[MRCF]", "[ResyncPair]", "[OK]: Normal end.", 0);
    }



  //////////////////////////////////////////////////////////
  //  Button & Menu Action
  //////////////////////////////////////////////////////////

   //再同期選択画面のＯＫ
    /**
     * [OK]ボタン押下.
     * @param e ActionEvent
     */
    void m_OkBtn_actionPerformed(ActionEvent e) {

    	putLog("[MRCF]", "[ResyncPair]", "[OK]button", 0);
    	// The panel registers itself as current before any message dialog is shown.
    	DataCtrl.setNowPanel(this);
    	boolean bErrMsg = true;
        // CLPRチェック
        int errCode = chkLpr();

        // メッセージ表示
        int selIdx = m_RsycCmb.getSelectedIndex();
        // When every option was ruled out, the combo is empty and OK does nothing beyond logging.
        if(selIdx < 0){
            putLog("[MRCF]", "[ResyncPair]", "[OK]: No resync option.", 0);
            return;
        }
        int selOp = iRyscType[selIdx];
        // The CLPR warning is shown only for option 129; for other options a nonzero errCode is
        // ignored. Choosing NO_OPTION (Cancel) stops the OK handling, and any other answer
        // continues.
        if(errCode != 0 && selOp == 129) {
            // 問合せメッセージ表示
            if(showErrMsg(errCode) == JOptionPane.NO_OPTION){
                // メッセージキャンセルボタン押下時
            	putLog("[MRCF]", "[ResyncPair]", "Msg:Cancel option has selected.", 0);
            	bErrMsg = false;
            }else{
                // メッセージＯＫボタン押下時
            	putLog("[MRCF]", "[ResyncPair]", "Msg:OK option has selected.", 0);
            }
        }
        if(bErrMsg){
            //選択オプションのチェック
            int CopyPaceIndex = m_cpPace.getSelectedIndex();
            int CopyOptionIndex = iRyscType[m_RsycCmb.getSelectedIndex()];
            // If chkSetOption rejects the pace and option pair, the dialog stays open; otherwise
            // the base OK handler continues.
            if(!DataCtrl.chkSetOption( CopyPaceIndex,CopyOptionIndex,2)){
               putLog("[MRCF]", "[ResyncPair]", "[OK]ButtonMSG Canceled", 0);
            }else{
                super.m_OkBtn_actionPerformed(e);
            }
        }
    }
    /**
     * [Cancel]ボタン押下.
     * @param e ActionEvent
     */
    void m_Cancel_actionPerformed(ActionEvent e) {

    	putLog("[MRCF]", "[ResyncPair]", "Canceled", 0);
        // Cancel closes the shared DataCtrl.nowDlg without writing any preset data.
        DataCtrl.nowDlg.dispose();
    }

    /**
     * 選択ペアの削除.
     * @param e ActionEvent
     */
    void m_DelMenu_actionPerformed(ActionEvent e){
        // Rows are removed starting from the last entry. Example: with rows 1 and 3 selected,
        // removing 3 first keeps row 1 at index 1, whereas removing row 1 first would shift row 3
        // to index 2. The option combo is then rebuilt for the remaining rows.
        int[] rows = m_PairList.getSelectedRows();
        RJComEETableModel model = (RJComEETableModel)m_PairList.getModel();
        for(int i = rows.length-1;i>-1;i--){
            model.removeRow(rows[i]);
        }
        //再同期オプションをupdate
        dspRsycTypeCombo();
    }
}
