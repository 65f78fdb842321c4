/*
 * Records one LU path read from a remote LU path index: the port, host group and LUN, plus the
 * LDKC, CU and LDEV values, all copied as given. Its key is the host group key plus the LUN as
 * four hexadecimal digits, the same layout SJmoLuIndex builds. LDKC, CU and LDEV never enter the
 * key.
 */
package lanvivan.sn2.model.data.lu;

import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * LU path: the LUN of a host group of a port and the LDEV it is mapped to.
 */
public class SJmoPortLunDetail extends SJmoHostGroupIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as a short here, while SJmoLuIndex holds its LUN as an int.
	 */
	private short sLUN = -1;

	private short sLDKC = -1;

	private short sCU = -1;

	private short sLDEV = -1;

	public SJmoPortLunDetail() {
		super();
	}

	public SJmoPortLunDetail(Robj_interface_RJiLUPathIndex rmiData) {
		super();
		setHostGroupIndex(rmiData.getSPort(), rmiData.getSHostGroup());
		setSLUN(rmiData.getSLUN());
		setSLDKC(rmiData.getSLDKC());
		setSCU(rmiData.getSCU());
		setSLDEV(rmiData.getSLDEV());
	}

	public String getIndexKey() {
		return super.getIndexKey() + SJmoUtility.itoh(sLUN, 4);
	}

	public short getSLUN() {
		return sLUN;
	}

	public void setSLUN(short sLUN) {
		this.sLUN = sLUN;
	}

	public short getSLDKC() {
		return sLDKC;
	}

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	public short getSCU() {
		return sCU;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public short getSLDEV() {
		return sLDEV;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}
}
