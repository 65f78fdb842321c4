/*
 * Keeps the client-side model for editing LDEV security groups. It fetches security, host,
 * reserved-volume, LDKC, CU, LDEV and port data through the shared RJDataControl and holds an
 * editable working copy in secInf, whose security, host and LDEV group lists dialogs change
 * through the setPreset and setDelete methods. setApplyData turns that copy into an
 * LdSecLdevSecurityInfEx2, and ApplyStart sends it. Server requests follow one order: waitCtrl
 * until the control is idle, issue the request, waitDC, then read getEndStatus, whose first two
 * entries are a function code and an error code. Changes are tracked in flags, name lists and an
 * LDEV bitmap that share their layout with the group bitmaps, where an LDEV ID packs the CU in its
 * upper 16 bits. Most lookups dereference secInf directly, so a loader such as getSecGrpInf must
 * run first, and the LDKC must be set before CU and LDEV requests.
 */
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
import java.awt.Component;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSRsvVolLDEV;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.client.com.RJComCHA;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.LdSecHostGrpInf;
import lanvivan.serverux.dataimpl.LdSecHostInfEx;
import lanvivan.serverux.dataimpl.LdSecLdevGrpInf;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInfEx2;
import lanvivan.serverux.dataimpl.LdSecSecurityGrpInf;
import java.awt.Color;
import java.awt.Font;
import javax.swing.Icon;
import javax.swing.JComboBox;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJIconTBL;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.client.com.RJComUty;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;

/***
 * クラス定義.
 */
public class RJLdSecDataCtrl implements RJLdSecMacro{
	/**====================================================== メンバ変数定義部 ===*/	
	///// インターフェースデータ格納用
	RJDataControl data;						// データコントロール
	/**
	 * String table built from data in both constructors. Every column-heading getter reads
	 * guidance text from it, and showConnectErrMsg takes its OK button labels from st.oOk, so it
	 * must exist before any of them is called.
	 */
	RJLdSecString st;
	/**
	 * Busy indicator of the data control. waitCtrl polls it before each asynchronous request so
	 * that a new request is not issued while the previous one is still marked as running.
	 */
	RJDataControlDoing dataDoing;

	///// 画面データ格納用
	RJComPanel parent;	
	/**
	 * Working copy of the security settings that dialogs edit. It stays null until
	 * getAllSecurityInf, getSecGrpInf, getHostGrpInf, getLdevGrpInf or resetSecInf loads it, and
	 * removeAllSecInf and level_9 drop it again. Many lookups below dereference it without a null
	 * check, so one of the loaders has to run first.
	 */
	RJDataDSSecurityInf secInf;					// Security情報
	/**
	 * Helper created only by the two-argument constructor. The sorting in the group getters and
	 * getWaitDlgParent go through it, so objects built with the other constructors cannot use
	 * those methods.
	 */
	RJLdSecComCtrl comCtrl;
	
	/**
	 * Change bitmap of LDEVs touched by LDEV group edits, with the same layout as the group
	 * bitmaps: 8 words per CU and 32 LDEVs per word, most significant bit first, so 2048 words
	 * cover CUs 0 to 255. setLdevChgFlg sets bits, isChgLdev reads them and resetChgFlg zeroes
	 * them.
	 */
	int iChgLdev[] = new int[2048];				// LDEV番号保持用
	/**
	 * Host objects recorded as changed. setChgHostInf adds only hosts that cmpHostInf does not
	 * already match, and removeChgHostInf takes matching hosts out again.
	 */
	ArrayList alChgHost = new ArrayList();				// Host設定変更用
	/**
	 * Names of security groups recorded as changed. setChgInf keeps the list free of nulls and
	 * duplicates, and chkChgInf queries it.
	 */
	ArrayList alChgSecGrp = new ArrayList();			// Security設定変更用
	/**
	 * Names of host groups recorded as changed by the default-data comparisons and by
	 * chkDeleteHostGrp.
	 */
	ArrayList alChgHostGrp = new ArrayList();			// *** Security Group to Host Group
	/**
	 * Names of LDEV groups recorded as changed by the default-data comparisons and by
	 * chkDeleteLdevGrp.
	 */
	ArrayList alChgLdevGrp = new ArrayList();			// *** Security Group to LDEV Group
	
	/**
	 * Waiting dialog handle. endWaitDlg disposes it and sets it back to null, so a second call
	 * does nothing.
	 */
	public RJComWaitingDialog waitDlg = null;
	
	int m_iLdvEqpLdev[] = new int[2048];			// R-VOL Edit用LDEVアイテムデータ
	/**
	 * LDKC used for CU, LDEV and host requests and written into the apply data. The value -1 marks
	 * that no LDKC is available, which makes getCUIndex and getLdevDetail return without asking
	 * the server.
	 */
	int m_iLdkc = 0;									// R-VOL Edit用LDKC番号

	/**
	 * LDKC numbers from the last getLdkcIndex call. The field is null until that call, so
	 * getLdkc(int) and getEqpLdkcSize need getLdkcIndex to run first.
	 */
	ArrayList aiLdkcList;								// LDKCリスト
	/**
	 * CU numbers of the current LDKC, rebuilt on each getCUIndex call. getEquipCU reports nothing
	 * until it has been built.
	 */
	RJDataDSRsvVolInf  m_EqpCUList;
	/**
	 * Cache of the equipped LDEVs of one CU. getEquipVolCU fills it and reuses it while the same
	 * CU is requested, and getCUIndex resets it to null. isNoPath(int,int), getLDEVDetail and
	 * cpCULDEVRsvVol read it directly, so it must hold the CU in question.
	 */
	RJDataDSRsvVolCU   m_EqpLDEVList;
	
	boolean				bInit = false;				// 初期化主要部完了FG
		
	boolean 			bPnlHide = true;				// ﾊﾟﾈﾙ移動FG
	boolean 			bMode = false;		// 押下Btn保持
	/**
	 * These three flags are set by the preset, delete and port-editing methods that change the
	 * matching list, cleared by resetChgFlg, and read by isChangeData after its size comparisons.
	 */
	boolean 			bSecChg = false;		// Security設定変更チェック
	boolean 			bHstChg = false;		// Host設定変更のチェック
	boolean 			bLdvChg = false;		// LDEV設定変更のチェック
	/**
	 * Reset to false at the start of each ApplyStart and set true there only when the apply ends
	 * without error details.
	 */
	boolean 			bEndMsg = false;		// 終了メッセージ防止
	/**
	 * End status list (function code, error code) of the last apply that failed with a message
	 * below error level 9.
	 */
	ArrayList 	 		alLastErr = new ArrayList(); 
	/**
	 * Error details returned by getApply2Data after a successful apply request. A non-null host or
	 * LDEV part sends ApplyStart to the detail dialog.
	 */
	LdSecErrorInf 		errDetail;
	/**
	 * Raised at the start of ApplyStart. ApplyStart lowers it on each failure path and when error
	 * details come back, and showConnectErrMsg lowers it when it asks the panel to end the
	 * request, so it stays true only after an apply that ends normally.
	 */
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
	/**
	 * Tested only in the constructors' exception handlers, where it decides whether the progress
	 * bar is stopped and the internal error is shown.
	 */
	boolean bThread = false;
	/**
	 * Set true when ApplyStart begins. It is set false when an apply error is an auto-refresh
	 * message (levels 6 or 7) and when level_9 cannot restore the modify state.
	 */
	protected boolean bReleaseLock = true;
	/**
	 * The accessors work on the single selTree object, so a name or level stored through the
	 * setters is exactly what these getters return later.
	 */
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
	/**
	 * Leaves parent and comCtrl null. An instance built this way can serve the column getters and
	 * plain lookups, but not the sorting loaders, getWaitDlgParent, or anything that shows dialogs
	 * on parent.
	 */
	public RJLdSecDataCtrl(RJDataControl dataControl){
		try{
			///// インターフェースデータの取得 /////
			data = dataControl;
			// A null dataControl raises an exception here that the handler below catches, so the
			// constructor still returns an object, with dataDoing and st left null.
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
			// bThread still has its initial false value at this point, so the handler only prints
			// the stack trace.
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
	/**
	 * Constructor for the panel-backed screen. parent becomes the owner of the waiting and error
	 * dialogs, and comCtrl is created once the other fields are set.
	 */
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

			// Created last, after data, parent, dataDoing and st are assigned, so the helper
			// receives an object whose fields are already in place.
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
		// Builds a fresh array on each call from the string table. The order of the guidance
		// strings is the column order of the main screen's host table: number, type, sequence,
		// LPAR, vendor.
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
		// Four headings for the security table of the security-group creation dialog; the trailing
		// comma inside the initializer adds no element.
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
		// Uses the same five DFHT keys as getLTOHHostTblColumn and getCUHostTblColumn, so these
		// host tables show identical headings.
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
		// Two headings in table order, LDEV first and emulation second.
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
		// Three headings; the third is the R-VOL column of the main LDEV table.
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
		// The third column takes its heading from DSEC_DTCL_NULL_STR, the same key that
		// getDFLDSecLdevTblColumn uses for its third column.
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
		// Reuses the first two keys of getDFLDNotSecLdevTblColumn without the third column.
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
		// Single heading for the selected-port table; getDFPOConnectTblColumn supplies the heading
		// of the other side.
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
		// Four headings (name, security, group state, RC) from the HTOS keys. The LTOS, HgToS and
		// LgToS getters build the same four-column shape from their own keys.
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
		// A one-column heading taken from a label key instead of a table key;
		// getDFLGLdevGrpTblColumn does the same for LDEV groups.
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

		// Each fetch follows the same order: waitCtrl, request, waitDC, then the end status, whose
		// entry 0 counts as failure when it is not 0. An argument of -1 skips the security and
		// host fetches and only rebuilds the CU list through getCUIndex.
		ArrayList endStatus = new ArrayList();
		
		///// 引数に-1がきたときはLDEV情報のみ取得 /////
		if(-1 != iStartWwnCount){	
			///////////////////////////////
			// Security情報取得
			///////////////////////////////
			waitCtrl();	

			// Security data for the given start count; the same value goes into the host request
			// below.
			data.getDSSecurityInf(iStartWwnCount);

			data.waitDC(parent);

			endStatus = data.getEndStatus();
			// On failure both codes are logged, showConnectErrMsg shows the message and may end
			// the panel request, and false is returned without fetching hosts or CUs.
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
			
			// The second argument is -1 here, whereas getCUHostData passes m_iLdkc and a CU number
			// to the same request.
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
			
		// Returns true once both fetches succeeded or were skipped. An RJDataException from
		// getCUIndex propagates to the caller, and getCUIndex's boolean result is not consulted.
		return true;
	}
	
	/**-------------------------------------------------------------- getRsvVolInf() Start ---*/
	/**
	 * 選択したR-VOL情報をDC取得.
	 * @return	boolean 	取得できた場合、True
	 * @throws  RJDataException	データが取得できなかった場合
	 */
	public boolean getRsvVolInf(int iKind, int LDEVno, RJComPanel frame) throws RJDataException{

		// The request takes an array, so the single number is wrapped in a one-element array.
		// getEquipVolCU calls this method with m_iLdkc as iKind and the CU number as LDEVno.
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
		// Unlike getDSECData no message is shown here. The codes are logged and thrown as an
		// RJDataException, so the method either returns true or throws.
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
		// Returns 176 or 177 when Inf is in Grp (177 if it is also a user-input host), 178 when it
		// is only in another host group, 0 when it is in none, and 7060 on bad input.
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

		// getUserInputHostInf first calls getSecGrpInf, which can load secInf and re-sort the
		// security groups, so secInf is ready before the comparisons below use it.
		ArrayList alUserList = getUserInputHostInf();
		///// Null Error /////
		if(alUserList == null){
			return 7060;
		}

		///////////////////////////////////////
		// ユーザ対象存在チェック
		///////////////////////////////////////
		for(int i=0; i<alUserList.size(); i++){
			// Scans the whole list without stopping; iUserExist only records whether any
			// user-input host matches Inf.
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

			// cmpDSHostInf with false is the comparison that cmpHostInf also performs; this loop
			// stops at the first match.
			if(secInf.cmpDSHostInf(
					Inf, 
					HostINF, false 
			)){
				iExist = 1;
				break;
			}
		}

		// Searches every host group except Grp. It is computed on each call, but its result
		// matters only when Inf is not already in Grp.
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
		
		// Only kind 64 is handled. Any other kind is logged and gives -1, as does a null group.
		switch(iKind){
			case 64:
				int kind = 0;
				// Three tests give eight results: enabled per isEnableSecGrp, iGrpAtrb equal to 1,
				// and iRVolFlg equal to 0. Enabled groups get 168 to 171 and disabled ones 172 to
				// 175. Within each half attribute 1 comes first, and a zero R-VOL flag picks the
				// lower value, so a disabled group with attribute 0 and R-VOL flag 1 gets 175.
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

		// Loads secInf only when it is null and prepares its tables with cpSetSecurityInfTbl.
		// Unlike getSecGrpInf it neither sorts the lists nor checks the fetched object for null,
		// and an already loaded secInf is returned unchanged.
		if(
			secInf == null
		){
			//////////////////////////////////////////////////////////////
			//// 出力メッセージ : (セキュリティ未取得)
			//////////////////////////////////////////////////////////////
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
						   "getAllSecurityInf:No security data",
						   0);
			
			secInf = this.data.getDSSecurityInfData();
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
		
		// Reloads when chkSecInf finds secInf or any of its three lists missing. A fresh load has
		// all three lists sorted through comCtrl before use.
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
				secInf.m_RJDataSSecurityGrp = comCtrl.sortSecGrp(secInf.m_RJDataSSecurityGrp);
				secInf.m_RJDataSHostGrp = comCtrl.sortHostGrp(secInf.m_RJDataSHostGrp);
				secInf.m_RJDataSLdevGrp = comCtrl.sortLdevGrp(secInf.m_RJDataSLdevGrp);
			}
						
		}
		// The array is sized before the list is replaced by its sorted version, so the sort must
		// return a list of the same length.
		RJDataDSSecurityGrp[] infList = new 
				RJDataDSSecurityGrp[secInf.m_RJDataSSecurityGrp.size()];
		
		// Sorting happens on every call and the sorted list replaces the one in secInf, so later
		// index-based code sees the sorted order.
		secInf.m_RJDataSSecurityGrp = comCtrl.sortSecGrp(secInf.m_RJDataSSecurityGrp);

		for(int i=0; i<secInf.m_RJDataSSecurityGrp.size(); i++){
			// The array holds the same group objects as secInf's list, so changes made through the
			// returned elements change the working copy.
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
		
		// Flattens the hosts of every host group that getDSSecGrpToHostGrpData returns for the
		// name, keeping duplicates across groups. The result is empty rather than null when no
		// groups are found, and null only for a null name.
		ArrayList alHostGrp;
		ArrayList alHost;
		ArrayList alHostAll = new ArrayList();
		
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
			for(int i=0; i<alHostGrp.size(); i++){
				alHost = ((RJDataDSHostGrp)alHostGrp.get(i)).m_RJDataDSHostInf;
		
				if(alHost == null){
					//////////////////////////////////////////////////////////////
					//// 出力メッセージ : (ホストエラー)
					//////////////////////////////////////////////////////////////
					RJCom.putLog(data, "[DSEC]", "[DataCtrl]",
								   "getHostInf:Host error",
								   0);
					
					// A group with a null host list is logged and skipped; the hosts of the other
					// groups are still collected.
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

		// Passes on whatever getDSHostGrpToHostData returns, including null for an unknown group,
		// so callers must handle a null result.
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

  /**
   * ホストグループの情報を取得する
   * @return RJDataDSHostGrp[]
   */
  public RJDataDSHostGrp[] getHostGrpInf(){
    // Same reload rule as getSecGrpInf, but a fresh load here sorts only the host groups.
    if(false==chkSecInf()){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getHostGrpInf:No security data",0);
      secInf=data.getDSSecurityInfData();
      if(secInf == null){
        return null;
      }
      secInf.cpSetSecurityInfTbl();
    }

    // Sized before the sort replaces the list. The sorted list is stored back into secInf, so
    // every call re-sorts and leaves that order in place.
    RJDataDSHostGrp[] retHostGrp = new RJDataDSHostGrp[secInf.m_RJDataSHostGrp.size()];
    secInf.m_RJDataSHostGrp=comCtrl.sortHostGrp(secInf.m_RJDataSHostGrp);
    for(int idx=0;idx<secInf.m_RJDataSHostGrp.size();idx++){
      retHostGrp[idx] = (RJDataDSHostGrp)secInf.m_RJDataSHostGrp.get(idx);
    }
    return retHostGrp;
  }

  /**
   * Searches the list from getDSHostGrpData, the list that isChangeData compares with the edited
   * m_RJDataSHostGrp, and not the edited list. Entries without a name are skipped, and the first
   * name match is returned.
   */
  public RJDataDSHostGrp getDefaultHostGrpInf(String szDefaultGrp){
    RJDataDSHostGrp retdata=null;
    if(szDefaultGrp==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getDefaultHostGrpInf:Invalid Param",0);
      return null;
    }
    ArrayList dsHostGrpData = secInf.getDSHostGrpData();
    if(dsHostGrpData==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getDefaultHostGrpInf:No host data",0);
      return null;
    }
    for(int idx=0;idx<dsHostGrpData.size();idx++){
      RJDataDSHostGrp checkData = (RJDataDSHostGrp) dsHostGrpData.get(idx);
      if(checkData.szGrpName!=null && checkData.szGrpName.equals(szDefaultGrp)){
        retdata=checkData;
        break;
      }
    }
    return retdata;
  }

  /**
   * LDEV group counterpart of getDefaultHostGrpInf, searching getDSLdevGrpData for the first group
   * with the given name.
   */
  public RJDataDSLdevGrp getDefaultLdevGrpInf(String szDefaultGrp){
    RJDataDSLdevGrp retdata=null;
    if(szDefaultGrp==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getDefaultLdevGrpInf:Invalid Param",0);
      return null;
    }
    ArrayList dsLdevGrpData = secInf.getDSLdevGrpData();
    if(dsLdevGrpData==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getDefaultLdevGrpInf:No host data",0);
      return null;
    }
    for(int idx=0;idx<dsLdevGrpData.size();idx++){
      RJDataDSLdevGrp checkData = (RJDataDSLdevGrp) dsLdevGrpData.get(idx);
      if(checkData.szGrpName!=null && checkData.szGrpName.equals(szDefaultGrp)){
        retdata=checkData;
        break;
      }
    }
    return retdata;
  }

  /**
   * ホストグループの情報（１つ）を取得する
   * @param hostName String
   * @return RJDataDSHostGrp
   */
  public RJDataDSHostGrp getHostGrpInf(String hostName){
    // Searches the sorted edited host groups, not the baseline list. Returns null when the name is
    // null, the groups cannot be loaded, or no group matches.
    RJDataDSHostGrp retdata=null;
    if(hostName==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getHostGrpInf:Invalid Param",0);
      return null;
    }
    RJDataDSHostGrp[] hostGrpInf = getHostGrpInf();
    if(hostGrpInf==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getHostGrpInf:No host data",0);
      return null;
    }
    for(int idx=0;idx<hostGrpInf.length;idx++){
      // equals is called on each stored group name, so every edited host group is expected to
      // carry a name.
      if(hostGrpInf[idx].szGrpName.equals(hostName)){
        retdata=hostGrpInf[idx];
        break;
      }
    }
    return retdata;
  }

  /**
   * LDEVグループをソートして取得する
   * @return RJDataDSLdevGrp[]
   */
  public RJDataDSLdevGrp[] getLdevGrpInf(){
    // Same reload rule as getHostGrpInf. Returns the group objects themselves in sorted order, and
    // the sorted list replaces secInf's list.
    if(false==chkSecInf()){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getLdevGrpInf:No security data",0);
      secInf=data.getDSSecurityInfData();
      if(secInf == null){
        return null;
      }
      secInf.cpSetSecurityInfTbl();
    }
      
    RJDataDSLdevGrp[] retLdevGrp = new RJDataDSLdevGrp[secInf.m_RJDataSLdevGrp.size()];
    secInf.m_RJDataSLdevGrp = comCtrl.sortLdevGrp(secInf.m_RJDataSLdevGrp);
    for(int idx=0;idx<secInf.m_RJDataSLdevGrp.size();idx++){
      RJDataDSLdevGrp chkLdevGrp =null;
      chkLdevGrp = new RJDataDSLdevGrp();
      retLdevGrp[idx] = (RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(idx);
      retLdevGrp[idx] = (RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(idx);
    }
    return retLdevGrp;
  }

  /**
   * Looks the name up in the sorted edited LDEV groups, skipping null entries; null when nothing
   * matches.
   */
  public RJDataDSLdevGrp getLdevGrpInf(String szDefaultGrp){
    RJDataDSLdevGrp retdata=null;
    if(szDefaultGrp==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getLdevGrpInf:Invalid Param",0);
      return null;
    }
    RJDataDSLdevGrp[] ldevGrpInf = getLdevGrpInf();
    if(ldevGrpInf==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getLdevGrpInf:No LDEV group data",0);
      return null;
    }
    for(int idx=0;idx<ldevGrpInf.length;idx++){
      if(ldevGrpInf[idx]!=null && ldevGrpInf[idx].szGrpName.equals(szDefaultGrp)){
        retdata=ldevGrpInf[idx];
        break;
      }
    }
    return retdata;
  }

  /**
   * 接続されている全ホスト　＋　新規ユーザ入力ホスト　を取得する
   * @return ArrayList
   */
  public ArrayList getAllHostInf(){
    // Combines the hosts held by data with the user-input hosts. The host list is cloned before
    // the user-input hosts are appended, so the list held by data does not grow; ArrayList.clone
    // copies only references. Returns null when data has no host list.
    ArrayList retHostList =new ArrayList();
    ArrayList fullHost = data.getDSHostInfData();
    retHostList = (fullHost==null) ? null : (ArrayList)fullHost.clone();
    if(retHostList==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getAllHostInf:No Host",0);
    }else{
      ArrayList inputHost   = getUserInputHostInf();
      if(inputHost==null){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getAllHostInf:No Input Host",0);
      }else{
        for(int idx=0;idx<inputHost.size();idx++){
          retHostList.add(inputHost.get(idx));
        }
      }
    }
    return retHostList;
  }

  /**
   * Gives an empty list instead of null so callers can iterate without a check; no user-input
   * hosts are added.
   */
  public ArrayList getAllHostInfNoInput(){
    ArrayList retHostList = data.getDSHostInfData();
    if(retHostList==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getAllHostInf:No Host",0);
      retHostList = new ArrayList();
    }
    return retHostList;
  }

  /**
   * セキュリティ設定されているホストを取得する
   * @return ArrayList
   */
  public ArrayList getSecurityHostInf(){
    return data.getDSSecurityHostData();
  }

  /**
   * セキュリティグループに登録されたホスト数を取得する
   * @return int
   */
  public int getRegistHostNum(){
    // Size of the security host list, 0 when the list is absent; the count is logged in both
    // cases.
    int retCnt=0;
    ArrayList host = getSecurityHostInf();
    if(host==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRegistHostNum:No host group data",0);
    }else{
      retCnt = host.size();
    }
    RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRegistHostNum:Host num="+retCnt,0);
    return retCnt;
  }

  /**
   * ユーザ入力したホスト取得
   * @return ArrayList
   */
  public ArrayList getUserInputHostInf(){

    // セキュリティ情報の最新の状態を取得
    getSecGrpInf();
    // getSecGrpInf has just refreshed and sorted secInf. The user-input hosts are then derived
    // from the full host list by getDSInputHostData, and an empty list, never null, comes back
    // when either input is missing.
    ArrayList fullHost = data.getDSHostInfData() ;
    if(fullHost==null){
      return new ArrayList();
    }
    if(secInf!=null){
      return secInf.getDSInputHostData(fullHost);
    }else{
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getUserInputHostInf:No SecGrp data",0);
      return new ArrayList();
    }
  }

  /**
   * ユーザ入力したホスト取得
   * @return ArrayList
   */
  public ArrayList getUserInputHostInf(ArrayList securityHost){
    // This variant hands the caller's security host list to getDSInputHostData and does not
    // refresh secInf first.
    ArrayList fullHost = data.getDSHostInfData() ;
    if(fullHost==null){
      return new ArrayList();
    }
    if(secInf!=null){
      return secInf.getDSInputHostData(fullHost ,securityHost);
    }else{
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getUserInputHostInf:No SecGrp data",0);
      return new ArrayList();
    }
  }

  /**
   * 指定のボリューム属性を取得する
   * @param CU   情報を取得するCU番号
   * @param LDEV 情報を取得するLDEV番号
   * @return ボリューム属性フラグ（取得できなければ-1）
   */
  public int getRvolInf(int CU , int LDEV){
    // Looks up the reserved-volume flag in data's reserved-volume info, not in the per-CU cache,
    // by CU and then LDEV. Returns -1 when the info, its CU list, or the matching CU's LDEV list
    // is missing, or when no entry matches.
    int retRsv=-1;

    RJDataDSRsvVolInf AllRsvVolInf = data.getDSRsvVolInfData() ;
    if(AllRsvVolInf==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRvolInf:AllRsvVolInf Failed",0);
      return -1;
    }

    ArrayList RsvVolInf = AllRsvVolInf.m_RJDataDSRsvVolCu;
    if(RsvVolInf==null){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRvolInf:RsvVolInf Failed",0);
        return -1;
    }

    for(int idx=0;idx<RsvVolInf.size();idx++){
      RJDataDSRsvVolCU oneCUData = (RJDataDSRsvVolCU)RsvVolInf.get(idx);
      if(CU==oneCUData.iCu){
        ArrayList oneLDEVData = oneCUData.m_RJDataDSRsvVolLDEV;
        if(oneLDEVData==null){
          RJCom.putLog(data,"[DSEC]","[DataCtrl]","getRvolInf:RsvLDEVInf Failed",0);
          return -1;
        }
        for(int i=0;i<oneCUData.m_RJDataDSRsvVolLDEV.size();i++){
          RJDataDSRsvVolLDEV tmpLDEV = (RJDataDSRsvVolLDEV)oneLDEVData.get(i);
          if(LDEV==tmpLDEV.iLdev){
            retRsv = tmpLDEV.iRsvVolFlg;
            break;
          }
        }
        // Once a flag is found the CU loop stops; otherwise later entries with the same CU number
        // are still searched.
        if(retRsv!=-1){
          // 取得完了
          break;
        }
      }
    }
    return retRsv;
  }

  /**
   * 装着しているボリュームの情報をCU毎に取得する
   * @param  iCu        CU
   * @param  waitParent 待ちダイアログの親パネル
   * @return RJDataDSRsvVolCU クラス
   * @exception RJDataException
   */
  public RJDataDSRsvVolCU getEquipVolCU( int iCu ,RJComPanel waitParent) throws RJDataException{

  // Fetches only when nothing is cached or a different CU is requested. A call for the cached CU
  // returns the cached object unchanged, even one whose LDEV list was set to null after the
  // reserved-volume step.
  if( m_EqpLDEVList == null || m_EqpLDEVList.iCu != iCu )
    {
    // The CU index carries the current m_iLdkc, so the LDKC must be selected through setLdkc
    // before this call.
    RJiCUIndex cuIndex = new RJiCUIndex();
    // The cached list is replaced before the fetch. If the fetch throws, m_EqpLDEVList is
    // cleared, so a later call for the same CU fetches again.
    m_EqpLDEVList = new RJDataDSRsvVolCU();
    m_EqpLDEVList.m_RJDataDSRsvVolLDEV = new ArrayList();

    // 指定したCUの情報取得
    m_EqpLDEVList.iCu = iCu;
    cuIndex.setSLDKC((short)m_iLdkc);
    cuIndex.setSCU((short)iCu);

    // 引数をセット
    boolean ALDEV      = false;
    boolean ABasFlg    = true;
    boolean ALUPFlg    = true;

    // Requests basic and LU-path details without the full set; isNoPath below reads the LU path
    // number.
    RJSetGettingParamLDEV getParam = new RJSetGettingParamLDEV();
    getParam.setBAll(ALDEV);
    getParam.setBBasic(ABasFlg);
    getParam.setBLUPath(ALUPFlg);

    // LDEV Listを取得する
    Robj_interface_RJiLDEVInfoDetailSUx[] ldevsArray;
    // フラグを保持
    RJDataCache cache = data.getCache();
    // The waiting-dialog flag and component of the shared cache are saved here and put back in
    // finally, so the settings in effect before this call return whatever happens during the
    // request.
    boolean isShowWaitingDialog          = cache.isShowWaitingDialog();
    Component waitingDialogComponent = cache.getWaitingDialogComponent();
    try {
      RJDataLDEVPart ldevPart = data.getLDEVPart();
      ldevPart.setWaitingDialogComponent(waitParent);
      // One call resolves the CU's LDEV index and fetches the details for all of them. A null or
      // empty answer leaves the LDEV list empty, and the method still goes on to the
      // reserved-volume step.
      ldevsArray =  ldevPart.getLDEVInfoDetail(ldevPart.getLDEVIndex(cuIndex),getParam);
      if( ldevsArray != null && ldevsArray.length>0 ){
        for ( int idx=0;idx<ldevsArray.length;idx++){
          // chkLDEVDetail keeps only mainframe and middle volumes that are neither open volumes,
          // journal volumes nor system disks; the others are not cached.
          if(chkLDEVDetail(ldevsArray[idx])){
            // 指定のLDEV情報取得
            RJDataDSRsvVolLDEV oneldev = new RJDataDSRsvVolLDEV();
            // Each attribute is copied from the detail interface. No CU is stored per LDEV because
            // the whole list belongs to m_EqpLDEVList.iCu.
            oneldev.iLdev            =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).getSLDEV();
            oneldev.iVolumeFlag      =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).getByVolumeFlag();
            oneldev.iEmulationType   =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).getIEmulationType();
            oneldev.isExternal       =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).isExternalVolume();
            // Taken from isNoPath(detail): true for mainframe volumes and for middle volumes with
            // no LU path.
            oneldev.isNoPath         =  isNoPath((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx]));
            oneldev.isJNLVol         =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).isBJNLVolume();
            oneldev.isSystemDisk     =  ((Robj_interface_RJiLDEVInfoDetail)(ldevsArray[idx])).isBSystemDisk();
            m_EqpLDEVList.m_RJDataDSRsvVolLDEV.add(oneldev);
          }
        }
      }

      // ボリューム属性の取得
      ArrayList RsvVolInf=new ArrayList();


      // Reserved-volume flags come from a separate request and are merged into the cached entries
      // by LDEV number through cpCULDEVRsvVol.
      if(getRsvVolInf(m_iLdkc,iCu,waitParent)==true){
          RJDataDSRsvVolInf AllRsvVolInf = data.getDSRsvVolInfData();
          cpCULDEVRsvVol(AllRsvVolInf);
      }else{
          m_EqpLDEVList.m_RJDataDSRsvVolLDEV=null;
          RJCom.putLog(data,"[DSEC]","[DataCtrl]","getEquipVolCU:GetRsvVolInf Failed",0);
      }

    } catch (RJDataException e) {
      // The exception still reaches the caller; finally restores the dialog settings first.
      m_EqpLDEVList = null;
      throw e;
    } finally {
      // 元に戻す
      cache.setShowWaitingDialog(isShowWaitingDialog);
      cache.setWaitingDialogComponent(waitingDialogComponent);
    }
  }
  return m_EqpLDEVList;
  }

  /**
   * 装着している全てのCU情報を取得する
   * @return int[] 装着しているＣＵデータ
   * @exception RJDataException
   */
  public int[] getEquipCU() throws RJDataException{
    int[] retCU = null;
    // Reads the CU list built by getCUIndex. Returns null both before getCUIndex has run and when
    // it found no CUs.
    if( m_EqpCUList == null )
    {

  RJCom.putLog(data,"[DSEC]","[DataCtrl]","getEquipCU:Equip Vol Inf Failed",0);
    return null;
    }

    if( null != m_EqpCUList && null != m_EqpCUList.m_RJDataDSRsvVolCu && m_EqpCUList.m_RJDataDSRsvVolCu.size()>0 ){
      retCU = new int[m_EqpCUList.m_RJDataDSRsvVolCu.size()];
      for ( int i =0;i< m_EqpCUList.m_RJDataDSRsvVolCu.size();i++){
        RJDataDSRsvVolCU oneCUData = (RJDataDSRsvVolCU)m_EqpCUList.m_RJDataDSRsvVolCu.get(i);
        retCU[i] = oneCUData.iCu;
      }
    }
    return retCU;
  }

  /**
   * 選択したLDEVグループの情報から、そのLDEVグループに属するLDEVの装着されているCUを取得する
   * @param  ldevGrpName
   * @return ArrayList
   */
  public ArrayList getEquipCuFromGroup(String ldevGrpName){
    // Returns the distinct CUs of a group's LDEVs in first-seen order. For example, IDs
    // 0x00010003, 0x00010010 and 0x00020001 give [1, 2].
    ArrayList retList = new ArrayList();
    int[] bmp = secInf.getDSLdevGrpToLdevData(ldevGrpName);
    ArrayList tmpLdevArray = secInf.getLdevIdFromBitMap(bmp);
    if(tmpLdevArray!=null){
      for(int i=0;i<tmpLdevArray.size();i++){
        int tmpLdev = ((Integer)tmpLdevArray.get(i)).intValue();
        // Clearing the low 16 bits and shifting leaves the CU: 0x00020045 gives CU 2.
        int tmpCu = (tmpLdev & ~0xffff)>>16;
        if(retList.size()!=0){
          boolean samecheck=true;
          // Linear duplicate check against the CUs already collected; a repeated CU is not added
          // again.
          for(int j=0;j<retList.size();j++){
            int getCu = ((Integer)retList.get(j)).intValue();
            if(tmpCu==getCu){
              samecheck=false;
              break;
            }
          }
          if(samecheck){
            retList.add(new Integer(tmpCu));
          }
        }else{
          retList.add(new Integer(tmpCu));
        }
      }
    }
    return retList;
  }

  /**
   * 指定したホストが属しているホストグループを取得
   * @param  host　対象ホスト
   * @return ArrayList
   */
  public ArrayList getHostGrpInf(RJDataDSHostInf host){
    // An empty list replaces null, so callers such as chkHostInf can call size() directly.
    ArrayList retArray = secInf.getDSHostToHostGrpData(host);
    if(retArray==null){
      retArray = new ArrayList();
    }
    return retArray;
  }

  /**
   * 指定ＬＤＥＶグループに属し、指定ＣＵに装着されているＬＤＥＶを取得する
   * @param ldevGrpName   対象ＬＤＥＶグループ名
   * @param iCu           対象ＣＵ
   * @param waitParent    待ちダイアログの親パネル
   * @return RJDataDSRsvVolCU 取得できたＬＤＥＶ null：ＬＤＥＶが存在しない／取得不可
   * @exception RJDataException
   */
  public RJDataDSRsvVolCU getSecurityLdev(String ldevGrpName, int iCu,RJComPanel waitParent) throws RJDataException {

    // Returns a new object for CU iCu that lists the equipped LDEVs of that CU belonging to the
    // named group. Returns null when the group is unknown, holds no LDEVs, or the equipped list is
    // unavailable.
    RJDataDSRsvVolCU retData=null;
    RJDataDSRsvVolCU matchCUData = new RJDataDSRsvVolCU();             // 返す値
    RJDataDSRsvVolLDEV tmpLDEVData=null;

    ArrayList retLdvArray=new ArrayList();                             // 返す値２
    int iLDKC   =  -1;
    int seachLdev = -1;
    int tmpCu;
    int tmpLdev;

    // CUを選択したグループ情報から取得
    try {
      // The group is looked up in the edited list, so unsaved edits to its bitmap are taken into
      // account.
      RJDataDSLdevGrp ldevGrpData = getLdevGrpInf(ldevGrpName) ;
      if( ldevGrpData == null){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityLdev:No Data.",0);
        return null;
      }

      // LDEV
      ArrayList LdevArray = secInf.getLdevIdFromBitMap(ldevGrpData.iLdevBmp);
      if(LdevArray.size()==0){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityLdev:No LDEV.",0);
        return null;
      }

      // LDEVの一覧を取得
      RJDataDSRsvVolCU eqpLdev = getEquipVolCU(iCu,waitParent);
      if(eqpLdev==null){
          RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityLdev:No Equip LDEV.",0);
          return null;
      }
      if(eqpLdev.m_RJDataDSRsvVolLDEV==null){
          RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityLdev:No Equip LDEV.2",0);
          return null;
      }

      // 上がってきたArrayとの対応(CUが同じか) つまり指定CUに所属するLDEV一覧
      for ( int idx=0;idx<LdevArray.size();idx++){
        // LDEVアレイ上で下位16ビットを落として16ビットシフトすれば
        // CU情報アリ
        Integer iLDEV =  (Integer)LdevArray.get(idx);
        // For example, 0x00030010 is CU 3 and LDEV 0x10. Only LDEVs of iCu that also appear in the
        // equipped list are kept, in bitmap order.
        tmpCu = (iLDEV.intValue() & ~0xffff)>>16;
        if(iCu==tmpCu){
          // ＣＵ情報一致
          tmpLdev = (iLDEV.intValue() & 0x0000ffff);
          // ＬＤＥＶ情報一致(装着されている　かつ　条件合う(リモートもろもろ))
          for ( int cnt=0;cnt<eqpLdev.m_RJDataDSRsvVolLDEV.size();cnt++){
            if(tmpLdev==((RJDataDSRsvVolLDEV)eqpLdev.m_RJDataDSRsvVolLDEV.get(cnt)).iLdev){
              // The result shares the LDEV objects of the cache, including their reserved-volume
              // flags.
              retLdvArray.add(eqpLdev.m_RJDataDSRsvVolLDEV.get(cnt));
              break;
            }
          }
        }
      }
     matchCUData.iCu=iCu;
     matchCUData.m_RJDataDSRsvVolLDEV = new ArrayList();
     for ( int i=0;i<retLdvArray.size();i++){
        matchCUData.m_RJDataDSRsvVolLDEV.add((RJDataDSRsvVolLDEV)retLdvArray.get(i));
     }

      retData = matchCUData;

    }catch(RJDataException e){
      throw e;
    }

    return retData;

  }

  /**
   * Same lookup as getSecurityGrpFromHost: the security groups that secInf maps to this host.
   */
  public ArrayList getSecGrpInfFromHost(RJDataDSHostInf hostInf){
    return secInf.getDSHostToSecGrpData(hostInf);
  }

  /**
   * ユーザ入力したホストのセキュリティグループからLDEVを取得する
   * @param  hostinf ユーザ入力したホスト
   * @return ArrayList セキュリティに設定されているLDEV一覧
   */
  public ArrayList getLdevFromHost(RJDataDSHostInf hostinf){
    return secInf.getDSHostToLdevData(hostinf);
  }

  /**
   * ホストから設定されているセキュリティグループを取得
   * @param  hostinf ホスト
   * @return ArrayList セキュリティグループ一覧
   */
  public ArrayList getSecurityGrpFromHost(RJDataDSHostInf hostinf){
    return secInf.getDSHostToSecGrpData(hostinf);
  }

  /**
   * Filters the edited security groups by host group name; groups without a host group never
   * match. Returns an empty list when nothing matches and null only when the list itself is
   * missing.
   */
  public ArrayList getSecurityGrpFromHostGrp(String hostGrpName){
    ArrayList retArray=new ArrayList();
    ArrayList secInfList=secInf.m_RJDataSSecurityGrp;
    if(secInfList!=null){
      for(int idx=0;idx<secInfList.size();idx++){
        RJDataDSSecurityGrp checkSec=(RJDataDSSecurityGrp)secInfList.get(idx);
        if(checkSec.szHostGrp!=null && checkSec.szHostGrp.equals(hostGrpName))
          retArray.add(checkSec);
      }
    }else{
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrpFromHostGrp:No Security Inf.",0);
      retArray=null;
    }
    return retArray;
  }

  /**
   * LDEVグループから設定されているセキュリティグループを取得
   * @param  ldevGrpName LDEVグループ
   * @return ArrayList セキュリティグループ一覧
   */
  public ArrayList getSecurityGrpFromLdevGrp(String ldevGrpName){
    // LDEV group counterpart of getSecurityGrpFromHostGrp, matching on szLdevGrp.
    ArrayList retArray=new ArrayList();
    ArrayList secInfList=secInf.m_RJDataSSecurityGrp;
    if(secInfList!=null){
      for(int idx=0;idx<secInfList.size();idx++){
        RJDataDSSecurityGrp checkSec=(RJDataDSSecurityGrp)secInfList.get(idx);
        if(checkSec.szLdevGrp!=null && checkSec.szLdevGrp.equals(ldevGrpName))
          retArray.add(checkSec);
      }
    }else{
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrpFromLdevGrp:No Security Inf.",0);
      retArray=null;
    }
    return retArray;
  }

  /**
   * CU,LDEVからLDEVの属するセキュリティグループを取得する
   * @param  cu   CU
   * @param  ldev LDEV
   * @return ArrayList セキュリティグループ一覧
   */
  public ArrayList getSecurityGrpfromLdev(int cu , int ldev){
    ArrayList retArray=new ArrayList();
    // Packs CU and LDEV into one ID: CU 1 with LDEV 0x20 gives 0x00010020. The addition relies on
    // ldev fitting in the lower 16 bits.
    int LDEV = (cu<<16)+ldev;
    retArray = secInf.getDSLdevToSecGrpData(LDEV);
    if(retArray==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrpfromLdev:No Security Inf.",0);
      retArray=null;
    }
    return retArray;
  }

  /**
   * セキュリティグループの取得
   * @param  strGrpName セキュリティグループ名
   * @return RJDataDSSecurityGrp セキュリティグループ情報 無ければnullを返す
   */
  public RJDataDSSecurityGrp getSecurityGrp(String strGrpName){
    // Name lookup in the edited security groups. Null entries are logged and skipped, and null is
    // returned when the name, secInf or its list is missing, or nothing matches.
    RJDataDSSecurityGrp retData = null;

    if(strGrpName==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrp: Invalid Param",0);
      return null;
    }

    if(secInf==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrp: No Security Data",0);
      return null;
    }

    if(secInf.m_RJDataSSecurityGrp==null){
      RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrp: No Security Data2",0);
      return null;
    }

    for(int idx=0;idx<secInf.m_RJDataSSecurityGrp.size();idx++){
      if(secInf.m_RJDataSSecurityGrp.get(idx)==null){
        RJCom.putLog(data,"[DSEC]","[DataCtrl]","getSecurityGrp:No Security Group",0);
      }else if(((RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(idx)).szGrpName.equals(strGrpName)){
        retData = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(idx);
        retData = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(idx);
        break;
      }
    }

  return retData;
  }

    /**
     * Check LDEV Security PP
     * return : PP = true
     *         no PP = false
    */
    public boolean getPpStat() {
        // True when the LDEV security key is installed, or when it is not installed but the vendor
        // ID is 99.
        boolean ret = false;
        if (!data.getPPKeyData().CheckPP(RJDataPPKey.FUNC_NAME_LDEVSecurity)) {
            if (data.getStartParamClass().getVenderID() == 99) {
                // No LDEV Security PP, but allowed for this vendor
                ret = true;
            }
        } else {
            // Enable LDEV Security PP
            ret = true;
        }
        return ret;
    }

    /**
     * check operation mode
     *
     * @return operation mode(true = edit mode, false = view mode or no write permission)
     */
    public boolean getNowMode() {
        // Edit mode needs a non-zero view/modify status and write permission. getWritePermission
        // is called first in every case, so a denial is logged even while the status is 0.
        boolean ret = false;
        int mode = data.getViewModifyStatus();
        boolean isPermit = getWritePermission();
        
        if(mode != 0){
            if(   ! isPermit){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getNowMode:LDEV Security Permission denied", 0);
                ret = false;
            }else{
                ret = true;
            }
        } 
        else {
            ret = false;
        }
        return ret;
    }

    /**
     * check Read/Write permissions on LDEV Security
     *
     * @return Permission(true = ReadWrite, false = Read Only)
     */
    public boolean getWritePermission() {
        // A false result is logged here, so the denial appears in the log whichever caller asked.
        boolean ret = data.getStartParamClass().getPermissionTABOption(9, 2);
        if(ret == false){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getWritePermission:LDEV Security Permission denied", 0);
        }
        return ret;
    }

    /**
     * get Security Group number from LDEV Security Information
     *
     * @return the number of Security Group
     */
    public int getSecGrpNum() {
        // Each of the three group counters returns 0, rather than failing, when secInf or the list
        // is missing.
        int num = 0;
        if((secInf != null)
            && (secInf.m_RJDataSSecurityGrp != null))
        {
            num = secInf.m_RJDataSSecurityGrp.size();
        }
        return num; 
    } 

    /**
     * get Host Group number from LDEV Security Information
     *
     * @return the number of Host Group
     */
    public int getHostGrpNum() {
        int num = 0;
        if((secInf != null)
            && (secInf.m_RJDataSHostGrp != null))
        {
            num = secInf.m_RJDataSHostGrp.size();
        }
        return num; 
    }
    /**
     * get Ldev Group number from LDEV Security Information
     *
     * @return the number of Ldev Group
     */
    public int getLdevGrpNum() {
        int num = 0;
        if((secInf != null)
            && (secInf.m_RJDataSLdevGrp != null))
        {
            num = secInf.m_RJDataSLdevGrp.size();
        }
        return num; 
    }
    
    /**
     * get registered Host numbers in LDEV Security Informatin
     *
     * @return the number of registered Host
     */
    public int getSecHostNum() {
        // Counts getSecurityHostInf's list like getRegistHostNum, but without logging.
        int num = 0;
        ArrayList secHostInf = getSecurityHostInf();
        if(secHostInf!= null){
            num = secHostInf.size();
        }
        return  num;
    }

    /**
     * get registered Host lists in LDEV Security Information
     *
     * @return the list of registered Host
     */
    public ArrayList getRegGrpHost() {
        // Builds the union of the hosts in all edited host groups, in sorted group order, keeping
        // each host's first occurrence by cmpHostInf. For example, groups [H1, H2] and [H2, H3]
        // give [H1, H2, H3]. Returns null when the groups cannot be loaded.
        RJDataDSHostGrp[] hostGrpData = getHostGrpInf();
        ArrayList hostList   = new ArrayList();
        ArrayList grpHostInf = null;
        RJDataDSHostInf grpHost   = null;
        if(hostGrpData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getRegHostNum:Invalid HostGrp", 0);
            return null;
        }
        for(int iCnt = 0; iCnt < hostGrpData.length; iCnt++){
            grpHostInf = hostGrpData[iCnt].m_RJDataDSHostInf;
            if((grpHostInf != null)
                &&(grpHostInf.size() != 0))
            {
                for(int iHost = 0; iHost < grpHostInf.size(); iHost ++){
                    boolean bFound = false;
                    grpHost = (RJDataDSHostInf) grpHostInf.get(iHost);
                    for(int iCnt2 = 0; iCnt2 < hostList.size(); iCnt2 ++){
                        RJDataDSHostInf host = (RJDataDSHostInf) hostList.get(iCnt2);
                        if(cmpHostInf(host, grpHost)){
                            bFound = true;
                            break;
                        }
                    }
                    if(bFound == false){
                        hostList.add(grpHost);
                    }
                }
            }
        }
        return hostList;
    }

    /**
     * get registered Host numbers in LDEV Security Informatin
     *
     * @return the number of registered Host
     */
    public int getRegGrpHostNum() {
        int num = 0;
        ArrayList hostList = getRegGrpHost();
        if(hostList == null){
            // Returns 7060 instead of a size when getRegGrpHost gives null.
            num = 7060;
        }else{
            num = hostList.size();
        }
        return num;
    }

    /**
     * UserInput Host numbers in LDEV Security Informatin
     *
     * @return the number of UserInput Host
     */
    public int getUserInputHostNum(String szGrpName) {
        // Counts pairs of a user-input host and a matching host in the named edited group, so one
        // input host that matches two entries adds 2. Returns 7060 for a null name or an unknown
        // group.
        int num = 0;
        
        ArrayList inputHostInf = getUserInputHostInf();
        if(szGrpName == null){
            num = 7060;
            return num;
        }
        if(inputHostInf == null){
            num = 7060;
        }else{
            RJDataDSHostGrp grpHostInf = getHostGrpInf(szGrpName);
            if(grpHostInf == null){
                num = 7060;
                return num;
            }
            // UserInput host is registered in the conditions of inputed Group
            for(int iCntInput = 0; iCntInput < inputHostInf.size(); iCntInput ++){
                RJDataDSHostInf hostInf = (RJDataDSHostInf) inputHostInf.get(iCntInput);
                for(int iCnt = 0; iCnt < grpHostInf.m_RJDataDSHostInf.size(); iCnt ++){
                    RJDataDSHostInf hostInf2 = (RJDataDSHostInf) grpHostInf.m_RJDataDSHostInf.get(iCnt);
                    if(cmpHostInf(hostInf, hostInf2)){
                        num ++; // the number of overlapping Host
                    }
                }
            }
        }
        return num;
    }

    /**
     * get the attribute of Host
     *
     * @return the attribute of Host
     */
    public int getHostAttr(RJDataDSHostInf host) {
        // Returns 2 for a user-input host found in some host group, 1 for other hosts found in a
        // host group, 0 for hosts in none, and 7060 for null.
        int iAttr = -1;

        if(host == null){
            return 7060;
        }
        if(isRegistHostGrpHost(host)){
            if(isUserInputHost(host)){
                // User Input Host
                iAttr = 2;
            }else{
                // Registed Host
                iAttr = 1;
            }
        }else{
            // Non Registed Host
            iAttr = 0;
        }
        return iAttr;
    }

    /**
     * get Hosts that can access the LDEV
     *
     * @return the list of Host, or null for an invalid CU/LDEV
     */
    public ArrayList getHostFromLdev(int iCu, int iLdev) {
        // A value of -1 in either argument means no LDEV is selected and gives null. Otherwise CU
        // and LDEV are packed as (cu << 16) | ldev, so CU 2 with LDEV 5 queries 0x00020005.
        int num = 0;
        if((iCu == -1)
            ||(iLdev == -1))
        {
            return null;
        }
        int iStLdev = (iCu << 16) | iLdev;

        return secInf.getDSLdevToHostData(iStLdev);
    }

    /**
     * Check if Host is UserInput Host
     *
     * @return UserInput host = TRUE
     */   
    public boolean isUserInputHost(RJDataDSHostInf host){
        // Matches against freshly derived user-input hosts. Each call re-derives them through
        // getUserInputHostInf, which also refreshes secInf.
        boolean ret = false;
        ArrayList inputHostInf = getUserInputHostInf();
        RJDataDSHostInf hostInf;
        if(inputHostInf == null){
            ret = false;
        }else{
            for(int iCnt = 0; iCnt < inputHostInf.size(); iCnt ++){
                hostInf = (RJDataDSHostInf) inputHostInf.get(iCnt);
                if(cmpHostInf(host, hostInf)){
                    ret = true;
                    return ret;
                }
            }
        }
        return ret;
    }

    /**
     * Check if Host is in other Host Group
     *
     * @return registered in other Host Group = TRUE
     */   
    public boolean isRegistOtherHostGrp(RJDataDSHostInf host, String szGrpName){
        // Searches every sorted edited host group except szGrpName. A null entry ends the search
        // with false, and a group without a host list is logged and skipped.
        RJDataDSHostGrp hostGrpData[] = null;
        ArrayList grpHostInf = null;
        RJDataDSHostInf hostInf = null;
        boolean ret = false;
        if((host == null)
            ||(szGrpName == null))
        {
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:Invalid param", 0);
            return false;
        }
        
        hostGrpData = getHostGrpInf();
        if(hostGrpData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:No host group data", 0);
            return ret;
        }
        for(int iGrp = 0; iGrp < hostGrpData.length; iGrp ++){
            if(hostGrpData[iGrp] == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:Host Group data[i] is null.", 0);
                return ret;
            }
            if(hostGrpData[iGrp].szGrpName.equals(szGrpName)){
                // Inputed Host Group
                continue;
            }
            grpHostInf = hostGrpData[iGrp].m_RJDataDSHostInf;
            if(grpHostInf == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:No host group data", 0);
                continue;
            }
            for(int iHost = 0; iHost < grpHostInf.size(); iHost ++){
                hostInf = (RJDataDSHostInf) grpHostInf.get(iHost);
                if(secInf.cmpDSHostInf(hostInf, host, false)){
                    ret = true;
                    break;
                }
            }
            if(ret){
                break;
            }
        }
        return ret;
    }

    /**
     * Check if Host is in other Host Group
     *
     * @return registered in other Host Group = TRUE
     */   
    public boolean isRegistOtherHostGrp(ArrayList hostGrpData, RJDataDSHostInf host, String szGrpName){
        // Same search over a host group list the caller supplies, so groups not yet stored in
        // secInf can be checked.
        ArrayList grpHostInf = null;
        RJDataDSHostInf hostInf = null;
        RJDataDSHostGrp hostGrp = null;
        boolean ret = false;

        if((host == null)
            ||(szGrpName == null))
        {
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:Invalid param", 0);
            return false;
        }
        
        if(hostGrpData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:No host group data", 0);
            return ret;
        }
        for(int iGrp = 0; iGrp < hostGrpData.size(); iGrp ++){
            hostGrp = (RJDataDSHostGrp) hostGrpData.get(iGrp);
            if(hostGrp == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:Host Group data[i] is null.", 0);
                return ret;
            }
            if(hostGrp.szGrpName.equals(szGrpName)){
                // Inputed Host Group
                continue;
            }
            grpHostInf = hostGrp.m_RJDataDSHostInf;
            if(grpHostInf == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:No host group data", 0);
                continue;
            }
            for(int iHost = 0; iHost < grpHostInf.size(); iHost ++){
                hostInf = (RJDataDSHostInf) grpHostInf.get(iHost);
                if(secInf.cmpDSHostInf(hostInf, host, false)){
                    ret = true;
                    break;
                }
            }
            if(ret){
                break;
            }
        }
        return ret;
    }

    // true if the CHA package type is serial or mainframe fibre
    public boolean isMFPcb(byte chapType){
        boolean ret = false;
        RJComCHA chaclass = new RJComCHA();
        // The non-short-circuit | evaluates both package checks; the result is true if either of
        // them is.
        ret = chaclass.isPKSerial(chapType)
               | chaclass.isPKMfibre(chapType);
        return ret;
    }
    
    // true if the port type is serial or mainframe fibre
    public boolean isMFPort(byte chapType){
        boolean ret = false;
        RJComCHA chaclass = new RJComCHA();
        // Same test for port kinds; getEquipPortName keeps only ports for which this returns true.
        ret = chaclass.isPortSerial(chapType)
               | chaclass.isPortMfibre(chapType);
        return ret;
    }
    
    /**
     * Check if Host is in All Host
     *
     * @return registered, invalid param or no All Host data = TRUE
     */   
    public boolean isRegistAllHost(RJDataDSHostInf host){
        // Also returns true for a null host or when no host list exists, so missing data reads as
        // registered. Otherwise it is true only when cmpHostInf finds the host among data's hosts
        // plus the user-input hosts.
        boolean ret = false;
        ArrayList hostInf = getAllHostInf();
        RJDataDSHostInf hostInfData = null;
        if(host == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistAllHost:Invalid param", 0);
            return true;
        }
        if(hostInf == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistAllHost:No AllHost Inf", 0);
            ret = true;
        }else{
            for(int iCnt = 0; iCnt < hostInf.size(); iCnt ++){
                hostInfData = (RJDataDSHostInf) hostInf.get(iCnt);
                if(cmpHostInf(host, hostInfData)){
                    ret = true;
                    return ret;
                }
            }
        }
        return ret;
    }
    
    /**
     * Check if Host is registered in a Host Group
     *
     * @return registered = TRUE
     */   
    public boolean isRegistHostGrpHost(RJDataDSHostInf host){
        // Looks through getRegGrpHost's union of host group members; false when that union cannot
        // be built.
        boolean ret = false;
        ArrayList regHostInf = getRegGrpHost();
        RJDataDSHostInf hostInfData;
        if(regHostInf == null){
            return false;
        }else{
            for(int iCnt = 0; iCnt < regHostInf.size(); iCnt ++){
                hostInfData = (RJDataDSHostInf) regHostInf.get(iCnt);
                if(cmpHostInf(hostInfData, host)){
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Check if Host Group is registered in Security Group
     *
     * @return Registered in Security Group = true
     */   
    public boolean isRegistSecGrp(String szHostGrp){
        // True only when at least one edited security group names this host group. Returns false
        // on null input, a missing list, or no match.
        boolean ret = true;
        if(szHostGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistSecGrp:Invalid Parameter", 0);
            return false;
        }
        String szHostGrpName = szHostGrp;
        ArrayList SecGrpData = getSecurityGrpFromHostGrp(szHostGrpName);
        if(SecGrpData == null){
            ret = false;
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistSecGrp error-no SecGrp Grp="+szHostGrpName, 0);
        }else if(SecGrpData.size() == 0){
            ret = false;
        }
        return ret;
    }

    /**
     * Check if LDEV Group is registered in Security Group
     *
     * @return Registered in Security Group = true
     */   
    public boolean isLdevGrpRegistSecGrp(String szLdevGrp){
        // LDEV group counterpart of isRegistSecGrp.
        boolean ret = true;
        if(szLdevGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isLdevGrpRegistSecGrp:Invalid Parameter", 0);
            return false;
        }
        String szLdevGrpName = szLdevGrp;
        ArrayList SecGrpData = getSecurityGrpFromLdevGrp(szLdevGrpName);
        if(SecGrpData == null){
            ret = false;
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isLdevGrpRegistSecGrp error-no SecGrp Grp="+szLdevGrpName, 0);
        }else if(SecGrpData.size() == 0){
            ret = false;
        }
        return ret;
    }

    /**
     * Check if LDEV is a reserved volume
     *
     * @return reserved volume = true
     */   
    public boolean isRvol(int iCu, int iLdev){
        // Reads data's reserved-volume info, the same source getRvolInf uses. Returns true only
        // when the matching CU and LDEV carry a flag of exactly 1.
        RJDataDSRsvVolInf rvolinfo = null;
        RJDataDSRsvVolCU  rvolcu = null;
        ArrayList rvolcuData = null;
        boolean ret = false;
        
        rvolinfo = data.getDSRsvVolInfData();
        if(rvolinfo == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRvol:RsvInf Failed", 0);
            return false;
        }
        rvolcuData  = rvolinfo.m_RJDataDSRsvVolCu;
        if(rvolcuData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRvol:RsvVolInf Failed", 0);
            return false;
        }
        for(int iCnt = 0; iCnt < rvolcuData.size(); iCnt ++){
            rvolcu = (RJDataDSRsvVolCU) rvolcuData.get(iCnt);
            if(iCu == rvolcu.iCu){
                if(rvolcu.m_RJDataDSRsvVolLDEV == null){
                    RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRvol:RsvLDEVInf Failed", 0);
                    return false;
                }
                ArrayList rvolinf = rvolcu.m_RJDataDSRsvVolLDEV;
                for(int iLDEV = 0; iLDEV < rvolcu.m_RJDataDSRsvVolLDEV.size(); iLDEV ++){
                    RJDataDSRsvVolLDEV rsvLdev = (RJDataDSRsvVolLDEV) rvolinf.get(iLDEV);
                    if(rsvLdev.iLdev == iLdev && rsvLdev.iRsvVolFlg == 1){
                        ret = true;
                        break;
                    }
                }
                if(ret){
                    break;
                }
            }
            if(ret){
                break;
            }
        }
        return ret;
    }

    /**
     * Check if setting data is changed
     *
     * @return changed = true
     */   
    public boolean isChangeData(){
        // First compares the sizes of the three edited lists with the baseline lists, then the
        // change flags. For example, 4 baseline security groups against 3 edited ones reports a
        // change even when no flag is set. Returns false when secInf or any baseline list is
        // missing.
        int iSecNum = 0;
        if(secInf == null){
            return false;
        }
        ArrayList secGrpData = secInf.getDSSecurityGrpData();
        if(secGrpData == null){
            return false;
        }
        ArrayList hostGrpData = secInf.getDSHostGrpData();
        if(hostGrpData == null){
            return false;
        }
        ArrayList ldevGrpData = secInf.getDSLdevGrpData();
        if(ldevGrpData == null){
            return false;
        }
        if(secInf.m_RJDataSSecurityGrp.size() != 
            secGrpData.size())
        {
            return true;
        }
        if(secInf.m_RJDataSHostGrp.size() !=
            hostGrpData.size())
        {
            return true;
        }
        if(secInf.m_RJDataSLdevGrp.size() !=
            ldevGrpData.size())
        {
            return true;
        }
        if(bSecChg){
            return true;
        }
        if(bHstChg){
            return true;
        }
        if(bLdvChg){
            return true;
        }
        return false;
    }

    /**
     * Check if Security Group data is changed
     *
     * @return changed = true
     */   
    public boolean isChangeSecGrpData(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        // Groups with different names are not compared and count as unchanged. Host and LDEV group
        // names are compared null-aware: two nulls are equal and one null is a change. After that,
        // enable, group attribute, read/write attribute and R-VOL flag must all match.
        if(! secGrp1.szGrpName.equals(secGrp2.szGrpName)){
            // Invalid data
            return false;
        }
        if(secGrp1.szHostGrp != null){
            if(secGrp2.szHostGrp != null){
                if(! secGrp1.szHostGrp.equals(secGrp2.szHostGrp)){
                    return true;
                }
            }else{
                return true;
            }
        }else if(secGrp2.szHostGrp != null){
            return true;
        }else{
            ;//Host Group Null & Null = don't care
        }
        if((secGrp1.szLdevGrp == null)&&(secGrp2.szLdevGrp == null)){
            ; // don't care
        }else if((secGrp1.szLdevGrp == null)||(secGrp2.szLdevGrp == null)){
            return true;
        }else if(! secGrp1.szLdevGrp.equals(secGrp2.szLdevGrp)){
            return true;
        }
        if(secGrp1.iEnable != secGrp2.iEnable){
            return true;
        }
        if(secGrp1.iGrpAtrb != secGrp2.iGrpAtrb){
            return true;
        }
        if(secGrp1.iRWAtrb != secGrp2.iRWAtrb){
            return true;
        }
        if(secGrp1.iRVolFlg != secGrp2.iRVolFlg){
            return true;
        }
        return false;
    }

    /**
     * Check if Equipmnet Data has Path
     *
     * @return No Path => true
     */
    public boolean isNoPath(int iCu, int iLdev){
        // Answers from the LDEV cache. Returns false, meaning a path exists, when the cache holds
        // another CU or lacks the LDEV, so getEquipVolCU for iCu must run first.
        boolean ret = false;
        if(iCu != m_EqpLDEVList.iCu){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isNoPath:iCu failed.", 0);
            return ret;
        }
        RJDataDSRsvVolLDEV ldevData = getLDEVDetail(iLdev);
        if(ldevData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isNoPath:LDEV class failed.", 0);
            return ret;
        }
        ret = ldevData.isNoPath;
        return ret;
    }

    /**
     * Check if Security Group is enable
     *
     * @return Enable = true
     */
    public boolean isEnableSecGrp(RJDataDSSecurityGrp secGrpInf){
        // A group is enabled when iEnable is not 0 and its LDEV group holds at least one LDEV;
        // groups with a non-zero attribute also need a host group with at least one host. For
        // example, iEnable 1, attribute 0, an LDEV group of two LDEVs and no host group counts as
        // enabled.
        boolean ret = true;
        if(secGrpInf == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isEnableSecGrp:SecGrp Inf failed", 0);
            return false;
        }
        if(secGrpInf.iEnable == 0){
            return false;
        }

        if(secGrpInf.szLdevGrp == null){
            return false;
        }
        if(secGrpInf.szLdevGrp.length() == 0){
            return false;
        }
        // Check exist LDEV on LDEV Group
        int[] byLdevGrpData = secInf.getDSLdevGrpToLdevData(secGrpInf.szLdevGrp);
        ArrayList ldevData = secInf.getLdevIdFromBitMap(byLdevGrpData);
        if(ldevData == null){
            return false;
        }
        if(ldevData.size() == 0){
            return false;
        }
        
        if(secGrpInf.iGrpAtrb != 0){
            if(secGrpInf.szHostGrp == null){
                return false;
            }
            if(secGrpInf.szHostGrp.length() == 0){
                return false;
            }
            // Check exist Host on Host Group
            ArrayList hostInf = secInf.getDSHostGrpToHostData(secGrpInf.szHostGrp);
            if(hostInf == null){
                return false;
            }
            if(hostInf.size() == 0){
                return false;
            }
        }
        return ret;
    }

    /**
     * Check Security Information
     *
     * @return all data present = true
     */
    public boolean chkSecInf(){
        // True only when secInf and all three edited lists exist; the loaders use this to decide
        // whether to fetch again.
        boolean ret = true;
        if(secInf == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecInf:Main Class failed", 0);
            ret = false;
        }
        else if(secInf.m_RJDataSHostGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecInf:HostGrp Inf failed", 0);
            ret = false;
        }
        else if(secInf.m_RJDataSLdevGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecInf:LdevGrp Inf failed", 0);
            ret = false;
        }
        else if(secInf.m_RJDataSSecurityGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecInf:SecGrp Inf failed", 0);
            ret = false;
        }
        return ret;
    }

    /**
     * Check if Host belongs to no Host Group or to several Host Groups
     *
     * @return none or several = true
     */
    public boolean chkHostInf(RJDataDSHostInf host){
        // True when the host is in no host group or in more than one; exactly one group gives
        // false.
        boolean ret = false;
        ArrayList hostGrpData = getHostGrpInf(host);
        if(hostGrpData.size() > 1){
            ret = true;
        }else if(hostGrpData.size() == 0){
            ret = true;
        }
        return ret;
    }

    /**
     * Check PCB
     *
     * @return a mainframe CHA package exists = true
     */
    public boolean chkPcb() throws RJDataException{
        // Returns true when at least one CHA package is serial or mainframe fibre. An
        // RJDataException is logged with its part and code and then rethrown, and the cache's
        // waiting-dialog settings are restored in every case.
        RJDataPortPart portPart = null;
        Robj_interface_RJiCHAInfoDetail chaInfo[] = null;
        boolean ret = true;
        
        RJDataCache cache = data.getCache();
        boolean canCancelBak = cache.isShowWaitingDialog(); 
        Component ownerBak = cache.getWaitingDialogComponent();
        try {
            ret = false;
    
            portPart = data.getPortPart();
            // The waiting dialog is owned by getWaitDlgParent's choice, a showing sub-dialog or
            // else the panel.
            Component owner = getWaitDlgParent(); 
            portPart.setWaitingDialogComponent(owner); 
            
            chaInfo  = portPart.getCHAInfoDetail();
            
            if(chaInfo == null){
                ret = false;
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkPort:CHA Data failed.", 0);
                return ret;
            }
            for(int iCnt = 0; iCnt < chaInfo.length; iCnt ++){
                if(isMFPcb(chaInfo[iCnt].getByCHAPackageType())){
                    ret = true;
                    break;
                }
            }
            return ret;
        } catch (RJDataException dex) {
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkPort:FuncCode="+dex.getErrPart(), 0);
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkPort:ErrCode="+dex.getErrCode(), 0);
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkPort:getCHAInfoDetail failed.", 0);
            throw dex;
        } finally{
            cache.setShowWaitingDialog(canCancelBak);
            cache.setWaitingDialogComponent(ownerBak);
        }
    }

    /**
     * Check if the Hosts of the Security Group's Host Group conflict with other Security Groups
     *
     * @return 0 = OK, 5613 = conflict, 7060 = error
     */
    public int chkHost(RJDataDSSecurityGrp secGrpData){
        // For each host in the group's host group, every other security group using that host must
        // pass chkSecGrpAttribute against secGrpData. The first failure stops both loops and gives
        // 5613, and 7060 comes back when the host list or a host's groups cannot be read.
        RJDataDSSecurityGrp secGrp = null;
        if(secGrpData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Parameter", 0);
            return 7060;
        }
        String hostGrpName = secGrpData.szHostGrp;
        int ret = 0;
        boolean isEnable = true;
        ArrayList hostList = secInf.getDSHostGrpToHostData(hostGrpName);
        if(hostList == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Data", 0);
            ret = 7060;
            return ret;
        }
        for(int iHost = 0; iHost < hostList.size(); iHost ++){
            RJDataDSHostInf hostInf = (RJDataDSHostInf) hostList.get(iHost);
            // Security Groups using this Host
            ArrayList secGrpList = secInf.getDSHostToSecGrpData(hostInf);
            if(secGrpList == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Failed to get SecurityGrpInf", 0);
                ret = 7060;
                return ret;
            }
            for(int i = 0; i < secGrpList.size(); i ++){
                secGrp = (RJDataDSSecurityGrp) secGrpList.get(i);
                if(! secGrp.szGrpName.equals(secGrpData.szGrpName)){
                    // Other Security Group
                    if(chkSecGrpAttribute(secGrp, secGrpData) != 0){
                        isEnable = false;
                        break;
                    }
                }
            }
            if(! isEnable){
                break;
            }
            
        }
        if(! isEnable){
            ret = 5613;
        }
        return ret;
    }

    /**
     * iBlock and iOffset are the CU and LDEV numbers that isNoPath expects. Returns 0 when the
     * LDEV has no path or the group's attribute is non-zero, and 5616 for an LDEV with a path in
     * an attribute-0 group.
     */
    public int chkLdevAtrb(int iBlock, int iOffset, RJDataDSSecurityGrp secGrp){
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]","chkLdevAtrb:Invalid security grp.", 0);
            return 7060;
        }
        
        if(isNoPath(iBlock, iOffset) || secGrp.iGrpAtrb != 0){
            return 0;
        }
        
        return 5616;
    }
    
    /**
     * Two groups fit together when either is not enabled (iEnable other than 1), or when both
     * share group attribute and R-VOL flag. The read/write attribute is not compared here, unlike
     * in chkSecGrpAttribute.
     */
    public boolean chkSecurityAtrb(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        boolean bRes = false;
        
        if(secGrp1 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecurityAtrb:Parameter error1", 0);
            return bRes;
        }else if(secGrp2 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecurityAtrb:Parameter error1", 0);
            return bRes;
        }
        
        if(secGrp1.iEnable == 1 && secGrp2.iEnable == 1){
            if(secGrp1.iGrpAtrb != secGrp2.iGrpAtrb){
                bRes = false;
            }else if(secGrp1.iRVolFlg != secGrp2.iRVolFlg){
                bRes = false;
            }else{
                bRes = true;
            }
        }else{
            // A disabled group is always accepted
            bRes = true;
        }        
        
        return bRes;        
    }
    
    /**
     * Returns 0 when there is no host group, no LDEV group, or the LDEV group counts no LDEVs.
     * Otherwise it returns 5617 when checkDSDuplicateSecGrp with false returns false, and 0 when
     * it returns true.
     */
    public int chkSecGrpDuplicateLDEV(RJDataDSSecurityGrp secGrp, RJDataDSHostGrp hostGrp,
                                      RJDataDSLdevGrp ldevGrp){
        boolean bRes = false;        
        int iRet = 0;
        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpDuplicateLDEV:Invalid Parameter", 0);
            return 7060;
        }
        
        if(hostGrp == null){
            return 0;
        }
        
        if(ldevGrp == null){
            return 0;
        }
        
        if(secInf.getLdvCntInLdevGrp(ldevGrp) == 0){
            return 0;
        }
        
        if(secInf.checkDSDuplicateSecGrp(secGrp, hostGrp, ldevGrp, false)
                == true){
            bRes = true;
        }else{
            bRes = false;
        }

        //If the ldev exist, must return error
        if(!bRes){
            return 5617;
        }
 
        return iRet;
    }
    
    /**
     * Returns 7060 for missing arguments and 0 when the security group's LDEV group is not in the
     * edited list. A false result from checkDSDuplicateSecGrp with true gives 5617, and each host
     * of the host group must then have readable security groups, else 7060; otherwise the result
     * is 0.
     */
    public int chkSecGrpAndHostGrp(RJDataDSSecurityGrp secGrp, RJDataDSHostGrp hostGrp){
        boolean bRes = true;        
        int iRet = 0;
        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAndHostGrp:Invalid Parameter", 0);
            return 7060;
        }
        
        if(hostGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAndHostGrp:Invalid Parameter", 0);
            return 7060;
        }
        
        RJDataDSLdevGrp ldevGrpInf = getLdevGrpInf(secGrp.szLdevGrp);
        if(ldevGrpInf == null){
            return 0;
        }        

        //Check Duplicate LDEV and Host
        if(secInf.checkDSDuplicateSecGrp(secGrp, hostGrp, ldevGrpInf, true) == true){
            bRes = true;
        }else{
            bRes = false;
        }
        
        if(!bRes){
            return 5617;
        }
        
        //Check Duplicate Group and Host
        ArrayList alHostData = secInf.getDSHostGrpToHostData(hostGrp.szGrpName);
        if(alHostData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAndHostGrp:Invalid Data", 0);
            return 7060;
        }
        
        RJDataDSHostInf tmpHostInf;
        for(int k=0; k< alHostData.size(); k++){
            tmpHostInf = (RJDataDSHostInf)alHostData.get(k);
            
            ArrayList alSecGrpInf = secInf.getDSHostToSecGrpData(tmpHostInf);
            if(alSecGrpInf == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAndHostGrp:Failed to get SecurityGrpInf", 0);
                return 7060;
            }
        }
        
        if(bRes == false){
            iRet = 5613;
        }
 
        return iRet;
    }
    
    /**
     * Returns 0 for a group whose bitmap yields a null list, and also when the list is empty. It
     * returns 5617 when checkDSSecGrpInLdev rejects the pairing.
     */
    public int chkSecGrpAndLdevGrp(RJDataDSSecurityGrp secGrp, RJDataDSLdevGrp ldevGrp){

        int iRet = 0;

        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Parameter", 0);
            return 7060;
        }
        
        if(ldevGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Parameter", 0);
            return 7060;
        }    
        
        //Get the LDEV IDs from the BitMap
        ArrayList alLdevList = secInf.getLdevIdFromBitMap(ldevGrp.iLdevBmp); 
        
        if(alLdevList != null){
            if(alLdevList.size() != 0){
                // In here, only judge the duplication of ldev ID
                if(secInf.checkDSSecGrpInLdev(secGrp, ldevGrp) != true){
                   iRet = 5617;
                }  
            }
        }else{
             return 0;
        }
    
        return iRet;
    } 
    
    /**
     * Checks every other security group that already covers the LDEV at CU iBlock, LDEV iOffset. A
     * different group attribute gives 5616 at once. A different R-VOL flag or read/write attribute
     * gives 5618 only if a host of secGrp's host group is also in the other group's host group;
     * without shared hosts the loop continues. Returns 0 when no group covers the LDEV.
     */
    public int chkSecGrpAndLdev(RJDataDSSecurityGrp secGrp, int iBlock, int iOffset){
    
        boolean bRes = true;        
        int iRet = 0;
        
        int j,k, h;
        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Parameter", 0);
            return 7060;
        }         
    
        //Check the duplication of LDEV Security Attribute
        ArrayList alSecGrpInf = getSecurityGrpfromLdev(iBlock, iOffset);
        if(alSecGrpInf == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Internal Error(get SecGrp)", 0);
            return 7060;
        }
        
        if(alSecGrpInf.size() == 0){
            return 0;
        }
         
        for(k=0; k< alSecGrpInf.size(); k++){
            RJDataDSSecurityGrp tmpSecGrp = (RJDataDSSecurityGrp)alSecGrpInf.get(k);
            if(!tmpSecGrp.szGrpName.equals(secGrp.szGrpName)){

                if(tmpSecGrp.iGrpAtrb != secGrp.iGrpAtrb){
                    return 5616;
                }
                if(tmpSecGrp.iRVolFlg != secGrp.iRVolFlg ||
                    tmpSecGrp.iRWAtrb != secGrp.iRWAtrb){
                    //Host Comparation
                    ArrayList alParmHostGrp = secInf.getDSHostGrpToHostData(secGrp.szHostGrp);
                    if(alParmHostGrp == null){
                        RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Internal Error(get SecGrp-Host)", 0);
                        return 7060;
                    }   
                       
                    for(j=0; j< alParmHostGrp.size(); j++){
                        RJDataDSHostInf parmHostInf = (RJDataDSHostInf)alParmHostGrp.get(j);
                        // The other group's host list is read again for each host of secGrp.
                        ArrayList alTmpHostGrp = secInf.getDSHostGrpToHostData(tmpSecGrp.szHostGrp);
                        if(alTmpHostGrp == null){
                            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Internal Error(get Temp SecGrp-Host)", 0);
                            return 7060;
                        }
                        for(h=0; h< alTmpHostGrp.size(); h++){
                            RJDataDSHostInf tmpHostInf = (RJDataDSHostInf)alTmpHostGrp.get(h);
                            if(secInf.cmpDSHostInf(parmHostInf, tmpHostInf, false) == true){
                                bRes = false;
                                break;
                            }
                        }
                        if(!bRes){
                            break;
                        }
                    }
                    if(!bRes){
                        return 5618;
                    }
                }  
            }
        }      
       
        return iRet;
    }
    
    /**
     * Like chkSecurityAtrb, but also requires equal read/write attributes and reports a code: 0
     * compatible, 5616 not compatible, 7060 null input.
     */
    public int chkSecGrpAttribute(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        boolean bRes = false;        
        int iRet = 0;

        if(secGrp1 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtribute:Invalid Parameter", 0);
            return 7060;
        }
        
        if(secGrp2 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtribute:Invalid Parameter", 0);
            return 7060;
        }  
        
        if(secGrp1.iEnable == 1 && secGrp2.iEnable == 1){
                if(secGrp1.iGrpAtrb != secGrp2.iGrpAtrb){
                    bRes = false;
                }else if(secGrp1.iRVolFlg != secGrp2.iRVolFlg){
                    bRes = false;
                }else if(secGrp1.iRWAtrb != secGrp2.iRWAtrb){
                    bRes = false;
                }else{
                    bRes = true;
                }
        }else{
            // A disabled group is always accepted
            bRes = true;
        }
        if(bRes == false){
            iRet = 5616 ;
        }
    
        return iRet;
    }
    
    /**
     * Returns 5613 when any host that getDSSecGrpToHostData gives for secGrp1's name is in
     * secGrp2's host group; every host is checked without stopping. Returns 7060 on null input or
     * missing host data.
     */
    public int chkHostSecGrpAndSecGrp(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        boolean bRes = true;        
        int iRet = 0;
        
        // Check whether the hosts of secGrp1 are in the host group of secGrp2
        if(secGrp1 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkHostSecGrpAndSecGrp:Invalid Parameter", 0);
            return 7060;
        }
        
        if(secGrp2 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkHostSecGrpAndSecGrp:Invalid Parameter", 0);
            return 7060;
        }        
                  
        //Check Duplicate Group and Host
        ArrayList alHostData = secInf.getDSSecGrpToHostData(secGrp1.szGrpName);
        if(alHostData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkHostSecGrpAndSecGrp:Invalid Data", 0);
            return 7060;
        }       
        
        for(int k=0; k< alHostData.size(); k++){
            RJDataDSHostInf tmpHostInf = (RJDataDSHostInf)alHostData.get(k);
                
            if(secInf.checkDSHostGrpInHost(secGrp2.szHostGrp, tmpHostInf) == true){
                bRes = false;
            }
            
        }
        
        if(bRes == false){
            iRet = 5613;
        }
        
        return iRet;
    }
    
    /**
     * Returns 7060 for a null argument and 0 otherwise.
     */
    public int chkLdevSecGrpAndSecGrp(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        
        boolean bRes = true;        
        int iRet = 0;
        
        if(secGrp1 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkLdevSecGrpAndSecGrp:Invalid Parameter", 0);
            return 7060;
        }
        
        if(secGrp2 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkLdevSecGrpAndSecGrp:Invalid Parameter", 0);
            return 7060;
        } 
        
        return iRet;
    } 
    
    /**
     * Convert slot from BitMap to ArrayList
     * @param iIn BitMap
     * @param iCol index in the bitmap array
     * @return ArrayList
     */
    public ArrayList chgLdevBitMap(int iIn, int iCol){
        // Turns one bitmap word into LDEV IDs: iCol / 8 is the CU and iCol % 8 the word within
        // that CU, each word covering 32 LDEVs from the most significant bit. For example, word 18
        // with only 0x04000000 set is CU 2 and bit 5, LDEV 2*32+5 = 69, giving 0x00020045.
        int colCnt;        
        int tmp;
        ArrayList al = new ArrayList();  
        int slot = -1;
        
        colCnt = iCol / 8;
        int offset = iCol % 8;
        
        for(int i=0; i< 32; i++){
            // The unsigned shift moves the single top bit right without sign extension, so i = 0
            // tests 0x80000000 and i = 31 tests 1.
            tmp = iIn & (0x80000000 >>> i);
            
            if(tmp != 0){
                al.add(new Integer((colCnt << 16) | (offset * 32 + i)));
            }
        }
        
        return al;
    }
    
    /**
     * Marks every LDEV whose bit differs between the new group and the same-named group still
     * stored in the edited list; XOR catches both added and removed LDEVs. For example, an old
     * word 0x80000000 and a new word 0xC0000000 give 0x40000000, so only bit 1 is marked. The
     * group must already exist in the edited list.
     */
    public void chgLdevFlg(RJDataDSLdevGrp DSLdevGrp){
        int[] bmp = DSLdevGrp.iLdevBmp;
        int[] temp = (getLdevGrpInf(DSLdevGrp.szGrpName)).iLdevBmp;
        
        int i,j;

        for(i=0; i< 2048; i++){
            if(bmp[i] != temp[i]){
                int iDiff = bmp[i] ^ temp[i];
                ArrayList al = chgLdevBitMap(iDiff, i);       
                for(j=0; j< al.size(); j++){
                    setLdevChgFlg(((Integer)al.get(j)).intValue());
                }
            }
        }
    }
    
    /**
     * iBlock is the CU and iOffset the LDEV in it, read as word CU*8 + LDEV/32 and bit LDEV%32
     * from the top. For example, CU 2 and LDEV 69 read word 18 with mask 0x04000000. Words past
     * 2047 give false.
     */
    public boolean isChgLdev(int iBlock, int iOffset){
       int tmp1,tmp2;
       int col;
       boolean bRes = false;
       
       col = iBlock * 8 + iOffset / 32;
       if(col >= 2048){
            return bRes; 
       }
       
       tmp1 = 0x80000000 >>> (iOffset % 32);
       
       tmp2 = iChgLdev[col] & tmp1;
       if(tmp2 != 0){
            bRes = true;
       }
       
       return bRes;
    }
    
    /**
     * True when cmpHostInf matches hostInf against any host recorded in alChgHost.
     */
    public boolean isChgHost(RJDataDSHostInf hostInf){
        
        int i;
        boolean bRes = false;
        
        for(i=0; i< alChgHost.size(); i++){
            RJDataDSHostInf tmpHostInf = (RJDataDSHostInf)alChgHost.get(i);
            if(cmpHostInf(tmpHostInf, hostInf)){
                bRes = true;
            }
            if(bRes){
                break;
            }
        }
        
        return bRes;
    }
    
    /**
     * Returns the hosts of the same-named edited host group that are absent from hostGrp, the ones
     * being removed. When hostGrp has no hosts, all of the stored group's hosts are returned. Null
     * entries on either side are skipped, and the name must exist in the edited list.
     */
    public ArrayList chkDelHost(RJDataDSHostGrp hostGrp){
        ArrayList alRet = new ArrayList();
        
        if(hostGrp == null){
            return alRet;
        }
        
        //Default data compare...
        if(hostGrp.m_RJDataDSHostInf != null &&
           hostGrp.m_RJDataDSHostInf.size() != 0){
            
            // The comparison base comes from getHostGrpInf, the sorted edited groups, not from the
            // baseline getDefaultHostGrpInf.
            RJDataDSHostGrp dfltHostGrp = getHostGrpInf(hostGrp.szGrpName);
            
            if(dfltHostGrp.m_RJDataDSHostInf == null){
                return alRet;
            }
            
            //Compare and select delete member(s)
            for(int i=0; i< dfltHostGrp.m_RJDataDSHostInf.size(); i++){
                RJDataDSHostInf dfltHostInf = (RJDataDSHostInf)dfltHostGrp.m_RJDataDSHostInf.get(i);
                if(dfltHostInf == null){
                    continue;
                }
                
                boolean bfnd = false;
                for(int j=0; j< hostGrp.m_RJDataDSHostInf.size(); j++){
                    RJDataDSHostInf hostInf = (RJDataDSHostInf)hostGrp.m_RJDataDSHostInf.get(j);
                    if(hostInf == null){
                        continue;
                    }
                    
                    if(cmpHostInf(dfltHostInf, hostInf)){
                        bfnd = true;
                        break;
                    }
                }
                
                if(!bfnd){
                    alRet.add(dfltHostInf);
                }
            }
        }else{
            //All Host data is deleted
            RJDataDSHostGrp dfltHostGrp = getHostGrpInf(hostGrp.szGrpName);
            if(dfltHostGrp.m_RJDataDSHostInf != null){
                for(int i=0; i< dfltHostGrp.m_RJDataDSHostInf.size(); i++){
                    alRet.add(dfltHostGrp.m_RJDataDSHostInf.get(i));
                }
            }
        }
        
        return alRet;
    }
    
    public void setChgHostInf(ArrayList al){
        
        // Appends each host that alChgHost does not yet match. Duplicates inside al are dropped as
        // well, because each added host becomes part of later comparisons.
        for(int i=0; i< al.size(); i++){
            RJDataDSHostInf tmpInf = (RJDataDSHostInf)al.get(i);
            
            boolean bExist = false;
            
            for(int j=0; j< alChgHost.size(); j++){
                if(cmpHostInf(tmpInf, (RJDataDSHostInf)alChgHost.get(j))){
                    bExist = true;
                }
            }
            
            if(bExist == false){
                alChgHost.add(tmpInf);
            }
        }
        
        return;
    }
    
    public void removeChgHostInf(ArrayList al){
        
        for(int i=0; i< al.size(); i++){
            RJDataDSHostInf tmpInf = (RJDataDSHostInf)al.get(i);
            
            // The j-- re-checks the index that the removal shifted the next element into, so
            // consecutive matches are all removed.
            for(int j=0; j< alChgHost.size(); j++){
                if(cmpHostInf(tmpInf, (RJDataDSHostInf)alChgHost.get(j))){
                    alChgHost.remove(j);
                    j--;
                }
            }
        }
        
        return;
    }
    
    /**
     * iBlock here is a packed LDEV ID with the CU in the upper 16 bits. For 0x00020045 that is CU
     * 2 and LDEV 69, word 2*8 + 69/32 = 18, bit 69 % 32 = 5, so iChgLdev[18] gets 0x04000000 ORed
     * in. The bit stays set until resetChgFlg.
     */
    public void setLdevChgFlg(int iBlock){
        int shft;
        int tmp1,tmp2;
        
        //BlockCount
        tmp1 = (iBlock & 0xffff0000) >> 16;
        
        //Offset Count
        tmp2 = iBlock & 0x0000ffff;
        
        shft = tmp1 * 8 + tmp2 / 32;
        iChgLdev[shft] |= 0x80000000 >>> (tmp2 % 32);
    }
    
    public boolean cmpHostInf(RJDataDSHostInf hostInf1, RJDataDSHostInf hostInf2){
        
        // Both host comparisons delegate to secInf.cmpDSHostInf and differ only in the third
        // argument, false here and true in cmpHostInfEx.
        return secInf.cmpDSHostInf(hostInf1, hostInf2, false);
    }
    
    public boolean cmpHostInfEx(RJDataDSHostInf hostInf1, RJDataDSHostInf hostInf2){
        
        return secInf.cmpDSHostInf(hostInf1, hostInf2, true);
    }
    
    /**
     * Equal when the names match, the host counts match, and each host of the first group has a
     * cmpHostInfEx match in the second.
     */
    public boolean cmpHostGrpInf(RJDataDSHostGrp hostGrp1, RJDataDSHostGrp hostGrp2){
        
        if(!hostGrp1.szGrpName.equals(hostGrp2.szGrpName)){
            return false;
        }
        
        if(hostGrp1.m_RJDataDSHostInf.size() != hostGrp2.m_RJDataDSHostInf.size()){
            return false;
        }
        
        for(int i=0; i< hostGrp1.m_RJDataDSHostInf.size(); i++){
            RJDataDSHostInf hostInf1 = (RJDataDSHostInf)hostGrp1.m_RJDataDSHostInf.get(i);
            boolean bExist = false;
            
            for(int j=0; j< hostGrp2.m_RJDataDSHostInf.size(); j++){
                 RJDataDSHostInf hostInf2 = (RJDataDSHostInf)hostGrp2.m_RJDataDSHostInf.get(j);
                 
                 if(cmpHostInfEx(hostInf1, hostInf2)){
                     bExist = true;
                     break;
                 }
            }            
            
            if(!bExist){
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Equal when the names match and all 2048 bitmap words are identical; the first differing word
     * ends the check.
     */
    public boolean cmpLdevGrpInf(RJDataDSLdevGrp ldevGrp1, RJDataDSLdevGrp ldevGrp2){    
        int iBmp1[] = new int[2048];
        int iBmp2[] = new int[2048];
        
        if(!ldevGrp1.szGrpName.equals(ldevGrp2.szGrpName)){
            return false;
        }
        
        for(int i=0; i<2048; i++){
            if(ldevGrp1.iLdevBmp[i] != ldevGrp2.iLdevBmp[i]){
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Result entries are security group, host group and LDEV group, and true means unchanged
     * against the baseline. Each detected change records names in the change lists, and a name
     * recorded earlier turns its entry false even when it now matches. A null group or missing
     * baseline gives three true values, and a group absent from the baseline gives three false
     * values.
     */
    public boolean[] cmpDefaultDataForSecGrp(RJDataDSSecurityGrp secGrp){
        boolean bDfltData = false;  //For TABLE data consistence
        
        boolean[] baRet = new boolean[3];
        
        baRet[0] = true;
        baRet[1] = true;
        baRet[2] = true;
        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isChangedSecGrp:invalid param", 0);
            return baRet;
        }
        
        ArrayList alDfltSecGrp = secInf.getDSSecurityGrpData();
        if(alDfltSecGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isChangedSecGrp:Default data failed.", 0);
            return baRet;
        }

        for(int j=0; j< alDfltSecGrp.size(); j++){
            RJDataDSSecurityGrp dfltSecGrp = (RJDataDSSecurityGrp)alDfltSecGrp.get(j);
        
            if(dfltSecGrp == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isChangedSecGrp:invalid SecGrp", 0);
                continue;
            }
            
            if(dfltSecGrp.szGrpName == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isChangedSecGrp:invalid SecGrp", 0);
                continue;
            }
            
            if(secGrp.szGrpName.equals(dfltSecGrp.szGrpName)){                
                
                // Own attributes differ: the security group is marked changed and its name
                // recorded.
                if(isChangeSecGrpData(secGrp, dfltSecGrp)){
                   baRet[0] = false;
                   setChgInf(secGrp.szGrpName, alChgSecGrp);
                }
                
                if(secGrp.szHostGrp == null){
                    if(dfltSecGrp.szHostGrp != null){
                        baRet[1] = false;
                        setChgInf(dfltSecGrp.szHostGrp, alChgHostGrp); 
                    }
                }else if(dfltSecGrp.szHostGrp == null){
                    baRet[1] = false;
                    setChgInf(secGrp.szHostGrp, alChgHostGrp);
                }else if(secGrp.szHostGrp.equals(dfltSecGrp.szHostGrp)){
                    // Same host group name on both sides. The baseline group comes from
                    // getDefaultHostGrpInf and the edited one from getHostGrpInf, and if either is
                    // missing the pair counts as unchanged.
                    RJDataDSHostGrp hostGrpDflt = getDefaultHostGrpInf(dfltSecGrp.szHostGrp);
                    RJDataDSHostGrp hostGrpNew = getHostGrpInf(secGrp.szHostGrp);
                    if(hostGrpDflt == null || hostGrpNew == null){
                        // nothing
                    }else if(!(cmpHostGrpInf(hostGrpDflt, hostGrpNew))){
                        baRet[1] = false;
                        setChgInf(dfltSecGrp.szHostGrp, alChgHostGrp);
                    }
                }else{
                    // Different host group names record both names as changed.
                    baRet[1] = false; 
                    setChgInf(secGrp.szHostGrp, alChgHostGrp);       
                    setChgInf(dfltSecGrp.szHostGrp, alChgHostGrp);                    
                }
                
                // An unchanged comparison still yields false when either name was already recorded
                // by an earlier call.
                if(baRet[1]){
                    if(chkChgInf(secGrp.szHostGrp, alChgHostGrp)){
                        baRet[1] = false;
                    }else if(chkChgInf(dfltSecGrp.szHostGrp, alChgHostGrp)){                
                        baRet[1] = false;
                    }
                }
                
                if(secGrp.szLdevGrp == null){
                    if(dfltSecGrp.szLdevGrp != null){
                        baRet[2] = false;
                        setChgInf(dfltSecGrp.szLdevGrp, alChgLdevGrp);
                    }
                }else if(dfltSecGrp.szLdevGrp == null){
                    baRet[2] = false;
                    setChgInf(secGrp.szLdevGrp, alChgLdevGrp);
                }else if(secGrp.szLdevGrp.equals(dfltSecGrp.szLdevGrp)){
                    // LDEV groups follow the same steps as host groups, comparing bitmaps through
                    // cmpLdevGrpInf.
                    RJDataDSLdevGrp ldevGrpDflt = getDefaultLdevGrpInf(dfltSecGrp.szLdevGrp);
                    RJDataDSLdevGrp ldevGrpNew = getLdevGrpInf(secGrp.szLdevGrp);
                    
                    if(ldevGrpDflt == null || ldevGrpNew == null){
                        // nothing
                    }else if(!(cmpLdevGrpInf(ldevGrpDflt, ldevGrpNew))){
                        baRet[2] = false;
                        setChgInf(dfltSecGrp.szLdevGrp, alChgLdevGrp);
                    }
                }else{
                    baRet[2] = false; 
                    setChgInf(secGrp.szLdevGrp, alChgLdevGrp);       
                    setChgInf(dfltSecGrp.szLdevGrp, alChgLdevGrp);                    
                }
                
                if(baRet[2]){
                    if(chkChgInf(secGrp.szLdevGrp, alChgLdevGrp)){
                        baRet[2] = false;
                    }else if(chkChgInf(dfltSecGrp.szLdevGrp, alChgLdevGrp)){
                        baRet[2] = false;
                    }
                }
                
                bDfltData = true;
                break;
            }
        }
        
        // No baseline group with this name: the group is new, so all three parts count as changed.
        if(bDfltData == false){
            baRet[0] = false;
            baRet[1] = false;
            baRet[2] = false;
            setChgInf(secGrp.szGrpName, alChgSecGrp);
        }
        
        //Check relationship
        if((baRet[1] == false || baRet[2] == false)){
            //relationship error occurred
            baRet[0] = false;
            // A changed host or LDEV group also marks the security group itself as changed.
            setChgInf(secGrp.szGrpName, alChgSecGrp);
        }
        
        if(baRet[0]){
            if(chkChgInf(secGrp.szGrpName, alChgSecGrp)){
                baRet[0] = false;
            }
        }
        
        return baRet;        
    }
    
    // Compare DefaultData for Host Group
    public boolean cmpDefaultDataForHostGrp(RJDataDSHostGrp hostGrp){
        // A null group counts as unchanged. Otherwise the result is false when the group is new,
        // differs from its baseline, or was recorded earlier, and each new difference is recorded.
        if(hostGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "cmpDefaultDataForHostGrp:invalid HostGrp", 0);
            return true;
        }
        RJDataDSHostGrp dfltHostGrp = getDefaultHostGrpInf(hostGrp.szGrpName);
        if(dfltHostGrp == null){
            setChgInf(hostGrp.szGrpName, alChgHostGrp);
            return false;
        }
        
        if(!cmpHostGrpInf(hostGrp, dfltHostGrp)){
            setChgInf(hostGrp.szGrpName, alChgHostGrp);
            return false;
        }
        
        return !chkChgInf(hostGrp.szGrpName, alChgHostGrp);
    }

	/**
	 * LDEV group version of cmpDefaultDataForHostGrp, recording into alChgLdevGrp.
	 */
	public boolean cmpDefaultDataForLdevGrp(RJDataDSLdevGrp ldevGrp){
		
		if(ldevGrp==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "cmpDefaultDataForHostGrp:invalid HostGrp", 0);
			return true;
		}
		RJDataDSLdevGrp defaultLdevGrp = getDefaultLdevGrpInf(ldevGrp.szGrpName);
		if(defaultLdevGrp==null){
			setChgInf(ldevGrp.szGrpName, alChgLdevGrp);
			return false;
		}
		if(!cmpLdevGrpInf(ldevGrp, defaultLdevGrp)){
			setChgInf(ldevGrp.szGrpName, alChgLdevGrp);
			return false;
		}
		if(chkChgInf(ldevGrp.szGrpName, alChgLdevGrp)){
			return false;
		}
		
		return true;
	}

	/**
	 * Adds the name only if it is non-null and not already present, so the change lists stay free
	 * of duplicates.
	 */
	public void setChgInf(String szStr, ArrayList al){
		
		boolean ret = true;
		if(szStr!=null){
			for(int i=0;i<al.size();i++){
				if( szStr.equals((String)al.get(i)) ){
					ret = false;
					break;
				}
			}
		}else{
			ret = false;
		}
		if(ret){
			al.add(szStr);
		}
	}
	
	/**
	 * True only for a non-null name already present in the list.
	 */
	public boolean chkChgInf(String szStr, ArrayList al){
		
		boolean ret = false;
		if(szStr!=null){
			for(int i=0;i<al.size();i++){
				if( szStr.equals((String)al.get(i)) ){
					return true;
				}
			}
		}else{
			return ret;
		}

		return ret;
	}

	
	/**
	 * Empties the three edited lists and then calls cpSetSecurityInfTbl. When secInf is null it is
	 * fetched from data without that call.
	 */
	public void resetSecInf(){
		if(secInf!=null){
			if(secInf.m_RJDataSHostGrp!=null){
				secInf.m_RJDataSHostGrp.clear();
			}
			if(secInf.m_RJDataSLdevGrp!=null){
				secInf.m_RJDataSLdevGrp.clear();
			}
			if(secInf.m_RJDataSSecurityGrp!=null){
				secInf.m_RJDataSSecurityGrp.clear();
			}
			secInf.cpSetSecurityInfTbl();
		}else{
			secInf = data.getDSSecurityInfData();
		}
	}
	
	/**
	 * Clears all change flags, the change lists and the LDEV change bitmap; level_9 calls it after
	 * a failed restore.
	 */
	public void resetChgFlg(){
		bHstChg = false;
		bLdvChg = false;
		bSecChg = false;
		alChgHost.clear();
		alChgSecGrp.clear();
		alChgHostGrp.clear();
		alChgLdevGrp.clear();
		for(int i=0;i<2048;i++){
			iChgLdev[i] = 0;
		}
	}
	

	/**
	 * Stores the caller's list itself as the edited security group list; null becomes a new empty
	 * list.
	 */
	public void setPresetSecGrp(ArrayList arrayList){
		bSecChg = true;
		if(arrayList==null){
			secInf.m_RJDataSSecurityGrp = new ArrayList();
		}else{
			secInf.m_RJDataSSecurityGrp = arrayList;
		}
	}
	/**
	 * Replaces the first entry with the same name by removing it and appending secGrp at the end,
	 * so the order changes until the next sort in getSecGrpInf. bSecChg is set even when no entry
	 * matches, and then nothing is added.
	 */
	public void setPresetSecGrp(RJDataDSSecurityGrp secGrp){
		if(secGrp==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setPresetSecGrp:Invalid Data", 0);
			return;
		}else if(secGrp.szGrpName==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setPresetSecGrp:Invalid GroupName", 0);
			return;
		}
		bSecChg = true;
		RJDataDSSecurityGrp rjSecInf;
		for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
			rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
			if(rjSecInf.szGrpName.equals(secGrp.szGrpName)){
				secInf.m_RJDataSSecurityGrp.remove(i);
				secInf.m_RJDataSSecurityGrp.add(secGrp);
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setPresetSecGrp:Change GrpInf" + " Grp=" + secGrp.szGrpName, 0);
				break;
			}
		}		
	}
	/**
	 * setPresetHost and setPresetHostGrp both store the caller's list as the edited host group
	 * list and set bHstChg.
	 */
	public void setPresetHost(ArrayList arrayList){
		bHstChg = true;
		secInf.m_RJDataSHostGrp = arrayList;
	}
	public void setPresetHostGrp(ArrayList arrayList){
		bHstChg = true;
		secInf.m_RJDataSHostGrp = arrayList;
	}
	/**
	 * Replaces the edited LDEV group list and sets bLdvChg; unlike setPresetLdev it marks no
	 * individual LDEVs in iChgLdev.
	 */
	public void setPresetLdevGrp(ArrayList arrayList){
		bLdvChg = true;
		secInf.m_RJDataSLdevGrp = arrayList;
	}
	
	
	/**
	 * chgLdevFlg must run before the replacement, because it diffs against the entry still stored
	 * under the same name; after the set below the difference would be empty. Every entry with the
	 * name is replaced.
	 */
	public void setPresetLdev(RJDataDSLdevGrp arrayList){
		bLdvChg = true;
		
		chgLdevFlg(arrayList);
		
		for(int i=0; i<secInf.m_RJDataSLdevGrp.size(); i++){
			
			if((((RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(i)).szGrpName).equals(arrayList.szGrpName) ){
				secInf.m_RJDataSLdevGrp.set(i, arrayList);
			}
		}
		
		
	}
	
	/**
	 * Array form: null entries are skipped, and each group is diffed first and then replaces the
	 * first same-named entry.
	 */
	public void setPresetLdev(RJDataDSLdevGrp[] allLdevGroup){
		
		for(int i=0; i<allLdevGroup.length; i++){
			if(allLdevGroup[i] != null){
				RJDataDSLdevGrp arrayList = new RJDataDSLdevGrp();
				
				arrayList = allLdevGroup[i];
				bLdvChg = true;
				
				chgLdevFlg(arrayList);
				
				for(int j=0; j<secInf.m_RJDataSLdevGrp.size(); j++){
					
					if((((RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(j)).szGrpName).equals(arrayList.szGrpName) ){
						secInf.m_RJDataSLdevGrp.set(j, arrayList);
						break;
					}
				}
			}
		}
	}
	
	
	
	
	/**
	 * bSecChg is set before the null check, so even a rejected call marks the security groups as
	 * changed. Returns true when an entry was removed.
	 */
	public boolean setDeleteSecGrp(String szStr){
		bSecChg = true;
		boolean ret = false;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szGrpName.equals(szStr)){
					secInf.m_RJDataSSecurityGrp.remove(i);
					ret = true;
				}
			}
			return ret;
		}
	}
	/**
	 * Clears the host group reference of the first security group with that name; the host group
	 * itself stays in the edited list.
	 */
	public boolean setDeleteHstGrpInSecGrp(String szStr){
		bSecChg = true;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteHstGrpInSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szGrpName.equals(szStr)){
					rjSecInf.szHostGrp = null;
					return true;
				}
			}
			return false;
		}
	}
	/**
	 * LDEV group counterpart of setDeleteHstGrpInSecGrp.
	 */
	public boolean setDeleteLdvGrpInSecGrp(String szStr){
		bSecChg = true;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteLdvGrpInSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szGrpName.equals(szStr)){
					rjSecInf.szLdevGrp = null;
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * First every security group pointing at the host group loses that reference, then the group
	 * leaves the edited list. Sets both bHstChg and bSecChg, and returns true when a group was
	 * removed.
	 */
	public boolean setDeleteHostGrp(String szStr){
		boolean ret = false;
		bHstChg = true;
		bSecChg = true;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteLdvGrpInSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szHostGrp!=null && rjSecInf.szHostGrp.equals(szStr)){
					rjSecInf.szHostGrp = null;
				}
			}
			
			RJDataDSHostGrp rjHstGrp;
			for(int i=0;i<secInf.m_RJDataSHostGrp.size();i++){
				rjHstGrp = (RJDataDSHostGrp)secInf.m_RJDataSHostGrp.get(i);
				if(rjHstGrp.szGrpName.equals(szStr)){
					secInf.m_RJDataSHostGrp.remove(i);
					ret = true;
				}
			}
			return ret;
		}
	}
	
	/**
	 * LDEV group counterpart of setDeleteHostGrp, setting bLdvChg and bSecChg.
	 */
	public boolean setDeleteLdevGrp(String szStr){
		boolean ret = false;
		bLdvChg = true;
		bSecChg = true;
		if(szStr==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setDeleteLdvGrpInSecGrp:Invalid Data", 0);
			return false;
		}else{
			RJDataDSSecurityGrp rjSecInf;
			for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
				rjSecInf = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
				if(rjSecInf.szLdevGrp!=null && rjSecInf.szLdevGrp.equals(szStr)){
					rjSecInf.szLdevGrp = null;
				}
			}
			
			RJDataDSLdevGrp rjLdevGrp;
			for(int i=0;i<secInf.m_RJDataSLdevGrp.size();i++){
				rjLdevGrp = (RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(i);
				if(rjLdevGrp.szGrpName.equals(szStr)){
					secInf.m_RJDataSLdevGrp.remove(i);
					ret = true;
				}
			}
			return ret;
		}
	}
	

	/**
	 * Converts the edited lists into the apply structure: security groups field by field, host
	 * groups with their hosts, and LDEV groups from bitmaps into arrays of packed IDs. The
	 * revision from secInf and m_iLdkc go along. Returns false only when chkSecInf fails.
	 */
	public boolean setApplyData(){
		
		if(!(chkSecInf())){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setApplyData:Main Invalid Data", 0);
			return false;
		}
		
		LdSecLdevSecurityInfEx2 lsli = new LdSecLdevSecurityInfEx2();
		
		lsli.secInf = new LdSecSecurityGrpInf[secInf.m_RJDataSSecurityGrp.size()];
		lsli.iSecGrpNum = secInf.m_RJDataSSecurityGrp.size();
		lsli.iSecRev = secInf.m_RJDataSSecRev;
		lsli.iLdkc = m_iLdkc;
		
		// The force flag applies to this build only and is cleared immediately, so a later apply
		// is not forced unless the flag is set again.
		if(bApplyForce){
			lsli.iSecRev2 = 0x20000000;
		}
		bApplyForce = false;
		for(int i=0;i<secInf.m_RJDataSSecurityGrp.size();i++){
			RJDataDSSecurityGrp secGrp = (RJDataDSSecurityGrp)secInf.m_RJDataSSecurityGrp.get(i);
			lsli.secInf[i] = new LdSecSecurityGrpInf();
			lsli.secInf[i].szGrpName = secGrp.szGrpName;
			lsli.secInf[i].szHostGrp = secGrp.szHostGrp;
			lsli.secInf[i].szLdevGrp = secGrp.szLdevGrp;
			lsli.secInf[i].iEnable = secGrp.iEnable;
			lsli.secInf[i].iGrpAtrb = secGrp.iGrpAtrb;
			lsli.secInf[i].iRVolFlg = secGrp.iRVolFlg;
			lsli.secInf[i].iRWAtrb = secGrp.iRWAtrb;
		}
		
		lsli.htGrpInf = new LdSecHostGrpInf[secInf.m_RJDataSHostGrp.size()];
		lsli.iHostGrpNum = secInf.m_RJDataSHostGrp.size();
		
		for(int i=0;i<secInf.m_RJDataSHostGrp.size();i++){
			RJDataDSHostGrp hostGrp = (RJDataDSHostGrp)secInf.m_RJDataSHostGrp.get(i);
			// A null host group stops the copy, leaving the remaining slots of htGrpInf null while
			// iHostGrpNum keeps the full count.
			if(hostGrp==null){
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "setApplyData:Host Group Data[i] is null.", 0);
				break;
			}
			lsli.htGrpInf[i] = new LdSecHostGrpInf();
			lsli.htGrpInf[i].szGrpName = hostGrp.szGrpName;
			lsli.htGrpInf[i].hostInf = new LdSecHostInfEx[hostGrp.m_RJDataDSHostInf.size()];
			lsli.htGrpInf[i].iHostNum = hostGrp.m_RJDataDSHostInf.size();
			lsli.htGrpInf[i].iHostNum = hostGrp.m_RJDataDSHostInf.size();
			for(int j=0;j<hostGrp.m_RJDataDSHostInf.size();j++){
				RJDataDSHostInf hostInf = (RJDataDSHostInf)hostGrp.m_RJDataDSHostInf.get(j);
				
				LdSecHostInfEx lsie = new LdSecHostInfEx();
				lsie.szType = hostInf.szType;
				lsie.szModel = hostInf.szModel;
				lsie.szSeqNum = hostInf.szSeqNum;
				lsie.szTag = hostInf.szTag;
				lsie.szLPAR = hostInf.szLPAR;
				lsie.iExtend = hostInf.iExtend;
				// A host without ports sends an empty list instead of null.
				if(hostInf.szPort!=null){
					lsie.szPort = hostInf.szPort;
				}else{
					lsie.szPort = new ArrayList();
				}
				lsli.htGrpInf[i].hostInf[j] = lsie;
			}
		}
		
		lsli.ldevInf = new LdSecLdevGrpInf[secInf.m_RJDataSLdevGrp.size()];
		lsli.iLdevGrpNum = secInf.m_RJDataSLdevGrp.size();
		for(int i=0;i<secInf.m_RJDataSLdevGrp.size();i++){
			RJDataDSLdevGrp ldevGrp = (RJDataDSLdevGrp)secInf.m_RJDataSLdevGrp.get(i);
			// IDs are written in the order getLdevIdFromBitMap returns them, and iLdevNum equals
			// the array length.
			ArrayList ldevLis = secInf.getLdevIdFromBitMap(ldevGrp.iLdevBmp);
			lsli.ldevInf[i] = new LdSecLdevGrpInf();
			lsli.ldevInf[i].szGrpName = ldevGrp.szGrpName;
			lsli.ldevInf[i].iLdev = new int[ldevLis.size()];
			lsli.ldevInf[i].iLdevNum = ldevLis.size();
			
			for(int j=0;j<ldevLis.size();j++){
				
				Integer	iLdevId = (Integer)ldevLis.get(j);
				lsli.ldevInf[i].iLdev[j] = iLdevId.intValue();
			}
		}
		
		// This only hands the structure to the data control; ApplyStart then sends it through
		// Apply2Start.
		data.setDSSecurityInf(lsli);
		
		return true;
	};
	
	/**
	 * Returns 7060 when the apply data cannot be built or Apply2Start fails, and level_9's result
	 * for level-9 errors. Other errors return the message level from showConnectErrMsg. A normal
	 * end returns 0, and the error-detail dialog path returns 0 or -1.
	 */
	public int ApplyStart(){
		
		RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart:Apply method start.", 0);
		
		bReleaseLock = true;
		bRenew = true;
		bEndMsg = false;
		if(!(setApplyData())){
			bRenew = false;
			bApplyForce = false;
			return 7060;
		}
		
		// Waits for any running request before starting the apply, and waitDC below then blocks
		// until the apply ends.
		waitCtrl();
		
		if(!data.Apply2Start()){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart-Apply2Start: Apply Failed", 0);
			bRenew = false;
			bApplyForce = false;
			return 7060;
		}else{
			data.waitDC(parent);
		}
		ArrayList endStatus = data.getEndStatus();
		
		int iApplyEndFlg = 0;
		if(((Integer)endStatus.get(0)).intValue()!=0){
			
			RJDataMsg rjMsg = RJCom.getMsg(data, (Integer)endStatus.get(0), (Integer)endStatus.get(1));			
			// Level 9 goes to level_9, which tries to restore the modify state through the panel
			// instead of showing the message here.
			if( rjMsg.getErrorLevel() == 9 ){
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart:ErrLevel=9", 0);
				
				iApplyEndFlg = level_9(endStatus);
				bRenew = false;
				bApplyForce = false;
				return iApplyEndFlg;
			}else{
				iApplyEndFlg = showConnectErrMsg(endStatus, parent);
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart:FuncCode=" + ((Integer)endStatus.get(0)).intValue(), 0);
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart:ErrCode=" + ((Integer)endStatus.get(1)).intValue(), 0);
				alLastErr = endStatus;
				bRenew = false;
				
				// bReleaseLock is cleared for messages of levels 6 or 7, as judged by
				// isAutoRefreshMsg.
				if(isAutoRefreshMsg(rjMsg)){
					bReleaseLock = false;
				}
				bApplyForce = false;
				return iApplyEndFlg;
			}
			
		}else{
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart-getApply2Data start", 0);
			errDetail = (LdSecErrorInf)data.getApply2Data();
			
			// No error details, or details with neither host nor LDEV errors, mean a normal end:
			// bEndMsg is set and 0 is returned.
			if(errDetail==null){
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart-getApply2Data: No Error data", 0);
				bEndMsg = true;
			}else if((errDetail.hostErrInf==null)&&(errDetail.iLdevErr==null)){
				RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "ApplyStart-getApply2Data: Normal end!", 0);
				bEndMsg = true;
			}else{
				bRenew = false;
				// Dialog kind 13 shows the error details. If bApplyForce is true when the dialog
				// returns, -1 is passed back, otherwise 0.
				iApplyEndFlg = 13;
				comCtrl.comDialogCtrl(iApplyEndFlg, null, parent);
				
				// -1 when the dialog asked for a forced re-apply
				if(!bApplyForce){
					iApplyEndFlg = 0;
				}else{
					iApplyEndFlg = -1;
				}
			}
		}
		
		return iApplyEndFlg;
	}

	/**
	 * Shows the message for the function and error codes with an OK button and returns its error
	 * level, or 5 when no status is given. For levels other than 0, 4 and 5 it also asks the panel
	 * to end the request with that level and clears bRenew.
	 */
	int showConnectErrMsg(ArrayList endStatus, RJComPanel panel ){
		int iLevel = 0;
		if(endStatus==null){
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "showConnectErrMsg:No err data", 0);
			return 5;
		}
		
		RJDataMsg message = RJCom.getMsg( data, (Integer)endStatus.get(0), (Integer)endStatus.get(1) );
		RJComDialog.show(panel, message, 0, st.oOk, st.oOk[0]);
		iLevel = message.getErrorLevel();
		
		RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "showConnectErrMsg:ErrLevel=" + iLevel, 0);
		
		if((iLevel==0)||(iLevel==4)||(iLevel==5)){
		}else{
			RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "showConnectErrMsg:Display Close Event", 0);
			panel.endRequest(iLevel);
			bRenew = false;
		}
		return iLevel;
	}
	
	
	// waits until the data control is no longer busy
	public void waitCtrl(){
		// Polls the busy flag every 5 ms on the calling thread. An exception during the sleep ends
		// the wait even if the flag is still set.
		while(dataDoing.getDoing()){
			try{
				Thread.sleep(5);
			}catch(Exception e){break;}
		}
	}
		
	/**
	 * Records each baseline security group whose name is missing from secGrp as changed and
	 * returns false. A null or empty array records all baseline groups and returns false even for
	 * an empty baseline. Returns true when no baseline list exists.
	 */
	public boolean chkDeleteSecGrp(RJDataDSSecurityGrp[] secGrp){
		ArrayList serverSecGrp = secInf.getDSSecurityGrpData();
		RJDataDSSecurityGrp localbase;
		RJDataDSSecurityGrp serverbase;
		boolean ret = true;
		boolean judge;
		if(serverSecGrp!=null){
			if(secGrp!=null && secGrp.length!=0){
				for(int i=0; i<serverSecGrp.size(); i++){
					serverbase = (RJDataDSSecurityGrp)serverSecGrp.get(i);
					judge = false;
					for(int j=0; j<secGrp.length; j++){
						localbase = secGrp[j];
						if(localbase.szGrpName.equals(serverbase.szGrpName)){
							judge = true;
							break;
						}
					}
					if(!judge){
						ret = false;
						setChgInf( serverbase.szGrpName, alChgSecGrp );	
					}
				}
			}else{
				for(int i=0; i<serverSecGrp.size(); i++){
					serverbase = (RJDataDSSecurityGrp)serverSecGrp.get(i);
					setChgInf( serverbase.szGrpName, alChgSecGrp );	
				}
				
				ret = false;
			}
		}
		return ret;
	}

    //==================================================
    // Field                                          
    //==================================================

	
	//==================================================
	// methods
	//==================================================

	/**
	 * This method checks whether current host groups were deleted. <BR>
	 * Deleted host groups are recorded as changed.
	 *
	 * @return       true... No host group deleted / false... Host group deleted
	 *
	 * @param newHostGrpName       new Host Grp's information
	 */
    public boolean chkDeleteHostGrp(RJDataDSHostGrp[] newHostGrpName){
		// Host group version of chkDeleteSecGrp, recording deleted names in alChgHostGrp. For
		// example, a baseline [A, B, C] against new groups [A, C] records B and returns false.
		boolean flag = true;
		int i,j;
		ArrayList curList = secInf.getDSHostGrpData();
		if(curList != null)
		{
			if(newHostGrpName != null)
			{
				if(newHostGrpName.length != 0)
				{
					for(i=0; i<curList.size(); i++)
					{
						RJDataDSHostGrp info = (RJDataDSHostGrp)curList.get(i);
						boolean findFlg = false;
						for(j=0; j<newHostGrpName.length; j++)
						{
							if(newHostGrpName[j].szGrpName.equals(info.szGrpName))
							{
								findFlg = true;
								break;
							}
						}
						if(!findFlg)
						{
							flag = false;
			                setChgInf(info.szGrpName, alChgHostGrp);

						}
					}
				}
				else //no new host group: all current ones are deleted
				{
					flag = false;
					for(i=0; i<curList.size(); i++)
					{
		                setChgInf(((RJDataDSHostGrp)curList.get(i)).szGrpName, alChgHostGrp);

					}
				}
			}
			else //no new host group: all current ones are deleted
			{
				flag = false;
				for(i=0; i<curList.size(); i++)
				{
	                setChgInf(((RJDataDSHostGrp)curList.get(i)).szGrpName, alChgHostGrp);
				}
			}
		}

		return flag;

	}

	/**
	 * This method checks whether current LDEV groups were deleted. <BR>
	 * Deleted LDEV groups are recorded as changed.
	 *
	 * @return       true... No LDEV group deleted / false... LDEV group deleted
	 *
	 * @param newLdevGrpName       new Ldev Grp's information
	 */
    public boolean chkDeleteLdevGrp(RJDataDSLdevGrp[] newLdevGrpName){
		// LDEV group version, recording deleted names in alChgLdevGrp.
		boolean flag = true;
		int i,j;
		ArrayList curList = secInf.getDSLdevGrpData();
		if(curList != null)
		{
			if(newLdevGrpName != null)
			{
				if(newLdevGrpName.length != 0)
				{
					for(i=0; i<curList.size(); i++)
					{
						RJDataDSLdevGrp info = (RJDataDSLdevGrp)curList.get(i);
						boolean findFlg = false;
						for(j=0; j<newLdevGrpName.length; j++)
						{
							if(newLdevGrpName[j].szGrpName.equals(info.szGrpName))
							{
								findFlg = true;
								break;
							}
						}
						if(!findFlg)
						{
							flag = false;
			                setChgInf(info.szGrpName, alChgLdevGrp);

						}
					}
				}
				else //no new LDEV group: all current ones are deleted
				{
					flag = false;
					for(i=0; i<curList.size(); i++)
					{
		                setChgInf(((RJDataDSLdevGrp)curList.get(i)).szGrpName, alChgLdevGrp);

					}
				}
			}
			else //no new LDEV group: all current ones are deleted
			{
				flag = false;
				for(i=0; i<curList.size(); i++)
				{
	                setChgInf(((RJDataDSLdevGrp)curList.get(i)).szGrpName, alChgLdevGrp);
				}
			}
		}

		return flag;

	}

	
	/**
	 * This method is port including Host Group data replacement
	 * (Specify port）
	 *
	 * @param  portName         port settings
	 */
    public void setPresetPort(RJLdSecSetPort[] portName){
	    // For each entry, compares the host group's new port list with its current ports. Ports
	    // only in the new list are added together with all known hosts, and ports only in the
	    // current list are removed. For example, current [P1, P2] and new [P2, P3] adds P3 and
	    // deletes P1.
	    String szSelHostGrp;
        int i,k;
        ArrayList portTemp;
        ArrayList portSel;
		ArrayList hostData;



		for(i=0; i<portName.length; i++)
		{
	        szSelHostGrp = portName[i].szSelHostGrp;
		    portTemp = portName[i].SelPortList;

            bHstChg = true;
            // All hosts including user-input ones are handed to addPortToHostGrp; the list is
            // fetched again for each entry.
            hostData = getAllHostInf();

		    portSel = secInf.getSelectAllPortFromHostGrp(szSelHostGrp);
		    if(portSel == null)
		    {
			    RJLdSecComCtrl.showInternalErrMsg(parent,
					    						7060,
					    						this);
			    RJCom.putLog(
					    		data
					    		,"[DSEC]","[DataCtrl]","setPresetPort:Select Port Information failed.",0);
				// Returns after the internal error message; host groups handled earlier in the
				// loop keep their port changes.
				return;
		    }

		    //Port Add data search
		    ArrayList addData = new ArrayList();
		    for(k=0; k<portTemp.size(); k++)
		    {
			    String info = (String)portTemp.get(k);
			    boolean findFlg = false;
			    for(int l=0; l<portSel.size(); l++)
			    {
				    if(info.equals(((String)portSel.get(l))))
				    {
					    findFlg = true;
					    break;
				    }
			    }
			    if(!findFlg)
			    {
				    addData.add(info);
			    }
		    }

		    if(addData.size()!= 0)
		    {
			    secInf.addPortToHostGrp(szSelHostGrp,addData,hostData);
		    }

		    //Port Delete data search
		    ArrayList delData = new ArrayList();
		    for(int l=0; l<portSel.size(); l++)
		    {
			    String info = (String)portSel.get(l);
			    boolean findFlg = false;
			    for(k=0; k<portTemp.size(); k++)
			    {
				    if(info.equals(((String)portTemp.get(k))))
				    {
					    findFlg = true;
					    break;
				    }
			    }
			    if(!findFlg)
			    {
				    delData.add(info);
			    }
		    }

		    if(delData.size()!= 0)
		    {
			    secInf.delPortToHostGrp(szSelHostGrp,delData);
		    }
	    }
	}

	/**
	 * This method is port including Host Group data replacement
	 * (Specify port）
	 *
	 * @param  portName         host groups
	 * @param  portInfPort          port infomation
	 */
    public void setPresetPort(RJDataDSHostGrp[] portName,
	    						RJLdSecSetPort.RJLdSecPortInf[] portInfPort){
	    // Same as the other overload, but names and new port lists come from two parallel arrays
	    // with matching indices. Null host groups are skipped, and portInfPort must be at least as
	    // long as portName.
	    String szSelHostGrp;
        int i,k;
        ArrayList portTemp;
        ArrayList portSel;
		ArrayList hostData;



		for(i=0; i<portName.length; i++)
		{
			if(portName[i] != null)
			{
	        	szSelHostGrp = portName[i].szGrpName;
			    portTemp = portInfPort[i].SelPort;

	            bHstChg = true;
	            hostData = getAllHostInf();

			    portSel = secInf.getSelectAllPortFromHostGrp(szSelHostGrp);
			    if(portSel == null)
			    {
				    RJLdSecComCtrl.showInternalErrMsg(parent,
						7060,this);
				    RJCom.putLog(
						    		data
						    		,"[DSEC]","[DataCtrl]","setPresetPort:Select Port Information failed.",0);
					return;
			    }

			    //Port Add data search
			    ArrayList addData = new ArrayList();
			    for(k=0; k<portTemp.size(); k++)
			    {
				    String info = (String)portTemp.get(k);
				    boolean findFlg = false;
				    for(int l=0; l<portSel.size(); l++)
				    {
					    if(info.equals(((String)portSel.get(l))))
					    {
						    findFlg = true;
						    break;
					    }
				    }
				    if(!findFlg)
				    {
					    addData.add(info);
				    }
			    }

			    if(addData.size()!= 0)
			    {
				    secInf.addPortToHostGrp(szSelHostGrp,addData,hostData);
			    }

			    //Port Delete data search
			    ArrayList delData = new ArrayList();
			    for(int l=0; l<portSel.size(); l++)
			    {
				    String info = (String)portSel.get(l);
				    boolean findFlg = false;
				    for(k=0; k<portTemp.size(); k++)
				    {
					    if(info.equals(((String)portTemp.get(k))))
					    {
						    findFlg = true;
						    break;
					    }
				    }
				    if(!findFlg)
				    {
					    delData.add(info);
				    }
			    }

			    if(delData.size()!= 0)
			    {
				    secInf.delPortToHostGrp(szSelHostGrp,delData);
			    }
			}
	    }
	}


	/**
	 * This method is Host Group registration (or Host Group change) hold
	 * （Change data conversion）
	 *
	 * @param  hostGrpName      Host group name
	 * @param  hostdata         host infomation
	 */
    public ArrayList convHstGrpRegHstData
	                    (String hostGrpName, ArrayList hostdata){

	    // Null input gives an empty list. Otherwise getHstGrpCngRegHst converts the hosts for the
	    // named group, and a null result also becomes an empty list.
	    if(hostdata == null){
	        RJCom.putLog(
		        	  data
		        	  ,"[DSEC]","[DataCtrl]","convHstGrpRegHstData:invalid param"
		        	  ,0);
			return new ArrayList();

	    }else {
	        RJCom.putLog(
		        	  	  data
		        	  	  ,"[DSEC]","[DataCtrl]"
		        	  	  ,"convHstGrpRegHstData:Data Num="+hostdata.size()
		        	  	  ,0);
	    }

		ArrayList regData = secInf.getHstGrpCngRegHst(hostGrpName,hostdata);
	    if(regData == null){
	        RJCom.putLog(
							data
							,"[DSEC]","[DataCtrl]"
							,"convHstGrpRegHstData:invalid Host data"
							,0);
		    return new ArrayList();
	    }
		return regData;
	    }

	/**
	 * This method is Sorting processing of specified port
	 * （Select port list information refresh）
	 *
	 * @return                  true:Suceeded
	 *
	 * @param  allportAra       Whole port data
	 * @param  portSelArr       Selectport data
	 * @param  portID           port name
	 */
    public boolean SelPortSort
	    (ArrayList allportAra,ArrayList portSelArr,String portID){

        // Moves portID from portSelArr back into allportAra, before the first port whose getPortID
        // value is greater or equal. For example, IDs [1, 4, 7] and a new ID 5 insert at index 2,
        // and ID 9 is appended. Nothing changes when allportAra already contains portID, and the
        // result is always true.
        boolean flag = true;

		int i;
		int index = allportAra.size();

		boolean findFlg = false;
		for(i=0; i<allportAra.size(); i++)
		{
			String portName = allportAra.get(i).toString();
			if(portName != null)
			{
				if(portName.equals(portID))
				{
					findFlg = true;
					break;
				}
			}
		}

		if(!findFlg)
		{
		    int addPortID = secInf.getPortID(portID);
		    for(i=0; i<allportAra.size(); i++)
		    {
			    String portName = allportAra.get(i).toString();
			    if(portName != null)
			    {
		    	   int findID = secInf.getPortID(portName);
		    	   if(findID >= addPortID)
		    	   {
		    	       index = i;
		    	       break;
		    	   }
			    }
		    }
            if(index != allportAra.size())
            {
		        allportAra.add(index,portID);
		        portSelArr.remove(portID);
            }
			else
			{
			    allportAra.add(portID);
		        portSelArr.remove(portID);
			}
		}
		return flag;
	}

	/**
	 * This method is Sorting processing of specified port
	 * （Move to selected port list information）
	 *
	 * @return                  true:Succeeded
	 *
	 * @param  allportAra       Whole port data
	 * @param  portSelArr       Selectport data
	 * @param  portID           port name
	 */
    public boolean ConPortSort(
	    						ArrayList allportAra,
	    						ArrayList portSelArr,
	    						String portID){

        // Mirror of SelPortSort: moves portID from allportAra into portSelArr at its ordered
        // position, and does nothing when portSelArr already holds it.
        boolean flag = true;

		int i;
		int index = portSelArr.size();

		boolean findFlg = false;
		for(i=0; i<portSelArr.size(); i++)
		{
			String portName = portSelArr.get(i).toString();
			if(portName != null)
			{
				if(portName.equals(portID))
				{
					findFlg = true;
					break;
				}
			}
		}

		if(!findFlg)
		{
		    int addPortID = secInf.getPortID(portID);
		    for(i=0; i<portSelArr.size(); i++)
		    {
			    String portName = portSelArr.get(i).toString();
			    if(portName != null)
			    {
		    	   int findID = secInf.getPortID(portName);
		    	   if(findID >= addPortID)
		    	   {
		    	       index = i;
		    	       break;
		    	   }
			    }
		    }
		    if(index != portSelArr.size())
		    {

		    	allportAra.remove(portID);
		    	portSelArr.add(index,portID);
		    }
		    else
		    {
		    	allportAra.remove(portID);
		    	portSelArr.add(portID);
		    }
		}
		return flag;
	}

	/**
	 * This method is port name acquisition
	 *
	 * @return                  port name
	 */
    public ArrayList getEquipPortName() throws RJDataException{
		// Collects the display names of mainframe ports only, serial or mainframe fibre per
		// isMFPort. The dialog settings are restored in finally, and an RJDataException
		// propagates.
		ArrayList ret = new ArrayList();

		RJDataCache cache	  = this.data.getCache();
		boolean 	waitDialog		  = cache.isShowWaitingDialog();
		Component	waitDlgCompnent  = cache.getWaitingDialogComponent();

		try
		{
		    RJDataPortPart   port  	= data.getPortPart();

			// Waiting Dialog parent setting
			port.setWaitingDialogComponent( getWaitDlgParent() );

				if( null != port ){
					//Get Port detail information list
		        	Robj_interface_RJiPortInfoDetail portdet[] = port.getPortInfoDetail();
					if( null != portdet ){
		        		for( int i=0; i<portdet.length; i++ ){
							//Only mainframe ports
		        			if( isMFPort( portdet[i].getByPortKindNo() ) ){
								//Add port display name
								ret.add( portdet[i].getStrPortDisplayName() );
							}
		        		}
					}
					else{
						RJCom.putLog(
									data
									,"[DSEC]","[DataCtrl]"
									,"getEquipPortName:RJiProtInfDetail not find"
									,0);
					}
				}
				else{
					RJCom.putLog(
								data
								,"[DSEC]","[DataCtrl]"
								,"getEquipPortName:RJDataPortPart not find"
								,0);
				}
		}
		finally
		{
			// Restore the waiting dialog settings
		    cache.setShowWaitingDialog( waitDialog );
		    cache.setWaitingDialogComponent( waitDlgCompnent );

		}

		return ret;
	}

	/**
	 * This method is attribute setting
	 *
	 * @param  dat                 cell data
	 * @param  enable              edit enable flag true:enable/false:disable
	 */
    public void setAttr(RJComCellDat dat, boolean enable){
		// Enabling ORs bit 0 in and keeps the other bits; disabling clears the whole attribute to
		// 0. For example, 0x10 enabled becomes 0x11, and disabled becomes 0.
		int attr = 0;
		attr = dat.getAttr();

		if( enable == true ){
			//enable
			attr |= 1;
		}
		else{
			//disable
			attr = 0;
		}

		//Re-setting
		dat.setAttr(attr);
	}

	/**
	 * It is ComboBox repeated character attribute setting
	 *
	 * @param   dat                    cell data
	 * @param   focus                  Focus (true:Own)
	 * @param   box                    Combobox
	 */
    public void setColor(RJComCellDat dat, boolean focus,JComboBox box){
		Color	 c			= null;
		Font	 fc			= null;

		//Attribute check
		int attr = dat.getAttr();
        // Only the low four bits count: 0x11 selects the blue modify font, while 0x03 falls to the
        // plain black font.
        switch( attr & 0xf )
		{
        case 1:
			//enable attribute processing
			fc		= RJComFont.modifyFont;
			//Text color blue
			c  		= new Color(0x00,0x00,0xff);
			break;
        default:
			fc		= RJComFont.PLAIN_FONT;
			//Text color black
			c  		= new Color(0,0,0);
		}

		//default（PullDown、TextField）Color、shape
		box.setFont( fc );
		box.setForeground( c );

	}

	/**
	 * This method is Wait dialog replacement icon image acquisition
	 *
	 * @return                    image icon
	 *
	 */
    public Icon getWaitDialogIcon(){
		// Icon built from entry 54 of RJIconTBL.tbl.
		return RJCom.createImgIcon( this.data, RJIconTBL.tbl[54] );
	}

	/**
	 * Waiting Dialog delete
	 *
	 */
	public void endWaitDlg(){
		// The null check plus the reset make repeated calls harmless once the dialog is gone.
		if(waitDlg != null){
			waitDlg.dispose();
			waitDlg = null;
		}
	}
	/**
	 * This method is LDEVID Get
	 *
	 * @param      iLdev        BitMap data from LDEV
	 * @param      iCu          CU Value
	 * @return                  LDEV ID of List
	 */
	public ArrayList getLdevId(int[] iLdev,int iCu){
		// Scans only the eight words of CU iCu, words iCu*8 to iCu*8+7; word offset w and bit b
		// give LDEV w*32+b. For example, CU 1, word 9 (offset 1), bit 3 gives 0x00010023. A null
		// bitmap gives an empty list.
		ArrayList listLdevId = new ArrayList();
		int tempLdevs = -1;

		for (int nBitBlk = 0; nBitBlk < 2048; nBitBlk++)
		{
		    // In order to compare with current CU Value
		    if((nBitBlk/8) != iCu)
		    {
		        continue;
		    }
		    else
		    {
		        // Offset of the word within the CU; it supplies the upper part of the LDEV number.
		        tempLdevs = nBitBlk % 8;
		    }

		    // Blank LDEV information pass it over
		    if (iLdev == null)
		    {
		        return listLdevId;
		    }
		    else if (iLdev[nBitBlk] != 0)
		    {
		    	// Check each bit of the word, from the highest bit down
		    	for (int nBitDigit = 0; nBitDigit < 32; nBitDigit++)
		    	{
		    	    if ((iLdev[nBitBlk] & (0x80000000 >>> nBitDigit)) == 0)
		    	    {
		    	        continue;
		    	    }
		    	    listLdevId.add(new Integer
		    		      		(((iCu)<<16) | ((tempLdevs * 32) + nBitDigit)  ));
		    	}
		    }

		}
		return listLdevId;
	}
	/**
	 * This method is security group attribution inspection
	 *
	 * @param      allSelGrp    list the found security groups are added to
	 * @param      grpSelInf    selected security group
	 * @param      allldevGrp   all LDEV groups
	 * @param      iCu          CU Value
	 * @param      tmpLdevNo    LDEV number in the CU
	 * @return                  Error code（0..Good）
	 */
	public int chkSecGrpAndLdev(
                						ArrayList allSelGrp,
                						RJDataDSSecurityGrp grpSelInf,
                						RJDataDSLdevGrp[] allldevGrp,
                						int iCu,
                						int tmpLdevNo){
		// Checks the LDEV's other security groups, as collected by getSecurityGrpfromLdev. Returns
		// 5616 for a different group attribute and 5618 for a different R-VOL flag or read/write
		// attribute, without the host comparison of the three-argument form. Returns 7060 on null
		// input and 0 otherwise.
		int ret = 0;
		if(grpSelInf == null)
		{
		    RJCom.putLog(
		        			data,
		        			"[DSEC]","[DataCtrl]","chkSecGrpAtrb:Invalid Parameter"
		        			,0);
		    return 7060;
		}

		// The helper returns allSelGrp itself, so groups found here accumulate in the caller's
		// list across calls.
		ArrayList secGrp = getSecurityGrpfromLdev(allSelGrp,grpSelInf,allldevGrp,iCu,tmpLdevNo);
		if(secGrp == null)
		{
		    RJCom.putLog(
		        			data,
		        			"[DSEC]","[DataCtrl]","chkSecGrpAtrb:Internal Error(get SecGrp)"
		        			,0);
		    return 7060;
		}

		if(secGrp.size() == 0)
		{
		    return ret;
		}
		else
		{
		    for(int j=0; j<secGrp.size(); j++)
		    {
		        RJDataDSSecurityGrp grpInf = (RJDataDSSecurityGrp)secGrp.get(j);
		        if(!grpInf.szGrpName.equals(grpSelInf.szGrpName))
		        {
		        	if(grpSelInf.iGrpAtrb != grpInf.iGrpAtrb)
		        	{
		        			return 5616;
		        	}
		        	else if((grpSelInf.iRVolFlg != grpInf.iRVolFlg) || (grpSelInf.iRWAtrb != grpInf.iRWAtrb))
		        	{
		        			return 5618;
		        	}
		        }
		    }

		}
		return ret;

	}

	/**
	 * This method is security group getting from LDEV
	 *
	 * @param      allSelGrp    list the found security groups are added to
	 * @param      grpSelInf    selected security group
	 * @param      allldevGrp   all LDEV groups
	 * @param      iCu          CU Value
	 * @param      tmpLdevNo    LDEV number in the CU
	 * @return                  security groups of the LDEV
	 */
	public ArrayList getSecurityGrpfromLdev(
                						ArrayList allSelGrp,
                						RJDataDSSecurityGrp grpSelInf,
                						RJDataDSLdevGrp[] allldevGrp,
                						int iCu,
                						int tmpLdevNo){

		// For every non-null LDEV group whose bitmap has the LDEV's bit set, adds that group's
		// security groups to allSelGrp through addDSSecurityGrp, then returns allSelGrp. For
		// example, CU 1 and LDEV 40 test word 9 with mask 0x00800000.
		ArrayList secGrp = null;
		int l,k;
		int ldevOneWord;
		int shiftBit;

	    for(l=0; l<allldevGrp.length; l++)
	    {
	        // Bitmap word and bit of the LDEV
	        ldevOneWord = iCu*8+tmpLdevNo/32;
	        shiftBit = tmpLdevNo%32;
	        if(null != allldevGrp[l])
	        {
			    if((allldevGrp[l].iLdevBmp[ldevOneWord] & (0x80000000 >>> shiftBit)) != 0)
			    {
			        //Security groups of the LDEV group
			        secGrp = getSecurityGrpFromLdevGrp(allldevGrp[l].szGrpName);
		            if(secGrp != null)
		            {
		            	for(k=0; k<secGrp.size(); k++)
		            	{
		            		RJDataDSSecurityGrp grpInf = (RJDataDSSecurityGrp)secGrp.get(k);
		                	secInf.addDSSecurityGrp(allSelGrp,grpInf);
		            	}
		            }
		        }
	        }
		}

		return allSelGrp;
	}

	/**
	 * This method returns the first host group which has a security group
	 *
	 * @return                  host group name (null:none)
	 */
	public String regHg(){
	    // First host group in sorted order that some security group uses; null when there is none.
	    String retStr = null;
	    int i;

	    RJDataDSHostGrp[] selHostGrp = getHostGrpInf();
	    for(i=0; i<selHostGrp.length; i++)
	    {
	    	if(selHostGrp[i] != null)
	    	{
			    //Security groups of the host group
			    ArrayList secGrp = getSecurityGrpFromHostGrp(selHostGrp[i].szGrpName);
			    if(secGrp.size() != 0)
			    {
			        retStr = selHostGrp[i].szGrpName;
			        break;
			    }
	    	}
	    }

		return retStr;

	}

	/**
	 * This method returns the first LDEV group which has a security group
	 *
	 * @return                  LDEV group name (null:none)
	 */
	public String regLg(){

		// LDEV counterpart of regHg.
		String retStr = null;
		int i;

	    RJDataDSLdevGrp[] selLdevGrp = getLdevGrpInf();

        for(i=0; i<selLdevGrp.length; i++)
        {
        	if(selLdevGrp[i] != null)
        	{
        	    ArrayList secGrp = getSecurityGrpFromLdevGrp(selLdevGrp[i].szGrpName);
			    if(secGrp.size() != 0)
			    {
			        retStr = selLdevGrp[i].szGrpName;
			        break;
			    }
        	}
        }

		return retStr;

	}

	/**
	 * This method returns the first host of the security group's host group
	 * which has a security group
	 *
	 * @param      securityName        security group name
	 * @return                  Host
	 */
	public RJDataDSHostInf regHst(String securityName){
		// First host of the security group's host group that has security groups itself. Returns
		// null when there is none or the group has no host group; the name must exist, because
		// getSecurityGrp's result is dereferenced.
		RJDataDSHostInf secHst = null;
		int j;

		//Get the Security Group
 		RJDataDSSecurityGrp regSec = getSecurityGrp(securityName);
        if(regSec.szHostGrp != null)
        {
            //defined host group
            RJDataDSHostGrp hg = getHostGrpInf(regSec.szHostGrp);
            for(j=0; j<hg.m_RJDataDSHostInf.size(); j++)
            {
                //Host which has a security group
                RJDataDSHostInf hst = (RJDataDSHostInf)hg.m_RJDataDSHostInf.get(j);
                ArrayList regldev = getSecurityGrpFromHost(hst);
                if(regldev.size() != 0)
                {
                    secHst = hst;
                    break;
                }
            }
        }

		return secHst;

	}

	/**
	 * This method returns the first LDEV of the security group's LDEV group
	 *
	 * @param      securityName        security group name
	 * @return                  LDEV ID (-1:none)
	 */
	public int regLdev(String securityName){
		// First LDEV ID of the security group's LDEV group, or -1 when the group is empty or not
		// set.
		int retID = -1;
		ArrayList selldevGrp = new ArrayList();

        RJDataDSSecurityGrp regSec = getSecurityGrp(securityName);
        if(regSec.szLdevGrp != null)
        {
			int[] iLdevBmp =getLdevGrpInf(regSec.szLdevGrp).iLdevBmp;

            //LDEV IDs from the bitmap
			selldevGrp = secInf.getLdevIdFromBitMap(iLdevBmp);
		    if(selldevGrp.size() != 0)
		    {
		        retID = ((Integer)selldevGrp.get(0)).intValue();
		    }
        }

		return retID;

	}

	/**
	 * This method returns a host which has LDEVs, or else the first host
	 *
	 * @param      hstGrpName          host group name (null:all host groups)
	 * @return                  Host
	 */
	public RJDataDSHostInf regHgToLdev(String hstGrpName){
		// Without a name, returns the first host that has LDEVs, searching host groups used by
		// security groups in sorted order, else the first host of any host group. With a name, and
		// only if a security group uses that group, returns its first host with LDEVs, else its
		// first host. Returns null when nothing qualifies.
		RJDataDSHostInf secHst = null;
		int i,j;
		ArrayList definedHst = null;
		//No host group specified
		if(hstGrpName == null)
		{
   	
			RJDataDSHostGrp[] selHostGrp = getHostGrpInf();
			for(i=0; i<selHostGrp.length; i++)
			{
			    if(selHostGrp[i] != null)
			    {
				    //Security groups of the host group
				    ArrayList secGrp = getSecurityGrpFromHostGrp
                                    					(selHostGrp[i].szGrpName);
				    if(secGrp.size() != 0)
				    {
				        definedHst = selHostGrp[i].m_RJDataDSHostInf;
				        if(definedHst.size() == 0)
				        {
				           //defined host which doesn't exist
				           continue;
				        }
				        else
				        {
				        	//Search for a host which has LDEVs
				            for(j=0; j<definedHst.size(); j++)
				            {
				                ArrayList regData = getLdevFromHost((RJDataDSHostInf)definedHst.get(j));
				                if(regData.size() != 0)
				                {
				        
				                    secHst = (RJDataDSHostInf)definedHst.get(j);
				                    break;
				                }
				            }
				        }
				        if(secHst != null)
				        {
				        	//Set complete
				            break;
				        }
				    }
			    }
			}
			//No host with LDEVs: first host of any host group
			if(secHst == null)
			{
				for(i=0; i<selHostGrp.length; i++)
				{
				    if(selHostGrp[i] != null)
				    {
				        definedHst = selHostGrp[i].m_RJDataDSHostInf;
					    if(definedHst.size() != 0)
				        {
				        	//defined host exits at least
				            secHst = (RJDataDSHostInf)definedHst.get(0);
				            break;
				        }
				    }
				}
			    
			}
		}
		else
		{
			//Specified host group
			ArrayList secGrp = getSecurityGrpFromHostGrp(hstGrpName);
	        if (secGrp.size() != 0)
			{
			    definedHst = getHostInfFromHostGrp(hstGrpName);
		
			    //Search for a host which has LDEVs
		        for(j=0; j<definedHst.size(); j++)
		        {
			        ArrayList regData = getLdevFromHost((RJDataDSHostInf)definedHst.get(j));
			        if(regData.size() != 0)
			        {
			    
			            secHst = (RJDataDSHostInf)definedHst.get(j);
			            break;
			        }
		        }
		        
			
				//No host with LDEVs: first host
				if(secHst == null)
				{
			        if(definedHst.size() != 0)
				    {
				    	//defined host exits at least
				        secHst = (RJDataDSHostInf)definedHst.get(0);
				    }
				}
			}
		    
		}

		return secHst;

	}

	/**
	 * This method returns an LDEV of an LDEV group which has a security group
	 *
	 * @param      LddevGrpName        LDEV group name (null:all LDEV groups)
	 * @return                  LDEV ID (-1:none)
	 */
	public int regLgToHost(String LddevGrpName){
		// Without a name, returns an LDEV connected to a host from an LDEV group used by security
		// groups, else the first LDEV of any group. With a name, returns the group's first
		// connected LDEV, else its first LDEV. Returns -1 when nothing qualifies.
		int ldevId = -1;
		int i;
		boolean hasLdev = false;

	    //No LDEV group specified
		if(LddevGrpName == null)
		{ 
		    RJDataDSLdevGrp[] selLdevGrp = getLdevGrpInf();
	
	        for(i=0; i<selLdevGrp.length; i++)
	        {
	        	if(selLdevGrp[i] != null)
	        	{
	        	    //Security groups of the LDEV group
	        	    ArrayList secGrp = getSecurityGrpFromLdevGrp(selLdevGrp[i].szGrpName);
		            if(secGrp.size() != 0)
				    {
		        	    //LDEV defined
		        	    ldevId = chkCuLdevID(selLdevGrp[i],hasLdev);
		        	    if(ldevId != -1)
		        	    {
		        	        break;
		        	    }
				    }
	        	}
	        }
	        //No LDEV found: first LDEV of any LDEV group
	        if(ldevId == -1)
	        {	    
		        for(i=0; i<selLdevGrp.length; i++)
		        {
		        	if(selLdevGrp[i] != null)
		        	{
					    //LDEV IDs from the bitmap
		        	    ArrayList selLdev = secInf.getLdevIdFromBitMap(selLdevGrp[i].iLdevBmp);
					    if(selLdev.size() != 0)
					    {
					        return (((Integer)selLdev.get(0)).intValue());
					    }
		        	}
		        }
	
	        }
		}
		else //Specified LDEV group
	    {
			//Security groups of the LDEV group
	        	    ArrayList secGrp = getSecurityGrpFromLdevGrp(LddevGrpName);
		            if(secGrp.size() != 0)
				    {
		        	    //LDEV defined
		        	    RJDataDSLdevGrp ldev = getLdevGrpInf(LddevGrpName);
		                	ldevId = chkCuLdevID(ldev,hasLdev);
		                	if(ldevId == -1)
		                	{
			                	//LDEV IDs from the bitmap
			                	ArrayList selLdev = secInf.getLdevIdFromBitMap(ldev.iLdevBmp);
			                    if(selLdev.size() != 0)
			                    {
			                        return (((Integer)selLdev.get(0)).intValue());
			                    }
		                	}

				    }
	   
	    
		}

		return ldevId;

	}

	// デフォルトHGのHST検索
	// 	1.引数nullのとき
	//		セキュリティ情報を持つHGの配下から、セキュリティ情報を持つHSTを探す
	//		見つからなければ、HST情報を持つ最初のHGの最初のHSTを返す
	//	2.引数つきのとき
	//		指定されたHGがセキュリティ情報を持つ場合、
	//		その配下でセキュリティ情報を持つHSTを探す
	//	3.戻り値
	//		見つかったHST（見つからなければnull）
	// ============================================================
	public RJDataDSHostInf regHgToHst(String name)
	{
		// Differs from regHgToLdev in its test: a host qualifies when it has security groups, not
		// when it has LDEVs.
		RJDataDSHostInf  dfHost = null;
		RJDataDSHostGrp  dfHg[];
		ArrayList        hostList;

		// いままで取得したHG情報からセキュリティを持つHG、HSTを設定する
		if (name == null)
		{
			// 指定がない - 設定済みのHGに対してHSTの検索
			// HG情報を取得
			dfHg = getHostGrpInf();

			// セキュリティが存在するHGからHGにあるHSTの検索
			for (int i = 0 ; i < dfHg.length; i++)
			{
				if (dfHg[i] == null)
					continue;
				if (getSecurityGrpFromHostGrp(dfHg[i].szGrpName).size() == 0)
				{
					continue;
				}
				hostList = dfHg[i].m_RJDataDSHostInf;	// HG配下のHSTを取得
				if (hostList.size() == 0)
				{
					continue;
				}
				for (int j = 0 ; j < hostList.size(); j++)
				{
					if (getSecurityGrpFromHost(
						(RJDataDSHostInf)hostList.get(j)).size() != 0)
					{
						// セキュリティ情報のあるHST内容で設定
						dfHost = (RJDataDSHostInf)hostList.get(j);
						break;
					}
				}
				// セキュリティ情報のあるHSTは見つかったか?
				if (dfHost != null)
				{
					break;
				}
			}

			if (dfHost == null)
			{
				// HSTを１つ検索して設定する
				for (int i = 0 ; i < dfHg.length; i++)
				{
					if (dfHg[i] == null)
					{
						continue;
					}
					if (dfHg[i].m_RJDataDSHostInf.size() != 0)
					{
						// HSTがあるので内容で設定
						dfHost = (RJDataDSHostInf)dfHg[i].m_RJDataDSHostInf.get(0);
						break;
					}
				}
			}
		}
		else
		{
			// セキュリティを持つHGに対してHSTの検索
			if (getSecurityGrpFromHostGrp(name).size() != 0)
			{
				hostList = getHostInfFromHostGrp(name);
				for (int i = 0 ; i < hostList.size(); i++)
				{
					if (getSecurityGrpFromHost(
						(RJDataDSHostInf)hostList.get(i)).size() != 0)
					{
						// セキュリティ情報のあるHST内容で設定
						dfHost = (RJDataDSHostInf)hostList.get(i);
						break;
					}
				}
			}
		}
		return dfHost;
	}

	public int regLgToLdev(String name)
	{
		// Like regLgToHost, but bCuLdevId is true, so chkCuLdevID returns a group's first LDEV
		// without checking for hosts.
		int dfLdevId = -1;
		int[] ldevBmp;
		ArrayList  ldev;
		RJDataDSLdevGrp  dfLg[];
		boolean  bCuLdevId = true;

		// いままで取得したLG情報から、セキュリティを持つLG、LDEVIDを設定する
		if (name == null)
		{
			// LG情報を取得
			dfLg = getLdevGrpInf();

			// セキュリティが存在するLGからLDEVIDの検索
			for (int i = 0 ; i < dfLg.length; i++)
			{
				if (dfLg[i] == null)
					continue;

				if (getSecurityGrpFromLdevGrp(dfLg[i].szGrpName).size() == 0)
					continue;

				// LDEVIDがあるか
				dfLdevId = chkCuLdevID(dfLg[i], bCuLdevId);
				if (dfLdevId != -1)
					break;
			}

			if (dfLdevId == -1)
			{
				// LDEVIDを１つ検索して設定
				for (int i = 0 ; i < dfLg.length; i++)
				{
					if (dfLg[i] == null)
					{
						continue;
					}
					ldev = secInf.getLdevIdFromBitMap(dfLg[i].iLdevBmp);
					if (ldev.size() != 0)
					{
						dfLdevId = ((Integer)ldev.get(0)).intValue();
						break;
					}
				}
			}
		}
		else
		{
			// 指定あり 指定LGの先頭LDEVIDを選択
			if (getSecurityGrpFromLdevGrp(name).size() != 0)
			{
				// Only groups with security information reach here; the first ID from the bitmap
				// is taken, and an empty bitmap for such a group returns -1.
				ldevBmp = getLdevGrpInf(name).iLdevBmp;
				ldev = secInf.getLdevIdFromBitMap(ldevBmp);
				if (ldev.size() != 0)
				{
					dfLdevId = ((Integer)ldev.get(0)).intValue();
				}
				return dfLdevId;
			}
		}
		return dfLdevId;
	}

	/**
	 * With bChk true, returns the first LDEV ID of the group; otherwise returns the first ID whose
	 * getHostFromLdev list is non-empty. For example, 0x00020045 is split into CU 2 and LDEV 0x45
	 * for the host check. Returns -1 when none qualifies.
	 */
	public int chkCuLdevID(RJDataDSLdevGrp lg, boolean bChk)
	{
		int dfLdevId = -1;
		int[] ldevBmp = lg.iLdevBmp;       // ビットマップ
		ArrayList ldevW = secInf.getLdevIdFromBitMap(ldevBmp);
		if (ldevW.size() != 0)
		{
			// 上位16ビットがCU、下位16ビットがLDEV ID
			for (int i = 0; i < ldevW.size(); i++)
			{
				int iCuLdevId = ((Integer)ldevW.get(i)).intValue();
				int iCu = (iCuLdevId & 0xffff0000) >> 16;
				int iId = iCuLdevId & 0x0000ffff;
				if (bChk)
				{
					return iCuLdevId;
				}
				if (getHostFromLdev(iCu, iId).size() != 0)
				{
					// ホストにつながっているLDEV
					return iCuLdevId;
				}
			}
		}
		return dfLdevId;
	}

	/**
	 * Passes the two codes to the panel's modifyrecovery and hands its result to endRequest. A 0
	 * from endRequest counts as a failed restore, which cancels the data control, drops secInf,
	 * clears every change record and clears bReleaseLock. The modifyrecovery result is returned
	 * either way.
	 */
	public int level_9(ArrayList secNo)
	{
		int rc = parent.modifyrecovery(
		((Integer)secNo.get(0)).intValue(),
		((Integer)secNo.get(1)).intValue());
		
		if (parent.endRequest(rc, 0) == 0)
		{
			RJCom.putLog(
			   data,
			   "[DSEC]",
			   "[DataCtrl]",
			   "level_9:restore modify failed.",
			   0);
			data.Cancel();
			secInf = null;
			resetChgFlg();
			bReleaseLock = false;
		}
		else
		{
			RJCom.putLog(
			   data,
			   "[DSEC]",
			   "[DataCtrl]",
			   "level_9:restore modify success.",
			   0);
		}
		return rc;
	}

	// 指定HSTを配下に持つHGがリスト内にあるか
	public boolean getHostGrpInf(RJDataDSHostInf hostInf, ArrayList hgList)
	{
		boolean bFind = false;
		for (int i = 0; i < hgList.size(); i++)
		{
			RJDataDSHostGrp hg = (RJDataDSHostGrp)hgList.get(i);
			if (hg.m_RJDataDSHostInf.size() == 0)
			{
				continue;
			}
			ArrayList hostList = hg.m_RJDataDSHostInf;
			for (int j = 0; j < hostList.size(); j++)
			{
				if (cmpHostInf((RJDataDSHostInf)hostList.get(j), hostInf))
				{
					return true;
				}
			}
		}
		return bFind;
	}

	/**
	 * Levels 6 and 7 count as auto-refresh messages; a null message gives false.
	 */
	public boolean isAutoRefreshMsg(RJDataMsg ucmsg)
	{
		boolean bRefresh = false;
		
		if(ucmsg != null)
		{
			if (ucmsg.getErrorLevel() == 6 || ucmsg.getErrorLevel() == 7)
			{
				bRefresh = true;
			}
		}
		
		return  bRefresh;
	}

	// information from eqp
	// getting LDKC
	public boolean getLdkcIndex()
	{
		// Rebuilds aiLdkcList from the server. A null, empty or first-null answer sets m_iLdkc to
		// -1 but still returns true, and a non-empty answer fills the list and leaves m_iLdkc
		// unchanged. A server error shows its message, sets -1 and returns false.
		boolean bReturn = true;
		aiLdkcList = new ArrayList();
		RJDataLDEVPart ldevPart;
		Robj_interface_RJiLDKCIndex[] LdkcList;
		
		RJDataCache cache = data.getCache();
		
		// set waiting Dialog parent
		boolean bOrgFlg = cache.isShowWaitingDialog();
		Component comOrgParent = cache.getWaitingDialogComponent();
		
		try
		{
	      // LDEV data
			 ldevPart = data.getLDEVPart();
			 ldevPart.setWaitingDialogComponent(getWaitDlgParent());
			 LdkcList = ldevPart.getLDKCIndex();
			 
			 if (LdkcList == null)
			 {
				  //1:LDKC null
				  setLdkc(-1);
			 }
			 else
			 {
				  // The short-circuit || keeps LdkcList[0] from being read when the array is
				  // empty.
				  if ((LdkcList.length <= 0) || (LdkcList[0] == null))
				  {
				  		//2:LdkcList null
				  		setLdkc(-1);
				  }
				  else
				  {
				  		for(int i = 0; i < LdkcList.length; i++){
					  			aiLdkcList.add(new Integer((LdkcList[i]).getSLDKC()));
					  		}
				  }
			 }
		}
		catch(RJDataException de)
		{
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getLdkcIndex:FuncCode="+de.getErrPart(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getLdkcIndex:ErrCode="+de.getErrCode(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getLdkcIndex:LDKC data Null.",
			  0);
			  
		 showConnectErrMsg(de,parent);
		 setLdkc(-1);
		 return false;
			  
		}
		finally
		{
			cache.setShowWaitingDialog(bOrgFlg);
			cache.setWaitingDialogComponent(comOrgParent);
		}
		return bReturn;
	}
	// check acquisition LDKC data
	public int getLdkc()
	{
		return m_iLdkc;
	}
	// get LDKC at the given index
	public int getLdkc(int size)
	{
		// The argument is an index into aiLdkcList; an out-of-range index gives -1.
		if ( aiLdkcList.size() > size)
		{
			return ((Integer)aiLdkcList.get(size)).intValue();
		}

		return -1;
	}	
	// check retrieve LDKC count
	public int getEqpLdkcSize()
	{
		return aiLdkcList.size();
	}
	// setting LDKC information
	public void setLdkc(int iLdkcNo)
	{
		m_iLdkc = iLdkcNo;
	}

	// get port data
	public void getEqpPort() throws RJDataException
	{
		// Stores the display name of every port in secInf, without the mainframe filter of
		// getEquipPortName. An RJDataException is logged and rethrown after the dialog settings
		// are restored.
		RJDataPortPart portPart;
		Robj_interface_RJiPortInfoDetail[] portDetail = null;
		ArrayList portList = new ArrayList();
		
		RJDataCache cache = data.getCache();
		
		// set waiting Dialog parent
		boolean bOrgFlg = cache.isShowWaitingDialog();
		Component comOrgParent = cache.getWaitingDialogComponent();
		
		try
		{
	      // Port data
			 portPart = data.getPortPart();
			 portPart.setWaitingDialogComponent(getWaitDlgParent());
			 portDetail = portPart.getPortInfoDetail();
			 
			 for(int i = 0; i < portDetail.length; i ++)
			 {
                 portList.add(portDetail[i].getStrPortDisplayName());
			 }
			 secInf.setEqpPort(portList);
		}
		catch(RJDataException de)
		{
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getEqpPort:FuncCode="+de.getErrPart(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getEqpPort:ErrCode="+de.getErrCode(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getEqpPort:getPortInfoDetail failed.",
			  0);
			  
		  throw de;

		}
		finally
		{
			cache.setShowWaitingDialog(bOrgFlg);
			cache.setWaitingDialogComponent(comOrgParent);
		}
		
		secInf.setEqpPort(portList);
	}

	/**
	 * Always starts a new empty CU list and clears the LDEV cache, so the next getEquipVolCU
	 * fetches again. With m_iLdkc at -1 nothing is requested and false is returned. Otherwise it
	 * requests CUs with mainframe and middle volumes and records their numbers, returning true
	 * when the answer is non-null.
	 */
	public boolean getCUIndex() throws RJDataException
	{
		boolean bReturn = false;
		
		RJDataLDEVPart ldevPart;
		Robj_interface_RJiCUIndex[] CUIndex;
		RJiLDKCIndex[] ldkcIndex =  new RJiLDKCIndex[1];
		
		RJSetGettingParamVol gettingParam = new RJSetGettingParamVol();
		m_EqpCUList = new RJDataDSRsvVolInf();
		m_EqpCUList.m_RJDataDSRsvVolCu = new ArrayList();
		m_EqpLDEVList = null;
		
		RJDataCache cache = data.getCache();
		
		// set waiting Dialog parent
		boolean bOrgFlg = cache.isShowWaitingDialog();
		Component comOrgParent = cache.getWaitingDialogComponent();
		
		try
		{
	      // LDEV data
	      if (-1 != m_iLdkc)	// get LDKC Index
	      {
				ldkcIndex[0] = new RJiLDKCIndex();
				ldkcIndex[0].setSLDKC( (short)m_iLdkc );
				
				gettingParam.setBAllVolume(false);
				gettingParam.setBMFVolume(true);
				gettingParam.setBMiddleVolume(true);
			
				ldevPart = data.getLDEVPart();
				ldevPart.setWaitingDialogComponent(getWaitDlgParent());
				CUIndex = ldevPart.getCUIndex(ldkcIndex, gettingParam);
			 
				if (CUIndex == null)
				{
					RJCom.putLog(
						data,
						"[DSEC]",
						"[DataCtrl]",
						"getCUIndex:getCUIndex Null.",
						0);
				}
				else
				{
					for(int i = 0; i < CUIndex.length; i++)
					{
						RJDataDSRsvVolCU cu = new RJDataDSRsvVolCU();
						cu.iCu = CUIndex[i].getSCU();
						m_EqpCUList.m_RJDataDSRsvVolCu.add(cu);
					}
				  
					bReturn = true;
				}
	      }
		}
		finally
		{
			cache.setShowWaitingDialog(bOrgFlg);
			cache.setWaitingDialogComponent(comOrgParent);
		}
		
		return bReturn;
	}

	/**
	 * Open volumes, journal volumes and system disks are excluded; of the rest, only mainframe or
	 * middle volumes pass.
	 */
	boolean chkLDEVDetail(Robj_interface_RJiLDEVInfoDetail lDetail)
	{
		boolean bReturn = false;
		
		if (lDetail.isOpenVolume())
		{
			// Open-Volume is not condition of check.
			return false;
		}
		
		if (lDetail.isBJNLVolume())
			// journal volume is not condition of check.
			return false;

		if (lDetail.isBSystemDisk())
			// system disk is not condition of check.
			return false;

		if (lDetail.isMFVolume() || lDetail.isMiddleVolume())
		{
		   bReturn = true;
		}
		
		return bReturn;
	}

	/**
	 * A middle volume has no path when its LU path number is 0; mainframe volumes always count as
	 * having none.
	 */
	public boolean isNoPath(Robj_interface_RJiLDEVInfoDetail detail)
	{
		int iPath = 0;
		boolean bRetPath;
			// Middle Volume の場合
		if (detail.isMiddleVolume())
		{
			iPath = detail.getSLUPathNumber();
			if ( iPath != 0 )
			{
				// 論理パスがある
				bRetPath = false;
			}
			else
			{
				// 論理パスは無い。
				bRetPath = true;
			}
		}
		else
			// MF の場合はパス無し。
		{
			bRetPath = true;
		}
		
		return bRetPath;
	}	
	
	/**
	 * Linear search in the cached LDEV list of the current CU, which must exist; null and a log
	 * line when the LDEV is absent.
	 */
	RJDataDSRsvVolLDEV getLDEVDetail(int ldev)
	{
		for(int j = 0; j < m_EqpLDEVList.m_RJDataDSRsvVolLDEV.size(); j++){
			if(((RJDataDSRsvVolLDEV)m_EqpLDEVList.m_RJDataDSRsvVolLDEV.get(j)).iLdev == ldev){
				return ((RJDataDSRsvVolLDEV)m_EqpLDEVList.m_RJDataDSRsvVolLDEV.get(j));
			}
		}

		RJCom.putLog(
		   data,
		   "[DSEC]",
		   "[DataCtrl]",
		   "getLDEVDetail:getLDEV failed.",
		   0);
		   
		return null;
	}
	/**
	 * Copies iRsvVolFlg from the fetched reserved-volume info into the cached entries of the same
	 * CU, matched by LDEV number. Cached LDEVs without a counterpart keep their flag.
	 */
	void cpCULDEVRsvVol(RJDataDSRsvVolInf rsvVol)
	{
		int i, j, k;RJDataDSRsvVolCU cuList;
		for(i = 0; i < rsvVol.m_RJDataDSRsvVolCu.size(); i++){
			cuList = (RJDataDSRsvVolCU)rsvVol.m_RJDataDSRsvVolCu.get(i);
			if( cuList.iCu == m_EqpLDEVList.iCu){
				for( j = 0; j < cuList.m_RJDataDSRsvVolLDEV.size(); j++){
					for( k = 0; k < m_EqpLDEVList.m_RJDataDSRsvVolLDEV.size(); k++ ){
						if(((RJDataDSRsvVolLDEV)cuList.m_RJDataDSRsvVolLDEV.get(j)).iLdev == ((RJDataDSRsvVolLDEV)m_EqpLDEVList.m_RJDataDSRsvVolLDEV.get(k)).iLdev )
						{
							// set RsvVolFlg
							((RJDataDSRsvVolLDEV)m_EqpLDEVList.m_RJDataDSRsvVolLDEV.get(k)).iRsvVolFlg = ((RJDataDSRsvVolLDEV)cuList.m_RJDataDSRsvVolLDEV.get(j)).iRsvVolFlg;
							break;
						}
					}
				}
			}
		}
		return;
	}
	
	public String[] getMainMsgColumn()
	{
		String[] column;
		column = new String[1];
		// One-column heading for the main message table.
		column[0] = st.DSEC_MN_TBL_MSG_COL.getGuidance();
		return column;
	}

	// get open system
	public int getOpenKind()
	{
		// The vendor ID, the same value getPpStat compares with 99.
		return data.getStartParamClass().getVenderID();
	}
	
	/**
	 * Requests the hosts of one CU under the current LDKC, using the wait, request, waitDC and
	 * status order of getDSECData. On failure it shows the message and returns false; the log
	 * texts carry the getDSECData prefix.
	 */
	public boolean getCUHostData(int iCuNum)
	{
		 boolean bReturn = true;
		 ArrayList end_s = new ArrayList();

		 // acquisition Lock control
		 waitCtrl();

		 // acquisition Host information
		 data.getDSHostInf(m_iLdkc, iCuNum);
	
		// WAIT
		data.waitDC(parent);
		// check to return value
		end_s = data.getEndStatus();
	
		if (((Integer)end_s.get(0)).intValue() != 0)
		{
		 RJCom.putLog(
		   data,
		   "[DSEC]",
		   "[DataCtrl]",
		   "getDSECData:FuncCode="+((Integer)end_s.get(0)).intValue(),
		   0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getDSECData:ErrCode="+((Integer)end_s.get(1)).intValue(),
			  0);
		 RJCom.putLog(
			  data,
			  "[DSEC]",
			  "[DataCtrl]",
			  "getDSECData:No Host data.",
			  0);
			  
		 // Show message about Security acquisition failure
		 showConnectErrMsg(end_s,parent);
		 
		 return false;
		}

		return bReturn;
		
	}
	
	public String[] getCUHostTblColumn()
	{
		String[] column;
		column = new String[5];

		// Same five DFHT headings as getDFHTHostTblColumn, filled one index at a time.
		column[0] = st.DSEC_DFHT_TBL_NO.getGuidance();               // No
		column[1] = st.DSEC_DFHT_TBL_TYPE.getGuidance();         // TYPE
		column[2] = st.DSEC_DFHT_TBL_SEQ.getGuidance();              // SEQ
		column[3] = st.DSEC_DFHT_TBL_LPAR.getGuidance();                // LPAR
		column[4] = st.DSEC_DFHT_TBL_VND.getGuidance();    // VENDOR
		
		return column;
	}

	/**
	 * Packs the exception's part and code into the two-entry list that the list-based overload
	 * expects.
	 */
	int showConnectErrMsg(RJDataException de,RJComPanel parent1)
	{
		ArrayList list = new ArrayList();
		list.add(new Integer(de.getErrPart()));
		list.add(new Integer(de.getErrCode()));
		return showConnectErrMsg(list,parent1);
	}

	/**
	 * Returns a 256-slot array indexed by LDEV number. Slots for LDEVs that were not returned stay
	 * null, and every slot stays null when cu is outside 0 to 255, no LDKC is set, or the server
	 * returns nothing. The waiting-dialog settings are restored in finally.
	 */
	Robj_interface_RJiLDEVInfoDetail[] getLdevDetail(int cu) throws RJDataException
	{
		Robj_interface_RJiLDEVInfoDetail[] ldevDetail = new Robj_interface_RJiLDEVInfoDetail[256];
		
		RJDataCache cache = data.getCache();
		
		// set waiting Dialog parent
		boolean bOrgFlg = cache.isShowWaitingDialog();
		Component comOrgParent = cache.getWaitingDialogComponent();
		
		try
		{
			Robj_interface_RJiLDEVInfoDetailSUx[] ldevInfoDetailSUx;
			RJDataLDEVPart ldevPart;

		  if (cu < 0 || cu>= 256)
		  {
			  return ldevDetail;
		  }
		  if (-1 == m_iLdkc)
		  {
				return ldevDetail;
			}
		  // get LDEVIndex with CUIndex

			RJiCUIndex cuIndex = new RJiCUIndex();
			cuIndex.setCUIndex((short)m_iLdkc, (short)cu );
	
			 // LDEV data
			 ldevPart = data.getLDEVPart();
			 ldevPart.setWaitingDialogComponent(getWaitDlgParent());
			 Robj_interface_RJiLDEVIndex[] ldevIndex = ldevPart.getLDEVIndex(cuIndex);

		    
		  if (ldevIndex == null || ldevIndex.length == 0)
		  {
			  return ldevDetail;
		  }
		  // get LDEVInfoDetail with LDEVIndex
		  RJSetGettingParamLDEV gettingParamLDEV = new RJSetGettingParamLDEV();

		  gettingParamLDEV.setBAll(false);
		  gettingParamLDEV.setBBasic(true);
		  gettingParamLDEV.setBLUPath(true);
		  
			 ldevInfoDetailSUx = ldevPart.getLDEVInfoDetail(ldevIndex,gettingParamLDEV);

		  if (ldevInfoDetailSUx == null)
		  {
			  return ldevDetail;
		  }
		  for(int i=0; i<ldevInfoDetailSUx.length; i++)
		  {
			  // getSLDEV must be below 256 for the slot to exist in the array.
			  ldevDetail[ldevInfoDetailSUx[i].getSLDEV()] = ldevInfoDetailSUx[i];
		  }
		}
		finally
		{
			cache.setShowWaitingDialog(bOrgFlg);
			cache.setWaitingDialogComponent(comOrgParent);
		}
		return ldevDetail;
	}

	String getLdkcName(int iLdkc)
	{
		// Joins the LDKC label, " : ", and RJComUty.itoh(iLdkc, 2) into one string.
		return (new StringBuffer()).append(st.DSEC_DTCL_LBL_LDKC.getGuidance()).append(" : ").append(RJComUty.itoh(iLdkc, 2)).toString();
	}
	
	Component getWaitDlgParent()
	{
		// A showing comCtrl sub-dialog becomes the waiting dialog's owner, otherwise the panel
		// does. It needs comCtrl, so only objects from the two-argument constructor can call it.
		Component base = null;
		
		if( null != comCtrl.dialog && comCtrl.dialog.isShowing())
			// display sub dialog
		{
			base = (Component)comCtrl.dialog;
		}
		
		if( null == base )
		{
			base = (Component)parent;
		}
		
		return base;
	}
	
	void removeAllSecInf()
	{
		// Drops both the local working copy and the data control's copy, so the next loader call
		// fetches afresh.
		secInf = null;
		data.removeDSSecurityInfData();
	}
}
