/*
 * Describes one virtual parity group of an external volume, built from an EXDVpg. The FB4/PG
 * position goes into the inherited SJmoPgIndex fields. The group ID, path group ID and LDEV count
 * go into this class's own fields.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Virtual parity group of an external volume: its path group and LDEVs.
 */
public class SJmoExDPgInfo extends SJmoPgIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private int iVpgId = -1;

	private int iPathGroupId = -1;

	/**
	 * Stays -1 when never set; a group built from an EXDVpg takes its value from getNumOfLdev.
	 */
	private short sNumOfLdev = -1;

	public SJmoExDPgInfo() {
		super();
	}

	public SJmoExDPgInfo(EXDVpg rmiData) {
		super();
		setFB4(rmiData.getIFB4());
		setPG(rmiData.getIPG());
		setIVpgId(rmiData.getId());
		setIPathGroupId(rmiData.referPathGroupId());
		setSNumOfLdev(rmiData.getNumOfLdev());
	}

	public int getIVpgId() {
		return iVpgId;
	}

	public void setIVpgId(int iVpgId) {
		this.iVpgId = iVpgId;
	}

	public int getIPathGroupId() {
		return iPathGroupId;
	}

	public void setIPathGroupId(int iPathGroupId) {
		this.iPathGroupId = iPathGroupId;
	}

	public short getSNumOfLdev() {
		return sNumOfLdev;
	}

	public void setSNumOfLdev(short sNumOfLdev) {
		this.sNumOfLdev = sNumOfLdev;
	}
}
