package lanvivan.client.ldsec;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSRsvVolCU;
import lanvivan.client.data.RJDataDSRsvVolInf;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataDSSecurityInf;
import lanvivan.client.data.RJDataException;
import lanvivan.serverux.dataimpl.LdSecErrorInf;

/***
 * クラス定義.
 */
public class RJLdSecDataCtrl implements RJLdSecMacro{
	/**====================================================== メンバ変数定義部 ===*/	
	///// インターフェースデータ格納用
	RJDataControl data;						// データコントロール
	RJLdSecString st;
	RJDataControlDoing dataDoing;

	///// 画面データ格納用
	RJComPanel parent;	
	RJDataDSSecurityInf secInf;					// Security情報
	RJLdSecComCtrl comCtrl;
	
	/**
	 * Both LDEV arrays are fixed at 2048 entries, so LDEV indexes used with them must stay below
	 * 2048.
	 */
	int iChgLdev[] = new int[2048];				// LDEV番号保持用
	ArrayList alChgHost = new ArrayList();				// Host設定変更用
	ArrayList alChgSecGrp = new ArrayList();			// Security設定変更用
	ArrayList alChgHostGrp = new ArrayList();			// *** Security Group to Host Group
	ArrayList alChgLdevGrp = new ArrayList();			// *** Security Group to LDEV Group
	
	public RJComWaitingDialog waitDlg = null;
	
	int m_iLdvEqpLdev[] = new int[2048];			// R-VOL Edit用LDEVアイテムデータ
	int m_iLdkc = 0;									// R-VOL Edit用LDKC番号

	ArrayList aiLdkcList;								// LDKCリスト
	RJDataDSRsvVolInf  m_EqpCUList;
	RJDataDSRsvVolCU   m_EqpLDEVList;
	
	boolean				bInit = false;				// 初期化主要部完了FG
		
	boolean 			bPnlHide = true;				// ﾊﾟﾈﾙ移動FG
	boolean 			bMode = false;		// 押下Btn保持
	boolean 			bSecChg = false;		// Security設定変更チェック
	boolean 			bHstChg = false;		// Host設定変更のチェック
	boolean 			bLdvChg = false;		// LDEV設定変更のチェック
	boolean 			bEndMsg = false;		// 終了メッセージ防止
	ArrayList 	 		alLastErr = new ArrayList(); 
	LdSecErrorInf 		errDetail;
	boolean bRenew = false;
/////////////////////////////////////////////////////////////////////////
///////////// Force Apply/////////////
	boolean bApplyForce = false;
///////////// Force Apply/////////////
/////////////////////////////////////////////////////////////////////////    
	public class TreeObj {
		public TreeObj(){
		}
		public String szGrpName = "";
		public String szName = "";
		public int    iLevel = 0;
	}
	///////////// Force Apply TreePoint/////////////
	TreeObj selTree = new TreeObj();
	boolean bThread = false;
	protected boolean bReleaseLock = true;
	public String getLastSelectNodeName(){
	    return selTree.szName;
	}
	public int getLastSelectNode(){
	    return  selTree.iLevel;
	}
	public void setLastSelectNodeName(String szName){
	     this.selTree.szName = szName;
	}
	public void setLastSelectNode(int iLevel){
	    this.selTree.iLevel = iLevel;
	}
	///////////// Force Apply TreePoint/////////////
	/**-------------------------------------------------------------- DataCtrlInitial ---*/
	/**
	 * コンストラクタ.
	
	  	インターフェースデータの取得.
		ストリング管理クラスのクラスインスタンス生成.
	 */
	public RJLdSecDataCtrl(){
	}
	public RJLdSecDataCtrl(RJDataControl dataControl){
		try{
			///// インターフェースデータの取得 /////
			data = dataControl;
			dataDoing = data.getControlDoing();
	
			///// 初期化フラグリセット /////
			bInit = false;
			
			///// ストリング管理クラスインスタンス生成 /////
			st = new RJLdSecString(data);
		}catch(Exception e){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : 内部エラーです。
			//////////////////////////////////////////////////////////////
			e.printStackTrace();
			// bThread is false right after construction, so this error branch only runs if the
			// flag was set before the exception; parent may also be null in this constructor.
			if(bThread){
				//////////////////////////////////////////////
				// プログレスバー終了
				//////////////////////////////////////////////
				bThread = false;
				parent.progressStop();

				//////////////////////////////////////////////
				// 終了ステータス処理
				//////////////////////////////////////////////
				RJLdSecComCtrl.showInternalErrMsg(
						parent, 7060, this);

				///// リクエストクリアチェック(エラー) /////
				parent.endRequest(1);		
			}
		}
	}
	public RJLdSecDataCtrl(RJDataControl dataControl, RJComPanel panel){
		try{
			///// インターフェースデータの取得 /////
			data = dataControl;
			parent = panel;
			dataDoing = data.getControlDoing();
	
			///// 初期化フラグリセット /////
			bInit = false;
			
			///// ストリング管理クラスインスタンス生成 /////
			st = new RJLdSecString(data);

			// comCtrl is created only by this constructor; the single-argument constructor leaves
			// it null, so getSecGrpInf needs this form.
			comCtrl = new RJLdSecComCtrl(this);
		}catch(Exception e){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : 内部エラーです。
			//////////////////////////////////////////////////////////////
			e.printStackTrace();
			if(bThread){
				//////////////////////////////////////////////
				// プログレスバー終了
				//////////////////////////////////////////////
				bThread = false;
				parent.progressStop();

				//////////////////////////////////////////////
				// 終了ステータス処理
				//////////////////////////////////////////////
				RJLdSecComCtrl.showInternalErrMsg(
						parent, 7060, this);

				///// リクエストクリアチェック(エラー) /////
				parent.endRequest(1);		
			}
		}
	}

	/**-------------------------------------------------------------- getMainHostTblColumn() Start ---*/
	/**
	 * メイン画面 Host Table Column取得.
		
  	 	@return String[]   Column List
  	 */
	public String[] getMainHostTblColumn(){
		String[] szList = {
			st.DSEC_MN_TBL_HST_NO.getGuidance(),
			st.DSEC_MN_TBL_HST_TYP.getGuidance(),
			st.DSEC_MN_TBL_HST_SEQ.getGuidance(),
			st.DSEC_MN_TBL_HST_LPAR.getGuidance(),
			st.DSEC_MN_TBL_HST_VND.getGuidance()
		};
		return szList;
	}

	/**-------------------------------------------------------------- getDFSGSecTblColumn() Start ---*/
	/**
	 * Security Group作成ダイアログ Security Table Column取得.
		
  	 	@return String[]        Column List
  	 */
	public String[] getDFSGSecTblColumn(){
		String[] szList = {
				st.DSEC_DFSG_TBL_NAME.getGuidance(),
				st.DSEC_DFSG_TBL_SET.getGuidance(),
				st.DSEC_DFSG_TBL_STAT.getGuidance(),
				st.DSEC_DFSG_TBL_RC.getGuidance(),
			};
		return szList;
	}

	/**-------------------------------------------------------------- getDFHTHostTblColumn() Start ---*/
	/**
	 * Host Group作成ダイアログ Host Table Column取得.
		
  	 	@return String[]   Column List
  	 */
	public String[] getDFHTHostTblColumn(){
		String[] szList = {
			st.DSEC_DFHT_TBL_NO.getGuidance(),
			st.DSEC_DFHT_TBL_TYPE.getGuidance(),
			st.DSEC_DFHT_TBL_SEQ.getGuidance(),
			st.DSEC_DFHT_TBL_LPAR.getGuidance(),
			st.DSEC_DFHT_TBL_VND.getGuidance()
		};
		return szList;
	}
	
	/**-------------------------------------------------------------- getLTOHHostTblColumn() Start ---*/
	/**
	 * LTOHダイアログ Host Table Column取得.
		
  	 	@return String[]   Column List
  	 */
	public String[] getLTOHHostTblColumn(){
		String[] szList = {
			st.DSEC_DFHT_TBL_NO.getGuidance(),
			st.DSEC_DFHT_TBL_TYPE.getGuidance(),
			st.DSEC_DFHT_TBL_SEQ.getGuidance(),
			st.DSEC_DFHT_TBL_LPAR.getGuidance(),
			st.DSEC_DFHT_TBL_VND.getGuidance()
		};
		return szList;
	}
	
	/**-------------------------------------------------------------- getLTOHLdevTblColumn() Start ---*/
	/**
	 * LTOHダイアログ LDEV Table Column取得.
		
  	 	@return String[]        Column List[LDEV, Emulation]
  	 */
	public String[] getLTOHLdevTblColumn(){
		String[] szList = {
				st.DSEC_LTOH_TBL_LDEV.getGuidance(),
				st.DSEC_LTOH_TBL_EML.getGuidance()
			};
		return szList;
	}
	
	/**-------------------------------------------------------------- getMainLdevTblColumn() Start ---*/
	/**
	 * メイン画面 LDEV Table Column取得.
		
		@return String[]        Column List[LDEV, Emulation, RVOL]
	 */
	public String[] getMainLdevTblColumn(){
		String[] szList = {
				st.DSEC_MN_TBL_LDV_LDV.getGuidance(),
				st.DSEC_MN_TBL_LDV_EML.getGuidance(),
				st.DSEC_MN_TBL_LDV_RV.getGuidance()
			};
			return szList;
	}
	
	/**-------------------------------------------------------------- getDFLDNotSecLdevTblColumn() Start ---*/
	/**
	 *  LDEV Group作成ダイアログ 未設定LDEV Table Column取得.
		
		@return String[]        Column List
	 */
	public String[] getDFLDNotSecLdevTblColumn(){
		String[] szList = {
				st.DSEC_DFLD_TBL_NS_LD.getGuidance(),
				st.DSEC_DFLD_TBL_NS_EML.getGuidance(),
				st.DSEC_DTCL_NULL_STR.getGuidance()
			};
		return szList;
	}

	/**-------------------------------------------------------------- getErrDtlLdevTblColumn() Start ---*/
	/**
	 *  エラー詳細 LDEV Table Column取得.
		
		@return String[]        Column List[LDEV, Emulation]
	 */
	public String[] getErrDtlLdevTblColumn(){
		String[] szList = {
				st.DSEC_DFLD_TBL_NS_LD.getGuidance(),
				st.DSEC_DFLD_TBL_NS_EML.getGuidance()
			};
		return szList;
	}
	/**-------------------------------------------------------------- getDFLDSecLdevTblColumn() Start ---*/
	/**
	 * LDEV Group作成ダイアログ 設定済みLDEV Table Column取得.
		
		@return String[]        Column List
	 */
	public String[] getDFLDSecLdevTblColumn(){
		String[] szList = {
				st.DSEC_DFLD_TBL_S_LD.getGuidance(),
				st.DSEC_DFLD_TBL_S_EML.getGuidance(),
				st.DSEC_DTCL_NULL_STR.getGuidance()
			};
		return szList;
	}

	/**-------------------------------------------------------------- getDFPOSelectTblColumn() Start ---*/
	/**
	 * DFPOダイアログ 選択側Tableカラム名取得
	 */
	public String[] getDFPOSelectTblColumn(){
		String[] szList = {
				st.DSEC_DFPO_TBL_S_PO.getGuidance()
			};
		return szList;
	}

	/**-------------------------------------------------------------- getDFPOConnectTblColumn() Start ---*/
	/**
	 * DFPOダイアログ 接続側Tableカラム名取得
	 */
	public String[] getDFPOConnectTblColumn(){
		String[] szList = {
				st.DSEC_DFPO_TBL_NS_PO.getGuidance()
			};
		return szList;
	}
	
	/**-------------------------------------------------------------- getHTOSSecGrpTbl() Start ---*/
	/**
	 * ホストグループをセキュリティ設定一覧のカラム名.
	 * @return		カラムリスト
	 */
	public String[] getHTOSSecGrpTblColumn(){
		String[] szList = {
				st.DSEC_HTOS_TBL_NAME.getGuidance(),
				st.DSEC_HTOS_TBL_SEC.getGuidance(),
				st.DSEC_HTOS_TBL_GRPST.getGuidance(),
				st.DSEC_HTOS_TBL_RC.getGuidance()
		};
		return szList;	
	}
	
	/**-------------------------------------------------------------- 	public String[] getHTOLLdevTblColumn()Start ---*/
	/**
	 * ホスト To LDEV接続ダイアログ LDEVテーブル カラム名取得.
	 */
	public String[] getHTOLLdevTblColumn(){
		String[] szList = {
				st.DSEC_HTOL_TBL_LDEV.getGuidance(),
				st.DSEC_HTOL_TBL_EML.getGuidance()
		};
		return szList;
	}

	/**-------------------------------------------------------------- getLTOSSecGrpTbl() Start ---*/
	/**
	 * LDEVグループをセキュリティ設定一覧のカラム名.
	 * @return		カラムリスト
	 */
	public String[] getLTOSSecGrpTblColumn(){
		String[] szList = {
				st.DSEC_LTOS_TBL_NAME.getGuidance(),
				st.DSEC_LTOS_TBL_SEC.getGuidance(),
				st.DSEC_LTOS_TBL_GRPST.getGuidance(),
				st.DSEC_LTOS_TBL_RC.getGuidance()
		};
		return szList;	
	}
	
	/**-------------------------------------------------------------- 	public String[] getLTOSLdevTblColumn()Start ---*/
	/**
	 * LTOSダイアログ LDEVテーブル カラム名取得.
	 */
	public String[] getLTOSLdevTblColumn(){
		String[] szList = {
				st.DSEC_LTOS_TBL_LDEV.getGuidance(),
				st.DSEC_LTOS_TBL_EML.getGuidance()
		};
		return szList;	
	}

	
	/**-------------------------------------------------------------- 	public String[] getHgToSTblColumn()Start ---*/
	/**
	 * ホストグループ To セキュリティグループ接続ダイアログ セキュリティグループテーブル カラム名取得.
	 */
	public String[] getHgToSTblColumn(){
		String[] szList = {
				st.DSEC_HgToS_TBL_NAME.getGuidance(),
				st.DSEC_HgToS_TBL_SEC.getGuidance(),
				st.DSEC_HgToS_TBL_GRPST.getGuidance(),
				st.DSEC_HgToS_TBL_RC.getGuidance()
		};
		return szList;
	}
	/**-------------------------------------------------------------- 	public String[] getLgToSTblColumn()Start ---*/
	/**
	 * LDEVグループ To セキュリティグループ接続ダイアログ セキュリティグループテーブル カラム名取得.
	 */
	public String[] getLgToSTblColumn(){
		String[] szList = {
				st.DSEC_LgToS_TBL_NAME.getGuidance(),
				st.DSEC_LgToS_TBL_SEC.getGuidance(),
				st.DSEC_LgToS_TBL_GRPST.getGuidance(),
				st.DSEC_LgToS_TBL_RC.getGuidance()
		};
		return szList;	
	}
	/**-------------------------------------------------------------- 	public String[] getHgToPTblColumn()Start ---*/
	/**
	 * ホストグループ To ポート接続ダイアログ ホストポートテーブル カラム名取得.
	 */
	public String[] getHgToPTblColumn(){
		String[] szList = {
				st.DSEC_HgToP_TBL_PORT.getGuidance()
		};
		return szList;
	}

	/**-------------------------------------------------------------- 	public String[] getDFHGHostGrpTblColumn()Start ---*/
	/**
	 * ホストグループ作成ダイアログ ホストグループテーブル カラム名取得.
	 */
	public String[] getDFHGHostGrpTblColumn(){
		String[] szList = {
				st.DSEC_DFHG_LBL_LIST.getGuidance()
		};
		return szList;
	}

	/**-------------------------------------------------------------- 	public String[] getDFLGLdevGrpTblColumn()Start ---*/
	/**
	 * LDEVグループ作成ダイアログ LDEVグループテーブル カラム名取得.
	 */
	public String[] getDFLGLdevGrpTblColumn(){
		String[] szList = {
				st.DSEC_DFLG_LBL_LIST.getGuidance()
		};
		return szList;
	}
	
	/**-------------------------------------------------------------- getDSECData() Start ---*/
	/**
	 * Get Security data.
	 */
	public boolean getDSECData(
			int iStartWwnCount
	) throws RJDataException{

		ArrayList endStatus = new ArrayList();
		
		///// 引数に-1がきたときはLDEV情報のみ取得 /////
		if(-1 != iStartWwnCount){	
			///////////////////////////////
			// Security情報取得
			///////////////////////////////
			waitCtrl();	

			data.getDSSecurityInf(iStartWwnCount);

			// The end status is only meaningful after waitDC has returned, so the status check
			// must stay after the wait.
			data.waitDC(parent);

			endStatus = data.getEndStatus();
			// A non-zero first element marks failure; the second element holds the error code, so
			// the status list must have at least two entries on error.
			if (((Integer)endStatus.get(0)).intValue() != 0){

				///// Debug Log /////
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getDSECData:FuncCode="+
							 ((Integer)endStatus.get(0)).intValue(),
							 0);

				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getDSECData:ErrCode="+
							 ((Integer)endStatus.get(1)).intValue(),
							 0);
			
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						     "getDSECData:No Security data.", 0);
				
				showConnectErrMsg(endStatus, parent);
				return false;
			}

			///////////////////////////////
			// Host情報取得
			///////////////////////////////
			waitCtrl();			// 待ち処理
			
			// -1 as the second argument is passed through unchanged to the host request.
			data.getDSHostInf(iStartWwnCount, -1);
			data.waitDC(parent);										// データ取得待ち

			endStatus = data.getEndStatus();							// 正常終了かのチェック
			if (((Integer)endStatus.get(0)).intValue() != 0){
				///// Debug Log /////
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getDSECData:FuncCode="+
							 ((Integer)endStatus.get(0)).intValue(),
							 0);

				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getDSECData:ErrCode="+
							 ((Integer)endStatus.get(1)).intValue(),
							 0);
			
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						     			 "getDSECData:No Host data.", 0);

				showConnectErrMsg(endStatus, parent);

				return false;
			}
		}
		//////////////////////////////////////
		// LDEV情報取得
		//////////////////////////////////////
		getCUIndex();
			
		return true;
	}
	
	/**-------------------------------------------------------------- getRsvVolInf() Start ---*/
	/**
	 * 選択したR-VOL情報をDC取得.
	 * @return	boolean 	取得できた場合、True
	 * @throws  RJDataException	データが取得できなかった場合
	 */
	public boolean getRsvVolInf(int iKind, int LDEVno, RJComPanel frame) throws RJDataException{

		// The request takes an array of LDEV numbers; a one-element array asks for exactly one
		// LDEV.
		int[] pLdev = new int[1];			// LDEV番号格納領域
		pLdev[0] = LDEVno;

		///////////////////////////////////////////
		// R-VOL情報取得
		///////////////////////////////////////////
		waitCtrl();														// 待ち
		data.getDSRsvVolInf(iKind, pLdev);								// データ取得要求
		data.waitDC(frame);												// データ取得待ち

		ArrayList endStatus = new ArrayList();							// 終了ステータス保持
		endStatus = data.getEndStatus();								// 終了ステータス要求
		if(((Integer)endStatus.get(0)).intValue() !=0){
			///// Debug Log /////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getRsvVolInf:FuncCode="+
						 ((Integer)endStatus.get(0)).intValue(),
						 0);

			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getRsvVolInf:ErrCode="+
						 ((Integer)endStatus.get(1)).intValue(),
						 0);
		
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
					     "getRsvVolInf:No R-Vol data.", 0); 

			// Unlike getDSECData, a failed R-VOL fetch throws instead of returning false, carrying
			// the function code and error code from the end status.
			throw new RJDataException(
				((Integer)endStatus.get(0)).intValue(),
				((Integer)endStatus.get(1)).intValue()
			);
		}
		return true;
	}
	
	/**-------------------------------------------------------------- getHostIcon() Start ---*/
	/**
	 * Host情報からアイコンを取得します。
	 * @return	ツリーで使用するアイコン情報
	 */
	public int getHostIcon(RJDataDSHostGrp Grp, RJDataDSHostInf Inf){
		int    iRet = 0;					// 該当したアイコン
		int    iExist = 0;					// 対象ホストあり
		int    iUserExist = 0;				// ユーザ存在チェック

		///// Null Error /////
		if(
			Grp == null ||
			Grp == null ){
			
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : 引数エラー
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getHostIcon:Param error",
						   0);
				
			// 7060 is returned as the icon value on argument errors, so callers receive the same
			// number used for the internal error message.
			return 7060;
		}
		///// クラス非Nullエラーチェック /////
		if(Grp.m_RJDataDSHostInf == null){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : 引数エラー [ホスト一覧なし]
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getHostIcon:Param error2",
						   0);
					
			return 7060;
		}

		ArrayList alUserList = getUserInputHostInf();
		///// Null Error /////
		if(alUserList == null){
			return 7060;
		}

		///////////////////////////////////////
		// ユーザ対象存在チェック
		///////////////////////////////////////
		for(int i=0; i<alUserList.size(); i++){
			if(cmpHostInf(
					Inf, 
					(RJDataDSHostInf)alUserList.get(i)
			)){
				iUserExist = 1;
			}
		}
		
		///////////////////////////////////////
		// 選択対象階層における対象存在チェック
		///////////////////////////////////////
		for(int j=0; j<Grp.m_RJDataDSHostInf.size(); j++){
			RJDataDSHostInf HostINF = (RJDataDSHostInf)Grp.m_RJDataDSHostInf.get(j);

			// The third argument false is passed to the comparison as is; the group match stops at
			// the first hit.
			if(secInf.cmpDSHostInf(
					Inf, 
					HostINF, false 
			)){
				iExist = 1;
				break;
			}
		}

		// Checked even when the host is already in this group, but it only affects the icon when
		// iExist is 0.
		boolean bRegistOther = isRegistOtherHostGrp(Inf,Grp.szGrpName);
		
		///////////////////////////////////////
		// TreeView設定
		///////////////////////////////////////
		if(iExist == 1){
			// 当該ホストグループに登録済み
			if(iUserExist == 1){
				iRet = 177;
			}else{
				iRet = 176;
			}
		}else if(bRegistOther){
			// 他のホストグループに登録済み
			if(iUserExist == 1){
				iRet = 178;
			}else{
				iRet = 178;
			}
		}
		return iRet;
	}
		
	/**-------------------------------------------------------------- getSecTreeIcon() Start ---*/
	/**
	 * セキュリティ情報からアイコンを取得します。
	 * @return	ツリーで使用するアイコン情報
	 */
	public int getSecTreeIcon(int iKind, RJDataDSSecurityGrp Grp){
		int secStat = 0;						// 該当したアイコン

		///// Null Error /////
		if(Grp == null){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : 引数エラー[Sec null]
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getSecTreeIcon:Param error",
						   0);

				
			return -1;
		}
		
		// Only kind 64 is handled; every other kind is logged and yields -1, the same value as a
		// null group.
		switch(iKind){
			case 64:
				int kind = 0;
				// Icons 168 to 175 form a grid: enabled groups use 168–171, disabled 172–175;
				// within each, attribute 1 takes the lower pair, and a non-zero R-VOL flag adds
				// one. For example, enabled, attribute 2 and R-VOL flag 1 gives 171.
				if( isEnableSecGrp(Grp)){
					if(Grp.iGrpAtrb == 1){
						if(Grp.iRVolFlg == 0){
							kind = 168;
						}else{
							kind = 169;
						}	
					}else{
						if(Grp.iRVolFlg == 0){
							kind = 170;
						}else{
							kind = 171;
						}	
					}
				}else{
					if(Grp.iGrpAtrb == 1){
						if(Grp.iRVolFlg == 0){
							kind = 172;
						}else{
							kind = 173;
						}						
					}else{
						if(Grp.iRVolFlg == 0){
							kind = 174;
						}else{
							kind = 175;
						}	
					}
				}
				secStat = kind;
			break;
			default:
				//////////////////////////////////////////////////////////////
				//// 出力メッセージ : 種別エラー
				//////////////////////////////////////////////////////////////
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
							   "getSecTreeIcon:Invalid Kind.",
							   0);

					
				return -1;
		}
		return secStat;
	}

	/**-------------------------------------------------------------- getAllSecurityInf() Start ---*/
	/**
	 * 全情報の取得
	 * 
	 * @return 		セキュリティ情報
	 */
	public RJDataDSSecurityInf getAllSecurityInf(){

		if(
			secInf == null
		){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : (セキュリティ未取得)
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getAllSecurityInf:No security data",
						   0);
			
			// secInf is filled lazily from the data control on first use; any caller that reaches
			// secInf before this or getSecGrpInf has run will find it null.
			secInf = this.data.getDSSecurityInfData();
			// The table copy must be built right after the fetch, before any lookup against
			// secInf, because the group and host lookups below read from it.
			secInf.cpSetSecurityInfTbl();
		}

		return secInf;					
	}

	/**-------------------------------------------------------------- getSecGrpInf() Start ---*/
	/**
	 * セキュリティグループ情報の取得
	 * 
	 * @return 		セキュリティグループ情報
	 */
	public RJDataDSSecurityGrp[] getSecGrpInf(){
		
		if(!chkSecInf()){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : (セキュリティ未取得)
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getSecGrpInf:No security data",
						   0);
			secInf = this.data.getDSSecurityInfData();
			if(secInf == null){
				return null;
			}else{
				secInf.cpSetSecurityInfTbl();
				// Security, host and LDEV groups are all re-sorted only on this first load, so
				// tree order matches comCtrl's ordering from the start.
				secInf.m_RJDataSSecurityGrp = comCtrl.sortSecGrp(secInf.m_RJDataSSecurityGrp);
				secInf.m_RJDataSHostGrp = comCtrl.sortHostGrp(secInf.m_RJDataSHostGrp);
				secInf.m_RJDataSLdevGrp = comCtrl.sortLdevGrp(secInf.m_RJDataSLdevGrp);
			}
						
		}
		// The array is sized from the list before the re-sort, so this relies on the sort
		// returning a list of the same length.
		RJDataDSSecurityGrp[] infList = new 
				RJDataDSSecurityGrp[secInf.m_RJDataSSecurityGrp.size()];
		
		// The security groups are sorted again on every call, so the returned array is always in
		// comCtrl order, even if groups were added since the last load.
		secInf.m_RJDataSSecurityGrp = comCtrl.sortSecGrp(secInf.m_RJDataSSecurityGrp);

		for(int i=0; i<secInf.m_RJDataSSecurityGrp.size(); i++){
			infList[i] = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
		
		}

		return infList;

	}

	
	/**-------------------------------------------------------------- getHostInf() Start ---*/
	/**
	 * ホスト情報の取得
	 * @param	szGrpName				階層名
	 * @return 		ホスト情報
	 */
	public ArrayList getHostInf(
			String szGrpName
	){
		
		ArrayList alHostGrp;
		ArrayList alHost;
		ArrayList alHostAll = new ArrayList();
		
		// A null name is rejected with null, while an unknown group returns an empty list, so
		// callers must handle both.
		if(szGrpName == null){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : 引数エラーが発生しました。
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getHostInf:Param error",
						   0);
			
			return null;
		}
					
		///// ホストデータ取得[DSHostGrp to DSHost Table] /////
		alHostGrp = secInf.getDSSecGrpToHostGrpData(szGrpName);
		if(alHostGrp == null){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : (ホストグループデータなし)
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getHostInf:No Host Group data",
						   0);
			
		}else{
			// Hosts from every host group under the named security group are flattened into one
			// list in group order; duplicates across groups are kept.
			for(int i=0; i<alHostGrp.size(); i++){
				alHost = ((RJDataDSHostGrp)alHostGrp.get(i)).m_RJDataDSHostInf;
		
				if(alHost == null){
					//////////////////////////////////////////////////////////////
					//// 出力メッセージ : (ホストエラー)
					//////////////////////////////////////////////////////////////
					RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
								   "getHostInf:Host error",
								   0);
					
					// A host group whose host list is null is logged and skipped rather than
					// ending the whole collection.
					continue;
				}else{
					for(int j=0; j<alHost.size(); j++){
						alHostAll.add(alHost.get(j));
					}
				}
			}
		}

		return alHostAll;
	}

	/**-------------------------------------------------------------- getHostInfFromHostGrp() Start ---*/
	/**
	 * ホスト情報の取得
	 * @param	hostGrpName				階層名
	 * @return 		ホスト情報
	 */
	public ArrayList getHostInfFromHostGrp(String hostGrpName){

		ArrayList alHostGrp;
					
		///// ホストデータ取得[DSHostGrp to DSHost Table] /////
		alHostGrp = secInf.getDSHostGrpToHostData(hostGrpName);
		if(alHostGrp == null){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : (ホストグループデータなし)
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getHostInfFromHostGrp:No Host Group data",
						   0);
		}

		return alHostGrp;
	}
}
