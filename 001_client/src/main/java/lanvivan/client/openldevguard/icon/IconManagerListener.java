/*
 * Callback that IconManager calls on each registered listener whenever a model is set.
 */
package lanvivan.client.openldevguard.icon;

import java.util.EventListener;

public interface IconManagerListener extends EventListener {
	
	public void modelChanged(IconManagerEvent e);

}
