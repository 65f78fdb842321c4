/*
 * Forwards per-extent queries to a ManageExtentInfo and remembers which LDKC, CU and LDEV it last
 * loaded. initExtent reloads detail data from the unit only when the requested location differs
 * from the remembered one, so repeated calls for the same location reuse the loaded data.
 * clearExtent resets the remembered location to -1, which forces the next initExtent to reload
 * unless all three requested numbers are -1.
 */
package lanvivan.client.openldevguard.dctl.extent;

import java.util.logging.Level;

import lanvivan.client.openldevguard.dctl.RJODGDDataControl;
import lanvivan.client.openldevguard.dctl.RJODGDException;
import lanvivan.client.openldevguard.gui.logging.Logger;

public class RJODGDExtentManager {
	
	/**Extent details manager*/
	private ManageExtentInfo extentInfoManager;
	
	private final String logName = "ExtManager";
	
	private int hasLdkcNumber;
	private int hasCuNumber;
	private int hasLdevNumber;
	
	/**
	 * clearExtent runs here so the first initExtent always sees a changed location and loads data.
	 */
	public RJODGDExtentManager(final RJODGDDataControl control) {
		extentInfoManager = new ManageExtentInfo(control);
		
		clearExtent();
	}
    
	public void clearExtent() {
		hasLdkcNumber = -1;
		hasCuNumber   = -1;
		hasLdevNumber = -1;
	}
 
	public void initExtent(final int ldkcNumber, final int cuNumber,
		final int ldevNumber, final long maxLBA, final int vmaSize) 
		throws RJODGDException {
	 
		if (isChangeDisplayedArea(ldkcNumber, cuNumber, ldevNumber)) {
			StringBuffer sb = new StringBuffer();
			sb.append("The initialization of the Extent detail data begins.");
			sb.append(" <LDKC = ").append(ldkcNumber).append(">");
			sb.append("<CU = ")   .append(cuNumber).append(">");
			sb.append("<LDEV = ") .append(ldevNumber).append(">");
			sb.append(" ");
			
			Logger.put(Level.FINE, logName, sb.toString());
			
			// vmaSize is given in MByte and is converted to LBA inside, at 2048 LBA per MByte. If
			// this throws, the remembered location below stays unchanged, so the next call tries
			// again.
			extentInfoManager.initExtentInfo(
				ldkcNumber, cuNumber, ldevNumber, maxLBA, vmaSize);
				
			// The remembered numbers are those the unit reported in its reply, not the arguments,
			// so later comparisons are made against the reply.
			hasLdkcNumber = extentInfoManager.getLdkcNumber();
			hasCuNumber   = extentInfoManager.getCuNumber();
			hasLdevNumber = extentInfoManager.getLdevNumber();
			
			Logger.put(Level.FINE, logName, "The initialization of the Extent detail data ends.");
		}
	}
   
	/**
	 * The LBA size is divided by 2 to give KByte; for example, 1000 LBA gives 500.
	 */
	public long getCapacity(final int extentNumber) {
		return extentInfoManager.getCapacity(extentNumber);
	}
   
	public byte getGuard(int extentNumber) {
		return extentInfoManager.getGuard(extentNumber);
	}
   
	/**
	 * The end is inclusive: start 100 with size 50 gives 149.
	 */
	public long getLbaEnd(final int extentNumber) {
		return extentInfoManager.getLbaEnd(extentNumber);
	}
	
	/**
	 * Builds a new range each call, from 0 to the area size minus the VMA size in LBA; for
	 * example, 100000 LBA with a VMA of 10 MByte gives 100000 - 20480 = 79520.
	 */
	public RJODGDLbaManager getLbaManager() {
		final long lbaRangeMax = extentInfoManager.getExtentRangeMax();
		return new RJODGDLbaManager(0L, lbaRangeMax);
	}
	
	public long getLbaStart(final int extentNumber) {
		return extentInfoManager.getLbaStart(extentNumber);
	}
	
	public byte getShredProgress(final int extentNumber) {
		return extentInfoManager.getShredProgress(extentNumber);
	}
	
	public byte getShredState(final int extentNumber) {
		return extentInfoManager.getShredState(extentNumber);
	}
	
	public int getTerm(final int extentNumber) {
		return extentInfoManager.getTerm(extentNumber);
	}
	
	public int getTotalExtent() {
		return extentInfoManager.getTotalExtent();
	}
	
	public boolean isChangeDisplayedArea(final int ldkcNumber, 
		final int cuNumber, final int ldevNumber) {
		
		return (hasLdkcNumber != ldkcNumber
			|| hasCuNumber != cuNumber
			|| hasLdevNumber != ldevNumber);
	}
	
	/**
	 * Compares the stored record with the shared placeholder record that was built with extent id
	 * -1.
	 */
	public boolean isSetExtent(final int extentNumber) {
		return extentInfoManager.isSetExtent(extentNumber);
	}
	
	public boolean isShred(final int extentNumber) {
		final byte byShred = getShredState(extentNumber);
		// shred state 1 means a shred is running
		return (byShred == 1);
	}
	
	public boolean isSupprtExtent() {
		return extentInfoManager.isSupport();
	}
	
	/**
	 * Returns the same value as getGuard.
	 */
	public byte getOldGuard(final int extentNumber) {
		return getGuard(extentNumber);
	}
	
	public int getOldTerm(final int extentNumber) {
		return getTerm(extentNumber);
	}
	
	public int getShredProgress() {
		return 0;
	}
	
	public boolean canCancelShred(final int extentNumber) {
		return false;
	}
	
	public boolean canChgAttribute(final int extentNumber) {
		return false;
	}
	
	public boolean canChgTerm(final int extentNumber) {
		return false;
	}
	
	public boolean canReleaseExtent(final int extentNumber) {
		return false;
	}
	
	public boolean canSetExtent(final int extentNumber) {
		return false;
	}
	
	public boolean isModify(final int extentNumber) {
		return false;
	}
	
	public void cancelShred(final int extentNumber) {
	}
	
	public void releaseExtent(final int extentNumber) {
	}
	
	public void setExtent(final int extentNumber, final long lbaStart, 
		final long lbaSize, final byte guard) {
	}
	
	public void setExtReleaseShred(boolean value) {
	}
	
	public void setGuard(final int extentNumber, final byte guard) {
	}
	
	public void setTerm(final int extentNumber, final int term) {
	}
}
