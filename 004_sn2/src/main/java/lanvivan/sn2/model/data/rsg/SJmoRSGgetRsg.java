/*
 * Converts one RSGgetRsg into model objects. Its group info becomes an SJmoRSGInfo, and its LDEV,
 * parity group and port entries each become the matching index object, appended in the order
 * reported. Host groups are not filled by the converting constructor and stay empty until
 * setHostGrps is called. clone copies the info and every list deeply, so a copy shares no list
 * with its source.
 */
package lanvivan.sn2.model.data.rsg;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serverux.dataimpl.RSGgetRsg;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * <p>
 * Title: SJmoRSGgetRsg<br>
 * <p>
 * Description: SAN2 MODEL resource group and its resources: LDEVs, parity groups, ports and host
 * groups, each list in order.<br>
 */
public class SJmoRSGgetRsg extends SJmoModelData_Base {

	private static final long serialVersionUID = 1490128652030876713L;

	private SJmoRSGInfo rsgInfo = new SJmoRSGInfo();

	private ArrayList<SJmoLdevIndex> alLdevs = new ArrayList<SJmoLdevIndex>();

	private ArrayList<SJmoPgIndex> alVdevs = new ArrayList<SJmoPgIndex>();

	private ArrayList<SJmoPortIndex> alPorts = new ArrayList<SJmoPortIndex>();

	private ArrayList<SJmoHostGroupIndex> alHostGrps = new ArrayList<SJmoHostGroupIndex>();

	public SJmoRSGgetRsg() {
		super();
	}

	/**
	 * @param rmiData resource group and its LDEVs, parity groups and ports
	 */
	public SJmoRSGgetRsg(RSGgetRsg rmiData) {
		this();
		// Replaces the default info built by the no-argument constructor with one built from the
		// reported group.
		rsgInfo = new SJmoRSGInfo(rmiData.objRsg);
		for (Object obj : rmiData.alLdevs) {
			// Each raw element is cast, so an element of another type throws ClassCastException;
			// the LDEV index is built from its LDKC, CU and LDEV numbers together.
			Robj_interface_RJiLDEVIndex rmiLdev = (Robj_interface_RJiLDEVIndex) obj;
			SJmoLdevIndex ldevIdx = new SJmoLdevIndex();
			ldevIdx.setLdevIndex(rmiLdev.getSLDKC(), rmiLdev.getSCU(), rmiLdev.getSLDEV());
			alLdevs.add(ldevIdx);
		}
		for (Object obj : rmiData.alVdevs) {
			Robj_interface_RJiPGIndex rmiPg = (Robj_interface_RJiPGIndex) obj;
			// A parity group index takes two separate numbers, FB4 and PG, both copied from the
			// reported entry.
			SJmoPgIndex pgIdx = new SJmoPgIndex();
			pgIdx.setFB4(rmiPg.getIFB4());
			pgIdx.setPG(rmiPg.getIPG());
			alVdevs.add(pgIdx);
		}
		for (Object obj : rmiData.alPorts) {
			// Only the value from getSPort is copied into the port index.
			SJmoPortIndex portIdx = new SJmoPortIndex();
			portIdx.setSPort(((Robj_interface_RJiPortIndex) obj).getSPort());
			alPorts.add(portIdx);
		}
	}

	public SJmoRSGInfo getRsgInfo() {
		return rsgInfo;
	}

	public void setRsgInfo(SJmoRSGInfo rsgInfo) {
		this.rsgInfo = rsgInfo;
	}

	public ArrayList<SJmoLdevIndex> getLdevs() {
		return alLdevs;
	}

	/**
	 * Takes a raw ArrayList and stores it by reference, with no copy and no element type check;
	 * the other list setters work the same way.
	 */
	public void setLdevs(ArrayList alLdevs) {
		this.alLdevs = alLdevs;
	}

	public ArrayList<SJmoPgIndex> getVdevs() {
		return alVdevs;
	}

	public void setVdevs(ArrayList alVdevs) {
		this.alVdevs = alVdevs;
	}

	public ArrayList<SJmoPortIndex> getPorts() {
		return alPorts;
	}

	public void setPorts(ArrayList alPorts) {
		this.alPorts = alPorts;
	}

	public ArrayList<SJmoHostGroupIndex> getHostGrps() {
		return alHostGrps;
	}

	public void setHostGrps(ArrayList alHostGrps) {
		this.alHostGrps = alHostGrps;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoRSGgetRsg retObj = (SJmoRSGgetRsg) super.clone();
		// super.clone copies field references only, so each field is replaced with a copy;
		// otherwise the clone and the source would change the same lists.
		retObj.rsgInfo = (SJmoRSGInfo) rsgInfo.clone();
		retObj.alLdevs = SJmoDataUtility.alDeepCopy(alLdevs);
		retObj.alVdevs = SJmoDataUtility.alDeepCopy(alVdevs);
		retObj.alPorts = SJmoDataUtility.alDeepCopy(alPorts);
		retObj.alHostGrps = SJmoDataUtility.alDeepCopy(alHostGrps);
		return retObj;
	}
}
