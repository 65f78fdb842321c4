/*
 * Adapts one RJDGDErrInfo record to the ErrorInformationWrapper interface, reading the location
 * and message from it on every call rather than copying them at construction.
 */
package lanvivan.client.ldevguard.gui.main;

import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ldevguard.dctl.RJDGDErrInfo;
import lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper;

/**
 * An implementation on {@link ErrorInformationWrapper}.
 *
 */
class DefaultErrorInformationWrapper implements ErrorInformationWrapper
{
	/** The error information. */
	private RJDGDErrInfo meifInformation;

	/**
	 * Constructs this instance.
	 */
	DefaultErrorInformationWrapper(RJDGDErrInfo meifInformation)
	{
		// Only the reference is kept, so a null argument is accepted here and fails later, in the
		// getters.
		this.meifInformation = meifInformation;
	}

	/**
	 * {@inheritDoc}
	 */
	public final String getErrorLocation()
	{
		return this.meifInformation.getLocation();
	}

	/**
	 * {@inheritDoc}
	 */
	public final RJDataMsg getErrorMessage()
	{
		return this.meifInformation.getMsg();
	}
}
