/*
 * Builds the single request that tells the SVP to format a list of LDEVs, then polls the SVP for
 * progress until the job ends. setApplyList must supply a non-empty list first. getSetList reads
 * that list and sets _formatFlg, and monitorBackground then uses _formatFlg to choose between the
 * LDEV format and quick format progress queries. Both progress readers return -1 for a failed job,
 * 100 for a finished one and at most 99 while it is still running. monitorBackground maps each of
 * these to its progress display or to its returned SJctrError.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.SetLDEVFormat2;
import lanvivan.serverux.dataimpl.SetQuickFormat2;
import lanvivan.sn2.controller.com.SJctrComCVSUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetLDEVFormatProgInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrRMIgetPreQuickFormatProgInfo;
import lanvivan.sn2.controller.wizard.forcibly.com.SJctrForciblyAC;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;

/* ******************************************************************************
 * クラス名　　　：SJctrFormatLDEVAC
 * クラス説明　　：LDEVフォーマット/クイックフォーマットのACクラスです
 * 　　　　　　　　SVPにLDEVフォーマットの指示を出します。
 * 　　　　　　　　その後監視を行い、完了次第返却を行います。
 ******************************************************************************/
public class SJctrFormatLDEVAC extends SJctrForciblyAC implements SJctrCVSMacro {
	/** LDEVリスト */
	List<SJctrLDEVDetail> LDEVInfo = new ArrayList<SJctrLDEVDetail>();;
	/** QuickFormat */
	private static final String QF = "QUICK_FORMAT";
	/** WriteToCB */
	private static final String WTCB = "WRITE_TO_CTRL_BLK";

	/** 監視ループフラグ */
	private boolean _bFlg = true;
	
	private boolean _formatFlg = true;
	

	/***************************************************************************
	 * FormatLDEVACの引数あり標準コンストラクタです
	 *@param comUty 	SVPへの発行情報を持つ共通Utilityクラス
	 **************************************************************************/
	public SJctrFormatLDEVAC(SJctrComUtility comUty) {
		super();
		async = true;
	}

	/***************************************************************************
	 * LDEVリスト情報取得メソッド
	 *@param LDEVList：LDEVリスト情報
	 **************************************************************************/
	public void setApplyList(List<SJctrLDEVDetail> LDEVList) {
		// Keeps a reference to the caller's list rather than a copy, so getSetList, the create
		// methods and getLeadTime all read whatever that list holds when they run.
		LDEVInfo = LDEVList;
	}

	/***************************************************************************
	 * 設定情報リスト作成メソッドです
	 *@return SVPへの設定情報リスト
	 **************************************************************************/
	public ArrayList<?> getSetList() {
		ArrayList<Object> applyList = new ArrayList<Object>();
		
		//1個目のリソースから処理を分岐する
		SJctrLDEVDetail detail = LDEVInfo.get(0);
		// Only the first entry's format key chooses the request type for the whole list.
		// QUICK_FORMAT also clears _formatFlg, so monitorBackground will poll quick format
		// progress instead of LDEV format progress.
		if (detail.getFormatKey().equals(QF)){
			List<SetQuickFormat2> lqf = new ArrayList<SetQuickFormat2>(LDEVInfo.size());
			_formatFlg = false;
			applyList.add(createQuickFormat());
		}else if (detail.getFormatKey().equals(WTCB)){
			List<SetLDEVFormat2> ldev = new ArrayList<SetLDEVFormat2>(LDEVInfo.size());
			// WRITE_TO_CTRL_BLK is sent as instruction 2, and any other key reaches the else
			// branch with instruction 0.
			applyList.add(createLDEVFormat(2));
		}else{
			List<SetLDEVFormat2> ldev = new ArrayList<SetLDEVFormat2>(LDEVInfo.size());
			applyList.add(createLDEVFormat(0));
		}
		// Each branch adds exactly one request object, so the returned list always holds one
		// element that covers every LDEV.
		return applyList;
	}

	/***************************************************************************
	 * LDEVフォーマットSet情報作成メソッド
	 *@return LDEVフォーマットリスト
	 **************************************************************************/
	private SetLDEVFormat2 createLDEVFormat(int flg){
		SetLDEVFormat2 formatList = new SetLDEVFormat2();
		// flg is passed through unchanged as the instruction value, which getSetList supplies as 2
		// or 0.
		formatList.setIInstruct(flg);
		RJiLDEVIndex[] wkLDEVIndex = new RJiLDEVIndex[LDEVInfo.size()];
		for(int i = 0; i < LDEVInfo.size(); i++) {
			SJctrLDEVDetail ldevlist = LDEVInfo.get(i);
			wkLDEVIndex[i] = new RJiLDEVIndex();
			// Position i of the index array matches position i of LDEVInfo, built from that
			// entry's getSLdkc, getSCu and getSLdev values.
			wkLDEVIndex[i].setLDEVIndex(ldevlist.getSLdkc(),ldevlist.getSCu(),ldevlist.getSLdev());
		}
		formatList.setObjLDEVIndex(wkLDEVIndex);
		// The safety check option is taken from the inherited forcibly setting, so the same list
		// produces different requests depending on that setting.
		formatList.setSafetyCheckOption(this.getForciblyInt());
		return formatList;
	}
	
	/***************************************************************************
	 * QuickFormatSet情報作成メソッド
	 *@return QuickFormatリスト
	 **************************************************************************/
	private SetQuickFormat2 createQuickFormat(){
		// Builds the same index array as createLDEVFormat, but the quick format request carries no
		// instruction value.
		SetQuickFormat2 QFList = new SetQuickFormat2();
		RJiLDEVIndex[] wkLDEVIndex = new RJiLDEVIndex[LDEVInfo.size()];
		for(int i = 0; i < LDEVInfo.size(); i++) {
			SJctrLDEVDetail ldevlist = LDEVInfo.get(i);
			wkLDEVIndex[i] = new RJiLDEVIndex();
			wkLDEVIndex[i].setLDEVIndex(ldevlist.getSLdkc(),ldevlist.getSCu(),ldevlist.getSLdev());
		}
		QFList.setObjLDEVIndex(wkLDEVIndex);
		QFList.setSafetyCheckOption(this.getForciblyInt());
		return QFList;
	}

	
	/*******************************************************************************
	 * SVPへの監視メソッド
	 *@return 　SJctrError
	 *******************************************************************************/
	public SJctrError monitorBackground() {
		// This result is returned when the job reaches 100, or when an interrupted sleep ends the
		// loop before any error result has been set.
		SJctrError rtn = new SJctrError(200, 22, 0);
		boolean loop = true;
		while(loop){	
			// 5秒後に再処理を行う
			try {
				// Waits before every query, so the first progress check happens five seconds after
				// monitoring starts.
				Thread.sleep(5000);
			} catch(Exception ex) {
				// 待機が中断された場合は今回の確認を最後に監視を終了する
				loop = false;
			}

			try {
				// A paused monitor ends polling at once with a separate result (code -1) and sends
				// no progress query.
				if(isPauseMonitor() == false) {
					if (_formatFlg) {
						// LDEVFormat進捗監視
						int iFromatProg = getFormatData();
						// エラーの場合ループから抜ける
						if (iFromatProg == -1) {
							// A return of -1 means the format flag showed the job had stopped with
							// a nonzero error code.
							rtn = new SJctrError(30, 22, 105194);
							loop = false;
							_bFlg = false;
							// 進捗値が100の場合ループから抜ける
						}else if (iFromatProg == 100){
							loop = false;
							_bFlg = false;
							setProgress(iFromatProg);
						}else{
							setProgress(iFromatProg);
						}
					}else{
						// QuickFormat進捗監視
						int iProg = getQuickFormatData();
						if (iProg == -1) {
							rtn = new SJctrError(30, 22, 105195);
							loop = false;
							_bFlg = false;
							// 進捗値が100の場合ループから抜ける
						}else if (iProg == 100){
							loop = false;
							_bFlg = false;
							setProgress(iProg);
						}else{
							setProgress(iProg);
						}
					}
				} else {
					rtn = new SJctrError(200, 22, -1);
					loop = false;
				}
			} catch(SJmoException ex) {
				//Svpと接続できない場合にエラー
				if (!SJctrComUtility.checkSVPException(ex)) {
					loop = false;
					throw ex;
				}
			}
		}	
		return rtn;
	}

	/*******************************************************************************
	 * LDEVフォーマット進捗監視処理メソッド
	 *@return iProg フォーマット進捗率
	 *******************************************************************************/
	private int getFormatData(){
		
		// The result stays -1 only when the flag is not 1 and the error code is nonzero.
		int rtn = -1;
		//Getﾃﾞｰﾀ一括処理
		ArrayList listDirect = new ArrayList();
		// Get対象をフォーマット進捗情報に設定
		SJmoGetKind_IF kind = new SJctrRMIgetLDEVFormatProgInfo();
		// 範囲指定は無しを設定
		SJmoGetRange_IF range = null;
		// 検索条件は無しを設定
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);
		
		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		// A single request is sent, so result list 0 holds the single progress object, and it is
		// read at index 0 with no size check.
		List<List<?>> getList = agent.getDataInf(listDirect);
		List<?> throughRmiList = getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData)throughRmiList.get(0);
		Robj_interface_CVSgetLDEVFormatProgInfo FormatProg = (Robj_interface_CVSgetLDEVFormatProgInfo)throughRmi.getObjRmi();
		//進捗状態を取得する
		int wkFormatFlg = FormatProg.getNFormatFlag();
			// While the flag is 1, the reported progress is returned, but 100 is lowered to 99.
			// For example, a reported 100 with the flag still at 1 yields 99, so only a finished
			// state makes monitorBackground stop with success.
			if (wkFormatFlg == 1){
				//フォーマット中の場合は、進捗率を取得する
				rtn = FormatProg.getNProg();
				if (rtn == 100){
					rtn = 99;
				}
			}else{
				// Any flag other than 1 is treated as finished, and it counts as success (100)
				// only when the error code is 0.
				if (FormatProg.getNErrCode() == 0){
					rtn = 100;
				}
			}
		return rtn;
	}
	
	/*******************************************************************************
	 * LDEVQuickフォーマット進捗監視処理メソッド
	 *@return iProg QuickFormat進捗率
	 *******************************************************************************/
	private int getQuickFormatData(){
		
		int rtn = -1;
		//Getﾃﾞｰﾀ一括処理
		ArrayList listDirect = new ArrayList();
		// Get対象をQuickFormat進捗情報に設定
		SJmoGetKind_IF kind = new SJctrRMIgetPreQuickFormatProgInfo();
		// 範囲指定は無しを設定
		SJmoGetRange_IF range = null;
		// 検索条件は無しを設定
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		listDirect.add(direct);
		
		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		List<List<?>> getList = agent.getDataInf(listDirect);
		List<?> throughRmiList = getList.get(0);
		SJmoThroughRmiData throughRmi = (SJmoThroughRmiData)throughRmiList.get(0);
		Robj_interface_CVSgetPreQuickFormatProgInfo FormatProg = (Robj_interface_CVSgetPreQuickFormatProgInfo)throughRmi.getObjRmi();
		//進捗状態を取得する
		int wkFormatFlg = FormatProg.getIQFormatFlag();
		// Unlike getFormatData, no error code is read here. Flag 1 returns the progress capped at
		// 99, flag 2 leaves the result at -1, and any other flag returns 100.
		if (wkFormatFlg == 1){
			//フォーマット中の場合は、進捗率を取得する
			rtn = FormatProg.getIProg();
			if (rtn == 100){
				rtn = 99;
			}
		}else{
			if (wkFormatFlg != 2){
				rtn = 100;
			}
		}
		
		return rtn;
	}
	
	/*******************************************************************************
	 * 監視停止処理メソッド
	 *@return なし
	 *******************************************************************************/
	public void stopMonitor() {
		_bFlg = false;
	}

	/*******************************************************************
	 * リードタイム取得メソッド
	 *******************************************************************/
	public int getLeadTime() {
		// The lead time is computed from the whole current LDEV list by the shared CVS utility.
		return SJctrComCVSUtility.getFormatLeadTime(LDEVInfo);
	}
}
