/*
 * Shared constants for the XRC screen, available unqualified to classes that implement this
 * interface, such as RJXrcDataCtrl: the guidance key, message and function codes, dialog button
 * selectors, option error bits, throughput thresholds and data flag values. The ERR_ option bits
 * are powers of two, so chkOption can OR several of them into one result.
 */
package lanvivan.client.xrc;

/**
 *  RAIDManagerのパラメータをもつ
 * インターフェースです。<br>
 * このインターフェースを多重継承しているクラスは、
 * RAIDManagerの共通パラメータ定数を操ることができる。<br>
 */
public interface RJXrcMacro {

	/**ガイドキー*/
	public static final String GUIDE_KEY ="XRC";
	
	/**サーバ系エラ-フンクションコード*/
    public static final int MSG_FUNC_ID_SRV					= 6805;

	/**
	 * Function code used by the two-argument showMessage and by the failure list that apply
	 * builds.
	 */
	public static final int MSG_FUNC_ID						= 6810;
	public static final int MSG_ERR_INTERNAL				= 7440;
    public static final int MSG_APPLY  					= 9102;					//設定する	
    //RJMainPnl 処理関連メッセージ
    public static final int MSG_CANCEL					= 9101;					//取り消す	
    public static final int MSG_DELETE                  = 9111;               //削除する
    /**
     * Also used as ERR_APPLY_NODATA, the value setApplyData returns when there are no pending
     * edits.
     */
    public static final int MSG_ERR_NODATA				= 5122;					//データがない	
    public static final int MSG_CHK_MODE  	= 9106;					//状態を切り替えます。	
    public static final int MSG_CHK_CHG				= 9107;					//情報が更新または変更されました。実行ボタンをクリックします。
	public static final int MSG_CONFIRM_SETALL= 59046;					//前回行った同じ設定値を一括で設定します。
	public static final int MSG_ERR_BLOCK_COMP= 55212;					//ブロッケジ完了待ちエラー
	public static final int MSG_APPLY_RE = 59047;					//再度、設定しますか？
	public static final int MSG_OPT_INFL = 55213;					//Optionの設定タイマ値の設定確認
	public static final int MSG_OPT_SCP  = 55214;					//Optionのスループット閾値の設定確認
	public static final int MSG_OPT_INFLSCP= 55222;					//Option の設定タイマ値とスループット閾値の設定確認
	public static final int MSG_OPT_TIMER= 55219;					//Optionの設定タイマ値の設定確認
 
    /**
     * Selectors for showMessage: each one picks a set of button labels, and any other value falls
     * back to OK.
     */
    public static final int BTN_OK = 0;
    public static final int BTN_OKCANCEL = 1;
    public static final int BTN_YESNO = 2;

    /**セットエラーなし*/
	public static final int ERR_NOERROR   =   0;
	//セットエラーコード(内部＞＞表示仕様変換用)
    /**セットなし*/
    public static final int ERR_APPLY_NODATA = MSG_ERR_NODATA;
	/**インフレーションエラー*/
	public static final int ERR_THD		  =   1;	
	/**スリープエラー*/
	public static final int ERR_SLEEP	  =   2;	
	/**サスペンドエラー*/
	public static final int ERR_SUSPEND	  =   4;	
	/**ブロッキングエラー*/
	public static final int ERR_DNTBLK	  =   8;	

	public static final int CLIENT_SVP	  =   0x63;	

    /**
     * スループットの閾値制御<br>
     * 30%, 40%, 50%, 60%, 70%を表示<br>
     * 
     */
    static final int THRESHOLD_SCP[] = { 30, 40, 50, 60, 70};

    /**スループット閾値デフォルト値*/
    static final int TH_SCP_DEFIDX = 2;
   

    /**データ有効*/
    static final int DATA_ENABLE = 1;
    /**データ無効*/
    static final int DATA_DISABLE = 0;

    /**Channel Level閾値データ*/
    static final int DATA_10MS = 10;
    /**Channel Level閾値データ*/
    static final int DATA_100MS = 100;

    /**エラーのときの文字列*/
    static final String ERR_STR = "---";

    /**エラーか否か*/
    static final int ERR_DATA = -1;
    
    /**管理SLPR*/
    static final int PR_ADMIN_SLPR = 0xFFFF;
    
    /**
     * The only SLPR number that setApplyData places in the data it sends.
     */
    static final int SLPR_NUM_0	 = 0x0;

}
