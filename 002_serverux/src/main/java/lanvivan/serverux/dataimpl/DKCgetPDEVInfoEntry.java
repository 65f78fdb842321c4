package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiPGIndex;

/** One drive in the older physical-device list; objPGIndex is null for a drive in no parity group. */
public class DKCgetPDEVInfoEntry extends RJiPDEVIndex implements Serializable {

	public String strHDDSerialNo;
	public String strHDDLocation;
	public String strHDDKind;
	public long lHDDCapa;
	public String strHDDver;
	public int iHDDrpm;
	public int iDriveKind;
	public short sSLPR;
	public short sCLPR;
	public Robj_interface_RJiPGIndex objPGIndex;

	public DKCgetPDEVInfoEntry() {
	}
}
