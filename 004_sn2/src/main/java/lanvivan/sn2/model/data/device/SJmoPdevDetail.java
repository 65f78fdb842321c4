/*
 * Holds one drive's position, parity group and drive attributes, copied from a
 * DKCgetPDEVInfoEntry2 entry read through RMI. The entry's public fields and getters are read once
 * in the constructor; after that the object does not depend on the entry. Numbers start at -1 and
 * strings start empty, so anything the entry leaves null keeps its default.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.serverux.dataimpl.DKCgetPDEVInfoEntry2;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Drive (PDEV): its position (CDEV, RDEV), parity group, kind, type, rotation speed and status.
 */
public class SJmoPdevDetail extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private int cDEV = -1;

	private int rDEV = -1;

	private int fB4 = -1;

	private int pG = -1;

	private String hDDKind = "";

	private String hDDLocation = "";

	private int hDDrpm = -1;

	/**
	 * Defaults to 0, not -1 like the other numbers, so an unset status reads as 0.
	 */
	private int hDDStatus = 0;

	private int driveKind = -1;

	private int driveType = -1;

	public SJmoPdevDetail() {
		super();
	}

	public SJmoPdevDetail(DKCgetPDEVInfoEntry2 rmiData) {
		super();
		setCDEV(rmiData.iCDEV);
		setRDEV(rmiData.iRDEV);
		// Without a parity group index in the entry, FB4 and PG both stay -1; they are set
		// together from one index object, so one cannot be set without the other.
		if (null != rmiData.objPGIndex) {
			setFB4(rmiData.objPGIndex.getIFB4());
			setPG(rmiData.objPGIndex.getIPG());
		}
		// Null strings from the entry are skipped, so the kind and location fields stay empty
		// rather than null.
		if (null != rmiData.strHDDKind) {
			setHDDKind(rmiData.strHDDKind);
		}
		if (null != rmiData.strHDDLocation) {
			setHDDLocation(rmiData.strHDDLocation);
		}
		setHDDrpm(rmiData.iHDDrpm);
		setDriveKind(rmiData.iDriveKind);
		// Status and drive type come from getters, while the other values come from the entry's
		// public fields.
		setHDDStatus(rmiData.getHDDStatus());
		setDriveType(rmiData.getByDriveType());
	}

	public int getCDEV() {
		return cDEV;
	}

	public void setCDEV(int cDEV) {
		this.cDEV = cDEV;
	}

	public int getRDEV() {
		return rDEV;
	}

	public void setRDEV(int rDEV) {
		this.rDEV = rDEV;
	}

	public int getFB4() {
		return fB4;
	}

	public void setFB4(int fB4) {
		this.fB4 = fB4;
	}

	public int getPG() {
		return pG;
	}

	public void setPG(int pG) {
		this.pG = pG;
	}

	public String getHDDKind() {
		return hDDKind;
	}

	public void setHDDKind(String hDDKind) {
		this.hDDKind = hDDKind;
	}

	public String getHDDLocation() {
		return hDDLocation;
	}

	public void setHDDLocation(String hDDLocation) {
		this.hDDLocation = hDDLocation;
	}

	public int getHDDrpm() {
		return hDDrpm;
	}

	public void setHDDrpm(int hDDrpm) {
		this.hDDrpm = hDDrpm;
	}

	public int getHDDStatus() {
		return hDDStatus;
	}

	public void setHDDStatus(int hDDStatus) {
		this.hDDStatus = hDDStatus;
	}

	public int getDriveKind() {
		return driveKind;
	}

	public void setDriveKind(int driveKind) {
		this.driveKind = driveKind;
	}

	public int getDriveType() {
		return driveType;
	}

	public void setDriveType(int driveType) {
		this.driveType = driveType;
	}
}
