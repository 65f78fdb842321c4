package lanvivan.client.horc;

/**
 * 【区分】
 *            サービス・サブ機能
 * 【文字オーダ】
 *            Shift JIS
 * 【機能説明】
 *            [usage monitor]タブパネルテーブル表示用インターフェース
 **/
public interface RJUsgTabPanel {


	/*****************************************************/
	/*
	 *
	 * @return ガイダンスのオブジェクトを返す。
	 */
	public RJRmcpGuide getGuidanceClass();

}
