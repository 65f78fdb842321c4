/*
 * Turns raw pair-summary fields from the storage side into display text and checks whether a
 * volume may take part in a pair. Most attributes take two steps: a convertXFromSummary method
 * masks bits out of the status, type, option-behavior, tracks, priority or async field and returns
 * one of the RJRCREF_ codes, and the matching convertXToString method maps that code to a guidance
 * string from the RJRmcpGuide held by RJRmcpDataControl. Codes a ToString method does not know
 * become an asterisk guidance string and a console line prefixed with the guide's TRC key. LU and
 * LDEV identifiers are formatted separately, and the nested RJHorcPairToEdit carries one pair
 * being edited together with its error list.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataRmcp1PairSummary;
import lanvivan.client.data.RJDataRmcpHorcPairLU;
import lanvivan.serverux.dataimpl.RMCPHorcLU;

/**
 * Every member is static, so callers use the class directly; the RJRCREF_ constants are the codes
 * shared between each FromSummary method and its ToString partner.
 */
public class RJHorcPairData implements RJRmcpMacro
{

	/**
	 * One pair under edit: source CU, LU and LDEV, the partner CU, the summary it came from, and a
	 * list of error codes tied to the pair.
	 */
	public static final class RJHorcPairToEdit
	{
		int CUNo;
		RMCPHorcLU LU;
		int Ldev;
		int PairCUNo;
		RJDataRmcp1PairSummary Ref;
		Object Obj;

		/**
		 * Each entry is an int[2] of {errorCode, errorSub}; a single entry whose code is 0 acts as
		 * the "no error" marker and is never mixed with real errors by addErrorList.
		 */
		ArrayList ErrorList = new ArrayList();
		String ldevDispName;

		public ArrayList getErrorList()
		{
			return (ErrorList);
		}

		/**
		 * Code 0 wipes the list and stores {0, errorSub} as the marker; a nonzero code drops a
		 * lone marker first and then appends, so duplicates are kept. Example: [{0,0}] plus
		 * add(5,1) gives [{5,1}], and a further add(5,1) gives [{5,1},{5,1}].
		 */
		public void addErrorList(final int errorCode, final int errorSub)
		{
			if (errorCode == 0)
			{
				ErrorList.clear();
			} else
			{
				// Only a list holding exactly the marker is cleared here; a list already holding
				// real errors just grows.
				if ((ErrorList.size() == 1) && (((int[]) ErrorList.get(0))[0] == 0))
				{
					ErrorList.clear();
				}
			}
			final int[] eLists =
			{
				errorCode, errorSub
			};
			ErrorList.add(eLists);
		}

		/**
		 * errorCode -1 empties the list completely, with no marker, and returns true; otherwise
		 * every entry equal to both values is removed and the return says whether any was found.
		 */
		public boolean removeErrorList(final int errorCode, final int errorSub)
		{
			int i;
			boolean result = false;
			if (errorCode == -1)
			{
				ErrorList.clear();
				result = true;
			} else
			{
				// Walking from the end keeps the indices of entries not yet visited valid while
				// entries are removed.
				for (i = ErrorList.size() - 1; i >= 0; i--)
				{
					final int[] eList = (int[]) ErrorList.get(i);
					if (eList[0] == errorCode)
					{
						if (eList[1] == errorSub)
						{
							ErrorList.remove(i);
							result = true;
						}
					}
				}
				// Once the last real error is removed the marker {0,0} is put back, so
				// [{5,1},{5,1}] minus (5,1) becomes [{0,0}] and returns true.
				if ((result) && (ErrorList.size() == 0))
					addErrorList(0, 0);
			}
			return (result);
		}

		/**
		 * Shows only the first entry as "code sub" and appends the GuidstrTooLong guidance when
		 * more entries follow; an empty list gives "" and the marker alone gives "0 0".
		 */
		public String convertErrorListToString(final RJRmcpDataControl dataCtrl)
		{

			String result;
			final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
			final int eListSize = ErrorList.size();
			switch (eListSize)
			{
			case 0:
				result = "";
				break;
			default:
				final int[] eList = (int[]) ErrorList.get(0);
				result = "" + eList[0] + " " + eList[1];
				// Two entries [{5,1},{7,2}] give "5 1" followed by the too-long guidance text.
				if (eListSize > 1)
					result += rmcpGuide.GuidstrTooLong.getGuidance();
			}
			return (result);
		}
	}

	// *************************************************************************
	// function LUN to string
	// *************************************************************************
	public static String convertLUToString(final RJRmcpDataControl dataCtrl, final RMCPHorcLU lu)
	{
		// Builds "port - group - LUN": the port name comes from the internal port ID, the group
		// goes through RJComUty.itoh with width 2, and the LUN text comes from
		// dataCtrl.getLUNDisplayString.
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		String tmpStr;
		String key = rmcpGuide.getTRCKey();
		// Only internal port IDs 0 to 255 are looked up; anything else shows the four-asterisk
		// guidance and is logged with the TRC key.
		if (0 <= lu.PortNo && lu.PortNo < 256)
			tmpStr = dataCtrl.getPortNamefromInternalPortID(lu.PortNo);
		else
		{
			tmpStr = RJRmcpGuide.Get4Asterisk.getGuidance();
			System.out.println(key + ", Rmcp1PairSummary check port#=" + lu.PortNo);
		}

		tmpStr += " - " + RJComUty.itoh(lu.GroupNo, 2);
		tmpStr += " - " + dataCtrl.getLUNDisplayString(lu.LUN);

		return (tmpStr);
	}

	/**
	 * Same layout as the two-argument form, but a non-null h is added in parentheses right after
	 * the group, as in "port - group(h) - LUN"; a null h gives the plain form.
	 */
	public static String convertLUToString(final RJRmcpDataControl dataCtrl, final RMCPHorcLU lu, final String h)
	{
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		String tmpStr;

		if (0 <= lu.PortNo && lu.PortNo < 256)
			tmpStr = dataCtrl.getPortNamefromInternalPortID(lu.PortNo);
		else
		{
			tmpStr = RJRmcpGuide.Get4Asterisk.getGuidance();
			String key = rmcpGuide.getTRCKey();
			System.out.println(key + ", Rmcp1PairSummary check port# = " + lu.PortNo);
		}

		tmpStr += " - " + RJComUty.itoh(lu.GroupNo, 2);
		if (h != null)
		{
			tmpStr += "(";
			tmpStr += h;
			tmpStr += ")";
		}
		tmpStr += " - " + dataCtrl.getLUNDisplayString(lu.LUN);

		return (tmpStr);
	}

	// *************************************************************************
	// function ldev to string
	// *************************************************************************
	public static String convertLDEVToString(final int cu, final int ldev)
	{
		// Joins CU and LDEV, each passed through RJComUty.itoh with width 2, as "cu:ldev".
		String tmpStr = RJComUty.itoh(cu, 2);
		tmpStr += ":";
		tmpStr += RJComUty.itoh(ldev, 2);

		return (tmpStr);
	}

	/**
	 * Three-part form "kc:cu:ldev", with the first value put in front of the CU and LDEV using the
	 * same formatting.
	 */
	public static String convertLDEVToString(final int LdevPairOtherKC, final int cu, final int ldev)
	{
		String tmpStr = RJComUty.itoh(LdevPairOtherKC, 2);
		tmpStr += ":";
		tmpStr += RJComUty.itoh(cu, 2);
		tmpStr += ":";
		tmpStr += RJComUty.itoh(ldev, 2);

		return (tmpStr);
	}

	/**
	 * Uses the partner's LDKC, CU and LDEV and then adds " #" when the external bit 0x200 is set
	 * and " X" when the bit 0x800 is set, in that order.
	 */
	public static String convertLDEVToStringPair(final RJDataRmcp1PairSummary dataRef)
	{

		String buf = RJComUty.getLDEVDisplayName(dataRef.getPairLDKC(), dataRef.getPairCU(), dataRef.getPairLDEV());
		if (RJHorcPairData.convertPairExternalFromSummary(dataRef) == 1)
			buf = buf + " #";

		if (RJHorcPairData.convertPairHDPFromSummary(dataRef) == 1)
			buf = buf + " X";

		return (buf);
	}

	/**
	 * Same suffix rules as the summary form, but the flags are read straight from the display
	 * object rather than from option bits.
	 */
	public static String convertLDEVToStringPair(final RJRmcpPairDataForDisplay dataRef)
	{

		String buf = RJComUty.getLDEVDisplayName(dataRef.getPairLDKC(), dataRef.getPairCU(), dataRef.getPairLDEV());
		if (dataRef.getPairExternal() == 1)
			buf = buf + " #";

		if (dataRef.getPairHDP() == 1)
			buf = buf + " X";

		return (buf);
	}

	// *************************************************************************
	// function PS to string
	// *************************************************************************
	public static final int RJRCREF_PSKIND_SIMPLEX = 0;
	public static final int RJRCREF_PSKIND_PRIMARY = 1;
	public static final int RJRCREF_PSKIND_SECONDARY = 2;

	/**
	 * Simplex status gives SIMPLEX; otherwise bit value 2 of the type picks the side, so type 0x22
	 * gives SECONDARY and 0x20 gives PRIMARY.
	 */
	public static int convertPSKindFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int result = RJRCREF_PSKIND_SIMPLEX;
		if (dataRef.getPairStatus() == RJRCREF_PAIRSTAT_SIMPLEX)
			result = RJRCREF_PSKIND_SIMPLEX;
		else
		{
			if ((dataRef.getType() & 2) == 0)
				result = RJRCREF_PSKIND_PRIMARY;
			else
				result = RJRCREF_PSKIND_SECONDARY;
		}
		return (result);
	}

	/**
	 * Differs from the one-argument form only in that a partner port outside 0 to 255 is also
	 * reported as SIMPLEX.
	 */
	public static int convertPSKindFromSummary(final RJDataRmcp1PairSummary dataRef, final int iCtl)
	{
		int result = RJRCREF_PSKIND_SIMPLEX;

		final RJDataRmcpHorcPairLU pairLU = dataRef.getPairLU();
		final int port = pairLU.getPortNo();

		if (dataRef.getPairStatus() == RJRCREF_PAIRSTAT_SIMPLEX || port < 0 || 256 <= port)
			result = RJRCREF_PSKIND_SIMPLEX;
		else
		{
			if ((dataRef.getType() & 2) == 0)
				result = RJRCREF_PSKIND_PRIMARY;
			else
				result = RJRCREF_PSKIND_SECONDARY;
		}
		return (result);
	}

	/**
	 * Codes other than 0, 1 and 2 give the three-asterisk guidance and a log line.
	 */
	public static String convertPSKindToString(final RJRmcpDataControl dataCtrl, final int ivalStr)
	{
		String result;
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();
		switch (ivalStr)
		{
		case RJRCREF_PSKIND_SIMPLEX:
			result = RJRmcpGuide.PsKind_Simplex.getGuidance();
			break;
		case RJRCREF_PSKIND_PRIMARY:
			result = RJRmcpGuide.PsKind_Primary.getGuidance();
			break;
		case RJRCREF_PSKIND_SECONDARY:
			result = RJRmcpGuide.PsKind_Secondary.getGuidance();
			break;
		default:
			System.out.println(key + ", PSKind check pskind=" + ivalStr);
			result = RJRmcpGuide.Get3Asterisk.getGuidance();
			break;
		}
		return (result);
	}

	// *************************************************************************
	// function sync mode to string
	// *************************************************************************
	public static final int RJRCREF_SYNCMODE_SIMPLEX = 0;
	public static final int RJRCREF_SYNCMODE_SYNC = 1;
	public static final int RJRCREF_SYNCMODE_ASYNC = 2;
	public static final int RJRCREF_SYNCMODE_PERIODIC = 3;
	public static final int RJRCREF_SYNCMODE_UNKNOWN = 4;
	public static final int RJRCREF_SYNCMODE_OSW = 5;

	/**
	 * Starts from SYNC but returns SIMPLEX for a simplex pair; otherwise bits 0x70 of the type
	 * choose the mode.
	 */
	public static int convertSyncModeFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int result = RJRCREF_SYNCMODE_SYNC;
		if (dataRef.getPairStatus() == RJRCREF_PAIRSTAT_SIMPLEX)
			result = RJRCREF_SYNCMODE_SIMPLEX;
		else
		{
			final int type = dataRef.getType();
			// 0x00 is synchronous, 0x20 periodic and 0x30 OSW; 0x10 and 0x40 to 0x70 are logged
			// and return UNKNOWN. For example, type 0x25 masks to 0x20 and yields PERIODIC.
			switch (type & 0x70)
			{
			case 0:
				result = RJRCREF_SYNCMODE_SYNC;
				break;

			case 32:
				result = RJRCREF_SYNCMODE_PERIODIC;
				break;

			case 48:
				result = RJRCREF_SYNCMODE_OSW;
				break;
			default:
				result = RJRCREF_SYNCMODE_UNKNOWN;
				System.out.println("RJHORC Rmcp1PairSummary check sync=" + type);
				break;
			}
		}
		return (result);
	}

	/**
	 * Same bit mapping as the one-argument form, but a partner port outside 0 to 255 also yields
	 * SIMPLEX.
	 */
	public static int convertSyncModeFromSummary(final RJDataRmcp1PairSummary dataRef, final int iCtl)
	{
		int result = RJRCREF_SYNCMODE_SYNC;

		final RJDataRmcpHorcPairLU pairLU = dataRef.getPairLU();
		final int port = pairLU.getPortNo();

		if (dataRef.getPairStatus() == RJRCREF_PAIRSTAT_SIMPLEX || port < 0 || 256 <= port)
			result = RJRCREF_SYNCMODE_SIMPLEX;
		else
		{
			final int type = dataRef.getType();
			switch (type & 0x70)
			{
			case 0:
				result = RJRCREF_SYNCMODE_SYNC;
				break;

			case 32:
				result = RJRCREF_SYNCMODE_PERIODIC;
				break;

			case 48:
				result = RJRCREF_SYNCMODE_OSW;
				break;
			default:
				result = RJRCREF_SYNCMODE_UNKNOWN;
				System.out.println("RJHORC Rmcp1PairSummary check sync=" + type);
				break;
			}
		}
		return (result);
	}

	/**
	 * ivalStrSub only matters for SYNC and can pick one of three texts; UNKNOWN, ASYNC and any
	 * other code fall to the asterisk default.
	 */
	public static String convertSyncModeToString(final RJRmcpDataControl dataCtrl, final int ivalStrMode, final int ivalStrSub)
	{
		String result;
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();
		switch (ivalStrMode)
		{
		case RJRCREF_SYNCMODE_SYNC:
			// -1 means no sub mode, 1 selects the C variant, and any other value, 0 included,
			// selects the Multi-C text.
			if (ivalStrSub == -1)
				result = RJRmcpGuide.SyncMode_Synchronous.getGuidance();
			else
			{
				if (ivalStrSub == 1)
					result = RJRmcpGuide.SyncMode_SynchronousC.getGuidance();
				else
					result = RJRmcpGuide.SyncMode_MultiC.getGuidance();
			}
			break;
		case RJRCREF_SYNCMODE_PERIODIC:
			result = RJRmcpGuide.SyncMode_Periodic.getGuidance();
			break;
		case RJRCREF_SYNCMODE_OSW:
			result = RJRmcpGuide.SyncMode_OSW.getGuidance();
			break;
		case RJRCREF_SYNCMODE_SIMPLEX:
			result = RJRmcpGuide.SyncMode_Simplex.getGuidance();
			break;
		default:
			System.out.println(key + ", Rmcp1PairSummary check syncmod=" + ivalStrMode);
			result = RJRmcpGuide.Get3Asterisk.getGuidance();
			break;
		}
		return (result);
	}

	// *************************************************************************
	// funtion pair state to string
	// *************************************************************************
	public static final int RJRCREF_PAIRSTAT_SIMPLEX = 0x0000;
	public static final int RJRCREF_PAIRSTAT_PENDING = 0x0001;
	public static final int RJRCREF_PAIRSTAT_DUPLEX = 0x0002;
	/**
	 * Shows the same text as DUPLEX in convertPairStatToString.
	 */
	public static final int RJRCREF_PAIRSTAT_DUPLEX_SFOV = 0x00c1;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_POPE = 0x0003;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_SOPE = 0x0004;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_MCU = 0x0005;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_RCU = 0x0006;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_DELR = 0x0007;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_SFLT = 0x0008;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_MIPL = 0x0009;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_FREZ = 0x000a;

	public static final int RJRCREF_PAIRSTAT_SIMPLEX_MIGI = 0x0040;
	public static final int RJRCREF_PAIRSTAT_SIMPLEX_MIGC = 0x0041;
	public static final int RJRCREF_PAIRSTAT_SIMPLEX_ERAI = 0x0042;
	public static final int RJRCREF_PAIRSTAT_SIMPLEX_ERAE = 0x0043;
	public static final int RJRCREF_PAIRSTAT_PENDING_MIGI = 0x0044;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_MIGP = 0x0045;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_MIGS = 0x0046;

	public static final int RJRCREF_PAIRSTAT_SUSPEND_INIE = 0x0050;

	public static final int RJRCREF_PAIRSTAT_SUSPENDING = 0x0060;
	public static final int RJRCREF_PAIRSTAT_DELETING = 0x0061;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_PSOF = 0x0062;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_SFOV = 0x0063;

	public static final int RJRCREF_PAIRSTAT_SUSPEND_TODE = 0x00a0;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_CONT = 0x00a1;
	public static final int RJRCREF_PAIRSTAT_SUSPEND_COMP = 0x00a2;

	/**
	 * The four sub flags OR'd together: 0x80 | 0x40 | 0x08 | 0x04 = 0xcc.
	 */
	public static final int RJRCREF_PAIRSTATSUB_MASK = 0x00cc;
	public static final int RJRCREF_PAIRSTATSUB_PDUBSMPL = 0x0080;
	public static final int RJRCREF_PAIRSTATSUB_PDUBPSUE = 0x0040;
	public static final int RJRCREF_PAIRSTATSUB_MIGW_SUS = 0x0008;
	public static final int RJRCREF_PAIRSTATSUB_MIGW_ERA = 0x0004;

	/**
	 * ivalStrState is the low status byte and ivalStrStateSub the high byte; the sub byte only
	 * changes the text for PENDING and the two DUPLEX codes.
	 */
	public static String convertPairStatToString(final RJRmcpDataControl dataCtrl, final int ivalStrState, final int ivalStrStateSub)
	{
		String result;
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();
		switch (ivalStrState)
		{
		case RJRCREF_PAIRSTAT_SIMPLEX:
			result = RJRmcpGuide.PairStat_SMPL.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_PENDING:
			// Any nonzero sub byte turns COPY into PDUB; DUPLEX below does the same, turning PAIR
			// into PDUB.
			if (ivalStrStateSub == 0)
				result = RJRmcpGuide.PairStat_COPY.getGuidance();
			else
				result = RJRmcpGuide.PairStat_PDUB.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_DUPLEX:
		case RJRCREF_PAIRSTAT_DUPLEX_SFOV:
			if (ivalStrStateSub == 0)
				result = RJRmcpGuide.PairStat_PAIR.getGuidance();
			else
				result = RJRmcpGuide.PairStat_PDUB.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_POPE:
			result = RJRmcpGuide.PairStat_PSUS_POPE.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_SOPE:
			result = RJRmcpGuide.PairStat_PSUS_SOPE.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_MCU:
			result = RJRmcpGuide.PairStat_PSUS_MCU.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_RCU:
			result = RJRmcpGuide.PairStat_PSUS_RCU.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_DELR:
			result = RJRmcpGuide.PairStat_PSUS_DELR.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_SFLT:
			result = RJRmcpGuide.PairStat_PSUS_SFLT.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_MIPL:
			result = RJRmcpGuide.PairStat_PSUS_MIPL.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_FREZ:
			result = RJRmcpGuide.PairStat_PSUS_FREZ.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SIMPLEX_MIGI:
			result = RJRmcpGuide.PairStat_SMPL_MIGI.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SIMPLEX_MIGC:
			result = RJRmcpGuide.PairStat_SMPL_MIGC.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SIMPLEX_ERAI:
			result = RJRmcpGuide.PairStat_SMPL_ERAI.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SIMPLEX_ERAE:
			result = RJRmcpGuide.PairStat_SMPL_ERAE.getGuidance();
			break;
		// The migration-pending state deliberately shares the plain COPY text.
		case RJRCREF_PAIRSTAT_PENDING_MIGI:
			result = RJRmcpGuide.PairStat_COPY.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_MIGP:
			result = RJRmcpGuide.PairStat_PSUS_MIGP.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_MIGS:
			result = RJRmcpGuide.PairStat_PSUS_MIGS.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_INIE:
			result = RJRmcpGuide.PairStat_PSUS_INIE.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPENDING:
			result = RJRmcpGuide.PairStat_Suspending.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_DELETING:
			result = RJRmcpGuide.PairStat_Deleting.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_PSOF:
			result = RJRmcpGuide.PairStat_PSUS_PSOF.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_SFOV:
			result = RJRmcpGuide.PairStat_PSUS_SFOV.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_TODE:
			result = RJRmcpGuide.PairStat_PSUS_TODE.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_CONT:
			result = RJRmcpGuide.PairStat_PSUS_CONT.getGuidance();
			break;
		case RJRCREF_PAIRSTAT_SUSPEND_COMP:
			result = RJRmcpGuide.PairStat_PSUS_COMP.getGuidance();
			break;
		default:
			result = RJRmcpGuide.Get3Asterisk.getGuidance();
			System.out.println(key + ", Rmcp1PairSummary check stat=" + ivalStrState + ",s1=" + ivalStrStateSub);
			break;
		}
		return (result);
	}

	/**
	 * Splits the packed value into a status byte and a sub byte, reuses convertPairStatToString
	 * for the main text and then appends one sub-flag suffix.
	 */
	public static String convertPairStatDetailToString(final RJRmcpDataControl dataCtrl, final int ivalStr)
	{
		final int mask = 0x00FF;
		final int totalStat = ivalStr & mask;
		final int mask2 = 0xFF;
		final int wStat = totalStat & mask2;
		final int mask3 = 0xFF00;
		final int totalStatSub = ivalStr & mask3;
		// Example: 0x8002 gives wStat 0x02 (DUPLEX) and sStat 0x80, so the base text is PDUB
		// because the sub byte is nonzero.
		final int sStat = totalStatSub >> 8;
		String result = convertPairStatToString(dataCtrl, wStat, sStat);
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();
		// Only sub-byte bits inside 0xcc count, and exactly one may be set; 0x80 adds the PDUBSMPL
		// suffix, while 0x0C sets two flags and falls to the default.
		final int bitValue = RJRCREF_PAIRSTATSUB_MASK & sStat;
		switch (bitValue)
		{
		case RJRCREF_PAIRSTATSUB_PDUBSMPL:
			result += RJRmcpGuide.PairStatSUB_PDUBSMPL.getGuidance();
			break;
		case RJRCREF_PAIRSTATSUB_PDUBPSUE:
			result += RJRmcpGuide.PairStatSUB_PDUBPSUE.getGuidance();
			break;
		case RJRCREF_PAIRSTATSUB_MIGW_SUS:
			result += RJRmcpGuide.PairStatSUB_MIGW_SUS.getGuidance();
			break;
		case RJRCREF_PAIRSTATSUB_MIGW_ERA:
			result += RJRmcpGuide.PairStatSUB_MIGW_ERA.getGuidance();
			break;
		case 0:
			break;
		// A combined or unlisted flag set appends the sub-asterisk guidance and logs the whole
		// packed value.
		default:
			result += RJRmcpGuide.GetSubAsterisk.getGuidance();
			System.out.println(key + ", Rmcp1PairDetail check stat=" + ivalStr);
			break;
		}
		return (result);
	}

	// *************************************************************************
	// function convert from device data
	// *************************************************************************
	public static final int RJRCREF_PRIORITY_MIN = 0x0001;
	/**
	 * Lower priority bound used when the guide reports API kind 1; all other API kinds use
	 * RJRCREF_PRIORITY_MIN.
	 */
	public static final int RJRCREF_PRIORITY_HRC_MIN = 0x0000;
	public static final int RJRCREF_PRIORITY_MAX = 0x0100;

	public static final int RJRCREF_HORCCOPYPACE_MIN = 0x0001;
	public static final int RJRCREF_HORCCOPYPACE_MAX = 0x000f;

	public static final int RJRCREF_OPTIONCFW_COPY = 0;
	public static final int RJRCREF_OPTIONCFW_ONLYPVOL = 1;
	public static final int RJRCREF_OPTIONCFW_UNKNOWN = -1;

	public static final int RJRCREF_OPTIONDFW_NOREQ = 0;
	public static final int RJRCREF_OPTIONDFW_REQ = 1;
	public static final int RJRCREF_OPTIONDFW_UNKNOWN = -1;

	public static final int RJRCREF_FENCE_NEVER = 0;
	public static final int RJRCREF_FENCE_DATA = 1;
	public static final int RJRCREF_FENCE_STATUS = 2;
	public static final int RJRCREF_FENCE_UNKNOWN = -1;

	public static final int RJRCREF_ERRLVL_GRP = 0;
	public static final int RJRCREF_ERRLVL_LU = 1;
	public static final int RJRCREF_ERRLVL_UNKNOWN = -1;

	public static final int RJRCREF_CFW_RVOL = 0;
	public static final int RJRCREF_CFW_MVOL = 1;
	public static final int RJRCREF_CFW_UNKNOWN = -1;

	public static final int RJRCREF_DFW_NOT = 0;
	public static final int RJRCREF_DFW_REQ = 1;
	public static final int RJRCREF_DFW_UNKNOWN = -1;

	public static final int RJRCREF_CTG_MIN = 0x0000;
	public static final int RJRCREF_CTG_MAX = 0x007f;

	public static final int RJRCREF_PAIREXTERNAL_NO = 0;
	public static final int RJRCREF_PAIREXTERNAL_YES = 1;

	public static final int RJRCREF_PAIRHDP_NO = 0;
	public static final int RJRCREF_PAIRHDP_YES = 1;

	/**
	 * Returns the priority unchanged when it lies in [min, 0x100], otherwise -1 with a log line; a
	 * priority of 0 is accepted only for API kind 1.
	 */
	public static int convertPriorityFromSummary(final RJRmcpDataControl dataCtrl, final RJDataRmcp1PairSummary dataRef)
	{
		int result;
		final int priority = dataRef.getPriority();
		int ribPriMin = RJRCREF_PRIORITY_MIN;
		// API kind 1 also accepts a priority of zero
		if (1 == dataCtrl.getRmcpGuide().getApiKind())
			ribPriMin = RJRCREF_PRIORITY_HRC_MIN;
		else
			ribPriMin = RJRCREF_PRIORITY_MIN;

		if (ribPriMin <= priority && priority <= RJRCREF_PRIORITY_MAX)
			result = priority;
		else
		{
			result = RJRCREF_OPTIONCFW_UNKNOWN;
			System.out.println("RJHORC Rmcp1PairSummary check priority=" + priority);
		}
		return (result);
	}

	/**
	 * Converts the raw tracks byte into a copy pace from 1 to 15, or -1 when the result falls
	 * outside that range.
	 */
	public static int convertTracksFromSummary(final RJRmcpDataControl dataCtrl, final RJDataRmcp1PairSummary dataRef)
	{
		final RJRmcpDataControl rmcpDataControl = dataCtrl;
		int result;
		int track = dataRef.getTracks();
		final RJRmcpGuide rmcpGuide = rmcpDataControl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();

		// API kind 2 stores the pace offset by 128, so a raw 0x85 (133) becomes 5, and a raw value
		// below 129 ends up out of range.
		if (2 == rmcpGuide.getApiKind())
			track -= 128;
		else
		{
			// For other API kinds only three raw codes are known: 1 gives 3, 2 gives 15 and 0x81
			// gives 1; every other value is treated as 15.
			switch (track)
			{
			case 1:
				track = 3;
				break;
			case 2:
				track = 15;
				break;
			case 0x81:
				track = 1;
				break;
			default:
				track = 15;
				break;
			}
		}

		if (RJRCREF_HORCCOPYPACE_MIN <= track && track <= RJRCREF_HORCCOPYPACE_MAX)
			result = track;
		else
		{
			result = RJRCREF_OPTIONCFW_UNKNOWN;
			System.out.println(key + ", Rmcp1PairSummary check copypace=" + track);
		}
		return (result);
	}

	/**
	 * Reads the fence level from bits 0x1c of the option behavior word.
	 */
	public static int convertFenceFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int result;
		final int option = dataRef.getPairOption().getBehavior();
		// 0 is never, 4 data and 8 status; patterns such as 0x0c or 0x10 are logged and return -1.
		switch (option & 0x1c)
		{
		case 0:
			result = RJRCREF_FENCE_NEVER;
			break;
		case 4:
			result = RJRCREF_FENCE_DATA;
			break;
		case 8:
			result = RJRCREF_FENCE_STATUS;
			break;
		default:
			result = RJRCREF_FENCE_UNKNOWN;
			System.out.println("RJHORC Rmcp1PairSummary check fence=" + option);
			break;
		}
		return (result);
	}

	/**
	 * Text for the fence codes; -1 and any other value give the asterisk guidance.
	 */
	public static String convertFenceToString(final RJRmcpDataControl dataCtrl, final int ivalStr)
	{
		String result;
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();

		switch (ivalStr)
		{
		case RJRCREF_FENCE_NEVER:
			result = RJRmcpGuide.FenceLvl_Never.getGuidance();
			break;
		case RJRCREF_FENCE_DATA:
			result = RJRmcpGuide.FenceLvl_Data.getGuidance();
			break;
		case RJRCREF_FENCE_STATUS:
			result = RJRmcpGuide.FenceLvl_Status.getGuidance();
			break;
		default:
			System.out.println(key + ", Rmcp1PairSummary check fence2=" + ivalStr);
			result = RJRmcpGuide.Get3Asterisk.getGuidance();
			break;
		}
		return (result);
	}

	/**
	 * Error level sits in bits 0xc0: 0 means group and 0x40 means LU, while 0x80 or 0xc0 are
	 * logged and give -1.
	 */
	public static int convertErrLvlFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int result;
		final int option = dataRef.getPairOption().getBehavior();
		switch (option & 0xc0)
		{
		case 0:
			result = RJRCREF_ERRLVL_GRP;
			break;
		case 0x40:
			result = RJRCREF_ERRLVL_LU;
			break;
		default:
			result = RJRCREF_ERRLVL_UNKNOWN;
			System.out.println("RJHORC Rmcp1PairSummary check errlvl=" + option);
			break;
		}
		return (result);
	}

	public static String convertErrLvlToString(final RJRmcpDataControl dataCtrl, final int ivalStr)
	{
		String result;
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();
		switch (ivalStr)
		{
		case RJRCREF_ERRLVL_GRP:
			result = RJRmcpGuide.ErrLvl_Group.getGuidance();
			break;
		case RJRCREF_ERRLVL_LU:
			result = RJRmcpGuide.ErrLvl_LU.getGuidance();
			break;
		default:
			System.out.println(key + ", Rmcp1PairSummary check errlvl2=" + ivalStr);
			result = RJRmcpGuide.Get3Asterisk.getGuidance();
			break;
		}
		return (result);
	}

	public static String convertVolumeToString(final int volume)
	{
		return RJComUty.itoh(volume, 2);
	}

	/**
	 * Bit 0 of the option behavior word chooses the CFW code: clear gives RVOL, set gives MVOL.
	 */
	public static int convertCfwFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int result;
		final int option = dataRef.getPairOption().getBehavior();
		switch (option & 1)
		{
		case 0:
			result = RJRCREF_CFW_RVOL;
			break;
		case 1:
			result = RJRCREF_CFW_MVOL;
			break;
		default:
			result = RJRCREF_CFW_UNKNOWN;
			System.out.println("RJHRC Rmcp1PairSummary check cfw=" + option);
			break;
		}
		return (result);
	}

	public static String convertCfwToString(final RJRmcpDataControl dataCtrl, final int ivalStr)
	{
		String result;
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();

		switch (ivalStr)
		{
		case RJRCREF_CFW_RVOL:
			result = RJRmcpGuide.PairCfw_Rvol.getGuidance();
			break;
		case RJRCREF_CFW_MVOL:
			result = RJRmcpGuide.PairCfw_Mvol.getGuidance();
			break;
		default:
			System.out.println(key + ", Rmcp1PairSummary check cfw2=" + ivalStr);
			result = RJRmcpGuide.Get3Asterisk.getGuidance();
			break;
		}
		return (result);
	}

	/**
	 * Bit value 2 of the option behavior word chooses the DFW code: clear gives NOT, set gives
	 * REQ.
	 */
	public static int convertDfwFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int result;
		final int option = dataRef.getPairOption().getBehavior();
		switch (option & 2)
		{
		case 0:
			result = RJRCREF_DFW_NOT;
			break;
		case 2:
			result = RJRCREF_DFW_REQ;
			break;
		default:
			result = RJRCREF_DFW_UNKNOWN;
			System.out.println("RJHRC Rmcp1PairSummary check dfw=" + option);
			break;
		}
		return (result);
	}

	public static String convertDfwToString(final RJRmcpDataControl dataCtrl, final int ivalStr)
	{
		String result;
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		final String key = rmcpGuide.getTRCKey();
		switch (ivalStr)
		{
		case RJRCREF_DFW_NOT:
			result = RJRmcpGuide.PairDfw_Not.getGuidance();
			break;
		case RJRCREF_DFW_REQ:
			result = RJRmcpGuide.PairDfw_Req.getGuidance();
			break;
		default:
			System.out.println(key + ", Rmcp1PairSummary check dfw2=" + ivalStr);
			result = RJRmcpGuide.Get3Asterisk.getGuidance();
			break;
		}
		return (result);
	}

	/**
	 * Keeps the low 10 bits of the async field, so results run from 0 to 0x3ff; values above 0x7f
	 * are logged but still returned unchanged.
	 */
	public static int convertCTGFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int type = dataRef.getAsync();
		type = type & 0x3ff;
		if (RJRCREF_CTG_MIN <= type && type <= RJRCREF_CTG_MAX)
		{
		} else
		{
			System.out.println("RJHORC Rmcp1PairSummary check CTG=" + type);
		}
		return (type);
	}

	/**
	 * Chains the CU, port, group and LUN checks with && so each later check runs only if the
	 * earlier ones passed; the result is true only when all four pass.
	 */
	public static boolean checkPVolCtl(final RJRmcpDataControl dataCtrl, final RJHorcPairToEdit pairData, final int iCtl)
	{
		boolean result = false;
		final boolean r1 = checkPVolCtlFromCU(dataCtrl, pairData.CUNo, iCtl);
		// Example for iCtl 4: CU 70 fails the 0 to 63 range, so r1 is false and the port, group
		// and LUN checks are skipped.
		final boolean r2 = r1 && checkPVolCtlFromPort(dataCtrl, pairData.LU.PortNo, iCtl);
		final boolean r3 = r2 && checkPVolCtlFromGID(dataCtrl, pairData.LU.GroupNo, iCtl);
		final boolean r4 = r3 && checkPVolCtlFromLun(dataCtrl, pairData.LU.LUN, iCtl);
		if (r1 && r2 && r3 && r4)
			result = true;

		return (result);
	}

	/**
	 * iCtl 4 and 19 require a CU from 0 to 63; 5 and 6 accept any CU; any other iCtl is logged and
	 * accepted.
	 */
	public static boolean checkPVolCtlFromCU(final RJRmcpDataControl dataCtrl, final int cu, final int iCtl)
	{
		boolean result = false;
		switch (iCtl)
		{
		case 4:
			if (cu >= 0 && cu < 64)
				result = true;
			break;

		case 5:
			result = true;
			break;

		case 6:
			result = true;
			break;
		case 19:
			if (cu >= 0 && cu < 64)
				result = true;
			break;
		default:
			System.out.println("RJHorcPairData, checkPVolCtlFromCU, iCtl = " + iCtl);
			result = true;
			break;
		}
		return (result);
	}

	/**
	 * The port is not inspected here; every iCtl passes, and values outside 4, 5, 6 and 19 are
	 * also logged.
	 */
	public static boolean checkPVolCtlFromPort(final RJRmcpDataControl dataCtrl, final int port, final int iCtl)
	{
		boolean result = false;
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		switch (iCtl)
		{
		case 4:
		case 5:
		case 6:
		case 19:
			result = true;
			break;
		default:
			System.out.println("RJHorcPairData, checkPVolCtlFromPort, iCtl = " + iCtl);
			result = true;
			break;
		}
		return (result);
	}

	/**
	 * Returns the index of the first element equal to pString, or -1 when none matches or the
	 * array is empty; pString must be non-null because equals is called on it.
	 */
	public static int getStringArrayIndex(final String pString, final String[] unitArray)
	{
		int result;
		result = RJRCREF_OPTIONCFW_UNKNOWN;
		for (int i = 0; i < unitArray.length; i++)
		{
			if (pString.equals(unitArray[i]))
			{
				result = i;
				break;
			}
		}
		return (result);
	}

	/**
	 * Accepts every group for every iCtl, and only logs iCtl values outside 4, 5, 6 and 19.
	 */
	public static boolean checkPVolCtlFromGID(final RJRmcpDataControl dataCtrl, final int group, final int iCtl)
	{
		boolean result = false;
		switch (iCtl)
		{
		case 4:
		case 5:
		case 6:
		case 19:
			result = true;
			break;
		default:
			System.out.println("RJHorcPairData, checkPVolCtlFromGID, iCtl = " + iCtl);
			result = true;
			break;
		}
		return (result);
	}

	/**
	 * Only iCtl 4 limits the LUN, to 0 through 1023; other iCtl values accept any LUN, and unknown
	 * ones are logged.
	 */
	public static boolean checkPVolCtlFromLun(final RJRmcpDataControl dataCtrl, final int lun, final int iCtl)
	{
		boolean result = false;
		switch (iCtl)
		{
		case 4:
			if (lun >= 0 && lun < 1024)
				result = true;
			break;

		case 5:
		case 6:
		case 19:
			result = true;
			break;
		default:
			System.out.println("RJHorcPairData, checkPVolCtlFromLun, iCtl = " + iCtl);
			result = true;
			break;
		}
		return (result);
	}

	/**
	 * Port, group and LUN checks are short-circuited in that order, and all three must pass.
	 */
	public static boolean checkSVolCtl(final RJRmcpDataControl dataCtrl, final int port, final int group, final int lun, final int iCtl)
	{
		boolean result = false;
		final boolean r1 = checkSVolCtlFromPort(dataCtrl, port, iCtl);
		final boolean r2 = r1 && checkSVolCtlFromGID(group, iCtl);
		final boolean r3 = r2 && checkSVolCtlFromLun(lun, iCtl);

		if (r1 && r2 && r3)
			result = true;

		return (result);
	}

	/**
	 * The one-element array only holds the result across the switch; it starts as false, so any
	 * path that never sets it returns false.
	 */
	public static boolean checkSVolCtlFromPort(final RJRmcpDataControl dataCtrl, final int port, final int iCtl)
	{
		final boolean[] result =
		{
			false
		};
		final RJRmcpGuide rmcpGuide = dataCtrl.getRmcpGuide();
		switch (iCtl)
		{
		case 6:

			final String portStr = dataCtrl.getPortNamefromInternalPortID(port);
			// For iCtl 6 the port is rejected when its name matches an entry in
			// R700_deletePortList. Example: with list {"A","B"} and port "B", the first pass sets
			// true and the second sets false and stops; an empty list leaves false.
			for (int i = 0; i < rmcpGuide.R700_deletePortList.length; i++)
			{
				if (0 == portStr.compareTo(rmcpGuide.R700_deletePortList[i]))
				{
					result[0] = false;
					break;
				} else
					result[0] = true;
			}
			break;
		case 5:
			result[0] = true;
			break;

		// iCtl 19 applies the same matching rule against HM700_deletePortList.
		case 19:
			final String portStrTS = dataCtrl.getPortNamefromInternalPortID(port);
			for (int i = 0; i < rmcpGuide.HM700_deletePortList.length; i++)
			{
				if (0 == portStrTS.compareTo(rmcpGuide.HM700_deletePortList[i]))
				{
					result[0] = false;
					break;
				} else
					result[0] = true;
			}
			break;
		// iCtl 4 and unknown values reach here, get logged and return false.
		default:
			System.out.println("RJHorcPairData, checkSVolCtlFromPort, iCtl = " + iCtl);
			break;
		}
		return (result[0]);
	}

	/**
	 * Every group is accepted; unknown iCtl values are only logged.
	 */
	public static boolean checkSVolCtlFromGID(final int group, final int iCtl)
	{
		boolean result = false;
		switch (iCtl)
		{
		case 4:
		case 5:
		case 6:
		case 19:
			result = true;
			break;
		default:
			System.out.println("RJHorcPairData, checkSVolCtlFromGID, iCtl = " + iCtl);
			result = true;
			break;
		}
		return (result);
	}

	/**
	 * LUN rule matching checkPVolCtlFromLun: iCtl 4 needs 0 through 1023, and every other value
	 * passes.
	 */
	public static boolean checkSVolCtlFromLun(final int lun, final int iCtl)
	{
		boolean result = false;
		switch (iCtl)
		{
		case 4:
			if (lun >= 0 && lun < 1024)
				result = true;
			break;

		case 5:
		case 6:
		case 19:
			result = true;
			break;
		default:
			System.out.println("RJHorcPairData, checkSVolCtlFromLun, iCtl = " + iCtl);
			result = true;
			break;
		}
		return (result);
	}

	/**
	 * Only the CU rule from checkPVolCtlFromCU decides this variant; port, group and LUN are not
	 * checked.
	 */
	public static boolean checkPVolCtlHrc(final RJRmcpDataControl dataCtrl, final RJHorcPairToEdit pairData, final int iCtl)
	{
		boolean result = false;
		final boolean r1 = checkPVolCtlFromCU(dataCtrl, pairData.CUNo, iCtl);
		if (r1)
			result = true;

		return (result);
	}

	/**
	 * Reports YES when bit 0x200 of the option behavior word is set.
	 */
	public static int convertPairExternalFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int result = RJRCREF_PAIREXTERNAL_NO;
		if ((dataRef.getPairOption().getBehavior() & 0x200) != 0)
			result = RJRCREF_PAIREXTERNAL_YES;
		return (result);
	}

	/**
	 * Reports YES when bit 0x800 of the option behavior word is set.
	 */
	public static int convertPairHDPFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		int result = RJRCREF_PAIRHDP_NO;
		if ((dataRef.getPairOption().getBehavior() & 0x800) != 0)
			result = RJRCREF_PAIRHDP_YES;
		return (result);
	}

	/**
	 * Builds only the attribute suffix, " #" then " X", so a pair with both bits gives " # X" and
	 * one with neither gives "".
	 */
	public static String convertPairVolAttrbFromSummary(final RJDataRmcp1PairSummary dataRef)
	{
		String outstr = "";
		if (RJHorcPairData.convertPairExternalFromSummary(dataRef) == RJRCREF_PAIREXTERNAL_YES)
			outstr = outstr + " #";

		if (RJHorcPairData.convertPairHDPFromSummary(dataRef) == RJRCREF_PAIRHDP_YES)
			outstr = outstr + " X";

		return (outstr);
	}
}
