package lanvivan.sn2.controller.wizard.monitor.optmon.com;

import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Utility of the monitoring options wizard. The wizard is absent from this program; only the
 * members its users call are here.
 */
public class SJctrOptionMonitorUtility {

	/** Last FB4 number of the internal parity groups (set from the storage system's macros) */
	public static int DEF_INTERNAL_PG_NO_END = SJmoDataMacro_IF.PGKIND_INTERNAL_MAX;

	/**
	 * @param fb4 FB4 of a parity group
	 * @return true: an external volume group (FB4 from START_FB_EXTERNAL to END_FB_EXTERNAL)
	 */
	public static boolean isExternal(int fb4) {
		return SJmoDataMacro_IF.START_FB_EXTERNAL <= fb4 && fb4 <= SJmoDataMacro_IF.END_FB_EXTERNAL;
	}
}
