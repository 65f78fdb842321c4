/*
 * Holds the editable option values of one journal group, seeded from an RJiHURget1JNLG snapshot
 * and sent back as a HURchange1JNLGrpOption. Most options are kept twice, as an int code and as
 * guide text for display. The convert methods keep each pair in step by matching the text against
 * guide entries. convertRMI rebuilds the timer kind and the delay flag from their display strings
 * before copying values out, so edits to those strings take effect. The mirror checks scan the
 * snapshot's mirror list and return on the first mirror that matches.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.serverux.dataimpl.HURchange1JNLGrpOption;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

public class RJHurPresetChangeJNLGrpOptionData extends RJHurAbsPresetData 
										implements RJHurMacro
{
	private RJHurDataControl hurDC;
	private RJHurGuide guid = null;
	/** JNLグループ生データ				*/
	protected RJiHURget1JNLG rmi1JNLGrp = null;
	
	/**
	 * JNLグループのオプション情報
	 * @param hurDc データコントロール
	 * @param rmiJnlg JNLG1情報
	 * @param hg ガイド
	 */
	public RJHurPresetChangeJNLGrpOptionData(RJHurDataControl hurDc, RJiHURget1JNLG rmiJnlg, RJHurGuide hg )
	{
		// guid must be set before presetDataInit runs, because it reads guide text for the delay,
		// cache and forward strings.
		hurDC = hurDc;
		guid = hg;
		rmi1JNLGrp = rmiJnlg;
		presetDataInit(rmiJnlg);
	}

	/**
	 * Constructor
	 */
	 public RJHurPresetChangeJNLGrpOptionData(){}
	
	/** 遅延								<br>
	 * "あり","なし"を文字列で保持する
	*/
	public String delay = "";
	/** 遅延数値							<br>
	 * あり：0<br>
	 * なし：1
	 */
	public int delayNum = 0;
	
	/** 通信タイムアウト					<br>
	 * 0:システム 1:ローカル 2:なし
	 */
	public int timerKind;
	/** 通信タイムアウト					<br>
	 * 表示用の文字列をここで保持する。
	 */
	public String strTimerType = "";	
	
	/** 伝送ライン監視時間					*/
	public int pathWatch = 0;
	/** 伝送ライン監視時間 単位				*/
	public int unitPathWatch = 0;
	
	/** フォワード							<br>
	 * 数値    0:無し  1:有り<br>
	 * 文字列になっているものは一覧表示用。<br>
	 * CHAMに送るときは int に格納されている値を送る。
	 */
	public int forward = 0;
	/**
	 * Holds the display text for forward, set by convertForwardStringToInt and forwardInitialize.
	 */
	public String strForward = "";
	
	/** キャッシュ
	 * 数値   0:使わない　1:使う<br>
	 * 文字列になっているものは一覧表示用。<br>
	 * CHAMに送るときは int に格納されている値を送る。
	 */
	public int useOfCache = 0;
	
	/** キャッシュ
	 * 文字列になっているものは一覧表示用。
	 */
	public String strUseOfCache = "";
	
	/** ミラーステータス */
	public int mirStatus = 0;
	
	/**
	 * Shown in the table's status column, which sets an icon only when this text is not empty.
	 */
	public String strMirStatus = "";
	
	/** JNLG1 出力用変数 */
	public int dataWatch;
	/**
	 * Copied from the snapshot by presetDataInit and sent unchanged by convertRMI, as share on the
	 * next line is.
	 */
	public int extent;
	public int share;
	
	private ArrayList mJnlVols;
	
	/**
	 * JNLグループオプションのRMI作成
	 */
	public Object convertRMI() 
	{
		HURchange1JNLGrpOption rmiSetAtr = new HURchange1JNLGrpOption();
		rmiSetAtr.jnlg = rmi1JNLGrp.jnlGrpNumber;
		rmiSetAtr.ldkc = rmi1JNLGrp.ldkc;
		// Re-reads timerKind from the edited text; a string that matches no guide entry keeps the
		// previous timerKind.
		this.convertTimerStringToInt(strTimerType);	// 文字列からタイマー種別を再設定
		rmiSetAtr.timerKind = timerKind;
		rmiSetAtr.share = share;
		rmiSetAtr.extent = extent;
		rmiSetAtr.dataOverflowWatch = dataWatch;
		// 遅延
		if( delay.equals(guid.text("JNLOP_Yes")) ) rmiSetAtr.ioDelay = 0;
		else										 	 rmiSetAtr.ioDelay = 1;
		// The delay branch above sends 0 only when the text equals the JNLOP_Yes guide text, and 1
		// for any other text; the cache option is sent as its int code.
		rmiSetAtr.actionMode = useOfCache; // キャッシュ数値
		return rmiSetAtr;
	}
	
	/**
	 * Returns the snapshot itself, from which the table reads the LDKC, group number, site and
	 * multi fields.
	 */
	public Object getRMIData(){
		return rmi1JNLGrp;
	}
	
	/**
	 * 文字列からタイマータイプ（数値）に変換する
	 * @param strTimerType タイマータイプ：文字列
	 */
	public void convertTimerStringToInt(String strTimerType)
	{
		// The parameter hides the field; afterwards convertTimerIntToString rewrites the field
		// from timerKind, so an unmatched string is replaced by the text of the previous kind,
		// e.g. kind 1 yields the TimerType_Local text.
		if( strTimerType.equals(guid.text("TimerType_System")))			this.timerKind = 0;
		else if( strTimerType.equals(guid.text("TimerType_Local")))		this.timerKind = 1;
		else if( strTimerType.equals(guid.text("TimerType_None")))		this.timerKind = 2;
		this.convertTimerIntToString();
	}
	
	/**
	 * フォワードを数値に変換する
	 * @param strForward フォワード文字列
	 */
	public void convertForwardStringToInt(String strForward)
	{
		if( strForward.equals(guid.text("JNLOP_No")))		this.forward = 0;
		else if( strForward.equals(guid.text("JNLOP_Yes")) ) this.forward = 1;
		// The text is stored even when it matches neither entry, and forward then keeps its
		// previous value.
		this.strForward = strForward;
	}
	
	/**
	 * キャッシュ数値変換
	 * @param strUseOfCache
	 */
	public void convertUseStringToInt(String strUseOfCache)
	{
		if( strUseOfCache.equals(guid.text("JNLOP_NotUse"))) 		useOfCache = 0;
		else if( strUseOfCache.equals(guid.text("JNLOP_Use")) ) 	useOfCache = 1;
		// Follows the same rule: unmatched text is kept while useOfCache stays unchanged.
		this.strUseOfCache = strUseOfCache;
	}
	 
	 public void forwardInitialize(int attribute, int forward)
	 {
		 // Statuses 16, 1024 and 256 take the given forward value and leave strForward as it is;
		 // otherwise forward resets to 0 with the JNLOP_No text, unless attribute is 2, which
		 // changes nothing. During construction mirStatus is still 0, so only the attribute branch
		 // can apply.
		 if (mirStatus == 16 ||
				mirStatus == 1024 ||
				mirStatus == 256) {
			 this.forward = forward;
		} else if (attribute != 2) {
			strForward = guid.text("JNLOP_No");
			this.forward = 0;
		}
	 }
	
	/**
  	 * 数値からキャッシュタイプに変換する
  	 * @param uC 数値
  	 */
 	private void convertUseIntToString(int uC)
 	{
 		// Codes other than 0 and 1 are stored with a console message, and strUseOfCache keeps its
 		// earlier text, which is empty at construction.
 		switch ( uC ){
	 	case 0:
	 		strUseOfCache = guid.text("JNLOP_NotUse");
	 		useOfCache = uC;
	 		break;
	 	case 1:
	 		strUseOfCache = guid.text("JNLOP_Use");
	 		useOfCache = uC;
	 		break;
	 	default:
	 		System.out.println("[HUR] PresetChangeJNLGrpOptionData Illegal use!!");
	 		useOfCache = uC;
	 		break;
 		}
	}
 	
 	/**
 	 * JNLアトリビュートを取得する
 	 * @return ジャーナルグループのアトリビュート
 	 */
 	public int getAttr(){
 		int iAttr = -1;
 		// Returns -1 whenever the snapshot's validity is 0, whatever the attribute is.
 		if( rmi1JNLGrp.validity != 0 ){
 			iAttr = rmi1JNLGrp.attribute;
 		}
 		return iAttr;
 	}
 	
 	/**
 	 * MJNLが運用中かどうかを判定
 	 * @return true = ONLINE, false = Not ONLINE
 	 */
 	public boolean isStatusActive()
 	{
 		boolean bRet = false;
 		RJiHURgetJNLG1Mirror rMi = null;
 		int iMir=0;
 		// Returns true on the first mirror with status 16; an empty mirror list gives false.
 		while( iMir<rmi1JNLGrp.mirrors.size() )
 		{
 			rMi = (RJiHURgetJNLG1Mirror)rmi1JNLGrp.mirrors.get(iMir);
 			if( rMi.status == 16 ){
 				bRet = true;
 				break;
 			}
 			iMir++;
 		}
 		return bRet;
 	}
	
 	/**
 	 * MJNLが差分(RJNL作成可)かを判定する
 	 * @return true = 差分状態, false = 非差分状態
 	 */
 	public boolean isMJNLStatusDelta(boolean blmtCPYdeltaAsTrgError)
 	{
 		boolean bRet = false;
 		RJiHURgetJNLG1Mirror rMi = null;
 		int iMir=0;
 		while( iMir<rmi1JNLGrp.mirrors.size() )
 		{
 			rMi = (RJiHURgetJNLG1Mirror)rmi1JNLGrp.mirrors.get(iMir);
 			// Only attribute 1 can return true: delta 1 or 3 always does, and delta 2 does when
 			// the flag is false.
 			if( rmi1JNLGrp.attribute == 1 ){
				if( rMi.delta == 1 ||
					rMi.delta == 3 ){
					bRet = true;
					break;
				}else if( bRet == false ){
					// 差分状態が2でフラグオフならばRJNL作成実行できるようリターン
					if( !blmtCPYdeltaAsTrgError && rMi.delta == 2 ){
						bRet = true;
						break;
					}
				}
			}
 			iMir++;
 		}
 		return bRet;
 	}
 	
 	/**
 	 * RJNLが差分(RJNL作成可)かを判定する
 	 * @return true = 差分状態, false = 非差分状態
 	 */
 	public boolean isRJNLStatusDelta(){
 		boolean bRet = false;
 		RJiHURgetJNLG1Mirror rMi = null;
 		int iMir=0;
 		while( iMir<rmi1JNLGrp.mirrors.size() )
 		{
 			rMi = (RJiHURgetJNLG1Mirror)rmi1JNLGrp.mirrors.get(iMir);
 			// Returns true only for attribute 2 when any mirror has delta 1.
 			if( rmi1JNLGrp.attribute == 2 && rMi.delta == 1 ){
 				bRet = true;
 				break;
 			}
 			iMir++;
 		}
 		return bRet;
 	}
 	
 	/**
 	 * JNLGIのLDKCを取得する
 	 * @return ジャーナルグループのLDKC
 	 */
 	public int getLDKC(){
 		return rmi1JNLGrp.ldkc;
 	}
 	
 	/**
 	 * JNLGIのJNLNo.を取得する
 	 * @return ジャーナルグループのJNLG
 	 */
 	public int getJnlg(){
 		return rmi1JNLGrp.jnlGrpNumber;
 	}
 	
 	/**
 	 * JNLGIのJNLNo.+LDKCを文字列型に格納し、取得する
 	 * @return ジャーナルグループのJNLG+LDKC
 	 */
 	public String getJnlgString(){
 		String strJnlg;
 		// Formats the group number in three digits followed by the LDKC in two within parentheses,
 		// matching the table's group column.
 		strJnlg = RJComUty.itoh(rmi1JNLGrp.jnlGrpNumber, 3);
 		strJnlg += "(";
 		strJnlg += RJComUty.itoh(rmi1JNLGrp.ldkc, 2);
 		strJnlg += ")";
 		return strJnlg;
 	}
 	
 	/**
 	 * キャッシュ・タイムアウトなど
 	 * 各プリセットデータの初期化
 	 */
 	private void presetDataInit(RJiHURget1JNLG rmiJnlg)
 	{
 	 // Numeric options are copied as they are, and the snapshot's attribute later feeds
 	 // forwardInitialize with a forward of 0.
 	 timerKind	= rmiJnlg.timerKind; 			// タイムアウト	 数値
 	 share	= rmiJnlg.share; 				// 回線速度		 数値
 	 extent	= rmiJnlg.extent; 				// 差分の変換送受信 数値
 	 dataWatch	= rmiJnlg.dataOverflowWatch;	// データオーバーフロー監視時間
 		
 	// An ioDelay of 0 gives the JNLOP_Yes text and any other value the JNLOP_No text, while
 	// delayNum keeps the raw value, so ioDelay 1 gives JNLOP_No and 1.
 	if(rmiJnlg.ioDelay == 0)	this.delay = guid.text("JNLOP_Yes");
 	else 				this.delay = guid.text("JNLOP_No");
 	delayNum = rmiJnlg.ioDelay;
 	
 	this.convertUseIntToString(rmiJnlg.actionMode);	// キャッシュ文字列
 	
 	this.forwardInitialize(rmiJnlg.attribute,0);
 	}
 		
 	/**
 	 * タイマー数値からタイマー文字列への変換
 	 */
 	private void convertTimerIntToString()
 	{
 		switch( timerKind )
 		{
 		case 0: this.strTimerType = guid.text("TimerType_System"); break;
 		case 1: this.strTimerType = guid.text("TimerType_Local"); break;
 		// Any kind other than 0 or 1 shows the TimerType_None text.
 		default: this.strTimerType = guid.text("TimerType_None");
 		}
 	}

 	/**
 	 * 渡されたrJnlg1の中にあるRmiMirror1群から
 	 * 運用種別判定に必要なMirror1を取りだす。
 	 * @param rJnlg1 判定され運用種別の入っているJNLGrp1
 	 */
 	private RJiHURgetJNLG1Mirror getRmiMirror(RJiHURget1JNLG rJnlg1)
 	{
 		RJiHURgetJNLG1Mirror rMir = null;
 		RJiHURgetJNLG1Mirror rMirTmp = null;
 		boolean bRet = false;
		int iMirStatus ;
 		for( RJiHURgetJNLG1Mirror rJMir:(ArrayList<RJiHURgetJNLG1Mirror>)rJnlg1.mirrors ){
			// Returns the first mirror whose checked status is not 256, 512 or 1024, so statuses
			// 256 then 0 return the second mirror. When every mirror has one of those statuses the
			// last mirror is returned, and an empty list gives null.
			iMirStatus = hurDC.checkDeltaMirror(rJMir.status, rJMir.delta);
			
			// 状態変化中・エラーステータスの場合
			if( iMirStatus == 256 ||
				iMirStatus == 512 ||
				iMirStatus == 1024
			){
				rMir = rJMir;
			}else{
				rMirTmp = rJMir;
				bRet = true;
				break;
			}
		}
 		if( bRet == true ){
 			rMir = rMirTmp;
		}
 		return rMir;
 	}
}
