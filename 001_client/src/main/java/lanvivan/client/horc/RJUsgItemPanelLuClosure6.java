/*
 * Window listener for the settings dialog. Closing the dialog prints a console line and clears the
 * owning panel's chart option flag, so chart creation is skipped.
 */
package lanvivan.client.horc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class RJUsgItemPanelLuClosure6 extends WindowAdapter {

        private final RJUsgItemPanelLu owner;

        RJUsgItemPanelLuClosure6(RJUsgItemPanelLu owner) {
            this.owner = owner;
        }

        @Override
        public void windowClosing(WindowEvent evt) {
            System.out.print("x button was selected.\n");
            owner.chartState.setOptionFlag(false);
        }
    }
