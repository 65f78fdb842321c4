package lanvivan.client.ldevguard.gui.main;

import lanvivan.client.openldevguard.gui.DataWrapper;

/**
 * A data wrapper for CU
 *
 */
public interface CUWrapper extends DataWrapper
{
	/**
	 * Returns the CU number this wrapper was built with.
	 */
	int getCUNumber();
}
