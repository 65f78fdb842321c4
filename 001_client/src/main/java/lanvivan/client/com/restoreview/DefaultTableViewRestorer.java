/*
 * Saves a table's selected rows as arrays of model values and its column widths keyed by column
 * identifier, then reapplies them to a table by finding rows and columns through a
 * TableComponentParser. Rows are found by content, not index, so the selection survives reloading
 * or reordering while the values still match. Widths are always saved but applied only when the
 * mode includes 0x1000.
 */
package lanvivan.client.com.restoreview;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * 標準テーブル表示復元クラス
 * 選択行(0x0001)と列幅(0x1000、0x3000は全列)を保存・復元する。
 * 選択行は行内容(モデルの列順のセル値)で保存し、コンポーネントパーサで探す。
 */
public class DefaultTableViewRestorer implements ViewRestorer
{
    /** 列幅の復元モード */
    private static final int COLUMN_WIDTH_RESTORE = 0x1000;
    /** 全列幅の復元モード */
    private static final int ALL_COLUMN_WIDTH_RESTORE = 0x3000;

    /** サポートする復元モード */
    private static final int SUPPORTED_MODE = SELECTION_RESTORE | ALL_COLUMN_WIDTH_RESTORE;

    /**
     * Selection only by default; widths need setRestoreMode with 0x1000 or 0x3000.
     */
    private int miRestoreMode = SELECTION_RESTORE;
    private TableComponentParser mclsComponentParser = new DefaultTableComponentParser();

    /** 保存した選択行内容 (Object[]) */
    private List mlstSelectedRows = null;
    /** 保存した列幅 (列識別子 → Integer) */
    private Map mmapWidths = null;

    public DefaultTableViewRestorer()
    {
    }

    public DefaultTableViewRestorer(JTable table) throws UnsupportedComponentException
    {
        this();
        saveViewComponent(table);
    }

    public void saveViewComponent(Component component) throws UnsupportedComponentException
    {
        if(!(component instanceof JTable))
        {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
        }
        JTable table = (JTable)component;
        TableModel model = table.getModel();

        List rows = new ArrayList();
        // Selected view indices are converted so the values come from the model row.
        int[] selected = table.getSelectedRows();
        for(int i = 0; i < selected.length; i++)
        {
            int iRow = table.convertRowIndexToModel(selected[i]);
            // One value per model column in model order, whatever the view column order.
            Object[] rowValue = new Object[model.getColumnCount()];
            for(int iCol = 0; iCol < rowValue.length; iCol++)
            {
                rowValue[iCol] = model.getValueAt(iRow, iCol);
            }
            rows.add(rowValue);
        }

        Map widths = new HashMap();
        TableColumnModel columnModel = table.getColumnModel();
        for(int i = 0; i < columnModel.getColumnCount(); i++)
        {
            TableColumn column = columnModel.getColumn(i);
            // Columns sharing an identifier keep the last one's width.
            widths.put(column.getIdentifier(), Integer.valueOf(column.getWidth()));
        }

        // Both are set at the end, so a failed save leaves the earlier state whole.
        mlstSelectedRows = rows;
        mmapWidths = widths;
    }

    public void restoreViewComponent(Component component) throws UnsupportedComponentException
    {
        if(!(component instanceof JTable))
        {
            throw new UnsupportedComponentException("Any components other than 'javax.swing.JTable' are not supported.");
        }
        // Only the row list is checked; save and release set and clear both together.
        if(!hasSavedViewComponent()) return;

        JTable table = (JTable)component;
        TableComponentParser parser = (TableComponentParser)getComponentParser();
        parser.setAnalysisComponent(table);

        // 列幅
        if((miRestoreMode & COLUMN_WIDTH_RESTORE) != 0)
        {
            // Each saved identifier is looked up in the target; columns no longer present are
            // skipped.
            for(Iterator ite = mmapWidths.keySet().iterator(); ite.hasNext();)
            {
                Object identifier = ite.next();
                TableColumn column = parser.findColumn(identifier);
                if(column != null)
                {
                    int iWidth = ((Integer)mmapWidths.get(identifier)).intValue();
                    // Preferred width is set too, so layout works from the same value.
                    column.setPreferredWidth(iWidth);
                    column.setWidth(iWidth);
                }
            }
        }

        // 選択行
        if((miRestoreMode & SELECTION_RESTORE) != 0)
        {
            // Cleared first: if no saved row is found, the table ends with nothing selected.
            table.clearSelection();
            for(Iterator ite = mlstSelectedRows.iterator(); ite.hasNext();)
            {
                int iRow = parser.searchTableRow((Object[])ite.next());
                // Skips rows not found or beyond the table's row count.
                if(iRow != TableComponentParser.UNKNOWN_TABLE_ROW && iRow < table.getRowCount())
                {
                    table.addRowSelectionInterval(iRow, iRow);
                }
            }
        }
    }

    public void setRestoreMode(int restoreMode) throws UnsupportedRestoreModeException
    {
        if(!isSupportedRestoreMode(restoreMode))
        {
            throw new UnsupportedRestoreModeException("The parameter which is not supported was specified [" + restoreMode + "].");
        }
        // 0x2000 is accepted but restores no widths, since only the 0x1000 bit is tested.
        miRestoreMode = restoreMode;
    }

    public int getRestoreMode()
    {
        return miRestoreMode;
    }

    public void setComponentParser(ComponentParser componentParser) throws IllegalArgumentException
    {
        if(!(componentParser instanceof TableComponentParser))
        {
            throw new IllegalArgumentException("Any components other than 'restoreview.TableComponentParser' are not supported.");
        }
        mclsComponentParser = (TableComponentParser)componentParser;
    }

    public ComponentParser getComponentParser()
    {
        return mclsComponentParser;
    }

    public boolean isSupportedRestoreMode(int restoreMode)
    {
        return (restoreMode & ~SUPPORTED_MODE) == 0;
    }

    public boolean hasSavedViewComponent()
    {
        return mlstSelectedRows != null;
    }

    public void releaseSavedViewComponent()
    {
        mlstSelectedRows = null;
        mmapWidths = null;
    }
}
