/*
 * Callback contract: implementers receive a Date each time valueChanged is invoked.
 */
package lanvivan.client.com.abs;

import java.util.Date;

public interface RJaChangeListener {
	public void valueChanged(Date date);
}
