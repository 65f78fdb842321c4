/*
 * Event IconManager sends after a model is set; it carries only its source.
 */
package lanvivan.client.openldevguard.icon;

import java.util.EventObject;

public class IconManagerEvent extends EventObject {


    public IconManagerEvent(Object source) {
        super(source);
    }

}
