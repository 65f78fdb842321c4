package lanvivan.client.prm;
import java.awt.Color;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTextFieldEX;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMSLPRClass;

/**
 Partition Resouce Managerのベースクラスです。<br>
 画面共通の機能を実装します。<br>
*/
 public class RJPRMBasePanel extends RJPrmComPanel implements RJPRMConst {
	/*****************変数宣言*********************/
	RJDataControl rdc; //通信クラス
	/*****************クラス変数宣言***************/
//スレッド実装用のクラス変数
//メイン処理の場合
	boolean m_loop_ProgressExist = false; //プログレス監視用、ループ判定用

//ツリー表部品クラス
	RJComDnDTree prmTree = new RJComDnDTree();

	JButton prmBtnSSIDAdd = new JButton();

//スレッド関連のクラス
	ThreadProg thProg = null;

//RJsocketおよび、MsgCaptionからゲットしたエラー情報
	private RJDataMsg msgInf = null;

	private Timer getProgTimer = new Timer(15000, null); //トリガ用Timer
	private Timer prmProgTimer = new Timer(1, null); //トリガ用Timer 即時発行
	private Timer prmProgException = new Timer(1, null); //プログレスセンス Exception

//プログレス取得時のエラー情報
	private int iFuncCode = 0;
	private int iErrCode = 0;

//ログ表示用
	String sTRCKey;

// PRM共通
	public PRMClass prmClass = null;

// PRM通信
	public RJPRMCutInfo prmCutInfo = null; // サーバーへの通信 CUT/PW/Cache更新

// 処理サブ
// ＜領域内容＞
// prmSLPRElement:現在選択されているSLPRのみの情報を含む。
// prmSLPRElementArray:すべてのSLPRの情報を含む。
// prmSLPRElementC0:common SLPRのみの情報を含む。


	public ArrayList prmSLPRElementArray = new ArrayList();
	public RJPRMSLPRElement prmSLPRElement; //prmSLPRElementArrayを格納するポインタ。prmSLPRElement と prmSLPRElementArray のSLPR#00は共通。SLPR#01,#02,...は依存関係あり。
	public RJPRMSLPRElement prmSLPRElementC0; //prmSLPRElementArrayのSLPR#00用

	public int slprNo=0;
	public int clprNo=0;

//PRM共通パネル
	private RJComTextFieldEX TextLprName = new RJComTextFieldEX(true,true);

	JProgressBar m_Progress = new JProgressBar();
	JLabel m_jProgString = new JLabel();


//データ削除抑止対象CLPR#
	private ArrayList oDeleteInhibitedCLPRNo = new ArrayList();

// SSID管理クラス
	private RJPRMSSIDMng m_SSIDMng = null;

// データ構造変換クラス
	private RJPRMDataSupply m_prmDataSupply;


/*****************画面表示******************/

/**
 * 警告情報の表示
 *
 */
	private void prmShowDialog() {

		// OKボタンのラベル
		Object[] aRjLabel = { RJPRMGuide.cmdOK.getGuidance() };
		String sMessages = "";
		boolean bFlag0 = false;	// PP
		boolean bFlag1 = false;	// CCache
		boolean bFlag2 = false;	// al CLPR

		// ＰＰが未インストール
		if (isPPInstalled(RJDataPPKey.FUNC_NAME_PRM) == false) {
			// -----------------------------------
			// 1) This PP(PRM) is not installed.
			// -----------------------------------
			sMessages = sMessages + "\n" + RJPRMGuide.GuidstrPPInst.getGuidance();
			bFlag0 = true;
		}

		// cCacheが十分な容量を持っているかテスト
		if (prmSLPRElementC0.getCLPR(0,0).getCacheCapacity() < (2 * prmClass.nCacheLowerLimit)+ prmSLPRElementC0.getCLPR(0,0).getDCRCapacity()) {
			// --------------------------------------------
			// 2) This table doesn't have enough free cCache.
			// --------------------------------------------
			sMessages = sMessages + "\n" + RJPRMGuide.GuidstrCCache.getGuidance();
			bFlag1 = true;
		}

		// クラスタの合計が最大値を超えていないかテスト
		if (totalCountCLPR() == false) {
			// --------------------------------------
			// 3) This table doesn't have enough free CLPR
			// --------------------------------------
			sMessages += "\n" + RJPRMGuide.GuidstrAllCLPR.getGuidance();
			bFlag2 = true;
		}

		// Each failed check gets its own dialog, shown in the order PP, cache, CLPR; sMessages is
		// built up but never displayed.
		if (bFlag0) {
			// --------------------------------------
			// メッセージ出力
			// --------------------------------------
			msgInf = super.getMsg(8510, 79000);
			RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), aRjLabel, aRjLabel[0] );
		}
		if (bFlag1) {
			// --------------------------------------
			// メッセージ出力
			// --------------------------------------
			msgInf = super.getMsg(8510, 79001);
			RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), aRjLabel, aRjLabel[0] );
		}
		if (bFlag2) {
			// --------------------------------------
			// メッセージ出力
			// --------------------------------------
			msgInf = super.getMsg(8510, 79002);
			RJComDialog.show(this, msgInf.getMessage(), 0, msgInf.getIconClass(), aRjLabel, aRjLabel[0] );
		}

	}

/*****************スレッド方式による実装******************/
//スレッド通信 for Progress Module
	/**
	 * プログレス取得用Thread<br>
	 */
	public class ThreadProg extends Thread {
		private RJPRMBasePanel m_parent;
		private Timer threadTimer;

		public ThreadProg(RJPRMBasePanel parent,Timer timer) {

			m_parent = parent;
			this.threadTimer = timer;

		}

		public void run() {

			int step = 1;

			try {
				//プログレス関連
				System.out.println("thread_run_PRM_Progress");
				prmProgressStart2(threadTimer);

			}catch(Exception e){

				//プログレスダイアログを非表示にする
				hideProgress();
				//RJsocketクラスのログ書き出し、エラーメッセージ書き出し
				m_parent.ExceptionProcess(e);

				prmApplyCancelBtnEnabled();	//ボタン制御

				return;
			}
			putLog(sTRCKey,"run()","Progress Call Timer.",0);

		}

	}

//プログレススタートスレッド用（スレッド化でタイマーをスタートする）
	private void prmProgressStart2(Timer prmProgTimer_t) {

//プログレスクラス用変数定義
		int i = 0,j=0;
		// Requests progress from the server, then polls rdc.EndData every 100 ms; there is no
		// timeout, so if the end flag never becomes true this worker thread never returns.
		int index = 0;


		try{
		 	waitCtl();
//プログレス要求
			rdc.getPRMProgressStatus();

		    while (!rdc.EndData){//プログレス待ち
				Thread.sleep(100); //終了フラグがtrueになるまで待つ
		    }

			ArrayList endStatus = rdc.getEndStatus();
			int iFunccode = ((Integer)endStatus.get(0)).intValue();
			int iErrcode = ((Integer)endStatus.get(1)).intValue();

//エラー無しの場合
			if (((Integer)endStatus.get(0)).intValue() == 0) {
				prmProgTimer_t.start();
			}else{
//エラー有りの場合
				this.setFuncCode(iFunccode);
				this.setErrCode(iErrcode);
				prmProgException.start();
			}


		} catch (Exception e) {
	        // Clearing this flag ends the progress-monitoring loop, so no further polling is
	        // scheduled after a failure.
	        m_loop_ProgressExist = false;
	        hideProgress();
			ExceptionProcess(e);
		}
	}

//プログレス非表示にする
	void hideProgress(){
			if (getProgTimer != null) {
				if (getProgTimer.isRunning()) {
					getProgTimer.stop();
				}
			}
			if (m_Progress != null) {
				m_Progress.setVisible(false);
			}
			if (m_jProgString != null) {
				m_jProgString.setVisible(false);
			}

	}

	//プログレスTimer用Action
    void getProgTimerRecv(){
		// Only one progress thread runs at a time: a new ThreadProg is started only when none
		// exists or the previous one has finished, so timer ticks that arrive during a poll are
		// dropped.
		if ((thProg == null)||(thProg.isAlive() == false)) {
			thProg = new ThreadProg(this,prmProgTimer);
			thProg.start();
		}

	}

	//Exception発生時、もしくはエラーセンスの際に呼び出される場合
	void progExceptionRecv(){
		int iFunccode = 0;
		int iErrcode = 0;

		Object[] aRjLabel = { RJPRMGuide.cmdOK.getGuidance() };
		int iSeverity = 0;

		iFunccode = getFuncCode();
		iErrcode = getErrCode();


		RJDataMsg msg = RJCom.getMsg(rdc, iFunccode, iErrcode);

		iSeverity = msg.getErrorLevel();

//エラーレベルが1、2または3の場合のみ処理を停止する
		if (iSeverity == 1
				|| iSeverity == 2
				|| iSeverity == 3) {
			m_loop_ProgressExist = false;	//これで監視タイマーは発生することなく終了する
			hideProgress();	//プログレスダイアログを消す
			RJComDialog.show(this, msg, 0, aRjLabel, aRjLabel[0]);
			endRequest(msg.getErrorLevel());	//endRequestを呼び出して操作権を制御する

		}

	}

	public int getErrCode() {
		return iErrCode;
	}
	public void setErrCode(int iTmp) {
		iErrCode = iTmp;
	}
	public int getFuncCode() {
		return iFuncCode;
	}
	public void setFuncCode(int iTmp) {
		iFuncCode = iTmp;
	}



	/*****************画面処理******************/

	//------prmCheckCLPRNo_fromInput---------------------------------------------------------------
	/*
	 入力値のクラスタ番号が使用されているクラスタ番号か否かを返す。
	 */
	private boolean prmCheckCLPRNo_fromInput( int clprNoInput) {
		boolean ret = false;

		//メソッド内共通変数
		PRMSLPRClass slprClass = null;
		PRMCLPRClass clprClass = null;

		// SLPR
		for (int slpr = 0; slpr < prmClass.prmSLPRClass.length; slpr++) {
			slprClass = prmClass.prmSLPRClass[slpr];
			// CLPR
			for (int clpr = 0; clpr < slprClass.prmCLPRClass.length; clpr++) {
				clprClass = slprClass.prmCLPRClass[clpr];
				// The break exits only the inner CLPR loop, so the SLPR loop keeps scanning; the
				// result is still correct because ret is never reset to false.
				if (clprNoInput == clprClass.nID) {		// 引数のクラスタ番号がクラスタ番号配列中に存在する
					ret = true;
					break;
				}
			}
		}

		return ret;
	}	//------END---------------------------------------------------------------------------------

	// CLPRの削除抑止判定
	private boolean prmGetCLPRDeleteInhibited(int nCLPRNo) {
		boolean ret = false;

		for (int i = 0; i < oDeleteInhibitedCLPRNo.size(); i++) {
			if (nCLPRNo == ((Integer) oDeleteInhibitedCLPRNo.get(i)).intValue()) {
				ret = true;
				break;
			}
		}

		return ret;
	}


	// CLPRの削除抑止セット
	private void prmSetCLPRDeleteInhibited(PRMCLPRClass[] CLPRs) {

		if (CLPRs == null) return;

		for (int i = 0; i < CLPRs.length; i++) {
			//クラスタ番号
			int nCLPRNo = CLPRs[i].nID;
			// CLPR 0 is never added to the delete-inhibited list, even when it has data volumes.
			if (nCLPRNo == 0) continue;

			// データボリューム
			if (CLPRs[i].prmDiskAddress.length > 0) {
				//削除抑止ＣＬＰＲＮｏの加算
				oDeleteInhibitedCLPRNo.add(new Integer(nCLPRNo));
			}
		}
	}

	/**
	 * 切断する外部ボリューム群の中から、
	 * GUI上で表示されていない（表示しないスコープの）LDEV存在の有無をチェックする。
	 * trueの場合は、(グレーアウトするのみで)削除しない。
	 * @param diskList ユーザーが選択した切断予定のCLPR内ディスク群
	 * @return true:選択してはならないLDEVが存在する/false:その逆
	 */
	private boolean hasVDEVERROR(ArrayList diskList) {
		boolean hasVDEVError = false;

		// 切断する外部ボリューム全スキャン
		for (int i = 0; i < diskList.size(); i++) {
			// Primary volumes are matched by FB4/PG and secondary volumes by replica DG/PG. A
			// mismatch between the cut count and the CLPR's connection count means the volume is
			// only partly selected for cutting, and that is reported as an error. A count of zero
			// is skipped.
			RJPRMDiskAddress target = (RJPRMDiskAddress) diskList.get(i);
			if (target.isPrimary()) {
				int defectCount = getCutCnctCount(target.getIFB4(), target.getIPG());
				if (defectCount > 0) {
					if (defectCount
							!= getCLPRCnctCount(target.getIFB4(), target.getIPG())) {
						// 切断する外部ボリューム群の中に全CPUに接続されている外部ボリュームが
						// 一つでも存在することを検知！
						hasVDEVError = true;
						break;
					}
				}
			} else if (target.isSecondary()) {
				int defectCount = getCutCnctCount(target.getRepDG(), target.getRepPG());
				if (defectCount > 0) {
					if (defectCount
							!= getCLPRCnctCount(target.getRepDG(), target.getRepPG())) {
						// 切断する外部ボリューム群の中に全CPUに接続されている外部ボリュームが
						// 一つでも存在することを検知！
						hasVDEVError = true;
						break;
					}
				}
			}
		}
		return hasVDEVError;
	}

	/**
	 * 指定ＬＤＥＶへの接続数を取得する
	 * @param ag 対象のＬＤＥＶを含むＡＧ
	 * @param dg 対象ＬＤＥＶのデバイスグループ
	 * @param pg 対象ＬＤＥＶのポートグループ
	 * @return 接続数
	 */
	private int getCnctCount(ArrayList ag, int dg, int pg) {
		// getCnctCount always compares replica DG/PG, even when the caller passes FB4/PG values
		// for a primary volume.
		int count = 0;
		for (int i = 0; i < ag.size(); i++) {
			RJPRMDiskAddress target = (RJPRMDiskAddress) ag.get(i);
			if (target.getRepDG() == dg && target.getRepPG() == pg) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 指定ＬＤＥＶへのCut時の接続数を取得する
	 * @param dg 対象ＬＤＥＶのデバイスグループ
	 * @param pg 対象ＬＤＥＶのポートグループ
	 * @return 接続数
	 */
	private int getCutCnctCount(int dg, int pg) {
		int count = 0;
		ArrayList ag = prmCutInfo.getAG();
		if (ag != null) {
			count= getCnctCount(ag, dg, pg);
		}

		return count;
	}

	/**
	 * 指定ＬＤＥＶへのＣＬＰＲでの接続数を取得する
	 * @param dg 対象ＬＤＥＶのデバイスグループ
	 * @param pg 対象ＬＤＥＶのポートグループ
	 * @return 接続数
	 */
	private int getCLPRCnctCount(int dg, int pg) {
		int count = 0;

		int clprNo = prmCutInfo.getCLPRNo();
		// A CLPR number with no owning SLPR gives 0 connections. hasVDEVERROR then reports an
		// error for any volume whose cut count is positive.
		if (prmGetSLPRIndex(clprNo) == -1) {
			System.out.println("PrmBasePanel,getCLPRCnctCount,SLPR\uff83\uff9e\uff70\uff80\u4e0d\u6b63");
			return count;
		}

		RJPRMSLPRElement slprElement =
			(RJPRMSLPRElement)prmSLPRElementArray.get(prmGetSLPRIndex(clprNo));
		int slprNo = slprElement.getSLPRNo();
		ArrayList allDisk = slprElement.getCLPR(slprNo, clprNo).getDiskList();

		if (allDisk != null) {
			count = getCnctCount(allDisk, dg, pg);
		}

		return count;
	}



	/**
	 *	別のSLPRに初期化が完了したＣＵが既にいる場合に自パーティションから削除する<br>
	 *	@param Robj_interface_RJiCUIndex 削除対象のＣＵ
	 *	@param exceptSlprNo 削除対象以外のユニークな（空き）ＳＬＰＲ番号
	 */
	private void prmCUDelFromSLPR(Robj_interface_RJiCUIndex cuObj,int exceptSlprNo){
		for (int i = 0; i < prmSLPRElementArray.size(); i++){
			RJPRMSLPRElement tmpSLPRElement = (RJPRMSLPRElement) prmSLPRElementArray.get(i);

			int tmpSLPRNo = tmpSLPRElement.getSLPRNo();
			if (exceptSlprNo != tmpSLPRNo){
			//自分から移動したCUを削除する
				tmpSLPRElement.deleteCU(tmpSLPRNo,cuObj);
			}
		}
	}

	/**
	 *	別のSLPRに初期化が完了したＳＳＩＤが既にいる場合に自パーティションから削除する<br>
	 *	@param Integer 削除対象のＳＳＩＤ
	 *	@param exceptSlprNo 削除対象以外のユニークな（空き）ＳＬＰＲ番号
	 */
	private void prmSSIDDelFromSLPR(Integer ssidObj,int exceptSlprNo){
		for (int i = 0; i < prmSLPRElementArray.size(); i++){
			RJPRMSLPRElement tmpSLPRElement = (RJPRMSLPRElement) prmSLPRElementArray.get(i);

			int tmpSLPRNo = tmpSLPRElement.getSLPRNo();
			if (exceptSlprNo != tmpSLPRNo){
			//自分から移動したSSIDを削除する
				tmpSLPRElement.deleteSSID(tmpSLPRNo,ssidObj);
			}
		}
	}



	//------prmDestroyData1------------------------------------------------------------------------------------------------
	private void prmDestroyData(){
		m_SSIDMng.init();

		clearCreateSLPRNo();
		clearDeleteSLPRNo();
		oDeleteInhibitedCLPRNo.clear();
	}



	//------prmRefreshData1------------------------------------------------------------------------------------------------
	//サーバー側から戻ってきたprmClassの内容に従って、prmSLPRElementArrayを再設定する。
	private void prmRefreshData0() {
		RJPRMSLPRElement slprElement;

		prmDestroyData();

		if(prmClass == null){
			return;
		}
		putLog(sTRCKey,"prmRefreshData0()","start",0);

		// The element list is rebuilt from the server data in SLPR order, and index 0 is taken as
		// the common SLPR. An empty prmSLPRClass array makes the get(0) call below throw.
		prmSLPRElementArray = new ArrayList();
		for(int i=0;i<prmClass.prmSLPRClass.length;i++){
			slprElement = new RJPRMSLPRElement();
			slprElement.setInputSLPR(prmClass.prmSLPRClass[i],super.getDataCtl(),true);
			prmSLPRElementArray.add(slprElement);

			// CLPRの削除抑止判定
			prmSetCLPRDeleteInhibited(prmClass.prmSLPRClass[i].prmCLPRClass);
		}

 		prmSLPRElementC0 = (RJPRMSLPRElement)prmSLPRElementArray.get(0);

		setOutputSLPR();
		setSSIDMng();


		putLog(sTRCKey,"prmRefreshData0()","end",0);
	}

	//------prmRefreshData------------------------------------------------------------------------------------------------
	//サーバー側から戻ってきたprmClassの内容に従って、prmSLPRElementArrayとprmSLPRElementを再設定する。
	public void prmRefreshData() {
		prmRefreshData0();

		int i;
		//prmGetSLPRElement()で、prmSLPRElementArray中からSLPR番号：slprNoが格納されているBridgeクラスのインデックスを get()で要求する。
		i=prmGetSLPRElement(slprNo);
		//-1だった場合は、既存SLPRではないことを表す
		if(i != -1){
			prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(i);
		}
		//既存SLPRじゃない場合はcommon SLPR表記で現在をとどめる
		else{
			if(prmSLPRElementArray.size()>0){
				prmSLPRElement = (RJPRMSLPRElement)prmSLPRElementArray.get(0);
			}
		}
	}

	/**
	 *	prmSLPRElementに作成したＣＵをＬＤＥＶ側に流し込む。<br>
	 *	追加先は選択中のSLPR番号(slprNo)。
	 *
	 *	@param iSlprNo SLPR番号
	 *	@param createCU 作成したＣＵ群
	 */
	private void prmAddCU(int iSlprNo,ArrayList createCU){
		//自分のSLPRに
		prmSLPRElement.addCUArray(slprNo,createCU,0);
		//他のSLPRから
		for(int i=0;i<createCU.size();i++){
			Robj_interface_RJiCUIndex Obj = (Robj_interface_RJiCUIndex)createCU.get(i);
			prmCUDelFromSLPR(Obj,slprNo);
		}

	}

	/**
	 *	prmSLPRElementに作成したＣＵとＳＳＩＤＬＤＥＶ側に流し込む。<br>
	 *
	 *	@param SLPR番号
	 *	@param prmCutInfo.createCU  作成したＣＵ群
	 *	@param prmCutInfo.createSSID 作成したＳＳＩＤ群
	 */
	private void prmAddCUAndSsid(int slprNo,ArrayList createCU,ArrayList ssidArray){
		prmAddCU(slprNo,createCU);

		//自分のSLPRに
		prmSLPRElement.addSSIDArray(slprNo,ssidArray,m_SSIDMng);

		//他のSLPRから動かす
		m_SSIDMng.setSLPRtoList(ssidArray,slprNo);

		// Disables adding more SSIDs once the selected SLPR holds the maximum number of SSID list
		// entries.
		if (prmSLPRElement.getSSIDList(slprNo).size() >= prmClass.nSSIDListMax){
			prmBtnSSIDAdd.setEnabled(false);
		}

		// An SSID is moved by removing it from every SLPR other than the target, after it has been
		// added to the target, so it ends up in one SLPR only.
		for(int i=0;i<ssidArray.size();i++){
			Integer InteObj = (Integer)ssidArray.get(i);
			prmSSIDDelFromSLPR(InteObj,slprNo);
		}
	}

	/**
	 *	ＣＵとＣＵのリストの比較<br>
	 *
	 *	@param chkList ＣＵのList
	 *	@param chkObj ＣＵ
	 */
	private boolean prmHasCUList(ArrayList chkList,Robj_interface_RJiCUIndex chkObj){
		boolean oRet = false;
		for(int i=0;i<chkList.size();i++){
			Robj_interface_RJiCUIndex outObj =  (Robj_interface_RJiCUIndex)chkList.get(i);
			if (chkObj.getSLDKC() == outObj.getSLDKC() && chkObj.getSCU() == outObj.getSCU()){
				oRet = true;
				return oRet;
			}
		}
		return oRet;
	}




	/**
	 *	ＳＳＩＤが選択中のＳＬＰＲ内に存在することを確認する<br>
	 *
	 *	@param ssid ssid
	 */
	private boolean prmIsSSIDExistSLPR(int ssid){
		boolean isExist = false;



		//このＳＳＩＤが自パーティションにあるか確認
		ArrayList prmSLPRSsidList = prmSLPRElement.getSSIDList(slprNo);
		for (int j=0;j<prmSLPRSsidList.size();j++){
			Integer ssidObj = (Integer)prmSLPRSsidList.get(j);
			if(ssid == ssidObj.intValue()){
				isExist = true;
				return isExist;
			}
		}
		return isExist;
	}

	/**
	 *	選択したＣＵに接続しているＳＳＩＤ取得<br>
	 *
	 *	@param cu  選択したＣＵ
	 */
	private ArrayList prmGetCUSSIDRelationAll(ArrayList cu){

		ArrayList retSSID = new ArrayList();

		Robj_interface_RJiSSIDInfo[] ssidAllTmp;

		//全SSID群を取得
		ssidAllTmp = m_prmDataSupply.getSSIDInfo();

		if (ssidAllTmp != null){
			//createCUの個数だけ処理

			for(int i=0;i<cu.size();i++){
				Robj_interface_RJiCUIndex tmpChkCU = (Robj_interface_RJiCUIndex)cu.get(i);

				//存在するＳＳＩＤのみ処理
				for(int j=0;j<ssidAllTmp.length;j++){
					if (tmpChkCU.getSLDKC() == ssidAllTmp[j].getSLDKC()
					&& tmpChkCU.getSCU() == ssidAllTmp[j].getSCU()){
						int ssid_num = ssidAllTmp[j].getISSID();

						//ＳＳＩＤの範囲内だけ処理
						if(  ssid_num >= prmClass.nSSIDLowerLimit
						&& ssid_num <= prmClass.nSSIDUpperLimit){

							//このＳＳＩＤが自パーティションになければ新規ＳＳＩＤのリストに追加
							if(!prmIsSSIDExistSLPR(ssid_num)){
								//追加
								retSSID.add( new Integer(ssid_num) );
							}

						}
						//ＳＳＩＤの範囲外は処理しない
						else{
							continue;
						}
					}
					//同じＣＵでないなら処理しない
					else{
						continue;
					}
				}
			}
		}
		return retSSID;
	}


	/**
	 *	選択したＣＵに接続しているＳＳＩＤ取得<br>
	 *
	 *	@param cu
	 */
	private ArrayList prmGetCUSSIDRelation(ArrayList cu){
		ArrayList retSSID = new ArrayList();


		Robj_interface_RJiSSIDInfo[] ssidAllTmp;

		//全SSID群を取得
		ssidAllTmp = m_prmDataSupply.getSSIDInfo();

		if (ssidAllTmp != null){

			//createCUの個数だけ処理
			for(int i=0;i<cu.size();i++){
				Robj_interface_RJiCUIndex tmpChkCU = (Robj_interface_RJiCUIndex)cu.get(i);

				//存在するＳＳＩＤのみ処理
				for(int j=0;j<ssidAllTmp.length;j++){
					if (tmpChkCU.getSLDKC() == ssidAllTmp[j].getSLDKC()
					&& tmpChkCU.getSCU() == ssidAllTmp[j].getSCU()){
						int ssid_num = ssidAllTmp[j].getISSID();

						//ＳＳＩＤの範囲内だけ処理
						if(  ssid_num >= prmClass.nSSIDLowerLimit
						&& ssid_num <= prmClass.nSSIDUpperLimit){

							//このＳＳＩＤが自パーティションにあれば新規ＳＳＩＤのリストに追加
							if(prmIsSSIDExistSLPR(ssid_num)){
								//追加
								retSSID.add( new Integer(ssid_num) );
							}

						}
						//ＳＳＩＤの範囲外は処理しない
						else{
							continue;
						}
					}
					//同じＣＵでないなら処理しない
					else{
						continue;
					}
				}
			}
		}

		return retSSID;
	}


	/**
	 *	prmSLPRElementから削除したＣＵをcommon SLPRに流し込む。<br>
	 *
	 *	@param SLPR番号
	 *	@param deleteCU 削除したＣＵ群
	 */
	private void prmDeleteCu(int slprNo,ArrayList deleteCU){
		//common SLPR↓
		prmSLPRElementC0.addCUArray(0,deleteCU,0);
		//自分のSLPR↓
		for(int i=0;i<deleteCU.size();i++){
			Robj_interface_RJiCUIndex Obj = (Robj_interface_RJiCUIndex)deleteCU.get(i);
			prmSLPRElement.deleteCU(slprNo,Obj);
		}

	}

	/**
	 *	prmSLPRElementから削除したＣＵとＳＳＩＤをcommon SLPRに流し込む。<br>
	 *
	 *	@param SLPR番号
	 *	@param prmSLPRElement.deleteCU
	 *	@param prmSLPRElement.deleteSSID
	 */
	private void prmDeleteCuAndSsid(int slprNo,ArrayList deleteCU,ArrayList deleteSSID){

		//ＣＵはcommon SLPRに流し込む。
		prmDeleteCu(slprNo,deleteCU);

		//ＳＳＩＤは削除
		for(int i=0;i<deleteSSID.size();i++){
			Integer Obj = (Integer)deleteSSID.get(i);
			prmSLPRElement.deleteSSID(slprNo,Obj);
		}

		//SSID管理クラスのcreateSlprを更新する
		m_SSIDMng.setSLPRtoList(deleteSSID,0);

	}


	private boolean prmIsEnableBtn(JTable table,JScrollPane lista_scr){
		/**
		 * テーブル（Fix SSID，CU リスト）からオブジェクトの選択が0の場合
		 */
		if(table.getSelectedRowCount() <= 0){
			//テーブル（Fix SSID，CU リスト）のオブジェクト数が0のとき
			if(table.getRowCount() <= 0){
				return false;
			}
			//テーブル（Fix SSID，CU リスト）のオブジェクト数が1 以上のときは
			//一番上のオブジェクトを選択する。
			else{
				table.setRowSelectionInterval(0,0);
				JScrollBar sb = lista_scr.getVerticalScrollBar();
				if(sb != null){
					sb.setValue(sb.getMinimum());
				}
			}
		}
		return true;
	}


	private void prmRecoverSLPRName(){
		//バックアップとの比較
		if(prmSLPRElement.getSlprName(slprNo).equals(prmSLPRElement.getInputSLPR(slprNo).getName())){
			TextLprName.setText(prmSLPRElement.getSlprName(slprNo));
			TextLprName.setCaretPosition(0);
			TextLprName.setFont(RJComFont.itemFont);
			TextLprName.setForeground(Color.black);
		}else{
			TextLprName.setText(prmSLPRElement.getSlprName(slprNo));
		}
	}



	/**
	*	指定したＣＬＰＲの状態を更新します。<br>
 	*
	 * @param selectedpath
	 */
	private void prmTreeRewriteCLPR(TreePath selectedpath){

		if (selectedpath == null){
			return;
		}
		TreePath path;
		RJPRMCLPRData clpr;

//originalobjectを取得 slprNoとclprNoを使用する
		clpr = prmSLPRElement.getCLPR(slprNo, clprNo);
		if (clpr != null) {
			// A CLPR is marked as updated when it is modified or when checkCreateCLPR returns
			// false for its ID.
			if(clpr.isModified() || !prmSLPRElement.checkCreateCLPR(clpr.getID()) ) {
				//更新の時とcreate deleteがあるときは、更新マーク
				prmTree.getNode(selectedpath).setAttr(1);
			} else {
				prmTree.getNode(selectedpath).setAttr(0);
			}
		}

		//親スロットのチェック(CreateSLPRsとイコールになる)
		//originalobjectを取得 clprNoだけ
		path = selectedpath.getParentPath();

		prmTreeRewriteSLPR(path,prmSLPRElement);

		//ここから、[Common SLPR]ラジオボタン用のツリー更新
		// 下位アイテムからの伝播を考慮

		//親SLPRNO選択ノード取得
		TreePath slprNodePath = selectedpath.getParentPath().getParentPath();
		//allchild[0]にslprNOのノードが入っているため、chk処理を入れる
		TreePath [] allChild = prmTree.getAllChild(slprNodePath);
		if(allChild.length > 0){
			prmTreeRewriteSLPR(allChild[0],prmSLPRElementC0);
			//クラスター選択ノードが取れたことを確認
			TreePath [] allNode = prmTree.getAllChild(allChild[0]);
			if(allNode.length > 0){
				clpr = prmSLPRElementC0.getCLPR(0, 0);
				if (clpr != null) {
					if(clpr.isModified()) {
						//更新の時とcreate deleteがあるときは、更新マーク
						prmTree.getNode(allNode[0]).setAttr(1);
					} else {
						prmTree.getNode(allNode[0]).setAttr(0);
					}
				}
			}
		}


	}

	private void prmTreeRewriteSLPR(TreePath p,RJPRMSLPRElement s){
		if (p == null || s == null){
			return;
		}
		// The unmodified mark is set only when the SLPR has no changes and checkAddSLPRNo_ForOnly
		// returns true for its number; anything else gets the updated mark.
		if(!s.isModified() && checkAddSLPRNo_ForOnly(s.getSLPRNo())){
			prmTree.getNode(p).setAttr(0);
		}else{
		//更新の時とcreate deleteがあるときは、更新マーク
			prmTree.getNode(p).setAttr(1);
		}

	}


	private void prmCLPRUpdate(ArrayList dcr,ArrayList createCLPR, int toSLPR,int fromCreateSLPRIndex){

		// Adds to the selected SLPR, then removes the created CLPRs from the element at index
		// toSLPR, which is a list index rather than an SLPR number.
		prmSLPRElement.addCLPRArray(slprNo,dcr);
		prmSLPRElement.addCreateCLPRs(slprNo,createCLPR);

		((RJPRMSLPRElement)prmSLPRElementArray.get(toSLPR)).deleteCreateCLPRs(fromCreateSLPRIndex,createCLPR);

	}




}
