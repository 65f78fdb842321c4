/*
 * Client-side controller for QS-kind storage pools, built on a shared RJOMrcfGetData (siData).
 * makePoolInf loads the server's pool records into a 1024-slot table indexed by pool ID, and later
 * per-pool calls read that table. Each pool's snapshot pair list is served in pages of 1024, and
 * each page is enriched through siData's server object. Reserved ("preset") operations of kinds 12
 * to 16 live in siData; this class adds, matches, colours and deletes them. applyQsData sends the
 * presets and then clears them or trims them by the server's error details. Dialog, colour, string
 * and log helpers forward to siData.
 */
package lanvivan.client.mrcf.qs;

import java.awt.Color;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.mrcf.RJMrcfApplyRslt;
import lanvivan.client.mrcf.RJMrcfMacro;
import lanvivan.client.mrcf.RJOMrcfGetData;
import lanvivan.client.mrcf.RJOMrcfPairData;
import lanvivan.client.mrcf.RJOMrcfPairInf;
import lanvivan.client.mrcf.RJSiException;
import lanvivan.common.Robj_interface_POOLInfoDetail2;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLInfoDetail2;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfo2;
import lanvivan.serverux.dataimpl.SIErrorDetail;
import lanvivan.serverux.dataimpl.SIErrorInf;

public class RJQsPoolDataCtrl implements RJMrcfMacro{
	
	/**
	 * Every method reads pool data, presets, the current dialog and server access through this
	 * object.
	 */
	private RJOMrcfGetData siData = null;
	/**
	 * Indexed directly by pool ID, not by position; a slot is non-null only for a QS-kind pool
	 * found by the latest makePoolInf.
	 */
	private RJQsPoolInf m_PoolInf[] = new RJQsPoolInf[1024];		//システム内の全プール情報を保持する。
	
	RJDataWndInf	QS_MBYTE = null;	
    /**
     * Reset to true at the start of each applyQsData call, and cleared when a restore fails or the
     * result message is an auto-refresh one.
     */
    protected boolean	bReleaseLock = true;
	
	public RJQsPoolDataCtrl(RJOMrcfGetData s) {
		siData =	s;
		
		// Must run after siData is assigned, because initString reaches the data control through
		// it.
		initString();
	}
	/**
	 * 
	 * @param : なし
	 */
	private void initString() {
		QS_MBYTE =			RJCom.getWinInf(getDataCtrl(), 
											"HOMRCF",
											"OMR_COM_MBYTE",
											"MB",
											Color.BLACK);
	}
	/**
	 * 
	 * @return java.util.ArrayList
	 */
	public ArrayList makePoolInf(){	
		ArrayList			alPool = new ArrayList();
		Object				objData = null;
		POOLgetAllPoolInfo2	allPoolInf = null;
		
		// Clears every slot first, so pools missing from this server response do not survive from
		// an earlier call.
		for(int i = 0; i < m_PoolInf.length; ++i){
			m_PoolInf[i] =	null;
		}

		objData = siData.getPoolInf();
		// A null or differently typed result leaves the table empty and returns an empty list.
		if((null != objData) && (objData instanceof POOLgetAllPoolInfo2)){
			allPoolInf =	(POOLgetAllPoolInfo2)objData;
			Robj_interface_POOLInfoDetail2	tPoolData[] =	allPoolInf.getObjPoolInfo();
				if(null != tPoolData){                       
					for(int i = 0; i < tPoolData.length; ++i){	
						if(tPoolData[i] == null) continue;
						POOLInfoDetail2 poolInfo_o =	(POOLInfoDetail2)tPoolData[i];

						short sPoolId = poolInfo_o.getSPoolId();	//poolIDを取得する。
						// Only QS-kind pools are stored; a pool of another kind, e.g. ID 5 with
						// kind 2, leaves slot 5 null, so later lookups of that ID find nothing.
						if(RJQsPoolInf.POOL_KIND_QS == poolInfo_o.getByPoolKind()){//一つのプールに対して情報の保存等をする。
							m_PoolInf[sPoolId] =	new RJQsPoolInf();
							m_PoolInf[sPoolId].setDefaultData(poolInfo_o);
							// The list and the table hold the same objects in the server's order,
							// so a change made through one is seen through the other.
							alPool.add(m_PoolInf[sPoolId]);
						}
					}
	
					return alPool;
				}
		}

		return alPool;
	}
	
	/**
	 * コピー元のプール情報の一つにペア情報のリストを格納する。
	 */
	public void addSnapshotData(ArrayList alSnapshot, short sPoolId){
		// An ID with no loaded QS pool is silently ignored, so this is meaningful only after
		// makePoolInf.
		if(null != m_PoolInf[sPoolId]){
			if(null != m_PoolInf[sPoolId].alSnapshot){
				// The old list is emptied, and the pool then keeps the caller's list as its own.
				m_PoolInf[sPoolId].alSnapshot.clear();
			}	
			m_PoolInf[sPoolId].alSnapshot =	alSnapshot;
		}
	}

	/**
	 * m_PoolInf[]の情報をALに入れて返す。
	 * @param : なし
	 */
	public ArrayList getPoolInf(){
		ArrayList poolInf =	new ArrayList();
		
		// Returns pools in ascending ID order, which can differ from the order makePoolInf
		// returned.
		for(int i = 0; i < m_PoolInf.length; ++i){
			if(m_PoolInf[i] != null){
				poolInf.add(m_PoolInf[i]);	
			}
		}
		return poolInf;
	}
	
	/**
	 * poolIdを指定してそのプール情報を返す。
	 * @param poolId：プールID。
	 * @return プールを表すオブジェクト。
	 */
	public RJQsPoolInf getPoolInf(int poolId){
		RJQsPoolInf poolInf = null;
		
		// A negative ID is logged and gives null; any other ID returns its slot as it is, null
		// when no QS pool has that ID.
		if(0 > poolId){
			putLog("QS_Dtcl", "getPoolInf():Invalid param.");
		}	
		else{
			if(null != m_PoolInf){
				poolInf = m_PoolInf[poolId];
			}
		}
		
		return poolInf;	
	}

	/**
	 * poolIdとページ番号を指定して、そのプールのスナップショットリストから
	 * 該当ページ分（最大1024件）のペア情報を返す。
	 * @param : poolId：プールID。
	 * @return ペア情報のArrayList。
	 */
	public ArrayList getSnapshot(int poolId, int idx) throws RJSiException{
		ArrayList alSnapshot = new ArrayList();
		
		// Pages are zero-based: with 2500 pairs there are 3 pages, so idx must be 0 to 2; idx 3 is
		// only logged and gives an empty list.
		if((getSnapshotPageNum(poolId)-1) < idx){
			putLog("QS_Dtcl", "getSnapshot():Invalid param." + "Pool=" + poolId + " Idx=" + idx);
		}
		else{
			RJQsPoolInf poolInf	=	getPoolInf(poolId);
			if(null != poolInf){
				if(null != poolInf.alSnapshot){
					// Copies from idx*1024 for at most 1024 entries; for idx 2 with 2500 pairs
					// this is entries 2048 to 2499, 452 pairs.
					for(int i = idx*1024; i < poolInf.alSnapshot.size(); ++i){
						alSnapshot.add(poolInf.alSnapshot.get(i));
						if(1024 == alSnapshot.size()){
							break;
						}
					}
				}
				else{
					putLog("QS_Dtcl", "getSnapshot():No pair info. Pool="+poolId);
				}
			}
			else{
				putLog("QS_Dtcl", "getSnapshot():No pool information.Pool="+poolId);
			}
		}
		// The three server calls receive only this page's list; an empty page makes none of them.
		if(0 != alSnapshot.size()){//List内の中のPairDataオブジェクトの情報を求める。
			siData.dataSrv.getPvolDetail(alSnapshot);
			siData.dataSrv.getSvolInf(alSnapshot);
			siData.dataSrv.getLuseInf_PairData(alSnapshot);
		}
		return alSnapshot;
	}

	/**
	 * poolIdを指定して、スナップショットリストのページ数（1ページ1024件）を返す。
	 * @param : poolId：プールID。
	 * @return ページ数。
	 */
	public int getSnapshotPageNum(int poolId){
		int num = 0;
		
		if(0 > poolId){
			putLog("QS_Dtcl", "getSnapshotPageNum():Invalid param." + "Pool=" + poolId);

		}
		else{
			RJQsPoolInf poolInf	=	getPoolInf(poolId);
			if(null != poolInf){
				if(null != poolInf.alSnapshot){
					// Ceiling division: 2500 pairs give 2 full pages plus a remainder of 452, so
					// 3; 2048 pairs give exactly 2.
					num	=	poolInf.alSnapshot.size()/1024;
					if(0 != (poolInf.alSnapshot.size()%1024)){
						++num;
					}
				}
				else{
					putLog("QS_Dtcl", "getSnapshotPageNum():No pair info. Pool="+poolId);
				}
			}
			else{
				putLog("QS_Dtcl", "getSnapshotPageNum():No pool information.Pool="+poolId);
			}
		}
		return num;
	}
	
	/**
	 * @param nodeIndex ：ツリーフィールド
	 * @param kind：状態設定フィールド
	 * @return color：改造したカラー
	 */
	public int getForeColor_Tree(int nodeIndex, int kind){
		// Only bit 0 of kind is changed; subtracting 1 when it is set clears it, e.g. 5 becomes 4
		// while 4 stays 4.
		int color = kind;
		// Kinds 12 and 13 clear bit 0 for a real node and set it for index -1. Kind 14 sets it
		// only for a node whose number is a reserved pool. Every other kind clears it.
		switch(siData.getPresetKind()){
			case 12:
			case 13://ノード指定時はビット0を落とし、それ以外はビット0を立てる。
				if(-1 != nodeIndex){
					if(1 == (color & 1)){
						--color;
					}
				}
				else{
					color|=1;
				}
			break;
			case 14://予約されたプールのノードだけビット0を立てる。
				if(-1 != nodeIndex){
					if(true == isChangedPool(nodeIndex)){
						color|=1;													
					}
					else{
						if(1 == (color & 1)){
							--color;
						}
					}
				}
				else{
					if(1 == (color & 1)){
						--color;
					}
				}
			break;
				
			default:	
				if(1 == (color & 1)){//ほか
					--color;
				}
		}
		return color;	
	}
	
	/**
	 * 
	 * @param： 比較するインデックス番号
	 * @return： 同じプールを指定していればtrue,それ以外はfalse。
	 */
	boolean isChangedPool(int strPoolNo){
		// Gives true when the preset kind is 14 and any preset entry's ipGrp equals the given
		// number; every other kind gives false.
		boolean isChanged = false;
		
		ArrayList alInf = siData.getPresetData();
		if(14 == siData.getPresetKind()){
			for(int i = 0; i < alInf.size(); ++i){
				RJOMrcfPairInf tPair = (RJOMrcfPairInf)alInf.get(i);
				if(strPoolNo == tPair.ipGrp){//同じ場合
					return true;
				}
			}
		}
		else{
			isChanged = false;
		}

		return isChanged;	
	}
	
	/**
	 * @param : 一次ボリュームのLDKC・CU・LDEV番号とMU番号。
	 * @return 予約一覧に指定した情報とおなじものがあるときtrue,それ以外はfalse。
	 */	
	boolean isChangedSnapshot(short ldkc, short cu, short ldev, int mu){
		boolean isUseSubVol = false;
		// Searches only preset kind 16; the four arguments must equal an entry's spLdkc, ipCu,
		// ipLdev and iMu, and one match anywhere gives true.
		if(16 == siData.getPresetKind()){
			ArrayList alInf = siData.getPresetData();
			for(int i = 0; i < alInf.size(); i++){
				RJOMrcfPairInf tPair = (RJOMrcfPairInf)alInf.get(i);	
				if(ldkc == tPair.spLdkc &&
				   cu == tPair.ipCu && 
		           ldev == tPair.ipLdev &&
		           mu == tPair.iMu){

					isUseSubVol = true;
				}
			}
		}
		return isUseSubVol;
	}
	
	/**
	 * @param : アイコンのURL
	 * @return アイコン画像
	 */
	public Icon getIcon(String url){
		Icon tIcon = null;
		if(null != url){	
			// A null URL is logged and gives a null icon.
			tIcon  = RJCom.createImgIcon(siData.getDataControl(),url);
		}
		else{
			putLog("QS_Dtcl", "getIcon():Invalid param.");
		}
		return tIcon;
	}
	
	/**
	 * 
	 * @return データコントロール
	 */
	public RJDataControl getDataCtrl() {
		return siData.getDataControl();
	}
	
	/**
	 * 
	 * @return 中欄の背景色
	 */
	public Color getMidTitleBgColor(){
		return siData.OMR_COM_MIDTTL_BG.getColor();
	}
	
	/**
	 * 
	 * @return 中欄の前景色
	 */
	public Color getMidTitleFgColor(){
		return siData.OMR_COM_MIDTTL_FG.getColor();
	}
	
	/**
	 * 
	 * @return OKボタンのテキスト
	 */
	public String getOkBtnString(){
		return siData.OMR_COM_OK.getGuidance();
	}
	
	/**
	 * 
	 * @return キャンセルボタンのテキスト
	 */
	public String getCancelBtnString(){
		return siData.OMR_COM_CANCEL.getGuidance();
	}

	/**
	 * 
	 * @return RJComLabelに必要
	 */
	public Color getTitleColor(){
		return siData.OMR_COM_TITLE_MARKCLR.getColor();
	}
	
	/**
	 * 
	 * @param ownerDlg :親フレームを探すパネル
	 */
	public JDialog getDialog(JPanel ownerDlg){
		Frame		nowFrame = null;

		// nowFrame is null when the panel has no Frame ancestor.
		nowFrame = (Frame)SwingUtilities.getAncestorOfClass(java.awt.Frame.class, ownerDlg);
		// Stored in siData.nowDlg so that endDialog can dispose it; endDialog dereferences that
		// field, so it must follow a getDialog call.
		siData.nowDlg =	new RJComModalDialog(nowFrame, siData.getDlgTitle(), true/*modal*/);
		
		return siData.nowDlg;
	}
				
	/**
	 * 
	 * @param : なし
	 */
	public void endDialog(){
		siData.nowDlg.dispose();
		siData.nowDlg =	null;
	}
	
	/**
	 * 
	 * @param level   :たとえば Trace のこと。
	 * @param message :たとえばメソッド名。
	 */
	public void putLog(String level, String message){
		final String LOG_TAG = "[QS]";
		
		// If level or message is null, both are replaced by "error" so a line is still logged.
		if( (null != level) && (null != message)){
			RJCom.putLog(siData.getDataControl(), LOG_TAG, level, message, 0);
		}
		else{
			RJCom.putLog(siData.getDataControl(), LOG_TAG, "error", "error", 0);
		}
	}
	
	/**
	 * 
	 * @param _PairInf_o :予約するペア情報
	 * @param kind       :予約種類
	 */
	public void setPresetData(RJOMrcfPairInf _PairInf_o, int kind){
		if(null != _PairInf_o){//予約設定をする
			// Entries of different kinds never mix, because a new kind clears the list first. Kind
			// 12 clears on every call, so at most one kind-12 entry exists, which remakePresetData
			// relies on when it reads entry 0.
			if(kind != siData.getPresetKind()){//現在の予約種類が違うなら、管理クラスの予約クリアメソッド呼び出し。
				siData.deleteAllPresetData();
			}
			if(12 == kind){//ペア一括設定のときはまず一度クリア。
				siData.deleteAllPresetData();
			}
			
			siData.setPresetData(_PairInf_o, kind);
		}
	}

	/**
	 * 
	 * @return boolean：true→　予約データあり。　false→　予約データなし。 
	 */
	public boolean isPresetDataExist(){
	
		boolean ret = false;
		
		ArrayList alPreset =	siData.getPresetData();
		if( (null != alPreset) && (0 != alPreset.size()) ){
			ret =	true;	
		}
		return ret;
	
	}
				
	/**
	 * 
	 *  予約データを適用し、結果に応じて予約データを整理する。
	 *	予約クリアなど
	 */
	public RJMrcfApplyRslt applyQsData(RJComPanel pnl){	
	
		RJMrcfApplyRslt result			=	null;										
		RJDataControl	dataCtrl		=	null;
		RJDataMsg		dmsg			=	null;
        int				beforeUpdateNo	=	0;
        int				afterUpdateNo	=	0;
		int				iLevel			=	0;

        bReleaseLock = true;
		
		result		=	siData.applyQsData(pnl);
		dataCtrl	=	siData.getDataControl();
		// The first two Integers of alMsg are the message numbers before and after the update; the
		// list is rebuilt so it holds only those two.
		if((result != null) && (null != result.alMsg)){

			beforeUpdateNo	=	((Integer)result.alMsg.get(0)).intValue();
			afterUpdateNo	=	((Integer)result.alMsg.get(1)).intValue();
		
	        ArrayList	alMsg	=	new ArrayList();		
			alMsg.add(new Integer(beforeUpdateNo));
			alMsg.add(new Integer(afterUpdateNo));
			result.alMsg	=	alMsg;
			
			// A nonzero first number selects a message, and its error level picks the branch; zero
			// goes straight to remakePresetData.
			if(0 != beforeUpdateNo){
				dmsg	=	RJCom.getMsg(dataCtrl, beforeUpdateNo, afterUpdateNo);
				iLevel = dmsg.getErrorLevel(); 
				
				switch(iLevel){//エラーか、成功かを見る。
					// Level 9 asks the panel to restore the modification and checks endRequest. A
					// result of 0 takes the failure path, which also drops all presets and error
					// details and clears bReleaseLock. Both paths cancel the data control, and the
					// method returns null.
					case 9://修正の際の復旧
						afterUpdateNo	=	((Integer)result.alMsg.get(1)).intValue();
						int modVolNo = pnl.modifyrecovery(beforeUpdateNo,afterUpdateNo);
											
						if(0 == pnl.endRequest(modVolNo,0)){
							dataCtrl.Cancel();
							putLog("[QS-Dtcl]","applyQsData:restore modify failed.");
							siData.deleteAllPresetData();
							siData.resetErrorDetail();
							bReleaseLock = false;
						}
						else{
							dataCtrl.Cancel();
							putLog("[QS-Dtcl]","applyQsData:restore modify success.");
						}
						result =	null;				
					break;
								
					// Levels 0, 4 and 5 keep only the presets that can be retried.
					case 0://成功系
					case 4:
					case 5:
						//エラーが発生し、直前の設定が反映されなかった項目のみリトライ可能とする。
						remakePresetData(result);
					break;
					
					// Any other level drops all presets and error details.
					default:	//それ以外
						siData.deleteAllPresetData();	
						siData.resetErrorDetail();
						if(siData.isAutoRefreshMsg(dmsg)){
							bReleaseLock = false;
						}
					break;
				}
			}
			else{
				remakePresetData(result);
			}
		}	
			
		return result;
	}
	
	/**
	 * 
	 * 予約データを作りなおす。siData.alPresetData
	 *
	 * ---param---		-> 内容
	 * RJMrcfApplyRslt	:	サーバ応答
	 */
	private void remakePresetData(RJMrcfApplyRslt result){
		// Expects alMsg to hold the two Integers put there by applyQsData.
		if((result != null) && (null != result.alMsg)){
			int errCode = ((Integer)result.alMsg.get(0)).intValue();
			int updateNo = ((Integer)result.alMsg.get(1)).intValue();

			//予約の削除・再作成
			ArrayList preset = siData.getPresetData();
			// For kind 12, a nonzero update number is written into the single preset's iCode and
			// alMsg becomes 0, 0; a zero number clears all presets.
			if(siData.getPresetKind() == 12){
				//旧一括設定結果処理
				if( updateNo != 0 ){
					//修正処理が発行された場合のみ。
					((RJOMrcfPairInf)preset.get(0)).iCode = updateNo;
					result.alMsg.clear();
					result.alMsg.add(new Integer(0));
					result.alMsg.add(new Integer(0));
				}else{
					//消す・再作成
					siData.deleteAllPresetData();
					siData.resetErrorDetail();
				}
			}else{
				//新一括設定結果処理
				SIErrorInf errinf = result.errDtl;
				ArrayList alErr = new ArrayList();
				if( (errinf != null) && (errinf.tDetail != null) ){
					// Only details with a nonzero ErrCode count as per-item errors.
					for(int i=0; i< errinf.tDetail.length; i++){
						if( errinf.tDetail[i].ErrCode != 0 ){
							alErr.add( errinf.tDetail[i] );
						}
					}
				}
				
				// With no per-item errors, a nonzero Rslt is a common error copied into every
				// preset's iCode, e.g. Rslt 7 gives every entry iCode 7. A zero Rslt or a missing
				// errDtl clears the presets.
				if( alErr.size() == 0 ){
					if(errinf != null){
						if( errinf.Rslt != 0 ){
							//一括処理共通項目エラー：
							//すべてに同一のエラーコードを代入。
							for(int i=0; i< preset.size(); i++){
								((RJOMrcfPairInf)preset.get(i)).iCode = errinf.Rslt;
							}
						}else{
							//消す・再作成
							siData.deleteAllPresetData();
							siData.resetErrorDetail();
						}
					}else{
						//消す・再作成
						siData.deleteAllPresetData();
						siData.resetErrorDetail();
					}
				}else{
					//個別エラーあり。
					RJOMrcfPairInf workPair = null;
					ArrayList tmpal = new ArrayList();
					// Kind 13 gives every preset the first error's code. Kind 14 matches on pool
					// group, kind 15 on the primary volume, and kind 16 on both primary and
					// secondary volumes, each taking the first matching detail.
					for(int i=0; i<preset.size(); i++){
						workPair = (RJOMrcfPairInf)preset.get(i);
						switch(siData.getPresetKind()){
							case 13:	//vol
								workPair.iCode = ((SIErrorDetail)alErr.get(0)).ErrCode;
								break;
							case 14:	//pool
								int size = alErr.size();
								for(int j = 0; j < size; j++){
									SIErrorDetail errDtl = ((SIErrorDetail)alErr.get(j));
									//エラーデータを比較
									if(errDtl.pGrp == workPair.ipGrp){
										workPair.iCode = ((SIErrorDetail)alErr.get(j)).ErrCode;
										break;
									}
								}
								break;
							case 15:	//pair
								for(int j = 0;j < alErr.size(); j++){

									SIErrorDetail errDtl = ((SIErrorDetail)alErr.get(j));
									//エラーデータを比較
									if(workPair.comparePvol(errDtl.pLdkc, errDtl.pCu, errDtl.pLdev)){
										workPair.iCode = ((SIErrorDetail)alErr.get(j)).ErrCode;
										break;
									}
								}
								break;
							case 16:
								for(int j = 0;j < alErr.size();j++){
									SIErrorDetail errDtl = (SIErrorDetail)alErr.get(j);
									//エラーデータを比較
									if((workPair.comparePvol(errDtl.pLdkc, errDtl.pCu, errDtl.pLdev)) && 
									   (workPair.compareSvol(errDtl.sLdkc, errDtl.sCu, errDtl.sLdev))){
										workPair.iCode = ((SIErrorDetail)alErr.get(j)).ErrCode;
										break;
									}
								}
								break;
						}
						// The kept list replaces the presets, so any entry whose iCode is still -1
						// is dropped.
						if(workPair.iCode != -1)
							tmpal.add(workPair);
					}
					siData.setPresetData(tmpal);
				}
			}
		}
	}

	/**
	 *
	 * 予約モードか否かの判断
	 * @return boolean
	 */
	public boolean getNowMode(){ return siData.getNowMode(); }

	/**
	 *
	 * poolIDを指定して、その番号と一致する予約情報を削除する。
	 * 　@param ：プール番号
	 */
	public void deletePresetData_pool(int iPoolNum){
		if(14 == siData.getPresetKind()){	                                               
			ArrayList alPresetData = siData.getPresetData();
			
			// For kind 14 only, scans from the end and removes just the first match met there,
			// i.e. the last matching entry. If the list becomes empty, the presets are fully
			// deleted through siData.
			for(int i = alPresetData.size()-1; i >= 0; --i){
				RJOMrcfPairInf pairInf_o = (RJOMrcfPairInf)alPresetData.get(i);
				if(iPoolNum == pairInf_o.ipGrp){
					alPresetData.remove(i);
					break;
				}
			}
			if(0 == alPresetData.size()){
				siData.deleteAllPresetData();
			}
		}
	}
	

	/**
	 *
	 * 指定したペア情報と一致する予約情報を削除する。
	 * @param ペアインフ：比較するペア情報
	 */
	public void deletePresetData_pair(RJOMrcfPairInf pairInf_o){
		if(16 == siData.getPresetKind()){
			ArrayList alPresetData = siData.getPresetData();
			
			// Same pattern as deletePresetData_pool, but for kind 16 and matched with comparePair.
			for(int i = alPresetData.size()-1; i >= 0; --i){
				RJOMrcfPairInf tmpInf_o = (RJOMrcfPairInf)alPresetData.get(i);
				if(pairInf_o.comparePair(tmpInf_o)){
					alPresetData.remove(i);
					break;
				}
			}
			if(0 == alPresetData.size()){
				siData.deleteAllPresetData();
			}
		}
	}
	
	/**
	 *
	 * システム内の全プールの使用容量の総計を取得する。
	 * @return 使用容量：long型。負の値は0とする。
	 */
	public long getAllSysPoolUsedCapacity(){
	
		long	capacity	=	0;
		Object	poolInf		=	siData.getPoolInf();
		
		if( (null != poolInf) && (poolInf instanceof POOLgetAllPoolInfo2 )){
			POOLgetAllPoolInfo2 allPoolInf =	(POOLgetAllPoolInfo2)poolInf;
			capacity = allPoolInf.getLQSPoolCapaTotal();
			// A negative server total is clamped to 0, and a missing or differently typed pool
			// object gives 0; the three getters below treat their totals the same way.
			if(0 > capacity){
				capacity = 0;
			}
		}
		return capacity;
	}

	/**
	 *
	 * システム内の全プールの容量の総計を取得する。
	 * @return 容量：long型。負の値は0とする。
	 */
	public long getTotalSysPoolCapacity(){

		long	capacity	=	0;
		Object	poolInf		=	siData.getPoolInf();
		
		if( (null != poolInf) && (poolInf instanceof POOLgetAllPoolInfo2 )){
			POOLgetAllPoolInfo2 allPoolInf =	(POOLgetAllPoolInfo2)poolInf;
			capacity = allPoolInf.getLQSPoolSysCapa();
			if(0 > capacity){
				capacity = 0;
			}
		}
		return capacity;

	}

	/**
	 *
	 * システム内の全P-VOLの使用容量の総計を取得する。
	 * @return 使用容量：long型。負の値は0とする。
	 */
	public long getAllSysPvolUsedCapacity(){
	
		long	capacity	=	0;
		Object	poolInf		=	siData.getPoolInf();
		
		if( (null != poolInf) && (poolInf instanceof POOLgetAllPoolInfo2 )){
			POOLgetAllPoolInfo2 allPoolInf =	(POOLgetAllPoolInfo2)poolInf;
			capacity = allPoolInf.getLQSVolCapa();
			if(0 > capacity){
				capacity = 0;
			}
		}
		return capacity;
	}

	/**
	 *
	 * システム内の全P-VOLの容量の総計を取得する。
	 * @return 容量：long型。負の値は0とする。
	 */
	public long getTotalSysPvolCapacity(){

		long	capacity	=	0;
		Object	poolInf		=	siData.getPoolInf();
		
		if( (null != poolInf) && (poolInf instanceof POOLgetAllPoolInfo2 )){
			POOLgetAllPoolInfo2 allPoolInf =	(POOLgetAllPoolInfo2)poolInf;
			capacity = allPoolInf.getLQSVolSysCap();
			if(0 > capacity){
				capacity = 0;
			}
		}
		return capacity;
	}

	/**
	 *
	 * ペア情報にある二次ボリュームの使用量文字列を単位つきで返す。
	 */
	public String getSvolUsedString(RJOMrcfPairData _ps_o){
		String usedSvol = null;
	
		if(null != _ps_o){
			// Negative usage and a null conversion result both show the no-data guidance text
			// instead of a number.
			if(0 > _ps_o.lUsedPool_Svol){
				usedSvol = siData.OMR_COM_NO_DATA.getGuidance();
				putLog("QS_Dtcl", "getSvolUsedString():Invalid param data.");
			}
			else{
				usedSvol =RJComUty.ktoMSlong(_ps_o.lUsedPool_Svol);
				if(null == usedSvol){
					usedSvol = siData.OMR_COM_NO_DATA.getGuidance();
					putLog("QS_Dtcl", "getSvolUsedString():Invalid string.");
				}
			}
		}
		else{
			usedSvol = siData.OMR_COM_NO_DATA.getGuidance();
			putLog("QS_Dtcl", "getSvolUsedString():Invalid param.");
		}
		
		return usedSvol;
	}

	/**
	 *
	 * 保持しているRJOMrcfGetDataを返す。
	 * @return RJOMrcfGetData
	 */
	public RJOMrcfGetData getSiDtcl(){
		return siData;
	}
	
	/**
	 *
	 * 指定したプールIDのスナップショットリストから、
	 * 存在しないボリュームを含むペアを取り除く。
	 * @param : 再作成するプールのID	
	 */
	void remakeSnapshot(int poolId) throws RJSiException{
		
		RJQsPoolInf poolInf =	getPoolInf(poolId);
		
		if(null != poolInf){
			if(null != poolInf.alSnapshot){
				// The returned table is indexed as [cu][ldev] for both volumes of each pair.
				Robj_interface_RJiLDEVIndex[][] VolList = siData.dataSrv.getLdevIndex_Srv((short)0);
				if(null != VolList){
					RJOMrcfPairData PairData_o = null;
					// Iterates backward so that removing an entry does not shift entries not yet
					// visited.
					for(int i = poolInf.alSnapshot.size()-1; i >= 0; --i){
						PairData_o = (RJOMrcfPairData)poolInf.alSnapshot.get(i);
					
						// A pair is removed when either its ipCu/ipLdev slot or its isCu/isLdev
						// slot is null.
						if(null == VolList[PairData_o.ipCu][PairData_o.ipLdev]){
							poolInf.alSnapshot.remove(i);
						}
						else{
							if(null == VolList[PairData_o.isCu][PairData_o.isLdev]){
								poolInf.alSnapshot.remove(i);
							}
						}
					}
				}
				else{
					putLog("QS_Dtcl", "remakeSnapshot():No VOL. Pool=" + + poolId);
					// With no volume table at all, every pair of the pool is dropped.
					poolInf.alSnapshot.clear();
				}
			}
			else{
				putLog("QS_Dtcl", "remakeSnapshot():No pair info. Pool=" + poolId);
			}
		}
		else{
			putLog("QS_Dtcl", "remakeSnapshot():No pool information.Pool=" + poolId);
		}
	}
}
