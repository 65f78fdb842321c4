package lanvivan.client.ldevguard.gui.main;

import java.awt.Color;

import lanvivan.client.com.RJComPanel;
import lanvivan.client.ldevguard.gui.RJDGDApplyEndListener;
import lanvivan.client.openldevguard.gui.DataControlWrapper;
import lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper;

/**
 *
 * ldevguardのDataControlWrapperクラスです.
 */
public interface LDEVGuardDataControlWrapper
    extends DataControlWrapper {

    /** ApplyState : Nothing operations. */
    int NOTHING_OPERATION = 0;

    /** ApplyState : volume operations applied. */
    int VOLUME_OPERATION = 1;

    /**
     * RJComPanelのcancelを行います(dummy).
     * @param pRJC RJComPanel
     * */
    boolean dummyCancel(RJComPanel pRJC);

    /**
     * RJComPanelのrefresh()を行います(dummy).
     * @param pRJC RJComPanel
     * */
    boolean dummyRefresh(RJComPanel pRJC);

    /**
     * RJComPanelのrmvChk()を行います(dummy).
     * @param pRJC RJComPanel
     * */
    boolean dummyRmvChk(RJComPanel pRJC);

    /**
     * RJComPanelのsetModify()を行います(dummy).
     * @param pRJC RJComPanel
     * @param pStatus ステータス
     * */
    boolean dummySetModify(RJComPanel pRJC, boolean pStatus);

    /**
     * RJComPanelのrefreshEndChk()を行います(dummy).
     * @param pRJC RJComPanel
     * @param pSelectNode SelectNode
     * @param pSelectPanel SelectPanel
     * @param pUpdateDisplay UpdateDisplay
     * */
    void dummyRefreshEndChk(
        RJComPanel pRJC,
        int        pSelectNode,
        int        pSelectPanel,
        boolean    pUpdateDisplay);

    /**
     * RJComPanelのshowApplyEndMsg()を行います(dummy).
     * @param pRJC RJComPanel
     * */
    void dummyShowApplyEndMsg(
        RJComPanel pRJC);

    /**
     * ロードされた情報でモデルを初期化します(ProductTreeなど).
     * @throws LDEVGuardException LDEVGuard独自の例外
     */
    void initializeAllData() throws LDEVGuardException;

    /**
     * 編集の有無を確認します.
     * @return 編集の有無
     */
    boolean hasModified();

    /**
     * エラー情報のリストを返却します.
     * @return エラー情報のリスト
     */
    ErrorInformationWrapper[] getApplyErrors();

    /**
     * 搭載LDKCの位置情報を返却します.
     * @throws LDEVGuardException LDEVGuard独自の例外
     * @return 搭載LDKCの位置情報
     */
    Integer[] getMountedLDKCs() throws LDEVGuardException;

    /**
     * 搭載CUGの位置情報を返却します.
     * @param pLdkc LDKC
     * @throws LDEVGuardException LDEVGuard独自の例外
     * @return 搭載CUGの位置情報
     */
    Integer[] getMountedCuGroups(int pLdkc) throws LDEVGuardException;

    /**
     * 搭載CUの位置情報を返却します.
     * @param pLdkc LDKC
     * @param pCuGroup CUグループ
     * @throws LDEVGuardException LDEVGuard独自の例外
     * @return 搭載CUの位置情報
     */
    CUWrapper[] getMountedCUs(int pLdkc, int pCuGroup)
        throws LDEVGuardException;

    /**
     * 搭載されてるLDEV集合を取得します.
     * @param pLdkc LDKC
     * @param pCuGroup CUグループ
     * @return LDEVWrapper配列
     * @throws LDEVGuardException LDEVGuard独自の例外
     */
    LDEVWrapper[] getAllLDEVs(int pLdkc, int pCuGroup)
        throws LDEVGuardException;

    /**
     * 変更内容をクリアします.
     */
    void initModifiedData();

    /**
     * データをリフレッシュします.
     */
    void updateAllData();

    /**
     * 指定されたCUに属するLDEVを全て取得します.
     * @param pCu 指定CU
     * @return そのCUに含まれる全てのLDEVを返す
     * @throws LDEVGuardException LDEVGuard独自の例外
     */
    LDEVWrapper[] getAllLDEVs(CUWrapper pCu)
        throws LDEVGuardException;

    /**
     * ApplyState値を取得します.
     * @return ApplyState値
     */
    int getOperationState();

    /**
     * 文字列を取得します.
     * @param pKey ガイダンスキー
     * @return 文字列
     */
    String getGuidanceString(String pKey);

    /**
     * ガイダンス色を取得します.
     * @param pKey ガイダンスキー
     * @return 色
     */
    Color getGuidanceColor(String pKey);

    /**
     * RJDGDApplyEndListenerを追加します.
     * @param pListener 追加対象
     */
    void addApplyEndListener(RJDGDApplyEndListener pListener);

    /**
     * Applyを実行します.
     * @throws LDEVGuardException 例外 LDEVGuard独自の例外
     */
    void executeApply() throws LDEVGuardException;
}
