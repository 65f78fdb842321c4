/*
 * Holds one LDKC number and the CU index entries added for it, in insertion order, for
 * RJCVSLPRDataInf to group and query.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.common.Robj_interface_RJiCUIndex;

public class RJCVSLPRLDKCInf implements RJCVSMacro {
	private int iLDKC;
	private ArrayList iCUList;
public RJCVSLPRLDKCInf(int iDKC) {
	super();
	iCUList = new ArrayList();
	this.iLDKC = iDKC;
}
public ArrayList getICUList() {
	return iCUList;
}
public int getILDKC() {
	return iLDKC;
}
public void addCUList(Robj_interface_RJiCUIndex RJCSIdx) {
	iCUList.add(RJCSIdx);
}
}
