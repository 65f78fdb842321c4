/*
 * Supplies two kinds of read-only table cells for the error dialog: one shows an error's location
 * centred, the other its message left-aligned. Each factory reads the text once from the given
 * ErrorInformationWrapper and returns an anonymous TableDataItem holding that text and the
 * wrapper. Neither item has an icon or reports a modification, and each sorts by its displayed
 * text.
 */
package lanvivan.client.ldevguard.gui.main;

import javax.swing.Icon;
import javax.swing.SwingConstants;

import lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper;
import lanvivan.client.openldevguard.gui.main.TableDataItem;

/**
 * Abstract so that the two factory methods below can create anonymous subclasses; it adds no state
 * or behaviour of its own.
 */
abstract class ErrorInformationTableItem
    implements TableDataItem
{

    /**
    *******************************************************************************************
    * コンストラクタ <br>
    *******************************************************************************************
    */
    protected ErrorInformationTableItem()
    {
    }

    /**
     ******************************************************************************************
     * エラー発生箇所のセルアイテムを作成し返します。<br>
     * <br>
     * @param dcwStorage ストレージデータアクセスオブジェクト
     * @param eiwErrorInformation エラー情報を持つラッパーオブジェクト
     * @return エラー発生箇所のセルアイテム
     ******************************************************************************************
     */
    public static final TableDataItem createErrorLocationCellItem
    (
        LDEVGuardDataControlWrapper dcwStorage,
        final ErrorInformationWrapper eiwErrorInformation
    )
    {
        // The location string is captured when the item is created, so the cell keeps this
        // reference even if the wrapper later changes.
        final String strCellStr = eiwErrorInformation.getErrorLocation();
        return new ErrorInformationTableItem()
        {
            // インターフェースのオーバーライド
            public Icon getCellIcon()
            {
                // アイコンのセルアイテムではないので
                // アイコンは持たない。
                return null;
            }

            public int getHorizontalAlignment()
            {
                // 中央揃えで表示する。
                return SwingConstants.CENTER;
            }

            // Returning the wrapper itself lets the dialog panel recover the full error record
            // from a cell, as adjustmentColumnWidth does to measure messages.
            public Object getReferencedObject()
            {
                return eiwErrorInformation;
            }

            public boolean isModified()
            {
                // エラー画面のセルには変更保持をさせないので、
                // 常にfalse。
                return false;
            }

            // The sort key equals the shown text, so this column sorts by the location string.
            public String createSortKey()
            {
                // セルの内容＝アイテムの内容とする。
                return toString();
            }

            public String toString()
            {
                return strCellStr;
            }
        };
    }

    /**
     ******************************************************************************************
     * エラーメッセージのセルアイテムを作成し返します。<br>
     * <br>
     * @param dcwStorage ストレージデータアクセスオブジェクト
     * @param eiwErrorInformation エラー情報を持つラッパーオブジェクト
     * @return エラーメッセージのセルアイテム
     ******************************************************************************************
     */
    public static final TableDataItem createErrorMessageCellItem
    (
        LDEVGuardDataControlWrapper dcwStorage,
        final ErrorInformationWrapper eiwErrorInformation
    )
    {
        // The message text is read once through getErrorMessage().getMessage(); it is the same
        // text adjustmentColumnWidth measures when widening the message column.
        final String strCellStr =
            eiwErrorInformation.getErrorMessage().getMessage();
        return new ErrorInformationTableItem()
        {
            // インターフェースのオーバーライド
            public Icon getCellIcon()
            {
                // アイコンのセルアイテムではないので
                // アイコンは持たない。
                return null;
            }

            public int getHorizontalAlignment()
            {
                // 左詰めで表示する。
                return SwingConstants.LEFT;
            }

            public Object getReferencedObject()
            {
                return eiwErrorInformation;
            }

            public boolean isModified()
            {
                // エラー画面のセルには変更保持をさせないので、
                // 常にfalse。
                return false;
            }

            public String createSortKey()
            {
                // セルの内容＝アイテムの内容とする。
                return toString();
            }

            public String toString()
            {
                return strCellStr;
            }
        };
    }
}
