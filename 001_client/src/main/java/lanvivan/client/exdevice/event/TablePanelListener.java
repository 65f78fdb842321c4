/*
 * Receives a notice each time a table panel replaces its model.
 */
package lanvivan.client.exdevice.event;

import java.util.EventListener;

public interface TablePanelListener extends EventListener {

    public void tableUpdated(TablePanelEvent e);
}
