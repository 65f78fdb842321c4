/*
 * Receives expanded or collapsed notices from expandable panels.
 */
package lanvivan.client.exdevice.event;

import java.util.EventListener;

public interface ExpansionListener extends EventListener {

    public void expansionStateChanged(ExpansionEvent event);
}
