/*
 * Decodes the same buffer layout as DKCgetPDEVInfo2_OUT into the older DKCgetPDEVInfo shape. It
 * moves past the fields that this shape does not hold instead of reading them, so the cursor still
 * lines up with each next entry.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiPGIndex;

public class DKCgetPDEVInfo_OUT extends SanRmiOutputInterface{

	public static final int MAX_HDDTYPE = 17;
	public static final int MAX_HDDVER = 13;
	public static final int MAX_HDDSERIAL = 22;
	public static final int MAX_HDDLOCATION = 12;
	public static final int MAX_HDDSPECCAPA = 9;
	protected static final int iSkipSizeINT = 4;
	protected static final int iSkipSizeINT64 = 8;
	
	public DKCgetPDEVInfo DataObject;
	
	protected void toObject(){
		DKCgetPDEVInfoEntry[] objEntry = null;
		RJiPGIndex objPGIndex = null;
		int iPGLoop;
		int iPGCount;
		int iIFB4 = 0;
		int iIPG = 0;
		
		DataObject = new DKCgetPDEVInfo();
		DataObject.iDataCount = getINTtoInt();
		DataObject.iSpareCount = getINTtoInt();
		DataObject.iReserveCount = getINTtoInt();
		// Skips the four bytes that the second layout reads as the free count.
		this.skip(iSkipSizeINT);
		iPGCount = getINTtoInt();
		// A zero count gives an empty array, and a negative count throws
		// NegativeArraySizeException.
		objEntry = new DKCgetPDEVInfoEntry[iPGCount];
		for (iPGLoop=0; iPGLoop < iPGCount; iPGLoop++){
			objEntry[iPGLoop] = new DKCgetPDEVInfoEntry();
			objEntry[iPGLoop].iCDEV = this.getINTtoInt();
			objEntry[iPGLoop].iRDEV = this.getINTtoInt();
			objEntry[iPGLoop].strHDDSerialNo = this.getByteArraytoString(MAX_HDDSERIAL);
			objEntry[iPGLoop].strHDDLocation = this.getByteArraytoString(MAX_HDDLOCATION);
			objEntry[iPGLoop].strHDDKind = this.getByteArraytoString(MAX_HDDTYPE);
			objEntry[iPGLoop].lHDDCapa = this.getINT64toLong();
			objEntry[iPGLoop].strHDDver = this.getByteArraytoString(MAX_HDDVER);
			objEntry[iPGLoop].iHDDrpm = this.getINTtoInt();
			objEntry[iPGLoop].iDriveKind = this.getINTtoInt();
			objEntry[iPGLoop].sSLPR = (short)this.getINTtoInt();
			objEntry[iPGLoop].sCLPR = (short)this.getINTtoInt();

			iIFB4 = this.getINTtoInt();
			iIPG = this.getINTtoInt();
			// A negative first index leaves objPGIndex null, the same rule the second layout uses.
			if (iIFB4 >= 0) {
				objPGIndex = new RJiPGIndex();
				objPGIndex.setIFB4(iIFB4);
				objPGIndex.setIPG(iIPG);
				objEntry[iPGLoop].objPGIndex = objPGIndex;
			} else {
				objEntry[iPGLoop].objPGIndex = null;
			}

			// These skips total 4 + 4 + 8 + 9 = 25 bytes. That matches the tail the second layout
			// reads: 1-byte type, 3 skipped bytes, 4-byte status, 8-byte capacity and the 9-byte
			// spec string.
			this.skip(iSkipSizeINT);
			this.skip(iSkipSizeINT);
			this.skip(iSkipSizeINT64);
			this.skip(MAX_HDDSPECCAPA);
		}
		DataObject.objEntry = objEntry;
	}
	
	public DKCgetPDEVInfo getDataObject(){
		return DataObject;
	}
}
