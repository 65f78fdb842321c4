package lanvivan.client.ldevguard.gui.main;

import java.awt.Color;
import java.util.Set;

import lanvivan.client.com.RJcConst;

/**
 * ガイダンスプールを定義するIFです.
 *
 */
public interface GuidancePool
    extends RJcConst {

    // 内部使用
    //CHECKSTYLE:OFF
    /** 区切り文字列. */
    //CHECKSTYLE:ON
    String DIVIDE_STRING =
        "/";

    /** ガイダンスプールに存在しない文字列. */
    String EMPTY_GUIDANCE =
        "Don't set";

    /** 初期カラー. */
    Color DEFAULT_COLOR =
        Color.BLACK;

    /** 製品名. */
    String PRODUCT_TITLE =
        "LDEV Guard/STRING_TTL_PPPANELTITLE";

    /* CHECKSTYLE:OFF */

    // ４キーガイダンス

    /** メインパネルタイトル. */
    String MAINPANEL_TITLE =
        "LDEV Guard/STRING_TTL_PPTABTITLE";
        /** エラーダイアログタイトル. */
        String ERROR_TITLE =
            "COMMON/ErrorDetail";
        /** VTOCの編集ダイアログタイトル. */
        String VTOCEDIT_TITLE =
            "LDEV Guard/STRING_DPT_INPUTVTOC";

        /** OKボタンテキスト. */
        String OK_BUTTON =
            "COMMON/OK";
        /** キャンセルボタンテキスト. */
        String CANCEL_BUTTON =
            "COMMON/Cancel";
        /** はいボタンテキスト. */
        String YES_BUTTON =
            "COMMON/Yes";
        /** いいえボタンテキスト. */
        String NO_BUTTON =
            "COMMON/No";
        /** 閉じるボタンテキスト. */
        String CLOSE_BUTTON =
            "COMMON/Close";
        /** 適用ボタンテキスト. */
        String APPLY_BUTTON =
            "COMMON/Apply";
        /** キャンセル(適用)ボタンテキスト. */
        String APPLYCANCEL_BUTTON =
            "COMMON/Cancel2";

        /** 何も無い時のテキスト. */
        String NONE_DATA =
            "LDEV Guard/STRING_DAT_NODATA";
        /** 空欄の時のテキスト. */
        String BLANK_DATA =
            "LDEV Guard/STRING_DAT_BLANK";
        /** CUの時のテキスト. */
        String CU_DATA =
            "COMMON/CU";
        /** LDEVの時のテキスト. */
        String LDEV_DATA =
            "COMMON/LDEV";
        /** 変更された時のテキスト. */
        String CHANGE_DATA =
            "LDEV Guard/STRING_DAT_CHANGEDATA";
        /** 外部inputと分かる時のテキスト. */
        String EXTERNAL_DATA =
            "LDEV Guard/STRING_DAT_EXTERNAL";

        /** 属性がProtectの時のテキスト. */
        String PROTECT_DATA =
            "LDEV Guard/STRING_STE_PROTECT";
        /** 属性がReadOnlyの時のテキスト. */
        String READONLY_DATA =
            "LDEV Guard/STRING_STE_READONLY";
        /** 属性がReadWriteの時のテキスト. */
        String READWRITE_DATA =
            "LDEV Guard/STRING_STE_READWRITE";
        /** オペレーション無しのテキスト. */
        String NOTHINGOPERATION_DATA =
            "LDEV Guard/STRING_DAT_NOOPERATION";
        /** ボリュームオペレーションのテキスト. */
        String VOLUMEOPERATION_DATA =
            "LDEV Guard/STRING_DAT_VOLUMEOPERATION";
        /** 未知のオペレーションのテキスト. */
        String UNKNOWNOPERATION_DATA =
            "LDEV Guard/STRING_DAT_UNKNOWNOPERATION";
        /** オペレーションのテキスト. */
        String OPERATION_DATA =
            "LDEV Guard/STRING_DAT_OPERATIONLABEL";

        /** ラベルセパレータのテキスト. */
        String LABELSEPARATOR_DATA =
            "LDEV Guard/STRING_DAT_LABELSEPARATOR";
        /** VTOC区間(始端)表示のテキスト. */
        String VTOCBEGIN_DATA =
            "LDEV Guard/STRING_TTL_VTOCBEGIN";
        /** VTOC区間(終端)表示のテキスト. */
        String VTOCEND_DATA =
            "LDEV Guard/STRING_TTL_VTOCEND";

        /** LDKCのテキスト. */
        String LDKC_DATA  =
            "COMMON/LDKC";
        /** CUグループのテキスト. */
        String CUGROUP_DATA =
            "LDEV Guard/STRING_TTL_CUGROUP";

        /** ProtectShortの表記. */
        String PROTECT_DATASHORT =
            "LDEV Guard/STRING_STE_PROTECT_S";
        /** ReadOnlyShortの表記. */
        String READONLY_DATASHORT =
            "LDEV Guard/STRING_STE_READONLY_S";
        /** ReadWriteShortの表記. */
        String READWRITE_DATASHORT =
            "LDEV Guard/STRING_STE_READWRITE_S";

        // PopupMenu
        /** 属性のテキスト. */
        String ATTRIBUTE_MENU  =
            "COMMON/Attribute";
        /** ReadWriteのテキスト. */
        String READWRITE_MENU  =
            "LDEV Guard/STRING_MNU_READWRITE";
        /** ReadOnlyのテキスト. */
        String READONLY_MENU  =
            "LDEV Guard/STRING_MNU_READONLY";
        /** Protectのテキスト. */
        String PROTECT_MENU  =
            "LDEV Guard/STRING_MNU_PROTECT";

        /** VTOCエリアのテキスト. */
        String VTOCAREA_MENU  =
            "LDEV Guard/STRING_MNU_OPENEDITVTOC";

        // テーブル
        /** テーブル：ヘッダー　LDEVテキスト. */
        String LDEV_HEADER  =
            "COMMON/LDEV";
        /** テーブル：ヘッダー　属性テキスト. */
        String ATTRIBUTE_HEADER =
            "COMMON/Attribute";
        /** テーブル：ヘッダー　Typeテキスト. */
        String TYPE_HEADER  =
            "COMMON/Emulation";
        /** テーブル：ヘッダー　Capacityテキスト. */
        String CAPACITY_HEADER  =
            "COMMON/Capacity_Caption";
        /** テーブル：ヘッダー　VTOCエリアのテキスト. */
        String VTOCAREA_HEADER  =
            "LDEV Guard/STRING_TAH_VTOCAREA";

        /** テーブル：ヘッダー　LocationArea. */
        String LOCATION_HEADER  =
            "LDEV Guard/STRING_TAH_ERRORLOCATION";
        /** テーブル：ヘッダー　MessageArea. */
        String MESSAGE_HEADER  =
            "COMMON/ErrorMsg";

        // 製品ツリー
        /** サブシステムツリーのノードテキスト. */
        String ROOT_NODENAME    =
            "COMMON/Subsystem";

        /* CHECKSTYLE:ON */

        /**
         * キーのSetを返却します.
         * @return キーのSet
         */
        Set keySet();

        /**
         * ガイダンスを返却します.
         * @param pKey key
         * @return ガイダンス
         */
        String getString(String pKey);

        /**
         * カラーを返却します.
         * @param pKey key
         * @return カラー
         */
        Color getColor(String pKey);
}
