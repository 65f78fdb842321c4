/*
 * Decodes one response buffer into a DKCgetPDEVInfo2 holding four counts and a count-prefixed
 * array of per-drive entries. Each inherited read call consumes the next bytes from a shared
 * cursor, so the statements must follow the buffer's exact layout: reordering, adding or dropping
 * a read shifts every later field. The result is kept in DataObject and returned by getDataObject.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiPGIndex;

public class DKCgetPDEVInfo2_OUT extends SanRmiOutputInterface {
	public static final int MAX_HDDTYPE = 17;
	public static final int MAX_HDDVER = 13;
	public static final int MAX_HDDSERIAL = 22;
	public static final int MAX_HDDLOCATION = 12;
	public static final int MAX_HDDSPECCAPA = 9;
	protected static final int iSkipSize = 3;
	public DKCgetPDEVInfo2 DataObject;

	protected void toObject() {
		DKCgetPDEVInfoEntry2[] objEntry = null;
		RJiPGIndex objPGIndex = null;
		int iPGLoop;
		int iPGCount;
		int iIFB4 = 0;
		int iIPG = 0;

		// Read
		DataObject = new DKCgetPDEVInfo2();
		DataObject.iDataCount = this.getINTtoInt();
		DataObject.iSpareCount = this.getINTtoInt();
		DataObject.iReserveCount = this.getINTtoInt();
		DataObject.iFreeCount = this.getINTtoInt();
		iPGCount = this.getINTtoInt();
		// The entry count comes straight from the buffer. Zero gives an empty array, and a
		// negative value makes the array allocation throw NegativeArraySizeException.
		objEntry = new DKCgetPDEVInfoEntry2[iPGCount];
		for (iPGLoop = 0; iPGLoop < iPGCount; iPGLoop++) {
			objEntry[iPGLoop] = new DKCgetPDEVInfoEntry2();
			objEntry[iPGLoop].iCDEV = this.getINTtoInt();
			objEntry[iPGLoop].iRDEV = this.getINTtoInt();
			objEntry[iPGLoop].strHDDSerialNo = this.getByteArraytoString(MAX_HDDSERIAL);
			objEntry[iPGLoop].strHDDLocation = this.getByteArraytoString(MAX_HDDLOCATION);
			objEntry[iPGLoop].strHDDKind = this.getByteArraytoString(MAX_HDDTYPE);
			objEntry[iPGLoop].lHDDCapa = this.getINT64toLong();
			objEntry[iPGLoop].strHDDver = this.getByteArraytoString(MAX_HDDVER);
			objEntry[iPGLoop].iHDDrpm = this.getINTtoInt();
			objEntry[iPGLoop].iDriveKind = this.getINTtoInt();
			// The cast keeps only the low 16 bits of each 4-byte value read.
			objEntry[iPGLoop].sSLPR = (short)this.getINTtoInt();
			objEntry[iPGLoop].sCLPR = (short)this.getINTtoInt();

			iIFB4 = this.getINTtoInt();
			iIPG = this.getINTtoInt();
			// A negative first index value means the entry has no parity group, and objPGIndex
			// stays null. Any value of 0 or more, together with the second value, builds an index.
			if (iIFB4 >= 0) {
				objPGIndex = new RJiPGIndex();
				objPGIndex.setIFB4(iIFB4);
				objPGIndex.setIPG(iIPG);
				objEntry[iPGLoop].objPGIndex = objPGIndex;
			} else {
				objEntry[iPGLoop].objPGIndex = null;
			}

			objEntry[iPGLoop].byDriveType = this.getUCHARtoByte();
			// The one-byte drive type and these three unread bytes take up four bytes before
			// nHDDStatus.
			this.skip(iSkipSize);
			objEntry[iPGLoop].nHDDStatus = this.getINTtoInt();
			objEntry[iPGLoop].lHDDCapa2 = this.getINT64toLong();
			objEntry[iPGLoop].strHDDSpecCapa = this.getByteArraytoString(MAX_HDDSPECCAPA);
		}

		DataObject.objEntry = objEntry;
	}

	public DKCgetPDEVInfo2 getDataObject() {
		return DataObject;
	}
}
