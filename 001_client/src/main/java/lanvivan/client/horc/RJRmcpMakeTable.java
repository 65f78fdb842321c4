/*
 * Builds a Swing JTable from a grid of strings by wrapping each value in an RJRCCellDatExt cell
 * with an indent, icon and attribute, loading the cells into the supplied RJComEETableModel and
 * sizing the columns and header. The shorter makeRmcpTable overloads fill the arguments they lack
 * with null and forward down the chain to the twelve-argument version, which does all the work.
 * Column 0 of every row also carries an object, by default the row's Integer index. originalIndex,
 * transformIndex and transformIndex_S later read that object back through table.getValueAt to map
 * displayed rows to source rows, and listRClickCtrl adjusts the selection before a right-click
 * action.
 */
package lanvivan.client.horc;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;

public class RJRmcpMakeTable implements RJRmcpMacro
{
  public static final int CELL_BLACK = 0;
  public static final int CELL_BLUE  = 1;

  /**
   * Each construction resets attrbFlag to 0, and because the field is static, the reset is seen
   * through every instance and the class itself.
   */
  public RJRmcpMakeTable() { attrbFlag = 0; }

  public static int attrbFlag = 0;

  public static void
    makeRmcpTable(String[][] sa, String[] header, JTable table, RJComEETableModel tableModel,
                  RJComTblCRenderer tblRenderer, RJRCCellDatExt[][] tblCell, int[][] cellAttrb)
  {
    // Forwards with columnWidth null, so every column later gets the default preferred width of
    // 75.
    makeRmcpTable(sa, header, table, tableModel, tblRenderer, tblCell, cellAttrb, null);
  }
  public static void
    makeRmcpTable(String[][] sa, String[] header, JTable table, RJComEETableModel tableModel,
                  RJComTblCRenderer tblRenderer, RJRCCellDatExt[][] tblCell, int[][] cellAttrb,
                  int[][] iconFlags, int[] columnWidth)
  {
    makeRmcpTable(sa, header, table, tableModel, tblRenderer, tblCell, cellAttrb,
                  iconFlags, null, columnWidth);
  }
  public static void
    makeRmcpTable(String[][] sa, String[] header, JTable table, RJComEETableModel tableModel,
                  RJComTblCRenderer tblRenderer, RJRCCellDatExt[][] tblCell, int[][] cellAttrb,
                  int[] columnWidth)
  {
    // The cast types the null as iconFlags; this path passes no icons and, further down, no row
    // indents.
    makeRmcpTable(sa, header, table, tableModel, tblRenderer, tblCell, cellAttrb,
                  (int[][]) null, columnWidth);
  }
  public static void
    makeRmcpTable(String[][] sa, String[] header, JTable table, RJComEETableModel tableModel,
                  RJComTblCRenderer tblRenderer, RJRCCellDatExt[][] tblCell, int[][] cellAttrb,
                  int[][] iconFlags, int[] indentsForRow, int[] columnWidth)
  {
    makeRmcpTable(sa, header, table, tableModel, tblRenderer, tblCell, cellAttrb,
                  iconFlags, indentsForRow, columnWidth, null);
  }
  public static void
    makeRmcpTable(String[][] sa, String[] header, JTable table, RJComEETableModel tableModel,
                  RJComTblCRenderer tblRenderer, RJRCCellDatExt[][] tblCell, int[][] cellAttrb,
                  int[][] iconFlags, int[] indentsForRow, int[] columnWidth,
                  ArrayList tableDataObjects)
  {
    // A null indentsForColumn makes every cell without an icon use the default column indent of
    // 16.
    makeRmcpTable(sa, header, table, tableModel, tblRenderer, tblCell, cellAttrb,
                  iconFlags, indentsForRow, null, columnWidth, tableDataObjects);
  }

  /**
   * tblCell must already be allocated with at least tableDataString.length rows of tableHdr.length
   * columns. cellAttrb, and iconFlags, indentsForRow, indentsForColumn, columnWidth and
   * tableDataObjects when they are non-null, must cover the same rows or columns, or the loops
   * throw an index exception. A null tableDataString or tableHdr throws NullPointerException at
   * once.
   */
  public static void
    makeRmcpTable(String[][] tableDataString, String[] tableHdr, JTable table,
                  RJComEETableModel tableModel, RJComTblCRenderer tblRenderer,
                  RJRCCellDatExt[][] tblCell, int[][] cellAttrb, int[][] iconFlags, int[] indentsForRow,
                  int[] indentsForColumn, int[] columnWidth, ArrayList tableDataObjects)
  {
    int maxWidth = 0;

    int[] indent = new int[tableDataString.length];
    for (int i = 0; i < tableDataString.length; i++) {
      if (indentsForRow == null) { indent[i] = 0; }
      else { indent[i] = indentsForRow[i]; }
    }

    int[] itblHdr = new int[tableHdr.length];
    for (int i = 0; i < tableHdr.length; i++) {
      // The default indent is 8 * 2 = 16 for each column.
      if (indentsForColumn == null) { itblHdr[i] = 8 * 2; }
      else { itblHdr[i] = indentsForColumn[i]; }
    }

    //
    // セルデータ作成
    //
    for (int i = 0; i < tableDataString.length; i++) {
      for (int j = 0; j < tableHdr.length; j++) {

        // A cell with an icon, meaning an iconFlags entry other than -1, gets only its row indent,
        // while other cells add the column indent. With default column indents and a row indent of
        // 4, an icon cell gets 4 and a plain cell gets 20.
        if ((iconFlags != null) && (iconFlags[i][j] != -1)) {
          tblCell[i][j] = new RJRCCellDatExt(tableDataString[i][j], 0,
                                             0 + indent[i]);
          tblCell[i][j].setIcon(iconFlags[i][j]);
        }
        else {
          tblCell[i][j] = new RJRCCellDatExt(tableDataString[i][j], 0,
                                             itblHdr[j] + indent[i]);
        }

        tblCell[i][j].setData(cellAttrb[i][j]);
      }

      //
      // オブジェクトデータ作成 (引数が無効の場合は、リスト上の行インデックス)
      //
      if (tableDataObjects != null) { tblCell[i][0].setObject((tableDataObjects.get(i))); }
      else { tblCell[i][0].setObject(new Integer(i)); }

    }
    // The model receives the cell objects themselves, so getValueAt later returns RJRCCellDatExt
    // instances that the index helpers cast and read. When tableDataObjects is given, column 0
    // holds those objects instead of Integers, and the helpers' Integer cast then fails.
    tableModel.setDataVector(tblCell, tableHdr);
    table.setModel(tableModel);

    // Row height is fixed at 17, and the single renderer passed in is shared by every column.
    table.setRowHeight(17);
    for (int j = 0; j < tableHdr.length; j++) {
      TableColumn colw = table.getColumnModel().getColumn(j);
      colw.setCellRenderer(tblRenderer);
      if (columnWidth != null) {
        // maxWidth sums the preferred widths; three columns without columnWidth give 3 * 75 = 225,
        // which becomes the header's preferred width.
        maxWidth += columnWidth[j];
        colw.setPreferredWidth(columnWidth[j]);
      }
      else {
        maxWidth += 75;
        colw.setPreferredWidth(75);
      }
    }

    JTableHeader header = table.getTableHeader();
    // Disabling reordering keeps view column 0 as the column that carries each row's index object,
    // which the helpers read with getValueAt(row, 0).
    header.setReorderingAllowed(false);
    header.setFont(RJComFont.itemFont);
    Dimension size = header.getPreferredSize();
    // The header height is forced to 18, and its width is the summed column width rather than the
    // header's own preferred width.
    size.height = 18;
    size.width = maxWidth;
    header.setPreferredSize(size);
  }

  /*
   * Sorts the index array in ascending order
   */
  static public void
    sortIndex(int[] aindex)
  {
    int _work;

    // Exchange sort in place, where position i takes the smallest remaining value. For example,
    // {3, 1, 2} becomes {1, 3, 2} after i = 0 and {1, 2, 3} after i = 1, with cost growing as the
    // square of the length.
    for (int i = 0; i < aindex.length; i++) {
      for (int j = i + 1; j < aindex.length; j++) {
        if (aindex[i] > aindex[j]) {
          _work = aindex[i];
          aindex[i] = aindex[j];
          aindex[j] = _work;
        }
      }
    }
  }

  /*
   * Get original indexes of the selected rows, sorted ascending
   */
  static public int[]
    originalIndex(JTable table)
  {
    int _work;
    // Each selected view row is replaced in place by the Integer stored in its column 0, so the
    // result names source rows even when view order differs; an empty selection returns an empty
    // array.
    int[] ix = table.getSelectedRows();
    RJRCCellDatExt[][] cell = new RJRCCellDatExt[ix.length][1];

    for (int i = 0; i < ix.length; i++) {
      cell[i][0] = (RJRCCellDatExt) table.getValueAt(ix[i],0);
      ix[i] = ((Integer) cell[i][0].getObject()).intValue();
    }

    /*
     * sort ascending
     */
    for (int i = 0; i < ix.length; i++) {
      for (int j = i + 1; j < ix.length; j++) {
        if (ix[i] > ix[j]) {
          _work = ix[i];
          ix[i] = ix[j];
          ix[j] = _work;
        }
      }
    }

    cell = null;
    return(ix);
  }

  /*
   * Transforms a row index into its original index
   */
  static public int
    transformIndex(JTable table, int index)
  {
    int _work = -1;
    RJRCCellDatExt[][] cell = new RJRCCellDatExt[1][1];

    // Reads the index object from column 0 of the given view row, so the result is meaningful only
    // when makeRmcpTable filled that column with Integer row indexes.
    cell[0][0] = (RJRCCellDatExt) table.getValueAt(index, 0);
    _work = ((Integer) cell[0][0].getObject()).intValue();

    cell = null;
    return(_work);
  }

  /*
   * Transforms row indexes into their original indexes (multiple)
   */
  static public int[]
    transformIndex_S(JTable table, int[] index)
  {
    int[] _work = new int[index.length];
    RJRCCellDatExt[][] cell = new RJRCCellDatExt[index.length][1];

    // Unlike originalIndex, the results keep the order of the input array and are not sorted.
    for (int i = 0; i < index.length; i++) {
      cell[i][0] = (RJRCCellDatExt) table.getValueAt(index[i], 0);
      _work[i] = ((Integer) cell[i][0].getObject()).intValue();
    }

    cell = null;
    return(_work);
  }

  /*
   * Right click control: selects the row under the point if it is not selected yet
   */
  public static void
    listRClickCtrl(JTable targetTable, Point point)
  {
    int aindex;
    int column;

    // A point outside every row or column yields -1 and leaves the selection alone. An unselected
    // row replaces the selection with that single row, since both flags are false, while a
    // right-click on a row that is already selected keeps a multi-row selection intact.
    aindex = targetTable.rowAtPoint(point);
    column = targetTable.columnAtPoint(point);
    if ((aindex != -1) && (column != -1)) {
      if (!targetTable.isRowSelected(aindex)) {
        targetTable.changeSelection(aindex, column, false, false);
      }
    }
  }
}
