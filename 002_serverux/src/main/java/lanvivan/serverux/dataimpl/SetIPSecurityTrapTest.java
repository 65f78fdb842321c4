/*
 * Serializable holder of five int parameters of an SNMP test trap: level, a number, trap state,
 * part and reference code. Each has a getter and a setter that store or return it unchanged.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Parameters of an SNMP test trap.
 */
public class SetIPSecurityTrapTest implements Serializable {
	public int iLevel;
	public int iDkcNum;
	public int iTrapStat;
	public int iPart;
	public int iRefCode;

	public void setILevel(int iLevel) {
		this.iLevel = iLevel;
	}

	public void setIDkcNum(int iDkcNum) {
		this.iDkcNum = iDkcNum;
	}

	public void setITrapStat(int iTrapStat) {
		this.iTrapStat = iTrapStat;
	}

	public void setIPart(int iPart) {
		this.iPart = iPart;
	}

	public void setIRefCode(int iRefCode) {
		this.iRefCode = iRefCode;
	}

	public int getILevel() {
		return iLevel;
	}

	public int getIDkcNum() {
		return iDkcNum;
	}

	public int getITrapStat() {
		return iTrapStat;
	}

	public int getIPart() {
		return iPart;
	}

	public int getIRefCode() {
		return iRefCode;
	}
}
