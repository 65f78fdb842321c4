package lanvivan.client.dcr;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener that passes each key press to the owner's mfTxtField_keyPressed with m_fromCC,
 * m_toCC and m_toHH, read at event time.
 */
class RJDCRClosure10 extends KeyAdapter {
   private final RJDCR owner;

   RJDCRClosure10(RJDCR owner) {
      this.owner = owner;
   }

   public void keyPressed(KeyEvent event) {
      this.owner.mfTxtField_keyPressed(event, this.owner.m_fromCC, this.owner.m_toCC, this.owner.m_toHH);
   }
}
