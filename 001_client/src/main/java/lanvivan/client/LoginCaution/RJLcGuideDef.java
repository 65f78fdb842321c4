package lanvivan.client.LoginCaution;

import lanvivan.client.com.RJcConst;

/**
 * ログイン確認メッセージ設定タブのガイドリソース名を定義するインターフェイス
 */
public interface RJLcGuideDef extends RJcConst {
	
	/** ワークキー */
	static final String W_WC = "LoginCaution";

	/** WorkClass WC_LB_MidLabel */
    public static final String WC_MidLabel = W_WC + "/MidLabel";
    
	/** WorkClass WC_LB_MsgLabel */
	public static final String WC_MsgLabel = W_WC + "/MsgLabel";
	

}
