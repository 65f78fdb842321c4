package lanvivan.client.exdevice.event;

import java.util.EventObject;

/**
 * Sent by an expandable panel after it was expanded or collapsed.
 */
public class ExpansionEvent extends EventObject {

    public static final EventType EXPANDED = new EventType("EXPANDED");
    public static final EventType COLLAPSED = new EventType("COLLAPSED");

    private EventType eventType;

    public ExpansionEvent(Object source, EventType eventType) {
        super(source);
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    /**
     * Kind of an expansion event.
     */
    public static final class EventType {

        private String name;

        private EventType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
