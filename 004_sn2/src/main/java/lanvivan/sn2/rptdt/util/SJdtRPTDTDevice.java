package lanvivan.sn2.rptdt.util;

/**
 * The storage system the reports are made for. Its model info is "HM_" and the model (S, M or H)
 * for an HM system, else empty.
 */
public class SJdtRPTDTDevice {

	public static final String HM_PREFIX = "HM_";

	private static String modelInfo = "";

	private SJdtRPTDTDevice() {
	}

	public static void setModelInfo(String info) {
		modelInfo = (info == null) ? "" : info;
	}

	public static String getModelInfo() {
		return modelInfo;
	}

	public static boolean isHmdev() {
		return modelInfo.startsWith(HM_PREFIX);
	}

	/** The model (S, M or H) of model info, or "" when it is not an HM system's. */
	public static String getModel(String info) {
		if (info == null || !info.startsWith(HM_PREFIX)) {
			return "";
		}
		return info.substring(HM_PREFIX.length());
	}
}
