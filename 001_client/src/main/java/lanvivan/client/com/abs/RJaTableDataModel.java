/*
 * Defines the columns of a two-part table and serves the table's rows, with a paging window over
 * those rows. The subclass's defineTable, run from the constructor, adds row-header columns to
 * rhColumnModel and body columns to vpColumnModel. setSpecialHeader opens a spanning header group,
 * and the `remain` counter pulls columns added afterwards into that group. Row changes go through
 * the superclass and then refresh(), which pulls pageTopRow back into range and asks the manager
 * to redraw. setTable must be called before the selection, width and sort methods, because they
 * dereference manager without a null check.
 */
package lanvivan.client.com.abs;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public abstract class RJaTableDataModel extends RJaDataModel
{
   /**
    * Set by setTable and null until then; only refresh() and remove(int) check it for null.
    */
   protected RJaTableManager manager;
   /**
    * Created on the first addRHColumnInfo call, so getRHColumnModel returns null for a table with
    * no row-header columns.
    */
   protected TableColumnModel rhColumnModel = null;
   /**
    * Model index given to the next row-header column; it counts separately from vpColumnIndex, so
    * both column sets start at 0.
    */
   private int rhColumnIndex = 0;
   /**
    * Created as soon as the object is built, so defineTable can add body columns from the
    * constructor; its getColumn does not throw for indices past the end.
    */
   protected TableColumnModel vpColumnModel = new InnerTableColumnModel(this);
   private int vpColumnIndex = 0;
   /**
    * Null until a setSpecialHeader call finds its start column.
    */
   protected ArrayList vpColumnGroups = null;
   private int headerMode = 1;
   private int autoResizeMode = JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS;
   final public static int DEFAULT_WIDTH = 0;
   final public static int COL_MARGIN = 20;
   /**
    * When true, sort() keeps the selected entries and the anchor selected across the reorder.
    */
   private boolean servile = true;
   private boolean sorting = false;
   private RJaTableColumnGroup currentGroup = null;
   /**
    * Number of columns that still belong to currentGroup; while it is above 0, each column added
    * next, whether row-header or body, joins that group.
    */
   private int remain = 0;
   private boolean headerPush = true;

   /**
    * Model index of the first row on the current page.
    */
   private int pageTopRow = 0;
   /**
    * Rows per page; any negative value turns paging off, and the whole table then counts as one
    * page.
    */
   private int pageRowCount = -1;

   /**
    * This class's field initializers have already run when defineTable executes here, but a
    * subclass's field initializers have not.
    */
   public RJaTableDataModel()
   {
      defineTable();
   }

   public void setTable(RJaTableManager mgr)
   {
      manager = mgr;
   }

   protected abstract void defineTable();

   protected void addRHColumnInfo(String columnName, Object identifier,
                                  int width, Object columnDefaultValue,
                                  boolean editable, int align)
   {
      addRHColumnInfo(columnName, identifier, width, columnDefaultValue,
                      editable, align, null);
   }

   protected void addRHColumnInfo(String columnName, Object identifier,
                                  int width, Object columnDefaultValue,
                                  boolean editable, int align,
                                  DefaultTableCellRenderer renderer)
   {
      if (rhColumnModel == null)
      {
         rhColumnModel = new DefaultTableColumnModel();
      }
      TableColumn rhColumn = createTableColumn(rhColumnIndex,
                                               columnName, identifier,
                                               width, columnDefaultValue,
                                               editable, align, renderer);
      rhColumnModel.addColumn(rhColumn);
      // Row-header columns also use the pending-group counter, so a group opened by
      // setSpecialHeader can take them in.
      if (remain > 0)
      {
         currentGroup.add(rhColumn);
         --remain;
      }
      ++rhColumnIndex;
   }

   protected void addColumnInfo(String columnName, Object identifier,
                                int width, Object columnDefaultValue,
                                boolean editable, int align)
   {
      addColumnInfo(columnName, identifier, width, columnDefaultValue,
                    editable, align, null);
   }

   protected void addColumnInfo(String columnName, Object identifier,
                                int width, Object columnDefaultValue,
                                boolean editable, int align,
                                DefaultTableCellRenderer renderer)
   {
      TableColumn vpColumn = createTableColumn(vpColumnIndex,
                                               columnName, identifier, width,
                                               columnDefaultValue, editable,
                                               align, renderer);
      vpColumnModel.addColumn(vpColumn);
      if (remain > 0)
      {
         currentGroup.add(vpColumn);
         --remain;
      }
      ++vpColumnIndex;
   }

   /**
    * Every column gets the current headerPush value, so columns added after setHeaderPush(false)
    * inherit it; the name is also registered in columnNames.
    */
   private TableColumn createTableColumn(int index, String columnName,
                                         Object identifier, int width,
                                         Object defaultValue, boolean editable,
                                         int align,
                                         DefaultTableCellRenderer renderer)
   {
      RJaTableColumn column = new RJaTableColumn(index, columnName, identifier,
                                                 width, defaultValue, editable,
                                                 align, renderer);
      column.setHeaderPush(headerPush);
      columnNames.addKey(columnName);
      return column;
   }

   /**
    * Does nothing unless startColumnName already matches a body column's identifier. Example: with
    * body columns A and B and span 3, the group gets A and B, and remain ends at 1, so the next
    * column added joins the group. Any earlier group that was still waiting for columns is
    * replaced as currentGroup.
    */
   protected void setSpecialHeader(String startColumnName,
                                   String name, int span)
   {
      RJaTableColumn vpColumn = getVPTableColumn(startColumnName, 0);
      if (vpColumn != null)
      {
         currentGroup = new RJaTableColumnGroup(startColumnName, name);
         currentGroup.add(vpColumn);
         // columns not yet defined are added to the group as they are added
         remain = span - 1;
         for (int i = 1; i < span; ++i)
         {
            RJaTableColumn vpTmpColumn = getVPTableColumn(startColumnName, i);
            if (vpTmpColumn != null)
            {
               currentGroup.add(vpTmpColumn);
               --remain;
            }
         }

         if (vpColumnGroups == null)
         {
            vpColumnGroups = new ArrayList();
         }
         vpColumnGroups.add(currentGroup);
      }
   }

   public ArrayList getVPColumnGroup()
   {
      return vpColumnGroups;
   }

   private RJaTableColumn getVPTableColumn(String columnName, int forward)
   {
      RJaTableColumn column = null;
      int index;
      try
      {
         index = vpColumnModel.getColumnIndex(columnName);
         // The bounds check stops here, so the blank column that InnerTableColumnModel returns for
         // out-of-range indices is never cast.
         if (index + forward < vpColumnModel.getColumnCount())
         {
            column = (RJaTableColumn)vpColumnModel.getColumn(index + forward);
         }
      }
      catch (IllegalArgumentException ex)
      {
      }
      return column;
   }

   /**
    * vpColumnGroups.indexOf compares each group to a probe built from columnName, using the
    * group's equals; returns null when there are no groups or none match.
    */
   public RJaTableColumnGroup getTableColumnGroup(String columnName)
   {
      RJaTableColumnGroup columnGroup = null;
      if (vpColumnGroups != null)
      {
         RJaTableColumnGroup group = new RJaTableColumnGroup(columnName, null);
         int index = vpColumnGroups.indexOf(group);
         if (index != -1)
         {
            columnGroup = (RJaTableColumnGroup)vpColumnGroups.get(index);
         }
      }
      return columnGroup;
   }

   /**
    * Row-header columns are searched first, then body columns; returns null when neither set holds
    * the name.
    */
   public RJaTableColumn getTableColumn(String columnName)
   {
      RJaTableColumn column = null;
      int index = 0;
      if (rhColumnModel != null)
      {
         try
         {
            index = rhColumnModel.getColumnIndex(columnName);
            column = (RJaTableColumn)rhColumnModel.getColumn(index);
         }
         catch (IllegalArgumentException ex)
         {
         }
      }

      if (column == null)
      {
         try
         {
            index = vpColumnModel.getColumnIndex(columnName);
            column = (RJaTableColumn)vpColumnModel.getColumn(index);
         }
         catch (IllegalArgumentException ex)
         {
         }
      }
      return column;
   }

   /**
    * Returns the larger of the column's preferred width and the widest cell text in pixels plus 1,
    * measured with the table's font; null cells count as empty text. Example: preferred width 60
    * and widest text 72 give 73. The column must exist.
    */
   public int getMaxWidth(String columnName)
   {
      RJaTable table = manager.getTable();
      int max = getTableColumn(columnName).getPreferredWidth();
      int rc = getRowCount();
      int width = 0;

      for (int i = 0; i < rc; ++i)
      {
         String str = new String("");
         Object val = getValueAt(i, columnName);
         if (val != null)
         {
            str = val.toString();
         }
         width = manager.getFontMetrics(table.getFont()).stringWidth(str) + 1;
         if (width > max)
         {
            max = width;
         }
      }
      return max;
   }

   /**
    * The column must exist, since getTableColumn returns null for an unknown name.
    */
   public void setColumnWidth(String columnName, int width)
   {
      getTableColumn(columnName).setPreferredWidth(width);
   }

   protected int getHeaderMode()
   {
      return headerMode;
   }

   protected void setHeaderMode(int mode)
   {
      headerMode = mode;
   }

   public TableColumnModel getRHColumnModel()
   {
      return rhColumnModel;
   }

   public TableColumnModel getVPColumnModel()
   {
      return vpColumnModel;
   }

   public int getAutoResizeMode()
   {
      return autoResizeMode;
   }

   /**
    * Updates every existing column in both sets and stores the value for columns added later; the
    * casts hold because createTableColumn only creates RJaTableColumn instances.
    */
   public void setHeaderPush(boolean push)
   {
      headerPush = push;
      if (rhColumnModel != null)
      {
         int length = rhColumnModel.getColumnCount();
         for (int i = 0; i < length; ++i)
         {
            ((RJaTableColumn)rhColumnModel.getColumn(i)).setHeaderPush(push);
         }
      }
      if (vpColumnModel != null)
      {
         int length = vpColumnModel.getColumnCount();
         for (int i = 0; i < length; ++i)
         {
            ((RJaTableColumn)vpColumnModel.getColumn(i)).setHeaderPush(push);
         }
      }
   }

   public boolean isHeaderPush()
   {
      return headerPush;
   }

   protected void setAutoResizeMode(int mode)
   {
      autoResizeMode = mode;
   }

   public void valueChanged(ListSelectionEvent evt)
   {
   }

   /**
    * Returns the column's own editable flag; subclasses can override this to decide per row.
    */
   public boolean isCellEditable(int row, Object columnName, boolean editable)
   {
      return editable;
   }

   /**
    * The tb and th mouse methods are empty hooks for subclasses.
    */
   protected void tbMouseClicked(java.awt.event.MouseEvent evt, Object data)
   {
   }

   protected void tbMousePressed(java.awt.event.MouseEvent evt, Object data)
   {
   }

   protected void tbMouseReleased(java.awt.event.MouseEvent evt, Object data)
   {
   }

   protected void thMouseClicked(java.awt.event.MouseEvent evt, Object data)
   {
   }

   public Point getToolTipLocation(MouseEvent evt)
   {
      return null;
   }

   /**
    * Redraws only when isAvailRow accepts the row index.
    */
   public RJaDataModelEntry setRow(int row, RJaDataModelEntry entry)
   {
      RJaDataModelEntry oldEntry = super.setRow(row, entry);
      if (isAvailRow(row))
      {
         refresh();
      }
      return oldEntry;
   }

   public void addRow(RJaDataModelEntry entry)
   {
      super.addRow(entry);
      refresh();
   }

   public void remove()
   {
      // Removal goes from the last selected index to the first, so each removal leaves the indices
      // still pending unchanged; for selected rows 2 and 5, row 5 goes first.
      int[] idxs = getSelectedRows();
      for (int i = idxs.length - 1; i >= 0; --i)
      {
         remove(idxs[i]);
      }
      clearSelection();
   }

   /**
    * An index rejected by isAvailRow returns null and changes nothing; otherwise that index is
    * also dropped from the body table's selection before the redraw.
    */
   public RJaDataModelEntry remove(int row)
   {
      RJaDataModelEntry removeElem = null;
      if (isAvailRow(row))
      {
         removeElem = super.remove(row);

         if (manager != null)
         {
            manager.getVPTable().getSelectionModel().
                    removeSelectionInterval(row, row);
         }
         refresh();
      }
      return removeElem;
   }

   public void removeAll()
   {
      super.removeAll();
      clearSelection();
      refresh();
   }

   public int getSelectedRow()
   {
      return manager.getTable().getSelectedRow();
   }

   public int[] getSelectedRows()
   {
      return manager.getTable().getSelectedRows();
   }

   public void clearSelection()
   {
      manager.getTable().clearSelection();
   }

   public void sort(Vector keys, int order)
   {
      if (servile)
      {
         servileSort(keys, order);
      }
      else
      {
         super.sort(keys, order);
      }
   }

   /**
    * Stores the anchor entry and the selected entries before sorting, then selects them again at
    * their new positions by searching rows with indexOf. isSorting() reports true while this runs.
    */
   private void servileSort(Vector keys, int order)
   {
      sorting = true;

      ListSelectionModel selModel = manager.getTable().getSelectionModel();
      if (selModel != null)
      {
         // save the initial anchor's data.
         RJaDataModelEntry anchor = null;
         int locator = selModel.getAnchorSelectionIndex();
         if (locator >= 0)
         {
            anchor = getRow(locator);
         }
         // save the initial selected data.
         int startRow = selModel.getMinSelectionIndex();
         int endRow = selModel.getMaxSelectionIndex();
         if ((startRow != -1) && (endRow != -1))
         {
            int entryLast = 0;
            // The array is sized to the span from the lowest to the highest selected index, which
            // is enough for every selected row; entryLast counts the slots used.
            RJaDataModelEntry[] entries =
               new RJaDataModelEntry[endRow - startRow + 1];
            for (int row = startRow; row <= endRow; ++row)
            {
               if (selModel.isSelectedIndex(row))
               {
                  entries[entryLast++] = getRow(row);
               }
            }

            // Call Override-method
            super.sort(keys, order);

            // reselect row
            selModel.clearSelection();
            int index;
            RJaDataModelEntry data;
            for (int i = 0; i < entryLast; ++i)
            {
               data = entries[i];
               // An entry that indexOf no longer finds stays unselected.
               if ((index = rows.indexOf(data)) >= 0)
               {
                  selModel.addSelectionInterval(index, index);
               }
            }
         }
         else
         {
            // Call Override-method
            super.sort(keys, order);
         }

         // reset anchor
         if (anchor != null)
         {
            locator = rows.indexOf(anchor);
            if (locator >= 0)
            {
               selModel.setAnchorSelectionIndex(locator);
            }
         }
      }
      else
      {
         // Call Override-method
         super.sort(keys, order);
      }
      sorting = false;
   }

   public boolean isSorting()
   {
      return sorting;
   }

   public boolean isServileSort()
   {
      return servile;
   }

   public void setServileSort(boolean set)
   {
      servile = set;
   }

   //
   // paging
   //

   public int getVisibleRowCount()
   {
      // Example: 25 rows, 10 rows per page and a top row of 20 give min(5, 10) = 5 rows on the
      // last page.
      int count = getRowCount();
      if (pageRowCount >= 0)
      {
         count = Math.min(count - pageTopRow, pageRowCount);
      }
      return count;
   }

   public int getPageTopRow()
   {
      return pageTopRow;
   }

   public int getPageRowCount()
   {
      // The page size; it equals the full row count when paging is off.
      int count = getRowCount();
      if (pageRowCount >= 0)
      {
         count = pageRowCount;
      }
      return count;
   }

   public void setPageRowCount(int set)
   {
      pageRowCount = set;
   }

   /**
    * Paging is a plain offset: with pageTopRow 20, model row 23 is view row 3, and
    * convertRowIndexToModel maps it back.
    */
   public int convertRowIndexToView(int modelRow)
   {
      return modelRow - pageTopRow;
   }

   public int convertRowIndexToModel(int vpRow)
   {
      return vpRow + pageTopRow;
   }

   public boolean hasPreviousPage()
   {
      boolean rtn = false;
      // Example: a top row of 10 with 10 rows per page gives 0 >= 0, so a previous page exists.
      if ((pageTopRow - getPageRowCount()) >= 0)
      {
         rtn = true;
      }
      return rtn;
   }

   public boolean hasNextPage()
   {
      boolean rtn = false;
      // Example: a top row of 10, 10 rows per page and 25 rows give 20 < 25, so a next page
      // exists.
      if ((pageTopRow + getPageRowCount()) < getRowCount())
      {
         rtn = true;
      }
      return rtn;
   }

   public void previousPage()
   {
      if (hasPreviousPage())
      {
         pageTopRow -= getPageRowCount();
         refresh();
      }
   }

   public void nextPage()
   {
      if (hasNextPage())
      {
         pageTopRow += getPageRowCount();
         refresh();
      }
   }

   public void absolutePage(int modelRow)
   {
      pageTopRow = pageTopOf(modelRow);
      refresh();
   }

   /**
    * Clamps modelRow into the row range and rounds it down to a multiple of the page size.
    * Example: with 25 rows and 10 per page, row 17 maps to 10 and row 99 clamps to 24, which maps
    * to 20. An empty table or a zero page size gives 0.
    */
   private int pageTopOf(int modelRow)
   {
      int rowCount = getRowCount();
      int pageRows = getPageRowCount();
      if ((rowCount == 0) || (pageRows == 0))
      {
         return 0;
      }
      if (modelRow < 0)
      {
         modelRow = 0;
      }
      else if (modelRow >= rowCount)
      {
         modelRow = rowCount - 1;
      }
      return (modelRow / pageRows) * pageRows;
   }

   protected void refresh()
   {
      // After rows are removed, the top row can point past the end; it then moves to the page that
      // holds the last row. Example: with 20 rows left and a top row of 20, pageTopOf(19) gives
      // 10. With no rows, pageTopOf returns 0.
      if (pageTopRow >= getRowCount())
      {
         pageTopRow = pageTopOf(getRowCount() - 1);
      }
      if (manager != null)
      {
         manager.refresh();
      }
   }

   public void print()
   {
      super.print();
   }

   /**
    * getColumn returns a new, empty TableColumn for indices at or past the column count, where
    * DefaultTableColumnModel would throw; negative indices still go to the superclass.
    */
   static class InnerTableColumnModel extends DefaultTableColumnModel
   {
      private final RJaTableDataModel dataModel;

      InnerTableColumnModel(RJaTableDataModel model)
      {
         dataModel = model;
      }

      public TableColumn getColumn(int columnIndex)
      {
         TableColumn column = new TableColumn();
         if (columnIndex < getColumnCount())
         {
            column = super.getColumn(columnIndex);
         }
         return column;
      }
   }
}
