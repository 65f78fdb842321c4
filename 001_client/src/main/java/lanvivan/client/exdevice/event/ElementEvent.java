/*
 * An event carrying the source element, one of six fixed event types, and, for CAUGHT_EXCEPTION,
 * the exception that was caught. The types are shared constants built only inside this class, so
 * listeners can compare them with ==.
 */
package lanvivan.client.exdevice.event;

import java.util.EventObject;

/**
 * An element's change of state: selected, children being built, or an exception caught while
 * building them.
 */
public class ElementEvent extends EventObject {

    public static final EventType ELEMENT_SELECTED = new EventType("ELEMENT_SELECTED");
    public static final EventType CREATE_CHILDREN_STARTED = new EventType("CREATE_CHILDREN_STARTED");
    public static final EventType CREATE_CHILDREN_ENDED = new EventType("CREATE_CHILDREN_ENDED");
    public static final EventType CREATE_CHILDELEMENT_STARTED = new EventType("CREATE_CHILDELEMENT_STARTED");
    public static final EventType CREATE_CHILDELEMENT_ENDED = new EventType("CREATE_CHILDELEMENT_ENDED");
    public static final EventType CAUGHT_EXCEPTION = new EventType("CAUGHT_EXCEPTION");

    private EventType eventType;

    /**
     * Stays null unless the Throwable constructor was used.
     */
    private Throwable caughtException = null;

    public ElementEvent(Object source, EventType eventType) {
        super(source);
        this.eventType = eventType;
    }

    public ElementEvent(Object source, Throwable caughtException) {
        // The type is fixed to CAUGHT_EXCEPTION, so getEventType agrees with getCaughtException.
        this(source, CAUGHT_EXCEPTION);
        this.caughtException = caughtException;
    }

    public EventType getEventType() {
        return eventType;
    }

    /**
     * Returns the same object as getSource.
     */
    public Object getSourceElement() {
        return getSource();
    }

    public Throwable getCaughtException() {
        return caughtException;
    }

    /**
     * Kind of an element event.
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
