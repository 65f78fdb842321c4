package lanvivan.client.dcr;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that passes each click to the owner's tbl_mouseClicked; presses and releases keep
 * the adapter's empty handlers.
 */
class RJDCRClosure19 extends MouseAdapter {
   private final RJDCR owner;

   RJDCRClosure19(RJDCR owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent event) {
      this.owner.tbl_mouseClicked(event);
   }
}
