/*
 * Computes where a JScrollPane should scroll to when an earlier view is restored. The bound pane
 * is the new container; findViewPosition takes an older pane's view position and clamps it against
 * the new pane's viewport size and component size, so the view stays inside the new content. The
 * bound pane is the only state: setAnalysisComponent replaces it and rejects anything that is not
 * a JScrollPane. With nothing bound, the result is the origin. All positions and sizes come from
 * ScrollPaneComponentUtilities.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JScrollPane;

import lanvivan.client.com.restoreview.utility.ScrollPaneComponentUtilities;

/**
 * 標準コンポーネントコンテナ(スクロールパネル)解析クラス<P>
 *
 * JFC(Swing部品)として標準的に提供されている'javax.swing.JScrollPane'のオ
 * ブジェクトに対する解析処理を提供します。<BR>
 *
 * <DL><SPAN CLASS="superclass-heading">関連クラス</SPAN>
 * <DD>'restoreview.ScrollPaneComponentParser'
 * </DL>
 */
public class DefaultScrollPaneComponentParser implements ScrollPaneComponentParser
{
    /* ==============================================================================
    *
    * インスタンス変数宣言部
    *
    * =============================================================================== */

    /**
     * 解析対象のコンポーネントコンテナ(スクロールパネル)コンポーネント<P>
     * このクラスにおいて解析対象となるコンポーネントコンテナ(スクロールパネル)
     * です。
     * <P>
     * @typeName javax.swing.JScrollPane
     */
    private JScrollPane mslpAnalysisComponent;


    /* ==============================================================================
    *
    * コンストラクタ部
    *
    * =============================================================================== */

    /**
     * デフォルトコンストラクタ
     *
     * このコンストラクタは、デフォルトのコンストラクタです。<BR>
     *
     */
    public DefaultScrollPaneComponentParser()
    {
    }

    /**
     * 主コンストラクタ
     *
     * このコンストラクタは、主コンストラクタです。<BR>
     * 主コンストラクタでは解析対象のコンポーネントコンテナ(スクロールパネル)が
     * 指定されますが、他のものが指定された場合、例外処理によりコンポーネントの
     * 未設定としてインスタンス生成処理が呼び出し先に戻されます。<BR>
     *
     */
    public DefaultScrollPaneComponentParser(JScrollPane slpComponentContainer) throws UnsupportedComponentException
    {
        // 指定されたコンポーネントコンテナ(スクロールパネル)の設定(例外処理用)
        setAnalysisComponent(slpComponentContainer);
    }


    /* ==============================================================================
    *
    * 廃棄処理部
    *
    * =============================================================================== */

    /**
     * オブジェクト廃棄メソッド
     *
     * このメソッドは、このクラスの廃棄メソッド(finalizeメソッド)をオーバーライ
     * ドするもので、自オブジェクトのインスタンス変数と親クラスを廃棄し、不要な
     * メモリ割り当てを解放する処理を実施します。<BR>
     *
     * @exception Throwable                                 = この例外には、あらゆる例外が含まれます
     *
     */
    protected void finalize() throws Throwable
    {
        // [インスタンス変数]の参照を無効化
        mslpAnalysisComponent = null;
        // 親クラスのオブジェクト廃棄処理の呼び出し
        super.finalize();
    }


    /* ==============================================================================
    *
    * コンポーネントコンテナ(スクロールパネル)解析関連メソッド部
    *
    * =============================================================================== */

    /* ------------------------------------------------------------------------------
     *
     * 解析対象コンポーネントの設定
     *
     * [説    明] このメソッドは、解析対象とするコンポーネントを設定するためのもので
     *           す。<BR>
     *
     * @param component  = 解析対象のコンポーネント
     *
     * ------------------------------------------------------------------------------ */
    public void setAnalysisComponent(Component component) throws UnsupportedComponentException
    {
        // コンポーネントがnull(未設定)の場合または他のコンポーネントの場合の例外処理
        if(!(component instanceof JScrollPane))
        {
            // null also fails the test, so a rejected call keeps the previous binding.
            String message = "Any components other than 'javax.swing.JScrollPane' are not supported.";
            throw new UnsupportedComponentException(message);
        }

        // [インスタンス変数]の値を設定
        mslpAnalysisComponent = (JScrollPane)component;
    }

    /* ------------------------------------------------------------------------------
     *
     * 解析対象コンポーネントの取得
     *
     * [説    明] このメソッドは、解析対象とするコンポーネントを取得するためのもので
     *           す。<BR>
     *
     * @return 解析対象のコンポーネント
     *
     * ------------------------------------------------------------------------------ */
    protected Component getAnalysisComponent()
    {
        // null until a JScrollPane has been bound.
        return mslpAnalysisComponent;
    }

    /**
     * 表示位置の再設定位置調査
     *
     * このメソッドは、前回のコンポーネントコンテナの表示位置を、解析対象のコン
     * ポーネントコンテナの範囲内に収めた再設定位置を調査し、その結果を返します。
     * <BR>
     * なお、解析対象が未設定の場合は原点(0,0)を返します。
     *
     * @param slpOldContainer                               = 前回のコンポーネントコンテナ
     * @return 再設定表示位置：開始位置、解析対象が未設定の場合：Point(0,0)
     *
     */
    public Point findViewPosition(JScrollPane slpOldContainer)
    {
        // [戻り値]の変数宣言
        Point           pntResult   = new Point(0,0);

        // 変数宣言
        JScrollPane    slpNewContainer  = null;

        // [復元するコンポーネント]の設定
        slpNewContainer = (JScrollPane)getAnalysisComponent();

        // 解析対象が未設定の場合は原点を返す
        if(slpNewContainer != null)
        {
            // [変数宣言]の初期化および設定
            int                 iPositionX          = 0;
            int                 iPositionY          = 0;
            Point               pntTmpViewPosition  = null;
            Dimension           dimViewPort         = null;
            Dimension           dimContainer        = null;

            // The position comes from the old pane, but both sizes come from the new pane, so the
            // old scroll offset is fitted to the new layout.
            pntTmpViewPosition  = ScrollPaneComponentUtilities.getViewportViewPosition(slpOldContainer);
            dimViewPort         = ScrollPaneComponentUtilities.getViewportSize(slpNewContainer);
            dimContainer        = ScrollPaneComponentUtilities.getComponentSize(slpNewContainer);

            // スクロールバーの横移動解析
            if((pntTmpViewPosition.getX() + dimViewPort.width) > dimContainer.width)
            {
                // 表示領域がコンテナを超える場合は右端に合わせる
                iPositionX = dimContainer.width - dimViewPort.width;
            }
            else
            {
                // When the viewport still fits, the old x is kept, truncated to int.
                iPositionX = (int)pntTmpViewPosition.getX();
            }

            // スクロールバーの縦移動解析
            if((pntTmpViewPosition.getY() + dimViewPort.height) > dimContainer.height)
            {
                // 表示領域がコンテナを超える場合は下端に合わせる
                iPositionY = dimContainer.height - dimViewPort.height;
            }
            else
            {
                iPositionY = (int)pntTmpViewPosition.getY();
            }

            // 復元位置がcontainerの範囲内か再チェック
            if(iPositionX < 0) iPositionX = 0;
            // Clamping to zero covers a component narrower or shorter than its viewport, where the
            // far-edge alignment above goes negative. Example: old x 300, viewport width 200 and
            // component width 400 give 500 > 400, so x = 200. With component width 150, the
            // alignment gives -50, which is raised to 0.
            if(iPositionY < 0) iPositionY = 0;

            // 再設定位置の戻り値の設定
            pntResult = new Point(iPositionX, iPositionY);
        }

        // The origin when nothing is bound, otherwise the clamped point.
        return pntResult;
    }

}
