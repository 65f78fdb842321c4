/*
 * Supplies the port, host group and WWN data a monitor client displays, along with the PPC
 * settings it edits. Each data set is fetched from the controller or a monitor query once and kept
 * in a field until clearPPCCache or clearAllCache drops it. Port detail and attribute arrays are
 * copied, sorted and joined with CHA data into RJHihPortInfo records, and getPortInfo filters
 * those records by a bit mask of port kinds. Host group, PPC and array-wide WWN lists are then
 * matched by port number to build WWN views, including an error list of WWNs that sit in some
 * port's PPC list but not in their own port's. Controller reads are bracketed by the
 * stayController flag or by waitControl and confirm, and a failed read shows an error and leaves
 * its cache empty so the next call asks again. Update methods log their arguments and forward them
 * to the controller, and real-time timers registered from outside are stopped when errorReset
 * records an error.
 */
package lanvivan.client.monitor.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.Timer;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.arg.monitor.ArgAllPPCGroupWWNInfo;
import lanvivan.serverux.arg.monitor.ArgAllPortWWNInfo;
import lanvivan.serverux.arg.monitor.ArgNonPortSetPPCExistenceInfo;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.data.MonitorInfoArray;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCAllPPCGroupWWNInfo;
import lanvivan.serverux.data.PPCAllPortWWNInfo;
import lanvivan.serverux.data.PPCNonPortSetPPCExistenceInfo;
import lanvivan.serverux.data.PPCPortWWNInfo;
import lanvivan.serverux.data.PPCWWNAbility;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.RJiCHAInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Abstract extension of RJHihDataSupplierH, which provides the controller, controlPortPart,
 * controlPathPart, stayController, putLog, getMonitorInfo and the wait and confirm calls used
 * throughout.
 */
public abstract class RJHihDataSupplierP extends RJHihDataSupplierH {

	/**
	 * Real-time flag read by errorReset through isRealTimeMode; it is public, so it can be set
	 * directly or through setRealTimeMode.
	 */
	public boolean m_RealTimeMode = false;
	/**
	 * Port attribute details, copied and sorted on first use; every binary search by port index
	 * here relies on that sort.
	 */
	protected Robj_interface_RJiPortAttributeInfoDetail[] portAttrInfo = null;
	/**
	 * Port details, copied and sorted on first use for the same binary searches.
	 */
	protected Robj_interface_RJiPortInfoDetail[] portInfoDetail = null;
	/**
	 * All port records built by getPortInfo(). Filtered views are new arrays each time, but they
	 * hold these same record objects, so LU paths stored on them live until the cache is cleared.
	 */
	protected RJHihPortInfo[] allPortInfo = null;
	/**
	 * Host group details for ports of kinds 27; stays null while no such port exists or the query
	 * fails.
	 */
	protected Robj_interface_RJiHostGroupInfoDetail[] hgInfoDetail = null;
	/**
	 * Monitor reply holding one PPCAllPortWWNInfo per port, scanned by port ID in
	 * getPortPPCWWNInfo(int).
	 */
	protected MonitorInfoArray allPortWWNInfo = null;
	/**
	 * WWNs flagged as errors, built lazily by createErrorWWNList; deleteErrWWNList edits it in
	 * place.
	 */
	protected ArrayList errorWWNList = null;
	protected PPCAllPPCGroupWWNInfo[] ppcAllPpcGroupWwnInfos = null;
	/**
	 * Array-wide WWN list per port, fetched once and shared by createErrorWWNList and
	 * getAllDKCWWN.
	 */
	protected LUNSgetWWNList[] dkcAllWWNInfos = null;
	LUNSgetWWNList[] dkcAllWWNList = null;
	private WWNComparetor wwnComparetor = new WWNComparetor();

	private PortComparetor portComparetor = new PortComparetor();

	/**
	 * 1000 * 60 * 90 = 5,400,000 milliseconds, which is 90 minutes.
	 */
	static final long lDefSpan = 1000 * 60 * 90;

    private RJComUty ComUty = new RJComUty();

	/**
	 * Delegates with a null controller.
	 */
	public RJHihDataSupplierP() {
		this(null);
	}

	/**
	 * Besides the base setup, hands the controller to RJHihIconTableP through a static call;
	 * terminate undoes that side first.
	 */
	public RJHihDataSupplierP(RJDataControl controller) {
		super(controller);
		RJHihIconTableP.setDataControl(controller);
	}

    /**
     * Timers are registered from outside through registTimer and registTimerPort; errorReset and
     * stopRealTimer stop them, and both checks allow them to be null.
     */
    public Timer timer;
    public Timer Porttimer;
    /**
     * Set by errorReset through setRealTimeError and read back through getRealTimeError.
     */
    private boolean bRealTimeError = false;
    public boolean bPPCDlgShowAtOnce = false;
    private int  portCount = 0;

    private boolean ppcEditing = false;

	/**
	 * Releases the RJHihIconTableP side before the base class shuts down, the reverse of the
	 * constructor's order.
	 */
	public void terminate() {
		RJHihIconTableP.terminate();
		super.terminate();
	}

	/**
	 * Lazy load: the controller call runs only while the cache is null; on RJDataException the
	 * error is shown, the field stays null and null is returned, so the next call retries.
	 */
	private Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetail() {
		if (portAttrInfo == null) {
			try {
				stayController = true;
				portAttrInfo = controlPortPart.getPortAttributeInfoDetail();
				// The sort works on a copy, so the array the controller returned keeps its own
				// order.
				portAttrInfo = portAttrInfo
						.clone();
				Arrays.sort(portAttrInfo);
			} catch (RJDataException ex) {
				showErrorMessage(ex.getErrPart(), ex.getErrCode());
			} finally {
				stayController = false;
			}
		}
		return portAttrInfo;
	}

	/**
	 * Same lazy load-copy-sort pattern as the attribute array, with the same null result after a
	 * failed query.
	 */
	private Robj_interface_RJiPortInfoDetail[] getPortInfoDetail() {
		if (portInfoDetail == null) {
			try {
				stayController = true;
				portInfoDetail = controlPortPart.getPortInfoDetail();
				portInfoDetail = portInfoDetail
						.clone();
				Arrays.sort(portInfoDetail);
			} catch (RJDataException ex) {
				showErrorMessage(ex.getErrPart(), ex.getErrCode());
			} finally {
				stayController = false;
			}
		}
		return portInfoDetail;
	}

	/**
	 * 11 is kind bits 1, 2 and 8.
	 */
	public boolean isPort() {
		return isPort(11);
	}

	/**
	 * Tests each kind bit separately and returns true as soon as any selected kind yields a
	 * non-empty filtered list; kind 0 gives false.
	 */
	public boolean isPort(int kind) {
		boolean ret = false;

		RJHihPortInfo[] pi;
		if ((kind & 1) != 0) {
			pi = getPortInfo(1);
			if (pi != null && pi.length > 0) {
				ret = true;
			}
		}
		if ((kind & 2) != 0) {
			pi = getPortInfo(2);
			if (pi != null && pi.length > 0) {
				ret = true;
			}
		}
		if ((kind & 4) != 0) {
			pi = getPortInfo(4);
			if (pi != null && pi.length > 0) {
				ret = true;
			}
		}
		if ((kind & 8) != 0) {
			// Bit 8 alone is checked with isEdit false, so iSCSI ports count here only for
			// administrators.
			pi = getPortInfo(8, false);
			if (pi != null && pi.length > 0) {
				ret = true;
			}
		}
		if ((kind & 0x10) != 0) {
			pi = getPortInfo(16);
			if (pi != null && pi.length > 0) {
				ret = true;
			}
		}
		if ((kind & 0x20) != 0) {
			pi = getPortInfo(32);
			if (pi != null && pi.length > 0) {
				ret = true;
			}
		}
		if ((kind & 0x40) != 0) {
			pi = getPortInfo(64);
			if (pi != null && pi.length > 0) {
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * Searches among all seven kinds (127) with isEdit false and returns null when no port has the
	 * index's port number.
	 */
	public RJHihPortInfo getPortInfo(Robj_interface_RJiPortIndex pi) {
		RJHihPortInfo ret = null;
		RJHihPortInfo[] pas = getPortInfo(127, false);
		Arrays.sort(pas);
		// PortComparetor compares only port numbers, so the search needs pas ordered by port; the
		// sort just above supplies that order from RJHihPortInfo's natural ordering.
		int ix = Arrays.binarySearch(pas, pi, portComparetor);
		if (ix >= 0) {
			ret = pas[ix];
		}
		return ret;
	}

	public RJHihPortInfo[] getPortInfo(int kind) {
		return getPortInfo(kind, true);
	}

	/**
	 * Two-stage filter over the cached records: the attribute kind byte must match a selected bit,
	 * and then the detail's kind number must be one this stage accepts. The result is a new array
	 * in cache order. For example, kind 11 accepts bytes 3, 4, 5 and 6, with 4 only for
	 * administrators or when isEdit is true.
	 */
	public RJHihPortInfo[] getPortInfo(int kind, boolean isEdit) {
		final boolean isSas = (kind & 1) != 0;
		final boolean isIScsi = (kind & 8) != 0;
		final boolean isFibre = (kind & 2) != 0;
		final boolean isHtp = (kind & 4) != 0;
		final boolean isHalfFibre = (kind & 0x10) != 0;
		final boolean isNas01 = (kind & 0x20) != 0;
		final boolean isNas02 = (kind & 0x40) != 0;
		String s;

		putLog("[PPC_Data]", "getPortInfo", "--- Function Start ---");
		RJHihPortInfo[] pas = getPortInfo();
		ArrayList al = new ArrayList();
		for (int ix = 0; ix < pas.length; ix++) {
			short pix = pas[ix].getSPort();
			byte bb = pas[ix].getByPortKind();

			s = new StringBuffer().append("port:").append(pix).toString();
			putLog("[PPC_Data]", "getPortInfo", s);
			s = new StringBuffer().append("portKind:").append(bb).toString();
			putLog("[PPC_Data]", "getPortInfo", s);

			// Some bits share byte values: isHalfFibre and isNas01 both take 9, and isSas and
			// isNas02 both take 3. The value -1 is the one getPortInfo() gives a port with no
			// attribute entry whose kind number is 3.
			if ((isSas && bb == 3) || (isIScsi && bb == 4 && (isAdministrator() || isEdit))
					|| (isHtp && bb == -1)
					|| (isHalfFibre && bb == 9)
					|| (isNas01 && bb == 9)
					|| (isNas02 && bb == 3)
					|| (isFibre && (bb == 5 || bb == 6))) {

				Robj_interface_RJiPortInfoDetail pc = pas[ix].getDetail();

				s = new StringBuffer().append("detail.getByPortKindNo():")
						.append(pc.getByPortKindNo()).toString();
				putLog("[PPC_Data]", "getPortInfo", s);

				// Kind numbers 2 and 6 pass for any selected bit; 5 passes only under isNas01, 7
				// only under isNas02, and 3 only under isHtp.
				if (pc.getByPortKindNo() == 2
						|| pc.getByPortKindNo() == 6
						|| (isNas01 && pc.getByPortKindNo() == 5)
						|| (isNas02 && pc.getByPortKindNo() == 7)
						|| (isHtp && pc.getByPortKindNo() == 3)) {
					al.add(pas[ix]);
				}
			}
		}
		return (RJHihPortInfo[]) al.toArray(new RJHihPortInfo[0]);
	}

	/**
	 * Builds the cache from the sorted port details, one record per detail, and sorts the result
	 * so later binary searches by port work.
	 */
	private RJHihPortInfo[] getPortInfo() {
		if (allPortInfo == null) {
			ArrayList al = new ArrayList();
			Robj_interface_RJiPortInfoDetail[] pcs = getPortInfoDetail();
			for (int ix = 0; ix < pcs.length; ix++) {

				short pix = pcs[ix].getSPort();
				Robj_interface_RJiPortAttributeInfoDetail dt = getPortAttributeInfoDetail(pcs[ix]);
				byte bb = 0;
				if (dt != null) {
					bb = dt.getByPortKind();
				} else if (pcs[ix].getByPortKindNo() == 3) {
					bb = -1;
				}

				RJHihPortInfo pi = new RJHihPortInfo(pix, bb);
				pi.setDetail(pcs[ix]);
				pi.setCHAInfo(getCHAInfoDetail(pix));

				// Detail and CHA info must be set before this line, because getPortStr,
				// getPCBSpeedMode and isPortMixMode all read them back from the record.
				pi.setPortStr(getPortStr(pi));

				pi.setSecuritySW(pcs[ix].isBPortSecuritySwitch());
				pi.setPortSpeed(getPCBSpeedMode(pi));
				pi.setMixMode(isPortMixMode(pi));
				al.add(pi);
			}
			allPortInfo = (RJHihPortInfo[]) al.toArray(new RJHihPortInfo[0]);
			Arrays.sort(allPortInfo);
		}
		return allPortInfo;
	}

	/**
	 * A high-speed port of attribute kind 5 or 6 is in mix mode when its partner port carries the
	 * other of the two kinds. Even ports pair with the next port and odd ports with the previous
	 * one. For example, port 4 of kind 5 checks port 5 for kind 6.
	 */
	private boolean isPortMixMode(RJHihPortInfo pi) {
		boolean ret = false;

		int i = -1;
		int oya = 0;
		int ko = 0;
		Robj_interface_RJiPortAttributeInfoDetail[] rips = null;

		int pk = pi.getByPortKind();
		if (pi != null && (rips = getPortAttributeInfoDetail()) != null) {
			if (pi.isHighSpeedPort() && (pk == 5 || pk == 6)) {
				// the paired port must carry the opposite high speed kind
				oya = (pk == 5) ? 6 : 5;
				ko = (pi.getSPort() % 2 == 0) ? 1 : -1;
				RJiPortIndex ri = new RJiPortIndex();
				ri.setSPort((short) (pi.getSPort() + ko));
				// The binary search over the sorted attribute array uses a bare port index as the
				// key, so a missing partner gives a negative result and leaves ret false.
				i = Arrays.binarySearch(rips, ri);
				if (i >= 0) {
					if (rips[i].getByPortKind() == oya) {
						ret = true;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Looks only at kind-2 ports and returns true if any port on the given CHA number is in mix
	 * mode.
	 */
	public boolean isChaMixMode(int cha) {
		boolean ret = false;
		RJHihPortInfo[] pas = getPortInfo(2);
		for (int ix = 0; ix < pas.length; ix++) {
			if (cha == pas[ix].getCHAInfo().getSCHANumber()
					&& pas[ix].isMixmode()) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Same scan as isChaMixMode over kinds 11, testing the high-speed flag instead.
	 */
	public boolean isChaHighSpeedMode(int cha) {
		boolean ret = false;
		RJHihPortInfo[] pas = getPortInfo(11);
		for (int ix = 0; ix < pas.length; ix++) {
			if (cha == pas[ix].getCHAInfo().getSCHANumber()
					&& pas[ix].isHighSpeedPort()) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * Only CHA package types 102 and 105 can report high speed; every other type gives false.
	 */
	private boolean getPCBSpeedMode(RJHihPortInfo pi) {
		boolean ret = false;
		switch (pi.getCHAInfo().getByCHAPackageType()) {
		case 102:
		case 105:
			byte[] bb = pi.getCHAInfo().getByCHAModeBit();
			// mode bit selected by the half (4 ports) of the 8-port group
			int ma = -128;
			// The shift is 0 for ports 0 to 3 of each group of eight and 1 for ports 4 to 7. For
			// example, port 13 gives (13 % 8) / 4 = 1. With shift 0 the mask -128 tests the byte's
			// top bit; with shift 1 the unsigned shift gives 0x7FFFFFC0, which is nonzero against
			// the sign-extended byte when bit 6 or bit 7 is set.
			ma >>>= (pi.getSPort() % 8) / 4;
			if ((bb[0] & ma) != 0) {
				ret = true;
			}
			break;
		}
		return ret;
	}

	/**
	 * Binary search in the sorted detail cache; null when the port is absent.
	 */
	private Robj_interface_RJiPortInfoDetail getPortInfoDetail(
			Robj_interface_RJiPortIndex portIndex) {
		Robj_interface_RJiPortInfoDetail ret = null;
		Robj_interface_RJiPortInfoDetail[] pcs = getPortInfoDetail();
		int ix = Arrays.binarySearch(pcs, portIndex);
		if (ix >= 0) {
			ret = pcs[ix];
		}
		return ret;
	}

	/**
	 * Binary search in the sorted attribute cache; null when the port has no attribute entry.
	 */
	private Robj_interface_RJiPortAttributeInfoDetail getPortAttributeInfoDetail(
			Robj_interface_RJiPortIndex portIndex) {
		Robj_interface_RJiPortAttributeInfoDetail ret = null;
		Robj_interface_RJiPortAttributeInfoDetail[] dts = getPortAttributeInfoDetail();
		int ix = Arrays.binarySearch(dts, portIndex);
		if (ix >= 0) {
			ret = dts[ix];
		}
		return ret;
	}

	/**
	 * Searches the CHA array directly with CHAComparetor, so it relies on that array already being
	 * in the comparator's order; it returns the first display name mapped to the port that is
	 * found.
	 */
	private Robj_interface_RJiCHAInfoDetail getCHAInfoDetailX(int pix) {
		Robj_interface_RJiCHAInfoDetail ret = null;
		Robj_interface_RJiCHAInfoDetail[] cds = getCHAInfoDetail();
		String[] sts = controller.getChangeTbl().getPortIDtoCHA(pix);
		RJiCHAInfoDetail si = new RJiCHAInfoDetail();
		CHAComparetor cu = new CHAComparetor();
		for (int ix = 0; ix < sts.length; ix++) {
			si.strCHADisplayName = sts[ix];
			int jx = Arrays.binarySearch(cds, si, cu);
			if (jx >= 0) {
				ret = cds[jx];
				break;
			}
		}
		return ret;
	}

	/**
	 * Sorts a copy of the CHA array with CHAComparetor, then tries each display name the change
	 * table maps to the port, in order, and returns the first one found, or null.
	 */
	private Robj_interface_RJiCHAInfoDetail getCHAInfoDetail(int pix) {
		Robj_interface_RJiCHAInfoDetail ret = null;
		Robj_interface_RJiCHAInfoDetail[] cds = getCHAInfoDetail()
				.clone();
		CHAComparetor cu = new CHAComparetor();
		Arrays.sort(cds, cu);
		String[] sts = controller.getChangeTbl().getPortIDtoCHA(pix);
		RJiCHAInfoDetail si = new RJiCHAInfoDetail();
		for (int ix = 0; ix < sts.length; ix++) {
			si.strCHADisplayName = sts[ix];
			int jx = Arrays.binarySearch(cds, si, cu);
			if (jx >= 0) {
				ret = cds[jx];
				break;
			}
		}
		return ret;
	}

	/**
	 * 27 is kind bits 1, 2, 8 and 16. The cache fills only when such ports exist. With none, or when
	 * the query fails, this returns an empty array and later calls query again.
	 */
	private Robj_interface_RJiHostGroupInfoDetail[] getHostGroupInfoDetail() {
		Robj_interface_RJiPortIndex[] pis = null;
		RJHihPortInfo[] pas = getPortInfo(27, false);
		// The index array is rebuilt on each call, but the controller is asked only while the
		// cache is still empty.
		pis = new RJiPortIndex[pas.length];
		for (int ix = 0; ix < pas.length; ix++) {
			pis[ix] = new RJiPortIndex();
			pis[ix].setSPort(pas[ix].getSPort());
		}
		if (hgInfoDetail == null && pas.length > 0) {
			hgInfoDetail = getHostGroupInfoDetail(pis);
		}
		return (hgInfoDetail != null) ? hgInfoDetail : new Robj_interface_RJiHostGroupInfoDetail[0];
	}

	/**
	 * One controller query for the given ports, bracketed by stayController; it returns null after
	 * a shown error.
	 */
	private Robj_interface_RJiHostGroupInfoDetail[] getHostGroupInfoDetail(
			Robj_interface_RJiPortIndex[] portIndexes) {
		Robj_interface_RJiHostGroupInfoDetail[] ret = null;
		try {
			stayController = true;
			ret = controlPortPart.getHostGroupInfoDetail(portIndexes);
		} catch (RJDataException ex) {
			showErrorMessage(ex.getErrPart(), ex.getErrCode());
		} finally {
			stayController = false;
		}
		return ret;
	}

	/**
	 * Linear scan returning the first host group entry for the port, or null.
	 */
	public Robj_interface_RJiHostGroupInfoDetail getHostGroupInfoDetail(int pix) {
		Robj_interface_RJiHostGroupInfoDetail ret = null;
		Robj_interface_RJiHostGroupInfoDetail[] hgs = getHostGroupInfoDetail();
		for (int ix = 0; ix < hgs.length; ix++) {
			if (pix == hgs[ix].getSPort()) {
				ret = hgs[ix];
				break;
			}
		}
		return ret;
	}


  /**
   * Merges the port's host group and PPC WWNs with the array-wide WWNs for the port. A DKC entry
   * is added only when a binary search of the already sorted wifors misses, and the merged result
   * is sorted again.
   */
  public RJHihWWNInfo[] getPPCWWNInfo(int pix, int gr){
	  	RJHihWWNInfo[] wifors = getPPCWWNInfo(pix);
	    RJHihWWNInfo[] wiford = getAllDKCWWN(pix);
	    ArrayList al = new ArrayList(Arrays.asList(wifors));
	    for (int ix = 0; ix < wiford.length; ix++) {
	      int id = Arrays.binarySearch(wifors, wiford[ix]);
	      if (id < 0) {
	        al.add(wiford[ix]);
	      }
	    }
	    RJHihWWNInfo[] wis = (RJHihWWNInfo[])al.toArray(new RJHihWWNInfo[0]);
	    Arrays.sort(wis);
	    return wis;

  }

	/**
	 * Collects the WWNs of the one host group whose ID equals gr, then stops the group scan. Each
	 * WWN takes the PPC info of the matching entry in the port's PPC list, if there is one, and
	 * its error flag.
	 */
	public RJHihWWNInfo[] getWWNInfo(int pix, int gr) {
		RJHihWWNInfo[] wis = null;
		ArrayList al = new ArrayList();
		Robj_interface_RJiHostGroupInfoDetail hgi = getHostGroupInfoDetail(pix);
		if (hgi != null) {
			Robj_interface_RJiHostGroup[] hgs = hgi.getObjHostGroup();
			for (int ix = 0; ix < hgs.length; ix++) {
				if (gr == hgs[ix].getSHostgroupID()) {
					Robj_interface_RJiWWN[] ws = hgs[ix].getObjWWN();
					for (int jx = 0; jx < ws.length; jx++) {
						RJHihWWNInfo wi = new RJHihWWNInfo(ws[jx]);
            RJHihWWNInfo wi2 = getPPCWWNInfo(pix, wi);
            if(wi2 != null){
							wi.setPPCInfo(wi2.getPPCInfo());
            }
						wi.setError(isErrorWWN(wi));
						al.add(wi);
					}

					break;
				}
			}
		}
		wis = (RJHihWWNInfo[]) al.toArray(new RJHihWWNInfo[0]);
		Arrays.sort(wis);
		return wis;
	}



	/**
	 * Union of the port's host group WWNs and its PPC WWNs. A PPC entry that compares equal to a
	 * host group entry is skipped, so the host group record, with PPC info attached, takes
	 * precedence.
	 */
	public RJHihWWNInfo[] getPPCWWNInfo(int pix) {

		RJHihWWNInfo[] wid = getWWNInfo(pix);
		RJHihWWNInfo[] wip = getPPCPortWWNInfo(pix);
		ArrayList al = new ArrayList(Arrays.asList(wid));
		for (int ix = 0; ix < wip.length; ix++) {
			int id = Arrays.binarySearch(wid, wip[ix]);
			if (id < 0) {
				al.add(wip[ix]);
			}
		}
		RJHihWWNInfo[] wis = (RJHihWWNInfo[]) al.toArray(new RJHihWWNInfo[0]);
		Arrays.sort(wis);
		return wis;
	}




	/**
	 * Turns the port's PPC list into flagged WWN records; a port with no PPC entry gives an empty
	 * array.
	 */
	public RJHihWWNInfo[] getPPCPortWWNInfo(int pix) {
		ArrayList al = new ArrayList();
		RJHihWWNInfo hi;
		PPCAllPortWWNInfo inf = getPortPPCWWNInfo(pix);

		if (inf != null) {
			for (int ix = 0; ix < inf.getElments().length; ix++) {
				PPCPortWWNInfo pi = inf.getElment(ix);
				hi = new RJHihWWNInfo(pi);
				hi.setError(isErrorWWN(hi));
				al.add(hi);
			}
		}
		RJHihWWNInfo[] wis = (RJHihWWNInfo[]) al.toArray(new RJHihWWNInfo[0]);
		Arrays.sort(wis);
		return wis;
	}

	/**
	 * Like getWWNInfo(int, int) but across every host group on the port; a port with no host group
	 * detail gives an empty array.
	 */
	private RJHihWWNInfo[] getWWNInfo(int pix) {
		RJHihWWNInfo[] wis = null;
		ArrayList al = new ArrayList();
		Robj_interface_RJiHostGroupInfoDetail hi = getHostGroupInfoDetail(pix);
		Robj_interface_RJiHostGroup[] hgs = (hi != null) ? hi.getObjHostGroup()
				: new Robj_interface_RJiHostGroup[0];
		for (int ix = 0; ix < hgs.length; ix++) {

				Robj_interface_RJiWWN[] ws = hgs[ix].getObjWWN();
				for (int jx = 0; jx < ws.length; jx++) {
					RJHihWWNInfo wi = new RJHihWWNInfo(ws[jx]);
          RJHihWWNInfo wi2 = getPPCWWNInfo(pix, wi);
          if(wi2 != null){
						wi.setPPCInfo(wi2.getPPCInfo());
          }
					wi.setError(isErrorWWN(wi));
					al.add(wi);
				}
		}
		wis = (RJHihWWNInfo[]) al.toArray(new RJHihWWNInfo[0]);
		Arrays.sort(wis);
		return wis;
	}

	/**
	 * Fetched once from the monitor; a null reply leaves the field null, so the next call queries
	 * again.
	 */
	private MonitorInfoArray getPortPPCWWNInfo() {
		if (allPortWWNInfo == null) {
		    allPortWWNInfo = (MonitorInfoArray) getMonitorInfo(new ArgAllPortWWNInfo());
		}
		return allPortWWNInfo;
	}

	/**
	 * Returns the first PPC entry whose port ID equals pix, or null.
	 */
	private PPCAllPortWWNInfo getPortPPCWWNInfo(int pix) {
		PPCAllPortWWNInfo inf = null;
		MonitorInfoArray allInfo = getPortPPCWWNInfo();
		for(int i=0; i<allInfo.size(); i++){
			PPCAllPortWWNInfo pi = (PPCAllPortWWNInfo) allInfo.get(i);
      if (pix == pi.getPortID()) {
        inf = pi;
        break;
      }
    }
	    return inf;
	}


	/**
	 * Builds the error list on first use, then answers by list membership through RJHihWWNInfo
	 * equality.
	 */
	public boolean isErrorWWN(RJHihWWNInfo hi) {
		if (errorWWNList == null) {
			errorWWNList = createErrorWWNList();
		}
		return errorWWNList.contains(hi);
	}


	

	/**
	 * A WWN is an error when its own port's PPC list lacks it but any port's PPC list has it. For
	 * example, a WWN on port 3 listed only in port 5's PPC list is flagged, while one listed in no
	 * PPC list is not. WWNs from host groups are checked first, then those from the array-wide
	 * list; a WWN already in the list is not tested again.
	 */
	private ArrayList createErrorWWNList() {
		ArrayList al = new ArrayList();
		Robj_interface_RJiHostGroup[] hgs;
		Robj_interface_RJiHostGroupInfoDetail[] hgds = getHostGroupInfoDetail();
		if(hgds != null) {
			for (int ix = 0; ix < hgds.length; ix++) {
				Robj_interface_RJiHostGroupInfoDetail hgd = hgds[ix];
				short pix = hgd.getSPort();
				hgs = hgd.getObjHostGroup();
				for (int jx = 0; jx < hgs.length; jx++) {
					Robj_interface_RJiWWN[] ws = hgs[jx].getObjWWN();
					for (int kx = 0; kx < ws.length; kx++) {
						RJHihWWNInfo wi = new RJHihWWNInfo(ws[kx]);
						if (al.contains(wi) == false) {
							if (isErrorWWN(pix, wi)) {
								al.add(wi);
							}
						}
					}
				}
			}
		}
		Robj_interface_RJiWWN ws;
		// Shares the cached array-wide list with getAllDKCWWN and fetches it only if neither
		// method has done so yet.
		if (dkcAllWWNInfos == null) {
    		dkcAllWWNInfos = getAllWWNList();
    	}
    	if( dkcAllWWNInfos != null ){
      		for( int ix=0; ix < dkcAllWWNInfos.length; ix++ ) {
		        Short spw = new Short(dkcAllWWNInfos[ix].getSPort());
		        // Ports with no WWN array, or an empty one, are skipped.
		        if(dkcAllWWNInfos[ix].getObjWWN() == null || dkcAllWWNInfos[ix].getObjWWN().length <= 0) {
		          continue;
		        }
		        ws = null;
		        for (int jx = 0; jx < dkcAllWWNInfos[ix].getObjWWN().length; jx++) {
		        ws = dkcAllWWNInfos[ix].getObjWWN()[jx];
		        RJHihWWNInfo wi = new RJHihWWNInfo(ws);
		          if (al.contains(wi) == false) {
		          if (isErrorWWN(spw.shortValue(), wi)) {
		              al.add(wi);
		          	  }
		          }
		        }
	      	}
    }

	return al;
}

/**
 * True only when the PPC list of port pix lacks the WWN and at least one port's PPC list holds it.
 */
private boolean isErrorWWN(int pix, RJHihWWNInfo wi) {
    boolean ret = false;
    if (getPPCWWNInfo(pix, wi) == null && getPPCWWNInfo(wi) != null) {
      ret = true;
    }
    return ret;
  }

  /**
   * Scans every port's PPC entries. The break leaves only the inner loop, so the scan goes on and
   * the last matching entry is the one kept; callers here only test the result against null.
   */
  private RJHihWWNInfo getPPCWWNInfo(RJHihWWNInfo wi) {
    RJHihWWNInfo ret = null;
	MonitorInfoArray allPortWWNInfo = getPortPPCWWNInfo();

	for(int i=0; i<allPortWWNInfo.size(); i++){
		PPCAllPortWWNInfo pi = (PPCAllPortWWNInfo) allPortWWNInfo.get(i);
    	for (int ix = 0; ix < pi.elementSize(); ix++) {
    		PPCPortWWNInfo ri = pi.getElment(ix);
    		RJHihWWNInfo wi2 = new RJHihWWNInfo(ri);
    		if (wi2.equals(wi)) {
    			ret = wi2;
    			break;
    	 	}
    	}
	}
    return ret;
  }

  /**
   * Returns the first entry in port pix's PPC list equal to wi, or null when the port has no PPC
   * list or no match.
   */
  private RJHihWWNInfo getPPCWWNInfo(int pix, RJHihWWNInfo wi) {
    RJHihWWNInfo ret = null;
    PPCAllPortWWNInfo pi = getPortPPCWWNInfo(pix);
    if(pi != null){
      for(int ix = 0; ix < pi.elementSize(); ix++){
        PPCPortWWNInfo ri = pi.getElment(ix);
        RJHihWWNInfo wi2 = new RJHihWWNInfo(ri);
        if( wi2.equals(wi) ){
         ret = wi2;
         break;
        }
      }
    }
    return ret;
  }


	/**
	 * Controller query for LU paths, bracketed by stayController; it returns null after a shown
	 * error.
	 */
	private Robj_interface_RJiLUPathIndex[] getLUPathIndex(
			Robj_interface_RJiPortIndex[] portIndexes) {
		Robj_interface_RJiLUPathIndex[] ret = null;
		try {
			stayController = true;
			ret = controlPathPart.getLUPathIndex(portIndexes);
		} catch (RJDataException ex) {
			showErrorMessage(ex.getErrPart(), ex.getErrCode());
		} finally {
			stayController = false;
		}
		return ret;
	}

	/**
	 * LU paths are cached on the port record, fetched for that single port on first use, then
	 * filtered to the port and host group ID. If the fetch fails, null is stored, the result is
	 * empty, and the next call fetches again.
	 */
	public Robj_interface_RJiLUPathIndex[] getLUPathIndex(
			Robj_interface_RJiPortIndex pi, Robj_interface_RJiHostGroup hg) {
		RJHihPortInfo ri = getPortInfo(pi);
		RJiPortIndex pie = new RJiPortIndex();
		pie.setSPort(pi.getSPort());
		Robj_interface_RJiLUPathIndex[] pis = ri.getLUPath();
		if (pis == null) {
			pis = getLUPathIndex(new Robj_interface_RJiPortIndex[] {pie});
			ri.setLUPath(pis);
		}
		ArrayList al = new ArrayList();
		for (int ix = 0; pis != null && ix < pis.length; ix++) {
			if ((pis[ix].getSPort() == pi.getSPort() && pis[ix].getSHostGroup() == hg
					.getSHostgroupID())
			)
			{
				al.add(pis[ix]);
			}
		}
		return (Robj_interface_RJiLUPathIndex[]) al
				.toArray(new Robj_interface_RJiLUPathIndex[0]);
	}

	/**
	 * Each host group WWN equal to ba adds its port's record, so a port whose groups hold the WWN
	 * more than once appears more than once. Arrays.equals also treats two null arrays as equal.
	 */
	public RJHihPortInfo[] getLUNWWNtoPort(byte[] ba) {
		ArrayList al = new ArrayList();
		Robj_interface_RJiHostGroup[] hgs;
		Robj_interface_RJiHostGroupInfoDetail[] hgds = getHostGroupInfoDetail();
		for (int ix = 0; ix < hgds.length; ix++) {
			Robj_interface_RJiHostGroupInfoDetail hgd = hgds[ix];
			hgs = hgd.getObjHostGroup();
			for (int jx = 0; jx < hgs.length; jx++) {
				Robj_interface_RJiWWN[] ws = hgs[jx].getObjWWN();
				for (int kx = 0; kx < ws.length; kx++) {
					if (Arrays.equals(ws[kx].getByWWN(), ba)) {
						al.add(getPortInfo(hgd));
					}
				}
			}
		}
		return (RJHihPortInfo[]) al.toArray(new RJHihPortInfo[0]);
	}

	/**
	 * Queries the array-wide WWN list afresh on each call rather than using the cache. It keeps
	 * the kind-25 ports (bits 1, 8 and 16) whose list holds the WWN.
	 */
	private ArrayList getDKCWWNtoPorts(byte[] ba) {
		ArrayList al = new ArrayList(256);
		RJiWWN ws = new RJiWWN();
    ws.setByWWN(ba);
    LUNSgetWWNList[] dws = getAllWWNList();
    RJHihPortInfo[] pas = getPortInfo(25);
    Arrays.sort(pas);
    if( dws != null ){
    	for( int ix=0; ix < dws.length; ix++ ) {
        // PortComparetor compares a port record with a list entry through their shared port index
        // interface, so both must implement it.
        int jx = Arrays.binarySearch(pas,dws[ix], portComparetor);
        if( jx >= 0 ){
          RJiWWN[] wwns = (RJiWWN[])dws[ix].getObjWWN();
          if (wwns != null ) {
            // This search orders WWNs by their string form, so it assumes each port's WWN array is
            // already in that order.
            if( Arrays.binarySearch(wwns,ws, wwnComparetor) >= 0 ) {
              al.add(pas[jx]);
            }
          }
        }
      }
    }
    return al;
	}

	/**
	 * Same host group scan as getLUNWWNtoPort, returned as a list for getUniPortIds.
	 */
	private ArrayList getLUNWWNtoPorts(byte[] ba) {

		ArrayList al = new ArrayList();
		Robj_interface_RJiHostGroup[] hgs;
		Robj_interface_RJiHostGroupInfoDetail[] hgds = getHostGroupInfoDetail();
		for (int ix = 0; ix < hgds.length; ix++) {
			Robj_interface_RJiHostGroupInfoDetail hgd = hgds[ix];
			hgs = hgd.getObjHostGroup();
			for (int jx = 0; jx < hgs.length; jx++) {
				Robj_interface_RJiWWN[] ws = hgs[jx].getObjWWN();
				for (int kx = 0; kx < ws.length; kx++) {
					if (Arrays.equals(ws[kx].getByWWN(), ba)) {
						al.add(getPortInfo(hgd));
					}
				}
			}
		}
		return al;
	}

	/**
	 * Returns the kind-25 ports whose own PPC list holds the WWN, sorted.
	 */
	public RJHihPortInfo[] getWWNtoPort(byte wwn[]){
		RJHihWWNInfo wi = new RJHihWWNInfo(wwn);
		ArrayList al = new ArrayList();
		RJHihPortInfo[] pas = getPortInfo(25);
		for( int ix=0; ix < pas.length; ix++ ) {
      RJHihWWNInfo inf = getPPCWWNInfo( pas[ix].getSPort(), wi);
      if( inf != null ) {
        al.add(pas[ix]);
      }
    }
		RJHihPortInfo[] ret = (RJHihPortInfo[]) al.toArray(new
			RJHihPortInfo[0]);
		Arrays.sort(ret);
		return ret;
	}

	/**
	 * Drops the base caches first, then this class's.
	 */
	public void clearAllCache() {
		super.clearAllCache();
		clearPPCCache();
	}

	/**
	 * Every lazy field goes back to null so its next getter queries again; the WWN ability cache
	 * is separate and cleared only by clearWWNAbilityCache.
	 */
	public void clearPPCCache(){
      portAttrInfo = null;
      portInfoDetail = null;
      allPortInfo = null;
      hgInfoDetail = null;
      allPortWWNInfo = null;
      ppcAllPpcGroupWwnInfos= null;
      errorWWNList = null;
      dkcAllWWNInfos = null;
      dkcAllWWNList = null;
  }

  /**
   * Reads the cached array-wide list and takes the WWNs of the first entry for the port, each
   * flagged through isErrorWWN. No entry for the port gives an empty array.
   */
  private RJHihWWNInfo[] getAllDKCWWN(int pix){

    ArrayList al = new ArrayList();
    if( dkcAllWWNInfos == null) {
      dkcAllWWNInfos = getAllWWNList();
    }
    if( dkcAllWWNInfos != null ) {
      for( int ix=0; ix < dkcAllWWNInfos.length; ix++ ) {
        short sp = dkcAllWWNInfos[ix].getSPort();
        if( sp == pix ) {
          Robj_interface_RJiWWN[] ws = dkcAllWWNInfos[ix].getObjWWN();
          if( ws != null ) {
            for( int jx=0; jx < ws.length; jx++ ) {
              RJHihWWNInfo wi = new RJHihWWNInfo(ws[jx].getByWWN());
              wi.setError(isErrorWWN(wi));
              al.add(wi);
            }
          }
          break;
        }
      }
    }
    RJHihWWNInfo[] wis = (RJHihWWNInfo[])al.toArray(new RJHihWWNInfo[0]);
    Arrays.sort(wis);
    return wis;
  }

  /**
   * Order matters here: wait for the controller, send the request, confirm it, then read the data.
   * The cursor is restored in finally even when a step throws.
   */
  private LUNSgetWWNList[] getAllWWNList(){
    LUNSgetWWNList[] ret = null;
    try{
      RJCom.waitCursor(getParentPanel());
      waitControl();
      controller.getAllWWNList();
      confirm("getAllWWNList");
      ret = controller.getAllWWNListData();
    }
    finally{
      RJCom.defCursor(getParentPanel());
    }
    return ret;
  }

  /**
   * Union of the ports that carry the WWN through host groups and through the array-wide list,
   * joined by equality. For example, host group ports {1, 2} and list ports {2, 5} give the port
   * numbers 2, 5, 1. No port gives an empty array.
   */
  public int[] getUniPortIds( byte[] wwn ){
    int[] ret = new int[0];
    ArrayList pil = getLUNWWNtoPorts( wwn );
    ArrayList dkcpil = getDKCWWNtoPorts( wwn );
    Iterator itr = pil.iterator();
    while( itr.hasNext() ){
      Object obj = itr.next();
      int ix = dkcpil.indexOf( obj );
      if(ix == -1){
        dkcpil.add( obj );
      }
    }
    if( dkcpil.size() > 0 ){
      ret = new int[ dkcpil.size() ];
      for( int ix=0; ix < dkcpil.size(); ix++ ){
        RJHihPortInfo pi = (RJHihPortInfo)dkcpil.get(ix);
        ret[ix] = pi.getSPort();
      }
    }
    return ret;
  }
  
 
  
  /**
   * The change table forms the name; the log line reads bPCB[0], so bPCB needs at least one
   * element.
   */
  public String getChangePortName(int pix, byte[] bPCB){
	  
		RJDataChange rjData = controller.getChangeTbl();
		String portname = "";
		portname = rjData.ChangePortName(pix, bPCB);
		
		putLog("[MON COM]","[getChangePortName]","PortID = " + pix + ", PCB = " + bPCB[0] + ", ret = " + portname);
	  
	  return portname;
  }
  

	
	/**
	 * Kind numbers 2, 5, 6 and 7 get the changed name plus the parenthesized address; without CHA
	 * info only the address part remains. Kind number 3 uses mode byte 0 and the suffix "(HTP)".
	 * Every other kind gives "".
	 */
	public String getPortStr(RJHihPortInfo pinfo) {

		String ret = "";
		String s;

		if (pinfo.getDetail().getByPortKindNo() == 2
				|| pinfo.getDetail().getByPortKindNo() == 6
				|| pinfo.getDetail().getByPortKindNo() == 5
				|| pinfo.getDetail().getByPortKindNo() == 7) {

			s = "";
			if (pinfo.getCHAInfo() != null) {
				byte[] bPCB = new byte[1];
				bPCB = pinfo.getCHAInfo().getByCHAModeBit();
				s = getChangePortName(pinfo.getSPort(), bPCB);
			}

			short addr = pinfo.getDetail().getSPortFibreAddress();
			s += getPortAddressString(addr);
			ret = new String(s);

		} else if (pinfo.getDetail().getByPortKindNo() == 3) {

			byte[] bPCB = new byte[1];
			bPCB[0] = 0;
			String pcb_string = getChangePortName(pinfo.getSPort(), bPCB);
			ret = new String(pcb_string + "(HTP)");
		}

		return ret;

	}

	/**
	 * Cached after the first non-null monitor reply; it returns null while the query yields
	 * nothing.
	 */
	public PPCAllPPCGroupWWNInfo[] getPPCAllPPCGroupWWNInfo() {

		MonitorInfoArray inf = null;

		if (ppcAllPpcGroupWwnInfos == null) {
			inf = (MonitorInfoArray) getMonitorInfo(new ArgAllPPCGroupWWNInfo());
			if(inf != null){
				ppcAllPpcGroupWwnInfos = (PPCAllPPCGroupWWNInfo[]) inf.get();
			}
		}
		return ppcAllPpcGroupWwnInfos;
	}

	/**
	 * The break leaves only the inner loop, so later groups are still scanned and the last group
	 * holding the WWN gives the nickname; null when no group holds it.
	 */
	public String getWWNtoPPCGroupName(byte[] bw) {
		String ret = null;
		PPCAllPPCGroupWWNInfo[] rgis = getPPCAllPPCGroupWWNInfo();
		if (rgis != null) {
			for (int ix = 0; ix < rgis.length; ix++) {
				for (int jx = 0; jx < rgis[ix].elementSize(); jx++) {
					if (Arrays.equals(rgis[ix].getElement(jx).getWWNBytes(),
							bw)) {
						ret = rgis[ix].getNickName();
						break;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Reads the change table between waitControl and confirm.
	 */
	public RJDataChange getRJDataChange() {

		putLog("[PPC_Data]", "getRJDataChange", "--- Function Start ---");
		System.out.println("[PPC_Data] getRJDataChange --- Function Start ---");
		waitControl();
		RJDataChange rjdatachange = controller.getChangeTbl();
		confirm();

		putLog("[PPC_Data]", "getRJDataChange", "--- Function End ---");
		System.out.println("[PPC_Data] getRJDataChange --- Function End ---");
		return rjdatachange;
	}



	/**
	 * Forwards to the controller and returns its result, logging the arguments.
	 */
	public boolean ChgPortPriorityInfoAll(int nConfig, int nPPCMode, long nValue) {
		putLog("[Monitor]",
				"[COM]",
				"RJHihDataSupplierP.ChgPortPriorityInfo Start. nConfig: " + nConfig
						+ " nPPCMode: " + nPPCMode + " nValue: " + nValue);

		boolean ret = false;
		ret = controller.ChgPortPriorityInfoAll(nConfig, nPPCMode, nValue);
		putLog("[Monitor]", "[]", "RJHihDataSupplierP.ChgPortPriorityInfo End.");
		return ret;
	}


	/**
	 * Logs the arguments, forwards the per-port priority change and returns the controller's
	 * result.
	 */
	public boolean ChgPortPriorityInfo(int portID, int Priority, int nConfig,
			int nPPCMode, long nValue) {

		putLog("[PPC_Data]", "ChgPortPriorityInfoAll", "--- Function Start ---");

		putLog("[PPC]", "[Port]", "ChgPortPriorityInfoAll apply " + "nPortID: "
				+ portID + "nPriority: " + Priority + "nConfig: " + nConfig
				+ "nPPCMode: " + nPPCMode + "nValue: " + nValue);

		boolean ret = controller.ChgPortPriorityInfo(portID, Priority, nConfig,
				nPPCMode, nValue);
		putLog("[PPC_Data]", "ChgPortPriorityInfoAll", "--- Function End ---");
		return ret;
	}


	/**
	 * Logs the mode and forwards it, returning the controller's result.
	 */
	public boolean ChgControlMode(int nMode) {
		putLog("[PPC_Data]", "ChgControlMode", "--- Function Start ---");
		System.out.println("[PPC_Data] ChgControlMode --- Function Start ---");
		System.out.println("PRM: nMode = " + nMode);
		putLog("[PPC_Data]", "ChgControlMode", "nMode: " + nMode);
		boolean ret = controller.ChgControlMode(nMode);
		putLog("[PPC_Data]", "ChgControlMode", "--- Function End ---");
		System.out.println("[PPC_Data] ChgControlMode --- Function End ---");
		return ret;
	}

	/**
	 * Traces every argument to standard output and the log, with null arrays reported rather than
	 * dereferenced in the output loop, then forwards the add and returns the controller's result.
	 */
	public boolean AddPPCWWN(int[] PortIDs, byte[] bW, String strWWNNickName,
			int Priority) {

		putLog("[PPC_Data]", "AddPPCWWN", "--- Function Start ---");

		System.out.println("[PPC_Data] AddPPCWWN --- Function Start ---");
		if (PortIDs != null) {
			for (int i = 0; i < PortIDs.length; i++) {
				System.out.println("PRM: nPortID[" + i + "] = " + PortIDs[i]);
			}
		} else {
			System.out.println("PRM: nPortID Array = null");
		}

		if (bW != null) {
			String tmp = ComUty.btos(bW);

			if (tmp != null) {
				System.out.println("PRM: bWWN = " + tmp);
			} else {
				System.out.println("PRM: bWWN = Trace DataExchange Failed");
			}
		} else {
			System.out.println("PRM: bWWN Array = null");
		}

		if (strWWNNickName != null) {
			System.out.println("PRM: strWWNNickName = " + strWWNNickName);
		} else {
			System.out.println("PRM: strWWNNickName = null");
		}

		System.out.println("PRM: nPriority = " + Priority);

		putLog("[PPC_Data]", "AddPPCWWN", "nPortID: " + PortIDs);
		for (int i = 0; PortIDs != null && i < PortIDs.length; i++) {
			putLog("[PPC_Data]", "AddPPCWWN", "nPortID[" + i + "]: "
					+ PortIDs[i]);
		}
		putLog("[PPC_Data]", "AddPPCWWN", "bWWN: " + ComUty.btos(bW));
		putLog("[PPC_Data]", "AddPPCWWN", "strWWNNickName: " + strWWNNickName);
		putLog("[PPC_Data]", "AddPPCWWN", "nPriority: " + Priority);

		boolean ret = controller.AddPPCWWN(PortIDs, bW, strWWNNickName,
				Priority);
		putLog("[PPC_Data]", "AddPPCWWN", "--- Function End ---");

		System.out.println("[PPC_Data] AddPPCWWN --- Function End ---");

		return ret;
	}

	/**
	 * Same tracing as AddPPCWWN, then forwards the delete.
	 */
	public boolean DelPPCWWN(int[] PortIDs, byte[] bW) {
		putLog("[PPC_Data]", "DelPPCWWN", "--- Function Start ---");

		System.out.println("[PPC_Data] DelPPCWWN --- Function Start ---");
		if (PortIDs != null) {
			for (int i = 0; i < PortIDs.length; i++) {
				System.out.println("PRM: nPortID[" + i + "] = " + PortIDs[i]);
			}
		} else {
			System.out.println("PRM: nPortID Array = null");
		}

		if (bW != null) {
			String tmp = ComUty.btos(bW);

			if (tmp != null) {
				System.out.println("PRM: bWWN = " + tmp);
			} else {
				System.out.println("PRM: bWWN = Trace DataExchange Failed");
			}
		} else {
			System.out.println("PRM: bWWN Array = null");
		}

		putLog("[PPC_Data]", "DelPPCWWN", "nPortID: " + PortIDs);
		for (int i = 0; PortIDs != null && i < PortIDs.length; i++) {
			putLog("[PPC_Data]", "DelPPCWWN", "nPortID[" + i + "]: "
					+ PortIDs[i]);
		}
		putLog("[PPC_Data]", "DelPPCWWN", "bWWN: " + ComUty.btos(bW));
		boolean ret = controller.DelPPCWWN(PortIDs, bW);
		putLog("[PPC_Data]", "DelPPCWWN", "--- Function End ---");
		System.out.println("[PPC_Data] DelPPCWWN --- Function End ---");
		return ret;
	}


	/**
	 * Traces the WWN and the three settings, then forwards the change.
	 */
	public boolean ChgPPCWWNPriorityInfo(byte[] bW, int Priority, int nPPCMode,
			long nValue) {
		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfo", "--- Function Start ---");

		System.out.println("[PPC_Data] ChgPPCWWNPriorityInfo --- Function Start ---");
		if (bW != null) {
			String tmp = ComUty.btos(bW);

			if (tmp != null) {
				System.out.println("PRM: bWWN = " + tmp);
			} else {
				System.out.println("PRM: bWWN = Trace DataExchange Failed");
			}
		} else {
			System.out.println("PRM: bWWN Array = null");
		}

		System.out.println("PRM: nPriority = " + Priority);

		System.out.println("PRM: nPPCMode = " + nPPCMode);

		System.out.println("PRM: nValue = " + nValue);

		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfo", "bWWN: " + ComUty.btos(bW));
		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfo", "nPriority: " + Priority);
		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfo", "nPPCMode: " + nPPCMode);
		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfo", "nValue: " + nValue);
		boolean ret = controller.ChgPPCWWNPriorityInfo(bW, Priority, nPPCMode,
				nValue);
		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfo", "--- Function End ---");

		System.out.println("[PPC_Data] ChgPPCWWNPriorityInfo --- Function End ---");

		return ret;
	}

	/**
	 * Traces and forwards the change applied to all WWNs.
	 */
	public boolean ChgPPCWWNPriorityInfoAll(int nConfig, int nPPCMode,
			long nValue) {
		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfoAll", "--- Function Start ---");

		System.out.println("[PPC_Data] ChgPPCWWNPriorityInfoAll --- Function Start ---");

		System.out.println("PRM: nConfig = " + nConfig);

		System.out.println("PRM: nPPCMode = " + nPPCMode);

		System.out.println("PRM: nValue = " + nValue);

		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfoAll", "nConfig: " + nConfig);
		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfoAll", "nPPCMode: "
				+ nPPCMode);
		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfoAll", "nValue: " + nValue);

		boolean ret = controller.ChgPPCWWNPriorityInfoAll(nConfig, nPPCMode,
				nValue);

		putLog("[PPC_Data]", "ChgPPCWWNPriorityInfoAll", "--- Function End ---");

		System.out.println("[PPC_Data] ChgPPCWWNPriorityInfoAll --- Function End ---");

		return ret;
	}

	/**
	 * Traces the group nickname, WWN and limits, then forwards the group add.
	 */
	public boolean AddPPCG(String strPPCGNickName, byte[] bW, int nPriority,
			int nControlMode, long nNonPrioUpper) {

		putLog("[PPC_Data]", "AddPPCG", "--- Function Start ---");

		System.out.println("[PPC_Data] AddPPCG --- Function Start ---");

		if (strPPCGNickName != null) {
			System.out.println("PRM: strPPCGNickName = " + strPPCGNickName);
		} else {
			System.out.println("PRM: strPPCGNickName = null");
		}

		if (bW != null) {
			String tmp = ComUty.btos(bW);

			if (tmp != null) {
				System.out.println("PRM: bWWN = " + tmp);
			} else {
				System.out.println("PRM: bWWN = Trace DataExchange Failed");
			}
		} else {
			System.out.println("PRM: bWWN Array = null");
		}

		System.out.println("PRM: nPriority = " + nPriority);

		System.out.println("PRM: nControlMode = " + nControlMode);

		System.out.println("PRM: nNonPrioUpper = " + nNonPrioUpper);

		putLog("[PPC_Data]", "AddPPCG", "strPPCGNickName: "
				+ strPPCGNickName);

		putLog("[PPC_Data]", "AddPPCG", "bWWN: " + ComUty.btos(bW));

		putLog("[PPC_Data]", "AddPPCG", "nPriority: " + nPriority);

		putLog("[PPC_Data]", "AddPPCG", "nControlMode: " + nControlMode);

		putLog("[PPC_Data]", "AddPPCG", "nNonPrioUpper: " + nNonPrioUpper);

		boolean ret = controller.AddPPCG(strPPCGNickName, bW, nPriority,
				nControlMode, nNonPrioUpper);
		putLog("[PPC_Data]", "AddPPCG", "--- Function End ---");

		System.out.println("[PPC_Data] AddPPCG --- Function End ---");

		return ret;
	}

	/**
	 * Traces and forwards the group delete by nickname.
	 */
	public boolean DelPPCG(String strPPCGNickName) {

		putLog("[PPC_Data]", "DelPPCG", "--- Function Start ---");

		System.out.println("[PPC_Data] DelPPCG --- Function Start ---");
		if (strPPCGNickName != null) {
			System.out.println("PRM: strPPCGNickName = " + strPPCGNickName);
		} else {
			System.out.println("PRM: strPPCGNickName = null");
		}

		putLog("[PPC_Data]", "DelPPCG", "strPPCGNickName: " + strPPCGNickName);

		boolean ret = controller.DelPPCG(strPPCGNickName);
		putLog("[PPC_Data]", "DelPPCG", "--- Function End ---");

		System.out.println("[PPC_Data] DelPPCG --- Function End ---");

		return ret;
	}

	/**
	 * Traces both nicknames and forwards the rename.
	 */
	public boolean ChgPPCGNickName(String strPPCGNickNameFrom,
			String strPPCGNickNameTo) {

		putLog("[PPC_Data]", "ChgPPCGNickName", "--- Function Start ---");

		System.out.println("[PPC_Data] ChgPPCGNickName --- Function Start ---");

		if (strPPCGNickNameFrom != null) {
			System.out.println("PRM: strPPCGNickNameFrom = "
					+ strPPCGNickNameFrom);
		} else {
			System.out.println("PRM: strPPCGNickNameFrom = null");
		}
		if (strPPCGNickNameTo != null) {
			System.out.println("PRM: strPPCGNickNameTo = "
					+ strPPCGNickNameTo);
		} else {
			System.out.println("PRM: strPPCGNickNameTo = null");
		}

		putLog("[PPC_Data]", "ChgPPCGNickName", "strPPCGNickNameFrom: "
				+ strPPCGNickNameFrom);
		putLog("[PPC_Data]", "ChgPPCGNickName", "strPPCGNickNameTo: "
				+ strPPCGNickNameTo);

		boolean ret = controller.ChgPPCGNickName(strPPCGNickNameFrom,
				strPPCGNickNameTo);
		putLog("[PPC_Data]", "ChgPPCGNickName", "--- Function End ---");

		System.out.println("[PPC_Data] ChgPPCGNickName --- Function End ---");

		return ret;
	}

	/**
	 * Traces and forwards adding the WWN to the named group.
	 */
	public boolean AddPPCWWNtoPPCG(String strPPCGNickName, byte[] bW) {
		putLog("[PPC_Data]", "AddPPCWWNtoPPCG", "--- Function Start ---");

		System.out.println("[PPC_Data] AddPPCWWNtoPPCG --- Function Start ---");
		if (strPPCGNickName != null) {
			System.out.println("PRM: strPPCGNickName = " + strPPCGNickName);
		} else {
			System.out.println("PRM: strPPCGNickName = null");
		}

		if (bW != null) {
			String tmp = ComUty.btos(bW);

			if (tmp != null) {
				System.out.println("PRM: bWWN = " + tmp);
			} else {
				System.out.println("PRM: bWWN Array = Trace DataExchange Failed");
			}
		} else {
			System.out.println("PRM: bWWN Array = null");
		}


		putLog("[PPC_Data]", "AddPPCWWNtoPPCG", "strPPCGNickName: "
				+ strPPCGNickName);
		putLog("[PPC_Data]", "AddPPCWWNtoPPCG", "bWWN: " + ComUty.btos(bW));
		boolean ret = controller.AddPPCWWNtoPPCG(strPPCGNickName, bW);
		putLog("[PPC_Data]", "AddPPCWWNtoPPCG", "--- Function End ---");

		System.out.println("[PPC_Data] AddPPCWWNtoPPCG --- Function End ---");

		return ret;
	}

	/**
	 * Traces and forwards removing the WWN from the named group.
	 */
	public boolean DelPPCWWNfromPPCG(String strPPCGNickName, byte[] bW) {
		putLog("[PPC_Data]", "DelPPCWWNfromPPCG", "--- Function Start ---");

		System.out.println("[PPC_Data] DelPPCWWNfromPPCG --- Function Start ---");
		if (strPPCGNickName != null) {
			System.out.println("PRM: strPPCGNickName = " + strPPCGNickName);
		} else {
			System.out.println("PRM: strPPCGNickName = null");
		}

		if (bW != null) {
			String tmp = ComUty.btos(bW);

			if (tmp != null) {
				System.out.println("PRM: bWWN = " + tmp);
			} else {
				System.out.println("PRM: bWWN Array = Trace DataExchange Failed");
			}
		} else {
			System.out.println("PRM: bWWN Array = null");
		}

		putLog("[PPC_Data]", "DelPPCWWNfromPPCG", "strPPCGNickName: "
				+ strPPCGNickName);
		putLog("[PPC_Data]", "DelPPCWWNfromPPCG", "bWWN: " + ComUty.btos(bW));

		boolean ret = controller.DelPPCWWNfromPPCG(strPPCGNickName, bW);
		putLog("[PPC_Data]", "DelPPCWWNfromPPCG", "--- Function End ---");

		System.out.println("[PPC_Data] DelPPCWWNfromPPCG --- Function End ---");

		return ret;
	}



  /**
   * Packs the two kinds, pageKind first, as the parameter list getMessage receives.
   */
  public RJDataMsg getMessageP( int pageKind, int kind ){
      ArrayList params = new ArrayList();
      params.add( new Integer(pageKind) );
      params.add( new Integer(kind) );
      return getMessage( params );
  }
  

  /**
   * Looks up the row matching vendor ID and the three 0/1 flags and takes its last column. A
   * vendor absent from the table leaves mode 0. Without function bit 3, any mode above 2 is
   * lowered to 2. For example, vendor 0 with tab 1, PP 1 and permission 0 gives 3, or 2 without
   * that bit.
   */
  public int getBootMode() {
    // columns: vendor ID, tab option, PP, permission, resulting boot mode
    int bootMode[][] = {

   {0,   0,   0,   0,  1},
   {0,   0,   0,   1,  1},
   {0,   0,   1,   0,  1},
   {0,   0,   1,   1,  1},
   {0,   1,   0,   0,  2},
   {0,   1,   0,   1,  2},
   {0,   1,   1,   0,  3},
   {0,   1,   1,   1,  4},

   {1,   0,   0,   0,  1},
   {1,   0,   0,   1,  1},
   {1,   0,   1,   0,  1},
   {1,   0,   1,   1,  1},
   {1,   1,   0,   0,  2},
   {1,   1,   0,   1,  2},
   {1,   1,   1,   0,  3},
   {1,   1,   1,   1,  4},

   {10,   0,   0,   0,    1},
   {10,   0,   0,   1,    1},
   {10,   0,   1,   0,    1},
   {10,   0,   1,   1,    1},
   {10,   1,   0,   0,    2},
   {10,   1,   0,   1,    2},
   {10,   1,   1,   0,    3},
   {10,   1,   1,   1,    4},

   {99,   0,   0,   0,  1},
   {99,   0,   0,   1,  1},
   {99,   0,   1,   0,  1},
   {99,   0,   1,   1,  1},
   {99,   1,   0,   0,  3},
   {99,   1,   0,   1,  4},
   {99,   1,   1,   0,  3},
   {99,   1,   1,   1,  4},

    };

    int i,mode;
    int tab = 0,pp = 0, perm = 0,vndr;
    mode = 0;

    vndr = getVenderID();
    if(isTabOption(4,4)){
    	tab = 1;
	  }
	  if(isPP(RJHihDef.PP_PPC)){
	    pp = 1;
	  }

	  if(isPermission(4,4)){
	    perm = 1;
	  }

	  putLog("[Monitor]", "[BootMode]", "VenderID:"+vndr+", Tab:"+tab+", PP:"+pp+", Premition:"+perm);

    // The first row matching all four keys wins; rows are unique per key set.
    for(i = 0 ; i < bootMode.length ; i++){
      if( (vndr == bootMode[i][0]) && (tab == bootMode[i][1]) && (pp == bootMode[i][2]) && (perm == bootMode[i][3])	){
        mode = bootMode[i][4];
        break;
      }
    }

    if(!getFuncBit(3)){
      if(mode > 2){
        mode = 2;
      }
    }
		return mode;
	}

	/**
	 * True only when aWWN's indexes 0 to 7 all match those of bWWN; the loop runs over aWWN's
	 * length, so an array shorter than eight never reaches index 7 and yields false.
	 */
	public boolean WWNComp(byte[] aWWN, byte[] bWWN) {
	    boolean bRet = false;
	    for( int ix=0; ix < aWWN.length; ix++ ) {
	      if( aWWN[ix] == bWWN[ix] ){
	        if( ix == 7){
	          bRet = true;
	          break;
	        }
	      }
	      else {
	        break;
	      }
	    }
	    return bRet;
	}



	/**
	 * In real-time mode, error part 5305 with code 2033 throws RJHihSuperException and leaves the
	 * timers running; any other error stops both timers and sets the real-time error flag.
	 */
	protected void errorReset(int errPart, int code) {
		if (isRealTimeMode()
				&& errPart == 5305
				&& code == 2033) {

			System.out.println("Detect Error in RealTime!!");
			throw new RJHihSuperException("Detect Error in RealTime"
					+ errPart + "-" + code);
		}

		if (timer != null) timer.stop();
		if (Porttimer != null) Porttimer.stop();
		setRealTimeError(true);

	}

	/**
	 * Keeps the timer that errorReset and stopRealTimer stop.
	 */
	public void registTimer(Timer timer) {
		this.timer = timer;
	}
	public void registTimerPort(Timer timer) {
		this.Porttimer = timer;
	}
	/**
	 * Logs only when a timer was running, but calls stop on each registered timer either way.
	 */
	public void stopRealTimer() {
		if (timer != null) {
			if (timer.isRunning()) {
				putLog("[Monitor]", "[supplier]", "Real Timer Stop (WWN)");
			}
			timer.stop();
		}
		if (Porttimer != null) {
			if (Porttimer.isRunning()){
				putLog("[Monitor]", "[supplier]", "Real Timer Stop (Port-LUN)");
			}
			Porttimer.stop();
		}
	}

	/**
	 * Also echoes the new value to standard output.
	 */
	public void setRealTimeError(boolean error) {
		bRealTimeError = error;
		System.out.println("[PPC_Data] setRealTimeError ------" + bRealTimeError);
	}

	public boolean getRealTimeError() {
		return bRealTimeError;
	}

	public boolean isRealTimeMode() {
		return m_RealTimeMode;
	}

	public void setRealTimeMode(boolean m_RealTimeMode) {
		this.m_RealTimeMode = m_RealTimeMode;
	}

	public void setPortCount(int count) {
		this.portCount = count;
	}
	public int getPortCount() {
		return this.portCount;
	}


	/**
	 * Traces both WWNs, then forwards the replacement to the controller.
	 */
	public void setPPCChangeWWN( byte[] bBeforeWWN, byte[] bAfterWWN){

	    putLog("[PPC_Data]", "setPPCChangeWWN", "--- Function Start ---");

	    System.out.println("[PPC_Data] setPPCChangeWWN --- Function Start ---");
	    if(bBeforeWWN != null){
	    	String tmp = ComUty.btos(bBeforeWWN);

	    	if(tmp != null){
	    		System.out.println("PRM: bBeforeWWN = " + tmp);
	    	}
	    	else{
	    		System.out.println("PRM: bBeforeWWN = Trace DataExchange Failed");
	    	}
	    }
	    else{
	    	System.out.println("PRM: bBeforeWWN Array = null");
	    }

	    if(bAfterWWN != null){
	    	String tmp = ComUty.btos(bAfterWWN);

	    	if(tmp != null){
	    		System.out.println("PRM: bAfterWWN = " + tmp);
	    	}
	    	else{
	    		System.out.println("PRM: bAfterWWN = Trace DataExchange Failed");
	    	}
	    }
	    else{
	    	System.out.println("PRM: bAfterWWN Array = null");
	    }


		controller.setPPCChangeWWN( bBeforeWWN, bAfterWWN );

	    System.out.println("[PPC_Data] setPPCChangeWWN --- Function End ---");
	    putLog("[PPC_Data]", "setPPCChangeWWN", "--- Function End ---");

	}


	/**
	 * Traces the target WWN and new nickname, then forwards.
	 */
	public void setPPCChangeWWNNickname( byte[] bTargetWWN, String strAfterNickName ){

	    putLog("[PPC_Data]", "setPPCChangeWWNNickname", "--- Function Start ---");

	    System.out.println("[PPC_Data] setPPCChangeWWNNickname --- Function Start ---");
	    if(bTargetWWN != null){
	    	String tmp = ComUty.btos(bTargetWWN);

	    	if(tmp != null){
	    		System.out.println("PRM: bTargetWWN = " + tmp);
	    	}
	    	else{
	    		System.out.println("PRM: bTargetWWN = Trace DataExchange Failed");
	    	}
	    }
	    else{
	    	System.out.println("PRM: bTargetWWN Array = null");
	    }

	    if(strAfterNickName != null){
	    	System.out.println("PRM: strAfterNickName = " + strAfterNickName);
	    }
	    else{
	    	System.out.println("PRM: strAfterNickName = null");
	    }

		controller.setPPCChangeWWNNickname( bTargetWWN, strAfterNickName );

	    System.out.println("[PPC_Data] setPPCChangeWWNNickname --- Function End ---");
	    putLog("[PPC_Data]", "setPPCChangeWWNNickname", "--- Function End ---");

	}


	/**
	 * Traces and forwards the default mode.
	 */
	public void SetPPCPriorityDefaultPortWWN( int nMode ){

		putLog("[PPC_Data]", "SetPPCPriorityDefaultPortWWN", "--- Function Start ---");

		System.out.println("[PPC_Data] SetPPCPriorityDefaultPortWWN --- Function Start ---");

		putLog("[PPC_Data]", "SetPPCPriorityDefaultPortWWN", "nMode: "+ nMode);

		System.out.println("PRM: nMode = " + nMode);

		controller.SetPPCPriorityDefaultPortWWN( nMode );

		putLog("[PPC_Data]", "SetPPCPriorityDefaultPortWWN", "--- Function End ---");

		System.out.println("[PPC_Data] SetPPCPriorityDefaultPortWWN --- Function End ---");
	}

	/**
	 * Traces and forwards the delete request.
	 */
	public void SetPPCWWNDelete(){

		putLog("[PPC_Data]", "SetPPCWWNDelete", "--- Function Start ---");

		System.out.println("[PPC_Data] SetPPCWWNDelete --- Function Start ---");

		controller.SetPPCWWNDelete();
		putLog("[PPC_Data]", "SetPPCWWNDelete", "--- Function End ---");

		System.out.println("[PPC_Data] SetPPCWWNDelete --- Function End ---");
	}


	/**
	 * Returns the existence flag from the monitor reply, or 0 when the reply is null.
	 */
	public int CheckPCBStatus(){
		int nExistenceflg=0;

		putLog("[PPC_Data]", "CheckPCBStatus", "--- Function Start ---");

		System.out.println("[PPC_Data] CheckPCBStatus --- Function Start ---");

		PPCNonPortSetPPCExistenceInfo retclass = (PPCNonPortSetPPCExistenceInfo) getMonitorInfo(new ArgNonPortSetPPCExistenceInfo());

		if(retclass!=null){
			nExistenceflg=retclass.getExistenceFlag();
		}else{
		      putLog("[PPC_Data]", "CheckPCBStatus","retclass == null!!!!!!!!!!");
		}

		putLog("[PPC_Data]", "CheckPCBStatus", "--- Function End ---");

		System.out.println("[PPC_Data] CheckPCBStatus --- Function End ---");

		return nExistenceflg;
	}

	/**
	 * Traces the four settings and forwards them.
	 */
	public void setAttributeChange(String strPPCGroupNickName,
									int nPriorityMode,
									int nControlMode,
									long nNonPrioUpper){

	    putLog("[PPC_Data]", "setAttributeChange", "--- Function Start ---");
	    System.out.println("[PPC_Data] setAttributeChange --- Function Start ---");

	    putLog("[PPC_Data]", "setAttributeChange", "strPPCGroupNickName: "+ strPPCGroupNickName);
	    System.out.println("PRM: strPPCGroupNickName = " + strPPCGroupNickName);

	    putLog("[PPC_Data]", "setAttributeChange", "nPriorityMode: "+ nPriorityMode);
	    System.out.println("PRM: nPriorityMode = " + nPriorityMode);

	    putLog("[PPC_Data]", "setAttributeChange", "nControlMode: "+ nControlMode);
	    System.out.println("PRM: nControlMode = " + nControlMode);

	    putLog("[PPC_Data]", "setAttributeChange", "nNonPrioUpper: "+ nNonPrioUpper);
	    System.out.println("PRM: nNonPrioUpper = " + nNonPrioUpper);


		controller.setAttributeChange( strPPCGroupNickName, nPriorityMode, nControlMode, nNonPrioUpper);

	    putLog("[PPC_Data]", "setAttributeChange", "--- Function End ---");
	    System.out.println("[PPC_Data] setAttributeChange --- Function End ---");

	}


	/**
	 * Traces and forwards the backup request.
	 */
	public void APCustom_backupSetList(){

	    putLog("[PPC_Data]", "APCustom_backupSetList", "--- Function Start ---");
	    System.out.println("[PPC_Data] APCustom_backupSetList --- Function Start ---");

		controller.APCustom_backupSetList();

	    putLog("[PPC_Data]", "APCustom_backupSetList", "--- Function End ---");
	    System.out.println("[PPC_Data] APCustom_backupSetList --- Function End ---");

	}



	/**
	 * Traces and forwards the restore request.
	 */
	public void APCustom_restoreSetList(){

	    putLog("[PPC_Data]", "APCustom_restoreSetList", "--- Function Start ---");
	    System.out.println("[PPC_Data] APCustom_restoreSetList --- Function Start ---");

		controller.APCustom_restoreSetList();

	    putLog("[PPC_Data]", "APCustom_restoreSetList", "--- Function End ---");
	    System.out.println("[PPC_Data] APCustom_restoreSetList --- Function End ---");

	}




	/**
	 * Traces and forwards clearing the backup.
	 */
	public void APCustom_clearBackupSetList(){

	    putLog("[PPC_Data]", "APCustom_clearBackupSetList", "--- Function Start ---");
	    System.out.println("[PPC_Data] APCustom_clearBackupSetList --- Function Start ---");

		controller.APCustom_clearBackupSetList();

	    putLog("[PPC_Data]", "APCustom_clearBackupSetList", "--- Function End ---");
	    System.out.println("[PPC_Data] APCustom_clearBackupSetList --- Function End ---");

	}




	/**
	 * Traces and forwards the cancel.
	 */
	public void Cancel(){
	    putLog("[PPC_Data]", "Cancel", "--- Function Start ---");
	    System.out.println("[PPC_Data] Cancel --- Function Start ---");

		controller.Cancel();

	    putLog("[PPC_Data]", "Cancel", "--- Function End ---");
	    System.out.println("[PPC_Data] Cancel --- Function End ---");
	}


	/**
	 * Ability results keyed by WWN with a blank nickname, valid only for the window held in
	 * wwnStart and wwnEnd.
	 */
	private HashMap wwnCache = new HashMap();

	/**
	 * Start of the window the cache belongs to; null forces a reset on the next collect.
	 */
	private Date wwnStart = null;

	private Date wwnEnd = null;




	/**
	 * Kind 2 is served from the cache after filling any gaps, in the request's order, with WWNs
	 * that have no result left out; every other kind goes straight to the monitor.
	 */
	public MonitorInfoCollection getWWNAbility(ArgWWNAbility arg) {

		int kind = arg.getDataKind();

		MonitorInfoCollection ret = null;

		putLog("[Monitor]", "[supplier]",
				"getWWNAbility[Cache mode] start [kind = " + kind + "]");

		if (kind == 2) {
			collectWWNAbility(arg);

			ArrayList wwnlist = new ArrayList();
			PPCWWNAbility pri;
			for (int ix = 0; ix < arg.size(); ix++) {
				Robj_interface_RJiWWN rw = arg.getWWN(ix);
				// Blanks the nickname on the caller's WWN objects so the lookup key matches the
				// keys collectWWNAbility stored, which are blanked the same way.
				rw.setStrWWNNickName("");

				if ((pri = (PPCWWNAbility)wwnCache.get(rw)) != null) {
					wwnlist.add(pri);
				}

			}

			PPCWWNAbility[] rw = (PPCWWNAbility[])wwnlist.toArray(new PPCWWNAbility[0]);
			ret = new MonitorInfoCollection(rw);
		} else {
			ret = (MonitorInfoCollection) getMonitorInfo(arg);
		}

		putLog("[Monitor]", "[supplier]", "getWWNAbility end ");
		return ret;
	}

	/**
	 * Clears the cache when the window changes, then asks the monitor only for WWNs not yet cached
	 * and stores each returned result under its WWN.
	 */
	private void collectWWNAbility(ArgWWNAbility arg) {

		int kind = arg.getDataKind();
		Date start = arg.getStartTime();
		Date end = arg.getEndTime();

		// Date.equals(null) is false, so the first call after a reset always clears the cache and
		// records the window.
		if (!start.equals(wwnStart) || !end.equals(wwnEnd)) {
			wwnStart = start;
			wwnEnd = end;
			wwnCache.clear();
		}

		MonitorInfoCollection list;

		ArgWWNAbility ret = new ArgWWNAbility(kind, start, end);
		Robj_interface_RJiWWN rw;
		PPCWWNAbility pri;
		for (int ix = 0; ix < arg.size(); ix++) {
			rw = arg.getWWN(ix);
			arg.getWWN(ix).getByWWN();

			rw.setStrWWNNickName("");

			if ((pri = (PPCWWNAbility)wwnCache.get(rw)) == null) {
				ret.addWWN(rw);
				System.out.println("## WWN = " + rw.getStringWWN());
			}
		}

		// With every WWN already cached, no monitor query is made.
		if (ret.size() > 0) {
			list = (MonitorInfoCollection) getMonitorInfo(ret);

			while (list.hasNext()) {
				pri = (PPCWWNAbility) list.next();
				rw = pri.getWWN();
				rw.setStrWWNNickName("");
				wwnCache.put(rw, pri);
			}
		}
	}

	/**
	 * Clearing the window too makes the next collect start a fresh window.
	 */
	public void clearWWNAbilityCache() {
		wwnStart = null;
		wwnEnd = null;
		wwnCache.clear();
	}


  /**
   * Icon number 62 plus 1 for security and 2 for high speed, plus 10 more for mix mode, which
   * counts only on a high-speed port. For example, security on, high speed and mix mode give 62 +
   * 1 + 2 + 10 = 75.
   */
  public int getPortIcon(RJHihPortInfo pi) {

    int ret = 62;
    int i = 0;
    if (pi.isSecurityOn()){
      i = 1;
    }
		if (!pi.isHighSpeedPort()) {
		} else {
			i = i + 2;
			if (pi.isMixmode()) {
				i = i + 10;
			}
		}
		ret = ret + i;
		return ret;

	}

  /**
   * One-based lookup in the 126-entry table: index 1 gives the first entry in parentheses. Index
   * 0, a negative index or one past the table gives "(--)".
   */
  public static String getPortAddressString(int index) {

    String[] s = { "EF", "E8", "E4", "E2", "E1", "E0", "DC", "DA", "D9", "D6",
        "D5", "D4", "D3", "D2", "D1", "CE", "CD", "CC", "CB", "CA", "C9", "C7",
        "C6", "C5", "C3", "BC", "BA", "B9", "B6", "B5", "B4", "B3", "B2", "B1",
        "AE", "AD", "AC", "AB", "AA", "A9", "A7", "A6", "A5", "A3", "9F", "9E",
        "9D", "9B", "98", "97", "90", "8F", "88", "84", "82", "81", "80", "7C",
        "7A", "79", "76", "75", "74", "73", "72", "71", "6E", "6D", "6C", "6B",
        "6A", "69", "67", "66", "65", "63", "5C", "5A", "59", "56", "55", "54",
        "53", "52", "51", "4E", "4D", "4C", "4B", "4A", "49", "47", "46", "45",
        "43", "3C", "3A", "39", "36", "35", "34", "33", "32", "31", "2E", "2D",
        "2C", "2B", "2A", "29", "27", "26", "25", "23", "1F", "1E", "1D", "1B",
        "18", "17", "10", "0F", "08", "04", "02", "01" };

    String ret;

    if (index > 0) {
      if (s.length >= index) {
        ret = new String("(" + s[index - 1] + ")");
      } else {
        ret = new String("(--)");
      }
    } else {
      ret = new String("(--)");
    }

    return ret;
  }




  /**
   * Orders WWNs by their string form, for binary searches in WWN arrays.
   */
  class WWNComparetor implements Comparator
  {
    public int compare(Object aro, Object bro) {
      String astr = ( (Robj_interface_RJiWWN) aro).getStringWWN();
      String bstr = ( (Robj_interface_RJiWWN) bro).getStringWWN();
	  return astr.compareTo(bstr);
	}
  };
  /**
   * Orders any two port indexes by port number; the difference of two shorts cannot overflow an
   * int.
   */
  class PortComparetor implements Comparator
  {
    public int compare(Object aro, Object bro) {
      int ix = ( (Robj_interface_RJiPortIndex) aro).getSPort() -
      ( (Robj_interface_RJiPortIndex) bro).getSPort();
      return ix;
    }
  };

  /**
   * Removes the first equal entry; a no-op when the list is not built yet or lacks the WWN.
   */
  public void deleteErrWWNList(RJHihWWNInfo wi) {
	  if (errorWWNList != null){

		  int i = errorWWNList.indexOf(wi);
		  if(i != -1){
			  errorWWNList.remove(i);
		  }
	  }
  }

  public void setPPCEditing(boolean ppcedit){
	  ppcEditing = ppcedit;
  }
  public boolean getPPCEditing(){
	  return ppcEditing;
  }

  /**
   * Boxes non-negative values, with 0 giving a Long of 0, and returns null for any negative value.
   */
  public static Long newLong(long b)
  {
      Long lng = null;
      if(b >= 0L)
      {
          lng = new Long(b);

      }

      return lng;
  }

}
