/*
 * Builds and shows a modal dialog holding the cache detail panel for a list of CLPR data, centered
 * over the frame that contains the on-demand panel. The constructor stores the panel, list and
 * guidance before initInstance builds the content, packs it and shows it, so the dialog is already
 * displayed when construction ends. Closing, through Close or the window close button, disposes
 * the dialog and reports to the parent panel whether a CLPR was selected.
 */
package lanvivan.client.ondemand.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.ondemand.RJOnDemandPanel;
import lanvivan.client.ondemand.RJOnDmdGuidance;

//---------------------------------------------------------------------
//
// オンデマンドキャッシュ詳細ダイアログ
//
//---------------------------------------------------------------------
public class RJOnDmdCacheDtlDialog extends RJComModalDialog {

    //-------------------------------------------------------------------
    // インスタンス変数
    //-------------------------------------------------------------------
    
    /** インスタンスを識別する文字列 */
    private static final String CLASSNAME = "RJOnDmdCacheDtlDialog";

    /** 親パネル */
   private RJOnDemandPanel  m_ParentPnl = null;
   /** ガイダンスオブジェクト */
   private RJOnDmdGuidance m_Guid = null;
   
    /** キャッシュデータリスト */
    private ArrayList m_lstData = null;
	
	
    //-------------------------------------------------------------------
    // コンストラクタ
    //-------------------------------------------------------------------
    /** RJOnDmdCacheDtlDialog のコンストラクタ<br>
     *  キャッシュ詳細ダイアログをアレンジします。<br>
     */
    public  RJOnDmdCacheDtlDialog(RJOnDemandPanel parent,String title,ArrayList lstCache, RJOnDmdGuidance guid)
    {
        // The owner is the nearest Frame above the parent panel in the component tree.
        super(
                (Frame)SwingUtilities.getAncestorOfClass(Frame.class,parent),
                title
                );
        // The fields are set before initInstance because the content panel is built from them.
        try {
            m_ParentPnl = parent;
            m_lstData = lstCache;
            m_Guid = guid;
            //---------------------
            // インスタンスの初期化
            //---------------------
            initInstance();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    
    //-------------------------------------------------------------------
    // インスタンス初期化（共通）
    //-------------------------------------------------------------------
    /** インスタンス初期化<br>
     *  インスタンスを使用可能な状態にアレンジします。<br>
     */
    private void  initInstance()
    {
        RJOnDmdCacheDtlPanel  pnlMain;				// メイン面

	    //-----------------
	    // メイン面設定
	    //-----------------
		pnlMain = new RJOnDmdCacheDtlPanel(this,m_lstData,m_Guid);
		getContentPane().add(pnlMain, null);
		
		this.setResizable(false);

		// pack sizes the dialog to its content before show, which needs that size to center the
		// dialog.
		pack();
		//---------------------
        // 全体の表示
        //---------------------
        show();
    }
    
    //-------------------------------------------------------------------
    // 表示 <h6></h6>
    //-------------------------------------------------------------------
    /** 表示<br>
     *  親クラスの処理を実行し本ダイアログの表示処理を行います。<br>
     */
    public void  show()
    {
        // 親ウィンドウの中央に配置
        setLocation(getDialogLocation());
        // The position set just above must be in place before the base show, so the dialog first
        // appears already centered.
        super.show();
    }
    
    /**
     * ダイアログの起動位置を調整します。
     * @param なし
     * @return 補正されたClient座標
     */
    private Point  getDialogLocation()
    {
        Point    oRet = null;           // 戻り値 ： 補正されたClient座標

        Window parent = this.getOwner();
        Point  point  = parent.getLocationOnScreen();
        Dimension dmParent = parent.getSize();
        Dimension dmDlg = this.getSize();
        // Offsets by half the size difference: an owner at 100,100 sized 800 by 600 and a dialog
        // of 400 by 300 give 300,250; a dialog larger than its owner gets a negative offset.
        point.x = point.x + ((dmParent.width - dmDlg.width) / 2);
        point.y = point.y + ((dmParent.height - dmDlg.height) / 2);
        oRet = new Point(point);
        return oRet;
    }

    //-------------------------------------------------------------------
    // ダイアログ終了処理
    //-------------------------------------------------------------------
    /**
     * CLPR選択時のダイアログ終了を行います。CLPRが選択された場合は、親へ値を渡します。
     */
    public void  Close(boolean bSelected)
    {
        // The dialog is disposed before the parent is told, so the parent's handling runs with
        // this dialog already closed.
        dispose();
        m_ParentPnl.dialogClose(bSelected);
    }
    
    /**
     * ウィンドウごとの処理
     * @param event ウィンドウイベント
     */
    protected void processWindowEvent(WindowEvent event){
        // A close request is handled by Close(false), meaning nothing was selected, and the base
        // class never sees it; all other window events pass through.
        if (event.getID() == WindowEvent.WINDOW_CLOSING) {
            Close(false);
        }else
            super.processWindowEvent(event);
    }
   
}
