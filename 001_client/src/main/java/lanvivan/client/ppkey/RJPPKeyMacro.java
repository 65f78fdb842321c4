package lanvivan.client.ppkey;

/**
 * Common definitions of the program product license key tab.
 */
public interface RJPPKeyMacro {

	/** Key kinds (strLicenseType) */
	String KEYKIND_PERMANENT = "Permanent";
	String KEYKIND_TERM = "Term";
	String KEYKIND_TEMPORARY = "Temporary";
	String KEYKIND_EMERGENCY = "Emergency";
}
