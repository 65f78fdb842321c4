/*
 * Copies the key state of one program product from the reported fields into its own fields and
 * serves them through getters. Instances sort by program product ID. Each number keeps -1 until
 * the converting constructor fills it.
 */
package lanvivan.sn2.model.data.system;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoPPKget1PPInfo<br>
 * <p>
 * Description: SAN2 MODEL key state of one program product; ordered by program product ID.<br>
 */
public class SJmoPPKget1PPInfo extends SJmoModelData_Base implements Comparable<Object> {

	private static final long serialVersionUID = 2238196043419675541L;

	private String strPPID = "";

	private int iStatus = -1;

	private int iKeyKind = -1;

	private int iAccountType = -1;

	private int iPermitVol = -1;

	private long lUsedCapa = -1;

	private int iExpireDays = -1;

	private long lPermDiffCapa = -1;

	public SJmoPPKget1PPInfo() {
		super();
	}

	/**
	 * @param rmiData key state of a program product
	 */
	public SJmoPPKget1PPInfo(PPKget1PPInfo rmiData) {
		this();
		// A null ID keeps the empty string, so compareTo meets a null strPPID only if setStrPPID
		// stores one.
		if (null != rmiData.strPPID) {
			strPPID = rmiData.strPPID;
		}
		iStatus = rmiData.nStatus;
		iKeyKind = rmiData.nKeyKind;
		iAccountType = rmiData.nAccountType;
		iPermitVol = rmiData.nPermitVol;
		lUsedCapa = rmiData.lUsedCapa;
		iExpireDays = rmiData.nExpireDays;
		lPermDiffCapa = rmiData.lPermDiffCapa;
	}

	public void setStrPPID(String strPPID) {
		this.strPPID = strPPID;
	}

	public int getIStatus() {
		return iStatus;
	}

	public int getIKeyKind() {
		return iKeyKind;
	}

	public int getIAccountType() {
		return iAccountType;
	}

	public int getIPermitVol() {
		return iPermitVol;
	}

	public long getIUsedCapa() {
		return lUsedCapa;
	}

	public int getIExpireDays() {
		return iExpireDays;
	}

	public long getLPermDiffCapa() {
		return lPermDiffCapa;
	}

	/**
	 * Compares by program product ID.
	 */
	public int compareTo(Object keyObj) {
		// Casts without a type check, so any other object throws ClassCastException. IDs compare
		// as strings: "10" sorts before "9".
		return strPPID.compareTo(((SJmoPPKget1PPInfo) keyObj).strPPID);
	}
}
