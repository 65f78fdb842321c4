/*
 * Pairs a CU number with an LDEV ID info object passed to the constructor; getLDEVID returns that
 * same reference.
 */
package lanvivan.client.data;

import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;

public class RJDataLDEVID {
	Robj_interface_CVSgetLDEVIDInfo m_CVSgetLDEVIDInfo = null;
	int m_CU;
	
	public RJDataLDEVID(int CU, Robj_interface_CVSgetLDEVIDInfo CVSgetLDEVIDInfo) {
		m_CU = CU;
		m_CVSgetLDEVIDInfo = CVSgetLDEVIDInfo;
	}
	
	public int getCU() {
		return m_CU;
	}
	
	public Robj_interface_CVSgetLDEVIDInfo getLDEVID() {
		return m_CVSgetLDEVIDInfo;
	}
	
	public void setLDEVID(int ldev, int ldev_id) {
	}
	
}
