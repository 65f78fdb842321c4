/*
 * An empty serializable class whose only content is its type.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

public class SetUserEntryList implements Serializable {
}
