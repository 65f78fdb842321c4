package lanvivan.client.dcr;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener that passes each key press to the owner's opTxtField_keyPressed with m_fromLBA,
 * read at event time.
 */
class RJDCRClosure8 extends KeyAdapter {
   private final RJDCR owner;

   RJDCRClosure8(RJDCR owner) {
      this.owner = owner;
   }

   public void keyPressed(KeyEvent event) {
      this.owner.opTxtField_keyPressed(event, this.owner.m_fromLBA);
   }
}
