package lanvivan.client.luse;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * The RJLUSETabID has TabID for LUSE related functions.
 */
public class RJLUSETabID extends RJcTabID {

	public RJLUSETabID() {
		super("LUSE/LUSETab");

		panelName = RJLUSEPanel.class.getName();

		setTabOptionParams(2, 1);

		ppNumbers = new String[] {
										RJDataPPKey.FUNC_NAME_JavaUtility,
										RJDataPPKey.FUNC_NAME_OCVSLUSE
		};
	}

	/**
	 * Enabled on the SVP, or when the Java utility and the LUSE program product are installed.
	 */
	public boolean isEnabled() {
		return (isSVP() || (isInstalledJavaUtility() && isPPInstalled(RJDataPPKey.FUNC_NAME_OCVSLUSE)));
	}
}
