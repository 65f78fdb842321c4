/*
 * Builds the table model that lists apply errors in two columns, location and message. The
 * constructor and loadProperties seed the saved sort state. That state is two properties named
 * after this class plus ".sortingindex" and ".sortkind". initializeData replaces the row list with
 * the wrapper's current errors, rebuilds the cells, and fires a change event and then a sort
 * event. The sort event's column and order are read back from the properties. requestSort writes
 * the new column and order to those properties before sorting, so the sort event it fires reports
 * them.
 */
package lanvivan.client.ldevguard.gui.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.TableModelEvent;

import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.main.AbstractPagingTableModel;
import lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper;
import lanvivan.client.openldevguard.gui.main.TableDataItem;
import lanvivan.client.openldevguard.utility.ObjectUtilities;

/**
 * ldevguardのErrorInformationTableModelクラスです.
 */
class ErrorInformationTableModel extends AbstractPagingTableModel {

    /** 位置. */
    public static final int ERROR_LOCATION = 0;

    /** エラーメッセージ. */
    public static final int ERROR_MESSAGE = 1;

    /** カラム数. */
    //CHECKSTYLE:OFF
    public static final int MAX_LENGTH = 2;
    //CHECKSTYLE:ON

    private LDEVGuardDataControlWrapper mdcwWrapper;
    /**
     * Holds an empty list until initializeData sets it to a fixed-size list view over the
     * wrapper's error array; getAllRowDataList hands this list to the paging base class.
     */
    private List mlstApplyErrors;

    /**
     * These three arrays run in parallel and are indexed by ERROR_LOCATION and ERROR_MESSAGE, so
     * each entry must be set at the same index in all three.
     */
    private int[] marrSorterType;
    private String[] marrColumnNames;
    private String[] marrColumnIDs;

    /**
     * ErrorInformationTableModelオブジェクトを生成します.
     *
     * @param pWrapper ldevguard用DataControlWrapper
     */
    ErrorInformationTableModel(
        final LDEVGuardDataControlWrapper pWrapper) {

        // Runs before any field is assigned; it uses only the class name and the static property
        // store, so it does not depend on pWrapper.
        loadProperties();

        this.mdcwWrapper = pWrapper;

        this.mlstApplyErrors = new ArrayList();

        this.marrSorterType = new int[MAX_LENGTH];
        this.marrColumnIDs  = new String[MAX_LENGTH];
        this.marrColumnNames  = new String[MAX_LENGTH];

        this.marrSorterType[ERROR_LOCATION] = 2;
        this.marrColumnIDs[ERROR_LOCATION] = "location";
        this.marrColumnNames[ERROR_LOCATION] = pWrapper
                      .getGuidanceString(GuidancePool.LOCATION_HEADER);

        this.marrSorterType[ERROR_MESSAGE] = 1;
        this.marrColumnIDs[ERROR_MESSAGE] = "message";
        this.marrColumnNames[ERROR_MESSAGE] = pWrapper
                      .getGuidanceString(GuidancePool.MESSAGE_HEADER);

    }

    /**
     * 表示ページ最大行数を取得します.
     *
     * @return 表示ページ最大行数
     */
    public final int getMaxRowCountInPage() {
        return 0;
    }

    /**
     * テーブルに追加される１行に対応するデータクラスを返却します.
     *
     * @return リスト
     */
    protected final List getAllRowDataList() {

        return this.mlstApplyErrors;
    }
    /**
     * 指定された行データと列番号を引数にテーブルセルアイテムを生成します.
     *
     * @param data 行データ
     * @param column 列番号
     * @return 生成されたセルアイテム
     */
    protected final TableDataItem createCellObject(
        final Object data,
        final int column) {

        // Every row object must be an ErrorInformationWrapper; any other type fails here with a
        // ClassCastException.
        ErrorInformationWrapper wrapper = (ErrorInformationWrapper) data;
        TableDataItem dataItem = null;

        // A column outside 0 and 1 falls through to default and returns null.
        switch (column) {
            case ERROR_LOCATION:
                dataItem =
                    ErrorInformationTableItem.createErrorLocationCellItem(
                        this.mdcwWrapper, wrapper);
                break;

            case ERROR_MESSAGE:
                dataItem =
                    ErrorInformationTableItem.createErrorMessageCellItem(
                        this.mdcwWrapper, wrapper);


                break;

            default:
                break;
        }

        return dataItem;
    }

    /**
     * 指定された行データを引数に全列のテーブルセルアイテムを生成します.
     *
     * @param pData 行データ
     * @return 生成されたセルアイテムの配列
     */
    protected final TableDataItem[] getRowCellItems(final Object pData) {
        // Builds one item per column in column order, e.g. MAX_LENGTH 2 gives the location item at
        // index 0 and the message item at index 1.
        TableDataItem[] argItem = new TableDataItem[MAX_LENGTH];
        for (int i = 0; i < MAX_LENGTH; i++) {
            argItem[i] = this.createCellObject(pData, i);
        }

        return argItem;
    }

    /**
     * 指定された列のソート種類を返却します.
     *
     * @param pColumn 列
     *
     * @return ソートの種類
     */
    protected final int getSorterType(final int pColumn) {
        // pColumn is not checked, so a value outside 0 to MAX_LENGTH - 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.marrSorterType[pColumn];
    }

    /**
     * テーブルソート順を表す値を取得します.
     *
     * @return テーブルソート順を表す値
     */
    public final int getSortingIndex() {
        String strTemp1 = ObjectUtilities.getClassName(this);
        String strTemp2 =
            new StringBuffer().append(strTemp1).append(
            ".sortingindex").toString();
        String strSortingIndex =
            LDEVGuardProperties.getProperty(strTemp2);

        int nSorted = -1;
        // A missing property reaches Integer.parseInt as null and throws NumberFormatException,
        // like any unparsable text; -1 is then returned and stored, so the next read parses.
        try {
            nSorted = Integer.parseInt(strSortingIndex);
        } catch (NumberFormatException e) {
            LDEVGuardProperties.setProperty(strTemp2,
            String.valueOf(nSorted));
        }
        return nSorted;
    }

    /**
     * テーブルソート値を取得します.
     *
     * @param pColumnIndex 列位置
     *
     * @return ソート値
     */
    public final int getSortKind(final int pColumnIndex) {
        int nSortingIndex = this.getSortingIndex();
        int sortKind = -1;

        // Only the column that is currently sorted gets its stored order; for example, with
        // sortingindex 1, asking about column 0 returns -1.
        if (nSortingIndex == pColumnIndex) {
            String strTemp1 = ObjectUtilities.getClassName(this);
            String strTemp2 =
                new StringBuffer().append(strTemp1).append(
                ".sortkind").toString();
            String strSortKind =
                LDEVGuardProperties.getProperty(strTemp2);

            try {
                sortKind = Integer.parseInt(strSortKind);
            } catch (NumberFormatException e) {
                LDEVGuardProperties.setProperty(strTemp2,
                String.valueOf(sortKind));
            }
        }
        return sortKind;
    }

    /**
     * カラム名を取得します.
     * @return カラム名
     */
    protected final String[] getColumnNames() {
        return this.marrColumnNames;
    }

    /**
     * カラムIDを取得します.
     * @return カラムID
     */
    protected final String[] getColumnIDs() {
        return this.marrColumnIDs;
    }

    /**
     * プロパティ情報を取得します.
     *
     */
    private void loadProperties() {

        String strTemp1 = ObjectUtilities.getClassName(this);
        String strTemp2 =
            new StringBuffer().append(strTemp1).append(
            ".sortingindex").toString();

        int  nSorted = -1;
        // When view properties are not loaded, the defaults -1 and 0 are written anyway, which
        // drops any sort state carried over from before.
        if (ViewDefine.isSupportLoadViewProperties()) {
            String strSortingIndex =
                LDEVGuardProperties.getProperty(strTemp2);

            if (strSortingIndex != null
                && !strSortingIndex.equals("")) {
                try {
                    nSorted = Integer.parseInt(strSortingIndex);
                } catch (NumberFormatException e) {
                    nSorted = -1;
                }
            }
        }
        // Writes the value back in every case, so after construction both properties always hold
        // parsable integers.
        LDEVGuardProperties.setProperty(strTemp2, String.valueOf(nSorted));

        strTemp2 =
            new StringBuffer().append(strTemp1).append(
            ".sortkind").toString();
        // The default order here is 0, whereas getSortKind falls back to -1 when parsing fails.
        int sortKind = 0;
        if (ViewDefine.isSupportLoadViewProperties()) {
            String strSortKind =
                LDEVGuardProperties.getProperty(strTemp2);

            if (strSortKind != null
                && !strSortKind.equals("")) {
                try {
                    sortKind = Integer.parseInt(strSortKind);
                } catch (NumberFormatException e) {
                    sortKind = 0;
                }
            }
        }
        LDEVGuardProperties.setProperty(strTemp2, String.valueOf(sortKind));
    }

    /**
     * テーブルの行データを初期化します.
     *
     * @throws OpenLDEVGuardException OpenLDEVGuard独自の例外
     */
    public final void initializeData() throws OpenLDEVGuardException {
        ErrorInformationWrapper[] pErrors =
            this.mdcwWrapper.getApplyErrors();

        // The view is fixed-size and backed by the returned array, so rows cannot be added or
        // removed through this list.
        this.mlstApplyErrors = Arrays.asList(pErrors);

        // Cells are rebuilt before the event fires so that listeners read the new data.
        updateCellData();

        // Row -1 is TableModelEvent.HEADER_ROW, which JTable treats as a change to the table
        // structure.
        fireTableChanged(new TableModelEvent(this, -1));
        // ソート
        int index = getSortingIndex();
        int sortKind = getSortKind(index);
        fireTableSorted(new TableSortedEvent(this, index, sortKind));
    }

    /**
     * 指定されたカラムについて、ソートを行います.
     * @param column ソート対象カラムIndex
     */
    public final void requestSort(final int column) {
        // For a column that is not currently sorted, getSortKind returns -1, so the base class
        // computes the next order starting from -1.
        int nextSortKind =
            getNextSortKind(column, getSortKind(column));

        // The flags must be stored before the sort event below, because that event reads its
        // column and order back from these properties.
        this.updateSortingFlags(column, nextSortKind);

        // 選択されたカラムのソートを行う
        this.updateSortCellData(column, nextSortKind);

        int rowCount = this.getRowCount();
        // Covers rows 0 to rowCount, since sorting can move any row.
        fireTableChanged(
            new TableModelEvent(this, 0, rowCount));

        // ソートイベントを作成
        int sortIndex = getSortingIndex();
        int sortKind = getSortKind(sortIndex);
        fireTableSorted(new TableSortedEvent(this, sortIndex, sortKind));
    }

    /**
     * プロパティファイルをアップデートします.
     *
     * @param column ソート対象カラムIndex
     * @param kind ソート順
     */
    private void updateSortingFlags(final int column, final int kind) {

        // Uses the same class-name-based keys that getSortingIndex, getSortKind and loadProperties
        // read.
        String strTemp1 = ObjectUtilities.getClassName(this);
        String sortingIndex = String.valueOf(column);
        String sortKind = String.valueOf(kind);

        LDEVGuardProperties.setProperty(
            new StringBuffer().append(strTemp1)
            .append(".sortingindex").toString(),
            sortingIndex);

        LDEVGuardProperties.setProperty(
            new StringBuffer().append(strTemp1)
            .append(".sortkind").toString(),
            sortKind);
    }

    /**
     * 前のページに変更します.
     *
     */
    public final void changePreviousPage() {

        // The page number is passed relative to the current page; the event that follows tells the
        // view that rows 0 to rowCount now show the new page.
        updateChangePageAt(getShowPage() - 1);

        int rowCount = this.getRowCount();
        int colCount = this.getColumnCount();
        fireTableChanged(
            new TableModelEvent(this, 0, rowCount, colCount, -1));
    }

    /**
     * 次のページに変更します.
     *
     */
    public final void changeNextPage() {

        // Mirrors changePreviousPage with the current page plus one, followed by the same
        // row-range event.
        updateChangePageAt(getShowPage() + 1);

        int rowCount = this.getRowCount();
        int colCount = this.getColumnCount();
        fireTableChanged(
            new TableModelEvent(this, 0, rowCount, colCount, -1));
    }
}
