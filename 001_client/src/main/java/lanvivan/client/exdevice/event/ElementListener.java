package lanvivan.client.exdevice.event;

import java.util.EventListener;

public interface ElementListener extends EventListener {

    /**
     * Called on the thread that changed the element.
     */
    public void stateChanged(ElementEvent event);
}
