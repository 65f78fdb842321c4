/*
 * Declares one error row: a location string, and a message object whose text fills the message
 * column.
 */
package lanvivan.client.openldevguard.gui.main;

import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.gui.DataWrapper;

public interface ErrorInformationWrapper extends DataWrapper
{
	public abstract String getErrorLocation();

	public abstract RJDataMsg getErrorMessage();

}
