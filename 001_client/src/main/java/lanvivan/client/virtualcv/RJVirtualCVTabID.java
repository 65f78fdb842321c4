package lanvivan.client.virtualcv;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 * The RJVirtualCVTabID has TabID for the virtual volumes (V-VOL groups of QuickShadow and AOU
 * pools).
 */
public class RJVirtualCVTabID extends RJcTabID {

	public RJVirtualCVTabID() {
		super("VirtualCV/VirtualCVTab");

		panelName = RJVirtualCVPanel.class.getName();

		setTabOptionParams(2, 8);

		ppNumbers = new String[] {
										RJDataPPKey.FUNC_NAME_QUICKSHADOW,
										RJDataPPKey.FUNC_NAME_DP
		};
	}

	/**
	 * Enabled on the SVP, or when the Java utility and one of the two listed program products
	 * are installed.
	 */
	public boolean isEnabled() {
		return (isSVP() || (isInstalledJavaUtility() && (isPPInstalled(RJDataPPKey.FUNC_NAME_QUICKSHADOW) || isPPInstalled(RJDataPPKey.FUNC_NAME_DP))));
	}
}
