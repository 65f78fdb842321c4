/*
 * Tree user objects that may be dragged; isAllowDrag decides whether a drag starts.
 */
package lanvivan.client.monitor.com;

import java.io.Serializable;

public interface RJHihDragSourceObject extends Cloneable, Serializable {
	/**
	 * @return clone Object
	 */
	public Object clone();

	public boolean isAllowDrag();

}
