/*
 * Turns one server journal-group record into display values for the delete and usage dialogs. The
 * constructor keeps the data control. Then init copies the numeric fields, maps the coded
 * attribute, I/O delay, timer and cache-use values to guide texts, wraps each mirror in
 * RJHur1MirrorForDialog, and derives the pair count, capacity and cylinders. The journal volume
 * list comes straight from the constructor argument. checkLineSpeed and checkFailure turn a line
 * speed or failure code into text, marking unknown values with an asterisk and logging them.
 */
package lanvivan.client.hur.dialog;

import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.hur.RJHurChildPanelJNL;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

/**
 * JNL grp information for JNL group delete/usage.
 */
public class RJHur1JNLGrpForDialog implements RJHurMacro
{
	public int jnlGrpNumber;
	public int ldkc;
	public int validity;
	public String attribute;
	public int share;
	public int extent;
	public int dataOverflowWatch;
	public String ioDelay;
	public int ioDelayValue;
	public ArrayList jnlVols;
	public ArrayList mirrors;
	public String timerKind;
	public String strUseCache = "";
	/**
	 * Nothing in init sets this, so it stays -1.
	 */
	public int pathWatch		= -1;
	public int numOfPair = 0;
	public long capacity = 0L;
	public long cylinder = 0L;

	private RJHurDataControl hurDC;

	// Information for TrueCopy pair checks
	public int iSite = 0;
	public int iMulti = 0;
	public int iUCPathInfoforTC;
	public int iRmcdDevforTC;

	private RJHurChildPanelJNL hurJnlPanel;

       public RJHur1JNLGrpForDialog(RJHurDataControl hurDC, RJiHURget1JNLG rmi1JNLG, ArrayList jnlVol) {
		// This must be assigned before init, because init reaches the data control through this
		// field in checkDeltaMirror and isSupportUR3DC; swapping the two lines would throw
		// NullPointerException.
		this.hurDC = hurDC;
		init(hurDC, rmi1JNLG);
		jnlVols = jnlVol;
	}

	/**
	 * Copies the journal group information into display values.
	 *
	 * @param hurdc		RJHurDataControl
	 * @param jnlGrp	RJiHURget1JNLG
	 */
    private void init(RJHurDataControl hurdc, RJiHURget1JNLG jnlGrp) {
		jnlGrpNumber = jnlGrp.jnlGrpNumber;
		ldkc = jnlGrp.ldkc;
		validity = jnlGrp.validity;

		hurdc.getHurGuide();
		switch (jnlGrp.attribute) {
			case 0:
				attribute = RJHurGuide.text("JNLTAB_JNLGATTR_INITIAL");
				break;
			case 1:
				attribute = RJHurGuide.text("JNLTAB_JNLGATTR_MASTER");
				break;
			case 2:
				attribute = RJHurGuide.text("JNLTAB_JNLGATTR_RESTORE");
				break;
			case 3:
				attribute = RJHurGuide.text("JNLTAB_JNLGATTR_MASTERRESTORE");
				break;
			default:
				attribute = RJHurGuide.text("JNLTAB_JNLGATTR_UNKNOWN");
				break;
		}

		share = jnlGrp.share;
		extent = jnlGrp.extent;
		dataOverflowWatch = jnlGrp.dataOverflowWatch;

		switch (jnlGrp.ioDelay) {
			case 0:
				ioDelay = RJHurGuide.text("JNLTAB_IODELAY_YES");
				break;
			case 1:
				ioDelay = RJHurGuide.text("JNLTAB_IODELAY_NO");
				break;
			default:
				ioDelay = RJHurGuide.text("JNLTAB_IODELAY_UNKNOWN");
				break;
		}
		ioDelayValue = jnlGrp.ioDelay;

		mirrors = new ArrayList();
		// Mirrors with status 0 are skipped. An illegal delta code (256, 512 or 1024) sets the
		// count and capacity only while no valid mirror has been seen, and any other code always
		// takes over. For example, illegal with 4 volumes, then valid with 6, then illegal with 8
		// gives numOfPair 6.
		boolean isValid = false; // true once a mirror in a valid state was found
		numOfPair = 0;
		capacity = 0;
		cylinder = 0;
		for (int vi = 0; vi < jnlGrp.mirrors.size(); vi++) {
			RJiHURgetJNLG1Mirror rjaMirror = (RJiHURgetJNLG1Mirror)jnlGrp.mirrors.get(vi);
			RJHur1MirrorForDialog rjMirror = null;
			if (1 == 1) {
				rjMirror = new RJHur1MirrorForDialog(hurdc, rjaMirror);
				// The mirror's capacity is halved before it is shown and converted to cylinders
				// with the group's data volume emulation, the same halving applied to the group
				// total below.
				rjMirror.setDataVolInfo(rjaMirror.dataVolCount, rjaMirror.dataVolCapa / 2, hurdc.convertKBtoCYL(rjaMirror.dataVolCapa / 2, jnlGrp.dataVolEmu));
				mirrors.add(rjMirror);

			} else {
				System.out.println(hurdc.getPPString() + ", RJHur1JNLGrpForDialog, HURget1DKC not found!!");
			}
			// Take the data volume count and capacity from a valid mirror;
			// a mirror with an illegal delta state is used only if no valid one exists.
			if(rjaMirror.status != 0) {
			int illegalPairCode = hurDC.checkDeltaMirror(rjaMirror.status, rjaMirror.delta);

			if (illegalPairCode == 256 || illegalPairCode == 512
			 || illegalPairCode == 1024) {
				if (!isValid) {
				    numOfPair = rjaMirror.dataVolCount;
				    capacity = rjaMirror.dataVolCapa;
				}
			} else {
					isValid = true;
					numOfPair = rjaMirror.dataVolCount;
					capacity = rjaMirror.dataVolCapa;
				}
			}

		}
		// In the case of supporting UR3DC
		if (true == isSupportUR3DC()) {
			// When system option bit 0x2000 is set, the group-wide counts replace whatever the
			// mirror loop chose.
			numOfPair = jnlGrp.hdevCount;
			capacity = jnlGrp.hdevCapacity;
		}

		// This runs after both branches, so mirror-derived and group-wide capacities are halved
		// alike; for example 2048 becomes 1024, and the cylinders come from that halved value.
		capacity = capacity / 2;
		cylinder = hurdc.convertKBtoCYL(capacity, jnlGrp.dataVolEmu);

		switch (jnlGrp.timerKind) {
			case 0:
				timerKind = RJHurGuide.text("TimerType_System");
				break;

			case 1:
				timerKind = RJHurGuide.text("TimerType_Local");
				break;

			default:
				timerKind = RJHurGuide.text("TimerType_None");
				break;
		}

		switch (jnlGrp.actionMode) {
			case 0:
				strUseCache = RJHurGuide.text("JNLOP_NotUsed");
				break;

			case 1:
				strUseCache = RJHurGuide.text("JNLOP_Used");
				break;

			default:
			// Any other actionMode leaves strUseCache at its empty initial text.
			System.out.println("[HUR] RJHur1JNLGrpForDialog, Illegal actionMode!!");
				break;
		}

		iSite = jnlGrp.iSite;
		iMulti = jnlGrp.multi;
		iUCPathInfoforTC = jnlGrp.ucPathInfoforTC;
		iRmcdDevforTC = jnlGrp.rcmdDevforTC;
	}

	/**
	 * check Line speed value
	 *
	 * @param rmiLineSpeed
	 * @return line speed string
	 */
	private String checkLineSpeed(int rmiLineSpeed) {
		String addStr = "";
		boolean match = false;
		// Comparison starts at index 1, so element 0 of LINESPEED_COMBO_VALUE never matches; a
		// speed missing from the table, such as 7 if absent, returns "*7" and is logged.
		for (int i = 1; i < RJHurMacro.LINESPEED_COMBO_VALUE.length; i++) {
			if (rmiLineSpeed == LINESPEED_COMBO_VALUE[i]) {
				match = true;
				addStr = Integer.toString(rmiLineSpeed);
				break;
			}
		}

		// unknown value: mark with "*" and log it
		if (!match) {
			addStr = "*" + Integer.toString(rmiLineSpeed);
			System.out.println("[HUR] RJHur1JNLGrpForDialog, rmiLineSpeed=" + rmiLineSpeed);

			RJCom.putLog(hurDC.getCommonDC(),
						hurDC.getPPString(),
						"checkLineSpeed()",
						"rmiLineSpeed" + rmiLineSpeed,
						0);
		}

		return addStr;
	}

	/**
	 * check failure status
	 *
	 * @param rmiFailure
	 * @return failure status string
	 */
	private String checkFailure(int rmiFailure) {
		String et = "";
		String addStr = "";
		switch (rmiFailure) {
			case 0: //none
				et = RJHurGuide.text("JNLOP_None");
				break;
			case 1: //entire
				et = RJHurGuide.text("JNLOP_Entire");
				break;
			// For example, failure code 5 yields the text "*5" and a log entry with context "JNL
			// Status".
			default:// unknown value: mark with "*" and log it
				et = "*";
				addStr = "JNL Status";
				et = et + rmiFailure;
				System.out.println("[HUR] 1JNLGrpForDialog, failure=" + rmiFailure);

				RJCom.putLog(hurDC.getCommonDC(),
								hurDC.getPPString(),
								addStr,
								"failure=" + rmiFailure,
								0);

				break;
		}
		return et;
	}

	/**
	 * check UR3DC support
	 *
	 * @return true if UR3DC is supported
	*/
	private boolean isSupportUR3DC() {
		boolean bSupport = false;

		// Reads the system option afresh on each call and tests bit 0x2000 of its support mask.
		if ((hurDC.getHurSystemOption(null, false).support & 0x2000) != 0) {
			bSupport = true;
		}

		return bSupport;
	}
}
