/*
 * Searches a JTable's model for the first row whose cells match saved values as trimmed strings
 * and returns that row's view index; also finds a column by identifier. isSearchColumn and
 * isSameValue are the points subclasses override to change matching.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * 標準テーブル解析クラス
 * 保存した行内容(モデルの列順の値)と同じ内容を持つ行を探す。
 */
public class DefaultTableComponentParser implements TableComponentParser
{
    /** 解析対象のテーブル */
    private JTable mtblAnalysisComponent;

    public DefaultTableComponentParser()
    {
    }

    public void setAnalysisComponent(Component component) throws UnsupportedComponentException
    {
        if(!(component instanceof JTable))
        {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
        }
        mtblAnalysisComponent = (JTable)component;
    }

    protected Component getAnalysisComponent()
    {
        return mtblAnalysisComponent;
    }

    /**
     * 行内容が一致する行(表示上の行番号)を返す。見つからない場合は UNKNOWN_TABLE_ROW。
     */
    public int searchTableRow(Object[] rowValue)
    {
        // No bound table, or no values, gives UNKNOWN_TABLE_ROW.
        if(mtblAnalysisComponent == null || rowValue == null) return UNKNOWN_TABLE_ROW;

        TableModel model = mtblAnalysisComponent.getModel();
        // Only columns both sides have are compared: 5 saved values against 3 model columns
        // compares 3; with 0 to compare, the first row matches.
        int iColCnt = Math.min(model.getColumnCount(), rowValue.length);
        for(int iRow = 0; iRow < model.getRowCount(); iRow++)
        {
            boolean isMatch = true;
            // Stops at the first mismatching cell.
            for(int iCol = 0; iCol < iColCnt && isMatch; iCol++)
            {
                if(isSearchColumn(model, iCol))
                {
                    isMatch = isSameValue(rowValue[iCol], model.getValueAt(iRow, iCol));
                }
            }
            if(isMatch)
            {
                // Converts to the view index so sorted tables select the right row; JTable gives
                // -1 for a row hidden by a filter.
                return mtblAnalysisComponent.convertRowIndexToView(iRow);
            }
        }
        return UNKNOWN_TABLE_ROW;
    }

    public TableColumn findColumn(Object identifier)
    {
        if(mtblAnalysisComponent == null || identifier == null) return null;

        // Only columns in the column model are searched, so a column removed from view is not
        // found.
        Enumeration columns = mtblAnalysisComponent.getColumnModel().getColumns();
        while(columns.hasMoreElements())
        {
            TableColumn column = (TableColumn)columns.nextElement();
            // The first column with an equal identifier is returned.
            if(identifier.equals(column.getIdentifier())) return column;
        }
        return null;
    }

    /**
     * 比較対象の列か (モデルの列番号)
     */
    protected boolean isSearchColumn(TableModel model, int iCol)
    {
        return true;
    }

    /**
     * セルの値が同じか (表示文字列で比較する)
     */
    protected boolean isSameValue(Object obj1, Object obj2)
    {
        // null counts as "", and toString() is compared after trimming, so Integer 5 matches " 5".
        String str1 = (obj1 == null) ? "" : obj1.toString().trim();
        String str2 = (obj2 == null) ? "" : obj2.toString().trim();
        return str1.equals(str2);
    }
}
