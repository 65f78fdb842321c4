package lanvivan.client.dcr;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that ignores presses and passes each release to the owner's mouseReleasedOnTable,
 * so table handling happens on release only.
 */
class RJDCRClosure17 extends MouseAdapter {
   private final RJDCR owner;

   RJDCRClosure17(RJDCR owner) {
      this.owner = owner;
   }

   public void mousePressed(MouseEvent event) {
   }

   public void mouseReleased(MouseEvent event) {
      this.owner.mouseReleasedOnTable(event);
   }
}
