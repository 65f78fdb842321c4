/*
 * Holds one decoded physical-drive record: device indexes from the parent class, drive identity
 * strings, capacities, drive type and status. It exposes them read-only through several interface
 * versions. Fields are filled directly by the output decoders. getByDriveType folds four raw type
 * codes into one, while getByDriveTypeDetail returns the raw code.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_DKCgetPDEVInfoEntry2;
import lanvivan.common.Robj_interface_DKCgetPDEVInfoEntry3;
import lanvivan.common.Robj_interface_DKCgetPDEVInfoEntry4;
import lanvivan.common.Robj_interface_DKCgetPDEVInfoEntry5;
import lanvivan.common.Robj_interface_RJiPGIndex;

public class DKCgetPDEVInfoEntry2 extends RJiPDEVIndex implements Serializable, Robj_interface_DKCgetPDEVInfoEntry2,
		Robj_interface_DKCgetPDEVInfoEntry3, Robj_interface_DKCgetPDEVInfoEntry4, Robj_interface_DKCgetPDEVInfoEntry5 {

	/**
	 * These four are the raw codes folded into DriveType_SSD. Because DriveType_SSD equals the SLC
	 * code, an SLC drive reports the same value either way.
	 */
	private static final byte Server_DriveType_SSD_SLC = (byte) 0x05;
	private static final byte Server_DriveType_SSD_MLC = (byte) 0x06;
	private static final byte Server_DriveType_FMD = (byte) 0x07;
	private static final byte Server_DriveType_FMC = (byte) 0x08;
	private static final byte DriveType_SSD = (byte) 0x05;

	public String strHDDSerialNo;
	public String strHDDLocation;
	public String strHDDKind;
	public long lHDDCapa;
	public String strHDDver;
	/**
	 * Stays 0 until a decoder assigns the raw byte.
	 */
	public byte byDriveType = 0;
	public int iHDDrpm;
	public int iDriveKind;
	/**
	 * This is null when the record carries a negative first parity-group value.
	 */
	public Robj_interface_RJiPGIndex objPGIndex;
	public short sSLPR;
	public short sCLPR;
	
	public int nHDDStatus;
	public long lHDDCapa2;
	public String strHDDSpecCapa;

	public DKCgetPDEVInfoEntry2() {
		super();
	}

	public String getStrHDDSerialNo() {
		return strHDDSerialNo;
	}

	public String getStrHDDLocation() {
		return strHDDLocation;
	}

	public String getStrHDDKind() {
		return strHDDKind;
	}

	public long getLHDDCapa() {
		return lHDDCapa;
	}

	public String getStrHDDver() {
		return strHDDver;
	}

	// All SSD variants are reported as the generic SSD type
	public byte getByDriveType() {
		byte retByte = 0;
		// Example: a raw 0x07 or 0x08 returns 0x05. Any code outside 0x05 to 0x08, such as 0x03 or
		// 0, is returned unchanged.
		switch (byDriveType) {
			case Server_DriveType_SSD_SLC :
			case Server_DriveType_SSD_MLC :
			case Server_DriveType_FMD :
			case Server_DriveType_FMC :
				retByte = DriveType_SSD;
				break;
			default :
				retByte = byDriveType;
				break;
		}
		return retByte;
	}

	/**
	 * Gives the raw code without folding, so callers can still tell the four folded codes apart.
	 */
	public byte getByDriveTypeDetail() {
		return this.byDriveType;
	}

	public int getIHDDrpm() {
		return iHDDrpm;
	}

	public int getIDriveKind() {
		return iDriveKind;
	}
	
	public Robj_interface_RJiPGIndex getObjPGIndex(){
		return objPGIndex;
	}
	public short getSSLPRNo(){
		return sSLPR;
	}
	public short getSCLPRNo(){
		return sCLPR;
	}
	
	/**
	 * This is the status integer read after the drive type in the second layout.
	 */
	public int getHDDStatus(){
		return nHDDStatus;
	}
	public long getLHDDCapa2(){
		return lHDDCapa2;
	}
	public String getStrHDDSpecCapa(){
		return strHDDSpecCapa;
	}
}
