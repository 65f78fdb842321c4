/*
 * Uses the same lookup scheme as RJHihIconTable with its own index set: each constant is a
 * position in iconTable. getIcon loads the named image through the static controller when one is
 * set, or from lib/images otherwise. This class has no termination flag, so the file fallback
 * always stays available and terminate changes no state.
 */
package lanvivan.client.monitor.com;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;

public class RJHihIconTableP {

	public static final int ICONP_COM_ROOTOPEN = 1;
	public static final int ICONP_COM_ROOTCLOSE = 2;

	/**
	 * The WWN, port and LDEV root ids reuse the common open/close slots 1 and 2. ICONP_WWN_OTHERS
	 * shares slot 11 with the group icon.
	 */
	public static final int ICONP_WWN_ROOTOPEN = ICONP_COM_ROOTOPEN;
	public static final int ICONP_WWN_ROOTCLOSE = ICONP_COM_ROOTCLOSE;
	public static final int ICONP_WWN_PPCGROUP = 11;
	public static final int ICONP_WWN_WWN = 3;
	public static final int ICONP_WWN_OTHERS = ICONP_WWN_PPCGROUP;

	public static final int ICONP_PORT_ROOTOPEN = ICONP_COM_ROOTOPEN;
	public static final int ICONP_PORT_ROOTCLOSE = ICONP_COM_ROOTCLOSE;
	public static final int ICONP_PORT_PORTSHORT_STAN = 4;
	public static final int ICONP_PORT_PORTLONG_STAN = 5;
	public static final int ICONP_PORT_PORTSHORT_HIGH = 12;
	public static final int ICONP_PORT_PORTLONG_HIGH = 13;
	public static final int ICONP_PORT_PORTESCON = 6;
	public static final int ICONP_PORT_HOSTGROUP = 7;
	public static final int ICONP_PORT_LUN = 8;

	/**
	 * Each of these ids names an OFF image, and the matching ON image sits at the next index: 62
	 * gives "Port_Short_Stand_OFF.gif" and 63 gives "Port_Short_Stand_ON.gif". ESCON at 70 has no
	 * pair, since 71 is null.
	 */
	public static final int ICONP_PORT_SHORT_STAN = 62;
	public static final int ICONP_PORT_SHORT_HIGH = 64;
	public static final int ICONP_PORT_LONG_STAN = 66;
	public static final int ICONP_PORT_LONG_HIGH = 68;
	public static final int ICONP_PORT_ESCON = 70;
	public static final int ICONP_PORT_SHORT_MIX_OFF = 74;
	public static final int ICONP_PORT_SHORT_MIX_ON = 75;
	public static final int ICONP_PORT_LONG_MIX_OFF = 78;
	public static final int ICONP_PORT_LONG_MIX_ON = 79;

	public static final int ICONP_LDEV_ROOTOPEN = ICONP_COM_ROOTOPEN;
	public static final int ICONP_LDEV_ROOTCLOSE = ICONP_COM_ROOTCLOSE;
	public static final int ICONP_LDEV_PARITYGROUP = 9;
	public static final int ICONP_LDEV_LDEV = 10;

	public static final int ICONP_SET_TARGET = 14;
	public static final int ICONP_SET_NONTARGET = 15;

	private static RJDataControl controller = null;

	/**
	 * Has 80 slots, 0 to 79. Slots 16 to 59 are null, and 60 and 61 repeat open.gif and close.gif,
	 * which no constant here uses.
	 */
	private static final String iconTable[] = {
		null,
		"open.gif",
		"close.gif",
		"PPCWWN.gif",
		"CHA_Short_Stan.gif",
		"CHA_Long_Stan.gif",
		"CHA_ESCON.gif",
		"HostGroup.gif",
		"AllLUN.gif",
		"ParityGroup.gif",
		"A14.gif",
		"PPCGroup.gif",
		"CHA_Short_High.gif",
		"CHA_Long_High.gif",
		"PPCWWNTarget.gif",
		"PPCWWNNonTarget.gif",

		null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, "open.gif", "close.gif",


		"Port_Short_Stand_OFF.gif",
		"Port_Short_Stand_ON.gif",
		"Port_Short_High_OFF.gif",
		"Port_Short_High_ON.gif",
		"Port_Long_Stand_OFF.gif",
		"Port_Long_Stand_ON.gif",
		"Port_Long_High_OFF.gif",
		"Port_Long_High_ON.gif",
		"Port_ESCON.gif",
		null,
		null,
		null,
		"Port_Short_Mix_OFF.gif",
		"Port_Short_Mix_ON.gif",
		null,
		null,
		"Port_Long_Mix_OFF.gif",
		"Port_Long_Mix_ON.gif",

	};


	public static void setDataControl(RJDataControl controller) {
		RJHihIconTableP.controller = controller;
	}


	public static RJDataControl getDataControl() {
		return controller;
	}

	public static Icon getIcon(int idx) {

		Icon retIcon = null;

		// An id outside 0..79 throws ArrayIndexOutOfBoundsException, and a null slot returns null.
		String fName = iconTable[idx];

		if (fName != null) {

			if (controller != null) {
				retIcon = RJCom.createImgIcon(controller, fName);
			} else {

				retIcon = new ImageIcon("lib/images/" + fName);
			}
		}

		return retIcon;
	}


	public static void terminate() {
	}
}
