/*
 * Finds rows in a JComboBox by text. setAnalysisComponent binds the combo to search, then
 * searchComboBoxRow matches an object's string form against each item's string form. The bound
 * combo is the only state and can be rebound at any time, so one instance can search different
 * combos in turn, as DefaultComboBoxViewRestorer does when saving and restoring. Until a combo is
 * bound, every search reports UNKNOWN_COMBOBOX_ROW.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;

import javax.swing.JComboBox;

/**
 * 標準コンボボックスコンポーネント解析クラス<P>
 *
 * JFC(Swing部品)として標準的に提供されている'javax.swing.JComboBox'のオブ
 * ジェクトに対する解析処理を提供します。<BR>
 *
 * <DL><SPAN CLASS="superclass-heading">関連クラス</SPAN>
 * <DD>'restoreview.ComboBoxComponentParser'
 * </DL>
 */
public class DefaultComboBoxComponentParser implements ComboBoxComponentParser
{
    /* ==============================================================================
    *
    * インスタンス変数宣言部
    *
    * =============================================================================== */

    /**
     * 解析対象のコンボボックスコンポーネント<P>
     * このクラスにおいて解析対象となる'javax.swing.JComboBox'コンポーネントです。
     * <P>
     * @typeName javax.swing.JComboBox
     */
    private JComboBox mcmbAnalysisComponent;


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
    public DefaultComboBoxComponentParser()
    {
    }

    /**
     * 主コンストラクタ
     *
     * このコンストラクタは、主コンストラクタです。<BR>
     * 主コンストラクタでは解析対象のコンボボックスが指定されますが、他のものが
     * 指定された場合、例外処理によりコンポーネントの未設定としてインスタンス生
     * 成処理が呼び出し先に戻されます。<BR>
     *
     */
    public DefaultComboBoxComponentParser(JComboBox cmbCompared) throws UnsupportedComponentException
    {
        // 指定されたコンボボックスの設定(例外処理用)
        setAnalysisComponent(cmbCompared);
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
        mcmbAnalysisComponent = null;
        // 親クラスのオブジェクト廃棄処理の呼び出し
        super.finalize();
    }


    /* ==============================================================================
    *
    * 解析対象コンポーネント操作メソッド部
    *
    * =============================================================================== */

    /* ------------------------------------------------------------------------------
     *
     * 解析対象コンポーネントの設定
     *
     * [説    明] このメソッドは、解析対象とするコンポーネントを設定するためのもの
     *           です。<BR>
     *
     * @param component  = 解析対象のコンポーネント
     *
     * ------------------------------------------------------------------------------ */
    public void setAnalysisComponent(Component component) throws UnsupportedComponentException
    {
        // コンポーネントがnull(未設定)の場合または他のコンポーネントの場合の例外処理
        if(!(component instanceof JComboBox))
        {
            // null also fails the instanceof test, so an unbound or wrong-typed argument throws
            // and the previous binding is kept.
            String message = "Any components other than 'javax.swing.JComboBox' are not supported.";
            throw new UnsupportedComponentException(message);
        }

        // [インスタンス変数]の値を設定
        mcmbAnalysisComponent = (JComboBox)component;
    }

    /* ------------------------------------------------------------------------------
     *
     * 解析対象コンポーネントの取得
     *
     * [説    明] このメソッドは、解析対象とするコンポーネントを取得するためのもの
     *           です。<BR>
     *
     * @return 解析対象のコンポーネント
     *
     * ------------------------------------------------------------------------------ */
    protected Component getAnalysisComponent()
    {
        // Returns null until setAnalysisComponent has succeeded.
        return mcmbAnalysisComponent;
    }


    /* ==============================================================================
    *
    * コンボボックス解析関連メソッド部
    *
    * =============================================================================== */

    /* ------------------------------------------------------------------------------
     *
     * コンボボックスの行番号調査
     *
     * [説    明] このメソッドは、指定された解析対象のコンボボックスにおいて指定され
     *           た条件での行番号を調査するもので、その結果を返します。<BR>
     *           なお、指定された条件に対して合致する行が存在しない場合は、不明条件
     *           となる
     *
     * @param objCompared   = 行番号調査の対象とする条件<BR>
     * @return 行番号：行番号⇒行番号、不明条件⇒不明意思表示番号
     *
     * ------------------------------------------------------------------------------ */
    public int searchComboBoxRow(Object objCompared)
    {
        // [戻り値]の変数宣言
        int             iRow        = UNKNOWN_COMBOBOX_ROW;

        // 変数宣言
        JComboBox       cmbComboBox = null;

        // 比較文字列変数
        String          strCompared = null;

        // 解析対象のコンボボックスを設定
        cmbComboBox = (JComboBox)getAnalysisComponent();

        // 指定されたコンボボックスが未設定の場合は、不明条件
        if(cmbComboBox == null) return iRow;

        // 指定されたコンボボックスに対する解析対象となる文字列の設定
        if(objCompared == null) return iRow;
        // Both sides are compared by toString, so a target and an item of different classes match
        // when their text agrees; for example, Integer 5 matches the item "5".
        strCompared = objCompared.toString();

        // 指定されたコンボボックスの先頭から設定された条件か比較
        for(int iIndex = 0,iMaxRow = cmbComboBox.getItemCount(); iIndex < iMaxRow; ++iIndex)
        {
            // 条件の一致状態を調査する文字列で比較して一致すれば処理
            if(strCompared.equals(cmbComboBox.getItemAt(iIndex).toString()))
            {
                // [戻り値]を設定して処理を完了
                iRow = iIndex;
                // The first match wins: items "A","B","B" searched for "B" give row 1.
                break;
            }
        }

        // 誤動作防止のため参照を破棄
        cmbComboBox =  null;
        strCompared =  null;

        // 戻り値「行番号」or「不明条件」の返却
        return iRow;
    }
}
