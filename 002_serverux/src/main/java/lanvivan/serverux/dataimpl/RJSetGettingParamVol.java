package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJSetGettingParamVol;

/**
 * Which kinds of volume to read (open, mainframe, middle), as bits of iOptionBit. With no kind
 * chosen every volume is read.
 */
public class RJSetGettingParamVol implements Serializable, Robj_interface_RJSetGettingParamVol {

	public static final int BIT_OPEN = 0x01;
	public static final int BIT_MF = 0x02;
	public static final int BIT_MIDDLE = 0x04;
	public static final int BIT_ALL = 0x07;

	public int iOptionBit;

	public RJSetGettingParamVol() {
	}

	private void setBit(int iBit, boolean b) {
		iOptionBit = b ? (iOptionBit | iBit) : (iOptionBit & ~iBit);
	}

	public void setBAllVolume(boolean b) {
		setBit(BIT_ALL, b);
	}

	public void setBOpenVolume(boolean b) {
		setBit(BIT_OPEN, b);
	}

	public void setBMFVolume(boolean b) {
		setBit(BIT_MF, b);
	}

	public void setBMiddleVolume(boolean b) {
		setBit(BIT_MIDDLE, b);
	}
}
