/*
 * Builds an option mask in iOptionBit. Each setter turns one of four bits on or off and leaves the
 * other bits as they are, and getOptionBitInt returns the mask as built so far.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJSetGettingParamDevice;

/**
 * Which kinds of parity group to read (internal, external, snapshot virtual, pool-backed virtual),
 * as bits of iOptionBit.
 */
public class RJSetGettingParamDevice implements Serializable, Robj_interface_RJSetGettingParamDevice {

	public static final int BIT_INTERNAL = 0x01;
	public static final int BIT_EXTERNAL = 0x02;
	public static final int BIT_QSVVOL = 0x04;
	public static final int BIT_AOUVVOL = 0x08;

	public int iOptionBit;

	public RJSetGettingParamDevice() {
	}

	public int getOptionBitInt() {
		return iOptionBit;
	}

	/**
	 * Setting ORs the bit in and clearing ANDs with its complement. For example, mask 0x05 with
	 * BIT_QSVVOL cleared gives 0x01, and setting it again gives 0x05.
	 */
	private void setBit(int iBit, boolean b) {
		iOptionBit = b ? (iOptionBit | iBit) : (iOptionBit & ~iBit);
	}

	public void setBInternalDevice(boolean b) {
		setBit(BIT_INTERNAL, b);
	}

	public void setBExternalDevice(boolean b) {
		setBit(BIT_EXTERNAL, b);
	}

	public void setBQSVvolDevice(boolean b) {
		setBit(BIT_QSVVOL, b);
	}

	public void setBAOUVvolDevice(boolean b) {
		setBit(BIT_AOUVVOL, b);
	}
}
