/*
 * Builds a parity group detail from an RJiPGInfoDetail2 reply. The constructor copies the FB4 and
 * PG index into the inherited fields, which set the object's ordering and key, and also copies the
 * RAID level, base emulation, LBA size and CLPR. Drive type and HDD rpm come only through their
 * setters. Every number starts at -1 and both flags at false until they are set.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPgDetail<br>
 * <p>
 * Description: SAN2 MODEL parity group detail: RAID level, emulation, drives, capacity and
 * CLPR.<br>
 */
public class SJmoPgDetail extends SJmoPgIndex implements SJmoData_IF {

	private static final long serialVersionUID = 5342017596613806204L;

	private int iRaidLevel = -1;

	private int iBaseEmulationType = -1;

	private int iDriveType = -1;

	private int iHDDrpm = -1;

	private long lPGLBASize = -1;

	private short sCLPR = -1;

	private boolean bVirtSupport = false;

	private boolean bVirtMode = false;

	public SJmoPgDetail() {
		super();
	}

	/**
	 * @param rmiData parity group detail
	 * @throws SJmoException null data
	 */
	public SJmoPgDetail(RJiPGInfoDetail2 rmiData) throws SJmoException {
		this();
		// A null reply is refused with an SJmoException before any field is written, so the caller
		// never gets a half-filled object.
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPgDetail", "SJmoPgDetail");
		}
		// The index goes through the inherited setters, so getIndexKey, compareTo and getIndex all
		// see this group.
		setFB4(rmiData.getIFB4());
		setPG(rmiData.getIPG());
		iRaidLevel = rmiData.getIRaidLevel();
		iBaseEmulationType = rmiData.getIBaseEmulationType();
		lPGLBASize = rmiData.getLPGLBASize();
		sCLPR = rmiData.getSCLPR();
	}

	public int getRaidLevel() {
		return iRaidLevel;
	}

	public int getBaseEmulationType() {
		return iBaseEmulationType;
	}

	public int getDriveType() {
		return iDriveType;
	}

	public void setDriveType(int iDriveType) {
		this.iDriveType = iDriveType;
	}

	public int getHDDrpm() {
		return iHDDrpm;
	}

	public void setHDDrpm(int iHDDrpm) {
		this.iHDDrpm = iHDDrpm;
	}

	public long getPGLBASize() {
		return lPGLBASize;
	}

	public short getCLPR() {
		return sCLPR;
	}

	public boolean getBVirtSupport() {
		return bVirtSupport;
	}

	public boolean getBVirtMode() {
		return bVirtMode;
	}
}
