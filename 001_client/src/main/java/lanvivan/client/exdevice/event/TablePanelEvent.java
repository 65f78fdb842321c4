package lanvivan.client.exdevice.event;

import java.util.EventObject;

/**
 * Sent by a table panel after its table data model was replaced.
 */
public class TablePanelEvent extends EventObject {

    public TablePanelEvent(Object source) {
        super(source);
    }
}
