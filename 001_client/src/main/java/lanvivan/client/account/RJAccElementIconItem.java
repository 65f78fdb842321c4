/*
 * Wraps a function element as an icon item that is displayed and sorted by the guide text for the
 * element's name.
 */
package lanvivan.client.account;

import lanvivan.client.com.RJcElementIconItem;
import lanvivan.client.com.RJcGuide;

public class RJAccElementIconItem extends RJcElementIconItem implements Comparable{

public RJAccElementIconItem(RJAccFuncElement element) {
	super(element);
}
/* (非 Javadoc)
 * @see java.lang.Object#toString()
 */
public String toString() {
    return RJcGuide.text(element.getName());
}

public int compareTo(final Object o) {
	int iRtn = 1;

	if (o instanceof RJAccElementIconItem) {
		// Any other type compares as greater, returning 1.
		iRtn = this.toString().compareTo(o.toString());
	}

	return iRtn;

}


}
