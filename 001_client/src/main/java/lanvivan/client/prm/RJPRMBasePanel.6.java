package lanvivan.client.prm;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMResultDetail;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.PRMsetSendClass_OUT;
import lanvivan.serverux.dataimpl.SetPRMResult;

public class RJPRMBasePanel extends RJPrmComPanel implements RJPRMConst {

    RJDataControl	rdc;

    RJComDnDTree	prmTree = new RJComDnDTree();
    int				nodeIntValue = -1;

    boolean resetStatus = true;
    //Threadオブジェクト
    ThreadApply		th = null;

    //メッセージ
    private RJDataMsg	msgInf_Warning = null;
    private RJDataMsg	msgInf = null;
    private boolean		applyErrFlg = true;
    //デバッグ用
    String				sTRCKey;

    //主な移動情報保存等用
    public PRMClass			prmClass = null;		//PRMClass構成クラス
    public RJPRMCutInfo		prmCutInfo = null;		//カット情報記憶用
    public RJPRMSLPRElement		prmSLPRElement;			//SLPRのデータ
    public RJPRMSLPRElement		prmSLPRElementC0;		//C0のデータ
    public ArrayList			prmSLPRElementArray = new ArrayList();
    public SetPRMResult		prmErrorResult = null;	//GUI操作時のエラーメッセージ取得&表示用
    //移動時用に現在のSLPRNO,CLPRNOを保持する(null対策)
    public int	slprNo = 0;
    public int	clprNo = 0;

    //各SS用変数
	JComboBox		CacheSizeCombo = new JComboBox();
	private RJComTextFieldEX	SSIDFromText = new RJComTextFieldEX((short)4,true);
	private RJComTextFieldEX	SSIDToText = new RJComTextFieldEX((short)4,true);

    private RJPRMSSIDMng		m_SSIDMng = null;

	//Apply処理スレッド
	public class ThreadApply extends Thread {
		private RJPRMBasePanel m_parent;

		public ThreadApply(RJPRMBasePanel m_parent) {
			this.m_parent = m_parent;
			// The prmShowpanel callback is replaced with each new thread so the panel redraws for
			// this parent.
			RJPRMBasePanel.this.prmShowpanel = new Runnable() {
				public void run() {
					ThreadApply.this.m_parent.showPanel(true);
				}
			};
		}

		public void run() {
			// Each run starts with the flag set; apply clears it on any failure.
			applyErrFlg = true;
			try {
				m_parent.waitCursor();
				System.out.println("thread_run_PRM");
				m_parent.applyExe();
			} catch (Exception e) {
				m_parent.ExceptionProcess(e);
				// Buttons are re-enabled only when applyExe throws; on the normal path,
				// re-enabling is left to applyExe.
				prmApplyCancelBtnEnabled();
			} finally {
				m_parent.defCursor();
			}
		}
	}

	//データエラーチェック(常にエラーなし)
	private boolean hasDataError() {
		return false;
	}

	//Applyボタン押下時
	private void prmBtnApply_actionPerformed(ActionEvent e) {
		msgInf = null;
		boolean	blnDataKeep = false;
		Object[] options = {RJPRMGuide.cmdOK.getGuidance(),RJPRMGuide.cmdCancel.getGuidance()};
		Object[] optionsErr = {RJPRMGuide.cmdOK.getGuidance()};

		//ApplyとCancelのボタンを非活性
		prmApplyCancelBtnDisabled();

		//入力チェック
		if(chkSts()){
			blnDataKeep = true;
		}

		if(hasDataError()) {
			//ApplyとCancelのボタンを活性化
			prmApplyCancelBtnEnabled();
			return;
		}

		if(!blnDataKeep){
			msgInf = super.getMsg(8510,5030);
			RJComDialog.show(this, msgInf,0, optionsErr, optionsErr[0]);
			prmApplyCancelBtnEnabled();
			return;
		}

		msgInf = super.getMsg(8510,9102);
		if(0 != RJComDialog.show(this, msgInf,0, options, options[1])){
			//ApplyとCancelのボタンを活性化
			prmApplyCancelBtnEnabled();
			return;
		}
		try {
			// Only one apply thread runs at a time; a second press while it is alive starts
			// nothing.
			if(th == null || !th.isAlive()){
				th = new ThreadApply(this);
				th.start();
			}
		} catch(Exception ex) {
			super.ExceptionProcess(ex);
			prmApplyCancelBtnEnabled();
		}
	}

	public boolean apply() {
        msgInf = null;
		boolean	blnRet = false;
                int   RetStatus = 0;
		Object[] options = {RJPRMGuide.cmdOK.getGuidance(),RJPRMGuide.cmdCancel.getGuidance()};
		Object[] optionsErr = {RJPRMGuide.cmdOK.getGuidance()};

		if(!super.chkSts()){
			msgInf = super.getMsg(8510,5030);
            		RJComDialog.show(this, msgInf,0, optionsErr, optionsErr[0]);
			applyErrFlg = false;
			return blnRet;
		}

		System.out.println(sTRCKey + ", apply-1, waitCtl.");
		super.waitCtl();//待ち状態にする
		// If the apply request cannot be started, the method returns right away without waiting
		// for communication.
		if (!super.getDataCtl().Apply2Start()) {
			msgInf = super.getMsg(8510,7301);
            		RJComDialog.show(this, msgInf,0, optionsErr, optionsErr[0]);
			applyErrFlg = false;
			return blnRet;
		}
		// 待ち状態にする
		super.getDataCtl().waitDC();
		System.out.println(sTRCKey + ", apply, getEndData.");

		//通信完了を確認
		System.out.println(sTRCKey + ", apply-2, waitCtl.");
		super.waitCtl();
		ArrayList al = super.getDataCtl().getEndStatus();

		String stemp = null;
		// Element 0 of the end status is the detect code and element 1 the error code; any nonzero
		// detect code means communication failed. An error level of 0 still counts as success, and
		// the warning is kept for showEndMessage.
		if(((Integer)al.get(0)).intValue() != 0) {
			//ネットワークエラー
			Integer detect = (Integer)al.get(0);
			Integer errCode = (Integer)al.get(1);
			msgInf = super.getMsg(detect,errCode);
			stemp = msgInf.getMessage();
			if(msgInf.getErrorLevel() == 0) {
				msgInf_Warning = super.getMsg(detect,errCode);
				blnRet = true;
			}
		} else {
			prmErrorResult = (SetPRMResult)((PRMsetSendClass_OUT)super.getDataCtl().getApply2Data()).getPRMResult();
			System.out.println(sTRCKey + ", apply, getApply2Data.");

			if(prmErrorResult != null){
				if(prmErrorResult.nErrorCode != 0){
					msgInf = super.getMsg(prmErrorResult.nDetect,prmErrorResult.nErrorCode);
					stemp = "";
					String sT = msgInf.getMessage();
					int strP, eP, idx;
					strP = 0;
					eP = 0;
					idx = 0;
					// Only the first result detail fills in the message, because of the break
					// below. Each "%s" takes the next strSubInfo entry in order; once the entries
					// run out, later "%s" markers are dropped without a replacement.
					for(int ii=0;ii<prmErrorResult.prmResultDetail.length;ii++){
						PRMResultDetail prmDet = prmErrorResult.prmResultDetail[ii];
						if(prmDet.strSubInfo != null){
							//"%s"を詳細情報で置換
							do{
								eP = sT.indexOf("%s", strP);
								if(eP < 0){
									stemp += sT.substring(strP);
									break;
								}else{
									stemp += sT.substring(strP, eP);
									if(prmDet.strSubInfo.length > idx)stemp += prmDet.strSubInfo[idx++];
								}
								// This skips the two characters of "%s". When no marker is left,
								// the loop exits through the break above.
								strP = eP + 2;
							}while(eP>=0);
						}
						if(ii==0)break;//1st element only
					}
				} else {
					blnRet = true;
				}
			} else {
				msgInf = super.getMsg(8510,7302);
				stemp = msgInf.getMessage();
			}
		}
		// Error level 9 is treated as a cancel and shows no dialog. In every failure case
		// applyErrFlg is cleared so that showEndMessage skips the completion message.
		if(blnRet == false) {
            		if (msgInf != null) {
                		if(msgInf.getErrorLevel() != 9) {	//キャンセルじゃない
	            			RJComDialog.show(this, stemp,0, msgInf.getIconClass(), optionsErr, optionsErr[0]);
                		}
            		}
			applyErrFlg = false;
		}

		return blnRet;
	}

	private void prmTableScrollPane_mouseClicked(MouseEvent e) {
		prmTable_mouseClicked(e);
	}

	//Cancelボタン押下時
	private void prmBtnCancel_actionPerformed(ActionEvent e) {
		prmApplyCancelBtnDisabled();
		if(chkSts()){
			prmCancelAction(e);
		}else{
			Object[] optionsErr = {RJPRMGuide.cmdOK.getGuidance()};
			msgInf = super.getMsg(8510,5030);
			RJComDialog.show(this, msgInf,0, optionsErr, optionsErr[0]);
		}
		prmApplyCancelBtnEnabled();
	}

	private void showEndMessage(){
		System.out.println(sTRCKey + ", showEndMessage!!");
		if(applyErrFlg){
			if (msgInf_Warning != null) {
				Object[] options_Error = {RJPRMGuide.cmdOK.getGuidance()};
                	RJComDialog.show(this, msgInf_Warning,0, options_Error, options_Error[0]);
				msgInf_Warning = null;
			}
			// The completion message is shown only if no failure cleared the flag; the flag is
			// then reset for the next apply.
			putApplyMSG(msgInf);
		}
		applyErrFlg = true;

		repaint();
	}

	private void tblHead_ValueChanged(JTable target){
		final JTable processTarget = target;
		final JTableHeader tblHead = processTarget.getTableHeader();
		final Dimension tblSize = processTarget.getSize();
		final Dimension tblHeadSize = tblHead.getPreferredSize();
		// A zero width means the table is not laid out yet, and the header keeps its preferred
		// width.
		if(tblSize.width > 0){
			tblHeadSize.width = tblSize.width;
			tblHead.setPreferredSize(tblHeadSize);
		}
		processTarget.repaint();
	}

	private void cutAG(ArrayList list){

		//バッファオブジェクトをクリア
		if(prmCutInfo != null)prmCutInfo = null;

		//AG情報設定
		//引数list:つかみ取った行のデータ情報がゲットできる。(同時に複数つかみ可能)
		prmCutInfo = new RJPRMCutInfo(slprNo,clprNo,list);

	}

	private void pasteAG(int iSlpr,int iClpr){

		boolean checkFlg_Paste = true;
		int pSlpr_Num = 0;
		int pClpr_Num = 0;
		Object[] options3 = {RJPRMGuide.cmdOK.getGuidance()};

		//バッファに値がない場合終了
		if(prmCutInfo == null || prmCutInfo.getAG() == null) return;

		pSlpr_Num = prmCutInfo.getSLPRNo();
		pClpr_Num = prmCutInfo.getCLPRNo();
		// If the source SLPR is gone, the cut buffer is discarded rather than kept for a later
		// paste.
		if(prmGetSLPRElement(pSlpr_Num) == -1){
			System.out.println(sTRCKey + ", pastePG, SLPR_NG_DATAl.");
			prmCutInfo = null;
			return;
		}

		//CLPR番号チェック
		if(prmCheckCLPRNo_fromInput(clprNo) == false) {
			msgInf = super.getMsg(8510, 55262);
                	RJComDialog.show(this,msgInf.getMessage(),0, msgInf.getIconClass(), options3,options3[0]);
			return;
		}

		//基底SLPRElement取得
		RJPRMSLPRElement	prmSLPRElementUpper = (RJPRMSLPRElement)prmSLPRElementArray.get(prmGetSLPRElement(pSlpr_Num));
		checkFlg_Paste = prmCheckPastePG(prmCutInfo.getAG(),slprNo,clprNo);
		if(checkFlg_Paste){

			if(hasVDEVERROR(prmCutInfo.getAG())) {
				msgInf = super.getMsg(8510, 55261);
                		RJComDialog.show(this,msgInf.getMessage(),0, msgInf.getIconClass(), options3,options3[0]);
				return;
			}

			//AG追加
			prmSLPRElement.addAG(slprNo,clprNo,prmCutInfo.getAG());

			//AG削除
			prmSLPRElementUpper.deleteAG(pSlpr_Num,pClpr_Num,prmCutInfo.getAG());

			//Treeの再設定
			prmTreeDisplay();
			//Tableの再設定
			if(prmTableDisplay())	prmFindPath();

			prmCutInfo = null;

		}

	}

	private void createCLPR(int cSlpr_Num){

		PRMCLPRClass		new_prmClprClass = new PRMCLPRClass();
		boolean				find_flg = true;
		boolean				find_flg2 = false;
		int					i_Clpr ;
		int					j_Slpr ;

		//空番検出処理
		for(i_Clpr=1;i_Clpr < 32;i_Clpr++){
			for(j_Slpr=0;j_Slpr < prmSLPRElementArray.size();j_Slpr++){

				RJPRMSLPRElement	prmSLPRElementMonitor = (RJPRMSLPRElement)prmSLPRElementArray.get(j_Slpr);

				if(prmSLPRElementMonitor.getCLPR(prmSLPRElementMonitor.getSLPRNo(),i_Clpr) != null){
					find_flg2 = false;
					break;
				}

				find_flg2 = true;
			}
			if(find_flg2 == true){
				break;
			}
		}
		if(find_flg2 == true){
			new_prmClprClass.nID = (short)i_Clpr;
			new_prmClprClass.strName = prmCheckCLPRName2nd(new_prmClprClass.nID);
			new_prmClprClass.nSLPRID = (short)cSlpr_Num;
			// A new CLPR starts at the cache lower limit with no flash, and that amount is
			// subtracted from C0 so the total stays constant.
			new_prmClprClass.nCacheCapacity = prmClass.nCacheLowerLimit;
			new_prmClprClass.nDCRCapacity = 0;
			new_prmClprClass.nDCRExtentLimit = 0;

			RJPRMCLPRData   new_prmCLPRData = new RJPRMCLPRData(new_prmClprClass,true,super.getDataCtl());
			prmSLPRElement.addCLPR(cSlpr_Num,new_prmCLPRData);

			//キャッシュ容量減算
			prmSLPRElementC0.getCLPR(0,0).setCacheCapacity(prmSLPRElementC0.getCLPR(0,0).getCacheCapacity() - new_prmClprClass.nCacheCapacity);

			//フラッシュ容量減算
			prmSLPRElementC0.getCLPR(0,0).setDCRCapacity(prmSLPRElementC0.getCLPR(0,0).getDCRCapacity() - new_prmClprClass.nDCRCapacity);
			prmSLPRElementC0.getCLPR(0,0).setDCRExtentLimit(prmSLPRElementC0.getCLPR(0,0).getDCRExtentLimit() - new_prmClprClass.nDCRExtentLimit);

			//Treeの再設定
			prmTreeDisplay();
			//Tableの再設定
			prmFindPath();
		}
	}

	private void deleteCLPR(int iSlpr,int iClpr_num){

		boolean							paste_flg = true;

		Object[] options = {RJPRMGuide.cmdOK.getGuidance()};

		// The condition reads as: deletable, or not deletable and not addable for this SLPR only.
		if(prmSLPRElement.checkDeleteCLPR(iClpr_num) ||
			(!prmSLPRElement.checkDeleteCLPR(iClpr_num) && !prmSLPRElement.checkAddCLPRNo_ForOnly(iSlpr, iClpr_num)) ){
			if(!prmGetCLPRDeleteInhibited(iClpr_num)){
				paste_flg = true;
				paste_flg = prmCheckPastePG(prmSLPRElement.getCLPR(slprNo,clprNo).getDiskList(),0,0);
				if(paste_flg){
					// The deleted CLPR's disks, cache and flash all go back to CLPR 0 of C0 before
					// the CLPR is removed. Reading its capacities after deleteCLPR would fail.
					prmSLPRElementC0.addAG(0,0,prmSLPRElement.getCLPR(iSlpr,iClpr_num).getDiskList());
					prmClearCutBuffa(0,iSlpr,iClpr_num);

					//キャッシュ容量加算
					prmSLPRElementC0.getCLPR(0,0).setCacheCapacity(prmSLPRElementC0.getCLPR(0,0).getCacheCapacity() + prmSLPRElement.getCLPR(iSlpr,iClpr_num).getCacheCapacity());

					//フラッシュ容量加算
					prmSLPRElementC0.getCLPR(0,0).setDCRCapacity(prmSLPRElementC0.getCLPR(0,0).getDCRCapacity() + prmSLPRElement.getCLPR(iSlpr,iClpr_num).getDCRCapacity());
					prmSLPRElementC0.getCLPR(0,0).setDCRExtentLimit(prmSLPRElementC0.getCLPR(0,0).getDCRExtentLimit() + prmSLPRElement.getCLPR(iSlpr,iClpr_num).getDCRExtentLimit());

					prmSLPRElement.deleteCLPR(iSlpr,iClpr_num);
					//Treeの再設定
					prmTreeDisplay();
					//Tableの再設定
					prmFindPath();
				}
			}else{
                                msgInf = super.getMsg(8510,55636);
                                RJComDialog.show(this, msgInf.getMessage(),0, msgInf.getIconClass(), options,options[0]);
			}
		}
	}

	private void errorDetail(int iFlg){
		RJDataMsg	detailMsg = null;

		// A message with error level 0 is a success or warning and is not shown as a detail; the
		// server result is used instead.
		if(msgInf != null && msgInf.getErrorLevel() != 0){
			detailMsg = msgInf;
		}

		if(detailMsg == null){
			if(prmErrorResult != null){
				if(prmErrorResult.nErrorCode != 0){
					detailMsg = super.getMsg(prmErrorResult.nDetect,prmErrorResult.nErrorCode);
				}
			}
		}

		if(detailMsg != null){
			Object[] errMsg_options = {RJPRMGuide.cmdOK.getGuidance()};
            		RJComDialog.show(this, detailMsg,0, errMsg_options, errMsg_options[0]);
		}

	}


	private void CacheSizeCombo_actionPerformed(ActionEvent e) {

		// Any value other than 1 means no write permission, and the change is ignored.
		if(hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase()) != 1) {
			return;
		}

		// Only node type 8192 responds to the size combos; any other node ignores the change.
		switch (nodeIntValue){
			case 8192 :
				String _s = (String)((JComboBox)e.getSource()).getSelectedItem();
				if(_s==null) break;
				int selectedCacheSize = Integer.parseInt(_s);
				// The combo lists cache in units of 1024 (see prmDetail_CS_ComboAdd), so the value
				// is scaled back up.
				selectedCacheSize *= 1024;
				if(clprNo == 0 || prmSLPRElement.getCLPR(slprNo,clprNo) == null) break;
				// A positive diff means the CLPR shrank, and C0 gains the same amount; a negative
				// diff takes from C0. CLPR 0 itself is never edited here.
				int diff_size = prmSLPRElement.getCLPR(slprNo,clprNo).getCacheCapacity() - selectedCacheSize;
				if(diff_size == 0) break;
				//操作を行ったCLPRの容量の増減、C0の容量の増減、画面の更新等
				prmSLPRElementC0.getCLPR(0,0).setCacheCapacity(prmSLPRElementC0.getCLPR(0,0).getCacheCapacity() + diff_size);

				prmSLPRElement.getCLPR(slprNo,clprNo).setCacheCapacity(selectedCacheSize);
				prmDetail_DCR_Label(diff_size,true);
				prmClearCutBuffa(0,slprNo,clprNo);

				//変更内容の反映とTableの再設定
				prmTreeDisplay();
				if(prmTableDisplay())	prmFindPath();

				break;
		    default :
		}

	}

	private void FlashSCombo_actionPerformed(ActionEvent e) {

		if(hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase()) != 1) {
			return;
		}

		switch (nodeIntValue){
			case 8192 :
				String _s = (String)((JComboBox)e.getSource()).getSelectedItem();
				if(_s==null) break;
				float selFlash = Float.parseFloat(_s);
				// The flash combo shows fractional values, so it is scaled by 1024 and truncated.
				// For example, 1.5 becomes 1536.
				int selectedFlashSize = (int)(selFlash * 1024.0F);
				if(clprNo == 0 || prmSLPRElement.getCLPR(slprNo,clprNo) == null) break;
				int diff_size = prmSLPRElement.getCLPR(slprNo,clprNo).getDCRCapacity() - selectedFlashSize;
				if(diff_size == 0) break;
				//操作を行ったCLPRの容量の増減、C0の容量の増減、画面の更新等
				prmSLPRElementC0.getCLPR(0,0).setDCRCapacity(prmSLPRElementC0.getCLPR(0,0).getDCRCapacity() + diff_size);

				prmSLPRElement.getCLPR(slprNo,clprNo).setDCRCapacity(selectedFlashSize);
				prmDetail_CS_Label(diff_size,true);
				prmClearCutBuffa(0,slprNo,clprNo);

				//変更内容の反映とTableの再設定
				prmTreeDisplay();
				if(prmTableDisplay())	prmFindPath();
				break;
			default :
		}

	}

	private void setOutputSLPR(){
		for(int ii=0;ii<prmSLPRElementArray.size();ii++){
			RJPRMSLPRElement	prmSLPRElementSub = (RJPRMSLPRElement)prmSLPRElementArray.get(ii);

			prmSLPRElementSub.setOutputSLPR();
		}
		// The server result from the last apply is dropped so errorDetail does not show it again.
		prmErrorResult = null;
	}

	//未使用領域管理SSID
	private void setSSIDMng(){
		PRMUsableID[]	prmUsableIDAry = rdc.getPRMUsableIDData();
		for(int i = 0; i < prmUsableIDAry.length; i++){
			short	sSLPRNo = prmUsableIDAry[i].nID;
			int[]	iSSIDAry = prmUsableIDAry[i].nSSIDAddress;
			for(int j = 0; j < iSSIDAry.length; j++){
				// Each usable SSID is assigned to the SLPR that lists it. If an SSID appears
				// twice, the call order decides the outcome.
				m_SSIDMng.setSLPRforFirst(iSSIDAry[j],sSLPRNo);
			}
		}
	}


	//Clear,Cancelボタン押下時の動作
	private void prmCancelAction(ActionEvent e){

	        Object[] options_cancel = {RJPRMGuide.cmdOK.getGuidance(),RJPRMGuide.cmdCancel.getGuidance()};
		msgInf = super.getMsg(8510,9101);
                if(0 != RJComDialog.show(this, msgInf,0, options_cancel, options_cancel[1])){
			return;
		}

		// Editing state and data are reset before showPanel rebuilds the panel from scratch.
		freePRMSetParam();
		prmDestroyData();

		bInitReq = false;
		showPanel(true);
		return;
	}

        //Tree
	private void prmTree_mouseClicked(MouseEvent e) {

		//右クリック以外は無視
		if (e.getModifiers() != InputEvent.BUTTON3_MASK) return;

		super.tree_ListRClickCtrl(prmTree,e.getX(),e.getY());

		Point pt = new Point (e.getX(), e.getY());
		prmMenuDisplay(e,hasWritePermission(RJPRMGuide.getPPFunc(),RJPRMGuide.getPPTabBase()));

		return;
	}

	//編集状態の初期化
	private void freePRMSetParam(){
		nodeIntValue = -1;
		resetStatus = true;
		slprNo = 0;
		clprNo = 0;
		clearInternalEdittingInfo();
	}

	//カットバッファとSSID入力欄のクリア
	private void clearInternalEdittingInfo(){
		prmCutInfo = null;
		SSIDFromText.setText("");
		SSIDToText.setText("");
	}

	//************************************************************************* /
	//*@@ 処理内容	空き容量を加えた際のキャッシュ容量上限値を算出
	//*@@ param		CLPR用空きキャッシュ
	//*@@ return	上限値
	//************************************************************************* /
	private int prmDetail_CS_Upper(int free_size){
		// The headroom is the free cache plus what this CLPR holds, minus the part it must keep.
		// For example, free 2048, current 8192, lower limit 4096 gives 6144. A negative result is
		// clamped to 0.
		int upper_size_Cache = free_size + prmSLPRElement.getCLPR(slprNo,clprNo).getCacheCapacity() - prmClass.nCacheLowerLimit;
		if(upper_size_Cache < 0) upper_size_Cache = 0;						//キャッシュ容量上限、下限が等しい場合の増分異常
		return upper_size_Cache;
	}

	//************************************************************************* /
	//*@@ 処理内容	Cache Sizeコンボの下限値を算出
	//*@@ param		ALLPooledSizeから取得した容量
	//*@@ return	リストに加える下限値
	//************************************************************************* /
	private int prmDetail_CS_Lower(int lower_size_Cache,int inlist_size){
		int min_size = prmClass.nCacheLowerLimit;
		int lower_size = min_size;
		// Only when inlist_size is positive does the loop search; starting at nCacheLowerLimit it
		// steps by nCacheAllocationUnit up to lower_size_Cache. For example, limit 4096, unit
		// 2048, inlist 3000: 4096 and 6144 fall short, 8192 is returned. If no step reaches the
		// target, lower_size stays at the limit.
		if(min_size < (min_size + inlist_size)){
			for(int ii = min_size;ii <= lower_size_Cache;ii+=prmClass.nCacheAllocationUnit){
				if(ii >= (min_size + inlist_size)){
					lower_size = ii;
					break;
				}
			}
		}else{
			lower_size = min_size;
		}

		if(lower_size < 0) lower_size = 0;
		return lower_size;
	}

	//************************************************************************* /
	//*@@ 処理内容	Cache Sizeコンボに値を設定
	//*@@ param		最小値
	//*@@ param		最大値
	//*@@ return	none
	//************************************************************************* /
	private void prmDetail_CS_ComboAdd(int sc,int ec){
		// Items are inserted at index 0 while counting down from ec minus one unit, so the combo
		// ends up ascending; ec itself is never added. Values below nCacheLowerLimit are skipped.
		for (int ii=ec-prmClass.nCacheAllocationUnit; ii >=sc; ii-=prmClass.nCacheAllocationUnit) {
			if(ii >= prmClass.nCacheLowerLimit) CacheSizeCombo.insertItemAt(ii/1024+"",0);
		}
	}


	//************************************************************************* /
	//*@@ 処理内容	Cache Sizeコンボの値をRemoveする
	//*@@ param		最小値
	//*@@ param		最大値
	//*@@ return	none
	//************************************************************************* /
	private void prmDetail_CS_ComboRemove(int sc,int ec){
		// This walks the same sequence as prmDetail_CS_ComboAdd, so removing with the same sc and
		// ec takes out exactly the strings that call inserted.
		for (int ii=ec-prmClass.nCacheAllocationUnit; ii >=sc; ii-=prmClass.nCacheAllocationUnit) {
			CacheSizeCombo.removeItem(ii/1024+"");
		}
	}
}
