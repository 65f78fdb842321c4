/*
 * Sums up the storage system's virtual parity groups: the maximum count, the free count and one
 * SJmoExDPgInfo for each EXDVpg in the RMI answer, in array order.
 */
package lanvivan.sn2.model.data.exdevice;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Virtual parity groups of the storage system (those of external volumes).
 */
public class SJmoExDVirtualPgInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private int iMaxNumOfVirtualPG = -1;

	private int iNumOfEmptyVirtualPG = -1;

	/**
	 * Starts as an empty list, so callers can iterate over it without a null check unless
	 * setAlVpgForExd stores null.
	 */
	private ArrayList<SJmoExDPgInfo> alVpgForExd = new ArrayList<SJmoExDPgInfo>();

	public SJmoExDVirtualPgInfo() {
		super();
	}

	public SJmoExDVirtualPgInfo(EXDgetVirtualPgInfo_OUT rmiData) {
		super();
		setIMaxNumOfVirtualPG(rmiData.getMaxNumOfVirtualPG());
		setINumOfEmptyVirtualPG(rmiData.getNumOfEmptyVirtualPG());
		EXDVpg[] vpgList = rmiData.getAllVpgForEXD();
		// A null array leaves the list empty; e.g. an array of three EXDVpg gives three
		// SJmoExDPgInfo in the same order.
		if (null != vpgList) {
			for (EXDVpg vpg : vpgList) {
				alVpgForExd.add(new SJmoExDPgInfo(vpg));
			}
		}
	}

	public int getIMaxNumOfVirtualPG() {
		return iMaxNumOfVirtualPG;
	}

	public void setIMaxNumOfVirtualPG(int iMaxNumOfVirtualPG) {
		this.iMaxNumOfVirtualPG = iMaxNumOfVirtualPG;
	}

	public int getINumOfEmptyVirtualPG() {
		return iNumOfEmptyVirtualPG;
	}

	public void setINumOfEmptyVirtualPG(int iNumOfEmptyVirtualPG) {
		this.iNumOfEmptyVirtualPG = iNumOfEmptyVirtualPG;
	}

	public ArrayList<SJmoExDPgInfo> getAlVpgForExd() {
		return alVpgForExd;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes to that list show through here.
	 */
	public void setAlVpgForExd(ArrayList<SJmoExDPgInfo> alVpgForExd) {
		this.alVpgForExd = alVpgForExd;
	}
}
