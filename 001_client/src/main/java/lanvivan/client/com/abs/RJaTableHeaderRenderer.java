/*
 * Renders a header cell as centred text, and adds an icon when the value is an RJaContainIcon,
 * using the header's colours, font and cell border. When both the pressed flag, set by the
 * header's mouse adapter, and the headerPush flag are true, it draws a pushed-button border
 * instead of the normal one.
 */
package lanvivan.client.com.abs;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class RJaTableHeaderRenderer extends DefaultTableCellRenderer
{
   private boolean pressed = false;
   private boolean headerPush = false;

   public RJaTableHeaderRenderer()
   {
      super();
      // The cell is opaque so that the header background copied in getTableCellRendererComponent
      // fills the whole cell.
      setOpaque(true);
   }

   public Component getTableCellRendererComponent(final JTable table, Object value,
         boolean isSelected, boolean hasFocus, int row, int column)
   {
      if (table != null)
      {
         JTableHeader header = table.getTableHeader();
         if (header != null)
         {
            setForeground(header.getForeground());
            setBackground(header.getBackground());
            setFont(header.getFont());
         }
      }

      setText((value == null) ? "" : value.toString());

      if (value instanceof RJaContainIcon)
      {
         setIcon(((RJaContainIcon)value).getIcon());
      }

      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(SwingConstants.CENTER);

      return this;
   }

   /**
    * Draws the border of a temporary JButton whose model is pressed and armed, so a look-and-feel
    * button border that reads the model draws its pressed state.
    */
   protected void paintBorder(Graphics g)
   {
      if (pressed && headerPush)
      {
         // paint the border of a pressed button
         JButton button = new JButton();
         ButtonModel model = button.getModel();
         model.setPressed(true);
         model.setArmed(true);
         (button.getBorder()).paintBorder(button, g, 0, 0, getWidth(), getHeight());
      }
      else
      {
         super.paintBorder(g);
      }
   }

   public void setPressed(boolean bool)
   {
      pressed = bool;
   }

   public void setHeaderPush(boolean headerPush)
   {
      this.headerPush = headerPush;
   }
}
