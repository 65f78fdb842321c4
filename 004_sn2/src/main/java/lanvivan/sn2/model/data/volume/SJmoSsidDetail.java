/*
 * Carries one SSID with the LDKC, the CU, and the first and last LDEV numbers of the range it
 * covers. The values are copied field by field from an RJiSSIDInfo reply or filled in through the
 * setters. It extends SJmoModelData_Base directly, so it has no FB4/PG index and no ordering of
 * its own. Every number starts at -1 until it is set.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.RJiSSIDInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoSsidDetail<br>
 * <p>
 * Description: SAN2 MODEL SSID and the LDEV range of the CU it covers.<br>
 */
public class SJmoSsidDetail extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = -3152866052390727318L;

	private int iSSID = -1;

	private short sLDKC = -1;

	private short sCU = -1;

	private short sStartLDEV = -1;

	private short sEndLDEV = -1;

	public SJmoSsidDetail() {
		super();
	}

	/**
	 * @param rmiData SSID
	 * @throws SJmoException null data
	 */
	public SJmoSsidDetail(RJiSSIDInfo rmiData) throws SJmoException {
		this();
		// A null reply throws the SJmoException built by SJmoUtility.getException, with the class
		// name as both class and method, before any field is copied.
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoSsidDetail", "SJmoSsidDetail");
		}
		iSSID = rmiData.getISSID();
		sLDKC = rmiData.getSLDKC();
		sCU = rmiData.getSCU();
		sStartLDEV = rmiData.getSStartLDEV();
		sEndLDEV = rmiData.getSEndLDEV();
	}

	public int getSSID() {
		return iSSID;
	}

	public void setSSID(int iSSID) {
		this.iSSID = iSSID;
	}

	public short getLDKC() {
		return sLDKC;
	}

	public void setLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}

	public short getCU() {
		return sCU;
	}

	public void setCU(short sCU) {
		this.sCU = sCU;
	}

	public short getStartLDEV() {
		return sStartLDEV;
	}

	public void setStartLDEV(short sStartLDEV) {
		this.sStartLDEV = sStartLDEV;
	}

	public short getEndLDEV() {
		return sEndLDEV;
	}

	public void setEndLDEV(short sEndLDEV) {
		this.sEndLDEV = sEndLDEV;
	}
}
