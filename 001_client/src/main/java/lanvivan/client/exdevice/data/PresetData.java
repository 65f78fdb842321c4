package lanvivan.client.exdevice.data;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

/**
* <H2>
* プリセットされる構成情報<br>
* </H2>
*/
public abstract class PresetData implements Comparable {

	// 初期値
	public static final byte NA = -1;
	
	/** 操作 : 無し. */
	public static final int OP_NO_OPERATION = -1;

	/** ERC : 正常終了. */
	public static final int ERC_NORMAL = 0;
	
	/** エラー情報 キャッシュ. */
	private static RJDataMsg mErrInfoCache = null;
	
	/** デフォルトエラー情報. */
	protected static RJDataMsg DEFAULT_ERROR_INFO = 
		new RJDataMsg("", "", 0, ERC_NORMAL, 5);
	
	/** エラー情報. */
	protected RJDataMsg mErrInfo = DEFAULT_ERROR_INFO;

	/**
	 * プリセットマネージャ エントリーマックス情報を取得する.
	 * 
	 * @return エントリーのマックス値<br>
	 * 渡されなかった場合は、(0)を返却
	 */
	public int maxEntry(){
		// 0 means no limit; PresetManager only enforces a maximum above 0.
		return 0;
	}
	
	/**
	 * 適用したエントリー情報の適用結果を取得します。
	 * 
	 * @return 適用したエントリー情報の適用結果
	 */
	public RJDataMsg getErrInfo(){
		return this.mErrInfo;
	}

	/**
	 * エントリー データを取得 <br>
	 * プリセットマネージャにエントリー時に使用する
	 * 
	 * @return エントリー情報
	 */
	abstract Object getApplyData();

	/**
	 * 適用結果を設定します。(エラーID指定構成)
	 * 適用結果 Objectとして渡す
	 * 
	 * @param errId エラー元指定
	 * @param object 適用結果の結果格納オブジェクト
	 */
	protected int setApplyResult(int errId,Object object){

		// The code returned by the subclass is also turned into a message for the given part id.
		int ret = setApplyResult(object);

		this.setErrCode(errId, ret);
		
		return ret;
	}

	/**
	 * 適用結果を設定します。
	 * 適用結果 Objectとして渡す
	 * 
	 * @param object 適用結果の結果格納オブジェクト
	 * 
	 * @return 適用結果メッセージID
	 */
	protected abstract int setApplyResult(Object object) ;

	/**
	 * エラーコードRJDataMsgの設定（キャッシュを使用）（エラーID指定版）<br>
	 * 
	 * @param id エラー元指定
	 * @param code エラーコード
	 */
	protected void setErrCode(int id,int code){
		
		// A single-entry cache shared by all instances. Consecutive results with the same part and
		// code reuse one RJDataMsg object, which avoids repeated RJCom lookups.
		if(mErrInfoCache != null
				&& mErrInfoCache.getPartId() == id
				&& mErrInfoCache.getErrorCode() == code){
			this.mErrInfo = mErrInfoCache;
		}else{
			this.mErrInfo = RJCom.getMsg(RJDataControl.getDataControl(),
                    id,
                    code);
			mErrInfoCache = this.mErrInfo;
		}
	}
	
	/**
	 * エントリー時に呼ばれる
	 */
	abstract void enterPreset();

	/**
	 * 削除時に呼ばれる
	 */
	abstract void removePreset();
}
