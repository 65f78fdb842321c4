package lanvivan.client.dcr;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.Timer;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.SetPrestagingStart;

/**
 * ＤＣＲパネルを構築するクラス
 */

public class RJDCR extends RJcTabPanel{

    int FuncID = 4010;
    long m_updCacheSize = 0;                    //Set or Releaseするキャッシュのサイズ

    ArrayList                 m_ArrSetData;  // ArrayList:Set/Release

    Frame m_Topclass = null ;

    private Timer m_PrestTimer = new Timer(1000, null);

    RJComDnDTree m_DVTree = new RJComDnDTree();
    JTable m_DVTBL = new JTable();

    //  Apply Cancel ボタン

    JButton m_ApplyBtn   = new JButton();
    JButton m_CancelBtn  = new JButton();

    RJComTextField m_fromLBA = new RJComTextField((short) 2);
    RJComTextField m_toLBA = new RJComTextField((short) 2);
    RJComTextField m_fromCC = new RJComTextField((short) 2);
    RJComTextField m_fromHH = new RJComTextField((short) 2);
    RJComTextField m_toCC = new RJComTextField((short) 2);
    RJComTextField m_toHH = new RJComTextField((short) 2);

    boolean m_ModifyFlg;

    /** 終了判定スレッドクラスへの参照 */
    RJDCREndChk m_EndChk;

    /** Foreground=「Release」ボタン モデル */
    JButton    m_Release     = new JButton();
    /** Foreground=「Set」ボタン　モデル*/
    JButton    m_Set         = new JButton();

    /** プリステージ項目 */
	private JCheckBox m_PreChkBox = new JCheckBox();
    private JLabel m_ApplingLbl   = new JLabel();
    private JProgressBar m_ApplyProgBar = new JProgressBar();

    JCheckBox jCheckBox1 = new JCheckBox();

    RJDataControl m_dc = null;

    ArrayList m_DDCRS = null;

    RJDCRDataDCRLPRInf m_DDCRCLPR = null;
    
    boolean	m_TreeSetRel = false;				//存在するLDEVが全てセットされたか

    boolean m_SetDoing = false;

    boolean m_PreFlg = false;


    /**  アプライ Ｙｅｓ Ｎｏ ボタン処理 */
    void applyDCR(ActionEvent e) {
    	// Repeated clicks are ignored while m_SetDoing is true.
    	if(m_SetDoing == true)return;

    	//for no prestaging dat
    	m_DataControl.delPrestagingStart();

        m_ApplyBtn.setEnabled(false);
        m_CancelBtn.setEnabled(false);
    	System.out.println("applyDCR Start");

        System.out.println("[DCR] Presting="+m_PreChkBox.isSelected()+":Set="+chkSts());

    	// Prestaging alone runs when the box is ticked and chkSts() is false; otherwise the normal
    	// apply runs and prestaging may follow it from applyEnd.
    	if(m_PreChkBox.isSelected() == true
			&& chkSts() != true){
    		if(isPrestaging() == true){
        		if(ApplyMsg() != true){
                    m_ApplyBtn.setEnabled(true);
    	            m_CancelBtn.setEnabled(true);
        			return;
        		}else if(super.nonModifyPermit() != true){      //do not modify
            		m_ApplyBtn.setEnabled(true);
            		m_CancelBtn.setEnabled(true);
        			return;
        		}else if(prestagingApply() != true){
                    m_ApplyBtn.setEnabled(true);
    	            m_CancelBtn.setEnabled(true);
        		}
    		}else{
    			Object[] msgBtn = new Object[] {"OK"};
    			RJComDialog.show(this, getMsg(110, 5030), 0, msgBtn, msgBtn[0]);
                m_ApplyBtn.setEnabled(true);
    	        m_CancelBtn.setEnabled(true);
    		}
    	}else{
    		//APmsg
    		m_PreFlg = false;
    		// m_PreFlg records the user's Yes so applyEnd knows to start prestaging after the
    		// normal apply succeeds; it is reset at the start of each call and at the end of
    		// applyEnd.
    		if(m_PreChkBox.isSelected() == true){
	    		if(isPrestaging() == true){
	    			if(ApplyMsg() == true){
	    				m_PreFlg = true;
	    			}
	    		}
	    	}
        	
            // A non-zero result means apply did not start, so the prestaging request and the
            // buttons are restored; on success the buttons stay disabled until applyEnd.
            if(super.apply(false) != 0){
                m_DataControl.delPrestagingStart();
                m_ApplyBtn.setEnabled(true);
    	        m_CancelBtn.setEnabled(true);
            }else{
                m_ApplingLbl.setText(RJDCRgdata.DCR_DCRDOING_LBL.getGuidance());
                m_ApplingLbl.setVisible(true);
                m_ApplyProgBar.setVisible(false);
            }
    	}

    	System.out.println("applyDCR End");
    }


    /**
     * Cancel（取消）ボタン押下時の処理
     */
    void cancelDCR(ActionEvent e) {
    	System.out.println("cancelDCR Start");

    	//エラーチェック
    	if(!m_dc.IsSetOn()){
	        RJDataMsg msg = getMsg(110,5030);                    //NonApply(message)表示
	        Object[] msgBtn = new Object[]{"OK"};
	        RJComDialog.show(this, msg,
	                         0, msgBtn, msgBtn[0]);
	        return ;
    	}

        putLog("[DCR]", "[cancel]", "start",0);

        boolean rtn = cancel();
        putLog("[DCR]", "[cancel]", "rtn=" + rtn,0);

        if(rtn == true){
    		m_ArrSetData = new ArrayList();
            hiddenSomeComponents();
            super.set_RestorViewFlg(false);
    		showPanel(true);

    		Panel_Change(false);
        }
        putLog("[DCR]", "[cancel]", "end",0);
    	System.out.println("cancelDCR End");
    }

    /*
     *  指定されたObjectをnullにセットする
     */

    public void rmvObj(){
    	System.out.println("rmvObj Start");

    	// After this call the Apply and Cancel buttons are null, so any later handler that touches
    	// them throws.
    	m_ApplyBtn          = null;
    	m_CancelBtn         = null;
    	m_Topclass = null ;

    	System.out.println("rmvObj End");
    }

    /**
     * Modify（変更）時の処理
     *
     * GUIからの変更時の実処理は上位クラスに存在。
     */
   public boolean setModify(boolean para) {
        System.out.println("setModify Start");

        boolean flg = super.setModify(para);
        // The range fields are cleared and the buttons disabled only when the parent accepted the
        // change.
        if(flg == true){
            m_fromLBA.setText("");
            m_toLBA.setText("");
            m_fromCC.setText("");
            m_toCC.setText("");
            m_fromHH.setText("");
            m_toHH.setText("");
           	m_ApplyBtn.setEnabled(false);
    	    m_CancelBtn.setEnabled(false);
    	   	chgToolTip(m_ApplyBtn);
    	   	chgToolTip(m_CancelBtn);
        }

    	System.out.println("setModify End");
       	return flg;
    }

    /** 文字コードによるSETボタンの制御
     *  指定されたテキストフィールドの制御を行う
     *  対象：FromLBA,ToLBA
     */
    void opTxtField_keyPressed(KeyEvent e, JTextField sorceTF) {
    	System.out.println("opTxtField_keyPressed Start");

    	boolean tmp = false;
    	// The Set button can only be enabled when the field already holds text; chgInputChar then
    	// decides from the pressed key.
    	if(sorceTF.getText().length() > 0){
    		tmp = chgInputChar(e, m_Set);
    	}

    	m_Set.setEnabled(tmp);
      	chgToolTip(m_Set);

    	System.out.println("opTxtField_keyPressed End");

    }

    /** 文字コードによるSETボタンの制御
     *  指定されたテキストフィールドの制御を行う
     *  対象：FromCyl,FromHead,ToCyl,ToHead
     */
    void mfTxtField_keyPressed(KeyEvent e, JTextField FromCCTxt, JTextField FromHHTxt, JTextField ToCCTxt) {
    	System.out.println("mfTxtField_keyPressed Start");

    	boolean tmp = false;
    	// All three of FromCC, FromHH and ToCC must hold text; the To head field is not checked.
    	if(FromCCTxt.getText().length() > 0 && FromHHTxt.getText().length() > 0 && ToCCTxt.getText().length() > 0){
    		tmp = chgInputChar(e, m_Set);
    	}
    	m_Set.setEnabled(tmp);
      	chgToolTip(m_Set);

    	System.out.println("mfTxtField_keyPressed End");
    }

    /** 文字コードによる制御
     *  KeyTypeの判定を行い、ボタンを有効にするかを返す
     */
    private boolean chgInputChar(KeyEvent e, javax.swing.JButton tmpSource){
    	System.out.println("chgInputChar Start");

    	JTextField sorceTF = (JTextField)e.getSource();
    	boolean sts = false;

    	// Input:Bs/Delete->remaining text decides
    	// Input:0-9 set:enable true
    	// Input:not(0-9) set:enable undo
    	int code = e.getKeyCode();
    	String source = sorceTF.getText();

    	// The key is seen before the text changes, so the result is worked out from the text as it
    	// will be: deleting a selection enables Set only if text remains; Backspace on "5" leaves
    	// nothing and disables it.
    	if(code == KeyEvent.VK_BACK_SPACE || code == KeyEvent.VK_DELETE){
    		int sl = 0;
    		if(sorceTF.getSelectedText() != null){
    			sl = sorceTF.getSelectedText().length();
    		}
    		if( sl > 0){
    			if(source.length() - sl > 0){
    				sts = true;
    			}
    		}else if(code == KeyEvent.VK_BACK_SPACE){
    			if(source.length()-1 > 0){
        			sts = true;
        		}
    		}else if(sorceTF.getCaretPosition() == 0 && source.length() <= 1){
    			sts = false;
    		}else{
    			sts = true;
    		}
    	}else if(e.getKeyChar() >= '0' && e.getKeyChar() <= '9'){
    		sts = true;
    	}else{
    		// Any key that is not a digit or deletion keeps the button's current state.
    		sts = tmpSource.isEnabled();
    	}

    	System.out.println("chgInputChar End");
    	return sts;
    }

    /**
     * ボタンの状態に応じてツールチップを変える
     */
    //change tooltip dependent on a button's status
	private void chgToolTip(JButton tmpS){
		// Each button is matched in turn, so a button that matches none keeps its tooltip.
		if(tmpS.equals(m_Set)){
			if(tmpS.isEnabled()){
				m_Set.setToolTipText(RJDCRgdata.DCR_SETTT.getGuidance());
		  	}else{
		  		m_Set.setToolTipText(RJDCRgdata.DCR_SETTT2.getGuidance());
		  	}
		}
		if(tmpS.equals(m_Release)){
			if(tmpS.isEnabled()){
				m_Release.setToolTipText(RJDCRgdata.DCR_RELEASETT.getGuidance());
		  	}else{
		  		m_Release.setToolTipText(RJDCRgdata.DCR_RELEASETT2.getGuidance());
		  	}
		}
		if(tmpS.equals(m_ApplyBtn)){
			if(tmpS.isEnabled()){
		  		m_ApplyBtn.setToolTipText(RJDCRgdata.DCR_APPLYTT.getGuidance());
			}else{
		  		m_ApplyBtn.setToolTipText(RJDCRgdata.DCR_APPLYTT2.getGuidance());
			}
		}
		if(tmpS.equals(m_CancelBtn)){
			if(tmpS.isEnabled()){
	 		 	m_CancelBtn.setToolTipText(RJDCRgdata.DCR_CANCELTT.getGuidance());
		  	}else{
		  		m_CancelBtn.setToolTipText(RJDCRgdata.DCR_CANCELTT2.getGuidance());
		  	}
		}
		if(tmpS.equals(jCheckBox1)){
			if(tmpS.isEnabled()){
		  		jCheckBox1.setToolTipText(RJDCRgdata.DCR_SETTT.getGuidance());
			}else{
		  		jCheckBox1.setToolTipText(RJDCRgdata.DCR_SETTT2.getGuidance());
			}
		}
	}

    /**
     * APPLY終了時の処理
     * @param rlt APPLY結果
     */
	public void applyEnd(boolean rlt) {
    	putLog("[DCR]", "[Apply]","rlt=" + rlt,0);
    	m_ApplingLbl.setVisible(false);
        m_ApplyProgBar.setVisible(false);

        boolean RTNFLG = true;

    	if(rlt == true){
    		//prestaging(Yes,Noの選択制御)
    		if(m_PreChkBox.isSelected() == true
    			&& isPrestaging() == true
    			&& m_PreFlg == true){

    			// Waits one second after a successful apply before sending the prestaging request;
    			// an interrupt only logs and continues.
    			try{
    				Thread.sleep(1000);
    			}catch (Exception e) {
            		System.out.println("prestaging err");
    			}

				// On a successful prestaging start the method returns at once, so the set list,
				// cache size and end message are left to prestagingApplyEnd.
				if(prestagingApply() == true){
					return;
				}
    		}

    		RTNFLG =  showPanel(true);
    	}else{
    		int tmpint = endRequest(getErrLevel(), 0);
    		// Result 1 from endRequest restores the set list before the buttons are re-enabled;
    		// any other result only re-enables them.
    		if(tmpint == 1){
    			m_DataControl.APCustom_restoreSetList();
        	    m_ApplyBtn.setEnabled(true);
    	        m_CancelBtn.setEnabled(true);
    		}else{
        	    m_ApplyBtn.setEnabled(true);
    	        m_CancelBtn.setEnabled(true);
    		}
    	}
        m_ArrSetData = new ArrayList();
        
    	m_updCacheSize = 0;

        //再描画
    	repaint();
    	if(rlt == true && RTNFLG == true){
    		showApplyEndMsg();
    	}

    	m_PreFlg = false;
    }

    /**
     * APメッセージ
     */
    private boolean ApplyMsg(){
    	boolean boo = false;
        Object[] msgBtn = new Object[]{RJComUty.CAPTION_MSG_YES,RJComUty.CAPTION_MSG_NO};
        int decisionCode = RJComDialog.show(this, getMsg(FuncID,59035),
                                        0, msgBtn, msgBtn[1]);
        // Only the first button, Yes, returns true; closing the dialog or No returns false, and No
        // is the default.
        if(decisionCode == 0){boo = true;}
        return boo;
    }

    /** Prestaging処理
     */
    public boolean prestagingApply(){
    	System.out.println("[DCR] prestagingApply(): start");

        SetPrestagingStart curcom = new SetPrestagingStart();
        getDataCtl().setObject( curcom );
        waitCtl();

        // If the apply does not start, the request is removed and nothing else is done, so no
        // progress or waiting dialog is left open.
        if(getDataCtl().CVSApplyStart() != true){
        	//for no prestaging dat
        	m_DataControl.delPrestagingStart();
            return false;
        }

    	progressStart();

        m_DataControl.getStartParamClass().getWaitingDialog().show();

		// 処理待ち
        int Rcr[] = waitDataGet();

        System.out.println("[prestagingApply] " + Rcr[0] +  ":" + Rcr[1] );
        if(Rcr[0] != 0){
            RJDataMsg msg = getMsg(Rcr[0], Rcr[1]);

            // Error level 9 is passed to applyEndChk instead of showing a dialog; in both cases
            // progress stops, the request is removed and the waiting dialog closes.
            if(msg.getErrorLevel() != 9){
	            Object[] pro_msgBtn = new Object[]{"OK"};
      	        RJComDialog.show(getDataCtl(), this, msg,
						0, pro_msgBtn, pro_msgBtn[0]);
            }else{
            	applyEndChk(Rcr[0], Rcr[1]);
            }

    		progressStop();

    		//for no prestaging dat
    		m_DataControl.delPrestagingStart();

            //待ちダイアログを閉じる
            m_DataControl.getStartParamClass().getWaitingDialog().dispose();

            return false;
        }

        // The one-second timer is started only after the server call succeeds.
        m_PrestTimer.start();

    	System.out.println("[DCR] prestagingApply(): end");

    	return true;
    }

    public void prestagingApplyStart(){
    	System.out.println("[DCR] prestagingApplyStart(): start");

    	//パネル制御
	    lockPanel(false);

    	//終了判定Threadを起動
        m_EndChk = new RJDCREndChk(this,getDataCtl());
        m_EndChk.start();

    	m_ApplingLbl.setText(RJDCRgdata.DCR_PREDOING_LBL.getGuidance());
        m_ApplingLbl.setVisible(true);
        m_ApplyProgBar.setVisible(true);
        dspProgressSts(0);
    	System.out.println("[DCR] prestagingApplyStart(): end");
    }

    /**
     * ParamFlg true means the prestaging ended with an error given by irc and spara; every path
     * unlocks the panel again before returning, including when an exception is caught.
     */
    public void prestagingApplyEnd(boolean ParamFlg,int irc,int spara){
    	//終了判定Threadを止める
        m_EndChk.End();
        progressStop();
        //Errorメッセージ
        Object[] msgBtn = new Object[] {"OK"};
    	System.out.println("[DCR] prestagingApplyEnd: status="+ParamFlg+": "+irc+"-"+spara);

        //待ちダイアログを閉じる
        m_DataControl.getStartParamClass().getWaitingDialog().dispose();

        try{

        	if(ParamFlg == true){
        		RJDataMsg msg = getMsg(irc,spara);

        		//プログレスバーの制御
            	dspProgressSts(0);

        		//エラーメッセージ
                RJComDialog.show(this, msg,
                         			 0, msgBtn, msgBtn[0]);
        		m_ApplingLbl.setVisible(false);
                m_ApplyProgBar.setVisible(false);
        		//apply解除:prgsS
        		endRequest(msg.getErrorLevel());
        		lockPanel(true);
        		return;
        	}

        	dspProgressSts(100);
            m_ApplingLbl.setVisible(false);
            m_ApplyProgBar.setVisible(false);
        	boolean boo = showPanel(true);

	        repaint();	//再描画
	        if(boo == true){
	        	showApplyEndMsg();
	        }

        	lockPanel(true);
        	return;

		}catch(Exception e){
	        // Any exception while finishing is reported with a fixed message and handled like an
	        // error end.
	        RJDataMsg msg = getMsg(4010,7440);
    		//プログレスバーの制御
        	dspProgressSts(0);
    		//エラーメッセージ
            RJComDialog.show(this, msg,
                             0, msgBtn, msgBtn[0]);
            m_ApplingLbl.setVisible(false);
            m_ApplyProgBar.setVisible(false);
    		//apply解除:prgsS
    		endRequest(msg.getErrorLevel());
    		lockPanel(true);
    	}
	}

    public void dspProgressSts(int par){
    	//プログレスバーの制御
    	m_ApplyProgBar.setValue(par);
    }

    /**
     * 画面全体の操作可否を切り替える
     *
     * @param sts true:操作可  false:操作不可
     */
    private void lockPanel(boolean sts){
		setEnabledTopFrame(sts);
	}

    public boolean isPrestaging(){return true;}

    /**
     * set up LDEV,CLPR info dependent on tree selection
     */
    private void selinfset() {

        // Only the first selected row is used; with no row selected nothing happens.
        int[] row = m_DVTBL.getSelectedRows();
		//nothing selection
		if(row.length == 0)return;

        RJDCRTNode obj = (RJDCRTNode)m_DVTree.getLastSelectedPathComponent();

        if(obj != null) {
            RJComEETableModel treemodel = (RJComEETableModel)m_DVTBL.getModel();
            RJComCellDat rrj = (RJComCellDat)treemodel.getValueAt(row[0],0);
            String CLPR = (String)((RJComCellDat)treemodel.getValueAt(row[0],2)).getUserObject();
            boolean single = false;
            boolean read = true;
            // A one-character CLPR value marks the single case; "PRIO" turns read off; every other
            // value keeps the defaults.
            if(CLPR.length()==1){
            	//LM/AMS ini(only)
            	single = true;
            }else if(CLPR.equals("PRIO")){
            	read = false;
            }
            String Group = (String)((RJComCellDat)treemodel.getValueAt(row[0],3)).getUserObject();

            int ownercpcno = obj.getLDEVIdx();

            // An index of -1 means the range is read from the row text; any other value indexes
            // m_DDCRS, so m_DDCRS must be filled before a row with a real index is selected.
            int idx = ((RJDCRCellDat)m_DVTBL.getValueAt(row[0],0)).getDCRIndex();
            RJDCRDataLDEV dcrldev = RJDCRgdata.getDCRDataLDEV(obj.getLDKCIdx(),obj.getCUIdx(),obj.getLDEVIdx());
            int LUSEx = obj.getLUSEIdx();

            // With LUSE members present, the member at the tree node's LUSE index replaces the
            // base LDEV; a negative index keeps the base LDEV.
            if(dcrldev.getLUSEList().size() > 0 && LUSEx >= 0){
            	dcrldev = (RJDCRDataLDEV)dcrldev.getLUSEList().get(LUSEx);
            }

        	long fromL = 0;
        	long toL = 0;
        	int fromCC = 0;
        	int fromHH = 0;
        	int toCC = 0;
        	int toHH = 0;

            //Set/Releasテーブル範囲取得
            int mod = RJComUty.getEMode(m_dc,dcrldev.getEmulationPr());

            //not defined
            if(mod == 0){
            	RJDataMsg msg = getMsg(1,7050);
                Object[]  msgBtn = new Object[] {  "OK"   };
                RJComDialog.show(this, msg,
                                 0, msgBtn, msgBtn[0]);
                endRequest(msg.getErrorLevel());

                return;
            }else if(mod != 3){	//LM/AMS ini
            	if(idx == -1){
	                String FHH = (String)((RJComCellDat)m_DVTBL.getValueAt(row[0],0)).getUserObject();
	                FHH = FHH.trim();
	                int n = FHH.length();
	                // ”-”で分割
	                int sp = FHH.indexOf("-");

	                // The start part is cut one character before the "-" (substring to sp-1), so
	                // the text expects a space before the dash, as in "10 3 - 20 14"; a "-" at
	                // index 0 makes sp-1 negative and substring throws.
	                String fromS = FHH.substring(0,sp-1);
	                String toE = FHH.substring(sp+1,n);

	                fromS = fromS.trim();
	                toE = toE.trim();

	                n = fromS.length();
	                int ms = fromS.indexOf(" ");
	                // Each side is "cylinder head" split on its first space and parsed in base 10;
	                // for "10 3 - 20 14" this gives fromCC=10, fromHH=3, toCC=20, toHH=14. A side
	                // without a space gives ms=-1 and substring throws.
	                fromCC = Integer.parseInt(fromS.substring(0,ms),10);
	                fromHH = Integer.parseInt(fromS.substring(ms+1,n),10);
	                n = toE.length();
	                ms = toE.indexOf(" ");
	                toCC = Integer.parseInt(toE.substring(0,ms),10);
	                toHH = Integer.parseInt(toE.substring(ms+1,n),10);

            	}else{
            		RJDCRDataDCRInf rjd = (RJDCRDataDCRInf)m_DDCRS.get(idx);
            		fromCC =  rjd.getStartCylinder();
            		toCC = rjd.getEndCylinder();
            		fromHH =  rjd.getStartHeader();
            		toHH = rjd.getEndHeader();
            	}

            }else{ // AGW ini
            	if(idx == -1){
                    //from, to LBA
                    String LBA  = (String)((RJComCellDat)m_DVTBL.getValueAt(row[0],0)).getUserObject();
                    LBA = LBA.trim();
                    int n = LBA.length();
                    // ”-”で分割
                    int sp = LBA.indexOf("-");
                    // Same layout as the cylinder/head text: a space is expected before the "-",
                    // so "0 - 2047" gives fromL=0 and toL=2047.
                    String fromS = LBA.substring(0,sp-1);
                    String toE = LBA.substring(sp+1,n);

                    fromS = fromS.trim();
                    toE = toE.trim();

                    fromL = Long.parseLong(fromS,10);
                    toL = Long.parseLong(toE,10);

                    // Set LBA Size when VMA
                    if (RJDCRgdata.chkVMA(dcrldev.getVolumeInfo()) == true)
                    {
                    	// For a VMA volume only the start LBA is replaced by the size from
                    	// getLBASize; the end LBA still comes from the row text.
                    	fromL =	RJDCRgdata.getLBASize(dcrldev.getVMASize());
                    }
            	}else{
            		RJDCRDataDCRInf rjd = (RJDCRDataDCRInf)m_DDCRS.get(idx);
            		fromL =  rjd.getStartLBA();
            		toL = rjd.getEndLBA();
            	}
            }

			if(mod != 3){//LM/AMS ini
				showMainChache(dcrldev,fromCC,fromHH,toCC,toHH,single,read,Group);
			}else{
				showOpenChache(dcrldev,fromL,toL,single,read,Group);
			}
        }
    }

    void jCheckBox1_actionPerformed(ActionEvent e) {

    	//false
    	if(jCheckBox1.isSelected() == false){
    		if(m_Release.isEnabled() == true){
	    		//Table null selection init
    			if(m_DVTBL.getSelectedRows().length == 0){
    				m_Release.setEnabled(false);
    			}else{
    				if(m_ModifyFlg == true){
    	        		m_Release.setEnabled(true);
    	        	}
    			}
	    	}
    	}else{
    		if(m_Release.isEnabled() == false){

    			if(m_DVTBL.getSelectedRows().length == 0){
        			//Global Set/Release
        			if(m_ModifyFlg == true){
        				// Release is enabled with no row selected only in modify mode, when the
        				// CLPR has used entries and every existing LDEV has been set.
        				if(m_DDCRCLPR.m_UsedCnt != 0){
    						if(m_TreeSetRel == true){
    			        		m_Release.setEnabled(true);
    			        	}else{
    			        		m_Release.setEnabled(false);
    			        	}
    					}else{
    						m_Release.setEnabled(false);
    					}
    				}
        		}else{
		        	m_Release.setEnabled(false);
		        }
    		}
    	}
    }

}
