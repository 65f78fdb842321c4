package lanvivan.client.horc;

import javax.swing.JComboBox;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataRmcpUsageState;

/**
 * <p>タイトル: 使用率監視編集・操作</p>
 *
 * <p>説明: 使用率監視機能画面の設定色々を保持するクラスです。<br>
 * また、入力エラーチェックもしています。</p>
 */
public class RJUsgEditData
	implements RJUsgMacro {
	//使用率監視状態
	/** コマンド 使用率監視状態未設定*/
	public static final int RJRCCMD_USGSTS_NOTSET = -1;
	/** コマンド 使用率監視状態停止*/
	public static final int RJRCCMD_USGSTS_STOP = 0;
	/** コマンド 使用率監視状態起動*/
	public static final int RJRCCMD_USGSTS_RUN = 1;
	//状態表示
	/** 表示用 使用率監視状態未設定*/
	public static final int RJRCEDIT_USGSTS_NOTSET = -1;
	/** 表示用 使用率監視状態停止*/
	public static final int RJRCEDIT_USGSTS_STOP = 0;
	/** 表示用 使用率監視状態起動*/
	public static final int RJRCEDIT_USGSTS_RUN = 1;
	/** ステータスの説明テキスト */
	public static String RJRCEDIT_STSTXT_NOTSET;
	//操作用
	/** コマンド コントローラ動作状態未設定*/
	public static final int RJRCCMD_USGOPE_NOTSET = -1;
	/** コマンド コントローラ動作状態停止*/
	public static final int RJRCCMD_USGOPE_STOP = 0;
	/** コマンド コントローラ動作状態起動*/
	public static final int RJRCCMD_USGOPE_RUN = 1;
	//操作表示
	/** 表示用 コントローラ動作状態未設定*/
	public static final int RJRCEDIT_USGOPE_NOTSET = -1;
	/** 表示用 コントローラ動作状態停止*/
	public static final int RJRCEDIT_USGOPE_STOP = 0;
	/** 表示用 コントローラ動作状態起動*/
	public static final int RJRCEDIT_USGOPE_RUN = 1;
	//操作プルダウン
	/** 表示用 いずれでもない場合*/
	public static String RJRCEDIT_OPECOMBO_NOTSET = "";
	/** 操作プルダウンの表示*/
	public static String RJRCEDIT_OPECOMBO_STRING[] = new String[2];

	//動作間隔
	/** コマンド  動作間隔未設定*/
	public static final int RJRCCMD_USGRATE_NOTSET = -1;
	/** 表示用 動作間隔未設定*/
	public static final int RJRCEDIT_USGRATE_NOTSET = -1;
	/** コマンド  動作間隔最小値*/
	public static final int RJRCEDIT_USGRATE_MIN = 1;
	/** コマンド  動作間隔最大値*/
	public static final int RJRCEDIT_USGRATE_MAX = 15;
	/** コマンド  動作間隔初期値*/
	public static final int RJRCEDIT_USGRATE_DEF = 1;
	/** 表示用 動作間隔表示プルダウン*/
	public static final String RJRCEDIT_RATECOMBO_STRING[] = { "1", "2", "3", "4","5" , "6" , "7" , "8" , "9" , "10" , "11" , "12" , "13" , "14" , "15" };

	/** テキストの編集可能時最初に表示されている文字と同じであれば入力対象とみなさないための備え*/
	public static final String RJRCEDIT_DONTCARE = "";

	/** 適用ボタンを不活化している状態 */
	public static final int RJ_APPLY_OFF = 0;
	/** 適用ボタンを活性化している状態 */
	public static final int RJ_APPLY_ON  = 1;
	/** 有効にする項目を変更しなかった状態 */
	public static final int RJ_MODIFY_OFF = 0;
	/** 有効にする項目を変更した状態 */
	public static final int RJ_MODIFY_ON  = 1;
	/** 共通ログ用*/
	public static String logApp;

	//モニタ状態
	int Status;
	//コントローラ操作状態
	int Operation;
	//動作間隔
	int Rate;
	//オプション
	int Option;
	//ユーザID
	String UserId;

	//入力状態チェック用
	/** 変更可能な適用ボタンの状態を表します */
	int ApplyFilter;
	/** 変更可能なテキストフィールドへの入力状態を表します */
	int ModifyFilter;

	RJDataControl dc;
	RJRmcpGuide RJHorcGuide;

	/**
	 * コンストラクタ
	 * @param RJRCDATAControl RJRCDATAControl
	 * @param Type int
	 */
	public RJUsgEditData( RJRmcpDataControl RJRCDATAControl, int Type) {
		this.dc = RJRCDATAControl.getDataControl();
		this.RJHorcGuide = RJRCDATAControl.getRmcpGuide();
		initData(Type);
	}

	/**
	 * ステータス、操作、各コンボの定義に対してラベル名を設定します
	 * @param Type int
	 */
	public void initData(int Type) {
		// These labels are static, so each new instance overwrites the strings shared by every
		// instance.
		RJRCEDIT_STSTXT_NOTSET = this.RJHorcGuide.UsgCmnNot.getGuidance();
		RJRCEDIT_OPECOMBO_STRING[0] = this.RJHorcGuide.UsgOpeStop.getGuidance();
		RJRCEDIT_OPECOMBO_STRING[1] = this.RJHorcGuide.UsgOpeRun.getGuidance();

		//タイプ別にlogApp設定
		if( Type == 1) {
			logApp = "[HRC]";
		} 
		else if( Type == 2) {
			logApp = "[HODM]";
		}
		else {
			logApp = "[HORC]";
		}

	}

	/**
	 * データをセットします
	 */
	public void setData(){
	
	}




	/**
	 * 操作欄のテキストが動作開始(RJRCCMD_USGOPE_RUN)に対応する場合trueを返します
	 * @param Ope 動作実行又は停止
	 * @return boolean TRUE:動作開始 FALSE:それ以外
	 */
	public boolean getOperationKind(String Ope) {
		boolean result = false;
		if(convertOpeToCmd(Ope) == RJRCCMD_USGOPE_RUN) {
			result = true;
		}
		return result;
	}
	
	/**
	 * 操作欄の動作実行又は停止テキストから、コマンドを返します
	 * @param Ope String 動作実行又は停止
	 * @return int コマンド値
	 */
	public int convertOpeToCmd(String Ope) {
		int result = RJRCCMD_USGOPE_NOTSET;
		for(int i=0; i<RJRCEDIT_OPECOMBO_STRING.length; i++) {
			// Throws NullPointerException for null text. Text matching neither label gives NOTSET,
			// and the matched index is the combo position, 0 for stop and 1 for run.
			if( Ope.compareTo(RJRCEDIT_OPECOMBO_STRING[i]) == 0){
				result = convertOpeToCmd0(i);
				break;
			}
		}
		return result;
	}

	/**
	 * 操作欄の動作実行又は停止インデックスから、コマンドを返します
	 * @param Ope int 動作実行又は停止インデックス値
	 * @return int コマンド値
	 */
	public int convertOpeToCmd0(int Ope) {
		int result = RJRCCMD_USGOPE_NOTSET;
		switch ( Ope ) {
			case RJRCEDIT_USGOPE_STOP:
				result = RJRCCMD_USGOPE_STOP;
				break;
			case RJRCEDIT_USGOPE_RUN:
				result = RJRCCMD_USGOPE_RUN;
				break;
		}

		return result;
	}

	/**
	 * 操作欄の動作実行又は停止コマンドからプルダウンのインデックスを返します　
	 * @param Ope 動作実行又は停止コマンド
	 * @return int
	 */
	public int convertOpeFromCmd(int Ope) {
		int result = RJRCEDIT_USGOPE_NOTSET;
		switch ( Ope ) {
			case RJRCCMD_USGOPE_STOP:
				result = RJRCEDIT_USGOPE_STOP;
				break;
			case RJRCCMD_USGOPE_RUN:
				result = RJRCEDIT_USGOPE_RUN;
				break;
		}
		return result;
	}

	/**
	 * ステータス欄の動作中／停止中のコマンドからプルダウンのインデックスを返します　
	 * @param Sts 状態コマンド
	 * @return int
	 */
	public int convertStsFromCmd( int Sts ) {
		int result = RJRCEDIT_USGSTS_NOTSET;
		switch ( Sts ) {
			case RJRCCMD_USGSTS_STOP:
				result = RJRCEDIT_USGSTS_STOP;
				break;
			case RJRCCMD_USGSTS_RUN:
				result = RJRCEDIT_USGSTS_RUN;
				break;
		}
		return result;
	}

	/**
	 * 動作間隔欄のテキストからコマンドを返します　
	 * @param sRate 動作間隔欄のテキスト文字列
	 * @return int
	 */
	public int convertRateToCmd( String sRate ) {
		int result = RJRCCMD_USGRATE_NOTSET;
		try {
			// Empty text counts as not entered and returns NOTSET without parsing or logging.
			if ( sRate.compareTo( RJRCEDIT_DONTCARE ) != 0 ) {
				// テキストを整数値に
				int intRate = Integer.parseInt( sRate );
				result = convertRateToCmd0(intRate);
			}
		}
		catch(Exception ex) {
			RJCom.putLog(this.dc, logApp, "convRateToCmd",
			  "Exception" + ex.getMessage(), 0);
		}
		return result;
	}

	/**
	 * 動作間隔欄の値のコマンドを返します　
	 * @param nRate 動作間隔欄の値
	 * @return int
	 */
	public int convertRateToCmd0(int nRate) {
		int result = RJRCCMD_USGRATE_NOTSET;
		// Only 1 to 15 pass; 0, 16 or any negative value give NOTSET.
		if ( RJRCEDIT_USGRATE_MIN <= nRate &&  nRate <= RJRCEDIT_USGRATE_MAX) {
			result = nRate;
		}
		return result;
	}

	/**
	 * コマンドの動作間隔から表示用の値を返します　
	 * @param nRate int
	 * @return int
	 */
	public int convertRateFromCmd( int nRate ) {
		int result = RJRCEDIT_USGRATE_NOTSET;
		RJCom.putLog(this.dc, logApp, "convertRateFromCmd",
		  "Rate="+Integer.toString(nRate), 0);
		if ( RJRCEDIT_USGRATE_MIN <= nRate &&  nRate <= RJRCEDIT_USGRATE_MAX) {
			result = nRate;
		}
		return result;
	}
	/**
	 * プルダウンの選択状態を設定します　
	 * @param combo JComboBox
	 * @param value int
	 */
	public void setSelectedItem( JComboBox combo, int value) {
		boolean found = false;
		String v = Integer.toString(value);
		for(int i=0; i<RJRCEDIT_RATECOMBO_STRING.length; i++) {
			// A value missing from the 1 to 15 list, such as -1, is added to the combo and then
			// selected.
			if ( 0 == v.compareTo(RJRCEDIT_RATECOMBO_STRING[i])) {
				found = true;
				break;
			}
		}
		if ( true == found ) {
			combo.setSelectedItem(v);
		}
		else {
			combo.addItem(v);
			combo.setSelectedItem(v);
		}
	}

	/**
	 * 各テキストエリアの文字列を取得し、整合性を図ります。<br>
	 * 正しい場合にはtrueを返します。<br>
	 * 動作間隔欄と、操作欄をセットで検証します。<br>
	 * @param RateText String
	 * @param OpeText String
	 * @return boolean
	 */
	public boolean chkInputData( String RateText, String OpeText ) {
		//動作間隔欄　数値チェック
		if ( convertRateToCmd( RateText ) == RJRCCMD_USGRATE_NOTSET ) {
			// Both the rate and the operation must be valid for the input to be accepted.
			return false;
		}
		//操作欄チェック
		if ( convertOpeToCmd( OpeText ) == RJRCCMD_USGOPE_NOTSET ) {
			return false;
		}
		return true;
	}

	/**
	 * 各設定値をデフォルト（未設定）に戻します。
	 */
	public void getDefault() {
		RJCom.putLog(this.dc, logApp, "getDefault",
		  "DefaultDataSet!!", 0);
		//モニタ状態
		this.Status = convertStsFromCmd( RJRCCMD_USGSTS_NOTSET );
		//コントローラ操作状態
		this.Operation = convertOpeFromCmd( RJRCCMD_USGOPE_NOTSET );
		//動作間隔
		this.Rate = convertRateFromCmd( RJRCCMD_USGRATE_NOTSET );
		//オプション
		this.Option = 0;
		//ユーザID
		this.UserId = RJRCEDIT_DONTCARE;
		//適用ボタンを不活化
		this.ApplyFilter = RJ_APPLY_OFF;
		//有効にする項目を変更しない
		this.ModifyFilter = RJ_MODIFY_OFF;
	}

	/**
	 * 使用率監視状態から現在の設定値を取得します。<br>
	 * 状態がnullまたは不正な場合はデフォルトに戻します。
	 * @param data RJDataRmcpUsageState
	 */
	public void getCurrent( RJDataRmcpUsageState data ) {
		if ( null == data ) {
			RJCom.putLog(this.dc, logApp, "getCurrent",
			  "data is null!! getDefault", 0);
			getDefault( );
		}
		else {
			// The state is compared with the display constants; they share the values 0 and 1 with
			// the command constants.
			switch ( data.getHmonState( ) ) {
				case RJRCEDIT_USGSTS_STOP :
					//停止中
					this.Status = convertStsFromCmd( data.getHmonState( ) );
					this.Operation = convertOpeFromCmd( RJRCCMD_USGOPE_NOTSET );
					// A stopped monitor reports no interval, so the display rate is set to 1, the
					// lowest value.
					this.Rate = convertRateFromCmd( 1 );
					this.Option = 0;
					this.UserId = RJRCEDIT_DONTCARE;
					break;
				case RJRCEDIT_USGSTS_RUN:
					//動作中
					this.Status = convertStsFromCmd( data.getHmonState( ) );
					this.Operation = convertOpeFromCmd( RJRCCMD_USGOPE_NOTSET );
					// A run interval outside 1 to 15 is shown as unset (-1).
					this.Rate = convertRateFromCmd( data.getInterval( ) );
					this.Option = 0;
					this.UserId = RJRCEDIT_DONTCARE;
					break;
				// Any other state, including -1, falls back to defaults.
				default :
					RJCom.putLog(this.dc, logApp, "getCurrent",
					  "HmonStatusInvalid", 0);
					getDefault( );
					break;
			}
		}
	}

	/**
	 * ModifyFilterを1にします
	 */
	public void setModifyOn() {
		this.ModifyFilter = RJ_MODIFY_ON;
	}

	/**
	 * ModifyFilterを0にします
	 */
	public void setModifyOff() {
		this.ModifyFilter = RJ_MODIFY_OFF;
	}

	/**
	 * 初期化
	 */
	public void initStatus() {
		//モニタ状態
		this.Status = RJRCCMD_USGSTS_NOTSET;
		//コントローラ操作状態
		this.Operation = RJRCCMD_USGOPE_NOTSET;
		//動作間隔
		this.Rate = RJRCCMD_USGRATE_NOTSET;
		//オプション
		this.Option = 0;
		//ユーザID
		this.UserId = RJRCEDIT_DONTCARE;

	}

	/**
	 * ポーリング間隔（ミリ秒）の取得
	 * @return int
	 */
	public int getPoling( ) {
		int interval;
		// Same rule as RJUsgChartState.getPoling: 60000 ms from rate 10 up, otherwise 15000 ms.
		if ( this.Rate >= 10) {
			interval = 60000;
		}
		else {
			interval = 15000;
		}
		return interval;
	}

	/**
	 * 開始終了状態チェック
	 * @param Sts int
	 * @return boolean
	 */
	public boolean isSameState( int Sts) {
		if ( this.Status == Sts) {
			return true;
		}
		return false;
	}

	/**
	 * 時間間隔チェック
	 * @param Rate int
	 * @return boolean
	 */
	public boolean isSameRate( int Rate) {
		if ( this.Rate == Rate) {
			return true;
		}
		return false;
	}

	/**
	 * 自動更新用の情報の設定
	 * @param Sts int
	 * @param Rate int
	 */
	public void setDataByPoling( int Sts , int Rate) {
		// Stored as given, without the range check that the conversions apply.
		this.Rate = Rate;
		this.Status = Sts;
	}
	/**
	 * 操作モードの取得
	 * @param Ope int
	 * @return int 停止 - 起動
	 */
	public int convertCmdOpeToEditSts( int Ope) {

		// Any value other than run, including unset, maps to the stopped state.
		int sts = RJRCEDIT_USGSTS_STOP;
		if (RJRCCMD_USGOPE_RUN == Ope) {
			sts = RJRCEDIT_USGSTS_RUN;
		}
		else if (RJRCCMD_USGOPE_STOP == Ope) {
			sts = RJRCEDIT_USGSTS_STOP;
		}
		return sts;
	}
	/**
	 * 動作間隔データの取得
	 * return int
	 */
	public int getRate() {
		return this.Rate;
	}

}
