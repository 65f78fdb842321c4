/*
 * Loads the LDKC numbers and their CU indexes through the controller's LDEV part and exposes them
 * grouped per LDKC. getData reads and sorts the LDKC index and passes that array to the CU read.
 * It then builds one DataLdkc per LDKC from the whole CU array and keeps only those that end up
 * with at least one CU group. The base class holds the resulting objects. Lookups by LDKC go
 * through makeOriginalCompareData, which rewrites one shared DataLdkc key, and the public getters
 * read from that stored data.
 */
package lanvivan.client.ldevguard.dctl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.logging.Level;

import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.ldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.dctl.com.DataLdkc;
import lanvivan.client.openldevguard.dctl.com.ManageReadData;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamVol;

public class ManageLdkcCu extends ManageReadData {
	
	/**
	 * Passed to the base class as the empty-entry object, built with LDKC -1.
	 */
	private static final DataLdkc NULL_DATA_LDKC = new DataLdkc(-1);
	
	private final RJDGDDataControl vrmDataControl;
	/**
	 * Reusable lookup key: makeOriginalCompareData overwrites its LDKC and returns this same
	 * instance on every call.
	 */
	private final DataLdkc originalCompareData;

	public ManageLdkcCu(RJDGDDataControl vrmDataControl) {
		super(2, "LDKC-CU", vrmDataControl, COMP_LDKC, NULL_DATA_LDKC);
		this.vrmDataControl = vrmDataControl;
		this.originalCompareData = new DataLdkc(-1);
	}
	
	private Robj_interface_RJiLDKCIndex[] initDataLdkc() throws Exception {
		
		RJDataLDEVPart ldevPart = this.controller.getLDEVPart();
		Logger.put(Level.FINE, this.logName, "        The initialization of LDKC data begins. ");
		long	sTime = 0;
		long	eTime = 0;
		Robj_interface_RJiLDKCIndex[] ldkcIndex = null;
		
		// Read LDKC.
		try {
			// Only the remote read is timed, and the elapsed milliseconds go into the closing log
			// line.
			sTime = System.currentTimeMillis();
			ldkcIndex = ldevPart.getLDKCIndex();
			eTime = System.currentTimeMillis();
		} catch (RJDataException e) {
			Logger.put(Level.INFO, this.logName, "RJDataException : getLDKCIndex()");
			// Data-layer errors are rethrown as the exception from makeException, keeping the
			// original error part and code.
			throw makeException(e.getErrPart(), e.getErrCode());
		}
		// Sorting uses the elements' natural ordering, so the index type must be Comparable.
		// getData later walks the LDKCs in this order.
		Arrays.sort(ldkcIndex);
		StringBuffer stringBuffer = new StringBuffer("        The initialization of LDKC data ends. ");
		stringBuffer.append("<Time = ").append(eTime - sTime).append(" ms> ");
		stringBuffer.append("<Num = ").append(ldkcIndex.length).append(">");
		Logger.put(Level.FINE, this.logName, stringBuffer.toString());
			
		return ldkcIndex;

	}
	
	private Robj_interface_RJiCUIndex[] initDataCu(Robj_interface_RJiLDKCIndex[] ldkcIndex) throws Exception {
		
		RJSetGettingParamVol data = makeParamData();
		RJDataLDEVPart ldevPart = this.controller.getLDEVPart();
		StringBuffer stringBuffer = new StringBuffer("        The initialization of CU data begins. ");
		stringBuffer.append("<Num = ").append(ldkcIndex.length).append(">");
		Logger.put(Level.FINE, this.logName, stringBuffer.toString());
		
		long sTime = 0;
		long eTime = 0;
		Robj_interface_RJiCUIndex[] cuIndex = null;
		
		// Read CU.
		try {
			sTime = System.currentTimeMillis();
			// With no LDKCs the remote CU read is skipped and an empty array is used instead, so
			// the sort and the log line still work.
			if (ldkcIndex.length > 0) {
				cuIndex = ldevPart.getCUIndex(ldkcIndex, data);
			}
			else {
				cuIndex = new Robj_interface_RJiCUIndex[0];
			}
			eTime = System.currentTimeMillis();
		} catch (RJDataException e) {
			Logger.put(Level.WARNING, this.logName, "RJDataException : getCUIndex()");
			throw makeException(e.getErrPart(), e.getErrCode());
		}
		Arrays.sort(cuIndex);
		stringBuffer = new StringBuffer("        The initialization of CU data ends. ");
		stringBuffer.append("<Time = ").append(eTime - sTime).append(" ms> ");
		stringBuffer.append("<Num = ").append(cuIndex.length).append(">");
		Logger.put(Level.FINE, this.logName, stringBuffer.toString());
		
		return cuIndex;
		
	}
	
	/**
	 * Builds the CU-read parameters with both setBMFVolume and setBMiddleVolume set to true.
	 */
	private RJSetGettingParamVol makeParamData() {
		
		RJSetGettingParamVol data = new RJSetGettingParamVol();
		data.setBMFVolume(true);
		data.setBMiddleVolume(true);
		
		return data;
		
	}
	
    /**
     * Each DataLdkc is handed the full CU array and addCuIndex decides what it keeps. An LDKC
     * whose CU group list comes out empty is dropped. For example, with LDKCs 0 and 1 where only 0
     * gets CU groups, the result is a one-element array.
     */
    protected Object[] getData() throws Exception {
    	
    	Robj_interface_RJiLDKCIndex[] ldkcIndex = initDataLdkc();
    	Robj_interface_RJiCUIndex[] cuIndex = initDataCu(ldkcIndex);
    	ArrayList list = new ArrayList();
    	for (int idx = 0; idx < ldkcIndex.length; idx++) {
    		DataLdkc ldkc = new DataLdkc(ldkcIndex[idx].getSLDKC());
    		ldkc.addCuIndex(cuIndex);
    		if (ldkc.getCuGroupList().size() != 0) {
    			list.add(ldkc);
    		}
    	}
    	
    	return list.toArray();
    	
	}
    
    protected boolean isSupport() {
    	return true;
	}
    
    protected Exception makeException(int errPart, int errCode) {
    	return new RJDGDException(errPart, errCode);
    }

    /**
     * Only the LDKC takes part in the key; cu and ldev are ignored.
     */
    protected Object makeOriginalCompareData(int ldkc, int cu, int ldev) {
		this.originalCompareData.setSLDKC((short)ldkc);
    	return this.originalCompareData;
    }

	/**
	 * DataLdkc objects are stored exactly as given, without copying.
	 */
	protected Object makeOriginalData(Object data) {
		return data;
	}

	/**
	 * Boxes each stored LDKC number as an Integer, in the order the base class iterates its
	 * original data.
	 */
	public ArrayList getLdkcList() {
		
		ArrayList list = new ArrayList();
		Iterator iterator = getOriginalDataAll().iterator();
		while (iterator.hasNext()) {
			DataLdkc ldkc = (DataLdkc)iterator.next();
			list.add(new Integer(ldkc.getSLDKC()));
		}
		
		return list;
		
	}
	
	/**
	 * This and the next two lookups find the stored DataLdkc for the given LDKC and delegate to
	 * it.
	 */
	public ArrayList getCuGroupList(int ldkc) {
		DataLdkc dataLdkc = (DataLdkc)getOriginalDataObject(ldkc);
		return dataLdkc.getCuGroupList();
	}
	
	public ArrayList getCuList(int ldkc, int cuGroup) {
		DataLdkc dataLdkc = (DataLdkc)getOriginalDataObject(ldkc);
		return dataLdkc.getCuList(cuGroup);
	}
	
	public int[] getCuBitmap(int ldkc, int slct) {
		DataLdkc dataLdkc = (DataLdkc)getOriginalDataObject(ldkc);
		return dataLdkc.getCuBitmap(slct);
	}

}
