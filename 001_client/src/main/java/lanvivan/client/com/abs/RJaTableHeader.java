/*
 * Extends the standard table header for grouped, spanning column headers and pushable header
 * cells. The constructor installs RJaTableHeaderUI and registers one adapter as both mouse and
 * motion listener. Column reordering is switched off whenever column groups are present, and
 * getColumnGroups gives a column's group chain for layout. columnMarginChanged changes how a drag
 * resize is absorbed when the neighbour column cannot shrink. The inner adapter sets and clears
 * the pressed flag on an RJaTableHeaderRenderer and repaints the header.
 */
package lanvivan.client.com.abs;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class RJaTableHeader extends JTableHeader
{
   private static final String uiClassID = "RJaTableHeaderUI";
   /**
    * Top-level column groups; whenever this is non-null, reorderingAllowed is forced to false.
    */
   protected ArrayList columnGroups = null;

   /**
    * Constructs a default <code>JTableHeader</code> with a default
    * column model.
    *
    * @see #createDefaultColumnModel
    */
   public RJaTableHeader()
   {
      this(null);
   }

   /**
    * Constructs a <code>JTableHeader</code> which is initialized with
    * <code>cm</code> as the column model.  If <code>cm</code> is
    * <code>null</code> this method will create a default column model
    * with <code>createDefaultColumnModel</code>.
    *
    * @param cm the column model for the table
    *
    * @see #createDefaultColumnModel
    */
   public RJaTableHeader(TableColumnModel cm)
   {
      super(cm);
      setUI(new RJaTableHeaderUI());
      setReorderingAllowed(false);
      HMouseAdapter ha = new HMouseAdapter(this);
      addMouseListener(ha);
      addMouseMotionListener(ha);
   }

   /**
    * With groups present, any request to allow reordering is overridden to false.
    */
   public void setReorderingAllowed(boolean b)
   {
      this.reorderingAllowed = b;
      if (columnGroups != null)
      {
         this.reorderingAllowed = false;
      }
   }

   /**
    * Passing null does not switch reordering back on; the flag keeps its current value.
    */
   public void setColumnGroup(ArrayList list)
   {
      columnGroups = list;
      if (columnGroups != null)
      {
         this.reorderingAllowed = false;
      }
   }

   public void addColumnGroup(RJaTableColumnGroup g)
   {
      if (columnGroups == null)
      {
         columnGroups = new ArrayList();
         this.reorderingAllowed = false;
      }
      columnGroups.add(g);
   }

   /**
    * Returns the iterator from the first top-level group whose getColumnGroups gives a non-null
    * list for c; returns null when there are no groups or no group contains c.
    */
   public Iterator getColumnGroups(TableColumn c)
   {
      Iterator rtn = null;
      if (columnGroups != null)
      {
         Iterator it = columnGroups.iterator();
         while (it.hasNext())
         {
            ArrayList column = ((RJaTableColumnGroup)it.next()).
                               getColumnGroups(c, new ArrayList());
            if (column != null)
            {
               rtn = column.iterator();
               break;
            }
         }
      }
      return rtn;
   }

   /**
    * Copies the column model's margin into every group; nothing in this class calls it when the
    * margin changes.
    */
   public void setColumnMargin()
   {
      if (columnGroups != null)
      {
         int columnMargin = getColumnModel().getColumnMargin();
         Iterator it = columnGroups.iterator();
         while (it.hasNext())
         {
            ((RJaTableColumnGroup)it.next()).setColumnMargin(columnMargin);
         }
      }
   }

   /**
    * The default handling is used when no column is being resized or the mode is OFF or
    * ALL_COLUMNS. Otherwise the neighbour is the next column, or the last column in LAST_COLUMN
    * mode. If the resizing column is the last one, or the neighbour is already at its minimum
    * width, the table is switched to LAST_COLUMN for one sizeColumnsToFit(-1) pass and then set
    * back to its mode.
    */
   public void columnMarginChanged(ChangeEvent e)
   {
      TableColumn resizingColumn = getResizingColumn();
      if ((resizingColumn == null) ||
          (table.getAutoResizeMode() == JTable.AUTO_RESIZE_OFF) ||
          (table.getAutoResizeMode() ==
           JTable.AUTO_RESIZE_ALL_COLUMNS))
      {
         // Not resizing, or a mode left to the default handling.
         super.columnMarginChanged(e);
      }
      else
      {
         TableColumnModel cm = getColumnModel();
         int columnCount = cm.getColumnCount();
         // The neighbour is the next column in view order.
         int lastIndex = columnCount - 1;
         int resizingIndex = 0;
         // If the resizing column is not found before the end, the loop stops at lastIndex and the
         // column is treated as the last one.
         while ((resizingIndex < lastIndex) &&
                (cm.getColumn(resizingIndex) != resizingColumn))
         {
            resizingIndex++;
         }
         int nextIndex = resizingIndex + 1;
         if (table.getAutoResizeMode() == JTable.AUTO_RESIZE_LAST_COLUMN)
         {
            // Don't chain both last and next columns to the resizing column.
            nextIndex = lastIndex;
         }
         if ((resizingIndex != lastIndex) &&
             (cm.getColumn(nextIndex).getWidth() >
              cm.getColumn(nextIndex).getMinWidth()))
         {
            super.columnMarginChanged(e);
         }
         else
         {
            int autoResizeMode = table.getAutoResizeMode();
            table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
            table.sizeColumnsToFit(-1);
            table.setAutoResizeMode(autoResizeMode);
         }
      }
   }

   static class HMouseAdapter extends MouseAdapter implements MouseMotionListener
   {
      private RJaTableHeaderRenderer pressedRenderer;
      private Object identifier;
      private final RJaTableHeader header;

      HMouseAdapter(RJaTableHeader header)
      {
         this.header = header;
         pressedRenderer = null;
         identifier = null;
      }

      /**
       * A press marks the cell as pressed only when it is not on a resize border and the column's
       * header renderer is an RJaTableHeaderRenderer. The column identifier is kept so that a drag
       * onto another column can be detected.
       */
      public void mousePressed(MouseEvent e)
      {
         JTableHeader table = (JTableHeader)e.getSource();
         TableColumnModel model = table.getColumnModel();
         Point point = e.getPoint();
         int col = model.getColumnIndexAtX(point.x);
         if ((col >= 0) && (col < model.getColumnCount()))
         {
            TableColumn tableCol = model.getColumn(col);
            if (table.getResizingColumn() == null)
            {
               TableCellRenderer renderer = tableCol.getHeaderRenderer();
               if (renderer instanceof RJaTableHeaderRenderer)
               {
                  identifier = tableCol.getIdentifier();
                  pressedRenderer = (RJaTableHeaderRenderer)renderer;
                  pressedRenderer.setPressed(true);
                  table.repaint();
               }
            }
         }
      }

      /**
       * Releasing the button or leaving the header clears the pressed look; both do nothing when
       * no cell is pressed.
       */
      public void mouseReleased(MouseEvent e)
      {
         if (pressedRenderer != null)
         {
            JTableHeader table = (JTableHeader)e.getSource();
            pressedRenderer.setPressed(false);
            pressedRenderer = null;
            table.repaint();
         }
      }

      public void mouseExited(MouseEvent e)
      {
         if (pressedRenderer != null)
         {
            JTableHeader table = (JTableHeader)e.getSource();
            pressedRenderer.setPressed(false);
            pressedRenderer = null;
            table.repaint();
         }
      }

      /**
       * Dragging onto a column with a different non-null identifier clears the pressed look.
       * Dragging back onto the first column does not press it again, because pressedRenderer is
       * then null.
       */
      public void mouseDragged(MouseEvent e)
      {
         JTableHeader table = (JTableHeader)e.getSource();
         TableColumnModel model = table.getColumnModel();
         Point point = e.getPoint();
         int col = model.getColumnIndexAtX(point.x);
         if ((col >= 0) && (col < model.getColumnCount()))
         {
            TableColumn tableCol = model.getColumn(col);
            Object id = tableCol.getIdentifier();
            if ((pressedRenderer != null) && (id != null) &&
                (!id.equals(identifier)))
            {
               table = (JTableHeader)e.getSource();
               pressedRenderer.setPressed(false);
               pressedRenderer = null;
               table.repaint();
            }
         }
      }

      public void mouseMoved(MouseEvent e)
      {
      }
   }
}
