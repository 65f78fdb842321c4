package lanvivan.client.openldevguard.dctl.com;

import lanvivan.client.com.RJComFuncPanel;

public interface ManageReadDataInterface {

    /**
     * LV_NOTHING has the same value as LV_ALL.
     */
    public final int LV_ALL = 0;
    public final int LV_PRE_NORMAL = 3;
    public final int LV_NORMAL = 4;
    public final int LV_DETAIL = 6;

    public final int LV_NOTHING = LV_ALL;
    public final int LV_NORMAL_DEPEND = 5;
    public final int LV_DETAIL_DEPEND = 7;

    public final int LV_BASE = 2;

    /**
     * 指定したオプション指示子を持つデータ管理クラスにデータフラグを設定します。
     *
     * @param funcOption オプション指示子
     *
     **/
    void setFuncOption(int funcOption);

    /**
     * 親パネルを設定するリード用インターフェースです。
     *
     * @param parent 設定する親パネル
     *
     */
    public void pushParentPanel(RJComFuncPanel parent);

    /**
     * データ管理クラスの持つデータ更新優先順位を返します。
     *
     * @return データ更新優先順位
     *
     * @see #initData
     */
    int getDataPriority();

    /**
     * データの初期化処理を行います。
     *
     * @exception Exception データ取得時に例外が発生した場合にスローされます。
     *
     * @see #clearData
     */
    void initData() throws Exception;

    /**
     * データ更新時にデータ共有を削除します。
     *
     * @see #initData
     */
    void clearData();

}
