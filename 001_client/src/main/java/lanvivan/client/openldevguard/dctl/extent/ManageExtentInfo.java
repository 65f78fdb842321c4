package lanvivan.client.openldevguard.dctl.extent;

import java.util.logging.Level;

import lanvivan.client.openldevguard.dctl.RJODGDDataControl;
import lanvivan.client.openldevguard.dctl.RJODGDException;
import lanvivan.client.openldevguard.dctl.com.ExtentNumberInterface;
import lanvivan.client.openldevguard.dctl.com.ManageReadData;
import lanvivan.client.openldevguard.dctl.com.Utility;
import lanvivan.client.openldevguard.gui.logging.Logger;
import lanvivan.serverux.dataimpl.ODGDgetExtDetail;
import lanvivan.serverux.dataimpl.ODGDgetExtDetailContents;
import lanvivan.serverux.dataimpl.ODGDgetExtentDetail_IN;
import lanvivan.serverux.dataimpl.ODGDgetExtentDetail_OUT;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;

/**
 * It offers the function in concern with the management and the operation
 *  of a data group of RJODGDExtent.
 */
public class ManageExtentInfo extends ManageReadData {

	/**Conversion rate of LBA and kByte*/
	private static final long LBA_TO_KB = 16384L / 8192L;
	
	/**Conversion rate of the MByte when converting MByte into LBA*/
	private static final long MB_TO_LBA = (1024 * 1024) / 512; // 2048
	
	
	/**Extent Manager This class acquires a data group.*/
	private static class GetDataExtentInfo 
		extends ODGDgetExtDetailContents
		implements ExtentNumberInterface {
		
		/**Construction programs (it is specialized in creation of the empty data)*/
		public GetDataExtentInfo(int extID) {
			super();
			
			this.extID  = extID;
		}

		/**Construction programs (it is specialized at the time of duplicate)*/
		public GetDataExtentInfo(ODGDgetExtDetailContents data) {
			super();
			
			extID        = data.extID;
			attribute    = data.attribute;
			startLBA     = data.startLBA;
			lbaSize      = data.lbaSize;
			extTerm      = data.extTerm;
			
			shredProgress= data.shredProgress;
			shredPattern = data.shredPattern;
			shredStatus  = data.shredStatus;
		}

		/**A Extent number is acquired.*/
		public int getExtentId() {
			return extID;
		}
	}
	
	/**It is a null data object.*/
	private static final GetDataExtentInfo NULL_DATA_EXTENT 
		= new GetDataExtentInfo(-1);
	
	
	/**Reference of the data manager*/
	private final RJODGDDataControl druDataControl;
	
	/**The extent detail data aiming at contrast beforehand is maintained.*/
	private final GetDataExtentInfo originalCompareData;
	
	private int ldkcNumber;
	private int cuNumber;
	private int ldevNumber;

	private int hasLdkcNumber;
	private int hasCuNumber;
	private int hasLdevNumber;
	
	private long maxLbaSize;
	private long vmaSize;

	
	/**Construction programs*/
	public ManageExtentInfo(RJODGDDataControl druControl) {
		// The base class is given the shared NULL_DATA_EXTENT as its empty entry, so isSetExtent
		// can tell unset slots by comparing against it.
		super(0, 
			  "ExtentInfo", 
			  druControl, 
			  COMP_EXTID, 
			  ManageExtentInfo.NULL_DATA_EXTENT);
			  
		druDataControl = druControl;
		// A separate instance, not NULL_DATA_EXTENT, so that writing extID in
		// makeOriginalCompareData never changes the shared empty marker.
		originalCompareData = new GetDataExtentInfo(-1);
	}

	
	/**The data will be converted from LBA into KByte.*/
	private long convertLbaToKByte(long dataLBA) {
		
		// LBA_TO_KB is 16384 / 8192 = 2, so for example 4096 LBAs become 2048 kByte; integer
		// division drops an odd last block.
		return dataLBA / LBA_TO_KB;
	}
	
	/**The data will be converted from MByte into LBA.*/
	private long convertMByteToLba(long dataMB) {
	
		// MB_TO_LBA is 1048576 / 512 = 2048, so for example 3 MByte becomes 6144 LBAs.
		return dataMB * MB_TO_LBA;
	}
	
	
	/**The capacity of the data in the specification extent is returned to LBA. */
	private long getLbaSize(int ldevOrExtentId) {
	 
		// The cast assumes every stored object is a GetDataExtentInfo, which holds because
		// makeOriginalData and NULL_DATA_EXTENT only produce that type.
		return ((GetDataExtentInfo)getOriginalDataObject(ldevOrExtentId)).lbaSize;
	}

	
	
	/**The value picked up from the unit by the detailed information acquisition command of Extent is returned.*/
	protected Object[] getData() throws Exception {
	  
		final ODGDgetExtentDetail_OUT outData 
			= (ODGDgetExtentDetail_OUT)getRmiData(makeSanRmiInputInterface());
		
		final ODGDgetExtDetail data = outData.getExtDetail();
		// The numbers reported by the unit are kept apart from the requested ldkc, cu and ldev
		// fields, and the getters return only these reported ones.
		this.hasLdkcNumber = data.byLDKC;
		this.hasCuNumber   = Utility.convertLdevNumberToCu(data.cuLdev);

		// The CU and LDEV parts are both split out of the single combined cuLdev value.
		this.hasLdevNumber
			= Utility.convertLdevNumberToLdev(data.cuLdev);
				
		return data.extDetailContents;
	}

	/**Extent is always supported.*/
	protected boolean isSupport() {
		
		return true;
	}

	/**A useful exception is made.*/
	protected Exception makeException(int error, int detail) {
		
		return new RJODGDException(error, detail);
	}

	/**The data aiming at contrast is created.*/
	protected Object makeOriginalCompareData(int number, int ldkcNumber, int cuNumber) {
		
		// The same object is reused on every call and only its extID changes, so a caller must not
		// hold on to the result across calls.
		originalCompareData.extID = number;
			
		return originalCompareData;
	}
	
	/**The data is created from the data acquired through the setup command.*/
	protected Object makeOriginalData(Object partData) {
		 
		return new GetDataExtentInfo((ODGDgetExtDetailContents)partData);
	}

	/**The information needed for the detailed information acquisition command of the specification extent is set up. */
	protected SanRmiInputInterface makeSanRmiInputInterface() {
		 
		final ODGDgetExtentDetail_IN in = new ODGDgetExtentDetail_IN();
		// The command takes one combined LDEV number built from the CU and LDEV set in
		// initExtentInfo, so initExtentInfo must run first.
		final int ldevNumber 
			= Utility.convertCuAndLdevToLdevNumber(cuNumber, this.ldevNumber);
		
		// The LDKC number is narrowed to a byte, so only its low eight bits are sent.
		in.setParameter((byte)ldkcNumber, ldevNumber);
	
		return in;
	}

	/**A LDKC number is returned.*/
	public int getLdkcNumber() {
		
		return this.hasLdkcNumber;
	}

	/**A CU number is returned.*/
	public int getCuNumber() {
		
		return this.hasCuNumber;
	}

	/**A LDEV number is returned.*/
	public int getLdevNumber() {
		
		return this.hasLdevNumber;
	}

	/**The detail data of the data group is acquired from an unit.*/
	public void initExtentInfo(int ldkcNumber, int cuNumber, int ldevNumber,
		long areaLbaSize, long vmaMByte) throws RJODGDException {
		
		// These fields must be set before initData, because makeSanRmiInputInterface reads them to
		// build the request.
		this.ldkcNumber = ldkcNumber;
		this.cuNumber   = cuNumber;
		this.ldevNumber = ldevNumber;
		
		this.maxLbaSize = areaLbaSize;
		// The VMA size arrives in MByte and is kept in LBAs so that getExtentRangeMax can subtract
		// it from the area size.
		this.vmaSize = convertMByteToLba(vmaMByte);
		
		try {
			StringBuffer sb = new StringBuffer();
			sb.append("    ");
			sb.append(this.getClass().getName());
			sb.append(".initData()");
			Logger.put(Level.FINE, logName, sb.toString());
			long startTimer  = System.currentTimeMillis();
			initData();
			long stopTimer = System.currentTimeMillis();
			
			sb = new StringBuffer();
			sb.append("    initData() return. ");
			sb.append("<Time = ")
			  .append(stopTimer - startTimer)
			  .append(" ms>");
			Logger.put(Level.FINE, logName, sb.toString());
		} catch (RJODGDException rjodgde) {
			Logger.put(Level.WARNING, logName, rjodgde.getMessage());
			throw rjodgde;
		} catch (Exception aniobe) {
			aniobe.printStackTrace();
			Logger.put(Level.WARNING, logName, aniobe.getMessage());
			final int error  = 9210;
			int detail = 7060;
			throw new RJODGDException(error, detail);
		}
	}

	/**The capacity of the data in the specification extent is returned in KByte. */
	public long getCapacity(int partId) {
		
		long lbaSize = getLbaSize(partId);

		lbaSize = convertLbaToKByte(lbaSize);
		 
		return lbaSize;
	}

	/**The maximum value of the Lba which can set an Extent Pool is returned.*/
	public long getExtentRangeMax() {
		// The usable range is the area size less the VMA part, for example 100000 - 2048 = 97952
		// LBAs.
		return this.maxLbaSize - this.vmaSize;
	}
	
	/**Attribute is acquired*/
	public byte getGuard(int partId) {
		
		return ((GetDataExtentInfo)getOriginalDataObject(partId)).attribute;
	}

	/**The final LBA of the specification extent is returned. */
	public long getLbaEnd(int partId) {
		GetDataExtentInfo data = (GetDataExtentInfo)getOriginalDataObject(partId);
	 
		// The end LBA is inclusive, so for example start 100 with size 50 gives 149.
		return data.startLBA + data.lbaSize - 1L;
	}

	/**The top LBA of the specification extent is returned. */
	public long getLbaStart(int partId) {
		return ((GetDataExtentInfo)getOriginalDataObject(partId)).startLBA;
	}

	/**A shred test pattern is acquired.*/
	public byte getShredPattern(int partId) {
		
		return ((GetDataExtentInfo)getOriginalDataObject(partId)).shredPattern;
	}

	/**The progress condition of a shred test is acquired.*/
	public byte getShredProgress(int partId) {
		
		return ((GetDataExtentInfo)getOriginalDataObject(partId)).shredProgress;
	}

	/**A shred test state is acquired.*/
	public byte getShredState(int partId) {
		
		return ((GetDataExtentInfo)getOriginalDataObject(partId)).shredStatus;
	}

	/**A guard term is returned.*/
	public int getTerm(int partId) {
		
		return ((GetDataExtentInfo)getOriginalDataObject(partId)).extTerm;
	}

	/**The number of copies of the specification extent is returned.*/
	public int getTotalExtent() {
		
		return getOriginalDataAll().size();
	}
	
	/**It returns "true" if something is set as Extent of the specification number.*/
	public boolean isSetExtent(int partId) {
		GetDataExtentInfo data = (GetDataExtentInfo)getOriginalDataObject(partId);
		
		// A slot counts as set only if its data differs from the shared empty marker.
		return !data.equals(NULL_DATA_EXTENT);
	}
}
