/*
 * Keeps an editable working copy of a PRMSLPRClass record: its CLPR entries, port addresses, CU
 * indices and SSID numbers, each in a list sorted by key. The constructor clones the given record
 * into objInit, keeps the caller's record as objInit0, and loads each section through the put
 * methods, which do not count as additions. Each add method counts an entry as added unless the
 * same key sits in that section's deleted list, in which case it takes that key out of the list
 * instead. Each remove method either lowers that count or, for an uncounted entry, records it as
 * deleted. isModified reads these counters and lists, and getApplyData writes the lists back as
 * arrays on a clone of objInit.
 */
package lanvivan.client.prm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMCUAddress;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import lanvivan.serverux.dataimpl.PRMSLPRClass;

public class RJPRMSLPRData implements Cloneable, Serializable {
	/**
	 * objInit is the clone that setName edits and that getApplyData copies; objInit0 is the record
	 * passed in, kept so isModifiedName can compare names against it.
	 */
	Object objInit = null;
	Object objInit0 = null;
	//CLPR
	ArrayList alCLPRData = new ArrayList();
	/**
	 * Holds the records of removed loaded CLPR entries; addCLPR takes an entry out of here when
	 * its ID is added again.
	 */
	ArrayList alCLPRDeleted = new ArrayList();
	/**
	 * Counts CLPR entries added since loading; removeCLPR lowers it when a removed entry has
	 * bParentChange set.
	 */
	int nCLPRAdded = 0;
	//Port
	ArrayList alPortData = new ArrayList();
	/**
	 * Holds removed port addresses; addPort takes one out when the same port number is added
	 * again.
	 */
	ArrayList alPortDeleted = new ArrayList();
	int nPortAdded = 0;
	//CU
	ArrayList alCUtData = new ArrayList();
	/**
	 * Holds removed CU indices, matched later by SLDKC and SCU.
	 */
	ArrayList alCUDeleted = new ArrayList();
	int nCUAdded = 0;
	//SSID
	ArrayList alSSIDData = new ArrayList();
	ArrayList alSSIDDeleted = new ArrayList();
	int nSSIDAdded = 0;

	/**
	 * Leaves objInit null, so getID, getName, clone and getApplyData throw NullPointerException on
	 * an instance built this way.
	 */
	public RJPRMSLPRData() {
	}

	public RJPRMSLPRData(PRMSLPRClass prmslpr, RJDataControl DC) {
		//initialize data to compare
		PRMSLPRClass prmslpr1 = (PRMSLPRClass)prmslpr.clone();
		objInit = prmslpr1;
		objInit0 = prmslpr;

		//CLPR
		if (prmslpr1.prmCLPRClass != null) {
			int nSize = prmslpr1.prmCLPRClass.length;
			for (int i = 0; i < nSize; i++) {
				PRMCLPRClass prmclpr = prmslpr1.prmCLPRClass[i];
				RJPRMCLPRData clpr = new RJPRMCLPRData(prmclpr, false, DC);
				putCLPR(clpr);
			}
		}
		//port
		if (prmslpr1.prmPortAddress != null) {
			int nSize = prmslpr1.prmPortAddress.length;
			for (int i = 0; i < nSize; i++) {
				PRMPortAddress port = prmslpr1.prmPortAddress[i];
				putPort(port);
			}
		}
		//cu
		if (prmslpr1.prmCUAddress != null) {
			int nSize = prmslpr1.prmCUAddress.length;
			for (int i = 0; i < nSize; i++) {
				// Each CU address is turned into an index from its SLDKC and SCU before being
				// stored.
				RJiCUIndex cu = new RJiCUIndex();
				cu.setCUIndex(prmslpr1.prmCUAddress[i].getSLDKC(), prmslpr1.prmCUAddress[i].getSCU());
				putCU(cu);
			}
		}
		//ssid
		if (prmslpr1.nSSIDAddress != null) {
			int nSize = prmslpr1.nSSIDAddress.length;
			for (int i = 0; i < nSize; i++) {
				putSSID(prmslpr1.nSSIDAddress[i]);
			}
		}
	}

	//複製
	public Object clone() {
		try {
			RJPRMSLPRData cloned = (RJPRMSLPRData )super.clone();
			cloned.alPortData = (ArrayList)alPortData.clone();
			cloned.alPortDeleted = (ArrayList)alPortDeleted.clone();
			cloned.alCUtData = (ArrayList)alCUtData.clone();
			cloned.alCUDeleted = (ArrayList)alCUDeleted.clone();
			cloned.alSSIDData = (ArrayList)alSSIDData.clone();
			cloned.alSSIDDeleted = (ArrayList)alSSIDDeleted.clone();
			//CLPR
			cloned.alCLPRData = new ArrayList();
			for (RJPRMCLPRData clpr: (ArrayList<RJPRMCLPRData>)alCLPRData) {
				RJPRMCLPRData clpr1 = (RJPRMCLPRData)clpr.clone();
				cloned.alCLPRData.add(clpr1);
			}
			cloned.alCLPRDeleted = (ArrayList)alCLPRDeleted.clone();
			//clone
			cloned.objInit = (PRMSLPRClass)((PRMSLPRClass)objInit).clone();
			cloned.objInit0 = (PRMSLPRClass)((PRMSLPRClass)objInit0).clone();
			return cloned;
		} catch (CloneNotSupportedException e) {
		}
		return null;
	}

	public short getID() {
		return ((PRMSLPRClass)objInit).nID;
	}

	public String getName() {
		return ((PRMSLPRClass)objInit).strName;
	}

	public void setName(String strName) {
		((PRMSLPRClass)objInit).strName = strName;
	}

	public boolean isModifiedName() {
		// Requires a non-null name in objInit; true means the working name differs from the one
		// loaded.
		if (!((PRMSLPRClass)objInit).strName.equals(((PRMSLPRClass)objInit0).strName)) {
			return true;
		}
		return false;
	}

	//CLPR
	public boolean putCLPR(RJPRMCLPRData clpr) {
		return addCLPR(clpr, false);
	}
	
	public boolean addCLPR(RJPRMCLPRData clpr) {
		return addCLPR(clpr, true);
	}
	
	/**
	 * Keeps the list sorted by ID. The scan stops at the first larger ID and rejects an equal one.
	 * For example, with IDs [1,3,5], adding 4 stops at index 2 and gives [1,3,4,5], while adding 3
	 * returns false and changes nothing.
	 */
	synchronized boolean addCLPR(RJPRMCLPRData clpr, boolean bModi) {
		if (clpr == null) {
			return false;
		}

		//id順にソート
		short id = clpr.getID();
		int nID = id;
		int nSize = alCLPRData.size();
		int nIdx = nSize;

		for (int i = 0; i < nSize; i++) {
			RJPRMCLPRData clpr1 = (RJPRMCLPRData)alCLPRData.get(i);
			if (clpr1.getID() > nID) {
				nIdx = i;
				break;
			} else if (clpr1.getID() == nID) {
				return false;
			}
		}
		//deleted list
		for (Iterator it = alCLPRDeleted.iterator(); it.hasNext(); ) {
			PRMCLPRClass clpr0 = (PRMCLPRClass)it.next();
			if (clpr0.nID == nID) {
				it.remove();
				bModi = false;
				clpr.bParentChange = false;
				break;
			}
		}
		if (bModi) {
			nCLPRAdded++;
		}
		alCLPRData.add(nIdx, clpr);
		return true;
	}

	/**
	 * Acts on the first entry with this ID; an unknown ID changes nothing.
	 */
	public synchronized void removeCLPR(int id) {
		int nSize = alCLPRData.size();
		for (int i = 0; i < nSize; i++) {
			RJPRMCLPRData clpr = (RJPRMCLPRData)alCLPRData.get(i);
			if (clpr.getID() == id) {
				//delete
				if (clpr.bParentChange) {
					nCLPRAdded--;
				} else {
					alCLPRDeleted.add(clpr.getCLPR());
				}
				alCLPRData.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Returns the live list, so changes made through it bypass the counters and deleted lists.
	 */
	public ArrayList getCLPRList() {
		return alCLPRData;
	}
	
	//パリティグループの追加
	public void addPGList(int sCLPRID, ArrayList alDisk){
		for( int i = 0; i < getCLPRList().size(); i++ ){
			RJPRMCLPRData clpr = (RJPRMCLPRData)getCLPRList().get(i);
			if( sCLPRID != clpr.getID() )	continue;
			for( int j = 0; j < alDisk.size(); j++ )
				clpr.addDisk( (RJPRMDiskAddress)alDisk.get(j) );
			break;
		}		
	}
	
	//パリティグループの削除
	public void removePGList(int sCLPRID, ArrayList alDisk){
		for( int i = 0; i < getCLPRList().size(); i++ ){
			RJPRMCLPRData clpr = (RJPRMCLPRData)getCLPRList().get(i);
			if( sCLPRID != clpr.getID() )	continue;
			clpr.removeDiskAll(alDisk);
			break;
		}
	}

	//answer data
	public synchronized PRMSLPRClass getApplyData() {
		PRMSLPRClass prmSLPR = (PRMSLPRClass)((PRMSLPRClass)objInit).clone();
		//CLPR
		prmSLPR.prmCLPRClass = new PRMCLPRClass[alCLPRData.size()];
		int i = 0;
		for (RJPRMCLPRData clpr: (ArrayList<RJPRMCLPRData>)alCLPRData) {
			prmSLPR.prmCLPRClass[i] = clpr.getApplyData();
			// Each CLPR record is stamped with this SLPR's ID.
			prmSLPR.prmCLPRClass[i].nSLPRID = this.getID();
			i++;
		}
		//port
		prmSLPR.prmPortAddress = new PRMPortAddress[alPortData.size()];
		i = 0;
		for (RJPRMPortAddress port: (ArrayList<RJPRMPortAddress>)alPortData) {
			PRMPortAddress port0 = port.getPort();
			prmSLPR.prmPortAddress[i] = port0;
			i++;
		}
		//cu
		prmSLPR.prmCUAddress = new PRMCUAddress[alCUtData.size()];
		i = 0;
		for (RJPRMCUData cu: (ArrayList<RJPRMCUData>)alCUtData) {
			short sSLDKC = cu.getCU().getSLDKC();
			short sSCU = cu.getCU().getSCU();
			// A fresh PRMCUAddress is built from each stored index.
			PRMCUAddress prmCU = new PRMCUAddress();
			prmCU.setCUIndex(sSLDKC, sSCU);
			prmSLPR.prmCUAddress[i] = prmCU;
			i++;
		}
		//ssid
		prmSLPR.nSSIDAddress = new int[alSSIDData.size()];
		i = 0;
		for (RJPRMSSIDData ssid: (ArrayList<RJPRMSSIDData>)alSSIDData) {
			int ssid0 = ssid.getSSID().intValue();
			prmSLPR.nSSIDAddress[i] = ssid0;
			i++;
		}
		return prmSLPR;
	}

	/**
	 * Overloads rather than overrides Object.equals(Object), because the parameter type differs.
	 * Sizes are always checked, but the element-by-element CU, SSID and CLPR comparisons run only
	 * while no difference has been found. Comparing by position works because every list is kept
	 * sorted.
	 */
	public boolean equals(RJPRMSLPRData cmp) {
		//compare name
		boolean bResult = true;
		if (cmp == null) {
			return false;
		}
		if (this.getID() != cmp.getID()) {
			bResult = false;
		}
		if (!this.getName().equals(cmp.getName())) {
			bResult = false;
		}
		//compare port
		if (this.getPortList().size() == cmp.getPortList().size()) {
			int nSize = this.getPortList().size();
			for (int i = 0; i < nSize; i++) {
				PRMPortAddress port1 = (PRMPortAddress)this.getPortList().get(i);
				PRMPortAddress port2 = (PRMPortAddress)cmp.getPortList().get(i);
				if (port1.getSPort() != port2.getSPort()) {
					bResult = false;
					break;
				}
			}
		} else {
			bResult = false;
		}
		//compare cu
		if (this.getCUListCurrent().size() != cmp.getCUListCurrent().size()) {
			bResult = false;
		}
		if (bResult) {
			Iterator it1 = this.getCUListCurrent().iterator();
			Iterator it2 = cmp.getCUListCurrent().iterator();
			while (it1.hasNext()) {
				Robj_interface_RJiCUIndex cu1 = ((RJPRMCUData)it1.next()).getCU();
				Robj_interface_RJiCUIndex cu2 = ((RJPRMCUData)it2.next()).getCU();
				if ((cu1.getSLDKC() != cu2.getSLDKC())
						|| (cu1.getSCU() != cu2.getSCU())) {
					bResult = false;
					break;
				}
			}
		}
		//compare ssid
		if (this.getSSIDList().size() != cmp.getSSIDList().size()) {
			bResult = false;
		}
		if (bResult) {
			Iterator it1 = this.getSSIDList().iterator();
			Iterator it2 = cmp.getSSIDList().iterator();
			while (it1.hasNext()) {
				Integer ssid1 = (Integer)it1.next();
				Integer ssid2 = (Integer)it2.next();
				if (!(ssid1.equals(ssid2))) {
					bResult = false;
					break;
				}
			}
		}
		//compare CLPR data
		if (alCLPRData.size() != cmp.alCLPRData.size()) {
			bResult = false;
		}
		if (bResult) {
			Iterator it1 = alCLPRData.iterator();
			Iterator it2 = cmp.alCLPRData.iterator();
			while (it1.hasNext()) {
				RJPRMCLPRData clpr1 = (RJPRMCLPRData)it1.next();
				RJPRMCLPRData clpr2 = (RJPRMCLPRData)it2.next();
				if (clpr1.equals(clpr2)) {
					//OK
				} else {
					bResult = false;
					break;
				}
			}
		}
		return bResult;
	}

	/**
	 * Any nonzero counter or non-empty deleted list counts as a change. The per-CLPR isModified
	 * calls run only when none of those is set.
	 */
	public boolean isModified() {
		boolean bModi = false;
		//base
		if (this.isModifiedName()) {
			bModi = true;
		}
		if (alPortDeleted.size() != 0) {
			bModi = true;
		}
		if (nPortAdded != 0) {
			bModi = true;
		}
		if (alCUDeleted.size() != 0) {
			bModi = true;
		}
		if (nCUAdded != 0) {
			bModi = true;
		}
		if (alSSIDDeleted.size() != 0) {
			bModi = true;
		}
		if (nSSIDAdded != 0) {
			bModi = true;
		}
		if (alCLPRDeleted.size() != 0) {
			bModi = true;
		}
		if (nCLPRAdded != 0) {
			bModi = true;
		}
		//CLPR check
		if (!bModi) {
			for (Iterator it = alCLPRData.iterator(); it.hasNext(); ) {
				RJPRMCLPRData clpr = (RJPRMCLPRData)it.next();
				if (clpr.isModified()) {
					bModi = true;
					break;
				}
			}
		}
		return bModi;
	}
	
	public boolean putPort(PRMPortAddress port) {
		return addPort(port, false);
	}
	
	public boolean addPort(RJPRMPortAddress rjport) {
		return addPort(rjport, true);
	}

	/**
	 * Same sorted, duplicate-rejecting insertion as addCLPR, keyed by port number. The argument is
	 * stored inside a new RJPRMPortAddress that carries the final flag.
	 */
	public synchronized boolean addPort(PRMPortAddress port, boolean bCurPort) {
		if (port == null) {
			return false;
		}

		//id順にソート
		short sID = port.getSPort();
		int nID = sID;
		int nSize = alPortData.size();
		int nIdx = nSize;

		for (int i = 0; i < nSize; i++) {
			RJPRMPortAddress port1 = (RJPRMPortAddress)alPortData.get(i);
			PRMPortAddress port0 = port1.getPort();
			if (port0.getSPort() > nID) {
				nIdx = i;
				break;
			} else if (port0.getSPort() == nID) {
				return false;
			}
		}
		//deleted list
		for (Iterator it = alPortDeleted.iterator(); it.hasNext(); ) {
			PRMPortAddress port0 = (PRMPortAddress)it.next();
			if (port0.getSPort() == nID) {
				it.remove();
				bCurPort = false;
				break;
			}
		}
		if (bCurPort) {
			nPortAdded++;
		}
		RJPRMPortAddress rjport = new RJPRMPortAddress(port, bCurPort);
		alPortData.add(nIdx, rjport);
		return true;
	}

	/**
	 * A wrapper reporting isModified had been counted, so the count goes down; otherwise the port
	 * record joins the deleted list.
	 */
	public synchronized void removePort(int sPort) {
		int nSize = alPortData.size();
		for (int i = 0; i < nSize; i++) {
			RJPRMPortAddress rjport = (RJPRMPortAddress)alPortData.get(i);
			PRMPortAddress port = rjport.getPort();
			if (port.getSPort() == sPort) {
				//delete
				if (rjport.isModified()) {
					nPortAdded--;
				} else {
					alPortDeleted.add(port);
				}
				alPortData.remove(i);
				break;
			}
		}
	}

	public ArrayList getPortList() {
		return alPortData;
	}

	public ArrayList getCUListCurrent() {
		return alCUtData;
	}

	/**
	 * Returns a new list of plain Integer values, unlike getSSIDListCurrent, which returns the
	 * live list of RJPRMSSIDData wrappers.
	 */
	public ArrayList getSSIDList() {
		ArrayList alSSID0 = new ArrayList();
		for (RJPRMSSIDData ssid: (ArrayList<RJPRMSSIDData>)alSSIDData) {
			alSSID0.add(ssid.getSSID());
		}
		return alSSID0;
	}

	public ArrayList getSSIDListCurrent() {
		return alSSIDData;
	}

	public synchronized boolean putCU(Robj_interface_RJiCUIndex cu) {
		return addCU(new RJPRMCUData(cu), false);
	}
	
	public synchronized boolean addCU(RJPRMCUData rjcu) {
		return addCU(rjcu ,true);
	}
	/**
	 * Orders by SLDKC, then by SCU. For example, with (0,1),(0,3),(1,0) present, adding (0,2)
	 * stops at index 1 because the SLDKC is equal and 3 > 2; adding (0,3) returns false.
	 */
	public synchronized boolean addCU(RJPRMCUData rjcu, boolean bCurprop) {
		//SLDKC, SCU順にソート
		int nSize = alCUtData.size();
		int nIdx = nSize;

		if (rjcu == null) {
			return false;
		}

		Robj_interface_RJiCUIndex cu = rjcu.getCU();
		for (int i = 0; i < nSize; i++) {
			RJPRMCUData cu1 = (RJPRMCUData)alCUtData.get(i);
			Robj_interface_RJiCUIndex cu2 = cu1.getCU();
			if ((cu2.getSLDKC() > cu.getSLDKC())
					|| ((cu2.getSLDKC() == cu.getSLDKC()) && (cu2.getSCU() > cu.getSCU()))) {
				nIdx = i;
				break;
			} else if ((cu2.getSLDKC() == cu.getSLDKC()) && (cu2.getSCU() == cu.getSCU())) {
				return false;
			}
		}
		//deleted list
		for (Iterator it = alCUDeleted.iterator(); it.hasNext(); ) {
			RJiCUIndex cu0 = (RJiCUIndex)it.next();
			if ((cu0.getSLDKC() == cu.getSLDKC()) && (cu0.getSCU() == cu.getSCU())) {
				it.remove();
				bCurprop = false;
				break;
			}
		}
		if (bCurprop) {
			nCUAdded++;
		}
		// Stores a new wrapper around the index, carrying the final flag instead of the caller's
		// flag.
		RJPRMCUData cudata = new RJPRMCUData(rjcu.getCU(), bCurprop);
		alCUtData.add(nIdx, cudata);
		return true;
	}
	public boolean putSSID(Integer ssid) {
		return addSSID(ssid, false);
	}
	public boolean addSSID(Integer ssid) {
		return addSSID(ssid, true);
	}
	/**
	 * Sorted insertion by SSID value; a null SSID returns false before any change.
	 */
	synchronized boolean addSSID(Integer ssid, boolean bCurprop) {
		//sort of ID
		int nSize = alSSIDData.size();
		int nIdx = nSize;

		if (ssid == null) {
			return false;
		}
		int nID = ssid.intValue();

		for (int i = 0; i < nSize; i++) {
			RJPRMSSIDData ssid1 = (RJPRMSSIDData)alSSIDData.get(i);
			Integer ssid0 = ssid1.getSSID();
			if (ssid0.intValue() > nID) {
				nIdx = i;
				break;
			} else if (ssid0.intValue() == nID) {
				return false;
			}
		}
		//deleted list
		for (Iterator it = alSSIDDeleted.iterator(); it.hasNext(); ) {
			Integer ssid0 = (Integer)it.next();
			if (ssid0.intValue() == nID) {
				it.remove();
				bCurprop = false;
				break;
			}
		}
		if (bCurprop) {
			nSSIDAdded++;
		}
		RJPRMSSIDData ssiddata = new RJPRMSSIDData(ssid, bCurprop);
		alSSIDData.add(nIdx, ssiddata);
		return true;
	}
	
	/**
	 * Matches on SLDKC and SCU. It is the argument object, not the stored index, that goes into
	 * the deleted list.
	 */
	public synchronized void removeCU(Robj_interface_RJiCUIndex cu) {
		int nSize = alCUtData.size();
		for (int i = 0; i < nSize; i++) {
			RJPRMCUData cu1 = (RJPRMCUData)alCUtData.get(i);
			Robj_interface_RJiCUIndex cu2 = cu1.getCU();
			if ((cu2.getSLDKC() == cu.getSLDKC()) && (cu2.getSCU() == cu.getSCU())) {
				//delete
				if (cu1.isModified()) {
					nCUAdded--;
				} else {
					alCUDeleted.add(cu);
				}
				alCUtData.remove(i);
				break;
			}
		}
	}
	
	/**
	 * The argument must be non-null because it is unboxed for the comparison; only the first match
	 * is removed.
	 */
	public synchronized void removeSSID(Integer ssid) {
		int nSize = alSSIDData.size();
		for (int i = 0; i < nSize; i++) {
			RJPRMSSIDData ssiddata = (RJPRMSSIDData)alSSIDData.get(i);
			if (ssiddata.getSSID().intValue() == ssid.intValue()) {
				//delete
				if (ssiddata.isModified()) {
					nSSIDAdded--;
				} else {
					alSSIDDeleted.add(ssid);
				}
				alSSIDData.remove(i);
				break;
			}
		}
	}

}
