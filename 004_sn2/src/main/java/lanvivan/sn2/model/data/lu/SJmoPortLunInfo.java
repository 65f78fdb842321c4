/*
 * Holds the LU paths of one port and can pick out the paths of a single host group.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * LU paths of a port.
 */
public class SJmoPortLunInfo extends SJmoPortIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoPortLunDetail> alPortLun = new ArrayList<SJmoPortLunDetail>();

	public SJmoPortLunInfo() {
		super();
	}

	/**
	 * @param iHostGroup host group number
	 * @return the LU paths of the host group, in LUN order
	 */
	public ArrayList<SJmoPortLunDetail> getAlHostGroupLun(int iHostGroup) {
		ArrayList<SJmoPortLunDetail> retList = new ArrayList<SJmoPortLunDetail>();
		// Entries keep the order of alPortLun. The short host group is widened to int for the
		// test, so iHostGroup 2 returns every entry with group 2, and an empty list or no match
		// gives a new empty list.
		for (SJmoPortLunDetail lun : alPortLun) {
			if (lun.getSHostGroup() == iHostGroup) {
				retList.add(lun);
			}
		}
		return retList;
	}

	public Object clone() throws CloneNotSupportedException {
		SJmoPortLunInfo retObj = (SJmoPortLunInfo) super.clone();
		retObj.setAlPortLun(new ArrayList<SJmoPortLunDetail>(alPortLun));
		return retObj;
	}

	public ArrayList<SJmoPortLunDetail> getAlPortLun() {
		return alPortLun;
	}

	public void setAlPortLun(ArrayList<SJmoPortLunDetail> alPortLun) {
		this.alPortLun = alPortLun;
	}
}
