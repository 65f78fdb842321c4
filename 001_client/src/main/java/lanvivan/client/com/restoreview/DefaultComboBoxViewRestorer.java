/*
 * Saves the selected row of a JComboBox and later selects the same entry in another or rebuilt
 * combo. saveViewComponent keeps a copy of the source combo with the selection applied.
 * restoreViewComponent looks up the saved selected item by text in the target and selects the row
 * it finds. Both steps use one shared ComboBoxComponentParser whose bound combo is switched each
 * time, first to the saved copy and then to the restore target. A restore-mode bitmask, in which
 * only bit 1 (selected row) is supported, gates the restore. Construction sets mode 1 and the
 * default parser.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;

import javax.swing.JComboBox;

import lanvivan.client.com.restoreview.utility.ComboBoxComponentUtilities;

/**
 * 標準コンボボックス表示位置復元クラス<P>
 *
 * JFC(Swing部品)として標準的に提供されている'javax.swing.JComboBox'のオブ
 * ジェクトに対する表示位置復元を提供します。<BR>
 *
 * <DL><SPAN CLASS="superclass-heading">関連クラス</SPAN>
 * <DD>'restoreview.DefaultComboBoxComponentParser'
 * <DD>'restoreview.ComboBoxComponentParser'
 * <DD>'restoreview.ViewRestorer'
 *
 * </DL>
 */
public class DefaultComboBoxViewRestorer implements ViewRestorer
{
    /* ==============================================================================
    *
    * インスタンス変数宣言部
    *
    * =============================================================================== */

    /**
     * 現在の復元モード<P>
     * このインスタンス変数は、このコンポーネントにおける現在の復元モードです。
     * <BR>
     * @typeName int
     */
    private int                  miRestoreMode;

    /**
     * 保存用コンボボックス<P>
     * このインスタンス変数は、表示状態の保存時に作成される保存対象コンボボックス
     * の複製です。
     * <BR>
     * @typeName javax.swing.JComboBox
     */
    private JComboBox            mclsSaveComboBox;

    /**
     * コンポーネント解析用インスタンス<P>
     * このインスタンス変数は、コンポーネント解析に関するビジネスロジックを実行
     * する'restoreview.ComboBoxComponentParser'の実現クラスのインスタンスです。
     * 使用時には、コンポーネント解析を含む復元処理の支援を行います。<BR>
     * @typeName restoreview.ComboBoxComponentParser
     */
    private ComboBoxComponentParser mclsComponentParser;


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
    public DefaultComboBoxViewRestorer()
    {
        // インスタンスの初期処理
        initInstance();
    }

    /**
     * 主コンストラクタ
     *
     * このコンストラクタは、主コンストラクタです。<BR>
     * 主コンストラクタでは保存対象のコンボボックスが指定されますが、他のものが
     * 指定された場合、例外処理により保存モードの未設定としてインスタンス生成処
     * 理が呼び出し先に戻されます。<BR>
     *
     */
    public DefaultComboBoxViewRestorer(JComboBox cmbSaveComboBox) throws UnsupportedComponentException
    {
        // デフォルトコンストラクタ（復元モードの初期化）の実行
        this();

        // 指定された保存用コンボボックスの設定(例外処理用)
        saveViewComponent(cmbSaveComboBox);
    }

    /**
     * インスタンス初期化メソッド
     *
     * このメソッドは、インスタンス生成にかかる初期化処理を担当します。<BR>
     *
     */
    private void initInstance()
    {
        // [復元モード]の変数宣言
        int     iRestoreMode = 0;

        // [復元モード]にコンボボックスの選択行モード(1)を設定
        iRestoreMode |= 1;

        // [現在の復元モード]の設定
        try
        {
            // 指定された保存モードの設定
            setRestoreMode(iRestoreMode);
        }
        // 復元モードがサポート外の場合は、プログラムエラーとして処理
        catch(UnsupportedRestoreModeException e)
        {
            // 復元モードが初期値のため、例外発生はプログラムエラーとして処理
            throw new RuntimeException();
        }

        // [コンポーネント解析用インスタンス]の設定
        mclsComponentParser = createDefaultComponentParser();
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
        // [保存用コンボボックス]の参照を無効化
        mclsSaveComboBox = null;

        // [コンポーネント解析用インスタンス]の参照を無効化
        mclsComponentParser = null;

        // 親クラスのオブジェクト廃棄処理の呼び出し
        super.finalize();
    }


    /* ==============================================================================
    *
    * 表示状態の保存・復元メソッド部
    *
    * =============================================================================== */

    /* ------------------------------------------------------------------------------
     *
     * 表示状態の保存
     *
     * [説    明] このメソッドは、コンボボックスの選択行復元時に必要となる情報の保存
     *           処理を実行する。<BR>
     *           保存対象のコンボボックスの複製を作成し、選択行を複製へ反映する。
     *           <BR>
     *           保存中に例外が発生した場合は、保存情報を破棄する。
     *
     * @param component  = 保存対象のコンポーネント
     *
     * ------------------------------------------------------------------------------ */
    public void saveViewComponent(Component component) throws UnsupportedComponentException
    {
        // コンポーネントがnull(未設定)の場合または他のコンポーネントの場合の例外処理
        if(!(component instanceof JComboBox))
        {
            // This check sits outside the try, so an unsupported component reaches the caller,
            // while failures during the copy and search are only logged. From the JComboBox
            // constructor, only null can fail it. Past the check, the method copies the combo,
            // binds the parser to the copy, finds the original's selected item in the copy by
            // text, and selects that row in the copy; with no match, the copy's selection is left
            // as is.
            String message = "Any components other than 'javax.swing.JComboBox' are not supported.";
            throw new UnsupportedComponentException(message);
        }

        // コンボボックスコンポーネントの解析中のエラーを考慮して例外処理
        try
        {
            // [変数宣言]の初期化
            int                 iComboRow         = ComboBoxComponentParser.UNKNOWN_COMBOBOX_ROW;

            // コンボボックス解析コンポーネントの設定
            JComboBox           cmbAnalysisCombo  = (JComboBox)component;

            // コンボボックス解析コンポーネントを現・解析対象から独立させる
            mclsSaveComboBox = ComboBoxComponentUtilities.createCopyComboBox(cmbAnalysisCombo);

            // コンボボックスコンポーネントの解析
            ComboBoxComponentParser componentParser = (ComboBoxComponentParser)getComponentParser();

            // コンボボックスコンポーネントの解析対象を設定
            componentParser.setAnalysisComponent(mclsSaveComboBox);

            // 設定されたコンボボックスに対して解析を実行
            iComboRow = componentParser.searchComboBoxRow(cmbAnalysisCombo.getSelectedItem());

            // 判定良好(コンボボックスの解析成功)の場合
            if(iComboRow != ComboBoxComponentParser.UNKNOWN_COMBOBOX_ROW)
            {
                // [インスタンス変数]の値を設定
                mclsSaveComboBox.setSelectedIndex(iComboRow);
            }
        }
  // 例外発生時の処理(コマンドラインへSystem.errで出力)
        catch(Exception e)
        {
            // [変数宣言]の初期化
            String                  strMsg          = null;

            // 区切り表示印
            strMsg = "[Default ComboBox]Save View Failure";
            // Any exception inside the try, from the copy or the parser, ends here. The partial
            // copy is dropped through releaseSavedViewComponent, so hasSavedViewComponent reports
            // false and a later restore does nothing.
            System.err.println(strMsg);

            // スタックトレース表示
            e.printStackTrace();

            // 不正な情報を持ち続けないよう[保存されたコンボボックス]の情報を初期化
            releaseSavedViewComponent();
        }
    }

    /* ------------------------------------------------------------------------------
     *
     * 表示状態の復元
     *
     * [説    明] このメソッドは、保存したコンボボックスの選択行を復元対象のコンボ
     *           ボックスへ設定します。<BR>
     *           保存情報が無い場合は何もしません。<BR>
     *
     * @param component  = リストア対象のコンポーネント
     *
     * ------------------------------------------------------------------------------ */
    public void restoreViewComponent(Component component) throws UnsupportedComponentException
    {
        // コンポーネントがnull(未設定)の場合または他のコンポーネントの場合の例外処理
        if(!(component instanceof JComboBox))
        {
            // As in saving, the type is checked outside the try. Past it, nothing happens without
            // saved data. Otherwise the parser is rebound to the target and, when mode bit 1 is
            // set, the saved copy's selected item is searched for by text in the target. If "B" is
            // found at row 3, row 3 is selected; no match leaves the target's selection untouched.
            String message = "Any components other than 'javax.swing.JComboBox' are not supported.";
            throw new UnsupportedComponentException(message);
        }

        // コンボボックスコンポーネントの解析中のエラーを考慮して例外処理
        try
        {
            // 保存したコンボボックスが未設定の場合は、復元処理を終える
            if(hasSavedViewComponent() == false) return;


            // [変数宣言]の初期化
            int                 iComboRow         = ComboBoxComponentParser.UNKNOWN_COMBOBOX_ROW;

            // 復元対象コンポーネントの設定
            JComboBox           cmbRestoreCombo   = (JComboBox)component;

            // コンボボックスコンポーネントの解析
            ComboBoxComponentParser componentParser = (ComboBoxComponentParser)getComponentParser();

            // コンボボックスコンポーネントの解析対象を設定
            componentParser.setAnalysisComponent(cmbRestoreCombo);

            // 選択行復元モード(1)が指定されている場合
            if((getRestoreMode() & 1) > 0)
            {
                // 設定されたコンボボックスに対して解析を実行
                iComboRow = componentParser.searchComboBoxRow(mclsSaveComboBox.getSelectedItem());

                // 判定良好(コンボボックスの解析成功)の場合
                if(iComboRow != ComboBoxComponentParser.UNKNOWN_COMBOBOX_ROW)
                {
                    // 復元コンボボックスに復元対象としたコンボボックスの選択行を設定
                    cmbRestoreCombo.setSelectedIndex(iComboRow);
                }
            }
        }
        // 例外発生時の処理(コマンドラインへSystem.errで出力)
        catch(Exception e)
        {
            // [変数宣言]の初期化
            String                  strMsg          = null;

            // 区切り表示印
            strMsg = "[Default ComboBox]Restore View Failure";
            // Errors are only logged; the saved copy is kept, so the restore can be tried again.
            System.err.println(strMsg);

            // スタックトレース表示
            e.printStackTrace();
        }
    }


    /* ==============================================================================
    *
    * コンポーネント解析用インスタンス及び復元モード操作メソッド部
    *
    * =============================================================================== */

    /**
     * 復元モード設定メソッド
     *
     * このメソッドは、復元モードの指定設定を行うためのもので、第1引数にこのクラ
     * スに関する保存モードを設定します。<BR>
     *
     * @param iRestoreMode   = 復元対象を判別する復元モード
     * @exception restoreview.UnsupportedRestoreModeException
     *                                                      = このパーサの復元モードでサポートされていないものを指定した場合に発生する例外です。
     */
    public void setRestoreMode(int iRestoreMode) throws UnsupportedRestoreModeException
    {
        // 指定した復元モードがサポート対象か否か判定
        if(isSupportedRestoreMode(iRestoreMode) == false)
        {
            // A rejected mode leaves the current mode unchanged.
            String  strErrMsg   = null;
            strErrMsg = "The parameter which is not supported was specified [" + iRestoreMode + "].";
            throw new UnsupportedRestoreModeException(strErrMsg);
        }

        // [インスタンス変数]の値を設定
        miRestoreMode = iRestoreMode;
    }

    /**
     * 復元モード取得メソッド
     *
     * このメソッドは、現在の復元モードを取得するためのものです。<BR>
     *
     *
     * @return 現在の復元モード
     */
    public int getRestoreMode()
    {
        return miRestoreMode;
    }

    /**
     * コンポーネント解析用インスタンス設定メソッド
     *
     * このメソッドは、コンポーネント解析に関するクラスインタンスを設定するもので
     * す。<BR>
     *
     * @param componentParser
     *                                                      = コンポーネント解析に関するクラスインタンス
     * @exception IllegalArgumentException                  = nullまたはコンボボックス用以外の解析クラスインタンスが指定された場合の例外
     */
    public void setComponentParser(ComponentParser componentParser) throws IllegalArgumentException
    {
        // 指定された引数がコンボボックス用のコンポーネント解析クラスか否か判定
        if(componentParser == null ||
           (!(componentParser instanceof ComboBoxComponentParser)))
        {
            // null and parsers for other component kinds are refused, because save and restore
            // rely on searchComboBoxRow from ComboBoxComponentParser.
            String  strErrMsg   = null;
            strErrMsg = "Any components other than 'restoreview.ComboBoxComponentParser' are not supported.";
            throw new IllegalArgumentException(strErrMsg);
        }

        // [インスタンス変数]の値を設定
        mclsComponentParser = (ComboBoxComponentParser)componentParser;
    }

    /**
     * コンポーネント解析用インスタンス取得メソッド
     *
     * このメソッドは、コンポーネント解析に関するクラスインタンスを取得するもので
     * す。<BR>
     *
     *
     * @return コンポーネント解析に関するクラスインタンス
     */
    public ComponentParser getComponentParser()
    {
        // Returned as the general type. Save and restore cast it back, which holds because only
        // ComboBoxComponentParser instances are ever stored.
        return mclsComponentParser;
    }

    /**
     * 復元モードサポート確認メソッド
     *
     * このメソッドは、指定された復元モードがこのクラスでサポートされているモード
     * か否かを確認するもので、その結果を返します。<BR>
     *
     * @param iRestoreMode   = サポートされているか確認したいモード
     * @return サポート状態の判定：true => サポート対象、false => サポート外
     */
    public boolean isSupportedRestoreMode(int iRestoreMode)
    {
        // [戻り値]の宣言および初期化
        boolean     isResult    = true;

        // [復元モード]の変数宣言
        int         iRestoreModeNeg = 0;

        // 選択行復元モード(1)以外のビットを含む場合は不正な復元モードとして処理
        iRestoreModeNeg |= 1;
        // Only bit 1 may be set, so 0 and 1 pass. For 3, 3 & ~1 = 2, and 2 stays 2, so both are
        // rejected. Mode 0 is accepted and makes restore change nothing.
        isResult = ((iRestoreMode & (~iRestoreModeNeg)) == 0);

        return isResult;
    }

    /**
     * 保存されたコンボボックスの状態判定メソッド
     *
     * このメソッドは、保存されたコンボボックスが存在するか否かを判定するもので、
     * その結果を返します。<BR>
     *
     *
     * @return 保存されたコンボボックスの状態：true => 有効な保存データを持つ、false => 有効な保存データを持たない
     */
    public boolean hasSavedViewComponent()
    {
        // [戻り値]の宣言および初期化
        boolean     isResult    = true;

        // [保存用コンボボックス]が有効か否か判定
        if(mclsSaveComboBox == null) isResult = false;

        return isResult;
    }

    /**
     * 保存されたコンボボックスの解放メソッド
     *
     * このメソッドは、保存されたコンボボックスの情報を破棄するものです。<BR>
     *
     */
    public void releaseSavedViewComponent()
    {
        // [保存用コンボボックス]の無効化
        mclsSaveComboBox = null;
    }

    /**
     * 初期コンポーネント解析用インスタンス生成メソッド
     *
     * このメソッドは、インスタンス初期化時に呼び出されるもので、デフォルトコン
     * ポーネント解析クラスのインスタンス生成を行います。<BR>
     *
     *
     * @return 初期コンポーネント解析用インスタンス
     */
    protected ComboBoxComponentParser createDefaultComponentParser()
    {
        // Overridable hook for a different combo box parser. It runs from the constructor through
        // initInstance, so an override sees subclass fields that are not yet initialised.
        return new DefaultComboBoxComponentParser();
    }

    /**
     * 保存されたコンボボックス取得
     *
     *
     *
     * @return　保存されたコンボボックス
     */
    protected JComboBox getSavedViewComponent()
    {
        // The saved copy, or null when nothing is saved or the last save failed.
        return mclsSaveComboBox;
    }
}
