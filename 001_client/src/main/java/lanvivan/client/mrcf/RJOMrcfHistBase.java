/*
 * Builds the history tab: an SI history panel sits above a bottom area, and the history is fetched
 * again each time the tab is shown. When DataCtrl.data.isHM() is true, the bottom area holds only
 * the Thin Image panel; otherwise it holds a tab pane with the other-history and Thin Image
 * panels. showPanel clears the preset data, resets all three combo indexes to 0 and calls
 * renewHistData. renewHistData asks dataCtrl for history using each panel's index, redraws, and
 * warns when refresh times differ from the backup copy. refFlg follows the modify state.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.serverux.dataimpl.MRCFgetHistInf;

/**
 *  履歴表示パネルを表す。
 *
 */
public class RJOMrcfHistBase extends RJMrcfTabPanel implements RJMrcfMacro{
   
	//################################
	//#			フィールド
	//################################
	
	/** 参照可否 */
	boolean					refFlg 			= false;
	
	/** パネル処理のスレッド処理の戻り */
	boolean             	bThreadRet 		= true;	

	/** データ制御 */
	RJOMrcfGetData 			dataCtrl 		= null;
    
    //################################
	//#			パネル
	//################################
	
    // ＳＩログ情報
    RJMrcfHistoryMain 		siHist 			= null;
    
    // その他ログ情報
    RJMrcfHistoryMain		otherHist		= null;
    
    //ThinImage履歴表示パネル
    RJMrcfHistoryMain		m_TiHist		= null;
    
    // 画面分割のためのペイン
    JSplitPane				m_Splitter		= new JSplitPane();
    
    // その他の履歴表示のタブ
    JTabbedPane 	m_OtherHistTab	= new JTabbedPane();
	/**
	 * Window-information entries whose guidance text becomes the two tab titles; they are filled
	 * in initThisPnl, with the literal strings passed as defaults.
	 */
	RJDataWndInf 	QS_HIST_TAB_TITLE = null;
	RJDataWndInf 	TI_HIST_TAB_TITLE = null;
	
    /**
     *  コンストラクタ。
     * 
     *  @param  dataCtrl	データ制御
     */
	public RJOMrcfHistBase(RJOMrcfGetData dataCtrl) {
		super(dataCtrl);
    	// Stored before initThisPnl runs, because initThisPnl reads this field.
    	this.dataCtrl = dataCtrl;
    	// Created here rather than in initThisPnl, which only configures this panel and relies on
    	// it already existing.
    	m_TiHist = new RJMrcfTiHistPnl(this.dataCtrl);
        initThisPnl();
    }
    
    /**
     * パネルを初期化する。
     */
    void initThisPnl() {
		// Read once; it decides which component becomes the bottom half of the splitter.
		boolean bHm = DataCtrl.data.isHM();
    	// ＳＩ履歴パネル
		siHist =  new RJMrcfHistoryMain(dataCtrl.getDataControl(), dataCtrl);
		
		// The same steps are applied to each of the three panels: zero outer border, button panel
		// removed, and a 4-pixel border on the inner history panel.
		siHist.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		// ボタンを隠す
		siHist.m_HistMain.remove(siHist.m_ButtonPnl);
		siHist.m_HistMain.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		
		// その他履歴パネル
		otherHist = new RJMrcfQsHistPnl(dataCtrl);
		//履歴タブの設定
		otherHist.setPreferredSize(new Dimension(800, 300));
		otherHist.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		//ボタンを隠す
		otherHist.m_HistMain.remove(otherHist.m_ButtonPnl);
		otherHist.m_HistMain.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
//		Thin_Image履歴パネル初期化
		m_TiHist.setPreferredSize(new Dimension(800, 300));
		m_TiHist.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
		//ボタンを隠す
		m_TiHist.m_HistMain.remove(m_TiHist.m_ButtonPnl);
		m_TiHist.m_HistMain.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		// 画面分割ペイン
		m_Splitter.setDividerSize(4);
		m_Splitter.setOrientation(JSplitPane.VERTICAL_SPLIT);
		// The divider starts 280 pixels from the top, so the SI panel gets that height at first.
		m_Splitter.setDividerLocation(280);
		m_Splitter.setOpaque(false);
		//タブのタイトル文字定義名称
		QS_HIST_TAB_TITLE = RJCom.getWinInf(DataCtrl.data,"QS", "QS_TAB_POOL","C.O.W. Snapshot", Color.BLACK);
    	TI_HIST_TAB_TITLE = RJCom.getWinInf(DataCtrl.data, "TI", "TI_TAB_TITLE","Thin Image", Color.BLACK);
		//文字列はリソースファイルから取得
		m_OtherHistTab.addTab(QS_HIST_TAB_TITLE.getGuidance(), otherHist);
		// Both tabs are added even in the HM case.
		m_OtherHistTab.addTab(TI_HIST_TAB_TITLE.getGuidance(), m_TiHist);
		m_Splitter.add(siHist, JSplitPane.TOP);
		// In the HM case, m_TiHist is placed in the splitter directly, which moves it out of the
		// tab pane, since a Swing component has a single parent; the tab pane itself is then never
		// shown.
		if (bHm) {
			m_Splitter.add(m_TiHist, JSplitPane.BOTTOM);
		} else {
			m_Splitter.add(m_OtherHistTab, JSplitPane.BOTTOM);
		}
		// パネル設定
		setOpaque(true);
		setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		// The background colour comes from the data control's shared colour setting.
		setBackground(dataCtrl.OMR_COM_ESP_CLR.getColor());
		setLayout(new BorderLayout());
		add(m_Splitter, BorderLayout.CENTER);
    }
    
    /**
     *  状態をチェックする。<br>
     *  
     *  <p>
     *          基底の判定が偽でも、プリセットデータがあれば真とする。
     *  
     *  @return		チェック結果
     */
    public boolean chkSts() {
    	boolean bRet = super.chkSts();
    	// A false result from the base check is overridden only by a non-null, non-empty preset
    	// list: a null or empty list keeps false, and a single entry turns it into true.
    	if (!bRet) {
    		ArrayList presetData = dataCtrl.getPresetData();
    		if (presetData != null && presetData.size() != 0) {
    			bRet = true;
    		}
    	}
    	return bRet;
    }
   
    /**
     *  変更状態を設定する。<br>
     *  
     *  <p>
     *          参照可否フラグも合わせて設定する。
     *  
     *  @param  isModify    変更フラグ
     *  @return		true(設定した)、false(設定しなかった)
     */
    public boolean setModify(boolean isModify) {
    	boolean bRet = false;
    	// refFlg changes only when the base class accepted the change; otherwise refFlg keeps its
    	// old value and false is returned.
    	if (super.setModify(isModify)) {
    		if (isModify) {
    			refFlg = true;
    		} else {
    			refFlg = false;
    		}
    		bRet = true;
    	}
    	
        return bRet;
    }
    
    /**
     * 遷移時に呼ばれる。<br>
     * 
     * <p>
     * 派生クラスの相互作用用メソッド。遷移をおこす前に必ず呼ばれる。
     * 派生クラスで実装されなければ意味がない。<br>
     * 
     * @param	isCall	true(呼び出し)、false(戻り)
     * @return		true(可能)、false(不可)
     */
	@Override
	public boolean showPanel(boolean isCall) {
    	// レプリケーションデータ削除
		dataCtrl.deleteAllPresetData();
		//履歴コンボのインデックスをリセット
		siHist.iSelIdx = 0;
		otherHist.iSelIdx = 0;
		m_TiHist.iSelIdx = 0;
		// The result of showPanel is simply whether the renewal with kind 1 succeeded.
		return renewHistData((short) 1);
    }

    
    /**
     * 更新処理の終了時に待ちダイアログを消し、再描画を行う。
     */
    void 						redrawProcess() {
    	
    	putLog("[HOMRCF]", "[HistMain]", "Renew process start.", 0);
        // 待ちダイアログを消す
    	dataCtrl.endWaitDlg();
    	
    	// 再描画
    	if (bThreadRet) {
    		// bThreadRet starts as true and is not changed here, so the redraw runs unless some
    		// other code clears the flag.
    		initDisplay();
    	}

    	// 全体パネルを有効にする
        setEnabledTopFrame(true);

    	putLog("[HOMRCF]", "[HistMain]", "Renew process end.", 0);
    }
    
    /**
     * 再描画を行う。
     */
    void 						initDisplay() {    	
    	// The SI panel is always redrawn. With start kind 0, only the other-history panel is
    	// added. With any other kind, the Thin Image panel is always redrawn, and the
    	// other-history panel is redrawn only outside HM.
    	siHist.initDisplay();
    	
		// 起動種別による分岐処理
    	if(dataCtrl.getStartKind() == 0){
    		otherHist.initDisplay();
    	}else{
    		// HMの場合は除外
			
			if (!dataCtrl.data.isHM()) {
				otherHist.initDisplay();
			}
			
    		m_TiHist.initDisplay();
    	}
    }
    
    /**
     * 破棄処理を行う。
     */
    public void                 rmvObj() {
        // The base class is released first, then each of the three history panels.
        super.rmvObj();
        siHist.rmvObj();
        otherHist.rmvObj();
        m_TiHist.rmvObj();
    }
    
    
    /**
     * 履歴情報を更新する
     * 履歴取得時に動作
     */
    public boolean renewHistData(short HistKind) {
    	
        boolean     bRet 	= true;
        RJDataMsg	retMsg 	= null;
        
        try {
            // ボタンを非活性。
            setEnabledTopFrame(false);
            
            // 履歴情報を取得
            if (dataCtrl.getHistoryInf((short)siHist.getHistIdx(), (short)otherHist.getHistIdx(), (short)m_TiHist.getHistIdx(), HistKind)) {
            		//再描画の処理
            		initDisplay();
            		
            		// 変更日時比較
            		if (!isSameRenewTime()) {
            			// A differing refresh time only shows message 66102 with an OK button;
            			// bRet stays true.
            			retMsg 	= getMsg(RJOMrcfGetData.MSG_FUNC, 66102);
                		RJComDialog.show(this, retMsg, 0, DataCtrl.oOk, DataCtrl.oOk[0]);
            		}
            }
            
            // ボタンを活性。
            setEnabledTopFrame(true);
        }
        catch (RJSiException siEx) {
        	// 情報または再表示を促す
        	retMsg = getMsg(siEx.getIPart(), siEx.getIErrCode());
        	// On this path the top frame is not re-enabled here. endRequest and setEnabledPanel
        	// decide what to do from the message's error level.
        	RJComDialog.show(this, retMsg, 0, DataCtrl.oOk, DataCtrl.oOk[0]);
        	endRequest(retMsg.getErrorLevel());
			setEnabledPanel(retMsg.getErrorLevel());
        	bRet = false;
        }
        catch (Exception ex) {
        	ex.printStackTrace();
        	// Any other exception is handed to the data control's common handler, then the top
        	// frame is re-enabled and false is returned.
        	dataCtrl.ExceptionProcess(this);
        	// ボタンを活性。
            setEnabledTopFrame(true);
        	bRet = false;
        }
        
        return bRet;
    }
    
    /**
     * 前回取得時と履歴の更新日時が同じかを比較する。
     * 
     * @return		true(同じ)、false(異なる)
     */
	boolean isSameRenewTime() {
		boolean bRet = true;
        
        // Current history information and its backup copy; if either is missing, no comparison is
        // made and true is returned.
        MRCFgetHistInf	m_HistSrv 		= dataCtrl.dataSrv.m_HistSrv;
        MRCFgetHistInf 	m_HistSrv_Bak 	= dataCtrl.dataSrv.m_HistSrv_Bak;
        
        if (null == m_HistSrv || null == m_HistSrv_Bak) {
			return bRet;
		}

		// SI情報
		if (null != m_HistSrv.szHistTime) {
	        // The enclosing test already ensures the current SI time is non-null, so this branch
	        // fires only when the backup time is null. When the current SI time is null, the SI
	        // comparison is skipped entirely.
	        if (null == m_HistSrv.szHistTime || null == m_HistSrv_Bak.szHistTime) {
	        	putLog("[HOMRCF]", "[HistBase]", "isSameRenewTime:Invalid refresh time(SI)", 0);
	        	bRet = false;
	        }
	        else if (!m_HistSrv.szHistTime.equals(m_HistSrv_Bak.szHistTime)) {
	        	putLog("[HOMRCF]", "[HistBase]", "isSameRenewTime:Not same refresh time(SI)", 0);
	        	bRet = false;
	        }
		}
		
		
		// 起動種別による分岐処理
		if(dataCtrl.getStartKind() != 0){
			if (!DataCtrl.data.isHM()) {
		        if (null == m_HistSrv.szQsHistTime || null == m_HistSrv_Bak.szQsHistTime) {
		        	putLog("[HOMRCF]", "[HistBase]", "isSameRenewTime:Invalid refresh time(QS)", 0);
		        	bRet = false;
		        }
		        else if (!m_HistSrv.szQsHistTime.equals(m_HistSrv_Bak.szQsHistTime)) {
		        	putLog("[HOMRCF]", "[HistBase]", "isSameRenewTime:Not same refresh time(QS)", 0);
		        	bRet = false;
		        }
			}
			
	        if (null == m_HistSrv.szTiHistTime || null == m_HistSrv_Bak.szTiHistTime) {
	        	putLog("[HOMRCF]", "[HistBase]", "isSameRenewTime:Not same refresh time(TI)", 0);
	        	bRet = false;
	        }
	        else if (!m_HistSrv.szTiHistTime.equals(m_HistSrv_Bak.szTiHistTime)) {
	        	putLog("[HOMRCF]", "[HistBase]", "isSameRenewTime:Not same refresh time(TI)", 0);
	        	bRet = false;
	        }
			
		} else {
	        if (null == m_HistSrv.szFcHistTime || null == m_HistSrv_Bak.szFcHistTime) {
	        	putLog("[HOMRCF]", "[HistBase]", "isSameRenewTime:Invalid refresh time(FC)", 0);
	        	bRet = false;
	        }
	        else if (!m_HistSrv.szFcHistTime.equals(m_HistSrv_Bak.szFcHistTime)) {
	        	putLog("[HOMRCF]", "[HistBase]", "isSameRenewTime:Not same refresh time(FC)", 0);
	        	bRet = false;
	        }
		}
		
		// Every applicable check runs even after a mismatch, so each difference is logged; one
		// mismatch is enough to return false.
		return bRet;
	}
    
}
