package lanvivan.sn2.modelrc.inf;

/**
 * Upper limits of the resources; SJmoMacroSet overwrites them with the macros.
 */
public class SJmoRscMacro_IF {

	public static int RSC_LDEVID_MAX = 0xFFFF;

	public static int RSC_SSID_MAX = 0xFFFE;

	public static int RSC_HOSTGR_MAX = 0x00FE;

	public static int RSC_LUN_MAX = 0x07FF;

	public static int RSC_PORT_MAX = 0x00FF;
}
