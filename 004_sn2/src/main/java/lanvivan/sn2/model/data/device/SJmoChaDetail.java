/*
 * Holds the identity and package type of one channel adapter, copied from the RMI detail interface
 * into plain fields, so the object can be serialized and cloned without the RMI object.
 */
package lanvivan.sn2.model.data.device;

import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Channel adapter (CHA) of the storage system.
 */
public class SJmoChaDetail extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	/**
	 * The numeric fields start at -1, which marks a value never set; the no-argument constructor
	 * leaves them at -1.
	 */
	private short sCHAClusterNumber = -1;

	private short sCHANumber = -1;

	/**
	 * Starts empty rather than null, so the getter gives null only when the setter was passed
	 * null.
	 */
	private String strCHADisplayName = "";

	private byte byCHAPackageType = -1;

	public SJmoChaDetail() {
		super();
	}

	public SJmoChaDetail(Robj_interface_RJiCHAInfoDetail rmiData) {
		super();
		setSCHAClusterNumber(rmiData.getSCHAClusterNumber());
		setSCHANumber(rmiData.getSCHANumber());
		// A null name from RMI is skipped, so the field keeps its empty default instead of
		// becoming null.
		if (null != rmiData.getStrCHADisplayName()) {
			setStrCHADisplayName(rmiData.getStrCHADisplayName());
		}
		setByCHAPackageType(rmiData.getByCHAPackageType());
	}

	public short getSCHAClusterNumber() {
		return sCHAClusterNumber;
	}

	public void setSCHAClusterNumber(short sCHAClusterNumber) {
		this.sCHAClusterNumber = sCHAClusterNumber;
	}

	public short getSCHANumber() {
		return sCHANumber;
	}

	public void setSCHANumber(short sCHANumber) {
		this.sCHANumber = sCHANumber;
	}

	public String getStrCHADisplayName() {
		return strCHADisplayName;
	}

	public void setStrCHADisplayName(String strCHADisplayName) {
		this.strCHADisplayName = strCHADisplayName;
	}

	public byte getByCHAPackageType() {
		return byCHAPackageType;
	}

	public void setByCHAPackageType(byte byCHAPackageType) {
		this.byCHAPackageType = byCHAPackageType;
	}
}
