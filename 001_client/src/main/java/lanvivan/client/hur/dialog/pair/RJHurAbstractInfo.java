package lanvivan.client.hur.dialog.pair;

import java.util.ArrayList;

import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurAbsPresetData;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurMacro;

/**
 * ダイアログ呼び出しクラス.
 * 
 * 
 */
public abstract class RJHurAbstractInfo implements RJHurMacro {

    /**
     * 通常運用(国内)かを判断するために使用.
     */
    public static final String PP_HUROPEN = "HUR_OPEN";
    /**
     * 特別運用(国内)かを判断するために使用.
     */
    public static final String PP_HURMF = "HUR_MF";
    /**
     * 該当情報はPathIDをサポートするか.
     */
    public static final String PATHID_SUPPORT = "PATHID_SUPPORT";
    /**
     * 該当情報はPathIDをサポートしない.
     */
    public static final String PATHID_UNSUPPORT = "PATHID_UNSUPPORT";

    /**
     * ダイアログの名前.
     */
    protected String dialogName = null;

    /**
     * ダイアログの親パネル.
     * CHECKSTYLE:OFF ダイアログ呼び出しの引数を定義するため
     */
    protected RJHurAbsChildPanel childPanel;

    /**
     * データ管理.
     */
    protected RJHurDataControl controller = null;

    /**
     * プレセットを適用するかどうかのフラグ
     * CHECKSTYLE:OFF ダイアログ呼び出しの引数を定義するため
     */
    protected boolean presetFlg;

    /**
     * プレセットボタンで選んだ定形情報
     * CHECKSTYLE:OFF ダイアログ呼び出しの引数を定義するため
     */
    protected ArrayList presetData;

    /**
     * 個別選択の識別子
     * CHECKSTYLE:ON
     */
    private int[] target;

    /**
     * 個別選択の識別子(ページ詳細設定用)
     */
    protected int detailIndex = 0;
    /**
     * エラー処理用のチェック
     */
    protected boolean error = false;

    //
    // Constructor
    //
    /**
     * 運用・特別運用用コンストラクタ.
     * 
     * @param dialogName ダイアログの名前
     * @param childPanel   ダイアログの親パネル
     * @param controller   データ管理
     * @param presetFlg  プリセット変更フラグ
     * @param presetData   プリセットデータ配列
     * @param target       表示対象
     * CHECKSTYLE:OFF 引数
     */
    public RJHurAbstractInfo(String dialogName, RJHurAbsChildPanel childPanel,
                             RJHurDataControl controller, boolean presetFlg,
                             ArrayList presetData, int[] target) {
        this.dialogName = dialogName;
        this.childPanel = childPanel;
        this.controller = controller;
        this.presetFlg = presetFlg;
        this.presetData = presetData;
        this.target = target;
    }

    /**
     * 運用・特別運用用コンストラクタ(テストページ用).
     * 
     * @param dialogName  ダイアログの名前
     * @param childPanel     ダイアログの親パネル
     * @param controller     データ管理
     * @param detailIndex  個別選択の識別子
     */
    public RJHurAbstractInfo(String dialogName, RJHurAbsChildPanel childPanel,
                             RJHurDataControl controller, int detailIndex) {
        // This constructor leaves target null, so isTarget, getPresetData(int) and
        // getTargetPresetList cannot be used on such instances, though getTargetSize returns -1.
        this.dialogName = dialogName;
        this.controller = controller;
        this.childPanel = childPanel;
        this.detailIndex = detailIndex;
    }

    /**
     * 引数からGuideKeyを作成する.
     * @param keyprm 文字列
     * @return 作成された文字列
     */
    public String guideKey(String keyprm) {
        return guideKey("", keyprm);
    }

    /**
     * 引数からGuideKeyを作成する.
     * @param keyPrm1 文字列
     * @param keyPrm2 文字列
     * @return 作成された文字列
     */
    public String guideKey(String keyPrm1, String keyPrm2) {
        String key = null;
        // A null second part gives a null key instead of a string ending in "null". For example,
        // guideKey("A") on dialog "X" gives "XA".
        if (keyPrm2 != null) {
            key = dialogName + keyPrm1 + keyPrm2;
        }
        return key;
    }

    /**
     * 引数のガイドより、ガイドキーを取り出す.
     * @param keyPrm 文字列
     * @return 作成された文字列
     */
    public String trimKey(String keyPrm) {
        return trimKey("", keyPrm);
    }

    /**
     * 引数のガイドより、ガイドキーを取り出す.
     * @param keyMsg1 文字列
     * @param keyMsg2 文字列
     * @return 作成された文字列
     */
    public String trimKey(String keyMsg1, String keyMsg2) {
        String key = null;
        String prefix = dialogName + keyMsg1;
        // Returns null unless the text begins with dialogName plus keyMsg1; for dialog "X",
        // trimKey("XA") gives "A". It is the inverse of guideKey.
        if (keyMsg2 != null && keyMsg2.startsWith(prefix)) {
            key = keyMsg2.substring(prefix.length());
        }
        return key;
    }

    //
    // JComponent's Getter and Setter
    //
    /**
     * コントローラを返す.
     * @return 現在保持されているコントローラのインスタンス
     */
    public RJHurDataControl getController() {
        return controller;
    }

    /**
     * 親パネルを返す.
     * @return 現在保持されている親パネルのインスタンス
     */
    public RJHurAbsChildPanel getChildPanel() {
        return childPanel;
    }

    /**
     * プレセット変更フラグを返す.
     * @return プレセット変更フラグ
     */
    public boolean isPresetFlg() {
        return presetFlg;
    }

    /**
     * 個別選択の識別子を返す.
     * @return 個別選択の識別子
     */
    public int[] getTarget() {
        return target;
    }

    /**
     * プレセットデータを返す.
     * @return プレセットデータ入力情報
     */
    public ArrayList getPresetData() {
        return presetData;
    }

    /**
     * ページ詳細設定用個別選択の識別子を返す.
     * @return 個別選択の識別子
     */
    public int getDetailIndex() {
        return detailIndex;
    }

    // ----------
    // ユーザ処理Method
    // ----------
    /**
     * 運用種別を返す.
     * @return 運用種別
     */
    public int getPPKind() {
        return controller.getPPKind();
    }

    /**
     * 通常運用かを返す.
     * @return 通常運用か、特別運用かの判定結果
     */
    public boolean isOpen() {
        // Only kind 1 counts as normal operation, while getPPKindString maps only kind 0 to
        // PP_HURMF. Any other kind is neither open by isOpen nor HUR_MF by string.
        return (getPPKind() == 1);
    }

    /**
     * 運用種別を文字列で返す(HUROPENかHURMF).
     * @return 文字列
     */
    public String getPPKindString() {
        String def = PP_HUROPEN;
        if (getPPKind() == 0) {
            def = PP_HURMF;
        }
        return def;
    }

    /**
     * 該当情報はPathIDをサポートするかを返す.
     * @return  false固定にする
     */
    public boolean isPathIDSupported() {
        return false;
    }

    /**
     * PathIDをサポートするかどうかを文字列で返す(PathID SupportかPathID Unsupport).
     * @return 文字列
     */
    public String getPathIDSupportedString() {
        String def = PATHID_UNSUPPORT;
        if (isPathIDSupported()) {
            def = PATHID_SUPPORT;
        }
        return def;
    }

    /**
     * 個別選択の要素数を返す.
     * @return 取得されたサイズ
     */
    public int getTargetSize() {
        // -1 tells "no target array" apart from an empty one, whose size is 0.
        int size = -1;
        if (target != null) {
            size = target.length;
        }
        return size;
    }

    /**
     * 引数に指定された値が個別選択の中にあるか.
     * @param which：個別選択のID
     * @return true:あり、false:なし
     */
    public boolean isTarget(int which) {
        boolean exist = false;
        for (int i = 0; i < target.length; i++) {
            if (target[i] == which) {
                exist = true;
                break;
            }
        }
        return ( exist);
    }

    /**
     * 引数に指定されたIndexの個別選択に対するプレセットデータを返す.
     * @param which 個別選択ID
     * @return 引数に指定されたIndexの個別選択に対するプレセットデータ
     */
    public RJHurAbsPresetData getPresetData(int which) {
        RJHurAbsPresetData presetData = null;
        if (this.presetData != null && which >= 0) {
            // which is a position in target, and the stored id is what indexes presetData. With
            // target {4,7}, which 1 returns presetData.get(7).
            presetData = (RJHurAbsPresetData) this.presetData.get(target[which]);
        }
        return presetData;
    }

    /**
     * プレセットデータ配列を全部返す.
     * @return　プレセットデータ配列
     */
    public ArrayList getTargetPresetList() {
        ArrayList al = new ArrayList();
        // One entry per target in target order; entries are null when presetData is null.
        for (int i = 0; i < target.length; i++) {
            al.add(getPresetData(i));
        }
        return al;
    }

    /**
     * 現在状態を返す.
     * @return 現在のエラーの状態
     */
    public boolean isError() {
        return error;
    }

    /**
     * 現在状態を設置する.
     * @param error 現在のエラーの状態
     */
    public void setError ( boolean error ) {
        this.error = error;
    }
}
