/*
 * Builds the dialog panel that saves two controller traces as local .tgz archives and uploads or
 * deletes remote script files through the data control inherited from RJRmcpComPanel. Each button
 * handler runs between setDlgLockStatus(true) and setDlgLockStatus(false), which raise opeflg,
 * disable the buttons and show progress, and a finally block undoes this. Upload and delete pass a
 * CMNSVPFile to the data control, call apply, let endRecoverEnd judge any failure stored in
 * msgErrInf, then reread the server script list. Close and the window X both dispose the dialog
 * and call pane.paramSetEnd(true), but the X is ignored while opeflg is set.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.CMNSVPFile;

//==============================================================================
// リモートスクリプトの操作
//
//
//
//==============================================================================
public class RJHorcScriptFileOpePanel extends RJRmcpComPanel implements RJRmcpMacro {

    //--------------------------------------------------------------------------
    // 各種パネル等の定義
    JPanel jPan_traceBtns  = new JPanel();             // トレース操作ボタンパネル
    /**
     * Borders for the four titled frames are created in jbInit, not here, because their colours
     * and titles come from RJHorcGuide, which is still null while field initializers run.
     */
    TitledBorder tBdr_traceBtns;

    JPanel jPan_scriptBtns = new JPanel();             // スクリプト操作ボタンパネル
    TitledBorder tBdr_scriptBtns;

    JButton jBtn_traceDL  = new JButton();             // トレースダウンロードボタン
    JButton jBtn_scriptUL = new JButton();             // スクリプトアップロードボタン
    JButton jBtn_close    = new JButton();             // 閉じるボタン

    JPanel jPan_scriptUL  = new JPanel();              // スクリプトアップロード枠パネル
    TitledBorder tBdr_scriptUL;

    JPanel jPan_scriptDEL = new JPanel();              // スクリプト削除枠パネル
    TitledBorder tBdr_scriptDEL;
    JButton jBtn_scriptDEL = new JButton();            // スクリプト削除ボタン
    /**
     * Raw JList whose entries the delete handler reads with toString and sends as remote file
     * names; several separate ranges can be selected so one press can delete many scripts.
     */
    JList jLst_script = new JList();                   // リスト
    JScrollPane jScrPan_script = new JScrollPane();    //上記にスクロールを提供する

    //-----------------------------------------------------------------------------
    // メインパネル各部定義
    JPanel m_TitlePnl = new JPanel();
    JPanel m_CenterPnl = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JPanel tOne = new JPanel();
    JLabel topTitle = new JLabel();

    /**
     * Guidance source for every label, colour and dialog button text on this panel; the
     * constructor takes it from the data control before jbInit, which reads it throughout.
     */
    RJRmcpGuide RJHorcGuide;

    /**
     * Trace key prefixed to every console line and passed to putLog, so log lines from this panel
     * can be matched.
     */
    String sTRCKey;              // ﾄﾚｰｽｷｰ
    /**
     * Panel that receives paramSetEnd when this dialog closes: true for a normal close, false when
     * an error ends the dialog.
     */
    RJRmcpComPanel pane;         // 自身を貼り付けるﾊﾟﾈﾙ
    /**
     * Dialog holding this panel; it is disposed on close or on a fatal error, and jbInit gives it
     * the window listener that routes the X button to closeOperation.
     */
    RJComModalDialog optPane;   // 自身を保持するﾀﾞｲｱﾛｸﾞ

    /**
     * Set once by the constructor; when false the upload and delete buttons stay disabled whatever
     * setBtnStatus is asked, leaving only trace download and Close usable.
     */
    boolean btnflg;              // ボタンの有効/無効
    /**
     * True from setDlgLockStatus(true) until setDlgLockStatus(false); closeOperation checks it so
     * the window X does nothing while an operation runs.
     */
    boolean opeflg;

    /**
     * Message of the last failed apply; apply resets it to null and sets it on each of its failure
     * paths, so endRecoverEnd, which only follows an apply that returned false, finds it set.
     */
    private RJDataMsg msgErrInf = null;

    // 圧縮ファイル拡張子
    final String TGZ_EXTENSION = ".tgz";
    // MacroIストレース格納パス
    final String MACROEX_PATH  = "C:\\DKC200\\MP\\PC\\MACROEX.TRC";
    // Errorストレース格納パス
    final String ERROREX_PATH  = "C:\\DKC200\\MP\\PC\\ERROREX.TRC";
    final String TRC_EXTENSION = ".trc";
    // スクリプトファイル拡張子
    final String SPT_EXTENSION = ".spt";
    // スクリプトアップロード時テキストサイズ上限
    final int MAX_TEXTSIZE_SCRIPT = 8388606;

    //==========================================================================
    //コンストラクタ
    public RJHorcScriptFileOpePanel(RJRmcpDataControl control, RJRmcpComPanel pane, RJComModalDialog optPane, boolean btnflg) {
        // The guide is fetched from control before jbInit because jbInit reads colours and texts
        // from it; an exception inside jbInit is only printed, and setBtnStatus(true) still runs
        // afterwards.
        super(control);
        RJHorcGuide = control.getRmcpGuide();
        sTRCKey = RJHorcGuide.getTRCKey();
        this.pane = pane;
        this.optPane = optPane;
        this.btnflg = btnflg;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setBtnStatus(true);
    }

    //==========================================================================
    //画面の作成
    void jbInit() throws Exception
    {
        // レイアウト担当
        this.setLayout( new BorderLayout() );
        this.setBackground( RJHorcGuide.ScrFileOpe_BaseBgClr.getColor());
        // 推奨サイズ
        this.setPreferredSize(new Dimension(400, 500));

        //==========================================================================
        // トレースボタンパネル
        tBdr_traceBtns = new TitledBorder(
            BorderFactory.createEtchedBorder(RJHorcGuide.ScrFileOpe_TitleBorderForeClr.getColor(), RJHorcGuide.ScrFileOpe_BaseBgClr.getColor()),
            RJHorcGuide.ScrTraceFile.getGuidance());
        tBdr_traceBtns.setTitleFont(RJComFont.labelFont);
        tBdr_traceBtns.setTitleColor(RJHorcGuide.ScrFileOpe_TitleBorderForeClr.getColor());
        // With a null layout each child is placed only by its setBounds rectangle, measured inside
        // this frame; the trace button at (110,30) sits inside this 350 by 70 frame.
        jPan_traceBtns.setLayout( null );
        jPan_traceBtns.setBackground(RJHorcGuide.STDBGCLR2);
        jPan_traceBtns.setBounds(new Rectangle(30, 20, 350, 70));
        jPan_traceBtns.setBorder(tBdr_traceBtns);

        // スクリプトボタンパネル
        tBdr_scriptBtns = new TitledBorder(
            BorderFactory.createEtchedBorder(RJHorcGuide.ScrFileOpe_TitleBorderForeClr.getColor(), RJHorcGuide.ScrFileOpe_BaseBgClr.getColor()),
            RJHorcGuide.ScrScriptFile.getGuidance());
        tBdr_scriptBtns.setTitleFont(RJComFont.labelFont);
        tBdr_scriptBtns.setTitleColor(RJHorcGuide.ScrFileOpe_TitleBorderForeClr.getColor());
        jPan_scriptBtns.setLayout( null );
        jPan_scriptBtns.setBackground(RJHorcGuide.STDBGCLR2);
        jPan_scriptBtns.setBounds(new Rectangle(30, 110, 350, 270));
        jPan_scriptBtns.setBorder(tBdr_scriptBtns);

        // アップロードパネル
        tBdr_scriptUL = new TitledBorder(
            BorderFactory.createEtchedBorder(RJHorcGuide.ScrFileOpe_TitleBorderForeClr.getColor(), RJHorcGuide.ScrFileOpe_BaseBgClr.getColor()),
            "");
        tBdr_scriptUL.setTitleFont(RJComFont.labelFont);
        tBdr_scriptUL.setTitleColor(RJHorcGuide.ScrFileOpe_TitleBorderForeClr.getColor());
        jPan_scriptUL.setLayout( null );
        jPan_scriptUL.setBackground(RJHorcGuide.STDBGCLR2);
        // The upload frame at (30,20) and the delete frame at (30,90) are positioned inside the
        // script frame (350 by 270), not the main panel, since they are added to jPan_scriptBtns
        // further down.
        jPan_scriptUL.setBounds(new Rectangle(30, 20, 290, 57));
        jPan_scriptUL.setBorder(tBdr_scriptUL);

        // 削除パネル
        tBdr_scriptDEL = new TitledBorder(
            BorderFactory.createEtchedBorder(RJHorcGuide.ScrFileOpe_TitleBorderForeClr.getColor(), RJHorcGuide.ScrFileOpe_BaseBgClr.getColor()),
            "");
        tBdr_scriptDEL.setTitleFont(RJComFont.labelFont);
        tBdr_scriptDEL.setTitleColor(RJHorcGuide.ScrFileOpe_TitleBorderForeClr.getColor());
        jPan_scriptDEL.setLayout( null );
        jPan_scriptDEL.setBackground(RJHorcGuide.STDBGCLR2);
        jPan_scriptDEL.setBounds(new Rectangle(30, 90, 290, 165));
        jPan_scriptDEL.setBorder(tBdr_scriptDEL);

        // トレースダウンロードボタン
        jBtn_traceDL.setFont(RJComFont.buttonFont);
        jBtn_traceDL.setForeground(RJHorcGuide.ScrFileOpe_BtnForeClr.getColor());
        jBtn_traceDL.setBackground(RJHorcGuide.ScrFileOpe_BtnBgClr.getColor());
        jBtn_traceDL.setText(RJHorcGuide.ScrFileOpt_cmdTrcDownload.getGuidance());
        jBtn_traceDL.setToolTipText(RJHorcGuide.ScrFileOpt_cmdTrcDownload_T.getGuidance());
        jBtn_traceDL.setBounds(new Rectangle(110, 30, 120, 27));
        jBtn_traceDL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {jBtn_traceDL_actionPerformed(e);}
        });

        // スクリプトアップロードボタン
        jBtn_scriptUL.setFont(RJComFont.buttonFont);
        jBtn_scriptUL.setForeground(RJHorcGuide.ScrFileOpe_BtnForeClr.getColor());
        jBtn_scriptUL.setBackground(RJHorcGuide.ScrFileOpe_BtnBgClr.getColor());
        jBtn_scriptUL.setText(RJHorcGuide.ScrFileOpt_cmdScrUpload.getGuidance());
        jBtn_scriptUL.setToolTipText(RJHorcGuide.ScrFileOpt_cmdScrUpload_T.getGuidance());
        jBtn_scriptUL.setBounds(new Rectangle(80, 15, 120, 27));
        jBtn_scriptUL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {jBtn_scriptUL_actionPerformed(e);}
        });

        // スクリプト削除ボタン
        jBtn_scriptDEL.setFont(RJComFont.buttonFont);
        jBtn_scriptDEL.setForeground(RJHorcGuide.ScrFileOpe_BtnForeClr.getColor());
        jBtn_scriptDEL.setBackground(RJHorcGuide.ScrFileOpe_BtnBgClr.getColor());
        jBtn_scriptDEL.setText(RJHorcGuide.ScrFileOpt_cmdScrDelete.getGuidance());
        jBtn_scriptDEL.setToolTipText(RJHorcGuide.ScrFileOpt_cmdScrDelete_T.getGuidance());
        jBtn_scriptDEL.setBounds(new Rectangle(80, 125, 120, 27));
        jBtn_scriptDEL.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {jBtn_scriptDEL_actionPerformed(e);}
        });

        // スクリプトリスト
        jLst_script.setVisibleRowCount( 5 );
        jLst_script.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jScrPan_script.setBounds(15, 15, 260, 95);
        // The list goes into the scroll pane's viewport so it scrolls when more names exist than
        // fit in the five rows.
        jScrPan_script.getViewport().add(jLst_script, null);

        // 閉じるボタン
        jBtn_close.setFont(RJComFont.buttonFont);
        jBtn_close.setForeground(RJHorcGuide.ScrFileOpe_BtnForeClr.getColor());
        jBtn_close.setBackground(RJHorcGuide.ScrFileOpe_BtnBgClr.getColor());
        jBtn_close.setText(RJHorcGuide.ScrFileOpt_cmdClose.getGuidance());
        jBtn_close.setToolTipText(RJHorcGuide.ScrFileOpt_cmdClose_T.getGuidance());
        jBtn_close.setBounds(new Rectangle(280, 8, 100, 27));
        jBtn_close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {jBtn_close_actionPerformed(e);}
        });

        // ウィンドウの「X」（閉じるボタン）に対する動作を規制する処理
        optPane.addWindowListener(new RJHorcScriptFileOpePanelClosure5(this));

        //===============================================================================
        //メインパネル各パーツの視覚効果を定義する
        m_TitlePnl.setOpaque(false);
        // The 8-pixel horizontal gap separates the coloured bar tOne on the west side from the
        // title text.
        m_TitlePnl.setLayout(new BorderLayout(8, 0));
        // タイトルパネルへの四方余白付与
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        // tOne is only a 12 by 24 coloured block drawn to the left of the title.
        tOne.setPreferredSize(new Dimension(12, 24));
        tOne.setBackground(RJHorcGuide.TOCLR.getColor());
        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(RJHorcGuide.Script_TopTiltleColor.getColor());
        topTitle.setText(RJHorcGuide.DialogScrFileOpe.getGuidance());
        m_CenterPnl.setOpaque(false);
        // Null layout, so the trace and script frames are placed only by their own setBounds
        // values.
        m_CenterPnl.setLayout(null);
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        // Preferred height 80 reserves the south strip where the Close button is set at (280,8).
        m_BtnPnl.setPreferredSize(new Dimension(220, 80));

        jPan_traceBtns.add(jBtn_traceDL, null);

        jPan_scriptUL.add(jBtn_scriptUL, null);
        jPan_scriptDEL.add(jScrPan_script, null);
        jPan_scriptDEL.add(jBtn_scriptDEL, null);

        jPan_scriptBtns.add(jPan_scriptUL, null);
        jPan_scriptBtns.add(jPan_scriptDEL, null);

        //===============================================================================
        //フレームを組み立てる
        m_TitlePnl.add(tOne,BorderLayout.WEST);
        m_TitlePnl.add(topTitle,BorderLayout.CENTER);
        m_CenterPnl.add(jPan_traceBtns);
        m_CenterPnl.add(jPan_scriptBtns);
        m_BtnPnl.add(jBtn_close);

        // Title on top, the absolutely placed frames in the centre, and the Close strip at the
        // bottom of the BorderLayout.
        this.add(m_TitlePnl,BorderLayout.NORTH);
        this.add(m_CenterPnl,BorderLayout.CENTER);
        this.add(m_BtnPnl,BorderLayout.SOUTH);

    }

    //====================================================================================
    // ボタンの有効/無効のセット
    private void setBtnStatus(boolean btnStatus) {
        // Trace download and Close always follow btnStatus.
        jBtn_traceDL.setEnabled(btnStatus);
        jBtn_close.setEnabled(btnStatus);
        // Upload and delete follow btnStatus only when btnflg allowed them at construction;
        // otherwise they are forced off on every call.
        if (btnflg) {
            jBtn_scriptUL.setEnabled(btnStatus);
            jBtn_scriptDEL.setEnabled(btnStatus);
        } else {
            jBtn_scriptUL.setEnabled(false);
            jBtn_scriptDEL.setEnabled(false);
        }
        return;
    }
    //====================================================================================
    //文字列のテキストフィールド補正
    public String replaceString(String str,String rpm){
        // Only the first "%s" is replaced; for example "Save %s?" with "trace" becomes "Save
        // trace?", and a text without "%s" comes back unchanged.
        int index = str.indexOf("%s");
        if(index != -1){
            String sl = str.substring(0, index);
            String ll = str.substring(index+2);
            str = sl + rpm + ll;
        }
        return str;
    }
    //======================================================================================
    //   圧縮ファイル(.tgz)の拡張子フィルタクラス
    //======================================================================================
    private static class TraceFileFilter extends FileFilter{
        //-----------------------------------------------------------------------
        //  メンバ変数
        //-----------------------------------------------------------------------
        private final RJHorcScriptFileOpePanel parentPanel;
        //-----------------------------------------------------------------------
        //  コンストラクタ
        //-----------------------------------------------------------------------
        private TraceFileFilter(RJHorcScriptFileOpePanel panel){
            this.parentPanel = panel;
        }

        //=======================================================================================
        //  ファイル形式受付判定
        //    ディレクトリ、又は「****.tgz」形式のファイルか判定する。
        //  in  f  対象ファイル
        //  ret    true : 受け入れファイル
        //         false: 受け入れ以外のファイル
        //=======================================================================================
        public boolean accept(File f)
         {
            // Directories pass so the user can move through folders; the name test is
            // case-insensitive, so both "a.tgz" and "A.TGZ" are listed.
            return f.isDirectory() || f.getName().toLowerCase().endsWith(".tgz");
         }


        //=======================================================================================
        //  ファイル種類判定文字列の取得処理
        //  ret    ファイルフィルタ説明文字列
        //=======================================================================================
        public String getDescription()
         {
            // Text shown in the chooser's file-type box; with the accept-all filter turned off it
            // is the only choice offered.
            return "TGZ file(*.tgz)";
         }
        }//< 圧縮ファイルフィルタクラス end
    //===========================================================================
    //  既存ファイルの上書き可否判定
    //===========================================================================
    public boolean checkOverwriteFile(File file) {
        // A file that does not exist needs no question and is accepted at once.
        if ( file.exists() == false ) {return true;} // 存在しないので上書きしない→問題なし

        // 既に対象ファイルが存在する場合は上書き可否表示
        Object[] chkStr = {RJHorcGuide.cmdYes.getGuidance(),RJHorcGuide.cmdNo.getGuidance()};
        // Asks Yes or No with No preselected; only index 0 (Yes) allows the overwrite, and any
        // other result returns false.
        if (RJComDialog.show(RJHorcScriptFileOpePanel.this, super.getMsg(6010, 59013),
                0, chkStr, chkStr[1]) != 0) {
            return false;
        }
        return true;
    }
    //===========================================================================
    // トレース保存処理
    //===========================================================================
    private boolean saveTGZFile(int TRCType, File file) {
        // 依頼ファイルID用
        ArrayList fileLst = new ArrayList();
        // Trace type 513 requests ERROREX_PATH and 514 requests MACROEX_PATH; any other type sends
        // nothing and returns false.
        switch ( TRCType ) {
            // エラーストレース
            case 513 :
                fileLst.add(new String(ERROREX_PATH));
                break;
            // MacroIストレース
            case 514 :
                fileLst.add(new String(MACROEX_PATH));
                break;
            default :
                return false;
        }
        // The remote trace path is the only entry in the request list; the local target is split
        // into its folder and file name for the transfer call.
        String filePath = file.getParent(); //ファイル保存を行うパス名

        // パスを分離する文字の自動補間．
        if ( filePath.lastIndexOf(System.getProperty ("file.separator")) != (filePath.length()-1) ) {
            // Adds the platform separator when the folder does not already end with one, e.g.
            // "C:\work" becomes "C:\work\", so the folder passed on always ends in a separator.
            filePath = filePath.concat(System.getProperty ("file.separator"));
        }
        String fileName = file.getName();  //保存を行うファイル名

        System.out.println(sTRCKey + " , saveTGZFile, waitCtl.");
        // The progress display is closed in finally, so an exception from waitCtl, the transfer
        // request or waitDC still removes it before leaving the method.
        try {
            //進捗ダイアログ表示
            openProgress();
            super.waitCtl();
            // ファイル転送要求
            m_DataControl.getCmnSvpFileTransfer(fileLst, filePath, fileName, 1, 0);
            // 待ち合わせ処理
            super.getDataCtl().waitDC();
        } finally {
            closeProgress();
        }

        System.out.println(sTRCKey + " , saveTGZFile, getEndData.");
        // The first entry of the end status is the code that signals failure when nonzero; the
        // first and second entries together select the message via getMsg.
        ArrayList cMsg = super.getDataCtl().getEndStatus();
        if(((Integer)cMsg.get(0)).intValue()!=0){
            // メッセージ設定
            RJDataMsg msgEndInf = null;
            msgEndInf = getMsg((Integer)cMsg.get(0), (Integer)cMsg.get(1));
            // メッセージ表示
            Object buttle[] = {RJHorcGuide.cmdOK.getGuidance()};
            RJComDialog.show(RJHorcScriptFileOpePanel.this, msgEndInf, 0, buttle, buttle[0]);
            // When getEndMngSts gives a nonzero value for the message level, the dialog is closed,
            // pane learns of the abnormal end through paramSetEnd(false), and endRequest finishes
            // with that level; otherwise only the message is shown.
            if(getEndMngSts(msgEndInf.getErrorLevel()) != 0) { //エラーレベル判定
                optPane.dispose();
                pane.paramSetEnd(false);
                System.out.println(sTRCKey + ", saveTGZFile, Close Dialog1");
                putLog(sTRCKey, "saveTGZFile", "Close Dialog1", 0);
                endRequest(msgEndInf.getErrorLevel());
            }
            // Either way a failed transfer returns false, which stops the download handler before
            // the next trace is asked for.
            return false;
        }

        return true;
    }
    //===========================================================================
    // ファイル保存ダイアログ
    //===========================================================================
    private File getTGZFileName(int TRCType){
        File fRet = null;
        // ファイルダイアログの初期設定
        JFileChooser boxFile = new JFileChooser();
        // Save dialog that lists only folders and .tgz files, since the accept-all filter is
        // removed two lines below.
        boxFile.setDialogType(JFileChooser.SAVE_DIALOG);  //保存ダイアログとして使用
        boxFile.setFileSelectionMode(JFileChooser.FILES_ONLY); //ファイルのみ選択可能
        boxFile.addChoosableFileFilter(new TraceFileFilter(this)); //デフォルト以外の拡張子リストを定義
        boxFile.setAcceptAllFileFilterUsed(false);  //全ての拡張子を受け入れ不可に設定

        // ダイアログのタイトルを設定
        switch ( TRCType ) {
           case 513 : //Errorストレース
               boxFile.setDialogTitle(RJHorcGuide.ScrErrorSaveTitle.getGuidance());
               break;
           case 514 : //MacroIストレース
               boxFile.setDialogTitle(RJHorcGuide.ScrMacroSaveTitle.getGuidance());
               break;
           default :
             return null;
        }

        // ファイル保存ダイアログを表示し、ファイル名を取得
        int option = boxFile.showSaveDialog(this);
        // 選択されたファイルを取得
        File selFile = boxFile.getSelectedFile();

        // ファイルが選択された、かつファイル選択ダイアログで「OK」ボタンが押された場合
        if ( selFile != null && option == JFileChooser.APPROVE_OPTION ){
            String filename = selFile.getName();
            // tgz拡張子が無い場合は付加する
            if ( !filename.toLowerCase().endsWith(TGZ_EXTENSION) ) {
                // ファイル名をセット
                filename += TGZ_EXTENSION;
                fRet= new File(selFile.getParentFile(), filename);
            } else {
                fRet = selFile;
            }
            // 既存ファイルチェック
            if (! checkOverwriteFile(fRet)) { //既にファイルが存在するときの処理=> Yes:上書き　No:保存処理を中断
               fRet = null;
            }
        }
        // Brings this panel's top window back to the front after the chooser closes, on every path
        // including cancel.
        RJComUty.getTopWindow(RJHorcScriptFileOpePanel.this).toFront();
        return fRet;
    }

    //====================================================================
    //  トレースダウンロードボタン押下処理
    //====================================================================
    private void jBtn_traceDL_actionPerformed(ActionEvent e) {
        try {
            // Locks the panel before the first dialog; the finally block unlocks it on every
            // return below.
            setDlgLockStatus(true);

            File selFile = null;    //保存するファイル情報保持
            // トレースのダウンロード確認ダイアログ
            Object[] optstr = {RJHorcGuide.cmdYes.getGuidance(),RJHorcGuide.cmdNo.getGuidance()};
            RJDataMsg msgDlInf = super.getMsg(6010, 59011);
            // The message text is taken out as a string so replaceString can put the trace name
            // into its "%s".
            String strMsg = msgDlInf.getMessage();    //一度メッセージを文字列として保持

            // 保存確認
            if(RJComDialog.show(RJHorcScriptFileOpePanel.this, replaceString(strMsg,RJHorcGuide.MsgTrace.getGuidance()),
                    0,
                    msgDlInf.getIconClass(), optstr, optstr[1]) != 0){
                // The confirmation defaults to No; any answer other than the first button (Yes)
                // stops here without a file dialog.
                return;
            }
            // MacroIストレース
            // 保存するファイル名取得
            selFile = getTGZFileName(514);
            if ( selFile == null ) {  //戻り値無しは中断処理
                return;
            }
            // トレース保存
            if ( saveTGZFile(514, selFile) != true ) {
                return;
            }
            // Errorストレース
            // 保存するファイル名取得
            selFile = getTGZFileName(513);
            if ( selFile == null ) {  //戻り値無しは中断処理
                return;
            }
            // トレース保存
            if ( saveTGZFile(513, selFile) != true ) {
                return;
            }

            // putApplyMSG(null) is reached only after both traces were saved successfully.
            putApplyMSG(null);

        } catch (Exception err){
            // Exceptions are printed to the console and not shown to the user; the finally block
            // still unlocks the panel.
            err.printStackTrace();
        } finally {
            setDlgLockStatus(false);
        }
    }

    //======================================================================================
    //   スクリプトファイル(.spt)の拡張子フィルタクラス
    //======================================================================================
    private static class ScriptFileFilter extends FileFilter{
        //-----------------------------------------------------------------------
        //  メンバ変数
        //-----------------------------------------------------------------------
        private final RJHorcScriptFileOpePanel parentPanel;
        //-----------------------------------------------------------------------
        //  コンストラクタ
        //-----------------------------------------------------------------------
        private ScriptFileFilter(RJHorcScriptFileOpePanel panel){
            this.parentPanel = panel;
        }

        //=======================================================================================
        //  ファイル形式受付判定
        //    ディレクトリ、又は「****.spt」形式のファイルか判定する。
        //  in  f  対象ファイル
        //  ret    true : 受け入れファイル
        //         false: 受け入れ以外のファイル
        //=======================================================================================
        public boolean accept(File f)
         {
            // Same rule as the .tgz filter, for .spt names: directories pass and the extension
            // test ignores case.
            return f.isDirectory() || f.getName().toLowerCase().endsWith(".spt");
         }


        //=======================================================================================
        //  ファイル種類判定文字列の取得処理
        //  ret    ファイルフィルタ説明文字列
        //=======================================================================================
        public String getDescription()
         {
            return "SPT file(*.spt)";
         }
        }//< スクリプトファイルフィルタクラス end

    //===========================================================================
    // 既存ファイルの上書き可否判定(アップロード時)
    //===========================================================================
    public boolean checkOverwriteUploadFile(String fName) {
        // Returns true for any name, so openClientFile reads every file the user chooses.
        return true;
    }
    /**
     * Lets the user pick one .spt file and reads it as text into svpFile; FileName and Text are
     * filled, and true returned, only when a file was chosen and read to a non-null string, while
     * a cancel returns false with no message.
     */
    public boolean openClientFile(CMNSVPFile svpFile) {
        boolean bRet = false;
        File selFile = null; //取得情報保持

        // ファイルを開くダイアログを生成
        JFileChooser boxFile = new JFileChooser();

        boxFile.setDialogType(JFileChooser.OPEN_DIALOG);  //開くダイアログとして使用
        boxFile.setFileSelectionMode(JFileChooser.FILES_ONLY); //ファイルのみ選択可能
        boxFile.addChoosableFileFilter(new ScriptFileFilter(this)); //デフォルト以外の拡張子リストを定義
        boxFile.setAcceptAllFileFilterUsed(false);  //全ての拡張子を受け入れ不可に設定
        boxFile.setDialogTitle(RJHorcGuide.ScrScrOpenTitle.getGuidance());

        // ファイルを開くダイアログを表示し、ファイル名を取得
        int option = boxFile.showOpenDialog(this);
        // 選択されたファイルを取得
        selFile = boxFile.getSelectedFile();

        // ファイルが選択された、かつファイル選択ダイアログで「開く」ボタンが押された場合
        if (( selFile != null ) && ( option == JFileChooser.APPROVE_OPTION )) {
            // 既存ファイルチェック
            if (checkOverwriteUploadFile(selFile.getName()) == true) {

                RJClientFileAccess clientFile = new RJClientFileAccess(selFile);
                // ファイル内容取得
                String str=clientFile.getStringFromFile();

                // A null string means the read failed; the client file object's last error code
                // then selects the message shown, with 10 as the first code.
                if ( str != null ) {
                    svpFile.FileName = selFile.getName();
                    svpFile.Text = str;
                    bRet = true;
                } else {
                    Object[] optstr = {RJHorcGuide.cmdOK.getGuidance()};
                    // クライアントファイル読み込みエラー
                    RJComDialog.show(RJHorcScriptFileOpePanel.this, super.getMsg(10, clientFile.getLastError()),
                                     0, optstr, optstr[0]);
                }
            }
        }
        // Restores the top window to the front on every path, as getTGZFileName does.
        RJComUty.getTopWindow(RJHorcScriptFileOpePanel.this).toFront();
        return bRet;
    }
    //===========================================================================
    //  保守Apply処理
    //===========================================================================
    public boolean apply() {
        // Sends the object last given to the data control with setObject, waits for it, and
        // returns true only when the first end-status code is 0; on false, msgErrInf always holds
        // a message for endRecoverEnd.
        boolean bRet = false;
        msgErrInf = null;
        Object button[] = {RJHorcGuide.cmdOK.getGuidance()};
        // When chkSts fails nothing is sent; the message is shown here and kept in msgErrInf.
        if( super.chkSts() == false ){
            msgErrInf = super.getMsg(6010, 5030);
            RJComDialog.show(RJHorcScriptFileOpePanel.this, msgErrInf,
                             0, button, button[0]);
            return bRet;
        }
        System.out.println(sTRCKey + ", apply-1, waitCtl.");
        super.waitCtl();
        // If Apply2Start refuses the request, its message is shown and nothing is waited for.
        if(super.getDataCtl().Apply2Start() != true) {
            msgErrInf = super.getMsg(6010, 7301);
            RJComDialog.show(RJHorcScriptFileOpePanel.this, msgErrInf,
                             0, button, button[0]);
            return bRet;
        }
        // The started apply is waited for with waitDC, and waitCtl is called again before the end
        // status is read.
        super.getDataCtl().waitDC();
        System.out.println(sTRCKey + ", apply, getEndData.");
        System.out.println(sTRCKey + ", apply-2, waitCtl.");
        super.waitCtl();

        ArrayList stsInf = super.getDataCtl().getEndStatus();
        // A nonzero first code means failure; the first and second codes select the message stored
        // in msgErrInf.
        if(((Integer)stsInf.get(0)).intValue() != 0){
            Integer resultM = (Integer)stsInf.get(0);
            Integer resultS = (Integer)stsInf.get(1);
            msgErrInf = super.getMsg(resultM, resultS);
        } else {
            bRet = true;
        }

        if( (false == bRet) && (null != msgErrInf)) {
            // Level 9 messages are not shown here because endRecoverEnd shows them itself with an
            // OK and Cancel choice; other levels are converted by RJRmcpErrMsgChg and shown with
            // the message's icon.
            if (msgErrInf.getErrorLevel() != 9){
                RJRmcpErrMsgChg rjRmcpErrMsg = new RJRmcpErrMsgChg(super.getRmcpDataCtl());
                    String msg = rjRmcpErrMsg.chgRmcpErrMsg(msgErrInf);  //RMCPエラーコードの変換
                    RJComDialog.show(RJHorcScriptFileOpePanel.this, msg, 0,
                            msgErrInf.getIconClass(), button, button[0]);
                   msg = null;
            }
        }
        return bRet;
    }
    //=================================================================================
    // Applyエラー処理及び異常、正常終了処理
    //=================================================================================
    public boolean endRecoverEnd() {
        // メッセージ表示＆エラーレベル設定
        int errLevel = msgErrInf.getErrorLevel();  //エラー内容(エラーレベル)を取得
        // Decides after a failed apply whether the dialog may stay open: true means continue,
        // false makes the caller dispose the dialog and call paramSetEnd(false); it reads
        // msgErrInf, so it must only follow an apply that returned false.
        boolean retSts = false; //戻り値の定義
        // エラー処理
        if(super.getEndMngSts(errLevel) != 0) { //エラーレベル判定
            System.out.println(sTRCKey + " , endRecoverEnd(), AbEnd!! errLevel = " + errLevel);
            // For level 9 the user chooses: OK keeps level 9, while Cancel or any other answer
            // changes it to 7 before endRequest.
            if (errLevel == 9){
                Object[] optstr = {RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
                if(RJComDialog.show(RJHorcScriptFileOpePanel.this, msgErrInf,
                        0, optstr, optstr[0]) != 0){ //0=>OK 1=>キャンセル
                    errLevel = 7; //キャンセル時は処理中止の依頼
                }
            }
            // 依頼処理の終了
            if(super.endRequest(errLevel,0) != 0) {
                retSts = true;
            } else {
                retSts = false;
            }
        } else {
            System.out.println(sTRCKey + " , endRecoverEnd(), End!!" + "errLevel = " + errLevel);
            super.endRequest(errLevel);
            retSts = true;
        }
        return retSts;
    }

    //===========================================================================
    // スクリプトファイルリスト取得処理
    //===========================================================================
    public boolean getScriptFileSrv() {
        // Shows progress only around waitCtl and waitDC, closing it in finally, then returns
        // whatever checkEndStatus reports for the finished wait.
        System.out.println(sTRCKey + " , getScriptFileListSrv, waitCtl.");
        //進捗ダイアログ表示
        try {
            openProgress();

            super.waitCtl();

            // 待ち合わせ処理
            super.getDataCtl().waitDC();
        } finally {
            closeProgress();
        }
        System.out.println(sTRCKey + " , getScriptFileListSrv, getEndData.");
        return checkEndStatus();
    }

    //====================================================================
    //  スクリプトアップロードボタン押下処理
    //====================================================================
    private void jBtn_scriptUL_actionPerformed(ActionEvent e) {
        try {
            setDlgLockStatus(true);

            // ファイルアップロード要求
            CMNSVPFile svpFile = new CMNSVPFile();
            // FileID 516 with Sequence 0 is the request this panel sends for upload; delete sends
            // the same FileID with Sequence 2.
            svpFile.FileID = 516;
            svpFile.Sequence = 0;

            // Text size and name length are checked only after the file has been read into
            // svpFile.
            if(openClientFile(svpFile)) {
                Object[] optstr = {RJHorcGuide.cmdOK.getGuidance()};
                // テキストサイズ上限チェック
                if (svpFile.Text.length() > MAX_TEXTSIZE_SCRIPT) {
                    RJComDialog.show(RJHorcScriptFileOpePanel.this, super.getMsg(RJRmcpGuide.getMsgBui(), 56540),
                            0, optstr, optstr[0]);
                    return;
                }
                // ファイル名長チェック
                if (svpFile.FileName.length() > 32) {
                    // A file name longer than 32 characters also ends the upload before sending,
                    // without a message dialog.
                    return;
                }
            } else {
                // When no file was chosen or it could not be read, the handler returns without
                // sending anything.
                super.getMsg(RJRmcpGuide.getMsgBui(), 69037);
                return;
            }

            putLog(sTRCKey, "jBtn_scriptUL()","<Start> ScriptFile Upload", 0);
            System.out.println(sTRCKey + " , jBtn_scriptUL(), ScriptFile Upload");

            // ファイルアップロード：Data control にパラメータセット、Applyにより更新処理開始
            super.waitCtl();
            // waitCtl runs first, then the file is handed to the data control, and apply sends it.
            super.getDataCtl().setObject(svpFile);
            // If apply fails but endRecoverEnd allows continuing, the flow still falls through to
            // the list refresh below.
            if (apply() != true) {
                if (endRecoverEnd() != true) {  //継続終了(中断)時
                    optPane.dispose();
                    pane.paramSetEnd(false);
                    System.out.println(sTRCKey + ", jBtn_scriptUL(), Close Dialog1");
                    putLog(sTRCKey, "jBtn_scriptUL()", "Close Dialog1", 0);
                    return;
                }
            }
            // ASCIIファイルリスト取得
            if (getScriptFileSrv() != true) {
                if (postProcess(0) != 0) {
                    optPane.dispose();
                    pane.paramSetEnd(false);
                    System.out.println(sTRCKey + ", jBtn_scriptUL(), Close Dialog2");
                    putLog(sTRCKey, "jBtn_scriptUL()", "Close Dialog2", 0);
                }
            }
            return;
        } catch (Exception err){
            err.printStackTrace();
        } finally {
            setDlgLockStatus(false);
        }
    }
    //====================================================================
    //  閉じるボタン押下処理
    //====================================================================
    private void jBtn_close_actionPerformed(ActionEvent e) {
         // Disposes the dialog and then tells pane through paramSetEnd(true) that it ended
         // normally; this button is disabled while an operation runs.
         putLog(sTRCKey,"[Close]","<<Start>> Select Close button",0);
         optPane.dispose();
        pane.paramSetEnd(true);

        putLog(sTRCKey,"[Close]","((End)) Select Close button",0);
    }

    //---------------------------------------------------------------------------------------
    // ウィンドウの「X」（閉じるボタン）をクリックした時の後処理
    //---------------------------------------------------------------------------------------
    final void closeOperation(WindowEvent we) {
        // Called by the window listener added in jbInit when the dialog's X is pressed.
        System.out.print("x button was selected.\n");
        // While opeflg is set an operation is running, so the X press is ignored and the dialog
        // stays open.
        if (!opeflg) {
            putLog(sTRCKey,"[Close]","<<Start>> Select X button",0);
            optPane.dispose();
            // Like the Close button, this notifies the owning panel through pane.paramSetEnd.
            pane.paramSetEnd(true);
            putLog(sTRCKey,"[Close]","((End)) Select X button",0);
        }
    }

    //====================================================================
    //  スクリプト削除ボタン押下処理
    //====================================================================
    private void jBtn_scriptDEL_actionPerformed(ActionEvent e) {
        try {
            setDlgLockStatus(true);

            boolean bResult = true;  // 一連の処理を行う際の判定条件
            Object lstStr[] = null;
            // Values of all selected rows in list order; their toString values become the remote
            // file names to delete.
            lstStr = jLst_script.getSelectedValues();

            // 選択値チェック
            if (lstStr.length == 0) {
               Object[] optstr = {RJHorcGuide.cmdOK.getGuidance()};
               RJComDialog.show(RJHorcScriptFileOpePanel.this, super.getMsg(RJRmcpGuide.getMsgBui(), 69038),
                                0, optstr, optstr[0]);
               return;
            }

            Object[] chkStr = {RJHorcGuide.cmdOK.getGuidance(),RJHorcGuide.cmdCancel.getGuidance()};
            // OK or Cancel with Cancel preselected; any answer other than OK logs "Cancel" and
            // returns.
            if (RJComDialog.show(RJHorcScriptFileOpePanel.this, super.getMsg(RJRmcpGuide.getMsgBui(), 69039),
                    0, chkStr, chkStr[1]) != 0) {
                putLog(sTRCKey, "jBtn_scriptDEL()","Cancel", 0);
                System.out.println(sTRCKey + " , jBtn_scriptDEL(), ScriptFile Delete");
                return;
            }

            putLog(sTRCKey, "jBtn_scriptDEL()","<Start> ScriptFile Delete", 0);
            System.out.println(sTRCKey + " , jBtn_scriptDEL(), ScriptFile Delete");

            // ファイル削除要求
            for(int i=0; i<lstStr.length; i++) {
                CMNSVPFile svpFile = new CMNSVPFile();
                svpFile.FileID = 516;
                svpFile.Sequence = 2;
                svpFile.FileName = lstStr[i].toString();
                // パネルからコントローラに値設定
                super.waitCtl();
                super.getDataCtl().setObject(svpFile);
                if (apply() != true) {
                    bResult = false;
                    break;
                }
            }
            // endRecoverEnd runs once, for the failure that stopped the loop, using the message
            // apply left in msgErrInf.
            if (bResult == false ) {
                if (endRecoverEnd() != true) {  //継続終了(中断)時
                    optPane.dispose();
                    pane.paramSetEnd(false);
                    System.out.println(sTRCKey + ", jBtn_scriptDEL(), Close Dialog1");
                    putLog(sTRCKey, "jBtn_scriptDEL()", "Close Dialog1", 0);
                    return;
                }
            }

            // ASCIIファイルリスト取得
            if (getScriptFileSrv() != true) {
                if (postProcess(0) != 0) {
                    optPane.dispose();
                    pane.paramSetEnd(false);
                    System.out.println(sTRCKey + ", jBtn_scriptDEL(), Close Dialog2");
                    putLog(sTRCKey, "jBtn_scriptDEL()", "Close Dialog2", 0);
                    return;
                }
            }
            putLog(sTRCKey, "jBtn_scriptDEL()","<End> ScriptFile Delete", 0);
            System.out.println(sTRCKey + " , jBtn_scriptDEL(), ScriptFile Delete End");
        } catch (Exception err){
            err.printStackTrace();
        } finally {
            setDlgLockStatus(false);
        }
    }

    /**
     * Enters and leaves the busy state in mirror order: on entry the flag is raised before buttons
     * are disabled and progress shown; on leaving, progress closes and buttons are enabled before
     * the flag drops, so opeflg stays true until the buttons are usable again.
     */
    private void setDlgLockStatus(boolean on) {
        if (on) {
            opeflg = true;
            setBtnStatus(false);
            openProgress();
        } else {
            closeProgress();
            setBtnStatus(true);
            opeflg = false;
        }
    }
}//<コンパネ継承end
