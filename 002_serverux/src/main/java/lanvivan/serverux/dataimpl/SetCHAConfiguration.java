/*
 * Serializable holder of one channel adapter's address, as a cluster and adapter number, and its
 * mode, given both as one byte and as a byte array. The accessors store and return fields
 * unchanged, with no range checks.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the mode of one channel adapter.
 */
public class SetCHAConfiguration implements Serializable {
	public short sCHAClusterNumber;
	public short sCHANumber;
	public byte byCHAModeBit[];
	public byte byCHAMode;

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

	/**
	 * Keeps the caller's array itself, so later changes to that array alter this request; the
	 * field has no getter.
	 */
	public void setByCHAModeBit(byte[] byCHAModeBit) {
		this.byCHAModeBit = byCHAModeBit;
	}

	public byte getByCHAMode() {
		return byCHAMode;
	}

	public void setByCHAMode(byte byCHAMode) {
		this.byCHAMode = byCHAMode;
	}
}
