package lanvivan.client.hur;

/**************************************************************************/
/** ジャーナルグループアトリビュートのセルアップデート用作業領域						<BR>
 *   																		<BR>
 */
/**************************************************************************/
public class RJHurPresetChangeJNLGrpOptionDataUpdate {
	/**遅延更新	true=更新予定, false=更新なし**/
	public boolean bDelay = false;
	
	/**データオーバーフロー監視時間更新     true=更新予定, false=更新なし*/
	public boolean bDataWatch = false;
	
	/**通信タイムアウト更新     true=更新予定, false=更新なし*/
	public boolean bTimerType = false;	
	
	/**伝送ライン監視時間更新     true=更新予定, false=更新なし*/
	public boolean bPathWatch = false;
	
	/**フォワード更新     true=更新予定, false=更新なし*/
	public boolean bForward = false;
	
	/** キャッシュ更新     true=更新予定, false=更新なし*/
	public boolean bUseOfCache = false;
	
	/** 伝送ライン監視時間更新単位     true=更新予定, false=更新なし*/
	public boolean bUnitPath = false;
	
	/**遅延設定*/
	public String delay = "";
	
	/**遅延用数値*/
	public int delayNum = 0;
	
	/**データオーバーフロー監視時間設定*/
	public int dataWatch = 0;
	
	/**通信タイムアウト設定*/
	public String timerType = "";
	
	/**伝送ライン監視時間設定*/
	public int pathWatch = 0;
	
	/**フォワード設定*/
	public String forward = "";
	
	/**キャッシュ設定*/
	public String useOfCache = "";
	
	/**伝送ライン監視時間単位設定*/
	public int unitPath = 0;
}
