package lanvivan.sn2.controller.com.model.event;

/**
 * Listener called with the object the front end set on a data model.
 */
public interface SJctrObjectSetListener {

	void doAction(Object setObject);
}
