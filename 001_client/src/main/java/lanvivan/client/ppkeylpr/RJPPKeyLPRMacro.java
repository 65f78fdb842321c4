package lanvivan.client.ppkeylpr;

/**
 * Common definitions of the SLPR licensed-capacity tab.
 */
public interface RJPPKeyLPRMacro {

	/** Capacity value of an unlimited program product (enabled in the SLPR). */
	int CAPA_UNLIMITED = -1;
}
